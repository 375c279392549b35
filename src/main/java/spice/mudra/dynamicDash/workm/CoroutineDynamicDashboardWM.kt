/*
 * A WorkManager worker that reads agent, device, language and per-module splash state from shared
 * preferences and posts it to the dynamic dashboard init endpoint, with itself as the
 * VolleyResponse callback. doWork runs apiDynamicDashboard on the main dispatcher and reports
 * success once it returns, whether or not the request was sent. onResult then stores the raw
 * response body in preferences when the response code matches the code the request was tagged
 * with. Exceptions from building the request or from storing the response are logged to
 * Crashlytics and swallowed.
 */
package spice.mudra.dynamicDash.workm

import android.content.Context
import android.util.Log

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.crashlytics.android.Crashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref

class CoroutineDynamicDashboardWM(val context: Context,params: WorkerParameters) : CoroutineWorker(context,params), VolleyResponse {

    private val APP_TAG = "OkHttp"

    private fun apiDynamicDashboard() {
        try{
        // The basic params are cast to a mutable HashMap so the fields below can be added to them;
        // if the cast fails, the catch below logs it and no request is sent.
        @Suppress("UNCHECKED_CAST") val jsonObject1 = CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, Any?>
        jsonObject1.put("token", CommonUtility.getAuth())
        jsonObject1.put("requestModule", "ALL")
        // Missing preferences are sent as empty strings; a null defPref() puts a null value
        // instead.
        jsonObject1.put("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
        jsonObject1.put("gcmId",defPref()?.getString(Constants.PARSE_INSTALLATION_ID, ""))
        jsonObject1.put("utmSource",defPref()?.getString(Constants.UTM_SOURCE, ""))
        jsonObject1.put("utmMedium",defPref()?.getString(Constants.UTM_MEDIUM, ""))
        // A stored ENG_PREF is sent as "EN" and HINDI_PREF as "HI", compared ignoring case; a
        // missing preference defaults to HINDI_PREF and so sends "HI", and any other stored value
        // is sent as it is.
        if (defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.ENG_PREF, ignoreCase = true))
            jsonObject1.put("lang", "EN")
        else if (defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF, ignoreCase = true))
            jsonObject1.put("lang", "HI")
        else
            jsonObject1.put("lang", defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF))

        // Each splash entry is "bannerId|splashVersion|refreshFlag"
        jsonObject1.put("splashMPOS", defPref()?.getString("mpos_banner_id", "") + "|" + defPref()?.getString("mpos_splash_ver", "") + "|" +
                defPref()?.getString("mpos_splash_refresh_flag", ""))
        // With no stored values, the three empty strings join to "||"; with a null defPref(),
        // string concatenation gives "null|null|null".
        jsonObject1.put("splashAEPS", defPref()?.getString("aeps_banner_id", "") + "|" + defPref()?.getString("aeps_splash_ver", "") + "|" +
                defPref()?.getString("aeps_splash_refresh_flag", ""))
        jsonObject1.put("splashBBPS", defPref()?.getString("bbps_banner_id", "") + "|" + defPref()?.getString("bbps_splash_ver", "") + "|" +
                defPref()?.getString("bbps_splash_refresh_flag", ""))
        jsonObject1.put("splashRCHG", defPref()?.getString("recharge_banner_id", "") + "|" + defPref()?.getString("recharge_splash_ver", "") + "|" +
                defPref()?.getString("recharge_splash_refresh_flag", ""))
        jsonObject1.put("splashPPI", defPref()?.getString("ppi_banner_id", "") + "|" + defPref()?.getString("ppi_splash_ver", "") + "|" +
                defPref()?.getString("ppi_splash_refresh_flag", ""))
        jsonObject1.put("splashFINO", defPref()?.getString("fino_banner_id", "") + "|" + defPref()?.getString("fino_splash_ver", "") + "|" +
                defPref()?.getString("fino_splash_refresh_flag", ""))
        // FED and ADDM are always sent as "||", the same as an entry with all three parts empty.
        jsonObject1.put("splashFED", "||")
        jsonObject1.put("splashADDM", "||")
        jsonObject1.put("splashYBL", defPref()?.getString("ybl_banner_id", "") + "|" + defPref()?.getString("ybl_splash_ver", "") + "|" +
                defPref()?.getString("ybl_splash_refresh_flag", ""))
        jsonObject1.put("splashIBL", defPref()?.getString("ibl_banner_id", "") + "|" + defPref()?.getString("ibl_splash_ver", "") + "|" +
                defPref()?.getString("ibl_splash_refresh_flag", ""))
        jsonObject1.put("splashMATM", defPref()?.getString("matm_banner_id", "") + "|" + defPref()?.getString("matm_splash_ver", "") + "|" +
                defPref()?.getString("matm_splash_refresh_flag", ""))
        jsonObject1.put("splashDASH", defPref()?.getString("dash_banner_id", "") + "|" + defPref()?.getString("dash_splash_ver", "") + "|" +
                defPref()?.getString("dash_splash_refresh_flag", ""))

            // The request is tagged with RESULT_DASHBOARD_NEWINIT_API, and onResult only accepts
            // responses carrying that code.
            CustomDialogNetworkRequest(this, context).makePostRequestObjetMap(
                Constants.BASE_DYNAMIC_DASHBOARD_STATIC_CONTENT + "agent/postgres/init/v1",
                true,
                jsonObject1, Constants.RESULT_DASHBOARD_NEWINIT_API,""
            )
        }catch (e:Exception){
            // Any failure in building or sending the request is logged and ends the call without a
            // request.
            Crashlytics.logException(e)
        }
    }

    override suspend fun doWork(): Result {
        // The whole job, including building the map and creating the request, runs on the main
        // thread.
        return withContext(Dispatchers.Main) {
            try{
                apiDynamicDashboard()
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            // This is reached even after a caught exception, so the work always returns success
            // and WorkManager never retries it.
            Log.wtf(APP_TAG, "Fetched Dynamic Dashboard successfully!")
            Result.success()
        }
    }

    override fun onResult(result: String?, responseCode: String?) {
        // Responses with other codes, or a null code, are ignored.
        if (responseCode.equals(Constants.RESULT_DASHBOARD_NEWINIT_API, ignoreCase = true)) {
            try {
                // A null result is stored as an empty string, replacing any previously saved
                // dashboard data.
                defPref()?.
                edit()?.putString(Constants.PREF_DYNAMIC_DASHBOARD_NEW_API_DATA, result ?: "")
                    ?.apply()
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }

}
