/*
 * Shows a web page in a WebView, taking the URL, toolbar title and toolbar visibility from the
 * launching intent, and connects that page to native features. A WebViewClient and a
 * WebChromeClient route link loading, SSL errors, camera and location permission requests and
 * file-upload requests through the activity; the picked file or photo comes back through
 * onActivityResult to the stored ValueCallback. Page script reaches the activity through the "app"
 * interface object, which can log events, open another screen, return common parameters, queue PDF
 * downloads, or hand over a base64 receipt that generatePDF writes to the cache directory and
 * offers to share. Runtime permission grants arrive in onPermissionsGranted, which resumes the
 * waiting action by request code, and the WebView history is saved and restored when the activity
 * is recreated.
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

import androidx.annotation.NonNull;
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
import kotlin.jvm.functions.Function1;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NotificationUtils;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

public class IIFLWebviewActivity extends RuntimePermissionsActivity implements View.OnClickListener {

    private Toolbar mToolbar;
    View view;
    TextView toolbarTitleText,walletBalance;
    ImageView walletIcon,backArrowImage;

    /**
     * Starts empty and is replaced in onCreate by the intent's "url" extra, which is null when
     * that extra is absent; onRestoreInstanceState also writes it back from the saved bundle.
     */
    private String url="";

    private static final String TAG = "Main";
    private ProgressBar progressBar;
    Boolean flag = false;
    private WebView webview;
    private String mBase64Data, mFileName;
    /**
     * Request code used when saveReceipt needs storage permission; onPermissionsGranted maps it
     * back to generatePDF once the grant arrives.
     */
    int WRITE_STORAGE = 31;
    /**
     * Request codes for the camera-and-write set and the read-write set; onPermissionsGranted
     * resumes openImageIntent for 30 and openPDFIntent for 333.
     */
    public static int
            CAMERA_PERMISSION = 30, READ_WRITE_PERMISSION = 333;

    /**
     * Holds "file:" plus the absolute path of the last temp photo file, so onActivityResult can
     * report the photo when the camera returns no result intent.
     */
    private String cameraImagePath;
    private ValueCallback<Uri> fileUploadSingleCallback;

    /**
     * The WebView's pending file-chooser callback, set in onShowFileChooser; onActivityResult
     * answers it once and then clears it so the page can open a new chooser.
     */
    private ValueCallback<Uri[]> fileUploadCallback;
    /**
     * FileProvider content URI of the temp photo; each camera intent writes there through
     * EXTRA_OUTPUT, and onActivityResult falls back to it when the result intent has no data
     * string.
     */
    private Uri outputFileUri;
    boolean hideWebToolbar;

    /**
     * The prefix is "img_" plus the current time in the yyyyMMdd_HHmmss pattern plus "_";
     * createTempFile then adds a unique suffix and ".jpg" inside the app's external Pictures
     * directory, and throws IOException when the file cannot be made.
     */
    private File createImageFile() throws IOException {
        @SuppressLint("SimpleDateFormat") String imageFileName = "img_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);
        return imageFile;
    }

    private static final int FCR = 1;
    private static final int FILECHOOSER_RESULTCODE = 1;
    /**
     * The WebView permission request waiting on the system dialog with request code 1;
     * onRequestPermissionsResult grants or denies it and then sets it back to null.
     */
    PermissionRequest mRequest;

    /**
     * Sets up the toolbar from the intent extras, configures the WebView with its clients,
     * download listener and script bridge, then loads the page or restores its saved history. The
     * whole setup sits in one try block, so a failure is logged and the screen may stay partly
     * built instead of crashing.
     */
    @SuppressLint("JavascriptInterface")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cmsweb_view);
        try {
            this.mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            // The shared toolbar layout has wallet views that this screen hides.
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);
            try {
                // Reading the extras has its own try block, so a failure there still lets the
                // WebView setup below run.
                url = getIntent().getStringExtra("url");
                toolbarTitleText.setText(getIntent().getStringExtra("title"));
                hideWebToolbar = getIntent().getBooleanExtra("hideWebToolbar", false);
                if (hideWebToolbar)
                    mToolbar.setVisibility(View.GONE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            webview = findViewById(R.id.web_view);
            WebSettings webSettings = webview.getSettings();
            // JavaScript must be on for the page script to call the "app" bridge at all, and DOM
            // storage lets the page keep local state.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);


            webview.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);

            AlertDialog alertDialog = new AlertDialog.Builder(this).create();
            progressBar = (ProgressBar) findViewById(R.id.progressBarweb);

            try {
                // Makes every @JavascriptInterface method of WebViewJavaScriptInterface callable
                // from page script as app.methodName(...). The WebView calls these methods on a
                // background thread, so the bridge moves progress-bar changes onto the UI thread
                // itself.
                webview.addJavascriptInterface(new WebViewJavaScriptInterface(this), "app");
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // Keeps all navigation inside this WebView and manages the spinner; the spinner is
            // hidden on page start and finish, so it only shows while a download is being queued.
            webview.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    try {
                        progressBar.setVisibility(View.GONE);
                    }catch (Exception e){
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
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }

                // Builds a message from the primary SSL error and shows a two-button dialog. For
                // example, SSL_EXPIRED gives "The certificate has expired. Do you want to continue
                // anyway?". Both buttons call handler.cancel(), so the page load is cancelled
                // whichever button is pressed.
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
                        AlertManagerKt.showAlertDialog(IIFLWebviewActivity.this, "SSL Certificate Error",
                                message, getString(R.string.ok), getString(R.string.cancel), (Function1<Boolean, Unit>) param -> {
                                    if (param) {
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
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }

                // Loads every link in this same WebView and returns true to say the app handled
                // it. PDF links skip the spinner call, and the catch branch hides the spinner and
                // retries the load.
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (url.endsWith(".pdf")) {
                            view.loadUrl(url);
                        } else {
                            progressBar.setVisibility(View.GONE);
                            view.loadUrl(url);
                        }
                    } catch (Exception e) {
                        progressBar.setVisibility(View.GONE);
                        view.loadUrl(url);
                        Crashlytics.logException(e);
                    }
                    return true;
                }
            });


            webview.setWebChromeClient(new WebChromeClient() {

                @Override
                public void onPermissionRequest(final PermissionRequest request) {
                    mRequest = request;
                    if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
                            && ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                        if (request.getOrigin().toString().equals("file:///")) {
                            request.grant(request.getResources());
                        } else {
                            request.grant(request.getResources());
                        }
                    } else {
                        ActivityCompat.requestPermissions(IIFLWebviewActivity.this, new String[]{Manifest.permission.CAMERA, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                    }
                }

                @Override
                public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                    if (getFileUploadCallback(IIFLWebviewActivity.this) != null) {
                        getFileUploadCallback(IIFLWebviewActivity.this).onReceiveValue(null);
                    }

                    setFileUploadCallback(IIFLWebviewActivity.this, valueCallback);
                    try {
                        // Only an accept type that is exactly "pdf", "PDF", ".pdf" or ".PDF" picks
                        // the PDF path. An accept type of "application/pdf" matches none of these
                        // and goes to the camera and gallery chooser.
                        if (Arrays.asList(fileChooserParams.getAcceptTypes()).contains("pdf") ||
                           (Arrays.asList(fileChooserParams.getAcceptTypes()).contains("PDF")) ||
                           (Arrays.asList(fileChooserParams.getAcceptTypes()).contains(".PDF")) ||
                           (Arrays.asList(fileChooserParams.getAcceptTypes()).contains(".pdf"))
                        ) {
                            if (CommonUtility.hasPermissions(IIFLWebviewActivity.this, CommonUtility.permissionsReadWriteValues())) {
                                launchPdfIntent(IIFLWebviewActivity.this);
                            } else {
                                // Once granted, onPermissionsGranted receives
                                // READ_WRITE_PERMISSION and opens the PDF picker.
                                requestAppPermissions(((CommonUtility.permissionsReadWriteValues())), R.string.app_name, READ_WRITE_PERMISSION);
                            }
                        } else {
                            if (CommonUtility.hasPermissions(IIFLWebviewActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                launchImageCapture(IIFLWebviewActivity.this);
                            } else {
                                // Once granted, onPermissionsGranted receives CAMERA_PERMISSION
                                // and opens the camera and gallery chooser.
                                requestAppPermissions(((CommonUtility.permissionsCamraWriteValues())), R.string.app_name, CAMERA_PERMISSION);
                            }
                        }
                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }

                    return true;
                }
            });

            // Turns a page download into a DownloadManager request saved in the public Downloads
            // folder with a visible notification. The file name is guessed from the URL,
            // Content-Disposition and MIME type, and an empty guess becomes the fixed prefix plus
            // the current milliseconds.
            webview.setDownloadListener(new DownloadListener() {


                @Override
                public void onDownloadStart(final String url, String userAgent,
                                            final String contentDisposition, final String mimetype,
                                            long contentLength) {
                    try {
                        Handler handler = new Handler();
                        handler.post(() -> {
                            String fileName;

                            try {
                                fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                                if (fileName == null || fileName.equalsIgnoreCase(""))
                                    fileName = "AdhikariLoan-" + System.currentTimeMillis();
                            }catch (Exception e){
                                try {
                                    fileName = "AdhikariLoan-" + System.currentTimeMillis();
                                    Crashlytics.logException(e);
                                }catch (Exception e1){
                                    hideProgressBar(IIFLWebviewActivity.this);
                                    Crashlytics.logException(e1);
                                    return;
                                }
                            }

                            try {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getProgressBar(IIFLWebviewActivity.this).setVisibility(View.VISIBLE);
                                    }
                                });
                                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, (fileName));
                                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                // enqueue returns at once while the system service does the
                                // transfer, so the spinner shown just above is hidden right after
                                // queuing.
                                dm.enqueue(request);
                                Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
                                hideProgressBar(IIFLWebviewActivity.this);
                            } catch (Exception e2) {
                                try {
                                    hideProgressBar(IIFLWebviewActivity.this);
                                    Crashlytics.logException(e2);
                                }catch (Exception e3){
                                    hideProgressBar(IIFLWebviewActivity.this);
                                    Crashlytics.logException(e3);
                                }
                            }
                        });
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }


                }
            });

            webview.loadUrl(url);

            // When a saved WebView bundle exists, restoreState replaces the page loaded just above
            // with the saved back/forward history; otherwise the URL is loaded.
            if (savedInstanceState != null) {
                Bundle webViewState = savedInstanceState.getBundle("webViewState");
                if (webViewState != null) {
                    webview.restoreState(webViewState);
                } else {
                    webview.loadUrl(url);
                }
            } else {
                webview.loadUrl(url);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * These static helpers let the lambdas and inner classes reach the activity's private methods
     * and fields through an explicit instance.
     */
    private static void launchImageCapture(IIFLWebviewActivity a) {
        a.openImageIntent();
    }

    private static void launchPdfIntent(IIFLWebviewActivity a) {
        a.openPDFIntent();
    }

    private static ProgressBar getProgressBar(IIFLWebviewActivity a) {
        return a.progressBar;
    }

    /**
     * Uses a raw ValueCallback, so the setter accepts the Uri[] callback from onShowFileChooser
     * without any type check.
     */
    private static ValueCallback getFileUploadCallback(IIFLWebviewActivity a) {
        return a.fileUploadCallback;
    }

    private static void setFileUploadCallback(IIFLWebviewActivity a, ValueCallback c) {
        a.fileUploadCallback = c;
    }

    private static void setBase64Data(IIFLWebviewActivity a, String base64Data) {
        a.mBase64Data = base64Data;
    }

    private static void setFileName(IIFLWebviewActivity a, String fileName) {
        a.mFileName = fileName;
    }


    /**
     * Opens a chooser whose main entry is an ACTION_GET_CONTENT picker for any type. One explicit
     * camera intent for each installed camera activity is added, and each camera intent writes to
     * outputFileUri. The result comes back to onActivityResult under FILECHOOSER_RESULTCODE.
     */
    private void openImageIntent() {
        // Determine Uri of camera image to save.
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // A temp file is only made when some app can handle image capture. If createImageFile
        // throws, photoFile stays null and outputFileUri keeps whatever value it had before.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
                outputFileUri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", photoFile);
                takePictureIntent.putExtra("PhotoPath", cameraImagePath);
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Recorded so onActivityResult can return this photo when the camera sends back a
                // null intent.
                cameraImagePath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));

            }
        }

        // Camera capture image intent
        final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        List<Intent> cameraIntents = new ArrayList<>();
        PackageManager packageManager = getPackageManager();
        // Each matching camera activity gets its own explicit component, so each one shows as a
        // separate entry in the chooser.
        List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            String packageName = res.activityInfo.packageName;
            Intent intent = new Intent(captureIntent);
            intent.setComponent(new ComponentName(packageName, res.activityInfo.name));
            intent.setPackage(packageName);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
            cameraIntents.add(intent);
        }

        // Filesystem.
        final Intent galleryIntent = new Intent(Intent.ACTION_GET_CONTENT);
        galleryIntent.addCategory(Intent.CATEGORY_OPENABLE);
        galleryIntent.setType("*/*");

        // Chooser of filesystem options.
        final Intent chooserIntent = Intent.createChooser(galleryIntent, "Select Source");
        // Add the camera options.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Parcelable[cameraIntents.size()]));
        startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);

    }

    /**
     * Uses the same request code as the image chooser, so onActivityResult handles a picked PDF
     * the same way as a picked image.
     */
    private void openPDFIntent() {
        try {
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.setType("application/pdf");       // restricts to Pdf format
            startActivityForResult(i, FILECHOOSER_RESULTCODE);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    private static void hideProgressBar(IIFLWebviewActivity a) {
        a.progressBarHide();
    }

    /**
     * Builds baseDir/name and rejects it unless its canonical path lies under baseDir. For
     * example, with base "/data/cache", a name of "../x.pdf" resolves to "/data/x.pdf" and throws
     * IOException. A trailing separator is added so that a sibling such as "/data/cache2/x.pdf"
     * also fails the prefix test.
     */
    private static File resolveInside(File baseDir, String name) throws IOException {
        File target = new File(baseDir, name);
        String basePath = baseDir.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) {
            basePath = basePath + File.separator;
        }
        if (!target.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + name);
        }
        return target;
    }

    /**
     * Posts to the UI thread because callers such as the download and bridge code may run off it.
     */
    private void progressBarHide() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getProgressBar(IIFLWebviewActivity.this).setVisibility(View.GONE);
            }
        });
    }

    /**
     * On Proceed with API 24 or higher, opens the camera chooser when the camera-and-write set is
     * held, or requests it under CAMERA_PERMISSION. Below API 24, cameraOpen chooses between the
     * camera chooser and generatePDF. Exit does nothing. onPermissionsGranted calls this with true
     * for code 3000 and false for code 3111.
     */
    private void promptDialogPermission(String title, String message, final boolean cameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title,
                    message, "Proceed", getString(R.string.exit), Integer.valueOf(R.layout.permission_dialog), (Function1<Boolean, Unit>) param -> {
                        if (param) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (CommonUtility.hasPermissions(IIFLWebviewActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                    openImageIntent();
                                } else
                                    requestAppPermissions(((CommonUtility.permissionsCamraWriteValues())), R.string.app_name, CAMERA_PERMISSION);
                            } else if (cameraOpen) {
                                openImageIntent();
                            } else {
                                generatePDF();
                            }
                        }
                        return null;
                    });
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * On Proceed with API 24 or higher, opens the PDF picker when CommonUtility's camera-and-write
     * set is held, or otherwise requests the read-write set under READ_WRITE_PERMISSION. Below API
     * 24 it opens the picker directly. Exit does nothing.
     */
    private void promptDialogPermissionFile(String title, String message, final boolean cameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title,
                    message, "Proceed", getString(R.string.exit), Integer.valueOf(R.layout.permission_dialog), (Function1<Boolean, Unit>) param -> {
                        if (param) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (CommonUtility.hasPermissions(IIFLWebviewActivity.this, CommonUtility.permissionsCamraWriteValues())) {
                                    openPDFIntent();
                                } else
                                    requestAppPermissions(((CommonUtility.permissionsReadWriteValues())), R.string.app_name, READ_WRITE_PERMISSION);
                            } else {
                                openPDFIntent();
                            }
                        }
                        return null;
                    });
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts a "Receipt downloaded" notification whose tap opens a chooser for viewing the file as
     * a PDF.
     */
    private void  pushNotification(File file){
        try {
            NotificationUtils notificationUtils = new NotificationUtils(this);

            Uri photo;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    photo = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", file);
                } else {
                    photo = Uri.parse(file.toString());
                }
            }catch (Exception e){
                photo = Uri.parse(file.toString());
                Crashlytics.logException(e);
            }

            Intent inte = new Intent(Intent.ACTION_VIEW);
            inte.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            inte.setDataAndType(photo, "application/pdf");
            Intent chooser = Intent.createChooser(inte, "Open receipt using");
            if (photo != null) {
                notificationUtils.showNotificationMessage("1", "Receipt downloaded", "Receipt downloaded successfully", chooser);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Decodes mBase64Data, which saveReceipt set, and writes it over any existing file named
     * mFileName in the cache directory. resolveInside first rejects a name that would land outside
     * that directory. It then shows a toast, posts the notification, and opens a share chooser.
     * Input that is not valid base64 makes Base64.decode throw IllegalArgumentException; that is
     * logged and nothing is written.
     */
    public void generatePDF() {
        try {
            byte[] decodedString = Base64.decode(mBase64Data, Base64.DEFAULT);

            File f = resolveInside(new File(getCacheDir().getAbsolutePath()), mFileName);
            FileOutputStream fos = new FileOutputStream(f, false);
            fos.write(decodedString);
            fos.flush();
            fos.close();
            Toast.makeText(IIFLWebviewActivity.this, getString(R.string.receipt_downloaded), Toast.LENGTH_LONG).show();
            try {
                pushNotification(f);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {


                // Rebuilt from the same directory and mFileName, so this is the file just written;
                // exists() guards the share step.
                File imagePath = new File(getCacheDir().getAbsolutePath(), mFileName);
                imagePath.getAbsolutePath();

                if (imagePath.exists()) {

                    // A content URI is needed here from API 24 for the same reason as in
                    // pushNotification; the older branch below shares a plain file URI.
                    Uri photo = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", imagePath);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, photo);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
                } else {
                    AlertManagerKt.showDismissAlertDialog(this, "", getResources().getString(R.string.share_unable_receipt));
                }
            } else {

                File imagePath = new File(this.getCacheDir().getAbsolutePath(), mFileName);
                if (imagePath.exists()) {
                    Uri photo = Uri.fromFile(imagePath);
                    Intent shareIntent = new Intent();
                    shareIntent.setAction(Intent.ACTION_SEND);
                    shareIntent.setType("application/pdf");
                    shareIntent.putExtra(Intent.EXTRA_STREAM, photo);
                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_receipt)));
                } else {
                    AlertManagerKt.showDismissAlertDialog(this, "", getResources().getString(R.string.share_unable_receipt));
                }
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }


    public class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void getEvents(String eventValue, String eventCategory, String eventSub) {
            try {
                MudraApplication.setEventView(new PubsubReqestModel(eventValue, "Clicked", getClass().getSimpleName(), eventCategory, "", 0.0F, eventSub));
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void initiateOKYC() {
            try {
                Intent intent = new Intent(IIFLWebviewActivity.this, LoanOfflineXML_Tutorial.class);
                startActivity(intent);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public String getAppCommons() {
            try {
                return CommonUtility.commonParamJSON().toString();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            return "";
        }

        @JavascriptInterface
        public void experierCalled(String name, String map, String type) {

            try {

                if (type.equals("1")) {
                    TordaZa.logEvent(name);
                } else if (type.equals("2")) {
                    if (!map.equals("")) {
                        Gson g = new Gson();
                        HashMap<String, String> m = g.fromJson(map, HashMap.class);
                        TordaZa.startTimer(name, m);
                    }

                } else if (type.equals("3")) {
                    if (!map.equals("")) {
                        Gson g = new Gson();
                        HashMap<String, String> m = g.fromJson(map, HashMap.class);
                        TordaZa.endTimer(name, m);
                    }

                }
            }catch (Exception e){}

        }

        @JavascriptInterface
        public void CloseSession() {
            try {
                MudraApplication.setGoogleEvent("Close session webview", "Clicked", "Close session webview");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            onBack();
        }

        @JavascriptInterface
        public void savePdfFile(final String filename, final String url) {
            try {
                Handler handler = new Handler();
                handler.post(() -> {
                    try {
                        Toast.makeText(IIFLWebviewActivity.this, "Downloading", Toast.LENGTH_SHORT).show();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getProgressBar(IIFLWebviewActivity.this).setVisibility(View.VISIBLE);
                            }
                        });
                        resolveInside(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), filename + ".pdf");
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename + ".pdf");
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        progressHide();
                    } catch (Exception e) {
                        try {
                            progressHide();
                            Crashlytics.logException(e);
                        }catch (Exception e1){
                            progressHide();
                            Crashlytics.logException(e1);
                        }
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }


        public void progressHide() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    progressBar.setVisibility(View.GONE);
                }
            });
        }

        @JavascriptInterface
        public void back() {
            try {
                onBack();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void saveReceipt(String string, String fileName) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Download receipt", "Selected", "CMS Download receipt");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                setBase64Data(IIFLWebviewActivity.this, string);
                setFileName(IIFLWebviewActivity.this, fileName);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (hasPermissions(IIFLWebviewActivity.this, CommonUtility.permissionsReadWriteValues()))
                        generatePDF();
                    else
                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                } else {
                    generatePDF();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    public void onBack() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if ((Constants.GRAHAK_LOAN+"/details").equalsIgnoreCase(webview.getUrl()) ||
                (Constants.GRAHAK_LOAN+"/customer-details").equalsIgnoreCase(webview.getUrl())){
            super.onBackPressed();
        }else if (webview.canGoBack()) {
            webview.goBack();
        }
        else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        Uri[] results = null;
        // Check that the response is a good one
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FILECHOOSER_RESULTCODE) {
                // With no waiting callback there is nothing to answer, so the method returns
                // before the clearing step.
                if (null == fileUploadCallback)
                    return;
                // If we have a successful return
                if (null == data) {
                    // If there is not data, then we may have taken a photo
                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    String dataString = data.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else {
                        results = new Uri[]{outputFileUri};
                    }
                }
            }
        }
        if (null != fileUploadCallback) {
            fileUploadCallback.onReceiveValue(results);
        }
        fileUploadCallback = null;

    }

    /**
     * On save state
     *
     * @param outState a Bundle
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        outState.putString("url", url);
        if (webview != null) {
            Bundle webViewState = new Bundle();
            webview.saveState(webViewState);
            outState.putBundle("webViewState", webViewState);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * On restore state
     *
     * @param savedInstanceState a Bundle
     */
    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        url = savedInstanceState.getString("url");
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && mRequest != null) {
            // Grants the stored request's resources only when every permission in this answer was
            // granted, and denies it otherwise; mRequest is then cleared so a repeated answer does
            // nothing.
            if (allGranted(grantResults)) {
                mRequest.grant(mRequest.getResources());
            } else {
                mRequest.deny();
            }
            mRequest = null;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3000) {
                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3001) {
                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
            } else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.to_download_invoice), false);
            } else if (requestCode == 3333) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == 3331) {
                promptDialogPermissionFile(getString(R.string.read_write_storage_title), getString(R.string.camera_permission_desc), true);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                generatePDF();
            } else if (requestCode == CAMERA_PERMISSION) {
                openImageIntent();
            } else if (requestCode == READ_WRITE_PERMISSION) {
                openPDFIntent();
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * On Proceed, opens this app's page in system settings, built from
     * ACTION_APPLICATION_DETAILS_SETTINGS and a "package" URI of the package name, so the user can
     * grant permissions there. Exit does nothing.
     */
    private void dialogPermissionWithoutProceed(String title, String message) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title,
                    message, "Proceed", getString(R.string.exit), Integer.valueOf(R.layout.permission_dialog), (Function1<Boolean, Unit>) param -> {
                        if (param) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        return null;
                    });
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

}
