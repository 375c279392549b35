/*
 * Shows bank payment HTML passed in the launching intent inside a web view and turns the page's
 * script callbacks into payment outcomes for the caller. onCreate sets up the web view, clears old
 * cookies, exposes WebViewJavaScriptInterface to the page as "app" and loads the HTML. Each page
 * start records the current address in pageUrl, which onPaymentServicePage checks before a success
 * or failure callback is honoured. Outcomes go through setTxnEvent, which logs an analytics event
 * and, for final statuses, marks the transaction as done in the default shared preferences before
 * the activity finishes.
 */
package spice.mudra.wallethistorynew.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import kotlin.Unit;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Display web view and load the bank page HTML
 * passed in the intent.
 */

public class BankPageWebActivity extends AppCompatActivity {
    /**
     * Inline HTML read from the "data" intent extra in onCreate; it stays null when the extra is
     * absent.
     */
    private String data;
    private static final String TAG = BankPageWebActivity.class.getSimpleName();
    private WebView webview;
    // The page the web view shows now: only the payment service's own page reports the payment's outcome
    private volatile String pageUrl;

    /**
     * clear cookies from web view
     *
     * @param context activity instance
     */
    public static void clearCookies(Context context) {
        // Called from onCreate before the HTML is loaded, so cookies from an earlier session do
        // not reach the bank page; any failure is only logged.
        try {
            // From API 22 removeAllCookies plus flush does the work; older releases need a
            // CookieSyncManager started and synced around the removal calls.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr;
                cookieSyncMngr = CookieSyncManager.createInstance(context);
                cookieSyncMngr.startSync();
                CookieManager cookieManager;
                cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static entry point so the inner script interface can log through the activity's private
     * setTxnEvent.
     */
    public static void recordTxnEvent(BankPageWebActivity activity, String eventType, String eventStatus) {
        activity.setTxnEvent(eventType, eventStatus);
    }

    /**
     * Logs a "Net Banking Txn" event with the given type and status; the outcome flags are written
     * in finally, so they are stored even when logging throws.
     */
    private void setTxnEvent(String eventType, String eventStatus) {
        try {
            MudraApplication.setEventView(new PubsubReqestModel(getResources().getString(R.string.wallet_tag) + " Net Banking Txn", "Processed", BankPageWebActivity.this.getClass().getSimpleName(),
                    eventType, "", 0, eventStatus));
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            // Only final statuses count: the success, fail and unknown string resources or the
            // literal "Cancel". For example, onBackPressed passes "Cancel", so a user who backs
            // out still gets isTxnDone set to true with the current time.
            if (eventStatus.equalsIgnoreCase(getResources().getString(R.string.success_tag)) || eventStatus.equalsIgnoreCase(getResources().getString(R.string.fail_tag))
                    || eventStatus.equalsIgnoreCase(getResources().getString(R.string.unknown_tag)) || eventStatus.equalsIgnoreCase("Cancel")) {
                PreferenceManager.getDefaultSharedPreferences(BankPageWebActivity.this).edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                PreferenceManager.getDefaultSharedPreferences(BankPageWebActivity.this).edit().putBoolean("isTxnDone", true).apply();
            }
        }
    }

    public class WebViewJavaScriptInterface {

        private final Context context;

        /*Instantiate the interface and set the context*/
        public WebViewJavaScriptInterface(Context c) {
            this.context = c;
        }

        @JavascriptInterface
        public void back() {
            // Lets the page close the activity with no result and no event.
            try {
                onBack();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void onFailureClick() {
            // Ignores the call unless the web view is on the payment service's host, so any other
            // loaded page cannot report a failure.
            if (!onPaymentServicePage()) return;
            try {
                MudraApplication.setGoogleEvent("onFailureClick webview", "Clicked", "onFailureClick webview");
                // Records a failure status, which also marks the transaction done, then closes
                // without setting a result.
                recordTxnEvent(BankPageWebActivity.this, "Failure Payment", getResources().getString(R.string.fail_tag));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            KotlinCommonUtilityKt.showToast(BankPageWebActivity.this, "Failure Payment");
            onBack();
        }

        @JavascriptInterface
        public void onSuccessClick() {
            // The same host check as onFailureClick; on any other page the call does nothing.
            if (!onPaymentServicePage()) return;
            try {
                MudraApplication.setGoogleEvent("onSuccessClick webview", "Clicked", "onSuccessClick webview");
                recordTxnEvent(BankPageWebActivity.this, "", getResources().getString(R.string.success_tag));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent resultIntent = new Intent();
            // Only the success path sets a result: code 2711 with an empty intent, which the
            // launching screen receives when this activity finishes.
            setResult(2711, resultIntent);
            KotlinCommonUtilityKt.showToast(BankPageWebActivity.this, "Success Payment");
            onBack();
        }

        @JavascriptInterface
        public void closeSession() {
            // Logs an analytics event and closes, without recording a transaction status.
            try {
                MudraApplication.setGoogleEvent("close session webview", "Clicked", "close session webview");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            onBack();
        }
    }


    private boolean onPaymentServicePage() {
        // Compares hosts without regard to case; if either address has no host or pageUrl is still
        // null, the answer is false.
        String host = Uri.parse(Constants.WALLET_PAYU_URL).getHost();
        return host != null && pageUrl != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    public void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back does not close at once: a confirmation dialog appears, and only its action records
        // a "Cancel" event and finishes. If the dialog fails to show, the error is logged and the
        // activity stays open.
        try {
            AlertManagerKt.showNeutralAlertDialog(BankPageWebActivity.this, "", getString(R.string.cancel_process), getResources().getString(R.string.cancel), () -> {
                try {
                    setTxnEvent("Back pressed click", "Cancel");
                    BankPageWebActivity.this.finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The callback is a Kotlin function returning Unit, so the Java lambda must return
                // null.
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_page_web);

        try {
            if (getIntent() != null && getIntent().hasExtra("data")) {
                data = getIntent().getStringExtra("data");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        webview = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webview.getSettings();
        // The bank page relies on script and DOM storage, and script is also what reaches the
        // "app" interface.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);
        webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        clearCookies(this);
        try {
            webview.addJavascriptInterface(new WebViewJavaScriptInterface(BankPageWebActivity.this), "app");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The client tracks the current address and handles certificate errors and link clicks;
        // onReceivedError and onPageFinished add nothing of their own.
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Every navigation passes through here, so pageUrl always holds the most recently
                // started page for the host check.
                pageUrl = url;
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                try {
                    String message = "SSL Certificate error.";
                    // Builds the dialog text from the primary error. For example, SSL_EXPIRED
                    // gives "The certificate has expired. Do you want to continue anyway?"; codes
                    // not listed keep the generic "SSL Certificate error." prefix.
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

                    AlertManagerKt.showAlertDialog(BankPageWebActivity.this, "SSL Certificate Error", message, getResources().getString(R.string.yes), getResources().getString(R.string.no),
                            result -> {
                                if (result) {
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
                // Loads every link in this same web view and returns true, so navigation never
                // leaves the activity and each step updates pageUrl.
                view.loadUrl(url);
                return true;
            }
        });


        webview.setWebChromeClient(new WebChromeClient() {

        });

        try {
            // A null base URL loads the HTML with no origin of its own; the page must redirect to
            // the payment service before its callbacks are accepted.
            webview.loadDataWithBaseURL(null, data, "text/html", "utf-8", null);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


}
