/*
 * Filters a comma-separated list of new SSL pinning keys, passed in as the input value "sslKeys",
 * and stores what remains in private preferences under SSL_PINNER_KEYS. doWork first drops keys
 * found in buildConfigSHAFields() and writes the remainder. It then calls filterSSLKeysUniques,
 * which also drops keys present in the stored CERTKEY_RESPONSE JSON and overwrites SSL_PINNER_KEYS
 * again. If that stored response is empty or its payload is empty, the value doWork wrote stays.
 * When no key survives a step, an empty string is stored.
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

class SSLFilterKeysWorker(
    private val appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {


    // Removes the keys that are already present in the stored cert key response
    private fun filterSSLKeysUniques(certKeys: String?) {
        try {
            val mPrefs = PrivatePrefInstance.getInsNotNull(appContext)
            val certKeyResponse =
                mPrefs?.getString(Constants.CERTKEY_RESPONSE, "")
            if(!certKeyResponse.isNullOrEmpty()){
                val fetchedData = Gson().fromJson(certKeyResponse, SSLCertKeyNetwork::class.java)
                // Both the stored payload and the incoming keys must be non-empty. Otherwise
                // nothing is written, and SSL_PINNER_KEYS keeps what doWork stored.
                if(!fetchedData?.certPayload.isNullOrEmpty() && !certKeys.isNullOrEmpty()){
                    val newSslKeysList: ArrayList<String> = arrayListOf()
                    newSslKeysList.addAll(certKeys.split(","))
                    if (newSslKeysList.isNotEmpty()) {
                        val uniqueKeys = ArrayList<String>()
                        for (index in 0 until newSslKeysList.size) {
                            val certKeyResponseIndex =
                                fetchedData?.certPayload?.firstOrNull { it?.fetchCertKey().equals(newSslKeysList.getOrNull(index)?.trim()?.replace("\\",""), ignoreCase = true) }
                            if (certKeyResponseIndex !=null) {
                                uniqueKeys.add(newSslKeysList.getOrNull(index)?:"")
                            }
                        }
                        if (uniqueKeys.isNotEmpty())
                            // Removing by set drops every occurrence of each matched entry,
                            // including duplicates in the input.
                            newSslKeysList.removeAll(uniqueKeys.toSet())
                        if (newSslKeysList.isEmpty()) {
                            PrivatePrefInstance.prefsNotNull?.edit()?.putString(Constants.SSL_PINNER_KEYS, "")?.apply()
                        } else {
                            PrivatePrefInstance.prefsNotNull?.edit()?.putString(Constants.SSL_PINNER_KEYS, newSslKeysList.joinToString(",").trim())?.apply()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }

    // Removes the keys that are already part of the build config, then those already stored
    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        // Stays empty when the "sslKeys" input is missing, so the filtering block below is skipped
        // and the work ends as successful without writing.
        var newSslKeys = ""
        try {
            val keysToCheck = inputData.getString("sslKeys")
            if (keysToCheck != null) {
                newSslKeys = keysToCheck.trim()
            }
        } catch (e: Exception) {
            Result.failure()
            return@withContext Result.success()
        }
        try {
            if (newSslKeys.isNotEmpty()) {
                val newSslKeysList: ArrayList<String> = arrayListOf()
                // Empty segments are kept by split, so "a,,b" gives three entries, the middle one
                // empty.
                newSslKeysList.addAll(newSslKeys.split(","))
                if (newSslKeysList.isNotEmpty()) {
                    val uniqueKeys = ArrayList<String>()
                    for (index in 0 until newSslKeysList.size) {
                        val buildConfiginfo = buildConfigSHAFields()
                        val certKeyResponseIndex =
                            buildConfiginfo.contains(newSslKeysList.getOrNull(index)?.trim()?.replace("\\",""))
                        if (certKeyResponseIndex) {
                            uniqueKeys.add(newSslKeysList.getOrNull(index)?:"")
                        }
                    }
                    if (uniqueKeys.isNotEmpty())
                        newSslKeysList.removeAll(uniqueKeys.toSet())
                    if (newSslKeysList.isEmpty()) {
                        PrivatePrefInstance.prefsNotNull?.edit()?.putString(Constants.SSL_PINNER_KEYS, "")?.apply()
                    } else {
                        PrivatePrefInstance.prefsNotNull?.edit()?.putString(Constants.SSL_PINNER_KEYS, newSslKeysList.joinToString(",").trim())?.apply()
                        // Runs only when keys remain and receives the already-filtered list. If it
                        // writes, its value replaces the one just stored.
                        filterSSLKeysUniques(newSslKeysList.joinToString(",").trim())
                    }
                }

            }
        } catch (e: Exception) {
            try {
                // On any error during filtering, the trimmed but unfiltered input is stored as the
                // pinner keys.
                PrivatePrefInstance.prefsNotNull?.edit()?.putString(Constants.SSL_PINNER_KEYS, newSslKeys)?.apply()
                Result.failure()
                return@withContext Result.success()
            } catch (e: Exception) {
                return@withContext Result.failure()
            }

        }
        Result.success()
    }
}
