package spice.mudra.aeps.fragments;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.example.hoinprinterlib.HoinPrinter;
import com.google.android.material.textfield.TextInputLayout;

import in.calnoria.R;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.adapter.AEPSAvailOptionsAdapter;
import spice.mudra.adapter.OffersSpecificServiceAdapter;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidDataAratek;
import spice.mudra.model.ScanQRModel;
import spice.mudra.morphomodule.PidCustomOption;
import spice.mudra.morphomodule.PidDataMorpho;
import spice.mudra.morphomodule.PidDemoOptionInfo;
import spice.mudra.morphomodule.PidOption;
import spice.mudra.morphomodule.PidOptions;
import spice.mudra.morphomodule.Utility;
import spice.mudra.precision.RDServiceInfo;
import spice.mudra.printer.BluetoothChatService;
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.VolleyResponse;

public class MiniStatementFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    /**
     * Builds the Morpho PID options and launches the Morpho RD service capture
     */
    private void captureIntent() {
        // Any failure while building or serialising the options is only logged, so the user sees
        // no capture screen and no message.
        try {
            // Every setting defaults to an empty string, so a missing key yields an empty
            // attribute in the PID options rather than an error.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            String fCount = preferences.getString("morpho_finger_count&^%_MS", "");
            String fType = preferences.getString("morpho_finger_type&^%_MS", "");
            String format = preferences.getString("morpho_format&^%_MS", "");
            String pidVer = preferences.getString("morpho_pid_ver&^%_MS", "");
            String timeOut = preferences.getString("morpho_time_out&^%_MS", "");
            String pos = preferences.getString("morpho_pos&^%_MS", "");
            String optVer = preferences.getString("morpho_opt_ver&^%_MS", "");
            String iCount = preferences.getString("morpho_i_count&^%_MS", "");
            String pCount = preferences.getString("morpho_p_count&^%_MS", "");
            String env = preferences.getString("morpho_env&^%_MS", "");

            // Argument order follows the PidOption constructor, not the order the preferences were
            // read in; iCount and pCount come before format here.
            PidOption pidOption = new PidOption(fCount, fType, iCount, pCount, format, pidVer, timeOut, env,pos);
            // Demo and custom option blocks are left empty; only the Opts values and the version
            // come from preferences.
            PidDemoOptionInfo pidDemoOptionInfo = new PidDemoOptionInfo(null, null, null, null);
            PidCustomOption pidCustomOption = new PidCustomOption(null);
            PidOptions pidOptions = new PidOptions(optVer, pidOption, pidDemoOptionInfo, pidCustomOption);
            Serializer serializer = new Persister();
            ByteArrayOutputStream outputStream1 = new ByteArrayOutputStream();
            serializer.write(pidOptions, outputStream1);
            // Serialises to bytes first and reads them back as text, so fulldata holds the XML
            // exactly as the Persister wrote it.
            String pidOptionsdata = Utility.readFile(new ByteArrayInputStream(outputStream1.toByteArray()));
            // The XML declaration is prepended by hand in front of the serialised options.
            String fulldata = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + pidOptionsdata;
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", fulldata);
            try {
                // Pinning the package makes the capture intent resolve only to the Morpho RD
                // service, so another RD app cannot pick it up.
                intent.setPackage("com.scl.rdservice");
                // Request code 2 is what the result handler must match for Morpho captures, not
                // REQUEST_CODE_MORPHO.
                startActivityForResult(intent, 2);
            }catch (Exception e){
                Crashlytics.logException(e);
                // Reached when the launch throws, for example when no activity matches the pinned
                // package.
                Toast.makeText(mContext, getResources().getString(R.string.rd_morpho_not_installed), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private View viewView;
    /**
     * Launches the Evolute RD service capture
     */
    private void connectRDservice() {
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage("com.evolute.rdservice");
            // Only activities that match the default category are counted, which is the same rule
            // startActivityForResult uses to resolve the intent.
            boolean hasRdService = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;

            // This check only shows a toast and does not return, so the launch below is still
            // attempted; if it throws, the exception is caught and printed.
            if (!hasRdService) {
                Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_SHORT).show();
            }
            intent.putExtra("PID_OPTIONS", getInputData());
            // The result comes back under REQUEST_EVOLUTE_INITIATE.
            startActivityForResult(intent, REQUEST_EVOLUTE_INITIATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * called to ask given permission from user
     *
     * @param title
     * @param msg
     */
    private void dialogPermissionWithoutProceed(String title, String msg) {
        try {
            // The positive button label is a fixed string while the negative one comes from
            // resources; the user's choice is passed on to onPermissionDialogResult.
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, msg, "Proceed", getString(R.string.exit), R.layout.permission_dialog, aBoolean -> onPermissionDialogResult(aBoolean));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Restarts Bluetooth device discovery
     */
    private void doDiscovery() {
        try {
            // A discovery that is already running is cancelled first, so startDiscovery always
            // begins a fresh scan.
            if (mService.isDiscovering()) {
                mService.cancelDiscovery();
            }

            // Request discover from BluetoothService
            mService.startDiscovery();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Initialize Evolute service input options
     */
    private String getInputData() {
        String con_string = "";

        // The Connection parameter is added only when glbConnSwitch is true, so the ternary inside
        // it always produces "Y" and the parameter is never sent as "N".
        if (glbConnSwitch) {
            con_string = "<Param name=\"" + "Connection" + "\"" + " value=\"" + (glbConnSwitch ? "Y" : "N") + "\"/> ";
        }

        // All values default to an empty string, giving empty attributes when a key is missing.
        // Unlike the Morpho path, this path also reads iType and pType.
        String strXmlVersion = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_opt_ver&^%_MS", "");
        String strEnv = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_env&^%_MS", "");
        String fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_MS", "");
        String fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_MS", "");
        String iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_MS", "");
        String iType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_MS", "");
        String pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_MS", "");
        String pType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_MS", "");
        String format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_format&^%_MS", "");
        String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pid_ver&^%_MS", "");
        String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_time_out&^%_MS", "");
        String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pos&^%_MS", "");

        // The result is one XML string with the device name as the custom parameter name and the
        // device MAC as its value, followed by the optional Connection parameter. Example: with
        // glbDevname "X" and glbDevmac "Y", CustOpts holds Param name="X" value="Y".
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\"" + strXmlVersion
                + "\"><Opts env=\"" + strEnv
                + "\" fCount=\"" + fCount
                + "\"fType=\"" + fType
                + "\" iCount=\"" + iCount
                + "\" iType=\"" + iType
                + "\" pCount=\"" + pCount
                + "\" pType=\"" + pType
                + "\" format=\"" + format
                + "\" pidVer=\"" + pidVer
                + "\" timeout=\"" + timeout
                + "\" otp=\"\" wadh=\"\" posh=\"" + posh
                + "\"/><Demo lang=\"07\"></Demo><CustOpts><Param name=\"" + glbDevname + "\" value=\"" + glbDevmac
                + "\"/> " + con_string + "</CustOpts></PidOptions>");
    }

    /**
     * Fills the popular bank shortcuts with a fixed list of banks
     */
    private void getLocalDBBankList() {
        try {
            // Only the database adapter is fetched here; the popular list itself is built from
            // fixed entries and is not read from the database.
            db_operator = DBClass.getDBAdapterInstance(mContext);
            // A new list replaces any earlier one on every call, so repeated calls never add
            // duplicate entries.
            categoriesBankListPopular = new ArrayList<>();

            // Each entry gets an empty nickname, is marked enabled with "1", and has no logo set.
            BankList sbiBank = new BankList();
            sbiBank.setBankName("State Bank of India");
            sbiBank.setBankID("607094");
            sbiBank.setNickName("");
            sbiBank.setIsEnabled("1");
            categoriesBankListPopular.add(sbiBank);

            BankList allahabadBank = new BankList();
            allahabadBank.setBankName("Allahabad Bank");
            allahabadBank.setBankID("608112");
            allahabadBank.setNickName("");
            allahabadBank.setIsEnabled("1");
            categoriesBankListPopular.add(allahabadBank);

            BankList pnbBank = new BankList();
            pnbBank.setBankName("Punjab National Bank");
            pnbBank.setBankID("607027");
            pnbBank.setNickName("");
            pnbBank.setIsEnabled("1");
            categoriesBankListPopular.add(pnbBank);

            BankList barodaBank = new BankList();
            barodaBank.setBankName("Bank of Baroda");
            barodaBank.setBankID("606985");
            barodaBank.setNickName("");
            barodaBank.setIsEnabled("1");
            categoriesBankListPopular.add(barodaBank);

            BankList corporationBank = new BankList();
            corporationBank.setBankName("Corporation Bank");
            corporationBank.setBankID("607184");
            corporationBank.setNickName("");
            corporationBank.setIsEnabled("1");
            categoriesBankListPopular.add(corporationBank);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Exactly five entries are filled in above, matching indices 0 to 4 of the five name
        // views. Adding or removing an entry means changing these views too.
        try {
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Kept in a separate try from the names, so a failure in setting logos leaves the names
        // already shown.
        try {
            // A null or empty logo falls back to bank_default; since no logo is set above, the
            // fallback applies unless BankList supplies a default logo.
            if (categoriesBankListPopular.get(0).getLogo() != null && !categoriesBankListPopular.get(0).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
            } else {
                imgBankOne.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(1).getLogo() != null && !categoriesBankListPopular.get(1).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
            } else {
                imgBankTwo.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(2).getLogo() != null && !categoriesBankListPopular.get(2).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
            } else {
                imgBankThree.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(3).getLogo() != null && !categoriesBankListPopular.get(3).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
            } else {
                imgBankFour.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(4).getLogo() != null && !categoriesBankListPopular.get(4).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
            } else {
                imgBankFive.setImageResource(R.drawable.bank_default);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    PopupWindow popupWindowOptions;
    private RelativeLayout constraintToolTip;
    private boolean displayButton;
    private TextView btnDigitalId;
    private TextView tvClearDigitalId;
    
    private Boolean statusOTPPassword = true;
    private MaterialDialog builder;
    ScanQRModel scanQRModel;
    List<BankList> categoriesBankListPopular;
    SharedPreferences pref;
    public ProgressDialog progress;
    private MaterialDialog builder2;
    private AEPSAvailOptionsAdapter aepsSelectionSpinner;
    TextView aadhaarTxt;
    TextView aadhaarHintTxt;
    ListView listViewOptions;
    TextView txtAdvisory;

    TextView bindingText;
    ImageView aadhaarNumberTick;
    ImageView mobleNumberTick;

    boolean aadhaarNumFilled;
    boolean mobNumberFilled, amountFilled;
    EditText aid_no;
    EditText mobileNo;
    EditText amount;
    String[] popUpContents;
    /**
     * Request codes must stay distinct from one another, because onActivityResult tells the flows
     * apart only by this value.
     */
    private static final int REQUEST_CODE_Device = 11111;
    View view;

    LinearLayout selectedLayout;
    ImageView installImageFIrst;
    TextView installstatusFIrst;
    Button installFirst;
    ImageView installImageSecond;
    TextView installstatusSecond;
    Button installSecond;
    TextView serviceFeasiblity;
    //--------------------------------Bank List---------------------------------
    LinearLayout bankLayoutOne;
    LinearLayout bankLayoutTwo;
    LinearLayout bankLayoutThree;
    LinearLayout bankLayoutFour;
    LinearLayout bankLayoutFive;
    ImageView imgBankOne;
    ImageView imgBankTwo;
    ImageView imgBankThree;
    ImageView imgBankFour;
    public MaterialDialog dialogprinter;
    ImageView imgBankFive;
    TextView txtBanknameOne;
    TextView txtBanknameTwo;
    TextView txtBanknameThree;
    int bankPosition;
    TextView txtSelectedBank;
    TextView txtBanknameFour;
    TextView txtBanknameFive;
    LinearLayout txtSelectBank;
    Dialog dialog_details;
    int posGlobal;
    EditText displayValueEdt;
    Context mContext;
    DBClass db_operator;

    public RDServiceInfo rdServiceInfo = null;
    private static final int REQUEST_CODE_MANTRA = 1001;
    private static final int REQUEST_CODE_MORPHO = 1002;
    private static final int REQUEST_CODE_ARATEK = 1003;
    private static final int REQUEST_CODE_INFO_PRECISION = 3333;
    private static final int REQUEST_CODE_CAPTURE_PRECISION = 3443;
    private static final int REQUEST_CODE_INFO_SECUGEN = 4444;
    private static final int REQUEST_CODE_CAPTURE_SECUGEN = 4445;
    private String mantraActionType = "";
    /**
     * The handler is created when the fragment is constructed, so it is bound to the looper of the
     * constructing thread.
     */
    private final Handler mHandler = new MessageHandler();
    BluetoothService mService = null;
    private MHandler mHandlernew1;
    private static final int REQUEST_CONNECT_DEVICE_SECURE = 3;
    private static final int REQUEST_CONNECT_DEVICE_INSECURE = 4;
    private static final int REQUEST_CODE_BLUTOOTH = 22222;
    BluetoothDevice con_dev = null;
    BluetoothDevice mdevicenew;
    /**
     * Receipt fields start empty so they can be shown or printed before a transaction fills them.
     */
    public String terminalIdnew = "", stannew = "", rrnnew = "", uidainew = "", balancenew = "", aidNumber = "";

    /**
     * This screen starts out as the Mini Statement flow.
     */
    String selectedActionType = "Mini Statement";
    String bankSelected = "", response_code = "", bankImage = "";

    PidDataMorpho pidDataMorpho = null;

    String adNumberView = "";
    public static int iOption;
    String address;

    BluetoothDevice device;
    String Device_mac = "", bankNickName = "", userMobileNumber = "", amountTransaction = "", isLogout = "" , isBankEnabled = "";
    ImageView imgBank;
    FrameLayout imgScanQr;
    private ImageView ivScanAddhaar;
    private String PID_DATA = "PID_DATA";
    private String PID_OPTIONS = "PID_OPTIONS";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String DeviceINFO_KEY = "DEVICE_INFO";
    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;
    private String pidDataBlock = "";
    private Serializer serializer = null;
    private boolean mBluetoothConnected = false;
    PopupWindow popupWindowDismiss = null;
    /**
     * Printer callbacks are routed through this handler, using the MESSAGE_TOAST and
     * MESSAGE_dialoge codes declared below.
     */
    private final Handler mHandlernew = new PrinterHN320();

    public class PrinterHN320 extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Message codes other than MESSAGE_TOAST and MESSAGE_dialoge are ignored.
            switch (msg.what) {
                case MESSAGE_TOAST:
                    try {
                        // The error UI is posted to the main looper, so it runs on the UI thread
                        // whichever thread delivered the message.
                        new android.os.Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                runPrinterConnectionError(MiniStatementFragment.this);
                            }
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;

                case MESSAGE_dialoge:
                    // Closes both the progress dialog and the printer dialog; each is null-checked
                    // because either may never have been shown.
                    if (null != progress) {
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

    // Name of the connected device
    public static final int MESSAGE_DEVICE_NAME = 4;

    // Message types sent from the BluetoothChatService Handler
    public static final int MESSAGE_WRITE = 3;
    /**
     * These values must not collide with codes used by the printer services that send messages to
     * these handlers.
     */
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_dialoge = 6;

    private BluetoothChatService mChatService = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    ArrayList<String> mNewDevicesList = new ArrayList<String>();
    boolean isLogin;
    private final BroadcastReceiver mReceiver = new BluetoothDiscoveryReceiver();
    String aadhar_no = "", RRn = "", amountPaid = "", mobNo = "";
    private boolean isProtoBuf = false;
    /**
     * isRc starts as true while the other flags start as false.
     */
    private boolean isRc = true;
    /**
     * Controls whether getInputData adds the Connection parameter.
     */
    private boolean glbConnSwitch = false;
    private String glbDevname = "";
    private String glbDevmac = "";
    /**
     * This is a field separate from the local fCount variables read from preferences in the
     * capture methods.
     */
    private String fCount = "1";
    private Handler handler;
    RelativeLayout outLay;
    LinearLayout bankService, bindingLL;
    Dialog dialog_RdService, mOverlayDialog;
    //EVOLUTE
    private static final int REQUEST_EVOLUTE_INITIATE = 3434;
    private static final int RESULT_EVOLUTE = 2323;

    Button btnStartCapture;
    String evoluteData = "";
    boolean checkFlag = false;


    boolean showCaptureButton;

    boolean showDeviceToast;
    public BluetoothAdapter mBT = BluetoothAdapter.getDefaultAdapter();
    private String TransactingBank = "";
    public MaterialDialog dialog;
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    public String bankSelectedNicknew = "";
    /**
     * Up to 30 pooled threads can run submitted tasks at the same time.
     */
    ExecutorService es = Executors.newScheduledThreadPool(30);

    private String transactionType = "";
    private String txnNumber = "";
    private String TransDate = "";
    private String transTime = "";
    private String responceCode = "";
    private String cardNumber = "";
    private String accountNumber = "";
    private String balance = "";
    private String withdrawlAmount = "";
    private String Ref_ID = "";
    Dialog dialog_precision;
    LinearLayout llSpinner;
    public HoinPrinter mHoinPrinter = null;

    private OffersSpecificServiceAdapter adap;
    private String[] advisoryTextList;
    ImageView bankImg;
    RelativeLayout change_rel;
    private Dialog d;
    Dialog dialog_rd;
    Dialog dialog_secugen;
    List<String> getOffers;
    ImageView gotoHistory;
    HN320 hn320;
    ImageView imgBankLogo;
    ImageView imgServiceNotAvail;
    RelativeLayout ll_cardamount;
    ListView lv_state;
    CountDownTimer myCountDownTimer;
    private RequestOptions optionBanks;
    private RequestOptions options;
    LinearLayout popularBankLayout;
    private View positiveAction;
    private ArrayList<PrinterModel> printerList;
    private RecyclerView recyclerViewOffers;
    CustomDialogNetworkRequest request;
    TextView selectedBankNameNew;
    TextView termsAndCond;
    ImageView termsCheck;
    TextInputLayout tilAadhaarNumber;
    private TextView tvDigViganForm;
    private TextView tvTips;
    LinearLayout txt_print_invoice;
    LinearLayout wallet_click_view;
    String freshFactor = "";
    String selectedBankID = "";
    String aadhaarSelectedValue = "";
    ArrayList<String> aadhaarTypeSpinnerList = new ArrayList<>();
    private boolean isExecuted = false;
    int currentbankSelected = 0;
    private String digitalId = "";

    public class PrinterModel {
        String title;
        int imageResourse;

        /**
         * The private constructor means only this fragment can create PrinterModel instances.
         */
        private PrinterModel() {}

        public int getImageResourse() {
            return imageResourse;
        }

        public void setImageResourse(int imageResourse) {
            this.imageResourse = imageResourse;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
    /**
     * Starts as "N", so an Aadhaar value counts as not downloaded until it is set otherwise.
     */
    private String dldAadhaarFound = "N";


}
