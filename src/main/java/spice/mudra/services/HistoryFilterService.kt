/*
 * Refreshes two cached filter configurations as background work. doWork posts callAPIs to the main
 * thread and returns success at once. callAPIs sends a POST for history filters and a GET for
 * report-download filters, each in its own try, so one failing does not stop the other. Both
 * replies arrive in onResult, told apart by the response code passed with each request, and are
 * stored as raw JSON in default preferences alongside a copied version value.
 */
package spice.mudra.services

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import org.json.JSONObject
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.wallethistorynew.responses.DownloadFilerResponse
import java.util.Locale

class HistoryFilterService(val context: Context, workerParams: WorkerParameters) : CoroutineWorker(context, workerParams), VolleyResponse {

    override suspend fun doWork(): Result {
        try {
            Handler(Looper.getMainLooper()).post { callAPIs() }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Result.success()
    }

    private fun callAPIs() {
        try {
            // The cast assumes the basic params come back as a HashMap; any other type throws and
            // is logged, which skips only this first request.
            val requestObject = CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, Any?>
            val payloadDecrypt = JSONObject()
            requestObject.put("token", CommonUtility.getAuth())
            requestObject.put("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
            requestObject.put("clientId", defPref()?.getString("client_id", ""))
            requestObject.put("mode", "APP")
            requestObject.put("version", CommonUtility.encodeString(CommonUtility.getVersionCode(context)))

            // Its reply reaches onResult under the code string passed here.
            AEPSNetworkRequestClass(this, context).makePostRequestObjetMap(
                Constants.WALLET_HISTORY_URL + "historyService/fetch/history/filter", false,
                requestObject, "YUGDJHBSDJSBDKSBLJ", ""
            )

        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }

        try {
            val requestObject = HashMap<String, String?>()
            requestObject["token"] = CommonUtility.getAuth()
            requestObject["bcAgentId"] = defPref()?.getString(Constants.BC_AGENT_ID_KEY, "")
            requestObject["clientId"] = defPref()?.getString("client_id", "")
            requestObject["mode"] = "APP"
            requestObject["appVer"] = CommonUtility.encodeString(CommonUtility.getVersionCode(context))
            // Language defaults to the English preference here; a null defPref() makes !! throw,
            // which skips only this second request.
            requestObject["lang"] = defPref()?.getString(Constants.LANG_PREF, Constants.ENG_PREF)!!.uppercase(Locale.getDefault())

            // The reply returns under PATCH_RESPONSE, which onResult matches case-insensitively.
            NetworkRequestClass(this, context).makeGetRequestObject(
                requestObject, Constants.DOWNLOAD_WALLET_CORE_URL + "reportDownload/filtermdm",
                false, "PATCH_RESPONSE", "Please wait!"
            )

        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }
    }

    override fun onResult(result: String, responseCode: String) {
        try {
            // PATCH_RESPONSE marks the report-download reply. The other branch takes the history
            // filter reply only when the result is not Volley's ClientError text, so an error
            // string is never stored as a filter.
            if (responseCode.equals("PATCH_RESPONSE",true)) {
                try {
                    val responseDownload = Gson().fromJson(result, DownloadFilerResponse::class.java)
                    responseDownload?.let {
                        // The pending version is read before editing and then copied to
                        // report_mdm_version together with the raw reply, and is_report_mdm is set
                        // true. For example, a temp_report_mdm of 7 becomes a report_mdm_version
                        // of 7.
                        val currentVersion = defPref()?.getString("temp_report_mdm", "")

                        defPref()?.edit()?.let { pref ->
                            pref.putString("download_filter", result).apply()
                            pref.putBoolean("is_report_mdm", true).apply()
                            pref.putString("report_mdm_version", currentVersion).apply()
                        }
                    }
                } catch (exception: Exception) {
                    Crashlytics.logException(exception)
                }

            } else if (responseCode.equals("YUGDJHBSDJSBDKSBLJ",true) && !result.equals("com.android.volley.ClientError",true)) {
                try {
                    if (result.isNotEmpty()) {
                        val res = JSONObject(result)
                        // optString yields an empty string for a missing key, so rs is never null
                        // here; a missing rs simply fails the S check and nothing is stored.
                        val rs: String? = res.optString("rs")
                        val rd: String? = res.optString("rd")
                        val rc: String? = res.optString("rc")

                        if (rs != null && rs.equals("S",true)) {
                            defPref()?.edit()?.let { preEditor ->
                                preEditor.putString("history_filter", result).apply()
                                // On success, the stored history_filter_version value is copied to
                                // local_history_filter_version in the same editor as the cached
                                // reply.
                                preEditor.putString("local_history_filter_version", defPref()?.getString("history_filter_version", "")).apply()
                            }
                        }
                    }
                } catch (exception: Exception) {
                    Crashlytics.logException(exception)
                }
            }
        } catch (exception: Exception) {
            Crashlytics.logException(exception)
        }
    }
}
