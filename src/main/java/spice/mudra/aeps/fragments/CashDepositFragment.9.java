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
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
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
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import in.calnoria.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.adapter.OffersSpecificServiceAdapter;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;

public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {


    CustomDialogNetworkRequest request;
    LinearLayout txtSelectBank;
    ImageView bankImg,imgBankLogo;
    boolean aadhaarNumFilled,mobNumberFilled,amountFilled,checkFlag=false;
    EditText amount,mobileNo,aid_no;
    SharedPreferences pref;
    Context mContext;
    TextView txtBanknameOne,txtBanknameTwo,txtBanknameThree,txtBanknameFour,txtBanknameFive,selectedBankNameNew,termsAndCond,txtAdvisory,aadhaarTxt;
    private TextView plus_500,plus_1000,plus_2000,plus_5000,tvTips;
    LinearLayout bankLayoutOne,bankLayoutTwo,bankLayoutThree,bankLayoutFour,bankLayoutFive,bankService,llSpinner,dmtRedirection
            ,bindingLL;
    ImageView imgBankOne,imgBankTwo,imgBankThree,imgBankFour,imgBankFive,aadhaarNumberTick,mobleNumberTick,gotoHistory,
            termsCheck;
    Button btnStartCapture;


    LinearLayout selectedLayout,popularBankLayout;
    private LinearLayout layout_1,layout_2,layout_3,layout_4;
    private RecyclerView recyclerViewOffers;


    RelativeLayout outLay,change_rel,amount_text,ll_cardamount;
    private RelativeLayout constraintToolTip;
    TextView serviceFeasiblity,txtSelectedBank;
    ImageView imgBank, imgMobileNumber;

    private String[] denomiList;
    private OffersSpecificServiceAdapter adap;
    List<String> getOffers;
    EditText displayValueEdt;
    FrameLayout imgScanQr;
    private Handler handler;
    boolean showCaptureButton;
    TextInputLayout tilAadhaarNumber;
    TextView aadhaarHintTxt;
    private ImageView ivScanAddhaar;
    String aadhaarSelectedValue = "";
    private RequestOptions options;
    private String[] advisoryTextList;
    private TextView tvDigViganForm;
    private TextView btnDigitalId;
    private TextView tvClearDigitalId ;
    TextView bindingText ;

    public void initViews(View v){
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            amount=(EditText)v.findViewById(R.id.transaction_amt);
            mobileNo=(EditText)v.findViewById(R.id.mobileNo);
            aid_no=(EditText)v.findViewById(R.id.aid_no);
            btnStartCapture=(Button)v.findViewById(R.id.btnStartCapture);
            txtSelectBank=(LinearLayout) v.findViewById(R.id.txtSelectBank);
            mobleNumberTick=(ImageView)v.findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick=(ImageView)v.findViewById(R.id.aadhaarNumberTick);
            gotoHistory=(ImageView)v.findViewById(R.id.gotoHistory);
            imgBankLogo=(ImageView)v.findViewById(R.id.imgBankLogo);
            ll_cardamount=(RelativeLayout) v.findViewById(R.id.ll_cardamount);
            bankLayoutOne = (LinearLayout) v.findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = (LinearLayout) v.findViewById(R.id.bankLayoutTwo);
            bankLayoutThree = (LinearLayout) v.findViewById(R.id.bankLayoutThree);
            bankLayoutFour = (LinearLayout) v.findViewById(R.id.bankLayoutFour);
            bankLayoutFive = (LinearLayout) v.findViewById(R.id.bankLayoutFive);
            bankService = (LinearLayout) v.findViewById(R.id.bankService);
            imgBankOne = (ImageView) v.findViewById(R.id.imgBankOne);
            imgBankTwo = (ImageView) v.findViewById(R.id.imgBankTwo);
            imgBankThree = (ImageView) v.findViewById(R.id.imgBankThree);
            imgBankFour = (ImageView) v.findViewById(R.id.imgBankFour);
            imgBankFive = (ImageView) v.findViewById(R.id.imgBankFive);
            ivScanAddhaar = (ImageView) v.findViewById(R.id.ivScanAddhaar);
            txtBanknameOne = (TextView) v.findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = (TextView) v.findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = (TextView) v.findViewById(R.id.txtBanknameThree);
            txtBanknameFour = (TextView) v.findViewById(R.id.txtBanknameFour);
            txtBanknameFive = (TextView) v.findViewById(R.id.txtBanknameFive);
            llSpinner = (LinearLayout) v.findViewById(R.id.llSpinner);
            selectedBankNameNew = (TextView) v.findViewById(R.id.selectedBankNameNew);
            bankImg = (ImageView) v.findViewById(R.id.bankImg);
            btnDigitalId = v.findViewById(R.id.tvDigitalTd);
            tvDigViganForm = v.findViewById(R.id.tvDigViganForm);
            dmtRedirection = v.findViewById(R.id.dmtRedirection);
            String digiIdFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG","");
            if(digiIdFlag!=null && digiIdFlag.equalsIgnoreCase("Y")){
                btnDigitalId.setVisibility(View.VISIBLE);
                // The default of true means that only an explicit false stored under
                // "dacs_tutorial_key" calls the activity to choose a fragment.
                if (!pref.getBoolean("dacs_tutorial_key", true)) {
                    ((NewAepsActivity) mContext).getWhichFragment();
                }
            }else{
                btnDigitalId.setVisibility(View.GONE);
            }
            tvClearDigitalId = v.findViewById(R.id.tvClearDigitalId);
            btnDigitalId.setOnClickListener(this);
            tvClearDigitalId.setOnClickListener(this);

            aadhaarTxt = v.findViewById(R.id.aadhaarTxt);
            txtAdvisory = v.findViewById(R.id.txtAdvisory);
            aadhaarHintTxt  = v.findViewById(R.id.aadhaarHintTxt);
            recyclerViewOffers = v.findViewById(R.id.recyclerViewOffers);
            displayValueEdt = v.findViewById(R.id.displayValueEdt);
            imgScanQr = v.findViewById(R.id.imgScanQr);
            tilAadhaarNumber = v.findViewById(R.id.tilAadhaarNumber);
            try {
                try {
                    bindingLL = v.findViewById(R.id.bindingLL);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    bindingText = v.findViewById(R.id.bindingText);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    // If the binding layout is absent, the null dereference is caught here, so the
                    // rest of initViews still runs.
                    bindingLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent("Binded device list screen from cash Deposit","Binded device list screen","Binded device list screen");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // "hit_api" and the "Bottom" origin must be stored before the
                                // device list opens, because they are only written on this click
                                // path.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                            } catch (Exception e) {
                                try {
                                    Crashlytics.logException(e);
                                } catch (Exception e1) { }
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
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            amount_text=(RelativeLayout) v.findViewById(R.id.amount_text);
            constraintToolTip=(RelativeLayout) v.findViewById(R.id.constraintToolTip);
            imgMobileNumber=(ImageView)v.findViewById(R.id.imgMobileNumber);
            layout_1=(LinearLayout)v.findViewById(R.id.layout_1);
            layout_2=(LinearLayout)v.findViewById(R.id.layout_2);
            layout_3=(LinearLayout)v.findViewById(R.id.layout_3);
            layout_4=(LinearLayout)v.findViewById(R.id.layout_4);
            plus_500=(TextView)v.findViewById(R.id.plus_500);
            plus_1000=(TextView)v.findViewById(R.id.plus_1000);
            plus_2000=(TextView)v.findViewById(R.id.plus_2000);
            plus_5000=(TextView)v.findViewById(R.id.plus_5000);
            tvTips=(TextView)v.findViewById(R.id.tvTips);

            layout_1.setOnClickListener(this);
            layout_2.setOnClickListener(this);
            layout_3.setOnClickListener(this);
            layout_4.setOnClickListener(this);
            amount_text.setVisibility(View.VISIBLE);


            try {
                String advisoryText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "");
                // The advisory preference is pipe-separated: index 0 is the "Y" visibility flag, 1
                // is HTML text, 2 is the page URL and 3 is the PDF URL. Splitting an empty string
                // gives one element, so a missing preference leaves the advisory hidden.
                advisoryTextList = advisoryText.split("\\|");
                if (advisoryTextList != null && advisoryTextList.length > 0) {
                    if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                        txtAdvisory.setVisibility(View.VISIBLE);
                        // Index 1 is read without a length check. A flag with no text throws here,
                        // and the outer catch then skips the click listener as well.
                        txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                    }

                    txtAdvisory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Advisory text clicked","Clicked"," Advisory text clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                            LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                            int layout = R.layout.advisory_text_layout;
                            View dialogView = inflater.inflate(layout, null);
                            dialogBuilder.setView(dialogView);
                            WebView webViewAdvisory = dialogView.findViewById(R.id.webViewAdvisory);

                            Button btnDownloadAdvisory = dialogView.findViewById(R.id.btnDownloadAdvisory);
                            ProgressBar progressBarweb = (ProgressBar) dialogView.findViewById(R.id.progressBarweb);
                            ImageView imgCross = dialogView.findViewById(R.id.imgCross);

                            final AlertDialog alertDialogAdvisory = dialogBuilder.create();
                            if (alertDialogAdvisory != null) {
                                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                int displayWidth = displayMetrics.widthPixels;
                                // The dialog is 95% of the screen width. On a 1080 px wide display
                                // that is 1026 px, and the height wraps its content.
                                int dialogWindowWidth = (int) (displayWidth * 0.95f);
                                int dialogWindowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                                alertDialogAdvisory.getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
                                alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            // The window must be shown before its WebView client is attached and
                            // the URL is loaded. Loading starts only after the client is in place,
                            // so the progress callbacks fire.
                            alertDialogAdvisory.show();
                            webViewAdvisory.setWebViewClient(new WebViewClient() {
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
                                        AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean ok) {
                                                if (ok) {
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
                                            }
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
                                // A missing URL index throws ArrayIndexOutOfBoundsException rather
                                // than yielding null. It is caught, so the dialog stays open with
                                // an empty page.
                                if (getAdvisoryTextList(CashDepositFragment.this)[2] != null) {
                                    webViewAdvisory.loadUrl(getAdvisoryTextList(CashDepositFragment.this)[2]);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Advisory text download","Clicked"," Advisory text download");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    Uri uri = Uri.parse(getAdvisoryTextList(CashDepositFragment.this)[3]);
                                    DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                    request.setTitle("AEPS Advisory.pdf");

                                    request.setDescription("");
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    // The file name has no extension, and the MIME type set below
                                    // marks it as a PDF.
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                    request.setMimeType("application/pdf");
                                    downloadManager.enqueue(request);
                                    // The dialog closes as soon as the download is queued, without
                                    // waiting for the download to finish.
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
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                String denominations = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_denominations", "");
                // Up to four pipe-separated quick amounts fill the four buttons in order. Buttons
                // with no matching entry are hidden. For example, "500|1000" hides the third and
                // fourth buttons.
                denomiList = denominations.split("\\|");
                if(denomiList!=null && denomiList.length>0){
                    // split never returns null entries. An empty preference gives a single empty
                    // string, so the first button shows the rupee sign alone rather than being
                    // hidden.
                    if(denomiList[0]!=null && denomiList.length>0) {
                        plus_500.setText(getResources().getString(R.string.rupayy) + denomiList[0]);
                    }else{
                        layout_1.setVisibility(View.GONE);
                    }
                    if(denomiList.length>1 && denomiList[1]!=null) {
                        plus_1000.setText(getResources().getString(R.string.rupayy) + denomiList[1]);
                    }else{
                        layout_2.setVisibility(View.GONE);
                    }
                    if(denomiList.length>2 && denomiList[2]!=null) {
                        plus_2000.setText(getResources().getString(R.string.rupayy) + denomiList[2]);
                    }else{
                        layout_3.setVisibility(View.GONE);
                    }
                    if(denomiList.length>3 && denomiList[3]!=null) {
                        plus_5000.setText(getResources().getString(R.string.rupayy) + denomiList[3]);
                    }else{
                        layout_4.setVisibility(View.GONE);
                    }
                }else{
                    amount_text.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            imgScanQr.setOnClickListener(this);
            try {
                llSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BankListActivity.class);
                        intent.putExtra("SERVICE_TYPE","CD");
                        // Request code 101 identifies the bank list result for this fragment. "CD"
                        // selects the bank list for cash deposit.
                        startActivityForResult(intent, 101);
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                if(pref.getString("aeps_bank_logo_flag","").equalsIgnoreCase("Y")){
                    setGlideImage("https://assets.example/aeps/resources/images/ICICI-BIG.PNG",imgBankLogo,options);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            // Language defaults to Hindi. Unknown language values keep the layout's default
            // history icon.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_history);
            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) || pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)){
                gotoHistory.setImageResource(R.drawable.fab_hin);}


            try {
                // The set from preferences is copied into a list, so its order is whatever the set
                // yields. The adapter is attached only when the first offer is non-empty.
                Set<String> cashDepositOffers = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_deposit_OFFERS",null);
                if  (cashDepositOffers!=null){
                    Set<String> uniqueValues = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_deposit_OFFERS",null);
                    getOffers = new ArrayList<String>();
                    getOffers.addAll(uniqueValues);
                }
                // When the first offer is an empty string, the list stays visible but has no
                // adapter.
                if(getOffers!=null && getOffers.size()>0){
                    if (getOffers.get(0).length() >0){
                        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        adap = new OffersSpecificServiceAdapter(mContext,  getOffers, "Cash Deposit offer");
                        adap.setHasStableIds(true);
                        recyclerViewOffers.setAdapter(adap);
                    }
                }else{
                    recyclerViewOffers.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }


            selectedLayout = (LinearLayout) v.findViewById(R.id.selectedLayout);
            popularBankLayout = (LinearLayout) v.findViewById(R.id.popularBankLayout);
            outLay = (RelativeLayout) v.findViewById(R.id.outLay);
            serviceFeasiblity = (TextView) v.findViewById(R.id.serviceFeasiblity);
            txtSelectedBank = (TextView) v.findViewById(R.id.txtSelectedBank);
            change_rel = (RelativeLayout) v.findViewById(R.id.change_rel);
            imgBank = (ImageView) v.findViewById(R.id.imgBank);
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


            // Only "Y" enables cash deposit. Any other value hides the capture controls, shows the
            // configured message, and offers a redirect to money transfer instead.
            String AepsCdEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aeps_cd_enabled","");
            if (AepsCdEnabled != null && AepsCdEnabled.equalsIgnoreCase("Y")) {
                outLay.setVisibility(View.GONE);
                dmtRedirection.setVisibility(View.GONE);
                bankService.setVisibility(View.VISIBLE);
                gotoHistory.setVisibility(View.VISIBLE);
                btnStartCapture.setVisibility(View.VISIBLE);
                // This flag gates the capture button in the text watchers and layout listener, so
                // it must be set before any field input arrives.
                showCaptureButton = true;

            }else{
                bankService.setVisibility(View.GONE);
                gotoHistory.setVisibility(View.GONE);
                btnStartCapture.setVisibility(View.GONE);
                outLay.setVisibility(View.VISIBLE);
                dmtRedirection.setVisibility(View.VISIBLE);
                showCaptureButton = false;

                serviceFeasiblity.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_cd_message",""));

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cash Deposit not available","AEPS",PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aeps_cd_message",""));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                dmtRedirection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Money Transfer from cash deposit","clicked","Money Transfer from cash deposit");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        try {
                            String DMTEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("dmt_enabled", "");
                            if (DMTEnabled != null && DMTEnabled.equalsIgnoreCase("Y")) {
                                // The preference key holds "#$#" literally, and changing it would
                                // read a different stored value.
                                String flag = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("phishing_flag#$#", "");
                                if (flag.equalsIgnoreCase("Y")) {
                                    try {
                                        PhisingDialog dialog = new PhisingDialog(mContext);
                                        dialog.setCallback(new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean aBoolean) {
                                               try {
                                                    dialog.dismiss();
                                                    // "key_intent" is stored before money transfer
                                                    // starts, and the AEPS activity then finishes, so
                                                    // back navigation does not return here.
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false));
                                                    ((NewAepsActivity) mContext).finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                return null;

                                            }
                                        });
                                        dialog.show();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer"));
                                    ((NewAepsActivity) mContext).finish();
                                }
                            }else{
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName()+"- DMT service not available", "clicked", "DMT Service", 1L);
                                // The DMT disabled path shows the stored "dmt_message" instead of
                                // navigating away.
                                notifyServiceNotAvailable(CashDepositFragment.this, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("dmt_message", ""));
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                });
            }

            try {
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The execute flag is set before any parsing, so the tip logic runs at
                        // most once per flag reset, even when the JSON below fails to parse.
                        if (!getIsExecuted(CashDepositFragment.this)) {
                                    if (hasFocus) {
                                        setIsExecuted(CashDepositFragment.this, true);
                                        try {
                                            String aepsToolTip = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
                                            // The tooltip preference is JSON nested three levels
                                            // deep, each level held as a string: the "payload"
                                            // string holds "aepswhatsAppTipFlag", whose string
                                            // holds the tip settings. Any missing level makes a
                                            // JSONObject constructor throw, and the catch hides
                                            // the tip.
                                            JSONObject json = new JSONObject(aepsToolTip);
                                            String payload = json.optString("payload");
                                            JSONObject jsonAepsWhatsAppTip = new JSONObject(payload);
                                            String aepsWhatsappTip = jsonAepsWhatsAppTip.optString("aepswhatsAppTipFlag");
                                            JSONObject jsonAepsTips = new JSONObject(aepsWhatsappTip);
                                            String visibilityFlag = jsonAepsTips.optString("visibilityFlag");
                                            if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                                                String countValue = jsonAepsTips.optString("counter");
                                                String multiplierValue = jsonAepsTips.optString("multiplier");
                                                String tipCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_local_count_tip", "1");
                                                // The tip shows while the stored count is at most
                                                // "counter", and after that only when the count is
                                                // an exact multiple of "multiplier". With counter 3
                                                // and multiplier 5, counts 1 to 3 show it, 4 hides
                                                // it and 5 shows it again. A multiplier of 0 or any
                                                // non-numeric value throws, and the catch below
                                                // hides the tip.
                                                int remTip = Integer.parseInt(tipCount) % Integer.parseInt(multiplierValue);
                                                if (Integer.parseInt(tipCount) > Integer.parseInt(countValue) && remTip != 0) {
                                                    getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                                } else {
                                                    getConstraintToolTip(CashDepositFragment.this).setVisibility(View.VISIBLE);
                                                    String pointerDisplay;
                                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                                        pointerDisplay = jsonAepsTips.optString("pointerDisplayHindi");
                                                    } else {
                                                        pointerDisplay = jsonAepsTips.optString("pointerDisplay");
                                                    }
                                                    JSONArray jsonAepsTipsPointers = new JSONArray(pointerDisplay);
                                                    // Picks one tip at random from the language-specific
                                                    // array. An empty array makes nextInt(0) throw,
                                                    // which the catch below turns into a hidden tip.
                                                    String randomPointerTips = (String) jsonAepsTipsPointers.get(new Random().nextInt(jsonAepsTipsPointers.length()));
                                                    getTvTips(CashDepositFragment.this).setText(Html.fromHtml(randomPointerTips) + "");
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"Tooltip shown","Clicked","Tooltip shown");
                                                    }catch (Exception e){
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                                // The counter goes up on every first focus while
                                                // visibilityFlag is "Y", whether or not the tip was
                                                // shown, so the multiplier cadence counts focus
                                                // events rather than displays.
                                                int countVar = Integer.parseInt(tipCount);
                                                countVar = countVar + 1;
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aeps_local_count_tip", String.valueOf(countVar)).commit();
                                            } else {
                                                getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                    }
                                }else {
                                    getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                }
                            }

                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            mobileNo.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    try {
                        mobileNo.getText().toString().trim();
                        try {
                            if(s.length()>0) {
                                getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        // A number counts as filled only at exactly 10 characters that do not
                        // start with "0". Any other length clears the flag and the tick.
                        if(s.length()==10){
                            if(s.toString().startsWith("0")){
                                mobNumberFilled=false;

                            }else {
                                mobNumberFilled=true;

                                mobleNumberTick.setVisibility(View.VISIBLE);
                                amount.requestFocus();
                                if(aadhaarNumFilled && amountFilled && showCaptureButton){
                                    btnStartCapture.setVisibility(View.VISIBLE);}

                            }
                        }else{
                            mobNumberFilled=false;
                            mobleNumberTick.setVisibility(View.GONE);
                            btnStartCapture.setVisibility(View.VISIBLE);

                        }
                        try {
                            ((NewAepsActivity) mContext).enteredMobileNumber=s.toString();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }catch (Exception e){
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
                        if(s.length()>0) {
                            // An amount with a leading zero is treated as not filled, while the
                            // button text still keeps its previous amount.
                            if(s.toString().startsWith("0")){
                                amountFilled=false;
                            }else {
                                amountFilled = true;
                                // The button label order depends on the language. English puts the
                                // amount after the text, Hindi puts it before. Marathi matches
                                // neither branch, so its label is left unchanged.
                                if(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                    btnStartCapture.setText(getString(R.string.scan_to_deposit) + " " + getResources().getString(R.string.rupayy) + s);
                                }else if(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                    btnStartCapture.setText(getResources().getString(R.string.rupayy) + s +" "+ getString(R.string.scan_to_deposit));

                                }
                                if(aadhaarNumFilled && mobNumberFilled && showCaptureButton){
                                    btnStartCapture.setVisibility(View.VISIBLE);}
                            }
                        }else{
                            amountFilled=false;
                            btnStartCapture.setText(getString(R.string.scan_to_deposit));
                            btnStartCapture.setVisibility(View.VISIBLE);

                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        ((NewAepsActivity) mContext).enteredAmount=s.toString();
                    }catch (Exception e){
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
                        // Aadhaar numbers have 12 digits, virtual IDs 16
                        int allowedLength = aadhaarSelectedValue.toLowerCase().contains("aadhaar")?12:16;
                        if(s.length()==allowedLength){
                            // The checksum runs only once the length matches exactly. A correct
                            // length with a failing checksum still leaves aadhaarNumFilled false.
                            if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                                // The keyboard is hidden only when the amount field is not on
                                // screen, so focus can move on without closing the keyboard when
                                // more fields remain.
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
                            }else{
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                            }
                        }else{
                            try {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                                btnStartCapture.setVisibility(View.VISIBLE);
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }


                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        ((NewAepsActivity) mContext).enteredAdharCard=s.toString();
                    }catch (Exception e){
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

            try {
                final View activityRootView =v.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = activityRootView.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                            // keyboard is opened
                            if(amountFilled && aadhaarNumFilled && mobNumberFilled){
                                if(showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                    gotoHistory.setVisibility(View.GONE);
                                }
                            }else{
                                btnStartCapture.setVisibility(View.VISIBLE);
                                gotoHistory.setVisibility(View.GONE);
                            }
                        }
                        else {
                            // keyboard is closed
                            if(showCaptureButton) {
                                btnStartCapture.setVisibility(View.VISIBLE);
                                gotoHistory.setVisibility(View.GONE);
                                btnStartCapture.setFocusableInTouchMode(true);
                                btnStartCapture.setFocusable(true);
                                btnStartCapture.requestFocus();
                            }
                        }
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }


            try {
                createOperatorDB();
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                // Failures here are swallowed without logging.
                localBankList();
            }catch (Exception e){
            }


            termsAndCond = (TextView) v.findViewById(R.id.terms_and_cond);
            termsCheck=(ImageView)v.findViewById(R.id.check_box);

            try {
                SpannableString ss = new SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)));

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        try {
                            String hindiConsent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_hindi_consent","");
                            String englishConsent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "");
                                String consentMessage;
                                // The consent text shows the user's language first, then the other
                                // language after a blank line. The language default here is
                                // English, unlike the Hindi default elsewhere.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                    consentMessage = hindiConsent+System.getProperty("line.separator")+System.getProperty("line.separator")+englishConsent;
                                }else {
                                    consentMessage = englishConsent+System.getProperty("line.separator")+System.getProperty("line.separator")+hindiConsent;
                                }

                            AlertManagerKt.showAlertDialog(mContext, getString(R.string.customer_concent), Html.fromHtml(consentMessage), getString(R.string.agree_continue), new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean ok) {
                                    return null;
                                }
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

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                    // The clickable span covers a fixed range of characters in the translated
                    // consent string: 4 to 15 for Hindi and 12 to 27 otherwise. Editing that
                    // string means changing these offsets, and a string shorter than the end
                    // offset makes setSpan throw.
                    ss.setSpan(clickableSpan, 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {

                    ss.setSpan(clickableSpan, 12, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                termsAndCond.setText(ss);
                termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
                termsAndCond.setHighlightColor(Color.TRANSPARENT);
                termsCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // checkFlag records consent. Each tap flips both the flag and the icon, so
                        // the two always match.
                        if(checkFlag){
                            termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                            checkFlag=false;
                        }
                        else{
                            termsCheck.setImageResource(R.drawable.checkbox_checked);
                            checkFlag=true;
                        }
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
}
