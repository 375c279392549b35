/*
 * Runs one-off background network calls and stores their results in shared preferences.
 * startAppWorkManager or startAppWorkManagerForSSLCertApi packs a url, a response code and any
 * extra fields into WorkManager input data, and AppWorkManager reads them back in doWork. The
 * worker posts hitAPI to the main thread, where the response code chooses the request method, or a
 * headless WebView load for the loan codes. The request class is given this worker as its
 * VolleyResponse, so onResult gets the body with the same code and routes it to a parser or a
 * direct preference write, usually recording a pending version as the stored version.
 */
package spice.mudra.workmanager

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse
import spice.mudra.utils.AEPSNetworkRequestClass
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.VolleyResponse
import spice.mudra.utils.defPref
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit
import spice.mudra.application.MudraApplication

/**
 * Acts both as the CoroutineWorker that starts requests and as the VolleyResponse listener that
 * receives them, so hitAPI and onResult must use the same response-code strings for a result to be
 * handled.
 */
class AppWorkManager(val context: Context,params: WorkerParameters) : CoroutineWorker(context, params), VolleyResponse {

    /**
     * Returns Result.success() right after posting the request, whether or not it later succeeds.
     * A failed request is therefore never retried by WorkManager, and the outcome is seen only
     * through onResult or Crashlytics.
     */
    override suspend fun doWork(): Result {
        try {
            // A missing key falls back to "", which matches no branch in hitAPI, so the worker
            // finishes with nothing done.
            val url = inputData.getString("url") ?: ""
            val responseCode = inputData.getString("responseCode") ?: ""
            // keyValueMap holds every input key, including "url" and "responseCode" themselves.
            // For example, startAppWorkManager("u", mapOf("a" to "1"), code) gives a body map with
            // url, responseCode and a.
            val hashMap = HashMap(inputData.keyValueMap)

            // The request is started on the main looper because preLoginCaching and
            // parseBannerRedirect build WebViews, which must be created on the UI thread.
            // Exceptions thrown there no longer reach the outer catch, so they are caught here.
            Handler(Looper.getMainLooper()).post {
                try {
                    hitAPI(url, hashMap, responseCode)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

       // Success is reported even when an exception was logged above.
       return Result.success()
    }

    /**
     * Picks a request method and headers for each responseCode and passes that same code as the
     * tag, which onResult later matches. An unknown code sends no request.
     */
    private fun hitAPI(url: String, hashMap: HashMap<String, Any>, responseCode: String) {
        try {
            // The headers are read once. Only the GET branches use them, and two of those add
            // fields before sending.
            val headers = CommonUtility.getCustomHeaderParams(context)
            // Created on every call with this worker as listener, so its callback lands in
            // onResult below.
            val aepsnrc = AEPSNetworkRequestClass(this@AppWorkManager, context)
            // This literal code is compared as a plain string, here and in onResult, and leads to
            // parseAddaGuideline.
            if (responseCode == "GHSGDJSGDJSGDJSDGSJ") {
                aepsnrc.makePostRequestObjetMap(url, false, hashMap, "GHSGDJSGDJSGDJSDGSJ", "")
            } else if (responseCode == Constants.RESULT_MPOS_CATEGORIES) {
                // Only this branch sends the map as String-to-String pairs, so the extra fields
                // given for this code are expected to be strings.
                aepsnrc.makePostRequest(url, false, hashMap as HashMap<String, String>, Constants.RESULT_MPOS_CATEGORIES, "")
            } else if (responseCode == Constants.RESULT_TRAINING_DATA) {
                aepsnrc.makePostRequestObjetMapCertificate(url, false, hashMap, Constants.RESULT_TRAINING_DATA, "")
            } else if (responseCode == Constants.HELP_VIDEOS_API) {
                aepsnrc.makePostRequestObjetMap(url, false, hashMap, Constants.HELP_VIDEOS_API, "")
            } else if (responseCode == "FIVE_PE_FIVE_STAT_RESPONSE") {
                // This and the other JSON-header GET branches send an empty JSONObject, so any
                // extra input fields are ignored for them.
                aepsnrc.makeGetRequestJsonHeader(headers, url, false, JSONObject(), "FIVE_PE_FIVE_STAT_RESPONSE", "")
            } else if (responseCode == "GET_VBD_RESPONSE") {
                aepsnrc.makeGetRequestJsonHeader(headers, url, false, JSONObject(), "GET_VBD_RESPONSE", "")
            } else if (responseCode == "WALLER_REVAMP_STATIC_RESPONSE") {
                // The wallet and fund-request endpoints need the auth token, BC agent id and
                // client id added to the common headers. The id fields fall back to "" when
                // missing from preferences.
                headers!!.put("token", CommonUtility.getAuth())
                headers.put("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
                headers.put("clientId", defPref()?.getString("client_id", ""))
                aepsnrc.makeGetRequestJsonHeader(headers, url, false, JSONObject(), "WALLER_REVAMP_STATIC_RESPONSE", "")
            } else if (responseCode == "FUND_REQUESTS_STATIC_RESPONSE") {
                headers!!.put("token", CommonUtility.getAuth())
                headers.put("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
                headers.put("clientId", defPref()?.getString("client_id", ""))
                aepsnrc.makeGetRequestJsonHeader(headers, url, false, JSONObject(), "FUND_REQUESTS_STATIC_RESPONSE", "")
            } else if (responseCode == "banner_redirect_constant") {
                // Banner redirects and rankings use CustomDialogNetworkRequest instead of aepsnrc,
                // but still report back to this worker's onResult.
                val urlObj = CustomDialogNetworkRequest(this@AppWorkManager, context)
                urlObj.makePostRequestObjetMap(url, false, hashMap, "banner_redirect_constant", "")
            } else if (responseCode == "dailyEmiLoan") {
                // Both loan codes skip the network classes and only load the page in a WebView, so
                // onResult is never called for them.
                preLoginCaching(url)
            }else if (responseCode == "adhikariLoan") {
                preLoginCaching(url)
            }  else if (responseCode == Constants.CERTKEY_RESPONSE) {
                 // A plain GET with no body or custom headers, whose result onResult writes to the
                 // private preference store.
                 aepsnrc.makeGetRequest(url, false,Constants.CERTKEY_RESPONSE,"")
            }
            else if (responseCode == Constants.SPICERANKING_RESPONSE)
            {
                val urlObj=CustomDialogNetworkRequest(this@AppWorkManager, context)
                urlObj.makeGetRequestJsonHeader(headers,url,false,JSONObject(),Constants.SPICERANKING_RESPONSE,"")
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

     /**
      * Called by the request classes with the body and the tag passed in hitAPI. Some codes go to
      * parsers that check the body, while the others write the raw result straight to preferences.
      */
     override fun onResult(result: String?, responseCode: String?) {
        if (responseCode == "GHSGDJSGDJSGDJSDGSJ") {
            parseAddaGuideline(result)
        } else if (responseCode == Constants.RESULT_MPOS_CATEGORIES) {
            parseMposCategories(result)
        } else if (responseCode == Constants.RESULT_TRAINING_DATA) {
            parseTrainingData(result)
        } else if (responseCode == Constants.HELP_VIDEOS_API) {
            parseHelpVideo(result)
        } else if (responseCode == "FIVE_PE_FIVE_STAT_RESPONSE") {
            try {
                // With SharedPreferences, putString with a null value works like remove, so a null
                // result clears the stored stat.
                defPref()?.edit()?.putString("FIVE_PE_FIVE_STAT", result)?.apply()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } else if (responseCode == "GET_VBD_RESPONSE") {
            try {
                val pref = defPref()
                // The pending version is copied to the stored version before the body is saved,
                // and this happens whatever the body holds. Every caught exception is only logged.
                pref?.edit()?.putString("VBD_STATIC_API_VER", pref.getString("VBD_PRE_API_STATIC_VER", ""))?.apply()
                pref?.edit()?.putString("vbdStaticResponse", result)?.apply()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } else if (responseCode == "WALLER_REVAMP_STATIC_RESPONSE") {
            try {
                val pref = defPref()
                // Same pattern as the VBD branch: walletRechargeStaticApiVersion becomes
                // walletRechargeStaticVersion, then the raw body is saved.
                pref?.edit()?.putString("walletRechargeStaticVersion", pref.getString("walletRechargeStaticApiVersion", ""))?.apply()
                pref?.edit()?.putString("WALLET_REVAMP_STATIC", result)?.apply()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        } else if (responseCode == "FUND_REQUESTS_STATIC_RESPONSE") {
            try {
                val pref = defPref()
                // Copies fundRequestsStaticApiVersion into fundRequestsStaticVersion_, with its
                // trailing underscore, then saves the body under the response code's own name.
                pref?.edit()?.putString("fundRequestsStaticVersion_", pref.getString("fundRequestsStaticApiVersion", ""))?.apply()
                pref?.edit()?.putString("FUND_REQUESTS_STATIC_RESPONSE", result)?.apply()
            } catch (e: java.lang.Exception) {
                Crashlytics.logException(e)
            }
        }else if (responseCode == "banner_redirect_constant") {
            parseBannerRedirect(result)
        } else if (responseCode == Constants.CERTKEY_RESPONSE) {
            try {
                // The cert key is written to the store from PrivatePrefInstance, not defPref, so
                // readers must look it up there.
                PrivatePrefInstance.getInsNotNull(context)
                    ?.edit()?.putString(Constants.CERTKEY_RESPONSE, result)?.apply()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        } else if (responseCode == Constants.SPICERANKING_RESPONSE) {
            try {
                // The ranking body is stored raw under the constant's own value as key.
                defPref()?.edit()?.putString(Constants.SPICERANKING_RESPONSE, result)?.apply()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }

    /**
     * Parses the body only to read responseStatus. Parsing also throws on malformed JSON, so then
     * nothing is saved.
     */
    private fun parseMposCategories(result: String?) {
        try {
            if (!result.isNullOrEmpty()) {
                val jsonObject = JSONObject(result ?: "")
                val responseStatus = jsonObject.optString("responseStatus") ?: ""
                val editor = defPref()?.edit()
                // The pending category version is promoted only on status "S" or "SU", in any
                // case.
                if (responseStatus.equals("S", ignoreCase = true) || responseStatus.equals("SU", ignoreCase = true)) {
                    editor?.putString("mposcategoryversion", defPref()?.getString("mposapicategoryversion", ""))?.apply()
                }
                // The body is saved for any status once it parses, so a failure body can replace
                // earlier categories while the stored version stays the same.
                editor?.putString("mpos_category_result", result)?.apply()
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Deserialises into TrainingCertificateResponse and saves only when the product array is
     * present and non-empty.
     */
    private fun parseTrainingData(result: String?) {
        try {
            if (!result.isNullOrEmpty()) {
                val trainingCertificateResponse = Gson().fromJson(result, TrainingCertificateResponse::class.java)
                if (trainingCertificateResponse != null && trainingCertificateResponse.getAllProductArray() != null && trainingCertificateResponse.getAllProductArray().size > 0) {
                    // The model is serialised again rather than saving the raw string, so Gson
                    // drops any fields the model class does not declare.
                    val json = Gson().toJson(trainingCertificateResponse)
                    val editor = defPref()?.edit()
                    editor?.putString("training_certificate_data", json)?.apply()
                    // Sets the already-called flag only together with non-empty data, so an empty
                    // response leaves it unchanged.
                    editor?.putBoolean(Constants.SPICE_ACADEMY_GETPRODUCT_ALREADY_CALLED, true)?.apply()
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Saves the raw help-video body only when responseStatus is "SU". The responseDesc read is not
     * used.
     */
    private fun parseHelpVideo(result: String?) {
        try {
            if (!result.isNullOrEmpty()) {
                val jsonObject = JSONObject(result ?: "")
                val responseDesc = jsonObject.optString("responseDesc")
                val responseStatus = jsonObject.optString("responseStatus") ?: ""
                // Unlike the mPOS parser, "S" alone does not count as success here.
                if (responseStatus.equals("SU", ignoreCase = true)) {
                    defPref()?.edit()?.putString("video_category_result", result)?.apply()
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Reads two nested layers: payload is a JSON string holding an object, and its addaInits field
     * is a JSON string holding an array of key/value objects.
     */
    private fun parseAddaGuideline(result: String?) {
        try {
            if (!result.isNullOrEmpty()) {
                val jsonobject = JSONObject(result)
                val responseCode = jsonobject.optString("responseCode")
                val msgStatus = jsonobject.optString("responseStatus") ?: ""
                val responseDesc = jsonobject.optString("responseDesc")
                if (msgStatus.equals("SU", ignoreCase = true)) {
                    // optString returns "" when payload is missing, and JSONObject("") throws, so
                    // the catch below ends the whole update.
                    val payload = jsonobject.optString("payload")
                    val addaInits = JSONObject(payload).optString("addaInits")
                    val jsonArray = JSONArray(addaInits)
                    val editor = defPref()?.edit()
                    editor?.apply {
                        val size = jsonArray.length()
                        // Each entry is matched by key ignoring case, and its value is saved under
                        // a fixed preference name. For example, {"key":"avatarImage","value":"x"}
                        // sets ADDA_AVTAR_IMAGE to "x". Unknown keys are skipped, and for a
                        // repeated key the later entry wins.
                        for (pos in 0 until size) {
                            val jsonobject = jsonArray[pos] as JSONObject
                            val mKEY = jsonobject.optString("key")
                            val mVALUE = jsonobject.optString("value")
                            // Each branch calls apply, so values are stored one by one in array
                            // order. An exception in a later entry leaves the earlier ones saved.
                            if (mKEY.equals("addaHeaderTitle", ignoreCase = true)) {
                                putString("adda_header_title", mVALUE).apply()
                            } else if (mKEY.equals("addaHeaderDesc", ignoreCase = true)) {
                                putString("adda_header_desc", mVALUE).apply()
                            } else if (mKEY.equals("addaSubHeadingTitle", ignoreCase = true)) {
                                putString("adda_sub_header_title", mVALUE).apply()
                            } else if (mKEY.equals("addasubHeadingDesc", ignoreCase = true)) {
                                putString("adda_sub_header_desc", mVALUE).apply()
                            } else if (mKEY.equals("addaInstructionSet", ignoreCase = true)) {
                                putString("adda_inst_set", mVALUE).apply()
                            } else if (mKEY.equals("addaWhatsAppSocial", ignoreCase = true)) {
                                putString("adda_whatsapp_social", mVALUE).apply()
                            } else if (mKEY.equals("addaWhatsAppSupport", ignoreCase = true)) {
                                putString("adda_whatsapp_support", mVALUE).apply()
                            } else if (mKEY.equals("avatarVisibility", ignoreCase = true)) {
                                putString("ADDA_AVTAR_VISIBILITY", mVALUE).apply()
                            } else if (mKEY.equals("avatarImage", ignoreCase = true)) {
                                putString("ADDA_AVTAR_IMAGE", mVALUE).apply()
                            } else if (mKEY.equals("avatarHeading", ignoreCase = true)) {
                                putString("ADDA_AVTAR_HEADING", mVALUE).apply()
                            } else if (mKEY.equals("avatarSubheading", ignoreCase = true)) {
                                putString("ADDA_AVTAR_SUB_HEADING", mVALUE).apply()
                            } else if (mKEY.equals("avatarButtontext", ignoreCase = true)) {
                                putString("ADDA_AVTAR_BUTTON_TEXT", mVALUE).apply()
                            } else if (mKEY.equals("avatarWhatsappvisibility", ignoreCase = true)) {
                                putString("ADDA_WHATSAPP_VISIBILITY", mVALUE).apply()
                            } else if (mKEY.equals("avatarWhatsapptext", ignoreCase = true)) {
                                putString("ADDA_AVTART_VISI_TEXT", mVALUE).apply()
                            } else if (mKEY.equals("avatarCommentsugg", ignoreCase = true)) {
                                putString("ADDA_AVTART_COMMENT_SUGG", mVALUE).apply()
                            } else if (mKEY.equals("avatarCommentsuggvisibility", ignoreCase = true)) {
                                putString("ADDA_AVTART_COMMENT_SUGG_VISI", mVALUE).apply()
                            } else if (mKEY.equals("avatarSonuimage", ignoreCase = true)) {
                                putString("ADDA_AVTART_SONU_IMAGE", mVALUE).apply()
                            } else if (mKEY.equals("avatarSonumessage", ignoreCase = true)) {
                                putString("ADDA_AVTART_SONU_MESSAGE", mVALUE).apply()
                            } else if (mKEY.equals("avatarSonuInittext", ignoreCase = true)) {
                                putString("ADDA_AVTART_SONU_INIT_TEXT", mVALUE).apply()
                            } else if (mKEY.equals("avatarSonuInithtml", ignoreCase = true)) {
                                putString("ADDA_AVTART_SONU_INIT_HTML", mVALUE).apply()
                            } else if (mKEY.equals("avatarSonuheading", ignoreCase = true)) {
                                putString("ADDA_AVTART_SONU_HEADING", mVALUE).apply()
                            } else if (mKEY.equals("avatarSonusubheading", ignoreCase = true)) {
                                putString("ADDA_AVTART_SONU_SUB_HEADING", mVALUE).apply()
                            } else if (mKEY.equals("avatarSonuhelpseclist", ignoreCase = true)) {
                                putString("ADDA_AVTART_SONU_HELP_SEC", mVALUE).apply()
                            } else if (mKEY.equals("avatarSonusendtext", ignoreCase = true)) {
                                putString("ADDA_AVTART_SONU_SEND_TEXT", mVALUE).apply()
                            }
                        }
                        // Promotes ADDA_API_VERSION to ADDA_DB_INIT_VERSION only after the whole
                        // array is handled without an exception.
                        putString("ADDA_DB_INIT_VERSION", defPref()?.getString("ADDA_API_VERSION", "")).apply()
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * Loads the url in a WebView that is never attached to a layout, with JavaScript and DOM
     * storage on.
     */
    private fun preLoginCaching(url: String) {
        try {
            val mWebView = WebView(context)
            val webSettings = mWebView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            // LOAD_DEFAULT lets the WebView use and fill its normal HTTP cache.
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            mWebView.loadUrl(url)
            // Returning null from shouldInterceptRequest lets every resource load normally. The
            // client is set after loadUrl has been called.
            mWebView.webViewClient = object : WebViewClient() {
                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                    return null
                }
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }

    /**
     * On a successful status, reads payload as a JSON string and acts only when redirectAction is
     * "WEBVIEW", in any case, by loading redirectUrl headlessly as preLoginCaching does.
     */
    private fun parseBannerRedirect(result: String?)
    {
        try {

            if(!result.isNullOrEmpty()) {
                val bannerObj = JSONObject(result)
                val responseStatus = bannerObj.optString("responseStatus")
                val responseDesc = bannerObj.optString("responseDesc")
                val responseCode = bannerObj.optString("responseCode")

                // Accepts "S" or "SU" in any case, as parseMposCategories does.
                if (responseStatus.equals("S",ignoreCase = true) || responseStatus.equals("SU",ignoreCase = true)) {
                    val payloadObject = bannerObj.optString("payload")
                    val jsonObj = JSONObject(payloadObject)
                    val redirectAction = jsonObj.optString("redirectAction")
                    val redirectUrl = jsonObj.optString("redirectUrl")

                    // Any other redirect action is ignored, so nothing is stored or opened. An
                    // empty redirectUrl still gets loaded.
                    if (redirectAction.equals("WEBVIEW", ignoreCase = true)) {
                        val myWebView = WebView(context)
                        try {
                            val webSettings = myWebView.settings
                            webSettings.javaScriptEnabled = true
                            webSettings.domStorageEnabled = true
                            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
                            myWebView.loadUrl(redirectUrl)
                            myWebView.webViewClient = object : WebViewClient() {
                                override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest): WebResourceResponse? {
                                    return null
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

/**
 * Schedules one AppWorkManager run that needs a connected network and starts at least 2 seconds
 * after enqueue, tagged "AppWorkManagerTag".
 */
fun startAppWorkManager(url: String, mapData: Map<String, Any>?, responseCode: String) {
    try {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        var data: Data.Builder = Data.Builder()

        data.putString("url", url)
        data.putString("responseCode", responseCode)
        // Extra fields share the same key space as "url" and "responseCode". Because putAll runs
        // after them, a map entry with either key replaces the value set above.
        mapData?.let { data.putAll(it) }

        // OneTimeWorkRequest runs once. Because doWork always reports success, a run is never
        // repeated.
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AppWorkManager::class.java)
            .addTag("AppWorkManagerTag")
            .setConstraints(constraints)
            .setInputData(data.build())
            .setInitialDelay(2, TimeUnit.SECONDS)
            .build()

        // Uses the application context from MudraApplication, so this can be called without an
        // Activity or a Context argument.
        val instance = WorkManager.getInstance(MudraApplication.getAppContext())
        instance.enqueue(request)

    } catch (exception: Exception) {
        Crashlytics.logException(exception)
    }
}

/**
 * Builds the same input data as startAppWorkManager, but sets no tag and no initial delay, so the
 * work can start as soon as a network is connected.
 */
fun startAppWorkManagerForSSLCertApi(url: String, mapData: Map<String, Any>?, responseCode: String) {
    try {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()
        var data: Data.Builder = Data.Builder()
 
        data.putString("url", url)
        data.putString("responseCode", responseCode)
        mapData?.let { data.putAll(it) }

        // Without the tag, this request cannot be found or cancelled through "AppWorkManagerTag".
        val request: OneTimeWorkRequest = OneTimeWorkRequest.Builder(AppWorkManager::class.java)
            .setConstraints(constraints)
            .setInputData(data.build())
            .build()

        val instance = WorkManager.getInstance(MudraApplication.getAppContext())
        instance.enqueue(request)

    } catch (exception: Exception) {
        Crashlytics.logException(exception)
    }
}
