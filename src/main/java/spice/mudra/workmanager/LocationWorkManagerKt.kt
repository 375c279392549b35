/*
 * Schedules LocationWorkManager to run once, about one second after it is enqueued, with empty
 * input data and only while the network is connected.
 */
@file:JvmName("LocationWorkManagerKt")

package spice.mudra.workmanager

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.crashlytics.android.Crashlytics
import java.util.concurrent.TimeUnit
import spice.mudra.application.MudraApplication

fun startLocationWorkManager() {
    try {
        val constraints = Constraints.Builder()
        constraints.setRequiredNetworkType(NetworkType.CONNECTED)
        val requestData = Data.Builder()
        // Each call enqueues a new one-time request under this tag, so repeated calls can start
        // several location fetches.
        val request = OneTimeWorkRequest.Builder(LocationWorkManager::class.java)
            .addTag("LocationWorkManagerTag")
            .setConstraints(constraints.build())
            .setInputData(requestData.build())
            .setInitialDelay(1, TimeUnit.SECONDS)
            .build()
        WorkManager.getInstance(MudraApplication.getAppContext()).enqueue(request)
    } catch (ex: Exception) {
        // Scheduling failures are only logged, and the caller gets no sign that nothing was
        // enqueued.
        Crashlytics.logException(ex)
    }
}
