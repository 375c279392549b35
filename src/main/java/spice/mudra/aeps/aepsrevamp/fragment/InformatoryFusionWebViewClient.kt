/*
 * Drives a WebView inside AepsRevampFragment. It shows the progress bar while a page loads and
 * hides it when loading ends. It keeps each link click inside the same WebView. On an SSL error it
 * asks the user through a dialog whose callback is an SslErrorCancelHandler. Each visibility
 * change and the dialog setup run in try blocks that only log failures to Crashlytics, so a
 * failure there does not stop page handling.
 */
package spice.mudra.aeps.aepsrevamp.fragment

import android.graphics.Bitmap
import android.net.http.SslError
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.crashlytics.android.Crashlytics
import `in`.calnoria.R
import spice.mudra.utils.showAlertDialog

class InformatoryFusionWebViewClient(val progressBar: ProgressBar, private val fragment: AepsRevampFragment) : WebViewClient()
{

    override fun onPageFinished(view: WebView, url: String)
    {
        try
        {
            progressBar.visibility = View.GONE
        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }
        super.onPageFinished(view, url)
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?)
    {
        try
        {
            progressBar.visibility = View.VISIBLE
        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }
        super.onPageStarted(view, url, favicon)
    }

    override fun onReceivedError(
        view: WebView,
        errorCode: Int,
        description: String,
        failingUrl: String
    )
    {
        // Load errors are ignored here.
    }

    override fun onReceivedSslError(
        view: WebView,
        handler: SslErrorHandler,
        error: SslError
    )
    {
        try
        {
            var message = "SSL Certificate error."
            // Picks a specific message for the four listed error codes, and any other code keeps
            // the generic text; for example, SSL_EXPIRED ends as "The certificate has expired. Do
            // you want to continue anyway?".
            when (error.primaryError) {


                SslError.SSL_UNTRUSTED -> message = "The certificate authority is not trusted."
                SslError.SSL_EXPIRED -> message = "The certificate has expired."
                SslError.SSL_IDMISMATCH -> message = "The certificate Hostname mismatch."
                SslError.SSL_NOTYETVALID -> message = "The certificate is not yet valid."


            }


            message += " Do you want to continue anyway?"

            val positive = fragment.mContext.resources.getString(R.string.ok)
            val negative = fragment.mContext.resources.getString(R.string.cancel)


            // SslErrorCancelHandler calls handler.cancel() for both answers, so the load is
            // cancelled whichever button is chosen; if building the dialog throws, the handler
            // gets no call at all.
            showAlertDialog(fragment,"SSL Certificate Error", message,positive,negative, SslErrorCancelHandler(handler))

        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean
    {
        try
        {
            progressBar.visibility=View.VISIBLE
            view.loadUrl(url)

        }catch (e:Exception)
        {
            Crashlytics.logException(e)
        }


        // Returning true tells the WebView the URL was handled here, because loadUrl above already
        // loads it in this view; it returns true even when that loadUrl threw.
        return true
    }
}
