package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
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
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.tordaza.TordaZa;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.adapter.AEPSAvailOptionsAdapter;
import spice.mudra.adapter.OffersSpecificServiceAdapter;
import spice.mudra.aeps.MATMAepsDialog;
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
import spice.mudra.printer.BluetoothService;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener,
        MATMAepsDialog.MatmAepsDialogInterface {

    /**
     * ResultHandler is created once per fragment instance and kept for the fragment's lifetime.
     */
    private final Handler mHandler = new ResultHandler();
    public RDServiceInfo rdServiceInfo = null;
    private String mantraActionType = "";

    Context mContext;
    boolean isLogin;
    DBClass db_operator;
    String bankSelected = "";
    String response_code = "";
    String bankImage = "";

    String isLogout = "";
    String isBankEnabled = "";
    String bankNickName = "";
    ProgressDialog progress;

    Dialog mOverlayDialog;
    Dialog dialog_rd;

    Dialog dialog_details;
    String freshFactor = "";
    SharedPreferences pref;
    PidDataMorpho pidDataMorpho = null;
    String address;
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    String Device_mac = "";
    private RequestOptions options, optionBanks;
    String userMobileNumber = "";
    String amountTransaction = "";


    private String PID_DATA = "PID_DATA";
    private String PID_OPTIONS = "PID_OPTIONS";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String DeviceINFO_KEY = "DEVICE_INFO";


    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;
    private String pidDataBlock = "";

    private Serializer serializer = null;


    private Boolean statusOTPPassword = true;
    private RequestOptions requestOptions;

    /**
     * The request codes below must stay distinct from each other and from 2 and 3434, because
     * onActivityResult tells the capture sources apart only by these values.
     */
    private static final int REQUEST_CODE_CAPTURE_PRECISION = 3443;
    private boolean mBluetoothConnected = false;
    String docType = "";
    Dialog dialog_RdService;
    private boolean isProtoBuf = false;
    private boolean isRc = true;

    private static final int REQUEST_CODE_INFO_PRECISION = 3333;

    private static final int REQUEST_CODE_INFO_SECUGEN = 4444;

    private static final int REQUEST_CODE_CAPTURE_SECUGEN = 4445;

    private static final int REQUEST_EVOLUTE_INITIATE=3434;
    private static final int RESULT_EVOLUTE=2323;

    private static final int REQUEST_CODE_ARATEK = 1003;
    private static final int REQUEST_CODE_BLUTOOTH = 22222;
    private static final int REQUEST_CODE_Device = 11111;
    private static final int REQUEST_CODE_MANTRA = 1001;
    private static final int REQUEST_CODE_MORPHO = 1002;


    private boolean glbConnSwitch = false;
    private String glbDevname = "";
    private String glbDevmac = "";
    private String fCount = "1";


    String evoluteData = "";

    boolean checkFlag = false;

    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;


    String aadhaarSelectedValue = "";

    EditText displayValueEdt;
    PopupWindow popupWindowDismiss = null;
    ArrayList<String> aadhaarTypeSpinnerList = new ArrayList<>();

    /**
     * Finger, iris and face counts default to "1", "0" and "0" for generic devices; the Evolute
     * defaults ask for one of each.
     */
    String fCountDevice = "1";
    String fTypeDevice = "0";
    String iCountDevice = "0";
    String pCountDevice = "0";

    String fCountEvolute = "1";
    String fTypeEvolute = "0";
    String iCountEvolute = "1";
    String iTypeEvolute = "0";
    String pCountEvolute = "1";
    String pTypeEvolute = "0";
    int currentbankSelected = 0;
    private boolean isExecuted = false;

    private String mServiceName = "";

    TextView aadhaarHintTxt;
    boolean aadhaarNumFilled;
    ImageView aadhaarNumberTick;
    TextView aadhaarTxt;
    private OffersSpecificServiceAdapter adap;
    private String[] advisoryTextList;
    private AEPSAvailOptionsAdapter aepsSelectionSpinner;
    EditText aid_no;
    private AlertDialog alertDialogMatmService;
    EditText amount;
    boolean amountFilled;
    RelativeLayout amount_text;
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
    Button btnStartCapture;
    List<BankList> categoriesBankListPopular;
    RelativeLayout change_rel;
    private RelativeLayout constraintToolTip;
    private String[] denomiList;
    Dialog dialog_precision;
    Dialog dialog_secugen;
    private boolean displayButton;
    List<String> getOffers;
    ImageView gotoHistory;
    private Handler handler;
    ImageView imgBank;
    ImageView imgBankFive;
    ImageView imgBankFour;
    ImageView imgBankLogo;
    ImageView imgBankOne;
    ImageView imgBankThree;
    ImageView imgBankTwo;
    ImageView imgMobileNumber;
    FrameLayout imgScanQr;
    Button installFirst;
    ImageView installImageFIrst;
    ImageView installImageSecond;
    Button installSecond;
    TextView installstatusFIrst;
    TextView installstatusSecond;
    private ImageView ivScanAddhaar;
    private LinearLayout layout_1;
    private LinearLayout layout_2;
    private LinearLayout layout_3;
    private LinearLayout layout_4;
    ListView listViewOptions;
    LinearLayout llSpinner;
    RelativeLayout ll_cardamount;
    boolean mobNumberFilled;
    EditText mobileNo;
    ImageView mobleNumberTick;
    CountDownTimer myCountDownTimer;
    RelativeLayout outLay;
    private TextView plus_1000;
    private TextView plus_2000;
    private TextView plus_500;
    private TextView plus_5000;
    String[] popUpContents;
    LinearLayout popularBankLayout;
    PopupWindow popupWindowOptions;
    private View positiveAction;
    private RecyclerView recyclerViewOffers;
    CustomDialogNetworkRequest request;
    ScanQRModel scanQRModel;
    TextView selectedBankNameNew;
    LinearLayout selectedLayout;
    TextView serviceFeasiblity;
    boolean showCaptureButton;
    boolean showDeviceToast;
    TextView termsAndCond;
    ImageView termsCheck;
    TextInputLayout tilAadhaarNumber;
    private TextView tvClearDigitalId;
    private TextView tvDigViganForm;
    private TextView tvTips;
    TextView txtAdvisory;
    TextView txtBanknameFive;
    TextView txtBanknameFour;
    TextView txtBanknameOne;
    TextView txtBanknameThree;
    TextView txtBanknameTwo;
    LinearLayout txtSelectBank;
    TextView txtSelectedBank;
    LinearLayout txt_print;
    BalanceUpdate updateBal;
    View view;
    LinearLayout wallet_click_view;
    String selectedActionType = "Balance Enquiry";
    String selectedBankID = "";
    String adNumberView = "";
    private String digitalId = "";
    private String dldAadhaarFound = "N";
    String isWebViewOrBrowser = "";

    /**
     * Builds the Morpho PID options from the stored preferences and starts the Morpho RD service capture.
     */
    private void captureIntent() {
        try {
            // All ten Morpho options are read from keys ending in "_CW", so cash withdraw keeps
            // its own capture settings; a missing key yields an empty string that is passed
            // straight into the PID options.
            String fingerCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_CW", "");
            String fingerType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_CW", "");
            String format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_format&^%_CW", "");
            String pidVersion = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pid_ver&^%_CW", "");
            String timeOut = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_time_out&^%_CW", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pos&^%_CW", "");
            String optVersion = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_opt_ver&^%_CW", "");
            String iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_CW", "");
            String pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_CW", "");
            String env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_env&^%_CW", "");
            PidOption option = new PidOption(fingerCount, fingerType, iCount, pCount, format, pidVersion, timeOut, env, pos);
            PidOptions pidOption = new PidOptions(optVersion, option, new PidDemoOptionInfo(null, null, null, null),
                    new PidCustomOption(null));
            Serializer serializer = new Persister();
            ByteArrayOutputStream info_pidOption = new ByteArrayOutputStream();
            serializer.write(pidOption, info_pidOption);
            // The XML declaration is prepended by hand to the serialized PidOptions, so the
            // serializer output is expected to start at the root element without a declaration of
            // its own.
            String pidOptionString = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                    + Utility.readFile(new ByteArrayInputStream(info_pidOption.toByteArray()));
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.putExtra("PID_OPTIONS", pidOptionString);
            try {
                // Pinning the package sends the standard UIDAI capture action only to the Morpho
                // RD service; if that app is absent, the inner catch logs the error and tells the
                // user it is not installed.
                intent.setPackage("com.scl.rdservice");
                // The result arrives in onActivityResult with request code 2.
                startActivityForResult(intent, 2);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Toast.makeText(mContext, getResources().getString(in.calnoria.R.string.rd_morpho_not_installed), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void connectRDservice() {
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage("com.evolute.rdservice");
            // When no activity answers the capture action, only a toast is shown and execution
            // continues, so startActivityForResult then throws ActivityNotFoundException, which
            // the catch below swallows with a stack trace.
            if (mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0) {
                Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_SHORT).show();
            }
            intent.putExtra("PID_OPTIONS", getInputData());
            // The result comes back through onActivityResult under REQUEST_EVOLUTE_INITIATE
            // (3434), which is distinct from the Morpho request code 2 used in captureIntent.
            startActivityForResult(intent, REQUEST_EVOLUTE_INITIATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void dialogPermissionWithoutProceed(String title, String message) {

        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, message, "Proceed", getString(in.calnoria.R.string.exit), in.calnoria.R.layout.permission_dialog,
                    permission -> handlePermissionResult(permission));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * This static accessor exposes the advisory array to code holding a fragment reference; it
     * returns the array itself, so callers share the same instance.
     */
    public static String[] getAdvisoryTextList(CashWithdrawFragment fragment) {
        return fragment.advisoryTextList;
    }

    /**
     * Builds the Evolute RD service PID options XML from the stored preferences and the selected device.
     */
    private String getInputData() {
        // The inner ternary is only reached when glbConnSwitch is true, so the Connection param is
        // either absent or carries value "Y"; it is never emitted with "N".
        String connectionParam = glbConnSwitch
                ? "<Param name=\"Connection\" value=\"" + (glbConnSwitch ? "Y" : "N") + "\"/> "
                : "";
        // The format string is built by concatenation and String.format gets no arguments, so a
        // '%' in any stored preference value would be read as a format specifier and can throw;
        // the outer try in connectRDservice catches that and the capture intent is never sent.
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_opt_ver&^%_CW", "")
                + "\"><Opts env=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_env&^%_CW", "")
                + "\" fCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_CW", "")
                + "\"fType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_CW", "")
                + "\" iCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_CW", "")
                + "\" iType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_CW", "")
                + "\" pCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_CW", "")
                + "\" pType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_CW", "")
                + "\" format=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_format&^%_CW", "")
                + "\" pidVer=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pid_ver&^%_CW", "")
                + "\" timeout=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_time_out&^%_CW", "")
                + "\" otp=\"\" wadh=\"\" posh=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pos&^%_CW", "")
                + "\"/><Demo lang=\"07\"></Demo><CustOpts><Param name=\"" + glbDevname + "\" value=\"" + glbDevmac
                + "\"/> " + connectionParam + "</CustOpts></PidOptions>");
    }

    private void getIntroText() {
        try {
            // Each level below is a JSON string nested inside the previous object; a missing or
            // empty value makes the JSONObject constructor throw, and the outer catch logs it, so
            // nothing is shown.
            String json1 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
            JSONObject jsonObject1 = new JSONObject(json1);
            String payLoadDATA = jsonObject1.optString("payload");
            JSONObject jsonObject2 = new JSONObject(payLoadDATA);
            String aepsTip = jsonObject2.optString("aepswhatsAppTipFlag");
            JSONObject jsonObject3 = new JSONObject(aepsTip);
            String visibilityFlag = jsonObject3.optString("visibilityFlag");
            // The tip is processed only when visibilityFlag equals "Y" in any letter case;
            // optString never returns null, so the null check never changes the outcome.
            if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                try {
                    String finalValue = "";

                    // The Hindi pointer list is used when the language preference is unset,
                    // because Constants.HINDI_PREF is also the default value passed to getString.
                    String pointerDisplay = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                            .equalsIgnoreCase(Constants.HINDI_PREF) ? jsonObject3.optString("pointerDisplayHindi") : jsonObject3.optString("pointerDisplay");
                    JSONArray jsonArray = new JSONArray(pointerDisplay);
                    for (int ii = 0; ii < jsonArray.length(); ++ii) {
                        String e = jsonArray.getString(ii);
                        // Each entry is followed by a newline, so for ["a","b"] finalValue ends as
                        // "a\nb\n".
                        finalValue = finalValue + e + "\n";
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    private void getLeadGenAPI(String mService, String requestFor) {

        try {
            TordaZa.logEvent("CashWithdrawFragment LeadGen API transaction initiated");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The service name is stored before the request is sent so the response handler can tell
        // which service the lead was raised for.
        mServiceName = mService;

        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        jsonParams.put("requestFor", requestFor);
        jsonParams.put("serviceName", mService);

        // The response is delivered through this fragment's VolleyResponse callback and is tagged
        // with RESULT_LEAD_GEN_REQUEST_API.
        new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMap(Constants.LEAD_GEN_REQUEST_API, true, jsonParams, Constants.RESULT_LEAD_GEN_REQUEST_API, "");

        try {
            // Analytics logging sits in its own try so a failure there cannot undo the request
            // that has already been sent.
            KotlinCommonUtilityKt.userExApiRequest(Constants.LEAD_GEN_REQUEST_API, "CashWithdrawFragment", "LeadGen API", "POST", jsonParams.toString(), Constants.RESULT_LEAD_GEN_REQUEST_API);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
