/*
 * Collects an email address, asks the server to send a code to it, counts down a wait before
 * offering a resend, and submits the six-digit code for validation. On success it finishes with
 * RESULT_OK; it finishes with RESULT_CANCELED when the user closes or backs out. onCreate binds
 * the layout, gets AOBLoginViewModel, wires the listeners in initUi and then registers the two
 * observers. hitinitEmail and finalOtpverification post requests through the view model, and its
 * live data feeds initresp and validresp. The authId from a successful initiate is kept in authID
 * and sent back with every later request, and the validating flag holds back repeat validations
 * until showResend clears it.
 */
package spice.mudra.firstLoginAob

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityEmailVerificationBinding

import java.util.HashMap

import spice.mudra.aob_for_distributor.common.AOB_F
import spice.mudra.aob_for_distributor.common.AOB_FL
import spice.mudra.aob_for_distributor.common.AOB_S
import spice.mudra.aob_for_distributor.common.AOB_SU
import spice.mudra.aob_for_distributor.models.InitEmail
import spice.mudra.aob_for_distributor.models.ValidateEmail
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.setEvent
import spice.mudra.utils.showNeutralAlertDialog
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.updateProfileEvent

class EmailVerificationActivity : AppCompatActivity() {

    lateinit var binding: ActivityEmailVerificationBinding
    lateinit var viewModel: AOBLoginViewModel
    /**
     * Empty until an initiate response succeeds, then replaced by its authId (or empty if that is
     * null); both request bodies send it, so a resend carries the id from the previous initiate.
     */
    var authID: String = ""
    /**
     * Sent as requestType by hitinitEmail only; nothing in this class reassigns it, whereas
     * validation always sends "APP".
     */
    var reqType: String = "SEND"
    var mTimer: CountDownTimer? = null
    /**
     * Set true when a validation request goes out and cleared only by showResend, which runs on
     * validation failure or error; on success the activity finishes instead.
     */
    private var validating = false
    /**
     * Handles the initiate result: a success status stores authId, shows waitDesc, disables the
     * send button and starts the countdown; F/FL goes to failureCaseHandler, any other status
     * raises the generic alert, and a transport error goes to handleHttpCodes.
     */
    private val initresp = Observer<Resource<InitEmail>> { tdResponse ->
        when (tdResponse.status) {
            Status.SUCCESS -> {
                tdResponse.data?.let {
                    if (it.responseStatus.equals(AOB_S, true) || it.responseStatus.equals(AOB_SU, true)) {
                        authID = it.authId ?: ""
                        binding.otpText.text = it.waitDesc
                        hideView(binding.sendcodeTv)
                        // A null waitTime becomes an empty string, which startTimer turns into its
                        // 120000 ms default.
                        startTimer(it.waitTime ?: "")
                        try {
                            // Inside run, this is the response model's simple class name, so that
                            // name is the first argument to setEvent, while resources still
                            // resolves to the activity.
                            it.javaClass.simpleName.run {
                                "${resources.getString(R.string.aob_tag)} Email Ver- code Initiate Success".setEvent(
                                    this, "", ""
                                )
                            }
                        }catch (ex:Exception){
                            Crashlytics.logException(ex)
                        }
                    } else if (it.responseStatus.equals(AOB_F, true) || it.responseStatus.equals(
                            AOB_FL, true
                        )
                    ) {
                        // The send button is left as it was here and no timer starts, so the user
                        // can tap send again.
                        failureCaseHandler(this, it.responseCode, it.responseDescription)
                        try {
                            it.responseDescription?.let { description ->
                                it.javaClass.simpleName.run {
                                    "${resources.getString(R.string.aob_tag)} Email Ver- code Initiate Fail".setEvent(
                                        this, description, ""
                                    )
                                }
                            }
                        }catch (ex:Exception){
                            Crashlytics.logException(ex)
                        }

                    } else {
                        somethingWrongAlert(this)
                        try {
                            it.responseDescription?.let { description ->
                                it.javaClass.simpleName.run {
                                    "${resources.getString(R.string.aob_tag)} Email Ver- code Initiate Fail".setEvent(
                                        this, description, ""
                                    )
                                }
                            }
                        }catch (ex:Exception){
                            Crashlytics.logException(ex)
                        }
                    }
                }
            }
            Status.ERROR -> {
                try {
                    tdResponse.message?.let {
                        EmailVerificationActivity::class.java.simpleName.run {
                            "${resources.getString(R.string.aob_tag)} Email Ver- code Initiate Fail".setEvent(
                                this, it, ""
                            )
                        }
                    }
                }catch (ex:Exception){
                    Crashlytics.logException(ex)
                }
                // Runs after the event is logged, so the event is recorded even if this call shows
                // a dialog.
                handleHttpCodes(this, tdResponse.message)

            }
            else -> {}
        }
        // Shows the generic alert only when the status is null; for any other status the elvis
        // result is discarded.
        tdResponse.status ?: somethingWrongAlert(this)
        // Passes the status, null included, to the layout's data binding variable.
        binding.setMStatus(tdResponse.status)
    }

    /**
     * Handles the validation result: success records the email on the profile and closes with
     * RESULT_OK, while every failure path calls showResend so the user can request a new code and
     * submit again.
     */
    private val validresp = Observer<Resource<ValidateEmail>> { tdResponse ->
        when (tdResponse.status) {
            Status.SUCCESS -> {
                tdResponse.data?.let {
                    if (it.responseStatus.equals(AOB_S, true) || it.responseStatus.equals(AOB_SU, true)) {
                        try {
                            val map = HashMap<String, Any>()
                            // Reads the field's current text when the response arrives.
                            map.put("EMAIL", binding.emailet.text.toString())
                            map.updateProfileEvent()
                        }catch (ex:Exception){
                            Crashlytics.logException(ex)
                        }
                        try {
                            it.javaClass.simpleName.run {
                                "${resources.getString(R.string.aob_tag)} Email Ver- code Validate Success".setEvent(
                                    this, "", ""
                                )
                            }
                        }catch (ex:Exception){
                            Crashlytics.logException(ex)
                        }
                        val intent = Intent()
                        // The intent carries no extras, so the caller only learns the result code.
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    } else if (it.responseStatus.equals(AOB_F, true) || it.responseStatus.equals(
                            AOB_FL, true)) {
                        failureCaseHandler(this, it.responseCode, it.responseDescription)
                        showResend()
                        try {
                            it.responseDescription?.let { description ->
                                it.javaClass.simpleName.run {
                                    "${resources.getString(R.string.aob_tag)} Email Ver- code Validate Fail".setEvent(
                                        this, description, ""
                                    )
                                }
                            }
                        }catch (ex:Exception){
                            Crashlytics.logException(ex)
                        }
                    } else {
                        somethingWrongAlert(this)
                        showResend()
                        try {
                            it.responseDescription?.let { description ->
                                it.javaClass.simpleName.run {
                                    "${resources.getString(R.string.aob_tag)} Email Ver- code Validate Fail".setEvent(
                                        this, description, ""
                                    )
                                }
                            }
                        }catch (ex:Exception){
                            Crashlytics.logException(ex)
                        }
                    }
                }
            }
            Status.ERROR -> {
                handleHttpCodes(this, tdResponse.message)
                showResend()
                try {
                    tdResponse.message?.let {
                        EmailVerificationActivity::class.java.simpleName.run {
                            "${resources.getString(R.string.aob_tag)} Email Ver- code Validate Fail".setEvent(
                                this, it, ""
                            )
                        }
                    }
                }catch (ex:Exception){
                    Crashlytics.logException(ex)
                }

            }
            else -> {}
        }
        tdResponse.status ?: somethingWrongAlert(this)
        binding.setMStatus(tdResponse.status)
    }


    /**
     * This is reached from both the button and the text watcher. A validation already pending is
     * not sent again.
     */
    private fun finalOtpverification(otp: String?) {
        // Drops the call while an earlier validation is still pending, for example when the text
        // watcher and the button both fire for the same six digits.
        if (validating) return
        validating = true
        // The countdown stops before validating, so resend does not appear while the result is
        // pending. After a failure, the resend option is shown.
        if (mTimer != null) {
            mTimer?.cancel()
        }

        // Starts from CommonUtility.commonParam(), whereas the initiate request starts from an
        // empty JsonObject, so the two bodies can differ in more than the keys added here.
        val commonParams = CommonUtility.commonParam()
        commonParams.addProperty("reqMode", "APP")
        commonParams.addProperty("requestMode", "APP")
        commonParams.addProperty("requestType", "APP")
        commonParams.addProperty("emailId", binding.emailet.text.toString())
        commonParams.addProperty("token", CommonUtility.getAuth())
        commonParams.addProperty("authId", authID)
        // Language comes from preferences with the Hindi constant as default and is uppercased; a
        // null stored value is sent as an empty string.
        commonParams.addProperty(
            "lang",
            PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                ?.uppercase() ?: ""
        )
        // The body's clientId is the BC agent id, while the header clientId set in getAOBHeaders
        // comes from the "client_id" preference.
        commonParams.addProperty(
            "clientId",
            PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.BC_AGENT_ID_KEY, "")
        )
        // A null otp is sent as an empty string; both callers pass the six-character text from
        // otpView.
        commonParams.addProperty("otp", otp ?: "")
        commonParams.addProperty("udf5", "")

        viewModel.hitvalidate(getAOBHeaders(), commonParams)
    }


    /**
     * Builds the headers for both requests: the shared custom headers plus bcAgentId, token,
     * clientId and a fixed clientType of AOB.
     */
    private fun getAOBHeaders(): Map<String, String> {
        val map = CommonUtility.getCustomHeaderParams(this)
        map.put(
            "bcAgentId", PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.BC_AGENT_ID_KEY, "")
        )
        map.put("token", CommonUtility.getAuth())
        map.put(
            "clientId", PreferenceManager.getDefaultSharedPreferences(this)
                .getString("client_id", "")
        )
        map.put("clientType", "AOB")
        return map
    }

    /**
     * Makes the frame unclickable and lays a translucent foreground over it; nothing in this class
     * restores it, so after the first successful initiate, further codes can only be requested
     * through resendLayout.
     */
    private fun hideView(ll: FrameLayout) {
        val border = ColorDrawable(resources.getColor(R.color.transwhite))
        ll.isClickable = false
        ll.foreground = border
        ll.setForeground(ColorDrawable(ContextCompat.getColor(this, R.color.transwhite)))
    }

    /**
     * Swaps resend for the countdown view before the response arrives and hides the keyboard; the
     * resend path reaches this without the email format check that the send button applies.
     */
    private fun hitinitEmail() {
        binding.resendLayout.visibility = View.GONE
        binding.countDownTimer.visibility = View.VISIBLE
        CommonUtility.hideKeyboard(this)
        val commonParams = JsonObject()
        commonParams.addProperty("reqMode", "APP")
        commonParams.addProperty("requestMode", "APP")
        commonParams.addProperty("requestType", reqType)
        commonParams.addProperty("emailId", binding.emailet.text.toString())
        commonParams.addProperty("token", CommonUtility.getAuth())
        commonParams.addProperty("authId", authID)
        commonParams.addProperty(
            "lang",
            PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                ?.uppercase() ?: ""
        )
        commonParams.addProperty(
            "clientId",
            PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.BC_AGENT_ID_KEY, "")
        )
        commonParams.addProperty("udf4", "")
        commonParams.addProperty("udf5", "")

        viewModel.hitEmailinit(getAOBHeaders(), commonParams)
    }

    private fun initUi() {

        binding.sendcodeTv.setOnClickListener {
            // Checks the trimmed text, while the request body sends the field's untrimmed text.
            if (!isValidEmail(binding.emailet.text.toString().trim())) {
                showToast(this, resources.getString(R.string.valid_email_add))
            } else {
                hitinitEmail()
            }
        }
        binding.resendLayout.setOnClickListener {
            hitinitEmail()
        }
        binding.ivCloseB.setOnClickListener {
            val intent = Intent()
            setResult(Activity.RESULT_CANCELED, intent)
            finish()
        }

        binding.newuserLoginLayout.setOnClickListener {
            try {
                // Only exactly six characters are submitted; shorter or longer input shows a toast
                // instead.
                if (binding.otpView.text.toString().length == 6) {
                    finalOtpverification(binding.otpView.text.toString())
                } else
                    Toast.makeText(
                        this,
                        resources.getString(R.string.pls_enter_valid_opt),
                        Toast.LENGTH_SHORT
                    ).show()
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
        }
        // Auto-submits as soon as the code reaches six characters, so the user need not press the
        // button.
        binding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Fires on every edit that leaves six characters, such as deleting and retyping a
                // digit; repeats while a request is pending are dropped by the validating guard.
                if (s.toString().length == 6) {
                    try {
                        finalOtpverification(binding.otpView.text.toString())
                    } catch (e: Exception) {
                        try {
                            Crashlytics.logException(e)
                        } catch (ex: Exception) {
                            Crashlytics.logException(ex)
                        }
                    }
                }
            }
        })
    }

    fun ImageView.hasDrawable(): Boolean {
        return drawable != null
    }

    /**
     * Clearing validating here is what allows another validation, and swapping the views lets the
     * user ask for a fresh code.
     */
    private fun showResend() {
        validating = false
        binding.countDownTimer.visibility = View.GONE
        binding.resendLayout.visibility = View.VISIBLE
    }

    private fun isValidEmail(
        email: String
    ): Boolean {
        // Empty text fails at once; otherwise the text must fully match the platform's email
        // pattern.
        return !TextUtils.isEmpty(email) && android.util.Patterns.EMAIL_ADDRESS.matcher(email)
            .matches()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_email_verification)
        // The provider keeps one view model per activity scope, so it outlives configuration
        // changes together with its live data.
        viewModel = ViewModelProviders.of(this).get(AOBLoginViewModel::class.java)
        initUi()
        try {
            EmailVerificationActivity::class.java.simpleName.run {
                "${resources.getString(R.string.aob_tag)} Email Verification Screen- Landed".setEvent(
                    this, "", ""
                )
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

        // Registered after initUi; with the activity as lifecycle owner, the observers get updates
        // only while it is active.
        observers()
    }

    private fun observers() {
        try {
            viewModel.liveInitemail.observe(this, initresp)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            viewModel.liveValidateEmail.observe(this, validresp)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * The wait time is a string of milliseconds: "120000" gives 120000 ms, two minutes, shown
     * first as "02:00" or just under it.
     */
    private fun startTimer(timer: String?) {
        // Falls back to two minutes when no wait time is given
        val valuetimer = timer.let { if (it.isNullOrEmpty()) "120000" else it }
        // Ticks every 1000 ms; the total is parsed as Int and widened to Long.
        mTimer = object : CountDownTimer(valuetimer.toInt().toLong(), 1000) {
            // Callback function, fired on regular interval
            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Whole seconds left split into minutes and seconds, e.g. 95400 ms gives 95 s
                    // and shows "01:35".
                    val seconds = (millisUntilFinished / 1000).toInt()
                    binding.countDownTimer.text =
                        String.format("%02d:%02d", seconds / 60, seconds % 60)
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }

            // When the countdown runs out, resend replaces the timer view; validating is not
            // changed here.
            override fun onFinish() {
                try {
                    if (mTimer != null) {
                        mTimer!!.cancel()
                    }
                    binding.countDownTimer.visibility = View.GONE
                    binding.resendLayout.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
        // Shows the countdown and hides resend before starting, so both are correct even if
        // hitinitEmail did not run first.
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        if (mTimer != null) mTimer!!.start()
    }

    /**
     * super is not called, so back leaves the screen only through the dialog's confirm action,
     * which finishes with RESULT_CANCELED.
     */
    override fun onBackPressed() {

        try{
            showNeutralAlertDialog(this, "",
                resources.getString(R.string.cancel_process),
                resources.getString(R.string.cancel)
            ) {
                try {
                    val intent = Intent()
                    setResult(Activity.RESULT_CANCELED, intent)
                    finish()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        }
        catch (exception:Exception){
            Crashlytics.logException(exception)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // Stops a running countdown so its callbacks no longer update views after the activity
            // is destroyed.
            if (mTimer != null)
                mTimer!!.cancel()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }
}
