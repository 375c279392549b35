/*
 * Hosts a WebView that loads the address from the starting intent and lets pages on that same host
 * call into the app through a script bridge registered as app. Toolbar buttons and bridge methods
 * send server requests through several request helpers, with this activity as the callback. Every
 * answer arrives in onResult, which picks a branch by the tag given when the request was sent, so
 * a tag must match in both places. Those branches open further screens, queue downloads, print
 * receipts, store training data or log the user out. Shared fields carry state between steps:
 * pageUrl gates the bridge, serviceSelected and hideWebToolbar are forwarded to follow-up screens,
 * and the receipt lists are refilled for each print.
 */
package spice.mudra.activity;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import in.calnoria.R;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.fragment.IRCTCImeiDialog;
import spice.mudra.rblekyc.activity.RBLEkycBiometricActivity;
import spice.mudra.rblekyc.activity.RblEkycSuccessActivity;
import spice.mudra.religare.activity.LoyaltyPointsActivity;
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.wallethistorynew.activity.NewHistoryActivty;
import spice.mudra.wallethistorynew.responses.Detail;

import static spice.mudra.utils.AlertManagerKt.showAlertDialog;
import static spice.mudra.utils.CommonUtility.appInstalledOrNot;
import static spice.mudra.utils.CommonUtility.createFile;
import static spice.mudra.utils.CommonUtility.getAuth;
import static spice.mudra.utils.CommonUtility.getBasicUrlParamsJson;
import static spice.mudra.utils.CommonUtility.hideKeyboard;
import static spice.mudra.utils.CommonUtility.pushNotification;
import static spice.mudra.utils.CommonUtility.pushNotificationCOI;
import static spice.mudra.utils.Constants.AGENT_NAME;
import static spice.mudra.utils.Constants.LOGOUT_RESPONSE_CODE;
import static spice.mudra.utils.Constants.RESPONSE_CODE_OTP_SERVICE;
import static spice.mudra.utils.Constants.RESPONSE_STATUS_OTP_SERVICE;
import static spice.mudra.utils.Constants.RESULT_TRAINING_DATA;
import static spice.mudra.utils.Constants.SELF_CARE_PRE_LOGIN;
import static spice.mudra.utils.Constants.SELF_CARE_URL;
import static spice.mudra.utils.KotlinCommonUtilityKt.logoutWithClearTask;

/**
 * The activity is itself the VolleyResponse for every request it sends and the click listener for
 * the toolbar back arrow and status button, so both onResult and onClick decide what to do by
 * comparing a tag or a view.
 */
public class WebViewActivity extends PrinterBaseActivity implements View.OnClickListener, VolleyResponse {
    private static final String TAG = "Main";
    private WebView webview;
    private Toolbar mToolbar;
    /**
     * Start address from the url extra. Its host is the reference that onLaunchHost compares each
     * page against, so it is not meant to change after onCreate; a null value is replaced by an
     * empty string before parsing.
     */
    private String url="";
    // The page the web view shows now; the script bridge acts only for pages of the start url's host
    private volatile String pageUrl;
    ImageView backArrowImage;
    ImageView walletIcon;
    TextView walletBalance;
    private ProgressBar progressBar;
    /**
     * Service label from the serviceSelected extra, overwritten by triggerBannerRedirectionApi. It
     * appears in analytics labels and notifications and is forwarded to child WebView screens.
     */
    String serviceSelected="";
    /**
     * When true, loyaltyPage also finishes this screen after opening the loyalty screen.
     */
    boolean closeWebView=false;
    String isSpiceJobs="false";
    String date;
    View view;
    String time;
    /**
     * Receipt lines filled by the printer branch of onResult; along with addressList and header
     * they are cleared before each fill so a print never carries lines from the one before.
     */
    ArrayList<String> footer=new ArrayList<>();
    ArrayList<Detail> deatils=new ArrayList<>();

    /**
     * Set once a banner redirect request answers with a success status.
     */
    private boolean isJobsTriggered=false;
    RelativeLayout rlBottom;
    TextView textViewProceed;
    /**
     * Taken from the show_proceed extra; decides whether the bottom proceed bar is shown.
     */
    boolean showProceed;
    ArrayList<String> addressList=new ArrayList<>();
    ArrayList<String> header=new ArrayList<>();
    TextView toolbarTitleText;
    private boolean checkStatus=false;
    private boolean isIffcoSelected=false;
    /**
     * Chosen in onCreate from the statusCheck and isIffcoSelected extras. It picks the request
     * tvStatus sends: true for the consent status check, false for the session expiry call.
     */
    private boolean rblStatus=true;
    private boolean fromBBps=false;
    BillCategory selectedbillCategory;
    boolean isDownloadClicked=false;
    /**
     * Hides the toolbar when true. It is forwarded to child WebView screens so a chain of them
     * keeps the same look, and mTuAppRedirection forces it to true.
     */
    boolean hideWebToolbar;


    /**
     * Dialog built by openTUDialog. Its button listeners dismiss it through this field; they can
     * only fire once the dialog is shown, by which time the field is assigned.
     */
    private AlertDialog alertDialogKYC;
    private AlertDialog.Builder dialogBuilderKYC;

    /**
     * Toolbar button whose action depends on rblStatus. Besides user taps, onBackPressed clicks it
     * programmatically to end a session.
     */
    private TextView tvStatus;




    /**
     * Shows desc with an empty title; used for failed banner redirects.
     */
    private void errorMessageDialog(String desc){
        showAlertDialog(WebViewActivity.this,"",desc);
    }


    /**
     * Logs the call, then logs out and clears the task. Each step has its own try so a failure in
     * the event log cannot stop the logout.
     */
    private void logoutUser() {
        try{
            TordaZa.logEvent("WebViewActivity  logoutUser called");
        }catch (Exception e){
        }
        try{
            logoutWithClearTask(WebViewActivity.this,"","","",false);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * The order of checks matters. A fixed set of landing pages, built from
     * Constants.SPICE_ACADEMY, Constants.ADVANCE_CREDIT and two literal addresses, leaves the
     * screen at once even when the WebView has history. Otherwise the WebView steps back through
     * its history. Only with no history left does the screen close, or, when isIffcoSelected is
     * set, end the session through tvStatus.
     */
    @Override
    public void onBackPressed() {
        try{
            String getCurrentUrl=webview.getUrl();
            // The first three addresses are compared ignoring case, the last one exactly. A null
            // address from a WebView that has loaded nothing skips this branch and falls through
            // to the history check.
            if(getCurrentUrl!=null&&(getCurrentUrl.equalsIgnoreCase(Constants.SPICE_ACADEMY+"productDashboard")||getCurrentUrl.equalsIgnoreCase(Constants.ADVANCE_CREDIT) || getCurrentUrl.equalsIgnoreCase("https://grahakloan.quadalin.com/credit-score") ||  getCurrentUrl.equals("https://axisgold.quadalin.com/gold-loan/lenders"))){
                TordaZa.logEvent("WebViewActivity  onBackPressed superback called");
                super.onBackPressed();
            }
            else if(webview.canGoBack()) {
                TordaZa.logEvent("WebViewActivity  onBackPressed goback called");
                webview.goBack();
            }else {
                // Here the screen is not closed directly: performClick sends the session expiry
                // request, and its answer in onResult shows a dialog whose dismissal finishes the
                // screen.
                if(isIffcoSelected){
                    TordaZa.logEvent("WebViewActivity  onBackPressed isIffcoSelected called");
                    tvStatus.performClick();
                }else {
                    TordaZa.logEvent("WebViewActivity  onBackPressed superback called");
                    super.onBackPressed();
                    finish();
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        if (view ==backArrowImage ){
            try{
                TordaZa.logEvent("WebViewActivity backArrowImage clicked");
                onBackPressed();
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }else if(view==tvStatus){

            try{
                TordaZa.logEvent("WebViewActivity tvStatus clicked");
            }catch (Exception e){
            }

            try{
                // Consent status check. The headers carry the stored client id as Authorization,
                // the agent id, getAuth as shieldkey and the fixed APP mode; the body holds only
                // the stored UNIQUE_REF_NO.
                if(rblStatus){

                    HashMap header = new HashMap<String, String>();
                    header.put("Authorization",PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("client_id",""));
                    header.put("agentid",PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString(Constants.BC_AGENT_ID_KEY,""));
                    header.put("shieldkey",getAuth());
                    header.put("mode", "APP");

                    JSONObject object = new JSONObject();
                    object.put("uniqueRefNo", PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("UNIQUE_REF_NO",""));

                    AEPSNetworkRequestClass volleyPostRequest = new AEPSNetworkRequestClass(WebViewActivity.this, this);
                    // The request is recorded through userExApiRequest before it is sent. That
                    // call has its own try so a logging failure never blocks the real request; the
                    // same pattern recurs before every request in this class.
                    try{
                        KotlinCommonUtilityKt.userExApiRequest(Constants.RBL_EKYC_CORE_URL+"dmt/bc/ekyc/agentConsentStatus/v1","WebViewActivity","RBL_STATUS_API_CALLED","POST",object.toString(),"RBL_STATUS_API");
                    }catch (Exception s){
                        Crashlytics.logException(s);
                    }
                    // The tag passed here selects the consent status branch in onResult, which
                    // opens the success screen or shows the failure.
                    volleyPostRequest.makePostRequestJsonHeader(header,Constants.RBL_EKYC_CORE_URL+"dmt/bc/ekyc/agentConsentStatus/v1",true,object,"rbl_status_check_response","");

                } else{
                    // Session expiry call. Only the mode header is sent, and the token plus client
                    // id go in the body instead.
                    HashMap header = new HashMap<String, String>();
                    header.put("mode", "APP");

                    JSONObject object = new JSONObject();
                    object.put("tokenId", getAuth());
                    object.put("clientId",PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("client_id",""));

                    AEPSNetworkRequestClass volleyPostRequest = new AEPSNetworkRequestClass(WebViewActivity.this, this);
                    try{
                        KotlinCommonUtilityKt.userExApiRequest(Constants.SPICE_IFFCO_URL+"pservices/session/expire","WebViewActivity","IFFCO_EXPIRY_URL","POST",object.toString(),"IFFCO_EXPIRY_URL_API");
                    }catch (Exception s){
                        Crashlytics.logException(s);
                    }
                    // The tag passed here selects the branch in onResult that shows responseDesc
                    // whatever the status and finishes the screen once the dialog closes.
                    volleyPostRequest.makePostRequestJsonHeader(header,Constants.SPICE_IFFCO_URL+"pservices/session/expire",true,object,"fdsdsdfsdfdsf","");
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.webview_activity);
        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            walletIcon=view.findViewById(R.id.wallet_icon);
            walletBalance=view.findViewById(R.id.walet_balance);

            {
                // The balance and wallet icon in the shared toolbar are hidden on this screen in
                // every case.
                walletBalance.setVisibility(View.GONE);
                walletIcon.setVisibility(View.GONE);
            }

            backArrowImage=view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            tvStatus=view.findViewById(R.id.tvStatus);
            tvStatus.setOnClickListener(this);


            TordaZa.logEvent("WebViewActivity oncreate called");

            try{
                // Each group of extras is read in its own try so one bad extra does not stop the
                // rest; an absent extra keeps the field's default.
                url=getIntent().getStringExtra("url");
                toolbarTitleText.setText(getIntent().getStringExtra("title") );
                toolbarTitleText.setText( getIntent().getStringExtra("title") );
                hideWebToolbar=getIntent().getBooleanExtra("hideWebToolbar",false);

                // Hiding the toolbar also hides the back arrow and tvStatus, so back navigation
                // then relies on the system back key and onBackPressed.
                if (hideWebToolbar){
                    mToolbar.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try{
                if(getIntent().hasExtra("serviceSelected"))
                serviceSelected=getIntent().getStringExtra("serviceSelected");
            }catch (Exception e){
                Crashlytics.logException(e);
            }


            try{
                if(getIntent().hasExtra("closeWebView"))
                    closeWebView=getIntent().getBooleanExtra("closeWebView",false);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try{
                if(getIntent().hasExtra("isSpiceJobs"))
                    isSpiceJobs=getIntent().getStringExtra("isSpiceJobs");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                if(getIntent().hasExtra("bbps"))
                    fromBBps=getIntent().getBooleanExtra("bbps",false);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                // statusCheck true shows tvStatus for the consent check. The isIffcoSelected block
                // runs after this one, so when both extras are true the button ends with the
                // logout text and rblStatus false.
                if(getIntent().hasExtra("statusCheck")){
                    checkStatus=getIntent().getBooleanExtra("statusCheck",false);
                   if(checkStatus){
                    tvStatus.setVisibility(View.VISIBLE);
                    rblStatus=true;
                }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }



            try{
                if(getIntent().hasExtra("isIffcoSelected")){
                    isIffcoSelected=getIntent().getBooleanExtra("isIffcoSelected",false);
                    // The button text becomes the logout string and rblStatus false, so a tap
                    // sends the session expiry request instead of the status check.
                    if(isIffcoSelected){
                        tvStatus.setText(getString(R.string.nav_item_logout));
                        tvStatus.setVisibility(View.VISIBLE);
                        rblStatus=false;
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }



            try{
                rlBottom=findViewById(R.id.rlBottom);
                textViewProceed=findViewById(R.id.textViewProceed);
                // The proceed bar shows only when show_proceed is present and true; its label
                // comes from the stored spice_job_button_text, and every other case hides the bar.
                if(getIntent().hasExtra("show_proceed")) {
                    showProceed=getIntent().getBooleanExtra("show_proceed", false);
                    if(showProceed){
                        rlBottom.setVisibility(View.VISIBLE);
                        textViewProceed.setText(PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("spice_job_button_text",""));
                    }else{
                        rlBottom.setVisibility(View.GONE);
                    }
                } else{
                    rlBottom.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            webview = (WebView) findViewById(R.id.web_view);
            WebSettings settings = webview.getSettings();
            // Scripts must be on for pages to reach the bridge registered below; DOM storage,
            // plugins and file access are turned on as well.
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowFileAccess(true);


            webview.reload();
            webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
            android.app.AlertDialog alertDialog= new android.app.AlertDialog.Builder(WebViewActivity.this).create();
            progressBar =  findViewById(R.id.progressBarweb);



            // The client keeps navigation inside this WebView, shows the progress bar while a page
            // loads and records each page address in pageUrl for the bridge check.
            webview.setWebViewClient(new WebViewClient(){
                // Hides the progress bar once a page has finished loading; a failure to find the
                // bar is logged and the page still completes.
                public void onPageFinished(WebView view, String url) {

                    try{
                        progressBar.setVisibility(View.GONE);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    super.onPageFinished(view, url);

                }

                // Writing pageUrl here, as each load starts, means bridge calls are checked
                // against the page now loading, so navigating to another host turns the bridge off
                // for that page.
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    pageUrl=url;
                    try{
                        progressBar.setVisibility(View.VISIBLE);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    super.onPageStarted(view, url, favicon);

                }
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }

                @Override
                public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                    // The primary error code picks the message, and any code not listed keeps the
                    // generic text. The reason is logged before the question is appended, so the
                    // log holds only the cause.
                    try
                    {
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
                        TordaZa.logEvent("WebViewActivity onReceivedSslError "+message);
                        message += " Do you want to continue anyway?";
                        // Both choices cancel the load; the certificate error is never bypassed
                        showAlertDialog(WebViewActivity.this,"SSL Certificate Error",message,getString(R.string.ok),getString(R.string.cancel),(b)->{
                            if(b){
                                try{
                                    handler.cancel();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            }else {
                                try{
                                    handler.cancel();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        });


                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }



                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try{
                        progressBar.setVisibility(View.VISIBLE);
                        view.loadUrl(url);
                        TordaZa.logEvent("WebViewActivity shouldOverrideUrlLoading ");
                     }catch (Exception e){
                        Crashlytics.logException(e);
                     }
                    return true;
                }
            });

            // pageUrl is seeded with the start url so the bridge check already matches before
            // onPageStarted first fires.
            pageUrl=url;
            webview.loadUrl(url);

            TordaZa.logEvent("WebViewActivity loadUrl ");

            try{
                // Exposes WebAppInterface to page scripts under the name app; each bridge method
                // returns early unless onLaunchHost passes.
                webview.addJavascriptInterface(new WebAppInterface(this), "app");

            }catch (Exception e){
                Crashlytics.logException(e);
            }
            // The proceed bar reads its settings at tap time, so a flag changed in preferences
            // while the screen is open still takes effect.
            textViewProceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try{
                        TordaZa.logEvent("WebViewActivity textViewProceed clicked");
                        // With spice_job_portal_visibility_flag equal to Y the bar sends the
                        // redirect request with the stored service, subservice and action; any
                        // other value shows the stored unavailability text instead.
                        if(PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("spice_job_portal_visibility_flag","").equalsIgnoreCase("Y")){

                            try{
                                MudraApplication.setGoogleEvent("Spice Job portal intro redirection","Clicked","Spice Job portal intro redirection");
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                            triggerSpiceJobsRedirection(PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("spice_job_service",""),PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("spice_job_subservice",""),PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("spice_job_action",""));

                        }else{
                            try{
                                MudraApplication.setGoogleEvent("Spice Job portal service not available","Clicked","Spice Job portal service not available");
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                            showAlertDialog(WebViewActivity.this,"",PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("spice_job_portal_visibility_text",""));

                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }


                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    /**
     * Runs only when TU_APP_ENABLED is Y. With the app's package missing it opens the download
     * dialog; with it present it sets isTuRedirection and sends the redirect request, whose
     * APPREDIRECT answer in onResult consumes that flag and launches the app through
     * triggerUserToTUApp.
     */
    private void mTuAppRedirection(){

        try{
            MudraApplication.setGoogleEvent("Dashboard TU Service","clicked","TU APP Service");
        }catch (Exception e){
            Crashlytics.logException(e);
        }


        try{
            TordaZa.logEvent("WebViewActivity  mTuAppRedirection called");
        }catch (Exception e){

        }

        if(PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TU_APP_ENABLED","").equalsIgnoreCase("Y")){

            try{
                // Both fields are set before the request so a WEBVIEW answer to it opens a child
                // screen with the toolbar hidden and without the session logout button.
                hideWebToolbar=true;
                isIffcoSelected=false;
                // Whether the package is installed is checked with the name stored in
                // TUAPP_PACKAGE, the same name the download button later sends to the store.
                if(!appInstalledOrNot(WebViewActivity.this,PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_PACKAGE",""))){
                    openTUDialog();
                }else{
                    String serviceAction=PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_APP_REDIRECTION_SERVICE","");
                    // The stored value is split on the pipe into service, subservice and action:
                    // a|b|c gives a, b and c. A value with only two parts throws on index 2 after
                    // the flag has already been committed, and the exception is logged.
                    if(serviceAction!=null&&serviceAction.contains("|")){
                        PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).edit().putBoolean("isTuRedirection",true).commit();
                        onDirectDownloadClicked(serviceAction.split("\\|")[0],serviceAction.split("\\|")[1],serviceAction.split("\\|")[2]);
                    }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }else{
            try{
                MudraApplication.setGoogleEvent("Dashboard TU Dashboard not available","clicked","TU APP Service Dashboard");
                // Shows TU_APP_MESSAGE with a single OK button.
                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TU_APP_MESSAGE",""),false,getString(R.string.ok),"TU");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

    }


    /**
     * Builds the app download dialog from stored strings: heading and subheading rendered as HTML,
     * one row per pipe-separated benefit, and optional store and mobile-site buttons. A failure
     * while filling the views is caught separately, so the dialog is still created and shown.
     */
    private void openTUDialog() {
        try {
            dialogBuilderKYC = new AlertDialog.Builder(WebViewActivity.this);
            dialogBuilderKYC.setCancelable(true);
            try{
                TordaZa.logEvent("WebViewActivity  openTUDialog called");
            }catch (Exception e){

            }
            View dialogView = getLayoutInflater().inflate(R.layout.tu_dialog_display, null);

            // A failure while filling the dialog is logged and the dialog is still shown
            try {
                TextView heading=dialogView.findViewById(R.id.tvHeading);
                TextView subHeading=dialogView.findViewById(R.id.tvSubHeading);
                LinearLayout llAddItems=dialogView.findViewById(R.id.llAddItems);
                TextView tvDownload=dialogView.findViewById(R.id.tvDownload);
                TextView tvMobileUrl=dialogView.findViewById(R.id.tvMobileUrl);
                ImageView relCross=dialogView.findViewById(R.id.relCross);
                RelativeLayout relDownload=dialogView.findViewById(R.id.relDownload);

                heading.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_HEADING","")));
                subHeading.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_SUB_HEADING","")));

                String benefitList=PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_LISTING","");
                // Rows are added only when the stored list contains a pipe, so a single item
                // without a separator shows no rows. Icons go by position: rows 0 to 3 get four
                // different icons and any later row reuses the first, so for a|b|c|d|e the row e
                // shows the rupee icon again.
                if(benefitList!=null&&benefitList.contains("|")){
                    String[] listing=benefitList.split("\\|");
                    for (int k=0;k<listing.length;k++){
                        View viewDynamic= LayoutInflater.from(WebViewActivity.this).inflate(R.layout.sonu_item_add,null,false);
                        // The row's views are looked up by tag, not by id, and the inner relView
                        // is what gets added to the list.
                        TextView tvItem=viewDynamic.findViewWithTag("tvItem");
                        RelativeLayout relView=viewDynamic.findViewWithTag("relView");
                        tvItem.setText(listing[k]);
                        if(k==0){
                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_rupee,0,0,0);
                        }else if(k==1){
                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_mask_group,0,0,0);
                        }
                        else if(k==2){
                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_booking_refund,0,0,0);
                        }
                        else if(k==3){
                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_mask_wallet,0,0,0);
                        }else {
                            tvItem.setCompoundDrawablesWithIntrinsicBounds(R.drawable.tu_rupee,0,0,0);
                        }
                        llAddItems.addView(relView);
                    }
                }


                String playStore=PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_PLAY_STORE","");
                // TUAPP_PLAY_STORE has the form flag|label: Y|Download shows the store button
                // labelled Download, while N|Download or a value with no pipe hides it.
                if(playStore!=null&&playStore.contains("|")){
                    String[] data=playStore.split("\\|");
                    if(data[0].equalsIgnoreCase("Y")){
                        relDownload.setVisibility(View.VISIBLE);
                        tvDownload.setText(data[1]);
                    }else{
                        relDownload.setVisibility(View.GONE);
                    }
                }else{
                    relDownload.setVisibility(View.GONE);
                }

                String mobileSite=PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_MOBILE_SITE","");
                // TUAPP_MOBILE_SITE follows the same flag|label form and controls the mobile-site
                // link the same way.
                if(mobileSite!=null&&mobileSite.contains("|")){
                    String[] data=mobileSite.split("\\|");
                    if(data[0].equalsIgnoreCase("Y")){
                        tvMobileUrl.setVisibility(View.VISIBLE);
                        tvMobileUrl.setText(data[1]);
                    }else{
                        tvMobileUrl.setVisibility(View.GONE);
                    }
                }else{
                    tvMobileUrl.setVisibility(View.GONE);
                }


                relCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            TordaZa.logEvent("WebViewActivity  openTUDialog relCross called");
                        }catch (Exception e){

                        }
                        try{
                            MudraApplication.setGoogleEvent("TU Cross clicked app","Clicked","TU Cross clicked app");
                            // Dismissing through the field works because listeners can only run
                            // after the dialog was created and shown below.
                            alertDialogKYC.dismiss();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                });

                tvMobileUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            TordaZa.logEvent("WebViewActivity  openTUDialog tvMobileUrl called");
                        }catch (Exception e){

                        }
                        try{
                            MudraApplication.setGoogleEvent("TU mobilesite redirect app","Clicked","TU mobilesite redirect app");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        // Reads TUAPP_REDIRECTION_SERVICE, a different key from the one
                        // mTuAppRedirection reads, and sets no isTuRedirection flag, so an
                        // APPREDIRECT answer to this request acts only if isCovreg or
                        // isTuRedirection was already set.
                        String serviceAction=PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_REDIRECTION_SERVICE","");
                        if(serviceAction!=null&&serviceAction.contains("|")){
                            onDirectDownloadClicked(serviceAction.split("\\|")[0],serviceAction.split("\\|")[1],serviceAction.split("\\|")[2]);
                        }
                        // The dialog is dismissed after the request is sent, whether or not the
                        // stored value held a pipe.
                        alertDialogKYC.dismiss();
                    }
                });


                relDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try{
                            TordaZa.logEvent("WebViewActivity  openTUDialog relDownload called");
                        }catch (Exception e){

                        }
                        try{
                            MudraApplication.setGoogleEvent("TU downlaod app","Clicked","TU downlaod app");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        isDownloadClicked=true;
                        try {
                            // The market scheme opens the store app; if no activity handles it,
                            // the ActivityNotFoundException switches to the store's web page for
                            // the same package.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_PACKAGE",""))));
                        } catch (ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_PACKAGE",""))));
                        }

                        // The flag is stored so that a later redirect answer of type APPREDIRECT
                        // launches the installed app instead of doing nothing.
                        PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).edit().putBoolean("isTuRedirection",true).commit();
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }



            try {
                // The window background is made transparent so the layout's own shape shows, and
                // the dim amount comes from DIALOG_BACK_MORE_RANGE; show is skipped when the
                // dialog is already visible.
                dialogBuilderKYC.setView(dialogView);

                alertDialogKYC = dialogBuilderKYC.create();

                alertDialogKYC.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogKYC.getWindow().setDimAmount(Constants.DIALOG_BACK_MORE_RANGE);
                try {
                    if (alertDialogKYC != null && !alertDialogKYC.isShowing()) {
                        alertDialogKYC.show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * The dialog depends only on message and buttonText, which is the label of its single button.
     */
    private void serviceNotAvailable(String message,boolean hitApi,String buttonText,String serviceName) {
        try{
            TordaZa.logEvent("WebViewActivity  serviceNotAvailable called"+message);
        }catch (Exception e){

        }
        try{
            showAlertDialog(WebViewActivity.this,"",message,buttonText);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Public entry that forwards the three parts to triggerBannerRedirectionApi with an empty
     * selection. It sends a request and does not itself download anything; what happens depends on
     * the redirectAction in the answer.
     */
    public void onDirectDownloadClicked(String service,String subService,String serviceAction){
        try{
            TordaZa.logEvent("WebViewActivity  onDirectDownloadClicked called");
        }catch (Exception e){

        }
        try{
            triggerBannerRedirectionApi(service,subService,serviceAction,"");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }



    /**
     * Posts the redirect request built from the common parameters plus token, agent id, client id
     * and the three service fields. The tag routes the answer to the banner branch of onResult,
     * which handles DOWNLOAD, WEBVIEW, WEBBROWSER and APPREDIRECT.
     */
    private void triggerBannerRedirectionApi(String serviceName,String subServiceName,String action,String serviceSelected){
        // The field takes serviceName, not the last parameter, so a WEBVIEW child opened from the
        // answer receives this service name.
        this.serviceSelected=serviceName;
        try{
            TordaZa.logEvent("WebViewActivity  triggerBannerRedirectionApi called");
        }catch (Exception e){

        }

        try{
            HashMap<String, Object> jsonOrder = getBasicUrlParamsJson(this);
            jsonOrder.put("token",getAuth());
            jsonOrder.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString(Constants.BC_AGENT_ID_KEY,""));
            jsonOrder.put("clientId", PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("client_id",""));
            jsonOrder.put("requestType", "APP");
            jsonOrder.put("service", serviceName);
            jsonOrder.put("subService", subServiceName);
            jsonOrder.put("serviceAction",action);



            try{
                KotlinCommonUtilityKt.userExApiRequest(Constants.QUADALIN_CORE_URL+"utilredirect/v1","WebViewActivity","BANNER_REDIRECT_CONSTANT","POST",jsonOrder.toString(),"BANNER_REDIRECT_CONSTANT_API");
            }catch (Exception s){
                Crashlytics.logException(s);
            }

            // The request helper gets this activity both as context and as the callback that will
            // receive the answer.
            CustomDialogNetworkRequest sendVolleyRequestNew = new CustomDialogNetworkRequest(this, this);
            String URL=Constants.QUADALIN_CORE_URL+"utilredirect/v1";
            sendVolleyRequestNew.makePostRequestObjetMap(URL,true,jsonOrder,"banner_redirect_constant","");


        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }




    /**
     * Same request body as the banner redirect, but sent with a different tag, so its answer goes
     * to the branch that finishes this screen on a WEBVIEW redirect and has no APPREDIRECT case.
     */
    private void triggerSpiceJobsRedirection(String serviceName,String subservice,String actionName){
        try{
            TordaZa.logEvent("WebViewActivity  triggerSpiceJobsRedirection called");
        }catch (Exception e){

        }

        try{
            HashMap<String, Object> jsonOrder = getBasicUrlParamsJson(this);
            jsonOrder.put("token",getAuth());
            jsonOrder.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString(Constants.BC_AGENT_ID_KEY,""));
            jsonOrder.put("clientId", PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("client_id",""));
            jsonOrder.put("requestType", "APP");
            jsonOrder.put("service", serviceName);
            jsonOrder.put("subService", subservice);
            jsonOrder.put("serviceAction",actionName);



            try{
                KotlinCommonUtilityKt.userExApiRequest(Constants.QUADALIN_CORE_URL+"utilredirect/v1","WebViewActivity","SPICE_JOB_RESULT_CALLED","POST",jsonOrder.toString(),"SPICE_JOB_RESULT_API");
            }catch (Exception s){
                Crashlytics.logException(s);
            }

            CustomDialogNetworkRequest sendVolleyRequestNew = new CustomDialogNetworkRequest(this, this);
            String URL=Constants.QUADALIN_CORE_URL+"utilredirect/v1";
            // This tag must match the string compared in onResult; changing either one alone
            // leaves the answer unhandled.
            sendVolleyRequestNew.makePostRequestObjetMap(URL,true,jsonOrder,"spicejobresult^&^%#&%*@&","");


        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Requests receipt data for one transaction. The transaction id and product sit in a nested
     * payload object, the remaining envelope fields go as empty strings, and the tag routes the
     * answer to the branch that parses and prints the receipt.
     */
    private void triggerSpicePrinter(String serviceName, String transid){
        try{
            TordaZa.logEvent("WebViewActivity triggerSpicePrinter called");
        }catch (Exception e){

        }

        try{
            HashMap<String, Object> jsonOrder = getBasicUrlParamsJson(this);
            jsonOrder.put("aggId","");
            jsonOrder.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString(Constants.BC_AGENT_ID_KEY,""));
            jsonOrder.put("clientId", PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("client_id",""));
            jsonOrder.put("token",getAuth());
            jsonOrder.put("mode", "app");
            jsonOrder.put("reqMedium", "APP");

            // The payload is a JSONObject placed inside the HashMap, so the request helper must
            // serialise nested JSON values for it to reach the server intact.
            JSONObject payload = new JSONObject();

            payload.put("transId", transid);
            payload.put("product", serviceName);

            jsonOrder.put("payload",payload);
            jsonOrder.put("publicIp","");
            jsonOrder.put("sessionId","");
            jsonOrder.put("trkrId","");
            jsonOrder.put("version","");
            jsonOrder.put("udf1","");
            jsonOrder.put("udf2","");



            try{
                KotlinCommonUtilityKt.userExApiRequest(Constants.Printer_CORE_URL,"WebViewActivity","SPICE_JOB_Printer_CALLED","POST",jsonOrder.toString(),"SPICE_JOB_PRINTER_API");
            }catch (Exception s){
                Crashlytics.logException(s);
            }

            CustomDialogNetworkRequest sendVolleyRequestNew = new CustomDialogNetworkRequest(this, this);
            String URL=Constants.Printer_CORE_URL;
            sendVolleyRequestNew.makePostRequestObjetMap(URL,true,jsonOrder,"spicejobresult2323xsas00866sas","");


        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }




    /**
     * The home item finishes the screen without consulting WebView history, unlike onBackPressed;
     * the item is still passed on to the parent handler.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            try{
                TordaZa.logEvent("WebViewActivity onOptionsItemSelected home called ");
            }catch (Exception e){

            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Stops the TordaZa recording before the parent tears the activity down.
     */
    @Override
    public void onDestroy() {
        try{
            TordaZa.stopRecording();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        super.onDestroy();
    }



    /**
     * Single callback for every request this screen sends. A null result only shows a generic
     * toast; otherwise requestType picks one branch by tag, and each branch has its own try so a
     * parse failure is logged without reaching the others.
     */
    @Override
    public void onResult(String result, String requestType) {




        try {
            if (result != null) {
                   // Consent status answer. Status S or SU opens the success screen with udf1 as
                   // its result and finishes this one.
                   if(requestType.equalsIgnoreCase("rbl_status_check_response")){
                    try{

                        JSONObject jsonObject=new JSONObject(result);
                        String responseStatus=jsonObject.optString("responseStatus");
                        String responseDesc=jsonObject.optString("responseDesc");
                        KotlinCommonUtilityKt.userExApiResponse(result,jsonObject.optString("responseCode"),responseDesc,responseStatus,"RBL_STATUS_API");
                        if(responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {

                            String primayUrl=jsonObject.optString("udf1");
                            Intent subAcInIntent=new Intent(WebViewActivity.this, RblEkycSuccessActivity.class);
                            subAcInIntent.putExtra("result",primayUrl);
                            startActivity(subAcInIntent);
                            finish();

                        }else {

                            try{
                                // A code equal to LOGOUT_RESPONSE_CODE logs out; any other shows
                                // responseDesc and finishes when the dialog is closed. If the key
                                // named by RESPONSE_CODE_OTP_SERVICE is missing, getString throws
                                // and nothing is shown.
                                if(jsonObject.getString(RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(LOGOUT_RESPONSE_CODE)){
                                    try {
                                        logoutWithClearTask(WebViewActivity.this,"","","",false);
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }
                                }else {
                                    showAlertDialog(WebViewActivity.this,"",responseDesc,()->{
                                       try{
                                           finish();
                                       }catch (Exception e){
                                           Crashlytics.logException(e);
                                       }
                                        return null;
                                    });
                                }
                            }catch (Exception s){
                                Crashlytics.logException(s);
                            }
                        }
                    }catch (Exception s){
                        Crashlytics.logException(s);
                    }



                }


                else if(requestType.equalsIgnoreCase("fdsdsdfsdfdsf")) {
                   try{

                       // Session expiry answer: responseDesc is shown whatever the status, and
                       // closing the dialog finishes the screen, completing the logout begun from
                       // tvStatus or the back key.
                       JSONObject jsonObjectEx=new JSONObject(result);
                       String responseDesc=jsonObjectEx.optString("responseDesc");

                       try{
                           KotlinCommonUtilityKt.userExApiResponse(result,jsonObjectEx.optString("responseCode"),responseDesc,jsonObjectEx.optString("responseStatus"),"IFFCO_EXPIRY_URL_API");
                       }catch (Exception s){
                           Crashlytics.logException(s);
                       }

                       showAlertDialog(WebViewActivity.this, "", responseDesc, () -> {
                           finish();
                           return null;
                       });
                   }catch (Exception e){
                       Crashlytics.logException(e);
                   }

                }

                else if(requestType.equalsIgnoreCase("spicejobresult^&^%#&%*@&")){
                    // Spice-job redirect answer. Only S or SU acts; a failure status is logged and
                    // nothing is shown.
                    try{
                        JSONObject jsonObject=new JSONObject(result);
                        String responseStatus=jsonObject.optString("responseStatus");
                        String responseDesc=jsonObject.optString("responseDesc");
                        try{
                            KotlinCommonUtilityKt.userExApiResponse(result,jsonObject.optString("responseCode"),responseDesc,responseStatus,"SPICE_JOB_RESULT_API");
                        }catch (Exception s){
                            Crashlytics.logException(s);
                        }
                        if(responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                            // The payload is read as a string, which also covers an object value,
                            // and parsed again to get the redirect fields.
                            String payload=jsonObject.optString("payload");
                            JSONObject payloadObject=new JSONObject(payload);
                            String redirectAction=payloadObject.optString("redirectAction");
                            String redirectUrl=payloadObject.optString("redirectUrl");
                            String dwdFileName=payloadObject.optString("dwdFileName");
                            // DOWNLOAD with dwdAction direct treats redirectUrl as encoded file
                            // content, decodes it to bytes, saves it as dwdFileName and posts a
                            // notification; any other dwdAction treats redirectUrl as an address
                            // for DownloadManager.
                            if(redirectAction!=null&&redirectAction.equalsIgnoreCase("DOWNLOAD")){
                                String downAction=payloadObject.optString("dwdAction");
                                if(downAction!=null&&downAction.equalsIgnoreCase("direct")){
                                    File file= createFile(WebViewActivity.this, CommonUtility.decodeToBytes(redirectUrl),dwdFileName);
                                    pushNotification(WebViewActivity.this,file,"",false,false);
                                }else {
                                    try{
                                        // DownloadManager may use Wi-Fi or mobile data, notifies
                                        // on completion and saves under the public Downloads
                                        // folder in RedirectFile, always with a PDF MIME type
                                        // whatever the file is.
                                        Uri source = Uri.parse(redirectUrl);
                                        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                        DownloadManager.Request request = new DownloadManager.Request(source);
                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                        request.setTitle(dwdFileName);
                                        request.setDescription("");
                                        request.allowScanningByMediaScanner();
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile" + "/" + dwdFileName);
                                        request.setMimeType("application/pdf");
                                        downloadManager.enqueue(request);
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }
                                }


                            }else if(redirectAction!=null&&redirectAction.equalsIgnoreCase("WEBVIEW")){
                                try{
                                    // The child receives only url, title and hideWebToolbar, and
                                    // this screen finishes so back returns past it; the banner
                                    // branch below forwards more and stays open.
                                    Intent newIn=new Intent(WebViewActivity.this,WebViewActivity.class);
                                    newIn.putExtra("url",redirectUrl);
                                    newIn.putExtra("title",dwdFileName);
                                    newIn.putExtra("hideWebToolbar",hideWebToolbar);
                                    startActivity(newIn);
                                    finish();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                            }
                            else if(redirectAction!=null&&redirectAction.equalsIgnoreCase("WEBBROWSER")){
                                // WEBBROWSER hands redirectUrl to whichever app handles
                                // ACTION_VIEW; this screen stays open.
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                                startActivity(intent);
                            }
                        }

                    }catch (Exception s){
                        Crashlytics.logException(s);
                    }


                }

                else if(requestType==RESULT_TRAINING_DATA){

                    try {

                        // Training answer, sent by hitGetTrainingProduct. The response is parsed
                        // with Gson and logged with its code, description and status.
                        Gson gson1=new Gson();
                        TrainingCertificateResponse trainingCertificateResponse=gson1.fromJson(result,TrainingCertificateResponse.class);

                        try{
                            KotlinCommonUtilityKt.userExApiResponse(result,trainingCertificateResponse.getRespCode(),trainingCertificateResponse.getRespDesc(),trainingCertificateResponse.getRespStatus(),"TRAINING_CERTIFICATE_API");
                        }catch (Exception s){
                            Crashlytics.logException(s);
                        }
                        // The data is stored back as JSON under training_certificate_data only
                        // when it lists at least one product; otherwise the key keeps the empty
                        // value hitGetTrainingProduct wrote before sending.
                        if(trainingCertificateResponse!=null&&trainingCertificateResponse.getAllProductArray()!=null&&trainingCertificateResponse.getAllProductArray().size()>0){
                            Gson gsonfull=new Gson();
                            String trainingDtaa=gsonfull.toJson(trainingCertificateResponse);
                            PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).edit().putString("training_certificate_data",trainingDtaa).commit();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }


                }



                else if (requestType.equalsIgnoreCase("spicejobresult2323xsas00866sas")) {

                    try{
                        JSONObject jsonObjectNew=new JSONObject(result);
                        // The printer service answers with the short keys rs, rc and rd for
                        // status, code and description.
                        String responseStatusPrinter=jsonObjectNew.optString("rs");
                        String responseCodePrinter=jsonObjectNew.optString("rc");
                        String message=jsonObjectNew.optString("rd");

                        try{
                            KotlinCommonUtilityKt.userExApiResponse(result,responseCodePrinter,message,responseStatusPrinter,"SPICE_JOB_PRINTER_API");
                        }catch (Exception s){
                            Crashlytics.logException(s);
                        }

                        if(responseStatusPrinter.equalsIgnoreCase("S") || responseStatusPrinter.equalsIgnoreCase("SU")) {

                            try {
                                // The four receipt lists are fields reused across prints, so they
                                // are emptied before being refilled.
                                if (addressList != null && addressList.size() > 0) {
                                    addressList.clear();
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                            try{
                                if (header != null && header.size() > 0) {
                                    header.clear();
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                            try{

                                if (footer != null && footer.size() > 0) {
                                    footer.clear();
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                            try{
                                if (deatils != null && deatils.size() > 0) {
                                    deatils.clear();
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }



                            // Each part of the payload is read in its own try: a missing array
                            // leaves its list empty and the receipt is still printed with the
                            // parts found. With no payload at all every read fails, date and time
                            // keep their previous values and an empty receipt is printed.
                            JSONObject payload=jsonObjectNew.optJSONObject("payload");

                            try{
                                JSONArray addresssJsonArray=payload.getJSONArray("address");
                                for(int count=0;count<addresssJsonArray.length();count++){
                                    addressList.add(addresssJsonArray.getString(count));
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                            try{
                                date=payload.optString("date");
                                time=payload.optString("time");
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                            try{
                                JSONArray headerJsonArray=payload.getJSONArray("header");

                                for(int count=0;count<headerJsonArray.length();count++){
                                    header.add(headerJsonArray.getString(count));
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                            try{
                                JSONArray footerJsonArray=payload.getJSONArray("footer");
                                for(int count=0;count<footerJsonArray.length();count++){
                                    footer.add(footerJsonArray.getString(count));
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                            try{
                                JSONArray detailsJsonArray=payload.getJSONArray("details");

                                for(int count=0;count<detailsJsonArray.length();count++){
                                    Detail detail=new Detail();
                                    // An entry lacking blockId, keyName or keyValue throws, which
                                    // drops that entry and every later one because the whole loop
                                    // shares one try.
                                    detail.setBlockId(detailsJsonArray.optJSONObject(count).getString("blockId"));
                                    detail.setKeyName(detailsJsonArray.optJSONObject(count).getString("keyName"));
                                    detail.setKeyValue(detailsJsonArray.optJSONObject(count).getString("keyValue"));
                                    deatils.add(detail);
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                           // Hands the collected address lines, date, time, header, details and
                           // footer to printReceipt in that order.
                           printReceipt(addressList,date,time,header,deatils,footer);
                        }


                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }


                else if (requestType.equalsIgnoreCase(SELF_CARE_PRE_LOGIN) ) {
                    // Self-care answer, sent by openSelfcare. Status S, read from the key named by
                    // RESPONSE_STATUS_OTP_SERVICE, opens SelfcareWebActivity with aggUrl and token
                    // from the payload.
                    try {
                       JSONObject jsonObject = new JSONObject(result);


                        String responseStatus=jsonObject.optString("responseStatus");
                        String responseDesc=jsonObject.optString("responseDesc");
                        try{
                            KotlinCommonUtilityKt.userExApiResponse(result,jsonObject.optString("responseCode"),responseDesc,responseStatus,"SELF_CARE_LOGIN_API");
                        }catch (Exception s){
                            Crashlytics.logException(s);
                        }
                        try {
                            String responseStatusOtpService = jsonObject.getString(RESPONSE_STATUS_OTP_SERVICE);
                            if (responseStatusOtpService.equalsIgnoreCase("S")) {
                                try {
                                    JSONObject jsonPayload = jsonObject.optJSONObject("payload");
                                    Intent intent = new Intent(WebViewActivity.this, SelfcareWebActivity.class);
                                    intent.putExtra("url", jsonPayload.optString("aggUrl"));
                                    intent.putExtra("token", jsonPayload.optString("token"));
                                    intent.putExtra("leadURL", "");
                                    intent.putExtra("title", "Self care");
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {

                                    // On failure a logout code signs out; other codes show
                                    // responseDescription, a different key from the responseDesc
                                    // used for logging above.
                                    String responseCodeOtpService = jsonObject.getString(RESPONSE_CODE_OTP_SERVICE);

                                    if (responseCodeOtpService.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                        try {
                                            logoutWithClearTask(WebViewActivity.this,"","","",false);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        showAlertDialog(WebViewActivity.this, "", new JSONObject(result).optString("responseDescription"));
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    } catch (Exception ee) {
                        Crashlytics.logException(ee);
                    }
                }
                else if(requestType.equalsIgnoreCase("banner_redirect_constant")){
                    // Banner redirect answer. It shares the DOWNLOAD, WEBVIEW and WEBBROWSER
                    // handling of the spice-job branch and adds APPREDIRECT plus a visible failure
                    // path.
                    try {
                        JSONObject jsonObjectNew=new JSONObject(result);
                        String responseStatusPrinter=jsonObjectNew.optString("responseStatus");
                        String message=jsonObjectNew.optString("responseDesc");
                        String reponseCode=jsonObjectNew.optString("responseCode");

                        try{
                            KotlinCommonUtilityKt.userExApiResponse(result,reponseCode,message,responseStatusPrinter,"BANNER_REDIRECT_CONSTANT_API");
                        }catch (Exception s){
                            Crashlytics.logException(s);
                        }

                        if(responseStatusPrinter.equalsIgnoreCase("S") || responseStatusPrinter.equalsIgnoreCase("SU")) {
                            // Recorded only on success; nothing in this branch reads it.
                            isJobsTriggered=true;

                            String payload=jsonObjectNew.optString("payload");
                            JSONObject payloadObject=new JSONObject(payload);
                            String redirectAction=payloadObject.optString("redirectAction");
                            String redirectUrl=payloadObject.optString("redirectUrl");
                            String dwdFileName=payloadObject.optString("dwdFileName");
                             if(redirectAction!=null&&redirectAction.equalsIgnoreCase("DOWNLOAD")){
                                String downAction=payloadObject.optString("dwdAction");
                                if(downAction!=null&&downAction.equalsIgnoreCase("direct")){
                                    File file= createFile(WebViewActivity.this, CommonUtility.decodeToBytes(redirectUrl),dwdFileName);
                                    pushNotification(WebViewActivity.this,file,"",false,false);
                                }else {
                                    try{
                                        Uri source = Uri.parse(redirectUrl);
                                        DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                        DownloadManager.Request request = new DownloadManager.Request(source);
                                        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                        request.setTitle(dwdFileName);
                                        request.setDescription("");
                                        request.allowScanningByMediaScanner();
                                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile" + "/" + dwdFileName);
                                        request.setMimeType("application/pdf");
                                        downloadManager.enqueue(request);
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }
                                }


                            }else if(redirectAction!=null&&redirectAction.equalsIgnoreCase("WEBVIEW")){
                                try{
                                    // Unlike the spice-job branch, this child also receives
                                    // isIffcoSelected and serviceSelected, and this screen stays
                                    // open beneath it.
                                    Intent newIn=new Intent(WebViewActivity.this,WebViewActivity.class);
                                    newIn.putExtra("url",redirectUrl);
                                    newIn.putExtra("title",dwdFileName);
                                    newIn.putExtra("hideWebToolbar",hideWebToolbar);
                                    newIn.putExtra("isIffcoSelected",isIffcoSelected);
                                    newIn.putExtra("serviceSelected",serviceSelected);
                                    startActivity(newIn);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                            }
                            else if(redirectAction!=null&&redirectAction.equalsIgnoreCase("WEBBROWSER")){
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                                startActivity(intent);
                            }
                            else if(redirectAction!=null&&redirectAction.equalsIgnoreCase("APPREDIRECT")){

                                // APPREDIRECT passes redirectUrl as a token to another app.
                                // isCovreg is checked first, and whichever flag fires is reset to
                                // false before the launch, so each stored flag triggers one
                                // launch; with neither flag set nothing happens.
                                if( PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getBoolean("isCovreg",false)){

                                    PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).edit().putBoolean("isCovreg",false).commit();
                                    triggerUserToCovregApp(redirectUrl);

                                }else if ( PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getBoolean("isTuRedirection",false)){
                                    PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).edit().putBoolean("isTuRedirection",false).commit();
                                    triggerUserToTUApp(redirectUrl);
                                }

                            }
                        }else{

                            // A failure with the logout code signs out through logoutUser; any
                            // other failure shows responseDesc.
                            if(reponseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                logoutUser();
                            }else {
                                errorMessageDialog(message);
                            }
                        }





                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                }



            } else {
               // A null result, such as from a failed request, gets only this generic toast.
               Toast.makeText(WebViewActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends no request despite its name: it sets RESULT_OK with an empty intent and closes, so the
     * caller receives an OK result. SuccessTraining ends by calling it.
     */
    public void callApiTraining() {
        try{
            TordaZa.logEvent("WebViewActivity  callApiTraining called");
        }catch (Exception e){

        }
        Intent intent=new Intent();
        setResult(RESULT_OK, intent);
        closeWebActivity();
    }

    /**
     * Compares, ignoring case, the host of the start url with the host of the current page; false
     * when pageUrl or either host is missing. The whole host must match, so a subdomain of the
     * start host fails while a difference in letter case alone passes. It runs on the bridge's
     * thread, which is why pageUrl is volatile.
     */
    private boolean onLaunchHost() {
        String host=Uri.parse(url==null?"":url).getHost();
        return host!=null&&pageUrl!=null&&host.equalsIgnoreCase(Uri.parse(pageUrl).getHost());
    }

    /**
     * Finishes without setting a result, so the caller gets whatever result was last set, or the
     * platform default.
     */
    public void closeWebActivity() {
        try{
            TordaZa.logEvent("WebViewActivity  closeWebActivity called");
        }catch (Exception e){

        }

        try{
            finish();
        }catch (Exception e){

        }
    }

    /**
     * Clears the stored training data first so a failed or empty answer leaves it empty instead of
     * stale, then posts the query for all products in the stored language, lower-cased and
     * defaulting to HINDI_PREF. The RESULT_TRAINING_DATA tag brings the answer to the training
     * branch of onResult.
     */
    public void hitGetTrainingProduct() {
        try{
            TordaZa.logEvent("WebViewActivity  hitGetTrainingProduct called");
        }catch (Exception e){

        }
        try{


            PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).edit().putString("training_certificate_data","").commit();
            HashMap<String, Object> jsonOrder = new HashMap<String, Object>();


            jsonOrder.put("language",PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString(Constants.LANG_PREF,Constants.HINDI_PREF).toLowerCase());
            // userId and bcAgentId both carry the stored BC agent id, and loginId comes from
            // SUPERINIT_LOGINID.
            jsonOrder.put("userName", PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString(AGENT_NAME,""));
            jsonOrder.put("userId", PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString(Constants.BC_AGENT_ID_KEY,""));
            jsonOrder.put("loginId", PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("SUPERINIT_LOGINID",""));
            jsonOrder.put("clientId", PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("client_id",""));
            jsonOrder.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString(Constants.BC_AGENT_ID_KEY,""));
            jsonOrder.put("allProductStatus", true);
            jsonOrder.put("product", "all");

            jsonOrder.toString();





            try{
                KotlinCommonUtilityKt.userExApiRequest(Constants.TRAINING_CERTIFICATE+"academy/getproduct","WebViewActivity","TRAINING_CERTIFICATE_CALLED","POST",jsonOrder.toString(),"TRAINING_CERTIFICATE_API");
            }catch (Exception s){
                Crashlytics.logException(s);
            }

            AEPSNetworkRequestClass sendVolleyRequestNew = new AEPSNetworkRequestClass(this, this);
            String URL=Constants.TRAINING_CERTIFICATE+"academy/getproduct";
            sendVolleyRequestNew.makePostRequestObjetMapCertificate(URL,false,jsonOrder,Constants.RESULT_TRAINING_DATA,"");


        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }




    public class WebAppInterface {
        /**
         * The activity passed at construction; used for preferences and intents.
         */
        Context mContext;

        /** Instantiate the interface and set the context */
        public WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Bridge-side copy of the redirect request. It sends the spice-job tag, so its answer is
         * handled by that branch of onResult, and unlike the outer method it leaves the
         * serviceSelected field unchanged.
         */
        private void triggerBannerRedirectionApi(String serviceName,String subServiceName,String action,String serviceSelected){
            try{
                MudraApplication.setGoogleEvent(serviceName+" redirected webview","Clicked",serviceName+" redirected webview");
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try{
                HashMap<String, Object> jsonOrder = getBasicUrlParamsJson(mContext);
                jsonOrder.put("token",getAuth());
                jsonOrder.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
                jsonOrder.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id",""));
                jsonOrder.put("requestType", "APP");
                jsonOrder.put("service", serviceName);
                jsonOrder.put("subService", subServiceName);
                jsonOrder.put("serviceAction",action);

                try{
                    KotlinCommonUtilityKt.userExApiRequest(Constants.QUADALIN_CORE_URL+"utilredirect/v1","WebViewActivity","SPICE_JOB_RESULT_CALLED","POST",jsonOrder.toString(),"SPICE_JOB_RESULT_API");
                }catch (Exception s){
                    Crashlytics.logException(s);
                }

                CustomDialogNetworkRequest sendVolleyRequestNew = new CustomDialogNetworkRequest(WebViewActivity.this, mContext);
                String URL=Constants.QUADALIN_CORE_URL+"utilredirect/v1";
                sendVolleyRequestNew.makePostRequestObjetMap(URL,true,jsonOrder,"spicejobresult^&^%#&%*@&","");

            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void experierCalled(String eventName, String eventData,String callType) {
            if (!onLaunchHost()) return;
            try{
                if(callType.equals("1")){
                    TordaZa.logEvent(eventName);
                }else if(callType.equals("2")) {
                    if (!eventData.equals("")) {
                        HashMap data = new Gson().fromJson(eventData, HashMap.class);
                        TordaZa.startTimer(eventName, data);
                    }
                }else if(callType.equals("3")){
                    if (!eventData.equals("")) {
                        HashMap data = new Gson().fromJson(eventData, HashMap.class);
                        TordaZa.endTimer(eventName,data);
                    }
                }


            }catch (Exception e){

            }

        }

        @JavascriptInterface
        public void getEvents(String category, String eventName,String amt) {
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setEventView( new PubsubReqestModel( category,"Clicked",getClass().getSimpleName(),eventName,"",0, amt));
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public  void processDone(){
            if (!onLaunchHost()) return;
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface processDone called ");
            }catch (Exception e){

            }
            hitGetTrainingProduct();
        }

        @JavascriptInterface
        public void SuccessTraining(String data,String filname,String comment,String shareOn){
            if (!onLaunchHost()) return;
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface SuccessTraining called "+filname);
            }catch (Exception e){

            }

            try{
                MudraApplication.setGoogleEvent(filname+" "+serviceSelected+" PDF download","Clicked",filname+" PDF download");
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try{
                byte[] decodedBytes = CommonUtility.decodeToBytes(data);
                File file= CommonUtility.createFile(WebViewActivity.this, decodedBytes,filname);
                if(file!=null){
                    if(comment!=null&&comment.length()>0){
                        pushNotificationCOI(WebViewActivity.this,comment,file,serviceSelected,false,false);
                    }else{
                        pushNotification(WebViewActivity.this,file,comment,false,false);

                    }
                    if(shareOn.equalsIgnoreCase("yes")){
                        CommonUtility.shareFile(WebViewActivity.this,file.getName());
                    }

                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            // Runs even when decoding or saving failed, so the page's call ends with this screen
            // closing with RESULT_OK.
            callApiTraining();

        }


        @JavascriptInterface
        public void redirectionUrl(String url,String type,String callBack){
            if (!onLaunchHost()) return;



            try{
                MudraApplication.setGoogleEvent("Redirected to "+type,"Clicked","Redirected to "+type);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface redirectionUrl called");
            }catch (Exception e){

            }
            if(type.equalsIgnoreCase("WEBBROWSER")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
                if(callBack.equalsIgnoreCase("true"))
                    finish();
            }else if(type.equalsIgnoreCase("WEBVIEW")){
                try {
                    Intent newIn=new Intent(mContext,WebViewActivity.class);
                    newIn.putExtra("url",url);
                    newIn.putExtra("title",toolbarTitleText.getText().toString());
                    newIn.putExtra("hideWebToolbar",hideWebToolbar);
                    newIn.putExtra("isIffcoSelected",isIffcoSelected);
                    newIn.putExtra("serviceSelected",serviceSelected);
                    startActivity(newIn);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                if(callBack.equalsIgnoreCase("true"))
                    finish();
            }

        }
        @JavascriptInterface
        public void redirectedToProduct(String url,String title,boolean isHide,boolean isIffcoSelected,String type){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent("Redirected to "+title,"Clicked","Redirected to "+title);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface redirectedToProduct called ");
            }catch (Exception e){

            }
            if(type.equalsIgnoreCase("WEBBROWSER")){
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }else if(type.equalsIgnoreCase("WEBVIEW")){
                try {
                    Intent newIn=new Intent(mContext,WebViewActivity.class);
                    newIn.putExtra("url",url);
                    newIn.putExtra("title",title.toString());
                    newIn.putExtra("hideWebToolbar",isHide);
                    newIn.putExtra("isIffcoSelected",isIffcoSelected);
                    startActivity(newIn);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }

        }

        @JavascriptInterface
        public void openEmailIntent(String addresses,String emailMsg,String emailSubject){
            if (!onLaunchHost()) return;


            try{
                MudraApplication.setGoogleEvent("Email Intent webview","Clicked","Email Intent Webview");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface openEmailIntent called "+addresses+" "+emailMsg+" "+emailSubject);
            }catch (Exception e){

            }
            try {
                String TO = addresses;
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto",TO, null));
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailMsg);
                startActivity(Intent.createChooser(emailIntent, "Send email..."));
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void closeSession(){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent("Close session webview","Clicked","Close session webview");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface closeSession called ");
            }catch (Exception e){

            }
            closeWebActivity();


        }

        @JavascriptInterface
        public void CloseSession() {
            if (!onLaunchHost()) return;
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface CloseSession called ");
            }catch (Exception e){

            }

            closeWebActivity();
        }
        @JavascriptInterface
        public String getAppCommons() {
            if (!onLaunchHost()) return "";
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface getAppCommons called ");
            }catch (Exception e){

            }
            try{
                JSONObject jsonObject=CommonUtility.commonParamJSON();
                return jsonObject.toString();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            return "";
        }

        @JavascriptInterface
        public void makeToast(String message,String mobno) {
            if (!onLaunchHost()) return;
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface makeToast called "+message+" "+mobno);
            }catch (Exception e){

            }
            openWhatsApp(message,mobno);
        }

        @JavascriptInterface
        public void scanDigitalId(String from) {
            if (!onLaunchHost()) return;
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface scanDigitalId called");
            }catch (Exception e){

            }
            try{
                Intent intent=new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void redirectReligare() {
            if (!onLaunchHost()) return;
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface redirectReligare called ");
            }catch (Exception e){

            }
            openWhatsApp("message","mobileNumber");

        }

        @JavascriptInterface
        public void downloadDocumentUrl(String url, String filename, String title,String sharedOrnot) {
            if (!onLaunchHost()) return;
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface downloadDocumentUrl "+url+filename);
            }catch (Exception e){

            }
            try{
                if(!filename.toLowerCase().contains(".pdf"))
                    filename=filename+".pdf";
                Uri source = Uri.parse(url);
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(source);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(filename);
                request.setDescription("");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile" + "/" + filename);
                request.setMimeType("application/pdf");
                downloadManager.enqueue(request);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void showDialogApp(String title,String message){
            if (!onLaunchHost()) return;


            try{
                MudraApplication.setGoogleEvent("Dialog Webview","Clicked","Dialog Webview");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface showDialogApp called"+title+" "+message);
            }catch (Exception e){

            }
            try{
                showAlertDialog(mContext,title,message);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void saveReceipt(String data,String filname,String comment,String subComment,String share){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent(filname+" "+serviceSelected+" PDF download","Clicked",filname+" PDF download");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface saveReceipt called"+filname);
            }catch (Exception e){

            }

            try{
                byte[] decodedBytes = CommonUtility.decodeToBytes(data);
                File file= CommonUtility.createFile(WebViewActivity.this, decodedBytes,filname);
                if(file!=null){
                    if(comment!=null&&comment.length()>0){
                        pushNotificationCOI(WebViewActivity.this,comment,file,serviceSelected,false,false);
                    }else{
                        pushNotification(WebViewActivity.this,file,comment,false,false);

                    }
                    if(share.equalsIgnoreCase("true")){
                        CommonUtility.shareFile(WebViewActivity.this,file.getName());
                    }

                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void shareGrahakLoanReceipt(String data,String filname,String comment){
            if (!onLaunchHost()) return;
            try{
                byte[] decodedBytes = CommonUtility.decodeToBytes(data);
                File file= CommonUtility.createFile(WebViewActivity.this, decodedBytes,filname);
                if(file!=null){

                    pushNotification(WebViewActivity.this,file,comment,false,false);
                    CommonUtility.shareFile(WebViewActivity.this,file.getName());


                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface shareGrahakLoanReceipt called "+filname);
            }catch (Exception e){

            }
        }

        @JavascriptInterface
        public void downloadGenericDocumentUrl(String url,String name, String filename,String format,String type,String download) {
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent("Download file URL","Clicked","Download file URL");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface downloadGenericDocumentUrl "+url+filename);
            }catch (Exception e){

            }
            try {

                Uri source = Uri.parse(url);
                DownloadManager downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(source);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(name);
                request.setDescription("");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile" + "/" + filename);
                request.setMimeType(format);
                downloadManager.enqueue(request);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void initiateOKYC(){
            if (!onLaunchHost()) return;
            try{
                Intent intent=new Intent(WebViewActivity.this,LoanOfflineXML_Tutorial.class);
                startActivity(intent);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface initiateOKYC called");
            }catch (Exception e){

            }
        }

        @JavascriptInterface
        public void openWebOrDialer(String action, String content){
            if (!onLaunchHost()) return;

            try{
                MudraApplication.setGoogleEvent(action+" webview","Clicked",action+" webview");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface openWebOrDialer called"+action+" "+content);
            }catch (Exception e){

            }

            try{
                if(action!=null &&action.equalsIgnoreCase("WEBBROWSER")){

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content));
                    startActivity(intent);

                }else if(action!=null &&action.equalsIgnoreCase("DIALER")){
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + content)));

                }
                else if(action!=null &&action.equalsIgnoreCase("DRIVE")){

                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(content));
                    startActivity(intent);

                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void shareCustomerAPP(){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEventConsumer("Share Consumer APP","Clicked","Share Consumer APP");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface shareCustomerAPP called ");
            }catch (Exception e){

            }
            try{
                String shareApp = PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("SHARE_CONSUMER_APP", "");
                if(shareApp!=null && shareApp.contains("|")){
                    String[] split=shareApp.split("\\|");
                    shareApp=split[1]+" "+split[0];
                }
                Intent share_intent = new Intent();
                share_intent.setAction(Intent.ACTION_SEND);
                try {
                    share_intent.setType("text/plain");
                    share_intent.putExtra(Intent.EXTRA_TEXT, shareApp);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                startActivityForResult(Intent.createChooser(share_intent, "Share via"), 1);
            }catch (Exception e){
                Toast.makeText(WebViewActivity.this, "No application found to perform this action", Toast.LENGTH_LONG).show();
            }
        }

        @JavascriptInterface
        public void skipIntroPage(){
            if (!onLaunchHost()) return;
            try{
                Intent intent=new Intent();
                setResult(RESULT_OK,intent);
                finish();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface skipIntroPage called");
            }catch (Exception e){

            }

        }

        @JavascriptInterface
        public void skipCloseSession(){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent("Skip Close session webview","Clicked","Skip Close session webview");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface skipCloseSession called ");
            }catch (Exception e){

            }
            PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).edit().putBoolean("hit_super_init",false).commit();
            closeWebActivity();

        }



        @JavascriptInterface
        public  void PrintReceipt(String id,String service) {
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent(service+" Print Receipt","Clicked",service+" Print Receipt");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface PrintReceipt called"+id+" "+service);
            }catch (Exception e){

            }
            try {

                triggerSpicePrinter(service,id);

            } catch (Exception ees) {
                Crashlytics.logException(ees);
            }
        }

        @JavascriptInterface
        public void phoneDialerFromWeb(String mobileno){
            if (!onLaunchHost()) return;
            try {

                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileno)));
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void historyPage(String type){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent(type+" webview","Clicked","History WebView");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface historyPage called "+type );
            }catch (Exception e){

            }

            try{
                Intent intent=new Intent(WebViewActivity.this, NewHistoryActivty.class);
                intent.putExtra("serviceName",type);
                startActivity(intent);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void openLoanHistory(String type){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent(type+" LoanHistory webview","Clicked","LoanHistory WebView");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface openLoanHistory called "+type );
            }catch (Exception e){

            }

            try{
                Intent intent=new Intent(WebViewActivity.this, NewHistoryActivty.class);
                intent.putExtra("serviceName",type);
                startActivity(intent);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void openLoyaltyProgram(){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent("Loyalty program webview","Clicked","Loyalty program webview");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface openLoyaltyProgram called");
            }catch (Exception e){

            }
            try{
                String loyaltyService= PreferenceManager.getDefaultSharedPreferences(mContext).getString("LOYALTY_REDIRECTION","");
                if(loyaltyService!=null&&loyaltyService.contains("|")){
                    String[] serviceArr=loyaltyService.split("\\|");
                    triggerBannerRedirectionApi(serviceArr[0],serviceArr[1],serviceArr[2],"");
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void openSelfcare() {
            if (!onLaunchHost()) return;

            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface openSelfcare called ");
            }catch (Exception e){

            }
            try {
                   HashMap<String, Object> jsonOrder = getBasicUrlParamsJson(mContext);

                jsonOrder.put("token",getAuth());
                jsonOrder.put("agentId",PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id",""));
                jsonOrder.put("clientId",PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id",""));
                jsonOrder.put("uniqueId",System.currentTimeMillis());

                jsonOrder.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                    jsonOrder.put("lang", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());


                jsonOrder.put("mode", "APP");

                    jsonOrder.put("service", "postlogin");
                jsonOrder.put("urlType", "SETTINGS");



                try{
                    KotlinCommonUtilityKt.userExApiRequest(SELF_CARE_URL+"createSession","WebViewActivity","SELF_CARE_URL","POST",jsonOrder.toString(),"SELF_CARE_LOGIN_API");
                }catch (Exception s){
                    Crashlytics.logException(s);
                }

                AEPSNetworkRequestClass sendVolleyRequestNew = new AEPSNetworkRequestClass(WebViewActivity.this, mContext);
                sendVolleyRequestNew.makePostRequestObjetMap(SELF_CARE_URL+"createSession",true,jsonOrder,SELF_CARE_PRE_LOGIN,"");

            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void proceedToPayment(String amount,String moduleName){
            if (!onLaunchHost()) return;
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface proceedToPayment called ");
            }catch (Exception e){
            }
            openIrctcDialog(amount,moduleName);
        }

        @JavascriptInterface
        public void openIrctcTU(){
            if (!onLaunchHost()) return;

            try{
                mTuAppRedirection();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface openIrctcTU called");
            }catch (Exception e){
            }

        }

        @JavascriptInterface
        public void loyaltyPage(){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent("Loyalty points Webview","Clicked","Loyalty points redirected");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface loyaltyPage called");
            }catch (Exception e){
            }

            try{
                Intent intent=new Intent(WebViewActivity.this, LoyaltyPointsActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                if(closeWebView)
                    finish();
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void openAxisGoldLoanHistory(String type){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent(type+" AxisGoldLoan History webview","Clicked","AxisGoldLoan WebView");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface openAxisGoldLoanHistory called "+type );
            }catch (Exception e){

            }

            try{
                Intent intent=new Intent(WebViewActivity.this, NewHistoryActivty.class);
                intent.putExtra("serviceName",type);
                startActivity(intent);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void rblRedirectionEkyc(String UNIQUE_REF_NO, String url){
            if (!onLaunchHost()) return;
            try{
                MudraApplication.setGoogleEvent("WebView RBL EKYC Redirection","Clicked","WebView RBL Ekyc Redirection");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface rblRedirectionEkyc called"+UNIQUE_REF_NO);
            }catch (Exception e){

            }

            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("RBL_UNIQUE_REF_NO",UNIQUE_REF_NO).apply();
                Intent intent=new Intent(WebViewActivity.this, RBLEkycBiometricActivity.class);
                startActivity(intent);
                finish();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void openEmail(String addresses,String emailMsg,String emailSubject,String desc){
            if (!onLaunchHost()) return;



            try{
                MudraApplication.setGoogleEvent(" Open email Webview","Clicked","Open email Webview");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                TordaZa.logEvent("WebViewActivity  JavascriptInterface openEmail called"+addresses+" "+emailMsg);
            }catch (Exception e){

            }
            try {
                String TO = addresses;
                Intent emailIntent = new Intent(android.content.Intent.ACTION_SENDTO);
                emailIntent.setData(Uri.parse("mailto:"));
                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[]{TO});
                emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, emailSubject);
                emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, emailMsg);
                startActivity(Intent.createChooser(emailIntent, desc));
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }


    }

    /**
     * Checks that the chat app's package is installed, then opens its send link with mobileNumber
     * as given and message URI-encoded; the message hello world becomes hello%20world. Without the
     * app a toast is shown instead.
     */
    public void openWhatsApp(String message, String mobileNumber) {
        try{
            TordaZa.logEvent("WebViewActivity openWhatsApp called "+mobileNumber+" "+message);
        }catch (Exception e){

        }
        try{
            if(CommonUtility.appInstalledOrNot(this,"com.whatsapp")){
                Intent sendIntent = new Intent("android.intent.action.VIEW");
                sendIntent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + mobileNumber + "&text=" + Uri.encode(message)));
                startActivity(sendIntent);
            }else{
                Toast.makeText(this,"Application is not currently installed.",Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Starts another app by the action name stored in COVREGAPP_INITIAL_ACTIVITY, passing token as
     * covToken and redirect as true, in a new cleared task. If no activity handles that action,
     * startActivityForResult throws ActivityNotFoundException, which the calling branch of
     * onResult catches and logs.
     */
    public void triggerUserToCovregApp(String token){

        try{
            MudraApplication.setGoogleEvent("Dashboard Covreg Dashboard triggerd","clicked","Covreg APP Service Dashboard triggerd");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try{
            TordaZa.logEvent("WebViewActivity  triggerUserToCovregApp called");
        }catch (Exception e){

        }

        Intent sendIntent = new Intent();
        sendIntent.setAction( PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("COVREGAPP_INITIAL_ACTIVITY",""));
        sendIntent.putExtra("covToken",token);
        sendIntent.putExtra("redirect",true);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(sendIntent, 1);
    }

    /**
     * Same launch as triggerUserToCovregApp, but the action comes from TUAPP_INITIAL_ACTIVITY and
     * the token travels as tuToken.
     */
    public void triggerUserToTUApp(String token) {
        try{
            MudraApplication.setGoogleEvent("Dashboard TU Dashboard triggerd","clicked","TU APP Service Dashboard triggerd");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try{
            TordaZa.logEvent("WebViewActivity  triggerUserToTUApp called");
        }catch (Exception e){

        }

        Intent sendIntent = new Intent();
        sendIntent.setAction(PreferenceManager.getDefaultSharedPreferences(WebViewActivity.this).getString("TUAPP_INITIAL_ACTIVITY",""));
        sendIntent.putExtra("tuToken",token);
        sendIntent.putExtra("redirect",true);
        sendIntent.setType("text/plain");
        sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivityForResult(sendIntent, 1);
    }


    /**
     * Hides the keyboard so it does not cover the dialog, then shows IRCTCImeiDialog with amount
     * as its only argument.
     */
    public void openIrctcDialog(String amount,String moduleName){
        try{
            TordaZa.logEvent("WebViewActivity openIrctcDialog called");
            try{
                MudraApplication.setGoogleEvent("IRCTC Payment module","Clicked","IRCTC Payment module");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                hideKeyboard(WebViewActivity.this);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            IRCTCImeiDialog irctcImeiDialog=new IRCTCImeiDialog();
            Bundle bundle=new Bundle();
            bundle.putString("amount",amount);
            irctcImeiDialog.setArguments(bundle);
            irctcImeiDialog.show(getSupportFragmentManager(), "IRCTCImeiDialog");
        }catch (Exception e){
            Crashlytics.logException(e);
        }


    }
}
