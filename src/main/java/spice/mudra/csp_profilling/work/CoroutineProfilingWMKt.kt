/*
 * Enqueues one CoroutineProfilingWM run, held until a network connection exists, and defines the
 * preference key under which its fetched questions are stored.
 */
package spice.mudra.csp_profilling.work

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import spice.mudra.application.MudraApplication

const val PROFILING_DATA = "PROFILING_PRE_DATA_"

fun workerFetchProfilingQuestion() {

    // The input is empty, and the worker reads no input data.
    var data = Data.Builder().putAll(hashMapOf<String, Any>()).build()
    val contraints = Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

    val request = OneTimeWorkRequestBuilder<CoroutineProfilingWM>()
        .setConstraints(contraints)
        .setInputData(data)
        .build()

    WorkManager.getInstance(MudraApplication.getAppContext()).enqueue(request)
}
