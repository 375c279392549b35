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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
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

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.adapter.OffersSpecificServiceAdapter;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Mini statement entry screen for AEPS. It collects an Aadhaar number, mobile number and amount,
 * shows bank choices, and keeps the typed values mirrored on the hosting NewAepsActivity.
 */
public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    EditText amount, mobileNo, aid_no;
    boolean aadhaarNumFilled = false, amountFilled = false;
    boolean mobNumberFilled = false, showCaptureButton;
    SharedPreferences pref;
    private Handler handler;
    TextView termsAndCond;
    CustomDialogNetworkRequest request;
    boolean checkFlag = false;
    ImageView gotoHistory;

    private MaterialDialog builder;

    Button btnStartCapture;
    ImageView imgBankOne, imgBankTwo, imgBankThree, imgBankFour, imgBankFive, termsCheck, mobleNumberTick, aadhaarNumberTick;
    TextView txtBanknameOne, txtBanknameTwo, txtBanknameThree, txtBanknameFour, txtBanknameFive;
    private View viewView;
    LinearLayout selectedLayout, popularBankLayout, bankLayoutOne, bankLayoutTwo, bankLayoutThree, bankLayoutFour, bankLayoutFive,
            llSpinner,txtSelectBank;

    RelativeLayout outLay, ll_cardamount;
    ImageView imgBankLogo;
    TextView serviceFeasiblity;
    LinearLayout  bankService;
    RelativeLayout change_rel;
    TextView txtSelectedBank;
    FrameLayout imgScanQr;
    private TextView btnDigitalId, tvDigViganForm, tvClearDigitalId, tvTips;
    ImageView imgBank, imgServiceNotAvail;
    Context mContext;
    TextView selectedBankNameNew;
    ImageView bankImg;
    LinearLayout bindingLL;
    TextView bindingText;
    private RecyclerView recyclerViewOffers;
    private OffersSpecificServiceAdapter adap;
    List<String> getOffers;
    TextInputLayout tilAadhaarNumber;
    TextView aadhaarHintTxt;
    TextView aadhaarTxt;
    private ImageView ivScanAddhaar;
    EditText displayValueEdt;
    private RequestOptions options;
    private RelativeLayout constraintToolTip;

    TextView txtAdvisory;

    private String[] advisoryTextList;

    /**
     * Binds every view and listener for the screen. mContext must already hold the hosting
     * NewAepsActivity, because several steps cast it to that class. A failure anywhere in the
     * outer try skips the rest of that setup, but the consent checkbox block further down still
     * runs.
     */
    public void initViews(View rootView) {


        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            amount = (EditText) rootView.findViewById(R.id.transaction_amt);
            mobileNo = rootView.findViewById(R.id.mobileNo);
            aid_no = rootView.findViewById(R.id.aid_no);
            btnStartCapture = rootView.findViewById(R.id.btnStartCapture);
            txtSelectBank = rootView.findViewById(R.id.txtSelectBank);
            mobleNumberTick = rootView.findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick = rootView.findViewById(R.id.aadhaarNumberTick);
            gotoHistory = rootView.findViewById(R.id.gotoHistory);
            imgBankLogo = rootView.findViewById(R.id.imgBankLogo);
            ll_cardamount = (RelativeLayout) rootView.findViewById(R.id.ll_cardamount);
            viewView = (View) rootView.findViewById(R.id.viewView);
            bankLayoutOne = (LinearLayout) rootView.findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = (LinearLayout) rootView.findViewById(R.id.bankLayoutTwo);
            bankLayoutThree = (LinearLayout) rootView.findViewById(R.id.bankLayoutThree);
            bankLayoutFour = (LinearLayout) rootView.findViewById(R.id.bankLayoutFour);
            bankLayoutFive = (LinearLayout) rootView.findViewById(R.id.bankLayoutFive);
            bankService = (LinearLayout) rootView.findViewById(R.id.bankService);
            imgBankOne = (ImageView) rootView.findViewById(R.id.imgBankOne);
            imgBankTwo = (ImageView) rootView.findViewById(R.id.imgBankTwo);
            imgBankThree = (ImageView) rootView.findViewById(R.id.imgBankThree);
            imgBankFour = (ImageView) rootView.findViewById(R.id.imgBankFour);
            imgBankFive = (ImageView) rootView.findViewById(R.id.imgBankFive);
            ivScanAddhaar = (ImageView) rootView.findViewById(R.id.ivScanAddhaar);
            txtAdvisory=(TextView)rootView.findViewById(R.id.txtAdvisory) ;

            txtBanknameOne = (TextView) rootView.findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = (TextView) rootView.findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = (TextView) rootView.findViewById(R.id.txtBanknameThree);
            txtBanknameFour = (TextView) rootView.findViewById(R.id.txtBanknameFour);
            txtBanknameFive = (TextView) rootView.findViewById(R.id.txtBanknameFive);

            btnDigitalId = rootView.findViewById(R.id.tvDigitalTd);
            String isDigiId = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
            if (isDigiId != null && isDigiId.equalsIgnoreCase("Y")) {
                //VISIBLE
                btnDigitalId.setVisibility(View.VISIBLE);
                // The preference defaults to true, so getWhichFragment is called only once
                // something has stored false.
                boolean isFromMain = pref.getBoolean("dacs_tutorial_key", true);
                if (!isFromMain) {
                    ((NewAepsActivity) mContext).getWhichFragment();
                }
            } else {
                //GONE
                btnDigitalId.setVisibility(View.GONE);
            }

            tvDigViganForm = rootView.findViewById(R.id.tvDigViganForm);
            tvClearDigitalId = rootView.findViewById(R.id.tvClearDigitalId);
            btnDigitalId.setOnClickListener(this);
            tvClearDigitalId.setOnClickListener(this);

            selectedLayout = (LinearLayout) rootView.findViewById(R.id.selectedLayout);
            popularBankLayout = (LinearLayout) rootView.findViewById(R.id.popularBankLayout);
            txtSelectedBank = (TextView) rootView.findViewById(R.id.txtSelectedBank);
            change_rel = (RelativeLayout) rootView.findViewById(R.id.change_rel);
            imgBank = (ImageView) rootView.findViewById(R.id.imgBank);
            imgServiceNotAvail = rootView.findViewById(R.id.imgServiceNotAvail);
            llSpinner = rootView.findViewById(R.id.llSpinner);
            selectedBankNameNew = (TextView) rootView.findViewById(R.id.selectedBankNameNew);
            bankImg = (ImageView) rootView.findViewById(R.id.bankImg);
            aadhaarTxt = (TextView) rootView.findViewById(R.id.aadhaarTxt);
            imgScanQr = (FrameLayout) rootView.findViewById(R.id.imgScanQr);
            tilAadhaarNumber = (TextInputLayout) rootView.findViewById(R.id.tilAadhaarNumber);
            aadhaarHintTxt = rootView.findViewById(R.id.aadhaarHintTxt);
            displayValueEdt = rootView.findViewById(R.id.displayValueEdt);
            constraintToolTip = (RelativeLayout) rootView.findViewById(R.id.constraintToolTip);
            tvTips = (TextView) rootView.findViewById(R.id.tvTips);

            try {
                llSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BankListActivity.class);
                        intent.putExtra("SERVICE_TYPE", "MS");
                        // The bank picker is asked for mini statement ("MS") banks. Its result
                        // returns to this fragment with request code 101.
                        startActivityForResult(intent, 101);
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The logo is loaded only when the flag is "Y". It uses the options field as it
                // stands at this point.
                if (pref.getString("aeps_bank_logo_flag","").equalsIgnoreCase("Y")){
                    setGlideImage(pref.getString("aeps_bank_logo",""),imgBankLogo,options);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // English uses the English history icon, and Hindi or Marathi use the Hindi one. Any
            // other stored language leaves the layout's default image.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_history);
            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) ||
                    pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_hin);
            }

            try {
                recyclerViewOffers = rootView.findViewById(R.id.recyclerViewOffers);
                // A string set has no defined order, so which offer is checked first can vary
                // between runs.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_bal_OFFERS", null) != null) {
                    Set<String> values = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_bal_OFFERS", null);
                    getOffers = new ArrayList<>();
                    getOffers.addAll(values);
                }

                if (getOffers != null && getOffers.size() > 0) {
                    // If the first offer is an empty string, no adapter is set, yet the list stays
                    // visible.
                    if (getOffers.get(0).length() > 0) {
                        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

                        adap = new OffersSpecificServiceAdapter(mContext, getOffers, "Balance enquiry offer");
                        adap.setHasStableIds(true);
                        recyclerViewOffers.setAdapter(adap);

                    }
                } else {
                    recyclerViewOffers.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            outLay = (RelativeLayout) rootView.findViewById(R.id.outLay);
            serviceFeasiblity = (TextView) rootView.findViewById(R.id.serviceFeasiblity);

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

            String isMinisatementAvailable = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_ms_enabled", "");
            String aeps_message = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_ms_message", "");
            // Only "Y" enables the service. An empty or other value hides the form and shows the
            // stored message instead. showCaptureButton records this choice for the text watchers
            // below.
            if (isMinisatementAvailable != null && isMinisatementAvailable.equalsIgnoreCase("Y")) {
                outLay.setVisibility(View.GONE);
                bankService.setVisibility(View.VISIBLE);
                gotoHistory.setVisibility(View.GONE);
                btnStartCapture.setVisibility(View.VISIBLE);
                showCaptureButton = true;

                try {
                    MudraApplication.setGoogleEvent("Mini_S available", "AEPS", "Mini_S available");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                bankService.setVisibility(View.GONE);
                gotoHistory.setVisibility(View.GONE);
                btnStartCapture.setVisibility(View.GONE);
                outLay.setVisibility(View.VISIBLE);
                showCaptureButton = false;

                try {
                    MudraApplication.setGoogleEvent("Mini_S Not available", "AEPS", "Mini_S Not available");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                outLay.setVisibility(View.VISIBLE);
                serviceFeasiblity.setText(aeps_message);
            }

            //Feature code for Device list
            try {
                try {
                    bindingLL = (LinearLayout) rootView.findViewById(R.id.bindingLL);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    bindingText = (TextView) rootView.findViewById(R.id.bindingText);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    bindingLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {
                                MudraApplication.setGoogleEvent("Binded device list screen from MS", "Binded device list screen", "Binded device list screen");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // commit() writes synchronously, so both values are stored before
                                // MyDeviceListActivity starts.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                            } catch (Exception e) {
                                try {
                                    Crashlytics.logException(e);
                                }catch (Exception ignore){

                                }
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

            try {
                // The advisory preference is pipe-separated. Field 0 is the "Y" flag, 1 is the
                // HTML label, 2 is the page URL loaded in the dialog, and 3 is the PDF download
                // URL. An empty preference splits to a single empty field, so the flag check fails
                // and the label stays hidden.
                advisoryTextList = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text","").split("\\|");

                if (advisoryTextList!=null && advisoryTextList.length>0) {
                    if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                        txtAdvisory.setVisibility(View.VISIBLE);
                        // If the flag is "Y" but field 1 is missing, this throws into the catch
                        // below. The click listener is then never attached.
                        txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                    }

                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            MudraApplication.setGoogleEvent("Mini_S- Advisory text clicked", "Clicked", " Advisory text clicked");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.advisory_text_layout, null);
                        builder.setView(dialogView);

                        WebView webViewAdvisory=dialogView.findViewById(R.id.webViewAdvisory);

                        Button btnDownloadAdvisory=dialogView.findViewById(R.id.btnDownloadAdvisory);
                        ProgressBar progressBarweb=dialogView.findViewById(R.id.progressBarweb);

                        ImageView imgCross=dialogView.findViewById(R.id.imgCross);



                        final AlertDialog alertAdvisory = builder.create();

                        if (alertAdvisory != null) {
                            int width = getResources().getDisplayMetrics().widthPixels;

                            // The dialog is sized to 95% of the screen width. For example, 1080 px
                            // becomes 1026 px. The transparent background lets the layout's own
                            // shape show.
                            alertAdvisory.getWindow().setLayout((int) (width * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            alertAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        }

                        alertAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        alertAdvisory.show();

                        webViewAdvisory.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                try {
                                    if (progressBarweb!=null)
                                        progressBarweb.setVisibility(View.GONE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                try {
                                    if (progressBarweb!=null)
                                        progressBarweb.setVisibility(View.VISIBLE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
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
                                    AlertManagerKt.showAlertDialog(mContext,
                                            "SSL Certificate Error",
                                            message,
                                            getString(R.string.ok),
                                            getString(R.string.cancel),accepted -> {
                                                if (accepted) {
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
                                    if (progressBarweb!=null)
                                        progressBarweb.setVisibility(View.VISIBLE);
                                    view.loadUrl(url);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                return true;



                            }
                        });

                        try {

                            // A missing field 2 throws ArrayIndexOutOfBounds here, not null. It is
                            // caught, and the dialog opens with an empty WebView.
                            if (MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[2]!=null)
                                webViewAdvisory.loadUrl(MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[2]);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_S_Advisory text download", "Clicked", " Advisory text download");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                // The download needs field 3 of the advisory preference to be
                                // present.
                                Uri source = Uri.parse(MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[3]);
                                // Make a new request pointing to the advisory's url
                                DownloadManager downloadmanager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(source);
                                // download via WIFI or mobile data
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                // let this downloaded file be scanned by MediaScanner - so that it can
                                // show up in Gallery app, for example.
                                request.setTitle("AEPS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // The file is saved in the public Downloads folder under the name
                                // "Aeps Advisory". The title only labels the notification.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"Aeps Advisory");
                                request.setMimeType("application/pdf");
                                // queue the downloaded file to DownloadManager
                                downloadmanager.enqueue(request);
                                alertAdvisory.dismiss();
                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();

                            }
                        });

                        imgCross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                alertAdvisory.dismiss();

                            }
                        });
                    }
                });
            }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // The tooltip logic runs only while the executed flag is false. The first
                        // focus sets it, so every later focus change on the mobile field just
                        // hides the tip.
                        if (!MiniStatementFragment.isExecuted(MiniStatementFragment.this)) {
                            if (hasFocus) {
                                MiniStatementFragment.setExecuted(MiniStatementFragment.this, true);
                                try {
                                    String toolTipJson = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
                                    String payload = new JSONObject(toolTipJson).optString("payload");
                                    String tipFlagJson = new JSONObject(payload).optString("aepswhatsAppTipFlag");
                                    JSONObject tipObject = new JSONObject(tipFlagJson);
                                    String visibilityFlag = tipObject.optString("visibilityFlag");
                                    if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                                        String counter = tipObject.optString("counter");
                                        String multiplier = tipObject.optString("multiplier");
                                        String localCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_local_count_tip", "1");
                                        // localCount starts at "1" and goes up by one on each
                                        // first focus while the flag is "Y". With counter=3 and
                                        // multiplier=5, the tip shows at counts 1, 2, 3, 5, 10 and
                                        // so on, and stays hidden at 4, 6 to 9, 11 and so on. A
                                        // multiplier of "0" or non-numeric JSON throws here, and
                                        // the catch below hides the tip.
                                        int remainder = Integer.parseInt(localCount) % Integer.parseInt(multiplier);
                                        // show the tip for the first "counter" times, then every "multiplier"-th time
                                        if (Integer.parseInt(localCount) > Integer.parseInt(counter) && remainder != 0) {
                                            MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                                        } else {
                                            MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.VISIBLE);
                                            String pointerDisplay = PreferenceManager.getDefaultSharedPreferences(mContext)
                                                    .getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)
                                                    ? tipObject.optString("pointerDisplayHindi")
                                                    : tipObject.optString("pointerDisplay");
                                            JSONArray tips = new JSONArray(pointerDisplay);
                                            // An empty tips array makes nextInt(0) throw. The
                                            // outer catch then hides the tooltip, and the counter
                                            // is not advanced for that focus.
                                            String tip = (String) tips.get(new Random().nextInt(tips.length()));
                                            MiniStatementFragment.getTvTips(MiniStatementFragment.this).setText("" + Html.fromHtml(tip));
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked", "Tooltip shown");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                        // The counter advances whether or not the tip was shown,
                                        // so the count follows focus events, not displays.
                                        int nextCount = Integer.parseInt(localCount) + 1;
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aeps_local_count_tip", String.valueOf(nextCount)).commit();
                                    } else {
                                        MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                                    Crashlytics.logException(e);
                                }
                            } else {
                                MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                            }
                        } else {
                            MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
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
                        if (s.length() > 0) {
                            MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        mobileNo.getText().toString().trim();
                        // A mobile number counts as filled only when it has exactly 10 characters
                        // and does not start with 0.
                        if (s.length() == 10) {
                            if (s.toString().startsWith("0")) {
                                mobNumberFilled = false;
                            } else {
                                mobNumberFilled = true;
                                mobleNumberTick.setVisibility(View.VISIBLE);
                                if (aadhaarNumFilled && amountFilled && showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            mobNumberFilled = false;
                            mobleNumberTick.setVisibility(View.GONE);
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }
                        try {
                            ((NewAepsActivity) mContext).enteredMobileNumber = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s.length() > 0) {
                            // Any non-empty amount that does not start with 0 counts as filled. No
                            // numeric range is checked here.
                            if (s.toString().startsWith("0")) {
                                amountFilled = false;
                            } else {
                                amountFilled = true;
                                if (aadhaarNumFilled && mobNumberFilled && showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            amountFilled = false;
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }
                        try {
                            ((NewAepsActivity) mContext).enteredAmount = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            imgScanQr.setOnClickListener(this);

            aid_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // An Aadhaar number counts as filled only at exactly 12 characters that
                        // also pass the Verhoeff check digit. Focus then moves on to the mobile
                        // field.
                        if (s.length() == 12) {
                            if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                                // The keyboard is hidden only when the amount field is not on
                                // screen, since in that case there is nothing left to type after
                                // this field.
                                if (!amount.isShown()) {
                                    try {
                                        CommonUtility.hideKeyboard((NewAepsActivity) mContext);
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
                        try {
                            ((NewAepsActivity) mContext).enteredAdharCard = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            try {
                View activityRootView = rootView.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect visibleFrame = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(visibleFrame);
                        int rootHeight = activityRootView.getRootView().getHeight();
                        // keyboard is considered open when it covers more than 15% of the screen
                        if (rootHeight - visibleFrame.bottom > rootHeight * 0.15) {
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
                            if (showCaptureButton) {
                                btnStartCapture.setVisibility(View.VISIBLE);
                            }
                            gotoHistory.setVisibility(View.GONE);
                            // When the keyboard closes, focus moves to the capture button so that
                            // no edit field keeps focus.
                            btnStartCapture.setFocusableInTouchMode(true);
                            btnStartCapture.setFocusable(true);
                            btnStartCapture.requestFocus();
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                createOperatorDB();
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }

            try {
                // Errors from loading the local bank list are dropped without logging.
                localBankList();
            } catch (Exception ignore) {
            }

        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        // Checkbox Code
        termsAndCond = (TextView) rootView.findViewById(R.id.terms_and_cond);
        // The checkbox is drawn from an image, and its state lives only in checkFlag. Each tap
        // toggles both the flag and the icon.
        termsCheck = (ImageView) rootView.findViewById(R.id.check_box);
        try {

            SpannableString spannableText = new SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)));
            ClickableSpan clickableSpanProcess = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View textView) {
                    try {

                        String hindi_consent  =  PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_hindi_consent", "");
                        String consent = "";
                        // Here the language defaults to English when unset, while the history icon
                        // check above defaults to Hindi. Both consents are always shown, with the
                        // selected language first, separated by a blank line.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                            consent = hindi_consent+ System.getProperty("line.separator")+System.getProperty("line.separator") + PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "");
                        } else {
                            consent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "")+ System.getProperty("line.separator")+System.getProperty("line.separator")+hindi_consent;
                        }
                        AlertManagerKt.showAlertDialog(mContext,
                                getString(R.string.customer_concent),
                                Html.fromHtml(consent),
                                getString(R.string.ok),
                                getString(R.string.agree_continue),
                                accepted -> {
                            return null;
                        });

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

            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                // The link span covers fixed character offsets of the rendered consent text: 4 to
                // 15 in Hindi and 12 to 27 otherwise. If R.string.aeps_consent_msg changes, these
                // offsets must change too. Out-of-range offsets throw, the catch below runs, and
                // the consent text is never set.
                spannableText.setSpan(clickableSpanProcess, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableText.setSpan(clickableSpanProcess, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            termsAndCond.setText(spannableText);
            termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
            termsAndCond.setHighlightColor(Color.TRANSPARENT);

            termsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
    }
}
