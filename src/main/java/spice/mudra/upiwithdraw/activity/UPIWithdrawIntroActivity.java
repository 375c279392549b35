/*
 * Shows an intro web page, taken from the "URL" intent extra, in a WebView. A custom WebViewClient
 * shows the progress bar while a page loads, keeps link taps inside the same WebView and answers
 * SSL errors with a dialog. Page script reaches the activity through a JavaScript object named
 * "app". Both the native proceed button and the script's getStarted call store a completion flag
 * with commit(), open the next screen and finish this one. Almost every step sits in its own try
 * block that logs to Crashlytics, so a failure skips only that step.
 */
package spice.mudra.upiwithdraw.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import kotlin.jvm.functions.Function1;

import spice.mudra.aadhaarpay.activity.AadhaarPayDeviceSelection;
import spice.mudra.aadhaarpay.activity.AadhaarPayIntroActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;

/**
 * trackEvent, used by the proceed button, is inherited through BaseActivity.
 */
public class UPIWithdrawIntroActivity extends BaseActivity {

    WebView webview;
    LinearLayout rlBottomSpinner;
    ProgressBar progressBar;//widget to show progress
    TextView btnProceed;
    /**
     * Starts empty but is replaced in onCreate; getStringExtra gives null when the extra is
     * absent.
     */
    String url = "";

    /**
     * Called from the script bridge's closeSession; any exception from finish() is dropped.
     */
    public void closeWebActivity() {
        try {
            finish();
        } catch (Exception ex) {

        }
    }

    /**
     * The framework creates activities through a public no-argument constructor.
     */
    public UPIWithdrawIntroActivity() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aadhaar_pay_intro);
        // Kept in its own try so that a failure reading the extra still lets the views be set up
        // below.
        try {
            url = getIntent().getStringExtra("URL");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // If any lookup or setting in this block throws, every later step, including loadUrl and
        // the button listener, is skipped and the error is only logged.
        try {
            webview = (WebView) findViewById(R.id.web_view);
            rlBottomSpinner = (LinearLayout) findViewById(R.id.rlBottomSpinner);
            rlBottomSpinner.setVisibility(View.VISIBLE);
            WebSettings webSettings = webview.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);
            webview.reload();
            webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            new AlertDialog.Builder(this).create();

            progressBar = (ProgressBar) findViewById(R.id.progressBarweb);
            btnProceed = (TextView) findViewById(R.id.btnProceed);


            // Set before loadUrl so that the first load already reports its start and finish
            // through these callbacks.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageFinished(WebView view, final String url) {

                    try {
                        // Pairs with onPageStarted and shouldOverrideUrlLoading, which make the
                        // bar visible.
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    try {
                        progressBar.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                    try {

                        // The fallback text is kept for any primary error not listed below. For
                        // example, SSL_EXPIRED gives "The certificate has expired. Do you want to
                        // continue anyway?"
                        String message = "SSL Certificate error.";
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

                        // The load is cancelled whichever button is pressed
                        AlertManagerKt.showAlertDialog(UPIWithdrawIntroActivity.this, "SSL Certificate Error", message,getString(R.string.ok),getString(R.string.cancel),new Function1() {
                            @Override
                            public Object invoke(Object o) {
                                boolean status = (boolean) o;
                                if (status) {
                                    try {
                                        handler.cancel();
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }

                                } else {
                                    try {
                                        handler.cancel();
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                }
                                // Function1 needs a return value, so null is returned.
                                return null;
                            }
                        });


                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        progressBar.setVisibility(View.VISIBLE);
                        view.loadUrl(url);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    return true;
                }

            });

            webview.loadUrl(url);
            try {
                // Exposes the inner bridge to page script as window.app, so the page can call
                // app.closeSession() and app.getStarted().
                webview.addJavascriptInterface(new WebAppInterface(this), "app");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            btnProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // commit() writes synchronously, so the flag is stored before the next
                        // activity starts.
                        PreferenceManager.getDefaultSharedPreferences(UPIWithdrawIntroActivity.this).edit().putBoolean("cw_upi_intro_done", true).commit();
                        Intent intent = new Intent(UPIWithdrawIntroActivity.this, UPIWithdrawMainActivity.class);
                        startActivity(intent);
                        // Removes the intro from the back stack. The trackEvent call below still
                        // runs, because finish() only schedules the close.
                        finish();
                        trackEvent("", "clicked", "Dashboard UPI Cash withdrawal", 1L);
                    } catch (Exception err) {
                        Crashlytics.logException(err);
                    }
                }
            });

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * A non-static inner class, so its methods act on the enclosing activity through
     * UPIWithdrawIntroActivity.this and closeWebActivity. The stored mContext is not read by
     * either method.
     */
    public class WebAppInterface {
        Context mContext;

        public WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void closeSession() {
            try {
                MudraApplication.setGoogleEvent("Aadhaar Pay Intro Close", "Clicked", "Aadhaar Pay Intro Close");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            // The close happens even if logging the analytics event failed, because that failure
            // is caught above.
            closeWebActivity();

        }

        @JavascriptInterface
        public void getStarted() {
            try {
                MudraApplication.setGoogleEvent("Aadhaar Pay Get Started", "Clicked", "Aadhaar Pay Get Started");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                // The Aadhaar Pay intro (AadhaarPayIntroActivity) goes on to Aadhaar Pay; the
                // withdraw intro goes on to the withdraw flow.
                boolean aadhaarPay = UPIWithdrawIntroActivity.this instanceof AadhaarPayIntroActivity;
                // For example, an AadhaarPayIntroActivity instance stores
                // aadhaar_pay_get_started=true and opens AadhaarPayDeviceSelection. Any other
                // instance stores cw_upi_intro_done=true and opens UPIWithdrawMainActivity, like
                // the proceed button.
                PreferenceManager.getDefaultSharedPreferences(UPIWithdrawIntroActivity.this).edit().putBoolean(aadhaarPay ? "aadhaar_pay_get_started" : "cw_upi_intro_done", true).commit();
                Intent intent = new Intent(UPIWithdrawIntroActivity.this, aadhaarPay ? AadhaarPayDeviceSelection.class : UPIWithdrawMainActivity.class);
                // Both branches pass selected_item 0, which the proceed-button path does not add.
                intent.putExtra("selected_item", 0);
                startActivity(intent);
                finish();
            } catch (Exception err) {
                Crashlytics.logException(err);
            }
        }
    }

}
