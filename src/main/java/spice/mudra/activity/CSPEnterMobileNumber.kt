/*
 * Collects an agent's mobile number, asks the server to send an OTP to it, and on success hands
 * off to CSPVerifyMobileNumber. onCreate wires the back arrow and the verify button to onClick,
 * which validates the input and calls hitOtpInitiateApi with request type "SEND". The network
 * helper reports back through onResult, which filters on the RESULT_CODE_EKYC_OTP_INITIATE code
 * used for the request. A status of "SU" forwards the payload's ot, waitTime and waitDesc with the
 * entered number and closes this screen. Other statuses either call logoutWithClearTask for the
 * logout response code or show the server's description in a dialog.
 */
package spice.mudra.activity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.EnterCspMobileNumberBinding
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.application.MudraApplication
import spice.mudra.movetodistributor.viewmodel.SpiceMoneyWalletViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask

class CSPEnterMobileNumber : AppCompatActivity(), View.OnClickListener, VolleyResponse {
    /**
     * Non-null view of _binding, valid only after onCreate inflates it; reading it earlier throws.
     */
    private val binding get() = _binding!!
    private var _binding: EnterCspMobileNumberBinding? = null
    private lateinit var mToolbar: Toolbar
    internal lateinit var toolbarTitleText: TextView
    internal lateinit var walletIcon: ImageView
    internal lateinit var walletBalance: TextView
    internal lateinit var backArrowImage: ImageView
    internal lateinit var view: View
    private lateinit var mContext: Context
    private lateinit var pref: SharedPreferences
    private var walletViewModel: SpiceMoneyWalletViewModel? = null


    /**
     * Builds the form map from the common base parameters, then adds the auth token, the agent and
     * login ids from default shared preferences (empty strings when unset) and the fixed request
     * fields.
     */
    private fun hitOtpInitiateApi(
        reqType: String,
        ot: String,
        mobileNumber: String,
    ) {
        try {
            var post: HashMap<String, String?>? = null

            post = CommonUtility.getBasicUrlParamsJson(mContext!!) as HashMap<String, String?>?

            post!!.put("token", CommonUtility.getAuth())
            post!!.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext!!).getString(Constants.BC_AGENT_ID_KEY, ""))
            post!!.put("loginId", PreferenceManager.getDefaultSharedPreferences(mContext!!).getString("client_id", ""))
            // "ot" is sent only for a case-insensitive "RESEND"; this screen only calls with
            // "SEND", so it is omitted here.
            if (reqType.equals("RESEND", ignoreCase = true)) {
                post.put("ot", ot)
            }
            post!!.put("requestType", reqType)
            post!!.put("requestMode", "APP")
            post!!.put("otpType", "OTP")
            post!!.put("mobileNo", mobileNumber)
            // verifierId reads the same client_id preference as loginId, so both carry the same
            // value.
            val verifierID = PreferenceManager.getDefaultSharedPreferences(mContext!!).getString("client_id", "")
            post!!.put("verifierId", verifierID)

            // The result code passed here is what onResult compares to recognise this reply.
            CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMap(
                Constants.QUADALIN_CORE_URL + "agentPhy/otpInit/v1",
                true,
                post,
                Constants.RESULT_CODE_EKYC_OTP_INITIATE,
                ""
            )

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Focuses the number field and opens the keyboard so typing can start at once.
     */
    private fun initViews() {
        try {
            binding.edtMobielNumber.requestFocus()
            CommonUtility.showKeyboard(mContext!!, binding.edtMobielNumber)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = EnterCspMobileNumberBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            mContext = this

            pref = PreferenceManager.getDefaultSharedPreferences(this)

            walletViewModel = ViewModelProviders.of(this).get(SpiceMoneyWalletViewModel::class.java)

            // The toolbar lookups follow setContentView, because findViewById only works once the
            // layout is set.
            mToolbar = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(mToolbar)
            view = mToolbar!!.rootView
            toolbarTitleText = view!!.findViewById<TextView>(R.id.title_text)
            walletIcon = view!!.findViewById<ImageView>(R.id.wallet_icon)
            walletBalance = view!!.findViewById<TextView>(R.id.walet_balance)
            // The wallet icon and balance are hidden on this screen.
            walletBalance!!.visibility = View.GONE
            walletIcon!!.visibility = View.GONE
            backArrowImage = view!!.findViewById<ImageView>(R.id.back_arrow)

            // Both views share onClick, which tells them apart by reference identity.
            backArrowImage.setOnClickListener(this)
            binding.btnVerifyNumber.setOnClickListener(this)

            toolbarTitleText.text = getString(R.string.agent_mobile_verification)

            initViews()

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onClick(v: View?) {
        try {
            if (v === backArrowImage) {
                finish()
            } else if (v === binding.btnVerifyNumber) {
                val mobile = binding.edtMobielNumber.text.toString()
                // Checks run in order: empty input, then a leading "0" or fewer than 10
                // characters, then non-blank text. For example, "0987654321" and "98765" both get
                // the invalid-number toast, while "9876543210" passes.
                if (mobile.equals("", ignoreCase = true)) {
                    Toast.makeText(mContext, getString(R.string.please_enter_agent_mobile_number), Toast.LENGTH_SHORT).show()
                }
                else if (binding.edtMobielNumber.text!!.startsWith("0", ignoreCase = true) || binding.edtMobielNumber.text!!.length < 10) {
                    Toast.makeText(
                        mContext,
                        getString(R.string.enter_valid_mobile_number),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (binding.edtMobielNumber.text.toString().trim { it <= ' ' }.length > 0) {
                    // The analytics event has its own try, so a failure there still lets the OTP
                    // request go out.
                    try {
                        MudraApplication.setGoogleEvent(CSPEnterMobileNumber::class.java.simpleName + "-" + "Enter CSP mobile number for verification", "clicked", "Mobile number verification")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // The number is sent as typed, without trimming.
                    hitOtpInitiateApi("SEND", "", binding.edtMobielNumber.text.toString())
                } else {
                    Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Ignores replies tagged with any other code, as well as null or empty results, without
     * notifying the user.
     */
    override fun onResult(result: String?, responseCode: String?) {

        try {
            if (responseCode != Constants.RESULT_CODE_EKYC_OTP_INITIATE)
            {
                return
            }

            if (result == null) {
                return
            }

            if (result.length <= 0) {
                return
            }

            // Malformed JSON throws here; the outer catch logs the error and nothing is shown.
            val job = JSONObject(result)
            val jsonRespDesc = job.optString("responseDesc")
            val jsonRespStatus = job.optString("responseStatus")

            val payload = job.optJSONObject("payload")

            // Success is matched case-insensitively; a success reply without a payload does
            // nothing and leaves the user on this screen.
            if (jsonRespStatus.equals("SU", ignoreCase = true)) {
                if (payload == null) {
                    return
                }
                try {
                    // optString turns missing payload fields into empty strings, so the next
                    // screen always receives all three extras.
                    val jsonOt = payload.optString("ot")
                    val jsonWaitDesc = payload.optString("waitDesc")
                    val jsonWaitTime = payload.optString("waitTime")

                    val `in` = Intent(
                        mContext,
                        CSPVerifyMobileNumber::class.java
                    )
                    `in`.putExtra("WAIT_TIME", jsonWaitTime)
                    `in`.putExtra("WAIT_DESC", jsonWaitDesc)
                    `in`.putExtra("OT", jsonOt)
                    `in`.putExtra("MOBILENUMBER", binding.edtMobielNumber.text.toString())
                    startActivity(`in`)
                    // Finishing here means Back from the verification screen does not return to
                    // this one.
                    finish()

                } catch (ex: java.lang.Exception) {
                    Crashlytics.logException(ex)
                }
            }
            else {
                try {
                    // optString yields an empty string when the code field is absent, so the error
                    // dialog is still shown in that case.
                    if (job.optString(Constants.RESPONSE_CODE_OTP_SERVICE).equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                        logoutWithClearTask()
                    } else {

                        // Dismissing the dialog keeps the user on this screen, so the number can
                        // be edited and resent.
                        MaterialDialog(mContext).message(text = "$jsonRespDesc")
                            .positiveButton(R.string.ok, click = {
                            })
                            .show()
                    }
                } catch (ex: java.lang.Exception) {
                    Crashlytics.logException(ex)
                }
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

}
