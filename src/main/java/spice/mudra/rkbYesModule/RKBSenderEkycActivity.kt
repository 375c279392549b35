/*
 * Runs a biometric e-KYC step for a remittance sender. The user picks an ID type and a fingerprint
 * device, enters or scans the ID number, and captures a fingerprint through an external RD service
 * app; the captured PID XML is then posted to a confirmation API. The device list and the ID types
 * come from shared preferences as delimited strings, while the session, sender and wadh values
 * arrive as intent extras. Capture runs as a chain: buttonStartCapture validates the input,
 * triggerToCapturePID picks a device starter, that starter launches an RD service intent,
 * onActivityResult parses the returned PID data, and triggerPidData sends it, with the server
 * reply handled in onResult. When a needed RD service app is missing, an install dialog is shown,
 * and a local broadcast receiver keeps it updated as packages are installed or removed.
 */
package spice.mudra.rkbYesModule

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.InputFilter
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
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.zxing.integration.android.IntentIntegrator
import com.google.zxing.integration.android.IntentResult

import `in`.calnoria.R
import `in`.calnoria.databinding.RkbSenderEkycActivityBinding

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.StringReader
import java.io.StringWriter

import org.json.JSONObject
import org.simpleframework.xml.Serializer
import org.simpleframework.xml.core.Persister
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserFactory

import spice.mudra.EKYCModule.VerhoeffAlgorithm
import spice.mudra.activity.DistributorSuccessfulVideoActivity
import spice.mudra.adapter.AEPSAvailOptionsAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.mantra_module.model.Opts
import spice.mudra.mantra_module.model.PidData
import spice.mudra.morphomodule.PidCustomOption
import spice.mudra.morphomodule.PidDataMorpho
import spice.mudra.morphomodule.PidDemoOptionInfo
import spice.mudra.morphomodule.PidOption
import spice.mudra.morphomodule.PidOptions
import spice.mudra.morphomodule.Utility
import spice.mudra.precision.RDServiceInfo
import spice.mudra.precision.SplitXML
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.Act_BTDiscovery
import spice.mudra.utils.CheckInternetConnection
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

/**
 * Acts as its own spinner listener and as the VolleyResponse callback, so onResult receives the
 * reply of every request made with this instance as the response handler.
 */
class RKBSenderEkycActivity : RuntimePermissionsActivity(), AdapterView.OnItemSelectedListener, VolleyResponse {

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. Several
     * device starters reuse REQUEST_CODE_MANTRA, so their capture results all go through one
     * shared branch that reads PID_DATA into PidData.
     */
    val REQUEST_CODE_MANTRA = 1001
    val REQUEST_CODE_CAPTURE_SECUGEN = 4445
    val REQUEST_CODE_CAPTURE_PRECISION = 3443
    val REQUEST_CODE_INFO_PRECISION = 3333
    val RESULT_EVOLUTE = 2323
    val REQUEST_EVOLUTE_INITIATE = 3434
    /**
     * Used for the INFO step started by checkParams. The capture step that follows uses the
     * literal request code 2 instead of a named constant.
     */
    val REQUEST_CODE_MORPHO = 1002
    /**
     * Request code for the camera permission asked for before scanning. onPermissionsGranted
     * ignores it, so no scan starts by itself after the grant.
     */
    val CAMERA_PERMISSION = 30
    lateinit var alertDialogKYC: AlertDialog
    lateinit var dialogBuilderKYC: AlertDialog.Builder
    lateinit var pref: SharedPreferences
    lateinit var rkbSenderekyc: RkbSenderEkycActivityBinding
    /**
     * Maps each device label to its "type#value" string, in the order read from preferences. The
     * spinner position indexes it, and CustomAdapter shows its keys.
     */
    lateinit var devices: LinkedHashMap<String, String>
    /**
     * Drawable per device, in the same order as devices. A label with no matching branch is taken
     * out of devices again, and a repeated label keeps its one entry and flag.
     */
    lateinit var flags: ArrayList<Int>
    /**
     * Both are set from the selected spinner entry. deviceType picks the capture starter in
     * triggerToCapturePID, and deviceValue is sent as both deviceType and dtype in triggerPidData.
     * Both stay unset until a spinner item is selected.
     */
    lateinit var deviceType: String
    lateinit var deviceValue: String
    lateinit var ivScanAddhaar: Button
    /**
     * Reads PID_DATA XML into PidData in the shared capture branch of onActivityResult.
     */
    lateinit var serializer: Serializer
    /**
     * Labels of the ID types, in preference order. They are copied into popUpContents for the
     * popup list.
     */
    val aadhaarTypeSpinnerList: ArrayList<String> = ArrayList()
    /**
     * Code sent as aadhaarType. It is set from the aadharTypeMap value at the position of the
     * chosen popup row.
     */
    lateinit var adharType: String
    var timeout: String = ""
    var aadharType: String = ""
    lateinit var env: String
    var sessionId: String = ""
    var senderMobile: String = ""
    /**
     * Maps each ID type label to the code sent as aadhaarType. It is filled in the same loop as
     * aadhaarTypeSpinnerList, so when the labels are distinct, map position n matches list row n.
     */
    lateinit var aadharTypeMap: LinkedHashMap<String, String>
    /**
     * Install dialog built by showDialogToInstallApp. The broadcast receiver dismisses it once the
     * packages it needs are present.
     */
    lateinit var dialog_RdService: Dialog
    /**
     * wadh value from the intent. It goes into every PID options XML and into the request map.
     */
    var wadh: String = ""
    var senderId: String = ""
    var authId: String = ""
    /**
     * Set by showDialogToInstallApp, so the broadcast receiver knows which label and which
     * packages the dialog rows stand for.
     */
    lateinit var packageName0: String
    lateinit var packageName1: String
    lateinit var appName: String
    /**
     * Row views of the current install dialog. They are looked up in showDialogToInstallApp and
     * updated by the receiver, and always refer to the latest dialog built.
     */
    lateinit var installFirst: Button
    lateinit var installSecond: Button
    lateinit var installstatusFIrst: TextView
    lateinit var installstatusSecond: TextView
    lateinit var installImageFIrst: ImageView
    lateinit var installImageSecond: ImageView
    /**
     * Device name and DEVICEMAC extra returned by Act_BTDiscovery. inputData writes them into the
     * CustOpts Param of the capture options.
     */
    lateinit var glbDevmac: String
    lateinit var glbDevname: String
    /**
     * Label of the chosen ID type. buttonStartCapture branches on its text, and it stays null
     * until a popup row is picked or preselected.
     */
    var aadhaarSelectedValue: String? = null
    lateinit var customAdapter: CustomAdapter
    /**
     * Array copy of aadhaarTypeSpinnerList. It is handed to the popup adapter and read by position
     * in the click listener.
     */
    lateinit var popUpContents: Array<String?>
    lateinit var aepsSelectionSpinner: AEPSAvailOptionsAdapter
    /**
     * Both hold the popup returned by popupWindowOptions(). popupWindowOptions is shown below
     * displayValueEdt, and popupWindowDismiss is closed after a row is chosen.
     */
    lateinit var popupWindowOptions: PopupWindow
    lateinit var popupWindowDismiss: PopupWindow


    /**
     * Sets up the binding and toolbar, parses the device list and ID types, reads the intent
     * extras, registers the install receiver, and wires up the spinner and popup. The device list
     * is parsed before the adapter is built because CustomAdapter keeps the same flags and devices
     * instances.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        rkbSenderekyc = DataBindingUtil.setContentView(this, R.layout.rkb_sender_ekyc_activity)
        pref = PreferenceManager.getDefaultSharedPreferences(this)
        try {
            rkbSenderekyc.setLifecycleOwner(this)
            // Exposes this activity to the layout's data binding. Failures here are swallowed
            // without logging.
            rkbSenderekyc.callback = this
        }catch (ignored:Exception){

        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Stops autofill for the whole window and everything below it, so fields such as
                // the ID number get no autofill service suggestions.
                this.window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS;
            }
            val toolbar: Toolbar = findViewById(R.id.toolbar) as Toolbar

            val toolTitle = toolbar.findViewById(R.id.title_text) as TextView

            val wallet_icon = toolbar.findViewById(R.id.wallet_icon) as ImageView
            wallet_icon.visibility = View.GONE
            toolTitle.text = "Sender e-KYC"
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        serializer = Persister()
        env = pref.getString("rkb_bio_env_type","")!!
        try {
            // Expected format is "Label#type#value|Label#type#value". A single device needs no
            // "|". An empty string adds nothing, which leaves the spinner empty.
            val ybl_rkb_bio_devices: String? =
                pref.getString("ybl_rkb_bio_devices","")
            devices = LinkedHashMap()
            flags = ArrayList()
            if (ybl_rkb_bio_devices!!.isNotEmpty()){
                val tempArrayDevices = ybl_rkb_bio_devices.split("|")
                for (device in tempArrayDevices){
                    // An entry with fewer than three "#" parts throws at the indexing on the next
                    // lines. That ends the loop; entries parsed before it stay in devices.
                    // Example: "Foo#T#1" is put into devices, then matches no branch and is
                    // removed again, so it never shows.
                    val deviceDetails = device.split("#")
                    // repeated is read before the put. A second entry for a label therefore only
                    // replaces its value, so the later type#value wins, and no second flag is
                    // added.
                    val repeated = devices.containsKey(deviceDetails[0])
                    devices[deviceDetails[0]] = deviceDetails[1]+"#"+deviceDetails[2]
                    if (repeated) continue
                    if (deviceDetails[0].equals("Mantra",ignoreCase = true)){
                        flags.add(R.drawable.mantra)
                    }else if (deviceDetails[0].equals("Morpho",ignoreCase = true)){
                        flags.add(R.drawable.morpho)
                    }else if (deviceDetails[0].equals("Precision",ignoreCase = true)){
                        flags.add(R.drawable.precision_dropdown)
                    }else if (deviceDetails[0].equals("Secugen",ignoreCase = true)){
                        flags.add(R.drawable.secugen_dropdown)
                    }else  if (deviceDetails[0].equals("Evolute",ignoreCase = true)){
                        flags.add(R.drawable.evolute)
                    }else  if (deviceDetails[0].equals("Startek",ignoreCase = true)){
                        flags.add(R.drawable.startek_round)
                    }else  if (deviceDetails[0].equals("Tatvik",ignoreCase = true)){
                        flags.add(R.drawable.tatvik_dropdown)
                    }else{
                        devices.remove(deviceDetails[0])
                    }
                }
            }

        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            // These values are sent unchanged by triggerPidData. wadh also goes into every PID
            // options XML, so it has to be read before any capture starts.
            sessionId = intent.getStringExtra("sessionId") ?: ""
            timeout = intent.getStringExtra("timeout") ?: "1000"
            senderMobile = intent.getStringExtra("senderMobile") ?: ""
            wadh = intent.getStringExtra("wadh") ?: ""
            senderId = intent.getStringExtra("senderId") ?: ""
            authId = intent.getStringExtra("authId") ?: ""
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        // Builds popUpContents and the popup before the click listener below can show it. If the
        // ID type preference cannot be parsed, popupWindowOptions stays unset and taps on the
        // field are only logged.
        showDocTypeOptions()
        try {
            // Install and uninstall events arrive as local broadcasts with the action
            // "AppInstall". onDestroy unregisters this same receiver object.
            LocalBroadcastManager.getInstance(this).registerReceiver(receiveMantraServiceAEPS, IntentFilter("AppInstall"))
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        // flags and devices are passed by reference, so the adapter sees the lists exactly as
        // parsed above. getCount uses flags, and the row text uses the keys of devices.
        customAdapter = CustomAdapter(this, flags, devices)
        rkbSenderekyc.spinnerAtm.adapter = customAdapter
        rkbSenderekyc.spinnerAtm.setOnItemSelectedListener(this)
        rkbSenderekyc.spinnerAtm.prompt = getString(R.string.discuss_about_header)

        try {
            // The field acts as a dropdown. Tapping it hides the keyboard, then shows the popup
            // built in showDocTypeOptions, offset 5 pixels to the left of the field.
            rkbSenderekyc.displayValueEdt.setOnClickListener(View.OnClickListener { view ->
                try {
                    CommonUtility.hideKeyboard(this)
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
                try {
                    popupWindowOptions.showAsDropDown(view, -5, 0)
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
            })
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Unregisters the same receiver instance registered in onCreate, so broadcasts no longer reach
     * this activity's dialog views after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(receiveMantraServiceAEPS)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Splits the selected "type#value" string. For example, "T#7" gives deviceType T and
     * deviceValue 7. With an empty device list this is never called, so deviceType stays unset and
     * triggerToCapturePID's first comparison throws and is logged.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        try {
            // The position indexes devices in insertion order, which flags follows.
            val entry = devices.entries.elementAt(position)
            val selectedDevice: String = entry.value
            val deviceDetail = selectedDevice.split("#")
            deviceType = deviceDetail[0]
            deviceValue = deviceDetail[1]
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("not implemented")
    }

    /**
     * Handles the server reply for both eKYC calls, which are told apart by responseCode. The JSON
     * is parsed before any try block, so a reply that is not a JSON object throws to the caller.
     * "SU" and "S" count as success, compared without case; any other status goes to
     * setFailResonse.
     */
    override fun onResult(result: String?, responseCode: String?) {
        val obj = JSONObject(result)
        val responseDesc = obj.optString("responseDesc")
        val responseStatus = obj.optString("responseStatus")
        // This is the reply to the request sent by triggerPidData. On success, the same reply is
        // mapped with Gson to RKBEKYCAadhaarModel to show name, date of birth, gender and address.
        // The dialog can only be closed with its two buttons.
        if (responseCode.equals(Constants.RESULT_EKYC_CONFIRM_API)){
            if (responseStatus.equals("SU",true) || responseStatus.equals("S",true)){
                try {
                    dialogBuilderKYC = AlertDialog.Builder(this)
                    dialogBuilderKYC.setCancelable(false)

                    val inflater = layoutInflater
                    val dialogView = inflater.inflate(R.layout.rkb_ybl_confirmation_dialog, null)

                    val name = dialogView.findViewById(R.id.txt_name) as TextView
                    val txt_dob = dialogView.findViewById(R.id.txt_dob) as TextView
                    val txt_gender = dialogView.findViewById(R.id.txt_gender) as TextView
                    val txt_address = dialogView.findViewById(R.id.txt_address) as TextView
                    val btnStartcancel = dialogView.findViewById(R.id.btnStartcancel) as Button
                    val btnStartConfirm = dialogView.findViewById(R.id.btnStartConfirm) as Button

                    val aadhaarConfirmationModel: RKBEKYCAadhaarModel =
                        Gson().fromJson(result,
                            RKBEKYCAadhaarModel::class.java)

                    name.text = aadhaarConfirmationModel.name
                    txt_dob.text = aadhaarConfirmationModel.dob
                    txt_gender.text = aadhaarConfirmationModel.gender
                    txt_address.text = aadhaarConfirmationModel.address

                    btnStartcancel.setOnClickListener(View.OnClickListener {
                        try{
                            alertDialogKYC.dismiss()
                        }catch (e: Exception){
                            Crashlytics.logException(e)
                    }
                    })
                    // Confirm opens the success screen with responseDesc as its message and an
                    // empty video message, then finishes this activity.
                    btnStartConfirm.setOnClickListener(View.OnClickListener {
                        val intent = Intent(this, DistributorSuccessfulVideoActivity::class.java)
                        intent.putExtra("message", responseDesc)
                        intent.putExtra("videoUploadedMsg", "")
                        intent.putExtra("from", true)
                        startActivity(intent)
                        finish()
                        try {
                            alertDialogKYC.dismiss()
                        }catch (e: Exception){
                            Crashlytics.logException(e)
                        }
                    })

                    dialogBuilderKYC.setView(dialogView)
                    // A new builder and dialog are made on every successful reply, so
                    // alertDialogKYC always refers to the latest dialog, which both button
                    // handlers dismiss.
                    alertDialogKYC = dialogBuilderKYC.create()
                    val window = alertDialogKYC.window
                    window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                    window.setDimAmount(Constants.DIALOG_BACK_MORE_RANGE)
                    try{
                        if (!alertDialogKYC.isShowing){
                            alertDialogKYC.show()
                        }
                    }catch (e: Exception){
                        Crashlytics.logException(e)
                    }

                }catch (e: Exception){
                    Crashlytics.logException(e)
                }

            }else{
                setFailResonse(obj, responseDesc)
            }
        }else if (responseCode.equals(Constants.RESULT_EKYC_FINAL_API) || responseStatus.equals("S",true)) {
            try {
                if (responseStatus.equals("SU",true) || responseStatus.equals("S",true)) {
                    // responseDesc must hold two parts split by "|". For "A|B", videoUploadedMsg
                    // is A and message is B. Without a "|", desc[1] throws; that is logged and the
                    // user stays on this screen.
                    val desc = responseDesc.split("|")
                    val intent = Intent(this, DistributorSuccessfulVideoActivity::class.java)
                    intent.putExtra("message", desc[1])
                    intent.putExtra("videoUploadedMsg", desc[0])
                    intent.putExtra("from", true)
                    startActivity(intent)
                    finish()
                }else{
                    setFailResonse(obj, responseDesc)
                }
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * If the reply's code field equals LOGOUT_RESPONSE_CODE (case ignored), the user is logged out
     * and the task cleared. Any other code shows responseDesc in an alert and finishes on dismiss.
     * If the code field is missing, getString throws, which is logged and nothing is shown.
     */
    private fun setFailResonse(obj: JSONObject, responseDesc: String) {
        try {
            if (obj.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                logoutWithClearTask(this)
            }else{
                showAlertDialog(this, "", responseDesc,) {
                        finish()
                }
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }


    /**
     * Builds the ID type dropdown from popUpContents. Choosing a row sets aadhaarSelectedValue and
     * adharType and switches the ID field's hint, QR scan icon and length limit. A label
     * containing "aadhaar" gives 12 characters and shows the scan icon, one with "vid" or
     * "virtual" gives 16, and one with "uid" gives 32. A label matching none of these keeps the
     * previous hint and limit. The returned window is also stored in popupWindowDismiss.
     */
    fun popupWindowOptions(): PopupWindow {
        var popupWindows: PopupWindow? = null
        try{
            // initialize a pop up window type
            popupWindows = PopupWindow(this)
            // the drop down list is a list view
            val listView = ListView(this)

            listView.setDivider(null)
            listView.dividerHeight = 0
            listView.setBackgroundColor(resources.getColor(R.color.white))
            // set our adapter and pass our pop up window contents
            aepsSelectionSpinner = AEPSAvailOptionsAdapter(popUpContents, this)
            listView.adapter = aepsSelectionSpinner
            // No item click listener is attached yet at this point, so this click runs none of the
            // selection code below.
            listView.performItemClick(listView.adapter.getView(0, null, null), 0, listView.adapter.getItemId(0))

            // set the item click listener
            listView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
                aadhaarSelectedValue = popUpContents[position]
                // The number is cleared on every choice, including the preselection, before the
                // new length limit is applied.
                rkbSenderekyc.aidNo.setText("")
                // The position in the popup is taken as the position in aadharTypeMap. The two
                // match when labels are distinct, because both were filled in the same loop of
                // showDocTypeOptions.
                val entry = aadharTypeMap.entries.elementAt(position)
                adharType = entry.value
                val subStr = popUpContents[position]
                // The order of checks matters: a label containing both words, such as "Aadhaar
                // VID", takes this first branch and gets the 12-character limit.
                if (subStr!!.contains("aadhaar", true) || subStr!!.contains("aadhaar number", true)) {
                    rkbSenderekyc.tilAadhaarNumber.hint = resources.getString(R.string.ad_num)
                    rkbSenderekyc.imgScanQr.visibility = View.VISIBLE
                    rkbSenderekyc.aidNo.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(12)))
                }else if (subStr!!.contains("vid", true) || subStr!!.contains("virtual", true)
                    || subStr!!.contains("virtual id", true)
                ) {
                    rkbSenderekyc.tilAadhaarNumber.hint = resources.getString(R.string.virtual_id)
                    rkbSenderekyc.imgScanQr.visibility = View.GONE
                    rkbSenderekyc.aidNo.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(16)))
                }else if (subStr!!.contains("uid", true) || subStr!!.contains("uid token", true)) {
                    rkbSenderekyc.tilAadhaarNumber.hint = resources.getString(R.string.uid_token_number)
                    rkbSenderekyc.imgScanQr.visibility = View.GONE
                    rkbSenderekyc.aidNo.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(32)))
                }
                rkbSenderekyc.displayValueEdt.setText(aadhaarSelectedValue)
                if (popupWindowDismiss != null) {
                        popupWindowDismiss.dismiss()
                    }
                }
        // some other visual settings for popup window
        popupWindows.isFocusable = true
        // The width is a fixed 350 pixels; the height follows the list content.
        popupWindows.width = 350
        popupWindows.height = WindowManager.LayoutParams.WRAP_CONTENT

        popupWindows.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.white_background))

        // set our popup window's content
        popupWindows.contentView = listView

        // Preselects row 0. Before the user ever opens the list, aadhaarSelectedValue, adharType,
        // the hint, the length limit and the field text already reflect the first ID type.
        listView.performItemClick(listView.adapter.getView(0, null, null), 0, listView.adapter.getItemId(0))
    }catch (e: Exception){
            Crashlytics.logException(e)
        }
        // The !! can only throw if the PopupWindow itself could not be created, since the window
        // is assigned first inside the try.
        popupWindowDismiss = popupWindows!!
        // let's return the pop up instance
        return popupWindows
    }


    /**
     * Parses the "ybl_rkb_kyc_aadhaar_type" preference as "Label#code|Label#code" into
     * aadhaarTypeSpinnerList and aadharTypeMap, then builds the popup. For example, "Aadhaar
     * Number#A|Virtual ID#V" gives the rows Aadhaar Number and Virtual ID with the codes A and V.
     */
    fun showDocTypeOptions() {

        try {
            aadhaarTypeSpinnerList.clear()
            aadharTypeMap = LinkedHashMap()
            val tempAadhaarTypes = pref.getString(
                "ybl_rkb_kyc_aadhaar_type",
                ""
            )!!
            // When "|" is present, entries without "#" are skipped. Otherwise the whole string is
            // one entry: "X#1" gives one row. A string with no "#", including an empty one, throws
            // at index 1; this is logged and leaves popUpContents and the popup unset.
            if (tempAadhaarTypes.contains("|")){
                val tempArrayAadhaarTypes = tempAadhaarTypes.split("|")
                if (tempArrayAadhaarTypes.isNotEmpty()) {
                    for (aadhaarTypes in tempArrayAadhaarTypes) {
                        if (aadhaarTypes.contains("#")){
                            val aadhaarSelectSpinnerItems = aadhaarTypes.split("#")
                            aadhaarTypeSpinnerList.add(aadhaarSelectSpinnerItems[0])
                            aadharTypeMap[aadhaarSelectSpinnerItems[0]] = aadhaarSelectSpinnerItems[1]
                        }
                    }
                }
            }else{
                val aadhaarSelectSpinnerItems = tempAadhaarTypes.split("#")
                aadhaarTypeSpinnerList.add(aadhaarSelectSpinnerItems[0])
                aadharTypeMap[aadhaarSelectSpinnerItems[0]] = aadhaarSelectSpinnerItems[1]
            }

            // toArray fills the pre-sized array in place, so popUpContents holds the same labels
            // in the same order.
            popUpContents = arrayOfNulls(aadhaarTypeSpinnerList.size)
            aadhaarTypeSpinnerList.toArray(popUpContents)

            popupWindowOptions = popupWindowOptions()
        }catch (e: Exception){
            Crashlytics.logException(e)
        }



    }

    /**
     * Keeps the open install dialog in step with package changes, reported by "AppInstall"
     * broadcasts that carry packageName and an action of INSTALL or UNINSTALL. It compares against
     * appName, packageName0 and packageName1 from the last showDialogToInstallApp call. Before any
     * such call those fields are unset, so the first access throws and is logged.
     */
    val receiveMantraServiceAEPS: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Extract data included in the Intent

            try {
                val packageName = intent!!.getStringExtra("packageName")!!

                if (intent.getStringExtra("action").equals("INSTALL", ignoreCase = true)) {
                    // The label tested first tracks two packages and updates both rows. The five
                    // labels in the next group update only the first row. The label passed by
                    // checkParams is in neither group, so its dialog is never updated or dismissed
                    // here.
                    if (appName.equals("MANTRA", ignoreCase = true)) {
                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.text = resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                            installFirst.visibility = View.GONE
                        }
                        if (packageName.equals(packageName1, ignoreCase = true)) {
                            installImageSecond.setImageResource(R.drawable.installed)
                            installstatusSecond.text = resources.getString(R.string.installed)
                            installstatusSecond.setTextColor(resources.getColor(R.color.colorPrimary))
                            installSecond.visibility = View.GONE
                        }
                    } else if (appName.equals("SECUGEN", ignoreCase = true) || appName.equals(
                            "STARTEK",
                            ignoreCase = true
                        )
                        || appName.equals("PRECISION", ignoreCase = true) || appName.equals(
                            "TATVIK",
                            ignoreCase = true
                        )
                        || appName.equals("EVOLUTE", ignoreCase = true)
                    ) {
                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.installed)
                            installstatusFIrst.text = resources.getString(R.string.installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                            installFirst.visibility = View.GONE
                        }
                    }
                } else if (intent.getStringExtra("action").equals("UNINSTALL", ignoreCase = true)) {


                    if (appName.equals("MANTRA", ignoreCase = true)) {
                        // On uninstall only one row is reset. Because of the else-if, a package
                        // equal to both packageName0 and packageName1 resets just the first row,
                        // while on install both rows change.
                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.text = resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        } else if (packageName.equals(packageName1, ignoreCase = true)) {
                            installImageSecond.setImageResource(R.drawable.not_installed)
                            installstatusSecond.text = resources.getString(R.string.not_installed)
                            installstatusSecond.setTextColor(resources.getColor(R.color.grey))
                            installSecond.visibility = View.VISIBLE
                        }
                    } else if (appName.equals("SECUGEN", ignoreCase = true) || appName.equals(
                            "STARTEK",
                            ignoreCase = true
                        )
                        || appName.equals("PRECISION", ignoreCase = true) || appName.equals(
                            "TATVIK",
                            ignoreCase = true
                        )
                        || appName.equals("EVOLUTE", ignoreCase = true)
                    ) {

                        if (packageName.equals(packageName0, ignoreCase = true)) {
                            installImageFIrst.setImageResource(R.drawable.not_installed)
                            installstatusFIrst.text = resources.getString(R.string.not_installed)
                            installstatusFIrst.setTextColor(resources.getColor(R.color.grey))
                            installFirst.visibility = View.VISIBLE
                        }
                    }
                }
                // After either action, the dialog closes only when every package of the label is
                // installed. This is checked again through the package manager, not taken from the
                // broadcast.
                if (appName.equals("MANTRA", ignoreCase = true)) {
                    if (CommonUtility.appInstalledOrNot(this@RKBSenderEkycActivity, packageName0) && CommonUtility.appInstalledOrNot(this@RKBSenderEkycActivity, packageName1)) {
                            if (dialog_RdService != null) {
                                dialog_RdService.dismiss()
                            }
                        }

                } else if (appName.equals("SECUGEN", ignoreCase = true) || appName.equals(
                        "STARTEK",
                        ignoreCase = true
                    )
                    || appName.equals("PRECISION", ignoreCase = true) || appName.equals(
                        "TATVIK",
                        ignoreCase = true
                    )
                    || appName.equals("EVOLUTE", ignoreCase = true)
                ) {
                    if (CommonUtility.appInstalledOrNot(
                            this@RKBSenderEkycActivity,
                            packageName0
                        )
                    ) {
                        if (dialog_RdService != null) {
                            dialog_RdService.dismiss()
                        }
                    }
                }

            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Validates the ID number for the selected type, then starts capture. For a label containing
     * "aadhaar", the number must be 12 characters and pass the Verhoeff check. Otherwise, a
     * non-empty number under a "vid" label must pass Verhoeff. Empty numbers are then rejected per
     * type, and any number longer than 32 or shorter than 16 characters is rejected; a
     * 20-character UID token passes. With no ID type chosen, aadhaarSelectedValue is null and !!
     * throws, which is logged.
     */
    fun buttonStartCapture() {

        try {
            if (!CheckInternetConnection.haveNetworkConnection(this)) {
                Toast.makeText(this, getString(R.string.no_internet_message), Toast.LENGTH_LONG).show()

            } else {

                if (aadhaarSelectedValue?.contains("aadhaar", true)!!) {
                    if (rkbSenderekyc.aidNo.text.toString().isNotEmpty() && rkbSenderekyc.aidNo.text.toString().length == 12 && VerhoeffAlgorithm.validateVerhoeff(
                            rkbSenderekyc.aidNo.text.toString()
                        )
                    ) {
                        triggerToCapturePID()
                    } else {
                            Toast.makeText(this, getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_LONG).show();
                        }
                }else if (aadhaarSelectedValue?.contains("vid",true)!! && rkbSenderekyc.aidNo.text.toString().isNotEmpty() && !VerhoeffAlgorithm.validateVerhoeff(rkbSenderekyc.aidNo.text.toString())) {
                    Toast.makeText(this, getString(R.string.valid_vid_number), Toast.LENGTH_SHORT ).show();
                }else {
                    // Lowercasing and then matching case-sensitively gives the same case-free test
                    // as the earlier checks.
                    if (rkbSenderekyc.aidNo.text.toString().equals("") && aadhaarSelectedValue?.lowercase()!!.contains("vid",false)) {
                            Toast.makeText(this,getString(R.string.enter_vid_number),Toast.LENGTH_SHORT ).show();
                    }else if (rkbSenderekyc.aidNo.text.toString().equals("") && aadhaarSelectedValue?.lowercase()!!.contains("uid",false)){
                            Toast.makeText(this,getString(R.string.enter_uid_number),Toast.LENGTH_SHORT ).show();
                    }else if (rkbSenderekyc.aidNo.text!!.length > 32){
                            Toast.makeText(this,getString(R.string.valid_uid_number),Toast.LENGTH_SHORT ).show();
                    }else if (rkbSenderekyc.aidNo.text!!.length < 16) {
                            Toast.makeText(this,getString(R.string.valid_vid_number),Toast.LENGTH_SHORT ).show();
                    } else {
                        triggerToCapturePID()
                    }
                }


            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Every single-step starter follows the same pattern. It logs an analytics event and shows the
     * install dialog if its RD service package is missing. Otherwise it sends the CAPTURE intent
     * with PID options, pinned to that package. This one's result returns under
     * REQUEST_CODE_MANTRA and is handled in the shared PidData branch.
     */
    fun startCaptureStartek() {
        try {
            MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Startek Device selected", "clicked", "Startek Device selected")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(this, "com.acpl.registersdk")) {
                showDialogToInstallApp("STARTEK", "com.acpl.registersdk", "")
            } else {
                try {
                    // If building the options fails, pIDOptions returns null and nothing is
                    // launched; the user sees no message.
                    val pidOptions = pIDOptions
                    if (pidOptions != null) {
                        val intent1 = Intent()
                        intent1.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent1.setPackage("com.acpl.registersdk")
                        intent1.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent1, REQUEST_CODE_MANTRA)
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }

    }

    /**
     * Same steps as startCaptureStartek, but with its own package. The result also returns under
     * REQUEST_CODE_MANTRA.
     */
    fun startCaptureTatvik() {
        try {
            MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Tatvik Device selected", "clicked", "Tatvik Device selected")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(this, "com.tatvik.bio.tmf20")) {
                showDialogToInstallApp("TATVIK", "com.tatvik.bio.tmf20", "")
            } else {
                try {
                    val pidOptions = pIDOptions
                    if (pidOptions != null) {
                        val intent1 = Intent()
                        intent1.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent1.setPackage("com.tatvik.bio.tmf20")
                        intent1.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent1, REQUEST_CODE_MANTRA)
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Runs in two steps. First an INFO intent goes out under REQUEST_CODE_INFO_PRECISION to check
     * the device. onActivityResult then sends the CAPTURE intent only when the reported status is
     * Ready.
     */
    fun startCapturePrecision() {
        try {
            MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Percision Device selected", "clicked", "Percision Device selected")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(this, "com.precision.pb510.rdservice")) {
                showDialogToInstallApp("PRECISION", "com.precision.pb510.rdservice", "")
            } else {
                try {
                    val pidOptions = pIDOptions
                    if (pidOptions != null) {
                        val intent1 = Intent()
                        intent1.action = "in.gov.uidai.rdservice.fp.INFO"
                        intent1.setPackage("com.precision.pb510.rdservice")
                        intent1.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent1, REQUEST_CODE_INFO_PRECISION)
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Also runs in two steps, but the first step picks a device through Act_BTDiscovery under
     * RESULT_EVOLUTE. The returned name and address are built into inputData for the CAPTURE
     * intent, which is sent under REQUEST_EVOLUTE_INITIATE. pIDOptions is not used for this
     * device.
     */
    fun startCaptureEvolute() {
        try {
            MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Evolute Device selected", "clicked", "Evolute Device selected")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(this, "com.evolute.rdservice")) {
                showDialogToInstallApp("EVOLUTE", "com.evolute.rdservice", "")
            } else {
                startActivityForResult(Intent(this, Act_BTDiscovery::class.java), RESULT_EVOLUTE)
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * Same as the other single-step starters, but uses REQUEST_CODE_CAPTURE_SECUGEN. That code
     * lands in the same shared PidData branch of onActivityResult.
     */
    fun startCaptureSecugen() {
        try {
            MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Secugen Device selected", "clicked", "Secugen Device selected")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(this, "com.secugen.rdservice")) {
                showDialogToInstallApp("SECUGEN", "com.secugen.rdservice", "")
            } else {
                try {
                    val pidOptions = pIDOptions
                    if (pidOptions != null) {
                        val intent1 = Intent()
                        intent1.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent1.setPackage("com.secugen.rdservice")
                        intent1.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent1, REQUEST_CODE_CAPTURE_SECUGEN)
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * The install dialog receives the same package as both its first and second name, so both
     * dialog rows track one package.
     */
    fun startCaptureMantra() {
        try {
            MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Mantra Device selected", "clicked", "Mantra Device selected")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            if (!CommonUtility.appInstalledOrNot(this, "com.mantra.rdservice")) {
                showDialogToInstallApp("MANTRA", "com.mantra.rdservice", "com.mantra.rdservice")
            } else {
                try {
                    val pidOptions = pIDOptions
                    if (pidOptions != null) {
                        val intent1 = Intent()
                        intent1.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                        intent1.setPackage("com.mantra.rdservice")
                        intent1.putExtra("PID_OPTIONS", pidOptions)
                        startActivityForResult(intent1, REQUEST_CODE_MANTRA)
                    }
                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
        }catch (ex: Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * First step for the REQUEST_CODE_MORPHO device: an INFO intent with no options. If the reply
     * reports neither DNC nor DNR, onActivityResult calls catpureIntent for the actual capture.
     */
    fun checkParams() {
        try {
                MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Morpho Device selected", "clicked", "Morpho Device selected")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
        try {
            if (!CommonUtility.appInstalledOrNot(this, "com.scl.rdservice")) {
                showDialogToInstallApp("MORPHO", "com.scl.rdservice", "")
            } else {
                val intent1 = Intent()
                intent1.action = "in.gov.uidai.rdservice.fp.INFO"
                intent1.setPackage("com.scl.rdservice")
                startActivityForResult(intent1, REQUEST_CODE_MORPHO)
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the capture options from the morphomodule PidOptions model rather than the one
     * pIDOptions uses. It writes them with Persister, prepends an XML declaration, and starts
     * capture under request code 2. Like pIDOptions, it carries env and wadh; the other fixed
     * values are passed positionally to PidOption in that class's parameter order.
     */
    fun catpureIntent() {
        val value = env
        val pidOption = PidOption(
            "1", "2", "0", "0", "0", "2.0", "10000", value, "UNKNOWN",
            wadh
        )
        val pidCustomOption = PidCustomOption(null)
        val pidDemoOptionInfo = PidDemoOptionInfo(null, null, null, null)
        val pidOptions = PidOptions("1.0", pidOption, pidDemoOptionInfo, pidCustomOption)
        try {
            val ser = Persister()
            val fos = ByteArrayOutputStream()
            ser.write(pidOptions, fos)
            // Utility.readFile turns the written bytes back into a string before the XML
            // declaration is prepended.
            val inputData = Utility.readFile(ByteArrayInputStream(fos.toByteArray()))
            val inputPidOption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>$inputData"
            val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
            intent.putExtra("PID_OPTIONS", inputPidOption)
            intent.setPackage("com.scl.rdservice")
            startActivityForResult(intent, 2)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Walks XML from a QR scan and copies the uid attribute of a PrintLetterBarcodeData element
     * into the ID field. Other elements are ignored, and a later such element overwrites an
     * earlier one. Non-XML input, or a missing uid attribute on a value typed non-null, throws;
     * this is logged and leaves the field unchanged.
     */
    fun processScannedData(scanData: String) {
        try {
            val parserFactory: XmlPullParserFactory
            parserFactory = XmlPullParserFactory.newInstance()
            val parser = parserFactory.newPullParser()
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false)
            parser.setInput(StringReader(scanData))
            var eventType = parser.eventType
            while (eventType != XmlPullParser.END_DOCUMENT) {
                val name: String
                when (eventType) {
                    XmlPullParser.START_DOCUMENT -> {
                    }
                    XmlPullParser.START_TAG -> {
                        name = parser.name
                        if ("PrintLetterBarcodeData" == name) {
                            // Extract the value of the "uid" attribute
                            val uidValue: String = parser.getAttributeValue(null, "uid")
                            rkbSenderekyc.aidNo.setText(uidValue)
                        }
                    }
                    XmlPullParser.END_TAG -> {
                    }
                    XmlPullParser.TEXT -> {
                    }
                }
                eventType = parser.next()
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds fresh options XML on every read. The counts, type, format, version, timeout and posh
     * are fixed, while env comes from preferences and wadh from the intent. Returns null if
     * serialization fails, and every caller then skips the launch.
     */
    val pIDOptions: String?
        get() {
            try {
                val opts = Opts()
                opts.fCount = 1.toString()
                opts.fType = 2.toString()
                opts.iCount = "0"
                opts.pCount = "0"
                opts.format = 0.toString()
                opts.pidVer = "2.0"
                opts.timeout = "10000"
                opts.posh = "UNKNOWN"
                opts.env = env
                opts.wadh = wadh
                val pidOptions = spice.mudra.mantra_module.model.PidOptions()
                pidOptions.ver = "1.0"
                pidOptions.Opts = opts
                val ser = Persister()
                val writer = StringWriter()
                ser.write(pidOptions, writer)
                return writer.toString()
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return null
            }
        }

    /**
     * Empty, so a granted camera permission does not start the scan; scanImageCapture has to be
     * called again.
     */
    override fun onPermissionsGranted(requestCode: Int) {

    }

    /**
     * Starts a barcode scan through IntentIntegrator with all formats allowed, orientation locked
     * and camera 0. Without camera permission it requests it on API 23 and up and returns. Below
     * API 23 without permission it just returns. The scan result comes back in the
     * onActivityResult branch that calls IntentIntegrator.parseActivityResult.
     */
    fun scanImageCapture() {
        try {
            MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Scan Image capture", "clicked", "Scan Image capture")
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            if (!hasPermissions(this, Manifest.permission.CAMERA)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestAppPermissions(arrayOf(Manifest.permission.CAMERA),
                        R.string.app_name, CAMERA_PERMISSION)
                }
                return
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
            return
        }
        try {
            val integrator = IntentIntegrator(this)
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
            integrator.setPrompt(getString(R.string.scan_adhar)) // Set scan prompt text
            integrator.setOrientationLocked(true)
            integrator.setCameraId(0)
            integrator.initiateScan()
        }catch (e: Exception){

        }
    }

    /**
     * Dispatches on the request code along the capture chain. It covers the shared PidData
     * capture, the INFO step with its Ready check, the device-picker step, the INFO and capture
     * pair under REQUEST_CODE_MORPHO and 2, and barcode scans. Exceptions in any branch are caught
     * and logged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            if (requestCode == REQUEST_CODE_MANTRA || requestCode == REQUEST_CODE_CAPTURE_SECUGEN || requestCode == REQUEST_CODE_CAPTURE_PRECISION || requestCode == REQUEST_EVOLUTE_INITIATE) {
                // A capture that is not RESULT_OK, or that has no data, is dropped with no
                // message. A missing PID_DATA makes !! throw, which is logged.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val result = data.getStringExtra("PID_DATA")!!
                    if (result != null) {
                        val pd = serializer.read(
                            PidData::class.java,
                            result
                        )
                        // errCode "0" means success and sends the data on; any other code shows
                        // errInfo from the device reply.
                        if (pd._Resp.errCode.equals("0", ignoreCase = true)) {
                            // deviceValue here is the field from the current spinner selection,
                            // not a value read from the reply.
                            triggerPidData(pd, null, deviceValue, result)

                        } else {
                            Toast.makeText(this, pd._Resp.errInfo, Toast.LENGTH_LONG).show()
                        }
                    }
                }

            } else if (requestCode == REQUEST_CODE_INFO_PRECISION) {

                // data!! throws on a result with no intent, which the outer catch logs. DNC and
                // DNR act as presence flags here: any value, even an empty one, stops the flow
                // with a message.
                val DNC: String? = data!!.getStringExtra("DNC")
                val DNR: String? = data.getStringExtra("DNR")
                val DEVICE_INFO: String? = data.getStringExtra("DEVICE_INFO")
                val RD_SERVICE_INFO: String? = data.getStringExtra("RD_SERVICE_INFO")
                if (DNC != null) {
                    Toast.makeText(this, "Device not connected,Please connect the device properly", Toast.LENGTH_LONG).show()
                    return
                }
                if (DNR != null) {
                    Toast.makeText(this, "Device not registered,Please register the device", Toast.LENGTH_LONG).show()
                    return
                }
                if (RD_SERVICE_INFO == null || RD_SERVICE_INFO.length == 0) {
                    Toast.makeText(this, "RD Service information empty", Toast.LENGTH_LONG).show()
                    return
                }
                val splitxml = SplitXML()
                // If SplitXML returns null, nothing is shown. Only a status equal to "Ready" (case
                // ignored) goes on to capture, sent under REQUEST_CODE_MANTRA so the reply joins
                // the shared branch.
                val rdinfo: RDServiceInfo? = splitxml.SplitRDServiceInfo(RD_SERVICE_INFO)
                if (rdinfo != null) {
                    if (rdinfo.status.equals("Ready", ignoreCase = true)) {
                        try {
                            val pidOptions = pIDOptions
                            if (pidOptions != null) {
                                val intent1 = Intent()
                                intent1.action = "in.gov.uidai.rdservice.fp.CAPTURE"
                                intent1.setPackage("com.precision.pb510.rdservice")
                                intent1.putExtra("PID_OPTIONS", pidOptions)
                                startActivityForResult(intent1, REQUEST_CODE_MANTRA)
                            }
                        } catch (ex: Exception) {
                            Crashlytics.logException(ex)
                        }
                    } else {
                        Toast.makeText(this, "Device not Ready", Toast.LENGTH_LONG).show()
                    }
                }
            } else if (requestCode == RESULT_EVOLUTE) {
                if (resultCode == Activity.RESULT_OK) {
                    // Both extras must be present. A missing one throws, and the capture is not
                    // started.
                    glbDevname = data!!.getStringExtra("DEVICENAME")!!
                    glbDevmac = data.getStringExtra("DEVICEMAC")!!
                    val intent = Intent("in.gov.uidai.rdservice.fp.CAPTURE")
                    val info = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    if (info.size <= 0) {
                        Toast.makeText(this, "No RD Service Available", Toast.LENGTH_LONG).show()
                    }
                    intent.setPackage("com.evolute.rdservice")
                    // inputData is read only now, after glbDevname and glbDevmac are set above.
                    // Reading it earlier would throw on the unset fields.
                    intent.putExtra("PID_OPTIONS", inputData)
                    startActivityForResult(intent, REQUEST_EVOLUTE_INITIATE)
                }
            } else if (requestCode == REQUEST_CODE_MORPHO) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data!!.extras != null) {
                        val DNC1 = data.getStringExtra("DNC")
                        val DNR1 = data.getStringExtra("DNR")
                        // Here DNC and DNR count only when non-empty, unlike the INFO branch
                        // above, so an empty value is treated as absent. When both are set, DNC
                        // wins.
                        if (DNC1.isNullOrEmpty() && DNR1.isNullOrEmpty()) {
                            catpureIntent()
                        } else if (!DNC1.isNullOrEmpty()) {
                            CommonUtility.showDialogError(this, DNC1)
                        } else if (!DNR1.isNullOrEmpty()) {
                            try {
                                MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Morpho device not registered", "clicked", "Morpho device not registered")
                            }catch (e: Exception){
                                Crashlytics.logException(e)
                            }

                            CommonUtility.showMorphoContactDialog(
                                this,
                                getString(R.string.morpho_device_alert)
                            )
                        }
                    }
                }
            } else if (requestCode == 2) {
                // Reply to catpureIntent. A result other than RESULT_OK, or one without extras,
                // ends here with no message.
                if (resultCode != Activity.RESULT_OK) return
                try {
                    val result = data!!.extras ?: return
                    val pidDataStr = result.getString("PID_DATA")
                    val DNC1 = result.getString("DNC")
                    val DNR1 = result.getString("DNR")

                    // When DNC or DNR is set, the reply is dropped without a message.
                    if (DNC1.isNullOrEmpty() && DNR1.isNullOrEmpty()) {
                        val serializer = Persister()
                        try {
                            val pidDataMorpho = serializer.read(PidDataMorpho::class.java, pidDataStr)
                            // A reply without the response element or its errCode is ignored.
                            // errCode "0" sends the data on. "wi" (case ignored) shows an alert
                            // whose dismiss action opens the RD service app. Any other code is
                            // shown together with its errInfo.
                            if (pidDataMorpho.pidDataResponse != null && pidDataMorpho.getPidDataResponse().errCode != null) {
                                if (pidDataMorpho.getPidDataResponse().errCode.equals("0", ignoreCase = true)) {
                                    triggerPidData(null, pidDataMorpho, deviceValue, pidDataStr!!)
                                } else if (pidDataMorpho.getPidDataResponse().errCode.equals(
                                        "wi",
                                        ignoreCase = true
                                    )
                                ) {
                                    try {
                                        MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Morpho WI error code", "captured", "Morpho WI error code")
                                    }catch (e: Exception){
                                        Crashlytics.logException(e)
                                    }
                                    showAlertDialog(this, "", resources.getString(R.string.morpho_error_wi)
                                    ) {
                                         try {
                                             val intent1 = Intent(Intent.ACTION_MAIN, null)
                                             intent1.addCategory(Intent.CATEGORY_LAUNCHER)
                                             // Searches the launcher activities for the RD service
                                             // package and starts that package's launch intent for
                                             // each match.
                                             val pkgAppsList = packageManager.queryIntentActivities(intent1, 0)
                                             for (k in pkgAppsList) {
                                                 if (k.activityInfo.packageName.equals(
                                                         "com.scl.rdservice",
                                                         ignoreCase = true
                                                     )
                                                 ) {
                                                     val launchIntent = packageManager.getLaunchIntentForPackage(
                                                         k.activityInfo.packageName
                                                     )
                                                     startActivity(launchIntent)
                                                 }
                                             }
                                         }catch (e: Exception){
                                             Crashlytics.logException(e)
                                         }
                                    }
                                } else {
                                    try {
                                        MudraApplication.setGoogleEvent(RKBSenderEkycActivity::class.java.simpleName+"-Morpho error code", "clicked", "Morpho error code")
                                    }catch (e: Exception){
                                        Crashlytics.logException(e)
                                    }
                                    showAlertDialog(this, "", "Error Code: " + pidDataMorpho.pidDataResponse.errCode + "\n" + pidDataMorpho.pidDataResponse.errInfo)
                                }
                            }
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            } else if (requestCode == 49374) {
                try {
                    val result: IntentResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                    val scannedData: String = result.contents ?: ""
                    val codeFormat: String = result.formatName ?: ""

                    if (scannedData.isNotEmpty()) {
                        if (codeFormat.equals("CODE_128", ignoreCase = true)) {
                            rkbSenderekyc.aidNo.setText(scannedData)
                        } else if (codeFormat.equals("QR_CODE", ignoreCase = true)) {
                            processScannedData(scannedData)
                        } else {
                            Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_LONG).show()
                        }
                    } else {
                        Toast.makeText(this, "Scan Cancelled", Toast.LENGTH_LONG).show()
                    }
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Capture options for the device chosen through Act_BTDiscovery. They are written as a literal
     * string rather than through Persister, with env, wadh, and the device name and address
     * inserted. Reading this before glbDevname and glbDevmac are set throws.
     */
    val inputData: String
        get() = String.format(
            "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\"1.0\"><Opts env=\"" + env + "\" fCount=\"1\"" +
                    "fType=\"2\" iCount=\"1\" iType=\"0\" pCount=\"1\" pType=\"0\" format=\"0\" pidVer=\"2.0\" timeout=\"10000\" otp=\"\" wadh=\"" + wadh + "\" posh=\"UNKNOWN\"/><Demo lang=\"07\"></Demo><CustOpts><Param name=\"" + glbDevname + "\" value=\"" + glbDevmac + "\"/> </CustOpts></PidOptions>"
        )

    /**
     * Chooses the capture starter by deviceType, case ignored. A type matching none of the seven
     * does nothing. If deviceType is unset because nothing was selected in the spinner, this
     * throws and is logged.
     */
    fun triggerToCapturePID() {
        try {
            if (deviceType.equals("MANTRA", true)) {
                startCaptureMantra()
            } else if (deviceType.equals("MORPHO", true)) {
                this.checkParams()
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
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the request map for EKYC_CONFIRM_API from shared params, preferences, the ID field,
     * intent values and the captured XML, then posts it. Exactly one of pidData and pidDataMorpho
     * is expected: a null pidData makes the second branch dereference pidDataMorpho with !!. The
     * reply returns through onResult under RESULT_EKYC_CONFIRM_API.
     */
    fun triggerPidData(
        pidData: PidData?,
        pidDataMorpho: PidDataMorpho?,
        deviceValue: String,
        result: String
    ) {
        try {
            val map = CommonUtility.getBasicUrlParamsJson(this)!!
            map["token"] = CommonUtility.getAuth()
            map["bcAgentId"] = pref.getString(Constants.BC_AGENT_ID_KEY, "")
            // clientId and bcaid carry the same preference value.
            map["clientId"] = pref.getString("client_id", "")
            map["bcaid"] = pref.getString("client_id", "")
            map["yblAgentId"] = pref.getString("ybl_agent_id", "")
            map["aadhaarNumber"] = rkbSenderekyc.aidNo.text.toString()
            map["deviceType"] = deviceValue
            map["dtype"] = deviceValue
            map["aadhaarType"] = adharType
            map["sessionid"] = sessionId
            map["senderMobile"] = senderMobile
            map["wadh"] = wadh
            // result is the raw PID XML as returned by the device app. It is sent alongside the
            // fields picked out of it below.
            map["deviceDataXml"] = result
            map["remitterId"] = senderId
            map["authId"] = authId
            // These keys are always sent as empty strings.
            map["cerExpiryDate"] = ""
            map["requestId"] = ""
            map["fingerData"] = ""
            map["consent"] = ""
            map["capturedTemplate"] = ""
            map["uid"] = ""
            map["uidType"] = ""
            if (pidData != null) {
                map["deviceHmacXml"] = pidData._Hmac
                map["sessionKey"] = pidData._Skey.value
                map["data_type"] = pidData._Data.type
                map["versionNumber"] = pidData._DeviceInfo.rdsVer
                // serialNumber takes the last "srno" or "version" param in list order, and srNo
                // takes the last "srno". Example: srno=A then version=B gives serialNumber B and
                // srNo A, while the order version=B then srno=A makes both A.
                for (s in pidData._DeviceInfo.add_info.params) {
                    if (s.name.equals("srno", ignoreCase = true)) {
                        map["serialNumber"] = s.value
                    } else if (s.name.equals("version", ignoreCase = true)) {
                        map["serialNumber"] = s.value
                    }
                    if (s.name.equals("srno", ignoreCase = true)) {
                        map["srNo"] = s.value
                    }
                }
            } else {
                map["deviceHmacXml"] = pidDataMorpho!!.hmac
                map["sessionKey"] = pidDataMorpho.dataSkey.skeyValue
                map["data_type"] = pidDataMorpho.dataEncData.type
                map["versionNumber"] = pidDataMorpho.dataDeviceInfo.rdsver
                for (s in pidDataMorpho.dataDeviceInfo.add_info.params) {
                    if (s.name.equals("srno", ignoreCase = true)) {
                        map["serialNumber"] = s.value
                    } else if (s.name.equals("version", ignoreCase = true)) {
                        map["serialNumber"] = s.value
                    }

                    if (s.name.equals("srno", ignoreCase = true)) {
                        map["srNo"] = s.value
                    }
                }
            }
            map.toString()
            val connection = AEPSNetworkRequestClass(this, this)
            // The map is sent with the flag true and the result code RESULT_EKYC_CONFIRM_API,
            // which onResult uses to choose its confirm branch.
            connection.makePostRequestObjetMap(
                Constants.EKYC_CONFIRM_API, true,
                map as HashMap<String, *>, Constants.RESULT_EKYC_CONFIRM_API, ""
            )
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Shows a non-cancellable dialog listing the RD service app for appName, with its installed
     * state and store buttons. appName and both package names are stored in fields first, because
     * the broadcast receiver compares against them while the dialog is open. The dialog is 95% of
     * screen width and 80% of height: a 1080 by 2000 pixel display gives 1026 by 1600.
     */
    fun showDialogToInstallApp(appName: String, packageName: String, packageName1: String) {
        try {
            this.appName = appName
            this.packageName0 = packageName
            this.packageName1 = packageName1
            dialog_RdService = Dialog(this, R.style.AppDialogTheme)
            val displayMetrics = resources.displayMetrics
            val height = (displayMetrics.heightPixels.toDouble() * 0.8).toInt()
            val width = (displayMetrics.widthPixels.toDouble() * 0.95).toInt()
            // An appName outside the seven listed below keeps installed false, so the first row
            // shows not installed, with no title or logo set. Every listed label hides the second
            // row.
            var installed = false
            dialog_RdService.setCancelable(false)
            dialog_RdService.window!!.setLayout(width, height)
            dialog_RdService.window!!.setGravity(Gravity.CENTER)
            dialog_RdService.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog_RdService.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog_RdService.setContentView(R.layout.check_mantra_rd_services)
            installImageFIrst = dialog_RdService.findViewById(R.id.installImageFIrst) as ImageView
            installImageSecond = dialog_RdService.findViewById(R.id.installImageSecond) as ImageView
            installFirst = dialog_RdService.findViewById(R.id.installFirst) as Button
            installSecond = dialog_RdService.findViewById(R.id.installSecond) as Button
            installstatusFIrst = dialog_RdService.findViewById(R.id.installstatusFIrst) as TextView
            installstatusSecond = dialog_RdService.findViewById(R.id.installstatusSecond) as TextView
            val cancel = dialog_RdService.findViewById(R.id.cancel) as TextView
            val tvAppFirstName = dialog_RdService.findViewById(R.id.tvAppFirstName) as TextView
            val tvAppSecondName = dialog_RdService.findViewById(R.id.tvAppSecondName) as TextView
            val imgClient = dialog_RdService.findViewById(R.id.imgClient) as ImageView
            val imgRdService: ImageView =
                dialog_RdService.findViewById(R.id.imgRdservice) as ImageView
            val relFirst: RelativeLayout = dialog_RdService.findViewById(R.id.relFirst) as RelativeLayout
            val relSecond = dialog_RdService.findViewById(R.id.relSecond) as RelativeLayout
            if (appName.equals("MANTRA", ignoreCase = true)) {
                installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.mantra_client)
                tvAppFirstName.text = "Mantra RD Service"
            } else if (appName.equals("SECUGEN", ignoreCase = true)) {
                installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.secugen)
                tvAppFirstName.text = "SecuGen RD Service"
            } else if (appName.equals("STARTEK", ignoreCase = true)) {
                installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.startek)
                tvAppFirstName.text = "Startek RD Service"
            } else if (appName.equals("PRECISION", ignoreCase = true)) {
                installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.precision_dropdown)
                tvAppFirstName.text = "PB510 RD Service"
            } else if (appName.equals("TATVIK", ignoreCase = true)) {
                installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.tatvik_logo)
                tvAppFirstName.text = "Tatvik RD Service"
            } else if (appName.equals("EVOLUTE", ignoreCase = true)) {
                installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.evolute_bio)
                tvAppFirstName.text = "Evolute RD Service"
            } else if (appName.equals("MORPHO", ignoreCase = true)) {
                installed = CommonUtility.appInstalledOrNot(this, packageName)
                relSecond.visibility = View.GONE
                imgClient.setImageResource(R.drawable.morpho_rd)
                tvAppFirstName.text = "Morpho RD Service"
            }
            if (!installed) {
                installImageFIrst.setImageResource(R.drawable.not_installed)
                installstatusFIrst.text = resources.getString(R.string.not_installed)
            } else {
                installImageFIrst.setImageResource(R.drawable.installed)
                installstatusFIrst.text = resources.getString(R.string.installed)
                installstatusFIrst.setTextColor(resources.getColor(R.color.colorPrimary))
                installFirst.visibility = View.GONE
            }
            // The second row always starts as not installed, even while hidden; only the receiver
            // can mark it installed.
            installImageSecond.setImageResource(R.drawable.not_installed)
            installstatusSecond.text = resources.getString(R.string.not_installed)
            installFirst.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=$packageName")
                        )
                    )
                } catch (e: Exception) {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }
            installSecond.setOnClickListener {
                try {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("market://details?id=$packageName1")
                        )
                    )
                } catch (e: Exception) {
                    startActivity(
                        Intent(
                            "android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=$packageName1")
                        )
                    )
                    Crashlytics.logException(e)
                }
            }
            // Cancel only dismisses the dialog. No capture starts, so after installing, the user
            // has to start capture again.
            cancel.setOnClickListener {
                try {
                    dialog_RdService.dismiss()
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
            }
            try {
                dialog_RdService.show()
            }catch (e: Exception){
                Crashlytics.logException(e)
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Spinner adapter that shows one row per flag, with the icon flags[position] and, as text, the
     * position-th key of countryNames. It relies on countryNames iterating in insertion order and
     * on flags having exactly one entry per key; onCreate keeps both by using a LinkedHashMap and
     * handling repeated and removed labels. getItem returns null and getItemId returns 0, so
     * onItemSelected reads the selection by position.
     */
    class CustomAdapter(
        val context: Context,
        val flags: ArrayList<Int>,
        val countryNames: HashMap<String, String>
    ) :
        BaseAdapter() {
        override fun getCount(): Int {
            return flags.size
        }

        override fun getItem(position: Int): Any? {
            return null
        }

        override fun getItemId(position: Int): Long {
            return 0
        }



        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            // A new row is inflated on every call and convertView is never reused. BaseAdapter's
            // drop-down view also comes from getView, so the closed spinner and the open list look
            // the same, with the arrow hidden.
            val view: View = LayoutInflater.from(context).inflate(R.layout.spin_item, null)
            val icon: ImageView = view.findViewById(R.id.imageView)
            val names: TextView = view.findViewById(R.id.textView)
            val divider: View = view.findViewById(R.id.divider)
            val selectSpinner: TextView = view.findViewById(R.id.selectDevice)
            val spinnerArrow: ImageView = view.findViewById(R.id.spinnerArrow)
            spinnerArrow.visibility = View.GONE
            icon.setImageResource(flags[position])
            val keys: Set<String> = countryNames.keys
            keys.toString()
            names.text = keys.elementAt(position)
            return view
        }
    }



}
