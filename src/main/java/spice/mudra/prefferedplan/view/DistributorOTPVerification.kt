package spice.mudra.prefferedplan.view

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDistributorOtpverificationBinding
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.miniplans.view.MiniPlanSuccessActivity
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.prefferedplan.model.PlanBannerDetails
import spice.mudra.prefferedplan.model.ValidateDMOtpResponse
import spice.mudra.prefferedplan.viewmodel.PlanListViewModel
import spice.mudra.servicepacks.model.SPPlanDetails
import spice.mudra.spp3.model.InitiateDMOtpResponse
import spice.mudra.spp3.model.PlanUtilDetails
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes

/**
 * The distributor's OTP step of a plan bought from the distributor's wallet. ServicePacksFragment
 * opens it with "fromWhich" "SP" (selected packs, total, pay option) and PreferredPlanDetailsActivity
 * with "SPP" (plan banner, payment modes, plan details and dates). The OTP the distributor received
 * is validated with what was chosen, which completes the activation (packs go on to the success
 * screen); the OTP can be sent again once the wait is over.
 */
class DistributorOTPVerification : AppCompatActivity() {

    private lateinit var binding: ActivityDistributorOtpverificationBinding
    private lateinit var planListViewModel: PlanListViewModel
    private var timer: CountDownTimer? = null

    private var fromWhich: String = ""
    private var otpAuthId: String = ""
    private var distId: String = ""
    private var selectedPlanIds: ArrayList<SPPlanDetails>? = null
    private var totalAmt: Double = 0.0
    private var payOptionId: String = ""
    private var planBannerDetails: PlanBannerDetails? = null
    private var planUtilDetails: PlanUtilDetails? = null
    private var planStartDate: String = ""
    private var planEndDate: String = ""

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDistributorOtpverificationBinding.inflate(layoutInflater)
        setContentView(binding.root)
        planListViewModel = ViewModelProvider(this).get(PlanListViewModel::class.java)
        try {
            val extras = intent.extras
            fromWhich = intent.getStringExtra("fromWhich") ?: ""
            otpAuthId = intent.getStringExtra("otpAuthId") ?: ""
            // SP passes the distributor id as a String, SPP as an Int.
            distId = extras?.get("distId")?.toString() ?: ""
            selectedPlanIds = intent.getParcelableArrayListExtra("selectedPlanIds")
            totalAmt = intent.getDoubleExtra("totalAmt", 0.0)
            payOptionId = intent.getStringExtra("payOptionId") ?: ""
            planBannerDetails = intent.getParcelableExtra("PlanBannerDetails")
            planUtilDetails = intent.getParcelableExtra("planUtilDetails")
            planStartDate = intent.getStringExtra("oneTimePlanStartDate") ?: ""
            planEndDate = intent.getStringExtra("planEndDate") ?: ""
            binding.otpText.text = intent.getStringExtra("otpMsg") ?: ""
            startTimer(waitSeconds(extras?.get("waitTime") as? Int))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        planListViewModel.validateOtpStatus().observe(this, validateOtpObserver)
        planListViewModel.resendOtpStatus().observe(this, resendOtpObserver)

        binding.proceed.setOnClickListener {
            val otp = binding.otpView.text?.toString()?.trim() ?: ""
            if (otp.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_otp), Toast.LENGTH_SHORT).show()
            } else {
                validateOtp(otp)
            }
        }
        binding.resendOTP.setOnClickListener { resendOtp() }
        binding.ivCloseB.setOnClickListener { finish() }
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
            val params = JsonObject()
            params.addProperty("clientId", defPref()?.getString("client_id", ""))
            params.addProperty("distId", distId)
            params.addProperty("authId", otpAuthId)
            params.addProperty("otp", otp)
            params.addProperty("otpFor", fromWhich)
            if (fromWhich == "SP") {
                val plans = JsonArray()
                selectedPlanIds?.forEach { plan -> plans.add(plan.planId) }
                params.add("planIds", plans)
                params.addProperty("totalAmt", totalAmt)
                params.addProperty("payOptionId", payOptionId)
            } else {
                params.addProperty("planId", planUtilDetails?.planId ?: planBannerDetails?.planId)
                params.addProperty("amt", planUtilDetails?.amountPaid)
                params.addProperty("autoId", planUtilDetails?.autoRenewId)
                params.addProperty("planStartDate", planStartDate)
                params.addProperty("planEndDate", planEndDate)
            }
            planListViewModel.validateOtp(CommonUtility.getCustomHeaderParams(this), params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun resendOtp() {
        try {
            val params = JsonObject()
            params.addProperty("clientId", defPref()?.getString("client_id", ""))
            params.addProperty("distId", distId)
            params.addProperty("authId", otpAuthId)
            params.addProperty("otpFor", fromWhich)
            planListViewModel.resendOtp(CommonUtility.getCustomHeaderParams(this), params)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** A valid OTP completes the activation; this screen then closes. */
    private val validateOtpObserver = Observer<Resource<ValidateDMOtpResponse>?> {
        binding.loadingView.resource = it?.status
        when (it?.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> {
                val response = it.data
                if (response != null && (response.rs == DmtConstants.RESPONSE_S || response.rs == DmtConstants.RESPONSE_SU)) {
                    timer?.cancel()
                    if (fromWhich == "SP") {
                        // As ServicePacksFragment does for a pack bought without the OTP.
                        val intent = Intent(this, MiniPlanSuccessActivity::class.java)
                        intent.putExtra("fromWhich", "ServicePack")
                        intent.putExtra("message", response.rd ?: "")
                        startActivity(intent)
                    } else {
                        Toast.makeText(this, response.rd ?: "", Toast.LENGTH_LONG).show()
                    }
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
