/*
 * A screen telling the user that a verification email was sent, with the HTML message from the
 * intent and a way to resend it. Resending merges the common request parameters with the intent's
 * email, logId and otId plus fixed action fields, then posts them with the tag "emailSubmit". The
 * reply reaches onResult through the VolleyResponse interface. On success the message is replaced
 * with the server's text and a toast is shown. A logout code signs the user out, and any other
 * reply shows an alert. Back, the close icon, proceed and closing the error alert all lead to
 * AccountSettingsActivity and finish this screen.
 */
package spice.mudra.csp_cred.changeMobileEmail

import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityVerifyEmailBinding
import org.json.JSONObject
import spice.mudra.application.MudraApplication
import spice.mudra.csp_cred.AccountSettingsActivity
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

class VerifyEmailActivity : AppCompatActivity(), VolleyResponse {

    lateinit var binding: ActivityVerifyEmailBinding

    lateinit var desc: String
    lateinit var email: String
    /**
     * email, logId and otId come from the starting intent and go unchanged into the resend
     * request.
     */
    lateinit var logId: String
    lateinit var otId: String
    private var pref: SharedPreferences? = null

    /**
     * Back does not return to the previous screen. It always opens account settings and finishes
     * this one.
     */
    override fun onBackPressed() {
        try {
            startActivity(Intent(this, AccountSettingsActivity::class.java))
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityVerifyEmailBinding>(
            this, R.layout.activity_verify_email
        )

        // The extras are read in order, so the first missing one throws and is logged, and it and
        // the later fields stay unset.
        try {
            desc = intent.getStringExtra("desc")!!
            email = intent.getStringExtra("email")!!
            logId = intent.getStringExtra("logId")!!
            otId = intent.getStringExtra("otId")!!
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

        pref = PreferenceManager.getDefaultSharedPreferences(this@VerifyEmailActivity)

        try {
            // The compact HTML mode needs API 24 (N). Older devices fall back to the
            // single-argument fromHtml.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.descText.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT))
            } else {
                binding.descText.setText(Html.fromHtml("" + desc))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

        binding.ivCloseB.setOnClickListener {
            onBackPressed()
        }

        binding.proceed.setOnClickListener {
            try {
                startActivity(Intent(this, AccountSettingsActivity::class.java))
                finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
        }

        binding.resendEMAIL.setOnClickListener {
            hitReinitiateEmailApi()
        }
    }

    private fun hitReinitiateEmailApi() {
        try {
            // Starts from the common parameter map, cast to a mutable HashMap so the request
            // fields can be added.
            val basicURLParamsJSON =
                (CommonUtility.getBasicUrlParamsJson(this@VerifyEmailActivity) as HashMap<String, Any?>)
            basicURLParamsJSON!!.put(
                "token",
                CommonUtility.getAuth()
            )
            // loginId and clientId both come from the "client_id" preference and default to an
            // empty string.
            basicURLParamsJSON.put(
                "loginId", PreferenceManager.getDefaultSharedPreferences(
                    this@VerifyEmailActivity
                ).getString("client_id", "")
            )
            basicURLParamsJSON.put(
                "emailId",
                email
            )
            basicURLParamsJSON.put(
                "logId",
                logId
            )
            // reqFor, actionType, reqType and the other literal values are the same on every
            // resend. Only email, logId, otId and the preferences vary.
            basicURLParamsJSON.put(
                "reqFor",
                "VERIFICATION"
            )
            basicURLParamsJSON.put(
                "otId",
                otId
            )
            basicURLParamsJSON.put(
                "actionType",
                "EMAIL"
            )
            // bcAgentId and bcaid carry the same stored BC agent id.
            basicURLParamsJSON.put(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    Constants.BC_AGENT_ID_KEY, ""
                )
            )
            basicURLParamsJSON.put(
                "reqMode",
                "APP"
            )
            basicURLParamsJSON.put(
                "otpType",
                "SMS"
            )
            basicURLParamsJSON.put(
                "bcaid",
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    Constants.BC_AGENT_ID_KEY, ""
                )
            )
            basicURLParamsJSON.put(
                "reqType",
                "SEND"
            )
            basicURLParamsJSON.put(
                "clientId",
                PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")
            )
            basicURLParamsJSON.put(
                "reqBy",
                "CLIENT_DET_REQ"
            )
            // The activity passes itself as the callback, so the reply comes back in onResult
            // under the "emailSubmit" tag given below.
            val makeNetworkCall = AEPSNetworkRequestClass(this@VerifyEmailActivity, this)
            makeNetworkCall.makePostRequestObjetMap(
                Constants.CSP_CORE_MOBILE_EMAIL +
                        "bc/common/app/csp/mobEmail/update", true, basicURLParamsJSON,
                "emailSubmit",
                ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    /**
     * responseCode here is the request tag, while the server's own code is read as
     * responseCodeTest. For example, tag "emailSubmit" with body
     * {"responseStatus":"SU","responseDesc":"Sent"} replaces the message with "Sent" and shows a
     * toast.
     */
    override fun onResult(result: String?, responseCode: String) {
        try {
            // A null or non-JSON result throws here and is only logged, which leaves the screen
            // unchanged.
            val jsonObject = JSONObject(result)
            val responseCodeTest = jsonObject.optString("responseCode")
            val responseStatus = jsonObject.optString("responseStatus")
            val responseDesc = jsonObject.optString("responseDesc")
            // Replies under any other tag are ignored.
            if (responseCode.equals("emailSubmit", ignoreCase = true)) {
                if (responseStatus.equals("SU", ignoreCase = true)) {
                    try {
                        MudraApplication.setGoogleEvent(
                            VerifyEmailActivity::class.java.simpleName + "Change Mobile/EMAIL ID- Reinitiate Success",
                            "Success",
                            "Change Mobile/Email ID"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)

                    }
                    try {
                        // The server's responseDesc is rendered as HTML, with the same API split
                        // as in onCreate.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.descText.setText(
                                Html.fromHtml(
                                    responseDesc,
                                    Html.FROM_HTML_MODE_COMPACT
                                )
                            )
                        } else {
                            binding.descText.setText(Html.fromHtml("" + responseDesc))
                        }
                        Toast.makeText(
                            this@VerifyEmailActivity,
                            resources.getString(R.string.email_sent_success),
                            Toast.LENGTH_SHORT
                        ).show()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)

                    }
                } else if (responseCodeTest.equals(
                        Constants.LOGOUT_RESPONSE_CODE,
                        ignoreCase = true
                    )
                ) {
                    logoutUser()
                } else {
                    try {
                        // Dismissing the alert calls onBackPressed, so after a failed resend the
                        // user lands in account settings.
                        showAlertDialog(
                            this@VerifyEmailActivity,
                            "",
                            responseDesc
                        ) { onBackPressed() }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)

                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    /**
     * Any error raised while logging out is only logged.
     */
    private fun logoutUser() {
        try {
            logoutWithClearTask(this@VerifyEmailActivity)
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }
}
