/*
 * Shows the NSDL confirm-details screen. onCreate inflates the view binding, logs landing events
 * and wires the back and submit listeners. It then reads two cached JSON blobs from private
 * preferences: one fills the declaration texts, the other fills the user's name, gender, email,
 * date of birth and PAN. The terms link built by createSpannable opens a dialog showing mTerms,
 * which onCreate fills from the static data before building the link. Submitting moves on to
 * ActivityChargesNsdl only when both declaration checkboxes are ticked; otherwise a toast asks the
 * user to accept.
 */
package spice.mudra.nsdl.activity

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.crashlytics.android.Crashlytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityConfirmNsdlBinding
import spice.mudra.axis.dialog.TermConditionDialog
import spice.mudra.nsdl.model.fetchOtp.aobcreation.AobCreationResponse
import spice.mudra.nsdl.model.fetchOtp.staticdata.StaticDataNsdlResponse
import spice.mudra.story.CallbackNew
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.setEvent

class ActivityConfirmDetailsNsdl: AppCompatActivity(){

    /**
     * Set in onCreate. The binding getter throws a NullPointerException if it is read before then,
     * so every method that uses it must run after inflation.
     */
    private var _binding: ActivityConfirmNsdlBinding? = null
    private val binding get() = _binding!!
    /**
     * Declaration text shown in the terms dialog. It is read at the moment the link is tapped, so
     * it holds whatever onCreate last assigned, or an empty string when the static data had none.
     */
    var mTerms = ""

    /**
     * GENERATING TERMS AND CONDITIONS
     */
    private fun createSpannable() {
        try{

                val mSpannableString = SpannableString(getString(R.string.terms_conditions))

            // Colours the whole terms string, from 0 to its length, so the full phrase reads as a
            // link.
            mSpannableString.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        this,
                        R.color.blue_background
                    )
                ), 0, mSpannableString.length, 0
            )

            // Makes the same full range tappable; SPAN_EXCLUSIVE_EXCLUSIVE stops text inserted at
            // either edge from joining the span.
            mSpannableString.setSpan(object : ClickableSpan() {
                override fun onClick(textView: View) {
                    // showing T&C Dialog
                    val dialog = TermConditionDialog.newInstance(mTerms)
                    // The callback body is empty, so nothing the dialog reports back changes this
                    // screen.
                    dialog.bindListener(object : CallbackNew {
                        override fun onStoryIdListener(callback: Boolean) {
                        }

                    })
                    dialog.show(supportFragmentManager, "fragmentDialog")
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                }
            }, 0, mSpannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpan.
            binding.tvDeclaration.movementMethod = LinkMovementMethod.getInstance()
            // The text is built in order: the localized lead-in, the literal " accept ", then the
            // clickable terms. Setting text first replaces any earlier content, so calling
            // createSpannable again does not duplicate the appended parts.
            binding.tvDeclaration.text = getString(R.string.by_proceding_agree_to)
            binding.tvDeclaration.append(" accept ")
            binding.tvDeclaration.append(mSpannableString)
        } catch (e : Exception){
            try{
                FirebaseCrashlytics.getInstance().recordException(e)

            } catch (e : Exception ){
                FirebaseCrashlytics.getInstance().recordException(e)

            }
        }
    }


    override fun onBackPressed() {
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityConfirmNsdlBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.backArrow?.setOnClickListener { this.finish() }



        //SETTING LANDING EVENTS
        try {
            setEvent("NSDL- Confirm Details Landed", ActivityConfirmDetailsNsdl::class.java.simpleName)
            TordaZa.logEvent("Nsdl ActivityConfirmDetailsNsdl OnCreate")
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }

        //GOOGLE ANALYTICS EVENT TRACKING
        try {
            addGA(this, "Nsdl ActivityConfirmDetailsNsdl Charges Start", "Nsdl ActivityConfirmDetailsNsdl Charges Start")

        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)

        }

        /**
         * SETTING TOOLBAR TITLE
         */
        binding.toolbar.titleText?.setText("Confirm Details")

        setListner()

        /**
         * TERMS AND CONDITIONS
         */
        val staticDataJson = PrivatePrefInstance.prefs?.getString("nsdl_static_data_main", "") ?: ""
        // When the preference is missing, the stored string is empty and Gson yields null, so each
        // field read below uses a safe call with an empty default.
        val staticDataNsdlResponse = Gson().fromJson(staticDataJson, StaticDataNsdlResponse::class.java)

        var privacyPoints: CharSequence = staticDataNsdlResponse?.tncConfirmUser ?: ""
        var declaration   = staticDataNsdlResponse?.tncConfirmUserDeclaration ?: ""
        mTerms   = declaration

        // An empty or missing tncConfirmUser falls back to a fixed Aadhaar declaration, so the
        // checkbox text is never blank.
        if(privacyPoints.isEmpty())
            privacyPoints = "I hereby, declare that the above information of my Aadhaar is submitted voluntarily and true to the best of my knowledge"

        // Runs after mTerms is assigned, so the dialog opened from the link has the declaration
        // available.
        createSpannable()
        binding.tvDeclarationBitcoin.text = privacyPoints

        /**
         * GETTING AND SHOWING USER DATA
         */
        binding.toolbar.linearHelp?.visibility = View.GONE
        try{

            val userDataJson = PrivatePrefInstance.prefs?.getString("nsdl_user_data_main", "") ?: ""
            val userDataNsdlResponse = Gson().fromJson(userDataJson, AobCreationResponse::class.java)

            // Each missing field shows "NA". Malformed JSON throws inside this try, which leaves
            // all five views with their layout defaults.
            binding.accountCustomerName.text = userDataNsdlResponse?.fullName ?: "NA"
            binding.genderValue.text = userDataNsdlResponse?.gender ?: "NA"
            binding.emailValue.text = userDataNsdlResponse?.email ?: "NA"
            binding.dobValue.text = userDataNsdlResponse?.dateOfBirth ?: "NA"
            binding.panCardValue.text= userDataNsdlResponse?.panNo ?: "NA"

        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }
    }

    fun setListner(){
        binding.toolbar.backArrow?.setOnClickListener { this.finish() }
        binding.btnSubmitNsdl?.setOnClickListener{
            // Both checkboxes must be ticked. For example, with only the declaration box ticked
            // the click falls to the toast branch and no activity is started.
            if (binding.checkBoxBitcoin.isChecked && binding.checkBoxDeclaration.isChecked) {

                //GOOGLE ANALYTICS EVENT TRACKING
                try {
                    addGA(this, "Nsdl ActivityConfirmDetailsNsdl Charges Proceed",
                        "Nsdl ActivityConfirmDetailsNsdl Charges Proceed")
                }catch (e:java.lang.Exception){
                    Crashlytics.logException(e)
                }

                //NAVIGATING TO CHARGES PAGE
                try {
                    // This activity is not finished here, so going back from the charges screen
                    // returns to it.
                    startActivity(Intent(this, ActivityChargesNsdl::class.java))
                }catch (e:java.lang.Exception){
                    Crashlytics.logException(e)
                }

            }else {
                CommonUtility.showToast(this, getString(R.string.plz_accept_declaration))
            }
        }

    }
}
