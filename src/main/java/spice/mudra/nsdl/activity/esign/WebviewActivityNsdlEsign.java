/*
 * Shows an eSign page in a WebView and reports its outcome to the server. onCreate reads url,
 * documentId and title from the intent, clears cookies, enables JavaScript and DOM storage,
 * installs a WebViewClient and either loads the page or restores saved state. When a finished page
 * carries a status query parameter, signUpEsign posts that value with documentId and the stored
 * client_id to the updateEsignStatus endpoint. onResult then closes the activity once the reply is
 * handled. The JavaScript bridge named app hands common parameters only to pages sharing the
 * launch URL's origin, judged from currentPageUrl, which the client updates on each page start.
 */
package spice.mudra.nsdl.activity.esign;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.PrinterBaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class WebviewActivityNsdlEsign extends PrinterBaseActivity implements View.OnClickListener, VolleyResponse {
    private static final String TAG = "Main";
    /**
     * Set from the hideWebToolbar extra; true hides the whole toolbar.
     */
    boolean hideWebToolbar;
    ImageView backArrowImage;
    View view;
    TextView toolbarTitleText;
    private LinearLayout linearLayout;
    ImageView walletIcon;
    TextView  walletBalance;
    private Toolbar mToolbar;
    private WebView webview;
    private TextView tvStatus;
    private ProgressBar progressBar;
    /**
     * Launch URL from the intent, which is also the reference origin checked before the bridge
     * returns data.
     */
    private String url="";
    private String documentId;
    /**
     * Written on the UI thread in onPageStarted and read by the bridge method, which WebView calls
     * on a background thread, hence volatile.
     */
    private volatile String currentPageUrl;
    /**
     * Becomes true once a finished page carries a status parameter; after that, back closes the
     * activity instead of stepping back in web history.
     */
    boolean signupSuccess=false;
    /**
     * Static accessor the anonymous WebViewClient uses to reach the progress bar.
     */
    public static ProgressBar getProgressBar(WebviewActivityNsdlEsign webviewActivityNsdlEsign) {
        return webviewActivityNsdlEsign.progressBar;
    }



    /**
     * Static entry point through which the WebViewClient forwards the status value to signUpEsign.
     */
    public static void signUpEsignStatus(WebviewActivityNsdlEsign webviewActivityNsdlEsign, String queryParameter) {
        webviewActivityNsdlEsign.signUpEsign(queryParameter);
    }

    private void signUpEsign(String queryParameter) {
        linearLayout.setVisibility(View.VISIBLE);
        try {
            // Each analytics call has its own try, so a failure there still lets the status
            // request go out.
            MudraApplication.setGoogleEvent("WebviewActivityNsdlEsign Esign Status", "clicked", "WebviewActivityNsdlEsign Esign Account");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            TordaZa.logEvent("WebviewActivityNsdlEsign Esign Status");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, String> postParam = CommonUtility.getBasicUrlParams(this);
            // The request body carries responseStatus, documentId and client_id; documentId is
            // null if the intent lacked it, and client_id falls back to an empty string.
            HashMap<String, String> pObj = new HashMap<>();
            pObj.put("responseStatus", queryParameter);
            pObj.put("documentId", documentId);
            pObj.put("clientId", PreferenceManager.getDefaultSharedPreferences(WebviewActivityNsdlEsign.this).getString("client_id", ""));
            postParam.put("clientId", PreferenceManager.getDefaultSharedPreferences(WebviewActivityNsdlEsign.this).getString("client_id", ""));
            // postParam holds the shared basic params plus clientId and the Authorization value,
            // and is sent alongside pObj.
            postParam.put("Authorization", CommonUtility.getAuth());
            String baseURL = Constants.CORE_URL_NSDL_CASA + "esign/updateEsignStatus";
            try {
                // Logs the outgoing call; its failures are swallowed so they cannot stop the real
                // request below.
                KotlinCommonUtilityKt.userExApiRequest(baseURL, "WebviewActivityNsdlEsign", "WebviewActivityNsdlEsign Esign Api", "POST", pObj.toString(), "NSDL_ESIGN_API_REG");
            } catch (Exception ignored) {
            }
            // This activity is both context and callback, so the reply reaches onResult under the
            // tag nsdl_esign_api_reg.
            CustomDialogNetworkRequest pDialog = new CustomDialogNetworkRequest(WebviewActivityNsdlEsign.this, WebviewActivityNsdlEsign.this);
            pDialog.makePostRequestObjetMapNsdl(baseURL, true, pObj, postParam, "nsdl_esign_api_reg", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * True only when pageUrl shares its origin with the launch url, as decided by
     * CommonUtility.isSameOrigin.
     */
    private boolean isLaunchOrigin(String pageUrl) {
        return CommonUtility.isSameOrigin(url, pageUrl);
    }

    public void closeWebActivity() {
        try {
            finish();
        } catch (Exception e) {


        }


    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the WebView's back-forward state so onCreate can restore it instead of loading url
        // again.
        webview.saveState(outState);
    }

    @Override
    public void onBackPressed() {
        try {
            String d = webview.getUrl() + "";
            // Back steps through web history until a status page has been seen; after that, or
            // once no history is left, the activity closes.
            if (webview.canGoBack()) {
                if (signupSuccess) {
                    super.onBackPressed();
                    finish();
                } else {
                    webview.goBack();
                }
            } else {
                super.onBackPressed();
                finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the back arrow is acted on, and it routes through onBackPressed so the web history
        // rule applies.
        if (v == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.webview_activity);
        try {
//	  Grab the Toolbar inflated by your layout
            mToolbar =  findViewById(R.id.toolbar);

            // The toolbar becomes the action bar so the home item reaches onOptionsItemSelected.
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText =  view.findViewById(R.id.title_text);
            walletIcon =  view.findViewById(R.id.wallet_icon);

            walletBalance =  view.findViewById(R.id.walet_balance);
              linearLayout =  view.findViewById(R.id.linearMain);

            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);

            backArrowImage =  view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            tvStatus =  view.findViewById(R.id.tvStatus);
            tvStatus.setOnClickListener(this);


            try {
                progressBar =  findViewById(R.id.progressBarweb);
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Absent extras leave url and documentId null and the title blank.
                url = getIntent().getStringExtra("url");
                documentId = getIntent().getStringExtra("documentId");
                String toolTip = getIntent().getStringExtra("title");
                toolbarTitleText.setText(toolTip);
                hideWebToolbar = getIntent().getBooleanExtra("hideWebToolbar", false);
                if (hideWebToolbar) {
                    mToolbar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Removes stored cookies before the first load so the page starts without an earlier
            // session.
            clearCookies(this);

            webview =  findViewById(R.id.web_view);
            final WebSettings webSettingsObj = webview.getSettings();

            // JavaScript is needed both for the page and for the app bridge added below; DOM
            // storage lets the page keep local state.
            webSettingsObj.setJavaScriptEnabled(true);
            webSettingsObj.setDomStorageEnabled(true);

            webSettingsObj.setPluginState(WebSettings.PluginState.ON);
            webSettingsObj.setAllowFileAccess(true);

            webview.reload();

            webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            final AlertDialog alertDialog = new AlertDialog.Builder(this).create();

            webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);


            // One client handles the progress bar, status detection, certificate errors and
            // in-view navigation.
            webview.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Recorded at page start, before page scripts run, so getAppCommons judges the
                    // page now loading.
                    currentPageUrl = url;
                    try {
                        getProgressBar(WebviewActivityNsdlEsign.this).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        getProgressBar(WebviewActivityNsdlEsign.this).setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        Uri uri = Uri.parse(url);

                        // Every query key is scanned; a key equal to status in any case marks
                        // success and sends its value, so a page ending in ?status=ok sends ok.
                        // Each such finished page sends another request.
                        Set<String> paramKeys = uri.getQueryParameterNames();
                        for (String key : paramKeys) {
                            String value = uri.getQueryParameter(key);
                            if (key.equalsIgnoreCase("status")) {
                                signupSuccess = true;
                                signUpEsignStatus(WebviewActivityNsdlEsign.this, value);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    super.onPageFinished(view, url);
                }


                //show SSL certificate onreceived error
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    try {
                        String message = "SSL Certificate error.";
                        // Picks a specific message for the primary error and keeps the generic
                        // text for any other code.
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
                        // Both answers call cancel, so the page with the certificate error does
                        // not load whichever button is pressed; the lambda returns null to satisfy
                        // the callback's return type.
                        AlertManagerKt.showAlertDialog(WebviewActivityNsdlEsign.this, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), (confirmed) -> {
                            if (confirmed) {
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
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String tempUrl) {

                    // Every navigation loads inside this WebView and returning true keeps it from
                    // being handled elsewhere; the progress bar stays visible until onPageFinished
                    // hides it.
                    try {
                        getProgressBar(WebviewActivityNsdlEsign.this).setVisibility(View.VISIBLE);
                        view.loadUrl(tempUrl);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return true;
                }


            });
            // A saved bundle restores the earlier history instead of reloading the launch url.
            if (bundle != null) {
                webview.restoreState(bundle);
            } else {
                webview.loadUrl(url);
            }

            try {
                // Exposes WebAppInterface to page scripts under the name app.
                webview.addJavascriptInterface(new WebAppInterface(this), "app");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // Only the Up/Home item finishes the activity; super still runs for every item.
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResult(String result, String requestType) {
        // Handles only the reply to the status update sent by signUpEsign.
        if (requestType == "nsdl_esign_api_reg") {
            try {
                JSONObject obj = new JSONObject(result);
                // Both fields are read with optString, so a missing field becomes an empty string,
                // which counts as failure below.
                String margetMessage = obj.optString("responseMessage");
                String responseCode = obj.optString("respCode");
                try {
                    KotlinCommonUtilityKt.userExApiResponse(result, responseCode, margetMessage, responseCode, "NSDL_ESIGN_API_REG");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // respCode 00 closes at once; any other code shows responseMessage first and
                // closes on either button, and closes directly if the dialog cannot be shown.
                if (!responseCode.equalsIgnoreCase("00")) {
                    try {
                        String header = "";
                        AlertManagerKt.showAlertDialog(this, header, margetMessage, getString(R.string.ok), getString(R.string.cancel), (confirmed) -> {
                            if (confirmed) {
                            }
                            finish();
                            return null;
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        finish();
                    }
                } else {
                    finish();
                }

            } catch (Exception e) {
                // A reply that cannot be parsed still closes the activity.
                Crashlytics.logException(e);
                finish();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Static so it can clear the shared WebView cookie store before any page loads.
     */
    public static void clearCookies(Context context) {
        try {
            // API 22 and later clear and flush through CookieManager alone; older versions wrap
            // the clearing in a CookieSyncManager start, stop and sync.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                final CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
                cookieSyncMngr.startSync();
                final CookieManager cookieManager = CookieManager.getInstance();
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
     * Object handed to page scripts as app; only its methods marked JavascriptInterface are
     * callable from JavaScript.
     */
    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        public WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Return the app's common parameters as JSON to the web page
         */
        @JavascriptInterface
        public String getAppCommons() {

            try {
                // Pages not from the launch origin get an empty string instead of the common
                // parameters.
                if (!isLaunchOrigin(currentPageUrl)) {
                    return "";
                }
                return CommonUtility.commonParamJSON().toString();
            } catch (Exception e) {
                Crashlytics.logException(e);
                // Any failure also yields an empty string, so page scripts must treat empty as no
                // data.
                return "";
            }
        }
    }
}
