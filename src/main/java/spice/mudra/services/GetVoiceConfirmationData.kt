/*
 * Fetches voice-feature settings from the server as background work and caches them in default
 * preferences. doWork creates the network request object, then posts hitAPI to the main thread,
 * which sends the request with headers built from stored agent, client and language values. The
 * reply comes back through onResult, keyed by Constants.VOICE_DATA_RESPONSE. On a success status
 * it stores the raw JSON, the voice name, language code, pitch and speaking rate, and a flag and
 * script for each recognised service. The request field must be set in doWork before hitAPI runs,
 * because hitAPI dereferences it with !!.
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
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import spice.mudra.voicefeatures.VoiceDataObject
import java.util.Locale

class GetVoiceConfirmationData(
    val context: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(context, workerParams), VolleyResponse {

    /**
     * Created in doWork and used by hitAPI; this worker is passed as the VolleyResponse, so
     * replies reach onResult.
     */
    private var request: CustomDialogNetworkRequest? = null
    var type = ""

    override suspend fun doWork(): Result {
        try {
            request = CustomDialogNetworkRequest(this,context)
            // hitAPI is posted to the main thread rather than run here, and doWork returns success
            // as soon as the post is queued. The request and its onResult therefore run after
            // WorkManager already treats the work as finished.
            Handler(Looper.getMainLooper()).post { hitAPI() }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return Result.success()
    }

    private fun hitAPI() {
        try {
            val customHeaderParams = CommonUtility.getCustomHeaderParams(context)
            // Headers start from the common set and add the auth token, agent id and client id;
            // serviceName is fixed to ALL, and onResult then splits the reply per service.
            customHeaderParams["token"] = CommonUtility.getAuth()
            customHeaderParams["bcAgentId"] = defPref()?.getString(Constants.BC_AGENT_ID_KEY, "")
            customHeaderParams["clientId"] = defPref()?.getString("client_id", "")
            customHeaderParams["serviceName"] = "ALL"
            // Language defaults to the Hindi preference and is upper-cased with the device locale;
            // if defPref() returns null the !! throws, the catch below logs it, and no request is
            // sent.
            customHeaderParams["lang"] =
                defPref()?.getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!.uppercase(Locale.getDefault())
            val jsonObject = JSONObject()

            // An empty JSON body with header-only parameters goes to fetchVoiceFeature/v1, and
            // Constants.VOICE_DATA_RESPONSE is the code onResult checks to recognise this reply.
            request!!.makeGMSRequestJsonHeader(
                customHeaderParams,
                Constants.QUADALIN_CORE_URL + "fetchVoiceFeature/v1",
                false,
                jsonObject,
                Constants.VOICE_DATA_RESPONSE,
                ""
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onResult(result: String, responseCode: String) {
        try {
            // Replies with any other response code are ignored.
            if (responseCode == Constants.VOICE_DATA_RESPONSE) {
                try {
                    val mainObj = JSONObject(result)
                    val responseStatus = mainObj.getString("responseStatus")
                    // Success is responseStatus SU, or, only when that is not SU, the
                    // Constants.RESPONSE_STATUS_OTP_SERVICE field equal to S, both compared
                    // case-insensitively. getString throws on a missing key, which lands in the
                    // inner catch and stores nothing.
                    if (responseStatus.equals("SU", true) || mainObj.getString(
                            Constants.RESPONSE_STATUS_OTP_SERVICE
                        ).equals("S", true)
                    ) {
                        // The full reply is stored first, so it stays cached even if the Gson
                        // parse or a later step throws.
                        defPref()?.edit()?.putString(Constants.VOICE_DATA, result)?.apply()
                        val responseVoice = Gson().fromJson(result, VoiceDataObject::class.java)
                        responseVoice.keyValues?.let {
                            // Each apply writes the edits made so far on this shared editor, so
                            // all four voice settings end up saved; a null keyValues skips them
                            // and leaves earlier values in place.
                            defPref()?.edit()?.let { editor ->
                                editor.putString(Constants.VOICE_NAME_DATA, it.name).apply()
                                editor.putString(Constants.VOICE_LANGUAGE_CODE_DATA, it.languageCode).apply()
                                editor.putString(Constants.VOICE_PITCH_DATA, it.pitch).apply()
                                editor.putString(Constants.VOICE_SEPAKINGRATE_DATA, it.speakingRate).apply()
                            }
                        }

                        if (responseVoice.details.isNotEmpty()) {
                            for (i in 0 until responseVoice.details.size) {
                                val details = responseVoice.details[i]
                                // Service names are matched case-insensitively, so aeps and AePS
                                // both map to the AEPS keys. Names not listed here are skipped,
                                // and if the same service appears twice, the later entry's flag
                                // and script overwrite the earlier one.
                                if (details.service.equals("AePS", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.AEPS_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.AEPS_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("BBPS", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.BBPS_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.BBPS_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("Recharge", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.RECHARGE_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.RECHARGE_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("DMT", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.DMT_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.DMT_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("mPOS", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.MPOS_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.MPOS_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("mATM", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.MATM_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.MATM_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("UPIP2M", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.UPI_P2M_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.UPI_P2M_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("UPICW", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.UPI_CW_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.UPI_CW_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("CMS", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.CMS_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.CMS_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("AADHARPAY", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.AADHARPAY_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.AADHARPAY_VOICE_SCRIPT, details.script).apply()
                                    }
                                }else if (details.service.equals("AEPSCD", true)) {
                                    defPref()?.edit()?.let { editor ->
                                        editor.putString(Constants.AEPSCD_VOICE_FLAG, details.flag).apply()
                                        editor.putString(Constants.AEPSCD_VOICE_SCRIPT, details.script).apply()
                                    }
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    // Parse or JSON errors are logged here; keys written before the failure stay
                    // saved.
                    Crashlytics.logException(e)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
