/*
 * Shows a web intro page for one of three tiles picked by the "SPTile" extra, fetches intro
 * content from the server and, for the cash-withdrawal tile, scans a QR code with the camera,
 * validates the scanned text with the server and opens the OTP screen. onCreate sets up data
 * binding, the view model and its two LiveData observers, then sends the intro request. Each
 * request starts a TordaZa timer under a key that the matching observer ends once the response
 * arrives. The intro observer saves the response in private preferences, and goForOtpProcess later
 * reads it back to build the OTP heading and text. scannedData carries the scanned string from
 * validateQr to goForOtpProcess.
 */
package spice.mudra.spicepayqrscan

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.zxing.integration.android.IntentIntegrator
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.SpicepayqrcodeScanActivityBinding
import spice.mudra.activity.BaseActivity
import spice.mudra.application.MudraApplication
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity
import spice.mudra.dmt2_0.dmtconstants.DmtConstants
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.spicepayqrscan.model.ModelSPQRIntro
import spice.mudra.spicepayqrscan.model.ModelSpqrValidateQR
import spice.mudra.spicepayqrscan.model.PREF_SPQR_CONTENT_MODEL
import spice.mudra.spicepayqrscan.model.SpicePayqrScanViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.IntentParams
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.appContext
import spice.mudra.utils.defPref
import spice.mudra.utils.failureCaseHandler
import spice.mudra.utils.handleHttpCodes
import spice.mudra.utils.putCustomModel
import spice.mudra.utils.showToast

class SpicePayQRMainActivity : BaseActivity() {

    /**
     * Runs both server requests and exposes their results as mdlIntro and mdlValSpQR. It is
     * created in onCreate, so observers() and callingInitialAPi must run after that assignment or
     * they hit an uninitialised lateinit.
     */
    private lateinit var mViewModel: SpicePayqrScanViewModel
    /**
     * Set once in onCreate. Both observers copy it into a local val and, after handling any
     * status, write that status into binding.resource so the layout can react to it.
     */
    lateinit var binding: SpicepayqrcodeScanActivityBinding
    /**
     * Read from the "SPTile" extra. Only "sp_cw", "sp_cd" and "sp_ref" are handled. With null or
     * any other value, the button keeps its layout text, clicking it does nothing and loadWebView
     * loads no page.
     */
    private var tileName: String? = null
    /**
     * Starts empty and is overwritten in validateQr before each validation request, so
     * goForOtpProcess forwards the text of the most recent scan as "spqrData".
     */
    private var scannedData: String = ""

    // Register  Callback
    private val requestPermissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            if (isGranted) {
                // A grant goes straight into the scanner, so the user does not have to tap Proceed
                // again.
                scanQRClicked()
            } else {
                // On a denial the scan is not started. Tapping Proceed again runs the permission
                // check again.
                showToast(this, "Permission: Denied")
            }
        }

    /**
     * Handles the intro request. A SUCCESS whose data is null or of another type skips straight to
     * the status update. LOADING and any other status only update binding.resource.
     */
    private val spqrIntroObserver = Observer<Resource<ModelSPQRIntro>> { response ->
        val binding = this.binding

        when (response.status) {
            Status.SUCCESS -> {
                (response.data as? ModelSPQRIntro)?.let {
                    try {
                        val map = HashMap<String, String>()
                        // The response is serialised back to JSON and passed through
                        // CommonUtility.handleRequestExperier before it goes into the trace map,
                        // in the same way as the request body in callingInitialAPi.
                        var resp = Gson().toJson(it)
                        resp = CommonUtility.handleRequestExperier(resp)

                        map["response"] =  resp
                        // Null response fields become empty strings because the map only holds
                        // non-null String values.
                        map["ue_response_code"] = it.rc?:""
                        map["ue_response_code_desc"] = it.rd?:""
                        map["ue_api_status"] = it.rs?:""

                        // Closes the timer that callingInitialAPi opened under the same key.
                        TordaZa.endTimer("SP_QR_INTRO_DATA_API", map)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // Only these two rs values count as success. Any other value, including null,
                    // goes to failureCaseHandler with rc and rd, using "" where those are null.
                    if (it.rs== DmtConstants.RESPONSE_S || it.rs==DmtConstants.RESPONSE_SU){
                        try{
                            TordaZa.logEvent("SpicePayQRMainActivity SPQRIntroData API Success")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // Stores the whole intro model under PREF_SPQR_CONTENT_MODEL.
                        // goForOtpProcess reads this key to fill the OTP heading and text. If the
                        // intro call never succeeded, those texts end up empty.
                        PrivatePrefInstance.prefs?.putCustomModel(PREF_SPQR_CONTENT_MODEL, it)
                        // Loads the tile's page a second time, after the first load in onCreate.
                        loadWebView(tileName)
                    }else{
                        try{
                            TordaZa.logEvent("SpicePayQRMainActivity SPQRIntroData API Fail")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        failureCaseHandler(this,it.rc?:"",it.rd?:"")
                    }

                }
            }

            Status.ERROR -> {
                // Transport or HTTP failures are passed to handleHttpCodes with the resource
                // message.
                handleHttpCodes(this, response.message)
            }

            else -> {}
        }
        // Runs for every status, after the when has finished.
        binding.resource = response.status
    }

    /**
     * Handles the QR validation request in the same way as the intro observer. On success it moves
     * on to the OTP screen instead of reloading the page.
     */
    private val spqrValidateObserver = Observer<Resource<ModelSpqrValidateQR>> { response ->
        val binding = this.binding

        when (response.status) {
            Status.SUCCESS -> {
                (response.data as? ModelSpqrValidateQR)?.let {
                    try {
                        val map = HashMap<String, String>()
                        var resp = Gson().toJson(it)
                        resp = CommonUtility.handleRequestExperier(resp)

                        map["response"] =  resp
                        map["ue_response_code"] = it.rc?:""
                        map["ue_response_code_desc"] = it.rd?:""
                        map["ue_api_status"] = it.rs?:""

                        // Closes the timer that validateQr opened under the same key.
                        TordaZa.endTimer("VALIDATE_QR_API", map)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    if (it.rs== DmtConstants.RESPONSE_S || it.rs==DmtConstants.RESPONSE_SU){
                        try {
                            MudraApplication.setGoogleEvent(
                                "CW- Validate QR Api Success",
                                "clicked",
                                "Validate QR Api Success"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try{
                            TordaZa.logEvent("SpicePayQRMainActivity CW- Validate QR Api Success")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // The payload may be null. goForOtpProcess then falls back to empty
                        // strings for every payload field.
                        goForOtpProcess(it.payload)
                    }else{
                        try {
                            MudraApplication.setGoogleEvent(
                                "CW- Validate QR Api Fail",
                                "clicked",
                                "Validate QR Api Fail"
                            )
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        try{
                            TordaZa.logEvent("SpicePayQRMainActivity CW- Validate QR Api Fail")
                        } catch (e: Exception) {
                            Crashlytics.logException(e)
                        }
                        // A rejected QR leaves the user on this screen with the message chosen by
                        // failureCaseHandler. scannedData keeps the rejected text until the next
                        // scan.
                        failureCaseHandler(this,it.rc?:"",it.rd?:"")
                    }

                }
            }

            Status.ERROR -> {
                handleHttpCodes(this, response.message)
            }

            else -> {}
        }
        binding.resource = response.status
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Preferences must be set up before any observer or goForOtpProcess reads
        // PrivatePrefInstance.prefs.
        PrivatePrefInstance.initPreferences(this, DmtConstants.PRIVATE_DMT_PREFERENCE)
        // Binding must be assigned before loadWebView and the observers run, since both use it.
        binding =
            DataBindingUtil.setContentView(this, R.layout.spicepayqrcode_scan_activity)
        mViewModel =
            ViewModelProvider(this).get(SpicePayqrScanViewModel::class.java)
        binding.lifecycleOwner = this

        // Read before loadWebView and initViews because both branch on this value.
        tileName = intent.getStringExtra("SPTile")

        // The page is loaded directly from URLs kept in default preferences, and loaded again
        // once the intro data has been saved.
        loadWebView(tileName)

        // Observers are attached before the request is sent, so no result posted by the view model
        // is missed.
        initViews()
        observers()
        // Runs on every onCreate, including recreation after a configuration change, so the intro
        // request is sent again each time.
        callingInitialAPi()
    }

    override fun onDestroy() {
        super.onDestroy()
        try{
            // Any exception from stopRecording is logged and does not interrupt destruction.
            TordaZa.stopRecording()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun initViews(){
        // Only the three known tiles get custom button text. Any other value keeps the layout's
        // text.
        when(tileName){
            "sp_cw" -> {binding.btnProceed.text = "Proceed with withdraw cash"}
            "sp_cd" -> {binding.btnProceed.text = "Proceed with add cash"}
            "sp_ref" -> {binding.btnProceed.text = "Proceed with refer & earn"}
        }

        binding.btnProceed.setOnClickListener {
            // tileName is read at click time. It is only assigned in onCreate, so it does not
            // change while the activity lives.
            when(tileName){
                "sp_cw" -> {
                    //cw
                    try {
                        TordaZa.logEvent("SpicePayQRMainActivity Proceed with withdraw cash Click")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // Only this tile goes through the camera permission and the QR scan. The other
                    // two tiles open a separate screen.
                    onCashWithdrawalQRScan()
                }
                "sp_cd" -> {
                    //cd
                    try {
                        TordaZa.logEvent("SpicePayQRMainActivity Proceed with add cash Click")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    val intent = Intent(appContext(), SpicePayQRAddCashActivity::class.java)
                    // The same flag pair is used for the refer screen and the OTP screen.
                    intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
                "sp_ref" -> {
                    //ref and earn
                    try {
                        TordaZa.logEvent("SpicePayQRMainActivity Proceed with Refer & earn")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    val intent = Intent(appContext(), SpicePayReferActivity::class.java)
                    intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
            }
        }

        // Same effect as the page calling App.back() through the JavaScript interface.
        binding.llBack.setOnClickListener {
            finish()
        }
    }

    /**
     * Function initialises observers
     */
    private fun observers() {
        // Bound to this activity's lifecycle. LiveData only delivers to active owners and removes
        // the observers on destroy.
        mViewModel.mdlIntro.observe(this, spqrIntroObserver)
        mViewModel.mdlValSpQR.observe(this, spqrValidateObserver)
    }

    /**
     * Sends the intro request with clientId and bcAgentId from default preferences and the auth
     * token. If defPref returns null, Gson's addProperty writes a JSON null for that field instead
     * of a string.
     */
    private fun callingInitialAPi(){
        try {
            val headerMap = CommonUtility.getCustomHeaderParams(this)
            val jsonObject = JsonObject()

            jsonObject.addProperty(
                "clientId",
                defPref(this)?.getString("client_id", "")
            )
            jsonObject.addProperty(
                "bcAgentId",
                defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, "")
            )
            jsonObject.addProperty(
                "token",
                CommonUtility.getAuth()
            )
            //UE Code Track Integrated
            try{
                // The request is traced in TordaZa under the same timer key that the intro
                // observer ends, so the two names must stay the same.
                val map = HashMap<String, String>()
                // Used only in the trace map. The request itself is sent by the view model, so
                // changing this string does not change the endpoint.
                map["request_url"] = Constants.QUADALIN_CORE_URL + "getQrInitInfo"
                map["ue_process"] = "SpicePayQRMainActivity"
                map["ue_sub_process"] = "SPQRIntroData"
                map["request_method"] = "POST"

                var bodyString = jsonObject.toString()
                // The body string is transformed by CommonUtility.handleRequestExperier before
                // tracing. The jsonObject sent to the view model is left as built.
                bodyString = CommonUtility.handleRequestExperier(bodyString)

                map["request_body"] = bodyString
                // This timer is ended by spqrIntroObserver on success. It is not ended on ERROR.
                TordaZa.startTimer("SP_QR_INTRO_DATA_API", map)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            // Sits outside the inner trace try, so a tracing failure cannot stop the request. Only
            // an exception from building the body or the headers skips it.
            mViewModel.getSPQRIntroData(headerMap, jsonObject)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun onCashWithdrawalQRScan() {
        // Below Android M the camera permission is granted at install time, so the scan starts
        // directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            when {
                // Already granted: scan at once without calling the launcher.
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED -> {
                    scanQRClicked()
                }
                // Whether or not a rationale is suggested, the system permission dialog is
                // launched. The result comes back through requestPermissionLauncher.
                ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA) -> {
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
                else -> {
                    requestPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        } else {
           scanQRClicked()
        }
    }

    /**
     * Opens the zxing capture screen. The result returns to onActivityResult under
     * IntentIntegrator.REQUEST_CODE. An exception while setting up the scan is logged, and no
     * scanner opens.
     */
    private fun scanQRClicked(){
        try{
            try {
                MudraApplication.setGoogleEvent(
                    "Scanning QR code for cash withdrawal",
                    "clicked",
                    "Scanning QR code for cash withdrawal"
                )
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            try{
                TordaZa.logEvent("SpicePayQRMainActivity Scanning QR code Click")
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
            val integrator = IntentIntegrator(this)
            // All formats are accepted at scan time, and onActivityResult sorts them afterwards by
            // format name.
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES)
            integrator.setPrompt("")
            // ScanSPQRCodeActivity is used as the capture screen instead of the library default.
            integrator.setCaptureActivity(ScanSPQRCodeActivity::class.java)
            // Keeps the capture screen from rotating while the camera is in use.
            integrator.setOrientationLocked(true)
            // Use a specific camera of the device
            integrator.setCameraId(0)
            integrator.initiateScan()
        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }
    inner class WebViewJavaScriptInterface{
        @JavascriptInterface
        fun back() {
            try {
                // Script calls arrive on a background thread, not the UI thread. finish() is
                // called from there, and any exception is logged.
                this@SpicePayQRMainActivity.finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }
    /**
     * Function is used to load web view
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun loadWebView(tileName: String?) {
        // Called from onCreate and again after each successful intro response. Each call reapplies
        // the settings, re-registers the "App" interface and replaces the WebViewClient before
        // loading the tile's URL.
        try {
            binding.webView.settings.javaScriptEnabled = true
            binding.webView.settings.domStorageEnabled = true
            binding.webView.settings.loadsImagesAutomatically = true
            binding.webView.settings.pluginState = WebSettings.PluginState.ON
            binding.webView.settings.allowContentAccess = true
            binding.webView.settings.allowFileAccess = true
            binding.webView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

            // The "App" name must match what the page script calls, for example App.back().
            binding.webView.addJavascriptInterface(WebViewJavaScriptInterface(), "App")
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // The spinner is hidden only when the page reports 100% progress. A page that
                    // finishes below that keeps the spinner visible.
                    if (view != null && view.progress == 100) {
                        binding.progressBarweb.visibility = View.GONE
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    try {
                        // The spinner is shown at the start of every page load, including
                        // redirects.
                        binding.progressBarweb.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    super.onPageStarted(view, url, favicon)
                }

                // This overload is only called on Android N and later. Returning the super result
                // lets the WebView load the link itself while the spinner shows.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    binding.progressBarweb.setVisibility(View.VISIBLE)
                    return super.shouldOverrideUrlLoading(view, request)
                }
            }
            // Each tile has its own pair of preference keys for the Hindi and English URLs.
            // Unknown tiles load nothing.
            when(tileName){
                "sp_cw" -> {
                    //cw
                    try {
                        TordaZa.logEvent("SpicePayQRMainActivity WebView loaded for withdraw cash")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // Compares the language preference with "hi" ignoring case, so "HI" also picks
                    // the Hindi URL. A missing or different value falls back to the English URL.
                    if (defPref(this)?.getString(Constants.LANG_PREF, "")?.equals("hi", ignoreCase = true) == true) {
                        // The let only skips loading when defPref or the stored value is null.
                        defPref(this)?.getString("spCWIntrourlHi", "")?.let {
                            binding.webView.loadUrl(
                                it
                            )
                        }
                    } else {
                        defPref(this)?.getString("spCWIntrourlEn", "")?.let {
                            binding.webView.loadUrl(
                                it
                            )
                        }
                    }
                }
                "sp_cd" -> {
                    //cd
                    try {
                        TordaZa.logEvent("SpicePayQRMainActivity WebView loaded for add cash")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // Same language choice as the cash-withdrawal branch, with the add-cash keys.
                    if (defPref(this)?.getString(Constants.LANG_PREF, "")?.equals("hi", ignoreCase = true) == true) {
                        defPref(this)?.getString("spADIntrourlHi", "")?.let {
                            binding.webView.loadUrl(
                                it
                            )
                        }
                    } else {
                        defPref(this)?.getString("spADIntrourlEn", "")?.let {
                            binding.webView.loadUrl(
                                it
                            )
                        }
                    }
                }
                "sp_ref" -> {
                    //ref and earn
                    try {
                        TordaZa.logEvent("SpicePayQRMainActivity WebView loaded for Refer & earn")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    // Same language choice, with the refer-and-earn keys.
                    if (defPref(this)?.getString(Constants.LANG_PREF, "")?.equals("hi", ignoreCase = true) == true) {
                        defPref(this)?.getString("spRefUrlHi", "")?.let {
                            binding.webView.loadUrl(
                                it
                            )
                        }
                    } else {
                        defPref(this)?.getString("spRefUrlEn", "")?.let {
                            binding.webView.loadUrl(
                                it
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only scanner results are handled here. Other request codes only reach the super call.
        if (requestCode == IntentIntegrator.REQUEST_CODE) run {
            try {

                // Returns null when the result is not from the scanner. Contents are null when the
                // user leaves the scanner without scanning.
                val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
                if (result != null) {
                    try{
                        TordaZa.logEvent("SpicePayQRMainActivity QR code scan result")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    val mCnt = result.contents
                    val mQR = result.formatName
                    // Blank contents or an unknown format end the flow silently, with no toast.
                    if (!mCnt.isNullOrBlank() && mQR != null) {
                        // Format names decide the outcome. CODE_128 shows "Invalid QR Code",
                        // QR_CODE is sent for validation, and any other format shows "Scan
                        // Cancelled". For example, an EAN_13 barcode shows "Scan Cancelled".
                        if (mQR == "CODE_128") {
                            try{
                                TordaZa.logEvent("SpicePayQRMainActivity QR code scan Invalid QR Code")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            showToast(this, "Invalid QR Code")
                        } else if (mQR == "QR_CODE") {
                            try{
                                TordaZa.logEvent("SpicePayQRMainActivity QR code scan Success")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            // Passes the raw scanned text, not parsed, to the validation request.
                            validateQr(mCnt)
                        } else {
                            try{
                                TordaZa.logEvent("SpicePayQRMainActivity QR code scan Cancelled")
                            } catch (e: Exception) {
                                Crashlytics.logException(e)
                            }
                            showToast(this, "Scan Cancelled")
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while handling the result is traced and printed. The user sees no
                // message.
                try{
                    try{
                        TordaZa.logEvent("SpicePayQRMainActivity QR code scan Exception")
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    e.printStackTrace()
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        }
    }

    /**
     * Sends the scanned text for validation as enData, with reqType "SEND" and an empty otpId,
     * plus the same client, agent and token fields as the intro request. The response arrives in
     * spqrValidateObserver.
     */
    private fun validateQr(mCnt: String) {
        //UE Code Track Integrated
        try {
            MudraApplication.setGoogleEvent(
                "CW- Validate QR Api hit",
                "clicked",
                "Validate QR Api hit"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try{
            TordaZa.logEvent("SpicePayQRMainActivity CW- Validate QR Api hit")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        try {
            // Saved before the request, so spqrValidateObserver can pass the scan on through
            // goForOtpProcess.
            scannedData = mCnt
            val headerMap = CommonUtility.getCustomHeaderParams(this)
            val jsonObject = JsonObject()

            jsonObject.addProperty(
                "clientId",
                defPref(this)?.getString("client_id", "")
            )
            jsonObject.addProperty(
                "bcAgentId",
                defPref(this)?.getString(Constants.BC_AGENT_ID_KEY, "")
            )
            jsonObject.addProperty(
                "token",
                CommonUtility.getAuth()
            )
            jsonObject.addProperty(
                "reqType",
                "SEND"

            )
            jsonObject.addProperty(
                "otpId",
                ""

            )
            jsonObject.addProperty(
                "enData",
                mCnt

            )

            //UE Code Track Integrated
            try{
                val map = HashMap<String, String>()
                // Used only for tracing. The real endpoint is chosen inside the view model.
                map["request_url"] = Constants.QUADALIN_CORE_URL + "validateQRInfo"
                map["ue_process"] = "SpicePayQRMainActivity"
                map["ue_sub_process"] = "Validate Qr"
                map["request_method"] = "POST"

                var bodyString = jsonObject.toString()
                bodyString = CommonUtility.handleRequestExperier(bodyString)

                map["request_body"] = bodyString
                // Ended by spqrValidateObserver under the same key.
                TordaZa.startTimer("VALIDATE_QR_API", map)
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }

            // Runs after the trace block, so a tracing failure does not stop validation.
            mViewModel.validateSPQR(headerMap, jsonObject)

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the OTP screen's extras from the validation payload and the intro model saved by
     * spqrIntroObserver. It then starts DmtCommonOtpVerificationActivity with the same clear flags
     * used elsewhere in this activity.
     */
    private fun goForOtpProcess(payload: ModelSpqrValidateQR.Payload?) {
        //UE Code Track Integrated
        //CW- Logs
        try{
            TordaZa.logEvent("SpicePayQRMainActivity Otp Process")
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
        // Reads back the JSON saved by putCustomModel. If the key is missing or prefs is null, the
        // model is null and both texts fall back to empty.
        val modelSpqrInro = PrivatePrefInstance.prefs?.run {
            if (contains(PREF_SPQR_CONTENT_MODEL)) {
                Gson().fromJson(
                        getString(
                                PREF_SPQR_CONTENT_MODEL,
                                null
                        ), ModelSPQRIntro::class.java
                )
            } else {
                null
            }
        }
        // Replaces the <<cwamount>> placeholder with the payload amount. For example, headertext
        // "Withdraw <<cwamount>>" with amount "500" gives "Withdraw 500". A null amount leaves
        // "Withdraw ".
        val header = modelSpqrInro?.payload?.info?.headertext?.replace("<<cwamount>>", payload?.amount?:"") ?: ""
        // Replaces <<MNO>> with the mobile number in bold HTML. For example, smno "12345" becomes
        // "<b>(+91) 12345</b>". The result stays null if the intro model has no otpText.
        val description = modelSpqrInro?.payload?.info?.otpText?.replace("<<MNO>>", "<b>(+91) ${payload?.smno?:""}</b>")

        // Every payload field defaults to "" so that no extra is null. _SPICEPAYQRSCAN_ tells the
        // OTP screen which flow sent it.
        val mModelList =
                arrayListOf<IntentParams>(
                        IntentParams(
                                DmtConstants.INTENT_KEY_INCOMINGFROM,
                                _SPICEPAYQRSCAN_
                        ),
                        IntentParams(
                            "spqrData",
                            scannedData
                        ),
                        IntentParams(
                            "spqrReqId",
                            payload?.requestId?:""
                        ),
                        IntentParams(
                            "spqrOtpId",
                            payload?.otpId?:""
                        ),
                        IntentParams(
                            "spqrTransId",
                            payload?.transId?:""
                        ),
                        IntentParams(
                            "spqrHeading",
                            header
                        ),
                        IntentParams(
                            "spqrDesc",
                            description ?: ""
                        )
                )

        val intent = Intent(appContext(), DmtCommonOtpVerificationActivity::class.java)
        // Each IntentParams becomes one extra, stored under its key.
        for (modelData in mModelList) {
            intent.putExtra(modelData.key, modelData.value)
        }
        intent.flags =
            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)

    }
}
