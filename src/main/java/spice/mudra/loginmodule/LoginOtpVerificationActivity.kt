/*
 * Shows the OTP verification screen by inflating its layout through data binding and binding an
 * activity-scoped LoginOtpVerViewModel to it.
 */
package spice.mudra.loginmodule

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import `in`.calnoria.R
import `in`.calnoria.databinding.NewNumberVerificationBinding

class LoginOtpVerificationActivity : AppCompatActivity() {


    lateinit var binding: NewNumberVerificationBinding
    lateinit var vModel: LoginOtpVerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.new_number_verification)
        // Needed so that LiveData used in the layout's binding expressions updates the views while
        // the activity is active.
        binding.lifecycleOwner = this
        vModel = ViewModelProviders.of(this).get(LoginOtpVerViewModel::class.java)
        binding.otpVerificationModel = vModel

    }
}
