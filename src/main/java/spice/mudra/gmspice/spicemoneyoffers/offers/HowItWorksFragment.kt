/*
 * Shows an intro web page in a fragment and sends the user on from its proceed button. onAttach
 * keeps the context and onCreateView inflates the binding. onViewCreated then wires the buttons
 * and calls reload, which parses the "response" argument into goodMorningInitData and loads a URL
 * from preferences or from that model into the WebView. The proceed button reads the parsed model
 * to open TextRecognitionActivity, ask the contract to show the offer scan, or report an error
 * status. A "help" argument makes the button a plain close.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.FragmentHowItWorksBinding

import spice.mudra.application.MudraApplication
import spice.mudra.gmspice.TextRecognitionActivity
import spice.mudra.gmspice.spicemoneyoffers.utils.OfferContract
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants

/**
 * The host's OfferContract comes in through the constructor, and all closing and scan requests go
 * through it.
 */
class HowItWorksFragment(private val contract: OfferContract) : Fragment() {

    private lateinit var mContext: Context
    private lateinit var binding: FragmentHowItWorksBinding
    /**
     * Only reload sets this, and only when the "response" JSON parses, so the proceed handler
     * checks isInitialized before reading it.
     */
    private lateinit var goodMorningInitData: GoodMorningDashboardInitModel

    @RequiresApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    @SuppressLint("ClickableViewAccessibility", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A "help" argument matched without case, such as "Help", relabels the button "Ok", and
        // the click handler below then only closes the screen.
        if (arguments?.getString("help")!=null){
            if (arguments?.getString("help").equals("help", true)){
                binding.tvText.text="Ok"
            }
        }

        binding.cross.setOnClickListener {
            contract.closeOfferDetail()
        }

        try{
            // The first load runs here, once onCreateView has set binding and onAttach has set
            // mContext.
            reload()
        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }
        // A retry repeats the whole of reload, including parsing the arguments and setting up the
        // WebView client again.
        binding.tvReload.setOnClickListener {
            reload()
        }

        binding.btnScanQrCode.setOnClickListener {
            try{
                MudraApplication.setGoogleEvent("GSM Intro Proceed", "Clicked", "GSM Intro Proceed")
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }

            // Help mode returns before the visited flag is written, so ISVISITED stays as it was.
            if (arguments?.getString("help")!=null){
                if (arguments?.getString("help").equals("help", true)){
                    contract.closeOfferDetail()
                    return@setOnClickListener
                }
            }


            // commit() writes synchronously, so the flag is stored before any activity starts.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean(Constants.ISVISITED, true).commit()

            // If parsing failed in reload, a tap only sets the visited flag.
            if (!::goodMorningInitData.isInitialized) return@setOnClickListener
            if (goodMorningInitData.responseCode == 200) {
                // Only "Y", matched without case, starts scanning; any other value, or a null one,
                // goes to displayOfferScan.
                if (goodMorningInitData.data.scanComplianceCertificate.equals("Y", true)){
                    val intent = Intent(requireActivity() as SpiceOffersActivity,TextRecognitionActivity::class.java)
                    intent.putExtra("response",arguments?.getString("response"))
                    intent.putExtra("FROM_GM_DASHBOARD","FROM_GM_DASHBOARD")
                    // Results for request 1000 go straight to the host activity, since this screen
                    // closes right away.
                    requireActivity().startActivityForResult(intent, 1000)
                    contract.closeOfferDetail()
                }else{
                    contract.displayOfferScan()
                }
            }else{
                // Any response code other than 200 passes responseStatus to
                // CommonUtility.handleError.
                CommonUtility.handleError(mContext,goodMorningInitData.responseStatus)
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun reload(){
        try {
            // The reload link stays hidden until onReceivedError or onReceivedSslError shows it again
            // for a failed load.
            binding.tvReload.visibility = View.GONE
            val gson = Gson()
            try{
                // A parse failure is logged and leaves goodMorningInitData unset or as the last
                // value parsed.
                goodMorningInitData = gson.fromJson<GoodMorningDashboardInitModel>(
                    arguments?.getString("response"),
                    GoodMorningDashboardInitModel::class.java
                )
            }catch (ex:Exception){
                Crashlytics.logException(ex)
            }
            binding.webView.settings.javaScriptEnabled = true
            // A stored WELCOME_HTML wins, and the model's welcomeHtml is used only when that value
            // is null or empty. If the model was never set, reading it throws, the outer catch
            // logs the exception and no page loads.
            var html_url =PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.WELCOME_HTML, "")

            if (html_url.isNullOrEmpty()){
                html_url = goodMorningInitData.data?.welcomeHtml
            }
            val webSettings = binding.webView.settings
            webSettings.setJavaScriptEnabled(true)
            webSettings.setDomStorageEnabled(true)
            webSettings.setPluginState(WebSettings.PluginState.ON)
            webSettings.setAllowFileAccess(true)
            binding.webView.reload()
            binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // The client is set before loadUrl, so its callbacks also cover the first load.
            binding.webView.webViewClient = object : WebViewClient() {
                // The progress bar is hidden when a page finishes and shown again in
                // onPageStarted.
                override fun onPageFinished(view: WebView, url: String) {
                    try {
                        binding.progressBarweb.visibility = View.GONE
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                    super.onPageFinished(view, url)

                }

                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    try {
                        binding.progressBarweb.visibility = View.VISIBLE
                    } catch (ex: Exception) {
                        Crashlytics.logException(ex)
                    }
                    super.onPageStarted(view, url, favicon)
                }

                // A failed load shows the reload link, which reload hides again when the next
                // attempt starts.
                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    binding.tvReload.visibility = View.VISIBLE
                }

                // Any certificate error cancels the load, hides the progress bar and shows the
                // reload link.
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    try{
                        error.getPrimaryError()
                    }catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }
                    handler.cancel()
                    binding.progressBarweb.visibility = View.GONE
                    binding.tvReload.visibility = View.VISIBLE
                }
                // Returning true after calling loadUrl keeps every followed link inside this
                // WebView, with the progress bar shown until onPageFinished.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    try{
                        binding.progressBarweb.visibility = View.VISIBLE
                        view.loadUrl(url)
                    }catch (ex:Exception){
                        Crashlytics.logException(ex)
                    }
                    return true
                }
            }
            // When neither preferences nor the model give a URL, the WebView loads nothing.
            if (html_url != null) {
                binding.webView.loadUrl(html_url)
            }


        }catch (ex:Exception){
            Crashlytics.logException(ex)
        }

    }

    /**
     * mContext is used later for shared preferences and error handling.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is set here, before onViewCreated and reload use it.
        binding = DataBindingUtil.inflate(inflater,
            R.layout.fragment_how_it_works,container, false)
        return binding.root

    }

}
