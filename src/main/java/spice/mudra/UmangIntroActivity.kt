/*
 * Shows a two-step UMANG onboarding timeline: step 1 opens an intro web page, step 2 sends the
 * user to academy training, and once both are done the Register button becomes usable. Timeline
 * state is driven by updateTimeline, which gets its step either from the intro web view through
 * resultLauncher or from onResume when the stored training certificate holds a passed UMANG entry.
 * The academy and register buttons each read a pipe-separated redirection string from default
 * shared preferences and post it through triggerBannerRedirectionApi. The server reply arrives in
 * onResult, routed by a response tag chosen from that call's fourth argument. The mIsUmang and
 * serviceSelected fields carry context from the request to that callback, so they must be set
 * before the request is sent.
 */
package spice.mudra

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.normevik.umangwebview.UmangAssistiveAndroidSdk
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityUmangIntroBinding
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.activity.UmangIntroWebViewActivity
import spice.mudra.activity.WebViewActivity
import spice.mudra.activity.WebviewActivityBbps
import spice.mudra.application.MudraApplication
import spice.mudra.settingtds_more.model.training.AllProductArrayItem
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog
import java.util.Locale

/**
 * Implements VolleyResponse so that CustomDialogNetworkRequest, created with this activity as its
 * listener, delivers replies to onResult. View.OnClickListener handles the four views wired in
 * init.
 */
class UmangIntroActivity : AppCompatActivity(), View.OnClickListener, VolleyResponse {

    /**
     * Set true only by umangAcademy, just before it sends the academy request. onResult reads it
     * to pick WebviewActivityBbps and build the academy dashboard URL, and clears it after
     * launching that screen. Other reply paths leave it unchanged.
     */
    private var mIsUmang = false
    /**
     * Starts true, so no academy redirect happens until a stored certificate entry for UMANG shows
     * an unfinished or failed result. umangAcademy recomputes it only when such an entry exists;
     * otherwise the previous value is kept.
     */
    private var umangTraining = true
    /**
     * Holds the main service, the first pipe segment, of the last redirection request. It is
     * passed to the web view as the serviceSelected extra.
     */
    var serviceSelected = ""

    /**
     * Backing field for the view binding; it stays null until onCreate inflates the layout.
     */
    private var _binding: ActivityUmangIntroBinding? = null

    /**
     * Receives the step reported by the intro web view. A missing step extra becomes 0, which
     * resets the timeline, while 1 or 2 mark steps complete. It is registered as a property
     * initializer so it exists before the activity is started, as the result API requires.
     */
    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == RESULT_OK) {
                // There are no request codes
                val data = result.data
                if (data != null) {
                    updateTimeline(data.getIntExtra("step", 0))
                }
            }
        }

    /**
     * Throws if read before onCreate sets _binding, so every method that touches views must run
     * after setContentView.
     */
    private val binding get() = _binding!!

    /**
     * Called when the server answers with the logout response code; a failure is only logged.
     */
    private fun logoutUser() {
        try {
            logoutWithClearTask()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    private fun errorMessageDialog(desc: String) {
        showAlertDialog("", desc)
    }

    /**
     * Expects UMANG_REDIRECTION as three pipe-separated parts: service, sub-service and action.
     * With fewer parts the indexing throws, the exception is logged and nothing is sent. A string
     * with no pipe at all is ignored.
     */
    private fun registerUmang() {
        try {
            val umangRedir =
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "UMANG_REDIRECTION",
                    ""
                )
            if (umangRedir?.contains("|") == true) {
                val arr = umangRedir.split("|").toTypedArray()
                // Any tag other than UMANG_ACADEMY routes the reply to the register branch of
                // onResult.
                triggerBannerRedirectionApi(arr[0], arr[1], arr[2], "REGISTER_UMANG")
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Builds the common request parameters plus token, agent id and client id, then posts them to
     * the utilredirect endpoint. The fourth parameter shadows the field of the same name and only
     * picks the response tag. The field itself is overwritten with mainService.
     */
    private fun triggerBannerRedirectionApi(
        mainService: String,
        service: String,
        serviceAction: String,
        serviceSelected: String
    ) {
        try {
            this.serviceSelected = mainService
            val json = CommonUtility.getBasicUrlParamsJson(this)
            json.put("token", CommonUtility.getAuth())
            json.put(
                "bcAgentId",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString(Constants.BC_AGENT_ID_KEY, "")
            )
            json.put(
                "clientId",
                PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")
            )
            json.put("requestType", "APP")
            json.put("service", mainService)
            json.put("subService", service)
            json.put("serviceAction", serviceAction)
            val endUrl = "utilredirect/v1"
            val customDialogNetworkRequest = CustomDialogNetworkRequest(this, this)
            // The tag passed here comes back as responseCode in onResult. UMANG_ACADEMY gives
            // banner_redirect_constant, and anything else gives register_umang_constant.
            customDialogNetworkRequest.makePostRequestObjetMap(
                Constants.QUADALIN_CORE_URL + endUrl,
                true,
                json as HashMap<String, *>,
                if (serviceSelected == "UMANG_ACADEMY") "banner_redirect_constant" else "register_umang_constant",
                ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Marks step 1 done with a filled circle, white number, greyed intro text and the Done row. It
     * then activates step 2 by restoring its opacity and showing the Apply button.
     */
    private fun updateStep1Completion() {
        with(binding) {
            tvStep1.setBackgroundResource(R.drawable.circle_image_view_green)
            // The theme-aware getColor overload exists from API 23; older devices use the
            // deprecated overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvStep1.setTextColor(tvStep1.resources.getColor(R.color.white, theme))
            } else {
                tvStep1.setTextColor(tvStep1.resources.getColor(R.color.white))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvIntro.setTextColor(resources.getColor(R.color.grey, theme))
            } else {
                tvIntro.setTextColor(resources.getColor(R.color.grey))
            }
            ivTimeLine.setBackgroundResource(R.color.aob_green)
            // Hiding View keeps step 1 from being reopened on this screen until resetSteps shows
            // the button again.
            btnView.visibility = View.GONE
            llDoneStep1.visibility = View.VISIBLE

            tvStep2.setBackgroundResource(R.drawable.circular_green)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvStep2.setTextColor(tvStep2.resources.getColor(R.color.aob_green, theme))
            } else {
                tvStep2.setTextColor(tvStep2.resources.getColor(R.color.aob_green))
            }
            constraintStep2.alpha = 1f
            btnApply.visibility = View.VISIBLE
        }
    }

    /**
     * Marks step 2 done. Step 1 styling is left to updateStep1Completion, which updateTimeline
     * always calls first.
     */
    private fun updateStep2Completion() {
        with(binding) {
            tvStep2.setBackgroundResource(R.drawable.circle_image_view_green)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvStep2.setTextColor(tvStep2.resources.getColor(R.color.white, theme))
            } else {
                tvStep2.setTextColor(tvStep2.resources.getColor(R.color.white))
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvTransID.setTextColor(resources.getColor(R.color.grey, theme))
            } else {
                tvTransID.setTextColor(resources.getColor(R.color.grey))
            }
            ivTimeLine.setBackgroundResource(R.color.aob_green)
            btnApply.visibility = View.GONE
            llDoneStep2.visibility = View.VISIBLE
        }
    }

    /**
     * Controls Register through both its enabled state and its row alpha, so the row looks dimmed
     * at 0.5 while disabled.
     */
    fun enableDisableButton(isEnable: Boolean) {
        with(binding) {
            if (isEnable) {
                btnRegister.isEnabled = true
                btnRegister.isClickable = true
                llRegister.alpha = 1f
            } else {
                btnRegister.isEnabled = false
                btnRegister.isClickable = false
                llRegister.alpha = 0.5f
            }
        }
    }

    /**
     * Wires the click listeners and fills the intro title and description from preferences;
     * missing strings leave those views empty. Register starts disabled and is only enabled by
     * updateTimeline(2).
     */
    fun init() {
        with(binding) {
            btnView.setOnClickListener(this@UmangIntroActivity)
            btnApply.setOnClickListener(this@UmangIntroActivity)
            imgBack.setOnClickListener(this@UmangIntroActivity)
            btnRegister.setOnClickListener(this@UmangIntroActivity)

            enableDisableButton(false)
            tvIntroTxt.setText(
                PreferenceManager.getDefaultSharedPreferences(this@UmangIntroActivity).getString(
                    "umang_Intro_title",
                    ""
                )
            )
            tvIntroDesc.setText(
                PreferenceManager.getDefaultSharedPreferences(this@UmangIntroActivity).getString(
                    "umang_Intro_desc",
                    ""
                )
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            try {
                data.getStringExtra("SKIP")
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Each check is independent, but a click matches at most one of these views. Any exception
     * from a handler is logged rather than crashing the screen.
     */
    override fun onClick(view: View) {
        try {
            if (view == binding.btnView)
                openWebViewScreen(1)

            if (view == binding.btnApply)
                umangAcademy()

            if (view == binding.btnRegister)
                registerUmang()

            if (view == binding.imgBack)
                finish()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be inflated and set as content before init, because init reaches every
        // view through binding.
        _binding = ActivityUmangIntroBinding.inflate(layoutInflater)
        setContentView(binding.root)
        try {
            init()
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Dispatches on the tag given to the request, not on the server's own code; inside each branch
     * the local responseCode parsed from the JSON shadows the parameter. A reply counts as a
     * success when responseStatus is S or SU, in any case. Otherwise the logout code logs the user
     * out, and any other code shows responseDesc in a dialog.
     */
    override fun onResult(result: String?, responseCode: String?) {
        if (responseCode.equals("banner_redirect_constant", true)) {
            try {
                val parser = JSONObject(result)
                val responseDesc = parser.optString("responseDesc")
                val responseStatus = parser.optString("responseStatus")
                val responseCode = parser.optString("responseCode")

                if ((responseStatus.equals("S", ignoreCase = true)) || (responseStatus.equals(
                        "SU",
                        ignoreCase = true
                    ))
                ) {
                    // The payload is a JSON string nested inside the reply, so it is parsed a
                    // second time. A payload that is not JSON throws, and the exception is logged.
                    val responsePayload = parser.optString("payload")
                    val payloadJson = JSONObject(responsePayload)
                    val redirectAction = payloadJson.optString("redirectAction")
                    val redirectURL = payloadJson.optString("redirectUrl")
                    val dwdFileName = payloadJson.optString("dwdFileName")
                    // optString never returns null, so a missing redirectAction gives an empty
                    // string and neither branch runs.
                    if ((redirectAction != null) && (redirectAction.equals("DOWNLOAD", true))) {
                        val downloadType = payloadJson.optString("dwdAction")
                        // In direct mode, redirectUrl carries the file content itself. It is
                        // decoded to bytes, written to a local file and announced with a
                        // notification instead of being fetched.
                        if ((downloadType != null) && (downloadType.equals("direct", true))) {
                            val bitMap = CommonUtility.decodeToBytes(redirectURL)
                            val fileName = CommonUtility.createFile(this, bitMap, dwdFileName)
                            CommonUtility.pushNotification(this, fileName, "", false, false)
                        } else {
                            // Any other download type hands the URL to the system DownloadManager.
                            // The file is saved under RedirectFile in the public Downloads folder
                            // with the PDF MIME type, over Wi-Fi or mobile data, with a
                            // notification when the download completes.
                            val downloadUri = Uri.parse(redirectURL)
                            val downloadManager = getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                            val request = DownloadManager.Request(downloadUri)
                            request.setAllowedNetworkTypes(
                                DownloadManager.Request.NETWORK_WIFI or
                                        DownloadManager.Request.NETWORK_MOBILE
                            )
                            request.setTitle(dwdFileName)
                            request.setDescription("")
                            request.allowScanningByMediaScanner()
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)

                            request.setDestinationInExternalPublicDir(
                                Environment.DIRECTORY_DOWNLOADS,
                                "RedirectFile/$dwdFileName"
                            )
                            request.setMimeType("application/pdf")
                            downloadManager.enqueue(request)
                        }
                    } else if ((redirectAction != null) && (redirectAction.equals(
                            "WEBVIEW",
                            ignoreCase = true
                        ))
                    ) {
                        try {
                            // Uses the plain web view by default; an academy request (mIsUmang)
                            // switches to the BBPS web view with a dashboard URL.
                            var websiteIntent = Intent(this, WebViewActivity::class.java)

                            if (mIsUmang)
                                websiteIntent = Intent(this, WebviewActivityBbps::class.java)

                            websiteIntent.putExtra("url", redirectURL)
                            websiteIntent.putExtra("title", dwdFileName)
                            websiteIntent.putExtra("hideWebToolbar", true)
                            websiteIntent.putExtra("isIffcoSelected", false)
                            websiteIntent.putExtra("serviceSelected", serviceSelected)
                            if (mIsUmang) {
                                var lang =
                                    PreferenceManager.getDefaultSharedPreferences(this)
                                        .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                // Lowercased with the device's default locale before being added
                                // as the lang query parameter.
                                lang = lang!!.lowercase(Locale.getDefault())
                                val bcAgent =
                                    PreferenceManager.getDefaultSharedPreferences(this)
                                        .getString(Constants.BC_AGENT_ID_KEY, "")
                                val loginId =
                                    PreferenceManager.getDefaultSharedPreferences(this)
                                        .getString("SUPERINIT_LOGINID", "")

                                // redirectUrl is inserted into the query string as it is, so it
                                // must already be in key=value form. For example, a redirectUrl of
                                // a=1 gives
                                // productDashboard?product=UMANG&a=1&lang=...&bcAgentId=...&loginId=....
                                val notURL =
                                    "${Constants.SPICE_ACADEMY}productDashboard?product=UMANG&$redirectURL&lang=$lang&bcAgentId=$bcAgent&loginId=$loginId"
                                websiteIntent.putExtra("bbps", true)
                                websiteIntent.putExtra("url", notURL)
                                websiteIntent.putExtra("fromDashboard", true)
                                websiteIntent.putExtra("isIffcoSelected", false)
                                websiteIntent.putExtra("selectedbillCategory", "")
                                // Cleared before launching, so a later reply is not treated as an
                                // academy reply unless umangAcademy sets the flag again.
                                mIsUmang = false
                                // Request code 114 sends this screen's result to onActivityResult
                                // rather than to resultLauncher.
                                startActivityForResult(websiteIntent, 114)
                            } else {
                                startActivity(websiteIntent)
                            }
                        } catch (exe: Exception) {
                            Crashlytics.logException(exe)
                        }
                    }
                } else if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    logoutUser()
                } else {
                    errorMessageDialog(responseDesc)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (responseCode.equals("register_umang_constant", true)) {
            try {
                val parser = JSONObject(result)
                val responseDesc = parser.optString("responseDesc")
                val responseStatus = parser.optString("responseStatus")
                val responseCode = parser.optString("responseCode")

                if ((responseStatus.equals("S", ignoreCase = true)) || (responseStatus.equals(
                        "SU",
                        ignoreCase = true
                    ))
                ) {
                    val responsePayload = parser.optString("payload")
                    val payloadJson = JSONObject(responsePayload)
                    payloadJson.optString("redirectAction")
                    val redirectURL = payloadJson.optString("redirectUrl")
                    // On success, the UMANG SDK web view opens at redirectUrl and this screen
                    // finishes, so pressing back does not show the intro again.
                    UmangAssistiveAndroidSdk.Builder.newInstance()
                        .setDeptUrl(redirectURL)
                        .build()
                        .startUmangWebview(this)
                    finish()
                } else if (responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true)) {
                    logoutUser()
                } else {
                    errorMessageDialog(responseDesc)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Runs on every return to the screen, so a certificate saved while the user was away, such as
     * after the academy flow, advances the timeline. It only ever moves the timeline to step 2. A
     * missing, unparsable or failed record leaves the current state untouched.
     */
    override fun onResume() {
        super.onResume()

        val certificateData = PreferenceManager.getDefaultSharedPreferences(this).getString(
            "training_certificate_data",
            ""
        )
        if (!certificateData.isNullOrEmpty()) {
            try {
                val certificateItem = Gson().fromJson(
                    certificateData,
                    TrainingCertificateResponse::class.java
                )
                val productArray =
                    certificateItem.allProductArray
                if (productArray != null) {
                    var isPassed = false
                    // Only the first UMANG entry counts. Passing needs the questions done, the
                    // video watched and a status of pass, in any case.
                    for (item: AllProductArrayItem in productArray) {
                        if (item.product.equals("UMANG", true)) {
                            isPassed = (item.isQuestionsStatus && item.isVideoStatus
                                    && item.status.equals("pass", true))
                            break
                        }
                    }
                    if (isPassed) updateTimeline(2)
                }
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Opens the intro page given by the umangIntro preference through resultLauncher, so the step
     * that page returns updates the timeline. The step argument is passed along as the step extra;
     * the View button passes 1.
     */
    fun openWebViewScreen(step: Int) {
        try {
            MudraApplication.setGoogleEvent(
                "Umang intro page",
                "Clicked",
                "Umang intro page"
            )
            val webViewIntent = Intent(this, UmangIntroWebViewActivity::class.java)
            webViewIntent.putExtra(
                "url",
                PreferenceManager.getDefaultSharedPreferences(this)
                    .getString("umangIntro", "")
            )
            webViewIntent.putExtra("buttonTitle", getString(R.string.pro_ceed))
            webViewIntent.putExtra("step", step)
            resultLauncher.launch(webViewIntent)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Restores the initial look: step 1 active with View shown, step 2 dimmed to 0.5 with no
     * buttons, and both Done rows hidden. The Register button's state is not changed here.
     */
    fun resetSteps() {
        with(binding) {
            tvStep1.setBackgroundResource(R.drawable.circular_green)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvStep1.setTextColor(tvStep1.resources.getColor(R.color.aob_green, theme))
            } else {
                tvStep1.setTextColor(tvStep1.resources.getColor(R.color.aob_green))
            }

            ivTimeLine.setBackgroundResource(R.color.steps_vertical_divider_color)
            btnView.visibility = View.VISIBLE
            llDoneStep1.visibility = View.GONE

            tvStep2.setBackgroundResource(R.drawable.circular_transparent)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                tvStep2.setTextColor(tvStep2.resources.getColor(R.color.grey, theme))
            } else {
                tvStep2.setTextColor(tvStep2.resources.getColor(R.color.grey))
            }
            btnApply.visibility = View.GONE
            llDoneStep2.visibility = View.GONE
            constraintStep2.alpha = 0.5f
        }
    }

    /**
     * Sends the academy redirection only when umang_academy is Y (in any case), a certificate is
     * stored and its UMANG entry is not fully passed. For example, questions and video done but a
     * status of fail sets umangTraining false and sends the request. All three conditions met
     * keeps it true, and the click does nothing.
     */
    fun umangAcademy() {
        try {
            val umangAcademy =
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "umang_academy",
                    ""
                )
            val umangAcademyRedirect =
                PreferenceManager.getDefaultSharedPreferences(this).getString(
                    "spice_academy_redirection",
                    ""
                )

            val certificateData = PreferenceManager.getDefaultSharedPreferences(this).getString(
                "training_certificate_data",
                ""
            )
            if (!certificateData.isNullOrEmpty()) {
                try {
                    val certificateItem = Gson().fromJson(
                        certificateData,
                        TrainingCertificateResponse::class.java
                    )
                    val productArray =
                        certificateItem.allProductArray
                    if (productArray != null) {
                        for (item: AllProductArrayItem in productArray) {
                            if (item.product.equals("UMANG", true)) {
                                umangTraining = (item.isQuestionsStatus && item.isVideoStatus
                                        && item.status.equals("pass", true))
                                break
                            }
                        }
                    }
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            if ((!certificateData.isNullOrEmpty()) && (!umangAcademy.isNullOrEmpty()) && (umangAcademy.equals(
                    "Y",
                    true
                )) && (!umangTraining)
            ) {
                // spice_academy_redirection must have at least three pipe-separated parts. This
                // split takes a regex, which is why the pipe is escaped.
                if (umangAcademyRedirect?.contains("|") == true) {
                    val redirect =
                        umangAcademyRedirect.split("\\|".toRegex()).toTypedArray()
                    // Set before the request so that onResult knows the reply belongs to the
                    // academy flow.
                    mIsUmang = true
                    triggerBannerRedirectionApi(
                        redirect[0],
                        redirect[1],
                        redirect[2],
                        "UMANG_ACADEMY"
                    )
                    MudraApplication.setGoogleEvent(
                        "Umang Academy navigate",
                        "Clicked",
                        "Umang Academy navigate"
                    )
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Maps a completed step onto the views. 1 finishes step 1; 2 finishes both steps and enables
     * Register. Any other value, including the 0 default from resultLauncher, resets everything.
     * For example, onResume calls this with 2 when it finds a passed UMANG entry.
     */
    fun updateTimeline(completedStep: Int) {
        when (completedStep) {
            1 -> {
                updateStep1Completion()
            }
            2 -> {
                updateStep1Completion()
                updateStep2Completion()
                enableDisableButton(true)
            }
            else -> {
                resetSteps()
            }
        }
    }
}
