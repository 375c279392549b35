/*
 * Runs a second-factor biometric check: it optionally takes the customer's Aadhaar number,
 * launches the chosen RD service app to capture a fingerprint or iris, and posts the returned PID
 * block for verification. onCreateView reads the arguments set by newInstance, and onViewCreated
 * calls init and then picks a device through onItemSelected. A tap on the capture row goes through
 * triggerToCapturePID to a per-device start method. onActivityResult parses the capture, and a
 * request builder posts it through fetchDeviceListViewModle. The observer from attachObserver then
 * dismisses the dialog and reports through isBioSuccess, while moduleSelected, appName and
 * deviceType steer most of these steps.
 */
package spice.mudra.aeps.fragments

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.request.RequestOptions
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentAepsAuthValidationDialogBinding
import org.simpleframework.xml.Serializer
import spice.mudra.EKYCModule.DBClass
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.aeps.ViewModle.FetchDeviceListViewModle
import spice.mudra.aeps.models.AepsAutBioResponseModel
import spice.mudra.gmspice.stagestepper.fromHtml
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.model.ScanQRModel
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import android.os.Build
import android.text.InputType
import com.google.gson.Gson
import spice.mudra.application.MudraApplication
import spice.mudra.utils.setLandEvent
import spice.mudra.utils.showAlertDialog
import android.content.IntentFilter
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import org.simpleframework.xml.core.Persister
import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity
import spice.mudra.utils.defPref
import spice.mudra.utils.showToast
import com.tordaza.TordaZa
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.morphomodule.Utility
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.utils.logoutWithClearTask
import java.io.StringWriter
import spice.mudra.mantra_module.model.Opts
import android.graphics.Color
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import androidx.core.text.parseAsHtml
import android.app.Activity
import android.content.pm.PackageManager
import android.widget.Toast
import spice.mudra.precision.RDServiceInfo
import spice.mudra.precision.SplitXML
import spice.mudra.services.UploadAWSData
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices
import spice.mudra.utils.getDefaultDevice
import spice.mudra.utils.hideKeyboard
import java.util.Locale
import spice.mudra.utils.Act_BTDiscovery
import android.text.Spanned
import android.widget.BaseAdapter
import spice.mudra.aeps.models.DeviceDetailResponse

class AEPSAuthValidationDialog : DialogFragment(), View.OnClickListener,ViewTreeObserver.OnScrollChangedListener {
    /**
     * Set in onCreateView and never cleared in this class. Both accessors unwrap it with !!, so
     * touching a view before onCreateView throws; most callers catch and log that.
     */
    private var _binding: FragmentAepsAuthValidationDialogBinding? = null
    // Pidoption
    lateinit var serializer: Serializer
    /**
     * Property view of the same binding that getAepsRevampFragmentBinding() returns. The two are
     * interchangeable and have the same non-null requirement.
     */
    private val aepsRevampFragmentBinding get() = _binding!!
    private var isFirstTime = false
    private var aadhaarTypeSpinnerList = ArrayList<String>()
    /**
     * Chooses the expected input length in the text watcher and is sent as aepsTransValue in the
     * iris request. Worked example: with the empty starting value, "" does not contain "aadhaar",
     * so the watcher waits for 16 characters rather than 12.
     */
    private var aadhaarSelectedValue = ""
    private var docType = ""
    private var adh = ""
    private var isScanDigitalID = false
    /**
     * Last PID block parsed on the generic fingerprint path or the iris path. onActivityResult and
     * handleCaptureResponseForIrisMantra overwrite it on every parsed capture, including captures
     * whose errCode is not "0".
     */
    private var pidData: PidData? = null
    private var isBankSelected = false
    private var currentbankSelected = 0
    private var bankResponseThere = false
    private var selectedBankID = ""
    private var bankSelected = ""
    private var bankNickName =  ""
    private var  isBankEnabled = ""
    /**
     * Parsed result of a REQUEST_CODE_ARATEK capture. It is kept separate because that response is
     * read into its own model class.
     */
    private var pidDataAratek: PidDataAratek? = null
    /**
     * Parsed result of a request-code-2 capture. Its model names its parts pidDataResponse,
     * dataDeviceInfo and so on, rather than the underscore names that PidData uses.
     */
    private var pidDataMorpho: PidDataMorpho? = null
    private var bankImage = ""
    private var showMinistatementView = false
    /**
     * Device type sent with the last device-details call. It starts null, so the first comparison
     * in callDeviceDetailsAPI always differs and the first call is always sent.
     */
    private var bavType: String?=null
    /**
     * Index that init chooses from type: 0, 2, 4, 6 or 8. It selects the preference-key suffix for
     * every stored capture setting. The when blocks handle only these five values, so any other
     * value leaves the fallbacks unsent and the option fields empty or null.
     */
    private var moduleSelected = 0
    private var selectedActionType = ""
    /**
     * PID XML from the REQUEST_EVOLUTE_INITIATE result. createAuthXMLRegistered passes it to
     * CommonUtility to build the capture fields, so it must be set before that call.
     */
    private var evoluteData = ""
    /**
     * Turned on by addChargesNotes when the charges note is shown. After that, any reply that is
     * neither null nor ERROR stores "refresh_balance" as true in preferences.
     */
    private var isNoteVisible = false
    /**
     * Raw "flag|note" string from the arguments. Only a first segment of "Y", in any case, shows
     * the note.
     */
    private var authChargesFlag : String ?= null
    private var dbOperator: DBClass? = null
    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter
    lateinit var dialog_details: Dialog
    lateinit var dialog_RdService: Dialog
    lateinit var fetchDeviceListViewModle: FetchDeviceListViewModle
    /**
     * Device name and address returned by Act_BTDiscovery under RESULT_EVOLUTE. inputData writes
     * them into the custom options, so reading inputData before that result arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var glbDevname: String
    lateinit var glbDevmac: String
    /**
     * Device name set by onItemSelected or showDialogToInstallApp. The request builders choose
     * their stored-setting branch by it, and the install receiver uses it to decide which dialog
     * rows to update.
     */
    var appName = ""
    /**
     * Selected device, also set in onItemSelected. triggerToCapturePID dispatches on it ignoring
     * case, getBavType maps it to a biometric type, and getParamsforAmount uses it to choose where
     * the serial number is read from.
     */
    private var deviceType = ""
    /**
     * Packages shown in the two rows of the install dialog. showDialogToInstallApp sets them, and
     * the receiver compares incoming package names with them ignoring case.
     */
    lateinit var packageName0: String
    lateinit var packageName1: String
    /**
     * Dialog views that showDialogToInstallApp looks up each time it builds a dialog. The receiver
     * updates whichever dialog was built last. Before the first one is built they are unset, and
     * the receiver's catch logs the failure.
     */
    lateinit var installFirst: Button
    lateinit var installSecond: Button
    //image views dynamic
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    lateinit var scanQrModel: ScanQRModel
    private var popupWindowDismiss: PopupWindow? = null
    /**
     * Request codes that tell onActivityResult which flow a result belongs to. Several start
     * methods reuse REQUEST_CODE_MANTRA, so their results share the generic PidData branch. The
     * captures started after REQUEST_CODE_MORPHO and REQUEST_CODE_MORPHO_L1 use the literal 2
     * instead of a named code.
     */
    private val REQUEST_CODE_MANTRA_IRIS = 1009
    private val REQUEST_CODE_MANTRA = 1001
    private val REQUEST_CODE_ARATEK = 1032
    private val REQUEST_CODE_CAPTURE_SECUGEN = 4445
    private val REQUEST_CODE_CAPTURE_PRECISION = 3443
    /**
     * Device-info request codes. Their replies start a capture under REQUEST_CODE_MANTRA rather
     * than under a code of their own.
     */
    private val REQUEST_CODE_INFO_PRECISION = 3333
    private val REQUEST_CODE_INFO_PRECISION_L1 = 3334
    /**
     * Request code for Act_BTDiscovery. Its result carries the device name and address that
     * inputData needs before the capture is started.
     */
    private val RESULT_EVOLUTE = 2323
    private val REQUEST_EVOLUTE_INITIATE = 3434
    /**
     * Info request codes for the two flows whose captures come back under request code 2.
     */
    private val REQUEST_CODE_MORPHO = 1002
    private val REQUEST_CODE_MORPHO_L1 = 1003
    /**
     * Sent as digitalId in the iris request built by hitApiForIrisMantra.
     */
    private var digitalId = ""
    lateinit var mContext: Context
    /**
     * Sent as dldAadhaarFound in the iris request. It starts at "N".
     */
    private var dldAadhaarFound = "N"
    lateinit var listViewOptions: ListView
    private var statusOTPPassword = true

    /**
     * Masking toggle for the Aadhaar field, read and flipped by enablePassWordField. It starts
     * false, so the first call from onViewCreated shows plain digits with the pass_view icon and
     * leaves it true. The next tap on the icon then masks the number.
     */
    private var isNeedToShowPassWord = false
    lateinit var popupWindowOptions: PopupWindow
    lateinit var popUpContents: Array<String>
    lateinit var options: RequestOptions
    lateinit var pref : SharedPreferences
    /**
     * Last authentication response. The failure branch reads its code and description from it
     * after the success check.
     */
    private var aepsAuthBio : AepsAutBioResponseModel ?= null

    /**
     * Result callback; it does nothing until setCallback replaces it. The success branch calls it
     * with true and the response requestId. initCancelClick calls it with false and an empty
     * string.
     */
    internal var isBioSuccess: (isSuccess: Boolean, digitalID: String) -> Unit =
        { _, _ -> }

    private var serviceType = ""
    private var bankName = ""
    private var selectedBankIIN = ""
    private var mobileNumber = ""

    private var amountEntered = ""

    /**
     * Raw aggregator argument in "name|visibility|logo" form. onCreateView splits it into aggre,
     * powerByVisibility and powerBy.
     */
    private var aggregator = ""
    /**
     * First segment of aggregator, sent as aggregator in every authentication request. It stays
     * empty when the argument has fewer than three segments.
     */
    private var aggre =""
    private var serviceId = ""
    /**
     * Transaction type argument, such as "AEPS_CW" or "AADHAAR_PAY". init maps it to
     * moduleSelected and transType, the analytics labels switch on "AADHAAR_PAY", and
     * callDeviceDetailsAPI sends it as transType.
     */
    private var type = ""
    /**
     * "Y" when the powered-by logo should be loaded. It is set from the arguments and again by
     * updateAggregatorDetails.
     */
    private var powerByVisibility = ""
    private var powerBy = ""

    /**
     * "Y" enables the Aadhaar field: the layout shows it, onClick validates it and the builders
     * encrypt the typed number as uid. Any other value hides the field, encrypts a fixed value
     * instead, and makes onStart use the taller 0.7 height share.
     */
    private var uidAllowed = ""
    /**
     * When IS_CHECK_AGGR is "Y", a value of "Y" here removes the click listener from the device
     * row, so the device cannot be changed.
     */
    private var sameDeviceFlag = ""
    /**
     * Device name from the arguments. onViewCreated selects it directly, or passes it through
     * getDefaultDevice first when IS_CHECK_AGGR is "Y".
     */
    private var aepsSelectedDeviceType = ""

    private var denom1 = ""
    private var denom2 = ""
    private var denom3 = ""
    private var denom4 = ""

    /**
     * The lateinit pref property already compiles to a JVM getter named getPref, so this function
     * needs another JVM name to avoid a signature clash. It builds the default shared preferences
     * from mContext on every call, which is the same default store that pref holds. It therefore
     * needs onAttach to have run.
     */
    @JvmName("defaultPref")
    private fun getPref(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext)

    /**
     * Shows the charges note when authChargesFlag starts with "Y". Worked example: "Y|Fee
     * {Rupee}10" splits into "Y" and "Fee {Rupee}10"; the placeholder becomes the rupee_symbol
     * string and the text is parsed as HTML into tvNote. A flag of "N|..." or an empty flag leaves
     * the note hidden.
     */
    private fun addChargesNotes(){
        try{
            authChargesFlag?.let {
                // split cuts at every "|", and only the second segment is shown. Worked example:
                // "Y|a|b" shows just "a".
                val split = it.split("|")
                // getOrNull keeps a flag with no "|" from throwing. ignoreCase lets "y" count as
                // well as "Y".
                if(split.getOrNull(0).equals("Y", true)){
                    isNoteVisible = true
                    aepsRevampFragmentBinding.relNote.visibility = View.VISIBLE
                    // isNoteVisible is set before the views change, so the observer still
                    // refreshes the balance later even if the text update throws.
                    aepsRevampFragmentBinding.tvNote.text =
                        (split.getOrNull(1) ?: "").replace("{Rupee}", getString(R.string.rupee_symbol)).fromHtml()

                }
            }

        }catch (e: Exception){
            Crashlytics.logException(e)
        }


    }

    /**
     * Makes a tap on the field's right-hand icon toggle masking. On ACTION_UP, a touch whose rawX
     * is at or beyond the field's right edge minus the icon width toggles and consumes the event.
     * Every other touch returns false, so the field still gets focus and typing.
     * compoundDrawables[2] is the right drawable that enablePassWordField installs, and
     * onViewCreated calls that right after this method, before any touch can arrive.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun addRightIconClick(){
        try {
            aepsRevampFragmentBinding.edAadhaarNumber.setOnTouchListener(View.OnTouchListener { v, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    // Worked example: a field whose right edge is at 1000 px with a 60 px icon
                    // accepts touches at rawX 940 or more.
                    if (event.rawX >= (aepsRevampFragmentBinding.edAadhaarNumber.right - aepsRevampFragmentBinding.edAadhaarNumber.compoundDrawables[2]
                            .bounds.width())
                    ) {
                        enablePassWordField()
                        return@OnTouchListener true
                    }
                }
                // Returning false leaves the touch to the EditText's own handling.
                false
            })
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }
    /**
     * Switches the capture button between an eye-scan icon with the label "Scan Eye" and the
     * fingerprint icon with the scan_finger string. Only MANTRA_L1_IRIS, compared ignoring case,
     * gets the eye version; the default empty argument gets the fingerprint version.
     */
    private fun changeIcons(isFaceScan: String = "") {
        aepsRevampFragmentBinding.btnStartCapture.setCompoundDrawablesRelativeWithIntrinsicBounds(
            if (isFaceScan.equals(Constants.MANTRA_L1_IRIS, true)) R.drawable.facescan_ic_btn else R.drawable.fingerprint_aeps, 0, 0, 0
        )
        if (isFaceScan.equals(Constants.MANTRA_L1_IRIS, true)) {
            aepsRevampFragmentBinding.btnStartCapture.text = "Scan Eye"
        } else {
            aepsRevampFragmentBinding.btnStartCapture.text = getString(R.string.scan_finger)
        }
    }

    /**
     * Listens for the local "AppInstall" broadcast, which setBiometricForPID registers and
     * onDestroyView removes. Each intent must carry a packageName extra and an action of INSTALL
     * or UNINSTALL. The matching row in the install dialog switches between installed and not
     * installed, and the dialog closes once the needed apps are present.
     */
    private val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try{
                // A missing intent or package name fails at the !! and is caught at the bottom of
                // the receiver, so nothing on screen changes.
                val packageNameTemp =
                    intent!!.getStringExtra("packageName")!!
                // An action that is neither INSTALL nor UNINSTALL skips the row updates but still
                // reaches the closing check below.
                if (intent.getStringExtra("action")
                        .equals("INSTALL", ignoreCase = true)
                ) {
                    // The "MANTRA" flow is the only one that tracks two packages, so each package
                    // can flip its own row. startCaptureMantra passes the same package for both,
                    // which makes both rows change together.
                    if (appName.equals("MANTRA", ignoreCase = true)) {
                        if (packageNameTemp.equals(
                                packageName0,
                                ignoreCase = true
                            )
                        ) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.text =
                                resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(
                                resources.getColor(R.color.colorPrimary)
                            )
                            installFirst.visibility = View.GONE
                        }
                        // This is a separate if rather than an else-if, so a package that equals
                        // both names updates both rows.
                        if (packageNameTemp.equals(
                                packageName1,
                                ignoreCase = true
                            )
                        ) {
                            installImageSecond.setImageResource(R.drawable.installed)
                            installstatusSecond.text =
                                resources.getString(R.string.installed)
                            installstatusSecond.setTextColor(
                                resources.getColor(R.color.colorPrimary)
                            )
                            installSecond.visibility = View.GONE
                        }
                    } else if (appName.equals("SECUGEN", ignoreCase = true)
                        || appName.equals("MORPHO", ignoreCase = true)
                        || appName.equals(Constants.MORPHO_L1, ignoreCase = true)
                        || appName.equals("STARTEK", ignoreCase = true)
                        || appName.equals("PRECISION", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("EVOLUTE", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("NEXTBIOMETRICS", ignoreCase = true)
                        || appName.equals("ARATEK", ignoreCase = true)
                    ) {
                        // Single-package flows only ever update the first row. appName values not
                        // listed here reach neither branch and leave the rows as they are.
                        if (packageNameTemp.equals(
                                packageName0,
                                ignoreCase = true
                            )
                        ) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.text =
                                resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(
                                resources.getColor(R.color.colorPrimary)
                            )
                            installFirst.visibility = View.GONE
                        }
                    }
                } else if (intent.getStringExtra("action")
                        .equals("UNINSTALL", ignoreCase = true)
                ) {
                    // On uninstall the "MANTRA" flow uses else-if, so one broadcast resets at most
                    // one row, unlike the install branch.
                    if (appName.equals("MANTRA", ignoreCase = true)) {
                        if (packageNameTemp.equals(
                                packageName0,
                                ignoreCase = true
                            )
                        ) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.text =
                                resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            // Showing the install button again lets the user reinstall from the
                            // same dialog.
                            installFirst.visibility = View.VISIBLE
                        } else if (packageNameTemp.equals(
                                packageName1,
                                ignoreCase = true
                            )
                        ) {
                            installImageSecond.setImageResource(R.drawable.not_installed)
                            installstatusSecond.text =
                                resources.getString(R.string.not_installed)
                            installstatusSecond.setTextColor(resources.getColor(R.color.grey))
                            installSecond.visibility = View.VISIBLE
                        }
                    } else if (appName.equals("SECUGEN", ignoreCase = true)
                        || appName.equals("STARTEK", ignoreCase = true)
                        || appName.equals("MORPHO", ignoreCase = true)
                        || appName.equals(Constants.MORPHO_L1, ignoreCase = true)
                        || appName.equals("PRECISION", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("EVOLUTE", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("NEXTBIOMETRICS", ignoreCase = true)
                        || appName.equals("ARATEK", ignoreCase = true)
                    ) {
                        if (packageNameTemp.equals(
                                packageName0,
                                ignoreCase = true
                            )
                        ) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.text =
                                resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        }
                    }
                }
                // The closing check runs for every broadcast, so the dialog closes as soon as the
                // required packages are installed, whichever app triggered it. For "MANTRA", both
                // packageName0 and packageName1 must be present.
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    if (CommonUtility.appInstalledOrNot(
                            mContext,
                            packageName0
                        ) && CommonUtility.appInstalledOrNot(mContext, packageName1)
                    ) {
                        if (dialog_RdService != null) dialog_RdService.dismiss()
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)
                    || appName.equals("STARTEK", ignoreCase = true)
                    || appName.equals("MORPHO", ignoreCase = true)
                    || appName.equals(Constants.MORPHO_L1, ignoreCase = true)
                    || appName.equals("PRECISION", ignoreCase = true)
                    || appName.equals("TATVIK", ignoreCase = true)
                    || appName.equals("EVOLUTE", ignoreCase = true)
                    || appName.equals("TATVIK", ignoreCase = true)
                    || appName.equals("NEXTBIOMETRICS", ignoreCase = true)
                    || appName.equals("ARATEK", ignoreCase = true)
                ) {
                    // Single-package flows close once packageName0 is present.
                    if (CommonUtility.appInstalledOrNot(
                            mContext,
                            packageName0
                        )
                    ) {
                        if (dialog_RdService != null) dialog_RdService.dismiss()
                    }
                }
            }
            catch (e: Exception){
                Crashlytics.logException(e)
            }

        }
    }

    /**
     * Factory for the dialog. Every value goes into the arguments bundle so it survives
     * recreation. onCreateView reads them back and turns missing or null values into empty
     * strings.
     */
    companion object {
        /**
         * Inside instance methods, the instance property transType declared further down shadows
         * this one. init's assignments and the request builders therefore use the instance copy.
         */
        private var transType :String = "CW"

        /**
         * The arguments match the keys that onCreateView reads: aggregator in
         * "name|visibility|logo" form, type such as "AEPS_CW" or "AADHAAR_PAY", and "Y"-style
         * flags for uidAllowed and sameDeviceFlag.
         */
        fun newInstance(
            aggregator: String?,
            type: String,
            serviceId: String,
            uidAllowed: String?,
            sameDeviceFlag: String?,
            aepsSelectedDeviceType: String?,
            authChargesFlag: String?
        ): AEPSAuthValidationDialog {
            val fragment = AEPSAuthValidationDialog()
            val args = Bundle()
            args.putString("aggregator", aggregator)
            args.putString("type", type)
            args.putString("serviceId", serviceId)
            args.putString("uidAllowed",uidAllowed)
            args.putString("sameDeviceFlag",sameDeviceFlag)
            args.putString("aepsSelectedDeviceType", aepsSelectedDeviceType)
            args.putString("authChargesFlag",authChargesFlag)
            // Setting the arguments before the fragment is attached is what lets onCreateView find
            // them.
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Builds and posts the request for the REQUEST_EVOLUTE_INITIATE result. The common fields are
     * set here. CommonUtility.createAuthXMLRegistered then receives evoluteData, moduleSelected,
     * pref and this object and returns the final request. If it returns null, the !! throws, the
     * catch logs it and nothing is posted.
     */
    private fun createAuthXMLRegistered() {
        try{
            // commonParam supplies the shared base fields that every request builder in this class
            // starts from.
            val param1 = CommonUtility.commonParam()
            param1.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""))
            param1.addProperty("consent", "Y")
            param1.addProperty("aggregator", aggre)
            param1.addProperty("serviceId", serviceId)

            // The auth token is read once and sent as token. The other builders also repeat it as
            // udf1.
            val token = CommonUtility.getAuth()
            param1.addProperty("token", token)

            // transType is the two-letter code that init derived from type, for example "BE" for
            // "AEPS_BE".
            param1.addProperty("transType", transType)
            // "Y" marks this as an authentication check, as in the other fingerprint builders;
            // only the iris builder sends "N".
            param1.addProperty("transAuthCheck", "Y")

            // With uidAllowed "Y", the typed Aadhaar number is encrypted with the shared key.
            // Otherwise a fixed twelve-digit value is encrypted, so a uid is always sent.
            if(uidAllowed=="Y")
                param1.addProperty("uid", CommonUtility.encryptData(aepsRevampFragmentBinding.edAadhaarNumber.text.toString(),CommonUtility.getEncKey()))
            else  param1.addProperty("uid", CommonUtility.encryptData("333333333333",CommonUtility.getEncKey()))

           var param  =  CommonUtility.createAuthXMLRegistered(mContext,evoluteData,moduleSelected,pref,param1)

            // The reply comes back through the getfetchAepsBioAuthData observer that
            // attachObserver sets up.
            fetchDeviceListViewModle.fetchAepsBioAuthData(param!!)
        }
        catch (e: Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Toggles the Aadhaar field between masked and plain digits. When isNeedToShowPassWord is
     * true, the field becomes a numeric password with the pass_hidden icon and the flag clears.
     * Otherwise it becomes plain numeric with the pass_view icon and the flag sets. Both branches
     * keep autofill off on API 26 and above and move the cursor after the last digit.
     */
    private fun enablePassWordField() {
        try {
            if (isNeedToShowPassWord) {
                isNeedToShowPassWord = false
                getAepsRevampFragmentBinding().edAadhaarNumber.apply {
                    // importantForAutofill exists only from API 26, which is why the version check
                    // is here.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                    }
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_hidden, 0)
                    // Combining TYPE_CLASS_NUMBER with TYPE_NUMBER_VARIATION_PASSWORD keeps the
                    // numeric keypad while hiding the digits.
                    inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
                    setSelection(length())
                }
            } else {
                getAepsRevampFragmentBinding().edAadhaarNumber.apply {
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
                        importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
                    }
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_view, 0)
                    inputType = InputType.TYPE_CLASS_NUMBER
                    setSelection(length())
                }
                isNeedToShowPassWord = true
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows desc in an alert with an empty title. Any failure while building the alert is logged
     * rather than thrown.
     */
    private fun errorMessageDialog(desc : String){
        try {
            showAlertDialog(this@AEPSAuthValidationDialog,"",desc)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Named currentBinding on the JVM because the aepsRevampFragmentBinding property already
     * produces a getter called getAepsRevampFragmentBinding. It returns the same binding and
     * throws if onCreateView has not run.
     */
    @JvmName("currentBinding")
    private fun getAepsRevampFragmentBinding(): FragmentAepsAuthValidationDialogBinding {
        return _binding!!
    }

    /**
     * Builds and posts the request for a PidData capture; the generic branch of onActivityResult
     * calls it. Device and session fields come from the capture. The fCount, fType, iCount, iType,
     * pCount and pType fields use the capture response and otherwise fall back to settings stored
     * per device and module. The serial number, analytics and the post follow. Any exception is
     * logged and no request is sent.
     */
    private fun getParamsforAmount(pidData: PidData?) {
        try {



            // Starts from the shared base fields. Everything below is added to the same
            // JsonObject, and a repeated key replaces the earlier value.
            val `object` = CommonUtility.commonParam()
            // getPref() reads the same default preferences as pref, so the agent id matches what
            // the other builders send.
            `object`.addProperty("bcAgentId", getPref()!!.getString(Constants.BC_AGENT_ID_KEY, ""))
            `object`.addProperty("consent", "Y")
            `object`.addProperty("aggregator", aggre)
            `object`.addProperty("serviceId", serviceId)
            `object`.addProperty("token", CommonUtility.getAuth())
            `object`.addProperty("transType", transType)
            // Same uid rule as createAuthXMLRegistered: the typed number is sent only when
            // uidAllowed is "Y".
            if(uidAllowed=="Y"){
                `object`.addProperty("uid", CommonUtility.encryptData(getAepsRevampFragmentBinding().edAadhaarNumber.text.toString(), CommonUtility.getEncKey()))
            }
            else{
                `object`.addProperty("uid", CommonUtility.encryptData("333333333333", CommonUtility.getEncKey()))
            }
            // The fields below are copied straight from the capture. A null PidData or a missing
            // part makes Gson's addProperty store a JSON null instead of throwing.
            `object`.addProperty("hmac", pidData?._Hmac)
            `object`.addProperty("ci",CommonUtility.convertToEnglishDigits(pidData?._Skey?.ci))
            `object`.addProperty("rdsId", pidData?._DeviceInfo?.rdsId)
            `object`.addProperty("skey", pidData?._Skey?.value)
            `object`.addProperty("rdsVer", pidData?._DeviceInfo?.rdsVer)
            `object`.addProperty("dpid", pidData?._DeviceInfo?.dpId)
            `object`.addProperty("dc", pidData?._DeviceInfo?.dc)
            `object`.addProperty("mi", pidData?._DeviceInfo?.mi)
            // Only mc is trimmed; the other fields are sent exactly as parsed.
            `object`.addProperty("mc", pidData?._DeviceInfo?.mc?.trim())
            // bav is fixed to "FPD" in this builder; the iris path sends "IRIS" from
            // hitApiForIrisMantra instead.
            `object`.addProperty("bav", "FPD")
            `object`.addProperty("type", pidData?._Data?.type)
            // udc repeats the dc value from the device info.
            `object`.addProperty("udc", pidData?._DeviceInfo?.dc)
            // udf1 carries the same auth token that is sent as token above.
            `object`.addProperty("udf1", CommonUtility.getAuth())
            // The data value is encrypted with the shared key before it is sent, like uid.
            `object`.addProperty("data", CommonUtility.encryptData(pidData?._Data?.value, CommonUtility.getEncKey()))
            // pidBlock is the whole parsed PidData serialized by Gson. The server therefore
            // receives every parsed field, even where a field above was replaced by a stored
            // fallback.
            `object`.addProperty("pidBlock", Gson().toJson(pidData))
            // When the capture response lacks a value, the one stored for this device and module is sent instead
            if (pidData?._Resp?.fCount != null && pidData?._Resp?.fCount!!.length > 0)
                `object`.addProperty("fCount", pidData?._Resp?.fCount)
            else {
                // Branch names are compared with appName ignoring case. An appName with no branch
                // here, or a module outside 0/2/4/6/8, adds no fCount key at all.
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    // There is no else branch; the five cases are the module values that init can
                    // produce.
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("mantra_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("precision_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    // Each branch uses a fixed vendor prefix, such as "secugen_" here, so the
                    // prefix and the module suffix together select one stored value.
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("secugen_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    // Same lookup as above, with the "tatvik_" prefix.
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("tatvik_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    // Same lookup with the "startek_" prefix.
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("startek_finger_count&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    // The NEXTBIOMETRICS branch uses the shorter "NEXT_" prefix, so its stored
                    // keys begin with "NEXT_finger_count" rather than the full device name.
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_CW", ""))
                        2 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_BE", ""))
                        4 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_MS", ""))
                        6 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_CD", ""))
                        8 -> `object`.addProperty("fCount", getPref()!!.getString("NEXT_finger_count&^%_AP", ""))
                    }
                }
            }
            // fType follows the same rule as fCount: the response value first, then the
            // "_finger_type" key for the same device and module. Worked example: "MANTRA" with
            // module 8 falls back to "mantra_finger_type&^%_AP".
            if (pidData?._Resp?.fType != null && pidData?._Resp?.fType!!.length > 0)
                `object`.addProperty("fType", pidData?._Resp?.fType)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("mantra_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("precision_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("secugen_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("tatvik_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("startek_finger_type&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_CW", ""))
                        2 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_BE", ""))
                        4 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_MS", ""))
                        6 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_CD", ""))
                        8 -> `object`.addProperty("fType", getPref()!!.getString("NEXT_finger_type&^%_AP", ""))
                    }
                }
            }
            // iCount falls back to the "_i_count" keys. These are the same keys that getPIDOptions
            // reads when it builds the capture options, so a fallback repeats what was requested.
            if (pidData?._Resp?.iCount != null && pidData?._Resp?.iCount!!.length > 0)
                `object`.addProperty("iCount", pidData?._Resp?.iCount)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("mantra_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("precision_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("secugen_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("tatvik_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("startek_i_count&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_CW", ""))
                        2 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_BE", ""))
                        4 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_MS", ""))
                        6 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_CD", ""))
                        8 -> `object`.addProperty("iCount", getPref()!!.getString("NEXT_i_count&^%_AP", ""))
                    }
                }
            }
            // iType falls back to the "_i_type" keys. getPIDOptions does not read these keys for
            // any fingerprint device.
            if (pidData?._Resp?.iType != null && pidData?._Resp?.iType!!.length > 0)
                `object`.addProperty("iType", pidData?._Resp?.iType)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("mantra_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("precision_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("secugen_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("tatvik_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("startek_i_type&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_CW", ""))
                        2 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_BE", ""))
                        4 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_MS", ""))
                        6 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_CD", ""))
                        8 -> `object`.addProperty("iType", getPref()!!.getString("NEXT_i_type&^%_AP", ""))
                    }
                }
            }
            // NmPoints has no stored fallback; a missing value is sent as JSON null.
            `object`.addProperty("NmPoints", pidData?._Resp?.nmPoints)
            // pCount falls back to the "_p_count" keys, which are the same keys that getPIDOptions
            // uses for its pCount option.
            if (pidData?._Resp?.pCount != null && pidData?._Resp?.pCount!!.length > 0)
                `object`.addProperty("pCount", pidData?._Resp?.pCount)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("mantra_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("precision_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("secugen_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("tatvik_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("startek_p_count&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_CW", ""))
                        2 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_BE", ""))
                        4 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_MS", ""))
                        6 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_CD", ""))
                        8 -> `object`.addProperty("pCount", getPref()!!.getString("NEXT_p_count&^%_AP", ""))
                    }
                }
            }
            // pType falls back to the "_p_type" keys, which, like the iType keys, getPIDOptions
            // does not read.
            if (pidData?._Resp?.pType != null && pidData?._Resp?.pType!!.length > 0)
                `object`.addProperty("pType", pidData?._Resp?.pType)
            else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("mantra_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("precision_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("secugen_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("tatvik_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("startek_p_type&^%_AP", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        0 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_CW", ""))
                        2 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_BE", ""))
                        4 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_MS", ""))
                        6 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_CD", ""))
                        8 -> `object`.addProperty("pType", getPref()!!.getString("NEXT_p_type&^%_AP", ""))
                    }
                }
            }
            // qScore, errInfo and errCode are sent as captured. The only caller here invokes this
            // builder only when errCode is "0".
            `object`.addProperty("qScore", pidData?._Resp?.qScore)
            `object`.addProperty("errInfo", pidData?._Resp?.errInfo)
            // The request key is errorCode, although the parsed field is errCode.
            `object`.addProperty("errorCode", pidData?._Resp?.errCode)

            // transAuthCheck "Y" marks the request as the authentication check;
            // hitApiForIrisMantra sends "N".
            `object`.addProperty("transAuthCheck", "Y")

            // STARTEK_L1 captures keep their parameters in additional_info.paramsStartekL1; every
            // other device keeps them in add_info.params. A parameter named "srno" or "serialNo",
            // ignoring case, becomes srNo. If several match, the last one wins because addProperty
            // replaces the key; if none match, no srNo is sent.
            if(deviceType.equals(Constants.STARTEK_L1,true)){
                pidData?._DeviceInfo?.additional_info?.paramsStartekL1?.forEach { element ->
                    if(element.name.equals("srno",true) || element.name.equals("serialNo",true)){
                        `object`.addProperty("srNo",element.value)
                    }
                }
            }else{
                pidData?._DeviceInfo?.add_info?.params?.forEach { element ->
                    if(element.name.equals("srno",true) || element.name.equals("serialNo",true)){
                        `object`.addProperty("srNo",element.value)
                    }
                }
            }

            // Analytics only: the event name depends on whether type is "AADHAAR_PAY", and the
            // request itself is the same either way.
            if(this.type.equals("AADHAAR_PAY", ignoreCase = true)) {
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate", "Clicked", "Aadhaar Pay- 2FA Initiate")
            } else {
                setLandEvent("AEPS- 2FA Initiate","AEPSAuthValidation","")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate", "Clicked", "AEPS- 2FA Initiate")
            }
            // The reply arrives later through the observer registered in attachObserver, which
            // dismisses the dialog on success.
            fetchDeviceListViewModle.fetchAepsBioAuthData(`object`)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    // Builds the biometric authentication request from the captured PID data and sends it to the view model.
    private fun getParamsforAmountAratek(pidDataAratek: PidDataAratek?) {
        // Same request shape as getParamsforAmount, but read from PidDataAratek, with srNo taken
        // from dc rather than from a parameter list. The only caller is the REQUEST_CODE_ARATEK
        // branch, and it calls this only when errCode is "0".
        try {
            // Starts from the shared base fields. pref, not getPref(), supplies the agent id here;
            // both point at the default preferences.
            val fetchObject = CommonUtility.commonParam()
            fetchObject.addProperty("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""))
            fetchObject.addProperty("consent", "Y")
            fetchObject.addProperty("aggregator", aggre)
            fetchObject.addProperty("serviceId", serviceId)
            fetchObject.addProperty("token", CommonUtility.getAuth())
            // transType follows init's mapping, so an "AADHAAR_PAY" flow sends "AP".
            fetchObject.addProperty("transType", transType)
            if (uidAllowed == "Y") {
                fetchObject.addProperty("uid", CommonUtility.encryptData(aepsRevampFragmentBinding.edAadhaarNumber.text.toString(), CommonUtility.getEncKey()))
            } else {
                fetchObject.addProperty("uid", CommonUtility.encryptData("333333333333", CommonUtility.getEncKey()))
            }
            // Direct copies from the capture; a missing section yields JSON null.
            fetchObject.addProperty("hmac", pidDataAratek?._Hmac)
            fetchObject.addProperty("ci", CommonUtility.convertToEnglishDigits(pidDataAratek?._Skey?.ci))
            fetchObject.addProperty("rdsId", pidDataAratek?._DeviceInfo?.rdsId)
            fetchObject.addProperty("skey", pidDataAratek?._Skey?.value)
            fetchObject.addProperty("rdsVer", pidDataAratek?._DeviceInfo?.rdsVer)
            fetchObject.addProperty("dpid", pidDataAratek?._DeviceInfo?.dpId)
            fetchObject.addProperty("dc", pidDataAratek?._DeviceInfo?.dc)
            fetchObject.addProperty("mi", pidDataAratek?._DeviceInfo?.mi)
            fetchObject.addProperty("mc", pidDataAratek?._DeviceInfo?.mc?.trim())
            // bav is fixed to "FPD", as in the generic builder.
            fetchObject.addProperty("bav", "FPD")
            fetchObject.addProperty("type", pidDataAratek?._Data?.type)
            fetchObject.addProperty("udc", pidDataAratek?._DeviceInfo?.dc)
            fetchObject.addProperty("udf1", CommonUtility.getAuth())
            fetchObject.addProperty("data", CommonUtility.encryptData(pidDataAratek?._Data?.value, CommonUtility.getEncKey()))
            // The Gson copy of the whole capture goes out as pidBlock, independent of the
            // fallbacks below.
            val pidJson = Gson().toJson(pidDataAratek)
            fetchObject.addProperty("pidBlock", pidJson)
            // Values missing from the capture response fall back to the saved settings of the device and service
            if (pidDataAratek?._Resp?.fCount != null && pidDataAratek._Resp.fCount?.isNotEmpty()!!) {
                fetchObject.addProperty("fCount", pidDataAratek._Resp.fCount)
            } else {
                // Branches are chosen by appName, which holds whatever onItemSelected or
                // showDialogToInstallApp stored last. An appName without a branch here sends no
                // fCount when the response lacks one.
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    // The case order differs from the other builders, but each module reads the
                    // same key: 2 reads "_BE", 6 "_CD", 8 "_AP", 4 "_MS" and 0 "_CW".
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("mantra_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("precision_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("secugen_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("startek_finger_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CW", ""))
                        }
                    }
                }
            }

            // fType uses the same order as fCount: the response value, then the "_finger_type" key
            // for the device and module.
            if (pidDataAratek?._Resp?.fType != null && pidDataAratek._Resp.fType?.isNotEmpty()!!) {
                fetchObject.addProperty("fType", pidDataAratek._Resp.fType)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("mantra_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("precision_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("secugen_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("tatvik_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("startek_finger_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("fType", pref.getString("NEXT_finger_type&^%_CW", ""))
                        }
                    }
                }
            }
            // iCount uses the response value if it is non-empty, and otherwise the "_i_count" key.
            if (pidDataAratek?._Resp?.iCount != null && pidDataAratek._Resp.iCount?.isNotEmpty()!!) {
                fetchObject.addProperty("iCount", pidDataAratek._Resp.iCount)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("mantra_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("precision_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("secugen_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("tatvik_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("startek_i_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iCount", pref.getString("NEXT_i_count&^%_CW", ""))
                        }
                    }
                }
            }

            // iType uses the response value if it is non-empty, and otherwise the "_i_type" key.
            if (pidDataAratek?._Resp?.iType != null && pidDataAratek._Resp.iType?.isNotEmpty()!!) {
                fetchObject.addProperty("iType", pidDataAratek._Resp.iType)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("mantra_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("precision_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("secugen_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("tatvik_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("startek_i_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("iType", pref.getString("NEXT_i_type&^%_CW", ""))
                        }
                    }
                }
            }
            // NmPoints, qScore, errInfo and errorCode have no fallback in this builder either.
            fetchObject.addProperty("NmPoints", pidDataAratek?._Resp?.nmPoints)
            // pCount uses the response value if it is non-empty, and otherwise the "_p_count" key.
            if (pidDataAratek?._Resp?.pCount != null && pidDataAratek._Resp.pCount?.isNotEmpty()!!) {
                fetchObject.addProperty("pCount", pidDataAratek._Resp.pCount)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("mantra_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("precision_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("secugen_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("tatvik_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("startek_p_count&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pCount", pref.getString("NEXT_p_count&^%_CW", ""))
                        }
                    }
                }
            }

            // pType uses the response value if it is non-empty, and otherwise the "_p_type" key.
            if (pidDataAratek?._Resp?.pType != null && pidDataAratek._Resp.pType?.isNotEmpty()!!) {
                fetchObject.addProperty("pType", pidDataAratek._Resp.pType)
            } else {
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("mantra_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("PRECESION", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("precision_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("secugen_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("TATVIK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("tatvik_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("STARTEK", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("startek_p_type&^%_CW", ""))
                        }
                    }
                } else if (appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                    when (moduleSelected) {
                        2 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_BE", ""))
                        }
                        6 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_CD", ""))
                        }
                        8 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_AP", ""))
                        }
                        4 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_MS", ""))
                        }
                        0 -> {
                            fetchObject.addProperty("pType", pref.getString("NEXT_p_type&^%_CW", ""))
                        }
                    }
                }
            }
            fetchObject.addProperty("qScore", pidDataAratek?._Resp?.qScore)
            fetchObject.addProperty("errInfo", pidDataAratek?._Resp?.errInfo)
            fetchObject.addProperty("errorCode", pidDataAratek?._Resp?.errCode)
            // srNo repeats the dc value that is already sent as dc and udc, instead of coming from
            // a scan of a parameter list.
            fetchObject.addProperty("srNo", pidDataAratek?._DeviceInfo?.dc)
            // transAuthCheck is "Y", as in the other fingerprint builders.
            fetchObject.addProperty("transAuthCheck", "Y")
            if (type.equals("AADHAAR_PAY", ignoreCase = true)) {
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate", "Clicked", "Aadhaar Pay- 2FA Initiate")
            } else {
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate", "Clicked", "AEPS- 2FA Initiate")
            }

            // Posted through the same view-model call, so the reply lands in the same observer.
            fetchDeviceListViewModle.fetchAepsBioAuthData(fetchObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the request from a PidDataMorpho capture, whose model names its parts hmac, dataSkey,
     * dataDeviceInfo, dataEncData and pidDataResponse. The only caller is the request-code-2
     * branch, and it calls this when errCode is "0". Missing count and type values fall back to
     * stored settings as in the other builders, and the serial number comes from add_info.params.
     */
    private fun getParamsforAmountMorpho(pidMorpho: PidDataMorpho?) {


        try {
            // Shared base fields first; later keys are added to this same object.
            val obj = CommonUtility.commonParam()
            obj.addProperty("bcAgentId",pref.getString(Constants.BC_AGENT_ID_KEY,""))
            obj.addProperty("consent", "Y")
            obj.addProperty("aggregator", aggre)
            obj.addProperty("serviceId", serviceId)
            obj.addProperty("token", CommonUtility.getAuth())
            obj.addProperty("transType", transType)
            if (uidAllowed == "Y")
                obj.addProperty(
                    "uid",
                    CommonUtility.encryptData(aepsRevampFragmentBinding.edAadhaarNumber.text.toString(), CommonUtility.getEncKey())
                )
            else
                obj.addProperty("uid", CommonUtility.encryptData("333333333333", CommonUtility.getEncKey()))
            obj.addProperty("hmac", pidMorpho?.hmac)
            obj.addProperty("ci", CommonUtility.convertToEnglishDigits(pidMorpho?.dataSkey?.ci))
            // rdsid and rdsver are this model's spellings. The request keys rdsId and rdsVer stay
            // the same as in the other builders.
            obj.addProperty("rdsId", (pidMorpho?.dataDeviceInfo?.rdsid))
            obj.addProperty("skey", pidMorpho?.dataSkey?.skeyValue)

            obj.addProperty("rdsVer", pidMorpho?.dataDeviceInfo?.rdsver)


            obj.addProperty("dpid", pidMorpho?.dataDeviceInfo?.dpId)
            obj.addProperty("dc", pidMorpho?.dataDeviceInfo?.dc)
            obj.addProperty("mi", pidMorpho?.dataDeviceInfo?.mi)
            obj.addProperty("mc", pidMorpho?.dataDeviceInfo?.mc?.trim())
            obj.addProperty("bav", "FPD")
            // type and the data value both come from dataEncData.
            obj.addProperty("type", pidMorpho?.dataEncData?.type)

            obj.addProperty("udc", pidMorpho?.dataDeviceInfo?.dc)
            obj.addProperty("udf1", CommonUtility.getAuth())
            // encDataValue is encrypted with the shared key before sending, like data in the other
            // builders.
            obj.addProperty("data", CommonUtility.encryptData(pidMorpho?.dataEncData?.encDataValue, CommonUtility.getEncKey()))
            // pidBlock carries the Gson form of the whole PidDataMorpho, so its JSON field names
            // follow this model rather than PidData.
            obj.addProperty("pidBlock", Gson().toJson(pidMorpho))


            // Values missing from the device response fall back to the stored per-device, per-module settings
            if (pidMorpho?.pidDataResponse?.fCount.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("mantra_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("mantra_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("mantra_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("mantra_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("precision_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("secugen_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("tatvik_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("startek_finger_count&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_BE", ""))
                        4 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_MS", ""))
                        6 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CD", ""))
                        8 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_AP", ""))
                        0 -> obj.addProperty("fCount", pref.getString("NEXT_finger_count&^%_CW", ""))
                    }
                }
            } else {
                // A non-empty response value is sent as is.
                obj.addProperty("fCount", pidMorpho?.pidDataResponse?.fCount)
            }


            // fType uses the same test and falls back to the "_finger_type" keys.
            if (pidMorpho?.pidDataResponse?.fType.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("mantra_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("precision_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("secugen_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("tatvik_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("startek_finger_type&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_BE", ""))
                        4 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_MS", ""))
                        6 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_CD", ""))
                        8 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_AP", ""))
                        0 -> obj.addProperty("fType", pref.getString("NEXT_finger_type&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("fType", pidMorpho?.pidDataResponse?.fType)
            }


            // An empty iCount in the response falls back to the "_i_count" keys.
            if (pidMorpho?.pidDataResponse?.iCount.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("mantra_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("precision_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("secugen_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("tatvik_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("startek_i_count&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_BE", ""))
                        4 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_MS", ""))
                        6 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_CD", ""))
                        8 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_AP", ""))
                        0 -> obj.addProperty("iCount", pref.getString("NEXT_i_count&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("iCount", pidMorpho?.pidDataResponse?.iCount)

            }


            // An empty iType in the response falls back to the "_i_type" keys.
            if (pidMorpho?.pidDataResponse?.iType.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("mantra_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("precision_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("secugen_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("tatvik_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("startek_i_type&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_BE", ""))
                        4 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_MS", ""))
                        6 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_CD", ""))
                        8 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_AP", ""))
                        0 -> obj.addProperty("iType", pref.getString("NEXT_i_type&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("iType", pidMorpho?.pidDataResponse?.iType)
            }


            // NmPoints is sent as captured, with no fallback.
            obj.addProperty("NmPoints", pidMorpho?.pidDataResponse?.nmPoints)


            // An empty pCount in the response falls back to the "_p_count" keys.
            if (pidMorpho?.pidDataResponse?.pCount.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("mantra_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("precision_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("secugen_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("tatvik_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("startek_p_count&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_BE", ""))
                        4 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_MS", ""))
                        6 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_CD", ""))
                        8 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_AP", ""))
                        0 -> obj.addProperty("pCount", pref.getString("NEXT_p_count&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("pCount", pidMorpho?.pidDataResponse?.pCount)
            }

            // An empty pType in the response falls back to the "_p_type" keys.
            if (pidMorpho?.pidDataResponse?.pType.isNullOrEmpty()) {
                if (appName.equals("MANTRA", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("mantra_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("PRECESION", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("precision_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("SECUGEN", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("secugen_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("TATVIK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("tatvik_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("STARTEK", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("startek_p_type&^%_CW", ""))
                    }
                } else if (appName.equals("NEXTBIOMETRICS", true)) {
                    when (moduleSelected) {
                        2 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_BE", ""))
                        4 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_MS", ""))
                        6 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_CD", ""))
                        8 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_AP", ""))
                        0 -> obj.addProperty("pType", pref.getString("NEXT_p_type&^%_CW", ""))
                    }
                }
            } else {
                obj.addProperty("pType", pidMorpho?.pidDataResponse?.pType)

            }

            obj.addProperty("qScore", pidMorpho?.pidDataResponse?.qScore)
            obj.addProperty("errInfo", pidMorpho?.pidDataResponse?.errInfo)
            obj.addProperty("errorCode", pidMorpho?.pidDataResponse?.errCode)
            // Same "Y" authentication marker as the other fingerprint builders.
            obj.addProperty("transAuthCheck", "Y")

            // The !! requires the capture to list additional parameters. Without them this throws,
            // the catch logs it and the request is not posted. A parameter named "srno" or
            // "serialNo", ignoring case, becomes srNo, and the last match wins.
            for (param in pidMorpho?.dataDeviceInfo?.add_info?.params!!){
                if (param.name.equals("srno",true)||param.name.equals("serialNo",true)){
                    obj.addProperty("srNo", param.value)
                }
            }



            // The analytics event is chosen by type, as in the other builders.
            if (type.equals("AADHAAR_PAY", true)) {
                setLandEvent("Aadhaar Pay- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("Aadhaar Pay- 2FA Initiate", "Clicked", "Aadhaar Pay- 2FA Initiate")

            } else {
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent("AEPS- 2FA Initiate", "Clicked", "AEPS- 2FA Initiate")
            }
            // Posted through fetchAepsBioAuthData; the observer handles the reply.
            fetchDeviceListViewModle.fetchAepsBioAuthData(obj)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Parses an iris capture with the shared serializer and stores it in pidData. An errCode of
     * "0" posts it through hitApiForIrisMantra; any other code shows errInfo in a toast. A parse
     * failure is logged and nothing is sent.
     */
    private fun handleCaptureResponseForIrisMantra(capResp: String?) {
        try {
            // serializer is lateinit and is created in setBiometricForPID, which init runs before
            // any capture can start.
            val data: PidData? = serializer.read(
                PidData::class.java,
                capResp
            )
            // pidData is stored before the error check, so even a failed capture replaces the
            // previous one.
            pidData = data

            if (data != null) {
                // equals on a null errCode returns false, so a capture without a code goes to the
                // toast branch.
                if (data._Resp?.errCode.equals("0", true)) {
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
     * Reports failure to the callback before closing the dialog.
     */
    private fun initCancelClick(view: View) {
        isBioSuccess.invoke(false, "")
        dismiss()
    }

    /**
     * Glide options for the powered-by logo: resource disk caching, 200 by 150 pixel sizing, and
     * the no_operator_bg image as placeholder, error and fallback. init calls this before the
     * first setGlideImage, and updateAggregatorDetails uses the same options later.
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
    }

    /**
     * Clears the aadhaar number field and the checkbox when UID entry is allowed
     */
    private fun resetUserDetails() {
        try {
            // Only the Aadhaar flow clears anything. With any other uidAllowed value, both the
            // hidden field and the consent box are left as they are.
            if (uidAllowed == "Y") {
                aepsRevampFragmentBinding.edAadhaarNumber.setText("")
                aepsRevampFragmentBinding.checkBox.isChecked = false
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Prepares the PID serializer, registers the app install receiver and
     * sets the device and capture click listeners
     */
    private fun setBiometricForPID() {
        // Persister is the Simple XML serializer that onActivityResult and
        // handleCaptureResponseForIrisMantra use to read PID XML. Because serializer is lateinit,
        // those reads would throw, and be logged, without this line.
        try {
            serializer = Persister()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            // Registered with the fragment's context; onDestroyView unregisters the same receiver.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                receiveMantraServiceAEPS as BroadcastReceiver,
                IntentFilter("AppInstall")
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // When aggregator checking is on and sameDeviceFlag is "Y", the device row gets no
        // listener, so onClick never sees relBioDevice and the preselected device stays fixed.
        if (defPref().getString(
                Constants.IS_CHECK_AGGR, ""
            ) == "Y" && sameDeviceFlag == "Y"
        ) {
            aepsRevampFragmentBinding.relBioDevice.setOnClickListener(null)

        } else {
            aepsRevampFragmentBinding.relBioDevice.setOnClickListener(this)
        }
        // The capture row always gets the click listener.
        aepsRevampFragmentBinding.relStartCapture.setOnClickListener(this)
    }

    /**
     * Watches the Aadhaar field and runs the Verhoeff check once the text reaches the expected
     * length. The length is 12 when aadhaarSelectedValue contains "aadhaar" in any case and 16
     * otherwise, so typing 12 digits with the empty default value does not trigger it. onClick
     * runs the check again before any capture.
     */
    private fun setTextWatcher() {
        try {
            aepsRevampFragmentBinding.edAadhaarNumber.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    try {
                        // lowercase() before contains makes "Aadhaar" and "AADHAAR" count the
                        // same.
                        val expressionLength = when (aadhaarSelectedValue.lowercase().contains(
                            "aadhaar"
                        )) {
                            true -> 12
                            else -> 16
                        }
                        // The length must match exactly; the check runs when the text reaches that
                        // length, not for longer or shorter text.
                        if (s?.length == expressionLength) {
                            VerhoeffAlgorithm.validateVerhoeff(s.toString())
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }

                override fun afterTextChanged(s: Editable?) {

                }

            })
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Builds and shows the dialog that lists the RD service app a device needs and whether it is
     * installed. appName and both package names are stored in fields first, so the "AppInstall"
     * receiver can match later broadcasts. Each device branch sets the logo and title, hides the
     * second row and records whether packageName is installed, and that status then drives the
     * first row.
     */
    private fun showDialogToInstallApp(
        appName: String,
        packageName: String,
        packageName1: String
    ) {
        try {
            this.appName = appName
            packageName0 = packageName
            this.packageName1 = packageName1

            // Each call creates a new dialog in dialog_RdService, and the install views below are
            // looked up again from it.
            dialog_RdService = Dialog(mContext, R.style.AppDialogTheme)
            val displayMetrics = resources.displayMetrics
            // Worked example: on a 1080 by 2400 screen the window is 1026 wide (0.95 of the width)
            // and 1920 high (0.80 of the height).
            val i = (displayMetrics.heightPixels * 0.80).toInt()
            val i1 = (displayMetrics.widthPixels * 0.95).toInt()
            // The dialog cannot be cancelled, so only the cancel text or the receiver's automatic
            // dismiss closes it.
            dialog_RdService.setCancelable(false)
            dialog_RdService.window!!.setLayout(i1, i)
            dialog_RdService.window!!.setGravity(Gravity.CENTER)
            dialog_RdService.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // requestWindowFeature must come before setContentView, which follows it.
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services)
            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst)
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond)
            installFirst = dialog_RdService.findViewById(R.id.installFirst)
            installSecond = dialog_RdService.findViewById(R.id.installSecond)
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst)
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond)
            val cancel = dialog_RdService.findViewById<TextView>(R.id.cancel)
            // Holds the install status of packageName; every branch below assigns it from the
            // first-row check.
            var secondAppInstalled = false

            val tvAppFirstName = dialog_RdService.findViewById<TextView>(R.id.tvAppFirstName)
            val tvAppSecondName = dialog_RdService.findViewById<TextView>(R.id.tvAppSecondName)
            val imgClient = dialog_RdService.findViewById<ImageView>(R.id.imgClient)
            val imgRdservice = dialog_RdService.findViewById<ImageView>(R.id.imgRdservice)
            val relFirst = dialog_RdService.findViewById<RelativeLayout>(R.id.relFirst)
            val relSecond = dialog_RdService.findViewById<RelativeLayout>(R.id.relSecond)


            // Exactly one branch runs for a known appName, compared ignoring case. An unknown
            // appName keeps the layout's default logo and title and reports not installed.
            if (this.appName.equals("MANTRA", ignoreCase = true)) {

                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)

                // Every branch, including "MANTRA", hides the second row, so only the first row is
                // visible.
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("SECUGEN", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.secugen)
                tvAppFirstName.text = "SecuGen RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("STARTEK", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.next_dropdown)
                tvAppFirstName.text = "Next RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("ARATEK", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.aratek_dropdown)
                tvAppFirstName.text = "Aratek RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("PRECISION", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB510 RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("TATVIK", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvAppFirstName.text = "Tatvik RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("EVOLUTE", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.evolute_bio)
                tvAppFirstName.text = "Evolute RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals("MORPHO", ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.MORPHO_L1, ignoreCase = true)) {
                // Some branches compare against Constants values rather than literals; the
                // comparison still ignores case.
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho L1 RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.MANTRA_L1, ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.STARTEK_L1, ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.ic_iris_mantra)
                tvAppFirstName.text = "Mantra MIS RD Service"
                secondAppInstalled = firstAppInstalled
            } else if (this.appName.equals(Constants.PRECISION_L1, ignoreCase = true)) {
                val firstAppInstalled = CommonUtility.appInstalledOrNot(mContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB1000 L1 RD Service"
                secondAppInstalled = firstAppInstalled
            }

            // false shows the not-installed image and text and leaves the install button visible.
            // true shows the installed state in colorPrimary and hides the button.
            if (!secondAppInstalled) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.text = resources.getString(R.string.not_installed)
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.text = resources.getString(R.string.installed)
                installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                installFirst.visibility = View.GONE
            }
            // The hidden second row is always reset to not installed.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.text = resources.getString(R.string.not_installed)



            // Opens the store page through a market: URI. If no app handles it, startActivity
            // throws and the catch retries with the web address of the same page.
            installFirst.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                "market://details?id=$packageName"
                            )
                        )
                    )
                } catch (e: Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=$packageName"
                            )
                        )
                    )
                    Crashlytics.logException(e)
                }
            }

            // Same two-step store link, for packageName1.
            installSecond.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName1)
                        )
                    )
                } catch (e: Exception) {
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName1")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }



            // Closing the dialog does not start a capture; after installing, the user taps the
            // capture row again.
            cancel.setOnClickListener {
                try {
                    dialog_RdService.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                // A failure to display the dialog is logged here, and the method returns normally.
                dialog_RdService.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Sets the device picture by an exact, case-sensitive match on deviceType. A value with no
     * branch keeps whatever image was shown before. "NEXT" and "NEXTBIOMETRICS" share one image,
     * and several plain and L1 devices share images too.
     */
    private fun updateDeviceImage(deviceType: String) {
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
        } else
            if (deviceType == Constants.MANTRA_L1) {
                // The L1 and iris cases are compared against Constants values, still
                // case-sensitively.
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.mantra_select_m1)
            } else if (deviceType == Constants.STARTEK_L1) {
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.startek_round)
            } else if (deviceType == Constants.MORPHO_L1) {
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.morpho)
            } else if (deviceType == Constants.MANTRA_L1_IRIS) {
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.ic_iris_mantra)
            } else if (deviceType == Constants.PRECISION_L1) {
                aepsRevampFragmentBinding.imgViewDevice.setImageResource(R.drawable.precision_dropdown)
            }
    }

    /**
     * Handles a choice from the device picker. "NEW DEVICE" opens MyDeviceListActivity after
     * storing where the user came from and that the list should reload. Any other value becomes
     * the selected device through onItemSelected. Analytics failures are caught separately, so
     * they do not block the choice.
     */
    fun aepsSelectDeviceListener(deviceSelected: String) {
        try {
            MudraApplication.setGoogleEvent(
                "Add/Change device $deviceSelected",
                "Clicked",
                "Add/Change device"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            if (deviceSelected == "NEW DEVICE") {
                try {
                    MudraApplication.setGoogleEvent("Add New device", "Clicked", "Add New device")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                // commit writes synchronously, so both values are in preferences before the
                // activity starts.
                pref.edit().putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").commit()
                pref.edit().putBoolean("hit_api", true).commit()
                val intent1 = Intent(mContext, MyDeviceListActivity::class.java)
                startActivity(intent1)
            } else {
                onItemSelected(deviceSelected)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Registers the observers for the authentication reply and the device-details reply, with this
     * fragment as lifecycle owner. init calls it once per view creation, after moduleSelected and
     * transType are set.
     */
    fun attachObserver() {
        try {
            fetchDeviceListViewModle.getfetchAepsBioAuthData().observe(
                this
            ) { resource: Resource<AepsAutBioResponseModel?>? ->
                try {
                    // Passes each non-null status to the layout variable mStatus.
                    if (resource != null) aepsRevampFragmentBinding?.mStatus =
                        resource.status
                    // A null resource clears the input and shows a generic error alert, and
                    // nothing else runs.
                    if (resource == null) {
                        try {
                            resetUserDetails()
                            showAlertDialog(
                                this, MudraApplication.getAppContext()
                                    .resources.getString(R.string.error),
                                MudraApplication.getAppContext()
                                    .resources.getString(R.string.something_wrong)
                            ) { ->
                                try {
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                        return@observe
                    }
                    // ERROR clears the input and shows the resource message under the timeout
                    // title. The callback is not called, so the dialog stays open for another try.
                    if (resource.status == Status.ERROR) {
                        try {
                            resetUserDetails()
                            showAlertDialog(
                                this, MudraApplication.getAppContext()
                                    .resources.getString(R.string.timeout_error_title),
                                resource.message.toString()
                            ) { ->
                                try {
                                } catch (e: Exception) {
                                    Crashlytics.logException(e)
                                }

                            }
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }

                        return@observe
                    }
                    // Reached for any resource that is neither null nor ERROR, including ones
                    // whose data is still null.
                    try {
                        if (isNoteVisible) {
                            pref.edit().putBoolean("refresh_balance", true).apply()
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // A resource without data stops here; only a populated reply reaches the
                    // success check.
                    if (resource.data == null) return@observe
                    aepsAuthBio = resource.data!!
                    // Only a responseStatus of "S", ignoring case, counts as success.
                    if (aepsAuthBio?.responseStatus.equals("S", ignoreCase = true)) {
                        try {
                            if (type.equals("AADHAAR_PAY", ignoreCase = true)) {
                                setLandEvent("Aadhaar Pay- 2FA Success","AEPSAuthValidation","")
                                MudraApplication.setGoogleEvent(
                                    "Aadhaar Pay- 2FA Success",
                                    "Clicked", "Aadhaar Pay- 2FA Success"
                                )
                            } else {
                                setLandEvent("AEPS- 2FA Success","AEPSAuthValidation","")
                                MudraApplication.setGoogleEvent(
                                    "AEPS- 2FA Success",
                                    "Clicked", "AEPS- 2FA Success"
                                )
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try {
                            // dismiss runs before the callback and both share one try, so if
                            // dismiss throws, the callback is skipped and the error is logged.
                            // Worked example: a requestId of "R1" is passed as the digital id, and
                            // a null requestId becomes "".
                            dismiss()
                            isBioSuccess.invoke(true, aepsAuthBio?.requestId ?: "")
                        } catch (e: java.lang.Exception) {
                            Crashlytics.logException(e)
                        }
                    } else {
                        // Any other status clears the input first, then either logs the user out
                        // or shows the reason.
                        try {
                            resetUserDetails()
                            // LOGOUT_RESPONSE_CODE ends the session through logoutWithClearTask
                            // and skips the failure alert.
                            if (aepsAuthBio?.responseCode.equals(
                                    Constants.LOGOUT_RESPONSE_CODE,
                                    ignoreCase = true
                                )
                            ) {
                                logoutWithClearTask()
                                return@observe
                            }
                            // The failure event records responseDescription only when it is
                            // non-null.
                            if (type.equals("AADHAAR_PAY", ignoreCase = true)) {
                                aepsAuthBio!!.responseDescription?.let {
                                    setLandEvent(
                                        "Aadhaar Pay- 2FA Failure",
                                        "AEPSAuthValidation",
                                        it
                                    )
                                }
                                MudraApplication.setGoogleEvent(
                                    "Aadhaar Pay- 2FA Failure",
                                    "Clicked", "Aadhaar Pay- 2FA Failure"
                                )
                            } else {
                                aepsAuthBio?.let {
                                    it.responseDescription?.let { it1 ->
                                        setLandEvent(
                                            "AEPS- 2FA Failure",
                                            "AEPSAuthValidation",
                                            it1
                                        )
                                    }
                                }
                                MudraApplication.setGoogleEvent(
                                    "AEPS- 2FA Failure",
                                    "Clicked", "AEPS- 2FA Failure"
                                )
                            }
                            // The alert shows responseDescription, or an empty message when it is
                            // null. The callback is not invoked, so the dialog stays open.
                            try {
                                showAlertDialog(
                                    this, "",
                                    if (aepsAuthBio?.responseDescription == null) "" else aepsAuthBio?.responseDescription
                                ) { ->
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            // Device-details replies: a status other than "S" or "SU" is shown as a failure, while
            // "S" or "SU" passes the data to updateAggregatorDetails to refresh the powered-by
            // logo.
            fetchDeviceListViewModle.callDeviceDetailsAPIStatus()
                .observe(this) { resource ->
                    try {
                        if (resource != null) {
                            aepsRevampFragmentBinding?.mStatus =
                                resource.status
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                        return@observe
                    }
                    // A null resource shows a generic error. An ERROR resource only logs an event
                    // and shows nothing.
                    if (resource != null) {
                        if (resource.status != Status.ERROR) {
                            try {
                                if (resource.data != null) {
                                    // Both "S" and "SU" count as success here, unlike the
                                    // authentication observer, which accepts only "S".
                                    if (!resource.data?.responseStatus.equals(
                                            "S",
                                            ignoreCase = true
                                        ) && !resource.data?.responseStatus.equals(
                                            "SU",
                                            ignoreCase = true
                                        )
                                    ) {
                                        try {
                                            MudraApplication.setGoogleEvent(
                                                "Auth status- " + resource.data?.responseMessage,
                                                "Failed", "Auth status"
                                            )
                                            TordaZa.logEvent("AepsRevampFragment Auth status transaction Failed")
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }
                                        try {
                                            // The logout code ends the session before any alert;
                                            // other codes show responseMessage.
                                            if (resource.data?.responseCode.equals(
                                                    Constants.LOGOUT_RESPONSE_CODE,
                                                    ignoreCase = true
                                                )
                                            ) {
                                                logoutWithClearTask()
                                                return@observe
                                            }
                                            showAlertDialog(
                                                this, "",
                                                resource.data?.responseMessage

                                            )
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)

                                        }


                                    } else {
                                        // data is non-null here because the surrounding check
                                        // already required it.
                                        updateAggregatorDetails(resource.data!!)
                                    }
                                }
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)

                            }
                        } else {
                            // ERROR statuses are only logged; the user sees no message.
                            try {
                                TordaZa.logEvent("AepsRevampFragment fetchOutage transaction Failed")
                            } catch (e: Exception) {
                            }
                        }
                    } else {
                        // A null resource logs an event and then shows the generic error.
                        try {
                            TordaZa.logEvent("AepsRevampFragment fetchOutage transaction Failed")
                        } catch (e: Exception) {
                        }
                        try {
                            showAlertDialog(
                                this, MudraApplication.getAppContext()
                                    .resources.getString(R.string.error),
                                MudraApplication.getAppContext()
                                    .resources.getString(R.string.something_wrong)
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
    /**
     * Asks for device details when the biometric type of the selected device has changed. Worked
     * example: the first call compares null with "FPD" and sends; switching between two
     * fingerprint devices keeps "FPD" and sends nothing; switching to MANTRA_L1_IRIS gives "IRIS"
     * and sends again. Only onItemSelected calls it, and only when IS_CHECK_AGGR is "Y".
     */
    fun callDeviceDetailsAPI() {
        var params = CommonUtility.commonParam()
        // The local pref from defPref() shadows the pref field inside this method.
        val pref = defPref()
        params.addProperty("bcAgentId", pref?.getString(Constants.BC_AGENT_ID_KEY, ""))
        params.addProperty("token", CommonUtility.getAuth())
        // Only fetch again when the selected device type has changed
        if (!bavType.equals(getBavType(), true)) {
            // bavType is updated before the call, so a failed request is not sent again for the
            // same type.
            bavType = getBavType()
            params.addProperty("deviceType", bavType)
            // Here transType is the raw type argument, for example "AEPS_CW", not the two-letter
            // transType that the authentication requests send.
            params.addProperty("transType", type)
            params.addProperty("mode", "APP")
            // serviceId is fixed to "100" for this call, independent of the serviceId argument.
            params.addProperty("serviceId", "100")

            fetchDeviceListViewModle.callDeviceDetailsAPI(params)
            try {
                MudraApplication.setGoogleEvent(
                    "AEPS Auth Device Details API called",
                    "Clicked", "AEPS Auth Device Details API called"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }

    }

    /**
     * Starts a capture after the checkParams info step reported no DNC or DNR. Nine options are
     * read from the "morpho_" keys for moduleSelected, wrapped in PidOptions, written as XML with
     * a declaration added, and sent as PID_OPTIONS under request code 2. A module outside
     * 0/2/4/6/8 sends every option as "".
     */
    fun catpureIntent() {
        // toString() turns the nullable result of getString into a non-null String for the
        // PidOption constructor.
        val cCount: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_finger_count&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_finger_count&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_finger_count&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_finger_count&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_finger_count&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        val cType: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_finger_type&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_finger_type&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_finger_type&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_finger_type&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_finger_type&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        // The local names do not match the keys: fCount holds the "_format" value, fType the
        // "_pid_ver" value, pCount the "_time_out" value and pType the "_pos" value. In PidOption
        // they sit in the same slots where catpureMorphoL1Intent passes format, pidVer, timeOut
        // and pos.
        val fCount: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_format&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_format&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_format&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_format&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_format&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        // Sixth PidOption argument, the slot that catpureMorphoL1Intent fills with pidVer.
        val fType: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_pid_ver&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_pid_ver&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_pid_ver&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_pid_ver&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_pid_ver&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        // Seventh PidOption argument, the timeout slot.
        val pCount: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_time_out&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_time_out&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_time_out&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_time_out&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_time_out&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        // Ninth PidOption argument, the position slot.
        val pType: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_pos&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_pos&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_pos&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_pos&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_pos&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        // Eighth PidOption argument, read from the same env key family as the L1 path.
        val env: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_env&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_env&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_env&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_env&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_env&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        // Third PidOption argument, the "_i_count" key for the module.
        val iCount: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_i_count&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_i_count&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_i_count&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_i_count&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_i_count&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        // Fourth PidOption argument. The name pCount2 avoids a clash with the local pCount above,
        // which holds the timeout value.
        val pCount2: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_p_count&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_p_count&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_p_count&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_p_count&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_p_count&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }
        // Version of the options block itself; it goes to PidOptions rather than PidOption.
        val ver: String = when (moduleSelected) {
            0 -> {
                pref.getString("morpho_opt_ver&^%_CW", "").toString()
            }

            2 -> {
                pref.getString("morpho_opt_ver&^%_BE", "").toString()
            }

            4 -> {
                pref.getString("morpho_opt_ver&^%_MS", "").toString()
            }

            6 -> {
                pref.getString("morpho_opt_ver&^%_CD", "").toString()
            }

            8 -> {
                pref.getString("morpho_opt_ver&^%_AP", "").toString()
            }

            else -> {
                ""
            }
        }


        // PidDemoOptionInfo and PidCustomOption are created with null values only.
        val options = PidOptions(
            ver,
            PidOption(cCount, cType, iCount, pCount2, fCount, fType, pCount, env, pType),
            PidDemoOptionInfo(null, null, null, null), PidCustomOption(null)
        )
        try {
            // A local Persister is used, so this path does not depend on the shared serializer.
            val serializer: Serializer = Persister()
            val out = ByteArrayOutputStream()
            serializer.write(options, out)
            // An XML declaration is prepended to the serialized options, which Utility.readFile
            // reads back from the byte buffer.
            val pidOptionsString =
                """<?xml version="1.0" encoding="UTF-8" standalone="yes"?>${Utility.readFile(
                    ByteArrayInputStream(out.toByteArray())
                )}"""
            val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
            intent.putExtra("PID_OPTIONS", pidOptionsString)
            // setPackage ties the capture intent to one installed app, so no other RD service can
            // answer it.
            intent.setPackage("com.scl.rdservice")
            // Request code 2 sends the result to the PidDataMorpho branch of onActivityResult.
            startActivityForResult(intent, 2)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    // Capture options are stored per module: 0 = CW, 2 = BE, 4 = MS, 6 = CD, 8 = AP.
    fun catpureMorphoL1Intent() {
        // Same nine options as catpureIntent, with local names that match their keys. A module
        // outside the five values gives "" for each.
        val fingerCount: String = if (moduleSelected == 0) {
            getPref().getString("morpho_finger_count&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_finger_count&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_finger_count&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_finger_count&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_finger_count&^%_AP", "").toString()
        } else {
            ""
        }

        val fingerType: String = if (moduleSelected == 0) {
            getPref().getString("morpho_finger_type&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_finger_type&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_finger_type&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_finger_type&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_finger_type&^%_AP", "").toString()
        } else {
            ""
        }

        val format: String = if (moduleSelected == 0) {
            getPref().getString("morpho_format&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_format&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_format&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_format&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_format&^%_AP", "").toString()
        } else {
            ""
        }

        val pidVer: String = if (moduleSelected == 0) {
            getPref().getString("morpho_pid_ver&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_pid_ver&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_pid_ver&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_pid_ver&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_pid_ver&^%_AP", "").toString()
        } else {
            ""
        }

        val timeOut: String = if (moduleSelected == 0) {
            getPref().getString("morpho_time_out&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_time_out&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_time_out&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_time_out&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_time_out&^%_AP", "").toString()
        } else {
            ""
        }

        val pos: String = if (moduleSelected == 0) {
            getPref().getString("morpho_pos&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_pos&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_pos&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_pos&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_pos&^%_AP", "").toString()
        } else {
            ""
        }

        val env: String = if (moduleSelected == 0) {
            getPref().getString("morpho_env&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_env&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_env&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_env&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_env&^%_AP", "").toString()
        } else {
            ""
        }

        val iCount: String = if (moduleSelected == 0) {
            getPref().getString("morpho_i_count&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_i_count&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_i_count&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_i_count&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_i_count&^%_AP", "").toString()
        } else {
            ""
        }

        val pCount: String = if (moduleSelected == 0) {
            getPref().getString("morpho_p_count&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_p_count&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_p_count&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_p_count&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_p_count&^%_AP", "").toString()
        } else {
            ""
        }

        var optVer: String = if (moduleSelected == 0) {
            getPref().getString("morpho_opt_ver&^%_CW", "").toString()
        } else if (moduleSelected == 2) {
            getPref().getString("morpho_opt_ver&^%_BE", "").toString()
        } else if (moduleSelected == 4) {
            getPref().getString("morpho_opt_ver&^%_MS", "").toString()
        } else if (moduleSelected == 6) {
            getPref().getString("morpho_opt_ver&^%_CD", "").toString()
        } else if (moduleSelected == 8) {
            getPref().getString("morpho_opt_ver&^%_AP", "").toString()
        } else {
            ""
        }
        // Argument order: finger count, finger type, iCount, pCount, format, PID version, timeout,
        // env, position.
        val option = PidOption(fingerCount, fingerType, iCount, pCount, format, pidVer, timeOut, env, pos)
        val options = PidOptions(optVer,
            option, PidDemoOptionInfo(null, null, null, null), PidCustomOption(null))
        try {
            val serializer = Persister()
            val outputStream = ByteArrayOutputStream()
            serializer.write(options, outputStream)
            // Same declaration prefix as catpureIntent, built by plain concatenation.
            val pidXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + Utility.readFile(
                ByteArrayInputStream(outputStream.toByteArray())
            )
            val sensorIntent = Intent()
            sensorIntent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
            sensorIntent.putExtra("PID_OPTIONS", pidXml)
            // The target package constant and the local names are the only differences from
            // catpureIntent.
            sensorIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
            // Request code 2 is shared with catpureIntent, so both results are parsed as
            // PidDataMorpho.
            startActivityForResult(sensorIntent, 2)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * First step of the MORPHO_L1 flow. If its RD service app is missing, the install dialog
     * opens. Otherwise an INFO request goes to that app under REQUEST_CODE_MORPHO_L1, and
     * onActivityResult starts catpureMorphoL1Intent when the reply has neither DNC nor DNR.
     */
    fun checkMorphoL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Morpho L1 Device selected",
                "clicked", "Morpho L1 Device selected"
            )
            TordaZa.logEvent("AepsRevampFragment Morpho L1 Device selected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {

            // The install check uses the same package constant that the capture intent targets
            // later.
            if (!CommonUtility.appInstalledOrNot(mContext, Constants.MORPHO_L1_APP_PACKAGAE)) {
                showDialogToInstallApp(
                    Constants.MORPHO_L1,
                    Constants.MORPHO_L1_APP_PACKAGAE, ""
                )

            } else {
                // The INFO action asks the RD service for its device status; the capture itself
                // comes from the reply handler.
                val sensorIntent = Intent()
                sensorIntent.setAction("in.gov.uidai.rdservice.fp.INFO")
                sensorIntent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE)
                startActivityForResult(sensorIntent, REQUEST_CODE_MORPHO_L1)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * First step of the MORPHO flow. If the RD service is missing, the install dialog opens;
     * otherwise an INFO request goes out under REQUEST_CODE_MORPHO, and a clean reply leads to
     * catpureIntent.
     */
    fun checkParams() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Morpho Device selected",
                "clicked", "Morpho Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {

            if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
                showDialogToInstallApp("MORPHO", "com.scl.rdservice", "")
            } else {
                val sensorIntent = Intent()
                sensorIntent.setAction("in.gov.uidai.rdservice.fp.INFO")
                sensorIntent.setPackage("com.scl.rdservice")
                startActivityForResult(sensorIntent, REQUEST_CODE_MORPHO)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Maps deviceType to the biometric type sent with the device-details call. MANTRA_L1_IRIS
     * gives "IRIS", "Face scan" in any case gives "FAD", and everything else, including an empty
     * deviceType, gives "FPD".
     */
    fun getBavType(): String {
        return if (deviceType.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true))
            "IRIS"
        else if (deviceType.equals("Face scan", ignoreCase = true))
            "FAD"
        else
            "FPD"

    }

    /**
     * PID options for the REQUEST_EVOLUTE_INITIATE capture, built by string concatenation from the
     * "evolute_" keys. Only the "_CW" suffix is read, whatever moduleSelected is. glbDevname and
     * glbDevmac go in as the custom parameter's name and value, so the RESULT_EVOLUTE result must
     * have set them first.
     */
    val inputData: String
        get() {

            val iType = getPref().getString(
                "evolute_i_type&^%_CW", ""
            )
            val pType = getPref().getString(
                "evolute_p_type&^%_CW", ""
            )
            val fingerCount = getPref().getString(
                "evolute_finger_count&^%_CW", ""
            )
            val fingerType = getPref().getString(
                "evolute_finger_type&^%_CW", ""
            )
            val format = getPref().getString(
                "evolute_format&^%_CW", ""
            )
            val pidVer = getPref().getString(
                "evolute_pid_ver&^%_CW", ""
            )
            val timeOut = getPref().getString(
                "evolute_time_out&^%_CW", ""
            )
            val pos = getPref().getString(
                "evolute_pos&^%_CW", ""
            )
            val env = getPref().getString(
                "evolute_env&^%_CW", ""
            )
            val iCount = getPref().getString(
                "evolute_i_count&^%_CW", ""
            )
            val pCount = getPref().getString(
                "evolute_p_count&^%_CW", ""
            )
            val optVer = getPref().getString(
                "evolute_opt_ver&^%_CW", ""
            )

            // Closes the ver attribute and the PidOptions start tag that endstring opens. Worked
            // example: with optVer "1.0", endstring ends with ver ="1.0, and this piece adds the
            // closing quote and bracket.
            val xml1 = "\">"
            // Attributes are separated by a space after each closing quote, for example
            // env="P" fCount="1", and the otp attribute is always sent empty.
            val xml2 = "<Opts env=\"" + env + "\" fCount=\"" + fingerCount +
                    "\" fType=\"" + fingerType +
                    "\" iCount=\"" + iCount + "\" iType=\"" + iType +
                    "\" pCount=\"" + pCount + "\" pType=\"" + pType +
                    "\" format=\"" + format + "\" pidVer=\"" + pidVer +
                    "\" timeout=\"" + timeOut + "\" otp=\"\" posh=\"" + pos + "\"/>"
            // Fixed Demo element with a constant lang attribute; no demographic data is added.
            val xml3 = "<Demo lang=\"07\"></Demo>"
            // The custom options hold one Param and then close both CustOpts and PidOptions, so
            // this piece must come last.
            val xml4 = "<CustOpts><Param name=\"" + glbDevname + "\" value=\"" +
                    glbDevmac + "\"/> </CustOpts></PidOptions>"
            val endstring = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\"" + optVer + ""
            // The pieces are joined in order (declaration and opening tag, ver close, Opts, Demo,
            // CustOpts with the closing tag), and the single string is passed to String.format
            // with no arguments.
            return String.format(
                endstring + xml1 + xml2 + xml3 + xml4

            )
        }

    /* Builds the PID options XML for the selected device from the stored settings of the selected module
       (0 = CW, 2 = BE, 4 = MS, 6 = CD, 8 = AP); returns null on failure.
    */
    fun getPIDOptions(deviceSelected: String): String? {

        // The resulting XML. It stays null only if something below throws.
        var deviceOpen: String? = null
        var fcount: String? = null
        var fType: String? = null
        var icount: String? = null
        var pCount: String? = null
        var format: String? = null
        // pidver holds the "_pid_ver" value and goes into opts.pidVer. pidVer further down holds
        // the "_opt_ver" value and becomes options.ver. The two names differ only in letter case.
        var pidver: String? = null
        var Timeout: String? = null
        var posh: String? = null
        var env: String? = null
        // No branch gives wadh a value, so the Opts always carries a null wadh.
        var wadh: String? = null
        var pidVer: String? = null
        // These start as "" and change only in the iris branch, and they are copied into Opts only
        // for MANTRA_L1_IRIS.
        var iTypeForIris: String? = ""
        var pTypeForIris: String? = ""
        try {
            // Branches match deviceSelected exactly and case-sensitively, except PRECISION_L1,
            // which ignores case. The first matching branch wins.
            when {
                // Worked example for any fingerprint branch: "MANTRA" with moduleSelected 6 reads
                // every option from the "mantra_…&^%_CD" keys, such as "mantra_time_out&^%_CD" for
                // the timeout. A module outside the five values leaves every option null.
                deviceSelected == "MANTRA"
                -> {
                    // Each option has its own when over the same five modules, so together they
                    // always read keys with one shared suffix.
                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("mantra_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("mantra_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("mantra_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("mantra_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("mantra_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("mantra_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("mantra_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("mantra_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("mantra_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("mantra_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("mantra_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("mantra_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("mantra_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("mantra_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("mantra_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("mantra_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("mantra_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("mantra_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("mantra_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("mantra_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("mantra_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("mantra_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("mantra_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("mantra_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("mantra_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("mantra_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("mantra_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("mantra_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("mantra_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("mantra_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("mantra_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("mantra_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("mantra_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("mantra_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("mantra_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("mantra_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("mantra_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("mantra_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("mantra_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("mantra_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("mantra_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("mantra_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("mantra_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("mantra_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("mantra_p_count&^%_BE", "").toString()
                    }

                    // The opt_ver keys feed the outer PidOptions version, not the Opts element.
                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_BE", "").toString()
                    }
                }
                // "SECUGEN" mirrors the "MANTRA" branch, using the "secugen_" prefix.
                deviceSelected == "SECUGEN" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("secugen_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("secugen_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("secugen_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("secugen_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("secugen_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("secugen_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("secugen_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("secugen_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("secugen_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("secugen_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("secugen_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("secugen_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("secugen_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("secugen_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("secugen_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("secugen_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("secugen_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("secugen_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("secugen_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("secugen_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("secugen_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("secugen_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("secugen_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("secugen_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("secugen_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("secugen_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("secugen_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("secugen_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("secugen_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("secugen_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("secugen_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("secugen_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("secugen_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("secugen_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("secugen_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("secugen_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("secugen_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("secugen_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("secugen_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("secugen_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("secugen_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("secugen_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("secugen_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("secugen_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("secugen_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("secugen_opt_ver&^%_BE", "").toString()
                    }
                }
                // "STARTEK" uses the "startek_" prefix; the STARTEK_L1 branch further down reads
                // the same keys.
                deviceSelected == "STARTEK" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("startek_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("startek_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("startek_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("startek_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("startek_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("startek_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("startek_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("startek_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("startek_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("startek_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("startek_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("startek_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("startek_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("startek_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("startek_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("startek_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("startek_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("startek_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("startek_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("startek_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("startek_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("startek_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("startek_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("startek_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("startek_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("startek_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("startek_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("startek_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("startek_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("startek_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("startek_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("startek_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("startek_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("startek_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("startek_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("startek_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("startek_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("startek_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("startek_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("startek_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("startek_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("startek_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("startek_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("startek_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("startek_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("startek_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("startek_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("startek_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("startek_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("startek_opt_ver&^%_BE", "").toString()
                    }
                }
                // "ARATEK" keys use the upper-case "ARATEK_" prefix, unlike the lower-case
                // prefixes of most other devices, so values stored under a lower-case prefix are
                // not found.
                deviceSelected == "ARATEK" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("ARATEK_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("ARATEK_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("ARATEK_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("ARATEK_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("ARATEK_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("ARATEK_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("ARATEK_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("ARATEK_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("ARATEK_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("ARATEK_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("ARATEK_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("ARATEK_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("ARATEK_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("ARATEK_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("ARATEK_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("ARATEK_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("ARATEK_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("ARATEK_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("ARATEK_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("ARATEK_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("ARATEK_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("ARATEK_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("ARATEK_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("ARATEK_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("ARATEK_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("ARATEK_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("ARATEK_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("ARATEK_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("ARATEK_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("ARATEK_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("ARATEK_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("ARATEK_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("ARATEK_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("ARATEK_opt_ver&^%_BE", "").toString()
                    }
                }

                // "NEXTBIOMETRICS" reads the "NEXT_" keys, the same family that the request
                // builders fall back to for this device.
                deviceSelected == "NEXTBIOMETRICS" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("NEXT_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("NEXT_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("NEXT_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("NEXT_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("NEXT_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("NEXT_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("NEXT_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("NEXT_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("NEXT_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("NEXT_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("NEXT_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("NEXT_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("NEXT_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("NEXT_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("NEXT_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("NEXT_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("NEXT_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("NEXT_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("NEXT_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("NEXT_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("NEXT_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("NEXT_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("NEXT_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("NEXT_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("NEXT_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("NEXT_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("NEXT_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("NEXT_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("NEXT_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("NEXT_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("NEXT_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("NEXT_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("NEXT_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("NEXT_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("NEXT_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("NEXT_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("NEXT_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("NEXT_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("NEXT_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("NEXT_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("NEXT_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("NEXT_opt_ver&^%_BE", "").toString()
                    }
                }

                // "TATVIK" uses the "tatvik_" prefix.
                deviceSelected == "TATVIK" -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("tatvik_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("tatvik_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("tatvik_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("tatvik_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("tatvik_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("tatvik_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("tatvik_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("tatvik_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("tatvik_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("tatvik_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("tatvik_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("tatvik_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("tatvik_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("tatvik_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("tatvik_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("tatvik_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("tatvik_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("tatvik_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("tatvik_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("tatvik_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("tatvik_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("tatvik_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("tatvik_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("tatvik_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("tatvik_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("tatvik_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("tatvik_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("tatvik_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("tatvik_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("tatvik_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("tatvik_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("tatvik_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("tatvik_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("tatvik_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("tatvik_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("tatvik_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("tatvik_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("tatvik_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("tatvik_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("tatvik_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("tatvik_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("tatvik_opt_ver&^%_BE", "").toString()
                    }
                }

                // PRECISION and PRECISION_L1 share the "precision_" keys, so both devices capture
                // with identical options for a given module.
                deviceSelected == "PRECISION" ||
                        deviceSelected.equals(Constants.PRECISION_L1, ignoreCase = true) -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("precision_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("precision_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("precision_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("precision_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("precision_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("precision_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("precision_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("precision_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("precision_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("precision_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("precision_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("precision_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("precision_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("precision_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("precision_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("precision_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("precision_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("precision_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("precision_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("precision_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("precision_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("precision_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("precision_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("precision_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("precision_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("precision_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("precision_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("precision_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("precision_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("precision_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("precision_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("precision_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("precision_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("precision_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("precision_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("precision_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("precision_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("precision_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("precision_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("precision_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("precision_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("precision_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("precision_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("precision_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("precision_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("precision_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("precision_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("precision_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("precision_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("precision_opt_ver&^%_BE", "").toString()
                    }
                }

                // STARTEK_L1 reuses the "startek_" keys of the plain STARTEK branch.
                deviceSelected == Constants.STARTEK_L1 -> {

                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("startek_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("startek_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("startek_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("startek_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("startek_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("startek_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("startek_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("startek_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("startek_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("startek_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("startek_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("startek_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("startek_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("startek_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("startek_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("startek_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("startek_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("startek_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("startek_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("startek_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("startek_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("startek_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("startek_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("startek_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("startek_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("startek_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("startek_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("startek_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("startek_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("startek_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("startek_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("startek_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("startek_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("startek_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("startek_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("startek_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("startek_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("startek_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("startek_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("startek_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("startek_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("startek_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("startek_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("startek_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("startek_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("startek_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("startek_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("startek_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("startek_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("startek_opt_ver&^%_BE", "").toString()
                    }
                }

                // MANTRA_L1 reuses the "mantra_" keys. startCaptureMantraL1 calls this method with
                // "MANTRA" anyway, which gives the same values.
                deviceSelected == Constants.MANTRA_L1 -> {
                    when (moduleSelected) {
                        8 ->
                            fcount = pref.getString("mantra_finger_count&^%_AP", "").toString()
                        6 ->
                            fcount = pref.getString("mantra_finger_count&^%_CD", "").toString()
                        4 ->
                            fcount = pref.getString("mantra_finger_count&^%_MS", "").toString()
                        0 ->
                            fcount = pref.getString("mantra_finger_count&^%_CW", "").toString()
                        2 ->
                            fcount = pref.getString("mantra_finger_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            fType = pref.getString("mantra_finger_type&^%_AP", "").toString()
                        6 ->
                            fType = pref.getString("mantra_finger_type&^%_CD", "").toString()
                        4 ->
                            fType = pref.getString("mantra_finger_type&^%_MS", "").toString()
                        0 ->
                            fType = pref.getString("mantra_finger_type&^%_CW", "").toString()
                        2 ->
                            fType = pref.getString("mantra_finger_type&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            format = pref.getString("mantra_format&^%_AP", "").toString()
                        6 ->
                            format = pref.getString("mantra_format&^%_CD", "").toString()
                        4 ->
                            format = pref.getString("mantra_format&^%_MS", "").toString()
                        0 ->
                            format = pref.getString("mantra_format&^%_CW", "").toString()
                        2 ->
                            format = pref.getString("mantra_format&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidver = pref.getString("mantra_pid_ver&^%_AP", "").toString()
                        6 ->
                            pidver = pref.getString("mantra_pid_ver&^%_CD", "").toString()
                        4 ->
                            pidver = pref.getString("mantra_pid_ver&^%_MS", "").toString()
                        0 ->
                            pidver = pref.getString("mantra_pid_ver&^%_CW", "").toString()
                        2 ->
                            pidver = pref.getString("mantra_pid_ver&^%_BE", "").toString()
                    }


                    when (moduleSelected) {
                        8 ->
                            Timeout = pref.getString("mantra_time_out&^%_AP", "").toString()
                        6 ->
                            Timeout = pref.getString("mantra_time_out&^%_CD", "").toString()
                        4 ->
                            Timeout = pref.getString("mantra_time_out&^%_MS", "").toString()
                        0 ->
                            Timeout = pref.getString("mantra_time_out&^%_CW", "").toString()
                        2 ->
                            Timeout = pref.getString("mantra_time_out&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            posh = pref.getString("mantra_pos&^%_AP", "").toString()
                        6 ->
                            posh = pref.getString("mantra_pos&^%_CD", "").toString()
                        4 ->
                            posh = pref.getString("mantra_pos&^%_MS", "").toString()
                        0 ->
                            posh = pref.getString("mantra_pos&^%_CW", "").toString()
                        2 ->
                            posh = pref.getString("mantra_pos&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            env = pref.getString("mantra_env&^%_AP", "").toString()
                        6 ->
                            env = pref.getString("mantra_env&^%_CD", "").toString()
                        4 ->
                            env = pref.getString("mantra_env&^%_MS", "").toString()
                        0 ->
                            env = pref.getString("mantra_env&^%_CW", "").toString()
                        2 ->
                            env = pref.getString("mantra_env&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            icount = pref.getString("mantra_i_count&^%_AP", "").toString()
                        6 ->
                            icount = pref.getString("mantra_i_count&^%_CD", "").toString()
                        4 ->
                            icount = pref.getString("mantra_i_count&^%_MS", "").toString()
                        0 ->
                            icount = pref.getString("mantra_i_count&^%_CW", "").toString()
                        2 ->
                            icount = pref.getString("mantra_i_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pCount = pref.getString("mantra_p_count&^%_AP", "").toString()
                        6 ->
                            pCount = pref.getString("mantra_p_count&^%_CD", "").toString()
                        4 ->
                            pCount = pref.getString("mantra_p_count&^%_MS", "").toString()
                        0 ->
                            pCount = pref.getString("mantra_p_count&^%_CW", "").toString()
                        2 ->
                            pCount = pref.getString("mantra_p_count&^%_BE", "").toString()
                    }

                    when (moduleSelected) {
                        8 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_AP", "").toString()
                        6 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_CD", "").toString()
                        4 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_MS", "").toString()
                        0 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_CW", "").toString()
                        2 ->
                            pidVer = pref.getString("mantra_opt_ver&^%_BE", "").toString()
                    }
                }


                // The iris device ignores moduleSelected and reads only "_CW" keys. These keys use
                // a plain underscore instead of the "&^%" separator, and most of them have an
                // "iris" infix. The finger count and iris finger type default to "0" rather than
                // "", and this is the only branch that supplies iType and pType.
                deviceSelected == Constants.MANTRA_L1_IRIS -> {

                    fcount = pref.getString("mantra_finger_count_CW", "0").toString()
                    fType = pref.getString("mantra_iris_finger_type_CW", "0").toString()

                    icount = pref.getString("mantra_iris_i_count_CW", "").toString()
                    iTypeForIris = pref.getString("mantra_iris_i_type_CW", "").toString()

                    pCount = pref.getString("mantra_iris_p_count_CW", "").toString()
                    pTypeForIris = pref.getString("mantra_iris_p_type_CW", "").toString()

                    pidVer = pref.getString("mantra_iris_opt_ver_CW", "").toString()
                    env = pref.getString("mantra_iris_env_CW", "").toString()
                    pidver = pref.getString("mantra_iris_pid_ver_CW", "").toString()
                    posh = pref.getString("mantra_iris_pos_CW", "").toString()
                    Timeout = pref.getString("mantra_iris_time_out_CW", "").toString()
                    format = pref.getString("mantra_iris_format_CW", "").toString()

                }

                else -> {
                    // An unknown device still gets an Opts element with every option null, and the
                    // method then returns that XML rather than null.
                    fcount = null
                    fType = null
                    icount = null
                    pCount = null
                    format = null
                    pidver = null
                    Timeout = null
                    posh = null
                    env = null
                    wadh = null
                    pidVer = null
                    iTypeForIris = ""
                    pTypeForIris = ""
                }
            }


            // Opts is filled from the locals; otp is always "", and wadh stays null.
            var opts = Opts()

            opts.fCount = fcount
            opts.fType = fType
            opts.iCount = icount
            opts.pCount = pCount
            opts.format = format
            // pidver, the "_pid_ver" value, fills opts.pidVer.
            opts.pidVer = pidver
            opts.timeout = Timeout
            opts.posh = posh
            opts.env = env
            opts.wadh = wadh
            opts.otp = ""

            // Only the iris device carries iType and pType; for every other device they stay unset
            // on Opts.
            if (deviceSelected == Constants.MANTRA_L1_IRIS) {
                opts.iType = iTypeForIris
                opts.pType = pTypeForIris
            }

            var options = spice.mudra.mantra_module.model.PidOptions()
            // pidVer, the "_opt_ver" value, becomes the PidOptions ver attribute.
            options.ver = pidVer
            options.Opts = opts


            // Written with a new Persister into a StringWriter. Unlike the two Morpho capture
            // helpers, no XML declaration is prepended.
            val serializer: Serializer = Persister()
            val writer = StringWriter()
            serializer.write(options, writer)
            deviceOpen = writer.toString()


        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // A null result means an exception was logged above. Every caller checks for null and then
        // skips the capture.
        return deviceOpen
    }
    /**
     * Two-letter code set by init and sent as transType in every authentication request. It stays
     * "CW" when type matches none of init's cases.
     */
    private var transType: String = "CW"

    /**
     * Sets up the dialog once its view exists: Glide options, landing analytics, moduleSelected
     * and transType from type, the powered-by logo, the prompt text and the observers. It then
     * sets up the PID serializer, install receiver, click listeners, text watcher, back button and
     * consent link. Failures in the first block are logged without stopping the later steps.
     */
    fun init() {
        try {
            // Must run before setGlideImage below uses options.
            initliazeOptions()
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
                    setLandEvent("AEPS- 2FA Landed", "AEPSAuthValidation", "")
                    MudraApplication.setGoogleEvent("AEPS- 2FA Landed", "Clicked", "AEPS- 2FA Landed")
                }


                // Worked example: "AEPS_BE" gives module 2 and transType "BE"; "AADHAAR_PAY" gives
                // 8 and "AP". The match is exact and case-sensitive.
                moduleSelected = when (type) {
                    "AEPS_CW" -> {
                        transType = "CW"
                        0
                    }
                    "AEPS_BE" -> {
                        transType = "BE"
                        2
                    }
                    "AEPS_MS" -> {
                        transType = "MS"
                        4
                    }
                    "AEPS_CD" -> {
                        transType = "CD"
                        6
                    }
                    "AADHAAR_PAY" -> {
                        transType = "AP"
                        8
                    }
                    else -> {
                        // An unmatched type falls back to module 0 but leaves transType at its
                        // current value, which is "CW" on first use.
                        0
                    }
                }
                // The logo view is always made visible. It only gets an image when
                // powerByVisibility is "Y" and powerBy is non-empty.
                getAepsRevampFragmentBinding().imgBankLogo.visibility = View.VISIBLE
                if (powerByVisibility == "Y") {
                    if (powerBy.isNotEmpty()) {

                        CommonUtility.setGlideImage(
                            mContext,
                            powerBy,
                            getAepsRevampFragmentBinding().imgBankLogo,
                            options
                        )
                    }
                }
                // With no stored agent name the prompt asks for "your" number; otherwise it names
                // the agent in bold. parseAsHtml renders the <b> tags.
                val sourceString = if (pref.getString(Constants.AGENT_NAME, "").isNullOrEmpty())
                    "Enter your <b>Aadhaar number</b>"
                else
                    "Enter Aadhaar number of <b>" + pref.getString(Constants.AGENT_NAME, "") + "</b>"

                getAepsRevampFragmentBinding().txtAadhikariName.text =
                    sourceString.parseAsHtml()
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            // attachObserver runs after moduleSelected is set. It sits in the outer try, so a
            // failure caught by the inner try does not stop it.
            attachObserver()
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
        // setBiometricForPID creates the serializer that onActivityResult needs and registers the
        // install receiver.
        setBiometricForPID()
        setTextWatcher()

        // The back arrow closes the dialog without calling isBioSuccess, unlike initCancelClick.
        getAepsRevampFragmentBinding().imgBack.setOnClickListener {
            dismiss()
        }
        try {
            // The consent sentence comes from the aeps_consent_msg resource. It is rendered as
            // HTML and wrapped so a clickable span can be attached.
            var text = SpannableString(
                Html.fromHtml(
                    getString(
                        R.string.aeps_consent_msg
                    )
                )
            )
            // The span opens the consent text and draws itself underlined in the blue_background
            // color.
            val clickableSpan: ClickableSpan = object : ClickableSpan() {
                override fun onClick(view: View) {
                    try {
                        // Is clickable
                        try {
                            MudraApplication.setGoogleEvent(
                                "AEPS Terms and conditions",
                                "Clicked",
                                "AEPS Terms and Conditions"
                            )
                        } catch (ex: Exception) {
                            Crashlytics.logException(ex)
                        }
                        // Hindi text comes first when LANG_PREF equals HINDI_PREF, which is also
                        // the default when no language is stored; otherwise English comes first.
                        // Two line separators divide the texts before Html.fromHtml renders the
                        // result.
                        var msg =
                            if (pref!!.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equals(Constants.HINDI_PREF))
                                "${pref!!.getString("aeps_hindi_consent", "")}${System.getProperty("line.separator")}${System.getProperty("line.separator")}${pref!!.getString("aeps_eng_consent", "")}"
                            else
                                "${pref!!.getString("aeps_eng_consent", "")}${System.getProperty("line.separator")}${System.getProperty("line.separator")}${pref!!.getString("aeps_hindi_consent", "")}"
                        // The alert's single button uses the agree_continue text, and its handler
                        // is empty.
                        showAlertDialog(
                            this@AEPSAuthValidationDialog,
                            resources.getString(R.string.customer_concent),
                            Html.fromHtml(msg),
                            resources.getString(R.string.agree_continue),
                            { }
                        )
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }

                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.blue_background)
                }
            }
            // The span position depends on the language: characters 4 to 15 for Hindi and 12 to 27
            // otherwise. If the resource text is shorter than the end index, setSpan throws and
            // the terms text is left unset.
            if (pref.getString(
                    Constants.LANG_PREF,
                    Constants.ENG_PREF
                ).equals(Constants.HINDI_PREF, true)
            ) {
                text.setSpan(clickableSpan, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            } else {
                text.setSpan(clickableSpan, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            getAepsRevampFragmentBinding().tvTermsCond.text = text
            // LinkMovementMethod lets the span receive clicks, and the transparent highlight color
            // hides the tap highlight.
            getAepsRevampFragmentBinding().tvTermsCond.movementMethod =
                LinkMovementMethod.getInstance()
            getAepsRevampFragmentBinding().tvTermsCond.highlightColor = Color.TRANSPARENT
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Builds and posts the iris request. It shares the base fields, uid rule and device fields
     * with the fingerprint builders, but sends bav "IRIS" and adds requestApp, aepsTransValue,
     * digitalId and dldAadhaarFound. It uses the response counts and types with "" as the only
     * fallback, and sends transAuthCheck "N".
     */
    fun hitApiForIrisMantra(pidIrisAuth: PidData?) {
        try {

            val commonFields = CommonUtility.commonParam()
            commonFields.addProperty("bcAgentId", pref?.getString(Constants.BC_AGENT_ID_KEY, ""))
            commonFields.addProperty("consent", "Y")
            commonFields.addProperty("aggregator", aggre)
            commonFields.addProperty("serviceId", serviceId)
            commonFields.addProperty("token", CommonUtility.getAuth())
            commonFields.addProperty("transType", transType)
            if (uidAllowed == "Y")
                commonFields.addProperty(
                    "uid",
                    CommonUtility.encryptData(getAepsRevampFragmentBinding().edAadhaarNumber.text.toString(), CommonUtility.getEncKey())
                )
            else
                commonFields.addProperty("uid", CommonUtility.encryptData("333333333333", CommonUtility.getEncKey()))

            // requestJson is the same object as commonFields, not a copy, so both names refer to
            // the fields added so far.
            val requestJson = commonFields
            requestJson.addProperty("hmac", pidIrisAuth?._Hmac)
            requestJson.addProperty(
                "ci",
                CommonUtility.convertToEnglishDigits(pidIrisAuth?._Skey?.ci)
            )
            requestJson.addProperty("rdsId", pidIrisAuth?._DeviceInfo?.rdsId)
            requestJson.addProperty("skey", pidIrisAuth?._Skey?.value)
            requestJson.addProperty("rdsVer", pidIrisAuth?._DeviceInfo?.rdsVer)
            requestJson.addProperty("dpid", pidIrisAuth?._DeviceInfo?.dpId)
            requestJson.addProperty("dc", pidIrisAuth?._DeviceInfo?.dc)
            requestJson.addProperty("mi", pidIrisAuth?._DeviceInfo?.mi)
            requestJson.addProperty("mc", pidIrisAuth?._DeviceInfo?.mc?.trim())
            requestJson.addProperty("bav", "IRIS")
            requestJson.addProperty("type", pidIrisAuth?._Data?.type)
            requestJson.addProperty("udc", pidIrisAuth?._DeviceInfo?.dc)
            requestJson.addProperty("udf1", CommonUtility.getAuth())
            requestJson.addProperty(
                "data",
                CommonUtility.encryptData(pidIrisAuth?._Data?.value, CommonUtility.getEncKey())
            )
            // requestApp "SM" and the three values after it appear only in the iris request.
            requestJson.addProperty("requestApp", "SM")
            requestJson.addProperty("aepsTransValue", aadhaarSelectedValue)
            requestJson.addProperty("digitalId", digitalId)
            requestJson.addProperty("dldAadhaarFound", dldAadhaarFound)
            requestJson.addProperty("pidBlock", Gson().toJson(pidIrisAuth))

            // Missing response values become "" rather than a stored setting, so no preference
            // lookup happens on the iris path.
            requestJson.addProperty("fCount", pidIrisAuth?._Resp?.fCount ?: "")
            requestJson.addProperty("fType", pidIrisAuth?._Resp?.fType ?: "")
            requestJson.addProperty("iCount", pidIrisAuth?._Resp?.iCount ?: "")
            requestJson.addProperty("iType", pidIrisAuth?._Resp?.iType ?: "")
            requestJson.addProperty("NmPoints", pidIrisAuth?._Resp?.nmPoints ?: "")
            requestJson.addProperty("pCount", pidIrisAuth?._Resp?.pCount ?: "")
            // qScore, errInfo and errorCode are still sent as captured, which can be JSON null.
            requestJson.addProperty("qScore", pidIrisAuth?._Resp?.qScore)
            requestJson.addProperty("errInfo", pidIrisAuth?._Resp?.errInfo)
            requestJson.addProperty("errorCode", pidIrisAuth?._Resp?.errCode)
            requestJson.addProperty("transAuthCheck", "N")

            // The !! requires the parameter list. Without it the method throws before posting, and
            // the catch logs it. Names matching "srno" or "serialNo" set srNo, and the last match
            // wins.
            pidIrisAuth?._DeviceInfo?.add_info?.params!!.forEach {
                if (it.name.equals("srno", true) || it.name.equals("serialNo", true)) {
                    requestJson.addProperty("srNo", it.value)
                }
            }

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
                setLandEvent("AEPS- 2FA Initiate", "AEPSAuthValidation", "")
                MudraApplication.setGoogleEvent(
                    "AEPS- 2FA Initiate",
                    "Clicked",
                    "AEPS- 2FA Initiate"
                )
            }
            // Uses the same post call and observer as the fingerprint requests.
            fetchDeviceListViewModle.fetchAepsBioAuthData(requestJson)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }

    }

    // Handles the results returned by the fingerprint and iris capture devices and their RD services.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Routes each result by request code: the generic PidData codes, REQUEST_CODE_ARATEK, the
        // two precision info codes, RESULT_EVOLUTE, REQUEST_CODE_MORPHO, REQUEST_CODE_MORPHO_L1
        // and request code 2. Failures in any branch are logged rather than thrown.
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // These five codes share one branch: the RD service captures of most fingerprint
            // devices, plus the REQUEST_EVOLUTE_INITIATE and iris results, which are split off
            // first. Without RESULT_OK and data nothing happens, so a cancelled capture leaves the
            // dialog as it was.
            if (requestCode == REQUEST_CODE_MANTRA || (requestCode == REQUEST_CODE_CAPTURE_SECUGEN) || (requestCode == REQUEST_CODE_CAPTURE_PRECISION)
                    || (requestCode == REQUEST_EVOLUTE_INITIATE) || (requestCode == REQUEST_CODE_MANTRA_IRIS)) {
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        // REQUEST_EVOLUTE_INITIATE returns before the generic parsing; its PID XML
                        // goes to CommonUtility through createAuthXMLRegistered instead.
                        if (requestCode == REQUEST_EVOLUTE_INITIATE) {
                            if (data.hasExtra("PID_DATA")) {
                                val value = data.getStringExtra("PID_DATA")
                                evoluteData = value!!
                                createAuthXMLRegistered()
                            }
                            return
                        }

                        // Iris results also return early, so the iris handler parses and posts
                        // them rather than getParamsforAmount.
                        if (requestCode == REQUEST_CODE_MANTRA_IRIS) {
                            if (data.hasExtra("PID_DATA")) {
                                val msg: String = data.getStringExtra("PID_DATA") ?: ""
                                handleCaptureResponseForIrisMantra(msg)
                            }
                            return
                        }

                        val msg: String?
                        var pData: String? = ""
                        // A missing PID_DATA extra becomes "", which the emptiness check below
                        // skips.
                        pData = data.getStringExtra("PID_DATA") ?: ""

                        if (pData!!.isNotEmpty()) {
                            // Uses the shared serializer. An errCode of "0" posts through
                            // getParamsforAmount, and any other errCode shows errInfo in a long
                            // toast.
                            pidData = serializer.read<PidData>(PidData::class.java, pData)
                            if (pidData != null) {
                                if (pidData?._Resp?.errCode.equals("0", ignoreCase = true))
                                    getParamsforAmount(pidData)
                                else {
                                    msg = pidData?._Resp?.errInfo
                                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else if (requestCode == REQUEST_CODE_ARATEK) {
                // Posts only when errCode is "0"; other codes end the handling without a message.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        var pData: String? = data.getStringExtra("PID_DATA")
                        if (pData == null)
                            pData = ""

                        if (pData!!.isNotEmpty()) {
                            // Parsed into PidDataAratek with the shared serializer and kept in
                            // pidDataAratek.
                            pidDataAratek = serializer.read<PidDataAratek>(PidDataAratek::class.java, pData)

                            if (pidDataAratek?._Resp?.errCode.equals("0", ignoreCase = true)) {
                                getParamsforAmountAratek(pidDataAratek)
                            }
                        }
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else if (requestCode == REQUEST_CODE_INFO_PRECISION || requestCode == REQUEST_CODE_INFO_PRECISION_L1) {
                // Info replies from the two precision flows. A DNC extra shows a not-connected
                // toast and a DNR extra a not-registered toast. Otherwise RD_SERVICE_INFO is split
                // and its status checked for "Ready".
                try {
                    if (data != null) {
                        val DNC = data.getStringExtra("DNC")
                        val DNR = data.getStringExtra("DNR")
                        val DeviceInfo = data.getStringExtra("DEVICE_INFO")
                        val RDSVInfo = data.getStringExtra("RD_SERVICE_INFO")

                        if (DNC != null) {
                            Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_LONG).show()
                        } else if (DNR != null) {
                            Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_LONG).show()
                        } else {
                            var rdserinfo: RDServiceInfo? = null
                            if (RDSVInfo == null || RDSVInfo.isEmpty()) Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_LONG).show() else {
                                // The plain code calls SplitRDServiceInfo with the info only; the
                                // L1 code also passes Constants.PRECISION_L1.
                                if (requestCode == REQUEST_CODE_INFO_PRECISION)
                                    rdserinfo = SplitXML().SplitRDServiceInfo(RDSVInfo)
                                else
                                    rdserinfo = SplitXML().SplitRDServiceInfo(RDSVInfo, Constants.PRECISION_L1)
                                // A null parse result ends the handling without a message.
                                if (rdserinfo == null)
                                    return
                                // Only "Ready", in any case, continues to a capture; any other
                                // status shows "Device not Ready".
                                if (rdserinfo.status.equals("Ready", ignoreCase = true)) {
                                    if (requestCode == REQUEST_CODE_INFO_PRECISION) {
                                        val inputData = getPIDOptions("PRECISION")
                                        if (inputData != null) {
                                            val intent = Intent()
                                            intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                            intent.setPackage("com.precision.pb510.rdservice")
                                            intent.putExtra("PID_OPTIONS", inputData)
                                            // The capture uses REQUEST_CODE_MANTRA, so its result
                                            // goes through the generic PidData branch and
                                            // getParamsforAmount.
                                            startActivityForResult(intent, REQUEST_CODE_MANTRA)
                                        }
                                    } else {
                                        val inputData = getPIDOptions(Constants.PRECISION_L1)
                                        if (inputData != null) {
                                            val intent = Intent()
                                            intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                            intent.setPackage(Constants.PRECISION_L1_APP_PACKAGAE)
                                            intent.putExtra("PID_OPTIONS", inputData)
                                            startActivityForResult(intent, REQUEST_CODE_MANTRA)
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_LONG).show()
                                }
                            }
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getText(R.string.something_wrong), Toast.LENGTH_LONG).show()
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (requestCode == RESULT_EVOLUTE) {
                // Act_BTDiscovery result. The device name and address are stored for inputData,
                // and then a capture goes to the RD service package with those options under
                // REQUEST_EVOLUTE_INITIATE. A missing extra fails at the !! and is logged.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        glbDevname = data!!.getStringExtra("DEVICENAME")!!
                        glbDevmac = data.getStringExtra("DEVICEMAC")!!
                        val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                        val packageManager = mContext.packageManager
                        // queryIntentActivities lists the apps that answer the capture action; an
                        // empty list shows the "No RD Service Available" toast.
                        val activities = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                        val isIntentSafe = activities.isNotEmpty()
                        if (!isIntentSafe) {
                            Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_LONG).show()
                        }
                        // inputData is read only after glbDevname and glbDevmac are set above,
                        // which it requires.
                        val inputData: String? = this.inputData
                        intent.setPackage("com.evolute.rdservice")
                        intent.putExtra("PID_OPTIONS", inputData)
                        startActivityForResult(intent, REQUEST_EVOLUTE_INITIATE)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }
            } else if (requestCode == REQUEST_CODE_MORPHO) {
                // REQUEST_CODE_MORPHO info reply, handled with RESULT_OK and extras present. No
                // DNC and no DNR starts catpureIntent. A DNC shows its text through
                // showDialogError. A DNR logs an event, starts UploadAWSData with an error
                // description, and shows the contact dialog.
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (data!!.extras != null) {
                                val DNC = data.getStringExtra("DNC")
                                val DNR = data.getStringExtra("DNR")
                                if (DNC.isNullOrEmpty() && DNR.isNullOrEmpty())
                                    catpureIntent()
                                else if (!DNC.isNullOrEmpty())
                                    CommonUtility.showDialogError(mContext, DNC)
                                else if (!DNR.isNullOrEmpty()) {
                                    try {
                                        MudraApplication.setGoogleEvent(AEPSAuthValidationDialog::class.java.simpleName + "-Morpho device not registered", "clicked", "Morpho device not registered")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    try {
                                        // The description includes both DNC and DNR. DNC is null
                                        // or empty here, because a non-empty DNC is handled above.
                                        this.context?.startService(Intent(mContext, UploadAWSData::class.java)
                                                .putExtra("ERROR_DESC", "Morpho not registered----$DNC---$DNR"))
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                    CommonUtility.showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert))
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (requestCode == REQUEST_CODE_MORPHO_L1) {
                // REQUEST_CODE_MORPHO_L1 info reply, handled like the REQUEST_CODE_MORPHO one,
                // except that a DNR reply does not start the upload service and a clean reply
                // starts catpureMorphoL1Intent.
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (data!!.extras != null) {
                                val DNC = data.getStringExtra("DNC")
                                val DNR = data.getStringExtra("DNR")
                                if (DNC.isNullOrEmpty() && DNR.isNullOrEmpty())
                                    catpureMorphoL1Intent()
                                else if (!DNC.isNullOrEmpty())
                                    CommonUtility.showDialogError(mContext, DNC)
                                else if (!DNR.isNullOrEmpty()) {
                                    try {
                                        MudraApplication.setGoogleEvent(AEPSAuthValidationDialog::class.java.simpleName + "-Morpho device not registered", "clicked", "Morpho device not registered")
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }

                                    CommonUtility.showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert))
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }

                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            } else if (requestCode == 2 ) {
                // Capture results from catpureIntent and catpureMorphoL1Intent. A DNC or DNR extra
                // stops the handling without a message; otherwise PID_DATA is parsed into
                // PidDataMorpho. An errCode of "0" posts it, "wi" in any case offers to open the
                // RD service app, and other codes show the code and errInfo in an alert.
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Without extras, onActivityResult returns here.
                        val extras = data?.extras ?: return

                        val msg: String
                        var pData: String? = ""
                        pData = extras.getString("PID_DATA")
                        val DNC = extras.getString("DNC")
                        val DNR = extras.getString("DNR")

                        if (DNC.isNullOrEmpty() && DNR.isNullOrEmpty()){
                            // A new Persister reads this XML instead of the shared serializer. A
                            // missing PID_DATA makes the read throw, and the catch logs it.
                            pidDataMorpho = Persister().read<PidDataMorpho>(PidDataMorpho::class.java, pData)

                            if (pidDataMorpho?.pidDataResponse != null) {

                                // A response section without an errCode shows nothing and sends
                                // nothing.
                                if (pidDataMorpho?.pidDataResponse?.errCode != null) {
                                    if (pidDataMorpho?.pidDataResponse?.errCode.equals("0", ignoreCase = true))
                                        getParamsforAmountMorpho(pidDataMorpho)
                                    else if (pidDataMorpho?.pidDataResponse?.errCode.equals("wi", ignoreCase = true)) {
                                        // The "wi" reply logs its own event before showing the
                                        // alert.
                                        try {
                                            MudraApplication.setGoogleEvent(AEPSAuthValidationDialog::class.java.simpleName + "-Morpho WI error code", "captured", "Morpho WI error code")
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                        try {
                                            // Offers to open the installed Morpho RD service app
                                            showAlertDialog(this, "", resources.getString(R.string.morpho_error_wi)){
                                                try {
                                                    // Scans every launcher activity and starts the
                                                    // launch intent of any that matches one of the two
                                                    // RD service packages. If both are installed, both
                                                    // are started one after the other.
                                                    val intent = Intent(Intent.ACTION_MAIN, null)
                                                    intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                                    val resolveInfos = this.mContext.packageManager.queryIntentActivities(intent, 0)
                                                    for (resolveInfo in resolveInfos) {
                                                        if(resolveInfo.activityInfo.packageName.equals("com.scl.rdservice",true)) {
                                                            val pkgName = resolveInfo.activityInfo.packageName
                                                            val launchIntent = this.mContext.packageManager
                                                                    .getLaunchIntentForPackage(pkgName)
                                                            this.startActivity(launchIntent)
                                                        }else if(resolveInfo.activityInfo.packageName.equals(Constants.MORPHO_L1_APP_PACKAGAE,true)) {
                                                            val pkgName = resolveInfo.activityInfo.packageName
                                                            val launchIntent = this.mContext.packageManager
                                                                    .getLaunchIntentForPackage(pkgName)
                                                            this.startActivity(launchIntent)
                                                        }
                                                    }

                                                }catch (e: Exception) {
                                                    Crashlytics.logException(e)
                                                }

                                            }
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                    } else {
                                        try {
                                            MudraApplication.setGoogleEvent(AEPSAuthValidationDialog::class.java.simpleName + "-Morpho error code", "clicked", "Morpho error code")
                                        } catch (e: Exception) {
                                            Crashlytics.logException(e)
                                        }

                                        try {
                                            // Worked example: errCode "X1" with errInfo "Capture
                                            // failed" shows "Error Code: X1" on one line and
                                            // "Capture failed" on the next.
                                            msg = "Error Code: ${pidDataMorpho?.pidDataResponse?.errCode}\n${pidDataMorpho?.pidDataResponse?.errInfo}"
                                            showAlertDialog(this, "", msg)
                                        } catch (e: java.lang.Exception) {
                                            Crashlytics.logException(e)
                                        }


                                    }
                                }
                            }
                        }
                    }catch (e:Exception){
                        Crashlytics.logException(e)
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * mContext is set here; getPref, the receiver registration and every toast depend on this
     * running first.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context


    }

    /**
     * Handles the capture row and the device row. For a capture with uidAllowed "Y", the number
     * must pass the Verhoeff check, be non-empty and have at least 12 characters, and the consent
     * box must be ticked in every case. Each failure shows a toast and returns before
     * triggerToCapturePID. The device row opens AepsSelectDeviceDialog and routes the choice to
     * aepsSelectDeviceListener.
     */
    override fun onClick(v: View?) {
        try {
            // v!! makes a null view throw, and the outer catch logs it.
            when (v!!.id) {
                R.id.relStartCapture -> try {
                    try {
                        MudraApplication.setGoogleEvent("$type-Authentication finger capture", "Clicked", "Authentication finger capture")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    if (uidAllowed == "Y") {
                        // The checks run in this order and stop at the first failure: the Verhoeff
                        // check, then empty text, then fewer than 12 characters.
                        if (!VerhoeffAlgorithm.validateVerhoeff(
                                getAepsRevampFragmentBinding().edAadhaarNumber.text.toString()
                            )
                        ) {
                            Toast.makeText(
                                mContext,
                                mContext.getString(R.string.valid_customer_aadhaar_num),
                                Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (getAepsRevampFragmentBinding().edAadhaarNumber.text.toString() == "") {
                            Toast.makeText(
                                mContext, mContext.getString(
                                    R.string.customer_aadhaar_num
                                ), Toast.LENGTH_LONG
                            ).show()
                            return
                        } else if (getAepsRevampFragmentBinding().edAadhaarNumber.text.length < 12) {
                            Toast.makeText(
                                mContext, mContext.getString(
                                    R.string.customer_aadhaar_num
                                ), Toast.LENGTH_LONG
                            ).show()
                            return
                        }
                    }


                    // Consent is required whether or not the Aadhaar field is shown.
                    if (!getAepsRevampFragmentBinding().checkBox.isChecked) {
                        Toast.makeText(
                            mContext,
                            mContext.getString(R.string.accept_adhar_consent),
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }


                    // Dispatches on deviceType to the start method of the selected device.
                    triggerToCapturePID()

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                R.id.relBioDevice -> try {
                    try {
                        hideKeyboard(getAepsRevampFragmentBinding().edAadhaarNumber)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        MudraApplication.setGoogleEvent("AEPS biometric selected", "Clicked", "AEPS biometric selected")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    try {
                        // With IS_CHECK_AGGR "Y" the picker receives type; otherwise it receives
                        // null.
                        val availableAggregator =
                            if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") type else null
                        val dialog = AepsSelectDeviceDialog.getInstance(false,
                            true, availableAggregator)
                        // A null choice from the picker is ignored.
                        dialog.setCallback { deviceSelected: String? ->
                            if (deviceSelected != null) {
                                aepsSelectDeviceListener(deviceSelected)
                            }
                        }
                        // Shown in childFragmentManager, so the picker belongs to this dialog.
                        dialog.show(childFragmentManager, "")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                else -> {
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Removes the title bar before any content is set and stops taps outside the dialog from
     * closing it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog =
            super.onCreateDialog(savedInstanceState)

        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)

        try {
            dialog.setCanceledOnTouchOutside(false)
        } catch (ex: Exception) {
            Crashlytics.logException(ex)

        }

        return dialog
    }

    /**
     * Inflates the binding, creates pref and the view model, and copies the arguments into fields.
     * Every later read of pref or fetchDeviceListViewModle relies on this running before
     * onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        _binding =
            FragmentAepsAuthValidationDialogBinding.inflate(inflater, container, false)
        // pref holds the default preferences; getPref() returns the same store.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext)
        // ViewModelProvider(this) scopes the view model to this dialog fragment.
        fetchDeviceListViewModle = ViewModelProvider(this).get(
            FetchDeviceListViewModle::class.java)

        val bundle = this.arguments
        if (bundle != null) {
            aggregator = bundle.getString("aggregator").orEmpty()
            sameDeviceFlag = bundle.getString("sameDeviceFlag").orEmpty()
            aepsSelectedDeviceType = bundle.getString("aepsSelectedDeviceType").orEmpty()
            // orEmpty turns an absent flag into "", which addChargesNotes treats as not "Y".
            authChargesFlag = bundle.getString("authChargesFlag").orEmpty()
            // aggregator is "name|powerByVisibility|powerBy"
            val aggStr = aggregator.split("|").toTypedArray()
            // Needs at least three segments. Worked example: "AG|Y|logo" sets aggre "AG",
            // powerByVisibility "Y" and powerBy "logo"; "AG|N|logo" leaves powerBy ""; "AG|Y" sets
            // nothing, so aggre stays "".
            if (aggStr != null && aggStr.size > 0 && aggStr.size > 2) {
                aggre = aggStr[0]
                powerByVisibility = aggStr[1]
                if (powerByVisibility == "Y") {
                    powerBy = aggStr[2]
                }
            }
            type = bundle.getString("type").orEmpty()
            serviceId = bundle.getString("serviceId").orEmpty()
            // A missing uidAllowed becomes "" and then behaves like any value other than "Y".
            uidAllowed = bundle.getString("uidAllowed") ?: ""
        }

        return getAepsRevampFragmentBinding().root
    }


    /**
     * Applies a device choice: stores it as deviceType and appName, updates the picture, the
     * visible name and the capture icon, and asks for device details when IS_CHECK_AGGR is "Y". An
     * empty name throws at deviceType[0] after the picture step and is logged, so the icon change
     * and the details call are skipped.
     */
    fun onItemSelected(deviceSelected: String) {
        try {
            deviceType = deviceSelected
            appName = deviceSelected
            updateDeviceImage(deviceSelected)
            if (deviceType.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true)) {
                getAepsRevampFragmentBinding().tvDeviceName.text = "Mantra IRIS"
            } else if (deviceType.equals(EnumBioDevices.NEXTBIOMETRICS.nm(), ignoreCase = true)) {
                getAepsRevampFragmentBinding().tvDeviceName.text = "Next Biometrics"
            } else {
                // Worked example: "SECUGEN" shows as "Secugen" and "TATVIK" as "Tatvik"; other
                // values are shown the same way from their raw text.
                getAepsRevampFragmentBinding().tvDeviceName.text =
                    deviceType[0].toString().uppercase(Locale.getDefault()) + deviceType.substring(
                        1,
                        deviceType.length
                    ).lowercase(Locale.getDefault())
            }
            changeIcons(deviceType)
            // callDeviceDetailsAPI sends only when the biometric type changes.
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
     * Unregisters the install receiver that setBiometricForPID registered, before the view is
     * destroyed.
     */
    override fun onDestroyView() {
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveMantraServiceAEPS)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        super.onDestroyView()
    }

    /**
     * Sizes the dialog every time it starts: full screen width, bottom gravity, the
     * DialogAnimation style, and a height share of 0.55 when uidAllowed is "Y" or 0.7 otherwise.
     * Worked example: on a screen 2400 pixels tall that is 1320 or 1680 pixels.
     */
    override fun onStart() {
        super.onStart()
        try {
            val dialog: Dialog? = dialog
            if (dialog != null) {
                val metrics = mContext.resources.displayMetrics
                val deviceWidth = metrics.widthPixels
                dialog.window?.setLayout(deviceWidth, (metrics.heightPixels * (if(uidAllowed == "Y") 0.55 else 0.7)).toInt())
                dialog.window?.setGravity(Gravity.BOTTOM)
                dialog.window?.setWindowAnimations(R.style.DialogAnimation)
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Styles the window, shows or hides the Aadhaar section according to uidAllowed, then runs the
     * setup in a fixed order: init, the icon touch handler, the first masking toggle, the initial
     * device choice and the charges note.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets data-bound expressions such as mStatus follow this fragment's lifecycle.
        getAepsRevampFragmentBinding().lifecycleOwner = this

        dialog?.window?.run {
            setBackgroundDrawableResource(android.R.color.transparent)
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            // The dim amount comes from Constants.DIALOG_BACK_RANGE.
            setDimAmount(Constants.DIALOG_BACK_RANGE)
        }

        if (uidAllowed == "Y") {
            getAepsRevampFragmentBinding().imgScan.visibility = View.GONE
            getAepsRevampFragmentBinding().relAdharView.visibility = View.VISIBLE
            getAepsRevampFragmentBinding().txtEkycTitle.text = getString(R.string.aeps_auth_authentic_yourself)
        } else {
            getAepsRevampFragmentBinding().imgScan.visibility = View.VISIBLE
            getAepsRevampFragmentBinding().relAdharView.visibility = View.GONE
            // Without the Aadhaar field, the title shows the stored agent name on its own line
            // above the authenticate text.
            getAepsRevampFragmentBinding().txtEkycTitle.text = pref.getString(Constants.AGENT_NAME, "").orEmpty() + "\n" + getString(R.string.aeps_auth_authentic_yourself)
        }

        init()
        addRightIconClick()
        // On this first call isNeedToShowPassWord is false, so the field starts with plain digits
        // and the pass_view icon.
        enablePassWordField()

        // With aggregator checking on, the device passed in goes through getDefaultDevice with
        // "auth" before it is selected; otherwise it is selected as given.
        if (defPref(this).getString(Constants.IS_CHECK_AGGR, "") == "Y") {
            onItemSelected(getDefaultDevice(aepsSelectedDeviceType,"auth"))
        } else {
            onItemSelected(aepsSelectedDeviceType)
        }

        // Runs last, after the views exist, so the note can be shown.
        addChargesNotes()

    }

    /**
     * Replaces the result callback; until this is called, the callback does nothing.
     */
    fun setCallback(isSuccess: ((Boolean, String) -> Unit)) {
        isBioSuccess = isSuccess
    }

    /**
     * state is a View visibility value, such as View.VISIBLE or View.GONE, applied to
     * llCaptureView.
     */
    fun setCaptureState(state: Int) {
        try {
            getAepsRevampFragmentBinding().llCaptureView.visibility = state
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    /**
     * Each pixel of vertical scroll becomes one degree of rotation on the device name. Worked
     * example: a scrollY of 90 turns it a quarter turn.
     */
    override fun onScrollChanged() {

        try {
            getAepsRevampFragmentBinding().tvDeviceName.rotation =
                getAepsRevampFragmentBinding().scrMainView.scrollY.toFloat()
        } catch (e: Exception) {
            Crashlytics.logException(e)

        }
    }

    /**
     * If the ARATEK RD service is missing, the install dialog opens. Otherwise the capture action
     * is sent with getPIDOptions("ARATEK") under REQUEST_CODE_ARATEK, and onActivityResult parses
     * the reply as PidDataAratek. A null options string skips the capture without a message.
     */
    fun startCaptureAratek() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "- AEPS eKYC Aratek Device selected",
                "clicked",
                "AEPS eKYC Aratek Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        val appPackageName = "co.aratek.asix_gms.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                // The same package fills both package arguments, although the dialog shows only
                // the first row.
                showDialogToInstallApp("ARATEK", appPackageName, appPackageName)
            } else {
                try {
                    val pidOptParam = getPIDOptions("ARATEK")
                    if (null != pidOptParam) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage("co.aratek.asix_gms.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptParam)
                        startActivityForResult(intent, REQUEST_CODE_ARATEK)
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
     * This flow starts with Act_BTDiscovery rather than a capture. Its RESULT_EVOLUTE reply
     * supplies the device name and address, and only then is the capture sent with inputData.
     */
    fun startCaptureEvolute() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Evolute Device selected",
                "clicked",
                "Evolute Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.evolute.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("EVOLUTE", appPackageName, "")
            } else {
                startActivityForResult(Intent(mContext, Act_BTDiscovery::class.java), RESULT_EVOLUTE)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * If the iris RD service is missing, the install dialog opens under MANTRA_L1_IRIS. Otherwise
     * the iris capture action is sent with the iris options under REQUEST_CODE_MANTRA_IRIS.
     */
    fun startCaptureIRISMantra() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-RBL eKYC IRIS Mantra Device selected",
                "clicked",
                "RBL eKYC IRIS Mantra Device selected"
            )
            // The iris flow also logs this event to TordaZa. It shares the try block with the
            // analytics call, so a failure there is only logged.
            TordaZa.logEvent("AepsRevampFragment RBL eKYC IRIS Mantra Device selected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        val appPackageName = "com.mantra.mis100v2.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp(
                    Constants.MANTRA_L1_IRIS,
                    appPackageName,
                    ""
                )

            } else {
                try {
                    val pidOptParam = getPIDOptions(Constants.MANTRA_L1_IRIS)
                    if (null != pidOptParam) {
                        val intent = Intent()
                        // This iris action differs from the fingerprint capture action that every
                        // other start method uses.
                        intent.action = "in.gov.uidai.rdservice.iris.CAPTURE"
                        intent.setPackage("com.mantra.mis100v2.rdservice")
                        intent.putExtra("PID_OPTIONS", pidOptParam)
                        startActivityForResult(intent, REQUEST_CODE_MANTRA_IRIS)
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
     * "MANTRA" fingerprint capture under REQUEST_CODE_MANTRA, so the reply is parsed as PidData
     * and posted by getParamsforAmount.
     */
    fun startCaptureMantra() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-RBL eKYC Mantra Device selected",
                "clicked",
                "RBL eKYC Mantra Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.mantra.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                // Both package arguments get the same package, which the install receiver checks
                // against both rows.
                showDialogToInstallApp("MANTRA", appPackageName, appPackageName)
            } else {
                try {
                    val pidOptions = getPIDOptions("MANTRA")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage("com.mantra.rdservice")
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
     * MANTRA_L1 capture. The install dialog uses the MANTRA_L1 title, and the options come from
     * getPIDOptions("MANTRA").
     */
    fun startCaptureMantraL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-RBL eKYC Mantra L1 Device selected",
                "clicked",
                "RBL eKYC Mantra L1 Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


        val appPackageName = "com.mantra.mfs110.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp(Constants.MANTRA_L1, appPackageName, appPackageName)
            } else {
                try {

                    // "MANTRA" and MANTRA_L1 read the same "mantra_" keys in getPIDOptions, so
                    // either name yields the same options.
                    val pidOptions = getPIDOptions("MANTRA")
                    if (null != pidOptions) {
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
     * "NEXTBIOMETRICS" capture under REQUEST_CODE_MANTRA, sharing the generic result branch.
     */
    fun startCaptureNext() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-RBL eKYC Next Device selected",
                "clicked",
                "RBL eKYC Next Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.nextbiometrics.onetouchrdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("NEXTBIOMETRICS", appPackageName, appPackageName)
            } else {
                try {
                    val pidOptions = getPIDOptions("NEXTBIOMETRICS")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage("com.nextbiometrics.onetouchrdservice")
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
     * PRECISION starts with an INFO request under REQUEST_CODE_INFO_PRECISION. The capture follows
     * only after the info reply reports "Ready".
     */
    fun startCapturePrecision() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Percision Device selected",
                "clicked",
                "Percision Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.precision.pb510.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("PRECISION", appPackageName, "")
            } else {
                try {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.INFO"
                    intent.setPackage(appPackageName)
                    startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * PRECISION_L1 follows the same two steps, with its own package constant and
     * REQUEST_CODE_INFO_PRECISION_L1.
     */
    fun startCapturePrecisionL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Percision L1 Device selected",
                "clicked",
                "Percision L1 Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = Constants.PRECISION_L1_APP_PACKAGAE
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp(Constants.PRECISION_L1, appPackageName, "")
            } else {
                try {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.INFO"
                    intent.setPackage(appPackageName)
                    startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION_L1)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * The "SECUGEN" capture uses REQUEST_CODE_CAPTURE_SECUGEN, which onActivityResult handles in
     * the same branch as REQUEST_CODE_MANTRA.
     */
    fun startCaptureSecugen() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Secugen Device selected",
                "clicked",
                "Secugen Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.secugen.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("SECUGEN", appPackageName, "")
            } else {
                try {
                    val pidOptions = getPIDOptions("SECUGEN")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage(appPackageName)
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent, REQUEST_CODE_CAPTURE_SECUGEN)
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
     * "STARTEK" capture. The reply goes through the generic branch, where the serial number is
     * read from add_info.params.
     */
    fun startCaptureStartek() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Startek Device selected",
                "clicked",
                "Startek Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.acpl.registersdk"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("STARTEK", appPackageName, "")
            } else {
                try {
                    val pidOptions = getPIDOptions("STARTEK")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage(appPackageName)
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
     * STARTEK_L1 capture. The reply also goes through the generic branch, where getParamsforAmount
     * reads the serial number from additional_info.paramsStartekL1 because deviceType is
     * STARTEK_L1.
     */
    fun startCaptureStartekL1() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Startek L1 Device selected",
                "clicked",
                "Startek L1 Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = Constants.STARTEK_L1_APP_PACKAGAE
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp(Constants.STARTEK_L1, appPackageName, "")
            } else {
                try {
                    val pidOptions = getPIDOptions(Constants.STARTEK_L1)
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage(appPackageName)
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
     * "TATVIK" capture under REQUEST_CODE_MANTRA, sharing the generic branch.
     */
    fun startCaptureTatvik() {
        try {
            MudraApplication.setGoogleEvent(
                AEPSAuthValidationDialog::class.java.simpleName + "-Tatvik Device selected",
                "clicked",
                "Tatvik Device selected"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        val appPackageName = "com.tatvik.bio.tmf20"
        try {
            if (!CommonUtility.appInstalledOrNot(mContext, appPackageName)) {
                showDialogToInstallApp("TATVIK", appPackageName, "")
            } else {
                try {
                    val pidOptions = getPIDOptions("TATVIK")
                    if (null != pidOptions) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.setPackage(appPackageName)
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

    private var deviceName: String = ""
    private var message: String = ""
    /**
     * Maps deviceType, ignoring case, to its start method. A deviceType with no branch, such as
     * "FACE SCAN" or an empty value, does nothing and shows no message.
     */
    fun triggerToCapturePID() {
        try {
            if (deviceType.equals("MANTRA", ignoreCase = true)) {
                startCaptureMantra()
            } else if (deviceType.equals("MORPHO", ignoreCase = true)) {
                checkParams()
            } else if (deviceType.equals(Constants.MORPHO_L1, ignoreCase = true)) {
                checkMorphoL1()
            } else if (deviceType.equals("PRECISION", ignoreCase = true)) {
                startCapturePrecision()
            } else if (deviceType.equals("SECUGEN", ignoreCase = true)) {
                startCaptureSecugen()
            } else if (deviceType.equals("EVOLUTE", ignoreCase = true)) {
                startCaptureEvolute()
            } else if (deviceType.equals("STARTEK", ignoreCase = true)) {
                startCaptureStartek()
            } else if (deviceType.equals("TATVIK", ignoreCase = true)) {
                startCaptureTatvik()
            } else if (deviceType.equals("NEXTBIOMETRICS", ignoreCase = true)) {
                startCaptureNext()
            } else if (deviceType.equals("ARATEK", ignoreCase = true)) {
                startCaptureAratek()
            } else if (deviceType.equals(Constants.MANTRA_L1, ignoreCase = true)) {
                startCaptureMantraL1()
            } else if (deviceType.equals(Constants.STARTEK_L1, ignoreCase = true)) {
                startCaptureStartekL1()
            } else if (deviceType.equals(Constants.MANTRA_L1_IRIS, ignoreCase = true)) {
                startCaptureIRISMantra()
            } else if (deviceType.equals(Constants.PRECISION_L1, ignoreCase = true)) {
                startCapturePrecisionL1()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Refreshes the powered-by logo from a device-details reply. authAggr must split into more
     * than two segments, the second must be "Y" and the third non-empty. Only then are
     * powerByVisibility and powerBy replaced and the image reloaded with the options from
     * initliazeOptions. Worked example: "AG|Y|logo" loads "logo", while "AG|N|logo" or "AG|Y|"
     * changes nothing.
     */
    fun updateAggregatorDetails(result: DeviceDetailResponse) {
        try {
            // The local result shadows the parameter. A null authAggr makes it null, and the check
            // below fails.
            var result = result.authAggr?.split("|")
            if (result?.isNotEmpty() == true && result.size > 2) {
                val visibilityPowerBy = result.getOrNull(1) ?: ""
                if (visibilityPowerBy == "Y") {
                    var powerByurl: String = result.getOrNull(2) ?: ""
                    if (powerByurl.isNotEmpty()) {
                        powerByVisibility = result.getOrNull(1) ?: ""
                        powerBy = result.getOrNull(2) ?: ""

                        CommonUtility.setGlideImage(
                            mContext,
                            powerBy,
                            aepsRevampFragmentBinding.imgBankLogo,
                            options
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Spinner adapter that pairs icons from flags with names from the keys of countryNames by
     * position. Both of its view methods inflate a new layout on every call and ignore
     * convertView.
     */
    class CustomAdapter(val context: Context, val flags:ArrayList<Int>,val countryNames:java.util.HashMap<String,String>):
        BaseAdapter() {
        /**
         * The count comes from flags, so countryNames must have at least as many keys, or
         * elementAt throws for the later positions.
         */
        override fun getCount(): Int {
            return flags.size
        }

        /**
         * getItem and getItemId return fixed values, so callers cannot read a selection back
         * through the adapter.
         */
        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val inflter = LayoutInflater.from(context)
            val view2 = inflter.inflate(R.layout.spin_item, null)

            var icon = view2.findViewById<ImageView>(R.id.imageView)
            var names = view2.findViewById<TextView>(R.id.textView)
            var divider = view2.findViewById<View>(R.id.divider)
            var tvChange = view2.findViewById<TextView>(R.id.selectDevice)
            var spinnerArrow = view2.findViewById<ImageView>(R.id.spinnerArrow)
            spinnerArrow.visibility = View.GONE
            // flags holds drawable resource ids, one per position.
            icon.setImageResource(flags[position])
            val set: Set<String> = countryNames.keys
            val listkeys = set.toString()
            // The name is the key at the same position in the key set's iteration order; for a
            // java.util.HashMap that order is not guaranteed to follow insertion.
            names.setText(set.elementAt(position).toString())
            return view2
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            val inflter = LayoutInflater.from(context)
            // The collapsed view uses aeps_spin_view, with the device picture, the name and a
            // "Change/Add device" link.
            val view2 = inflter.inflate(R.layout.aeps_spin_view, null)

            var icon = view2.findViewById<ImageView>(R.id.img_view_device)
            var names = view2.findViewById<TextView>(R.id.tvDeviceName)
            var tvChange = view2.findViewById<TextView>(R.id.tvChange)
           icon.setImageResource(flags[position])
           val set: Set<String> = countryNames.keys
           val listkeys = set.toString()
           names.setText(set.elementAt(position).toString())

                   try {

                       val text = "<u color='#273896'>Change/Add device</u>"
                       val ss = SpannableString(Html.fromHtml(text))
                       // The span only draws the underline and the color. Its onClick is empty, so
                       // taps on the text do nothing here.
                       val clickableSpan: ClickableSpan = object : ClickableSpan() {

                           override fun updateDrawState(ds: TextPaint) {
                               super.updateDrawState(ds)
                               ds.isUnderlineText = true
                               ds.color = context.resources.getColor(R.color.blue_background)
                           }

                           override fun onClick(widget: View) {}
                       }
                       // The span covers characters 0 to 16 of the rendered link text.
                       ss.setSpan(clickableSpan, 0, 16, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                       tvChange.setText(ss)
                       // LinkMovementMethod lets spans receive clicks, and the transparent
                       // highlight color hides the tap highlight.
                       tvChange.setMovementMethod(LinkMovementMethod.getInstance())
                       tvChange.setHighlightColor(Color.TRANSPARENT)

                   }catch (e: Exception) {
                       Crashlytics.logException(e)
                   }
            return view2
        }

    }
}
