package spice.mudra.axis.activity

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAxisCdOtpBinding
import spice.mudra.axis.model.cashdeposit.InitiateDepositResponse
import spice.mudra.axis.model.cashdeposit.OTPValidateResponse
import spice.mudra.axis.model.cashdeposit.TransferFundResponse
import spice.mudra.axis.viewmodel.AxisCashDepositViewModel
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast

/**
 * The OTP step of an Axis cash deposit. "fromWhich" says which OTP this is: "CashDeposit" is the
 * OTP the customer got when the deposit was initiated; once it is valid and the deposit holds 2000
 * notes ("twokNotes" above 0), a cash-denomination OTP is asked for and this screen opens again
 * with "CashDenomination". When the last OTP is valid the funds are transferred and the receipt
 * screen opens.
 */
class AxisCDOTPActivity : AppCompatActivity() {

    private lateinit var mBinding: ActivityAxisCdOtpBinding
    private lateinit var viewModel: AxisCashDepositViewModel
    private var depositResponse: InitiateDepositResponse? = null
    private var fromWhich = CASH_DEPOSIT
    private var twokNotes = "0"
    private var mTimer: CountDownTimer? = null

    companion object {
        const val CASH_DEPOSIT = "CashDeposit"
        const val CASH_DENOMINATION = "CashDenomination"
    }

    private val validateOtpObserver = Observer<Resource<OTPValidateResponse>> { response ->
        when (response.status) {
            Status.SUCCESS -> (response.data as? OTPValidateResponse)?.let {
                if (it.responseCode == DmtConstants.RESPONSE_C) {
                    onOtpValidated()
                } else {
                    mBinding.otpView.text?.clear()
                    failureCaseHandler(this, it.responseCode ?: "", it.responseMessage ?: "")
                }
            }
            Status.ERROR -> handleHttpCodes(this, response.message)
            else -> {}
        }
        mBinding.resource = response.status
    }

    private val denominationOtpObserver = Observer<Resource<InitiateDepositResponse>> { response ->
        when (response.status) {
            Status.SUCCESS -> (response.data as? InitiateDepositResponse)?.let {
                if (it.responseCode == DmtConstants.RESPONSE_C) {
                    val intent = Intent(this, AxisCDOTPActivity::class.java)
                    intent.putExtra("InitiateDepositResponse", it)
                    intent.putExtra("fromWhich", CASH_DENOMINATION)
                    intent.putExtra("twokNotes", twokNotes)
                    startActivity(intent)
                    finish()
                } else {
                    failureCaseHandler(this, it.responseCode ?: "", it.responseMessage ?: "")
                }
            }
            Status.ERROR -> handleHttpCodes(this, response.message)
            else -> {}
        }
        mBinding.resource = response.status
    }

    private val resendObserver = Observer<Resource<InitiateDepositResponse>> { response ->
        when (response.status) {
            Status.SUCCESS -> (response.data as? InitiateDepositResponse)?.let {
                if (it.responseCode == DmtConstants.RESPONSE_C) {
                    // A resend may hand out a new token; the next validation must carry it.
                    if (!it.tokenReference.isNullOrEmpty()) depositResponse?.tokenReference = it.tokenReference
                    showToast(this, it.responseMessage ?: "OTP sent again")
                    startTimer()
                } else {
                    failureCaseHandler(this, it.responseCode ?: "", it.responseMessage ?: "")
                }
            }
            Status.ERROR -> handleHttpCodes(this, response.message)
            else -> {}
        }
        mBinding.resource = response.status
    }

    private val transferObserver = Observer<Resource<TransferFundResponse>> { response ->
        when (response.status) {
            Status.SUCCESS -> (response.data as? TransferFundResponse)?.let {
                // Pending ("900") and failed ("999") transfers also get the receipt screen, which
                // shows their state; other codes are errors.
                if (it.responseCode == DmtConstants.RESPONSE_C || it.responseCode == "900" || it.responseCode == "999") {
                    val intent = Intent(this, AxisCDTransactionActivity::class.java)
                    intent.putExtra("fundDetails", it)
                    startActivity(intent)
                    finish()
                } else {
                    failureCaseHandler(this, it.responseCode ?: "", it.responseMessage ?: "")
                }
            }
            Status.ERROR -> handleHttpCodes(this, response.message)
            else -> {}
        }
        mBinding.resource = response.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            secureScreenFromScreenshot(this)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_axis_cd_otp)
        mBinding.lifecycleOwner = this
        viewModel = ViewModelProvider(this).get(AxisCashDepositViewModel::class.java)
        depositResponse = intent.getParcelableExtra("InitiateDepositResponse")
        fromWhich = intent.getStringExtra("fromWhich") ?: CASH_DEPOSIT
        twokNotes = intent.getStringExtra("twokNotes") ?: "0"
        try {
            TordaZa.logEvent("Axis Cash Deposit OTP Screen $fromWhich")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        viewModel.validateOtpStatus().observe(this, validateOtpObserver)
        viewModel.validateCashDenominationOtpStatus().observe(this, validateOtpObserver)
        viewModel.generateCDOtpStatus().observe(this, denominationOtpObserver)
        viewModel.resendOtpStatus().observe(this, resendObserver)
        viewModel.transferFundsStatus().observe(this, transferObserver)

        mBinding.otpText.text = depositResponse?.responseMessage ?: getString(R.string.enter_otp_text)
        mBinding.ivCloseB.setOnClickListener { finish() }
        mBinding.resendOTP.setOnClickListener { resendOtp() }
        mBinding.proceed.setOnClickListener { validateOtp() }
        mBinding.otpView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                mBinding.proceed.isEnabled = (s?.length ?: 0) == 6
            }
        })
        startTimer()
    }

    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    private fun baseRequest(): JsonObject {
        val obj = CommonUtility.commonParam()
        obj.addProperty("token", CommonUtility.getAuth())
        obj.addProperty("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
        obj.addProperty("clientId", defPref(this).getString("client_id", ""))
        obj.addProperty("clientType", "APP")
        obj.addProperty("partnerReferenceId", depositResponse?.partnerReferenceId ?: "")
        obj.addProperty("referenceId", depositResponse?.referenceId ?: "")
        obj.addProperty("tokenReference", depositResponse?.tokenReference ?: "")
        return obj
    }

    private fun validateOtp() {
        val otp = mBinding.otpView.text?.toString() ?: ""
        if (otp.length != 6) {
            showToast(this, getString(R.string.enter_otp))
            return
        }
        CommonUtility.hideKeyboard(this)
        val obj = baseRequest()
        obj.addProperty("otp", otp)
        if (fromWhich == CASH_DENOMINATION) {
            obj.addProperty("twokNotes", twokNotes)
            viewModel.validateCashDenominationOtp(obj)
        } else {
            viewModel.validateOtp(obj)
        }
    }

    /**
     * After the deposit OTP, a deposit with 2000 notes needs the denomination OTP; otherwise, and
     * after the denomination OTP, the funds are transferred.
     */
    private fun onOtpValidated() {
        mTimer?.cancel()
        val notes = twokNotes.toIntOrNull() ?: 0
        if (fromWhich == CASH_DEPOSIT && notes > 0) {
            val obj = baseRequest()
            obj.addProperty("amount", depositResponse?.amount ?: "")
            obj.addProperty("twokNotes", twokNotes)
            viewModel.generateCDOtp(obj)
        } else {
            val obj = baseRequest()
            obj.addProperty("accountId", depositResponse?.encryptedAccountId ?: depositResponse?.accountId ?: "")
            obj.addProperty("amount", depositResponse?.amount ?: "")
            obj.addProperty("twokNotes", twokNotes)
            viewModel.transferFunds(obj)
        }
    }

    private fun resendOtp() {
        mBinding.otpView.text?.clear()
        val obj = baseRequest()
        if (fromWhich == CASH_DENOMINATION) {
            viewModel.resendCashDenominationOtp(obj)
        } else {
            viewModel.resendOtp(obj)
        }
    }

    /**
     * The wait before a resend comes from AXIS_CD_OTP_TIME (seconds, default 120).
     */
    private fun startTimer() {
        try {
            mTimer?.cancel()
            val seconds = defPref(this).getString(Constants.AXIS_CD_OTP_TIME, "")?.toLongOrNull() ?: 120L
            mBinding.countDownTimer.visibility = View.VISIBLE
            mBinding.resendLayout.visibility = View.GONE
            mTimer = object : CountDownTimer(seconds * 1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    val left = (millisUntilFinished / 1000).toInt()
                    mBinding.countDownTimer.text = String.format("%02d:%02d", left / 60, left % 60)
                }

                override fun onFinish() {
                    mBinding.countDownTimer.visibility = View.GONE
                    mBinding.resendLayout.visibility = View.VISIBLE
                }
            }.start()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
