package spice.mudra.csp_cred

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAccountSettingsBinding

import spice.mudra.application.MudraApplication
import spice.mudra.csp_cred.changeMobileEmail.ChangeMobileIntroActivity
import spice.mudra.csp_cred.changeMobileEmail.EmailChangeIntroActivity

/**
 * Account settings, opened from Settings: the agent's settlement bank accounts, and the change of
 * the registered mobile number or email id.
 */
class AccountSettingsActivity : AppCompatActivity() {

    lateinit var binding: ActivityAccountSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_settings)
        binding.toolbar.titleText.text = "Account Settings"
        binding.toolbar.backArrow.setOnClickListener { onBackPressed() }

        binding.bankAccountSetting.setOnClickListener {
            event("Bank Account Settings clicked")
            startActivity(Intent(this, ManageBankAccountsActivity::class.java))
        }
        binding.mobileNumberSetting.setOnClickListener {
            event("Change Mobile Number clicked")
            startActivity(Intent(this, ChangeMobileIntroActivity::class.java)
                .putExtra("text1", getString(R.string.change_mobile_no))
                .putExtra("text2", ""))
        }
        binding.emailIdSetting.setOnClickListener {
            event("Change Email clicked")
            startActivity(Intent(this, EmailChangeIntroActivity::class.java)
                .putExtra("text1", getString(R.string.change_email_id))
                .putExtra("text2", ""))
        }
    }

    private fun event(name: String) {
        try {
            MudraApplication.setGoogleEvent(javaClass.simpleName + " " + name, "Clicked", name)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
