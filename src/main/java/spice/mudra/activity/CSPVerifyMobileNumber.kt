/*
 * Runs an OTP check on a mobile number. The launching intent supplies the prompt HTML, a countdown
 * length in milliseconds, an ot value and the number; a countdown then runs until it reveals the
 * resend control. Send cancels the countdown and posts the typed OTP to the validate endpoint,
 * while resend posts to the initiate endpoint with requestType RESEND. Both requests go through
 * CustomDialogNetworkRequest with this activity as the VolleyResponse, so each reply returns to
 * onResult tagged with the result code that was passed in. A validate success forwards ot and the
 * number to DistributorVideoVerificationActivity; other replies restart the countdown, log out, or
 * reopen the dashboard in a cleared task.
 */
package spice.mudra.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.text.Html
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import org.json.JSONObject

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.application.MudraApplication
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver
import spice.mudra.movetodistributor.viewmodel.OtpVerificationViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.displayError
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.pinview.OtpView

/**
 * Acts as its own click listener for the send, resend, close and eye controls, and as the network
 * callback for both OTP endpoints.
 */
class CSPVerifyMobileNumber : AppCompatActivity(), View.OnClickListener,VolleyResponse{

    private lateinit var mContext: Context

    /**
     * Holds the countdown that startTimer creates; onClick and onDestroy cancel it through this
     * reference.
     */
    internal var mTimer: CountDownTimer? = null
    private lateinit var llSendOTP: Button
    private lateinit var resend_layout: RelativeLayout
    private lateinit var txtReceiverName: TextView
    private lateinit var txtReceiverNumber: TextView
    private lateinit var txtTransferAmountValue: TextView
    private lateinit var txtTransferChargesValue: TextView
    private lateinit var txtTransferTotalValue: TextView
    private lateinit var phone_layout: RelativeLayout
    private lateinit var rlDetailView: RelativeLayout
    private lateinit var message_icon:LinearLayout

    private lateinit var otpView: OtpView


    /**
     * HTML prompt text, taken first from the WAIT_DESC extra and replaced by payload.waitDesc
     * after a successful initiate reply.
     */
    private lateinit var waitDesc: String
    internal var flagOTPmethod = ""

    internal var OTP_RETRIVE = ""
    internal var intent: Intent? = null
    internal lateinit var myReceiver: MySMSBroadcastReceiver
    internal var myReceiverIsRegistered: Boolean = false
    /**
     * The OT extra, sent as "ot" on resend and validate requests and passed on to the next screen
     * on success.
     */
    private lateinit var otId: String
    /**
     * Countdown length in milliseconds, parsed from the WAIT_TIME string and later from
     * payload.waitTime. For example, "30000" gives 30 one-second ticks before resend appears.
     */
    private var timeInMilisLong: Long = 0
    private lateinit var mobileNumber: String
    private lateinit var scLayout: ScrollView
    private lateinit var txtOtpVerifyNumber: TextView
    private lateinit var txtVerifyOtp: TextView

    private lateinit var imgCross: ImageView
    private lateinit var passwordeye: ImageView

    /**
     * true while the OTP is masked; each tap on passwordeye flips it and swaps the input type to
     * match.
     */
    private var statusPassword: Boolean? = true


    private lateinit var otpVerificationViewModel: OtpVerificationViewModel

    /**
     * Inflates the layout before initViews, because every findViewById there depends on it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.movetodis_otp_verification)

        try {
            mContext = this@CSPVerifyMobileNumber
            intent = getIntent()
            initViews()

            try {
                val linearLayout = findViewById<View>(R.id.scLayout)
                // Scroll to the bottom while the soft keyboard takes up the screen
                linearLayout.viewTreeObserver.addOnGlobalLayoutListener {
                    // The difference between the root height and the scroll view height
                    // approximates the space the keyboard covers. For example, a 1920 px root with
                    // a 1100 px scroll view gives 820 px.
                    val heightDiff = linearLayout.rootView.height - linearLayout.height

                    // The 128 dp threshold is converted to pixels for the current density. At
                    // density 3 it is 384 px, so the 820 px case scrolls down and smaller gaps
                    // scroll back up.
                    if (heightDiff > dpToPx(mContext, 128f)) {
                        scLayout.fullScroll(View.FOCUS_DOWN)

                    } else {
                        scLayout.fullScroll(View.FOCUS_UP)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Binds the views and wires the listeners, then reads the intent extras and starts the
     * countdown. The extras are read with !!, so a missing extra or a non-numeric WAIT_TIME throws
     * here. The exception is logged and the remaining fields and startTimer are skipped.
     */
    private fun initViews() {
        try {
            txtOtpVerifyNumber = findViewById(R.id.txtOtpVerifyNumber)
            txtVerifyOtp = findViewById(R.id.txtVerifyOtp)
            txtReceiverName = findViewById(R.id.txtReceiverName)
            txtReceiverNumber = findViewById(R.id.txtReceiverNumber)
            txtTransferAmountValue = findViewById(R.id.txtTransferAmountValue)
            txtTransferChargesValue = findViewById(R.id.txtTransferChargesValue)
            txtTransferTotalValue = findViewById(R.id.txtTransferTotalValue)
            imgCross = findViewById(R.id.imgCross)
            passwordeye = findViewById(R.id.passwordeye)
            otpView = findViewById(R.id.otpView)
            llSendOTP = findViewById(R.id.llSendOTP)
            resend_layout = findViewById(R.id.resend_layout)
            phone_layout = findViewById(R.id.phone_layout)
            rlDetailView = findViewById(R.id.rlDetailView)
            message_icon = findViewById(R.id.message_icon)

            scLayout = findViewById(R.id.scLayout)

            // Resend stays hidden until the countdown's onFinish shows it.
            resend_layout.setVisibility(View.GONE)

            llSendOTP.setOnClickListener(this)
            resend_layout.setOnClickListener(this)
            imgCross.setOnClickListener(this)
            passwordeye.setOnClickListener(this)

            rlDetailView.setVisibility(View.GONE)

            waitDesc = intent!!.getStringExtra("WAIT_DESC")!!
            try {
                // Html.fromHtml renders markup in the server-provided prompt instead of showing
                // the tags literally.
                txtOtpVerifyNumber.setText(Html.fromHtml(waitDesc))
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            timeInMilisLong = intent!!.getStringExtra("WAIT_TIME")!!.toLong()
            otId = intent!!.getStringExtra("OT")!!
            mobileNumber = intent!!.getStringExtra("MOBILENUMBER")!!
            startTimer()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Builds a new CountDownTimer from the current timeInMilisLong, ticking each 1000 ms, and
     * starts it. Only onFinish changes the UI, by revealing resend. A wait of 0 finishes at once.
     */
    private fun startTimer() {
        try {
            mTimer = object : CountDownTimer(timeInMilisLong, 1000) {

                override fun onTick(millisUntilFinished: Long) {
                    try {
                        val seconds = millisUntilFinished / 1000
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }

                override fun onFinish() {
                    resend_layout.setVisibility(View.VISIBLE)
                }
            }
            mTimer!!.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Converts dp to pixels with the display metrics. For example, 128 dp at density 2.0 returns
     * 256.0.
     */
    fun dpToPx(context: Context, valueInDp: Float): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics)
    }

    /**
     * Cancelling first stops a pending onFinish from touching the resend view after the activity
     * is gone.
     */
    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    /**
     * Asks for confirmation before leaving. OK finishes the activity; the neutral button and back
     * only dismiss the dialog, and taps outside it are ignored. The second positiveButton call
     * attaches the finish handler to the same OK button.
     */
    override fun onBackPressed() {
        try {
            MaterialDialog(mContext)
                .message(text = resources.getString(R.string.cancel_process))
                .positiveButton(R.string.ok)
                .neutralButton(R.string.cancel)
                .cancelOnTouchOutside(false)
                .positiveButton(click = { dialog ->
                    try {
                        finish()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                })
                .show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Chooses the action by comparing the tapped view with the bound controls. Taps on any other
     * view do nothing.
     */
    override fun onClick(view: View?) {
        try {
            when (view) {
                llSendOTP -> {
                    try {
                        // Stops the countdown while the OTP is being validated. Only the IOTPW2
                        // reply in onResult starts a new one.
                        mTimer?.cancel()
                    } catch (e: Exception) {
                        try {
                            Crashlytics.logException(e)
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                    try {
                        val otp: String = otpView.text.toString()
                        // The trim drops spaces and control characters, so input of only spaces,
                        // such as "  ", counts as empty and shows the toast without a request.
                        if (otp.trim { it <= ' ' }.isNotEmpty()) {
                            try {
                                MudraApplication.setGoogleEvent(
                                    CSPVerifyMobileNumber::class.java.getSimpleName() + "-Verifying CSP mobile number",
                                    "clicked",
                                    "Validate CSP mobile number"
                                )
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                            val otpText = otpView.text.toString()
                            hitOtpValidateApi(otpText,otId,mobileNumber)
                        } else {
                            Toast.makeText(
                                this@CSPVerifyMobileNumber,
                                getString(R.string.please_enter_OTP),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                // Resend cancels the countdown, logs an analytics event, hides itself and asks the
                // server for a fresh OTP under the same ot.
                resend_layout -> {
                    try {
                        mTimer?.cancel()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    try {
                        MudraApplication.setGoogleEvent(
                            CSPVerifyMobileNumber::class.java.getSimpleName() + "-Resend OPT to verifying CSP mobile number",
                            "clicked",
                            " Resend OTP on mobile number"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // Stays hidden until a successful initiate reply restarts the countdown and it
                    // runs out again. On a failed reply the user is sent to the dashboard instead.
                    resend_layout.setVisibility(View.GONE)
                    hitOtpInitiateApi("RESEND",otId,mobileNumber)
                }
                imgCross -> onBackPressed()

                // Toggles whether the OTP digits are shown, updating the eye icon, the input type
                // and statusPassword together. It then returns early from onClick.
                passwordeye -> {
                    if (statusPassword == true) {
                        passwordeye.setImageResource(R.drawable.eye_active_new)
                        statusPassword = false
                        // The variation flag is combined with TYPE_CLASS_TEXT, like the hidden
                        // branch below.
                        otpView.setInputType(
                            InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                            or InputType.TYPE_CLASS_TEXT
                        )
                        // Places the cursor after the last character once the input type changes,
                        // so further typing appends.
                        val position = otpView.text!!.length
                        otpView.setSelection(position)
                        Toast.makeText(this@CSPVerifyMobileNumber, R.string.otp_visible, Toast.LENGTH_SHORT).show()
                        return
                    } else {
                        passwordeye.setImageResource(R.drawable.eye_otp)
                        statusPassword = true
                        otpView.setInputType(
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                            or InputType.TYPE_CLASS_TEXT
                        )
                        val position = otpView.text!!.length
                        otpView.setSelection(position)
                        Toast.makeText(this@CSPVerifyMobileNumber, R.string.otp_hidden, Toast.LENGTH_SHORT).show()
                        return
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the initiate body from the shared base params plus token, agent id and client ids.
     * loginId and verifierId both come from the client_id preference, defaulting to an empty
     * string. The result code routes the reply to the first branch of onResult.
     */
    private fun hitOtpInitiateApi(requestType: String, ot: String, mobileNumber: String) {
        try{
            @Suppress("UNCHECKED_CAST") val params = CommonUtility.getBasicUrlParamsJson(mContext) as HashMap<String, Any?>
            params.put("token", CommonUtility.getAuth())
            params.put(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")
            )
            params.put(
                "loginId",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")
            )

            // The server gets the existing ot only on a resend, matched without regard to case.
            if (requestType.equals("RESEND", ignoreCase = true))
                params.put("ot", ot)

            params.put("requestType", requestType)
            params.put("requestMode", "APP")
            params.put("otpType", "OTP")
            params.put("mobileNo", mobileNumber)
            params.put(
                "verifierId",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")
            )

            // Passing this registers the activity as the VolleyResponse that receives onResult.
            val request = CustomDialogNetworkRequest(this, mContext)
            request.makePostRequestObjetMap(
                Constants.QUADALIN_CORE_URL + "agentPhy/otpInit/v1",
                true,
                params,
                Constants.RESULT_CODE_EKYC_OTP_INITIATE,
                ""
            )
        }
        catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Posts the entered OTP together with ot and the number, tagged with the validate result code.
     * Unlike the initiate body, it carries no loginId or requestType.
     */
    private fun hitOtpValidateApi(otp: String, ot: String, mobileNumber: String) {
        try{
            @Suppress("UNCHECKED_CAST") val params = CommonUtility.getBasicUrlParamsJson(mContext) as HashMap<String, Any?>

            params.put("token", CommonUtility.getAuth())
            params.put(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, "")
            )
            params.put("requestMode", "APP")
            params.put("otpType", "OTP")

            params.put("otp", otp)
            params.put("ot", ot)
            params.put("mobileNo", mobileNumber)
            params.put(
                "verifierId",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "")
            )

            val request = CustomDialogNetworkRequest(this, mContext)
            request.makePostRequestObjetMap(
                Constants.QUADALIN_CORE_URL + "agentPhy/otpValidate/v1",
                true,
                params,
                Constants.RESULT_CODE_EKYC_OTP_VALIDATE,
                ""
            )
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Dispatches on the result code, and each branch returns after handling its reply. Malformed
     * JSON or a missing field throws inside the branch's try and is only logged, leaving the
     * screen as it was.
     */
    override fun onResult(result: String?, responseCode: String?) {
        if (responseCode === Constants.RESULT_CODE_EKYC_OTP_INITIATE) {
            try {
                val postResult = JSONObject(result)
                val responseDesc = postResult.optString("responseDesc")
                val responseStatus = postResult.optString("responseStatus")
                val payload = postResult.optJSONObject("payload")

                // SU marks success. waitTime arrives as a string of milliseconds, and a
                // non-numeric value throws before the prompt or timer are updated.
                if (responseStatus.equals("SU", ignoreCase = true)) {
                    val waitTime = payload.optString("waitTime")
                    timeInMilisLong = waitTime.toLong()

                    val waitDescValue = payload.optString("waitDesc")
                    // The field is updated and txtOtpVerifyNumber shows the new text.
                    waitDesc = waitDescValue
                    try {
                        txtOtpVerifyNumber.setText(Html.fromHtml(waitDesc))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // Starts a fresh countdown with the new wait, so resend reappears when it
                    // ends.
                    startTimer()
                } else {
                    try {
                        // getString throws if the service code is absent, and the exception is
                        // caught just below. The logout code ends the session; any other code
                        // shows the description and leads to the dashboard.
                        if (postResult.getString(Constants.RESPONSE_CODE_OTP_SERVICE)
                                .equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)
                        )
                            logoutWithClearTask()
                        else {
                            MaterialDialog(mContext)

                                .message(text = responseDesc)
                                .positiveButton(R.string.ok, click = { dialog ->
                                    try {
                                        val intent =
                                            Intent(
                                                mContext,
                                                DashboardActivity::class.java
                                            )
                                        // NEW_TASK combined with CLEAR_TASK makes the dashboard
                                        // the only activity in a new task, so back cannot return
                                        // to this flow.
                                        intent.setFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        )
                                        startActivity(intent)
                                        finish()
                                    } catch (e: Exception) {
                                    }
                                })
                                .show()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return
        }

        if (responseCode === Constants.RESULT_CODE_EKYC_OTP_VALIDATE) {
            try {
                val postResult = JSONObject(result)
                val responseDesc = postResult.optString("responseDesc")
                val responseStatus = postResult.optString("responseStatus")
                val payload = postResult.optJSONObject("payload")

                // On success the same ot and number go to the video verification step, and this
                // screen closes so back skips it.
                if (responseStatus.equals("SU", ignoreCase = true)) {
                    try {
                        val intent = Intent(mContext, DistributorVideoVerificationActivity::class.java)
                        intent.putExtra("OT", otId)
                        intent.putExtra("MOBILENUMBER", mobileNumber)
                        startActivity(intent)
                        finish()
                    }
                    catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                } else {
                    // An IOTPW2 code keeps the user here. The error is shown and the countdown
                    // restarts with the last known wait, so resend becomes available again.
                    if (postResult.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equals(
                            "IOTPW2",
                            ignoreCase = true
                        )
                    ) {
                        displayError(message = responseDesc)
                        startTimer()
                    } else {
                        try {
                            if (postResult.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equals(
                                    Constants.LOGOUT_RESPONSE_CODE,
                                    ignoreCase = true
                                )
                            )
                                logoutWithClearTask()
                            else {
                                // Any other failure code shows a dialog that ignores outside taps,
                                // and its OK button restarts at the dashboard the same way as the
                                // initiate failure path.
                                MaterialDialog(mContext)
                                    .cancelOnTouchOutside(false)
                                    .message(text = responseDesc)
                                    .positiveButton(R.string.ok, click = { dialog ->
                                        val intent =
                                            Intent(mContext, DashboardActivity::class.java)
                                        intent.setFlags(
                                            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                                        )
                                        startActivity(intent)
                                        finish()
                                    })
                                    .show()
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            return
        }
    }
}
