package spice.mudra.full_ppi_account.view

import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOtpAxisBinding
import spice.mudra.full_ppi_account.model.otp.WibmoOtpGenerateResponse
import spice.mudra.full_ppi_account.model.otp.WibmoRes
import spice.mudra.full_ppi_account.model.otp.validate.WibmoOtpValidateResponse
import spice.mudra.full_ppi_account.model.staticdata.PayloadDataInternalString
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusMain
import spice.mudra.full_ppi_account.model.userStatus.WibmoUserStatusResponse
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast

/**
 * Links a RuPay card kit to the customer's wallet: the enrolment OTP sent to the wallet mobile
 * ("data" carries its reference) is checked, then the card ("cardUrn") is linked (cardLink). On
 * success the status dialog leads to the PIN step of the account opening screen.
 */
class FullRupayVerificationActivity : BaseSPActivity() {

    private lateinit var binding: ActivityOtpAxisBinding
    private lateinit var spicePayViewModel: SpicePayViewModel
    private var otpData: WibmoRes? = null
    private var cardUrn = ""
    private var mTimer: CountDownTimer? = null

    private val validateObserver = Observer<Resource<WibmoOtpValidateResponse>> {
        try {
            when (it.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> (it.data as? WibmoOtpValidateResponse)?.let { response ->
                    val result = response.payload?.wibmoRes?.takeIf { res -> res.isNotEmpty() }
                        ?.let { res -> Gson().fromJson(res, spice.mudra.full_ppi_account.model.otp.validate.WibmoRes::class.java) }
                    if (result?.resCode.equals("AGT200")) {
                        linkCard()
                    } else {
                        binding.otpView.text?.clear()
                        showToast(this, result?.resDesc ?: response.responseDesc ?: getString(R.string.something_wrong))
                    }
                }
                else -> {}
            }
            binding.mStatus = it.status
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private val linkObserver = Observer<Resource<WibmoUserStatusResponse>> {
        try {
            when (it.status) {
                Status.ERROR -> handleHttpCodes(this, it.message)
                Status.SUCCESS -> (it.data as? WibmoUserStatusResponse)?.let { response ->
                    val result = response.payload?.wibmoRes?.takeIf { res -> res.isNotEmpty() }
                        ?.let { res -> Gson().fromJson(res, WibmoUserStatusMain::class.java) }
                    if (result?.resCode.equals("AGT200")) {
                        mTimer?.cancel()
                        val staticData = staticData()
                        openStatusDialog("6", staticData?.payload?.linkCardSuccessTitle ?: "Card linked",
                            staticData?.payload?.linkCardSuccessDesc ?: (result?.resDesc ?: ""), false)
                    } else {
                        showToast(this, result?.resDesc ?: response.responseDesc ?: getString(R.string.something_wrong))
                    }
                }
                else -> {}
            }
            binding.mStatus = it.status
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private val resendObserver = Observer<Resource<WibmoOtpGenerateResponse>> {
        if (it.status == Status.SUCCESS) {
            val result = (it.data as? WibmoOtpGenerateResponse)?.payload?.wibmoRes?.takeIf { res -> res.isNotEmpty() }?.let { res -> Gson().fromJson(res, WibmoRes::class.java) }
            if (result?.resCode.equals("AGT200")) {
                otpData = result
                startTimer()
            } else {
                showToast(this, result?.resDesc ?: getString(R.string.something_wrong))
            }
        } else if (it.status == Status.ERROR) {
            handleHttpCodes(this, it.message)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_axis)
        binding.lifecycleOwner = this
        spicePayViewModel = ViewModelProvider(this).get(SpicePayViewModel::class.java)
        otpData = intent.getSerializableExtra("data") as? WibmoRes
        cardUrn = intent.getStringExtra("cardUrn") ?: ""
        try {
            TordaZa.logEvent("SpicePay FullRupayVerificationActivity OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        spicePayViewModel.getWibmoOtpValidateResponse().observe(this, validateObserver)
        spicePayViewModel.getInstaCardResponseMain().observe(this, linkObserver)
        spicePayViewModel.getWibmoOtpGenerateResponse().observe(this, resendObserver)
        binding.otpText.text = getString(R.string.enter_otp_text)
        binding.termsLayout.visibility = View.GONE
        binding.ivCloseB.setOnClickListener { finish() }
        binding.proceed.setOnClickListener { validate() }
        binding.resendOTP.setOnClickListener { resend() }
        startTimer()
    }

    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    private fun staticData(): PayloadDataInternalString? = try {
        Gson().fromJson(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.RESULT_WIBMO_STATIC_DATA, ""), PayloadDataInternalString::class.java)
    } catch (e: Exception) {
        null
    }

    private fun mobile(): String = PrivatePrefInstance.prefs?.getString(Constants.PPI_WALLET_MOBILE, "") ?: ""

    private fun validate() {
        val otp = binding.otpView.text?.toString() ?: ""
        if (otp.length != 6) {
            showToast(this, getString(R.string.enter_otp))
            return
        }
        CommonUtility.hideKeyboard(this)
        val body = CommonUtility.commonParamJsonWibmo(this)
        val wibmoReq = JsonObject()
        wibmoReq.addProperty("mobile", mobile())
        wibmoReq.addProperty("otpRef", otpData?.data?.otpRef ?: "")
        wibmoReq.addProperty("otpVal", otp)
        wibmoReq.addProperty("otpEventType", "ENROLL")
        body["wibmoReq"] = wibmoReq
        spicePayViewModel.otpValidateWibmo(body)
    }

    private fun linkCard() {
        val body = CommonUtility.commonParamJsonWibmo(this)
        val wibmoReq = JsonObject()
        wibmoReq.addProperty("mobile", mobile())
        wibmoReq.addProperty("cardURN", cardUrn)
        body["wibmoReq"] = wibmoReq
        spicePayViewModel.hitLinkInstaCard(body, PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, "") ?: "")
    }

    private fun resend() {
        binding.otpView.text?.clear()
        val body = CommonUtility.commonParamJsonWibmo(this)
        val wibmoReq = JsonObject()
        wibmoReq.addProperty("mobile", mobile())
        wibmoReq.addProperty("otpEventType", "ENROLL")
        body["wibmoReq"] = wibmoReq
        spicePayViewModel.otpGenerateWibmo(body)
    }

    private fun startTimer() {
        mTimer?.cancel()
        binding.countDownTimer.visibility = View.VISIBLE
        binding.resendLayout.visibility = View.GONE
        mTimer = object : CountDownTimer(120_000L, 1000) {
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
