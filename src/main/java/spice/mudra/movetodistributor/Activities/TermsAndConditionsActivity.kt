/*
 * Shows a terms-and-conditions page in a WebView and records the user's acceptance of the
 * move-to-distributor step. The preference distributor_tile_visibility is read again at each step.
 * A value of 'Y' in any case picks the distributor branch, and anything else picks the retailer
 * branch. onCreate binds the views, loads the page and registers TermsAcceptanceData on the
 * ViewModel's acceptance result. Tapping Agree asks the ViewModel to accept, and the JSON reply
 * arrives in that observer. A success reply opens showUpdateDialog, whose button leaves this
 * screen; a failure either logs the user out or shows the server's message.
 */
package spice.mudra.movetodistributor.Activities

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.http.SslError
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Html
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.crashlytics.android.Crashlytics

import `in`.calnoria.R

import org.json.JSONObject

import spice.mudra.activity.DashboardActivity
import spice.mudra.application.MudraApplication
import spice.mudra.movetodistributor.viewmodel.TermsAndConditionViewModel
import spice.mudra.utils.logoutWithClearTask
import spice.mudra.utils.showAlertDialog

/**
 * This activity is the click listener for Cancel, Agree and the toolbar back arrow, and onClick
 * tells them apart by reference identity.
 */
class TermsAndConditionsActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var mContext : Context
    private lateinit var mToolbar: Toolbar
    private lateinit var toolbarTitleText: TextView
    /**
     * Root view of the toolbar; the title, wallet and back-arrow views are looked up from it
     * rather than from the activity layout.
     */
    private lateinit var view: View
    private lateinit var walletIcon: ImageView
    private lateinit var walletBalance: TextView
    private lateinit var backArrowImage: ImageView
    private lateinit var llCancel : Button
    private lateinit var llAgree : Button
    /**
     * Nullable so the page setup in onCreate goes through a safe call; if the layout lookup gives
     * null, no page is configured or loaded.
     */
    private var webview: WebView? = null
    private val TAG = "Main"
    /**
     * Filled in onCreate from one of two preference keys; it keeps its starting value if reading
     * the preference throws.
     */
    private var url : String = ""
    private var distTitle : String? = null

    private lateinit var progressBar: ProgressBar
    private lateinit var termsAndConditionViewModel: TermsAndConditionViewModel

    /**
     * Assigned in showUpdateDialog after the button listener is attached but before the dialog is
     * shown, so the listener can dismiss it.
     */
    private lateinit var alertDialogUpdate: AlertDialog
    private lateinit var pref: SharedPreferences

    /**
     * Runs before the toolbar setup in onCreate, so progressBar is bound before any WebViewClient
     * callback uses it; a failure here is logged and later lateinit fields stay unset.
     */
    private fun initViews() {
        try {
            llCancel = findViewById(R.id.llCancel)
            llAgree = findViewById(R.id.llAgree)
            webview = findViewById(R.id.web_view)
            progressBar = findViewById(R.id.progressBarweb)

            llCancel.setOnClickListener(this)
            llAgree.setOnClickListener(this)
        }catch (ex : Exception){
            Crashlytics.logException(ex)
        }
    }

    override fun onClick(v: View?) {
        try {
            if (v === llCancel){
                MudraApplication.setGoogleEvent("${TermsAndConditionsActivity::class.java.simpleName}- Cancel on Move to distributor", "Clicked", "Cancel to distributor")
                finish()
            }
            else if (v === llAgree){
                // Distributor status is read on every tap, not cached, so a changed preference
                // applies on the next tap. The ViewModel gets true for distributors and false
                // otherwise, and its outcome comes back through TermsAcceptanceData rather than as
                // a return value.
                val distStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("distributor_tile_visibility", "")
                if (distStatus.equals("Y",true)){
                    MudraApplication.setGoogleEvent("${TermsAndConditionsActivity::class.java.simpleName}${"-DIstributor- Agree on Move to distributor"}", "Clicked", "Move to distributor")
                    termsAndConditionViewModel.acceptRetailerTermsConditions(mContext,true)
                }else{
                    MudraApplication.setGoogleEvent("${TermsAndConditionsActivity::class.java.simpleName}${"-Retailer- Agree on Move to distributor"}", "Clicked", "Move to distributor")
                    termsAndConditionViewModel.acceptRetailerTermsConditions(mContext,false)
                }
            }
            else if (v === backArrowImage){
                finish()
            }
        }catch (ex : Exception){
            Crashlytics.logException(ex)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.movetodis_terms)
        mContext = this
        pref = PreferenceManager.getDefaultSharedPreferences(this)

        initViews()
        // Outer guard for the toolbar, URL and WebView setup: a failure in any toolbar lookup
        // skips everything below it in this block without logging, so no page is loaded.
        try {
        mToolbar = findViewById(R.id.toolbar)
        setSupportActionBar(mToolbar)
        view = mToolbar.rootView
        toolbarTitleText = view.findViewById(R.id.title_text)
        walletIcon = view.findViewById(R.id.wallet_icon)
        walletBalance = view.findViewById(R.id.walet_balance)
        // Both wallet views from the shared toolbar layout are hidden on this screen.
        walletBalance.visibility = View.GONE
        walletIcon.visibility = View.GONE
        backArrowImage = view.findViewById(R.id.back_arrow)
        backArrowImage.setOnClickListener(this)

        try {
            val distStatus = PreferenceManager.getDefaultSharedPreferences(
                mContext
            )
                .getString("distributor_tile_visibility", "")
            // Example: a stored value of 'y' matches, so distributor_tc_url is used; any other
            // value, or a missing key, uses move_to_dis_tc_url. A null from getString makes the !!
            // throw, which is caught and logged, leaving url unchanged.
            if (distStatus.equals("Y", true)){
                url = PreferenceManager.getDefaultSharedPreferences(mContext).getString("distributor_tc_url","")!!
            }else{
                url = PreferenceManager.getDefaultSharedPreferences(mContext).getString("move_to_dis_tc_url","")!!
            }
        }catch (ex : Exception){
            Crashlytics.logException(ex)
        }

        try {
            webview?.apply {
                settings.apply {
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    allowFileAccess = true
                }
                scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
                webViewClient = object : WebViewClient() {
                    // progressBar is hidden on each page finish and shown on each page start, so
                    // it follows every navigation in this WebView, including link taps.
                    override fun onPageFinished(view: WebView, url: String) {
                        try {
                            progressBar.visibility = View.GONE
                        }catch (ex : Exception){
                            Crashlytics.logException(ex)
                        }
                        super.onPageFinished(view, url)
                    }

                    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                        try {
                            progressBar.visibility = View.VISIBLE
                        }catch (ex : Exception){
                            Crashlytics.logException(ex)
                        }
                        super.onPageStarted(view, url, favicon)
                    }

                    override fun onReceivedError(view: WebView, errorCode: Int, description: String, failingUrl: String) {
                    }

                    // Each link tap is loaded in this same WebView, and returning true tells the
                    // WebView the host handled the URL. The bar is shown first, and any exception
                    // here is ignored.
                    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                        try {
                            progressBar.visibility = View.VISIBLE
                            view.loadUrl(url)
                        }catch (e : Exception){

                        }
                        return true
                    }

                    override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                        try {
                            var message = "SSL Certificate error."

                            // Only these four primary error codes get their own text; any other
                            // code keeps the generic message, and the question below is appended
                            // in every case.
                            when(error.primaryError) {
                                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."
                            }

                            message += " Do you want to continue anyway?"

                            showAlertDialog(this@TermsAndConditionsActivity, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), { isPositive ->
                                if (isPositive)
                                    try {
                                        handler.cancel()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                else {
                                    try {
                                        handler.cancel()
                                    } catch (e: Exception) {
                                        Crashlytics.logException(e)
                                    }
                                }
                            })

                        }catch (ex : Exception){
                        }

                    }

                }
                // Runs after webViewClient is set, so the first load already goes through the
                // progress and link callbacks above.
                loadUrl(url)
            }
        }catch (ex: Exception){
        }
        }catch (ex : Exception){
        }
        // The ViewModel is obtained and observed last in onCreate, with this activity as lifecycle
        // owner; any failure in this block is swallowed without logging.
        try {
            //Move to Distributor
            termsAndConditionViewModel = ViewModelProviders.of(this).get(TermsAndConditionViewModel::class.java)
            termsAndConditionViewModel.termsAndConditionAcceptance().observe(this, TermsAcceptanceData(this))
        }catch (ex : Exception){
        }
    }

    /**
     * Builds a non-cancelable confirmation dialog whose single button goes to the dashboard for
     * distributors or to QuadaLinWallet for retailers. In both cases this screen is finished.
     */
    fun showUpdateDialog(title : String) {
        try {
            val builder = AlertDialog.Builder(mContext)
            val inflater = layoutInflater
            val dialogView = inflater.inflate(R.layout.movetodis_service_activate, null)
            builder.setView(dialogView)
            builder.setCancelable(false)
            val txtTitle = dialogView.findViewById<TextView>(R.id.txtTitle)
            val txtDesc = dialogView.findViewById<TextView>(R.id.txtDesc)
            val activatePlan = dialogView.findViewById<Button>(R.id.activatePlan)


            // The argument packs four HTML fragments separated by '|!': indexes 0 and 1 fill the
            // title and description for retailers, and 2 and 3 fill them for distributors.
            // Example: 'A|!B|!C|!D' shows C and D to a distributor and A and B to a retailer. With
            // fewer parts than needed, the index throws, the outer catch logs it, and no dialog
            // appears.
            val title = title.split("|!")
            val distStatus = PreferenceManager.getDefaultSharedPreferences(mContext)
                .getString("distributor_tile_visibility", "")
            if (distStatus.equals("Y",true)){
                txtTitle.text = Html.fromHtml(title[2])
                txtDesc.text = Html.fromHtml(title[3])
            }else{
                txtTitle.text = Html.fromHtml(title[0])
                txtDesc.text = Html.fromHtml(title[1])
            }

            // The dialog is not cancelable, so this button is the only way out of it, and both
            // branches finish this activity after starting the next screen.
            activatePlan.setOnClickListener {
                try {
                    alertDialogUpdate.dismiss()
                    val distStatus = PreferenceManager.getDefaultSharedPreferences(mContext)
                        .getString("distributor_tile_visibility", "")
                    if (distStatus.equals("Y",true)){

                        try {
                            // Reset just before DashboardActivity starts with CLEAR_TASK plus
                            // NEW_TASK, which removes every activity in the current task, so back
                            // cannot return here.
                            MudraApplication.splashInitRes = ""
                            val intent_ = Intent(mContext, DashboardActivity::class.java)
                            intent_.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                            mContext.startActivity(intent_)
                            finish()
                        }catch (ex : Exception){
                            Crashlytics.logException(ex)
                        }


                    }else{


                        try {
                            val i = Intent(mContext, QuadaLinWallet::class.java)
                            mContext.startActivity(i)
                            finish()
                        } catch (ex: Exception) {
                            Crashlytics.logException(ex)
                        }

                    }

                } catch (ex: Exception) {
                    Crashlytics.logException(ex)
                }
            }
            // Created only after the listener above is attached; the listener reads
            // alertDialogUpdate when tapped, by which time this assignment has run.
            alertDialogUpdate = builder.create()
            alertDialogUpdate.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            try {
                alertDialogUpdate.window!!.attributes.windowAnimations = R.style.DialogAnimation
            } catch (ex: Exception) {
                Crashlytics.logException(ex)
            }
            alertDialogUpdate.show()

        } catch (ex: Exception) {
            Crashlytics.logException(ex)
        }
    }

    //Move to Distributor
    class TermsAcceptanceData(private val mContext : TermsAndConditionsActivity) : Observer<String?> {
        /**
         * Handles the JSON string produced by the ViewModel's acceptance call. Null or empty input
         * shows a generic toast, and JSON that cannot be parsed throws and is logged. A
         * responseStatus of 'S' in any case counts as success; any other status, including a
         * missing one, takes the failure branch.
         */
        override fun onChanged(value: String?) {
            try {
                if (value != null && !value.isEmpty()){
                    val jsonObject = JSONObject(value)
                    val responseDescription = jsonObject.optString("responseDescription")
                    val responseStatus = jsonObject.optString("responseStatus")
                    if (responseStatus.equals("S",ignoreCase = true)){
                        val distStatus = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString("distributor_tile_visibility", "")
                        // On success a distributor resets splashInitRes, while a retailer has
                        // retailer_tc_acceptance stored as 'Y'. Either way confirmationTitle is
                        // passed to showUpdateDialog, which splits it into its parts.
                        if (distStatus.equals("Y",true)){
                            MudraApplication.splashInitRes = ""
                            MudraApplication.setGoogleEvent("${TermsAcceptanceData::class.java.simpleName}Distributor- Move to distributor activated", "Activated", "Move to distributor activated")
                        }else{
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("retailer_tc_acceptance","Y").apply()
                            MudraApplication.setGoogleEvent("${TermsAcceptanceData::class.java.simpleName}${"Retailer- Move to distributor activated"}", "Activated", "Move to distributor activated")
                        }
                        val descStatus = jsonObject.optString("confirmationTitle")
                        mContext.showUpdateDialog(descStatus)
                    }else{
                        // An isLogout of '1' logs the user out with a cleared task; any other
                        // value, including a missing key, shows responseDescription in an alert
                        // with an empty title.
                        val isLogout = jsonObject.optString("isLogout")
                        if (isLogout.equals("1",ignoreCase = true)){
                            mContext.logoutWithClearTask()
                        }else {
                            mContext.showAlertDialog("", responseDescription)
                        }
                    }
                }else{
                    Toast.makeText(mContext, mContext?.resources?.getString(R.string.something_wrong), Toast.LENGTH_SHORT).show()
                }
            }catch (ex : Exception){
                Crashlytics.logException(ex)
            }
        }
    }
}
