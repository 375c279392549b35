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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import in.calnoria.R;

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

public class BalanceEnquiryFragment extends Fragment implements
        VolleyResponse,View.OnClickListener {

    Context mContext;
    SharedPreferences pref;
    private View viewView;
    CustomDialogNetworkRequest request;
    boolean showCaptureButton;
    RelativeLayout ll_cardamount,outLay;
    LinearLayout bankService, selectedLayout, bankLayoutOne, bankLayoutTwo, bankLayoutThree, bankLayoutFour, bankLayoutFive,llSpinner;
    ImageView imgBankOne, imgBankTwo, imgBankThree, imgBankFour, imgBankFive,imgBankLogo;
    ImageView gotoHistory,imgBank;
    LinearLayout popularBankLayout;
    EditText mobileNo, amount, aid_no;
    ImageView bankImg;
    FrameLayout imgScanQr;
    EditText displayValueEdt;
    private ImageView ivScanAddhaar;
    boolean aadhaarNumFilled, mobNumberFilled;
    boolean amountFilled;
    ImageView aadhaarNumberTick,mobleNumberTick;
    LinearLayout txtSelectBank;
    TextView selectedBankNameNew;
    private String[] advisoryTextList;
    Button btnStartCapture;
    private RelativeLayout constraintToolTip;
    private TextView tvTips;
    TextView txtBanknameOne,txtBanknameTwo,txtBanknameThree,txtBanknameFour,txtBanknameFive,txtSelectedBank,txtAdvisory;
    TextView aadhaarTxt,aadhaarHintTxt,serviceFeasiblity,bindingText;
    private TextView tvDigViganForm;
    TextInputLayout tilAadhaarNumber;

    List<String> getOffers;
    TextView termsAndCond;
    ImageView termsCheck;
    boolean checkFlag = false;
    LinearLayout bindingLL;
    private View mini_includedLayout;
    String aadhaarSelectedValue = "";

    RelativeLayout change_rel;
    private MaterialDialog builder;
    private RecyclerView recyclerViewOffers;
    private RequestOptions options;
    private OffersSpecificServiceAdapter adap;
    private TextView btnDigitalId, tvClearDigitalId;
    private Handler handler;

    /**
     * Looks up every view, wires listeners and applies the server-driven preference flags for the
     * balance enquiry screen. Most steps sit in their own try block, so one failing step is logged
     * and the rest still run. A failure outside those blocks skips everything after it, up to the
     * consent section at the end.
     */
    public void initViews(View view)
    {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            amount = view.findViewById(R.id.transaction_amt);
            mobileNo = view.findViewById(R.id.mobileNo);
            aid_no = view.findViewById(R.id.aid_no);
            btnStartCapture = view.findViewById(R.id.btnStartCapture); // initializing the button
            txtSelectBank = view.findViewById(R.id.txtSelectBank);
            mobleNumberTick = view.findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick = view.findViewById(R.id.aadhaarNumberTick);
            gotoHistory = view.findViewById(R.id.gotoHistory);
            imgBankLogo = view.findViewById(R.id.imgBankLogo);
            ll_cardamount = view.findViewById(R.id.ll_cardamount);
            viewView = view.findViewById(R.id.viewView);
            bankLayoutOne = view.findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = view.findViewById(R.id.bankLayoutTwo);
            bankLayoutThree = view.findViewById(R.id.bankLayoutThree);
            bankLayoutFour = view.findViewById(R.id.bankLayoutFour);
            bankLayoutFive = view.findViewById(R.id.bankLayoutFive);
            bankService = view.findViewById(R.id.bankService);
            imgBankOne = view.findViewById(R.id.imgBankOne);
            imgBankTwo = view.findViewById(R.id.imgBankTwo);
            imgBankThree = view.findViewById(R.id.imgBankThree);
            imgBankFour = view.findViewById(R.id.imgBankFour);
            imgBankFive = view.findViewById(R.id.imgBankFive);
            ivScanAddhaar = view.findViewById(R.id.ivScanAddhaar);
            txtAdvisory = view.findViewById(R.id.txtAdvisory);
            txtBanknameOne = view.findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = view.findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = view.findViewById(R.id.txtBanknameThree);
            txtBanknameFour = view.findViewById(R.id.txtBanknameFour);
            txtBanknameFive = view.findViewById(R.id.txtBanknameFive);
            tvDigViganForm=view.findViewById(R.id.tvDigViganForm);
            mini_includedLayout=view.findViewById(R.id.mini_redirectView);
            //-----------digital Td-------------------
            btnDigitalId=view.findViewById(R.id.tvDigitalTd);
            String digiIdStatus = PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("DIGI_ID_AEPS_FLAG", "");
            // Only the exact flag value Y (any case) shows the digital ID button. A missing
            // preference defaults to empty and hides it.
            if (digiIdStatus != null && !digiIdStatus.equalsIgnoreCase("") && digiIdStatus.equalsIgnoreCase("Y")){
                btnDigitalId.setVisibility(View.VISIBLE);
                // The activity is asked for its fragment only once the tutorial flag has been
                // stored as false. A missing flag defaults to true and skips the call.
                if (pref.getBoolean("dacs_tutorial_key", true)){}else {
                    ((NewAepsActivity) mContext).getWhichFragment();
                }
            } else {
                btnDigitalId.setVisibility(View.GONE);
            }
            tvClearDigitalId=view.findViewById(R.id.tvClearDigitalId);
            btnDigitalId.setOnClickListener(this);
            tvClearDigitalId.setOnClickListener(this);
            //----------------------------------------
            //------------------binding --------------------------
            try {
                // If the binding views are missing, bindingLL stays null. Setting its listener
                // then throws and is caught by the outer try below.
                bindingLL=view.findViewById(R.id.bindingLL);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                try {
                    bindingText=view.findViewById(R.id.bindingText);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                bindingLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent("Binded device list screen from balance enq","Binded device list screen","Binded device list screen");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // commit() writes synchronously, so both flags are stored before the
                            // device list screen starts and reads them.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception ex) {
                            }
                        }
                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "Bottom").commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent= new Intent(mContext, MyDeviceListActivity.class);
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            //----------------------------------------------------

            selectedLayout = view.findViewById(R.id.selectedLayout);
            popularBankLayout = view.findViewById(R.id.popularBankLayout);
            txtSelectedBank = view.findViewById(R.id.txtSelectedBank);
            change_rel = view.findViewById(R.id.change_rel);
            imgBank = view.findViewById(R.id.imgBank);
            llSpinner = view.findViewById(R.id.llSpinner);
            selectedBankNameNew = view.findViewById(R.id.selectedBankNameNew);
            bankImg = view.findViewById(R.id.bankImg);
            aadhaarTxt = view.findViewById(R.id.aadhaarTxt);
            imgScanQr = view.findViewById(R.id.imgScanQr);
            tilAadhaarNumber = view.findViewById(R.id.tilAadhaarNumber);
            aadhaarHintTxt = view.findViewById(R.id.aadhaarHintTxt);
            displayValueEdt = view.findViewById(R.id.displayValueEdt);
            constraintToolTip = (RelativeLayout) view.findViewById(R.id.constraintToolTip);
            tvTips = (TextView) view.findViewById(R.id.tvTips);

            try {
                llSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BankListActivity.class);
                        intent.putExtra("SERVICE_TYPE","BE");
                        // The bank chosen in BankListActivity comes back under request code 101,
                        // with "BE" telling that list which service it serves.
                        startActivityForResult(intent, 101);
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The logo is loaded only when the flag is Y. A missing flag defaults to empty,
                // which skips the load.
                if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")){
                    setGlideImage(pref.getString("aeps_bank_logo", ""),imgBankLogo,options);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The language preference defaults to Hindi here. Any language other than English,
            // Hindi or Marathi leaves the layout's default history icon in place.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF))
            {
                gotoHistory.setImageResource(R.drawable.fab_history);
            }
            else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) || pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF))
            {
                gotoHistory.setImageResource(R.drawable.fab_hin);
            }
            try {
                recyclerViewOffers = view.findViewById(R.id.recyclerViewOffers);
                if (PreferenceManager.getDefaultSharedPreferences(mContext).
                        getStringSet("aeps_bal_OFFERS", null) != null) {
                    // The stored set has no fixed order, so the order of the offer cards can
                    // differ between launches.
                    Set<String> getSystemSet = PreferenceManager.getDefaultSharedPreferences(mContext).
                            getStringSet("aeps_bal_OFFERS", null);
                    getOffers = new ArrayList<>();
                    getOffers.addAll(getSystemSet);
                }
                if (getOffers != null && getOffers.size() > 0) {
                    // When the first offer string is empty, no adapter is set, but the list stays
                    // visible.
                    if (getOffers.get(0).length() > 0) {
                        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        adap = new OffersSpecificServiceAdapter(mContext, getOffers, "Balance enquiry offer");
                        adap.setHasStableIds(true);
                        recyclerViewOffers.setAdapter(adap);
                    }
                } else
                    recyclerViewOffers.setVisibility(View.GONE);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            outLay = view.findViewById(R.id.outLay);
            serviceFeasiblity = view.findViewById(R.id.serviceFeasiblity);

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


            // Only a flag of Y enables the balance enquiry form. Any other value shows the server
            // message from aeps_b_message in its place.
            String feature = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_b_enabled","");
            if (feature != null && feature.equalsIgnoreCase("Y")){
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
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+ "- Check Balance not available","AEPS", PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_b_message",""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                outLay.setVisibility(View.VISIBLE);
                serviceFeasiblity.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_b_message",""));
            }


            try {
                // The preference is a pipe-separated list. Index 0 is the Y flag, 1 is the
                // advisory HTML, 2 is the page URL loaded in the dialog, and 3 is the PDF download
                // URL. An empty preference splits into a single empty element, so the text stays
                // hidden, but the click listener is still attached.
                advisoryTextList = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "").split("\\|");
                if (advisoryTextList !=null && advisoryTextList.length>0) {
                    if (advisoryTextList[0].equalsIgnoreCase("Y")){
                        txtAdvisory.setVisibility(View.VISIBLE);
                        txtAdvisory.setText(Html.fromHtml(""+ advisoryTextList[1]));
                    }
                    txtAdvisory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text clicked", "Clicked", " Advisory text clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                            LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                            View dialogView = inflater.inflate(R.layout.advisory_text_layout, null);
                            dialogBuilder.setView(dialogView);
                            final WebView webView = (WebView) dialogView.findViewById(R.id.webViewAdvisory);
                            final Button downloadAdvisory = (Button) dialogView.findViewById(R.id.btnDownloadAdvisory);
                            final ProgressBar progressBarweb = (ProgressBar) dialogView.findViewById(R.id.progressBarweb);
                            final ImageView cross = (ImageView)dialogView.findViewById(R.id.imgCross);
                            final AlertDialog alertDialogAdvisory = dialogBuilder.create();
                            if (alertDialogAdvisory != null) {
                                int dispalyWidth = getResources().getDisplayMetrics().widthPixels;
                                // The dialog is 95% of the screen width. For example, 1080 px
                                // gives 1026 px. The transparent background lets the inflated
                                // layout draw its own shape.
                                alertDialogAdvisory.getWindow().setLayout((int) ((int) dispalyWidth * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
                                alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            }
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            alertDialogAdvisory.show();

                            webView.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onReceivedError(WebView webView, int i, String s, String s1) {

                                }

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    try {
                                        if (progressBarweb != null)
                                            progressBarweb.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    super.onPageFinished(view, url);
                                }

                                @Override
                                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    try {
                                        if (progressBarweb != null)
                                            progressBarweb.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    super.onPageStarted(view, url, favicon);
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    try {
                                        if (progressBarweb != null)
                                            progressBarweb.setVisibility(View.VISIBLE);
                                        view.loadUrl(url);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    return true;
                                }

                                @Override
                                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                    try {
                                        String message = "SSL Certificate error.";
                                        // The message depends on the primary SSL error. Any other
                                        // error keeps the generic text.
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
                                        AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok),
                                                getString(R.string.cancel), b -> {
                                                    try {
                                                        if (b) {
                                                            handler.cancel();
                                                        } else {
                                                            handler.cancel();
                                                        }
                                                        return  null;
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    return null;
                                                });

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }
                            });

                            try {
                                // Index 2 is the URL shown in the dialog. A list shorter than
                                // three entries throws here, which is caught, and the page stays
                                // blank.
                                if (BalanceEnquiryFragment.getAdvisoryTextList(BalanceEnquiryFragment.this)[2] !=null){
                                    webView.loadUrl(BalanceEnquiryFragment.getAdvisoryTextList(BalanceEnquiryFragment.this)[2]);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            downloadAdvisory.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text download", "Clicked", " Advisory text download");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // Index 3 of the advisory list is the PDF source. The file is
                                    // saved as "Aeps Advisory" in the public Downloads folder.
                                    Uri downloadUri = Uri.parse(BalanceEnquiryFragment.getAdvisoryTextList(BalanceEnquiryFragment.this)[3]);
                                    DownloadManager downloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                    DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI|DownloadManager.Request.NETWORK_MOBILE);
                                    request.setTitle("AEPS Advisory.pdf");
                                    request.setDescription("");
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"Aeps Advisory");
                                    request.setMimeType("application/pdf");
                                    downloadManager.enqueue(request);
                                    alertDialogAdvisory.dismiss();
                                    Toast.makeText(mContext,mContext.getString(R.string.downloading_advisory),Toast.LENGTH_SHORT).show();
                                }
                            });
                            cross.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialogAdvisory.dismiss();
                                }
                            });

                        }
                    });
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            try {
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Once the tooltip has been handled, later focus changes only keep it
                        // hidden.
                        if (BalanceEnquiryFragment.isExecuted(BalanceEnquiryFragment.this)) {
                            BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                            return;
                        }

                        if (hasFocus) {
                            // The flag is set before any parsing, so the tooltip is tried at most
                            // once per fragment instance, even when the JSON below fails to parse.
                            BalanceEnquiryFragment.setIsExecuted(BalanceEnquiryFragment.this, true);
                            try {
                                String fetchTipJSON = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip","");
                                // The preference holds nested JSON encoded as strings. "payload"
                                // is a JSON string, and "aepswhatsAppTipFlag" inside it is itself
                                // a JSON string, so each level is parsed again.
                                String payloadJsonStr = new JSONObject(fetchTipJSON).optString("payload");
                                String str = new JSONObject(payloadJsonStr).optString("aepswhatsAppTipFlag");
                                Object obj = new JSONObject(str);
                                String visibilityFlag = ((JSONObject) obj).optString("visibilityFlag");
                                if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")){

                                    String counter = ((JSONObject) obj).optString("counter");
                                    String multiplier = ((JSONObject) obj).optString("multiplier");
                                    String aepsLocalCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_local_count_tip","1");
                                    // The tooltip shows on the first "counter" focus events, then
                                    // only on every "multiplier"-th one. For example, with counter
                                    // 3 and multiplier 5, local counts 1 to 3 show it, 4 to 9 hide
                                    // it, 10 shows it, and 11 to 14 hide it. A multiplier of "0"
                                    // or any non-numeric value throws here, and the catch below
                                    // hides the tooltip.
                                    int count = Integer.parseInt(aepsLocalCount) % Integer.parseInt(multiplier);

                                    if ((Integer.parseInt(aepsLocalCount) > Integer.parseInt(counter)) &&  count != 0){
                                        BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                                    } else {
                                        BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.VISIBLE);
                                        String pointerDisplay = "";
                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                            pointerDisplay = ((JSONObject) obj).optString("pointerDisplayHindi");

                                        } else {
                                            pointerDisplay = ((JSONObject) obj).optString("pointerDisplay");
                                        }
                                        JSONArray jsonArray = new JSONArray(pointerDisplay);
                                        Random rand = new Random();
                                        // Picks one tip at random. An empty array makes nextInt(0)
                                        // throw, and the catch below hides the tooltip.
                                        String tips = (String) jsonArray.get(rand.nextInt(jsonArray.length()));
                                        BalanceEnquiryFragment.getTvTips(BalanceEnquiryFragment.this).setText("" + Html.fromHtml(tips));
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked", "Tooltip shown");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }

                                    // The stored count goes up on every qualifying focus event,
                                    // whether or not the tooltip was shown, so the modulo cadence
                                    // above advances even on hidden turns.
                                    int increaseCount = Integer.parseInt(aepsLocalCount) + 1;
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aeps_local_count_tip",String.valueOf(increaseCount)).commit();

                                } else {
                                    BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                                }
                            } catch (Exception exception) {
                                BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                                Crashlytics.logException(exception);
                            }


                        } else {
                            BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                        }

                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }



            mobileNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        if (charSequence.length() > 0) {
                            BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                        }
                    } catch(Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        String mobNumber = mobileNo.getText().toString().trim();
                        // A mobile number counts as filled only at exactly 10 characters with no
                        // leading 0.
                        if (charSequence.length() == 10) {
                            if (charSequence.toString().startsWith("0")){
                                mobNumberFilled = false;
                            } else {
                                mobNumberFilled = true;
                                mobleNumberTick.setVisibility(View.VISIBLE);
                                // The capture button is shown again only when every field is
                                // filled and the feature is enabled.
                                if (aadhaarNumFilled && amountFilled && showCaptureButton){
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            mobNumberFilled = false;
                            mobleNumberTick.setVisibility(View.GONE);
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }

                        try {
                            ((NewAepsActivity)mContext).enteredMobileNumber = charSequence.toString();
                        } catch (Exception e){
                            Crashlytics.logException(e);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        if (charSequence.length() > 0){
                            // An amount with a leading 0 is not treated as filled.
                            if (charSequence.toString().startsWith("0")){
                                amountFilled = false;
                            } else {
                                amountFilled = true;
                                if (aadhaarNumFilled && mobNumberFilled){
                                    if (showCaptureButton){
                                        btnStartCapture.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            amountFilled = false;
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            imgScanQr.setOnClickListener(this);

            aid_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    try {
                        // Aadhaar numbers have 12 digits, virtual IDs 16
                        int aadhaarMaxLength = 16;
                        // The ID is 12 characters when the selected type contains "aadhaar"
                        // (case-insensitive), and 16 otherwise. Validation only runs when the
                        // length matches exactly.
                        if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                            aadhaarMaxLength = 12;
                        }
                        if (charSequence.length() == aadhaarMaxLength){
                            // A Verhoeff checksum check runs over the full number. Only a passing
                            // number sets aadhaarNumFilled.
                            if (VerhoeffAlgorithm.validateVerhoeff(charSequence.toString())) {
                                if (!amount.isShown()){
                                    try {
                                        CommonUtility.hideKeyboard((NewAepsActivity)mContext);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                aadhaarNumFilled = true;
                                // The tick is hidden in both the valid and invalid branches.
                                aadhaarNumberTick.setVisibility(View.GONE);
                                try {
                                    // After a valid ID is entered, focus moves on to the mobile
                                    // number field.
                                    mobileNo.requestFocus();
                                } catch (Exception exception) {
                                    Crashlytics.logException(exception);
                                }
                                if (amountFilled && mobNumberFilled){
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            } else {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                            }
                        }else {
                            try {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                                btnStartCapture.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        try {
                            ((NewAepsActivity)mContext).enteredAdharCard = charSequence.toString();
                        } catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


            try {
                final View activityRootView = view.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = activityRootView.getRootView().getHeight();
                        // The keyboard is treated as open when the hidden strip below the visible
                        // frame exceeds 15% of the root height. For example, a root of 2000 px
                        // with r.bottom at 1200 gives 800 px, which is above the 300 px threshold,
                        // so the keyboard counts as open.
                        int keypadHeight = screenHeight - r.bottom;
                        if (keypadHeight > screenHeight * 0.15) {

                            if (amountFilled && aadhaarNumFilled && mobNumberFilled){
                                if (showCaptureButton){
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                    gotoHistory.setVisibility(View.GONE);
                                }
                            } else {
                                btnStartCapture.setVisibility(View.VISIBLE);
                                gotoHistory.setVisibility(View.GONE);
                            }

                        } else {

                            if (showCaptureButton){
                                btnStartCapture.setVisibility(View.VISIBLE);
                            }
                            gotoHistory.setVisibility(View.GONE);
                            // With the keyboard closed, focus is pulled onto the capture button so
                            // no input field keeps it.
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
                // The two setup calls below are isolated, so a failure in either one does not stop
                // the rest of the screen setup. Errors from localBankList are swallowed without
                // logging.
                createOperatorDB();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                localBankList();
            } catch (Exception e) {

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        //adding the consent view
        termsAndCond = (TextView) view.findViewById(R.id.terms_and_cond);
        termsCheck = (ImageView) view.findViewById(R.id.check_box);
        //click event for the click here text
        try {
            SpannableString ss = new SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {

                        String headingHindi = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_hindi_consent", "");
                        String aepsConsent = "";

                        // The language preference defaults to English here, unlike the Hindi
                        // default used earlier. The Hindi heading comes first for Hindi users and
                        // last for everyone else, separated by a blank line.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                            aepsConsent = headingHindi + System.getProperty("line.separator") + System.getProperty("line.separator") + PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "");

                        } else {
                            aepsConsent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "") + System.getProperty("line.separator") + System.getProperty("line.separator") + headingHindi;
                        }

                        AlertManagerKt.showAlertDialog(mContext, getResources().getString(R.string.customer_concent) , Html.fromHtml(aepsConsent), "", getString(R.string.agree_continue), b -> {
                            return null;
                        });

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(true);
                    ds.setColor(getResources().getColor(R.color.blue_background));
                }
            };

            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                // These span offsets are fixed character positions inside the rendered
                // aeps_consent_msg text, one pair per language. If that string is edited, the
                // offsets must move with it. An end past the text length throws, and the shared
                // catch then also skips the checkbox listener setup.
                ss.setSpan(clickableSpan, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(clickableSpan, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            termsAndCond.setText(ss);
            termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
            termsAndCond.setHighlightColor(Color.TRANSPARENT);

            termsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox only flips checkFlag and its icon. The stored flag is the value
                    // other code reads for consent.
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
