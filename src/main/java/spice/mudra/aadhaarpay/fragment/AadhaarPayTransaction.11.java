package spice.mudra.aadhaarpay.fragment;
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

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;

import in.calnoria.R;
import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.activity.BankListActivity;
import spice.mudra.adapter.OffersSpecificServiceAdapter;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

/**
 * Cash-withdrawal screen for Aadhaar Pay. It collects an ID number, a mobile number, an amount and
 * a bank. Most of its behaviour comes from server-fed SharedPreferences strings, so the shape of
 * those strings is part of this class's contract. It receives network callbacks through
 * VolleyResponse and handles its own click events.
 */
public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    boolean amountFilled, aadhaarNumFilled, mobNumberFilled;
    ImageView gotoHistory;
    EditText amount, mobileNo, aid_no;
    Button btnStartCapture;
    LinearLayout txtSelectBank;
    boolean showCaptureButton;
    Context mContext;
    SharedPreferences pref;
    CustomDialogNetworkRequest request;
    String aadhaarSelectedValue;
    TextInputLayout tilAadhaarNumber;
    ImageView mobleNumberTick, aadhaarNumberTick;
    RelativeLayout ll_cardamount, change_rel, amount_text;
    private RelativeLayout constraintToolTip;
    ImageView imgBankLogo;
    LinearLayout bankService;
    LinearLayout bankLayoutOne, bankLayoutTwo, bankLayoutThree, bankLayoutFour, bankLayoutFive, bindingLL;
    ImageView imgBankOne, imgBankTwo, imgBankThree, imgBankFour, imgBankFive;
    TextView txtBanknameOne, txtBanknameTwo, txtBanknameThree, txtBanknameFour, txtBanknameFive;
    LinearLayout llSpinner;
    private RelativeLayout llSpinnerBottom;
    LinearLayout rlBottomSpinner;
    RelativeLayout outLay;
    TextView selectedBankNameNew;
    ImageView imgBank;
    ImageView bankImg;
    ImageView spinner_image;
    TextView serviceFeasiblity;
    LinearLayout selectedLayout, popularBankLayout;
    ImageView termsCheck;
    boolean checkFlag;
    TextView termsAndCond, txtSelectedBank, txtAdvisory, aadhaarHintTxt, aadhaarTxt, bindingText;
    private TextView btnDigitalId, tvClearDigitalId, tvDeviceName;
    private ImageView ivScanAddhaar;
    private TextView tvDigViganForm;

    private TextView plus_500, plus_1000, plus_2000, plus_5000, tvTips;
    ImageView imgMobileNumber;
    private LinearLayout layout_1, layout_2, layout_3, layout_4;
    private OffersSpecificServiceAdapter adap;
    private RecyclerView recyclerViewOffers;
    List<String> getOffers;
    EditText displayValueEdt;
    FrameLayout imgScanQr;
    private RelativeLayout relMCC;
    private TextView tvSubCat;
    private TextView tvChangeMCC;
    private Handler handler;
    private String[] advisoryTextList;
    private String[] denomiList;
    private RelativeLayout relNote;
    private TextView tvNote;
    private DisplayImageOptions options;

    /**
     * Binds every view and wires the listeners, then applies the preference-driven configuration.
     * Needs mContext to be set before it runs, because the preferences are read through it. Each
     * block has its own try, so a missing view or a malformed preference only skips that block.
     * The outer try only catches what escapes those blocks, and it aborts all setup after the
     * failing point.
     */
    public void initViews(View view) {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);

            spinner_image = view.findViewById(R.id.spinner_image);
            tvDeviceName = view.findViewById(R.id.tvDeviceName);
            amount = view.findViewById(R.id.transaction_amt);
            mobileNo = view.findViewById(R.id.mobileNo);
            aid_no = view.findViewById(R.id.aid_no);
            btnStartCapture = view.findViewById(R.id.btnStartCapture);
            txtSelectBank = view.findViewById(R.id.txtSelectBank);
            mobleNumberTick = view.findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick = view.findViewById(R.id.aadhaarNumberTick);
            gotoHistory = view.findViewById(R.id.gotoHistory);
            imgBankLogo = view.findViewById(R.id.imgBankLogo);
            ll_cardamount = view.findViewById(R.id.ll_cardamount);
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
            tvDigViganForm = view.findViewById(R.id.tvDigViganForm);
            txtBanknameOne = view.findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = view.findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = view.findViewById(R.id.txtBanknameThree);
            txtBanknameFour = view.findViewById(R.id.txtBanknameFour);
            txtBanknameFive = view.findViewById(R.id.txtBanknameFive);
            llSpinner = view.findViewById(R.id.llSpinner);
            rlBottomSpinner = view.findViewById(R.id.rlBottomSpinner);
            selectedBankNameNew = view.findViewById(R.id.selectedBankNameNew);
            bankImg = view.findViewById(R.id.bankImg);
            btnDigitalId = view.findViewById(R.id.tvDigitalTd);
            String digi_id_eamApp = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
            if (digi_id_eamApp != null && digi_id_eamApp.equalsIgnoreCase("Y"))
                btnDigitalId.setVisibility(View.VISIBLE);
            else
                btnDigitalId.setVisibility(View.GONE);

            tvClearDigitalId = view.findViewById(R.id.tvClearDigitalId);
            btnDigitalId.setOnClickListener(this);
            tvClearDigitalId.setOnClickListener(this);

            aadhaarTxt = view.findViewById(R.id.aadhaarTxt);
            txtAdvisory = view.findViewById(R.id.txtAdvisory);
            aadhaarHintTxt = view.findViewById(R.id.aadhaarHintTxt);
            recyclerViewOffers = view.findViewById(R.id.recyclerViewOffers);
            displayValueEdt = view.findViewById(R.id.displayValueEdt);
            imgScanQr = view.findViewById(R.id.imgScanQr);
            tilAadhaarNumber = view.findViewById(R.id.tilAadhaarNumber);

            relMCC = view.findViewById(R.id.rel_mcc_layout);
            tvSubCat = view.findViewById(R.id.tv_sub_category);
            tvChangeMCC = view.findViewById(R.id.tv_change_mcc);

            relNote = view.findViewById(R.id.rel_Note);
            tvNote = view.findViewById(R.id.tv_note);

            // This block has its own try so that a layout without llSpinnerBottom fails here
            // alone. The rest of setup still runs, since the exception is only logged.
            try {
                spinner_image = view.findViewById(R.id.spinner_image);
                llSpinnerBottom = view.findViewById(R.id.llSpinnerBottom);
                llSpinnerBottom.setOnClickListener(this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The device list is refreshed before the default device is added from the activity's
            // static deviceType. Keep this order so the default lands on the refreshed list.
            updateDevices();

            try {
                addDefaultDevice(AadhaarPayBaseActivity.deviceType);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                try {
                    bindingLL = view.findViewById(R.id.bindingLL);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    bindingText = view.findViewById(R.id.bindingText);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    bindingLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent("Binded device list screen from cash withdrawal", "Binded device list screen", "Binded device list screen");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // Both flags are written with commit() rather than apply(), so
                                // they are on disk before MyDeviceListActivity starts and reads
                                // them.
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

            amount_text = view.findViewById(R.id.amount_text);
            constraintToolTip = view.findViewById(R.id.constraintToolTip);
            imgMobileNumber = view.findViewById(R.id.imgMobileNumber);
            layout_1 = view.findViewById(R.id.layout_1);
            layout_2 = view.findViewById(R.id.layout_2);
            layout_3 = view.findViewById(R.id.layout_3);
            layout_4 = view.findViewById(R.id.layout_4);
            plus_500 = view.findViewById(R.id.plus_500);
            plus_1000 = view.findViewById(R.id.plus_1000);
            plus_2000 = view.findViewById(R.id.plus_2000);
            plus_5000 = view.findViewById(R.id.plus_5000);
            tvTips = view.findViewById(R.id.tvTips);
            layout_1.setOnClickListener(this);
            layout_2.setOnClickListener(this);
            layout_3.setOnClickListener(this);
            layout_4.setOnClickListener(this);
            amount_text.setVisibility(View.VISIBLE);


            try {
                // The expected format is "flag|html|viewUrl|downloadUrl". An empty preference
                // splits to [""], so the length is always at least 1. When the flag is "Y" but
                // there is no second field, index 1 throws. The catch below then also skips
                // attaching the click listener.
                advisoryTextList = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ap_advisory_text", "").split("\\|");
                if (advisoryTextList != null && advisoryTextList.length > 0) {
                    if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                        txtAdvisory.setVisibility(View.VISIBLE);
                        txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                    }
                    txtAdvisory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text clicked", "Clicked", " Advisory text clicked");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                            LayoutInflater inflater = ((AadhaarPayBaseActivity) mContext).getLayoutInflater();
                            View dialogView = inflater.inflate(R.layout.advisory_text_layout, null);
                            dialogBuilder.setView(dialogView);
                            final WebView webView = dialogView.findViewById(R.id.webViewAdvisory);
                            Button btnDownload = dialogView.findViewById(R.id.btnDownloadAdvisory);
                            final ProgressBar progressBarweb = dialogView.findViewById(R.id.progressBarweb);
                            ImageView imgCross = dialogView.findViewById(R.id.imgCross);
                            final AlertDialog alertDialogAdvisory = dialogBuilder.create();
                            if (alertDialogAdvisory != null) {
                                int width = getResources().getDisplayMetrics().widthPixels;
                                // The dialog width is 95% of the screen, e.g. 1080px gives 1026px.
                                // Height wraps the content. The window is only available to resize
                                // because create() was called first.
                                alertDialogAdvisory.getWindow().setLayout((int) (width * .95f), WindowManager.LayoutParams.WRAP_CONTENT);
                                alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialogAdvisory.show();

                            webView.setWebViewClient(new WebViewClient() {
                                public void onPageFinished(WebView view, String url) {
                                    try {
                                        progressBarweb.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    super.onPageFinished(view, url);
                                }

                                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    try {
                                        progressBarweb.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    super.onPageStarted(view, url, favicon);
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

                                @Override
                                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                }

                                @Override
                                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                    try {
                                        String message = "SSL Certificate error.";
                                        // Only the primary error picks the message. Any other code
                                        // keeps the generic text.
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
                                        // Both dialog answers call cancel(), so the page never
                                        // loads past a certificate error.
                                        AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), b -> {
                                            if (b) {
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
                            });
                            try {
                                // Field 2 is the page URL. A shorter list throws inside this try,
                                // and the dialog then shows an empty WebView.
                                if (getAdvisoryTextList(AadhaarPayTransaction.this)[2] != null) {
                                    webView.loadUrl(getAdvisoryTextList(AadhaarPayTransaction.this)[2]);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            btnDownload.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text download", "Clicked", " Advisory text download");
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }

                                    // Field 3 is the PDF URL, and it is read outside any try. The
                                    // advisory preference must carry all four fields whenever this
                                    // dialog can be opened.
                                    Uri uri = Uri.parse(getAdvisoryTextList(AadhaarPayTransaction.this)[3]);

                                    DownloadManager dm = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                    request.setTitle("Aadhaar Pay Advisory.pdf");
                                    request.setDescription("");
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    // The file goes to the public Downloads folder under a fixed
                                    // name. Each new download uses the same name.
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aadhaar Pay Advisory");
                                    request.setMimeType("application/pdf");
                                    dm.enqueue(request);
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
                // The expected format is "a|b|c|d", one value per quick-amount chip. split never
                // yields null elements, so only the length checks hide chips. For example,
                // "500|1000" shows two chips and hides layout_3 and layout_4. An empty preference
                // gives [""], so the first chip shows the rupee sign with no number.
                denomiList = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_denominations", "").split("\\|");
                if (denomiList != null)
                    if (denomiList.length > 0) {
                        if ((denomiList.length > 0) && (denomiList[0] != null)) {
                            plus_500.setText(getResources().getString(R.string.rupayy) + denomiList[0]);
                        } else {
                            layout_1.setVisibility(View.GONE);
                        }
                        if ((denomiList.length > 1) && (denomiList[1] != null)) {
                            plus_1000.setText(getResources().getString(R.string.rupayy) + denomiList[1]);
                        } else {
                            layout_2.setVisibility(View.GONE);
                        }
                        if ((denomiList.length > 2) && (denomiList[2] != null)) {
                            plus_2000.setText(getResources().getString(R.string.rupayy) + denomiList[2]);
                        } else {
                            layout_3.setVisibility(View.GONE);
                        }
                        if ((denomiList.length > 3) && (denomiList[3] != null)) {
                            plus_5000.setText(getResources().getString(R.string.rupayy) + denomiList[3]);

                        } else {
                            layout_4.setVisibility(View.GONE);

                        }

                    } else {
                        amount_text.setVisibility(View.VISIBLE);
                    }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            imgScanQr.setOnClickListener(this);

            try {
                llSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BankListActivity.class);
                        intent.putExtra("SERVICE_TYPE", "CW");
                        // Request code 101 identifies the bank-picker result when the activity
                        // result comes back.
                        startActivityForResult(intent, 101);
                    }
                });
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            try {
                // The bank logo is loaded only when the flag is "Y". Otherwise the layout's
                // default image stays.
                if (pref.getString("ap_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                    ImageLoader.getInstance().displayImage(pref.getString("ap_bank_logo", ""), imgBankLogo, options);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The language defaults to Hindi when unset. Marathi shares the Hindi icon. Any other
            // language keeps the icon from the layout.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_history);
            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) || pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_hin);
            }

            try {
                // The string set has no defined order, so the offer order can differ between runs.
                // Copying it into a new list avoids modifying the set the preferences returned.
                // Only the first entry is checked for emptiness.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aadhaar_pay_OFFERS", null) != null) {
                    Set<String> getOfferSet = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aadhaar_pay_OFFERS", null);

                    getOffers = new ArrayList<>();
                    getOffers.addAll(getOfferSet);

                }
                if (getOffers != null && getOffers.size() > 0) {
                    if (getOffers.get(0).length() > 0) {
                        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        adap = new OffersSpecificServiceAdapter(mContext, getOffers, "Aadhaar Pay offer");
                        adap.setHasStableIds(true);
                        recyclerViewOffers.setAdapter(adap);
                    }
                } else {
                    recyclerViewOffers.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            selectedLayout = view.findViewById(R.id.selectedLayout);
            popularBankLayout = view.findViewById(R.id.popularBankLayout);

            outLay = view.findViewById(R.id.outLay);
            serviceFeasiblity = view.findViewById(R.id.serviceFeasiblity);

            txtSelectedBank = view.findViewById(R.id.txtSelectedBank);
            change_rel = view.findViewById(R.id.change_rel);
            imgBank = view.findViewById(R.id.imgBank);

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


            // When this flag is not "Y", the bank section and the capture button are hidden. The
            // server message is shown instead, and showCaptureButton stays false, which the layout
            // listener below relies on.
            String aadhaarPayEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aadhaar_pay_enabled", "");
            if (aadhaarPayEnabled != null && aadhaarPayEnabled.equalsIgnoreCase("Y")) {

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
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Aadhaar Pay not available", "Aadhaar Pay", PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_cw_message",
                            ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                outLay.setVisibility(View.VISIBLE);
                serviceFeasiblity.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_cw_message", ""));
            }

            try {
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The executed flag is set before any parsing. This means the tooltip
                        // logic runs at most once while the flag is true, even when the JSON below
                        // fails.
                        if (!getExecuted(AadhaarPayTransaction.this)) {

                            if (hasFocus) {
                                setExecuted(AadhaarPayTransaction.this, true);
                                try {
                                    String tipJSON = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
                                    // The tooltip config is nested JSON held as strings: payload →
                                    // aepswhatsAppTipFlag → {visibilityFlag, counter, multiplier,
                                    // pointerDisplay[Hindi]}. Any missing level throws, and the
                                    // catch hides the tooltip.
                                    JSONObject mainObject = new JSONObject(tipJSON);
                                    String payload = mainObject.optString("payload");

                                    JSONObject payloadJSON = new JSONObject(payload);
                                    String aepsToolTip = payloadJSON.optString("aepswhatsAppTipFlag");

                                    JSONObject unitJSON = new JSONObject(aepsToolTip);
                                    String visibilityFlag = unitJSON.optString("visibilityFlag");
                                    if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                                        String counter = unitJSON.optString("counter");
                                        String multiplier = unitJSON.optString("multiplier");

                                        String currentCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_local_count_tip", "1");
                                        int intCurrentCount = Integer.parseInt(currentCount);
                                        // The tooltip shows while the local count is at or below
                                        // counter, and after that only on multiples of multiplier.
                                        // For example, counter 3 and multiplier 5 show it on
                                        // counts 1 to 3, then 5, 10, 15 and so on. A multiplier of
                                        // 0 throws ArithmeticException, which hides the tooltip.
                                        int multiplyCount = intCurrentCount % Integer.parseInt(multiplier);
                                        if ((intCurrentCount) > Integer.parseInt(counter) && multiplyCount != 0) {
                                            getConstraintToolTip(AadhaarPayTransaction.this).setVisibility(View.GONE);
                                        } else {

                                            getConstraintToolTip(AadhaarPayTransaction.this).setVisibility(View.VISIBLE);
                                            String display;
                                            String selectedLang = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                                            if (selectedLang.equalsIgnoreCase(Constants.HINDI_PREF))
                                                display = unitJSON.optString("pointerDisplayHindi");
                                            else
                                                display = unitJSON.optString("pointerDisplay");

                                            JSONArray displayList = new JSONArray(display);
                                            int range = displayList.length();

                                            String tip;

                                            Random random = new Random();
                                            int upperbound = range;
                                            // An empty display array makes nextInt(0) throw, and
                                            // the catch hides the tooltip.
                                            int toolTipMsg = random.nextInt(upperbound);

                                            tip = (String) displayList.get(toolTipMsg);
                                            getTvTips(AadhaarPayTransaction.this).setText("" + Html.fromHtml(tip));

                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked", "Tooltip shown");
                                            } catch (Exception ex) {
                                                Crashlytics.logException(ex);
                                            }

                                        }


                                        // The count is increased whether or not the tooltip was
                                        // shown, so the sequence above advances on every first
                                        // focus. It is stored as a string to match the getString
                                        // read above.
                                        int count = Integer.parseInt(currentCount);
                                        count = count + 1;
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aeps_local_count_tip", String.valueOf(count)).commit();
                                    } else {
                                        getConstraintToolTip(AadhaarPayTransaction.this).setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    getConstraintToolTip(AadhaarPayTransaction.this).setVisibility(View.GONE);
                                    Crashlytics.logException(e);
                                }
                            } else {
                                getConstraintToolTip(AadhaarPayTransaction.this).setVisibility(View.GONE);
                            }
                        } else {
                            getConstraintToolTip(AadhaarPayTransaction.this).setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            mobileNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String mobNumber = mobileNo.getText().toString().trim();
                        try {
                            if (s.length() > 0) {
                                getConstraintToolTip(AadhaarPayTransaction.this).setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        // A mobile number counts as filled only at exactly 10 digits with no
                        // leading 0. Filling it moves focus to the amount field.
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
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s.length() > 0) {
                            // An amount with a leading 0 is treated as not filled. Any other
                            // non-empty text counts as filled, with no range check here.
                            if (s.toString().startsWith("0")) {
                                amountFilled = false;
                            } else {
                                amountFilled = true;
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                    btnStartCapture.setText(getString(R.string.proceed));
                                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                    btnStartCapture.setText(getString(R.string.proceed));
                                }
                                if (aadhaarNumFilled && mobNumberFilled && showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }

                        } else {
                            amountFilled = false;
                            btnStartCapture.setText(getString(R.string.proceed));
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });


            aid_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // The expected length is 16 unless the selected ID type contains
                        // "aadhaar", in which case it is 12. If aadhaarSelectedValue is null, this
                        // line throws and the filled state does not change.
                        int Length = 16;
                        if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                            Length = 12;
                        }
                        if (s.length() == Length) {
                            // The Verhoeff checksum is applied to both ID lengths. A wrong check
                            // digit leaves aadhaarNumFilled false even at full length.
                            if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                                if (!amount.isShown()) {
                                    try {
                                        CommonUtility.hideKeyboard((AadhaarPayBaseActivity) mContext);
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
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            try {
                final View activityRootView = view.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                activityRootView.getWindowVisibleDisplayFrame(r);
                                int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom);
                                // The keyboard is treated as open when the hidden part exceeds 15%
                                // of the root height. For example, a 2000px root with r.bottom at
                                // 1400 gives 600, which is more than 300, so it counts as open.
                                // With the keyboard open, the bottom bank spinner is hidden. Once
                                // it closes, the spinner comes back and focus moves to the capture
                                // button.
                                if (heightDiff > (activityRootView.getRootView().getHeight()) *.15) { // if more than 15% of the screen, its probably a keyboard...
                                    if (amountFilled && aadhaarNumFilled && mobNumberFilled) {
                                        if (showCaptureButton) {
                                            btnStartCapture.setVisibility(View.VISIBLE);
                                            gotoHistory.setVisibility(View.GONE);
                                        }
                                    } else {
                                        btnStartCapture.setVisibility(View.VISIBLE);
                                        gotoHistory.setVisibility(View.GONE);
                                    }
                                    rlBottomSpinner.setVisibility(View.GONE);
                                } else {
                                    if (showCaptureButton) {
                                        rlBottomSpinner.setVisibility(View.VISIBLE);
                                        btnStartCapture.setVisibility(View.VISIBLE);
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

            // Failures from localBankList are swallowed without logging.
            try {
                localBankList();
            } catch (Exception e) {

            }

            termsAndCond = view.findViewById(R.id.terms_and_cond);
            termsCheck = view.findViewById(R.id.check_box);

            try {
                String text = getString(R.string.aeps_consent_msg);
                SpannableString styledText = new SpannableString(Html.fromHtml(text));

                ClickableSpan consentSpan = new ClickableSpan() {

                    @Override
                    public void onClick(View textView) {

                        try {
                            MudraApplication.setGoogleEvent("AadhaarPay terms and conditions", "Clicked", "AadhaarPay terms and conditions");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            String hinText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ap_hindi_consent", "");// merge with eng text
                            String concentText = "";
                            // The consent text in the selected language comes first, then the
                            // other language after a blank line. Here the language defaults to
                            // English, unlike the Hindi default used elsewhere.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                concentText = hinText + System.getProperty("line.separator") + System.getProperty("line.separator") + PreferenceManager.getDefaultSharedPreferences(mContext).getString("ap_eng_consent", "");
                            } else {
                                concentText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ap_eng_consent", "")
                                        + System.getProperty("line.separator") + System.getProperty("line.separator") + hinText;
                            }

                            AlertManagerKt.showAlertDialog(mContext, getString(R.string.customer_concent), Html.fromHtml(concentText), getString(R.string.agree_continue), (b) ->
                                    null);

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
                String appLang = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF);
                if (appLang.equalsIgnoreCase(Constants.HINDI_PREF)) {
                    // The span offsets are fixed character ranges in the rendered
                    // aeps_consent_msg, 4–15 for Hindi and 12–27 otherwise. Editing that string
                    // resource means updating these numbers. An out-of-range offset throws, and
                    // the catch then leaves termsAndCond unset.
                    styledText.setSpan(consentSpan, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else
                    styledText.setSpan(consentSpan, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                termsAndCond.setText(styledText);
                termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
                termsAndCond.setHighlightColor(Color.TRANSPARENT);
                showNote();
                termsCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // checkFlag and the checkbox image are toggled together. checkFlag is the
                        // only record of consent.
                        if (checkFlag) {
                            termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                            checkFlag = false;
                        } else {
                            termsCheck.setImageResource(R.drawable.checkbox_checked);
                            checkFlag = true;
                        }
                    }
                });
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            addRightIconClick();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

}
