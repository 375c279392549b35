/*
 * Sets the e-sign OTP verification layout as content through data binding and makes the activity
 * the binding's lifecycle owner, with no further setup.
 */
package spice.mudra.esignmodule.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import `in`.calnoria.R
import `in`.calnoria.databinding.EsignOtpVerifyBinding

class EsignOTPVerificationActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate, so reading it before that throws.
     */
    lateinit var binding : EsignOtpVerifyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.esign_otp_verify)
        binding.lifecycleOwner = this
    }
}
