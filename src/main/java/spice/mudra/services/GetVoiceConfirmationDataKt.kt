/*
 * Schedules GetVoiceConfirmationData as one-time unique work that needs a connected network and
 * starts 30 seconds after it is enqueued.
 */
@file:JvmName("GetVoiceConfirmationDataKt")

package spice.mudra.services

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.crashlytics.android.Crashlytics
import spice.mudra.application.MudraApplication
import java.util.concurrent.TimeUnit

fun startGetVoiceService() {
    try {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadWorkRequest =
            OneTimeWorkRequestBuilder<GetVoiceConfirmationData>()
                .addTag("GetVoiceConfirmationTag")
                .setConstraints(constraints)
                .setInitialDelay(30, TimeUnit.SECONDS)
                .build()

        // With KEEP, calling this while work named GetVoiceConfirmationWorker is still pending or
        // running leaves that work in place and drops the new request; any exception is only
        // logged.
        WorkManager
            .getInstance(MudraApplication.getAppContext())
            .enqueueUniqueWork(
                "GetVoiceConfirmationWorker",
                ExistingWorkPolicy.KEEP,
                uploadWorkRequest
            )


    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}
