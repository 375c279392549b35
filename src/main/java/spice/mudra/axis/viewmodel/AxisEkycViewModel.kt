/*
 * Runs the biometric capture step of an eKYC flow and sends the captured data to a repository. It
 * reads a configured device list into selection state, then launches the chosen device's capture
 * app through an ActivityResultLauncher. It parses the returned XML, builds a JSON body and
 * exposes the repository's answer as LiveData. The field requestCode is set before every launch
 * and read by onResultComes, which the owner must call with each launcher result. A device must be
 * picked through onDeviceSelectionFromBottomSheet before triggerToCapturePID does anything. The
 * install dialog and onReceiveBroadCast share appName, packageName0 and the lateinit views, so the
 * dialog must be built before broadcasts can update it.
 */
package spice.mudra.axis.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.preference.PreferenceManager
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

import java.lang.ref.WeakReference

import kotlinx.coroutines.launch

import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity
import spice.mudra.axis.activity.return_user.OnBiometricValidClick
import spice.mudra.axis.model.initiatekyc.BiometricResponse
import spice.mudra.axis.model.initiatekyc.InitiateKycResponse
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
import spice.mudra.utils.addGA
import spice.mudra.utils.appColor
import spice.mudra.utils.appString
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToastLong
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import `in`.calnoria.BR
import `in`.calnoria.R

/**
 * Holds the activity as ctx for preferences, dialogs, toasts and starting activities. The launcher
 * is only used to start intents: its results reach this class only when the owner passes them to
 * onResultComes. The callback is told through biometricValidSelect(true) each time a request body
 * is about to be sent.
 */
class AxisEkycViewModel(context: Activity?,  var callbackBiometric: OnBiometricValidClick, val repository: AxisMainRepository,private var resultLauncher: ActivityResultLauncher<Intent>) : BaseObservableViewModel() {

    /**
     * The code part of the selected device's entry, for example "MORPHO". It stays empty until a
     * device is selected, and triggerToCapturePID ignores calls while it is empty.
     */
    var deviceType = ""
    /**
     * The third part of the selected entry, for example "1" for "Morpho#MORPHO#1". It is sent as
     * "dty" by triggerPidData.
     */
    private var deviceValue = ""
    /**
     * The PID options XML passed as the PID_OPTIONS extra to every capture launch that carries
     * options. It is filled in by initViews.
     */
    private var pidBlockXml: String? = ""
    /**
     * Set by triggerToCapturePID and sent as "uid". It is still null if a result arrives before
     * any trigger, and Gson then writes JSON null.
     */
    var adharNo: String? = null
    /**
     * The device name the install dialog was last built for. onReceiveBroadCast compares it with
     * EnumBioDevices.MANTRA.
     */
    private var appName = ""
    /**
     * Chooses the endpoint in apiDoEkyc: "0" sends to initiateKyc and liveDoEkyc, and any other
     * value sends to validateBiometric and liveDoEkycBiometric.
     */
    var mType: String = "0"

    /**
     * The second part of every parsed entry, in list order. Unlike devices, a repeated name adds a
     * second item here.
     */
    val enabledDevices: ArrayList<String> by lazy {
        ArrayList()
    }
    /**
     * Maps the first part of each entry to "CODE#value". Insertion order is kept, so a position
     * found by iterating it is also the right index into flags.
     */
    private val devices: LinkedHashMap<String, String> by lazy {
        LinkedHashMap()
    }
    /**
     * One drawable id per distinct device name, in the same order as devices, with 0 for names
     * that have no drawable.
     */
    private val flags: ArrayList<Int> by lazy {
        ArrayList()
    }

    /**
     * The setter notifies data binding only when the value really changes, so setting the same
     * drawable again triggers no rebind.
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
     * Shows the select_device_ string until selectedDeviceName writes the chosen name, and
     * notifies only on a change.
     */
    @Bindable
    var selDeviceName: String = spice.mudra.utils.appString(R.string.select_device_)
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.selDeviceName)
            }
        }
    /**
     * ActivityResultLauncher takes no request code, so these values never leave the class. They
     * are only stored in requestCode to tell onResultComes which launch is outstanding.
     */
    private val REQUEST_CODE_COMMON by lazy { 10 }
    private val REQUEST_CODE_MORPHO by lazy { 20 }
    private val REQUEST_CODE_INFO_PRECISION by lazy { 30 }
    private val RESULT_EVOLUTE by lazy { 40 }
    private val REQUEST_CODE_ARATEK by lazy { 50 }
    private val REQUEST_CODE_MORPHO_FROM by lazy { 60 }
    /**
     * Stays at -1 until the first launch; -1 falls into the empty else branch of onResultComes.
     * Each launch overwrites it, so a result is always read as belonging to the latest launch.
     */
    private var requestCode: Int = -1

    /**
     * Set from the constructor, replaced by attach and cleared in onCleared. Every use goes
     * through a safe call or a nullable API, so a null ctx makes those steps do nothing.
     */
    @SuppressLint("StaticFieldLeak")
    private var ctx: Activity?

    private var dialogRdService: Dialog? = null

    /**
     * Assigned only in showDialogToInstallApp. If onReceiveBroadCast reads them before any dialog
     * is built, the uninitialized property throws and its catch logs the exception.
     */
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installFirst: Button
    lateinit var installSecond: Button
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    /**
     * The packages offered by the install dialog. packageName1 is "" for the devices whose
     * starters pass an empty second name.
     */
    lateinit var packageName0: String
    lateinit var packageName1: String
    /**
     * Filled from the DEVICENAME and DEVICEMAC extras of the Act_BTDiscovery result, with "" when
     * an extra is missing.
     */
    lateinit var glbDevmac: String
    lateinit var glbDevname: String


    /**
     * Removed from mdDoEkyc before each new repository source is attached in apiDoEkyc.
     */
    private val dmDoEkyc: MutableLiveData<Resource<InitiateKycResponse>> by lazy {
        MutableLiveData<Resource<InitiateKycResponse>>()
    }

    private val dmDoEkycBiometric: MutableLiveData<Resource<BiometricResponse>> by lazy {
        MutableLiveData<Resource<BiometricResponse>>()
    }

    /**
     * Mediator that receives the values of whichever repository source is currently attached. It
     * is published as liveDoEkyc.
     */
    private val mdDoEkyc: MediatorLiveData<Resource<InitiateKycResponse>> by lazy {
        MediatorLiveData<Resource<InitiateKycResponse>>()
    }


    private val mdDoEkycBiometric: MediatorLiveData<Resource<BiometricResponse>> by lazy {
        MediatorLiveData<Resource<BiometricResponse>>()
    }

    /**
     * The repository LiveData currently attached to each mediator. It is kept so that the next
     * call can detach it, and it is null before the first request.
     */
    private var srcDoEkyc: LiveData<Resource<InitiateKycResponse>>? = null
    private var srcDoEkycBiometric: LiveData<Resource<BiometricResponse>>? = null

    /**
     * The same object as mdDoEkyc, typed as MutableLiveData. Observers receive initiateKyc results
     * here when mType is "0".
     */
    val liveDoEkyc: MutableLiveData<Resource<InitiateKycResponse>> = mdDoEkyc
    /**
     * The same object as mdDoEkycBiometric. Observers receive validateBiometric results here when
     * mType is not "0".
     */
    val liveDoEkycBiometric: MutableLiveData<Resource<BiometricResponse>> = mdDoEkycBiometric

    init {
        // get() is called at once, so ctx keeps a strong reference to the activity until attach
        // replaces it or onCleared sets it to null.
        ctx = WeakReference(context).get()
        // Must run after ctx is set, because both the preference reads in initViews use ctx.
        initViews()
    }

    /**
     * The view model outlives a re-created activity, whose old launcher is unregistered, so the new
     * activity hands itself, as callback too, and its launcher here.
     */
    fun attach(activity: Activity, callback: OnBiometricValidClick, launcher: ActivityResultLauncher<Intent>) {
        ctx = activity
        callbackBiometric = callback
        resultLauncher = launcher
    }

    private fun initViews() {
        try {
            // viewModelScope dispatches on the main thread. When the view model is built on the
            // main thread, this body has no suspension point and finishes before init returns.
            viewModelScope.launch {
                // Default PID options, replaced by the stored block when one is saved
                pidBlockXml = "<PidOptions ver='1.0'><Opts env='PP' fCount='1' fType='2' iCount='0' iType='0' pCount='0' pType='0' format='0' pidVer='2.0' timeout='20000' otp='' wadh='E0jzJ/P8UopUHAieZn8CKqS4WPMi5ZSYXgfnlfkWjrc=' posh='UNKNOWN'/></PidOptions>"
                // A value stored under AXISCASA_PID_BLOCK replaces the default. A missing or empty
                // value keeps the default.
                val savedPidBlock = PreferenceManager.getDefaultSharedPreferences(ctx)
                    .getString(Constants.AXISCASA_PID_BLOCK, "") ?: ""
                if (savedPidBlock != "") {
                    pidBlockXml = savedPidBlock
                }
            }
            // A malformed entry, for example one without "#", throws an index exception here.
            // Parsing stops at that entry, and the entries read before it stay in devices and
            // flags.
            try {
                var deviceList = PreferenceManager.getDefaultSharedPreferences(ctx)
                    .getString(Constants.AXISCASA_DEVICE_LIST, "") ?: ""
                // Fallback device list when none is configured
                if (deviceList == "") {
                    // Tracing this fallback list: "Morpho#MORPHO#1" gives enabledDevices "MORPHO",
                    // devices["Morpho"] = "MORPHO#1" and flags R.drawable.morpho. The Secugen and
                    // Mantra entries follow at positions 1 and 2.
                    deviceList = "Morpho#MORPHO#1|Secugen#SECUGEN#2|Mantra#MANTRA#3"
                }
                // A list with a single entry and no "|" is parsed as that one entry.
                if (deviceList.isNotEmpty()) {
                    for (entry in deviceList.split("|")) {
                        val parts = entry.split("#")
                        enabledDevices.add(parts[1])
                        // devices and flags are read by the same position in selectedDeviceName,
                        // so their orders must line up. Each new name adds exactly one flag, 0
                        // when no branch below matches; a repeated name only overwrites its entry.
                        val isNewDevice = !devices.containsKey(parts[0])
                        devices[parts[0]] = parts[1] + "#" + parts[2]
                        if (!isNewDevice) continue
                        // Names are compared ignoring case, so "MORPHO" and "morpho" both get
                        // R.drawable.morpho. Only the first part of the entry decides the
                        // drawable.
                        if (parts[0].equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.mantra)
                        } else if (parts[0].equals(EnumBioDevices.MORPHO.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.morpho)
                        } else if (parts[0].equals(EnumBioDevices.PRECISION.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.precision_dropdown)
                        } else if (parts[0].equals(EnumBioDevices.SECUGEN.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.secugen_dropdown)
                        } else if (parts[0].equals(EnumBioDevices.EVOLUTE.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.evolute)
                        } else if (parts[0].equals(EnumBioDevices.STARTEK.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.startek_round)
                        } else if (parts[0].equals(EnumBioDevices.TATVIK.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.tatvik_dropdown)
                        } else if (parts[0].equals("Next", ignoreCase = true)) {
                            flags.add(R.drawable.next_dropdown)
                        } else if (parts[0].equals(EnumBioDevices.ARATEK.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.aratek_dropdown)
                        } else {
                            // Adding 0 instead of skipping keeps flags the same length as devices.
                            // A device with no known name then shows no image when selected.
                            flags.add(0)
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

    }

    /**
     * Handles only RESULT_OK results. Cancelled or failed launches return without any message. The
     * branch is chosen by the requestCode of the latest launch, and a parse or read failure in any
     * branch is logged by the outer catch.
     */
    fun onResultComes(rs: ActivityResult) {
        if (rs.resultCode == Activity.RESULT_OK) {
            val data = rs.data
            try {
                when (requestCode) {
                    REQUEST_CODE_COMMON -> {
                        // Handles capture results from the EnumBioDevices.MANTRA, SECUGEN,
                        // STARTEK, TATVIK and NEXTBIOMETRICS starters, and from the second
                        // Precision and Evolute launches. The PID_DATA XML is read into PidData by
                        // the Simple XML Persister. An errCode of "0" submits the data; any other
                        // code shows errInfo in a toast.
                        val result = data?.getStringExtra("PID_DATA")
                        if (result != null) {
                            val serializer: Serializer = Persister()
                            val obj = serializer.read(PidData::class.java, result)
                            if (obj != null) {
                                if (obj._Resp.errCode.equals("0", ignoreCase = true)) {
                                    triggerPidData(obj,null, deviceValue, result)
                                } else {
                                    ctx?.let { showToastLong(it, obj._Resp.errInfo) }
                                }
                            }
                        }
                    }
                    // Result of the first Morpho launch, which carries no PID options. If both DNC
                    // and DNR are empty, the capture launch follows. If DNC is non-empty, its text
                    // is shown in an error dialog, and otherwise a non-empty DNR shows the
                    // registration alert. With no extras at all, nothing happens.
                    REQUEST_CODE_MORPHO -> {
                        var result = ""
                        var deviceModelName = ""

                        if (data != null && data.extras != null) {
                            deviceModelName = data.getStringExtra("DNC") ?: ""
                            result = data.getStringExtra("DNR") ?: ""

                            if (deviceModelName.isEmpty() && result.isEmpty()) {
                                captureMorphoFromResultSet()
                            } else {
                                if (deviceModelName.isNotEmpty()) {
                                    CommonUtility.showDialogError(ctx, deviceModelName)
                                } else {
                                    if (result.isNotEmpty()) {
                                        ctx?.addGA("Morpho device not registered", "Morpho device not registered")
                                        CommonUtility.showMorphoContactDialog(ctx, spice.mudra.utils.appString(R.string.morpho_device_alert))
                                    }
                                }
                            }
                        }
                    }
                    // Result of the second Morpho launch. A missing PID_DATA leaves result as "",
                    // so the read throws and the user sees the retry toast. A response whose
                    // errCode is null is ignored.
                    REQUEST_CODE_MORPHO_FROM -> {
                        val pidData = data?.extras
                        var result = ""
                        if (pidData != null) {
                            if (pidData.getString("PID_DATA") != null) {
                                result = pidData.getString("PID_DATA").toString()
                            }

                            try {
                                val serializer: Serializer = Persister()
                                val morphoDataResponse: PidDataMorpho? = serializer.read(PidDataMorpho::class.java, result)

                                if (morphoDataResponse != null && morphoDataResponse.pidDataResponse != null && morphoDataResponse.pidDataResponse.errCode != null) {
                                    // errCode "0" submits, "wi" ends the activity through
                                    // showMorphoErrorDialog, and any other code shows an alert
                                    // with the code and errInfo.
                                    if (morphoDataResponse.pidDataResponse.errCode.equals("0", ignoreCase = true)) {
                                        triggerPidData(null,morphoDataResponse, deviceValue, result)
                                    }
                                    else if (morphoDataResponse.pidDataResponse?.errCode.equals("wi",ignoreCase = true)) {
                                        showMorphoErrorDialog()
                                    }
                                    else {
                                        ctx?.addGA("Morpho error code", "Morpho error code")
                                        ctx?.somethingWrongAlert(message = "Error Code: ${morphoDataResponse.pidDataResponse.errCode}\n${morphoDataResponse.pidDataResponse.errInfo}")
                                    }
                                }
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                                ctx?.let { showToastLong(it, "Unable to read fingerprint data, please try again") }
                            }
                        }
                    }
                    // Parsed into PidDataAratek rather than PidData and submitted through
                    // triggerPidAratekData. A non-"0" errCode shows errInfo in a toast.
                    REQUEST_CODE_ARATEK -> {
                        var pidXmlBlock: String? = null
                        if (data != null) {
                            pidXmlBlock = data.getStringExtra("PID_DATA")
                        }
                        if (pidXmlBlock != null) {
                            val serializer2: Serializer = Persister()
                            val arateData = serializer2.read(PidDataAratek::class.java, pidXmlBlock)
                            if (arateData != null) {
                                if (arateData._Resp.errCode.equals("0", ignoreCase = true)) {
                                    triggerPidAratekData(arateData, deviceValue, pidXmlBlock)
                                } else {
                                    ctx?.let { showToastLong(it, arateData._Resp.errInfo) }
                                }
                            }
                        }
                    }
                    // The three extras are checked in order: device connected (DNC), registered
                    // (DNR), then RD service info. A DNC or DNR code, or empty info, stops the flow
                    // with a toast.
                    REQUEST_CODE_INFO_PRECISION -> {
                        var deviceModelName = if (data != null) data.getStringExtra("DNC") else null
                        var result = if (data != null) data.getStringExtra("DNR") else null
                        if (deviceModelName == null) {
                            deviceModelName = ""
                        }
                        if (result == null) {
                            result = ""
                        }
                        var deviceInfoPrecision = if (data != null) data.getStringExtra("RD_SERVICE_INFO") else null
                        if (deviceInfoPrecision == null) {
                            deviceInfoPrecision = ""
                        }
                        if (deviceModelName.isNotEmpty()) {
                            ctx?.let { showToastLong(it, "Device not connected,Please connect the device properly") }
                        }
                        else if (result.isNotEmpty()) {
                            ctx?.let { showToastLong(it, "Device not registered,Please register the device") }
                        }
                        else if (deviceInfoPrecision.isEmpty()) {
                            ctx?.let { showToastLong(it, "RD Service information empty") }
                        }
                        else {
                            // SplitXML turns the RD_SERVICE_INFO XML into an RDServiceInfo. A null
                            // result stops the flow without a message, and otherwise the status
                            // check happens in capturePrecisionFromResultset.
                            val rdServiceInfo = SplitXML().SplitRDServiceInfo(deviceInfoPrecision)
                            if (rdServiceInfo != null) {
                                capturePrecisionFromResultset(rdServiceInfo)
                            }
                        }
                    }
                    // Result of Act_BTDiscovery, not of a capture app. The device name and MAC are
                    // stored, and the RD service capture is launched next.
                    RESULT_EVOLUTE -> {
                        glbDevname = data?.getStringExtra("DEVICENAME") ?: ""

                        glbDevmac = data?.getStringExtra("DEVICEMAC") ?: ""

                        captureEvoluteFromResultSet()
                    }
                    else -> {}
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * The entry point for capture; a device must already be selected. type is stored in mType and
     * later picks the endpoint, and adhar is sent as "uid". deviceType is matched ignoring case
     * against each EnumBioDevices name. A type matching none of them only logs the analytics
     * event.
     */
    fun triggerToCapturePID(type: String,adhar:String) {
        if (deviceType.isNotEmpty()) {
            try {
                // Stored before launching because apiDoEkyc reads them only after the capture app
                // returns.
                mType = type
                adharNo = adhar

                ctx?.addGA("Axis EKYC Biometric $deviceType", "Axis EKYC Biometric $deviceType")
                if (deviceType.equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true)) {
                    startCaptureMantra()
                } else if (deviceType.equals(EnumBioDevices.MORPHO.nm(), ignoreCase = true)) {
                    startCaptureMorpho()
                } else if (deviceType.equals(EnumBioDevices.PRECISION.nm(), ignoreCase = true)) {
                    startCapturePrecision()
                } else if (deviceType.equals(EnumBioDevices.SECUGEN.nm(), ignoreCase = true)) {
                    startCaptureSecugen()
                } else if (deviceType.equals(EnumBioDevices.EVOLUTE.nm(), ignoreCase = true)) {
                    startCaptureEvolute()
                } else if (deviceType.equals(EnumBioDevices.STARTEK.nm(), ignoreCase = true)) {
                    startCaptureStartek()
                } else if (deviceType.equals(EnumBioDevices.TATVIK.nm(), ignoreCase = true)) {
                    startCaptureTatvik()
                } else if (deviceType.equals(EnumBioDevices.NEXTBIOMETRICS.nm(), ignoreCase = true)) {
                    startCaptureNext()
                } else if (deviceType.equals(EnumBioDevices.ARATEK.nm(), ignoreCase = true)) {
                    startCaptureAratek()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Builds the request body from PidData when it is non-null, and otherwise from PidDataMorpho.
     * It adds "dty" from deviceValue and "aplRefId" from AXIS_APP_REF_ID, which defaults to "".
     * "encSessionKey" and "ts" are sent as empty strings. Any exception is logged and no request
     * is sent.
     */
    private fun triggerPidData(pidData: PidData?, pidDataMorpho: PidDataMorpho?, deviceValue: String, pidXmlBlock: String){
        try {
            var jsonObject = JsonObject()
            jsonObject.addProperty("dty",deviceValue)
            val refId = PreferenceManager.getDefaultSharedPreferences(ctx).getString(Constants.AXIS_APP_REF_ID, "")

            if (pidData != null) {
                jsonObject.addProperty("ci",pidData._Skey.ci.toString())
                jsonObject.addProperty("aplRefId",refId)
                jsonObject.addProperty("dc",pidData._DeviceInfo.dc)
                jsonObject.addProperty("dpId",pidData._DeviceInfo.dpId)
                jsonObject.addProperty("encPidBlock",pidData._Data.value)
                jsonObject.addProperty("encSessionKey","")
                jsonObject.addProperty("skey",pidData._Skey.value.toString())
                jsonObject.addProperty("hmac",pidData._Hmac)
                jsonObject.addProperty("mc",pidData._DeviceInfo.mc)
                jsonObject.addProperty("rdsVer",pidData._DeviceInfo.rdsVer)
                jsonObject.addProperty("rdsId",pidData._DeviceInfo.rdsId)
                jsonObject.addProperty("mi",pidData._DeviceInfo.mi)
                jsonObject.addProperty("ts","")
                jsonObject.addProperty("uid",adharNo)
            }
            else {
                // ci and skey go through string templates, so a missing value is sent as the text
                // "null". The other nullable fields are passed to addProperty directly, and Gson
                // stores null there as JSON null.
                jsonObject.addProperty("ci","${pidDataMorpho?.dataSkey?.ci}")
                jsonObject.addProperty("aplRefId",refId)
                jsonObject.addProperty("dc",pidDataMorpho?.dataDeviceInfo?.dc)
                jsonObject.addProperty("dpId",pidDataMorpho?.dataDeviceInfo?.dpId)
                jsonObject.addProperty("encPidBlock",pidDataMorpho?.dataEncData?.encDataValue)
                jsonObject.addProperty("encSessionKey","")
                jsonObject.addProperty("skey","${pidDataMorpho?.dataSkey?.skeyValue}")
                jsonObject.addProperty("hmac",pidDataMorpho?.hmac)
                jsonObject.addProperty("mc",pidDataMorpho?.dataDeviceInfo?.mc)
                jsonObject.addProperty("rdsVer",pidDataMorpho?.dataDeviceInfo?.rdsver)
                jsonObject.addProperty("rdsId",pidDataMorpho?.dataDeviceInfo?.rdsid)
                jsonObject.addProperty("mi",pidDataMorpho?.dataDeviceInfo?.mi)
                jsonObject.addProperty("ts","")
                jsonObject.addProperty("uid",adharNo)
            }

            apiDoEkyc(jsonObject)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same body as the PidData branch of triggerPidData, except that no "dty" property is added.
     */
    private fun triggerPidAratekData(pidData: PidDataAratek, deviceValue: String, pidXmlBlock: String){
        try {
            var jsonObject = JsonObject()
            val refId = PreferenceManager.getDefaultSharedPreferences(ctx).getString(Constants.AXIS_APP_REF_ID, "")

            jsonObject.addProperty("ci",pidData._Skey.ci.toString())
            jsonObject.addProperty("aplRefId",refId)
            jsonObject.addProperty("dc",pidData._DeviceInfo.dc)
            jsonObject.addProperty("dpId",pidData._DeviceInfo.dpId)
            jsonObject.addProperty("encPidBlock",pidData._Data.value)
            jsonObject.addProperty("encSessionKey","")
            jsonObject.addProperty("skey",pidData._Skey.value.toString())
            jsonObject.addProperty("hmac",pidData._Hmac)
            jsonObject.addProperty("mc",pidData._DeviceInfo.mc)
            jsonObject.addProperty("rdsVer",pidData._DeviceInfo.rdsVer)
            jsonObject.addProperty("rdsId",pidData._DeviceInfo.rdsId)
            jsonObject.addProperty("mi",pidData._DeviceInfo.mi)
            jsonObject.addProperty("ts","")
            jsonObject.addProperty("uid",adharNo)

            apiDoEkyc(jsonObject)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Notifies the callback first, then sends the body to one of two endpoints chosen by mType. A
     * failure in the event log or in userExApiRequest is caught on its own and does not stop the
     * repository call.
     */
    private fun apiDoEkyc(mJsonData: JsonObject) {
        try {
            callbackBiometric.biometricValidSelect(true)
            mJsonData.toString()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Uses plain equals, so only the exact string "0" picks initiateKyc.
            if (mType.equals("0")) {
                try {
                    TordaZa.logEvent("Axis initiateKyc Api Called")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    spice.mudra.utils.userExApiRequest(
                        Constants.AXIS_MASTER_DATA_API + "axisbank/initiateKyc", "AxisEkycViewModel",
                        "InitiateKyc", "POST", mJsonData.toString(),
                        "INITIATE_EKYC_API"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Detaching the previous source stops late values from an earlier request reaching
                // liveDoEkyc. MediatorLiveData.addSource also rejects a source that is already
                // added with a different observer.
                mdDoEkyc.removeSource(dmDoEkyc)
                srcDoEkyc?.let { mdDoEkyc.removeSource(it) }
                // Each call attaches the LiveData returned by the repository in place of the
                // previous one. mdDoEkyc relays its values to liveDoEkyc observers.
                val source = repository.hitAxisEkyc(mJsonData)
                srcDoEkyc = source
                mdDoEkyc.addSource(source) {
                    mdDoEkyc.value = it
                }
            } else {
                try {
                    TordaZa.logEvent("Axis validateBiometric Api Called")
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                try {
                    spice.mudra.utils.userExApiRequest(
                        Constants.AXIS_MASTER_DATA_API + "axisbank/validateBiometric", "AxisEkycViewModel",
                        "VaildateBiometric", "POST", mJsonData.toString(),
                        "RESCAN_VALIDATE_BIOMETRIC_API"
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                mdDoEkycBiometric.removeSource(dmDoEkycBiometric)
                srcDoEkycBiometric?.let { mdDoEkycBiometric.removeSource(it) }
                val source = repository.initiateBiometricKyc(mJsonData)
                srcDoEkycBiometric = source
                mdDoEkycBiometric.addSource(source) {
                    mdDoEkycBiometric.value = it
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Each starter follows the same pattern: log the selection, and if the device's RD service
     * package is missing, show the install dialog. Otherwise set requestCode and launch the RD
     * service with PID_OPTIONS. Here both dialog package names are the RD service package.
     */
    private fun startCaptureAratek() {
        ctx?.addGA("Axis eKYC Aratek Device selected", "Axis eKYC Aratek Device selected")
        try {
            if (!CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    EnumBioDevices.ARATEK.rdSPackage()
                )
            ) {
                showDialogToInstallApp(
                    EnumBioDevices.ARATEK.nm(),
                    EnumBioDevices.ARATEK.rdSPackage(),
                    EnumBioDevices.ARATEK.rdSPackage()
                )
            } else {
                try {

                    val pidOptions: String? = pidBlockXml
                    if (pidOptions != null) {
                        val intent = Intent()
                        intent.action = EnumBioDevices.ARATEK.intentAction()
                        intent.setPackage(EnumBioDevices.ARATEK.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        // Set before launch because onResultComes reads it to choose how to parse
                        // the result.
                        requestCode = REQUEST_CODE_ARATEK
                        resultLauncher.launch(intent)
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
     * Launches Act_BTDiscovery instead of the RD service. The capture intent is sent only after
     * discovery returns, in captureEvoluteFromResultSet.
     */
    private fun startCaptureEvolute() {
        ctx?.addGA("Evolute Device selected", "Evolute Device selected")
        try {
            if (!CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    EnumBioDevices.EVOLUTE.rdSPackage()
                )
            ) {
                showDialogToInstallApp(
                    EnumBioDevices.EVOLUTE.nm(),
                    EnumBioDevices.EVOLUTE.rdSPackage(), ""
                )
            } else {
                requestCode = RESULT_EVOLUTE
                resultLauncher.launch(Intent(ctx, Act_BTDiscovery::class.java))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Unlike the other starters it has no try of its own. An exception here reaches the catch in
     * triggerToCapturePID.
     */
    private fun startCaptureMantra() {
        ctx?.addGA("Mantra Device selected", "Mantra Device selected")
        if (!CommonUtility.appInstalledOrNot(
                ctx?.baseContext,
                EnumBioDevices.MANTRA.rdSPackage()
            )
        ) {
            showDialogToInstallApp(
                EnumBioDevices.MANTRA.nm(),
                EnumBioDevices.MANTRA.rdSPackage(),
                EnumBioDevices.MANTRA.rdSPackage()
            )
        } else {
            try {

                val pidOptions: String? = pidBlockXml
                if (pidOptions != null) {
                    val intent = Intent()
                    intent.action = EnumBioDevices.MANTRA.intentAction()
                    intent.setPackage(EnumBioDevices.MANTRA.rdSPackage())
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * This first launch sends no PID options and sets REQUEST_CODE_MORPHO. Its result decides in
     * onResultComes whether captureMorphoFromResultSet runs.
     */
    private fun startCaptureMorpho() {
        ctx?.addGA("Morpho Device selected", "Morpho Device selected")
        try {
            if (!CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    EnumBioDevices.MORPHO.rdSPackage()
                )
            ) {
                showDialogToInstallApp(
                    EnumBioDevices.MORPHO.nm(),
                    EnumBioDevices.MORPHO.rdSPackage(), ""
                )
            } else {
                val intent = Intent()
                intent.action = EnumBioDevices.MORPHO.intentAction()
                intent.setPackage(EnumBioDevices.MORPHO.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO
                resultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Launches the NEXTBIOMETRICS RD service with PID_OPTIONS. Its result is read as PidData under
     * REQUEST_CODE_COMMON.
     */
    private fun startCaptureNext() {
        ctx?.addGA("Axis eKYC Next Device selected", "Axis eKYC Next Device selected")
        try {
            if (!CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    EnumBioDevices.NEXTBIOMETRICS.rdSPackage()
                )
            ) {
                showDialogToInstallApp(
                    EnumBioDevices.NEXTBIOMETRICS.nm(),
                    EnumBioDevices.NEXTBIOMETRICS.rdSPackage(), EnumBioDevices.NEXTBIOMETRICS.rdSPackage()
                )
            } else {
                try {

                    val pidOptions: String? = pidBlockXml

                    if (pidOptions != null) {
                        val intent = Intent()
                        intent.action = EnumBioDevices.NEXTBIOMETRICS.intentAction()
                        intent.setPackage(EnumBioDevices.NEXTBIOMETRICS.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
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
     * The first launch asks the RD service for device info without PID options. Capture is
     * launched only after onResultComes and capturePrecisionFromResultset find the service ready.
     */
    private fun startCapturePrecision() {
        ctx?.addGA("Percision Device selected", "Percision Device selected")
        try {
            if (!CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    EnumBioDevices.PRECISION.rdSPackage()
                )
            ) {
                showDialogToInstallApp(
                    EnumBioDevices.PRECISION.nm(),
                    EnumBioDevices.PRECISION.rdSPackage(), ""
                )
            } else {
                try {
                    val precision = Intent()
                    precision.action = EnumBioDevices.PRECISION.intentAction()
                    precision.setPackage(EnumBioDevices.PRECISION.rdSPackage())
                    requestCode = REQUEST_CODE_INFO_PRECISION
                    resultLauncher.launch(precision)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same flow as the Mantra starter: launch with PID_OPTIONS, result read under
     * REQUEST_CODE_COMMON.
     */
    private fun startCaptureSecugen() {
        ctx?.addGA("Secugen Device selected", "Secugen Device selected")
        try {
            if (!CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    EnumBioDevices.SECUGEN.rdSPackage()
                )
            ) {
                showDialogToInstallApp(
                    EnumBioDevices.SECUGEN.nm(),
                    EnumBioDevices.SECUGEN.rdSPackage(), ""
                )
            } else {
                try {

                    val pidOptions: String? = pidBlockXml

                    if (pidOptions != null) {
                        val intent = Intent()
                        intent.action = EnumBioDevices.SECUGEN.intentAction()
                        intent.setPackage(EnumBioDevices.SECUGEN.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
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
     * Same flow as the Secugen starter, using the STARTEK action and package.
     */
    private fun startCaptureStartek() {
        ctx?.addGA("Startek Device selected", "Startek Device selected")
        try {
            if (!CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    EnumBioDevices.STARTEK.rdSPackage()
                )
            ) {
                showDialogToInstallApp(
                    EnumBioDevices.STARTEK.nm(),
                    EnumBioDevices.STARTEK.rdSPackage(), ""
                )
            } else {
                try {

                    val pidOptions: String? = pidBlockXml

                    if (pidOptions != null) {

                        val intent = Intent()
                        intent.action = EnumBioDevices.STARTEK.intentAction()
                        intent.setPackage(EnumBioDevices.STARTEK.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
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
     * Same flow as the Secugen starter, using the TATVIK action and package.
     */
    private fun startCaptureTatvik() {
        ctx?.addGA("Tatvik Device selected", "Tatvik Device selected")
        try {
            if (!CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    EnumBioDevices.TATVIK.rdSPackage()
                )
            ) {
                showDialogToInstallApp(
                    EnumBioDevices.TATVIK.nm(),
                    EnumBioDevices.TATVIK.rdSPackage(), ""
                )
            } else {
                try {
                    val pidOptions: String? = pidBlockXml
                    if (pidOptions != null) {
                        val intent = Intent()
                        intent.action = EnumBioDevices.TATVIK.intentAction()
                        intent.setPackage(EnumBioDevices.TATVIK.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent)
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
     * Only a status equal to "Ready", ignoring case, leads to capture. Any other status shows a
     * toast and launches nothing.
     */
    private fun capturePrecisionFromResultset(rdServiceInfo: RDServiceInfo) {
        if (rdServiceInfo.status.equals("Ready", ignoreCase = true)) {
            if (pidBlockXml != null) {

                val intent = Intent()
                // Uses the shared CAPTURE action from EnumRdServiceIntentActions, not the
                // PRECISION action used for the info launch.
                intent.action = EnumRdServiceIntentActions.CAPTURE.getIntentPackage()
                intent.setPackage(EnumBioDevices.PRECISION.rdSPackage())
                intent.putExtra("PID_OPTIONS", pidBlockXml)
                requestCode = REQUEST_CODE_COMMON
                resultLauncher.launch(intent)

            }
        } else {
            ctx?.let { showToastLong(it, "Device not Ready") }
        }
    }

    /**
     * Asks the package manager for activities that handle the capture action before the package is
     * set, so any installed handler passes this check. With none, or with a null ctx, it shows a
     * toast and returns without launching.
     */
    private fun captureEvoluteFromResultSet() {
        val EVO_SERVICE_ACTION = EnumBioDevices.EVOLUTE.intentAction()
        val RDSERVICE_PACKAGENAME = EnumBioDevices.EVOLUTE.rdSPackage()

        val intent = Intent(EVO_SERVICE_ACTION)
        val infos = ctx?.packageManager?.queryIntentActivities(
            intent,
            PackageManager.MATCH_DEFAULT_ONLY
        )
        if (infos == null || infos.isEmpty()) {
            ctx?.let { showToastLong(it, "No RD Service Available") }
            return
        }
        intent.setPackage(RDSERVICE_PACKAGENAME)
        intent.putExtra("PID_OPTIONS", pidBlockXml)
        requestCode = REQUEST_CODE_COMMON
        resultLauncher.launch(intent)
    }

    /**
     * The second Morpho launch, this time with PID_OPTIONS. Its result is read as PidDataMorpho
     * under REQUEST_CODE_MORPHO_FROM.
     */
    private fun captureMorphoFromResultSet() {
        try {
            val pid = Intent(EnumRdServiceIntentActions.CAPTURE.getIntentPackage())

            pid.putExtra("PID_OPTIONS", pidBlockXml)
            pid.setPackage(EnumBioDevices.MORPHO.rdSPackage())
            requestCode = REQUEST_CODE_MORPHO_FROM
            resultLauncher.launch(pid)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * The alert's action finishes the activity, so the "wi" code ends the whole flow rather than
     * allowing a retry.
     */
    private fun showMorphoErrorDialog() {
        try {
            ctx?.addGA("Morpho WI error code", "Morpho WI error code","captured")
            ctx?.let { activity ->
                showAlertDialog(activity,"",spice.mudra.utils.appString(R.string.morpho_error_wi)) {
                    activity.finish()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Stores the names for onReceiveBroadCast and builds a full-screen dialog that cannot be
     * cancelled, from the check_mantra_rd_services layout for every device. Each call creates a
     * new dialog and replaces the dialogRdService reference. Any failure while building it is
     * logged, and the dialog is not shown.
     */
    private fun showDialogToInstallApp(appName: String, packageName: String, packageName1: String) {
        try {
            this.appName = appName
            this.packageName0 = packageName
            this.packageName1 = packageName1

            // With a null ctx the dialog is null, so the first non-null assertion below throws and
            // the method ends in its catch.
            dialogRdService = ctx?.let { Dialog(it) }
            val displayMetrics = ctx?.resources?.displayMetrics
            val height = displayMetrics?.heightPixels ?: 0
            val width = displayMetrics?.widthPixels ?: 0
            dialogRdService?.setCancelable(false)
            dialogRdService?.window?.setLayout(width, height)
            dialogRdService?.window?.setGravity(Gravity.CENTER)
            dialogRdService?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Android accepts window features only before content is added, so this call must stay
            // before setContentView.
            dialogRdService?.requestWindowFeature(Window.FEATURE_NO_TITLE)

            dialogRdService?.setContentView(R.layout.check_mantra_rd_services)


            // Each view must exist in the layout: a missing id throws, and the dialog is never
            // shown.
            installImageFIrst = dialogRdService!!.findViewById<ImageView>(R.id.installImageFIrst)!!
            installImageSecond = dialogRdService!!.findViewById<ImageView>(R.id.installImageSecond)!!
            installFirst = dialogRdService!!.findViewById<Button>(R.id.installFirst)!!
            installSecond = dialogRdService!!.findViewById<Button>(R.id.installSecond)!!
            installstatusFIrst = dialogRdService!!.findViewById<TextView>(R.id.installstatusFIrst)!!
            installstatusSecond = dialogRdService!!.findViewById<TextView>(R.id.installstatusSecond)!!

            val cancel = dialogRdService!!.findViewById<TextView>(R.id.cancel)!!
            val tvAppFirstName = dialogRdService!!.findViewById<TextView>(R.id.tvAppFirstName)!!
            val tvAppSecondName = dialogRdService!!.findViewById<TextView>(R.id.tvAppSecondName)!!
            val imgClient = dialogRdService!!.findViewById<ImageView>(R.id.imgClient)!!
            val imgRdservice = dialogRdService!!.findViewById<ImageView>(R.id.imgRdservice)!!
            val relSecond = dialogRdService!!.findViewById<RelativeLayout>(R.id.relSecond)!!

            // Stays false when appName matches none of the branches below. The first row then
            // shows "not installed", and the second row stays visible.
            var isAppInstalled = false

            if (appName.equals(EnumBioDevices.MANTRA.nm().toString(),ignoreCase = true)){
                isAppInstalled = CommonUtility.appInstalledOrNot(ctx?.baseContext,packageName)

                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"

            }else if (appName.equals(EnumBioDevices.SECUGEN.nm().toString(),ignoreCase = true)){
                isAppInstalled = CommonUtility.appInstalledOrNot(ctx?.baseContext,packageName)

                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.secugen)
                tvAppFirstName.text = "SecuGen RD Service"

            }
            else if (appName.equals(EnumBioDevices.STARTEK.nm().toString(),ignoreCase = true)){
                isAppInstalled = CommonUtility.appInstalledOrNot(ctx?.baseContext,packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"

            }
            else if (appName.equals(EnumBioDevices.NEXTBIOMETRICS.nm().toString(),ignoreCase = true)){
                isAppInstalled = CommonUtility.appInstalledOrNot(ctx?.baseContext,packageName)


                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.next_dropdown)
                tvAppFirstName.text = "Next RD Service"

            }
            else if (appName.equals(EnumBioDevices.ARATEK.nm().toString(),ignoreCase = true)){
                isAppInstalled = CommonUtility.appInstalledOrNot(ctx?.baseContext,packageName)


                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.aratek_dropdown)
                tvAppFirstName.text = "Aratek RD Service"

            }
            else if (appName.equals(EnumBioDevices.PRECISION.nm().toString(),ignoreCase = true)){
                isAppInstalled = CommonUtility.appInstalledOrNot(ctx?.baseContext,packageName)


                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB510 RD Service"

            }
            else if (appName.equals(EnumBioDevices.TATVIK.nm().toString(),ignoreCase = true)){
                isAppInstalled = CommonUtility.appInstalledOrNot(ctx?.baseContext,packageName)

                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvAppFirstName.text = "Tatvik RD Service"

            }
            else if (appName.equals(EnumBioDevices.EVOLUTE.nm().toString(),ignoreCase = true)){
                isAppInstalled = CommonUtility.appInstalledOrNot(ctx?.baseContext,packageName)

                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.evolute_bio)
                tvAppFirstName.text = "Evolute RD Service"

            }
            else if (appName.equals(EnumBioDevices.MORPHO.nm().toString(),ignoreCase = true)){
                isAppInstalled = CommonUtility.appInstalledOrNot(ctx?.baseContext,packageName)


                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho RD Service"

            }


            // When the package is already installed, the row turns green and its install button is
            // hidden.
            if (!isAppInstalled) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.text =
                    installImageFIrst.resources.getString(R.string.not_installed)
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.text = spice.mudra.utils.appString(R.string.installed)
                installstatusFIrst.setTextColor(
                    spice.mudra.utils.appColor(
                        R.color.colorPrimary,
                        "#4caf50"
                    )
                )
                installFirst.visibility = View.GONE
            }


            // The second row always starts as "not installed". Every named branch above hides it.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.text =
                spice.mudra.utils.appString(R.string.not_installed)


            // Opens the store app first. If no app handles a market URI, startActivity throws
            // ActivityNotFoundException, and the web store page is opened instead.
            installFirst.setOnClickListener {
                try {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (anfe: Exception) {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                    Crashlytics.logException(anfe)
                }
            }
            // Uses packageName1, which is "" when the caller passed no second package.
            installSecond.setOnClickListener {
                try {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=$packageName1")
                        )
                    )
                } catch (anfe: Exception) {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName1")
                        )
                    )
                    Crashlytics.logException(anfe)
                }
            }

            // Because setCancelable(false) disables back press and outside taps, this button is
            // the only in-dialog way to close it.
            cancel.setOnClickListener {
                try {
                    dialogRdService?.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            dialogRdService?.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * "NEW DEVICE" stores two preferences and opens MyDeviceListActivity. Any other name is
     * matched against devices by substring in either direction, ignoring case, and the first match
     * in insertion order wins. With the fallback list, "MORPHO" matches key "Morpho" at position
     * 0. That sets deviceType "MORPHO", deviceValue "1" and selDeviceName "Morpho".
     */
    fun onDeviceSelectionFromBottomSheet(deviceSelected: String){
        try {
            TordaZa.logEvent("Axis  DeviceSelected $deviceSelected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        ctx?.addGA("Add/Change device$deviceSelected", "Add/Change device","Clicked")

        try {
            if (deviceSelected == "NEW DEVICE") {
                defaultPrefInstance()?.edit()?.putString(Constants.IN_DEVICES_FROM,"CashWithdrawal")?.apply()
                defaultPrefInstance()?.edit()?.putBoolean("hit_api",true)?.apply()
                ctx?.startActivity(Intent(ctx, MyDeviceListActivity::class.java))
            }
            else {
                try {
                    // When nothing matches, pos ends at devices.size and elementAt throws. The
                    // catch logs it, and the previous selection stays.
                    var pos = 0
                    for (entry in devices.entries) {
                        if (entry.key.contains(deviceSelected, true) || deviceSelected.contains(entry.key, true)) {
                            break
                        }
                        pos++
                    }

                    // The value has the form "CODE#value". The code becomes deviceType, which
                    // triggerToCapturePID dispatches on, and the value becomes deviceValue.
                    devices.entries.elementAt(pos).value.split("#").also {
                        deviceType = it[0]
                        deviceValue = it[1]
                    }

                    selectedDeviceName(pos)
                }catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Title-cases the code, so "SECUGEN" becomes "Secugen". Any code containing the NEXTBIOMETRICS
     * name shows "Next". position indexes flags, which follows the same order as devices.
     */
    private fun selectedDeviceName(position: Int) {
        selDeviceName = if (deviceType.contains(EnumBioDevices.NEXTBIOMETRICS.nm(), true)) {
            "Next"
        } else {
            "${deviceType[0].uppercase()}${deviceType.substring(1).lowercase()}"
        }
        selDeviceImage = flags[position]
    }

    /**
     * Reads the "packageName" and "action" extras. INSTALL or UNINSTALL for packageName0 updates
     * the first row of the install dialog. A null action or package matches nothing, because
     * nullable equals returns false.
     */
    fun onReceiveBroadCast(intent: Intent?) {
        try {
            val packageName = intent?.getStringExtra("packageName")
            val actions = intent?.getStringExtra("action")

            if (actions.equals("INSTALL", ignoreCase = true)) {
                if (appName.equals(EnumBioDevices.MANTRA.nm().toString(), ignoreCase = true)) {
                    if (packageName.equals(packageName0, ignoreCase = true)) {
                        installImageFIrst.setImageResource(R.drawable.installed)
                        installstatusFIrst.text =
                            spice.mudra.utils.appString(R.string.installed)
                        installstatusFIrst.setTextColor(
                            spice.mudra.utils.appColor(
                                R.color.colorPrimary,
                                "#4caf50"
                            )
                        )
                        installFirst.visibility = View.GONE
                    }
                } else {
                    if (packageName.equals(packageName0, ignoreCase = true)) {
                        installImageFIrst.setImageResource(R.drawable.installed)
                        installstatusFIrst.text =
                            spice.mudra.utils.appString(R.string.installed)
                        installstatusFIrst.setTextColor(
                            spice.mudra.utils.appColor(
                                R.color.colorPrimary,
                                "#4caf50"
                            )
                        )
                        installFirst.visibility = View.GONE
                    }
                }
            } else if (actions.equals("UNINSTALL", ignoreCase = true)) {
                if (appName.equals(EnumBioDevices.MANTRA.nm().toString(), ignoreCase = true)) {
                    if (packageName.equals(packageName0, ignoreCase = true)) {
                        installImageFIrst.setImageResource(R.drawable.not_installed)
                        installstatusFIrst.text =
                            spice.mudra.utils.appString(R.string.not_installed)
                        installstatusFIrst.setTextColor(
                            spice.mudra.utils.appColor(
                                R.color.grey,
                                "#808080"
                            )
                        )
                        installFirst.visibility = View.VISIBLE
                    }
                } else {
                    if (packageName.equals(packageName0, ignoreCase = true)) {
                        installImageFIrst.setImageResource(R.drawable.not_installed)
                        installstatusFIrst.text =
                            spice.mudra.utils.appString(R.string.not_installed)
                        installstatusFIrst.setTextColor(
                            spice.mudra.utils.appColor(
                                R.color.grey,
                                "#808080"
                            )
                        )
                        installFirst.visibility = View.VISIBLE
                    }
                }
            }

            // Checks the installed state directly, whatever the action. The dialog is dismissed
            // whenever packageName0 is installed, even for a broadcast about another package.
            if (appName.equals(EnumBioDevices.MANTRA.nm().toString(), ignoreCase = true)) {
                if (CommonUtility.appInstalledOrNot(
                        ctx?.baseContext,
                        packageName0
                    )
                ) {
                    dialogRdService?.dismiss()
                }
            } else {
                if (CommonUtility.appInstalledOrNot(
                        ctx?.baseContext,
                        packageName0
                    )
                ) {
                    dialogRdService?.dismiss()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Drops the activity reference when the view model is destroyed. After this, every ctx call is
     * skipped.
     */
    override fun onCleared() {
        super.onCleared()
        ctx = null
    }

    /**
     * Read from DmtConstants each time binding asks. No change notification is sent for these
     * values, so a bound view only picks up a new value when it rebinds.
     */
    @Bindable
    fun getEkycTitle(): String?{
        return DmtConstants.getStaticValueFromKey(DmtConstants.KEY_EKYC_TITLE)
    }

    @Bindable
    fun getEkycSubTitle(): String?{
        return DmtConstants.getStaticValueFromKey(DmtConstants.KEY_EKYC_SUB_TITLE)
    }

    /**
     * Ignores modelClass and always builds an AxisEkycViewModel, reordering its arguments to match
     * the constructor. The result is cast without a check to the requested type.
     */
    class Factory(private val repo: AxisMainRepository, private val callbackBiometric: OnBiometricValidClick,private val mCtx: Activity,private val resultLauncher: ActivityResultLauncher<Intent>) : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return AxisEkycViewModel(mCtx, callbackBiometric,repo,resultLauncher) as T
        }
    }
}
