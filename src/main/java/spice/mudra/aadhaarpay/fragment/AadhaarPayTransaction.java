package spice.mudra.aadhaarpay.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.adapter.AEPSAvailOptionsAdapter;
import spice.mudra.adapter.OffersSpecificServiceAdapter;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.fraudmonitoring.dialog.OnRFMCallback;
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
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Fragment for an Aadhaar Pay transaction. It reads fingerprints through RD service capture
 * intents, and its network results come back through the VolleyResponse callbacks, keyed by the
 * tag string passed with each request.
 */
public class AadhaarPayTransaction extends Fragment implements VolleyResponse, View.OnClickListener {

    public RDServiceInfo rdServiceInfo = null;
    private static final int REQUEST_CODE_MANTRA = 1001;
    private static final int REQUEST_CODE_MORPHO = 1002;
    private static final int REQUEST_CODE_ARATEK = 1003;
    private static final int REQUEST_CODE_MORPHO_L1 = 1004;
    private static final int REQUEST_CODE_BLUTOOTH = 22222;
    private final static int REQUEST_CODE_Device = 11111;
    private static final int REQUEST_CODE_INFO_PRECISION = 3333;
    private static final int REQUEST_CODE_INFO_PRECISION_L1 = 3334;
    private static final int REQUEST_CODE_CAPTURE_PRECISION_L1 = 3444;
    private static final int REQUEST_CODE_CAPTURE_PRECISION = 3443;
    private static final int REQUEST_CODE_CAPTURE_SECUGEN = 4445;
    private static final int REQUEST_EVOLUTE_INITIATE = 3434;
    private static final int RESULT_EVOLUTE = 2323;
    String[] popUpContents;
    PopupWindow popupWindowOptions;
    ListView listViewOptions;
    ImageView spinner_image;
    private RelativeLayout relMCC;
    TextView txtSelectedBank, serviceFeasiblity, selectedBankNameNew;
    TextView aadhaarTxt, aadhaarHintTxt;
    private TextView btnDigitalId, tvDigViganForm, tvChangeMCC, tvClearDigitalId;
    private String[] denomiList;
    private TextView plus_500, plus_1000, plus_2000, plus_5000, tvTips;
    String response_code = "";
    String bankImage = "";
    String isLogout = "";
    String isBankEnabled = "";
    String freshFactor = "";
    String address;
    Context mContext;
    private DisplayImageOptions options;
    private DisplayImageOptions optionBanks;
    private ImageLoader imageLoader;
    private Handler handler;
    ImageView imgBank;
    ProgressDialog progress;
    SharedPreferences pref;
    private View positiveAction;
    CustomDialogNetworkRequest request;
    RelativeLayout ll_cardamount;
    boolean mobNumberFilled;
    boolean aadhaarNumFilled;
    boolean amountFilled;
    ImageView mobleNumberTick, aadhaarNumberTick;
    EditText mobileNo, aid_no, amount, displayValueEdt;
    TextView termsAndCond;
    ImageView termsCheck;
    LinearLayout bankService;
    LinearLayout bindingLL;
    TextView bindingText;
    LinearLayout popularBankLayout;
    LinearLayout rlBottomSpinner;
    int bankPosition;

    ScanQRModel scanQRModel;
    List<String> getOffers;
    Dialog mOverlayDialog;
    CountDownTimer myCountDownTimer;
    DBClass db_operator;
    List<BankList> categoriesBankListPopular;
    TextView txtBanknameOne, txtBanknameTwo, txtBanknameThree, txtBanknameFour, txtBanknameFive, txtAdvisory;
    LinearLayout txtSelectBank, selectedLayout;
    LinearLayout bankLayoutOne, bankLayoutTwo, bankLayoutThree, bankLayoutFour, bankLayoutFive;
    ImageView imgBankOne, imgBankTwo, imgBankThree, imgBankFour, imgBankFive;
    int currentbankSelected = 0;
    boolean isLogin;
    BalanceUpdate updateBal;
    /**
     * Parallel to Devices. Index i of flags is the icon for Devices[i], so both arrays must be
     * reordered or extended together.
     */
    int[] flags = {R.drawable.mantra, R.drawable.morpho, R.drawable.precision_dropdown,
            R.drawable.secugen_dropdown, R.drawable.evolute, R.drawable.startek_round,
            R.drawable.tatvik_dropdown, R.drawable.next_dropdown, R.drawable.aratek_dropdown};
    String[] Devices = {"Mantra", "Morpho", "Precision", "Secugen", "Evolute", "Startek", "Tatvik", "Next",
            "Aratek"};
    AlertDialog alertDialogRdService;
    String selectedBankID = "";
    PidDataMorpho pidDataMorpho = null;
    RelativeLayout outLay;
    RelativeLayout change_rel;
    LinearLayout txt_print;
    FrameLayout imgScanQr;
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    String adNumberView = "";
    ImageView gotoHistory;

    //its bluetooth connection state
    private final boolean mBluetoothConnected = false;
    /**
     * The default action type is "Balance Enquiry" until the user changes it.
     */
    String selectedActionType = "Balance Enquiry";
    String bankSelected = "";
    private final String DeviceINFO_KEY = "DEVICE_INFO";
    private String pidDataBlock = "";

    boolean showCaptureButton;
    private boolean displayButton;
    private final Handler mHandler = new PrinterHandler();
    ImageView bankImg;
    ImageView imgMobileNumber;
    ImageView imgBankLogo;
    String bankNickName = "";
    String docType = "";
    private AEPSAvailOptionsAdapter aepsSelectionSpinner;
    String receiptAggre = "";
    boolean checkFlag = false;
    int WRITE_STORAGE = 31;
    private final boolean glbConnSwitch = false;
    private String glbDevname = "";
    private String glbDevmac = "";
    int CAMERA_PERMISSION = 30;
    String aadhaarSelectedValue = "";
    PopupWindow popupWindowDismiss = null;
    ArrayList<String> aadhaarTypeSpinnerList = new ArrayList<>();
    private OffersSpecificServiceAdapter adap;

    private final String PID_OPTIONS = "PID_OPTIONS";
    private final String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;
    private Serializer serializer = null;
    private String[] advisoryTextList;
    private boolean isExecuted = false;
    private ImageView ivScanAddhaar;

    private RelativeLayout constraintToolTip;
    TextInputLayout tilAadhaarNumber;
    private String digitalId = "";
    private String dldAadhaarFound = "N";
    private boolean isNeedToShowPassWord = false;
    private TextView tvSubCat;
    private RecyclerView recyclerViewOffers;
    private TextView tvDeviceName;
    /**
     * The finger count sent with captures is fixed at "1".
     */
    private final String fCount = "1";
    String fCountDevice = "1";
    String fTypeDevice = "0";
    String iCountDevice = "0";
    String pCountDevice = "0";

    /**
     * Evolute capture defaults to one finger, one iris and one photo, with every type set to "0".
     */
    String fCountEvolute = "1";
    String fTypeEvolute = "0";
    String iCountEvolute = "1";
    String iTypeEvolute = "0";
    String pCountEvolute = "1";
    String pTypeEvolute = "0";
    String evoluteData = "";
    private String scanFingerbutton = "N";
    private String withdrawStatus = "N";
    /**
     * Starts empty so the first call to callDeviceDetailsAPI always differs from getBavType() and
     * fires the aggregator fetch.
     */
    private String bavType = "";
    private LinearLayout layout_1;
    private LinearLayout layout_2;
    private LinearLayout layout_3;
    private LinearLayout layout_4;
    private RelativeLayout llSpinnerBottom;
    /**
     * Kept as a numeric string and starts at "0" rather than empty, so any later parsing sees a
     * number.
     */
    private String withdrawalAmount="0";
    Button btnStartCapture;
    LinearLayout llSpinner;
    RelativeLayout amount_text;

    private RelativeLayout relNote;
    String rfmNoteDeviceName;
    private TextView tvNote;

    /**
     * Risk-score callback. numberHit says which capture path paused for the score, and the request
     * id is passed on to that path's submit call.
     */
    private final OnRFMCallback mCallbackRfm = new OnRFMCallback() {

        @Override
        public void afterVideoSubmit() {
            //DO nothing.
        }

        @Override
        public void onLogoutFromTimeline() {
            //DO Nothing.
        }

        @Override
        public void onLogScoreSuccess(@Nullable String requestId, int numberHit) {

            // The branch values match the device families: 1 is the generic PidData flow, 2 is
            // Aratek, 3 is Morpho and 4 is Evolute XML. Any other value is ignored, and no request
            // is sent.
            if(numberHit==1){
                getParamsforAmountApiHit(pidData, rfmNoteDeviceName,requestId);
            }else if(numberHit==2){
                getParamsforAmountAratekApiHit(pidDataAratek,requestId);
            }else if(numberHit==3){
                getParamsforAmountMorphoApiHit(pidDataMorpho,requestId);
            }else if(numberHit==4){
                createAuthXMLRegisteredApiHit(evoluteData,requestId);
            }

        }
    };

    @SuppressLint("ClickableViewAccessibility")
    private void addRightIconClick() {
        try{
            tilAadhaarNumber.setEndIconOnClickListener(view -> onRightIconClick(view));
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Starts AEPS authentication with the given aggregator. The reply arrives under the tag
     * "aeps_authentication".
     */
    private void authenticateAeps(String receiptAggre) {
        try{
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("token",CommonUtility.getAuth());
            params.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("aggregator",receiptAggre);
            // The service id "200" is also sent by callDeviceDetailsAPI. Both requests must carry
            // the same id.
            params.put("serviceId","200");
            params.put("transType",AEPSAuthValidation.Companion.getTransType());
            params.put("bav",getBavType());
            // Logs the outgoing request for user-experience tracking before the real call. This
            // log is separate from the network request below.
            KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL+"auth/init/APP","AadhaarPayBaseActivity","auth","POST",params.toString(),"AEPS_AUTH");
            new CustomDialogNetworkRequest(this,mContext).makePostRequestObjetMap(Constants.AEPS_CORE_URL+"auth/init/APP", true, params, "aeps_authentication", "");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Fetches the aggregator for the current device type. The reply is tagged "FETCH_AGG".
     */
    private void callDeviceDetailsAPI() {
        try{
            // The request goes out only when the device type has changed since the last fetch.
            // Repeat calls with the same type send nothing.
            if(!bavType.equalsIgnoreCase(getBavType())){
                // bavType is updated before the request is sent. If the request fails, a retry
                // with the same type is skipped.
                bavType = getBavType();
                HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(mContext);
                params.put("token",CommonUtility.getAuth());
                params.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("serviceId","200");
                params.put("deviceType", bavType);
                // The transaction type is fixed at "AP" here, while authenticateAeps takes it from
                // AEPSAuthValidation.
                params.put("transType","AP");
                params.put("mode","APP");
                KotlinCommonUtilityKt.userExApiRequest(Constants.Core_Url_Pricing+"fetch/agg/app","AadhaarPayBaseActivity","auth","POST",params.toString(),"fetch aggregator");
                new CustomDialogNetworkRequest(this,mContext).makePostRequestObjetMap(Constants.Core_Url_Pricing+"fetch/agg/app", true, params, "FETCH_AGG", "");
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds PID options from the stored Morpho settings and launches the standard RD service
     * capture aimed at the Morpho package. The result arrives in onActivityResult with request
     * code 2, not with the REQUEST_CODE_MORPHO constant.
     */
    private void captureIntent() {
        try{
            // Any setting that was never saved comes back as an empty string. The option XML is
            // then built with empty attributes, and no error is raised here.
            String fCOunt = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_AP", "");
            String fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_AP", "");
            String format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_format&^%_AP", "");
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pos&^%_AP", "");
            String optVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_opt_ver&^%_AP", "");
            String iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_AP", "");
            String pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_AP", "");
            String env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_env&^%_AP", "");
            PidOption pidOption = new PidOption(fCOunt, fType, iCount, pCount, format, pidVer, timeout, env, pos);
            // The demographic and custom option blocks are created with null contents so that the
            // serializer still produces the elements the PidOptions structure expects.
            PidDemoOptionInfo pidDemoOptionInfo = new PidDemoOptionInfo(null, null, null, null);
            PidCustomOption pidCustomOption = new PidCustomOption(null);
            PidOptions pidOptions = new PidOptions(optVer, pidOption, pidDemoOptionInfo, pidCustomOption);
            Serializer serializer = new Persister();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            serializer.write(pidOptions, baos);
            // Persister writes no XML declaration, so one is added by hand in front of the
            // serialized options.
            String pidoption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + Utility.readFile(new ByteArrayInputStream(baos.toByteArray()));
            Intent in = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            in.putExtra(PID_OPTIONS, pidoption);

            // The inner try handles a missing RD service app on its own, with a toast. The outer
            // try only logs failures that happen while building the options.
            try {
                // Pinning the package sends the capture to the Morpho service only, rather than to
                // any app that handles the CAPTURE action.
                in.setPackage("com.scl.rdservice");
                startActivityForResult(in, 2);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Toast.makeText(mContext, getResources().getString(R.string.rd_morpho_not_installed), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Same as captureIntent, but sent to the L1 Morpho package. It reads the same preference keys
     * and also returns with request code 2, so the result handling cannot tell the two apart by
     * code.
     */
    private void captureMorphoL1Intent() {
        try {
            String fCOunt = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_AP", "");
            String fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_AP", "");
            String format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_format&^%_AP", "");
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pos&^%_AP", "");
            String optVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_opt_ver&^%_AP", "");
            String iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_AP", "");
            String pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_AP", "");
            String env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_env&^%_AP", "");
            PidOption pidOption = new PidOption(fCOunt, fType, iCount, pCount, format, pidVer, timeout, env, pos);
            PidDemoOptionInfo pidDemoOptionInfo = new PidDemoOptionInfo(null, null, null, null);
            PidCustomOption pidCustomOption = new PidCustomOption(null);
            PidOptions pidOptions = new PidOptions(optVer, pidOption, pidDemoOptionInfo, pidCustomOption);
            Serializer serializer = new Persister();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            serializer.write(pidOptions, baos);
            String pidoption = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + Utility.readFile(new ByteArrayInputStream(baos.toByteArray()));
            Intent in = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            in.putExtra(PID_OPTIONS, pidoption);
            try {
                in.setPackage(Constants.MORPHO_L1_APP_PACKAGAE);
                startActivityForResult(in, 2);
            } catch (Exception e) {
                Crashlytics.logException(e);
                Toast.makeText(mContext, getResources().getString(R.string.rd_morpho_not_installed), Toast.LENGTH_SHORT).show();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

}
