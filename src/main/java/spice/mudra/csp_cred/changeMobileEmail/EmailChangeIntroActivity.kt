/*
 * Shows an intro screen whose title and description come from the launching Intent. On proceed, it
 * posts an OTP send request for the "EMAIL" action to the details update endpoint. The reply,
 * tagged "initUpdate", picks the next step: success opens OtpActivityNew with ids and timing
 * values from the response payload, and code FL88 opens EmailVerificationPending. The logout code
 * ends the session, and any other failure shows a dialog whose callback goes back.
 */
package spice.mudra.csp_cred.changeMobileEmail

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityEmailChangeIntroBinding

import org.json.JSONObject

import spice.mudra.application.MudraApplication
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

class EmailChangeIntroActivity : AppCompatActivity(), VolleyResponse {
    private var pref: SharedPreferences? = null
    lateinit var binding: ActivityEmailChangeIntroBinding
    lateinit var text1: String
    lateinit var text2: String

    /**
     * Sends fixed OTP fields (SMS, SEND, VERIFICATION, APP) with the caller's actionType. loginId
     * comes from the "client_id" preference, and both bcaid and bcAgentId come from the BC agent
     * id preference; each is empty when unset. A failure while building or sending is only logged,
     * so the button press then has no visible effect.
     */
    private fun hitOTPApi(actionType: String) {
        try {
            val param = (CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>)
            param.put("token", CommonUtility.getAuth())
            param.put("reqMode", "APP")
            param.put("reqFor", "VERIFICATION")
            param.put("otpType", "SMS")
            param.put("bcaid", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            param.put("reqType", "SEND")
            param.put("loginId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            param.put("reqBy", "CLIENT_DET_REQ")
            param.put("actionType", actionType)
            param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))


            val volleyCall = AEPSNetworkRequestClass(this, this)
            // onResult ignores any reply whose tag is not "initUpdate".
            volleyCall.makePostRequestObjetMap(Constants.CSP_CORE_MOBILE_EMAIL + "bc/common/app/csp/details/update", true, param, "initUpdate", "")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_change_intro)
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        // Both extras are read with !! outside any try, so onCreate throws if either is missing.
        text1 = intent.getStringExtra("text1")!!
        text2 = intent.getStringExtra("text2")!!

        binding.title.text = text1
        binding.desc.text = text2

        binding.toolbar.titleText.text = getString(R.string.change_email)

        binding.toolbar.backArrow.setOnClickListener { onBackPressed() }

        binding.proceed.setOnClickListener { hitOTPApi("EMAIL")}
    }

    override fun onResult(result: String?, responseCode: String) {
        var parentObj: JSONObject? = null
        var responseCodeJson = ""
        var responseStatus = ""
        var responseDesc = ""

        try {
            parentObj = JSONObject(result)
            responseCodeJson = parentObj.optString("responseCode")
            responseStatus = parentObj.optString("responseStatus")
            responseDesc = parentObj.optString("responseDesc")
            if (responseCode.equals("initUpdate", true)) {
                if (responseStatus.equals("SU", true)) {
                    // The payload comes as a JSON string and is parsed separately. If it is
                    // absent, optString yields "" and the JSONObject constructor throws. The outer
                    // catch logs this, so neither the analytics event nor the navigation happens.
                    val payload = parentObj.optString("payload")
                    val payloadJson = JSONObject(payload)
                    try {
                        MudraApplication.setGoogleEvent(this::class.java.simpleName+"Change Mobile/EMAIL ID- initiate Success", "Success", "Change Mobile/Email ID")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    val intent = Intent(this, OtpActivityNew::class.java)
                    // The sender is named by its simple class name. Every other extra is copied
                    // from the payload, and missing keys become empty strings.
                    intent.putExtra("from", this::class.java.simpleName)
                    intent.putExtra("otId", payloadJson.optString("otId"))
                    intent.putExtra("logId", payloadJson.optString("logId"))
                    intent.putExtra("mno", payloadJson.optString("mno"))
                    intent.putExtra("waitTime", payloadJson.optString("waitTime"))
                    intent.putExtra("waitDesc", payloadJson.optString("waitDesc"))
                    intent.putExtra("autoRead", payloadJson.optString("autoRead"))
                    startActivity(intent)
                } else if (responseCodeJson.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                    logoutUser()
                } else {
                    // FL88 and the general failure branch log the same failure event with
                    // responseDesc appended; they differ only in what is shown next.
                    if (responseCodeJson.equals("FL88", ignoreCase = true)) {
                        try {
                            MudraApplication.setGoogleEvent(this::class.java.simpleName+"Change Mobile/EMAIL ID- initiate fail--" + responseDesc, "Fail", "Change Mobile/Email ID")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            val intent = Intent(this@EmailChangeIntroActivity, EmailVerificationPending::class.java)
                            intent.putExtra("desc", responseDesc)
                            startActivity(intent)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    } else {
                        try {
                            MudraApplication.setGoogleEvent(this::class.java.simpleName+"Change Mobile/EMAIL ID- initiate fail--" + responseDesc, "Fail", "Change Mobile/Email ID")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            // Unlike the dialog in EmailChangeActivity, this callback calls
                            // onBackPressed, so the screen is left once the callback runs.
                            showAlertDialog(this@EmailChangeIntroActivity, "", responseDesc) {
                                onBackPressed()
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
