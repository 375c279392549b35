package spice.mudra.vip.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityVipOtpverificationBinding
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.prefferedplan.model.ValidateDMOtpResponse
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.vip.model.DeliveryAddress
import spice.mudra.vip.viewmodel.VipPlansViewModel

/**
 * The OTP step of a VIP plan purchase (VipPaymentModeActivity opens it once the server has sent
 * the OTP): the agent enters the OTP, which is validated with the chosen plan, payment option,
 * mode, renewal flag and delivery address; a valid OTP opens the success screen. The OTP can be
 * sent again once the wait is over.
 */
class VipOTPVerification : AppCompatActivity() {

    private lateinit var binding: ActivityVipOtpverificationBinding
    private lateinit var vipPlansViewModel: VipPlansViewModel
    private var timer: CountDownTimer? = null

    private var planCategory: String? = null
    private var deliveryAddress: DeliveryAddress? = null
    private var otpAuthId: String = ""
    private var planAmount: String = ""
    private var planId: String = ""
    private var paymentOptionId: String = ""
    private var paymentModeId: String = ""
    private var autoRenewalFlag: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVipOtpverificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        vipPlansViewModel = ViewModelProvider(this).get(VipPlansViewModel::class.java)
        try {
            planCategory = intent.getStringExtra("planCategory")
            @Suppress("DEPRECATION")
            deliveryAddress = intent.getParcelableExtra("deliveryAddress")
            otpAuthId = intent.getStringExtra("otpAuthId") ?: ""
            planAmount = intent.getStringExtra("planAmount") ?: ""
            planId = intent.getStringExtra("planId") ?: ""
            paymentOptionId = intent.getStringExtra("paymentOptionId") ?: ""
            paymentModeId = intent.getStringExtra("paymentModeId") ?: ""
            autoRenewalFlag = intent.getStringExtra("autoRenewalFlag") ?: ""
            binding.otpText.text = intent.getStringExtra("otpMsg") ?: ""
            @Suppress("DEPRECATION")
            startTimer(waitSeconds(intent.extras?.get("waitTime") as? Int))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        vipPlansViewModel.validateVipOtpStatus().observe(this, validateOtpObserver)
        vipPlansViewModel.initiateVipOtpStatus().observe(this, resendOtpObserver)

        binding.btnSubmit.setOnClickListener {
            val otp = binding.otpView.text?.toString()?.trim() ?: ""
            if (otp.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_otp), Toast.LENGTH_SHORT).show()
            } else {
                validateOtp(otp)
            }
        }
        binding.resendOTP.setOnClickListener { resendOtp() }
    }

    /** The wait before a resend, in seconds; 120 when the server gave none. */
    private fun waitSeconds(waitTime: Int?): Long = waitTime?.toLong() ?: 120L

    private fun startTimer(seconds: Long) {
        timer?.cancel()
        binding.resendLayout.visibility = View.GONE
        binding.countDownTimer.visibility = View.VISIBLE
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = millisUntilFinished / 1000
                binding.countDownTimer.text = String.format("%02d:%02d", left / 60, left % 60)
            }

            override fun onFinish() {
                binding.countDownTimer.visibility = View.GONE
                binding.resendLayout.visibility = View.VISIBLE
            }
        }.start()
    }

    private fun validateOtp(otp: String) {
        try {
            val params = CommonUtility.commonParam()
            params.addProperty("clientId", defPref()?.getString("client_id", ""))
            params.addProperty("planId", planId)
            params.addProperty("authId", otpAuthId)
            params.addProperty("otp", otp)
            params.addProperty("action", "VALIDATE")
            params.addProperty("planAmount", planAmount)
            params.addProperty("paymentModeId", paymentModeId)
            params.addProperty("paymentOptionId", paymentOptionId)
            params.addProperty("autoRenewalFlag", autoRenewalFlag)
            params.addProperty("city", deliveryAddress?.city ?: "")
            params.addProperty("state", deliveryAddress?.state ?: "")
            params.addProperty("pincode", deliveryAddress?.pincode ?: "")
            params.addProperty("address", deliveryAddress?.address ?: "")
            vipPlansViewModel.validateVipOtp(CommonUtility.getCustomHeaderParams(this), params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun resendOtp() {
        try {
            val params = JsonObject()
            params.addProperty("clientId", defPref()?.getString("client_id", ""))
            params.addProperty("planId", planId)
            params.addProperty("authId", otpAuthId)
            params.addProperty("action", "RESEND")
            vipPlansViewModel.initiateVipOtp(CommonUtility.getCustomHeaderParams(this), params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** A valid OTP completes the purchase: the success screen opens and this one closes. */
    private val validateOtpObserver = Observer<Resource<ValidateDMOtpResponse>?> {
        binding.loadingView.resource = it?.status
        when (it?.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> {
                val response = it.data
                if (response != null && (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU)) {
                    timer?.cancel()
                    val intent = Intent(this, VipPlanSuccessActivity::class.java)
                    intent.putExtra("planCategory", planCategory)
                    intent.putExtra("successMsg", response.udf2 ?: "")
                    intent.putExtra("successTitle", response.udf3 ?: "")
                    startActivity(intent)
                    finish()
                } else {
                    failureCaseHandler(this, response?.rc ?: "", response?.rd ?: "")
                }
            }
            else -> {}
        }
    }

    /** A resent OTP comes with a new authId and starts the wait again. */
    private val resendOtpObserver = Observer<Resource<InitiateDMOtpResponse>?> {
        binding.loadingView.resource = it?.status
        when (it?.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> {
                val response = it.data
                if (response != null && (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU)) {
                    otpAuthId = response.authId ?: otpAuthId
                    binding.otpText.text = response.rd ?: ""
                    startTimer(waitSeconds(response.waitTime))
                } else {
                    failureCaseHandler(this, response?.rc ?: "", response?.rd ?: "")
                }
            }
            else -> {}
        }
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
