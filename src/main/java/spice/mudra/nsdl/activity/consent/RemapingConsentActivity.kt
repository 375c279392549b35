/*
 * Shows a remapping-consent screen from the validate-OTP response in the launching intent, with
 * four benefit lines whose second carries a tappable link, and lets the user pick a bank from
 * NsdlBankListDialog. The dialog callback stores the picked key and value in mSelectableText and
 * mSelectableCode, which the proceed handler later checks. Proceed returns RESULT_OK with the code
 * under "bankId" only when the bank field still holds the picked name; otherwise it shows a toast.
 * The back arrow returns RESULT_CANCELED.
 */
package spice.mudra.nsdl.activity.consent

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityRemapingConsentBinding
import spice.mudra.nsdl.dialog.NsdlBankListDialog
import spice.mudra.nsdl.model.fetchOtp.adharseeding.AdharSeedValidateOtpRes
import spice.mudra.utils.showToast

class RemapingConsentActivity : AppCompatActivity() {


    private var _binding: ActivityRemapingConsentBinding? = null
    private val binding get() = _binding!!

    /**
     * Holds the name of the last dialog pick and stays empty until one is made; proceed compares
     * the field's text against it.
     */
    var mSelectableText: String = ""
    var mSelectableCode = ""
    var fetchResponse: AdharSeedValidateOtpRes? =null


    private fun addClickableText(benefitText: String) {
        try {
            val url = "https://resident.uidai.gov.in/bank-mapper"
            val clickableUrl = benefitText
            val spannableString = SpannableString(clickableUrl)

            val clickableSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(url)
                    startActivity(intent)
                }
            }
            // If the text lacks the URL, indexOf gives -1 and setSpan throws; the exception is
            // logged and txtBen2 keeps its layout text. Otherwise, for example, a URL starting at
            // index 6 is spanned from 6 to 6 plus its length.
            val startIndex = clickableUrl.indexOf(url)
            val endIndex = startIndex + url.length

            spannableString.setSpan(
                clickableSpan,
                startIndex,
                endIndex,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            binding.txtBen2.text = spannableString
            // Without this movement method the ClickableSpan receives no taps.
            binding.txtBen2.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun openCountryListDialog() {
        try {
            val mNSDLAgentList = NsdlBankListDialog().newInstance()
            mNSDLAgentList.setCallback { item ->
                item?.let {
                    try {
                        // A null key or value is stored as an empty string.
                        mSelectableText = item.key ?: ""
                        mSelectableCode = item.value ?: ""

                        // Drops focus before the field is filled with the picked name.
                        binding.edtBankName.clearFocus()
                        binding.edtBankName.setText(item.key)
                        binding.editTextIINNum.setText(item.value)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
            mNSDLAgentList.show(
                supportFragmentManager, "NsdlBankListDialog"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private fun setListener() {
        try {
            binding.toolbar.titleText.text = getString(R.string.remaping_consent)
            binding.toolbar.backArrow.setOnClickListener {
                setResult(RESULT_CANCELED)
                finish()
            }
            binding.edtBankName.setOnClickListener {
                openCountryListDialog()
            }
            binding.btnProceed.setOnClickListener {

                try {
                    val bankName = binding.edtBankName.text.toString()

                    if (bankName.isNotEmpty()) {
                        // Rejects text edited after the pick; for example, picking "Bank A" and
                        // then changing the field to "Bank" shows the valid-bank toast instead of
                        // returning.
                        if (bankName == mSelectableText) {
                            "$mSelectableCode".apply {
                                val intent = Intent()
                                intent.putExtra("bankId", mSelectableCode)
                                setResult(RESULT_OK, intent)
                                finish()
                            }
                        } else {
                            showToast(this@RemapingConsentActivity,"Please select a valid bank")
                        }
                    }else{
                        showToast(this@RemapingConsentActivity,"Please select a bank")
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    private fun setStaticDate() {

        try {
            fetchResponse?.let { res ->

                res.remappingConsentBenefit?.let {
                    if (it.isNotEmpty()){
                        val splitText = it.split("|")
                        // Needs at least four parts, and any extra parts are ignored; the fourth
                        // is shown without a number prefix, and the second goes through
                        // addClickableText so its link becomes tappable.
                        if (splitText.size > 3) {
                            binding.txtBen1.text = "1." + splitText[0]
                            addClickableText("2." + splitText[1])
                            binding.txtBen3.text = "3." + splitText[2]
                            binding.txtBen4.text = splitText[3]
                        }
                    }
                }
                // Set even when the benefit text is missing or has too few parts.
                binding.txtNSDLPBValue.text = res.accountNumber
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    fun init() {

        intent?.let {it ->

            try {
                // A missing or wrong-typed extra makes this cast throw; it is logged and
                // fetchResponse stays null, so setStaticDate fills nothing.
                fetchResponse = it.getSerializableExtra("otpValidateResponse") as AdharSeedValidateOtpRes

            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

        // Separate try blocks let setStaticDate still run when setListener throws.
        try {
            setListener()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            setStaticDate()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityRemapingConsentBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        // Runs after setContentView because init and its helpers read binding, which needs
        // _binding set.
        init()
    }

}
