package spice.mudra.aeps.fragments;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.VolleyResponse;

public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    View view;
    ImageView imgBankLogo;
    TextView txtAdvisory;
    private Handler handler;
    PopupWindow popupWindowOptions;
    String[] popUpContents;
    private MaterialDialog builder;
    private String[] advisoryTextList;
    private RequestOptions options;
    Context mContext;
    LinearLayout bindingLL;
    TextView bindingText;
    SharedPreferences pref;
    CustomDialogNetworkRequest request;
    EditText displayValueEdt;
    ArrayList<String> aadhaarTypeSpinnerList = new ArrayList<>();

    public void showAepsDisplayOptions() {

        try {
            // Cleared first so repeated calls rebuild the options instead of appending duplicates.
            aadhaarTypeSpinnerList.clear();
            // Display options are stored as one pipe-separated string, e.g. "AADHAAR|VID" gives
            // two entries. An empty preference splits to a single empty entry, so the list then
            // holds one blank option.
            String listString = pref.getString("@#pref_aepsDisplayValues", "");
            String[] splitStr = listString.split("\\|");
            if (splitStr != null && splitStr.length > 0) {
                for (int j = 0; j < splitStr.length; j++) {
                    aadhaarTypeSpinnerList.add(splitStr[j]);
                }
            } else {
                aadhaarTypeSpinnerList.add("AADHAAR");
            }

            // Copied into an array because the popup is built from popUpContents, so that array
            // must be filled before popupWindowOptions() runs.
            popUpContents = new String[aadhaarTypeSpinnerList.size()];
            aadhaarTypeSpinnerList.toArray(popUpContents);

            popupWindowOptions = popupWindowOptions();

            try {
                // Set after the popup exists, so a tap on the field always finds a built popup.
                displayValueEdt.setOnClickListener(this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Only the exact value "Y", in any case, shows the device-mapping row. Any other
            // value, including a missing one, hides it.
            String visibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("visiblity_device_maping", "");
            if (visibility.equalsIgnoreCase("Y")) {
                if (bindingLL != null) {
                    try {
                        bindingLL.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use
                        // the single-argument form.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", ""), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", "")));
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                try {
                    if (bindingLL != null) {
                        bindingLL.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // The logo loads only when its flag is "Y". Otherwise the view keeps whatever image
            // the layout gives it.
            if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                setGlideImage(pref.getString("aeps_bank_logo", ""), imgBankLogo, options);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Entries: show flag | html text | page url | download url
            advisoryTextList = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("aeps_advisory_text", "").split("\\|");
            if (advisoryTextList != null && advisoryTextList.length > 0) {
                // Index 1 is read only when the flag is "Y". A "Y" value with no second entry
                // throws here, and the outer catch then skips attaching the click listener.
                if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }
                // The listener is attached even when the flag is not "Y", so a hidden advisory
                // view still responds if it is made visible elsewhere.
                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text clicked", "Clicked", " Advisory text clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertDialog.Builder builderSingle = new AlertDialog.Builder(BalanceEnquiryFragment.this.mContext);

                        // This cast requires the fragment to be hosted by NewAepsActivity. Any
                        // other host throws ClassCastException when the advisory is tapped.
                        final LayoutInflater inflater = ((NewAepsActivity) BalanceEnquiryFragment.this.mContext).getLayoutInflater();
                        final View viewad = inflater.inflate(R.layout.advisory_text_layout, null);

                        builderSingle.setView(viewad);

                        final WebView webViewAdvisory = viewad.findViewById(R.id.webViewAdvisory);

                        final Button btnDownloadAdvisory = viewad.findViewById(R.id.btnDownloadAdvisory);
                        final ProgressBar progressBarweb = viewad.findViewById(R.id.progressBarweb);
                        final ImageView imgCross = viewad.findViewById(R.id.imgCross);

                        final AlertDialog alertDialogAdvisory = builderSingle.create();

                        if (alertDialogAdvisory != null) {
                            // The dialog takes 95% of the screen width, e.g. 1080 px gives 1026
                            // px, and is set before show() so the first layout uses it.
                            int width = getResources().getDisplayMetrics().widthPixels;
                            alertDialogAdvisory.getWindow().setLayout((int) (width * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The transparent window background lets the layout's own shape show
                            // instead of the default dialog frame.
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }

                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialogAdvisory.show();

                        webViewAdvisory.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {

                                try {
                                    // Hidden on finish and shown on start, so the spinner also
                                    // covers redirects and link taps.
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

                                    // Both answers cancel the load, so a page with a certificate
                                    // error is never shown inside this dialog, whichever button is
                                    // pressed.
                                    AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), result -> {
                                        if (result) {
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
                            // Index 2 is the page URL. If the stored value has fewer than three
                            // entries, the lookup throws, the catch logs it, and the dialog stays
                            // open with an empty WebView.
                            if (getAdvisoryTextList(BalanceEnquiryFragment.this)[2] != null) {
                                webViewAdvisory.loadUrl(getAdvisoryTextList(BalanceEnquiryFragment.this)[2]);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text download", "Clicked", " Advisory text download");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                // Index 3 must hold the download URL. There is no catch around
                                // this handler, so a value with fewer than four entries throws
                                // inside the click.
                                Uri uri = Uri.parse(getAdvisoryTextList(BalanceEnquiryFragment.this)[3]);
                                DownloadManager manager = (DownloadManager) BalanceEnquiryFragment.this.mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                // Both Wi-Fi and mobile data are allowed, so the download does not
                                // wait for Wi-Fi.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                // The notification title says "AEPS Advisory.pdf", but the file is
                                // saved as "Aeps Advisory" in the public Downloads folder. The
                                // MIME type set below is what lets viewers open it as a PDF.
                                request.setTitle("AEPS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                request.setMimeType("application/pdf");
                                manager.enqueue(request);
                                // The dialog closes as soon as the download is queued. Progress
                                // then appears only in the system notification, which stays after
                                // completion.
                                alertDialogAdvisory.dismiss();
                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();
                            }
                        });

                        imgCross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only closes the dialog. Any page load still in progress in the
                                // WebView is not stopped here.
                                alertDialogAdvisory.dismiss();
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


}
