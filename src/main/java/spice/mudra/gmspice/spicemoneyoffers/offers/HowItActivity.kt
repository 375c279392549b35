/*
 * Shows an intro web page and, when the scan button is tapped with camera permission, sends the
 * user to a scanning screen or to the offers screen, based on JSON passed in the launching
 * intent's "response" extra. reload stores that string raw and parsed into fields, then loads a
 * page into the WebView. navigation reads those fields, so it relies on reload having run, which
 * onCreate does before any click can arrive. A "REFRESH_GM_OFEER" local broadcast closes the
 * screen; its receiver is registered in onCreate and unregistered in onDestroy.
 */
package spice.mudra.gmspice.spicemoneyoffers.offers

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.http.SslError
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.crashlytics.android.Crashlytics
import com.google.gson.Gson

import `in`.calnoria.R
import `in`.calnoria.databinding.ActivityHowItBinding

import spice.mudra.application.MudraApplication
import spice.mudra.gmspice.TextRecognitionActivity
import spice.mudra.utils.CommonUtility
import spice.mudra.utils.Constants
import spice.mudra.utils.RuntimePermissionsActivity

class HowItActivity : RuntimePermissionsActivity() {
    private lateinit var binding: ActivityHowItBinding
    /**
     * Parsed "response" extra; stays null when the extra is missing or Gson throws, which sends
     * navigation to its error branch.
     */
    private var goodMorningInitData: GoodMorningDashboardInitModel? = null
    /**
     * Raw "response" JSON, handed on unchanged to whichever screen navigation opens.
     */
    private var resp: String? = null

    /**
     * Request code passed to requestAppPermissions and matched in onRequestPermissionsResult, so
     * both sides must see the same value.
     */
    var CAMERA_PERMISSION = 31

    /**
     * Any broadcast delivered here finishes the activity; onCreate registers it only for the
     * "REFRESH_GM_OFEER" action.
     */
    private val mMessageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent) {
            try {
                finish()
            } catch (e: Exception) {
                Crashlytics.logException(e)
            }
        }
    }


    /**
     * Logs the click, then picks a destination, finishing this screen after each launch. With the
     * OPEN_DASHBOARD extra it marks ISVISITED and forwards the intent's own response. Otherwise a
     * parsed model with responseCode 200 is required, and scanComplianceCertificate decides
     * between TextRecognitionActivity and SpiceOffersActivity with OPEN_SCANNER.
     */
    private fun navigation() {
        try {
            MudraApplication.setGoogleEvent(
                "GSM Intro Proceed",
                "Clicked",
                "GSM Intro Proceed"
            )
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // The match ignores case, so "open_dashboard" also takes this branch.
        if (intent.getStringExtra("OPEN_DASHBOARD") != null && intent.getStringExtra("OPEN_DASHBOARD")
                .equals("OPEN_DASHBOARD", true)
        ) {
            // commit() writes synchronously, so the flag is stored before the next screen starts.
            PreferenceManager
                .getDefaultSharedPreferences(this)
                .edit()
                .putBoolean(Constants.ISVISITED, true)
                .commit()
            val intent = Intent(this, SpiceOffersActivity::class.java)
            intent.putExtra("response", this.intent.getStringExtra("response"))
            startActivity(intent)
            finish()
        } else {
            // A null model (parse failed) or a code such as 500 falls through to handleError.
            if (goodMorningInitData != null &&
                goodMorningInitData!!.responseCode == 200
            ) {

                var scanCompli =
                    goodMorningInitData?.data?.scanComplianceCertificate

                // Kotlin's nullable equals returns false for a null receiver, so a missing flag
                // opens the offers screen with the scanner extra.
                if (scanCompli.equals("Y", true)) {
                    val intent = Intent(this, TextRecognitionActivity::class.java)
                    intent.putExtra("response", resp)
                    startActivity(intent)
                    finish()
                } else {
                    val intent = Intent(this, SpiceOffersActivity::class.java)
                    intent.putExtra("response", resp)
                    intent.putExtra("OPEN_SCANNER", "OPEN_SCANNER")
                    startActivity(intent)
                    finish()
                }

            } else {
                // When parsing failed there is no model, so handleError gets a null status.
                CommonUtility.handleError(
                    this,
                    if (goodMorningInitData != null) goodMorningInitData!!.responseStatus else null
                )
            }
        }
    }

    /**
     * Wires the screen; reload must run here because it fills the fields navigation later reads.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_how_it)
        setContentView(binding.root)

        binding.cross.setOnClickListener { finish() }

        // Same check as in navigation, so the label "OK" shows when tapping proceeds straight to
        // the offers screen.
        if (intent.getStringExtra("OPEN_DASHBOARD") != null && intent.getStringExtra("OPEN_DASHBOARD")
                .equals("OPEN_DASHBOARD", true)
        ) {
            binding.textViewProceed.text = "OK"
        }

        try {
            // If registration throws, the catch also skips reload, leaving the fields and page
            // unset.
            LocalBroadcastManager.getInstance(this)
                .registerReceiver(mMessageReceiver, IntentFilter("REFRESH_GM_OFEER"))
            reload()
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }

        // This button is made visible by WebView load errors; tapping it reparses the extra and
        // loads the page again.
        binding.tvReload.setOnClickListener {
            reload()
        }

        // With permission already held navigation runs at once; otherwise it waits for
        // onRequestPermissionsResult.
        binding.btnScanQrCode.setOnClickListener {
            if (CommonUtility.hasPermissions(
                    this,
                    arrayOf<String>(Manifest.permission.CAMERA)
                )
            ) {
                navigation()
            } else {
                requestAppPermissions(
                    arrayOf<String>(Manifest.permission.CAMERA),
                    R.string.spice_money, CAMERA_PERMISSION
                )
            }
        }
    }


    override fun onPermissionsGranted(requestCode: Int) {
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver)
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only the first result is read, matching the single CAMERA request; an empty result array
        // (request cancelled) does nothing.
        if (requestCode == CAMERA_PERMISSION && grantResults.isNotEmpty()) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                navigation()
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show()
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }


    /**
     * Runs in three separately guarded stages: hide the reload button, parse the extra, then set
     * up and load the WebView. A parse failure is logged but the page still loads, with the model
     * left null.
     */
    fun reload() {

        try {
            binding.tvReload.setVisibility(View.GONE)
        } catch (e: Exception) {
            Crashlytics.logException(e)
            return
        }

        try {
            // Stored before parsing, so the raw text survives even if Gson throws.
            resp = intent?.getStringExtra("response")
            goodMorningInitData = Gson().fromJson(
                this.intent?.getStringExtra("response"),
                GoodMorningDashboardInitModel::class.java
            )

        } catch (e: Exception) {
            try {
                Crashlytics.logException(e)
            } catch (e: Exception) {
                Crashlytics.logException(e)
                return
            }

        }

        try {
            binding.webView.getSettings().setJavaScriptEnabled(true)
            var url = PreferenceManager.getDefaultSharedPreferences(this)
                .getString(Constants.WELCOME_HTML, "")
            // The saved WELCOME_HTML wins; e.g. a blank saved value with welcomeHtml present in
            // the model uses the model's URL, and with neither the URL stays null.
            if (url == null || url.isEmpty()) {
                url = goodMorningInitData?.data?.welcomeHtml
            }
            val webSettings = binding.webView.settings
            webSettings.javaScriptEnabled = true
            webSettings.domStorageEnabled = true
            webSettings.pluginState = WebSettings.PluginState.ON
            webSettings.allowFileAccess = true
            binding.webView.reload()
            binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
            // The client shows the progress bar while a page loads and reveals the reload button
            // when loading fails.
            binding.webView.webViewClient = object : WebViewClient() {
                override fun onPageFinished(view: WebView, url: String) {
                    try {
                        binding.progressBarweb.visibility = View.GONE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    super.onPageFinished(view, url)
                }

                override fun onPageStarted(
                    view: WebView,
                    url: String,
                    favicon: Bitmap?
                ) {
                    try {
                        binding.progressBarweb.visibility = View.VISIBLE
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    super.onPageStarted(view, url, favicon)
                }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    // Only shows the reload button; the page is fetched again only when the user
                    // taps it.
                    binding.tvReload.setVisibility(View.VISIBLE)
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    // The load is cancelled and a reload is offered
                    try {
                        handler.cancel()
                        binding.progressBarweb.visibility = View.GONE
                        binding.tvReload.setVisibility(View.VISIBLE)
                        error.primaryError
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                }


                // Every link opens inside this same WebView; returning true tells WebView the app
                // already handled it, and the progress bar stays until onPageFinished.
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    url: String
                ): Boolean {
                    try {
                        binding.progressBarweb.visibility = View.VISIBLE
                        view.loadUrl(url)
                    } catch (e: Exception) {
                        Crashlytics.logException(e)
                    }
                    return true
                }
            }

            // A null URL skips loading entirely, leaving the view empty and the progress bar
            // unchanged.
            if (url != null) binding.webView.loadUrl(url)
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
