/*
 * Runs the biometric eKYC capture flow. It parses a configured device list into device names,
 * type/value pairs and dropdown images, and keeps the device the user picks. Capture then launches
 * the matching RD service app through one shared ActivityResultLauncher. The XML PID reply is
 * parsed into a JSON body and sent through the repository, and the result is exposed as LiveData.
 * The requestCode field records which launch is pending, so onResultComes can route the single
 * launcher's result. onDeviceSelectionFromBottomSheet must set deviceType before
 * triggerToCapturePID does anything, and a missing RD app opens an install dialog that
 * onReceiveBroadCast keeps current.
 */
package spice.mudra.nsdl.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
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
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.tordaza.TordaZa
import `in`.calnoria.R
import kotlinx.coroutines.launch
import org.simpleframework.xml.core.Persister
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity
import spice.mudra.axis.activity.return_user.OnBiometricValidClick
import spice.mudra.axis.model.initiatekyc.BiometricResponse
import spice.mudra.axis.repository.AxisMainRepository
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.dmt2_0.viewmodels.BaseObservableViewModel
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices
import spice.mudra.dmt2_0.viewmodels.EnumRdServiceIntentActions
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.network.Resource
import spice.mudra.nsdl.model.fetchOtp.adharresponse.NewKycNsdlAdharResponse
import spice.mudra.nsdl.model.fetchOtp.staticdata.StaticDataNsdlResponse
import spice.mudra.precision.RDServiceInfo
import spice.mudra.precision.SplitXML
import spice.mudra.utils.Act_BTDiscovery
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.CommonUtility.appInstalledOrNot
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.addGA
import spice.mudra.utils.appColor
import spice.mudra.utils.appString
import spice.mudra.utils.defaultPrefInstance
import spice.mudra.utils.setEvent
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showToastLong
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import java.lang.ref.WeakReference
import java.util.Locale

/**
 * Holds the activity, callback, repository and launcher it is given, then builds the device tables
 * in init. The Factory below is the shown way to create it with these four arguments.
 */
class NsdlEkycViewModel(context: Activity?, callbackBiometric: OnBiometricValidClick, repository: AxisMainRepository,resultLauncher: ActivityResultLauncher<Intent> ) : BaseObservableViewModel() {


    /**
     * The activity used for toasts, dialogs, analytics and launches. onCleared sets it to null and
     * attach replaces it, and most uses go through ?. or ?.let, so those calls do nothing while it
     * is null.
     */
    @SuppressLint("StaticFieldLeak")
    private var ctx: Activity? = null

    /**
     * biometricValidSelect(true) is called on it at the start of apiDoEkyc, before the request is
     * built.
     */
    var callbackBiometric: OnBiometricValidClick
    val repository: AxisMainRepository
    /**
     * Set by triggerToCapturePID and sent as "aadhaarNo" in the eKYC body.
     */
    var adharNo: String? = null
    private var dialogRdService: Dialog? = null

    /**
     * Only its length is read: a length of exactly 12 gives uidType "U", and any other length, or
     * null, gives "V".
     */
    var mainadharNo: String? = null
    var mencryptedKey: String? = null

    /**
     * Filled from the DEVICENAME and DEVICEMAC extras of the RESULT_EVOLUTE reply, with "" when an
     * extra is absent. As lateinit fields, reading them before that reply has arrived throws.
     */
    lateinit var glbDevmac:String
    lateinit var glbDevname:String
    /**
     * Set by showDialogToInstallApp to the package names shown in the install dialog, and compared
     * case-insensitively by onReceiveBroadCast against the package in each broadcast.
     */
    lateinit var packageName0: String
    lateinit var packageName1: String
    /**
     * One launcher serves every capture and info request, so the reply alone does not say which
     * request it answers. requestCode is set just before each launch for that reason. attach swaps
     * in a new launcher when the activity is re-created.
     */
    private var resultLauncher: ActivityResultLauncher<Intent>

    /**
     * These dialog views are assigned only in showDialogToInstallApp. onReceiveBroadCast touches
     * them unguarded, so a broadcast that arrives before any dialog was built throws, and the
     * catch there only logs it.
     */
    @SuppressLint("StaticFieldLeak")
    lateinit var installImageFIrst:ImageView
    lateinit var installImageSecond:ImageView

    lateinit var installFirst:Button
    lateinit var installSecond:Button

    lateinit var installstatusFIrst:TextView
    lateinit var installstatusSecond:TextView

    /**
     * Local tags for requestCode, compared in onResultComes and never passed to the platform.
     * REQUEST_CODE_COMMON is shared by every launch whose reply is parsed as PidData: the Mantra,
     * Secugen, Startek, Tatvik and Next captures, plus the second Precision and Evolute steps.
     */
    private val REQUEST_CODE_COMMON by lazy { 1000 }
    private val REQUEST_CODE_ARATEK by lazy { 1001 }
    private val REQUEST_CODE_INFO_PRECISION by lazy { 1003 }
    private val RESULT_EVOLUTE by lazy { 1004 }
    private val REQUEST_CODE_MORPHO by lazy { 1005 }
    private val REQUEST_CODE_MORPHO_FROM by lazy { 1007 }

    /**
     * Holds the second '#' field of every configured entry, in config order, with duplicates kept.
     * For the default list this is MORPHO, SECUGEN, MANTRA.
     */
    val enabledDevices: ArrayList<String> by lazy { ArrayList() }
    /**
     * Keyed by the first '#' field, with the value "second#third", in insertion order. A repeated
     * key overwrites the value but keeps its first position, which matters because selection is
     * resolved by position.
     */
    private val devices: LinkedHashMap<String, String> by lazy { LinkedHashMap() }
    /**
     * Parallel to devices by position. initViews adds exactly one entry per new key, so flags[i]
     * is the image of the i-th devices entry, and 0 means no image.
     */
    private val flags: ArrayList<Int> by lazy { ArrayList() }

    /**
     * Holds the first half of the selected entry's value, such as "MANTRA". It stays empty until a
     * selection succeeds, and triggerToCapturePID does nothing while it is empty.
     */
    var deviceType: String = ""
    /**
     * Holds the second half of the selected entry's value, such as "3" for "MANTRA#3". It is
     * passed along to the PID trigger methods.
     */
    private var deviceValue: String = ""
    /**
     * Sent as the PID_OPTIONS extra of every capture launch. It starts as "" and is set to the
     * default XML, or the configured one, inside the coroutine in initViews. A launch guarded by
     * pidBlockXml?.let does nothing while it is null.
     */
    private var pidBlockXml: String? = ""
    /**
     * Stays -1 until the first launch. Each launch overwrites it, so if two launches overlap, the
     * reply is routed as the later one.
     */
    private var requestCode = -1
    /**
     * Stored by triggerToCapturePID from its type argument.
     */
    var mType: String = "0"

    /**
     * Set by showDialogToInstallApp. onReceiveBroadCast compares it with
     * EnumBioDevices.MANTRA.nm() to pick its branch.
     */
    private var appName: String = ""

    /**
     * Make DO_EKYC Api Call and observe the response
     */
    private val dmDoEkycBiometric by lazy { MutableLiveData<Resource<BiometricResponse>>() }


    /**
     * Each eKYC call adds the repository's new LiveData as a source of this mediator and forwards
     * every emission unchanged. srcDoEkyc keeps the current source so the next call can remove it
     * first.
     */
    private val mdDoEkyc by lazy { MediatorLiveData<Resource<NewKycNsdlAdharResponse>>() }
    private var srcDoEkyc: LiveData<Resource<NewKycNsdlAdharResponse>>? = null
    private val mdDoEkycBiometric by lazy { MediatorLiveData<Resource<BiometricResponse>>() }

    /**
     * Points at the mediator, so observers of liveDoEkyc receive what mdDoEkyc forwards.
     */
    val liveDoEkyc: MutableLiveData<Resource<NewKycNsdlAdharResponse>>
    val liveDoEkycBiometric: MutableLiveData<Resource<BiometricResponse>>

    /**
     * The collaborators are assigned before initViews runs, and the LiveData aliases are fixed
     * here because they are vals.
     */
    init {
        this.callbackBiometric = callbackBiometric
        this.repository = repository
        this.resultLauncher = resultLauncher
        this.ctx = WeakReference(context).get()
        liveDoEkyc = mdDoEkyc
        liveDoEkycBiometric = mdDoEkycBiometric
        initViews()
    }


    /**
     * The setter assigns the value and calls notifyPropertyChanged only when the value differs.
     * Re-selecting the same device therefore raises no binding update.
     */
    @Bindable
    var selDeviceName: String = appString(R.string.select_device_)
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(62)
            }
        }

    /**
     * Holds a drawable id copied from flags on selection. A value of 0 comes from config names
     * that no image branch matched.
     */
    @Bindable
    var selDeviceImage: Int? = 0
        set(value) {
            if (value != field) {
                field = value
                notifyPropertyChanged(61)
            }
        }



    /**
     * The getter reads DmtConstants on every access and caches nothing, so a binding refresh picks
     * up the current static value.
     */
    @get:Bindable
    val ekycTitle: String?
        get() = DmtConstants.getStaticValueFromKey(DmtConstants.KEY_EKYC_TITLE)

    @get:Bindable
    val ekycSubTitle: String?
        get() = DmtConstants.getStaticValueFromKey(DmtConstants.KEY_EKYC_SUB_TITLE)

    /**
     * Drops the activity so the view model no longer touches it after being cleared.
     */
    override fun onCleared() {
        super.onCleared()
        ctx = null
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

    /**
     * Sends one eKYC request. It notifies the callback, logs an analytics event and request
     * record, then rewires the mediator to the repository's new LiveData. Every failure is caught
     * and logged, so a caller sees no exception and no emission.
     */
    private fun apiDoEkyc(mJsonData: JsonObject) {
        try {
            callbackBiometric.biometricValidSelect(true)
            val mParams: String = mJsonData.toString()
        }catch (e:Exception){
            try {
                Crashlytics.logException(e)
            }catch (e2:Exception){
                Crashlytics.logException(e2)
                return
            }
        }

        // The inner try keeps a failure in the event or request logging from stopping the
        // repository call that follows it.
        try {
            try {
                setEvent("NSDL- Adhar Details initiated", NsdlEkycViewModel::class.java.simpleName)
                val baseUrl = (Constants.CORE_URL_NSDL_CASA + "account/"
                        + "verifyAadhaar")
                val postData: String = mJsonData.toString()
                userExApiRequest(baseUrl, "ActivityIncomeDetailNsdl", "Adhar Details", "POST", postData, "ADHAR_API")
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The previous source is removed before the new one is added. Without this, emissions
            // from an earlier request would keep reaching liveDoEkyc alongside the new one.
            srcDoEkyc?.let { mdDoEkyc.removeSource(it) }
            val source = repository!!.hitEkycNsdl(mJsonData)
            srcDoEkyc = source
            // Every value from the source is copied to the mediator as it is, including whatever
            // loading or error states the Resource carries.
            mdDoEkyc.addSource(source) { t -> mdDoEkyc.setValue(t) }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /*
        RDServices
     */
    private fun captureEvoluteFromResultSet() {
        // Runs after the Bluetooth discovery screen returns. It checks that some activity answers
        // the Evolute capture action, then launches it with the PID options.
        val deviceInfo = EnumBioDevices.EVOLUTE
        val intent = Intent(deviceInfo.intentAction())
        // With no activity, packageManager is null and this is null too, which leads to the toast
        // path below.
        val comps = ctx?.packageManager?.queryIntentActivities(
            intent, PackageManager
                .MATCH_DEFAULT_ONLY
        )
        // An empty query shows a toast and the capture intent is not launched.
        if (comps == null || comps.isEmpty()) {
            ctx?.let { showToastLong(it,"No RD Service Available") }
            return
        }
        // The intent is pinned to the RD service package only after the query above. The query
        // therefore looks at all handlers of the action, not just that package.
        intent.setPackage(deviceInfo.rdSPackage())
        intent.putExtra("PID_OPTIONS", pidBlockXml)
        // The reply is tagged REQUEST_CODE_COMMON, so onResultComes parses it as PidData. The
        // Evolute reply has no path of its own.
        requestCode = REQUEST_CODE_COMMON
        resultLauncher?.launch(intent)
    }

    /**
     * Second Morpho step, reached only when the info reply carried neither a DNC nor a DNR code.
     * It launches the capture action with the PID options.
     */
    private fun captureMorphoFromResultSet() {
        try {
            val intent = Intent(EnumRdServiceIntentActions.CAPTURE.getIntentPackage())
            intent.putExtra("PID_OPTIONS", pidBlockXml)
            intent.setPackage(EnumBioDevices.MORPHO.rdSPackage())
            // The MORPHO_FROM tag sends the reply to the PidDataMorpho parser rather than the
            // PidData one.
            requestCode = REQUEST_CODE_MORPHO_FROM
            resultLauncher?.launch(intent)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Second Precision step, fed by the parsed RD service info.
     */
    private fun capturePrecisionFromResultset(rdServiceInfo: RDServiceInfo) {
        // The status must equal "Ready", ignoring case, for a capture to be launched. Any other
        // status, null included, only shows a toast.
        if (rdServiceInfo.status.equals("Ready", ignoreCase = true)) {
            val intent = Intent()
            // If pidBlockXml is null, nothing is launched and no toast is shown, so the user gets
            // no feedback.
            pidBlockXml?.let { pidBlock ->
                intent.action = EnumRdServiceIntentActions.CAPTURE.getIntentPackage()
                intent.setPackage(EnumBioDevices.PRECISION.rdSPackage())
                intent.putExtra("PID_OPTIONS", pidBlock)
                requestCode = REQUEST_CODE_COMMON
                resultLauncher?.launch(intent)
            }
        } else run {
            ctx?.let { showToastLong(it,"Device not Ready") }

        }
    }

    /**
     * Loads the static config from private prefs and derives three things from it: the PID
     * options, the device tables and the dropdown images. Any failure is logged, and the tables
     * keep the entries added before the failure.
     */
    private fun initViews() {
        try {
            // A missing pref yields "". Gson returns null for empty input, so mDataStatic is null
            // and both defaults below are used.
            val mDataStatic : StaticDataNsdlResponse? = Gson().fromJson(PrivatePrefInstance.prefs?.getString("nsdl_static_data_main", ""), StaticDataNsdlResponse::class.java)
            // The PID options are assigned inside a coroutine on viewModelScope, not directly.
            // Until that coroutine runs, pidBlockXml keeps its initial "".
            viewModelScope.launch {
                pidBlockXml = "<PidOptions ver='1.0'><Opts env='P' fCount='1' fType='2' iCount='0' iType='0' pCount='0' pType='0' format='0' pidVer='2.0' timeout='20000' otp='' wadh='TF/lfPuh1n4ZY1xizYpqikIBm+gv65r51MFNek4uwNw=' posh='UNKNOWN'/></PidOptions>"
                // A configured value replaces the default only when it is non-null and not "".
                if(mDataStatic?.pidBlockXmlNsdlCasa!=null && !mDataStatic.pidBlockXmlNsdlCasa.equals("")){
                    pidBlockXml = mDataStatic?.pidBlockXmlNsdlCasa
                }
            }
            try {
                // Each entry is "name#type#value", with entries separated by "|". For this
                // default, devices becomes Morpho→"MORPHO#1", Secugen→"SECUGEN#2" and
                // Mantra→"MANTRA#3".
                var devicesApi: String? = "Morpho#MORPHO#1|Secugen#SECUGEN#2|Mantra#MANTRA#3"
                // A configured list replaces the default only when it is non-null and not "".
                if(mDataStatic?.bioDeviceListNsdlCasa!=null && !mDataStatic.bioDeviceListNsdlCasa.equals("")){
                   devicesApi= mDataStatic.bioDeviceListNsdlCasa
                }
                // A configured list holding a single device has no "|" and is parsed as that one
                // entry.
                if (devicesApi!!.isNotEmpty()) {
                    // An empty piece, such as the one made by a trailing "|", splits into one
                    // field. finalDevice[1] then throws, the catch below logs it, and parsing
                    // stops there.
                    val arrDevice = devicesApi.split("|")
                    for (device in arrDevice) {
                        // Any entry with fewer than three '#' fields throws at the index reads
                        // below, so the entries after it are never parsed. Extra fields past the
                        // third are ignored.
                        val finalDevice = device.split("#")
                        enabledDevices.add(finalDevice[1])
                        // Whether the key is new must be read before the put below, since the put
                        // makes every key look known.
                        val isNewDevice = !devices.containsKey(finalDevice[0])
                        devices[finalDevice[0]] = finalDevice[1] + '#' + finalDevice[2]
                        // A repeated name keeps its first image and adds no flag, which keeps
                        // flags aligned with the positions in devices.
                        if (!isNewDevice) continue

                        // flags is read by the same index as the devices map. Each new name adds
                        // exactly one image, and 0 when no branch matches.
                        if (finalDevice[0].equals(EnumBioDevices.MANTRA.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.mantra)
                        } else if (finalDevice[0].equals(EnumBioDevices.MORPHO.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.morpho)
                        } else if (finalDevice[0].equals(EnumBioDevices.PRECISION.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.precision_dropdown)
                        } else if (finalDevice[0].equals(EnumBioDevices.SECUGEN.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.secugen_dropdown)
                        } else if (finalDevice[0].equals(EnumBioDevices.EVOLUTE.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.evolute)
                        } else if (finalDevice[0].equals(EnumBioDevices.STARTEK.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.startek_round)
                        } else if (finalDevice[0].equals(EnumBioDevices.TATVIK.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.tatvik_dropdown)
                        }else if(finalDevice[0].equals("Next", ignoreCase = true)) {
                            flags.add(R.drawable.next_dropdown)
                        } else if(finalDevice[0].equals(EnumBioDevices.ARATEK.nm(), ignoreCase = true)) {
                            flags.add(R.drawable.aratek_dropdown)
                        } else {
                            flags.add(0)
                        }
                    }
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }



    /**
     * Builds and shows a full-window, non-cancellable dialog that reports whether the RD app is
     * installed. Its views and package names are stored in fields so onReceiveBroadCast can update
     * them later. If ctx is null, the dialog is null, the first !! throws, and the catch logs it
     * with nothing shown.
     */
    private fun showDialogToInstallApp(appName: String, packageName: String, packageName1:String) {

        try {
            // These fields must be set before the broadcasts arrive, because onReceiveBroadCast
            // matches against them.
            this.appName = appName
            this.packageName0 = packageName
            this.packageName1 = packageName1
            // A new Dialog is made on each call. The field then points only at the newest one, so
            // dismissing through it never closes an older dialog.
            dialogRdService = ctx?.let { it1 -> Dialog(it1) }
            val displaymetrics = ctx?.getResources()?.getDisplayMetrics()
            val screenHeight = displaymetrics?.heightPixels ?: 0
            val screenWidth = displaymetrics?.widthPixels ?: 0

            dialogRdService?.setCancelable(false)
            // The window size comes from the screen pixels, falling back to 0 by 0 when display
            // metrics are unavailable.
            dialogRdService?.getWindow()?.setLayout(screenWidth, screenHeight)
            dialogRdService?.getWindow()?.setGravity(Gravity.CENTER)
            dialogRdService?.getWindow()
                ?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialogRdService?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialogRdService?.setContentView(R.layout.check_mantra_rd_services)

            // The !! here and below fail if the layout lacks an id, and the outer catch then logs
            // it and shows no dialog.
            installImageFIrst = dialogRdService?.findViewById(R.id.installImageFIrst)!!
            installImageSecond = dialogRdService?.findViewById(R.id.installImageSecond)!!

            installFirst = dialogRdService?.findViewById(R.id.installFirst)!!
            installSecond = dialogRdService?.findViewById(R.id.installSecond)!!

            installstatusFIrst = dialogRdService?.findViewById(R.id.installstatusFIrst)!!
            installstatusSecond = dialogRdService?.findViewById(R.id.installstatusSecond)!!

            val cancel = dialogRdService?.findViewById<TextView>(R.id.cancel)!!

            val tvAppFirstName = dialogRdService?.findViewById<TextView>(R.id.tvAppFirstName)!!
            val tvAppSecondName =
                dialogRdService?.findViewById<TextView>(R.id.tvAppSecondName)!!

            val imgClient = dialogRdService?.findViewById<ImageView>(R.id.imgClient)!!
            val imgRdService =
                dialogRdService?.findViewById<ImageView>(R.id.imgRdservice)!!

            val relSecond = dialogRdService?.findViewById<RelativeLayout>(R.id.relSecond)!!

            // Every matched branch checks the first package and hides the second row. For an
            // appName that no branch matches, status stays false and the second row stays visible.
            var status = false
            if (appName.equals(EnumBioDevices.MANTRA.nm(),true)) {
                status = appInstalledOrNot(ctx?.baseContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.setText("Mantra RD Service")
            } else if (appName.equals(EnumBioDevices.SECUGEN.nm(),true)) {
                status = appInstalledOrNot(ctx?.baseContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.secugen)
                tvAppFirstName.setText("SecuGen RD Service")
            }
            else if (appName.equals(EnumBioDevices.STARTEK.nm(),true)) {
                status = appInstalledOrNot(ctx?.baseContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.setText("Startek RD Service")
            }
            else if(appName.equals(EnumBioDevices.NEXTBIOMETRICS.nm(),true)) {
                status = appInstalledOrNot(ctx?.baseContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.next_dropdown)
                tvAppFirstName.setText("Next RD Service")
            }
            else if(appName.equals(EnumBioDevices.ARATEK.nm(),true)) {
                status = appInstalledOrNot(ctx?.baseContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.aratek_dropdown)
                tvAppFirstName.setText("Aratek RD Service")
            }
            else if (appName.equals(EnumBioDevices.PRECISION.nm(),true)) {
                status = appInstalledOrNot(ctx?.baseContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.setText("PB510 RD Service")
            } else if (appName.equals(EnumBioDevices.TATVIK.nm(),true)) {
                status = appInstalledOrNot(ctx?.baseContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvAppFirstName.setText("Tatvik RD Service")
            } else if (appName.equals(EnumBioDevices.EVOLUTE.nm(),true)) {
                status = appInstalledOrNot(ctx?.baseContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.evolute_bio)
                tvAppFirstName.setText("Evolute RD Service")
            } else if (appName.equals(EnumBioDevices.MORPHO.nm(),true)) {
                status = appInstalledOrNot(ctx?.baseContext, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.setText("Morpho RD Service")
            }
            // An installed app shows the installed image and text and hides the install button.
            // Otherwise the not-installed state is shown.
            if (!status) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.setText(installImageFIrst.resources.getString(R.string.not_installed))
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.setText(appString(R.string.installed))
                installstatusFIrst.setTextColor(appColor(R.color.colorPrimary,"#4caf50"))
                installFirst.visibility = View.GONE
            }

            // The second row always starts as not installed, whatever the device.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.setText(appString(R.string.not_installed))



            // Opens the store page for the first package through a market: URI.
            installFirst.setOnClickListener {
                try {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName)
                        )
                    )
                } catch (e: Exception) {
                    // When starting the market: intent throws, for example because nothing handles
                    // that scheme, the https store page is opened instead. The original exception
                    // is logged.
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)
                        )
                    )
                    Crashlytics.logException(e)
                }
            }



            // Same pattern as the first button, using packageName1.
            installSecond.setOnClickListener {
                try {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + packageName1)
                        )
                    )
                } catch (e: Exception) {
                    ctx?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + packageName1)
                        )
                    )
                    Crashlytics.logException(e)
                }
            }

            // Cancel only dismisses the dialog. Nothing is launched afterwards, so the user must
            // start the capture again.
            cancel.setOnClickListener {
                try {
                    dialogRdService?.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            // The dialog is shown only if every earlier step succeeded. Any exception above skips
            // this call.
            dialogRdService?.show()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /*
        Show Morpho error dialog
     */
    private fun showMorphoErrorDialog() {
        // Logs the event, then shows an alert whose callback finishes the activity, which ends the
        // whole eKYC screen.
        try {
            ctx?.let { it.addGA("Morpho WI error code", "Morpho WI error code", "captured") }
            ctx?.let {
                showAlertDialog(
                    it,
                    "",
                    appString(R.string.morpho_error_wi)
                ) {
                    it.finish()
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Each startCapture method follows the same pattern: log analytics, check that the device's RD
     * package is installed, and either open the install dialog or launch the request. Aratek
     * launches a capture directly with the PID options.
     */
    private fun startCaptureAratek() {
        ctx?.let { it.addGA("Axis eKYC Aratek Device selected", "Axis eKYC Aratek Device selected") }
        try {
            val deviceInfo = EnumBioDevices.ARATEK
            // appInstalledOrNot gets ctx?.baseContext, which is null when ctx is null. What it
            // returns then is decided inside that helper.
            if (!appInstalledOrNot(ctx?.baseContext, deviceInfo.rdSPackage())) {
                // Aratek passes its package as both the first and second dialog package. The
                // second row still stays hidden, because the ARATEK branch sets it to GONE.
                showDialogToInstallApp(
                    deviceInfo.nm(),
                    deviceInfo.rdSPackage(), deviceInfo.rdSPackage()
                )
            } else {
                try {
                    pidBlockXml?.let { pxml ->
                        val intent = Intent()
                        intent.action = deviceInfo.intentAction()
                        intent.setPackage(deviceInfo.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pxml)
                        // The ARATEK tag routes the reply to the PidDataAratek parser and to
                        // triggerPidAratekData.
                        requestCode = REQUEST_CODE_ARATEK
                        resultLauncher?.launch(intent)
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
     * Evolute first opens the in-app Act_BTDiscovery screen, not the RD service. The capture
     * itself happens only after that screen returns a device.
     */
    private fun startCaptureEvolute() {
        ctx?.let { it.addGA("Evolute Device selected", "Evolute Device selected") }
        try {
            val deviceInfo = EnumBioDevices.EVOLUTE
            // An empty second package name is passed, so the install button of the hidden second
            // row would build a store link with no id.
            if (!appInstalledOrNot(ctx?.baseContext, deviceInfo.rdSPackage())) {
                showDialogToInstallApp(
                    deviceInfo.nm(),
                    deviceInfo.rdSPackage(), ""
                )
            } else {
                // RESULT_EVOLUTE makes onResultComes read DEVICENAME and DEVICEMAC, then call
                // captureEvoluteFromResultSet.
                requestCode = RESULT_EVOLUTE
                resultLauncher?.launch(Intent(ctx, Act_BTDiscovery::class.java))
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Unlike the other start methods, this one has no outer try. An exception from
     * appInstalledOrNot reaches the catch in triggerToCapturePID.
     */
    private fun startCaptureMantra() {
        ctx?.let { it.addGA("Mantra Device selected", "Mantra Device selected") }
        val deviceInfo = EnumBioDevices.MANTRA
        // When the package is missing, the install dialog is shown and nothing is launched. The
        // capture must be started again after installing.
        if (!appInstalledOrNot(ctx?.baseContext, deviceInfo.rdSPackage())) {
            showDialogToInstallApp(
                deviceInfo.nm(),
                deviceInfo.rdSPackage(), deviceInfo.rdSPackage()
            )
        } else {
            try {
                pidBlockXml?.let { pxml ->
                    val intent = Intent()
                    intent.action = deviceInfo.intentAction()
                    intent.setPackage(deviceInfo.rdSPackage())
                    intent.putExtra("PID_OPTIONS", pxml)
                    // The reply is parsed as PidData under the shared common code.
                    requestCode = REQUEST_CODE_COMMON
                    resultLauncher?.launch(intent)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Morpho runs in two steps. This first launch carries no PID options, and its reply is checked
     * for DNC and DNR codes before the real capture in captureMorphoFromResultSet.
     */
    private fun startCaptureMorpho() {
        ctx?.let { it.addGA("Morpho Device selected", "Morpho Device selected") }
        try {
            val deviceInfo = EnumBioDevices.MORPHO
            if (!appInstalledOrNot(ctx?.baseContext, deviceInfo.rdSPackage())) {
                showDialogToInstallApp(
                    deviceInfo.nm(),
                    deviceInfo.rdSPackage(), ""
                )
            } else {
                // The intent has no extras, so the reply's extras alone decide whether capture
                // proceeds.
                val intent = Intent()
                intent.action = deviceInfo.intentAction()
                intent.setPackage(deviceInfo.rdSPackage())
                // REQUEST_CODE_MORPHO selects the DNC/DNR check in onResultComes.
                requestCode = REQUEST_CODE_MORPHO
                resultLauncher?.launch(intent)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same flow as Mantra, with the NEXTBIOMETRICS entry supplying the package and action.
     */
    private fun startCaptureNext() {
        ctx?.let { it.addGA("Axis eKYC Next Device selected", "Axis eKYC Next Device selected") }
        try {
            // The install dialog's NEXTBIOMETRICS branch hides the second row, so passing the same
            // package twice has no visible effect.
            val deviceInfo = EnumBioDevices.NEXTBIOMETRICS
            if (!appInstalledOrNot(ctx?.baseContext, deviceInfo.rdSPackage())) {
                showDialogToInstallApp(
                    deviceInfo.nm(),
                    deviceInfo.rdSPackage(), deviceInfo.rdSPackage()
                )
            } else {
                try {
                    pidBlockXml?.let { pxml ->
                        val intent = Intent()
                        intent.action = deviceInfo.intentAction()
                        intent.setPackage(deviceInfo.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pxml)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher?.launch(intent)
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Precision also runs in two steps: this launch asks for RD service info, and
     * capturePrecisionFromResultset captures only when that info reports Ready.
     */
    private fun startCapturePrecision() {
        ctx?.let { it.addGA("Percision Device selected", "Percision Device selected") }
        try {
            val deviceInfo = EnumBioDevices.PRECISION
            // A missing package opens the dialog with an empty second package, like Evolute and
            // Morpho.
            if (!appInstalledOrNot(ctx?.baseContext, deviceInfo.rdSPackage())) {
                showDialogToInstallApp(
                    deviceInfo.nm(),
                    deviceInfo.rdSPackage(), ""
                )
            } else {
                try {
                    val intent = Intent()
                    intent.action = deviceInfo.intentAction()
                    intent.setPackage(deviceInfo.rdSPackage())
                    // REQUEST_CODE_INFO_PRECISION selects the DNC/DNR/info checks in
                    // onResultComes.
                    requestCode = REQUEST_CODE_INFO_PRECISION
                    resultLauncher?.launch(intent)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Same flow as Mantra, using the SECUGEN entry, with an empty second package for the install
     * dialog.
     */
    private fun startCaptureSecugen() {
        ctx?.let { it.addGA("Secugen Device selected", "Secugen Device selected") }
        try {
            val deviceInfo = EnumBioDevices.SECUGEN
            if (!appInstalledOrNot(ctx?.baseContext, deviceInfo.rdSPackage())) {
                showDialogToInstallApp(
                    deviceInfo.nm(),
                    deviceInfo.rdSPackage(), ""
                )
            } else {
                try {
                    pidBlockXml?.let { pxml ->
                        val intent = Intent()
                        intent.action = deviceInfo.intentAction()
                        intent.setPackage(deviceInfo.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pxml)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher?.launch(intent)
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
     * Same flow as Mantra, using the STARTEK entry, with an empty second package for the install
     * dialog.
     */
    private fun startCaptureStartek() {
        ctx?.let { it.addGA("Startek Device selected", "Startek Device selected") }
        try {
            val deviceInfo = EnumBioDevices.STARTEK
            if (!appInstalledOrNot(ctx?.baseContext, deviceInfo.rdSPackage())) {
                showDialogToInstallApp(
                    deviceInfo.nm(),
                    deviceInfo.rdSPackage(), ""
                )
            } else {
                try {
                    pidBlockXml?.let { pxml ->
                        val intent = Intent()
                        intent.action = deviceInfo.intentAction()
                        intent.setPackage(deviceInfo.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pxml)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher?.launch(intent)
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
     * Same flow as Mantra, using the TATVIK entry, with an empty second package for the install
     * dialog.
     */
    private fun startCaptureTatvik() {
        ctx?.let { it.addGA("Tatvik Device selected", "Tatvik Device selected") }
        try {
            val deviceInfo = EnumBioDevices.TATVIK
            if (!appInstalledOrNot(ctx?.baseContext, deviceInfo.rdSPackage())) {
                showDialogToInstallApp(
                    deviceInfo.nm(),
                    deviceInfo.rdSPackage(), ""
                )
            } else {
                try {
                    pidBlockXml?.let { pxml ->
                        val intent = Intent()
                        intent.action = deviceInfo.intentAction()
                        intent.setPackage(deviceInfo.rdSPackage())
                        intent.putExtra("PID_OPTIONS", pxml)
                        requestCode = REQUEST_CODE_COMMON
                        resultLauncher?.launch(intent)
                    }
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Maps a successful Aratek PID reply onto the eKYC JSON field names and sends it with
     * apiDoEkyc. The field mapping matches the PidData branch of triggerPidData.
     */
    private fun triggerPidAratekData(pidData: PidDataAratek, deviceValue: String, pidXmlBlock: String?) {
        try {
            val pref = PrivatePrefInstance.prefs
            // A missing APP_REF_NSDL pref gives "", and the same happens when prefs is null.
            val appref = pref?.getString(Constants.APP_REF_NSDL,"")

            val mJsonData = JsonObject()
            mJsonData.addProperty("appRefId", appref)
            mJsonData.addProperty("dc", pidData._DeviceInfo.dc)
            mJsonData.addProperty("dpId", pidData._DeviceInfo.dpId)
            mJsonData.addProperty("skey", pidData._Skey.value.toString())
            mJsonData.addProperty("hmac", pidData._Hmac)
            mJsonData.addProperty("mc", pidData._DeviceInfo.mc)
            mJsonData.addProperty("rdsVer", pidData._DeviceInfo.rdsVer)
            mJsonData.addProperty("rdsId", pidData._DeviceInfo.rdsId)
            mJsonData.addProperty("mi", pidData._DeviceInfo.mi)
            mJsonData.addProperty("udc", pidData._DeviceInfo.dc)
            mJsonData.addProperty("certExpiryDate", pidData._Skey.ci)
            mJsonData.addProperty("data", pidData._Data.value)
            mJsonData.addProperty("aadhaarNo", adharNo)
            // For example, a 12-character mainadharNo gives "U". An 11- or 16-character value, or
            // null, gives "V".
            mJsonData.addProperty("uidType", if (mainadharNo?.length == 12) "U" else "V")
            apiDoEkyc(mJsonData)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the same JSON body from one of two PID models. A null pidData selects the Morpho
     * model, so a caller must pass exactly one non-null model.
     */
    private fun triggerPidData(
        pidData: PidData?,
        pidDataMorpho: PidDataMorpho?,
        deviceValue: String,
        pidXmlBlock: String?
    ) {
        try {
            val mJsonData = JsonObject()
            val pref = PrivatePrefInstance.prefs
            val appref = pref?.getString(Constants.APP_REF_NSDL,"")
            // The Morpho branch reads through safe calls. A missing part becomes a null property
            // value instead of throwing.
            if (pidData == null) {
                mJsonData.addProperty("appRefId", appref)
                mJsonData.addProperty("dc", pidDataMorpho?.dataDeviceInfo?.dc)
                mJsonData.addProperty("dpId", pidDataMorpho?.dataDeviceInfo?.dpId)
                mJsonData.addProperty("skey", pidDataMorpho?.dataSkey?.skeyValue.toString())
                mJsonData.addProperty("hmac", pidDataMorpho?.hmac)
                mJsonData.addProperty("mc", pidDataMorpho?.dataDeviceInfo?.mc)
                mJsonData.addProperty("rdsVer", pidDataMorpho?.dataDeviceInfo?.rdsver)
                mJsonData.addProperty("rdsId", pidDataMorpho?.dataDeviceInfo?.rdsid)
                mJsonData.addProperty("mi", pidDataMorpho?.dataDeviceInfo?.mi)
                mJsonData.addProperty("udc", pidDataMorpho?.dataDeviceInfo?.dc)
                mJsonData.addProperty("certExpiryDate", pidDataMorpho?.dataSkey?.ci)
                mJsonData.addProperty("data", pidDataMorpho?.dataEncData?.encDataValue)
                mJsonData.addProperty("aadhaarNo", adharNo)
                // Here the null check is explicit, but it gives the same result as the ?.length ==
                // 12 test in the other branch: null leads to "V".
                mJsonData.addProperty("uidType", if (mainadharNo!= null && mainadharNo?.length == 12) "U" else "V")
            } else {
                mJsonData.addProperty("appRefId", appref)
                mJsonData.addProperty("dc", pidData._DeviceInfo.dc)
                mJsonData.addProperty("dpId", pidData._DeviceInfo.dpId)
                mJsonData.addProperty("skey", pidData._Skey.value.toString())
                mJsonData.addProperty("hmac", pidData._Hmac)
                mJsonData.addProperty("mc", pidData._DeviceInfo.mc)
                mJsonData.addProperty("rdsVer", pidData._DeviceInfo.rdsVer)
                mJsonData.addProperty("rdsId", pidData._DeviceInfo.rdsId)
                mJsonData.addProperty("mi", pidData._DeviceInfo.mi)
                mJsonData.addProperty("udc", pidData._DeviceInfo.dc)
                mJsonData.addProperty("certExpiryDate", pidData._Skey.ci)
                mJsonData.addProperty("data", pidData._Data.value)
                mJsonData.addProperty("aadhaarNo", adharNo)
                mJsonData.addProperty("uidType", if (mainadharNo?.length == 12) "U" else "V")
            }

            apiDoEkyc(mJsonData)
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }



    /***
     * Device Selection Click from Bottom Sheet
     */
    fun onDeviceSelectionFromBottomSheet(deviceSelected: String) {
        // The event log is wrapped on its own, so a failure there does not stop the selection
        // below.
        try {
            TordaZa.logEvent("Axis  DeviceSelected $deviceSelected")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        ctx?.let { it.addGA("Add/Change device$deviceSelected", "Add/Change device", "Clicked") }
        try {
            // "NEW DEVICE" does not select anything. It stores two default prefs and opens the
            // device list screen, leaving deviceType unchanged.
            if (deviceSelected == "NEW DEVICE") {
                // Each put opens its own editor and is applied separately.
                defaultPrefInstance()?.edit()?.putString(Constants.IN_DEVICES_FROM,"CashWithdrawal")?.apply()
                defaultPrefInstance()?.edit()?.putBoolean("hit_api", true)?.apply()
                ctx?.startActivity(Intent(ctx, MyDeviceListActivity::class.java))
            } else {
                try {
                    // Finds the position of the first devices key that contains the selection, or
                    // is contained in it, ignoring case. For example, "MANTRA" against the keys
                    // Morpho, Secugen, Mantra stops at counter 2.
                    var counter = 0
                    for (entry in devices.entries) {
                        // The containment check runs both ways, so an empty selection matches the
                        // first key. A selection that contains a shorter key, such as "Mantra L1"
                        // containing "Mantra", also matches.
                        if (entry.key.contains(deviceSelected, ignoreCase = true) || deviceSelected.contains(entry.key,ignoreCase = true)) {
                            break
                        }
                        counter++
                    }
                    // With no match, counter equals the map size, elementAt throws, and the catch
                    // logs it. The earlier selection stays in place.
                    val deviceDetails =
                        devices.entries.elementAt(counter).value.split("#".toRegex())
                            .toTypedArray()
                    deviceType = deviceDetails[0]
                    deviceValue = deviceDetails[1]
                    var capsName: String? = null
                    // For "MANTRA" this gives "Mantra": first letter upper-cased, the rest
                    // lower-cased. A type containing the NEXTBIOMETRICS value is shown as "Next"
                    // instead. An empty deviceType throws at substring and is logged.
                    capsName = if (deviceType.contains(EnumBioDevices.NEXTBIOMETRICS.nm(),true)) {
                        "Next"
                    } else {
                        deviceType.substring(0, 1).uppercase(Locale.getDefault()) + deviceType.substring(
                            1
                        ).lowercase(Locale.getDefault())
                    }
                    selDeviceName = capsName
                    // flags shares positions with devices, so the same counter picks the selected
                    // device's image.
                    selDeviceImage = flags[counter]
                } catch (e: java.lang.Exception) {
                    Crashlytics.logException(e)
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Keeps the install dialog in step with package changes reported by the activity. It reads the
     * "packageName" and "action" extras.
     */
    fun onReceiveBroadCast(intent: Intent?)
    {
        try {
            // A null intent or missing extra gives null, which never equals packageName0, so no
            // row changes. The final check still runs.
            val packageName = intent?.getStringExtra("packageName")
            // INSTALL marks the first row as installed and hides its button, but only when the
            // reported package matches packageName0, ignoring case.
            if (intent?.getStringExtra("action").equals("INSTALL", ignoreCase = true)) {
                if (appName.equals(EnumBioDevices.MANTRA.nm(),true)) {
                    if (packageName.equals(packageName0, ignoreCase = true)) {
                        installImageFIrst.setImageResource(R.drawable.installed)
                        installstatusFIrst.setText(appString(R.string.installed))
                        installstatusFIrst.setTextColor(appColor(R.color.colorPrimary,"#4caf50"))
                        installFirst.setVisibility(View.GONE)
                    }
                } else {
                    if (!appName.equals(EnumBioDevices.MANTRA.nm(),true)) {
                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.setText(appString(R.string.installed))
                            installstatusFIrst.setTextColor(appColor(R.color.colorPrimary,"#4caf50"))
                            installFirst.setVisibility(View.GONE)
                        }
                    }
                }
            } else if (intent?.getStringExtra("action").equals("UNINSTALL", ignoreCase = true)) {
                // UNINSTALL restores the not-installed image, grey text and install button when
                // the package matches.
                if (appName.equals(EnumBioDevices.MANTRA.nm(),true)) {
                    if (packageName.equals(packageName0, ignoreCase = true)) {
                        installImageFIrst.setImageResource(R.drawable.not_installed)
                        installstatusFIrst.setText(appString(R.string.not_installed))
                        installstatusFIrst.setTextColor(appColor(R.color.grey,"#808080"))
                        installFirst.setVisibility(View.VISIBLE)
                    }
                } else {
                    if (!appName.equals(EnumBioDevices.MANTRA.nm(),true)) {
                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.setText(appString(R.string.not_installed))
                            installstatusFIrst.setTextColor(appColor(R.color.grey,"#808080"))
                            installFirst.setVisibility(View.VISIBLE)
                        }
                    }
                }
            }


            // After any broadcast, the first package is checked again and the dialog is dismissed
            // once it is installed. The dialog therefore closes by itself after a successful
            // install.
            if (appName.equals(EnumBioDevices.MANTRA.nm(),true)) {
                val status1: Boolean = appInstalledOrNot(ctx?.baseContext, packageName0)
                if (status1) {
                    dialogRdService?.dismiss()
                }
            } else {
                if (!appName.equals(EnumBioDevices.MANTRA.nm(),true)) {
                    val status1: Boolean = appInstalledOrNot(ctx?.baseContext, packageName0)
                    if (status1) {
                        dialogRdService?.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



     /**
      * Routes the shared launcher's result by the requestCode of the latest launch. Only RESULT_OK
      * is handled, so a cancelled capture leaves no message and no state change.
      */
     fun onResultComes(rs: ActivityResult) {

         if (rs.resultCode == Activity.RESULT_OK) {
             val data = rs.data
             try {
             // The outer catch covers every branch, so an XML parse error, for example, is only
             // logged.
             if (requestCode == REQUEST_CODE_COMMON) {
                 // Without a PID_DATA extra, value is null and nothing further happens.
                 val pidData = data?.getStringExtra("PID_DATA")

                 // The Persister reads the reply XML into PidData.
                 val value =
                     pidData?.let { Persister().read(PidData::class.java, it) }
                 if (value != null) {
                     if (value._Resp.errCode.equals("0")) {
                         triggerPidData(value, null, deviceValue, pidData)
                     } else {
                         ctx?.let { showToastLong(it,value._Resp.errInfo) }

                     }
                 }
             } else if (requestCode == REQUEST_CODE_ARATEK) {
                 // Same as the common branch, but parsed into PidDataAratek and sent through
                 // triggerPidAratekData.
                 val pidData = data?.getStringExtra("PID_DATA")
                 if (pidData != null) {
                     val value = Persister().read(PidDataAratek::class.java, pidData)
                     if (value != null) {
                         if (value._Resp.errCode.equals("0")) {
                             triggerPidAratekData(value, deviceValue, pidData)
                         } else {
                             ctx?.let { showToastLong(it,value._Resp.errInfo) }

                         }
                     }
                 }
             } else if (requestCode == REQUEST_CODE_INFO_PRECISION) {
                 // The reply is checked in a fixed order: a DNC code means the device is not
                 // connected, a DNR code means it is not registered, and an empty info XML means
                 // the service returned no information. Each check stops at its own toast.
                 val deviceCode = data?.getStringExtra("DNC") ?: ""
                 val merchantCode = data?.getStringExtra("DNR") ?: ""
                 var rdServinceInfoXml = data?.getStringExtra("RD_SERVICE_INFO") ?: ""
                 if (deviceCode.isNotEmpty()) {
                     ctx?.let { showToastLong(it,"Device not connected,Please connect the device properly") }
                 } else if (merchantCode.isNotEmpty()) {
                     ctx?.let { showToastLong(it,"Device not registered,Please register the device") }

                } else if (rdServinceInfoXml.isEmpty()) {
                     ctx?.let { showToastLong(it,"RD Service information empty") }
                } else {
                     // If the info XML cannot be split into an RDServiceInfo, the method returns
                     // with no message.
                     val rdServiceInfo: RDServiceInfo =
                         SplitXML().SplitRDServiceInfo(rdServinceInfoXml)
                             ?: return
                     capturePrecisionFromResultset(rdServiceInfo)
                }
             } else if (requestCode == RESULT_EVOLUTE) {
                 // Both values are stored before the capture, and absent extras become "".
                 glbDevname = data?.getStringExtra("DEVICENAME") ?: ""
                 glbDevmac = data?.getStringExtra("DEVICEMAC") ?: ""
                 captureEvoluteFromResultSet()
             } else if (requestCode == REQUEST_CODE_MORPHO) {
                   // A reply with no extras at all ends here silently.
                   val extras = data?.extras
                  if (extras != null) {
                    val dnc = extras.getString("DNC") ?: ""

                     val res = extras.getString("DNR") ?: ""
                     // Capture proceeds only when both DNC and DNR are empty. When both are set,
                     // DNC is checked first, so only the not-connected dialog appears.
                     if (dnc.isEmpty() && res.isEmpty()) {
                        captureMorphoFromResultSet()
                     } else if (dnc.isNotEmpty()) {
                         // The DNC text itself is shown as the dialog message.
                         CommonUtility.showDialogError(ctx, dnc)
                     } else if (res.isNotEmpty()) {
                         // A non-empty DNR code logs analytics and shows a contact dialog.
                         if (ctx != null) {
                             ctx!!.addGA(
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
             } else if (requestCode == REQUEST_CODE_MORPHO_FROM) {
                 // The second Morpho step: the PID_DATA XML is parsed into PidDataMorpho, with ""
                 // used when the extra is absent.
                 val extras = data?.extras
                 if (extras != null) {
                     // An empty string fails to parse, and the inner catch logs it.
                     val pidXmlBlock = extras.getString("PID_DATA") ?: ""
                     try {
                         val pidDataFromMorpho =
                             Persister().read(PidDataMorpho::class.java, pidXmlBlock)
                         if (pidDataFromMorpho != null) {
                             // A reply with no response element or error code returns silently.
                             val errCode =
                                 pidDataFromMorpho.pidDataResponse?.errCode ?: return
                             // Only "0" leads to submission. "wi" ends the screen through
                             // showMorphoErrorDialog, and any other code shows the code with its
                             // errInfo.
                             if (errCode.equals("0", ignoreCase = true)) {
                                 triggerPidData(
                                     null,
                                     pidDataFromMorpho,
                                     deviceValue,
                                     pidXmlBlock
                                 )
                             } else if (errCode.equals("wi", ignoreCase = true)) {
                                 // The match is case-insensitive, so "WI" also finishes the
                                 // activity.
                                 showMorphoErrorDialog()
                             } else {
                                 // Any other error code is logged to analytics and shown to the
                                 // user as "Error Code: <code>" followed by the error info.
                                 if (ctx != null) {
                                     ctx!!.addGA(
                                         "Morpho error code",
                                         "Morpho error code"
                                     )
                                 }
                                 ctx?.let {
                                     it.somethingWrongAlert(
                                         message = "Error Code: " + errCode + "\n" + pidDataFromMorpho.pidDataResponse?.errInfo
                                     )
                                 }
                             }
                         }
                     } catch (e: java.lang.Exception) {
                         Crashlytics.logException(e)
                     }

                 }
             }
             } catch (e: Exception) {
                 Crashlytics.logException(e)
             }
        }
    }

    /**
     * Starts a capture for the selected device. It needs a prior successful selection, stores the
     * identity inputs the JSON body will read later, then dispatches by device type.
     */
    fun triggerToCapturePID(type: String, adhar: String, mainAdharNo:String, encrypted: String) {
        // With no selection, the call returns without any message and nothing is stored.
        if (deviceType.isNotEmpty()) {
            try {
                // These must be stored before the launch, because the trigger methods read them
                // when the asynchronous reply arrives.
                mType = type
                adharNo = adhar
                mainadharNo = mainAdharNo
                mencryptedKey = encrypted
                val s= StringBuilder()
                s.append(adhar)
                ctx?.let { it.addGA("Axis EKYC Biometric $deviceType", "Axis EKYC Biometric $deviceType") }
                // The type is compared case-insensitively with each enum's value. A type matching
                // none of them logs analytics and launches nothing.
                if (deviceType.equals(EnumBioDevices.MANTRA.nm(),true)) {
                    startCaptureMantra()
                } else if (deviceType.equals(EnumBioDevices.MORPHO.nm(),true)) {
                    startCaptureMorpho()
                } else if (deviceType.equals(EnumBioDevices.PRECISION.nm(),true)) {
                    startCapturePrecision()
                } else if (deviceType.equals(EnumBioDevices.SECUGEN.nm(),true)) {
                    startCaptureSecugen()
                } else if (deviceType.equals(EnumBioDevices.EVOLUTE.nm(),true)) {
                    startCaptureEvolute()
                } else if (deviceType.equals(EnumBioDevices.STARTEK.nm(),true)) {
                    startCaptureStartek()
                }else if (deviceType.equals(EnumBioDevices.TATVIK.nm(),true)) {
                    startCaptureTatvik()
                }else if(deviceType.equals(EnumBioDevices.NEXTBIOMETRICS.nm(),true)) {
                    startCaptureNext()
                }else if(deviceType.equals(EnumBioDevices.ARATEK.nm(),true)){
                    startCaptureAratek()
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Creates the view model with the given repository, callback, activity and launcher.
     */
    class Factory(private val repo: AxisMainRepository, private val callbackBiometric: OnBiometricValidClick, private val mCtx: Activity,private val resultLauncher: ActivityResultLauncher<Intent>) :
        ViewModelProvider.NewInstanceFactory() {
        /**
         * It returns an NsdlEkycViewModel whatever modelClass is asked for, so this factory is
         * only meant for this view model.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return NsdlEkycViewModel(mCtx, callbackBiometric, repo,resultLauncher) as T
        }
    }
}
