package spice.mudra.aeps.activity

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBioAuthValidationBinding
import spice.mudra.EKYCModule.DBClass
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.aeps.models.auth.AEPSAuthResponse
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.defPref
import spice.mudra.utils.getDefaultDevice
import spice.mudra.utils.setLandEvent
import spice.mudra.utils.showAlertDialog

class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {
    lateinit var bankName: String
    lateinit var amountEntered: String
    private lateinit var serviceId: String
    private lateinit var powerBy: String
    var aadhaarSelectedValue: String = ""
    lateinit var mContext: Context
    lateinit var pref: SharedPreferences

    var authModel: AEPSAuthResponse? = null
    lateinit var aepsRevampFragmentBinding: AepsBioAuthValidationBinding
    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter
    var bankResponseThere = false
    var aadhaarTypeSpinnerList = arrayListOf<String>()

    var dbOperator: DBClass? = null
    var adh = ""
    var bankSelected = ""
    var bankNickName = ""
    var isBankEnabled = ""
    var bankImage = ""
    var appName = ""
    var currentbankSelected: Int = 0
    var aepsSelectedDeviceType: String? = null
    var aepsAuthBio: AepsAutBioResponseModel? = null

    private var moduleSelected = 0
    private lateinit var type: String
    lateinit var aggre: String
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    private var deviceType: String = ""
    private var sameDeviceFlag: String? = null

    fun triggerToCapturePID() {
        if (CommonUtility.isMockLocationEnable(this, 0.0, 0.0, null, "66")) {
            return
        }


    }

    private fun enablePassWordField() {
        // Returning false lets the EditText handle the touch normally. The listener only makes the
        // field focusable once the finger lifts.
        aepsRevampFragmentBinding.edAadhaarNumber.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                aepsRevampFragmentBinding.edAadhaarNumber.isFocusable = true
                aepsRevampFragmentBinding.edAadhaarNumber.isFocusableInTouchMode = true
                aepsRevampFragmentBinding.edAadhaarNumber.isCursorVisible = true
            }
            return@setOnTouchListener false
        }
    }

    private fun setBiometricForPID() {
        aepsRevampFragmentBinding.btnStartCapture.setOnClickListener {
            // Analytics failures are logged and never block the capture flow.
            try {
                MudraApplication.setGoogleEvent(
                    "Aadhaar validation authentication screen",
                    "Clicked",
                    "Aadhaar validation authentication screen"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            AEPSUtils.hideKeyboard(this)
            // Capture starts only for the two labelled ID types. A Virtual ID also needs the
            // consent checkbox ticked, and any other selection value does nothing.
            if (aadhaarSelectedValue == "Aadhaar Number") {
                triggerToCapturePID()
            } else if (aadhaarSelectedValue.toString() == "Virtual ID") {
                if (aepsRevampFragmentBinding.checkBox.isChecked) {
                    triggerToCapturePID()
                } else {
                    Toast.makeText(
                        this,
                        getString(R.string.accept_virtual_id),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    private fun setTextWatcher() {
        aepsRevampFragmentBinding.edAadhaarNumber.setTextWatcher(afterTextChanged = {
            when {
                // Twelve characters is the Aadhaar minimum. A Virtual ID also needs exactly 16
                // characters, and nothing else enables the button for it.
                it.toString().length >= 12 -> {
                    if (aadhaarSelectedValue == "Aadhaar Number") {
                        aepsRevampFragmentBinding.btnStartCapture.setBackgroundResource(R.drawable.bottom_view_dark_bg)
                        aepsRevampFragmentBinding.btnStartCapture.isEnabled = true
                    } else if (aadhaarSelectedValue == "Virtual ID") {
                        // Between 12 and 15 characters in Virtual ID mode, the button keeps its
                        // previous state, because this branch does not disable it.
                        if (aepsRevampFragmentBinding.edAadhaarNumber.text.toString().length == 16) {
                            aepsRevampFragmentBinding.btnStartCapture.setBackgroundResource(R.drawable.bottom_view_dark_bg)
                            aepsRevampFragmentBinding.btnStartCapture.isEnabled = true
                        }
                    }
                }
                else -> {
                    aepsRevampFragmentBinding.btnStartCapture.setBackgroundResource(R.drawable.bottom_view_light_bg)
                    aepsRevampFragmentBinding.btnStartCapture.isEnabled = false
                }
            }

            AEPSUtils.adharNumFormatter(aepsRevampFragmentBinding.edAadhaarNumber, it)
        })
    }

    private fun initliazeOptions() {
        // The capture button starts disabled and the consent box unticked, so the text watcher and
        // consent check decide when capture is allowed.
        aepsRevampFragmentBinding.btnStartCapture.setBackgroundResource(R.drawable.bottom_view_light_bg)
        aepsRevampFragmentBinding.btnStartCapture.isEnabled = false
        aepsRevampFragmentBinding.checkBox.isChecked = false
    }

    override fun onClick(v: View?) {
        try {
            when (v!!.id) {
                R.id.relBioDevice -> {
                    try {
                        MudraApplication.setGoogleEvent(
                            "AEPS biometric selected",
                            "Clicked",
                            "AEPS biometric selected"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        var flag: String? = null

                        // The "auth" flag is passed to the device dialog only when the aggregator
                        // check preference is "Y"; otherwise it gets null.
                        if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") {
                            flag = "auth"
                        }
                        val dialog = AepsSelectDeviceDialog.getInstance(false,true,flag)
                        dialog.show(supportFragmentManager,"")
                        // A null device from the dialog is ignored, so the current selection is
                        // kept.
                        dialog.setCallback { device: String? ->
                            device?.let { aepsSelectDeviceListener(it) }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                R.id.relStartCapture -> {
                    try {
                        MudraApplication.setGoogleEvent(
                            "${type}-Authentication finger capture",
                            "Clicked",
                            "Authentication finger capture"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // A checksum pass is required before any other check, so text that fails
                        // it always shows the invalid-number message.
                        if (VerhoeffAlgorithm.validateVerhoeff(aepsRevampFragmentBinding.edAadhaarNumber.text.toString())) {
                            if (aepsRevampFragmentBinding.edAadhaarNumber.text.toString() == "") {
                                Toast.makeText(
                                    mContext,
                                    mContext.getString(R.string.customer_aadhaar_num),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else if (aepsRevampFragmentBinding.edAadhaarNumber.text.length < 12) {
                                Toast.makeText(
                                    mContext,
                                    mContext.getString(R.string.customer_aadhaar_num),
                                    Toast.LENGTH_LONG
                                ).show()
                            } else if (aepsRevampFragmentBinding.checkBox.isChecked) {
                                triggerToCapturePID()
                            } else {
                                Toast.makeText(
                                    mContext,
                                    mContext.getString(R.string.accept_adhar_consent),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                        } else {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.valid_customer_aadhaar_num),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    companion object {
        /**
         * This is shared by every instance and persists across screens. It defaults to cash
         * withdrawal until onCreate maps TYPE.
         */
        var transType: String = "CW"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aepsRevampFragmentBinding =
            DataBindingUtil.setContentView(this, R.layout.aeps_bio_auth_validation)
        try {
            mContext = this
            initliazeOptions()
            // This is a hard cast, so a missing or wrongly typed extra throws here. The outer
            // catch then skips the rest of setup, including the observers.
            authModel = intent.getParcelableExtra<Parcelable>("auth_model") as AEPSAuthResponse
            // These four extras are required, and the !! makes a missing one abort setup in the
            // same way.
            aggre = intent.getStringExtra("aggre")!!
            serviceId = intent.getStringExtra("service_id")!!
            type = intent.getStringExtra("TYPE")!!
            powerBy = intent.getStringExtra("powerBy")!!
            // A missing flag is stored as an empty string, never null.
            sameDeviceFlag = intent.getStringExtra("sameDeviceFlag") ?: ""
            aepsSelectedDeviceType = intent.getStringExtra("aepsSelectedDeviceType")
            pref = PreferenceManager.getDefaultSharedPreferences(mContext)
            fetchDeviceListViewModle = ViewModelProviders.of(this).get(FetchDeviceListViewModle::class.java)
            enablePassWordField()
            addRightIconClick()
            try {
                if (type.equals("AADHAAR_PAY", true)) {
                    setLandEvent(
                        "Aadhaar Pay- 2FA Landed",
                        "AEPSAuthValidation",
                        ""
                    )

                    MudraApplication.setGoogleEvent(
                        "Aadhaar Pay- 2FA Landed",
                        "Clicked",
                        "Aadhaar Pay- 2FA Landed"
                    )
                } else {
                    setLandEvent(
                        "AEPS- 2FA Landed",
                        "AEPSAuthValidation",
                        ""
                    )

                    MudraApplication.setGoogleEvent(
                        "AEPS- 2FA Landed",
                        "Clicked",
                        "AEPS- 2FA Landed"
                    )
                }

                aepsRevampFragmentBinding.txtEkycTitle.setText(Html.fromHtml(authModel!!.bioData?.header))
                aepsRevampFragmentBinding.txtEkycDesc.setText(Html.fromHtml(authModel!!.bioData?.body))
                aepsRevampFragmentBinding.btnStartCapture.setText(authModel!!.bioData?.btnTxt)
                moduleSelected = 0
                // Each TYPE sets a module index and the shared transType code. Any other TYPE
                // keeps index 0 and leaves transType at whatever an earlier screen set, because
                // transType lives in the companion object.
                when (type) {
                    "AEPS_CW" -> {
                        moduleSelected = 0
                        transType = "CW"
                    }
                    "AEPS_MS" -> {
                        moduleSelected = 4
                        transType = "MS"
                    }
                    "AEPS_BE" -> {
                        moduleSelected = 2
                        transType = "BE"
                    }
                    "AEPS_CD" -> {
                        moduleSelected = 6
                        transType = "CD"
                    }
                    "AADHAAR_PAY" -> {
                        moduleSelected = 8
                        transType = "AP"
                    }
                }

                aepsRevampFragmentBinding.imgBankLogo.visibility = View.VISIBLE
                CommonUtility.setGlideImage(mContext, powerBy, aepsRevampFragmentBinding.imgBankLogo, options)
                // An empty or missing agent name falls back to a generic label. Otherwise the
                // stored name is inserted in bold.
                val enterAdhaarLbl = if(pref.getString(Constants.AGENT_NAME, "").isNullOrEmpty()) {
                    "Enter your <b>Aadhaar number</b>"
                } else {
                    "Enter Aadhaar number of <b>" + pref.getString(Constants.AGENT_NAME, "") + "</b>"
                }
                aepsRevampFragmentBinding.txtAadhikariName?.text = HtmlCompat.fromHtml(
                    enterAdhaarLbl,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // When the aggregator check is on, the device comes from the stored default for
                // "auth". Otherwise the device passed in the intent is used, falling back to
                // MANTRA.
                if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") {
                    onItemSelected(getDefaultDevice(aepsSelectedDeviceType ?: "", "auth"))
                } else aepsSelectedDeviceType?.let { onItemSelected(it)} ?: onItemSelected("MANTRA")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Observers are attached after the view model is created. They are skipped if an
            // earlier step in setup threw.
            attachObserver()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The capture click and text watcher are set outside the try, so they are installed even
        // when intent parsing fails.
        setBiometricForPID()
        setTextWatcher()

        aepsRevampFragmentBinding.imgBack.setOnClickListener {
            finish()
        }
        try {
            val spannableString =
                SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)))
            val termsAndConditions = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        MudraApplication.setGoogleEvent(
                            "AEPS Terms and conditions",
                            "Clicked", "AEPS Terms and Conditions"
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        showAlertDialog(
                            context = this@AEPSAuthValidation,
                            title = resources.getString(R.string.customer_concent),
                            message = Html.fromHtml(authModel!!.bioData?.cncntTxt),
                            butonOKLable = resources.getString(R.string.agree_continue),
                            customerConsertAction = {}
                        )
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)
                }
            }

            // The clickable terms phrase sits at a different position in the Hindi text
            if (pref.getString(
                    Constants.LANG_PREF,
                    Constants.ENG_PREF
                ).equals(Constants.HINDI_PREF, true)
            ) {
                // These offsets are character positions in the text after HTML parsing, so any
                // edit to the Hindi consent string must keep the terms phrase at characters 4 to
                // 14.
                spannableString.setSpan(termsAndConditions, 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                // The English terms phrase is expected at characters 12 to 26; setSpan throws if
                // the parsed string is shorter than 27, and the outer catch then leaves the
                // consent text without a link.
                spannableString.setSpan(termsAndConditions, 12, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            aepsRevampFragmentBinding.tvTermsCond.setText(spannableString)
            // The span's onClick only fires when a LinkMovementMethod is attached to the view.
            aepsRevampFragmentBinding.tvTermsCond.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight keeps the phrase from showing a coloured box while it is
            // pressed.
            aepsRevampFragmentBinding.tvTermsCond.highlightColor = Color.TRANSPARENT

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // The charges note is added only when the response carries a charges flag.
        authModel?.bioData?.authChargesFlag?.let {
            addChargesNotes(it)
        }
    }

    fun onItemSelected(deviceSelected: String) {
        try {
            deviceType = deviceSelected
            updateDeviceImage(deviceSelected)

            // The Mantra iris and Next Biometrics devices get fixed display names. Other device
            // codes are shown with only the first letter capitalised, for example "MANTRA" becomes
            // "Mantra".
            if (deviceType.equals(Constants.MANTRA_L1_IRIS, true))
                aepsRevampFragmentBinding.tvDeviceName.text = "Mantra IRIS"
            else if (deviceType.equals(EnumBioDevices.NEXTBIOMETRICS.nm(), true))
                aepsRevampFragmentBinding.tvDeviceName.text = "Next Biometrics"
            else
                aepsRevampFragmentBinding.tvDeviceName.text =
                    deviceType.substring(0, 1).toUpperCase() + deviceType.substring(
                        1,
                        deviceType.length
                    ).toLowerCase()

            changeIcons(deviceType)
            // Device details are fetched only when the aggregator check is on, so the device can
            // be validated for authentication.
            if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") {
                callDeviceDetailsAPI()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    override fun onResume() {
        super.onResume()
    }

    fun setCaptureState(state: Int) {
        try {
            // This can be called before onCreate has bound the layout, so the view is touched only
            // once the binding exists.
            if (::aepsRevampFragmentBinding.isInitialized) {
                aepsRevampFragmentBinding.llCaptureView.visibility = state
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }


}
