/*
 * Rewrites the cert key list stored in private preferences under CERTKEY_RESPONSE so that it holds
 * only keys not returned by buildConfigSHAFields(). doWork reads the stored JSON, parses it with
 * Gson into SSLCertKeyNetwork and collects the keys absent from the build config. It then hands
 * them to updatedSSLSpiData, which rebuilds the same JSON shape and writes it back. If no key is
 * left, the stored value is set to an empty string instead.
 */
package spice.mudra.workmanager

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import spice.mudra.model.SSLCertKeyNetwork
import spice.mudra.utils.Constants
import spice.mudra.utils.buildConfigSHAFields
import spice.mudra.utils.PrivatePrefInstance

class SSLApiFilterKeysWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {


    /**
     * Wraps each key as {"certKey":"<key>"} and joins the results into one object, so keys a and b
     * give {"certPayload":[{"certKey":"a"},{"certKey":"b"}]}. A null or empty list writes nothing,
     * and the earlier stored value stays.
     */
    private fun updatedSSLSpiData(uniqueData: ArrayList<String>?) {
        val updatedSSLCertPayload : ArrayList<String>  = ArrayList()
        uniqueData?.forEach { item ->
            updatedSSLCertPayload.add("{\"certKey\":\"${item}\"}")
        }
        if (updatedSSLCertPayload.isNotEmpty()) {
            val certKeyResponse = "{\"certPayload\":[${updatedSSLCertPayload.joinToString(",")}]}"
            PrivatePrefInstance.prefsNotNull?.edit()?.putString(Constants.CERTKEY_RESPONSE, certKeyResponse)?.apply()
        }
    }

    // Keeps only the stored cert keys that are not already part of the build config
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        try {
                val mPrefs = PrivatePrefInstance.getInsNotNull(appContext)
                val certKeyResponse =
                    mPrefs?.getString(Constants.CERTKEY_RESPONSE, "")
                // An absent or empty stored value leaves nothing to filter, so the worker returns
                // success without writing.
                if(!certKeyResponse.isNullOrEmpty()){
                    val fetchedData = Gson().fromJson(certKeyResponse, SSLCertKeyNetwork::class.java)
                    if (!fetchedData?.certPayload.isNullOrEmpty()){
                        val listOfData: ArrayList<String> = ArrayList()
                        for (index in fetchedData?.certPayload?.indices!!){
                            val buildConfiginfo = buildConfigSHAFields()
                            // A payload entry whose key is null falls back to an empty string
                            // through the ?: below when it is not found in the build config.
                            if (!buildConfiginfo.contains(fetchedData.certPayload.getOrNull(index)?.fetchCertKey())){
                               listOfData.add( fetchedData.certPayload.getOrNull(index)?.fetchCertKey()?: "")
                            }
                        }
                        if(listOfData.isNotEmpty()) {
                            updatedSSLSpiData(listOfData)
                        }else{
                            PrivatePrefInstance.prefsNotNull?.edit()?.putString(Constants.CERTKEY_RESPONSE, "")?.apply()
                        }
                    }
                }
        } catch (e: Exception) {
            // Any parse or preference error ends the work as failed, and the stored value stays
            // unchanged.
            return@withContext Result.failure()
        }
        Result.success()
    }
}
