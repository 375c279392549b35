package spice.mudra.activity;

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
import android.graphics.drawable.ColorDrawable;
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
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
import com.itextpdf.text.Element;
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
import spice.mudra.adapter.PrinterModelAdapter;
import spice.mudra.adapter.TransactionSummaryAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.MyFooter;
import spice.mudra.csplocationcapture.activities.CSPShopDetailsActivity;
import spice.mudra.csplocationcapture.fragments.CSPAddressLocationFragment;
import spice.mudra.csplocationcapture.fragments.CSPAskLocationFragment;
import spice.mudra.milestones.model.MilestoneofferModel;
import spice.mudra.model.PrinterModel;
import spice.mudra.model.TranscDoneResponse;
import spice.mudra.network.Resource;
import spice.mudra.network.Status;
import spice.mudra.newdmt.NewMoneyTransferModule;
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
import spice.mudra.yblmodule.YBLTransactionModel;

/**
 * Implements View.OnClickListener for the back arrow, share, VBD banner and print views;
 * PrinterCallback so HoinPrinter reports its connection state through onState; and VolleyResponse
 * so the redirect request sent by onDirectDownloadClicked returns through onResult. Most steps are
 * wrapped in their own try blocks that log to Crashlytics, so one failing section leaves the rest
 * of the screen working.
 */
public class TransactionSummaryActivity extends RuntimePermissionsActivity implements View.OnClickListener, PrinterCallback, VolleyResponse {
    /**
     * Default shared preferences, assigned partway through onCreate. The location banner listener,
     * moveToLocation and startDrawerActivity read it, so they rely on onCreate having reached that
     * assignment.
     */
    SharedPreferences pref;
    View view;
    private Toolbar mToolbar;
    TextView toolbarTitleText, txtChargesComment;
    ListView mList;
    ImageView backArrowImage, stamp, ivImageView, appLogo;
    TextView reasonText, bankrrn, transId, transdateTime, amountSend, tv_view_details, transGSTNNumber;
    ScrollView scroll_text;
    RelativeLayout redBox, relVbd;
    private RelativeLayout printInvoice, shareInvoice;
    /**
     * The transaction outcome taken from the "data" extra. The screen fields, the PDF, both
     * printers' receipts, the upload intent and the back-navigation preferences all read it; when
     * it is null those reads throw and land in their catch blocks.
     */
    TranscDoneResponse response;
    /**
     * Receives BluetoothService messages. It is created while the activity is constructed on the
     * main thread, so its messages are handled on the main looper, where Print and the retry
     * dialog can touch views.
     */
    private Handler mHandler = new PrinterMessageHandler();
    /**
     * builder holds the retry dialog made by printerConnectionError and builder2 the one made
     * inside HN320. dialogprinter is the dialog actually shown: it takes a new builder only while
     * it is null, and is set back to null when the change-device button is pressed.
     */
    private MaterialDialog builder, builder2, dialogprinter;
    /**
     * Request code for the storage permission request made from the share button and from
     * promptDialogPermission; onPermissionsGranted starts the PDF task when a grant arrives with
     * this code.
     */
    int WRITE_STORAGE = 31;
    private View uknincludedLayout;
    TextView desc;
    /**
     * Rebuilt on every print tap in onClick. printInvoiceInit, newPrinter, the device-picker
     * result, the printer-list cases and both retry dialogs call isBTopen, getDevByMac or stop on
     * it, so they depend on a print tap having happened first.
     */
    private BluetoothService mService;
    /**
     * The one connection progress dialog shared by newPrinter, HN320, the printer-list cases and
     * the retry dialogs. Each path either creates a fresh instance or re-shows the last one, and
     * every 50-second timer checks whether it is still showing before calling
     * printerConnectionError.
     */
    private ProgressDialog progress;
    /**
     * Request codes for the device picker and the system Bluetooth-enable screen; onActivityResult
     * switches on these exact values, so they must stay distinct from 1, the VBD request code.
     */
    private static final int REQUEST_CODE_Device = 11111;
    private static final int REQUEST_CODE_BLUTOOTH = 22222;
    /**
     * Second printer channel, used only for devices whose address begins with 00:04:3E:. It
     * reports to mHandlernew, and is stopped before each retry dialog and in onDestroy.
     */
    private BluetoothChatService mChatService;
    /**
     * The device last handed to HoinPrinter. printHoinInvoice checks its name for "BTprinter" to
     * choose between the single-call receipt with an indented header and the two-call receipt.
     */
    private BluetoothDevice mdevicenew;
    /**
     * Receives BluetoothChatService messages; MESSAGE_TOAST leads to the retry dialog and
     * MESSAGE_dialoge closes the progress and printer dialogs.
     */
    private Handler mHandlernew = new PrinterHN320();
    /**
     * Static, so its value is shared by every instance of this activity; it is set to 1 before
     * each chat-service connect and at the start of HN320's background work.
     */
    public static int iOption;
    /**
     * Message codes compared with msg.what in PrinterMessageHandler and PrinterHN320; they must
     * match the what values the two Bluetooth services send.
     */
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_dialoge = 6;

    /**
     * Request code HN320 passes to the device picker when no printer MAC is saved.
     */
    private static final int REQUEST_CONNECT_DEVICE_INSECURE = 4;
    /**
     * MAC read from "Last connected printer1" at the start of each newPrinter or list-case attempt
     * and compared case-insensitively with every paired device's address.
     */
    private String Device_mac;
    private TextView amountTotal, amount, beneName, beneIFSC, beneAcc, charges, transStatus;
    private TextView senderMobile;
    private TextView transitMode;
    /**
     * Reset to false before each paired-device scan and set to true only when the saved MAC
     * matches a bonded device; if it is still false after the loop, the device picker opens.
     */
    private boolean mBluetoothConnected;
    /**
     * Address of the paired device being examined in a scan loop. It is written on every
     * iteration, so after a scan that skipped everything it holds the last address seen, not the
     * saved one.
     */
    private String address;

    /**
     * HoinPrinter used for printers matched by the listed prefixes, Bluetooth class or name
     * fragments. printInvoiceInit and onDestroy release it, and onState prints through it once
     * state 3 arrives.
     */
    private HoinPrinter mHoinPrinter;
    /**
     * Index of the printer type last tapped in the printer-type list, 0 to 4, set before the
     * connect path for that position starts.
     */
    private int posGlobal = 0;
    /**
     * The HN320 task started from printer-list position 0.
     */
    private HN320 hn320;
    private FrameLayout framelayout;

    private LinearLayout mileView;
    private LinearLayout parentLL;

    /**
     * Created in hitMilestone; its milestone LiveData fills rv_timeline and rv_offer and reveals
     * mileView.
     */
    private MileViewmodel viewModel;
    private RecyclerView rv_timeline, rv_offer;
    /**
     * Printer-type dialog, its list view and its rows: showStateDialog fills printerList from
     * PrinterModel.addPrinterModel and builds the dialog, and setStateAdapter turns each tapped
     * row into a connect path.
     */
    private Dialog stateDialog;
    private ListView lv_state;
    private ArrayList<PrinterModel> printerList;
    /**
     * Set to true only when a success status falls through to the plain tick stamp. It is stored
     * under Constants.CHECK_RATING when leaving, and passed as an extra when falling back to the
     * dashboard.
     */
    private boolean shouldRateDialogShow;

    /**
     * Static HTTP transport and Jackson JSON factory from the Google API client library, built
     * once when the class loads and shared by all instances.
     */
    private static final HttpTransport TRANSPORT = new NetHttpTransport();
    private static final JsonFactory JSON_FACTORY = new JacksonFactory();
    /**
     * Addresses HN320 accepts for the saved printer: the saved MAC is used when this list contains
     * it, or when the device it resolves to is bonded.
     */
    private ArrayList<String> mNewDevicesList = new ArrayList<>();
    /**
     * Absolute path of the last temporary file made by createImageFile; empty until that method
     * runs.
     */
    String mCurrentfilePath = "";

    /**
     * Builds the screen in stages. The large outer try covers views, banners and the response
     * fields, and each banner or field group has its own try so a failure only logs and skips that
     * part. The upload service, the scroll reset and the image banner run after the outer try, so
     * they still run when view setup failed. Order matters: pref must be set before the location
     * banner, and printInvoice and redBox must be found before the response branches change their
     * visibility.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.trasnfer_status_layout);

        try {
            // commit writes synchronously, so hit_super_init is stored before the rest of the
            // screen is built.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("hit_super_init", true).commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // The title and wallet views are found from the toolbar's root view, so they may sit
            // anywhere in the inflated layout; the wallet icon and balance are hidden on this
            // screen.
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
            // The list does not take focus; its adapter is set later from the payload's detail
            // rows.
            mList.setFocusable(false);
            stamp = findViewById(R.id.status_stamp);
            tv_view_details = findViewById(R.id.tv_view_details);
            mileView = findViewById(R.id.mileView);
            rv_offer = findViewById(R.id.rv_offer);
            rv_timeline = findViewById(R.id.rv_timeline);
            framelayout = findViewById(R.id.framelayout);



            // Must be assigned here, before the gmt and location banner blocks below, which read
            // the field pref.
            pref = PreferenceManager.getDefaultSharedPreferences(this);

            // desc lives inside the included uknview layout; checkFinoOrPpi fills it and colours
            // the layout only for the unknown-status response codes.
            uknincludedLayout = findViewById(R.id.uknview);
            desc = uknincludedLayout.findViewById(R.id.desc);
            beneName = findViewById(R.id.bene_name);
            beneIFSC = findViewById(R.id.bene_ifsc);
            txtChargesComment = findViewById(R.id.txtChargesComment);

            transGSTNNumber = findViewById(R.id.transGSTNNumber);
            transId = findViewById(R.id.transId);
            transdateTime = findViewById(R.id.transdateTime);
            transitMode = findViewById(R.id.trans_mode);
            beneAcc = findViewById(R.id.bene_acc_no);
            amount = findViewById(R.id.amount);
            charges = findViewById(R.id.charges);
            amountTotal = findViewById(R.id.amount_total);
            bankrrn = findViewById(R.id.bankrrn);
            transStatus = findViewById(R.id.trans_status);
            amountSend = findViewById(R.id.amountSend);

            redBox = findViewById(R.id.redBox);
            relVbd = findViewById(R.id.relVbd);
            ivImageView = findViewById(R.id.ivImageViewVbd);

            // The share button's view id is submit. onClick compares views by identity, so
            // shareInvoice and printInvoice must be assigned before any click can arrive.
            shareInvoice = findViewById(R.id.submit);
            appLogo = findViewById(R.id.appLogo);
            shareInvoice.setOnClickListener(this);
            printInvoice = findViewById(R.id.printInvoice);
            printInvoice.setOnClickListener(this);

            // The VBD banner shows only when VBD_MODULE_FLAG is Y, the cached vbdStaticResponse
            // has a txnScreenVisibility entry of Y, and VBD_RESULT_PREF parses as JSON with eFlag
            // Y. Example: module flag Y and txnScreenVisibility N sets relVbd to GONE; module flag
            // empty hides it straight away.
            try {
                String vbdFlag = PreferenceManager.getDefaultSharedPreferences(this).getString("VBD_MODULE_FLAG", "");
                if (vbdFlag != null && vbdFlag.equalsIgnoreCase("Y")) {
                    try {
                        String resVbd = PreferenceManager.getDefaultSharedPreferences(this).getString("vbdStaticResponse", "");
                        // Gson returns null for an empty string, so with nothing cached the loop
                        // below throws into the inner catch and relVbd keeps whatever visibility
                        // the layout gives it.
                        VBDStaticResponse response = new Gson().fromJson(resVbd, VBDStaticResponse.class);
                        // The loop does not stop at the first txnScreenVisibility key, so when
                        // several entries carry it, the last one decides the visibility.
                        for (int i = 0; i < response.getKeyValues().size(); i++) {
                            String key = response.getKeyValues().get(i).getName();
                            if (key != null && key.equalsIgnoreCase("txnScreenVisibility")) {
                                String value = response.getKeyValues().get(i).getValue();
                                if (value.equalsIgnoreCase("Y")) {
                                    // This local pref shadows the field of the same name inside
                                    // this block; it holds the VBD result JSON text, not a
                                    // SharedPreferences object.
                                    String pref = PreferenceManager.getDefaultSharedPreferences(this).getString("VBD_RESULT_PREF", "");
                                    if (pref != null && pref.length() > 0) {
                                        JSONObject jsonObject = new JSONObject(pref);
                                        String eFlag = jsonObject.optString("eFlag");
                                        if (eFlag != null && eFlag.equalsIgnoreCase("Y")) {
                                            relVbd.setVisibility(View.VISIBLE);
                                            RequestOptions options = new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                                    .error(R.drawable.placeholder_bannner)
                                                    .fallback(R.drawable.placeholder_bannner)
                                                    .placeholder(R.drawable.placeholder_bannner);

                                            // Scans the same key list again for getPolicyApp and
                                            // loads its value as the banner image with Glide
                                            // through CommonUtility.setGlideImage, stopping at the
                                            // first match. The placeholder drawable covers
                                            // loading, errors and a null URL, and images are
                                            // cached on disk after decoding.
                                            for (int j = 0; j < response.getKeyValues().size(); j++) {
                                                if (response.getKeyValues().get(j).getName().equals("getPolicyApp")) {
                                                    CommonUtility.setGlideImage(TransactionSummaryActivity.this, response.getKeyValues().get(j).getValue(), ivImageView, options);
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
                    // The click listener is attached whenever the module flag is Y, even if the
                    // steps above hid the banner; a tap opens InitiateVbdPolicyActivity through
                    // onClick.
                    relVbd.setOnClickListener(this);
                } else {
                    relVbd.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // gmttransamessage holds flag|html, split on the pipe. Example: "Y|<b>Note</b>" shows
            // the layout with bold text; "N|text" or an empty value hides it; "Y" with no second
            // part throws on index 1, is logged, and leaves the layout's default visibility.
            try {
                View gmtLayout = findViewById(R.id.gmtview);
                TextView gmttext = gmtLayout.findViewById(R.id.gmttext);
                String message = pref.getString("gmttransamessage", "");
                String[] splitMesage = message.split("\\|");
                if (splitMesage[0].equalsIgnoreCase("Y")) {
                    String msg = splitMesage[1];
                    try {
                        if (msg != null && message.length() > 1) {
                            gmtLayout.setVisibility(View.VISIBLE);
                            // Html.fromHtml with a flags argument exists from API 24; older
                            // versions use the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                gmttext.setText(Html.fromHtml(msg, Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                gmttext.setText(Html.fromHtml(msg));
                            }
                        } else {
                            gmtLayout.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    gmtLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // CSP LOCATION BANNER
            try {
                // Both the banner and the popup need the address-location flag to be A or L and
                // the DMT service flag to be Y; inside that, the banner and the popup each have
                // their own Y flag. A leads to the shop-details screen and L to the location
                // fragment through moveToLocation.
                View locationBanner = findViewById(R.id.locationBanner);
                if ((pref.getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A") || pref.getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) && pref.getString("csp_location_dmt_service_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")) {
                    if (pref.getString("csp_location_dmt_banner_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")) {
                        locationBanner.setVisibility(View.VISIBLE);

                        TextView txtTitle = locationBanner.findViewById(R.id.txtTitle);
                        TextView txtDescription = locationBanner.findViewById(R.id.txtDescription);
                        TextView btnGetMoreBusiness = locationBanner.findViewById(R.id.btnGetMoreBusiness);

                        // Title, description and button text are stored as HTML and rendered with
                        // the single-argument fromHtml.
                        txtTitle.setText(Html.fromHtml(pref.getString("csp_location_title%&*%*&^%&^*^", "")));
                        txtDescription.setText(Html.fromHtml(pref.getString("csp_location_description%&*%*&^%&^*^", "")));
                        btnGetMoreBusiness.setText(Html.fromHtml(pref.getString("csp_location_button_text%&*%*&^%&^*^", "")));

                        locationBanner.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    // The analytics event is sent before navigating and in its own
                                    // try, so an analytics failure does not block the navigation.
                                    MudraApplication.setGoogleEvent(TransactionSummaryActivity.this.getClass().getSimpleName() + "- CSP location capture banner DMT- Agree", "clicked",
                                            "CSP location capture banner DMT");

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                // The flag is read again at tap time, so a value changed after
                                // onCreate decides where the tap goes; a value that is neither A
                                // nor L by then makes the tap do nothing beyond the event.
                                if (pref.getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A")) {
                                    try {
                                        Intent intent = new Intent(TransactionSummaryActivity.this, CSPShopDetailsActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                } else if (pref.getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) {
                                    moveToLocation();
                                }
                            }
                        });

                    } else {
                        locationBanner.setVisibility(View.GONE);
                    }

                    // The popup flag is checked independently of the banner flag, so the popup can
                    // appear when the banner stays hidden, and both can appear together.
                    if (pref.getString("csp_location_dmt_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")) {
                        if (pref.getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A")) {
                            try {
                                Bundle bundle = new Bundle();
                                // Passes DMT as NEVIGATE_FROM, the same tag moveToLocation puts in
                                // its bundle.
                                bundle.putString("NEVIGATE_FROM", "DMT");

                                CSPAddressLocationFragment cspAddressLocationFragment = new CSPAddressLocationFragment();
                                cspAddressLocationFragment.setArguments(bundle);

                                cspAddressLocationFragment.show(getSupportFragmentManager(), "CSP_LOCATION_FRAGMENT");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (pref.getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) {
                            moveToLocation();
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                reasonText = findViewById(R.id.reson);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Status SU or S is a success family split further by response code; FL is
                // failure; any other status is treated as pending. Each branch sets the stamp and
                // status text and reports a status letter through hitNetcore. If the intent has no
                // extras, getExtras returns null and the catch below shows the pending state.
                response = getIntent().getExtras().getParcelable("data");
                if (response != null) {
                    // Printing is offered only for SU or S; the failure and pending branches hide
                    // printInvoice, so onClick's print path can only be reached after a
                    // success-family status.
                    if (response.getResponseStatus().equalsIgnoreCase("SU") || response.getResponseStatus().equalsIgnoreCase("S")) {
                        printInvoice.setVisibility(View.VISIBLE);
                        redBox.setVisibility(View.GONE);
                        // Example: sender name Test and mobile 9000000000 give "Test (9000000000)
                        // " followed by the transferred_success string. This text is kept even
                        // when the response code below switches the stamp to pending or unknown.
                        transStatus.setText(response.getPayload().getSenderName() + " (" + response.getPayload().getSenderMobile() + ") " + getString(R.string.transferred_success));

                        // Code 176 keeps the success text but shows the pending stamp and a yellow
                        // box with the server's description, and reports P.
                        if (response.getResponseCode().equals("176")) {
                            stamp.setImageResource(R.drawable.pending_new);
                            try {
                                redBox.setVisibility(View.VISIBLE);
                                redBox.setBackgroundResource(R.drawable.yellow_box);
                                reasonText.setText(response.getResponseDesc());
                                reasonText.setTextColor(getResources().getColor(R.color.black_text));

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // Each hitNetcore call is wrapped separately, so an analytics
                                // failure never changes the stamp or text already set.
                                hitNetcore("P", response.getPayload().getRemittFinalAmt(), response.getPayload().getTransId());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (response.getResponseCode().equals("UKN") || response.getResponseCode().equals("177") || response.getResponseCode().equals("010")) {
                            stamp.setImageResource(R.drawable.new_unknown);
                            try {
                                redBox.setVisibility(View.VISIBLE);
                                redBox.setBackgroundResource(R.drawable.yellow_box);
                                reasonText.setText(response.getResponseDesc());
                                reasonText.setTextColor(getResources().getColor(R.color.black_text));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                checkFinoOrPpi();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                hitNetcore("UKN", response.getPayload().getRemittFinalAmt(), response.getPayload().getTransId());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (response.getResponseCode().equals("178")) {
                            stamp.setImageResource(R.drawable.pending_new);
                            try {
                                CommonUtility.transactionSuccess(this);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                hitNetcore("P", response.getPayload().getRemittFinalAmt(), response.getPayload().getTransId());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // Any other code under SU or S counts as completed: tick stamp, rating
                            // flag set for the next screen, reported as S.
                            stamp.setImageResource(R.drawable.motion_tick);
                            shouldRateDialogShow = true;
                            try {
                                hitNetcore("S", response.getPayload().getRemittFinalAmt(), response.getPayload().getTransId());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } else {
                        // FL hides printing, shows the failed stamp and puts the server's
                        // description in reasonText; redBox is left as the layout sets it.
                        if (response.getResponseStatus().equalsIgnoreCase("FL")) {
                            printInvoice.setVisibility(View.GONE);
                            stamp.setImageResource(R.drawable.failed_new);
                            try {
                                reasonText.setText(response.getResponseDesc());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            transStatus.setText(getResources().getString(R.string.unable_to_transfer));
                            try {
                                hitNetcore("F", response.getPayload().getRemittFinalAmt(), response.getPayload().getTransId());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // Any status other than SU, S or FL is shown as in process with the
                            // pending stamp and reported as P.
                            printInvoice.setVisibility(View.GONE);
                            stamp.setImageResource(R.drawable.pending_new);
                            transStatus.setText(getResources().getString(R.string.trans_in_process));
                            try {
                                hitNetcore("P", response.getPayload().getRemittFinalAmt(), response.getPayload().getTransId());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }

                    // Capitalises the first letter, e.g. "abc" becomes "Abc". A null or empty name
                    // throws inside the try and the value is shown unchanged.
                    String beneName = response.getPayload().getBeneName();
                    try {
                        beneName = beneName.substring(0, 1).toString().toUpperCase() + beneName.substring(1, beneName.length());
                    } catch (Exception ex) {

                    }
                    this.beneName.setText(beneName);
                    beneIFSC.setText(response.getPayload().getBankIfsc());
                    transitMode.setText(response.getPayload().getRemittMode());
                    beneAcc.setText(response.getPayload().getBeneAccNo());
                    // Amounts are shown as the Rs string resource followed by the raw payload
                    // string; no number formatting is applied.
                    amount.setText(getResources().getString(R.string.Rs) + response.getPayload().getRemittFinalAmt());

                    try {
                        transdateTime.setText(response.getPayload().getDateTime());
                        transGSTNNumber.setText(response.getPayload().getGstNumber());
                        transId.setText(response.getPayload().getTransId());
                        bankrrn.setText(response.getPayload().getBankRrn());
                        // lineData is server HTML rendered into the charges comment; any failure
                        // in this group leaves the remaining fields of the group unset.
                        txtChargesComment.setText(Html.fromHtml(response.getPayload().getLineData()));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        appLogo.setVisibility(View.VISIBLE);
                        // The logo comes from the static NewMoneyTransferModule.isFino flag, not
                        // from the response.
                        if (NewMoneyTransferModule.isFino) {
                            appLogo.setBackgroundResource(R.drawable.fino);
                        } else {
                            appLogo.setBackgroundResource(R.drawable.logo_drawer);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // Appends "/-" after the amount, e.g. Rs text then "1000/-".
                        amountSend.setText(getResources().getString(R.string.Rs) + response.getPayload().getRemittFinalAmt() + "/-");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        amountSend.setText(getResources().getString(R.string.Rs) + response.getPayload().getRemittFinalAmt() + "/-");
                    }
                    charges.setText(getResources().getString(R.string.Rs) + response.getPayload().getAgentCharges());
                    try {
                        amountTotal.setText(getResources().getString(R.string.Rs) + response.getPayload().getRemittTotAmt() + "/-");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        amountTotal.setText(getResources().getString(R.string.Rs) + response.getPayload().getRemittTotAmt() + "/-");
                    }

                    try {
                        // transDetails is preferred and details is used only when transDetails is
                        // null or empty. The list is hidden only when transDetails is present but
                        // empty, so with transDetails null and details empty the list stays
                        // visible without an adapter.
                        if (response.getPayload().getTransDetails() != null && response.getPayload().getTransDetails().size() > 0) {
                            mList.setAdapter(new TransactionSummaryAdapter(this, response.getPayload().getTransDetails()));
                        } else if (response.getPayload().getDetails() != null && response.getPayload().getDetails().size() > 0) {
                            mList.setAdapter(new TransactionSummaryAdapter(this, response.getPayload().getDetails()));
                        }
                        if ((response.getPayload().getTransDetails() != null) && response.getPayload().getTransDetails().size() == 0) {
                            mList.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } catch (Exception e) {
                // Any uncaught failure in the response block resets the stamp to pending and the
                // text to in process, even if a success stamp had already been set.
                stamp.setImageResource(R.drawable.pending_new);
                transStatus.setText(getString(R.string.trans_in_process));
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            // stamp is checked because the failure may have happened before the views were looked
            // up.
            if (stamp != null) {
                stamp.setImageResource(R.drawable.pending_new);
                transStatus.setText(getString(R.string.trans_in_process));
            }
            Crashlytics.logException(e);
        }

        try {
            // Copies the status, description and every payload field into extras for UploadAWSData
            // with UPLOAD_TYPE DMT and an empty TRANSACTION_TYPE. It sits outside the main try, so
            // it still runs when view setup failed; a null response throws here and is logged, and
            // no service starts.
            Intent mServiceIntent = new Intent(this, UploadAWSData.class);
            mServiceIntent.putExtra("TRANSACTION_TYPE", "");
            mServiceIntent.putExtra("STATUS", response.getResponseStatus());
            mServiceIntent.putExtra("DESCRIPTION", response.getResponseDesc());
            mServiceIntent.putExtra("AGENT_NAME", response.getPayload().getAgentName());
            mServiceIntent.putExtra("AGENT_BALANCE", response.getPayload().getAgentBal());
            mServiceIntent.putExtra("TRANSACTION_ID", response.getPayload().getTransId());
            mServiceIntent.putExtra("SENDER_MOBILE", response.getPayload().getSenderMobile());
            mServiceIntent.putExtra("WALLET_TYPE", response.getPayload().getWalletType());
            mServiceIntent.putExtra("SENDER_BALANCE", response.getPayload().getSenderBalance());
            mServiceIntent.putExtra("TRANSFER_LIMIT", response.getPayload().getTransferLimit());
            mServiceIntent.putExtra("UPLOAD_LIMIT", response.getPayload().getUploadLimit());
            mServiceIntent.putExtra("BENE_NAME", response.getPayload().getBeneName());
            mServiceIntent.putExtra("AGENT_CHARGES", response.getPayload().getAgentCharges());
            mServiceIntent.putExtra("REMIT_FINAL_AMOUNT", response.getPayload().getRemittFinalAmt());
            mServiceIntent.putExtra("BENE_ACCOUNT_NUM", response.getPayload().getBeneAccNo());
            mServiceIntent.putExtra("BANK_IFSC", response.getPayload().getBankIfsc());
            mServiceIntent.putExtra("REMIT_MODE", response.getPayload().getRemittMode());
            mServiceIntent.putExtra("TOTAL_AMOUNT", response.getPayload().getRemittTotAmt());
            mServiceIntent.putExtra("UPLOAD_TYPE", "DMT");

            startService(mServiceIntent);
        } catch (Exception ignore) {
            Crashlytics.logException(ignore);
        }

        try {
            scroll_text = findViewById(R.id.scroll_text);
            // Scrolls the page back to the top after the fields are filled.
            scroll_text.fullScroll(ScrollView.FOCUS_UP);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        // The image banner reads Constants.RELIGARE_DMT_REDIRECTION as flag|englishUrl|hindiUrl.
        // Index 0 must be Y; index 2 is used when the language preference equals the Hindi
        // constant, otherwise index 1. A value without a pipe hides the image.
        ImageView imgRel = findViewById(R.id.imgReligare);
        try {
            String elifebalreligare = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.RELIGARE_DMT_REDIRECTION, "");
            if (elifebalreligare != null && elifebalreligare.length() > 0 && elifebalreligare.contains("|")) {
                String[] splitreligare = elifebalreligare.split("\\|");

                if (splitreligare[0].equalsIgnoreCase("Y")) {
                    imgRel.setVisibility(View.VISIBLE);
                    // Universal Image Loader options: memory and disk caching, a stretched exact
                    // scale, EXIF orientation, and the banner placeholder while loading and on
                    // failure.
                    DisplayImageOptions options = new DisplayImageOptions.Builder()
                            .cacheInMemory(true)
                            .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                            .showImageOnLoading(R.drawable.placeholder_bannner)
                            .showImageOnFail(R.drawable.placeholder_bannner)
                            .cacheOnDisk(true)
                            .considerExifParams(true)
                            .bitmapConfig(Bitmap.Config.ARGB_8888)
                            .build();

                    // The default passed is HINDI_PREF, so with no language stored the index 2 URL
                    // is used; a two-part value then throws and the catch hides the image.
                    if (PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF) != null &&
                            PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                        ImageLoader.getInstance().displayImage(splitreligare[2], imgRel, options);
                    } else {
                        ImageLoader.getInstance().displayImage(splitreligare[1], imgRel, options);
                    }

                    imgRel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A tap checks RINSURANCE_ENABLED at that moment; when Y it splits
                            // RINSURANCE_REDIRECTION as service|subService|serviceAction and calls
                            // onDirectDownloadClicked, whose reply arrives in onResult. Fewer than
                            // three parts throws, is logged, and no request is sent.
                            if (PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("RINSURANCE_ENABLED", "").equalsIgnoreCase("Y")) {
                                try {
                                    MudraApplication.setGoogleEvent("DMT Religare Service Dashboard", "clicked",
                                            "DMT Service Dashboard");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    String elifebalreligare = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("RINSURANCE_REDIRECTION", "");
                                    String[] split = elifebalreligare.split("\\|");

                                    String service = split[0];
                                    String subService = split[1];
                                    String serviceAction = split[2];

                                    onDirectDownloadClicked(service, subService, serviceAction);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent("DMT Religare Service Dashboard not available", "clicked",
                                            "DMT Service Dashboard");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    });
                } else {
                    imgRel.setVisibility(View.GONE);
                }
            } else {
                imgRel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            // On any error the image is hidden so a partly configured banner does not stay on
            // screen.
            imgRel.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }

    }

    /**
     * Shows the uknview alert for unknown-status results with text and colour from preferences:
     * keys ending FIN when isFino is set, keys ending Ppi otherwise. The text key ends Hi when the
     * language preference equals the Hindi constant, En otherwise. Color.parseColor throws on an
     * empty or malformed colour; by then the layout is visible with its text, and onCreate's
     * wrapper logs the exception.
     */
    private void checkFinoOrPpi() {
        if (NewMoneyTransferModule.isFino) {
            String finflag = PreferenceManager.getDefaultSharedPreferences(this).getString("uknAlertFlagyFIN", "");
            if (finflag.equalsIgnoreCase("Y")) {
                uknincludedLayout.setVisibility(View.VISIBLE);
                String bgcolor = PreferenceManager.getDefaultSharedPreferences(this).getString("uknAlertBgCoFIN", "");
                String finDesc = "";
                String lang = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                if (lang.equalsIgnoreCase(Constants.HINDI_PREF)) {
                    finDesc = PreferenceManager.getDefaultSharedPreferences(this).getString("uknAlertTxtHiFIN", "");
                } else {
                    finDesc = PreferenceManager.getDefaultSharedPreferences(this).getString("uknAlertTxtEnFIN", "");
                }
                desc.setText(Html.fromHtml(finDesc));
                uknincludedLayout.setBackgroundColor(Color.parseColor(bgcolor));
            } else {
                uknincludedLayout.setVisibility(View.GONE);
            }
        } else {
            String ppiFLag = PreferenceManager.getDefaultSharedPreferences(this).getString("uknAlertFlagPpi", "");
            if (ppiFLag.equalsIgnoreCase("Y")) {
                uknincludedLayout.setVisibility(View.VISIBLE);
                String bgcolor = PreferenceManager.getDefaultSharedPreferences(this).getString("uknAlertBgCoPpi", "");
                String finDesc = "";
                String lang = PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                if (lang.equalsIgnoreCase(Constants.HINDI_PREF)) {
                    finDesc = PreferenceManager.getDefaultSharedPreferences(this).getString("uknAlertTxtHiPpi", "");
                } else {
                    finDesc = PreferenceManager.getDefaultSharedPreferences(this).getString("uknAlertTxtEnPpi", "");
                }
                desc.setText(Html.fromHtml(finDesc));
                uknincludedLayout.setBackgroundColor(Color.parseColor(bgcolor));
            } else {
                uknincludedLayout.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void onClick(View view) {
        // Dispatches by view identity. Back behaves like the system back button. Share checks
        // storage permissions on API 24 and above and requests them with WRITE_STORAGE when
        // missing, starting the PDF task directly on older versions. The VBD banner opens the
        // policy screen for result code 1 with the transaction id. Print builds both Bluetooth
        // services and then checks for an adapter.
        if (view == backArrowImage) {
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == shareInvoice) {
            try {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- DMT invoice generated", "Clicked",
                            "DMT invoice generated");
                } catch (Exception ignored) {
                }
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
        } else if (view == relVbd) {
            try {
                MudraApplication.setGoogleEvent("" + this.getClass().getSimpleName() + "- VBD get policy",
                        "clicked", "VBD get policy");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                Intent intent = new Intent(this, InitiateVbdPolicyActivity.class);
                intent.putExtra("txnId", response.getPayload().getTransId());
                startActivityForResult(intent, 1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == printInvoice) {
            try {
                MudraApplication.setGoogleEvent(TransactionSummaryActivity.this.getClass().getSimpleName() + "- DMT Print Invoice",
                        "clicked", "DMT Print Invoice");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // Both services are rebuilt on every print tap around the current response,
                // replacing earlier instances; mService must exist before printInvoiceInit, which
                // calls isBTopen on it.
                mService = new BluetoothService(this, mHandler, response, (YBLTransactionModel) null, true, false);
                try {
                    // A failure building the chat service is logged without stopping the print
                    // flow, so mChatService keeps its previous value.
                    mChatService = new BluetoothChatService(this, mHandlernew, response, (YBLTransactionModel) null, true, false);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // A device without Bluetooth gets a toast and no connection attempt.
                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    printInvoiceInit();
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Toolbar wallet views, looked up and hidden in onCreate.
     */
    ImageView walletIcon;
    TextView walletBalance;

    /**
     * With Bluetooth off, asks the system to enable it (the result returns as
     * REQUEST_CODE_BLUTOOTH, which taps print again) and closes any progress dialog. With
     * Bluetooth on, releases a previous HoinPrinter by switching its mode with -1 and destroying
     * it, then starts a fresh attempt in newPrinter.
     */
    private void printInvoiceInit() {
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {

            if (!mService.isBTopen()) {
                Intent enableBtIntent = new Intent(
                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableBtIntent, REQUEST_CODE_BLUTOOTH);
            }

            if (progress != null) {
                progress.dismiss();
            }
        } else {


            try {
                // The old printer is released and the field cleared before newPrinter may create
                // another through HoinPrinter.getInstance.
                if (mHoinPrinter != null) {
                    mHoinPrinter.swichMode(TransactionSummaryActivity.this, -1, this);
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
     * Leaves flags for the previous screen: redirect_dmt_transaction and refresh_balance true, the
     * sender mobile, and whether to show the rating prompt. Each write uses commit so it is stored
     * before finish. With a null response the sender write throws and the catch starts the
     * dashboard as a new task instead.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("redirect_dmt_transaction", true).commit();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("redirect_dmt_sender", response.getPayload().getSenderMobile()).commit();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refresh_balance", true).commit();
            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(Constants.CHECK_RATING, shouldRateDialogShow).commit();
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
            startDrawerActivity();
        }
    }

    /**
     * The toolbar home button makes the same four writes as onBackPressed and falls back to the
     * dashboard on failure; other menu items go straight to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            try {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("redirect_dmt_transaction", true).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("refresh_balance", true).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("redirect_dmt_sender", response.getPayload().getSenderMobile()).commit();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(Constants.CHECK_RATING, shouldRateDialogShow).commit();
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
                startDrawerActivity();
            }
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Fallback navigation: clears MudraApplication.splashInitRes, sets key_intent to init and
     * starts DashboardActivity with NEW_TASK and CLEAR_TASK, which drops the whole task including
     * this screen; the rating flag travels as an extra.
     */
    private void startDrawerActivity() {
        try {
            try {
                MudraApplication.splashInitRes = "";
            } catch (Exception e) {
            }
            pref.edit().putString("key_intent", "init").commit();
            Intent i = new Intent(this, DashboardActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            i.putExtra("shouldRateDialogShow", shouldRateDialogShow);
            startActivity(i);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends one DMT_TRANSATION analytics event. The service name comes from the first true flag in
     * the order isFino, isNSDL, isIBL, isPPISelected, or stays empty when none is set. Status is
     * the letter chosen in onCreate (S, F, P or UKN), and the amount string is converted by
     * convertStringToDouble.
     */
    private void hitNetcore(String status, String finalAmount, String tid) {
        String serviceType = "";
        if (NewMoneyTransferModule.isFino) {
            serviceType = "FINO";
        } else if (NewMoneyTransferModule.isNSDL) {
            serviceType = "NSDL";
        } else if (NewMoneyTransferModule.isIBL) {
            serviceType = "IBL";
        } else if (NewMoneyTransferModule.isPPISelected) {
            serviceType = "PPI";
        }
        try {
            HashMap<String, Object> mMap = new HashMap<>();
            mMap.put("Mode", "App");
            mMap.put("Amount", KotlinCommonUtilityKt.convertStringToDouble(finalAmount));
            mMap.put("Transaction Status", status);
            mMap.put("Transaction ID", tid);
            mMap.put("Service Name", serviceType);
            mMap.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.DMT_TRANSATION, mMap);
        } catch (Exception ignore) {
            Crashlytics.logException(ignore);
        }

    }

    /**
     * Handles only the banner_redirect_constant reply sent by onDirectDownloadClicked. Status S or
     * SU reads redirectAction from the payload: DOWNLOAD with dwdAction direct decodes redirectUrl
     * into a local file with a notification; other DOWNLOADs go to DownloadManager; WEBVIEW opens
     * WebViewActivity; WEBBROWSER opens an ACTION_VIEW intent. Any other status logs out on the
     * logout code or shows the description.
     */
    @Override
    public void onResult(String response, String code) {
        try {
            if (code.equalsIgnoreCase("banner_redirect_constant")) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String responseString = jsonObject.optString("responseStatus");
                    String responseDesc = jsonObject.optString("responseDesc");
                    String responseCode = jsonObject.optString("responseCode");
                    if (responseString.equalsIgnoreCase("S") || responseString.equalsIgnoreCase("SU")) {
                        // payload is read as text and parsed again, so it must be a JSON object;
                        // when absent, optString gives an empty string and the parse throws into
                        // the catch.
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonObjecPayload = new JSONObject(payload);
                        String redirectAction = jsonObjecPayload.optString("redirectAction");
                        String redirectUrl = jsonObjecPayload.optString("redirectUrl");
                        String dwdFileName = jsonObjecPayload.optString("dwdFileName");
                        if (redirectAction != null && redirectAction.equalsIgnoreCase("DOWNLOAD")) {
                            String dwdAction = jsonObjecPayload.optString("dwdAction");
                            if (dwdAction != null && dwdAction.equalsIgnoreCase("direct")) {
                                // In direct mode redirectUrl carries the file content itself,
                                // decoded to bytes and written under dwdFileName, rather than a
                                // link.
                                byte[] fileArray = CommonUtility.decodeToBytes(redirectUrl);
                                File file = CommonUtility.createFile(TransactionSummaryActivity.this, fileArray, dwdFileName);
                                CommonUtility.pushNotification(TransactionSummaryActivity.this, file, "", false, false);
                            } else {
                                Uri uri = Uri.parse(redirectUrl);
                                DownloadManager mgr = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                // The download may use Wi-Fi or mobile data, notifies when
                                // complete, saves to Downloads/RedirectFile/<dwdFileName> and is
                                // marked as a PDF.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle(dwdFileName);
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile" + "/" + dwdFileName);
                                request.setMimeType("application/pdf");
                                mgr.enqueue(request);
                            }
                        } else if (redirectAction != null && redirectAction.equalsIgnoreCase("WEBVIEW")) {
                            try {
                                // The web view gets the URL, dwdFileName as title, a hidden
                                // toolbar and a fixed serviceSelected tag.
                                Intent intent = new Intent(TransactionSummaryActivity.this, WebViewActivity.class);
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", dwdFileName);
                                intent.putExtra("hideWebToolbar", true);
                                intent.putExtra("serviceSelected", "Religare");
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (redirectAction != null && redirectAction.equalsIgnoreCase("WEBBROWSER")) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl));
                            startActivity(intent);
                        }
                    } else {
                        // optString returns an empty string for a missing key, so these
                        // comparisons need no null checks.
                        if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            logoutUser();
                        } else {
                            errorMessageDialog(responseDesc);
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

    private void logoutUser() {
        try {
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception ignore) {
            Crashlytics.logException(ignore);
        }

    }

    private void errorMessageDialog(String message) {
        AlertManagerKt.showAlertDialog(this, "", message);

    }

    /**
     * Posts the basic URL parameters plus auth token, agent id, client id, requestType APP and the
     * three service parts to utilredirect/v1 under QUADALIN_CORE_URL. The tag
     * banner_redirect_constant is what onResult matches, so the two must change together.
     */
    private void onDirectDownloadClicked(String service, String subService, String serviceAction) {

        try {
            HashMap<String, String> payLoadMap = CommonUtility.getBasicUrlParamsJson(this);
            payLoadMap.put("token", CommonUtility.getAuth());
            payLoadMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            payLoadMap.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            payLoadMap.put("requestType", "APP");
            payLoadMap.put("service", service);
            payLoadMap.put("subService", subService);
            payLoadMap.put("serviceAction", serviceAction);
            CustomDialogNetworkRequest mVolleyNetworkRequest = new CustomDialogNetworkRequest(this, this);
            mVolleyNetworkRequest.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "utilredirect/v1", true, payLoadMap, "banner_redirect_constant", "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles three request codes. 1 is the VBD policy screen: on OK with success it forwards the
     * response, vbdToken and vbdMobile to VBDTransactionActivity and closes; on OK without success
     * it acts like back. REQUEST_CODE_Device is the device picker, which connects to the chosen
     * address. REQUEST_CODE_BLUTOOTH means Bluetooth was enabled, so print is tapped again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        try {
            switch (requestCode) {
                case 1:
                    if (resultCode == RESULT_OK) {
                        if (data.getBooleanExtra("success", false)) {
                            Intent intent1 = new Intent(this, VBDTransactionActivity.class);
                            intent1.putExtra("response", data.getStringExtra("response"));
                            intent1.putExtra("vbdToken", data.getStringExtra("vbdToken"));
                            intent1.putExtra("vbdMobile", data.getStringExtra("vbdMobile"));
                            startActivity(intent1);
                            finish();
                        } else {
                            onBackPressed();
                        }
                    }
                    break;
                case REQUEST_CODE_Device:
                    // A cancelled picker returns without touching progress or the saved printer.
                    if (resultCode != RESULT_OK)
                        return;
                    else {
                        try {
                            // progress was created by whichever path opened the picker; if it is
                            // already showing, no second timer is armed.
                            if (!progress.isShowing()) {
                                progress.show();
                                try {
                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Runnable progressRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        progress.cancel();
                                    }
                                };
                                Handler pdCanceller = new Handler();
                                // This timer only cancels progress after 50 seconds; unlike the
                                // newPrinter timer it does not open the retry dialog.
                                pdCanceller.postDelayed(progressRunnable, 50000);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            if (data != null) {
                                try {
                                    Bundle bundle = data.getExtras();
                                    String address = bundle
                                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                                    // con_dev is kept in a field so PrinterMessageHandler can save
                                    // it as the last printer once BluetoothService reports a
                                    // connection.
                                    con_dev = mService.getDevByMac(address);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }
                            try {
                                if (con_dev != null) {
                                    String result = this.con_dev.getAddress();
                                    // Only addresses starting DC:0D:30: or 00:1B:10: are saved
                                    // straight away; String.valueOf of a BluetoothDevice gives its
                                    // address, so the stored value is a MAC.
                                    String prefix = result.substring(0, 9);
                                    if (prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:")) {
                                        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                Bundle bundle = data.getExtras();
                                String address = bundle.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                                BluetoothDevice bluetoothDevice = mService.getDevByMac(address);
                                BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                                String result = address;

                                // The first nine characters choose the channel. Example:
                                // "00:04:3E:12:34:56" gives "00:04:3E:", which connects through
                                // mChatService with iOption 1; the other listed prefixes, the
                                // listed Bluetooth class string or the listed name fragments go
                                // through HoinPrinter; anything else clears the saved printer and
                                // asks for a valid one.
                                String prefix = address.substring(0, 9);
                                if (prefix.equalsIgnoreCase("00:04:3E:")) {
                                    iOption = 1;
                                    mChatService.connect(con_dev);
                                } else if (prefix.equals("66:22:05:") || prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(address).getName()).contains("MT58OP") || String.valueOf(mService.getDevByMac(address).getName()).contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")) {
                                    try {
                                        // getInstance is given this as callback, so connection
                                        // states arrive in onState; switchType(false) is applied
                                        // before connect.
                                        mHoinPrinter = HoinPrinter.getInstance(this, 1, this);
                                        mHoinPrinter.switchType(false);
                                        if (mService != null) {
                                            // mdevicenew is recorded so printHoinInvoice can pick
                                            // the receipt layout from the device name.
                                            mdevicenew = mService.getDevByMac(result);
                                        }
                                        mHoinPrinter.connect(address);

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    // Clearing the saved MAC makes the next print attempt open the
                                    // picker instead of retrying this device.
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply();
                                    Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    return;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        break;
                    }
                case REQUEST_CODE_BLUTOOTH:
                    if (resultCode != RESULT_OK)
                        return;
                    else {
                        try {
                            // The enable screen returned OK, so any progress from the earlier
                            // attempt is closed before starting again.
                            if (progress != null) {
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        try {
                            // performClick runs onClick for print again, rebuilding both services
                            // and restarting from printInvoiceInit now that Bluetooth is on.
                            printInvoice.performClick();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        break;
                    }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Starts a connection with a fresh progress dialog and a 50-second timer that opens the retry
     * dialog if progress is still up. If Bluetooth is off it requests enabling and stops; with no
     * saved MAC it opens the picker; otherwise it looks for the saved MAC among bonded devices and
     * connects by the prefix, class and name rules. A saved MAC that is no longer bonded, or no
     * bonded devices at all, also opens the picker.
     */
    public void newPrinter() {
        try {
            progress = new ProgressDialog(TransactionSummaryActivity.this);
            progress.setMessage(getString(R.string.connection_blue));
            progress.setCanceledOnTouchOutside(false);
            progress.show();
            try {
                if (dialogprinter != null && dialogprinter.isShowing()) {
                    dialogprinter.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The timer only acts while progress is still showing, so a print that completed and
            // dismissed progress skips the error dialog.
            Runnable progressRunnable = new Runnable() {

                @Override
                public void run() {
                    if(progress.isShowing() && (progress != null)) {
                        progress.cancel();
                        printerConnectionError();
                    }

                }
            };
            // A Handler made with no looper argument uses the calling thread's looper, here the
            // main thread, so the timeout runs on the UI thread.
            Handler pdCanceller = new Handler();
            pdCanceller.postDelayed(progressRunnable, 50000);


            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // The value was written as String.valueOf(device) or cleared to empty, so it is either
            // a MAC or empty.
            Device_mac = PreferenceManager.getDefaultSharedPreferences(this).getString("Last connected printer1", "");
            mBluetoothConnected = false;
            if (!mBluetoothAdapter.isEnabled()) {
                if (!mService.isBTopen()) {
                    Intent enableBtIntent = new Intent(
                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableBtIntent, REQUEST_CODE_BLUTOOTH);
                }
                progress.dismiss();

                return;
            } else if (Device_mac == null || Device_mac == "") {
                Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                startActivityForResult(intent, REQUEST_CODE_Device);
                try {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;

            } else if (mBluetoothAdapter.isEnabled()) {
                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                // If there are paired devices
                if (pairedDevices != null && pairedDevices.size() > 0) {
                    // Loop through paired devices
                    for (BluetoothDevice device : pairedDevices) {

                        // Only the bonded device matching the saved MAC is handled; the loop
                        // breaks after it, so at most one connect starts per call.
                        address = device.getAddress();
                        BluetoothDevice bluetoothDevice = device;
                        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                        String result = address;
                        if (Device_mac.equalsIgnoreCase(address)) {
                            mBluetoothConnected = true;
                        } else {
                            continue;
                        }
                        try {
                            // Example: saved MAC DC:0D:30:AA:BB:CC gives prefix DC:0D:30:, which
                            // takes the HoinPrinter branch and saves nothing further here.
                            String prefix = address.substring(0, 9);
                            if (prefix.equalsIgnoreCase("00:04:3E:")) {
                                iOption = 1;
                                mChatService.connect(device);
                            } else if (prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT58OP") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")) {

                                try {
                                    mHoinPrinter = HoinPrinter.getInstance(this, 1, this);
                                    mHoinPrinter.switchType(false);
                                    if (mService != null) {
                                        mdevicenew = mService.getDevByMac(result);
                                    }
                                    mHoinPrinter.connect(address);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // An unrecognised printer is forgotten and progress closed, so the
                                // user has to pick again.
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply();
                                Toast.makeText(this, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                        break;

                    }
                    // Still false here means no bonded device matched the saved MAC, so the picker
                    // opens to choose another.
                    if (!mBluetoothConnected) {
                        Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_Device);
                        try {
                            if (progress != null && progress.isShowing()) {
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return;
                    }

                } else {
                    Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_Device);
                    try {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return;
                }
            }

        } catch (Exception ignore) {
            Crashlytics.logException(ignore);
        }
    }

    /**
     * The device chosen in the picker; set in onActivityResult and saved as the last printer by
     * PrinterMessageHandler once connected.
     */
    private BluetoothDevice con_dev;

    /**
     * Main-thread handler for BluetoothService; messages other than what 1 and MESSAGE_dialoge are
     * ignored.
     */
    public class PrinterMessageHandler extends Handler {

        PrinterMessageHandler() {
            super();
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // connection state change; state 3 means the printer is connected
                case 1:
                    if (msg.arg1 == 3) {
                        try {
                            // con_dev is saved only after the connection succeeds, so later
                            // attempts go straight to this device; the print job follows.
                            if (con_dev != null) {
                                PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).edit()
                                        .putString("Last connected printer1", String.valueOf(con_dev)).apply();
                            }
                            Print();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    break;
                // MESSAGE_dialoge means the service failed: progress is dismissed on both sides of
                // printerConnectionError, each step in its own try.
                case MESSAGE_dialoge:
                    try {
                        if (progress != null) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        printerConnectionError();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if ((progress != null)) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
            }
        }
    }

    /**
     * Handler for BluetoothChatService. MESSAGE_TOAST opens the retry dialog through a post to the
     * main looper; MESSAGE_dialoge closes progress and any open printer dialog. Other codes,
     * including MESSAGE_WRITE, are ignored.
     */
    public class PrinterHN320 extends Handler {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MESSAGE_TOAST) {
                try {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            printerConnectionError();
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (msg.what == MESSAGE_dialoge) {
                if (progress != null) {
                    progress.dismiss();
                }
                try {
                    if (dialogprinter != null && dialogprinter.isShowing()) {
                        dialogprinter.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Task started for printer-list position 0. onPreExecute shows the progress created by the
     * list case and arms the 50-second timeout. doInBackground opens the picker when no printer is
     * saved; otherwise it connects to the saved printer when discovery found it or it is bonded,
     * and else posts a retry/change-device dialog to the main thread.
     */
    public class HN320 extends AsyncTask<Void, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // The list case creates progress without showing it, so it is shown here; a null
                // progress skips the timer as well.
                if (progress != null) {
                    progress.show();

                    try {
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception igne) {
                        Crashlytics.logException(igne);
                    }
                    Runnable progressRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // The timer body is wrapped because it runs later on the main thread,
                            // outside this task's other try blocks.
                            try {
                                if(progress.isShowing() && (progress != null)) {
                                    progress.cancel();
                                    printerConnectionError();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    };
                    Handler pdCanceller = new Handler();
                    pdCanceller.postDelayed(progressRunnable, 50000);

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Set before any branch, so it is 1 after this task whatever path runs.
            iOption = 1;
            String macAddress = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("Last connected printer1", "");
            // An empty saved MAC opens the picker with REQUEST_CONNECT_DEVICE_INSECURE and closes
            // progress.
            if (macAddress.equalsIgnoreCase("")) {
                Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                startActivityForResult(intent, REQUEST_CONNECT_DEVICE_INSECURE);
                try {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (!macAddress.equalsIgnoreCase("")) {
                // Restarts discovery so mNewDevicesList is refreshed before the membership check
                // below; a paired saved printer is taken as it is.
                doDiscovery();
                // Accepted when the discovery list contains the MAC, or when mService resolves it
                // to a device with BOND_BONDED; otherwise the dialog branch runs.
                if (mNewDevicesList.contains(macAddress) || (mService != null && mService.getDevByMac(macAddress) != null && mService.getDevByMac(macAddress).getBondState() == BluetoothDevice.BOND_BONDED)) {
                    try {
                        BluetoothDevice bluetoothDevice = mService.getDevByMac(macAddress);
                        BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                        String result = macAddress;

                        // Same routing as onActivityResult: 00:04:3E: through the chat service,
                        // the listed prefixes, class string or name fragments through HoinPrinter,
                        // anything else clears the saved printer.
                        String prefix = macAddress.substring(0, 9);
                        if (prefix.equalsIgnoreCase("00:04:3E:")) {
                            iOption = 1;
                            mChatService.connect(bluetoothDevice);
                        } else if (prefix.equals("66:22:05:") || prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(macAddress).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(macAddress).getName()).contains("MT58OP") || String.valueOf(mService.getDevByMac(macAddress).getName()).contains("MT580P") || mService.getDevByMac(macAddress).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(macAddress).getName().toString().contains("MT580P-LE")) {
                            try {
                                mHoinPrinter = HoinPrinter.getInstance(TransactionSummaryActivity.this, 1, TransactionSummaryActivity.this);
                                mHoinPrinter.switchType(false);
                                if (mService != null) {
                                    mdevicenew = mService.getDevByMac(result);
                                }
                                mHoinPrinter.connect(macAddress);

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).edit().putString("Last connected printer1", "").apply();
                            Toast.makeText(TransactionSummaryActivity.this, "Please select a valid printer", Toast.LENGTH_LONG).show();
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

                } else {
                    // The dialog has to be built and shown on the main thread, so it is posted to
                    // the main looper from the background thread.
                    Looper mainLooper = Looper.getMainLooper();
                    Handler mainThreadHandler = new Handler(mainLooper);
                    mainThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Retry re-shows progress with a new 50-second timer and reconnects to
                            // the saved MAC by the same rules; the other button asks to enable
                            // Bluetooth when it is off, or else dismisses the dialog and opens the
                            // device picker.
                            builder2 = AlertManagerKt.printerDialog(TransactionSummaryActivity.this,
                                    getString(R.string.connection_prob),
                                    getString(R.string.dilaog_new), "Retry",
                                    getString(R.string.change_device),
                                    (isPrimaryButtonClicked -> {
                                        if (isPrimaryButtonClicked) {
                                            //Retry button clicked

                                            try {
                                                if (progress != null) {
                                                    progress.show();
                                                }
                                                try {
                                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                                        dialogprinter.dismiss();
                                                    }
                                                } catch (Exception igne) {
                                                    Crashlytics.logException(igne);
                                                }

                                                Runnable progressRunnable = new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (progress.isShowing() && (progress != null)) {
                                                            progress.cancel();
                                                            printerConnectionError();

                                                        }
                                                    }
                                                };
                                                Handler pdCanceller = new Handler();
                                                pdCanceller.postDelayed(progressRunnable, 50000);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // The saved MAC is read again at tap time rather than
                                            // reusing the value this task started with.
                                            String macAddressCheck = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("Last connected printer1", "");
                                            try {
                                                BluetoothDevice bluetoothDevice = mService.getDevByMac(macAddressCheck);
                                                BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                                                try {
                                                    String prefix = macAddressCheck.substring(0, 9);
                                                    if (prefix.equalsIgnoreCase("00:04:3E:")) {
                                                        iOption = 1;
                                                        mChatService.connect(bluetoothDevice);
                                                    } else if (prefix.equals("66:22:05:") || prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(macAddressCheck).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(macAddressCheck).getName()).contains("MT58OP") || String.valueOf(mService.getDevByMac(macAddressCheck).getName()).contains("MT580P") || mService.getDevByMac(macAddressCheck).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(macAddressCheck).getName().toString().contains("MT580P-LE")) {

                                                        try {
                                                            mHoinPrinter = HoinPrinter.getInstance(TransactionSummaryActivity.this, 1, TransactionSummaryActivity.this);
                                                            mHoinPrinter.switchType(false);
                                                            if (mService != null) {
                                                                mdevicenew = mService.getDevByMac(macAddressCheck);
                                                            }
                                                            mHoinPrinter.connect(macAddressCheck);

                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }
                                                    } else {
                                                        PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).edit().putString("Last connected printer1", "").apply();
                                                        Toast.makeText(TransactionSummaryActivity.this, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                                            //cancel button clicked
                                            if (!mService.isBTopen()) {
                                                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                startActivityForResult(enableBtIntent, REQUEST_CODE_BLUTOOTH);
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
                                                }catch (Exception e){
                                                    Crashlytics.logException(e);
                                                }
                                                Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                                startActivityForResult(intent, REQUEST_CODE_Device);
                                                try {
                                                    if (progress != null && progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                }catch (Exception ex){
                                                    Crashlytics.logException(ex);
                                                }
                                            }

                                        }
                                        // The dialog callback returns null because the Kotlin
                                        // function type it implements returns Unit.
                                        return null;
                                    })
                            );
                            // Both channels are stopped before the dialog shows, so a retry starts
                            // from closed connections.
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

                            // If dialogprinter already holds an earlier dialog, that earlier
                            // dialog is the one shown, not builder2.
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
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    }

    /**
     * Cancels a running discovery first, so discovery restarts from the beginning each time HN320
     * runs.
     */
    private void doDiscovery() {
        try {
            if (mService.isDiscovering()) {
                mService.cancelDiscovery();
            }
            mService.startDiscovery();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Shows an explanation dialog with Proceed and Exit; Proceed repeats the share button's logic,
     * requesting storage permissions on API 24 and above when not held, or starting the PDF task.
     */
    private void promptDialogPermission(String mTitle, String mDesc, boolean gotoSetting) {
        try {

            AlertManagerKt.showPermissionDialogWithoutProceed(this, mTitle, mDesc, "Proceed", getString(R.string.exit), R.layout.permission_dialog, isPrimaryButtonClicked -> {
                if (isPrimaryButtonClicked) {
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (hasPermissions(this, CommonUtility.permissionsReadWriteValues())) {
                                new GenerateDMTPDFDocument().execute();
                            } else {
                                this.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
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
     * Builds the invoice PDF off the main thread and shares it afterwards. onPreExecute shows a
     * creating-invoice dialog, doInBackground writes "DMT Invoice.pdf" in the cache directory, and
     * onPostExecute dismisses the dialog and shares the file through the in.calnoria.fileprovider
     * authority, or shows an alert when the file does not exist. On a build failure the partial
     * file is deleted, which is what leads onPostExecute to the alert.
     */
    public class GenerateDMTPDFDocument extends AsyncTask<Void, Void, Void> {

        MaterialDialog dialog;

        public GenerateDMTPDFDocument() {
            super();
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                // simpleDialog may return null, so the dialog is shown only when one was built;
                // onPostExecute's dismiss is wrapped for the same reason.
                dialog = AlertManagerKt.simpleDialog(TransactionSummaryActivity.this, "", getResources().getString(R.string.creating_invoice));
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(Void... arg) {
            FileOutputStream fos = null;
            try {
                // A4 is 595 points wide; with 40-point margins on each side the text area is 515
                // points, which the 519-point total widths below slightly exceed.
                Document doc = new Document(PageSize.A4, 40, 40, 40, 40);
                String outpath = getCacheDir().getAbsolutePath() + File.separator + "DMT Invoice.pdf";
                File outfile = new File(outpath);
                fos = new FileOutputStream(outfile);
                PdfWriter writer = PdfWriter.getInstance(doc, fos);
                // Passed to MyFooter with the footer table: 102 when the message row is added, 52
                // without it.
                int margeIntervalSize = 0;
                // Two-column footer with locked widths of 36 and 500 points, so cells pair up left
                // and right: icon with message, then shield with the secure text. If the icon
                // fails to load, every later cell shifts one column.
                PdfPTable footer = new PdfPTable(2);
                footer.setWidthPercentage(100f);
                float widthFooter = PageSize.A4.getWidth();
                footer.setTotalWidth(new float[]{36f, 500});
                footer.setLockedWidth(true);
                if (PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("pdfTransVisiblity", "").equalsIgnoreCase("Y")) {
                    margeIntervalSize = 102;
                    try {
                        // Asset images are decoded, re-encoded as PNG and handed to iText as
                        // bytes, because Image.getInstance takes encoded image data rather than an
                        // Android Bitmap.
                        InputStream ims = getAssets().open("whatsapp_icon_pdf.png");
                        Bitmap bmp = BitmapFactory.decodeStream(ims);
                        ims.close();
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        Image jpg = Image.getInstance(stream.toByteArray());
                        PdfPCell cell = new PdfPCell(jpg);
                        cell.setBorder(Rectangle.TOP | Rectangle.LEFT | Rectangle.BOTTOM);
                        cell.setPadding(8);
                        cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        cell.setHorizontalAlignment(Element.ALIGN_LEFT);
                        footer.addCell(cell);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // The footer message comes from pdfTransMessage in bold 12-point; its left
                    // padding of 18 sets it off from the icon.
                    String pdfTransMessage = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("pdfTransMessage", "");
                    Font namefont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase transName = new Phrase(10, pdfTransMessage, namefont);
                    PdfPCell transNameCell = new PdfPCell(transName);
                    transNameCell.setBorder(Rectangle.TOP | Rectangle.BOTTOM | Rectangle.RIGHT);
                    transNameCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    transNameCell.setHorizontalAlignment(Element.ALIGN_LEFT);
                    transNameCell.setPaddingRight(5);
                    transNameCell.setPaddingLeft(18);
                    footer.addCell(transNameCell);
                } else {
                    margeIntervalSize = 52;
                }

                try {
                    InputStream ims1 = getAssets().open("shield.png");
                    Bitmap bmp1 = BitmapFactory.decodeStream(ims1);
                    ims1.close();
                    ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
                    bmp1.compress(Bitmap.CompressFormat.PNG, 100, stream1);
                    Image jpg1 = Image.getInstance(stream1.toByteArray());
                    PdfPCell cell1 = new PdfPCell(jpg1);
                    cell1.setPaddingTop(15);
                    cell1.setBorder(Rectangle.NO_BORDER);
                    cell1.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    cell1.setHorizontalAlignment(Element.ALIGN_RIGHT);
                    footer.addCell(cell1);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                // The secure text is a fixed phrase followed by the stored company_name.
                String SecureText = "Your money is secure with" + " " +
                        PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("company_name", "Acme Pay");
                Phrase secureInfo = new Phrase(SecureText);
                PdfPCell cell2 = new PdfPCell(secureInfo);
                cell2.setBorder(Rectangle.NO_BORDER);
                cell2.setVerticalAlignment(Element.ALIGN_MIDDLE);
                cell2.setHorizontalAlignment(Element.ALIGN_LEFT);
                cell2.setPaddingTop(15);
                footer.addCell(cell2);
                // The page event is registered before doc.open, and content is added only after
                // open, as iText requires.
                writer.setPageEvent(new MyFooter(footer, margeIntervalSize));
                doc.open();
                Chunk ck = new Chunk(new VerticalPositionMark());
                // Two-column header row: the logo chosen by isFino, scaled to 165 by 30 points on
                // the left, and an empty right-aligned heading cell on the right.
                PdfPTable tableone = new PdfPTable(2);
                tableone.setWidthPercentage(100f);

                Font titlefont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase text = new Phrase(10, " ", titlefont);
                Paragraph init = new Paragraph(text);


                // logo
                try {

                    InputStream ims;
                    if (NewMoneyTransferModule.isFino) {
                        ims = getAssets().open("fino.png");

                    } else {
                        ims = getAssets().open("invoice_logo.png");

                    }

                    Bitmap bmp = BitmapFactory.decodeStream(ims);
                    ims.close();
                    ByteArrayOutputStream stream = new ByteArrayOutputStream();
                    bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    Image jpg = Image.getInstance(stream.toByteArray());
                    jpg.scaleAbsolute(165, 30);
                    PdfPCell cell = new PdfPCell(jpg);
                    cell.setBorder(Rectangle.NO_BORDER);
                    cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
                    tableone.addCell(cell);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                init.add(new Chunk(ck));

                try {
                    Font headingfont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                    Phrase heading = new Phrase(60, "", headingfont);
                    Paragraph head = new Paragraph(heading);
                    PdfPCell mobileNumberCell = new PdfPCell(head);
                    mobileNumberCell.setBorder(Rectangle.NO_BORDER);
                    mobileNumberCell.setHorizontalAlignment(Element.ALIGN_RIGHT);

                    tableone.addCell(mobileNumberCell);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                doc.add(tableone);

                // sender details header
                Font font11flag = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                // Sender block: a bold heading, then name, mobile, GST number and date as
                // left-aligned 13-point paragraphs from the payload. The fields are concatenated
                // into strings, so a null field prints as the text "null".
                Phrase info11 = new Phrase(40, "Sender Details", font11flag);
                Paragraph para11 = new Paragraph(info11);
                para11.setAlignment(Element.ALIGN_LEFT);
                doc.add(para11);
                //customer name
                String CustomerName = "Name: " + response.getPayload().getSenderName();
                Font font1lag = FontFactory.getFont(FontFactory.HELVETICA, 13); //
                Phrase info1 = new Phrase(CustomerName, font1lag);
                Paragraph para1 = new Paragraph(info1);
                para1.setAlignment(Element.ALIGN_LEFT);
                doc.add(para1);
                //sender mobile
                String customerId = "Mobile: " + response.getPayload().getSenderMobile();
                Font font2flag = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase info2 = new Phrase(customerId, font2flag);
                Paragraph para2 = new Paragraph(info2);
                para2.setAlignment(Element.ALIGN_LEFT);
                doc.add(para2);
                //gst number
                String amountValue = "GST Number: " + response.getPayload().getGstNumber();
                Font font4flag = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase info4 = new Phrase(amountValue, font4flag);
                Paragraph para4 = new Paragraph(info4);
                para4.setAlignment(Element.ALIGN_LEFT);
                doc.add(para4);
                //transaction date and time
                String currentDate = response.getPayload().getDateTime() + "";
                Font font5flag = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase info5 = new Phrase(currentDate, font5flag);
                Paragraph para5 = new Paragraph(info5);
                para5.setAlignment(Element.ALIGN_LEFT);
                doc.add(para5);

                //transaction id and status
                Chunk chunk = new Chunk(new VerticalPositionMark());
                // The VerticalPositionMark chunk pushes the following text to the right margin, so
                // the transaction id sits at the left and the response description at the right of
                // the same line.
                String transactionId = "Trans. ID: " + response.getPayload().getTransId();
                Font font6flag = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase info6 = new Phrase(30, transactionId, font6flag);
                Paragraph para6 = new Paragraph(info6);
                para6.add(new Chunk(chunk));
                para6.add(response.getResponseDesc());
                doc.add(para6);

                //agent details
                try {
                    // Agent details come from preferences (AGENT_NAME and MOBILENUMBER_USER), not
                    // from the response, and are wrapped in their own try so a failure there still
                    // lets the rest of the invoice be written.
                    Font agentfont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
                    Phrase info111 = new Phrase(40, "Agent Details", agentfont);
                    Paragraph para111 = new Paragraph(info111);
                    para11.setAlignment(Element.ALIGN_LEFT);
                    doc.add(para111);
                    //agent name
                    String data = "Name: " + PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString(Constants.AGENT_NAME, "");
                    Font agentNameFont = FontFactory.getFont(FontFactory.HELVETICA, 13); //
                    Phrase agentName = new Phrase(data, agentNameFont);
                    Paragraph agentPara1 = new Paragraph(agentName);
                    para5.setAlignment(Element.ALIGN_LEFT);
                    doc.add(agentPara1);
                    //agent mobile
                    String agentMob = "Mobile: " + PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString(Constants.MOBILENUMBER_USER, "");
                    Font agentMobileFont = FontFactory.getFont(FontFactory.HELVETICA, 13); //
                    Phrase agentaMobilePhrase = new Phrase(agentMob, agentMobileFont);
                    Paragraph agentPara2 = new Paragraph(agentaMobilePhrase);
                    para5.setAlignment(Element.ALIGN_LEFT);
                    doc.add(agentPara2);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                Font para4flag = FontFactory.getFont(FontFactory.HELVETICA, 15);
                // A blank 15-point paragraph with 30-point leading adds space before the amount
                // table.
                Phrase para04 = new Phrase(30, " ", para4flag);
                Paragraph paratable = new Paragraph(para04);
                doc.add(paratable);

                //Second Table for BilLer details
                PdfPTable tabletwo = new PdfPTable(4);
                // Four-column table: the first four calls add the bold header row, the next four
                // the payload values in the same order. Each call adds one cell, so call order
                // fixes the columns.
                tabletwo.setWidthPercentage(100f);
                setUpBillerTable("Beneficiary", null, tabletwo, 1, true);
                setUpBillerTable("Amount (INR)", null, tabletwo, 1, true);
                setUpBillerTable("Charges (INR)", null, tabletwo, 1, true);
                setUpBillerTable("Total Amount (INR)", null, tabletwo, 1, true);

                setUpBillerTable(response.getPayload().getBeneName(), null, tabletwo, 1, false);
                setUpBillerTable(response.getPayload().getRemittFinalAmt(), null, tabletwo, 1, false);
                setUpBillerTable(response.getPayload().getAgentCharges(), null, tabletwo, 1, false);
                String amounttot = response.getPayload().getRemittTotAmt();
                setUpBillerTable(amounttot, null, tabletwo, 1, false);
                doc.add(tabletwo);
                // NumToWords.convert spells out the same total string placed in the table's last
                // column.
                String amountWord = NumToWords.convert(amounttot);
                String headingStr = "   Total Amount in Words:";
                // The label column is the label's width in the default base font at 12 points plus
                // 18 points, and the value column takes the rest of 519. Example: a label 130
                // points wide gives columns of 148 and 389.
                float lengthstrSize = BaseFont.createFont().getWidthPoint(headingStr, 12);
                PdfPTable AmountWord = new PdfPTable(2);
                AmountWord.setSpacingBefore(3f);
                AmountWord.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                AmountWord.setTotalWidth(new float[]{lengthstrSize + 18f, 519f - lengthstrSize});
                AmountWord.setLockedWidth(true);
                Font heatotal = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase totamouwordHeading = new Phrase(headingStr, heatotal);
                PdfPCell headingAmountWord = new PdfPCell(totamouwordHeading);
                headingAmountWord.setBorder(Rectangle.NO_BORDER);
                headingAmountWord.setPaddingTop(20);
                AmountWord.addCell(headingAmountWord);
                Font datatotal = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase totamouwordData = new Phrase(amountWord, datatotal);
                PdfPCell dataAmountWord = new PdfPCell(totamouwordData);
                dataAmountWord.setBorder(Rectangle.NO_BORDER);
                dataAmountWord.setPaddingTop(20);
                AmountWord.addCell(dataAmountWord);
                doc.add(AmountWord);
                try {
                    String beneAcc = response.getPayload().getBeneAccNo();
                    String accHeading = "  Account Number: ";
                    // Same sizing with 15 points of padding: a label of width w gives columns w+15
                    // and 519-w; each optional row has its own try so one bad field drops only
                    // that row.
                    float lengthstrSize1 = BaseFont.createFont().getWidthPoint(accHeading, 12);
                    PdfPTable accNoTable = new PdfPTable(2);
                    accNoTable.setSpacingBefore(10f);
                    accNoTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    accNoTable.setTotalWidth(new float[]{lengthstrSize1 + 15f, 519f - lengthstrSize1});
                    accNoTable.setLockedWidth(true);
                    Font accheatotal = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase accHeadingWord = new Phrase(accHeading, accheatotal);
                    PdfPCell headingaccWord = new PdfPCell(accHeadingWord);
                    headingaccWord.setBorder(Rectangle.NO_BORDER);
                    accNoTable.addCell(headingaccWord);
                    Font datatotalAcc = FontFactory.getFont(FontFactory.HELVETICA, 12);
                    Phrase totAcccountWordData = new Phrase(beneAcc, datatotalAcc);
                    PdfPCell dataAcccountWord = new PdfPCell(totAcccountWordData);
                    dataAcccountWord.setBorder(Rectangle.NO_BORDER);
                    accNoTable.addCell(dataAcccountWord);
                    doc.add(accNoTable);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                try {
                    String ifscCode = response.getPayload().getBankIfsc();
                    String ifscHeading = " IFSC Code: ";
                    // The IFSC row uses 6 points of padding.
                    float lengthstrSize2 = BaseFont.createFont().getWidthPoint(ifscHeading, 12);
                    PdfPTable ifscTable = new PdfPTable(2);
                    ifscTable.setSpacingBefore(10f);
                    ifscTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    ifscTable.setTotalWidth(new float[]{lengthstrSize2 + 6f, 519f - lengthstrSize2});
                    ifscTable.setLockedWidth(true);
                    Font ifscheatotal = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase ifscHeadingWord = new Phrase(ifscHeading, ifscheatotal);
                    PdfPCell headingifscWord = new PdfPCell(ifscHeadingWord);
                    headingifscWord.setBorder(Rectangle.NO_BORDER);
                    ifscTable.addCell(headingifscWord);
                    Font datatotalifsc = FontFactory.getFont(FontFactory.HELVETICA, 12);
                    Phrase totifscData = new Phrase(ifscCode, datatotalifsc);
                    PdfPCell dataifscCode = new PdfPCell(totifscData);
                    dataifscCode.setBorder(Rectangle.NO_BORDER);
                    ifscTable.addCell(dataifscCode);
                    doc.add(ifscTable);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    String trsnMode = response.getPayload().getRemittMode();
                    String trsnModeHeading = "  Remittance Type: ";
                    // The remittance-type row uses 16 points of padding.
                    float lengthstrSize3 = BaseFont.createFont().getWidthPoint(trsnModeHeading, 12);
                    PdfPTable trsnModeTable = new PdfPTable(2);
                    trsnModeTable.setSpacingBefore(10f);
                    trsnModeTable.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                    trsnModeTable.setTotalWidth(new float[]{lengthstrSize3 + 16f, 519f - lengthstrSize3});
                    trsnModeTable.setLockedWidth(true);
                    Font trsnModeHeat = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                    Phrase trsnModeHeadingWord = new Phrase(trsnModeHeading, trsnModeHeat);
                    PdfPCell trsnModeHeadWord = new PdfPCell(trsnModeHeadingWord);
                    trsnModeHeadWord.setBorder(Rectangle.NO_BORDER);
                    trsnModeTable.addCell(trsnModeHeadWord);
                    Font datatotaltrsnmode = FontFactory.getFont(FontFactory.HELVETICA, 12);
                    Phrase totTrsnModeData = new Phrase(trsnMode, datatotaltrsnmode);
                    PdfPCell dataTransModeCode = new PdfPCell(totTrsnModeData);
                    dataTransModeCode.setBorder(Rectangle.NO_BORDER);
                    trsnModeTable.addCell(dataTransModeCode);
                    doc.add(trsnModeTable);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                try {
                    // A fixed GST sentence appears on every invoice, independent of the payload.
                    String trsnMode = "Transaction charges are inclusive of GST.";
                    Font trsnModeHeat = FontFactory.getFont(FontFactory.HELVETICA, 13);
                    Phrase trsnModeHeadingWord = new Phrase(trsnMode, trsnModeHeat);
                    Paragraph trsnPara = new Paragraph(trsnModeHeadingWord);
                    trsnPara.setAlignment(Element.ALIGN_LEFT);
                    doc.add(trsnPara);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                // lineData is added as plain text here, while the screen renders it with
                // Html.fromHtml.
                String Lintdata = response.getPayload().getLineData();
                Font datablanl = FontFactory.getFont(FontFactory.HELVETICA, 13);
                Phrase paralintinfo = new Phrase(Lintdata, datablanl);
                Paragraph para16 = new Paragraph(paralintinfo);
                para16.setAlignment(Element.ALIGN_LEFT);
                doc.add(para16);
                String headingStrnote = " Note:";
                // The note row uses the same width rule with 6 points and 40 points of space
                // before it.
                float lengthstrSizenote = BaseFont.createFont().getWidthPoint(headingStrnote, 12);
                PdfPTable notedata = new PdfPTable(2);
                notedata.setSpacingBefore(40f);
                notedata.getDefaultCell().setBorder(Rectangle.NO_BORDER);
                notedata.setTotalWidth(new float[]{lengthstrSizenote + 6f, 519f - lengthstrSizenote});
                notedata.setLockedWidth(true);
                Font font10flag1 = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 12);
                Phrase note = new Phrase(headingStrnote, font10flag1);
                PdfPCell headingnotedata = new PdfPCell(note);
                headingnotedata.setBorder(Rectangle.NO_BORDER);
                notedata.addCell(headingnotedata);
                Font font10flag2 = FontFactory.getFont(FontFactory.HELVETICA, 12);
                Phrase notedinfo = new Phrase("This is a computer generated receipt and does not require any physical signature.", font10flag2);
                PdfPCell dataightNotedata = new PdfPCell(notedinfo);
                dataightNotedata.setBorder(Rectangle.NO_BORDER);
                notedata.addCell(dataightNotedata);
                doc.add(notedata);

                // Closing the document writes the rest of the PDF; fos is closed separately in
                // finally so the stream is released whether or not close was reached.
                doc.close();
            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
                // Deleting the file on any failure makes onPostExecute's exists check fail and
                // show the unable-to-share alert instead of sharing a partial PDF.
                new File(getCacheDir().getAbsolutePath(), "DMT Invoice.pdf").delete();
            } finally {
                try {
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ignored) {
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void param) {
            super.onPostExecute(param);
            try {
                dialog.dismiss();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            try {
                // Below API 24 the share intent also grants read access on the content URI; from
                // 24 on it is sent without that flag.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    try {
                        File pdfFileName = new File(getCacheDir().getAbsolutePath(), "DMT Invoice.pdf");
                        boolean checkFile = pdfFileName.exists();
                        if (checkFile) {
                            // FileProvider turns the cache file into a content URI under this
                            // authority, which must match the provider declared for the app.
                            Uri URI = FileProvider.getUriForFile(TransactionSummaryActivity.this, "in.calnoria.fileprovider", pdfFileName);
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("application/pdf");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, URI);
                            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            startActivity(Intent.createChooser(shareIntent,
                                    getString(R.string.share_invoice)));
                        } else {
                            AlertManagerKt.showDismissAlertDialog(TransactionSummaryActivity.this, "", getResources().getString(R.string.share_unable_receipt));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                } else {
                    try {
                        File pdfFileName = new File(getCacheDir().getAbsolutePath(), "DMT Invoice.pdf");
                        boolean checkFile = pdfFileName.exists();
                        if (checkFile) {
                            Uri uriFile = FileProvider.getUriForFile(TransactionSummaryActivity.this, "in.calnoria.fileprovider", pdfFileName);
                            Intent shareIntent = new Intent();
                            shareIntent.setAction(Intent.ACTION_SEND);
                            shareIntent.setType("application/pdf");
                            shareIntent.putExtra(Intent.EXTRA_STREAM, uriFile);
                            startActivity(Intent.createChooser(shareIntent,
                                    getString(R.string.share_invoice)));
                        } else {
                            AlertManagerKt.showDismissAlertDialog(TransactionSummaryActivity.this, "", getResources().getString(R.string.share_unable_receipt));
                        }
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception ignore) {
                            Crashlytics.logException(ignore);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    /**
     * Adds one cell to the given table: bold 15-point with 10-point padding when flody is true,
     * regular 15-point with 20 top, 20 bottom and 10 left padding otherwise. Colspan is set only
     * when above 1.
     */
    private void setUpBillerTable(String billerData, PdfPCell job, PdfPTable table10, int cspan, boolean flody) {
        Font namefont;
        if (flody) {
            namefont = FontFactory.getFont(FontFactory.HELVETICA_BOLD, 15);
        } else {
            namefont = FontFactory.getFont(FontFactory.HELVETICA, 15);
        }
        PdfPCell amount1Cell = new PdfPCell(new Phrase(billerData, namefont));
        if (cspan > 1) {
            amount1Cell.setColspan(cspan);
        }
        amount1Cell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (!flody) {
            amount1Cell.setPaddingTop(20);
            amount1Cell.setPaddingBottom(20);
            amount1Cell.setPaddingLeft(10);
        } else {
            amount1Cell.setPadding(10);
        }
        table10.addCell(amount1Cell);
    }

    /**
     * Sends the final BluetoothService job: a bitmap of the spice_printer drawable followed by a
     * control prefix and "Thank You!!" encoded as GBK, then closes progress and disconnects. A
     * failure while sending is logged and the disconnect still runs.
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
                mService.sendMessage(BitmapFactory.decodeResource(getResources(),
                                R.drawable.spice_printer),
                        (char) 27 + "a" + '\001'
                                + "Thank You!!" + "\n\n" + '\n', "GBK");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            progress.dismiss();
            mService.disconnecet();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Loads milestone offers for DMT into two horizontal lists. The observer shows framelayout
     * while loading, alerts on a null state, passes error messages to CommonUtility.handleError,
     * and for data gives the first offer tag's offers to both adapters before revealing mileView.
     * The observer is bound to this activity's lifecycle; the view-details link opens
     * EarningDashboardActivity.
     */
    private void hitMilestone(){
        try {
            viewModel = new ViewModelProvider(this).get(MileViewmodel.class);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            LinearLayoutManager layoutManager1 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            rv_timeline.setLayoutManager(layoutManager1);
            rv_offer.setLayoutManager(layoutManager2);

            try {
                viewModel.getMilestonesApi().observe(this, new Observer<Resource<MilestoneofferModel>>() {
                    @Override
                    public void onChanged(Resource<MilestoneofferModel> uiState) {
                        if (uiState != null) {
                            if (uiState.getStatus() == Status.LOADING) {
                                framelayout.setVisibility(View.VISIBLE);
                            } else {
                                framelayout.setVisibility(View.GONE);
                            }
                        }
                        if (uiState == null) {
                            try {
                                AlertManagerKt.showAlertDialog(TransactionSummaryActivity.this, getResources().getString(R.string.timeout_error_title),
                                        getResources().getString(R.string.timeout_error_string));
                            } catch (Resources.NotFoundException ex) {
                                Crashlytics.logException(ex);
                            }

                        } else if (uiState.getStatus() == Status.ERROR) {
                            String error = uiState.getMessage();
                            CommonUtility.handleError(TransactionSummaryActivity.this, error);
                        } else if (uiState.getData() != null) {
                            try {
                                MilestoneofferModel responseMile = uiState.getData();

                                // An empty offerTags list leaves mileView hidden; when there are
                                // several tags only index 0 is used.
                                if (responseMile != null && responseMile.getOfferTags().size() > 0) {
                                    List<MilestoneofferModel.OfferTag.Offer> milestonelist = responseMile.getOfferTags().get(0).getOffers();
                                    SucessMilestoneAdapter milestoneAdapter = new SucessMilestoneAdapter(TransactionSummaryActivity.this, milestonelist);
                                    List<MilestoneofferModel.OfferTag.Offer> Offerlist = responseMile.getOfferTags().get(0).getOffers();
                                    SucesOfferAdapter offerAdapter = new SucesOfferAdapter(TransactionSummaryActivity.this, Offerlist);
                                    rv_timeline.setAdapter(milestoneAdapter);
                                    rv_offer.setAdapter(offerAdapter);
                                    mileView.setVisibility(View.VISIBLE);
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
                    Intent intent = new Intent(TransactionSummaryActivity.this, EarningDashboardActivity.class);
                    startActivity(intent);
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Copies the stored shop address parts into a bundle, marks it as a location modify request
     * from DMT and shows CSPAskLocationFragment as a dialog.
     */
    private void moveToLocation() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("SHOP_ADDRESS", pref.getString("csp_address_location_shop_address%&*%*&^%&^*^", ""));
            bundle.putString("TALUKA", pref.getString("csp_address_location_taluka%&*%*&^%&^*^", ""));
            bundle.putString("CITY", pref.getString("csp_address_location_city%&*%*&^%&^*^", ""));
            bundle.putString("DISTRICT", pref.getString("csp_address_location_district%&*%*&^%&^*^", ""));
            bundle.putString("STATE", pref.getString("csp_address_location_state%&*%*&^%&^*^", ""));
            bundle.putString("PINCODE", pref.getString("csp_address_location_pincode%&*%*&^%&^*^", ""));
            bundle.putString("SHOP_NAME", pref.getString("csp_address_location_shop_name%&*%*&^%&^*^", ""));
            bundle.putBoolean("IS_LOCATION", true);
            bundle.putString("IS_MODIFY", "TRUE");
            bundle.putString("NEVIGATE_FROM", "DMT");

            CSPAskLocationFragment cspAskLocationFragment = CSPAskLocationFragment.Companion.newInstance(bundle);
            cspAskLocationFragment.show(getSupportFragmentManager(), "CSP_ASK_LOCATION");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a non-cancelable location popup from stored HTML texts; the cross icon appears only
     * when the skip flag is Y, so otherwise the only way out is the button to the shop-details
     * screen.
     */
    private void cspCaptureLocationPopup() {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setCancelable(false);
            View popupView = getLayoutInflater().inflate(R.layout.csp_location_popup, null);
            dialogBuilder.setView(popupView);
            TextView txtTitle = popupView.findViewById(R.id.txtTitle);
            TextView txtDescription = popupView.findViewById(R.id.txtDescription);
            TextView txtGuidance = popupView.findViewById(R.id.txtGuidance);
            Button btnGetMoreBusiness = popupView.findViewById(R.id.btnGetMoreBusiness);
            ImageView imgCross = popupView.findViewById(R.id.imgCross);
            try {
                txtTitle.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(this).getString("csp_location_title%&*%*&^%&^*^", "")));
                txtDescription.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(this).getString("csp_location_description%&*%*&^%&^*^", "")));
                txtGuidance.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(this).getString("csp_location_info_note%&*%*&^%&^*^", "")));
                btnGetMoreBusiness.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(this).getString("csp_location_button_text%&*%*&^%&^*^", "")));
                if (PreferenceManager.getDefaultSharedPreferences(this).getString("csp_location_skip_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")) {
                    imgCross.setVisibility(View.VISIBLE);
                } else {
                    imgCross.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            AlertDialog alertDialogCspLocation = dialogBuilder.create();
            // A transparent window background lets the popup layout's own shape show; the
            // animation style is set on the window before it is shown.
            alertDialogCspLocation.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialogCspLocation.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            try {
                btnGetMoreBusiness.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(TransactionSummaryActivity.this.getClass().getSimpleName() + "- CSP location capture popup DMT- Agree", "clicked",
                                    "CSP location capture popup DMT");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        alertDialogCspLocation.dismiss();
                        Intent intent = new Intent(TransactionSummaryActivity.this, CSPShopDetailsActivity.class);
                        startActivity(intent);
                    }
                });
                imgCross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(TransactionSummaryActivity.this.getClass().getSimpleName() + "- CSP location capture popup DMT- cancel", "clicked",
                                    "CSP location capture popup DMT- Cancel");
                            alertDialogCspLocation.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (!alertDialogCspLocation.isShowing()) {
                    alertDialogCspLocation.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Creates a uniquely named temporary PDF in the app's external Documents folder and remembers
     * its path in mCurrentfilePath.
     */
    private File createImageFile() throws IOException {
        File file = File.createTempFile("DMT Invoice", ".pdf", getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS));
        mCurrentfilePath = file.getAbsolutePath();
        return file;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Binds printerList to lv_state and maps each tapped position to a connect path: 0 runs the
     * HN320 task, 1 to 4 run the same inline path as newPrinter, differing only in posGlobal and
     * the analytics label. Each case dismisses stateDialog first.
     */
    public void setStateAdapter() {
        try {
            PrinterModelAdapter stateAdapter = new PrinterModelAdapter(this, printerList);
            lv_state.setAdapter(stateAdapter);
            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    switch (position) {
                        case 0: //HN320
                            try {
                                posGlobal = 0;
                                stateDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                try {
                                    MudraApplication.setGoogleEvent(TransactionSummaryActivity.this.getClass().getSimpleName() + "- Print Receipt Button",
                                            "Printer HN320", "Print Receipt button clicked");

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // For position 0 the progress dialog is created but not shown;
                                // HN320.onPreExecute shows it and arms the timeout.
                                progress = new ProgressDialog(TransactionSummaryActivity.this);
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


                            break;
                        case 1: //HN500
                            try {
                                posGlobal = 1;
                                stateDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                try {
                                    MudraApplication.setGoogleEvent(TransactionSummaryActivity.this.getClass().getSimpleName() + "- Print Receipt Button",
                                            "Printer HN500", "Print Receipt button clicked");

                                } catch (Exception e) {
                                    try {
                                        Crashlytics.logException(e);
                                    } catch (Exception ignored) {
                                        Crashlytics.logException(ignored);
                                    }
                                }
                                // From here the code matches newPrinter: fresh progress with a
                                // 50-second timeout, Bluetooth check, saved-MAC lookup among
                                // bonded devices and connect by prefix, class and name.
                                progress = new ProgressDialog(TransactionSummaryActivity.this);
                                progress.setMessage(getString(R.string.connection_blue));
                                progress.setCanceledOnTouchOutside(false);
                                progress.show();
                                try {
                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Runnable progressRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                         if(progress.isShowing() && (progress != null)) {
                                             progress.cancel();
                                             printerConnectionError();
                                         }
                                    }
                                };
                                Handler pdCanceller = new Handler();
                                pdCanceller.postDelayed(progressRunnable, 50000);

                                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                                Device_mac = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("Last connected printer1", "");
                                mBluetoothConnected = false;
                                if (!mBluetoothAdapter.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableBtIntent = new Intent(
                                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableBtIntent, REQUEST_CODE_BLUTOOTH);
                                    }
                                    progress.dismiss();

                                    return;
                                } else if (Device_mac == null || Device_mac == "") {
                                    Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_Device);
                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    return;

                                } else if (mBluetoothAdapter.isEnabled()) {
                                    Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                                    // If there are paired devices
                                    if (pairedDevices != null && pairedDevices.size() > 0) {
                                        // Loop through paired devices
                                        for (BluetoothDevice device : pairedDevices) {

                                            address = device.getAddress();
                                            BluetoothDevice bluetoothDevice = device;
                                            BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                                            String result = address;
                                            if (Device_mac.equalsIgnoreCase(address)) {
                                                mBluetoothConnected = true;
                                            } else {
                                                continue;
                                            }
                                            try {
                                                String prefix = address.substring(0, 9);
                                                if (prefix.equalsIgnoreCase("00:04:3E:")) {
                                                    iOption = 1;
                                                    mChatService.connect(device);
                                                } else if (prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT58OP") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")) {

                                                    try {
                                                        mHoinPrinter = HoinPrinter.getInstance(TransactionSummaryActivity.this, 1, TransactionSummaryActivity.this);
                                                        mHoinPrinter.switchType(false);
                                                        if (mService != null) {
                                                            mdevicenew = mService.getDevByMac(result);
                                                        }
                                                        mHoinPrinter.connect(address);

                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).edit().putString("Last connected printer1", "").apply();
                                                    Toast.makeText(TransactionSummaryActivity.this, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                    try {
                                                        if (progress != null && progress.isShowing()) {
                                                            progress.dismiss();
                                                        }
                                                    }catch (Exception e){
                                                        Crashlytics.logException(e);
                                                    }

                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            break;

                                        }
                                        if (!mBluetoothConnected) {
                                            Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE_Device);
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            return;
                                        }

                                    } else {
                                        Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_Device);
                                        try {
                                            if (progress != null && progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return;
                                    }
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            break;
                        case 2: //EC200
                            try {
                                posGlobal = 2;
                                stateDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                try {
                                    MudraApplication.setGoogleEvent(TransactionSummaryActivity.this.getClass().getSimpleName() + "- Print Receipt Button",
                                            "Printer EC200", "Print Receipt button clicked");

                                } catch (Exception ignored) {
                                }
                                // Same connect path as position 1, logged under a different label.
                                progress = new ProgressDialog(TransactionSummaryActivity.this);
                                progress.setMessage(getString(R.string.connection_blue));
                                progress.setCanceledOnTouchOutside(false);
                                progress.show();
                                try {
                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Runnable progressRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                       if(progress.isShowing() && (progress != null)) {
                                           progress.cancel();
                                           printerConnectionError();
                                       }
                                    }
                                };
                                Handler pdCanceller = new Handler();
                                pdCanceller.postDelayed(progressRunnable, 50000);


                                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                                Device_mac = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("Last connected printer1", "");
                                mBluetoothConnected = false;
                                if (!mBluetoothAdapter.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableBtIntent = new Intent(
                                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableBtIntent, REQUEST_CODE_BLUTOOTH);
                                    }
                                    progress.dismiss();

                                    return;
                                } else if (Device_mac == null || Device_mac == "") {
                                    Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_Device);
                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    return;

                                } else if (mBluetoothAdapter.isEnabled()) {
                                    Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                                    // If there are paired devices

                                    if (pairedDevices != null && pairedDevices.size() > 0) {
                                        // Loop through paired devices
                                        for (BluetoothDevice device : pairedDevices) {

                                            address = device.getAddress();
                                            BluetoothDevice bluetoothDevice = device;
                                            BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                                            String result = address;
                                            if (Device_mac.equalsIgnoreCase(address)) {
                                                mBluetoothConnected = true;
                                            } else {
                                                continue;
                                            }
                                            try {
                                                String prefix = address.substring(0, 9);
                                                if (prefix.equalsIgnoreCase("00:04:3E:")) {
                                                    iOption = 1;
                                                    mChatService.connect(device);
                                                } else if (prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT58OP") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")) {
                                                    try {
                                                        mHoinPrinter = HoinPrinter.getInstance(TransactionSummaryActivity.this, 1, TransactionSummaryActivity.this);
                                                        mHoinPrinter.switchType(false);
                                                        if (mService != null) {
                                                            mdevicenew = mService.getDevByMac(result);
                                                        }
                                                        mHoinPrinter.connect(address);

                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).edit().putString("Last connected printer1", "").apply();
                                                    Toast.makeText(TransactionSummaryActivity.this, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                                            break;

                                        }
                                        if (!mBluetoothConnected) {
                                            Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE_Device);
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            return;
                                        }

                                    } else {
                                        Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_Device);
                                        try {
                                            if (progress != null && progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return;
                                    }
                                }


                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            break;
                        case 3: //HOP-E200
                            try {
                                posGlobal = 3;
                                stateDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                try {
                                    MudraApplication.setGoogleEvent(TransactionSummaryActivity.this.getClass().getSimpleName() + "- Print Receipt Button",
                                            "Printer HOP-E200", "Print Receipt button clicked");

                                } catch (Exception ignored) {
                                }
                                // Same connect path as position 1, logged under a different label.
                                progress = new ProgressDialog(TransactionSummaryActivity.this);
                                progress.setMessage(getString(R.string.connection_blue));
                                progress.setCanceledOnTouchOutside(false);
                                progress.show();
                                try {
                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Runnable progressRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                       if(progress.isShowing() && (progress != null)) {
                                           progress.cancel();
                                           printerConnectionError();
                                       }
                                    }
                                };
                                Handler pdCanceller = new Handler();
                                pdCanceller.postDelayed(progressRunnable, 50000);


                                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                                Device_mac = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("Last connected printer1", "");
                                mBluetoothConnected = false;
                                if (!mBluetoothAdapter.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableBtIntent = new Intent(
                                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableBtIntent, REQUEST_CODE_BLUTOOTH);
                                    }
                                    progress.dismiss();

                                    return;
                                } else if (Device_mac == null || Device_mac == "") {
                                    Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_Device);
                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    return;

                                } else if (mBluetoothAdapter.isEnabled()) {
                                    Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                                    // If there are paired devices
                                    if (pairedDevices != null && pairedDevices.size() > 0) {
                                        // Loop through paired devices
                                        for (BluetoothDevice device : pairedDevices) {

                                            address = device.getAddress();
                                            BluetoothDevice bluetoothDevice = device;
                                            BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                                            String result = address;
                                            if (Device_mac.equalsIgnoreCase(address)) {
                                                mBluetoothConnected = true;
                                            } else {
                                                continue;
                                            }
                                            try {
                                                String prefix = address.substring(0, 9);
                                                if (prefix.equalsIgnoreCase("00:04:3E:")) {
                                                    iOption = 1;
                                                    mChatService.connect(device);
                                                } else if (prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT58OP") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")) {
                                                    try {
                                                        mHoinPrinter = HoinPrinter.getInstance(TransactionSummaryActivity.this, 1, TransactionSummaryActivity.this);
                                                        mHoinPrinter.switchType(false);
                                                        if (mService != null) {
                                                            mdevicenew = mService.getDevByMac(result);
                                                        }
                                                        mHoinPrinter.connect(address);

                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).edit().putString("Last connected printer1", "").apply();
                                                    Toast.makeText(TransactionSummaryActivity.this, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                                            break;

                                        }
                                        if (!mBluetoothConnected) {
                                            Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE_Device);
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            return;
                                        }

                                    } else {
                                        Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_Device);
                                        try {
                                            if (progress != null && progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return;
                                    }
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            break;
                        case 4: //mantra
                            try {
                                posGlobal = 4;
                                stateDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                try {
                                    MudraApplication.setGoogleEvent(TransactionSummaryActivity.this.getClass().getSimpleName() + "- Print Receipt Button",
                                            "Printer Mantra", "Print Receipt button clicked");

                                } catch (Exception ignored) {
                                }
                                // Same connect path as position 1, logged under a different label.
                                progress = new ProgressDialog(TransactionSummaryActivity.this);
                                progress.setMessage(getString(R.string.connection_blue));
                                progress.setCanceledOnTouchOutside(false);
                                progress.show();
                                try {
                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Runnable progressRunnable = new Runnable() {

                                    @Override
                                    public void run() {
                                        if(progress.isShowing() && (progress != null)) {
                                            progress.cancel();
                                            printerConnectionError();
                                        }
                                    }
                                };
                                Handler pdCanceller = new Handler();
                                pdCanceller.postDelayed(progressRunnable, 50000);


                                BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                                Device_mac = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("Last connected printer1", "");
                                mBluetoothConnected = false;
                                if (!mBluetoothAdapter.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableBtIntent = new Intent(
                                                BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableBtIntent, REQUEST_CODE_BLUTOOTH);
                                    }
                                    progress.dismiss();

                                    return;
                                } else if (Device_mac == null || Device_mac == "") {
                                    Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                    startActivityForResult(intent, REQUEST_CODE_Device);
                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    return;

                                } else if (mBluetoothAdapter.isEnabled()) {
                                    Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                                    // If there are paired devices
                                    if (pairedDevices != null && pairedDevices.size() > 0) {
                                        // Loop through paired devices
                                        for (BluetoothDevice device : pairedDevices) {

                                            address = device.getAddress();
                                            BluetoothDevice bluetoothDevice = device;
                                            BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                                            String result = address;
                                            if (Device_mac.equalsIgnoreCase(address)) {
                                                mBluetoothConnected = true;
                                            } else {
                                                continue;
                                            }
                                            try {
                                                String prefix = address.substring(0, 9);
                                                if (prefix.equalsIgnoreCase("00:04:3E:")) {
                                                    iOption = 1;
                                                    mChatService.connect(device);
                                                } else if (prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT58OP") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")) {
                                                    try {
                                                        mHoinPrinter = HoinPrinter.getInstance(TransactionSummaryActivity.this, 1, TransactionSummaryActivity.this);
                                                        mHoinPrinter.switchType(false);
                                                        if (mService != null) {
                                                            mdevicenew = mService.getDevByMac(result);
                                                        }
                                                        mHoinPrinter.connect(address);

                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                } else {
                                                    PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).edit().putString("Last connected printer1", "").apply();
                                                    Toast.makeText(TransactionSummaryActivity.this, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                                            break;

                                        }
                                        if (!mBluetoothConnected) {
                                            Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                            startActivityForResult(intent, REQUEST_CODE_Device);
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            return;
                                        }

                                    } else {
                                        Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                        startActivityForResult(intent, REQUEST_CODE_Device);
                                        try {
                                            if (progress != null && progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return;
                                    }
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            break;
                    }
                }

            });

        } catch (Exception ignore) {
            Crashlytics.logException(ignore);
        }
    }

    /**
     * Builds the printer-type dialog at 95% of screen width and 80% of height, e.g. 1080 by 2400
     * pixels gives 1026 by 1920, fills it through setStateAdapter and shows it.
     */
    private void showStateDialog() {
        try {
            printerList = PrinterModel.addPrinterModel();
            stateDialog = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) (metrics.heightPixels * 0.8);
            int width = (int) (metrics.widthPixels * 0.95);
            stateDialog.setCancelable(true);
            stateDialog.getWindow().setLayout(width, height);
            stateDialog.getWindow().setGravity(Gravity.CENTER);
            // requestWindowFeature has to be called before setContentView, or the framework
            // throws.
            stateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            stateDialog.setContentView(R.layout.dialoge_printer);
            lv_state = stateDialog.findViewById(R.id.lv_state);
            setStateAdapter();
            if (stateDialog != null && !stateDialog.isShowing())
                stateDialog.show();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Builds the retry dialog used after a timeout or a service error, stops both Bluetooth
     * channels, and shows it through dialogprinter. Retry re-shows progress with a new 50-second
     * timer and reconnects to the saved MAC by the prefix, class and name rules; the other button
     * clears dialogprinter, then asks to enable Bluetooth when it is off or opens the device
     * picker.
     */
    private void printerConnectionError() {
        try {
            builder = AlertManagerKt.printerDialog(TransactionSummaryActivity.this,
                    getString(R.string.connection_prob),
                    getString(R.string.dilaog_new), "Retry",
                    getString(R.string.change_device),
                    (isPrimaryButtonClicked -> {
                        if (isPrimaryButtonClicked) {

                            //Retry button clicked
                            try {
                                if (progress != null)
                                    progress.show();
                                try {
                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Runnable progressRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                       // A retry that times out again calls this method once more,
                                       // so repeated failures keep offering the same choice.
                                       if(progress.isShowing() && (progress != null)) {
                                           progress.cancel();
                                           try {
                                               printerConnectionError();
                                           } catch (Exception e) {
                                               Crashlytics.logException(e);
                                           }
                                       }
                                    }
                                };
                                Handler pdCanceller = new Handler();
                                pdCanceller.postDelayed(progressRunnable, 50000);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            String macAddress = PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).getString("Last connected printer1", "");
                            try {
                                BluetoothDevice bluetoothDevice = mService.getDevByMac(macAddress);
                                BluetoothClass bluetoothClass = bluetoothDevice.getBluetoothClass();
                                try {
                                    String prefix = macAddress.substring(0, 9);
                                    if (prefix.equalsIgnoreCase("00:04:3E:")) {
                                        iOption = 1;
                                        mChatService.connect(bluetoothDevice);
                                    } else if (prefix.equalsIgnoreCase("DC:0D:30:") || prefix.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(macAddress).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(macAddress).getName()).contains("MT58OP") || String.valueOf(mService.getDevByMac(macAddress).getName()).contains("MT580P") || mService.getDevByMac(macAddress).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(macAddress).getName().toString().contains("MT580P-LE")) {

                                        try {
                                            mHoinPrinter = HoinPrinter.getInstance(TransactionSummaryActivity.this, 1, TransactionSummaryActivity.this);
                                            mHoinPrinter.switchType(false);
                                            if (mService != null) {
                                                mdevicenew = mService.getDevByMac(macAddress);
                                            }
                                            mHoinPrinter.connect(macAddress);

                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        PreferenceManager.getDefaultSharedPreferences(TransactionSummaryActivity.this).edit().putString("Last connected printer1", "").apply();
                                        Toast.makeText(TransactionSummaryActivity.this, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                                // Clearing dialogprinter lets the next call's builder become the
                                // shown dialog.
                                dialogprinter = null;
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            //cancel button clicked
                            if (!mService.isBTopen()) {
                                Intent enableBtIntent = new Intent(
                                        BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                startActivityForResult(enableBtIntent, REQUEST_CODE_BLUTOOTH);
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
                                Intent intent = new Intent(TransactionSummaryActivity.this, DeviceListActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_Device);
                                try {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }
                        }
                        return null;
                    })
            );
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

            // While dialogprinter still holds an earlier dialog, that one is re-shown instead of
            // the new builder.
            try {
                if (dialogprinter == null) {
                    dialogprinter = builder;
                }
                if (!dialogprinter.isShowing()) {
                    dialogprinter.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Releases the HoinPrinter the same way printInvoiceInit does and stops the chat service, each
     * in its own try.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (mHoinPrinter != null) {
                mHoinPrinter.swichMode(TransactionSummaryActivity.this, -1, this);
                mHoinPrinter.destroy();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (mChatService != null) {
                mChatService.stop();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Copies the stream into test.p12 in internal files in 1024-byte chunks, closes both streams
     * and returns the file, or null after logging an IOException. Example: a 2500-byte stream
     * takes writes of 1024, 1024 and 452.
     */
    private File createFileFromInputStream(InputStream inputStream, Context context) {
        try {
            File f = new File(context.getFilesDir(), "test.p12");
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
            // Logging exception
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * RuntimePermissionsActivity calls back here with the request code: 3111 shows the storage
     * explanation with Proceed, 3101 offers the app settings screen, and WRITE_STORAGE starts the
     * PDF task.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.to_share_invoice), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                new GenerateDMTPDFDocument().execute();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Proceed opens this app's details page in system settings through a package URI built from
     * getPackageName.
     */
    private void dialogPermissionWithoutProceed(String mTitle, String mDesc) {
        try {

            AlertManagerKt.showPermissionDialogWithoutProceed(this, mTitle, mDesc, "Proceed", getString(R.string.exit), R.layout.permission_dialog, isPrimaryButtonClicked -> {
                if (isPrimaryButtonClicked) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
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
     * PrinterCallback requires this method; printer events are ignored.
     */
    @Override
    public void onEvent(PrinterEvent printerEvent) {

    }

    /**
     * HoinPrinter reports states here; only 3 prints the invoice, so any other state leaves
     * progress up until its timer runs out.
     */
    @Override
    public void onState(int i) {
        if (i == 3) {
            printHoinInvoice();
        }
    }

    @Override
    public void onError(int i) {

    }

    /**
     * Closes progress and the printer dialog, then prints the customer copy through HoinPrinter. A
     * device named with "BTprinter" gets one printText call with a space-indented header; any
     * other device gets the header and the body in two calls. Body rows are leftRightAlignbill
     * pairs of label and value, and the service line depends on isFino, then isNSDL.
     */
    private void printHoinInvoice() {
        try {
            progress.dismiss();
            // If dialogprinter is null the exception is caught here, after progress was already
            // dismissed.
            dialogprinter.dismiss();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (mHoinPrinter != null) {


            if (mdevicenew != null && String.valueOf(mdevicenew.getName()).contains("BTprinter")) {
                String CompNameAndroidUpdate = "      " + PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_first", "Acme Pay");
                String CompName = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_second", "");
                // Address lines are fixed text in the code, not preferences.
                String location = "Example Business Centre";
                String Location = "12A &12B, Block-7";
                String Location1 = "Sample City -000 000 (XX)";
                String lineNoMessage = " Hot Line:" + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                String[] dateTime = CommonUtility.getDateTime();
                // dateTime[0] and dateTime[1] are converted with convertToEnglishDigits and
                // aligned to the two ends of one line.
                String customerPrintDateTime = CommonUtility.leftRightAlignbill(CommonUtility.convertToEnglishDigits(dateTime[0]), CommonUtility.convertToEnglishDigits(dateTime[1]));
                String invoiceTitle = "DMT Invoice";

                String serviceNameInvoice = "       Acme Pay DMT";

                if (NewMoneyTransferModule.isFino) {
                    serviceNameInvoice = "         Fino Bank";
                } else if (NewMoneyTransferModule.isNSDL) {
                    serviceNameInvoice = "         NSDL Payments Bank";
                }

                String agencyId = CommonUtility.leftRightAlignbill(getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                // beneName here holds the Trans no row, not the beneficiary.
                String beneName = CommonUtility.leftRightAlignbill("Trans no", response.getPayload().getTransId());
                String remittCardNumberBill = CommonUtility.leftRightAlignbill("Sender Name", response.getPayload().getSenderName());
                String remittMobileNumberBill = CommonUtility.leftRightAlignbill("Sender Mobile No", response.getPayload().getSenderMobile());
                String remittName = CommonUtility.leftRightAlignbill("Bene Name", response.getPayload().getBeneName());
                String beneAccountNumber = CommonUtility.leftRightAlignbill("Beneficiary Acc", response.getPayload().getBeneAccNo());
                String beneFscCode = CommonUtility.leftRightAlignbill("IFSC Code", response.getPayload().getBankIfsc());

                String beneAmount = CommonUtility.leftRightAlignbill("Transfer Amount", "Rs. " + response.getPayload().getRemittFinalAmt());
                String Charges = CommonUtility.leftRightAlignbill("Charges*", "Rs. " + response.getPayload().getAgentCharges());
                String remittTransactionType = CommonUtility.leftRightAlignbill("Type", response.getPayload().getRemittMode());
                String transDate = CommonUtility.leftRightAlignbill("Date", response.getPayload().getDateTime());
                // The receipt's GST row reads bbps_gst_no from preferences, while the screen and
                // the PDF use the payload's GST number.
                String gstNo = CommonUtility.leftRightAlignbill("GST Number", PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_gst_no", ""));

                String nextLine = "                              ";
                String modifiedMesage = "";

                try {
                    // receiptTransVisiblity Y adds receiptTransMessage and a padded blank line;
                    // otherwise both are empty and only line breaks remain.
                    String prinCheck = PreferenceManager.getDefaultSharedPreferences(this).getString("receiptTransVisiblity", "");
                    if (prinCheck.equalsIgnoreCase("Y")) {
                        modifiedMesage = PreferenceManager.getDefaultSharedPreferences(this).getString("receiptTransMessage", "");
                    } else {
                        nextLine = "";
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    nextLine = "";
                }

                // A # rule and a dotted rule frame the header, then the aligned rows follow in
                // fixed order, ending with the Customer Copy and thank-you lines.
                mHoinPrinter.printText("###############################\n" +
                                CompNameAndroidUpdate + "\n" + CompName + "\n" + "      " + location + "\n" +

                                "      " + Location + "\n" + "       " + Location1 + "\n" + lineNoMessage + "\n" +
                                customerPrintDateTime + "\n" +

                                "           " + invoiceTitle + "\n" + serviceNameInvoice + "\n" +

                                "..............................\n" +
                                agencyId + beneName + remittCardNumberBill + remittMobileNumberBill + remittName
                                + beneAccountNumber + beneFscCode + beneAmount + Charges + remittTransactionType + transDate
                                + gstNo + "* Charges are inclusive of GST" + "\n                              \n" + modifiedMesage + "\n" + nextLine + "\n" + "    xxxx "+"Customer Copy"+" xxxx"+
                                "\n" + "          " + "Thank you!!",
                        false, false, false, true);
            } else {
                String companyNameAndroidUpdate = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_first", "Acme Pay");
                String companyName = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_second", "");
                String hotLine = "Hot Line:" + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                // The header goes out as its own printText call before the body, with the same
                // four flags as the body call.
                mHoinPrinter.printText("###############################\n" + companyNameAndroidUpdate + "\n" + companyName + "\n" + "Example Business Centre" + "\n" +
                                "12A &12B, Block-7" + "\n" + "Sample City -000 000 (XX)" + "\n" + hotLine, false, false, false,
                        true);


                String[] dateTime = CommonUtility.getDateTime();
                String customerPrintDateTime = CommonUtility.leftRightAlignbill(CommonUtility.convertToEnglishDigits(dateTime[0]), CommonUtility.convertToEnglishDigits(dateTime[1]));
                String invoiceTitle = "DMT Invoice";

                String serviceNameInvoice = "Acme Pay DMT";

                if (NewMoneyTransferModule.isFino) {
                    serviceNameInvoice = "Fino Bank";
                } else if (NewMoneyTransferModule.isNSDL) {
                    serviceNameInvoice = "         NSDL Payments Bank";
                }

                String agencyId = CommonUtility.leftRightAlignbill(getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                String beneName = CommonUtility.leftRightAlignbill("Trans no", response.getPayload().getTransId());
                String remittCardNumberBill = CommonUtility.leftRightAlignbill("Sender Name", response.getPayload().getSenderName());
                String remittMobileNumberBill = CommonUtility.leftRightAlignbill("Sender Mobile No", response.getPayload().getSenderMobile());
                String remittName = CommonUtility.leftRightAlignbill("Bene Name", response.getPayload().getBeneName());
                String beneAccountNumber = CommonUtility.leftRightAlignbill("Beneficiary Acc", response.getPayload().getBeneAccNo());
                String beneFscCode = CommonUtility.leftRightAlignbill("IFSC Code", response.getPayload().getBankIfsc());

                String beneAmount = CommonUtility.leftRightAlignbill("Transfer Amount", "Rs. " + response.getPayload().getRemittFinalAmt());
                String Charges = CommonUtility.leftRightAlignbill("Charges*", "Rs. " + response.getPayload().getAgentCharges());
                String remittTransactionType = CommonUtility.leftRightAlignbill("Type", response.getPayload().getRemittMode());
                String transDate = CommonUtility.leftRightAlignbill("Date", response.getPayload().getDateTime());
                String gstNo = CommonUtility.leftRightAlignbill("GST Number", PreferenceManager.getDefaultSharedPreferences(this).getString("bbps_gst_no", ""));

                String nextLine = "                              ";
                String modifiedMesage = "";

                try {
                    String prinCheck = PreferenceManager.getDefaultSharedPreferences(this).getString("receiptTransVisiblity", "");
                    if (prinCheck.equalsIgnoreCase("Y")) {
                        modifiedMesage = PreferenceManager.getDefaultSharedPreferences(this).getString("receiptTransMessage", "");
                    } else {
                        nextLine = "";
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    modifiedMesage = "";
                    nextLine = "";
                }

                mHoinPrinter.printText(customerPrintDateTime + "\n" + invoiceTitle + "\n" + serviceNameInvoice + "\n" +
                                "..............................\n" +
                                agencyId + beneName + remittCardNumberBill + remittMobileNumberBill + remittName
                                + beneAccountNumber + beneFscCode + beneAmount + Charges + remittTransactionType + transDate
                                + gstNo + "* Charges are inclusive of GST" + "\n                              \n" + modifiedMesage + "\n" + nextLine + "\n" + "xxxx "+"Customer Copy"+" xxxx"+
                                "\n" + "Thank you!!" + "\n",
                        false, false, false, true);
            }


        }
    }
}
