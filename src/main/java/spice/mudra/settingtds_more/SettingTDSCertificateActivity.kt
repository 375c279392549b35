/*
 * Shows a list of certificate entries fetched from the server for the kind named in the
 * "requestFor" intent extra, and lets the user act on each entry. onCreate sets up the binding and
 * TDSCertficateViewModel, attaches two observers, sets the toolbar and calls hitApi; the list
 * response fills mList and the RecyclerView. A tap arrives in onAddaPollItemClickListener, which
 * either opens TrainingCertificateActivity or calls hitBannerApi, and the service response then
 * starts a download, an in-app web view or the external browser. The loading view is shown before
 * each request and hidden when its response arrives, and most methods log caught exceptions to
 * Crashlytics instead of rethrowing.
 */
package spice.mudra.settingtds_more

import android.app.DownloadManager
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.preference.PreferenceManager
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentTdsCertificateDetailsBinding

import spice.mudra.LockDown.AddaPollCallBack
import spice.mudra.activity.WebViewActivity
import spice.mudra.adapter.TDSCertificateAdapter
import spice.mudra.application.MudraApplication
import spice.mudra.settingtds_more.model.Certificate
import spice.mudra.settingtds_more.model.GetTDSCertficateResponse
import spice.mudra.settingtds_more.model.GetTDSCertificateRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceRequest
import spice.mudra.settingtds_more.model.service_request.TDSServiceResponse
import spice.mudra.settingtds_more.view_model.TDSCertficateViewModel
import spice.mudra.utils.showAlertDialog
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.logoutWithClearTask

/**
 * Passed to TDSCertificateAdapter as its callback in setAdapter, so onAddaPollItemClickListener
 * receives positions that index into mList.
 */
class SettingTDSCertificateActivity: AppCompatActivity(),AddaPollCallBack {


    private var _binding: FragmentTdsCertificateDetailsBinding? = null
    /**
     * Throws NullPointerException if read before onCreate assigns _binding.
     */
    private val binding get() = _binding!!
    private var mModel: TDSCertficateViewModel?=null
    /**
     * Null until a successful response with at least one certificate, and replaced with a new list
     * on each such response.
     */
    private var mList:ArrayList<Certificate>?=null
    /**
     * Set from the required intent extra in onCreate; it is sent in the list request, and
     * "MARKETING" changes the toolbar title keys and the empty-list text.
     */
    var requestFor : String=""
    private fun attachObserver()
    {
        // Hides the loader only when the data is a GetTDSCertficateResponse, so other data types
        // leave it visible.
        mModel?.getResponseValue()?.observe(this) {
            try{
                if(it.data is GetTDSCertficateResponse)
                {
                    binding.loadingView.root.visibility = View.GONE

                    // "SU", compared ignoring case, is the only success status for the list call.
                    if(it.data!!.responseStatus != null && it.data!!.responseStatus.equals("SU",true))
                    {
                        if(it.data!!.payload!=null && it.data!!.payload.certificates.size>0)
                        {
                            mList = ArrayList()
                            mList?.addAll(it.data!!.payload.certificates)
                            setAdapter()
                        }
                        else
                        {
                            // A null payload or zero certificates shows tvNoPost; its text is
                            // replaced only for "MARKETING", otherwise the layout's own text
                            // stays.
                            binding.tvNoPost.visibility = View.VISIBLE
                            if(requestFor.equals("MARKETING", true))
                                binding.tvNoPost.text = resources.getString(R.string.no_record_found)
                        }
                    }
                    else
                    {
                        // On failure, the logout response code ends the session; any other code
                        // shows responseDesc in an alert.
                        if(it.data!!.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true))
                            showLogoutDialog()
                        else
                            showAlertDialog("", it.data!!.responseDesc)
                    }

                }
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
        }


        // The service call accepts either "S" or "SU" as success, unlike the list call.
        mModel?.getServicceResponse()?.observe(this) {
            try{
                if(it.data is TDSServiceResponse)
                {
                    binding.loadingView.root.visibility = View.GONE
                    val message = Gson().toJson(it.data)
                    val mResponseStatus = it.data!!.responseStatus
                    val mResponseDesc = it.data!!.responseDesc
                    if(mResponseStatus.equals("S",true) || mResponseStatus.equals("SU",true))
                    {
                        val payload = it.data!!.payload
                        // Kotlin's toString on a null field gives the text "null", which matches
                        // none of the actions below, so such a response only hides the loader.
                        val redirectAction = payload.redirectAction.toString()
                        val redirectUrl = payload.redirectUrl.toString()
                        val dwdFileName = payload.dwdFileName.toString()

                        // Only DOWNLOAD, WEBVIEW and WEBBROWSER are handled, compared ignoring
                        // case; any other action does nothing further.
                        if(redirectAction !=null && redirectAction.equals("DOWNLOAD",true))
                        {
                            val dwdAction = payload.dwdAction.toString()
                            // With dwdAction "direct", redirectUrl is not fetched: it goes through
                            // CommonUtility.decodeToBytes, the result is written by createFile
                            // under dwdFileName, and that file is passed to pushNotification.
                            if(dwdAction !=null && dwdAction.equals("direct",true))
                            {
                                val file = CommonUtility.decodeToBytes(redirectUrl)
                                val imageFile =CommonUtility.createFile(this, file, dwdFileName)
                                CommonUtility.pushNotification(
                                    this,
                                    imageFile,
                                    "",
                                    false,
                                    true
                                )
                            }
                            else{
                                // Otherwise the system DownloadManager fetches redirectUrl over
                                // mobile or Wi-Fi; for example dwdFileName "cert.pdf" is saved as
                                // Downloads/RedirectFile/cert.pdf.
                                val uri: Uri = Uri.parse(redirectUrl)
                                val downloadManager =
                                    getSystemService(AppCompatActivity.DOWNLOAD_SERVICE) as DownloadManager
                                val request = DownloadManager.Request(uri)
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
                                request.setTitle(dwdFileName)
                                request.setDescription("")
                                request.allowScanningByMediaScanner()
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                                request.setDestinationInExternalPublicDir(
                                    Environment.DIRECTORY_DOWNLOADS,
                                    "RedirectFile/" + dwdFileName
                                )
                                // The MIME type is always PDF, whatever the file name's extension.
                                request.setMimeType("application/pdf")
                                downloadManager.enqueue(request)

                                // The toast appears as soon as the download is queued, not when it
                                // finishes.
                                Toast.makeText(this, getString(R.string.document_download), Toast.LENGTH_LONG).show()
                            }
                        }
                        else if(redirectAction !=null && redirectAction.equals("WEBVIEW",true))
                        {
                            // This launch has its own try, so a failure here is logged without
                            // reaching the outer catch.
                            try {
                                val i = Intent(this, WebViewActivity::class.java)
                                i.putExtra("url", redirectUrl)
                                i.putExtra("title", dwdFileName)
                                startActivity(i)
                            } catch (e: java.lang.Exception) {
                                Crashlytics.logException(e)
                            }
                        }
                        else if(redirectAction !=null && redirectAction.equals("WEBBROWSER",true))
                        {
                            // If no app handles ACTION_VIEW for this URI, startActivity throws and
                            // the outer catch logs it.
                            val browserIntent =
                                Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl))
                            startActivity(browserIntent)
                        }
                    }
                    else{
                        if(it.data!!.responseCode.equals(Constants.LOGOUT_RESPONSE_CODE, true))
                            showLogoutDialog()
                        else
                            showAlertDialog("", it.data!!.responseDesc)
                    }
                }
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
        }
    }


    /**
     * Builds the list request from the stored client id, mobile number and agent id; missing keys
     * fall back to empty strings.
     */
    private fun hitApi()
    {
        try{
            binding.loadingView.root.visibility = View.VISIBLE
            val client_id=PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")!!
            val requestFor = this.requestFor
            val mobileNo= PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_OTP_SERVICE, "")!!
            val bcAgentId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY,"")?:""
            val mAuth = CommonUtility.getAuth()
            // The constant "APP" goes first, then client id, requestFor, mobile number, agent id
            // and auth.
            val mRequest = GetTDSCertificateRequest("APP", client_id, requestFor, mobileNo, bcAgentId, mAuth)
            mModel?.getData(mRequest)


        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

    }

    /**
     * Requests the action for one tapped certificate, using its service, subservice and
     * serviceAction.
     */
    private fun hitBannerApi(bannerUrl : Certificate)
    {
        try{
            // Logged in its own try so an analytics failure never blocks the request; for service
            // "TDS" the event name is "SettingTDSCertificateActivity TDS Download".
            MudraApplication.setGoogleEvent(SettingTDSCertificateActivity::class.java.getSimpleName() +" "+bannerUrl.service+" "+ "Download", "Clicked", bannerUrl.service+" "+"Download")
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
        try{
            binding.loadingView.root.visibility = View.VISIBLE
            val client_id=PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", "")!!
            val bcAgentId = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY,"")?:""
            val mAuth = CommonUtility.getAuth()
            val service = bannerUrl.service
            val sub_service = bannerUrl.subservice
            val service_action = bannerUrl.serviceAction
            val mRequest = TDSServiceRequest(client_id, "APP", bcAgentId,  mAuth, service, sub_service, service_action)
            mModel?.getServiceData(mRequest)


        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

    }

    /**
     * Opens TrainingCertificateActivity with requestFor "TDSCertficate" instead of calling the
     * server.
     */
    fun goToTrainingData(){
        val intent = Intent(this, TrainingCertificateActivity::class.java)
        intent.putExtra("requestFor", "TDSCertficate")
        startActivity(intent)
    }

    /**
     * Taps before any list has loaded are ignored; an out-of-range position throws and is logged
     * below.
     */
    override fun onAddaPollItemClickListener(position: Int) {
        try{
            if(mList!=null)
            {
                val certificate = mList?.get(position)
                if(certificate!=null)
                {
                    // "TRAININGCERT", ignoring case, opens the training screen; every other
                    // service goes through hitBannerApi.
                    if(certificate.service.equals("TRAININGCERT",true))
                    {
                        goToTrainingData()
                    }
                    else{
                        hitBannerApi(certificate)
                    }
                }
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try{
            // The binding must exist before the observers and toolbar touch it, and requestFor
            // must be read before setToolbar and hitApi use it.
            _binding = FragmentTdsCertificateDetailsBinding.inflate(layoutInflater)
            mModel = ViewModelProviders.of(this).get(TDSCertficateViewModel::class.java)
            // A missing extra makes !! throw, so the catch skips the rest of setup, including
            // setContentView and the first request.
            requestFor = intent.getStringExtra("requestFor")!!
            attachObserver()
            setContentView(binding.getRoot())
            setToolbar()
            hitApi()
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            // Reports the screen name on every resume, not only on first creation.
            MudraApplication.setScreenName(this, "TDS cerificate screen", "TDS cerificate screen")
        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    /**
     * Creates a new layout manager and adapter on each call; the activity is passed as both
     * context and click callback.
     */
    fun setAdapter() {
        try{
            val mLayout = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.recyclerTds?.layoutManager = mLayout
            val mAdapter = mList?.let {
                TDSCertificateAdapter(this,
                    it, this)
            }
            binding.recyclerTds?.adapter = mAdapter
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    fun setToolbar() {
        try{
            // The language preference defaults to Hindi; for example English with "MARKETING"
            // reads "MAR_KIT_TITLE", and a missing key gives an empty title.
            val title = if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                    .equals(Constants.HINDI_PREF, ignoreCase = true)) {
                if (requestFor.equals("MARKETING", true)) {
                    PreferenceManager.getDefaultSharedPreferences(this).getString("MAR_KIT_TITLE_HINDI", "")!!
                } else {
                    PreferenceManager.getDefaultSharedPreferences(this).getString("tds_certficate_title_hindi", "")!!
                }
            } else {
                if (requestFor.equals("MARKETING", true)) {
                    PreferenceManager.getDefaultSharedPreferences(this).getString("MAR_KIT_TITLE", "")!!
                } else {
                    PreferenceManager.getDefaultSharedPreferences(this).getString("tds_certficate_title", "")!!
                }
            }

            binding.toolbar?.titleText?.text = title
            // The wallet view is hidden, and the back arrow just finishes this activity.
            binding.toolbar?.walletClickView?.visibility = View.GONE
            binding.toolbar?.backArrow?.setOnClickListener {
                finish()
            }
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }

    /**
     * No dialog is built here: it calls logoutWithClearTask directly and logs any exception.
     */
    fun showLogoutDialog() {
        try{
            logoutWithClearTask()
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
    }


}
