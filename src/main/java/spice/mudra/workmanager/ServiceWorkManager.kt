/*
 * Runs one background network call per WorkManager job, chosen by the serviceCode input, and saves
 * parts of the server's reply in the default shared preferences. doWork loads the preferences and
 * the userTrackAction input into fields, then posts hitAPI to the main thread. Each hit method
 * builds request parameters from preferences and passes this worker to a request class as the
 * VolleyResponse callback, tagging the request with a response code. Replies come back through
 * onResult, which branches on that code. doWork must set pref and userTrackAction before any
 * request or reply handler reads them.
 */
package spice.mudra.workmanager

import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.widget.Toast

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.crashlytics.android.Crashlytics
import com.google.firebase.iid.FirebaseInstanceId

import org.json.JSONObject

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.dynamicDash.DAILY_GCM_SERVICE
import spice.mudra.dynamicDash.GET_AEPS_INFO_SERVICE
import spice.mudra.dynamicDash.HEARTBEAT_SERVICE
import spice.mudra.dynamicDash.UPDATE_LANG_SERVICE
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.NetworkRequestClass
import spice.mudra.utils.VolleyResponse

class ServiceWorkManager(val context: Context, params: WorkerParameters) :
    CoroutineWorker(context, params),VolleyResponse {
    private var pref: SharedPreferences? = null
    /**
     * Holds the heartbeat action for the heartbeat call and the language code for the language
     * update, depending on the service code.
     */
    var userTrackAction:String = ""
    var appsInstalled: String? = ""
    /**
     * Matches the service code against the four known constants; any other code, including the
     * empty string doWork falls back to, sends nothing.
     */
    private fun hitAPI(serviceCode: String){
        if (serviceCode == HEARTBEAT_SERVICE){
            hitHeartBeatAPI()
        }else if (serviceCode == DAILY_GCM_SERVICE){
            hitDailyGCMAPI()
        }else if (serviceCode == GET_AEPS_INFO_SERVICE){
            hitAePSInfoAPI()
        }else if (serviceCode == UPDATE_LANG_SERVICE){
            hitUpdateLangAPI()
        }
    }

    /**
     * Sends the agent id and mobile number to the info endpoint and tags the reply "AEPS_INFO",
     * which onResult compares exactly, not ignoring case.
     */
    private fun hitAePSInfoAPI() {
        try {
            val paramsObject = CommonUtility.getBasicUrlParamsJson(context) as HashMap<String, Any?>?
            paramsObject!!["token"] = CommonUtility.getAuth()
            paramsObject["bcAgentId"] = pref?.getString(Constants.BC_AGENT_ID_KEY, "")
            paramsObject["mobileNo"] = pref?.getString(Constants.MOBILENUMBER_USER, "")
            val cnrq=CustomDialogNetworkRequest(this,context)
            cnrq.makePostRequestObjetMap(
                Constants.CORE_URL_OTP_TEMP + "apes/info/v2", false,
                paramsObject!!, "AEPS_INFO", ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the daily registration payload from stored agent, push, campaign and device values,
     * and posts it only when an agent id is stored.
     */
    private fun hitDailyGCMAPI() {
        try {
            val paramsObject1 = CommonUtility.getBasicUrlParams(context)
            paramsObject1!!["token"] = CommonUtility.getAuth()
            paramsObject1["bcAgentId"] = pref?.getString(Constants.BC_AGENT_ID_KEY, "")
            try {
                paramsObject1["installedApps"] = appsInstalled
                paramsObject1["advertisingId"] = pref?.getString(Constants.ADVERTISING_ID, "")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            val agent = pref?.getString(Constants.PARSE_INSTALLATION_ID, "")
            // When no installation id is stored, the current Firebase token is saved first, so the
            // gcmId read below picks it up in the same run.
            if (agent == "") {
                val editor = pref?.edit()
                editor?.putString(Constants.PARSE_INSTALLATION_ID, FirebaseInstanceId.getInstance().getToken())?.apply()
            }
            paramsObject1["gcmId"] = pref?.getString(Constants.PARSE_INSTALLATION_ID, "")
            paramsObject1["utmSource"] = pref?.getString(Constants.UTM_SOURCE, "")
            paramsObject1["utmMedium"] = pref?.getString(Constants.UTM_MEDIUM, "")

            try {
                var bluetoothList = pref?.getString(
                    "CONNECTED_BLUETOOTH_DEVICES",
                    ""
                )
                paramsObject1["attachedBluetoothDevices"] = bluetoothList
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // With no stored agent id nothing is sent, so onResult never resets the daily flag or
            // the next "time" value.
            if (pref?.getString(Constants.BC_AGENT_ID_KEY, "") != "") {

                val nrc=NetworkRequestClass(this,context)
                nrc.makePostRequest(
                    Constants.GCM_REGISTER_URL, false,
                    paramsObject1, Constants.GCM_REGISTER_RESPONSE_CODE
                )
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Both branches post the same parameters to the same endpoint and differ only in the response
     * code. onResult handles only HEART_BEAT, so replies tagged INTIALIZE are ignored.
     */
    private fun hitHeartBeatAPI() {
        try{
            val paramsObject = CommonUtility.getBasicUrlParams(context)
            paramsObject!!["token"] = CommonUtility.getAuth()
            paramsObject["bcAgentId"] = pref?.getString(Constants.BC_AGENT_ID_KEY, "")
            paramsObject["mobileNumber"] = pref?.getString(Constants.MOBILENUMBER_USER, "")
            paramsObject["userTrackAction"] = userTrackAction
            paramsObject["utmSource"] = pref?.getString(Constants.UTM_SOURCE, "")
            paramsObject["utmMedium"] = pref?.getString(Constants.UTM_MEDIUM, "")
            paramsObject["installedApps"] = appsInstalled
            try {
                var bluetoothList = pref?.getString(
                    "CONNECTED_BLUETOOTH_DEVICES",
                    ""
                )
                paramsObject["attachedBluetoothDevices"] = bluetoothList
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // The check ignores case, so "Heartbeat" also takes the HEART_BEAT path.
            if (userTrackAction.equals("heartbeat", true)){
                val nrc=NetworkRequestClass(this,context)
                nrc.makePostRequest(
                    Constants.CORE_URL + "user/track/action", false,
                    paramsObject, Constants.HEART_BEAT
                )
            }else{
                val nrc=NetworkRequestClass(this,context)
                nrc.makePostRequest(
                    Constants.CORE_URL + "user/track/action", false,
                    paramsObject, Constants.INTIALIZE
                )
            }


        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Sends userTrackAction as the language. On success, onResult stores that same value as the
     * voice language code.
     */
    private fun hitUpdateLangAPI() {
        try {
            val paramsJSONI = HashMap<String, String>()
            paramsJSONI["status"] = "LANG_UPDATE"
            paramsJSONI["language"] = userTrackAction
            val arq= AEPSNetworkRequestClass(this,context)
            arq.makePostRequestObjetMapCustomHeader(
                Constants.QUADALIN_CORE_URL + "updateVoiceFeatureStatus/v1",
                true, paramsJSONI,
                Constants.VOICE_ACTIVATION_RESPONSE, ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Always returns success once the call is posted, whether or not the request goes out or a
     * reply arrives.
     */
    override suspend fun doWork(): Result {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(context)
            userTrackAction = inputData.getString("userTrackAction") ?: ""
            var serviceCode = inputData.getString("serviceCode") ?: ""
            // hitAPI runs later on the main thread, after doWork may have returned. Its exceptions
            // are caught inside the posted block, not by the outer try.
            val handler = Handler(Looper.getMainLooper())
            handler.post {
                try {
                    hitAPI(serviceCode)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        return Result.success()
    }

    override fun onResult(result: String?, responseCode: String?) {
        // A null or empty reply is dropped for every response code.
        if (result?.isNotEmpty() == true){
            if (responseCode.equals(Constants.HEART_BEAT, true)){
                try {
                    val responseJSON = JSONObject(result)
                    val status = responseJSON.getString(Constants.RESPONSE_STATUS_OTP_SERVICE)
                    if (status.equals("SU", true)) {
                        // The next heartbeat is due one day later: 86400000 ms is 24 × 60 × 60 ×
                        // 1000. A reply at 1,000 ms stores 86,401,000.
                        pref?.edit()?.putLong(
                            "heartbeat_time",
                            System.currentTimeMillis() + 86400000
                        )?.apply()
                    }
                }catch (e:java.lang.Exception){
                }
            }else if (responseCode.equals(Constants.GCM_REGISTER_RESPONSE_CODE, true)){
                // Any non-empty reply counts here, because the body is not parsed. The daily flag
                // is cleared and "time" is set one day ahead.
                try {
                    pref?.edit()?.putBoolean("daily_gcm_flag_new", false)
                        ?.putLong("time", System.currentTimeMillis() + 86400000)
                        ?.apply()
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                try {
                    // Patches the stored agent id and installation id to a path keyed by the
                    // "login_show" preference. Its "BOT_RESPONSE" reply matches no branch.
                    val hashMap=HashMap<String,String?>()
                    hashMap["Agent"] = pref?.getString(Constants.BC_AGENT_ID_KEY, "")
                    hashMap["GcmId"] = pref?.getString(Constants.PARSE_INSTALLATION_ID, "")

                    val nrc=NetworkRequestClass(this,context)
                    nrc.makePatchRequest("https://bot-data.example/gcmdata/" + pref?.getString("login_show", "") + ".json",false,
                        hashMap,"BOT_RESPONSE")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }else if (responseCode=="AEPS_INFO"){
                try {
                    val jsonObject=JSONObject(result)
                    val status = jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE)
                    if (status.equals("SU", true)){
                        // The update flag is set before the details array is read, so it stays
                        // true even if reading "payload" or "details" throws afterwards.
                        pref?.edit()?.putBoolean(Constants.AEPS_UPDATE,true)?.apply()
                        val payload = jsonObject.getJSONObject("payload")
                        val details = payload.getJSONArray("details")
                        for (i in 0 until details.length()) {
                            val detailsObject = details.getJSONObject(i)
                            val key = detailsObject.optString("key")
                            val value = detailsObject.optString("value")
                            // The key is matched ignoring case. If several entries match, each one
                            // overwrites the last, so the final value wins.
                            if (key.equals("yblConsent", true)) {
                                pref?.edit()?.putString(Constants.YBL_CONSENT,value)?.apply()
                            }
                        }
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }else if (responseCode==Constants.VOICE_ACTIVATION_RESPONSE){
                try {
                    val responseJSON = JSONObject(result)
                    if (responseJSON.getString("responseStatus")
                            .equals("S", true) ||
                        responseJSON.getString(Constants.RESPONSE_STATUS_OTP_SERVICE)
                            .equals("SU", true)
                    ) {
                        val editor = pref?.edit()
                        // Stores the language sent by hitUpdateLangAPI, read back from the same
                        // field.
                        editor?.putString(
                            Constants.VOICE_LANG_CODE,
                            userTrackAction
                        )?.apply()
                        Toast.makeText(context,"Language Updated Successfully",Toast.LENGTH_SHORT).show()
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }

    }
}
