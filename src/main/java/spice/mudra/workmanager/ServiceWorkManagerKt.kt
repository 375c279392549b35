/*
 * Schedules one ServiceWorkManager run that waits for a connected network, passing the action and
 * the service code as input data, and logs failures to Crashlytics instead of throwing.
 */
@file:JvmName("ServiceWorkManagerKt")

package spice.mudra.workmanager

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest

import com.crashlytics.android.Crashlytics

import java.util.concurrent.TimeUnit

import spice.mudra.application.MudraApplication

/**
 * A null userTrackAction reaches doWork as an empty string. No unique work name is used, so every
 * call enqueues a separate job, delayed by at least two seconds.
 */
fun startServiceWorkManager(userTrackAction: String?, serviceCode: String){
    try {
        val constraints= Constraints.Builder()
            .setRequiredNetworkType(
                NetworkType.CONNECTED
            )
            .build()

        val inputData= Data.Builder()
        inputData.putString("userTrackAction",userTrackAction)
        inputData.putString("serviceCode",serviceCode)
        val uploadWorkRequest: WorkRequest = OneTimeWorkRequest.Builder(ServiceWorkManager::class.java)
            .addTag("ServiceWorkManagerTag")
            .setConstraints(constraints)
            .setInputData(inputData.build())
            .setInitialDelay(2, TimeUnit.SECONDS)
            .build()

        WorkManager.getInstance(MudraApplication.getAppContext()).enqueue(uploadWorkRequest)

    }catch (e:Exception){
        Crashlytics.logException(e)
    }
}
