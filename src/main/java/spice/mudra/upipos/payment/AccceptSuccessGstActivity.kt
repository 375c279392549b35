package spice.mudra.upipos.payment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityPaymentGstSuccessBinding

/**
 * Confirms that the agent's UPI collection limit was raised (by GST number or KYC OTP) to "amount".
 * After a moment it returns to the payment screen with "success", which hides the increase-limit
 * offer there.
 */
class AccceptSuccessGstActivity : AppCompatActivity() {

    private lateinit var binding: ActivityPaymentGstSuccessBinding
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_gst_success)
        val success = intent.getStringExtra("success") ?: ""
        val amount = intent.getStringExtra("amount") ?: ""
        binding.textTitle.text = getString(R.string.success)
        binding.textDes.text = "Your UPI collection limit is now ${getString(R.string.rupee_symbol)}$amount"
        handler.postDelayed({
            try {
                val intent = Intent(this, AccceptPaymentMainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                intent.putExtra("success", success)
                startActivity(intent)
                finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }, 2000L)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }
}
