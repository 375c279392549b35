package spice.mudra.assitance

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.EnterNumberPpiAssitanceBinding
import spice.mudra.application.MudraApplication

/**
 * First step of PPI assistance (a refund from a customer's PPI wallet, opened from the dashboard):
 * the customer's 10-digit mobile number, which the refund screens carry as "smno".
 */
class PPIAssitanceMobileNumber : AppCompatActivity() {

    lateinit var binding: EnterNumberPpiAssitanceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.enter_number_ppi_assitance)
        binding.toolbar.backArrow.setOnClickListener { onBackPressed() }
        binding.proceed.setOnClickListener {
            val mobile = binding.mobileNo.text.toString().trim()
            if (mobile.length != 10 || !mobile.all { it.isDigit() } || mobile.startsWith("0")) {
                Toast.makeText(this, getString(R.string.enter_valid_mobile_number), Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            try {
                MudraApplication.setGoogleEvent(javaClass.simpleName + " PPI assistance number entered", "Clicked", "PPI assistance")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            startActivity(Intent(this, WithdrawAmountPPI::class.java).putExtra("smno", mobile))
        }
    }
}
