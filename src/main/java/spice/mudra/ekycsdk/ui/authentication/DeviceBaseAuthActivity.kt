/*
 * Runs the device-based Aadhaar authentication screen. It loads product settings, consent text and
 * RD device configuration, either from the server or from local caches, and lets the user enter a
 * UID or VID and pick a capture device. It then launches the matching RD service app and sends the
 * returned PID XML for KYC. Server calls go through ProductViewModel, whose results are handled in
 * observer(); that code stores versions and cached data and moves on to the success screens. Every
 * device app except face capture is started through one shared result launcher, so the requestCode
 * field is set before each launch and read back in onResultComes to choose the parser. Some
 * devices take two round trips (info or discovery first, then capture), while face capture returns
 * through onActivityResult.
 */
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
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices
import spice.mudra.ekycsdk.utils.PreferenceHelper
import spice.mudra.ekycsdk.utils.ProductType
import spice.mudra.ekycsdk.utils.getConsentMsgKey
import spice.mudra.precision.RDServiceInfo
import spice.mudra.utils.showToast
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import spice.mudra.ekycsdk.ui.common.UIDDetailsClass
import spice.mudra.ekycsdk.utils.getConsentVerKey
import spice.mudra.ekycsdk.utils.getRdServiceKey
import spice.mudra.ekycsdk.utils.getRdServiceVerData
import spice.mudra.utils.showAlertDialog
import androidx.lifecycle.Observer
import org.json.JSONObject
import spice.mudra.ekycsdk.model.CommonResponse
import spice.mudra.ekycsdk.model.ModelBFDTransaction
import spice.mudra.ekycsdk.ui.authsuccess.KYCSuccessActivity
import spice.mudra.ekycsdk.ui.authsuccess.KycCompletedActivity
import spice.mudra.ekycsdk.utils.NetworkResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import spice.mudra.ekycsdk.base.ViewModelFactory
import spice.mudra.ekycsdk.data.remote.RemoteDataSource
import spice.mudra.ekycsdk.data.remote.RetrofitBuilder
import spice.mudra.ekycsdk.model.InstallAppData
import spice.mudra.ekycsdk.ui.authentication.deviceselect.DeviceSelectFragment
import spice.mudra.ekycsdk.ui.bfd.view.FingerSelectFragment
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.utils.appString
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import com.google.gson.JsonObject
import java.util.ArrayList
import spice.mudra.ekycsdk.utils.EnumIRISDevices
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.utils.Constants
import android.app.Activity
import android.os.Bundle
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import spice.mudra.ekycsdk.model.ProductResponse
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import java.io.StringWriter
import spice.mudra.mantra_module.model.Opts
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import java.util.UUID
import spice.mudra.precision.SplitXML
import spice.mudra.utils.checkIfIntentResolves
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.Act_BTDiscovery
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.webkit.WebView

/**
 * Holds all screen state in fields shared by the click handlers, the LiveData observers and the
 * result callbacks. Nothing is restored from savedInstanceState, so a recreated screen starts
 * again from init and refetches the product settings.
 */
class DeviceBaseAuthActivity : BaseActivity() {

    /**
     * Inflated in onCreate before setupViewModel and init run. Every other method reaches its
     * views through this binding, so none of them may be called before onCreate has set it.
     */
    private lateinit var binding: ActivityDevicebaseAuthBinding

    /**
     * Finger count written into the fCount option when authenticationType is BFD. It starts at 2
     * and is replaced by the count submitted in FingerSelectFragment just before scanFinger runs,
     * so a cancelled selection keeps the previous count.
     */
    private var bfdFingerCount = 2

    /**
     * Capture mode, one of BIO, BFD, IRIS or FACE. It comes from the intent extra first, may then
     * be replaced by the server's first device type in updateAuthenticationType, and is forced to
     * FACE in updateSelectedDevice for face products. It decides the toolbar text, which device
     * list is shown and which capture path the start button takes.
     */
    private var authenticationType: String = "BIO"
    /**
     * Name of the selected capture device. It is compared case-insensitively with the device enum
     * names in triggerToCapturePID and triggerToCaptureIRISPID. While it is empty, scanFinger and
     * validateUIDUSer stop with the please-select toast.
     */
    private var deviceType : String = ""
    /**
     * Product code from the 'product' extra. Most preference keys and private file keys are built
     * from it, so while it is null the consent and device caches are either skipped or written
     * under an empty key.
     */
    private var productType : String? = null

    lateinit var mContext: Context
    /**
     * Consent text, read from the product's private file in init or taken from the consent API
     * response. resetController sets it to an empty string, which makes the next openConsentDialog
     * call fetch it again.
     */
    private var consentMsg: String? = null
    /**
     * True when the RD device version in the product response differs from the stored one. While
     * true, updateAuthenticationType always calls fetchDeviceData. The device data observer clears
     * it once new data has been saved.
     */
    private var isRdServiceCalled = false
    /**
     * True when the consent version in the product response differs from the stored one. While
     * set, openConsentDialog fetches fresh consent text instead of reusing consentMsg. The consent
     * observer clears it when the text arrives.
     */
    private var isConsentCalled = false
    /**
     * Devices offered in the picker, filled by updateAuthenticationDevices from the cached device
     * data. It stays uninitialised until that method first runs; if the picker is opened before
     * then, openDeviceList's catch block absorbs the access exception.
     */
    private lateinit var deviceTypeList: ArrayList<String>

    /**
     * RD configuration for the product, with per-device option blocks under bioData, irisData and
     * faceData. It is loaded from the private file in init, replaced by the device data response,
     * and reloaded from the same file by createPidOptions.
     */
    private var deviceData: DeviceDataResponse? = null

    private var isBiometricSelected = true

    /**
     * Created in setupViewModel, which onCreate calls before init, because init starts the first
     * request and registers the observers on this instance.
     */
    private lateinit var productViewModel: ProductViewModel

    /**
     * Code 1, used for every capture whose result is a plain PidData XML. All request codes in
     * this class are distinct (1, 2, 9, 11, 12, 14, 15 and 18), so each branch of the when in
     * onResultComes matches exactly one kind of launch.
     */
    private val REQUEST_CODE_COMMON by lazy { 1 }
    /**
     * Device name and MAC address returned by Act_BTDiscovery in the RESULT_EVOLUTE branch. Both
     * are lateinit, so they must not be read before that result has arrived.
     */
    lateinit var glbDevname : String
    lateinit var glbDevmac : String

    private var authType: Int = 1 //1 for UID, 2 for VID
    /**
     * Mirrors the consent checkbox state. It is passed into each consent dialog so the dialog
     * opens in the same checked state the user left it in.
     */
    var isConsentChecked  = false

    private val FACE_AUTH_APP_NAME = "FACE SCAN"
    /**
     * Request code for the face capture intent, which is started with startActivityForResult
     * instead of the shared launcher. It is therefore checked in onActivityResult and never in
     * onResultComes.
     */
    private val CAPTURE_REQ_CODE = 1127

    /**
     * Lazy request codes that onResultComes compares against the saved requestCode; their values
     * come from the Init helpers below.
     */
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
        if (result != null) handleResult(result)
    }
    /**
     * Face capture result parsed in handleCaptureResponse. It is kept in a field only so its error
     * code and error text can be read right after parsing.
     */
    private var pidFaceAuth : FaceAuthPidData? = null
    /**
     * Passed as the device value to triggerPidData and triggerPidAratekData together with each
     * successful capture result.
     */
    private var deviceValue = ""
    /**
     * Tells onResultComes which launch the next launcher result belongs to. Every launch sets it
     * immediately before resultLauncher.launch. The starting value -1 matches no branch, so a
     * result arriving before any launch is ignored.
     */
    private var requestCode = -1

    /**
     * Values behind the lazy request codes: 11, 12, 9, 14, 18, 2 and 15. They must stay distinct
     * from each other and from REQUEST_CODE_COMMON (1), or onResultComes would hand a result to
     * the wrong parser.
     */
    private fun requestCodeAratekInit() = 11
    private fun requestCodeInfoPrecisionInit() = 12
    private fun resultEvoluteInit() = 9
    private fun requestCodeMorphoInit() = 14
    private fun requestCodeMorphoL1Init() = 18
    private fun requestCodeMorphoFromInit() = 2
    private fun requestCodeMorphoFromL1Init() = 15

    // Labels shown in tvDeviceName: index 0 fingerprint, index 1 IRIS.
    private val biometricResourceList by lazy {
        arrayListOf(getString(R.string.fingerprint_based_authentication), getString(R.string.iris_based_authentication))
    }

    // Name of the app the install prompt asks for; set by showDialogToInstallRequireApp.
    private var appInstallName: String? = null
    /**
     * Transaction id sent to hitBfdApi when the user accepts a non-forced install prompt. While it
     * is null, accepting that prompt only opens the store page.
     */
    private var appBfdTransactionId: String? = null
    /**
     * Handler bound to the main looper. resetHandler drops every callback and message pending on
     * it before the consent flow continues.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Player for the consent audio. playAudio releases the previous player before creating a new
     * one, and onDestroy releases the last one.
     */
    private var mediaPlayer: MediaPlayer? = null

    /**
     * Passing a null token removes every posted runnable and message of mHandler in one call.
     */
    private fun resetHandler() {
        mHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Passes an app event to the page loaded in the web view.
     */
    private fun WebView.sendAppEvents(event: JSONObject) {
        // The JSON object's string form is pasted into the script text, so the page's function
        // receives an object literal. The result callback is null because no reply from the page
        // is read.
        evaluateJavascript("javascript:sendAppEvents($event)", null)
    }

    /**
     * Turns a product id into its ProductType enum name, matching the enum value
     * case-insensitively. An id with no matching entry is returned unchanged, so tracking still
     * gets a readable label.
     */
    private fun getProductName(productId: String): String =
        ProductType.values().firstOrNull { it.value.equals(productId, true) }?.name ?: productId

    /**
     * Plays the consent audio saved for the product in the chosen language, else [url].
     */
    private fun playAudio(url: String, productType: String, isLangHindi: Boolean) {
        try {
            // The key is 'consentURL', then 'hi' or 'en', then the product type, which is the same
            // pattern the consent observer uses when saving. For example, Hindi audio for product
            // X is read from consentURLhiX.
            val saved = PreferenceHelper.getPref(mContext)
                .getString("consentURL" + (if (isLangHindi) "hi" else "en") + productType, "")
            // A saved URL takes priority over the passed one; when both are empty, the method
            // returns without playing anything.
            val audioURL = if (saved.isNullOrEmpty()) url else saved
            if (audioURL.isEmpty()) return
            // The earlier player is released first, so replaying or switching language never
            // leaves two players running at once.
            mediaPlayer?.release()
            mediaPlayer = MediaPlayer().apply {
                setDataSource(audioURL)
                setOnPreparedListener { it.start() }
                // prepareAsync keeps network buffering off the main thread; playback starts only
                // from the prepared listener.
                prepareAsync()
            }
        } catch (e: Exception) {
            // Bad URLs or player state errors are only logged, so the consent dialog stays usable
            // without audio.
            e.printStackTrace()
        }
    }

    /**
     * Stores the app name before notifying the view model, because the appNotInstallResponse
     * observer builds the install dialog's title and message from appInstallName.
     */
    private fun showDialogToInstallRequireApp(installAppData: InstallAppData) {
        appInstallName = installAppData.appName
        productViewModel.setAppNotInstall(installAppData)
    }


    /**
     * Makes part of the consent label clickable so that it opens the consent dialog, while the
     * rest of the label stays plain text. Any failure leaves the label without the consent text.
     */
    private fun addAadharConsent() {
        try {
            // Html.fromHtml turns the markup in the string resource into styled text before the
            // clickable span is added.
            val aadhaarConsentTxt =
                SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)))
            // The span covers characters 12 to 26 of the rendered text, since the end index 27 is
            // exclusive. These offsets must change together with the string resource; if the text
            // is shorter than 27 characters, setSpan throws and the label is left unset.
            aadhaarConsentTxt.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    try {
                        // A non-empty master consent text saved in preferences takes priority.
                        // Otherwise the no-argument openConsentDialog decides between the cached
                        // text and a fetch.
                        val masterConsent: String? =
                            PreferenceHelper.getPref(widget.context).getString("aadhaarConsent", "")
                        if (!masterConsent.isNullOrEmpty()) {
                            // Writes the current consentMsg to the product's consent file before
                            // the dialog opens, the same step the no-argument openConsentDialog
                            // takes on its master-text path.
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
                    // Draws the link underlined and in the app's blue, instead of the default link
                    // style.
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)
                }
            }, 12, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.tvTermsCond.text = aadhaarConsentTxt
            // LinkMovementMethod is what routes taps to the ClickableSpan; without it, onClick
            // never fires.
            binding.tvTermsCond.movementMethod = LinkMovementMethod.getInstance()
            // A transparent highlight colour hides the coloured box that is otherwise drawn while
            // the link is pressed.
            binding.tvTermsCond.highlightColor = Color.TRANSPARENT
        } catch (e: Exception) {
        }
    }

    /**
     * Sends the PID XML for verification and chooses the endpoint from the stored 'products' text.
     * If it contains the AUTHBIO, AUTHFACE or AUTHOTP value, getKycAuthStatus is called;
     * otherwise, if it contains the BFD value, hitBfdApi is called; otherwise getDemoStatus is
     * called. Results arrive in the observers registered by observer().
     */
    private fun apiDoEkyc(mJsonData: String) {
        // The loading overlay is shown first; the observers hide it again on success or error.
        binding.loadingView.root.visibility = View.VISIBLE
        val sharedPreferences = PreferenceHelper.getPref(mContext)
        val headerParams = CommonUtility.getCustomHeaderParams(mContext)
        val kycParams = CommonUtility.getKycStatusParam(mContext, mJsonData)
        // The checks match substrings of the stored text and run in order. For example, a list
        // holding both the BFD and AUTHBIO values takes the getKycAuthStatus call, because the
        // auth values are tested first.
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

    /**
     * Second step of the EVOLUTE flow, run after Act_BTDiscovery returns. It checks that some app
     * answers the EVOLUTE capture action, then launches that package with PID options and
     * REQUEST_CODE_COMMON, so the result is parsed as a plain PidData.
     */
    private fun captureEvoluteFromResultSet() {
        val EVOLUTE_DEVICES = EnumBioDevices.EVOLUTE as EnumBioDevices
        val pm = mContext.packageManager
        val intent = Intent(EVOLUTE_DEVICES.intentAction())
        val infos = pm?.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
        if (infos == null || infos.isEmpty()) //Check whether required specific RDService app is installed or does not exist.
        {
            showToast(mContext, "No RD Service Available")
            return
        }

        // getPIDOptions has no EVOLUTE case, so this call takes its else branch: every option
        // field is null and otp is empty. The launch is skipped only when serialising fails and
        // null comes back.
        val pidOptions = getPIDOptions("EVOLUTE")
        if (pidOptions != null) {
            intent.setPackage(EVOLUTE_DEVICES.rdSPackage())
            intent.putExtra("PID_OPTIONS", pidOptions)
            requestCode = REQUEST_CODE_COMMON
            resultLauncher.launch(intent)
        }
    }



    /**
     * Second step of the MORPHO flow, reached once the info call has reported neither DNC nor DNR.
     * It builds options with catpureIntent and launches the CAPTURE action in the MORPHO package.
     * REQUEST_CODE_MORPHO_FROM makes onResultComes parse the result as PidDataMorpho.
     */
    private fun captureMorphoFromResultSet() {
        try {
            val pidOptions = catpureIntent()
            if (pidOptions != null) {
                val intent = Intent(EnumRdServiceIntentActions.CAPTURE.getIntentPackage())
                intent.putExtra("PID_OPTIONS", pidOptions)
                intent.setPackage(EnumBioDevices.MORPHO.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO_FROM
                resultLauncher.launch(intent)

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same as captureMorphoFromResultSet but for the MORPHO_L1 package with
     * REQUEST_CODE_MORPHO_FROM_L1. Both read their options from the same morpho block.
     */
    private fun captureMorphoL1FromResultSet() {
        try {
            val pidOptions = catpureIntent()
            if (pidOptions != null) {
                val intent = Intent(EnumRdServiceIntentActions.CAPTURE.getIntentPackage())
                intent.putExtra("PID_OPTIONS", pidOptions)
                intent.setPackage(EnumBioDevices.MORPHO_L1.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO_FROM_L1

                resultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Second step of the PRECISION flow, given the RD service info parsed from the first result.
     * Only a status equal to 'Ready', ignoring case, leads to a capture launch with
     * REQUEST_CODE_COMMON; any other status shows a not-ready toast.
     */
    private fun capturePrecisionFromResultset(rdServiceInfo: RDServiceInfo) {
        if (rdServiceInfo.status.equals("Ready",true)) {
            val pidOptions = getPIDOptions("PRECISION")
            if (pidOptions != null) {
                val intent = Intent()
                intent.action = EnumRdServiceIntentActions.CAPTURE.getIntentPackage()
                intent.setPackage(EnumBioDevices.PRECISION.rdSPackage())
                intent.putExtra("PID_OPTIONS", pidOptions)
                requestCode = REQUEST_CODE_COMMON
                resultLauncher.launch(intent)
            }
        } else {
            showToast(mContext, "Device not Ready")
        }
    }

    /**
     * Wires every control on the screen; init calls it once, right after the observers are
     * registered.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun clickListener() {
        //added input filter to limit the length for UID or VID
        binding.includeBioBaseAuth.edAadhaarNumber.apply {
            // The limit is 12 characters for a UID (authType 1) and 16 characters for a VID
            // (authType 2).
            filters += InputFilter.LengthFilter(if (authType == 1) 12 else 16)
        }
        binding.includeBioBaseAuth.txtUseVid.setOnClickListener {

            // Filters are cleared before toggling because 'filters +=' appends. Without this step,
            // switching from UID to VID would keep the 12-character filter and block 16-digit
            // VIDs.
            binding.includeBioBaseAuth.edAadhaarNumber.filters = emptyArray()
            // Switches between UID (1) and VID (2). The field is emptied so that a number typed
            // for one kind is not carried over into the other.
            authType = if (authType == 1) 2 else 1
            binding.includeBioBaseAuth.edAadhaarNumber.setText("")
            updateAadharView()

            binding.includeBioBaseAuth.edAadhaarNumber.apply {
                filters += InputFilter.LengthFilter(if (authType == 1) 12 else 16)
            }
        }
        // The device name and the Change link open the same device picker.
        binding.tvDeviceName.setOnClickListener {
            openDeviceList()
        }

        binding.tvChange.setOnClickListener {
            openDeviceList()
        }



        // For the Aadhaar token type, the mode picks the path: BFD first asks how many fingers to
        // capture, FACE validates the number here and starts face capture, and any other mode goes
        // to scanFinger. Other token types skip number entry and go to validateUIDUSer.
        binding.btnStartCapture.setOnClickListener {
            if (CommonUtility.tokenType == "Aadhaar") {
                if (authenticationType.equals("BFD",true)) {
                    openFingerSelectFragmentDialog()
                }
                else if(authenticationType.equals("FACE",true)){

                    // The face path checks for an empty field, then the length, then consent. For
                    // example, an 11-digit UID stops at the length check with the valid-number
                    // toast.
                    if(authType==1) {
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

                    if (authType==1 && binding.includeBioBaseAuth.edAadhaarNumber.text.toString().length < 12) {
                        showToast(this, getString(R.string.valid_customer_aadhaar_num))
                        return@setOnClickListener
                    }

                    if (authType==2 && binding.includeBioBaseAuth.edAadhaarNumber.text.toString().length < 16) {
                        showToast(this, getString(R.string.valid_vid_number))
                        return@setOnClickListener
                    }

                    if (!binding.termsCondCheckBox.isChecked) {
                        showToast(this, getString(R.string.accept_adhar_consent))
                        return@setOnClickListener
                    }

                    // The number is encrypted with the 'encK' key saved from the product response
                    // before it is stored under 'uid'.
                    val encKey = PreferenceHelper.getPref(this).getString("encK", "") ?: ""
                    PreferenceHelper.saveValue(
                        PreferenceHelper.getPref(this),
                        "uid",
                        CommonUtility.encryptData(binding.includeBioBaseAuth.edAadhaarNumber.text.toString(), encKey)
                    )

                    // 'uidType' records whether the stored number is a UID or a VID.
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

                    // Face capture starts only after the number and its type have been saved.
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

        // Tapping a mode row only changes the label and the hints; the capture mode and the device
        // list are left as they are.
        binding.rlBiometric.setOnClickListener{
            binding.tvDeviceName.text = biometricResourceList[0]
            updateAadharView()
        }



        binding.rlIRIS.setOnClickListener{
            binding.tvDeviceName.text = biometricResourceList[1]
            updateAadharView()
        }

        // Tapping anywhere on the checkbox row opens the consent dialog; on the paths that pass a
        // callback, the checkbox is set from the dialog's result.
        binding.constTermsCondCheckBox.setOnClickListener {
            openConsentDialog()
        }
    }

    private fun onBioSelected(activity: DeviceBaseAuthActivity, view: View) {
        activity.authenticationType = "BIO"
        activity.setUpToolBar()
        activity.updateAuthenticationDevices()
    }

    private fun onIrisSelected(activity: DeviceBaseAuthActivity, view: View) {
        activity.authenticationType = "IRIS"
        activity.setUpToolBar()
        activity.updateAuthenticationDevices()
    }

    /**
     * Thin wrapper used by face capture; the transaction id ends up in the txnId custom option.
     */
    private fun createPidOptionForAuth(txnId: String): String {
        return createPidOptions(txnId)
    }

    /**
     * Builds the face capture request XML by string concatenation from faceData.rdReq.uidai in the
     * product's stored device file. It reloads deviceData from that file, replacing whatever the
     * field held. Any missing value becomes an empty attribute; for example, when the stored text
     * is empty, Gson returns null and only the CustOpts parameters carry values.
     */
    private fun createPidOptions(txnId: String): String {
        // PID Options XML built from the stored RD service data, with the txnId parameter
        deviceData = productType?.let { getRdServiceVerData(it) }?.let {
            // Each step is null-safe, so a null productType leaves deviceData null instead of
            // throwing.
            CommonUtility.readStringFromTxtFile(
                this,
                it,
                ""
            )
        }
            ?.let {
            Gson().fromJson(it, DeviceDataResponse::class.java)
        }
        // The posh attribute takes the pos field and timeout takes tOut, matching how
        // getPIDOptions maps the same config fields.
        val pidOptionsXml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" +
                "<PidOptions ver=\"" + (deviceData?.faceData?.rdReq?.uidai?.optVer  ?: "") + "\" env=\"" +(deviceData?.faceData?.rdReq?.uidai?.env ?: "") + "\">\n" +
                "   <Opts fCount=\"" + (deviceData?.faceData?.rdReq?.uidai?.fCount  ?: "") + "\" fType=\"" + (deviceData?.faceData?.rdReq?.uidai?.fType  ?: "") + "\" iCount=\"" + (deviceData?.faceData?.rdReq?.uidai?.iCount  ?: "") + "\" iType=\"" + ( deviceData?.faceData?.rdReq?.uidai?.iType ?: "") + "\" pCount=\"" + ( deviceData?.faceData?.rdReq?.uidai?.pCount ?: "") + "\" pType=\"" + ( deviceData?.faceData?.rdReq?.uidai?.pType ?: "") + "\" format=\"" + ( deviceData?.faceData?.rdReq?.uidai?.format ?: "") + "\" pidVer=\"" + ( deviceData?.faceData?.rdReq?.uidai?.pidVer ?: "") + "\" timeout=\"" + ( deviceData?.faceData?.rdReq?.uidai?.tOut ?: "") + "\" otp=\"" + ( deviceData?.faceData?.rdReq?.uidai?.otp ?: "") + "\" wadh=\"" + ( deviceData?.faceData?.rdReq?.uidai?.wadh ?: "") + "\" posh=\"" + (deviceData?.faceData?.rdReq?.uidai?.pos ?: "") + "\" />\n" +
                "   <CustOpts>\n" +
                "      <Param name=\"txnId\" value=\"" + txnId + "\"/>\n" +
                "      <Param name=\"purpose\" value=\"auth\"/>\n" +
                "      <Param name=\"language\" value=\"en\"/>\n" +
                "      <Param name=\"enableAutoCapture\" value=\"true\"/>\n" +
                "      <Param name=\"enableImageScoreSheet\" value=\"true\"/>\n" +
                "      <Param name=\"resetImageScoreSheet\" value=\"true\"/>\n" +
                "   </CustOpts>\n" +
                "</PidOptions>")

        return pidOptionsXml
    }

    /**
     * Requests consent text for the stored consent version of the product; the consentResponse
     * observer caches the text and opens the dialog. Nothing happens, not even the overlay, when
     * productType is null.
     */
    private fun fetchConsentData() {
        val headerMap = CommonUtility.getCustomHeaderParams(this)
        productType?.let {
            PreferenceHelper.getPref(this).getString(getConsentVerKey(it),"")?.let { version->
                productViewModel.getConsent(headerMap, version)
            }
            binding.loadingView.root.visibility = View.VISIBLE
        }
    }

    /**
     * Requests device data for the stored RD version of the product; the deviceDataResponse
     * observer saves it and rebuilds the device list. Like fetchConsentData, it does nothing
     * without a product type.
     */
    private fun fetchDeviceData(){
        val headerMap = CommonUtility.getCustomHeaderParams(this)
        productType?.let {
            PreferenceHelper.getPref(this).getString(getRdServiceKey(it), "")?.let { version->
                productViewModel.getDeviceData(headerMap, version)
            }
            binding.loadingView.root.visibility = View.VISIBLE
        }

    }
    /**
     * First request of the screen. Its response drives the consent and device version checks in
     * updateAuthenticationType.
     */
    private fun fetchProductDetailsData() {
        val headerMap = CommonUtility.getCustomHeaderParams(this)
        productViewModel.getProduct(headerMap)
        binding.loadingView.root.visibility = View.VISIBLE
    }



    /**
     * Parses the face capture XML with Simple XML. Error code 0 sends the same XML string to
     * apiDoEkyc; any other code shows errInfo in a toast; a parse failure shows an alert with the
     * exception message.
     */
    private fun handleCaptureResponse(captureResponse: String) {
        try {
            val serializer: Serializer = Persister()
            pidFaceAuth = serializer.read<FaceAuthPidData>(
                FaceAuthPidData::class.java,
                captureResponse
            )
            if (pidFaceAuth != null) {

                if (pidFaceAuth!!.resp.errCode == 0) {
                   apiDoEkyc(captureResponse)
                } else {
                    Toast.makeText(this, pidFaceAuth!!.resp.errInfo, Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: java.lang.Exception) {
            showAlertDialog(
                this,
                "Face Auth",
                "Exception: " + e.message
            )
        }
    }

    /**
     * For the Aadhaar token type, shows the Aadhaar number input. For any other type, it hands the
     * UID panel to UIDDetailsClass and shows that panel instead.
     */
    private fun handleVisibility(){

        if (CommonUtility.tokenType == "Aadhaar") {
            binding.includeBioBaseAuth.root.visibility = View.VISIBLE
            binding.includeUdIdBase.root.visibility = View.GONE
        } else {
            UIDDetailsClass(this, binding.includeUdIdBase)
            binding.includeBioBaseAuth.root.visibility = View.GONE
            binding.includeUdIdBase.root.visibility = View.VISIBLE
        }
    }

    /**
     * Reads the product and mode extras and sets the toolbar, which happens only when an intent is
     * present. It then loads cached device data and consent text on the IO dispatcher, starts the
     * product request, and wires observers, clicks, the consent label and the panels.
     */
    private fun init() {
        intent?.let {
            if (it.hasExtra("product")) {
                productType = it.getStringExtra("product")
            }
            if (it.hasExtra("authenticationType")) {
                authenticationType = it.getStringExtra("authenticationType") ?: "BIO"
            }
            setUpToolBar()
        }

        // The cached JSON and consent text are read off the main thread. Gson turns empty file
        // text into a null deviceData, which later makes updateAuthenticationType call
        // fetchDeviceData.
        lifecycleScope.launch(Dispatchers.IO) {
            productType?.let {
                deviceData = CommonUtility.readStringFromTxtFile(this@DeviceBaseAuthActivity, getRdServiceVerData(it), "").let {
                    Gson().fromJson(it, DeviceDataResponse::class.java)
                }
                consentMsg =
                    CommonUtility.readStringFromTxtFile(this@DeviceBaseAuthActivity, getConsentMsgKey(it), "")

            }
        }
        fetchProductDetailsData()
        observer()
        clickListener()
        addAadharConsent()
        handleVisibility()
    }

    /**
     * Registers one observer per view model stream. Each observer shows the overlay on Loading
     * and, on Error, toasts the errorMsg parsed from the message JSON, falling back to the raw
     * message or a generic text. Success handling differs per stream, as described below.
     */
    private fun observer() {

        // Consent text arrives here. It is cached in preferences and in the product's file, the
        // audio URLs are saved under the keys playAudio reads, and the consent dialog opens.
        productViewModel.consentResponse.observe(this@DeviceBaseAuthActivity, Observer { response ->
            when (response) {
                is NetworkResult.Success -> {
                    try {
                        response.data?.let { it ->
                            it.data?.let { message ->
                                consentMsg = message
                                // These writes happen only when a product type is set, because the
                                // file name and the audio keys include it.
                                productType?.let { pType ->
                                    PreferenceHelper.saveValue(
                                        PreferenceHelper.getPref(this@DeviceBaseAuthActivity),
                                        "consentData",
                                        consentMsg ?: ""
                                    )
                                    CommonUtility.storeStringInPrivateTxtFile(
                                        this@DeviceBaseAuthActivity,
                                        getConsentMsgKey(pType),
                                        consentMsg ?: ""
                                    )
                                    PreferenceHelper.saveValue(
                                        PreferenceHelper.getPref(this@DeviceBaseAuthActivity),
                                        "consentURLhi" + productType,
                                        it.hiAudio ?: ""
                                    )
                                    PreferenceHelper.saveValue(
                                        PreferenceHelper.getPref(this@DeviceBaseAuthActivity),
                                        "consentURLen" + productType,
                                        it.enAudio ?: ""
                                    )
                                }
                                // Cleared so that later openConsentDialog calls reuse consentMsg
                                // instead of fetching the text again.
                                isConsentCalled = false
                                openConsentDialog(
                                    message,
                                    isConsentChecked,
                                    false,
                                    productType ?: "",
                                    true,
                                    object : ConsentDialogCallback {
                                        // Runs when the user confirms consent. It records the
                                        // choice, tells the web page about the next step, drops
                                        // pending handler work and, the first time only, tracks
                                        // the AUA consent.
                                        override fun onFinalClick(
                                            consentChecked: Boolean,
                                            isLangHindi: Boolean
                                        ) {
                                            MixOperations.trackAadharLoginPage(
                                                this@DeviceBaseAuthActivity,
                                                CommonUtility.productId
                                            )
                                            this@DeviceBaseAuthActivity.isConsentChecked =
                                                consentChecked
                                            // When the mock flag is set, the product update reruns
                                            // with MockController.dummyProduct, and the web events
                                            // and tracking below are skipped.
                                            if (MockController.consentObtainedMock) {
                                                updateAuthenticationType(MockController.dummyProduct)
                                                return
                                            }
                                            // The BFD product sends a single event named after the
                                            // BFD value; every other product sends 'connect' with
                                            // the RD service data built for its product type.
                                            if(productType.equals(ProductType.BFD.value,true))
                                                binding.emudraWebview.sendAppEvents(JSONObject().put("event",ProductType.BFD.value))
                                            else{
                                                val objRDServiceData = RDServiceData()
                                                objRDServiceData.type=productType
                                                binding.emudraWebview.sendAppEvents(JSONObject().apply {
                                                    put("event","connect")
                                                    put("value",objRDServiceData.value())
                                                })
                                            }

                                            resetHandler()
                                            isRdServiceCalled = false
                                            // The AUA consent flag is keyed by auaConsent plus the
                                            // AUTHBIO value and is set only once; later
                                            // confirmations find it true and skip the tracking
                                            // call. Third-party SDK runs and RegLite runs skip
                                            // both the flag and the tracking.
                                            if (!CommonUtility.ThirdPartySDKCalling && !CommonUtility.RegLite
                                            ) {
                                                if(!PreferenceHelper.getValue(PreferenceHelper.getPref(application),
                                                        CommonUtility.auaConsent+ProductType.AUTHBIO.value,false)){
                                                    PreferenceHelper.saveValue(PreferenceHelper.getPref(application),
                                                        CommonUtility.auaConsent+ProductType.AUTHBIO.value,true)
                                                    MixOperations.trackAuaConsentClick(
                                                        this@DeviceBaseAuthActivity,
                                                        CommonUtility.productId
                                                    )
                                                }
                                            }
                                        }

                                        // Cancelling consent is tracked with the product name and
                                        // then closes the screen.
                                        override fun onCancel() {
                                            MixOperations.trackAadharCancel(
                                                this@DeviceBaseAuthActivity,
                                                getProductName(CommonUtility.productId),
                                                "Waiting for Consent: cancel"
                                            )
                                            this@DeviceBaseAuthActivity.finish()
                                        }

                                        override fun onAadharCardSuccess(cardData: String?) {
                                        }

                                        // Audio plays only when the dialog asks for it; the
                                        // language flag chooses between the saved hi and en URLs.
                                        override fun onLangSelection(
                                            isAudioPlay: Boolean,
                                            isLangHindi: Boolean
                                        ) {
                                            if (isAudioPlay)
                                                playAudio(
                                                    CommonUtility.ekyc_consent_url,
                                                    productType ?: "", isLangHindi
                                                )
                                        }
                                    })
                            }
                        }
                        binding.loadingView.root.visibility = View.GONE
                    } catch (exp: Exception) {
                        Toast.makeText(
                            this@DeviceBaseAuthActivity,
                            if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                }
                is NetworkResult.Error -> {
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        response.message?.let {
                            val errRes =
                                Gson().fromJson(it, CommonResponse::class.java)
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                errRes.errorMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (exp: Exception) {
                        Toast.makeText(
                            this@DeviceBaseAuthActivity,
                            if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        })

        // Product settings arrive here and are applied by updateAuthenticationType. An error shows
        // a toast and then a Failed alert, whose positive button closes the screen.
        productViewModel.productResponse?.observe(
            this@DeviceBaseAuthActivity,
            Observer { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        try {
                            response.data?.let {
                                updateAuthenticationType(it)
                            }
                            binding.loadingView.root.visibility = View.GONE
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    is NetworkResult.Error -> {
                        binding.loadingView.root.visibility = View.GONE
                        try {
                            try {
                                response.message?.let {
                                    val errRes = Gson().fromJson(
                                        it,
                                        CommonResponse::class.java
                                    )
                                    Toast.makeText(
                                        this@DeviceBaseAuthActivity,
                                        errRes.errorMsg,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } catch (exp: Exception) {
                                Toast.makeText(
                                    this@DeviceBaseAuthActivity,
                                    if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } finally {
                            // The failure alert is shown even when the toast above fails
                            try {
                                showAlertDialog(this@DeviceBaseAuthActivity,
                                    "Failed",
                                    (if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message) ?: "",
                                    object : ProductAlertCallback {
                                        override fun onAlertPositive(from: String) {
                                            finish()
                                        }

                                        override fun onAlertNegative() {

                                        }
                                    }
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }

                    }

                    is NetworkResult.Loading -> {
                        binding.loadingView.root.visibility = View.VISIBLE
                    }
                }
            })


        // Device data arrives here. It replaces deviceData, is written as JSON to the product's RD
        // file (the same file init and createPidOptions read), and then the device list is
        // rebuilt.
        productViewModel.deviceDataResponse?.observe(
            this@DeviceBaseAuthActivity,
            Observer { response ->
                when (response) {
                    is NetworkResult.Success -> {
                        response.data?.let {
                            deviceData = it
                            productType?.let { pType ->
                                val rdServiceInfo = Gson().toJson(deviceData)

                                CommonUtility.storeStringInPrivateTxtFile(
                                    this@DeviceBaseAuthActivity,
                                    getRdServiceVerData(pType),
                                    rdServiceInfo ?: ""
                                )
                            }
                            // Cleared so that a later updateAuthenticationType does not refetch
                            // the same version.
                            isRdServiceCalled = false
                            updateAuthenticationDevices()
                        }
                        binding.loadingView.root.visibility = View.GONE
                    }
                    is NetworkResult.Error -> {
                        binding.loadingView.root.visibility = View.GONE
                        try {
                            response.message?.let {
                                val errRes =
                                    Gson().fromJson(it, CommonResponse::class.java)
                                Toast.makeText(
                                    this@DeviceBaseAuthActivity,
                                    errRes.errorMsg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (exp: Exception) {
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                if (response.message.isNullOrEmpty()) getString(R.string.something_wrong) else response.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    is NetworkResult.Loading -> {
                        binding.loadingView.root.visibility = View.VISIBLE
                    }
                }
            })

        // KYC status result. When the stored products include an auth type, it opens
        // KYCSuccessActivity with the message, adding the full response for the UID token type;
        // otherwise it opens KycCompletedActivity. FLAG_ACTIVITY_FORWARD_RESULT passes the next
        // screen's result back to whoever started this one, and this screen then finishes.
        productViewModel.kycStatusResponse?.observe(this@DeviceBaseAuthActivity, Observer {
            when (it) {
                is NetworkResult.Success -> {
                    val prodData = PreferenceHelper.getPref(this@DeviceBaseAuthActivity)
                    prodData?.getString("products", "")?.let { prodArray ->
                        if (prodArray.contains(ProductType.AUTHBIO.value) || prodArray.contains(
                                ProductType.AUTHFACE.value
                            ) || prodArray.contains(ProductType.AUTHOTP.value)
                        ) {
                            it.data?.let { data ->
                                val intent =
                                    Intent(
                                        this@DeviceBaseAuthActivity,
                                        KYCSuccessActivity::class.java
                                    )
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                intent.putExtra("message", data.message ?: "")
                                if (CommonUtility.tokenType == "UID") {
                                    intent.putExtra("KYCSuccessResponse", data)
                                }
                                startActivity(intent)
                                finish()
                            }
                        } else {
                            if (it.data != null) {
                                val intent = Intent(
                                    this@DeviceBaseAuthActivity,
                                    KycCompletedActivity::class.java
                                )
                                intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                                intent.putExtra("fromAuth", false)
                                startActivity(intent)
                                finish()
                            }
                        }
                    }
                    binding.loadingView.root.visibility = View.GONE
                }
                is NetworkResult.Error -> {
                    // On failure, the consent, the number and the device selection are reset so
                    // the user starts a fresh attempt.
                    resetController()
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        it.message?.let {
                            val errRes = Gson().fromJson(it, CommonResponse::class.java)
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                errRes.errorMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (exp: Exception) {
                        Toast.makeText(
                            this@DeviceBaseAuthActivity,
                            if (it.message.isNullOrEmpty()) getString(R.string.something_wrong) else it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        })

        // KYC completion result: success opens KycCompletedActivity with the response and closes
        // this screen; errors reset the form the same way as above.
        productViewModel.kYCCompleteResponse.observe(this@DeviceBaseAuthActivity, Observer {
            when (it) {
                is NetworkResult.Success -> {
                    it.data?.let { data ->
                        val intent = Intent(
                            this@DeviceBaseAuthActivity,
                            KycCompletedActivity::class.java
                        )
                        intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                        intent.putExtra("fromAuth", false)
                        intent.putExtra("KYCCompleteResponse", data)
                        startActivity(intent)
                        finish()
                    }
                    binding.loadingView.root.visibility = View.GONE
                }
                is NetworkResult.Error -> {
                    resetController()
                    binding.loadingView.root.visibility = View.GONE
                    try {
                        it.message?.let {
                            val errRes = Gson().fromJson(it, CommonResponse::class.java)
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                errRes.errorMsg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    } catch (exp: Exception) {
                        Toast.makeText(
                            this@DeviceBaseAuthActivity,
                            if (it.message.isNullOrEmpty()) getString(R.string.something_wrong) else it.message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                is NetworkResult.Loading -> {
                    binding.loadingView.root.visibility = View.VISIBLE
                }
            }
        })

        // Builds the install prompt for a missing app. A 'flags' list containing 'skip' makes the
        // prompt non-forced, and 'show' set to false only resets the form and returns without a
        // dialog. Every other case resets the form and shows a dialog that cannot be cancelled.
        productViewModel.appNotInstallResponse.observe(
            this@DeviceBaseAuthActivity,
            installAppObserver@{ appInstallData ->
                this@DeviceBaseAuthActivity.apply app@{appInstallData?.let { appData ->
                    var forceUpdate=true
                    if(appData.value().has("flags")){
                        if(appData.value()["flags"].toString().isNotEmpty() && appData.value()["flags"].toString().length>0){
                            // The flags value is cast to a list. For example, flags ['skip'] gives
                            // forceUpdate false, while an empty list leaves it true.
                            val arrFlags= appData.value()["flags"] as ArrayList<*>
                            if(arrFlags.size>0 ) {
                                forceUpdate=!arrFlags.contains("skip")
                            }
                        }

                    }
                    if(appData.value().has("show")){
                        if(appData.value()["show"].toString().isNotEmpty()){
                            // The show value is cast to Boolean; false ends the observer early
                            // through the installAppObserver label.
                            val showPopup=(appData.value()["show"]as Boolean)
                            if(showPopup==false){
                                resetController()
                                return@installAppObserver
                            }
                        }

                    }
                    resetController()
                    showAlertDialog(this@DeviceBaseAuthActivity,
                        getString(R.string.install_title, appInstallName),
                        getString(R.string.install_message, appInstallName),
                        object :
                            ProductAlertCallback {
                            override fun onAlertPositive(from: String) {
                                // Opens the Play Store web page for the package returned by
                                // scheme().
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + appData.scheme())))
                                // For a non-forced install with a known BFD transaction, the BFD
                                // API is called again with only the transaction id.
                                if(!forceUpdate){
                                    appBfdTransactionId?.let {
                                        val objFSTPTimer = JsonObject()
                                        objFSTPTimer.addProperty("transactionID", appBfdTransactionId)
                                        productViewModel.hitBfdApi(CommonUtility.getCustomHeaderParams(mContext), objFSTPTimer)
                                    }
                                }

                            }

                            override fun onAlertNegative() {
                            }
                        }, cancelable = false)
                }
                }
            })



        // BFD result: success opens KycCompletedActivity marked forBFD and closes this screen;
        // errors reset the form.
        productViewModel.appBfdTransResponse.observe(
            this@DeviceBaseAuthActivity,
            Observer {
                when (it) {
                    is NetworkResult.Success -> {
                        it.data?.let { data ->
                            val intent = Intent(
                                this@DeviceBaseAuthActivity,
                                KycCompletedActivity::class.java
                            )
                            intent.addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                            intent.putExtra("forBFD", true)
                            intent.putExtra("fromAuth", false)
                            intent.putExtra("KYCCompleteResponse", data)
                            startActivity(intent)
                            finish()
                        }
                        binding.loadingView.root.visibility = View.GONE
                    }
                    is NetworkResult.Error -> {
                        resetController()
                        binding.loadingView.root.visibility = View.GONE
                        try {
                            it.message?.let {
                                val errRes = Gson().fromJson(it, CommonResponse::class.java)
                                Toast.makeText(
                                    this@DeviceBaseAuthActivity,
                                    errRes.errorMsg,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (exp: Exception) {
                            Toast.makeText(
                                this@DeviceBaseAuthActivity,
                                if (it.message.isNullOrEmpty()) getString(R.string.something_wrong) else it.message,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    is NetworkResult.Loading -> {
                        binding.loadingView.root.visibility = View.VISIBLE
                    }
                }
            })

    }


    private fun onInstallAppData(_installAppData: InstallAppData?) {
        if (_installAppData != null) {
            showDialogToInstallRequireApp(_installAppData)
        }
    }

    /**
     * Validates the Aadhaar input, the consent and the device choice, starts the capture for the
     * current mode, and then saves the encrypted number and its type. Each failed check shows one
     * toast and stops.
     */
    private fun scanFinger() {
        //Check Aadhaar
        val verhoeffResult =
            VerhoeffAlgorithm.validateVerhoeff(binding.includeBioBaseAuth.edAadhaarNumber.text.toString())
        // Given the 12-character input filter, a UID must be exactly 12 characters and pass the
        // Verhoeff check. A VID must be exactly 16 characters whether or not the check passes. For
        // example, a 12-digit UID that fails the check stops with the valid-number toast.
        if (verhoeffResult) {
            if (authType == 1) {
                //UID value check
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.customer_aadhaar_num))
                    return
                }
                if (binding.includeBioBaseAuth.edAadhaarNumber.text!!.length < 12) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.customer_aadhaar_num))
                    return
                }
            } else {
                //VID value  check
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_vid_number))
                    return
                }
                if (binding.includeBioBaseAuth.edAadhaarNumber.text!!.length < 16) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_uid_number))
                    return
                }
                if (binding.includeBioBaseAuth.edAadhaarNumber.text!!.length > 16) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_vid_number))
                    return
                }
            }
        } else {
            if (authType == 1) {
                showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_customer_aadhaar_num))
                return
            } else {
                //VID value  check
                if (binding.includeBioBaseAuth.edAadhaarNumber.text.toString().isEmpty()) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_vid_number))
                    return
                }
                if (binding.includeBioBaseAuth.edAadhaarNumber.text!!.length < 16) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_uid_number))
                    return
                }
                if (binding.includeBioBaseAuth.edAadhaarNumber.text!!.length > 16) {
                    showToast(this@DeviceBaseAuthActivity, getString(R.string.valid_vid_number))
                    return
                }
            }
        }
        //Terms and condition Consent check
        if (!binding.termsCondCheckBox.isChecked) {
            showToast(this@DeviceBaseAuthActivity, getString(R.string.accept_adhar_consent))
            return
        }

        // The device choice is checked after consent, so an empty deviceType shows the
        // please-select toast only once consent has been given.
        if (deviceType.isEmpty()) {
            showToast(this@DeviceBaseAuthActivity, getString(R.string.please_select))
            return
        }
        // BIO and BFD use the fingerprint devices; every other mode goes to the iris path.
        if (authenticationType == "BIO" || authenticationType == "BFD") {
            triggerToCapturePID()
        } else {
            triggerToCaptureIRISPID()
        }
        // The capture launch returns at once, so these writes finish before any capture result
        // reaches onResultComes.
        val preferences = PreferenceHelper.getPref(this@DeviceBaseAuthActivity)
        preferences.getString("encK", "")?.let {
            //Encripting and Store Aadhaar
            val encryptedUID = CommonUtility.encryptData(binding.includeBioBaseAuth.edAadhaarNumber.text.toString(), it)
            PreferenceHelper.saveValue(preferences, "uid", encryptedUID)

            //Store VID Varient for later referance
            if (authType == 1) {
                PreferenceHelper.saveValue(preferences, "uidType", "UID")
            } else {
                PreferenceHelper.saveValue(preferences, "uidType", "VID")
            }
        }

    }

    /**
     * Open consent dialog
     */
    private fun openConsentDialog() {
        try {
            // Sources are tried in this order: the master 'aadhaarConsent' text, then a fetch if
            // the version changed, then the cached consentMsg, then a fetch if that is empty.
            var aadhaarConsent = PreferenceHelper.getPref(this@DeviceBaseAuthActivity).getString("aadhaarConsent", "") ?: ""
            if (aadhaarConsent.length > 0) {
                CommonUtility.storeStringInPrivateTxtFile(this@DeviceBaseAuthActivity, getConsentMsgKey(productType ?: ""), consentMsg ?: "")
                // The trailing lambda keeps the field and the checkbox in step with the dialog's
                // result.
                openConsentDialog(aadhaarConsent, isConsentChecked, false, productType ?: "", false) { isChecked ->
                    this.isConsentChecked = isChecked
                    binding.termsCondCheckBox.isChecked = isConsentChecked
                }
            } else {
                //Call Consent API to load consent data when it is not available
                if (isConsentCalled) {
                    // A changed consent version always refetches, even when older text is cached
                    // in consentMsg.
                    fetchConsentData()
                } else {
                    if (consentMsg == null || consentMsg?.length == 0) {
                        fetchConsentData()
                    } else {
                        openConsentDialog(
                            consentMsg ?: "",
                            isConsentChecked,
                            false,
                            this.productType ?: "",
                            true
                        ) { isChecked ->
                            this.isConsentChecked = isChecked
                            binding.termsCondCheckBox.isChecked = isConsentChecked
                        }
                    }
                }

            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Multiple device select and call back in case of select device.
     */
    private fun openDeviceList() {
        // Opens the device picker for the current mode. Its callback stores the chosen name as
        // deviceType and updates the label and the image. After onPause has emptied
        // deviceTypeList, nothing opens until updateAuthenticationDevices rebuilds the list.
        try {
            if (deviceTypeList.isNotEmpty()) {
                val deviceListingFragment = DeviceSelectFragment().newInstance(deviceTypeList, authenticationType)
                deviceListingFragment.show(supportFragmentManager, "")
                deviceListingFragment.setCallback { devices ->
                    deviceType = devices.name.toString()
                    binding.tvDeviceName.text = devices.name
                    devices.imageId?.let { binding.imgViewDevice.setImageResource(it) }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks how many fingers to capture for BFD. Only a submit stores the count and runs
     * scanFinger, so a cancel leaves the previous count in place.
     */
    private fun openFingerSelectFragmentDialog() {
        try {
            val hubEnrollmentFragment = FingerSelectFragment.newInstance()
            hubEnrollmentFragment.show(supportFragmentManager, "FingerSelectFragment")
            hubEnrollmentFragment.setCallback { onSubmit, fingerCount ->
                if (onSubmit) {
                    bfdFingerCount = fingerCount
                    scanFinger()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroy() {
        // Releases the consent audio player before the activity is destroyed.
        mediaPlayer?.release()
        mediaPlayer = null
        super.onDestroy()
    }

    /***
     * Reset controller Consent and other state controls
     */
    private fun resetController() {
        // Clears the consent, switches back to UID mode and rebuilds the device list, so the next
        // attempt starts from defaults. The empty consentMsg makes the next dialog fetch its text
        // again. If any step throws, the screen is closed instead.
        try {
            consentMsg = ""
            isConsentChecked = false
            authType = 1
            binding.termsCondCheckBox.isChecked = isConsentChecked
            // Clear UID and Device Selection data
            binding.includeBioBaseAuth.edAadhaarNumber.setText("")
            // updateAuthenticationDevices selects the first device again, which undoes a manual
            // choice in the picker.
            updateAuthenticationDevices()
            updateAadharView()
        } catch (ex: Exception) {
            try {
                finish()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

    }

    private fun handleResult(result: ActivityResult) {
        // Every result from the shared launcher goes through here; all of the work is done in
        // onResultComes.
        onResultComes(result)

    }

    override fun onPause() {
        // The list is replaced only if it was ever set, because reading an uninitialised lateinit
        // property throws.
        if (::deviceTypeList.isInitialized) this.deviceTypeList = ArrayList()
        super.onPause()
    }


    private fun setUpToolBar() {
        // BIO and BFD share the fingerprint title and radio state; IRIS, FACE and any other value
        // get the iris title. The back arrow always closes the screen.
        when {
            authenticationType == "BIO" -> {
                isBiometricSelected = true
                binding.toolbar.toolbarTitle.text = getString(R.string.fingerprint_based_authentication)
                binding.rbBiometric.isChecked = true
                binding.rbIRIS.isChecked = false
            }
            authenticationType == "BFD" -> {
                isBiometricSelected = true
                binding.toolbar.toolbarTitle.text = getString(R.string.fingerprint_based_authentication)
                binding.rbBiometric.isChecked = true
                binding.rbIRIS.isChecked = false
            }
            else -> {
                isBiometricSelected = false
                binding.toolbar.toolbarTitle.text = getString(R.string.iris_based_authentication)
                binding.rbBiometric.isChecked = false
                binding.rbIRIS.isChecked = true
            }
        }
        binding.toolbar.backArrow.setOnClickListener { finish() }
    }

    private fun setupViewModel() {
        // Builds ProductViewModel through ViewModelFactory with the Retrofit API service, scoped
        // to this activity.
        productViewModel =
            ViewModelProvider(this@DeviceBaseAuthActivity, ViewModelFactory(RemoteDataSource(RetrofitBuilder.apiService))).get(ProductViewModel::class.java)
    }

    private fun showDialogToInstallApp(appName: String, downloadlink: String, depricatedLink: String) {
        // Wraps the app name and both links in InstallAppData and hands them to the install prompt
        // flow.
        val installAppData = InstallAppData(appName, downloadlink, depricatedLink)

        showDialogToInstallRequireApp(installAppData)
    }

    /**
     * Shown for the 'wi' error code from a MORPHO capture. Its OK button searches the launcher
     * activities for the MORPHO package and starts that package's launch intent when it is found.
     */
    private fun showMorphoErrorDialog() {
        try {
            val context = mContext
            AlertDialog.Builder(context).setCancelable(true)
                .setMessage(appString(R.string.morpho_error_wi))
                .setPositiveButton(
                    R.string.ok
                ) { dialog, _ ->
                    dialog.dismiss()
                    try {
                        val intent = Intent(Intent.ACTION_MAIN, null)
                        intent.addCategory(Intent.CATEGORY_LAUNCHER)
                        val packageAppInfos = context.packageManager?.queryIntentActivities(intent, 0)
                        packageAppInfos?.forEach {
                            if (it.activityInfo.packageName.equals(
                                    EnumBioDevices.MORPHO.rdSPackage(), ignoreCase = true
                                )
                            ) {
                                context.startActivity(
                                    context.packageManager?.getLaunchIntentForPackage(it.activityInfo.packageName)
                                )
                            }
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
                .create()
                .show()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Opens the app's Play Store page, falling back to the web page when no market app handles it
    private fun showPlayStoreForFaceAuthOpen(alertDialogAdvisory: AlertDialog, activity: DeviceBaseAuthActivity, pckName: String, view: View){

        try {
            alertDialogAdvisory.dismiss()
            try {
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pckName)))
            } catch (anfe: Exception) {
                activity.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + pckName)
                    )
                )
            }
        }catch (E : Exception){

        }
    }
    private fun showPlayStoreForFaceAuthDismiss(alertDialogAdvisory: AlertDialog, view: View){
        alertDialogAdvisory.dismiss()
    }

    /**
     * ARATEK: when its package is missing, the install prompt is shown. Otherwise capture starts
     * with REQUEST_CODE_ARATEK, so the result is parsed as PidDataAratek.
     */
    private fun startCaptureAratek() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.ARATEK.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(
                    EnumBioDevices.ARATEK.nm(), EnumBioDevices.ARATEK.rdSPackage(),
                    EnumBioDevices.ARATEK.rdSPackage()
                )
            } else {
                try {
                    val pidOptions = getPIDOptions("ARATEK")
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.ARATEK.intentAction()
                        intent.setPackage(EnumBioDevices.ARATEK.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_ARATEK
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * EVOLUTE needs a device pick first. Act_BTDiscovery is launched with RESULT_EVOLUTE, and its
     * result leads to captureEvoluteFromResultSet.
     */
    private fun startCaptureEvolute() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.EVOLUTE.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(
                    EnumBioDevices.EVOLUTE.nm(), EnumBioDevices.EVOLUTE.rdSPackage(),"")
            } else {
                requestCode = RESULT_EVOLUTE
                resultLauncher.launch(Intent(mContext, Act_BTDiscovery::class.java))
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Iris capture with the MANTRA iris package and the irisData options. A null option string
     * shows a toast instead of launching.
     */
    private fun startCaptureIRISMantra() {
        val isInstalled = CommonUtility.appInstalledOrNot(
            mContext,
            EnumIRISDevices.MANTRA.rdSPackage())
        if (!isInstalled) {
            showDialogToInstallApp(
                Constants.MANTRA_L1_IRIS, EnumIRISDevices.MANTRA.rdSPackage(), EnumIRISDevices.MANTRA.rdSPackage()
            )
        } else {
            try {
                val pidOptions = getPIDOptions(Constants.MANTRA_L1_IRIS)
                pidOptions?.apply {
                    val intent = Intent()
                    intent.action = EnumIRISDevices.MANTRA.intentAction()
                    intent.setPackage(EnumIRISDevices.MANTRA.rdSPackage())
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)

                }?:run {
                    showToast(mContext,"No opening")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * MANTRA fingerprint capture. In BFD mode, getPIDOptions puts the chosen finger count into
     * fCount.
     */
    private fun startCaptureMantra() {
        val isInstalled = CommonUtility.appInstalledOrNot(mContext,
            EnumBioDevices.MANTRA.rdSPackage())
        if (!isInstalled) {
            showDialogToInstallApp(
                EnumBioDevices.MANTRA.nm(), EnumBioDevices.MANTRA.rdSPackage(), EnumBioDevices.MANTRA.rdSPackage()
            )
        } else {
            try {
                val pidOptions = getPIDOptions("MANTRA")
                pidOptions?.apply {
                    val intent = Intent()
                    intent.action = EnumBioDevices.MANTRA.intentAction()
                    intent.setPackage(EnumBioDevices.MANTRA.rdSPackage())
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * First MORPHO step. It launches the device action without PID options, using
     * REQUEST_CODE_MORPHO; the returned DNC or DNR extras decide whether capture follows.
     */
    private fun startCaptureMorpho() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.MORPHO.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.MORPHO.nm(), EnumBioDevices.MORPHO.rdSPackage(),"")
            } else {
                val intent = Intent()
                intent.action = EnumBioDevices.MORPHO.intentAction()
                intent.setPackage(EnumBioDevices.MORPHO.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO
                resultLauncher.launch(intent)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * First MORPHO_L1 step, mirroring startCaptureMorpho but with REQUEST_CODE_MORPHO_L1.
     */
    private fun startCaptureMorphoL1() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(mContext,
                EnumBioDevices.MORPHO_L1.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.MORPHO_L1.nm(), EnumBioDevices.MORPHO_L1.rdSPackage(),"")
            } else {
                val intent = Intent()
                intent.action = EnumBioDevices.MORPHO_L1.intentAction()
                intent.setPackage(EnumBioDevices.MORPHO_L1.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO_L1
                resultLauncher.launch(intent)
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * NEXTBIOMETRICS capture; getPIDOptions fills its options from the mantra block.
     */
    private fun startCaptureNext() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.NEXTBIOMETRICS.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(
                    EnumBioDevices.NEXTBIOMETRICS.nm(), EnumBioDevices.NEXTBIOMETRICS.rdSPackage(),
                    EnumBioDevices.NEXTBIOMETRICS.rdSPackage()
                )
            } else {
                try {
                    val pidOptions = getPIDOptions("NEXTBIOMETRICS")
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.NEXTBIOMETRICS.intentAction()
                        intent.setPackage(EnumBioDevices.NEXTBIOMETRICS.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * First PRECISION step. It asks the app for RD service info under REQUEST_CODE_INFO_PRECISION;
     * the capture itself is launched later from capturePrecisionFromResultset.
     */
    private fun startCapturePrecision() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.PRECISION.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.PRECISION.nm(), EnumBioDevices.PRECISION.rdSPackage(),"")
            } else {

                try {
                    val intent = Intent()
                    intent.action = EnumBioDevices.PRECISION.intentAction()
                    intent.setPackage(EnumBioDevices.PRECISION.rdSPackage())
                    requestCode = REQUEST_CODE_INFO_PRECISION
                    resultLauncher.launch(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * SECUGEN capture with options from the mantra block and REQUEST_CODE_COMMON.
     */
    private fun startCaptureSecugen() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.SECUGEN.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.SECUGEN.nm(), EnumBioDevices.SECUGEN.rdSPackage(),"")
            } else {

                try {
                    val pidOptions = getPIDOptions("SECUGEN")
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.SECUGEN.intentAction()
                        intent.setPackage(EnumBioDevices.SECUGEN.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * STARTEK capture with the startek option block and REQUEST_CODE_COMMON.
     */
    private fun startCaptureStartek() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.STARTEK.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.STARTEK.nm(), EnumBioDevices.STARTEK.rdSPackage(),"")
            } else {
                try {
                    val pidOptions = getPIDOptions("STARTEK")
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.STARTEK.intentAction()
                        intent.setPackage(EnumBioDevices.STARTEK.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * TATVIK capture with options from the mantra block and REQUEST_CODE_COMMON.
     */
    private fun startCaptureTatvik() {
        try {
            val isInstalled = CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.TATVIK.rdSPackage())
            if (!isInstalled) {
                showDialogToInstallApp(EnumBioDevices.TATVIK.nm(), EnumBioDevices.TATVIK.rdSPackage(),"")
            } else {

                try {
                    val pidOptions = getPIDOptions("TATVIK")
                    pidOptions?.let {
                        val intent = Intent()
                        intent.action = EnumBioDevices.TATVIK.intentAction()
                        intent.setPackage(EnumBioDevices.TATVIK.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a successful ARATEK result by passing the whole PID XML string on to apiDoEkyc.
     */
    private fun triggerPidAratekData(pidData_aratek: PidDataAratek,deviceValue : String, pidXmlBlock: String) {
        try {
            val `object` = JsonObject()
            `object`.addProperty("ddx", pidXmlBlock.trim())
            `object`.addProperty("dhx", pidData_aratek._Hmac)
            `object`.addProperty("rdsId", pidData_aratek._DeviceInfo.rdsId)
            `object`.addProperty("dpid", pidData_aratek._DeviceInfo.dpId)
            `object`.addProperty("srNo", "")
            `object`.addProperty("skey", pidData_aratek._Skey.value.toString())
            `object`.addProperty("mi", pidData_aratek._DeviceInfo.mi)
            `object`.addProperty("dty", deviceValue)

            apiDoEkyc(pidXmlBlock)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Handles a successful capture that was parsed either as PidData or, on the MORPHO paths, as
     * PidDataMorpho; each caller passes exactly one of the two. In both cases, the whole PID XML
     * string is sent on through apiDoEkyc.
     */
    private fun triggerPidData(pidData_sec: PidData?,pidData_sec_xml : PidDataMorpho?, deviceValue : String, pidXmlBlock: String) {
        try {
            val `object` = JsonObject()
            `object`.addProperty("dty", deviceValue)

            pidData_sec?.apply {
                `object`.addProperty("ddx", pidXmlBlock.trim())
                `object`.addProperty("dhx", this._Hmac)
                `object`.addProperty("rdsId", this._DeviceInfo.rdsId)
                `object`.addProperty("dpid", this._DeviceInfo.dpId)
                if (deviceType.equals(Constants.STARTEK_L1, true)) {
                    this._DeviceInfo?.additional_info?.paramsStartekL1?.let {
                        for (param in it) {
                            if (param.name.equals("srno", true)||param.name.equals("serialNo", true)) {
                                `object`.addProperty("srNo", param.value?:"")
                            }
                        }
                    }

                } else {
                    this._DeviceInfo?.add_info?.params?.let {
                        for (param in it) {
                            if (param.name.equals("srno", true)||param.name.equals("serialNo", true)) {
                                `object`.addProperty("srNo", param.value?:"")
                            }
                        }
                    }
                }
                `object`.addProperty("skey", this._Skey.value.toString())
                `object`.addProperty("mi", this._DeviceInfo.mi)
            }?: kotlin.run {
                    `object`.addProperty("ddx", pidXmlBlock.trim())
                    val mi = pidData_sec_xml?.dataDeviceInfo?.mi
                    `object`.addProperty("dhx", pidData_sec_xml?.hmac)
                    `object`.addProperty("rdsId", pidData_sec_xml?.dataDeviceInfo?.rdsid)
                    `object`.addProperty("dpid", pidData_sec_xml?.dataDeviceInfo?.dpId)
                    val s = pidData_sec_xml?.dataDeviceInfo?.add_info?.params?.get(0)?.value?:""
                    `object`.addProperty("srNo", s)
                    `object`.addProperty("skey", pidData_sec_xml?.dataSkey?.skeyValue.toString())
                    `object`.addProperty("mi", mi)

            }
            apiDoEkyc(pidXmlBlock)
        }catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets the toggle label and the hints for the current mode: UID mode offers the switch to VID,
     * and VID mode offers the switch back.
     */
    private fun updateAadharView(){
        if (authType == 1){
            binding.includeBioBaseAuth.txtUseVid.text = getString(R.string.use_vid_number)
            binding.includeBioBaseAuth.edAadhaarNumber.hint = getString(R.string.aadhar_number)
            binding.includeBioBaseAuth.tilAadhaarNumber.hint = getString(R.string.aadhar_number)
        }else{
            binding.includeBioBaseAuth.txtUseVid.text = getString(R.string.use_aadhaar_number)
            binding.includeBioBaseAuth.edAadhaarNumber.hint = getString(R.string.virtual_number)
            binding.includeBioBaseAuth.tilAadhaarNumber.hint = getString(R.string.virtual_number)
        }

    }

    /**
     * Rebuilds deviceTypeList from the cached device data, using bioData for BIO and BFD or
     * irisData for IRIS, and selects the first entry. Other modes such as FACE, or missing data,
     * leave the list empty.
     */
    private fun updateAuthenticationDevices(){
        deviceTypeList = ArrayList()
        when (authenticationType) {
            "BIO", "BFD" -> {
                deviceData?.apply {
                    this.bioData?.apply {
                        this.devices?.apply {
                            deviceTypeList = this
                            updateSelectedDevice(this[0], false)
                        }
                    }
                }
            }

            "IRIS" -> {
                deviceData?.apply {
                    this.irisData?.apply {
                        this.devices?.apply {
                            deviceTypeList = this
                            updateSelectedDevice(this[0], true)
                        }
                    }
                }
            }
        }
    }

    /**
     * Applies the product response. The stored consent and RD versions (default '0') are compared
     * with the server's before the new versions are saved; saving first would make every
     * comparison equal. For example, a stored '3' against a server '4' sets the flag, so fresh
     * data is fetched.
     */
    private fun updateAuthenticationType(productResponse: ProductResponse) {
        // Consent
        productType?.let {
            isConsentCalled = PreferenceHelper.getPref(this).getString(getConsentVerKey(it),
                    "0") != productResponse.consentVer ?: ""
            isRdServiceCalled = PreferenceHelper.getPref(this).getString(getRdServiceKey(it),
                    "0") != productResponse.rdDevVer ?: ""
        }
        // The remaining settings are stored for later screens and calls. encK is the key the
        // number is encrypted with before it is saved as 'uid'.
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "fusFing", (productResponse.fusFing
                ?: ""))
        productType?.let {
            PreferenceHelper.saveValue(PreferenceHelper.getPref(this),
                    getConsentVerKey(it), productResponse.consentVer ?: "")
            PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "consentVer",
                    productResponse.consentVer ?: "")
            PreferenceHelper.saveValue(PreferenceHelper.getPref(this), getRdServiceKey(it),
                    productResponse.rdDevVer ?: "")
        }
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "encK", productResponse.encK
                ?: "")
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "callAll", productResponse.callAll
                ?: "")
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "screenResp", productResponse.screenResp
                ?: "")
        PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "otp", productResponse.otp ?: "")
        // Authentication types
        if (productResponse.deviceType.isNotEmpty() && !authenticationType.contains("BFD")) {
            // Unless the current mode is BFD, the server's first device type becomes the mode; for
            // example, ['IRIS', 'BIO'] selects IRIS.
            authenticationType = productResponse.deviceType[0]

            // Every type listed by the server shows its matching row. Any other names are ignored.
            for (deviceN in productResponse.deviceType) {
                when (deviceN) {
                    "BIO" -> binding.rlBiometric.visibility = View.VISIBLE
                    "IRIS" -> binding.rlIRIS.visibility = View.VISIBLE
                }
            }
        }
        // Device data is fetched when its version changed or nothing is cached; otherwise the
        // cached list is shown right away.
        if (isRdServiceCalled) {
            fetchDeviceData()
        } else {
            if (deviceData != null) {
                updateAuthenticationDevices()
            } else {
                fetchDeviceData()
            }
        }
    }
    /**
     * Selects a device by name and sets its label and image, then checks the product extra.
     * AUTHFACE or DEMOFACE, matched with exact case, switch the screen to FACE mode, disable the
     * device picker and hide finger selection; any other product shows finger selection.
     */
    private fun updateSelectedDevice(deviceName: String, isIRIS: Boolean) {
        var device = productViewModel.getDeviceByName(deviceTypeList)
        deviceType = deviceName
        binding.tvDeviceName.text = deviceName
        if (isIRIS) {
            binding.imgViewDevice.setImageResource(R.drawable.ic_face_auth_)
        } else {
            device.imageId?.let { binding.imgViewDevice.setImageResource(it) }
        }
        // This runs on every device update, so once a face product has switched to FACE, later
        // calls to updateAuthenticationDevices find no branch and leave the list empty.
        if (intent.hasExtra("product")) {
            val product = intent.getStringExtra("product")
            if (product.equals(ProductType.AUTHFACE.value, false)
                    || product.equals(ProductType.DEMOFACE.value, false)) {
                productType = product
                authenticationType = "FACE"
                binding.btnStartCapture.text = "Scan Face"
                binding.tvDeviceName.text = "Face Scan"
                binding.imgViewDevice.setImageResource(R.drawable.ic_face_auth_)
                binding.tvChange.text = "Device"
                binding.tvChange.isClickable = false
                binding.tvDeviceName.isClickable = false
                binding.rlSelectFinger.visibility = View.GONE
            } else binding.rlSelectFinger.visibility = View.VISIBLE
        }
    }

    /**
     * Path for non-Aadhaar token types. No number is entered, so after the consent and device
     * checks the capture starts, and the stored 'uIdToken' is encrypted and saved as 'uid'.
     */
    private fun validateUIDUSer() {
        if (!binding.termsCondCheckBox.isChecked) {
            showToast(this, getString(R.string.accept_adhar_consent))
            return
        }
        if (deviceType.isEmpty()) {
            showToast(this, getString(R.string.please_select))
            return
        }
        triggerToCapturePID()
        PreferenceHelper.getPref(this).getString("encK", "")?.let {
            PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "uid",
                    CommonUtility.encryptData(
                            PreferenceHelper.getPref(this).getString("uIdToken", "")
                                    ?: "", it))
            if (authType == 1) {
                PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "uidType", "UID")
            } else {
                PreferenceHelper.saveValue(PreferenceHelper.getPref(this), "uidType", "VID")
            }
        }

    }

    /**
     * Builds MORPHO PID options from the morpho block with Simple XML and prefixes an XML
     * declaration. It returns null if serialising fails, and the MORPHO capture steps then skip
     * the launch.
     */
    fun catpureIntent(): String? {
        val fCount: String? = deviceData?.bioData?.rdReq?.morpho?.fCount
        val fType: String? = deviceData?.bioData?.rdReq?.morpho?.fType
        val fFor: String? = deviceData?.bioData?.rdReq?.morpho?.fFor
        val pidVer: String? = deviceData?.bioData?.rdReq?.morpho?.pidVer
        val tOut: String? = deviceData?.bioData?.rdReq?.morpho?.tOut
        val posh: String? = deviceData?.bioData?.rdReq?.morpho?.pos
        val envKey: String? = deviceData?.bioData?.rdReq?.morpho?.env
        val iCount: String? = deviceData?.bioData?.rdReq?.morpho?.iCount
        val pCount: String? = deviceData?.bioData?.rdReq?.morpho?.pCount
        val optVer: String? = deviceData?.bioData?.rdReq?.morpho?.optVer
        val wadh: String? = deviceData?.bioData?.rdReq?.morpho?.wadh
        val option = PidOption(fCount, fType, iCount, pCount, fFor, pidVer, tOut, envKey, posh, "", wadh)
        val cOption = PidCustomOption(null)
        val demoOption = PidDemoOptionInfo(null, null, null, null)
        val pidOptions = PidOptions(optVer, option, demoOption, cOption)
        var xml: String? = null
        try {
            val serializer: Serializer = Persister()
            val outputStream = ByteArrayOutputStream()
            serializer.write(pidOptions, outputStream)
            xml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + CommonUtility.readFile(ByteArrayInputStream(outputStream.toByteArray()))

        } catch (e: Exception) {
        }

        return xml
    }

    /**
     * Starts the screen for a product; the code goes into the 'product' extra that init and
     * updateSelectedDevice read.
     */
    companion object {
        @JvmStatic
        fun getIntent(activity: Activity, productType: String?): Intent {
            return Intent(activity, DeviceBaseAuthActivity::class.java).apply {
                putExtras(Bundle().apply {
                    putSerializable("product", productType)
                })
            }
        }
    }

    /**
     * Builds the PidOptions XML for a device name by copying that device's option block into Opts
     * and serialising it with Simple XML, without an XML declaration. NEXTBIOMETRICS, SECUGEN,
     * PRECISION, TATVIK and ARATEK reuse the mantra block, and unknown names give all-null fields.
     * It returns null on any exception.
     */
    fun getPIDOptions(deviceSelected : String) : String? {
        try {

            val fCount: String?
            val fType: String?
            val iCount: String?
            val pCount: String?
            val iType: String?
            val format: String?
            val pidVer: String?
            val timeout: String?
            val posh: String?
            val env: String?
            val optVer: String?
            val wadh: String?

            when (deviceSelected) {
                "MANTRA" -> {
                    // BFD overrides the configured finger count
                    fCount = deviceData?.bioData?.rdReq?.mantra?.let {
                        // BFD replaces the configured count with bfdFingerCount; for example,
                        // choosing 1 finger gives fCount '1'. If the mantra block is missing,
                        // fCount is null in either mode.
                        if (authenticationType == "BFD") bfdFingerCount.toString() else it.fCount
                    }
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "NEXTBIOMETRICS" -> {
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "SECUGEN" -> {
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "PRECISION" -> {
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "STARTEK" -> {
                    fCount = deviceData?.bioData?.rdReq?.startek?.fCount
                    fType = deviceData?.bioData?.rdReq?.startek?.fType
                    iCount = deviceData?.bioData?.rdReq?.startek?.iCount
                    pCount = deviceData?.bioData?.rdReq?.startek?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.startek?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.startek?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.startek?.tOut
                    posh = deviceData?.bioData?.rdReq?.startek?.pos
                    env = deviceData?.bioData?.rdReq?.startek?.env
                    optVer = deviceData?.bioData?.rdReq?.startek?.optVer
                    wadh = deviceData?.bioData?.rdReq?.startek?.wadh
                }
                "TATVIK" -> {
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                "ARATEK" -> {
                    fCount = deviceData?.bioData?.rdReq?.mantra?.fCount
                    fType = deviceData?.bioData?.rdReq?.mantra?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra?.pos
                    env = deviceData?.bioData?.rdReq?.mantra?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra?.wadh
                }
                Constants.MANTRA_L1 -> {
                    // BFD overrides the configured finger count
                    fCount = deviceData?.bioData?.rdReq?.mantra_L1?.let {
                        // Same BFD override as the MANTRA case, applied to the mantra_L1 block.
                        if (authenticationType == "BFD") bfdFingerCount.toString() else it.fCount
                    }
                    fType = deviceData?.bioData?.rdReq?.mantra_L1?.fType
                    iCount = deviceData?.bioData?.rdReq?.mantra_L1?.iCount
                    pCount = deviceData?.bioData?.rdReq?.mantra_L1?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.mantra_L1?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.mantra_L1?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.mantra_L1?.tOut
                    posh = deviceData?.bioData?.rdReq?.mantra_L1?.pos
                    env = deviceData?.bioData?.rdReq?.mantra_L1?.env
                    optVer = deviceData?.bioData?.rdReq?.mantra_L1?.optVer
                    wadh = deviceData?.bioData?.rdReq?.mantra_L1?.wadh
                }
                Constants.STARTEK_L1 -> {
                    fCount = deviceData?.bioData?.rdReq?.startek_L1?.fCount
                    fType = deviceData?.bioData?.rdReq?.startek_L1?.fType
                    iCount = deviceData?.bioData?.rdReq?.startek_L1?.iCount
                    pCount = deviceData?.bioData?.rdReq?.startek_L1?.pCount
                    iType = null
                    format = deviceData?.bioData?.rdReq?.startek_L1?.fFor
                    pidVer = deviceData?.bioData?.rdReq?.startek_L1?.pidVer
                    timeout = deviceData?.bioData?.rdReq?.startek_L1?.tOut
                    posh = deviceData?.bioData?.rdReq?.startek_L1?.pos
                    env = deviceData?.bioData?.rdReq?.startek_L1?.env
                    optVer = deviceData?.bioData?.rdReq?.startek_L1?.optVer
                    wadh = deviceData?.bioData?.rdReq?.startek_L1?.wadh
                }
                Constants.MANTRA_L1_IRIS -> {
                    fCount = deviceData?.irisData?.rdReq?.mantra?.fCount
                    fType = deviceData?.irisData?.rdReq?.mantra?.fType
                    iCount = deviceData?.irisData?.rdReq?.mantra?.iCount
                    pCount = deviceData?.irisData?.rdReq?.mantra?.pCount
                    // Only the iris case sets iType; every fingerprint case leaves it null.
                    iType = deviceData?.irisData?.rdReq?.mantra?.iType
                    format = deviceData?.irisData?.rdReq?.mantra?.fFor
                    pidVer = deviceData?.irisData?.rdReq?.mantra?.pidVer
                    timeout = deviceData?.irisData?.rdReq?.mantra?.tOut
                    posh = deviceData?.irisData?.rdReq?.mantra?.pos
                    env = deviceData?.irisData?.rdReq?.mantra?.env
                    optVer = deviceData?.irisData?.rdReq?.mantra?.optVer
                    wadh = deviceData?.irisData?.rdReq?.mantra?.wadh
                }
                else -> {
                    fCount = null
                    fType = null
                    iCount = null
                    pCount = null
                    iType = null
                    format = null
                    pidVer = null
                    timeout = null
                    posh = null
                    env = null
                    optVer = null
                    wadh = null
                }
            }

            val opts = Opts()
            opts.fCount = fCount
            opts.fType = fType
            opts.iCount = iCount
            opts.pCount = pCount
            opts.format = format
            opts.pidVer = pidVer
            opts.timeout = timeout
            opts.posh = posh
            opts.env = env
            opts.wadh = wadh
            // otp is always empty in the options built here.
            opts.otp = ""
            opts.iType = iType

            // Uses the mantra module's PidOptions type, while catpureIntent uses the morpho types.
            val options = spice.mudra.mantra_module.model.PidOptions()
            options.ver = optVer
            options.Opts = opts

            var serializer: Serializer = Persister()
            val writer = StringWriter()
            serializer.write(options, writer)

            return writer.toString()

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Only face capture comes back through this method. Its result XML is in the 'response' extra
     * and is handled only for RESULT_OK.
     */
    override fun onActivityResult(requestCode : Int, resultCode : Int, data : Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == CAPTURE_REQ_CODE && data != null) {
            if (resultCode == Activity.RESULT_OK) {
                handleCaptureResponse(data.getStringExtra("response") ?: "")
            }
        }
    }

    override fun onCreate(savedInstanceState : Bundle?) {
        // Inflates and sets the view, keeps the context, builds the view model and then calls
        // init, which needs all three.
        super.onCreate(savedInstanceState)
        binding = ActivityDevicebaseAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        mContext = this@DeviceBaseAuthActivity
        setupViewModel()
        init()
    }

    /**
     * Routes launcher results by the requestCode saved at launch time. Results other than OK are
     * dropped, and any exception during parsing is only logged, so a failed capture leaves the
     * screen as it was.
     */
    fun onResultComes(rs: ActivityResult) {

        if (rs.resultCode == Activity.RESULT_OK) {
            val data: Intent? = rs.data
            try {
                when (requestCode) {
                    // Plain capture result: PID_DATA is parsed as PidData. Error code '0'
                    // continues to triggerPidData; any other code shows errInfo in a toast.
                    REQUEST_CODE_COMMON -> {
                        if (data != null) {
                            val result = data.getStringExtra("PID_DATA")
                            if (result != null) {
                                val serializer = Persister()
                                val pidData = serializer.read(
                                    PidData::class.java, result
                                )
                                if (pidData != null) {
                                    if (pidData._Resp.errCode.equals("0", true)) {
                                        triggerPidData(
                                            pidData, null,
                                            deviceValue, result
                                        )
                                    } else {
                                        showToast(mContext, pidData._Resp.errInfo)
                                    }
                                }
                            }
                        }
                    }

                    // Same handling as the plain case, but the result is parsed as PidDataAratek.
                    REQUEST_CODE_ARATEK -> {
                        if (data != null) {
                            val result = data?.getStringExtra("PID_DATA")
                            if (result != null) {
                                val serializer = Persister()
                                val pidData = serializer.read(
                                    PidDataAratek::class.java, result
                                )
                                if (pidData != null) {
                                    if (pidData._Resp.errCode.equals("0", true)) {
                                        triggerPidAratekData(pidData, deviceValue, result)
                                    } else {
                                        showToast(mContext, pidData._Resp.errInfo)
                                    }
                                }
                            }
                        }
                    }

                    // The device info is checked in a fixed order: connected (DNC), registered
                    // (DNR), then RD service info. A DNC or DNR code, or empty info, shows its
                    // toast and returns from onResultComes, so only one message appears.
                    REQUEST_CODE_INFO_PRECISION -> {
                        var dnc = ""
                        var dnr = ""
                        var pidDatas = ""
                        if (data != null) {
                            dnc = data.getStringExtra("DNC") ?: ""
                            dnr = data.getStringExtra("DNR") ?: ""
                            pidDatas = data.getStringExtra("RD_SERVICE_INFO")?:""
                        }

                        if (dnc.isNotEmpty()) {
                            showToast(mContext, "Device not connected,Please connect the device properly")
                            return
                        }

                        if (dnr.isNotEmpty()) {
                            showToast(mContext, "Device not registered,Please register the device")
                            return
                        }

                        if (pidDatas.isEmpty()) {
                            showToast(mContext, "RD Service information empty")
                            return
                        }

                        // SplitXML turns the info string into an RDServiceInfo; a null result ends
                        // the flow without a message.
                        val devices = SplitXML().SplitRDServiceInfo(pidDatas)
                        if (devices != null) {
                            capturePrecisionFromResultset(devices)
                        }

                    }

                    RESULT_EVOLUTE -> {
                        // The device name and MAC from Act_BTDiscovery are stored before the
                        // EVOLUTE capture starts.
                        glbDevname = data?.getStringExtra("DEVICENAME") ?: ""
                        glbDevmac = data?.getStringExtra("DEVICEMAC") ?: ""
                        captureEvoluteFromResultSet()
                    }

                    // MORPHO info result: when there is no DNC and no DNR, the device is usable
                    // and capture follows. DNC is checked before DNR; the DNC text is shown in an
                    // alert, while DNR shows the contact dialog.
                    REQUEST_CODE_MORPHO -> {
                        var morphoDNC = ""
                        var morphoDNR = ""
                        if (data != null && data.extras != null) {
                            if (data.getStringExtra("DNC") != null) {
                                morphoDNC = data.getStringExtra("DNC")!!
                            }
                            if (data.getStringExtra("DNR") != null) {
                                morphoDNR = data.getStringExtra("DNR")!!
                            }
                            if (morphoDNC.isEmpty() && morphoDNR.isEmpty()) {
                                captureMorphoFromResultSet()
                            } else if (morphoDNC.length > 0) {
                                somethingWrongAlert(message = morphoDNC)
                            } else if (morphoDNR.length > 0) {
                                CommonUtility.showMorphoContactDialog(
                                    mContext,
                                    mContext.getString(R.string.morpho_device_alert)
                                )
                            }
                        }
                    }

                    // Same checks for MORPHO_L1, which lead to captureMorphoL1FromResultSet.
                    REQUEST_CODE_MORPHO_L1 -> {
                        var morphoDNC = ""
                        var morphoDNR = ""
                        if (data != null && data.extras != null) {
                            if (data.getStringExtra("DNC") != null) {
                                morphoDNC = data.getStringExtra("DNC")!!
                            }
                            if (data.getStringExtra("DNR") != null) {
                                morphoDNR = data.getStringExtra("DNR")!!
                            }
                            if (morphoDNC.isEmpty() && morphoDNR.isEmpty()) {
                                captureMorphoL1FromResultSet()
                            } else if (morphoDNC.length > 0) {
                                somethingWrongAlert(message = morphoDNC)
                            } else if (morphoDNR.length > 0) {
                                CommonUtility.showMorphoContactDialog(
                                    mContext,
                                    mContext.getString(R.string.morpho_device_alert)
                                )
                            }
                        }
                    }

                    // MORPHO capture result, parsed as PidDataMorpho. Code '0' continues, 'wi'
                    // opens the MORPHO error dialog, and any other code shows the code with its
                    // info. A missing response or code does nothing.
                    REQUEST_CODE_MORPHO_FROM -> {
                        val extras = data?.extras
                        if (extras != null) {
                            val result = extras.getString("PID_DATA") ?: ""
                            try {
                                val serializer = Persister()
                                val pidData = serializer.read(
                                    PidDataMorpho::class.java, result
                                )
                                if (pidData != null) {
                                    if (pidData.pidDataResponse != null && pidData.pidDataResponse.errCode != null) {
                                        if (pidData.pidDataResponse.errCode.equals("0", true)) {
                                            triggerPidData(
                                                null,
                                                pidData,
                                                deviceValue,
                                                result
                                            )
                                        } else if (pidData.pidDataResponse.errCode
                                                .equals("wi", true)
                                        ) {
                                            showMorphoErrorDialog()
                                        } else {
                                            somethingWrongAlert(
                                                message = "Error Code: " + pidData.pidDataResponse.errCode + "\n" + pidData.pidDataResponse.errInfo
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                    // Same handling for the MORPHO_L1 capture result.
                    REQUEST_CODE_MORPHO_FROM_L1 -> {
                        val extras = data?.extras
                        if (extras != null) {
                            val result = extras.getString("PID_DATA") ?: ""
                            try {
                                val serializer = Persister()
                                val pidData = serializer.read(
                                    PidDataMorpho::class.java, result
                                )
                                if (pidData != null) {
                                    if (pidData.pidDataResponse != null && pidData.pidDataResponse.errCode != null) {
                                        if (pidData.pidDataResponse.errCode.equals("0", true)) {
                                            triggerPidData(
                                                null,
                                                pidData,
                                                deviceValue,
                                                result
                                            )
                                        } else if (pidData.pidDataResponse.errCode
                                                .equals("wi", true)
                                        ) {
                                            showMorphoErrorDialog()
                                        } else {
                                            somethingWrongAlert(
                                                message = "Error Code: " + pidData.pidDataResponse.errCode + "\n" + pidData.pidDataResponse.errInfo
                                            )
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Prompts the user to install the face capture app in a dialog 90% of the screen width that
     * cannot be cancelled. Accepting opens pckName as a URI; if no app handles it, the Play Store
     * web page opens for the id after 'id='.
     */
    fun showPlayStoreForFaceAuth(pckName: String) {
        try {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            val inflater: LayoutInflater = layoutInflater
            val dialogLayout: View = inflater.inflate(R.layout.dialog_face_scan_in_aeps_rd_popup, null)
            builder.setView(dialogLayout)
            builder.setCancelable(false)
            val btnAccept: TextView = dialogLayout.findViewById(R.id.btnAddMore);
            val btnCancel: TextView = dialogLayout.findViewById(R.id.btnCancel);
            val alertDialogAdvisory: AlertDialog = builder.create()
            var display = resources.displayMetrics;
            val width = display.widthPixels;
            alertDialogAdvisory.window?.setLayout(
                (width * 0.9f).toInt(),
                ViewGroup.LayoutParams.WRAP_CONTENT
            );
            alertDialogAdvisory.window?.setBackgroundDrawable(
                ColorDrawable(Color.TRANSPARENT)
            )
            alertDialogAdvisory.window?.setBackgroundDrawable(
                ColorDrawable(
                    Color.TRANSPARENT
                )
            )
            alertDialogAdvisory.show()

            btnAccept.setOnClickListener {
                alertDialogAdvisory.dismiss()

                var resultpackage = pckName
                // Takes the text after the first 'id='; for example, '...?id=abc' gives 'abc'.
                // Without 'id=', indexOf returns -1, so the substring starts at index 2.
                val appPackageName = resultpackage.substring(resultpackage.indexOf("id=") + 3)
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pckName))
                    startActivity(intent)
                } catch (anfe: android.content.ActivityNotFoundException) {
                    // No app handles the link, so open the Play Store web page instead
                    try {
                        val intent = Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$appPackageName")
                        )
                        startActivity(intent)
                    } catch (anfe: android.content.ActivityNotFoundException) {
                        anfe.printStackTrace()
                    }
                }
            }

            btnCancel.setOnClickListener {
                alertDialogAdvisory.dismiss()
            }

        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * MANTRA_L1 capture with the mantra_L1 block and REQUEST_CODE_COMMON; the launch is skipped
     * when the options are null.
     */
    fun startCaptureMantraL1() {
        if (!CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.MANTRA_L1.rdSPackage()
            )
        ) {
            showDialogToInstallApp(
                EnumBioDevices.MANTRA_L1.nm(),
                EnumBioDevices.MANTRA_L1.rdSPackage(),
                EnumBioDevices.MANTRA_L1.rdSPackage()
            )
        } else {
            try {
                val intent = Intent()
                val facepackages: String = EnumBioDevices.MANTRA_L1.rdSPackage()
                intent.action = EnumBioDevices.MANTRA_L1.intentAction()
                intent.setPackage(facepackages)
                val pidOptions =
                    getPIDOptions(Constants.MANTRA_L1)
                if (null != pidOptions) {
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * STARTEK_L1 capture with the startek_L1 block and REQUEST_CODE_COMMON; the launch is skipped
     * when the options are null.
     */
    fun startCaptureStartekL1() {
        if (!CommonUtility.appInstalledOrNot(
                mContext,
                EnumBioDevices.STARTEK_L1.rdSPackage()
            )
        ) {
            showDialogToInstallApp(
                EnumBioDevices.STARTEK_L1.nm(),
                EnumBioDevices.STARTEK_L1.rdSPackage(),
                EnumBioDevices.STARTEK_L1.rdSPackage()
            )
        } else {
            try {
                val intent = Intent()
                val facepackages: String = EnumBioDevices.STARTEK_L1.rdSPackage()
                intent.action = EnumBioDevices.STARTEK_L1.intentAction()
                intent.setPackage(facepackages)
                val pidOptions =
                    getPIDOptions(Constants.STARTEK_L1)
                if (null != pidOptions) {
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * Starts face capture when some app handles the face capture action, giving each attempt a new
     * random UUID as txnId. Otherwise it shows the install prompt for Constants.FACE_RD. The
     * result returns through onActivityResult under CAPTURE_REQ_CODE.
     */
    fun startFaceAuthCapture() {
        try {
            val captureIntent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
            val isIntentSafe: Boolean =
                checkIfIntentResolves(captureIntent, packageManager)
            if (isIntentSafe) {
                val txnId = UUID.randomUUID().toString()
                captureIntent.putExtra("request", createPidOptionForAuth(txnId))
                startActivityForResult(captureIntent, CAPTURE_REQ_CODE)
            } else {
                showPlayStoreForFaceAuth(Constants.FACE_RD)
            }
        } catch (e: Exception) {
            Toast.makeText(this, e.message, Toast.LENGTH_SHORT)
                .show()
        }
    }

    /**
     * Only the MANTRA iris device is handled; any other deviceType does nothing.
     */
    fun triggerToCaptureIRISPID() {
        try {

            if (deviceType.equals(EnumIRISDevices.MANTRA.nm(), true))
            {
                startCaptureIRISMantra()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Dispatches to the start method for the chosen device, comparing names without regard to
     * case. An unmatched deviceType does nothing.
     */
    fun triggerToCapturePID() {
        try {

            if (deviceType.equals(EnumBioDevices.MANTRA.nm(), true)) {
                startCaptureMantra()
            } else if (deviceType.equals(EnumBioDevices.MANTRA_L1.nm(), true)) {
                startCaptureMantraL1()
            } else if (deviceType.equals(EnumBioDevices.MORPHO.nm(), true)) {
                startCaptureMorpho()
            } else if (deviceType.equals(EnumBioDevices.MORPHO_L1.nm(), true)) {
                startCaptureMorphoL1()
            } else if (deviceType.equals(EnumBioDevices.PRECISION.nm(), true)) {
                startCapturePrecision()
            } else if (deviceType.equals(EnumBioDevices.SECUGEN.nm(), true)) {
                startCaptureSecugen()
            } else if (deviceType.equals(EnumBioDevices.EVOLUTE.nm(), true)) {
                startCaptureEvolute()
            } else if (deviceType.equals(EnumBioDevices.STARTEK.nm(), true)) {
                startCaptureStartek()
            } else if (deviceType.equals(EnumBioDevices.TATVIK.nm(), true)) {
                startCaptureTatvik()
            } else if (deviceType.equals(EnumBioDevices.NEXTBIOMETRICS.nm(), true)) {
                startCaptureNext()
            } else if (deviceType.equals(EnumBioDevices.ARATEK.nm(), true)) {
                startCaptureAratek()
            } else if (deviceType.equals(EnumBioDevices.STARTEK_L1.nm(), true)) {
                startCaptureStartekL1()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


}
