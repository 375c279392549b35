/*
 * Enqueues one run of CoroutineHistoryFilterService through WorkManager, held back until the
 * device has a connected network.
 */
@file:JvmName("CoroutineHistoryFilterServiceKt")

package spice.mudra.services.workers

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import spice.mudra.application.MudraApplication

fun workerHistoryFilterService() {

    // Empty map, so the worker receives no input values.
    val params: MutableMap<String, Any?> = HashMap()

    val builder = Data.Builder()
    builder.putAll(params)
    val data = builder.build()

    val constraints =
        Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
    val myWorkRequest: WorkRequest =
        OneTimeWorkRequest.Builder(CoroutineHistoryFilterService::class.java)
            .setConstraints(constraints).setInputData(data).build()

    // Uses the application context, so no caller context is needed; each call queues a new,
    // separate request.
    WorkManager.getInstance(MudraApplication.getAppContext()).enqueue(myWorkRequest)
}
