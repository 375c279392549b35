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
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.InputType;
import com.google.gson.Gson;
import com.tordaza.TordaZa;
import java.io.StringWriter;
import org.json.JSONArray;
import org.json.JSONObject;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.rennetix.model.ModelMCC;
import spice.mudra.utils.AlertManagerKt;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.google.zxing.integration.android.IntentIntegrator;
import java.lang.ref.WeakReference;
import kotlin.Triple;
import kotlin.Unit;
import org.json.JSONException;
import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.fraudmonitoring.RFMLogScoreUpdate;
import spice.mudra.fraudmonitoring.TTDataSubModelsKt;
import spice.mudra.fraudmonitoring.dialog.BlockingCats;
import spice.mudra.model.AobThresholdResponse;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.voicefeatures.UtilService;
import android.content.ActivityNotFoundException;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import kotlin.jvm.functions.Function2;
import spice.mudra.EKYCModule.Common;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import spice.mudra.dmt2_0.fragments.CustomProgressBar;
import spice.mudra.utils.AEPSNetworkRequestClass;
import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import java.io.IOException;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.mantra_module.model.startek.Info;
import androidx.core.content.ContextCompat;
import android.app.DownloadManager;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Environment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.Random;
import java.util.Set;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import android.app.Activity;
import android.os.BaseBundle;
import android.text.TextUtils;
import com.google.zxing.integration.android.IntentResult;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.precision.SplitXML;
import spice.mudra.printer.DeviceListActivity;
import android.Manifest;
import android.view.inputmethod.InputMethodManager;
import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.aepsrevamp.fragment.AepsSelectDeviceDialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.ViewGroup;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import spice.mudra.aadhaarpay.activity.AadhaarPaySummary;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import spice.mudra.aeps.models.DeviceDetailResponse;
import spice.mudra.aeps.models.auth.AEPSAuthResponse;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.widget.AdapterView;
import android.widget.RatingBar;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import spice.mudra.activity.FeedbackActivity;
import java.util.Collections;
import spice.mudra.bindingadapters.WidgetViewBinding;
import spice.mudra.utils.Act_BTDiscovery;
import android.bluetooth.BluetoothAdapter;
import android.os.Message;
import android.widget.BaseAdapter;
import spice.mudra.dmt2_0.viewmodels.EnumBioDevices;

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
    /**
     * Holds "Y" when a scanned digital ID QR carried an Aadhaar number and "N" otherwise; it stays
     * unset until a QR is processed.
     */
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
            tilAadhaarNumber.setEndIconOnClickListener(view -> enablePasswordFieldOnClick(view));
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

    /**
     * Fills the five "popular bank" slots from a fixed list. The list position decides which view
     * shows which bank: index 0 goes to the One views, index 4 to the Five views.
     */
    private void getLocalDBBankList() {

        try {
            db_operator = db_operator.getDBAdapterInstance(mContext);

            categoriesBankListPopular = new ArrayList<>();
            BankList bankList = new BankList();
            bankList.setBankName("State Bank of India");
            bankList.setBankID("607094");
            bankList.setNickName("");
            bankList.setIsEnabled("1");

            categoriesBankListPopular.add(bankList);

            BankList bankList1 = new BankList();
            bankList1.setBankName("Allahabad Bank");
            bankList1.setBankID("608112");
            bankList1.setNickName("");
            bankList1.setIsEnabled("1");
            categoriesBankListPopular.add(bankList1);

            BankList bankList2 = new BankList();
            bankList2.setBankName("Punjab National Bank");
            bankList2.setBankID("607027");
            bankList2.setNickName("");
            bankList2.setIsEnabled("1");
            categoriesBankListPopular.add(bankList2);

            BankList bankList3 = new BankList();
            bankList3.setBankName("Bank of Baroda");
            bankList3.setBankID("606985");
            bankList3.setNickName("");
            bankList3.setIsEnabled("1");
            categoriesBankListPopular.add(bankList3);

            BankList bankList4 = new BankList();
            bankList4.setBankName("Corporation Bank");
            bankList4.setBankID("607184");
            bankList4.setNickName("");
            bankList4.setIsEnabled("1");
            categoriesBankListPopular.add(bankList4);

        } catch (Exception e) {
            e.printStackTrace();
        }


        // With fewer than five entries, get() throws partway through. Views after the failing
        // index keep their previous text, while the earlier views are already set.
        try {
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // A null or empty logo falls back to bank_default. One exception stops the remaining logos
        // from loading, because all five share a single try block.
        try {
            if (categoriesBankListPopular.get(0).getLogo() != null && !categoriesBankListPopular.get(0).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
            } else {
                imgBankOne.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(1).getLogo() != null && !categoriesBankListPopular.get(1).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
            } else {
                imgBankTwo.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(2).getLogo() != null && !categoriesBankListPopular.get(2).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
            } else {
                imgBankThree.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(3).getLogo() != null && !categoriesBankListPopular.get(3).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
            } else {
                imgBankFour.setImageResource(R.drawable.bank_default);
            }
            if (categoriesBankListPopular.get(4).getLogo() != null && !categoriesBankListPopular.get(4).getLogo().equalsIgnoreCase("")) {
                ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
            } else {
                imgBankFive.setImageResource(R.drawable.bank_default);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }


    /**
     * Maps the device type chosen on the base activity to a biometric type string, comparing
     * case-insensitively. Any value other than the Mantra L1 iris constant or "Face scan" is
     * treated as a fingerprint device, including unknown values. A null deviceType throws.
     */
    private String getBavType() {
        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
            return "IRIS";
        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("Face scan")) {
            return "FAD";
        } else {
            return "FPD";
        }
    }

    /**
     * Builds the Evolute PidOptions XML by joining strings, reading each attribute from default
     * preferences under an "evolute_..._AP" key. A missing key gives an empty attribute. Values
     * are inserted without XML escaping, so a stored quote or angle bracket changes the document's
     * structure. A null glbDevname or glbDevmac becomes the text "null" in CustOpts.
     */
    private String getInputData() {
        String pidOption = "";
        // The joined text is passed to String.format with no arguments. Any '%' in a stored value
        // is therefore read as a format specifier.
        pidOption = String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_opt_ver&^%_AP", "") + "\"><Opts env=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_env&^%_AP", "") + "\" fCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_AP", "") + "\""
                + "fType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_AP", "")
                + "\" iCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_AP", "")
                + "\" iType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_AP", "")
                + "\" pCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_AP", "")
                + "\" pType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_AP", "")
                + "\" format=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_format&^%_AP", "")
                + "\" pidVer=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pid_ver&^%_AP", "")
                + "\" timeout=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_time_out&^%_AP", "")
                + "\" otp=\"\" wadh=\"\" posh=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pos&^%_AP", "") + "\"/>"
                + "<Demo lang=\"07\"></Demo><CustOpts><Param name=\"" + glbDevname + "\" value=\""
                + glbDevmac + "\"/> </CustOpts></PidOptions>");

        return pidOption;
    }

    /**
     * Fires the UIDAI fingerprint capture intent at the Evolute RD service. The PID options XML
     * from getInputData() goes in the PID_OPTIONS extra. The result comes back under request code
     * 3434, so any result handler must check that same code.
     */
    private void connectRDservice() {
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage("com.evolute.rdservice");
            // The availability check only shows a toast. The launch is still attempted afterwards.
            // If no activity resolves, startActivityForResult throws, and the catch block below
            // swallows that.
            boolean pIntent = mContext.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() > 0;
            if (!pIntent) {
                Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_SHORT).show();
            }
            intent.putExtra("PID_OPTIONS", getInputData());
            startActivityForResult(intent, 3434);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each call flips the Aadhaar field between masked and visible digits, and the end icon
     * changes to match. isNeedToShowPassWord records which state the next call will switch to.
     */
    private void enablePassWordField() {
        try {
            if (isNeedToShowPassWord) {
                isNeedToShowPassWord = false;
                // Value 2 is View.IMPORTANT_FOR_AUTOFILL_NO, so autofill ignores the field in both
                // states. The API is only present from API level 26, hence the version check.
                if (android.os.Build.VERSION.SDK_INT >= 26) {
                    aid_no.setImportantForAutofill(2);
                }
                tilAadhaarNumber.setEndIconDrawable(R.drawable.pass_hidden);
                aid_no.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                // setInputType can move the cursor, so the cursor is put back after the last
                // digit.
                aid_no.setSelection(aid_no.length());

            } else {
                if (Build.VERSION.SDK_INT >= 26) {
                    aid_no.setImportantForAutofill(2);
                }
                tilAadhaarNumber.setEndIconDrawable(R.drawable.pass_view);
                aid_no.setInputType(InputType.TYPE_CLASS_NUMBER
                        | InputType.TYPE_NUMBER_VARIATION_NORMAL);
                aid_no.setSelection(aid_no.length());
                isNeedToShowPassWord = true;
            }

        } catch (Exception e) {
            Crashlytics.logException(e);

        }

    }

    /**
     * The device flag preference is expected to hold "flag|message". The first part must be "Y" to
     * enable the check, and the second part becomes the popup text. A value without a '|' makes
     * arr[1] throw; the outer catch logs it and no popup appears.
     */
    private void checRdServiceUpdate(String mDevice){
        try {
            TordaZa.logEvent("check RdServiceUpdate ");
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            if (mDevice.equalsIgnoreCase("MANTRA")) {
                String mantra= sharedPreferences.getString(Constants.RD_MANTRA_FLAG, "");
                String arr[] = mantra.split("\\|");
                if (CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")&&arr[0].equalsIgnoreCase("Y")) {

                    try {
                        PackageInfo pInfo = mContext.getPackageManager().getPackageInfo("com.mantra.rdservice", 0);
                        // The popup is shown whenever the installed RD service version differs
                        // from the stored version string, not only when the installed one is
                        // older. An empty stored version therefore always triggers it.
                        if (!pInfo.versionName.equals(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_MANTRA_VERSION, ""))) {
                            showRdServicePopup("com.mantra.rdservice","MANTRA - Aadhaar Pay",arr[1]);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Crashlytics.logException(e);
                    }
                }


            } else if (mDevice.equalsIgnoreCase("MORPHO")) {
                String morpho= sharedPreferences.getString(Constants.RD_MORPHO_FLAG, "");
                String arr1[] = morpho.split("\\|");
                if (CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")&&arr1[0].equalsIgnoreCase("Y")) {

                    try {
                        // This branch uses requireContext(), which throws if the fragment is
                        // detached. The Mantra branch uses mContext instead.
                        PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo("com.scl.rdservice", 0);
                        if (!pInfo.versionName.equals(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_MORPHO_VERSION, ""))) {
                            showRdServicePopup("com.scl.rdservice","MORPHO - Aadhaar Pay",arr1[1]);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    /**
     * The tooltip preference is JSON nested as strings. The outer object's "payload" is itself a
     * JSON string, whose "aepswhatsAppTipFlag" is another JSON string, so each level is parsed
     * again. A missing or empty level makes new JSONObject throw, and the outer catch logs it.
     */
    private void getIntroText() {
        try{
            String voiceAssist="";
        String strAepsTooltip = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");

        JSONObject jsonObjectHistoryDetails = null;

        jsonObjectHistoryDetails = new JSONObject(strAepsTooltip);
        strAepsTooltip = jsonObjectHistoryDetails.optString("payload");
        jsonObjectHistoryDetails = new JSONObject(strAepsTooltip);
        strAepsTooltip = jsonObjectHistoryDetails.optString("aepswhatsAppTipFlag");
        jsonObjectHistoryDetails = new JSONObject(strAepsTooltip);

        String strVisibility=jsonObjectHistoryDetails.optString("visibilityFlag");
        if(strVisibility!=null && strVisibility.equalsIgnoreCase("Y")){
            try {
                // With no language preference stored, Hindi is assumed, so the Hindi pointer list
                // is read.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF))
                    strVisibility = jsonObjectHistoryDetails.optString("pointerDisplayHindi");
                else
                    strVisibility = jsonObjectHistoryDetails.optString("pointerDisplay");

                // The pointer entries are joined one per line into voiceAssist. The result stays
                // local to this method.
                JSONArray jsonArrayName = new JSONArray(strVisibility);
                for (int i = 0; i < jsonArrayName.length(); i++) {
                    String naration = jsonArrayName.getString(i);
                    voiceAssist = voiceAssist + naration + "\n";
                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }
        }

        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }


    /**
     * Returns the sub-category of the MCC list entry whose catId equals the stored MCC_CODE_. It
     * returns an empty string when nothing matches. If several entries match, the last one wins.
     */
    private String getMccCategory() {
        Gson gson = new Gson();
        String strMCCCategory = pref.getString("MCC_CODE_DATA_LISTING_", "");
        // Gson returns null for an empty stored string, which the null check below covers.
        ModelMCC modelMCC = gson.fromJson(strMCCCategory, ModelMCC.class);
        String subCategory = "";

        if (modelMCC != null) {
            if (modelMCC.getPayload() != null && modelMCC.getPayload().getList() != null) {
                try {
                    for (ModelMCC.Payload.ListData li : modelMCC.getPayload().getList()
                    ) {
                        // A non-numeric MCC_CODE_ makes parseInt throw. The catch then ends the
                        // loop and returns the sub-category found so far. The default "0" matches
                        // only an entry whose catId is 0.
                        if (li.getCatId() != null && pref.getString("MCC_CODE_", "0") != null && li.getCatId() == Integer.parseInt(pref.getString("MCC_CODE_", "0"))) {
                            if (li.getSubCategory() != null) {
                                subCategory = li.getSubCategory();
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        return subCategory;
    }

    /**
     * Both choices go through the same callback. It reruns the base activity's AEPS request only
     * while the fragment still has a context and an activity.
     */
    private void dialogPermissionWithoutProceed(String title,String dialogText) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, dialogText, "Proceed", getString(R.string.exit), R.layout.permission_dialog, b -> {
               if(mContext!=null && getActivity()!=null){
                   ((AadhaarPayBaseActivity)getActivity()).getAEPSData();
               }
                return null;
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Builds the Startek PidOptions XML by serialising the Opts model with Simple XML. Any failure
     * returns null, so callers must handle a null value. iType and pType are not set here, unlike
     * the Mantra iris variant.
     */
    private String getPIDOptionStartek() {
        String pidOptionString = null;
        try {
            String timeoutUIDAI = "", posh = "", pidver = "";
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            pidver = sharedPreferences.getString("startek_pid_ver&^%_AP", "");
            timeoutUIDAI = sharedPreferences.getString("startek_time_out&^%_AP", "");
            posh = sharedPreferences.getString("startek_pos&^%_AP", "");

            Opts objOpts = new Opts();
            objOpts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_AP", "");
            objOpts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_AP", "");
            objOpts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_AP", "");
            objOpts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_AP", "");
            objOpts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_format&^%_AP", "");
            objOpts.pidVer = pidver;
            objOpts.timeout = timeoutUIDAI;
            objOpts.posh = posh;
            objOpts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_env&^%_AP", "");
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_AP", "");
            pidOptions.Opts = objOpts;
            // A new local Persister is created on each call; the serializer field is not used
            // here.
            Serializer serializer = new Persister();
            StringWriter pidOptionsXML = new StringWriter();
            serializer.write(pidOptions, pidOptionsXML);
            pidOptionString = pidOptionsXML.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOptionString;
    }

    /**
     * Same construction as the Startek options, but with keys from the "mantra_..._AP" preference
     * family.
     */
    private String getPIDOptionsMantra() {
        String pidOptionString = null;
        try {
            String timeoutUIDAI = "", posh = "", pidver = "";
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            pidver = sharedPreferences.getString("mantra_pid_ver&^%_AP", "");
            timeoutUIDAI = sharedPreferences.getString("mantra_time_out&^%_AP", "");
            posh = sharedPreferences.getString("mantra_pos&^%_AP", "");

            Opts objOpts = new Opts();
            objOpts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_AP", "");
            objOpts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_AP", "");
            objOpts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_AP", "");
            objOpts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_AP", "");
            objOpts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_AP", "");
            objOpts.pidVer = pidver;
            objOpts.timeout = timeoutUIDAI;
            objOpts.posh = posh;
            objOpts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_AP", "");
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_AP", "");
            pidOptions.Opts = objOpts;
            Serializer serializer = new Persister();
            StringWriter pidOptionsXML = new StringWriter();
            serializer.write(pidOptions, pidOptionsXML);
            pidOptionString = pidOptionsXML.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOptionString;
    }

    // get the Mantra iris PID options from preference
    private String getPIDOptionsMantraIrisL1() {
        String pidOptionString = null;
        try {
            String timeoutUIDAI = "", posh = "", pidver = "";
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            pidver = sharedPreferences.getString("mantra_iris_pid_ver_CW", "");
            timeoutUIDAI = sharedPreferences.getString("mantra_iris_time_out_CW", "");
            posh = sharedPreferences.getString("mantra_iris_pos_CW", "");

            Opts objOpts = new Opts();
            objOpts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count_CW", "");
            objOpts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_finger_type_CW", "");
            objOpts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_i_count_CW", "");
            objOpts.iType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_i_type_CW", "");
            objOpts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_p_count_CW", "");
            objOpts.pType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_p_type_CW", "");
            objOpts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_format_CW", "");
            objOpts.pidVer = pidver;
            objOpts.timeout = timeoutUIDAI;
            objOpts.posh = posh;
            objOpts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_env_CW", "");
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_iris_opt_ver_CW", "");
            pidOptions.Opts = objOpts;
            Serializer serializer = new Persister();
            StringWriter pidOptionsXML = new StringWriter();
            serializer.write(pidOptions, pidOptionsXML);
            pidOptionString = pidOptionsXML.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOptionString;
    }

    /**
     * Same construction as the other fingerprint options, using "ARATEK_..._AP" keys. Only this
     * variant sets otp, to the literal "otp".
     */
    private String getPIDOptionsAratek() {
        String pidOptionString = null;
        try {
            String timeoutUIDAI = "", posh = "", pidver = "";
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mContext);

            pidver = sharedPreferences.getString("ARATEK_pid_ver&^%_AP", "");
            timeoutUIDAI = sharedPreferences.getString("ARATEK_time_out&^%_AP", "");
            posh = sharedPreferences.getString("ARATEK_pos&^%_AP", "");

            Opts objOpts = new Opts();
            objOpts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_AP", "");
            objOpts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_AP", "");
            objOpts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_AP", "");
            objOpts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_AP", "");
            objOpts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_AP", "");
            objOpts.pidVer = pidver;
            objOpts.timeout = timeoutUIDAI;
            objOpts.otp = "otp";
            objOpts.posh = posh;
            objOpts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_AP", "");
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_AP", "");
            pidOptions.Opts = objOpts;
            Serializer serializer = new Persister();
            StringWriter pidOptionsXML = new StringWriter();
            serializer.write(pidOptions, pidOptionsXML);
            pidOptionString = pidOptionsXML.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOptionString;
    }

    /**
     * Builds the PID options XML for this device family from the "NEXT_" preference keys. A key
     * that was never saved becomes an empty attribute, not an omitted one. Returns null if
     * serialization throws, so callers must handle null.
     */
    private String getPIDOptionsNext() {
        String pidOptions = null;
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_AP", "");
            Opts opts = new Opts();
            opts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_AP", "");
            opts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_AP", "");
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_AP", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_AP", "");
            opts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_AP", "");
            // pidVer, timeout and posh were read into locals above and are assigned here. The opts
            // "pidVer" and the outer obj.ver come from two different keys ("pid_ver" and
            // "opt_ver").
            opts.pidVer = ver;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_AP", "");

            spice.mudra.mantra_module.model.PidOptions obj = new spice.mudra.mantra_module.model.PidOptions();
            obj.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_AP", "");
            obj.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(obj, writer);
            pidOptions = writer.toString();
        } catch (Exception e) {
            e.toString();
        }

        return pidOptions;
    }

    /**
     * Same layout as getPIDOptionsNext but reads the "precision_" keys; it also returns null on
     * failure.
     */
    private String getPIDOptionsPrecision() {
        String pidOptions = null;
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_AP", "");
            Opts opts = new Opts();
            opts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_AP", "");
            opts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_AP", "");
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_AP", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_AP", "");
            opts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_AP", "");
            opts.pidVer = ver;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_AP", "");

            spice.mudra.mantra_module.model.PidOptions obj = new spice.mudra.mantra_module.model.PidOptions();
            obj.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_AP", "");
            obj.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(obj, writer);
            pidOptions = writer.toString();
        } catch (Exception e) {
            e.toString();
        }

        return pidOptions;
    }

    /**
     * Same layout as getPIDOptionsNext but reads the "secugen_" keys; it also returns null on
     * failure.
     */
    private String getPIDOptionsSecugen() {
        String pidOptions = null;
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_AP", "");
            Opts opts = new Opts();
            opts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_AP", "");
            opts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_AP", "");
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_AP", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_AP", "");
            opts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_AP", "");
            opts.pidVer = ver;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_AP", "");

            spice.mudra.mantra_module.model.PidOptions obj = new spice.mudra.mantra_module.model.PidOptions();
            obj.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_AP", "");
            obj.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(obj, writer);
            pidOptions = writer.toString();
        } catch (Exception e) {
            e.toString();
        }

        return pidOptions;
    }

    /**
     * Same layout as getPIDOptionsNext but reads the "tatvik_" keys; it also returns null on
     * failure.
     */
    private String getPIDOptionsTatvik() {
        String pidOptions = null;
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_AP", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_AP", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_AP", "");
            Opts opts = new Opts();
            opts.fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_AP", "");
            opts.fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_AP", "");
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_AP", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_AP", "");
            opts.format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_AP", "");
            opts.pidVer = ver;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_AP", "");

            spice.mudra.mantra_module.model.PidOptions obj = new spice.mudra.mantra_module.model.PidOptions();
            obj.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_AP", "");
            obj.Opts = opts;
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(obj, writer);
            pidOptions = writer.toString();
        } catch (Exception e) {
            e.toString();
        }

        return pidOptions;
    }

    /**
     * The analytics event and the voice playback are in separate try blocks, so a failure in
     * logging never stops the spoken confirmation.
     */
    private void getVoiceConfirmationData(String amountForVoice, String transType) {
        try {
            String voice_language = pref.getString(Constants.VOICE_LANG_CODE, "");
            MudraApplication.setGoogleEvent("AadhaarPay Voice Confirmation Done " + transType + " Lang " + voice_language, "Played", "AadhaarPay Voice Confirmation");
            TordaZa.logEvent("AadhaarPay Voice Confirmation Done");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            Intent txtService = new Intent(mContext, UtilService.class);
            txtService.putExtra("AMOUNT", amountForVoice);
            txtService.putExtra("PRODUCT", "AADHARPAY");
            txtService.putExtra("LANG_TYPE",pref.getString(Constants.VOICE_LANG_CODE,""));
            txtService.putExtra("TRANS_STATUS", transType);
            mContext.startService(txtService);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the typed amount as udf2 without validation. The result is routed back by the tag
     * "aobservicethresholdresult^&^%#&%*@&", so that tag must match the one the response handler
     * checks for.
     */
    private void hitThresholdApi(String service_type) {
        try {
            HashMap hmap = CommonUtility.getBasicUrlParamsJson(getActivity());
            hmap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
            hmap.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            hmap.put("requestType", "APP");
            hmap.put("udf1", service_type);
            hmap.put("udf2", amount.getText().toString());

            CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(AadhaarPayTransaction.this, mContext);
            networkRequest.makePostHeaderRequestObjetMap(
                    Constants.AOB_SERVICE_THRESHOLD + "block/service/v1", Boolean.FALSE, hmap, "aobservicethresholdresult^&^%#&%*@&","");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns true only when the risk check puts this transaction in a blocking category and a
     * score update has been started with mCallbackRfm, so the caller must stop the normal flow and
     * let that callback drive what comes next. Any exception, a disabled feature or a disallowed
     * amount returns false, so a failure in the check never blocks a transaction.
     */
    private boolean isSMAFraud(String pidData, int hit_number) {
        try {
            if (TTDataSubModelsKt.isRfmFeatureEnabled() && TTDataSubModelsKt.isAmountAllowedForRFM(amount.getText().toString())) {
                // The amount falls back to 0 when the field is not a plain integer, for example
                // "100.50" or an empty field, and the risk category is still computed with 0.
                int amount = 0;
                try {
                    amount = Integer.parseInt(this.amount.getText().toString());
                } catch (NumberFormatException ignored) {
                }

                try {
                    // Latitude and longitude default to the string "0" when no location has been
                    // stored, so the category is computed even without a saved position.
                    Triple<Integer, String, String> resultTriple = TTDataSubModelsKt.rfmCategory(requireActivity(), pidData, pref.getString(Constants.LATITUDE_LOCATION, "0"), pref.getString(Constants.LONGITUDE_LOCATION, "0"), "", amount);
                    if (resultTriple.getFirst() == BlockingCats.ONE.cat()) {
                        // "N#" plus the Aadhaar Pay service marks that no init call is needed for
                        // this service, while category TWO below stores "Y#" for the same service.
                        // Whatever reads "rfminitapirequired" depends on this "flag#scope" format.
                        PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("rfminitapirequired", "N#" + SpiceAllServices.getAADHAARPAY()).apply();

                        new RFMLogScoreUpdate(new WeakReference<>(requireActivity()), resultTriple, "AADHARPAY", hit_number, pidData, mCallbackRfm);
                        return true;
                    } else if (resultTriple.getFirst() == BlockingCats.TWO.cat()) {
                        PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("rfminitapirequired", "Y#" + SpiceAllServices.getAADHAARPAY()).apply();

                        new RFMLogScoreUpdate(new WeakReference<>(requireActivity()), resultTriple, "AADHARPAY", hit_number, pidData, mCallbackRfm);
                        return true;
                    } else if (resultTriple.getFirst() == BlockingCats.THREE.cat() || resultTriple.getFirst() == BlockingCats.FOUR.cat()) {
                        // Init API required for all services
                        PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("rfminitapirequired", "Y#ALL").apply();
                        new RFMLogScoreUpdate(new WeakReference<>(requireActivity()), resultTriple, "AADHARPAY", hit_number, pidData, mCallbackRfm);
                        return true;
                    } else {
                        return false;
                    }
                } catch (Exception e) {
                    // This inner catch only logs, so an exception thrown while computing the
                    // category continues to the final return false.
                    MudraApplication.setGoogleEvent("RFM AAdhaarPay Exception ADPV", "Calculation", "RFM AAdhaarPay Exception " + e.getMessage());
                }
            }
        } catch (Exception e) {
            MudraApplication.setGoogleEvent("RFM AAdhaarPay Exception ADPE", "Calculation", "RFM AAdhaarPay Exception " + e.getMessage());
        }
        return false;
    }

    private void enablePasswordFieldOnClick(View view) {
        enablePassWordField();
    }

    /**
     * Returns null, which this code hands back wherever a Kotlin Unit is expected. Settings is
     * opened only after a permanent denial; an ordinary denial does nothing.
     */
    private Unit openAppSettingsOnDenied(Boolean neverAskAgain) {
        if (neverAskAgain) {
            try {
                Intent intent = new Intent();
                intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * Every installed launcher app whose package matches either RD service is started, so if both
     * are installed both launches run one after the other.
     */
    private Unit launchRdServiceApps() {
        try {
            Intent rdAppIntent = new Intent(Intent.ACTION_MAIN, null);
            rdAppIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Casts mContext to AadhaarPayBaseActivity, so this fragment must be hosted by that
            // activity or the cast throws. The exception is caught and logged, and nothing is
            // launched.
            PackageManager packageManager = ((AadhaarPayBaseActivity) mContext).getPackageManager();

            List<ResolveInfo> rdApps = packageManager.queryIntentActivities(rdAppIntent, 0);

            for (ResolveInfo ri : rdApps) {
                String appPackageName = ri.activityInfo.packageName;

                if (appPackageName.equalsIgnoreCase("com.scl.rdservice")) {
                    Intent intent = packageManager.getLaunchIntentForPackage(ri.activityInfo.packageName);
                    startActivity(intent);
                } else if (appPackageName.equalsIgnoreCase(Constants.MORPHO_L1_APP_PACKAGAE)) {
                    Intent intent = packageManager.getLaunchIntentForPackage(ri.activityInfo.packageName);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private Unit selectDeviceCallback(String name) {
        updateSelectedDevice(name);
        return null;
    }

    private void refreshMccSubCategory() {
        updateMccSubCategory();
    }

    private Unit logoutAndOpenLogin() {
        try {
            // Both values are cleared with commit() and not apply(), so they are written before
            // the login screen starts. CLEAR_TASK then removes this task's existing activities
            // from the back stack.
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("test_test", "").commit();
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.CSR_ID, "").commit();
            final Intent intent3 = new Intent(mContext, LoginActivity.class);
            intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent3);
            ((AadhaarPayBaseActivity) mContext).finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return null;
    }

    /**
     * From Android N onward, camera and storage permission is checked again before scanning, and
     * requested with CAMERA_PERMISSION if missing. Below N the scan starts right away once the
     * permission callback reports it was granted.
     */
    private Unit scanAadhaarQrOnGranted(Boolean isGranted) {
        if (isGranted) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked", "Scan Adhaar QR Aadhaar Pay");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        // Camera 0 is used, which is normally the rear camera.
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(),
                            in.calnoria.R.string.app_name, CAMERA_PERMISSION);
                }

            } else {
                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked", "Scan Adhaar QR Aadhaar Pay");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }
        return null;
    }

    /**
     * Continues to the confirm dialog only for an "AADHARPAY" payload when both the amount and the
     * monthly count are below their limits. For example, 4000 of 5000 and 9 of 10 continue, but
     * 5000 of 5000 stops. Any other udf1 value leaves the dialog open.
     */
    private void onThresholdDialogConfirm(AobThresholdResponse.Payload payload, View view) {
        try {
            // Limits arrive as strings. Failure of the conversion helper is not visible here; any
            // exception is caught below and just closes the dialog.
            int currAmt = KotlinCommonUtilityKt.convertStringToInt(payload.getCurrAmt());
            int maxAmt = KotlinCommonUtilityKt.convertStringToInt(payload.getMaxAmt());
            int currMonth = KotlinCommonUtilityKt.convertStringToInt(payload.getCurrMonth());
            int maxMonth = KotlinCommonUtilityKt.convertStringToInt(payload.getMaxMonth());

            if (payload.getUdf1() != null && payload.getUdf1().equalsIgnoreCase("AADHARPAY")) {
                if (currAmt < maxAmt && currMonth < maxMonth) {
                    callConfirmDialog();
                    alertDialogRdService.dismiss();
                } else {
                    alertDialogRdService.dismiss();
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            alertDialogRdService.dismiss();
        }

    }

    /**
     * Without storage permission, the permission request is only started here and this call falls
     * back to the local database list. The stored file is not re-read in this method after
     * permission is granted.
     */
    private void localBankList() {
        String allDataAEPS = "";

        if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            allDataAEPS = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(),
                    in.calnoria.R.string.app_name, WRITE_STORAGE);
        }
        try {
            if (allDataAEPS != null && !allDataAEPS.equalsIgnoreCase("")) {
                JSONObject jsonObject1 = new JSONObject(allDataAEPS);
                JSONObject payloadObject = jsonObject1.optJSONObject("payload");

                // A file that parses but has no "payload" object also falls back to the local
                // list. Malformed JSON is only printed, so no list is loaded at all in that case.
                if (payloadObject != null){
                    parseJson(payloadObject);
                }
                else
                    getLocalDBBankList();
            } else {
                getLocalDBBankList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the top-bank list from the response and fills the five fixed bank slots with names and
     * logos. Lists longer than five are stored, but only the first five entries are shown.
     */
    private void parseJson(JSONObject jsonObject) {
        try {
            JSONArray json_array = jsonObject.getJSONArray("aadhaarPayTopList");
            // An empty "aadhaarPayTopList" array falls through to the fixed list below. A missing
            // key makes getJSONArray throw JSONException, which skips both the fallback and the UI
            // binding, leaving the slots as the layout had them.
            if (null != json_array && json_array.length() > 0) {
                categoriesBankListPopular = new ArrayList<>();
                for (int j = 0; j < json_array.length(); j++) {
                    JSONObject jsonObjDetails = json_array.getJSONObject(j);
                    BankList bankList = new BankList();
                    bankList.setBankName(jsonObjDetails.optString("bankname"));
                    bankList.setBankID(jsonObjDetails.optString("iin"));
                    bankList.setLogo(jsonObjDetails.optString("logo"));
                    bankList.setIsEnabled(jsonObjDetails.optString("isEnabled"));
                    bankList.setNickName(jsonObjDetails.optString("nickName"));
                    categoriesBankListPopular.add(bankList);
                }
            }else{
                // Fall back to a fixed list of popular banks
                try {
                    // db_operator is only assigned here and not read in this method.
                    db_operator = DBClass.getDBAdapterInstance(mContext);
                    // The fixed entries set no logo, so the image step below passes whatever
                    // getLogo returns for an unset field; only a null logo gets the bank_default
                    // drawable.
                    categoriesBankListPopular = new ArrayList<>();
                    BankList bankList = new BankList();
                    bankList.setBankName("State Bank of India");
                    bankList.setBankID("607094");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);

                    BankList bankList1 = new BankList();
                    bankList1.setBankName("Allahabad Bank");
                    bankList1.setBankID("608112");
                    bankList1.setIsEnabled("1");
                    bankList1.setNickName("");
                    categoriesBankListPopular.add(bankList1);

                    BankList bankList2 = new BankList();
                    bankList2.setBankName("Punjab National Bank");
                    bankList2.setBankID("607027");
                    bankList2.setIsEnabled("1");
                    bankList2.setNickName("");
                    categoriesBankListPopular.add(bankList2);

                    BankList bankList3 = new BankList();
                    bankList3.setBankName("Bank of Baroda");
                    bankList3.setBankID("606985");
                    bankList3.setIsEnabled("1");
                    bankList3.setNickName("");
                    categoriesBankListPopular.add(bankList3);

                    BankList bankList4 = new BankList();
                    bankList4.setBankName("Corporation Bank");
                    bankList4.setBankID("607184");
                    bankList4.setIsEnabled("1");
                    bankList4.setNickName("");
                    categoriesBankListPopular.add(bankList4);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            try{

                // Each of the five fixed slots shows a bank only when the list reaches that index
                // and its isEnabled flag is "1", compared ignoring case; a missing, null or other
                // flag hides the whole slot. With three banks, slots four and five are hidden.
                if(categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getIsEnabled()!=null && categoriesBankListPopular.get(0).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
                }else{
                    bankLayoutOne.setVisibility(View.GONE);
                }
                if(categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getIsEnabled()!=null  && categoriesBankListPopular.get(1).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
                }else{
                    bankLayoutTwo.setVisibility(View.GONE);
                }
                if(categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getIsEnabled()!=null  && categoriesBankListPopular.get(2).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
                }else{
                    bankLayoutThree.setVisibility(View.GONE);

                }
                if(categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getIsEnabled()!=null  && categoriesBankListPopular.get(3).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
                }else{
                    bankLayoutFour.setVisibility(View.GONE);

                }
                if(categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getIsEnabled()!=null  && categoriesBankListPopular.get(4).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
                }else{
                    bankLayoutFive.setVisibility(View.GONE);
                }

            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

            try{
                // Logos are bound separately from names, so a disabled bank whose layout is
                // already hidden still has its image set. Only a null logo, or an index past the
                // list size, falls back to bank_default.
                if(categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getLogo()!=null) {
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
                }else{
                    imgBankOne.setImageResource(R.drawable.bank_default);
                }
                if(categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getLogo()!=null) {
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
                }else{
                    imgBankTwo.setImageResource(R.drawable.bank_default);
                }
                if(categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getLogo()!=null) {
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
                }else{
                    imgBankThree.setImageResource(R.drawable.bank_default);
                }

                if(categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getLogo()!=null) {
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
                }else{
                    imgBankFour.setImageResource(R.drawable.bank_default);
                }
                if(categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getLogo()!=null){
                    ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(4).getLogo(),imgBankFive,options);
                }else{
                    imgBankFive.setImageResource(R.drawable.bank_default);
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }catch (JSONException e){
            e.printStackTrace();
        }

    }


    /**
     * The callssss flag is not used; the dialog result always goes to scanAadhaarQrOnGranted.
     */
    private void promptDialogPermission(String title, String description, boolean callssss) {
        try{

            AlertManagerKt.showPermissionDialogWithoutProceed(
                    mContext,
                    title,
                    description,
                    "Proceed",
                    getString(R.string.exit),
                    R.layout.permission_dialog,
                    b -> scanAadhaarQrOnGranted(b)
            );
        }catch(Exception ex) { Crashlytics.logException(ex); }
    }


    private void serverCall(HashMap<String, Object> params, String path, final String responseCode) {

        // "isTxnDone" is set only by setTxnEvent after a success, fail or unknown status, so the
        // "Landed" event is sent only for calls made after a finished transaction.
        boolean isTxnDone = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("isTxnDone", false);
        if (isTxnDone) {
            try {
                MudraApplication.setEventView(new PubsubReqestModel(getResources().getString(R.string.aadhaar_pay_tag) + " Landed", "Clicked", this.getClass().getSimpleName()));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        // The spent time is measured from "service_land_time", which setTxnEvent resets on every
        // finished transaction. With no stored value, 0 is used as the start time.
        long landTime = pref.getLong("service_land_time", 0);
        Float serviceSpentTime = CommonUtility.timeDiffInSecond(landTime);
        setTxnEvent(serviceSpentTime, getResources().getString(R.string.initiate_tag), "");
        try {
            KotlinCommonUtilityKt.userExApiRequest(path, "AadhaarPayTransaction", "servercall", "POST", params.toString(), responseCode);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // For pay requests, the selected bank is added to params after the user-experience log
            // call, so that log does not include "custBank". An empty bankSelected is sent as is.
            if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                params.put("custBank", bankSelected);
            }
            // One CustomDialogNetworkRequest is created lazily and reused for every later call
            // from this fragment, with this fragment as the response callback.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
                request.makePostRequestObjetMap(path, true, params, responseCode, "");
            } else {
                request.makePostRequestObjetMap(path, true, params, responseCode, "");
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void serviceNotAvailable(String upcomingMessage) {
        try{
            AlertManagerKt.showAlertDialog(
                    mContext,
                    "",
                    upcomingMessage

            );
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the transaction event to both analytics sinks. The finally block runs even when
     * logging throws, so the timer and "isTxnDone" flag are always updated for terminal statuses.
     */
    private void setTxnEvent(Float serviceSpentTime, String txnStatus, String positionName) {
        try {
            MudraApplication.setEventView(new PubsubReqestModel(getResources().getString(R.string.aadhaar_pay_tag) + " Txn", "Processed", this.getClass().getSimpleName(), positionName, AadhaarPayBaseActivity.deviceType, serviceSpentTime, txnStatus));
            TordaZa.logEvent(getResources().getString(R.string.aadhaar_pay_tag) + " Txn " + txnStatus);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        } finally {
            // Only success, fail and unknown statuses count as terminal; they restart the land
            // timer and mark a transaction as done. Other statuses, such as initiate, leave both
            // values unchanged.
            if (txnStatus.equalsIgnoreCase(getResources().getString(R.string.success_tag)) || txnStatus.equalsIgnoreCase(getResources().getString(R.string.fail_tag)) || txnStatus.equalsIgnoreCase(getResources().getString(R.string.unknown_tag))) {
                // Two separate edits, each with an asynchronous apply, so the timer and the flag
                // are not written as one atomic unit.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putLong("service_land_time", System.currentTimeMillis()).apply();
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("isTxnDone", true).apply();
            }

        }
    }

    private void showMorphoContactDialog(Context mContext, String title) {
        try {

            MorphoCustomerCareDialog dialog = new MorphoCustomerCareDialog(mContext, title);
            // The positive button logs the contact event and closes the dialog. The dial flag
            // opens the dialer independently, so both actions can happen from one callback.
            dialog.setCallback(new Function2<Boolean, Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isPositiveBtn, Boolean isDialClick) {
                    if (isPositiveBtn) {
                        try {
                            MudraApplication.setGoogleEvent("" + getClass().getSimpleName() + "- Contacted Customer care", "clicked", "Contacted Customer care");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            dialog.dismiss();
                        } catch (Exception ex) {

                        }
                    }
                    if (isDialClick) {
                        try {
                            Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                            dialIntent.setData(Uri.parse("tel:01234567890"));
                            startActivity(dialIntent);


                        } catch (Exception ex) {
                            // Only Crashlytics is inside this inner try, so the
                            // ActivityNotFoundException catch here does not cover startActivity. A
                            // missing dialer is caught by the outer catch instead.
                            try {
                                Crashlytics.logException(ex);
                            } catch (ActivityNotFoundException e2) {
                                e2.printStackTrace();
                            }
                        }
                    }

                    // Returning null satisfies the Kotlin Unit return type; the caller does not
                    // use the value.
                    return null;
                }
            });

            dialog.show();
        } catch (Exception e) {
        }
    }

    /**
     * autoRD equal to "Y", ignoring case, shows the "do later" option. Any other value hides it,
     * so the user can leave only through the update button, because the dialog is not cancelable.
     */
    private void showRdServicePopup(String packageName, String service, String autoRD) {
        try {
            TordaZa.logEvent("showRdServicePopup");
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setCancelable(false);
            View dialogView = getLayoutInflater().inflate(R.layout.rd_service_popup, null);
            builder.setView(dialogView);
            TextView txtTitle = dialogView.findViewById(R.id.txtTitle);
            TextView txtDesc = dialogView.findViewById(R.id.txtDesc);
            TextView txtDoLater = dialogView.findViewById(R.id.txtDoLater);
            Button btnUpdateNow = dialogView.findViewById(R.id.btnUpdateNow);
            try {
                if (autoRD.equalsIgnoreCase("Y")) {
                    txtDoLater.setVisibility(View.VISIBLE);
                } else {
                    txtDoLater.setVisibility(View.GONE);
                }
                txtTitle.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_SERVICE_TITLE, "")));
                txtDesc.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_SERVICE_DESC, "")));
                String btnText = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_SERVICE_BTN_TEXT, "");
                // RD_SERVICE_BTN_TEXT is expected as "update|later", for example "Update|Later".
                // split never returns null; a value with no '|' makes arr[1] throw after the
                // update button is already labelled, and the exception is logged.
                String[] arr = btnText.split("\\|");

                if (arr != null) {
                    btnUpdateNow.setText(arr[0]);
                    txtDoLater.setText(arr[1]);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            try {
                // Any earlier RD popup still on screen is dismissed before it is replaced, so no
                // orphaned dialog stays attached.
                if (alertDialogRdService != null) {
                    if (alertDialogRdService.isShowing()) {
                        alertDialogRdService.dismiss();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            alertDialogRdService = builder.create();
            // A transparent window background lets the inflated layout define the visible dialog
            // shape.
            alertDialogRdService.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialogRdService.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;


            btnUpdateNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent("AEPS RD Service Update " + service, "Clicked", "AEPS RD Service Update " + service);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        // The dialog is dismissed before leaving for the store. If no app handles
                        // the market scheme, the browser URL for the same package is tried, and
                        // that fallback is not guarded by the inner try.
                        alertDialogRdService.dismiss();
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
                        } catch (Exception ex) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
                            Crashlytics.logException(ex);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            });

            txtDoLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent("AEPS RD Service Update Later " + service, "Clicked", "AEPS RD Service Update Later " + service);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    alertDialogRdService.dismiss();
                }
            });

            // The dialog is shown only if not already visible. It was just recreated above, so
            // this mainly guards against a show failure, which is logged.
            try {
                if (alertDialogRdService != null) {
                    if (!alertDialogRdService.isShowing()) {
                        alertDialogRdService.show();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void showThresholdDialog(AobThresholdResponse.Payload payload) {
        try {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setCancelable(false);
            View dialogView = getLayoutInflater().inflate(R.layout.aob_threshold_dialog, null);
            dialogBuilder.setView(dialogView);
            TextView tvTitle = dialogView.findViewById(R.id.tvTitle);
            TextView tvDescr = dialogView.findViewById(R.id.tvDescr);
            TextView tvStep1 = dialogView.findViewById(R.id.firstStepText);
            TextView tvStep2 = dialogView.findViewById(R.id.secondStepText);
            TextView tvNote = dialogView.findViewById(R.id.tvNote);
            TextView tvCurrAmt = dialogView.findViewById(R.id.tvCrntAmt);
            TextView tvMaxAmt = dialogView.findViewById(R.id.tvMaxAmt);
            TextView tvMaxMonth = dialogView.findViewById(R.id.tvMaxMonth);
            Button btnConfirm = dialogView.findViewById(R.id.btn_confirm);
            CustomProgressBar progressBarAmount = dialogView.findViewById(R.id.amtProgbar);
            CustomProgressBar progressBarMonth = dialogView.findViewById(R.id.mnthProgbar);
            String[] titleArr = payload.getTitleTxt().split("\\|");
            if (Double.parseDouble(payload.getCurrAmt()) >= Double.parseDouble(payload.getMaxAmt()) ||
                    Integer.parseInt(payload.getCurrMonth()) >= Integer.parseInt(payload.getMaxMonth())) {
                tvTitle.setText(titleArr[1]);
            } else {
                tvTitle.setText(titleArr[0]);
            }
            tvDescr.setText(payload.getDescTxt());
            tvStep1.setText(payload.getFirstStepText());
            tvStep2.setText(payload.getSecondStepText());
            tvNote.setText(payload.getNoteText());
            tvCurrAmt.setText(getResources().getString(R.string.rupayy) + "0");
            tvMaxAmt.setText(getResources().getString(R.string.rupayy) + payload.getMaxAmt());
            tvMaxMonth.setText(payload.getMaxMonth());
            try {
                String currAmt = !payload.getCurrAmt().isEmpty() ? payload.getCurrAmt() : "0.0";
                String maxAmt = !payload.getMaxAmt().isEmpty() ? payload.getMaxAmt() : "0.0";
                if(!maxAmt.equals("0.0")) {
                    if (Double.parseDouble(currAmt) >= Double.parseDouble(maxAmt)) {
                        progressBarAmount.setWarningColor(true);
                    }
                    progressBarAmount.setValue((int) ((Double.parseDouble(currAmt) * 100) / Double.parseDouble(maxAmt)));
                } else {
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String currAmt = !payload.getCurrMonth().isEmpty() ? payload.getCurrMonth() : "0";
                String maxAmt = !payload.getMaxMonth().isEmpty() ? payload.getMaxMonth() : "0";
                if(!maxAmt.equals("0")) {
                    if (Double.parseDouble(currAmt) >= Double.parseDouble(maxAmt)) {
                        progressBarMonth.setWarningColor(true);
                    }
                    progressBarMonth.setValue((int) ((Double.parseDouble(currAmt) * 100) / Double.parseDouble(maxAmt)));
                } else {
                    return;
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }
            btnConfirm.setOnClickListener(v -> onThresholdDialogConfirm(payload, v));

            alertDialogRdService = dialogBuilder.create();
            alertDialogRdService.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialogRdService.getWindow().setDimAmount(Constants.DIALOG_BACK_MORE_RANGE);
            try {
                if (alertDialogRdService != null && !alertDialogRdService.isShowing()) {
                    alertDialogRdService.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void updateDevices(){
        if (Constants.IS_MANTRA_L1_ENABLE && Constants.IS_STARTEK_L1_ENABLE) {
            Devices = new String[]{"Mantra", Constants.MANTRA_L1, "Morpho", "Precision", "Secugen", "Evolute", "Startek", Constants.STARTEK_L1,  "Tatvik", "Next", "Aratek"};
            flags = new int[]{R.drawable.mantra, R.drawable.mantra, R.drawable.morpho,
                    R.drawable.precision_dropdown, R.drawable.secugen_dropdown, R.drawable.evolute, R.drawable.startek_round,
                    R.drawable.startek_round, R.drawable.tatvik_dropdown, R.drawable.next_dropdown, R.drawable.aratek_dropdown};
        } else if (Constants.IS_MANTRA_L1_ENABLE) {
            Devices = new String[]{"Mantra", Constants.MANTRA_L1, "Morpho", "Precision", "Secugen", "Evolute", "Startek", "Tatvik", "Next", "Aratek"};
            flags = new int[]{R.drawable.mantra, R.drawable.mantra, R.drawable.morpho,
                    R.drawable.precision_dropdown, R.drawable.secugen_dropdown, R.drawable.evolute, R.drawable.startek_round,
                    R.drawable.tatvik_dropdown, R.drawable.next_dropdown, R.drawable.aratek_dropdown};
        } else if (Constants.IS_STARTEK_L1_ENABLE) {
            Devices = new String[]{"Mantra", "Morpho", "Precision", "Secugen", "Evolute", "Startek", Constants.STARTEK_L1, "Tatvik", "Next", "Aratek"};
            flags = new int[]{R.drawable.mantra, R.drawable.morpho,R.drawable.precision_dropdown, R.drawable.secugen_dropdown,
                    R.drawable.evolute, R.drawable.startek_round, R.drawable.startek_round, R.drawable.tatvik_dropdown, R.drawable.next_dropdown,
                    R.drawable.aratek_dropdown};
        }
    }

    private void updateMccSubCategory(){
        try {
            String flag = pref.getString("MCTF_", "");

            if(!flag.isEmpty() && flag.equalsIgnoreCase("Y") && !getMccCategory().isEmpty()){
                relMCC.setVisibility(View.VISIBLE);
                tvSubCat.setText(getMccCategory());
            } else {
                relMCC.setVisibility(View.GONE);
                tvChangeMCC.setOnClickListener(null);
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    public void BankOutageService(String IIN) {

        try{
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra Aadhaar Pay Login", "Fetched", "Aadhaar Pay Login");
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        try{
            HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(mContext);
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("token", CommonUtility.getAuth());
            map.put("iin", IIN);
            map.put("all", false);
            map.put("service", "AEPS");
            map.put("transType", "AP");
            map.put("serviceType", "200");
            map.put("agg", "ALL");

            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, mContext);
            requestClass.makePostRequestObjetMap(PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", ""), true, map, Common.RESPONSE_BANK_OUTAGE, "");

        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }


    public void BankSelectionForService(int position) {

        try{
            Animation slideLeftAnimation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(slideLeftAnimation);
            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);

            Animation slideRightAnimation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(slideRightAnimation);

            ImageLoader.getInstance().displayImage(categoriesBankListPopular.get(position).getLogo(), imgBank, options);

            txtSelectedBank.setText(categoriesBankListPopular.get(position).getBankName());


            selectedBankID = categoriesBankListPopular.get(position).getBankID();
            bankSelected = categoriesBankListPopular.get(position).getBankName();
            bankNickName = categoriesBankListPopular.get(position).getNickName();
            isBankEnabled = categoriesBankListPopular.get(position).getIsEnabled();
            bankImage = "";
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    public void Print() {
        try {
            if(!progress.isShowing())
                progress.show();
        } catch (Exception e){
            Crashlytics.logException(e);
        }
        try {

            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m), "\u001ba"
                        + "" + '\u0001' + "" + "Thank You!!" + '\n' + '\n' + '\n', "GBK");
            } else if(PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("KOTAK")){
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), "\u001ba"
                        + "" + '\u0001' + "" + "Thank You!!" + '\n' + '\n' + '\n', "GBK");
            } else {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), "\u001ba"
                        + "" + '\u0001' + "" + "Thank You!!" + '\n' + '\n' + '\n', "GBK");
            }

            progress.dismiss();
        } catch(Exception e){
            Crashlytics.logException(e);
        }

        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }

            try {
                if (mOverlayDialog != null) {
                    mOverlayDialog.dismiss();
                }
            } catch (Exception e){
                Crashlytics.logException(e);
            }

            mService.disconnecet();
        } catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    public void addDefaultDevice(String defaultDevice){
        if (mContext != null) {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.IS_CHECK_AGGR, "")
                    .equalsIgnoreCase("Y")) {

                updateSelectedDevice(KotlinCommonUtilityKt.getDefaultDevice(defaultDevice, "ap"));
            } else {
                updateSelectedDevice(defaultDevice);
            }
        }
    }

	public void callConfirmDialog()
	{
		options = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.ARGB_8888)
				.build();

		try {
			final Dialog d = new Dialog(mContext, in.calnoria.R.style.ConfirmDialog);
			d.setCancelable(true);
			d.requestWindowFeature(Window.FEATURE_NO_TITLE);
			d.setContentView(in.calnoria.R.layout.aadhaar_pay_confirmation);
			try{
				d.getWindow().setGravity(Gravity.BOTTOM);
				d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
				d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				d.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
			}catch (Exception e)
			{
				Crashlytics.logException(e);
			}

			TextView tvMobileNo 		= d.findViewById(R.id.mobile_number);
			TextView tvAmount 			= d.findViewById(R.id.recharge_money);
			View btnCancel 				= d.findViewById(R.id.btn_cancel);
			final View btnConfirm 			= d.findViewById(R.id.btn_confirm);
			TextView action 			= d.findViewById(R.id.aepsAction);
			final TextView customerIs   = d.findViewById(R.id.txtCustomerIs);
			TextView aadhaarNo   = d.findViewById(R.id.cutomerAadhaar);
			TextView txtDocType   = d.findViewById(R.id.txtDocType);
			TextView custMobView   = d.findViewById(R.id.customer_mob);
			ImageView bankImgView = d.findViewById(R.id.bankImageView);
			customerIs.setVisibility(View.GONE);
			action.setText(getString(in.calnoria.R.string.purchase_transaction));

			if(aadhaarSelectedValue.toLowerCase().contains("aadhaar"))
			{
				docType = mContext.getResources().getString(in.calnoria.R.string.ad_num);
				txtDocType.setText(mContext.getResources().getString(R.string.aadhaar));
				try {
					aadhaarNo.setText(aid_no.getText().toString().replace(aid_no.getText().toString().substring(0, 8), "XXXX-XXXX-"));
				} catch (Exception e) {
					Crashlytics.logException(e);
				}
			}
			else
			{
				docType = mContext.getResources().getString(in.calnoria.R.string.virtual_id);
				txtDocType.setText(mContext.getResources().getString(R.string.virtual_id));
				try {
					aadhaarNo.setText(aid_no.getText().toString().replace(aid_no.getText().toString().substring(0, 12), "XXXX-XXXX-XXXX-"));
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

			}
			custMobView.setText("+91-"+mobileNo.getText().toString());
			imageLoader.displayImage(bankImage, bankImgView, optionBanks);
			tvAmount.setText(getResources().getString(R.string.rupayy)+ amount.getText().toString());
			tvMobileNo.setText(bankSelected);

			btnCancel.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.dismiss();
				}
			});

			btnConfirm.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					d.dismiss();
					try {
						if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
							startCapture();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1))
						{
							startCaptureL1();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS))
						{
							startCaptureMantraIrisL1();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO"))
						{
							checkParams();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MORPHO_L1))
						{
							checkMorphoL1Params();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("PRECISION"))
						{
							checkParamsPrecision();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.PRECISION_L1))
						{
							checkParamsPrecisionL1();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("SECUGEN"))
						{
							checkParamsSecugen();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("EVOLUTE"))
						{
							startCaptureEvolute();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("STARTEK"))
						{
							startCaptureStartek();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.STARTEK_L1))
						{
							startCaptureStartekL1();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("TATVIK"))
						{
							checkParamsTatvik();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS"))
						{
							checkParamsNext();
						}
						else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("ARATEK"))
						{
							checkParamsAratek();
						}


					}
					catch (Exception e)
					{
						Crashlytics.logException(e);
					}

					try {
						AadhaarPayTransaction.this.withdrawStatus = "Y";
					}
					catch (Exception e)
					{
						Crashlytics.logException(e);
					}
				}
			});
			d.show();

		}
		catch (Exception e)
		{
			try {
				Crashlytics.logException(e);
			}
			catch (Exception ee)
			{
				Crashlytics.logException(ee);
			}
		}
	}


	public void checkMorphoL1Params()
	{
		if (!CommonUtility.appInstalledOrNot(mContext, Constants.MORPHO_L1_APP_PACKAGAE)) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkMorphoRDServices(Constants.MORPHO_L1_APP_PACKAGAE);
		} else {

			try {
				Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
				intent.setPackage(Constants.MORPHO_L1_APP_PACKAGAE);
				startActivityForResult(intent, 1004);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}


	public void checkParams()
	{
		if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkMorphoRDServices("com.scl.rdservice");
		} else {

			try {
				Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
				intent.setPackage("com.scl.rdservice");
				startActivityForResult(intent, 1002);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	public void checkParamsAratek() {
		try
		{
			if (!CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice")) {
				AadhaarPayBaseActivity.showAppToast = 0;
				AadhaarPayBaseActivity.checkAratekRDServices();
			} else
			{
				try {
					String pIdOptions = getPIDOptionsAratek().trim();
					if (pIdOptions != null) {
						Intent intent = new Intent();
						intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
						intent.setPackage("co.aratek.asix_gms.rdservice");
						intent.putExtra("PID_OPTIONS", pIdOptions);
						startActivityForResult(intent, 1003);
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

			}
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}

	}

	public void checkParamsNext() {
		try
		{
			if (!CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice")) {
				AadhaarPayBaseActivity.showAppToast = 0;
				AadhaarPayBaseActivity.checkNextRDServices();
			} else
			{
				try {
					String pIdOptions = getPIDOptionsNext();
					if (pIdOptions != null) {
						Intent intent = new Intent();
						intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
						intent.setPackage("com.nextbiometrics.onetouchrdservice");
						intent.putExtra("PID_OPTIONS", pIdOptions);
						startActivityForResult(intent, 1001);
					}
				} catch (Exception e) {
					Crashlytics.logException(e);
				}

			}
		}
		catch (Exception e)
		{
			Crashlytics.logException(e);
		}

	}

	public void checkParamsPrecision() {

		if (!CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkPrecisionRDServices("com.precision.pb510.rdservice");
		} else {

			try {
				Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
				intent.setPackage("com.precision.pb510.rdservice");
				startActivityForResult(intent, 3333);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}

	}


	public void checkParamsPrecisionL1() {

		if (!CommonUtility.appInstalledOrNot(mContext, Constants.PRECISION_L1_APP_PACKAGAE)) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkPrecisionRDServices(Constants.PRECISION_L1_APP_PACKAGAE);
		} else {

			try {
				Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
				intent.setPackage(Constants.PRECISION_L1_APP_PACKAGAE);
				startActivityForResult(intent, 3334);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}

	}

	public void checkParamsSecugen() {

		if (!CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice")) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkSecugenRDServices();
		} else {
			try {
				String pIdOptions = getPIDOptionsSecugen();
				Intent intent = new Intent();
				intent.setPackage("com.secugen.rdservice");
				intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
				intent.putExtra("PID_OPTIONS", pIdOptions);
				startActivityForResult(intent, 4445);
			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}

	}


	public void checkParamsTatvik()
	{
		if (!CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
			AadhaarPayBaseActivity.showAppToast = 0;
			AadhaarPayBaseActivity.checkTatvikRDServices();
		} else {
			try {
				if(!checkFlag) {
					Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
				} else {
					try {
						String pIdOptions = getPIDOptionsTatvik();
						if (pIdOptions != null) {
							Intent intent = new Intent();
							intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
							intent.setPackage("com.tatvik.bio.tmf20");
							intent.putExtra("PID_OPTIONS", pIdOptions);
							startActivityForResult(intent, 1001);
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

	public void confirmCashWid(boolean aobThresholdCheck) {
		if(aobThresholdCheck) {
			try {
				String getThresholdScreenServices = pref.getString("AOBthresholdservice", "");
				String[] tempArrLight = getThresholdScreenServices.split("\\|");
				if (tempArrLight.length > 0) {
					boolean hitThreshold = false;
					for (String x : tempArrLight) {
						if (x.equalsIgnoreCase("AADHARPAY")) {
							if (!pref.getString("AOBThresholdMasterFlag", "").isEmpty() && pref.getString("AOBThresholdMasterFlag", "").equalsIgnoreCase("Y")) {
								hitThreshold = true;
								break;
							}
						}
					}
					if (hitThreshold) {
						hitThresholdApi("AADHARPAY");
					} else {
						callConfirmDialog();
					}
				} else {
					callConfirmDialog();
				}

			} catch (Exception e) {
				Crashlytics.logException(e);
			}
		}
	}

	// Successful captures from a device flagged as fraudulent are not sent on.
	public void createAuthXMLRegistered(String piddata) {
		try {
			String customerPIDData = piddata;
			InputStream is = new ByteArrayInputStream(customerPIDData.getBytes());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document document = db.parse(is);
			String errCode = document.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
			if(!errCode.equals("1")) {
				NodeList nodeList = document.getElementsByTagName("DeviceInfo");
				String dc="";
				if(nodeList!=null && nodeList.getLength()>0 && nodeList.item(0)!=null) {
					dc = document.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
				}

				if(!isSMAFraud(dc,4)) {

					createAuthXMLRegisteredApiHit(piddata,"");
				}
			}
			else
			{
				createAuthXMLRegisteredApiHit(piddata,"");

			}



		} catch (Exception e) {
			Crashlytics.logException(e);
		}
	}


	// Reads the fields of the PID block and hands them on when the capture succeeded; always returns null.
	public String createAuthXMLRegisteredApiHit(String piddata, String req_id) {

		try {
			InputStream is = new ByteArrayInputStream(piddata.getBytes());
			DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
			dbf.setIgnoringComments(true);
			DocumentBuilder db = dbf.newDocumentBuilder();
			Document doc = db.parse(is);

			String errCode = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
			if(errCode.equals("1")) {
				doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
			}
			else {
				String pidFcount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
				String pidFtype = null;
				String pidNmpoints = null;
				String pidQscore = null;
				String errInfo = null;
				try {
					// empty finger count and type fall back to the stored values
					pidFcount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent().equalsIgnoreCase("") ?doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent():PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_AP","");
					pidFtype = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent() != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent().equalsIgnoreCase("")?doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent():PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_AP","");
					pidNmpoints = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
					pidQscore = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();
					errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();

				} catch (DOMException e) {
					e.printStackTrace();
				}
				String pidData = doc.getElementsByTagName("Data").item(0).getTextContent();
				String ci = doc.getElementsByTagName("Skey").item(0).getTextContent();
				String remi = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
				String pi = doc.getElementsByTagName("Hmac").item(0).getTextContent();
				String txn = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();

				String pidDpID = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
				String pidRdsid = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
				String pa = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
				String pfa = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();

				String pidMI = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
				String pidMC = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();

				String pidDDD = null;
				try {
					NodeList nl = doc.getElementsByTagName("Param");
					for (int i = 0; i < nl.getLength(); i++) {
						System.out.println("Size " + nl.getLength());
						Node node = nl.item(i);
						if (node.getNodeType() == Node.ELEMENT_NODE) {
							Element element = (Element) node;
							try {

								String elementName = element.getAttribute("name");
								if (elementName.equalsIgnoreCase("DeviceSerial")) {
									pidDDD = element.getAttribute("value");
									break;
								}

							} catch (Exception e) {
								Crashlytics.logException(e);
							}
						}
					}
				}
				catch (Exception e)
				{
					Crashlytics.logException(e);
				}

				if(errCode.equalsIgnoreCase("0")) {
					try {
						getParamsforBalanceEvolute(req_id, pi, remi, pidRdsid, ci, pidData, pidDpID, pa, pfa, pidMI, pidMC,
								txn, pidDDD, errInfo, errCode, pidFtype, pidFcount, pidNmpoints, pidQscore, piddata);
					} catch (Exception e) {
						Crashlytics.logException(e);
					}
				}
			}

		} catch (Exception e) {
			e.printStackTrace();

		}

		return null;
	}

	public void createOperatorDB() {
		try {
			db_operator = DBClass.getDBAdapterInstance(mContext);
			db_operator.createDataBase();
		} catch (IOException e) {
		}

	}

    /**
     * Runs the device-code fraud check before the amount API is hit.
     */
    public void getParamsforAmount(PidData pidDta, String deviceName) {
        rfmNoteDeviceName = deviceName;
        // A fraud hit stops here, so the amount API is never called for that capture.
        boolean isFraud = isSMAFraud(pidDta._DeviceInfo.dc,1);
        if (isFraud)
            return;
        // The empty third argument is passed whenever the fraud check passes.
        getParamsforAmountApiHit(pidDta, deviceName, "");
    }

    /**
     * Parses a scanned digital ID QR as JSON; text that is not JSON lands in the outer catch,
     * which shows a toast and clears the digital ID.
     */
    public void digitalQrCode(String scanData) {
        try {
            JSONObject jsonObject = new JSONObject(scanData);
            digitalId = jsonObject.optString("digitalId");
            // optString returns an empty string, never null, for a missing key, so the length test
            // is what rejects a QR without "digitalId".
            if (digitalId != null && digitalId.length() > 0) {
                for (int i = 0; i < popUpContents.length; i++) {
                    if(popUpContents[i].equalsIgnoreCase("aadhaar") || popUpContents[i].equalsIgnoreCase("aadhaar number")) {
                        aadhaarSelectedValue = popUpContents[i];
                        // Selects the Aadhaar option as if the user had tapped it, then removes
                        // the field's click listener so the choice cannot be changed.
                        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), i,
                                listViewOptions.getAdapter().getItemId(0));
                        displayValueEdt.setOnClickListener(null);
                        break;
                    }
                }
                String aadharCardNo = jsonObject.optString("aadhaarNo");
                if (aadharCardNo != null && aadharCardNo.length() > 0) {
                    try {
                        MudraApplication.setGoogleEventConsumer("Aadhaar Pay Aadhar number fetched", "initiated",
                                "Aadhaar Pay Aadhar number fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The Aadhaar number comes from the QR, so the field and the scan button are
                    // locked against edits and rescans.
                    aid_no.setEnabled(false);
                    aid_no.setClickable(false);
                    aid_no.setText(aadharCardNo);
                    imgScanQr.setOnClickListener(null);
                    dldAadhaarFound = "Y";
                } else {
                    try {
                        MudraApplication.setGoogleEventConsumer("Aadhaar Pay Aadhar number not fetched", "initiated",
                                "Aadhaar Pay Aadhar number not fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    dldAadhaarFound = "N";
                }
                try {
                    MudraApplication.setGoogleEventConsumer("Aadhaar Pay Digital ID initiated", "initiated",
                            "Aadhaar Pay Digital Id initiated");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The digital ID is appended to the query string unencoded.
                    String reqURL = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> headerInfo = CommonUtility.getCustomHeaderParams(mContext);
                    new NetworkRequestClass(this, mContext).makeGetRequestObject(headerInfo,reqURL,true,"PATCH_RESPONSE","Please wait!");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                digitalId = "";
                dldAadhaarFound = "N";
                try {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.invalid_qr_code));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Invalid QR code", Toast.LENGTH_LONG).show();
            // Triggers the clear control's long-press handler to reset the scanned digital ID
            // state.
            tvClearDigitalId.performLongClick();
            Crashlytics.logException(e);
        }

    }

    public void errorMessageDialog(String eMsg) {
        try {
            AlertManagerKt.showAlertDialog(this, "", eMsg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

  /**
   * Builds the Aadhaar Pay request from the capture result and the form fields, then sends it with
   * serverCall. If any step before the send throws, the exception is logged and no request goes
   * out. The analytics event and the scanFingerbutton flag are set whether or not the send
   * happened.
   */
  public void getParamsforAmountApiHit(PidData pidDta, String deviceName, String reqId) {
    try {
      // The base device-info parameters are keyed on the trimmed mobile number, and every field
      // below is added on top of that map.
      HashMap<String, Object> paramObject = spice.mudra.EKYCModule.CommonUtility
          .getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
      paramObject.put("requestId", reqId);
      paramObject.put("bcAgentId",
          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
              Constants.BC_AGENT_ID_KEY, ""));
      paramObject.put("freshnessFactor",
          PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
      paramObject.put("csrId",
          PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
      paramObject.put("resentCount", "1");
      paramObject.put("voidTxn", "false");
      // The Aadhaar number and the PID data value are both encrypted with the same key from
      // CommonUtility.getEncKey().
      paramObject.put("aadhaarNumber",
          CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
      paramObject.put("bankName", selectedBankID);
      // The amount is sent as typed, with no trimming or parsing here.
      paramObject.put("amount", amount.getText().toString());
      paramObject.put("hmac", pidDta._Hmac.trim());
      paramObject.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci));
      paramObject.put("rdsId", pidDta._DeviceInfo.rdsId);
      paramObject.put("skey", pidDta._Skey.value);
      paramObject.put("rdsVer", pidDta._DeviceInfo.rdsVer);
      paramObject.put("dpid", pidDta._DeviceInfo.dpId);
      paramObject.put("dc", pidDta._DeviceInfo.dc);
      paramObject.put("mi", pidDta._DeviceInfo.mi);
      paramObject.put("mc", pidDta._DeviceInfo.mc.trim().trim());
      // Only the Mantra L1 iris device is reported as "IRIS". Every other device name, including
      // unknown ones, is reported as "FPD".
      if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
        paramObject.put("bav", "IRIS");
      } else {
        paramObject.put("bav", "FPD");
      }
      paramObject.put("type", pidDta._Data.type);
      paramObject.put("udc", pidDta._DeviceInfo.dc);
      paramObject.put("udf1", CommonUtility.getAuth());
      paramObject.put("data",
          CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
      paramObject.put("requestApp", "SM");
      paramObject.put("aepsTransValue", aadhaarSelectedValue);
      paramObject.put("digitalId", digitalId);
      paramObject.put("dldAadhaarFound", dldAadhaarFound);
      paramObject.put("agre",
          PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
      paramObject.put("transType", "AP");
      paramObject.put("serviceType", "200");

      // Capture values missing from the response fall back to the ones saved for the device
      try {
        // A failure anywhere in this block drops the capture fields that come after it, but the
        // request is still sent with whatever was added before the failure.
        paramObject.put("pidBlock", pidDataBlock);

        // The same rule applies to fCount, fType, iCount, iType, pCount and pType. A non-null,
        // non-empty value from the device response wins. Otherwise the value saved in preferences
        // for the matching device is used, or "" if none was saved. Device names are compared
        // case-insensitively. A device name outside this list leaves the key out of the request
        // altogether, so the server sees it missing rather than empty.
        if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase("")) {
          paramObject.put("fCount", pidDta._Resp.fCount);
        } else {
          // Plain "MANTRA" and Mantra L1 share one saved key. The L1 iris device is checked
          // separately below and uses its own keys.
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("fCount",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_finger_count&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("fCount",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_finger_count_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("fCount",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_finger_count&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("fCount",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_finger_count&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("fCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_finger_count&^%_AP", ""));
                  } else {
                    // Plain "STARTEK" and Startek L1 share one saved key.
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("fCount",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_finger_count&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("fCount",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_finger_count&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
          paramObject.put("fType", pidDta._Resp.fType);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("fType",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_finger_type&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("fType",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_finger_type_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("fType",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_finger_type&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("fType",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_finger_type&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("fType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_finger_type&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("fType",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_finger_type&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("fType",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_finger_type&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
          paramObject.put("iCount", pidDta._Resp.iCount);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("iCount",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_i_count&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("iCount",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_i_count_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("iCount",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_i_count&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("iCount",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_i_count&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("iCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_i_count&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("iCount",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_i_count&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("iCount",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_i_count&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
          paramObject.put("iType", pidDta._Resp.iType);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("iType",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_i_type&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("iType",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_i_type_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("iType",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_i_type&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("iType",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_i_type&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("iType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_i_type&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("iType",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_i_type&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("iType",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_i_type&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        // NmPoints, qScore, errInfo and errorCode are copied from the response without a fallback,
        // so they may be null.
        paramObject.put("NmPoints", pidDta._Resp.nmPoints);

        if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
          paramObject.put("pCount", pidDta._Resp.pCount);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("pCount",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_p_count&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("pCount",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_p_count_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("pCount",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_p_count&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("pCount",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_p_count&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("pCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_p_count&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("pCount",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_p_count&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("pCount",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_p_count&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
          paramObject.put("pType", pidDta._Resp.pType);
        } else {
          if (deviceName.equalsIgnoreCase("MANTRA")
              || deviceName.equalsIgnoreCase(Constants.MANTRA_L1)) {
            paramObject.put("pType",
                PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                    "mantra_p_type&^%_AP", ""));
          } else {
            if (deviceName.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
              paramObject.put("pType",
                  PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                      "mantra_iris_p_type_CW", ""));
            } else {
              if (deviceName.equalsIgnoreCase("PRECESION")) {
                paramObject.put("pType",
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                        "precision_p_type&^%_AP", ""));
              } else {
                if (deviceName.equalsIgnoreCase("SECUGEN")) {
                  paramObject.put("pType",
                      PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                          "secugen_p_type&^%_AP", ""));
                } else {
                  if (deviceName.equalsIgnoreCase("TATVIK")) {
                    paramObject.put("pType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                            "tatvik_p_type&^%_AP", ""));
                  } else {
                    if (deviceName.equalsIgnoreCase("STARTEK")
                        || deviceName.equalsIgnoreCase(Constants.STARTEK_L1)) {
                      paramObject.put("pType",
                          PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                              "startek_p_type&^%_AP", ""));
                    } else {
                      if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        paramObject.put("pType",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(
                                "NEXT_p_type&^%_AP", ""));
                      }
                    }
                  }
                }
              }
            }
          }
        }

        paramObject.put("qScore", pidDta._Resp.qScore);
        paramObject.put("errInfo", pidDta._Resp.errInfo);
        paramObject.put("errorCode", pidDta._Resp.errCode);
      } catch (Exception e) {
        Crashlytics.logException(e);
      }

      // Device serial number comes from the device's additional info parameters
      try {
        // The branch is chosen by AadhaarPayBaseActivity.deviceType, not by the deviceName
        // argument. Startek L1 lists its serial number under additional_info.paramsStartekL1, and
        // other devices list it under add_info.params.
        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.STARTEK_L1)) {
          List<Info> infoList = pidDta._DeviceInfo.additional_info.paramsStartekL1;
          if (infoList != null) {
            for (int j = 0; j < infoList.size(); j++) {
              // Either "srno" or "serialNo" (any case) is accepted. If several entries match, the
              // last one wins because each match overwrites srNo.
              if (infoList.get(j).name.equalsIgnoreCase("srno") || infoList.get(j).name.equalsIgnoreCase("serialNo")) {
                paramObject.put("srNo", infoList.get(j).value);
              }
            }
          }
        } else {
          // A null parameter list leaves srNo out of the request. A failure here is logged and
          // does not stop the send.
          if (pidDta._DeviceInfo.add_info.params != null) {
            for (int j = 0; j < pidDta._DeviceInfo.add_info.params.size(); j++) {
              if (pidDta._DeviceInfo.add_info.params.get(j).name.equalsIgnoreCase(
                  "srno") || pidDta._DeviceInfo.add_info.params.get(j).name.equalsIgnoreCase(
                  "serialNo")) {
                paramObject.put("srNo", pidDta._DeviceInfo.add_info.params.get(j).value);
              }
            }
          }
        }
      } catch (Exception e) {
        Crashlytics.logException(e);
      }
      // Responses arrive through the VolleyResponse callback tagged with Common.RESPONSE_PAY.
      serverCall(paramObject,Constants.AEPS_COMMON_TRANS_URL,Common.RESPONSE_PAY);
    } catch (Exception e) {
      Crashlytics.logException(e);
    }

    try {
      MudraApplication.setGoogleEvent(
          getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched",
          "EKYC " + selectedActionType);
    } catch (Exception e) {
      Crashlytics.logException(e);
    }

    try {
      // This runs after the send attempt, even when building the request failed.
      scanFingerbutton = "Y";
    } catch (Exception e) {
      Crashlytics.logException(e);
    }
  }

    public void getParamsforAmountAratek(PidDataAratek pidDta, String deviceName) {
        // The device code is screened first; when the check flags it, the method returns and no
        // request is sent.
        if (isSMAFraud(pidDta._DeviceInfo.dc, 2)) {
            return;
        }
        getParamsforAmountAratekApiHit(pidDataAratek, "");
    }

    /**
     * Any exception while building the map skips serverCall, so no request goes out. It is only
     * logged, and the code after the outer try still runs.
     */
    public void getParamsforAmountAratekApiHit(PidDataAratek pidDta, String reqId) {
        try {
            // The base map comes from the device-info helper keyed by the trimmed mobile number.
            // Every put below adds to it or overwrites a key it already holds.
            HashMap<String, Object> map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            // The entry method passes an empty requestId. Callers with a real request id call this
            // method directly.
            map.put("requestId", reqId);
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            map.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            map.put("resentCount", "1");
            map.put("voidTxn", "false");
            // The Aadhaar number and, further down, the PID data value are encrypted with the same
            // key, so neither is sent in plain text.
            map.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            map.put("bankName", selectedBankID);
            map.put("amount", amount.getText().toString());
            map.put("hmac", pidDta._Hmac.trim());
            // The ci value is normalised to English digits, so a capture reported in another digit
            // script still sends ASCII digits.
            map.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci));
            map.put("rdsId", pidDta._DeviceInfo.rdsId);
            map.put("skey", pidDta._Skey.value);
            map.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            map.put("dpid", pidDta._DeviceInfo.dpId);
            map.put("dc", pidDta._DeviceInfo.dc);
            map.put("mi", pidDta._DeviceInfo.mi);
            map.put("mc", pidDta._DeviceInfo.mc.trim().trim());
            map.put("bav", "FPD");
            map.put("type", pidDta._Data.type);
            // udc and, further down, srNo both repeat the device code dc, so all three keys carry
            // the same value for this device.
            map.put("udc", pidDta._DeviceInfo.dc);
            map.put("udf1", CommonUtility.getAuth());
            map.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            map.put("requestApp", "SM");
            map.put("aepsTransValue", aadhaarSelectedValue);
            map.put("digitalId", digitalId);
            map.put("dldAadhaarFound", dldAadhaarFound);
            map.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
            map.put("transType", "AP");
            map.put("serviceType", "200");
            // A failure among the capture fields is caught here, so the request is still sent with
            // the fields put before the failure.
            try {
                map.put("pidBlock", pidDataBlock);
                // Empty capture values fall back to the ones stored for the Aratek device
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase("")) {
                    map.put("fCount", pidDta._Resp.fCount);
                } else {
                    map.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_AP", ""));
                }

                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
                    map.put("fType", pidDta._Resp.fType);
                } else {
                    map.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_AP", ""));
                }
                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
                    map.put("iCount", pidDta._Resp.iCount);
                } else {
                    map.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_AP", ""));
                }

                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
                    map.put("iType", pidDta._Resp.iType);
                } else {
                    map.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_AP", ""));
                }

                // NmPoints, qScore, errInfo and errorCode are copied as they come, with no
                // fallback, so a null here is put into the map as null.
                map.put("NmPoints", pidDta._Resp.nmPoints);

                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
                    map.put("pCount", pidDta._Resp.pCount);
                } else {

                    map.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_AP", ""));
                }

                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
                    map.put("pType", pidDta._Resp.pType);
                } else {
                    map.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_AP", ""));
                }

                map.put("qScore", pidDta._Resp.qScore);
                map.put("errInfo", pidDta._Resp.errInfo);
                map.put("errorCode", pidDta._Resp.errCode);
                map.put("srNo", pidDta._DeviceInfo.dc);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // This is reached only when every step above succeeded. The reply is routed by the
            // RESPONSE_PAY tag.
            serverCall(map, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            // The analytics event is logged whether or not the request was sent.
            MudraApplication.setGoogleEvent(AadhaarPayTransaction.this.getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // The scan flag is set to "Y" even when building or sending the request failed.
            scanFingerbutton = "Y";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void getParamsforAmountMorpho(PidDataMorpho piData) {
        // Same device-code screen as the Aratek path, with its own second argument. A flagged
        // capture returns before anything is sent.
        if (isSMAFraud(piData.getDataDeviceInfo().getDc(), 3)) {
            return;
        }
        getParamsforAmountMorphoApiHit(piData, "");
    }

    /**
     * Mirrors the Aratek builder field for field. Here the analytics event is logged before the
     * request is built, and srNo comes from the device's additional info rather than dc.
     */
    public void getParamsforAmountMorphoApiHit(PidDataMorpho piData, String reqId) {
        try {
            MudraApplication.setGoogleEvent(AadhaarPayTransaction.this.getClass().getSimpleName() + "- Morpho EKYC  " + selectedActionType, "Fetched", "EKYC  " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            map.put("requestId", reqId);
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            map.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            map.put("resentCount", "1");
            map.put("voidTxn", "false");
            map.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            map.put("bankName", selectedBankID);
            map.put("amount", amount.getText().toString());
            map.put("bav", "FPD");
            map.put("type", piData.getDataEncData().getType());
            map.put("udf1", CommonUtility.getAuth());
            map.put("hmac", piData.getHmac());
            map.put("ci", CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi()));
            map.put("rdsId", piData.getDataDeviceInfo().getRdsid());
            map.put("skey", piData.getDataSkey().getSkeyValue());
            map.put("rdsVer", piData.getDataDeviceInfo().getRdsver());
            map.put("dpid", piData.getDataDeviceInfo().getDpId());
            map.put("dc", piData.getDataDeviceInfo().getDc());
            map.put("mi", piData.getDataDeviceInfo().getMi());
            map.put("mc", piData.getDataDeviceInfo().getMc().trim());
            map.put("udc", piData.getDataDeviceInfo().getDc());
            map.put("data", CommonUtility.encryptData(piData.getDataEncData().getEncDataValue(), CommonUtility.getEncKey()));
            map.put("requestApp", "SM");
            map.put("aepsTransValue", aadhaarSelectedValue);
            map.put("digitalId", digitalId);
            map.put("dldAadhaarFound", dldAadhaarFound);
            map.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
            map.put("transType", "AP");
            map.put("serviceType", "200");
            try {
                // Failures in this block are only printed to the stack trace, not reported to
                // Crashlytics, and the request still goes out.
                map.put("pidBlock", pidDataBlock);
                String fCount = piData.getPidDataResponse().getfCount();
                // Empty capture values fall back to the ones stored for the Morpho device
                if (fCount != null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase("")) {
                    map.put("fCount", piData.getPidDataResponse().getfCount());
                } else {
                    map.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_AP", ""));
                }

                if (piData.getPidDataResponse().getfType() != null && !piData.getPidDataResponse().getfType().equalsIgnoreCase("")) {
                    map.put("fType", piData.getPidDataResponse().getfType());
                } else {
                    map.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_AP", ""));
                }
                if (piData.getPidDataResponse().getiCount() != null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase("")) {
                    map.put("iCount", piData.getPidDataResponse().getiCount());
                } else {
                    map.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_AP", ""));
                }

                if (piData.getPidDataResponse().getiType() != null && !piData.getPidDataResponse().getiType().equalsIgnoreCase("")) {
                    map.put("iType", piData.getPidDataResponse().getiType());
                } else {
                    map.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_AP", ""));
                }

                map.put("NmPoints", piData.getPidDataResponse().getNmPoints());

                if (piData.getPidDataResponse().getpCount() != null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase("")) {
                    map.put("pCount", piData.getPidDataResponse().getpCount());
                } else {
                    map.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_AP", ""));
                }

                if (piData.getPidDataResponse().getpType() != null && !piData.getPidDataResponse().getpType().equalsIgnoreCase("")) {
                    map.put("pType", piData.getPidDataResponse().getpType());
                } else {
                    map.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_AP", ""));
                }

                map.put("qScore", piData.getPidDataResponse().getqScore());
                map.put("errInfo", piData.getPidDataResponse().getErrInfo());
                map.put("errorCode", piData.getPidDataResponse().getErrCode());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // srNo is taken from the additional-info parameter named "srno", matched
            // case-insensitively. If several match, the last one wins. If none match, no srNo key
            // is sent. A null additional-info block throws here, and that skips the request.
            for (int i = 0; i < piData.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    map.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            // The request is sent only after the serial-number scan completes without an
            // exception.
            serverCall(map, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The flag is set regardless of whether the request was sent.
            scanFingerbutton = "Y";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void getParamsforBalanceEvolute(String requestId, String hmac, String ci, String rdsId, String skey, String pid, String dpID, String rdsVer, String dc, String mi, String mc, String type, String srno, String errInfo, String errCode, String fType, String fCount, String nmPoints, String qScore, String pidBlock) {
        try {
            MudraApplication.setGoogleEvent("Evolute EKYC Cash Withdrawal", "Clicked", "Evolute EKYC Cash Withdrawal");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Base parameters are keyed on the typed mobile number, so mobileNo must be bound
            // before this runs.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            params.put("requestId", requestId);
            // Missing preference values are sent as empty strings, not left out.
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            // The Aadhaar number and the PID capture block are encrypted with the same key before
            // they are added; the other biometric fields go as given.
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            params.put("amount", amount.getText().toString());
            params.put("bav", "FPD");
            params.put("type", type);

            params.put("udf1", CommonUtility.getAuth());

            // Fingerprint API data
            params.put("hmac", hmac);
            params.put("ci", ci);
            params.put("rdsId", rdsId);
            params.put("skey", skey);
            params.put("rdsVer", rdsVer);
            params.put("dpid", dpID);
            params.put("dc", dc);
            params.put("mi", mi);
            params.put("mc", mc);
            // udc carries the same value as dc.
            params.put("udc", dc);
            params.put("data", CommonUtility.encryptData(pid, CommonUtility.getEncKey()));
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("apAggregator", ""));
            params.put("srNo", srno);
            params.put("transType", "AP");
            params.put("serviceType", "200");

            // Multibiometric data
            try {
                // Multibiometric fields sit in their own try so a failure here is only printed and
                // the core payment request is still sent.
                params.put("pidBlock", pidBlock);
                params.put("fCount", fCount);
                params.put("fType", fType);
                // The iris and palm counts and types come from stored preferences rather than the
                // capture arguments; missing keys send empty strings.
                params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_AP", ""));
                params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_AP", ""));
                params.put("NmPoints", nmPoints);
                params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_AP", ""));
                params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_AP", ""));
                params.put("qScore", qScore);
                params.put("errInfo", errInfo);
                params.put("errorCode", errCode);
            } catch (Exception e){
                e.printStackTrace();
            }
            // Sent only if every earlier put succeeded; a failure in the outer block skips the
            // call and is logged instead of thrown.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Set after the request attempt whether or not it was sent, since the outer catch
            // above does not return.
            scanFingerbutton = "Y";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    public void getParamsforLogin(String csrId, String csrPwd) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra Aadhaar Pay Login", "Fetched", "Aadhaar Pay Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Login builds its base parameters from the stored user mobile number rather than the
            // on-screen field.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("csrId", csrId);
            params.put("csrPassword", csrPwd);
            // Unlike the payment request, which reuses the stored freshness factor, login sends
            // the current time in milliseconds.
            params.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            params.put("udf1", CommonUtility.getAuth());
            params.put("requestApp", "SM");
            params.put("serviceType", "200");
            // The login endpoint path is appended to the core URL here.
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Returns true when all listed permissions are granted. It also returns true below API 23, or
     * when the context or permission list is null, because no check runs then. An empty list also
     * passes.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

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
                                if (AadhaarPayTransaction.this.advisoryTextList[2] != null) {
                                    webView.loadUrl(AadhaarPayTransaction.this.advisoryTextList[2]);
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
                                    Uri uri = Uri.parse(AadhaarPayTransaction.this.advisoryTextList[3]);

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
                        if (!AadhaarPayTransaction.this.isExecuted) {

                            if (hasFocus) {
                                AadhaarPayTransaction.this.isExecuted = true;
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
                                            AadhaarPayTransaction.this.constraintToolTip.setVisibility(View.GONE);
                                        } else {

                                            AadhaarPayTransaction.this.constraintToolTip.setVisibility(View.VISIBLE);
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
                                            AadhaarPayTransaction.this.tvTips.setText("" + Html.fromHtml(tip));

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
                                        AadhaarPayTransaction.this.constraintToolTip.setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    AadhaarPayTransaction.this.constraintToolTip.setVisibility(View.GONE);
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AadhaarPayTransaction.this.constraintToolTip.setVisibility(View.GONE);
                            }
                        } else {
                            AadhaarPayTransaction.this.constraintToolTip.setVisibility(View.GONE);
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
                                AadhaarPayTransaction.this.constraintToolTip.setVisibility(View.GONE);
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

    /**
     * Each request code belongs to one launched screen or RD service call. Most branches catch and
     * log their own exceptions so that a bad result does not crash the fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 2:
                // Morpho capture result
                if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
                    try {
                        // A Morpho capture is accepted only if the extras exist, both DNC and DNR
                        // are empty, and the PID XML parses with a non-null error code.
                        BaseBundle extras = data.getExtras();
                        if (extras == null) {
                            return;
                        }
                        String pidData = extras.getString("PID_DATA");
                        String dnc = extras.getString("DNC", "");
                        String dnr = extras.getString("DNR", "");
                        // DNC or DNR set by the RD service means the device is not connected or
                        // not registered. No PID is usable then, so the branch stops silently.
                        if (!dnc.isEmpty() || !dnr.isEmpty()) {
                            return;
                        }
                        // The PidDataMorpho model is used here instead of PidData, so the Morpho
                        // response goes through its own getPidDataResponse() accessor.
                        pidDataMorpho = new Persister().read(PidDataMorpho.class, pidData);
                        if (pidDataMorpho == null || pidDataMorpho.getPidDataResponse() == null
                                || pidDataMorpho.getPidDataResponse().getErrCode() == null) {
                            return;
                        }
                        // Error code "0" is the only success value. Only then is the raw XML kept
                        // in pidDataBlock for the later request.
                        if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                            pidDataBlock = pidData;
                            try {
                                getParamsforAmountMorpho(pidDataMorpho);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                getParamsforAmountMorpho(pidDataMorpho);
                            }
                        } else {
                            try {
                                // The info text "wi" gets its own alert with a callback; every
                                // other error shows the code and info text instead.
                                if (pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho WI error code",
                                                "captured", "Morpho WI error code");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    AlertManagerKt.showAlertDialog(mContext, "", getString(in.calnoria.R.string.morpho_error_wi),
                                            () -> launchRdServiceApps());
                                } else {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho error code",
                                                pidDataMorpho.getPidDataResponse().getErrCode() + " captured", "Morpho error code");
                                        AlertManagerKt.showAlertDialog(mContext, "",
                                                "Error Code:" + pidDataMorpho.getPidDataResponse().getErrCode() + "\n"
                                                        + pidDataMorpho.getPidDataResponse().getErrInfo());
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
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
                break;
            // Bank picker result. It swaps the popular-banks list for the selected-bank view and
            // refreshes both bank name and logo views.
            case 101:
                // Bank selection result
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        popularBankLayout.setVisibility(View.GONE);
                        selectedLayout.setVisibility(View.VISIBLE);
                        // BANK_IIN is stored as the bank id that the later transaction uses; the
                        // visible name is kept separately.
                        selectedBankID = data.getStringExtra("BANK_IIN");
                        bankSelected = data.getStringExtra("BANK_NAME");
                        // Nickname and enabled flag are read only when a nickname is present.
                        // Otherwise both keep their earlier values, which can belong to a
                        // previously picked bank.
                        if (data.getStringExtra("BANK_NICKNAME") != null) {
                            bankNickName = data.getStringExtra("BANK_NICKNAME");
                            isBankEnabled = data.getStringExtra("BANK_ISENABLED");
                        }
                        // A missing or blank logo is stored as "" rather than null, so both image
                        // views are still cleared through the loader.
                        if (data.getStringExtra("BANK_LOGO") != null
                                && !data.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                            bankImage = data.getStringExtra("BANK_LOGO");
                        } else {
                            bankImage = "";
                        }
                        txtSelectedBank.setText(bankSelected);
                        selectedBankNameNew.setText(bankSelected);
                        imageLoader.displayImage(bankImage, imgBank, optionBanks);
                        imageLoader.displayImage(bankImage, bankImg, optionBanks);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Printer picker result: shows progress, resolves the chosen MAC to a BluetoothDevice
            // and connects to it.
            case 11111:
                // Printer device selection result
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (!progress.isShowing()) {
                            progress.show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        progress.show();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    if (data != null) {
                        try {
                            BaseBundle extras = data.getExtras();
                            // The MAC comes from DeviceListActivity under its own extra key. If
                            // lookup fails, con_dev keeps whatever device was set before.
                            String address = extras.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                            con_dev = mService.getDevByMac(address);
                        }
                        catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                    }
                    try
                    {
                        // The printer device is saved as text before connecting, so it is recorded
                        // even if the connect call throws.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1",String.valueOf(con_dev)).apply();
                    mService.connect(con_dev, 2);
                    }
                    catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 777:
                break;

            case 2323:
                // RD service level 0 device selection result
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // Name and MAC are kept in fields because connectRDservice() takes no
                        // arguments and reads them from there.
                        glbDevname = data.getStringExtra("DEVICENAME");
                        glbDevmac = data.getStringExtra("DEVICEMAC");
                        connectRDservice();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Precision RD_INFO result. The checks run in order: DNC, then DNR, then the info XML.
            // Only a "Ready" status launches the capture intent with result code 3443.
            case 3333:
                // Precision RD service info result
                try {
                    String dnc = data.getStringExtra("DNC");
                    String dnr = data.getStringExtra("DNR");
                    data.getStringExtra("DEVICE_INFO");
                    String rdServiceInfoXml = data.getStringExtra("RD_SERVICE_INFO");
                    // A DNC or DNR extra that is present counts as failure even when empty, unlike
                    // the Morpho branches, which test for emptiness.
                    if (dnc != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (dnr != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else if (rdServiceInfoXml != null && !rdServiceInfoXml.isEmpty()) {
                        RDServiceInfo info = new SplitXML().SplitRDServiceInfo(rdServiceInfoXml);
                        // rdServiceInfo is overwritten even when parsing returns null, so a stale
                        // earlier value never survives a new info result.
                        rdServiceInfo = info;
                        if (info != null) {
                            if (info.status.equalsIgnoreCase("Ready")) {
                                String pidOptionsPrecision = getPIDOptionsPrecision();
                                Intent intent = new Intent();
                                intent.setPackage("com.precision.pb510.rdservice");
                                // This is the standard UIDAI RD capture action. setPackage pins it
                                // to the Precision service so no other installed RD app answers.
                                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                intent.putExtra("PID_OPTIONS", pidOptionsPrecision);
                                startActivityForResult(intent, 3443);
                            } else {
                                Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            // Same flow as 3333, but parsed with the L1 variant and sent to the L1 package. Its
            // capture comes back as 3444.
            case 3334:
                // Precision L1 RD service info result
                try {
                    String dnc = data.getStringExtra("DNC");
                    String dnr = data.getStringExtra("DNR");
                    data.getStringExtra("DEVICE_INFO");
                    String rdServiceInfoXml = data.getStringExtra("RD_SERVICE_INFO");
                    if (dnc != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (dnr != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else if (rdServiceInfoXml != null && !rdServiceInfoXml.isEmpty()) {
                        RDServiceInfo info = new SplitXML().SplitRDServiceInfo(rdServiceInfoXml, Constants.PRECISION_L1);
                        rdServiceInfo = info;
                        if (info != null) {
                            if (info.status.equalsIgnoreCase("Ready")) {
                                String pidOptionsPrecision = getPIDOptionsPrecision();
                                Intent intent = new Intent();
                                intent.setPackage(Constants.PRECISION_L1_APP_PACKAGAE);
                                intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                intent.putExtra("PID_OPTIONS", pidOptionsPrecision);
                                startActivityForResult(intent, 3444);
                            } else {
                                Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case 3444:
                // Precision L1 capture result
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String pidData = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();
                        try {
                            // A parse failure is only printed here, so no toast or log reaches the
                            // user in that case.
                            this.pidData = serializer.read(PidData.class, pidData);
                            if (this.pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                pidDataBlock = pidData;
                                try {
                                    // The device tag passed on tells the request builder which
                                    // device produced the PID block.
                                    getParamsforAmount(this.pidData, Constants.PRECISION_L1);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                    getParamsforAmount(this.pidData, Constants.PRECISION_L1);
                                }
                            } else {
                                Toast.makeText(mContext, this.pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 1003:
                // Aratek capture result
                try {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String pidData = data.getStringExtra("PID_DATA");

                        if (!TextUtils.isEmpty(pidData)) {
                            // This uses the serializer field, not a new Persister. It must be set
                            // before this result arrives.
                            pidDataAratek = serializer.read(PidDataAratek.class, pidData);
                            if (pidDataAratek != null) {
                                if (pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                                    pidDataBlock = pidData;
                                    try {
                                        getParamsforAmountAratek(pidDataAratek, "ARATEK");
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                        try {
                                            MudraApplication.setGoogleEvent("CW using next","processed", "CW using next processed");
                                        }catch (Exception ex){
                                            Crashlytics.logException(ex);
                                        }
                                        getParamsforAmountAratek(pidDataAratek, "ARATEK");
                                    }
                                } else {
                                    Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    }
                }
                }catch (Exception e){
                    // ignored
                }
                break;
            // Morpho L1 device-info check. Capture starts only when both DNC and DNR are empty;
            // DNC shows its own text as the error, and DNR asks the user to contact about
            // registration.
            case 1004:
                // Morpho L1 device info result
                if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
                    try {
                        BaseBundle extras = data.getExtras();
                        if (extras != null) {
                            extras.getString("PID_DATA");
                            String dnc = extras.getString("DNC", "");
                            String dnr = extras.getString("DNR", "");
                            if (dnc.isEmpty() && dnr.isEmpty()) {
                                captureMorphoL1Intent();
                            }else if (!dnc.isEmpty())
                                CommonUtility.showDialogError(mContext,dnc);
                            else if (!dnr.isEmpty()){
                                try{
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho L1 device not registered","Event captured","Morpho L1 device not registered");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                showMorphoContactDialog(mContext, getString(in.calnoria.R.string.morpho_device_alert));
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Same check as 1004 for the non-L1 Morpho device; success starts captureIntent() and
            // the capture returns as request 2.
            case 1002:
                // Morpho device info result
                if (resultCode == Activity.RESULT_OK && resultCode == Activity.RESULT_OK) {
                    try {
                        BaseBundle extras = data.getExtras();
                        if (extras != null) {
                            extras.getString("PID_DATA");
                            String dnc = extras.getString("DNC", "");
                            String dnr = extras.getString("DNR", "");
                            if (dnc.isEmpty() && dnr.isEmpty()) {
                                captureIntent();
                            }else if (!dnc.isEmpty())
                                CommonUtility.showDialogError(mContext,dnc);
                            else if (!dnr.isEmpty()) {
                                try{
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho device not registered","Event captured","Morpho device not registered");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                showMorphoContactDialog(mContext, getString(in.calnoria.R.string.morpho_device_alert));
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Shared result for several RD services. The device tag comes from the static
            // AadhaarPayBaseActivity.deviceType, so it must still hold the device that was used
            // for capture.
            case 1001:
                // Mantra, Tatvik, Startek and Next Biometrics capture result
                try {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        String pidData = data.getStringExtra("PID_DATA");
                        // Returning here skips any later code in onActivityResult. This is safe
                        // only because nothing follows the switch.
                        if(pidData==null)
                            return;
                        else
                        {
                            this.pidData = serializer.read(PidData.class, pidData);
                            if(this.pidData==null)
                            {
                                return;
                            }
                            else{
                                if (this.pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                    pidDataBlock = pidData;
                                    try {
                                        // If deviceType matches none of these names, the capture
                                        // is accepted but no request is built.
                                        if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA"))
                                            getParamsforAmount(this.pidData,"MANTRA");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1))
                                            getParamsforAmount(this.pidData, Constants.MANTRA_L1);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS))
                                            getParamsforAmount(this.pidData, Constants.MANTRA_L1_IRIS);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("TATVIK"))
                                            getParamsforAmount(this.pidData,"TATVIK");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("STARTEK"))
                                            getParamsforAmount(this.pidData,"STARTEK");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.STARTEK_L1))
                                            getParamsforAmount(this.pidData, Constants.STARTEK_L1);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")){
                                            try {
                                                MudraApplication.setGoogleEvent("CW using next","processed", "CW using next processed");
                                            }catch (Exception e){
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforAmount(this.pidData,"NEXTBIOMETRICS");
                                        }

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        // The repeated chain below has no MANTRA_L1_IRIS branch,
                                        // so an iris capture is not sent again from here.
                                        if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA"))
                                            getParamsforAmount(this.pidData,"MANTRA");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1))
                                            getParamsforAmount(this.pidData,Constants.MANTRA_L1);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("TATVIK"))
                                            getParamsforAmount(this.pidData,"TATVIK");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("STARTEK"))
                                            getParamsforAmount(this.pidData,"STARTEK");
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.STARTEK_L1))
                                            getParamsforAmount(this.pidData,Constants.STARTEK_L1);
                                        else if(AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                            try {
                                                MudraApplication.setGoogleEvent("CW using next","processed", "CW using next processed");
                                            }catch (Exception ex){
                                                Crashlytics.logException(ex);
                                            }
                                            getParamsforAmount(this.pidData, "NEXTBIOMETRICS");
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, this.pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }
                }catch (Exception e){
                    // ignored
                }
                break;
            // Evolute result. evoluteData is reset first so that a result without PID_DATA leaves
            // it empty rather than stale.
            case 3434:
                // Evolute capture result
                if (resultCode == Activity.RESULT_OK){
                    try {
                        data.getStringExtra("DEVICE_INFO");
                        evoluteData = "";
                        if (data.hasExtra("PID_DATA")) {
                            String pid_data = data.getStringExtra("PID_DATA");
                            evoluteData = pid_data;
                            createAuthXMLRegistered(pid_data);
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                break;
            // Digital ID path. The static flag is set before scanning so that later steps know the
            // ID came from a scan. Any barcode format is allowed, and the camera is fixed to id 0.
            case 187:
                // Digital ID scan request
                if (resultCode == Activity.RESULT_OK) {
                    AadhaarPayBaseActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Aadhaar Pay Digital Id clicked");
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("Scan Customer's Digital ID");
                        integrator.setCaptureActivity(ScanQrCodeActivity.class);
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 22222:
                // Receipt generated, print it
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        if (progress != null) {
                            progress.dismiss();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        txt_print.performClick();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
                break;
            // ZXing returns here with its own request code. CODE_128 fills the ID field directly
            // and QR_CODE is parsed; any other format is treated as cancelled.
            case IntentIntegrator.REQUEST_CODE:
                try {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (result != null) {
                        String resultContent = result.getContents();
                        String resultFormatName = result.getFormatName();
                        if (resultContent == null || resultContent.isEmpty()) {
                            // The host is assumed to be AadhaarPayBaseActivity. Another host
                            // activity would fail the cast, and the exception is only logged.
                            Toast.makeText(((AadhaarPayBaseActivity) mContext).getApplicationContext(),
                                    "Scan Cancelled", Toast.LENGTH_SHORT).show();
                        } else {
                            if (resultFormatName != null) {
                                if (resultFormatName.equalsIgnoreCase("CODE_128")) {
                                    aid_no.setText(resultContent);
                                } else {
                                    if (resultFormatName.equalsIgnoreCase("QR_CODE")) {
                                        processScannedData(resultContent);
                                    } else {
                                        Toast.makeText(
                                                ((AadhaarPayBaseActivity) mContext).getApplicationContext(),
                                                "Scan Cancelled", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }
                        }
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                break;

            // Precision capture requested from case 3333; the tag "PRECESION" is passed on with
            // this exact spelling.
            case 3443:
                // Precision capture result
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        String pidData = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();
                        try {
                            this.pidData = serializer.read(PidData.class, pidData);
                            if (this.pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                pidDataBlock = pidData;
                                try {
                                    getParamsforAmount(this.pidData, "PRECESION");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                    getParamsforAmount(this.pidData, "PRECESION");
                                }
                            } else {
                                Toast.makeText(mContext, this.pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            // Secugen result. A parse failure leaves this.pidData as it was, so a PID from an
            // earlier capture can still pass the null check below.
            case 4445:
                // Secugen capture result
                try {
                if (resultCode == Activity.RESULT_OK) {
                    String pidData = data.getStringExtra("PID_DATA");
                    Serializer serializer = new Persister();
                    try {
                        this.pidData = serializer.read(PidData.class, pidData);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The null check guards only the first parse; if a previous PidData is still
                    // set, it is reused.
                    if (this.pidData != null) {
                        if (this.pidData._Resp.errCode.equalsIgnoreCase("0")) {
                            pidDataBlock = pidData;
                            try {
                                getParamsforAmount(this.pidData, "SECUGEN");
                            }catch (Exception e){
                                Crashlytics.logException(e);
                                getParamsforAmount(this.pidData, "SECUGEN");
                            }
                        } else {
                            Toast.makeText(mContext, this.pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                break;
            default:
                break;
        }
    }

    /**
     * The host activity must implement BalanceUpdate. If it does not, the cast fails and is only
     * logged, leaving updateBal null while mContext is already set.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            mContext = activity;
            updateBal = (BalanceUpdate) activity;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.displayValueEdt) {
            try {
                CommonUtility.hideKeyboard(getActivity());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The popup opens under the tapped field, shifted 5 pixels to the left. The
                // keyboard is hidden first so it does not cover the options.
                popupWindowOptions.showAsDropDown(v, -5, 0);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.tvClearDigitalId) {
            try {
                MudraApplication.setGoogleEventConsumer("Aadhaar Pay Digital Id Cleared ", "clicked", "Aadhaar Pay Digital Id Cleared");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // Clearing the Digital ID makes the ID and mobile fields editable again. It
            // re-attaches the listeners for the bank, QR and ID-type controls, and resets the bank
            // selection through change_rel before the fields are emptied.
            digitalId = "";

            tvClearDigitalId.setVisibility(View.GONE);
            btnDigitalId.setVisibility(View.VISIBLE);
            aid_no.setEnabled(true);
            aid_no.setClickable(true);
            mobileNo.setEnabled(true);
            mobileNo.setClickable(true);

            change_rel.setOnClickListener(this);
            imgScanQr.setOnClickListener(this);
            displayValueEdt.setOnClickListener(this);

            // performClick runs the change_rel branch below, which clears the selected bank and
            // shows the popular bank list again.
            change_rel.performClick();

            aid_no.setText("");
            mobileNo.setText("");

        } else if (v.getId() == R.id.tvDigitalTd) {
            // When the intro feature is on, the intro page is shown for a limited number of
            // clicks. Each shown intro increments the stored click counter. Once the counter
            // reaches the configured limit, clicks go straight to the scanner. For example, with a
            // limit of 2, the first two clicks open the intro and the third one scans.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "").equalsIgnoreCase("Y")) {
                String aepsDigitalIntroCounter = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                String aepsDigitalIntroCounterClick = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");

                // Both counters are stored as strings. A value that is not a number throws
                // NumberFormatException here, and there is no catch around this block.
                if (Integer.parseInt(aepsDigitalIntroCounterClick) < Integer.parseInt(aepsDigitalIntroCounter)) {
                    // commit() writes the counter synchronously, so the incremented value is
                    // already saved when the intro activity starts.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.aepsDigitalIntroCounterClicked, String.valueOf(Integer.parseInt(aepsDigitalIntroCounterClick) + 1)).commit();
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                    intent.putExtra("title", "");
                    intent.putExtra("hideWebToolbar", true);
                    intent.putExtra("serviceSelected", "cashwithdrawal");
                    // Request code 187 tags this launch for the result handler.
                    startActivityForResult(intent, 187);
                } else {
                    // The flag tells the shared scan result handler that this scan holds a Digital
                    // ID rather than an Aadhaar QR code.
                    AadhaarPayBaseActivity.selectedDigitalId = true;

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Aadhaar Pay Digital Id clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // The Digital ID scan uses the app's own capture screen with the
                        // orientation locked. The Aadhaar QR scans below keep the library's
                        // default capture screen.
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("Scan Customer's Digital ID");
                        integrator.setCaptureActivity(ScanQrCodeActivity.class);
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                AadhaarPayBaseActivity.selectedDigitalId = true;

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "Aadhaar Pay Digital Id clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    IntentIntegrator integrator = new IntentIntegrator(getActivity());
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt("Scan Customer's Digital ID");
                    integrator.setCaptureActivity(ScanQrCodeActivity.class);
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (v.getId() == R.id.btnStartCapture) {
            try {
                // Any earlier capture result is dropped first, so a new attempt never reuses stale
                // biometric data.
                pidData = null;
                pidDataMorpho = null;

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Scan Finger", "Clicked", "AadhaarPay Scan Finger");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Connectivity is checked before any field. Without a network, the customer sees
                // only the internet message, even if the fields are also invalid.
                if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                    Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The ID type label picks the validation path. A label containing "aadhaar" must
                // pass the Verhoeff checksum and be at least 12 characters. A label containing
                // "vid" that fails the checksum stops here. Any other label falls through to the
                // exact 16-character rule below.
                if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                    if (!VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // The keyboard is hidden once the checksum passes, so the toasts that follow
                    // are not covered by the keyboard.
                    InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);

                    if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (mobileNo.getText().length() < 10) {
                        Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (aid_no.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (aid_no.getText().length() < 12) {
                        Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (selectedBankID.equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // These amount checks apply only to "Cash Withdrawal" and "Payment". A balance
                    // enquiry skips them, so an empty amount field is allowed there.
                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                        Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Only the literal text "0" is caught here. Values such as "00" reach the
                    // numeric limit check instead.
                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment"))) {
                        // Both limits come from stored preferences as decimal strings. If a limit
                        // or the amount will not parse, the outer catch logs the exception and
                        // nothing further runs for this click.
                        if (Long.parseLong(amount.getText().toString()) < Long.parseLong(pref.getString(Constants.AEPS_MIN_VAL, "")) || Long.parseLong(amount.getText().toString()) > Long.parseLong(pref.getString(Constants.AEPS_MAX_VAL, ""))) {
                            // The English and non-English messages put "between" in different
                            // places, so each language reads naturally. Only the message text
                            // differs; the limit check is the same.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "") + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                    }

                    if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {

                        try {
                            // The consent checkbox state is required before any cash withdrawal.
                            // If reading it fails, the click is abandoned rather than allowed
                            // through.
                            if (checkFlag == false) {
                                Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }

                        try {
                            // When location is mandatory, the flow continues inside the host
                            // activity's fetchLocation. Otherwise the amount is stored first,
                            // because confirmCashWid may read withdrawalAmount.
                            String locationStr = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                            if (locationStr.equalsIgnoreCase("Y")) {
                                ((AadhaarPayBaseActivity) mContext).fetchLocation();
                            } else {
                                withdrawalAmount = amount.getText().toString();
                                confirmCashWid(true);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {

                        // The capture routine is chosen by the device type stored on the host
                        // activity. A device type that matches none of these branches does nothing
                        // on this click.
                        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                            startCapture();
                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                            checkParams();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                            checkParamsPrecision();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                            checkParamsSecugen();
                        }
                    }
                } else if (aadhaarSelectedValue.toLowerCase().contains("vid") && !VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                    Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                        return;
                    } else if (mobileNo.getText().length() < 10) {
                        Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // With the two checks below, the ID must be exactly 16 characters in this
                    // path. For example, 15 or 17 characters both show a toast and return.
                    if (aid_no.getText().length() > 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (aid_no.getText().length() < 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (selectedBankID.equalsIgnoreCase("")) {
                        Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                        Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") || selectedActionType.equalsIgnoreCase("Payment"))) {
                        if (Long.parseLong(amount.getText().toString()) < Long.parseLong(pref.getString(Constants.AEPS_MIN_VAL, "")) || Long.parseLong(amount.getText().toString()) > Long.parseLong(pref.getString(Constants.AEPS_MAX_VAL, ""))) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "") + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            }

                            return;
                        }
                    }

                    if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {

                        try {
                            if (checkFlag == false) {
                                Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }

                        try {
                            // In this path the preference value is read but not used. The location
                            // fetch always runs for a withdrawal here.
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                            ((AadhaarPayBaseActivity) mContext).fetchLocation();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return;

                    } else if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {

                        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                            startCapture();
                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                            checkParams();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                            checkParamsPrecision();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                            checkParamsSecugen();

                        } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                            checkParamsNext();
                        }
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.gotoHistory) {
            try {
                startActivity(new Intent(mContext, AEPSActivity.class));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.txtSelectBank) {

            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay View All Banks", "Clicked", "AadhaarPay View All Banks");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The current bank is cleared before the full list opens. If the customer returns
                // without choosing a bank, none stays selected.
                bankPosition = -1;
                selectedBankID = "";

                Intent intent = new Intent(mContext, BankListActivity.class);
                intent.putExtra("SERVICE_TYPE", "AP");
                // Request code 101 with service type "AP" tags the bank list result for this
                // fragment.
                startActivityForResult(intent, 101);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutOne) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay First Bank", "Selected", "AadhaarPay First Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The index is saved before the outage call, so the selection can continue at the
                // right tile after the check.
                currentbankSelected = 0;

                // When the stored flag is "Y", the bank's outage status is checked through
                // BankOutageService before selection. Otherwise the bank is selected directly by
                // its index. Each of the five tiles follows this rule with its own index.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    // The list must hold at least five entries for every tile. A shorter list
                    // throws IndexOutOfBoundsException, which the catch below logs.
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(0).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutTwo) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Second Bank", "Selected", "AadhaarPay Second Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                currentbankSelected = 1;

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(1).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutThree) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Third Bank", "Selected", "AadhaarPay Third Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                currentbankSelected = 2;

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(2).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutFour) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Foruth Bank", "Selected", "AadhaarPay Fourth Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                currentbankSelected = 3;

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(3).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutFive) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Fifth Bank", "Selected", "AadhaarPay Fifth Bank");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                currentbankSelected = 4;

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        String id = categoriesBankListPopular.get(4).getBankID();
                        BankOutageService(id);
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.change_rel) {
            try {
                // Resetting the bank state here makes an empty selectedBankID, which blocks
                // capture until a bank is chosen again.
                bankImage = "";
                bankPosition = -1;
                selectedBankID = "";

                Animation rightAnim = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                selectedLayout.startAnimation(rightAnim);
                selectedLayout.setVisibility(View.GONE);
                popularBankLayout.setVisibility(View.VISIBLE);
                Animation rightAnim1 = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                popularBankLayout.startAnimation(rightAnim1);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.imgScanQr) {
            try {
                // addhaar QR code
                AadhaarPayBaseActivity.selectedDigitalId = false;


                if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked",
                                "Scan Adhaar QR Aadhaar Pay");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scanner is started from the host activity, so the scan result is
                        // delivered to that activity and not to this fragment.
                        IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Without camera permission, the permission is requested and no scan starts.
                    // The customer must tap again after granting it.
                    requestAppPermissions(new String[]{Manifest.permission.CAMERA}, R.string.app_name, CAMERA_PERMISSION);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.ivScanAddhaar) {
            if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked",
                            "Scan Adhaar QR Aadhaar Pay");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                requestAppPermissions(new String[]{Manifest.permission.CAMERA}, R.string.app_name, CAMERA_PERMISSION);
            }

        } else if (v.getId() == R.id.layout_1) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Denomination One", "Selected", "AadhaarPay Denomination One");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // A non-empty stored denomination replaces the tile's default label text. The
                // cursor is then moved to the end of the amount.
                if (denomiList != null && !denomiList[0].equalsIgnoreCase("")) {
                    amount.setText(denomiList[0]);
                } else {
                    amount.setText(plus_500.getText().toString());
                }

                amount.setSelection(amount.getText().toString().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.layout_2) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Denomination Two", "Selected", "AadhaarPay Denomination Two");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // Each denomination tile reads its own slot, from 0 to 3. A shorter array throws,
                // and the catch below logs it.
                if (denomiList != null && !denomiList[1].equalsIgnoreCase("")) {
                    amount.setText(denomiList[1]);
                } else {
                    amount.setText(plus_1000.getText().toString());
                }

                amount.setSelection(amount.getText().toString().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.layout_3) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Denomination Three", "Selected", "AadhaarPay Denomination Three");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (denomiList != null && !denomiList[2].equalsIgnoreCase("")) {
                    amount.setText(denomiList[2]);
                } else {
                    amount.setText(plus_2000.getText().toString());
                }

                amount.setSelection(amount.getText().toString().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.layout_4) {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AadhaarPay Denomination Four", "Selected", "AadhaarPay Denomination Four");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (denomiList != null && !denomiList[3].equalsIgnoreCase("")) {
                    amount.setText(denomiList[3]);
                } else {
                    amount.setText(plus_5000.getText().toString());
                }

                amount.setSelection(amount.getText().toString().length());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.llSpinnerBottom) {
            try {
                AepsSelectDeviceDialog aepsSelectDeviceDialog;
                // The dialog gets the "ap" tag only when the stored aggregator flag is "Y".
                // Otherwise it gets null.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.IS_CHECK_AGGR, "").equalsIgnoreCase("Y")) {
                    aepsSelectDeviceDialog = AepsSelectDeviceDialog.getInstance(false, false, "ap");
                } else {
                    aepsSelectDeviceDialog = AepsSelectDeviceDialog.getInstance(false, false, null);
                }

                aepsSelectDeviceDialog.setCallback(this::selectDeviceCallback);

                // The dialog is shown only while the fragment is attached. A detached fragment has
                // no activity and no fragment manager to show it with.
                if (getActivity() != null)
                    aepsSelectDeviceDialog.show(getActivity().getSupportFragmentManager(), "AepsSelectDeviceDialog");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The retained instance keeps its fields across configuration changes, so onCreateView
            // can run again on the same object and registers the update callback again.
            setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view = inflater.inflate(R.layout.aadhaar_pay_transact, container, false);
        // The callback is registered before anything else so the activity can reach this fragment
        // even if the setup steps below fail.
        if(getActivity() instanceof AadhaarPayBaseActivity){
            ((AadhaarPayBaseActivity)getActivity()).setUpdateCallback(() -> AadhaarPayTransaction.this.refreshMccSubCategory());
        }

        try {
            mContext = getActivity();

            try {
                // Autofill is turned off for the whole activity window, not only this fragment's
                // views.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // build for orio

                    Window window = getActivity().getWindow();
                    window.getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // mContext may still be null if the block above failed; only a missing resource is caught
        // here, so a null context would end onCreateView.
        try {
            docType = mContext.getResources().getString(R.string.aadhar_verify_number);
        }catch (Resources.NotFoundException e){
            Crashlytics.logException(e);
        }

        // initViews must run before the block that sets ll_cardamount and btnStartCapture, or
        // those references are null.
        try {
            initViews(view);
            serializer = new Persister();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }



        try {
            showAepsDisplayOptions();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            imageLoader = ImageLoader.getInstance();
            options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.no_operator_bg)
                    .showImageOnFail(R.drawable.no_operator_bg)
                    .showImageOnLoading(R.drawable.no_operator_bg)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();

            optionBanks = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(R.drawable.bank_default)
                    .showImageOnFail(R.drawable.bank_default)
                    .showImageOnLoading(R.drawable.bank_default)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This overrides the "Balance Enquiry" default, so the screen always opens in cash
        // withdrawal mode with the amount row shown.
        try {
            selectedActionType = "Cash Withdrawal";
        ll_cardamount.setVisibility(View.VISIBLE);
            btnStartCapture.setText(getString(R.string.proceed));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // A one-shot one-second delay, so the form call runs after the view returned below is
            // attached. This timer is not kept in myCountDownTimer, so the destroy callbacks do
            // not cancel it; the try in onFinish keeps a detached fragment from crashing.
            new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    try {
        ((AadhaarPayBaseActivity) mContext).digViganForm(AadhaarPayTransaction.this.tvDigViganForm);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (myCountDownTimer != null)
                myCountDownTimer.cancel();
            if (mService != null)
                mService.stop();
            mService = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroyView() {
        // Cleanup also runs here because the view may be destroyed while the retained fragment
        // lives on; onDestroy repeats it, and the null check makes the second pass do nothing.
        super.onDestroyView();
        try {
            if (myCountDownTimer != null)
                myCountDownTimer.cancel();
            if (mService != null)
                mService.stop();
            mService = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            int PermissionsDenied = 0;

            // Each entry is PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1), so the sum is 0 only
            // when every requested permission was granted; one denial among three gives -1.
            for (int i : grantResults) {
                PermissionsDenied += i;
            }
            // An empty grantResults means the request was interrupted, so it counts as not granted
            // even though the sum stays 0.
            if (grantResults.length > 0 && PermissionsDenied == 0) {

                // WRITE_STORAGE and CAMERA_PERMISSION are never assigned here, so both hold 0 and
                // the CAMERA_PERMISSION branch can only be reached if the two request codes
                // differ.
                if (requestCode == WRITE_STORAGE) {

                    try {
                        localBankList();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (requestCode == CAMERA_PERMISSION) {
                    try {
                        try {
                            MudraApplication.setGoogleEvent(this.getClass().getSimpleName()+"- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked", "Scan Adhaar QR Aadhaar Pay");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The cast means the scan result goes to the host activity's
                            // onActivityResult, not to this fragment.
                            IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            // Camera id 0 is the first camera the platform lists, normally the
                            // rear one.
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {

                if (requestCode == CAMERA_PERMISSION) {

                    try {
                        // A denial result can still arrive while the camera is held, so the state
                        // is checked again before choosing which dialog to show.
                        if (!hasPermissions(getActivity(), Manifest.permission.CAMERA)) {

                            // False here after a denial means the user chose not to be asked
                            // again, so only the app settings can grant the camera; the dialog
                            // therefore does not offer to proceed.
                            if (!ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), Manifest.permission.CAMERA)) {
                                // Permission Denial Dialog
                                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                            } else {
                                // show Permission Dialog
                                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                            }
                        } else {
                            promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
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


    @Override
    public void onResult(String ref, String type) {
        try {
            // A null or empty body is rejected before dispatching on type, so every branch below
            // can assume ref is non-empty.
            if (ref == null || ref.isEmpty()) {
                if (isAdded() && getActivity() != null)
                    KotlinCommonUtilityKt.showToast(mContext, getString(R.string.something_wrong));
            } else if (type.equalsIgnoreCase("PATCH_RESPONSE")) {
                try {
                    // A parse failure or a null nested service object is caught below, so the
                    // mobile field stays editable and no bank is selected.
                    scanQRModel = new Gson().fromJson(ref, ScanQRModel.class);
                    String mob = scanQRModel.getMobileNo();
                    // The mobile field is filled and locked only when the QR carries a number; an
                    // empty number leaves it editable.
                    if (mob != null && mob.length() > 0) {
                        mobileNo.setText(mob);
                        mobileNo.setClickable(false);
                        mobileNo.setEnabled(false);
                    }
                    // When this flag is "Y", the scanned QR's bank IIN goes through the outage
                    // check first. The RESPONSE_BANK_OUTAGE branch then calls scanQrBankSelected
                    // only if there is no outage. Otherwise the bank is selected right away.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        BankOutageService(scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin()
                        );
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type.equalsIgnoreCase("aeps_authentication")) {
                if (!ref.equalsIgnoreCase("")) {
                    AEPSAuthResponse authResponse = new Gson().fromJson(ref, AEPSAuthResponse.class);
                    KotlinCommonUtilityKt.userExApiResponse(ref, authResponse.getResponseCode(), authResponse.getResponseDescription(), authResponse.getResponseStatus(), "AEPS_AUTH");
                    // Only status "S" counts as a successful authentication. Any other status logs
                    // out on the logout code, and a null response code falls into the catch.
                    if (authResponse.getResponseStatus() != null && authResponse.getResponseStatus().equalsIgnoreCase("S")) {
                        showAuthDialog(authResponse);
                    } else {
                        try {
                            if (authResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if (type.equalsIgnoreCase("FETCH_AGG")) {
                try {
                    if (TextUtils.isEmpty(ref)) return;
                    DeviceDetailResponse response = new Gson().fromJson(ref, DeviceDetailResponse.class);

                    // The server reports success as either "S" or "SU", so both are accepted.
                    if (response.getResponseStatus().equalsIgnoreCase("S") ||
                            response.getResponseStatus().equalsIgnoreCase("SU")) {
                        try {
                            if (!TextUtils.isEmpty(response.getAadhaarPayAggr())) {
                                // The pipe is escaped because split takes a regex. The value must
                                // have at least three fields, e.g. "AGG|Y|logoUrl" gives
                                // aggregator "AGG", logo flag "Y" and logo "logoUrl". With fewer
                                // fields, indexing throws and the outer catch logs it before apply
                                // runs, so nothing is saved.
                                String[] agg = response.getAadhaarPayAggr().split("\\|");
                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                                SharedPreferences.Editor editor = prefs.edit();
                                editor.putString("apAggregator", agg[0]);
                                editor.putString("ap_bank_logo_flag", agg[1]);
                                editor.putString("ap_bank_logo", agg[2]);
                                editor.apply();

                                try {
                                    // These are read back right after apply(), which updates the
                                    // in-memory preferences at once, so the values just written
                                    // are seen.
                                    if (prefs.getString("ap_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                                        ImageLoader.getInstance().displayImage(prefs.getString("ap_bank_logo", ""), imgBankLogo, options);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // A non-success response with the logout code ends the session, and no
                        // error dialog is shown for it.
                        if (response.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            return;
                        }
                        errorMessageDialog(response.getResponseMessage());
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                if (!ref.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(ref);
                    try {
                        // Logout takes priority over the outage result.
                        if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            return;
                        }
                        // During an outage only the message is shown and no bank selection runs,
                        // so the user cannot continue with that bank.
                        if (jsonObject.optBoolean("outage")) {
                            try {
                                AlertManagerKt.showSpannedAlertDialog(mContext, "", Html.fromHtml(jsonObject.optString("message")), "", () -> {
                                    return null;
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // The digital-ID (QR) flow and the manual bank-list flow resume
                            // differently once there is no outage. currentbankSelected holds the
                            // bank index from the manual flow.
                            if (AadhaarPayBaseActivity.selectedDigitalId) {
                                scanQrBankSelected();
                            } else {
                                BankSelectionForService(currentbankSelected);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // An empty outage response is treated as no outage, so the flow continues
                    // rather than blocking.
                    if (AadhaarPayBaseActivity.selectedDigitalId) {
                        scanQrBankSelected();
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                }

            } else if (type.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                if (!ref.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(ref);
                    String status = jsonObject.optString("status");
                    response_code = jsonObject.optString("respCode");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    KotlinCommonUtilityKt.userExApiResponse(ref, response_code, "", status, "RESPONSE_AEPS_LOGIN");
                    // commit() writes synchronously, so the freshness factor is stored before the
                    // follow-up transaction request reads it.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = jsonObject.optString("isLogout");
                    // A logout returns before the transaction is started, even when respCode is
                    // "00".
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        return;
                    }
                    // Both respCode "00" and status "success" are required to go on to the
                    // transaction.
                    if (jsonObject.optString("respCode").equalsIgnoreCase("00") && status.equalsIgnoreCase("success")) {
                        try {
                            // When isLogin is true the login was made on its own account, so no
                            // transaction follows. Otherwise the captured biometric data is sent
                            // according to the device type.
                            if (!isLogin) {
                                if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                    getParamsforAmount(pidData, "MANTRA");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                    getParamsforAmount(pidData, "STARTEK");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                    getParamsforAmount(pidData, "TATVIK");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                    // Morpho, Aratek and Evolute each carry their own capture
                                    // format, so they use separate builders. A device type that
                                    // matches none of these does nothing.
                                    getParamsforAmountMorpho(pidDataMorpho);
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                    getParamsforAmount(pidData, "SECUGEN");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                    // The tag "PRECESION" is passed exactly as written; the
                                    // receiving side matches on this spelling.
                                    getParamsforAmount(pidData, "PRECESION");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                    createAuthXMLRegistered(evoluteData);
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try {
                                        MudraApplication.setGoogleEvent("CW using next", "processed", "CW using next processed");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                    try {
                                        MudraApplication.setGoogleEvent("CW using ARATEK", "processed", "CW using ARATEK processed");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    getParamsforAmountAratek(pidDataAratek, "ARATEK");
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                    }

                } else {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong));
                }

            } else if (type.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                // The entered Aadhaar number is kept in adNumberView before the field is cleared,
                // so the summary screen can still show it. The field is cleared for every pay
                // response, whether it succeeds or fails.
                try {
                    adNumberView = aid_no.getText().toString();
                    aid_no.setText("");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                if (!ref.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(ref);
                    response_code = jsonObject.optString("respCode");
                    isLogout = jsonObject.optString("isLogout");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    // The freshness factor from every pay response replaces the stored one, even
                    // when it is empty.
                    pref.edit().putString(Constants.FFactor, freshFactor).apply();
                    String responseCode = jsonObject.optString("errorCode");
                    String fmCategoryId = jsonObject.optString("fmCategoryId");
                    String transAmount = jsonObject.optString("transAmt");
                    // When the server omits the amount, the summary falls back to the amount the
                    // user entered, e.g. blank transAmt with withdrawalAmount "500" shows "500".
                    if (transAmount.isBlank()) transAmount = withdrawalAmount;

                    // Success and failure counts are updated only when the server asks for
                    // logging. Here success means loggedRc "00", not the transaction result.
                    if (jsonObject.optString("transLogFlag").equalsIgnoreCase("Y")) {
                        if (jsonObject.optString("loggedRc").equalsIgnoreCase("00")) {
                            TTDataSubModelsKt.saveLSuccessCount("");
                        } else
                            TTDataSubModelsKt.saveLFailCount("");
                    }

                    PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("RFMMASTERFLAG", jsonObject.optString("rfmApplyFlag")).apply();

                    // Fraud-monitoring categories THREE and FOUR close the activity at once. This
                    // happens before the response is recorded or any dialog is shown.
                    if (fmCategoryId.equalsIgnoreCase(String.valueOf(BlockingCats.THREE.cat())) ||
                            fmCategoryId.equalsIgnoreCase(String.valueOf(BlockingCats.FOUR.cat()))) {
                        requireActivity().finish();
                        return;
                    }
                    KotlinCommonUtilityKt.userExApiResponse(ref, response_code, "", "", "RESPONSE_PAY");
                    // Logout is checked before any respCode branch, so a logout response never
                    // opens the summary.
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));

                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("AGRE")) {
                        try {
                            ((AadhaarPayBaseActivity) getActivity()).getAEPSData();
                            setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("2fa")) {
                        try {
                            receiptAggre = jsonObject.optString("receiptAggregator");
                            authenticateAeps(jsonObject.optString("receiptAggregator"));
                            setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("00") && responseCode.equalsIgnoreCase("00")) {
                        try {
                            // The receipt aggregator is stored synchronously so that the summary
                            // screen can read it.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_pay_aggre_$&^%", jsonObject.optString("receiptAggregator")).commit();
                            // With no nickname, the summary shows the selected bank name instead.
                            if (bankNickName.equalsIgnoreCase("")) bankNickName = bankSelected;
                            try {
                                // The voice confirmation plays only when all four voice flags are
                                // "Y". Failures here are caught apart from the rest, so the
                                // summary still opens.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "") != null)
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_AADHARPAY_FLAG, "") != null) {
                                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_AADHARPAY_FLAG, "").equalsIgnoreCase("Y")) {
                                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "") != null) {
                                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.VOICE_ACTIVATION_FLAG, "").equalsIgnoreCase("Y")) {
                                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.AADHARPAY_VOICE_FLAG, "").equalsIgnoreCase("Y")) {
                                                            // The spoken amount comes from the amount field, not
                                                            // from transAmount.
                                                            getVoiceConfirmationData(String.valueOf(amount.getText().toString().trim()), "SUCCESS");
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            Intent intent = new Intent(mContext, AadhaarPaySummary.class);
                            intent.putExtra("RRN", jsonObject.optString("rrn"));
                            intent.putExtra("requestId", jsonObject.optString("requestId"));
                            intent.putExtra("AADHAAR_NO", adNumberView.trim());
                            intent.putExtra("AMOUNT_PAID", transAmount);
                            intent.putExtra("MOBILE_NO", mobileNo.getText().toString().trim());
                            intent.putExtra("BALANCE", jsonObject.optString("balance"));
                            intent.putExtra("bankName", bankNickName);
                            intent.putExtra("transactionType", "Aadhaar pay");
                            intent.putExtra("terminalId", jsonObject.optString("terminalId"));
                            intent.putExtra("stanNumber", jsonObject.optString("stan"));
                            intent.putExtra("uidaiNumber", jsonObject.optString("uidai"));
                            intent.putExtra("message", jsonObject.optString("status"));
                            intent.putExtra("respCode", jsonObject.optString("respCode"));
                            intent.putExtra("matmReqId", jsonObject.optString("matmReqId"));
                            intent.putExtra("bcName", jsonObject.optString("bcName"));
                            intent.putExtra("bcLocation", jsonObject.optString("bcLocation"));
                            intent.putExtra("date", jsonObject.optString("date"));
                            intent.putExtra("time", jsonObject.optString("time"));
                            intent.putExtra("charges", jsonObject.optString("txnCharges"));
                            intent.putExtra("docType", docType);
                            try {
                                // This extra is read with optString, so a missing key gives an
                                // empty string, not an exception.
                                intent.putExtra("divyangjanUForm", jsonObject.optString("divyangjanUForm"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            intent.putExtra("fromCW", "false");
                            // The refresh flag is committed before the balance update and the
                            // summary start, so the next screen sees that a refresh is due.
                            pref.edit().putBoolean("refresh_balance", true).commit();
                            updateBal.updateBalance(true);
                            // Request code 777 identifies the summary's result in
                            // onActivityResult.
                            startActivityForResult(intent, 777);
                            ((AadhaarPayBaseActivity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            setTxnEvent(0.0f, getResources().getString(R.string.success_tag), "");

                            // The success event records the RRN as the transaction ID. The failure
                            // event below records an empty one.
                            HashMap<String, Object> eventMap = new HashMap<>();
                            eventMap.put("Login Date", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LOGIN_DATE, ""));
                            eventMap.put("Tile Cick Status", "Y");
                            eventMap.put("Tile Name", "Aadhaar Pay");
                            eventMap.put("Mode", "App");
                            eventMap.put("Scan Finger button", scanFingerbutton);
                            eventMap.put("Withdraw Status", withdrawStatus);
                            eventMap.put("Txn Status", "S");
                            eventMap.put("Transaction ID", jsonObject.optString("rrn"));
                            KotlinCommonUtilityKt.trackEvents(Constants.AADHAARPAY_NETCORE, eventMap);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("ALE")) {
                        // Device limit is full
                        try {
                            setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                            MudraApplication.setGoogleEvent("Binding Device transacting limit is full in CW", "Device limit is full", "Device limit is full");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            try {
                                // IN_DEVICES_FROM tells the device list which flow it came from.
                                // Here it is "CashWithdrawal", while the "DNF" branch uses
                                // "AADHAAR".
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                intent.putExtra("TYPE", "AADHAAR");
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // hit_api is set after the device list is opened. Each of these
                                // steps is caught on its own, so one failure does not skip the
                                // others.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("DNF")) {
                        // Device is not bound
                        try {
                            MudraApplication.setGoogleEvent("Binding Device transacting is not bind in CW", "Device Not bind", "Device Not bind");

                            setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "AADHAAR").commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                            intent.putExtra("fromTransaction", "true");
                            intent.putExtra("TYPE", "AADHAAR");
                            mContext.startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // For any other failure, the balance is refreshed only when the server
                        // sets balU to "Y".
                        if (jsonObject.optString("balU").equalsIgnoreCase("Y"))
                            updateBal.updateBalance(true);
                        setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        String verMessage = jsonObject.optString("vernMessage");
                        // The vernacular message is preferred, and the plain message is used when
                        // it is blank.
                        if (verMessage.isBlank()) verMessage = jsonObject.optString("message");
                        CommonUtility.showDialogError(mContext, verMessage);
                    }

                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(ref);
                        CommonUtility.showDialogError(mContext, getString(R.string.transaction_failed));
                        setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // A failure event with status "F" is always tracked for an empty pay response.
                    try {
                        HashMap<String, Object> eventMap = new HashMap<>();
                        eventMap.put("Login Date", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LOGIN_DATE, ""));
                        eventMap.put("Tile Cick Status", "Y");
                        eventMap.put("Tile Name", "Aadhaar Pay");
                        eventMap.put("Mode", "App");
                        eventMap.put("Scan Finger button", scanFingerbutton);
                        eventMap.put("Withdraw Status", withdrawStatus);
                        eventMap.put("Txn Status", "F");
                        eventMap.put("Transaction ID", "");
                        KotlinCommonUtilityKt.trackEvents(Constants.AADHAARPAY_NETCORE, eventMap);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (type.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                // A balance enquiry response only shows the message or logs out; no other data is
                // read from it.
                if (!ref.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(ref);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        setTxnEvent(0.0f, getResources().getString(R.string.fail_tag), jsonObject.optString("message"));
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        try {
                            AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if (type.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    // Here ref carries the message text itself, not JSON. Dismissing the alert
                    // runs logoutAndOpenLogin.
                    AlertManagerKt.showAlertDialog(mContext, "", ref, () -> logoutAndOpenLogin());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type.equalsIgnoreCase("aobservicethresholdresult^&^%#&%*@&")) {
                try {
                    AobThresholdResponse aobThresholdResponse = new Gson().fromJson(ref, AobThresholdResponse.class);
                    // The threshold dialog is shown only on success with a non-null payload. A
                    // success with no payload shows nothing.
                    if (aobThresholdResponse.getRespStatus().equalsIgnoreCase("S") ||
                            aobThresholdResponse.getRespStatus().equalsIgnoreCase("SU")) {
                        if (aobThresholdResponse.getPayload() != null) {
                            showThresholdDialog(aobThresholdResponse.getPayload());
                        }
                    } else {
                        // A null respCode throws here and is only logged.
                        if (aobThresholdResponse.getRespCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            return;
                        }
                        errorMessageDialog(aobThresholdResponse.getRespDesc());
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (type.equalsIgnoreCase("API_ERROR")) {
                // For API_ERROR, ref is the error text and is shown as it is.
                CommonUtility.showDialogError(mContext, ref);
            } else {
                // Any unknown type falls back to the generic authentication-failure message.
                CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {

            // The rate-us dialog needs both flags. SHOULD_SHOW_RATEUS is a one-shot trigger that
            // is cleared once the dialog has been shown. isRatingDialogShow defaults to true and
            // is switched off for good by "No thanks" or by submitting a rating.
            final boolean shouldShowRateUsDialog = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false);
            if (shouldShowRateUsDialog && pref.getBoolean("isRatingDialogShow", true)) {
                final AlertDialog.Builder alertDialogBuilderee = new AlertDialog.Builder(mContext);
                alertDialogBuilderee.setCancelable(false);
                // This cast assumes the fragment is hosted by AadhaarPayBaseActivity. Any other
                // host throws, and the outer catch logs it.
                LayoutInflater inflater = (((AadhaarPayBaseActivity) mContext).getLayoutInflater());
                View myview = inflater.inflate(in.calnoria.R.layout.fragment_rate_us_dialog, null);
                alertDialogBuilderee.setView(myview);

                final RatingBar ratingBar = (RatingBar) myview.findViewById(in.calnoria.R.id.ratingBar);

                final TextView buttonRemindMeLatter = (TextView) myview.findViewById(in.calnoria.R.id.buttonRemindMeLatter);
                final TextView buttonNoThankx = (TextView) myview.findViewById(in.calnoria.R.id.buttonNoThankx);
                final TextView buttonRateNow = (TextView) myview.findViewById(in.calnoria.R.id.buttonRateNow);


                final AlertDialog alertDialogRateUs = alertDialogBuilderee.create();


                if (alertDialogRateUs != null) {

                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int width = displayMetrics.widthPixels;

                    alertDialogRateUs.getWindow().setLayout((int) (width * 0.95f), LinearLayout.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }

                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();


                try {
                    buttonNoThankx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            pref.edit().putBoolean("isRatingDialogShow", false).commit();
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });

                } catch (Exception e) {

                    Crashlytics.logException(e);
                }


                try {
                    buttonRateNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {


                            // A rating of zero is rejected with a toast, and the dialog stays
                            // open.
                            if (ratingBar.getRating() == 0) {
                                try {
                                    Toast.makeText(mContext, getString(in.calnoria.R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                // Ratings of 3 or below go to the in-app feedback screen. Higher
                                // ratings open the store page for this package.
                                if (ratingBar.getRating() <= 3) {

                                    alertDialogRateUs.dismiss();

                                    try {
                                        Intent feedbackIntetnt = new Intent(mContext, FeedbackActivity.class);
                                        startActivity(feedbackIntetnt);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }


                                } else {

                                    try {

                                        alertDialogRateUs.dismiss();
                                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getApplicationInfo().packageName));
                                        startActivity(intent);

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }


                                }


                            }
                        }
                    });

                } catch (Exception e) {

                    Crashlytics.logException(e);
                }


                try {
                    buttonRemindMeLatter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {

                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {


                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {

                            ratingBar.setRating(rating);
                        }
                    });

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                // The trigger is cleared after the dialog is shown, whichever button is later
                // pressed. "Remind me later" therefore only waits for the next time
                // SHOULD_SHOW_RATEUS is set.
                PreferenceManager.getDefaultSharedPreferences(mContext).
                        edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();


            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // isAPPopUpDisplayed limits the outage popup to once for each host activity instance.
            if (((AadhaarPayBaseActivity) mContext).apiStatus && !((AadhaarPayBaseActivity) mContext).isAPPopUpDisplayed) {
                promptCWOutagePopup();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            updateMccSubCategory();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // The stored RD flag is split on "|". A service update check runs only when a second field
        // exists and equals "N". For example, "x|N" triggers it, while "x" or "x|Y" does not. The
        // MANTRA check ignores case, but the MORPHO check needs an exact uppercase "N".
        try {
            if (AadhaarPayBaseActivity.deviceType != null && !AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("") && AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                String flagVal = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_MANTRA_FLAG, "");
                String arr[] = flagVal.split("\\|");
                if (arr != null && arr.length > 1 && arr[1].equalsIgnoreCase("N")) {
                    checRdServiceUpdate(AadhaarPayBaseActivity.deviceType);
                }
            } else if (AadhaarPayBaseActivity.deviceType != null && !AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("") && AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                String flagVal = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.RD_MORPHO_FLAG, "");
                String arr[] = flagVal.split("\\|");
                if (arr != null && arr.length > 1 && arr[1].equals("N")) {
                    checRdServiceUpdate(AadhaarPayBaseActivity.deviceType);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar Pay", "clicked", "Aadhaar Pay");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void payForBalanceEnquiry(String transactionId) {

        String mUrl = "";
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Pay for balance enquiry", "Clicked", "Pay for balance enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The agent's mobile number and BC agent ID are read from default shared preferences.
            // If they are missing, they are sent as empty strings.
            HashMap<String, Object> userMap = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            userMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            userMap.put("token", CommonUtility.getAuth());
            userMap.put("txnId", transactionId);
            // The balance deduction call is sent with serviceType "200" and the given transaction
            // ID. Its response is identified by RESPONSE_PAY_BAL_ENQUIRY.
            userMap.put("serviceType", "200");

            mUrl = Constants.AEPS_CORE_URL + "rbl/balDed";
            serverCall(userMap, mUrl, Common.RESPONSE_PAY_BAL_ENQUIRY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public PopupWindow popupWindowOptions() {

        PopupWindow popupWindow = null;
        try {

            // initialize a pop up window type
            popupWindow = new PopupWindow(mContext);

            // the drop down list is a list view
            listViewOptions = new ListView(mContext);
            listViewOptions.setDivider(null);
            listViewOptions.setDividerHeight(0);

            listViewOptions.setBackgroundColor(mContext.getResources().getColor(in.calnoria.R.color.white));

            aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);

            listViewOptions.setAdapter(aepsSelectionSpinner);
            // This click runs before the item listener is attached, so it does not change the
            // selection fields.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
            // set on item selected
            listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    try {

                        aadhaarSelectedValue = popUpContents[position];
                        // The field is cleared before the new length filter is set, so text typed
                        // for the old ID type never stays under a different limit.
                        aid_no.setText("");
                        // Matching is by case-insensitive substring of the option label. Checks
                        // run in order aadhaar, then vid/virtual, then uid. A label matching none
                        // of them keeps the previous hint, scanner visibility and filter.
                        if (popUpContents[position].toLowerCase().contains("aadhaar") || popUpContents[position].toLowerCase().contains("aadhaar number")) {
                            tilAadhaarNumber.setHint(getResources().getString(in.calnoria.R.string.ad_num));
                            imgScanQr.setVisibility(View.VISIBLE);
                            // The length limits per ID type are 12 for Aadhaar, 16 for virtual ID
                            // and 32 for UID token. Only the Aadhaar option shows the QR scanner.
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        } else if (popUpContents[position].toLowerCase().contains("vid") || popUpContents[position].toLowerCase().contains("virtual") || popUpContents[position].toLowerCase().contains("virtual id")) {
                            tilAadhaarNumber.setHint(getResources().getString(in.calnoria.R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toLowerCase().contains("uid") || popUpContents[position].toLowerCase().contains("uid token")) {
                            tilAadhaarNumber.setHint(getResources().getString(in.calnoria.R.string.uid_token_number));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                        }


                        displayValueEdt.setText(aadhaarSelectedValue);

                        if (popupWindowDismiss != null) {
                            popupWindowDismiss.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            popupWindow.setFocusable(true);
            popupWindow.setWidth(350);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, in.calnoria.R.drawable.white_background));
            popupWindow.setContentView(listViewOptions);
            // This click runs after the listener is attached, so option 0 is applied as the
            // default. It sets the hint, the length limit and the shown value, then dismisses the
            // previous popupWindowDismiss. If popUpContents is empty, this throws and the
            // exception is logged.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // This assignment is outside the try, so even if setup fails partway, the field and the
        // return value still hold the window that was created, or null if construction itself
        // failed.
        popupWindowDismiss = popupWindow;
        return popupWindow;
    }


    /*QR code processing */
    public void processScannedData(String scanData) {
        // With Digital ID selected, the scan is decoded and handed to digitalQrCode. Any failure
        // there shows the invalid-QR error. Otherwise the scan is parsed as XML to find an Aadhaar
        // number.
        if (AadhaarPayBaseActivity.selectedDigitalId) {

            try {
                digitalQrCode(CommonUtility.decodeData(scanData));
            } catch (Exception e) {
                errorMessageDialog(getString(in.calnoria.R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }

        } else {
            try {
                String uid = "";


                XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
                XmlPullParser xpp = factory.newPullParser();


                xpp.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

                xpp.setInput(new StringReader(scanData));


                int eventType = xpp.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {
                    } else if (eventType == XmlPullParser.START_TAG) {
                        // Only the uid attribute of PrintLetterBarcodeData tags is used. If there
                        // are several such tags, the last one wins. If the attribute is missing,
                        // the field is set from a null value.
                        if ("PrintLetterBarcodeData".equals(xpp.getName())) {

                            uid = xpp.getAttributeValue(null, "uid");

                            aid_no.setText(uid);
                        }
                    }
                    eventType = xpp.next();
                }
            } catch (XmlPullParserException e) {

                Crashlytics.logException(e);

            } catch (IOException e) {

                Crashlytics.logException(e);

            }

        }
    }

    public void promptCWOutagePopup() {
        try {
            if (mContext != null) {
                if (mContext instanceof AadhaarPayBaseActivity && !((AadhaarPayBaseActivity) mContext).isAPPopUpDisplayed) {
                    ((AadhaarPayBaseActivity) mContext).isAPPopUpDisplayed = true;

                    // ap_outage is expected to look like "flag|title|message". A value that
                    // contains "|" but has fewer than three fields throws on arr[1] or arr[2], and
                    // the outer catch logs it.
                    String response = pref.getString("ap_outage", "");
                    if (response != null && response.length() > 0 && response.contains("|")) {
                        String[] arr = response.split("\\|");
                        String flag = arr[0];
                        if (flag != null && flag.equalsIgnoreCase("Y")) {
                            String title = arr[1];
                            String message = arr[2];
                            try {
                                AlertManagerKt.showAlertDialog(mContext, title, message);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {


                                MudraApplication.setGoogleEvent("Aadhaar Pay Outage popup", "Clicked", "Aadhaar Pay Outage popup");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /*Read AEPS bank list file for offset.*/
    public String readDataAEPS(Context context) {
        try (FileInputStream fis = context.openFileInput("AEPS_BANK.txt")) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(fis));
            // Every line gets a trailing "\n", including the last one, so non-empty content always
            // ends with a newline.
            StringBuffer buffer = new StringBuffer();
            String line;
            while ((line = reader.readLine()) != null) {
                buffer.append(line + "\n");
            }
            return buffer.toString();
        } catch (IOException e) {

            e.printStackTrace();
        }
        // An empty string is returned when the file is missing or cannot be read. Callers cannot
        // tell that apart from an empty file.
        return "";
    }

    /**
     * Each checkSelfPermission result is added to a running total that starts at
     * PERMISSION_GRANTED (0). A denied permission returns a negative value, so any denial makes
     * the total differ from PERMISSION_GRANTED. For example, two permissions with one denied give
     * 0 + 0 + (-1) = -1.
     */
    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        boolean shouldShowRequestPermissionRationale = false;
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck
                    + ContextCompat.checkSelfPermission(getActivity(), permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    (AppCompatActivity) getActivity(), permission);
        }
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Both branches make the same request, so the rationale flag does not change what
            // happens here.
            if (shouldShowRequestPermissionRationale) {
                requestPermissions(
                        requestedPermissions, requestCode);
            } else {
                requestPermissions(
                        requestedPermissions, requestCode);
            }
        } else {

            if (requestCode == WRITE_STORAGE) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (requestCode == CAMERA_PERMISSION) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR Aadhaar Pay", "Scan QR Clicked", "Scan Adhaar QR Aadhaar Pay");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The scan is started on the hosting activity, so the scan result is delivered
                    // to that activity, not to this fragment.
                    IntentIntegrator integrator = new IntentIntegrator((AadhaarPayBaseActivity) mContext);
                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                    integrator.setOrientationLocked(true);
                    integrator.setCameraId(0);
                    integrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        }
    }

    // Digital Qr code is scanned from QR or from Digital ID after decoding data and selecting bank.
    public void scanQrBankSelected() {
        try {
            MudraApplication.setGoogleEventConsumer("Aadhaar Pay Digital ID result", "result", "Aadhaar Pay Digital Id scanned");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {


            // An empty or null IIN from the QR clears selectedBankID, and the bank layouts are
            // left unchanged.
            selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
            if (selectedBankID != null && selectedBankID.length() > 0) {
                Animation bottomUp = AnimationUtils.loadAnimation(mContext,
                        in.calnoria.R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(bottomUp);
                popularBankLayout.setVisibility(View.GONE);

                selectedLayout.setVisibility(View.VISIBLE);

                bottomUp = AnimationUtils.loadAnimation(mContext,
                        in.calnoria.R.anim.aeps_slide_right);
                selectedLayout.startAnimation(bottomUp);

                // The bank is looked up by IIN, ignoring case, first in the popular list and then
                // in the full database list. The first match supplies the nick name, enabled flag
                // and logo.
                boolean selectedBank = false;
                // The displayed name always comes from the QR data, not from the matched list
                // entry.
                bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();
                for (int i = 0; i < categoriesBankListPopular.size(); i++) {


                    if (categoriesBankListPopular.get(i).bankID.equalsIgnoreCase(selectedBankID)) {
                        selectedBank = true;


                        bankNickName = categoriesBankListPopular.get(i).getNickName();
                        isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();

                        bankImage = categoriesBankListPopular.get(i).getLogo();
                        break;
                    }
                }
                if (!selectedBank) {

                    // GetBankList() is called on every loop step and every comparison, so the list
                    // is fetched again each time.
                    for (int i = 0; i < db_operator.GetBankList().size(); i++) {


                        if (db_operator.GetBankList().get(i).bankID.equalsIgnoreCase(selectedBankID)) {

                            bankNickName = db_operator.GetBankList().get(i).getNickName();
                            isBankEnabled = db_operator.GetBankList().get(i).getIsEnabled();

                            bankImage = db_operator.GetBankList().get(i).getLogo();
                            selectedBank = true;
                            break;
                        }
                    }
                }
                // The bank name and logos are updated only when the IIN is found in one of the
                // lists. If it is not found, the views keep the previous bank while the stored
                // fields hold the QR values.
                if (selectedBank) {
                    txtSelectedBank.setText(bankSelected);
                    selectedBankNameNew.setText(bankSelected);

                    imageLoader.displayImage(bankImage, imgBank, optionBanks);
                    imageLoader.displayImage(bankImage, bankImg, optionBanks);
                }


            } else {
                selectedBankID = "";
            }
            // The Digital ID button is swapped for the clear option whenever this method gets this
            // far, even if no bank matched.
            btnDigitalId.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Gets a scanned value. Digital-ID QR data goes to digitalQrCode; anything else is written
     * straight into the Aadhaar number field.
     */
    public void setAdharNumber(String currentScanData, boolean isDigitalId) {

        if (isDigitalId) {
            digitalQrCode(currentScanData);
        } else {
            try {
                // The field may not be bound yet if this runs before the view exists; in that case
                // the scan is dropped.
                if (aid_no != null) {

                    aid_no.setText(currentScanData);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Builds the screen from values held in SharedPreferences. Each section checks pref and
     * isAdded() on its own, so the method can be called again after preferences change.
     */
    public void showAepsDisplayOptions() {
        try {
            if (pref != null && isAdded() && getContext() != null) {
                // The list is cleared first so that repeat calls do not append duplicate entries.
                aadhaarTypeSpinnerList.clear();
                String aepsDisplayOptionsvH = pref.getString("@#pref_aepsDisplayValues", "");

                // Display options are pipe-separated, e.g. "AADHAAR|VID" gives two entries. The
                // backslashes are needed because split takes a regex and a bare "|" matches the
                // empty string.
                String[] sArray = aepsDisplayOptionsvH.split("\\|");
                int len = sArray.length;


                if ((sArray != null) && (len > 0)) {
                    Collections.addAll(aadhaarTypeSpinnerList, sArray);
                } else {
                    aadhaarTypeSpinnerList.add("AADHAAR");
                }

                // popUpContents is sized from the list so the popup built next shows exactly these
                // entries.
                popUpContents = new String[aadhaarTypeSpinnerList.size()];
                aadhaarTypeSpinnerList.toArray(popUpContents);
                // initialize pop up window
                popupWindowOptions = popupWindowOptions();
                try {
                    // The display field opens the popup through this fragment's onClick, so the
                    // click is wired only after popupWindowOptions exists.
                    displayValueEdt.setOnClickListener(this);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The device-mapping row shows only when "visiblity_device_maping" is "Y"
            // (case-insensitive). A missing key reads as "" and hides the row.
            if (pref != null && isAdded() && pref.getString("visiblity_device_maping", "").equalsIgnoreCase("Y")) {
                try {
                    if (bindingLL != null) {
                        try {
                            bindingLL.setVisibility(View.VISIBLE);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            // Html.fromHtml with a mode flag exists only from API 24 (N); older
                            // devices use the single-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                bindingText.setText(Html.fromHtml(pref.getString("ap_device_maping_path", ""), Html.FROM_HTML_MODE_COMPACT));
                            } else {
                                bindingText.setText(Html.fromHtml(pref.getString("ap_device_maping_path", "")));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    if (bindingLL != null)
                        bindingLL.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            if (pref != null && isAdded()) {
                // The bank logo loads only when the flag is "Y". Otherwise imgBankLogo keeps its
                // layout default.
                if (pref.getString("ap_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                    try {
                        if (mContext != null) {

                            WidgetViewBinding.remoteBankImageUrl(imgBankLogo, pref.getString("ap_bank_logo", ""));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (mContext != null && isAdded()) {
                if (pref != null) {
                    String aepsDenmominations = pref.getString("aeps_denominations", "");
                    // Up to four quick-amount buttons come from a pipe-separated list, e.g.
                    // "500|1000|2000|5000". Each button shows the rupee string followed by its
                    // entry. Entries past the fourth are ignored, and any slot with no entry has
                    // its layout hidden.
                    denomiList = aepsDenmominations.split("\\|");
                    if (denomiList != null && denomiList.length > 0) {
                        if (denomiList.length > 0 && denomiList[0] != null) {
                            plus_500.setText(getResources().getString(in.calnoria.R.string.rupayy) + denomiList[0]);
                        } else {
                            layout_1.setVisibility(View.GONE);
                        }

                        if (denomiList.length > 1 && denomiList[1] != null) {
                            plus_1000.setText(getResources().getString(in.calnoria.R.string.rupayy) + denomiList[1]);
                        } else {
                            layout_2.setVisibility(View.GONE);
                        }

                        if (denomiList.length > 2 && denomiList[2] != null) {
                            plus_2000.setText(getResources().getString(in.calnoria.R.string.rupayy) + denomiList[2]);
                        } else {
                            layout_3.setVisibility(View.GONE);
                        }

                        if (denomiList.length > 3 && denomiList[3] != null) {
                            plus_5000.setText(getResources().getString(in.calnoria.R.string.rupayy) + denomiList[3]);
                        } else {
                            layout_4.setVisibility(View.GONE);
                        }
                    } else {
                        amount_text.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The advisory section falls back to the host activity when mContext was never set.
            // The sections above did not do this, so they are skipped in that case.
            if (mContext == null && getActivity() != null) {
                mContext = getActivity();
            }
            if (mContext != null && isAdded()) {
                if (pref != null) {
                    String advisoryText = pref.getString("ap_advisory_text", "");
                    // Advisory preference layout, pipe-separated: [0] "Y" to show the text, [1]
                    // HTML shown in txtAdvisory, [2] URL loaded in the dialog's WebView, [3] URL
                    // of the PDF to download. With fewer fields, the index that is read throws and
                    // the outer catch logs it.
                    advisoryTextList = advisoryText.split("\\|");
                    if (advisoryTextList.length > 0) {
                        if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                            if (txtAdvisory != null) {
                                txtAdvisory.setVisibility(View.VISIBLE);
                                txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                            }
                        }
                        // The click listener is attached even when the text is not flagged
                        // visible. It takes effect only if txtAdvisory is shown some other way.
                        if (txtAdvisory != null) {
                            txtAdvisory.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text clicked", "Clicked", " Advisory text clicked");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                                    // Get the layout inflater
                                    LayoutInflater inflater = ((AadhaarPayBaseActivity) mContext).getLayoutInflater();
                                    // Inflate and set the layout for the dialog
                                    // Pass null as the parent view because its going in the dialog layout
                                    View dialogView = inflater.inflate(in.calnoria.R.layout.advisory_text_layout, null);
                                    dialogBuilder.setView(dialogView);
                                    WebView webView = (WebView) dialogView.findViewById(in.calnoria.R.id.webViewAdvisory);
                                    Button download = (Button) dialogView.findViewById(in.calnoria.R.id.btnDownloadAdvisory);
                                    ProgressBar progressBarweb = (ProgressBar) dialogView.findViewById(in.calnoria.R.id.progressBarweb);
                                    ImageView imgCross = (ImageView) dialogView.findViewById(in.calnoria.R.id.imgCross);
                                    final AlertDialog alertDialogAdvisory = dialogBuilder.create();
                                    if (alertDialogAdvisory != null) {

                                        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                        int displayWidth = displayMetrics.widthPixels;

                                        // The dialog is 95% of the screen width, e.g. a 1080 px
                                        // wide screen gives 1026 px, with its height wrapping the
                                        // content.
                                        int dialogWindowWidth = (int) (displayWidth * 0.95f);

                                        alertDialogAdvisory.getWindow().setLayout(
                                                dialogWindowWidth,
                                                WindowManager.LayoutParams.WRAP_CONTENT
                                        );
                                        // A transparent background lets the layout's own shape
                                        // show instead of the default dialog frame.
                                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                                    }
                                    alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                    // The dialog is shown before the WebView client and URL are
                                    // set. Progress callbacks therefore arrive while the dialog is
                                    // already on screen.
                                    alertDialogAdvisory.show();

                                    webView.setWebViewClient(new WebViewClient() {
                                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                                        }

                                        @Override
                                        public void onPageFinished(WebView view, String url) {
                                            try {
                                                progressBarweb.setVisibility(View.GONE);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            super.onPageFinished(view, url);
                                        }

                                        @Override
                                        public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                            try {
                                                progressBarweb.setVisibility(View.VISIBLE);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            super.onPageStarted(view, url, favicon);
                                        }

                                        @Override
                                        public void onReceivedSslError(WebView view, final SslErrorHandler handler,
                                                                       SslError error) {
                                            try {
                                                String message = "SSL Certificate error.";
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
                                                AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(in.calnoria.R.string.ok), getString(in.calnoria.R.string.cancel), confirmed -> {
                                                    if (confirmed) {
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

                                        @Override
                                        public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                            // Links are loaded inside the same WebView rather than
                                            // handed to a browser. Returning true tells WebView
                                            // the navigation has been handled.
                                            try {
                                                progressBarweb.setVisibility(View.VISIBLE);
                                                view.loadUrl(url);
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            return true;
                                        }
                                    });
                                    try {
                                        // The advisory list is read again through the fragment at
                                        // click time, so it reflects the last call to
                                        // showAepsDisplayOptions.
                                        if (AadhaarPayTransaction.this.advisoryTextList[2] != null)
                                            webView.loadUrl(AadhaarPayTransaction.this.advisoryTextList[2]);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    download.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text download", "Clicked", " Advisory text download");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            // Field [3] of the advisory preference is the PDF
                                            // source. Uri.parse does not check it, so a malformed
                                            // value fails at enqueue.
                                            Uri uri = Uri.parse(AadhaarPayTransaction.this.advisoryTextList[3]);
                                            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                            DownloadManager.Request request = new DownloadManager.Request(uri);
                                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                            request.setTitle("Aadhaar Pay Advisory.pdf");
                                            request.setDescription("");
                                            request.allowScanningByMediaScanner();
                                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                            // The file lands in the public Downloads folder as
                                            // "Aadhaar Pay Advisory". The .pdf extension appears
                                            // only in the notification title, with the type given
                                            // separately as the MIME type.
                                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aadhaar Pay Advisory");
                                            request.setMimeType("application/pdf");
                                            downloadManager.enqueue(request);
                                            // The dialog closes as soon as the download is queued;
                                            // completion is reported by the system notification.
                                            alertDialogAdvisory.dismiss();
                                            Toast.makeText(mContext, mContext.getString(in.calnoria.R.string.downloading_advisory), Toast.LENGTH_SHORT).show();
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
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Bottom-sheet style dialog that explains biometric authentication before starting
     * AEPSAuthValidation. If anything inside throws, it is logged and the dialog is not shown.
     */
    public void showAuthDialog(AEPSAuthResponse authModel) {
        try {
            final Dialog d = new Dialog(mContext, in.calnoria.R.style.ConfirmDialog);
            d.setCancelable(true);
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(in.calnoria.R.layout.aeps_auth_bio_confirmation);
            try {
                d.getWindow().setGravity(Gravity.BOTTOM);
                d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                d.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            TextView authTitle = (TextView) d.findViewById(in.calnoria.R.id.authTitle);
            TextView authDesc = (TextView) d.findViewById(in.calnoria.R.id.authDesc);
            TextView translimit = (TextView) d.findViewById(in.calnoria.R.id.translimit);
            TextView incentivekyc = (TextView) d.findViewById(in.calnoria.R.id.incentivekyc);
            TextView reducedtransferrate = (TextView) d.findViewById(in.calnoria.R.id.reducedtransferrate);
            TextView tvboekyc = (TextView) d.findViewById(in.calnoria.R.id.tvboekyc);
            TextView proceed = (TextView) d.findViewById(in.calnoria.R.id.proceed);
            ImageView close = (ImageView) d.findViewById(in.calnoria.R.id.close);
            ImageView imgFirst = (ImageView) d.findViewById(in.calnoria.R.id.imgFirst);
            ImageView imgSecond = (ImageView) d.findViewById(in.calnoria.R.id.imgSecond);
            ImageView imgThird = (ImageView) d.findViewById(in.calnoria.R.id.imgThird);
            RelativeLayout rlScan = (RelativeLayout) d.findViewById(in.calnoria.R.id.rlScan);
            authTitle.setText(Html.fromHtml(authModel.getAuthData().getHeader()));
            authDesc.setText(Html.fromHtml(authModel.getAuthData().getBody()));
            // When icons are present, three entries are read (indexes 0 to 2). A list of one or
            // two entries throws here, and the dialog is skipped by the outer catch.
            if (authModel.getBeneIconList() != null && authModel.getBeneIconList().size() > 0) {
                translimit.setText(authModel.getBeneIconList().get(0).getName());
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(0).getUrl(), imgFirst, options);
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(1).getUrl(), imgSecond, options);
                ImageLoader.getInstance().displayImage(authModel.getBeneIconList().get(2).getUrl(), imgThird, options);
                incentivekyc.setText(authModel.getBeneIconList().get(1).getName());
                reducedtransferrate.setText(authModel.getBeneIconList().get(2).getName());

            }
            tvboekyc.setText(authModel.getAuthData().getBenefitsTxt());
            proceed.setText(authModel.getAuthData().getBtnTxt());
            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    d.dismiss();
                }
            });
            rlScan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before the next screen starts, so it is not left
                    // behind when the user returns.
                    d.dismiss();
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Aadhaar Pay Transaction Authentication", "clicked", "Aadhaar Pay Transaction Authentication");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // AEPSAuthValidation receives the auth model, the receipt aggregator, the
                        // fixed type "AADHAAR_PAY", service id "200", and the bank logo as
                        // "powerBy".
                        Intent intent = new Intent(mContext, AEPSAuthValidation.class);
                        intent.putExtra("auth_model", authModel);
                        intent.putExtra("aggre", receiptAggre);
                        intent.putExtra("TYPE", "AADHAAR_PAY");
                        intent.putExtra("service_id", "200");
                        // This reads the default preferences directly rather than the pref field,
                        // so it works even if pref was never assigned.
                        intent.putExtra("powerBy", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ap_bank_logo", ""));
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
            });
            d.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Note banner rules: an empty value hides it, "show_static" shows the layout's own text, and
     * any other value is shown as the note text.
     */
    public void showNote() {
        try {
            if (pref != null && relNote != null) {
                String noteValue = pref.getString("@#pref_note", "");
                if (!TextUtils.isEmpty(noteValue)) {
                    if (noteValue.equalsIgnoreCase("show_static")) {
                        relNote.setVisibility(View.VISIBLE);
                    } else {
                        relNote.setVisibility(View.VISIBLE);
                        tvNote.setText(noteValue);
                    }
                } else {
                    relNote.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Fingerprint capture through the Mantra RD service. If that app is missing, the host
     * activity's install check runs instead.
     */
    public void startCapture() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")) {
            AadhaarPayBaseActivity.checkmantraRDServices(true, "com.mantra.rdservice");
        } else {

            String pidOptions = null;
            try {
                pidOptions = getPIDOptionsMantra();
                // No capture starts when PID options cannot be built.
                if (pidOptions != null) {
                    Intent intent = new Intent();
                    // This is the standard RD-service capture action, sent explicitly to the given
                    // package. The result comes back in onActivityResult with request code 1001.
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.rdservice");
                    intent.putExtra("PID_OPTIONS", pidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                // Exceptions here are swallowed without being logged to Crashlytics.
                e.toString();
            }

        }
    }

    /**
     * The Evolute path opens Bluetooth device discovery first instead of calling capture directly.
     * Its result returns under request code 2323.
     */
    public void startCaptureEvolute() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")) {
            AadhaarPayBaseActivity.checkEvoluteRDServices();
        } else {
            try {
                Intent intent = new Intent(mContext, Act_BTDiscovery.class);
                startActivityForResult(intent, 2323);
            } catch (Exception e) {
                try {
                    e.toString();
                } catch (Exception exception) {
                    Crashlytics.logException(exception);
                }
            }


        }
    }

    /**
     * Same flow as startCapture, but for the MFS110 package. It shares request code 1001, so the
     * result handler cannot tell the two devices apart by code alone.
     */
    public void startCaptureL1() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.mfs110.rdservice")) {
            AadhaarPayBaseActivity.checkmantraRDServices(false, "com.mantra.mfs110.rdservice");
        } else {

            String pidOptions = null;
            try {
                pidOptions = getPIDOptionsMantra();
                if (pidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.mfs110.rdservice");
                    intent.putExtra("PID_OPTIONS", pidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }


    /**
     * Starts an iris capture through the Mantra L1 iris RD service. If that package is missing,
     * the base activity's check runs instead of the capture. Any exception from building or
     * sending the intent is swallowed.
     */
    public void startCaptureMantraIrisL1() {
        if (!(CommonUtility.appInstalledOrNot(mContext, "com.mantra.mis100v2.rdservice"))) {
            AadhaarPayBaseActivity.checkmantraIrisRDServices("com.mantra.mis100v2.rdservice");
        }   else {
            try {
                String strPidOptions = getPIDOptionsMantraIrisL1();
                // A null PID options string means no capture is started and nothing is reported.
                if (strPidOptions != null) {
                    Intent intent = new Intent();
                    // The iris capture action differs from the fingerprint action used by the
                    // Startek methods. The package set on the intent pins which RD service
                    // answers.
                    intent.setAction("in.gov.uidai.rdservice.iris.CAPTURE");

                    intent.setPackage("com.mantra.mis100v2.rdservice");
                    intent.putExtra("PID_OPTIONS", strPidOptions);
                    // Request code 1001 is shared with the Startek captures, so the result handler
                    // cannot tell which device produced a result from the code alone.
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }


   /**
    * Fingerprint capture through the Startek RD service package. It has the same install check and
    * the same null-options skip as the iris capture.
    */
   public void startCaptureStartek() {
        if (!(CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk"))) {
            AadhaarPayBaseActivity.checkStartekRDServices("com.acpl.registersdk");
        }   else {
            try {
                String strPidOptions = getPIDOptionStartek();
                if (strPidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");

                    intent.setPackage("com.acpl.registersdk");
                    intent.putExtra("PID_OPTIONS", strPidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }


    /**
     * Same flow as startCaptureStartek, but it targets the L1 package from Constants. It reuses
     * the same PID options builder, so both Startek variants send identical options.
     */
    public void startCaptureStartekL1() {
        if (!(CommonUtility.appInstalledOrNot(mContext, Constants.STARTEK_L1_APP_PACKAGAE))) {
            AadhaarPayBaseActivity.checkStartekRDServices(Constants.STARTEK_L1_APP_PACKAGAE);
        }   else {
            try {
                String strPidOptions = getPIDOptionStartek();
                if (strPidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage(Constants.STARTEK_L1_APP_PACKAGAE);
                    intent.putExtra("PID_OPTIONS", strPidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }

    }

    /**
     * Maps a spinner key, compared case-insensitively, to a device. The method sets the static
     * deviceType shared through AadhaarPayBaseActivity, updates the icon, persists the choice
     * under "aadhaar_biometric_device", and logs analytics. It does nothing if mContext is null. A
     * null key throws.
     */
    public void updateSelectedDevice(String key){
        if(mContext != null) {

            // "NEW DEVICE" opens the device list screen and leaves deviceType and preferences
            // untouched.
            if (key.equalsIgnoreCase("NEW DEVICE")) {
                try {
                    MudraApplication.setGoogleEvent("Add New device", "Clicked", "Add New device");
                    TordaZa.logEvent("AadhaarPayTransaction Add New device Called");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (getActivity() != null) {
                    Intent intent = new Intent(getActivity(), MyDeviceListActivity.class);
                    startActivity(intent);
                }
            } else {
                // The branches are independent ifs rather than else-ifs, but each key string can
                // match at most one of the literal checks, assuming the Constants values are
                // distinct from the literals.
                if (key.equalsIgnoreCase("MANTRA")) {
                    try {
                        // Icon failures are caught per branch so a missing spinner_image still
                        // lets deviceType and the preference be saved.
                        spinner_image.setImageResource(R.drawable.mantra);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    AadhaarPayBaseActivity.deviceType = "MANTRA";
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "MANTRA").apply();
                }
                if (key.equalsIgnoreCase(Constants.MANTRA_L1)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.MANTRA_L1;
                        spinner_image.setImageResource(R.drawable.mantra_select_m1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.MANTRA_L1).apply();
                    try {
                        MudraApplication.setGoogleEvent("MANTRA L1 Device from dropdown", "Selected", "MANTRA L1 Device Selected from dropdown");
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                }
                if (key.equalsIgnoreCase("MORPHO")) {
                    try {
                        AadhaarPayBaseActivity.deviceType = "MORPHO";
                        spinner_image.setImageResource(R.drawable.morpho);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "MORPHO").apply();
                }
                if (key.equalsIgnoreCase("PRECISION")) {
                    AadhaarPayBaseActivity.deviceType = "PRECISION";
                    try {
                        spinner_image.setImageResource(R.drawable.precision_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "PRECISION").apply();
                }

                if (key.equalsIgnoreCase("SECUGEN")) {
                    AadhaarPayBaseActivity.deviceType = "SECUGEN";
                    try {
                        spinner_image.setImageResource(R.drawable.secugen_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "SECUGEN").apply();

                }
                if (key.equalsIgnoreCase("EVOLUTE")) {
                    AadhaarPayBaseActivity.deviceType = "EVOLUTE";
                    try {
                        spinner_image.setImageResource(R.drawable.evolute);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "EVOLUTE").apply();
                }
                if (key.equalsIgnoreCase("STARTEK")) {
                    AadhaarPayBaseActivity.deviceType = "STARTEK";
                    try {
                        spinner_image.setImageResource(R.drawable.startek_round);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "STARTEK").apply();
                }
                if (key.equalsIgnoreCase(Constants.STARTEK_L1)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.STARTEK_L1;
                        // The L1 variant reuses the standard Startek icon.
                        spinner_image.setImageResource(R.drawable.startek_round);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.STARTEK_L1).apply();
                    try {
                        MudraApplication.setGoogleEvent("STARTEK L1 Device from dropdown", "Selected", "STARTEK L1 Device Selected from dropdown");
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                }
                if (key.equalsIgnoreCase("TATVIK")) {
                    try {
                        AadhaarPayBaseActivity.deviceType = "TATVIK";
                        spinner_image.setImageResource(R.drawable.tatvik_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "TATVIK").apply();
                }
                // Three spellings map to the single stored value "NEXTBIOMETRICS". The display
                // check below compares against EnumBioDevices.NEXTBIOMETRICS.nm().
                if (key.equalsIgnoreCase("NEXTBIOMETRICS")|| key.equalsIgnoreCase("NEXT") || key.equalsIgnoreCase("NEXT BIOMETRIC")){
                    try {
                        AadhaarPayBaseActivity.deviceType = "NEXTBIOMETRICS";
                        spinner_image.setImageResource(R.drawable.next_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "NEXTBIOMETRICS").apply();
                    try {
                        MudraApplication.setGoogleEvent("Next Device from dropdown", "Selected", "Next Device Selected from dropdown");
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            try {
                                Crashlytics.logException(e1);
                            } catch (Exception e2) {
                                Crashlytics.logException(e2);
                            }
                        }
                    }
                }
                if (key.equalsIgnoreCase("ARATEK")) {
                    try {
                        AadhaarPayBaseActivity.deviceType = "ARATEK";
                        spinner_image.setImageResource(R.drawable.aratek_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", "ARATEK").apply();
                    try {
                        MudraApplication.setGoogleEvent("ARATEK Device from dropdown", "Selected", "ARATEK Device Selected from dropdown");
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                }


                if (key.equalsIgnoreCase(Constants.MORPHO_L1)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.MORPHO_L1;
                        // MORPHO_L1 reuses the standard Morpho icon. Only the stored device type
                        // tells the two apart.
                        spinner_image.setImageResource(R.drawable.morpho);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.MORPHO_L1).apply();
                }

                if (key.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.MANTRA_L1_IRIS;
                        spinner_image.setImageResource(R.drawable.ic_iris_mantra);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.MANTRA_L1_IRIS).apply();
                }

                if (key.equalsIgnoreCase(Constants.PRECISION_L1)) {
                    try {
                        AadhaarPayBaseActivity.deviceType = Constants.PRECISION_L1;
                        spinner_image.setImageResource(R.drawable.precision_dropdown);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", Constants.PRECISION_L1).apply();
                }



                // Runs after every key check, so whatever deviceType holds is written to
                // preferences again, including the value from an earlier selection when the key
                // matched none of the branches above.
                try {
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aadhaar_biometric_device", AadhaarPayBaseActivity.deviceType).apply();
                    // Iris and Next Biometrics get a fixed display label. Every other device shows
                    // its raw deviceType string.
                    if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
                        tvDeviceName.setText("Mantra IRIS");
                    } else if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase(EnumBioDevices.NEXTBIOMETRICS.nm())) {
                        tvDeviceName.setText("Next Biometrics".toUpperCase());
                    } else {
                        tvDeviceName.setText(AadhaarPayBaseActivity.deviceType);

                        // Only plain MANTRA and MORPHO trigger the RD service update check. Their
                        // L1 variants and other vendors skip it.
                        if (AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MANTRA") || AadhaarPayBaseActivity.deviceType.equalsIgnoreCase("MORPHO")) {

                            checRdServiceUpdate(AadhaarPayBaseActivity.deviceType);
                        }
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }



                // The device details call runs only when the aggregator flag is exactly "Y",
                // ignoring case. A missing preference defaults to an empty string, so the call is
                // skipped.
                String isAggr = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.IS_CHECK_AGGR, "");
                if (isAggr.equalsIgnoreCase("Y")) {
                    callDeviceDetailsAPI();
                }


                try {
                    MudraApplication.setGoogleEvent("AadhaarPay Device Selected " + AadhaarPayBaseActivity.deviceType, "Selected", "AadhaarPay Device Selected");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

    }

    private void rblLoginPopup() {
    }

    private void testclick() {
    }
    /**
     * Spinner adapter pairing icon resource ids with display names by index. Both arrays must be
     * at least flags.length long, since getCount uses flags.length.
     */
    public class CustomAdapter extends BaseAdapter {
        Context context;
        int flags[];
        String[] countryNames;
        LayoutInflater inflter;

        public CustomAdapter(Context applicationContext, int[] flags, String[] countryNames) {
            this.context = applicationContext;
            this.flags = flags;
            this.countryNames = countryNames;
            inflter = (LayoutInflater.from(applicationContext));
        }

        @Override
        public int getCount() {
            // A null flags array throws here.
            return flags.length;
        }

        @Override
        public Object getItem(int i) {
            // getItem and getItemId return placeholders, so callers must map positions to keys
            // themselves.
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            try {


                // A new row is inflated on every call and convertView is never reused. Any
                // exception returns null to the spinner.
                convertView = inflter.inflate(R.layout.spinner_item_aadhaar_pay, null);
                ImageView icon = convertView.findViewById(R.id.imageView);
                TextView names = convertView.findViewById(R.id.textView);

                View divider = convertView.findViewById(R.id.divider);
                TextView selectDevice = convertView.findViewById(R.id.selectDevice);
                ImageView spinnerArrow = convertView.findViewById(R.id.spinnerArrow);
                spinnerArrow.setVisibility(View.GONE);
                icon.setImageResource(flags[position]);
                names.setText(countryNames[position]);


                    // Dropdown rows always hide the "select device" label and the arrow.
                    selectDevice.setVisibility(View.GONE);

                return convertView;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                return null;
            }
        }

        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {
            try {


                view = inflter.inflate(R.layout.spinner_item_aadhaar_pay, null);
                ImageView icon = view.findViewById(R.id.imageView);
                TextView names = view.findViewById(R.id.textView);
                View divider = view.findViewById(R.id.divider);
                TextView selectDevice = view.findViewById(R.id.selectDevice);
                ImageView spinnerArrow = view.findViewById(R.id.spinnerArrow);
                spinnerArrow.setVisibility(View.GONE);

                icon.setImageResource(flags[i]);
                names.setText(countryNames[i]);

                return view;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                return null;
            }
        }
    }

    /**
     * Handles printer service messages: what 1 is a state change whose arg1 holds the state, and
     * what 6 is a connection failure.
     */
    public class PrinterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {
                        case 0:
                        case 1:
                        case 2:
                            break;
                        // State 3 is treated as connected. The device is saved under "Last
                        // connected printer1" before printing, and states 0 to 2 are ignored.
                        case 3:
                            try {
                                if (con_dev != null) {
                                    // The value stored is the device's string form, not a
                                    // separately chosen identifier.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                }

                                Print();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            break;
                    }
                    break;
                // On a connection failure the progress dialog is closed, then the user is offered
                // a retry or a device change.
                case 6:
                    try {
                        try {

                            if (progress != null) {
                                progress.dismiss();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        AlertManagerKt.showAlertDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), getString(R.string.ok), getString(R.string.change_device), aBoolean -> {
                            // A false result is the change-device choice. It first asks to enable
                            // Bluetooth if it is off (request 22222); otherwise it opens the
                            // printer list (request 11111).
                            if (!aBoolean) {
                                if (!mService.isBTopen()) {
                                    Intent enableIntent = new Intent(
                                            BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableIntent, 22222);
                                } else {
                                    Intent serverIntent = new Intent(mContext,
                                            DeviceListActivity.class);
                                    startActivityForResult(serverIntent, 11111);
                                }
                            }
                            return null;
                        });
                        // This second dismiss sits outside the null check, so a null progress
                        // throws here. The outer catch logs it after the alert has already been
                        // shown.
                        progress.dismiss();
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    break;
            }
        }
    }

}
