/*
 * Hosts a WebView that opens the address passed in the launching Intent and connects that page to
 * native features. When the page asks for a file, onShowFileChooser keeps the page's callback in
 * uploadMessageArray and opens either a PDF picker or a camera-plus-files chooser;
 * onActivityResult later answers that callback. A JavaScript object named "app" lets the page
 * close the screen, start another activity, read common parameters, save a base64 PDF to the cache
 * and share it, or queue a PDF download. Several of those bridge calls first check currentPageUrl
 * against isFlowOrigin. Actions that need a runtime permission are re-run by request code in
 * onPermissionsGranted once the base class reports the grant.
 */
package spice.mudra.activity;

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

import in.calnoria.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NotificationUtils;
import spice.mudra.utils.RuntimePermissionsActivity;

public class DigioWebView extends RuntimePermissionsActivity implements View.OnClickListener {
    ImageView backArrowImage;
    private WebView webview;
    private ProgressBar progressBar;
    private Toolbar mToolbar;
    /**
     * Starting address read from the "url" extra in onCreate; isFlowOrigin also accepts it as one
     * of the flow origins. getStringExtra returns null when the extra is absent.
     */
    private String url = "";
    /**
     * Written in onPageStarted on the UI thread and read by the bridge methods, which WebView
     * calls on its own background thread; volatile makes the latest page address visible to those
     * calls.
     */
    private volatile String currentPageUrl;
    boolean hideWebToolbar;
    TextView toolbarTitleText, walletBalance;
    ImageView walletIcon;
    View view;
    /**
     * Page permission request kept between onPermissionRequest and onRequestPermissionsResult
     * (request code 1). A newer request replaces an older pending one.
     */
    PermissionRequest mRequest;
    /**
     * Request code given to requestAppPermissions before opening the image chooser;
     * onPermissionsGranted maps it back to openImageIntent.
     */
    public static int CAMERA_PERMISSION = 30;
    Boolean flag = false;
    /**
     * Request code used by saveReceipt when storage permission is missing; onPermissionsGranted
     * maps it to generatePDF.
     */
    int WRITE_STORAGE = 31;
    /**
     * Request code used before opening the PDF picker; onPermissionsGranted maps it back to
     * openPDFIntent.
     */
    public static int READ_WRITE_PERMISSION = 333;
    /**
     * Set by saveReceipt before generatePDF runs. They are fields so generatePDF can still find
     * them when it runs later, after a permission grant.
     */
    private String mFileName, mBase64Data;
    /**
     * Request code shared by the image chooser and the PDF picker. onActivityResult builds a
     * result only for this code.
     */
    private static final int FCR = 1;
    private static final String TAG = "Main";

    /**
     * Set to "file:" plus the absolute path of the photo temp file. onActivityResult returns it
     * when the camera result comes back with a null Intent.
     */
    private String cameraImagePath;
    private final static int FILECHOOSER_RESULTCODE = 1;
    private ValueCallback<Uri> uploadMessage;
    /**
     * Pending callback from the page's file input. It must be answered once, with URIs or null,
     * and is cleared after onActivityResult answers it.
     */
    private ValueCallback<Uri[]> uploadMessageArray;
    /**
     * FileProvider content URI of the photo file, written into each camera Intent's EXTRA_OUTPUT.
     * It is also the result when the returned Intent has no data string.
     */
    private Uri outputFileUri;

    /**
     * Creates an empty .jpg in the app's external Pictures directory. The name is "img_", a
     * yyyyMMdd_HHmmss timestamp and "_", followed by the random part that createTempFile adds, so
     * repeated calls never reuse a file.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "img_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = File.createTempFile(imageFileName, ".jpg", storageDir);
        return file;
    }

    /**
     * Shows the permission dialog without re-asking. Proceed opens this app's system settings page
     * so the user can grant the permission by hand; Exit only closes the dialog.
     */
    private void dialogPermissionWithoutProceed(String title, String desc) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, desc, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (isPositiveButton) -> {
                if (isPositiveButton) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(intent);
                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }
                }
                // The Kotlin callback expects a Unit result, so the Java lambda returns null.
                return null;
            });
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    /**
     * Opens one chooser that combines file pickers for any type with every installed camera app.
     * The result comes back to onActivityResult under FCR.
     */
    private void openImageIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // When some camera app can handle capture, creates the target photo file and records its
        // content URI and file path; the camera Intents below and onActivityResult depend on both.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File photoFile = null;
            try {
                photoFile = createImageFile();
                outputFileUri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", photoFile);
                takePictureIntent.putExtra("PhotoPath", cameraImagePath);
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // photoFile stays null if createImageFile threw, and cameraImagePath then keeps its
            // earlier value.
            if (photoFile != null) {
                cameraImagePath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            }
        }

        // Camera.
        final List<Intent> cameraIntents = new ArrayList<Intent>();
        final Intent captureIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        final PackageManager packageManager = getPackageManager();
        // Builds one explicit Intent for each camera activity so each appears as its own chooser
        // entry. Each one is told to write its photo to outputFileUri.
        final List<ResolveInfo> listCam = packageManager.queryIntentActivities(captureIntent, 0);
        for (ResolveInfo res : listCam) {
            final String packageName = res.activityInfo.packageName;
            final Intent intent = new Intent(captureIntent);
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
        // EXTRA_INITIAL_INTENTS places the camera entries next to the file pickers in the same
        // chooser.
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, cameraIntents.toArray(new Intent[0]));
        DigioWebView.this.startActivityForResult(chooserIntent, FCR);
    }

    /**
     * Picker limited to application/pdf. It uses the same FCR code, so onActivityResult handles
     * its result the same way as the image chooser's.
     */
    private void openPDFIntent() {
        try {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("application/pdf");
            startActivityForResult(intent, FCR);
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    /**
     * This method and the static helpers below let the anonymous WebView clients and the bridge
     * reach private members through an explicit activity reference.
     */
    public static void launchImageIntent(DigioWebView activity){
        activity.openImageIntent();
    }

    public static void launchPdfIntent(DigioWebView activity) {
        activity.openPDFIntent();
    }


    public static ValueCallback getFilePathCallback(DigioWebView activity) {
        return activity.uploadMessageArray;
    }

    public static void setFilePathCallback(DigioWebView activity, ValueCallback callback) {
        activity.uploadMessageArray = callback;
    }

    public static void setBase64Data(DigioWebView activity, String base64Data) {
        activity.mBase64Data = base64Data;
    }

    public static void setFileName(DigioWebView activity, String fileName) {
        activity.mFileName = fileName;
    }

    @SuppressLint("JavascriptInterface")
    @Override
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
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);

            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            try {
                // The "title" extra sets the toolbar text. When hideWebToolbar is true, the whole
                // toolbar is hidden, including the back arrow.
                url = getIntent().getStringExtra("url");
                String panCardURLActivity = getIntent().getStringExtra("title");
                toolbarTitleText.setText(panCardURLActivity);
                hideWebToolbar = getIntent().getBooleanExtra("hideWebToolbar", false);
                if (hideWebToolbar) mToolbar.setVisibility(View.GONE);
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            webview = findViewById(R.id.web_view);
            WebSettings webSettings = webview.getSettings();
            // JavaScript and DOM storage must be on for the page scripts and for the "app" bridge
            // to work.
            webSettings.setJavaScriptEnabled(true);
            webSettings.setDomStorageEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
            webSettings.setPluginState(WebSettings.PluginState.ON);
            webSettings.setAllowFileAccess(true);
            webview.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
            AlertDialog alertDialog = new AlertDialog.Builder(DigioWebView.this).create();

            progressBar = findViewById(R.id.progressBarweb);

            try {
                // Registers the bridge under the name "app", so page script calls methods such as
                // app.saveReceipt(base64, name).
                webview.addJavascriptInterface(new WebViewJavaScriptInterface(DigioWebView.this), "app");
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }


            webview.setWebViewClient(new WebViewClient() {


                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    // Records the address of each page as it begins loading, so the bridge's
                    // origin checks use the page currently loading.
                    currentPageUrl = url;
                    try {
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }
                    super.onPageStarted(view, url, favicon);
                }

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
                        com.crashlytics.android.Crashlytics.logException(e);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
                        // Hides the progress bar once the page finishes; the download flows show
                        // it again.
                        progressBar.setVisibility(View.GONE);
                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                }

                @Override
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    // Chooses the message text from the primary error code. Codes not listed in
                    // the switch keep the generic text.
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

                        // Both dialog buttons call handler.cancel(), so the load is cancelled
                        // whichever button is pressed.
                        AlertManagerKt.showAlertDialog(DigioWebView.this, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), (yesClicked) -> {
                            if (yesClicked) {
                                try {
                                    handler.cancel();
                                } catch (Exception e) {
                                    com.crashlytics.android.Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    handler.cancel();
                                } catch (Exception e) {
                                    com.crashlytics.android.Crashlytics.logException(e);
                                }
                            }
                            return null;
                        });


                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }

                }
            });


            webview.setWebChromeClient(new WebChromeClient() {
                // For Android 5.0+

                @Override
                public void onPermissionRequest(final PermissionRequest request) {

                    // Grants the page's resources at once only when CAMERA and
                    // ACCESS_COARSE_LOCATION are both already held and the request's origin passes
                    // isFlowOrigin; otherwise it denies. When either permission is missing, it
                    // asks for both under request code 1 and onRequestPermissionsResult decides
                    // later.
                    mRequest = request;
                    if (ContextCompat.checkSelfPermission(getApplicationContext(),
                            android.Manifest.permission.CAMERA)
                            == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(getApplicationContext(),
                            android.Manifest.permission.ACCESS_COARSE_LOCATION)
                            == PackageManager.PERMISSION_GRANTED) {
                        if (isFlowOrigin(request.getOrigin().toString())) {
                            request.grant(request.getResources());
                        } else {
                            request.deny();
                        }
                    } else {
                        ActivityCompat.requestPermissions(DigioWebView.this,
                                new String[]{android.Manifest.permission.CAMERA, android.Manifest.permission.ACCESS_COARSE_LOCATION},
                                1);
                    }
                }


                @Override
                public boolean onShowFileChooser(
                        WebView webView, ValueCallback<Uri[]> filePathCallback,
                        FileChooserParams fileChooserParams) {
                    // Double check that we don't have any existing callbacks
                    if (getFilePathCallback(DigioWebView.this) != null) {
                        getFilePathCallback(DigioWebView.this).onReceiveValue(null);
                    }
                    setFilePathCallback(DigioWebView.this, filePathCallback);

                    try {
                        if (Arrays.asList(fileChooserParams.getAcceptTypes()).contains("pdf") || Arrays.asList(fileChooserParams.getAcceptTypes()).contains("PDF") || Arrays.asList(fileChooserParams.getAcceptTypes()).contains(".PDF") || Arrays.asList(fileChooserParams.getAcceptTypes()).contains(".pdf")) {
                            // If the permissions are missing, the callback stays stored and the
                            // picker opens from onPermissionsGranted after the grant.
                            if (hasPermissions(DigioWebView.this, CommonUtility.permissionsReadWriteValues())) {
                                launchPdfIntent(DigioWebView.this);
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, READ_WRITE_PERMISSION);
                            }
                        } else {
                            if (hasPermissions(DigioWebView.this, CommonUtility.permissionsCamraWriteValues())) {
                                launchImageIntent(DigioWebView.this);
                            } else {
                                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                            }
                        }

                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }
                    // Returning true tells WebView this activity will answer filePathCallback.
                    return true;
                }


            });

            // Handles downloads the page starts. The work is posted to a Handler on the calling
            // thread's looper and saved to the public Downloads folder through DownloadManager.
            webview.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(final String url, final String userAgent, final String contentDisposition, final String mimetype,
                                            final long contentLength) {
                    try {

                        Handler handler = new Handler();
                        handler.post(() -> {
                            String fileName = "";

                            try {

                                // guessFileName builds a name from the URL, the
                                // Content-Disposition header and the MIME type. An empty result or
                                // an exception falls back to a fixed prefix plus the current
                                // millisecond time.
                                fileName = URLUtil.guessFileName(url, contentDisposition, mimetype);
                                if (fileName == null || fileName.equalsIgnoreCase("")) {
                                    fileName = "AdhikariLoan" + "-" + System.currentTimeMillis();
                                }
                            } catch (Exception e) {
                                try {
                                    fileName = "AdhikariLoan" + "-" + System.currentTimeMillis();
                                    com.crashlytics.android.Crashlytics.logException(e);
                                } catch (Exception exc) {
                                    hideProgress(DigioWebView.this);
                                    com.crashlytics.android.Crashlytics.logException(exc);
                                    return;
                                }
                            }
                            try {

                                try {
                                    DigioWebView.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            getProgressBar(DigioWebView.this).setVisibility(View.VISIBLE);
                                        }
                                    });
                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    // DownloadManager performs the transfer in the background and
                                    // shows a notification when it completes.
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
                                    DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                    dm.enqueue(request);
                                    Toast.makeText(getApplicationContext(), "Downloading File", Toast.LENGTH_LONG).show();
                                    // The progress bar is shown and then hidden right after
                                    // enqueue; it does not follow the download itself.
                                    hideProgress(DigioWebView.this);
                                } catch (Exception e) {
                                    hideProgress(DigioWebView.this);
                                    com.crashlytics.android.Crashlytics.logException(e);
                                }


                            } catch (Exception e) {
                                hideProgress(DigioWebView.this);
                                com.crashlytics.android.Crashlytics.logException(e);
                            }
                        });

                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }


                }
            });


            webview.loadUrl(url);
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }


    public void onBack() {
        finish();
    }

    @Override
    public void onBackPressed() {
        // On Constants.DIGIO_FLUTTER or the hard-coded upload page, back leaves the screen even if
        // web history exists. Elsewhere it steps back through the WebView history and finishes
        // only when there is none.
        if (Constants.DIGIO_FLUTTER.equalsIgnoreCase(webview.getUrl()) || "https://web.example/agreement/upload_module".equalsIgnoreCase(webview.getUrl())) {
            super.onBackPressed();
        } else if (webview.canGoBack()) {
            webview.goBack();
        }else{
            super.onBackPressed();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // results stays null unless an FCR request returns RESULT_OK. WebView reads a null answer
        // as a cancelled choice.
        super.onActivityResult(requestCode, resultCode, intent);
        Uri[] results = null;

        //Check if response is positive
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == FCR) {
                if (null == uploadMessageArray) {
                    return;
                }
                // A null Intent is taken to mean a camera capture, answered with cameraImagePath.
                // An Intent with a data string returns the picked item's URI; one without a data
                // string falls back to outputFileUri.
                if (intent == null) {
                    //Capture Photo if no image available
                    if (cameraImagePath != null) {
                        results = new Uri[]{Uri.parse(cameraImagePath)};
                    }
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null) {
                        results = new Uri[]{Uri.parse(dataString)};
                    } else {
                        results = new Uri[]{outputFileUri};
                    }
                }
            }
        }
        if (uploadMessageArray != null) {
            uploadMessageArray.onReceiveValue(results);
        }
        // Cleared after answering so the callback is never answered twice and the next chooser
        // starts fresh.
        uploadMessageArray = null;
    }


    /**
     * Posts to the UI thread so the bridge and Handler code can hide the bar from any thread.
     */
    private void progressBarHide() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                getProgressBar(DigioWebView.this).setVisibility(View.GONE);
            }
        });
    }

    public static void hideProgress(DigioWebView activity) {
        activity.progressBarHide();
    }

    public static ProgressBar getProgressBar(DigioWebView activity) {
        return activity.progressBar;
    }

    private void pushNotification(File localFile) {
        try {
            NotificationUtils notificationUtils = new NotificationUtils(this);
            int notifyID = 1;
            Uri pdfUri;
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    pdfUri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", localFile);
                } else {
                    pdfUri = Uri.parse(localFile.toString());
                }
            } catch (Exception e) {
                pdfUri = Uri.parse(localFile.toString());
                com.crashlytics.android.Crashlytics.logException(e);
            }

            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Read permission on the URI goes to whichever viewer app the chooser launches.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            intent.setDataAndType(pdfUri, "application/pdf");
            Intent target = Intent.createChooser(intent, "Open receipt using");

            if (pdfUri != null) {
                notificationUtils.showNotificationMessage(notifyID + "", "Receipt downloaded", "Receipt downloaded successfully", target);
            }
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }


    /**
     * Decodes mBase64Data and writes it, replacing any existing file, to mFileName inside the
     * cache directory. It then shows a toast, posts the notification and opens a share chooser.
     * Any exception, including a rejected name, is only logged, and nothing after the failing step
     * runs.
     */
    public void generatePDF() {
        try {
            byte[] data = Base64.decode(mBase64Data, Base64.DEFAULT);
            File file = new File(getCacheDir().getAbsolutePath(), mFileName);
            // For example, "receipt.pdf" resolves to <cache>/receipt.pdf and is accepted.
            // "../shared_prefs/a.xml" resolves to a path outside <cache>/, so it is rejected
            // before anything is written.
            if (!isInsideDir(getCacheDir(), file)) {
                throw new IOException("Invalid file name");
            }
            FileOutputStream os = new FileOutputStream(file, false);
            os.write(data);
            os.flush();
            os.close();
            Toast.makeText(this, getString(R.string.receipt_downloaded), Toast.LENGTH_LONG).show();
            try {
                pushNotification(file);
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                File pdfFile = new File(getCacheDir().getAbsolutePath(), mFileName);
                String fileLocation = pdfFile.getAbsolutePath();
                // The file was just written, so normally this is true; otherwise the user sees an
                // alert that the receipt can't be shared.
                if (pdfFile.exists()) {
                    Uri fileUri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", pdfFile);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    startActivity(Intent.createChooser(intent, getString(R.string.share_receipt)));
                } else {
                    AlertManagerKt.showDismissAlertDialog(this, "", getResources().getString(R.string.share_unable_receipt));
                }
            } else {
                File pdfFile = new File(getCacheDir().getAbsolutePath(), mFileName);
                if (pdfFile.exists()) {
                    Uri fileUri = FileProvider.getUriForFile(this, "in.calnoria.fileprovider", pdfFile);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.putExtra(Intent.EXTRA_STREAM, fileUri);
                    startActivity(Intent.createChooser(intent, getString(R.string.share_receipt)));
                } else {
                    AlertManagerKt.showDismissAlertDialog(this, "", getResources().getString(R.string.share_unable_receipt));
                }
            }

        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    // The pages of this flow: the one the screen was opened with, the Digio page and the agreement upload page.
    private boolean isFlowOrigin(String pageUrl) {
        // Compares the page against the starting url, Constants.DIGIO_FLUTTER and the upload page
        // in turn using CommonUtility.isSameOrigin. It returns true at the first match and false
        // if none match.
        for (String flowUrl : new String[]{url, Constants.DIGIO_FLUTTER, "https://web.example/agreement/upload_module"}) {
            if (CommonUtility.isSameOrigin(flowUrl, pageUrl)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Canonical paths resolve "..", "." and symbolic links before comparing. Adding the separator
     * stops a sibling directory such as "<base>-x/f" from matching "<base>", and means the base
     * directory itself does not count as inside.
     */
    private static boolean isInsideDir(File baseDir, File file) throws IOException {
        String basePath = baseDir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(basePath + File.separator);
    }

    /**
     * On Proceed, from Android N up it opens the image chooser if the camera/write permissions are
     * held, or requests them under CAMERA_PERMISSION, whatever flag is. Below N, flag true opens
     * the image chooser and false runs generatePDF.
     */
    private void promptDialogPermission(String title, String desc, boolean flag) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, desc, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (isPositiveButton) -> {
                if (isPositiveButton) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            String[] permissionsRequired = CommonUtility.permissionsCamraWriteValues();
                            if (hasPermissions(DigioWebView.this, permissionsRequired)) {
                                openImageIntent();
                            } else {
                                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                            }
                        } else if (flag) {
                            openImageIntent();
                        } else {
                            generatePDF();
                        }
                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    /**
     * On Proceed, from Android N up it opens the PDF picker when the checked permissions are held,
     * or requests read/write permissions under READ_WRITE_PERMISSION. Below N it opens the picker
     * directly.
     */
    private void promptDialogPermissionFile(String title, String desc, boolean flag) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, desc, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (isPositiveButton) -> {
                if (isPositiveButton) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            String[] permissionsRequired = CommonUtility.permissionsCamraWriteValues();
                            if (hasPermissions(DigioWebView.this, permissionsRequired)) {
                                openPDFIntent();
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, READ_WRITE_PERMISSION);
                            }
                        } else {
                            openPDFIntent();
                        }
                    } catch (Exception e) {
                        com.crashlytics.android.Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes the screen without stepping through web history.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The toolbar back arrow follows the same rules as the system back button.
        if (v == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            // Called by the base class with the code of a granted request. The four-digit codes
            // open the prompt or settings dialogs. The class's own codes resume the action that
            // was waiting: WRITE_STORAGE uses the stored mBase64Data and mFileName, and
            // CAMERA_PERMISSION and READ_WRITE_PERMISSION use the stored uploadMessageArray.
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
        } catch (Exception e) {
            com.crashlytics.android.Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Calling super first lets the base class handle its own request codes. Code 1 belongs to
        // onPermissionRequest.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && mRequest != null) {
            // Grants only when allGranted accepts the results and the page origin still passes
            // isFlowOrigin; otherwise it denies. mRequest is cleared either way so a later result
            // cannot answer it again.
            if (allGranted(grantResults) && isFlowOrigin(mRequest.getOrigin().toString())) mRequest.grant(mRequest.getResources()); else mRequest.deny();
            mRequest = null;
        }
    }

    public class WebViewJavaScriptInterface {

        private Context context;

        public WebViewJavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void initiateOKYC() {
            try {
                // Starts LoanOfflineXML_Tutorial on top of this screen; the WebView stays
                // underneath.
                Intent tutorialScreen = new Intent(DigioWebView.this, LoanOfflineXML_Tutorial.class);
                startActivity(tutorialScreen);
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void CloseSession() {
            try {
                // Logs an analytics event, then finishes the screen through onBack.
                MudraApplication.setGoogleEvent("Close session webview", "Clicked", "Close session webview");
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
            onBack();
        }

        @JavascriptInterface
        public void saveReceipt(String base64pdf, String filename) {
            // Returns without doing anything when the current page is not a flow page, so the page
            // gets no sign of the refusal.
            if (!isFlowOrigin(currentPageUrl)) {
                return;
            }

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Download receipt", "Selected", "CMS Download receipt");
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
            try {
                // Stores the data in fields first so generatePDF can still read it if it runs
                // later from onPermissionsGranted under WRITE_STORAGE.
                setBase64Data(DigioWebView.this, base64pdf);
                setFileName(DigioWebView.this, filename);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    String[] permissionsRequired = CommonUtility.permissionsReadWriteValues();
                    if (hasPermissions(DigioWebView.this, permissionsRequired)) {
                        generatePDF();
                    } else {
                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                } else {
                    generatePDF();
                }
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }


        @JavascriptInterface
        public String getAppCommons() {
            // The page receives "" both when the origin check fails and when building the JSON
            // throws, so it cannot tell the two apart.
            if (!isFlowOrigin(currentPageUrl)) {
                return "";
            }
            try {
                return CommonUtility.commonParamJSON().toString();
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
            return "";
        }


        @JavascriptInterface
        public void back() {
            try {
                // Same as CloseSession, without the analytics event.
                onBack();
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }

        @JavascriptInterface
        public void savePdfFile(String filename, String url) {
            if (!isFlowOrigin(currentPageUrl)) {
                return;
            }
            try {
                Handler handler = new Handler();
                handler.post(() -> {
                    try {
                        File downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                        // For example, "../x" becomes "<Downloads>/../x.pdf", which resolves
                        // outside Downloads, so it is rejected before anything is queued.
                        if (!isInsideDir(downloadDir, new File(downloadDir, filename + ".pdf"))) {
                            throw new IOException("Invalid file name");
                        }
                        Toast.makeText(DigioWebView.this, "Downloading", Toast.LENGTH_SHORT).show();
                        DigioWebView.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getProgressBar(DigioWebView.this).setVisibility(View.VISIBLE);
                            }
                        });
                        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                        request.allowScanningByMediaScanner();
                        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename + ".pdf");
                        DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                        dm.enqueue(request);
                        // Hidden right after enqueue; the DownloadManager notification reports
                        // when the download completes.
                        progressHide();
                    } catch (Exception e) {
                        try {
                            progressHide();

                            com.crashlytics.android.Crashlytics.logException(e);
                        } catch (Exception exc) {
                            progressHide();
                            com.crashlytics.android.Crashlytics.logException(exc);
                        }
                    }
                });
            } catch (Exception e) {
                com.crashlytics.android.Crashlytics.logException(e);
            }
        }

        /**
         * Hides the progress bar on the UI thread, so it can be called from the Handler task
         * above.
         */
        public void progressHide() {
            DigioWebView.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    getProgressBar(DigioWebView.this).setVisibility(View.GONE);
                }
            });

        }

    }
}
