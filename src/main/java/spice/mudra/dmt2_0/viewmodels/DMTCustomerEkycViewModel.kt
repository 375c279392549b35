/*
 * Runs the biometric step of a customer eKYC. It reads the configured device list and lets the
 * user pick a device. It then starts that device's RD service through an ActivityResultLauncher,
 * parses the PID XML that comes back and posts it as JSON through DmtMainRepository, with replies
 * exposed as LiveData. onDeviceSelectionFromBottomSheet must set deviceType and deviceValue before
 * triggerToCapturePID picks a start routine, and each routine stores requestCode just before
 * launching so onResultComes can tell results apart. MORPHO, PRECISION and EVOLUTE need a first
 * activity before the capture, and a missing RD service app gets an install dialog that
 * onReceiveBroadCast keeps current.
 */
package spice.mudra.dmt2_0.viewmodels

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.net.Uri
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
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.simpleframework.xml.core.Persister
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity
import `in`.calnoria.BR
import `in`.calnoria.R
import spice.mudra.dmt2_0.CustomerEkyc
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.modelclass.ModelDMTStaticContent
import spice.mudra.dmt2_0.modelclass.ModelDmtCommon
import spice.mudra.dmt2_0.modelclass.ModelDoEkyc
import spice.mudra.dmt2_0.repository.DmtMainRepository
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.ARATEK
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.EVOLUTE
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.MANTRA
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.MANTRA_L1
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.MORPHO
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.MORPHO_L1
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.NEXTBIOMETRICS
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.PRECISION
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.SECUGEN
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.STARTEK
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.STARTEK_L1
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices.TATVIK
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

/**
 * Holds the selection, the capture state and the eKYC API results for one screen. The Activity
 * passed in is reached only through ctx, the repository stays fixed for the instance's life, and
 * the launcher can later be swapped by attach.
 */
class DMTCustomerEkycViewModel(context:Activity?,  val repository: DmtMainRepository,private var resultLauncher: ActivityResultLauncher<Intent>) : DmtBaseViewModel(context,repository) {
    /**
     * Creates the view model with the given Activity and launcher and a new DmtMainRepository, so
     * every instance the provider creates gets its own repository object.
     */
    class Factory(private val mCtx: Activity,private val resultLauncher: ActivityResultLauncher<Intent>) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * The cast is unchecked because create always builds DMTCustomerEkycViewModel whatever
         * modelClass asks for; if the factory is asked for another ViewModel type, the mismatch
         * only shows up where the result is used as that type.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) = DMTCustomerEkycViewModel(mCtx,DmtMainRepository(),resultLauncher) as T
    }

    /**
     * Declared above the init block so its null initializer runs before init stores the Activity;
     * if it were moved below init, this initializer would overwrite that value. Calls written as
     * ctx?.… are skipped once onCleared sets it to null.
     */
    @SuppressLint("StaticFieldLeak")
    private var ctx: Activity? = null
    /**
     * Codes stored in requestCode before each launch. The ActivityResultLauncher callback carries
     * no request code, so onResultComes compares requestCode against these eight values, which all
     * differ. The two-step flows use one code for the first activity and another for the capture:
     * REQUEST_CODE_MORPHO then REQUEST_CODE_MORPHO_FROM, REQUEST_CODE_MORPHO_L1 then
     * REQUEST_CODE_MORPHO_FROM_L1, and REQUEST_CODE_INFO_PRECISION or RESULT_EVOLUTE then
     * REQUEST_CODE_COMMON.
     */
    private val REQUEST_CODE_COMMON by lazy { 1 }
    private val REQUEST_CODE_ARATEK by lazy { 11 }
    private val REQUEST_CODE_INFO_PRECISION by lazy { 12 }
    private val RESULT_EVOLUTE by lazy { 9 }
    private val REQUEST_CODE_MORPHO by lazy { 14 }
    private val REQUEST_CODE_MORPHO_FROM by lazy { 2 }
    private val REQUEST_CODE_MORPHO_L1 by lazy { 18 }
    private val REQUEST_CODE_MORPHO_FROM_L1 by lazy { 15 }
    /**
     * Device names taken from the middle field of each configured entry, in configuration order
     * and public so the screen can list them. It is declared above init, like devices and flags,
     * because initViews fills these from the constructor. A lazy delegate declared later would
     * still be null at that point.
     */
    val enabledDevices by lazy {
        kotlin.collections.ArrayList<String>()
    }
    /**
     * Maps each entry's first field to "name#value". LinkedHashMap keeps insertion order, which
     * onDeviceSelectionFromBottomSheet relies on when it turns a matched key into a position for
     * elementAt. A repeated key keeps its first position but takes the later value.
     */
    private val devices by lazy {
        kotlin.collections.LinkedHashMap<String, String>()
    }
    /**
     * Drawable IDs added only for keys that match a known device. An unknown key still adds a name
     * to enabledDevices but no flag, so the two lists can differ in length and their positions
     * need not line up.
     */
    private val flags by lazy {
        kotlin.collections.ArrayList<Int>()
    }
    /**
     * Last field of the selected entry, sent as "dty" in the eKYC request. It stays "" until a
     * device is picked and keeps its old value when "NEW DEVICE" is chosen.
     */
    private var deviceValue = ""
    /**
     * Options XML sent as PID_OPTIONS. It starts as "" and is replaced when the coroutine in
     * initViews finishes. It becomes null if the template setting has no value, and then the start
     * routines that wrap their launch in pidBlockXml?.let launch nothing and show nothing.
     */
    private var pidBlockXml: String? = ""
    /**
     * Set just before each resultLauncher.launch and read by onResultComes. It is never reset
     * after a result, so it always names the most recent launch; the initial -1 matches no branch,
     * so a result arriving before any launch is ignored.
     */
    private var requestCode = -1
    /**
     * Device name of the install dialog last shown. onReceiveBroadCast checks it against
     * MANTRA.nm() to decide whether an UNINSTALL may also reset the second row.
     */
    private var appName = ""
    /**
     * Middle field of the selected entry, compared case-insensitively with each EnumBioDevices
     * nm() in triggerToCapturePID. Because it is lateinit, reading it before any selection throws;
     * triggerToCapturePID's catch logs that and nothing is launched.
     */
    lateinit var deviceType: String
    init {
        // The WeakReference is dereferenced right away and a strong reference is stored, so ctx
        // keeps the Activity alive until attach replaces it or onCleared sets it to null.
        ctx=WeakReference(context).get()
        // Runs from the constructor, so every field it touches (enabledDevices, devices, flags,
        // pidBlockXml) has to be declared above this block.
        initViews()
    }

    /**
     * The view model outlives a re-created activity, whose old launcher is unregistered, so the new
     * activity hands itself and its launcher here.
     */
    fun attach(activity: Activity, launcher: ActivityResultLauncher<Intent>) {
        // The one-argument attach is called first. ctx and resultLauncher are then pointed at the
        // new activity, while requestCode, deviceType and deviceValue are left as they were.
        attach(activity)
        ctx = activity
        resultLauncher = launcher
    }

    /**
     * Looked up from DmtConstants each time binding reads it. This class calls
     * notifyPropertyChanged only for selDeviceName and selDeviceImage, never for this subtitle.
     */
    @Bindable
    fun getEkycSubTitle(): String? {
        return  DmtConstants.getStaticValueFromKey(DmtConstants.KEY_EKYC_SUB_TITLE)
    }

    /**
     * Same lookup as the subtitle under KEY_EKYC_TITLE; the String? return lets a missing value
     * reach the binding as null.
     */
    @Bindable
    fun getEkycTitle(): String? {
        return DmtConstants.getStaticValueFromKey(DmtConstants.KEY_EKYC_TITLE)
    }

    /**
     * Dropping ctx here stops the cleared view model from holding the Activity. After this, the
     * ctx?.… calls for toasts, GA and dialogs are skipped.
     */
    override fun onCleared() {
        super.onCleared()
        ctx=null
    }

    // region : If user select the type of Bio-Metric Device
    fun onDeviceSelectionFromBottomSheet(deviceSelected: String) {
        // The GA label is the fixed text with the selection appended directly, with no separator
        // between them.
        ctx?.let { it.addGA("Add/Change device$deviceSelected", "Add/Change device", "Clicked") }
        try {
            // "NEW DEVICE" is a fixed entry that does not change the selection. It writes
            // IN_DEVICES_FROM as "CashWithdrawal" and hit_api as true into default preferences,
            // then opens MyDeviceListActivity, leaving deviceType and deviceValue as they were.
            if (deviceSelected == "NEW DEVICE") {
                // The two preference writes use separate editors, each applied on its own.
                defaultPrefInstance()?.edit()?.putString(Constants.IN_DEVICES_FROM, "CashWithdrawal")?.apply()
                defaultPrefInstance()?.edit()?.putBoolean("hit_api", true)?.apply()
                ctx?.startActivity(
                    Intent(
                        ctx,
                        MyDeviceListActivity::class.java
                    )
                )
            } else {
                try {
                    // Counts the keys before the first one equal to the selection, ignoring case,
                    // in map order. For keys [A, B] and selection "b", the index is 1. With no
                    // match the loop ends with index equal to the map size, elementAt then throws,
                    // and the inner catch logs it with the previous selection untouched.
                    var index = 0
                    for (key in devices.keys) {
                        if (key.equals(deviceSelected, true) || deviceSelected.equals(key, true)) {
                            break
                        }
                        index++
                    }
                    val openRangeValue: String = devices.entries.elementAt(index).value
                    // initViews splits entries on every "#", so each stored value holds exactly
                    // one "#". This split therefore always yields a name and a value, even if the
                    // name is empty ("#7" gives "" and "7").
                    val slicedValue = openRangeValue.split("#")
                    deviceType = slicedValue[0]
                    deviceValue = slicedValue[1]
                    val mantra = deviceType
                    // Display name: a deviceType containing NEXTBIOMETRICS.nm() shows as "Next";
                    // otherwise the first letter is upper-cased and the rest lower-cased, so
                    // "aLPHA" becomes "Alpha". An empty deviceType makes mantra[0] throw, and the
                    // catch logs it after deviceType and deviceValue are already set.
                    selDeviceName = if (deviceType.contains(NEXTBIOMETRICS.nm(), true)) {
                        "Next"
                    } else {
                        "${mantra[0].uppercase()}${mantra.substring(1).lowercase()}"
                    }
                    // The image lookup compares case-sensitively, unlike the key match above, so a
                    // name in another casing gets the fallback drawable.
                    selDeviceImage = updateDeviceImage(deviceType)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Maps a device name to its drawable by exact, case-sensitive comparison; any name not listed
     * falls back to R.drawable.mantra. The L1 names come from Constants rather than
     * EnumBioDevices, and STARTEK_L1 and MORPHO_L1 reuse the STARTEK and MORPHO images.
     */
    private fun updateDeviceImage(deviceType: String): Int {
        try {
            return if (deviceType == "MANTRA") {
                R.drawable.mantra
            } else if (deviceType == "MORPHO") {
                R.drawable.morpho
            } else if (deviceType == "PRECISION") {
                R.drawable.precision_dropdown
            } else if (deviceType == "SECUGEN") {
                R.drawable.secugen_dropdown
            } else if (deviceType == "EVOLUTE") {
                R.drawable.evolute
            } else if (deviceType == "STARTEK") {
                R.drawable.startek_round
            } else if (deviceType == "TATVIK") {
                R.drawable.tatvik_dropdown
            } else if (deviceType == "NEXT" || deviceType == "NEXTBIOMETRICS") {
                R.drawable.next_dropdown
            } else if (deviceType == "ARATEK") {
                R.drawable.aratek_dropdown
            } else if (deviceType == Constants.MANTRA_L1) {
                R.drawable.mantra_select_m1
            } else if (deviceType == Constants.STARTEK_L1) {
                R.drawable.startek_round
            } else if (deviceType == Constants.MORPHO_L1) {
               R.drawable.morpho
            }  else {
                R.drawable.mantra
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Reached only if the chain above throws, and returns the same drawable as the final else.
        return R.drawable.mantra
    }
    // endregion

    // region : When result comes (After Scanning bio)
    fun onResultComes(rs: ActivityResult) {
        // Results other than RESULT_OK are dropped without a message. For RESULT_OK, requestCode
        // picks the branch, and any exception inside is logged by the outer catch.
        if (rs.resultCode == RESULT_OK) {
            val data = rs.data
            try {
                // REQUEST_CODE_COMMON covers every device whose reply is a PidData XML in
                // PID_DATA, including the capture step of the PRECISION and EVOLUTE flows. A
                // missing PID_DATA extra or a null parse result does nothing.
                if (requestCode == REQUEST_CODE_COMMON) {
                    val result = data?.getStringExtra("PID_DATA")
                        if (result != null) {
                            val pidData = Persister().read(PidData::class.java, result)
                            if (pidData != null) {
                                // An errCode of "0" (any case) counts as a good capture and is
                                // sent on together with the raw XML. Any other code shows errInfo
                                // in a toast, and nothing is sent.
                                if (pidData._Resp.errCode.equals("0", true)) {
                                    triggerPidData(pidData, null, deviceValue, result)
                                } else {
                                    ctx?.let {
                                        showToastLong(ctx = it, data = pidData._Resp.errInfo)
                                    }
                                }
                            }
                        }
                } else if (requestCode == REQUEST_CODE_ARATEK) {

                    // Same handling as the common branch, but the XML is parsed as PidDataAratek
                    // and sent through triggerPidAratekData.
                    val aratakResult = data?.getStringExtra("PID_DATA")
                    if (aratakResult != null) {
                        val pidDataAratak = Persister().read(PidDataAratek::class.java, aratakResult)
                        if (pidDataAratak != null) {
                            if (pidDataAratak._Resp.errCode.equals("0", true)) {
                                triggerPidAratekData(
                                    pidDataAratak,
                                    deviceValue,
                                    aratakResult
                                )
                            } else {
                                ctx?.let {
                                    showToastLong(
                                        ctx = it,
                                        data = pidDataAratak._Resp.errInfo
                                    )
                                }
                            }
                        }
                    }
                } else if (requestCode == REQUEST_CODE_INFO_PRECISION) {
                    // First PRECISION step. The info activity's extras are checked in order: DNC,
                    // then DNR, then RD_SERVICE_INFO. Capture starts only when the first two are
                    // empty and the third is not, and missing extras count as empty.
                    val dnc = data?.getStringExtra("DNC") ?: ""
                    val dnr = data?.getStringExtra("DNR") ?: ""
                    val rdServiceInfo = data?.getStringExtra("RD_SERVICE_INFO") ?: ""
                    if (dnc.isNotEmpty()) {
                        ctx?.let {
                            showToastLong(
                                it,
                                "Device not connected,Please connect the device properly"
                            )
                        }
                    } else {
                        if (dnr.isNotEmpty()) {
                            ctx?.let { showToastLong(it, "Device not registered,Please register the device") }
                        } else {
                            if (rdServiceInfo.isEmpty()) {
                                ctx?.let { showToastLong(it, "RD Service information empty") }
                            } else {
                                // If SplitRDServiceInfo returns null, the return leaves
                                // onResultComes with no message. Otherwise
                                // capturePrecisionFromResultset launches the capture under
                                // REQUEST_CODE_COMMON, so its reply comes back through the first
                                // branch.
                                capturePrecisionFromResultset(
                                    SplitXML().SplitRDServiceInfo(
                                        rdServiceInfo
                                        ) ?: return
                                )
                            }
                        }
                    }
                } else if (requestCode == RESULT_EVOLUTE) {
                    // First EVOLUTE step: the discovery activity's DEVICENAME and DEVICEMAC, or ""
                    // when absent, are stored in glbDevname and glbDevmac.
                    val devicename = data?.getStringExtra("DEVICENAME") ?: ""
                    val devicemac = data?.getStringExtra("DEVICEMAC") ?: ""

                    glbDevname = devicename
                    glbDevmac = devicemac

                    // Launches the capture, whose reply uses REQUEST_CODE_COMMON.
                    captureEvoluteFromResultSet()
                } else if (requestCode == REQUEST_CODE_MORPHO) {
                    // First MORPHO step; without extras nothing happens.
                    if (data?.extras != null) {
                        var dnc = data.getStringExtra("DNC") ?: ""
                        var dnr = data.getStringExtra("DNR") ?: ""
                        // When DNC and DNR are both empty, capture starts. Otherwise DNC takes
                        // precedence and is shown as an error dialog, and only a non-empty DNR
                        // with an empty DNC leads to the contact dialog.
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
                            // A non-empty DNR with an empty DNC means no capture is started; the
                            // contact dialog shows the morpho_device_alert text.
                            CommonUtility.showMorphoContactDialog(
                                ctx,
                                appString(R.string.morpho_device_alert)
                            )
                        }
                    }
                } else if (requestCode == REQUEST_CODE_MORPHO_L1) {
                    // Same handling as REQUEST_CODE_MORPHO, with the L1 capture routine and L1 GA
                    // labels.
                    if (data?.extras != null) {
                        var dnc = data.getStringExtra("DNC") ?: ""
                        var dnr = data.getStringExtra("DNR") ?: ""
                        if (dnc.isEmpty() && dnr.isEmpty()) {
                            captureMorphoL1FromResultSet()
                        } else if (dnc.isNotEmpty()) {
                            CommonUtility.showDialogError(ctx, dnc)
                        } else if (dnr.isNotEmpty()) {
                            ctx?.let {
                                it.addGA(
                                    "Morpho L1 device not registered",
                                    "Morpho L1 device not registered"
                                )
                            }
                            CommonUtility.showMorphoContactDialog(
                                ctx,
                                appString(R.string.morpho_device_alert)
                            )
                        }
                    }
                } else if (requestCode == REQUEST_CODE_MORPHO_FROM) {
                    // MORPHO capture result. PID_DATA, or "" when absent, is parsed as
                    // PidDataMorpho, and parse errors are caught by the inner catch.
                    val extras = data?.extras
                    if (extras != null) {
                        val result = extras.getString("PID_DATA") ?: ""
                        try {
                            val pidDataMorpho =
                                Persister().read(PidDataMorpho::class.java, result)
                            if (pidDataMorpho != null) {
                                // A null response or a null error code ends the branch silently,
                                // with no toast and no request.
                                if (pidDataMorpho.getPidDataResponse() != null && pidDataMorpho.getPidDataResponse()
                                        .getErrCode() != null
                                ) {
                                    if (pidDataMorpho.getPidDataResponse()
                                            .getErrCode().equals("0", true)
                                    ) {
                                        triggerPidData(
                                            null,
                                            pidDataMorpho,
                                            deviceValue,
                                            result
                                        )

                                    } else if (pidDataMorpho.getPidDataResponse().getErrCode()
                                            .equals("wi", true)
                                    ) {
                                        // Error code "wi" (any case) gets its own dialog, which
                                        // finishes the activity. Any other non-zero code shows the
                                        // code and errInfo in a generic alert.
                                        showMorphoErrorDialog()
                                    } else {
                                        ctx?.let {
                                            it.addGA(
                                                "Morpho error code",
                                                "Morpho error code"
                                            )
                                        }
                                        // For code "E1" with info "busy", the alert text is "Error
                                        // Code: E1", a newline, then "busy".
                                        ctx?.let {
                                            it.somethingWrongAlert(
                                                null,
                                                "Error Code: " + pidDataMorpho.getPidDataResponse()
                                                    .getErrCode() + "\n" + pidDataMorpho.getPidDataResponse()
                                                    .getErrInfo()
                                            )
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } else if (requestCode == REQUEST_CODE_MORPHO_FROM_L1) {
                    val extras = data?.extras
                    if (extras != null) {
                        val result = extras.getString("PID_DATA") ?: ""
                        try {
                            val pidDataMorpho =
                                Persister().read(PidDataMorpho::class.java, result)
                            if (pidDataMorpho != null) {
                                if (pidDataMorpho.getPidDataResponse() != null && pidDataMorpho.getPidDataResponse()
                                        .getErrCode() != null
                                ) {
                                    if (pidDataMorpho.getPidDataResponse()
                                            .getErrCode().equals("0", true)
                                    ) {
                                        triggerPidData(
                                            null,
                                            pidDataMorpho,
                                            deviceValue,
                                            result
                                        )

                                    } else if (pidDataMorpho.getPidDataResponse().getErrCode()
                                            .equals("wi", true)
                                    ) {
                                        showMorphoErrorDialog()
                                    } else {
                                        ctx?.let {
                                            it.addGA(
                                                "Morpho L1 error code",
                                                "Morpho L1 error code"
                                            )
                                        }
                                        ctx?.let {
                                            it.somethingWrongAlert(
                                                null,
                                                "Error Code: " + pidDataMorpho.getPidDataResponse()
                                                    .getErrCode() + "\n" + pidDataMorpho.getPidDataResponse()
                                                    .getErrInfo()
                                            )
                                        }
                                    }
                                }
                            }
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
    // endregion

    fun triggerToCapturePID() {
        try {
            // Reading deviceType here throws if no device has been selected yet; the catch below
            // logs it and nothing starts.
            ctx?.let { it.addGA("DMT EKYC Biometric $deviceType", "DMT EKYC Biometric $deviceType") }
            // Matches deviceType against each enum's nm(), ignoring case, in this order. A name
            // that matches none starts nothing and shows nothing.
            if (deviceType.equals(MANTRA.nm(), true)) {
                startCaptureMantra()
            }  else if (deviceType.equals(MORPHO.nm(), true)) {
                startCaptureMorpho()
            } else if (deviceType.equals(PRECISION.nm(), true)) {
                startCapturePrecision()
            } else if (deviceType.equals(SECUGEN.nm(), true)) {
                startCaptureSecugen()
            } else if (deviceType.equals(EVOLUTE.nm(), true)) {
                startCaptureEvolute()
            } else if (deviceType.equals(STARTEK.nm(), true)) {
                startCaptureStartek()
            } else if (deviceType.equals(TATVIK.nm(), true)) {
                startCaptureTatvik()
            } else if (deviceType.equals(NEXTBIOMETRICS.nm(), true)) {
                startCaptureNext()
            } else if (deviceType.equals(ARATEK.nm(), true)) {
                startCaptureAratek()
            } else if (deviceType.equals(MANTRA_L1.nm(), true)) {
                startCaptureMantraL1()
            } else if (deviceType.equals(MORPHO_L1.nm(), true)) {
                startCaptureMorphoL1()
            } else if (deviceType.equals(STARTEK_L1.nm(), true)) {
                startCaptureStartekL1()
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Install dialog last built by showDialogToInstallApp. onReceiveBroadCast dismisses it once
     * packageName0 is installed.
     */
    private var dialogRdService: Dialog? = null

    /**
     * Bound from the install dialog in showDialogToInstallApp. Until that has run once,
     * onReceiveBroadCast throws on first access and its catch only logs.
     */
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installFirst: Button
    lateinit var installSecond: Button
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    /**
     * Package names of the two install rows, set by showDialogToInstallApp and compared with the
     * package name in each broadcast.
     */
    lateinit var packageName0: String
    lateinit var packageName1: String
    /**
     * Name and address returned by the EVOLUTE discovery activity, set in onResultComes before the
     * capture launch.
     */
    lateinit var glbDevname: String
    lateinit var glbDevmac: String

    /**
     * Updates the open install dialog from an intent that carries "packageName" and an "action" of
     * INSTALL or UNINSTALL, with case ignored. Any other action changes no row but still reaches
     * the dismiss check at the end. Each row flips between the installed image, green text and
     * hidden button, and the not-installed image, grey text and visible button.
     */
    fun onReceiveBroadCast(intent: Intent?) {
        try {
            val package_name = intent?.getStringExtra("packageName")
            // For INSTALL, both branches below react only to packageName0 and update the first row
            // the same way.
            if (intent?.getStringExtra("action").equals("INSTALL", ignoreCase = true)) {
                if (appName.equals(MANTRA.nm(), true)) {
                    // A null packageName never matches, because String?.equals returns false when
                    // only one side is null.
                    if (package_name.equals(packageName0, true)) {
                        installImageFIrst.setImageResource(R.drawable.installed)
                        installstatusFIrst.text = appString(R.string.installed)
                        installstatusFIrst.setTextColor(appColor(R.color.colorPrimary, "#4caf50"))
                        installFirst.visibility = View.GONE
                    }
                } else {
                    if (!appName.equals(MANTRA.nm(), true)) {
                        if (package_name.equals(packageName0, true)) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.text = appString(R.string.installed)
                            installstatusFIrst.setTextColor(appColor(R.color.colorPrimary, "#4caf50"))
                            installFirst.visibility = View.GONE
                        }
                    }
                }
            } else if (intent?.getStringExtra("action").equals("UNINSTALL", ignoreCase = true)) {
                if (appName.equals(MANTRA.nm(), true)) {
                    if (package_name.equals(packageName0, true)) {
                        installImageFIrst.setImageResource(R.drawable.not_installed)
                        installstatusFIrst.text = appString(R.string.not_installed)
                        installstatusFIrst.setTextColor(appColor(R.color.grey, "#808080"))
                        installFirst.visibility = View.VISIBLE
                    } else if (package_name.equals(packageName1, true)) {
                        installImageSecond.setImageResource(R.drawable.not_installed)
                        installstatusSecond.text = appString(R.string.not_installed)
                        installstatusSecond.setTextColor(appColor(R.color.grey, "#808080"))
                        installSecond.visibility = View.VISIBLE
                    }
                } else {
                    if (!appName.equals(MANTRA.nm(), true)) {
                        if (package_name.equals(packageName0, true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.text = appString(R.string.not_installed)
                            installstatusFIrst.setTextColor(appColor(R.color.grey, "#808080"))
                            installFirst.visibility = View.VISIBLE
                        }
                    }
                }
            }

            // Runs after every broadcast, not only INSTALL, so the dialog closes whenever
            // packageName0 is present on the device.
            if (appName.equals(MANTRA.nm(), true)) {
                if (CommonUtility.appInstalledOrNot(
                        ctx?.baseContext,
                        packageName0
                    )
                ) {
                    dialogRdService?.dismiss()
                }
            } else {
                if (!appName.equals(MANTRA.nm(), true)) {
                    if (CommonUtility.appInstalledOrNot(
                            ctx?.baseContext,
                            packageName0
                        )
                    ) {
                        dialogRdService?.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the device lists from the KEY_BIO_DEVICES setting and starts filling pidBlockXml. For
     * example, "A#Alpha#3|B#Beta#7" gives enabledDevices [Alpha, Beta] and devices {A="Alpha#3",
     * B="Beta#7"}; flags grows only for keys matching a known device. An entry with fewer than
     * three "#" parts throws, and the catch keeps the entries already added and drops the rest.
     */
    private fun initViews() {
        try {
            // Replaces the case-sensitive "<<wadh>>" placeholder in the template with
            // CustomerEkyc.ARG_WADH, or "" when that is null. The value is read when the coroutine
            // runs, so a later change to ARG_WADH does not reach pidBlockXml.
            viewModelScope.launch {
                pidBlockXml = DmtConstants.getStaticValueFromKey(DmtConstants.KEY_PID_XML_BLOCK, null)
                    ?.replace("<<wadh>>", CustomerEkyc.ARG_WADH ?: "", false)
            }
            try {
                val value =
                    DmtConstants.getStaticValueFromKey(DmtConstants.KEY_BIO_DEVICES, DmtConstants.BIO_METRIC_DEVICES_IN_DMT)
                        ?: ""
                // Entries are separated by "|", each entry being "<key>#<name>#<value>"
                val slicedValue = value.split("|")
                // A setting without "|" is parsed as its single entry; an empty setting leaves
                // enabledDevices, devices and flags empty.
                if (value.isNotEmpty()) {
                    slicedValue.forEach { s ->
                        val values = s.split("#")
                        // The name list and the map are filled before the flag match, so an entry
                        // whose key matches no device still appears in both.
                        enabledDevices.add(values[1])//Save Device name
                        devices[values[0]] = "${values[1]}#${values[2]}"
                        when {
                            values[0].equals(MANTRA.nm(), true) -> {
                                flags.add(R.drawable.mantra)
                            }
                            values[0].equals(MORPHO.nm(), true) -> {
                                flags.add(R.drawable.morpho)
                            }
                            values[0].equals(PRECISION.nm(), true) -> {
                                flags.add(R.drawable.precision_dropdown)
                            }
                            values[0].equals(SECUGEN.nm(), true) -> {
                                flags.add(R.drawable.secugen_dropdown)
                            }
                            values[0].equals(EVOLUTE.nm(), true) -> {
                                flags.add(R.drawable.evolute)
                            }
                            values[0].equals(STARTEK.nm(), true) -> {
                                flags.add(R.drawable.startek_round)
                            }
                            values[0].equals(TATVIK.nm(), true) -> {
                                flags.add(R.drawable.tatvik_dropdown)
                            }
                            // This key is compared with the literal "Next", while selection and
                            // capture compare the name field against NEXTBIOMETRICS.nm().
                            values[0].equals("Next", true) -> {
                                flags.add(R.drawable.next_dropdown)
                            }
                            values[0].equals(ARATEK.nm(), true) -> {
                                flags.add(R.drawable.aratek_dropdown)
                            }
                            values[0].equals(MANTRA_L1.nm(), true) -> {
                                flags.add(R.drawable.mantra_select_m1)
                            }
                            values[0].equals(MORPHO_L1.nm(), true) -> {
                                flags.add(R.drawable.morpho)
                            }
                            values[0].equals(STARTEK_L1.nm(), true) -> {
                                flags.add(R.drawable.startek_round)
                            }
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
     * Shows a full-screen, non-cancelable dialog with install rows for the RD service packages,
     * and records appName, packageName0 and packageName1 for onReceiveBroadCast. Each call builds
     * a new Dialog without dismissing the previous one.
     */
    @SuppressLint("QueryPermissionsNeeded")
    private fun showDialogToInstallApp(
        app_name: String,
        pack_name: String,
        pack_name2: String
    ) {
        try {
            // Stored before anything can fail, so broadcasts compare against these names even if
            // building the dialog throws later.
            appName = app_name
            packageName0 = pack_name
            packageName1 = pack_name2
            // With a null ctx the dialog stays null, and the first !! lookup below throws into the
            // outer catch.
            dialogRdService = ctx?.let { Dialog(it) }
            val displaymetrics = ctx?.resources?.displayMetrics
            val h = displaymetrics?.heightPixels ?: 0
            val w = displaymetrics?.widthPixels ?: 0

            dialogRdService?.let {
                it.setCancelable(false)
                // Sized to the screen's pixel height and width; without display metrics, both are
                // 0.
                it.window?.setLayout(w, h)
                it.window?.setGravity(Gravity.CENTER)
                it.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // Android requires window features to be requested before setContentView.
                it.requestWindowFeature(Window.FEATURE_NO_TITLE)
                it.setContentView(R.layout.check_mantra_rd_services)
            }

            // Binds the shared lateinit views that onReceiveBroadCast updates; each new dialog
            // rebinds them, so broadcasts always update the latest dialog.
            dialogRdService?.let {
                installImageFIrst = it.findViewById(R.id.installImageFIrst)
                installImageSecond = it.findViewById(R.id.installImageSecond)
                installFirst = it.findViewById(R.id.installFirst)
                installSecond = it.findViewById(R.id.installSecond)
                installstatusFIrst = it.findViewById(R.id.installstatusFIrst)
                installstatusSecond = it.findViewById(R.id.installstatusSecond)
            }
            // These lookups end in !!, so a null dialog, or a layout missing one of these IDs,
            // throws here and the outer catch logs it before anything is shown.
            var tv_cancel: TextView = dialogRdService?.findViewById(R.id.cancel)!!
            var tvMantraName: TextView = dialogRdService?.findViewById(R.id.tvAppFirstName)!!
            var tvMantraName2: TextView = dialogRdService?.findViewById(R.id.tvAppSecondName)!!
            var imgClient: ImageView = dialogRdService?.findViewById(R.id.imgClient)!!
            var imgRdservice: ImageView = dialogRdService?.findViewById(R.id.imgRdservice)!!
            var relSecond: RelativeLayout = dialogRdService?.findViewById(R.id.relSecond)!!
            // Whether pack_name is installed. An app_name that matches no branch leaves it false
            // and keeps the layout's default name, image and second row.
            val mantraPkg: Boolean
            if (app_name.equals(MANTRA.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                // Every listed device hides the second row, so only the first package is offered
                // even when pack_name2 is passed.
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvMantraName.text = "Mantra RD Service"
            } else if (app_name.equals(SECUGEN.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.secugen)
                tvMantraName.text = "SecuGen RD Service"
            } else if (app_name.equals(STARTEK.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvMantraName.text = "Startek RD Service"
            } else if (app_name.equals(NEXTBIOMETRICS.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.next_dropdown)
                tvMantraName.text = "Next RD Service"
            } else if (app_name.equals(ARATEK.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.aratek_dropdown)
                tvMantraName.text = "Aratek RD Service"
            } else if (app_name.equals(PRECISION.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvMantraName.text = "PB510 RD Service"
            } else if (app_name.equals(TATVIK.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvMantraName.text = "Tatvik RD Service"
            } else if (app_name.equals(EVOLUTE.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.evolute_bio)
                tvMantraName.text = "Evolute RD Service"
            } else if (app_name.equals(MORPHO.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvMantraName.text = "Morpho RD Service"
            } else if (app_name.equals(MANTRA_L1.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvMantraName.text = "Mantra RD Service"
            } else if (app_name.equals(MORPHO_L1.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvMantraName.text = "Morpho RD Service"
            } else if (app_name.equals(STARTEK_L1.nm(), true)) {
                mantraPkg = CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    pack_name
                )
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvMantraName.text = "Startek RD Service"
            } else {
                mantraPkg = false
            }
            // If the package is installed, the first row turns green and its install button is
            // hidden; if not, the button stays visible.
            if (!mantraPkg) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.text = installImageFIrst.resources.getString(R.string.not_installed)
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.text = appString(R.string.installed)
                installstatusFIrst.setTextColor(appColor(R.color.colorPrimary, "#4caf50"))
                installFirst.visibility = View.GONE
            }
            // The second row always starts as not installed, whatever pack_name2 holds.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.text = appString(R.string.not_installed)

            // Opens the store app through the market: scheme. If no activity handles it,
            // startActivity throws and the catch opens the store's web page for the same package.
            installFirst.setOnClickListener {
                try {
                    ctx?.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=${pack_name}")
                        )
                    )
                } catch (e: Exception) {
                    ctx?.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=${pack_name}")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }

            installSecond.setOnClickListener {
                try {
                    ctx?.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=${pack_name2}")
                        )
                    )
                } catch (e: Exception) {
                    ctx?.startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=${pack_name2}")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }
            // Cancel only dismisses the dialog: no capture starts and the selection stays as it
            // was.
            tv_cancel.setOnClickListener {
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

    private fun showMorphoErrorDialog() {
        try {
            ctx?.let {
                it.addGA(
                    "Morpho WI error code",
                    "Morpho WI error code", "captured"
                )
            }
            // The callback passed to showAlertDialog finishes this activity, which ends the eKYC
            // screen.
            ctx?.let { activity ->
                activity.showAlertDialog("", appString(R.string.morpho_error_wi)) { -> activity.finish() }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    // region : Starting the Bio-metric Devices
    private fun startCaptureAratek() {
        ctx?.let { it.addGA("DMT eKYC Aratek Device selected", "DMT eKYC Aratek Device selected") }
        try {
            // Every start routine follows one pattern. If the device's RD service package is not
            // installed, it shows the install dialog; otherwise it builds an intent with the
            // enum's action and package, adds pidBlockXml as PID_OPTIONS, records the request code
            // and launches. Here both dialog packages are the ARATEK package.
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, ARATEK.rdSPackage())) {
                showDialogToInstallApp(ARATEK.nm(), ARATEK.rdSPackage(), ARATEK.rdSPackage())
            } else {
                try {
                    pidBlockXml?.let {
                        val intent1 = Intent()
                        intent1.action = ARATEK.intentAction()
                        intent1.setPackage(ARATEK.rdSPackage())
                        intent1.putExtra("PID_OPTIONS", pidBlockXml)
                        // requestCode has to be set before launch so that onResultComes reads the
                        // right code for this result.
                        requestCode = REQUEST_CODE_ARATEK
                        resultLauncher.launch(intent1)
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
     * The EVOLUTE flow starts with Act_BTDiscovery rather than the RD service. Its result, under
     * RESULT_EVOLUTE, leads to captureEvoluteFromResultSet, and the second dialog package is left
     * empty.
     */
    private fun startCaptureEvolute() {
        ctx?.let { it.addGA("Evolute Device selected", "Evolute Device selected") }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, EVOLUTE.rdSPackage())) {
                showDialogToInstallApp(EVOLUTE.nm(), EVOLUTE.rdSPackage(), "")
            } else {
                requestCode = RESULT_EVOLUTE
                resultLauncher.launch(Intent(ctx, Act_BTDiscovery::class.java))
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Single-step capture with the ARATEK pattern, but its result uses REQUEST_CODE_COMMON and is
     * parsed as PidData. The installed check has no try of its own here.
     */
    private fun startCaptureMantra() {
        ctx?.let { it.addGA("Mantra Device selected", "Mantra Device selected") }
        if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, MANTRA.rdSPackage())) {
            showDialogToInstallApp(MANTRA.nm(), MANTRA.rdSPackage(), MANTRA.rdSPackage())
        } else {
            try {
                pidBlockXml?.let {
                    val intent1 = Intent()
                    intent1.action = MANTRA.intentAction()
                    intent1.setPackage(MANTRA.rdSPackage())
                    intent1.putExtra("PID_OPTIONS", pidBlockXml)
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent1)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * MANTRA_L1 version of startCaptureMantra on REQUEST_CODE_COMMON; in the request, the two
     * devices differ only by deviceValue.
     */
    private fun startCaptureMantraL1() {
        ctx?.let { it.addGA("Mantra L1 Device selected", "Mantra L1 Device selected") }
        if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, MANTRA_L1.rdSPackage())) {
            showDialogToInstallApp(MANTRA_L1.nm(), MANTRA_L1.rdSPackage(), MANTRA_L1.rdSPackage())
        } else {
            try {
                pidBlockXml?.let { pidXmlBlock ->
                    val intent = Intent()
                    intent.action = MANTRA_L1.intentAction()
                    intent.setPackage(MANTRA_L1.rdSPackage())
                    intent.putExtra("PID_OPTIONS", pidXmlBlock)
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher.launch(intent)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * First MORPHO step: launches the RD service under REQUEST_CODE_MORPHO. onResultComes reads
     * DNC and DNR from the reply and only then calls captureMorphoFromResultSet.
     */
    private fun startCaptureMorpho() {
        ctx?.let { it.addGA("Morpho Device selected", "Morpho Device selected") }
        try {
            if (!CommonUtility.appInstalledOrNot(
                    ctx?.baseContext,
                    MORPHO.rdSPackage()
                )
            ) {
                showDialogToInstallApp(MORPHO.nm(), MORPHO.rdSPackage(), "")
            } else {
                // No PID_OPTIONS is sent in this step, so it does not depend on pidBlockXml.
                val intent = Intent()
                intent.action = MORPHO.intentAction()
                intent.setPackage(MORPHO.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO
                resultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * MORPHO_L1 counterpart under REQUEST_CODE_MORPHO_L1, so its reply leads to
     * captureMorphoL1FromResultSet.
     */
    private fun startCaptureMorphoL1() {
        ctx?.let { it.addGA("Morpho L1 Device selected", "Morpho L1 Device selected") }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, MORPHO_L1.rdSPackage())) {
                showDialogToInstallApp(MORPHO_L1.nm(), MORPHO_L1.rdSPackage(), "")
            } else {
                val intent = Intent()
                intent.action = MORPHO_L1.intentAction()
                intent.setPackage(MORPHO_L1.rdSPackage())
                requestCode = REQUEST_CODE_MORPHO_L1
                resultLauncher.launch(intent)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Single-step capture for NEXTBIOMETRICS under REQUEST_CODE_COMMON; nothing launches while
     * pidBlockXml is null.
     */
    private fun startCaptureNext() {
        ctx?.let { it.addGA("DMT eKYC Next Device selected", "DMT eKYC Next Device selected") }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, NEXTBIOMETRICS.rdSPackage())) {
                showDialogToInstallApp(
                    NEXTBIOMETRICS.nm(),
                    NEXTBIOMETRICS.rdSPackage(),
                    NEXTBIOMETRICS.rdSPackage()
                )
            } else {
                try {
                    pidBlockXml?.let {
                        val intent1 = Intent()
                        intent1.action =
                            NEXTBIOMETRICS.intentAction()
                        intent1.setPackage(NEXTBIOMETRICS.rdSPackage())
                        intent1.putExtra("PID_OPTIONS", pidBlockXml)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent1)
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
     * First PRECISION step: launches the RD service without PID_OPTIONS under
     * REQUEST_CODE_INFO_PRECISION to get its status. Capture starts only after onResultComes
     * checks that reply.
     */
    private fun startCapturePrecision() {
        ctx?.let { it.addGA("Percision Device selected", "Percision Device selected") }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, PRECISION.rdSPackage())) {
                showDialogToInstallApp(
                    PRECISION.nm(),
                    PRECISION.rdSPackage(),
                    ""
                )
            } else {
                try {
                    val intent1 = Intent()
                    intent1.action = PRECISION.intentAction()
                    intent1.setPackage(PRECISION.rdSPackage())
                    requestCode = REQUEST_CODE_INFO_PRECISION
                    resultLauncher.launch(intent1)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Single-step capture for SECUGEN under REQUEST_CODE_COMMON; nothing launches while
     * pidBlockXml is null.
     */
    private fun startCaptureSecugen() {

        ctx?.let { it.addGA("Secugen Device selected", "Secugen Device selected") }

        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, SECUGEN.rdSPackage())) {

                showDialogToInstallApp(
                    SECUGEN.nm(),
                    SECUGEN.rdSPackage(),
                    ""
                )

            } else {
                try {
                    pidBlockXml?.let {
                        val intent1 = Intent()
                        intent1.action = SECUGEN.intentAction()
                        intent1.setPackage(SECUGEN.rdSPackage())
                        intent1.putExtra("PID_OPTIONS", pidBlockXml)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent1)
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
     * Single-step capture for STARTEK, following the same steps as SECUGEN.
     */
    private fun startCaptureStartek() {

        ctx?.let { it.addGA("Startek Device selected", "Startek Device selected") }

        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, STARTEK.rdSPackage())) {

                showDialogToInstallApp(
                    STARTEK.nm(),
                   STARTEK.rdSPackage(),
                    ""
                )

            } else {

                try {
                    pidBlockXml?.let {
                        val intent1 = Intent()
                        intent1.action =
                            STARTEK.intentAction()
                        intent1.setPackage(STARTEK.rdSPackage())
                        intent1.putExtra("PID_OPTIONS", pidBlockXml)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent1)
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
     * STARTEK_L1 version of the STARTEK routine, also on REQUEST_CODE_COMMON.
     */
    private fun startCaptureStartekL1() {
        ctx?.let { it.addGA("Startek L1 Device selected", "Startek L1 Device selected") }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, STARTEK_L1.rdSPackage())) {
                showDialogToInstallApp(STARTEK_L1.nm(), STARTEK_L1.rdSPackage(), "")
            } else {
                try {
                    pidBlockXml?.let {
                        val intent1 = Intent()
                        intent1.action =
                            STARTEK_L1.intentAction()
                        intent1.setPackage(STARTEK_L1.rdSPackage())
                        intent1.putExtra("PID_OPTIONS", pidBlockXml)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent1)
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
     * Single-step capture for TATVIK under REQUEST_CODE_COMMON.
     */
    private fun startCaptureTatvik() {
        ctx?.let { it.addGA("Tatvik Device selected", "Tatvik Device selected") }
        try {
            if (!CommonUtility.appInstalledOrNot(ctx?.baseContext, TATVIK.rdSPackage())) {
                showDialogToInstallApp(TATVIK.nm(), TATVIK.rdSPackage(), "")
            } else {
                try {
                    pidBlockXml?.let {
                        val intent1 = Intent()
                        intent1.action = TATVIK.intentAction()
                        intent1.setPackage(TATVIK.rdSPackage())
                        intent1.putExtra("PID_OPTIONS", pidBlockXml)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher.launch(intent1)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    // endregion

    // region : Trigger method for CAPTURE
    private fun captureEvoluteFromResultSet() {
        // Second EVOLUTE step. The activity query runs before setPackage, so it passes if any app
        // handles the action, not only the EVOLUTE package.
        val evoluteAction = EnumBioDevices.EVOLUTE.intentAction()
        val evoluteIntent = Intent(evoluteAction)
        // 65536 is PackageManager.MATCH_DEFAULT_ONLY, so only activities that accept the default
        // category count. An empty result shows a toast and nothing is launched.
        val pkgAppsList = ctx?.packageManager?.queryIntentActivities(evoluteIntent, 65536)
        if (pkgAppsList.isNullOrEmpty()) {
            ctx?.let { showToastLong(ctx = it, data = "No RD Service Available") }
            return
        }
        // pidBlockXml is added here without a null check, unlike the single-step routines.
        evoluteIntent.setPackage(EnumBioDevices.EVOLUTE.rdSPackage())
        evoluteIntent.putExtra("PID_OPTIONS", pidBlockXml)
        requestCode = REQUEST_CODE_COMMON
        resultLauncher.launch(evoluteIntent)
    }

    /**
     * Second MORPHO step: sends the EnumRdServiceIntentActions.CAPTURE action to the MORPHO
     * package under REQUEST_CODE_MORPHO_FROM, so the reply is parsed as PidDataMorpho.
     */
    private fun captureMorphoFromResultSet() {
        try {
            val intent = Intent(EnumRdServiceIntentActions.CAPTURE.getIntentPackage())
            // PID_OPTIONS is added even when pidBlockXml is null.
            intent.putExtra("PID_OPTIONS", pidBlockXml)
            intent.setPackage(EnumBioDevices.MORPHO.rdSPackage())
            requestCode = REQUEST_CODE_MORPHO_FROM
            resultLauncher.launch(intent)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Second MORPHO_L1 step, the same as the MORPHO one apart from the package and
     * REQUEST_CODE_MORPHO_FROM_L1.
     */
    private fun captureMorphoL1FromResultSet() {
        try {
            val intent =
                Intent(EnumRdServiceIntentActions.CAPTURE.getIntentPackage())
            intent.putExtra("PID_OPTIONS", pidBlockXml)
            intent.setPackage(MORPHO_L1.rdSPackage())
            requestCode = REQUEST_CODE_MORPHO_FROM_L1
            resultLauncher.launch(intent)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Second PRECISION step. A status of "Ready" (any case) launches the capture under
     * REQUEST_CODE_COMMON, so the reply is parsed as PidData; any other status only shows a toast.
     */
    private fun capturePrecisionFromResultset(response: RDServiceInfo) {
        if (response.status.equals("Ready", true)) {
            pidBlockXml?.let {
                val intent1 = Intent()
                intent1.action = EnumRdServiceIntentActions.CAPTURE.getIntentPackage()
                intent1.setPackage(PRECISION.rdSPackage())
                intent1.putExtra("PID_OPTIONS", pidBlockXml)
                requestCode = REQUEST_CODE_COMMON
                resultLauncher.launch(intent1)
            }
        } else {
            ctx?.let { showToastLong(ctx = it, data = "Device not Ready") }
        }
    }

    // endregion

    // region : Hit Webservices
    private fun apiDoEkyc(mJsonData: JsonObject) {
        // Completes a body built by triggerPidData or triggerPidAratekData with the customer
        // fields from CustomerEkyc, each null turned into "". JsonObject.addProperty replaces any
        // member with the same name.
        mJsonData.addProperty("sid", CustomerEkyc.ARG_SID ?: "")
        mJsonData.addProperty("smno", CustomerEkyc.ARG_SENDER_MOB ?: "")
        mJsonData.addProperty("ano", CustomerEkyc.ARG_AADHAAR ?: "")
        mJsonData.addProperty("wadh", CustomerEkyc.ARG_WADH ?: "")
        mJsonData.addProperty("sessId", CustomerEkyc.ARG_SESSION_iD ?: "")
        // The device fields from dced to dtype are always sent empty, and anoty is always "0".
        mJsonData.addProperty("dced", "")
        mJsonData.addProperty("dsn", "")
        mJsonData.addProperty("dsk", "")
        mJsonData.addProperty("dvNo", "")
        mJsonData.addProperty("dtype", "")
        mJsonData.addProperty("anoty", "0")

        // Removes the earlier source before adding a new one, so only the latest request
        // LiveData stays attached.
        srcDoEkyc?.let { mdDoEkyc.removeSource(it) }
        // Each call starts a new request. Its results are forwarded unchanged into mdDoEkyc, so
        // observers of liveDoEkyc only see the latest request.
        val source = repository.hitDoEkyc(getDMtHeaders(), mJsonData)
        srcDoEkyc = source
        mdDoEkyc.addSource(source) {
            mdDoEkyc.value = it
        }
    }

    /**
     * Sends the confirm call with seqNo (default ""), ARG_AADHAAR and ARG_SID. Results arrive
     * through liveConfrimEkyc, with the same source swap as apiDoEkyc.
     */
    fun apiConfirmEkyc(seqNo: String = "") {
        val mJsonData = JsonObject()
        mJsonData.addProperty("seqId", seqNo)
        mJsonData.addProperty("aadhaarNo", CustomerEkyc.ARG_AADHAAR ?: "")
        // A null ARG_SID is passed as it is, and Gson stores it as JSON null rather than "".
        mJsonData.addProperty("sid", CustomerEkyc.ARG_SID)

        // Detaching the old source first keeps a late reply from an earlier confirm call from
        // reaching liveConfrimEkyc.
        srcConfrimEkyc?.let { mdConfrimEkyc.removeSource(it) }
        val source = repository.hitConfirmEkyc(getDMtHeaders(), mJsonData)
        srcConfrimEkyc = source
        mdConfrimEkyc.addSource(source) {
            mdConfrimEkyc.value = it
        }
    }
    // endregion

    // region : Parse PID Data
    private fun triggerPidData(
        pidData: PidData?,
        pidDataMorpho: PidDataMorpho?,
        deviceValue: String,
        pidXmlBlock: String
    ) {
        try {
            // Builds the eKYC body from a parsed capture, using pidData when it is non-null and
            // the MORPHO fields otherwise. In both cases the raw XML is sent trimmed as "ddx".
            val mJsonData = JsonObject()
            mJsonData.addProperty("dty", deviceValue)

            if (pidData != null) {
                mJsonData.addProperty("ddx", pidXmlBlock.trim().toString())
                mJsonData.addProperty("dhx", pidData._Hmac)
                mJsonData.addProperty("rdsId", pidData._DeviceInfo.rdsId)
                mJsonData.addProperty("dpid", pidData._DeviceInfo.dpId)
                // srNo is the first add_info param's value; an empty list throws, and the catch
                // logs it, so no request is made.
                mJsonData.addProperty(
                    "srNo",
                    pidData._DeviceInfo.add_info.params.get(0).value ?: ""
                )
                mJsonData.addProperty("skey", pidData._Skey.value.toString())
                mJsonData.addProperty("mi", pidData._DeviceInfo.mi)
            } else {
                // In this branch the getters are null-safe, so a missing part sends JSON null.
                // srNo falls back to "", and a missing skey becomes the text "null" through
                // toString.
                mJsonData.addProperty("ddx", pidXmlBlock.trim().toString())
                mJsonData.addProperty("dhx", pidDataMorpho?.getHmac())
                mJsonData.addProperty("rdsId", pidDataMorpho?.getDataDeviceInfo()?.getRdsid())
                mJsonData.addProperty("dpid", pidDataMorpho?.getDataDeviceInfo()?.getDpId())
                mJsonData.addProperty(
                    "srNo",
                    pidDataMorpho?.getDataDeviceInfo()?.getAdd_info()?.params?.get(0)?.value ?: ""
                )
                mJsonData.addProperty(
                    "skey",
                    pidDataMorpho?.getDataSkey()?.getSkeyValue().toString()
                )
                mJsonData.addProperty("mi", pidDataMorpho?.getDataDeviceInfo()?.getMi())
            }
            apiDoEkyc(mJsonData)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * ARATEK variant of triggerPidData with the same keys, except that srNo is always "" and dty
     * is added last.
     */
    private fun triggerPidAratekData(
        pidDataAratek: PidDataAratek,
        deviceValue: String,
        pidXmlBlock: String
    ) {
        try {
            val mJsonData = JsonObject()
            mJsonData.addProperty("ddx", pidXmlBlock.trim().toString())
            mJsonData.addProperty("dhx", pidDataAratek._Hmac)
            mJsonData.addProperty("rdsId", pidDataAratek._DeviceInfo.rdsId)
            mJsonData.addProperty("dpid", pidDataAratek._DeviceInfo.dpId)
            // PidDataAratek's add_info is never read, so the serial number goes out empty.
            mJsonData.addProperty("srNo", "")
            mJsonData.addProperty("skey", pidDataAratek._Skey.value.toString())
            mJsonData.addProperty("mi", pidDataAratek._DeviceInfo.mi)
            mJsonData.addProperty("dty", deviceValue)
            apiDoEkyc(mJsonData)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    // endregion

    // region : Two-Way Data Binding
    private val mdDoEkyc: MediatorLiveData<Resource<ModelDoEkyc>> by lazy {
        // These mediators are what the UI observes; each API call re-points them at a new
        // repository LiveData.
        MediatorLiveData()
    }
    private val mdConfrimEkyc: MediatorLiveData<Resource<ModelDmtCommon>> by lazy {
        MediatorLiveData()
    }
    /**
     * The current sources, kept so that the next call can detach them first.
     */
    private var srcDoEkyc: LiveData<Resource<ModelDoEkyc>>? = null
    private var srcConfrimEkyc: LiveData<Resource<ModelDmtCommon>>? = null
    /**
     * Exposes the mediator itself, typed as MutableLiveData. This initializer also forces the lazy
     * mediator to be created during construction.
     */
    val liveDoEkyc: MutableLiveData<Resource<ModelDoEkyc>> = mdDoEkyc

    val liveConfrimEkyc: MutableLiveData<Resource<ModelDmtCommon>> = mdConfrimEkyc

   /**
    * Bindable label of the chosen device, starting with the select_device_ text.
    */
   @get:Bindable var selDeviceName = appString(R.string.select_device_)
        set(value) {
            // Notifies only on a real change, so picking the same device again triggers no rebind.
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.selDeviceName)
            }
        }

   /**
    * Drawable ID of the chosen device, 0 before any selection; it is notified only when the value
    * changes.
    */
   @get:Bindable  var selDeviceImage: Int? = 0
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(BR.selDeviceImage)
            }
        }
    // endregion

    val mutableListBenfits : List<ModelDMTStaticContent.Payload.Benefit>? by lazy {
        // Read from CustomerEkyc.STATIC_CONTENT on first access and then kept, so later changes
        // there are not seen.
        CustomerEkyc.STATIC_CONTENT
    }
    
    /**
     * A StateFlow that starts as an empty string.
     */
    val smp: MutableStateFlow<String> by lazy { MutableStateFlow("")}


}
