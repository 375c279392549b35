/*
 * Shows a face authentication intro page in a WebView, then sends the agent on to NewAepsActivity,
 * either with face scan or with the saved biometric device type. onCreate reads the URL and
 * selected item from the intent, then init wires the buttons and calls loadWebView to set up and
 * load the page. Starting the load also marks the intro as seen, on the server through
 * apiCallForIntroUpdate and in a local preference. The WebViewClient keeps every navigation inside
 * the WebView and drives the progress bar, and back presses step through the WebView history
 * before leaving.
 */
package spice.mudra.aeps.activity

import android.content.Intent
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.afollestad.materialdialogs.MaterialDialog
import com.crashlytics.android.Crashlytics

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityAePswebViewBinding

import spice.mudra.EKYCModule.CustomDialogNetworkRequest
import spice.mudra.utils.showPlayStoreForFaceAuth
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.checkIfIntentResolves
import spice.mudra.utils.defPref
import spice.mudra.utils.VolleyResponse

class AePSWebViewActivity : AppCompatActivity(), VolleyResponse {
    /**
     * Backing field for the view binding. It is set in onCreate and read through binding, which
     * throws if used before then.
     */
    private var _binding: ActivityAePswebViewBinding? = null
    private val binding get() = _binding!!
    val TAG = "AePSWebViewActivity"
    /**
     * Page address from the "URL" extra. toString turns a missing extra into the text "null", not
     * an empty string.
     */
    var url = ""
    /**
     * Passed on unchanged as "selected_item" to NewAepsActivity, and 0 when the extra is absent.
     */
    var position=0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityAePswebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent: Intent? = intent
        url = intent?.getStringExtra("URL").toString()
        position=intent?.getIntExtra("selected_item", 0)!!
        init()
    }

    fun init() {
        binding.toolbar.walletView.visibility = View.GONE
        binding.toolbar.backArrow.setOnClickListener { onBackPressed() }

        // The face capture intent is never started, only checked. If any installed app resolves
        // it, the flow goes on with "FACE SCAN"; otherwise the store page for Constants.FACE_RD is
        // shown.
        binding.btnTryNow.setOnClickListener {
            val intent = Intent("in.gov.uidai.rdservice.face.CAPTURE")
            if (intent.checkIfIntentResolves(packageManager)) {
                val intent = Intent(this, NewAepsActivity::class.java)
                intent.putExtra("DEVICE_TYPE", "FACE SCAN")
                intent.putExtra("selected_item", position)
                startActivity(intent)
                // Finishing takes the intro off the back stack, so returning from NewAepsActivity
                // does not show it again.
                finish()
            } else {
                showPlayStoreForFaceAuth(this@AePSWebViewActivity, Constants.FACE_RD)
            }
        }

        // Skipping face auth goes on with the device type saved under "biometric_device", or an
        // empty string if none is stored.
        binding.textDoLater.setOnClickListener {
            val intent = Intent(this, NewAepsActivity::class.java)
            intent.putExtra("DEVICE_TYPE", defPref(this).getString("biometric_device", ""))
            intent.putExtra("selected_item", position)
            startActivity(intent)
            finish()
        }


        loadWebView()
    }


    /**
     * Receives the replies from CustomDialogNetworkRequest. The "INTRO_FLAG" reply from
     * apiCallForIntroUpdate is matched but triggers no action.
     */
    override fun onResult(result: String?, responseCode: String?) {
        when (responseCode) {
            "INTRO_FLAG" -> {

            }
        }
    }

    fun loadWebView() {
        // JavaScript, DOM storage and file access are switched on before loadUrl, so the first
        // page already runs with them.
        val webSettings: WebSettings = binding.webView.settings
        webSettings.javaScriptEnabled = true // Enable JavaScript
        webSettings.domStorageEnabled = true // Enable DOM Storage
        webSettings.pluginState = WebSettings.PluginState.ON // Enable plugins
        webSettings.allowFileAccess = true // Allow file access

        // Load the URL in the WebView
        binding.webView.loadUrl(url)
        binding.webView.scrollBarStyle =
            View.SCROLLBARS_OUTSIDE_OVERLAY

        // The intro is marked as seen as soon as loading starts, not when the page finishes or a
        // button is pressed. The local flag is set to "N" whether or not the server call succeeds.
        apiCallForIntroUpdate()
    defPref(this).edit().putString("faceintroflag%\$^&^", "N").apply()

        // Handle navigation within the WebView
        binding.webView.webViewClient = object : WebViewClient() {
            // Hides the progress bar that onPageStarted or the URL overrides showed. Any failure
            // while touching the view is only logged.
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d(TAG, "Finished loading URL: $url")
                try {
                    binding.progressBarweb.visibility = View.GONE
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                try {
                    binding.progressBarweb.visibility = View.VISIBLE
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }

            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                // Load errors are only logged and show nothing to the user.
                Log.e(TAG, "Error: $error")
            }

            // It loads the target itself and returns true, so every link, including links to other
            // hosts, stays in this WebView instead of opening a browser.
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Load the new URL within the WebView
                try {
                    binding.progressBarweb.visibility = View.VISIBLE
                    view?.loadUrl(request?.url.toString())
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                return true
            }

            override fun onReceivedSslError(
                view: WebView?,
                handler: SslErrorHandler?,
                error: SslError?
            ) {
                try {
                    var message = "SSL Certificate error."
                    // Four known error codes get their own message. Any other code keeps the
                    // generic text; for example, SSL_DATE_INVALID gives "SSL Certificate error. Do
                    // you want to continue anyway?".
                    when (error?.primaryError) {
                        SslError.SSL_UNTRUSTED -> message =
                            "The certificate authority is not trusted."
                        SslError.SSL_EXPIRED -> message = "The certificate has expired."
                        SslError.SSL_IDMISMATCH -> message =
                            "The certificate Hostname mismatch."
                        SslError.SSL_NOTYETVALID -> message =
                            "The certificate is not yet valid."

                    }
                    message += " Do you want to continue anyway?"

                    val dialog = MaterialDialog(this@AePSWebViewActivity)
                    // The dialog cannot be dismissed without a button, so the handler always gets
                    // a call from one of them.
                    dialog.cancelable(false)
                    dialog.message(text = message)
                    dialog.title(text = "SSL Certificate Error")
                    // Both buttons call handler.cancel, so the resource with the certificate error
                    // is not loaded whichever button is chosen.
                    dialog.positiveButton(R.string.ok, null) {
                        try {
                            handler?.cancel()
                        }catch (e:Exception)
                        {
                            Crashlytics.logException(e)
                        }
                    }
                    dialog.negativeButton(R.string.cancel, null) {
                        try {
                            handler?.cancel()
                        }catch (e:Exception)
                        {
                            Crashlytics.logException(e)
                        }
                    }
                    dialog.show()
                }catch (e:Exception)
                {
                    Crashlytics.logException(e)
                }
            }

            // This is the String overload, which older WebView versions call instead of the
            // WebResourceRequest variant. It behaves the same as that variant.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                try {
                    binding.progressBarweb.visibility = View.VISIBLE
                    view.loadUrl(url)
                } catch (e: Exception) {
                    Crashlytics.logException(e)
                }
                return true
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            onBackPressedDispatcher.onBackPressed() // Let the dispatcher handle back if the WebView cannot go back
            finish()
        }
    }

    /**
     * Sends the "introFaceAuth" flag to the AEPS updateFlag endpoint, using the common request
     * params plus token, agent id and client id. Missing preference values are sent as empty
     * strings, and the reply comes back to onResult tagged "INTRO_FLAG". Any exception, including
     * a failed cast of the common params, is only logged, so the screen keeps working without the
     * update.
     */
    fun apiCallForIntroUpdate() {
        try {
            val hm = CommonUtility.getBasicUrlParamsJson(this) as HashMap<String, String?>
            hm.put("token", CommonUtility.getAuth())
            hm.put("bcAgentId", defPref(this).getString(Constants.BC_AGENT_ID_KEY, ""))
            hm.put("clientId", defPref(this).getString("client_id", ""))
            hm.put("flagName", "introFaceAuth")

            CustomDialogNetworkRequest(this, this).makePostRequestObjetMap(
                Constants.CORE_URL_AEPS_INIT + "updateFlag/app",
                true,
                hm,
                "INTRO_FLAG",
                ""
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
