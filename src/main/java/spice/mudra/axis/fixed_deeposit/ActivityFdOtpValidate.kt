package spice.mudra.axis.fixed_deeposit

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityFdOtpBinding
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateApi
import spice.mudra.axis.model.fd_calculater.otp.FdOtpGenerateResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpValidateRequest
import spice.mudra.axis.model.fd_calculater.otp.FdOtpValidateResponse
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast

/**
 * The customer's consent OTP for the FD ("data" is the otpGenerate answer with its token). A valid
 * OTP books the deposit (v1/consent/otpValidate) and the deposit-created screen opens with the
 * answer; resend asks for a new OTP and token.
 */
class ActivityFdOtpValidate : AppCompatActivity() {

    private lateinit var binding: ActivityFdOtpBinding
    private var mModel: AxisMainViewModel? = null
    private var otpData: FdOtpGenerateResponse? = null
    private var mTimer: CountDownTimer? = null

    private val validateObserver = Observer<Resource<FdOtpValidateResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? FdOtpValidateResponse)?.let { response ->
                if (response.responseCode == "00") {
                    mTimer?.cancel()
                    val intent = Intent(this, ActivityAxisFdDepositCreated::class.java)
                    intent.putExtra("data", response)
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    startActivity(intent)
                    finish()
                } else {
                    binding.otpView.text?.clear()
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "FD_OTP_VALIDATE_API")
            else -> {}
        }
        binding.mStatus = it.status
    }

    private val resendObserver = Observer<Resource<FdOtpGenerateResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? FdOtpGenerateResponse)?.let { response ->
                if (response.responseCode == "00") {
                    otpData = response
                    startTimer()
                } else {
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "FD_OTP_GENERATE_API")
            else -> {}
        }
        binding.mStatus = it.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fd_otp)
        binding.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(AxisMainViewModel::class.java)
        otpData = intent.getSerializableExtra("data") as? FdOtpGenerateResponse
        try {
            TordaZa.logEvent("Axis FD Otp Validate OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.fdOtpValidateRespopnse?.observe(this, validateObserver)
        mModel?.fdOtpGenerateRespopnse?.observe(this, resendObserver)
        binding.otpText.text = otpData?.responseMessage ?: getString(R.string.enter_otp_text)
        binding.ivCloseB.setOnClickListener { finish() }
        binding.proceed.setOnClickListener { validate() }
        binding.resendOTP.setOnClickListener {
            binding.otpView.text?.clear()
            mModel?.hitFdOtpGenerateApi(FdOtpGenerateApi(appRefId(), "RESEND"))
        }
        startTimer()
    }

    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    private fun appRefId(): String = otpData?.appRefId ?: PrivatePrefInstance.prefs?.getString("axis_app_ref_id_fd", "") ?: ""

    private fun validate() {
        val otp = binding.otpView.text?.toString() ?: ""
        if (otp.length != 6) {
            showToast(this, getString(R.string.enter_otp))
            return
        }
        CommonUtility.hideKeyboard(this)
        mModel?.hitFdOtpValidateApi(FdOtpValidateRequest(appRefId(), otpData?.challengeContext, otpData?.challengeType, otp, otpData?.tokenReference))
    }

    /** The wait before a resend is the FD static data's OTP_TIME (seconds, default 120). */
    private fun startTimer() {
        mTimer?.cancel()
        val seconds = PrivatePrefInstance.prefs?.getString("axis_fd_otp_time", "")?.toLongOrNull() ?: 120L
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        mTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = (millisUntilFinished / 1000).toInt()
                binding.countDownTimer.text = String.format("%02d:%02d", left / 60, left % 60)
            }

            override fun onFinish() {
                binding.countDownTimer.visibility = View.GONE
                binding.resendLayout.visibility = View.VISIBLE
            }
        }.start()
    }
}
