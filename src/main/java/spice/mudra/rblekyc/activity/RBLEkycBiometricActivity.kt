/*
 * Lets the user pick a fingerprint reader, launches that reader's RD service app for a PID capture
 * and posts the returned PID data to the eKYC biometric API. onCreate builds the device list from
 * the rbl_bio_devices preference and the per-device settings from api_biometric_device.
 * onItemSelected sets deviceType and deviceValue, and buttonStartCapture goes through
 * triggerToCapturePID to one startCapture method. That method either shows the install dialog or
 * starts an INFO, discovery or capture activity. onActivityResult routes each result by request
 * code to triggerPidData or triggerPidAratekData, whose observer opens RblEkycBioDetailsActivity
 * on success.
 */
package spice.mudra.rblekyc.activity

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import `in`.calnoria.R
import `in`.calnoria.databinding.RblEkycBiometricBinding
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.StringWriter
import java.io.Writer
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.Opts
import spice.mudra.mantra_module.model.PidData
import spice.mudra.mantra_module.model.PidDataAratek
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.morphomodule.Utility
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.precision.SplitXML
import spice.mudra.rblekyc.RBLekycViewModel
import spice.mudra.rblekyc.response.BiometricDevices
import spice.mudra.rblekyc.response.RBLBiometricModel
import spice.mudra.utils.Act_BTDiscovery
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.appString
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.showAlertDialogFinish
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister

/**
 * Acts as the spinner's OnItemSelectedListener, so each selection rewrites deviceType and
 * deviceValue. It extends RuntimePermissionsActivity, whose permission callback is overridden with
 * an empty body at the end.
 */
class RBLEkycBiometricActivity : RuntimePermissionsActivity(), AdapterView.OnItemSelectedListener {

    lateinit var rblEkycBiometricBinding: RblEkycBiometricBinding
    lateinit var rbLekycViewModel: RBLekycViewModel
    lateinit var pref: SharedPreferences
    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter
    val aadhaarTypeSpinnerList: ArrayList<String> = ArrayList()
    lateinit var customAdapter: CustomAdapter
    lateinit var popupWindowDismiss: PopupWindow
    lateinit var popupWindowOptions: PopupWindow
    lateinit var popUpContents: Array<String>
    var aadhaarSelectedValue: String? = null
    /**
     * Second '#'-separated part of the selected device value. It starts empty, is refreshed by
     * onItemSelected, and is handed to triggerPidData and triggerPidAratekData with each capture
     * result.
     */
    var deviceValue: String = ""
    /**
     * The request codes below are matched in onActivityResult. REQUEST_CODE_MANTRA is shared by
     * startCaptureMantra, startCaptureNext, startCaptureTatvik, startCaptureStartek and the
     * capture launched after the precision INFO check, so all of their results take the same
     * PidData branch.
     */
    val REQUEST_CODE_MANTRA = 1001
    /**
     * Only startCaptureAratek uses this code. It routes the result to the PidDataAratek parser and
     * triggerPidAratekData instead of the shared branch.
     */
    val REQUEST_CODE_ARATEK = 1032
    /**
     * Drawable ids for spinner icons. Index i belongs to the i-th key of devices, and
     * CustomAdapter.getCount uses this list's size, so both collections must stay the same length.
     */
    lateinit var flags: ArrayList<Int>
    /**
     * Persister created in onCreate and reused by onActivityResult to read PID_DATA XML into
     * PidData and PidDataAratek.
     */
    lateinit var serializer: Serializer

    /**
     * Per-device capture settings parsed from the api_biometric_device preference in onCreate.
     * getPIDOptions, catpureIntent and getInputData each read one sub-object of it. As a lateinit,
     * reading it before a successful parse throws.
     */
    lateinit var biometricModel: BiometricDevices
    /**
     * Name and MAC address returned by Act_BTDiscovery under the RESULT_EVOLUTE request.
     * getInputData writes both into the CustOpts Param, so they must be assigned before it runs.
     */
    lateinit var glbDevname: String
    lateinit var glbDevmac: String

    /**
     * Launched by startCaptureSecugen; its result is parsed in the shared PidData branch.
     */
    val REQUEST_CODE_CAPTURE_SECUGEN=4445
    val REQUEST_CODE_CAPTURE_PRECISION=3443
    /**
     * First '#'-part of the selected value, set by onItemSelected. triggerToCapturePID compares it
     * case-insensitively to pick a startCapture method, and reading it before any selection
     * throws.
     */
    lateinit var deviceType:String
    /**
     * Request code for the precision INFO call. Its result decides whether the capture intent is
     * sent at all.
     */
    val REQUEST_CODE_INFO_PRECISION=3333
    /**
     * Used as a request code, not a result code. startCaptureEvolute starts Act_BTDiscovery with
     * it, and onActivityResult reads the chosen device from that result.
     */
    val RESULT_EVOLUTE = 2323
    /**
     * Code for the capture that follows discovery; its PID_DATA goes through the shared PidData
     * branch.
     */
    val REQUEST_EVOLUTE_INITIATE=3434
    /**
     * INFO request sent by checkParams. A clean result leads to catpureIntent, whose own capture
     * uses request code 2.
     */
    val REQUEST_CODE_MORPHO = 1002

    /**
     * Maps each device name to a 'part1#part2' value and is filled in onCreate. As a
     * LinkedHashMap, its key order is insertion order, which CustomAdapter and onItemSelected both
     * index by spinner position.
     */
    lateinit var devices: LinkedHashMap<String,String>


    /**
     * Builds the eKYC biometric request from a parsed PidDataAratek and observes the API result.
     * It mirrors triggerPidData field by field but does not store the returned unique reference
     * number on success. A null pidData throws at the first !!, which the outer catch logs, so no
     * request is sent.
     */
    private fun triggerPidAratekData(pidData: PidDataAratek?, deviceValue : String,result : String){
        try {
            // Common device parameters go in as the nested deviceDtlsReqDto object; the remaining
            // fields are flat string properties.
            var jsonObject = CommonUtility.commonParam()
            val requestObject = com.google.gson.JsonObject()
            requestObject.add("deviceDtlsReqDto", jsonObject)
            requestObject.addProperty("requestFor", "APP")
            // Agent id and reference number come from the same default preferences that pref
            // points to. An absent key sends an empty string.
            requestObject.addProperty("rblBcAgentId", pref.getString("RBL_EKYC_BC_AGENT_ID", ""))
            requestObject.addProperty("uniqueRefNo", pref.getString("RBL_UNIQUE_REF_NO",""))
            requestObject.addProperty("consent", PreferenceManager.getDefaultSharedPreferences(this@RBLEkycBiometricActivity).getString("RBL_EKYC_AADHAAR_CONSENT",""))
            // The encrypted PID block, its HMAC and the session key map to pid, hmac and skey. The
            // key's ci attribute is sent as cer, and the device info attributes follow under their
            // short names.
            requestObject.addProperty("pid", pidData!!._Data.value)
            requestObject.addProperty("hmac", pidData._Hmac)
            requestObject.addProperty("skey", pidData._Skey.value.toString())
            requestObject.addProperty("cer", pidData._Skey.ci)
            requestObject.addProperty("rdsid", pidData._DeviceInfo.rdsId)
            requestObject.addProperty("rdsver", pidData._DeviceInfo.rdsVer)
            requestObject.addProperty("dpid", pidData._DeviceInfo.dpId)
            requestObject.addProperty("dc", pidData._DeviceInfo.dc)
            requestObject.addProperty("mi", pidData._DeviceInfo.mi)
            requestObject.addProperty("mc", pidData._DeviceInfo.mc)

            // Earlier observers are dropped first, so a repeated capture leaves exactly one
            // observer on the LiveData. One response therefore cannot open the details screen or
            // show a dialog twice.
            rbLekycViewModel.getekycBiometricApi().removeObservers(this)
            // The observer is attached after the call and reacts to every Resource the view model
            // posts on this LiveData.
            rbLekycViewModel.ekycBiometricApi(requestObject)
            rbLekycViewModel.getekycBiometricApi().observe(this,
                Observer<Resource<RBLBiometricModel?>?> { resources: Resource<RBLBiometricModel?>? ->
                    try {
                        if (resources != null) {
                            // Every non-null Resource pushes its status into the binding's mStatus
                            // before any branch runs, so the layout sees each state, including
                            // states that carry no data.
                            rblEkycBiometricBinding.mStatus = (resources.status)
                        }
                        // A null Resource is treated as a generic failure: showAlertDialogFinish
                        // shows the error dialog and the observer stops.
                        if (resources == null) {
                            showAlertDialogFinish(
                                this, MudraApplication.getAppContext().getResources().getString(R.string.error),
                                MudraApplication.getAppContext().getResources().getString(R.string.something_wrong)
                            )
                            return@Observer
                        } else if (resources.status == Status.ERROR) {
                            showAlertDialogFinish(
                                this,
                                MudraApplication.getAppContext().getResources().getString(R.string.timeout_error_title),
                                resources.message.toString()
                            )
                            return@Observer
                        }else if (resources.data!=null){
                            val response : RBLBiometricModel = resources.data as RBLBiometricModel
                            // The logout code is checked before responseStatus, so a logout
                            // response never reaches the failure or success branches.
                            if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)){
                                logoutWithClearTask()
                            } else if (response.responseStatus.equals("FL", ignoreCase = true) || response.responseStatus.equals("F", ignoreCase = true)){
                                try {
                                    showAlertDialog(this,"", response.responseDesc)
                                }catch (e: Exception){
                                    Crashlytics.logException(e)
                                }
                            } else {
                                // Success needs a payload. It is passed as the result extra with
                                // responseThere set to true, and finish removes this screen from
                                // the back stack.
                                if (response.payload!=null){
                                    val intent = Intent(this, RblEkycBioDetailsActivity::class.java)
                                    intent.putExtra("result", response.payload)
                                    intent.putExtra("responseThere", true)
                                    startActivity(intent)
                                    finish()
                                } else {
                                    showAlertDialogFinish(
                                        this,
                                        MudraApplication.getAppContext().getResources().getString(R.string.error),
                                        MudraApplication.getAppContext().getResources().getString(R.string.something_wrong)
                                    )
                                }
                            }

                        }
                    }catch (e: java.lang.Exception){
                        Crashlytics.logException(e)
                    }
                })
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Routes each returned activity by request code. PID captures are parsed and posted, INFO
     * results decide whether to capture, and the discovery result starts the capture that follows
     * it. The outer try logs anything the branches throw, including a missing extra hit by !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        try{

        // These four codes share the PidData model. Only RESULT_OK with a non-null Intent is
        // handled; a cancelled capture returns silently.
        if (requestCode == REQUEST_CODE_MANTRA || requestCode == REQUEST_CODE_CAPTURE_SECUGEN || requestCode == REQUEST_CODE_CAPTURE_PRECISION || requestCode==REQUEST_EVOLUTE_INITIATE) {
            if (resultCode == RESULT_OK && data != null) {
                val result = data.getStringExtra("PID_DATA")!!
                if (result!=null){
                    // Malformed XML makes serializer.read throw, and the outer catch logs it
                    // without telling the user.
                    val pidData = serializer.read(PidData::class.java, result)
                    // An errCode of 0 means the capture succeeded, and its PID is sent. Any other
                    // code shows the device's errInfo text as a toast.
                    if (pidData._Resp.errCode.equals("0", ignoreCase = true)) {
                        triggerPidData(pidData, null, deviceValue,result)
                    } else {
                        Toast.makeText(this, pidData._Resp.errInfo, Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        else if (requestCode == REQUEST_CODE_ARATEK) {
            if (resultCode == RESULT_OK && data != null) {
                try {
                    val result = data.getStringExtra("PID_DATA")!!
                    if (result!=null){
                        // Aratek output is read with its own model. Parse failures here are only
                        // logged; a non-zero error code is shown to the user.
                        val pidData = serializer.read(PidDataAratek::class.java, result)
                        if (pidData._Resp.errCode.equals("0", ignoreCase = true)) {
                            triggerPidAratekData(pidData, deviceValue,result)
                        } else {
                            // Only the error code is shown here, not errInfo.
                            Toast.makeText(this, "Error Code: " + pidData._Resp.errCode, Toast.LENGTH_LONG).show()
                        }
                    }
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }

            }
        }

        else if(requestCode==REQUEST_CODE_INFO_PRECISION){
            // DNC and DNR are only tested for presence. Any non-null value, even an empty one,
            // counts as the device being unconnected or unregistered, and DNC is checked first.
            val dnc = data!!.getStringExtra("DNC")
            val dnr = data.getStringExtra("DNR")
            val deviceinfo = data.getStringExtra("DEVICE_INFO")
            val rdInfo = data!!.getStringExtra("RD_SERVICE_INFO");
            if (dnc != null) {
                Toast.makeText(this, "Device not connected,Please connect the device properly", Toast.LENGTH_LONG).show()
            } else if (dnr != null) {
                Toast.makeText(this, "Device not registered,Please register the device", Toast.LENGTH_LONG).show()
            } else if (rdInfo.isNullOrEmpty()) {
                Toast.makeText(this, "RD Service information empty", Toast.LENGTH_LONG).show()
            } else {
                val splitXML = SplitXML()

                // SplitXML turns the RD service info XML into an object whose status decides the
                // next step. A null result ends the branch silently.
                val info = splitXML.SplitRDServiceInfo(rdInfo);

                if (info==null) return
                // Only a status of Ready, in any case, leads to capture; any other status shows
                // the Device not Ready toast.
                if ( info.status.equals("Ready", ignoreCase = true))
                {

                    // Options come from the precision settings. The capture is sent with
                    // REQUEST_CODE_MANTRA, so its PID_DATA is parsed in the shared first branch. A
                    // null options string sends nothing.
                    val pidOptions = getPIDOptions("PRECISION")
                    if (pidOptions != null) {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent.`package` =  "com.precision.pb510.rdservice"
                        intent.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent, REQUEST_CODE_MANTRA)
                    }
                }
                else
                {
                    Toast.makeText(this, "Device not Ready", Toast.LENGTH_LONG).show()
                }
            }
        }

        else if(requestCode==RESULT_EVOLUTE){

            if (resultCode == RESULT_OK) {
                val deviceinfo = data!!.getStringExtra("DEVICENAME")
                glbDevname= deviceinfo!!
                val deviceMac = data!!.getStringExtra("DEVICEMAC")
                glbDevmac= deviceMac!!

                val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")

                // The query runs before the package is set, so it checks whether any installed app
                // answers the capture action at all.
                val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

                if (list.isEmpty()) {
                    Toast.makeText(this,"No RD Service Available",Toast.LENGTH_LONG).show();
                }
                // The intent is then pinned to the discovered device's RD service package and sent
                // with REQUEST_EVOLUTE_INITIATE, whose result joins the shared PidData branch.
                intent.`package` = "com.evolute.rdservice";
                intent.putExtra("PID_OPTIONS", getInputData());
                startActivityForResult(intent, REQUEST_EVOLUTE_INITIATE)
            }

        }else if(requestCode==REQUEST_CODE_MORPHO){

            if (resultCode == RESULT_OK) {
                if (data!!.extras != null) {
                    val deviceCode = data.getStringExtra("DNC")
                    val deviceRegistrationCode = data.getStringExtra("DNR")
                    if (deviceCode.isNullOrEmpty() && deviceRegistrationCode.isNullOrEmpty()) {
                        catpureIntent()
                    } else if (!deviceCode.isNullOrEmpty()) {
                        // The value of DNC itself is shown as the dialog text.
                        CommonUtility.showDialogError(this, deviceCode!!)
                    } else if (!deviceRegistrationCode.isNullOrEmpty()) {
                        try {
                            // An analytics event is logged first. Its failure is caught, so the
                            // contact dialog still appears.
                            MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName+"-Morpho device not registered", "clicked", "Morpho device not registered")
                        }catch (e: java.lang.Exception){
                            Crashlytics.logException(e)
                        }
                        val message = getString(R.string.morpho_device_alert)
                        CommonUtility.showMorphoContactDialog(this, message)
                    }
                }
            }


        } else if (requestCode == 2) {
            if(resultCode==RESULT_OK){
                try {
                    val extras = data!!.extras ?: return
                    val result = extras.getString("PID_DATA")
                    val dnc = extras.getString("DNC")
                    val dnr = extras.getString("DNR")
                    // && binds tighter than ||, so this reads as DNC non-empty or DNR non-empty.
                    if (dnc != null && dnc!="" || dnr != null && dnr!="") {
                        return
                    }
                    var pidDataMorpho : PidDataMorpho? = null
                    try {
                        // A fresh Persister is used here rather than the field. A null or
                        // malformed PID_DATA throws and is logged before returning.
                        val pidData: PidDataMorpho = Persister().read(PidDataMorpho::class.java, result)
                        pidDataMorpho = pidData
                    }catch (e: java.lang.Exception){
                        Crashlytics.logException(e)
                        return
                    }
                    // The elvis return stops when no response element was parsed. After it,
                    // pidDataResponse and pidDataResponse2 are the same object.
                    val pidDataResponse = pidDataMorpho?.pidDataResponse ?: return
                    val pidData = pidDataMorpho
                    val pidDataResponse2 = pidData.pidDataResponse
                    if (pidDataResponse2!!.errCode != null) {
                        // Error code 0, in any case, sends the capture. triggerPidData receives a
                        // null PidData, which makes it read its fields from the PidDataMorpho
                        // instead.
                        val p0 = pidDataResponse.errCode.equals("0", ignoreCase = true)
                        if (p0) {
                            triggerPidData(null, pidData, deviceValue,result!!)
                            return
                        } else {
                            // The wi code gets its own dialog whose button runs the lambda below.
                            // The branch then returns before the generic error dialog.
                            val p1 = pidDataResponse.errCode.equals("wi", ignoreCase = true)
                            if (p1) {
                                try {
                                    MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName+"-Morpho WI error code", "captured", "Morpho WI error code")
                                }catch (e: java.lang.Exception){
                                    Crashlytics.logException(e)
                                }
                                showAlertDialog(
                                    this,
                                    "", appString(R.string.morpho_error_wi)) {
                                        try {
                                            val intent = Intent(Intent.ACTION_MAIN, null)
                                            intent.addCategory(Intent.CATEGORY_LAUNCHER)
                                            // Each launcher activity whose package equals the RD
                                            // service package is started through its launch
                                            // intent. If none matches, the button does nothing
                                            // further.
                                            val resolveInfos = this.packageManager
                                                .queryIntentActivities(intent, 0)
                                            for (ari in resolveInfos) {
                                                val p2 =
                                                    ari.activityInfo.packageName.equals("com.scl.rdservice", ignoreCase = true)
                                                if (p2) {
                                                    val launchIntent =
                                                        this.packageManager.getLaunchIntentForPackage(ari.activityInfo.packageName)
                                                    this.startActivity(launchIntent)
                                                }
                                            }
                                        }catch (e : java.lang.Exception){
                                            Crashlytics.logException(e)
                                        }

                                    }
                                return
                            }
                            try {
                                MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName+"-Morpho error code", "clicked", "Morpho error code")
                            }catch (e: java.lang.Exception){
                                Crashlytics.logException(e)
                            }
                            // Any other non-zero code shows the code and errInfo on two lines.
                            showAlertDialog(
                                this,
                                "",
                                "Error Code: " + pidDataResponse.errCode + "\n" + pidDataResponse.errInfo,
                            )
                            return
                        }
                    } else {
                        // A response with no errCode is dropped silently.
                        return
                    }
                }catch (e : java.lang.Exception){
                    Crashlytics.logException(e)
                }

            }

        }
        }catch (e: Exception){
        Crashlytics.logException(e)
    }
    }

    /**
     * Order matters here. The binding and view model come first, devices and flags are filled
     * before the adapter at the end reads them, and biometricModel is parsed before any capture
     * can start. Each block has its own try, so one failure does not stop the rest.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rblEkycBiometricBinding = DataBindingUtil.setContentView(this, R.layout.rbl_ekyc_biometric)
        try {
            rblEkycBiometricBinding.lifecycleOwner = (this)
            // Passes this activity to the layout as its callback variable.
            rblEkycBiometricBinding.callback = this
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        rbLekycViewModel = ViewModelProviders.of(this@RBLEkycBiometricActivity)[RBLekycViewModel::class.java]
        // A single Persister is kept in the serializer field for parsing PID results in
        // onActivityResult.
        serializer = Persister()

        pref = PreferenceManager.getDefaultSharedPreferences(this)
        try {
            // Expected format is entries separated by '|', each written 'Name#A#B'. For
            // 'X#P#Q|Y#R#S', devices becomes X to 'P#Q' and Y to 'R#S', each kept only if its name
            // is recognised. An entry with fewer than three parts throws
            // IndexOutOfBoundsException, and the catch below keeps the entries already added.
            val deviceString = pref.getString("rbl_bio_devices", "")

            // Both collections are created before the emptiness check, so an empty preference
            // still leaves an empty map and list for the adapter.
            devices = LinkedHashMap()
            flags = ArrayList()

            // Parsing runs for any non-empty value. A value with a single entry and no
            // separator gives one device.
            if (deviceString!!.isNotEmpty()) {
                val deviceList = deviceString.split("|")

                for (d in deviceList) {
                    val cList = d.split("#")
                    // A duplicate name overwrites its value, so the last entry wins, but it skips
                    // the drawable step. For example, 'X#P#Q|X#R#S' yields one key X with value
                    // 'R#S' and one drawable.
                    val repeated = devices.containsKey(cList[0])
                    devices.put(cList[0], cList[1] + "#" + cList[2])
                    if (repeated) continue
                    // A drawable is added only for the names matched below. An unmatched name is
                    // taken out of the map again, so keys and drawables stay in step by position.
                    if (cList[0].equals("Mantra", ignoreCase = true)) {
                        // Names are matched ignoring case, but the map keeps each name as written,
                        // and that spelling is what the spinner shows.
                        flags.add(R.drawable.mantra)
                    } else if (cList[0].equals("Morpho", ignoreCase = true)) {
                        flags.add(R.drawable.morpho)
                    }else if(cList[0].equals("Precision", ignoreCase = true)) {
                        flags.add(R.drawable.precision_dropdown)
                    } else if(cList[0].equals("Secugen", ignoreCase = true)) {
                        flags.add(R.drawable.secugen_dropdown)
                    } else if(cList[0].equals("Evolute", ignoreCase = true)) {
                        flags.add(R.drawable.evolute)
                    } else if(cList[0].equals("Startek", ignoreCase = true)) {
                        flags.add(R.drawable.startek_round)
                    } else if(cList[0].equals("Tatvik", ignoreCase = true)) {
                        flags.add(R.drawable.tatvik_dropdown)
                    } else if(cList[0].equals("Next", ignoreCase = true)) {
                        flags.add(R.drawable.next_dropdown)
                    } else if(cList[0].equals("Aratek", ignoreCase = true)) {
                        flags.add(R.drawable.aratek_dropdown)
                    } else {
                        devices.remove(cList[0])
                    }
                }
            }




        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            // Title and description come straight from preferences; absent keys show empty text.
            rblEkycBiometricBinding.txtEkycTitle.setText(pref.getString("RBL_EKYC_TITLE", ""))
            rblEkycBiometricBinding.txtEkycDesc.setText(pref.getString("RBL_EKYC_DESC", ""))
            // The consent text is read once here and captured by the click listener below.
            val consent = pref.getString("RBL_EKYC_AADHAAR_CONSENT", "")
            // The span offsets into R.string.i_accept_to depend on the language preference. An
            // unset preference counts as Hindi, which gives 4 to 15; any other value gives 12 to
            // 27.
            val startIndex = if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF) == Constants.HINDI_PREF) 4 else 12
            val endIndex = if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF) == Constants.HINDI_PREF) 15 else 27
            CommonUtility.setSpannableString(this,
                resources.getString(R.string.i_accept_to),
                rblEkycBiometricBinding.tvTermsConditions,
                resources.getColor(R.color.blue_background), startIndex, endIndex)

            // Tapping the terms text view shows the stored consent text in a dialog.
            rblEkycBiometricBinding.tvTermsConditions.setOnClickListener{
                showAlertDialog(this,"", consent)
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            // The device settings JSON is parsed with Gson. A parse failure is logged and leaves
            // biometricModel unset, so later option building throws and is logged.
            val deviceList =pref.getString("api_biometric_device","")
            val deviceModel = Gson().fromJson(deviceList, BiometricDevices::class.java)
            biometricModel = deviceModel
        }catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Listens for the local AppInstall broadcast so the install dialog can update while it
            // is open; onDestroy unregisters the receiver.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiveMantraServiceAEPS,
                IntentFilter("AppInstall"))
        }catch (e: Exception){
            Crashlytics.logException(e)
        }




        // The adapter holds the same flags list and devices map, so its rows line up with the
        // positions that onItemSelected reads.
        customAdapter = CustomAdapter(this,flags,devices)
        rblEkycBiometricBinding.spinnerAtm.setAdapter(customAdapter);
        rblEkycBiometricBinding.spinnerAtm.setOnItemSelectedListener(this);
        rblEkycBiometricBinding.spinnerAtm.setPrompt(getString(R.string.discuss_about_header))

        // The close icon behaves like the back button.
        rblEkycBiometricBinding.ivCloseB.setOnClickListener {
            onBackPressed()
        }

    }

    /**
     * Spinner adapter with one row per drawable, each named by the map key at the same position.
     * getItem returns null and getItemId returns 0, so callers must index the map directly, as
     * onItemSelected does.
     */
    class CustomAdapter(
        val context: Context,
        val flags: ArrayList<Int>,
        val countryNames : HashMap<String,String>
    ) : BaseAdapter() {

        override fun getCount(): Int {
            return flags.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }

        @SuppressLint("ViewHolder")
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new row is inflated on every call without reusing convertView; the lint warning
            // for this is suppressed above.
            val view: View = LayoutInflater.from(context).inflate(R.layout.spin_item, null)
            val icon = view.findViewById<ImageView>(R.id.imageView)
            val names = view.findViewById<TextView>(R.id.textView)
            val line = view.findViewById<View>(R.id.divider)
            val title = view.findViewById<TextView>(R.id.selectDevice)
            val down = view.findViewById<ImageView>(R.id.spinnerArrow)

            val flg = flags[position]
            icon.setImageResource(flg)
            val keys = countryNames.keys
            keys.toString()
            // keys.elementAt walks the key set in iteration order. For the LinkedHashMap passed in
            // onCreate, that is insertion order, which matches flags.
            names.setText(keys.elementAt(position).toString())
            // The dropdown arrow is hidden in every row.
            down.visibility = View.GONE
            return view
        }

    }

    /**
     * Maps the spinner position to the devices entry at the same index and splits its value on
     * '#'. For a value 'P#Q', deviceType becomes P and deviceValue becomes Q. Values built in
     * onCreate always hold both parts, and any failure is logged.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
       try {
           val selectedItem = devices.entries.elementAt(position) as MutableMap.MutableEntry<String, String>
           val selectedValue = selectedItem.value
           val details = selectedValue.split("#")
           deviceType = details[0]
           deviceValue = details[1]

       }catch (e: Exception){
           Crashlytics.logException(e)
       }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("not implemented")
    }

    /**
     * Package names and appName shown in the install dialog. showDialogToInstallApp sets them and
     * the receiver compares broadcasts against them, so the receiver depends on a dialog having
     * been shown first.
     */
    lateinit var packageName0: String
    lateinit var packageName1: String
    var appName: String = ""
    /**
     * The last install dialog built; the receiver dismisses it once the needed packages are
     * present.
     */
    lateinit var dialog_RdService: Dialog
    /**
     * Handles AppInstall broadcasts that carry a packageName and an INSTALL or UNINSTALL action.
     * It updates the rows for matching packages, then dismisses the dialog once appInstalledOrNot
     * confirms the required apps. Before any dialog is shown, the lateinit fields are unset and
     * the resulting exception is logged.
     */
    val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            try {
                // A broadcast without packageName throws at !! and is logged, leaving the dialog
                // unchanged.
                val packageName = intent!!.getStringExtra( "packageName")!!
                if (intent.getStringExtra("action")
                        .equals("INSTALL", ignoreCase = true)
                ) {
                    // The first branch, whose appName comes from startCaptureMantra, tracks two
                    // packages; the other listed names track only packageName0. When both package
                    // names are equal, as startCaptureMantra passes them, an install marks both
                    // rows.
                    if (appName.equals("MANTRA", ignoreCase = true)) {
                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.setText(resources.getString(R.string.installed))
                            installstatusFIrst.setTextColor(
                                resources.getColor(R.color.colorPrimary))
                            installFirst.visibility = View.GONE
                        }
                        if (packageName.equals(packageName1, ignoreCase = true)) {
                            installImageSecond.setImageResource(R.drawable.installed)
                            installstatusSecond.setText(resources.getString(R.string.installed))
                            installstatusSecond.setTextColor(
                                resources.getColor(R.color.colorPrimary))
                            installSecond.visibility = View.GONE
                        }
                    }
                    else if(appName.equals("SECUGEN", ignoreCase = true) || appName.equals(
                            "MORPHO", ignoreCase = true) || appName.equals("STARTEK", ignoreCase = true) || appName.equals("PRECISION", ignoreCase = true) || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("EVOLUTE", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("NEXTBIOMETRICS", ignoreCase = true)
                        || appName.equals("ARATEK", ignoreCase = true)){
                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.setText(resources.getString(R.string.installed))
                            installstatusFIrst.setTextColor(
                                resources.getColor(R.color.colorPrimary))
                            installFirst.visibility = View.GONE
                        }
                    }
                    }else if (intent.getStringExtra("action")
                            .equals("UNINSTALL", ignoreCase = true)) {
                        if (appName.equals("MANTRA", ignoreCase = true)) {
                            if (packageName.equals(packageName0, ignoreCase = true)) {
                                installImageFIrst.setImageResource(R.drawable.not_installed)
                                installstatusFIrst.setText(
                                    resources.getString(R.string.not_installed)
                                )
                                installstatusFIrst.setTextColor(
                                    resources.getColor(R.color.grey))
                                installFirst.visibility = View.VISIBLE
                            } else if (packageName.equals(packageName1, ignoreCase = true)) {
                                installImageSecond.setImageResource(R.drawable.not_installed)
                                installstatusSecond.setText(
                                    resources.getString(R.string.not_installed)
                                )
                                installstatusSecond.setTextColor(
                                    resources.getColor(R.color.grey))
                                installSecond.visibility = View.VISIBLE
                            }
                        }
                        else if(appName.equals("SECUGEN", ignoreCase = true) || appName.equals(
                                "STARTEK", ignoreCase = true) || appName.equals("MORPHO", ignoreCase = true) ||
                            appName.equals("PRECISION", ignoreCase = true) || appName.equals("TATVIK", ignoreCase = true)
                            || appName.equals("EVOLUTE", ignoreCase = true)
                            || appName.equals("TATVIK", ignoreCase = true)
                            || appName.equals("NEXTBIOMETRICS", ignoreCase = true)
                            || appName.equals("ARATEK", ignoreCase = true)){

                            if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.setText(
                            resources.getString(R.string.not_installed)
                        )
                            installstatusFIrst.setTextColor(
                                resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        }
                    }
                }
                // Dismissal runs after both actions and asks appInstalledOrNot directly, so it
                // follows the real install state rather than the broadcast's action.
                try {
                    if (appName.equals("MANTRA", ignoreCase = true)) {
                        if (CommonUtility.appInstalledOrNot(
                                this@RBLEkycBiometricActivity, packageName0
                            )
                        ) {
                            // For the first branch, both packages must be installed before the
                            // dialog closes.
                            if (CommonUtility.appInstalledOrNot(this@RBLEkycBiometricActivity, packageName1) && dialog_RdService != null) {
                                dialog_RdService.dismiss()
                            }
                        }
                    }
                    else if(appName.equals("SECUGEN", ignoreCase = true) || appName.equals(
                            "STARTEK", ignoreCase = true) || appName.equals(
                            "MORPHO", ignoreCase = true) || appName.equals("PRECISION", ignoreCase = true) || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("EVOLUTE", ignoreCase = true)
                        || appName.equals("TATVIK", ignoreCase = true)
                        || appName.equals("NEXTBIOMETRICS", ignoreCase = true)
                        || appName.equals("ARATEK", ignoreCase = true)){

                        // For the other listed names, the first package alone is enough.
                        if (CommonUtility.appInstalledOrNot(
                                this@RBLEkycBiometricActivity, packageName0
                            )
                            && dialog_RdService != null) {
                            dialog_RdService.dismiss()
                        }
                    }
                }
                catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**Views of the RD service install dialog*/
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    lateinit var installFirst: Button
    lateinit var installSecond: Button


    /**
     * Shows a non-cancelable dialog listing the RD service apps a device needs, with install
     * buttons and live status. It stores appName and both package names before building the views,
     * so later broadcasts are compared against this dialog's packages.
     */
    fun showDialogToInstallApp(
        appName: String,
        packageName: String,
        packageName1: String
    ) {
        try {
            // These assignments come first because the receiver may fire while the dialog is open.
            this.appName = appName
            this.packageName0 = packageName
            this.packageName1 = packageName1
            dialog_RdService = Dialog(this,R.style.AppDialogTheme)
            val displayMetrics = resources.displayMetrics
            // The window size is a share of the screen: on a 1080 by 2400 display it is 1026 wide
            // and 1920 tall.
            val height = (displayMetrics.heightPixels * 0.8).toInt()
            val width = (displayMetrics.widthPixels * 0.95).toInt()
            dialog_RdService.setCancelable(false)
            dialog_RdService.window!!.setLayout(width, height)
            dialog_RdService.window!!.setGravity(Gravity.CENTER)
            dialog_RdService.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            // Android requires window features to be requested before content is set, so this call
            // comes before setContentView.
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



            // Each recognised appName checks only the first package, hides the second row and sets
            // its logo and title. An unrecognised name leaves app0installed false and the second
            // row visible.
            var app0installed = false
            if (appName.equals("MANTRA", ignoreCase = true)) {
                app0installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility=View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text="Mantra RD Service"
            } else if(appName.equals("SECUGEN", ignoreCase = true)){
                app0installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility=View.GONE
                imgClient.setImageResource(R.drawable.secugen)
                tvAppFirstName.text="SecuGen RD Service"
            }
            else if(appName.equals("STARTEK", ignoreCase = true)){
                app0installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility=View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text="Startek RD Service"
            }
            else if(appName.equals("NEXTBIOMETRICS", ignoreCase = true)){
                app0installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility=View.GONE
                imgClient.setImageResource(R.drawable.next_dropdown)
                tvAppFirstName.text="Next RD Service"
            }
            else if(appName.equals("ARATEK", ignoreCase = true)){
                app0installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility=View.GONE
                imgClient.setImageResource(R.drawable.aratek_dropdown)
                tvAppFirstName.text="Aratek RD Service"
            }
            else if(appName.equals("PRECISION", ignoreCase = true)){
                app0installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility=View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text="PB510 RD Service"
            } else if(appName.equals("TATVIK", ignoreCase = true)){
                app0installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility=View.GONE
                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvAppFirstName.text="Tatvik RD Service"
            } else if(appName.equals("EVOLUTE", ignoreCase = true)){
                app0installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility=View.GONE
                imgClient.setImageResource(R.drawable.evolute_bio)
                tvAppFirstName.text="Evolute RD Service"
            }  else if(appName.equals("MORPHO", ignoreCase = true)){
                app0installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility=View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text="Morpho RD Service"
            }

            // The first row reflects app0installed; when the app is installed, its install button
            // is hidden.
            if (!app0installed) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.setText(resources.getString(R.string.not_installed))
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.setText(resources.getString(R.string.installed))
                installstatusFIrst.setTextColor(
                    resources.getColor(R.color.colorPrimary))
                installFirst.visibility = View.GONE
            }
            // The second row always starts as not installed; only a broadcast for packageName1 in
            // the receiver's first branch changes it.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.setText(resources.getString(R.string.not_installed))

            // Opens the store app through a market URI. If that throws, for example when no app
            // handles it, the web store page opens and the error is logged.
            installFirst.setOnClickListener {
                try {
                    startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=$packageName")))
                }
                catch (ex: Exception) {
                    startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                    Crashlytics.logException(ex)
                }
            }
            installSecond.setOnClickListener {
                try {
                    startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse("market://details?id=$packageName1")))
                }
                catch (ex: Exception) {
                    startActivity(
                        Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName1")))
                    Crashlytics.logException(ex)
                }
            }
            // Cancel only dismisses the dialog; no capture starts until the user taps capture
            // again.
            cancel.setOnClickListener {
                try {
                    dialog_RdService.dismiss()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }
            try {
                dialog_RdService.show()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }



    /**
     * Capture path for the MANTRA settings. It logs an event, offers the install dialog if the RD
     * service is missing, and otherwise sends the capture intent with options from getPIDOptions.
     * Both package arguments are the same package.
     */
    fun startCaptureMantra() {
        try {
            try {
                MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName+"-RBL eKYC Mantra Device selected", "clicked", "RBL eKYC Mantra Device selected")
            }catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
            val rdPackageName = "com.mantra.rdservice"
            val rdName = "com.mantra.rdservice"
            try {
                // A missing package opens showDialogToInstallApp and returns. An exception during
                // the check also returns, after logging.
                if (!CommonUtility.appInstalledOrNot(this, rdPackageName)) {
                    showDialogToInstallApp("MANTRA", rdPackageName, rdName)
                    return
                }
            }catch (e : Exception){
                Crashlytics.logException(e)
                return
            }

            try {
                val pidOptions = getPIDOptions("MANTRA")
                // A null options string comes from a failed build and skips the launch;
                // getPIDOptions has already logged that failure.
                if (pidOptions!=null){
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage(rdPackageName)
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    // The result comes back to onActivityResult under REQUEST_CODE_MANTRA.
                    startActivityForResult(intent, REQUEST_CODE_MANTRA)
                }
            }catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }

        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the PID options XML for one device key. It copies that key's settings from
     * biometricModel into Opts and PidOptions and serialises them with Persister. Keys are
     * compared exactly, so callers pass upper-case names, and the MORPHO and EVOLUTE paths build
     * their XML elsewhere. It returns null only after an exception, such as biometricModel being
     * unset or its sub-object null.
     */
    fun getPIDOptions(deviceSelected:String):String?{
        var fingerCount: String? = null

        var fingerType: String? = null
        var fingerFormat: String? = null
        var pidVer: String? = null
        var timeOut: String? = null
        var pos: String? = null
        var env: String? = null

        var iCount: String? = null
        var pCount: String? = null
        var optVer: String? = null
        var wadh: String? = null
        // otp defaults to an empty string, while every other field defaults to null. A key
        // matching none of the seven branches keeps these defaults and is still serialised.
        var otp: String? = ""

        try {
            try {

                if(deviceSelected=="MANTRA") {
                    fingerCount = biometricModel.mantraCwObject.fingerCount
                    fingerType = biometricModel.mantraCwObject.fingerType
                    fingerFormat = biometricModel.mantraCwObject.fingerFormat
                    pidVer = biometricModel.mantraCwObject.pidVer
                    timeOut = biometricModel.mantraCwObject.timeOut
                    pos = biometricModel.mantraCwObject.pos
                    env = biometricModel.mantraCwObject.env
                    iCount = biometricModel.mantraCwObject.iCount
                    pCount = biometricModel.mantraCwObject.pCount
                    optVer = biometricModel.mantraCwObject.optVer
                    wadh = biometricModel.mantraCwObject.wadh
                    otp = biometricModel.mantraCwObject.otp
                }
                else if(deviceSelected=="NEXTBIOMETRICS"){
                    fingerCount = biometricModel.nextCwObject.fingerCount
                    fingerType = biometricModel.nextCwObject.fingerType
                    fingerFormat = biometricModel.nextCwObject.fingerFormat
                    pidVer = biometricModel.nextCwObject.pidVer
                    timeOut = biometricModel.nextCwObject.timeOut
                    pos = biometricModel.nextCwObject.pos
                    env = biometricModel.nextCwObject.env
                    iCount = biometricModel.nextCwObject.iCount
                    pCount = biometricModel.nextCwObject.pCount
                    optVer = biometricModel.nextCwObject.optVer
                    wadh = biometricModel.nextCwObject.wadh
                    otp = biometricModel.nextCwObject.otp
                }
                else if(deviceSelected=="SECUGEN"){
                    fingerCount = biometricModel.secugenDeviceEKYC.fingerCount
                    fingerType = biometricModel.secugenDeviceEKYC.fingerType
                    fingerFormat = biometricModel.secugenDeviceEKYC.fingerFormat
                    pidVer = biometricModel.secugenDeviceEKYC.pidVer
                    timeOut = biometricModel.secugenDeviceEKYC.timeOut
                    pos = biometricModel.secugenDeviceEKYC.pos
                    env = biometricModel.secugenDeviceEKYC.env
                    iCount = biometricModel.secugenDeviceEKYC.iCount
                    pCount = biometricModel.secugenDeviceEKYC.pCount
                    optVer = biometricModel.secugenDeviceEKYC.optVer
                    wadh = biometricModel.secugenDeviceEKYC.wadh
                    otp = biometricModel.secugenDeviceEKYC.otp
                }
                else if(deviceSelected=="PRECISION"){
                    fingerCount = biometricModel.precisionCdObject.fingerCount
                    fingerType = biometricModel.precisionCdObject.fingerType
                    fingerFormat = biometricModel.precisionCdObject.fingerFormat
                    pidVer = biometricModel.precisionCdObject.pidVer
                    timeOut = biometricModel.precisionCdObject.timeOut
                    pos = biometricModel.precisionCdObject.pos
                    env = biometricModel.precisionCdObject.env
                    iCount = biometricModel.precisionCdObject.iCount
                    pCount = biometricModel.precisionCdObject.pCount
                    optVer = biometricModel.precisionCdObject.optVer
                    wadh = biometricModel.precisionCdObject.wadh
                    otp = biometricModel.precisionCdObject.otp
                }
                else if(deviceSelected=="STARTEK"){
                    fingerCount = biometricModel.startekCwObject.fingerCount
                    fingerType = biometricModel.startekCwObject.fingerType
                    fingerFormat = biometricModel.startekCwObject.fingerFormat
                    pidVer = biometricModel.startekCwObject.pidVer
                    timeOut = biometricModel.startekCwObject.timeOut
                    pos = biometricModel.startekCwObject.pos
                    env = biometricModel.startekCwObject.env
                    iCount = biometricModel.startekCwObject.iCount
                    pCount = biometricModel.startekCwObject.pCount
                    optVer = biometricModel.startekCwObject.optVer
                    wadh = biometricModel.startekCwObject.wadh
                    otp = biometricModel.startekCwObject.otp
                }
                else if(deviceSelected=="TATVIK"){
                    fingerCount = biometricModel.tatvikCwObject.fingerCount
                    fingerType = biometricModel.tatvikCwObject.fingerType
                    fingerFormat = biometricModel.tatvikCwObject.fingerFormat
                    pidVer = biometricModel.tatvikCwObject.pidVer
                    timeOut = biometricModel.tatvikCwObject.timeOut
                    pos = biometricModel.tatvikCwObject.pos
                    env = biometricModel.tatvikCwObject.env
                    iCount = biometricModel.tatvikCwObject.iCount
                    pCount = biometricModel.tatvikCwObject.pCount
                    optVer = biometricModel.tatvikCwObject.optVer
                    wadh = biometricModel.tatvikCwObject.wadh
                    otp = biometricModel.tatvikCwObject.otp
                }
                else if(deviceSelected=="ARATEK"){
                    fingerCount = biometricModel.aratekCwObject.fingerCount
                    fingerType = biometricModel.aratekCwObject.fingerType
                    fingerFormat = biometricModel.aratekCwObject.fingerFormat
                    pidVer = biometricModel.aratekCwObject.pidVer
                    timeOut = biometricModel.aratekCwObject.timeOut
                    pos = biometricModel.aratekCwObject.pos
                    env = biometricModel.aratekCwObject.env
                    iCount = biometricModel.aratekCwObject.iCount
                    pCount = biometricModel.aratekCwObject.pCount
                    optVer = biometricModel.aratekCwObject.optVer
                    wadh = biometricModel.aratekCwObject.wadh
                    otp = biometricModel.aratekCwObject.otp
                }

                // Field names change here: fingerCount goes to fCount, fingerFormat to format,
                // timeOut to timeout and pos to posh.
                val opts = Opts()
                opts.fCount = fingerCount
                opts.fType = fingerType
                opts.iCount = iCount
                opts.pCount = pCount
                opts.format = fingerFormat
                opts.pidVer = pidVer
                opts.timeout = timeOut
                opts.posh = pos
                opts.env = env
                opts.wadh = wadh
                opts.otp = otp

                // optVer becomes the version attribute of the PidOptions that wraps the Opts
                // element.
                val pidOption= spice.mudra.mantra_module.model.PidOptions()
                pidOption.ver = optVer
                pidOption.Opts = opts

                // A local Persister writes to a StringWriter; the serializer field is not used
                // here.
                val serializer = Persister()
                val out: Writer =
                    StringWriter()
                serializer.write(pidOption, out)
                return out.toString()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        return null
    }

    /**
     * Builds and sends the eKYC biometric request from either parsed model, then handles the
     * response. A non-null pidData is used when present. Otherwise pidDataMorpho must be non-null,
     * or the !! throws and the outer catch logs it without sending.
     */
    fun triggerPidData(pidData: PidData?, pidDataMorpho: PidDataMorpho?, deviceValue : String,result : String) {
        try {
            // Common device parameters are nested under deviceDtlsReqDto, as in
            // triggerPidAratekData.
            var jsonObject = CommonUtility.commonParam()

            val requestObject = com.google.gson.JsonObject()
            requestObject.add("deviceDtlsReqDto", jsonObject)
            requestObject.addProperty("requestFor", "APP")
            // These reads use the default preferences, the same store as pref, so an absent key
            // sends an empty string.
            requestObject.addProperty("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this@RBLEkycBiometricActivity).getString("RBL_EKYC_BC_AGENT_ID",""))
            requestObject.addProperty("uniqueRefNo", PreferenceManager.getDefaultSharedPreferences(this).getString("RBL_UNIQUE_REF_NO",""))
            requestObject.addProperty("consent", PreferenceManager.getDefaultSharedPreferences(this).getString("RBL_EKYC_AADHAAR_CONSENT",""))

            if (pidData!=null) {
                requestObject.addProperty("pid", pidData._Data.value)
                requestObject.addProperty("hmac", pidData._Hmac)
                requestObject.addProperty("skey", pidData._Skey.value.toString())
                requestObject.addProperty("cer", pidData._Skey.ci)
                requestObject.addProperty("rdsid", pidData._DeviceInfo.rdsId)
                requestObject.addProperty("rdsver", pidData._DeviceInfo.rdsVer)
                requestObject.addProperty("dpid", pidData._DeviceInfo.dpId)
                requestObject.addProperty("dc", pidData._DeviceInfo.dc)
                requestObject.addProperty("mi", pidData._DeviceInfo.mi)
                requestObject.addProperty("mc", pidData._DeviceInfo.mc)
            }else {
                // The PidDataMorpho model carries the same values under other names. They are
                // mapped onto the same JSON keys, so both models produce one request shape.
                requestObject.addProperty("pid", pidDataMorpho!!.dataEncData.encDataValue)
                requestObject.addProperty("hmac", pidDataMorpho!!.hmac)
                requestObject.addProperty("skey", pidDataMorpho!!.dataSkey.skeyValue.toString())
                requestObject.addProperty("cer", pidDataMorpho!!.dataSkey.ci)
                requestObject.addProperty("rdsid", pidDataMorpho!!.dataDeviceInfo.rdsid)
                requestObject.addProperty("rdsver", pidDataMorpho!!.dataDeviceInfo.rdsver)
                requestObject.addProperty("dpid", pidDataMorpho!!.dataDeviceInfo.dpId)
                requestObject.addProperty("dc", pidDataMorpho!!.dataDeviceInfo.dc)
                requestObject.addProperty("mi", pidDataMorpho!!.dataDeviceInfo.mi)
                requestObject.addProperty("mc", pidDataMorpho!!.dataDeviceInfo.mc)
            }

            // Same observer cycle as triggerPidAratekData: drop old observers, send, then observe.
            rbLekycViewModel.getekycBiometricApi().removeObservers(this)
            rbLekycViewModel.ekycBiometricApi(requestObject)
            rbLekycViewModel.getekycBiometricApi().observe(this,
                Observer<Resource<RBLBiometricModel?>?> { resources: Resource<RBLBiometricModel?>? ->
                    try {
                        if (resources != null) {
                            rblEkycBiometricBinding.mStatus = (resources.status)
                        }
                        if (resources == null) {
                            showAlertDialogFinish(
                                this, MudraApplication.getAppContext().getResources().getString(R.string.error),
                                MudraApplication.getAppContext().getResources().getString(R.string.something_wrong)
                            )
                            return@Observer
                        } else if (resources.status == Status.ERROR) {
                            showAlertDialogFinish(
                                this,
                                MudraApplication.getAppContext().getResources().getString(R.string.timeout_error_title),
                                resources.message.toString()
                            )
                            return@Observer
                        }else if (resources.data!=null){
                            val response : RBLBiometricModel = resources.data as RBLBiometricModel
                            if (response.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, ignoreCase = true)){
                                logoutWithClearTask()
                            } else if (response.responseStatus.equals("FL", ignoreCase = true) || response.responseStatus.equals("F", ignoreCase = true)){
                                try {
                                    showAlertDialog(this,"", response.responseDesc)
                                }catch (e: Exception){
                                    Crashlytics.logException(e)
                                }
                            } else {
                                // A missing payload is handled before any preference write, so
                                // nothing partial is saved.
                                if (response.payload == null) {
                                    showAlertDialogFinish(
                                        this,
                                        MudraApplication.getAppContext().getResources().getString(R.string.error),
                                        MudraApplication.getAppContext().getResources().getString(R.string.something_wrong)
                                    )
                                    return@Observer
                                }
                                val aepsPref = PreferenceManager.getDefaultSharedPreferences(this)
                                val aepsPrefEditor = aepsPref.edit()
                                // The returned uniqueRefNo is stored under UNIQUE_REF_NO, a
                                // different key from the RBL_UNIQUE_REF_NO sent in the request.
                                // apply updates memory at once and writes to disk in the
                                // background.
                                aepsPrefEditor.putString("UNIQUE_REF_NO",response.payload.uniqueRefNo).apply()
                                val intent = Intent(this, RblEkycBioDetailsActivity::class.java)
                                intent.putExtra("result", response.payload)
                                intent.putExtra("responseThere", true)

                                startActivity(intent)
                                finish()
                            }
                        }
                    }catch (e: java.lang.Exception){
                        Crashlytics.logException(e)
                    }
                })
        }catch (e : Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Entry point behind buttonStartCapture. It logs an event naming the device, requires the
     * consent checkbox, then dispatches on deviceType ignoring case. An unmatched deviceType does
     * nothing, and before any selection, reading deviceType throws and is logged.
     */
    fun triggerToCapturePID(){
        try {
            MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName + "RBL EKYC Biometric " +deviceType, "Clicked", "RBL EKYC Biometric " +deviceType)
        }catch (e: java.lang.Exception){
            try {
                Crashlytics.logException(e)
            }catch (e : java.lang.Exception){
                Crashlytics.logException(e)
                return
            }
        }
        try {
        // Without the consent box checked, no device app is contacted; a toast asks for consent
        // instead.
        if (rblEkycBiometricBinding.checkAddahr.isChecked) {

                if (deviceType.equals("MANTRA", ignoreCase = true)) {
                    startCaptureMantra()
                } else if (deviceType.equals("MORPHO", ignoreCase = true)) {
                    // This device goes through checkParams, which asks the RD service for INFO
                    // before any capture.
                    checkParams()
                } else if (deviceType.equals("PRECISION", ignoreCase = true)){
                    startCapturePrecision()
                }else if (deviceType.equals("SECUGEN", ignoreCase = true)){
                    startCaptureSecugen()
                }
                else if(deviceType.equals("EVOLUTE", ignoreCase = true)){
                    startCaptureEvolute()
                }
                else if(deviceType.equals("STARTEK", ignoreCase = true)){
                    startCaptureStartek()
                }
                else if(deviceType.equals("TATVIK", ignoreCase = true)){
                    startCaptureTatvik()
                }
                else if(deviceType.equals("NEXTBIOMETRICS", ignoreCase = true)){
                    startCaptureNext()
                }
                else if(deviceType.equals("ARATEK", ignoreCase = true)){
                    startCaptureAratek()
                }

        }else {
            Toast.makeText(this,resources.getString(R.string.accept_adhar_consent),Toast.LENGTH_LONG).show()
        }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }




    /**
     * Same as startCaptureMantra but with REQUEST_CODE_ARATEK. The result is therefore parsed with
     * PidDataAratek and sent by triggerPidAratekData.
     */
    fun startCaptureAratek() {

        try {
        try {
            MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName+"-RBL eKYC Aratek Device selected", "clicked", "RBL eKYC Aratek Device selected")
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }
        val rdPackageName = "co.aratek.asix_gms.rdservice"
        val rdName = "co.aratek.asix_gms.rdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(this, rdPackageName)) {
                showDialogToInstallApp("ARATEK", rdPackageName, rdName)
                return
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
            return
        }

        try {
            val pidOptions = getPIDOptions("ARATEK")
            if (pidOptions!=null){
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                intent.setPackage(rdPackageName)
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, REQUEST_CODE_ARATEK)
            }
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Sends an INFO request instead of capturing. onActivityResult checks the reported status
     * under REQUEST_CODE_INFO_PRECISION and starts the capture only when it is Ready.
     */
    fun startCapturePrecision() {

        try {
            try {
                MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName + "-Percision Device selected", "clicked", "Percision Device selected")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            val rdPackageName = "com.precision.pb510.rdservice"
            // The second package name is empty; the dialog hides the second row for this appName.
            val rdName = ""
            try {
                if (!CommonUtility.appInstalledOrNot(this, rdPackageName)) {
                    showDialogToInstallApp("PRECISION", rdPackageName, rdName)
                    return
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }

            try {
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.INFO"
                intent.setPackage("com.precision.pb510.rdservice")
                startActivityForResult(intent, REQUEST_CODE_INFO_PRECISION)
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Capture for the NEXTBIOMETRICS settings. It returns under REQUEST_CODE_MANTRA and so takes
     * the shared PidData branch.
     */
    fun startCaptureNext() {

        try {
        try {
            MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName+"-RBL eKYC Next Device selected", "clicked", "RBL eKYC Next Device selected")
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }
        val rdPackageName = "com.nextbiometrics.onetouchrdservice"
        val rdName = "com.nextbiometrics.onetouchrdservice"
        try {
            if (!CommonUtility.appInstalledOrNot(this, rdPackageName)) {
                showDialogToInstallApp("NEXTBIOMETRICS", rdPackageName, rdName)
                return
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
            return
        }

        try {
            val pidOptions = getPIDOptions("NEXTBIOMETRICS")
            if (pidOptions!=null){
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                intent.setPackage(rdPackageName)
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, REQUEST_CODE_MANTRA)
            }
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Capture for the TATVIK settings, with the same install check and the shared
     * REQUEST_CODE_MANTRA result path.
     */
    fun startCaptureTatvik() {

        try {
            try {
                MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName + "-Tatvik Device selected", "clicked", "Tatvik Device selected")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            val rdPackageName = "com.tatvik.bio.tmf20"
            val rdName = ""
            try {
                if (!CommonUtility.appInstalledOrNot(this, rdPackageName)) {
                    showDialogToInstallApp("TATVIK", rdPackageName, rdName)
                    return
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }

            try {
                val pidOptions = getPIDOptions("TATVIK")
                if (pidOptions != null) {
                    val intent = Intent()
                    intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                    intent.setPackage(rdPackageName)
                    intent.putExtra("PID_OPTIONS", pidOptions)
                    startActivityForResult(intent, REQUEST_CODE_MANTRA)
                }
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }


    }

    /**
     * Capture for the STARTEK settings. Its package is checked and launched, and the result also
     * comes back under REQUEST_CODE_MANTRA.
     */
    fun startCaptureStartek() {

        try {
        try {
            MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName+"-Startek Device selected", "clicked", "Startek Device selected")
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }
        val rdPackageName = "com.acpl.registersdk"
        val rdName = ""
        try {
            if (!CommonUtility.appInstalledOrNot(this, rdPackageName)) {
                showDialogToInstallApp("STARTEK", rdPackageName, rdName)
                return
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
            return
        }

        try {
            val pidOptions = getPIDOptions("STARTEK")
            if (pidOptions!=null){
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                intent.setPackage(rdPackageName)
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, REQUEST_CODE_MANTRA)
            }
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Two-step path: after the install check, it opens Act_BTDiscovery under RESULT_EVOLUTE.
     * onActivityResult stores the chosen name and MAC and only then sends the capture with
     * getInputData.
     */
    fun startCaptureEvolute() {

        try {
        try {
            MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName + "-Evolute Device selected", "clicked", "Evolute Device selected")
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }
        val rdPackageName = "com.evolute.rdservice"
        val rdName = ""
        try {
            if (!CommonUtility.appInstalledOrNot(this, rdPackageName)) {
                showDialogToInstallApp("EVOLUTE", rdPackageName, rdName)
                return
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
            return
        }

        try {
            val intent = Intent(this, Act_BTDiscovery::class.java);
            startActivityForResult(intent, RESULT_EVOLUTE);
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }



    /**
     * Capture for the SECUGEN settings. It has its own request code but still lands in the shared
     * PidData branch.
     */
    fun startCaptureSecugen() {

        try {
        try {
            MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName+"-Secugen Device selected", "clicked", "Secugen Device selected")
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }
        val rdPackageName = "com.secugen.rdservice"
        val rdName = ""
        try {
            if (!CommonUtility.appInstalledOrNot(this, rdPackageName)) {
                showDialogToInstallApp("SECUGEN", rdPackageName, rdName)
                return
            }
        }catch (e : Exception){
            Crashlytics.logException(e)
            return
        }

        try {
            val pidOptions = getPIDOptions("SECUGEN")
            if (pidOptions!=null){
                val intent = Intent()
                intent.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                intent.setPackage(rdPackageName)
                intent.putExtra("PID_OPTIONS", pidOptions)
                startActivityForResult(intent, REQUEST_CODE_CAPTURE_SECUGEN)
            }
        }catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
    /**
     * Thin public entry that forwards to triggerToCapturePID.
     */
    fun buttonStartCapture(){
        triggerToCapturePID()
    }
    /**
     * Install check for the device read through PidDataMorpho. If the app is present, an INFO
     * request goes out under REQUEST_CODE_MORPHO, and capture waits for that result. Unlike the
     * other start methods, it uses if/else rather than an early return.
     */
    fun checkParams() {
        try {
            try {
                MudraApplication.setGoogleEvent(RBLEkycBiometricActivity::class.java.simpleName+"-Morpho Device selected", "clicked", "Morpho Device selected")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
            val rdPackageName = "com.scl.rdservice"
            try {
                if (!CommonUtility.appInstalledOrNot(this, rdPackageName)) {
                    showDialogToInstallApp("MORPHO", rdPackageName, "")
                } else {
                    try {
                        val intent = Intent()
                        intent.action = "in.gov.uidai.rdservice.fp.INFO"
                        intent.setPackage(rdPackageName)
                        startActivityForResult(intent, REQUEST_CODE_MORPHO)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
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
     * Builds the PidOptions for the PidDataMorpho path from morphoCwObject, with empty demographic
     * and custom parts. It sends the capture under request code 2 and is called only after the
     * INFO result reports neither DNC nor DNR.
     */
    fun catpureIntent() {
        val fingerCount = biometricModel.morphoCwObject.fingerCount
        val fingerType = biometricModel.morphoCwObject.fingerType
        val fingerFormat = biometricModel.morphoCwObject.fingerFormat
        val pidVer = biometricModel.morphoCwObject.pidVer
        val timeOut = biometricModel.morphoCwObject.timeOut
        val pos = biometricModel.morphoCwObject.pos
        val optVer = biometricModel.morphoCwObject.optVer
        val iCount = biometricModel.morphoCwObject.iCount
        val pCount = biometricModel.morphoCwObject.pCount
        val env = biometricModel.morphoCwObject.env
        val wadh = biometricModel.morphoCwObject.wadh

        // PidOption takes its arguments by position, so this order must match its constructor.
        val opts = PidOption(fingerCount, fingerType, iCount, pCount, fingerFormat, pidVer, timeOut, env, pos, wadh)
        val demoOption = PidDemoOptionInfo(null, null, null, null)
        val customOpts = PidCustomOption(null)
        val pidOptions = PidOptions(optVer, opts, demoOption, customOpts)
        try {
            val serializer = Persister()
            val out = ByteArrayOutputStream()
            // Persister writes to a byte stream, which Utility.readFile reads back as text; the
            // XML declaration is then prepended to that text.
            serializer.write(pidOptions, out)
            val input = Utility.readFile(ByteArrayInputStream(out.toByteArray()))
            val builder = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>$input"
            val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
            intent.putExtra("PID_OPTIONS", builder)
            intent.setPackage("com.scl.rdservice")
            startActivityForResult(intent, 2)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }


    /**
     * Builds the capture options by string concatenation from evoluteCwObject. It adds iType and
     * pType, an empty otp, and a CustOpts Param holding glbDevname and glbDevmac. Any null setting
     * is written as the text null, and reading glbDevname or glbDevmac before discovery throws.
     */
    fun getInputData(): String {
        val fingerCount = biometricModel.evoluteCwObject.fingerCount
        val fingerType = biometricModel.evoluteCwObject.fingerType
        val fingerFormat = biometricModel.evoluteCwObject.fingerFormat
        val pidVer = biometricModel.evoluteCwObject.pidVer
        val timeOut = biometricModel.evoluteCwObject.timeOut
        val pos = biometricModel.evoluteCwObject.pos
        val optVer = biometricModel.evoluteCwObject.optVer
        val iCount = biometricModel.evoluteCwObject.iCount
        val pCount = biometricModel.evoluteCwObject.pCount
        val env = biometricModel.evoluteCwObject.env
        val iType = biometricModel.evoluteCwObject.iType
        val pType = biometricModel.evoluteCwObject.pType
        val wadh = biometricModel.evoluteCwObject.wadh

        val input = String.format(
            "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\"" + optVer + "\">" +
                    "<Opts env=\"" + env + "\"" +
                    " fCount=\"" + fingerCount + "\"" +
                    " fType=\"" + fingerType + "\"" +
                    " iCount=\"" + iCount + "\"" +
                    " iType=\"" + iType + "\"" +
                    " pCount=\"" + pCount + "\"" +
                    " pType=\"" + pType + "\"" +
                    " format=\"" + fingerFormat + "\"" +
                    " pidVer=\"" + pidVer + "\"" +
                    " timeout=\"" + timeOut + "\"" +
                    " otp=\"\"" +
                    " wadh=\"" + wadh + "\"" +
                    " posh=\"" + pos + "\"/>" +
                    "<Demo lang=\"07\"></Demo>" +
                    "<CustOpts>" +
                    "<Param name=\"" + glbDevname + "\" value=\"" + glbDevmac + "\"/> " +
                    "</CustOpts>" +
                    "</PidOptions>"
        )
        // The string is returned as built and sent as PID_OPTIONS.
        return input
    }


    /**
     * Unregisters the install receiver before calling super; a failure, such as one from never
     * having registered, is logged.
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
     * Required override; permission grants trigger nothing here.
     */
    override fun onPermissionsGranted(requestCode: Int) {
    }
}
