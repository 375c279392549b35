package spice.mudra.rennetix;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterEvent;
import com.google.gson.Gson;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.VerticalPositionMark;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.MantraPrinter.utils.DataUtils;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.csp_profilling.newspicesurvey.SMASurveyFeatureClass;
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints;
import spice.mudra.miniplans.model.MiniPlanData;
import spice.mudra.miniplans.model.MiniPlanSuccessResponse;
import spice.mudra.miniplans.model.PlanInfo;
import spice.mudra.miniplans.view.MiniPlanListFragment;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NumToWords;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.voicefeatures.UtilService;

public class MosambiTransactionActivity extends RuntimePermissionsActivity implements View.OnClickListener, PrinterCallback, VolleyResponse {


    ListView lv_state;
    Context mContext;
    private RennetixSwipeTransSuccess mRennetixSwipeTransSuccess;
    private RennetixChipTransSuccess mRennetixChipTransSuccess;
    MaterialDialog dialog;
    private Dialog printerDialog;
    private Toolbar mToolbar;
    View view;
    private TextView tvTransactionType;
    private TextView tvCardNumber;
    private TextView tvTransDate;
    private TextView tvTransTime;
    private TextView tvTransName;
    private TextView tvTransSymbol;
    private TextView tvTransAmount;
    private TextView tvReferenceNumber;
    private TextView tvReferenceType;
    private ImageView imv_image;
    private TextView walletBalance;
    private ImageView tvCardType;
    private TextView toolbarTitleText;
    private ImageView backArrowImage;
    ImageView imgVoiceFeature;
    private RelativeLayout rel_home;
    private RelativeLayout btnShare;
    private RelativeLayout btnSearch;
    private ImageView walletIcon;
    HN320 hn320;
    private int posGlobal;
    public static int iOption;
    boolean voiceData;

    BluetoothService mService = null;
    private final BroadcastReceiver mReceiver = new DiscoveryReceiver();
    ArrayList<String> mNewDevicesList = new ArrayList<>();
    BluetoothChatService mChatService = null;
    private final Handler mHandlernew = new PrinterHN320();
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    private static final int REQUEST_CONNECT_DEVICE_SECURE = 3;
    BluetoothDevice con_dev = null;
    String Device_mac = "";
    private final Handler mHandler = new ChatMessageHandler();
    private BluetoothAdapter mBluetoothAdapter = null;
    private static final int REQUEST_CONNECT_DEVICE_INSECURE = 4;
    private boolean mBluetoothConnected = false;


    String bankName = "", transactionType = "", terminalId = "", stanNumber = "", uidaiNumber = "";
    String name = "", aadhar_no = "", RRn = "", amountPaid = "", mobNo = "", transaction_id = "", CardHolderName = "",
            transaction_idnew = "", transactionTypenew = "", amountPaidnew = "",
            merchantId = "";
    String address;
    int WRITE_STORAGE = 31;
    private MaterialDialog builder;


    private MaterialDialog builder2;
    private HoinPrinter mHoinPrinter;
    public static final int MESSAGE_dialoge = 6;
    MaterialDialog dialogprinter;
    static ProgressDialog progress;
    BluetoothDevice device;
    static String aidnumbernew = "", uidainew = "", terminalIdnew = "", stannew = "", rrnnew = "", bankNamenew = "", balancenew = "";

    private TRANSACTIONMODE cardMode;
    private String transactionResponse;

    public enum TRANSACTIONMODE {CHIP, SWIPE}

    private String transactionMode;
    private View smaSurveyOuter, smaSurveyInner;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mosambi_transation_status);
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        try {
            this.registerReceiver(this.mReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            this.registerReceiver(this.mReceiver, new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
            mContext = MosambiTransactionActivity.this;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (getIntent().hasExtra("merchantId"))
                merchantId = getIntent().getStringExtra("merchantId");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            transactionResponse = getIntent().getStringExtra("result");

            try {
                JSONObject jsonObject = new JSONObject(transactionResponse);
                transactionMode = jsonObject.optString("transactionMode");
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                MudraApplication.setGoogleEvent("MPOS Success Screen " + transactionMode, "Screen", "MPOS Success Screen");
                TordaZa.logEvent("MPOS Success Screen");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            if (transactionMode.equalsIgnoreCase("swipe")) {
                cardMode = TRANSACTIONMODE.SWIPE;
                mRennetixSwipeTransSuccess = new Gson().fromJson(transactionResponse, RennetixSwipeTransSuccess.class);
            } else if (transactionMode.equalsIgnoreCase("chip")) {
                cardMode = TRANSACTIONMODE.CHIP;
                mRennetixChipTransSuccess = new Gson().fromJson(transactionResponse, RennetixChipTransSuccess.class);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(R.string.transaction_status);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);


            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);
            backArrowImage = view.findViewById(R.id.back_arrow);
            imv_image = view.findViewById(R.id.imv_image);
            try {
                imgVoiceFeature = view.findViewById(R.id.imgVoiceFeature);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            tvTransactionType = findViewById(R.id.tv_status);
            tvCardNumber = findViewById(R.id.txt_card_number);
            tvCardType = findViewById(R.id.txt_card_type);
            tvTransDate = findViewById(R.id.txt_date);
            tvTransTime = findViewById(R.id.txt_time);
            tvTransName = findViewById(R.id.txt_name);
            tvTransAmount = findViewById(R.id.txt_total_amount);
            tvTransSymbol = findViewById(R.id.txt_total_amount_);
            tvReferenceNumber = findViewById(R.id.tv_reference_number);
            tvReferenceType = findViewById(R.id.tv_transation_type);

            btnShare = findViewById(R.id.submit);
            btnShare.setOnClickListener(this);
            rel_home = findViewById(R.id.rel_home);

            btnSearch = findViewById(R.id.btnSearch);

            btnSearch.setOnClickListener(new ClickEvent());
            backArrowImage.setOnClickListener(this);
            rel_home.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            View mGMTView = findViewById(R.id.gmtview);
            TextView gmtmessage = mGMTView.findViewById(R.id.gmttext);

            String msg = PreferenceManager.getDefaultSharedPreferences(this).getString("gmttransamessage", "");
            String gmtMessage[] = msg.split("\\|");
            if (gmtMessage[0].equalsIgnoreCase("Y")) {

                String msgNCMC = gmtMessage[1];

                try {
                    if (msgNCMC != null && msg.length() > 1) {
                        mGMTView.setVisibility(View.VISIBLE);
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            gmtmessage.setText(Html.fromHtml(msgNCMC, Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            gmtmessage.setText(Html.fromHtml(msgNCMC));
                        }
                    } else {
                        mGMTView.setVisibility(View.GONE);
                    }

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else mGMTView.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            /////////////***********Card Mode SWIPE**************************/////////////////
            if (cardMode == TRANSACTIONMODE.SWIPE) {
                if (mRennetixSwipeTransSuccess != null) {

                    if (mRennetixSwipeTransSuccess.getResponseCode() != null && mRennetixSwipeTransSuccess.getResponseCode().equalsIgnoreCase("00")) {
                        imv_image.setImageResource(R.drawable.successful);
                        try {
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("SHOULD_SHOW_RATEUS", true).commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            voiceConfirmation(String.valueOf(mRennetixSwipeTransSuccess.getAmount()), "SUCCESS");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else
                        imv_image.setImageResource(R.drawable.fail);

                    tvCardNumber.setText("" + mRennetixSwipeTransSuccess.getCardNumber());

                    String cardType = mRennetixSwipeTransSuccess.getCardType();
                    if (cardType.equalsIgnoreCase("visa")) {
                        tvCardType.setImageResource(R.drawable.visa);
                    } else if (cardType.equalsIgnoreCase("mastercard") || cardType.equalsIgnoreCase("master_card")) {
                        tvCardType.setImageResource(R.drawable.mastercard);
                    } else if (cardType.equalsIgnoreCase("american")) {
                        tvCardType.setImageResource(R.drawable.american);
                    } else if (cardType.equalsIgnoreCase("rupay")) {
                        tvCardType.setImageResource(R.drawable.rupay);
                    } else if (cardType.equalsIgnoreCase("diners")) {
                        tvCardType.setImageResource(R.drawable.diners);
                    } else if (cardType.equalsIgnoreCase("maestro")) {
                        tvCardType.setImageResource(R.drawable.maestro);
                    } else {
                        tvCardType.setImageResource(R.drawable.dummy);
                    }


                    try {

                        mHandlernew1 = new MHandler(mContext);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    tvTransDate.setText("" + mRennetixSwipeTransSuccess.getDate());
                    tvTransTime.setText("" + mRennetixSwipeTransSuccess.getTime());
                    tvTransName.setText("" + mRennetixSwipeTransSuccess.getCardHolderName());

                    tvTransSymbol.setText(getString(R.string.rupayy));
                    tvTransAmount.setText(" " + mRennetixSwipeTransSuccess.getAmount());
                    tvReferenceNumber.setText("" + mRennetixSwipeTransSuccess.getTransactionId());
                    tvReferenceType.setText("" + mRennetixSwipeTransSuccess.getTransType());

                    try {
                        name = mRennetixSwipeTransSuccess.getCardHolderName();
                        transactionType = mRennetixSwipeTransSuccess.getTransType();
                        amountPaid = mRennetixSwipeTransSuccess.getAmount();
                        transaction_id = mRennetixSwipeTransSuccess.getTransactionId();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {
                        mService = new BluetoothService(this, "Amount", mHandler, name, "Sale/Purchase Invoice", transaction_id, aadhar_no,
                                bankName, transactionType, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""),
                                terminalId, stanNumber, RRn, uidaiNumber, amountPaid, "", "", "", "", "", "", "", "", "", "");

                        if (!mService.isAvailable()) {
                            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        CardHolderName = name;
                        transaction_idnew = transaction_id;
                        transactionTypenew = transactionType;
                        amountPaidnew = amountPaid;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        mChatService = new BluetoothChatService(this, mHandlernew, "Sale/Purchase Invoice", name, transaction_id, "Amount", RRn, aadhar_no,
                                bankName, transactionType, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""),
                                terminalId, stanNumber, RRn, uidaiNumber, amountPaid, "", "", "", "", "", "", "", "", "", "");
                        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                        if (mBluetoothAdapter == null) {

                            Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG)
                                    .show();
                            finish();
                            return;
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        Intent intent = new Intent(MosambiTransactionActivity.this, UploadAWSData.class);
                        intent.putExtra("STATUS", mRennetixSwipeTransSuccess.getResult());
                        intent.putExtra("AMOUNT", mRennetixSwipeTransSuccess.getAmount());
                        intent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
                        intent.putExtra("DESCRIPTION", mRennetixSwipeTransSuccess.getTransactionStatus());
                        intent.putExtra("MERCHANT_ID", mRennetixSwipeTransSuccess.getMerchantId());
                        intent.putExtra("MPOS_DEVICE_TYPE", PreferenceManager.getDefaultSharedPreferences(this).getString("cash_device_selected", ""));
                        intent.putExtra("CARD_TYPE", mRennetixSwipeTransSuccess.getCardType());
                        intent.putExtra("TRANSACTION_ID", mRennetixSwipeTransSuccess.getTransactionId());
                        intent.putExtra("TRANS_TYPE", mRennetixSwipeTransSuccess.getTransType());
                        intent.putExtra("UPLOAD_TYPE", "MPOS_TRANS");
                        startService(intent);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }

            }

            /////////////***********Card Mode CHIP**************************/////////////////
            else if (cardMode == TRANSACTIONMODE.CHIP) {
                if (mRennetixChipTransSuccess != null) {

                    if (mRennetixChipTransSuccess.getResult().equalsIgnoreCase("success")) {
                        imv_image.setImageResource(R.drawable.successful);
                        try {
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("SHOULD_SHOW_RATEUS", true).commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            voiceConfirmation(String.valueOf(mRennetixChipTransSuccess.getAmount()), "SUCCESS");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else
                        imv_image.setImageResource(R.drawable.fail);

                    tvCardNumber.setText("" + mRennetixChipTransSuccess.getCardNumber());

                    String cardType = mRennetixChipTransSuccess.getCardType();
                    if (cardType.equalsIgnoreCase("visa")) {
                        tvCardType.setImageResource(R.drawable.visa);
                    } else if (cardType.equalsIgnoreCase("mastercard") || cardType.equalsIgnoreCase("master_card")) {
                        tvCardType.setImageResource(R.drawable.mastercard);
                    } else if (cardType.equalsIgnoreCase("american")) {
                        tvCardType.setImageResource(R.drawable.american);
                    } else if (cardType.equalsIgnoreCase("rupay")) {
                        tvCardType.setImageResource(R.drawable.rupay);
                    } else if (cardType.equalsIgnoreCase("diners")) {
                        tvCardType.setImageResource(R.drawable.diners);
                    } else if (cardType.equalsIgnoreCase("maestro")) {
                        tvCardType.setImageResource(R.drawable.maestro);
                    } else {
                        tvCardType.setImageResource(R.drawable.dummy);
                    }
                    tvTransDate.setText("" + mRennetixChipTransSuccess.getDate());
                    tvTransTime.setText("" + mRennetixChipTransSuccess.getTime());
                    tvTransName.setText("" + mRennetixChipTransSuccess.getCardHolderName());

                    tvTransSymbol.setText(getString(R.string.rupayy));
                    tvTransAmount.setText(" " + mRennetixChipTransSuccess.getAmount());
                    tvReferenceNumber.setText("" + mRennetixChipTransSuccess.getTransactionId());
                    tvReferenceType.setText("" + mRennetixChipTransSuccess.getTransType());

                    try {
                        name = mRennetixChipTransSuccess.getCardHolderName();
                        transactionType = mRennetixChipTransSuccess.getTransType();
                        amountPaid = mRennetixChipTransSuccess.getAmount();
                        transaction_id = mRennetixChipTransSuccess.getTransactionId().toString();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        Intent intent = new Intent(MosambiTransactionActivity.this, UploadAWSData.class);
                        intent.putExtra("STATUS", mRennetixChipTransSuccess.getResult());
                        intent.putExtra("AMOUNT", mRennetixChipTransSuccess.getAmount());
                        intent.putExtra("MOBILE_NUMBER", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
                        intent.putExtra("DESCRIPTION", mRennetixChipTransSuccess.getTransactionStatus());
                        intent.putExtra("MERCHANT_ID", mRennetixChipTransSuccess.getMerchantId());
                        intent.putExtra("CARD_TYPE", mRennetixChipTransSuccess.getCardType());
                        intent.putExtra("TRANSACTION_ID", mRennetixChipTransSuccess.getTransactionId());
                        intent.putExtra("TRANS_TYPE", mRennetixChipTransSuccess.getTransType());
                        intent.putExtra("UPLOAD_TYPE", "MPOS_TRANS");
                        startService(intent);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }

                try {
                    CardHolderName = name;
                    transaction_idnew = transaction_id;
                    transactionTypenew = transactionType;
                    amountPaidnew = amountPaid;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    mService = new BluetoothService(this, "Amount", mHandler, name, "Sale/Purchase Invoice", transaction_id, aadhar_no,
                            bankName, transactionType, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""),
                            terminalId, stanNumber, RRn, uidaiNumber, amountPaid, "", "", "", "", "", "", "", "", "", "");

                    if (!mService.isAvailable()) {
                        Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    mChatService = new BluetoothChatService(this, mHandlernew, "Sale/Purchase Invoice", name, transaction_id, "Amount", RRn, aadhar_no,
                            bankName, transactionType, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""),
                            terminalId, stanNumber, RRn, uidaiNumber, amountPaid, "", "", "", "", "", "", "", "", "", "");
                    mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                    if (mBluetoothAdapter == null) {

                        Toast.makeText(this, "Bluetooth is not available", Toast.LENGTH_LONG)
                                .show();
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        /******Microsurvey*******************************************************************************/
        try {
            smaSurveyOuter = findViewById(R.id.llsmasurvey);
            smaSurveyInner = findViewById(R.id.smasurveyincluded);
            new SMASurveyFeatureClass(this, smaSurveyOuter, smaSurveyInner, SurveyTouchPoints.MPOS, false);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }


    public class PrinterHN320 extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_TOAST:
                    try {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                printerConnectionError();
                            }
                        });
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;

                case MESSAGE_dialoge:
                    if (progress != null) {
                        progress.cancel();
                    }
                    try {
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
            }


        }
    }

    public void setStateAdapter() {
        try {
            PrinterModelAdapter adapter = new PrinterModelAdapter(mContext, printerList);
            lv_state.setAdapter(adapter);

            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    switch (position) {
                        case 0:
                            try {
                                posGlobal = position;
                                printerDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HN320", "Print Receipt button clicked");
                                    TordaZa.logEvent("Print Receipt Button- Printer HN320");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                progress = new ProgressDialog(MosambiTransactionActivity.this);
                                progress.setMessage(getString(R.string.connection_blue));
                                progress.setCanceledOnTouchOutside(false);
                                try {
                                    hn320 = new HN320();
                                    hn320.execute();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            break;
                        case 1:
                            try {
                                posGlobal = position;
                                printerDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HN500", "Print Receipt button clicked");
                                    TordaZa.logEvent("Print Receipt Button- Printer HN500");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                                progress = new ProgressDialog(MosambiTransactionActivity.this);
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

                                        if (progress.isShowing()) {
                                            if (progress != null) {
                                                progress.cancel();
                                                printerConnectionError();
                                            }

                                        }
                                    }
                                };
                                new Handler().postDelayed(progressRunnable, 50000);

                                BluetoothAdapter m1BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                                Device_mac = PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString("Last connected printer1", "");

                                if (!m1BluetoothAdapter.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableIntent, 2);
                                    }

                                    progress.dismiss();
                                } else if (Device_mac != null && Device_mac != "") {
                                    if (m1BluetoothAdapter.isEnabled()) {
                                        Set<BluetoothDevice> pairedDevices = m1BluetoothAdapter.getBondedDevices();
                                        if (pairedDevices != null && pairedDevices.size() > 0) {
                                            for (BluetoothDevice device : pairedDevices) {
                                                address = device.getAddress();

                                                if (Device_mac.equalsIgnoreCase(address)) {
                                                    mBluetoothConnected = true;
                                                    try {

                                                        String threeDigitMac = address.substring(0, 9);
                                                        BluetoothDevice devByMac = mService.getDevByMac(address);
                                                        BluetoothClass bc = devByMac.getBluetoothClass();
                                                        if (threeDigitMac.equalsIgnoreCase("00:04:3E:")) {
                                                            iOption = 1;
                                                            mChatService.connect(device);
                                                            break;
                                                        } else if (threeDigitMac.equals("66:22:05:") || threeDigitMac.equalsIgnoreCase("DC:0D:30:") || bc.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(address).getName()).contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                                                                mHoinPrinter.switchType(false);

                                                                if (mService != null) {
                                                                    mdevicenew = mService.getDevByMac(address);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            } catch (Exception ex) {
                                                                Crashlytics.logException(ex);
                                                            }
                                                            break;
                                                        } else {

                                                            PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).edit().putString("Last connected printer1", "").apply();
                                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();

                                                            try {
                                                                if (progress != null && progress.isShowing()) {
                                                                    progress.dismiss();
                                                                }
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                            break;

                                                        }
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }

                                                } else {
                                                    continue;
                                                }
                                            }
                                            if (!mBluetoothConnected) {
                                                startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                                try {
                                                    if (progress != null && progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else {
                                            startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                } else {
                                    startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            break;
                        case 2:
                            try {
                                posGlobal = position;
                                printerDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer EC200", "Print Receipt button clicked");
                                    TordaZa.logEvent("Print Receipt Button- Printer EC200");
                                } catch (Exception ex) {
                                }


                                progress = new ProgressDialog(MosambiTransactionActivity.this);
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

                                Runnable progressRunnable1 = new Runnable() {

                                    @Override
                                    public void run() {

                                        if (progress.isShowing()) {
                                            if (progress != null) {
                                                progress.cancel();
                                                printerConnectionError();
                                            }

                                        }
                                    }
                                };
                                new Handler().postDelayed(progressRunnable1, 50000);

                                BluetoothAdapter mBluetoothAdapter1 = BluetoothAdapter.getDefaultAdapter();

                                Device_mac = PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString("Last connected printer1", "");

                                if (!mBluetoothAdapter1.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableIntent, 2);
                                    }
                                    progress.dismiss();

                                } else if (Device_mac != null && Device_mac != "") {
                                    if (mBluetoothAdapter1.isEnabled()) {
                                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter1.getBondedDevices();

                                        if (pairedDevices != null && pairedDevices.size() > 0) {
                                            for (BluetoothDevice device : pairedDevices) {
                                                address = device.getAddress();

                                                if (Device_mac.equalsIgnoreCase(address)) {
                                                    mBluetoothConnected = true;
                                                    try {
                                                        String three_digit_mac = address.substring(0, 9);

                                                        BluetoothDevice devByMac = mService.getDevByMac(address);
                                                        BluetoothClass bc = devByMac.getBluetoothClass();

                                                        if (three_digit_mac.equalsIgnoreCase("00:04:3E:")) {
                                                            iOption = 1;
                                                            mChatService.connect(device);
                                                            break;
                                                        } else if (three_digit_mac.equals("66:22:05:") || three_digit_mac.equalsIgnoreCase("DC:0D:30:") || bc.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(address).getName()).contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                                                                mHoinPrinter.switchType(false);
                                                                if (mService != null) {
                                                                    mdevicenew = mService.getDevByMac(address);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            } catch (Exception ex) {
                                                                Crashlytics.logException(ex);
                                                            }
                                                            break;

                                                        } else {

                                                            PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).edit().putString("Last connected printer1", "").apply();
                                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                            try {
                                                                if (progress != null && progress.isShowing()) {
                                                                    progress.dismiss();
                                                                }
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }

                                                            break;

                                                        }
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }

                                                } else {
                                                    continue;
                                                }
                                            }
                                            if (!mBluetoothConnected) {
                                                startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                                try {
                                                    if (progress != null && progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else {
                                            startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                } else {
                                    startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                    try {

                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            break;
                        case 3:
                            try {
                                posGlobal = position;
                                printerDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HOP-E200", "Print Receipt button clicked");
                                    TordaZa.logEvent("Print Receipt Button- Printer HOP-E200");
                                } catch (Exception ex) {
                                }

                                progress = new ProgressDialog(MosambiTransactionActivity.this);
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

                                Runnable progressRunnable2 = new Runnable() {

                                    @Override
                                    public void run() {

                                        if (progress.isShowing()) {
                                            if (progress != null) {
                                                progress.cancel();
                                                printerConnectionError();
                                            }

                                        }
                                    }
                                };
                                new Handler().postDelayed(progressRunnable2, 50000);

                                BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

                                Device_mac = PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString("Last connected printer1", "");

                                if (!adapter.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableIntent, 2);
                                    }
                                    progress.dismiss();
                                } else if (Device_mac != null && Device_mac != "") {
                                    if (adapter.isEnabled()) {
                                        Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();

                                        if (pairedDevices != null && pairedDevices.size() > 0) {
                                            for (BluetoothDevice device : pairedDevices) {
                                                address = device.getAddress();

                                                if (Device_mac.equalsIgnoreCase(address)) {
                                                    mBluetoothConnected = true;

                                                    try {
                                                        String threeDigitMac = address.substring(0, 9);
                                                        BluetoothDevice devByMac = mService.getDevByMac(address);
                                                        BluetoothClass bc = devByMac.getBluetoothClass();
                                                        if (threeDigitMac.equalsIgnoreCase("00:04:3E:")) {
                                                            iOption = 1;
                                                            mChatService.connect(device);
                                                            break;
                                                        } else if (threeDigitMac.equals("66:22:05:") || threeDigitMac.equalsIgnoreCase("DC:0D:30:") || bc.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(address).getName()).contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                                                                mHoinPrinter.switchType(false);
                                                                if (mService != null) {
                                                                    mdevicenew = mService.getDevByMac(address);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            } catch (Exception ex) {
                                                                Crashlytics.logException(ex);
                                                            }
                                                            break;
                                                        } else {

                                                            PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).edit().putString("Last connected printer1", "").apply();
                                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                            try {
                                                                if (progress != null && progress.isShowing()) {
                                                                    progress.dismiss();
                                                                }
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                            break;

                                                        }
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }

                                                } else {
                                                    continue;
                                                }
                                            }
                                            if (!mBluetoothConnected) {
                                                startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                                try {
                                                    if (progress != null && progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else {
                                            startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                } else {
                                    startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            break;
                        case 4:
                            try {
                                posGlobal = position;
                                printerDialog.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer Mantra", "Print Receipt button clicked");
                                    TordaZa.logEvent("Print Receipt Button- Printer Mantra");
                                } catch (Exception ex) {
                                }

                                progress = new ProgressDialog(MosambiTransactionActivity.this);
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

                                Runnable progressRunnable4 = new Runnable() {

                                    @Override
                                    public void run() {

                                        if (progress.isShowing()) {
                                            if (progress != null) {
                                                progress.cancel();
                                                printerConnectionError();
                                            }

                                        }
                                    }
                                };
                                new Handler().postDelayed(progressRunnable4, 50000);

                                BluetoothAdapter mBluetoothAdapter4 = BluetoothAdapter.getDefaultAdapter();

                                Device_mac = PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString("Last connected printer1", "");

                                if (!mBluetoothAdapter4.isEnabled()) {
                                    if (!mService.isBTopen()) {
                                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        startActivityForResult(enableIntent, 2);
                                    }
                                    progress.dismiss();
                                } else if (Device_mac != null && Device_mac != "") {
                                    if (mBluetoothAdapter4.isEnabled()) {
                                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter4.getBondedDevices();

                                        if (pairedDevices != null && pairedDevices.size() > 0) {
                                            for (BluetoothDevice device : pairedDevices) {
                                                address = device.getAddress();

                                                if (Device_mac.equalsIgnoreCase(address)) {
                                                    mBluetoothConnected = true;

                                                    try {

                                                        String three_digit_mac = address.substring(0, 9);
                                                        BluetoothDevice devByMac = mService.getDevByMac(address);
                                                        BluetoothClass bc = devByMac.getBluetoothClass();

                                                        if (three_digit_mac.equalsIgnoreCase("00:04:3E:")) {
                                                            iOption = 1;
                                                            mChatService.connect(device);
                                                            break;
                                                        } else if (three_digit_mac.equals("66:22:05:") || three_digit_mac.equalsIgnoreCase("DC:0D:30:") || bc.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(address).getName()).contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                                            try {
                                                                mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                                                                mHoinPrinter.switchType(false);
                                                                if (mService != null) {
                                                                    mdevicenew = mService.getDevByMac(address);
                                                                }
                                                                mHoinPrinter.connect(address);
                                                            } catch (Exception ex) {
                                                                Crashlytics.logException(ex);
                                                            }
                                                            break;
                                                        } else {

                                                            PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).edit().putString("Last connected printer1", "").apply();
                                                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                            try {
                                                                if (progress != null && progress.isShowing()) {
                                                                    progress.dismiss();
                                                                }
                                                            } catch (Exception e) {
                                                                Crashlytics.logException(e);
                                                            }
                                                            break;

                                                        }
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }

                                                } else {
                                                    continue;
                                                }
                                            }
                                            if (!mBluetoothConnected) {
                                                startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                                try {
                                                    if (progress != null && progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        } else {
                                            startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                } else {
                                    startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                                    try {

                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            break;
                    }

                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    public class PrinterModel {
        String title;
        int imageResourse;

        public int getImageResourse() {
            return imageResourse;
        }

        public String getTitle() {
            return title;
        }

        public void setImageResourse(int imageResourse) {
            this.imageResourse = imageResourse;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }


    private ArrayList<PrinterModel> printerList;

    public class PrinterModelAdapter extends BaseAdapter {

        private Context mContext;
        private final ArrayList<PrinterModel> list;
        Context mcontext;
        private final LayoutInflater inflater;

        public PrinterModelAdapter(Context context, ArrayList<PrinterModel> printerModelArrayList) {
            mContext = context;
            list = printerModelArrayList;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int i) {
            return list.get(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = inflater.inflate(R.layout.activity_popup_window_sms, null);
            ImageView imageView = view.findViewById(R.id.smsListItemImage);
            TextView title = view.findViewById(R.id.smsListItemText);
            View viewd = view.findViewById(R.id.divider);
            if ((list.size() - 1) == position) {
                viewd.setVisibility(View.GONE);
            } else {
                viewd.setVisibility(View.VISIBLE);
            }

            imageView.setImageResource(list.get(position).getImageResourse());
            title.setText(list.get(position).getTitle());
            return view;
        }
    }

    public void showStateDialog() {
        try {
            printerList = new ArrayList<>();

            PrinterModel mPrinterModelHN320 = new PrinterModel();
            mPrinterModelHN320.setImageResourse(R.drawable.hn320);
            mPrinterModelHN320.setTitle("HEMEN TECHNOLOGIES 320");
            printerList.add(mPrinterModelHN320);

            PrinterModel mPrinterModelHN500 = new PrinterModel();
            mPrinterModelHN500.setImageResourse(R.drawable.hn500);
            mPrinterModelHN500.setTitle("HEMEN TECHNOLOGIES 500");
            printerList.add(mPrinterModelHN500);

            PrinterModel mPrinterModelEC200 = new PrinterModel();
            mPrinterModelEC200.setImageResourse(R.drawable.ec_200_big);
            mPrinterModelEC200.setTitle("EVERYCOM 200");
            printerList.add(mPrinterModelEC200);

            PrinterModel mPrinterModelHOPE200 = new PrinterModel();
            mPrinterModelHOPE200.setImageResourse(R.drawable.hop_e_200_big);
            mPrinterModelHOPE200.setTitle("HOIN HOP-E200");
            printerList.add(mPrinterModelHOPE200);

            PrinterModel mPrinterModelMantra = new PrinterModel();
            mPrinterModelMantra.setImageResourse(R.drawable.mantra_big);
            mPrinterModelMantra.setTitle("MANTRA");
            printerList.add(mPrinterModelMantra);


            printerDialog = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics displayMetrics = this.getResources().getDisplayMetrics();
            int height = (int) (displayMetrics.heightPixels * 0.8);
            int width = (int) (displayMetrics.widthPixels * 0.95);
            printerDialog.setCancelable(true);
            printerDialog.getWindow().setLayout(width, height);
            printerDialog.getWindow().setGravity(Gravity.CENTER);
            printerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            printerDialog.setContentView(R.layout.dialoge_printer);
            lv_state = printerDialog.findViewById(R.id.lv_state);


            setStateAdapter();
            if (printerDialog != null && !printerDialog.isShowing()) {
                printerDialog.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /** The receipts' status, judged as the screen judges the transaction's result. */
    private String receiptTxnStatus() {
        boolean ok = cardMode == TRANSACTIONMODE.SWIPE ? mRennetixSwipeTransSuccess != null && "00".equalsIgnoreCase(mRennetixSwipeTransSuccess.getResponseCode())
                : mRennetixChipTransSuccess != null && "success".equalsIgnoreCase(mRennetixChipTransSuccess.getResult());
        return ok ? "Successful" : "Failed";
    }

    @Override
    public void onState(int i) {
        if (i == 3) {
            try {
                if (progress != null && progress.isShowing()) {
                    progress.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (dialogprinter != null && dialogprinter.isShowing()) {
                    dialogprinter.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (mHoinPrinter != null) {
                if (mdevicenew != null) {
                    String devicebtprinter = String.valueOf(mdevicenew.getName());

                    if (devicebtprinter.contains("BTprinter")) {
                        try {
                            String title1 = "        " + PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_first", "Example Pay");
                            String title2 = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_second", "");
                            String number = " Hot Line:" + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                            String address1 = "Example Business Park";
                            String address2 = "Plot 1 & 2, Sector-0";
                            String address3 = "Example City -000 000";

                            String[] output = getDateTime();
                            String date = output[0];
                            String time = output[1];

                            String datetimeNew = leftRightAlignbill(convertToEnglishDigits(date), convertToEnglishDigits(time));

                            String invoice = "Sale/Purchase Invoice";

                            String cardholder_name = leftRightAlignbillWithSpace("Card Holder", CardHolderName);
                            String transno = leftRightAlignbill("Transaction ID", transaction_idnew);
                            String agent_id = leftRightAlignbill(getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                            String transaction_type = leftRightAlignbill("Transaction Type", transactionTypenew);

                            String transaction_status = leftRightAlignbill("Txn Status", receiptTxnStatus());
                            transaction_status = transaction_status + "\n..............................";
                            String total_amount = leftRightAlignbill("Amount", "Rs. " + amountPaidnew);
                            total_amount = total_amount + "\n..............................";

                            String ncmcTransSMSM_title = "                              ";
                            String ncmcTransSMSM = "";
                            try {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransVisiblity", "").equalsIgnoreCase("Y")) {
                                    ncmcTransSMSM = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransMessage", "");
                                    ncmcTransSMSM_title = "                              ";
                                } else ncmcTransSMSM_title = "";
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                ncmcTransSMSM_title = "";
                            }

                            mHoinPrinter.printText("###############################\n" +
                                    "" + title1 + "\n" + title2 + "\n" +
                                    "      " + address1 + "\n" +
                                    "      " + address2 + "\n" +
                                    "       " + address3 + "\n" +
                                    number + "\n" + datetimeNew + "\n" +
                                    "       " + invoice + "\n" +
                                    cardholder_name + "\n" +
                                    transno + "\n" + agent_id + "\n" +
                                    transaction_type + "\n" + transaction_status
                                    + "\n" + total_amount + "\n" + ncmcTransSMSM + "\n" + ncmcTransSMSM_title + "\n    xxxx Customer Copy xxxx\n          Thank you!!", false, false, false, true);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            String title1 = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_first", "Example Pay");
                            mHoinPrinter.printText(title1, true, true, true, true);

                            String title2 = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_second", "");
                            mHoinPrinter.printText(title2, true, true, true, true);


                            String number = "Hot Line:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                            String address = "Example Business Park\nPlot 1 & 2, Sector-0\nExample City -000 000";

                            mHoinPrinter.printText(address + "\n" + number, false, false, false, true);


                            String[] output = getDateTime();
                            String date = output[0];
                            String time = output[1];

                            String datetimeNew = leftRightAlignbill(convertToEnglishDigits(date), convertToEnglishDigits(time));

                            mHoinPrinter.printText(datetimeNew, false, false, false, false);
                            String invoice = "Sale/Purchase Invoice";


                            mHoinPrinter.printText(invoice + "\n..............................", false, false, true, true);
                            String cardholder_name = leftRightAlignbill("Card Holder", CardHolderName);

                            String transno = leftRightAlignbill("Transaction ID", transaction_idnew);

                            String agent_id = leftRightAlignbill(getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

                            String transaction_type = leftRightAlignbill("Transaction Type", transactionTypenew);


                            String transaction_status = leftRightAlignbill("Txn Status", receiptTxnStatus());
                            transaction_status = transaction_status + "\n..............................";
                            String total_amount = leftRightAlignbill("Amount", "Rs. " + amountPaidnew);
                            total_amount = total_amount + "\n..............................";

                            String ncmcTransSMSM = "", ncmcTransSMSM_title = "";
                            try {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransVisiblity", "").equalsIgnoreCase("Y")) {
                                    ncmcTransSMSM = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransMessage", "");
                                    ncmcTransSMSM_title = "                              ";
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                ncmcTransSMSM = "";
                                ncmcTransSMSM_title = "";
                            }

                            mHoinPrinter.printText(cardholder_name + "\n" + transno + "\n" + agent_id + "\n" + transaction_type + "\n" + transaction_status + "\n" + total_amount + "\n\n" + ncmcTransSMSM + "\n" + ncmcTransSMSM_title + "\nxxxx Customer Copy xxxx\nThank you!!", false, false, false, true);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    try {
                        String title1 = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_first", "Example Pay");
                        mHoinPrinter.printText(title1, true, true, true, true);

                        String title2 = PreferenceManager.getDefaultSharedPreferences(this).getString("company_name_second", "");
                        mHoinPrinter.printText(title2, true, true, true, true);


                        String number = "Hot Line:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
                        String address = "Example Business Park\nPlot 1 & 2, Sector-0\nExample City -000 000";

                        mHoinPrinter.printText(address + "\n" + number, false, false, false, true);


                        String[] output = getDateTime();
                        String date = output[0];
                        String time = output[1];

                        String datetimeNew = leftRightAlignbill(convertToEnglishDigits(date), convertToEnglishDigits(time));

                        mHoinPrinter.printText(datetimeNew, false, false, false, false);
                        String invoice = "Sale/Purchase Invoice";


                        mHoinPrinter.printText(invoice + "\n..............................", false, false, true, true);
                        String cardholder_name = leftRightAlignbill("Card Holder", CardHolderName);

                        String transno = leftRightAlignbill("Transaction ID", transaction_idnew);

                        String agent_id = leftRightAlignbill(getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

                        String transaction_type = leftRightAlignbill("Transaction Type", transactionTypenew);


                        String transaction_status = leftRightAlignbill("Txn Status", receiptTxnStatus());
                        transaction_status = transaction_status + "\n..............................";
                        String total_amount = leftRightAlignbill("Amount", "Rs. " + amountPaidnew);
                        total_amount = total_amount + "\n..............................";

                        String ncmcTransSMSM = "", ncmcTransSMSM_title = "";
                        try {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransVisiblity", "").equalsIgnoreCase("Y")) {
                                ncmcTransSMSM = PreferenceManager.getDefaultSharedPreferences(mContext).getString("receiptTransMessage", "");
                                ncmcTransSMSM_title = "                              ";
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            ncmcTransSMSM = "";
                            ncmcTransSMSM_title = "";
                        }

                        mHoinPrinter.printText(cardholder_name + "\n" + transno + "\n" + agent_id + "\n" + transaction_type + "\n" + transaction_status + "\n" + total_amount + "\n\n" + ncmcTransSMSM + "\n" + ncmcTransSMSM_title + "\nxxxx Customer Copy xxxx\nThank you!!", false, false, false, true);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            }

        }
    }


    private MHandler mHandlernew1;

    public class MHandler extends Handler {

        Context mcontext;

        public MHandler(Context mcontext) {
            this.mcontext = mcontext;
        }

        private Bitmap getImageFromAssetsFile(String fileName) {
            Bitmap image = null;
            AssetManager am = mcontext.getResources().getAssets();
            try {
                InputStream is = am.open(fileName);
                image = BitmapFactory.decodeStream(is);
                is.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return image;
        }

        public void PrintMantra(String message, String size, String font) {
            Bundle bundle = new Bundle();
            Bundle bundle1 = new Bundle();
            Bundle bundle2 = new Bundle();
            Bundle bundle3 = new Bundle();
            byte[] bt = new byte[0];

            if (font.equalsIgnoreCase("left")) {
                bundle.putInt("intpara1", 0);
            } else if (font.equalsIgnoreCase("center")) {
                bundle.putInt("intpara1", 1);
            } else if (font.equalsIgnoreCase("right")) {
                bundle.putInt("intpara1", 2);
            }
            bundle1.putString("strpara1", message);
            bundle1.putInt("intpara1", 0);
            if (size.equalsIgnoreCase("large")) {
                bundle1.putInt("intpara4", 0);
            } else if (size.equalsIgnoreCase("small")) {
                bundle1.putInt("intpara4", 1);
            } else {
                bundle1.putInt("intpara4", 2);
            }
            bundle2.putInt("intpara1", 0);
            bundle2.putByteArray("bytespara1", bt);
            bundle2.putInt("intpara2", 0);

        }


        public void PrintTest(String name_cardholderc, String transnoc, String transaction_typec, String total_amountc, String agent_idc) {

            String line4 = centeralign(PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString("company_name_first", "Example Pay"));
            String line5 = centeralign(PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString("company_name_second", ""));
            String line6 = centeralign("Example Business Park");
            String line7 = centeralign("Plot 1 & 2, Sector-0");
            String line8 = centeralign("Example City -000 000");
            String line9 = centeralign("Hot Line:" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER));

            String[] output = getDateTime();
            String date = output[0];
            String time = output[1];
            String datetimeNew = leftRightAlignbill(convertToEnglishDigits(date), convertToEnglishDigits(time));

            String invoice = centeralign("Sale/Purchase Invoice");
            String invoiceSeparator = centeralign("..............................");

            String name_cardholder = leftRightAlignbill("Card Holder", name_cardholderc);
            String transno = leftRightAlignbill("Transaction ID", transnoc);
            String agent_id = leftRightAlignbill(mcontext.getString(R.string.agen_id), agent_idc);
            String transaction_type = leftRightAlignbill("Transaction Type", transaction_typec);
            String transaction_status = leftRightAlignbill("Txn Status", receiptTxnStatus());
            String statusSeparator = centeralign("..............................");

            String total_amount = leftRightAlignbill("Amount", "Rs. " + total_amountc);
            String amountSeparator = centeralign("..............................");

            String ncmcTransSMSM_title = centeralign("                              ");
            String ncmcTransSMSM = centeralign("                              ");


            String twoHyphens_return2 = centeralign("xxxx Customer Copy xxxx");
            String twoHyphens_return3 = centeralign("Thank you!!");
            String twoHyphens_return = centeralign("                              ");
            String twoHyphens_return4 = centeralign("                              ");
            String twoHyphens_return5 = centeralign("                              ");

            DataUtils.byteArraysToBytes(new byte[][]{"".getBytes(), line4.getBytes(), line5.getBytes(), line6.getBytes(),
                    line7.getBytes(), line8.getBytes(), line9.getBytes(), datetimeNew.getBytes(), invoice.getBytes(),
                    invoiceSeparator.getBytes(), name_cardholder.getBytes(), transno.getBytes(), agent_id.getBytes(),
                    transaction_type.getBytes(), transaction_status.getBytes(), statusSeparator.getBytes(),
                    total_amount.getBytes(), amountSeparator.getBytes(), ncmcTransSMSM_title.getBytes(),
                    ncmcTransSMSM.getBytes(), twoHyphens_return2.getBytes(), twoHyphens_return3.getBytes(),
                    twoHyphens_return.getBytes(), twoHyphens_return4.getBytes(), twoHyphens_return5.getBytes()});

            Dialog dialog = progress;
            if (dialog != null)
                dialog.cancel();

        }

        public String centeralign(String title) {
            Integer c;

            try {
                if (title.length() < 26) {
                    c = 30 - title.length();
                    title = new String(new char[c / 2]).replace("\0", " ") + title + new String(new char[c / 2]).replace("\0", " ");
                }
                return title + "\n";
            } catch (Exception e) {

            }

            return null;
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 100005) {
                if (1 == msg.arg1) {
                    if (amountPaidnew != null && !amountPaidnew.equalsIgnoreCase("")) {

                        PrintTest(CardHolderName, transaction_idnew, transactionTypenew, amountPaidnew,
                                PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, ""));

                    }
                }
            }
        }
    }

    private String[] getDateTime() {
        try {
            Calendar c = Calendar.getInstance();
            int monthNew = c.get(Calendar.MONTH) + 1;
            String date = c.get(Calendar.DAY_OF_MONTH) + "/" + monthNew + "/" + c.get(Calendar.YEAR);
            SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            String currentDateandTime = sdf.format(new Date());
            return new String[]{date, currentDateandTime};

        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }


    public String leftRightAlignbill(String key, String value) {
        try {

            String textview = key + value;
            if (textview.length() < 31) {
                int newBill = key.length() + value.length();
                newBill = 31 - newBill;
                textview = key + new String(new char[newBill]).replace("\0", " ") + value;
            }
            return textview + "\n";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    public String leftRightAlignbillWithSpace(String key, String value) {
        try {
            if (value.contains("/")) {
                value = value.replace("/", "").trim();
            }

            String textview = key + value;
            if (textview.length() < 31) {
                int newBill = key.length() + value.length();
                newBill = 31 - newBill;
                textview = key + new String(new char[newBill]).replace("\0", " ") + value;
            }
            return textview + "\n";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    public String convertToEnglishDigits(String value) {
        String newValue = ((((((((((value
                .replace("१", "1")).replace("२", "2"))
                .replace("३", "3")).replace("४", "4"))
                .replace("५", "5")).replace("६", "6"))
                .replace("७", "7")).replace("८", "8"))
                .replace("९", "9")).replace("०", "0"));
        return newValue;
    }




    public class ChatMessageHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // state change reported by BluetoothService
                case 1:

                    switch (msg.arg1) {
                        // connected
                        case 3:
                            try {
                                if (con_dev != null) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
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
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        printerConnectionError();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;


            }
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (result != null) {
            if (result.equalsIgnoreCase(""))
                return;

            try {
                if (responseCode.equalsIgnoreCase("VOICE_DATA")) {
                    try {
                        JSONObject jObject = new JSONObject(result);
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(String.valueOf(jObject), jObject.optString("rc"), jObject.getString("responseDesc"), jObject.getString("responseStatus"), "updateVoiceFeatureFlag_API");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        if (jObject.getString("responseStatus").equalsIgnoreCase("SU") || jObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S")) {

                            voiceData = !voiceData;
                            if (voiceData) {
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.MPOS_VOICE_FLAG, "Y").commit();
                                imgVoiceFeature.setImageResource(R.drawable.blue_voice_on);
                            } else {
                                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.MPOS_VOICE_FLAG, "N").commit();
                                imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                            }

                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (responseCode.equalsIgnoreCase(Constants.FETCH_VOICE_PLAN)) {
                    try {
                        JSONObject jObject = new JSONObject(result);
                        String code = jObject.optString("code");
                        String msg = jObject.optString("status");
                        String desc = jObject.optString("desc");
                        if (msg.equalsIgnoreCase("S")) {
                            MiniPlanSuccessResponse miniPlanSuccessResponse
                                    = new Gson().fromJson(result, MiniPlanSuccessResponse.class);
                            MiniPlanData miniPlanData = miniPlanSuccessResponse.getData();
                            ArrayList<PlanInfo> planInfos = miniPlanData == null ? null : miniPlanData.getPlanInfo();
                            if (planInfos != null && !planInfos.isEmpty()) {
                                showMiniPlanDialog(planInfos, miniPlanData.getUdf1(),
                                        miniPlanData.getUdf2() != null ?
                                                miniPlanData.getUdf2() : "");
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
    }

    private void getVoiceConfirmationData(String amount, String transStatus) {

        try {
            MudraApplication.setGoogleEvent("MPOS Voice Confirmation Done " + transStatus + " Lang " + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_LANG_CODE, ""), "Played", "MPOS Voice Confirmation");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            Intent utilServiceIntent = new Intent(this, UtilService.class);
            utilServiceIntent.putExtra("AMOUNT", amount);
            utilServiceIntent.putExtra("PRODUCT", "MPOS");
            utilServiceIntent.putExtra("LANG_TYPE", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_LANG_CODE, ""));
            utilServiceIntent.putExtra("TRANS_STATUS", transStatus);
            startService(utilServiceIntent);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onError(int i) {

    }
    @Override
    public void onEvent(PrinterEvent printerEvent) {

    }


    public class ClickEvent implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.btnSearch) {
                try {
                    TordaZa.logEvent("MPOS- " + tvReferenceType.getText().toString() + "@pos - Print receipt");
                } catch (Exception ex) {
                    ex.printStackTrace();
                } try {
                    MudraApplication.setEventView(new PubsubReqestModel("MPOS- " + tvReferenceType.getText().toString()+ "@pos - Print receipt","Clicked",getClass().getSimpleName()));
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }


                BluetoothAdapter m1BluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                if (!m1BluetoothAdapter.isEnabled()) {
                    if (!mService.isBTopen()) {
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(enableIntent, 2);
                    }
                    if (progress != null) {
                        progress.dismiss();
                    }
                } else {
                    try {
                        printer();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        }
    }

    private BluetoothDevice mdevicenew;


    public void printer() {

        try {
            progress = new ProgressDialog(this);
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
            Runnable progressRunnable2 = new Runnable() {

                @Override
                public void run() {

                    if (progress.isShowing()) {
                        if (progress != null) {
                            progress.cancel();
                            printerConnectionError();
                        }

                    }
                }
            };
            new Handler().postDelayed(progressRunnable2, 50000);


            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            Device_mac = PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString("Last connected printer1", "");

            if (!adapter.isEnabled()) {
                if (!mService.isBTopen()) {
                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(enableIntent, 2);
                }
                progress.dismiss();
            } else if (Device_mac != null && Device_mac != "") {
                if (adapter.isEnabled()) {
                    Set<BluetoothDevice> pairedDevices = adapter.getBondedDevices();


                    if (pairedDevices != null && pairedDevices.size() > 0) {
                        for (BluetoothDevice device : pairedDevices) {
                            address = device.getAddress();
                            if (Device_mac.equalsIgnoreCase(address)) {
                                mBluetoothConnected = true;
                                try {

                                    String threeDigitMac = address.substring(0, 9);
                                    BluetoothDevice devByMac = mService.getDevByMac(address);
                                    BluetoothClass bc = devByMac.getBluetoothClass();
                                    if (threeDigitMac.equalsIgnoreCase("00:04:3E:")) {
                                        iOption = 1;
                                        mChatService.connect(device);
                                        break;
                                    } else if (threeDigitMac.equals("66:22:05:") || threeDigitMac.equalsIgnoreCase("DC:0D:30:") || bc.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(address).getName()).contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                        try {
                                            mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                                            mHoinPrinter.switchType(false);

                                            if (mService != null) {
                                                mdevicenew = mService.getDevByMac(address);
                                            }
                                            mHoinPrinter.connect(address);
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }
                                        break;
                                    } else {

                                        PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).edit().putString("Last connected printer1", "").apply();
                                        Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                        try {
                                            if (progress != null && progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        break;

                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                continue;
                            }
                        }
                        if (!mBluetoothConnected) {
                            startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                            try {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    } else {
                        startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                        try {
                            if (progress != null && progress.isShowing()) {
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } else {
                startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);
                try {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    private void printerConnectionError() {

        try {
            TordaZa.logEvent("printerConnectionError");
        } catch (Exception e) {
            e.printStackTrace();
        }


        builder = AlertManagerKt.printerDialog(MosambiTransactionActivity.this, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device),
                confirmed -> {

                    if (confirmed) {
                        try {
                            dialogprinter = null;
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            if (progress != null) {
                                progress.show();
                            }

                            try {
                                if (dialogprinter != null && dialogprinter.isShowing()) {
                                    dialogprinter.dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            Runnable progressRunnable2 = new Runnable() {

                                @Override
                                public void run() {

                                    if (progress.isShowing()) {
                                        if (progress != null) {
                                            progress.cancel();
                                            printerConnectionError();
                                        }

                                    }
                                }
                            };
                            new Handler().postDelayed(progressRunnable2, 50000);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        String lastPrinterMac = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
                        BluetoothDevice device;
                        try {
                            device = mService.getDevByMac(lastPrinterMac);
                            BluetoothClass bluetoothClass = device.getBluetoothClass();

                            try {

                                String threeDigitMac = lastPrinterMac.substring(0, 9);
                                if (threeDigitMac.equalsIgnoreCase("00:04:3E:")) {
                                    iOption = 1;
                                    mChatService.connect(device);
                                } else if (threeDigitMac.equals("66:22:05:") || threeDigitMac.equalsIgnoreCase("DC:0D:30:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(lastPrinterMac).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(lastPrinterMac).getName()).contains("MT580P") || mService.getDevByMac(lastPrinterMac).getName().toString().contains("MT580P-LE") || mService.getDevByMac(lastPrinterMac).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(lastPrinterMac).getName().toString().contains("MT58OP")) {
                                    try {
                                        mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                                        mHoinPrinter.switchType(false);
                                        if (mService != null) {
                                            mdevicenew = mService.getDevByMac(lastPrinterMac);
                                        }
                                        mHoinPrinter.connect(lastPrinterMac);

                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }

                                } else {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                            startActivityForResult(enableIntent, 2);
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

                            startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);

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


        if (dialogprinter == null) {
            dialogprinter = builder;
        }
        if (!dialogprinter.isShowing()) {
            dialogprinter.show();
        }
    }

    public void Print() {

        try {
            if (!progress.isShowing()) {
                progress.show();
                try {
                    if (dialogprinter != null && dialogprinter.isShowing()) {
                        dialogprinter.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                Runnable progressRunnable2 = new Runnable() {

                    @Override
                    public void run() {
                        if (progress != null
                                && progress.isShowing()) {
                            progress.cancel();
                            printerConnectionError();

                        }
                    }
                };
                new Handler().postDelayed(progressRunnable2, 50000);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Bitmap bMapRotate;

            bMapRotate = BitmapFactory.decodeResource(getResources(),
                    R.drawable.spice_printer);

            // ESC a 1: centre the following text
            mService.sendMessage(bMapRotate, "\u001ba\u0001" + "Thank You!!\n\n\n", "GBK");

            try {
                if (progress != null) {
                    progress.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Receipt Printed", "Successfully", "Receipt Printed Successfully");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            mService.disconnecet();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            mHoinPrinter.swichMode(this, -1, this);
            mHoinPrinter.destroy();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public class DiscoveryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {

                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        mNewDevicesList.add(device.getAddress());
                        device.getName();
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    if (mService.isDiscovering()) {
                        mService.cancelDiscovery();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }
    }

    private void doDiscovery() {
        try {
            setProgressBarIndeterminateVisibility(true);
            setTitle(getString(R.string.bluetooth_scanning));


            if (mService.isDiscovering()) {
                mService.cancelDiscovery();
            }

            mService.startDiscovery();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public class HN320 extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                if (progress != null) {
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
                            try {
                                if (progress.isShowing()) {
                                    if (progress != null) {
                                        progress.cancel();
                                        printerConnectionError();
                                    }
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    };
                    new Handler().postDelayed(progressRunnable, 50000);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public Void doInBackground(Void... params) {
            iOption = 1;
            String Device_mac = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
            if (Device_mac.equalsIgnoreCase("")) {
                Intent serverIntent = new Intent(getBaseContext(), DeviceListActivity.class);
                startActivityForResult(serverIntent, REQUEST_CONNECT_DEVICE_INSECURE);
                try {
                    if (progress != null && progress.isShowing()) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (!Device_mac.equalsIgnoreCase("")) {
                doDiscovery();
                if (mNewDevicesList.contains(Device_mac) || (mService != null && mService.getDevByMac(Device_mac) != null && mService.getDevByMac(Device_mac).getBondState() == BluetoothDevice.BOND_BONDED)) {
                    try {
                        BluetoothDevice device = mService.getDevByMac(Device_mac);
                        BluetoothClass bc = device.getBluetoothClass();
                        try {

                            String three_digit_mac = Device_mac.substring(0, 9);
                            if (three_digit_mac.equalsIgnoreCase("00:04:3E:")) {
                                iOption = 1;
                                mChatService.connect(device);
                                return null;
                            } else if (three_digit_mac.equals("66:22:05:") || three_digit_mac.equalsIgnoreCase("DC:0D:30:") || bc.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(Device_mac).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(Device_mac).getName()).contains("MT580P") || mService.getDevByMac(Device_mac).getName().toString().contains("MT580P-LE") || mService.getDevByMac(Device_mac).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(Device_mac).getName().toString().contains("MT58OP")) {
                                try {
                                    mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                                    mHoinPrinter.switchType(false);
                                    if (mService != null) {
                                        mdevicenew = mService.getDevByMac(Device_mac);
                                    }
                                    mHoinPrinter.connect(Device_mac);

                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                            } else {

                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            builder2 = AlertManagerKt.printerDialog(MosambiTransactionActivity.this, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device),
                                    confirmed -> {

                                        if (confirmed) {


                                            try {
                                                if (progress != null) {
                                                    progress.show();
                                                }
                                                try {
                                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                                        dialogprinter.dismiss();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                Runnable progressRunnable2 = new Runnable() {

                                                    @Override
                                                    public void run() {

                                                        if (progress.isShowing()) {
                                                            if (progress != null) {
                                                                progress.cancel();
                                                                printerConnectionError();
                                                            }

                                                        }
                                                    }
                                                };
                                                new Handler().postDelayed(progressRunnable2, 50000);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }

                                            String lastPrinterMac = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
                                            BluetoothDevice device;
                                            try {
                                                device = mService.getDevByMac(lastPrinterMac);
                                                BluetoothClass bluetoothClass = device.getBluetoothClass();

                                                try {

                                                    String threeDigitMac = lastPrinterMac.substring(0, 9);
                                                    if (threeDigitMac.equalsIgnoreCase("00:04:3E:")) {
                                                        iOption = 1;
                                                        mChatService.connect(device);
                                                    } else if (threeDigitMac.equals("66:22:05:") || threeDigitMac.equalsIgnoreCase("DC:0D:30:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(lastPrinterMac).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(lastPrinterMac).getName()).contains("MT580P") || mService.getDevByMac(lastPrinterMac).getName().toString().contains("MT580P-LE") || mService.getDevByMac(lastPrinterMac).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(lastPrinterMac).getName().toString().contains("MT58OP")) {
                                                        try {
                                                            mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                                                            mHoinPrinter.switchType(false);
                                                            if (mService != null) {
                                                                mdevicenew = mService.getDevByMac(lastPrinterMac);
                                                            }
                                                            mHoinPrinter.connect(lastPrinterMac);

                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                        }

                                                    } else {

                                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                                        Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                                            if (!mService.isBTopen()) {
                                                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                startActivityForResult(enableIntent, 2);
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

                                                startActivityForResult(new Intent(MosambiTransactionActivity.this, DeviceListActivity.class), 1);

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

    public class GenerateRennetixSwipeInvoice extends AsyncTask<Void, Void, Void> {

        MaterialDialog dialog;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                dialog = AlertManagerKt.simpleDialog(mContext, "", getResources().getString(R.string.creating_invoice));
                if (dialog != null) {
                    dialog.show();
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                String header = "", cardType = "";
                Document document = new Document(PageSize.A4, 40, 40, 40, 40);
                String filepath = "";
                filepath = new File(mContext.getCacheDir().getAbsolutePath(), "Rennetix Invoice.pdf").getAbsolutePath();

                OutputStream output = new FileOutputStream(filepath);
                PdfWriter.getInstance(document, output);

                document.open();

                Font f = FontFactory.getFont("Helvetica-Bold", 20.0f);
                Phrase p = new Phrase(40, "Merchant Invoice", f);
                Paragraph paragraph = new Paragraph(p);
                paragraph.setAlignment(Paragraph.ALIGN_CENTER);
                document.add(paragraph);

                Font merchantUnderline = FontFactory.getFont("Helvetica-Bold", 15.0f);
                Phrase merchantDetails = new Phrase(40, "Merchant Details", merchantUnderline);
                Paragraph merchantDetailsPara = new Paragraph(merchantDetails);
                merchantDetailsPara.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(merchantDetailsPara);

                Font merchantContent = FontFactory.getFont("Helvetica", 13.0f);
                Phrase merchantIdDetail = new Phrase("Merchant ID: " + merchantId, merchantContent);
                Paragraph merchantIdText = new Paragraph(merchantIdDetail);
                merchantIdText.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(merchantIdText);

                Phrase merchantNameDetail = new Phrase("Merchant Name: " + PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString(Constants.AGENT_NAME, ""), merchantContent);
                Paragraph merchantNameText = new Paragraph(merchantNameDetail);
                merchantNameText.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(merchantNameText);

                Phrase merchantAddressDetail = new Phrase("Merchant Address: " + PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString("agent_address", ""), merchantContent);
                Paragraph merchantAddressText = new Paragraph(merchantAddressDetail);
                merchantAddressText.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(merchantAddressText);

                Phrase merchantContactDetail = new Phrase("Merchant Contact No: " + PreferenceManager.getDefaultSharedPreferences(MosambiTransactionActivity.this).getString(Constants.MOBILENUMBER_USER, ""), merchantContent);
                Paragraph merchantContactText = new Paragraph(merchantContactDetail);
                merchantContactText.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(merchantContactText);

                Font payerUnderline = FontFactory.getFont("Helvetica-Bold", 15.0f);
                Phrase payerDetails = new Phrase(40, "Payer Details", payerUnderline);
                Paragraph payerDetailsPara = new Paragraph(payerDetails);
                payerDetailsPara.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(payerDetailsPara);

                String cardholderName = (cardMode == TRANSACTIONMODE.SWIPE) ? mRennetixSwipeTransSuccess.getCardHolderName() : mRennetixChipTransSuccess.getCardHolderName();
                Phrase nameDetail = new Phrase("Name: " + cardholderName, merchantContent);
                Paragraph cardHolderNameText = new Paragraph(nameDetail);
                cardHolderNameText.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(cardHolderNameText);

                String cardNumber = (cardMode == TRANSACTIONMODE.SWIPE) ? mRennetixSwipeTransSuccess.getCardNumber() : mRennetixChipTransSuccess.getCardNumber();
                Phrase cardNumberDetail = new Phrase("Card Number: " + cardNumber, merchantContent);
                Paragraph cardNumberText = new Paragraph(cardNumberDetail);
                cardNumberText.setAlignment(Paragraph.ALIGN_LEFT);
                document.add(cardNumberText);

                String TRANSACTIONID = (cardMode == TRANSACTIONMODE.SWIPE) ? mRennetixSwipeTransSuccess.getTransactionId() : String.valueOf(mRennetixChipTransSuccess.getTransactionId());
                String TRANS_DATE_TIME = (cardMode == TRANSACTIONMODE.SWIPE) ? mRennetixSwipeTransSuccess.getDate() : mRennetixChipTransSuccess.getDate();
                String TRANS_TIME = (cardMode == TRANSACTIONMODE.SWIPE) ? mRennetixSwipeTransSuccess.getTime() : mRennetixChipTransSuccess.getTime();
                Chunk glue = new Chunk(new VerticalPositionMark());

                Phrase transactionIdDetail = new Phrase(30, "Trans. ID: " + TRANSACTIONID,
                        FontFactory.getFont("Helvetica", 13.0f));
                Paragraph transactionIdText = new Paragraph(transactionIdDetail);
                transactionIdText.add(new Chunk(glue));
                transactionIdText.add(TRANS_DATE_TIME + " " + TRANS_TIME);
                document.add(transactionIdText);

                document.add(new Paragraph(new Phrase(30, " ", FontFactory.getFont("Helvetica", 15.0f))));
                PdfPTable table = new PdfPTable(3);
                table.setWidthPercentage(100);

                try {
                    String receiptText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("MPOS_RECEIPT_TEXT", "");
                    if (receiptText != null) {
                        if (receiptText.length() > 0 && receiptText.contains("|")) {

                            String[] message = receiptText.split("\\|");
                            try {
                                header = message[0];
                                cardType = message[1];
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    }


                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                setUpBillerTable("Card Type", null, table, 1, true);
                if (header != null && header.length() > 0) {
                    setUpBillerTable(header, null, table, 1, true);
                } else
                    setUpBillerTable("Transaction Type", null, table, 1, true);
                setUpBillerTable("Amount (INR)", null, table, 1, true);

                String cardTypeValue = cardMode == TRANSACTIONMODE.SWIPE ? mRennetixSwipeTransSuccess.getCardType() : mRennetixChipTransSuccess.getCardType();
                String transactionTypeText = cardMode == TRANSACTIONMODE.SWIPE ? mRennetixSwipeTransSuccess.getTransType() : mRennetixChipTransSuccess.getTransType();
                String amountText = cardMode == TRANSACTIONMODE.SWIPE ? mRennetixSwipeTransSuccess.getAmount() : mRennetixChipTransSuccess.getAmount();
                setUpBillerTable(cardTypeValue, null, table, 1, false);
                if (cardType != null && cardType.length() > 0) {
                    setUpBillerTable(cardType, null, table, 1, false);
                } else
                    setUpBillerTable(transactionTypeText, null, table, 1, false);
                setUpBillerTable(amountText, null, table, 1, false);
                document.add(table);

                String amountInWords = NumToWords.convert(amountText);
                String headBillerTranTypeWithSpace = "   Total Amount in Words:";
                BaseFont bf = BaseFont.createFont();
                float widthWithSpaceLen = bf.getWidthPoint(headBillerTranTypeWithSpace, 12);
                PdfPTable table_totalamount = new PdfPTable(2);
                table_totalamount.setSpacingBefore(3);
                table_totalamount.getDefaultCell().setBorder(0);
                table_totalamount.setTotalWidth(new float[]{18 + widthWithSpaceLen,
                        519 - widthWithSpaceLen});
                table_totalamount.setLockedWidth(true);

                Font font5 = FontFactory.getFont("Helvetica-Bold", 12.0f);
                PdfPCell totalAmountWordHeadCell = new PdfPCell(new Phrase(headBillerTranTypeWithSpace, font5));
                totalAmountWordHeadCell.setBorder(0);
                totalAmountWordHeadCell.setPaddingTop(20);
                table_totalamount.addCell(totalAmountWordHeadCell);

                font5 = FontFactory.getFont("Helvetica", 12.0f);
                PdfPCell totalAmountWordCell = new PdfPCell(new Phrase(amountInWords, font5));
                totalAmountWordCell.setBorder(0);
                totalAmountWordCell.setPaddingTop(20);
                table_totalamount.addCell(totalAmountWordCell);
                document.add(table_totalamount);

                String transStatus = "Transaction " + receiptTxnStatus();
                Phrase statusDetail = new Phrase(40, "Status: " + transStatus, FontFactory.getFont("Helvetica", 14.0f));
                Paragraph statusText = new Paragraph(statusDetail);
                statusText.setLeading(20.0f, 0.1f);
                document.add(statusText);

                document.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    File pdfFile = new File(mContext.getCacheDir().getAbsolutePath(), "Rennetix Invoice.pdf");
                    if (pdfFile.exists()) {
                        Uri path = FileProvider.getUriForFile(MosambiTransactionActivity.this, "in.calnoria.fileprovider", pdfFile);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        intent.putExtra(Intent.EXTRA_STREAM, path);
                        startActivity(Intent.createChooser(intent, getString(R.string.share_invoice)));
                    } else
                        AlertManagerKt.showDismissAlertDialog(MosambiTransactionActivity.this, "", getResources().getString(R.string.share_unable_receipt));


                } else {
                    File pdfFile = new File(mContext.getCacheDir().getAbsolutePath(), "Rennetix Invoice.pdf");
                    if (pdfFile.exists()) {
                        Uri path = FileProvider.getUriForFile(MosambiTransactionActivity.this, "in.calnoria.fileprovider", pdfFile);
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.setType("application/pdf");
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        intent.putExtra(Intent.EXTRA_STREAM, path);
                        startActivity(Intent.createChooser(intent, getString(R.string.share_invoice)));
                    } else
                        AlertManagerKt.showDismissAlertDialog(MosambiTransactionActivity.this, "", getResources().getString(R.string.share_unable_receipt));


                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }


    private void setUpBillerTable(String text, PdfPCell cell, PdfPTable table, int rowSpan, boolean isBoldFont) {
        Font font = isBoldFont ? FontFactory.getFont("Helvetica-Bold", 15.0f) : FontFactory.getFont("Helvetica", 15.0f);
        PdfPCell myPdfPCell = new PdfPCell(new Phrase(text, font));
        if (rowSpan > 1) {
            myPdfPCell.setColspan(rowSpan);
        }
        myPdfPCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        if (!isBoldFont) {

            myPdfPCell.setPaddingTop(20);
            myPdfPCell.setPaddingBottom(20);
            myPdfPCell.setPaddingLeft(10);
        } else {
            myPdfPCell.setPadding(10);
        }
        table.addCell(myPdfPCell);
    }


    private void promptDialogPermission(String title, String description, boolean isCameraAvailable) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(MosambiTransactionActivity.this,
                    title,
                    description,
                    "Proceed",
                    getString(R.string.exit), Integer.valueOf(R.layout.permission_dialog), (isPositiveButtonClicked) -> {
                        if (isPositiveButtonClicked) {
                            try {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    if (hasPermissions(MosambiTransactionActivity.this, CommonUtility.permissionsReadWriteValues()))
                                        new GenerateRennetixSwipeInvoice().execute();

                                    else
                                        super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);

                                } else {
                                    new GenerateRennetixSwipeInvoice().execute();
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

    private void dialogPermissionWithoutProceed(String title, String message) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(MosambiTransactionActivity.this,
                    title,
                    message,
                    "Proceed",
                    getString(R.string.exit), Integer.valueOf(R.layout.permission_dialog), (isPositiveButtonClicked) -> {
                        if (isPositiveButtonClicked) {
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

    @Override
    public void onPermissionsGranted(int requestCode) {

        try {

            if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.to_share_invoice), false);

            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                new GenerateRennetixSwipeInvoice().execute();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {

            case REQUEST_CONNECT_DEVICE_INSECURE:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        connectDevice(data, true);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case REQUEST_CONNECT_DEVICE_SECURE:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        connectDevice(data, true);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;


            // printer picked from DeviceListActivity
            case 1:
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (!progress.isShowing()) {
                                progress.show();
                                try {
                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Runnable progressRunnable2 = new Runnable() {

                                    @Override
                                    public void run() {

                                        if (progress.isShowing()) {
                                            if (progress != null) {
                                                progress.cancel();
                                                printerConnectionError();
                                            }

                                        }
                                    }
                                };
                                new Handler().postDelayed(progressRunnable2, 50000);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            if (data != null) {
                                try {
                                    con_dev = mService.getDevByMac(data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            }
                            try {
                                if (con_dev != null && con_dev.getAddress().substring(0, 9).equalsIgnoreCase("DC:0D:30:")) {
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                            try {
                                BluetoothClass bc = mService.getDevByMac(address).getBluetoothClass();
                                String three_digit_mac = address.substring(0, 9);
                                if (three_digit_mac.equalsIgnoreCase("00:04:3E:")) {
                                    iOption = 1;
                                    mChatService.connect(con_dev);
                                    return;
                                } else if (three_digit_mac.equals("66:22:05:") || three_digit_mac.equalsIgnoreCase("DC:0D:30:") || bc.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(address).getName()).contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                    try {
                                        mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                                        mHoinPrinter.switchType(false);
                                        if (mService != null) {
                                            mdevicenew = mService.getDevByMac(address);
                                        }
                                        mHoinPrinter.connect(address);
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                } else {
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply();
                                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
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
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                break;

            // Bluetooth enable request
            case 2:
                try {
                    if (resultCode == Activity.RESULT_OK) {

                        try {
                            if (progress != null) {
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            btnSearch.performClick();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                break;
        }
    }

    private void connectDevice(Intent data, boolean secure) {

        String address = data.getExtras().getString(
                DeviceListActivity.EXTRA_DEVICE_ADDRESS);
        Toast.makeText(this, "Device connecting " + address, Toast.LENGTH_SHORT).show();
        BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
        BluetoothClass bc = device.getBluetoothClass();

        try {
            String threeDigitMac = address.substring(0, 9);
            if (threeDigitMac.equalsIgnoreCase("00:04:3E:")) {
                iOption = 1;
                mChatService.connect(device);
            } else if (threeDigitMac.equals("66:22:05:") || threeDigitMac.equalsIgnoreCase("DC:0D:30:") || bc.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || String.valueOf(mService.getDevByMac(address).getName()).contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                try {
                    mHoinPrinter = HoinPrinter.getInstance(MosambiTransactionActivity.this, 1, MosambiTransactionActivity.this);
                    mHoinPrinter.switchType(false);
                    if (mService != null) {
                        mdevicenew = mService.getDevByMac(address);
                    }

                    mHoinPrinter.connect(address);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else {

                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("Last connected printer1", "").apply();
                Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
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

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        try {
            TordaZa.logEvent("Rennetix Transaction onBackPressed");
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            MudraApplication.splashInitRes = "";
        } catch (Exception ignored) {

        }
        Intent intent = new Intent(MosambiTransactionActivity.this, DashboardActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rel_home) {
            try {
                MudraApplication.splashInitRes = "";
            } catch (Exception ignored) {
            }
            Intent intent = new Intent(MosambiTransactionActivity.this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.back_arrow) {
            try {
                MudraApplication.splashInitRes = "";
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            Intent intent = new Intent(MosambiTransactionActivity.this, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        } else if (id == R.id.submit) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rennetix Transaction Share Invoice", "clicked", "Rennetix Transaction Share Invoice");
                MudraApplication.setEventView(new PubsubReqestModel("MPOS- " + tvReferenceType.getText().toString()+ "@pos - Share receipt","Clicked",getClass().getSimpleName()));
                TordaZa.logEvent("Rennetix Transaction Share Invoice");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (hasPermissions(MosambiTransactionActivity.this, CommonUtility.permissionsReadWriteValues()))
                        new GenerateRennetixSwipeInvoice().execute();
                    else
                        super.requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);

                } else {
                    new GenerateRennetixSwipeInvoice().execute();

                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void voiceConfirmation(String amount, String transStatus) {

        try {
            TordaZa.logEvent("voiceConfirmation");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_MPOS_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_MPOS_FLAG, "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_ACTIVATION_FLAG, "") != null && PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                imgVoiceFeature.setVisibility(View.VISIBLE);
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MPOS_VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                    voiceData = true;

                    imgVoiceFeature.setImageResource(R.drawable.blue_voice_on);
                    getVoiceConfirmationData(amount, transStatus);
                } else {
                    voiceData = false;
                    imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
                }
            } else if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                imgVoiceFeature.setVisibility(View.VISIBLE);
                imgVoiceFeature.setImageResource(R.drawable.blue_voice_off);
            } else {
                imgVoiceFeature.setVisibility(View.GONE);
                try {
                    CommonUtility.transactionSuccess(this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            imgVoiceFeature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {

                        fetchMiniPlanDetails();
                    }

                    else {

                        hitVoiceAPI();
                        try {
                            MudraApplication.setGoogleEvent("MPOS Voice Confirmation Changed to " + (voiceData ? "OFF" : "ON"), "Clicked", "MPOS Voice Confirmation Changes");

                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            TordaZa.logEvent("MPOS Voice Confirmation Changes");
                        } catch (Exception ex) {

                            ex.printStackTrace();
                        }
                    }


                }
            });

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    private void hitVoiceAPI() {

        try {

            HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(this);
            headers.put("token", CommonUtility.getAuth());
            headers.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            headers.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            JSONObject payloadJSON = new JSONObject();
            payloadJSON.put("serviceName", "MPOS");
            if (voiceData)
                payloadJSON.put("flag", "N");
            else
                payloadJSON.put("flag", "Y");

            CustomDialogNetworkRequest networkRequestClass = new CustomDialogNetworkRequest(this, mContext);
            networkRequestClass.makeGetRequestJsonHeader(headers, Constants.QUADALIN_CORE_URL + "updateVoiceFeatureFlag/v1",
                    false, payloadJSON, "VOICE_DATA", "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.QUADALIN_CORE_URL + "updateVoiceFeatureFlag/v1",
                        this.getClass().getSimpleName(), "VOICE_DATA", "POST", String.valueOf(payloadJSON), "updateVoiceFeatureFlag_API");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void fetchMiniPlanDetails() {
        try {
            HashMap<String, String> header = CommonUtility.getCustomHeaderParams(this);
            HashMap<String, String> parameters = CommonUtility.getBasicUrlParamsJson(this);
            parameters.put("token", CommonUtility.getAuth());
            parameters.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            parameters.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            parameters.put("udf1", "");
            parameters.put("udf2", "");
            parameters.put("udf3", "");
            parameters.put("udf4", "");
            AEPSNetworkRequestClass mNetworkRequestClass;
            mNetworkRequestClass = new AEPSNetworkRequestClass(this, this);
            mNetworkRequestClass.makePostRequestWithHeader(header, Constants.VOICE_ALERT + "voice/plan", true, parameters, Constants.FETCH_VOICE_PLAN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void showMiniPlanDialog(ArrayList<PlanInfo> data, String transType, String udf2) {
        try {

            MiniPlanListFragment miniPlanListFragment = new MiniPlanListFragment();
            miniPlanListFragment = miniPlanListFragment.newInstance("MiniPlan", data, transType, udf2);
            miniPlanListFragment.show(getSupportFragmentManager(), "MiniPlanListFragment");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


}
