/*
 * Runs the OTP step of an AEPS authentication: it shows the prompt text from the OTP init response
 * passed in the launching intent, sends the typed code for validation, and can request a new OTP.
 * Each network result comes back through one of the two LiveData streams that attachObserver
 * observes on the FetchDeviceListViewModle. setOtptext draws the prompt from otpAuthData and
 * starts the resend countdown, and it runs again whenever a resend succeeds. The fields read from
 * the intent in onCreate (requestId, aggre, serviceId, TYPE, powerBy, authModel) are reused by
 * every later request and by the screens this one opens. A validated OTP leads to AepsAuthSuccess,
 * and a rejected one leads back to AEPSAuthValidation.
 */
package spice.mudra.aeps.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.Editable
import android.text.Html
import android.text.TextWatcher
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAepsOtpVerifyBinding

import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.auth.AEPSAuthResponse
import spice.mudra.aeps.models.auth.otp.AEPSAuthOtpInitResponse
import spice.mudra.aeps.models.auth.otp.OtpRequest
import spice.mudra.aeps.models.auth.otp.OtpValidateRequest
import spice.mudra.aeps.models.auth.otp.OtpValidateResponse
import spice.mudra.application.MudraApplication
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.setLandEvent
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog

class AEPSAuthOtpVerificationActivity : AppCompatActivity(){
    lateinit var binding : ActivityAepsOtpVerifyBinding
    private lateinit var mViewModel: FetchDeviceListViewModle
    lateinit var options: RequestOptions
    var sid = ""
    var otpId = ""
    var bcModule = ""
    var desc = ""
    var mTimer: CountDownTimer? = null
    /**
     * Holds the countdown length in milliseconds as a string; setOtptext fills it and startTimer
     * reads it.
     */
    var newWaitTime:String? = ""
    /**
     * Set only by setOtptext from the response's resendAllow flag, and it decides whether a
     * countdown starts; it keeps its previous value when otpAuthData is null.
     */
    private var isResend: Boolean = false
    /**
     * Starts as the "auth_otp" extra and is replaced by each successful resend response.
     */
    var otpAuthData: AEPSAuthOtpInitResponse? = null
    var authModel: AEPSAuthResponse? = null
    var phone: String = ""
    var id: String = ""
    var requestId: String = ""
    var serviceId: String = ""
    var aggre: String = ""
    var powerBy: String = ""
    /**
     * Compared case-insensitively with "AADHAAR_PAY" to choose which analytics event names are
     * logged; any other value logs the AEPS names.
     */
    var TYPE: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,
            R.layout.activity_aeps_otp_verify
        )
        mViewModel = ViewModelProviders.of(this).get(FetchDeviceListViewModle::class.java)
        binding.setLifecycleOwner(this)
        // All extras are read in one try block, so a missing string extra makes its !! throw and
        // skips the reads after it, leaving those fields as empty strings; for example, without
        // "aggre" then serviceId, requestId, TYPE and powerBy all stay "".
        try{
            otpAuthData = intent.getParcelableExtra<Parcelable>("auth_otp") as AEPSAuthOtpInitResponse
            authModel = intent.getParcelableExtra<Parcelable>("auth_model") as AEPSAuthResponse
            aggre = intent.getStringExtra("aggre")!!
            serviceId = intent.getStringExtra("service_id")!!
            requestId = intent.getStringExtra("request_id")!!
            TYPE = intent.getStringExtra("TYPE")!!
            powerBy = intent.getStringExtra("powerBy")!!
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }

        // The Glide options must exist before setGlideImage below; if building them throws,
        // reading the uninitialised lateinit field throws too, and the catch around the image load
        // absorbs it.
        try{
            options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.no_operator_bg)
                .fallback(R.drawable.no_operator_bg)
                .override(200, 150)
                .placeholder(R.drawable.no_operator_bg)
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }

        try {
                CommonUtility.setGlideImage(this, powerBy,binding.imgBankLogo, options )
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }

        // Draws the first prompt and countdown from the intent's response before any observer is
        // attached, so no network result is needed for the first display.
        setOtptext()
        attachObserver()
        // Resend asks for a new OTP; its result comes back through the init observer, which
        // redraws the prompt and restarts the countdown.
        binding.resendOTP.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent(
                    TYPE + "- OTP RESEND Authentication",
                    "Clicked",
                    "OTP RESEND Authentication"
                )
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }
            try{
                resendOtp()
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }
        }
        binding.ivCloseB.setOnClickListener {
            // Routes the close icon through the confirmation dialog in onBackPressed rather than
            // closing the screen directly.
            onBackPressed()
        }

        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The listener only hides the keyboard once six characters are entered; it never
                // submits the code by itself.
                if (s.isNullOrBlank().not()) {
                    try {
                        if (s?.length == 6) //size as per your requirement
                        {
                            CommonUtility.hideKeyboard(this@AEPSAuthOtpVerificationActivity)
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }
            override fun afterTextChanged(s: Editable?) {

            }

        })
        binding.proceed.setOnClickListener {
            try {
                MudraApplication.setGoogleEvent(
                    TYPE + "- OTP validate Authentication",
                    "Clicked",
                    "OTP validate Authentication"
                )
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }
            try{
                // Only an OTP of exactly six characters is sent; any other length shows a toast
                // and makes no request.
                if (binding.otpView.text.toString().length == 6) {
                    try{
                        otpValidate()
                    }catch (e: java.lang.Exception){
                        Crashlytics.logException(e)
                    }
                } else {
                    Toast.makeText(this,
                        R.string.pls_enter_valid_opt, Toast.LENGTH_SHORT).show()
                }
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }
        }
    }

    private fun attachObserver() {
        try{
            // Handles resend results. A null value shows a generic error, Status.ERROR shows the
            // message under the timeout title, and data with responseStatus "S" (any case) becomes
            // the new otpAuthData and redraws the prompt; any other status shows its description.
            mViewModel.getAepsAuthOtpInit().observe(this, Observer { mData ->
                try{
                    if (mData != null) {
                        // The status is pushed to the binding for every non-null result, before
                        // the branches below, so the layout can reflect loading, success or error.
                        binding.setMStatus(mData.status)
                    }

                    if (mData == null) {
                        showAlertDialog(
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.error),
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.something_wrong)
                        )
                    } else if (mData.status == Status.ERROR) {
                        showAlertDialog(
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.timeout_error_title), mData.message.toString()
                        )
                    } else if (mData.data != null) {
                        otpAuthData = mData.data as AEPSAuthOtpInitResponse
                        if (otpAuthData?.responseStatus.equals("S", true)) {
                            setOtptext()
                        } else {
                            showAlertDialog("", otpAuthData!!.responseDescription)
                        }
                    }
                }catch (e: java.lang.Exception){
                    Crashlytics.logException(e)
                }
            })


            // Handles validation results with the same null and ERROR handling as the resend
            // observer; only the data branch differs.
            mViewModel.getAepsAuthOtpValidate().observe(this, Observer{ mData ->
                try {
                    if (mData != null) {
                        binding.setMStatus(mData.status)
                    }

                    if (mData == null) {
                        showAlertDialog(
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.error),
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.something_wrong)
                        )
                    } else if (mData.status == Status.ERROR) {
                        showAlertDialog(
                            MudraApplication.getAppContext()
                                .getResources().getString(R.string.timeout_error_title), mData.message.toString()
                        )
                    } else if (mData.data != null) {
                        val response =  mData.data as OtpValidateResponse
                        // Success is a case-insensitive "S"; every other status value, including a
                        // missing one, falls to the failure branch.
                        if (response?.responseStatus.equals("S", true)) {

                            try{
                                if(TYPE.equals("AADHAAR_PAY", true)) {
                                    setLandEvent("Aadhaar Pay- 2FA Success", "AEPSAuthOtpVerificationActivity", "")
                                    MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Success", "Clicked", "Aadhaar Pay- 2FA Success")
                                }else {
                                    setLandEvent("AEPS- 2FA Success", "AEPSAuthOtpVerificationActivity", "")
                                    MudraApplication.setGoogleEvent("AEPS- 2FA Success", "Clicked", "AEPS- 2FA Success")
                                }
                            }catch (e: java.lang.Exception){
                                Crashlytics.logException(e)
                            }

                            try {
                                // Passes the server's description on to the success screen as
                                // "DESC" and finishes this screen, so Back does not return to the
                                // OTP entry.
                                val intent =  Intent(this, AepsAuthSuccess::class.java)
                                intent.putExtra("DESC", response.responseDescription)
                                startActivity(intent)
                                finish()
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                        else {
                            try{
                                if(TYPE.equals("AADHAAR_PAY", true)) {
                                    // The failure description is attached to the event only when
                                    // it is non-null; otherwise setLandEvent is skipped and only
                                    // the Google event is sent.
                                    response?.responseDescription?.let { it -> setLandEvent("Aadhaar Pay- 2FA Failure", "AEPSAuthOtpVerificationActivity", it) }
                                    MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Failure", "Clicked", "Aadhaar Pay- 2FA Failure")
                                }else {
                                    response?.responseDescription?.let { it -> setLandEvent("AEPS- 2FA Failure", "AEPSAuthOtpVerificationActivity", it) }
                                    MudraApplication.setGoogleEvent("AEPS- 2FA Failure", "Clicked", "AEPS- 2FA Failure")
                                }
                            }catch (e: java.lang.Exception){
                                Crashlytics.logException(e)
                            }

                            try {
                                // On dismissal, go back to the authentication screen with the same inputs
                                showAlertDialog("", response.responseDescription) { ->
                                    try {
                                        val intent =
                                            Intent(this, AEPSAuthValidation::class.java)
                                        // request_id is not sent back, so the validation screen
                                        // starts a new request instead of reusing this one.
                                        intent.putExtra("auth_model", this.authModel)
                                        intent.putExtra("aggre", aggre)
                                        intent.putExtra("TYPE", TYPE)
                                        intent.putExtra("powerBy", powerBy)
                                        intent.putExtra("service_id", serviceId)
                                        startActivity(intent)
                                        finish()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            })
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Builds the validation request from the stored request fields, the typed OTP, the auth key
     * and the agent id saved in default preferences ("" when absent); any exception here is
     * dropped without logging, and the result arrives through the validate observer.
     */
    private fun otpValidate() {
        try {
            val authKey = CommonUtility.getAuth()
            var agentId =  PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.BC_AGENT_ID_KEY, "")
            val request = OtpValidateRequest(requestId, aggre, binding.otpView.text.toString(), serviceId, authKey, agentId)
            mViewModel.aepsAuthOtpValidate(request)
        } catch (e: Exception) {
        }
    }

    /**
     * Builds a resend request from the same stored fields plus the literal "RESEND" and the
     * transType kept on AEPSAuthValidation; the response is handled by the init observer, not
     * here.
     */
    private fun resendOtp() {
        try {
            val authKey = CommonUtility.getAuth()
            var agentId =  PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.BC_AGENT_ID_KEY, "")
            val request = OtpRequest(requestId, aggre, serviceId, "RESEND", authKey, agentId, AEPSAuthValidation.transType)
            mViewModel.aepsAuthOtpInitiate(request)
        } catch (e: Exception) {
        }
    }

    private fun setOtptext() {
        if (otpAuthData != null) {
            binding.statusTxt.text = otpAuthData?.otpData?.header?:""
            binding.statusTxt2.text = otpAuthData?.otpData?.otpHeader?:""
            try {
                desc.replace("<<mobNo>>", "<b>$phone</b> ")
                // The body is rendered as HTML so markup in the server text shows as formatting.
                binding.otpText.text =
                    Html.fromHtml(otpAuthData?.otpData?.body)
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }

            try {
                // The wait time arrives in seconds; the timer needs milliseconds
                newWaitTime = otpAuthData?.otpData?.time
                if(newWaitTime!= null){
                    // For example, a time of "30" becomes "30000"; a non-integer value throws here
                    // and keeps its raw text, which the comment in startTimer covers.
                    newWaitTime = (newWaitTime!!.toInt()*1000).toString()
                }
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)

            }

            try {
                // resendText is split on "|": the part before it goes to the label and the part
                // after it to the resend button, so "Didn't get it?|Resend" gives "Didn't get it?"
                // and "Resend". Without a "|", reading index 1 throws after the label is set and
                // the button text stays unchanged.
                binding.text.text = otpAuthData?.otpData?.resendText.toString().split(
                    "|"
                )[0]
                binding.resendOTP.text = otpAuthData?.otpData?.resendText.toString().split(
                    "|"
                )[1]
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }

            try {
                // Resend is offered only when resendAllow is "Y" in any case; a missing flag
                // counts as not allowed and hides both resend views.
                if ((otpAuthData?.otpData?.resendAllow ?: "").equals("Y", true)) {
                    isResend = true
                    binding.text.visibility = View.VISIBLE
                    binding.resendOTP.visibility = View.VISIBLE
                } else {
                    isResend = false
                    binding.text.visibility = View.GONE
                    binding.resendOTP.visibility = View.GONE
                }
            }catch (e: java.lang.Exception){
                Crashlytics.logException(e)
            }



        }
        // Outside the null check, so when otpAuthData is null the countdown depends on the
        // isResend value from an earlier call, which starts out false.
        if (isResend) {
            startTimer()
        }
    }

    /**
     * Shows the countdown and hides the resend layout until the timer finishes, when the two are
     * swapped back.
     */
    private fun startTimer() {
        if(newWaitTime.isNullOrEmpty())
            newWaitTime = "120000"
        // If the conversion above failed, the raw seconds value is read here as milliseconds, so
        // "90" would run for under a tenth of a second. A missing, empty or non-integer wait time
        // falls back to "120000", a two-minute countdown.
        mTimer = object : CountDownTimer((newWaitTime!!.toIntOrNull() ?: 120000).toLong(), 1000) {
            override fun onFinish() {
                try {
                    if (mTimer != null)
                        // Cancelling inside onFinish does not change the timer's outcome, because
                        // the countdown has already ended by then.
                        mTimer!!.cancel()
                    binding.countDownTimer.visibility = View.GONE
                    binding.resendLayout.visibility = View.VISIBLE
                }catch (e: java.lang.Exception){
                    Crashlytics.logException(e)
                }

            }

            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Remaining whole seconds are shown as minutes:seconds, so 125000 ms gives 125
                    // and "02:05"; the part below a full second is dropped.
                    val count = (millisUntilFinished / 1000).toInt()
                    binding.countDownTimer.text =
                        String.format("%02d:%02d", count / 60, count % 60)
                }catch (e: java.lang.Exception){
                    Crashlytics.logException(e)
                }
            }

        }
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        mTimer?.start()
    }
    /**
     * Back never closes the screen directly, because super is not called; the screen finishes only
     * when the confirm action of the dialog runs.
     */
    override fun onBackPressed() {
        try {
            showNeutralAlertDialog("", "Are you sure you want to cancel this process?", resources.getString(R.string.cancel)) { finish() }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e);
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try{
            // Stops the countdown so its callbacks do not keep updating the views of a destroyed
            // activity.
            mTimer?.cancel()
        }catch (e: java.lang.Exception){
            Crashlytics.logException(e)
        }
    }
}
