/*
 * Collects a new email address, checks it locally, and posts it to the mobile/email update
 * endpoint together with the logId and otId taken from the launching Intent. onCreate reads those
 * ids and pre-fills the current email from default SharedPreferences. The proceed button and the
 * keyboard Done action both go through checkInput, which calls hitReinitiateEmailApi only after
 * validation passes. onResult handles only replies tagged "emailSubmit" and opens
 * VerifyEmailActivity with the same ids on success.
 */
package spice.mudra.csp_cred.changeMobileEmail

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.widget.EditText
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityEmailChangeBinding

import java.util.regex.Pattern

import org.json.JSONObject

import spice.mudra.application.MudraApplication
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

class EmailChangeActivity : AppCompatActivity(), VolleyResponse {

    private var pref: SharedPreferences? = null
    lateinit var logId: String
    lateinit var otId: String

    lateinit var binding: ActivityEmailChangeBinding

    /**
     * Adds request fields to the common parameter map and sends them as a POST. loginId and
     * clientId both come from the "client_id" preference, and bcAgentId and bcaid both come from
     * the BC agent id preference; each is empty when unset.
     */
    private fun hitReinitiateEmailApi(actionType: String) {
        try {
            val param = (CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>)
            param.put("token", CommonUtility.getAuth())
            param.put("loginId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            param.put("emailId", binding.newEmailEt.text.toString().trim())
            param.put("logId", logId)
            param.put("reqFor", "VERIFICATION")
            param.put("otId", otId)
            param.put("actionType", actionType)
            param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            param.put("reqMode", "APP")
            param.put("otpType", "SMS")
            param.put("bcaid", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            param.put("reqType", "SEND")
            param.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            param.put("reqBy", "CLIENT_DET_REQ")


            val volleyCall = AEPSNetworkRequestClass(this, this)
            // The "emailSubmit" tag is what onResult compares with its responseCode argument to
            // recognise this reply.
            volleyCall.makePostRequestObjetMap(Constants.CSP_CORE_MOBILE_EMAIL + "bc/common/app/csp/mobEmail/update", true, param, "emailSubmit", "")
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

    /**
     * The checks run in order: an empty trimmed field gets one message and an address that does
     * not match gets another. Only a value that passes both sends a request.
     */
    internal fun checkInput() {
        try {
            if (binding.newEmailEt.text.toString().trim().isEmpty())
                Toast.makeText(this, getString(R.string.pls_enter_new_email_id), Toast.LENGTH_SHORT).show()
            else if (!isEmailValid(binding.newEmailEt.text.toString().trim()))
                Toast.makeText(this, getString(R.string.pls_enter_valid_email_id), Toast.LENGTH_SHORT).show()
            else
                hitReinitiateEmailApi("EMAIL")

        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    fun isEmailValid(email: String?): Boolean {
        val EMAIL_PATTERN = "^[\\w\\.-]+@([\\w\\-]+\\.)+[A-Z]{2,}$"
        val pattern = Pattern.compile(EMAIL_PATTERN, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(email)
        return matcher.matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_change)
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        try {
            binding.toolbar.titleText.text = resources.getString(R.string.change_email_id)

            binding.existingEmailEt.setText(pref!!.getString("agent_email", ""))

            // Both ids are read with !! inside the try, so a missing extra is logged rather than
            // thrown out of onCreate. The field then stays uninitialized, and a later read fails
            // inside hitReinitiateEmailApi's own try.
            logId = intent.getStringExtra("logId")!!
            otId = intent.getStringExtra("otId")!!
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Keyboard and focus setup has its own try, so a failure in the block above does not
            // skip it.
            CommonUtility.showKeyboard(this, binding.newEmailEt)
            binding.newEmailEt.requestFocus()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        binding.toolbar.backArrow.setOnClickListener { onBackPressed() }

        binding.proceed.setOnClickListener { checkInput() }

        binding.newEmailEt.onDone { checkInput() }
    }

    /**
     * Runs callback when the IME reports Done. Returning false leaves the event unconsumed, so the
     * editor's default handling still runs.
     */
    fun EditText.onDone(callback: () -> Unit) {
        setOnEditorActionListener { _, actionId, _ ->
            // 6 is EditorInfo.IME_ACTION_DONE
            if (actionId == 6) {
                callback()
            }
            false
        }
    }


    /**
     * responseCode is the request tag, while responseCodeJson is the server's code from the body.
     * Status "SU" is tested first and the logout code only after that. Any other result shows
     * responseDesc in a dialog with an empty callback, which leaves the user here to try again.
     */
    override fun onResult(result: String?, responseCode: String) {
        try {
            val parentObj = JSONObject(result)
            val responseCodeJson = parentObj.optString("responseCode")
            val responseStatus = parentObj.optString("responseStatus")
            val responseDesc = parentObj.optString("responseDesc")
            if (responseCode.equals("emailSubmit", true)) {
                if (responseStatus.equals("SU", true)) {
                    try {
                        MudraApplication.setGoogleEvent(this::class.java.simpleName+"Change Mobile/EMAIL ID- Reinitiate Success", "Success", "Change Mobile/Email ID")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    val intent = Intent(this, VerifyEmailActivity::class.java)
                    intent.putExtra("desc", responseDesc)
                    intent.putExtra("email", binding.newEmailEt.text.toString().trim())
                    intent.putExtra("logId", logId)
                    intent.putExtra("otId", otId)
                    startActivity(intent)
                } else if (responseCodeJson.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                    logoutUser()
                } else {
                    try {
                        showAlertDialog(this, "", responseDesc) {
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
