/*
 * Shows a web page in a WebView, taken from the launching intent's "url" extra, which may be an
 * address or HTML form markup, and links that page to the app through a JavaScript object named
 * "app". The page can hand over a base64 receipt. saveReceipt stores it in mBase64Data and
 * mFileName, and generatePDF later writes it to the cache directory, posts a notification and
 * offers sharing. WebView permission requests are granted only to the origin that isPartnerOrigin
 * derives from the extra. File-chooser requests park their callback in mFilePathCallback until
 * onActivityResult answers it.
 */
package spice.mudra.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Base64;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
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

import in.calnoria.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NotificationUtils;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.voicefeatures.UtilService;

public class CMSWebViewActivity extends RuntimePermissionsActivity implements View.OnClickListener {
    private final static int FCR = 1;
    /**
     * Receipt payload and cache file name handed over by saveReceipt. They stay set, so
     * generatePDF can still use them when it runs later from a permission callback.
     */
    private String mBase64Data;
    private String mFileName;
    Boolean flag = false;
    private ValueCallback<Uri> mUploadMessage;
    /**
     * Latest WebView permission request, kept so onRequestPermissionsResult can grant or deny it
     * once the system dialog for request code 1 answers. A newer request overwrites it.
     */
    PermissionRequest mRequest;
    private final static int FILECHOOSER_RESULTCODE = 1;
    /**
     * "file:" path of the photo file the camera was told to write into. onActivityResult returns
     * it when the camera result carries no data.
     */
    private String mCameraPhotoPath;
    /**
     * Pending upload callback from onShowFileChooser. Each callback must be answered once, so
     * onActivityResult clears it after delivering a result.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    private Toolbar mToolbar;
    TextView toolbarTitleText, walletBalance;
    ImageView backArrowImage, walletIcon;
    View view;
    /**
     * Request code for the storage permission request. onPermissionsGranted maps it straight to
     * generatePDF.
     */
    int WRITE_STORAGE = 31;

    private static final String TAG = "Main";
    private WebView webview;
    private ProgressBar progressBar;
    /**
     * Raw "url" extra, which is either an address or form markup. It stays null if the launching
     * intent lacks the extra.
     */
    private String url = "";

    /**
     * From API 22, cookies are cleared through CookieManager and flushed to storage. Older
     * releases need a CookieSyncManager created for the context and synced around the removal. Any
     * failure is only logged.
     */
    public static void clearCookies(Context context) {
        try {
            if (Build.VERSION.SDK_INT >= 22) {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookies(null);
                cookieManager.flush();
            } else {
                CookieSyncManager cookieSyncMngr = CookieSyncManager.createInstance(context);
                cookieSyncMngr.startSync();
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();
                cookieManager.removeSessionCookie();
                cookieSyncMngr.stopSync();
                cookieSyncMngr.sync();
            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a uniquely named JPEG in the shared Pictures directory. The name prefix carries the
     * time to the second, and createTempFile adds a random part before ".jpg", so two calls in the
     * same second still get different files. Throws IOException if the file cannot be created
     * there.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String imageFileName = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);

        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    /**
     * Explains why a permission is needed. When the callback reports true, it opens this app's
     * system settings page so the user can grant the permission there. The lambda returns null as
     * the callback's required value.
     */
    private void dialogPermissionWithoutProceed(String title, String body) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, body,
                    "Proceed",getString(R.string.exit), R.layout.permission_dialog, dialog -> {
                        if (dialog) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(
                                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package",
                                        getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) { Crashlytics.logException(e); }

                        }
                        return null;
                    });
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessors take the activity explicitly. The anonymous WebView clients and the
     * JavaScript interface read and write the private fields through them.
     */
    public static String getCameraPhotoPath(CMSWebViewActivity cmsWebViewActivity) {
        return cmsWebViewActivity.mCameraPhotoPath;
    }

    public static ValueCallback getFilePathCallback(CMSWebViewActivity cmsWebViewActivity) {
        return cmsWebViewActivity.mFilePathCallback;
    }

    public static ProgressBar getProgressBar(CMSWebViewActivity cmsWebViewActivity) {
        return cmsWebViewActivity.progressBar;
    }

    public static void setBase64Data(CMSWebViewActivity cmsWebViewActivity, String base64Data) {
        cmsWebViewActivity.mBase64Data = base64Data;
    }

    public static void setCameraPhotoPath(CMSWebViewActivity cmsWebViewActivity, String cameraPhotoPath) {
        cmsWebViewActivity.mCameraPhotoPath = cameraPhotoPath;
    }

    public static void setFileName(CMSWebViewActivity cmsWebViewActivity, String fileName) {
        cmsWebViewActivity.mFileName = fileName;
    }

    public static void setFilePathCallback(CMSWebViewActivity cmsWebViewActivity, ValueCallback valueCallback) {
        cmsWebViewActivity.mFilePathCallback = valueCallback;
    }

    // Rethrows the IOException of createImageFile unchecked
    public static File createImageFileQuietly(CMSWebViewActivity cmsWebViewActivity) {
        try {
            return cmsWebViewActivity.createImageFile();
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * The type parameter is inferred as RuntimeException at the call site, so the unchecked cast
     * lets a checked exception leave without being declared or wrapped. The RuntimeException
     * return type only lets callers write "throw sneakyThrow(e)" so flow ends there; the method
     * never returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * On a true answer, repeats the storage check that saveReceipt makes. From Android N the
     * read/write permissions must be held before generatePDF runs; otherwise they are requested
     * with WRITE_STORAGE and the grant comes back through onPermissionsGranted. Older releases
     * write at once.
     */
    private void promptDialogPermission(String title, String body, final boolean isShownCamera) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, body,
                    "Proceed", getString(R.string.exit),R.layout.permission_dialog,
                    dialog -> {
                        if (dialog) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                        generatePDF();
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                                    }
                                } else {
                                    generatePDF();
                                }
                            } catch (Exception e) { Crashlytics.logException(e); }
                        }
                        return null;
                    });
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    private void pushNotification(File file) {
        try {
            NotificationUtils notificationUtils = new NotificationUtils(this);
            Uri uri;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    uri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", file);
                } else {
                    uri = Uri.parse(file.toString());
                }

            }catch (Exception e) {
                uri = Uri.parse(file.toString());
                Crashlytics.logException(e);
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The read grant lets whichever viewer is picked from the chooser open the content
            // URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(uri, "application/pdf");
            Intent intent2 = Intent.createChooser(intent, "Open receipt using");
            if (uri != null) {
                notificationUtils.showNotificationMessage("1", "Receipt downloaded", "Receipt downloaded successfully", intent2);
            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }

    }

    /**
     * Resolves mFileName inside the cache directory and rejects any name whose canonical path
     * leaves it. A name like "../shared_prefs/x.xml" canonicalizes outside the cache directory and
     * throws IOException. An empty name resolves to the cache directory itself, which lacks the
     * trailing separator, so it is rejected too. A null name makes the File constructor throw
     * NullPointerException.
     */
    private File receiptFile() throws IOException {
        File baseDir = getCacheDir();
        File file = new File(baseDir.getAbsolutePath(), mFileName);
        String basePath = baseDir.getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + mFileName);
        }
        return file;
    }

    /**
     * Decodes mBase64Data and overwrites the receipt file with the bytes, then shows a toast,
     * posts a notification and opens a share chooser for the same file. An exception before the
     * write, such as a rejected name or malformed base64 (IllegalArgumentException), is only
     * logged, so no file is written and no message appears.
     */
    public void generatePDF()
    {
        try {
            File filePath = receiptFile();
            byte[] decodedString = Base64.decode(mBase64Data, Base64.DEFAULT);
            // Passing false opens the file for overwrite, so a repeated receipt name replaces the
            // earlier content rather than appending to it.
            FileOutputStream fileOuputStream =
                    new FileOutputStream(
                            filePath, false);
            fileOuputStream.write(decodedString);
            fileOuputStream.flush();
            fileOuputStream.close();
            Toast.makeText(this, getString(R.string.receipt_downloaded), Toast.LENGTH_LONG).show();
            try{
                // A notification failure is logged separately, so the share step below still runs.
                pushNotification(filePath);
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File config=new File(getCacheDir().getAbsolutePath(), mFileName);
                config.getAbsolutePath();
                // If the file is gone by now, an alert says the receipt can't be shared instead of
                // opening an empty share.
                if(config.exists()) {
                    Uri fileUri = FileProvider.getUriForFile(CMSWebViewActivity.this, "in.calnoria.fileprovider", config);
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("application/pdf");
                    share.putExtra(Intent.EXTRA_STREAM, fileUri);
                    startActivity(Intent.createChooser( share, getString(R.string.share_receipt)));


                }else {

                    AlertManagerKt.showAlertDialog(this,"",
                            getResources().getString(R.string.share_unable_receipt));

                }
            }
            else {
                File config=new File(getCacheDir().getAbsolutePath(), mFileName);
                if(config.exists()) {
                    Uri fileUri = Uri.fromFile(config);
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.setType("application/pdf");
                    share.putExtra(Intent.EXTRA_STREAM, fileUri);
                    startActivity(Intent.createChooser(share, getString(R.string.share_receipt)));
                }else {

                    AlertManagerKt.showAlertDialog(this,"",
                            getResources().getString(R.string.share_unable_receipt));

                }

            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
    /**
     * Wires the toolbar, reads the "url" and "title" extras, configures the WebView, and installs
     * the JavaScript bridge and both clients. Failures inside are logged, so the screen still
     * opens, possibly without content.
     */
    @Override
    @SuppressLint("JavascriptInterface")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmsweb_view);
        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            // The wallet views in the shared toolbar layout are hidden on this screen.
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(CMSWebViewActivity.this);
            try {
                url = getIntent().getStringExtra("url");
                toolbarTitleText.setText(getIntent().getStringExtra("title"));

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            webview = findViewById(R.id.web_view);
            try {
                // Cookies set by other sites loaded inside the page are accepted for this WebView.
                CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // JavaScript is required for the bridge calls, and DOM storage serves the page's
            // scripts. File access lets the page load local files.
            webview.getSettings().setJavaScriptEnabled(true);
            webview.getSettings().setDomStorageEnabled(true);
            webview.getSettings().setPluginState(WebSettings.PluginState.ON);
            webview.getSettings().setAllowFileAccess(true);
            webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

            AlertDialog builder = new AlertDialog.Builder(this).create();
            progressBar = findViewById(R.id.progressBarweb);

            // After recreation, the WebView's saved history and page are restored instead of
            // loading the extra again.
            if (savedInstanceState != null) {
                webview.restoreState(savedInstanceState);
            } else {
                webview.loadUrl(url);

            }

            try {
                // Exposed to the page as window.app. Only methods annotated @JavascriptInterface
                // are callable from script, so progressHide and getVoiceConfirmationData are not.
                webview.addJavascriptInterface(new WebViewJavaScriptInterface(this), "app");

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            webview.setWebViewClient(new WebViewClient() {

                @Override
                public void onReceivedError(WebView view, int errorCode, String errorDescription, String failingUrl) {

                }


                // Page start shows the progress bar and page finish hides it, so the bar covers
                // each navigation.
                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        getProgressBar(CMSWebViewActivity.this).setVisibility(View.GONE);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {

                    try {
                        getProgressBar(CMSWebViewActivity.this).setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    super.onPageStarted(view, url, favicon);
                }

                // Only the primary error picks the wording; other errors keep the generic text.
                // Both dialog answers call cancel on the handler, so a page with a certificate
                // error does not load, whichever button is pressed.
                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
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
                        AlertManagerKt.showAlertDialog(CMSWebViewActivity.this, "SSL Certificate Error", message,
                                getString(R.string.ok), getString(R.string.cancel),
                                dialog -> {
                                   if (dialog) {
                                       try {
                                           handler.cancel();
                                       } catch (Exception e) {
                                           Crashlytics.logException(e);
                                       }
                                   }
                                   else {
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

                // Keeps every navigation inside this WebView by loading it here and returning
                // true. Only non-PDF links show the progress bar first, and the catch still loads
                // the link.
                @SuppressWarnings("deprecation")
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {

                    try {
                        if (url.endsWith(".pdf")) {
                            view.loadUrl(url);
                        } else {
                            getProgressBar(CMSWebViewActivity.this).setVisibility(View.VISIBLE);
                            view.loadUrl(url);
                        }
                    } catch (Exception ex) {
                        getProgressBar(CMSWebViewActivity.this).setVisibility(View.VISIBLE);
                        view.loadUrl(url);
                        Crashlytics.logException(ex);
                    }
                    return true;
                }
            });
            webview.setWebChromeClient(new WebChromeClient() {
                // Grants a page's resource request only when the app already holds camera and
                // coarse-location permission and the request comes from the partner origin.
                // Otherwise the system is asked for both with request code 1, and
                // onRequestPermissionsResult makes the final decision.
                @Override
                public void onPermissionRequest(final PermissionRequest request) {

                    mRequest = request;
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getApplicationContext(),
                            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (isPartnerOrigin(request.getOrigin().toString())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    } else {
                        ActivityCompat.requestPermissions(CMSWebViewActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    }
                }

                // Answers a file input by offering a camera capture and a gallery pick. Returning
                // true tells the WebView the result will come later through onActivityResult.
                @Override
                public boolean onShowFileChooser(
                        WebView webView, ValueCallback<Uri[]> filePath,
                        WebChromeClient.FileChooserParams fileChooserParams) {
                    // Double check that we don't have any existing callbacks
                    if (getFilePathCallback(CMSWebViewActivity.this) != null) {
                        getFilePathCallback(CMSWebViewActivity.this).onReceiveValue(null);
                    }
                    // A still-pending callback was answered with null above, since each callback
                    // must be completed once. The new one now waits for onActivityResult.
                    setFilePathCallback(CMSWebViewActivity.this, filePath);

                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                        // Create the File where the photo should go
                        File photoFile = null;
                        try {
                            // The constant-false throw only keeps the IOException catch below
                            // legal in Java. createImageFileQuietly rethrows IOException
                            // unchecked, so a failed file creation still lands in that catch.
                            if (false) throw new IOException();
                            photoFile = createImageFileQuietly(CMSWebViewActivity.this);
                            intent.putExtra("PhotoPath", getCameraPhotoPath(CMSWebViewActivity.this));
                        } catch (IOException ex) {  // Error occurred while creating the File

                        }

                        // Continue only if the File was successfully created
                        if (photoFile != null) {
                            // EXTRA_OUTPUT makes the camera write the photo into this file. The
                            // stored "file:" path is what onActivityResult reports when the camera
                            // returns no data.
                            setCameraPhotoPath(CMSWebViewActivity.this, "file:" + photoFile.getAbsolutePath());
                            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                        } else {
                            // Without a photo file, the camera option is left out of the chooser.
                            intent = null;
                        }
                    }

                    // Gallery choice, limited to openable images, placed as the chooser's main
                    // intent.
                    Intent intentCamera = new Intent(Intent.ACTION_GET_CONTENT);
                    intentCamera.addCategory(Intent.CATEGORY_OPENABLE);
                    intentCamera.setType("image/*");

                    Intent[] intentArray;
                    if (intent != null) {
                        intentArray = new Intent[]{intent};
                    } else {
                        intentArray = new Intent[0];
                    }

                    // The camera intent, if any, goes in as an initial intent.
                    // FILECHOOSER_RESULTCODE ties the answer to onActivityResult.
                    Intent intentChooser = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    intentChooser.putExtra(Intent.EXTRA_INTENT, intentCamera);
                    intentChooser.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
                    intentChooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
                    startActivityForResult(intentChooser, FILECHOOSER_RESULTCODE);
                    return true;
                }
            });
            // When not restoring, the extra is also loaded as HTML markup with no base URL, which
            // replaces the loadUrl above. Form markup passed in the extra is rendered this way.
            if (savedInstanceState == null) {
                webview.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
            }
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Completes the pending upload callback. With RESULT_OK and no data, the camera wrote to the
     * stored photo path, which is returned. With data, a picked item is returned by its data
     * string. A cancel or another code yields null, which the page sees as no file chosen.
     */
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                if (null == getFilePathCallback(CMSWebViewActivity.this)) {
                    return;
                }
                if (data == null) {
                    if (getCameraPhotoPath(CMSWebViewActivity.this) != null) {
                        results = new Uri[]{Uri.parse(getCameraPhotoPath(CMSWebViewActivity.this))};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    }
                }
            }
        }
        // The callback is cleared after answering, so the next chooser does not complete it a
        // second time.
        if(getFilePathCallback(CMSWebViewActivity.this)!=null)
        getFilePathCallback(CMSWebViewActivity.this).onReceiveValue(results);
        setFilePathCallback(CMSWebViewActivity.this,null);
        return;
    }

    /**
     * The action-bar home item closes the screen directly, without walking the WebView history
     * that onBackPressed uses.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {       //respond to menu item selection
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Target of the page's back() bridge call. It closes the screen without walking WebView
     * history.
     */
    public void onBack() {
        finish();
    }

    // The screen is handed a form that posts to the collection partner's page (its action), or
    // that page's address; only that page's origin is given what it asks for.
    private boolean isPartnerOrigin(String pageUrl) {
        // The (?s) flag lets the pattern span multi-line markup, and the greedy leading .* makes
        // the last action='...' value win. When no such attribute exists, replaceFirst returns the
        // text unchanged, so a plain address is compared as it is. A null extra becomes the string
        // "null".
        return CommonUtility.isSameOrigin(String.valueOf(url).replaceFirst("(?s).*action='([^']*)'.*", "$1"), pageUrl);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first and only leaves the screen from the first page.
        if (webview.canGoBack()) {
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // The toolbar arrow follows the same path as the system back key.
        if (view == backArrowImage) {
            try{
                onBackPressed();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }


    /**
     * Bridge object exposed as "app". Its annotated methods are called on a WebView background
     * thread rather than the UI thread, so progress-bar changes go through runOnUiThread.
     */
    public class WebViewJavaScriptInterface {
        private Context context;

        public WebViewJavaScriptInterface(Context c) {
            this.context = c;
        }


        /**
         * Records a click event. getClass().getSimpleName() here names this inner class, so that
         * field reads "WebViewJavaScriptInterface", with an empty string and 0.0f in the other
         * fields.
         */
        @JavascriptInterface
        public void getEvents(String module, String eventName, String campign) {
            try {
                MudraApplication.setEventView(new PubsubReqestModel(module, "Clicked",getClass().getSimpleName(),eventName,"",0.0f,campign));
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }

        @JavascriptInterface
        public void back(){
            try{
                onBack();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        /**
         * Logs the voice confirmation with the stored language code, then starts UtilService with
         * amount, product, language and status extras. The two steps are guarded separately, so a
         * logging failure does not stop the service start.
         */
        private void getVoiceConfirmationData(String amount,  String status, String productName){
            try{

                MudraApplication.setGoogleEvent("MATM Voice Confirmation Done " + status + " Lang " +
                        PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.VOICE_LANG_CODE,""),"Played","MATM Voice Confirmation");

            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try{
                Intent intent = new Intent(context, UtilService.class);
                intent.putExtra("AMOUNT", amount);
                intent.putExtra("PRODUCT", productName);
                intent.putExtra("LANG_TYPE", PreferenceManager.getDefaultSharedPreferences(context).getString(Constants.VOICE_LANG_CODE,""));
                intent.putExtra("TRANS_STATUS", status);

                startService(intent);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        /**
         * Plays a voice confirmation only when all four stored flags equal "Y", ignoring case. A
         * missing flag reads as "" and blocks it.
         */
        @JavascriptInterface
        public void voiceOnCMSTransaction(String product,String amount,String status)
        {
            try {
                if (PreferenceManager.getDefaultSharedPreferences(CMSWebViewActivity.this).getString(Constants.VOICE_FLAG, "")!=null && PreferenceManager.getDefaultSharedPreferences(CMSWebViewActivity.this).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y") &&
                        PreferenceManager.getDefaultSharedPreferences(CMSWebViewActivity.this).getString(Constants.VOICE_CMS_FLAG, "")!=null && PreferenceManager.getDefaultSharedPreferences(CMSWebViewActivity.this).getString(Constants.VOICE_CMS_FLAG, "").equalsIgnoreCase("Y") &&
                        PreferenceManager.getDefaultSharedPreferences(CMSWebViewActivity.this).getString(Constants.VOICE_ACTIVATION_FLAG, "")!=null && PreferenceManager.getDefaultSharedPreferences(CMSWebViewActivity.this).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y") &&
                        PreferenceManager.getDefaultSharedPreferences(CMSWebViewActivity.this).getString(Constants.CMS_VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                   try
                   {
                       getVoiceConfirmationData(amount, status,product);

                   }catch (Exception e){
                       Crashlytics.logException(e);
                   }
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        /**
         * Returns the app's common parameters as JSON text, or an empty string if building them
         * throws, so the page always receives a string.
         */
        @JavascriptInterface
        public String getAppCommons() {
            try {
                return CommonUtility.commonParamJSON().toString();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            return "";
        }

        /**
         * Not annotated, so it can only be called from Java. It posts the hide to the UI thread
         * because its callers run off that thread.
         */
        public void progressHide() {
            // Hide the progress bar on the UI thread
            CMSWebViewActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    getProgressBar(CMSWebViewActivity.this).setVisibility(View.GONE);
                }
            });
        }

        /**
         * Queues a system download of url into the public Downloads directory, named filename plus
         * ".pdf", with a visible system notification. The progress bar shows only until the
         * request is queued, because progressHide runs right after enqueue rather than when the
         * download ends. Any failure also hides the bar and is logged.
         */
        @JavascriptInterface
        public void savePdfFile(final String filename, final String url) {

            try {
                new Handler().post(() -> {

                        try {
                            Toast.makeText(CMSWebViewActivity.this, "Downloading"
                                    , Toast.LENGTH_SHORT).show();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    getProgressBar(CMSWebViewActivity.this).setVisibility(View.VISIBLE);
                                }
                            });

                            // Uri.parse accepts any text. A scheme other than HTTP or HTTPS makes
                            // the Request constructor throw, which the catch below handles.
                            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename + ".pdf");
                            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                            manager.enqueue(request);

                            progressHide();

                        } catch (Exception e) {
                            try {
                                progressHide();
                                Crashlytics.logException(e);
                            }catch (Exception exception)
                            {
                                progressHide();
                                Crashlytics.logException(exception);
                            }
                        }




                });
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }
        /**
         * Stores the payload and name before the permission check, because generatePDF reads them
         * from fields, possibly later from onPermissionsGranted. From Android N, without storage
         * permission, the request goes out with WRITE_STORAGE and nothing is written yet.
         */
        @JavascriptInterface
        public void saveReceipt(String base64Data, String fileName) {
            try
            {
                // The event label comes out as "WebViewJavaScriptInterface- Download receipt",
                // since getClass() here is the inner class.
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+ "- Download receipt", "Selected", "CMS Download receipt");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                setBase64Data(CMSWebViewActivity.this, base64Data);
                setFileName(CMSWebViewActivity.this, fileName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (hasPermissions(CMSWebViewActivity.this, CommonUtility.permissionsReadWriteValues())) {
                        generatePDF();
                    } else {
                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                }else{
                    generatePDF();
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }


    }

    /**
     * Called with the code of a granted request. Codes 3111 and 3101 open explanation dialogs,
     * while WRITE_STORAGE writes the receipt stored by saveReceipt.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
        if (requestCode == 3111) {
            promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.to_download_invoice), false);
        } else if (requestCode == 3101) {
            dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
        } else if (requestCode == WRITE_STORAGE){
            generatePDF();
        }
    }catch (Exception e)
    {
        Crashlytics.logException(e);
    }
    }

    /**
     * Finishes the WebView request held in mRequest. Camera and coarse location, in the order
     * requested, must both be granted and the origin must match; otherwise the request is denied.
     * A result with fewer than two entries, as from an interrupted dialog, counts as denied, and
     * other codes are ignored here.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] per, int[] PResult) {
        switch (requestCode) {
            case 1: {
                try {
                    if (PResult.length > 1 && PResult[0] == PackageManager.PERMISSION_GRANTED && PResult[1] == PackageManager.PERMISSION_GRANTED) {
                        if (isPartnerOrigin(mRequest.getOrigin().toString())) {
                            mRequest.grant(mRequest.getResources());
                        } else {
                            mRequest.deny();
                        }
                    } else {
                        mRequest.deny();
                    }
                    return;
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

}
