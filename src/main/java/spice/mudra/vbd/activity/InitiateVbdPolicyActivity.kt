package spice.mudra.vbd.activity

import android.app.ProgressDialog
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.preference.PreferenceManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.InitiateVbdPolicyBinding
import spice.mudra.network.Status
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.showToast
import spice.mudra.vbd.model.VBDStaticResponse
import spice.mudra.vbd.viewmodel.VBDViewModel

/**
 * Books the VBD policy for a transaction: the transaction summary screens start it for a result
 * with the "txnId". The booking is initiated for that transaction (its premium is shown), the
 * customer's name, date of birth and mobile are taken, and an OTP sent to that mobile is
 * validated. On success ("success" true) the validated policy goes back as the "response" JSON
 * with the "vbdToken" and "vbdMobile" that VBDTransactionActivity needs.
 */
class InitiateVbdPolicyActivity : AppCompatActivity() {

    lateinit var binding: InitiateVbdPolicyBinding
    var progress: ProgressDialog? = null
    private var vbdViewModel: VBDViewModel? = null
    private var txnId: String = ""
    private var vbdId: String = ""
    private var mobile: String = ""
    private var otpTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.initiate_vbd_policy)
        progress = ProgressDialog(this)
        progress?.setMessage(getString(R.string.please_wait))
        progress?.setCancelable(false)
        txnId = intent.getStringExtra("txnId") ?: ""
        showStaticContent()
        try {
            vbdViewModel = ViewModelProvider(this).get(VBDViewModel::class.java)
            vbdViewModel?.getInitiateVbdBooking()?.observe(this, Observer { resource ->
                when (resource?.status) {
                    Status.LOADING -> progress?.show()
                    Status.SUCCESS -> {
                        progress?.dismiss()
                        vbdId = resource.data?.vbdId ?: ""
                        binding.tvPremium.text = getString(R.string.Rs) + (resource.data?.premium ?: "")
                    }
                    Status.ERROR -> {
                        progress?.dismiss()
                        showToast(resource.message ?: getString(R.string.dilaog_new))
                    }
                    else -> {}
                }
            })
            vbdViewModel?.getInitiateVbdOtp()?.observe(this, Observer { resource ->
                when (resource?.status) {
                    Status.LOADING -> progress?.show()
                    Status.SUCCESS -> {
                        progress?.dismiss()
                        binding.llOtpView.visibility = View.VISIBLE
                        startOtpTimer(resource.data?.wTime?.toLongOrNull() ?: 0L)
                    }
                    Status.ERROR -> {
                        progress?.dismiss()
                        showToast(resource.message ?: getString(R.string.dilaog_new))
                    }
                    else -> {}
                }
            })
            vbdViewModel?.getValidateVbdOtp()?.observe(this, Observer { resource ->
                when (resource?.status) {
                    Status.LOADING -> progress?.show()
                    Status.SUCCESS -> {
                        progress?.dismiss()
                        val data = Intent()
                        data.putExtra("success", true)
                        data.putExtra("response", Gson().toJson(resource.data))
                        data.putExtra("vbdToken", CommonUtility.getAuth())
                        data.putExtra("vbdMobile", mobile)
                        setResult(RESULT_OK, data)
                        finish()
                    }
                    Status.ERROR -> {
                        progress?.dismiss()
                        showToast(resource.message ?: getString(R.string.dilaog_new))
                    }
                    else -> {}
                }
            })
            binding.ivCross.setOnClickListener { finish() }
            binding.btnOtp.setOnClickListener { sendOtp() }
            binding.resendTxt.setOnClickListener { sendOtp() }
            binding.btnVerifyOtp.setOnClickListener {
                val otp = binding.otpView.text?.toString() ?: ""
                if (otp.isEmpty()) {
                    showToast(getString(R.string.dilaog_new))
                } else {
                    val body = JsonObject()
                    body.addProperty("txnId", txnId)
                    body.addProperty("vbdId", vbdId)
                    body.addProperty("mobile", mobile)
                    body.addProperty("otp", otp)
                    vbdViewModel?.validateVbdOtp(headers(), body)
                }
            }
            val body = JsonObject()
            body.addProperty("txnId", txnId)
            vbdViewModel?.initiateVbdBooking(headers(), body)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun headers(): HashMap<String, String> = CommonUtility.getCustomHeaderParams(this)

    /** The bullets of the cached VBD static content (AppWorkManager stores it) are listed. */
    private fun showStaticContent() {
        try {
            val json = PreferenceManager.getDefaultSharedPreferences(this).getString("vbdStaticResponse", "")
            val staticResponse = Gson().fromJson(json, VBDStaticResponse::class.java) ?: return
            staticResponse.bulletsList?.forEach { bullet ->
                val text = TextView(this)
                text.text = bullet
                binding.llInstrustions.addView(text)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** The name, a date of birth and a 10-digit mobile are needed, with the terms accepted. */
    private fun sendOtp() {
        val name = binding.edPolicyHilder.text?.toString()?.trim() ?: ""
        val dob = binding.edDOB.text?.toString()?.trim() ?: ""
        val mob = binding.edMobile.text?.toString()?.trim() ?: ""
        if (name.isEmpty() || dob.isEmpty() || mob.length != 10 || !binding.checkAddahr.isChecked) {
            showToast(getString(R.string.dilaog_new))
            return
        }
        mobile = mob
        val body = JsonObject()
        body.addProperty("txnId", txnId)
        body.addProperty("vbdId", vbdId)
        body.addProperty("name", name)
        body.addProperty("dob", dob)
        body.addProperty("mobile", mob)
        vbdViewModel?.initiateVbdOtp(headers(), body)
    }

    /** The resend link is hidden while the server's wait time (seconds) counts down. */
    private fun startOtpTimer(seconds: Long) {
        otpTimer?.cancel()
        binding.resendLayout.visibility = View.GONE
        otpTimer = object : CountDownTimer(seconds * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.countDownTimer.text = (millisUntilFinished / 1000).toString()
            }

            override fun onFinish() {
                binding.countDownTimer.text = ""
                binding.resendLayout.visibility = View.VISIBLE
            }
        }.start()
    }

    override fun onDestroy() {
        try {
            otpTimer?.cancel()
            if (progress?.isShowing == true) progress?.dismiss()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroy()
    }
}
