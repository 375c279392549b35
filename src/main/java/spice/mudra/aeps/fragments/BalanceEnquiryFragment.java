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
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.CountDownTimer;
import android.os.Environment;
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
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import in.calnoria.R;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.activity.BaseActivity;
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
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

/*
 * Fragment that drives the AEPS balance enquiry flow: device capture, printer handling,
 * CMS tile handling and related dialogs.
 */
public class BalanceEnquiryFragment extends Fragment implements VolleyResponse, View.OnClickListener {

    /**
     * The Message.what codes below are the values the printer handlers switch on; a sender using a
     * different number falls through both switches silently.
     */
    public static final int MESSAGE_dialoge = 6;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_WRITE = 3;
    /**
     * The secure and insecure connect request codes share the values 3 and 4 with MESSAGE_WRITE
     * and MESSAGE_DEVICE_NAME, but these are separate namespaces (activity results versus handler
     * messages), so the overlap does not collide.
     */
    private final static int REQUEST_CONNECT_DEVICE_SECURE = 3;
    private final static int REQUEST_CONNECT_DEVICE_INSECURE = 4;
    private static final int REQUEST_CODE_CAPTURE_PRECISION = 3443;
    private static final int REQUEST_CODE_INFO_PRECISION = 3333;
    private static final int PICK_IMAGE_REQUEST_SELF = 91;
    private static final int REQUEST_CODE_INFO_SECUGEN = 4444;
    private static final int REQUEST_CODE_CAPTURE_SECUGEN = 4445;
    private static final int PIC_CAMERA_REQUEST_HIGEHER = 96;
    private static final int REQUEST_CODE_MANTRA = 1001;
    private static final int REQUEST_CODE_MORPHO = 1002;
    private static final int REQUEST_CODE_ARATEK = 1003;
    private static final int REQUEST_CODE_Device = 11111;
    private static final int REQUEST_CODE_BLUTOOTH = 22222;
    private static final int REQUEST_EVOLUTE_INITIATE = 3434;
    private static final int RESULT_EVOLUTE = 2323;
    public static String fileSelected = "";
    public static int iOption;
    /**
     * Created at field initialisation, so handlers exist before onCreate; each binds to the looper
     * of the thread constructing the fragment.
     */
    private final Handler mHandler = new ResultHandler();
    public MaterialDialog dialogprinter;
    public ProgressDialog progress;
    public RDServiceInfo rdServiceInfo = null;
    public String bankSelectedNicknew = "";
    public HoinPrinter mHoinPrinter = null;
    public MaterialDialog dialog;
    public BluetoothAdapter mBT = BluetoothAdapter.getDefaultAdapter();
    CustomDialogNetworkRequest request;
    TextView txtSelectedBank, selectedBankNameNew;
    RelativeLayout change_rel;
    Button btnStartCapture;
    /**
     * A 30-thread scheduled pool is created per fragment instance and nothing shown here shuts it
     * down.
     */
    ExecutorService es = Executors.newScheduledThreadPool(30);
    private ArrayList<PrinterModel> printerList;
    ListView lv_state;
    private MHandler mHandlernew1;
    BluetoothDevice mdevicenew;
    LinearLayout txt_print_invoice, wallet_click_view, selectedLayout, llSpinner;
    ImageView gotoHistory;
    RelativeLayout outLay;
    View view;
    private View viewView;
    private RequestOptions options;
    private RequestOptions optionBanks;
    private Handler handler;
    private Dialog d;
    private MaterialDialog builder;
    private MaterialDialog builder2;
    private ImageLoader imageLoader;
    private ProgressDialog progressDialog;
    private String mantraActionType = "";
    private AEPSAvailOptionsAdapter aepsSelectionSpinner;
    CountDownTimer myCountDownTimer;
    Dialog mOverlayDialog;
    Dialog mOverlayDialogAsync;
    Context mContext;
    PidDataMorpho pidDataMorpho = null;
    String selectedBankID = "";
    BluetoothDevice device;
    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;
    private String pidDataBlock = "";
    private Boolean statusOTPPassword = true;
    private boolean mBluetoothConnected = false;
    /**
     * Receives MESSAGE_TOAST and MESSAGE_dialoge from the HN320 printer path; see PrinterHN320.
     */
    private final Handler mHandlernew = new PrinterHN320();
    private BluetoothChatService mChatService = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    ArrayList<String> mNewDevicesList = new ArrayList<>();
    private final BroadcastReceiver mReceiver = new BluetoothReceiver();
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    String Device_mac = "";
    /**
     * These strings are the extra keys exchanged with RD service intents; connectRDservice sends
     * its options under PID_OPTIONS, matching the key captureIntent writes literally.
     */
    private String PID_DATA = "PID_DATA";
    private String PID_OPTIONS = "PID_OPTIONS";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String DeviceINFO_KEY = "DEVICE_INFO";
    HttpURLConnection connection;
    private Serializer serializer = null;
    ProgressBarHandler materialDialogAsync;

    String response_code = "", bankImage = "";

    boolean isLogin;

    TextView aadhaarHintTxt;
    boolean aadhaarNumFilled;
    ImageView aadhaarNumberTick;
    TextView aadhaarTxt;
    private OffersSpecificServiceAdapter adap;
    String address;
    private String[] advisoryTextList;
    EditText aid_no;
    EditText amount;
    boolean amountFilled;
    ImageView bankImg;
    LinearLayout bankLayoutFive;
    LinearLayout bankLayoutFour;
    LinearLayout bankLayoutOne;
    LinearLayout bankLayoutThree;
    LinearLayout bankLayoutTwo;
    int bankPosition;
    LinearLayout bankService;
    LinearLayout bindingLL;
    TextView bindingText;
    private TextView btnDigitalId;
    List<BankList> categoriesBankListPopular;
    private RelativeLayout constraintToolTip;
    DBClass db_operator;
    Dialog dialog_RdService;
    Dialog dialog_details;
    Dialog dialog_precision;
    Dialog dialog_rd;
    Dialog dialog_secugen;
    private boolean displayButton;
    EditText displayValueEdt;
    File file;
    List<String> getOffers;
    HN320 hn320;
    byte[] imageArray;
    ImageView imgBank;
    ImageView imgBankFive;
    ImageView imgBankFour;
    ImageView imgBankLogo;
    ImageView imgBankOne;
    ImageView imgBankThree;
    ImageView imgBankTwo;
    FrameLayout imgScanQr;
    Button installFirst;
    ImageView installImageFIrst;
    ImageView installImageSecond;
    Button installSecond;
    TextView installstatusFIrst;
    TextView installstatusSecond;
    private ImageView ivScanAddhaar;
    ListView listViewOptions;
    RelativeLayout ll_cardamount;
    String mCurrentPhotoPath;
    private View mini_includedLayout;
    boolean mobNumberFilled;
    EditText mobileNo;
    ImageView mobleNumberTick;
    private Uri photoURI;
    String[] popUpContents;
    LinearLayout popularBankLayout;
    PopupWindow popupWindowOptions;
    int posGlobal;
    private View positiveAction;
    SharedPreferences pref;
    private RecyclerView recyclerViewOffers;
    ScanQRModel scanQRModel;
    TextView serviceFeasiblity;
    boolean showCaptureButton;
    boolean showDeviceToast;
    TextView termsAndCond;
    ImageView termsCheck;
    TextInputLayout tilAadhaarNumber;
    private TextView tvClearDigitalId;
    private TextView tvDigViganForm;
    TextView tvDigViganFormDialog;
    private TextView tvTips;
    TextView txtAdvisory;
    TextView txtBanknameFive;
    TextView txtBanknameFour;
    TextView txtBanknameOne;
    TextView txtBanknameThree;
    TextView txtBanknameTwo;
    LinearLayout txtSelectBank;
    String responceCodeNew = "";
    String responceMessage = "";
    String mAtmReqID = "";
    String bcName = "";
    String bcLocation = "";
    String dateTrans = "";
    String timeTrans = "";
    String requestId = "";
    String divyangjanUForm = "";
    private boolean isExecuted = false;
    String docType = "";
    public String terminalIdnew = "";
    public String stannew = "";
    public String rrnnew = "";
    public String uidainew = "";
    public String balancenew = "";
    public String aidNumber = "";
    String selectedActionType = "Balance Enquiry";
    String bankSelected = "";
    String isLogout = "";
    String isBankEnabled = "";
    String bankNickName = "";
    String freshFactor = "";
    String adNumberView = "";
    String userMobileNumber = "";
    String amountTransaction = "";
    String aadhar_no = "";
    String RRn = "";
    String amountPaid = "";
    String mobNo = "";
    private boolean isProtoBuf = false;
    private boolean isRc = true;
    private boolean glbConnSwitch = false;
    private String glbDevname = "";
    private String glbDevmac = "";
    private String fCount = "1";
    String evoluteData = "";
    boolean checkFlag = false;
    private String TransactingBank = "";
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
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
    String aadhaarSelectedValue = "";
    PopupWindow popupWindowDismiss = null;
    ArrayList<String> aadhaarTypeSpinnerList = new ArrayList<>();
    int currentbankSelected = 0;
    private String isWebViewOrBrowser = "";
    private String mServiceName = "";
    private String digitalId = "";
    private String dldAadhaarFound = "N";
    Boolean frontCamera = Boolean.FALSE;
    int currentSelection = 0;
    private String formUrl = "";
    private String formPath = "";
    private String trkrId = "";
    private boolean isScanCameraPermission = false;
    String responceCodePut = "";

    // Launches the Morpho RD service fingerprint capture with the saved PID options
    private void captureIntent() {
        try {
            String fingerCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_BE", "");
            String fingerType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_BE", "");
            String format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_format&^%_BE", "");
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pid_ver&^%_BE", "");
            String timeOut = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pos&^%_BE", "");
            String optVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_opt_ver&^%_BE", "");
            String iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_BE", "");
            String pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_BE", "");
            String env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_env&^%_BE", "");
            PidOption pidOption = new PidOption(fingerCount, fingerType, iCount, pCount, format, pidVer, timeOut, env, pos);
            // Demo and custom option blocks are built with null fields so the serializer writes
            // empty elements rather than omitting the structure.
            PidOptions pidOptions = new PidOptions(optVer, pidOption, new PidDemoOptionInfo(null, null, null, null),
                    new PidCustomOption(null));
            Serializer serializer = new Persister();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            serializer.write(pidOptions, outputStream);
            // The XML declaration is prepended by hand because the serializer output is read back
            // without one; the RD service receives a complete XML document.
            String pidOptionsXml = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                    + Utility.readFile(new ByteArrayInputStream(outputStream.toByteArray()));
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptionsXml);
            try {
                // Pinning the package makes the launch fail with an exception when that RD service
                // is absent, which the inner catch turns into the "not installed" toast instead of
                // opening a chooser.
                intent.setPackage("com.scl.rdservice");
                // Result code 2 is a literal, not one of the REQUEST_CODE constants, so the result
                // handler must match on 2 for Morpho captures.
                startActivityForResult(intent, 2);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Toast.makeText(mContext, getResources().getString(R.string.rd_morpho_not_installed), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            // Any failure building or serializing the options is only logged; the user sees no
            // message in that case.
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the agent and client identifiers with the auth token to the CMS endpoint; the reply
     * arrives through VolleyResponse tagged "CMSRESPONSE".
     */
    private void cmsRedirectionAPI() {
        try {
            HashMap<String, Object> parameters = CommonUtility.getBasicUrlParamsJson(mContext);
            parameters.put("token", CommonUtility.getAuth());
            // Missing preference values are sent as empty strings rather than aborting the
            // request.
            parameters.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            parameters.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(this, mContext);
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CMS_URL, true, parameters, "CMSRESPONSE", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Analytics, the CMS decision and the "cms_new" flag each sit in their own try block so a
     * failure in one does not skip the others.
     */
    private void cmsTileClicked() {
        try {
            ((BaseActivity) mContext).trackEvent("AEPS BE CMS clicked", "clicked", "CMS Clicked", 1);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            String cmsStatus = PreferenceManager.getDefaultSharedPreferences(mContext).getString("CMS_enabled", "");
            // Only a stored "Y" (any case) opens CMS; empty or any other value falls to the
            // unavailable path.
            if (cmsStatus != null && cmsStatus.equalsIgnoreCase("Y")) {
                cmsRedirectionAPI();
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("AEPS CMS not available", "clicked", "CMS", 1);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                String cmsNewLead = PreferenceManager.getDefaultSharedPreferences(mContext).getString("CMS_lead", "");
                String cmsBtnText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("CMS_button_lead", "");
                // Stored in a field so the later lead action can decide between web view and
                // browser.
                isWebViewOrBrowser = PreferenceManager.getDefaultSharedPreferences(mContext).getString("CMS_browser_web", "");

                // With lead enabled the dialog shows the configured button text and a lead action;
                // otherwise it shows a plain OK.
                if (cmsNewLead != null && cmsNewLead.equalsIgnoreCase("Y")) {
                    String cmsMessage = PreferenceManager.getDefaultSharedPreferences(mContext).getString("CMS_message", "");
                    serviceNotAvailable(cmsMessage, true, cmsBtnText, "CMS");
                } else {
                    String cmsMessage = PreferenceManager.getDefaultSharedPreferences(mContext).getString("CMS_message", "");
                    serviceNotAvailable(cmsMessage, false, getString(R.string.ok), "CMS");

                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            // commit() writes synchronously, so the flag is saved even if the screen closes right
            // after the tap; it is set whether or not CMS was available.
            PreferenceManager.getDefaultSharedPreferences(this.mContext).edit().putBoolean("cms_new", true).commit();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Queries for an Evolute RD capture activity; when none resolves, a toast is shown but the
     * launch is still attempted, and the resulting exception is only printed.
     */
    private void connectRDservice() {
        try {
            Intent intentFinger = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intentFinger.setPackage("com.evolute.rdservice");
            List<ResolveInfo> resolveInfos = mContext.getPackageManager()
                    .queryIntentActivities(intentFinger, PackageManager.MATCH_DEFAULT_ONLY);
            boolean isDeviceAvailable = false;
            // The size check runs before the null check, so a null list would throw here rather
            // than be caught by the condition; queryIntentActivities returns a list in practice.
            if (resolveInfos.size() > 0 && resolveInfos != null) {
                isDeviceAvailable = true;
            }
            if (!isDeviceAvailable) {
                Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_SHORT).show();
            }
            intentFinger.putExtra(PID_OPTIONS, getInputData());
            this.startActivityForResult(intentFinger, REQUEST_EVOLUTE_INITIATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns null instead of throwing when the file cannot be created, so callers must check the
     * result; on success mCurrentPhotoPath holds the absolute path for later reading.
     */
    private File createImageFile() throws IOException {
        try {
            File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // createTempFile adds a unique part between prefix and suffix, so repeated captures
            // never overwrite each other.
            final File image = File.createTempFile("photo_cme", ".jpg", storageDir);
            mCurrentPhotoPath = image.getAbsolutePath();
            return image;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }


    /**
     * The callback passes the user's choice to onPermissionDialogResult; the dialog has Proceed
     * and exit buttons only.
     */
    private void dialogPermissionWithoutProceed(String message, String permission) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(
                    mContext,
                    message,
                    permission,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    b -> onPermissionDialogResult(b)
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Plain holder for one printer choice: an image resource id and a title shown in the printer
     * list. The private constructor limits creation to this fragment.
     */
    public class PrinterModel {

        int imageResourse;

        String title;

        private PrinterModel() {
        }

        public int getImageResourse() {
            return this.imageResourse;
        }

        public String getTitle() {
            return this.title;
        }

        public void setImageResourse(int i) {

            this.imageResourse = i;
        }

        public void setTitle(String str) {
            this.title = str;
        }
    }

    /**
     * A discovery already running is cancelled first so startDiscovery begins a fresh scan; a null
     * mService throws and is only logged.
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
     * Non-static inner handler, so it holds a reference to the fragment for as long as messages
     * are queued.
     */
    public class PrinterHN320 extends Handler {
        @Override
        public void handleMessage(final Message message) {
            switch (message.what) {

                case MESSAGE_TOAST:

                    try {
                        // The error UI is posted to the main looper because this handler may run
                        // on a non-main looper, and views must be touched on the main thread.
                        final Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {

                            @Override
                            public void run() {
                                printerConnectionError();
                            }

                        });

                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }
                    break;

                // Closes both the progress dialog and the printer dialog; either may already be
                // null or hidden.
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
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);

                    }

                    break;
            }

        }
    }


}
