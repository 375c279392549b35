/*
 * Runs the OTP confirmation step of a money transfer to a distributor. It shows the transfer
 * details passed in the launching Intent and starts a countdown; when the countdown ends, a resend
 * option appears. When autoRead allows it, it also starts the SMS Retriever so that an incoming
 * SMS can fill the OTP field through gotSms. Tapping verify sends the entered OTP and transId to
 * OtpVerificationViewModel, and tapping resend asks the view model for a new OTP. A single
 * LiveData observer handles both replies, told apart by RESULT_CODE. The SMS receiver is
 * registered in onResume and unregistered in onPause, with myReceiverIsRegistered guarding both.
 */
package spice.mudra.movetodistributor.Activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.text.Html
import android.text.InputType
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.android.gms.auth.api.phone.SmsRetriever

import java.util.regex.Pattern

import org.json.JSONObject

import `in`.calnoria.R
import spice.mudra.application.MudraApplication
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver
import spice.mudra.interfaces.GoogleSmsReceiver
import spice.mudra.movetodistributor.viewmodel.OtpVerificationViewModel
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.pinview.OtpView

class OtpVerificationActivity : AppCompatActivity(), View.OnClickListener,  GoogleSmsReceiver {
    private lateinit var otpView: OtpView
    private lateinit var txtOtpVerifyNumber: TextView
    private lateinit var txtReceiverName: TextView
    private lateinit var txtReceiverNumber: TextView
    private lateinit var txtTransferAmountValue: TextView
    private lateinit var txtTransferChargesValue: TextView
    private lateinit var txtTransferTotalValue: TextView
    private lateinit var message_icon: LinearLayout
    private lateinit var passwordeye: ImageView
    /**
     * True means the next tap on passwordeye reveals the OTP; each tap flips the value.
     */
    private  var statusPassword: Boolean? = true
    private lateinit var phone_layout: RelativeLayout
    private lateinit var resend_layout: RelativeLayout
    private lateinit var mContext: Context
    private lateinit var scLayout:ScrollView
    /**
     * Countdown whose onFinish shows resend_layout. It is cancelled on verify, on resend, when an
     * SMS arrives, and in onDestroy.
     */
    internal var mTimer: CountDownTimer? = null
    /**
     * Holds the digits taken from the last SMS given to gotSms; it starts empty.
     */
    internal var OTP_RETRIVE:String = ""
    internal lateinit var myReceiver: MySMSBroadcastReceiver
    /**
     * Pairs every registerReceiver with exactly one unregisterReceiver, since unregistering a
     * receiver that is not registered throws IllegalArgumentException.
     */
    internal var myReceiverIsRegistered:Boolean = false
    internal var flagOTPmethod = ""
    /**
     * Set from getIntent() in onCreate before initViews reads extras through it, so it is null
     * until then.
     */
    internal var  intent: Intent? = null
    private lateinit var transId : String
    private lateinit var otpVerificationViewModel: OtpVerificationViewModel
    private lateinit var imgCross: ImageView
    private lateinit var llSendOTP: Button
    /**
     * "A" or "B", compared without case, makes initViews start the SMS Retriever.
     */
    private lateinit var autoRead: String
    private lateinit var waitDesc: String
    /**
     * Countdown length in milliseconds, taken from the WAIT_TIME extra or from the waitTime field
     * of a resend reply.
     */
    private var timeInMilisLong: Long = 0


    /**
     * Binds views, registers this activity as click listener and reads the transfer extras. Any
     * missing required extra (the !! calls) or a non-numeric WAIT_TIME throws, and the early
     * return then skips the SMS Retriever and the timer. Fields assigned after the failing line
     * stay uninitialised, and resend_layout stays hidden.
     */
    private fun initViews() {
        try {
            txtOtpVerifyNumber = findViewById(R.id.txtOtpVerifyNumber)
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
            message_icon = findViewById(R.id.message_icon)
            scLayout = findViewById(R.id.scLayout)
            // Kept hidden until the countdown started below finishes.
            resend_layout.visibility = View.GONE
            llSendOTP.setOnClickListener(this)
            resend_layout.setOnClickListener(this)
            imgCross.setOnClickListener(this)
            passwordeye.setOnClickListener(this)
            // waitDesc holds HTML markup; a missing extra aborts the rest of initViews through the
            // outer catch.
            waitDesc = intent!!.getStringExtra("WAIT_DESC")!!
            try {
                // A failure to parse the markup is only logged, so the remaining fields are still
                // filled.
                txtOtpVerifyNumber.text = Html.fromHtml(waitDesc)
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            txtReceiverName.text = intent!!.getStringExtra("NAME")
            txtReceiverNumber.text = intent!!.getStringExtra("MOBILE")
            // Each amount is shown after the R.string.rupayy text; for example, AMOUNT "500"
            // displays that text followed by 500.
            txtTransferAmountValue.text =
                mContext.resources.getString(R.string.rupayy) + intent!!.getStringExtra("AMOUNT")
            txtTransferChargesValue.text =
                mContext.resources.getString(R.string.rupayy) + intent!!.getStringExtra("CHARGES")
            txtTransferTotalValue.text =
                mContext.resources.getString(R.string.rupayy) + intent!!.getStringExtra("TOTAL")
            autoRead = intent!!.getStringExtra("AUTO_READ")!!
            // toLong throws NumberFormatException on non-numeric text; "30000" gives a 30-second
            // countdown.
            timeInMilisLong = intent!!.getStringExtra("WAIT_TIME")!!.toLong()
            transId = intent!!.getStringExtra("TRANS_ID")!!

        }catch (e:Exception){
            Crashlytics.logException(e)
            return
        }

        try {
            // Case-insensitive, so "a" and "b" also start the retriever.
            if(autoRead.equals("A",true) || autoRead.equals("B",true)) {
                startGoogleAuth()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            startTimer()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    private fun startAnimation() {
        try {
            var phone_anim: Animation
            var message_ivMpin_anim: Animation
            phone_anim = TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.10f
            ).apply {
                duration = 1000
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                interpolator = LinearInterpolator()
            }
            phone_layout.setAnimation(phone_anim)
            message_ivMpin_anim = TranslateAnimation(
                Animation.ABSOLUTE, 0.0f,
                Animation.ABSOLUTE, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.10f
            ).apply {
                duration = 1050
                repeatCount = Animation.INFINITE
                repeatMode = Animation.REVERSE
                interpolator = LinearInterpolator()
            }
            message_icon.setAnimation(message_ivMpin_anim)
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Asks Play services to start listening for a matching SMS. Such messages arrive as
     * SmsRetriever.SMS_RETRIEVED_ACTION, which the receiver registered in onResume listens for. If
     * the start fails, that receiver is unregistered, so the OTP has to be typed by hand.
     */
    private fun startGoogleAuth() {
        try {
            val client = SmsRetriever.getClient(this)
            val task = client.startSmsRetriever()
            task.addOnFailureListener {
                try {
                    if (myReceiverIsRegistered) {
                        unregisterReceiver(myReceiver)
                        myReceiverIsRegistered = false
                    }
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    private fun startTimer() {

        try {
            // Ticks once per second for timeInMilisLong. Each call replaces the reference held in
            // mTimer.
            mTimer = object : CountDownTimer(timeInMilisLong, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    try {
                        val seconds = (millisUntilFinished / 1000)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                // Reveals resend only once the full wait time has passed without the timer being
                // cancelled.
                override fun onFinish() {
                    resend_layout.visibility = View.VISIBLE
                }
            }
            mTimer?.start()
        } catch (e:Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * GoogleSmsReceiver callback that fills the OTP field from an SMS body. A null body makes
     * Pattern.matcher throw NullPointerException, which is logged before an early return, leaving
     * the field unchanged.
     */
    override fun gotSms(m: String?) {
        try {
            // Takes the first run of digits, without a leading minus. For example, "Your
            // OTP is 482913, valid 10 min" gives "482913". With no digits, OTP_RETRIVE keeps its
            // previous value, which starts as "".
            val pattern = Pattern.compile("\\d+") // the pattern to search for
            val matcher = pattern.matcher(m)
            // now try to find at least one match
            if (matcher.find()) {
                OTP_RETRIVE = matcher.group()

            }
        }catch (e:Exception){
            Crashlytics.logException(e)
            return
        }

        try {
            // Stopping the countdown keeps resend hidden once an OTP has arrived automatically.
            mTimer?.cancel()
        }catch (e:Exception){
            try{
                Crashlytics.logException(e)
            }catch (e:Exception){
                return
            }
        }
        try {
            // trim surrounding whitespace
            val str = OTP_RETRIVE
            var startIndex = 0
            var endIndex = str.length - 1
            var isStart = false
            // Moves forward past leading characters with code 32 or below, then backward past
            // trailing ones. For "  12 ", startIndex ends at 2 and endIndex at 3, giving "12". An
            // empty or all-blank string ends with startIndex past endIndex and yields "".
            while (startIndex <= endIndex) {
                var c: Char = if (isStart == false) str[startIndex] else str[endIndex]
                val startChar = c.toInt() <= ' '.toInt()
                if (isStart == false) {
                    if (startChar == false) {
                        isStart = true;
                    } else {
                        startIndex++
                    }
                } else {
                    if (startChar == false) {
                        break;
                    } else {
                        endIndex--
                    }
                }
            }
            // OTP_RETRIVE holds only digits, so the trim leaves it unchanged here.
            val strOTP = str.subSequence(startIndex, endIndex + 1).toString()
            // Only fills the field; verification still waits for the user to tap llSendOTP.
            otpView.setText(strOTP)

            try {
                MudraApplication.setGoogleEvent("${this.javaClass.simpleName}-OTP verification- Agree on Move to distributor-Auto","Auto","Move to distributor")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // Puts the cursor after the last digit that was filled in.
                otpView.setSelection(otpView.text!!.length)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }catch (e:Exception){

        }
    }


    /**
     * super is not called, so a back press alone never closes the screen. finish runs only inside
     * the lambda handed to showNeutralAlertDialog.
     */
    override fun onBackPressed() {
        try {
            showNeutralAlertDialog(this, "",  getResources().getString(R.string.cancel_process),getResources().getString(R.string.cancel)) {
                try {
                    finish()
                }
                catch (e:Exception) {
                    Crashlytics.logException(e)
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Dispatches on the identity of the tapped view: verify, resend, close, or OTP visibility
     * toggle.
     */
    override fun onClick(v: View?) {
        try {
            if (v == llSendOTP) {
                try {
                    // The countdown stops while verification is pending. A failed verification
                    // restarts it in the observer.
                    mTimer?.cancel()
                }catch (e:Exception){
                    try{
                        Crashlytics.logException(e)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                        return
                    }
                }
                try {
                    // trim surrounding whitespace
                    val str = otpView.text.toString()
                    var startIndex = 0
                    var endIndex = str.length - 1
                    var isStart = false
                    // Same forward-then-backward trim as in gotSms; for example, " 4829 " becomes
                    // "4829".
                    while (startIndex <= endIndex) {
                        var c: Char = if (isStart == false) str[startIndex] else str[endIndex]
                        val startChar = c.toInt() <= ' '.toInt()
                        if (isStart == false) {
                            if (startChar == false) {
                                isStart = true;
                            } else {
                                startIndex++
                            }
                        } else {
                            if (startChar == false) {
                                break;
                            } else {
                                endIndex--
                            }
                        }
                    }
                    val strOTP  = str.subSequence(startIndex, endIndex + 1).toString()
                    // The trimmed text only decides whether to submit. For example, "   " shows
                    // the toast instead of calling verifyOTP, while the value passed on is the
                    // field text as typed.
                    if(strOTP.length > 0) {
                        try {
                            MudraApplication.setGoogleEvent("${this.javaClass.simpleName}-OTP verification- Agree on Move to distributor-clicked","clicked","Move to distributor")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        val OTP = otpView.text.toString()
                        // The reply reaches the observer set up in onCreate, which treats
                        // RESULT_CODE validate_reverse_bal_otp as the verify response.
                        otpVerificationViewModel.verifyOTP(mContext, OTP, transId)
                    }
                    else{
                        Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (v == resend_layout) {
                try {
                    mTimer?.cancel()
                }catch (e:Exception){
                    try{
                        Crashlytics.logException(e)
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                        return
                    }
                }
                // Hidden immediately so it cannot be tapped twice. It reappears only after a
                // restarted timer finishes.
                resend_layout.visibility = View.GONE
                // The reply reaches the observer's other branch. On success that branch restarts
                // the timer, which shows resend again after the new wait time.
                otpVerificationViewModel.resendOTP(mContext, transId)
            } else if (v == imgCross) {
                // The close icon goes through the same confirmation dialog as the back key.
                onBackPressed()
            }
            else if (v == passwordeye) {
                if(statusPassword == true) {
                    passwordeye.setImageResource(R.drawable.eye_active_new)
                    statusPassword = false
                    // The visible-password variation shows the digits in plain text; the next line
                    // puts the cursor back at the end of the text.
                    otpView.inputType =   InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    otpView.setSelection(otpView.text!!.length)
                    Toast.makeText(this, R.string.otp_visible, Toast.LENGTH_SHORT).show()
                }
                else {
                    passwordeye.setImageResource(R.drawable.eye_otp)
                    statusPassword = true
                    // Returns to masked input and the closed-eye icon.
                    otpView.inputType =  InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                    otpView.setSelection(otpView.text!!.length)
                    Toast.makeText(this, R.string.otp_hidden, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e:Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * mContext and intent must be set before initViews, which reads both. The view model is
     * obtained afterwards and tied to this activity's lifecycle.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.movetodis_otp_verification)
        try {
            mContext = this
            intent = getIntent()
            initViews()
            otpVerificationViewModel =
                ViewModelProviders.of(this)[OtpVerificationViewModel::class.java]
            // Receives a map carrying RESULT_CODE and RESULT (a JSON string). A null or empty map
            // shows the generic error toast.
            otpVerificationViewModel.otpVerification().observe(this, Observer {
                try {
                    if (it != null && !it.isEmpty()) {
                        // Exact, case-sensitive match; any other code is handled as the resend
                        // reply.
                        if (it.get("RESULT_CODE").equals("validate_reverse_bal_otp", false)) {
                            var result = it.get("RESULT")
                            if (result != null) {
                                // Malformed JSON throws JSONException, which the outer catch turns
                                // into the generic toast.
                                val `object` = JSONObject(result)
                                val responseDesc = `object`.optString("responseDescription")
                                val responseCode = `object`.optString("responseStatus")
                                // optJSONObject returns null when payload is absent, so a success
                                // reply without it throws at the first payload read outside an
                                // inner try.
                                val payload = `object`.optJSONObject("payload")
                                // "S" in any case counts as success.
                                if (responseCode.equals("S", true)) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "${this.javaClass.simpleName}-Successful transaction- Move to distributor",
                                            "Success",
                                            "Move to distributor"
                                        )
                                    }catch (e:java.lang.Exception){
                                        Crashlytics.logException(e)
                                    }
                                    try {
                                        // Stores the new wallet balance under
                                        // Constants.INIT_BALANCE. apply() writes asynchronously.
                                        PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .edit()
                                            .putString(
                                                Constants.INIT_BALANCE,
                                                payload.optString("walletBalance")
                                            ).apply()
                                    }catch (e:java.lang.Exception){
                                        Crashlytics.logException(e)
                                    }
                                    // Hands the payload fields to the success screen under the
                                    // extra keys it reads.
                                    val intent = Intent(
                                        mContext,
                                        SuccessfulDistibutorMoneyTransfer::class.java
                                    )

                                    intent.putExtra("MOBILE", payload.optString("distributorMob"))
                                    intent.putExtra("NAME", payload.optString("distributorName"))
                                    intent.putExtra("BALANCE", payload.optString("walletBalance"))
                                    intent.putExtra("AMOUNT", payload.optString("transAmount"))
                                    intent.putExtra("DATE_TIME", payload.optString("transDateTime"))
                                    intent.putExtra("TRANS_ID", payload.optString("transId"))
                                    intent.putExtra("ID", payload.optString("distributorId"))
                                    mContext.startActivity(intent)
                                    // Finishing removes this screen, so back from the success
                                    // screen does not return to OTP entry.
                                    finish()
                                } else {
                                    // isLogout "1" ends the session through logoutWithClearTask
                                    // instead of showing the error.
                                    if (`object`.optString("isLogout").equals("1", true)) {
                                        logoutWithClearTask()
                                    } else {
                                        // The verify tap cancelled the countdown, so it is
                                        // restarted here and resend reappears after
                                        // timeInMilisLong.
                                        startTimer()
                                        try {
                                            showAlertDialog("",responseDesc)
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }
                                }
                            }
                        } else {
                            var result = it.get("RESULT")
                            if (result != null) {
                                val `object` = JSONObject(result)
                                val responseDesc = `object`.optString("responseDescription")
                                val responseCode = `object`.optString("responseStatus")
                                val payload = `object`.optJSONObject("payload")

                                if (responseCode.equals("S", true)) {
                                    autoRead = payload.optString("autoRead")
                                    // For example, waitTime "45000" gives a 45-second countdown.
                                    // Non-numeric text throws before startTimer, which ends in the
                                    // generic toast.
                                    timeInMilisLong = payload.optString("waitTime").toLong()
                                    waitDesc = payload.optString("waitDesc")
                                    // Builds a new countdown from the updated timeInMilisLong.
                                    startTimer()
                                } else {
                                    if (`object`.optString("isLogout").equals("1", true)) {
                                        logoutWithClearTask()
                                    } else {
                                        // On a resend failure the timer is not restarted here.
                                        try {
                                            showAlertDialog("",responseDesc)
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }
                                }

                            }
                        }
                    } else {
                        Toast.makeText(
                            mContext,
                            getString(R.string.something_wrong),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }catch (e:java.lang.Exception){
                    Crashlytics.logException(e)
                    Toast.makeText(
                        mContext,
                        getString(R.string.something_wrong),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })

            try {


                // Runs on every layout pass. heightDiff is how much shorter the scroll view is
                // than the window's root view, and a gap above 128dp is treated as the soft
                // keyboard being shown. At density 2.0, 128dp is 256px: a 100px gap scrolls to the
                // top, and a 900px gap scrolls to the bottom.
                val rootView = findViewById<View>(R.id.scLayout)
                rootView.viewTreeObserver.addOnGlobalLayoutListener {
                    val heightDiff: Int = rootView.rootView.height - rootView.height
                    val contentViewTop = dpToPx(mContext, 128F)
                    if (heightDiff<=contentViewTop) {
                        scLayout!!.fullScroll(View.FOCUS_UP)
                    } else {
                        scLayout!!.fullScroll(View.FOCUS_DOWN)
                    }
                }
            } catch (e:Exception) {
                Crashlytics.logException(e)
            }



        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density; for example, 128dp at density
     * 3.0 is 384px.
     */
    fun dpToPx(context: Context, valueInDp: Float): Float {
        val metrics = context.resources.displayMetrics
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics)
    }

    /**
     * Unregisters while paused, so an SMS that arrives when the screen is not in front is not
     * delivered to gotSms.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            if (!myReceiverIsRegistered) {
                // A new receiver instance is made on each resume, including when autoRead did not
                // start the retriever.
                myReceiver = MySMSBroadcastReceiver(this)
                val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                // SmsRetriever.SEND_PERMISSION limits delivery to broadcasters holding that
                // permission.
                registerReceiver(myReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
                myReceiverIsRegistered = true;
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Cancelling first stops onFinish from touching resend_layout after the activity is destroyed.
     */
    override fun onDestroy() {
        try {
            mTimer?.cancel()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        super.onDestroy()
    }

}
