package spice.mudra.aadhaarpay.fragment;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import java.util.Collections;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.aeps.models.auth.AEPSAuthResponse;
import spice.mudra.application.MudraApplication;
import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.utils.Act_BTDiscovery;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment for an Aadhaar Pay transaction. Most UI steps sit in their own try/catch that logs to
 * Crashlytics, so one failing view or preference does not stop the steps after it.
 */
public class AadhaarPayTransaction extends Fragment implements  VolleyResponse , View.OnClickListener {

    private Handler handler;


    String[] popUpContents;

    private String[] advisoryTextList;

    String receiptAggre;

    SharedPreferences pref;
    ImageView imgBankLogo;
    LinearLayout bindingLL;

    Context mContext;

    EditText aid_no, displayValueEdt;

    CustomDialogNetworkRequest request;



    /**
     * Gets a scanned value. Digital-ID QR data goes to digitalQrCode; anything else is written
     * straight into the Aadhaar number field.
     */
    public void setAdharNumber(String currentScanData, boolean isDigitalId) {

        if (isDigitalId) {
            digitalQrCode(currentScanData);
        } else {
            try {
                // The field may not be bound yet if this runs before the view exists; in that case
                // the scan is dropped.
                if (aid_no != null) {

                    aid_no.setText(currentScanData);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    ArrayList<String> aadhaarTypeSpinnerList = new ArrayList<>();
    PopupWindow popupWindowOptions;

    /**
     * Builds the screen from values held in SharedPreferences. Each section checks pref and
     * isAdded() on its own, so the method can be called again after preferences change.
     */
    public void showAepsDisplayOptions() {
        try {
            if (pref != null && isAdded() && getContext() != null) {
                // The list is cleared first so that repeat calls do not append duplicate entries.
                aadhaarTypeSpinnerList.clear();
                String aepsDisplayOptionsvH = pref.getString("@#pref_aepsDisplayValues", "");

                // Display options are pipe-separated, e.g. "AADHAAR|VID" gives two entries. The
                // backslashes are needed because split takes a regex and a bare "|" matches the
                // empty string.
                String[] sArray = aepsDisplayOptionsvH.split("\\|");
                int len = sArray.length;


                if ((sArray != null) && (len > 0)) {
                    Collections.addAll(aadhaarTypeSpinnerList, sArray);
                } else {
                    aadhaarTypeSpinnerList.add("AADHAAR");
                }

                // popUpContents is sized from the list so the popup built next shows exactly these
                // entries.
                popUpContents = new String[aadhaarTypeSpinnerList.size()];
                aadhaarTypeSpinnerList.toArray(popUpContents);
                // initialize pop up window
                popupWindowOptions = popupWindowOptions();
                try {
                    // The display field opens the popup through this fragment's onClick, so the
                    // click is wired only after popupWindowOptions exists.
                    displayValueEdt.setOnClickListener(this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The device-mapping row shows only when "visiblity_device_maping" is "Y"
            // (case-insensitive). A missing key reads as "" and hides the row.
            if (pref != null && isAdded() && pref.getString("visiblity_device_maping", "").equalsIgnoreCase("Y")) {
                try {
                    if (bindingLL != null) {
                        try {
                            bindingLL.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // Html.fromHtml with a mode flag exists only from API 24 (N); older
                            // devices use the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                bindingText.setText(Html.fromHtml(pref.getString("ap_device_maping_path", ""), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                bindingText.setText(Html.fromHtml(pref.getString("ap_device_maping_path", "")));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    if (bindingLL != null)
                        bindingLL.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            if (pref != null && isAdded()) {
                // The bank logo loads only when the flag is "Y". Otherwise imgBankLogo keeps its
                // layout default.
                if (pref.getString("ap_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                    try {
                        if (mContext != null) {

                            WidgetViewBinding.remoteBankImageUrl(imgBankLogo, pref.getString("ap_bank_logo", ""));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (mContext != null && isAdded()) {
                if (pref != null) {
                    String aepsDenmominations = pref.getString("aeps_denominations", "");
                    // Up to four quick-amount buttons come from a pipe-separated list, e.g.
                    // "500|1000|2000|5000". Each button shows the rupee string followed by its
                    // entry. Entries past the fourth are ignored, and any slot with no entry has
                    // its layout hidden.
                    denomiList = aepsDenmominations.split("\\|");
                    if (denomiList != null && denomiList.length > 0) {
                        if (denomiList.length > 0 && denomiList[0] != null) {
                            plus_500.setText(getResources().getString(in.calnoria.R.string.rupayy) + denomiList[0]);
                        } else {
                            layout_1.setVisibility(View.GONE);
                        }

                        if (denomiList.length > 1 && denomiList[1] != null) {
                            plus_1000.setText(getResources().getString(in.calnoria.R.string.rupayy) + denomiList[1]);
                        } else {
                            layout_2.setVisibility(View.GONE);
                        }

                        if (denomiList.length > 2 && denomiList[2] != null) {
                            plus_2000.setText(getResources().getString(in.calnoria.R.string.rupayy) + denomiList[2]);
                        } else {
                            layout_3.setVisibility(View.GONE);
                        }

                        if (denomiList.length > 3 && denomiList[3] != null) {
                            plus_5000.setText(getResources().getString(in.calnoria.R.string.rupayy) + denomiList[3]);
                        } else {
                            layout_4.setVisibility(View.GONE);
                        }
                    } else {
                        amount_text.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The advisory section falls back to the host activity when mContext was never set.
            // The sections above did not do this, so they are skipped in that case.
            if (mContext == null && getActivity() != null) {
                mContext = getActivity();
            }
            if (mContext != null && isAdded()) {
                if (pref != null) {
                    String advisoryText = pref.getString("ap_advisory_text", "");
                    // Advisory preference layout, pipe-separated: [0] "Y" to show the text, [1]
                    // HTML shown in txtAdvisory, [2] URL loaded in the dialog's WebView, [3] URL
                    // of the PDF to download. With fewer fields, the index that is read throws and
                    // the outer catch logs it.
                    advisoryTextList = advisoryText.split("\\|");
                    if (advisoryTextList.length > 0) {
                        if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                            if (txtAdvisory != null) {
                                txtAdvisory.setVisibility(View.VISIBLE);
                                txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                            }
                        }
                        // The click listener is attached even when the text is not flagged
                        // visible. It takes effect only if txtAdvisory is shown some other way.
                        if (txtAdvisory != null) {
                            txtAdvisory.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text clicked", "Clicked", " Advisory text clicked");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                                    // Get the layout inflater
                                    LayoutInflater inflater = ((AadhaarPayBaseActivity) mContext).getLayoutInflater();
                                    // Inflate and set the layout for the dialog
                                    // Pass null as the parent view because its going in the dialog layout
                                    View dialogView = inflater.inflate(in.calnoria.R.layout.advisory_text_layout, null);
                                    dialogBuilder.setView(dialogView);
                                    WebView webView = (WebView) dialogView.findViewById(in.calnoria.R.id.webViewAdvisory);
                                    Button download = (Button) dialogView.findViewById(in.calnoria.R.id.btnDownloadAdvisory);
                                    ProgressBar progressBarweb = (ProgressBar) dialogView.findViewById(in.calnoria.R.id.progressBarweb);
                                    ImageView imgCross = (ImageView) dialogView.findViewById(in.calnoria.R.id.imgCross);
                                    final AlertDialog alertDialogAdvisory = dialogBuilder.create();
                                    if (alertDialogAdvisory != null) {

                                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                        int displayWidth = displayMetrics.widthPixels;

                                        // The dialog is 95% of the screen width, e.g. a 1080 px
                                        // wide screen gives 1026 px, with its height wrapping the
                                        // content.
                                        int dialogWindowWidth = (int) (displayWidth * 0.95f);

                                        alertDialogAdvisory.getWindow().setLayout(
                                                dialogWindowWidth,
                                                WindowManager.LayoutParams.WRAP_CONTENT
                                        );
                                        // A transparent background lets the layout's own shape
                                        // show instead of the default dialog frame.
                                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                                    }
                                    alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                    // The dialog is shown before the WebView client and URL are
                                    // set. Progress callbacks therefore arrive while the dialog is
                                    // already on screen.
                                    alertDialogAdvisory.show();

                                    webView.setWebViewClient(new WebViewClient() {
                                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                        }

                                        @Override
                                        public void onPageFinished(WebView view, String url) {
                                            try {
                                                progressBarweb.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            super.onPageFinished(view, url);
                                        }

                                        @Override
                                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                            try {
                                                progressBarweb.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            super.onPageStarted(view, url, favicon);
                                        }

                                        @Override
                                        public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                                                       SslError error) {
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
                                                AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(in.calnoria.R.string.ok), getString(in.calnoria.R.string.cancel), confirmed -> {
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
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            // Links are loaded inside the same WebView rather than
                                            // handed to a browser. Returning true tells WebView
                                            // the navigation has been handled.
                                            try {
                                                progressBarweb.setVisibility(View.VISIBLE);
                                                view.loadUrl(url);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            return true;
                                        }
                                    });
                                    try {
                                        // The advisory list is read again through the fragment at
                                        // click time, so it reflects the last call to
                                        // showAepsDisplayOptions.
                                        if (getAdvisoryTextList(AadhaarPayTransaction.this)[2] != null)
                                            webView.loadUrl(getAdvisoryTextList(AadhaarPayTransaction.this)[2]);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    download.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text download", "Clicked", " Advisory text download");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // Field [3] of the advisory preference is the PDF
                                            // source. Uri.parse does not check it, so a malformed
                                            // value fails at enqueue.
                                            Uri uri = Uri.parse(getAdvisoryTextList(AadhaarPayTransaction.this)[3]);
                                            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                            DownloadManager.Request request = new DownloadManager.Request(uri);
                                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                            request.setTitle("Aadhaar Pay Advisory.pdf");
                                            request.setDescription("");
                                            request.allowScanningByMediaScanner();
                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                            // The file lands in the public Downloads folder as
                                            // "Aadhaar Pay Advisory". The .pdf extension appears
                                            // only in the notification title, with the type given
                                            // separately as the MIME type.
                                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aadhaar Pay Advisory");
                                            request.setMimeType("application/pdf");
                                            downloadManager.enqueue(request);
                                            // The dialog closes as soon as the download is queued;
                                            // completion is reported by the system notification.
                                            alertDialogAdvisory.dismiss();
                                            Toast.makeText(mContext, mContext.getString(in.calnoria.R.string.downloading_advisory), Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                    imgCross.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            alertDialogAdvisory.dismiss();
                                        }
                                    });
                                }
                            });
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    private LinearLayout layout_1, layout_2, layout_3, layout_4;

    private String[] denomiList;
    private TextView tvNote;
    private RelativeLayout relNote;
    private TextView plus_500, plus_1000, plus_2000, plus_5000;
    TextView bindingText;
    RelativeLayout amount_text;

    TextView txtAdvisory;
    private DisplayImageOptions options;

    /**
     * Bottom-sheet style dialog that explains biometric authentication before starting
     * AEPSAuthValidation. If anything inside throws, it is logged and the dialog is not shown.
     */
    public void showAuthDialog(AEPSAuthResponse authModel) {
        try {
            final Dialog d = new Dialog(mContext, in.calnoria.R.style.ConfirmDialog);
            d.setCancelable(true);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(in.calnoria.R.layout.aeps_auth_bio_confirmation);
            try {
                d.getWindow().setGravity(Gravity.BOTTOM);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                d.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            TextView authTitle = (TextView) d.findViewById(in.calnoria.R.id.authTitle);
            TextView authDesc = (TextView) d.findViewById(in.calnoria.R.id.authDesc);
            TextView translimit = (TextView) d.findViewById(in.calnoria.R.id.translimit);
            TextView incentivekyc = (TextView) d.findViewById(in.calnoria.R.id.incentivekyc);
            TextView reducedtransferrate = (TextView) d.findViewById(in.calnoria.R.id.reducedtransferrate);
            TextView tvboekyc = (TextView) d.findViewById(in.calnoria.R.id.tvboekyc);
            TextView proceed = (TextView) d.findViewById(in.calnoria.R.id.proceed);
            ImageView close = (ImageView) d.findViewById(in.calnoria.R.id.close);
            ImageView imgFirst = (ImageView) d.findViewById(in.calnoria.R.id.imgFirst);
            ImageView imgSecond = (ImageView) d.findViewById(in.calnoria.R.id.imgSecond);
            ImageView imgThird = (ImageView) d.findViewById(in.calnoria.R.id.imgThird);
            RelativeLayout rlScan = (RelativeLayout) d.findViewById(in.calnoria.R.id.rlScan);
            authTitle.setText(Html.fromHtml(authModel.getAuthData().getHeader()));
            authDesc.setText(Html.fromHtml(authModel.getAuthData().getBody()));
            // When icons are present, three entries are read (indexes 0 to 2). A list of one or
            // two entries throws here, and the dialog is skipped by the outer catch.
            if (authModel.getBeneIconList() != null && authModel.getBeneIconList().size() > 0) {
                translimit.setText(authModel.getBeneIconList().get(0).getName());
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(0).getUrl(), imgFirst, options);
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(1).getUrl(), imgSecond, options);
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(2).getUrl(), imgThird, options);
                incentivekyc.setText(authModel.getBeneIconList().get(1).getName());
                reducedtransferrate.setText(authModel.getBeneIconList().get(2).getName());

            }
            tvboekyc.setText(authModel.getAuthData().getBenefitsTxt());
            proceed.setText(authModel.getAuthData().getBtnTxt());
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d.dismiss();
                }
            });
            rlScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the next screen starts, so it is not left
                    // behind when the user returns.
                    d.dismiss();
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar Pay Transaction Authentication", "clicked", "Aadhaar Pay Transaction Authentication");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // AEPSAuthValidation receives the auth model, the receipt aggregator, the
                        // fixed type "AADHAAR_PAY", service id "200", and the bank logo as
                        // "powerBy".
                        Intent intent = new Intent(mContext, AEPSAuthValidation.class);
                        intent.putExtra("auth_model", authModel);
                        intent.putExtra("aggre", receiptAggre);
                        intent.putExtra("TYPE", "AADHAAR_PAY");
                        intent.putExtra("service_id", "200");
                        // This reads the default preferences directly rather than the pref field,
                        // so it works even if pref was never assigned.
                        intent.putExtra("powerBy", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ap_bank_logo", ""));
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
            });
            d.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Note banner rules: an empty value hides it, "show_static" shows the layout's own text, and
     * any other value is shown as the note text.
     */
    public void showNote() {
        try {
            if (pref != null && relNote != null) {
                String noteValue = pref.getString("@#pref_note", "");
                if (!TextUtils.isEmpty(noteValue)) {
                    if (noteValue.equalsIgnoreCase("show_static")) {
                        relNote.setVisibility(View.VISIBLE);
                    } else {
                        relNote.setVisibility(View.VISIBLE);
                        tvNote.setText(noteValue);
                    }
                } else {
                    relNote.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Fingerprint capture through the Mantra RD service. If that app is missing, the host
     * activity's install check runs instead.
     */
    public void startCapture() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")) {
            AadhaarPayBaseActivity.checkmantraRDServices(true, "com.mantra.rdservice");
        } else {

            String pidOptions = null;
            try {
                pidOptions = getPIDOptionsMantra();
                // No capture starts when PID options cannot be built.
                if (pidOptions != null) {
                    Intent intent = new Intent();
                    // This is the standard RD-service capture action, sent explicitly to the given
                    // package. The result comes back in onActivityResult with request code 1001.
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.rdservice");
                    intent.putExtra("PID_OPTIONS", pidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                // Exceptions here are swallowed without being logged to Crashlytics.
                e.toString();
            }

        }
    }

    /**
     * The Evolute path opens Bluetooth device discovery first instead of calling capture directly.
     * Its result returns under request code 2323.
     */
    public void startCaptureEvolute() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")) {
            AadhaarPayBaseActivity.checkEvoluteRDServices();
        } else {
            try {
                Intent intent = new Intent(mContext, Act_BTDiscovery.class);
                startActivityForResult(intent, 2323);
            } catch (Exception e) {
                try {
                    e.toString();
                } catch (Exception exception) {
                    Crashlytics.logException(exception);
                }
            }


        }
    }

    /**
     * Same flow as startCapture, but for the MFS110 package. It shares request code 1001, so the
     * result handler cannot tell the two devices apart by code alone.
     */
    public void startCaptureL1() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.mfs110.rdservice")) {
            AadhaarPayBaseActivity.checkmantraRDServices(false, "com.mantra.mfs110.rdservice");
        } else {

            String pidOptions = null;
            try {
                pidOptions = getPIDOptionsMantra();
                if (pidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.mfs110.rdservice");
                    intent.putExtra("PID_OPTIONS", pidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }


}
