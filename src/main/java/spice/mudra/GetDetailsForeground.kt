package spice.mudra

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.crashlytics.android.Crashlytics

import spice.mudra.application.MudraApplication

/**
 * Enqueues GetDetailsForeground with the amount as input; it runs only once a network connection
 * is available.
 */
fun workerPaymentDetails(amount: String) {
    try {
        val myData = Data.Builder()
            .putString("amount", amount)
            .build()

        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)// Internet network status
            .build()

        val wr = OneTimeWorkRequest.Builder(GetDetailsForeground::class.java)
            .addTag("sendLogs")
            .setConstraints(constraints)//Internet connectivity
            .setInputData(myData)
            .build()

        // KEEP makes this a no-op while a "sendLogs" job is still pending or running, so a second
        // call's amount is dropped rather than replacing the queued one.
        WorkManager.getInstance(MudraApplication.getAppContext()).enqueueUniqueWork("sendLogs", ExistingWorkPolicy.KEEP, wr)
    } catch (e: Exception) {
        // Any failure while building or enqueuing is logged and swallowed, so callers never see
        // it.
        Crashlytics.logException(e)
    }
}
