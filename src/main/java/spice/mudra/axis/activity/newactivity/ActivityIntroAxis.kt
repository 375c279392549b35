/*
 * Shows an introduction web page for an account-opening or cash-deposit flow and decides where its
 * proceed button leads. onCreate reads the "type" extra, switches views between "CD" and other
 * types, wires the language and proceed buttons, and loads a URL from shared preferences into the
 * WebView. For other types, proceeding checks stored training-certificate data and may show a
 * dialog whose OK button calls triggerBannerRedirectionApi. That response reaches onResult, which
 * downloads a file or opens a web screen; for the academy case the screen starts for result, and
 * onActivityResult maps request code 111 or 112 back to ActivitySavingBankAccount or finish().
 */
package spice.mudra.axis.activity.newactivity

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.text.Html
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityIntroAxisBinding

import java.util.Locale

import org.json.JSONObject

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.activity.WebViewActivity
import spice.mudra.activity.WebviewActivityBbps
import spice.mudra.application.MudraApplication
import spice.mudra.axis.activity.ActivitySavingBankAccount
import spice.mudra.axis.activity.AxisCashDepositActivity
import spice.mudra.bbps.bbpsnew.BillCategory
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.Constants.AXIS_INTRO_SCREEN_URL
import spice.mudra.utils.Constants.AXIS_INTRO_SCREEN_URL_CA
import spice.mudra.utils.Constants.BC_AGENT_ID_KEY
import spice.mudra.utils.Constants.ENG_PREF
import spice.mudra.utils.Constants.HINDI_PREF
import spice.mudra.utils.Constants.INTRO_PAGE_URL
import spice.mudra.utils.Constants.LANG_PREF
import spice.mudra.utils.Constants.LOGOUT_RESPONSE_CODE
import spice.mudra.utils.Constants.QUADALIN_CORE_URL
import spice.mudra.utils.Constants.SPICE_ACADEMY
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.secureScreenFromScreenshot
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

/**
 * Implements VolleyResponse so the redirection request made in triggerBannerRedirectionApi
 * delivers its reply to onResult, tagged "banner_redirect_constant".
 */
class ActivityIntroAxis : AppCompatActivity(), VolleyResponse {
    /**
     * The academy dialog's OK callback sets one of these two flags, and onResult reads them to
     * pick WebviewActivityBbps, the product name and request code 111 (CA) or 112 (SA). Both are
     * cleared before that activity starts, so onActivityResult relies on the request code, not on
     * these flags.
     */
    internal var mIsAxisSA = false
    internal var mIsAxisCA = false
    /**
     * onResult passes these as intent extras. The academy OK path sets hideWebToolbar to true and
     * isIffcoSelected to false before the API call.
     */
    var hideWebToolbar = false
    var isIffcoSelected = false
    /**
     * Forwarded unchanged as the "selectedbillCategory" extra on the academy web-screen path in
     * onResult.
     */
    var selectedbillCategory:BillCategory? = null
    /**
     * triggerBannerRedirectionApi overwrites this with its serviceName argument, and onResult
     * forwards it as the "serviceSelected" extra.
     */
    var serviceSelected = ""
    /**
     * Filled from the "type" extra in onCreate, or empty when absent. The exact value "CD" picks
     * the cash-deposit layout, URL and button target; "SA" and "CA" are matched case-insensitively
     * when reading training data.
     */
    var type: String = ""

    /**
     * The binding getter throws if it is read while _binding is null, so every view access must
     * come after the inflate call in onCreate.
     */
    private var _binding: ActivityIntroAxisBinding? = null
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        try{
            // Runs before the content view is set, so the screen is protected from its first
            // frame; a failure is only logged, and the screen still opens.
            secureScreenFromScreenshot(this)
            window.decorView
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        _binding = ActivityIntroAxisBinding.inflate(layoutInflater)
        setContentView(binding.root)

        try {
            // The Elvis fallback keeps type non-null, so a missing extra behaves like any non-"CD"
            // type and takes the account-opening path.
            type = intent.getStringExtra("type") ?: ""
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        // The CD layout shows the cash-deposit image and text, hides the open-account text, and
        // makes the language icon INVISIBLE, which keeps its layout space while hiding it.
        if (type == "CD"){
            binding.imgQuadaLin.visibility = View.VISIBLE
            binding.txtCashDeposit.visibility = View.VISIBLE
            binding.textOpenBankAccount.visibility = View.GONE
            binding.iiLanguage.visibility = View.INVISIBLE
        }else{
            binding.imgQuadaLin.visibility = View.GONE
            binding.txtCashDeposit.visibility = View.GONE
            binding.textOpenBankAccount.visibility = View.VISIBLE
        }
        try{
            TordaZa.logEvent("Axis Dashboard $type Tile Clicked")
            TordaZa.logEvent("Axis Intro Screen On Create")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        try {
            // Sets the language icon from the stored LANG_PREF before any tap; an unset preference
            // counts as HINDI_PREF.
            languagePref()
            binding.imgBack?.setOnClickListener {
                try{
                    TordaZa.logEvent("Axis Intro Image Back Clicked")
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                finish()
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }

        binding.iiLanguage?.setOnClickListener {
            try{
                TordaZa.logEvent("Axis Intro Language Button Clicked")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                try {
                    MudraApplication.setGoogleEvent("${javaClass.simpleName}Axis Intro Language Selection", "Clicked", "Axis Intro Language Selection")
                }catch (e:Exception) {
                    Crashlytics.logException(e)
                }
                // The default here is HINDI_PREF, the same default the alert-key lookup further
                // down uses.
                if (PreferenceManager.getDefaultSharedPreferences(this).getString(LANG_PREF, HINDI_PREF).equals(ENG_PREF, true)) {
                    binding.iiLanguage?.setImageResource(R.drawable.ic_hindi_dash)
                    // commit() writes synchronously, so a later proceed tap reads the new language
                    // when it picks the alert text key.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(LANG_PREF, HINDI_PREF).commit()
                } else if (PreferenceManager.getDefaultSharedPreferences(this).getString(LANG_PREF, HINDI_PREF).equals(
                        HINDI_PREF,
                        true
                    )) {
                    binding.iiLanguage?.setImageResource(R.drawable.ic_english_dash)
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(LANG_PREF, ENG_PREF).commit()
                }else{
                    binding.iiLanguage?.setImageResource(R.drawable.ic_english_dash)
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(LANG_PREF, ENG_PREF).commit()
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }

        binding.constraintBottom?.setOnClickListener {
            try{
                TordaZa.logEvent("Axis Intro Submit Button Clicked")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            try {
                try {
                    MudraApplication.setGoogleEvent("${javaClass.simpleName}Axis Intro Proceed", "Clicked", "Axis Intro Proceed")
                }catch (e:Exception) {
                    Crashlytics.logException(e)
                }
                // The cash-deposit type skips all training checks and goes straight to
                // AxisCashDepositActivity through navigateToAxisCD.
                if (type == "CD"){
                    navigateToAxisCD()
                }else{
                    // Both preferences are read now, at tap time. The redirection key is captured
                    // by the dialog callback further down, so a change made while the dialog is
                    // open is not seen.
                    val academyEnabled = PreferenceManager.getDefaultSharedPreferences(this).getString("AXIS_ACADEMY_ENABLE", "")
                    val spiceAcademyRedirectionKey = PreferenceManager.getDefaultSharedPreferences(this).getString("spice_academy_redirection", "")
                    // only a matching product that has not passed its training blocks the flow
                    var gotTraining = true
                    // Cached JSON of training certificates. When it is empty, gotTraining stays
                    // true and the flow is never blocked.
                    val certificateStringData = PreferenceManager.getDefaultSharedPreferences(this).getString("training_certificate_data", "")
                    if(!certificateStringData.isNullOrEmpty()){
                        try {
                            // Parse errors are only logged and leave gotTraining true, so corrupt
                            // cached data lets the user proceed.
                            val certificateData = Gson().fromJson(certificateStringData, TrainingCertificateResponse::class.java)
                            val productList = certificateData.allProductArray
                            if (productList != null) {
                                // The first product whose name matches the current type decides
                                // and ends the loop. For example, type "sa" with product "SAVINGS
                                // ACCOUNT(AXIS)", both status flags true and status "PASS" gives
                                // gotTraining = true; status "fail" gives false. Types other than
                                // SA and CA match nothing.
                                for (certificateProductData in productList) {
                                    if(type.equals("CA", true) && certificateProductData.product.equals("CURRENT ACCOUNT(AXIS)", true)){
                                        gotTraining = certificateProductData.isQuestionsStatus &&
                                                certificateProductData.isVideoStatus &&
                                                certificateProductData.status.equals("pass", true)
                                        break
                                    }else if (type.equals("SA", true) && certificateProductData.product.equals("SAVINGS ACCOUNT(AXIS)", true)){
                                        gotTraining = certificateProductData.isQuestionsStatus &&
                                                certificateProductData.isVideoStatus &&
                                                certificateProductData.status.equals("pass", true)
                                        break
                                    }
                                }
                            }
                        }catch (e:Exception){
                            Crashlytics.logException(e)
                        }
                    }

                    // Opens the account screen unless all of these hold: certificate data exists,
                    // the academy flag equals "Y" in any case, and the matching product has not
                    // passed. For example, flag "y" with a failed SA product shows the dialog,
                    // while flag "N" opens the screen even after a failed product.
                    if (certificateStringData.isNullOrEmpty() ||
                        academyEnabled.isNullOrEmpty() ||
                        !academyEnabled.equals("Y", true) ||
                        gotTraining){
                        startActivity(Intent(this, ActivitySavingBankAccount::class.java))
                    }else{
                        // SA picks the "axis_sa_acnt" keys and every other type picks the
                        // "axis_ca_acnt" keys. The language suffix is "_hi" only when the stored
                        // LANG_PREF exactly equals HINDI_PREF, with case counted.
                        val alertMessageKey = if(type.equals("SA", true)){
                            if(PreferenceManager.getDefaultSharedPreferences(this).getString(LANG_PREF, HINDI_PREF) == HINDI_PREF){
                                "axis_sa_acnt_hi"
                            }else{
                                "axis_sa_acnt_en"
                            }
                        }else{
                            if(PreferenceManager.getDefaultSharedPreferences(this).getString(LANG_PREF, HINDI_PREF) == HINDI_PREF){
                                "axis_ca_acnt_hi"
                            }else{
                                "axis_ca_acnt_en"
                            }
                        }
                        // getString with a non-null default returns non-null here, so the !!
                        // holds. Html.fromHtml turns the stored HTML into plain text for the
                        // dialog; a missing key gives an empty message.
                        val alertMessage = Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(this).getString(alertMessageKey, "")!!).toString()

                        try {
                            TordaZa.logEvent("Axis Academy Pop Show")
                        }catch (exp:Exception){
                            Crashlytics.logException(exp)
                        }

                        // The trailing lambda receives true for the OK button and false for
                        // Cancel.
                        showAlertDialog(
                            "",
                            alertMessage,
                            getString(R.string.ok),
                            getString(R.string.cancel)) { ok ->
                            if(ok){
                                // On OK, nothing happens unless the redirection key contains "|".
                                // It must split into at least three parts: service, sub-service
                                // and action. For example, "A|B|C" calls
                                // triggerBannerRedirectionApi("A", "B", "C", "").
                                if (spiceAcademyRedirectionKey != null && spiceAcademyRedirectionKey.contains("|")) {
                                    val service = spiceAcademyRedirectionKey
                                        .split("\\|".toRegex())
                                        .toTypedArray()
                                    // These flags must be set before the API call, because
                                    // onResult reads them when the asynchronous reply arrives.
                                    if(type.equals("CA", true)){
                                        mIsAxisCA = true
                                        mIsAxisSA = false
                                        try {
                                            MudraApplication.setGoogleEvent("Academy Certificate Axis CA", "Initiated", "Academy Certificate Axis CA")
                                        }catch (e:Exception){
                                            Crashlytics.logException(e)
                                        }
                                    }else{
                                        mIsAxisCA = false
                                        mIsAxisSA = true
                                        try {
                                            MudraApplication.setGoogleEvent("Academy Certificate Axis SA", "Initiated", "Academy Certificate Axis SA")
                                        }catch (e:Exception){
                                            Crashlytics.logException(e)
                                        }
                                    }
                                    hideWebToolbar = true
                                    isIffcoSelected = false
                                    try {
                                        TordaZa.logEvent("Axis Academy OK Redirection Api Called")
                                    }catch (exp:Exception){
                                        Crashlytics.logException(exp)
                                    }
                                    triggerBannerRedirectionApi(service[0], service[1], service[2], "")
                                }
                            }else{
                                try {
                                    TordaZa.logEvent("Axis Academy Pop Up Cancel Clicked")
                                }catch (exp:Exception){
                                    Crashlytics.logException(exp)
                                }
                            }
                        }
                    }
                }
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
        }

        // These WebView settings apply to every intro page loaded below, both the CD page and the
        // account page.
        binding.webView?.settings?.javaScriptEnabled = true
        binding.webView?.settings?.domStorageEnabled = true
        binding.webView?.settings?.loadsImagesAutomatically = true
        binding.webView?.settings?.loadsImagesAutomatically = true

        binding.webView?.settings?.allowContentAccess = true
        binding.webView?.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY

        // Shows the progress bar when a page starts or navigates, and hides it once the page
        // finishes loading.
        binding.webView.setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The bar is hidden only when progress reports 100, so a finish callback at lower
                // progress leaves it visible.
                if (view?.progress == 100) {
                    binding.progressBarweb?.visibility = View.GONE
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                try {
                    binding.progressBarweb?.visibility = View.VISIBLE
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                super.onPageStarted(view, url, favicon)
            }

            // Returns the default decision, so the WebView itself loads the link and only the
            // progress bar changes.
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                binding.progressBarweb?.visibility = View.VISIBLE
                return super.shouldOverrideUrlLoading(view, request)
            }
        })

        // CD loads INTRO_PAGE_URL; a missing preference loads an empty URL.
        if(type == "CD"){
            val url = PreferenceManager.getDefaultSharedPreferences(this).getString(INTRO_PAGE_URL, "")
            binding.webView?.loadUrl(url ?: "")
        }else {
            var url = PreferenceManager.getDefaultSharedPreferences(this).getString(AXIS_INTRO_SCREEN_URL, "") ?: ""

            // The page depends on the stored axis_account_type preference, not on the type extra.
            // getString is given "" as its default, so a missing value is "" and counts as not CA.
            val axis_account_type = PreferenceManager.getDefaultSharedPreferences(this).getString("axis_account_type", "") ?: "SA"
            if (axis_account_type.equals("CA", true)) {
                val url2 =
                    PreferenceManager.getDefaultSharedPreferences(this).getString(AXIS_INTRO_SCREEN_URL_CA, "")
                // The CA URL replaces the default one only when it is non-empty; otherwise
                // AXIS_INTRO_SCREEN_URL stays.
                if (!url2.isNullOrEmpty()) {
                    url = url2
                }
            }
            binding.webView?.loadUrl(url)
        }
    }

    /**
     * Logs the server's description under TordaZa and then shows it in a dialog with no title.
     */
    private fun errorMessageDialog(desc: String) {
        try{
            TordaZa.logEvent("Axis Redirection Api Issue:$desc")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        showAlertDialog("", desc)
    }

    /**
     * Only sets the icon: stored ENG_PREF (any case) shows ic_hindi_dash, and every other value
     * shows ic_english_dash.
     */
    private fun languagePref() {
        try {
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(LANG_PREF, HINDI_PREF)
                    .equals(ENG_PREF, true)
            ) {
                binding.iiLanguage?.setImageResource(R.drawable.ic_hindi_dash)
            } else if (PreferenceManager.getDefaultSharedPreferences(this).getString(LANG_PREF, HINDI_PREF).equals(
                    HINDI_PREF,
                    true
                )
            ) {
                binding.iiLanguage?.setImageResource(R.drawable.ic_english_dash)
            } else {
                binding.iiLanguage?.setImageResource(R.drawable.ic_english_dash)
            }
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles only replies tagged "banner_redirect_constant"; any other tag and any null or empty
     * body are ignored. Every exception, including JSON errors, is logged to Crashlytics.
     */
    override fun onResult(result: String?, responseCode: String?) {
        try {
            if (responseCode.equals("banner_redirect_constant", true)) {
                if (!result.isNullOrEmpty()) {
                    val jobj = JSONObject(result)
                    val responseStatus = jobj.optString("responseStatus")
                    val responseDesc = jobj.optString("responseDesc")
                    // This local shadows the responseCode parameter. The logout check further down
                    // compares the server's JSON responseCode, not the request tag.
                    val responseCode = jobj.optString("responseCode")
                    try {
                        // Records the raw reply with the server code and description under the
                        // "BANNER_REDIRECT_CONSTANT" tag. This runs before the status check, so
                        // failed replies are recorded too.
                        userExApiResponse(result, responseCode?:"S", responseDesc?:"Redirection Api Success", "Success", "BANNER_REDIRECT_CONSTANT")
                    } catch (exp: java.lang.Exception) {
                        exp.printStackTrace()
                    }
                    // "S" and "SU" in any case count as success. Otherwise the server code decides
                    // between logout and an error dialog.
                    if(responseStatus.equals("S", true) || responseStatus.equals("SU", true)){
                        try{
                            TordaZa.logEvent("Axis Rediretion Api WebView Launch")
                        }catch (exp:Exception){
                            Crashlytics.logException(exp)
                        }
                        val payloadTxt = jobj.optString("payload")
                        // "payload" holds a nested JSON object as a string. If it is missing,
                        // optString gives "", JSONObject("") throws, and the outer catch logs it.
                        val jPayload = JSONObject(payloadTxt)
                        val redirectAction = jPayload.optString("redirectAction")
                        val redirectUrl = jPayload.optString("redirectUrl")
                        val dwdFileName = jPayload.optString("dwdFileName")
                        // Only "DOWNLOAD" and "WEBVIEW" (any case) act; any other redirectAction
                        // on a successful reply does nothing.
                        if(redirectAction != null && redirectAction.equals("DOWNLOAD", true)){
                            val dwdAction = jPayload.optString("dwdAction")
                            // A "direct" download treats redirectUrl as encoded content, not as a
                            // link: it is decoded to bytes, saved under dwdFileName, and announced
                            // through a notification.
                            if(!dwdAction.isNullOrEmpty() && dwdAction.equals("direct", true)){
                                val file = CommonUtility.createFile(
                                    this,
                                    CommonUtility.decodeToBytes(redirectUrl),
                                    dwdFileName
                                )
                                CommonUtility.pushNotification(
                                    this,
                                    file,
                                    "",
                                    false,
                                    false
                                )
                            }else {
                                // Every other download goes through the system DownloadManager
                                // over Wi-Fi or mobile data, with a notification that stays after
                                // completion.
                                val uri: Uri = Uri.parse(redirectUrl)
                                val downloadmanager = getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                                val request: DownloadManager.Request = DownloadManager.Request(uri)
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                                request.setTitle(dwdFileName)
                                request.setDescription("")
                                request.allowScanningByMediaScanner()
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                // Saved as Downloads/RedirectFile/<dwdFileName> and always typed
                                // "application/pdf", whatever the file name says.
                                val path = "RedirectFile/${dwdFileName}"
                                request.setDestinationInExternalPublicDir(
                                    Environment.DIRECTORY_DOWNLOADS,
                                    path
                                )
                                request.setMimeType("application/pdf")
                                downloadmanager.enqueue(request)
                            }
                        }else if(redirectAction != null && redirectAction.equals("WEBVIEW", true)){
                            try {
                                var intent = Intent(this, WebViewActivity::class.java)
                                // Plain redirects open WebViewActivity. A reply that follows the
                                // academy OK path opens WebviewActivityBbps and is started for
                                // result.
                                if (mIsAxisCA || mIsAxisSA) {
                                    intent = Intent(this, WebviewActivityBbps::class.java)
                                }
                                intent.putExtra("url", redirectUrl)
                                intent.putExtra("title", dwdFileName)
                                intent.putExtra("hideWebToolbar", hideWebToolbar)
                                intent.putExtra("isIffcoSelected", isIffcoSelected)
                                intent.putExtra("serviceSelected", serviceSelected)
                                // The extras below overwrite the "url" and "isIffcoSelected"
                                // values put above, because putExtra replaces an earlier value
                                // under the same key.
                                if(mIsAxisCA || mIsAxisSA){
                                    var bankProduct = ""
                                    var requestCode = 0
                                    if(mIsAxisCA){
                                        bankProduct = "CURRENT ACCOUNT(AXIS)"
                                        requestCode = 111
                                    } else if(mIsAxisSA){
                                        bankProduct = "SAVINGS ACCOUNT(AXIS)"
                                        requestCode = 112
                                    }
                                    // The stored language value is lower-cased with the device
                                    // locale before it goes into the URL.
                                    val langOfApp = PreferenceManager.getDefaultSharedPreferences(this)
                                        .getString(LANG_PREF, HINDI_PREF)!!.lowercase(Locale.getDefault())
                                    val agentId = PreferenceManager.getDefaultSharedPreferences(this)
                                            .getString(BC_AGENT_ID_KEY, "")
                                    val loginIdCaps = PreferenceManager.getDefaultSharedPreferences(this)
                                            .getString("SUPERINIT_LOGINID", "")
                                    // Example: for SA with redirectUrl "x=1", this gives
                                    // SPICE_ACADEMY + "productDashboard?product=SAVINGS
                                    // ACCOUNT(AXIS)&x=1&lang=<lang>&bcAgentId=<id>&loginId=<login>".
                                    // redirectUrl is inserted as-is between the & separators.
                                    var finalUrl =
                                    SPICE_ACADEMY + "productDashboard?product=$bankProduct&$redirectUrl&lang=$langOfApp&bcAgentId=$agentId&loginId=$loginIdCaps"
                                    intent.putExtra("bbps", true)
                                    intent.putExtra("url", finalUrl)
                                    intent.putExtra("fromDashboard", true)
                                    intent.putExtra("isIffcoSelected", false)
                                    intent.putExtra("selectedbillCategory", selectedbillCategory)
                                    // Clearing the flags here means a later non-academy reply
                                    // opens plain WebViewActivity instead of reusing this path.
                                    mIsAxisSA = false
                                    mIsAxisCA = false
                                    // The request code (111 for CA, 112 for SA) is what
                                    // onActivityResult uses to tell the two products apart.
                                    startActivityForResult(intent, requestCode)
                                }else{
                                    startActivity(intent)
                                }
                            }catch (e:Exception){
                                Crashlytics.logException(e)
                            }
                        }
                    }else if (responseCode.equals(LOGOUT_RESPONSE_CODE, true)){
                        logoutUser()
                    }else{
                        // Every other failure shows the server's responseDesc, which is empty if
                        // the reply has no such field.
                        errorMessageDialog(responseDesc)
                    }
                }
            }
        }catch (exp:Exception){
            Crashlytics.logException(exp)
        }
    }

    /**
     * Logs the event, then calls logoutWithClearTask; a failure there is only logged.
     */
    private fun logoutUser() {
        try{
            try{
                TordaZa.logEvent("Axis Redirection Api Logout Popup Show")
            }catch (e:Exception){
                Crashlytics.logException(e)
            }
            logoutWithClearTask()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * finish() removes this intro screen, so pressing back in the cash-deposit screen does not
     * return here.
     */
    private fun navigateToAxisCD(){
        try{
            startActivity(Intent(this, AxisCashDepositActivity::class.java))
            finish()
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Handles the result of the academy web screen started in onResult.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try{
            TordaZa.logEvent("Axis Intro onActivityResult Called")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            // This local shadows the Intent parameter; a missing "SKIP" extra or missing Intent
            // gives "".
            val data: String = data?.getStringExtra("SKIP") ?: ""
            // Applies only when the result is RESULT_OK. "No" in any case finishes this screen;
            // any other value, including none, opens the account screen. A cancelled result does
            // nothing.
            if (requestCode == 111)
                if (resultCode == Activity.RESULT_OK) {
                    if (data.equals("No", ignoreCase = true)) finish() else onAxisCAClick()
                }
            if (requestCode == 112) {
                if (resultCode == Activity.RESULT_OK) {
                    if (data.equals("No", ignoreCase = true)) finish() else onAxisSAClick()
                }
            }
        }catch (exp:Exception){
            Crashlytics.logException(exp)
        }
    }

    /**
     * Both this and onAxisSAClick open ActivitySavingBankAccount; they differ only in the event
     * they log.
     */
    private fun onAxisCAClick(){
        try{
            TordaZa.logEvent("Axis Intro onAxisCAClick From Academy Called")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            startActivity(Intent(this, ActivitySavingBankAccount::class.java))
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    private fun onAxisSAClick(){
        try{
            TordaZa.logEvent("Axis Intro onAxisSAClick From Academy Called")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        try {
            startActivity(Intent(this, ActivitySavingBankAccount::class.java))
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the redirection request from the shared basic parameters plus auth token, agent id,
     * client id, service, sub-service and action, then posts it. The reply comes back to onResult
     * under the "banner_redirect_constant" tag.
     */
    internal fun triggerBannerRedirectionApi(serviceName: String, subServiceName: String, action: String, serviceSelected: String ) {
        try{
            // Stores the service name in the field that onResult forwards as the "serviceSelected"
            // extra.
            this.serviceSelected = serviceName
            // The unchecked cast assumes getBasicUrlParamsJson returns a HashMap; any other type
            // throws here, and the catch below logs it, so nothing is sent.
            @Suppress("UNCHECKED_CAST") val loginParams = CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, Any?>
            loginParams.put("token", CommonUtility.getAuth())
            loginParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            loginParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""))
            loginParams.put("requestType", "APP")
            loginParams.put("service", serviceName)
            loginParams.put("subService", subServiceName)
            loginParams.put("serviceAction", action)
            var requestString = ""
            // The map's toString form is used only as the body passed to userExApiRequest; the
            // network call below sends the map itself.
            requestString = loginParams.toString()

            try {
                val className = "ActivityIntroAxis"
                val endPoint = (QUADALIN_CORE_URL+ "utilredirect/v1")
                val requestType = "POST"
                val requestBody = requestString
                // Records the outgoing request under "BANNER_REDIRECT_CONSTANT"; a failure here is
                // only printed and does not stop the real request.
                userExApiRequest(endPoint, className, "Redirection Academy", requestType, requestBody, "BANNER_REDIRECT_CONSTANT")
            }catch (e: Exception){
                e.printStackTrace()
            }

            // Passing this activity as the listener routes the reply to onResult, whose tag check
            // must match the "banner_redirect_constant" string given here.
            val networkRequest = CustomDialogNetworkRequest(this, this)
            networkRequest.makePostRequestObjetMap(QUADALIN_CORE_URL + "utilredirect/v1", true, loginParams, "banner_redirect_constant", "")
        } catch (e:Exception){
            Crashlytics.logException(e)
        }
    }

    /**
     * Only logs the event, then keeps the default back behaviour, which closes this screen.
     */
    override fun onBackPressed() {
        try{
            TordaZa.logEvent("Axis Intro onBackPressed Called")
        }catch (e:Exception){
            Crashlytics.logException(e)
        }
        super.onBackPressed()
    }
}
