/*
 * Collects a bank account's number, IFSC code and optional holder name, sends them through
 * CspViewmodel.coreApi, and handles every reply in one LiveData observer that branches on
 * RESULT_CODE. At start the screen asks for eligibility data; an "eligibility" success stores
 * consent texts, bank types and notes, shows the form and builds the SELF/OTHER choice in setData.
 * Submitting checks the fields, shows a consent dialog for OTHER accounts, then hitApi fills the
 * shared map2; an "initUpdate" success opens AddbankOtpFragment, and verifyOtp and resendOtp later
 * send OTP requests. A "verifyotp" success moves on to document upload or a success screen. An SMS
 * retriever receiver is registered in onResume, unregistered in onPause, onStop and onDestroy, and
 * passes messages to the OTP fragment through gotSms.
 */
package spice.mudra.csp_cred

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.nostra13.universalimageloader.core.DisplayImageOptions

import `in`.calnoria.R
import `in`.calnoria.databinding.AccDetailsBinding

import java.util.Locale

import org.json.JSONObject

import spice.mudra.application.MudraApplication
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver
import spice.mudra.csp_cred.cspviewmodel.CspViewmodel
import spice.mudra.interfaces.GoogleSmsReceiver
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showNeutralAlertDialog

/**
 * Implements GoogleSmsReceiver so the SMS receiver built in onResume can hand retrieved messages
 * back through gotSms.
 */
class CspAddAccDetail : AppCompatActivity(), View.OnClickListener, GoogleSmsReceiver {
    /**
     * Read by setNote; returns infoMessage, which stays empty until an "eligibility" reply fills
     * it.
     */
    internal val note: String
        get() = infoMessage

    /**
     * Holds the raw RESULT JSON of a successful "initUpdate" reply, stored just before the OTP
     * fragment is added.
     */
    internal val response: String
        get() = myresponse

    var myresponse = ""
    /**
     * "Y" (any case) turns on the SELF/OTHER choice, the consent flow and the extra request
     * fields; any other value hides both the radio group and the name field.
     */
    var eligibility = ""
    var enConsentText = ""
    var hiConsentText = ""
    var mainConsent = ""
    var finalconsent = ""
    /**
     * Sent with the consent text only when an eligible user picks OTHER.
     */
    var consentCode = ""
    var visibility = ""
    var infoMessage = ""
    var bankTypes = ""
    /**
     * Changed only by the two radio rows in setData; hitApi and the submit button read it, and
     * only the exact value "OTHER" leads to the consent path.
     */
    var actType = "SELF"
    /**
     * Placeholder text in the consent template; the consent getter swaps it for the typed account
     * number, and name_old for the typed holder name.
     */
    var number_old = "##ACCOUNT NUMBER##"
    var name_old = "##ACCOUNT HOLDER NAME##"
    /**
     * Filled from the payload of a successful "resendOtp" reply; while it is still null, resendOtp
     * and verifyOtp send an empty string.
     */
    var ot: String? = null
    /**
     * Keeps register and unregister calls paired across onResume, onPause, onStop, onDestroy and
     * startGoogleAuth, so no receiver is registered twice or unregistered twice.
     */
    internal var myReceiverIsRegistered = false
    lateinit var model: CspViewmodel
    private var pref: SharedPreferences? = null
    lateinit var binding: AccDetailsBinding

    internal lateinit var myReceiver: MySMSBroadcastReceiver
    /**
     * Image loader settings that show bank_default while loading, for an empty URI and on failure,
     * with memory and disc caching.
     */
    internal val options: DisplayImageOptions = DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.bank_default)
            .showImageForEmptyUri(R.drawable.bank_default)
            .showImageOnFail(R.drawable.bank_default)
            .bitmapConfig(Bitmap.Config.ARGB_8888)
            .cacheInMemory(true)
            .cacheOnDisc(true).build()
    /**
     * Reset to false before each add and resend request; setFlag lets other callers set it.
     */
    internal var flagBackPress = false
    /**
     * Shared request map: hitApi clears and refills it, and verifyOtp adds ot, logId and otp to
     * the same map, so the verify request also carries the account fields from the last hitApi
     * call.
     */
    val map2 = HashMap<String, String>()

    /**
     * Validation for the OTHER account type: the account number, IFSC and holder name are checked
     * in that order, and the first empty one shows its toast and stops; when all are filled, the
     * consent template is filled and shown.
     */
    private fun checknewEligibility() {
        try {
            if (binding.accNo.text.toString().isEmpty()) {
                Toast.makeText(this, resources.getString(R.string.please_enter_account_num), Toast.LENGTH_SHORT).show()
            } else if (binding.ifsc.text.toString().isEmpty()) {
                Toast.makeText(this, resources.getString(R.string.please_enter_ifsc_code), Toast.LENGTH_SHORT).show()
            } else if (binding.accName.text.toString().isEmpty()) {
                Toast.makeText(this, resources.getString(R.string.acholder_name), Toast.LENGTH_SHORT).show()
            } else {
                try {
                    // Reading consent also stores the filled text in finalconsent, which hitApi
                    // later sends as consentText.
                    fireConsent(consent)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun errorMessageDialog(desc: String) {
        showAlertDialog("", desc)
    }

    /**
     * Shows the consent text rendered as HTML in a two-button dialog; only the positive answer
     * (status true) sends the add request, and cancelling does nothing.
     */
    private fun fireConsent(showConsent: String) {
        try {
            val consent = getString(R.string.customer_concent)
            val textconsent = Html.fromHtml(showConsent)
            val posButtonTitle = getString(R.string.agree_continue)
            val nagbuttontitle = getString(R.string.cancel)
            showAlertDialog(consent, textconsent, posButtonTitle, nagbuttontitle) { status ->
                if (status) {
                    try {
                        hitApi()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    // Fills the account holder name and number into the consent template
    private val consent: String
        get() {
            // Example: template "I, ##ACCOUNT HOLDER NAME##, confirm ##ACCOUNT NUMBER##" with name
            // "A Kumar" and number "1234" becomes "I, A Kumar, confirm 1234"; an empty mainConsent
            // gives an empty result.
            finalconsent = mainConsent.replace(name_old, binding.accName.text.toString()).replace(number_old, binding.accNo.text.toString())
            return finalconsent
        }

    /**
     * Builds the add-account request from the form fields and sends it; the observer's
     * "initUpdate" branch handles the answer.
     */
    private fun hitApi() {
        flagBackPress = false
        // Clearing first removes the otp, logId and consent keys left by an earlier attempt, so a
        // SELF retry does not resend them.
        map2.clear()
        map2["requestType"] = "ADD"
        map2["ifscCode"] = binding.ifsc.text.toString()
        map2["accountNumber"] = binding.accNo.text.toString()
        map2["bankName"] = binding.bankname.text.toString()
        map2["actType"] = actType
        // Holder name and consent fields go only with an eligible OTHER request; SELF or
        // ineligible requests carry just requestType, IFSC, account number, bank name and actType.
        if (eligibility.equals("Y", ignoreCase = true) && actType.equals("OTHER", ignoreCase = true)) {
            map2["actHolderName"] = binding.accName.text.toString()
            map2["consentFlag"] = "Y"
            map2["consentText"] = finalconsent
            map2["consentCode"] = consentCode
        }

        try {
            MudraApplication.setGoogleEvent(CspAddAccDetail::class.java.simpleName + "Add Bank" + actType, "Click", "ADD Bank")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        model.coreApi(1, this@CspAddAccDetail, map2)
    }

    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Called after eligibility data is stored: when eligible, it fills the two radio rows from
     * bankTypes, picks the consent template by language and wires the rows; otherwise it hides the
     * choice and the name field. The notes are added in both cases.
     */
    private fun setData() {

        if (eligibility.equals("Y", ignoreCase = true)) {
            try {
                // bankTypes holds two "title#description" entries separated by "|"
                val btypes = bankTypes.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                // Example: "Self#Own account|Others#Third party account" gives one = [Self, Own
                // account] and two = [Others, Third party account]; fewer than two entries or a
                // missing '#' throws an index error, caught below, before radioLL is made visible.
                val one = btypes[0].split("\\#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val two = btypes[1].split("\\#".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                binding.tittleone.setText(one[0])
                binding.descone.setText(one[1])
                binding.tittletwo.setText(two[0])
                binding.desctwo.setText(two[1])
                binding.radioLL.visibility = View.VISIBLE
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try {
                // With no saved language the default is the Hindi preference, so hiConsentText is
                // used unless another language was chosen.
                val language = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF)!!
                if (language.equals(Constants.HINDI_PREF, ignoreCase = true)) {
                    mainConsent = hiConsentText
                } else {
                    mainConsent = enConsentText
                }
            } catch (e: Exception) {
                try {
                    Crashlytics.logException(e)
                } catch (f: Exception) {
                    Crashlytics.logException(f)
                }

            }

            // The account type comes from the row's title text: a title containing "SELF" (any
            // case) sets SELF and hides the name field, one containing "OTHERS" sets OTHER and
            // shows it, and any other title leaves actType as it was.
            binding.radioviewone.setOnClickListener {
                val type = binding.tittleone.text.toString()
                try {
                    if (type.uppercase(Locale.getDefault()).contains("SELF")) {
                        actType = "SELF"
                        binding.nameTextLayout.visibility = View.GONE
                    } else if (type.uppercase(Locale.getDefault()).contains("OTHERS")) {
                        actType = "OTHER"
                        binding.nameTextLayout.visibility = View.VISIBLE

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                // The two radio buttons sit in separate rows, so clicks here keep only one of them
                // checked.
                binding.radiotwo.isChecked = false
                binding.radioone.isChecked = true
            }

            binding.radioviewtwo.setOnClickListener {
                try {
                    val type = binding.tittletwo.text.toString()
                    if (type.uppercase(Locale.getDefault()).contains("SELF")) {
                        actType = "SELF"
                        binding.nameTextLayout.visibility = View.GONE
                    } else if (type.uppercase(Locale.getDefault()).contains("OTHERS")) {
                        actType = "OTHER"
                        binding.nameTextLayout.visibility = View.VISIBLE
                    }

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                binding.radioone.isChecked = false
                binding.radiotwo.isChecked = true
            }

            // Selects the first row at start, so actType and the name field match the first title
            // before the user taps anything.
            binding.radioviewone.performClick()
        } else {
            binding.radioLL.visibility = View.GONE
            binding.nameTextLayout.visibility = View.GONE
        }

        try {
            setNote()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Turns infoMessage into bullet rows under notelayout, one row per "||"-separated part: an
     * ImageView with bullet_tnc followed by a TextView. An empty note adds nothing. Calling it
     * again adds the rows again, because nothing is removed first.
     */
    private fun setNote() {
        try {
            if (note.length > 0) {
                val margin = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                val iconmargin = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

                margin.setMargins(10, 5, 10, 5)
                iconmargin.setMargins(5, 17, 5, 5)
                iconmargin.gravity = Gravity.TOP

                // split with a String delimiter matches "||" literally, not as a regex; "A||B"
                // gives two rows, and a note with no "||" gives one row.
                val msgs = note.split("||").toTypedArray()
                try {
                    for (i in msgs.indices) {
                        val linearLayout = LinearLayout(this)
                        linearLayout.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        linearLayout.orientation = LinearLayout.HORIZONTAL


                        val text = TextView(this)
                        val icon = ImageView(this)
                        text.layoutParams = margin
                        icon.layoutParams = iconmargin
                        icon.setImageResource(R.drawable.bullet_tnc)

                        text.text = (msgs[i])
                        linearLayout.addView(icon)
                        linearLayout.addView(text)
                        binding.notelayout.addView(linearLayout)
                    }
                } catch (c: Exception) {
                    try {
                        Crashlytics.logException(c)
                    } catch (c1: Exception) {
                        Crashlytics.logException(c1)
                    }

                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Clicks are handled by lambdas set in onCreate, so this interface method has no body.
     */
    override fun onClick(v: View?) {}

    /**
     * Order matters: the binding and view model are created before the observer is attached, and
     * the observer is attached before checkOtherEligibility sends the first request, so its reply
     * has a handler.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.acc_details)
        model = ViewModelProviders.of(this).get(CspViewmodel::class.java)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        // A null response only shows a generic toast. Each branch below needs a RESULT longer than
        // one character, and any other RESULT_CODE is ignored.
        model.responseData().observe(this, Observer { response ->
            if (response == null) {
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
            } else {
                if (response["RESULT_CODE"] == "initUpdate") {

                    try {

                        if (response["RESULT"] != null && response["RESULT"].toString().length > 1) {
                            try {
                                val jObjectresult = JSONObject(response["RESULT"] as String)

                                val responseDescription = jObjectresult.optString("responseDescription")
                                val responseStatus = jObjectresult.optString("responseStatus")
                                val responseCode = jObjectresult.optString("responseCode")
                                val payloadobject = jObjectresult.optJSONObject("payload")



                                // Status "S" stores the raw reply and adds the OTP screen; the
                                // logout code ends the session; anything else shows
                                // responseDescription in a dialog.
                                if (responseStatus.equals("S", ignoreCase = true)) {
                                    try {
                                        MudraApplication.setGoogleEvent(javaClass.simpleName + "InitiateOTP_ADD new Bank", "Success", "ADD new Bank")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    myresponse = response["RESULT"].toString()
                                    setOtpFragment()
                                } else if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {

                                    logoutUser()
                                } else {
                                    errorMessageDialog(responseDescription)

                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }

                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else if (response["RESULT_CODE"] == "eligibility") {
                    // Non-"S" replies and JSON errors return early, so the eligibility fields and
                    // form visibility change only after a successful parse.
                    try {
                        if (response["RESULT"] != null && response["RESULT"].toString().length > 1) {
                            val payloadobject: JSONObject?
                            try {
                                val jObjectResult = JSONObject(response["RESULT"] as String)

                                val responseDescription = jObjectResult.optString("responseDescription")
                                val responseStatus = jObjectResult.optString("responseStatus")
                                val responseCode = jObjectResult.optString("responseCode")
                                payloadobject = jObjectResult.optJSONObject("payload")

                                if (responseStatus.equals("S", ignoreCase = true)) {
                                    try {
                                        MudraApplication.setGoogleEvent(javaClass.simpleName + "eligibility", "Success", "eligibility")

                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                } else {
                                    if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                        logoutUser()
                                    } else {
                                        errorMessageDialog(responseDescription)
                                    }
                                    return@Observer
                                }

                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                                return@Observer
                            }

                            try {
                                // payloadobject is set only on the success path, because every
                                // failure above returns from the observer first.
                                eligibility = payloadobject!!.optString("eligibility")
                                enConsentText = payloadobject.optString("enConsentText")
                                hiConsentText = payloadobject.optString("hiConsentText")
                                consentCode = payloadobject.optString("consentCode")
                                visibility = payloadobject.optString("visibility")
                                infoMessage = payloadobject.optString("infoMessage")
                                bankTypes = payloadobject.optString("bankTypes")
                                // The form is shown only once eligibility data is stored, just
                                // before setData uses it.
                                binding.mainLL.visibility = View.VISIBLE
                                try {
                                    setData()
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            } catch (e: Exception) {

                            }

                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                } else if (response["RESULT_CODE"] == "resendOtp") {

                    if (response["RESULT"] != null && response["RESULT"].toString().length > 1) {
                        try {
                            val jObjectZer = JSONObject(response["RESULT"] as String)

                            val responseDescription = jObjectZer.optString("responseDescription")
                            val responseStatus = jObjectZer.optString("responseStatus")
                            val responseCode = jObjectZer.optString("responseCode")


                            val payload = jObjectZer.optJSONObject("payload")

                            if (responseStatus.equals("S", ignoreCase = true)) {
                                try {
                                    MudraApplication.setGoogleEvent(javaClass.simpleName + "-Resend OTP-ADD BANK", "Success", "ADD new Bank")
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                                // Keeps the new ot so that the next resendOtp or verifyOtp call
                                // sends it.
                                ot = payload.optString("ot").toString()
                            } else if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                logoutUser()
                            } else {
                                errorMessageDialog(responseDescription)
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                } else if (response["RESULT_CODE"] == "verifyotp") {
                    if (response["RESULT"] != null && response["RESULT"].toString().length > 1) {
                        try {
                            val jObject = JSONObject(response["RESULT"] as String)

                            val responseDescription = jObject.optString("responseDescription")
                            val responseStatus = jObject.optString("responseStatus")
                            val responseCode = jObject.optString("responseCode")



                            val payload = jObject.optJSONObject("payload")
                            val confirmationTitle = jObject.optString("confirmationTitle")
                            if (responseStatus.equals("S", ignoreCase = true)) {
                                // When payload udf1 is "DOC" (any case), the upload screen gets
                                // the raw reply, the entered bank details, the document limits and
                                // req "ADD"; otherwise the success screen gets confirmationTitle.
                                // Both paths finish this activity.
                                if (payload.optString("udf1").equals("DOC", ignoreCase = true)) {
                                    try {
                                        MudraApplication.setGoogleEvent(javaClass.simpleName + "-ADD BANK DOC REQUIRED", "Success", "ADD new Bank")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    try {
                                        val intent = Intent(this@CspAddAccDetail, CspUploadDocumentActivityJava::class.java)
                                        intent.putExtra("response", response["RESULT"].toString())
                                        intent.putExtra("name", binding.bankname.text.toString())
                                        intent.putExtra("ifsc", binding.ifsc.text.toString())
                                        intent.putExtra("ac", binding.accNo.text.toString())
                                        intent.putExtra("maxDocSize", payload.optString("maxDocSize"))
                                        intent.putExtra("allowedFileType", payload.optString("allowedFileType"))
                                        intent.putExtra("allowedDocType", payload.optString("allowedDocType"))
                                        intent.putExtra("req", "ADD")
                                        startActivity(intent)
                                        finish()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)

                                    }

                                } else {

                                    try {
                                        MudraApplication.setGoogleEvent(javaClass.simpleName + "-BANK ADDED SUCESSFULLY", "Success", "ADD new Bank")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    try {
                                        val intent = Intent(this@CspAddAccDetail, CspAccAddSuccessActivity::class.java)
                                        intent.putExtra("confirmationTitle", confirmationTitle)
                                        startActivity(intent)
                                        finish()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)

                                    }

                                }
                            } else if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)) {
                                logoutUser()
                            } else {
                                // After the error dialog, the OTP screen's input is cleared so a
                                // new code can be entered; if the top fragment is not
                                // AddbankOtpFragment, the cast throws and the exception is logged.
                                errorMessageDialog(responseDescription)
                                try {
                                    val fragment = supportFragmentManager.findFragmentById(R.id.mainframe) as AddbankOtpFragment
                                    if (fragment is AddbankOtpFragment) {
                                        fragment.clearOTP()
                                    }
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                }
            }
        })
        // The bank name comes only from the BANK_NAME extra; the changebank button finishes this
        // screen to go back to the caller.
        if (intent.extras != null) {
            if (intent.extras!!.containsKey("BANK_NAME")) {
                val ifsc = intent.getStringExtra("BANK_NAME")!!

                binding.bankname.setText(ifsc)
                try {
                    MudraApplication.setGoogleEvent(CspAddAccDetail::class.java.simpleName + "- BANK selected " + ifsc, "Click", "ADD new Bank")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        }
        try {
            // Asks for eligibility data with an empty map; the form stays hidden until the
            // observer's "eligibility" branch shows it.
            checkOtherEligibility()
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
        try {
            binding.accNo.isLongClickable = false
            // Long click is off, and the touch listener returns true, which consumes each touch;
            // it only focuses the field and asks for the keyboard.
            binding.accNo.setOnTouchListener { v, event ->
                try {
                    binding.accNo.requestFocus()
                    val mgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    mgr.showSoftInput(binding.accNo, InputMethodManager.SHOW_IMPLICIT)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

                true
            }
        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (f: Exception) {
                Crashlytics.logException(f)
            }

        }

        try {
            binding.accNo.requestFocus()
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

        binding.toolbar.backArrow.setOnClickListener { onBackPressed() }
        binding.changebank.setOnClickListener { finish() }
        binding.toolbar.titleText.text = resources.getString(R.string.bank_acc_details)

        // preventTwoClick guards against double taps. An eligible user must have a row checked;
        // OTHER goes through checknewEligibility and its consent dialog, and SELF goes to
        // checkInput. Ineligible users go straight to checkInput.
        binding.button.setOnClickListener {
            try {
                MudraApplication.preventTwoClick(binding.button)
            } catch (e: Exception) {
                Crashlytics.logException(e)

            }

            if (eligibility.equals("Y", ignoreCase = true)) {


                try {
                    if (binding.radioone.isChecked || binding.radiotwo.isChecked) {
                        if (actType == "OTHER") {
                            checknewEligibility()
                        } else {
                            try {
                                MudraApplication.setGoogleEvent("Add Account-MOVE TO BANK", "Clicked", "Add Account")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)

                            }
                            checkInput()
                        }
                    } else {
                        Toast.makeText(this, resources.getString(R.string.selct_ac_type), Toast.LENGTH_SHORT).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else {
                try {
                    checkInput()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        }


        CommonUtility.showKeyboard(this, binding.accNo)

    }

    /**
     * Unregisters only if still registered; onPause and onStop usually have done this already, and
     * the flag makes this call do nothing then.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Stops SMS delivery while the screen is not in the foreground; onResume registers a new
     * receiver.
     */
    override fun onPause() {
        super.onPause()
        try {
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * Builds a new receiver on each resume and registers it for SMS_RETRIEVED_ACTION with
     * SmsRetriever.SEND_PERMISSION, so only broadcasters holding that permission can reach it.
     */
    override fun onResume() {
        super.onResume()
        try {
            if (!myReceiverIsRegistered) {
                myReceiver = MySMSBroadcastReceiver(this)
                registerReceiver(myReceiver, IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), SmsRetriever.SEND_PERMISSION, null)
                myReceiverIsRegistered = true
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    override fun onStop() {
        super.onStop()
        try {
            if (myReceiverIsRegistered) {
                unregisterReceiver(myReceiver)
                myReceiverIsRegistered = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The resend request carries only authId taken from ot, in a new map, so map2 is left
     * unchanged.
     */
    internal fun resendOtp() {
        try {
            flagBackPress = false
            val map = HashMap<String, String>()
            map["authId"] = ot ?: ""
            model.coreApi(2, this@CspAddAccDetail, map)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            MudraApplication.setGoogleEvent(CspAddAccDetail::class.java.simpleName + "bank otp re initiated", "Click", "ADD new Bank")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Sets flagBackPress to whatever the caller passes.
     */
    internal fun setFlag(flag: Boolean) {
        flagBackPress = flag
    }

    /**
     * The OTP screen is added over mainframe and put on the back stack, so onBackPressed sees a
     * count above zero and asks for confirmation before leaving it.
     */
    internal fun setOtpFragment() {
        try {
            val fragment = AddbankOtpFragment()
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(R.id.mainframe, fragment, "otpfrag").addToBackStack(null).commit()
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * While the OTP screen is on the back stack, Back shows a cancel-confirmation dialog whose
     * button pops it; otherwise the normal Back behaviour runs.
     */
    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount > 0) {
            try {
                showNeutralAlertDialog("", resources.getString(R.string.cancel_process), resources.getString(R.string.cancel)) {
                    try {
                        supportFragmentManager.popBackStack()
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

        } else {
            super.onBackPressed()
        }
    }

    /**
     * Passes the SMS text to the OTP screen. If the top fragment is not AddbankOtpFragment, the
     * cast throws, the catch's value (Unit from logException) becomes fragment, and the is-check
     * then skips delivery.
     */
    override fun gotSms(m: String?) {
        val fragment: Any = try {
            supportFragmentManager.findFragmentById(R.id.mainframe) as AddbankOtpFragment
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (fragment is AddbankOtpFragment) {
                fragment.mygotSms(m)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }

    /**
     * Starts Google's SMS Retriever; if starting fails, the receiver is unregistered, because no
     * retrieved message can arrive.
     */
    internal fun startGoogleAuth() {
        try {
            val client = SmsRetriever.getClient(this)
            val task = client.startSmsRetriever()
            task.addOnFailureListener {
                try {
                    if (myReceiverIsRegistered) {
                        unregisterReceiver(myReceiver)
                        myReceiverIsRegistered = false
                    }
                } catch (e1: Exception) {
                    Crashlytics.logException(e1)

                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Adds ot, logId and otp to map2 on top of the fields hitApi put there, then sends the verify
     * request; the observer's "verifyotp" branch handles the reply.
     */
    internal fun verifyOtp(logid: String, otp: String) {
        try {
            map2["ot"] = ot ?: ""
            map2["logId"] = logid
            map2["otp"] = otp
            model.coreApi(3, this@CspAddAccDetail, map2)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            MudraApplication.setGoogleEvent(CspAddAccDetail::class.java.simpleName + "otp verify", "Click", "ADD new Bank")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Validation for SELF or ineligible requests: the account number and then the IFSC must be
     * non-empty, with no name check and no consent dialog, before hitApi runs.
     */
    internal fun checkInput() {
        try {
            if (binding.accNo.text.toString().isEmpty()) {
                Toast.makeText(this, resources.getString(R.string.please_enter_account_num), Toast.LENGTH_SHORT).show()
            } else if (binding.ifsc.text.toString().isEmpty()) {
                Toast.makeText(this, resources.getString(R.string.please_enter_ifsc_code), Toast.LENGTH_SHORT).show()
            } else {
                hitApi()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Sends a request with an empty map; the observer's "eligibility" branch fills the screen from
     * the reply.
     */
    internal fun checkOtherEligibility() {
        try {
            val map = HashMap<String, String>()
            model.coreApi(4, this@CspAddAccDetail, map)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            MudraApplication.setGoogleEvent(CspAddAccDetail::class.java.simpleName + "Check other eligibility", "Click", "Check other eligibility")
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }

    }
}
