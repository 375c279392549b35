package spice.mudra.matm.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.example.hoinprinterlib.module.PrinterCallback;
import com.google.gson.Gson;
import com.raltevan.sdk.payment.PaymentInitialization;
import com.raltevan.sdk.vo.response.ICCTransactionResponse;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.csp_profilling.newspicesurvey.SMASurveyFeatureClass;
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.vip.view.VipNudgeClass;

public class FinoATMTransactionSummary extends RuntimePermissionsActivity implements PrinterCallback , VolleyResponse {

    /**
     * This is the request code passed to requestAppPermissions and matched in
     * onPermissionsGranted.
     */
    public static int WRITE_STORAGE = 31;
    /**
     * Set to 1 when a device is routed to the chat service.
     */
    public static int iOption;
    RelativeLayout btnSearch, submit;
    MaterialDialog dialogprinter;
    Intent intent;
    Context mContext;
    private BluetoothDevice mdevicenew;
    ProgressDialog progress;
    LinearLayout rlWhatsappshare;
    ScrollView scrollView;
    LinearLayout showBalance;
    LinearLayout showTrans;
    private View smaSurveyInner;
    private View smaSurveyOuter;
    private ICCTransactionResponse vo;
    LinearLayout whatLL;
    BluetoothService mService = null;
    private BluetoothChatService mChatService = null;
    HoinPrinter mHoinPrinter = null;
    String mobNo = "";
    BluetoothDevice con_dev = null;
    String transactionType = "";
    String txnNumber = "";
    String Ref_ID = "";
    String cardNumber = "";
    String responceCode = "";
    String withdrawlAmount = "";
    String accountNumber = "";
    String balance = "";
    String TransDate = "";
    String transTime = "";
    private String TransactingBank = "";
    String matmTransactionType = "";
    String bankLogo = "";

    @Override
    public void onBackPressed() {
        // The rate-us flag is written after the back action has started, using a synchronous
        // commit.
        super.onBackPressed();
        try
        {
            PreferenceManager.getDefaultSharedPreferences(this).edit()
                    .putBoolean("SHOULD_SHOW_RATEUS" , true)
                    .commit();
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fino_atmtransaction_summary);
        initViews();
        try {
            mContext = this;
            intent = getIntent();
            try {
                transactionType = intent.getStringExtra("TXN_TYPE");
                matmTransactionType = intent.getStringExtra("MATM_TXN_TYPE");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // If TXN_TYPE is missing, transactionType is null and this throws. The outer catch
            // then skips all the intent parsing below.
            if (transactionType.equalsIgnoreCase("Balance Enquiry")) {
                showBalance.setVisibility(View.VISIBLE);
                showTrans.setVisibility(View.GONE);
            } else {
                showBalance.setVisibility(View.GONE);
                showTrans.setVisibility(View.VISIBLE);
            }
            try {
                bankLogo = intent.getStringExtra("bankLogo");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The MICRO_ATM and MICRO_ATM_BAL types read their details from a serialized "vo"
            // object. The other types read individual extras, with the bank fixed as Fino or
            // Dorvafen.
            if (!matmTransactionType.equalsIgnoreCase("MICRO_ATM")
                    && !matmTransactionType.equalsIgnoreCase("MICRO_ATM_BAL")) {
                if (!matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM")
                        && !matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM_BAL")) {
                    TransactingBank = "Fino Payments Bank";
                    txnNumber = intent.getStringExtra("TXN_NUMBER");
                    cardNumber = intent.getStringExtra("CARD_NUMBER");
                    responceCode = intent.getStringExtra("RES_CODE");
                    withdrawlAmount = intent.getStringExtra("AMOUNT");
                    Ref_ID = intent.getStringExtra("REF_ID");
                    String accNumber = intent.getStringExtra("ACC_NUMBER");
                    if (accNumber != null && accNumber.length() > 0) {
                        try {
                            int length = accNumber.length();
                            // Keeps only the last four digits behind eight stars, so
                            // "123456789012" becomes "********9012". Input shorter than four
                            // characters throws, and accountNumber is set to "".
                            accountNumber = "********" + accNumber.substring(length - 4, length);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            accountNumber = "";
                        }
                    }
                    balance = intent.getStringExtra("BALANCE");
                    TransDate = intent.getStringExtra("TXN_DATE");
                    transTime = intent.getStringExtra("TXN_TIME");
                    mobNo = intent.getStringExtra("MOBILE_NUMBER");
                    displayValues();
                } else {
                    TransactingBank = "Dorvafen";
                    txnNumber = intent.getStringExtra("TXN_NUMBER");
                    cardNumber = intent.getStringExtra("CARD_NUMBER");
                    responceCode = intent.getStringExtra("RES_CODE");
                    withdrawlAmount = intent.getStringExtra("AMOUNT");
                    Ref_ID = intent.getStringExtra("REF_ID");
                    String accNumber = intent.getStringExtra("ACC_NUMBER");
                    if (accNumber != null && accNumber.length() > 0) {
                        try {
                            int length = accNumber.length();
                            // In the Dorvafen branch, numbers shorter than four characters give ""
                            // directly instead of going through the exception path.
                            if (length >= 4) {
                                accountNumber = "********" + accNumber.substring(length - 4, length);
                            } else {
                                accountNumber = "";
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            accountNumber = "";
                        }
                    }
                    balance = intent.getStringExtra("BALANCE");
                    TransDate = intent.getStringExtra("TXN_DATE");
                    transTime = intent.getStringExtra("TXN_TIME");
                    mobNo = intent.getStringExtra("MOBILE_NUMBER");
                    displayValues();
                }
            } else {
                // The bank name is the second part of "logo|bank name"
                if (bankLogo != null && !bankLogo.isBlank() && bankLogo.contains("|")) {
                    // split takes a regex, so the pipe must be escaped. For "logo|Some Bank",
                    // parts[1] is "Some Bank", and anything after a second pipe is dropped.
                    String[] parts = bankLogo.split("\\|");
                    if (parts.length > 1) {
                        TransactingBank = parts[1];
                    }
                }
                String voJson = getIntent().getStringExtra("vo");
                // A missing or malformed "vo" extra leaves vo null or throws. Either way, the
                // outer catch skips the details request.
                vo = new Gson().fromJson(voJson, ICCTransactionResponse.class);
                // The transaction details come back asynchronously through handler, keyed by the
                // reference number, with "MICROATM" as the type.
                new PaymentInitialization(this, getApplication())
                        .initiateTransactionDetails(handler, vo.getReferenceNumber(), null, "MICROATM", null, null);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Printer setup runs even if intent parsing failed above, so printing stays available.
            Printer();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The false flag marks this as a plain share. The WhatsApp button passes true,
                    // before the same PDF generation runs.
                    setWhatsapp(FinoATMTransactionSummary.this, false);
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mini ATM invoice generated",
                                "Clicked", "Mini ATM invoice generated");
                        // Every type other than "Balance Enquiry" is reported as a cash
                        // withdrawal, "CW".
                        String txnCode = transactionType.equalsIgnoreCase("Balance Enquiry") ? "BE" : "CW";
                        MudraApplication.setEventView(new PubsubReqestModel("MATM- " + txnCode + "- Share receipt",
                                "Clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // From API 24 (N), storage permission is checked before building the PDF.
                        // When it is granted, onPermissionsGranted receives WRITE_STORAGE and
                        // builds the PDF then.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (hasPermissions(FinoATMTransactionSummary.this, CommonUtility.permissionsReadWriteValues())) {
                                new GeneratePDFDocument().execute();
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                        R.string.app_name, WRITE_STORAGE);
                            }
                        } else {
                            new GeneratePDFDocument().execute();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            scrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    if (scrollView != null) {
                        try {
                            // The coach hint is checked on every scroll, but only while the
                            // WhatsApp section is visible.
                            if (whatLL.getVisibility() == View.VISIBLE) {
                                triggerCheckAndFireCoach(FinoATMTransactionSummary.this);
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
        try {
            rlWhatsappshare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // WhatsApp sharing only goes ahead if the "com.whatsapp" package is installed.
                    // Otherwise only a toast is shown.
                    if (CommonUtility.appInstalledOrNot(FinoATMTransactionSummary.this, "com.whatsapp")) {
                        setWhatsapp(FinoATMTransactionSummary.this, true);
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "WHATSAPP matm generated",
                                    "Clicked", "WHATSAPP matm  generated");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (hasPermissions(FinoATMTransactionSummary.this, CommonUtility.permissionsReadWriteValues())) {
                                    new GeneratePDFDocument().execute();
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                                            R.string.app_name, WRITE_STORAGE);
                                }
                            } else {
                                new GeneratePDFDocument().execute();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        Toast.makeText(FinoATMTransactionSummary.this, "App is not currently installed on your phone",
                                Toast.LENGTH_LONG).show();
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            smaSurveyOuter = findViewById(R.id.llsmasurvey);
            smaSurveyInner = findViewById(R.id.smasurveyincluded);
            // The survey is attached only for Dorvafen transactions.
            if (matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM")
                    || matmTransactionType.equalsIgnoreCase("DORVAFEN_ATM_BAL")) {
                new SMASurveyFeatureClass(this, smaSurveyOuter, smaSurveyInner, SurveyTouchPoints.MATM, false);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            View vipNudgeView = findViewById(R.id.vipNudgeIncluded);
            // The VIP nudge is shown only when the "vipStripeEnable" preference is "Y". The ""
            // default keeps a missing value from matching.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString("vipStripeEnable", "")
                    .equalsIgnoreCase("Y")) {
                new VipNudgeClass(this, vipNudgeView, SurveyTouchPoints.MATM);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        try {
            switch (requestCode) {
                case 1:
                    // Request 1 is the device picker. When the user cancels, the method returns
                    // before any dialog or connection work.
                    if (resultCode != RESULT_OK)
                        return;

                    try {
                        // The progress dialog is shown only if it already exists and is hidden.
                        // This guard also stops a second timeout from being scheduled.
                        if (progress != null && !progress.isShowing()) {
                            progress.show();

                            try
                            {
                                if (dialogprinter != null && dialogprinter.isShowing())
                                {
                                    dialogprinter.dismiss();
                                }
                            }catch (Exception e){Crashlytics.logException(e);}

                            // Give up waiting for the printer after two minutes
                            Runnable task2 = new Runnable() {
                                @Override
                                public void run() {
                                    try
                                    {
                                        // The callback can fire after the screen has closed, so
                                        // the error is raised only while the activity is still
                                        // alive and the dialog is still up.
                                        if (!isFinishing()) {
                                            if (progress != null && progress.isShowing()) {
                                                progress.cancel();
                                                triggerPrinterConnectionError(FinoATMTransactionSummary.this);
                                            }
                                        }
                                    }
                                    catch (Exception e)
                                    {
                                    }
                                }
                            };
                            Handler handler1 = new Handler();
                            // The timeout is 120000 ms, two minutes; if the printer connection has
                            // not closed the progress dialog by then, it is cancelled and a
                            // connection error is shown.
                            handler1.postDelayed(task2, (90000 + 30000));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // con_dev keeps its previous value when no data comes back.
                    if (data != null) {
                        try {
                            con_dev = mService.getDevByMac(data.getExtras()
                                    .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    try {
                        if (con_dev != null) {
                            try {
                                // Only addresses starting with these two prefixes are remembered
                                // as the last connected printer, under the key "Last connected
                                // printer1".
                                if (con_dev.getAddress().substring(0, 9).equalsIgnoreCase("DC:0D:30:")
                                        || con_dev.getAddress().substring(0, 9).equalsIgnoreCase("00:1B:10:")) {
                                    PreferenceManager
                                            .getDefaultSharedPreferences(FinoATMTransactionSummary.this)
                                            .edit()
                                            .putString("Last connected printer" + "1",
                                                    String.valueOf(con_dev)).apply();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                        String address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                        // Get the BluetoothDevice object
                        BluetoothDevice device = mService.getDevByMac(address);
                        BluetoothClass bluetoothClass = device.getBluetoothClass();
                        // The first nine characters of the address, such as "00:04:3E:", pick
                        // which printer stack to use. An address shorter than nine characters
                        // throws here, and the outer catch logs it.
                        String mac = address.substring(0, 9);
                        // Devices with this prefix use the chat service and set iOption to 1.
                        // Every other recognised printer goes through HoinPrinter.
                        if (mac.equalsIgnoreCase("00:04:3E:")) {
                            try {
                                iOption = 1;
                                mChatService.connect(con_dev);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (mac.equalsIgnoreCase("DC:0D:30:") || mac.equalsIgnoreCase("00:1B:10:")
                                || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")
                                || mService.getDevByMac(address).toString().contains("BTprinter")
                                || mService.getDevByMac(address).getName().contains("MT58OP")
                                || mService.getDevByMac(address).getName().contains("MT580P-LE")
                                || mService.getDevByMac(address).getName().contains("MT580P")
                                || mService.getDevByMac(address).getName().contains("MT58OP-LE"))
                        {
                            try {
                                // switchType(false) is wrapped in its own try, so a failure there
                                // still lets connect(address) run.
                                mHoinPrinter = HoinPrinter.getInstance(this, 1, this);
                                try{ mHoinPrinter.switchType(false); }catch (Exception e){Crashlytics.logException(e); }
                                try {
                                    if (mService != null) {
                                        mdevicenew = mService.getDevByMac(address);
                                    }
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                mHoinPrinter.connect(address);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                if (progress != null && progress.isShowing()) {
                                    progress.cancel();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            PreferenceManager
                                    .getDefaultSharedPreferences(FinoATMTransactionSummary.this).edit()
                                    .putString("Last connected printer" + "1", "").apply();
                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG)
                                    .show();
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
                case 2:
                    // On request 2, a successful result dismisses the progress dialog and re-runs
                    // the search button's click.
                    if (resultCode != RESULT_OK)
                        return;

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
                    break;
                case 3:
                    try {
                        // A resultCode of -1 equals RESULT_OK. Requests 3 and 4 are handled the
                        // same way.
                        if (resultCode == -1) {
                            connectDevice(data, true);
                        }
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                    break;

                case 4:
                    try {
                        if (resultCode == -1) {
                            connectDevice(data, true);
                        }
                    } catch (Exception e2) {
                        Crashlytics.logException(e2);
                    }
                    break;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try{
            if(mHoinPrinter != null)
            {
                // The printer's mode is switched before destroy, and this runs only when a Hoin
                // printer was created.
                mHoinPrinter.swichMode(this, -1, this);
                mHoinPrinter.destroy();
            }

        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            // Requests 3111 and 3101 only show dialogs. Only WRITE_STORAGE goes on to build the
            // PDF.
            if (requestCode == 3111) {
                promptDialogPermission(getString(R.string.read_write_storage_title),
                        getString(R.string.to_share_invoice), false);
            } else if (requestCode == 3101) {
                dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title),
                        getString(R.string.read_write_storage_app_setting));
            } else if (requestCode == WRITE_STORAGE) {
                new GeneratePDFDocument().execute();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
