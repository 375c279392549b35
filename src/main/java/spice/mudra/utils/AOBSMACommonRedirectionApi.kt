/*
 * Fetches an eligibility banner for a credit offer and, through a second request, carries out a
 * server-chosen redirect: a file download, an in-app web view or an external browser. Creating the
 * object starts the banner request at once from init, so the views passed in must already be ready
 * to change. Both requests report back through onResult, which branches on the tag strings the
 * requests were sent with. "aob_doc_poi" fills or hides the banner, and "banner_redirect_constant"
 * acts on the redirect payload. Tapping the banner opens its URL in a Chrome custom tab, with the
 * in-app web view as the fallback.
 */
package spice.mudra.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R

import java.io.File

import org.json.JSONObject

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.activity.LoanCenterWebviewActivity
import spice.mudra.bindingadapters.remotePowerByImageUrl
import spice.mudra.model.AOBEligibleCheckModel

/**
 * Holds the banner views to update and the preference key read by redirectionApiHit; mMob, when
 * non-null, overrides the stored agent mobile number in the banner request.
 */
class AOBSMACommonRedirectionApi(val mMob: String?,val mContext: Context,private val bannerImage : ImageView, private val bannerHeading: TextView , private val redirectStripVariable: String , private val toCustomChrome: Boolean = false): VolleyResponse {

    init {
        // Runs once per instance, after all constructor properties are assigned, so the callback
        // finds bannerImage and bannerHeading set.
        getLoanAbilityDetails()
    }

    /**
     * Sends an analytics event, then posts the banner request; each step has its own try, so a
     * failing event still lets the request go out.
     */
    private fun getLoanAbilityDetails(){
        try {

            val map = hashMapOf<String, Any>()
            map["Status"] = "Y"

            // Falls back to an empty string when the preference store or the key is missing, so
            // the event always carries a Uniqueid.
            var uniqueId  = defPref()?.getString("AGENT_MOBILE_NUM","") ?: ""
            map["Uniqueid"] = uniqueId
            trackEvents("AOB Credit Nudge Event", map)
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

        try {
            // Starts from the shared base parameters and adds the agent fields on top; if the
            // helper returns something other than a HashMap, the cast throws and the catch below
            // logs it.
            @Suppress("UNCHECKED_CAST") val jsonObject = CommonUtility.getBasicUrlParamsJson(mContext) as HashMap<String, Any?>
            jsonObject.put("requestType", "APP")
            jsonObject.put("token", CommonUtility.auth)
            jsonObject.put("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.put("clientId", defPref()?.getString("client_id", ""))
            // With mMob null the stored AGENT_MOBILE_NUM is sent instead; with both missing the
            // value is null.
            jsonObject.put("mbNo", mMob ?: defPref()?.getString("AGENT_MOBILE_NUM", ""))
            jsonObject.put("agentFormId", "")
            jsonObject.put("ot",defPref()?.getString("AGENT_OT", ""))
            jsonObject.put("udf1","")
            jsonObject.put("udf2","")
            jsonObject.put("udf3","")
            var url = Constants.AOB_SERVICE_THRESHOLD + "/banner/v1"
            // The tag "aob_doc_poi" is what selects the banner branch in onResult; changing one
            // without the other leaves the response unhandled.
            CustomDialogNetworkRequest(this,mContext)
                .makePostRequestObjetMap(
                    url,
                    false,
                    jsonObject,"aob_doc_poi",""
                )

        }catch (e: Exception){
            Crashlytics.logException(e)
        }
    }



    /**
     * Dispatches on responseCode; a tag matching neither branch is ignored, and failures inside a
     * branch are logged to Crashlytics rather than thrown.
     */
    override fun onResult(result: String?, responseCode: String?) {
        when{
            responseCode.equals("banner_redirect_constant", ignoreCase = true) ->{
                try {
                    if (!result.isNullOrEmpty()){

                        // From here the local responseCode shadows the parameter; it holds the
                        // server's code from the body and is used only for logging.
                        val jsObject = JSONObject(result)
                        val responseStatus = jsObject.optString("responseStatus")
                        val responseDescription = jsObject.optString("responseDesc")
                        val responseCode = jsObject.optString("responseCode")

                        try {
                            // Logs the raw response with its status fields under
                            // "REDIRECTION_API"; the surrounding try keeps a logging failure from
                            // stopping the redirect.
                            userExApiResponse(
                                result,
                                responseCode,
                                responseDescription,
                                responseStatus,
                                "REDIRECTION_API"
                            )
                        }catch (e: Exception){
                            Crashlytics.logException(e)
                        }

                        // Only "S" or "SU", in any letter case, lead to a redirect; other statuses
                        // end here after logging.
                        if (responseStatus.equals("S", true) || responseStatus.equals("SU", true)) {
                            val payload = jsObject.optString("payload")
                            // The payload arrives as a string holding JSON; if it is missing,
                            // optString gives "" and JSONObject throws, which the outer catch
                            // logs.
                            val jsObjpayload = JSONObject(payload)

                            val redirectAction = jsObjpayload.optString("redirectAction")
                            val redirectUrl = jsObjpayload.optString("redirectUrl")
                            // dwdFileName serves as the file name for downloads and as the page
                            // title for WEBVIEW.
                            val dwdFileName = jsObjpayload.optString("dwdFileName")

                            if (redirectAction.equals("DOWNLOAD", ignoreCase = true)){
                                val dwdAction = jsObjpayload.optString("dwdAction")
                                // "direct" means redirectUrl carries the file content itself,
                                // decoded to bytes and written locally, rather than a link.
                                if (dwdAction.equals("direct", ignoreCase = true)){
                                    val bytes = CommonUtility.decodeToBytes(redirectUrl)
                                    val createFile: File =
                                        CommonUtility.createFile(mContext, bytes, dwdFileName)
                                    CommonUtility.pushNotification(
                                        mContext,
                                        createFile,
                                        "",
                                        false,
                                        false
                                    )

                                } else {
                                    // Any other dwdAction treats redirectUrl as a link fetched by
                                    // the system DownloadManager over Wi-Fi or mobile data.
                                    val downloadUri = Uri.parse(redirectUrl)
                                    val downloadManager =
                                        mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                                    val request = DownloadManager.Request(downloadUri)
                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                                    request.setTitle(dwdFileName)
                                    request.setDescription("")
                                    request.allowScanningByMediaScanner()
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                    // Example: dwdFileName "statement.pdf" is saved as
                                    // Downloads/RedirectFile/statement.pdf, with a notification
                                    // shown when it finishes.
                                    request.setDestinationInExternalPublicDir(
                                        Environment.DIRECTORY_DOWNLOADS,
                                        "RedirectFile/$dwdFileName"
                                    )
                                    // The MIME type is fixed to PDF whatever the file name says.
                                    request.setMimeType("application/pdf")
                                    downloadManager.enqueue(request)
                                }

                            } else if (redirectAction.equals("WEBVIEW", ignoreCase = true)) {

                                // Opens the link in the in-app web view with its toolbar hidden
                                // and the service marked CREDIT_SCORE.
                                val webviewIntent =
                                    Intent(mContext, LoanCenterWebviewActivity::class.java)
                                webviewIntent.putExtra("url", redirectUrl)
                                webviewIntent.putExtra("title", dwdFileName)
                                webviewIntent.putExtra("hideWebToolbar", true)
                                webviewIntent.putExtra("isIffcoSelected", false)
                                webviewIntent.putExtra("serviceSelected", "CREDIT_SCORE")
                                mContext.startActivity(webviewIntent)

                            } else if (redirectAction.equals("WEBBROWSER", ignoreCase = true)) {
                                // Hands the link to whatever app handles ACTION_VIEW; an action
                                // matching none of the three names does nothing.
                                val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
                                mContext.startActivity(browserIntent)
                            }
                        }
                    }
                }catch (e: Exception){
                    Crashlytics.logException(e)
                }
            }
            // An empty body or a null model shows a generic error dialog; a success status then
            // decides whether the banner is filled or hidden.
            responseCode.equals("aob_doc_poi", ignoreCase = true) ->{
                try {
                    if (result.isNullOrEmpty()){
                        try {
                            mContext.showAlertDialog(
                                "",
                                appString(R.string.something_wrong)
                            )
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    } else{
                        // Malformed JSON makes Gson throw, which the catch below logs; a JSON null
                        // literal yields null, handled next.
                        val apiresp: AOBEligibleCheckModel? = Gson().fromJson(result, AOBEligibleCheckModel::class.java)
                        if (apiresp == null) {
                            mContext.showAlertDialog(
                                "",
                                appString(R.string.something_wrong)
                            )
                        } else {
                            if (apiresp.RS.equals("S", ignoreCase = true) || apiresp.RS.equals(
                                    "SU",
                                    ignoreCase = true
                                )
                            ) {
                                // Any value other than "Y", including null, hides both views.
                                if (apiresp.isEligible.equals("Y", ignoreCase = true) ){

                                    // The heading appears only for non-blank udf1, rendered as
                                    // HTML so the server can style the text.
                                    if (apiresp.udf1 != null && apiresp.udf1?.isNotBlank() == true){
                                        bannerHeading.visibility = View.VISIBLE
                                        bannerHeading.text = apiresp.udf1?.let { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY) }
                                    }

                                    // The image is shown and loaded only when a non-blank banner
                                    // URL arrives; otherwise its visibility is left as it was.
                                    if (apiresp.banner != null && apiresp.banner?.isNotBlank() == true){
                                        bannerImage.visibility = View.VISIBLE
                                        remotePowerByImageUrl(bannerImage, apiresp.banner)
                                    }

                                    // The click listener is set even when no image arrived; with a
                                    // null bannerUrl the tab is launched with an empty URI.
                                    bannerImage.setOnClickListener{
                                        goToChrome("", apiresp.bannerUrl?:"", "")
                                    }

                                } else {
                                    bannerImage.visibility = View.GONE
                                    bannerHeading.visibility = View.GONE
                                }
                            } else {
                                // A non-success status shows the server's code in the dialog title
                                // and its description as the message.
                                mContext.showAlertDialog(
                                    "Response: " + apiresp.RC,
                                    apiresp.RD
                                )
                            }
                        }
                    }
                }catch (e :Exception){
                    Crashlytics.logException(e)
                }

            }
        }
    }

    /**
     * Opens eRedirctn in a Chrome custom tab with the app's primary blue toolbar, no title,
     * sharing and instant apps off, and a URL bar that hides on scroll.
     */
    private fun goToChrome(title:String, eRedirctn:String, serviceNm:String){
        try {
            val builder: CustomTabsIntent.Builder = CustomTabsIntent.Builder()
            val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            colorSchemeParams.setToolbarColor(ContextCompat.getColor(mContext, R.color.color_primary_blue))
            builder.setDefaultColorSchemeParams(colorSchemeParams.build())
            builder.setUrlBarHidingEnabled(true)
            builder.setShowTitle(false)
            builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF)
            builder.setInstantAppsEnabled(false)
            val customTabsIntent: CustomTabsIntent = builder.build()


            try {
                // Pinning the package makes the launch throw when Chrome is not available, which
                // sends control to the in-app web view rather than to another browser.
                customTabsIntent.intent.setPackage("com.android.chrome")
                customTabsIntent.launchUrl(mContext, Uri.parse(eRedirctn))
            } catch (e: Exception) {
                Crashlytics.logException(e)
                // Chrome not available: fall back to the in-app web view
                val intent = Intent(mContext, LoanCenterWebviewActivity::class.java)
                intent.putExtra("url", eRedirctn)
                intent.putExtra("title", title)
                intent.putExtra("hideWebToolbar", true)
                intent.putExtra("isIffcoSelected", false)
                // title and serviceNm matter only in this fallback; the banner click passes both
                // empty.
                intent.putExtra("serviceSelected", serviceNm)
                mContext.startActivity(intent)
            }
        }catch (e: Exception){
            Crashlytics.logException(e)
        }

    }

    /**
     * Posts the redirect request whose answer onResult handles under "banner_redirect_constant";
     * the value stored under redirectStripVariable decides service, subService and serviceAction.
     */
    private fun redirectionApiHit(){

        try {
            val serviceAction = defPref()?.getString(redirectStripVariable, "")

            // Stored value has the form service|subService|serviceAction
            val encodeKafkaBaseStr: Array<String> =
                serviceAction!!.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()


            @Suppress("UNCHECKED_CAST") val jsonObject = CommonUtility.getBasicUrlParamsJson(mContext) as HashMap<String, Any?>
            jsonObject.put("token", CommonUtility.auth)
            jsonObject.put("bcAgentId", defPref()?.getString(Constants.BC_AGENT_ID_KEY, ""))
            jsonObject.put("clientId", defPref()?.getString("client_id", ""))
            jsonObject.put("requestType", "APP")
            jsonObject.put("service", encodeKafkaBaseStr.getOrElse(0) { "" })
            jsonObject.put("subService", encodeKafkaBaseStr.getOrElse(1) { "" })
            jsonObject.put("serviceAction", encodeKafkaBaseStr.getOrElse(2) { "" })


            val jsonObjectToString: String = jsonObject.toString()
            var url = Constants.QUADALIN_CORE_URL + "utilredirect/v1"
            // The tag passed here must match the onResult branch that reads the redirect payload.
            CustomDialogNetworkRequest(this,mContext).makePostRequestObjetMap(url, false, jsonObject, "banner_redirect_constant", "")

        }catch (e: Exception){
            Crashlytics.logException(e)
        }


    }
}
