package spice.mudra.vbd.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.VbdTransactionActivityBinding
import spice.mudra.network.Status
import spice.mudra.utils.showToast
import spice.mudra.vbd.model.VBDValidateOtp
import spice.mudra.vbd.viewmodel.VBDViewModel

/**
 * The VBD policy booked: the transaction summary screens hand on the validated "response" with the
 * "vbdToken" and the customer's "vbdMobile". The policy is shown from the response, and the policy
 * SMS can be sent again.
 */
class VBDTransactionActivity : AppCompatActivity() {

    lateinit var binding: VbdTransactionActivityBinding
    var progress: ProgressDialog? = null
    private var vbdViewModel: VBDViewModel? = null
    private var vbdToken: String = ""
    private var vbdMobile: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.vbd_transaction_activity)
        progress = ProgressDialog(this)
        progress?.setCancelable(false)
        vbdToken = intent.getStringExtra("vbdToken") ?: ""
        vbdMobile = intent.getStringExtra("vbdMobile") ?: ""
        showPolicy(intent.getStringExtra("response"))
        try {
            vbdViewModel = ViewModelProvider(this).get(VBDViewModel::class.java)
            vbdViewModel?.getVbdSMS()?.observe(this, Observer { resource ->
                when (resource?.status) {
                    Status.LOADING -> progress?.show()
                    Status.SUCCESS -> {
                        progress?.dismiss()
                        showToast(resource.data?.msg)
                    }
                    Status.ERROR -> {
                        progress?.dismiss()
                        showToast(resource.message ?: getString(R.string.dilaog_new))
                    }
                    else -> {}
                }
            })
            binding.btnHome.setOnClickListener { finish() }
            binding.btnSMS.setOnClickListener {
                vbdViewModel?.vbdSMS(hashMapOf("token" to vbdToken, "mobile" to vbdMobile))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun showPolicy(response: String?) {
        try {
            val policy = Gson().fromJson(response, VBDValidateOtp::class.java) ?: return
            binding.tvHolderName.text = policy.name ?: ""
            binding.tvPolicyNumber.text = policy.pNo ?: ""
            binding.tvAmount.text = getString(R.string.Rs) + (policy.pAmt ?: "")
            binding.tvDateTime.text = policy.pDate ?: ""
            binding.tvTxnId.text = policy.vbdId ?: ""
            binding.tvEarnedAmount.text = getString(R.string.Rs) + (policy.earning ?: "")
            binding.tvPlanName.text = listOfNotNull(policy.vfrom, policy.vTo).joinToString(" - ")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /** Called when the printer could not be reached before the progress timeout. */
    fun printerConnectionError() {
        try {
            AlertDialog.Builder(this)
                .setTitle(getString(R.string.connection_prob))
                .setMessage(getString(R.string.dilaog_new))
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onDestroy() {
        try {
            if (progress?.isShowing == true) progress?.dismiss()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroy()
    }
}
