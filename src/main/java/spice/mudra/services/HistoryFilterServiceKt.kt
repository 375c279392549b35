/*
 * Schedules HistoryFilterService as one-time unique work that needs a connected network and starts
 * 3 seconds after it is enqueued.
 */
@file:JvmName("HistoryFilterServiceKt")

package spice.mudra.services

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.crashlytics.android.Crashlytics
import spice.mudra.application.MudraApplication
import java.util.concurrent.TimeUnit

fun startHistoryFilterService() {
    try {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val uploadWorkRequest =
            OneTimeWorkRequestBuilder<HistoryFilterService>()
                .addTag("HistoryFilterServiceTag")
                .setConstraints(constraints)
                .setInitialDelay(3, TimeUnit.SECONDS)
                .build()

        // KEEP leaves any pending or running HistoryFilterWorker in place, so repeated calls do
        // not queue a second refresh; any exception is only logged.
        WorkManager
            .getInstance(MudraApplication.getAppContext())
            .enqueueUniqueWork(
                "HistoryFilterWorker",
                ExistingWorkPolicy.KEEP,
                uploadWorkRequest
            )

    } catch (e: Exception) {
        Crashlytics.logException(e)
    }
}
