/*
 * Background worker that refreshes two cached filter definitions for the wallet history screens.
 * doWork posts a runnable to the main thread. That runnable sends a POST for the history filter
 * and a GET for the report download filter, and doWork returns success without waiting for either
 * reply. Both replies arrive through onResult, which tells them apart by response code and writes
 * the accepted JSON and a version marker into pref.
 */
package spice.mudra.services.workers

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.wallethistorynew.responses.DownloadFilerResponse
import java.util.Locale

class CoroutineHistoryFilterService(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params), VolleyResponse {

    /**
     * Assigned inside the posted runnable; until then it is null and the safe calls in onResult
     * write nothing.
     */
    var pref: SharedPreferences? = null
    override fun onResult(result: String?, responseCode: String?) {
        // The GET passes PATCH_RESPONSE as its code; any other code is handled as the history
        // filter reply.
        if (responseCode.equals("PATCH_RESPONSE", true)) {
            try {
                // Parsing only checks that the body maps to DownloadFilerResponse; the raw string,
                // not the parsed object, is what gets stored.
                val response = com.google.gson.Gson().fromJson(result, DownloadFilerResponse::class.java)
                if (response != null) {
                    pref?.edit()?.putString("download_filter", result)?.apply()
                    pref?.edit()?.putBoolean("is_report_mdm", true)?.apply()
                    // Copies the pending version from temp_report_mdm into report_mdm_version so
                    // the stored filter counts as current; a missing key yields an empty string.
                    val version = pref?.getString("temp_report_mdm","")
                    pref?.edit()?.putString("report_mdm_version",version)?.apply()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else {
            try {
                // Skips a null body and the Volley client error text, compared ignoring case,
                // before JSON parsing.
                if (result != null && !result.equals("com.android.volley.ClientError", true)) {
                    val jsonObject = JSONObject(result)
                    val rs = jsonObject.optString("rs") ?: ""
                    val rd = jsonObject.optString("rd")
                    val rc = jsonObject.optString("rc")

                    // optString gives an empty string for a missing rs, so only an explicit S in
                    // any case saves the filter and syncs local_history_filter_version.
                    if (rs.equals("S", true)) {
                        pref?.edit()?.putString("history_filter", result)?.apply()
                        val version = pref?.getString("history_filter_version","")
                        pref?.edit()?.putString("local_history_filter_version",version)?.apply()
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    val APP_TAG = "HFSW"

    override suspend fun doWork(): Result = withContext(Dispatchers.Default) {
        // Both requests are issued from the main thread; the Default dispatcher only posts the
        // runnable.
        val handler = Handler(Looper.getMainLooper())
        handler.post {
            try {

                Log.wtf(APP_TAG, "Filter History worked Start --------")

                // Must be set before either request so onResult and the second block read the same
                // preferences.
                pref = defPref()

                // A null map or a non-HashMap result throws here and is logged, which skips only
                // the POST; the GET block below still runs.
                var jsObjectRequest = CommonUtility.getBasicUrlParamsJson(context)!! as HashMap<String, Any?>

                val authDetails = CommonUtility.getAuth() ?: ""
                jsObjectRequest.put("token", authDetails)

                val bcAgent = pref?.getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
                jsObjectRequest.put("bcAgentId", bcAgent)

                var clientId = pref?.getString("client_id", "") ?: ""
                jsObjectRequest.put("clientId", clientId)

                jsObjectRequest.put("mode", "APP")

                var appVer =
                    CommonUtility.encodeString(CommonUtility.getVersionCode(context)) ?: ""
                jsObjectRequest.put("version", appVer)

                val sessionId = "YUGDJHBSDJSBDKSBLJ"
           AEPSNetworkRequestClass(this@CoroutineHistoryFilterService,
                        context).makePostRequestObjetMap(
                        Constants.WALLET_HISTORY_URL + "historyService/fetch/history/filter",
                        false, jsObjectRequest, sessionId, "")

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                var paramVale = HashMap<String, String>()

                val authDetails = CommonUtility.getAuth() ?: ""
                paramVale.put("token", authDetails)

                val bcAgent = pref?.getString(Constants.BC_AGENT_ID_KEY, "") ?: ""
                paramVale.put("bcAgentId", bcAgent)

                var clientId = pref?.getString("client_id", "") ?: ""
                paramVale.put("clientId", clientId)

                paramVale.put("mode", "APP")

                var appVer =
                    CommonUtility.encodeString(CommonUtility.getVersionCode(context)) ?: ""
                paramVale.put("appVer", appVer)

                // Falls back to Constants.ENG_PREF, upper-cased with the default locale.
                var langPref = pref?.getString(Constants.LANG_PREF, Constants.ENG_PREF)?.uppercase(Locale.getDefault()) ?: ""
                paramVale.put("lang", langPref)

                NetworkRequestClass(this@CoroutineHistoryFilterService, context).
                makeGetRequestObject(paramVale,
                    Constants.DOWNLOAD_WALLET_CORE_URL+"reportDownload/filtermdm",
                    false, "PATCH_RESPONSE", "Please wait!")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Runs right after posting, so success is reported whether or not the requests later
        // succeed.
        Log.wtf(APP_TAG, "Filter History worked end")
        // Indicate whether the work finished successfully with the Result
        Result.success()
    }
}
