package spice.mudra.aeps.fragments;

import android.app.DownloadManager;
import android.content.Context;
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
import android.util.DisplayMetrics;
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

import in.calnoria.R;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.VolleyResponse;

public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    CustomDialogNetworkRequest request;
    SharedPreferences pref;
    private RequestOptions options;
    View view;
    private MaterialDialog builder;
    private Handler handler;
    TextView txtAdvisory;
    ImageView imgBankLogo;
    Context mContext;
    LinearLayout bindingLL;
    TextView bindingText;
    PopupWindow popupWindowOptions;
    EditText displayValueEdt;
    ArrayList<String> aadhaarTypeSpinnerList = new ArrayList<>();
    String[] popUpContents;
    private String[] advisoryTextList;

    public void showAepsDisplayOptions() {
        try {
            aadhaarTypeSpinnerList.clear();
            String aepsDisplaysvalues = pref.getString("@#pref_aepsDisplayValues", "");
            // Pipe-separated list of display types. An empty preference still splits into one
            // empty entry, so the list is never empty after this loop.
            String[] paperlessList = aepsDisplaysvalues.split("\\|");
            if (paperlessList != null && paperlessList.length > 0) {
                for (int i = 0; i < paperlessList.length; i++) {
                    aadhaarTypeSpinnerList.add(paperlessList[i]);
                }
            } else {
                // Fallback choice used when the split yields no entries.
                aadhaarTypeSpinnerList.add("AADHAAR");
            }
            // The popup reads popUpContents, so it must be filled before popupWindowOptions()
            // builds the window.
            popUpContents = new String[aadhaarTypeSpinnerList.size()];
            aadhaarTypeSpinnerList.toArray(popUpContents);
            popupWindowOptions = popupWindowOptions();
            try {
                // Guarded on its own so a missing input field does not stop the binding, logo and
                // advisory setup below.
                displayValueEdt.setOnClickListener(this);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // The device-mapping block is shown only when the flag is "Y", case-insensitive; any
            // other value, or no value, hides it.
            if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString("visiblity_device_maping", "").equalsIgnoreCase("Y")) {
                if (bindingLL != null) {
                    bindingLL.setVisibility(View.GONE);
                }
            } else {
                if (bindingLL != null) {
                    try {
                        bindingLL.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        // From Android N the flag-taking fromHtml overload is used; older releases
                        // only have the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", ""), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", "")));
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }

        try {
            // The bank logo loads only when its flag is "Y"; otherwise the view keeps whatever the
            // layout sets.
            if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                setGlideImage(pref.getString("aeps_bank_logo", ""), imgBankLogo, options);
            }
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }

        try{
            // Expected layout, pipe-separated: [0] show flag "Y", [1] HTML advisory text, [2] page
            // URL for the dialog, [3] download URL. A list that is too short throws, and the outer
            // catch logs it.
            String advisoryTextListStr = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "");
            advisoryTextList = advisoryTextListStr.split("\\|");
            if (advisoryTextList != null && advisoryTextList.length > 0) {
                // The text is revealed only for "Y"; the click listener below is attached whatever
                // the flag is.
                if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }

                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent("Mini_S_Advisory text clicked","Clicked"," Advisory text clicked");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        // The host must be a NewAepsActivity, because its inflater is taken
                        // through this cast.
                        View contentView = ((NewAepsActivity) mContext).getLayoutInflater().inflate(R.layout.advisory_text_layout, null);
                        builder.setView(contentView);
                        WebView webView = contentView.findViewById(R.id.webViewAdvisory);
                        Button btnDownload = contentView.findViewById(R.id.btnDownloadAdvisory);
                        ProgressBar progressBarWeb = contentView.findViewById(R.id.progressBarweb);
                        ImageView imgCross = contentView.findViewById(R.id.imgCross);
                        final AlertDialog alertDialogAdvisory;
                        // The views above are looked up before create() so the WebView client and
                        // the buttons can be wired while the dialog is shown.
                        alertDialogAdvisory = builder.create();

                        if (alertDialogAdvisory != null) {
                            DisplayMetrics metrics = getResources().getDisplayMetrics();
                            int width = metrics.widthPixels;
                            // The dialog takes 95% of the screen width, so a 1080 px wide screen
                            // gives 1026 px; height wraps the content.
                            alertDialogAdvisory.getWindow().setLayout((int) (width*.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog is shown before the page starts loading, so the progress bar
                        // is on screen during the load.
                        alertDialogAdvisory.show();

                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                try {
                                    // Shown again for each followed link; onPageFinished hides it.
                                    progressBarWeb.setVisibility(View.VISIBLE);
                                    view.loadUrl(url);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                return true;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                try {
                                    progressBarWeb.setVisibility(View.GONE);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                try {
                                    progressBarWeb.setVisibility(View.VISIBLE);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                try {
                                    String message = "SSL Certificate error.";
                                    // Only the primary error is read; any other error code keeps
                                    // the generic message.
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

                                    // The request is cancelled whichever answer is given
                                    AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message,
                                            getString(R.string.ok),
                                            getString(R.string.cancel),
                                            new Function1<Boolean, Unit>() {
                                                @Override
                                                public Unit invoke(Boolean aBoolean) {

                                                    if(aBoolean) {
                                                        try {
                                                            handler.cancel();
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                        }
                                                    }else {
                                                        try {
                                                            handler.cancel();
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                        }
                                                    }
                                                    return null;
                                                }
                                            });
                                }catch (Exception ex){
                                    Crashlytics.logException(ex);
                                }
                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                            }

                        });
                        try{
                            // Loads the page URL stored at index 2 of the advisory list.
                            if(MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[2] != null) {
                                webView.loadUrl(MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[2]);
                            }
                        }catch (Exception ex){
                            Crashlytics.logException(ex);
                        }

                        btnDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_SAdvisory text download","Clicked"," Advisory text download");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                // The download URL is index 3 of the same advisory list.
                                String source = MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[3];
                                Uri source_uri = Uri.parse(source);
                                DownloadManager.Request request = new DownloadManager.Request(source_uri);
                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                // Downloads may run over either mobile data or Wi-Fi.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                request.setTitle("AEPS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // The file is saved as "Aeps Advisory" in the public Downloads
                                // folder; the title and the MIME type only affect how the
                                // notification and viewers show it.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                request.setMimeType("application/pdf");
                                // enqueue hands the transfer to the system DownloadManager, so it
                                // goes on after the dialog is dismissed.
                                downloadManager.enqueue(request);

                                alertDialogAdvisory.dismiss();

                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();
                            }
                        });

                        imgCross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the dialog without starting a download.
                                alertDialogAdvisory.dismiss();
                            }
                        });
                    }
                });
            }
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

}
