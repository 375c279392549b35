/*
 * Shows a consent screen built from a validate-OTP response passed in the launching intent, and
 * reports the user's choice back to the caller as a result code. onCreate inflates the binding
 * before init reads the extra, wires the back arrow (RESULT_CANCELED) and the proceed button
 * (RESULT_OK), then fills the texts. The benefit text is a pipe-separated string, and its second
 * part has the aadhaarFourDigit value substituted for a placeholder.
 */
package spice.mudra.nsdl.activity.consent

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityFreshConsentBinding
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpRes

class FreshConsentActivity : AppCompatActivity() {

    private var _binding: ActivityFreshConsentBinding? = null
    /**
     * Throws if read before onCreate assigns _binding, so every view access must come after
     * inflation.
     */
    private val binding get() = _binding!!
    var fetchResponse: AdharSeedValidateOtpRes? =null

    private fun setStaticDate() {

        try {
            fetchResponse?.let { res ->

                res.freshConsentBenefit?.let {
                    if (it.isNotEmpty()){
                        val splitText = it.split("|")
                        // Needs at least two parts, and parts after the second are ignored; for
                        // example "A|B {{$$}}" with aadhaarFourDigit "1234" gives "1.A" and "2.B
                        // 1234".
                        if (splitText.size > 1) {

                            binding.txtBen1.text = "1." + splitText[0]

                            res.aadhaarFourDigit?.let {
                                val ben2 = splitText[1].replace("{{\$\$}}", it)
                                binding.txtBen2.text = "2." + ben2
                            } ?: run {
                                binding.txtBen2.text = "2." + splitText[1]
                            }

                        }
                    }
                }
                // Set even when the benefit text is null, empty or has no pipe.
                binding.txtNSDLPBValue.text = res.accountNumber
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun init() {
        try {
            intent?.let { it ->

                try {
                    // A missing or wrong-typed extra makes this cast throw; the exception is
                    // logged, fetchResponse stays null and setStaticDate then changes nothing.
                    fetchResponse = it.getSerializableExtra("otpValidateResponse") as AdharSeedValidateOtpRes

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            binding.toolbar.titleText.text = getString(R.string.fresh_seeding_consent)
            binding.toolbar.backArrow.setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
            binding.btnProceed.setOnClickListener {
                setResult(RESULT_OK)
                finish()
            }
            // Must run after fetchResponse is read above, or no text is filled.
            setStaticDate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityFreshConsentBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)
        init()

    }


}
