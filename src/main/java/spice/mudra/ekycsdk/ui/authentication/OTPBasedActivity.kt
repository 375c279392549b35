/*
 * Drives an OTP-based identity check for one product: the user enters a 12-digit Aadhaar number or
 * a 16-digit virtual ID, accepts a consent text, requests an OTP, then enters and verifies it. On
 * start the activity asks AuthViewModel for product details, which decide whether the consent text
 * must be fetched again, and it caches that text in preferences and a private text file. sendOTP
 * is the single entry point for both phases, and isOTPSend decides whether a tap initiates or
 * validates. Each of the five observers toggles the shared loading overlay, and successful
 * validation hands off to a completion screen and finishes this one.
 */
package spice.mudra.ekycsdk.ui.authentication

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Html
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityOtpbasedBinding
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.ekycsdk.base.BaseActivity
import spice.mudra.ekycsdk.base.ViewModelFactory
import spice.mudra.ekycsdk.data.remote.RemoteDataSource
import spice.mudra.ekycsdk.data.remote.RetrofitBuilder
import spice.mudra.ekycsdk.model.CommonResponse
import spice.mudra.ekycsdk.model.ProductResponse
import spice.mudra.ekycsdk.ui.authentication.deviceselect.AuthViewModel
import spice.mudra.ekycsdk.ui.authsuccess.KYCSuccessActivity
import spice.mudra.ekycsdk.ui.authsuccess.KycCompletedActivity
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.NetworkResult
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.ekycsdk.utils.ProductType
import spice.mudra.ekycsdk.utils.getConsentMsgKey
import spice.mudra.ekycsdk.utils.getConsentVerKey
import spice.mudra.ekycsdk.utils.getRdServiceKey
import spice.mudra.utils.showToast

/**
 * Holds screen state in plain fields and not in the ViewModel, so on a configuration change the
 * phase, transaction id and consent flag start again from their defaults.
 */
class OTPBasedActivity : BaseActivity() {

    private lateinit var authViewModel: AuthViewModel
    /**
     * Transaction id from a successful initiate response; it is sent back with the OTP at
     * validation, as an empty string if it was never set.
     */
    private var otpTransactionId: String? = null
    /**
     * Mirrors the consent checkbox; every dialog callback writes it and then copies it into
     * termsCondCheckBox, which sendOTP reads.
     */
    var isConsentChecked = false
    /**
     * Taken from the "product" intent extra; it feeds the per-product preference and file keys,
     * and when it is null the consent fetch and version bookkeeping are skipped.
     */
    private var productType: String? = null
    /**
     * False while the user is entering the number, true once an initiate response carried a
     * transaction id; it decides whether sendOTP initiates or validates.
     */
    private var isOTPSend = false
    // 1 = Aadhaar number (12 digits), 2 = virtual ID (16 digits)
    var authType = 1
    lateinit var binding: ActivityOtpbasedBinding
    /**
     * Consent text loaded from the private file in init and replaced by each successful consent
     * response.
     */
    private var consentMsg: String? = null
    /**
     * Starts true, so the first consent request goes to the server until updateAuthenticationType
     * or a consent response says otherwise.
     */
    private var isConsentCalled: Boolean = true
    /**
     * Set to true when the stored RD service version for this product differs from the one in the
     * product response.
     */
    private var isRdServiceCalled: Boolean = false

    /**
     * Counts down 120000 ms (two minutes) in 1000 ms ticks once an OTP is initiated.
     */
    private val timer = object : CountDownTimer(120000, 1000) {
        // When the countdown ends the timer text is swapped for the resend link.
        override fun onFinish() {
            binding.includeOtpBaseAuth.txtTimer.visibility = View.GONE
            binding.includeOtpBaseAuth.txtResend.visibility = View.VISIBLE
        }
        // Each tick repaints the remaining time through updateTextUI.
        override fun onTick(millisUntilFinished: Long) {
            updateTextUI(millisUntilFinished)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOtpbasedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViewModel()
        init()
    }

    /**
     * Reads the product extra first, because the consent file key and the later consent requests
     * depend on it.
     */
    private fun init() {
        intent?.let { intent ->
            if (intent.hasExtra("product")) {
                productType = intent.getStringExtra("product")
            }
        }
        binding.toolbar.toolbarTitle.text = getString(R.string.open_based_auth)
        binding.toolbar.backArrow.setOnClickListener { finish() }
        // Without a product the cached consent text stays null, which later sends
        // openConsentDialog to the server.
        productType?.let {
            consentMsg = CommonUtility.readStringFromTxtFile(this, getConsentMsgKey(it),"")
        }
        // The product request is started before the observers and listeners are attached.
        fetchProductDetailsData()
        observer()
        clickListener()
        addAadharConsent()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun clickListener() {
        // authType is still 1 at this point, so the field starts limited to 12 characters.
        binding.includeOtpBaseAuth.edAadhaarNumber.filters = binding.includeOtpBaseAuth.edAadhaarNumber.filters.plus(
            InputFilter.LengthFilter(
                if (authType == 1) {
                    12
                } else {
                    16
                }
            )
        )
        // Toggles between Aadhaar number and virtual ID entry, wiping the entered number, the OTP
        // state and the consent tick.
        binding.includeOtpBaseAuth.txtUseVid.setOnClickListener {
            // Dropping the old filters first keeps two length limits from stacking up after
            // repeated toggles.
            binding.includeOtpBaseAuth.edAadhaarNumber.filters = emptyArray()
            // The toggle only switches the mode while no OTP has been sent.
            if (!isOTPSend) {
                authType = if (authType == 1) {
                    2
                } else {
                    1
                }
                resetOTPController()
                updateAadharView()
                binding.includeOtpBaseAuth.edAadhaarNumber.filters = binding.includeOtpBaseAuth.edAadhaarNumber.filters.plus(
                    InputFilter.LengthFilter(
                        if (authType == 1) {
                            12
                        } else {
                            16
                        }
                    )
                )
            }
        }
        // The send/verify button only reacts when CommonUtility.tokenType equals "Aadhaar";
        // otherwise a tap does nothing.
        binding.btnSendOTP.setOnClickListener {
            if (CommonUtility.tokenType == "Aadhaar")
                sendOTP()
        }

        // Resetting isOTPSend makes sendOTP take the initiate path again, and the number stays in
        // the disabled field, so it is validated again as entered.
        binding.includeOtpBaseAuth.txtResend.setOnClickListener {
            isOTPSend = false
            binding.includeOtpBaseAuth.txtResend.visibility = View.GONE
            sendOTP()
        }

        binding.constTermsCondCheckBox.setOnClickListener {
            openConsentDialog()
        }
    }

    /**
     * Picks the consent text source in this order: a non-empty "aadhaarConsent" preference, a
     * server fetch when isConsentCalled is set, the cached consentMsg if it is non-empty, and
     * otherwise a server fetch.
     */
    fun openConsentDialog() {
        try {
            // When this preference is non-empty it wins over the product's consent text, and the
            // current consentMsg is still written to the product's file first.
            val aadhaarConsent = PreferenceHelper.getPref(this).getString("aadhaarConsent", "")
            if ((aadhaarConsent?.length ?: 0) > 0) {
                CommonUtility.storeStringInPrivateTxtFile(this, getConsentMsgKey(productType ?: ""), consentMsg ?: "")
                openConsentDialog(aadhaarConsent!!, isConsentChecked, isOTPSend, productType ?: "", false) {
                    this.isConsentChecked = it
                    binding.termsCondCheckBox.isChecked = isConsentChecked
                }
            } else if (isConsentCalled) {
                fetchConsentData()
            } else {
                // Both a null and an empty cached text lead to a server fetch.
                if (consentMsg != null) {
                    if ((consentMsg?.length ?: 0) == 0) {
                        fetchConsentData()
                    } else {
                        openConsentDialog(consentMsg!!, isConsentChecked, isOTPSend, productType ?: "", true) {
                            this.isConsentChecked = it
                            binding.termsCondCheckBox.isChecked = isConsentChecked
                        }
                    }
                } else {
                    fetchConsentData()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Turns part of the consent sentence into a link that opens the consent dialog.
     */
    private fun addAadharConsent() {
        try {
            val spannableString =
                SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)))
            // The span covers characters 12 to 27 of the rendered message, end excluded; any
            // exception, such as a message shorter than 27 characters, is caught and only printed.
            spannableString.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val aadhaarConsent =
                        PreferenceHelper.getPref(widget.context).getString("aadhaarConsent", "") ?: ""
                    if (aadhaarConsent.isNotEmpty()) {
                        CommonUtility.storeStringInPrivateTxtFile(
                            this@OTPBasedActivity,
                            getConsentMsgKey(productType ?: ""),
                            consentMsg ?: ""
                        )
                        openConsentDialog(
                            aadhaarConsent,
                            isConsentChecked,
                            isOTPSend,
                            productType ?: "",
                            false
                        ) {
                            isConsentChecked = it
                            binding.termsCondCheckBox.isChecked = isConsentChecked
                        }
                    } else {
                        openConsentDialog()
                    }
                }

                // Draws the linked range underlined in the blue_background colour.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)

                }

            }, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

            // LinkMovementMethod is what routes taps to the ClickableSpan, and the transparent
            // highlight avoids a coloured box while the link is pressed.
            binding.tvTermsCond.text = spannableString
            binding.tvTermsCond.movementMethod = LinkMovementMethod.getInstance()
            binding.tvTermsCond.highlightColor = Color.TRANSPARENT

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests the consent text for the product's stored consent version, which after a product
     * response equals the server's latest version.
     */
    private fun fetchConsentData() {
        val customHeaderParams = CommonUtility.getCustomHeaderParams(this)
        // With no product nothing is requested and the loading overlay stays hidden.
        productType?.let { productType ->
            PreferenceHelper.getPref(this)
                .getString(getConsentVerKey(productType), "")?.let { consentVer ->
                    authViewModel.getConsent(customHeaderParams, consentVer)
                }
            binding.loadingView.root.visibility = View.VISIBLE
        }
    }

    /**
     * The product response is handled in observer, where updateAuthenticationType stores its
     * values.
     */
    private fun fetchProductDetailsData() {
        authViewModel.getProduct(CommonUtility.getCustomHeaderParams(this))
        binding.loadingView.root.visibility = View.VISIBLE
    }

    /**
     * Builds AuthViewModel through ViewModelFactory on a RemoteDataSource wrapping
     * RetrofitBuilder.apiService.
     */
    private fun setupViewModel() {
        authViewModel = ViewModelProvider(
            this,
            ViewModelFactory(
                RemoteDataSource(
                    RetrofitBuilder.apiService
                )
            )
        )[AuthViewModel::class.java]
    }

    /**
     * Restarts this activity with the same intent and product extra and no transition animation,
     * which resets every field, the timer and the form; the OTP error observers call it.
     */
    private fun resetController() {
        try {
            finish()
            overridePendingTransition(0, 0)
            startActivity(
                intent.putExtra(
                    "product",
                    productType
                )
            )
            overridePendingTransition(0, 0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returns the screen to number-entry mode: consent unticked, number cleared, button reading
     * send OTP and OTP inputs hidden.
     */
    private fun resetOTPController() {
        isConsentChecked = false
        binding.termsCondCheckBox.isChecked = false
        binding.includeOtpBaseAuth.edAadhaarNumber.setText("")
        isOTPSend = false
        binding.btnSendOTP.text = getString(R.string.send_otp)
        binding.includeOtpBaseAuth.groupOTP.visibility = View.GONE
    }

    /**
     * Stores the product response fields in preferences, writing null values as empty strings.
     */
    private fun updateAuthenticationType(productResponse: ProductResponse) {
        // Each stored version is compared before it is overwritten, because the comparison is what
        // detects a change. Example: nothing stored yet reads as "0", so a server consentVer of
        // "2" gives true and the next consent tap fetches from the server.
        productType?.let { productType ->
            isConsentCalled =
                PreferenceHelper.getPref(this).getString(getConsentVerKey(productType), "0") !=
                        (productResponse.consentVer ?: "")
            // The same check for the RD service version, with "0" as the default when nothing is
            // stored.
            isRdServiceCalled =
                PreferenceHelper.getPref(this).getString(getRdServiceKey(productType), "0") !=
                        (productResponse.rdDevVer ?: "")
            // These keys are written only when a product type is present.
            PreferenceHelper.saveValue(
                PreferenceHelper.getPref(this),
                "fusFing",
                productResponse.fusFing ?: ""
            )
            // The consent version is saved under both the per-product key and the plain
            // "consentVer" key.
            PreferenceHelper.saveValue(
                PreferenceHelper.getPref(this),
                getConsentVerKey(productType),
                productResponse.consentVer ?: ""
            )
            PreferenceHelper.saveValue(
                PreferenceHelper.getPref(this),
                "consentVer",
                productResponse.consentVer ?: ""
            )
            PreferenceHelper.saveValue(
                PreferenceHelper.getPref(this),
                getRdServiceKey(productType),
                productResponse.rdDevVer ?: ""
            )
        }
        // These four values are saved whether or not a product type is present.
        PreferenceHelper.saveValue(
            PreferenceHelper.getPref(this),
            "encK",
            productResponse.encK ?: ""
        )
        PreferenceHelper.saveValue(
            PreferenceHelper.getPref(this),
            "callAll",
            productResponse.callAll ?: ""
        )
        PreferenceHelper.saveValue(
            PreferenceHelper.getPref(this),
            "screenResp",
            productResponse.screenResp ?: ""
        )
        PreferenceHelper.saveValue(
            PreferenceHelper.getPref(this),
            "otp",
            productResponse.otp ?: ""
        )
    }

    /**
     * Registers one observer per ViewModel stream; every branch shows or hides the same loading
     * overlay.
     */
    private fun observer() {
        // A successful product response is only stored here; nothing in this observer opens a
        // dialog or moves to another screen.
        authViewModel.productResponse.observe(this) { response ->
            when (response) {
                is NetworkResult.Success -> {
                    response.data?.let { productResponse ->
                        updateAuthenticationType(productResponse)
                    }
                    binding.loadingView.root.visibility = View.GONE
                }
                is NetworkResult.Error -> {
                    // Error messages are first read as a JSON CommonResponse and its errorMsg is
                    // shown; if parsing throws, the raw message is shown, and if errorMsg is null
                    // nothing is shown.
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        response.message?.let {
                            val commonResponse = Gson().fromJson(it, CommonResponse::class.java)
                            commonResponse.errorMsg?.let { error ->
                                showToast(this, error)
                            }
                        }
                    } catch (ex: Exception) {
                        response.message?.let { showToast(this, it) }
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        }

        // A successful consent response caches the text in memory, in preferences and in the
        // product file, and then opens the dialog.
        authViewModel.consentResponse.observe(this) { response ->
            when (response) {
                is NetworkResult.Success -> {
                    response.data?.let { consentResponse ->
                        consentResponse.data?.let { consentMessage ->
                            consentMsg = consentMessage
                            // The audio URL keys carry the product type as a suffix, so each
                            // product keeps its own pair.
                            productType?.let {
                                PreferenceHelper.saveValue(
                                    PreferenceHelper.getPref(this),
                                    "consentData",
                                    consentMsg ?: ""
                                )
                                PreferenceHelper.saveValue(
                                    PreferenceHelper.getPref(this),
                                    "consentURLhi$productType",
                                    consentResponse.hiAudio ?: ""
                                )
                                PreferenceHelper.saveValue(
                                    PreferenceHelper.getPref(this),
                                    "consentURLen$productType",
                                    consentResponse.enAudio ?: ""
                                )
                                CommonUtility.storeStringInPrivateTxtFile(
                                    this,
                                    getConsentMsgKey(it),
                                    consentMsg ?: ""
                                )
                            }
                            // Clearing the flag makes later consent taps reuse the cached text
                            // until the consent version changes again.
                            isConsentCalled = false
                            // isOTPSend is passed as a literal false here, unlike the other dialog
                            // calls.
                            openConsentDialog(
                                consentMessage,
                                isConsentChecked,
                                false,
                                productType ?: "",
                                true
                            ) {
                                isConsentChecked = it
                                binding.termsCondCheckBox.isChecked = isConsentChecked
                            }
                        }
                    }
                    // The overlay is hidden even when the response carried no data.
                    binding.loadingView.root.visibility = View.GONE
                }
                is NetworkResult.Error -> {
                    binding.loadingView.root.visibility = View.GONE
                    Toast.makeText(this, response.message, Toast.LENGTH_SHORT).show()
                }

                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        }

        // On success without a transaction id the screen stays in number-entry mode, yet the timer
        // text still appears and the countdown starts.
        authViewModel.otpInitiateResponse.observe(this) { response ->
            when (response) {
                is NetworkResult.Success -> {
                    try {
                        response.data?.let { otpResponse ->
                            otpResponse.txnId?.let {
                                // The id is stored before handleOTPSuccess switches the screen to
                                // OTP entry, so a verify tap always has it.
                                otpTransactionId = it
                                handleOTPSuccess()
                                otpResponse.otpMessage?.let { message ->
                                    showToast(this, message)
                                }
                            }
                            binding.includeOtpBaseAuth.txtTimer.visibility = View.VISIBLE
                            timer.start()
                        }
                        binding.loadingView.root.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                is NetworkResult.Error -> {
                    // An initiate error restarts the screen before the error toast is shown.
                    resetController()
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        response.message?.let {
                            val commonResponse = Gson().fromJson(it, CommonResponse::class.java)
                            commonResponse.errorMsg?.let { error ->
                                showToast(this, error)
                            }
                        }
                    } catch (ex: Exception) {
                        response.message?.let { showToast(this, it) }
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        }

        // Routes to a different completion screen depending on whether the saved "products" list
        // contains ProductType.AUTHOTP.value, the same check otpValidate uses to pick the request.
        authViewModel.otpValidateResponse.observe(this) { response ->

            when (response) {
                is NetworkResult.Success -> {
                    // If the response has no data neither branch navigates, and only the overlay
                    // is hidden.
                    PreferenceHelper.getPref(this)
                        .getString("products", "")?.let { products ->
                            if (products.contains(ProductType.AUTHOTP.value)) {
                                response.data?.let {
                                    val intent = Intent(this, KYCSuccessActivity::class.java)
                                    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result
                                    // target on to the next screen, so the caller receives the
                                    // result from there.
                                    intent.addFlags(
                                        Intent.FLAG_ACTIVITY_FORWARD_RESULT
                                    )
                                    intent.putExtra("message", it.message ?: "")
                                    startActivity(intent)
                                    finish()
                                }
                            } else {
                                response.data?.let {
                                    val intent = Intent(this, KycCompletedActivity::class.java)
                                    intent.addFlags(
                                        Intent.FLAG_ACTIVITY_FORWARD_RESULT
                                    )
                                    intent.putExtra("fromAuth", false)
                                    startActivity(intent)
                                    finish()
                                }
                            }
                        }
                    binding.loadingView.root.visibility = View.GONE
                }
                is NetworkResult.Error -> {
                    resetController()
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        response.message?.let {
                            val commonResponse = Gson().fromJson(it, CommonResponse::class.java)
                            commonResponse.errorMsg?.let { error ->
                                showToast(this, error)
                            }
                        }
                    } catch (ex: Exception) {
                        response.message?.let { showToast(this, it) }
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        }

        // Success here forwards the response to KycCompletedActivity under "KYCCompleteResponse".
        authViewModel.otpDemoValidateResponse.observe(this) { response ->
            when (response) {
                is NetworkResult.Success -> {
                    response.data?.let {
                        val intent = Intent(this, KycCompletedActivity::class.java)
                        intent.addFlags(
                            Intent.FLAG_ACTIVITY_FORWARD_RESULT
                        )
                        intent.putExtra("fromAuth", false)
                        intent.putExtra("KYCCompleteResponse", it)
                        startActivity(intent)
                        finish()
                    }
                    binding.loadingView.root.visibility = View.GONE
                }
                is NetworkResult.Error -> {
                    // Unlike the initiate and auth-validate error branches, this one does not
                    // restart the screen, so the entered number and OTP remain.
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        response.message?.let {
                            val commonResponse = Gson().fromJson(it, CommonResponse::class.java)
                            commonResponse.errorMsg?.let { msg ->
                                showToast(this, msg)
                            }
                        }
                    } catch (ex: Exception) {
                        response.message?.let { showToast(this, it) }
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Splits the remaining milliseconds into minutes and seconds using integer division.
     */
    private fun updateTextUI(millisUntilFinished: Long) {
        try {

            // Example: 65000 ms gives 65 seconds, so minutes is 1 and seconds is 5.
            val minutes = ((millisUntilFinished / 1000) / 60)
            val seconds = (millisUntilFinished / 1000) % 60

            // Seconds are not zero-padded, so 65000 ms is displayed as "1:5".
            binding.includeOtpBaseAuth.txtTimer.text = "$minutes"+":"+"$seconds"

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Validates the entry, requires the consent tick and then either initiates an OTP or validates
     * the typed one, depending on isOTPSend.
     */
    private fun sendOTP() {
        // The Verhoeff check runs on the raw field text before any length check; the branches
        // below then add length rules per mode.
        if (VerhoeffAlgorithm.validateVerhoeff(binding.includeOtpBaseAuth.edAadhaarNumber.text.toString())) {
            if (authType == 1) {
                if (binding.includeOtpBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                    showToast(this, getString(R.string.customer_aadhaar_num))
                    return
                } else if (binding.includeOtpBaseAuth.edAadhaarNumber.text!!.length < 12) {
                    showToast(this, getString(R.string.customer_aadhaar_num))
                    return
                }
            } else {
                if (binding.includeOtpBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                    showToast(this, getString(R.string.valid_vid_number))
                    return
                } else if (binding.includeOtpBaseAuth.edAadhaarNumber.text!!.length < 16) {
                    showToast(this, getString(R.string.valid_uid_number))
                    return
                } else if (binding.includeOtpBaseAuth.edAadhaarNumber.text!!.length > 16) {
                    showToast(this, getString(R.string.valid_vid_number))
                    return
                }
            }
        } else {
            // A failed check rejects an Aadhaar number outright, but a virtual ID is still
            // accepted when it is exactly 16 characters long.
            if (authType == 1) {
                showToast(
                    this,
                    getString(R.string.valid_customer_aadhaar_num)
                )
                return
            } else {
                // Example: 15 characters shows valid_uid_number, 17 shows valid_vid_number, and 16
                // falls through to the consent step.
                if (binding.includeOtpBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                    showToast(this, getString(R.string.valid_vid_number))
                    return
                } else if (binding.includeOtpBaseAuth.edAadhaarNumber.text!!.length < 16) {
                    showToast(this, getString(R.string.valid_uid_number))
                    return
                } else if (binding.includeOtpBaseAuth.edAadhaarNumber.text!!.length > 16) {
                    showToast(this, getString(R.string.valid_vid_number))
                    return
                }
            }
        }


        // Consent is checked after the number, so an invalid number is reported even when consent
        // is missing.
        if (binding.termsCondCheckBox.isChecked) {
            // In OTP-entry mode the OTP must have at least 6 characters before validation is sent.
            if (isOTPSend) {
                if (binding.includeOtpBaseAuth.edOTP.text.toString().isEmpty()) {
                    showToast(this, getString(R.string.enter_otp))
                    return
                } else if (binding.includeOtpBaseAuth.edOTP.text!!.length < 6) {
                    showToast(this, getString(R.string.pls_enter_valid_opt))
                    return
                } else {
                    otpValidate()
                }
            } else {
                // In number-entry mode the request is an OTP initiate, which also stores the
                // encrypted number.
                otpInitiate()
            }
        } else {
            showToast(this, getString(R.string.accept_adhar_consent))
            return
        }
    }

    /**
     * Builds the validation payload from CommonUtility.createXML over the typed OTP plus the
     * stored transaction id, and sends it to the auth or demo endpoint.
     */
    private fun otpValidate() {
        binding.loadingView.root.visibility = View.VISIBLE
        // The overlay is shown before this lookup, so if the "products" preference read returned
        // null no request would be sent and the overlay would stay visible.
        PreferenceHelper.getPref(this)
            .getString("products", "")?.let { products ->
                if (products.contains(ProductType.AUTHOTP.value)) {
                    authViewModel.otpAuthValidate(
                        CommonUtility.getCustomHeaderParams(this),
                        CommonUtility.getOTPValidateParam(
                            this,
                            CommonUtility.createXML(
                                this,
                                binding.includeOtpBaseAuth.edOTP.text.toString()
                            ), otpTransactionId ?: ""
                        )
                    )
                } else {
                    // When the saved product list lacks ProductType.AUTHOTP.value, the demo
                    // endpoint is used, and its result arrives at otpDemoValidateResponse.
                    authViewModel.otpDemoValidate(
                        CommonUtility.getCustomHeaderParams(this),
                        CommonUtility.getOTPValidateParam(
                            this,
                            CommonUtility.createXML(
                                this,
                                binding.includeOtpBaseAuth.edOTP.text.toString()
                            ), otpTransactionId ?: ""
                        )
                    )
                }
            }


    }

    /**
     * Saves the entered number, encrypted with the stored "encK" value, as "uid", and the mode as
     * "uidType" (UID or VID) before sending the initiate request.
     */
    private fun otpInitiate() {
        binding.loadingView.root.visibility = View.VISIBLE
        // These preferences are written before the request below is built, so anything that reads
        // "uid" or "uidType" while building it sees the current entry.
        PreferenceHelper.getPref(this).getString("encK", "")?.let { encK ->
            PreferenceHelper.saveValue(
                PreferenceHelper.getPref(this),
                "uid",
                CommonUtility.encryptData(binding.includeOtpBaseAuth.edAadhaarNumber.text.toString(), encK)
            )
            // authType 1 is stored as "UID" and 2 as "VID".
            if (authType == 1) {
                PreferenceHelper.saveValue(
                    PreferenceHelper.getPref(this),
                    "uidType",
                    "UID"
                )
            } else {
                PreferenceHelper.saveValue(
                    PreferenceHelper.getPref(this),
                    "uidType",
                    "VID"
                )
            }
        }

        // The same ProductType.AUTHOTP.value check as otpValidate chooses between the auth and
        // demo initiate calls, both sent with "SEND" and an empty string.
        if (PreferenceHelper.getPref(this).getString("products", "") != null) {
            PreferenceHelper.getPref(this).getString("products", "")?.let { products ->
                if (products.contains(ProductType.AUTHOTP.value)) {
                    authViewModel.otpAuthInitiate(
                        CommonUtility.getCustomHeaderParams(this),
                        CommonUtility.getOTPInitParam(this, "SEND", "")
                    )
                } else {
                    authViewModel.otpDemoInitiate(
                        CommonUtility.getCustomHeaderParams(this),
                        CommonUtility.getOTPInitParam(this, "SEND", "")
                    )
                }
            }
        }
    }

    /**
     * Switches to OTP-entry mode after the server returns a transaction id.
     */
    private fun handleOTPSuccess() {
        // Locking the number field keeps the number that was sent and the later validation in
        // step; only resetController or resetOTPController clear it.
        binding.includeOtpBaseAuth.edAadhaarNumber.isEnabled = false
        binding.includeOtpBaseAuth.edAadhaarNumber.isClickable = false

        isOTPSend = true

        binding.btnSendOTP.text = getString(R.string.verify)
        binding.includeOtpBaseAuth.groupOTP.visibility = View.VISIBLE
    }

    /**
     * Updates the toggle link text and both hints to match authType; the link always offers the
     * other mode.
     */
    private fun updateAadharView() {
        if (authType == 1) {
            binding.includeOtpBaseAuth.txtUseVid.text = getString(R.string.use_vid_number)
            binding.includeOtpBaseAuth.edAadhaarNumber.hint = getString(R.string.aadhar_number)
            binding.includeOtpBaseAuth.tilAadhaarNumber.hint = getString(R.string.aadhar_number)
        } else {
            binding.includeOtpBaseAuth.txtUseVid.text = getString(R.string.use_aadhaar_number)
            binding.includeOtpBaseAuth.edAadhaarNumber.hint = getString(R.string.virtual_number)
            binding.includeOtpBaseAuth.tilAadhaarNumber.hint = getString(R.string.virtual_number)
        }
    }

    /**
     * Cancelling the timer stops onTick and onFinish from touching the binding after the activity
     * is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            timer.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
