package spice.mudra.aeps.fragments;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.tordaza.TordaZa;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

import in.calnoria.R;

import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.adapter.OffersSpecificServiceAdapter;
import spice.mudra.aeps.MATMAepsDialog;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener, MATMAepsDialog.MatmAepsDialogInterface {
    SharedPreferences pref;

    EditText mobileNo;
    EditText aid_no;
    EditText amount;
    EditText displayValueEdt;

    boolean mobNumberFilled;
    boolean aadhaarNumFilled;
    boolean amountFilled;

    ImageView imgBankLogo;
    ImageView mobleNumberTick;
    ImageView aadhaarNumberTick;
    ImageView gotoHistory;
    ImageView termsCheck;
    private ImageView ivScanAddhaar;

    Context mContext;

    Button btnStartCapture;

    List<String> getOffers;
    private RecyclerView recyclerViewOffers;
    private OffersSpecificServiceAdapter adap;

    RelativeLayout ll_cardamount;

    LinearLayout txtSelectBank;
    LinearLayout selectedLayout;
    LinearLayout popularBankLayout;
    RelativeLayout outLay;
    RelativeLayout change_rel;
    LinearLayout bankService;
    LinearLayout llSpinner;
    FrameLayout imgScanQr;
    LinearLayout bankLayoutOne;
    LinearLayout bankLayoutTwo;
    LinearLayout bankLayoutThree;
    LinearLayout bankLayoutFour;
    LinearLayout bankLayoutFive;

    CustomDialogNetworkRequest request;

    ImageView imgBankOne;
    ImageView imgBankTwo;
    ImageView imgBankThree;
    ImageView imgBankFour;
    ImageView imgBankFive;
    ImageView imgBank;
    ImageView imgMobileNumber;
    TextInputLayout tilAadhaarNumber;

    TextView txtBanknameOne;
    TextView txtBanknameTwo;
    TextView txtBanknameThree;
    TextView txtBanknameFour;
    TextView txtBanknameFive;
    TextView txtAdvisory;
    TextView aadhaarTxt;
    TextView aadhaarHintTxt;
    TextView serviceFeasiblity;
    TextView txtSelectedBank;
    TextView bindingText;
    private TextView tvDigViganForm;
    private LinearLayout layout_1;
    private LinearLayout layout_2;
    private LinearLayout layout_3;
    private LinearLayout layout_4;
    private TextView plus_500;
    private TextView plus_1000;
    private TextView plus_2000;
    private TextView plus_5000;
    private String[] denomiList;
    RelativeLayout amount_text;
    private Handler handler;
    private String[] advisoryTextList;
    boolean showCaptureButton;

    LinearLayout bindingLL;
    private RelativeLayout constraintToolTip;
    private TextView tvTips;

    TextView selectedBankNameNew;
    ImageView bankImg;
    private RequestOptions options;


    TextView termsAndCond;

    private TextView btnDigitalId, tvClearDigitalId;
    boolean checkFlag = false;
    String aadhaarSelectedValue = "";

    /**
     * Finds every view, reads server-driven flags from default SharedPreferences and wires all
     * listeners. mContext must already be set and be a NewAepsActivity, because several steps cast
     * it. Most steps have their own try/catch, so one missing view or malformed preference is
     * logged to Crashlytics and the remaining setup still runs.
     */
    public void initViews(View view) {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);


            amount = (EditText) view.findViewById(R.id.transaction_amt);
            mobileNo = (EditText) view.findViewById(R.id.mobileNo);
            aid_no = (EditText) view.findViewById(R.id.aid_no);
            btnStartCapture = (Button) view.findViewById(R.id.btnStartCapture);
            txtSelectBank = (LinearLayout) view.findViewById(R.id.txtSelectBank);
            mobleNumberTick = (ImageView) view.findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick = (ImageView) view.findViewById(R.id.aadhaarNumberTick);
            gotoHistory = (ImageView) view.findViewById(R.id.gotoHistory);
            imgBankLogo = (ImageView) view.findViewById(R.id.imgBankLogo);
            ll_cardamount = (RelativeLayout) view.findViewById(R.id.ll_cardamount);

            bankLayoutOne = (LinearLayout) view.findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = (LinearLayout) view.findViewById(R.id.bankLayoutTwo);
            bankLayoutThree = (LinearLayout) view.findViewById(R.id.bankLayoutThree);
            bankLayoutFour = (LinearLayout) view.findViewById(R.id.bankLayoutFour);
            bankLayoutFive = (LinearLayout) view.findViewById(R.id.bankLayoutFive);
            bankService = (LinearLayout) view.findViewById(R.id.bankService);


            imgBankOne = (ImageView) view.findViewById(R.id.imgBankOne);
            imgBankTwo = (ImageView) view.findViewById(R.id.imgBankTwo);
            imgBankThree = (ImageView) view.findViewById(R.id.imgBankThree);
            imgBankFour = (ImageView) view.findViewById(R.id.imgBankFour);
            imgBankFive = (ImageView) view.findViewById(R.id.imgBankFive);
            ivScanAddhaar = (ImageView) view.findViewById(R.id.ivScanAddhaar);
            txtBanknameOne = (TextView) view.findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = (TextView) view.findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = (TextView) view.findViewById(R.id.txtBanknameThree);
            txtBanknameFour = (TextView) view.findViewById(R.id.txtBanknameFour);
            txtBanknameFive = (TextView) view.findViewById(R.id.txtBanknameFive);
            tvDigViganForm = (TextView) view.findViewById(R.id.tvDigViganForm);
            llSpinner = (LinearLayout) view.findViewById(R.id.llSpinner);
            selectedBankNameNew = (TextView) view.findViewById(R.id.selectedBankNameNew);
            bankImg = view.findViewById(R.id.bankImg);

            btnDigitalId = view.findViewById(R.id.tvDigitalTd);

            // The digital ID button is shown only when the "DIGI_ID_AEPS_FLAG" preference equals
            // "Y", ignoring case. Any other value, including the empty default, hides it.
            String digital_id_flag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
            if (digital_id_flag != null && digital_id_flag.equalsIgnoreCase("Y")) {
                btnDigitalId.setVisibility(View.VISIBLE);

                // "dacs_tutorial_key" defaults to true, so the host activity is only asked for
                // getWhichFragment once that key has been stored as false.
                if (!pref.getBoolean("dacs_tutorial_key", true)) {
                    // This cast throws ClassCastException if the fragment is hosted by any other
                    // activity. The outer catch then logs it and skips the rest of initViews.
                    NewAepsActivity newAepsActivity = (NewAepsActivity) mContext;
                    newAepsActivity.getWhichFragment();
                }
            } else {
                btnDigitalId.setVisibility(View.GONE);
            }

            tvClearDigitalId = view.findViewById(R.id.tvClearDigitalId);

            btnDigitalId.setOnClickListener(this);
            tvClearDigitalId.setOnClickListener(this);


            aadhaarTxt = (TextView) view.findViewById(R.id.aadhaarTxt);
            txtAdvisory = (TextView) view.findViewById(R.id.txtAdvisory);
            aadhaarHintTxt = (TextView) view.findViewById(R.id.aadhaarHintTxt);
            recyclerViewOffers = (RecyclerView) view.findViewById(R.id.recyclerViewOffers);
            displayValueEdt = (EditText) view.findViewById(R.id.displayValueEdt);
            imgScanQr = (FrameLayout) view.findViewById(R.id.imgScanQr);
            tilAadhaarNumber = (TextInputLayout) view.findViewById(R.id.tilAadhaarNumber);
            try {
                try {
                    bindingLL = (LinearLayout) view.findViewById(R.id.bindingLL);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    bindingText = (TextView) view.findViewById(R.id.bindingText);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    bindingLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                MudraApplication.setGoogleEvent("Binded device list screen from cash withdrawal", "Binded device list screen", "Binded device list screen");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // "hit_api" and IN_DEVICES_FROM are committed synchronously before
                                // the device list opens, so MyDeviceListActivity can read them as
                                // soon as it starts.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "Bottom").commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                            try {

                                Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);

                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
            amount_text = (RelativeLayout) view.findViewById(R.id.amount_text);

            constraintToolTip = view.findViewById(R.id.constraintToolTip);

            imgMobileNumber = view.findViewById(R.id.imgMobileNumber);
            layout_1 = (LinearLayout) view.findViewById(R.id.layout_1);
            layout_2 = (LinearLayout) view.findViewById(R.id.layout_2);
            layout_3 = (LinearLayout) view.findViewById(R.id.layout_3);
            layout_4 = (LinearLayout) view.findViewById(R.id.layout_4);
            plus_500 = (TextView) view.findViewById(R.id.plus_500);
            plus_1000 = (TextView) view.findViewById(R.id.plus_1000);
            plus_2000 = (TextView) view.findViewById(R.id.plus_2000);
            plus_5000 = (TextView) view.findViewById(R.id.plus_5000);

            tvTips = view.findViewById(R.id.tvTips);

            layout_1.setOnClickListener(this);
            layout_2.setOnClickListener(this);
            layout_3.setOnClickListener(this);
            layout_4.setOnClickListener(this);
            amount_text.setVisibility(View.VISIBLE);

            //advisory text to download and view:
            try {
                String advisoryText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "");
                // The pipe is escaped because String.split takes a regex, and a bare "|" would
                // split between every character.
                advisoryTextList = advisoryText.split("\\|");
                if (advisoryTextList != null && advisoryTextList.length > 0) {
                    // With a flag other than "Y", the advisory text keeps its layout visibility,
                    // but the click listener below is still attached.
                    if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                        txtAdvisory.setVisibility(View.VISIBLE);
                        txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));

                    }
                    txtAdvisory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + "Advisory text clicked", "Clicked", " Advisory text clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            final AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                            View dialogLayout = ((NewAepsActivity) mContext).getLayoutInflater().inflate(R.layout.advisory_text_layout, null);
                            alert.setView(dialogLayout);

                            WebView advisoryWebView = (WebView) dialogLayout.findViewById(R.id.webViewAdvisory);
                            final Button btnDownloadAdvisory = (Button) dialogLayout.findViewById(R.id.btnDownloadAdvisory);
                            final ProgressBar progressBarweb = (ProgressBar) dialogLayout.findViewById(R.id.progressBarweb);
                            ImageView imgCross = (ImageView) dialogLayout.findViewById(R.id.imgCross);

                            final AlertDialog alertDialogAdvisory = alert.create();
                            if (alertDialogAdvisory != null) {
                                int width = getResources().getDisplayMetrics().widthPixels;
                                // The dialog is sized to 95% of the screen width, e.g. 1080 px
                                // gives 1026 px. The layout must be set on the window after
                                // create(), or the default dialog size is used.
                                alertDialogAdvisory.getWindow().setLayout((int) (width * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
                                alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }

                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialogAdvisory.show();

                            advisoryWebView.setWebViewClient(new WebViewClient() {
                                @Override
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
                                public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                                    try {
                                        String message = "SSL Certificate error.";
                                        int primaryError = error.getPrimaryError();
                                        switch (primaryError) {
                                            case SslError.SSL_NOTYETVALID:
                                                message = "The certificate is not yet valid.";
                                                break;
                                            case SslError.SSL_EXPIRED:
                                                message = "The certificate has expired.";
                                                break;
                                            case SslError.SSL_IDMISMATCH:
                                                message = "The certificate Hostname mismatch.";
                                                break;
                                            case SslError.SSL_UNTRUSTED:
                                                message = "The certificate authority is not trusted.";
                                                break;
                                        }
                                        message += " Do you want to continue anyway?";
                                        AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), (r) -> {
                                            if (r) {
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
                                    // Returning true keeps every followed link inside this WebView
                                    // instead of handing it to an external browser.
                                    return true;
                                }
                            });
                            try {
                                // Index 2 of the advisory list is the page URL. A list with fewer
                                // entries throws here, which the catch logs, and the dialog opens
                                // without a page.
                                String url = getAdvisoryTextList(CashWithdrawFragment.this)[2];
                                if (url != null)
                                    advisoryWebView.loadUrl(url);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + "Advisory text download", "Clicked", " Advisory text download");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    // Index 3 of the advisory list is the PDF URL handed to
                                    // DownloadManager. The file is saved under Downloads as "Aeps
                                    // Advisory".
                                    Uri uri = Uri.parse(getAdvisoryTextList(CashWithdrawFragment.this)[3]);
                                    DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                    request.setTitle("AEPS Advisory.pdf");
                                    request.setDescription("");
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                    request.setMimeType("application/pdf");
                                    downloadManager.enqueue(request);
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
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }


            try {
                // The "aeps_denominations" preference holds up to four pipe-separated amounts,
                // e.g. "500|1000|2000|5000", one for each quick-amount chip. A chip with no
                // matching entry is hidden. An empty preference splits into one empty string, so
                // only the first chip stays, showing the rupee sign alone.
                String denominations = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_denominations", "");
                denomiList = denominations.split("\\|");
                if (denomiList != null && denomiList.length > 0) {
                    if (denomiList.length > 0 && denomiList[0] != null) {
                        plus_500.setText(getResources().getString(R.string.rupayy) + denomiList[0]);
                    } else {
                        layout_1.setVisibility(View.GONE);
                    }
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

            imgScanQr.setOnClickListener(this);
            try {
                llSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BankListActivity.class);
                        intent.putExtra("SERVICE_TYPE", "CW");
                        // Request code 101 identifies the bank picker result when it comes back to
                        // this fragment. SERVICE_TYPE "CW" tells BankListActivity which service
                        // the list is for.
                        startActivityForResult(intent, 101);
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                    setGlideImage(pref.getString("aeps_bank_logo", ""), imgBankLogo, options);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The language defaults to Hindi. English gets the English history icon, and both
            // Hindi and Marathi share the Hindi icon.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_history);
            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) || pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_hin);
            }

            try {

                // A string set has no defined order, so the offers can appear in any order. The
                // list is only filled when the preference exists.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_withdraw_OFFERS", null) != null) {
                    Set<String> set = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_withdraw_OFFERS", null);
                    getOffers = new ArrayList<String>();
                    getOffers.addAll(set);
                }

                if (getOffers != null && getOffers.size() > 0) {
                    if (getOffers.get(0).length() > 0) {
                        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        adap = new OffersSpecificServiceAdapter(mContext, getOffers, "Cash Withdraw offer");
                        adap.setHasStableIds(true);
                        recyclerViewOffers.setAdapter(adap);
                    }
                } else {
                    recyclerViewOffers.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            selectedLayout = (LinearLayout) view.findViewById(R.id.selectedLayout);
            popularBankLayout = (LinearLayout) view.findViewById(R.id.popularBankLayout);
            outLay = (RelativeLayout) view.findViewById(R.id.outLay);
            serviceFeasiblity = (TextView) view.findViewById(R.id.serviceFeasiblity);
            txtSelectedBank = (TextView) view.findViewById(R.id.txtSelectedBank);
            change_rel = (RelativeLayout) view.findViewById(R.id.change_rel);
            imgBank = (ImageView) view.findViewById(R.id.imgBank);

            change_rel.setOnClickListener(this);
            bankLayoutOne.setOnClickListener(this);
            bankLayoutTwo.setOnClickListener(this);
            bankLayoutThree.setOnClickListener(this);
            bankLayoutFour.setOnClickListener(this);
            bankLayoutFive.setOnClickListener(this);
            btnStartCapture.setOnClickListener(this);
            txtSelectBank.setOnClickListener(this);
            gotoHistory.setOnClickListener(this);
            ivScanAddhaar.setOnClickListener(this);


            // "aeps_cw_enabled" gates the whole screen. Only "Y" shows the bank and service
            // section and enables the capture button through showCaptureButton. Any other value
            // shows the server message from "aeps_cw_message" instead.
            String cashWithdrawFlag = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aeps_cw_enabled", "");
            if (cashWithdrawFlag != null && cashWithdrawFlag.equalsIgnoreCase("Y")) {

                outLay.setVisibility(View.GONE);

                bankService.setVisibility(View.VISIBLE);
                gotoHistory.setVisibility(View.GONE);
                btnStartCapture.setVisibility(View.VISIBLE);
                showCaptureButton = true;
            } else {
                bankService.setVisibility(View.GONE);
                gotoHistory.setVisibility(View.GONE);
                btnStartCapture.setVisibility(View.GONE);
                outLay.setVisibility(View.VISIBLE);
                showCaptureButton = false;

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + "Cash withdrawal not available", "AEPS", PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_cw_message", ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }

                outLay.setVisibility(View.VISIBLE);

                serviceFeasiblity.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_cw_message", ""));
            }

            //ToolTip Work Ahead
            try {
                // The tooltip is considered at most once per isExecuted flag, on the first time
                // the mobile field gains focus. Later focus changes only hide it.
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (!isExecuted(CashWithdrawFragment.this)) {
                            if (b) {
                                setIsExecuted(CashWithdrawFragment.this, true);
                                //Shows local tooltip
                                try {
                                    // "aeps_tool_tip" is nested JSON: the top-level "payload" is
                                    // itself a JSON string, and its "aepswhatsAppTipFlag" is
                                    // another JSON string. Each level is parsed separately.
                                    String aeps_tool_tip = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
                                    String payload = new JSONObject(aeps_tool_tip).optString("payload");
                                    JSONObject aepswhatsAppTipFlag = new JSONObject(new JSONObject(payload).optString("aepswhatsAppTipFlag"));
                                    String visibilityFlag = aepswhatsAppTipFlag.optString("visibilityFlag");

                                    if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                                        String counter = aepswhatsAppTipFlag.optString("counter");
                                        String multiplier = aepswhatsAppTipFlag.optString("multiplier");
                                        // This is a persisted display counter, stored as a string
                                        // and starting at "1".
                                        String aeps_local_count_tip = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_local_count_tip", "1");

                                        // The tooltip shows on the first `counter` visits, then
                                        // only on visits that are multiples of `multiplier`. For
                                        // example, counter 3 and multiplier 5 show it on visits 1,
                                        // 2, 3, 5, 10 and 15. A multiplier of "0" or a non-numeric
                                        // value throws, and the catch hides the tooltip.
                                        int remainder = (Integer.parseInt(aeps_local_count_tip) % Integer.parseInt(multiplier));
                                        if (Integer.parseInt(aeps_local_count_tip) <= Integer.parseInt(counter) || (Integer.parseInt(aeps_local_count_tip) > Integer.parseInt(counter) && remainder == 0)) {
                                            getConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.VISIBLE);

                                            String pointerDisplay = "";
                                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                                pointerDisplay = aepswhatsAppTipFlag.optString("pointerDisplayHindi");
                                            } else {
                                                pointerDisplay = aepswhatsAppTipFlag.optString("pointerDisplay");
                                            }

                                            JSONArray array = new JSONArray(pointerDisplay);
                                            // An empty pointer array makes nextInt(0) throw, so
                                            // the catch hides the tooltip instead of showing blank
                                            // text.
                                            int randomIndex = new Random().nextInt(array.length());
                                            String randomElement = (String) array.get(randomIndex);
                                            getTvTips(CashWithdrawFragment.this).setText("" + Html.fromHtml(randomElement));
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked", "Tooltip shown");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            getConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                                        }

                                        // The counter is incremented whenever the flag is "Y",
                                        // whether or not the tooltip was shown this time. The
                                        // modulo schedule relies on counting every visit.
                                        int localCount = Integer.parseInt(aeps_local_count_tip);
                                        localCount++;
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aeps_local_count_tip", String.valueOf(localCount)).commit();

                                    } else {
                                        getConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    getConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                                    Crashlytics.logException(e);
                                }


                            } else {
                                getConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                            }
                        } else {
                            getConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            mobileNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String numberEntered = mobileNo.getText().toString().trim();
                        try {
                            if (s.length() > 0) {
                                getConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // A mobile number counts as filled only at exactly 10 characters that do
                        // not start with "0". Focus then moves on to the amount field.
                        if (s.length() == 10) {
                            if (s.toString().startsWith("0")) {
                                mobNumberFilled = false;
                            } else {
                                mobNumberFilled = true;
                                mobleNumberTick.setVisibility(View.VISIBLE);
                                amount.requestFocus();

                                if (aadhaarNumFilled && amountFilled && showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            mobNumberFilled = false;
                            mobleNumberTick.setVisibility(View.GONE);
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }

                        //for local storage
                        try {
                            ((NewAepsActivity)mContext).enteredMobileNumber = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s.length() > 0) {
                            // An amount with a leading zero, such as "0500", never counts as
                            // filled.
                            if (s.toString().startsWith("0")) {
                                amountFilled = false;
                            } else {
                                amountFilled = true;
                                // In English the amount is appended after the button label. In
                                // Hindi it is placed before the label. Other languages keep the
                                // previous label.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                    btnStartCapture.setText(getString(R.string.scan_to_withdraw) + " " + getResources().getString(R.string.rupayy) + s);
                                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                    btnStartCapture.setText(getResources().getString(R.string.rupayy) + s + " " + getString(R.string.scan_to_withdraw));
                                }
                                if (aadhaarNumFilled && mobNumberFilled && showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            amountFilled = false;
                            btnStartCapture.setText(getString(R.string.scan_to_withdraw));
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        ((NewAepsActivity)mContext).enteredAmount = s.toString();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            aid_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        int limit;
                        // The expected length depends on the selected ID type: 12 digits when the
                        // chosen type mentions "aadhaar", and 16 for anything else, including the
                        // initial empty selection.
                        if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                            limit = 12;
                        } else {
                            limit = 16;
                        }
                        if (s.length() == limit) {
                            // The number is accepted only when its Verhoeff check digit validates.
                            // A 12-digit string with a single wrong digit fails here.
                            if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                                // The keyboard is hidden only when the amount field is not on
                                // screen. Otherwise it stays open for the fields that come next.
                                if (!amount.isShown()) {
                                    try {
                                        CommonUtility.hideKeyboard((NewAepsActivity)mContext);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                aadhaarNumFilled = true;
                                aadhaarNumberTick.setVisibility(View.GONE);
                                mobileNo.requestFocus();
                                if (amountFilled && mobNumberFilled) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            } else {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                            }
                        } else {
                            try {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                                btnStartCapture.setVisibility(View.VISIBLE);
                            } catch (Exception e) {

                                Crashlytics.logException(e);
                            }
                        }
                        //for local storage
                        try {
                            ((NewAepsActivity)mContext).enteredAdharCard = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {

                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

//This listener is used to handle the show / hide of the capture button based on the keyboard

            try {
                final View activityRootView = view.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                activityRootView.getWindowVisibleDisplayFrame(r);
                                // This detects the soft keyboard by comparing the root view height
                                // with the bottom of the visible frame.
                                int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;

                                // A gap of more than 15% of the root height is treated as the
                                // keyboard being open. For example, a 2000 px root with a visible
                                // bottom of 1100 gives 900 > 300.
                                if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) {

                                    if (amountFilled && aadhaarNumFilled && mobNumberFilled) {
                                        if (showCaptureButton) {
                                            btnStartCapture.setVisibility(View.VISIBLE);

                                            gotoHistory.setVisibility(View.GONE);
                                        }
                                    } else {
                                        btnStartCapture.setVisibility(View.VISIBLE);
                                        gotoHistory.setVisibility(View.GONE);
                                    }
                                } else {
                                    // When the keyboard is closed and the service is enabled, the
                                    // capture button takes focus, which pulls focus away from the
                                    // input fields.
                                    if (showCaptureButton) {
                                        btnStartCapture.setVisibility(View.VISIBLE);
                                        gotoHistory.setVisibility(View.GONE);
                                        btnStartCapture.setFocusableInTouchMode(true);
                                        btnStartCapture.setFocusable(true);
                                        btnStartCapture.requestFocus();
                                    }
                                }
                            }
                        });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                createOperatorDB();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                localBankList();
            } catch (Exception e) {
            }

            termsAndCond = (TextView) view.findViewById(R.id.terms_and_cond);
            termsCheck = (ImageView) view.findViewById(R.id.check_box);
            try {
                // The clickable span covers fixed character offsets in the rendered consent
                // string: characters 4–15 in Hindi and 12–27 otherwise. Any change to
                // aeps_consent_msg wording must keep these offsets in step. A string shorter than
                // the end offset makes setSpan throw, and the catch then leaves the terms text
                // unset.
                SpannableString spanString = new SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)));
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        try {
                            String localConcent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_hindi_consent", "");
                            String entireConcent;
                            // The consent dialog shows both texts separated by a blank line. The
                            // text in the user's language comes first: Hindi first when the
                            // language is Hindi, English first otherwise. The language defaults to
                            // English here, unlike elsewhere in this class, where it defaults to
                            // Hindi.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                entireConcent = localConcent + System.getProperty("line.separator") + System.getProperty("line.separator") + PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "");
                            } else {
                                entireConcent = (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "") + System.getProperty("line.separator") + System.getProperty("line.separator") + localConcent);
                            }
                            AlertManagerKt.showAlertDialog(mContext, getString(R.string.customer_concent), Html.fromHtml(entireConcent), getString(R.string.agree_continue), (r) -> null);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setColor(getResources().getColor(R.color.blue_background));
                    }
                };

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                    spanString.setSpan(clickableSpan, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spanString.setSpan(clickableSpan, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                termsAndCond.setText(spanString);
                termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight stops the whole TextView from flashing when the span is
                // tapped.
                termsAndCond.setHighlightColor(Color.TRANSPARENT);

                termsCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkFlag holds the consent checkbox state. The image and the flag are
                        // always changed together.
                        if (checkFlag) {
                            termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                            checkFlag = false;
                        } else {
                            termsCheck.setImageResource(R.drawable.checkbox_checked);
                            checkFlag = true;
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /******************
     * MATM redirection service
     ***********/
    public void matmPromotionService(String redirectTo) {
        try {
            TordaZa.logEvent("CashWithdrawFragment MATM redirection service transaction initiated");
            MudraApplication.setGoogleEvent("MATM redirection service","Clicked","MATM redirection service");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            map.put("token", CommonUtility.getAuth());
            map.put("redirectTo", redirectTo);
            map.put("transactionScreen", "AEPS CW");
            map.put("purpose", "MATM promotion");
            // The udf fields are always sent as empty strings.
            map.put("udf1", "");
            map.put("udf2", "");
            map.put("udf3", "");
            serverCallMatmPromotion(map, Constants.AEPS_MATM_PROMOTION, Common.RESPONSE_MATM_PROMOTION);

            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_MATM_PROMOTION, "CashWithdrawFragment", "MATM redirection service", "POST", map.toString(), Common.RESPONSE_MATM_PROMOTION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
