/*
 * Reports a campaign's status to the server and, depending on the reply, refreshes the locally
 * stored campaigns and may open a survey. The constructor sends the status update only when the
 * "campaignFlag" preference is "Y". Both network replies come back through onResult and are told
 * apart by their request tag. A "campaign_status" reply can start the "campaign_fetch" request,
 * whose reply may replace the stored campaigns. That replacement runs on the single-thread
 * executor: delete, then updateData, then a broadcast posted to the main thread through myHandler.
 */
package spice.mudra.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import org.json.JSONObject
import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.application.MudraApplication
import spice.mudra.campaign.CampaignData
import spice.mudra.campaign.CampaignResponse
import spice.mudra.csp_profilling.newspicesurvey.SMASurveyFeatureClassRevamped
import spice.mudra.dmt2_0.interfaces.OnBtmSurveyCallback
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class MarkCampaignStatus(
    val mContext: Context,
    val campaignId: Int,
    val status: Int, val mCallback: OnBtmSurveyCallback? = null, val mctx: FragmentActivity? = null
) : VolleyResponse {
    /**
     * Single-thread executor for the database work of one refresh; after the first refresh is
     * queued it is shut down and takes no further tasks.
     */
    private var myExecutor: ExecutorService? = null
    /**
     * Bound to the main looper so the broadcast after the database work is sent from the main
     * thread.
     */
    private val myHandler = Handler(Looper.getMainLooper())
    init {
        // The executor is created before the request goes out, so it exists by the time a fetch
        // reply arrives.
        myExecutor = Executors.newSingleThreadExecutor()
        val prefs = defPref()
        // A missing key reads as "N", so the status update is sent only when the flag was stored
        // as "Y"; otherwise this instance sends nothing.
        val pushFlag = prefs?.getString("campaignFlag", "N")
        if (pushFlag == "Y") {
            hitStatusUpdate()
        }
    }

    /**
     * GET request for the current campaign list with an empty JSON body; its reply reaches
     * onResult tagged "campaign_fetch".
     */
    private fun fetchCampaign() {
        try {
            val header = CommonUtility.getCustomHeaderParams(mContext)
            val jsonObject = JSONObject()
            AEPSNetworkRequestClass(this, mContext).makeGetRequestJsonHeader(header, Constants.GET_SPICE_CAMPAIGN, false, jsonObject,
                "campaign_fetch","")
            } catch (e : java.lang.Exception){
            Crashlytics.logException(e)
            }
    }

    /**
     * POSTs campaign_id and status to the campaign endpoint with "updateStatus" appended; the
     * reply reaches onResult tagged "campaign_status".
     */
    private fun hitStatusUpdate() {
        try {
            val params: HashMap<String, Any> =HashMap()
            params["campaign_id"] =campaignId
            params["status"] =status
            CustomDialogNetworkRequest(this, mContext).makePostRequestObjetMapForSmaSurvey(Constants.GET_SPICE_CAMPAIGN+"updateStatus",false,params,"campaign_status","")
        } catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }
    }



    /**
     * Dispatches on the tag given when each request was made; a reply with any other tag is
     * ignored.
     */
    override fun onResult(result: String?, responseCode: String?) {
        if (responseCode.equals("campaign_status", ignoreCase = true)) {
            try {
                if (!result.isNullOrEmpty()) {
                    val response = Gson().fromJson(result, CampaignResponse::class.java)
                    if (response.statusCode == 200) {
                    // The two checks are independent: a reply with converted = 1 and surveyEnabled
                    // = 1 both starts the campaign fetch and opens the survey.
                    if (response.data != null && response.data?.converted ==1){
                        fetchCampaign()
                    }
                        if (response.data!=null && response.data?.surveyEnabled ==1){
                            try {
                                // The survey gets the optional callback and activity from the
                                // constructor, which may both be null.
                                SMASurveyFeatureClassRevamped(mCallback,mctx,true)
                            }catch (e : java.lang.Exception){
                                Crashlytics.logException(e)
                            }

                        }
                }}
            } catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
        } else if (responseCode.equals("campaign_fetch", ignoreCase = true)) {
            try {
                if (!result.isNullOrEmpty()) {
                    val response = Gson().fromJson(result, CampaignResponse::class.java)
                    if (response.statusCode == 200) {
                        when {
                            response.data != null -> {
                                val responseData = response.data
                                // Only the first campaign's id is compared; an empty list leaves
                                // local data untouched.
                                if (responseData!!.campaigns.size > 0) {
                                    if (responseData.campaigns.size > 0) {
                                        val serverCampaignId = responseData.campaigns[0].campaignId
                                        // Example: this instance holds campaignId 5; if the
                                        // server's first campaign has id 7 or no id, the rows for
                                        // 5 are deleted and the new data is stored, but if it has
                                        // id 5 nothing changes.
                                        if (serverCampaignId == null || campaignId != serverCampaignId) {
                                            // Deleting, storing and broadcasting run in this order
                                            // on one thread, so a receiver of
                                            // "com.callback.campaign" only hears about it once the
                                            // table has been updated.
                                            myExecutor?.execute {
                                                MudraApplication.getDataBaseInstance().deleteCampFromTable(campaignId)
                                                updateData(responseData)
                                                myHandler.post {
                                                    try {
                                                        val intent = Intent()
                                                        intent.action = "com.callback.campaign"
                                                        mContext.sendBroadcast(intent)
                                                    } catch (e : java.lang.Exception){
                                                        Crashlytics.logException(e)
                                                    }
                                                }
                                            }
                                            // Shutdown still lets the task queued above finish; a
                                            // later execute on this instance would throw, and that
                                            // exception is caught and logged below.
                                            myExecutor?.shutdown()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
        }
    }

    // Stores every campaign not yet in the local table, tagged with its type and type number
    private fun updateData(responseData: CampaignData) {
        // Each category has its own try block, so an exception in one list is logged and the
        // remaining categories are still stored.
        try {
            val splash = responseData.splash
            if (splash.isNotEmpty()){
                for (i in splash.indices) {
                    // Entries with a null campaignId are skipped; the existence check keeps an id
                    // that is already stored from being added again.
                    splash[i].campaignId?.toInt()?.let {
                        if (!MudraApplication.getDataBaseInstance().isCampaignIdExist(it)){
                            MudraApplication.getDataBaseInstance().addCampaignData("SPLASH_CAMPAIGN", splash[i],"1")
                        }
                    }
                }
            }
        } catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }
        // A null dashboard skips all five dashboard lists: stripes, scroll banners, tiles, popups
        // and in-card promotions.
        responseData.dashbaord?.let { dashbaord ->
            try {
                val stripes = dashbaord.stripes
                if (stripes.isNotEmpty()){
                    for (i in stripes.indices) {
                        stripes[i].campaignId?.toInt()?.let {
                            if (!MudraApplication.getDataBaseInstance().isCampaignIdExist(it)){
                                MudraApplication.getDataBaseInstance().addCampaignData("STRIPE_CAMPAIGN", stripes[i],"2")
                            }
                        }
                    }
                }
            } catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
        }
        responseData.dashbaord?.let { dashbaord ->
            try {
                val scrollBanners = dashbaord.scrollBanners
                if (scrollBanners.isNotEmpty()){
                    for (i in scrollBanners.indices) {
                        scrollBanners[i].campaignId?.toInt()?.let {
                            if (!MudraApplication.getDataBaseInstance().isCampaignIdExist(it)){
                                MudraApplication.getDataBaseInstance().addCampaignData("SCROLL_BANNER_CAMPAIGN", scrollBanners[i],"3")
                            }
                        }
                    }
                }
            } catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
        }

        responseData.dashbaord?.let { dashbaord ->
            try {
                val tile = dashbaord.tile
                if (tile.isNotEmpty()){
                    for (i in tile.indices) {
                        tile[i].campaignId?.toInt()?.let {
                            if (!MudraApplication.getDataBaseInstance().isCampaignIdExist(it)){
                                MudraApplication.getDataBaseInstance().addCampaignData("TILE_CAMPAIGN", tile[i],"4")
                            }
                        }
                    }
                }
            } catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
        }
        responseData.dashbaord?.let { dashbaord ->
            try {
                val popup = dashbaord.popup
                if (popup.isNotEmpty()){
                    for (i in popup.indices) {
                        popup[i].campaignId?.toInt()?.let {
                            if (!MudraApplication.getDataBaseInstance().isCampaignIdExist(it)){
                                MudraApplication.getDataBaseInstance().addCampaignData("POPUP_CAMPAIGN", popup[i],"5")
                            }
                        }
                    }
                }
            } catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
        }
        responseData.dashbaord?.let { dashbaord ->
            try {
                val inCardPromotion = dashbaord.inCardPromotion
                if (inCardPromotion.isNotEmpty()){
                    for (i in inCardPromotion.indices) {
                        inCardPromotion[i].campaignId?.toInt()?.let {
                            if (!MudraApplication.getDataBaseInstance().isCampaignIdExist(it)){
                                MudraApplication.getDataBaseInstance().addCampaignData("PROMOTION_CAMPAIGN", inCardPromotion[i],"6")
                            }
                        }
                    }
                }
            } catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
        }
        // The main campaign list is read without a null check, unlike the dashboard and product
        // sections.
        try {
            val campaigns = responseData.campaigns
            if (campaigns.isNotEmpty()){
                for (i in campaigns.indices) {
                    campaigns[i].campaignId?.toInt()?.let {
                        if (!MudraApplication.getDataBaseInstance().isCampaignIdExist(it)){
                            MudraApplication.getDataBaseInstance().addCampaignData("MAIN_CAMPAIGN", campaigns[i],"7")
                        }
                    }
                }
            }
        } catch (e : java.lang.Exception){
            Crashlytics.logException(e)
        }
        // A null product skips both the landing banner list and the post-transaction banner list.
        responseData.product?.let { product ->
            try {
                val landingBanners = product.landingBanners
                if (landingBanners.isNotEmpty()){
                    for (i in landingBanners.indices){
                        landingBanners[i].campaignId?.toInt()?.let {
                            if (!MudraApplication.getDataBaseInstance().isCampaignIdExist(it)){
                                MudraApplication.getDataBaseInstance().addCampaignData("LANDING_BANNER_CAMPAIGN", landingBanners[i],"8")
                            }
                        }
                    }
                }
            } catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
        }
        responseData.product?.let { product ->
            try {
                val postTransactionBanner = product.postTransactionBanner
                if (postTransactionBanner.isNotEmpty()){
                    for (i in postTransactionBanner.indices){
                        postTransactionBanner[i].campaignId?.toInt()?.let {
                            if (!MudraApplication.getDataBaseInstance().isCampaignIdExist(it)){
                                MudraApplication.getDataBaseInstance().addCampaignData("TRANSACTION_BANNER_CAMPAIGN", postTransactionBanner[i],"9")
                            }
                        }
                    }
                }
            } catch (e : java.lang.Exception){
                Crashlytics.logException(e)
            }
        }
    }


}
