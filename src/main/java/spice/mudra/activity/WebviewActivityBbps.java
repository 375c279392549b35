/*
 * Shows a web page in a WebView set up from intent extras, and lets page scripts call back into
 * the app through a WebAppInterface object registered under the JavaScript name "app". onCreate
 * reads the extras, sets up the toolbar, the status button and the bottom proceed bar, clears
 * cookies, and then either loads the start url or restores saved WebView state. The toolbar
 * buttons and many bridge methods start network requests, each tagged with a string that onResult
 * matches to pick how the reply is handled. Fields such as hideWebToolbar, isIffcoSelected,
 * serviceSelected and backPressBbps are shared by onCreate, the back handling and the bridge
 * methods, which read them or pass them on to a new copy of this activity.
 */
package spice.mudra.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.fragment.IRCTCImeiDialog;
import spice.mudra.rblekyc.activity.RBLEkycBiometricActivity;
import spice.mudra.rblekyc.activity.RblEkycSuccessActivity;
import spice.mudra.religare.activity.LoyaltyPointsActivity;
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.wallethistorynew.activity.NewHistoryActivty;
import spice.mudra.wallethistorynew.responses.Detail;

/**
 * printReceipt, called in the print branch of onResult, is not defined here, so it comes from
 * PrinterBaseActivity or a class above it. Implementing VolleyResponse lets the activity pass
 * itself to the request classes, and its onResult then handles every tagged reply.
 */
public class WebviewActivityBbps extends PrinterBaseActivity implements View.OnClickListener, VolleyResponse{
    private static final String TAG = "Main";
    ImageView walletIcon, backArrowImage;
    private Toolbar mToolbar;
    View view;
    /**
     * Read from the closeWebView extra and consulted only by loyaltyPage, which finishes this
     * screen after opening the loyalty screen when the value is true. redirectionUrl has a
     * parameter with the same name that shadows this field.
     */
    boolean closeWebView = false;

    RelativeLayout rlBottom;
    TextView walletBalance,textViewProceed;
    /**
     * Stays empty unless the serviceSelected extra is present. It goes into analytics labels and
     * notification calls in SuccessTraining and saveReceipt, and redirectionUrl passes it on to
     * the next copy of this screen.
     */
    String serviceSelected = "";
    /**
     * True only when the show_proceed extra is present and true. In that case the bottom bar with
     * textViewProceed is shown, labelled from preferences.
     */
    boolean showProceed;
    /**
     * Copied from the hideWebToolbar extra. It hides the toolbar and is passed on whenever this
     * activity opens another copy of itself.
     */
    boolean hideWebToolbar;
    private WebView webview;
    TextView toolbarTitleText;
    BillCategory selectedbillCategory;


    String isSpiceJobs = "false";

    /**
     * Receipt parts, together with date and time, are filled by the print branch of onResult from
     * the reply payload and handed to printReceipt. They live across replies, so each successful
     * reply empties them before refilling.
     */
    ArrayList<String> footer = new ArrayList<>();
    ArrayList<Detail> deatils = new ArrayList<>();
    ArrayList<String> addressList = new ArrayList<>();
    ArrayList<String> header = new ArrayList<>();
    String date, time;

    private ProgressBar progressBar;
    private TextView tvStatus;

    /**
     * Start url from the url extra. isLaunchHost compares every navigated host against it. A
     * missing extra leaves it null, so no network link counts as the launch host and every such
     * link opens outside.
     */
    private String url = "";
    /**
     * Taken from the statusCheck extra. When true, the status button is shown and rblStatus is set
     * to true.
     */
    private boolean checkStatus = false;
    /**
     * When true, the status button shows the logout label, rblStatus becomes false, and a back
     * press with no WebView history clicks that button instead of closing the screen.
     */
    private boolean isIffcoSelected = false;
    /**
     * Chooses which request the status button posts: true sends the consent status check, false
     * sends the session expire call. isIffcoSelected is read after statusCheck, so when both
     * extras are true this ends up false.
     */
    private boolean rblStatus = true;
    /**
     * Set from the bbps extra. It switches onBackPressed into a mode where the WebView history is
     * walked only after the page has set backPressBbps.
     */
    private boolean fromBBps = false;
    /**
     * Set to true by the page through clearWebBrowser and reset to false by the next back press.
     * It is read only when fromBBps is true.
     */
    private boolean backPressBbps=false;

    /**
     * Builds the whole screen from the launching intent. Each extra is read inside its own try
     * block, so a failed read is logged and the remaining setup still runs. Cookies are cleared
     * before the WebView is configured and loaded, and the WebViewClient is attached before the
     * first load call, so the first navigation already goes through the host check.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView sits outside the try blocks, so a layout failure stops the activity,
        // while any later lookup error is only logged.
        setContentView(R.layout.webview_activity);
        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // The title, wallet and status views are looked up from the root view of the window.
            // They only need to exist somewhere in the layout, not inside the toolbar.
            view = mToolbar.getRootView();

            toolbarTitleText = view.findViewById(R.id.title_text);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            // The wallet icon and balance from the shared toolbar layout are never shown on this
            // screen.
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);

            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            tvStatus = view.findViewById(R.id.tvStatus);
            tvStatus.setOnClickListener(this);

            try {
                // The bar is shown before anything loads. The WebViewClient hides it in
                // onPageFinished and shows it again for each new page.
                progressBar = findViewById(R.id.progressBarweb);
                progressBar.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            //Loads the url of the page which should come in webview
            try {
                // A missing url extra leaves url null instead of the empty default, and
                // isLaunchHost treats a null url as having no host.
                url = getIntent().getStringExtra("url");
                //Change title
                toolbarTitleText.setText(getIntent().getStringExtra("title"));
                toolbarTitleText.setText(getIntent().getStringExtra("title"));
                // With hideWebToolbar true the whole toolbar is hidden, including the back arrow
                // and the status button, so only the system back key reaches onBackPressed.
                hideWebToolbar = getIntent().getBooleanExtra("hideWebToolbar", false);
                if (hideWebToolbar) {
                    mToolbar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The hasExtra check keeps the empty-string default when the extra is absent,
                // since getStringExtra would otherwise return null and later string concatenation
                // would print "null".
                if(getIntent().hasExtra("serviceSelected"))
                    serviceSelected = getIntent().getStringExtra("serviceSelected");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Without the extra, closeWebView stays false and loyaltyPage leaves this screen
                // open.
                if(getIntent().hasExtra("closeWebView"))
                    closeWebView = getIntent().getBooleanExtra("closeWebView",false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if(getIntent().hasExtra("isSpiceJobs"))
                    isSpiceJobs = getIntent().getStringExtra("isSpiceJobs");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // fromBBps stays false unless the bbps extra is present, and then the normal back
                // handling applies.
                if(getIntent().hasExtra("bbps"))
                    fromBBps = getIntent().getBooleanExtra("bbps",false);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {

                if(getIntent().hasExtra("statusCheck")) {

                    checkStatus = getIntent().getBooleanExtra("statusCheck",false);

                    // rblStatus is already true by default. Setting it here keeps the consent
                    // check selected until the isIffcoSelected block, which runs next, may turn it
                    // off.
                    if(checkStatus){
                        tvStatus.setVisibility(View.VISIBLE);
                        rblStatus = true;
                    }

                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {

                if(getIntent().hasExtra("isIffcoSelected")) {

                    isIffcoSelected = getIntent().getBooleanExtra("isIffcoSelected",false);
                    // The status button reuses the logout string as its label, and with rblStatus
                    // false a click on it posts the session expire request.
                    if(isIffcoSelected){
                        tvStatus.setText(getString(R.string.nav_item_logout));
                        tvStatus.setVisibility(View.VISIBLE);
                        rblStatus = false;
                    }

                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                rlBottom = findViewById(R.id.rlBottom);
                textViewProceed = findViewById(R.id.textViewProceed);
                // The bottom bar stays hidden unless show_proceed is present and true. Its label
                // comes from the spice_job_button_text preference, which is empty if it was never
                // stored.
                if(getIntent().hasExtra("show_proceed")){
                    showProceed = getIntent().getBooleanExtra("show_proceed",false);
                    if(showProceed){
                        rlBottom.setVisibility(View.VISIBLE);
                        textViewProceed.setText(PreferenceManager.getDefaultSharedPreferences(WebviewActivityBbps.this).getString("spice_job_button_text",""));
                    } else
                        rlBottom.setVisibility(View.GONE);
                } else
                    rlBottom.setVisibility(View.GONE);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Calling clearCookies method to clear cookies
            // of the previous session
            clearCookies(WebviewActivityBbps.this);



            // Find the WebView item to display the same.
            webview = findViewById(R.id.web_view);

            // Web Page settings
            WebSettings webSettings = webview.getSettings();
            //Allow javascript in webview
            webSettings.setJavaScriptEnabled(true);
            // DOM storage gives the page localStorage and sessionStorage. File access lets the
            // WebView load file URLs.
            webSettings.setDomStorageEnabled(true);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);
            webview.reload();

            webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            final AlertDialog alert = new AlertDialog.Builder(this).create();

            //Scrollbar style in webview
            webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

            //Initializing webclient and overiding methods for progress and error handling
            webview.setWebViewClient(new WebViewClient() {
                //Hide the progress bar once the page has loaded
                @Override
                public void onPageFinished(WebView view, String url) {
                    // The catch keeps a page event from crashing the screen if progressBar was
                    // never found.
                    try {
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    super.onPageFinished(view, url);
                }

                //Show the progress bar while the page loads
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon){
                    try {
                        progressBar.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    super.onPageStarted(view, url, favicon);}

                //Load errors are not handled
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }

                //The SSL Certificate method to manage specific error in certificate
                @Override
                public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                    // The message starts generic and is narrowed only for the four primary error
                    // codes listed; any other code keeps the generic text. For example,
                    // SSL_EXPIRED produces "The certificate has expired. Do you want to continue
                    // anyway?".
                    try {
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
                        // Either choice cancels the load
                        AlertManagerKt.showAlertDialog(WebviewActivityBbps.this, "SSL Certificate Error", message,
                                (getString(R.string.ok)), (getString(R.string.cancel)),
                                proceed -> {
                            if(proceed){
                                try {
                                    handler.cancel();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }else {
                                try {
                                    handler.cancel();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            // The dialog callback type expects a return value, so the Java lambda
                            // ends with return null.
                            return null;
                                });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                // Only pages of the start url's host open inside, where the page can call the app;
                // a link to another site opens in the browser
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        // URLUtil.isNetworkUrl is true only for http and https, so any other
                        // scheme is loaded inside this WebView rather than passed to another app.
                        // For example, with a start url on host A, a link to host A on another
                        // path loads here, and a link to host B goes to ACTION_VIEW.
                        if (!URLUtil.isNetworkUrl(url) || isLaunchHost(url)) {
                            progressBar.setVisibility(View.VISIBLE);
                            view.loadUrl(url);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Returning true tells the WebView this method has handled the navigation, so
                    // the load above replaces the default one instead of running alongside it.
                    return true;
                }
            });



            // After the activity is recreated, the saved back-forward list is restored instead of
            // reloading the start url. onSaveInstanceState fills that bundle.
            if (savedInstanceState != null)
                webview.restoreState(savedInstanceState);
            else
                webview.loadUrl(url);

            try {
                // Page scripts reach this object as window.app, and only its methods marked
                // @JavascriptInterface can be called from JavaScript.
                webview.addJavascriptInterface(new WebAppInterface(this), "app");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            textViewProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                // The proceed button is gated by the spice_job_portal_visibility_flag preference.
                // "Y", in any case, sends the redirect request built from three stored
                // preferences. Any other value, including a missing one, shows the stored
                // unavailability text in a dialog.
                if(PreferenceManager.getDefaultSharedPreferences(WebviewActivityBbps.this).getString("spice_job_portal_visibility_flag","").equalsIgnoreCase("Y")) {
                    try {
                        MudraApplication.setGoogleEvent("Spice Job portal intro redirection", "Clicked", "Spice Job portal intro redirection");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // The reply comes back to onResult under the same tag that
                        // triggerBannerRedirectionApi uses, so both share one redirect handler.
                        triggerSpiceJobsRedirection(PreferenceManager.getDefaultSharedPreferences(WebviewActivityBbps.this).getString("spice_job_service", ""), PreferenceManager.getDefaultSharedPreferences(WebviewActivityBbps.this).getString("spice_job_subservice", ""), PreferenceManager.getDefaultSharedPreferences(WebviewActivityBbps.this).getString("spice_job_action", ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                     try {
                        MudraApplication.setGoogleEvent("Spice Job portal service not available", "Clicked", "Spice Job portal service not available");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        AlertManagerKt.showAlertDialog(WebviewActivityBbps.this,"", PreferenceManager.getDefaultSharedPreferences(WebviewActivityBbps.this).getString("spice_job_portal_visibility_text", ""),()->null);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        }


     /**
      * Static, so any caller with a Context can clear the WebView cookie store shared by the app.
      * From API 22 it calls removeAllCookies with no callback and then flush to write the change
      * out. Older versions use CookieSyncManager instead, and the removal is wrapped in startSync,
      * stopSync and sync.
      */
     public static void clearCookies(Context context)
    {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                CookieManager.getInstance().removeAllCookies(null);
                CookieManager.getInstance().flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Has two modes. With fromBBps, back walks the WebView history only after the page has called
     * clearWebBrowser, and that permission is used up by one press; otherwise back closes the
     * screen at once. Without fromBBps, back walks the history, then clicks the logout button when
     * isIffcoSelected is true, and only otherwise closes. Example: fromBBps is true, the page
     * calls clearWebBrowser, and there is history; the first press goes back one page and the
     * second closes the screen.
     */
    @Override
    public void onBackPressed()
    {
        try {
            if(fromBBps){

                if(backPressBbps){
                    if (webview.canGoBack()) {
                        webview.goBack();      //If webview can go back then go back
                    } else {
                        super.onBackPressed();             // Close the activity
                        finish();
                    }
                    backPressBbps = false;
                }
                else {
                    super.onBackPressed();             // Close the activity
                    finish();
                }

            }else {
                if (webview.canGoBack()) {
                    webview.goBack();      //If webview can go back then go back
                } else if(isIffcoSelected){
                    // performClick runs onClick, which with rblStatus false posts the session
                    // expire request. The screen then finishes from that reply's dialog callback.
                    tvStatus.performClick();
                }else {
                    super.onBackPressed();             // Close the activity
                    finish();
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Saves the WebView back-forward list into the same bundle that onCreate later passes to
     * restoreState.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webview.saveState(outState);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * The action bar home item finishes directly, skipping the history walk and the modes of
     * onBackPressed.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The back arrow reuses onBackPressed, so it follows the same modes. The status button posts
     * one of two requests chosen by rblStatus, and each reply is handled by its own tag branch in
     * onResult.
     */
    @Override
    public void onClick(View v) {

        if(v == backArrowImage){
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if(v == tvStatus){
            try {

                if(rblStatus) {

                    HashMap<String, String> header = new HashMap<>();
                    // Header values come from stored preferences and fall back to empty strings,
                    // and the request is sent with whatever values are found.
                    header.put("Authorization", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
                    header.put("agentid", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                    header.put("shieldkey", CommonUtility.getAuth());
                    header.put("mode", "APP");

                    JSONObject jsonObject = new JSONObject();
                    // The body carries only the stored UNIQUE_REF_NO, which is an empty string if
                    // it was never saved.
                    jsonObject.put("uniqueRefNo", PreferenceManager.getDefaultSharedPreferences(this).getString("UNIQUE_REF_NO", ""));

                    AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(this, this);
                    networkRequest.makePostRequestJsonHeader(header,Constants.RBL_EKYC_CORE_URL+"dmt/bc/ekyc/agentConsentStatus/v1",Boolean.TRUE,jsonObject,"rbl_status_check_response","");


                } else {

                    // This branch sends only the mode header. The token and client id travel in
                    // the JSON body instead.
                    HashMap<String, String> param = new HashMap<>();
                    param.put("mode", "APP");

                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("tokenId", CommonUtility.getAuth());
                    jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));

                    AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(this, this);
                    networkRequest.makePostRequestJsonHeader(param,Constants.SPICE_IFFCO_URL+"pservices/session/expire",Boolean.TRUE,jsonObject,"fdsdsdfsdfdsf","");


                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }


    /**
     * Handles the replies to every request started from this screen. A null result shows the
     * generic error toast and returns before any tag is checked. Otherwise the apiSource tag
     * selects at most one branch, and a tag that matches none is ignored. Each branch parses its
     * own JSON shape, and a parse failure is logged without any message to the user.
     */
    @Override
    public void onResult(String result, String apiSource) {

        try {
            if (result == null) {
                Toast.makeText(WebviewActivityBbps.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
            }

            if (apiSource.equalsIgnoreCase("rbl_status_check_response")) {

                try {

                    JSONObject jsonObject = new JSONObject(result);

                    String responseStatus = jsonObject.optString("responseStatus");
                    String responseDesc = jsonObject.optString("responseDesc");
                    // "S" and "SU" both count as success, compared ignoring case. Any other
                    // status, including a missing one, goes to the failure path.
                    if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {

                        try {
                            // optString returns an empty string when udf1 is absent, and that
                            // value is still passed on as the result extra. This screen then
                            // finishes, so back from the success screen does not return here.
                            String udf1 = jsonObject.optString("udf1");

                            try {
                                Intent intent = new Intent(this, RblEkycSuccessActivity.class);
                                intent.putExtra("result", udf1);
                                startActivity(intent);
                                finish();

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            // getString throws when the response code field is missing. The catch
                            // logs it, and then neither logout nor a dialog happens.
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {
                                    // A code equal to LOGOUT_RESPONSE_CODE ends the session
                                    // through logoutWithClearTask instead of showing the
                                    // description.
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // Any other failure shows responseDesc, and the screen finishes
                                // when the dialog callback runs.
                                AlertManagerKt.showAlertDialog(WebviewActivityBbps.this, "", responseDesc, () -> {
                                    try {
                                        finish();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    return null;
                                });
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (apiSource.equalsIgnoreCase("fdsdsdfsdfdsf")) {
                try {

                    // Whatever the status, the session expire reply only shows its responseDesc
                    // and then finishes the screen from the dialog callback.
                    JSONObject jsonObject = new JSONObject(result);

                    String responseDesc = jsonObject.optString("responseDesc");

                    AlertManagerKt.showAlertDialog(WebviewActivityBbps.this, "", responseDesc, () -> {
                        try {
                            finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        return null;
                    });

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
            else  if (apiSource.equalsIgnoreCase("spicejobresult^&^%#&%*@&")) {
                // Redirect reply shared by triggerSpiceJobsRedirection and
                // triggerBannerRedirectionApi. The payload is read as text and parsed again, which
                // works whether the server sends an object or a JSON string. On success,
                // redirectAction selects DOWNLOAD, WEBVIEW or WEBBROWSER, ignoring case. Any other
                // action, or a failure status, does nothing and shows no message.
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    String responseCode = jsonObject.optString("responseStatus");
                    String responseMessage = jsonObject.optString("responseDesc");
                    if (responseCode.equalsIgnoreCase("S") ||responseCode.equalsIgnoreCase("SU")) {
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonObjectPayload = new JSONObject(payload);
                        String rediresctionAction = jsonObjectPayload.optString("redirectAction");
                        String redirectionUrl = jsonObjectPayload.optString("redirectUrl");
                        String fileName = jsonObjectPayload.optString("dwdFileName");


                        if (rediresctionAction != null && rediresctionAction.equalsIgnoreCase("DOWNLOAD")) {

                            String dwnldAction = jsonObjectPayload.optString("dwdAction");

                            // dwdAction "direct" means the file bytes come inline: they are
                            // decoded, written by createFile under dwdFileName, and announced by a
                            // notification. Any other value hands the url to DownloadManager.
                            if(dwnldAction!=null && dwnldAction.equalsIgnoreCase("direct"))
                            {
                                // The redirect url carries the file content itself
                                CommonUtility.pushNotification(this,CommonUtility.createFile(WebviewActivityBbps.this, CommonUtility.decodeToBytes(redirectionUrl), fileName),"",false,false);
                            }else {
                                // The DownloadManager path saves into Downloads/RedirectFile, sets
                                // the PDF mime type for every file, and shows a notification when
                                // the download finishes. redirectFilePath throws for a name that
                                // would end up outside that folder; the catch below then logs it
                                // and nothing is queued.
                                Uri uri = Uri.parse(redirectionUrl);
                                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle(fileName);
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, redirectFilePath(fileName));
                                request.setMimeType("application/pdf");
                                downloadManager.enqueue(request);

                            }
                        } else if (rediresctionAction != null && rediresctionAction.equalsIgnoreCase("WEBVIEW")) {
                            try {
                                // A new copy of this activity opens the url, using dwdFileName as
                                // its title and the current hideWebToolbar. This screen finishes,
                                // so back from the new one skips it.
                                Intent intent = new Intent(WebviewActivityBbps.this, WebviewActivityBbps.class);
                                intent.putExtra("url", redirectionUrl);
                                intent.putExtra("title", fileName);
                                intent.putExtra("hideWebToolbar", hideWebToolbar);
                                startActivity(intent);
                                finish();

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (rediresctionAction != null && rediresctionAction.equalsIgnoreCase("WEBBROWSER")) {
                            // The browser opens on top of this screen, which stays open, so back
                            // returns here.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectionUrl));
                            startActivity(intent);

                        }
                    }
                }
                catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
            else  if(apiSource == Constants.RESULT_TRAINING_DATA){
                try {
                    TrainingCertificateResponse responseModel = new Gson().fromJson(result, TrainingCertificateResponse.class);
                    if(responseModel != null){
                        if(responseModel.getAllProductArray() != null){
                            if(responseModel.getAllProductArray().size() > 0){
                               String data = new Gson().toJson(responseModel);
                                // commit writes synchronously, so the stored JSON is on disk by
                                // the time this branch ends.
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("training_certificate_data",data).commit();
                            }
                        }
                    }
                } catch (Exception e){
                    Crashlytics.logException(e);
                }
            }

            else if (apiSource.equalsIgnoreCase("spicejobresult2323xsas00866sas")) {
                // The print reply uses the short keys rs and rd for status and description. On
                // success the four receipt lists are emptied and refilled from the payload, and
                // printReceipt then receives them with the date and time. A failure status prints
                // nothing and shows nothing.
                try {

                    JSONObject jsonObject = new JSONObject(result);
                    String responseCode = jsonObject.optString("rs");
                    String responseMessage = jsonObject.optString("rd");
                    if (responseCode.equalsIgnoreCase("S") ||responseCode.equalsIgnoreCase("SU")) {

                        // The lists are fields that outlive each reply, so without clearing, a
                        // second print would repeat the first receipt's lines.
                        try {
                            if(addressList!=null && addressList.size()>0)
                                addressList.clear();
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }

                        try {
                            if(header!=null && header.size()>0)
                                header.clear();
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }

                        try {
                            if(footer!=null && footer.size()>0)
                                footer.clear();
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }

                        try {
                            if(deatils!=null && deatils.size()>0)
                                deatils.clear();
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }

                        // optJSONObject gives null when payload is missing. Each block below then
                        // throws on that null and logs it, leaving its list empty, and date and
                        // time keep the values from the previous reply, yet printReceipt still
                        // runs.
                        JSONObject payloadObject = jsonObject.optJSONObject("payload");

                        try {
                            JSONArray jsonArrayAddress = payloadObject.getJSONArray("address");
                            // Address lines are added in the order the array gives them. A missing
                            // address array leaves addressList empty after the clear above.
                            for(int i=0;i<jsonArrayAddress.length();i++){
                                String address = jsonArrayAddress.getString(i);
                                addressList.add(address);
                            }
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }

                        try {
                            date = payloadObject.optString("date");
                            time = payloadObject.optString("time");
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }

                        try {
                            JSONArray jsonArrayHeader = payloadObject.getJSONArray("header");
                            for(int i=0;i<jsonArrayHeader.length();i++){
                                String headerData = jsonArrayHeader.getString(i);
                                header.add(headerData);
                            }
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }

                        try {
                            JSONArray jsonArrayFooter = payloadObject.getJSONArray("footer");
                            for(int i=0;i<jsonArrayFooter.length();i++){
                                String footerData = jsonArrayFooter.getString(i);
                                footer.add(footerData);
                            }
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }

                        try {
                            JSONArray jsonArrayDetails = payloadObject.getJSONArray("details");


                            // Each details entry needs blockId, keyName and keyValue, because
                            // getString throws on a missing key and ends the loop. Example: with
                            // three entries where the second lacks keyValue, only the first is
                            // kept.
                            for(int i=0;i<jsonArrayDetails.length();i++){
                                Detail detail = new Detail();
                                detail.setBlockId(jsonArrayDetails.optJSONObject(i).getString("blockId"));
                                detail.setKeyName(jsonArrayDetails.optJSONObject(i).getString("keyName"));
                                detail.setKeyValue(jsonArrayDetails.optJSONObject(i).getString("keyValue"));
                                deatils.add(detail);
                            }
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }

                        printReceipt(addressList,date,time,header,deatils,footer);

                    }

                } catch (Exception ex) {

                    Crashlytics.logException(ex);
                }
            }
            else if (apiSource.equalsIgnoreCase(Constants.SELF_CARE_PRE_LOGIN)) {
                    // Self care session reply, requested by openSelfcare. On status "S", the
                    // aggUrl and token from the payload open SelfcareWebActivity, and this screen
                    // stays underneath. A logout code ends the session. Any other failure shows
                    // responseDescription, which is a different key from the responseDesc read in
                    // the other branches.
                    try {
                        if(result!=null){
                            JSONObject jsonObject = new JSONObject(result);
                            boolean isSuccess = jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S");

                            if (isSuccess) {
                                JSONObject payloadObject = jsonObject.optJSONObject("payload");
                                Intent intent = new Intent(WebviewActivityBbps.this, SelfcareWebActivity.class);
                                intent.putExtra("url",payloadObject.optString("aggUrl"));
                                intent.putExtra("token",payloadObject.optString("token"));
                                intent.putExtra("leadURL","");
                                intent.putExtra("title", "Self care");
                                startActivity(intent);
                            } else {
                                if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                    try {

                                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    AlertManagerKt.showAlertDialog(WebviewActivityBbps.this, "", new JSONObject(result).optString("responseDescription"));

                                }

                            }
                        }
                    } catch (Exception exception){
                        Crashlytics.logException(exception);
                    }

            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    public class WebAppInterface {
        Context mContext;

        /**
         * Posts a redirect request with the given service, subService and action added on top of
         * the basic params, built with mContext. The reply goes to the shared redirect branch of
         * onResult. It is called only from openLoyaltyProgram.
         */
        private void triggerBannerRedirectionApi(String service, String subService, String action, String iffcoRedirection) {
            try {
                try {
                    MudraApplication.setGoogleEvent(service + " redirected webview", "Clicked", service+ " redirected webview");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    HashMap basicParams = CommonUtility.getBasicUrlParamsJson(mContext);
                    basicParams.put("token", CommonUtility.getAuth());
                    basicParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                    basicParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                    basicParams.put("requestType", "APP");
                    basicParams.put("service", service);
                    basicParams.put("subService", subService);
                    basicParams.put("serviceAction", action);
                    CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(WebviewActivityBbps.this, mContext);
                    networkRequest.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "utilredirect/v1", Boolean.TRUE, basicParams, "spicejobresult^&^%#&%*@&", "");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        public WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Capitalised variant of closeSession. It finishes the screen without logging an analytics
         * event.
         */
        @JavascriptInterface
        public void CloseSession() {
            closeWebActivity();
        }
        /**
         * Hands the amount to openIrctcDialog, which puts it into the dialog arguments.
         */
        @JavascriptInterface
        public void proceedToPayment(String amount,String moduleName) {
            openIrctcDialog(amount,moduleName);
        }

        /**
         * Queues a PDF download. The name check is a substring test on the lowercased name: "bill"
         * becomes "bill.pdf", "Bill.PDF" is kept unchanged, and "bill.pdf.txt" is also kept
         * because it already contains ".pdf".
         */
        @JavascriptInterface
        public void downloadDocumentUrl(String pdfDownloadUrl,String fileName,String title,String shareOrNot) {

            try {

                if (!fileName.toLowerCase().contains(".pdf"))
                    fileName = fileName + ".pdf";

                Uri uri = Uri.parse(pdfDownloadUrl);

                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(fileName);
                request.setDescription("");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file is stored under Downloads/RedirectFile. A name that resolves outside
                // that folder makes redirectFilePath throw, which is logged, and nothing is
                // queued.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, redirectFilePath(fileName));
                request.setMimeType("application/pdf");
                downloadManager.enqueue(request);



            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Works like downloadDocumentUrl, except that the notification title comes from title, the
         * file name is used unchanged, and fileExtension is passed to setMimeType as it is. The
         * value is therefore treated as a mime type, for example application/pdf.
         */
        @JavascriptInterface
        public void downloadGenericDocumentUrl(String downloadDocumentUrl, String title, String fileName, String fileExtension, String type, String shareOrNot) {
            try {
                MudraApplication.setGoogleEvent("Download file URL", "Clicked", "Download file URL");
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }

            try {
                Uri uri = Uri.parse(downloadDocumentUrl);

                DownloadManager downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(title);
                request.setDescription("");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, redirectFilePath(fileName));
                request.setMimeType(fileExtension);
                downloadManager.enqueue(request);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        /**
         * Returns a value to JavaScript synchronously: the common params JSON as text, or an empty
         * string if building it throws.
         */
        @JavascriptInterface
        public String getAppCommons() {
            String resultJSon = "";
            try {
                resultJSon = CommonUtility.commonParamJSON().toString();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return resultJSon;
        }

        /**
         * Opens the history screen with the given service name as its serviceName extra. This
         * screen stays underneath.
         */
        @JavascriptInterface
        public void historyPage(String service) {
            try {
                MudraApplication.setGoogleEvent(service + " webview", "Clicked", "History WebView");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent historyIntent = new Intent(WebviewActivityBbps.this, NewHistoryActivty.class);
                historyIntent.putExtra("serviceName", service);
                startActivity(historyIntent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Same as historyPage but with a loan history analytics label. The argument becomes the
         * serviceName extra.
         */
        @JavascriptInterface
        public void openLoanHistory(String history) {
            try {
                MudraApplication.setGoogleEvent(history + " LoanHistory webview", "Clicked", "LoanHistory WebView");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent historyIntent = new Intent(WebviewActivityBbps.this, NewHistoryActivty.class);
                historyIntent.putExtra("serviceName", history);
                startActivity(historyIntent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Starts the training product fetch. Its reply is stored by the training branch of
         * onResult, and the screen stays open.
         */
        @JavascriptInterface
        public void processDone() {
            try {
                hitGetTrainingProduct();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Writes hit_super_init as false with a synchronous commit before finishing, so the value
         * is saved by the time the screen closes.
         */
        @JavascriptInterface
        public void skipCloseSession() {
            try {
                MudraApplication.setGoogleEvent("Skip Close session webview", "Clicked", "Skip Close session webview");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_super_init", false).commit();
            closeWebActivity();
        }

        /**
         * Returns RESULT_OK with an empty intent to a caller that started this screen for a
         * result, then finishes. scanDigitalId does the same.
         */
        @JavascriptInterface
        public void skipIntroPage() {
            try {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Passes message and phone to openWhatsApp. A toast appears only when the checked app is
         * not installed.
         */
        @JavascriptInterface
        public void makeToast(String message, String phone) {
            openWhatsApp(message,phone);
        }

        /**
         * Shows a plain dialog with the page's header and description. The screen stays open.
         */
        @JavascriptInterface
        public void showDialogApp(String header, String description) {
            try {
                MudraApplication.setGoogleEvent("Dialog Webview", "Clicked", "Dialog Webview");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                AlertManagerKt.showAlertDialog(WebviewActivityBbps.this, header, description);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Asks the print service for the receipt of transId. The reply goes to the print branch of
         * onResult, which fills the receipt lists and calls printReceipt.
         */
        @JavascriptInterface
        public void PrintReceipt(String transId,String product){
            try {
                MudraApplication.setGoogleEvent(product +" Print Receipt" , "Clicked", product +" Print Receipt");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                triggerSpicePrinter(product,transId);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Decodes the certificate bytes, writes them to a dated file, posts a notification and
         * optionally shares. It then always returns RESULT_OK and closes through callApiTraining,
         * even when decoding or writing failed.
         */
        @JavascriptInterface
        public void SuccessTraining(String data,String filename,String flag,String share) {
            try {
                MudraApplication.setGoogleEvent( filename + " " + serviceSelected + " PDF download", "Clicked", filename + " PDF download");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String decodedData = data;
            try {
                byte[] receiptByte = CommonUtility.decodeToBytes(decodedData);
                Date c = Calendar.getInstance().getTime();
                // The pattern pads the day to two digits, leaves the month unpadded and uses four
                // digits for the year. The file name becomes that date, an underscore, filename,
                // and then "_certificate.pdf".
                SimpleDateFormat df = new SimpleDateFormat("dd-M-yyyy");
                String formattedDate = df.format(c);
                String pdfFileName = formattedDate  + "_" + filename + "_certificate" + ".pdf";
                File file = CommonUtility.createFile(WebviewActivityBbps.this, receiptByte,pdfFileName);

                if(file!=null) {
                    // A non-empty flag selects the notification variant that also receives flag
                    // and serviceSelected. Otherwise the titled variant gets the null or empty
                    // flag.
                    if(flag!=null && flag.length()>0)
                        CommonUtility.pushNotificationCOITitle(WebviewActivityBbps.this,flag, file, serviceSelected,false,false, "Certificate downloaded");
                    else
                        CommonUtility.pushNotificationTitle(WebviewActivityBbps.this, file,flag,false,false, "Certificate downloaded", "certificate");

                    // share must equal "yes" here, while saveReceipt expects "true". A null share
                    // throws, which skips only this step, and the screen still closes below.
                    if (share.equalsIgnoreCase("yes"))
                        CommonUtility.shareFile(WebviewActivityBbps.this, file.getName());
                }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
            // Runs outside the try, so the result is set and the screen closes even when the file
            // step failed.
            callApiTraining();
        }

        /**
         * apply updates the in-memory preferences at once, so the biometric screen can read
         * RBL_UNIQUE_REF_NO even before the value reaches disk. This screen is then replaced by
         * that one.
         */
        @JavascriptInterface
        public void rblRedirectionEkyc(String uniqueRefNo, String languageCode) {
            try {
                MudraApplication.setGoogleEvent("WebView RBL EKYC Redirection", "Clicked", "WebView RBL Ekyc Redirection");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("RBL_UNIQUE_REF_NO",uniqueRefNo).apply();

                Intent intent = new Intent(WebviewActivityBbps.this, RBLEkycBiometricActivity.class);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Returns RESULT_OK with an empty intent and finishes. The message argument is not read.
         */
        @JavascriptInterface
        public void scanDigitalId(String message) {
            try {
                Intent intent = new Intent();
                setResult(Activity.RESULT_OK, intent);
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Opens the system share chooser with text taken from the SHARE_CONSUMER_APP preference.
         * An empty preference shares empty text.
         */
        @JavascriptInterface
        public void shareCustomerAPP()
        {
            try {
                MudraApplication.setGoogleEventConsumer("Share Consumer APP","Clicked","Share Consumer APP");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                String shareMessage = PreferenceManager.getDefaultSharedPreferences(WebviewActivityBbps.this).getString("SHARE_CONSUMER_APP","");

                // When the stored text contains '|', the first two parts are swapped with a space
                // between them. For example, "link|Try this" becomes "Try this link". Parts after
                // the second are dropped, and a value with nothing after the bar throws, which
                // shows the no-app toast below.
                if(shareMessage!=null && shareMessage.contains("|")) {
                    String splitMessage[] = shareMessage.split("\\|");
                    shareMessage = splitMessage[1] + " "+ splitMessage[0];
                }
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                try {
                    sendIntent.setType("text/plain");
                    sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Started for a result with request code 1. If no app can take the share, the
                // outer catch shows the toast.
                startActivityForResult(Intent.createChooser(sendIntent, "Share via"), 1);

            }catch (Exception e) {
                Toast.makeText(WebviewActivityBbps.this, "No application found to perform this action", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Writes the decoded bytes to a file named by title, posts a notification carrying
         * message, and opens sharing whenever the file was created.
         */
        @JavascriptInterface
        public void shareGrahakLoanReceipt(String data, String title, String message) {
            try {
                String decodedData = data;
                byte[] receiptByte = CommonUtility.decodeToBytes(decodedData);
                File file = CommonUtility.createFile(WebviewActivityBbps.this, receiptByte, title);
                if (file != null) {
                    CommonUtility.pushNotification(WebviewActivityBbps.this, file, message, false, false);
                    CommonUtility.shareFile(WebviewActivityBbps.this, file.getName());
                }

            }catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Follows the same decode-and-write path as SuccessTraining, but uses title unchanged as
         * the file name and leaves the screen open. share must equal "true", ignoring case, to
         * open sharing.
         */
        @JavascriptInterface
        public void saveReceipt(String data, String title, String flag,String subject,String share) {
            try {
                MudraApplication.setGoogleEvent( title + " " + serviceSelected + " PDF download", "Clicked", title + " PDF download");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String decodedData = data;
            try {
                byte[] receiptByte = CommonUtility.decodeToBytes(decodedData);
                File file = CommonUtility.createFile(WebviewActivityBbps.this, receiptByte,title);
                if(file!=null) {
                    if(flag!=null && flag.length()>0)
                        CommonUtility.pushNotificationCOI(WebviewActivityBbps.this,flag, file, serviceSelected,false,false);
                    else
                        CommonUtility.pushNotification(WebviewActivityBbps.this, file,flag,false,false);

                    if (share.equalsIgnoreCase("true"))
                        CommonUtility.shareFile(WebviewActivityBbps.this, file.getName());
                }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
        }


        /**
         * FLAG_ACTIVITY_CLEAR_TOP reuses a loyalty screen already in the task and finishes the
         * activities above it. This screen then closes only if the closeWebView extra was true.
         */
        @JavascriptInterface
        public void loyaltyPage() {
            try {
                MudraApplication.setGoogleEvent("Loyalty points Webview", "Clicked", "Loyalty points redirected");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                startActivity(new Intent(WebviewActivityBbps.this, LoyaltyPointsActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                if(closeWebView)
                    finish();

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * ACTION_SENDTO with a bare mailto: uri limits the chooser to email apps. type is shown as
         * the chooser title.
         */
        @JavascriptInterface
        public void openEmail(String emailId,String subject,String message,String type){
            try {
                MudraApplication.setGoogleEvent( " Open email Webview", "Clicked", "Open email Webview");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent i = new Intent(Intent.ACTION_SENDTO);
                i.setData(Uri.parse("mailto:"));
                i.putExtra(Intent.EXTRA_EMAIL, new String[]{emailId});
                i.putExtra(Intent.EXTRA_SUBJECT, subject);
                i.putExtra(Intent.EXTRA_TEXT, message);
                startActivity(Intent.createChooser(i, type));

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * The address goes into the mailto uri itself rather than into EXTRA_EMAIL, and the
         * chooser title is fixed.
         */
        @JavascriptInterface
        public void openEmailIntent(String address, String body, String subject) {
            try {
                MudraApplication.setGoogleEvent("Email Intent webview", "Clicked", "Email Intent Webview");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", address, null));
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, body);
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Requests a self care session. client_id is sent as both agentId and clientId, uniqueId
         * is the current time in milliseconds, and lang is uppercased with the English preference
         * as its default. The reply is handled by the SELF_CARE_PRE_LOGIN branch of onResult.
         */
        @JavascriptInterface
        public void openSelfcare(){
            try {

                HashMap<String, Object> param = CommonUtility.getBasicUrlParamsJson(mContext);
                param.put("token", CommonUtility.getAuth());
                param.put("agentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                param.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                param.put("uniqueId", System.currentTimeMillis());
                param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                param.put("lang", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF,Constants.ENG_PREF).toUpperCase());
                param.put("mode", "APP");
                param.put("service", "postlogin");
                param.put("urlType", "SETTINGS");

                AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(WebviewActivityBbps.this, mContext);
                networkRequest.makePostRequestObjetMap(Constants.SELF_CARE_URL +"createSession", Boolean.TRUE, param, Constants.SELF_CARE_PRE_LOGIN, "");


            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * Lowercase variant that logs an analytics event before finishing.
         */
        @JavascriptInterface
        public void closeSession() {
            try {
                MudraApplication.setGoogleEvent("Close session webview", "Clicked", "Close session webview");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            closeWebActivity();
        }

        /**
         * flag selects WEBBROWSER or WEBVIEW, ignoring case, and any other value opens nothing.
         * The closeWebView parameter shadows the field, and it must be the text "true", in any
         * case, for this screen to finish after opening the target.
         */
        @JavascriptInterface
        public void redirectionUrl(String url,String flag,String closeWebView) {

            try {
                MudraApplication.setGoogleEvent("Redirected to " + flag, "Clicked", "Redirected to " + flag);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if(flag.equalsIgnoreCase("WEBBROWSER")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                if(closeWebView.equalsIgnoreCase("true"))
                    finish();
            }
            else   if(flag.equalsIgnoreCase("WEBVIEW")) {
                // The new copy receives the current title, hideWebToolbar, isIffcoSelected and
                // serviceSelected, so it behaves like this one. statusCheck, bbps and show_proceed
                // are not passed on, so they take their defaults there.
                try {
                    Intent intentNew = new Intent(mContext, WebviewActivityBbps.class);
                    intentNew.putExtra("url", url);
                    intentNew.putExtra("title", toolbarTitleText.getText().toString());
                    intentNew.putExtra("hideWebToolbar", hideWebToolbar);
                    intentNew.putExtra("isIffcoSelected", isIffcoSelected);
                    intentNew.putExtra("serviceSelected", serviceSelected);
                    startActivity(intentNew);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if(closeWebView.equalsIgnoreCase("true"))
                    finish();
            }
        }


        /**
         * Passes the text to skipTraining, which returns it as the SKIP extra with RESULT_OK and
         * closes the screen.
         */
        @JavascriptInterface
        public void skipBBps(String closeWebView) {
            skipTraining(closeWebView);
        }


        /**
         * Unlike redirectionUrl, the target's title, hideWebToolbar and isIffcoSelected come from
         * the page arguments, which shadow the fields. This method never finishes the current
         * screen.
         */
        @JavascriptInterface
        public void redirectedToProduct(String url,String titleName, boolean hideWebToolbar,boolean isIffcoSelected,String flag) {

            try {
                MudraApplication.setGoogleEvent("Redirected to " + titleName , "Clicked", "Redirected to " + titleName);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if(flag.equalsIgnoreCase("WEBBROWSER")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
           else  if(flag.equalsIgnoreCase("WEBVIEW")){

                try {
                    Intent intent = new Intent(mContext, WebviewActivityBbps.class);
                    intent.putExtra("url",url);
                    intent.putExtra("title", titleName.toString());
                    intent.putExtra("hideWebToolbar", hideWebToolbar);
                    intent.putExtra("isIffcoSelected", isIffcoSelected);
                    startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

        /**
         * Sets backPressBbps so that, in the fromBBps mode, the next back press walks the history
         * once. Outside that mode the flag is never read.
         */
        @JavascriptInterface
        public void clearWebBrowser() {

            try {
                backPressBbps=true;

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        /**
         * LOYALTY_REDIRECTION holds service, subService and action separated by '|'. For example,
         * "A|B|C" sends service A, subService B and action C. A value without a bar sends nothing.
         * With fewer than three parts, the index access throws, which is logged, and no request is
         * made.
         */
        @JavascriptInterface
        public void openLoyaltyProgram(){

            try {
                MudraApplication.setGoogleEvent("Loyalty program webview", "Clicked", "Loyalty program webview");

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                String loyaltyRedirection = PreferenceManager.getDefaultSharedPreferences(mContext).getString("LOYALTY_REDIRECTION","");
                if(loyaltyRedirection!=null && loyaltyRedirection.contains("|")) {
                    String splitLoyalty[] = loyaltyRedirection.split("\\|");

                    triggerBannerRedirectionApi(splitLoyalty[0],splitLoyalty[1],splitLoyalty[2],"");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * WEBBROWSER and DRIVE both open url with ACTION_VIEW. DIALER prefixes tel: and opens the
         * dialer without placing the call. Any other flag, or null, does nothing.
         */
        @JavascriptInterface
        public void openWebOrDialer(String flag,String url){

            try {
                MudraApplication.setGoogleEvent(flag + " webview", "Clicked", flag+ " webview");

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if(flag!=null && flag.equalsIgnoreCase("WEBBROWSER")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
                else   if(flag!=null && flag.equalsIgnoreCase("DIALER")){
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + url)));
                }
                else   if(flag!=null && flag.equalsIgnoreCase("DRIVE")){
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Hides the keyboard first, then shows the dialog fragment under the tag IRCTCImeiDialog with
     * only the amount in its arguments.
     */
    public void openIrctcDialog(String amount,String moduleName){
        try {
            try {
                MudraApplication.setGoogleEvent("IRCTC Payment module", "Clicked", "IRCTC Payment module");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                CommonUtility.hideKeyboard(WebviewActivityBbps.this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            IRCTCImeiDialog irctcImeiDialog = new IRCTCImeiDialog();
            Bundle args = new Bundle();
            args.putString("amount",amount);
            irctcImeiDialog.setArguments(args);
            irctcImeiDialog.show(getSupportFragmentManager(), "IRCTCImeiDialog");
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Checks with appInstalledOrNot that the app is installed, then opens a send url with the
     * phone number and the message. Only the message is URI-encoded, so spaces and ampersands in
     * the text survive.
     */
    public void openWhatsApp(String message,String phone) {
        try {
            if (CommonUtility.appInstalledOrNot(WebviewActivityBbps.this, "com.whatsapp")) {
                Intent sendIntent = new Intent(Intent.ACTION_VIEW);
                String url = "http://api.whatsapp.com/send?phone=" + phone + "&text=" + Uri.encode(message);
                sendIntent.setData(Uri.parse(url));
                startActivity(sendIntent);
            } else {

                Toast.makeText(WebviewActivityBbps.this, "Application is not currently installed.", Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Posts to Printer_CORE_URL with transId and product nested in a payload JSON object inside
     * the param map. The other fields are sent as empty strings. The reply tag routes to the print
     * branch of onResult.
     */
    private void triggerSpicePrinter(String product,String transId) {
        try {
            String url = Constants.Printer_CORE_URL;

            HashMap params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("aggId", "");
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            params.put("token",CommonUtility.getAuth());
            params.put("mode", "app");
            params.put("reqMedium", "APP");

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("transId", transId);
            jsonObject.put("product", product);
            params.put("payload", jsonObject);
            params.put("publicIp", "");
            params.put("sessionId", "");
            params.put("trkrId", "");
            params.put("version", "");
            params.put("udf1", "");
            params.put("udf2", "");


            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, this);
            networkRequest.makePostRequestObjetMap(url, Boolean.TRUE, params, "spicejobresult2323xsas00866sas", "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Builds the same redirect request as triggerBannerRedirectionApi but with this activity as
     * context. The proceed button calls it with values from preferences.
     */
    private void triggerSpiceJobsRedirection(String service, String subService, String action) {
        try {
            String url = Constants.QUADALIN_CORE_URL + "utilredirect/v1";

            HashMap params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            params.put("requestType", "APP");
            params.put("service", service);
            params.put("subService", subService);
            params.put("serviceAction", action);

            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, this);
            networkRequest.makePostRequestObjetMap(url, Boolean.TRUE, params, "spicejobresult^&^%#&%*@&", "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Clears training_certificate_data first, so until a non-empty reply arrives, readers see an
     * empty string rather than old data. language falls back to the Hindi preference and is
     * lowercased. It uses the certificate request variant and passes Boolean.FALSE where the other
     * requests pass TRUE.
     */
    public void hitGetTrainingProduct(){
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("training_certificate_data","").commit();
            HashMap<String, Object> param = new HashMap<>();
            param.put("language", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).toLowerCase());
            param.put("userName", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.AGENT_NAME,""));
            param.put("userId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            param.put("loginId", PreferenceManager.getDefaultSharedPreferences(this).getString("SUPERINIT_LOGINID", ""));
            param.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            param.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            param.put("allProductStatus", true);
            param.put("product", "all");
            param.toString();
            AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(this, this);
            networkRequest.makePostRequestObjetMapCertificate(Constants.TRAINING_CERTIFICATE + "academy/getproduct", Boolean.FALSE, param, Constants.RESULT_TRAINING_DATA,"");
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns res as the SKIP extra with RESULT_OK. setResult must run before finish for the
     * caller to receive it.
     */
    public void skipTraining(String res){
        Intent intent = new Intent();
        intent.putExtra("SKIP",res);
        setResult(Activity.RESULT_OK, intent);
        closeWebActivity();
    }

    /**
     * Compares only hosts, ignoring case, so scheme, port and path may differ. For example, a
     * start url with host shop and a link with host SHOP match. A null start url, or one without a
     * host, matches nothing.
     */
    private boolean isLaunchHost(String pageUrl) {
        String host = Uri.parse(url == null ? "" : url).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * Common exit used by several bridge methods. Any exception from finish is swallowed without
     * being logged.
     */
    public void closeWebActivity(){
        try {
            finish();
        } catch (Exception e){
        }
    }

    /**
     * Returns the path, relative to Downloads, that setDestinationInExternalPublicDir expects,
     * after checking that the name stays inside Downloads/RedirectFile. Canonical paths resolve
     * "." and "..", so "bill.pdf" gives "RedirectFile/bill.pdf", while "../bill.pdf" resolves
     * outside the folder and throws IOException, which the callers catch.
     */
    private static String redirectFilePath(String fileName) throws IOException {
        File base = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "RedirectFile");
        File target = new File(base, fileName);
        // The separator is appended to the base path so that a sibling folder whose name only
        // starts with RedirectFile does not pass the prefix test.
        if (!target.getCanonicalPath().startsWith(base.getCanonicalPath() + File.separator)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return "RedirectFile/" + fileName;
    }

    /**
     * Makes no network call. It sets RESULT_OK with an empty intent and closes the screen, so
     * SuccessTraining always ends with a result for its caller.
     */
    public void callApiTraining(){
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK, intent);
        closeWebActivity();
    }


}
