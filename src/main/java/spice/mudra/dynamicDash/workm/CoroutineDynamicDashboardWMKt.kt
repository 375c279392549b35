/*
 * Builds and enqueues a one-time run of CoroutineDynamicDashboardWM that starts only when a
 * network connection is available.
 */
package spice.mudra.dynamicDash.workm

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import java.util.HashMap

import spice.mudra.application.MudraApplication

/**
 * Enqueues a one-time CoroutineDynamicDashboardWM run that waits for a connected network.
 */

fun workerFetchDynaDashboardNewApi() {
    // The map is never filled, so the worker always gets empty input data.
    val inputData = HashMap<String, Any>()
    inputData.apply {
        val builder = Data.Builder()
        builder.putAll(inputData)

        val constraint = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        val requestGetNotificationFromServerM: WorkRequest =
            OneTimeWorkRequest.Builder(CoroutineDynamicDashboardWM::class.java)
                .setConstraints(constraint)
                .setInputData(builder.build())
                .build()
        // Each call queues a separate request, so calling this repeatedly runs the worker
        // repeatedly.
        WorkManager.getInstance(MudraApplication.getAppContext())
            .enqueue(requestGetNotificationFromServerM)
    }
}
