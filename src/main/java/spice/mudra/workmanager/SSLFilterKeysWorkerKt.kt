/*
 * Enqueues one-time WorkManager requests for the two cert key workers. Each request waits until a
 * network connection is available. workerSSLFilterKeys passes its argument to SSLFilterKeysWorker
 * as the input value "sslKeys", while workerSSLApiKFilterKeys passes no values to
 * SSLApiFilterKeysWorker because its params map is empty.
 */
@file:JvmName("SSLFilterKeysWorkerKt")

package spice.mudra.workmanager

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import spice.mudra.application.MudraApplication

//One Time Filter Work Manager
fun workerSSLFilterKeys(keysToCheck: String?) {
    val params: MutableMap<String, Any> = HashMap()
    val workerDataBuilder = Data.Builder()
    // The key must match the "sslKeys" name that SSLFilterKeysWorker.doWork reads. A null argument
    // leaves that worker with nothing to filter.
    workerDataBuilder.putString("sslKeys",keysToCheck)
    workerDataBuilder.putAll(params)
    val myData: Data = workerDataBuilder.build()

    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val workerRequest = OneTimeWorkRequest.Builder(SSLFilterKeysWorker::class.java)
        .setConstraints(constraints)
        .setInputData(myData)
        .build()
    // The request is enqueued without a unique name, so repeated calls queue repeated runs.
    WorkManager.getInstance(MudraApplication.getAppContext()).enqueue(workerRequest)
}

fun workerSSLApiKFilterKeys() {
    val params: MutableMap<String, Any> = HashMap()
    val workerDataBuilder = Data.Builder()
    workerDataBuilder.putAll(params)
    val myData: Data = workerDataBuilder.build()
    val constraints = Constraints.Builder()
        .setRequiredNetworkType(NetworkType.CONNECTED)
        .build()
    val workerRequest = OneTimeWorkRequest.Builder(SSLApiFilterKeysWorker::class.java)
        .setConstraints(constraints)
        .setInputData(myData)
        .build()
    WorkManager.getInstance(MudraApplication.getAppContext()).enqueue(workerRequest)
}
