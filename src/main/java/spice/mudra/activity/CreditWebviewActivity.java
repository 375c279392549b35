/*
 * Hosts a web page in a WebView and bridges it to native features. A JavaScript object named app
 * lets the page download PDFs, save base64 receipts, read common parameters, log analytics and
 * close the screen. The WebView clients handle file choosers, camera and location permission
 * prompts, downloads and SSL errors. The launch url from the starting intent is the origin
 * baseline: onPageStarted keeps currentPageUrl current, and the sensitive bridge calls and WebView
 * permission grants go ahead only when the page or request shares that origin. Actions that need
 * runtime permissions store their inputs in fields first, request permissions through the parent
 * class, and resume from onPermissionsGranted or onRequestPermissionsResult, while file chooser
 * callbacks wait in mUMA until onActivityResult answers them.
 */
package spice.mudra.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import in.calnoria.R;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NotificationUtils;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Implements View.OnClickListener only for the toolbar back arrow; requestAppPermissions and
 * onPermissionsGranted come from RuntimePermissionsActivity.
 */
public class CreditWebviewActivity extends RuntimePermissionsActivity implements View.OnClickListener {

    private static final String TAG = "Main";
    /**
     * Request code shared by the PDF picker and the camera/gallery chooser, so onActivityResult
     * treats both results the same way.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * Permission request code used when a page asks for device access. It has the same value 1 as
     * FILECHOOSER_RESULTCODE without clashing, because one reaches onRequestPermissionsResult and
     * the other onActivityResult.
     */
    private static final int FCR = 1;
    private WebView webview;
    /**
     * Launch url from the intent; it is both the first page loaded and the origin that every
     * bridge and permission check compares against.
     */
    private String url = "";
    /**
     * Written on the UI thread in onPageStarted and read from the JavaScript bridge thread, hence
     * volatile.
     */
    private volatile String currentPageUrl;
    boolean hideWebToolbar;
    TextView toolbarTitleText;
    ImageView backArrowImage;
    ImageView walletIcon;
    TextView walletBalance;
    Boolean flag = false;
    private ValueCallback<Uri> mUM;
    /**
     * Pending WebView file chooser callback; it must be answered once, with uris or null, and
     * onActivityResult clears it.
     */
    private ValueCallback<Uri[]> mUMA;
    private Toolbar mToolbar;
    View view;
    /**
     * file: path of the last photo file created for camera capture, returned as the result when
     * the camera comes back with no intent.
     */
    private String mCM;
    /**
     * Receipt data and name held between saveReceipt and generatePDF, because generatePDF may run
     * later from a permission grant.
     */
    private String mBase64Data;
    private String mFileName;
    /**
     * WebView permission request waiting on the runtime permission dialog; a newer request
     * overwrites it.
     */
    PermissionRequest mRequest;
    /**
     * Content uri of the camera output file; every camera intent gets it, and it is the fallback
     * result when a picker returns no data.
     */
    private Uri outputFileUri;
    private ProgressBar progressBar;
    /**
     * Request codes that onPermissionsGranted routes back to openImageIntent, openPDFIntent and
     * generatePDF respectively.
     */
    public static int CAMERA_PERMISSION=30;
    public static int READ_WRITE_PERMISSION=333;
    int WRITE_STORAGE=31;

    public class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Not annotated, so page scripts cannot call it; the bridge methods use it to hide the
         * spinner from their background thread.
         */
        public void progressHide() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);

                }
            });
        }

        @JavascriptInterface
        public void savePdfFile(String filename, String download_url) {
            // Ignored unless the current page shares the launch origin, so other sites loaded into
            // the view cannot start downloads this way.
            if (!isLaunchOrigin(currentPageUrl)) {
                return;
            }
            try {
                // The work is posted to a Handler; an exception raised while creating or posting
                // it is logged by the outer catch.
                new Handler().post(() -> {

                    try {
                        TordaZa.logEvent("CreditWebviewActivity javainterface savePdfFile called");
                    } catch (Exception e) {
                    }

                    try {
                        Toast.makeText(CreditWebviewActivity.this, "Downloading", Toast.LENGTH_SHORT).show();

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                progressBar.setVisibility(View.VISIBLE);

                            }
                        });

                        // Hands the url to the system DownloadManager, which saves it as filename
                        // plus .pdf in the public Downloads folder and shows a notification; e.g.
                        // filename stmt becomes Downloads/stmt.pdf.
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(download_url));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename + ".pdf");
                        DownloadManager dmm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dmm.enqueue(request);
                        // The spinner is hidden right after enqueueing, because the download
                        // itself carries on in the system service.
                        progressHide();

                    } catch (Exception e) {
                        try {
                            progressHide();
                            Crashlytics.logException(e);
                        } catch (Exception ee) {
                            progressHide();
                            Crashlytics.logException(ee);
                        }
                    }

                });
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }

        @JavascriptInterface
        public void initiateOKYC() {

            try {
                TordaZa.logEvent("CreditWebviewActivity javainterface initiateOKYC called");
            } catch (Exception e) {
            }

            Intent intent;

            try {
                // Starts LoanOfflineXML_Tutorial on top of this screen; unlike the download
                // bridges, no origin check is applied.
                intent = new Intent(CreditWebviewActivity.this, LoanOfflineXML_Tutorial.class);
                CreditWebviewActivity.this.startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void back() {

            try {
                TordaZa.logEvent("CreditWebviewActivity javainterface back called");
            } catch (Exception e) {
            }

            try {
                // onBack finishes the activity outright, skipping the WebView history handling of
                // onBackPressed.
                onBack();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void getEvents(String href, String clicked, String pageURL) {
            try {
                // getClass() here is the inner bridge class, so the screen name sent is
                // WebViewJavaScriptInterface; the event is always tagged Clicked with a zero
                // value.
                PubsubReqestModel mAnalyticsModel = new PubsubReqestModel(href, "Clicked", getClass().getSimpleName(), clicked, "", (float) 0, pageURL);
                MudraApplication.setEventView(mAnalyticsModel);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @JavascriptInterface
        public void experierCalled(String ue_eventName, String eventProperties, String selectedCase) {

            try {

                // selectedCase picks the call: "1" logs a plain event, "2" starts a timer and "3"
                // ends one, the last two with properties parsed from a JSON object into a HashMap.
                // For example, ("loan_view", "{\"step\":\"2\"}", "2") starts timer loan_view with
                // step mapped to "2". Other cases and empty properties do nothing, and parse or
                // null errors are swallowed.
                if (selectedCase.equals("1")) {
                    TordaZa.logEvent(ue_eventName);
                } else if (selectedCase.equals("2")) {
                    if (!eventProperties.equals("")) {
                        TordaZa.startTimer(ue_eventName, new Gson().fromJson(eventProperties, HashMap.class));
                    }
                } else if (selectedCase.equals("3")) {
                    if (!eventProperties.equals("")) {
                        TordaZa.endTimer(ue_eventName, new Gson().fromJson(eventProperties, HashMap.class));
                    }
                }

            } catch (Exception e) {

            }

        }

        @JavascriptInterface
        public String getAppCommons() {
            // Returns an empty string, not null, to pages outside the launch origin and when
            // building the parameters fails, so page code must treat empty as no data.
            if (!isLaunchOrigin(currentPageUrl)) {
                return "";
            }

            try {
                TordaZa.logEvent("CreditWebviewActivity javainterface getAppCommons called");
            } catch (Exception e) {
            }

            JSONObject jsonObject = null;

            try {
                // CommonUtility builds the shared parameter JSON, and its string form is what the
                // page receives.
                jsonObject = CommonUtility.commonParamJSON();

                return jsonObject.toString();
            } catch (Exception e) {
                Crashlytics.logException(e);
                return "";
            }
        }

        @JavascriptInterface
        public void saveReceipt(String base64, String filename) {
            // Same origin gate as savePdfFile: receipts are saved only for pages from the launch
            // origin.
            if (!isLaunchOrigin(currentPageUrl)) {
                return;
            }

            try {
                TordaZa.logEvent("CreditWebviewActivity javainterface saveReceipt called");
            } catch (Exception e) {
            }

            try {
                // As in getEvents, getClass() names the inner class, so the label begins with
                // WebViewJavaScriptInterface.
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Download receipt", "Selected", "CMS Download receipt");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The data is stored before any permission request, because generatePDF reads
                // these fields and may run later from onPermissionsGranted.
                setBase64Data(CreditWebviewActivity.this, base64);
                setFileName(CreditWebviewActivity.this, filename);
                // From N on, read/write permission is checked first, and a missing grant is
                // requested under WRITE_STORAGE, whose grant calls generatePDF. Below N the file
                // is written straight away.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (CommonUtility.hasPermissions(CreditWebviewActivity.this, CommonUtility.permissionsReadWriteValues())) {
                        generatePDF();
                    } else {
                        CreditWebviewActivity.this.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                } else {
                    generatePDF();
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    @SuppressLint("JavascriptInterface")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmsweb_view);


        try {


            mToolbar = (Toolbar) findViewById(R.id.toolbar);


            setSupportActionBar(mToolbar);
            // Title, wallet and back views are looked up from the toolbar's root view, and the
            // wallet views are hidden on this screen.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            walletIcon = view.findViewById(R.id.wallet_icon);
            TordaZa.logEvent("CreditWebviewActivity onCreate Called");

            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            try {
                // Extras give the url to load, the title text and hideWebToolbar, which hides the
                // whole toolbar when true. An absent url extra leaves url null, and any exception
                // here is logged while setup continues.
                url = getIntent().getStringExtra("url");
                toolbarTitleText.setText(getIntent().getStringExtra("title"));
                hideWebToolbar = getIntent().getBooleanExtra("hideWebToolbar", false);
                if (hideWebToolbar) {
                    mToolbar.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            webview = findViewById(R.id.web_view);
            WebSettings webSettings = webview.getSettings();
            // JavaScript and DOM storage are turned on for the loaded pages and the app bridge,
            // and file access is allowed for the view.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);

            webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            AlertDialog alertDialog = new AlertDialog.Builder(this).create();


            progressBar = findViewById(R.id.progressBarweb);
            try {
                // Registers the bridge as window.app; it is added before loadUrl so that the first
                // page can already see it.
                webview.addJavascriptInterface(new WebViewJavaScriptInterface(this), "app");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            webview.setWebViewClient(new WebViewClient() {

                public void onPageFinished(WebView view, String url) {

                    try {
                        // The spinner is hidden both when a page starts and when it finishes; only
                        // the download paths show it.
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Records the page being loaded before it runs any script, so bridge origin
                    // checks judge the new page rather than the previous one.
                    currentPageUrl = url;
                    try {
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    super.onPageStarted(view, url, favicon);
                }



                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

                    try {

                        String message = "SSL Certificate error.";
                        // Picks readable text for the main SSL error kind; any other kind keeps
                        // the generic text.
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

                        try {
                            TordaZa.logEvent("CreditWebviewActivity ssl error " + message);
                        } catch (Exception e) {
                        }

                        message += " Do you want to continue anyway?";

                        // Both dialog answers call handler.cancel(), so whichever button is
                        // pressed, a page with a certificate error is not loaded.
                        AlertManagerKt.showAlertDialog(CreditWebviewActivity.this, "SSL Certificate Error", message,
                                CreditWebviewActivity.this.getString(R.string.ok),
                                CreditWebviewActivity.this.getString(R.string.cancel),
                                (dialog) -> {
                                    if (dialog) {

                                        try{
                                            handler.cancel();
                                        }catch (Exception e){
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        try{
                                            handler.cancel();
                                        }catch (Exception e){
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
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                    try {
                        TordaZa.logEvent("CreditWebviewActivity shouldOverrideUrlLoading ");
                    } catch (Exception e) {
                    }

                    try {
                        // Every url, PDF or not, is loaded into this same WebView and true is
                        // returned, so links never open in another app; the non-PDF branch also
                        // hides the spinner.
                        if (url.endsWith(".pdf")) {
                            webView.loadUrl(url);
                        } else {

                            progressBar.setVisibility(View.GONE);
                            webView.loadUrl(url);
                        }

                    } catch (Exception e) {
                        // If the first load attempt throws, the load is tried once more here after
                        // hiding the spinner.
                        progressBar.setVisibility(View.GONE);
                        webView.loadUrl(url);
                        Crashlytics.logException(e);
                    }

                    return true;
                }

                @SuppressWarnings("deprecation")
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {


                }

            });

            webview.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    // Kept so that onRequestPermissionsResult can answer it after the runtime
                    // dialog closes.
                    mRequest = request;
                    try
                    {
                        TordaZa.logEvent("CreditWebviewActivity onPermissionRequest");
                    }
                    catch (Exception e){}

                    // If either camera or coarse location permission is missing, both are
                    // requested under FCR and the page waits; the answer comes from
                    // onRequestPermissionsResult.
                    if ((ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) ||
                            (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED))
                    {
                        ActivityCompat.requestPermissions(CreditWebviewActivity.this, new String[]{
                                Manifest.permission.CAMERA,
                                Manifest.permission.ACCESS_COARSE_LOCATION
                        }, FCR);
                    }
                    else
                    {
                        // With both permissions held, all resources the page asked for are
                        // granted, but only to the launch origin; any other origin is denied.
                        if (isLaunchOrigin(request.getOrigin().toString()))
                        {
                            request.grant(request.getResources());
                        }
                        else
                        {
                            request.deny();
                        }
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {


                    // A still-pending callback is answered with null first, because the WebView
                    // expects each chooser callback to be completed before it can open another.
                    if (getFileChooserCallback(CreditWebviewActivity.this) != null) {
                        getFileChooserCallback(CreditWebviewActivity.this).onReceiveValue(null);
                    }
                    setFileChooserCallback(CreditWebviewActivity.this, filePathCallback);
                    try {
                        TordaZa.logEvent("CreditWebviewActivity onShowFileChooser called");
                    } catch (Exception e) {
                    }

                    try {
                        if (Arrays.asList(fileChooserParams.getAcceptTypes()).contains("pdf") ||
                                Arrays.asList(fileChooserParams.getAcceptTypes()).contains("PDF") ||
                                Arrays.asList(fileChooserParams.getAcceptTypes()).contains(".PDF") ||
                                Arrays.asList(fileChooserParams.getAcceptTypes()).contains(".pdf")) {
                            // Without the needed permissions no picker opens here; a later grant
                            // opens it through onPermissionsGranted, and meanwhile mUMA stays
                            // pending.
                            if (CommonUtility.hasPermissions(CreditWebviewActivity.this, CommonUtility.permissionsReadWriteValues())) {
                                launchPdfIntent(CreditWebviewActivity.this);

                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, READ_WRITE_PERMISSION);
                            }
                        } else {
                            if (CommonUtility.hasPermissions(CreditWebviewActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                launchImageIntent(CreditWebviewActivity.this);

                            } else {
                                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                                        R.string.app_name, CAMERA_PERMISSION);
                            }

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    // Returning true tells the WebView that this activity owns filePathCallback
                    // and will answer it.
                    return true;
                }
            });

            webview.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                    try {
                        Handler mHandler = new Handler();
                        mHandler.post(() -> {
                            // URLUtil guesses the name from the url, Content-Disposition and MIME
                            // type. An empty or failed guess falls back to a fixed prefix plus the
                            // current millis, so each download gets a name.
                            String filename = "";
                            try {
                                filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                                if (filename == null || filename.equalsIgnoreCase("")) {
                                    filename = "AdhikariLoan-" + System.currentTimeMillis();
                                }
                            } catch (Exception e) {
                                try {
                                    filename = "AdhikariLoan-" + System.currentTimeMillis();
                                    Crashlytics.logException(e);
                                } catch (Exception ee) {

                                    runProgressBarHide(CreditWebviewActivity.this);
                                    Crashlytics.logException(ee);
                                    return;
                                }
                            }

                            try {
                                TordaZa.logEvent("CreditWebviewActivity onDownloadStart called");
                            } catch (Exception e) {
                            }

                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        progressBar.setVisibility(View.VISIBLE);
                                    }
                                });

                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE); //Notify client once download is completed!
                                // The file lands in the public Downloads folder under that name,
                                // and DownloadManager fetches it in the background, so the spinner
                                // is hidden right after enqueueing.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                                DownloadManager dmm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                dmm.enqueue(request);


                                Toast.makeText(getApplicationContext(), "Downloading File", //To notify the Client that the file is being downloaded
                                        Toast.LENGTH_LONG).show();


                                runProgressBarHide(CreditWebviewActivity.this);
                            } catch (Exception e) {
                                try {
                                    runProgressBarHide(CreditWebviewActivity.this);
                                    Crashlytics.logException(e);

                                } catch (Exception ee) {
                                    runProgressBarHide(CreditWebviewActivity.this);
                                    Crashlytics.logException(ee);
                                }
                            }


                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
            });

            // The first load happens only after the clients, bridge and listener are set; any
            // setup exception returns early and skips the final log.
            webview.loadUrl(url);
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }

        try {
            TordaZa.logEvent("CreditWebviewActivity loadurl ");
        } catch (Exception e) {
        }
    }

    private boolean isLaunchOrigin(String pageUrl) {
        // Compares a page or request origin with the launch url; CommonUtility.isSameOrigin
        // decides what counts as a match.
        return CommonUtility.isSameOrigin(url, pageUrl);
    }

    /**
     * Static helper that hides the given activity's spinner; the download listener's posted task
     * calls it on every path.
     */
    public static void runProgressBarHide(CreditWebviewActivity creditWebviewActivity) {
        creditWebviewActivity.progressBarHide();
    }

    private void progressBarHide() {

        try {
            TordaZa.logEvent("CreditWebviewActivity progressBarHide");
        } catch (Exception e) {
        }

        // Posted to the UI thread so it can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Reaches the spinner through the static getProgressBar accessor instead of the
                // field directly.
                getProgressBar(CreditWebviewActivity.this).setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home button finishes the activity, and the event still reaches the superclass
        // afterwards.
        if (id == android.R.id.home) {
            try {
                TordaZa.logEvent("CreditWebviewActivity onOptionsItemSelected home clicked");
            } catch (Exception e) {
            }
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The back arrow goes through onBackPressed, so it steps back in WebView history where it
        // can.
        if (v == backArrowImage) {
            try {
                TordaZa.logEvent("CreditWebviewActivity backArrowImage clicked");
            } catch (Exception e) {
            }

            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onDestroy() {
        try {
            // Stops TordaZa recording before the activity is torn down; a failure is logged and
            // destruction continues.
            TordaZa.stopRecording();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        String strgg = webview.getUrl() + "";

        try {
            TordaZa.logEvent("CreditWebviewActivity onBackPressed called");
        } catch (Exception e) {
        }

        // Back steps through WebView history except on five entry pages: two built from
        // Constants.TRAINING_CERTIFICATE and three fixed addresses, the last compared ignoring
        // case. On those pages, or with no history, the activity closes. For example, on the
        // adhikari-loan/session page with history behind it, back leaves the screen instead of
        // returning to the earlier page.
        if (webview.canGoBack()) {
            if (webview.getUrl().equals(Constants.TRAINING_CERTIFICATE + "adhikari-loan")
                    || webview.getUrl().equals(Constants.TRAINING_CERTIFICATE + "adhikari-loan/session")
                    || webview.getUrl().equals("https://grahakloan.quadalin.com/adhikari-loan/session")
                    || webview.getUrl().equals("https://grahakloan.quadalin.com/adhikari-loan")
                    || webview.getUrl().equalsIgnoreCase("https://grahakloan.quadalin.com/adhikari-loan/customer-details")
            ) {
                super.onBackPressed();
            } else {
                webview.goBack();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Closes the screen directly; the bridge's back() uses it.
     */
    public void onBack() {
        finish();
    }

    /**
     * Static accessors to the pending chooser callback, used by onShowFileChooser.
     */
    public static ValueCallback getFileChooserCallback(CreditWebviewActivity creditWebviewActivity) {
        return creditWebviewActivity.mUMA;

    }

    public static void setFileChooserCallback(CreditWebviewActivity creditWebviewActivity, ValueCallback filePathCallback) {
        creditWebviewActivity.mUMA = filePathCallback;

    }

    /**
     * Static forwarders that let callers outside the instance open the image or PDF pickers.
     */
    public static void launchImageIntent(CreditWebviewActivity creditWebviewActivity) {
        creditWebviewActivity.openImageIntent();
    }

    public static void launchPdfIntent(CreditWebviewActivity creditWebviewActivity) {
        creditWebviewActivity.openPDFIntent();
    }


    private void openImageIntent() {

        try {
            TordaZa.logEvent("CreditWebviewActivity openImageIntent");
        } catch (Exception e) {
        }

        // First prepares a capture target: a new temp JPEG whose content uri is kept in
        // outputFileUri and whose file: path is kept in mCM for onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (intent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                // The authority string has to match a declared FileProvider, otherwise
                // getUriForFile throws and the IOException catch does not stop it.
                outputFileUri = FileProvider.getUriForFile(CreditWebviewActivity.this,
                        "in.calnoria.fileprovider", photoFile);
                intent.putExtra("PhotoPath", mCM);
            } catch (IOException ex) {
            }
            if (photoFile != null) {
                mCM = "file:" + photoFile.getAbsolutePath();

                intent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            } else {
                intent = null;
            }
        }

        // One explicit capture intent is built for each installed camera activity, and each is
        // told to write into outputFileUri.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<Intent> cameraIntents = new ArrayList<Intent>();
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(takePictureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            final Intent intentCam = new Intent(takePictureIntent);
            intentCam.setComponent(new ComponentName(packageName, res.activityInfo.name));
            intentCam.setPackage(packageName);
            intentCam.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntents.add(intentCam);
        }

        Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);

        // The chooser offers content picking with the camera intents as extra choices; whichever
        // returns, the result arrives under FILECHOOSER_RESULTCODE.
        Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }

    private File createImageFile() throws IOException {

        try {
            TordaZa.logEvent("CreditWebviewActivity createImageFile");
        } catch (Exception e) {
        }

        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name is img_, then the yyyyMMdd_HHmmss timestamp and an underscore, then a random
        // suffix added by createTempFile and .jpg, placed in the app's own Pictures folder on
        // external storage.
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }


    private void openPDFIntent() {

        try {
            TordaZa.logEvent("CreditWebviewActivity openPDFIntent");
        } catch (Exception e) {
        }

        try {
            // Opens any app that can return a PDF; the picked uri comes back through
            // onActivityResult as the intent data.
            Intent in = new Intent(Intent.ACTION_GET_CONTENT);
            in.setType("application/pdf");
            startActivityForResult(in, FILECHOOSER_RESULTCODE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
        try {
            TordaZa.logEvent("CreditWebviewActivity onActivityResult requestCode " + requestCode + " resultCode " + resultCode);
        } catch (Exception e) {
        }

        // results stays null unless the picker returned RESULT_OK for FILECHOOSER_RESULTCODE; null
        // tells the WebView the pick was cancelled.
        Uri[] results = null;

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                // With no pending callback there is nothing to answer.
                if (null == mUMA) {
                    return;
                }
                // A null intent means the camera wrote to its output file, so the saved mCM path
                // is returned.
                if (intent == null) {
                    //Capture Photo if no image available
                    if (mCM != null) {
                        results = new Uri[]{Uri.parse(mCM)};
                    }
                } else {
                    String dataString = intent.getDataString();

                    // A picked item comes back as the data string; when there is none, the camera
                    // output uri is used instead.
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};

                    } else {

                        results = new Uri[]{outputFileUri};
                    }
                }
            }
        }
        // The callback is answered and cleared on every result, so the next onShowFileChooser
        // starts with none pending.
        if (mUMA != null) {
            mUMA.onReceiveValue(results);
        }
        mUMA = null;

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super runs first so the parent's permission handling still sees every result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == FCR && mRequest != null) {
            // The WebView request is granted only when all runtime permissions were granted and
            // its origin still matches the launch url; otherwise it is denied. Either way it is
            // cleared so it is answered only once.
            if (allGranted(grantResults) && isLaunchOrigin(mRequest.getOrigin().toString())) {
                mRequest.grant(mRequest.getResources());
            } else {
                mRequest.deny();
            }
            mRequest = null;
        }
    }

    /**
     * Static setters that saveReceipt uses to hand data to generatePDF.
     */
    public static void setBase64Data(CreditWebviewActivity creditWebviewActivity, String base64) {
        creditWebviewActivity.mBase64Data = base64;
    }

    public static void setFileName(CreditWebviewActivity creditWebviewActivity, String name) {
        creditWebviewActivity.mFileName = name;
    }

    /**
     * Static accessor that progressBarHide uses to reach the spinner.
     */
    public static ProgressBar getProgressBar(CreditWebviewActivity creditWebviewActivity) {
        return creditWebviewActivity.progressBar;
    }

    /**
     * Posts a notification whose tap opens the saved receipt as a PDF through an app chooser.
     */
    private void pushNotification(File directory_path) {
        try {
            TordaZa.logEvent("CreditWebviewActivity pushNotification called");
        } catch (Exception e) {
        }

        try {
            NotificationUtils notificationUtils = new NotificationUtils(this);

            Uri imageUri;
            try {
                // From N on, a FileProvider content uri is needed to give a file to other apps.
                // Below N, or if the provider call fails, the raw path is parsed as a uri.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    imageUri = FileProvider.getUriForFile(
                            this,
                            "in.calnoria.fileprovider",
                            directory_path);
                } else {
                    imageUri = Uri.parse(directory_path.toString());
                }
            } catch (Exception e) {
                imageUri = Uri.parse(directory_path.toString());
                Crashlytics.logException(e);
            }

            Uri fileuri = imageUri;

            Intent chooser = null;

            //intent to open the receipt
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Read permission is granted to the opening app so it can read the content uri.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(fileuri, "application/pdf");
            chooser = Intent.createChooser(intent, "Open receipt using");
            if (fileuri != null) {
                notificationUtils.showNotificationMessage("1", "Receipt downloaded", "Receipt downloaded successfully", chooser);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Writes the receipt held in mBase64Data to mFileName in the app cache, posts a notification,
     * then opens a share sheet for it. Base64.decode with flag 0 uses the default alphabet; bad or
     * null data throws, and any failure is logged with nothing shown.
     */
    public void generatePDF() {

        try {
            TordaZa.logEvent("CreditWebviewActivity generatePDF");
        } catch (Exception e) {
        }

        try {
            final String pureBase64Encoded = mBase64Data;  //It is from the webview
            byte[] decodedBytes = Base64.decode(pureBase64Encoded, 0);
            File f = cacheFile(mFileName);
            // Opened with append set to false, so saving the same name twice replaces the earlier
            // receipt.
            try (FileOutputStream os = new FileOutputStream(f, false)) {
                os.write(decodedBytes);
                os.flush();
            }
            Toast.makeText(this, getString(R.string.receipt_downloaded), Toast.LENGTH_LONG).show();

            try {
                pushNotification(f);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                // The file is resolved again and checked before sharing; if it is missing, an
                // alert says sharing is not possible.
                File newFile = cacheFile(mFileName);
                String path = newFile.getAbsolutePath();
                Uri newFileUri = null;
                if (newFile.exists()) {

                    // From N on, the share intent carries a FileProvider content uri; the
                    // older-version branch below shares a file: uri.
                    newFileUri = FileProvider.getUriForFile(
                            this,
                            "in.calnoria.fileprovider",
                            newFile);


                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);

                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, newFileUri);


                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
                } else {
                    AlertManagerKt.showDismissAlertDialog(this, "", getResources().getString(R.string.share_unable_receipt));
                }


            } else {
                File newFile = cacheFile(mFileName);
                Uri newFileUri = null;
                if (newFile.exists()) {
                    newFileUri = Uri.fromFile(newFile);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);

                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, newFileUri);


                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
                } else {
                    AlertManagerKt.showDismissAlertDialog(this, "", getResources().getString(R.string.share_unable_receipt));
                }


            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Resolves name inside the cache folder and rejects anything that canonicalizes outside it.
     * For example, r.pdf gives <cache>/r.pdf, while ../shared_prefs/x resolves outside and throws
     * IOException. Canonical paths also resolve symbolic links before the check.
     */
    private File cacheFile(String name) throws IOException {
        File base = getCacheDir().getCanonicalFile();
        File file = new File(base, name).getCanonicalFile();
        // The trailing separator makes a sibling folder such as cache2/x fail the prefix test, and
        // a name that resolves to the cache folder itself fails as well.
        if (!file.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        try
        {
            TordaZa.logEvent("CreditWebviewActivity onPermissionsGranted "+requestCode);
        }
        catch (Exception e){}

        try {
            // Codes 3000, 3001, 3111, 3101 and 3331 open explanation dialogs. WRITE_STORAGE,
            // CAMERA_PERMISSION and READ_WRITE_PERMISSION resume the action that made the request,
            // using whatever state it stored first.
            if (requestCode == 3000) {
                promptDialogPermission( getString(R.string.camera_permission_title),  getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3001) {
                dialogPermissionWithoutProceed( getString(R.string.camera_permission_title),  getString(R.string.camera_permisson_in_app_setting_desc));
            } else if (requestCode == 3111) {
                promptDialogPermission( getString(R.string.read_write_storage_title),  getString(R.string.to_download_invoice), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed( getString(R.string.read_write_storage_title),  getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == 3331) {
                promptDialogPermissionFile( getString(R.string.read_write_storage_title),  getString(R.string.camera_permission_desc), true);
            } else if (requestCode == WRITE_STORAGE) {
                generatePDF();
            } else if (requestCode == CAMERA_PERMISSION) {
                openImageIntent();
            } else if (requestCode == READ_WRITE_PERMISSION) {
                openPDFIntent();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Shows a Proceed/Exit dialog. On Proceed from N on, it always opens image capture, first
     * requesting the camera/write permissions if needed, whatever cameraOpen says. Below N,
     * cameraOpen chooses between image capture and generatePDF.
     */
    private void promptDialogPermission(String title, String message, final boolean cameraOpen) {

        try
        {
            TordaZa.logEvent("CreditWebviewActivity promptDialogPermission called "+message);
        }
        catch (Exception e){}

        try {

            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, message,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    (open) -> {
                        if(open == true) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if (CommonUtility.hasPermissions(CreditWebviewActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                        openImageIntent();
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                    }
                                } else if (cameraOpen) {
                                    openImageIntent();
                                } else {
                                    generatePDF();
                                }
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

    /**
     * On Proceed, opens the system details settings for this app so permissions can be changed
     * there; Exit does nothing.
     */
    private void dialogPermissionWithoutProceed(String title, String message) {

        try
        {
            TordaZa.logEvent("CreditWebviewActivity dialogPermissionWithoutProceed called "+message);
        }
        catch (Exception e){}

        try {

            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, message,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    (open) -> {
                        if (open == true) {
                            try {
                                Intent i = new Intent();
                                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                // The package: uri names this app, so the settings screen opens on
                                // its own page.
                                i.setData(Uri.fromParts("package", CreditWebviewActivity.this.getPackageName(), null));
                                startActivity(i);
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


    /**
     * On Proceed, opens the PDF picker. From N on it first checks the camera/write permission set,
     * and a missing grant is requested under READ_WRITE_PERMISSION so the grant ends in
     * openPDFIntent; cameraOpen is not read.
     */
    private void promptDialogPermissionFile(String title, String message, final boolean cameraOpen) {

        try
        {
            TordaZa.logEvent("CreditWebviewActivity promptDialogPermissionFile");
        }
        catch (Exception e){}

        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, message,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    (open) -> {
                        if (open == true) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if (CommonUtility.hasPermissions(CreditWebviewActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                        openPDFIntent();
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, READ_WRITE_PERMISSION);
                                    }
                                } else {
                                    openPDFIntent();
                                }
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
}
