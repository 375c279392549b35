package spice.mudra.axis.activity.newactivity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOtpAxisBinding
import spice.mudra.axis.activity.ActivityFillForm
import spice.mudra.axis.model.resendotp.ResendOtpRequest
import spice.mudra.axis.model.resendotp.ResendOtpResponse
import spice.mudra.axis.model.validateotp.ValidateOtpRequest
import spice.mudra.axis.model.validateotp.ValidateOtpResponse
import spice.mudra.axis.viewmodel.IncomeDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast
import spice.mudra.utils.somethingWrongAlert

/**
 * The OTP sent to the applicant's mobile when eligibility was checked ("tokenRef"). Opened from the
 * form for an OTP still outstanding ("isOtpValidate"), it first asks for a new one. A valid OTP
 * completes the income step ("step" "income", with "saveform" for Form 60).
 */
class ActivityOtpValidate : AppCompatActivity() {

    private var mBinding: ActivityOtpAxisBinding? = null
    private var mModel: IncomeDetailsViewModel? = null
    private var tokenRef = ""
    private var saveForm = "0"
    private var mTimer: CountDownTimer? = null

    private val validateObserver = Observer<Resource<ValidateOtpResponse?>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? ValidateOtpResponse)?.let { response ->
                if ("true".equals(response.isValidationSuccess, true)) {
                    mTimer?.cancel()
                    val intent = Intent(this, ActivityFillForm::class.java)
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    intent.putExtra("step", "income")
                    intent.putExtra("saveform", saveForm)
                    startActivity(intent)
                    finish()
                } else {
                    mBinding?.otpView?.text?.clear()
                    showToast(this, "Invalid OTP, please try again")
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "VALIDATE_OTP_API")
            else -> {}
        }
        showLoading(it.status)
    }

    private val resendObserver = Observer<Resource<ResendOtpResponse?>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? ResendOtpResponse)?.let { response ->
                if ("true".equals(response.isSuccess, true)) {
                    tokenRef = response.tokenReference ?: tokenRef
                    startTimer(response.otpTime)
                } else {
                    somethingWrongAlert(this)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "RESEND_OTP_API")
            else -> {}
        }
        showLoading(it.status)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_otp_axis)
        mBinding?.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(IncomeDetailsViewModel::class.java)
        tokenRef = intent.getStringExtra("tokenRef") ?: ""
        saveForm = intent.getStringExtra("saveform") ?: "0"
        try {
            TordaZa.logEvent("Axis ActivityOtpValidate OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.otpValidateResponse?.observe(this, validateObserver)
        mModel?.resendOtp?.observe(this, resendObserver)
        mBinding?.otpText?.text = getString(R.string.enter_otp_text) + " " + mobile()
        mBinding?.termsLayout?.visibility = View.GONE
        mBinding?.ivCloseB?.setOnClickListener { finish() }
        mBinding?.proceed?.setOnClickListener { validate() }
        mBinding?.resendOTP?.setOnClickListener { resend() }
        if (intent.getBooleanExtra("isOtpValidate", false) && tokenRef.isEmpty()) {
            resend()
        } else {
            startTimer(intent.getStringExtra("otpTime"))
        }
    }

    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    private fun showLoading(status: Status?) {
        mBinding?.loadingView?.root?.visibility = if (status == Status.LOADING) View.VISIBLE else View.GONE
    }

    private fun mobile(): String = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILE_AXIS, "") ?: ""

    private fun refId(): String = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AXIS_APP_REF_ID, "") ?: ""

    private fun resend() {
        mBinding?.otpView?.text?.clear()
        mModel?.resendOtp(ResendOtpRequest("91", mobile(), refId(), tokenRef))
    }

    private fun validate() {
        val otp = mBinding?.otpView?.text?.toString() ?: ""
        if (otp.length != 6) {
            showToast(this, getString(R.string.enter_otp))
            return
        }
        CommonUtility.hideKeyboard(this)
        mModel?.validateOtp(ValidateOtpRequest("91", otp, mobile(), refId(), tokenRef))
    }

    private fun startTimer(otpTime: String?) {
        mTimer?.cancel()
        val seconds = otpTime?.toLongOrNull() ?: 120L
        mBinding?.countDownTimer?.visibility = View.VISIBLE
        mBinding?.resendLayout?.visibility = View.GONE
        mTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = (millisUntilFinished / 1000).toInt()
                mBinding?.countDownTimer?.text = String.format("%02d:%02d", left / 60, left % 60)
            }

            override fun onFinish() {
                mBinding?.countDownTimer?.visibility = View.GONE
                mBinding?.resendLayout?.visibility = View.VISIBLE
            }
        }.start()
    }
}
