/*
 * Prints transaction receipts on a Bluetooth receipt printer and can also read magnetic-card
 * frames from the same device. Each constructor loads the fields for one kind of receipt.
 * connect() then starts ConnectThreads, which opens an RFCOMM socket by reflection and afterwards
 * starts Connected; Connected runs ConnectedThread only when some screen's static iOption is 1 and
 * the socket is connected. ConnectedThread.logoprint chooses one layout by testing the loaded
 * fields in a fixed order, aligns each line to the printer's 24- or 42-character rows, and sends
 * it through PrinterData and SendPrint as framed, XOR-checked packets, reading one status byte
 * back per frame. When the receipt is done, the socket is closed, the caller's Handler receives
 * message 6 and the printer's bond is removed. The state accessors, connect() and stop() are
 * synchronized, but the tasks also change printerSocket and the task references without a lock.
 */
package spice.mudra.printer;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import spice.mudra.activity.MiniStamentActivity;
import spice.mudra.activity.NewTransactionHistoryDetail;
import spice.mudra.activity.TransactionSummaryActivity;
import spice.mudra.aeps.activity.TransactionConfirmationEkyc;
import spice.mudra.aeps.fragments.BalanceEnquiryFragment;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.BBPSBillPaymentActivity;
import spice.mudra.bbps.BBPSTransactionActivity;
import spice.mudra.bbps.BillHistoryList;
import spice.mudra.bbps.PaymentPayload;
import spice.mudra.matm.activity.FinoATMTransactionSummary;
import spice.mudra.model.TranscDoneResponse;
import spice.mudra.model.miniStatement.MiniPrinterModle;
import spice.mudra.rennetix.MosambiTransactionActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.paynear.PaynearTransactionActivity;
import spice.mudra.rbldmt.responses.RBLTransactionResponse;
import spice.mudra.rkbYesModule.RKBYBLTransactionModel;
import spice.mudra.rkbYesModule.RKBYBLTransactionSummary;
import spice.mudra.utils.Constants;
import spice.mudra.wallethistorynew.responses.Detail;
import spice.mudra.yblmodule.YBLTransactionModel;
import spice.mudra.yblmodule.YBLTransactionSummary;

/**
 * An instance is built for one receipt by one of the constructors below and is then driven by
 * connect(). Its fields are read and written both on the caller's thread and on the AsyncTask
 * background threads.
 */
public class BluetoothChatService {

    // Debugging
    private static final String TAG = "BluetoothConnectiv";
    private static final boolean DEBUG = true;

    // Member fields
    private final BluetoothAdapter mAdapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * connectThreads holds the socket-opening task and conectThread holds the printing task.
     * connect(), stop() and Connected cancel and clear them through AsyncTask.cancel(true), which
     * does not close printerSocket.
     */
    ConnectThreads connectThreads;
    ConnectedThread conectThread;
    /**
     * The caller's Handler. connectionFailed() posts what=5, and both dialogecallback() and
     * ConnectedThread.cancel() post what=6, each with a "toast" string in the message Bundle.
     */
    Handler mHandler;
    /**
     * Stays "" unless the AEPS or card constructor sets it. The bank-name tests in logoprint find
     * none of their three names in "", so that value selects the AEPS layout whenever no earlier
     * branch has matched.
     */
    private String TransactingBank = "";

    /**
     * Str_mine receives the decoded text of a 0xB0 card frame and Str1_mine that of a 0xB1 frame;
     * vProcessData sets both. The MAG_DATA case of h shows them in dialogs.
     */
    public String Str_mine = null;
    public String Str1_mine = null;
    int counter;
    Context ctx;

    // Message codes for magnetic card reads
    private static final int MAG_DATA = 12;
    /**
     * Both codes are also used as values of ConnectedThread.iPrint_resp: vProcessData stores
     * MAG_DATA after a 0xB0 frame and MAG_REQ after a 0xB2 frame.
     */
    private static final int MAG_REQ = 13;

    InputStream inputStream = null;
    OutputStream outputStream = null;
    /**
     * Opened by ConnectThreads, checked by Connected, and read once by ConnectedThread's
     * constructor for its streams. ConnectedThread.cancel() closes it and sets it to null, and so
     * does the failure path of ConnectThreads.
     */
    public BluetoothSocket printerSocket = null;
    /**
     * The device given to connect(). ConnectThreads and unpairPrinter() both call hidden
     * BluetoothDevice methods on it by reflection, so it has to be set before either runs.
     */
    BluetoothDevice bluetoothDevice = null;

    byte[] fpDatabytes = null;
    byte ENROLL_ID = 0x21;

    byte ILV_OK = 0;
    byte ILVSTS_OK = 0;
    byte ISO_197942 = 110;
    byte ILVSTS_HIT = 1;
    byte ILVSTS_NO_HIT = 2;
    int retryCount = 1;

    /**
     * Read only by the first receipt branch of logoprint, which is taken when cico equals "cico"
     * ignoring case. Any of these values that is null, empty or the literal text "null" is left
     * off the receipt. cicodateTime is split on "|" into a date part and a time part.
     */
    String cicoPartnerBank = "", cicogstNumber = "", cicoClosingBalance = "", cicoType = "", cicoSenderName = "",
            cicoSenderMobNumber = "", cicoAgentName = "", cicoBeneName = "",
            cicoBeneMob = "", cicoTransactionId = "", cicoOpeningBalance = "", cico = "",
            cicoagentMobileNumber = "", cicoCharges = "", cicoStatus = "",
            cicodateTime = "", cicoAMountTittle = "", cicoAmount = "", cicoStr1 = "", cicoStr2 = "", cicoStr3 = "";
    /**
     * Notes for the cico layout, each printed on its own row after "* " at the end of that branch.
     * A null or empty list prints no "Note:" heading at all.
     */
    ArrayList<String> list = new ArrayList<>();

    //----------Aeps Printiner Recipt Variables----------
    String Type = "", Ref_ID = "", RRN = "", AadhaarNumber = "", CustomerName = "",
            bankName = "", transactionType = "", AgentId = "", terminalId = "",
            stanNumber = "", RRn = "", uidaiNumber = "", amountPaid = "",
            type = "", name = "", transaction_id = "", TypeTrans = "", cardNumber = "",
            TransactionId = "", TransDate = "", TransTime = "", ResponceCode = "",
            AccNumber = "", AccBalance = "", Amount = "", aepsAgregator = "",
            docTypeAEPS = "", bcNameAeps = "", bcLocationAeps = "", matmReqIdAeps = "", respCodeAeps = "", messageAeps = "", dateAEPS = "", timeAEPS = "";

    //----------Mini Statement Printiner Recipt Variables----------
    String aggregatorMini = "", gstNumberMini = "", bankNameMini = "", agentIdMini = "", agentNameMini = "", transactionIDMini = "", aadhaarNumberMini = "",
            uidaiAuthCOdeMini = "", stanMini = "", terminalIDMini = "", txnStatusMini = "", balanceMini = "", textMini = "", productMini = ""
            , responceCodeMini = "", responceMessageMini = "", matmReqIdMini = "", bcNameMini = "", bcLocationMini = "";
    /**
     * Rows of the mini statement. logoprint prints each row's date, type and "Rs."-prefixed amount
     * together on one 31-character line through threeParllelAlign.
     */
    ArrayList<MiniPrinterModle> listMini = new ArrayList<>();
    /**
     * dataMini and timeMini share one row, date on the left and time on the right. A non-empty
     * docTypeMini replaces the "Aadhaar Number" label in front of aadhaarNumberMini.
     */
    String dataMini = "", timeMini = "", docTypeMini = "";

    //History Variables
    ArrayList<String> addressHistory = new ArrayList<>();
    /**
     * Printed together on one row through leftRightAlign, and only when both values are non-null.
     */
    String dateHistory = "", timeHistory = "";
    ArrayList<String> headerHistory = new ArrayList<>();
    /**
     * Detail rows of a history receipt. getBlockId() splits them into two groups: "1" rows print
     * first and "2" rows print after a dotted rule, both compared ignoring case.
     */
    ArrayList<Detail> detailsHeader = new ArrayList<>();
    ArrayList<String> footerHeader = new ArrayList<>();
    /**
     * Selects the history layout when it equals "History" ignoring case. Only the history
     * constructor sets it.
     */
    String productHistory = "";

    // Shows printer and card reader status codes as dialogs
    Handler h = new Handler() {
        // The Handler is created with Handler's no-argument constructor, so it binds to the Looper
        // of the thread that builds this service. That thread must have a Looper, and showmsg then
        // runs on it.
        @Override
        public void handleMessage(Message msg) {
            // Each known code opens one dialog, and MAG_DATA opens three, the last two showing the
            // stored track texts. Codes not listed here are ignored.
            switch (msg.what) {
                case MAG_DATA:
                    showmsg("Mag Data Read Successfully");
                    showmsg(Str_mine);
                    showmsg(Str1_mine);
                    break;
                case MAG_REQ:
                    showmsg("Re swipe card");
                    break;
                // Codes 65, 66, 72, 80 and 96 are the same printer status bytes that
                // ReadPrinterresp checks after each frame; there they are shown as toasts instead
                // of dialogs.
                case 65:
                    showmsg("Paper Out");
                    break;
                case 66:
                    showmsg("Platen Open");
                    break;
                case 72:
                    showmsg("Head Temparature High");
                    break;
                case 80:
                    showmsg("Head Temparature Low");
                    break;
                case 96:
                    showmsg("Improper Voltage");
                    break;
            }
        }
    };

    /**
     * Set from the mini-statement constructor's responsecodeShow and responseMessageSHow
     * arguments. They are separate from responceCodeMini and responceMessageMini, and the mini
     * receipt prints both pairs.
     */
    String responseCodeMini;
    String responseMessageMini;

    /**
     * Bill data from a stored history entry. logoprint reads it instead of paymentPayload when
     * isFromHistory is true.
     */
    private BillHistoryList mBillHistory;
    /**
     * When true, logoprint prints the bill-payment layout, unless the cico, history or
     * mini-statement branch matched first.
     */
    private boolean mBBPSTrans;
    private boolean isFromHistory;
    private PaymentPayload paymentPayload;
    private String billerName;
    private String billerId;
    private String voucherCode;
    TranscDoneResponse transcDoneResponse;
    private RKBYBLTransactionModel rkbYblTransactionModel;
    /**
     * isDmt, isyesBank and isRbl select the money-transfer layouts, tested in that order in
     * logoprint. The flag set at construction also decides which response model has to be non-null
     * when printing.
     */
    boolean isDmt;
    boolean isyesBank;
    private YBLTransactionModel yblTransactionModel;
    RBLTransactionResponse rblDoneResponse;
    boolean isRbl;

    // Constructor. Prepares a new BluetoothChat session.
    public BluetoothChatService(Context ctx, Handler handler, String type, String name, String transcid, String TypeTrans, String RRN,
                                String aadharNumber, String bankname, String transactionType, String Agentid, String terminalId,
                                String stanNumber, String RRn, String uidaiNumber, String amountPaid, String transactionBank, String bcNameAeps,
                                String bcLocationAeps, String matmReqIdAeps, String respCodeAeps, String messageAeps, String dateAEPS, String timeAEPS, String docTypeAEPS, String CustomerName) {
        // The AEPS and sale constructor fills the fields read by the AEPS layout. That layout is
        // reached only if TransactingBank fails all three bank-name tests and none of the earlier
        // flags or product strings is set.
        mState = STATE_NONE;
        mHandler = handler;

        this.ctx = ctx;
        // The TypeTrans argument goes into Type, the label of the font 2 amount row. The type
        // argument, assigned below, becomes the receipt title and decides whether the sale block
        // or the AEPS block prints.
        this.Type = TypeTrans;
        this.RRN = RRN;
        this.AadhaarNumber = aadharNumber;
        this.bankName = bankname;
        this.transactionType = transactionType;
        this.AgentId = Agentid;
        this.terminalId = terminalId;
        this.stanNumber = stanNumber;
        this.RRn = RRn;
        this.uidaiNumber = uidaiNumber;
        this.amountPaid = amountPaid;
        this.type = type;
        this.name = name;
        this.transaction_id = transcid;
        // Kept as TransactingBank, which logoprint tests to choose between the AEPS layout and the
        // card layout, and which it also prints as the heading.
        this.TransactingBank = transactionBank;

        // These five BC and response fields fall back to "N.A" on null, so the AEPS block prints a
        // placeholder instead. bcNameAeps is later split on "(", and a null value would make that
        // split throw.
        if (bcNameAeps != null) {
            this.bcNameAeps = bcNameAeps;
        } else {
            this.bcNameAeps = "N.A";
        }
        if (bcLocationAeps != null) {
            this.bcLocationAeps = bcLocationAeps;
        } else {
            this.bcLocationAeps = "N.A";
        }
        if (matmReqIdAeps != null) {
            this.matmReqIdAeps = matmReqIdAeps;
        } else {
            this.matmReqIdAeps = "N.A";
        }
        if (respCodeAeps != null) {
            this.respCodeAeps = respCodeAeps;
        } else {
            this.respCodeAeps = "N.A";
        }
        if (messageAeps != null) {
            this.messageAeps = messageAeps;
        } else {
            this.messageAeps = "N.A";
        }

        // The next four fields keep their "" defaults when the argument is null. As a result, the
        // AEPS date/time row and convertToEnglishDigits(timeAEPS) are not given null, and an empty
        // CustomerName is treated as absent.
        if (dateAEPS != null) {
            this.dateAEPS = dateAEPS;
        }
        if (timeAEPS != null) {
            this.timeAEPS = timeAEPS;
        }
        if (docTypeAEPS != null) {
            this.docTypeAEPS = docTypeAEPS;
        }
        if (CustomerName != null) {
            this.CustomerName = CustomerName;
        }


    }

    /**
     * Used for the money-transfer receipt when isDmt is true, and for the isyesBank layout when
     * the preference yes_or_rkb is false. rkbYblTransactionModel stays null here, so with
     * yes_or_rkb true the first getter throws and the receipt stops at that row.
     */
    public BluetoothChatService(Context ctx, Handler handler, TranscDoneResponse transcDoneResponse,
                                YBLTransactionModel yblTransactionModel, boolean isDmt, boolean isyesBank) {
        mState = STATE_NONE;
        this.ctx = ctx;
        mHandler = handler;
        this.transcDoneResponse = transcDoneResponse;
        this.yblTransactionModel = yblTransactionModel;
        this.isDmt = isDmt;
        this.isyesBank = isyesBank;
    }

    public BluetoothChatService(Context ctx, Handler handler, String aggregator, String gstNumber, String bankName,
                                String agentId, String agentName, String transactionID, String aadhaarNumber, String txnStatus,
                                String balance, String text, String product, ArrayList<MiniPrinterModle> list, String dataMini,
                                String timeMini, String docType, String blank, String responceCode, String responceMessage,
                                String matmReqId, String bcName, String bcLocation, String terminalidShow, String uidiAuthCodeSHow,
                                String stanShow, String responsecodeShow, String responseMessageSHow) {
        // The mini-statement constructor leaves mState at its default 0, which equals STATE_NONE,
        // and leaves TransactingBank at "". productMini has to equal "miniStatement" ignoring case
        // for the mini layout to print.
        mHandler = handler;
        this.ctx = ctx;
        aggregatorMini = aggregator;
        gstNumberMini = gstNumber;
        bankNameMini = bankName;
        agentIdMini = agentId;
        agentNameMini = agentName;
        transactionIDMini = transactionID;
        aadhaarNumberMini = aadhaarNumber;
        txnStatusMini = txnStatus;
        balanceMini = balance;
        textMini = text;
        productMini = product;
        // The caller's list object itself is stored, not a copy. Changes the caller makes to it
        // before printing therefore show up on the receipt.
        listMini = list;
        this.dataMini = dataMini;
        this.timeMini = timeMini;
        docTypeMini = docType;
        responceCodeMini = responceCode;
        responceMessageMini = responceMessage;
        matmReqIdMini = matmReqId;
        bcNameMini = bcName;
        bcLocationMini = bcLocation;
        terminalIDMini = terminalidShow;
        uidaiAuthCOdeMini = uidiAuthCodeSHow;
        stanMini = stanShow;
        responseCodeMini = responsecodeShow;
        responseMessageMini = responseMessageSHow;
    }

    /**
     * Same as the constructor that takes a YBLTransactionModel, but supplies the model read when
     * yes_or_rkb is true. With isDmt also true, the money-transfer layout for transcDoneResponse
     * still wins, because logoprint tests isDmt before isyesBank.
     */
    public BluetoothChatService(Context ctx, Handler handler, TranscDoneResponse transcDoneResponse,
                                RKBYBLTransactionModel rkbYblTransactionModel, boolean isDmt, boolean isyesBank) {
        mState = STATE_NONE;
        this.ctx = ctx;
        mHandler = handler;
        this.transcDoneResponse = transcDoneResponse;
        this.rkbYblTransactionModel = rkbYblTransactionModel;
        this.isDmt = isDmt;
        this.isyesBank = isyesBank;
    }

    /**
     * Constructor for the isRbl layout. rblDoneResponse feeds every row of that layout, including
     * its GST number, which the other transfer layouts read from preferences.
     */
    public BluetoothChatService(Context ctx, Handler handler, RBLTransactionResponse transcDoneResponse,
                                RKBYBLTransactionModel rkbYblTransactionModel, boolean isRbl) {
        mState = STATE_NONE;
        this.ctx = ctx;
        mHandler = handler;
        rblDoneResponse = transcDoneResponse;
        this.rkbYblTransactionModel = rkbYblTransactionModel;
        this.isRbl = isRbl;
    }

    /**
     * The card constructor. The last layout of logoprint prints these fields only when
     * TransactingBankFino equals the first tested bank name ignoring case, or contains either of
     * the two tested substrings. Any other name leads to the AEPS layout instead.
     */
    public BluetoothChatService(Context ctx, Handler handler, String TransactingBankFino, String TypeTrans,
                                String cardNumber, String TransactionId, String TransDate, String TransTime, String ResponceCode,
                                String AccNumber, String AccBalance, String Amount, String Ref_ID) {
        mState = STATE_NONE;
        mHandler = handler;
        this.ctx = ctx;
        TransactingBank = TransactingBankFino;
        this.TypeTrans = TypeTrans;
        this.cardNumber = cardNumber;
        this.TransactionId = TransactionId;
        this.TransDate = TransDate;
        this.TransTime = TransTime;
        this.ResponceCode = ResponceCode;
        this.AccNumber = AccNumber;
        this.AccBalance = AccBalance;
        this.Amount = Amount;
        this.Ref_ID = Ref_ID;
    }

    /**
     * The bill-payment constructor. isBBPSTrans has to be true for the layout to print.
     * isFromHistory chooses whether billHistory, or paymentPayload together with billerName and
     * voucherCode, supplies the rows.
     */
    public BluetoothChatService(Context ctx, Handler handler, PaymentPayload paymentPayload,
                                BillHistoryList billHistory, boolean isFromHistory, boolean isBBPSTrans, String billerName, String billerId,
                                String voucherCode) {
        mState = STATE_NONE;
        mHandler = handler;
        this.ctx = ctx;
        mBillHistory = billHistory;
        mBBPSTrans = isBBPSTrans;
        this.isFromHistory = isFromHistory;
        this.paymentPayload = paymentPayload;
        this.billerName = billerName;
        this.billerId = billerId;
        this.voucherCode = voucherCode;
    }

    /**
     * The history constructor. productHistory has to equal "History" ignoring case for the layout
     * to print. A null or empty list argument just drops its section.
     */
    public BluetoothChatService(Context ctx, Handler handler, ArrayList<String> address, String date, String time,
                                ArrayList<String> header, ArrayList<Detail> deatils, ArrayList<String> footer, String productHistory) {
        mState = STATE_NONE;
        mHandler = handler;
        this.ctx = ctx;
        addressHistory = address;
        dateHistory = date;
        timeHistory = time;
        headerHistory = header;
        detailsHeader = deatils;
        footerHeader = footer;
        this.productHistory = productHistory;
    }

    /**
     * Called when connect() fails in ConnectThreads, and from Connected when the socket is missing
     * or not connected. It posts what=5 to the caller and then removes the printer's bond, so a
     * later attempt starts with an unpaired device.
     */
    private void connectionFailed() {
        // Send a failure message back to the Activity
        Message msg = mHandler.obtainMessage(5);
        Bundle bundle = new Bundle();
        bundle.putString("toast", "Unable to connect device");
        msg.setData(bundle);
        mHandler.sendMessage(msg);
        unpairPrinter();
    }

    /**
     * These static accessors take the instance as an argument. The inner AsyncTask classes and
     * logoprint call them with BluetoothChatService.this.
     */
    public static String getTransactingBank(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.TransactingBank;
    }

    public static String getBillerName2(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.billerName;
    }

    public static boolean isFromHistory(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.isFromHistory;
    }

    /**
     * Maps the ten Devanagari digits to ASCII one character at a time and leaves every other
     * character as it is; for example, "१०:३०" becomes "10:30". A null src throws a
     * NullPointerException.
     */
    public static String convertToEnglishDigits(String src) {
        return src.replace("१", "1")
                .replace("२", "2")
                .replace("३", "3")
                .replace("४", "4")
                .replace("५", "5")
                .replace("६", "6")
                .replace("७", "7")
                .replace("८", "8")
                .replace("९", "9")
                .replace("०", "0");
    }

    public static BluetoothAdapter getAdapter(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.mAdapter;
    }

    public static boolean isBBPSTrans(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.mBBPSTrans;
    }

    public static BillHistoryList getBillHistory(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.mBillHistory;
    }

    public static PaymentPayload getPaymentPayload(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.paymentPayload;
    }

    public static RKBYBLTransactionModel getRkbYblTransactionModel(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.rkbYblTransactionModel;
    }

    public static String getVoucherCode(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.voucherCode;
    }

    public static YBLTransactionModel getYblTransactionModel(BluetoothChatService bluetoothChatService) {
        return bluetoothChatService.yblTransactionModel;
    }

    /**
     * Gives the inner tasks a route to connectionFailed(): the caller gets what=5, and then
     * unpairPrinter() runs.
     */
    public static void notifyConnectionFailed(BluetoothChatService bluetoothChatService) {
        bluetoothChatService.connectionFailed();
    }

    /**
     * Called by Connected once its checks are done, whether or not printing was started.
     */
    public static void updateState(BluetoothChatService bluetoothChatService, int state) {
        bluetoothChatService.setState(state);
    }

    private void connectionLost() {

    }


    // Member fields
    private int mState;

    // Constants that indicate the current connection state
    public static final int STATE_NONE = 0;       // we're doing nothing
    public static final int STATE_LISTEN = 1;     // now listening for incoming connections
    public static final int STATE_CONNECTING = 2; // now initiating an outgoing connection
    public static final int STATE_CONNECTED = 3;  // now connected to a remote device

    /**
     * Synchronized together with getState(), because Connected writes the state from a background
     * thread while callers read it on their own thread.
     */
    private synchronized void setState(int state) {
        mState = state;
    }

    /**
     * A value of STATE_CONNECTED only means that Connected has finished its checks. It is set even
     * when printing was refused or the socket never connected.
     */
    public synchronized int getState() {
        return mState;
    }

    /**
     * Starts a connection attempt. It cancels a pending connect task only while the state is
     * STATE_CONNECTING, cancels any printing task, stores the device, starts ConnectThreads and
     * sets the state to CONNECTING. The rest runs asynchronously, so callers learn of a failure
     * only through the Handler codes.
     */
    public synchronized void connect(BluetoothDevice device) {
        if (DEBUG)
            new StringBuilder().append("Inside Connect function ").append(mState);

        // A connect task left over from an attempt that already reached another state is not
        // cancelled here. conectThread, by contrast, is cleared whatever the state is.
        if (mState == STATE_CONNECTING) {
            if (connectThreads != null) {
                connectThreads.cancel(true);
                connectThreads = null;
            }
        }

        // AsyncTask.cancel(true) interrupts the task's thread but does not call
        // ConnectedThread.cancel(), so printerSocket stays open here.
        if (conectThread != null) {
            conectThread.cancel(true);
            conectThread = null;
        }
        // Has to be stored before ConnectThreads runs, because its doInBackground reads this field
        // and not its varargs parameter, and execute() is called with no arguments.
        bluetoothDevice = device;

        connectThreads = new ConnectThreads();
        connectThreads.execute();

        // Set after execute(). connect() holds the instance lock until it returns, so Connected's
        // later setState(STATE_CONNECTED) waits for it. CONNECTING therefore does not overwrite
        // CONNECTED from the same attempt.
        setState(STATE_CONNECTING);


    }

    /**
     * Posts what=6 with the same "toast" text as ConnectedThread.cancel(), but does not close the
     * socket or unpair the printer.
     */
    public void dialogecallback() {
        Message msg = mHandler.obtainMessage(6);
        Bundle bundle = new Bundle();
        bundle.putString("toast", "Unable to connect device");
        msg.setData(bundle);
        mHandler.sendMessage(msg);
    }

    /**
     * Shows the given text in a dialog with an Ok button.
     */
    public void showmsg(String msg) {
        // The dialog's title and message are both msg. AlertDialog needs a context that can show
        // windows and has to be shown on that context's UI thread.
        AlertDialog.Builder dialog = new AlertDialog.Builder(ctx);
        dialog.setTitle(msg);
        dialog.setMessage(msg);
        dialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.cancel();
            }
        });
        dialog.show();
    }

    /**
     * Cancels both tasks and resets the state to STATE_NONE. It neither closes printerSocket nor
     * unpairs the printer.
     */
    public synchronized void stop() {
        if (connectThreads != null) {
            connectThreads.cancel(true);
            connectThreads = null;
        }
        if (conectThread != null) {
            conectThread.cancel(true);
            conectThread = null;
        }
        setState(STATE_NONE);
    }

    /**
     * Calls the hidden BluetoothDevice.removeBond() by reflection. Any failure, including a null
     * bluetoothDevice or a missing method, is swallowed without logging.
     */
    public void unpairPrinter() {
        try {
            Method m = bluetoothDevice.getClass().getMethod("removeBond", (Class[]) null);
            m.invoke(bluetoothDevice, (Object[]) null);
        } catch (Exception e) {

        }
    }

    /**
     * Opens and connects the RFCOMM socket off the main thread. When it completes normally,
     * onPostExecute starts Connected, which then decides from printerSocket whether printing can
     * go ahead.
     */
    public class ConnectThreads extends AsyncTask<BluetoothDevice, Void, Void> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(BluetoothDevice... params) {

            Method m;
            try {
                try {
                    // createRfcommSocket(int) is not in the public API, so it is looked up by
                    // reflection. It opens a socket on a fixed RFCOMM channel instead of looking
                    // up a service by UUID.
                    m = bluetoothDevice.getClass().getMethod("createRfcommSocket", int.class);
                } catch (SecurityException e) {
                    Crashlytics.logException(e);
                    m = null;
                } catch (NoSuchMethodException e) {
                    Crashlytics.logException(e);
                    m = null;
                }
                // Channel 1 is passed as a boxed Integer. If this call fails, printerSocket keeps
                // its earlier value; when that value is null, the check below skips connect().
                printerSocket = (BluetoothSocket) m.invoke(bluetoothDevice, 1);
            } catch (IllegalArgumentException e) {
                Crashlytics.logException(e);
            } catch (IllegalAccessException e) {
                Crashlytics.logException(e);
            } catch (InvocationTargetException e) {
                Crashlytics.logException(e);
            }
            // Discovery is stopped first because an ongoing device scan slows down connection
            // setup.
            try {

                // connect() is a blocking call and will only return on a
                // successful connection or an exception
                getAdapter(BluetoothChatService.this).cancelDiscovery();
                if (printerSocket != null) {
                    printerSocket.connect();
                }

            } catch (IOException e) {
                // On failure, the socket that did not connect is closed and cleared so that
                // Connected sees null. The caller then gets what=5, and the printer is unpaired.
                try {
                    if (printerSocket != null) {
                        printerSocket.close();
                        printerSocket = null;
                    }
                    BluetoothChatService.notifyConnectionFailed(BluetoothChatService.this);

                } catch (IOException e2) {
                    Crashlytics.logException(e);

                }

                return null;
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // onPostExecute also runs after a failed connect, so Connected starts once for each
            // connect() call that is not cancelled. If some iOption is 1 and the socket is
            // missing, Connected sends what=5 a second time.
            new Connected().execute();
        }
    }

    /**
     * The second step after ConnectThreads. It clears both task references, starts printing when a
     * screen has asked for it and the socket is live, and then sets the state to CONNECTED.
     */
    public class Connected extends AsyncTask<BluetoothDevice, Void, Void> {
        @Override
        public Void doInBackground(BluetoothDevice... params) {
            // Cancel the thread that completed the connection
            if (connectThreads != null) {
                // ConnectThreads has already returned by this point, so this cancel only drops the
                // reference; a later connect() then finds no pending task.
                connectThreads.cancel(true);
                connectThreads = null;
            }

            //Cancel any thread currently running a connection
            if (conectThread != null) {
                conectThread.cancel(true);
                conectThread = null;
            }

            BluetoothSocket socket = printerSocket;

            // Printing starts only when at least one of these screens' static iOption equals 1.
            // Otherwise the socket stays open and nothing is printed or reported.
            if (TransactionConfirmationEkyc.iOption == 1 || BalanceEnquiryFragment.iOption == 1 ||
                    MosambiTransactionActivity.iOption == 1 || PaynearTransactionActivity.iOption == 1 ||
                    FinoATMTransactionSummary.iOption == 1 || BBPSTransactionActivity.iOption == 1 ||
                    BBPSBillPaymentActivity.iOption == 1 || TransactionSummaryActivity.iOption == 1 ||
                    YBLTransactionSummary.iOption == 1 || RKBYBLTransactionSummary.iOption == 1 ||
                    MiniStamentActivity.Companion.getIOption() == 1 || NewTransactionHistoryDetail.Companion.getIOption() == 1) {
                // Needs both a socket and a live connection. If either is missing, the caller gets
                // what=5 and the printer is unpaired.
                if (printerSocket != null && printerSocket.isConnected()) {
                    // Constructing ConnectedThread here takes the socket's streams at once.
                    // execute() queues the task on AsyncTask's default serial executor, so it
                    // starts only after this task returns.
                    conectThread = (ConnectedThread) new ConnectedThread().execute();
                } else {
                    notifyConnectionFailed(BluetoothChatService.this);
                }
            }
            // The state becomes CONNECTED even when printing was refused or the socket is null.
            BluetoothChatService.updateState(BluetoothChatService.this, STATE_CONNECTED);
            return null;
        }
    }


    /**
     * Prints one receipt over printerSocket and can also read magnetic-card frames. Text lines
     * pass through the alignment helpers into PrinterData, which adds a font byte to each row.
     * SendPrint then wraps the rows in frames with a start byte, a terminator and an XOR check
     * byte, and waits for one status byte per frame.
     */
    public class ConnectedThread extends AsyncTask<Void, Void, Void> {
        private static final String TAG = "ConnectedThread";

        String strStatus = null;

        /**
         * iPrint_resp records the outcome of the last card frame, MAG_DATA or MAG_REQ, as set by
         * vProcessData.
         */
        public int iEnroll = 0;
        public int iPrint_resp = 0;
        int iPrint_local;
        BluetoothAdapter mBluetoothAdapter;

        int packetBuffer[] = new int[5000];
        /**
         * totDataLen is set to the length of the current line by PrinterData. writeIndex is
         * SendPrint's byte loop counter, kept as a field rather than as a local variable.
         */
        int totDataLen, writeIndex;

        String ComData = null;
        int noBytes = 0;
        int ct = 0, nofByts = 0;

        byte fpDatabytes[] = null;
        byte ENROLL_ID = 0x21;
        byte ILV_OK = 0;
        byte ILVSTS_OK = 0;
        byte ILVSTS_HIT = 1, ILVSTS_NO_HIT = 2;
        public byte Packet1[] = new byte[]{0x7E, -75, -72, 0x6F, 0x01, 0x5E,
                0x09, 0x24, 0x03, 0x07, -1, -1, 0x5E, 0x0C, 0x25, 0x01, 0x5E,
                0x09, 0x24, 0x03, 0x3F, -1, -1, 0x5E, 0x0C, 0x25, 0x01, 0x5E,
                0x09, 0x24, 0x03, -1, -1, -2, 0x5E, 0x0C, 0x25, 0x01, 0x5E,
                0x08, 0x24, 0x04, 0x03, -1, -1, -4, 0x5E, 0x0C, 0x25, 0x01,
                0x5E, 0x08, 0x24, 0x04, 0x07, -1, -1, -8, 0x5E, 0x0C, 0x25, 0x01,
                0x5E, 0x08, 0x24, 0x04, 0x0F, -1, -1, -32, 0x5E, 0x0C, 0x25,
                0x01, 0x5E, 0x08, 0x24, 0x06, 0x3F, -1, -1, -64, 0x00, 0x78,
                0x5E, 0x0A, 0x25, 0x01, 0x5E, 0x08, 0x24, 0x06, 0x7F, -1, -2,
                0x00, 0x07, -4, 0x5E, 0x0A, 0x25, 0x01, 0x5E, 0x08, 0x24, 0x06,
                -1, -1, -8, 0x00, 0x1F, -2, 0x5E, 0x0A, 0x25, 0x04, 0x56
        };
        public byte Packet2[] = new byte[]{0x7E, -75, -72, 0x6F, 0x01,
                0x5E, 0x08, 0x24, 0x06, -1, -1, -32, 0x00, 0x7F, -1, 0x5E,
                0x0A, 0x25, 0x01, 0x5E, 0x07, 0x24, 0x08, 0x01, -1, -2,
                0x00, 0x03, -1, -1, -128, 0x5E, 0x09, 0x25, 0x01, 0x5E,
                0x07, 0x24, 0x08, 0x03, -1, -16, 0x00, 0x07, -1, -1, -64,
                0x5E, 0x09, 0x25, 0x01, 0x5E, 0x07, 0x24, 0x08, 0x03, -1,
                -18, 0x00, 0x1F, -2, -1, -64, 0x5E, 0x09, 0x25, 0x01, 0x5E,
                0x07, 0x24, 0x08, 0x07, -1, -8, 0x00, 0x7F, -1, -1, -32,
                0x5E, 0x09, 0x25, 0x01, 0x5E, 0x07, 0x24, 0x08, 0x07, -1,
                -16, 0x00, -1, -17, -1, -32, 0x5E, 0x09, 0x25, 0x01, 0x5E,
                0x07, 0x24, 0x04, 0x0F, -1, -32, 0x01, 0x40, 0x03, 0x24,
                0x01, -32, 0x5E, 0x09, 0x25, 0x04, -123
        };
        public byte Packet3[] = new byte[]{0x7E, -75, -72, 0x6D, 0x01,
                0x5E, 0x07, 0x24, 0x08, 0x0F, -1, -64, 0x03, -8, -1, -1,
                -32, 0x5E, 0x09, 0x25, 0x01, 0x5E, 0x07, 0x24, 0x08, 0x0F,
                -1, 0x00, 0x07, -25, -1, -1, -32, 0x5E, 0x09, 0x25, 0x01,
                0x5E, 0x07, 0x24, 0x08, 0x1F, -2, 0x00, 0x0E, 0x3F, -1,
                -1, -32, 0x5E, 0x09, 0x25, 0x01, 0x5E, 0x07, 0x24, 0x04,
                0x1F, -8, 0x00, 0x03, 0x40, 0x03, 0x24, 0x01, -64, 0x5E,
                0x09, 0x25, 0x01, 0x5E, 0x07, 0x24, 0x04, 0x1F, -64, 0x00,
                0x7F, 0x40, 0x03, 0x24, 0x01, -128, 0x5E, 0x09, 0x25, 0x01,
                0x5E, 0x07, 0x24, 0x03, 0x1F, 0x00, 0x03, 0x40, 0x04, 0x5E,
                0x0A, 0x25, 0x01, 0x5E, 0x09, 0x24, 0x01, 0x1F, 0x40, 0x03,
                0x24, 0x01, -2, 0x5E, 0x0A, 0x25, 0x04, 0x5E
        };
        public byte Packet4[] = new byte[]{0x7E, -75, -72, 0x64, 0x01,
                0x5E, 0x09, 0x40, 0x04, 0x24, 0x01, -4, 0x5E, 0x0A, 0x25,
                0x01, 0x5E, 0x08, 0x24, 0x01, 0x03, 0x40, 0x04, 0x24, 0x01,
                -16, 0x5E, 0x0A, 0x25, 0x01, 0x5E, 0x08, 0x24, 0x01, 0x0F,
                0x40, 0x04, 0x24, 0x01, -64, 0x5E, 0x0A, 0x25, 0x01, 0x5E,
                0x08, 0x24, 0x01, 0x3F, 0x40, 0x03, 0x24, 0x01, -2, 0x5E,
                0x0B, 0x25, 0x01, 0x5E, 0x08, 0x24, 0x01, 0x7F, 0x40, 0x03,
                0x24, 0x01, -8, 0x5E, 0x0B, 0x25, 0x01, 0x5E, 0x07, 0x24,
                0x01, 0x01, 0x40, 0x04, 0x24, 0x03, -64, 0x00, -8, 0x5E,
                0x09, 0x25, 0x01, 0x5E, 0x07, 0x24, 0x01, 0x03, 0x40, 0x03,
                0x24, 0x04, -4, 0x00, 0x07, -8, 0x5E, 0x09, 0x25, 0x04, -108
        };
        public byte Packet5[] = new byte[]{0x7E, -75, -72, 0x62, 0x01,
                0x5E, 0x07, 0x24, 0x01, 0x03, 0x40, 0x03, 0x24, 0x04, -64,
                0x00, 0x1F, -8, 0x5E, 0x09, 0x25, 0x01, 0x5E, 0x07, 0x24,
                0x08, 0x07, -1, -1, -4, 0x78, 0x00, 0x7F, -8, 0x5E, 0x09,
                0x25, 0x01, 0x5E, 0x07, 0x24, 0x08, 0x07, -1, -1, -25,
                -16, 0x01, -1, -16, 0x5E, 0x09, 0x25, 0x01, 0x5E, 0x07,
                0x24, 0x08, 0x07, -1, -1, 0x1F, -64, 0x01, -1, -16, 0x5E,
                0x09, 0x25, 0x01, 0x5E, 0x07, 0x24, 0x08, 0x07, -1, -2,
                -1, -128, 0x07, -1, -16, 0x5E, 0x09, 0x25, 0x01, 0x5E, 0x07,
                0x24, 0x01, 0x07, 0x40, 0x03, 0x24, 0x04, 0x00, 0x0F,
                -1, -32, 0x5E, 0x09, 0x25, 0x04, -27
        };
        public byte Packet6[] = new byte[]{0x7E, -75, -72, 0x6A, 0x01,

                0x5E, 0x07, 0x24, 0x08, 0x07, -1, -1, -4, 0x00, 0x1F, -1,
                -32, 0x5E, 0x09, 0x25, 0x01, 0x5E, 0x07, 0x24, 0x08, 0x03, -1,
                -1, -16, 0x00, 0x73, -1, -64, 0x5E, 0x09, 0x25, 0x01, 0x5E, 0x07,
                0x24, 0x08, 0x03, -1, -1, -32, 0x00, 0x0F, -1, -128, 0x5E, 0x09,
                0x25, 0x01, 0x5E, 0x07, 0x24, 0x08, 0x01, -1, -1, -64, 0x00, -1,
                -1, -128, 0x5E, 0x09, 0x25, 0x01, 0x5E, 0x08, 0x24, 0x06, -1, -2,
                0x00, 0x07, -1, -1, 0x5E, 0x0A, 0x25, 0x01, 0x5E, 0x08, 0x24, 0x06,
                0x7F, -8, 0x00, 0x3F, -1, -2, 0x5E, 0x0A, 0x25, 0x01, 0x5E, 0x08,
                0x24, 0x06, 0x3F, -32, 0x00, -1, -1, -4, 0x5E, 0x0A, 0x25, 0x04, 0x6D
        };

        public byte Packet7[] = new byte[]{0x7E, -75, -72, 0x62, 0x01,

                0x5E, 0x08, 0x24, 0x06, 0x1C, 0x00, 0x03, -1, -1, -8, 0x5E,
                0x0A, 0x25, 0x01, 0x5E, 0x0A, 0x24, 0x04, 0x07, -1, -1,
                -16, 0x5E, 0x0A, 0x25, 0x01, 0x5E, 0x0A, 0x24, 0x04, 0x1F,
                -1, -1, -32, 0x5E, 0x0A, 0x25, 0x01, 0x5E, 0x0A, 0x24, 0x04,
                0x3F, -1, -1, -128, 0x5E, 0x0A, 0x25, 0x01, 0x5E, 0x0A, 0x24,
                0x03, 0x7F, -1, -2, 0x5E, 0x0B, 0x25, 0x01, 0x5E, 0x0A, 0x24,
                0x03, -1, -1, -4, 0x5E, 0x0B, 0x25, 0x01, 0x5E, 0x09, 0x24,
                0x04, 0x01, -1, -1, -32, 0x5E, 0x0B, 0x25, 0x01, 0x5E, 0x0A,
                0x24, 0x02, -65, -3, 0x5E, 0x0C, 0x25, 0x01, 0x5E, 0x18, 0x25,
                0x04, 0x7A
        };

        /**
         * Taken from printerSocket once in the constructor, so this task keeps using the socket
         * that was live when it was built. Both streams are null when there was no socket, and
         * writes then fail inside the callers' catch blocks.
         */
        private final InputStream mmInStream;
        private final OutputStream mmOutStream;
        private BluetoothChatService btChatService;
        File directory = null;

        public ConnectedThread() {
            InputStream tmpIn = null;
            OutputStream tmpOut = null;
            setDevice(bluetoothDevice);
            try {
                if (printerSocket != null) {
                    tmpIn = printerSocket.getInputStream();
                    tmpOut = printerSocket.getOutputStream();
                } else {
                    // With no socket, both streams stay null, so later writes throw and are caught
                    // by the catch blocks around them.
                    System.out.println("Socket is closed by the server");
                }
            } catch (IOException e) {
                Crashlytics.logException(e);
            }

            mmInStream = tmpIn;
            mmOutStream = tmpOut;
        }

        /**
         * Prints the receipt. logoprint first sleeps for two seconds and then blocks on a status
         * byte after every frame, so this has to run off the main thread.
         */
        @Override
        public Void doInBackground(Void... params) {
            try {
                logoprint();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        public BluetoothDevice getDevice() {
            return bluetoothDevice;
        }

        public void setDevice(BluetoothDevice device) {
            BluetoothChatService.this.bluetoothDevice = device;
        }

        /**
         * Ends a print or card session: it closes and clears printerSocket, posts what=6 to the
         * caller's Handler and removes the printer's bond. If close() throws, the method returns
         * before posting or unpairing, and a null printerSocket makes it throw a
         * NullPointerException to its caller.
         */
        public void cancel() {
            try {
                printerSocket.close();
                printerSocket = null;
            } catch (IOException e) {
                Crashlytics.logException(e);
                return;
            }
            try {
                // Send a failure message back to the printerMessageHandler
                Message msg = mHandler.obtainMessage(6);
                Bundle bundle = new Bundle();
                bundle.putString("toast", "Unable to connect device");
                msg.setData(bundle);
                mHandler.sendMessage(msg);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            unpairPrinter();

        }

        /**
         * Sleeps the calling thread. An interrupt is printed and swallowed, so the delay can end
         * early without the interrupt flag being set again.
         */
        public void delay(int iMilsec) {
            try {
                Thread.sleep(iMilsec);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        /**
         * Writes and flushes a single byte. vProcessData uses it to answer each card frame: 0x80
         * after a matching check value and 68 after a mismatch. Failures are logged, not thrown,
         * despite the throws clause.
         */
        public void writesingle(byte fpDatabyte2) throws IOException {
            try {
                mmOutStream.write(fpDatabyte2);
                mmOutStream.flush();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        /**
         * A second entry point to logoprint that discards both its result and any exception.
         */
        public void PrintdataFun() {
            try {
                logoprint();
            } catch (Exception e) {

            }
        }

        /**
         * Pads a line shorter than 24 characters with half the gap, rounded down, on each side.
         * For example, "Receipt" (7 characters) leaves a gap of 17, so 8 spaces go on each side
         * and the result is 23 characters. The width is 24 whatever font the caller then uses.
         * Longer input is returned unchanged, and a null input gives null.
         */
        private String centeralign(String Str1) {
            String newparaStr1 = null;
            try {
                if (Str1.length() < 24) {
                    int ln;
                    ln = 24 - Str1.length();
                    String space = new String(new char[ln / 2]).replace("\0", " ");
                    String space1 = new String(new char[ln / 2]).replace("\0", " ");
                    newparaStr1 = space + Str1 + space1;
                } else {
                    newparaStr1 = Str1;
                }
            } catch (Exception e) {

            }
            return newparaStr1;
        }

        /**
         * Used for the history date/time row. When the pair is under 31 characters, it inserts 31
         * - len(Str1) + len(Str2) - 5 spaces; with 10 and 8 characters that is 24 spaces and a
         * 42-character line. If the count comes out negative, the allocation throws and the method
         * returns null, which PrinterData then drops.
         */
        private String leftRightAlign(String Str1, String Str2) {
            String newStr1 = Str1 + Str2;
            int ln = 0;
            try {
                if (newStr1.length() < 31) {
                    ln = 31 - Str1.length() + Str2.length();
                    String space = new String(new char[ln - 5]).replace("\0", " ");
                    newStr1 = Str1 + space + Str2;
                }
            } catch (Exception e) {
                newStr1 = null;
            }
            return newStr1;
        }

        /**
         * Pads the gap so that label and value fill exactly 24 characters, the width of one font 1
         * or 2 row. For example, "Amount" and "Rs.50" (11 characters together) get 13 spaces. A
         * pair of 24 characters or more is joined with no space.
         */
        private String leftRightAlignamount(String Str1, String Str2) {
            String newStr1 = Str1 + Str2;
            int ln = 0;
            try {
                if (newStr1.length() < 24) {
                    ln = 24 - (Str1.length() + Str2.length());
                    String space = new String(new char[ln]).replace("\0", " ");
                    newStr1 = Str1 + space + Str2;
                }
            } catch (Exception e) {
                newStr1 = null;
            }
            return newStr1;
        }

        /**
         * Same as leftRightAlignamount but for 42-character rows, the width of one font 3 or 4 row
         * in PrinterData. For example, "Agent ID" (8 characters) and a 10-character value get 24
         * spaces. Text of 42 characters or more is joined without a space, and PrinterData then
         * wraps it every 42 characters.
         */
        private String leftRightAlignnew(String Str1, String Str2) {
            String newStr1 = Str1 + Str2;
            int ln = 0;
            try {
                if (newStr1.length() < 42) {
                    ln = 42 - (Str1.length() + Str2.length());
                    String space = new String(new char[ln]).replace("\0", " ");
                    newStr1 = Str1 + space + Str2;
                }
            } catch (Exception e) {
                newStr1 = null;
            }
            return newStr1;
        }

        /**
         * Spreads three columns over 31 characters, putting half the spare space (rounded down) on
         * each side of the middle column, and ends the text with "\n". For example, column lengths
         * 5, 2 and 6 leave 18 spare, so each gap gets 9 spaces. Any exception is logged and gives
         * null.
         */
        public String threeParllelAlign(String Str1, String Str2, String Str3) {
            String newParaStr = null;
            int ln;

            try {

                String newStr1 = Str1 + Str2 + Str3;

                if (newStr1.length() < 31) {
                    ln = 31 - (Str1.length() + Str2.length() + Str3.length());
                    String space1 = new String(new char[ln / 2]).replace("\0", " ");
                    String space2 = new String(new char[ln / 2]).replace("\0", " ");
                    newStr1 = Str1 + space1 + Str2 + space2 + Str3;
                }

                newParaStr = newStr1;
                newParaStr = newParaStr + "\n";
            } catch (Exception e) {
                Crashlytics.logException(e);

                newParaStr = null;
            }

            return newParaStr;
        }

        /**
         * Returns the phone's current date as day/month/year without zero padding, and the time in
         * "hh:mm a" format in English. If anything throws, it returns null; the callers index the
         * result inside a try, so only that row is lost.
         */
        private String[] getDateTime() {
            try {
                Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                int currentMonth = c.get(Calendar.MONTH);
                int currentDay = c.get(Calendar.DAY_OF_MONTH);
                // Calendar.MONTH counts from 0, so the first month reads 0 and is printed as 1.
                currentMonth = currentMonth + 1;

                try {
                    String currentDate = currentDay + "/" + currentMonth + "/" + currentYear;
                    // Locale.ENGLISH keeps the time digits in ASCII and the AM/PM marker in
                    // English. The callers still pass the time through convertToEnglishDigits.
                    SimpleDateFormat s = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                    String time = s.format(new Date());
                    return new String[]{currentDate, time};
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return null;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }

        }

        /**
         * Appends each char's code in hexadecimal with no padding or separator; for example, "A\n"
         * gives "41a".
         */
        public String stringToHex(String base) {
            StringBuffer buffer = new StringBuffer();
            int intValue;
            char[] chars = base.toCharArray();
            for (int x = 0; x < chars.length; x++) {
                intValue = chars[x];
                buffer.append(Integer.toHexString(intValue));
            }
            return buffer.toString();
        }

        /**
         * XORs all char codes together and then with 0x04, to match the check byte that follows
         * the 0x04 terminator of a card frame. For example, chars 0xB0 and 0x31 give 0x81, then
         * 0x85. The two NUL chars that serialMagTrack appends do not change the result.
         */
        public int CalcLRC(String pText) {
            int temp_lrc = 0;

            for (int i = 0; i < pText.length(); i++) {
                temp_lrc ^= pText.charAt(i);
            }
            temp_lrc ^= 0x04;
            return temp_lrc;
        }

        /**
         * Drops the first char, which is the frame type. Each remaining char has its low 8 bits
         * rotated right by the low three bits of the key char at position i % 10, and is then
         * inverted with 0xFF; for example, 0x01 rotated once becomes 0x80 and then 0x7F. The
         * result is one char longer than the processed text and ends with a NUL.
         */
        public String Decryption(String data) {

            int tv1 = 0;
            char chr1[] = new char[data.length()];
            int int1[] = new int[data.length()];
            String decimal = "GODISGREAT";
            char dec[] = decimal.toCharArray();
            String fsresp = data.substring(1, data.length());

            for (int i = 0; i < fsresp.length(); i++) {
                int1[i] = (int) fsresp.charAt(i);
                // Each pass is one right rotation: the bit shifted out at the bottom is put back
                // at bit 7 (value 128).
                for (int j = 0; j < (dec[i % 10] & 0x07); j++) {
                    tv1 = int1[i];
                    if ((tv1 & 0x01) > 0) {
                        tv1 = tv1 >> 1;
                        tv1 = tv1 | 128;
                        int1[i] = tv1;
                    } else
                        int1[i] = int1[i] >> 1;
                }
                int1[i] = 0xFF ^ int1[i];
                chr1[i] = (char) int1[i];
            }
            String fsstr = new String(chr1);
            return fsstr;
        }

        /**
         * Splits PrinterData's font-tagged buffer into frames of 125 entries (five 25-entry rows)
         * for fonts 1 and 2, or 86 entries (two 43-entry rows) for fonts 3 and 4. It first pads
         * with spaces so that the last frame ends on a row boundary. Each frame is sent as 0x7E,
         * 0xB2, the data, 0x04 and an XOR check byte, and the method then blocks for one status
         * byte. Errors are swallowed and it returns 1.
         */
        public int SendPrint(int ibuff[], int pLength, int iFont) throws IOException {
            try {
                int tot, iEvLength, Pos, lrc;
                int mPacket[] = new int[1000];
                int plen, j, packetNo;
                tot = 0;
                iEvLength = 0;
                // tot is the number of frames. For example, a 60-entry buffer with font 3 gives 60
                // / 86 = 0 full frames plus one, so tot is 1. Font values other than 1 to 4 leave
                // tot at 0, and nothing is sent.
                if (iFont == 1 || iFont == 2) {
                    plen = pLength / 125;
                    tot = plen + 1;
                } else if (iFont == 3 || iFont == 4) {
                    plen = pLength / 86;
                    tot = plen + 1;
                }
                System.out.println(tot);
                j = 0;
                if (iFont == 1 || iFont == 2) {
                    j = pLength % 125;

                } else if (iFont == 3 || iFont == 4) {
                    j = pLength % 86;
                }
                // Pads the tail with spaces (0x20) until it is a whole number of rows. For
                // example, a font 3 tail of 60 entries grows to 86, which is two rows of one font
                // byte and 42 characters each.
                if (iFont == 1 || iFont == 2) {
                    while (j % 25 != 0) {
                        ibuff[pLength] = 0x20;
                        j++;
                        pLength++;
                    }
                } else if (iFont == 3 || iFont == 4) {
                    while (j % 43 != 0) {
                        ibuff[pLength] = 0x20;
                        j++;
                        pLength++;
                    }
                }
                Pos = 0;
                packetNo = 0;
                while (tot > 0) {
                    mPacket[0] = 0x7E;
                    mPacket[1] = 0xB2;
                    if (iFont == 1 || iFont == 2) {
                        // Pos is where this frame's data starts in ibuff. Every frame but the last
                        // takes 125 or 86 entries, and the last takes whatever remains.
                        Pos = 125 * packetNo;
                        if (tot > 1) {
                            iEvLength = 125;
                        } else {
                            iEvLength = (pLength) - Pos;
                        }

                    } else if (iFont == 3 || iFont == 4) {
                        Pos = 86 * packetNo;
                        if (tot > 1) {
                            iEvLength = 86;
                        } else {
                            iEvLength = (pLength) - Pos;
                        }
                    }
                    System.out.println("iEvLength=" + iEvLength + "Pos=" + Pos);
                    // The data goes after the two header entries, so the terminator lands at index
                    // length + 2 and the check byte comes right after it. An 86-entry frame is
                    // therefore 90 bytes on the wire.
                    System.arraycopy(ibuff, Pos, mPacket, 2, iEvLength);
                    iEvLength = iEvLength + 2;
                    mPacket[iEvLength] = 0x04;
                    iEvLength++;
                    lrc = 0;
                    // The check byte XORs everything from index 1 (0xB2) up to and including the
                    // 0x04 terminator; the 0x7E start byte is left out.
                    for (int i = 1; i < iEvLength; i++) {
                        lrc = lrc ^ mPacket[i];
                    }
                    mPacket[iEvLength] = lrc;
                    iEvLength++;
                    try {
                        // OutputStream.write(int) sends only the low 8 bits, so each entry,
                        // including font bytes such as 0xF2, goes out as one byte.
                        for (writeIndex = 0; writeIndex < iEvLength;
                             writeIndex++) {
                            mmOutStream.write(mPacket[writeIndex]);
                        }
                        mmOutStream.flush();
                        // Waits for the printer's one-byte answer before sending the next frame,
                        // so frames go out one answer at a time. The value of that byte does not
                        // stop the loop.
                        ReadPrinterresp();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    tot--;
                    packetNo++;
                }
            } catch (Exception e) {

            }
            return 1;
        }

        /**
         * Blocks until one byte arrives and returns it, or -1 at the end of the stream. Values 65,
         * 66, 72, 80 and 96 are printer faults shown as long toasts; any other value passes
         * silently. A failed read returns 0.
         */
        public int ReadPrinterresp() {
            int iPrinterResp = 0x00;

            try {

                mmInStream.available();
                iPrinterResp = mmInStream.read();

                switch (iPrinterResp) {

                    case 65:
                        Toast.makeText(ctx, "ERROR...PAPER OUT", Toast.LENGTH_LONG).show();
                        break;

                    case 66:
                        Toast.makeText(ctx, "ERROR...PLATEN OPEN", Toast.LENGTH_LONG).show();
                        break;

                    case 72:
                        Toast.makeText(ctx, "ERROR..TEMP HIGH", Toast.LENGTH_LONG).show();
                        break;

                    case 80:
                        Toast.makeText(ctx, "ERROR..TEMP LOW", Toast.LENGTH_LONG).show();
                        break;

                    case 96:
                        Toast.makeText(ctx, "ERROR..Improper Voltage", Toast.LENGTH_LONG).show();

                        break;

                }
            } catch (Exception e) {

            }
            return iPrinterResp;
        }


        /**
         * Turns one text line into the buffer SendPrint expects by inserting a font byte (0xF0 to
         * 0xF3 for fonts 1 to 4) before every 24 characters for fonts 1 and 2, or every 42
         * characters for fonts 3 and 4. For example, a 50-character font 3 line becomes F2, 42
         * chars, F2, 8 chars: 52 entries. Font has to be 1 to 4. Errors, including a null line,
         * are swallowed, and the method returns 1.
         */
        private int PrinterData(String Str1, int Font) {
            try {
                int iTemPos = 0, i;
                char cTemch[] = new char[1000];
                int mPacket[] = new int[5000];
                System.out.println(Str1);
                // cTemch holds 1000 chars, so a longer line throws here, and the catch drops that
                // line.
                Str1.getChars(0, Str1.length(), cTemch, 0);
                totDataLen = Str1.length();
                int count = 0;
                iTemPos = 0;
                while (count < Str1.length()) {
                    if (Font == 1 || Font == 2) {
                        if (Font == 1) {
                            mPacket[iTemPos] = 0xF0;
                            iTemPos++;
                        } else if (Font == 2) {
                            mPacket[iTemPos] = 0xF1;
                            iTemPos++;

                        }

                        i = 0;
                        // 24 characters per font 1 or 2 row, so a row is 25 entries with its font
                        // byte; this matches SendPrint's 125-entry frames of five rows.
                        while (i < 24 && count < Str1.length()) {
                            mPacket[iTemPos] = cTemch[count];
                            i++;
                            iTemPos++;
                            count++;
                        }

                    } else if (Font == 3 || Font == 4) {
                        if (Font == 3) {
                            mPacket[iTemPos] = 0xF2;
                            iTemPos++;
                        } else if (Font == 4) {
                            mPacket[iTemPos] = 0xF3;
                            iTemPos++;

                        }

                        i = 0;
                        // 42 characters per font 3 or 4 row, so a row is 43 entries with its font
                        // byte; this matches SendPrint's 86-entry frames of two rows.
                        while (i < 42 && count < Str1.length()) {
                            mPacket[iTemPos] = cTemch[count];
                            i++;
                            iTemPos++;
                            count++;
                        }
                    }
                }
                // A blank or single-space string still produces one full padded row, which is how
                // the blank PrinterData calls in logoprint add empty rows.
                SendPrint(mPacket, iTemPos, Font);
            } catch (Exception e) {

            }
            return 1;
        }

        /**
         * Reads one card swipe. It sends a six-byte command (four set bytes and two zeros) with
         * two-second pauses before and after, and reads one frame. It reads a second frame unless
         * the first returned 178 or 44, and then ends the session through cancel().
         */
        public void MagCard() {

            byte Packet4[] = new byte[6];
            Packet4[0] = 0x7E;
            Packet4[1] = (byte) 0xBB;
            Packet4[2] = (byte) 0x04;
            Packet4[3] = (byte) 0xBF;
            try {
                Thread.sleep(2000);
                mmOutStream.write(Packet4);
                mmOutStream.flush();
                Thread.sleep(2000);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            int iretv = serialMagTrack1();
            // 178 is 0xB2, the value vProcessData returns for a 0xB2 frame, and 44 is its result
            // for a check mismatch; either one skips the second read.
            if (iretv == 178 || iretv == 44) {
                System.out.println("inside iretv");
            } else {
                serialMagTrack2();
            }
            // cancel() closes the socket after a single swipe, so another read needs a new
            // connect().
            cancel();
        }

        /**
         * Sends the same four leading bytes as MagCard, padded with zeros to eight bytes, with the
         * same two-second pauses, and reads no reply.
         */
        public void FPReset() {

            byte Packet4[] = new byte[8];
            Packet4[0] = 0x7E;
            Packet4[1] = (byte) 0xBB;
            Packet4[2] = (byte) 0x04;
            Packet4[3] = (byte) 0xBF;
            try {
                Thread.sleep(2000);
                mmOutStream.write(Packet4);
                mmOutStream.flush();
                Thread.sleep(2000);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * A string-returning variant of vProcessData. It returns "Error" after a check mismatch
         * (having sent 68) or for a 0xB2 frame, the decoded text for 0xB0, and "" otherwise. A
         * 0xB1 frame is decoded, but the result is discarded.
         */
        public String vProcessData_Str(String mRead_data, int ulLen_recvd) {
            String strdcrpt = "";
            try {
                int Lcrccal = CalcLRC(new String(mRead_data));
                if (Lcrccal != ulLen_recvd) {
                    System.out.print("LCReRROR ");
                    writesingle((byte) 68);
                    return "Error";
                }

                writesingle((byte) 0x80);
                mRead_data.toString();
                if (mRead_data.charAt(0) == 0xB0) {
                    strdcrpt = Decryption(new String(mRead_data));
                }
                if (mRead_data.charAt(0) == 0xB1) {
                    Decryption(new String(mRead_data));
                }
                if (mRead_data.charAt(0) == 0xB2) {
                    return "Error";
                }

            } catch (IOException ex) {
            }

            return strdcrpt;
        }

        /**
         * Checks a frame assembled by serialMagTrack and answers the reader. A check mismatch
         * sends 68 and returns 44. Otherwise it sends 0x80 and the frame type decides the rest:
         * 0xB0 stores decoded text in Str_mine and 0xB1 in Str1_mine, both returning 0, while 0xB2
         * returns 178.
         */
        public int vProcessData(String mRead_data, int ulLen_recvd) {
            try {

                String strdcrpt = null;
                int Lcrccal = CalcLRC(new String(mRead_data));
                if (Lcrccal != ulLen_recvd) {
                    System.out.print("LCReRROR ");
                    writesingle((byte) 68);
                    return 44;
                }

                // 0x80 is sent back for every frame whose check value matches, including 0xB2
                // frames.
                writesingle((byte) 0x80);

                mRead_data.toString();
                // charAt(0) holds the type byte, which was read as an int from 0 to 255 and cast
                // to char, so it compares directly with 0xB0.
                if (mRead_data.charAt(0) == 0xB0) {
                    strdcrpt = Decryption(new String(mRead_data));
                    Str_mine = strdcrpt;
                    iPrint_resp = MAG_DATA;

                }
                if (mRead_data.charAt(0) == 0xB1) {
                    strdcrpt = Decryption(new String(mRead_data));
                    Str1_mine = strdcrpt;
                }
                if (mRead_data.charAt(0) == 0xB2) {
                    iPrint_resp = MAG_REQ;
                    return 178;
                }

            } catch (IOException ex) {
            }

            return 0;
        }

        /**
         * Skips input until a 0x7E start byte arrives, then reads the type byte. For types 0xB0,
         * 0xB1 and 0xB2 it also reads the body up to the 0x04 terminator and the check byte after
         * it. The loop repeats only while looking for 0x7E, so one frame is processed per call;
         * any other type byte leaves the body unread and the check value at 0.
         */
        public int serialMagTrack1() {
            StringBuffer sbuf = new StringBuffer();

            while (true) {
                int iretv = 0;
                try {
                    // read() returns an int from 0 to 255, so 126 is the 0x7E start byte.
                    if (mmInStream.read() != 126) {
                        continue;
                    }
                    int temp = mmInStream.read();
                    sbuf.append((char) temp);
                    int mTrackLen = 0;
                    if ((temp == 0xB0) || (temp == 0xB1) || (temp == 0xB2)) {
                        while (true) {
                            temp = mmInStream.read();
                            if (temp == 0x04)
                                break;

                            sbuf.append((char) temp);

                        }
                        // The byte after the terminator is the reader's check value, which
                        // vProcessData compares with CalcLRC of the collected text.
                        mTrackLen = mmInStream.read();
                    }
                    // Two NUL chars are appended. They leave the XOR in CalcLRC unchanged, and
                    // Decryption turns each one into 0xFF.
                    temp = 0;
                    sbuf.append((char) temp);
                    sbuf.append((char) temp);
                    iretv = vProcessData(new String(sbuf), mTrackLen);
                } catch (IOException ex) {
                }
                return iretv;
            }
        }


        /**
         * Identical to serialMagTrack1. MagCard calls it to read the second frame of a swipe.
         */
        public int serialMagTrack2() {
            StringBuffer sbuf = new StringBuffer();

            while (true) {
                int iretv = 0;
                try {
                    if (mmInStream.read() != 126) {
                        continue;
                    }
                    int temp = mmInStream.read();
                    sbuf.append((char) temp);
                    int mTrackLen = 0;
                    if ((temp == 0xB0) || (temp == 0xB1) || (temp == 0xB2)) {
                        while (true) {
                            temp = mmInStream.read();
                            if (temp == 0x04)
                                break;
                            sbuf.append((char) temp);
                        }
                        mTrackLen = mmInStream.read();
                    }
                    temp = 0;
                    sbuf.append((char) temp);
                    sbuf.append((char) temp);
                    iretv = vProcessData(new String(sbuf), mTrackLen);
                } catch (IOException ex) {
                }
                return iretv;
            }
        }

        /**
         * Builds and prints the whole receipt. After a two-second pause, it picks one layout by
         * testing, in order, cico, productHistory, productMini, the bill-payment flag, isDmt,
         * isyesBank and isRbl. If none of these is set, the three name tests on TransactingBank
         * choose between the AEPS layout and the card layout. A shared footer follows; then
         * cancel() closes the socket, posts what=6 and unpairs the printer, and an analytics event
         * is logged. It returns 1.
         */
        public int logoprint() {

            try {
                // Pause before the first frame, right after ConnectThreads has connected the
                // socket.
                Thread.sleep(2000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Anything thrown here and not caught by an inner try ends the receipt at that line.
            // It also skips the footer, cancel() and the analytics event, which leaves the socket
            // open.
            try {
                if (cico.toString().equalsIgnoreCase("cico")) {
                    PrinterData(centeralign(cicoPartnerBank), 2);
                    // Any title other than "Amt. Withdrawn" (ignoring case), including null, gets
                    // the transfer heading.
                    if (cicoAMountTittle != null && cicoAMountTittle.equalsIgnoreCase("Amt. Withdrawn")) {
                        PrinterData(centeralign("###### MONEY WITHDRAWAL ######"), 2);
                    } else {
                        PrinterData(centeralign("####### MONEY TRANSFER #######"), 2);
                    }
                    printHeaderOnReceipt();
                    PrinterData(centeralign("GST Number : " + cicogstNumber), 3);
                    try {
                        if (cicoStatus != null && cicoStatus.length() > 0 && !cicoStatus.equalsIgnoreCase("null")) {
                            PrinterData(leftRightAlignnew("Transaction status", cicoStatus), 3);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        if (cicodateTime != null && cicodateTime.length() > 0 && !cicodateTime.equalsIgnoreCase("null")) {
                            // split takes a regular expression, so "|" has to be escaped.
                            // "date|time" prints two rows; a value without "|" prints only the
                            // date row, because values[1] throws inside its own try.
                            String[] values = cicodateTime.split("\\|");
                            try {
                                PrinterData(leftRightAlignnew("Date", values[0].toString().trim()), 3);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                PrinterData(leftRightAlignnew("Time", values[1].toString().trim()), 3);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        try {

                            PrinterData(leftRightAlignnew("Date | Time", cicodateTime), 3);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }

                    PrinterData(centeralign(".............................."), 3);

                    if (cicoSenderName != null && cicoSenderName.length() > 0 && !cicoSenderName.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Cust name", cicoSenderName), 3);

                    }
                    if (cicoSenderMobNumber != null && cicoSenderMobNumber.length() > 0 && !cicoSenderMobNumber.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Cust mob no.", cicoSenderMobNumber), 3);
                    }
                    if (cicoBeneName != null && cicoBeneName.length() > 0 && !cicoBeneName.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Bene nick name", cicoBeneName), 3);
                    }
                    if (cicoBeneMob != null && cicoBeneMob.length() > 0 && !cicoBeneMob.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Bene mob no.", cicoBeneMob), 3);
                    }
                    if (cicoAgentName != null && cicoAgentName.length() > 0 && !cicoAgentName.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Agent name", cicoAgentName), 3);
                    }
                    if (cicoagentMobileNumber != null && cicoagentMobileNumber.length() > 0 && !cicoagentMobileNumber.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Agent mob no.", cicoagentMobileNumber), 3);
                    }
                    PrinterData(centeralign(".............................."), 3);
                    if (cicoAmount != null && cicoAmount.length() > 0 && !cicoAmount.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew(cicoAMountTittle, "Rs." + cicoAmount), 3);
                    }
                    PrinterData(centeralign(".............................."), 3);
                    if (cicoTransactionId != null && cicoTransactionId.length() > 0 && !cicoTransactionId.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Trans ID", cicoTransactionId), 3);
                    }
                    if (cicoCharges != null && cicoCharges.length() > 0 && !cicoCharges.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Charges", "Rs." + cicoCharges), 3);
                    }
                    if (cicoOpeningBalance != null && cicoOpeningBalance.length() > 0 && !cicoOpeningBalance.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Cust opening bal", "Rs." + cicoOpeningBalance), 3);
                    }
                    if (cicoClosingBalance != null && cicoClosingBalance.length() > 0 && !cicoClosingBalance.equalsIgnoreCase("null")) {
                        PrinterData(leftRightAlignnew("Cust closing bal", "Rs." + cicoClosingBalance), 3);
                    }
                    PrinterData(centeralign(".....TRANSACTION BREAKDOWN....."), 3);
                    PrinterData("  ", 3);
                    // Notes print only when the list has entries. They come after a "Note:"
                    // heading and a blank row of 42 spaces.
                    if (list != null && list.size() > 0) {
                        PrinterData(leftRightAlignnew("Note:", ""), 3);
                        PrinterData(leftRightAlignnew("", ""), 3);
                        for (int i = 0; i < list.size(); i++) {
                            PrinterData("* " + list.get(i), 3);
                        }
                    }

                } else if (productHistory != null && productHistory.equalsIgnoreCase("History")) {
                    // History layout: a wide rule, then each address line in font 2, centred
                    // within 24 characters.
                    try {
                        PrinterData(centeralign("###############################"), 2);

                        if (addressHistory != null && addressHistory.size() > 0) {
                            for (int i = 0; i < addressHistory.size(); i++) {
                                PrinterData(centeralign(addressHistory.get(i)), 2);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }

                    try {
                        // The date and time share one row through leftRightAlign. The header lines
                        // follow, closed by a dotted rule only when there are headers.
                        if (dateHistory != null && timeHistory != null) {
                            PrinterData(leftRightAlign(dateHistory, timeHistory), 3);
                        }

                        if (headerHistory != null && headerHistory.size() > 0) {
                            for (int i = 0; i < headerHistory.size(); i++) {
                                PrinterData(centeralign(headerHistory.get(i)), 3);
                            }
                            PrinterData(centeralign(".............................."), 3);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }

                    try {
                        // The first pass prints only block "1" rows, as label/value pairs padded
                        // to 24 characters. A null block id throws and abandons the rest of this
                        // pass; the next pass runs in its own try.
                        if (detailsHeader != null && detailsHeader.size() > 0) {
                            for (int i = 0; i < detailsHeader.size(); i++) {
                                if (detailsHeader.get(i).getBlockId().equalsIgnoreCase("1")) {
                                    PrinterData(leftRightAlignamount(detailsHeader.get(i).getKeyName(),
                                            detailsHeader.get((i)).getKeyValue()), 3);
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (detailsHeader != null && detailsHeader.size() > 0) {
                            // The second pass prints the block "2" rows after a separator.
                            PrinterData(centeralign(".............................."), 3);
                            for (int i = 0; i < detailsHeader.size(); i++) {
                                if (detailsHeader.get(i).getBlockId().equalsIgnoreCase("2")) {
                                    PrinterData(leftRightAlignamount(detailsHeader.get(i).getKeyName(),
                                            detailsHeader.get((i)).getKeyValue()), 3);
                                }

                                // This rule is inside the loop, so one dotted line prints for
                                // every entry of detailsHeader, whether or not its block id is
                                // "2".
                                PrinterData(centeralign(".............................."), 3);

                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Footer lines print unformatted, between two single-space rows.
                        if (footerHeader != null && footerHeader.size() > 0) {
                            PrinterData(" ", 3);
                            for (int i = 0; i < footerHeader.size(); i++) {
                                PrinterData((footerHeader.get(i)), 3);
                            }

                            PrinterData(" ", 3);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                } else if (productMini != null && productMini.equalsIgnoreCase("miniStatement")) {
                    // Mini-statement layout. A null value on one of the label/value rows makes
                    // leftRightAlignnew return null, and PrinterData then drops the row, so a null
                    // field is left off the receipt instead of printing "null".
                    try {
                        PrinterData(centeralign(aggregatorMini), 2);
                        PrinterData(centeralign("####### MINI STATEMENT #######"), 2);
                        try {
                            // Date on the left and time on the right of one 42-character row.
                            PrinterData(leftRightAlignnew(dataMini, timeMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        PrinterData(centeralign("................................"), 3);
                        PrinterData(leftRightAlignnew("Bank", bankNameMini), 3);
                        PrinterData(leftRightAlignnew("Agent ID", agentIdMini), 3);
                        PrinterData(leftRightAlignnew("Agent Name", agentNameMini), 3);
                        // The RRN row and the ID-number row print only for non-empty values.
                        if (transactionIDMini != null && transactionIDMini.length() > 0) {
                            PrinterData(leftRightAlignnew("RRN", transactionIDMini), 3);
                        }
                        if (aadhaarNumberMini != null && aadhaarNumberMini.length() > 0) {
                            // An empty or null docTypeMini keeps the default "Aadhaar Number"
                            // label; otherwise the document type itself becomes the label.
                            if (docTypeMini == null || docTypeMini.length() == 0) {
                                PrinterData(leftRightAlignnew("Aadhaar Number", aadhaarNumberMini), 3);
                            } else {
                                PrinterData(leftRightAlignnew(docTypeMini, aadhaarNumberMini), 3);
                            }
                        }
                        PrinterData(leftRightAlignnew("Txn Status", txnStatusMini), 3);

                        try {
                            PrinterData(leftRightAlignnew("Terminal ID", terminalIDMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PrinterData(leftRightAlignnew("UIDAI Auth Code", uidaiAuthCOdeMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PrinterData(leftRightAlignnew("Stan", stanMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // This pair comes from responsecodeShow and responseMessageSHow. The
                            // pair printed after the mATM row comes from responceCode and
                            // responceMessage, so both pairs appear on the receipt.
                            PrinterData(leftRightAlignnew("Response Code", responseCodeMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PrinterData(leftRightAlignnew("Response Message", responseMessageMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PrinterData(leftRightAlignnew("BC Location", bcLocationMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PrinterData(leftRightAlignnew("mATM Req ID:", matmReqIdMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            PrinterData(leftRightAlignnew("Response Code", responceCodeMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PrinterData(leftRightAlignnew("Response Message", responceMessageMini), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        PrinterData(centeralign("................................"), 3);
                        try {
                            PrinterData(centeralign("MINI-STATEMENT"), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // balanceMini is printed after "Rs." as given, with no number formatting.
                        PrinterData(leftRightAlignnew("Available balance", "Rs." + balanceMini), 3);
                        PrinterData(centeralign("................................"), 3);
                        PrinterData(leftRightAlignnew("", ""), 3);
                        if (listMini != null && listMini.size() > 0) {
                            for (int i = 0; i < listMini.size(); i++) {
                                // threeParllelAlign already ends the text with "\n", so the line
                                // break reaches the printer inside the row data.
                                PrinterData(threeParllelAlign(listMini.get(i).getDate(), listMini.get(i).getType(), "Rs." + listMini.get(i).getAmt()), 3);
                            }
                        }
                        PrinterData(leftRightAlignnew("", ""), 3);
                        PrinterData(leftRightAlignnew("", ""), 3);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (isBBPSTrans(BluetoothChatService.this)) {
                    // Bill-payment layout. The title contains a "\n", and centeralign pads the
                    // 14-character string as one piece: a gap of 10 gives 5 spaces on each side.
                    PrinterData(centeralign("BHARAT\nBILLPAY"), 2);
                    printHeaderOnReceipt();
                    PrinterData(centeralign("BBPS Invoice"), 2);
                    // With isFromHistory, the biller name comes from the stored history entry;
                    // otherwise it comes from the billerName passed to the constructor.
                    if (isFromHistory(BluetoothChatService.this)) {
                        PrinterData(getBillHistory(BluetoothChatService.this).getBillerName(), 3);
                    } else {
                        PrinterData(getBillerName2(BluetoothChatService.this), 3);

                    }
                    PrinterData(".........................................", 3);
                    PrinterData("                     ", 3);
                    if (isFromHistory(BluetoothChatService.this)) {
                        // The agent ID is read from the default SharedPreferences under
                        // Constants.BC_AGENT_ID_KEY, giving "" when absent. The GST number below
                        // is read the same way under "bbps_gst_no".
                        PrinterData(leftRightAlignnew("Agent ID", PreferenceManager.getDefaultSharedPreferences(ctx).getString(Constants.BC_AGENT_ID_KEY, "")), 3);
                        PrinterData(leftRightAlignnew("Transaction Ref ID", getBillHistory(BluetoothChatService.this).getTxnRefId()), 3);
                        PrinterData(leftRightAlignnew("Approval Ref No", getBillHistory(BluetoothChatService.this).getApprovalRefNo()), 3);
                        if (getBillHistory(BluetoothChatService.this).getCustomerName() != null && getBillHistory(BluetoothChatService.this).getCustomerName().length() > 0) {
                            PrinterData(leftRightAlignnew("Customer Name", getBillHistory(BluetoothChatService.this).getCustomerName()), 3);
                        } else {
                            PrinterData(leftRightAlignnew("Customer Name", "NA"), 3);
                        }
                        // The first dynamic-data entry is taken as the consumer ID. An empty list
                        // throws IndexOutOfBoundsException, which ends the receipt through the
                        // outer catch.
                        PrinterData(leftRightAlignnew("Consumer ID", getBillHistory(BluetoothChatService.this).getDynamicData().get(0).getParamValue()), 3);
                        PrinterData(leftRightAlignnew("Customer Mobile No", getBillHistory(BluetoothChatService.this).getCustomerMobile()), 3);
                        PrinterData(leftRightAlignnew("Payment Mode", getBillHistory(BluetoothChatService.this).getPaymentMode()), 3);
                        PrinterData(leftRightAlignnew("Payment Channel", getBillHistory(BluetoothChatService.this).getPaymentChannel()), 3);
                        PrinterData(leftRightAlignnew("Bill ID", getBillHistory(BluetoothChatService.this).getBillNumber()), 3);
                        PrinterData(leftRightAlignnew("Bill Amount", "Rs. " + getBillHistory(BluetoothChatService.this).getAmount()), 3);
                        PrinterData(leftRightAlignnew("Customer Conv fee*", "Rs. " + getBillHistory(BluetoothChatService.this).getConvFee()), 3);
                        PrinterData(leftRightAlignnew("Trans Date", getBillHistory(BluetoothChatService.this).getPaymentDate()), 3);
                        PrinterData(leftRightAlignnew("GST Number", PreferenceManager.getDefaultSharedPreferences(ctx).getString("bbps_gst_no", "")), 3);
                        PrinterData(leftRightAlignnew("* CCF amount inclusive of GST", ""), 3);
                        PrinterData(".........................................", 3);
                        PrinterData(centeralign("Agent BBPS ID"), 2);
                        PrinterData(getBillHistory(BluetoothChatService.this).getBbpsAgentId(), 3);
                    } else {
                        PrinterData(leftRightAlignnew("Agent ID", PreferenceManager.getDefaultSharedPreferences(ctx).getString(Constants.BC_AGENT_ID_KEY, "")), 3);
                        PrinterData(leftRightAlignnew("Transaction Ref ID", getPaymentPayload(BluetoothChatService.this).getTransreferenceId()), 3);
                        PrinterData(leftRightAlignnew("Approval Ref No", getPaymentPayload(BluetoothChatService.this).getApprovalNo()), 3);
                        if (getPaymentPayload(BluetoothChatService.this).getCustomerName() != null && getPaymentPayload(BluetoothChatService.this).getCustomerName().length() > 0) {
                            PrinterData(leftRightAlignnew("Customer Name", getPaymentPayload(BluetoothChatService.this).getCustomerName()), 3);
                        } else {
                            PrinterData(leftRightAlignnew("Customer Name", "NA"), 3);
                        }
                        PrinterData(leftRightAlignnew("Consumer ID", getPaymentPayload(BluetoothChatService.this).getConsumerCode()), 3);
                        PrinterData(leftRightAlignnew("Customer Mobile No", getPaymentPayload(BluetoothChatService.this).getMobileNumber()), 3);
                        PrinterData(leftRightAlignnew("Payment Mode", getPaymentPayload(BluetoothChatService.this).getPaymentMode()), 3);
                        PrinterData(leftRightAlignnew("Payment Channel", getPaymentPayload(BluetoothChatService.this).getPaymentChannel()), 3);
                        PrinterData(leftRightAlignnew("Bill ID", getPaymentPayload(BluetoothChatService.this).getApprovalNo()), 3);
                        PrinterData(leftRightAlignnew("Bill Amount", "Rs. " + getPaymentPayload(BluetoothChatService.this).getAmount()), 3);
                        PrinterData(leftRightAlignnew("Customer Conv fee*", "Rs. " + getPaymentPayload(BluetoothChatService.this).getOtherCharges()), 3);
                        PrinterData(leftRightAlignnew("Trans Date", getPaymentPayload(BluetoothChatService.this).getTransactionDate()), 3);
                        PrinterData(leftRightAlignnew("GST Number", PreferenceManager.getDefaultSharedPreferences(ctx).getString("bbps_gst_no", "")), 3);
                        // The voucher row appears only for a live payment with a non-empty
                        // voucherCode; the history path has no voucher row.
                        if (getVoucherCode(BluetoothChatService.this) != null && !getVoucherCode(BluetoothChatService.this).isEmpty()) {
                            PrinterData(leftRightAlignnew("Voucher Code", getVoucherCode(BluetoothChatService.this)), 3);
                        }
                        PrinterData(leftRightAlignnew("* CCF amount inclusive of GST", ""), 3);
                        PrinterData(".........................................", 3);
                        PrinterData(centeralign("Agent BBPS ID"), 2);
                        PrinterData(getPaymentPayload(BluetoothChatService.this).getAgentAddress(), 3);
                    }
                } else if (isDmt) {
                    // Money-transfer layout for transcDoneResponse. The date/time row at the top
                    // shows the phone's time at print, while the "Date" row further down comes
                    // from the response.
                    printHeaderOnReceipt();
                    // If getDateTime() returns null, dateTime[0] throws inside the try, so only
                    // the date/time row is lost.
                    String[] dateTime = getDateTime();
                    try {
                        PrinterData(leftRightAlignnew("Date:" + dateTime[0], "Time:" + convertToEnglishDigits(dateTime[1])), 3);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PrinterData("              DMT Invoice", 3);
                    String bankName;
                    // The bank line depends on NewMoneyTransferModule's two static flags, read at
                    // print time. The first flag wins over the second, and if neither is set the
                    // default name prints.
                    if (NewMoneyTransferModule.isFino) {
                        bankName = "Fino Bank";
                    } else if (NewMoneyTransferModule.isNSDL) {
                        bankName = "NSDL Payments Bank";
                    } else {
                        bankName = "Sample Pay DMT";
                    }
                    PrinterData("            " + bankName, 3);
                    PrinterData(".........................................", 3);
                    PrinterData("                     ", 3);
                    // The label comes from the string resource R.string.agen_id, so it follows the
                    // app's current locale; the value is the stored agent ID.
                    PrinterData(leftRightAlignnew(ctx.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(ctx).getString(Constants.BC_AGENT_ID_KEY, "")), 3);
                    PrinterData(leftRightAlignnew("Trans no", transcDoneResponse.getPayload().getTransId()), 3);
                    PrinterData(leftRightAlignnew("Sender Name", transcDoneResponse.getPayload().getSenderName()), 3);
                    PrinterData(leftRightAlignnew("Sender Mobile No", transcDoneResponse.getPayload().getSenderMobile()), 3);
                    PrinterData(leftRightAlignnew("Bene Name", transcDoneResponse.getPayload().getBeneName()), 3);
                    PrinterData(leftRightAlignnew("Beneficiary Acc", transcDoneResponse.getPayload().getBeneAccNo()), 3);
                    PrinterData(leftRightAlignnew("IFSC Code", transcDoneResponse.getPayload().getBankIfsc()), 3);
                    PrinterData(leftRightAlignnew("Transfer Amount", "Rs. " + transcDoneResponse.getPayload().getRemittFinalAmt()), 3);
                    PrinterData(leftRightAlignnew("Charges*", "Rs. " + transcDoneResponse.getPayload().getAgentCharges()), 3);
                    PrinterData(leftRightAlignnew("Type", transcDoneResponse.getPayload().getRemittMode()), 3);
                    PrinterData(leftRightAlignnew("Date", transcDoneResponse.getPayload().getDateTime()), 3);
                    PrinterData(leftRightAlignnew("GST Number", PreferenceManager.getDefaultSharedPreferences(ctx).getString("bbps_gst_no", "")), 3);
                    PrinterData(leftRightAlignnew("* Charges are inclusive of GST", ""), 3);
                } else if (isyesBank) {
                    // Layout for isyesBank. It has the same header, date and money-transfer rows
                    // as the layout above, but a preference chooses the data source.
                    printHeaderOnReceipt();
                    String[] dateTime = getDateTime();
                    try {
                        PrinterData(leftRightAlignnew("Date:" + dateTime[0], "Time:" + convertToEnglishDigits(dateTime[1])), 3);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PrinterData("              DMT Invoice", 3);
                    PrinterData("               Yes Bank", 3);
                    PrinterData(".........................................", 3);
                    PrinterData("                     ", 3);
                    PrinterData(leftRightAlignnew(ctx.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(ctx).getString(Constants.BC_AGENT_ID_KEY, "")), 3);
                    // When yes_or_rkb is false, which is also the default when unset, the rows
                    // come from yblTransactionModel's payload; when true, they come from
                    // rkbYblTransactionModel's getters. The constructor used has to have supplied
                    // that model, or the first getter throws and the receipt stops.
                    if (!PreferenceManager.getDefaultSharedPreferences(ctx).getBoolean("yes_or_rkb", false)) {
                        PrinterData(leftRightAlignnew("Trans no", getYblTransactionModel(BluetoothChatService.this).getPayload().getTransId()), 3);
                        PrinterData(leftRightAlignnew("Sender Name", getYblTransactionModel(BluetoothChatService.this).getPayload().getSenderName()), 3);
                        PrinterData(leftRightAlignnew("Sender Mobile No", getYblTransactionModel(BluetoothChatService.this).getPayload().getSenderMobile()), 3);
                        PrinterData(leftRightAlignnew("Bene Name", getYblTransactionModel(BluetoothChatService.this).getPayload().getBeneName()), 3);
                        PrinterData(leftRightAlignnew("Beneficiary Acc", getYblTransactionModel(BluetoothChatService.this).getPayload().getBeneAccNo()), 3);
                        PrinterData(leftRightAlignnew("IFSC Code", getYblTransactionModel(BluetoothChatService.this).getPayload().getBankIfsc()), 3);
                        PrinterData(leftRightAlignnew("Transfer Amount", "Rs. " + getYblTransactionModel(BluetoothChatService.this).getPayload().getTotAmount()), 3);
                        PrinterData(leftRightAlignnew("Charges*", "Rs. " + getYblTransactionModel(BluetoothChatService.this).getPayload().getCharges()), 3);
                        PrinterData(leftRightAlignnew("Type", getYblTransactionModel(BluetoothChatService.this).getPayload().getTransMode()), 3);
                        PrinterData(leftRightAlignnew("Date", getYblTransactionModel(BluetoothChatService.this).getPayload().getTransDate()), 3);
                    } else {
                        PrinterData(leftRightAlignnew("Trans no", getRkbYblTransactionModel(BluetoothChatService.this).getTransId()), 3);
                        PrinterData(leftRightAlignnew("Sender Name", getRkbYblTransactionModel(BluetoothChatService.this).getSn()), 3);
                        PrinterData(leftRightAlignnew("Sender Mobile No", getRkbYblTransactionModel(BluetoothChatService.this).getSenderMobile()), 3);
                        PrinterData(leftRightAlignnew("Bene Name", getRkbYblTransactionModel(BluetoothChatService.this).getBeneName()), 3);
                        PrinterData(leftRightAlignnew("Beneficiary Acc", getRkbYblTransactionModel(BluetoothChatService.this).getBeneAccont()), 3);
                        PrinterData(leftRightAlignnew("IFSC Code", getRkbYblTransactionModel(BluetoothChatService.this).getBankIfscCode()), 3);
                        PrinterData(leftRightAlignnew("Transfer Amount", "Rs. " + getRkbYblTransactionModel(BluetoothChatService.this).getTotalAmount()), 3);
                        PrinterData(leftRightAlignnew("Charges*", "Rs. " + getRkbYblTransactionModel(BluetoothChatService.this).getCharges()), 3);
                        PrinterData(leftRightAlignnew("Type", getRkbYblTransactionModel(BluetoothChatService.this).getRemitteMode()), 3);
                        PrinterData(leftRightAlignnew("Date", getRkbYblTransactionModel(BluetoothChatService.this).getDateTime()), 3);
                    }
                    PrinterData(leftRightAlignnew("GST Number", PreferenceManager.getDefaultSharedPreferences(ctx).getString("bbps_gst_no", "")), 3);
                    PrinterData(leftRightAlignnew("* Charges are inclusive of GST", ""), 3);
                } else if (isRbl) {
                    // Layout for isRbl. Every row, including the GST number, comes from
                    // rblDoneResponse's payload.
                    printHeaderOnReceipt();
                    String[] dateTime = getDateTime();
                    try {
                        PrinterData(leftRightAlignnew("Date:" + dateTime[0], "Time:" + convertToEnglishDigits(dateTime[1])), 3);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PrinterData("              DMT Invoice", 3);
                    PrinterData("               RBL Bank", 3);
                    PrinterData(".........................................", 3);
                    PrinterData("                     ", 3);
                    PrinterData(leftRightAlignnew(ctx.getResources().getString(R.string.agen_id), PreferenceManager.getDefaultSharedPreferences(ctx).getString(Constants.BC_AGENT_ID_KEY, "")), 3);
                    PrinterData(leftRightAlignnew("Trans no", rblDoneResponse.getPayload().getTransId()), 3);
                    PrinterData(leftRightAlignnew("Sender Name", rblDoneResponse.getPayload().getRemitterName()), 3);
                    PrinterData(leftRightAlignnew("Sender Mobile No", rblDoneResponse.getPayload().getRemitterMobileNo()), 3);
                    PrinterData(leftRightAlignnew("Bene Name", rblDoneResponse.getPayload().getBeneName()), 3);
                    PrinterData(leftRightAlignnew("Beneficiary Acc", rblDoneResponse.getPayload().getBeneAccountNo()), 3);
                    PrinterData(leftRightAlignnew("IFSC Code", rblDoneResponse.getPayload().getIfsc()), 3);
                    PrinterData(leftRightAlignnew("Transfer Amount", "Rs. " + rblDoneResponse.getPayload().getTotalAmount()), 3);
                    PrinterData(leftRightAlignnew("Charges*", "Rs. " + rblDoneResponse.getPayload().getCharges()), 3);
                    PrinterData(leftRightAlignnew("Type", rblDoneResponse.getPayload().getRemitteMode()), 3);
                    PrinterData(leftRightAlignnew("Date", rblDoneResponse.getPayload().getDateTime()), 3);
                    PrinterData(leftRightAlignnew("GST Number", rblDoneResponse.getPayload().getGstNumber()), 3);
                    PrinterData(leftRightAlignnew("* Charges are inclusive of GST", ""), 3);
                } else if (!getTransactingBank(BluetoothChatService.this).equalsIgnoreCase("Fino Payments Bank") && !getTransactingBank(BluetoothChatService.this).toLowerCase().contains("equitas") && !getTransactingBank(BluetoothChatService.this).toLowerCase().contains("yes")) {

                    // AEPS and sale layout, reached when TransactingBank matches none of the three
                    // bank-name tests. An empty bank name skips the aggregator heading and the
                    // rule below it.
                    try {
                        if ((getTransactingBank(BluetoothChatService.this).length()) > 0) {
                            if (getTransactingBank(BluetoothChatService.this).equalsIgnoreCase("Fino Payments Bank") || getTransactingBank(BluetoothChatService.this).toLowerCase().contains("equitas") || getTransactingBank(BluetoothChatService.this).toLowerCase().contains("yes")) {
                                PrinterData("       " + getTransactingBank(BluetoothChatService.this), 3);
                            } else {
                                // The heading is an aggregator name read from a preference keyed
                                // by transaction type ("" if unset), and it is also kept in
                                // aepsAgregator. Any other transaction type prints the bank name
                                // indented by seven spaces instead.
                                if (transactionType != null && transactionType.toString().equalsIgnoreCase("Bal. Enquiry")) {
                                    try {
                                        PrinterData(centeralign(PreferenceManager.getDefaultSharedPreferences(ctx).getString("bal_eng_aggre_$&^%", "")), 2);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        aepsAgregator = PreferenceManager.getDefaultSharedPreferences(ctx).getString("bal_eng_aggre_$&^%", "");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else if (transactionType != null && transactionType.toString().equalsIgnoreCase("Cash Withdraw")) {
                                    try {
                                        PrinterData(centeralign(PreferenceManager.getDefaultSharedPreferences(ctx).getString("cash_withdrawal_aggre_$&^%", "")), 2);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        aepsAgregator = PreferenceManager.getDefaultSharedPreferences(ctx).getString("cash_withdrawal_aggre_$&^%", "");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else if (transactionType != null && transactionType.equalsIgnoreCase("Cash Deposit")) {
                                    try {
                                        PrinterData(centeralign(PreferenceManager.getDefaultSharedPreferences(ctx).getString("cash_deposit_aggre_$&^%", "")), 2);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        aepsAgregator = PreferenceManager.getDefaultSharedPreferences(ctx).getString("cash_deposit_aggre_$&^%", "");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    PrinterData("       " + getTransactingBank(BluetoothChatService.this), 2);
                                }
                            }

                            PrinterData(centeralign("#######################################"), 3);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    printHeaderOnReceipt();

                    // For these four transaction types, the date and time come from the caller in
                    // dateAEPS and timeAEPS. For any other type, such as a sale, the phone's
                    // current date and time are printed.
                    if (transactionType != null && (transactionType.toString().equalsIgnoreCase("Cash Withdraw") || transactionType.toString().equalsIgnoreCase("Bal. Enquiry") || transactionType.equalsIgnoreCase("Cash Deposit") || transactionType.equalsIgnoreCase("Aadhaarpay"))) {

                        PrinterData(leftRightAlignnew("Date:" + dateAEPS, "Time:" + convertToEnglishDigits(timeAEPS)), 3);
                    } else {
                        String[] dateTime = getDateTime();
                        try {
                            PrinterData(leftRightAlignnew("Date:" + dateTime[0], "Time:" + convertToEnglishDigits(dateTime[1])), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    PrinterData("                                       ", 3);
                    // type serves as both the title and the switch for the detail block.
                    // "Sale/Purchase Invoice" adds the card holder and transaction ID rows, and
                    // "AEPS Invoice" adds the terminal, identity, bank and response rows; both are
                    // compared case-sensitively.
                    PrinterData(centeralign(type), 2);
                    PrinterData("                                        ", 3);
                    PrinterData(".........................................", 3);
                    PrinterData("                     ", 3);

                    if ("Sale/Purchase Invoice".equals(type)) {
                        if (name != null) {
                            PrinterData(leftRightAlignnew("Card Holder", name), 3);
                        } else {
                            PrinterData(leftRightAlignnew("Card Holder", "N.A"), 3);
                        }
                        if (transaction_id != null) {
                            PrinterData(leftRightAlignnew("Transaction ID", transaction_id), 3);
                        } else {
                            PrinterData(leftRightAlignnew("Transaction ID", "N.A"), 3);
                        }
                    }
                    if (AgentId != null) {
                        PrinterData(leftRightAlignnew("Agent ID", AgentId), 3);
                    } else {
                        PrinterData(leftRightAlignnew("Agent ID", "N.A"), 3);
                    }

                    if ("AEPS Invoice".equals(type)) {
                        if (terminalId != null) {
                            PrinterData(leftRightAlignnew("Terminal ID", terminalId), 3);
                        } else {
                            PrinterData(leftRightAlignnew("Terminal ID", "N.A"), 3);
                        }

                        // A document type containing "virtual" in any case relabels the number as
                        // VID; a null or other type keeps the Aadhaar label.
                        if (docTypeAEPS != null && docTypeAEPS.toLowerCase().contains("virtual")) {
                            PrinterData(leftRightAlignnew("VID", AadhaarNumber), 3);
                        } else {
                            PrinterData(leftRightAlignnew("Aadhaar Number", AadhaarNumber), 3);
                        }

                        // An empty customer name is skipped rather than printed as "N.A".
                        if (CustomerName != null && !CustomerName.equalsIgnoreCase("")) {
                            PrinterData(leftRightAlignnew("Customer Name", CustomerName), 3);
                        }
                        if (bankName != null) {
                            PrinterData(leftRightAlignnew("Bank", bankName), 3);
                        } else {
                            PrinterData(leftRightAlignnew("Bank", "N.A"), 3);
                        }
                        if (stanNumber != null) {
                            PrinterData(leftRightAlignnew("STAN", stanNumber), 3);
                        } else {
                            PrinterData(leftRightAlignnew("STAN", "N.A"), 3);
                        }
                        if (uidaiNumber != null) {
                            PrinterData(leftRightAlignnew("UIDAI Auth Code", uidaiNumber), 3);
                        } else {
                            PrinterData(leftRightAlignnew("UIDAI Auth Code", "N.A"), 3);
                        }
                        if (RRN != null) {
                            PrinterData(leftRightAlignnew("RRN", RRN), 3);
                        } else {
                            PrinterData(leftRightAlignnew("RRN", "N.A"), 3);
                        }
                        try {
                            // A BC name of the form "name (detail)" prints as two rows: the name,
                            // then "(detail)" right-aligned on a row of its own. Without "(",
                            // values[1] throws inside its own try and only the name row prints.
                            String[] values = bcNameAeps.split("\\(");
                            try {
                                PrinterData(leftRightAlignnew("BC Name", values[0].toString().trim()), 3);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                PrinterData(leftRightAlignnew("", "(" + values[1].toString().trim()), 3);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            try {
                                PrinterData(leftRightAlignnew("BC Name", bcNameAeps), 3);
                            } catch (Exception e1) {
                                Crashlytics.logException(e1);
                            }
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception e1) {
                                Crashlytics.logException(e1);
                            }
                        }

                        try {
                            PrinterData(leftRightAlignnew("BC Location", bcLocationAeps), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PrinterData(leftRightAlignnew("mATM Req ID:", matmReqIdAeps), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PrinterData(leftRightAlignnew("Response Code", respCodeAeps), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            PrinterData(leftRightAlignnew("Response Message", messageAeps), 3);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                    }
                    // "Aadhaarpay" and a null type both print "N.A". The status row that follows
                    // is fixed text, not taken from any response.
                    if (transactionType != null && !transactionType.equalsIgnoreCase("Aadhaarpay")) {
                        PrinterData(leftRightAlignnew("Transaction Type", transactionType), 3);
                    } else {
                        PrinterData(leftRightAlignnew("Transaction Type", "N.A"), 3);
                    }
                    PrinterData(leftRightAlignnew("Txn Status", "Successful"), 3);
                    PrinterData("                     ", 3);
                    PrinterData(".........................................", 3);
                    PrinterData("                                         ", 3);
                    // The amount row uses the 24-character alignment with font 2, so label and
                    // amount fill one font 2 row. Type, from the constructor's TypeTrans, is the
                    // label, or "Amount" when it is null; a null amountPaid prints "Rs.N.A".
                    if (Type != null) {
                        if (amountPaid != null) {
                            PrinterData(leftRightAlignamount(Type, "Rs." + amountPaid), 2);
                        } else {
                            PrinterData(leftRightAlignamount(Type, "Rs.N.A"), 2);
                        }
                    } else {
                        if (amountPaid != null) {
                            PrinterData(leftRightAlignamount("Amount", "Rs." + amountPaid), 2);
                        } else {
                            PrinterData(leftRightAlignamount("Amount", "Rs.N.A"), 2);
                        }
                    }

                    PrinterData("                                         ", 4);
                    PrinterData(".........................................", 3);
                } else {
                    // Card layout, reached when TransactingBank matches one of the three tested
                    // names. It prints the fields set by the card constructor, with the centred
                    // bank name first.
                    try {
                        PrinterData(centeralign(getTransactingBank(BluetoothChatService.this)), 2);
                        PrinterData(centeralign("#######################################"), 3);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    printHeaderOnReceipt();

                    PrinterData("                                       ", 3);
                    PrinterData(centeralign(TypeTrans), 2);
                    PrinterData("                                        ", 3);
                    PrinterData(".........................................", 3);
                    PrinterData("                     ", 3);
                    PrinterData(leftRightAlignnew("Card Number", cardNumber), 3);
                    PrinterData(leftRightAlignnew("Txn No", TransactionId), 3);
                    PrinterData(leftRightAlignnew("Ref ID", Ref_ID), 3);
                    PrinterData(leftRightAlignnew("Trans Date", TransDate), 3);
                    PrinterData(leftRightAlignnew("Trans time", TransTime), 3);
                    if (AccNumber != null && AccNumber.length() > 0) {
                        PrinterData(leftRightAlignnew("Account No.", AccNumber), 3);
                    }
                    PrinterData(leftRightAlignnew("Trans Type", TypeTrans), 3);
                    PrinterData(leftRightAlignnew("Txn Status.", "Successful"), 3);
                    PrinterData(".........................................", 3);
                    // The balance row prints only for "Balance Enquiry" (any case), and the amount
                    // row only for other types with a non-empty Amount. A null TypeTrans throws
                    // here and ends the receipt.
                    if (TypeTrans.equalsIgnoreCase("Balance Enquiry")) {
                        PrinterData(leftRightAlignnew("A/C Bal.", "Rs." + AccBalance), 3);
                    }
                    if (!TypeTrans.equalsIgnoreCase("Balance Enquiry")) {
                        if (Amount != null && Amount.length() > 0) {
                            PrinterData(leftRightAlignnew("Amount", "Rs." + Amount), 3);
                        }
                    }
                    PrinterData(".........................................", 3);
                    try {
                        PrinterData("                                         ", 3);
                        // The sentence is longer than 42 characters, so leftRightAlignnew returns
                        // it unchanged and PrinterData wraps it every 42 characters.
                        PrinterData(leftRightAlignnew("If you have any concern regarding the above mentioned detail please contact to your bank", ""), 3);
                        PrinterData("                                         ", 3);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                // Footer shared by all layouts. It prints after whichever branch ran, unless that
                // branch threw out of the outer try.
                PrinterData("                                         ", 3);
                PrinterData("                                         ", 3);
                try {
                    // The no-charges note depends only on transactionType, which only the AEPS
                    // constructor sets.
                    if (transactionType != null && transactionType.equalsIgnoreCase("Aadhaarpay")) {
                        PrinterData("* No charges are required to pay on this transaction.", 3);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // Mini statements get a fixed balance note. Other receipts print the stored
                    // receiptTransMessage only when receiptTransVisiblity equals "Y" ignoring
                    // case.
                    if (productMini != null && productMini.equalsIgnoreCase("miniStatement")) {
                        PrinterData("NOTE: To know your account balance, please use balance enquiry", 3);
                        PrinterData("                                         ", 3);
                        PrinterData("                                         ", 3);
                    } else {
                        if ((PreferenceManager.getDefaultSharedPreferences(ctx).getString("receiptTransVisiblity", "")).equalsIgnoreCase("Y")) {
                            PrinterData((PreferenceManager.getDefaultSharedPreferences(ctx).getString("receiptTransMessage", "")), 3);
                            PrinterData("                                         ", 3);
                            PrinterData("                                         ", 3);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                PrinterData("         xxx Customer Copy xxx           ", 3);
                PrinterData("               Thank you!!               ", 4);
                PrinterData("    we look forward to serve you again   ", 3);
                // Six blank font 3 rows and two single-space font 1 rows close the receipt. Each
                // is sent as its own padded frame and waits for a status byte like any other line.
                PrinterData("                                         ", 3);
                PrinterData("                                         ", 3);
                PrinterData("                                         ", 3);
                PrinterData("                                         ", 3);
                PrinterData("                                         ", 3);
                PrinterData("                                         ", 3);
                PrinterData((" "), 1);
                PrinterData((" "), 1);
                // Ends the session as soon as printing finishes: the socket is closed, the caller
                // receives what=6 and the printer is unpaired, so the next receipt needs a new
                // connect().
                cancel();
                try {
                    // getClass() here is ConnectedThread, so the event name starts with
                    // "ConnectedThread". A failure to send the event is only logged.
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Receipt Printedby HN 320", "Successfully", "Receipt Printed Successfully by HN 320");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } catch (Exception e) {
                // The logging call itself is wrapped, so an exception from it does not leave
                // doInBackground.
                try {
                    Crashlytics.logException(e);
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }
            return 1;
        }

        /**
         * Prints the company header in this order: two name lines from preferences in font 2 (the
         * first with a built-in default, the second "" when unset), three fixed address lines, and
         * a hot-line number from Constants.CUSTOM_SMNO that falls back to
         * Constants.CUSTOMER_CARE_NUMBER.
         */
        private void printHeaderOnReceipt() {
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ctx);
            String name1 = preferences.getString("company_name_first",
                    "Sample Pay");
            PrinterData("      " + name1, 2);
            String name2 = preferences.getString("company_name_second",
                    "");
            // An unset second name still prints a row of six spaces.
            PrinterData("      " + name2, 2);

            PrinterData("         Example Business Park", 3);
            PrinterData("          Plot 1, Sector-1", 3);
            PrinterData("           Example City -000 000", 3);
            String number = preferences.getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER);
            PrinterData("        Hot Line: " + number, 3);
            PrinterData("                     ", 3);
        }
    }
}
