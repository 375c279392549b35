/*
 * Runs the biometric second-factor check on a customer's Aadhaar number before an AEPS or Aadhaar
 * Pay flow continues. onCreate reads the caller's extras, maps TYPE to moduleSelected and the
 * shared transType, and makes a device current through onItemSelected. A capture tap goes to
 * triggerToCapturePID, which calls a startCapture* method; that method launches an external RD
 * service app with PID options read from preferences per device and module. onActivityResult
 * parses the returned PID XML and hands it to one of the request builders, which send it through
 * fetchDeviceListViewModle. The observers from attachObserver then either open the success screen,
 * start OTP initiation for BOTH-type auth, or show the failure.
 */
package spice.mudra.aeps.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.AepsBioAuthValidationBinding
import org.simpleframework.xml.Serializer

import spice.mudra.EKYCModule.DBClass
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.aeps.models.auth.AEPSAuthResponse
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.model.ScanQRModel
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import android.os.Build
import android.text.InputType
import spice.mudra.aeps.models.auth.otp.AEPSAuthOtpInitResponse
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.setLandEvent
import spice.mudra.utils.showAlertDialog
import com.google.gson.Gson
import com.google.gson.JsonObject
import androidx.core.content.edit
import com.google.gson.GsonBuilder
import android.content.IntentFilter
import android.net.Uri
import android.preference.PreferenceManager
import android.text.Editable
import android.text.TextWatcher
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.simpleframework.xml.core.Persister
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.aeps.models.auth.otp.OtpRequest
import spice.mudra.utils.defPref
import spice.mudra.utils.showToast
import android.text.TextUtils
import android.widget.Toast
import com.tordaza.TordaZa
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity
import spice.mudra.aeps.models.DeviceDetailResponse
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.morphomodule.Utility
import java.io.StringWriter
import spice.mudra.mantra_module.model.Opts
import spice.mudra.mantra_module.model.Param
import android.app.Activity
import android.content.pm.PackageManager
import spice.mudra.precision.SplitXML
import spice.mudra.services.UploadAWSData
import android.graphics.Color
import android.os.Bundle
import android.os.Parcelable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices
import spice.mudra.utils.getDefaultDevice
import spice.mudra.utils.Act_BTDiscovery
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.BaseAdapter

/**
 * The activity is the click listener for the device row (relBioDevice) and the capture row
 * (relStartCapture); the capture button gets its own lambda in setBiometricForPID. Most methods
 * take no parameters and read moduleSelected, appName and deviceType from fields, so the order in
 * which onCreate and onItemSelected set them decides which stored settings a capture and its
 * request use.
 */
class AEPSAuthValidation : AppCompatActivity(), View.OnClickListener {
    /**
     * Set to this activity in onCreate and used for toasts, dialogs, package checks and Glide
     * calls. Any use before onCreate assigns it throws, because it is lateinit.
     */
    lateinit var mContext : Context
    /**
     * Created by DataBindingUtil.setContentView at the very start of onCreate, outside the try, so
     * it exists even when reading the extras fails. triggerToCapturePID and setCaptureState still
     * check isInitialized before touching it from delayed or outside calls.
     */
    lateinit var aepsRevampFragmentBinding: AepsBioAuthValidationBinding
    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter
    lateinit var listViewOptions : ListView
    lateinit var popUpContents : Array<String>
    /**
     * Default shared preferences, assigned in onCreate. The request builders and getPIDOptions
     * read per-device, per-module capture settings from it. getPref() opens the same default store
     * on each call and is used by catpureMorphoL1Intent and getInputData instead of this field.
     */
    lateinit var pref : SharedPreferences
    lateinit var dialog_details: Dialog
    /**
     * Image-load options for the bank or aggregator logo, built in initliazeOptions. onCreate and
     * updateAggregatorDetails both pass it to CommonUtility.setGlideImage, so initliazeOptions
     * must run before either of them.
     */
    lateinit var options : RequestOptions

    lateinit var scanQrModel: ScanQRModel
    /**
     * XML reader for capture results, created as a Persister in setBiometricForPID.
     * onActivityResult and handleCaptureResponseForIrisMantra call read on it; a result arriving
     * before setBiometricForPID ran would throw on the uninitialised field and only be logged.
     */
    lateinit var serializer: Serializer
    //-----ModelData-----
    lateinit var fetchDeviceListViewModle : FetchDeviceListViewModle
    /**
     * Last parsed result from the shared capture branch or the iris path. It is replaced on every
     * successful parse, even when the device's errCode is not 0, so it does not mean a good
     * capture.
     */
    private var pidData: PidData? = null
    /**
     * Filled only from REQUEST_CODE_ARATEK results and handed to getParamsforAmountAratek.
     */
    private var pidDataAratek: PidDataAratek? = null
    /**
     * Filled from request-code-2 results, which both catpureIntent and catpureMorphoL1Intent
     * produce, and handed to getParamsforAmountMorpho.
     */
    private var pidDataMorpho: PidDataMorpho? = null
    /**
     * Device name given by the caller in the aepsSelectedDeviceType extra; may be null. onCreate
     * turns it into the first current device, directly or through getDefaultDevice.
     */
    private var aepsSelectedDeviceType: String? = null
    private var aadhaarTypeSpinnerList = ArrayList<String>()
    /**
     * Never reassigned in this file, so it stays Aadhaar Number. It chooses the 12 or 16 character
     * length in the text watchers, decides whether the capture button checks consent, and is sent
     * as aepsTransValue in the iris request.
     */
    private var aadhaarSelectedValue = "Aadhaar Number"
    private var dbOperator : DBClass? = null
    /**
     * Parsed from the auth_model extra in onCreate. bioData supplies the header, body, button
     * text, consent text and charges flag; authType (BIO or BOTH) decides what a successful
     * biometric response leads to. onBioAuthResponse and the consent link dereference it with !!.
     */
    private var authModel : AEPSAuthResponse? = null
    //Bio Auth
    private var aepsAuthBio : AepsAutBioResponseModel? = null

    /**
     * Device name returned by the discovery screen under RESULT_EVOLUTE. getInputData writes it
     * into the CustOpts Param name, so it must be set before getInputData runs, which the
     * RESULT_EVOLUTE branch does.
     */
    lateinit var glbDevname: String
    /**
     * Transaction module index. onCreate maps TYPE to 0 (CW), 4 (MS), 2 (BE), 6 (CD) or 8 (AP).
     * Every stored-setting lookup picks its key suffix from this value; any other number makes
     * those lookups yield null or leave fields out.
     */
    var moduleSelected = 0
    var currentbankSelected = 0
    var showMinistatementView = false
    private var docType = ""
    private var adh = ""
    /**
     * Package names of the RD service apps the install dialog tracks; set by
     * showDialogToInstallApp and compared by the install receiver. packageName1 only matters for
     * the two-row branch of the receiver.
     */
    lateinit var packageName0 : String
    lateinit var packageName1 : String
    /**
     * Install prompt built in showDialogToInstallApp. It is not cancelable; only its cancel button
     * or the install receiver, once the required packages are present, closes it.
     */
    lateinit var dialog_RdService: Dialog
    var popupWindowDismiss: PopupWindow?= null
     lateinit var popupWindowOptions: PopupWindow
    /**
     * Views inside dialog_RdService, assigned only when showDialogToInstallApp runs. An install
     * broadcast before any dialog was built throws UninitializedPropertyAccessException inside the
     * receiver, whose catch logs it.
     */
    lateinit var installstatusFIrst : TextView
    lateinit var installstatusSecond : TextView
    lateinit var installImageFIrst : ImageView
    lateinit var installImageSecond : ImageView
    lateinit var installFirst : Button
    lateinit var installSecond : Button
    private  var bankResponseThere : Boolean = false
    /**
     * Taken from the sameDeviceFlag extra, empty when missing. With IS_CHECK_AGGR Y and this flag
     * Y, setBiometricForPID gives the device row no click listener, so the device cannot be
     * changed on this screen.
     */
    var sameDeviceFlag: String? = null

    private var selectedBankID = ""
    private var bankSelected = ""
    private var bankNickName = ""
    private var isBankEnabled = ""
    private var bankImage = ""
    private var isBankSelected = false
    private var selectedActionType = ""
    private var bavType: String? = ""
    private var isFirstTime = false
    private var isNoteVisible = false

    /**
     * Raw PID XML from the REQUEST_EVOLUTE_INITIATE result. It is not parsed here;
     * createAuthXMLRegistered hands it as text to CommonUtility.createAuthXMLRegistered.
     */
    private var evoluteData = ""
    /**
     * This is compared case-insensitively against vendor names to choose the preference key
     * prefix. It is set when a device is selected; while it is empty, no stored fallback is added.
     */
    private var appName = ""
    /**
     * Device address from the discovery screen; getInputData writes it as the CustOpts Param value
     * next to glbDevname.
     */
    lateinit var glbDevmac: String
    /**
     * Device chosen in onItemSelected. triggerToCapturePID dispatches on it case-insensitively,
     * getBavType derives the bav type from it, and getParamsforAmount checks it to find where the
     * serial number sits in the PID.
     */
    private var deviceType = ""
    /**
     * Request codes for startActivityForResult. Several capture starters reuse REQUEST_CODE_MANTRA
     * so their results share one parsing branch, the INFO checks use their own codes, and both
     * PidOptions-based builders (catpureIntent, catpureMorphoL1Intent) launch with the literal 2.
     */
    private val REQUEST_CODE_MANTRA_IRIS = 1009
    private val REQUEST_CODE_MANTRA = 1001
    private val REQUEST_CODE_ARATEK = 1032
    private val REQUEST_CODE_CAPTURE_SECUGEN = 4445
    private val REQUEST_CODE_CAPTURE_PRECISION = 3443
    private val REQUEST_CODE_INFO_PRECISION = 3333
    private val REQUEST_CODE_INFO_PRECISION_L1 = 3334
    private val RESULT_EVOLUTE = 2323
    private val REQUEST_EVOLUTE_INITIATE = 3434
    private val REQUEST_CODE_MORPHO = 1002
    private val REQUEST_CODE_MORPHO_L1 = 1003
    /**
     * Sent only by hitApiForIrisMantra, together with dldAadhaarFound. Nothing in this file
     * changes them, so the iris request carries an empty digitalId and N.
     */
    private var digitalId = ""
    private var isScanDigitalID = false
    private var dldAadhaarFound: String = "N"
    /**
     * Debounce flag for triggerToCapturePID: it is true for two seconds after an accepted tap, and
     * any tap in that window returns at once.
     */
    private var isClickableCaptureBtn = false
    private var statusOTPPassword = true
    private var serviceType = ""
    private var bankName = ""
    private var selectedBankIIN = ""
    private var mobileNumber = ""
    private var amountEntered = ""
    private var aggre = ""
    private var serviceId = ""
    private var type = ""
    private var powerBy = ""

    /**
     * Visibility state of the number field, flipped by enablePassWordField. It starts false, so
     * the call in onCreate shows plain digits and sets it true; the next tap on the field's end
     * icon masks them again.
     */
    private var isNeedToShowPassWord: Boolean = false
    private var denom1 = ""
    private var denom2 = ""
    private var denom3 = ""
    private var denom4 = ""

    /**
     * Listens for local AppInstall broadcasts carrying packageName and action (INSTALL or
     * UNINSTALL) and keeps the install dialog in step. Both the intent and packageName are read
     * with !!, so a broadcast without packageName throws and is only logged.
     */
    private val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                val packageNameReceiver: String = intent!!.getStringExtra("packageName")!!
                // INSTALL marks the matching row installed: installed icon, primary-colour label,
                // install button hidden. The first branch can update two rows; the vendors of the
                // second branch only have the first row.
                if(intent.getStringExtra("action").equals("INSTALL",true)){
                    if (appName.equals("MANTRA",true)) {
                        if(packageNameReceiver.equals(packageName0,true)) {
                            installImageFIrst.setImageResource(R.drawable.installed);
                            installstatusFIrst.text = resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                            installFirst.visibility = View.GONE
                        }
                        // This is a separate if, not an else-if, so when both package names are
                        // equal, as the classic capture starter passes them, one broadcast marks
                        // both rows installed.
                        if(packageNameReceiver.equals(packageName1,true)) {
                            installImageSecond.setImageResource(R.drawable.installed);
                            installstatusSecond.text = resources.getString(R.string.installed)
                            installstatusSecond.setTextColor(resources.getColor(R.color.colorPrimary))
                            installSecond.visibility = View.GONE
                        }
                    } else if (appName.equals("SECUGEN",true) || appName.equals("MORPHO",true) || appName.equals(Constants.MORPHO_L1,true) || appName.equals("STARTEK",true) || appName.equals("PRECISION",true) || appName.equals("TATVIK",true) || appName.equals("EVOLUTE",true) || appName.equals("TATVIK",true) || appName.equals("NEXTBIOMETRICS",true) || appName.equals("ARATEK",true)) {
                        if(packageNameReceiver.equals(packageName0,true)) {
                            installImageFIrst.setImageResource(R.drawable.installed);
                            installstatusFIrst.text = resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                            installFirst.visibility = View.GONE
                        }
                    }

                }
                else if(intent.getStringExtra("action").equals("UNINSTALL",true)){
                    if (appName.equals("MANTRA",true)) {
                        if(packageNameReceiver.equals(packageName0,true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.text = resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        }
                        else if(packageNameReceiver.equals(packageName1,true)) {
                            installImageSecond.setImageResource(R.drawable.not_installed);
                            installstatusSecond.text = resources.getString(R.string.not_installed)
                            installstatusSecond.setTextColor(resources.getColor(R.color.grey))
                            installSecond.visibility = View.VISIBLE
                        }
                    } else if (appName.equals("SECUGEN",true) || appName.equals("STARTEK",true) || appName.equals("MORPHO",true) || appName.equals(Constants.MORPHO_L1,true) || appName.equals("PRECISION",true) || appName.equals("TATVIK",true) || appName.equals("EVOLUTE",true) || appName.equals("TATVIK",true) || appName.equals("NEXTBIOMETRICS",true) || appName.equals("ARATEK",true)) {
                        if(packageNameReceiver.equals(packageName0,true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed);
                            installstatusFIrst.text = resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        }
                    }
                }

                // After either action the real install state is checked again: the first branch
                // needs both packages installed before the dialog closes, the second branch only
                // packageName0.
                if(appName.equals("MANTRA",true) ){
                    if(CommonUtility.appInstalledOrNot(mContext,packageName0) && CommonUtility.appInstalledOrNot(mContext,packageName1)){
                        if(dialog_RdService!=null){
                            dialog_RdService.dismiss()
                        }
                    }
                }
                else if(appName.equals("SECUGEN",true) || appName.equals("STARTEK",true) || appName.equals("MORPHO",true) ||appName.equals(Constants.MORPHO_L1,true) || appName.equals("PRECISION",true) || appName.equals("TATVIK",true) || appName.equals("EVOLUTE",true) || appName.equals("TATVIK",true) || appName.equals("NEXTBIOMETRICS",true) || appName.equals("ARATEK",true)){
                    if(CommonUtility.appInstalledOrNot(mContext,packageName0)){
                        if(dialog_RdService!=null){
                            dialog_RdService.dismiss()
                        }
                    }
                }
           }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Returns the default SharedPreferences on every call, the same store pref is taken from in
     * onCreate. catpureMorphoL1Intent and getInputData read their settings through it.
     */
    @SuppressLint("ClickableViewAccessibility")
    @JvmName("defaultPref")
    private fun getPref(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)

    /**
     * Makes the end drawable of the number field act as a show/hide toggle. On finger lift, a
     * touch whose rawX is within the drawable's width of the field's right edge calls
     * enablePassWordField and consumes the event; other touches return false so the field handles
     * them. Example: with right at 1000 and an icon 60 wide, rawX 940 or more toggles.
     */
    private fun addRightIconClick() {
        try {
            aepsRevampFragmentBinding.edAadhaarNumber.setOnTouchListener(View.OnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) if (event.rawX >= (aepsRevampFragmentBinding.edAadhaarNumber.right - aepsRevampFragmentBinding.edAadhaarNumber.compoundDrawables[2].bounds.width())) {
                    enablePassWordField()
                    return@OnTouchListener true
                }
                false
            })
        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the charges note when the first pipe-separated part of the flag is Y in any case. The
     * second part is HTML, with {Rupee} replaced by the rupee symbol string. Example: Y|Fee
     * {Rupee}5 shows the fee text with the symbol; N|text shows nothing; Y alone shows an empty
     * note.
     */
    private fun addChargesNotes(authChargesFlag: String) {
        try {
            var authCharges = authChargesFlag.split("|")
            if (authCharges[0].equals("Y",true)) {
                // Remembered so that a later non-error auth response sets refresh_balance in
                // preferences.
                isNoteVisible = true
                aepsRevampFragmentBinding.relNote.visibility = View.VISIBLE
                aepsRevampFragmentBinding.tvNote.text = fromHtml((authCharges.getOrNull(1) ?: "").replace("{Rupee}",getString(R.string.rupee_symbol)))
            }
        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Companion state is shared by every instance of this activity in the process, so transType
     * keeps the last value any onCreate set. It starts as CW and goes into every auth and OTP
     * request built here.
     */
    companion object{
        /**
         * CW- CASH WITHDRAWAL
         * MS- MINISTATEMENT
         * BE- BALANCE ENQUIRY
         * CD- Cash Deposit
         */
        var transType: String = "CW"
        const val EXTRA_FOR_TYPE = "extra_type"
        const val EXTRA_FOR_SERVICE = "extra_service"
        const val EXTRA_FOR_AGGRE = "extra_aggre"
        const val EXTRA_FOR_MOBILE = "extra_mobile"
        const val EXTRA_FOR_AADHAAR = "extra_aadhaar"
        const val EXTRA_FOR_TXNTYPE = "extra_txn_type"
    }

    /**
     * Swaps the capture button's start icon and label. The iris constant gets the face-scan icon
     * and the literal Scan Eye; every other value, including the default empty string, gets the
     * fingerprint icon and the scan_finger string.
     */
    private fun changeIcons(isFaceScan: String = "") {
        aepsRevampFragmentBinding?.btnStartCapture?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isFaceScan.equals(Constants.MANTRA_L1_IRIS, true)) R.drawable.facescan_ic_btn else R.drawable.fingerprint_aeps,
            0,
            0,
            0
        )
        if(isFaceScan.equals(Constants.MANTRA_L1_IRIS, true)){
            aepsRevampFragmentBinding?.btnStartCapture?.text = "Scan Eye"
        }else{
            aepsRevampFragmentBinding?.btnStartCapture?.text = getString(R.string.scan_finger)
        }
    }

    /**
     * Builds the auth request for the path whose PID block stays raw XML (evoluteData). Common
     * fields are filled here, then CommonUtility.createAuthXMLRegistered combines them with the
     * raw PID, moduleSelected and preferences. A null result hits the !! in the next call, is
     * logged, and no request is sent.
     */
    private fun createAuthXMLRegistered() {
        try {
            val params = CommonUtility.commonParam()
            params.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
            params.addProperty("consent","Y")
            params.addProperty("aggregator", aggre)
            params.addProperty("serviceId", serviceId)
            params.addProperty("token",
                CommonUtility.getAuth()
            )
            params.addProperty("transType",
                transType
            )
            // transAuthCheck is N in every request built in this file.
            params.addProperty("transAuthCheck","N")
            //------ Aadhaar number is sent encrypted ----

            val adharNumber = CommonUtility.encryptData(
                aepsRevampFragmentBinding?.edAadhaarNumber?.text.toString(),
                CommonUtility.getEncKey()
            )

            params.addProperty("uid",adharNumber)



            val aepsMainData = CommonUtility.createAuthXMLRegistered(mContext,evoluteData,moduleSelected,pref,params)
            fetchDeviceListViewModle.fetchAepsBioAuthData(aepsMainData!!)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Turns moduleSelected into the transType sent by callDeviceDetailsAPI. Only 0, 2, 4 and 6
     * have their own codes; 8 and any other value fall back to CW, whereas onCreate sets the
     * shared transType to AP for module 8.
     */
    private fun fetchTransType(): String {
        return when (moduleSelected) {
            0 -> "CW"
            6 -> "CD"
            2 -> "BE"
            4 -> "MS"
            else -> {
                "CW"
            }
        }
    }

    /**
     * Toggles the number field between masked and plain digits. The true branch masks it (number
     * password variation, hidden icon) and clears the flag; the false branch shows plain digits
     * with the view icon and sets the flag. Autofill is switched off on API 26 and later in both
     * states.
     */
    private fun enablePassWordField() {

        try {
            val editText = aepsRevampFragmentBinding.edAadhaarNumber
            if (isNeedToShowPassWord) {
                isNeedToShowPassWord = false

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    editText?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                }

                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_hidden, 0);
                editText?.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD

                // Setting inputType can move the cursor, so it is put back at the end of the text
                // in both branches.
                editText?.setSelection(editText.length())
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    editText?.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                }
                editText?.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_view, 0);
                editText?.inputType = InputType.TYPE_CLASS_NUMBER
                editText?.setSelection(editText.length())
                isNeedToShowPassWord = true
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows the description in an alert with an empty title; exceptions from the dialog call are
     * logged.
     */
    private fun errorMessageDialog(desc: String) {
        try {
            showAlertDialog("", desc)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles every biometric auth result; the activity itself is passed in as viewModel. Null and
     * ERROR clear the entered number and consent and show an alert. Any other status first sets
     * refresh_balance when the charges note is shown, then branches on responseStatus. A non-error
     * status with null data does nothing more.
     */
    private fun onBioAuthResponse(viewModel: AEPSAuthValidation,it: Resource<AepsAutBioResponseModel>?){
        try{

            it?.let {
                // The binding's mStatus receives every status, including in-progress ones, so the
                // layout can follow the request's state.
                viewModel.aepsRevampFragmentBinding.mStatus = it.status
            }

            when (it) {
                // A null resource means no result at all, so the generic error title and
                // something_wrong text are shown after the fields are cleared.
                null -> {
                    viewModel.resetUserDetails()
                    viewModel.showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                }
                else -> {
                    // ERROR shows the resource's message under the timeout title; message is
                    // turned into text with toString, so a null message shows as the word null.
                    if (it.status == Status.ERROR) {
                        viewModel.resetUserDetails()
                        viewModel.showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it?.message.toString()
                        )
                    } else {
                        try {
                            // This runs before success is known, so any non-error reply, even a
                            // failed authentication, requests a balance refresh when a charges
                            // note was shown.
                            if (viewModel.isNoteVisible)
                                viewModel.pref.edit()
                                    .putBoolean("refresh_balance", true).apply()
                        }catch (ex: java.lang.Exception){
                            Crashlytics.logException(ex)
                        }
                        if (it.data != null) {
                            viewModel.aepsAuthBio = it.data
                            // S in any case is success; any other status, including null, is a
                            // failed authentication.
                            if (viewModel.aepsAuthBio?.responseStatus.equals(
                                    "S",
                                    true
                                )
                            ) {
                                // BIO means this capture completes authentication: the success
                                // event is logged under Aadhaar Pay or AEPS labels,
                                // AepsAuthSuccess opens with the response description, and this
                                // screen finishes.
                                if (viewModel.authModel!!.authType.equals("BIO",true)) {
                                    try {
                                        if(viewModel.type.equals("AADHAAR_PAY",true)) {
                                            setLandEvent("Aadhaar Pay- 2FA Success","AEPSAuthValidation", "")
                                            MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Success",
                                                "Clicked","Aadhaar Pay- 2FA Success")
                                        }
                                        else {
                                            setLandEvent("AEPS- 2FA Success","AEPSAuthValidation", "")
                                            MudraApplication.setGoogleEvent("AEPS- 2FA Success",
                                                "Clicked","AEPS- 2FA Success")
                                        }
                                    } catch (ex: java.lang.Exception) {
                                        Crashlytics.logException(ex)
                                    }
                                    val intent = Intent(viewModel, AepsAuthSuccess::class.java)
                                    intent.putExtra("DESC", viewModel.aepsAuthBio?.responseDescription)
                                    viewModel.startActivity(intent)
                                    viewModel.finish()
                                }else if(viewModel.authModel!!.authType.equals("BOTH",true)){
                                    viewModel.sendOtp()
                                }
                            } else {
                                try {
                                    // Clearing the fields first means a retry needs the number
                                    // typed and consent ticked again.
                                    viewModel.resetUserDetails()
                                    // The logout response code ends the session through
                                    // logoutWithClearTask instead of showing the message.
                                    if (viewModel.aepsAuthBio?.responseCode.equals(
                                            Constants.LOGOUT_RESPONSE_CODE,
                                            true
                                        )
                                    ) {
                                        viewModel.logoutWithClearTask()
                                    } else {
                                        // The failure events carry the server's description only
                                        // when it is non-null; the second analytics event is sent
                                        // either way.
                                        if(viewModel.type.equals("AADHAAR_PAY", true)) {
                                            viewModel.aepsAuthBio?.let { bioAuth ->
                                                bioAuth.responseDescription?.let { description ->
                                                    setLandEvent(
                                                        "Aadhaar Pay- 2FA Failure",
                                                        "AEPSAuthValidation", description)
                                                }
                                            }
                                            MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Failure",
                                                "Clicked","Aadhaar Pay- 2FA Failure")
                                        }
                                        else {
                                            viewModel.aepsAuthBio?.let { bioAuth ->
                                                bioAuth.responseDescription?.let { description ->
                                                    setLandEvent("AEPS- 2FA Failure",
                                                        "AEPSAuthValidation", description)
                                                }
                                            }
                                            MudraApplication.setGoogleEvent("AEPS- 2FA Failure",
                                                "Clicked","AEPS- 2FA Failure")
                                        }

                                        // The description is shown with an empty title; a null
                                        // description shows an empty message.
                                        viewModel.showAlertDialog(
                                            "",
                                            viewModel.aepsAuthBio?.responseDescription ?: ""
                                        )
                                    }

                                } catch (ex: java.lang.Exception) {
                                    Crashlytics.logException(ex)
                                }
                            }
                        }
                    }
                }
            }
        }catch(ex : java.lang.Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Handles the OTP initiation result that follows a BOTH-type biometric success. On S it opens
     * AEPSAuthOtpVerificationActivity with the OTP response, service, aggregator, type, requestId,
     * powerBy and auth model, then finishes. Other statuses show the server description; unlike
     * the biometric handler, nothing is cleared here.
     */
    private fun onAuthOtpInitResponse(viewModel: AEPSAuthValidation,it: Resource<AEPSAuthOtpInitResponse>?){
        try {
            it?.let {
                viewModel.aepsRevampFragmentBinding.mStatus = it.status
            }
            when (it) {
                null -> {
                    viewModel.showAlertDialog(
                        MudraApplication.getAppContext().resources.getString(R.string.error),
                        MudraApplication.getAppContext().resources.getString(R.string.something_wrong)
                    )
                }
                else -> {
                    // ERROR shows the resource message under the timeout title and leaves the
                    // entered data in place.
                    if (it.status == Status.ERROR) {
                        viewModel.showAlertDialog(
                            MudraApplication.getAppContext().resources.getString(R.string.timeout_error_title),
                            it?.message.toString()
                        )
                    } else {
                        if (it.data != null) {
                            // S in any case means the OTP was sent; null data is ignored without a
                            // message.
                            if (it.data.responseStatus.equals("S", true)) {
                                val intent = Intent(viewModel, AEPSAuthOtpVerificationActivity::class.java)
                                intent.putExtra("auth_otp", it.data)
                                intent.putExtra("service_id",viewModel.serviceId)
                                intent.putExtra("aggre",viewModel.aggre)
                                intent.putExtra("TYPE",viewModel.type)
                                // requestId comes from the stored biometric response, which exists
                                // because sendOtp is only reached after a successful one.
                                intent.putExtra("request_id",viewModel.aepsAuthBio!!.requestId)
                                intent.putExtra("powerBy", viewModel.powerBy)
                                intent.putExtra("auth_model",viewModel.authModel)

                                viewModel.startActivity(intent)
                                viewModel.finish()
                            } else {
                                viewModel.showAlertDialog(
                                    "",
                                    it.data.responseDescription
                                )
                            }
                        }
                    }
                }
            }
        }catch(ex : java.lang.Exception){
            Crashlytics.logException(ex)
        }
    }

    // Builds the JSON request for biometric (fingerprint) authentication from the captured
    // PID data and sends it to the view model. Empty capture counts and types fall back to
    // the values stored per device vendor and module.
    private fun getParamsforAmount(
        pidData: PidData?
    ) {
        // onActivityResult calls this only from the shared capture branch and only after the
        // device reported errCode 0, so the fields below describe a good capture.
        try {
            // commonParam supplies the base object; the next lines add agent id, consent Y, the
            // aggregator and service from the intent, the auth token and the shared transType.
            val obj = CommonUtility.commonParam()
            obj.addProperty("bcAgentId", pref!!.getString(Constants.BC_AGENT_ID_KEY,""))
            obj.addProperty("consent", "Y")
            obj.addProperty("aggregator", aggre)
            obj.addProperty("serviceId", serviceId)
            obj.addProperty("token", CommonUtility.getAuth())
            obj.addProperty("transType", transType)

            // uid is the field text passed through encryptData with the app key, the same as in
            // the other builders.
            obj.addProperty("uid", CommonUtility.encryptData(aepsRevampFragmentBinding.edAadhaarNumber.text.toString(), CommonUtility.getEncKey()))
            // hmac, skey, ci and the device info fields are copied from the parsed PID. With a
            // null pidData each addProperty gets null, which Gson stores as a JSON null.
            obj.addProperty("hmac", pidData?._Hmac)

            // ci alone goes through CommonUtility.convertToEnglishDigits before it is sent; the
            // other values are sent as parsed.
            obj.addProperty("ci", CommonUtility.convertToEnglishDigits(pidData?._Skey?.ci))
            obj.addProperty("rdsId", pidData?._DeviceInfo?.rdsId)
            obj.addProperty("skey", pidData?._Skey?.value)
            obj.addProperty("rdsVer", pidData?._DeviceInfo?.rdsVer)
            obj.addProperty("dpid", pidData?._DeviceInfo?.dpId)

            obj.addProperty("dc", pidData?._DeviceInfo?.dc)
            obj.addProperty("mi", pidData?._DeviceInfo?.mi)
            // Only mc is trimmed, so surrounding whitespace in the device's mc attribute is
            // dropped.
            obj.addProperty("mc", pidData?._DeviceInfo?.mc?.trim()?.toString())
            // bav is fixed to FPD in the fingerprint builders; the iris builder sends IRIS.
            obj.addProperty("bav", "FPD")

            obj.addProperty("type", pidData?._Data?.type)
            // udc repeats the dc value and udf1 repeats the auth token.
            obj.addProperty("udc", pidData?._DeviceInfo?.dc)
            obj.addProperty("udf1", CommonUtility.getAuth())

            // The Data value from the PID is passed through encryptData; pidBlock below also
            // carries the whole parsed object as Gson JSON.
            obj.addProperty("data", CommonUtility.encryptData(pidData?._Data?.value, CommonUtility.getEncKey()))
            obj.addProperty("pidBlock", Gson().toJson(pidData))

            // Example: with an empty fCount in the response, appName matching one of the six
            // branches and moduleSelected 2, the value stored under that vendor's finger-count key
            // ending _BE is sent. For any other appName, or a module outside 0, 2, 4, 6 and 8,
            // fCount is left out of the request.
            if(pidData?._Resp?.fCount == null  || pidData?._Resp?.fCount!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("mantra_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("precision_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("secugen_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("tatvik_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("startek_finger_count&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_CW",""))
                        2 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_BE",""))
                        4 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_MS",""))
                        6 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_CD",""))
                        8 -> obj.addProperty("fCount", pref!!.getString("NEXT_finger_count&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("fCount", pidData?._Resp?.fCount)
            }
            // fType, iCount, iType, pCount and pType follow the same order: the device's value
            // when non-empty, else the stored value for appName and module, else nothing added.
            if(pidData?._Resp?.fType == null  || pidData?._Resp?.fType!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("mantra_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("precision_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("secugen_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("tatvik_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("startek_finger_type&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_CW",""))
                        2 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_BE",""))
                        4 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_MS",""))
                        6 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_CD",""))
                        8 -> obj.addProperty("fType", pref!!.getString("NEXT_finger_type&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("fType", pidData?._Resp?.fType)
            }

            // Example: module 6 with an empty iCount reads the _CD variant of the vendor's i-count
            // key.
            if(pidData?._Resp?.iCount == null  || pidData?._Resp?.iCount!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("mantra_i_count&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("precision_i_count&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("secugen_i_count&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("tatvik_i_count&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("startek_i_count&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_CW",""))
                        2 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_BE",""))
                        4 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_MS",""))
                        6 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_CD",""))
                        8 -> obj.addProperty("iCount", pref!!.getString("NEXT_i_count&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("iCount", pidData?._Resp?.iCount)
            }
            // Example: module 4 with an empty iType reads the _MS variant of the vendor's i-type
            // key.
            if(pidData?._Resp?.iType == null  || pidData?._Resp?.iType!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("mantra_i_type&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("precision_i_type&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("secugen_i_type&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("tatvik_i_type&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("startek_i_type&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_CW",""))
                        2 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_BE",""))
                        4 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_MS",""))
                        6 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_CD",""))
                        8 -> obj.addProperty("iType", pref!!.getString("NEXT_i_type&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("iType", pidData?._Resp?.iType)
            }

                // NmPoints has no stored fallback; it is sent as the device reported it, or as
                // null.
                obj.addProperty("NmPoints", pidData?._Resp?.nmPoints)
            // Example: module 8 with an empty pCount reads the _AP key; onCreate sets module 8
            // only for the AADHAAR_PAY type.
            if(pidData?._Resp?.pCount == null  || pidData?._Resp?.pCount!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("mantra_p_count&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("precision_p_count&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("secugen_p_count&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("tatvik_p_count&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("startek_p_count&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_CW",""))
                        2 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_BE",""))
                        4 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_MS",""))
                        6 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_CD",""))
                        8 -> obj.addProperty("pCount", pref!!.getString("NEXT_p_count&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("pCount", pidData?._Resp?.pCount)
            }
            // pType uses the same fallback; a non-empty device value is sent unchanged.
            if(pidData?._Resp?.pType == null  || pidData?._Resp?.pType!!.isEmpty()){
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("mantra_p_type&^%_AP",""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("precision_p_type&^%_AP",""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("secugen_p_type&^%_AP",""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("tatvik_p_type&^%_AP",""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("startek_p_type&^%_AP",""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        0 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_CW",""))
                        2 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_BE",""))
                        4 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_MS",""))
                        6 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_CD",""))
                        8 -> obj.addProperty("pType", pref!!.getString("NEXT_p_type&^%_AP",""))
                    }
                }
            } else{
                obj.addProperty("pType", pidData?._Resp?.pType)
            }

            // qScore, errInfo and errCode are forwarded as reported; errCode is 0 here because of
            // the check in onActivityResult.
            obj.addProperty("qScore", pidData?._Resp?.qScore)
            obj.addProperty("errInfo", pidData?._Resp?.errInfo)
            obj.addProperty("errorCode", pidData?._Resp?.errCode)
            obj.addProperty("transAuthCheck", "N")

            // Where the serial number sits depends on deviceType: the STARTEK_L1 constant keeps it
            // in additional_info.paramsStartekL1, every other device in add_info.params. A param
            // named srno or serialNo in any case becomes srNo; if several match the last wins, and
            // if none match srNo is left out.
            if(deviceType.equals(Constants.STARTEK_L1, true)){
                if (pidData?._DeviceInfo?.additional_info!=null && pidData?._DeviceInfo?.additional_info?.paramsStartekL1 != null) {
                    pidData?._DeviceInfo?.additional_info?.paramsStartekL1!!.forEach {
                        if(it.name.equals("srno",true) || it.name.equals("serialNo",true)){
                            obj.addProperty("srNo",it.value)
                        }
                    }
                }
            } else {
                if (pidData?._DeviceInfo?.add_info!=null && pidData?._DeviceInfo?.add_info?.params != null) {
                    pidData?._DeviceInfo?.add_info?.params!!.forEach {
                        if(it.name.equals("srno",true) || it.name.equals("serialNo",true)){
                            obj.addProperty("srNo",it.value)
                        }
                    }
                }
            }

            // Analytics name the flow by type: AADHAAR_PAY gets the Aadhaar Pay labels, every
            // other type the AEPS labels.
            if(type.equals("AADHAAR_PAY", ignoreCase = true))
            {
                setLandEvent("Aadhaar Pay- 2FA Initiate","AEPSAuthValidation","")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate","Clicked","Aadhaar Pay- 2FA Initiate")

            }else{
                setLandEvent("AEPS- 2FA Initiate","AEPSAuthValidation","")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate","Clicked","AEPS- 2FA Initiate")

            }

            // The response is handled by onBioAuthResponse through the observer attachObserver
            // sets on getfetchAepsBioAuthData.
            fetchDeviceListViewModle.fetchAepsBioAuthData(obj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

  /**
   * Builds the same auth request as getParamsforAmount for the PidDataAratek model that
   * onActivityResult parses under REQUEST_CODE_ARATEK. Each count or type field is used when
   * non-empty and otherwise falls back to the stored value for appName and module; srNo is always
   * the device's dc value instead of a serial param.
   */
  private fun getParamsforAmountAratek(pidDataAratek : PidDataAratek?) {
    try {
      // The base object and agent, consent, aggregator, service, token and transType fields match
      // the other fingerprint builders.
      val params: JsonObject = CommonUtility.commonParam()
      params.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
      params.addProperty("consent", "Y")
      params.addProperty("aggregator",aggre)
      params.addProperty("serviceId", serviceId)
      params.addProperty("token", CommonUtility.getAuth())
      params.addProperty("transType", transType)
      params.addProperty(
        "uid",
        CommonUtility.encryptData(
          aepsRevampFragmentBinding.edAadhaarNumber.text.toString(),
          CommonUtility.getEncKey()
        )
      )
      // hmac, skey, ci and device info come from the parsed PID; a null pidDataAratek gives JSON
      // nulls.
      params.addProperty("hmac", pidDataAratek?._Hmac)

      params.addProperty("ci", CommonUtility.convertToEnglishDigits(pidDataAratek?._Skey?.ci))
      params.addProperty("rdsId", pidDataAratek?._DeviceInfo?.rdsId)
      params.addProperty("skey", pidDataAratek?._Skey?.value)
      params.addProperty("rdsVer", pidDataAratek?._DeviceInfo?.rdsVer)
      params.addProperty("dpid", pidDataAratek?._DeviceInfo?.dpId)
      params.addProperty("dc", pidDataAratek?._DeviceInfo?.dc)
      params.addProperty("mi", pidDataAratek?._DeviceInfo?.mi)
      params.addProperty("mc", pidDataAratek?._DeviceInfo?.mc?.trim())
      // bav is FPD, and udc again repeats dc.
      params.addProperty("bav", "FPD")
      params.addProperty("type", pidDataAratek?._Data?.type)
      params.addProperty("udc", pidDataAratek?._DeviceInfo?.dc)
      params.addProperty("udf1", CommonUtility.getAuth())
      params.addProperty(
        "data",
        CommonUtility.encryptData(
          pidDataAratek?._Data?.value,
          CommonUtility.getEncKey()
        )
      )
      // pidBlock carries the whole parsed object as Gson JSON, next to the encrypted Data value
      // above.
      params.addProperty("pidBlock", Gson().toJson(pidDataAratek))
      // Example: a device fCount of 2 is sent as is; an empty one with appName in the first branch
      // and module 0 reads that vendor's _CW key; an appName outside the six branches sends no
      // fCount.
      if(pidDataAratek?._Resp?.fCount != null && (pidDataAratek?._Resp?.fCount!!.isNotEmpty()))
        params.addProperty("fCount",pidDataAratek?._Resp?.fCount)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("mantra_finger_count&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("precision_finger_count&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("secugen_finger_count&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("startek_finger_count&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_BE", ""))
          6 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CD", ""))
          4 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_MS", ""))
          8 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_AP", ""))
          0 -> params.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CW", ""))
        }
      }

      // fType: device value first, then the stored key for appName and module.
      if(pidDataAratek?._Resp?.fType != null && (pidDataAratek?._Resp?.fType!!.isNotEmpty()))
        params.addProperty("fType",pidDataAratek?._Resp?.fType)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("mantra_finger_type&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("precision_finger_type&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("secugen_finger_type&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("tatvik_finger_type&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("startek_finger_type&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_BE", ""))
          6 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_CD", ""))
          4 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_MS", ""))
          8 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_AP", ""))
          0 -> params.addProperty("fType", pref.getString("NEXT_finger_type&^%_CW", ""))
        }
      }

      // iCount: device value first; example, module 2 reads the _BE key.
      if(pidDataAratek?._Resp?.iCount != null && (pidDataAratek?._Resp?.iCount!!.isNotEmpty()))
        params.addProperty("iCount",pidDataAratek?._Resp?.iCount)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("mantra_i_count&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("precision_i_count&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("secugen_i_count&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("tatvik_i_count&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("startek_i_count&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_BE", ""))
          6 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_CD", ""))
          4 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_MS", ""))
          8 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_AP", ""))
          0 -> params.addProperty("iCount", pref.getString("NEXT_i_count&^%_CW", ""))
        }
      }

      // iType: same rule; module 6 reads the _CD key.
      if(pidDataAratek?._Resp?.iType != null && (pidDataAratek?._Resp?.iType!!.isNotEmpty()))
        params.addProperty("iType",pidDataAratek?._Resp?.iType)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("mantra_i_type&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("precision_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("precision_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("precision_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("precision_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("precision_i_type&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("secugen_i_type&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("tatvik_i_type&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("startek_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("startek_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("startek_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("startek_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("startek_i_type&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_BE", ""))
          6 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_CD", ""))
          4 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_MS", ""))
          8 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_AP", ""))
          0 -> params.addProperty("iType", pref.getString("NEXT_i_type&^%_CW", ""))
        }
      }



      // NmPoints has no stored fallback.
      params.addProperty("NmPoints", pidDataAratek?._Resp?.nmPoints)

      // pCount: same rule; module 8 reads the _AP key.
      if(pidDataAratek?._Resp?.pCount != null && (pidDataAratek?._Resp?.pCount!!.isNotEmpty()))
        params.addProperty("pCount",pidDataAratek?._Resp?.pCount)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("mantra_p_count&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("precision_p_count&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("secugen_p_count&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("tatvik_p_count&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("startek_p_count&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_BE", ""))
          6 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_CD", ""))
          4 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_MS", ""))
          8 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_AP", ""))
          0 -> params.addProperty("pCount", pref.getString("NEXT_p_count&^%_CW", ""))
        }
      }

      // pType: same rule; module 4 reads the _MS key.
      if(pidDataAratek?._Resp?.pType != null && (pidDataAratek?._Resp?.pType!!.isNotEmpty()))
        params.addProperty("pType",pidDataAratek?._Resp?.pType)
      else if(appName.equals("MANTRA",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("mantra_p_type&^%_CW", ""))
        }
      }else if(appName.equals("PRECESION",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("precision_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("precision_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("precision_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("precision_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("precision_p_type&^%_CW", ""))
        }
      } else if(appName.equals("SECUGEN",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("secugen_p_type&^%_CW", ""))
        }
      } else if(appName.equals("TATVIK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("tatvik_p_type&^%_CW", ""))
        }
      } else if(appName.equals("STARTEK",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("startek_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("startek_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("startek_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("startek_p_type&^%_CW", ""))
        }
      } else if(appName.equals("NEXTBIOMETRICS",true)) {
        when (moduleSelected) {
          2 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_BE", ""))
          6 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_CD", ""))
          4 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_MS", ""))
          8 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_AP", ""))
          0 -> params.addProperty("pType", pref.getString("NEXT_p_type&^%_CW", ""))
        }
      }



      // qScore, errInfo and errCode are forwarded as reported; errCode is 0 here.
      params.addProperty("qScore", pidDataAratek?._Resp?.qScore)
      params.addProperty("errInfo", pidDataAratek?._Resp?.errInfo)
      params.addProperty("errorCode", pidDataAratek?._Resp?.errCode)
      // srNo is taken from dc; this builder reads no additional-info params.
      params.addProperty("srNo", pidDataAratek?._DeviceInfo?.dc)

      params.addProperty("transAuthCheck", "N");

      // Analytics labels follow type exactly as in the other builders.
      if (type.equals("AADHAAR_PAY", true)) {
        setLandEvent(
          "Aadhaar Pay- 2FA Initiate",
          "AEPSAuthValidation",
          ""
        )
        MudraApplication.setGoogleEvent(
          "Aadhaar Pay- 2FA Initiate",
          "Clicked",
          "Aadhaar Pay- 2FA Initiate"
        )
      } else {
        setLandEvent("AEPS- 2FA Initiate",
          "AEPSAuthValidation", "")
        MudraApplication.setGoogleEvent("AEPS- 2FA Initiate",
          "Clicked",
          "AEPS- 2FA Initiate"
        )
      }
      // The response goes to onBioAuthResponse through attachObserver.
      fetchDeviceListViewModle.fetchAepsBioAuthData(params)

    } catch (e: Exception) {
      Crashlytics.logException(e);
    }
  }

    val LIVELINESS_DEVICE_MODEL = "STARTEK_FT10_F"

    val CAPTURE_RESPONSE = 102
    val REGISTRATION_RESPONCE = 202
    lateinit var gson : Gson
    var exitCallBackValue = 0

    /**
     * Routes clicks from the two rows registered in setBiometricForPID. The device row opens
     * AepsSelectDeviceDialog and passes the chosen name to aepsSelectDeviceListener; the capture
     * row validates the number and consent before triggerToCapturePID.
     */
    override fun onClick(v: View?) {
        try {
            // A null view makes the !! throw, which the outer catch logs.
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

                        // The dialog gets flag auth when IS_CHECK_AGGR is Y and null otherwise.
                        if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") {
                            flag = "auth"
                        }
                        val dialog = AepsSelectDeviceDialog.getInstance(false,true,flag)
                        dialog.show(supportFragmentManager,"")
                        // A null choice from the dialog is ignored; a non-null one becomes the
                        // selected device or opens the device list.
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
                        // Checks run in this order: validateVerhoeff on the field text, then
                        // empty, then fewer than 12 characters, then consent. A text for which
                        // validateVerhoeff returns false gets the valid_customer_aadhaar_num toast
                        // before the empty and length checks are reached.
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
                                // Only a ticked consent box reaches triggerToCapturePID from this
                                // row.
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
    private fun fetchDeviceList() {

        if (appName == "DEVICE_SELECTION") {
            if (pref.getBoolean(Constants.SAVED_CAPTURE, false) && pref.contains("CLIENT_CAPTURE_DEVICE")) {
                appName = pref.getString("CLIENT_CAPTURE_DEVICE", "") ?: ""
            } else if (pref.getBoolean(Constants.SAVED_CAPTURE_MORPHO, false) && pref.contains(Constants.CLIENT_CAPTURE_MORPHO_DEVICE)) {
                appName = pref.getString(Constants.CLIENT_CAPTURE_MORPHO_DEVICE, "") ?: ""
            } else {
                appName = "MANTRA"
            }
        }
        if (moduleSelected == Constants.AEPS_MODULE_MINISTMENT) {
            if (pref.contains(Constants.MS_DEVICE_KEY)) {
                appName = pref.getString(Constants.MS_DEVICE_KEY, "") ?: ""
            }
        }

        pref.edit { this.putString("LAST_SELECTED_DEVICE", appName) }

        val model = Build.MODEL
        if (model.contains("FT10")) {
            if (appName == "STARTEKL") {
                CustomProgressBar.setProgress("", isCancelable = true, progres = false)
                gson = GsonBuilder().create()
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                intent.putExtra("PID_OPTIONS", getPIDOptions(appName))
                startActivityForResult(intent, CAPTURE_RESPONSE)
            }
        }

        if (appName.equals("MANTRA", ignoreCase = true) || appName.equals("tatvik", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                if (moduleSelected == Constants.AEPS_MODULE_MINISTMENT) {
                    getConnectivityLiveData().nextEvent(
                        aepsRevampFragmentBinding.root,
                        "MANTRA",
                        this,
                        this,
                        this,
                        false,
                        "AEPS",
                        ""
                    )
                } else getConnectivityLiveData().nextEvent(
                    aepsRevampFragmentBinding.root,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS",
                    ""
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("PRECESION", ignoreCase = true) || appName.equals("FACULTAS", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().PrecisonnextEvent(
                    aepsRevampFragmentBinding.root,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("SECUGEN", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().SecugennextEvent(
                    aepsRevampFragmentBinding.root,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("MorphoTab", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().MorphoTabnextEvent(
                    aepsRevampFragmentBinding.root,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("STARTEK", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().StartekNextEvent(
                    aepsRevampFragmentBinding.root,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
            try {
                gson = GsonBuilder().create()
                getConnectivityLiveData().nextBiometricEvent(
                    aepsRevampFragmentBinding.root,
                    appName,
                    this,
                    this,
                    this,
                    false,
                    "AEPS"
                )
            } catch (e: Exception) {
                CommonUtility.printErrorLog("ERROR", e)
            }
        } else {
            MorphoDeviceLisner.getInstance()?.setMorphoConnectionListener(this, null, this)
            CustomProgressBar.setProgress("Morpho initialization", isCancelable = true, progres = false)
            MorphoDeviceLisner.getInstance()?.initializeMorpho(this)
        }
    }

    /**
     * Builds the auth request for the PidDataMorpho model parsed from request-code-2 results with
     * errCode 0. Its values sit under dataSkey, dataDeviceInfo, dataEncData and pidDataResponse;
     * the serial number comes from dataDeviceInfo.add_info.params.
     */
    private fun getParamsforAmountMorpho(pidMorpho: PidDataMorpho?) {
        try {
            val jsonObject = CommonUtility.commonParam()
            jsonObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.addProperty("consent", "Y")
            jsonObject.addProperty("aggregator", aggre)
            jsonObject.addProperty("serviceId", serviceId)
            jsonObject.addProperty("token", CommonUtility.getAuth())
            jsonObject.addProperty("transType",transType)
            // uid is the field text passed through encryptData with the app key.
            jsonObject.addProperty("uid", CommonUtility.encryptData(aepsRevampFragmentBinding?.edAadhaarNumber?.text.toString(), CommonUtility.getEncKey()))
            // hmac, ci, rdsid, skeyValue and the device info fields are read from the Morpho
            // model's own field names, which differ from the PidData ones.
            jsonObject.addProperty("hmac", pidMorpho?.hmac)
            jsonObject.addProperty("ci", CommonUtility.convertToEnglishDigits(pidMorpho?.dataSkey?.ci))
            jsonObject.addProperty("rdsId", pidMorpho?.dataDeviceInfo?.rdsid)
            jsonObject.addProperty("skey", pidMorpho?.dataSkey?.skeyValue)
            jsonObject.addProperty("rdsVer", pidMorpho?.dataDeviceInfo?.rdsver)
            jsonObject.addProperty("dpid", pidMorpho?.dataDeviceInfo?.dpId)
            jsonObject.addProperty("dc", pidMorpho?.dataDeviceInfo?.dc)
            jsonObject.addProperty("mi", pidMorpho?.dataDeviceInfo?.mi)
            jsonObject.addProperty("mc", pidMorpho?.dataDeviceInfo?.mc?.trim())
            // bav is FPD, the same as the other fingerprint builders.
            jsonObject.addProperty("bav", "FPD")
            jsonObject.addProperty("type", pidMorpho?.dataEncData?.type)
            jsonObject.addProperty("udc", pidMorpho?.dataDeviceInfo?.dc)
            jsonObject.addProperty("udf1", CommonUtility.getAuth())
            // The encData value is passed through encryptData before sending.
            jsonObject.addProperty("data", CommonUtility.encryptData(pidMorpho?.dataEncData?.encDataValue, CommonUtility.getEncKey()))
            // pidBlock carries the whole parsed object as Gson JSON.
            jsonObject.addProperty("pidBlock", Gson().toJson(pidMorpho))

            // When the capture response lacks a value, use the one saved for the device and module
            // (0 = CW, 2 = BE, 4 = MS, 6 = CD, 8 = AP)
            if (pidMorpho?.pidDataResponse?.fCount != null && pidMorpho.pidDataResponse?.fCount!!.isNotEmpty()) {
                jsonObject.addProperty("fCount", pidMorpho.pidDataResponse?.fCount)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("precision_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("startek_finger_count&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_AP", ""))
                }
            }

            // fType: the device's value when non-empty, else the stored key for appName and
            // module, else nothing.
            if (pidMorpho?.pidDataResponse?.fType != null && pidMorpho.pidDataResponse?.fType!!.isNotEmpty()) {
                jsonObject.addProperty("fType", pidMorpho.pidDataResponse?.fType)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("mantra_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("precision_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("secugen_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("startek_finger_type&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_AP", ""))
                }
            }

            // iCount: same rule; module 0 reads the _CW key.
            if (pidMorpho?.pidDataResponse?.iCount != null && pidMorpho.pidDataResponse?.iCount!!.isNotEmpty()) {
                jsonObject.addProperty("iCount", pidMorpho.pidDataResponse?.iCount)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("mantra_i_count&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("precision_i_count&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("secugen_i_count&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("startek_i_count&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_AP", ""))
                }
            }

            // iType: same rule; module 2 reads the _BE key.
            if (pidMorpho?.pidDataResponse?.iType != null && pidMorpho.pidDataResponse?.iType!!.isNotEmpty()) {
                jsonObject.addProperty("iType", pidMorpho.pidDataResponse?.iType)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("mantra_i_type&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("precision_i_type&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("secugen_i_type&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("tatvik_i_type&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("startek_i_type&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("iType", pref.getString("NEXT_i_type&^%_AP", ""))
                }
            }

            // NmPoints has no stored fallback and is sent as reported.
            jsonObject.addProperty("NmPoints", pidMorpho?.pidDataResponse?.nmPoints)

            // pCount: same rule; module 6 reads the _CD key.
            if (pidMorpho?.pidDataResponse?.pCount != null && pidMorpho.pidDataResponse?.pCount!!.isNotEmpty()) {
                jsonObject.addProperty("pCount", pidMorpho.pidDataResponse?.pCount)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("mantra_p_count&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("precision_p_count&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("secugen_p_count&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("startek_p_count&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_BE", ""))
                    0 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_CW", ""))
                    4 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_MS", ""))
                    6 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_CD", ""))
                    8 -> jsonObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_AP", ""))
                }
            }

            // pType: same rule; module 8 reads the _AP key.
            if (pidMorpho?.pidDataResponse?.pType != null && pidMorpho.pidDataResponse?.pType!!.isNotEmpty()) {
                jsonObject.addProperty("pType", pidMorpho.pidDataResponse?.pType)
            } else if (appName.equals("MANTRA", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("mantra_p_type&^%_AP", ""))
                }
            } else if (appName.equals("PRECESION", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("precision_p_type&^%_AP", ""))
                }
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("secugen_p_type&^%_AP", ""))
                }
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("tatvik_p_type&^%_AP", ""))
                }
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
                }
            } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                when (moduleSelected) {
                    2 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_BE", ""))
                    0 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_CW", ""))
                    4 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_MS", ""))
                    6 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_CD", ""))
                    8 -> jsonObject.addProperty("pType", pref.getString("NEXT_p_type&^%_AP", ""))
                }
            }

            // qScore, errInfo and errCode are forwarded as reported.
            jsonObject.addProperty("qScore", pidMorpho?.pidDataResponse?.qScore)
            jsonObject.addProperty("errInfo", pidMorpho?.pidDataResponse?.errInfo)
            jsonObject.addProperty("errorCode", pidMorpho?.pidDataResponse?.errCode)
            jsonObject.addProperty("transAuthCheck", "N")

            // The params list is taken with !!, so a PID without add_info or params throws here,
            // the catch logs it, and no request is sent. A param named srno or serialNo in any
            // case becomes srNo, the last match winning.
            for (i in pidMorpho?.dataDeviceInfo?.add_info?.params!!) {
                if (i.name.equals("srno", ignoreCase = true) || i.name.equals("serialNo", ignoreCase = true)) {
                    jsonObject.addProperty("srNo", i.value)
                }
            }

            // Analytics labels follow type as in the other builders.
            if (type.equals("AADHAAR_PAY", ignoreCase = true)) {
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate", "Clicked", "Aadhaar Pay- 2FA Initiate")
            } else {
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate", "Clicked", "AEPS- 2FA Initiate")
            }

            // The response reaches onBioAuthResponse through the observer from attachObserver.
            fetchDeviceListViewModle.fetchAepsBioAuthData(jsonObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Parses the iris capture XML into PidData and stores it in pidData. Only errCode 0 sends it
     * through hitApiForIrisMantra; any other code shows the device's errInfo as a toast. An empty
     * or malformed string makes read throw, which is logged.
     */
    private fun handleCaptureResponseForIrisMantra(capResp: String) {
        try {
            val data = serializer.read(PidData::class.java, capResp)
            pidData = data
            if (data != null) {
                if (data._Resp?.errCode.equals("0", ignoreCase = true)) {
                    hitApiForIrisMantra(data)
                } else {
                    showToast(data._Resp.errInfo)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Prepares the Glide options for logos: resource disk cache, one drawable for placeholder,
     * error and missing URL, and a 200 by 150 size. It then starts the screen with the capture
     * button greyed out, disabled and consent unticked; the text watcher enables the button later.
     */
    private fun initliazeOptions() {
        try {
            options = RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.drawable.no_operator_bg)
                .fallback(R.drawable.no_operator_bg)
                .override(200, 150)
                .placeholder(R.drawable.no_operator_bg)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // These lines are outside the try, so they run even when building the options fails.
        aepsRevampFragmentBinding.btnStartCapture.setBackgroundResource(R.drawable.bottom_view_light_bg)
        aepsRevampFragmentBinding.btnStartCapture.isEnabled = false
        aepsRevampFragmentBinding.checkBox.isChecked = false
    }

    /**
     * Clears the number and unticks consent after a failed or errored auth. Clearing the text
     * fires the watcher, which greys out and disables the capture button again.
     */
    private fun resetUserDetails() {
        try {
            with(aepsRevampFragmentBinding) {
                edAadhaarNumber.setText("")
                checkBox.isChecked = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Starts OTP initiation for BOTH-type auth with the stored biometric response's requestId, the
     * aggregator, service, the SEND action, a fresh token, the agent id and transType. The result
     * reaches onAuthOtpInitResponse through attachObserver. With no stored response the !! throws
     * and is logged.
     */
    private fun sendOtp() {
        try {
            val auth = CommonUtility.getAuth()
            val bcAgentId = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.BC_AGENT_ID_KEY, "")
            val request = OtpRequest(aepsAuthBio!!.requestId, aggre, serviceId, "SEND", auth, bcAgentId, transType)
            fetchDeviceListViewModle.aepsAuthOtpInitiate(request)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Finishes setup after onCreate's main block: creates the XML serializer, registers the
     * install receiver that onDestroy unregisters, and wires the row and button listeners.
     * onCreate calls it outside its try, so it runs even when reading the extras failed.
     */
    private fun setBiometricForPID() {
        try {
            serializer = Persister()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            LocalBroadcastManager.getInstance(mContext)
                .registerReceiver(receiveMantraServiceAEPS, IntentFilter("AppInstall"))
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        val sharedPref = defPref(this)

        // With IS_CHECK_AGGR Y and sameDeviceFlag Y the device is fixed: the row gets no listener,
        // so taps on it do nothing.
        if (sharedPref.getString(Constants.IS_CHECK_AGGR, "") == "Y" && sameDeviceFlag == "Y")
            aepsRevampFragmentBinding.relBioDevice.setOnClickListener(null)
        else
            aepsRevampFragmentBinding.relBioDevice.setOnClickListener(this)

        aepsRevampFragmentBinding.relStartCapture.setOnClickListener(this)

        // The capture button checks consent only for Virtual ID; for Aadhaar Number it goes
        // straight to triggerToCapturePID. The keyboard is hidden first in both cases.
        aepsRevampFragmentBinding.btnStartCapture.setOnClickListener {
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
            // Any value of aadhaarSelectedValue other than these two makes the tap do nothing
            // after the keyboard is hidden.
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

    /**
     * Attaches two watchers to the number field. The first calls validateVerhoeff when the length
     * reaches 12 for an Aadhaar selection or 16 otherwise; the second enables or disables the
     * capture button and reformats the text after every change.
     */
    private fun setTextWatcher() {
        try {
        aepsRevampFragmentBinding.edAadhaarNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                try {
                    // Aadhaar numbers have 12 digits, other IDs 16
                    val length = if (aadhaarSelectedValue.lowercase().contains("aadhaar")) 12 else 16
                    if (s!=null && s.length == length ) {
                        VerhoeffAlgorithm.validateVerhoeff(s.toString())
                    }
                } catch (e:Exception){
                    Crashlytics.logException(e)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        } catch (e:Exception){
            Crashlytics.logException(e)
        }
        // Example for Aadhaar Number: 11 characters grey out and disable the button, 12 or more
        // enable it. For Virtual ID, fewer than 12 disable it, exactly 16 enable it, and 12 to 15
        // leave it as it was. The text is then passed to AEPSUtils.adharNumFormatter.
        aepsRevampFragmentBinding.edAadhaarNumber.setTextWatcher(afterTextChanged = {
            when {
                it.toString().length >= 12 -> {
                    if (aadhaarSelectedValue == "Aadhaar Number") {
                        aepsRevampFragmentBinding.btnStartCapture.setBackgroundResource(R.drawable.bottom_view_dark_bg)
                        aepsRevampFragmentBinding.btnStartCapture.isEnabled = true
                    } else if (aadhaarSelectedValue == "Virtual ID") {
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

    /**
     * Shows a fixed-size prompt to install a missing RD service app. It also overwrites
     * this.appName, packageName0 and packageName1, which the install receiver and the request
     * builders read afterwards; for example startCaptureMantraL1 passes the L1 constant, so later
     * lookups keyed on appName use that name.
     */
    private fun showDialogToInstallApp(appName: String, packageName: String, packageName1: String) {

        try {
            this.appName = appName
            this.packageName0 = packageName
            this.packageName1 = packageName1
            dialog_RdService = Dialog(mContext, R.style.AppDialogTheme)
            val displayMetrics: DisplayMetrics = resources.displayMetrics
            // The dialog takes 80 percent of the screen height and 95 percent of the width; on a
            // 2000 by 1080 pixel screen that is 1600 by 1026.
            val height = (displayMetrics.heightPixels * 0.80).toInt()
            val width = (displayMetrics.widthPixels * 0.95).toInt()
            dialog_RdService.setCancelable(false)
            dialog_RdService.window!!.setLayout(width, height)
            dialog_RdService.window!!.setGravity(Gravity.CENTER)
            dialog_RdService.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services)
            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst)
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond)
            installFirst = dialog_RdService.findViewById(R.id.installFirst)
            installSecond = dialog_RdService.findViewById(R.id.installSecond)
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst)
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond)
            val cancel = dialog_RdService.findViewById<TextView>(R.id.cancel)
            val tvAppFirstName = dialog_RdService.findViewById<TextView>(R.id.tvAppFirstName)
            val tvAppSecondName = dialog_RdService.findViewById<TextView>(R.id.tvAppSecondName)
            val imgClient = dialog_RdService.findViewById<ImageView>(R.id.imgClient)
            val imgRdservice = dialog_RdService.findViewById<ImageView>(R.id.imgRdservice)
            val relFirst = dialog_RdService.findViewById<RelativeLayout>(R.id.relFirst)
            val relSecond = dialog_RdService.findViewById<RelativeLayout>(R.id.relSecond)


            var appInstalledFirst = false
            // Every device branch checks packageName only and hides the second row, so the dialog
            // shows one app. An appName matching none of them leaves both rows visible, each
            // marked not installed.
            if (this.appName.equals("MANTRA", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
            } else if (this.appName.equals("SECUGEN", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.secugen)
                tvAppFirstName.text = "SecuGen RD Service"
            } else if (this.appName.equals("STARTEK", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
            } else if (this.appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.next_dropdown)
                tvAppFirstName.text = "Next RD Service"
            } else if (this.appName.equals("ARATEK", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.aratek_dropdown)
                tvAppFirstName.text = "Aratek RD Service"
            } else if (this.appName.equals("PRECISION", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB510 RD Service"
            } else if (this.appName.equals("TATVIK", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvAppFirstName.text = "Tatvik RD Service"
            } else if (this.appName.equals("EVOLUTE", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.evolute_bio)
                tvAppFirstName.text = "Evolute RD Service"
            } else if (this.appName.equals("MORPHO", ignoreCase = true)) {
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho RD Service"
            } else if(this.appName.equals(Constants.MORPHO_L1,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho L1 RD Service"
            }else if(this.appName.equals(Constants.MANTRA_L1,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
            }else if(this.appName.equals(Constants.STARTEK_L1,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
            }else if(this.appName.equals(Constants.MANTRA_L1_IRIS,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.ic_iris_mantra)
                tvAppFirstName.text = "Mantra MIS RD Service"
            }else if(this.appName.equals(Constants.PRECISION_L1,ignoreCase = true)){
                appInstalledFirst = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB1000 L1 RD Service"
            }


            // A missing app keeps the install button; an installed one shows the installed icon
            // and primary-colour label and hides the button.
            if (!appInstalledFirst) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.text = resources.getString(R.string.not_installed)
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.text = resources.getString(R.string.installed)
                installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                installFirst.visibility = View.GONE
            }

            // The second row always starts as not installed; only a later INSTALL broadcast can
            // change it.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.text = resources.getString(R.string.not_installed)

            // Opens the store app's page for the package. If no app handles that link, starting it
            // throws, the catch opens the store's web page for the same package instead, and the
            // exception is logged.
            installFirst.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }

            // Same store link for packageName1; with the fallback to the web page on failure.
            installSecond.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName1")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName1")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }

            // The cancel button is the user's only way out, since the dialog is not cancelable.
            cancel.setOnClickListener {
                try {
                    dialog_RdService.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            try {
                // Showing is wrapped on its own so a failure there is logged separately from the
                // setup above.
                dialog_RdService.show()
            } catch (e:Exception){
                Crashlytics.logException(e)
            }

        } catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Exact, case-sensitive match on the device name, unlike the case-insensitive dispatch
     * elsewhere. Names that match nothing, including lower-case variants, leave the previous image
     * in place. Two spellings of the last fingerprint vendor share one image.
     */
    private fun updateDeviceImage(deviceType: String?) {
        if (deviceType == "MANTRA") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.mantra)
        } else if (deviceType == "MORPHO") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.morpho)
        } else if (deviceType == "PRECISION") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.precision_dropdown)
        } else if (deviceType == "SECUGEN") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.secugen_dropdown)
        } else if (deviceType == "EVOLUTE") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.evolute)
        } else if (deviceType == "STARTEK") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.startek_round)
        } else if (deviceType == "TATVIK") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.tatvik_dropdown)
        } else if (deviceType == "NEXT" || deviceType == "NEXTBIOMETRICS") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.next_dropdown)
        } else if (deviceType == "ARATEK") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.aratek_dropdown)
        } else if (deviceType == "FACE SCAN") {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.ic_face_auth_)
        } else if (deviceType == Constants.MANTRA_L1) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.mantra_select_m1)
        } else if (deviceType == Constants.STARTEK_L1) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.startek_round)
        } else if (deviceType == Constants.MORPHO_L1) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.morpho)
        }else if (deviceType == Constants.MANTRA_L1_IRIS) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.ic_iris_mantra)
        }else if (deviceType == Constants.PRECISION_L1) {
            aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.precision_dropdown)
        }
    }

    /**
     * Callback for the device picker. NEW DEVICE stores the origin marker CashWithdrawal and
     * hit_api true, then opens MyDeviceListActivity without finishing this screen; any other name
     * becomes the current device through onItemSelected.
     */
    fun aepsSelectDeviceListener(deviceSelected:String){
        try {
            MudraApplication.setGoogleEvent("Add/Change device $deviceSelected","Clicked","Add/Change device")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
                if (deviceSelected == "NEW DEVICE") {
                    try {
                        MudraApplication.setGoogleEvent("Add New device","Clicked","Add New device")
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                    pref.edit().putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").apply()
                    pref.edit().putBoolean("hit_api", true).apply()
                    val devicelist = Intent(mContext, MyDeviceListActivity::class.java)
                    startActivity(devicelist)
                } else {
                    try {
                        onItemSelected(deviceSelected)
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                }

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Subscribes, with this activity as lifecycle owner, to the view model's three result streams:
     * biometric auth, OTP initiation and device details. onCreate calls it once at the end of its
     * main try, so it is skipped if any earlier step there throws.
     */
    fun attachObserver() {
        try {
            fetchDeviceListViewModle.getfetchAepsBioAuthData().observe(this) { resource ->
                onBioAuthResponse(this, resource)
            }

            fetchDeviceListViewModle.getAepsAuthOtpInit().observe(this) { resource ->
                onAuthOtpInitResponse(this, resource)
            }


            // Device-details results: any non-null status is mirrored into mStatus first; if that
            // throws, this observation returns early.
            fetchDeviceListViewModle.callDeviceDetailsAPIStatus().observe(this) { resource: Resource<DeviceDetailResponse?>? ->
                if (resource != null) {
                    try {
                        aepsRevampFragmentBinding.mStatus = resource.status
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        return@observe
                    }
                }
                if (resource != null) {
                    try {
                        if (resource.status != Status.ERROR) {
                            try {
                                if (resource.data != null) {
                                    val response = resource.data
                                    // S and SU in any case count as success and go to
                                    // updateAggregatorDetails. Every other status logs analytics,
                                    // then logs out on the logout code or shows the server's
                                    // message.
                                    if ((response!!.responseStatus.equals("S", ignoreCase = true) || response.responseStatus.equals("SU", ignoreCase = true)) == false) {
                                        try {
                                            MudraApplication.setGoogleEvent("Auth status- " + response.responseMessage, "Failed", "Auth status")
                                            TordaZa.logEvent("AepsRevampFragment Auth status transaction Failed")
                                        } catch (ex: Exception) {
                                            Crashlytics.logException(ex)
                                        }
                                        try {
                                            if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)){
                                                logoutWithClearTask()
                                            }else{
                                                showAlertDialog("", response.responseMessage)
                                            }
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    } else {
                                        updateAggregatorDetails(response)
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } else {
                            try {
                                TordaZa.logEvent("AepsRevampFragment fetchOutage transaction Failed")
                            } catch (ex: Exception) {
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } else {
                    try {
                        TordaZa.logEvent("AepsRevampFragment fetchOutage transaction Failed")
                    } catch (ex: Exception) {
                    }
                    try {
                        showAlertDialog(MudraApplication.getAppContext().resources.getString(R.string.error), MudraApplication.getAppContext().resources.getString(R.string.something_wrong))
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Calls the device-details API only when the bav type changes. bavType starts empty, so the
     * first selection always calls; switching between two fingerprint devices keeps FPD and skips
     * the call, while switching to the iris device gives IRIS and calls again. serviceId is fixed
     * to 100 and mode to APP.
     */
    fun callDeviceDetailsAPI() {
        val param = CommonUtility.commonParam()
        param.addProperty("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
        param.addProperty("token", CommonUtility.getAuth())
        if (!bavType.equals(getBavType(), ignoreCase = true)) {
            bavType = getBavType()
            param.addProperty("deviceType", bavType)
            // transType here comes from fetchTransType, so module 8 sends CW, not the AP of the
            // shared transType.
            param.addProperty("transType", fetchTransType())
            param.addProperty("mode", "APP")
            param.addProperty("serviceId", "100")
            fetchDeviceListViewModle.callDeviceDetailsAPI(param)
            try {
                MudraApplication.setGoogleEvent("AEPS Auth Device Details API called", "Clicked", "AEPS Auth Device Details API called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    // Builds the PID options XML from the saved per-module settings and asks the RD service to capture
    fun catpureIntent() {
        // optV stays empty for any module other than 0, 2, 4, 6 and 8, as do all the settings read
        // below.
        var optV = ""
        // Every setting in this builder comes from one key family with the module suffix; for
        // example module 4 reads the _MS variants.
        val fcntW = when (moduleSelected) {
            0 -> pref.getString("morpho_finger_count&^%_CW", "").toString()
            2 -> pref.getString("morpho_finger_count&^%_BE", "").toString()
            4 -> pref.getString("morpho_finger_count&^%_MS", "").toString()
            6 -> pref.getString("morpho_finger_count&^%_CD", "").toString()
            8 -> pref.getString("morpho_finger_count&^%_AP", "").toString()
            else -> ""
        }
        val fcpW: String = when (moduleSelected) {
            0 -> pref.getString("morpho_finger_type&^%_CW", "").toString()
            2 -> pref.getString("morpho_finger_type&^%_BE", "").toString()
            4 -> pref.getString("morpho_finger_type&^%_MS", "").toString()
            6 -> pref.getString("morpho_finger_type&^%_CD", "").toString()
            8 -> pref.getString("morpho_finger_type&^%_AP", "").toString()
            else -> ""
        }
        val idtV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_format&^%_CW", "").toString()
            2 -> pref.getString("morpho_format&^%_BE", "").toString()
            4 -> pref.getString("morpho_format&^%_MS", "").toString()
            6 -> pref.getString("morpho_format&^%_CD", "").toString()
            8 -> pref.getString("morpho_format&^%_AP", "").toString()
            else -> ""
        }
        val pidV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_pid_ver&^%_CW", "").toString()
            2 -> pref.getString("morpho_pid_ver&^%_BE", "").toString()
            4 -> pref.getString("morpho_pid_ver&^%_MS", "").toString()
            6 -> pref.getString("morpho_pid_ver&^%_CD", "").toString()
            8 -> pref.getString("morpho_pid_ver&^%_AP", "").toString()
            else -> ""
        }
        val timV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_time_out&^%_CW", "").toString()
            2 -> pref.getString("morpho_time_out&^%_BE", "").toString()
            4 -> pref.getString("morpho_time_out&^%_MS", "").toString()
            6 -> pref.getString("morpho_time_out&^%_CD", "").toString()
            8 -> pref.getString("morpho_time_out&^%_AP", "").toString()
            else -> ""
        }
        val posV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_pos&^%_CW", "").toString()
            2 -> pref.getString("morpho_pos&^%_BE", "").toString()
            4 -> pref.getString("morpho_pos&^%_MS", "").toString()
            6 -> pref.getString("morpho_pos&^%_CD", "").toString()
            8 -> pref.getString("morpho_pos&^%_AP", "").toString()
            else -> ""
        }
        val envV: String = when (moduleSelected) {
            0 -> pref.getString("morpho_env&^%_CW", "").toString()
            2 -> pref.getString("morpho_env&^%_BE", "").toString()
            4 -> pref.getString("morpho_env&^%_MS", "").toString()
            6 -> pref.getString("morpho_env&^%_CD", "").toString()
            8 -> pref.getString("morpho_env&^%_AP", "").toString()
            else -> ""
        }
        val iCountW = when (moduleSelected) {
            0 -> pref.getString("morpho_i_count&^%_CW", "").toString()
            2 -> pref.getString("morpho_i_count&^%_BE", "").toString()
            4 -> pref.getString("morpho_i_count&^%_MS", "").toString()
            6 -> pref.getString("morpho_i_count&^%_CD", "").toString()
            8 -> pref.getString("morpho_i_count&^%_AP", "").toString()
            else -> ""
        }
        // iTypeW reads the p_count key and fills PidOption's fourth argument, the same slot
        // catpureMorphoL1Intent fills with its p_count value.
        val iTypeW = when (moduleSelected) {
            0 -> pref.getString("morpho_p_count&^%_CW", "").toString()
            2 -> pref.getString("morpho_p_count&^%_BE", "").toString()
            4 -> pref.getString("morpho_p_count&^%_MS", "").toString()
            6 -> pref.getString("morpho_p_count&^%_CD", "").toString()
            8 -> pref.getString("morpho_p_count&^%_AP", "").toString()
            else -> ""
        }

        // optV becomes the version attribute of PidOptions rather than part of PidOption.
        when (moduleSelected) {
            0 -> optV =
                pref.getString("morpho_opt_ver&^%_CW", "")
                    .toString()
            2 -> optV =
                pref.getString("morpho_opt_ver&^%_BE", "")
                    .toString()
            4 -> optV =
                pref.getString("morpho_opt_ver&^%_MS", "")
                    .toString()
            6 -> optV =
                pref.getString("morpho_opt_ver&^%_CD", "")
                    .toString()
            8 -> optV =
                pref.getString("morpho_opt_ver&^%_AP", "")
                    .toString()
            else -> {
            }
        }

        // Argument order follows the PidOption constructor: finger count, finger type, the two
        // extra counts, format, PID version, timeout, env, then pos.
        val option = PidOption(
            fcntW,
            fcpW,
            iCountW,
            iTypeW,
            idtV,
            pidV,
            timV,
            envV,
            posV
        )
        // Demo and custom options are built with null fields.
        val demoOpt = PidDemoOptionInfo(null, null, null, null)
        val customOpt = PidCustomOption(null)
        val pidOptions = PidOptions(optV, option, demoOpt, customOpt)
        try {
            val serializer: Serializer = Persister()
            val writer = ByteArrayOutputStream()
            // The serializer writes the options object as XML into the byte stream;
            // Utility.readFile turns those bytes back into text, and the declaration is put in
            // front.
            serializer.write(pidOptions, writer)
            val output =
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + Utility.readFile(
                    ByteArrayInputStream(
                        writer.toByteArray()
                    )
                )
            val rdintent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
            rdintent.putExtra("PID_OPTIONS", output)
            // The package is set explicitly so only this RD service app receives the capture
            // request; its result comes back with request code 2.
            rdintent.setPackage("com.scl.rdservice")
            startActivityForResult(rdintent, 2)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the same PID options as catpureIntent for the L1 service: the same keys read through
     * getPref(), the package from Constants.MORPHO_L1_APP_PACKAGAE, and request code 2, so both
     * services share one result branch in onActivityResult.
     */
    fun catpureMorphoL1Intent() {
        // Each capture setting is read from the preference key of the selected module
        val mCaptureFingerCount = when (moduleSelected) {
            0 -> getPref().getString("morpho_finger_count&^%_CW", "").toString()
            2 -> getPref().getString("morpho_finger_count&^%_BE", "").toString()
            4 -> getPref().getString("morpho_finger_count&^%_MS", "").toString()
            6 -> getPref().getString("morpho_finger_count&^%_CD", "").toString()
            8 -> getPref().getString("morpho_finger_count&^%_AP", "").toString()
            else -> ""
        }
        // Finger type, format, PID version, timeout, pos and env follow the same module-to-suffix
        // mapping, each empty for modules outside the five.
        val mCaptureFingerType = when (moduleSelected) {
            0 -> getPref().getString("morpho_finger_type&^%_CW", "").toString()
            2 -> getPref().getString("morpho_finger_type&^%_BE", "").toString()
            4 -> getPref().getString("morpho_finger_type&^%_MS", "").toString()
            6 -> getPref().getString("morpho_finger_type&^%_CD", "").toString()
            8 -> getPref().getString("morpho_finger_type&^%_AP", "").toString()
            else -> ""
        }

        val mCaptureFormat = when (moduleSelected) {
            0 -> getPref().getString("morpho_format&^%_CW", "").toString()
            2 -> getPref().getString("morpho_format&^%_BE", "").toString()
            4 -> getPref().getString("morpho_format&^%_MS", "").toString()
            6 -> getPref().getString("morpho_format&^%_CD", "").toString()
            8 -> getPref().getString("morpho_format&^%_AP", "").toString()
            else -> ""
        }

        val mCapturePIDVersion = when (moduleSelected) {
            0 -> getPref().getString("morpho_pid_ver&^%_CW", "").toString()
            2 -> getPref().getString("morpho_pid_ver&^%_BE", "").toString()
            4 -> getPref().getString("morpho_pid_ver&^%_MS", "").toString()
            6 -> getPref().getString("morpho_pid_ver&^%_CD", "").toString()
            8 -> getPref().getString("morpho_pid_ver&^%_AP", "").toString()
            else -> ""
        }

        val mCaptureTimeOut = when (moduleSelected) {
            0 -> getPref().getString("morpho_time_out&^%_CW", "").toString()
            2 -> getPref().getString("morpho_time_out&^%_BE", "").toString()
            4 -> getPref().getString("morpho_time_out&^%_MS", "").toString()
            6 -> getPref().getString("morpho_time_out&^%_CD", "").toString()
            8 -> getPref().getString("morpho_time_out&^%_AP", "").toString()
            else -> ""
        }

        val mCapturePos = when (moduleSelected) {
            0 -> getPref().getString("morpho_pos&^%_CW", "").toString()
            2 -> getPref().getString("morpho_pos&^%_BE", "").toString()
            4 -> getPref().getString("morpho_pos&^%_MS", "").toString()
            6 -> getPref().getString("morpho_pos&^%_CD", "").toString()
            8 -> getPref().getString("morpho_pos&^%_AP", "").toString()
            else -> ""
        }

        val mCaptureEnv = when (moduleSelected) {
            0 -> getPref().getString("morpho_env&^%_CW", "").toString()
            2 -> getPref().getString("morpho_env&^%_BE", "").toString()
            4 -> getPref().getString("morpho_env&^%_MS", "").toString()
            6 -> getPref().getString("morpho_env&^%_CD", "").toString()
            8 -> getPref().getString("morpho_env&^%_AP", "").toString()
            else -> ""
        }

        val mCaptureICount = when (moduleSelected) {
            0 -> getPref().getString("morpho_i_count&^%_CW", "").toString()
            2 -> getPref().getString("morpho_i_count&^%_BE", "").toString()
            4 -> getPref().getString("morpho_i_count&^%_MS", "").toString()
            6 -> getPref().getString("morpho_i_count&^%_CD", "").toString()
            8 -> getPref().getString("morpho_i_count&^%_AP", "").toString()
            else -> ""
        }

        val mCapturePCount = when (moduleSelected) {
            0 -> getPref().getString("morpho_p_count&^%_CW", "").toString()
            2 -> getPref().getString("morpho_p_count&^%_BE", "").toString()
            4 -> getPref().getString("morpho_p_count&^%_MS", "").toString()
            6 -> getPref().getString("morpho_p_count&^%_CD", "").toString()
            8 -> getPref().getString("morpho_p_count&^%_AP", "").toString()
            else -> ""
        }

        // The opt version here again becomes the PidOptions version, not part of PidOption.
        val mCapturePIDOpts = when (moduleSelected) {
            0 -> getPref().getString("morpho_opt_ver&^%_CW", "").toString()
            2 -> getPref().getString("morpho_opt_ver&^%_BE", "").toString()
            4 -> getPref().getString("morpho_opt_ver&^%_MS", "").toString()
            6 -> getPref().getString("morpho_opt_ver&^%_CD", "").toString()
            8 -> getPref().getString("morpho_opt_ver&^%_AP", "").toString()
            else -> ""
        }

        // Same argument order as in catpureIntent; mCapturePCount fills the fourth slot.
        val captureOptions = PidOption(mCaptureFingerCount, mCaptureFingerType, mCaptureICount, mCapturePCount,
                mCaptureFormat, mCapturePIDVersion, mCaptureTimeOut, mCaptureEnv, mCapturePos)
        val customOption = PidCustomOption(null)
        val demoOption = PidDemoOptionInfo(null, null, null, null)
        val pidDataOptions = PidOptions(mCapturePIDOpts, captureOptions, demoOption, customOption)

        try {
            val serializer: Serializer = Persister()
            val stringWriter = ByteArrayOutputStream()
            serializer.write(pidDataOptions, stringWriter)
            var pidOption = Utility.readFile(ByteArrayInputStream(stringWriter.toByteArray()));
            // The XML declaration is prepended to the serializer's output before sending.
            pidOption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + pidOption;

            val pIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
            pIntent.putExtra("PID_OPTIONS", pidOption)
            pIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
            // Request code 2 routes the result to the same branch as catpureIntent.
            startActivityForResult(pIntent, 2)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }


    /**
     * Entry point for the L1 device: logs the selection, then either shows the install dialog,
     * which sets appName to the L1 constant, or asks the service for device info under
     * REQUEST_CODE_MORPHO_L1. Capture starts only after that INFO result returns without DNC or
     * DNR.
     */
    fun checkMorphoL1() {
        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName + "-Morpho L1 Device selected", "clicked", "Morpho L1 Device selected")
            TordaZa.logEvent("AepsRevampFragment Morpho L1 Device selected")


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(mContext, Constants.MORPHO_L1_APP_PACKAGAE)) {
                showDialogToInstallApp(Constants.MORPHO_L1, Constants.MORPHO_L1_APP_PACKAGAE, "")
            } else {
                val pIntent = Intent()
                pIntent.action = "in.gov.uidai.rdservice.fp.INFO"
                pIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
                startActivityForResult(pIntent, REQUEST_CODE_MORPHO_L1)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Same info-first flow for the classic service: a missing app shows the install dialog;
     * otherwise the INFO result arrives under REQUEST_CODE_MORPHO and leads to catpureIntent.
     */
    fun checkParams() {

        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName + "-Morpho Device selected", "clicked", "Morpho Device selected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice"))
                showDialogToInstallApp("MORPHO", "com.scl.rdservice", "")
            else {
                val pIntent = Intent()
                pIntent.action = "in.gov.uidai.rdservice.fp.INFO"
                pIntent.setPackage("com.scl.rdservice")
                startActivityForResult(pIntent, REQUEST_CODE_MORPHO)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    /**
     * Maps deviceType to the bav type sent by callDeviceDetailsAPI: the iris constant gives IRIS,
     * Face scan in any case gives FAD, and anything else, an empty value included, gives FPD.
     */
    fun getBavType(): String {

        val flag: String
        if (deviceType.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true))
            flag = "IRIS"
        else if (deviceType.equals("Face scan", ignoreCase = true))
            flag = "FAD"
        else
            flag = "FPD"

        return flag

    }


    /**
     * Builds the PID options XML for the discovery-based device by joining strings. It always
     * reads the _CW settings whatever moduleSelected is, fixes the Demo lang to 07, and writes the
     * discovered device name and address into CustOpts, so glbDevname and glbDevmac must be set
     * first, as the RESULT_EVOLUTE branch does.
     */
    fun getInputData(): String {
        val evolute_i_type = getPref().getString("evolute_i_type&^%_CW", "")
        val evolute_p_type = getPref().getString("evolute_p_type&^%_CW", "")
        val evolute_finger_count = getPref().getString("evolute_finger_count&^%_CW", "")
        val evolute_finger_type = getPref().getString("evolute_finger_type&^%_CW", "")
        val evolute_format = getPref().getString("evolute_format&^%_CW", "")
        val evolute_pid_ver = getPref().getString("evolute_pid_ver&^%_CW", "")
        val evolute_time_out = getPref().getString("evolute_time_out&^%_CW", "")
        val evolute_pos = getPref().getString("evolute_pos&^%_CW", "")
        val evolute_env = getPref().getString("evolute_env&^%_CW", "")
        val evolute_i_count = getPref().getString("evolute_i_count&^%_CW", "")
        val evolute_p_count = getPref().getString("evolute_p_count&^%_CW", "")
        val evolute_opt_ver = getPref().getString("evolute_opt_ver&^%_CW", "")


        val input = String.format(
                "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" +
                        "<PidOptions ver =\"$evolute_opt_ver\">" +
                        "<Opts env=\"$evolute_env\"" +
                        " fCount=\"$evolute_finger_count\"" +
                        " fType=\"$evolute_finger_type\"" +
                        " iCount=\"$evolute_i_count\"" +
                        " iType=\"$evolute_i_type\"" +
                        " pCount=\"$evolute_p_count\"" +
                        " pType=\"$evolute_p_type\"" +
                        " format=\"$evolute_format\"" +
                        " pidVer=\"$evolute_pid_ver\"" +
                        " timeout=\"$evolute_time_out\"" +
                        " otp=\"\"" +
                        " posh=\"$evolute_pos\"/>" +
                        "<Demo lang=\"07\"></Demo>" +
                        "<CustOpts><Param name=\"$glbDevname\" value=\"$glbDevmac\"/>" +
                        " </CustOpts></PidOptions>"
        )

        return input
    }

    // Builds the PID options XML from the capture settings stored for the device and module
    // (module 0 = CW, 2 = BE, 4 = MS, 6 = CD, 8 = AP).
    fun getPIDOptions(deviceSelected: String): String? {
        // All settings start null. A name no branch matches leaves them null, and the XML is still
        // built and returned; null is returned only when something throws.
        var fCount: String? = null
        var fType: String? = null
        var iCount: String? = null
        var iType: String? = null
        var pCount: String? = null
        var pType: String? = null
        var format: String? = null
        var pidVer: String? = null
        var timeout: String? = null
        var posh: String? = null
        var env: String? = null
        var optVer: String? = null

        try {
            // Matching is exact and case-sensitive, unlike the dispatch in triggerToCapturePID, so
            // callers pass the upper-case names or the Constants values.
            when (deviceSelected) {
                "MANTRA" -> {
                    // Each setting takes the key for moduleSelected: module 6 reads the _CD key,
                    // and a module outside 0, 2, 4, 6 and 8 gives null for that setting. An unset
                    // key comes back as the empty default.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("mantra_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // format goes to Opts.format; an empty stored value is written as an empty
                    // attribute value.
                    format = when (moduleSelected) {
                        0 -> pref.getString("mantra_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("mantra_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // timeout is stored under a _time_out key name and lands in Opts.timeout.
                    timeout = when (moduleSelected) {
                        0 -> pref.getString("mantra_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // posh is read from a _pos key name, not one called posh, and lands in
                    // Opts.posh.
                    posh = when (moduleSelected) {
                        0 -> pref.getString("mantra_pos&^%_CW", "").toString()
                        2 -> pref.getString("mantra_pos&^%_BE", "").toString()
                        4 -> pref.getString("mantra_pos&^%_MS", "").toString()
                        6 -> pref.getString("mantra_pos&^%_CD", "").toString()
                        8 -> pref.getString("mantra_pos&^%_AP", "").toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("mantra_env&^%_CW", "").toString()
                        2 -> pref.getString("mantra_env&^%_BE", "").toString()
                        4 -> pref.getString("mantra_env&^%_MS", "").toString()
                        6 -> pref.getString("mantra_env&^%_CD", "").toString()
                        8 -> pref.getString("mantra_env&^%_AP", "").toString()
                        else -> null
                    }

                    // iCount is read, but iType is not read in this branch, and Opts.iType is only
                    // set for the iris device anyway.
                    iCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // pCount is read; pType stays null for every fingerprint branch.
                    pCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    // optVer becomes PidOptions.ver, the version attribute of the outer element,
                    // not part of Opts.
                    optVer = when (moduleSelected) {
                        0 -> pref.getString("mantra_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "SECUGEN" -> {
                    // Same per-module lookups with this vendor's key prefix; used by
                    // startCaptureSecugen.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("secugen_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("secugen_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("secugen_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("secugen_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("secugen_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("secugen_pos&^%_CW", "").toString()
                        2 -> pref.getString("secugen_pos&^%_BE", "").toString()
                        4 -> pref.getString("secugen_pos&^%_MS", "").toString()
                        6 -> pref.getString("secugen_pos&^%_CD", "").toString()
                        8 -> pref.getString("secugen_pos&^%_AP", "").toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("secugen_env&^%_CW", "").toString()
                        2 -> pref.getString("secugen_env&^%_BE", "").toString()
                        4 -> pref.getString("secugen_env&^%_MS", "").toString()
                        6 -> pref.getString("secugen_env&^%_CD", "").toString()
                        8 -> pref.getString("secugen_env&^%_AP", "").toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("secugen_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pCount = when (moduleSelected) {
                        0 -> pref.getString("secugen_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("secugen_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("secugen_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("secugen_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("secugen_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("secugen_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }

                "PRECISION" -> {
                    // Used after the classic precision INFO result reports Ready, before the
                    // capture intent is sent.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("precision_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("precision_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("precision_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("precision_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("precision_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("precision_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("precision_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("precision_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pCount = when (moduleSelected) {
                        0 -> pref.getString("precision_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("precision_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "STARTEK" -> {
                    // Used by startCaptureStartek; the STARTEK_L1 branch below reads the same
                    // keys.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("startek_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("startek_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("startek_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("startek_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("startek_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("startek_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("startek_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("startek_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("startek_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("startek_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "TATVIK" -> {
                    // Used by startCaptureTatvik, with the same module mapping.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("tatvik_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("tatvik_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("tatvik_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("tatvik_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("tatvik_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("tatvik_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("tatvik_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("tatvik_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("tatvik_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("tatvik_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("tatvik_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("tatvik_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("tatvik_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("tatvik_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "ARATEK" -> {
                    // Keys in this branch use an upper-case prefix, unlike the lower-case prefixes
                    // of most other branches, so stored settings must be written with the same
                    // case to be found.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("ARATEK_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("ARATEK_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("ARATEK_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("ARATEK_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("ARATEK_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                // The L1 constant reads the same keys as the classic branch, so both devices share
                // one set of stored settings; startCaptureMantraL1 asks for the classic name,
                // which gives the same result.
                Constants.MANTRA_L1 -> {
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("mantra_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("mantra_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("mantra_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("mantra_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("mantra_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("mantra_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("mantra_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("mantra_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("mantra_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("mantra_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("mantra_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("mantra_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                // The L1 constant reads the classic device's keys, so both share one set of stored
                // settings.
                Constants.STARTEK_L1 -> {
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("startek_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("startek_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("startek_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("startek_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("startek_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("startek_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("startek_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("startek_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }


                    pCount = when (moduleSelected) {
                        0 -> pref.getString("startek_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("startek_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("startek_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("startek_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("startek_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("startek_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                // The iris device ignores moduleSelected and reads a separate key family, always
                // the _CW variants. Finger count and type default to 0 when unset, and this is the
                // only branch that reads iType and pType.
                Constants.MANTRA_L1_IRIS -> {
                    fCount = pref.getString("mantra_finger_count_CW", "0").toString()
                    fType = pref.getString("mantra_iris_finger_type_CW", "0").toString()
                    iCount = pref.getString("mantra_iris_i_count_CW", "").toString()
                    iType = pref.getString("mantra_iris_i_type_CW", "").toString()
                    pCount = pref.getString("mantra_iris_p_count_CW", "").toString()
                    pType = pref.getString("mantra_iris_p_type_CW", "").toString()
                    optVer = pref.getString("mantra_iris_opt_ver_CW", "").toString()
                    env = pref.getString("mantra_iris_env_CW", "").toString()
                    pidVer = pref.getString("mantra_iris_pid_ver_CW", "").toString()
                    posh = pref.getString("mantra_iris_pos_CW", "").toString()
                    timeout = pref.getString("mantra_iris_time_out_CW", "").toString()
                    format = pref.getString("mantra_iris_format_CW", "").toString()

                }
                // The L1 constant reads the classic precision keys, so both devices share one set
                // of stored settings.
                Constants.PRECISION_L1 -> {
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("precision_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("precision_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("precision_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("precision_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("precision_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("precision_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("precision_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("precision_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pCount = when (moduleSelected) {
                        0 -> pref.getString("precision_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("precision_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("precision_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("precision_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("precision_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("precision_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                "NEXTBIOMETRICS" -> {
                    // This branch's keys use a shorter prefix than the device name it matches, the
                    // same prefix the request builders use for their fallbacks.
                    fCount = when (moduleSelected) {
                        0 -> pref.getString("NEXT_finger_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_finger_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_finger_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_finger_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_finger_count&^%_AP", "")
                            .toString()
                        else -> null
                    }
                    fType = when (moduleSelected) {
                        0 -> pref.getString("NEXT_finger_type&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_finger_type&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_finger_type&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_finger_type&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_finger_type&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    format = when (moduleSelected) {
                        0 -> pref.getString("NEXT_format&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_format&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_format&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_format&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_format&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pidVer = when (moduleSelected) {
                        0 -> pref.getString("NEXT_pid_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_pid_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_pid_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_pid_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_pid_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    timeout = when (moduleSelected) {
                        0 -> pref.getString("NEXT_time_out&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_time_out&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_time_out&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_time_out&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_time_out&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    posh = when (moduleSelected) {
                        0 -> pref.getString("NEXT_pos&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_pos&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_pos&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_pos&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_pos&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    env = when (moduleSelected) {
                        0 -> pref.getString("NEXT_env&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_env&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_env&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_env&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_env&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    iCount = when (moduleSelected) {
                        0 -> pref.getString("NEXT_i_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_i_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_i_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_i_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_i_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    pCount = when (moduleSelected) {
                        0 -> pref.getString("NEXT_p_count&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_p_count&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_p_count&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_p_count&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_p_count&^%_AP", "")
                            .toString()
                        else -> null
                    }

                    optVer = when (moduleSelected) {
                        0 -> pref.getString("NEXT_opt_ver&^%_CW", "")
                            .toString()
                        2 -> pref.getString("NEXT_opt_ver&^%_BE", "")
                            .toString()
                        4 -> pref.getString("NEXT_opt_ver&^%_MS", "")
                            .toString()
                        6 -> pref.getString("NEXT_opt_ver&^%_CD", "")
                            .toString()
                        8 -> pref.getString("NEXT_opt_ver&^%_AP", "")
                            .toString()
                        else -> null
                    }

                }
                else -> {
                }
            }

            // Opts receives every setting read above, nulls included.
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
            // wadh is always null and otp always empty in the options built here.
            opts.wadh = null
            opts.otp = ""
            // iType and pType go into Opts only for the iris device, matching the only branch that
            // reads them.
            if (deviceSelected == Constants.MANTRA_L1_IRIS) {
                opts.iType = iType
                opts.pType = pType
            }

            // This is the PidOptions model from the mantra_module package, not the morphomodule
            // one used by catpureIntent; it carries only ver and Opts.
            val pidOptions = spice.mudra.mantra_module.model.PidOptions()
            pidOptions.ver = optVer
            pidOptions.Opts = opts

            // The serializer output is returned as it is, without the XML declaration that
            // catpureIntent and catpureMorphoL1Intent prepend.
            val serializer: Serializer = Persister()
            val writer = StringWriter()
            serializer.write(pidOptions, writer)
            return writer.toString()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return null
    }

    /**
     * Builds the iris auth request. Compared with the fingerprint builders it sends bav IRIS and
     * adds requestApp SM, aepsTransValue, digitalId and dldAadhaarFound. Missing counts and types
     * are sent as empty strings, with no stored fallbacks, and no pType field is added.
     */
    fun hitApiForIrisMantra(pidIrisAuth: PidData?) {
        try {
            val `object` = CommonUtility.commonParam()
            `object`.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            `object`.addProperty("consent", "Y")
            `object`.addProperty("aggregator", aggre)
            `object`.addProperty("serviceId", serviceId)
            `object`.addProperty("token", CommonUtility.getAuth())
            `object`.addProperty("transType", transType)
            `object`.addProperty(
                "uid",
                CommonUtility.encryptData(
                    aepsRevampFragmentBinding.edAadhaarNumber.text.toString(),
                    CommonUtility.getEncKey()
                )
            )
            // Stays null unless the device info carries add_info; the loop below takes it with !!,
            // so a PID without add_info throws, the catch logs it, and no request is sent.
            var additionalInfoList : List<Param>?=null
            `object`.addProperty("hmac", pidIrisAuth?._Hmac)
            `object`.addProperty("ci",
                CommonUtility.convertToEnglishDigits(pidIrisAuth?._Skey?.ci))
            `object`.addProperty("rdsId", pidIrisAuth?._DeviceInfo?.rdsId)
            `object`.addProperty("skey", pidIrisAuth?._Skey?.value)
            `object`.addProperty("rdsVer", pidIrisAuth?._DeviceInfo?.rdsVer)
            `object`.addProperty("dpid", pidIrisAuth?._DeviceInfo?.dpId)
            `object`.addProperty("dc", pidIrisAuth?._DeviceInfo?.dc)
            `object`.addProperty("mi", pidIrisAuth?._DeviceInfo?.mi)
            `object`.addProperty("mc", pidIrisAuth?._DeviceInfo?.mc?.trim())
            `object`.addProperty("bav", "IRIS")
            `object`.addProperty("type", pidIrisAuth?._Data?.type)
            `object`.addProperty("udc", pidIrisAuth?._DeviceInfo?.dc)
            `object`.addProperty("udf1", CommonUtility.getAuth())
            `object`.addProperty("data", CommonUtility.encryptData(pidIrisAuth?._Data?.value, CommonUtility.getEncKey()))
            `object`.addProperty("requestApp", "SM")
            // aepsTransValue carries aadhaarSelectedValue, which stays Aadhaar Number in this
            // file.
            `object`.addProperty("aepsTransValue",aadhaarSelectedValue)
            `object`.addProperty("digitalId",digitalId)
            `object`.addProperty("dldAadhaarFound",dldAadhaarFound)
            `object`.addProperty("pidBlock", Gson().toJson(pidIrisAuth))
            // Missing capture counts and types are sent as empty strings rather than left out, as
            // the fingerprint builders do.
            `object`.addProperty("fCount", pidIrisAuth?._Resp?.fCount?:"")
            `object`.addProperty("fType", pidIrisAuth?._Resp?.fType?:"")
            `object`.addProperty("iCount", pidIrisAuth?._Resp?.iCount?:"")
            `object`.addProperty("iType", pidIrisAuth?._Resp?.iType?:"")
            `object`.addProperty("NmPoints", pidIrisAuth?._Resp?.nmPoints ?: "")
            `object`.addProperty("pCount", pidIrisAuth?._Resp?.pCount ?: "")

            `object`.addProperty("qScore",pidIrisAuth?._Resp?.qScore)
            `object`.addProperty("errInfo",pidIrisAuth?._Resp?.errInfo)
            `object`.addProperty("errorCode",pidIrisAuth?._Resp?.errCode)
            `object`.addProperty("transAuthCheck","N")
            if (pidIrisAuth?._DeviceInfo?.add_info != null) {
                additionalInfoList = pidIrisAuth._DeviceInfo?.add_info?.params
            }
            // The device serial number is taken from the additional info params
            for (param in additionalInfoList!!) {
                if (param.name.equals("srno", ignoreCase = true) || param.name.equals("serialNo", ignoreCase = true)) {
                    `object`.addProperty("srNo", param.value)
                }
            }

            // Analytics labels follow type as in the other builders.
            if(this.type.equals("AADHAAR_PAY",true)){
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate","Clicked","Aadhaar Pay- 2FA Initiate")
            }else {
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate","Clicked","AEPS- 2FA Initiate")
            }
            // The response reaches onBioAuthResponse through the observer from attachObserver.
            fetchDeviceListViewModle.fetchAepsBioAuthData(`object`)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Central result dispatcher. Capture results carry PID_DATA; INFO results carry DNC, DNR and
     * RD_SERVICE_INFO. Each branch passes parsed data to the matching request builder or starts
     * the next capture step.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            when {
                // Shared capture branch: REQUEST_CODE_MANTRA is reused by several starters,
                // including both precision flows after their INFO step, next to the dedicated
                // secugen, iris and discovery codes. Every case here needs RESULT_OK and non-null
                // data.
                requestCode == REQUEST_CODE_MANTRA
                        || requestCode == REQUEST_CODE_CAPTURE_SECUGEN
                        || requestCode == REQUEST_CODE_CAPTURE_PRECISION
                        || requestCode == REQUEST_EVOLUTE_INITIATE
                        || requestCode == REQUEST_CODE_MANTRA_IRIS -> {
                    if (resultCode == Activity.RESULT_OK && data != null) {
                        try {
                            // The discovery-based device: its PID_DATA is kept as text in
                            // evoluteData and sent through createAuthXMLRegistered without parsing
                            // here.
                            if (requestCode == REQUEST_EVOLUTE_INITIATE) {
                                if (data.hasExtra("PID_DATA")) {
                                    val result = data.getStringExtra("PID_DATA")!!
                                    evoluteData = result
                                    createAuthXMLRegistered()
                                }
                            } else if (requestCode == REQUEST_CODE_MANTRA_IRIS) {
                                if (data.hasExtra("PID_DATA")) {
                                    val pidData = data.getStringExtra("PID_DATA")
                                    handleCaptureResponseForIrisMantra(pidData ?: "")
                                }
                            } else {
                                // Everything else is parsed as PidData and sent through
                                // getParamsforAmount when errCode is 0. A non-zero code shows the
                                // device's errInfo; a null or empty PID_DATA is ignored without a
                                // message.
                                val strPidData: String? = data.getStringExtra("PID_DATA")

                                if (strPidData != null) {
                                    if (strPidData.isNotEmpty()) {

                                        pidData =
                                            serializer.read(PidData::class.java, strPidData)

                                        if (pidData != null) {
                                            if (pidData?._Resp?.errCode.equals("0", ignoreCase = true)) {
                                                getParamsforAmount(pidData)
                                            } else {
                                                Toast.makeText(
                                                    mContext,
                                                    pidData?._Resp?.errInfo,
                                                    Toast.LENGTH_LONG
                                                ).show()
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
                // Results under REQUEST_CODE_ARATEK are parsed into PidDataAratek and sent only on
                // errCode 0; a capture with any other code is dropped without a message.
                requestCode == REQUEST_CODE_ARATEK -> {
                     if (resultCode == Activity.RESULT_OK && data != null) {
                        try {
                            val strPidData = data.getStringExtra("PID_DATA").let {it ?: ""}
                            if (strPidData.isNotEmpty()) {

                                pidDataAratek = serializer.read(
                                    PidDataAratek::class.java,
                                    strPidData
                                )
                                if (pidDataAratek?._Resp?.errCode.equals(
                                        "0",
                                        ignoreCase = true
                                    )
                                ) {
                                    getParamsforAmountAratek(pidDataAratek)
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
                // INFO results for the two precision flows; resultCode is not checked here. The
                // first present of DNC, DNR or an empty RD_SERVICE_INFO produces a toast.
                // Otherwise the info is split, with the L1 code passing the L1 constant to
                // SplitRDServiceInfo, and a Ready status starts capture under REQUEST_CODE_MANTRA.
                requestCode == REQUEST_CODE_INFO_PRECISION ||
                        requestCode==REQUEST_CODE_INFO_PRECISION_L1 -> {
                     try {
                         if (data != null) {
                             val deviceNotConnectedResponse = data.getStringExtra("DNC")
                             val deviceNotRegisteredResponse = data.getStringExtra("DNR")
                             data.getStringExtra("DEVICE_INFO")
                             val rdServiceInfo = data.getStringExtra("RD_SERVICE_INFO")
                             when {
                                 deviceNotConnectedResponse != null -> {
                                     Toast.makeText(
                                         mContext,
                                         "Device not connected,Please connect the device properly",
                                         Toast.LENGTH_LONG
                                     ).show()
                                 }
                                 deviceNotRegisteredResponse != null -> {
                                     Toast.makeText(
                                         mContext,
                                         "Device not registered,Please register the device",
                                         Toast.LENGTH_LONG
                                     ).show()
                                 }
                                 rdServiceInfo.isNullOrEmpty() -> {
                                     Toast.makeText(
                                         mContext,
                                         "RD Service information empty",
                                         Toast.LENGTH_LONG
                                     ).show()
                                 }
                                 else -> {
                                     val rdServiceInfoObj =
                                         if(requestCode==REQUEST_CODE_INFO_PRECISION)
                                             SplitXML().SplitRDServiceInfo(rdServiceInfo)
                                         else {
                                             SplitXML().SplitRDServiceInfo(
                                                 rdServiceInfo, Constants.PRECISION_L1
                                             )
                                         }

                                     // A null parse result ends handling without a message.
                                     if (rdServiceInfoObj != null) {

                                         // Ready is compared in any case; any other status shows
                                         // the Device not Ready toast.
                                         if (rdServiceInfoObj.status.equals("Ready",true)) {

                                             if(requestCode==REQUEST_CODE_INFO_PRECISION) {
                                                 val options: String? =
                                                     getPIDOptions("PRECISION")
                                                 if (options != null) {
                                                     val intent = Intent()
                                                     intent.action =
                                                         "in.gov.uidai.rdservice.fp.CAPTURE"
                                                     intent.setPackage("com.precision.pb510.rdservice")
                                                     intent.putExtra("PID_OPTIONS", options)
                                                     startActivityForResult(
                                                         intent,
                                                         REQUEST_CODE_MANTRA
                                                     )
                                                 }
                                             }
                                             else {
                                                 val options: String? =
                                                     getPIDOptions(Constants.PRECISION_L1)
                                                 if (options != null) {
                                                     val intent = Intent()
                                                     intent.action =
                                                         "in.gov.uidai.rdservice.fp.CAPTURE"
                                                     intent.setPackage(Constants.PRECISION_L1_APP_PACKAGAE)
                                                     intent.putExtra("PID_OPTIONS", options)
                                                     startActivityForResult(
                                                         intent,
                                                         REQUEST_CODE_MANTRA
                                                     )
                                                 }
                                             }

                                         } else {
                                             Toast.makeText(
                                                 mContext,
                                                 "Device not Ready",
                                                 Toast.LENGTH_LONG
                                             ).show()
                                         }
                                     }
                                 }
                             }
                         }
                         else {
                             // Null data shows the generic something_wrong toast.
                             Toast.makeText(mContext, mContext.getText(R.string.something_wrong), Toast.LENGTH_LONG)
                                 .show()
                         }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
                // Device discovery result. Name and address are read with !!, so a missing one
                // throws and is logged. When no app answers the capture action a toast says so,
                // but the code still tries the specific package; if that start fails the exception
                // is logged.
                requestCode == RESULT_EVOLUTE -> {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            glbDevname = data!!.getStringExtra("DEVICENAME")!!
                            glbDevmac = data.getStringExtra("DEVICEMAC")!!
                            val deviceIntent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                            val packageManager = mContext.packageManager
                            val list = packageManager.queryIntentActivities(deviceIntent, PackageManager.MATCH_DEFAULT_ONLY)
                            if(list.isEmpty()){
                                Toast.makeText(
                                    mContext,
                                    "No RD Service Available",
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                            deviceIntent.setPackage("com.evolute.rdservice");
                            // The options for this device come from getInputData, built from the
                            // name and address stored just above.
                            deviceIntent.putExtra("PID_OPTIONS", getInputData())
                            startActivityForResult(
                                deviceIntent,
                                REQUEST_EVOLUTE_INITIATE
                            )

                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
                // Classic INFO result. With RESULT_OK and extras, no DNC and no DNR means the
                // device is ready and catpureIntent starts capture. DNC shows its text in an error
                // dialog; DNR logs analytics, starts UploadAWSData with both values, and shows the
                // contact dialog. A non-OK result does nothing.
                requestCode == REQUEST_CODE_MORPHO -> {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (data!!.extras != null) {
                                val deviceNotConnectedResponse = data.getStringExtra("DNC")
                                val deviceNotRegisteredResponse = data.getStringExtra("DNR")

                                if (deviceNotConnectedResponse.isNullOrEmpty() && deviceNotRegisteredResponse.isNullOrEmpty()) {
                                    catpureIntent()
                                } else if (!deviceNotConnectedResponse.isNullOrEmpty()) {
                                    CommonUtility.showDialogError(
                                        mContext,
                                        deviceNotConnectedResponse
                                    )
                                } else if (!deviceNotRegisteredResponse.isNullOrEmpty()) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "${AEPSAuthValidation::class.java.simpleName}-Morpho device not registered",
                                            "clicked",
                                            "Morpho device not registered"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    try {
                                        val intent = Intent(mContext, UploadAWSData::class.java)
                                            .putExtra(
                                                "ERROR_DESC",
                                                "Morpho not registered----$deviceNotConnectedResponse---$deviceNotRegisteredResponse"
                                            );
                                        startService(intent)
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    CommonUtility.showMorphoContactDialog(
                                        mContext,
                                        getString(R.string.morpho_device_alert)
                                    )
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                }
                // L1 INFO result: the same decisions as the classic branch, leading to
                // catpureMorphoL1Intent, except that a DNR value does not start the upload
                // service.
                requestCode == REQUEST_CODE_MORPHO_L1 -> {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (data!!.extras != null) {
                                val deviceNotConnectedResponse = data.getStringExtra("DNC")
                                val deviceNotRegisteredResponse = data.getStringExtra("DNR")

                                if (deviceNotConnectedResponse.isNullOrEmpty() && deviceNotRegisteredResponse.isNullOrEmpty()) {
                                    catpureMorphoL1Intent()
                                } else if (!deviceNotConnectedResponse.isNullOrEmpty()) {
                                    CommonUtility.showDialogError(
                                        mContext,
                                        deviceNotConnectedResponse
                                    )
                                } else if (!deviceNotRegisteredResponse.isNullOrEmpty()) {
                                    try {
                                        MudraApplication.setGoogleEvent(
                                            "${AEPSAuthValidation::class.java.simpleName}-Morpho L1 device not registered",
                                            "clicked",
                                            "Morpho L1 device not registered"
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    try {
                                        CommonUtility.showMorphoContactDialog(
                                            mContext,
                                            getString(R.string.morpho_device_alert)
                                        )
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }

                }
                // Capture results from both PidOptions builders. Missing extras, a DNC or a DNR
                // value end handling without a message. The PID is then parsed: errCode 0 goes to
                // getParamsforAmountMorpho, wi shows a dialog that offers to open the RD service
                // app, and any other code shows the code and errInfo.
                requestCode == 2-> {
                    if (resultCode == Activity.RESULT_OK) {
                        var pidData :String?=null
                        try {
                             data?.extras?.let {
                                 pidData = it.getString("PID_DATA")
                                 val deviceNotConnectedResponse = it.getString("DNC")
                                 val deviceNotRegisteredResponse = it.getString("DNR")

                                 // Both values absent is the normal case; this branch is empty so
                                 // execution continues to parsing after the try.
                                 if (deviceNotConnectedResponse.isNullOrEmpty() && deviceNotRegisteredResponse.isNullOrEmpty()) {

                                 } else if (!deviceNotConnectedResponse.isNullOrEmpty()) {
                                     return

                                 } else if (!deviceNotRegisteredResponse.isNullOrEmpty()) {
                                     return
                                 }
                             } ?: run {
                                 return
                             }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                            return
                        }
                        try {
                            // pidData is null here if the extras lacked PID_DATA; read then throws
                            // and the catch logs it.
                            pidDataMorpho = Persister().read(PidDataMorpho::class.java, pidData)
                            if (pidDataMorpho?.pidDataResponse != null) {
                                // A null response or errCode ends handling without a message.
                                if (pidDataMorpho?.pidDataResponse?.errCode != null) {
                                    if (pidDataMorpho?.pidDataResponse?.errCode.equals(
                                            "0",
                                            ignoreCase = true
                                        )
                                    ) {
                                        getParamsforAmountMorpho(pidDataMorpho)
                                    } else if (pidDataMorpho?.pidDataResponse?.errCode.equals(
                                            "wi",
                                            ignoreCase = true
                                        )
                                    ) {
                                        try {
                                            MudraApplication.setGoogleEvent(
                                                "${AEPSAuthValidation::class.java.simpleName}-Morpho WI error code",
                                                "captured",
                                                "Morpho WI error code"
                                            )
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            showAlertDialog(
                                                this@AEPSAuthValidation,
                                                "",
                                                resources.getString(R.string.morpho_error_wi)
                                            ) {
                                                try {
                                                    // Scans every launcher activity and starts the app
                                                    // of each entry whose package matches the classic or
                                                    // the L1 package, so with both installed both
                                                    // launches are started in turn.
                                                    val intent = Intent(Intent.ACTION_MAIN, null)
                                                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                                    val packageManager =
                                                        mContext.packageManager
                                                    val list = packageManager.queryIntentActivities(
                                                        intent,
                                                        0
                                                    ) // list of all activity
                                                    for (resolveInfo in list) {
                                                        if (resolveInfo.activityInfo.packageName.equals(
                                                                "com.scl.rdservice",
                                                                ignoreCase = true
                                                            )
                                                        ) {
                                                            val launchIntent =
                                                                mContext.packageManager
                                                                    .getLaunchIntentForPackage(
                                                                        resolveInfo.activityInfo.packageName
                                                                    )
                                                            startActivity(launchIntent)
                                                        } else if (resolveInfo.activityInfo.packageName.equals(
                                                                Constants.MORPHO_L1_APP_PACKAGAE,
                                                                ignoreCase = true
                                                            )
                                                        ) {
                                                            val launchIntent =
                                                                mContext.packageManager
                                                                    .getLaunchIntentForPackage(
                                                                        resolveInfo.activityInfo.packageName
                                                                    )
                                                            startActivity(launchIntent)
                                                        }
                                                    }
                                                } catch (e: Exception) {
                                                    Crashlytics.logException(e)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    } else {
                                        try {
                                            MudraApplication.setGoogleEvent(
                                                "${AEPSAuthValidation::class.java.simpleName}-Morpho L1 error code",
                                                "clicked",
                                                "Morpho L1 error code"
                                            )
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            val rdServiceErrorCode =
                                                pidDataMorpho?.pidDataResponse?.errCode
                                            val rdServiceErrorInfo =
                                                pidDataMorpho?.pidDataResponse?.errInfo

                                            // Any other device error shows its code and errInfo on
                                            // two lines.
                                            showAlertDialog(
                                                this,
                                                "",
                                                "Error Code: $rdServiceErrorCode\n$rdServiceErrorInfo"
                                            )
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Common start of every capture. If CommonUtility.isMockLocationEnable returns true it stops
     * at once. A tap within two seconds of an accepted one returns too; otherwise the device row
     * is disabled and the capture row greyed for two seconds, and the starter for deviceType runs.
     */
    fun triggerToCapturePID() {
        if (CommonUtility.isMockLocationEnable(this, 0.0, 0.0, null, "66")) {
            return
        }


        try {
            if (isClickableCaptureBtn)  {
                return
            }
            val rootValidationLayout = aepsRevampFragmentBinding
            // Set before the delayed reset is posted; the reset clears it after 2000 ms whether or
            // not the capture succeeded.
            isClickableCaptureBtn = true
            rootValidationLayout.relBioDevice.isEnabled = false
            rootValidationLayout.relBioDevice.isClickable = false
            rootValidationLayout.relStartCapture.setBackgroundResource(R.drawable.grey_round_button)

            // Re-enable the capture button after a short delay to block repeated taps
            Handler(Looper.getMainLooper()).postDelayed({
                isClickableCaptureBtn = false
                if (!this::aepsRevampFragmentBinding.isInitialized) return@postDelayed
                rootValidationLayout.relBioDevice.isEnabled = true
                rootValidationLayout.relBioDevice.isClickable = true
                rootValidationLayout.relStartCapture.setBackgroundResource(R.drawable.blue_round_radius)
            }, 2000)
        } catch (ex:Exception) {
            // If setting up the debounce throws, the flag and rows are restored at once so the
            // screen stays usable; the capture below still runs.
            isClickableCaptureBtn = false
            if (this::aepsRevampFragmentBinding.isInitialized) {
                aepsRevampFragmentBinding.relBioDevice.isEnabled = true
                aepsRevampFragmentBinding.relBioDevice.isClickable = true
                aepsRevampFragmentBinding.relStartCapture.setBackgroundResource(R.drawable.blue_round_radius)
            }
        }

        // Dispatch is case-insensitive; a deviceType no branch matches, such as Face scan, starts
        // nothing.
        try {
            if (deviceType.equals("MANTRA", true)) {
                startCaptureMantra()
            } else if (deviceType.equals("MORPHO", true)) {
                checkParams()
            } else if (deviceType.equals(Constants.MORPHO_L1, true)) {
                checkMorphoL1()
            } else if (deviceType.equals("PRECISION", true)) {
                startCapturePrecision()
            } else if (deviceType.equals("SECUGEN", true)) {
                startCaptureSecugen()
            } else if (deviceType.equals("EVOLUTE", true)) {
                startCaptureEvolute()
            } else if (deviceType.equals("STARTEK", true)) {
                startCaptureStartek()
            } else if (deviceType.equals("TATVIK", true)) {
                startCaptureTatvik()
            } else if (deviceType.equals("NEXTBIOMETRICS", true)) {
                startCaptureNext()
            } else if (deviceType.equals("ARATEK", true)) {
                startCaptureAratek()
            } else if (deviceType.equals(Constants.MANTRA_L1, true)) {
                startCaptureMantraL1()
            } else if (deviceType.equals(Constants.STARTEK_L1, true)) {
                startCaptureStartekL1()
            } else if (deviceType.equals(Constants.MANTRA_L1_IRIS, true)) {
                startCaptureIRISMantra()
            } else if (deviceType.equals(Constants.PRECISION_L1, true)) {
                startCapturePrecisionL1()
            }
        } catch (ex:Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Entry point. Reads the extras, maps TYPE to moduleSelected and transType, fills header, body
     * and button text from the auth model, makes the first device current and attaches the
     * observers. The receiver, listeners and text watcher are set afterwards, then the consent
     * link and the charges note.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        aepsRevampFragmentBinding =
            DataBindingUtil.setContentView(this, R.layout.aeps_bio_auth_validation)
        try {
            mContext = this
            initliazeOptions()
            // auth_model, aggre, service_id, TYPE and powerBy are required: a missing one throws,
            // and the rest of this try, attachObserver included, is skipped, so results of later
            // requests are not handled.
            authModel = intent.getParcelableExtra<Parcelable>("auth_model") as AEPSAuthResponse
            aggre = intent.getStringExtra("aggre")!!
            serviceId = intent.getStringExtra("service_id")!!
            type = intent.getStringExtra("TYPE")!!
            powerBy = intent.getStringExtra("powerBy")!!
            // sameDeviceFlag and aepsSelectedDeviceType are optional; the first becomes empty, the
            // second may stay null.
            sameDeviceFlag = intent.getStringExtra("sameDeviceFlag") ?: ""
            aepsSelectedDeviceType = intent.getStringExtra("aepsSelectedDeviceType")
            pref = PreferenceManager.getDefaultSharedPreferences(mContext)
            fetchDeviceListViewModle = ViewModelProviders.of(this).get(FetchDeviceListViewModle::class.java)
            // The first toggle shows plain digits and sets isNeedToShowPassWord true.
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

                // Header and body are HTML from the auth model; the button text is used as it is.
                aepsRevampFragmentBinding.txtEkycTitle.setText(Html.fromHtml(authModel!!.bioData?.header))
                aepsRevampFragmentBinding.txtEkycDesc.setText(Html.fromHtml(authModel!!.bioData?.body))
                aepsRevampFragmentBinding.btnStartCapture.setText(authModel!!.bioData?.btnTxt)
                // Example: TYPE AEPS_MS gives moduleSelected 4 and transType MS, so every stored
                // setting is read from the _MS keys. An unknown TYPE keeps module 0 but leaves
                // transType at whatever the companion already held.
                moduleSelected = 0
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
                // Without a stored agent name the label asks for the user's own number; with one,
                // the name is shown in bold.
                val enterAdhaarLbl = if(pref.getString(Constants.AGENT_NAME, "").isNullOrEmpty()) {
                    "Enter your <b>Aadhaar number</b>"
                } else {
                    "Enter Aadhaar number of <b>" + pref.getString(Constants.AGENT_NAME, "") + "</b>"
                }
                aepsRevampFragmentBinding.txtAadhikariName?.text = HtmlCompat.fromHtml(
                    enterAdhaarLbl,
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
                // With IS_CHECK_AGGR Y, getDefaultDevice picks the device from the passed type and
                // auth; otherwise the passed device is used, or a fixed default name when none was
                // passed.
                if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") {
                    onItemSelected(getDefaultDevice(aepsSelectedDeviceType ?: "", "auth"))
                } else aepsSelectedDeviceType?.let { onItemSelected(it)} ?: onItemSelected("MANTRA")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            attachObserver()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // These two run outside the try, so they still run when reading the extras failed.
        setBiometricForPID()
        setTextWatcher()

        // The back icon only finishes this screen.
        aepsRevampFragmentBinding.imgBack.setOnClickListener {
            finish()
        }
        try {
            // The consent text is HTML, and part of it becomes a link that shows the auth model's
            // consent text in a dialog.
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

                // The link is drawn underlined in the blue_background colour.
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
                // Span offsets are fixed character positions in the rendered consent text: 4 to 15
                // for Hindi, 12 to 27 otherwise. Editing aeps_consent_msg means updating these
                // numbers; an offset past the text length throws, and the catch logs it.
                spannableString.setSpan(termsAndConditions, 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                spannableString.setSpan(termsAndConditions, 12, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            aepsRevampFragmentBinding.tvTermsCond.setText(spannableString)
            // LinkMovementMethod makes the span clickable, and the transparent highlight hides the
            // tap highlight.
            aepsRevampFragmentBinding.tvTermsCond.movementMethod = LinkMovementMethod.getInstance()
            aepsRevampFragmentBinding.tvTermsCond.highlightColor = Color.TRANSPARENT

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Runs last; with no charges flag the note stays hidden.
        authModel?.bioData?.authChargesFlag?.let {
            addChargesNotes(it)
        }
    }

    /**
     * Makes a device current: deviceType and appName both take the name, the image and label
     * update, the capture icon changes, and with IS_CHECK_AGGR Y the device-details API may be
     * called. An empty name makes substring throw after the image update, leaving the label and
     * icon unchanged.
     */
    fun onItemSelected(deviceSelected: String) {
        try {
            deviceType = deviceSelected
            appName = deviceSelected
            updateDeviceImage(deviceSelected)

            if (deviceType.equals(Constants.MANTRA_L1_IRIS, true))
                aepsRevampFragmentBinding.tvDeviceName.text = "Mantra IRIS"
            else if (deviceType.equals(EnumBioDevices.NEXTBIOMETRICS.nm(), true))
                aepsRevampFragmentBinding.tvDeviceName.text = "Next Biometrics"
            else
                aepsRevampFragmentBinding.tvDeviceName.text =
                    deviceType.substring(0, 1).uppercase() + deviceType.substring(
                        1,
                        deviceType.length
                    ).lowercase()

            changeIcons(deviceType)
            // Only with IS_CHECK_AGGR Y; callDeviceDetailsAPI itself skips the call when the bav
            // type has not changed.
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

    /**
     * Unregisters the install receiver registered in setBiometricForPID before the activity is
     * destroyed.
     */
    override fun onDestroy() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveMantraServiceAEPS)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroy()
    }

    /**
     * Sets llCaptureView's visibility to a View constant such as View.VISIBLE or View.GONE, once
     * the binding exists.
     */
    fun setCaptureState(state: Int) {
        try {
            if (::aepsRevampFragmentBinding.isInitialized) {
                aepsRevampFragmentBinding.llCaptureView.visibility = state
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }


    /**
     * A missing RD service app shows the install dialog; otherwise the PID options from the
     * matching getPIDOptions branch go into a capture intent returning under REQUEST_CODE_ARATEK.
     * A null options string starts nothing.
     */
    fun startCaptureAratek(){
        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName+
                    "- AEPS eKYC Aratek Device selected", "clicked", "AEPS eKYC Aratek Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "co.aratek.asix_gms.rdservice"
                )
            ) {
                showDialogToInstallApp(
                    "ARATEK",
                    "co.aratek.asix_gms.rdservice",
                    "co.aratek.asix_gms.rdservice"
                )
            } else {

                val pidOptions = this.getPIDOptions("ARATEK")
                if (pidOptions != null) {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage("co.aratek.asix_gms.rdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent, REQUEST_CODE_ARATEK)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * This device is chosen through Act_BTDiscovery first; capture starts from the RESULT_EVOLUTE
     * branch once a device is returned.
     */
    fun  startCaptureEvolute(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-Evolute Device selected",
                "clicked","Evolute Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

        try {
            val boolean = CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")
            if (!boolean)
                showDialogToInstallApp("EVOLUTE", "com.evolute.rdservice", "")
            else
                startActivityForResult(Intent(mContext, Act_BTDiscovery::class.java), RESULT_EVOLUTE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Iris capture uses the iris capture action instead of the fingerprint one and returns under
     * REQUEST_CODE_MANTRA_IRIS; a missing app shows the install dialog with the iris constant.
     */
    fun startCaptureIRISMantra(){

        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-RBL eKYC IRIS Mantra Device selected",
                "clicked","RBL eKYC IRIS Mantra Device selected"
            )
            // Only the iris flow also logs a TordaZa event; it shares the try block with the
            // analytics call, so a failure in either one skips the rest of that block.
            TordaZa.logEvent("AepsRevampFragment RBL eKYC IRIS Mantra Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            val boolean =
                CommonUtility.appInstalledOrNot(mContext, "com.mantra.mis100v2.rdservice")
            if (!boolean)
                showDialogToInstallApp(
                    Constants.MANTRA_L1_IRIS,
                    "com.mantra.mis100v2.rdservice",
                    ""
                )
            else {
                try {
                    var pidOptions = getPIDOptions(Constants.MANTRA_L1_IRIS)

                    if (pidOptions != null) {
                        var intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.iris.CAPTURE"
                        intent.setPackage("com.mantra.mis100v2.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent, REQUEST_CODE_MANTRA_IRIS)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The same package is passed for both install rows; a capture returns under the shared
     * REQUEST_CODE_MANTRA.
     */
    fun  startCaptureMantra(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-RBL eKYC Mantra Device selected",
                "clicked", "RBL eKYC Mantra Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "com.mantra.rdservice"
                )
            ) {
                showDialogToInstallApp(
                    "MANTRA",
                    "com.mantra.rdservice",
                    "com.mantra.rdservice"
                )
            } else {
                val pidOptions = this.getPIDOptions("MANTRA")
                if (pidOptions != null) {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage("com.mantra.rdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent, REQUEST_CODE_MANTRA)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * A missing app shows the install dialog with the L1 constant; an installed one captures
     * through the L1 package under REQUEST_CODE_MANTRA.
     */
    fun startCaptureMantraL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-RBL eKYC Mantra L1 Device selected",
                "clicked", "RBL eKYC Mantra L1 Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "com.mantra.mfs110.rdservice"
                )
            ) {
                showDialogToInstallApp(
                    Constants.MANTRA_L1,
                    "com.mantra.mfs110.rdservice",
                    "com.mantra.mfs110.rdservice"
                )
            } else {
                try {

                    // The L1 device uses the same PID options as the classic Mantra device
                    val pidOptions = this.getPIDOptions("MANTRA")

                    if (pidOptions != null) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage("com.mantra.mfs110.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent, REQUEST_CODE_MANTRA)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Captures through the device's own package under the shared REQUEST_CODE_MANTRA, with options
     * from getPIDOptions; a null options string starts nothing.
     */
    fun startCaptureNext() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-RBL eKYC Next Device selected",
                "clicked", "RBL eKYC Next Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "com.nextbiometrics.onetouchrdservice"
                )
            ) {
                showDialogToInstallApp(
                    "NEXTBIOMETRICS",
                    "com.nextbiometrics.onetouchrdservice",
                    "com.nextbiometrics.onetouchrdservice"
                )
            } else {
                val pidOptions = this.getPIDOptions("NEXTBIOMETRICS")
                if (pidOptions != null) {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage("com.nextbiometrics.onetouchrdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent, REQUEST_CODE_MANTRA)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * A missing app shows the install dialog; with it installed, the capture itself follows in the
     * REQUEST_CODE_INFO_PRECISION branch once the device reports Ready.
     */
    fun startCapturePrecision(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+
                        "-Percision Device selected", "clicked",
                "Percision Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try{
            val packageName = "com.precision.pb510.rdservice"
            val boolean = CommonUtility.appInstalledOrNot(mContext, packageName)
            if(!boolean)
                showDialogToInstallApp("PRECISION", packageName,"")
            else{
                try {
                    // Precision devices are asked for their device info first
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.INFO"
                    intent.setPackage(packageName)
                    startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION)
                }catch (e:java.lang.Exception)
                {
                    Crashlytics.logException(e)
                }
            }
        }catch (e:java.lang.Exception)
        {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same info-first flow for the L1 package; its result arrives under
     * REQUEST_CODE_INFO_PRECISION_L1, which splits the info with the L1 constant.
     */
    fun startCapturePrecisionL1(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+
                        "-Percision L1 Device selected", "clicked",
                "Percision L1 Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try{
            val packageName = Constants.PRECISION_L1_APP_PACKAGAE
            val boolean = CommonUtility.appInstalledOrNot(mContext, packageName)
            if(!boolean)
                showDialogToInstallApp(Constants.PRECISION_L1, packageName,"")
            else{
                try {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.INFO"
                    intent.setPackage(packageName)
                    startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION_L1)
                }catch (e:java.lang.Exception)
                {
                    Crashlytics.logException(e)
                }
            }
        }catch (e:java.lang.Exception)
        {
            Crashlytics.logException(e)
        }
    }


    /**
     * The only fingerprint starter with its own request code, REQUEST_CODE_CAPTURE_SECUGEN;
     * onActivityResult still parses it in the shared branch.
     */
    fun  startCaptureSecugen(){
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidation::class.java.simpleName+"-Secugen Device selected",
                "clicked","Secugen Device selected"
            )
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(
                    mContext,
                    "com.secugen.rdservice"
                )
            ) {
                showDialogToInstallApp(
                    "SECUGEN",
                    "com.secugen.rdservice",
                    ""
                )
            } else {
                val pidOptions = this.getPIDOptions("SECUGEN")
                if (pidOptions != null) {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage("com.secugen.rdservice")
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent,REQUEST_CODE_CAPTURE_SECUGEN)

                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    /**
     * Returns early when the app is missing or the install check throws, so no capture is
     * attempted; otherwise the result comes back under the shared REQUEST_CODE_MANTRA.
     */
    fun startCaptureStartek() {
        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName+"-Startek Device selected", "clicked", "Startek Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk")) {
                showDialogToInstallApp("STARTEK", "com.acpl.registersdk","")
                return
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            return
        }
        try {
            val pidOptions: String? = getPIDOptions("STARTEK")
            if (pidOptions != null) {
                val intent = Intent()
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE")
                intent.setPackage("com.acpl.registersdk")
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, this.REQUEST_CODE_MANTRA)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * A missing app shows the install dialog with the L1 constant; options come from the
     * STARTEK_L1 branch and the result arrives under REQUEST_CODE_MANTRA.
     */
    fun startCaptureStartekL1() {
        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName+"-Startek L1 Device selected", "clicked", "Startek L1 Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, Constants.STARTEK_L1_APP_PACKAGAE)) {
                showDialogToInstallApp(Constants.STARTEK_L1, Constants.STARTEK_L1_APP_PACKAGAE,"")
            } else {
                try {
                    val pidOptions: String? = getPIDOptions(Constants.STARTEK_L1)
                    if (pidOptions != null) {
                        val intent = Intent()
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE")
                        intent.setPackage(Constants.STARTEK_L1_APP_PACKAGAE)
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent, this.REQUEST_CODE_MANTRA)
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Same early-return pattern as startCaptureStartek, with its own package and the shared
     * REQUEST_CODE_MANTRA.
     */
    fun startCaptureTatvik() {
        try {
            MudraApplication.setGoogleEvent(AEPSAuthValidation::class.java.simpleName+"-Tatvik Device selected", "clicked", "Tatvik Device selected")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
                showDialogToInstallApp("TATVIK","com.tatvik.bio.tmf20","")
                return
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
            return
        }
        try {
            val pidOptions: String? = getPIDOptions("TATVIK")
            if (pidOptions != null) {
                val intent = Intent()
                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE")
                intent.setPackage("com.tatvik.bio.tmf20")
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, this.REQUEST_CODE_MANTRA)
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Reads authAggr as pipe-separated parts and reloads the logo only when there are at least
     * three parts, the second is Y and the third is non-empty. Example: A|Y|logo.png sets powerBy
     * to logo.png and reloads the image; A|N|logo.png or A|Y leave the logo as it was.
     */
    fun updateAggregatorDetails(result: DeviceDetailResponse) {
        try {
            val splitData = result.authAggr?.split("|")
            if (!splitData.isNullOrEmpty()){
                if(splitData.size > 2 && splitData.getOrNull(1)?:"" == "Y" && (splitData.getOrNull(2)?:"").isNotEmpty()){
                    powerBy =splitData.getOrNull(2)?:""
                    CommonUtility.setGlideImage((mContext),powerBy,aepsRevampFragmentBinding.imgBankLogo,options)
                }
            }
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    fun setBankSelected(value: Boolean) {
        isBankSelected = value
    }

    /**
     * Spinner adapter showing one icon and name per entry. getCount follows flags, and each name
     * is the countryNames key at the same position of its key set, so the map needs at least as
     * many keys as flags. getItem and getItemId return placeholders.
     */
    class CustomAdapter(val context: Context, val flags: ArrayList<Int>, val countryNames: HashMap<String,String>)
        : BaseAdapter() {

        override fun getCount(): Int {
            return flags.size
        }

        override fun getItem(index: Int): Any? {
            return null
        }

        override fun getItemId(index: Int): Long {
            return 0
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // Inflates a new view on every call; convertView is not reused, which the ViewHolder
            // lint suppression allows.
            val rootValidationLayout = LayoutInflater.from(context).inflate(R.layout.aeps_spin_view, null)

            val icon = rootValidationLayout.findViewById(R.id.img_view_device) as ImageView
            val text = rootValidationLayout.findViewById(R.id.tvDeviceName) as TextView
            val tvChange = rootValidationLayout.findViewById(R.id.tvChange) as TextView

            icon.setImageResource(flags[position])
            text.text = countryNames.keys.elementAt(position).toString()

            try {
                val spannableString = SpannableString(
                    Html.fromHtml("<u color='#273896'>Change/Add device</u>")
                )

                // The span's click action is empty; it only draws the Change/Add device text
                // underlined in the blue_background colour.
                val clickableSpan1: ClickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = context.resources.getColor(R.color.blue_background)
                    }
                }

                spannableString.setSpan(clickableSpan1, 0, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

                tvChange.text = spannableString
                tvChange.movementMethod = LinkMovementMethod.getInstance()
                tvChange.highlightColor = Color.TRANSPARENT
            } catch (ex:Exception) {
                Crashlytics.logException(ex)
            }

            return rootValidationLayout
        }
        /**
         * Drop-down rows use spin_item with the arrow hidden; divider and label views are looked
         * up but left unchanged.
         */
        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {

            val rootValidationLayout = LayoutInflater.from(context).inflate(R.layout.spin_item, null)

            val icon = rootValidationLayout.findViewById(R.id.imageView) as ImageView
            val names = rootValidationLayout.findViewById(R.id.textView) as TextView
            val verticalDivider = rootValidationLayout.findViewById(R.id.divider) as View
            val tvLabelText = rootValidationLayout.findViewById(R.id.selectDevice) as TextView
            val spinnerArrow = rootValidationLayout.findViewById(R.id.spinnerArrow) as ImageView
            spinnerArrow.visibility = View.GONE
            icon.setImageResource(flags[position])
            names.text = countryNames.keys.elementAt(position).toString()
            return rootValidationLayout
        }
    }


}
