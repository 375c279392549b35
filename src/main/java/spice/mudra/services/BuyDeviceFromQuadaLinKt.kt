/*
 * Schedules BuyDeviceFromQuadaLin as one-time work, passing the four purchase fields as input
 * data. The work runs only with a connected network and no sooner than 30 seconds after
 * enqueueing.
 */
@file:JvmName("BuyDeviceFromQuadaLinKt")

package spice.mudra.services

import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.crashlytics.android.Crashlytics
import java.util.concurrent.TimeUnit
import spice.mudra.application.MudraApplication

fun startBuyDeviceService(MACHINE_TYPE: String, NAME: String, STATE: String, CITY: String) {

    try {
        val constraints =
            Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()

        // These keys must match the strings the worker reads in doWork, or it receives null
        // values.
        val data = Data.Builder()
        data.putString("MACHINE_TYPE", MACHINE_TYPE)
        data.putString("NAME", NAME)
        data.putString("STATE", STATE)
        data.putString("CITY", CITY)
        val buyDeviceRequest =
            OneTimeWorkRequestBuilder<BuyDeviceFromQuadaLin>().addTag("BuyDeviceTag")
                .setConstraints(constraints).setInputData(data.build())
                .setInitialDelay(30, TimeUnit.SECONDS).build()
        // With the unique name and KEEP, a call made while earlier work of this name is pending or
        // running is ignored, and its values are lost.
        WorkManager.getInstance(MudraApplication.getAppContext()).enqueueUniqueWork(
            "BuyDeviceWorker",
            ExistingWorkPolicy.KEEP,
            buyDeviceRequest
        )
    } catch (e: Exception) {
        Crashlytics.logException(e)
    }

}
