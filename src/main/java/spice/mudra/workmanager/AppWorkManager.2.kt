package spice.mudra.workmanager

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.crashlytics.android.Crashlytics

import java.util.concurrent.TimeUnit

import spice.mudra.application.MudraApplication

/**
 * Enqueues a one-off AppWorkManager job that runs only with a network connection. Any exception
 * while building or enqueuing is logged to Crashlytics, never thrown to the caller.
 */
fun startAppWorkManager(url: String, mapData: Map<String, Any>?, responseCode: String) {
    try {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        var data: Data.Builder = Data.Builder()

        data.putString("url", url)
        data.putString("responseCode", responseCode)
        // mapData is added after url and responseCode, so a map key of the same name overwrites
        // them. Values must be types Data accepts, or the builder throws.
        mapData?.let { data.putAll(it) }

        // The tag lets all jobs from this path be looked up or cancelled together.
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AppWorkManager::class.java)
            .addTag("AppWorkManagerTag")
            .setConstraints(constraints)
            .setInputData(data.build())
            .setInitialDelay(2, TimeUnit.SECONDS)
            .build()

        val instance = WorkManager.getInstance(MudraApplication.getAppContext())
        instance.enqueue(request)

    } catch (exception: Exception) {
        Crashlytics.logException(exception)
    }
}

fun startAppWorkManagerForSSLCertApi(url: String, mapData: Map<String, Any>?, responseCode: String) {
    try {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        var data: Data.Builder = Data.Builder()
 
        data.putString("url", url)
        data.putString("responseCode", responseCode)
        mapData?.let { data.putAll(it) }

        // Unlike startAppWorkManager, this request has no tag and no initial delay, so it can run
        // as soon as a network is available.
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AppWorkManager::class.java)
            .setConstraints(constraints)
            .setInputData(data.build())
            .build()

        val instance = WorkManager.getInstance(MudraApplication.getAppContext())
        instance.enqueue(request)

    } catch (exception: Exception) {
        Crashlytics.logException(exception)
    }
}
