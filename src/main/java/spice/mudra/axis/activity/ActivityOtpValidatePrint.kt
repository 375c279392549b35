package spice.mudra.axis.activity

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
import `in`.calnoria.databinding.ActivityOtpAxisBinding
import spice.mudra.axis.model.initiate_print.PrintInitiateRequest
import spice.mudra.axis.model.initiate_print.PrintInitiateResponse
import spice.mudra.axis.model.validatePrint.ValidatePrintRequest
import spice.mudra.axis.model.validatePrint.ValidatePrintResponse
import spice.mudra.axis.viewmodel.IncomeDetailsViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast
import java.io.File

/**
 * The customer's OTP before the account-opening receipt is printed ("refId", "tokenRef"). A valid
 * OTP brings the receipt (axisbank/validatePrint), which is saved and opened from a notification;
 * resend asks for a new OTP (axisbank/initiatePrint).
 */
class ActivityOtpValidatePrint : AppCompatActivity() {

    private var mBinding: ActivityOtpAxisBinding? = null
    private var mModel: IncomeDetailsViewModel? = null
    private var refId = ""
    private var tokenRef = ""
    private var mTimer: CountDownTimer? = null

    private val validateObserver = Observer<Resource<ValidatePrintResponse?>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? ValidatePrintResponse)?.let { response ->
                val data = response.receiptData
                if (response.status == true && !data.isNullOrEmpty()) {
                    saveReceipt(response.fileName ?: "AccountReceipt.pdf", data)
                } else {
                    mBinding?.otpView?.text?.clear()
                    showToast(this, "Invalid OTP, please try again")
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "VALIDATE_PRINT_API")
            else -> {}
        }
        showLoading(it.status)
    }

    private val resendObserver = Observer<Resource<PrintInitiateResponse?>> {
        if (it.status == Status.SUCCESS) {
            (it.data as? PrintInitiateResponse)?.tokenReference?.let { token -> tokenRef = token }
            startTimer()
        } else if (it.status == Status.ERROR) {
            CommonUtility.handleAxisError(this, it.message, "INITIATE_PRINT_API")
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
        refId = intent.getStringExtra("refId") ?: ""
        tokenRef = intent.getStringExtra("tokenRef") ?: ""
        try {
            TordaZa.logEvent("Axis ActivityOtpValidatePrint OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.getOtpValidateResponseReceipt()?.observe(this, validateObserver)
        mModel?.getOtpInitatePrintReceipt()?.observe(this, resendObserver)
        mBinding?.otpText?.text = getString(R.string.enter_otp_text)
        mBinding?.termsLayout?.visibility = View.GONE
        mBinding?.ivCloseB?.setOnClickListener { finish() }
        mBinding?.proceed?.setOnClickListener {
            val otp = mBinding?.otpView?.text?.toString() ?: ""
            if (otp.length != 6) {
                showToast(this, getString(R.string.enter_otp))
            } else {
                CommonUtility.hideKeyboard(this)
                mModel?.validateOtpReceiptPrint(ValidatePrintRequest(tokenRef, otp, refId))
            }
        }
        mBinding?.resendOTP?.setOnClickListener {
            mBinding?.otpView?.text?.clear()
            mModel?.initiateOtpReceiptPrint(PrintInitiateRequest(refId))
        }
        startTimer()
    }

    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    private fun showLoading(status: Status?) {
        mBinding?.loadingView?.root?.visibility = if (status == Status.LOADING) View.VISIBLE else View.GONE
    }

    private fun saveReceipt(fileName: String, base64: String) {
        try {
            val base = cacheDir.canonicalFile
            if (!File(base, fileName).canonicalFile.path.startsWith(base.path + File.separator)) {
                showToast(this, getString(R.string.share_unable_invoice))
                return
            }
            val file = CommonUtility.createFile(this, CommonUtility.decodeToBytes(base64), fileName)
            CommonUtility.pushNotification(this, file, fileName, true, false)
            mTimer?.cancel()
            finish()
        } catch (e: Exception) {
            Crashlytics.logException(e)
            showToast(this, getString(R.string.share_unable_invoice))
        }
    }

    private fun startTimer() {
        mTimer?.cancel()
        mBinding?.countDownTimer?.visibility = View.VISIBLE
        mBinding?.resendLayout?.visibility = View.GONE
        mTimer = object : CountDownTimer(120_000L, 1000) {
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
