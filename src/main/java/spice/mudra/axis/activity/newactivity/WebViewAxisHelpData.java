/*
 * Shows a web page inside the app, under a toolbar that has a title and a back arrow. onCreate
 * reads the page address and the title from the launching intent, configures the WebView and
 * installs a client that keeps navigation inside the view. The client shows the progress bar when
 * a page starts or a link is followed and hides it when a page finishes, and it reaches the bar
 * through the static getProgressBar accessor. A certificate error brings up a dialog that
 * describes it. Each step logs its own failure to Crashlytics instead of throwing.
 */
package spice.mudra.axis.activity.newactivity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.KotlinCommonUtilityKt;

public class WebViewAxisHelpData extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "Main";
    private Toolbar mToolbar;
    View view;
    TextView toolbarTitleText, walletBalance;
    ImageView backArrowImage, walletIcon;
    private WebView webview;
    /**
     * This field holds the address passed to the first loadUrl. The client's callbacks shadow it
     * with their own url parameter.
     */
    private String url = "";

    private ProgressBar progressBar;

    /**
     * The anonymous client calls this to reach the bar. The bar stays null until onCreate assigns
     * it, and each caller wraps the access in try/catch.
     */
    public static ProgressBar getProgressBar(WebViewAxisHelpData appActivity) {
        return appActivity.progressBar;
    }

    @Override
    public void onClick(View view) {
        // Only the toolbar back arrow is registered with this listener, so other views never reach
        // this branch.
        if (view == backArrowImage) {
            // The analytics call and the navigation sit in separate try blocks, so a failed event
            // does not stop the back press.
            try {
                MudraApplication.setGoogleEvent("Axis Account WebView Back", "Clicked", "Axis Account WebView Back");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                onBackPressed(); // goes back when the toolbar back button is clicked
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A failure here is only logged, and the layout still loads.
        try {
            KotlinCommonUtilityKt.secureScreenFromScreenshot(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        setContentView(R.layout.webview_activity);
        // If any setup step in this block throws, it is logged, and the activity stays on whatever
        // has been set up so far.
        try {
            mToolbar = (Toolbar) findViewById(R.id.toolbar); // gets the toolbar for the activity.
            setSupportActionBar(mToolbar);
            // The title, wallet and back-arrow views are looked up from the toolbar's root view.
            view = mToolbar.getRootView();

            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            walletIcon = (ImageView) view.findViewById(R.id.wallet_icon);
            walletBalance = (TextView) view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE); // hides the wallet balance and icon
            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            try {
                url = getIntent().getStringExtra("url");
                // A null or empty extra falls back to a fixed default address, so loadUrl always
                // receives a non-empty string.
                if (url == null || url.isEmpty()) url = "https://www.company.example/";
                toolbarTitleText.setText(getIntent().getStringExtra("title"));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            webview = findViewById(R.id.web_view);
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);
            webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            new AlertDialog.Builder(this).create();
            // The progress bar is assigned before the client is installed and before loadUrl, so
            // the callbacks find it set.
            progressBar = findViewById(R.id.progressBarweb);
            webview.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    new StringBuilder().append("Finished loading URL: ").append(url);

                    try {
                        ProgressBar loadingBar = WebViewAxisHelpData.getProgressBar(WebViewAxisHelpData.this);
                        loadingBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                    try {
                        ProgressBar loadingBar = WebViewAxisHelpData.getProgressBar(WebViewAxisHelpData.this);
                        loadingBar.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    try {
                        String message = "SSL Certificate error.";

                        // The message is chosen from the primary error code, and unmatched codes
                        // keep the generic text. For example, SSL_EXPIRED gives "The certificate
                        // has expired. Do you want to continue anyway?".
                        switch (error.getPrimaryError()) {
                            case SslError.SSL_UNTRUSTED:
                                message = "The certificate authority is not trusted.";
                                break;
                            case SslError.SSL_EXPIRED:
                                message = "The certificate has expired.";
                                break;
                            case SslError.SSL_IDMISMATCH:
                                message = "The certificate Hostname mismatch.";
                                break;
                            case SslError.SSL_NOTYETVALID:
                                message = "The certificate is not yet valid.";
                                break;
                        }

                        message += " Do you want to continue anyway?";

                        AlertManagerKt.showAlertDialog(WebViewAxisHelpData.this, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), negative -> {

                            if (negative) {
                                try {
                                    handler.cancel();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    handler.cancel();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Every link is loaded in this same view, and returning true tells the WebView
                    // that the navigation has already been handled. The bar shown here is hidden
                    // again by onPageFinished.
                    try {
                        ProgressBar loadingBar = WebViewAxisHelpData.getProgressBar(WebViewAxisHelpData.this);
                        loadingBar.setVisibility(View.VISIBLE);
                        view.loadUrl(url);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    return true;
                }
            });

            String newUrl = url;

            // The string is loaded as the address of the page to show.
            webview.loadUrl(newUrl);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The toolbar home item closes the activity, and the event is still passed to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
