/*
 * Drives fingerprint capture for an eKYC request. It turns a stored device list into selectable
 * entries and launches the chosen device's capture app through one shared ActivityResultLauncher.
 * It then parses the returned PID XML and posts it as JSON through AxisMainRepository. Selection
 * must come first: onDeviceSelectionFromBottomSheet sets deviceType and deviceValue, which
 * triggerToCapturePID and the payload builders read. Each launch stores its code in requestCode
 * just before launching, and onResultComes branches on that field, so some devices chain two
 * launches: an info or discovery step, then the capture. Responses reach observers through
 * liveDoEkyc, and a full-screen dialog, refreshed by onReceiveBroadCast, offers to install a
 * missing capture app.
 */
package spice.mudra.axis.fixed_deeposit

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.preference.PreferenceManager
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.Bindable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.crashlytics.android.Crashlytics
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.BR
import `in`.calnoria.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.launch
import org.simpleframework.xml.core.Persister
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity
import spice.mudra.axis.activity.return_user.OnBiometricValidClick
import spice.mudra.axis.model.fd_calculater.InitiateKycFdResponse
import spice.mudra.axis.repository.AxisMainRepository
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.viewmodels.BaseObservableViewModel
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices
import spice.mudra.dmt2_0.viewmodels.EnumRdServiceIntentActions
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.network.Resource
import spice.mudra.precision.RDServiceInfo
import spice.mudra.precision.SplitXML
import spice.mudra.utils.Act_BTDiscovery
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.appColor
import spice.mudra.utils.appString
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToastLong
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest

/**
 * Built through Factory. The launcher passed here serves every launch this class makes, and
 * callbackBiometric receives biometricValidSelect(true) before each eKYC request is sent.
 */
class AxisFdEkycViewModel(
    context: Activity?,
    var callbackBiometric: OnBiometricValidClick,
    val repository: AxisMainRepository,
    private var resultLauncher: ActivityResultLauncher<Intent>
) : BaseObservableViewModel() {

    /**
     * The WeakReference is dereferenced at once, so ctx holds a strong reference to the Activity
     * until attach replaces it or onCleared sets it to null.
     */
    @SuppressLint("StaticFieldLeak")
    private var ctx: Activity? = WeakReference(context).get()

    /**
     * The view model outlives a re-created activity, whose old launcher is unregistered, so the new
     * activity hands itself, as callback too, and its launcher here.
     */
    fun attach(activity: Activity, callback: OnBiometricValidClick, launcher: ActivityResultLauncher<Intent>) {
        ctx = activity
        callbackBiometric = callback
        // resultLauncher is read at each launch rather than captured, so every start method called
        // after attach uses the new activity's launcher.
        resultLauncher = launcher
    }

    /**
     * Holds the install dialog built by showDialogToInstallApp; the cancel view and
     * onReceiveBroadCast dismiss it. It stays null when ctx was null while building.
     */
    private var dialogRdService: Dialog? = null
    /**
     * packageName0, appName and packageName1 are set only by showDialogToInstallApp. Until that
     * has run once, the lateinit package names are unset, so any access to them throws.
     */
    lateinit var packageName0: String
    /**
     * Read by onReceiveBroadCast to pick its branch; empty until an install dialog has been shown.
     */
    private var appName: String = ""
    lateinit var packageName1: String

    /**
     * Each request code has its own value, so the result handler matches exactly one branch for
     * each launch.
     */
    private val REQUEST_CODE_COMMON: Int by lazy { 1111 }
    private val REQUEST_CODE_ARATEK: Int by lazy { 9999 }
    private val REQUEST_CODE_INFO_PRECISION: Int by lazy { 2222 }
    private val RESULT_EVOLUTE: Int by lazy { 3333 }
    private val REQUEST_CODE_MORPHO: Int by lazy { 1220 }
    /**
     * REQUEST_CODE_MORPHO_FROM marks the capture launched after a REQUEST_CODE_MORPHO result
     * reported no DNC and no DNR.
     */
    private val REQUEST_CODE_MORPHO_FROM: Int by lazy { 4444 }

    /**
     * Second '#' field of every entry parsed by initViews, in list order, with repeated names
     * kept.
     */
    val enabledDevices: ArrayList<String> by lazy { ArrayList() }
    /**
     * Maps the first '#' field of an entry to "second#third", one key per distinct name, in
     * first-seen order.
     */
    private val devices: LinkedHashMap<String, String> by lazy { LinkedHashMap() }
    /**
     * One drawable id per key of devices, in the same order, so a position in the map indexes it
     * directly; 0 means no known icon.
     */
    private val flags: ArrayList<Int> by lazy { ArrayList() }

    /**
     * Set only by onDeviceSelectionFromBottomSheet from the second field of the chosen entry.
     * Empty means no device has been chosen, and triggerToCapturePID then does nothing.
     */
    var deviceType = ""
    /**
     * Third field of the chosen entry, sent as "dty" in the eKYC request body.
     */
    private var deviceValue = ""
    /**
     * PID options XML handed to the capture apps as the PID_OPTIONS extra; the coroutine in
     * initViews fills it.
     */
    private var pidBlockXml: String? = ""
    /**
     * Code of the latest launch. It starts at -1, which matches no branch in onResultComes, so a
     * result arriving before any launch is ignored.
     */
    private var requestCode = -1

    /**
     * Kotlin runs property initializers and init blocks in declaration order. ctx, pidBlockXml,
     * enabledDevices, devices and flags are used by initViews, so they must stay declared above
     * this block.
     */
    init {
        initViews()
    }

    /**
     * Widgets of the install dialog, bound in showDialogToInstallApp and updated by
     * onReceiveBroadCast. Reading any of them before a dialog has been built throws, because they
     * are lateinit.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installFirst: Button
    lateinit var installSecond: Button
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView

    /**
     * Data-binding property: the setter notifies BR.selDeviceName only on a real change, so
     * choosing the same device again causes no rebind.
     */
    @Bindable
    var selDeviceName: String = appString(R.string.select_device_)
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.selDeviceName)
            }
        }
    /**
     * Drawable id copied from flags for the chosen device; 0 both by default and for a name with
     * no known icon.
     */
    @Bindable
    var selDeviceImage: Int? = 0
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.selDeviceImage)
            }
        }

    /**
     * Holds the type passed to the latest triggerToCapturePID call.
     */
    var mType: String = "0"

    /**
     * Filled from the DEVICENAME and DEVICEMAC extras of a RESULT_EVOLUTE result, with empty
     * strings when the extras are missing.
     */
    lateinit var glbDevname: String
    lateinit var glbDevmac: String

    /**
     * Sent as "uid" in every eKYC request body. triggerToCapturePID sets it before the capture
     * starts, so the value from the latest call is the one posted.
     */
    var adharNo: String? = null

    /**
     * Runs once from init. It starts a coroutine that fixes pidBlockXml, then parses the stored
     * device list into enabledDevices, devices and flags.
     */
    private fun initViews() {
        try {
            viewModelScope.launch {
                // Default PID options, kept when no stored options exist for the current kyc type.
                var jsonET = "<PidOptions ver='1.0'><Opts env='PP' fCount='1' " +
                        "fType='2' iCount='0' iType='0' pCount='0' pType='0' " +
                        "format='0' pidVer='2.0' timeout='20000' otp='' " +
                        "wadh='E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=' posh='UNKNOWN'/></PidOptions>"
                val kycType = PrivatePrefInstance.prefs?.getString("axis_fd_kyc_type", "")
                // True only for a non-empty kyc type equal to AADHAAR_EKYC_BIOMETRIC_AUTH,
                // ignoring case. For example, "aadhaar_ekyc_biometric_auth" reads the
                // aadhaarEkycBiometricAuthPid key, while an empty or other type reads
                // aadhaarEkycBiometricPid.
                val authenticationKycType = kycType?.isNotEmpty() == true && kycType.equals("AADHAAR_EKYC_BIOMETRIC_AUTH", ignoreCase = true)
                val pidXmlInRepository = if (authenticationKycType)
                    PrivatePrefInstance.prefs?.getString("aadhaarEkycBiometricAuthPid", "")
                else PrivatePrefInstance.prefs?.getString("aadhaarEkycBiometricPid", "")
                // A stored value replaces the default only when it is non-empty, so a missing or
                // empty preference keeps the built-in XML.
                if (pidXmlInRepository.isNullOrEmpty().not()) {
                    jsonET = pidXmlInRepository ?: ""
                }
                pidBlockXml = jsonET
            }
            try {
                // Entries take the form name#type#value and are separated by '|'. A missing or
                // empty preference falls back to the built-in three-entry list.
                var List: String? = PreferenceManager.getDefaultSharedPreferences(ctx).getString(Constants.AXISCASA_DEVICE_LIST, "") ?: ""
                if (List == "") {
                    List = "Morpho#MORPHO#1|Secugen#SECUGEN#2|Mantra#MANTRA#3"
                }

                // A list with only one entry contains no "|", and split then returns that single
                // entry.
                if (List?.isNotEmpty() == true) {

                    // With a list "Abc#ABC#1|Xyz#XYZ#2", enabledDevices becomes [ABC, XYZ],
                    // devices becomes {Abc=ABC#1, Xyz=XYZ#2}, and flags gets one entry per name.
                    val devicesArray = List.split("|")
                    for (device in devicesArray) {
                        val list = device.split("#")
                        // Added before list[2] is read. An entry with only two fields, like
                        // "Abc#ABC", still lands in enabledDevices; then list[2] throws, the catch
                        // logs it, and no later entry is parsed. An entry without '#' throws here
                        // and adds nothing.
                        enabledDevices.add(list[1])
                        // devices keeps insertion order because of LinkedHashMap, and
                        // onDeviceSelectionFromBottomSheet relies on that order to match map
                        // positions with flags positions. A repeated name overwrites its value but
                        // keeps its first position, while enabledDevices still grows.
                        val isNewDevice = !devices.containsKey(list[0])
                        devices[list[0]] = list[1] + "#" + list[2]
                        if (!isNewDevice) continue
                        // Each new name adds exactly one flag icon, and 0 for an unknown name.
                        if (list[0].equals(EnumBioDevices.MANTRA.nm(), true)) {
                            flags.add(R.drawable.mantra)
                        } else if (list[0].equals(EnumBioDevices.MORPHO.nm(), true)) {
                            flags.add(R.drawable.morpho)
                        } else if (list[0].equals(EnumBioDevices.PRECISION.nm(), true)) {
                            flags.add(R.drawable.precision_dropdown)
                        } else if (list[0].equals(EnumBioDevices.SECUGEN.nm(), true)) {
                            flags.add(R.drawable.secugen_dropdown)
                        } else if (list[0].equals(EnumBioDevices.EVOLUTE.nm(), true)) {
                            flags.add(R.drawable.evolute)
                        } else if(list[0].equals(EnumBioDevices.STARTEK.nm(), true)){
                            flags.add(R.drawable.startek_round)
                        }else if (list[0].equals(EnumBioDevices.TATVIK.nm(), true)) {
                            flags.add(R.drawable.tatvik_dropdown)
                        }else if (list[0].equals("Next", true)){
                            flags.add(R.drawable.next_dropdown)
                        }else if(list[0].equals(EnumBioDevices.ARATEK.nm(), true)){
                            flags.add(R.drawable.aratek_dropdown)
                        } else {
                            flags.add(0)
                        }
                    }
                }

            } catch (e: Exception) {
                // On failure, the three collections keep whatever was added before the bad entry.
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Bindable getter with no backing field; the title is looked up in DmtConstants each time the
     * binding reads it.
     */
    @Bindable
    fun getEkycTitle(): String? {
        return DmtConstants.getStaticValueFromKey(DmtConstants.KEY_EKYC_TITLE)
    }

    /**
     * Same lookup as getEkycTitle, for the subtitle key.
     */
    @Bindable
    fun getEkycSubTitle(): String? {
        return DmtConstants.getStaticValueFromKey(DmtConstants.KEY_EKYC_SUB_TITLE)
    }

    override fun onCleared() {
        super.onCleared()
        // After this, every ctx-guarded call becomes a no-op: toasts, dialogs and activity starts
        // are skipped.
        ctx = null
    }


    //---------------------------------------------------------------------------------------------
    /*
        Device selection call back
    */
    //---------------------------------------------------------------------------------------------
    fun onDeviceSelectionFromBottomSheet(deviceSelected: String) {
        // Either routes to adding a device for the exact text "NEW DEVICE" or resolves the chosen
        // name into deviceType, deviceValue, selDeviceName and selDeviceImage. triggerToCapturePID
        // needs those values before it will start a capture.
        try {
            TordaZa.logEvent("Axis  DeviceSelected $deviceSelected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        ctx?.let {
            it.addGA("Add/Change device$deviceSelected", "Add/Change device", "Clicked")
        }
        try {
            // Case-sensitive comparison. Two preferences are written and the device list activity
            // is opened, while the current selection fields stay as they were.
            if (deviceSelected == "NEW DEVICE") {

                defaultPrefInstance()?.edit()?.putString(Constants.IN_DEVICES_FROM, "CashWithdrawal")
                    ?.apply()

                defaultPrefInstance()?.edit()?.putBoolean("hit_api", true)?.apply()
                // With ctx null, the safe call skips both the Intent and the start.
                ctx?.startActivity(Intent(ctx, MyDeviceListActivity::class.java ))
            } else {
                try {
                    var position = 0
                    // Finds the first key, in insertion order, that contains the selection or is
                    // contained in it, ignoring case; selecting "abc" would match a key "Abcd". If
                    // no key matches, position ends at devices.size, elementAt throws, the catch
                    // logs it, and nothing is selected.
                    for ((key) in devices) {
                        if (key.contains(deviceSelected, true) || deviceSelected.contains(key, true)) {
                            break
                        }
                        position++
                    }
                    // With devices {Abc=ABC#1, Xyz=XYZ#2} and the selection "Xyz", position is 1
                    // and the value is "XYZ#2". deviceType then becomes "XYZ" and deviceValue
                    // becomes "2".
                    val selectedDevice = devices.entries.elementAt(position).value
                    val selectedDeviceSplits = selectedDevice.split("#")
                    deviceType = selectedDeviceSplits[0]
                    deviceValue = selectedDeviceSplits[1]

                    // The shown name keeps only the first letter upper-case, so "XYZ" becomes
                    // "Xyz"; a type containing the NEXTBIOMETRICS name shows "Next". An empty type
                    // throws on deviceType[0], after deviceType and deviceValue were already
                    // overwritten.
                    selDeviceName = if (deviceType.contains(EnumBioDevices.NEXTBIOMETRICS.nm(), true)) "Next" else "${deviceType[0].uppercase()}${deviceType.substring(1).lowercase()}"
                    // flags runs parallel to the keys of devices, so the same position gives this
                    // device's icon.
                    selDeviceImage = flags[position]

                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    //---------------------------------------------------------------------------------------------
    /*
        Kick off Capturing PID from RDService
    */
    //---------------------------------------------------------------------------------------------
    fun triggerToCapturePID(type: String, adhar: String) {
        // Does nothing until a device has been selected. type and adhar are stored for the request
        // body, then deviceType is compared, ignoring case, with each EnumBioDevices name. A type
        // matching none starts nothing and shows no message.
        if (deviceType.isNotEmpty()) {
            try {
                mType = type
                adharNo = adhar
                adharNo.toString()
                ctx?.let {
                    it.addGA("Axis Fd EKYC Biometric $deviceType", "Axis Fd EKYC Biometric $deviceType")
                }

                when {
                    // Each branch first checks that the device's capture app is installed and
                    // shows the install dialog if not; otherwise it launches with its own request
                    // code.
                    deviceType.equals(EnumBioDevices.MANTRA.nm(), true) -> {
                        startCaptureMantra()
                    }
                    deviceType.equals(EnumBioDevices.MORPHO.nm(), true) -> {
                        startCaptureMorpho()
                    }
                    deviceType.equals(EnumBioDevices.PRECISION.nm(), true) -> {
                        startCapturePrecision()
                    }
                    deviceType.equals(EnumBioDevices.SECUGEN.nm(), true) -> {
                        startCaptureSecugen()
                    }
                    deviceType.equals(EnumBioDevices.EVOLUTE.nm(), true) -> {
                        startCaptureEvolute()
                    }
                    deviceType.equals(EnumBioDevices.STARTEK.nm(), true) -> {
                        startCaptureStartek()
                    }
                    deviceType.equals(EnumBioDevices.TATVIK.nm(), true) -> {
                        startCaptureTatvik()
                    }
                    deviceType.equals(EnumBioDevices.NEXTBIOMETRICS.nm(), true) -> {
                        startCaptureNext()
                    }
                    deviceType.equals(EnumBioDevices.ARATEK.nm(), true) -> {
                        startCaptureAratek()
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Response from onActivity Result
    */
    //---------------------------------------------------------------------------------------------
    fun onResultComes(rs: ActivityResult) {
        // Handles every result delivered by resultLauncher. Only RESULT_OK is processed, so a
        // cancelled or failed result is dropped without a message. The branch comes from
        // requestCode, the code stored at the latest launch, not from anything carried in the
        // result.
        if (rs.resultCode == Activity.RESULT_OK) {
            val data = rs.data
            try {
                // Some branches launch again and overwrite requestCode. That chains an info or
                // discovery step into a capture whose result comes back here under
                // REQUEST_CODE_COMMON or REQUEST_CODE_MORPHO_FROM.
                when (requestCode) {
                    REQUEST_CODE_COMMON -> {
                        // The PID_DATA XML is parsed into PidData with Simple XML. errCode "0"
                        // sends it on, any other code shows errInfo as a toast, and a missing
                        // extra does nothing.
                        val pidData = data?.getStringExtra("PID_DATA")
                        if (pidData != null) {
                            val pidData1 =
                                Persister().read(PidData::class.java, pidData)
                            if (pidData1 != null) {
                                if (pidData1._Resp.errCode.equals("0", true)) {
                                    triggerPidData(pidData1, null, deviceValue, pidData)
                                } else {
                                    ctx?.let {
                                        showToastLong(
                                            it,
                                            pidData1._Resp.errInfo
                                        )
                                    }
                                }
                            }
                        }
                    }
                    REQUEST_CODE_ARATEK -> {
                        // Same flow as the common branch, but the XML is parsed into PidDataAratek
                        // and passed to triggerPidAratekData.
                        val pidData = data?.getStringExtra("PID_DATA")
                        if (pidData!=null){
                            val pidData1 = Persister().read(PidDataAratek::class.java, pidData)
                            if (pidData1 != null) {
                                if (pidData1._Resp.errCode.equals("0", true)) {
                                    triggerPidAratekData(pidData1, deviceValue, pidData)
                                } else {
                                    ctx?.let {
                                        showToastLong(
                                            it,
                                            pidData1._Resp.errInfo
                                        )
                                    }
                                }
                            }
                        }
                    }
                    REQUEST_CODE_INFO_PRECISION -> {
                        // Info step before a capture, checked in order: a non-empty DNC wins over
                        // DNR, then an empty RD_SERVICE_INFO is reported. Only when all three
                        // checks pass is the info parsed and the capture attempted.
                        val dnc = data?.getStringExtra("DNC") ?: ""
                        val dnr = data?.getStringExtra("DNR") ?: ""
                        val `val` = data?.getStringExtra("RD_SERVICE_INFO") ?: ""
                        if (dnc.isNotEmpty()) {
                            ctx?.let {
                                showToastLong(
                                    it,
                                    "Device not connected,Please connect the device properly"
                                )
                            }
                        } else if (dnr.isNotEmpty()) {
                            ctx?.let {
                                showToastLong(
                                    it,
                                    "Device not registered,Please register the device"
                                )
                            }
                        } else if (`val`.isEmpty()) {
                            ctx?.let {
                                showToastLong(
                                    it,
                                    "RD Service information empty"
                                )
                            }
                        } else {
                            // A null parse result starts nothing and shows no message.
                            val serviceInfo = SplitXML().SplitRDServiceInfo(`val`)
                            serviceInfo?.let { capturePrecisionFromResultset(it) }
                        }
                    }
                    RESULT_EVOLUTE -> {
                        // Discovery result: the device name and address are stored, then
                        // captureEvoluteFromResultSet starts the capture.
                        glbDevname = data?.getStringExtra("DEVICENAME") ?: ""
                        glbDevmac = data?.getStringExtra("DEVICEMAC") ?: ""

                        captureEvoluteFromResultSet()
                    }
                    REQUEST_CODE_MORPHO -> {
                        // Nothing happens unless the result carries extras. DNC and DNR both empty
                        // means the real capture is launched. Otherwise DNC is shown as an error,
                        // or, when only DNR is set, the registration dialog appears.
                        if (data != null && data.extras != null) {
                            var dnc = data.getStringExtra("DNC")
                            if (dnc == null) {
                                dnc = ""
                            }
                            var dnr = data.getStringExtra("DNR")
                            if (dnr == null) {
                                dnr = ""
                            }
                            if (dnc.isEmpty() && dnr.isEmpty()) {
                                captureMorphoFromResultSet()
                            } else if (dnc.isNotEmpty()) {
                                CommonUtility.showDialogError(ctx, dnc)
                            } else if (dnr.isNotEmpty()) {
                                ctx?.let {
                                    it.addGA(
                                        "Morpho device not registered",
                                        "Morpho device not registered"
                                    )
                                }
                                CommonUtility.showMorphoContactDialog(
                                    ctx,
                                    appString(R.string.morpho_device_alert)
                                )
                            }
                        }
                    }
                    REQUEST_CODE_MORPHO_FROM -> {
                        val bundle = data?.extras
                        if (bundle != null) {
                            // A missing PID_DATA becomes an empty string before parsing; any parse
                            // exception is logged by the inner catch.
                            val pidDatastr = bundle.getString("PID_DATA").orEmpty()
                            try {
                                val pidData = Persister().read(
                                    PidDataMorpho::class.java,
                                    pidDatastr
                                )
                                // errCode "0" posts the PID, and "wi" in any case shows its own
                                // dialog. Any other code shows an alert with the code and errInfo,
                                // while a null response or null errCode shows nothing.
                                if (pidData != null) {
                                    if (pidData.pidDataResponse != null) {
                                        if (pidData.pidDataResponse.errCode != null) {
                                            if (pidData.pidDataResponse.errCode.equals(
                                                    "0",
                                                    ignoreCase = true
                                                )
                                            ) {
                                                triggerPidData(
                                                    null,pidData, deviceValue, pidDatastr
                                                )
                                            } else if (pidData.pidDataResponse.errCode.equals(
                                                    "wi",
                                                    ignoreCase = true
                                                )
                                            ) {
                                                showMorphoErrorDialog()
                                            } else {
                                                ctx?.let {
                                                    it.addGA(
                                                        "Morpho error code",
                                                        "Morpho error code"
                                                    )
                                                }
                                                ctx?.let {
                                                    it.somethingWrongAlert(
                                                        null,
                                                        "Error Code: " + pidData.pidDataResponse.errCode + "\n" + pidData.pidDataResponse.errInfo
                                                    )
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
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Start capture Mantra FD KYC
    */
    //---------------------------------------------------------------------------------------------
    private fun startCaptureMantra() {
        ctx?.let {
            it.addGA("Mantra Device selected", "Mantra Device selected")
        }
        // Installation is checked by package name. If the app is missing, the install dialog gets
        // the same package as both first and second name.
        if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EnumBioDevices.MANTRA.rdSPackage())) {
            showDialogToInstallApp(
                EnumBioDevices.MANTRA.nm(),
                EnumBioDevices.MANTRA.rdSPackage(),
                EnumBioDevices.MANTRA.rdSPackage()
            )
        } else {
            try {
                // No launch happens if pidBlockXml is null.
                pidBlockXml?.let {
                    val startCapture = Intent()
                    startCapture.action = EnumBioDevices.MANTRA.intentAction()
                    startCapture.setPackage(EnumBioDevices.MANTRA.rdSPackage())
                    startCapture.putExtra("PID_OPTIONS", it)
                    // requestCode is set right before the launch, so onResultComes parses this
                    // result as PidData under REQUEST_CODE_COMMON.
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(startCapture)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Start capture Morpho FD KYC
    */
    //---------------------------------------------------------------------------------------------
    private fun startCaptureMorpho() {
        ctx?.let {
            it.addGA("Morpho Device selected", "Morpho Device selected")
        }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EnumBioDevices.MORPHO.rdSPackage())) {
                showDialogToInstallApp(
                    EnumBioDevices.MORPHO.nm(),
                    EnumBioDevices.MORPHO.rdSPackage(), ""
                )
            } else {
                try {
                    // This first launch carries no PID_OPTIONS. Its result only reports DNC or
                    // DNR, and captureMorphoFromResultSet then starts the real capture.
                    val startCapture = Intent()
                    startCapture.action = EnumBioDevices.MORPHO.intentAction()
                    startCapture.setPackage(EnumBioDevices.MORPHO.rdSPackage())
                    requestCode = REQUEST_CODE_MORPHO
                    resultLauncher.launch(startCapture)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Start capture Precision FD KYC
    */
    //---------------------------------------------------------------------------------------------
    private fun startCapturePrecision() {
        ctx?.let {
            it.addGA("Percision Device selected", "Percision Device selected")
        }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EnumBioDevices.PRECISION.rdSPackage())) {
                showDialogToInstallApp(
                    EnumBioDevices.PRECISION.nm(),
                    EnumBioDevices.PRECISION.rdSPackage(), ""
                )
            } else {
                try {
                    // Two-step flow: this launch asks for service info, and
                    // capturePrecisionFromResultset captures only when that info reports Ready.
                    val startCapture = Intent()
                    startCapture.action = EnumBioDevices.PRECISION.intentAction()
                    startCapture.setPackage(EnumBioDevices.PRECISION.rdSPackage())
                    requestCode = REQUEST_CODE_INFO_PRECISION
                    resultLauncher.launch(startCapture)
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Start capture Secugen FD KYC
    */
    //---------------------------------------------------------------------------------------------
    private fun startCaptureSecugen() {
        ctx?.let {
            it.addGA("Secugen Device selected", "Secugen Device selected")
        }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EnumBioDevices.SECUGEN.rdSPackage())) {
                showDialogToInstallApp(
                    EnumBioDevices.SECUGEN.nm(),
                    EnumBioDevices.SECUGEN.rdSPackage(), ""
                )
            } else {
                try {
                    // Standard capture: the PID options go along, and the result is parsed as
                    // PidData under REQUEST_CODE_COMMON.
                    pidBlockXml?.let {
                        val startCapture = Intent()
                        startCapture.action = EnumBioDevices.SECUGEN.intentAction()
                        startCapture.setPackage(EnumBioDevices.SECUGEN.rdSPackage())
                        startCapture.putExtra("PID_OPTIONS", it)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(startCapture)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Start capture Evolute FD KYC
    */
    //---------------------------------------------------------------------------------------------
    private fun startCaptureEvolute() {
        ctx?.let {
            it.addGA("Evolute Device selected", "Evolute Device selected")
        }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EnumBioDevices.EVOLUTE.rdSPackage())) {
                showDialogToInstallApp(
                    EnumBioDevices.EVOLUTE.nm(),
                    EnumBioDevices.EVOLUTE.rdSPackage(), ""
                )
            } else {
                // After the install check, the in-app discovery screen opens first; its result
                // leads to captureEvoluteFromResultSet.
                requestCode = RESULT_EVOLUTE
                resultLauncher.launch(Intent(ctx, Act_BTDiscovery::class.java))
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    //---------------------------------------------------------------------------------------------
    /*
        Start capture Startek FD KYC
    */
    //---------------------------------------------------------------------------------------------
    private fun startCaptureStartek() {
        ctx?.let {
            it.addGA("Startek Device selected", "Startek Device selected")
        }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EnumBioDevices.STARTEK.rdSPackage())) {
                showDialogToInstallApp(
                    EnumBioDevices.STARTEK.nm(),
                    EnumBioDevices.STARTEK.rdSPackage(), ""
                )
            } else {
                try {
                    // Same launch pattern as the common path, with this device's action and
                    // package.
                    pidBlockXml?.let {
                        val startCapture = Intent()
                        startCapture.action = EnumBioDevices.STARTEK.intentAction()
                        startCapture.setPackage(EnumBioDevices.STARTEK.rdSPackage())
                        startCapture.putExtra("PID_OPTIONS", it)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(startCapture)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Start capture Tatvik FD KYC
    */
    //---------------------------------------------------------------------------------------------
    private fun startCaptureTatvik() {
        ctx?.let {
            it.addGA("Tatvik Device selected", "Tatvik Device selected")
        }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EnumBioDevices.TATVIK.rdSPackage())) {
                showDialogToInstallApp(
                    EnumBioDevices.TATVIK.nm(),
                    EnumBioDevices.TATVIK.rdSPackage(), ""
                )
            } else {
                try {
                    // Same launch pattern as the common path, with this device's action and
                    // package.
                    pidBlockXml?.let {
                        val startCapture = Intent()
                        startCapture.action = EnumBioDevices.TATVIK.intentAction()
                        startCapture.setPackage(EnumBioDevices.TATVIK.rdSPackage())
                        startCapture.putExtra("PID_OPTIONS", it)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(startCapture)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Launch Next RD Service
    */
    //---------------------------------------------------------------------------------------------
    private fun startCaptureNext() {
        ctx?.let {
            it.addGA("Axis eKYC Next Device selected", "Axis eKYC Next Device selected")
        }

        try {
            // Like the MANTRA path, the install dialog receives the package as both first and
            // second name.
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EnumBioDevices.NEXTBIOMETRICS.rdSPackage())) {
                showDialogToInstallApp(
                    EnumBioDevices.NEXTBIOMETRICS.nm(),
                    EnumBioDevices.NEXTBIOMETRICS.rdSPackage(), EnumBioDevices.NEXTBIOMETRICS.rdSPackage()
                )
            } else {
                try {
                    pidBlockXml?.let {
                        val startCapture = Intent()
                        startCapture.action = EnumBioDevices.NEXTBIOMETRICS.intentAction()
                        startCapture.setPackage(EnumBioDevices.NEXTBIOMETRICS.rdSPackage())
                        startCapture.putExtra("PID_OPTIONS", it)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(startCapture)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Launch Aratek RD Service
    */
    //---------------------------------------------------------------------------------------------
    private fun startCaptureAratek() {
        ctx?.let {
            it.addGA("Axis eKYC Aratek Device selected", "Axis eKYC Aratek Device selected")
        }

        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EnumBioDevices.ARATEK.rdSPackage())) {
                showDialogToInstallApp(
                    EnumBioDevices.ARATEK.nm(),
                    EnumBioDevices.ARATEK.rdSPackage(), EnumBioDevices.ARATEK.rdSPackage()
                )
            } else {
                try {
                    pidBlockXml?.let {
                        val startCapture = Intent()
                        startCapture.action = EnumBioDevices.ARATEK.intentAction()
                        startCapture.setPackage(EnumBioDevices.ARATEK.rdSPackage())
                        startCapture.putExtra("PID_OPTIONS", it)
                        // Uses its own code because this result is parsed into PidDataAratek
                        // rather than PidData.
                        requestCode = REQUEST_CODE_ARATEK
                        resultLauncher.launch(startCapture)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Call back RD Service (COMMON)
    */
    //---------------------------------------------------------------------------------------------
    private fun triggerPidData(pidData: PidData?, pidDataMorpho: PidDataMorpho?, deviceValue: String, pidXmlBlock: String?) {
        // Builds the request body from PidData when it is non-null, and from PidDataMorpho
        // otherwise. Both branches fill the same fields in the same order, and encSessionKey and
        // ts are always empty.
        try {
            val jsonObject = JsonObject()
            // dty carries deviceValue, the third field of the selected entry, for example "2" for
            // XYZ#2.
            jsonObject.addProperty("dty", deviceValue)

            // A missing preference sends an empty aplRefId.
            val appRefId = PrivatePrefInstance.prefs?.getString("axis_app_ref_id_fd", "")

            if (pidData != null) {
                jsonObject.addProperty("ci", pidData._Skey.ci.toString())
                jsonObject.addProperty("aplRefId", appRefId)
                jsonObject.addProperty("dc", pidData._DeviceInfo.dc)
                jsonObject.addProperty("dpId", pidData._DeviceInfo.dpId)
                jsonObject.addProperty("encPidBlock", pidData._Data.value)
                jsonObject.addProperty("encSessionKey", "")
                jsonObject.addProperty("skey", pidData._Skey.value.toString())
                jsonObject.addProperty("hmac", pidData._Hmac)
                jsonObject.addProperty("mc", pidData._DeviceInfo.mc)
                jsonObject.addProperty("rdsVer", pidData._DeviceInfo.rdsVer)
                jsonObject.addProperty("rdsId", pidData._DeviceInfo.rdsId)
                jsonObject.addProperty("mi", pidData._DeviceInfo.mi)
                jsonObject.addProperty("ts", "")
                // uid is adharNo from the latest triggerToCapturePID call.
                jsonObject.addProperty("uid", adharNo)
            } else {
                // On this nullable path, ci and skey go through toString(), so a missing value is
                // sent as the text "null"; other missing fields go through addProperty as null.
                jsonObject.addProperty("ci", pidDataMorpho?.dataSkey?.ci.toString())
                jsonObject.addProperty("aplRefId", appRefId)
                jsonObject.addProperty("dc", pidDataMorpho?.dataDeviceInfo?.dc)
                jsonObject.addProperty("dpId", pidDataMorpho?.dataDeviceInfo?.dpId)
                jsonObject.addProperty("encPidBlock", pidDataMorpho?.dataEncData?.encDataValue)
                jsonObject.addProperty("encSessionKey", "")
                jsonObject.addProperty("skey", pidDataMorpho?.dataSkey?.skeyValue.toString())
                jsonObject.addProperty("hmac", pidDataMorpho?.hmac)
                jsonObject.addProperty("mc", pidDataMorpho?.dataDeviceInfo?.mc)
                jsonObject.addProperty("rdsVer", pidDataMorpho?.dataDeviceInfo?.rdsver)
                jsonObject.addProperty("rdsId", pidDataMorpho?.dataDeviceInfo?.rdsid)
                jsonObject.addProperty("mi", pidDataMorpho?.dataDeviceInfo?.mi)
                jsonObject.addProperty("ts", "")
                jsonObject.addProperty("uid", adharNo)
            }

            // If building the body throws, the catch logs it and no request is made.
            apiDoEkyc(jsonObject)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Callback RD Service (ARATEK)
    */
    //---------------------------------------------------------------------------------------------
    private fun triggerPidAratekData(pidData: PidDataAratek, deviceValue: String, pidXmlBlock: String?) {
        try {
            // Same fields and order as the PidData branch of triggerPidData, read from
            // PidDataAratek.
            val appRefId = PrivatePrefInstance.prefs?.getString("axis_app_ref_id_fd", "")

            val jsonObject = JsonObject()
            jsonObject.addProperty("ci", pidData._Skey.ci.toString())
            jsonObject.addProperty("aplRefId", appRefId)
            jsonObject.addProperty("dc", pidData._DeviceInfo.dc)
            jsonObject.addProperty("dpId", pidData._DeviceInfo.dpId)
            jsonObject.addProperty("encPidBlock", pidData._Data.value)
            jsonObject.addProperty("encSessionKey", "")
            jsonObject.addProperty("skey", pidData._Skey.value.toString())
            jsonObject.addProperty("hmac", pidData._Hmac)
            jsonObject.addProperty("mc", pidData._DeviceInfo.mc)
            jsonObject.addProperty("rdsVer", pidData._DeviceInfo.rdsVer)
            jsonObject.addProperty("rdsId", pidData._DeviceInfo.rdsId)
            jsonObject.addProperty("mi", pidData._DeviceInfo.mi)
            jsonObject.addProperty("ts", "")
            jsonObject.addProperty("uid", adharNo)

            apiDoEkyc(jsonObject)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Invoke inititate-e-kyc api
    */
    //---------------------------------------------------------------------------------------------
    private val mdDoEkyc: MediatorLiveData<Resource<InitiateKycFdResponse>> by lazy {
        MediatorLiveData<Resource<InitiateKycFdResponse>>()
    }
    /**
     * Current repository LiveData, kept so the next call can detach it from the mediator.
     */
    private var srcDoEkyc: LiveData<Resource<InitiateKycFdResponse>>? = null
    /**
     * Public view of mdDoEkyc; both names refer to one object.
     */
    val liveDoEkyc: MutableLiveData<Resource<InitiateKycFdResponse>> = mdDoEkyc

    /**
     * Notifies callbackBiometric first, then logs the request, adds kycType, and hands the body to
     * the repository.
     */
    private fun apiDoEkyc(mJsonData: JsonObject) {
        try {
            callbackBiometric.biometricValidSelect(true)
            mJsonData.toString()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        try {
            try {
                TordaZa.logEvent("Axis Fd initiateKyc Api Called")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            try {
                // The logged body is serialized here, before kycType is added below, so it lacks
                // that field while the repository request includes it.
                val url = Constants.AXIS_MASTER_DATA_API_FD + "v1/initiateKyc"
                userExApiRequest(url, "AxisFdEkycViewModel", "InitiateKyc", "POST", mJsonData.toString(), "INITIATE_EKYC_API")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            val kycType = PrivatePrefInstance.prefs?.getString("axis_fd_kyc_type", "")
            // A missing preference adds an empty kycType.
            mJsonData.addProperty("kycType", kycType)

            // Each call replaces the earlier repository LiveData as the mediator's source, and
            // liveDoEkyc forwards every value it emits. Observers keep the same liveDoEkyc object
            // across retries.
            srcDoEkyc?.let { mdDoEkyc.removeSource(it) }
            val md = repository.hitAxisEkycFd(mJsonData)
            srcDoEkyc = md
            mdDoEkyc.addSource(md) {
                mdDoEkyc.value = it
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }


    //---------------------------------------------------------------------------------------------
    /*
        Capture Evolute data from BT SDK result set
    */
    //---------------------------------------------------------------------------------------------
    private fun captureEvoluteFromResultSet() {
        // Checks that some activity handles the EVOLUTE action before launching. With ctx null the
        // query result is null, so the method returns without a toast.
        val rd_action = EnumBioDevices.EVOLUTE
        val intent = Intent(rd_action.intentAction())
        val info = ctx?.packageManager?.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        // When nothing handles the action a toast is shown and no capture is launched.
        if (info == null || info.isEmpty()) {
            ctx?.let { showToastLong(it, "No RD Service Available") }
            return
        }
        intent.setPackage(rd_action.rdSPackage())

        // pidBlockXml is attached as it is, null included. The result returns under
        // REQUEST_CODE_COMMON and is parsed as PidData.
        intent.putExtra("PID_OPTIONS", pidBlockXml)
        requestCode = REQUEST_CODE_COMMON
        resultLauncher.launch(intent)
    }


    //---------------------------------------------------------------------------------------------
    /*
        Capture Morpho from RD Result Set
    */
    //---------------------------------------------------------------------------------------------
    private fun captureMorphoFromResultSet() {
        // Second step after a REQUEST_CODE_MORPHO result: the CAPTURE action, the MORPHO package
        // and the PID options. REQUEST_CODE_MORPHO_FROM routes the result to the PidDataMorpho
        // parser.
        try {
            val rd_action = EnumRdServiceIntentActions.CAPTURE
            val it = Intent(rd_action.getIntentPackage())
            it.putExtra("PID_OPTIONS", pidBlockXml)
            it.setPackage(EnumBioDevices.MORPHO.rdSPackage())

            requestCode = REQUEST_CODE_MORPHO_FROM
            resultLauncher.launch(it)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Capture Percision from RD Result Set
    */
    //---------------------------------------------------------------------------------------------
    private fun capturePrecisionFromResultset(info: RDServiceInfo) {
        // Only a status equal to "Ready", ignoring case, starts the capture; any other status
        // shows a toast. Inside the let, it is shadowed by the new Intent, so the options are read
        // from pidBlockXml directly.
        if (info.status.equals("Ready", ignoreCase = true)) {
            pidBlockXml?.let {
                val rd_action = EnumRdServiceIntentActions.CAPTURE
                val it = Intent()
                it.action = rd_action.getIntentPackage()
                it.setPackage(EnumBioDevices.PRECISION.rdSPackage())
                it.putExtra("PID_OPTIONS", pidBlockXml)
                requestCode = REQUEST_CODE_COMMON
                resultLauncher.launch(it)
            }
        } else {
            ctx?.let {
                showToastLong(
                    it, "Device not Ready"
                )
            }
        }
    }


    //---------------------------------------------------------------------------------------------
    /*
        Show Alert Dialog
    */
    //---------------------------------------------------------------------------------------------
    private fun showMorphoErrorDialog() {
        // Logs the wi code when the dialog opens and again from the alert's callback.
        try {
            ctx?.let {
                it.addGA("Morpho WI error code", "Morpho WI error code", "captured")
            }

            ctx?.let { ctx ->
                showAlertDialog(ctx, "", appString(R.string.morpho_error_wi)) {
                    ctx.addGA("Morpho WI error code", "Morpho WI error code")
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Ignores modelClass and always builds AxisFdEkycViewModel, so the unchecked cast holds only
     * when that class is requested.
     */
    class Factory(
        private val repo: AxisMainRepository,
        private val callbackBiometric: OnBiometricValidClick,
        private val mCtx: Activity,
        private val resultLauncher: ActivityResultLauncher<Intent>
    ) : ViewModelProvider.NewInstanceFactory() {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AxisFdEkycViewModel(mCtx, callbackBiometric, repo, resultLauncher) as T
        }
    }



    //---------------------------------------------------------------------------------------------
    /*
        Configure dialog to prompt to install RD SERVICE Apps
    */
    //---------------------------------------------------------------------------------------------
    private fun showDialogToInstallApp(
        appName: String,
        packageName0: String,
        packageName1: String
    ) {
        // Builds a non-cancelable dialog sized to the whole display that shows install status for
        // packageName0 and offers store links. The arguments are saved in fields, so
        // onReceiveBroadCast can refresh this dialog when a package changes.
        try {
            this.appName = appName
            this.packageName0 = packageName0
            this.packageName1 = packageName1
            val heightPx: Int
            val widthPx: Int
            // With ctx null, no dialog is built. The later cast of the null lookup then throws,
            // the outer catch logs it, and nothing is shown.
            this.dialogRdService = ctx?.let { Dialog(it) }
            val displayMetrics: DisplayMetrics? = ctx?.resources?.displayMetrics
            // Missing display metrics give 0 for both sizes.
            heightPx = displayMetrics?.heightPixels ?: 0
            widthPx = displayMetrics?.widthPixels ?: 0
            var mRDServiceAvailable0 = false
            dialogRdService?.apply {
                setCancelable(false)
                window?.setLayout(widthPx, heightPx)
                window?.setGravity(Gravity.CENTER)
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // requestWindowFeature has to run before setContentView, since the platform
                // rejects feature requests once content is set.
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(R.layout.check_mantra_rd_services)

                // These assign the lateinit widgets that onReceiveBroadCast updates later; each
                // new dialog replaces the previous dialog's views.
                installImageFIrst = findViewById<ImageView>(R.id.installImageFIrst)!!
                installImageSecond = findViewById<ImageView>(R.id.installImageSecond)!!
                installFirst = findViewById<Button>(R.id.installFirst)!!
                installSecond = findViewById<Button>(R.id.installSecond)!!
                installstatusFIrst = findViewById<TextView>(R.id.installstatusFIrst)!!
                installstatusSecond = findViewById<TextView>(R.id.installstatusSecond)!!
            }
            val isAvailable = dialogRdService?.findViewById<TextView>(R.id.cancel) as TextView
            val mTitleText = dialogRdService?.findViewById<TextView>(R.id.tvAppFirstName) as TextView
            val mSecondText = dialogRdService?.findViewById<TextView>(R.id.tvAppSecondName) as TextView

            val mDeviceImage = dialogRdService?.findViewById<ImageView>(R.id.imgClient) as ImageView
            val mSecondDeviceImage = dialogRdService?.findViewById<ImageView>(R.id.imgRdservice) as ImageView
            val relSecond = dialogRdService?.findViewById<RelativeLayout>(R.id.relSecond) as RelativeLayout

            // Every listed device hides the second row and checks only packageName0. An appName
            // matching none leaves the second row visible and availability false.
            when {
                appName.equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true) -> {
                    mRDServiceAvailable0 =
                        CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)
                    relSecond.visibility = View.GONE
                    mDeviceImage.setImageResource(R.drawable.mantra_client)
                    mTitleText.text = "Mantra RD Service"
                }
                appName.equals(EnumBioDevices.SECUGEN.nm(), ignoreCase = true) -> {
                    mRDServiceAvailable0 =
                        CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)
                    relSecond.visibility = View.GONE
                    mDeviceImage.setImageResource(R.drawable.secugen)
                    mTitleText.text = "SecuGen RD Service"
                }

                appName.equals(EnumBioDevices.STARTEK.nm(), ignoreCase = true) -> {
                    mRDServiceAvailable0 =
                        CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)
                    relSecond.visibility = View.GONE
                    mDeviceImage.setImageResource(R.drawable.startek)
                    mTitleText.text = "Startek RD Service"
                }

                appName.equals(EnumBioDevices.NEXTBIOMETRICS.nm(), ignoreCase = true) -> {
                    mRDServiceAvailable0 = CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)
                    relSecond.visibility = View.GONE
                    mDeviceImage.setImageResource(R.drawable.next_dropdown)
                    mTitleText.text = "Next RD Service"
                }

                appName.equals(EnumBioDevices.ARATEK.nm(), ignoreCase = true) -> {
                    mRDServiceAvailable0 = CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)
                    relSecond.visibility = View.GONE
                    mDeviceImage.setImageResource(R.drawable.aratek_dropdown)
                    mTitleText.text = "Aratek RD Service"
                }

                appName.equals(EnumBioDevices.PRECISION.nm(), ignoreCase = true) -> {
                    mRDServiceAvailable0 = CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)
                    relSecond.visibility = View.GONE
                    mDeviceImage.setImageResource(R.drawable.precision_dropdown)
                    mTitleText.text = "PB510 RD Service"
                }

                appName.equals(EnumBioDevices.TATVIK.nm(), ignoreCase = true) -> {
                    mRDServiceAvailable0 =
                        CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)
                    relSecond.visibility = View.GONE
                    mDeviceImage.setImageResource(R.drawable.tatvik_logo)
                    mTitleText.text = "Tatvik RD Service"
                }

                appName.equals(EnumBioDevices.EVOLUTE.nm(), ignoreCase = true) -> {
                    mRDServiceAvailable0 = CommonUtility.appInstalledOrNot(
                        ctx?.baseContext, packageName0
                    )
                    relSecond.visibility = View.GONE
                    mDeviceImage.setImageResource(R.drawable.evolute_bio)
                    mTitleText.text = "Evolute RD Service"
                }

                appName.equals(EnumBioDevices.MORPHO.nm(), ignoreCase = true) -> {
                    mRDServiceAvailable0 =
                        CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)
                    relSecond.visibility = View.GONE
                    mDeviceImage.setImageResource(R.drawable.morpho_rd)
                    mTitleText.text = "Morpho RD Service"
                }
            }

            // When the app is missing, the install button stays; when installed, it is hidden and
            // the status is coloured. The second row is always marked not installed.
            if (!mRDServiceAvailable0) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.text =
                    installImageFIrst.resources.getString(R.string.not_installed)
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.text = appString(R.string.installed)
                installstatusFIrst.setTextColor(
                    appColor(R.color.colorPrimary, "#4caf50")
                )
                installFirst.visibility = View.GONE
            }
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.text = appString(R.string.not_installed)

            // Tries the store app URI first. If startActivity throws, for example when nothing
            // handles that URI, the https store page opens instead.
            installFirst.setOnClickListener(View.OnClickListener {
                try {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName0")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName0")
                        )
                    )
                    Crashlytics.logException(e)
                }
            })

            // Same fallback for packageName1; six of the nine start methods pass an empty
            // packageName1, and every listed device hides this row.
            installSecond.setOnClickListener(View.OnClickListener {
                try {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName1")
                        )
                    )
                } catch (e: java.lang.Exception) {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName1")
                        )
                    )
                    Crashlytics.logException(e)
                }
            })

            // The view with id cancel is the only way to dismiss the dialog by hand, since it is
            // not cancelable.
            isAvailable.setOnClickListener(View.OnClickListener { v: View? ->
                try {
                    if (dialogRdService != null) {
                        dialogRdService?.dismiss()
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            })

            if (dialogRdService != null) {
                dialogRdService!!.show()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }
    //---------------------------------------------------------------------------------------------
    /*
       Perform certain binding operations on receiver
        */
    //---------------------------------------------------------------------------------------------
    fun onReceiveBroadCast(intent: Intent?) {
        // Reacts to a broadcast carrying packageName and action extras. For INSTALL or UNINSTALL,
        // ignoring case, a match on packageName0 flips the first row's icon, text, colour and
        // button; the MANTRA and other branches make the same change.
        try {
            val packageName = intent?.getStringExtra("packageName")
            val action = intent?.getStringExtra("action")
            // A null action matches neither string, so only the installed check below runs.
            if (action.equals("INSTALL", ignoreCase = true)) {
                if (appName.equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true)) {
                    if (packageName.equals(packageName0, ignoreCase = true)) {
                        installImageFIrst.setImageResource(R.drawable.installed)
                        installstatusFIrst.text = appString(R.string.installed)
                        installstatusFIrst.setTextColor(
                            appColor(R.color.colorPrimary, "#4caf50")
                        )
                        installFirst.visibility = View.GONE
                    }
                } else {
                    if (!appName.equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true)) {
                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.text = appString(R.string.installed)
                            installstatusFIrst.setTextColor(
                                appColor(R.color.colorPrimary, "#4caf50")
                            )
                            installFirst.visibility = View.GONE
                        }
                    }
                }
            } else if (action.equals("UNINSTALL", ignoreCase = true)) {
                if (appName.equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true)) {
                    if (packageName.equals(packageName0, ignoreCase = true)) {
                        installImageFIrst.setImageResource(R.drawable.not_installed)
                        installstatusFIrst.text = appString(R.string.not_installed)
                        installstatusFIrst.setTextColor(
                            appColor(R.color.grey, "#808080")
                        )
                        installFirst.visibility = View.VISIBLE
                    }
                } else {
                    if (!appName.equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true)) {
                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.text = appString(R.string.not_installed)
                            installstatusFIrst.setTextColor(
                                appColor(R.color.grey, "#808080")
                            )
                            installFirst.visibility = View.VISIBLE
                        }
                    }
                }
            }
            // Runs after any action, so the dialog closes as soon as packageName0 is installed,
            // even on an unrelated broadcast.
            if (appName.equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true)) {
                if (CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)) {
                    dialogRdService?.dismiss()
                }
            } else {
                if (!appName.equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true)) {
                    if (CommonUtility.appInstalledOrNot(ctx?.baseContext, packageName0)) {
                        dialogRdService?.dismiss()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Before any install dialog exists, packageName0 and the widgets are unset; reading
            // them throws and is logged here.
            Crashlytics.logException(e)
        }

    }

}
