package spice.mudra.aob_for_distributor

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.crashlytics.android.Crashlytics

/**
 * Opens the page of an accepted chat invite. Extras: "bundle" (with "url"), "message_response",
 * "redirecUrl" and "supportUrl"; the redirect URL is shown, else the bundle's url, else the
 * support URL.
 */
class PaymentRequestActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        try {
            webView.webViewClient = WebViewClient()
            webView.settings.javaScriptEnabled = true
            val redirectUrl = intent.getStringExtra("redirecUrl")
            val bundleUrl = intent.getBundleExtra("bundle")?.getString("url")
            val supportUrl = intent.getStringExtra("supportUrl")
            val page = listOf(redirectUrl, bundleUrl, supportUrl).firstOrNull { !it.isNullOrEmpty() }
            if (page != null) {
                webView.loadUrl(page)
            }
        } catch (e: Exception) {
            Crashlytics.logException(e)
        }
    }
}
