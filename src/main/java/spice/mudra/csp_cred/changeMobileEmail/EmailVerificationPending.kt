/*
 * Shows a pending email verification screen whose message is HTML taken from the starting intent's
 * "desc" extra. The toolbar back arrow runs the normal back action. The proceed button records an
 * analytics event, then opens AccountSettingsActivity and finishes this screen.
 */
package spice.mudra.csp_cred.changeMobileEmail

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Html
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityEmailVerificationPendingBinding
import spice.mudra.application.MudraApplication
import spice.mudra.csp_cred.AccountSettingsActivity

class EmailVerificationPending : AppCompatActivity() {
    lateinit var binding: ActivityEmailVerificationPendingBinding
    lateinit var desc: String
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView<ActivityEmailVerificationPendingBinding>(
            this, R.layout.activity_email_verification_pending
        )

        // Callers must put a "desc" string extra in the starting intent, because the !! turns a
        // missing one into an exception.
        desc = intent.getStringExtra("desc")!!

        try {
            // The two-argument fromHtml with FROM_HTML_MODE_COMPACT exists only from API 24 (N),
            // so older devices use the single-argument form. A parsing error is only logged and
            // leaves the text unset.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                binding.descText.setText(Html.fromHtml(desc, Html.FROM_HTML_MODE_COMPACT))
            } else {
                binding.descText.setText(Html.fromHtml("" + desc))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        binding.toolbar.backArrow.setOnClickListener {
            onBackPressed()
        }

        binding.toolbar.titleText.setText(getString(R.string.email_veri_pending))

        binding.proceed.setOnClickListener {
            try {
                // An analytics failure is caught and logged, so it never blocks the navigation
                // below.
                MudraApplication.setGoogleEvent(
                    javaClass.simpleName
                            + "Change Mobile- Success Proceed",
                    "Clicked",
                    "Change Mobile/Email ID"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }
            startActivity(Intent(this, AccountSettingsActivity::class.java))
            // Finishing removes this screen, so pressing back from account settings does not
            // return here.
            finish()
        }
    }
}
