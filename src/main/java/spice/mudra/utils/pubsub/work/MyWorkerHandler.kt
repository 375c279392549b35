/*
 * Schedules one background publish: each workerUpdatePubSub call builds and enqueues a new
 * one-time CoroutineWorkPubSubUpdate request. WorkManager runs it only while the network is
 * connected and the battery is not low. Exceptions from building or enqueueing are logged to
 * Crashlytics and never thrown to the caller.
 */
package spice.mudra.utils.pubsub.work

import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.crashlytics.android.Crashlytics

import spice.mudra.application.MudraApplication

object MyWorkerHandler  {

    const val PUBSUB_MESSAGE = "PUBSUB_MESSAGE"

    @JvmStatic
    fun workerUpdatePubSub() {

        try {
            val constraints: Constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(true)
                .build()

            val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(
                CoroutineWorkPubSubUpdate::class.java
            )
                .setConstraints(constraints)
                .build()

            try {
                // Enqueue failures are caught here on their own, so they are logged without
                // reaching the outer handler.
                WorkManager.getInstance(MudraApplication.getAppContext()).enqueue(request)
            }catch (e : Exception){
                Crashlytics.logException(e)
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }

    }

}
