/*
 * Fetches a credit-score redirect target from the server and acts on it as soon as an instance is
 * constructed. The constructor logs an analytics event and then posts a request through
 * CustomDialogNetworkRequest, with this object as the callback. onResult handles only the response
 * tagged "banner_redirect_constant". On an "S" or "SU" status, it reads the payload's
 * redirectAction and either saves or downloads a file, opens LoanCenterWebviewActivity, or opens
 * an ACTION_VIEW intent.
 */
package spice.mudra.utils

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import com.crashlytics.android.Crashlytics
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.activity.LoanCenterWebviewActivity
import java.io.File

class SMARedirectionCommonApi(val mContext: Context):VolleyResponse{

    /**
     * The request starts from the constructor, so creating an instance is enough to trigger the
     * whole redirect flow.
     */
    init {
        redirectionApiHit()
    }

    private fun redirectionApiHit() {
        try {
            val map: HashMap<String, Any> = HashMap()
            map["Mode"] = "App"
            map["Tile CLick Status"] = "Y"
            trackEvents(Constants.CREDIT_SCORE_NETCORE, map)
        }catch (e:Exception){
            try {
                Crashlytics.logException(e)
            }catch (e:Exception){
                Crashlytics.logException(e)
                return
            }
        }


        try {
            // The stored value is split on a literal pipe, and trailing empty parts are dropped.
            // For example, "CS|VIEW|" becomes ["CS","VIEW"], and the missing third part is later
            // sent as "". If defPref() returns null, the !! throws, the catch below logs it, and
            // no request is sent.
            val queryMap = defPref()?.getString("CREDIT_REDIRECTION", "")!!
                .split("\\|".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()
            val map = CommonUtility.getBasicUrlParamsJson(mContext)!!
            map["token"] = CommonUtility.getAuth()
            map["bcAgentId"] = defPref()?.getString(Constants.BC_AGENT_ID_KEY, "")
            map["clientId"] = defPref()?.getString("client_id", "")
            map["requestType"] = "APP"
            map["service"] = queryMap.getOrNull(0) ?: ""
            map["subService"] = queryMap.getOrNull(1) ?: ""
            map["serviceAction"] = queryMap.getOrNull(2) ?: ""
            // The tag "banner_redirect_constant" is passed back to onResult as its responseCode
            // argument, which is how the response is recognised.
            CustomDialogNetworkRequest(this, mContext)
                    .makePostRequestObjetMap(
                            Constants.QUADALIN_CORE_URL + "utilredirect/v1",
                            false,
                            map as HashMap<String, *>,
                            "banner_redirect_constant",
                            ""
                    )


        }catch (e:Exception){
            Crashlytics.logException(e)
        }

    }

    override fun onResult(result: String?, responseCode: String?) {
        // Results carrying any other tag are ignored.
        if (responseCode.equals("banner_redirect_constant", ignoreCase = true)){

            try{
                if (!result.isNullOrEmpty()) {

                    val jsonObject = JSONObject(result)
                    val responseStatus = jsonObject.optString("responseStatus")
                    val responseMessage = jsonObject.optString("responseDesc")
                    // This local responseCode shadows the parameter: the parameter holds the
                    // request tag, while this holds the server's own code.
                    val responseCode = jsonObject.optString("responseCode")

                    try {

                        // The raw response is reported whatever its status. A failure here is
                        // logged and does not stop the redirect handling.
                        userExApiResponse(result, responseCode, responseMessage, responseStatus, "REDIRECTION_API")


                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }

                    // Any status other than "S" or "SU" leads to no redirect. If the payload is
                    // missing or is not a JSON object, JSONObject throws and the outer catch logs
                    // it.
                    if (responseStatus.equals("S", ignoreCase = true)||responseStatus.equals("SU", ignoreCase = true)){

                        val payload = jsonObject.optString("payload")
                        val payloadData = JSONObject(payload)
                        val redirectAction = payloadData.optString("redirectAction")
                        val redirectUrl = payloadData.optString("redirectUrl")
                        val dwdFileName = payloadData.optString("dwdFileName")

                        //                    1. DOWNLOAD
                        //                             a. Direct - decode the payload to generate the file
                        //                             b. Normal - Download call using DownloadManager
                        //                    2. WEBVIEW
                        //                            a. WebView redirection
                        //                    3. WEBBROWSER
                        //                            a. Opens the URL via an ACTION_VIEW Intent

                        if (redirectAction.equals("DOWNLOAD", ignoreCase = true)){

                            // In "direct" mode, redirectUrl is decoded to bytes rather than
                            // fetched. The bytes are written to a file named by the base file
                            // name, and a notification is posted for that file.
                            if (payloadData.optString("dwdAction").equals("direct", ignoreCase = true)){

                                val decodedByteArray = CommonUtility.decodeToBytes(redirectUrl)
                                val file = CommonUtility.createFile(mContext, decodedByteArray, baseFileName(dwdFileName))
                                CommonUtility.pushNotification(mContext, file, "", false, false)

                            }else{
                                // Otherwise redirectUrl is treated as a link and handed to the
                                // system DownloadManager.
                                val Download_Uri = Uri.parse(redirectUrl)
                                val request = DownloadManager.Request(Download_Uri)
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                                request.setTitle(dwdFileName)
                                request.setDescription("")
                                request.allowScanningByMediaScanner()
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                // The file is saved as Downloads/RedirectFile/<base name>, and the
                                // MIME type is set to PDF whatever the name's extension.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile/${baseFileName(dwdFileName)}")
                                request.setMimeType("application/pdf")
                                val manager = mContext.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
                                manager.enqueue(request)
                            }

                        }else if (redirectAction.equals("WEBVIEW", ignoreCase = true)){

                            try {
                                val intent = Intent(mContext, LoanCenterWebviewActivity::class.java)
                                intent.putExtra("url", redirectUrl)
                                intent.putExtra("title", dwdFileName)
                                intent.putExtra("hideWebToolbar",true)
                                intent.putExtra("isIffcoSelected", false)
                                intent.putExtra("serviceSelected", "CREDIT_SCORE")
                                mContext.startActivity(intent)
                            } catch (e: Exception) {
                                // If the first start throws, which can happen when mContext is not
                                // an Activity, the same intent is retried with
                                // FLAG_ACTIVITY_NEW_TASK.
                                val intent = Intent(mContext, LoanCenterWebviewActivity::class.java)
                                intent.putExtra("url", redirectUrl)
                                intent.putExtra("title", dwdFileName)
                                intent.putExtra("hideWebToolbar",true)
                                intent.putExtra("isIffcoSelected", false)
                                intent.putExtra("serviceSelected", "CREDIT_SCORE")
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                mContext.startActivity(intent)
                            }


                        }else if (redirectAction.equals("WEBBROWSER", ignoreCase = true)){

                            // An unknown redirectAction matches none of these branches, so nothing
                            // is opened.
                            val myIntent = Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
                            mContext.startActivity(myIntent)
                        }


                    }


                }

            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }


        }
    }

    /**
     * Keeps only the last path segment, so "../docs/report.pdf" becomes "report.pdf". A bare "."
     * or ".." becomes "".
     */
    private fun baseFileName(name: String): String {
        val baseName = File(name).name
        return if (baseName == "." || baseName == "..") "" else baseName
    }



}
