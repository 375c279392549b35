/*
 * Hosts a web page in a WebView and connects it to native Android features: file and camera
 * pickers, downloads, receipt PDFs, image sharing, the phone dialer and a self-care session.
 * onCreate reads the launch URL and options from the starting intent, clears cookies, sets up the
 * WebView's client, chrome client, download listener and a JavaScript object named "app", and then
 * loads the page. Page scripts call the bridge methods. These often store data in activity fields
 * and either act at once or ask for runtime permissions, and onPermissionsGranted later resumes
 * the action from those fields. Pending WebView callbacks (fileCallback for file choosers,
 * mRequest for media permissions) wait in fields until onActivityResult or
 * onRequestPermissionsResult answers them.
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
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.net.http.SslError;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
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

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NotificationUtils;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.aws.Util;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * The permission flow comes from RuntimePermissionsActivity: hasPermissions and
 * requestAppPermissions start it, and the onPermissionsGranted override below finishes it. As a
 * VolleyResponse, the activity receives the self-care network reply in onResult.
 */
public class FlutterRedirectionWebview extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse {

    private static final String TAG = "Main";
    /**
     * Request code shared by the image chooser and the PDF picker, since openPDFIntent also passes
     * the literal 1. onActivityResult therefore handles both pickers in the same branch.
     */
    private static final int FILECHOOSER_RESULTCODE = 1;
    private static final int FCR = 1;
    private Toolbar mToolbar;
    /**
     * Request codes passed to requestAppPermissions. onPermissionsGranted matches
     * CAMERA_PERMISSION (30) to reopen the image chooser, READ_WRITE_PERMISSION (333) to open the
     * PDF picker and WRITE_STORAGE (31) to write the pending receipt PDF.
     */
    public static int CAMERA_PERMISSION = 30;
    public static int READ_WRITE_PERMISSION = 333;
    /**
     * url is the launch address after any parameters onCreate appends, and isLaunchOrigin compares
     * page origins against it. mFileName holds the receipt name from saveReceipt until generatePDF
     * runs, which may be after a permission prompt.
     */
    private String url = "", mFileName;
    private WebView webview;
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending file chooser callback from the WebView. It must get one onReceiveValue call and then
     * be cleared, or the WebView will not open another chooser.
     */
    private ValueCallback<Uri[]> fileCallback;
    /**
     * Content URI of the camera output file made in openImageIntent. onActivityResult returns it
     * when a picker replies with an intent that carries no data.
     */
    private Uri outputFileUri;
    ImageView walletIcon, backArrowImage;
    private ProgressBar progressBar;
    /**
     * photoPath is the "file:" path of the latest camera temp file, used when the picker returns
     * no intent at all. mBase64Data holds the encoded receipt between saveReceipt and generatePDF.
     */
    private String photoPath, mBase64Data;
    private String serviceSelected;
    View view;
    TextView toolbarTitleText, walletBalance;
    boolean hideWebToolbar;
    Boolean flag = false;
    /**
     * WebView media permission request kept while the OS permission dialog is shown.
     * onRequestPermissionsResult grants or denies it and then sets it back to null.
     */
    PermissionRequest mRequest;
    int WRITE_STORAGE = 31;

    /**
     * Removes every WebView cookie. On API 22 and above it uses removeAllCookies and flush. Older
     * releases need a CookieSyncManager started around removeAllCookie and removeSessionCookie,
     * then synced. Any exception is logged to Crashlytics rather than thrown.
     */
    public static void clearCookies(Context context) {
        try {
            if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.LOLLIPOP_MR1) {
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
        }
        catch (Exception exception){
            Crashlytics.logException(exception);
        }
    }

    /**
     * Builds the screen and starts loading. The toolbar's wallet views are hidden, the intent
     * extras set url and title, cookies are cleared, the WebView is configured and then either
     * restored from saved state or loaded fresh. The outer try logs any failure, so a broken setup
     * leaves an empty screen instead of a crash.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmsweb_view);
        try {
            mToolbar =  findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            walletIcon=view.findViewById(R.id.wallet_icon);
            walletBalance=view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage=view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            TordaZa.logEvent("FlutterRedirectionWebview oncreate called");
            try{
                // serviceSelected stays null when the extra is absent. The equalsIgnoreCase calls
                // that follow are made on the constant literals, so a null value simply matches
                // nothing.
                if (getIntent().hasExtra("serviceSelected")) {
                    serviceSelected = getIntent().getStringExtra("serviceSelected");
                }
                url = getIntent().getStringExtra("url");

                // For the "iibfcerti" service, the paid flag is appended as a query parameter and
                // defaults to 0 when the extra is missing. For example, "…/cert?id=5" becomes
                // "…/cert?id=5&ispaid=0".
                if ("iibfcerti".equalsIgnoreCase(serviceSelected)) {
                    int isPaid = getIntent().getIntExtra("ispaid", 0);
                    url = url + "&ispaid=" + isPaid;
                }

                toolbarTitleText.setText(getIntent().getStringExtra("title"));

                // When the caller sets hideWebToolbar, the native toolbar is removed so only the
                // page is shown. Back navigation then relies on the device back key.
                hideWebToolbar = getIntent().getBooleanExtra("hideWebToolbar", false);
                if (hideWebToolbar){
                    mToolbar.setVisibility(View.GONE);
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            // Runs before any load, so each launch starts with an empty WebView cookie store.
            clearCookies(FlutterRedirectionWebview.this);
            webview = findViewById(R.id.web_view);

            WebSettings webSettings = webview.getSettings();
            // JavaScript must be on for the page to reach the "app" bridge. DOM storage lets the
            // page keep local state.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);

            webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            AlertDialog alertDialog = new AlertDialog.Builder(FlutterRedirectionWebview.this).create();
            progressBar= findViewById(R.id.progressBarweb);
            try {
                // Page scripts call the bridge as window.app.methodName(...). Only methods marked
                // @JavascriptInterface are visible to them.
                webview.addJavascriptInterface(new WebViewJavaScriptInterface(this), "app");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            webview.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    try {
                        progressBar.setVisibility(View.GONE);
                    } catch(Exception e) {
                        Crashlytics.logException(e);
                    }
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        progressBar.setVisibility(View.GONE);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description,String failingUrl) {
                }

                // Every navigation, including links ending in ".pdf", is loaded into this same
                // WebView, and true is returned so no other app takes the link. The branches
                // differ only in hiding the progress bar and logging. If either step throws, the
                // catch still loads the URL.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (url.endsWith(".pdf")){
                            view.loadUrl(url);

                        }
                        else {
                            progressBar.setVisibility(View.GONE);
                            view.loadUrl(url);
                            TordaZa.logEvent("FlutterRedirectionWebview shouldOverrideUrlLoading ");

                        }
                    }
                    catch (Exception e){
                        progressBar.setVisibility(View.GONE);
                        view.loadUrl(url);
                        Crashlytics.logException(e);
                    }

                    return true;
                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    try{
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
                        TordaZa.logEvent("FlutterRedirectionWebview onReceivedSslError " + message);
                        message += " Do you want to continue anyway?";
                        AlertManagerKt.showAlertDialog(FlutterRedirectionWebview.this, "SSL Certificate Error", message,
                                getString(R.string.ok),
                                getString(R.string.cancel), dialog -> {
                                    if (dialog){
                                        try{
                                            handler.cancel();
                                        }catch (Exception ex){
                                            Crashlytics.logException(ex);
                                        }
                                    } else {
                                        try {
                                            handler.cancel();
                                        }catch (Exception ex){
                                            Crashlytics.logException(ex);
                                        }
                                    }
                                    return null;
                                });
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }

                }
            });

            webview.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                    // Location access is allowed only for pages on the launch origin, and the
                    // final false means the choice is not remembered. Every new prompt is checked
                    // again.
                    callback.invoke(origin, isLaunchOrigin(origin), false);
                }

                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    // The request is stored first, so it can be answered later if the OS
                    // permission dialog has to be shown.
                    mRequest=request;
                    try {
                        TordaZa.logEvent("FlutterRedirectionWebview onPermissionRequest");
                    }catch (Exception ex){}
                        if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                                && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {

                            // With both camera and coarse location already granted, the request is
                            // answered at once. The page gets all the resources it asked for only
                            // when it is on the launch origin, and is denied otherwise.
                            if (isLaunchOrigin(request.getOrigin().toString())) {
                                request.grant(request.getResources());
                            } else {
                                request.deny();
                            }
                        } else {
                            // Request code 1 is the one onRequestPermissionsResult checks to
                            // finish the stored mRequest once the user answers.
                            ActivityCompat.requestPermissions(FlutterRedirectionWebview.this, new String[]{
                                    Manifest.permission.CAMERA,
                                    Manifest.permission.ACCESS_COARSE_LOCATION,
                            }, 1);
                        }

                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {

                    try {
                        TordaZa.logEvent("FlutterRedirectionWebview onShowFileChooser called");
                    }catch (Exception ex){}
                    // A chooser still waiting for a reply is cancelled with null before the new
                    // callback replaces it. This keeps each callback answered exactly once.
                    if (FlutterRedirectionWebview.this.fileCallback != null) {
                        FlutterRedirectionWebview.this.fileCallback.onReceiveValue(null);
                    }
                    FlutterRedirectionWebview.this.fileCallback = filePathCallback;
                    try {
                        // The PDF path is taken only when an accept type is exactly "pdf", "PDF",
                        // ".pdf" or ".PDF". A page asking for "application/pdf" does not match and
                        // goes to the image chooser. Missing read/write permission triggers a
                        // request with READ_WRITE_PERMISSION, and onPermissionsGranted then opens
                        // the PDF picker.
                        if (Arrays.asList(fileChooserParams.getAcceptTypes()).contains("pdf")
                                || Arrays.asList(fileChooserParams.getAcceptTypes()).contains("PDF")
                                || Arrays.asList(fileChooserParams.getAcceptTypes()).contains(".PDF")
                                || Arrays.asList(fileChooserParams.getAcceptTypes()).contains(".pdf")
                        ) {

                            if (hasPermissions(FlutterRedirectionWebview.this, CommonUtility.permissionsReadWriteValues())) {
                                launchPdfIntent(FlutterRedirectionWebview.this);

                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, READ_WRITE_PERMISSION);
                            }

                        } else {
                            // Any other accept type opens the camera-plus-file chooser, or asks
                            // for camera and write permission with CAMERA_PERMISSION first.
                            if (CommonUtility.hasPermissions(FlutterRedirectionWebview.this, CommonUtility.permissionsCamraWriteValues())) {
                                launchImageIntent(FlutterRedirectionWebview.this);

                            } else {
                                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                                        R.string.app_name, CAMERA_PERMISSION);
                            }

                        }
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }
                    // Returning true tells the WebView this activity will deliver the result
                    // through fileCallback, even when only a permission prompt was shown.
                    return true;
                }

            });

            webview.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(final String url, String userAgent, final String contentDisposition, final String mimetype, long contentLength) {

                    try {
                        TordaZa.logEvent("FlutterRedirectionWebview onDownloadStart called");
                    }catch (Exception ex){}
                    try {
                        // The download is posted to a Handler, so it runs as a separate message
                        // instead of inside the listener callback.
                        Handler h = new Handler();
                        h.post(() -> {
                            startDownload(url,contentDisposition,mimetype);
                        });
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                }
                // Hands the URL to the system DownloadManager. The file goes to the public
                // Downloads folder and a notification appears on completion. The progress bar is
                // shown while the request is built and hidden once it is queued or has failed.
                private void startDownload(String url, String contentDisposition, String mimetype){
                    String fileName;
                    try {
                        try {
                            fileName= URLUtil.guessFileName(url, contentDisposition,
                                    mimetype);
                            // If URLUtil cannot name the file or throws, the name becomes
                            // "AdhikariLoan-" plus the current epoch milliseconds, for example
                            // "AdhikariLoan-1700000000000".
                            if (fileName == null || fileName.equalsIgnoreCase("")){
                                fileName = "AdhikariLoan-" + System.currentTimeMillis();
                            }
                        } catch (Exception ex){
                            fileName = "AdhikariLoan-" + System.currentTimeMillis();
                            Crashlytics.logException(ex);
                        }

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getProgressBar(FlutterRedirectionWebview.this).setVisibility(View.VISIBLE);
                            }
                        });
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        // The name is used as given, so a guessed name such as "statement.pdf"
                        // lands at Downloads/statement.pdf.
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
                        hideProgressBar(FlutterRedirectionWebview.this);
                    }catch (Exception e){
                        hideProgressBar(FlutterRedirectionWebview.this);
                        Crashlytics.logException(e);
                    }
                }

            });


            // After recreation, the WebView's saved history and page state are restored instead of
            // reloading url. The state is read from the "webViewState" key of the saved bundle.
            if(savedInstanceState != null)
                webview.restoreState(savedInstanceState.getBundle("webViewState"));
            else {
                // The "SPICE_STAR_MODULE" service loads url with an extra type parameter through
                // postDataWithUrl. Every other service loads url unchanged.
                if ("SPICE_STAR_MODULE".equalsIgnoreCase(serviceSelected)){
                    postDataWithUrl();
                } else {
                    if (savedInstanceState != null)
                        webview.restoreState(savedInstanceState.getBundle("webViewState"));
                    else {
                        webview.loadUrl(url);
                    }
                    TordaZa.logEvent("FlutterRedirectionWebview loadUrl ");
                }
            }



        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a chooser that combines file browsing with each installed camera app. It first
     * creates a temp image file and points outputFileUri and photoPath at it, so onActivityResult
     * can find the photo. If createImageFile throws IOException, photoFile stays null and
     * outputFileUri keeps whatever it held before.
     */
    private void openImageIntent() {
        try {
            TordaZa.logEvent("FlutterRedirectionWebview openImageIntent called");
        }catch (Exception ex){}
        // Determine Uri of camera image to save.
        final Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                outputFileUri= FileProvider.getUriForFile(
                        FlutterRedirectionWebview.this,
                        "in.calnoria.fileprovider",
                        photoFile);
                takePictureIntent.putExtra("PhotoPath", photoPath);

            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The "file:" prefix lets onActivityResult turn photoPath straight into a file URI
                // with Uri.parse.
                photoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,Uri.fromFile(photoFile));

            }
        }
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        // Each camera activity gets its own explicit intent that writes to the FileProvider URI.
        // The chooser can then show these apps directly, next to the file picker.
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(res.activityInfo.packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntents.add(intent);

        }

        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        // When the starting intent sets skip_gallery, the GET_CONTENT intent is left without the
        // openable category or a type.
        if (!getIntent().getBooleanExtra("skip_gallery", false)) {
            galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
            galleryIntent.setType("*/*");
        }
        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");
        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        // The result comes back to onActivityResult with FILECHOOSER_RESULTCODE, and fileCallback
        // is answered there.
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
    }
    /**
     * Opens a content picker limited to PDF documents. Request code 1 equals
     * FILECHOOSER_RESULTCODE, so the chosen document's URI flows back through the same
     * onActivityResult branch to fileCallback.
     */
    private void openPDFIntent(){
        try {
            TordaZa.logEvent("FlutterRedirectionWebview openPDFIntent called");
        }catch (Exception ex){}
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            startActivityForResult(intent,1);
        }
        catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Makes a uniquely named JPEG in the app's own external Pictures folder. The name starts with
     * "img_" and a yyyyMMdd_HHmmss timestamp, and createTempFile adds random digits before ".jpg",
     * so two captures in the same second do not collide.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";

        return File.createTempFile(
                imageFileName,
                ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        );
    }


    /**
     * Turns a picker reply into the array the WebView expects and always clears fileCallback
     * afterwards. A cancelled or failed pick sends null, which the page sees as no file chosen.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        
        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] results = null;
        // Check that the response is a good one
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                // With no pending callback there is nothing to answer, so the method returns
                // before the shared delivery step.
                if (null == this.fileCallback) {
                    return;
                }
                if (intent != null) {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else {
                        results = new Uri[]{outputFileUri};
                    }
                } else {
                    if (photoPath != null) {
                        results = new Uri[]{Uri.parse(photoPath)};
                    }
                }
            }
        }
        // The callback gets exactly one value, possibly null, and is then cleared so the next
        // onShowFileChooser starts fresh.
        if (null != this.fileCallback) {
            this.fileCallback.onReceiveValue(results);
        }
        this.fileCallback = null;

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The action bar home button closes the activity outright, skipping the web history
            // walk in onBackPressed.
            case android.R.id.home:
                try {
                    TordaZa.logEvent("FlutterRedirectionWebview onOptionsItemSelected home called ");
                }catch (Exception ex){}

                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Closes this screen. The CloseSession and back bridge methods use it to let the page end the
     * activity.
     */
    public void onBack() {
        finish();
    }

    /**
     * Compares a page address with the launch url through CommonUtility.isSameOrigin. Location and
     * media permissions depend on this result.
     */
    private boolean isLaunchOrigin(String pageUrl) {
        return CommonUtility.isSameOrigin(url, pageUrl);
    }

    public class WebViewJavaScriptInterface{

        private Context context;

        public WebViewJavaScriptInterface(Context context){
            this.context = context;
        }


        /**
         * ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
         * the call. Any failure, such as no dialer app, is logged.
         */
        @JavascriptInterface
        public void phoneDialerFromWeb(String mobileNumber) {
            try {
                MudraApplication.setGoogleEvent("Open phone dialer for call", "clicked", "Open phone dialer for call");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                TordaZa.logEvent("FlutterRedirectionWebview Open phone dialer for call " + mobileNumber);
            }catch (Exception ex){}
            try {
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNumber));
                FlutterRedirectionWebview.this.startActivity(callIntent);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
        @JavascriptInterface
        public void openSelfcareFromWeb() {
            try {
                MudraApplication.setGoogleEvent("Selfcare open from webview", "clicked", "Selfcare open from webview");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                TordaZa.logEvent("FlutterRedirectionWebview Selfcare open from webview");
            }catch (Exception ex){}
            try {
                startSettingSelfCare(FlutterRedirectionWebview.this);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void initiateOKYC(){
            try {
                TordaZa.logEvent("FlutterRedirectionWebview  JavascriptInterface initiateOKYC called ");
            }catch (Exception ex){}
            try {
                // Opens the LoanOfflineXML_Tutorial screen on top of this one, so this activity
                // stays in the back stack.
                Intent i = new Intent(FlutterRedirectionWebview.this,LoanOfflineXML_Tutorial.class);
                FlutterRedirectionWebview.this.startActivity(i);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void getEvents(String screen, String clickEvent, String booleanFlag){
            try {
                PubsubReqestModel pubsubReqestModel = new PubsubReqestModel(screen, "Clicked", this.getClass().getSimpleName(), clickEvent, "", 0.0F, booleanFlag);
                MudraApplication.setEventView(pubsubReqestModel);
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }

        @JavascriptInterface
        public void experierCalled(String eventName, String hashMap, String eventType){
            try {
                if (eventType.equals("1")){
                    TordaZa.logEvent(eventName);
                }else if(eventType.equals("2")){
                    if (!hashMap.equals("")){
                        TordaZa.startTimer(eventName,new Gson().fromJson(hashMap, HashMap.class));
                    }
                }else if(eventType.equals("3")){
                    if (!hashMap.equals("")){
                        TordaZa.endTimer(eventName,new Gson().fromJson(hashMap, HashMap.class));
                    }
                }
            }catch (Exception ex){
            }
        }

        @SuppressLint("NewApi")
        @JavascriptInterface
        public void CloseSession(){
            try {
                MudraApplication.setGoogleEvent("Close session webview", "Clicked", "Close session webview");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                TordaZa.logEvent("FlutterRedirectionWebview JavascriptInterface CloseSession called ");
            }catch (Exception ex){}
            FlutterRedirectionWebview.this.onBack();
        }

        @JavascriptInterface
        public void back(){
            try {
                TordaZa.logEvent("FlutterRedirectionWebview JavascriptInterface back called ");
            }catch (Exception ex){}
            try{
                FlutterRedirectionWebview.this.onBack();

            }catch (Exception ex ){
                Crashlytics.logException(ex);
            }
        }
        @JavascriptInterface
        public  void openUrlIntent(String url){
            try {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Uri.parse(url));
                FlutterRedirectionWebview.this.startActivity(browserIntent);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void savePdfFile(String fileName,String url){
            try {
                Handler h = new Handler();
                h.post(() -> {
                    startPdfDownload(url,fileName);
                });
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
        /**
         * Queues a DownloadManager request that saves to Downloads under the given name with
         * ".pdf" appended. For example, "invoice_7" becomes Downloads/invoice_7.pdf. The progress
         * bar is shown around queuing, and progressHide runs on both the success and the failure
         * path.
         */
        private void startPdfDownload(String url, String filename){
            try {
                Toast.makeText(FlutterRedirectionWebview.this, "Downloading", Toast.LENGTH_SHORT).show();
                FlutterRedirectionWebview.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        getProgressBar(FlutterRedirectionWebview.this).setVisibility(View.VISIBLE);
                    }
                });

                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename + ".pdf");
                DownloadManager dm = (DownloadManager) FlutterRedirectionWebview.this.getSystemService(DOWNLOAD_SERVICE);
                dm.enqueue(request);
                  progressHide();
            }catch (Exception ex){
                try {
                    progressHide();
                    Crashlytics.logException(ex);
                }catch (Exception e){
                    progressHide();
                    Crashlytics.logException(e);
                }
            }
        }

        @JavascriptInterface
        public void saveReceipt(String base64,String fileName) {
            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName()+"- Download receipt", "Selected", "CMS Download receipt");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                TordaZa.logEvent("FlutterRedirectionWebview CMS Download receipt " + fileName);
            }catch (Exception ex){}
            try {
                setBase64Data(FlutterRedirectionWebview.this, base64);
                setFileName(FlutterRedirectionWebview.this, fileName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (FlutterRedirectionWebview.this.hasPermissions(FlutterRedirectionWebview.this, CommonUtility.permissionsReadWriteValues())) {
                        FlutterRedirectionWebview.this.generatePDF();
                    } else {
                        FlutterRedirectionWebview.this.requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                R.string.app_name, FlutterRedirectionWebview.this.WRITE_STORAGE);
                    }

                } else {
                    FlutterRedirectionWebview.this.generatePDF();
                }
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        /**
         * Writes the bitmap as a PNG under the cache "images" folder, adds a copy to the
         * MediaStore image collection and returns a FileProvider URI for the cached file. An
         * IOException leaves the URI null.
         */
        private Uri saveImage(Bitmap image, String img_name) {
            File imageFolder = new File(FlutterRedirectionWebview.this.getCacheDir(), "images");
            Uri uri = null;
            try {
                imageFolder.mkdirs();
                File file = new File(imageFolder, img_name + ".png");
                FileOutputStream stream = new FileOutputStream(file);
                image.compress(Bitmap.CompressFormat.PNG, 90, stream);
                stream.flush();
                stream.close();

                MediaStore.Images.Media.insertImage(FlutterRedirectionWebview.this.getContentResolver(), image, img_name, null);
                uri = FileProvider.getUriForFile(FlutterRedirectionWebview.this, "in.calnoria.fileprovider", file);
            } catch (IOException e) {
            }
            return uri;
        }

        @JavascriptInterface
        public void DownloadBanner(String base64,String imgName, String which) {
            try {
                MudraApplication.setGoogleEvent("Marketing Toolkit Sharing", "Clicked", "Marketing Toolkit Sharing");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                TordaZa.logEvent("FlutterRedirectionWebview DownloadBanner called");
            }catch (Exception ex){}
            try {
                new ImageProcessAsync().execute(base64,imgName,which);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
        }
        /**
         * Shares to one hard-coded app package, and only when appInstalledOrNot finds it
         * installed; otherwise it records an analytics event and shows a toast. The image URI is
         * sent both as the intent data and as EXTRA_STREAM, with read access granted to the
         * receiver.
         */
        private void shareImageFacebook(Uri img_uri) {

            try {
                if (CommonUtility.appInstalledOrNot(FlutterRedirectionWebview.this, "com.facebook.katana")) {
                    try {
                        MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Facebook", "Clicked", "Marketing Toolkit Sharing Whatsapp");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    try {
                        TordaZa.logEvent("FlutterRedirectionWebview Sharing Facebook " + img_uri);
                    }catch (Exception ex){}
                    Intent share = new Intent(Intent.ACTION_SEND, img_uri);
                    share.setType("image/png");
                    share.setPackage("com.facebook.katana");
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.putExtra(Intent.EXTRA_STREAM, img_uri);
                    FlutterRedirectionWebview.this.startActivity(share);
                } else {
                    try {
                        MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Facebook Not Installed", "Clicked", "Marketing Toolkit Sharing Facebook Not Installed");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    Toast.makeText(FlutterRedirectionWebview.this, "Facebook not Installed", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
        /**
         * Same flow as the method above but for a different hard-coded package. The image is sent
         * only as EXTRA_STREAM with type image/png.
         */
        private void shareImageWhatsapp(Uri img_uri) {
            try {
                if (CommonUtility.appInstalledOrNot(FlutterRedirectionWebview.this, "com.whatsapp")) {
                    try {
                        MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Whatsapp", "Clicked", "Marketing Toolkit Sharing Whatsapp");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    try {
                        TordaZa.logEvent("FlutterRedirectionWebview Sharing Whatsapp " + img_uri);
                    }catch (Exception ex){}
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/png");
                    share.putExtra(Intent.EXTRA_STREAM, img_uri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setPackage("com.whatsapp");
                    FlutterRedirectionWebview.this.startActivity(share);
                } else {
                    try {
                        MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Whatsapp Not Installed", "Clicked", "Marketing Toolkit Sharing Whatsapp Not Installed");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    Toast.makeText(FlutterRedirectionWebview.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

        }
        /**
         * Sends the image with a plain ACTION_SEND and no target package, so the system lets the
         * user pick the receiving app.
         */
        private void shareImageUri(Uri img_uri) {
            try {
                MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Others", "Clicked", "Marketing Toolkit Sharing Others");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                TordaZa.logEvent("FlutterRedirectionWebview Sharing Others " + img_uri);
            }catch (Exception ex){}
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, img_uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/png");
                FlutterRedirectionWebview.this.startActivity(share);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public String getAppCommons(){
            String data = "";
            try {
                data = CommonUtility.commonParamJSON().toString();
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            return data;
        }

        /**
         * Hides the progress bar on the UI thread, which is required because bridge calls arrive
         * on a background thread.
         */
        public void progressHide(){
            FlutterRedirectionWebview.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getProgressBar(FlutterRedirectionWebview.this).setVisibility(View.GONE);
                }
            });
        }
    }
    /**
     * Static helpers that reach into the given instance. Anonymous listeners and inner classes use
     * them to read or set fields and to call private methods such as openImageIntent and
     * settingSelfCare.
     */
    public static ProgressBar getProgressBar(FlutterRedirectionWebview main) {
        return main.progressBar;
    }
    public static ValueCallback getFileCallback(FlutterRedirectionWebview main) {
        return main.fileCallback;
    }
    public static void hideProgressBar(FlutterRedirectionWebview main) {
        main.progressBarHide();
    }

    public static void launchImageIntent(FlutterRedirectionWebview main) {
        main.openImageIntent();
    }
    public static void launchPdfIntent(FlutterRedirectionWebview main) {
        main.openPDFIntent();
    }
    public static void startSettingSelfCare(FlutterRedirectionWebview main) {
        main.settingSelfCare();
    }
    /**
     * setBase64Data and setFileName must run before generatePDF, which reads only these two
     * fields.
     */
    public static void setBase64Data(FlutterRedirectionWebview main,String base64) {
        main.mBase64Data=base64;
    }
    public static void setFileName(FlutterRedirectionWebview main,String fileNmae) {
        main.mFileName=fileNmae;
    }
    public static void setFileCallback(FlutterRedirectionWebview main,ValueCallback callback) {
        main.fileCallback=callback;
    }

    /**
     * Posts the hide to the UI thread, so download code on any thread can call it.
     */
    private void progressBarHide() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getProgressBar(FlutterRedirectionWebview.this).setVisibility(View.GONE);
            }
        });
    }
    /**
     * Decodes mBase64Data, writes it into the cache folder under mFileName, posts a notification
     * and opens a share chooser for the PDF. Any failure, such as bad Base64 or a rejected name,
     * is logged and nothing is shared.
     */
    public void generatePDF() {
        try {
            TordaZa.logEvent("FlutterRedirectionWebview generatePDF");
        }catch (Exception ex){}
        try {
            // Flag 0 is Base64.DEFAULT, so standard Base64 with optional line breaks is accepted.
            byte[] pdfAsBytes = Base64.decode(mBase64Data, 0);
            // The name is checked to resolve inside the cache folder before anything is written.
            File file = resolveCacheFile(mFileName);
            FileOutputStream os = new FileOutputStream(file);
            os.write(pdfAsBytes);
            os.flush();
            os.close();
            Toast.makeText(FlutterRedirectionWebview.this, getString(R.string.receipt_downloaded),Toast.LENGTH_LONG).show();
            try {
                pushNotification(file);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File newFile = new File(this.getCacheDir().getAbsolutePath(), mFileName);
                String filelocation = newFile.getAbsolutePath();
                // If the written file cannot be found, the user sees a dismiss-only dialog instead
                // of the chooser.
                if (newFile.exists()) {
                    Uri contentUri = FileProvider.getUriForFile(FlutterRedirectionWebview.this, "in.calnoria.fileprovider", newFile);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
                } else {
                    AlertManagerKt.showDismissAlertDialog(FlutterRedirectionWebview.this, "", getResources().getString(R.string.share_unable_receipt));
                }

            } else {
                File newFile = new File(this.getCacheDir().getAbsolutePath(), mFileName);
                if (newFile.exists()) {
                    Uri contentUri = Uri.fromFile(newFile);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
                } else {
                    AlertManagerKt.showDismissAlertDialog(FlutterRedirectionWebview.this, "", getResources().getString(R.string.share_unable_receipt));
                }
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Resolves name against the canonical cache directory and rejects any result outside it.
     * "receipt.pdf" gives <cache>/receipt.pdf and passes. "../files/x.pdf" canonicalises to a
     * sibling folder, fails the prefix check and throws IOException. The added separator also
     * rejects a name that resolves to the cache directory itself.
     */
    private File resolveCacheFile(String name) throws IOException {
        File base = new File(this.getCacheDir().getAbsolutePath()).getCanonicalFile();
        File file = new File(base, name).getCanonicalFile();
        if (!file.getPath().startsWith(base.getPath() + File.separator)) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    /**
     * Posts a "Receipt downloaded" notification whose tap opens an app chooser for the PDF. From N
     * onward it uses a FileProvider URI, and if that throws it falls back to parsing the file
     * path, as on older releases.
     */
    private void pushNotification(File generatedFile) {
        try {
            TordaZa.logEvent("FlutterRedirectionWebview pushNotification called");
        }catch (Exception ex){}
        try {
            NotificationUtils mNotificationUtils = new NotificationUtils(this);
            Uri inputUri = null;

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    inputUri = FileProvider.getUriForFile(this,
                            "in.calnoria.fileprovider",
                            generatedFile);
                } else {
                    inputUri = Uri.parse(generatedFile.toString());
                }
            }catch (Exception ex){

                inputUri = Uri.parse(generatedFile.toString());
                Crashlytics.logException(ex);
            }


            // FLAG_GRANT_READ_URI_PERMISSION lets the chosen viewer read the content URI without
            // its own storage access.
            final Intent notificationIntent = new Intent(Intent.ACTION_VIEW);
            notificationIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            notificationIntent.setDataAndType(inputUri, "application/pdf");
            Intent nIntent = Intent.createChooser(notificationIntent, "Open receipt using");
            if (inputUri != null) {
                try {
                    TordaZa.logEvent("FlutterRedirectionWebview Receipt downloaded successfully");
                }catch (Exception ex){}
                mNotificationUtils.showNotificationMessage("1", "Receipt downloaded",
                        "Receipt downloaded successfully", nIntent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the createSession parameters from the common URL params, the auth token and saved
     * preferences, logs the request and posts it. The reply reaches onResult tagged
     * SELF_CARE_PRE_LOGIN.
     */
    private void settingSelfCare() {
        try {
            TordaZa.logEvent("FlutterRedirectionWebview settingSelfCare called");
        }catch (Exception ex){}
        try {
            HashMap<String,Object> rechargeParams = CommonUtility.getBasicUrlParamsJson(FlutterRedirectionWebview.this);
            rechargeParams.put("token",CommonUtility.getAuth());
            // agentId and clientId both come from the "client_id" preference and are empty when it
            // is unset.
            rechargeParams.put("agentId",PreferenceManager.getDefaultSharedPreferences(FlutterRedirectionWebview.this).getString("client_id",""));
            rechargeParams.put("clientId",PreferenceManager.getDefaultSharedPreferences(FlutterRedirectionWebview.this).getString("client_id",""));
            rechargeParams.put("uniqueId",System.currentTimeMillis());
            rechargeParams.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(FlutterRedirectionWebview.this).getString(Constants.BC_AGENT_ID_KEY,""));
            // The language preference defaults to Constants.ENG_PREF and is upper-cased, so a
            // stored "hi" is sent as "HI".
            rechargeParams.put("lang",PreferenceManager.getDefaultSharedPreferences(FlutterRedirectionWebview.this).getString(Constants.LANG_PREF,Constants.ENG_PREF).toUpperCase());
            rechargeParams.put("mode","APP");
            rechargeParams.put("service","postlogin");
            rechargeParams.put("urlType","SETTINGS");
            try {
                KotlinCommonUtilityKt.userExApiRequest("createSession","FlutterRedirectionWebview","TRAINING_CERTIFICATE_CALLED","POST",rechargeParams.toString(),"SELF_CARE_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            AEPSNetworkRequestClass aepsNetworkRequestClass =new AEPSNetworkRequestClass(FlutterRedirectionWebview.this,FlutterRedirectionWebview.this);
            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.SELF_CARE_URL+"createSession",true,rechargeParams,Constants.SELF_CARE_PRE_LOGIN,"");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Appends the first "#"-separated part of the saved popup flag as the type parameter. A stored
     * "NEW#2" loads url + "&type=NEW".
     */
    private void postDataWithUrl() {
        try {
            TordaZa.logEvent("FlutterRedirectionWebview postDataWithUrl called");
        }catch (Exception ex){}
        try {
            String popUpFlag = KotlinCommonUtilityKt.defPref(this).getString(SpiceAllServices.getSPICE_STAR_PROGRAM_POPUP_FLAG(), "").split("#")[0];
            webview.loadUrl(url+"&type="+popUpFlag);
            TordaZa.logEvent("FlutterRedirectionWebview loadUrl");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * On the listed dashboard and landing addresses, or any address containing "shopType" or the
     * loans path, back leaves the activity at once. Elsewhere it steps back through the WebView
     * history and leaves only when there is no history. Matching is exact and case-insensitive, so
     * a listed page with an extra query string falls into the history branch.
     */
    @Override
    public void onBackPressed() {

        try {
            if (webview.getUrl()!=null && (webview.getUrl().equalsIgnoreCase(Constants.SPICE_ACADEMY+"productDashboard") || webview.getUrl().equalsIgnoreCase(Constants.ADVANCE_CREDIT) || webview.getUrl().equalsIgnoreCase(Constants.MARKETING_TOOLKIT) || webview.getUrl().equalsIgnoreCase(Constants.DATA_TOOLKIT+"/dashboard") || webview.getUrl().equalsIgnoreCase(Constants.MARKETING_TOOLKIT+"/maeketingtool") || webview.getUrl().equalsIgnoreCase("https://rewards.example/program/introduction") || webview.getUrl().contains("shopType") || webview.getUrl().equalsIgnoreCase(Constants.MARKETING_TOOLKIT+"/home") || webview.getUrl().equalsIgnoreCase(Constants.MARKETING_TOOLKIT+"/newPoster") || webview.getUrl().equalsIgnoreCase(Constants.MARKETING_TOOLKIT+"/onBoarding") || webview.getUrl().equalsIgnoreCase(Constants.IIBF_CER+"/icerti") || webview.getUrl().equalsIgnoreCase(Constants.DAILY_INSTALMENT_LOAN)  || webview.getUrl().contains("https://loans.example/customerapp") || webview.getUrl().equalsIgnoreCase(Constants.DAILY_INSTALMENT_LOAN+"/pending-application"))) {
                TordaZa.logEvent("FlutterRedirectionWebview  onBackPressed superback called");
                super.onBackPressed();
            } else {
                if (webview.canGoBack()) {
                    webview.goBack();
                } else {
                    TordaZa.logEvent("FlutterRedirectionWebview  onBackPressed superback called");
                    super.onBackPressed();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Override
    public void onClick(View v) {
        if (v==backArrowImage){
            try {
                TordaZa.logEvent("FlutterRedirectionWebview backArrowImage clicked");
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Finishes a WebView media request that was waiting for OS permission under request code 1.
     * The page gets the resources only when allGranted accepts the results and the page is still
     * on the launch origin; otherwise it is denied. mRequest is then cleared.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && mRequest != null) {
            if (allGranted(grantResults) && isLaunchOrigin(mRequest.getOrigin().toString())) mRequest.grant(mRequest.getResources()); else mRequest.deny();
            mRequest = null;
        }
    }


    /**.
     * This method will be called when permissions are allowed by users
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        // The 3xxx codes open explanation or settings dialogs. The last three branches resume a
        // pending action: WRITE_STORAGE writes the stored receipt, CAMERA_PERMISSION reopens the
        // image chooser and READ_WRITE_PERMISSION opens the PDF picker.
        try {
            TordaZa.logEvent("FlutterRedirectionWebview onPermissionsGranted called " + requestCode);
            if (requestCode == 3000) {
                promptDialogPermission(getString(R.string.camera_permission_title),
                        getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3001) {

                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title),
                        getString(R.string.camera_permisson_in_app_setting_desc));

            } else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title),
                        getString(R.string.to_download_invoice), false);
            } else if (requestCode == 3333) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting));

            } else if(requestCode == 3331) {
                promptDialogPermissionFile(getString(R.string.read_write_storage_title),
                    getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting));
            }
            else if (requestCode == WRITE_STORAGE) {
                generatePDF();
            } else if (requestCode == CAMERA_PERMISSION) {
                openImageIntent();
            } else if (requestCode == READ_WRITE_PERMISSION) {
                openPDFIntent();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**.
     * Opens the app's settings screen when the user proceeds from the
     * permission dialog
     *
     */
    private Unit handleSettingsDialogResult(Boolean ok) {
        // Uses a "package:" URI for this app so the settings screen opens on its details page.
        // Returns null because the Kotlin dialog callback expects Unit.
        if (ok) {

            try {
                Intent cameraSettingsIntent = new Intent();
                cameraSettingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getPackageName(),
                        null);
                cameraSettingsIntent.setData(uri);
                startActivity(cameraSettingsIntent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    private void dialogPermissionWithoutProceed(String title, String description) {
        // Shows the permission dialog whose Proceed button sends the user to this app's settings
        // page through handleSettingsDialogResult.
        try {
            TordaZa.logEvent("FlutterRedirectionWebview dialogPermissionWithoutProceed called");
        }catch (Exception ex){}
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title,
                    description,
                    "Proceed",
                    getString(R.string.exit), R.layout.permission_dialog, (ok) -> {
                        return handleSettingsDialogResult(ok);

                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the permission dialog and passes isCamera on, so the Proceed button can choose between
     * the camera chooser and the receipt PDF.
     */
    private void promptDialogPermission(String title, String description, final boolean isCamera) {
        try {
            TordaZa.logEvent("FlutterRedirectionWebview promptDialogPermission called");
        }catch (Exception ex){}
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title,
                    description,
                    "Proceed",
                    getString(R.string.exit), R.layout.permission_dialog, (ok) -> {
                        return handleCameraPermissionResult(ok, isCamera);

                    });
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**.
     * This is method is used to handle ok button actions on camera permission
     * dialog
     *
     */
    private Unit handleCameraPermissionResult(Boolean ok, boolean isCamera) {
        // From N onward, Proceed checks camera and write permission and either opens the image
        // chooser or requests them with CAMERA_PERMISSION, whatever isCamera says. Below N,
        // isCamera picks the image chooser when true and generatePDF when false.
        if (ok) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (CommonUtility.hasPermissions(this, CommonUtility.permissionsCamraWriteValues())) {
                    openImageIntent();

                } else {
                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                            R.string.app_name, CAMERA_PERMISSION);
                }
            } else if (isCamera) {
                openImageIntent();
            } else {
                generatePDF();
            }
        }
        return null;
    }

    /**.
     * This is method is used to handle ok button actions on file permission
     * dialog
     *
     */
    private Unit handleFilePermissionResult(Boolean ok) {
        // From N onward, Proceed opens the PDF picker when read/write permission is held and
        // requests it with READ_WRITE_PERMISSION otherwise. Below N, the picker opens directly.
        if (ok) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                    openPDFIntent();

                } else {
                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                            R.string.app_name, READ_WRITE_PERMISSION);
                }
            } else {
                openPDFIntent();
            }
        }
        return null;
    }

    /**.
     * Shows the file permission dialog
     *
     */
    private void promptDialogPermissionFile(String title, String description, final boolean isCamera) {
        // Shows the permission dialog and sends the Proceed choice to handleFilePermissionResult.
        try {
            TordaZa.logEvent("FlutterRedirectionWebview promptDialogPermissionFile called");
        }catch (Exception ex){}
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title,
                    description,
                    "Proceed",
                    getString(R.string.exit), R.layout.permission_dialog, (ok) -> {
                        return handleFilePermissionResult(ok);

                    });
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }


    @Override
    public void onResult(String result, String apiName) {
        try {
            if (result==null){
                Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            if (apiName.equalsIgnoreCase(Constants.SELF_CARE_PRE_LOGIN)){
                try {
                    JSONObject object =new JSONObject(result);
                    String responseStatus=object.optString("responseStatus");
                    String responseDescription=object.optString("responseDesc");
                    HashMap<String,Object> hashMap = new HashMap<>();
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result,object.optString("responseCode"),responseDescription,responseStatus,"SELF_CARE_PRE_LOGIN");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Status "S" opens SelfcareWebActivity with the payload's aggUrl and
                        // token. If the payload is missing, nothing opens, but the method still
                        // returns. A missing status key throws and is logged by the catch below.
                        if (object.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S")) {
                            JSONObject jsonObject1 = object.optJSONObject("payload");
                            if (jsonObject1 != null) {
                                Intent intent = new Intent(this, SelfcareWebActivity.class);
                                intent.putExtra("url", jsonObject1.optString("aggUrl"));
                                intent.putExtra("token", jsonObject1.optString("token"));
                                intent.putExtra("leadURL", "");
                                intent.putExtra("title", "Self care");
                                startActivity(intent);
                            }

                            return;
                        }else if (object.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                TordaZa.logEvent("FlutterRedirectionWebview logoutUser called");
                            }catch (Exception ex){}
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(FlutterRedirectionWebview.this,"","","",false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            return;
                        }
                        // Any other reply shows its "responseDescription" field in an alert.
                        JSONObject jsonObject = new JSONObject(result);
                        AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDescription"));
                        return;
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                }catch (Exception exception){
                    Crashlytics.logException(exception);
                }
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    /**
     * Decodes a Base64 image and saves it off the UI thread, then shares or views the result on
     * the UI thread. A wait dialog is shown from onPreExecute until onPostExecute.
     */
    public class ImageProcessAsync extends AsyncTask<String, Void, Uri> {
        private ProgressBarHandler materialDialogAsync;
        private String forWhich;
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                materialDialogAsync = new ProgressBarHandler(FlutterRedirectionWebview.this);
                materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                materialDialogAsync.show();
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }

        @Override
        public Uri doInBackground(String... strings) {
            Uri bmpUri=null;
            try {
                byte[] decodedString = Base64.decode(strings[0], Base64.DEFAULT);
                Bitmap decodedByte = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
                bmpUri = Util.saveImage(FlutterRedirectionWebview.this, decodedByte,strings[1]);
                forWhich=strings[2];
            }
            catch (Exception ex){
                Crashlytics.logException(ex);
            }
            return bmpUri;
        }

        @Override
        public void onPostExecute(Uri uri) {
            super.onPostExecute(uri);
            try {
                materialDialogAsync.hide();
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }finally {
                materialDialogAsync=null;
            }

            try {
                // Targets are matched case-insensitively: "wats", "facebook", "other" and
                // "download". Any other value saves the image and does nothing else. These calls
                // resolve to this task's own methods, not the similarly named ones in the bridge
                // class.
                if (forWhich.equalsIgnoreCase("wats")){
                    shareImageWhatsapp(uri);
                }else if (forWhich.equalsIgnoreCase("facebook")){
                    shareImageFacebook(uri);
                }else if (forWhich.equalsIgnoreCase("other")){
                    shareImageUri(uri);
                }else if (forWhich.equalsIgnoreCase("download")){
                    viewImage(uri);
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

        }


        private void viewImage(Uri img_uri) {
            try {
                MudraApplication.setGoogleEvent("Marketing Toolkit Download", "Clicked", "Marketing Toolkit Download");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                TordaZa.logEvent("FlutterRedirectionWebview Download " + img_uri);
            }catch (Exception ex){}
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(img_uri, "image/*");
                i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(i);

            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        /**
         * Targets one hard-coded package when it is installed. The URI is carried only as the
         * intent data, with read access granted; otherwise a toast reports the app as missing.
         */
        private void shareImageFacebook(Uri img_uri) {

            try {
                if (CommonUtility.appInstalledOrNot(FlutterRedirectionWebview.this, "com.facebook.katana")) {
                    try {
                        MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Facebook", "Clicked", "Marketing Toolkit Sharing Whatsapp");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    try {
                        TordaZa.logEvent("FlutterRedirectionWebview Sharing Facebook " + img_uri);
                    }catch (Exception ex){}
                    Intent shareWtIntent = new Intent(Intent.ACTION_SEND, img_uri);
                    shareWtIntent.setType("image/png");
                    shareWtIntent.setPackage("com.facebook.katana");
                    shareWtIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(shareWtIntent);
                } else {
                    try {
                        MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Facebook Not Installed", "Clicked", "Marketing Toolkit Sharing Facebook Not Installed");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    Toast.makeText(FlutterRedirectionWebview.this, "Facebook not Installed", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
        private void shareImageWhatsapp(Uri img_uri) {
            try {
                if (CommonUtility.appInstalledOrNot(FlutterRedirectionWebview.this, "com.whatsapp")) {
                    try {
                        MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Whatsapp", "Clicked", "Marketing Toolkit Sharing Whatsapp");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    try {
                        TordaZa.logEvent("FlutterRedirectionWebview Sharing Whatsapp " + img_uri);
                    }catch (Exception ex){}
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("image/*");
                    share.putExtra(Intent.EXTRA_STREAM, img_uri);
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setPackage("com.whatsapp");
                    startActivity(share);
                } else {
                    try {
                        MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Whatsapp Not Installed", "Clicked", "Marketing Toolkit Sharing Whatsapp Not Installed");
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    Toast.makeText(FlutterRedirectionWebview.this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

        }
        private void shareImageUri(Uri img_uri) {
            try {
                MudraApplication.setGoogleEvent("Marketing Toolkit Sharing Others", "Clicked", "Marketing Toolkit Sharing Others");
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
            try {
                TordaZa.logEvent("FlutterRedirectionWebview Sharing Others " + img_uri);
            }catch (Exception ex){}
            try {
                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, img_uri);
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.setType("image/*");
                startActivity(share);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }

        }
    }
}
