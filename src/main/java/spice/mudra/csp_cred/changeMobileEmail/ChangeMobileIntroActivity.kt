/*
 * Shows an introduction screen for changing the registered mobile number and, when the user taps
 * proceed, asks the server to send a verification OTP. The heading and description come from the
 * text1 and text2 intent extras. Proceed logs an analytics event and then calls hitOTPApi with
 * actionType MOBILE. The reply arrives in onResult, which acts only on responses tagged
 * INIT_UPDATE. On success it opens OtpActivityNew with the payload fields; a logout code ends the
 * session; anything else shows the server's description in a dialog that closes the screen.
 */
package spice.mudra.csp_cred.changeMobileEmail

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityChangeMobileIntroBinding
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

class ChangeMobileIntroActivity : AppCompatActivity(), VolleyResponse {
    lateinit var binding: ActivityChangeMobileIntroBinding
    private var pref: SharedPreferences? = null
    lateinit var text1: String
    lateinit var text2: String

    /**
     * Builds a SEND/VERIFICATION OTP request on top of the base params and posts it to the CSP
     * details update endpoint with tag INIT_UPDATE, which onResult later checks.
     */
    private fun hitOTPApi(actionType: String) {
        try {
            val info = (CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>)
            info.put("token", CommonUtility.getAuth())
            info.put("reqMode", "APP")
            info.put("otpType", "SMS")
            // The client_id preference is sent under both loginId and clientId, and the BC agent
            // id under both bcaid and bcAgentId. Missing preferences become empty strings.
            info.put(
                "bcaid",
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    Constants.BC_AGENT_ID_KEY, ""
                )
            )
            info.put("reqType", "SEND")
            info.put("reqFor", "VERIFICATION")
            info.put(
                "loginId",
                PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")
            )
            info.put(
                "clientId",
                PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")
            )
            info.put("reqBy", "CLIENT_DET_REQ")
            info.put("actionType", actionType)
            info.put(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    Constants.BC_AGENT_ID_KEY, ""
                )
            )
            AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(
                Constants.CSP_CORE_MOBILE_EMAIL + "bc/common/app/csp/details/update",
                true, info, Constants.INIT_UPDATE, ""
            )
        } catch (e: Exception) {
            // A failure while building or sending the request is only logged, so the user sees no
            // error and stays on this screen.
            Crashlytics.logException(e)
        }
    }

    /**
     * Called when the server's body carries the logout response code. Any exception from
     * logoutWithClearTask is logged and swallowed.
     */
    private fun logoutUser() {
        try {
            logoutWithClearTask(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_change_mobile_intro);
        binding.lifecycleOwner = this
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        try {
            // The !! throws when either extra is missing, and the catch then skips the rest of the
            // block, including the toolbar title. If text1 is the missing one, text2 also stays
            // uninitialised.
            text1 = intent.getStringExtra("text1")!!
            text2 = intent.getStringExtra("text2")!!
            binding.toolbar.titleText.text = getString(R.string.change_mobile_no)
            binding.mobileTitle.text = text1
            binding.mobileDesc.text = text2
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding.toolbar.backArrow.setOnClickListener {
            onBackPressed()
        }
        binding.proceed.setOnClickListener(View.OnClickListener {
            // The analytics call is wrapped on its own, so a tracking failure cannot stop the OTP
            // request below.
            try {
                MudraApplication.setGoogleEvent(
                    javaClass.simpleName + "Change Mobile Number initiated",
                    "Clicked",
                    "Change Mobile Number initiated")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            hitOTPApi("MOBILE")
        })
    }

    /**
     * Null or empty bodies are ignored without any feedback. A body that is not valid JSON throws
     * and is caught by the outer handler.
     */
    override fun onResult(result: String?, responseCode: String) {
        if (result != null) {
            try {
                if (result.length > 0) {
                    val responseObject = JSONObject(result)
                    // The responseCode parameter is compared with the INIT_UPDATE tag given to the
                    // request. responseCodeNew is the server's code taken from the body, and it is
                    // checked only in the logout branch.
                    val responseCodeNew = responseObject.optString("responseCode")
                    val responseStatus = responseObject.optString("responseStatus")
                    val responseDesc = responseObject.optString("responseDesc")
                    if (responseCode.equals(Constants.INIT_UPDATE, ignoreCase = true)) {
                        // Status is tested before the logout code. A reply with status SU opens
                        // the OTP screen whatever its body code, and only a non-SU reply carrying
                        // the logout code logs out.
                        if (responseStatus.equals("SU", ignoreCase = true)) {
                            try {
                                MudraApplication.setGoogleEvent(
                                    this@ChangeMobileIntroActivity
                                        .javaClass.simpleName + "Change Mobile Number initiated Successfully",
                                    "initiated Successfully",
                                    "Change Mobile Number initiated")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            try {
                                // optString returns an empty string when payload is absent, and
                                // JSONObject then throws. The catch below therefore skips
                                // navigation, and nothing is shown to the user.
                                val payload = responseObject.optString("payload")
                                val object_payload = JSONObject(payload)
                                val intent = Intent(this@ChangeMobileIntroActivity,OtpActivityNew::class.java)
                                // The from extra tells OtpActivityNew which screen started it.
                                // Each other extra copies the payload field of the same name and
                                // is empty when that field is absent.
                                intent.putExtra("from","ChangeMobileIntroActivity")
                                intent.putExtra("otId", object_payload.optString("otId"))
                                intent.putExtra("logId", object_payload.optString("logId"))
                                intent.putExtra("mno", object_payload.optString("mno"))
                                intent.putExtra("waitTime", object_payload.optString("waitTime"))
                                intent.putExtra("waitDesc", object_payload.optString("waitDesc"))
                                intent.putExtra("autoRead", object_payload.optString("autoRead"))
                                intent.putExtra("msgDesc", object_payload.optString("msgDesc"))
                                startActivity(intent)
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else if (responseCodeNew.equals(
                                Constants.LOGOUT_RESPONSE_CODE,
                                ignoreCase = true)
                        ) {
                            logoutUser()
                        } else {
                            try {
                                // The dialog's callback runs onBackPressed, so dismissing the
                                // error also closes this screen.
                                this@ChangeMobileIntroActivity.showAlertDialog(""
                                    ,
                                    responseDesc) { ->
                                    this@ChangeMobileIntroActivity.onBackPressed()
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }


}
