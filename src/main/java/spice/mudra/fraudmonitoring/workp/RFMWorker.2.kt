package spice.mudra.fraudmonitoring.workp

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import spice.mudra.application.MudraApplication
import java.util.HashMap

/**
 * Schedules one RFMWorker run that starts only once a network connection is available; each call
 * enqueues a separate, non-unique request.
 */
fun workerRFMPreHomeInit(needOdrCallOnly: Boolean = false) {
    val builder = Data.Builder()
    val input: MutableMap<String, Any> = HashMap()
    // Passed as a boolean in the worker's input Data under this exact key.
    input["needOdrCallOnly"] = needOdrCallOnly
    builder.putAll(input)
    val inputData = builder.build()
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val reqWorker = OneTimeWorkRequest.Builder(RFMWorker::class.java)
        .setConstraints(constraints)
        .setInputData(inputData)
        .build()
    WorkManager.getInstance(MudraApplication.getAppContext()).enqueue(reqWorker)
}
