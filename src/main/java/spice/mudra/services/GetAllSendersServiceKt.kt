/*
 * Enqueues GetAllSendersService as unique one-time work that needs a connected network and waits
 * 30 seconds before running. With ExistingWorkPolicy.KEEP, a call made while that work is pending
 * or running does nothing, so repeated triggers collapse into one fetch.
 */
@file:JvmName("GetAllSendersServiceKt")

package spice.mudra.services

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.crashlytics.android.Crashlytics
import java.util.concurrent.TimeUnit
import spice.mudra.application.MudraApplication

fun startAllSendersService() {

    try {

        val constraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        val greetingService =
            OneTimeWorkRequestBuilder<GetAllSendersService>().addTag("AllSendersTag")
                .setConstraints(constraints)
                .setInitialDelay(30, TimeUnit.SECONDS).build()
        WorkManager.getInstance(MudraApplication.getAppContext()).enqueueUniqueWork(
            "AllSendersWorker", ExistingWorkPolicy.KEEP, greetingService
        )

    } catch (e: Exception) {
        // A scheduling failure is only logged, and no work is enqueued.
        Crashlytics.logException(e)

    }

}
