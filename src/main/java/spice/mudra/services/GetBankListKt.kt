/*
 * Queues the GetBankList worker for one request type, to run after a five-second delay once the
 * device has a network connection.
 */
@file:JvmName("GetBankListKt")

package spice.mudra.services

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.crashlytics.android.Crashlytics
import java.util.concurrent.TimeUnit
import spice.mudra.application.MudraApplication

fun startGetBankListService(`type`: String)
{
    try {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val builder = Data.Builder()
        builder.putString("TYPE", `type`)

        val workRequest = OneTimeWorkRequest.Builder(GetBankList::class.java)
            .addTag("GetBankListTag")
            .setConstraints(constraints)
            .setInputData(builder.build())
            .setInitialDelay(5, TimeUnit.SECONDS)
            .build()

        // The type is also the unique work name, used with KEEP, so a repeat call for the same
        // type is ignored while that work is still pending or running; different types are queued
        // separately.
        WorkManager.getInstance(MudraApplication.getAppContext())
            .enqueueUniqueWork("$type", ExistingWorkPolicy.KEEP, workRequest)
    }catch (ex:Exception)
    {
        Crashlytics.logException(ex)
    }
}
