package spice.mudra.model.superwallet

import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.text.Html
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.SuperwalletotpActivityBinding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.showAlertDialog
import spice.mudra.wallethistorynew.viewmodels.WalletRevampViewModel

/**
 * OTP step of a transfer to the super-distributor wallet: the OTP is requested for "amount" as
 * the screen opens, sent to "phone", and checked with the txnId of that request. The headings
 * come from the caller ("otpheader", "otpsubtext"); the resend wait from the static page.
 */
class SuperWalletOtpActivity : AppCompatActivity() {

    lateinit var binding: SuperwalletotpActivityBinding
    lateinit var walletRevampViewModel: WalletRevampViewModel
    private var amount = ""
    private var txnId = ""
    private var timer: CountDownTimer? = null

    private val initObserver = Observer<Resource<SuperotpInit>> {
        binding.mStatus = it.status
        when (it.status) {
            Status.ERROR -> {
                binding.resendLayout.visibility = View.VISIBLE
                handleHttpCodes(this, it.message)
            }
            Status.SUCCESS -> (it.data as? SuperotpInit)?.let { data ->
                if (data.rt.equals("S", true)) {
                    txnId = data.txnId ?: ""
                    startTimer()
                } else {
                    binding.resendLayout.visibility = View.VISIBLE
                    showAlertDialog("", data.msg)
                }
            }
            else -> {}
        }
    }

    private val validateObserver = Observer<Resource<SuperValidateModel>> {
        binding.mStatus = it.status
        when (it.status) {
            Status.ERROR -> handleHttpCodes(this, it.message)
            Status.SUCCESS -> (it.data as? SuperValidateModel)?.let { data ->
                if (data.rt.equals("S", true)) {
                    try {
                        MudraApplication.setGoogleEvent(javaClass.simpleName + "SuperWallet transfer success", "Success", "SuperWallet")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refresh_balance", true).apply()
                    binding.otpLayout.visibility = View.GONE
                    binding.statusTxt.visibility = View.VISIBLE
                    binding.statusTxt.text = data.msg
                    binding.statusTxt2.text = data.txnId
                } else {
                    binding.otpView.setText("")
                    showAlertDialog("", data.msg)
                }
            }
            else -> {}
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.superwalletotp_activity)
        walletRevampViewModel = ViewModelProviders.of(this).get(WalletRevampViewModel::class.java)
        amount = intent.getStringExtra("amount") ?: ""
        binding.otpText.text = Html.fromHtml(intent.getStringExtra("otpheader") ?: "")
        binding.desc.text = Html.fromHtml((intent.getStringExtra("otpsubtext") ?: "") + " " + (intent.getStringExtra("phone") ?: ""))
        binding.ivCloseB.setOnClickListener { finish() }

        walletRevampViewModel.getsuperInitotp().observe(this, initObserver)
        walletRevampViewModel.getsuperVal().observe(this, validateObserver)

        binding.proceed.setOnClickListener {
            val otp = binding.otpView.text.toString().trim()
            if (otp.isEmpty()) {
                Toast.makeText(this, getString(R.string.enter_otp), Toast.LENGTH_SHORT).show()
            } else {
                walletRevampViewModel.superwalletValidate(JsonObject().apply {
                    addProperty("amount", amount)
                    addProperty("txnId", txnId)
                    addProperty("otp", otp)
                })
            }
        }
        binding.resendLayout.setOnClickListener {
            binding.resendLayout.visibility = View.GONE
            requestOtp()
        }
        requestOtp()
    }

    private fun requestOtp() {
        walletRevampViewModel.superwalletOtpInit(JsonObject().apply { addProperty("amount", amount) })
    }

    /**
     * The resend link shows when the wait ("RELIsuperwaitGARE_NEW", seconds, stored from the
     * static page) runs out.
     */
    private fun startTimer() {
        timer?.cancel()
        val seconds = PreferenceManager.getDefaultSharedPreferences(this).getString("RELIsuperwaitGARE_NEW", "")?.toLongOrNull() ?: 30L
        timer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val left = millisUntilFinished / 1000
                binding.countDownTimer.text = String.format("%02d:%02d", left / 60, left % 60)
            }

            override fun onFinish() {
                binding.countDownTimer.text = "00:00"
                binding.resendLayout.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }
}
