/*
 * Shows the NSDL intro screen. A WebView loads an intro page chosen from cached static data by
 * account type and debit-card flag, and a bottom CTA leads to ActivitySavingBankNsdlAccount. The
 * CTA only proceeds once master data is cached in private preferences. onCreate attaches the
 * observer first and calls hitApi when that cache is empty, and the CTA calls hitApi again if the
 * cache is still empty. The view model's response reaches fetchMasterData, which reports errors,
 * caches a successful response only when its occupation list is non-empty, and copies the status
 * to the binding.
 */
package spice.mudra.nsdl.activity

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.crashlytics.android.Crashlytics
import com.google.gson.Gson
import com.tordaza.TordaZa
import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityIntroNsdlBinding
import spice.mudra.application.MudraApplication
import spice.mudra.network.Resource
import spice.mudra.network.Status
import spice.mudra.nsdl.model.fetchOtp.dropdown.MasterDataNsdlResponse
import spice.mudra.nsdl.model.fetchOtp.staticdata.StaticDataNsdlResponse
import spice.mudra.nsdl.viewmodel.NsdlMainViewModel
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.PrivatePrefInstance
import spice.mudra.utils.setEvent
import spice.mudra.utils.setValue
import spice.mudra.utils.somethingWrongAlert
import spice.mudra.utils.userExApiRequest
import spice.mudra.utils.userExApiResponse

class ActivityIntroNsdl : AppCompatActivity() {

    /**
     * Null until onCreate sets the content view. Every use goes through a safe call, so code that
     * runs before then does nothing.
     */
    private var mBinding: ActivityIntroNsdlBinding? = null
    private var mModel : NsdlMainViewModel? = null

    private fun attachObserver()
    {
        try {

            // Null resources are dropped here, so fetchMasterData always receives a non-null
            // Resource. Observing with this activity as lifecycle owner stops delivery once it is
            // destroyed.
            mModel?.getMasterDataResponse()?.observe(this, androidx.lifecycle.Observer { r -> r?.let { fetchMasterData.onChanged(it) } })
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)

        }
    }

    /**
     * Observing master data response and storing it in preference
     */
    private val fetchMasterData = Observer<Resource<MasterDataNsdlResponse>> { resource ->
        try {

            mBinding?.let {
                // Statuses other than ERROR and SUCCESS take no action in this when, but they
                // still reach the mStatus update below.
                when(resource.status){
                    Status.ERROR->{
                        CommonUtility.handleNsdlError(this@ActivityIntroNsdl, resource.message, "MASTER_DATA_NSDL")
                    }

                    Status.SUCCESS->{
                        (resource.data as? MasterDataNsdlResponse)?.let {response->
                            try {
                                userExApiResponse(response.toString(), "S", "Master Data Success", "Success", "MASTER_DATA_NSDL")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // A response with a null or empty occupation list is not cached, so
                            // the next CTA tap fetches again.
                            if(response.oCCUPATIONMASTER != null && response.oCCUPATIONMASTER.size > 0) {
                                PrivatePrefInstance.prefs?.setValue("nsdl_master_data_main", Gson().toJson(response))
                            }else{
                                CommonUtility.showToast(this@ActivityIntroNsdl,"No data found")
                            }
                        }
                    }
                    else->{}
                }

                //UPDATING BINDING STATUS AFTER RECEIVING RESPONSE
                if(resource.status == null){
                    // Reached only when the resource carries no status at all.
                    this@ActivityIntroNsdl.somethingWrongAlert()
                }
                // Copies the status into the layout's binding variable after every response,
                // whatever its outcome.
                it.mStatus = resource.status
            }
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)

        }

    }

    /***
     * INVOKING API CALL
     */
    fun hitApi(){
        //USER EXPERIOR API
        try {
            // Logs the outgoing request to the user-experience tracker under the same
            // MASTER_DATA_NSDL tag the observer uses when logging the response.
            userExApiRequest(Constants.CORE_URL_NSDL_CASA + "static/fetchFormatedMasterData", "ActivityIntroScreenNsdl", "Master Api", "GET", "", "MASTER_DATA_NSDL")
        }catch (e:java.lang.Exception){
            e.printStackTrace()
        }

        //GOOGLE ANALYTICS EVENT TRACKING
        try {
            MudraApplication.setGoogleEvent(ActivityIntroNsdl::class.java.simpleName+"Nsdl Intro Screen hit Master Data", "Clicked", "Nsdl Intro Screen hit Master Data"
            )

        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)

        }
        // Only starts the fetch. The result arrives later through fetchMasterData, which must
        // already be attached.
        mModel?.getMasterData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this,R.layout.activity_intro_nsdl)
        mModel = ViewModelProviders.of(this).get(NsdlMainViewModel::class.java)


        //SETTING LANDING EVENTS
        try {
            setEvent("NSDL- Intro Screen Landed", ActivityIntroNsdl::class.java.simpleName)
            TordaZa.logEvent("Nsdl Intro Screen OnCreate")
        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)
        }

        //GOOGLE ANALYTICS EVENT TRACKING
        //ERASING ANY PREVIOUS APPLICATION REFERENCES
        try {
            // Clears any stored application reference, so the value under Constants.APP_REF_NSDL
            // is empty from this screen onward.
            PrivatePrefInstance.prefs?.setValue(Constants.APP_REF_NSDL, "")
            MudraApplication.setGoogleEvent(
                ActivityIntroNsdl::class.java.simpleName+"Nsdl Intro Screen on Create", "Clicked", "Nsdl Intro Screen on Create")

        }catch (e:java.lang.Exception){
            Crashlytics.logException(e)

        }

        /**
         * SETTING LISTENER
         */
       try {
           mBinding?.imgBack?.setOnClickListener { this.finish() }
        }catch (e:java.lang.Exception){
           Crashlytics.logException(e)
        }


        // The observer is attached before any fetch so no response is missed.
        attachObserver()
        val masterDataJson = PrivatePrefInstance.prefs?.getString("nsdl_master_data_main", "")
        // Fetches only when nothing is cached; a copy cached on an earlier visit is reused as is.
        if(masterDataJson.isNullOrEmpty()){
            hitApi()
        }

        /**
         * SETTING CTA TO SAVINGS ACCOUNT PAGE
         */
        mBinding?.constraintBottom?.setOnClickListener {
            try {
                // Re-reads the preference on every tap, because the fetch may have completed since
                // onCreate.
                val masterDataJson = PrivatePrefInstance.prefs?.getString("nsdl_master_data_main", "")
                if(!masterDataJson.isNullOrEmpty()){
                    startActivity(Intent(this,ActivitySavingBankNsdlAccount::class.java))
                }else{
                    hitApi()
                }

            }catch (e:Exception) {
                Crashlytics.logException(e)

            }

        }
        mBinding?.webView?.settings?.javaScriptEnabled = true
        mBinding?.webView?.settings?.domStorageEnabled = true
        mBinding?.webView?.settings?.loadsImagesAutomatically = true
        mBinding?.webView?.settings?.loadsImagesAutomatically = true
        mBinding?.webView?.settings?.allowContentAccess = true
        mBinding?.webView?.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY)
        val staticDataJson = PrivatePrefInstance.prefs?.getString("nsdl_static_data_main", "") ?: ""
        val staticDataNsdlResponse = Gson().fromJson(staticDataJson, StaticDataNsdlResponse::class.java)
        // The "" default applies when the key is missing, and "SA" only when prefs itself is null.
        // An empty type is not "SA", so it picks the current-account page.
        val accountType = PrivatePrefInstance.prefs?.getString("nsdl_account_type", "") ?: "SA"
        val cardType = PrivatePrefInstance.prefs?.getBoolean("nsdl_debit_card", false) ?: false
        var introUrl = ""

        // For example, type "SA" with the debit card flag true loads introForSa118, "SA" with
        // false loads introForSa, and any other type loads introForCa. A missing URL becomes an
        // empty string.
        if(accountType.equals("SA") )
        {
            if(cardType)
            {
                introUrl = staticDataNsdlResponse?.introForSa118 ?: ""
            }
            else
            {
                introUrl = staticDataNsdlResponse?.introForSa ?: ""
            }
        }
        else
            introUrl = staticDataNsdlResponse?.introForCa ?: ""

        mBinding?.webView?.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                mBinding?.progressBarweb?.visibility  = View.VISIBLE
                // Returns the default decision, so the WebView keeps navigating inside itself
                // while the progress bar shows.
                return super.shouldOverrideUrlLoading(view, request)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                try {
                    mBinding?.progressBarweb?.visibility = View.VISIBLE
                }catch (e:Exception){
                    Crashlytics.logException(e)
                }
                super.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // The bar is hidden only when the view reports progress 100; otherwise it stays
                // visible.
                if(view?.progress == 100){
                    mBinding?.progressBarweb?.visibility = View.GONE
                }
            }
        }
        // Loads whichever URL was chosen above, which is empty when the static data lacked it.
        mBinding?.webView?.loadUrl(introUrl)

    }
}
