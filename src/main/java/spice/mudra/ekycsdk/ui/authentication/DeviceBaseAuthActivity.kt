package spice.mudra.ekycsdk.ui.authentication

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.text.Html
import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityDevicebaseAuthBinding
import spice.mudra.aeps.aepsrevamp.contract.FaceAuthPidData
import spice.mudra.dmt2_0.viewmodels.EnumRdServiceIntentActions
import spice.mudra.ekycsdk.base.BaseActivity
import spice.mudra.ekycsdk.model.DeviceDataResponse
import spice.mudra.ekycsdk.ui.products.ProductViewModel
import spice.mudra.ekycsdk.utils.CommonUtility
import spice.mudra.ekycsdk.utils.EnumBioDevices
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.ekycsdk.utils.ProductType
import spice.mudra.ekycsdk.utils.getConsentMsgKey
import spice.mudra.precision.RDServiceInfo
import spice.mudra.utils.showToast

class DeviceBaseAuthActivity : BaseActivity() {

    private lateinit var binding: ActivityDevicebaseAuthBinding

    private var bfdFingerCount = 2

    private var authenticationType: String = "BIO"
    private var deviceType : String = ""
    private var productType : String? = null

    lateinit var mContext: Context
    private var consentMsg: String? = null
    private var isRdServiceCalled = false
    private var isConsentCalled = false
    private lateinit var deviceTypeList: ArrayList<String>

    private var deviceData: DeviceDataResponse? = null

    private var isBiometricSelected = true

    private lateinit var productViewModel: ProductViewModel

    private val REQUEST_CODE_COMMON by lazy { requestCodeCommonInit() }
    lateinit var glbDevname : String
    lateinit var glbDevmac : String

    private var authType: Int = 1 //1 for UID, 2 for VID
    var isConsentChecked  = false

    private val FACE_AUTH_APP_NAME = "FACE SCAN"
    private val CAPTURE_REQ_CODE = 1127

    private val REQUEST_CODE_ARATEK by lazy { requestCodeAratekInit() }
    private val REQUEST_CODE_INFO_PRECISION by lazy {  requestCodeInfoPrecisionInit() }
    private val RESULT_EVOLUTE by lazy { resultEvoluteInit() }
    private val REQUEST_CODE_MORPHO by lazy { requestCodeMorphoInit() }

    private val REQUEST_CODE_MORPHO_L1 by lazy { requestCodeMorphoL1Init() }

    private val REQUEST_CODE_MORPHO_FROM by lazy { requestCodeMorphoFromInit() }

    private val REQUEST_CODE_MORPHO_FROM_L1 by lazy { requestCodeMorphoFromL1Init() }

    // one result launcher shared by all capture intents
    private val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
        handleResult(this,result)
    }
    private var pidFaceAuth : FaceAuthPidData? = null
    private var deviceValue = ""
    private var requestCode = -1


    /**
     * Makes characters 12 to 27 of the consent message clickable, so those offsets must stay
     * inside the resolved text of aeps_consent_msg or setSpan throws, and the catch below then
     * leaves the label unset.
     */
    private fun addAadharConsent() {
        try {
            val aadhaarConsentTxt =
                SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)))
            aadhaarConsentTxt.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        val masterConsent: String? =
                            PreferenceHelper.getPref(widget.context).getString("aadhaarConsent", "")
                        // A stored master consent opens the dialog with the current checkbox state
                        // and this activity as listener, after first saving consentMsg to a
                        // private file under the product's key; with no stored consent the plain
                        // dialog is shown instead.
                        if (!masterConsent.isNullOrEmpty()) {
                            CommonUtility.storeStringInPrivateTxtFile(
                                this@DeviceBaseAuthActivity,
                                getConsentMsgKey(productType ?: ""),
                                consentMsg ?: ""
                            )
                            openConsentDialog(
                                masterConsent,
                                isConsentChecked,
                                false,
                                productType ?: "",
                                false, AddAadharConsentClickListener(this@DeviceBaseAuthActivity)
                            )
                        } else {
                            openConsentDialog()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)
                }
            }, 12, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTermsCond.text = aadhaarConsentTxt
            // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the
            // underlined text is drawn but never reacts.
            binding.tvTermsCond.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight stops the span from flashing a background colour when
            // tapped.
            binding.tvTermsCond.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
        }
    }

    private fun apiDoEkyc(mJsonData: String) {
        binding.loadingView.root.visibility = View.VISIBLE
        val sharedPreferences = PreferenceHelper.getPref(mContext)
        val headerParams = CommonUtility.getCustomHeaderParams(mContext)
        val kycParams = CommonUtility.getKycStatusParam(mContext, mJsonData)
        // Products are checked in a fixed order: any auth product wins over BFD, and BFD wins over
        // the demo status call. Nothing is requested when the "products" preference is missing.
        PreferenceHelper.getPref(mContext).getString("products", "")?.let { products ->
            if (products.contains(ProductType.AUTHBIO.value) ||
                products.contains(ProductType.AUTHFACE.value) ||
                products.contains(ProductType.AUTHOTP.value)
            ) {
                productViewModel.getKycAuthStatus(headerParams, kycParams)
            } else if (products.contains(ProductType.BFD.value)) {
                productViewModel.hitBfdApi(headerParams, kycParams)
            } else {
                productViewModel.getDemoStatus(headerParams, kycParams)
            }
        }
    }

    private fun captureEvoluteFromResultSet() {
        val EVOLUTE_DEVICES = EnumBioDevices.EVOLUTE as EnumBioDevices
        val pm = mContext.packageManager
        val intent = Intent(EVOLUTE_DEVICES.intentAction())
        val infos = pm?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        // If no activity answers the Evolute capture action, the RD service app is not installed
        // and launching would fail, so the user is told and capture stops.
        if (infos == null || infos.isEmpty()) //Check whether required specific RDService app is installed or does not exist.
        {
            showToast(mContext, "No RD Service Available")
            return
        }

        val pidOptions = getPIDOptions("EVOLUTE")
        // A null PID options value means no capture is started and nothing is shown to the user.
        if (pidOptions != null) {
            intent.setPackage(EVOLUTE_DEVICES.rdSPackage())
            intent.putExtra("PID_OPTIONS", pidOptions)
            // requestCode is stored before launch because every capture shares one result
            // launcher, and handleResult can only tell the devices apart by this field.
            requestCode = REQUEST_CODE_COMMON
            resultLauncher.launch(intent)
        }
    }



    private fun captureMorphoFromResultSet() {
        try {
            // Both Morpho variants build the same PID options and differ only in the target
            // package and in the request code recorded for the shared result handler.
            val pidOptions = catpureIntent()
            if (pidOptions != null) {
                val intent = Intent(EnumRdServiceIntentActions.CAPTURE.intentPackage)
                intent.putExtra("PID_OPTIONS", pidOptions)
                intent.setPackage(EnumBioDevices.MORPHO.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO_FROM
                resultLauncher.launch(intent)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun captureMorphoL1FromResultSet() {
        try {
            val pidOptions = catpureIntent()
            if (pidOptions != null) {
                val intent = Intent(EnumRdServiceIntentActions.CAPTURE.intentPackage)
                intent.putExtra("PID_OPTIONS", pidOptions)
                intent.setPackage(EnumBioDevices.MORPHO_L1.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO_FROM_L1

                resultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    private fun capturePrecisionFromResultset(rdServiceInfo: RDServiceInfo) {
        // Capture is started only when the RD service reports "Ready", compared without regard to
        // case; any other status just shows a toast.
        if (rdServiceInfo.status.equals("Ready",true)) {
            val pidOptions = getPIDOptions("PRECISION")
            if (pidOptions != null) {
                val intent = Intent()
                intent.action = EnumRdServiceIntentActions.CAPTURE.intentPackage
                intent.setPackage(EnumBioDevices.PRECISION.rdSPackage())
                intent.putExtra("PID_OPTIONS", pidOptions)
                requestCode = REQUEST_CODE_COMMON
                resultLauncher.launch(intent)
            }
        } else {
            showToast(mContext, "Device not Ready")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun clickListener() {
        //added input filter to limit the length for UID or VID
        binding.includeBioBaseAuth.edAadhaarNumber.apply {
            // A UID is limited to 12 digits and a VID to 16.
            filters += InputFilter.LengthFilter(if (authType == 1) 12 else 16)
        }
        binding.includeBioBaseAuth.txtUseVid.setOnClickListener {

            // The filters are cleared before authType flips, so the old length limit cannot
            // truncate input or stack with the new one; the text is emptied because a number of
            // one type is not valid as the other.
            binding.includeBioBaseAuth.edAadhaarNumber.filters = emptyArray()
            authType = if (authType == 1) 2 else 1
            binding.includeBioBaseAuth.edAadhaarNumber.setText("")
            updateAadharView()

            binding.includeBioBaseAuth.edAadhaarNumber.apply {
                filters += InputFilter.LengthFilter(if (authType == 1) 12 else 16)
            }
        }
        binding.tvDeviceName.setOnClickListener {
            openDeviceList()
        }

        binding.tvChange.setOnClickListener {
            openDeviceList()
        }



        binding.btnStartCapture.setOnClickListener {
            // The Aadhaar entry checks on this screen apply only to the face path. BFD opens
            // finger selection, every other type goes to fingerprint capture, and non-Aadhaar
            // tokens are validated elsewhere.
            if (CommonUtility.tokenType == "Aadhaar") {
                if (authenticationType.equals("BFD",true)) {
                    openFingerSelectFragmentDialog()
                }
                else if(authenticationType.equals("FACE",true)){

                    if(authType==1) {
                        // Empty input is checked before length so the user sees the "enter number"
                        // message rather than the "invalid number" one.
                        if (binding.includeBioBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                            showToast(this, getString(R.string.customer_aadhaar_num))
                            return@setOnClickListener
                        }
                    }
                    if(authType==2) {
                        if (binding.includeBioBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                            showToast(this, getString(R.string.valid_vid_number))
                            return@setOnClickListener
                        }
                    }

                    // Only too-short input needs rejecting here, since the length filter already
                    // prevents longer entries.
                    if (authType==1 && binding.includeBioBaseAuth.edAadhaarNumber.text.toString().length < 12) {
                        showToast(this, getString(R.string.valid_customer_aadhaar_num))
                        return@setOnClickListener
                    }

                    if (authType==2 && binding.includeBioBaseAuth.edAadhaarNumber.text.toString().length < 16) {
                        showToast(this, getString(R.string.valid_vid_number))
                        return@setOnClickListener
                    }

                    // Face capture is blocked until the consent checkbox is ticked.
                    if (!binding.termsCondCheckBox.isChecked) {
                        showToast(this, getString(R.string.accept_adhar_consent))
                        return@setOnClickListener
                    }

                    // The number is stored encrypted with the saved "encK" key, or with an empty
                    // key if none is saved, and uidType records whether it is a UID or a VID. Both
                    // are written before capture starts.
                    val encKey = PreferenceHelper.getPref(this).getString("encK", "") ?: ""
                    PreferenceHelper.saveValue(
                        PreferenceHelper.getPref(this),
                        "uid",
                        CommonUtility.encryptData(binding.includeBioBaseAuth.edAadhaarNumber.text.toString(), encKey)
                    )

                    if (authType==1)
                    {
                        PreferenceHelper.saveValue(
                            PreferenceHelper.getPref(this),
                            "uidType",
                            "UID")
                    }
                    else
                    {
                        PreferenceHelper.saveValue(
                            PreferenceHelper.getPref(this),
                            "uidType",
                            "VID")
                    }

                    startFaceAuthCapture()
                }
                else {
                    // fingerprint capture for the selected device
                     scanFinger()
                }
            } else {
                validateUIDUSer()
            }
        }

        binding.rlBiometric.setOnClickListener{
            // Index 0 of biometricResourceList is the fingerprint label and index 1 is the IRIS
            // label, so the list order must match these two handlers.
            binding.tvDeviceName.text = biometricResourceList[0]
            updateAadharView()
        }



        binding.rlIRIS.setOnClickListener{
            binding.tvDeviceName.text = biometricResourceList[1]
            updateAadharView()
        }

        binding.constTermsCondCheckBox.setOnClickListener {
            openConsentDialog()
        }
    }


}
