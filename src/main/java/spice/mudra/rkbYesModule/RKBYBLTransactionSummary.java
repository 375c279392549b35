/*
 * Shows the outcome of a money transfer that arrives as a parcelable "data" extra, and lets the
 * user share it as a PDF or print it over Bluetooth. onCreate fills the views from the
 * RKBYBLTransactionModel, picks a stamp from the response status and code, starts an upload
 * service with the transaction fields, and shows or hides two promotional banners based on
 * shared-preference flags. The share button runs GenerateDMTPDFDocument, which writes a PDF into
 * the cache directory and then opens a share chooser for it. The print button creates fresh
 * Bluetooth services, and newPrinter looks up the saved printer address and chooses a connection
 * path from its address prefix or device name. Once connected, the HoinPrinter onState callback
 * prints a text receipt, while one shared ProgressDialog and a 50-second delayed check reopen the
 * printer error dialog if a connection never completes.
 */
package spice.mudra.rkbYesModule;

import android.app.Dialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterEvent;
import com.google.api.client.http.HttpTransport;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.gson.Gson;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.VerticalPositionMark;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.EarningDashboardActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.adapter.PrinterModelAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.MyFooter;
import spice.mudra.dmt2_0.DMTMainActivity;
import spice.mudra.milestones.model.MilestoneofferModel;
import spice.mudra.model.PrinterModel;
import spice.mudra.network.Resource;
import spice.mudra.network.Status;
import spice.mudra.onebc.adapters.SucesOfferAdapter;
import spice.mudra.onebc.adapters.SucessMilestoneAdapter;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.services.UploadAWSData;
import spice.mudra.sucess_milestone.MileViewmodel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NumToWords;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.vbd.activity.InitiateVbdPolicyActivity;
import spice.mudra.vbd.activity.VBDTransactionActivity;
import spice.mudra.vbd.model.VBDStaticResponse;

public class RKBYBLTransactionSummary extends RuntimePermissionsActivity implements View.OnClickListener, PrinterCallback, VolleyResponse {

    public static int CAMERA_PERMISSION = 30;
    private static final HttpTransport TRANSPORT = new NetHttpTransport();
    private static final JsonFactory JSON_FACTORY = new JacksonFactory();
    /**
     * Included alert block, used only when the status is a success and the response code is UKN.
     * Its text and background colour come from the uknAlert* preferences, and it stays hidden
     * unless uknAlertFlagyBL is "Y".
     */
    private View uknincludedLayout;
    private TextView amount;
    private TextView charges;
    private TextView bankrrn;
    private TextView amountTotal;
    TextView transId;
    private TextView transStatus;
    TextView transdateTime;
    private TextView senderMobile;
    TextView walletBalance;
    TextView txtChargesComment;
    TextView transGSTNNumber;
    private TextView beneName;
    private TextView beneIFSC;
    private TextView transitMode;
    private TextView beneAcc;
    private RelativeLayout printInvoice;
    private RelativeLayout shareInvoice;
    private Toolbar mToolbar;
    TextView toolbarTitleText;
    View view;
    ImageView stamp;
    private ProgressDialog progress;
    /**
     * Set to true only when the status is a success and the response code is S00.
     * startDrawerActivity passes it to the dashboard as the "shouldRateDialogShow" extra.
     */
    private boolean shouldRateDialogShow;
    ListView mList;
    ScrollView scroll_text;
    ImageView backArrowImage;
    ImageView walletIcon;
    /**
     * The transaction read from the "data" extra in onCreate. The upload intent, the PDF, both
     * receipt layouts and the VBD request all read from it. If the extra is missing, it stays null
     * and those steps throw inside their try blocks, where the exception is logged.
     */
    RKBYBLTransactionModel response;
    /**
     * Request code for the storage permission request. onPermissionsGranted matches it before
     * starting PDF generation.
     */
    int WRITE_STORAGE = 31;
    /**
     * Records the row the user picked in the printer list dialog (0 to 4). Nothing else in this
     * class reads it.
     */
    private int posGlobal = 0;
    /**
     * Created anew on every print click, with mHandler as its handler. It is used for MAC lookups
     * (getDevByMac), the Bluetooth-open check, discovery, and the bitmap print in Print.
     */
    private BluetoothService mService;
    /**
     * Chat-style connection used for addresses that start with the first prefix the routing code
     * tests. Its messages reach mHandlernew (PrinterHN320), not mHandler.
     */
    private BluetoothChatService mChatService;
    private HN320 hn320;

    private MaterialDialog builder;
    /**
     * Created for each connection attempt that takes the HoinPrinter path. It reports back through
     * onState, and a state of 3 prints the receipt. printInvoiceInit and onDestroy release it with
     * swichMode(-1) followed by destroy().
     */
    private HoinPrinter mHoinPrinter;
    private Dialog stateDialog;
    private ListView lv_state;
    /**
     * Overwritten with each paired device address while newPrinter or the list dialog scans bonded
     * devices. After a match it holds the chosen printer's address.
     */
    private String address;
    /**
     * The saved printer key "Last connected printer1", reread at the start of each connection
     * attempt.
     */
    private String Device_mac;
    /**
     * The device behind the current HoinPrinter connection. printHoinInvoice checks whether its
     * name contains "BTprinter" to choose between the indented single-block receipt and the
     * two-part receipt.
     */
    private BluetoothDevice mdevicenew;

    private ArrayList<String> mNewDevicesList = new ArrayList<String>();
    private MaterialDialog builder2;
    /**
     * The printer error dialog that is currently tracked. It is assigned builder or builder2 only
     * while it is null, so once set, later calls show that same dialog again. Several paths
     * dismiss it when a new connection attempt starts, and it is reset to null only when "Change
     * device" is chosen in printerConnectionError.
     */
    private MaterialDialog dialogprinter;
    ImageView appLogo;
    RelativeLayout redBox;
    RelativeLayout relVbd;
    ImageView ivImageView;
    private LinearLayout parentLL;
    TextView amountSend;
    TextView desc;
    /**
     * The device returned by DeviceListActivity. MessageHandler writes its string form back to
     * "Last connected printer1" when BluetoothService reports state 3.
     */
    private BluetoothDevice con_dev;
    private ArrayList<PrinterModel> printerList;
    TextView reasonText;
    SharedPreferences pref;
    TextView tv_view_details;
    private LinearLayout mileView;
    private RecyclerView rv_offer, rv_timeline;
    FrameLayout frameLayout;
    private MileViewmodel viewModel;


    /**
     * Builds the screen in one pass, with each block inside its own try, so a failure in one block
     * leaves the blocks after it running. If the inner transaction block throws, the stamp and
     * status text fall back to the pending image and the "in process" text. The outer catch does
     * the same, guarded by a null check because the failure may come before stamp is found.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call, otherwise every lookup below
        // returns null.
        setContentView(R.layout.trasnfer_status_layout);
        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // The toolbar's title, wallet icon and back arrow are looked up through its root view.
            // The wallet balance and icon are hidden on this screen.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getString(R.string.transaction_summary));
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(this);

            mList = findViewById(R.id.trans_list);
            // Keeps the list from taking focus, so it does not pull the scroll position away from
            // the top that fullScroll(FOCUS_UP) sets later in onCreate.
            mList.setFocusable(false);

            stamp = findViewById(R.id.status_stamp);

            pref=PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this);
            beneName = findViewById(R.id.bene_name);
            beneIFSC = findViewById(R.id.bene_ifsc);
            transitMode = findViewById(R.id.trans_mode);
            beneAcc = findViewById(R.id.bene_acc_no);
            amount = findViewById(R.id.amount);
            charges = findViewById(R.id.charges);
            amountTotal = findViewById(R.id.amount_total);
            txtChargesComment = findViewById(R.id.txtChargesComment);
            transGSTNNumber = findViewById(R.id.transGSTNNumber);
            transId = findViewById(R.id.transId);
            bankrrn = findViewById(R.id.bankrrn);
            bankrrn.setVisibility(View.GONE);
            transdateTime = findViewById(R.id.transdateTime);
            appLogo = findViewById(R.id.appLogo);
            relVbd = findViewById(R.id.relVbd);
            ivImageView = findViewById(R.id.ivImageViewVbd);
            transStatus = findViewById(R.id.trans_status);
            amountSend = findViewById(R.id.amountSend);
            redBox = findViewById(R.id.redBox);
            shareInvoice = findViewById(R.id.submit);
            shareInvoice.setOnClickListener(this);
            printInvoice = findViewById(R.id.printInvoice);
            printInvoice.setOnClickListener(this);
            uknincludedLayout = findViewById(R.id.uknview);
            desc = uknincludedLayout.findViewById(R.id.desc);

            tv_view_details = findViewById(R.id.tv_view_details);
            mileView = findViewById(R.id.mileView);
            rv_offer = findViewById(R.id.rv_offer);
            rv_timeline = findViewById(R.id.rv_timeline);
            frameLayout = findViewById(R.id.framelayout);
            try {
                reasonText = findViewById(R.id.reson);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // "gmttransamessage" holds "flag|html". For example, "Y|<b>Note</b>" splits into ["Y",
            // "<b>Note</b>"], so the banner is shown with that HTML. An empty preference splits to
            // [""], which fails the "Y" check and hides the banner. A lone "Y" with no second part
            // makes separated[1] throw; the outer catch logs it and leaves the view at its layout
            // visibility.
            try {
                View gmtview = findViewById(R.id.gmtview);
                TextView gmttext = gmtview.findViewById(R.id.gmttext);
                String message = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("gmttransamessage", "");
                String[] separated = message.split("\\|");
                if (separated[0].equalsIgnoreCase("Y")) {
                    String msg = separated[1];
                    try {
                        if (msg != null && message.length() > 1) {
                            gmtview.setVisibility(View.VISIBLE);
                            // FROM_HTML_MODE_LEGACY is required on API 24 and later, where the
                            // one-argument fromHtml is deprecated. Older versions use the
                            // one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                gmttext.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                gmttext.setText(Html.fromHtml(msg));
                            }
                        } else {
                            gmtview.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    gmtview.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // If getExtras() is null, this line throws, and the catch further down shows the
                // pending stamp and text instead of transaction details.
                response = getIntent().getExtras().getParcelable("data");
                if (response != null) {
                    // Status "S" or "SU" counts as success, "F" or "FL" as failure, and anything
                    // else as pending. Within success, the response code chooses the stamp: S00
                    // gives the tick, UKN gives the unknown image plus the optional alert, and any
                    // other code gives the pending image. Of all these branches, only S00 makes
                    // the print button visible.
                    if (response.getResponseStatus().equalsIgnoreCase("SU") || response.getResponseStatus().equalsIgnoreCase("S")) {
                        if (response.getResponseCode().equalsIgnoreCase("S00")) {
                            printInvoice.setVisibility(View.VISIBLE);
                            stamp.setImageResource(R.drawable.motion_tick);
                            shouldRateDialogShow = true;
                        } else if (response.getResponseCode().equalsIgnoreCase("UKN")) {
                            printInvoice.setVisibility(View.GONE);
                            stamp.setImageResource(R.drawable.new_unknown);
                            String uknStatusFlag = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).
                                    getString("uknAlertFlagyBL", "");
                            if (uknStatusFlag.equalsIgnoreCase("Y")) {
                                uknincludedLayout.setVisibility(View.VISIBLE);
                                String bgCol = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).
                                        getString("uknAlertBgCoybl", "");
                                String message;
                                // The language preference defaults to Hindi, so the Hindi alert
                                // text is used when no language has been saved.
                                if (PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                    message = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).
                                            getString("uknAlertTxtHiyBL", "");
                                } else {
                                    message = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).
                                            getString("uknAlertTxtEnyBL", "");
                                }
                                desc.setText(Html.fromHtml(message));
                                // A missing or malformed colour string makes parseColor throw. It
                                // is caught here, so the layout keeps its default background.
                                try {
                                    uknincludedLayout.setBackgroundColor(Color.parseColor(bgCol));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                uknincludedLayout.setVisibility(View.GONE);
                            }
                        } else {
                            printInvoice.setVisibility(View.GONE);
                            stamp.setImageResource(R.drawable.pending_new);
                        }
                        redBox.setVisibility(View.GONE);
                        // The status line reads sender name, then the sender mobile in brackets,
                        // then the localised "transferred" string. redBox is hidden for every
                        // success-status code, including UKN and pending codes.
                        transStatus.setText(response.getSn() + " (" + response.getSenderMobile() + ") " + getString(R.string.transferred_success));
                    } else if (response.getResponseStatus().equalsIgnoreCase("FL") || response.getResponseStatus().equalsIgnoreCase("F")) {
                        printInvoice.setVisibility(View.GONE);
                        stamp.setImageResource(R.drawable.failed_new);
                        try {
                            // The failure reason comes straight from the response description. It
                            // sits in its own try so that a missing reason view does not skip the
                            // status text below.
                            reasonText.setText(response.getResponseDesc());
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        transStatus.setText(getResources().getString(R.string.unable_to_transfer));
                    } else {
                        printInvoice.setVisibility(View.GONE);
                        stamp.setImageResource(R.drawable.pending_new);
                        transStatus.setText(getResources().getString(R.string.trans_in_process));
                    }

                    String name = response.getBeneName();
                    try {
                        // Upper-cases the first character of the beneficiary name and keeps the
                        // rest as it is, so "xyz abc" becomes "Xyz abc". A null or empty name
                        // throws here; the empty catch swallows it, and the unchanged value is
                        // shown.
                        name = name.substring(0, 1).toString().toUpperCase() + name.substring(1, name.length());
                    } catch (Exception e) {

                    }
                    beneName.setText(name);

                    beneIFSC.setText(response.getBankIfscCode());
                    transitMode.setText(response.getRemitteMode());
                    beneAcc.setText(response.getBeneAccont());
                    // Amounts are shown as the rupee string resource followed by the raw string
                    // from the response. No number formatting is applied, so the text appears
                    // exactly as the server sent it.
                    amount.setText(getResources().getString(R.string.Rs) + response.getAmount());
                    try {
                        transdateTime.setText(response.getDateTime());
                        transGSTNNumber.setText(response.getGstNumber());
                        transId.setText(response.getTransId());
                        // The charges comment is rendered as HTML on screen. The PDF adds the same
                        // line data as plain text.
                        txtChargesComment.setText(Html.fromHtml(response.getLineData()));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        appLogo.setVisibility(View.VISIBLE);
                        appLogo.setBackgroundResource(R.drawable.yes);
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        amountSend.setText(getResources().getString(R.string.Rs) + response.getAmount() + "/-");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        amountSend.setText(getResources().getString(R.string.Rs) + response.getAmount() + "/-");
                    }
                    charges.setText(getResources().getString(R.string.Rs) + response.getCharges());
                    try {
                        amountTotal.setText(getResources().getString(R.string.Rs) + response.getTotalAmount() + "/-");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        amountTotal.setText(getResources().getString(R.string.Rs) + response.getTotalAmount() + "/-");
                    }

                    // The transaction details list is bound even when it is empty, and then hidden
                    // if its size is 0. A null list makes size() throw, which is logged, and the
                    // list stays visible with whatever the adapter shows.
                    mList.setAdapter(new RKBYBLTransactionAdapter(RKBYBLTransactionSummary.this, response.getTxnDetails()));
                    try {
                        if (response.getTxnDetails().size() == 0) {
                            mList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                // Fallback for any failure while reading the extra or binding fields: the screen
                // shows the pending stamp and the "in process" text rather than partial success or
                // failure visuals.
                try {
                    stamp.setImageResource(R.drawable.pending_new);
                    transStatus.setText(getString(R.string.trans_in_process));
                    Crashlytics.logException(e);
                } catch (Exception e1) {
                    if (stamp != null) {
                        stamp.setImageResource(R.drawable.pending_new);
                        transStatus.setText(getString(R.string.trans_in_process));
                    }
                    Crashlytics.logException(e1);
                }
            }
        } catch (Exception e) {
            if (stamp != null) {
                stamp.setImageResource(R.drawable.pending_new);
                transStatus.setText(getString(R.string.trans_in_process));
            }
            Crashlytics.logException(e);
        }
        try {
            // Sends the transaction fields to the UploadAWSData service, with type "YBL" and
            // upload type "DMT". The balance and limit fields are sent as empty strings. If
            // response is null, the first getter throws before startService runs, so nothing is
            // sent.
            Intent intent = new Intent(RKBYBLTransactionSummary.this, UploadAWSData.class);
            intent.putExtra("TRANSACTION_TYPE", "YBL");
            intent.putExtra("STATUS", response.getResponseStatus());
            intent.putExtra("DESCRIPTION", response.getResponseDesc());
            intent.putExtra("AGENT_NAME", response.getSn());
            intent.putExtra("AGENT_BALANCE", "");
            intent.putExtra("TRANSACTION_ID", response.getTransId());
            intent.putExtra("SENDER_MOBILE", response.getSenderMobile());
            intent.putExtra("WALLET_TYPE", "");
            intent.putExtra("SENDER_BALANCE", "");
            intent.putExtra("TRANSFER_LIMIT", "");
            intent.putExtra("UPLOAD_LIMIT", "");
            intent.putExtra("BENE_NAME", response.getBeneName());
            intent.putExtra("AGENT_CHARGES", response.getCharges());
            intent.putExtra("REMIT_FINAL_AMOUNT", response.getAmount());
            intent.putExtra("BENE_ACCOUNT_NUM", response.getBeneAccont());
            intent.putExtra("BANK_IFSC", response.getBankIfscCode());
            intent.putExtra("REMIT_MODE", response.getRemitteMode());
            intent.putExtra("TOTAL_AMOUNT", response.getTotalAmount());
            intent.putExtra("UPLOAD_TYPE","DMT");
            startService(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            scroll_text = findViewById(R.id.scroll_text);
            // Scrolls the container back to the top, so the stamp and status are what the user
            // sees first.
            scroll_text.fullScroll(ScrollView.FOCUS_UP);


        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }

        //Religare redirection banner start//

        final ImageView reDMT = findViewById(R.id.imgReligare);

        try {
            // This preference holds "flag|englishImageUrl|hindiImageUrl". For "Y|en.png|hi.png",
            // the banner loads hi.png when the language is Hindi and en.png otherwise. A value
            // without "|", a flag other than "Y", or a Hindi user with only two parts (where index
            // 2 throws) leaves the banner hidden.
            String bannerKey = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.RELIGARE_DMT_REDIRECTION, "");
            if (bannerKey != null && bannerKey.length() > 0) {
                if (bannerKey.contains("|")) {
                    String[] separated = bannerKey.split("\\|");
                    String status = separated[0];
                    if (status.equalsIgnoreCase("Y")) {
                        reDMT.setVisibility(View.VISIBLE);
                        // Universal Image Loader options: the banner is cached in memory and on
                        // disk, stretched to fill the view, and shows the placeholder while
                        // loading and on failure.
                        DisplayImageOptions options = new DisplayImageOptions.Builder()
                                .cacheInMemory(true)
                                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                                .showImageOnLoading(R.drawable.placeholder_bannner)
                                .showImageOnFail(R.drawable.placeholder_bannner)
                                .cacheOnDisk(true)
                                .considerExifParams(true)
                                .bitmapConfig(Bitmap.Config.ARGB_8888)
                                .build();
                        if (PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF) != null
                                && PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                            ImageLoader.getInstance().displayImage(separated[2], reDMT, options);
                        } else {
                            ImageLoader.getInstance().displayImage(separated[1], reDMT, options);
                        }
                        // On tap, the banner opens DMTMainActivity only when both "ONEBC_enabled"
                        // and "ONEBC_visibility" are "Y". Before opening, it clears splashInitRes
                        // and sets key_intent to "init", the same reset startDrawerActivity
                        // performs. If ONEBC is disabled, it only logs an analytics event. If
                        // ONEBC is enabled but not visible, it logs the event and does nothing
                        // more.
                        reDMT.setOnClickListener(v -> {
                            if (PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("ONEBC_enabled", "").equalsIgnoreCase("Y")) {
                                try {
                                    MudraApplication.setGoogleEvent("Dashboard DMT_ONE_BC redirection", "clicked", "DMT_ONE_BC");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    String visible = pref.getString("ONEBC_visibility","");
                                    if (visible != null && visible.equalsIgnoreCase("Y")){
                                        try {
                                            MudraApplication.splashInitRes = "";
                                            pref.edit().putString("key_intent", "init").apply();
                                            Intent intent = new Intent(RKBYBLTransactionSummary.this, DMTMainActivity.class);
                                            startActivity(intent);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent("Dashboard DMT_ONE_BC redirection not available", "clicked", "DMT_ONE_BC");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });

                    } else {
                        reDMT.setVisibility(View.GONE);
                    }
                } else {
                    reDMT.setVisibility(View.GONE);
                }
            } else {
                reDMT.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            reDMT.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }

        //Religare redirection banner end//

        try {
            // The VBD policy banner needs three things: VBD_MODULE_FLAG set to "Y"; a
            // "txnScreenVisibility" entry set to "Y" in the Gson-parsed "vbdStaticResponse" JSON;
            // and "eFlag" set to "Y" in the JSON stored under "VBD_RESULT_PREF". When all three
            // hold, relVbd is shown and its image is taken from the "getPolicyApp" entry.
            String vbdFlag = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("VBD_MODULE_FLAG", "");
            if (vbdFlag != null && vbdFlag.equalsIgnoreCase("Y")) {
                try {
                    String vbdResponse = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("vbdStaticResponse", "");
                    VBDStaticResponse vbdStaticResponse = new Gson().fromJson(vbdResponse, VBDStaticResponse.class);
                    // Only the entry named txnScreenVisibility changes relVbd's visibility. If the
                    // list has no such entry, the view keeps the visibility set in the layout. A
                    // null or invalid vbdStaticResponse throws here, and the exception is logged.
                    for (int i = 0; i < vbdStaticResponse.getKeyValues().size(); i++) {
                        String nameVbd = vbdStaticResponse.getKeyValues().get(i).getName();
                        if (nameVbd != null && nameVbd.equalsIgnoreCase("txnScreenVisibility")) {
                            if (vbdStaticResponse.getKeyValues().get(i).getValue().equalsIgnoreCase("Y")) {
                                String policy = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("VBD_RESULT_PREF", "");
                                if (policy != null && policy.length() > 0) {
                                    JSONObject jsonObject = new JSONObject(policy);
                                    String eFlag = jsonObject.optString("eFlag");
                                    if (eFlag != null && eFlag.equalsIgnoreCase("Y")) {
                                        relVbd.setVisibility(View.VISIBLE);
                                        RequestOptions options = new RequestOptions()
                                                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                .error(R.drawable.placeholder_bannner)
                                                .fallback(R.drawable.placeholder_bannner)
                                                .placeholder(R.drawable.placeholder_bannner);
                                        // Takes the image URL from the first "getPolicyApp" entry
                                        // and stops searching there. Glide caches the decoded
                                        // resource on disk and uses the placeholder for loading,
                                        // error and null URLs.
                                        for (int j = 0; j < vbdStaticResponse.getKeyValues().size(); j++) {
                                            if (vbdStaticResponse.getKeyValues().get(j).getName().equals("getPolicyApp")) {
                                                CommonUtility.setGlideImage(RKBYBLTransactionSummary.this, vbdStaticResponse.getKeyValues().get(j).getValue(), ivImageView, options);
                                                break;
                                            }
                                        }
                                    } else {
                                        relVbd.setVisibility(View.GONE);
                                    }
                                } else {
                                    relVbd.setVisibility(View.GONE);
                                }
                            } else {
                                relVbd.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The click listener is attached whenever the module flag is "Y", even if the
                // checks above left the view hidden.
                relVbd.setOnClickListener(this);
            } else {
                relVbd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Fetches milestone offers through MileViewmodel and shows them in two horizontal lists. The
     * observer is attached before fetchMilestone is called, so the LOADING state drives the
     * progress frame. If the view model cannot be created, the fetch call below throws a
     * NullPointerException, which the outer catch logs.
     */
    private void hitMilestone() {
        try {
            viewModel = new ViewModelProvider(this).get(MileViewmodel.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            LinearLayoutManager timelineManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager offerManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rv_timeline.setLayoutManager(timelineManager);
            rv_offer.setLayoutManager(offerManager);
            try {
                viewModel.getMilestonesApi().observe(this, new Observer<Resource<MilestoneofferModel>>() {
                    @Override
                    public void onChanged(Resource<MilestoneofferModel> it) {
                        if (it != null) {
                            // The progress frame is visible only while the status is LOADING. Any
                            // other non-null status hides it.
                            if (it.getStatus() == Status.LOADING) {
                                frameLayout.setVisibility(View.VISIBLE);
                            } else {
                                frameLayout.setVisibility(View.GONE);
                            }
                        }
                        // A null resource is treated as a timeout and shows the timeout alert. An
                        // ERROR status goes to CommonUtility.handleError with the message.
                        // Otherwise, data is shown only when it is non-null.
                        if (it == null) {
                            try {
                                AlertManagerKt.showAlertDialog(RKBYBLTransactionSummary.this,
                                        getResources().getString(R.string.timeout_error_title),
                                        getResources().getString(R.string.timeout_error_string));
                            } catch (Resources.NotFoundException e) {
                                Crashlytics.logException(e);
                            }
                        } else if (it.getStatus() == Status.ERROR) {
                            CommonUtility.handleError(RKBYBLTransactionSummary.this, it.getMessage());
                        } else if (it.getData() != null) {
                            try {
                                MilestoneofferModel model = it.getData();
                                if (model != null) {
                                    // Only the first offer tag is used, and both adapters receive
                                    // its offers list. If there are no tags, the whole milestone
                                    // section is hidden.
                                    if (model.getOfferTags().size() > 0) {
                                        List<MilestoneofferModel.OfferTag.Offer> milestoneOffers = model.getOfferTags().get(0).getOffers();
                                        SucessMilestoneAdapter milestoneAdapter = new SucessMilestoneAdapter(RKBYBLTransactionSummary.this, milestoneOffers);
                                        List<MilestoneofferModel.OfferTag.Offer> offers = model.getOfferTags().get(0).getOffers();
                                        SucesOfferAdapter offerAdapter = new SucesOfferAdapter(RKBYBLTransactionSummary.this, offers);
                                        rv_timeline.setAdapter(milestoneAdapter);
                                        rv_offer.setAdapter(offerAdapter);
                                        mileView.setVisibility(View.VISIBLE);
                                    } else {
                                        mileView.setVisibility(View.GONE);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            viewModel.fetchMilestone(CommonUtility.getCustomHeaderParams(this), "DMT");
            tv_view_details.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(RKBYBLTransactionSummary.this, EarningDashboardActivity.class);
                    startActivity(intent);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Routes clicks by comparing view identity against the back arrow, the VBD banner, the share
     * button and the print button. A click on any other view falls through and does nothing.
     */
    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == relVbd) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- VBD get policy", "clicked", "VBD get policy");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Opens the VBD policy flow for this transaction with request code 1. onActivityResult
            // case 1 handles the outcome.
            try {
                Intent intent = new Intent(this, InitiateVbdPolicyActivity.class);
                intent.putExtra("txnId", response.getTransId());
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v == shareInvoice) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Share Invoice", "clicked", "YBL Share Invoice");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // On API 24 and later, the storage permissions are checked first. If they are missing,
            // a request with WRITE_STORAGE starts, and onPermissionsGranted generates the PDF once
            // they are granted. Older versions generate the PDF straight away.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                        new GenerateDMTPDFDocument().execute();
                    } else {
                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                    }
                } else {
                    new GenerateDMTPDFDocument().execute();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v == printInvoice) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Print Invoice", "clicked", "YBL Print Invoice");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Each print click replaces both Bluetooth services with new instances built for
                // this response. BluetoothService reports to mHandler and BluetoothChatService
                // reports to mHandlernew. A device with no Bluetooth adapter gets a toast and
                // stops here.
                mService = new BluetoothService(RKBYBLTransactionSummary.this, mHandler, null, response, false, true);
                try {
                    mChatService = new BluetoothChatService(RKBYBLTransactionSummary.this, mHandlernew, null, response, false, true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (BluetoothAdapter.getDefaultAdapter() == null) {
                    Toast.makeText(RKBYBLTransactionSummary.this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                } else {
                    printInvoiceInit();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Starts printing. If Bluetooth is off, it asks the user to enable it; on RESULT_OK, the
     * REQUEST_CODE_BLUTOOTH case in onActivityResult clicks print again. If Bluetooth is on, any
     * earlier HoinPrinter is released first, so the new connection attempt in newPrinter starts
     * without a leftover instance.
     */
    private void printInvoiceInit() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            if (!mService.isBTopen()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, REQUEST_CODE_BLUTOOTH);
            }
            // progress is null on the first print attempt, because newPrinter creates it, so the
            // dismiss is guarded.
            if (progress != null) {
                progress.dismiss();
            }
        } else {
            try {
                if (mHoinPrinter != null) {
                    mHoinPrinter.swichMode(RKBYBLTransactionSummary.this, -1, RKBYBLTransactionSummary.this);
                    mHoinPrinter.destroy();
                    mHoinPrinter = null;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            newPrinter();
        }
    }

    /**
     * Finishes this screen through the default back behaviour, then starts a fresh dashboard.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startDrawerActivity();
    }


    /**
     * Clears MudraApplication.splashInitRes and sets key_intent to "init" before opening the
     * dashboard. NEW_TASK together with CLEAR_TASK removes this screen and everything under it
     * from the task. shouldRateDialogShow passes the S00 success result on to the dashboard.
     */
    private void startDrawerActivity() {
        try {
            MudraApplication.splashInitRes = "";
        } catch (Exception ignored) {
        }
        try {
            pref.edit().putString("key_intent", "init").apply();
            Intent intent = new Intent(this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("shouldRateDialogShow", shouldRateDialogShow);
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The toolbar home item also goes to the dashboard. The call still reaches super, so the
     * default handling runs afterwards.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            startDrawerActivity();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Copies the stream into "test.p12" in the app's private files directory, 1024 bytes at a
     * time, replacing any earlier file of that name. The loop ends when read returns -1 at end of
     * stream. Both streams are closed after a full copy. An IOException is logged and returns
     * null.
     */
    private File createFileFromInputStream(InputStream inputStream, Context mContext) {

        try {
            File f = new File(mContext.getFilesDir(), "test.p12");
            OutputStream outputStream = new FileOutputStream(f);
            byte buffer[] = new byte[1024];
            int length = 0;

            while ((length = inputStream.read(buffer)) > 0) {
                outputStream.write(buffer, 0, length);
            }

            outputStream.close();
            inputStream.close();

            return f;
        } catch (IOException e) {
            Crashlytics.logException(e);
        }


        return null;
    }

    private void errorMessageDialog(String message) {
        AlertManagerKt.showAlertDialog(RKBYBLTransactionSummary.this, "", message);
    }

    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends a POST request to the utilredirect/v1 endpoint. The parameters hold the basic request
     * params plus the auth token, agent and client ids, request type "APP", and the requested
     * service, sub-service and action. The reply arrives in onResult under the request code
     * "banner_redirect_constant".
     */
    private void onDirectDownloadClicked(String serviceName, String subServiceName, String action) {
        try {
            HashMap params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            params.put("requestType", "APP");
            params.put("service", serviceName);
            params.put("subService", subServiceName);
            params.put("serviceAction", action);
            new CustomDialogNetworkRequest(this, this).makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "utilredirect/v1", true, params, "banner_redirect_constant", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * WRITE_STORAGE generates and shares the PDF. Codes 3111 and 3101 show the storage-permission
     * explanation dialogs instead. Any other code is ignored.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == WRITE_STORAGE) {
                new GenerateDMTPDFDocument().execute();
            } else if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.to_share_invoice), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * When Proceed is pressed, opens this app's system settings page, built from a "package" URI
     * with getPackageName(). The lambda returns null because the callback expects a Unit result.
     */
    private void dialogPermissionWithoutProceed(String title, String description) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed", getString(R.string.exit), R.layout.permission_dialog, granted -> {
                if (granted) {
                    try {
                        Intent appSettingIntent = new Intent();
                        appSettingIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        appSettingIntent.setData(Uri.fromParts("package", getPackageName(), null));
                        startActivity(appSettingIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
    }

    /**
     * When Proceed is pressed, checks the read and write permissions again. If they are granted,
     * the PDF is generated; otherwise the permission request with WRITE_STORAGE is repeated. On
     * versions below API 24, the PDF is generated without any check.
     */
    private void promptDialogPermission(String title, String description, final boolean isCameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, description, "Proceed", getString(R.string.exit), R.layout.permission_dialog, granted -> {
                if (granted) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (hasPermissions(RKBYBLTransactionSummary.this, CommonUtility.permissionsReadWriteValues())) {
                                new GenerateDMTPDFDocument().execute();
                            } else {
                                RKBYBLTransactionSummary.super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                            }
                        } else {
                            new GenerateDMTPDFDocument().execute();
                        }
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

    /**
     * Handles only the "banner_redirect_constant" reply. On status "S" or "SU", the "payload"
     * string is parsed as its own JSON object, and redirectAction chooses what happens: DOWNLOAD,
     * WEBVIEW or WEBBROWSER. Any other status logs the user out when the code equals
     * LOGOUT_RESPONSE_CODE, and otherwise shows the response description in an alert.
     */
    @Override
    public void onResult(String result, String reqCode) {
        try {
            if (reqCode.equalsIgnoreCase("banner_redirect_constant")) {
                try {
                    JSONObject object = new JSONObject(result);
                    String status = object.optString("responseStatus");
                    String desc = object.optString("responseDesc");
                    String respCode = object.optString("responseCode");
                    if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("SU")) {
                        String payload = object.optString("payload");
                        // optString returns "" for a missing payload, and new JSONObject("")
                        // throws. That exception is caught below, so nothing happens on screen.
                        JSONObject innerObj = new JSONObject(payload);
                        String redirectionFlag = innerObj.optString("redirectAction");
                        String webviewUrl = innerObj.optString("redirectUrl");
                        String filename = innerObj.optString("dwdFileName");
                        if (redirectionFlag != null && redirectionFlag.equalsIgnoreCase("DOWNLOAD")) {
                            String downloadAction = innerObj.optString("dwdAction");
                            if (downloadAction != null && downloadAction.equalsIgnoreCase("direct")) {
                                // For a "direct" download, redirectUrl holds the file content
                                // itself. It is decoded to bytes, saved under dwdFileName, and
                                // announced through a notification. Other download actions hand
                                // the URL to DownloadManager instead.
                                byte[] pdf = CommonUtility.decodeToBytes(webviewUrl);
                                File file = CommonUtility.createFile(RKBYBLTransactionSummary.this, pdf, filename);
                                CommonUtility.pushNotification(RKBYBLTransactionSummary.this, file, "", false, false);
                            } else {
                                Uri uri = Uri.parse(webviewUrl);
                                DownloadManager dm = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle(filename);
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // DownloadManager saves the file under Downloads/RedirectFile/
                                // with the given name, over Wi-Fi or mobile data, with the MIME
                                // type set to PDF, and shows a notification when the download
                                // completes.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile/" + filename);
                                request.setMimeType("application/pdf");
                                dm.enqueue(request);
                            }
                        } else if (redirectionFlag != null && redirectionFlag.equalsIgnoreCase("WEBVIEW")) {
                            try {
                                Intent webIntent = new Intent(RKBYBLTransactionSummary.this, WebViewActivity.class);
                                webIntent.putExtra("url", webviewUrl);
                                webIntent.putExtra("title", filename);
                                webIntent.putExtra("hideWebToolbar", true);
                                webIntent.putExtra("serviceSelected", "Religare");
                                startActivity(webIntent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (redirectionFlag != null && redirectionFlag.equalsIgnoreCase("WEBBROWSER")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(webviewUrl));
                            startActivity(intent);
                        }
                    } else {
                        if (respCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            logoutUser();
                        } else {
                            errorMessageDialog(desc);
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the invoice PDF off the main thread and then shares it. onPreExecute shows a
     * "creating invoice" dialog, doInBackground writes "YBL DMT Invoice.pdf" into the cache
     * directory, and onPostExecute dismisses the dialog and offers the file to other apps. The
     * file name is fixed, so each run overwrites the previous file.
     */
    public class GenerateDMTPDFDocument extends AsyncTask<Void, Void, Void> {
        MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = AlertManagerKt.simpleDialog(RKBYBLTransactionSummary.this, "", getResources().getString(R.string.creating_invoice));
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // A4 page with 40-point margins on all four sides.
                Document document = new Document(PageSize.A4, 40, 40, 40, 40);
                String cacheDirPath = getCacheDir().getAbsolutePath();
                String pdfFilePath = new File(cacheDirPath, "YBL DMT Invoice.pdf").getAbsolutePath();
                PdfWriter writer = PdfWriter.getInstance(document, new FileOutputStream(pdfFilePath));
                // Footer height passed to MyFooter: 52 for the shield and signature row alone, 102
                // when the extra message row is added above it.
                int footerHeight = 52;
                // Two-column footer grid, 36 points for the icon column and 500 points for the
                // text column, with the width locked. Cells fill row by row, so the optional icon
                // and message pair forms the first row and the shield and signature pair the
                // second.
                PdfPTable footerTable = new PdfPTable(2);
                footerTable.setWidthPercentage(100);
                footerTable.setTotalWidth(new float[]{36, 500});
                footerTable.setLockedWidth(true);

                // If building the message cell fails, the task returns early, before the document
                // is opened, so no new PDF is written. onPostExecute then shares whatever file
                // from an earlier run is still in the cache, or shows the unable-to-share alert if
                // there is none.
                if (PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("pdfTransVisiblity", "").equalsIgnoreCase("Y")) {
                    footerHeight = 102;
                    try {


                        InputStream iconStream = getAssets().open("whatsapp_icon_pdf.png");
                        Bitmap bitmap = BitmapFactory.decodeStream(iconStream);
                        iconStream.close();

                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // The asset is decoded to a Bitmap and re-encoded as a PNG at quality 100,
                        // because iText's Image.getInstance needs the encoded bytes, not a Bitmap.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        Image image = Image.getInstance(stream.toByteArray());

                        final PdfPCell imageCell = new PdfPCell(image);
                        imageCell.setBorder(Rectangle.LEFT | Rectangle.BOTTOM | Rectangle.TOP);
                        imageCell.setPadding(8);
                        imageCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                        imageCell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
                        footerTable.addCell(imageCell);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        String pdftext = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("pdfTransMessage", "");
                        Font sendpaymentFont = FontFactory.getFont("Helvetica-Bold", 12);
                        Phrase p1 = new Phrase(10, pdftext, sendpaymentFont);
                        final PdfPCell footeCell = new PdfPCell(p1);
                        footeCell.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
                        footeCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                        footeCell.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
                        footeCell.setPaddingRight(5);
                        footeCell.setPaddingLeft(18);
                        footerTable.addCell(footeCell);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        return null;
                    }
                }

                try {
                    InputStream shieldStream = getAssets().open("shield.png");
                    Bitmap bitmap = BitmapFactory.decodeStream(shieldStream);
                    shieldStream.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image image = Image.getInstance(stream.toByteArray());

                    final PdfPCell imageCell = new PdfPCell(image);
                    imageCell.setPaddingTop(15);
                    imageCell.setBorder(Rectangle.NO_BORDER);
                    imageCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                    imageCell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
                    footerTable.addCell(imageCell);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // The company name comes from the "company_name" preference, with a built-in
                // default when it is not set.
                String pdfTransSignature = "Your money is secure with " + PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("company_name", "Acme Pay");
                Phrase p2 = new Phrase(pdfTransSignature);
                final PdfPCell footeCell2 = new PdfPCell(p2);
                footeCell2.setBorder(Rectangle.NO_BORDER);
                footeCell2.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                footeCell2.setHorizontalAlignment(Rectangle.ALIGN_LEFT);
                footeCell2.setPaddingTop(15);
                footerTable.addCell(footeCell2);

                writer.setPageEvent(new MyFooter(footerTable, footerHeight));
                document.open();

                // A VerticalPositionMark chunk works as glue: text after it on the same line is
                // pushed to the right margin.
                Chunk glue = new Chunk(new VerticalPositionMark());

                Font font0 = FontFactory.getFont("Helvetica-Bold", 12);
                Phrase p0 = new Phrase(10, " ", font0);
                Paragraph p00 = new Paragraph(p0);

                // Two-column header: the bank logo, scaled to 165 by 30 points, on the left, and
                // an empty right-aligned cell that completes the row, because a PdfPTable only
                // renders complete rows.
                PdfPTable table000 = new PdfPTable(2);
                table000.setWidthPercentage(100);

                try {
                    InputStream logoStream = getAssets().open("yes_pdf.png");
                    Bitmap bitmap1 = BitmapFactory.decodeStream(logoStream);
                    logoStream.close();

                    ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                    bitmap1.compress(Bitmap.CompressFormat.PNG, 100, stream1);
                    Image image = Image.getInstance(stream1.toByteArray());
                    image.scaleAbsolute(165f, 30f);
                    final PdfPCell imageCell = new PdfPCell(image);
                    imageCell.setBorder(Rectangle.NO_BORDER);
                    imageCell.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
                    table000.addCell(imageCell);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                p00.add(new Chunk(glue));

                try {
                    Font fontq = FontFactory.getFont("Helvetica-Bold", 15);
                    Phrase q = new Phrase(60, "", fontq);
                    Paragraph q1 = new Paragraph(q);
                    final PdfPCell cell = new PdfPCell(q1);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setHorizontalAlignment(Rectangle.ALIGN_RIGHT);
                    table000.addCell(cell);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                document.add(table000);

                Font font1 = FontFactory.getFont("Helvetica-Bold", 15);
                Phrase p3 = new Phrase(40, "Sender Details", font1);
                Paragraph pp2 = new Paragraph(p3);
                pp2.setAlignment(Rectangle.ALIGN_LEFT);
                document.add(pp2);

                // The sender block holds the sender name, sender mobile, GST number and date from
                // the response, each in a separate left-aligned 13-point paragraph.
                String senderName = "Name: " + response.getSn();
                Font fontsendername = FontFactory.getFont("Helvetica", 13);
                Phrase senderNameie = new Phrase(senderName, fontsendername);
                Paragraph senderNamePara = new Paragraph(senderNameie);
                senderNamePara.setAlignment(Rectangle.ALIGN_LEFT);
                document.add(senderNamePara);

                String senderMobile = "Mobile: " + response.getSenderMobile();
                Font fontsendermobile = FontFactory.getFont("Helvetica", 13);
                Phrase senderMobileie = new Phrase(senderMobile, fontsendermobile);
                Paragraph senderMobilePara = new Paragraph(senderMobileie);
                senderMobilePara.setAlignment(Rectangle.ALIGN_LEFT);
                document.add(senderMobilePara);

                String gstNo = "GST Number: " + response.getGstNumber();
                Font fontgstno = FontFactory.getFont("Helvetica", 13);
                Phrase gstnoie = new Phrase(gstNo, fontgstno);
                Paragraph gstnoiePara = new Paragraph(gstnoie);
                gstnoiePara.setAlignment(Rectangle.ALIGN_LEFT);
                document.add(gstnoiePara);

                String gstDate = "" + response.getDateTime();
                Font fontgstdate = FontFactory.getFont("Helvetica", 13);
                Phrase gstDateie = new Phrase(gstDate, fontgstdate);
                Paragraph gstDatePara = new Paragraph(gstDateie);
                gstDatePara.setAlignment(Rectangle.ALIGN_LEFT);
                document.add(gstDatePara);

                Chunk glue1 = new Chunk(new VerticalPositionMark());

                String transId = "Trans. ID: " + response.getTransId();
                Font fonttrans = FontFactory.getFont("Helvetica", 13);
                // A leading of 30 adds space above the line. The glue then places the response
                // description at the right edge, opposite the transaction ID.
                Phrase p22 = new Phrase(30, transId, fonttrans);
                Paragraph pp7 = new Paragraph(p22);
                pp7.add(new Chunk(glue1));
                pp7.add(response.getResponseDesc());
                document.add(pp7);

                // The agent name and mobile come from preferences, not from the response. The
                // block sits in its own try, so a failure here still leaves the amount table and
                // later sections in the PDF.
                try {
                    Font font11 = FontFactory.getFont("Helvetica-Bold", 15);
                    Phrase p33 = new Phrase(40, "Agent Details", font11);
                    Paragraph pp11 = new Paragraph(p33);
                    pp2.setAlignment(Rectangle.ALIGN_LEFT);
                    document.add(pp11);

                    String agentName = "Name: " + PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.AGENT_NAME, "");
                    Font fontAgentName = FontFactory.getFont("Helvetica", 13);
                    Phrase fontAgentNameie = new Phrase(agentName, fontAgentName);
                    Paragraph agentNamePara = new Paragraph(fontAgentNameie);
                    gstDatePara.setAlignment(Rectangle.ALIGN_LEFT);
                    document.add(agentNamePara);

                    String agentMobile = "Mobile: " + PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.MOBILENUMBER_USER, "");
                    Font fontAgentMobile = FontFactory.getFont("Helvetica", 13);
                    Phrase fontAgentMobileie = new Phrase(agentMobile, fontAgentMobile);
                    Paragraph agentMobilePara = new Paragraph(fontAgentMobileie);
                    gstDatePara.setAlignment(Rectangle.ALIGN_LEFT);
                    document.add(agentMobilePara);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                Font font2 = FontFactory.getFont("Helvetica", 15);
                Phrase p222 = new Phrase(30, " ", font2);
                Paragraph pp22 = new Paragraph(p222);
                document.add(pp22);

                // Four-column amount table. The four bold header cells must be added before the
                // four value cells, because cells fill left to right and wrap onto a new row after
                // every fourth cell.
                PdfPTable table = new PdfPTable(4);
                table.setWidthPercentage(100);

                setUpBillerTable("Beneficiary", null, table, 1, true);
                setUpBillerTable("Amount (INR)", null, table, 1, true);
                setUpBillerTable("Charges (INR)", null, table, 1, true);
                setUpBillerTable("Total Amount (INR)", null, table, 1, true);

                setUpBillerTable(response.getBeneName(), null, table, 1, false);
                setUpBillerTable(response.getAmount(), null, table, 1, false);
                setUpBillerTable(response.getCharges(), null, table, 1, false);
                String totalAmount = response.getTotalAmount();
                setUpBillerTable(totalAmount, null, table, 1, false);

                document.add(table);

                // The same totalAmount string appears in the table and, as words, just below it,
                // so the figures and words come from one value.
                String words = NumToWords.convert(totalAmount);
                BaseFont customfont = BaseFont.createFont();
                float fontSize = 12.0f;
                // The first column is the measured label width plus 18, and the second is 519
                // minus that width, so the table is always 537 points wide. For example, a label
                // measuring 150 points gives columns of 168 and 369.
                float valueWidth = customfont.getWidthPoint("   Total Amount in Words:", fontSize);

                PdfPTable table4456 = new PdfPTable(2);
                table4456.setSpacingBefore(3);
                table4456.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                table4456.setTotalWidth(new float[]{valueWidth + 18, 519 - valueWidth});
                table4456.setLockedWidth(true);

                Font fonttitle4sub = FontFactory.getFont("Helvetica-Bold", 12);
                Phrase ptitle4sub = new Phrase("   Total Amount in Words:", fonttitle4sub);
                final PdfPCell senderCellTitle4Sub = new PdfPCell(ptitle4sub);
                senderCellTitle4Sub.setBorder(Rectangle.NO_BORDER);
                senderCellTitle4Sub.setPaddingTop(20);
                table4456.addCell(senderCellTitle4Sub);

                Font fontsubvalue4sub = FontFactory.getFont("Helvetica", 12);
                Phrase psubvalue4sub = new Phrase(words, fontsubvalue4sub);
                final PdfPCell senderCellsubvalue4sub = new PdfPCell(psubvalue4sub);
                senderCellsubvalue4sub.setBorder(Rectangle.NO_BORDER);
                senderCellsubvalue4sub.setPaddingTop(20);
                table4456.addCell(senderCellsubvalue4sub);

                document.add(table4456);

                try {
                    String benebank = response.getBeneAccont();

                    BaseFont customfont444 = BaseFont.createFont();
                    float fontSize444 = 12.0f;
                    // The same sizing applies here with an extra 15, giving a total of 534 points.
                    // The IFSC and remittance rows below use 6 and 16, giving totals of 525 and
                    // 535.
                    float valueWidth444 = customfont444.getWidthPoint("  Account Number: ", fontSize444);

                    PdfPTable table444455 = new PdfPTable(2);
                    table444455.setSpacingBefore(10);
                    table444455.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    table444455.setTotalWidth(new float[]{valueWidth444 + 15, 519 - valueWidth444});
                    table444455.setLockedWidth(true);

                    Font fonttitle444 = FontFactory.getFont("Helvetica-Bold", 12);
                    Phrase ptitle4sub444 = new Phrase("  Account Number: ", fonttitle444);
                    final PdfPCell senderCellTitle4Sub444 = new PdfPCell(ptitle4sub444);
                    senderCellTitle4Sub444.setBorder(Rectangle.NO_BORDER);
                    table444455.addCell(senderCellTitle4Sub444);

                    Font fontsubvalue4sub444 = FontFactory.getFont("Helvetica", 12);
                    Phrase psubvalue4sub444 = new Phrase(benebank, fontsubvalue4sub444);
                    final PdfPCell senderCellsubvalue4sub444 = new PdfPCell(psubvalue4sub444);
                    senderCellsubvalue4sub444.setBorder(Rectangle.NO_BORDER);
                    table444455.addCell(senderCellsubvalue4sub444);

                    document.add(table444455);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    String benebank = response.getBankIfscCode();

                    BaseFont customfont444 = BaseFont.createFont();
                    float fontSize444 = 12.0f;
                    float valueWidth444 = customfont444.getWidthPoint(" IFSC Code: ", fontSize444);

                    PdfPTable table444455 = new PdfPTable(2);
                    table444455.setSpacingBefore(10);
                    table444455.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    table444455.setTotalWidth(new float[]{valueWidth444 + 6, 519 - valueWidth444});
                    table444455.setLockedWidth(true);

                    Font fonttitle444 = FontFactory.getFont("Helvetica-Bold", 12);
                    Phrase ptitle4sub444 = new Phrase(" IFSC Code: ", fonttitle444);
                    final PdfPCell senderCellTitle4Sub444 = new PdfPCell(ptitle4sub444);
                    senderCellTitle4Sub444.setBorder(Rectangle.NO_BORDER);
                    table444455.addCell(senderCellTitle4Sub444);

                    Font fontsubvalue4sub444 = FontFactory.getFont("Helvetica", 12);
                    Phrase psubvalue4sub444 = new Phrase(benebank, fontsubvalue4sub444);
                    final PdfPCell senderCellsubvalue4sub444 = new PdfPCell(psubvalue4sub444);
                    senderCellsubvalue4sub444.setBorder(Rectangle.NO_BORDER);
                    table444455.addCell(senderCellsubvalue4sub444);

                    document.add(table444455);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    String remittemode = response.getRemitteMode();

                    BaseFont customfont4 = BaseFont.createFont();
                    float fontSize4 = 12.0f;
                    float valueWidth4 = customfont4.getWidthPoint("  Remittance Type: ", fontSize4);

                    PdfPTable table444 = new PdfPTable(2);
                    table444.setSpacingBefore(10);
                    table444.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    table444.setTotalWidth(new float[]{valueWidth4 + 16, 519 - valueWidth4});
                    table444.setLockedWidth(true);

                    Font fonttitle44 = FontFactory.getFont("Helvetica-Bold", 12);
                    Phrase ptitle4sub44 = new Phrase("  Remittance Type: ", fonttitle44);
                    final PdfPCell senderCellTitle4Sub44 = new PdfPCell(ptitle4sub44);
                    senderCellTitle4Sub44.setBorder(Rectangle.NO_BORDER);
                    table444.addCell(senderCellTitle4Sub44);

                    Font fontsubvalue4sub444 = FontFactory.getFont("Helvetica", 12);
                    Phrase psubvalue4sub444 = new Phrase(remittemode, fontsubvalue4sub444);
                    final PdfPCell senderCellsubvalue4sub444 = new PdfPCell(psubvalue4sub444);
                    senderCellsubvalue4sub444.setBorder(Rectangle.NO_BORDER);
                    table444.addCell(senderCellsubvalue4sub444);

                    document.add(table444);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    Font fontgstpdftransdata = FontFactory.getFont("Helvetica", 13);
                    Phrase gstPhrase = new Phrase("Transaction charges are inclusive of GST.", fontgstpdftransdata);
                    Paragraph gstnopdftransdata = new Paragraph(gstPhrase);
                    gstnopdftransdata.setAlignment(Rectangle.ALIGN_LEFT);
                    document.add(gstnopdftransdata);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Unlike the screen, which renders this text as HTML, the line data is added here
                // as plain text, so any markup in it appears as written.
                String taxDetails = response.getLineData();
                Font fonttax = FontFactory.getFont("Helvetica", 13);
                Phrase taxphrase = new Phrase(taxDetails, fonttax);
                Paragraph taxParted = new Paragraph(taxphrase);
                taxParted.setAlignment(Rectangle.ALIGN_LEFT);
                document.add(taxParted);

                // The note row uses the same label-width sizing with an extra 6, giving a total of
                // 525 points, and has 40 points of space before it.
                BaseFont customfont1 = BaseFont.createFont();
                float fontSize1 = 12.0f;
                float valueWidth1 = customfont1.getWidthPoint(" Note:", fontSize1);

                PdfPTable table444std = new PdfPTable(2);
                table444std.setSpacingBefore(40);
                table444std.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                table444std.setTotalWidth(new float[]{valueWidth1 + 6, 519 - valueWidth1});
                table444std.setLockedWidth(true);

                Font fonttitle44std = FontFactory.getFont("Helvetica-Bold", 12);
                Phrase ptitle4sub44std = new Phrase(" Note:", fonttitle44std);
                final PdfPCell senderCellTitle4Sub44std = new PdfPCell(ptitle4sub44std);
                senderCellTitle4Sub44std.setBorder(Rectangle.NO_BORDER);
                table444std.addCell(senderCellTitle4Sub44std);

                Font fontsubvalue4sub444std = FontFactory.getFont("Helvetica", 12);
                Phrase psubvalue4sub444std = new Phrase("This is a computer generated receipt and does not require any physical signature.", fontsubvalue4sub444std);
                final PdfPCell senderCellsubvalue4sub444std = new PdfPCell(psubvalue4sub444std);
                senderCellsubvalue4sub444std.setBorder(Rectangle.NO_BORDER);
                table444std.addCell(senderCellsubvalue4sub444std);

                document.add(table444std);

                // close() finishes writing the PDF. If an exception is thrown before this point,
                // it is logged, the document is left unclosed, and the cache file may be
                // incomplete.
                document.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            return null;
        }

        /**
         * Dismisses the progress dialog and, if the cache file exists, shares it through the
         * FileProvider authority "in.calnoria.fileprovider" with an ACTION_SEND chooser. The two
         * version branches differ only in that the branch below API 24 adds
         * FLAG_GRANT_READ_URI_PERMISSION. A missing file shows the unable-to-share alert.
         */
        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (Build.VERSION.SDK_INT >= 24) {
                    try {
                        File file = new File(getCacheDir().getAbsolutePath(), "YBL DMT Invoice.pdf");
                        if (file.exists()) {
                            Uri outputFileUri = FileProvider.getUriForFile(RKBYBLTransactionSummary.this, "in.calnoria.fileprovider", file);
                            Intent intentShareFile = new Intent();
                            intentShareFile.setAction(Intent.ACTION_SEND);
                            intentShareFile.setType("application/pdf");
                            intentShareFile.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                            startActivity(Intent.createChooser(intentShareFile, getString(R.string.share_invoice)));
                        } else {
                            AlertManagerKt.showDismissAlertDialog(RKBYBLTransactionSummary.this, "", getResources().getString(R.string.share_unable_receipt));
                        }
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } else {
                    File file = new File(getCacheDir().getAbsolutePath(), "YBL DMT Invoice.pdf");
                    if (file.exists()) {
                        Uri outputFileUri = FileProvider.getUriForFile(RKBYBLTransactionSummary.this, "in.calnoria.fileprovider", file);
                        Intent intentShareFile = new Intent();
                        intentShareFile.setAction(Intent.ACTION_SEND);
                        intentShareFile.setType("application/pdf");
                        intentShareFile.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intentShareFile.putExtra(Intent.EXTRA_STREAM, outputFileUri);
                        startActivity(Intent.createChooser(intentShareFile, getString(R.string.share_invoice)));
                    } else {
                        AlertManagerKt.showDismissAlertDialog(RKBYBLTransactionSummary.this, "", getResources().getString(R.string.share_unable_receipt));
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Adds one cell to the given table. Header cells (setValue true) use bold 15-point text with
     * 10 points of padding on every side. Value cells use regular 15-point text with 20 points
     * above and below and 10 on the left. A column span is set only when colspan is above 1.
     */
    private void setUpBillerTable(String name, PdfPCell n, PdfPTable table3, int colspan, boolean setValue) {
        Font senderNameie = setValue ? FontFactory.getFont("Helvetica-Bold", 15) : FontFactory.getFont("Helvetica", 15);
        Phrase senderNameie1 = new Phrase(name, senderNameie);
        PdfPCell senderName = new PdfPCell(senderNameie1);
        if (colspan > 1) {
            senderName.setColspan(colspan);
        }
        senderName.setVerticalAlignment(Rectangle.ALIGN_MIDDLE);
        if (!setValue) {
            senderName.setPaddingTop(20);
            senderName.setPaddingBottom(20);
            senderName.setPaddingLeft(10);
        } else {
            senderName.setPadding(10);
        }

        table3.addCell(senderName);
    }

    /**
     * Message codes read in the two handlers. MESSAGE_TOAST makes PrinterHN320 show the printer
     * error dialog, and MESSAGE_dialoge makes both handlers dismiss the progress dialog.
     */
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_dialoge = 6;
    private static final int REQUEST_CONNECT_DEVICE_INSECURE = 4;

    /**
     * Both handlers are created during field initialisation, which runs on the main thread, so
     * their messages are handled on the main looper.
     */
    private Handler mHandler = new MessageHandler();
    private Handler mHandlernew = new PrinterHN320();

    /**
     * Request codes that onActivityResult matches: REQUEST_CODE_Device for the device picker and
     * REQUEST_CODE_BLUTOOTH for the enable-Bluetooth prompt.
     */
    private static final int REQUEST_CODE_Device = 11111;
    private static final int REQUEST_CODE_BLUTOOTH = 22222;
    public static int iOption;


    /**
     * Handler for printers
     */
    public class MessageHandler extends Handler {
        /**
         * Handles messages from BluetoothService. For what == 1, only arg1 == 3 acts: it saves the
         * connected device as the last printer and calls Print. MESSAGE_dialoge dismisses the
         * progress dialog and opens the connection error dialog. Other values are ignored.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                            break;
                        case 3:
                            try {
                                if (con_dev != null) {
                                    PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).edit().putString("Last connected printer1", "" + con_dev).apply();
                                }
                                Print();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            break;
                    }
                    break;
                case MESSAGE_dialoge:
                    try {
                        if (progress != null) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        try {
                            printerConnectionError();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        if (progress != null) {
                            progress.dismiss();
                        }
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                    break;
            }
        }
    }

    /**
     * Shows the progress dialog, sends the printer bitmap together with a short text, then
     * dismisses the dialog and disconnects. (char) 27 + "a" + (char) 1 is the ESC/POS
     * select-justification command set to centre, so "Thank You!!" and the blank lines after it
     * print centred. The text is encoded as GBK.
     */
    private void Print() {
        try {
            if (!progress.isShowing()) {
                progress.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            try {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.spice_printer), (char) 27 + "a" + (char) 1 + "Thank You!!\n\n\n", "GBK");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            progress.dismiss();
            mService.disconnecet();
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
    }

    /**
     * Dialog for Printer
     */
    private void printerConnectionError() {
        // Builds the connection error dialog. "Retry" reconnects to the saved printer address
        // using the same prefix and name rules as newPrinter, and starts a new 50-second timer
        // that reopens this dialog if the progress dialog is still showing. "Change device" asks
        // to enable Bluetooth if it is off; otherwise it opens DeviceListActivity with
        // REQUEST_CODE_Device.
        try {
            builder = AlertManagerKt.printerDialog(RKBYBLTransactionSummary.this, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device), granted -> {
                if (granted) {
                    try {
                        if (progress != null) {
                            progress.show();

                        }
                        try {
                            if (dialogprinter != null) {
                                if (dialogprinter.isShowing()) {
                                    dialogprinter.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // 50000 ms is a 50-second limit. If the progress dialog is still showing
                        // when it expires, it is cancelled and this dialog opens again.
                        Handler handler = new Handler();
                        Runnable r = new Runnable() {
                            public void run() {
                                if (progress.isShowing() && progress != null) {
                                    progress.cancel();
                                    try {
                                        printerConnectionError();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                        };
                        handler.postDelayed(r, 50000);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    String str = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("Last connected printer1", "");
                    try {// Get the device MAC address
                        BluetoothDevice device = mService.getDevByMac(str);
                        BluetoothClass bluetoothClass = device.getBluetoothClass();
                        try {
                            // The first nine characters are the first three octets plus a colon;
                            // for example, "AA:BB:CC:DD:EE:FF" gives "AA:BB:CC:". One prefix
                            // routes to the chat service. Two other prefixes, a matching Bluetooth
                            // class string, or a name containing one of the listed model strings
                            // route to HoinPrinter. Anything else clears the saved printer and
                            // asks for a valid one. A saved value shorter than nine characters
                            // throws, and the exception is logged.
                            String mac_adress = str.substring(0, 9);
                            if (mac_adress.equalsIgnoreCase("00:04:3E:")) {
                                iOption = 1;
                                // Attempt to connect to the device
                                mChatService.connect(device);
                            } else if (mac_adress.equalsIgnoreCase("DC:0D:30:")
                                    || mac_adress.equalsIgnoreCase("00:1B:10:")
                                    || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(str).getName()).contains("BTprinter") || mService.getDevByMac(str).getName().toString().contains("MT58OP") || mService.getDevByMac(str).getName().toString().contains("MT580P-LE") || mService.getDevByMac(str).getName().toString().contains("MT580P") || mService.getDevByMac(str).getName().toString().contains("MT58OP-LE")) {
                                try {
                                    // Registers this activity as the PrinterCallback. After
                                    // connect(), the connection state arrives through onState,
                                    // which starts printing.
                                    mHoinPrinter = HoinPrinter.getInstance(RKBYBLTransactionSummary.this, 1, RKBYBLTransactionSummary.this);
                                    mHoinPrinter.switchType(false);
                                    if (mService != null) {
                                        mdevicenew = mService.getDevByMac(str);
                                    }
                                    mHoinPrinter.connect(str);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).edit().putString("Last connected printer1", "").apply();
                                Toast.makeText(RKBYBLTransactionSummary.this, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                try {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        dialogprinter = null;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (!mService.isBTopen()) {
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableIntent, REQUEST_CODE_BLUTOOTH);
                        try {
                            if (builder != null) {
                                builder.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            if (builder != null) {
                                builder.cancel();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        Intent serverIntent = new Intent(RKBYBLTransactionSummary.this, DeviceListActivity.class);
                        startActivityForResult(serverIntent, REQUEST_CODE_Device);
                        try {
                            if (progress != null) {
                                if (progress.isShowing()) {
                                    progress.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                return null;
            });
            // Both services are stopped before the dialog is shown, so a retry starts from closed
            // connections.
            try {
                if (mChatService != null) {
                    mChatService.stop();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (mService != null) {
                    mService.stop();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // An existing dialogprinter takes priority, so the dialog built just above is
                // shown only when none is tracked.
                if (dialogprinter == null) {
                    dialogprinter = builder;
                }
                if (!dialogprinter.isShowing()) {
                    dialogprinter.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Request code 1 is the VBD policy flow: on success it opens VBDTransactionActivity with the
     * response, token and mobile, then finishes this screen; otherwise it goes back to the
     * dashboard. A result other than RESULT_OK does nothing. REQUEST_CODE_Device connects to the
     * picked printer, and REQUEST_CODE_BLUTOOTH retries printing once Bluetooth is on.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                try {
                    if (resultCode == RESULT_OK) {
                        boolean success = data.getBooleanExtra("success", false);

                        if (success) {
                            Intent intent = new Intent(this, VBDTransactionActivity.class);
                            intent.putExtra("response", data.getStringExtra("response"));
                            intent.putExtra("vbdToken", data.getStringExtra("vbdToken"));
                            intent.putExtra("vbdMobile", data.getStringExtra("vbdMobile"));
                            startActivity(intent);
                            finish();
                        } else {
                            onBackPressed();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case REQUEST_CODE_Device:
                // When DeviceListActivity returns with a device to connect
                if (resultCode != RESULT_OK) {
                    return;
                }
                // This timer only cancels the progress dialog after 50 seconds. Unlike the other
                // timers, it does not reopen the error dialog.
                try {
                    if (!progress.isShowing()) {
                        progress.show();
                        try {
                            if (dialogprinter != null) {
                                if (dialogprinter.isShowing()) {
                                    dialogprinter.dismiss();
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        Handler handler = new Handler();
                        Runnable r = new Runnable() {
                            public void run() {
                                progress.cancel();
                            }
                        };
                        handler.postDelayed(r, 50000);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Get the device MAC address
                try {
                    try {
                        if (data != null) {
                            con_dev = mService.getDevByMac(data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (con_dev != null) {
                            // At this point, only picks that match the two HoinPrinter address
                            // prefixes are saved as the last printer. Name-matched or chat-service
                            // devices are not saved here.
                            if (con_dev.getAddress().substring(0, 9).equalsIgnoreCase("DC:0D:30:")
                                    || con_dev.getAddress().substring(0, 9).equalsIgnoreCase("00:1B:10:")) {
                                PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).edit().putString("Last connected printer1", "" + con_dev).apply();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Read again directly from data, so a null data throws here, and the outer
                    // catch logs it.
                    String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    try {// Get the device MAC address
                        BluetoothDevice device = mService.getDevByMac(address);
                        BluetoothClass bluetoothClass = device.getBluetoothClass();

                        String mac_adress = address.substring(0, 9);

                        if (mac_adress.equalsIgnoreCase("00:04:3E:")) {
                            iOption = 1;
                            // Attempt to connect to the device
                            mChatService.connect(con_dev);
                        } else if (mac_adress.equalsIgnoreCase("DC:0D:30:")
                                || mac_adress.equalsIgnoreCase("00:1B:10:")
                                || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT58OP") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {
                            try {
                                mHoinPrinter = HoinPrinter.getInstance(RKBYBLTransactionSummary.this, 1, RKBYBLTransactionSummary.this);
                                mHoinPrinter.switchType(false);
                                if (mService != null) {
                                    mdevicenew = mService.getDevByMac(address);
                                }
                                mHoinPrinter.connect(address);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).edit().putString("Last connected printer1", "").apply();
                            Toast.makeText(RKBYBLTransactionSummary.this, "Please select a valid printer", Toast.LENGTH_LONG).show();


                            try {
                                if (progress != null) {
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            // Once Bluetooth is enabled, clicking print again restarts the whole flow with new
            // service instances.
            case REQUEST_CODE_BLUTOOTH:
                if (resultCode == RESULT_OK) {
                    try {
                        if (progress != null) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        printInvoice.performClick();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
        }
    }

    /**
     * Creates a new progress dialog, replacing the field, and starts a 50-second timer that opens
     * the error dialog if the dialog is still showing. It then looks for the saved printer among
     * the paired devices. A match connects by the prefix and name rules. No saved printer, no
     * paired devices, or no match opens DeviceListActivity and dismisses the progress dialog, so
     * the timer later finds it hidden and does nothing.
     */
    public void newPrinter() {

        try {
            progress = new ProgressDialog(RKBYBLTransactionSummary.this);
            progress.setMessage(getString(R.string.connection_blue));
            progress.setCanceledOnTouchOutside(false);

            progress.show();
            try {
                if (dialogprinter != null) {
                    if (dialogprinter.isShowing()) {
                        dialogprinter.dismiss();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Handler handler = new Handler();
            Runnable r = new Runnable() {
                public void run() {
                    if (progress.isShowing() && progress != null) {
                        progress.cancel();
                        printerConnectionError();
                    }
                }
            };
            handler.postDelayed(r, 50000);
            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Device_mac = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("Last connected printer1", "");
            if (!mBluetoothAdapter.isEnabled()) {
                if (!mService.isBTopen()) {
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, REQUEST_CODE_BLUTOOTH);
                }
                progress.dismiss();
            } else {
                if (Device_mac != null && Device_mac != "") {
                    if (mBluetoothAdapter.isEnabled()) {
                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                        // If there are paired devices
                        if (pairedDevices != null && pairedDevices.size() > 0) {
                            boolean mBluetoothConnected = false;
                            // Loop through paired devices
                            for (BluetoothDevice mdevice : pairedDevices) {
                                // Writes to the address field while scanning, so after a match the
                                // field holds the chosen printer's address.
                                address = mdevice.getAddress();
                                BluetoothClass bluetoothClass = mdevice.getBluetoothClass();
                                if (Device_mac.equalsIgnoreCase(address)) {
                                    // This flag is cleared before the scan, so a call that finds
                                    // no match opens the device picker.
                                    mBluetoothConnected = true;
                                    try {
                                        String mac_adress = address.substring(0, 9);
                                        if (mac_adress.equalsIgnoreCase("00:04:3E:")) {
                                            iOption = 1;
                                            // Attempt to connect to the device
                                            mChatService.connect(mdevice);
                                        } else if (mac_adress.equalsIgnoreCase("DC:0D:30:")
                                                || mac_adress.equalsIgnoreCase("00:1B:10:")
                                                || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT58OP") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {

                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance(RKBYBLTransactionSummary.this, 1, RKBYBLTransactionSummary.this);
                                                mHoinPrinter.switchType(false);
                                                if (mService != null) {
                                                    mdevicenew = mService.getDevByMac(address);
                                                }
                                                mHoinPrinter.connect(address);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).edit().putString("Last connected printer1", "").apply();
                                            Toast.makeText(RKBYBLTransactionSummary.this, "Please select a valid printer", Toast.LENGTH_LONG).show();


                                            try {
                                                if (progress != null) {
                                                    if (progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    break;
                                }
                            }
                            if (!mBluetoothConnected) {
                                startActivityForResult(new Intent(RKBYBLTransactionSummary.this, DeviceListActivity.class), REQUEST_CODE_Device);
                                try {
                                    if (progress != null) {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } else {
                            startActivityForResult(new Intent(RKBYBLTransactionSummary.this, DeviceListActivity.class), REQUEST_CODE_Device);
                            try {
                                if (progress != null) {
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } else {
                    startActivityForResult(new Intent(RKBYBLTransactionSummary.this, DeviceListActivity.class), REQUEST_CODE_Device);
                    try {
                        if (progress != null) {
                            if (progress.isShowing()) {
                                progress.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Releases the HoinPrinter with the same swichMode(-1) and destroy() sequence used in
     * printInvoiceInit, and sets the field to null.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mHoinPrinter != null) {
                mHoinPrinter.swichMode(RKBYBLTransactionSummary.this, -1, RKBYBLTransactionSummary.this);
                mHoinPrinter.destroy();
                mHoinPrinter = null;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onError(int i) {

    }

    @Override
    public void onEvent(PrinterEvent event) {

    }

    /**
     * Only state value 3 leads to printing. Other values are ignored.
     */
    @Override
    public void onState(int i) {
        if (i == 3) {
            printHoinInvoice();
        }
    }

    /**
     * Dismisses the progress dialog and the error dialog, then prints the receipt, but only while
     * mHoinPrinter exists. A device whose name contains "BTprinter" gets one printText call with
     * an indented header. Other devices get the header in one call and the body in a second. The
     * date and time at the top come from CommonUtility.getDateTime(), and the transaction's own
     * date appears separately in the "Date" line.
     */
    private void printHoinInvoice() {
        try {
            progress.dismiss();
            dialogprinter.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (mHoinPrinter != null) {
            if (mdevicenew != null && (String.valueOf(mdevicenew.getName())).contains("BTprinter")) {

                String company_first = "      " + PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("company_name_first", "Acme Pay");
                String company_second = " " + PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("company_name_second", "");
                String hotline = "      Hot Line:" + PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);

                String places = company_first + "\n" + company_second + "\n" + "      Example Tower\n      Plot 7, Block A\n       Sampletown -000 000\n" + hotline;

                String DateTime[] = CommonUtility.getDateTime();
                String date = DateTime[0];
                String time = DateTime[1];
                date = CommonUtility.convertToEnglishDigits(date);
                time = CommonUtility.convertToEnglishDigits(time);

                String leftRightAlign = CommonUtility.leftRightAlignbill(date, time);
                String agentid = CommonUtility.leftRightAlignbill(getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                String transno = CommonUtility.leftRightAlignbill("Trans no", response.getTransId());
                String sendername = CommonUtility.leftRightAlignbill("Sender Name", response.getSn());
                String sendermobile = CommonUtility.leftRightAlignbill("Sender Mobile No", response.getSenderMobile());
                String benename = CommonUtility.leftRightAlignbill("Bene Name", response.getBeneName());
                String beneacc = CommonUtility.leftRightAlignbill("Beneficiary Acc", response.getBeneAccont());
                String beneifsc = CommonUtility.leftRightAlignbill("IFSC Code", response.getBankIfscCode());
                String transferamount = CommonUtility.leftRightAlignbill("Transfer Amount", "Rs. " + response.getAmount());
                String chargesamount = CommonUtility.leftRightAlignbill("Charges", "Rs. " + response.getCharges());
                String remitteMode = CommonUtility.leftRightAlignbill("Type", response.getRemitteMode());
                String dateTime = CommonUtility.leftRightAlignbill("Date", response.getDateTime());
                // On the receipt, the GST number comes from the "bbps_gst_no" preference, not from
                // the response, unlike the PDF.
                String gstNumber = CommonUtility.leftRightAlignbill("GST Number", PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("bbps_gst_no", ""));
                String pdftextObserve = "";
                String pdftext = "";
                // When "receiptTransVisiblity" is "Y", the message from "receiptTransMessage" is
                // printed, followed by a blank line of spaces. Otherwise both are empty, leaving
                // two bare line breaks.
                try {
                    if (PreferenceManager.getDefaultSharedPreferences(this).getString("receiptTransVisiblity", "").
                            equalsIgnoreCase("Y")) {
                        pdftext = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("receiptTransMessage", "");
                        pdftextObserve = "                              ";
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String printData = "###############################\n"
                        + places + "\n"
                        + leftRightAlign + "\n"
                        + "           DMT Invoice\n"
                        + "             Yes Bank\n"
                        + "..............................\n"
                        + agentid
                        + transno
                        + sendername
                        + sendermobile
                        + benename
                        + beneacc
                        + beneifsc
                        + transferamount
                        + chargesamount
                        + remitteMode
                        + dateTime
                        + gstNumber
                        + "* Charges are inclusive of GST\n"
                        + "                              \n"
                        + pdftext + "\n"
                        + pdftextObserve + "\n"
                        + "xxxx Customer Copy xxxx\nThank you!!";
                mHoinPrinter.printText(printData, false, false, false, true);
            } else {
                // These lines are not indented, unlike the "BTprinter" layout. The header with
                // company and address goes out in its own printText call before the body is built.
                String company_first = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("company_name_first", "Acme Pay");
                String company_second = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("company_name_second", "");
                String hotline = "Hot Line:" + PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                String places = company_first + "\n" + company_second + "\n" + "Example Tower\nPlot 7, Block A\n" + "Sampletown -000 000\n" + hotline;
                mHoinPrinter.printText("###############################\n" + places, false, false, false, true);
                String DateTime[] = CommonUtility.getDateTime();
                String date = DateTime[0];
                String time = DateTime[1];
                date = CommonUtility.convertToEnglishDigits(date);
                time = CommonUtility.convertToEnglishDigits(time);

                String leftRightAlign = CommonUtility.leftRightAlignbill(date, time);
                String agentid = CommonUtility.leftRightAlignbill(getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                String transno = CommonUtility.leftRightAlignbill("Trans no", response.getTransId());
                String sendername = CommonUtility.leftRightAlignbill("Sender Name", response.getSn());
                String sendermobile = CommonUtility.leftRightAlignbill("Sender Mobile No", response.getSenderMobile());
                String benename = CommonUtility.leftRightAlignbill("Bene Name", response.getBeneName());
                String beneacc = CommonUtility.leftRightAlignbill("Beneficiary Acc", response.getBeneAccont());
                String beneifsc = CommonUtility.leftRightAlignbill("IFSC Code", response.getBankIfscCode());
                String transferamount = CommonUtility.leftRightAlignbill("Transfer Amount", "Rs. " + response.getAmount());
                String chargesamount = CommonUtility.leftRightAlignbill("Charges", "Rs. " + response.getCharges());
                String remitteMode = CommonUtility.leftRightAlignbill("Type", response.getRemitteMode());
                String dateTime = CommonUtility.leftRightAlignbill("Date", response.getDateTime());
                String gstNumber = CommonUtility.leftRightAlignbill("GST Number", PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("bbps_gst_no", ""));

                String pdftextObserve = "";
                String pdftext = "";
                try {
                    if (PreferenceManager.getDefaultSharedPreferences(this).getString("receiptTransVisiblity", "").
                            equalsIgnoreCase("Y")) {
                        pdftext = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("receiptTransMessage", "");
                        pdftextObserve = "                              ";
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String printData = leftRightAlign + "\n"
                        + "DMT Invoice\n"
                        + "Yes Bank\n"
                        + "..............................\n"
                        + agentid
                        + transno
                        + sendername
                        + sendermobile
                        + benename
                        + beneacc
                        + beneifsc
                        + transferamount
                        + chargesamount
                        + remitteMode
                        + dateTime
                        + gstNumber
                        + "* Charges are inclusive of GST\n"
                        + "                              \n"
                        + pdftext + "\n"
                        + pdftextObserve + "\n"
                        + "xxxx Customer Copy xxxx\nThank you!!\n";
                mHoinPrinter.printText(printData, false, false, false, true);
            }
        }
    }

    /**
     * Handles messages from BluetoothChatService. MESSAGE_TOAST posts printerConnectionError to
     * the main looper. MESSAGE_dialoge dismisses the progress dialog and the tracked error dialog.
     * Other messages are ignored.
     */
    public class PrinterHN320 extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TOAST:
                    try {
                        new Handler(Looper.getMainLooper())
                                .post(new Runnable() {
                                    @Override
                                    public void run() {
                                        printerConnectionError();
                                    }
                                });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                case MESSAGE_dialoge:
                    if (progress != null) {
                        progress.dismiss();
                    }
                    try {
                        if (dialogprinter != null) {
                            if (dialogprinter.isShowing()) {
                                dialogprinter.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
            }
        }
    }


    /**
     * Connection attempt started from row 0 of the printer list. onPreExecute shows the progress
     * dialog and the 50-second error timer. doInBackground reads the saved printer and either
     * opens the device picker, connects by the shared prefix and name rules, or posts a
     * Retry/Change device dialog to the main thread.
     */
    public class HN320 extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                if (progress != null) {
                    progress.show();
                    try {
                        if (dialogprinter != null) {
                            if (dialogprinter.isShowing()) {
                                dialogprinter.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    Handler handler = new Handler();
                    Runnable r = new Runnable() {
                        public void run() {
                            try {
                                if (progress.isShowing() && progress != null) {
                                    progress.cancel();
                                    printerConnectionError();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    };
                    handler.postDelayed(r, 50000);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            // Sets iOption to 1 before any connection attempt on this path.
            iOption = 1;
            String address = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("Last connected printer1", "");
            // With no saved printer, the device picker opens under
            // REQUEST_CONNECT_DEVICE_INSECURE, and the progress dialog is dismissed.
            if (address.equalsIgnoreCase("")) {
                Intent enableIntent = new Intent(RKBYBLTransactionSummary.this, DeviceListActivity.class);
                startActivityForResult(enableIntent, REQUEST_CONNECT_DEVICE_INSECURE);
                try {
                    if (progress != null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (!address.equalsIgnoreCase("")) {

                // Discovery is asynchronous. The membership check right after it only sees devices
                // already in mNewDevicesList, and nothing in this class adds to that list, so a
                // paired saved printer is taken as it is.
                doDiscovery();
                // A saved printer is accepted if it is in mNewDevicesList, or if mService finds it
                // and reports it as bonded.
                if (mNewDevicesList.contains(address) || (mService != null && mService.getDevByMac(address) != null && mService.getDevByMac(address).getBondState() == BluetoothDevice.BOND_BONDED)) {
                    try {// Get the device MAC address
                        BluetoothDevice device = mService.getDevByMac(address);
                        BluetoothClass bluetoothClass = device.getBluetoothClass();
                        try {
                            String mac_adress = address.substring(0, 9);
                            if (mac_adress.equalsIgnoreCase("00:04:3E:")) {
                                iOption = 1;
                                // Attempt to connect to the device
                                mChatService.connect(device);
                            } else if (mac_adress.equalsIgnoreCase("DC:0D:30:")
                                    || mac_adress.equalsIgnoreCase("00:1B:10:")
                                    || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT58OP") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {
                                try {
                                    mHoinPrinter = HoinPrinter.getInstance(RKBYBLTransactionSummary.this, 1, RKBYBLTransactionSummary.this);
                                    mHoinPrinter.switchType(false);
                                    if (mService != null) {
                                        mdevicenew = mService.getDevByMac(address);
                                    }
                                    mHoinPrinter.connect(address);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).edit().putString("Last connected printer1", "").apply();
                                Toast.makeText(RKBYBLTransactionSummary.this, "Please select a valid printer", Toast.LENGTH_LONG).show();

                                try {
                                    if (progress != null) {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // doInBackground runs on a worker thread, so the error dialog is built and
                    // shown through a Handler on the main looper.
                    Looper looper = Looper.getMainLooper();
                    new Handler(looper).post(new Runnable() {
                        @Override
                        public void run() {
                            // Same Retry and Change device handling as printerConnectionError, but
                            // kept in builder2. Retry reconnects to the saved printer with a fresh
                            // 50-second timer; Change device asks to enable Bluetooth or opens the
                            // picker.
                            builder2 = AlertManagerKt.printerDialog(RKBYBLTransactionSummary.this, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device), granted -> {
                                if (granted) {
                                    try {
                                        if (progress != null) {
                                            progress.show();
                                        }
                                        try {
                                            if (dialogprinter != null) {
                                                if (dialogprinter.isShowing()) {
                                                    dialogprinter.dismiss();
                                                }
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        Handler handler = new Handler();
                                        Runnable r = new Runnable() {
                                            public void run() {
                                                if (progress.isShowing() && progress != null) {
                                                    progress.cancel();
                                                    printerConnectionError();
                                                }
                                            }
                                        };
                                        handler.postDelayed(r, 50000);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    String str = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("Last connected printer1", "");
                                    try {// Get the device MAC address
                                        BluetoothDevice device = mService.getDevByMac(str);
                                        BluetoothClass bluetoothClass = device.getBluetoothClass();
                                        try {
                                            String mac_adress = str.substring(0, 9);
                                            if (mac_adress.equalsIgnoreCase("00:04:3E:")) {
                                                iOption = 1;
                                                // Attempt to connect to the device
                                                mChatService.connect(device);
                                            } else if (mac_adress.equalsIgnoreCase("DC:0D:30:")
                                                    || mac_adress.equalsIgnoreCase("00:1B:10:")
                                                    || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(str).getName()).contains("BTprinter") || mService.getDevByMac(str).getName().toString().contains("MT58OP") || mService.getDevByMac(str).getName().toString().contains("MT580P-LE") || mService.getDevByMac(str).getName().toString().contains("MT580P") || mService.getDevByMac(str).getName().toString().contains("MT58OP-LE")) {
                                                try {
                                                    mHoinPrinter = HoinPrinter.getInstance(RKBYBLTransactionSummary.this, 1, RKBYBLTransactionSummary.this);
                                                    mHoinPrinter.switchType(false);
                                                    if (mService != null) {
                                                        mdevicenew = mService.getDevByMac(str);
                                                    }
                                                    mHoinPrinter.connect(str);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            } else {
                                                PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).edit().putString("Last connected printer1", "").apply();
                                                Toast.makeText(RKBYBLTransactionSummary.this, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                try {
                                                    if (progress != null) {
                                                        if (progress.isShowing()) {
                                                            progress.dismiss();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }


                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    if (!mService.isBTopen()) {
                                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableIntent, REQUEST_CODE_BLUTOOTH);
                                        try {
                                            if (builder2 != null) {
                                                builder2.dismiss();
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        try {
                                            if (builder2 != null) {
                                                builder2.cancel();
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        Intent serverIntent = new Intent(RKBYBLTransactionSummary.this, DeviceListActivity.class);
                                        startActivityForResult(serverIntent, REQUEST_CODE_Device);

                                        try {
                                            if (progress != null) {
                                                if (progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                }
                                return null;
                            });
                            try {
                                if (mChatService != null) {
                                    mChatService.stop();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                if (mService != null) {
                                    mService.stop();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // As in printerConnectionError, an already tracked dialog is shown in
                            // place of builder2.
                            if (dialogprinter == null) {
                                dialogprinter = builder2;
                            }
                            if (!dialogprinter.isShowing()) {
                                dialogprinter.show();
                            }
                        }
                    });

                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
        }

    }

    /**
     * Any discovery already running is cancelled before a new one starts, so a single scan is
     * active at a time.
     */
    private void doDiscovery() {
        try {
            if (mService.isDiscovering()) {
                mService.cancelDiscovery();
            }

            // Request discover from BluetoothService
            mService.startDiscovery();
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
    }


    /**
     * Shows the printer-model list dialog at 95% of the screen width and 80% of its height; a 1080
     * by 2400 screen gives 1026 by 1920. The list rows come from PrinterModel.addPrinterModel().
     */
    private void showStateDialog() {
        try {
            printerList = PrinterModel.addPrinterModel();
            stateDialog = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int mHeight = (int) (dm.heightPixels * 0.8);
            int mWidth = (int) (dm.widthPixels * .95);
            stateDialog.setCancelable(true);
            stateDialog.getWindow().setLayout(mWidth, mHeight);
            stateDialog.getWindow().setGravity(Gravity.CENTER);
            stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            stateDialog.setContentView(R.layout.dialoge_printer);
            lv_state = stateDialog.findViewById(R.id.lv_state);
            setStateAdapter();
            if (stateDialog != null) {
                if (!stateDialog.isShowing()) {
                    stateDialog.show();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Rows 1 to 4 log an analytics label for their row, then run the same saved-printer connection
     * flow as newPrinter inline. Row 0 logs its label and starts the HN320 task. Any other
     * position does nothing.
     */
    public void setStateAdapter() {
        try {
            PrinterModelAdapter adapter = new PrinterModelAdapter(RKBYBLTransactionSummary.this, printerList);
            lv_state.setAdapter(adapter);
            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    if (position == 1 || position == 2 || position == 3 || position == 4) {
                        try {
                            posGlobal = position;
                            stateDialog.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            if (position == 1) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HN500", "Print Receipt button clicked");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    if (position == 2) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer EC200", "Print Receipt button clicked");
                                    } else if (position == 3) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HOP-E200", "Print Receipt button clicked");
                                    } else if (position == 4) {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer Mantra", "Print Receipt button clicked");
                                    }
                                } catch (Exception e) {

                                }
                            }
                            // A new progress dialog replaces the field before the timer is posted,
                            // so the timer checks this dialog, not an earlier one.
                            progress = new ProgressDialog(RKBYBLTransactionSummary.this);
                            progress.setMessage(getString(R.string.connection_blue));
                            progress.setCanceledOnTouchOutside(false);
                            progress.show();
                            try {
                                if (dialogprinter != null) {
                                    if (dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            Handler handler = new Handler();
                            Runnable r = new Runnable() {
                                public void run() {
                                    if (progress.isShowing() && progress != null) {
                                        progress.cancel();
                                        printerConnectionError();
                                    }
                                }
                            };
                            handler.postDelayed(r, 50000);
                            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            Device_mac = PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).getString("Last connected printer1", "");
                            if (!mBluetoothAdapter.isEnabled()) {
                                if (!mService.isBTopen()) {
                                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableIntent, REQUEST_CODE_BLUTOOTH);
                                }
                                progress.dismiss();
                            } else {
                                if (Device_mac != null && Device_mac != "") {
                                    if (mBluetoothAdapter.isEnabled()) {
                                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

                                        // If there are paired devices
                                        if (pairedDevices != null && pairedDevices.size() > 0) {
                                            boolean mBluetoothConnected = false;
                                            // Loop through paired devices
                                            for (BluetoothDevice device : pairedDevices) {
                                                address = device.getAddress();
                                                BluetoothClass bluetoothClass = device.getBluetoothClass();
                                                if (Device_mac.equalsIgnoreCase(address)) {
                                                    mBluetoothConnected = true;

                                                    try {
                                                        String mac_adress = address.substring(0, 9);
                                                        if (mac_adress.equalsIgnoreCase("00:04:3E:")) {
                                                            iOption = 1;
                                                            // Attempt to connect to the device
                                                            mChatService.connect(device);
                                                        } else if (mac_adress.equalsIgnoreCase("DC:0D:30:")
                                                                || mac_adress.equalsIgnoreCase("00:1B:10:")
                                                                || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT58OP") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {

                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(RKBYBLTransactionSummary.this, 1, RKBYBLTransactionSummary.this);
                                                                mHoinPrinter.switchType(false);
                                                                if (mService != null) {
                                                                    mdevicenew = mService.getDevByMac(address);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                        } else {
                                                            PreferenceManager.getDefaultSharedPreferences(RKBYBLTransactionSummary.this).edit().putString("Last connected printer1", "").apply();
                                                            Toast.makeText(RKBYBLTransactionSummary.this, "Please select a valid printer", Toast.LENGTH_LONG).show();


                                                            try {
                                                                if (progress != null) {
                                                                    if (progress.isShowing()) {
                                                                        progress.dismiss();
                                                                    }
                                                                }
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                        }
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    break;
                                                }
                                            }
                                            // The flag is cleared before the scan, so the picker
                                            // opens when the saved printer is no longer paired.
                                            if (!mBluetoothConnected) {
                                                startActivityForResult(new Intent(RKBYBLTransactionSummary.this, DeviceListActivity.class), REQUEST_CODE_Device);
                                                try {
                                                    if (progress != null) {
                                                        if (progress.isShowing()) {
                                                            progress.dismiss();
                                                        }
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else {
                                            startActivityForResult(new Intent(RKBYBLTransactionSummary.this, DeviceListActivity.class), REQUEST_CODE_Device);
                                            try {
                                                if (progress != null) {
                                                    if (progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                } else {
                                    startActivityForResult(new Intent(RKBYBLTransactionSummary.this, DeviceListActivity.class), REQUEST_CODE_Device);
                                    try {
                                        if (progress != null) {
                                            if (progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }

                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (position == 0) {
                        try {
                            posGlobal = position;
                            stateDialog.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HN320", "Print Receipt button clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // The progress dialog is created here but not shown.
                            // HN320.onPreExecute shows it and starts the timer.
                            progress = new ProgressDialog(RKBYBLTransactionSummary.this);
                            progress.setMessage(getString(R.string.connection_blue));
                            progress.setCanceledOnTouchOutside(false);
                            try {
                                hn320 = new HN320();
                                hn320.execute();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
