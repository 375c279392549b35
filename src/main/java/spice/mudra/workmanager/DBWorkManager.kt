/*
 * Replaces the stored in-card campaign rows with the list held in Constants.inCardPromoList, as a
 * background job. startDBWorkManager queues a one-time WorkManager request, and DBWorkManager then
 * does the database writes on the IO dispatcher. The job reads shared static state, so the list
 * must be filled by the time it runs.
 */
package spice.mudra.workmanager

import android.content.Context

import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.crashlytics.android.Crashlytics

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

import spice.mudra.application.MudraApplication
import spice.mudra.utils.Constants

class DBWorkManager(val context: Context, params: WorkerParameters) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = coroutineScope {
        withContext(Dispatchers.IO) {
            try {
                // If the list is empty, the delete is skipped and the existing campaign rows stay.
                if (Constants.inCardPromoList.size > 0) {
                    val inCardPromoList = Constants.inCardPromoList
                    // Rows are deleted before the insert, and an insert failure is swallowed
                    // silently.
                    MudraApplication.getDataBaseInstance().deleteCampaignTable("6")
                    try {
                        MudraApplication.getDataBaseInstance().addInCardCampaignData("INCARD_CAMPAIGN",inCardPromoList)
                    }catch (ex:Exception){}
                }
            } catch (exception: Exception) {
                Crashlytics.logException(exception)
            }
            // Success is returned even after a logged exception, so WorkManager never retries this
            // job.
            Result.success()
        }
    }
}

fun startDBWorkManager() {
    try {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        var data: Data.Builder = Data.Builder()

        // The job waits at least five seconds and runs only with a network connection.
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(DBWorkManager::class.java)
            .addTag("DBWorkManagerTag")
            .setConstraints(constraints)
            .setInputData(data.build())
            .setInitialDelay(5, TimeUnit.SECONDS)
            .build()

        val instance = WorkManager.getInstance(MudraApplication.getAppContext())
        // Each call enqueues another request under the same tag, with no deduplication.
        instance.enqueue(request)

    } catch (exception: Exception) {
        Crashlytics.logException(exception)
    }
}
