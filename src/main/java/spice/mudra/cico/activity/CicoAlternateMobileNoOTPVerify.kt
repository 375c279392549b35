package spice.mudra.cico.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityCicoOtpBinding
import spice.mudra.cico.dialogs.CicoMobileNumberRegisteredSuccessfully
import spice.mudra.cico.model.CicoVerifyAlternateMobileModel
import spice.mudra.cico.viewmodel.CicoVerifyAlternateMobileViewModel
import spice.mudra.network.Status
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToast

/**
 * OTP step of the alternate mobile number registration that CicoAlternateMobileNo starts with
 * "custMob", "OTP_MSG" and "OTP_EXPIRY": the OTP sent to the number is verified, or sent again;
 * a verified number shows CicoMobileNumberRegisteredSuccessfully.
 */
class CicoAlternateMobileNoOTPVerify : AppCompatActivity() {

    private lateinit var binding: ActivityCicoOtpBinding
    private lateinit var viewModel: CicoVerifyAlternateMobileViewModel
    private var custMob = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cico_otp)
        viewModel = ViewModelProvider(this)[CicoVerifyAlternateMobileViewModel::class.java]
        custMob = intent.getStringExtra("custMob") ?: ""
        binding.otpText.text = intent.getStringExtra("OTP_MSG") ?: ""
        binding.ivCloseB.setOnClickListener { finish() }
        binding.resendOTP.setOnClickListener { viewModel.cicoResendOTP("RESEND", custMob) }
        binding.proceed.setOnClickListener {
            val otp = binding.otpView.text?.toString()?.trim() ?: ""
            if (otp.isEmpty()) {
                showToast(getString(R.string.enter_otp))
            } else {
                viewModel.cicoVerifyNumber(otp, custMob)
            }
        }
        viewModel.getResendOTPResponse().observe(this) {
            if (it.status == Status.SUCCESS) showToast("OTP sent again")
        }
        viewModel.getResponse().observe(this) {
            binding.loaderViewOtp.visibility = if (it.status == Status.LOADING) View.VISIBLE else View.GONE
            if (it.status == Status.ERROR) {
                showAlertDialog(getString(R.string.timeout_error_title), it.message.toString())
            } else if (it.status == Status.SUCCESS && it.data != null) {
                val model = it.data as CicoVerifyAlternateMobileModel
                if (model.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                    logoutWithClearTask()
                } else if (model.responseStatus.equals("S", true) || model.responseStatus.equals("SU", true)) {
                    try {
                        val args = Bundle()
                        args.putString("custMobile", custMob)
                        args.putString("desc", model.responseDesc)
                        CicoMobileNumberRegisteredSuccessfully.instanceFragment(args)
                            .show(supportFragmentManager, "CicoMobileNumberRegisteredSuccessfully")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    showAlertDialog("", model.responseDesc ?: "")
                }
            }
        }
    }
}
