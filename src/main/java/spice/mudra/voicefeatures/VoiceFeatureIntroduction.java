/*
 * Shows an intro web page for the voice feature and lets the user switch the feature on. onCreate
 * configures the WebView, attaches a client that toggles the progress bar and keeps only
 * same-origin links inside the view, loads the URL saved in shared preferences, and registers
 * WebAppInterface as "app" so page script can call into the activity. The capture button calls
 * activateVoicefeature, which posts the activation request. The response comes back through
 * onResult, tagged with VOICE_ACTIVATION_RESPONSE, and leads to the success screen, a logout or an
 * alert. The url field is shared state: it is set in onCreate and read by isIntroOrigin on every
 * navigation.
 */
package spice.mudra.voicefeatures;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.aeps.activity.AepsAuthSuccess;
import spice.mudra.application.MudraApplication;
import spice.mudra.rblekyc.activity.RBLEkycBiometricActivity;
import spice.mudra.services.GetVoiceConfirmationDataKt;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.wallethistorynew.activity.NewHistoryActivty;

/**
 * Activity hosting the intro page; it implements VolleyResponse so AEPSNetworkRequestClass can
 * deliver the activation response to onResult.
 */
@SuppressWarnings("unchecked")
public class VoiceFeatureIntroduction extends AppCompatActivity implements VolleyResponse {

    /**
     * Intro page address read from preferences in onCreate; isIntroOrigin compares every clicked
     * link against it, so it must be set before the page can navigate.
     */
    private String url = "";
    private WebView webviewIntro;
    private ProgressBar progressBar;
    private Button btnStartCapture;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.voice_intro);
        try {
            webviewIntro = findViewById(R.id.webviewIntro);
            btnStartCapture = findViewById(R.id.btnStartCapture);
            // Logs the analytics event first in its own try, so an analytics failure never stops
            // the activation request.
            btnStartCapture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEventConsumer("Activate Voice From Settings", "Clicked", "Activate Voice From Settings");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    activateVoicefeature();

                }
            });

            // JavaScript and DOM storage are switched on because the page calls the "app" bridge
            // and may keep state in local storage.
            WebSettings ws = webviewIntro.getSettings();
            ws.setJavaScriptEnabled(true);
            ws.setDomStorageEnabled(true);
            ws.setPluginState(WebSettings.PluginState.ON);
            ws.setAllowFileAccess(true);

            webviewIntro.reload();
            webviewIntro.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

            AlertDialog alertDialog = new AlertDialog.Builder(VoiceFeatureIntroduction.this).create();

            // The progress bar is looked up before the client is attached; the client callbacks
            // read this field.
            progressBar = findViewById(R.id.progressBarweb);

            webviewIntro.setWebViewClient(new WebViewClient() {
                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                }

                // Hides the spinner once loading completes; onPageStarted and
                // shouldOverrideUrlLoading show it again for the next load.
                @Override
                public void onPageFinished(WebView view, String url) {
                    try {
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
                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                    try {
                        String message = "SSL Certificate error.";
                        // Error types not listed here keep the generic "SSL Certificate error."
                        // text before the question is appended.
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

                        AlertManagerKt.showAlertDialog(
                                VoiceFeatureIntroduction.this,
                                "SSL Certificate Error",
                                message,
                                getString(R.string.ok),
                                getString(R.string.cancel),
                                (confirmed) -> {
                                    if (confirmed) {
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
                                    return null;
                                }
                        );
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        if (isIntroOrigin(url)) {
                            progressBar.setVisibility(View.VISIBLE);
                            view.loadUrl(url);
                        } else {
                            // If no app can handle the URL, startActivity throws, and the catch
                            // below only logs it, so the tap does nothing.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    return true;
                }
            });

            // With no saved value the default is empty, so nothing useful loads and isIntroOrigin
            // returns false for every link, sending all links outside the app.
            url = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_FEATURE_INTRO, "");
            webviewIntro.loadUrl(url);

            try {
                //Enabling Javascript Interface
                webviewIntro.addJavascriptInterface(new VoiceFeatureIntroduction.WebAppInterface(this), "app");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }


        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
    /**
     * Static accessor that returns the given activity's progress bar field, which stays null until
     * onCreate has run.
     */
    public static ProgressBar getProgressBar(VoiceFeatureIntroduction webViewActivity) {
        return webViewActivity.progressBar;
    }

    /**
     * Treats a link as internal only when scheme, host and port all match the intro URL; scheme
     * and host are compared ignoring case, and a null url or target is parsed as empty.
     */
    private boolean isIntroOrigin(String target) {
        Uri base = Uri.parse(url == null ? "" : url);
        Uri dest = Uri.parse(target == null ? "" : target);
        return base.getHost() != null && base.getScheme() != null
                && base.getHost().equalsIgnoreCase(dest.getHost())
                && base.getScheme().equalsIgnoreCase(dest.getScheme())
                && base.getPort() == dest.getPort();
    }

    /**
     * Inner class, so each bridge method acts on the enclosing activity (finish, startActivity,
     * setResult); mContext holds the same activity and is used only for preferences.
     */
    public class WebAppInterface {
        Context mContext;

        public WebAppInterface(Context c) {
            mContext = c;
        }

        @JavascriptInterface
        public void showDialogApp(String title, String message) {
            try {
                MudraApplication.setGoogleEvent("Dialog Webview", "Clicked", "Dialog Webview");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {

                AlertManagerKt.showAlertDialog(
                        VoiceFeatureIntroduction.this,
                        title,
                        message,
                        () -> null
                );
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        }

        @JavascriptInterface
        public String getAppCommons() {
            try {
                return CommonUtility.commonParamJSON().toString();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                return "";
            }
        }

        @JavascriptInterface
        public void CloseSession() {
            closeWebActivity();
        }

        @JavascriptInterface
        public void closeSession() {
            try {
                MudraApplication.setGoogleEvent("Close session webview", "Clicked", "Close session webview");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            closeWebActivity();
        }

        @JavascriptInterface
        public void shareCustomerAPP() {
            try {
                MudraApplication.setGoogleEventConsumer("Share Consumer APP", "Clicked", "Share Consumer APP");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            try {

                String shareTxt = PreferenceManager.getDefaultSharedPreferences(VoiceFeatureIntroduction.this).getString("SHARE_CONSUMER_APP", "");
                if (shareTxt != null) {
                    if (shareTxt.contains("|")) {
                        // split takes a regex, so the pipe is escaped. A value such as "a|" splits
                        // into one element, the [1] lookup throws, and the outer catch shows the
                        // "No application found" toast.
                        String[] shareTxtArray = shareTxt.split("\\|");
                        shareTxt = shareTxtArray[1] + " " + shareTxtArray[0];
                    }
                }
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                try {
                    intent.setType("text/plain");
                    //Add the share text to the intent.
                    intent.putExtra(Intent.EXTRA_TEXT, shareTxt);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                //Start the chooser for sharing
                startActivityForResult(Intent.createChooser(intent, "Share via"), 1);

            } catch (Exception e) {
                // Any exception in the share path, not only a missing share target, ends up
                // showing this toast.
                Toast.makeText(VoiceFeatureIntroduction.this, "No application found to perform this action", Toast.LENGTH_LONG).show();
            }


        }

        @JavascriptInterface
        public void skipIntroPage() {
            try {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @JavascriptInterface
        public void rblRedirectionEkyc(String uniqueRefNo, String remarks) {
            try {
                MudraApplication.setGoogleEvent("WebView RBL EKYC Redirection", "Clicked", "WebView RBL Ekyc Redirection");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("RBL_UNIQUE_REF_NO", uniqueRefNo).apply();
                Intent intent = new Intent(VoiceFeatureIntroduction.this, RBLEkycBiometricActivity.class);
                startActivity(intent);
                finish();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @JavascriptInterface
        public void scanDigitalId(String status) {
            try {
                Intent returnIntent = new Intent();
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @JavascriptInterface
        public void skipCloseSession() {
            try {
                MudraApplication.setGoogleEvent("Skip Close session webview", "Clicked", "Skip Close session webview");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            // commit writes synchronously, so hit_super_init is already false in preferences
            // before the activity finishes.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_super_init", false).commit();
            closeWebActivity();
        }

        @JavascriptInterface
        public void historyPage(String serviceName) {
            try {
                MudraApplication.setGoogleEvent(serviceName + " webview", "Clicked", "History WebView");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {

                Intent intent = new Intent(VoiceFeatureIntroduction.this, NewHistoryActivty.class);
                intent.putExtra("serviceName", serviceName);
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @JavascriptInterface
        public void openLoanHistory(String serviceName) {
            try {
                MudraApplication.setGoogleEvent(serviceName + " LoanHistory webview", "Clicked", "LoanHistory WebView");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {

                Intent intent = new Intent(VoiceFeatureIntroduction.this, NewHistoryActivty.class);
                intent.putExtra("serviceName", serviceName);
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @JavascriptInterface
        public void downloadDocumentUrl(String path, String fileName, String extraParam, String email) {
            try {

                // The check is case-insensitive and looks for ".pdf" anywhere: "Report" becomes
                // "Report.pdf", while "a.PDF" and "x.pdf.txt" stay unchanged. A null fileName
                // throws here and is only logged.
                if (!fileName.toLowerCase().contains(".pdf")) {
                    fileName = fileName + ".pdf";
                }

                Uri source = Uri.parse(path);
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(source);
                // Downloads may use mobile data or Wi-Fi.
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setTitle(fileName);
                request.setDescription("");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // The file lands in the public Downloads folder under RedirectFile/, for example
                // Downloads/RedirectFile/Report.pdf, and a notification stays visible after it
                // completes.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile/" + fileName);
                request.setMimeType("application/pdf");
                manager.enqueue(request);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @JavascriptInterface
        public void openEmail(String EmalId, String Subject, String bodyText, String serviceName) {
            try {
                MudraApplication.setGoogleEvent(" Open email Webview", "Clicked", "Open email Webview");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                Intent emailsendIntent = new Intent(Intent.ACTION_SENDTO);
                emailsendIntent.setData(Uri.parse("mailto:"));
                emailsendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{EmalId});
                emailsendIntent.putExtra(Intent.EXTRA_SUBJECT, Subject);
                emailsendIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
                startActivity(Intent.createChooser(emailsendIntent, serviceName));
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        }

        @JavascriptInterface
        public void openEmailIntent(String EmalId, String bodyText, String Subject) {
            try {
                MudraApplication.setGoogleEvent("Email Intent webview", "Clicked", "Email Intent Webview");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                Intent emailSendIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", EmalId, null));
                emailSendIntent.putExtra(Intent.EXTRA_SUBJECT, Subject);
                emailSendIntent.putExtra(Intent.EXTRA_TEXT, bodyText);
                startActivity(Intent.createChooser(emailSendIntent, "Send email..."));

            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        }

        @JavascriptInterface
        public void downloadGenericDocumentUrl(String serviceURL, String subject, String fileName, String mimeType, String extraparam, String fileExt) {
            try {
                MudraApplication.setGoogleEvent("Download file URL", "Clicked", "Download file URL");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            try {
                Uri source = Uri.parse(serviceURL);
                DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(source);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                request.setTitle(subject);
                request.setDescription("");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile/" + fileName);
                request.setMimeType(mimeType);
                manager.enqueue(request);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Posts status ACTIVE with the saved voice language code, or an empty string if none is saved;
     * the VOICE_ACTIVATION_RESPONSE tag is how onResult recognises the reply.
     */
    public void activateVoicefeature() {
        try {
            HashMap<String, String> params = new HashMap<>();
            params.put("status", "ACTIVE");
            params.put("language", PreferenceManager.getDefaultSharedPreferences(VoiceFeatureIntroduction.this).getString(Constants.VOICE_LANG_CODE, ""));
            AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(this, this);
            request.makePostRequestObjetMapCustomHeader(Constants.QUADALIN_CORE_URL + "updateVoiceFeatureStatus/v1", true, params, Constants.VOICE_ACTIVATION_RESPONSE,"");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onResult(String result, String method) {
        if (method.equalsIgnoreCase(Constants.VOICE_ACTIVATION_RESPONSE)) {
            try {
                JSONObject object = new JSONObject(result);
                String responseCode = object.optString("responseCode");
                String responseDesc = object.optString("responseDesc");
                String responseStatus = object.optString("responseStatus");
                // Status "S" or "SU" counts as success. Otherwise the response code is checked for
                // a forced logout, and any other reply shows responseDesc in an alert.
                if (responseStatus.equals("S") || responseStatus.equals("SU")) {
                    try {
                        // Starts the voice data service before the flag is stored, each step in
                        // its own try, so a failure here still lets the screen move on to the
                        // success page.
                        GetVoiceConfirmationDataKt.startGetVoiceService();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        // Stores VOICE_ACTIVATION_FLAG as "Y", then opens AepsAuthSuccess with
                        // IS_VOICE set and the server's description, and closes this screen.
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.VOICE_ACTIVATION_FLAG, "Y").apply();
                        Intent i = new Intent(VoiceFeatureIntroduction.this, AepsAuthSuccess.class);
                        i.putExtra("DESC", responseDesc);
                        i.putExtra("IS_VOICE", true);
                        startActivity(i);
                        finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    // Logs the user out and clears the task stack instead of showing the error.
                    KotlinCommonUtilityKt.logoutWithClearTask(VoiceFeatureIntroduction.this, "", "", "", false);
                } else {
                    AlertManagerKt.showAlertDialog(VoiceFeatureIntroduction.this, "", responseDesc);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Shared exit used by the bridge's close methods; any exception from finish is swallowed
     * without being logged.
     */
    public void closeWebActivity() {
        try {
            finish();
        } catch (Exception ex) {

        }
    }

}
