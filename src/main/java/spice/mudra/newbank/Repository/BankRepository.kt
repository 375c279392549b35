/*
 * Keeps one shared repository, reached through the lazily created companion instance, which caches
 * a database adapter and reads bank data. The bank list JSON comes from a bundled asset, and DMT
 * bank data comes from an app-private file.
 */
package spice.mudra.newbank.Repository

import android.content.Context

import com.crashlytics.android.Crashlytics

import java.io.BufferedReader
import java.io.InputStreamReader

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.EKYCModule.DBClass
import spice.mudra.utils.VolleyResponse

class BankRepository : VolleyResponse {
    var dbInstance: DBClass? = null
    var mResult: String? = null
    private  var request: CustomDialogNetworkRequest? = null

    fun getDBInstance(context: Context):DBClass? {
        try {
            // Only the first successful call creates the adapter. If createDataBase throws after
            // getDBAdapterInstance succeeded, dbInstance is already set, so later calls skip setup
            // and return it.
            if (dbInstance == null) {
                dbInstance = DBClass.getDBAdapterInstance(context)
                dbInstance?.createDataBase()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return dbInstance
    }

    fun loadJSONFromAsset(context: Context): String? {
        val json: String?
        val inputStream = context.assets.open("bankList.json")
        // The use block closes the stream after reading it whole; a missing asset makes open
        // throw, uncaught here.
        json = inputStream.bufferedReader().use { it.readText() }
        return json
    }

    // Returns the last line of the stored DMT bank file, or "" if it cannot be read.
    fun readDataDMT(context: Context): String {
        var ret = ""
        try {
            val inputStreamReader = InputStreamReader(context.openFileInput("DMT_BANK.txt"))
            BufferedReader(inputStreamReader).use { bufferedReader ->
            var receiveString = ""
            // readLine yields null at end of file, which stops the loop; an empty file leaves ret
            // empty.
            while (bufferedReader.readLine().also { if (it != null) receiveString = it } != null) {
                ret = receiveString
            }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ret
    }

    override fun onResult(result: String, responseCode: String) {
    }

    companion object {
        val instance: BankRepository
            get() {
                // Created on first access and reused afterwards.
                if (mInstance == null) mInstance = BankRepository()
                return mInstance!!
            }
        private var mInstance: BankRepository? = null
    }
}
