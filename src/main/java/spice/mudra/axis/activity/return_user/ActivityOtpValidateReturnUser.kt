package spice.mudra.axis.activity.return_user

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
import spice.mudra.axis.activity.ActivityAccountCreated
import spice.mudra.axis.activity.newactivity.ActivityStatus
import spice.mudra.axis.model.app_status.AppAxisEnquiryResponse
import spice.mudra.axis.model.check_status.AppStatusRequest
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
 * A customer who has already applied for an Axis account ("RETURNING-USER") proves the mobile
 * number with the OTP sent to it ("tokenRef" is its token). Then the application is looked up
 * (appStatusDetailedEnquiry): an allotted account opens the account-created screen, anything else
 * the application status.
 */
class ActivityOtpValidateReturnUser : AppCompatActivity() {

    private var mBinding: ActivityOtpAxisBinding? = null
    private var mModel: IncomeDetailsViewModel? = null
    private var tokenRef = ""
    private var mTimer: CountDownTimer? = null

    private val validateObserver = Observer<Resource<ValidateOtpResponse?>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? ValidateOtpResponse)?.let { response ->
                if ("true".equals(response.isValidationSuccess, true)) {
                    mTimer?.cancel()
                    mModel?.appEnquiryStatus(AppStatusRequest(refId()))
                } else {
                    mBinding?.otpView?.text?.clear()
                    showToast(this, "Invalid OTP, please try again")
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "VALIDATE_OTPRETURN_USER_API")
            else -> {}
        }
        showLoading(it.status)
    }

    private val enquiryObserver = Observer<Resource<AppAxisEnquiryResponse?>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? AppAxisEnquiryResponse)?.let { response ->
                val accountNumber = response.detailedStageData?.productAllocationStageData?.accountNumber
                if (!accountNumber.isNullOrEmpty()) {
                    val intent = Intent(this, ActivityAccountCreated::class.java)
                    intent.putExtra("accNo", accountNumber)
                    intent.putExtra("conId", response.detailedStageData?.productAllocationStageData?.customerId ?: "")
                    startActivity(intent)
                } else {
                    val intent = Intent(this, ActivityStatus::class.java)
                    intent.putExtra("type", "1")
                    startActivity(intent)
                }
                finish()
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "APP_ENQUIRY_API")
            else -> {}
        }
        if (it.status == null) somethingWrongAlert(this)
        showLoading(it.status)
    }

    private val resendObserver = Observer<Resource<ResendOtpResponse?>> {
        if (it.status == Status.SUCCESS) {
            (it.data as? ResendOtpResponse)?.let { response ->
                if ("true".equals(response.isSuccess, true)) {
                    tokenRef = response.tokenReference ?: tokenRef
                    startTimer(response.otpTime)
                } else {
                    somethingWrongAlert(this)
                }
            }
        } else if (it.status == Status.ERROR) {
            CommonUtility.handleAxisError(this, it.message, "RESEND_OTPRETURN_USER_API")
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
        try {
            TordaZa.logEvent("Axis Return User OTP OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.otpValidateResponse?.observe(this, validateObserver)
        mModel?.appEnquiry?.observe(this, enquiryObserver)
        mModel?.resendOtp?.observe(this, resendObserver)
        mBinding?.otpText?.text = getString(R.string.enter_otp_text) + " " + mobile()
        mBinding?.termsLayout?.visibility = View.GONE
        mBinding?.ivCloseB?.setOnClickListener { finish() }
        mBinding?.proceed?.setOnClickListener { validate() }
        mBinding?.resendOTP?.setOnClickListener {
            mBinding?.otpView?.text?.clear()
            mModel?.resendOtpReturnUser(ResendOtpRequest("91", mobile(), refId(), tokenRef))
        }
        startTimer(null)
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

    private fun validate() {
        val otp = mBinding?.otpView?.text?.toString() ?: ""
        if (otp.length != 6) {
            showToast(this, getString(R.string.enter_otp))
            return
        }
        CommonUtility.hideKeyboard(this)
        mModel?.validateOtpReturnUser(ValidateOtpRequest("91", otp, mobile(), refId(), tokenRef))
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
