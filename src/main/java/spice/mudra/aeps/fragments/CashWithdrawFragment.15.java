package spice.mudra.aeps.fragments;
import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import java.util.ArrayList;
import java.util.List;

import in.calnoria.R;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.VolleyResponse;

public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener,
        MATMAepsDialog.MatmAepsDialogInterface {

    ImageView imgBank, imgBankLogo;
    private RequestOptions options, optionBanks;
    RelativeLayout amount_text;
    private String[] denomiList,advisoryTextList;
    private LinearLayout layout_1, layout_2, layout_3, layout_4;
    private TextView plus_500, plus_1000, plus_2000, plus_5000;
    TextView txtSelectedBank;
    ImageView bankImg;
    Context mContext;
    SharedPreferences pref;
    LinearLayout popularBankLayout;
    ArrayList<String> aadhaarTypeSpinnerList = new ArrayList<>();

    private Handler handler;

    View view;
    List<BankList> categoriesBankListPopular;
    PopupWindow popupWindowOptions;
    String[] popUpContents;
    EditText displayValueEdt;
    EditText aid_no;
    DBClass db_operator;

    TextView selectedBankNameNew;
    LinearLayout selectedLayout;
    String isBankEnabled = "";
    String bankNickName = "";

    LinearLayout bindingLL;
    TextView bindingText;

    String bankImage = "";
    TextView txtAdvisory;
    CustomDialogNetworkRequest request;

    /**
     * Slides the popular-bank strip out and the selected-bank row in, then fills the row from the
     * first bank whose id matches, ignoring case.
     */
    public void selectBankById(String bankID, String bankNames) {
        try {
            Animation slideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(slideLeft);
            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);
            Animation slideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(slideRight);

            // The popular list is searched first. The full database list is the fallback for banks
            // that are not shown as popular.
            boolean isAvailable = false;
            for (int i = 0; i < categoriesBankListPopular.size(); i++) {
                if (categoriesBankListPopular.get(i).bankID.equalsIgnoreCase(bankID)) {
                    bankNickName = categoriesBankListPopular.get(i).getNickName();
                    isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();
                    bankImage = categoriesBankListPopular.get(i).getLogo();
                    isAvailable = true;
                    break;
                }
            }

            if (!isAvailable) {
                // GetBankList() is called again on every pass and every field read. Each entry is
                // cast to BankList.
                for (int i = 0; i < db_operator.GetBankList().size(); i++) {
                    if (((BankList) db_operator.GetBankList().get(i)).bankID.equalsIgnoreCase(bankID)) {
                        bankNickName = ((BankList) db_operator.GetBankList().get(i)).getNickName();
                        isBankEnabled = ((BankList) db_operator.GetBankList().get(i)).getIsEnabled();
                        bankImage = ((BankList) db_operator.GetBankList().get(i)).getLogo();
                        isAvailable = true;
                        break;
                    }
                }
            }

            // The labels and logos are updated only when the id matched one of the two lists.
            // Otherwise the layout still switches, but the previous bank's text and image remain.
            if (isAvailable) {
                txtSelectedBank.setText(bankNames);
                selectedBankNameNew.setText(bankNames);
                setGlideImage(bankImage, imgBank, optionBanks);
                setGlideImage(bankImage, bankImg, optionBanks);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * A digital id is handed to the QR handler. Otherwise the text goes straight into the Aadhaar
     * field.
     */
    public void setAdharNumber(String text, boolean isDigitalId) {
        if (isDigitalId) {
            digitalQrCode(text);
        }else {
            try {
                aid_no.setText(text);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Glide.with(mContext) throws if the context's activity is already destroyed. The catch keeps
     * that from crashing a late call.
     */
    public void setGlideImage(String nameValuePairs, ImageView imgBank, RequestOptions options) {
        try {
            Glide.with(mContext)
                    .load(nameValuePairs)
                    .apply(options)
                    .into(imgBank);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the id-type popup, the device-binding note, the bank logo, the quick-amount buttons
     * and the advisory banner from stored preferences. Each block has its own try, so one bad
     * preference does not stop the ones after it.
     */
    public void showAepsDisplayOptions() {

        try {
            aadhaarTypeSpinnerList.clear();
            // The stored value is a pipe-separated list, for example "AADHAAR|VID" gives two popup
            // entries. split() on an empty string returns one empty element, so the length is at
            // least 1 and the AADHAAR fallback below is never reached.
            String displayValues = pref.getString("@#pref_aepsDisplayValues", "");
            // The pipe is escaped because split() takes a regular expression, and a bare "|" would
            // split between every character.
            String[] listItems = displayValues.split("\\|");
            if (listItems != null && listItems.length > 0) {
                for (int i = 0; i < listItems.length; i++) {
                    aadhaarTypeSpinnerList.add(listItems[i]);
                }
            } else {
                aadhaarTypeSpinnerList.add("AADHAAR");
            }

            popUpContents = new String[aadhaarTypeSpinnerList.size()];
            aadhaarTypeSpinnerList.toArray(popUpContents);

            popupWindowOptions = popupWindowOptions();

            try {
                displayValueEdt.setOnClickListener(this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Device-binding help is shown only when the flag equals "Y", ignoring case. Its HTML
            // path text is rendered in compact mode on API 24 and above, and with the older
            // fromHtml overload below that.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("visiblity_device_maping", "").equalsIgnoreCase("Y")) {
                if (bindingLL != null) {
                    try {
                        bindingLL.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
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
            // The bank logo loads only when the flag is "Y". An empty URL leaves Glide's
            // placeholder or error image from the options in place.
            if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                setGlideImage(pref.getString("aeps_bank_logo", ""), imgBankLogo, options);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String denominations = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_denominations", "");
            // Each of the first four pipe-separated values fills one quick-amount button in order.
            // For example "100|500" fills the first two and hides layout_3 and layout_4. An empty
            // preference still yields one empty element, so the first button shows only the rupee
            // symbol.
            String[] listItems = denominations.split("\\|");
            denomiList = listItems;
            if (denomiList != null && denomiList.length > 0) {
                // The length check here always passes once the outer check has passed. Index 0
                // always exists after split().
                if (denomiList[0] != null && denomiList.length > 0) {
                    plus_500.setText(getResources().getString(R.string.rupayy) + denomiList[0]);
                } else {
                    layout_1.setVisibility(View.GONE);
                }
                // The length is checked before indexing so that a shorter list hides the unused
                // buttons instead of throwing.
                if (denomiList.length > 1 && denomiList[1] != null) {
                    plus_1000.setText(getResources().getString(R.string.rupayy) + denomiList[1]);
                } else {
                    layout_2.setVisibility(View.GONE);
                }
                if (denomiList.length > 2 && denomiList[2] != null) {
                    plus_2000.setText(getResources().getString(R.string.rupayy) + denomiList[2]);
                } else {
                    layout_3.setVisibility(View.GONE);
                }
                if (denomiList.length > 3 && denomiList[3] != null) {
                    plus_5000.setText(getResources().getString(R.string.rupayy) + denomiList[3]);
                } else {
                    layout_4.setVisibility(View.GONE);
                }
            } else {
                amount_text.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String advisoryText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "");
            // Expected layout is flag|html text|page url|download url. Index 0 switches the banner
            // on, index 1 is its text, and the dialog below reads indexes 2 and 3.
            String[] listItems = advisoryText.split("\\|");
            advisoryTextList = listItems;
            if (advisoryTextList != null && advisoryTextList.length > 0) {
                // When the flag is "Y" but no text follows, advisoryTextList[1] throws. The outer
                // catch then logs it and skips the click listener for the advisory.
                if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }

                // The listener is attached even when the flag is not "Y". The view then stays in
                // whatever visibility the layout gives it.
                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text clicked", "Clicked", " Advisory text clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        // This cast assumes the fragment is hosted by NewAepsActivity. Any other
                        // host throws ClassCastException here, and nothing in this listener
                        // catches it.
                        LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                        View advisoryView = inflater.inflate(R.layout.advisory_text_layout, null);
                        builder.setView(advisoryView);

                        WebView webViewAdvisory = advisoryView.findViewById(R.id.webViewAdvisory);
                        Button btnDownloadAdvisory = advisoryView.findViewById(R.id.btnDownloadAdvisory);
                        ProgressBar progressBarweb = advisoryView.findViewById(R.id.progressBarweb);
                        ImageView imgCross = advisoryView.findViewById(R.id.imgCross);


                        // builder.create() never returns null, so the null check always passes and
                        // the background is set twice. The window layout is only 95% of the screen
                        // width, for example 1026 px on a 1080 px display.
                        AlertDialog alertDialogAdvisory = builder.create();
                        if (alertDialogAdvisory != null) {
                            int width = getResources().getDisplayMetrics().widthPixels;
                            int displayWidth = width;
                            alertDialogAdvisory.getWindow().setLayout((int) (displayWidth * .95f), WindowManager.LayoutParams.WRAP_CONTENT);
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        }
                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // show() must come before the WebView loads so that the progress bar lives
                        // in an attached window while page callbacks fire.
                        alertDialogAdvisory.show();

                        webViewAdvisory.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {//show progressbar
                                try{
                                    progressBarweb.setVisibility(View.VISIBLE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                try{
                                    progressBarweb.setVisibility(View.GONE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                try{
                                    String message = "SSL Certificate error.";
                                    // Only the primary error selects the wording. Unlisted codes
                                    // keep the generic "SSL Certificate error." text.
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
                                    // Either button in this dialog ends in handler.cancel(), so
                                    // the page load stops whatever the user picks. The lambda
                                    // returns null because the Kotlin callback expects Unit.
                                    AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), (flag) -> {
                                        if (flag){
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

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url){ // show progress bar until site is loaded successfully
                                try{
                                    progressBarweb.setVisibility(View.VISIBLE);
                                    view.loadUrl(url);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                return true;
                            }
                        });

                        try {
                            // A list with fewer than three entries throws ArrayIndexOutOfBounds
                            // here, and the catch logs it. The dialog then stays open with an
                            // empty WebView.
                            if (getAdvisoryTextList(CashWithdrawFragment.this)[2] != null) {
                            webViewAdvisory.loadUrl(getAdvisoryTextList(CashWithdrawFragment.this)[2]);
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text download","Clicked"," Advisory text download");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                // Index 3 is not guarded, so a short list throws inside this click
                                // handler. The file is saved as "Aeps Advisory" in the public
                                // Downloads folder and is announced with a completion
                                // notification.
                                Uri downUri = Uri.parse(getAdvisoryTextList(CashWithdrawFragment.this)[3]);
                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(downUri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                        | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle("AEPS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                request.setMimeType("application/pdf");
                                downloadManager.enqueue(request);
                                // The dialog is dismissed right after the download is queued, and
                                // the toast confirms that it has started.
                                alertDialogAdvisory.dismiss();
                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();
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
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
