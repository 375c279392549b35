package spice.mudra.axis.fixed_deeposit

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOtpFdPrintBinding
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.axis.model.fd_calculater.otp.FdOtpPrintGenerateApiResponse
import spice.mudra.axis.model.fd_calculater.otp.PrintFdOtpGenerateApi
import spice.mudra.axis.model.fd_calculater.otp.PrintOtpValidateRequest
import spice.mudra.axis.model.fd_calculater.otp.PrintOtpValidateResponse
import spice.mudra.axis.viewmodel.AxisMainViewModel
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showToast
import java.io.File

/**
 * OTP before the FD receipt is printed ("data" holds the print OTP token, "fdAccount" the FD
 * account). A valid OTP brings the receipt PDF (v1/print/otpValidate), which is saved and opened
 * from a notification.
 */
class ActivityFdOtpValidatePrint : AppCompatActivity() {

    private lateinit var binding: ActivityOtpFdPrintBinding
    private var mModel: AxisMainViewModel? = null
    private var otpData: FdOtpPrintGenerateApiResponse? = null
    private var fdAccount = ""
    private var mTimer: CountDownTimer? = null

    private val validateObserver = Observer<Resource<PrintOtpValidateResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? PrintOtpValidateResponse)?.let { response ->
                if (response.responseCode == "00" && !response.receiptData.isNullOrEmpty()) {
                    saveReceipt(response.fileName ?: "FDReceipt.pdf", response.receiptData ?: "")
                } else {
                    binding.otpView.text?.clear()
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "FD_PRINT_OTP_VALIDATE_API")
            else -> {}
        }
        binding.mStatus = it.status
    }

    private val resendObserver = Observer<Resource<FdOtpPrintGenerateApiResponse>> {
        when (it.status) {
            Status.SUCCESS -> (it.data as? FdOtpPrintGenerateApiResponse)?.let { response ->
                if (response.responseCode == "00") {
                    otpData = response
                    startTimer()
                } else {
                    showToast(this, response.responseMessage)
                }
            }
            Status.ERROR -> CommonUtility.handleAxisError(this, it.message, "FD_PRINT_OTP_GENERATE_API")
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_fd_print)
        binding.lifecycleOwner = this
        mModel = ViewModelProviders.of(this).get(AxisMainViewModel::class.java)
        otpData = intent.getSerializableExtra("data") as? FdOtpPrintGenerateApiResponse
        fdAccount = intent.getStringExtra("fdAccount") ?: ""
        try {
            TordaZa.logEvent("Axis FD Print Otp OnCreate")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        mModel?.fdPrintValidateRespopnse?.observe(this, validateObserver)
        mModel?.fdPrintGenerateRespopnse?.observe(this, resendObserver)
        binding.otpText.text = otpData?.responseMessage ?: getString(R.string.enter_otp_text)
        binding.ivCloseB.setOnClickListener { finish() }
        binding.proceed.setOnClickListener { validate() }
        binding.resendOTP.setOnClickListener {
            binding.otpView.text?.clear()
            mModel?.hitFdPrintGenerateApi(PrintFdOtpGenerateApi(accountNumber(), fdAccount))
        }
        startTimer()
    }

    override fun onDestroy() {
        mTimer?.cancel()
        super.onDestroy()
    }

    private fun accountNumber(): String = try {
        Gson().fromJson(PrivatePrefInstance.prefs?.getString("axis_app_ref_id_fd_ekyc", ""), InitiateKycFdResponse::class.java)?.accountNumber ?: ""
    } catch (e: Exception) {
        ""
    }

    private fun validate() {
        val otp = binding.otpView.text?.toString() ?: ""
        if (otp.length != 6) {
            showToast(this, getString(R.string.enter_otp))
            return
        }
        CommonUtility.hideKeyboard(this)
        mModel?.hitFdPrintValidateApi(PrintOtpValidateRequest(accountNumber(), fdAccount, otp, otpData?.tokenReference))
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
