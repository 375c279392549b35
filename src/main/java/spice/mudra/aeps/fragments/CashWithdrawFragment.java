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
import android.net.Uri;
import android.provider.Settings;
import java.io.StringWriter;
import in.calnoria.R;
import kotlin.Unit;
import spice.mudra.mantra_module.model.Opts;
import android.content.DialogInterface;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import com.google.zxing.integration.android.IntentIntegrator;
import org.json.JSONException;
import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import kotlin.jvm.functions.Function2;
import spice.mudra.EKYCModule.Common;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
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
import androidx.core.content.ContextCompat;
import android.app.DownloadManager;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.Random;
import java.util.Set;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import android.app.Activity;
import android.os.Bundle;
import com.google.zxing.integration.android.IntentResult;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.precision.SplitXML;
import spice.mudra.printer.DeviceListActivity;
import spice.mudra.services.UploadAWSData;
import android.Manifest;
import android.view.inputmethod.InputMethodManager;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.WebViewActivity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.google.gson.Gson;
import java.util.Objects;
import spice.mudra.aeps.activity.TransactionConfirmationEkyc;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import android.text.InputFilter;
import android.widget.AdapterView;
import android.widget.RatingBar;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import spice.mudra.activity.FeedbackActivity;
import com.bumptech.glide.Glide;
import android.bluetooth.BluetoothAdapter;
import android.os.Message;
import spice.mudra.utils.Act_BTDiscovery;

public class CashWithdrawFragment extends Fragment implements VolleyResponse, View.OnClickListener,
        MATMAepsDialog.MatmAepsDialogInterface {

    /**
     * PrinterHandler is created once per fragment instance and kept for the fragment's lifetime.
     */
    private final Handler mHandler = new PrinterHandler();
    public RDServiceInfo rdServiceInfo = null;
    private String mantraActionType = "";

    Context mContext;
    /**
     * True when login was requested only to log in, so a successful login does not resume a
     * transaction.
     */
    boolean isLogin;
    DBClass db_operator;
    String bankSelected = "";
    String response_code = "";
    //for gettting bank image
    String bankImage = "";

    String isLogout = "";
    String isBankEnabled = "";
    String bankNickName = "";
    ProgressDialog progress;

    Dialog mOverlayDialog;
    Dialog dialog_rd;

    /**
     * Code to the View for the RBL Login
     */
    Dialog dialog_details;
    String freshFactor = "";
    SharedPreferences pref;
    PidDataMorpho pidDataMorpho = null;
    String address;
    //*************************************** Bluetooth Printer ************************************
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


    /**
     * This holds the popup label last chosen. The validation branches test whether it contains
     * "aadhaar", "vid" or "uid", ignoring case.
     */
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
    /**
     * Index of the list bank to continue with once the outage check passes.
     */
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
    /**
     * Validation and dispatch compare this text without regard to case. Until another action is
     * picked, the default takes the Balance Enquiry path.
     */
    /**
     * Transaction type label sent with the upload record.
     */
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
                    permission -> getPermissionAction(permission));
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

    /**
     * Fills the five popular-bank slots. The three try blocks are separate, so a failure while
     * building the list, setting names or loading logos is logged and the later steps still run.
     */
    private void getLocalDBBankList() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);

            // The list order decides the slot: entry 0 goes to txtBanknameOne and imgBankOne,
            // entry 4 to txtBanknameFive and imgBankFive. Keep at least five entries, or the get
            // calls below throw.
            categoriesBankListPopular = new ArrayList<BankList>();
            BankList bankList = new BankList();
            // Bank IDs are kept as strings exactly as written here; changing their format changes
            // what callers read from getBankID.
            bankList.setBankName("State Bank of India");
            bankList.setBankID("607094");
            bankList.setNickName("");
            bankList.setIsEnabled("1");
            categoriesBankListPopular.add(bankList);
            BankList bankList2 = new BankList();
            bankList2.setBankName("Allahabad Bank");
            bankList2.setBankID("608112");
            bankList2.setNickName("");
            bankList2.setIsEnabled("1");
            categoriesBankListPopular.add(bankList2);
            BankList bankList3 = new BankList();
            bankList3.setBankName("Punjab National Bank");
            bankList3.setBankID("607027");
            bankList3.setNickName("");
            bankList3.setIsEnabled("1");
            categoriesBankListPopular.add(bankList3);
            BankList bankList4 = new BankList();
            bankList4.setBankName("Bank of Baroda");
            bankList4.setBankID("606985");
            bankList4.setNickName("");
            bankList4.setIsEnabled("1");
            categoriesBankListPopular.add(bankList4);
            BankList bankList5 = new BankList();
            bankList5.setBankName("Corporation Bank");
            bankList5.setBankID("607184");
            bankList5.setNickName("");
            bankList5.setIsEnabled("1");
            categoriesBankListPopular.add(bankList5);

        } catch (Exception e) {
            e.printStackTrace();
        }
        // If the list has fewer than five entries, get throws IndexOutOfBoundsException at the
        // first missing index. It is logged, and the remaining name views keep their previous
        // text.
        try {
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // A logo that is null or empty falls back to the bank_default drawable. Otherwise Glide
        // loads it with the shared options. A missing list entry here stops the remaining slots
        // and is logged.
        try {
            // equalsIgnoreCase("") matches only the empty string, so a logo of blank spaces still
            // goes to Glide.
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

    // Static accessors to private fields, used from outside the fragment instance
    public static AlertDialog accessAlertDialogMatmService(CashWithdrawFragment fragment) {
        return fragment.alertDialogMatmService;
    }

    public static TextView accessBtnDigitalId(CashWithdrawFragment fragment) {
        return fragment.btnDigitalId;
    }

    public static RelativeLayout accessConstraintToolTip(CashWithdrawFragment fragment) {
        return fragment.constraintToolTip;
    }

    /**
     * Reads the field as it is when called; it is not synchronized with the fragment's own
     * updates.
     */
    public static boolean accessIsExecuted(CashWithdrawFragment fragment) {
        return fragment.isExecuted;
    }

    public static Boolean accessStatusOTPPassword(CashWithdrawFragment fragment) {
        return fragment.statusOTPPassword;
    }

    // Opens the app's system settings page when the permission dialog asks for it
    private Unit getPermissionAction(Boolean openSettings) {
        if (openSettings) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // getActivity() is null once the fragment is detached. The resulting exception is
                // caught and logged, and no settings screen opens.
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
     * Builds the PID options XML for Startek devices from stored preferences. Each key is the
     * device prefix plus "&^%_CW", for example "startek_pid_ver&^%_CW". A missing key gives "", so
     * the XML still forms, with empty values. Returns null if reading or serialization fails, and
     * callers must handle that.
     */
    private String getPIDOptionStartek() {
        String pidOpt = null;
        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pos&^%_CW", "");

            Opts opts = new Opts();
            // String.valueOf on a String returns the same text; only a stored null would become
            // the literal "null".
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_env&^%_CW", "");

            // The fully qualified name is used because this file does not import this PidOptions
            // type.
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            // A new local Persister is used for each call; it shadows the serializer field, which
            // stays null here.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "ARATEK_" key prefix. It is the only builder
     * here that also sets opts.otp, to the fixed value "otp".
     */
    private String getPIDOptionsAratek() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            // This value is fixed, not read from preferences, so it cannot be changed through
            // stored settings.
            opts.otp = "otp";
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "mantra_" key prefix. It returns null on any
     * failure.
     */
    private String getPIDOptionsMantra() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "NEXT_" key prefix. Keep the case exactly as
     * written, because preference keys are case-sensitive.
     */
    private String getPIDOptionsNext() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "precision_" key prefix. It returns null on any
     * failure.
     */
    private String getPIDOptionsPrecision() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "secugen_" key prefix. It returns null on any
     * failure.
     */
    private String getPIDOptionsSecugen() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    /**
     * Same shape as the Startek builder, with the "tatvik_" key prefix. It returns null on any
     * failure.
     */
    private String getPIDOptionsTatvik() {
        String pidOpt = null;

        try {
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_CW", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_CW", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_CW", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_CW", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_CW", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_CW", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_CW", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_CW", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_CW", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_CW", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            pidOpt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return pidOpt;
    }

    private Unit launchRdService() {
        try {
            Intent launchIntent;
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);

            // mContext must be a NewAepsActivity, or this cast throws. The exception is caught
            // below and only logged.
            final PackageManager packageManager = ((NewAepsActivity) mContext).getPackageManager();
            List<ResolveInfo> apps = packageManager.queryIntentActivities(intent, 0);
            for (ResolveInfo app : apps) {
                String packageName = app.activityInfo.packageName;
                // The package name is matched case-insensitively. Every launcher activity of a
                // matching package gets started, so a package with two launcher entries would open
                // twice.
                if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                    launchIntent = packageManager.getLaunchIntentForPackage(packageName);
                    startActivity(launchIntent);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        // This returns Unit as null because the method is passed as a Kotlin callback. The return
        // value carries no meaning for callers.
        return null;
    }

    /**
     * When retry is true, the MATM dialog flow runs again. When it is false, only an analytics
     * event is logged and nothing else happens.
     */
    private Unit handleRetryResult(Boolean retry) {
        if (retry) {
            try {
                // Failures in the MATM flow are logged rather than thrown, so they never reach the
                // Kotlin caller of this callback.
                onMatmAepsDialogListener("MATM");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Retry Cash Withdrawal", "clicked", "Retry Cash Withdrawal");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * finishActivityFirst and finishActivitySecond do the same thing. Each ends the hosting
     * NewAepsActivity, which requires mContext to be that activity.
     */
    private Unit finishActivityFirst() {
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    private Unit finishActivitySecond() {
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    /**
     * Prepare local bank list based on the our requirements
     */
    private void localBankList() {
        String finalJson = "";
        // Without read/write permission, the permission request is only started and finalJson
        // stays "". The method then falls through to getLocalDBBankList in this same call, instead
        // of waiting for the grant.
        if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            finalJson = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        }
        try {
            // An empty or missing file, or a root object with no "payload" object, both lead to
            // the local DB list. Malformed JSON throws instead and is only printed, so in that
            // case no list is loaded at all.
            if (finalJson != null && !finalJson.equalsIgnoreCase("")) {
                JSONObject jsonobj = new JSONObject(finalJson);
                JSONObject jsonpayloadobj = jsonobj.optJSONObject("payload");


                if (jsonpayloadobj != null) {
                    parseJson(jsonpayloadobj);
                } else {
                    getLocalDBBankList();
                }
            } else {
                getLocalDBBankList();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * @param object Json Object for bank
     */
    private void parseJson(JSONObject object) {

        try {
            // getJSONArray throws when "cashWithTopList" is absent, and the outer catch swallows
            // that exception. In that case neither the fallback list nor the slot setup runs, so
            // the layouts keep whatever their layout file gives them.
            final JSONArray jsonArray = object.getJSONArray("cashWithTopList");
            // The fallback below is used only when the array exists but is empty; the null check
            // cannot be true after getJSONArray returns.
            if (jsonArray != null && jsonArray.length() > 0) {
                categoriesBankListPopular = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    BankList bankList = new BankList();
                    bankList.setBankName(jsonObject.optString("bankname"));
                    bankList.setBankID(jsonObject.optString("iin"));
                    bankList.setLogo(jsonObject.optString("logo"));
                    bankList.setIsEnabled(jsonObject.optString("isEnabled"));
                    bankList.setNickName(jsonObject.optString("nickName"));
                    categoriesBankListPopular.add(bankList);
                }

            } else {
                try {
                    // db_operator is assigned here but is not read anywhere in this method.
                    db_operator = DBClass.getDBAdapterInstance(mContext);
                    // The hard-coded fallback holds exactly five entries, one per slot, all
                    // enabled. Logo is never set on them, so each slot's image depends on what
                    // getLogo returns for an unset logo.
                    categoriesBankListPopular = new ArrayList<>();

                    BankList bankList = new BankList();
                    bankList.setBankName("State Bank of India");
                    bankList.setBankID("607094");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);

                    bankList = new BankList();
                    bankList.setBankName("Allahabad Bank");
                    bankList.setBankID("608112");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);

                    bankList = new BankList();
                    bankList.setBankName("Punjab National Bank");
                    bankList.setBankID("607027");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);

                    bankList = new BankList();
                    bankList.setBankName("Bank of Baroda");
                    bankList.setBankID("606985");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);


                    bankList = new BankList();
                    bankList.setBankName("Corporation Bank");
                    bankList.setBankID("607184");
                    bankList.setIsEnabled("1");
                    bankList.setNickName("");
                    categoriesBankListPopular.add(bankList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                // Each of the five fixed slots reads only its own list index. A slot is hidden
                // when the list is too short for it, or when its entry's isEnabled is anything
                // other than "1" (case ignored). The slot keeps its place in the row, so an
                // enabled bank at index 3 still shows in slot four even when index 2 is disabled.
                if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getIsEnabled() != null && categoriesBankListPopular.get(0).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
                } else {
                    bankLayoutOne.setVisibility(View.GONE);
                }
                if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getIsEnabled() != null && categoriesBankListPopular.get(1).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
                } else {
                    bankLayoutTwo.setVisibility(View.GONE);
                }
                if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getIsEnabled() != null && categoriesBankListPopular.get(2).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
                } else {
                    bankLayoutThree.setVisibility(View.GONE);
                }
                if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getIsEnabled() != null && categoriesBankListPopular.get(3).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
                } else {
                    bankLayoutFour.setVisibility(View.GONE);
                }
                if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getIsEnabled() != null && categoriesBankListPopular.get(4).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
                } else {
                    bankLayoutFive.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The logo pass is separate from the visibility pass above. A hidden slot still
                // gets an image, and an entry with an empty logo string still goes to
                // setGlideImage, because optString returns "" rather than null for a missing key.
                if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(0).getLogo(), imgBankOne, options);
                } else {
                    imgBankOne.setImageResource(R.drawable.bank_default);
                }
                if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(1).getLogo(), imgBankTwo, options);
                } else {
                    imgBankTwo.setImageResource(R.drawable.bank_default);
                }
                if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(2).getLogo(), imgBankThree, options);
                } else {
                    imgBankThree.setImageResource(R.drawable.bank_default);
                }
                if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(3).getLogo(), imgBankFour, options);
                } else {
                    imgBankFour.setImageResource(R.drawable.bank_default);
                }
                if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(4).getLogo(), imgBankFive, options);
                } else {
                    imgBankFive.setImageResource(R.drawable.bank_default);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * isCamera is not read in this method.
     */
    private void promptDialogPermission(String title, String message, final boolean isCamera) {
        try {
            // The callback runs only after the user answers the dialog. A refusal (allowed ==
            // false) does nothing and simply returns Unit.
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, allowed -> {
                if (allowed) {
                    try {
                        // From API 24 on, the scanner is started only after camera and write
                        // permissions are confirmed; otherwise they are requested with
                        // CAMERA_PERMISSION. Below that, the scanner is started directly, relying
                        // on permissions granted at install time.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {

                                    // IntentIntegrator is built on the activity, so the scan
                                    // result goes to NewAepsActivity's onActivityResult, not to
                                    // this fragment's.
                                    IntentIntegrator integrator = new IntentIntegrator(((NewAepsActivity) mContext));
                                    integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                    integrator.setPrompt(getString(R.string.scan_adhar));
                                    integrator.setOrientationLocked(true);
                                    // Camera id 0 selects the device's first camera, usually the
                                    // rear one.
                                    integrator.setCameraId(0);
                                    integrator.initiateScan();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                            }
                        } else {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {

                                IntentIntegrator integrator = new IntentIntegrator(((NewAepsActivity) mContext));
                                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                integrator.setPrompt(getString(R.string.scan_adhar));
                                integrator.setOrientationLocked(true);
                                integrator.setCameraId(0);
                                integrator.initiateScan();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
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

    private void rblLoginPopup() {

        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            // The dialog is sized to 95% of the screen width and 80% of the screen height. For
            // example, a 1080x2340 screen gives 1026x1872.
            int hight = (int) (metrics.heightPixels * 0.8);
            int width = (int) (metrics.widthPixels * 0.95);
            // These window settings are applied before setContentView and show().
            dialog_details.getWindow().setLayout(width, hight);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // The dialog cannot be dismissed by touching outside it or by a normal cancel. The key
            // listener below handles Back.
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            // requestWindowFeature must be called before setContentView, or Android throws.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);
            final EditText edtCsrId = (EditText) dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = (EditText) dialog_details.findViewById(R.id.edtPassword);
            TextView txtContactUs = (TextView) dialog_details.findViewById(R.id.txtContactUs);
            final ImageView passwordEye = (ImageView) dialog_details.findViewById(R.id.passwordEye);
            edtCsrId.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // A null KeyListener makes the CSR id read-only while still showing the value loaded
            // from preferences.
            edtCsrId.setKeyListener(null);
            Button btnLogin = (Button) dialog_details.findViewById(R.id.btnLogin);
            try {
                edtPassword.setText("1234");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // statusOTPPassword true means the password is currently masked. Each tap
                        // flips both the flag and the input type.
                        if (statusOTPPassword) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            statusOTPPassword = false;
                            // The typeface is set again after every input-type change, because
                            // switching to a password type resets the font. Moving the selection
                            // keeps the cursor at the end of the text.
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();
                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            statusOTPPassword = true;
                            // TYPE_CLASS_TEXT must be combined with the password variation for the
                            // masking to take effect.
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_hidden, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });
            /**
             * Dial to the SM number
             */
            txtContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        // The number comes from preferences. If it was never stored, the dialer
                        // opens with "tel:" and no digits.
                        intent.setData(Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, "")));
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            /**
             * Perform validation to check for empty validation
             * revalidate to see ethe network availability
             * submit the login details
             */
            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The checks run in a fixed order: CSR id, then password, then network.
                        // Only the first failing one shows a toast, and the dialog stays open
                        // until all three pass.
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                        } else if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                            Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        } else {
                            // The values are trimmed before they are sent, but the emptiness
                            // checks above use the untrimmed length. An all-space entry therefore
                            // passes validation and is sent as an empty string.
                            getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                            // The dialog closes right after the login request is issued. A failed
                            // login has to reopen it from the response handler.
                            dialog_details.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });
            /**
             * Finish the Activity and exit the module on back press
             */
            dialog_details.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode,
                                     KeyEvent event) {
                    // The check matches every key event with the Back key code, which includes
                    // both the press and the release. The activity is finished and the dialog
                    // dismissed on each of them.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            ((NewAepsActivity) mContext).finish();
                            dialog_details.dismiss();

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            dialog_details.dismiss();
                        }// hide the dialog

                    }
                    // Returning false leaves the key unconsumed, so the dialog's default Back
                    // handling still runs as well.
                    return false;
                }
            });
            // Any failure while building the dialog is logged and the dialog is never shown, which
            // leaves the user with no login prompt.
            dialog_details.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

        /**
         * Builds the shared CustomDialogNetworkRequest on first use and reuses it afterwards. Only
         * Common.RESPONSE_PAY requests are checked against the ID field; every other code is sent
         * as is. Any exception is logged to Crashlytics and no request is sent.
         */
        private void serverCall(final HashMap<String, Object> body,
                                final String url, final String responsecode) {

            try {
                if (request == null) {
                    TordaZa.logEvent("CashWithdrawFragment " + "Response pay transaction initiated");
                    // Analytics logging has its own catch, so a failure there never stops the
                    // request below.
                    try {
                        KotlinCommonUtilityKt.userExApiRequest(url,"CashWithdrawFragment","Response pay","POST", body.toString(),responsecode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    if (responsecode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                        // The mode is matched by substring after lower-casing, so any label
                        // containing "aadhaar" takes this branch.
                        if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                            if ((aid_no.getText().toString().equalsIgnoreCase(""))) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else {
                                // An Aadhaar entry is rejected only when it is empty or under 12
                                // characters. There is no upper limit here, so 13 or more
                                // characters pass.
                                if ((aid_no.getText().length() < 12)) {
                                    Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } else {
                                    request = new CustomDialogNetworkRequest(this, mContext);
                                    request.makePostRequestObjetMap(url, true, body, responsecode, "");
                                }
                            }
                        } else {
                            // The empty-field messages depend on whether the mode label contains
                            // "vid" or "uid". If it contains neither, an empty field falls through
                            // to the length checks and shows the VID length message.
                            if ((aid_no.getText().toString().equalsIgnoreCase("")) && (aadhaarSelectedValue.toLowerCase().contains("vid"))) {
                                Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                            } else {
                                if ((aid_no.getText().toString().equalsIgnoreCase("")) && (aadhaarSelectedValue.toLowerCase().contains("uid"))) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Together with the next check, this accepts exactly 16
                                    // characters. For example, 15 is rejected as too short and 17
                                    // as too long.
                                    if ((aid_no.getText().length() > 16)) {
                                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                                    } else {

                                        if ((aid_no.getText().length() < 16)) {
                                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                                        } else {
                                            request = new CustomDialogNetworkRequest(this, mContext);
                                            request.makePostRequestObjetMap(url, true, body, responsecode, "");

                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        request = new CustomDialogNetworkRequest(this, mContext);
                        request.makePostRequestObjetMap(url, true, body, responsecode, "");
                    }

                } else {
                    if (responsecode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                        if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                            if ((aid_no.getText().toString().equalsIgnoreCase(""))) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else {
                                if ((aid_no.getText().length() < 12)) {
                                    Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                                } else {
                                    request.makePostRequestObjetMap(url, true, body, responsecode, "");
                                }
                            }
                        } else {
                            if ((aid_no.getText().toString().equalsIgnoreCase("")) && (aadhaarSelectedValue.toLowerCase().contains("vid"))) {
                                Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                            } else {
                                if ((aid_no.getText().toString().equalsIgnoreCase("")) && (aadhaarSelectedValue.toLowerCase().contains("uid"))) {
                                    Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                                } else {
                                    if ((aid_no.getText().length() > 16)) {
                                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                                    } else {

                                        if ((aid_no.getText().length() < 16)) {
                                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                                        } else {
                                            request.makePostRequestObjetMap(url, true, body, responsecode, "");

                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        request.makePostRequestObjetMap(url, true, body, responsecode, "");
                    }
                }

            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

        }

        /**
         * Sends the request with no ID validation, and passes false where serverCall passes true,
         * through the same shared request object.
         */
        private void serverCallMatmPromotion(final HashMap<String, Object> body,
                                             final String url, final String responsecode) {

            try {
                if (request == null) {
                    request = new CustomDialogNetworkRequest(this, mContext);
                    request.makePostRequestObjetMap(url, false, body, responsecode, "");
                } else {
                    request.makePostRequestObjetMap(url, false, body, responsecode, "");
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }

        }


        /**
         * When needToShowBtn is true, a lead-generation call with type "LG" replaces the alert,
         * and errorMsg and btnText go unused.
         */
        private void serviceNotAvailable(String errorMsg, boolean needToShowBtn, String btnText, String serviceName) {
            try {
                if (needToShowBtn) {
                    getLeadGenAPI(serviceName, "LG");
                } else {
                    AlertManagerKt.showAlertDialog(mContext, "", errorMsg, btnText);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        private void showMorphoContactDialog(Context mContext, String errorMsg) {
            try {
                final MorphoCustomerCareDialog dialog = new MorphoCustomerCareDialog(mContext,errorMsg);
                // The first flag logs the event and dismisses the dialog. The second opens the
                // dialer. Both can be true in one callback.
                dialog.setCallback(new Function2<Boolean, Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean aBoolean, Boolean aBoolean2) {
                        if(aBoolean){
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Contacted Customer care","clicked","Contacted Customer care");
                            }catch (Exception e){e.printStackTrace();}
                            try{
                                dialog.dismiss();
                            }catch (Exception e){}
                        }

                        if(aBoolean2){
                            Uri uri = Uri.parse("tel:01100000000");
                            // ACTION_DIAL only pre-fills the dialer, so no call permission is
                            // needed. A missing dialer app is caught and logged.
                            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                            try {
                                startActivity(intent);
                            }catch (Exception e){
                                try {
                                    Crashlytics.logException(e);
                                }catch (ActivityNotFoundException e1){e1.printStackTrace();}
                            }
                        }

                        // Returning null satisfies the Function2<..., Unit> signature, and no
                        // caller reads the value.
                        return null;
                    }
                });
                dialog.show();
            }catch (Exception e){
            }
        }

        /**
         * Asks for the outage status of one bank IIN, for AEPS cash withdrawal ("CW") only ("all"
         * is false). The reply arrives under Common.RESPONSE_BANK_OUTAGE.
         */
        public void BankOutageService(String IIN) {
            try {
                TordaZa.logEvent("CashWithdrawFragment " + "BankOutage Service transaction initiated");
                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Mantra AEPS Login","Fetched","AEPS Login");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                HashMap<String, Object> body = CommonUtility.getBasicUrlParamsJson(mContext);
                body.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                body.put("token", CommonUtility.getAuth());
                body.put("iin", IIN);
                body.put("all", false);
                body.put("service", "AEPS");
                body.put("transType", "CW");
                body.put("agg", "ALL");
                // This is a new local AEPSNetworkRequestClass, separate from the shared request
                // field, so it does not affect serverCall's object.
                AEPSNetworkRequestClass request = new AEPSNetworkRequestClass(this, mContext);
                // The URL comes from preferences and defaults to an empty string when the key is
                // unset.
                String url = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", "");
                request.makePostRequestObjetMap(url, true, body, Common.RESPONSE_BANK_OUTAGE, "");
                try {
                    KotlinCommonUtilityKt.userExApiRequest(url,"CashWithdrawFragment","BankOutageService","POST", body.toString(),Common.RESPONSE_BANK_OUTAGE);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        /**
         * position must be a valid index into categoriesBankListPopular. An out-of-range index or
         * a null list is caught, but only after the layouts have already switched.
         */
        public void BankSelectionForService(int position) {
            try {
                Animation slideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(slideLeft);
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                Animation slideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                selectedLayout.startAnimation(slideRight);
                setGlideImage(categoriesBankListPopular.get(position).getLogo(), imgBank, options);
                txtSelectedBank.setText(categoriesBankListPopular.get(position).getBankName());
                selectedBankID = categoriesBankListPopular.get(position).getBankID();
                bankSelected = categoriesBankListPopular.get(position).getBankName();
                bankNickName = categoriesBankListPopular.get(position).getNickName();
                isBankEnabled = categoriesBankListPopular.get(position).getIsEnabled();
                // The fragment fields are set before the activity fields. If mContext is not a
                // NewAepsActivity, the cast below throws and the activity is left holding the
                // previous bank.
                bankImage =categoriesBankListPopular.get(position).getLogo();

                ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
                ((NewAepsActivity) mContext).selectedBankName = bankSelected;

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }

        /**
         * Prints a closing receipt section through mService, then releases the timer, overlay
         * dialog and Bluetooth connection. mService must already be connected.
         */
        public void Print() {
            try {
                if (!progress.isShowing())
                    progress.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The printed logo depends on the bank chosen for the pop-up
                try {
                    String excelPath = PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "");
                    if (excelPath.equalsIgnoreCase("RBL")) {
                        Bitmap bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m);
                        // ESC 'a' 1 is the ESC/POS command for centre alignment, so the text
                        // prints centred.
                        String printBody = (char) 27 + "a" + (char) 1 + "Thank You!!\n\n\n";
                        mService.sendMessage(bitmapImage, printBody, "GBK");
                    } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("KOTAK")) {
                        Bitmap bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.kotak);
                        String printBody = (char) 27 + "a" + (char) 1 + "Thank You!!\n\n\n";
                        mService.sendMessage(bitmapImage, printBody, "GBK");
                    } else {
                        Bitmap bitmapImage = BitmapFactory.decodeResource(getResources(), R.drawable.kotak);
                        String printBody = (char) 27 + "a" + (char) 1 + "Thank You!!\n\n\n";
                        mService.sendMessage(bitmapImage, printBody, "GBK");
                    }
                    // The progress dialog is dismissed only after a send that does not throw.
                    progress.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (myCountDownTimer != null)
                        myCountDownTimer.cancel();
                    // The dialog dismissal has its own catch so that disconnect still runs if it
                    // fails.
                    try {
                        if (mOverlayDialog != null)
                            mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    mService.disconnecet();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


        public void buttonScanDigitalId() {
            try {
                // Delays the check by 500 ms before showing the coach mark.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        String isDigitalIdFlg = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
                        if (isDigitalIdFlg != null) {
                            if (isDigitalIdFlg.equalsIgnoreCase("Y")) {
                                // The coach mark appears only when the digital ID flag is "Y" and
                                // AEPS_COACH_MARKS is "false" or unset.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("AEPS_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                                    ((NewAepsActivity) mContext).showDigitalCoachMark(accessBtnDigitalId(CashWithdrawFragment.this));
                                }
                            }
                        }
                    }
                }, 500);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        /**
         * If the Morpho RD service is missing, this resets showAppToast and hands off to the
         * activity's install check. Otherwise it queries device info with request code 1002.
         */
        public void checkParams() {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkMorphoRDServices();
            } else {
                try {
                    try {
                        final Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        intent.setPackage("com.scl.rdservice");
                        // Request codes 1002, 1003, 1001, 3333 and 4445 identify which device
                        // replied in onActivityResult, so they must stay distinct.
                        startActivityForResult(intent, 1002);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

        public void checkParamsAratek() {
            try {
                if (!CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice")) {
                    NewAepsActivity.showAppToast = 0;
                    NewAepsActivity.checkAratekRDServices();
                } else {
                    try {
                        // trim() runs before the null check, so a null PID options value throws
                        // here and is caught below instead of being skipped.
                        String pidOptionsAratek = getPIDOptionsAratek().trim();
                        if (pidOptionsAratek != null) {
                            try {
                                Intent capture = new Intent();
                                capture.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                capture.setPackage("co.aratek.asix_gms.rdservice");
                                capture.putExtra("PID_OPTIONS", pidOptionsAratek);
                                // Aratek goes straight to fingerprint CAPTURE with the PID
                                // options, rather than an INFO query first.
                                startActivityForResult(capture, 1003);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }

        public void checkParamsNext() {
            try {
                if (!CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice")) {
                    NewAepsActivity.showAppToast = 0;
                    NewAepsActivity.checkNextRDServices();
                } else {
                    try {
                        String pidOptionsAratek = getPIDOptionsNext();
                        // A null PID options value skips the capture silently, with no message to
                        // the user.
                        if (pidOptionsAratek != null) {
                            try {

                                Intent capture = new Intent();
                                capture.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                capture.setPackage("com.nextbiometrics.onetouchrdservice");
                                capture.putExtra("PID_OPTIONS", pidOptionsAratek);
                                startActivityForResult(capture, 1001);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        public void checkParamsPrecision() {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkPrecisionRDServices();
            } else {
                try {
                        try {
                            // Like Morpho, Precision starts with an INFO query (code 3333) rather
                            // than a direct capture.
                            final Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                            intent.setPackage("com.precision.pb510.rdservice");
                            startActivityForResult(intent, 3333);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

        public void checkParamsSecugen() {
            if (!CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice")) {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkSecugenRDServices();
            } else {
                try {
                    // Unlike the Aratek and Next paths, the Secugen options are passed to CAPTURE
                    // without a null check.
                    String pidOptionsSecugen = getPIDOptionsSecugen();
                    try {
                        Intent capture = new Intent();
                        capture.setPackage("com.secugen.rdservice");
                        capture.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        capture.putExtra("PID_OPTIONS", pidOptionsSecugen);
                        startActivityForResult(capture, 4445);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }

    public void checkParamsTatvik() {
        // When the Tatvik RD service app is missing, the activity handles the prompt instead of
        // starting capture.
        if (!CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkTatvikRDServices();
        } else {
            try {
                // Capture only starts once the consent flag is set; otherwise a toast asks for
                // Aadhaar consent.
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = null;
                    try {
                        String pidOptions = getPIDOptionsTatvik();
                        // A null PID options string means no capture is started and nothing is
                        // shown.
                        if (pidOptions != null) {
                            intent = new Intent();
                            // The standard UIDAI RD fingerprint capture action, pinned to the
                            // Tatvik package so no other RD service answers; the result comes back
                            // with request code 1001.
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.tatvik.bio.tmf20");
                            intent.putExtra("PID_OPTIONS", pidOptions);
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

    public void confirmCashWid() {
        try {
            options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            final Dialog dialog = new Dialog(mContext, R.style.ConfirmDialog);
            dialog.setCancelable(true);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.aeps_confirmation_dialog);
            try {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                dialog.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            TextView tv_mobileNo = (TextView) dialog.findViewById(R.id.mobile_number);
            TextView tv_amount = (TextView) dialog.findViewById(R.id.recharge_money);
            LinearLayout btn_cancel = (LinearLayout) dialog.findViewById(R.id.btn_cancel);
            TextView btn_proceed = (TextView) dialog.findViewById(R.id.btn_confirm);
            TextView tv_serviceName = (TextView) dialog.findViewById(R.id.aepsAction);
            TextView tv_aadhaarnumber_confirmation = (TextView) dialog.findViewById(R.id.cutomerAadhaar);
            TextView tv_docType_confirmation = (TextView) dialog.findViewById(R.id.txtDocType);

            TextView tv_mobileno = (TextView) dialog.findViewById(R.id.customer_mob);
            ImageView bankImageView = (ImageView) dialog.findViewById(R.id.bankImageView);

            tv_serviceName.setText(" " + getString(R.string.withdrawing_bal));
            // A selected document name containing "aadhaar" is treated as Aadhaar, anything else
            // as Virtual ID.
            if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                docType = mContext.getResources().getString(R.string.ad_num);
                tv_docType_confirmation.setText(mContext.getResources().getString(R.string.aadhaar));
                try {
                    // The first 8 characters are masked, so a 12-digit Aadhaar such as
                    // 123456789012 shows as XXXX-XXXX-9012. Input shorter than 8 throws and leaves
                    // the number field unset.
                    String replace_str = aid_no.getText().toString().substring(0, 8);
                    // replace swaps every occurrence of the prefix, not just the leading one, so a
                    // prefix repeated later in the text is also masked.
                    tv_aadhaarnumber_confirmation.setText(aid_no.getText().toString().replace(replace_str, "XXXX-XXXX-"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                docType = mContext.getResources().getString(R.string.virtual_id);
                tv_docType_confirmation.setText(mContext.getResources().getString(R.string.virtual_id));
                try {
                    // A Virtual ID keeps only what follows its first 12 characters; a 16-digit ID
                    // shows its last four digits.
                    String replace_str = aid_no.getText().toString().substring(0, 12);
                    tv_aadhaarnumber_confirmation.setText(aid_no.getText().toString().replace(replace_str, "XXXX-XXXX-XXXX-"));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            // The mobile number is shown with a fixed +91 country prefix.
            tv_mobileno.setText("+91-" + mobileNo.getText().toString());
            setGlideImage(bankImage,
                    bankImageView,optionBanks);
            tv_amount.setText(getResources().getString(R.string.rupayy) + amount.getText().toString());
            // The mobile_number view displays the bank name, not the phone number.
            tv_mobileNo.setText(bankSelected);

            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            btn_proceed.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The dialog is dismissed before capture starts so it is not left over the
                    // capture screen.
                    dialog.dismiss();
                    try {
                        // Capture is routed by the device type held on NewAepsActivity; an
                        // unmatched type does nothing after the dialog closes.
                        if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")){
                            startCapture();
                        } else if( NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                            checkParams();
                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                            checkParamsPrecision();
                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                            checkParamsSecugen();
                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                            startCaptureEvolute();
                        }else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                            startCaptureStartek();
                        } else if(NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")){
                            checkParamsTatvik();
                        } else if(NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")){
                            checkParamsNext();
                        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")){
                            checkParamsAratek();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            dialog.show();
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e2) {
                Crashlytics.logException(e2);
            }
        }
    }

    public String createAuthXMLRegistered(String str) {
        Document doc;
        InputStream is = new ByteArrayInputStream(str.getBytes());

        try {
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            DocumentBuilder builder = dbf.newDocumentBuilder();
            doc = builder.parse(is);
            NodeList nodeList = doc.getElementsByTagName("Resp");
            // errCode comes from the first Resp element's attribute; a missing Resp or errCode
            // attribute throws here and the outer catch swallows it, so the method ends with
            // nothing sent.
            String errCode = nodeList.item(0).getAttributes().getNamedItem("errCode").getTextContent();

            // errCode "1" means the capture returned no PID data; only errInfo is read and no
            // request is built.
            if (errCode.equals("1")) {
                // no pid data
                doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
            } else {

                String fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
                String fType = null;
                String nmPoints = null;
                String qScore = null;
                String errInfo = null;
                // the first failing attribute leaves itself and all later ones unset
                try {
                    // An empty or blank fCount falls back to the finger count stored in
                    // preferences under the cash-withdraw key, so a device that omits it still
                    // sends a value.
                    fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() != null
                            && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent().equalsIgnoreCase("") ?
                            doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() :
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_CW", "");
                    // fType uses the same fallback rule as fCount, reading the stored finger type
                    // when the attribute text is empty.
                    fType = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent()
                            != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent().equalsIgnoreCase("") ?
                            doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent() :
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_CW", "");
                    // nmPoints, qScore and errInfo have no fallback; if any of them is absent the
                    // call throws before assignment and stays null.
                    nmPoints = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
                    qScore = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();
                    errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
                } catch (DOMException e) {
                    e.printStackTrace();
                }


                // Data, Skey, Hmac and DeviceInfo are required; a missing element or attribute
                // throws, the outer catch swallows it and no request is made.
                String encodedData = doc.getElementsByTagName("Data").item(0).getTextContent();
                String encodedSKey = doc.getElementsByTagName("Skey").item(0).getTextContent();
                String skeyCI = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                String encodedHmac = doc.getElementsByTagName("Hmac").item(0).getTextContent();
                // The type attribute of Data is passed on as the device-info data type, separate
                // from the Data text itself.
                String encodedData_devinfo = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();

                String dpID = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                String rdsID = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                String rdsVer = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                String dc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
                String mi = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
                String mc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();
                String deviceSerialValue = null;

                // DeviceSerial is optional; deviceSerialValue stays null when no Param carries
                // that name, and a failure here does not stop the request.
                try {
                    NodeList nodeList_additional_info = doc.getElementsByTagName("Param");
                    for (int i = 0; i < nodeList_additional_info.getLength(); i++) {
                        System.out.println("Size " + nodeList_additional_info.getLength());
                        Node paramNode = nodeList_additional_info.item(i);
                        // Only element nodes can be cast to Element; other node types in the list
                        // are skipped.
                        if (paramNode.getNodeType() == Node.ELEMENT_NODE) {
                            Element elem = (Element) paramNode;
                            try{
                                if (elem.getAttribute("name").equalsIgnoreCase("DeviceSerial")) {
                                    deviceSerialValue = elem.getAttribute("value");
                                    // The first Param named DeviceSerial wins; later duplicates
                                    // are ignored.
                                    break;
                                }
                            } catch (Exception e){
                                Crashlytics.logException(e);
                            }

                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Only errCode "0" leads to the request; any other code besides "1" parses the
                // fields and then drops them.
                if (errCode.equalsIgnoreCase("0")) {
                    try {
                        // The raw PID XML string is passed along as well as the extracted fields.
                        getParamsforBalanceEvolute(encodedHmac, skeyCI, rdsID, encodedSKey, encodedData,
                                dpID, rdsVer, dc, mi, mc, encodedData_devinfo, deviceSerialValue,
                                errInfo, errCode, fType, fCount, nmPoints, qScore, str);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
        // The return value is always null; results travel only through the request started above.
        return null;
    }

    public void createOperatorDB() {
        try {
            // Errors other than IOException from creating the database are not caught here and
            // reach the caller.
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException e) {
            // a failed database creation is ignored
        }
    }

    /**
     * Scan data must be JSON; parsing errors show a toast and trigger the clear-ID long press to
     * reset the screen.
     */
    public void digitalQrCode(String scanData) {
        try {
            JSONObject scanJson = new JSONObject(scanData);
            String scannedDigitalId = scanJson.optString("digitalId");
            // digitalId is stored before validation and reset to empty below when it turns out to
            // be missing.
            digitalId = scannedDigitalId;
            if (scannedDigitalId != null && scannedDigitalId.length() > 0) {
                // select the Aadhaar document option
                for (int i = 0; i < popUpContents.length; i++) {
                    // Matching is case-insensitive on both "aadhaar" and "aadhaar number".
                    if (popUpContents[i].equalsIgnoreCase("aadhaar") || popUpContents[i].equalsIgnoreCase("aadhaar number")) {
                        aadhaarSelectedValue = popUpContents[i];
                        // The view and item id come from adapter position 0 while the position
                        // passed is i, so the click reports i but builds from the first row.
                        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), i,
                                listViewOptions.getAdapter().getItemId(0));
                        // Removing the click listener stops the user from changing the document
                        // type after a scan.
                        displayValueEdt.setOnClickListener(null);
                        break;
                    }
                }
                String aadhaarNo = scanJson.optString("aadhaarNo");
                if (aadhaarNo != null && aadhaarNo.length() > 0) {
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CW Aadhar number fetched", "initiated",
                                "AEPS CW Aadhar number fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // A fetched Aadhaar number locks the field and the scan button so the scanned
                    // value cannot be changed.
                    aid_no.setEnabled(false);
                    aid_no.setClickable(false);
                    aid_no.setText(aadhaarNo);
                    imgScanQr.setOnClickListener(null);
                    dldAadhaarFound = "Y";
                } else {
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CW Aadhar number not fetched", "initiated",
                                "AEPS CW Aadhar number not fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    dldAadhaarFound = "N";
                }
                try {
                    MudraApplication.setGoogleEventConsumer("AEPS CW Digital ID initiated", "initiated",
                            "AEPS CW Digital Id initiated");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    String digitalIdUrl = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> customHeaderParams = CommonUtility.getCustomHeaderParams(mContext);
                    // The fetched details arrive in the VolleyResponse callback tagged
                    // PATCH_RESPONSE.
                    new NetworkRequestClass(this, mContext).makeGetRequestObject(customHeaderParams, digitalIdUrl,
                            Boolean.TRUE, "PATCH_RESPONSE", "Please wait!");
                    // Both paths return so the invalid-QR reset below runs only when no digital ID
                    // was found.
                    return;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    return;
                }
            }
            digitalId = "";
            dldAadhaarFound = "N";
            try {
                AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.invalid_qr_code));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "Invalid QR code", Toast.LENGTH_LONG).show();
            tvClearDigitalId.performLongClick();
            Crashlytics.logException(e);
        }
    }

    public void errorMessageDialog(String errorMessage) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", errorMessage);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void getFinoCredentials() {
        try {
            TordaZa.logEvent("CashWithdrawFragment Fino Credentials transaction initiated");
            HashMap<String, String> digiParamsList = CommonUtility.getBasicUrlParamsJson(getActivity());
            // The request carries the auth token, BC agent ID and client ID from preferences;
            // missing values are sent as empty strings.
            digiParamsList.put("token", CommonUtility.getAuth());
            digiParamsList.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
            digiParamsList.put("clientId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("client_id", ""));
            digiParamsList.put("mode", "APP");
            digiParamsList.put("service", "MATM");
            // The reply comes back through the VolleyResponse callback tagged FETCH_FINO_DATA.
            new AEPSNetworkRequestClass(this, mContext).makePostRequestObjetMapFino(Constants.MICRO_ATM_URL + "initApp", true,
                    digiParamsList, Constants.FETCH_FINO_DATA, "");
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.MICRO_ATM_URL + "initApp",
                        "CashWithdrawFragment", "Fino Credentials",
                        "POST", digiParamsList.toString(), Constants.FETCH_FINO_DATA);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }

    }

    /**
     * Builds the cash-withdrawal parameter map from the form fields, stored preferences and the
     * PID capture, then posts it. Any exception is logged to Crashlytics rather than thrown, so
     * callers get no failure signal. The analytics event at the end fires whether or not the
     * request was sent.
     */
    public void getParamsforAmount(PidData pidDta, String deviceName) {

        try {
            // The mobile number is trimmed, but the Aadhaar number on the next lines is encrypted
            // as typed, without trimming.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            // The Aadhaar number goes out only in encrypted form, using the key from
            // CommonUtility.getEncKey().
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            params.put("amount", amount.getText().toString());
            params.put("hmac", pidDta._Hmac.trim());
            // The certificate identifier is normalized to English digits, so device output in
            // other numeral scripts still yields ASCII digits.
            params.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            params.put("rdsId", pidDta._DeviceInfo.rdsId);
            params.put("skey", pidDta._Skey.value);
            params.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            params.put("dpid", pidDta._DeviceInfo.dpId);
            params.put("dc", pidDta._DeviceInfo.dc);
            params.put("mi", pidDta._DeviceInfo.mi);
            // Device-reported strings such as hmac and mc are trimmed before sending, since stray
            // whitespace would change the values the server receives.
            params.put("mc", pidDta._DeviceInfo.mc.trim().trim());
            params.put("bav","FPD");
            params.put("type", pidDta._Data.type);
            // udc carries the same device code as dc.
            params.put("udc", pidDta._DeviceInfo.dc);
            params.put("udf1", CommonUtility.getAuth());
            // The biometric data block is encrypted with the same key as the Aadhaar number.
            params.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));

            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            // "CW" marks this request as cash withdrawal on the shared AEPS transaction URL used
            // at the end of this method.
            params.put("transType", "CW");
            // This inner try only logs. If reading any _Resp field throws, the keys already added
            // are kept, the later ones are missing, and the request is still sent.
            try {
                params.put("pidBlock", pidDataBlock);
                String fcount = pidDta._Resp.fCount;
                // When the PID data lacks a value, fall back to the one stored for the device
                if (fcount != null && !fcount.equalsIgnoreCase("")) {
                    params.put("fCount", pidDta._Resp.fCount);
                }
                else {
                    // Device names are compared ignoring case. A name outside this list adds no
                    // fCount key at all, rather than an empty one. The same holds for fType,
                    // iCount, iType, pCount and pType below.
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_CW", ""));
                    }
                }

                // Same rule as fCount. A non-empty value from the PID response wins, otherwise the
                // stored per-device value is used. The stored value defaults to "" if it was never
                // saved.
                String ftype = pidDta._Resp.fType;
                if (ftype != null && !ftype.equalsIgnoreCase("")) {
                    params.put("fType", pidDta._Resp.fType);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_CW", ""));
                    }
                }
                // Same response-first, stored-value-second fallback, keyed per device for this
                // cash-withdrawal flow.
                String iCount = pidDta._Resp.iCount;
                if (iCount != null && !iCount.equalsIgnoreCase("")) {
                    params.put("iCount", pidDta._Resp.iCount);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_CW", ""));
                    }
                }
                // Same response-first, stored-value-second fallback, keyed per device for this
                // cash-withdrawal flow.
                String iType = pidDta._Resp.iType;
                if (iType != null && !iType.equalsIgnoreCase("")) {
                    params.put("iType", pidDta._Resp.iType);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_type&^%_CW", ""));
                    }
                }

                // NmPoints has no stored fallback and is passed as received, null included, since
                // HashMap accepts null values.
                params.put("NmPoints", pidDta._Resp.nmPoints);
                // Same response-first, stored-value-second fallback, keyed per device for this
                // cash-withdrawal flow.
                String pcout = pidDta._Resp.pCount;
                if (pcout != null && !pcout.equalsIgnoreCase("")) {
                    params.put("pCount", pidDta._Resp.pCount);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_CW", ""));
                    }
                }
                // Same response-first, stored-value-second fallback, keyed per device for this
                // cash-withdrawal flow.
                String ptype = pidDta._Resp.pType;
                if (ptype != null && !ptype.equalsIgnoreCase("")) {
                    params.put("pType", pidDta._Resp.pType);
                }
                else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_type&^%_CW", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_type&^%_CW", ""));
                    }
                }

                // qScore, errInfo and errorCode are forwarded as received, with no fallback.
                params.put("qScore", pidDta._Resp.qScore);
                params.put("errInfo", pidDta._Resp.errInfo);
                params.put("errorCode", pidDta._Resp.errCode);
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            // Devices report their serial under either "srno" or "serialNo", matched ignoring
            // case, and both map to srNo. If both names appear, the later entry in the list
            // overwrites the earlier one. If neither appears, srNo is absent.
            for (int i = 0; i < pidDta._DeviceInfo.add_info.params.size(); i++) {
                if (pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno")) {
                    params.put("srNo", pidDta._DeviceInfo.add_info.params.get(i).value);
                }
                else if(pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("serialNo")) {
                    params.put("srNo", pidDta._DeviceInfo.add_info.params.get(i).value);
                }
            }
            // This call is reached only if nothing above threw outside the inner try. Any earlier
            // failure means no request is sent.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

        // Kept in a separate try so an analytics failure cannot affect the transaction path, and
        // so the transaction path cannot stop the event.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

    }



    /**
     * Builds the CW request from an Aratek capture. Any exception while filling the map is sent to
     * Crashlytics and the request is not sent. The analytics event below still fires either way,
     * and its label says "Mantra EKYC" whatever deviceName holds.
     */
    public void getParamsforAmountAratek(PidDataAratek pidDta, String deviceName) {

        try {

            // The base map comes from the EKYC module's CommonUtility, not
            // spice.mudra.utils.CommonUtility; both are in use in this method and share a simple
            // name, so the call is fully qualified.
            HashMap<String, Object> stringObjectHashMap = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            stringObjectHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            stringObjectHashMap.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            stringObjectHashMap.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            stringObjectHashMap.put("resentCount", "1");
            stringObjectHashMap.put("voidTxn", "false");
            // The Aadhaar number is encrypted with the same key as the biometric data, so both
            // must be encrypted with matching keys before sending.
            stringObjectHashMap.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            stringObjectHashMap.put("bankName", selectedBankID);
            stringObjectHashMap.put("amount", amount.getText().toString());
            stringObjectHashMap.put("hmac", pidDta._Hmac.trim());
            // ci may hold localized digits; they are normalized to ASCII digits first, so a device
            // locale with non-Latin numerals still yields a parsable value.
            stringObjectHashMap.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            stringObjectHashMap.put("rdsId", pidDta._DeviceInfo.rdsId);
            stringObjectHashMap.put("skey", pidDta._Skey.value);
            stringObjectHashMap.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            stringObjectHashMap.put("dpid", pidDta._DeviceInfo.dpId);
            stringObjectHashMap.put("dc", pidDta._DeviceInfo.dc);
            stringObjectHashMap.put("mi", pidDta._DeviceInfo.mi);
            stringObjectHashMap.put("mc", pidDta._DeviceInfo.mc.trim().trim());
            stringObjectHashMap.put("bav", "FPD");
            stringObjectHashMap.put("type", pidDta._Data.type);
            // udc repeats the device code dc, and srNo below carries the same value again for
            // Aratek, while Morpho reads srNo from the device's additional-info params.
            stringObjectHashMap.put("udc", pidDta._DeviceInfo.dc);
            stringObjectHashMap.put("udf1", CommonUtility.getAuth());
            stringObjectHashMap.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            stringObjectHashMap.put("requestApp", "SM");
            stringObjectHashMap.put("aepsTransValue", aadhaarSelectedValue);
            stringObjectHashMap.put("digitalId", digitalId);
            stringObjectHashMap.put("dldAadhaarFound", dldAadhaarFound);
            stringObjectHashMap.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            stringObjectHashMap.put("transType", "CW");
            // The resp fields are filled in their own try, so a missing _Resp logs the error but
            // the request is still sent, without the resp fields that come after the failure
            // point.
            try {

                stringObjectHashMap.put("pidBlock", pidDataBlock);

                // Each count or type field prefers the value from the device response. When that
                // value is null or empty, it falls back to the value stored in preferences under
                // an Aratek CW key, and then to an empty string.
                if (pidDta._Resp.fCount!=null && !pidDta._Resp.fCount.equalsIgnoreCase("")){
                    stringObjectHashMap.put("fCount", pidDta._Resp.fCount);
                }
                else{
                    stringObjectHashMap.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_CW", ""));
                }


                if (pidDta._Resp.fType!=null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("fType", pidDta._Resp.fType);
                }
                else{
                    stringObjectHashMap.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_CW", ""));
                }


                if (pidDta._Resp.iCount!=null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("iCount", pidDta._Resp.iCount);
                }
                else{
                    stringObjectHashMap.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_CW", ""));
                }


                if (pidDta._Resp.iType!=null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("iType", pidDta._Resp.iType);
                }
                else{
                    stringObjectHashMap.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_CW", ""));
                }


                // NmPoints, qScore, errInfo and errorCode are copied with no fallback and may be
                // null.
                stringObjectHashMap.put("NmPoints", pidDta._Resp.nmPoints);


                if (pidDta._Resp.pCount!=null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("pCount", pidDta._Resp.pCount);
                }
                else{
                    stringObjectHashMap.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_CW", ""));
                }


                if (pidDta._Resp.pType!=null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
                    stringObjectHashMap.put("pType", pidDta._Resp.pType);
                }
                else{
                    stringObjectHashMap.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_CW", ""));
                }


                stringObjectHashMap.put("qScore", pidDta._Resp.qScore);
                stringObjectHashMap.put("errInfo", pidDta._Resp.errInfo);
                stringObjectHashMap.put("errorCode", pidDta._Resp.errCode);
                stringObjectHashMap.put("srNo", pidDta._DeviceInfo.dc);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The request is sent only when every put above, outside the inner try, succeeds.
            serverCall(stringObjectHashMap, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Builds the Morpho version of the CW request. The analytics event fires before the map is
     * built, unlike the Aratek path, so it is recorded even if building the map fails.
     */
    public void getParamsforAmountMorpho(PidDataMorpho piData) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho EKYC  " + selectedActionType, "Fetched", "EKYC  " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            HashMap<String, Object> stringObjectHashMap = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            stringObjectHashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            stringObjectHashMap.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            stringObjectHashMap.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            stringObjectHashMap.put("resentCount", "1");
            stringObjectHashMap.put("voidTxn", "false");
            stringObjectHashMap.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            stringObjectHashMap.put("bankName", selectedBankID);
            stringObjectHashMap.put("amount", amount.getText().toString());
            stringObjectHashMap.put("bav", "FPD");
            stringObjectHashMap.put("type", piData.getDataEncData().getType());
            stringObjectHashMap.put("udf1", CommonUtility.getAuth());
            stringObjectHashMap.put("hmac", piData.getHmac());
            stringObjectHashMap.put("ci", CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi().toString()));
            stringObjectHashMap.put("rdsId", piData.getDataDeviceInfo().getRdsid());
            stringObjectHashMap.put("skey", piData.getDataSkey().getSkeyValue());
            stringObjectHashMap.put("rdsVer", piData.getDataDeviceInfo().getRdsver());
            stringObjectHashMap.put("dpid", piData.getDataDeviceInfo().getDpId());
            stringObjectHashMap.put("dc", piData.getDataDeviceInfo().getDc());
            stringObjectHashMap.put("mi", piData.getDataDeviceInfo().getMi());
            // getMc() is trimmed, so a null mc throws here, the outer catch takes over and no
            // request is sent.
            stringObjectHashMap.put("mc", piData.getDataDeviceInfo().getMc().trim());
            stringObjectHashMap.put("udc", piData.getDataDeviceInfo().getDc());
            stringObjectHashMap.put("data", CommonUtility.encryptData(piData.getDataEncData().getEncDataValue(), CommonUtility.getEncKey()));
            stringObjectHashMap.put("requestApp", "SM");
            stringObjectHashMap.put("aepsTransValue", aadhaarSelectedValue);
            stringObjectHashMap.put("digitalId", digitalId);
            stringObjectHashMap.put("dldAadhaarFound", dldAadhaarFound);
            stringObjectHashMap.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            stringObjectHashMap.put("transType", "CW");

            // A failure inside this block is only printed with printStackTrace, not sent to
            // Crashlytics, and the request still goes out with whatever fields were already set.
            try {
                stringObjectHashMap.put("pidBlock", pidDataBlock);

                // The fallback keys are Morpho-specific ("morpho_..._CW"), separate from the
                // Aratek ones, so each device type keeps its own stored defaults.
                if (piData.getPidDataResponse().getfCount()!=null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase("")){
                    stringObjectHashMap.put("fCount", piData.getPidDataResponse().getfCount());
                }
                else{
                    stringObjectHashMap.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_CW", ""));
                }

                if (piData.getPidDataResponse().getfType()!=null && !piData.getPidDataResponse().getfType().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("fType", piData.getPidDataResponse().getfType());
                }
                else{
                    stringObjectHashMap.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_CW", ""));
                }

                if (piData.getPidDataResponse().getiCount()!=null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("iCount", piData.getPidDataResponse().getiCount());
                }
                else{
                    stringObjectHashMap.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_CW", ""));
                }

                if (piData.getPidDataResponse().getiType()!=null && !piData.getPidDataResponse().getiType().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("iType", piData.getPidDataResponse().getiType());
                }
                else{
                    stringObjectHashMap.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_CW", ""));
                }

                stringObjectHashMap.put("NmPoints", piData.getPidDataResponse().getNmPoints());

                if (piData.getPidDataResponse().getpCount()!=null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("pCount", piData.getPidDataResponse().getpCount());
                }
                else{
                    stringObjectHashMap.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_CW", ""));
                }

                if (piData.getPidDataResponse().getpType()!=null && !piData.getPidDataResponse().getpType().equalsIgnoreCase("")) {
                    stringObjectHashMap.put("pType", piData.getPidDataResponse().getpType());
                }
                else{
                    stringObjectHashMap.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_CW", ""));
                }

                stringObjectHashMap.put("qScore", piData.getPidDataResponse().getqScore());
                stringObjectHashMap.put("errInfo", piData.getPidDataResponse().getErrInfo());
                stringObjectHashMap.put("errorCode", piData.getPidDataResponse().getErrCode());
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Scans the additional-info params for a name equal to "srno" in any letter case. If
            // several match, the last one wins; if none match, srNo is left out. A null params
            // list or a null name throws, and the outer catch then stops the send.
            for (int i = 0; i < piData.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    stringObjectHashMap.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            serverCall(stringObjectHashMap, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /*Call Evolute EKYC common api for Cash Withdrawal */
    public void getParamsforBalanceEvolute(final String hmac, String ci, String rdsId, String skey, String pid, String dpId, String rdsVer, String dc, String mi, String mc, String type, String srno, String errInfo, String errCode, String fType, String fCount, String nmPoints, String qScore, String pidBlock) {
        try {
            // Analytics failure is caught separately so it can never block building the
            // transaction request.
            MudraApplication.setGoogleEvent("Evolute EKYC Cash Withdrawal", "Clicked", "Evolute EKYC Cash Withdrawal");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            HashMap<String, Object> aepsDeviceParams;
            aepsDeviceParams = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            aepsDeviceParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            aepsDeviceParams.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            aepsDeviceParams.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // Fixed values: this path always sends a first attempt, non-void, cash withdrawal
            // ("CW") request.
            aepsDeviceParams.put("resentCount", "1");
            aepsDeviceParams.put("voidTxn", "false");
            // The Aadhaar number is sent encrypted with the shared key, read raw from the field
            // without trim, unlike the mobile number above.
            aepsDeviceParams.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            aepsDeviceParams.put("bankName", selectedBankID);
            aepsDeviceParams.put("amount", amount.getText().toString());
            aepsDeviceParams.put("bav", "FPD");
            aepsDeviceParams.put("type", type);
            aepsDeviceParams.put("udf1", CommonUtility.getAuth());
            aepsDeviceParams.put("hmac", hmac);
            aepsDeviceParams.put("ci", ci);
            aepsDeviceParams.put("rdsId", rdsId);
            aepsDeviceParams.put("skey", skey);
            aepsDeviceParams.put("rdsVer", rdsVer);
            aepsDeviceParams.put("dpid", dpId);
            aepsDeviceParams.put("dc", dc);
            aepsDeviceParams.put("mi", mi);
            aepsDeviceParams.put("mc", mc);
            // "udc" deliberately carries the same dc value passed in, so both keys always match.
            aepsDeviceParams.put("udc", dc);
            // The raw PID data is encrypted before sending, while pidBlock further down is sent as
            // received.
            aepsDeviceParams.put("data", CommonUtility.encryptData(pid, CommonUtility.getEncKey()));
            aepsDeviceParams.put("requestApp", "SM");
            aepsDeviceParams.put("aepsTransValue", aadhaarSelectedValue);
            aepsDeviceParams.put("digitalId", digitalId);
            aepsDeviceParams.put("dldAadhaarFound", dldAadhaarFound);
            aepsDeviceParams.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            aepsDeviceParams.put("srNo", srno);
            aepsDeviceParams.put("transType", "CW");
            // Biometric capture fields sit in their own try so a failure here is only printed and
            // the request is still sent without them.
            try {
                aepsDeviceParams.put("pidBlock", pidBlock);
                aepsDeviceParams.put("fCount", fCount);
                aepsDeviceParams.put("fType", fType);
                // These count and type values come from preferences stored under
                // cash-withdrawal-specific keys, defaulting to empty strings when never saved.
                aepsDeviceParams.put("iCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_CW", ""));
                aepsDeviceParams.put("iType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_CW", ""));
                aepsDeviceParams.put("NmPoints", nmPoints);
                aepsDeviceParams.put("pCount",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_CW", ""));
                aepsDeviceParams.put("pType",
                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_CW", ""));
                aepsDeviceParams.put("qScore", qScore);
                aepsDeviceParams.put("errInfo", errInfo);
                aepsDeviceParams.put("errorCode", errCode);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // Only reached if every put above succeeded; any exception before this line is logged
            // to Crashlytics and no request is made.
            serverCall(aepsDeviceParams, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /*Builds and sends the AEPS login request*/
    public void getParamsforLogin(String csrId, String csrPwd) {
        try {
            // The event label takes the runtime class name, so a subclass would report its own
            // name.
            MudraApplication.setGoogleEvent(CashWithdrawFragment.this.getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            HashMap<String, Object> aepsDeviceParams;
            // Login uses the stored user mobile number, not the mobileNo field, so it works before
            // any customer input.
            aepsDeviceParams = spice.mudra.EKYCModule.CommonUtility
                    .getBasicUrlParamsAEPSDeviceInfo(mContext,
                            PreferenceManager
                                    .getDefaultSharedPreferences(mContext)
                                    .getString(Constants.MOBILENUMBER_USER, ""));

            aepsDeviceParams.put("bcAgentId", PreferenceManager
                    .getDefaultSharedPreferences(mContext)
                    .getString(Constants.BC_AGENT_ID_KEY, ""));

            aepsDeviceParams.put("csrId", csrId);
            // The password is placed in the map as given, with no encryption in this method.
            aepsDeviceParams.put("csrPassword", csrPwd);
            // Freshness here is the current time in milliseconds, e.g. "1700000000000", whereas
            // the withdrawal request reuses the stored FFactor value.
            aepsDeviceParams.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            aepsDeviceParams.put("udf1", CommonUtility
                    .getAuth());

            aepsDeviceParams.put("requestApp", "SM");

            // The response is routed by RESPONSE_AEPS_LOGIN, separate from RESPONSE_PAY used for
            // withdrawals.
            serverCall(aepsDeviceParams, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    public boolean hasPermissions(Context context, String... permissions) {
        // Returns true without checking anything below API 23 (runtime permissions did not exist),
        // when context is null, or when permissions is null; an empty varargs list also yields
        // true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                // Stops at the first permission not granted, so the result is true only if every
                // listed permission is granted.
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Finds every view, reads server-driven flags from default SharedPreferences and wires all
     * listeners. mContext must already be set and be a NewAepsActivity, because several steps cast
     * it. Most steps have their own try/catch, so one missing view or malformed preference is
     * logged to Crashlytics and the remaining setup still runs.
     */
    public void initViews(View view) {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);


            amount = (EditText) view.findViewById(R.id.transaction_amt);
            mobileNo = (EditText) view.findViewById(R.id.mobileNo);
            aid_no = (EditText) view.findViewById(R.id.aid_no);
            btnStartCapture = (Button) view.findViewById(R.id.btnStartCapture);
            txtSelectBank = (LinearLayout) view.findViewById(R.id.txtSelectBank);
            mobleNumberTick = (ImageView) view.findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick = (ImageView) view.findViewById(R.id.aadhaarNumberTick);
            gotoHistory = (ImageView) view.findViewById(R.id.gotoHistory);
            imgBankLogo = (ImageView) view.findViewById(R.id.imgBankLogo);
            ll_cardamount = (RelativeLayout) view.findViewById(R.id.ll_cardamount);

            bankLayoutOne = (LinearLayout) view.findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = (LinearLayout) view.findViewById(R.id.bankLayoutTwo);
            bankLayoutThree = (LinearLayout) view.findViewById(R.id.bankLayoutThree);
            bankLayoutFour = (LinearLayout) view.findViewById(R.id.bankLayoutFour);
            bankLayoutFive = (LinearLayout) view.findViewById(R.id.bankLayoutFive);
            bankService = (LinearLayout) view.findViewById(R.id.bankService);


            imgBankOne = (ImageView) view.findViewById(R.id.imgBankOne);
            imgBankTwo = (ImageView) view.findViewById(R.id.imgBankTwo);
            imgBankThree = (ImageView) view.findViewById(R.id.imgBankThree);
            imgBankFour = (ImageView) view.findViewById(R.id.imgBankFour);
            imgBankFive = (ImageView) view.findViewById(R.id.imgBankFive);
            ivScanAddhaar = (ImageView) view.findViewById(R.id.ivScanAddhaar);
            txtBanknameOne = (TextView) view.findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = (TextView) view.findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = (TextView) view.findViewById(R.id.txtBanknameThree);
            txtBanknameFour = (TextView) view.findViewById(R.id.txtBanknameFour);
            txtBanknameFive = (TextView) view.findViewById(R.id.txtBanknameFive);
            tvDigViganForm = (TextView) view.findViewById(R.id.tvDigViganForm);
            llSpinner = (LinearLayout) view.findViewById(R.id.llSpinner);
            selectedBankNameNew = (TextView) view.findViewById(R.id.selectedBankNameNew);
            bankImg = view.findViewById(R.id.bankImg);

            btnDigitalId = view.findViewById(R.id.tvDigitalTd);

            // The digital ID button is shown only when the "DIGI_ID_AEPS_FLAG" preference equals
            // "Y", ignoring case. Any other value, including the empty default, hides it.
            String digital_id_flag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
            if (digital_id_flag != null && digital_id_flag.equalsIgnoreCase("Y")) {
                btnDigitalId.setVisibility(View.VISIBLE);

                // "dacs_tutorial_key" defaults to true, so the host activity is only asked for
                // getWhichFragment once that key has been stored as false.
                if (!pref.getBoolean("dacs_tutorial_key", true)) {
                    // This cast throws ClassCastException if the fragment is hosted by any other
                    // activity. The outer catch then logs it and skips the rest of initViews.
                    NewAepsActivity newAepsActivity = (NewAepsActivity) mContext;
                    newAepsActivity.getWhichFragment();
                }
            } else {
                btnDigitalId.setVisibility(View.GONE);
            }

            tvClearDigitalId = view.findViewById(R.id.tvClearDigitalId);

            btnDigitalId.setOnClickListener(this);
            tvClearDigitalId.setOnClickListener(this);


            aadhaarTxt = (TextView) view.findViewById(R.id.aadhaarTxt);
            txtAdvisory = (TextView) view.findViewById(R.id.txtAdvisory);
            aadhaarHintTxt = (TextView) view.findViewById(R.id.aadhaarHintTxt);
            recyclerViewOffers = (RecyclerView) view.findViewById(R.id.recyclerViewOffers);
            displayValueEdt = (EditText) view.findViewById(R.id.displayValueEdt);
            imgScanQr = (FrameLayout) view.findViewById(R.id.imgScanQr);
            tilAadhaarNumber = (TextInputLayout) view.findViewById(R.id.tilAadhaarNumber);
            try {
                try {
                    bindingLL = (LinearLayout) view.findViewById(R.id.bindingLL);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    bindingText = (TextView) view.findViewById(R.id.bindingText);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    bindingLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                MudraApplication.setGoogleEvent("Binded device list screen from cash withdrawal", "Binded device list screen", "Binded device list screen");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // "hit_api" and IN_DEVICES_FROM are committed synchronously before
                                // the device list opens, so MyDeviceListActivity can read them as
                                // soon as it starts.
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
            amount_text = (RelativeLayout) view.findViewById(R.id.amount_text);

            constraintToolTip = view.findViewById(R.id.constraintToolTip);

            imgMobileNumber = view.findViewById(R.id.imgMobileNumber);
            layout_1 = (LinearLayout) view.findViewById(R.id.layout_1);
            layout_2 = (LinearLayout) view.findViewById(R.id.layout_2);
            layout_3 = (LinearLayout) view.findViewById(R.id.layout_3);
            layout_4 = (LinearLayout) view.findViewById(R.id.layout_4);
            plus_500 = (TextView) view.findViewById(R.id.plus_500);
            plus_1000 = (TextView) view.findViewById(R.id.plus_1000);
            plus_2000 = (TextView) view.findViewById(R.id.plus_2000);
            plus_5000 = (TextView) view.findViewById(R.id.plus_5000);

            tvTips = view.findViewById(R.id.tvTips);

            layout_1.setOnClickListener(this);
            layout_2.setOnClickListener(this);
            layout_3.setOnClickListener(this);
            layout_4.setOnClickListener(this);
            amount_text.setVisibility(View.VISIBLE);

            //advisory text to download and view:
            try {
                String advisoryText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "");
                // The pipe is escaped because String.split takes a regex, and a bare "|" would
                // split between every character.
                advisoryTextList = advisoryText.split("\\|");
                if (advisoryTextList != null && advisoryTextList.length > 0) {
                    // With a flag other than "Y", the advisory text keeps its layout visibility,
                    // but the click listener below is still attached.
                    if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                        txtAdvisory.setVisibility(View.VISIBLE);
                        txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));

                    }
                    txtAdvisory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + "Advisory text clicked", "Clicked", " Advisory text clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            final AlertDialog.Builder alert = new AlertDialog.Builder(mContext);
                            View dialogLayout = ((NewAepsActivity) mContext).getLayoutInflater().inflate(R.layout.advisory_text_layout, null);
                            alert.setView(dialogLayout);

                            WebView advisoryWebView = (WebView) dialogLayout.findViewById(R.id.webViewAdvisory);
                            final Button btnDownloadAdvisory = (Button) dialogLayout.findViewById(R.id.btnDownloadAdvisory);
                            final ProgressBar progressBarweb = (ProgressBar) dialogLayout.findViewById(R.id.progressBarweb);
                            ImageView imgCross = (ImageView) dialogLayout.findViewById(R.id.imgCross);

                            final AlertDialog alertDialogAdvisory = alert.create();
                            if (alertDialogAdvisory != null) {
                                int width = getResources().getDisplayMetrics().widthPixels;
                                // The dialog is sized to 95% of the screen width, e.g. 1080 px
                                // gives 1026 px. The layout must be set on the window after
                                // create(), or the default dialog size is used.
                                alertDialogAdvisory.getWindow().setLayout((int) (width * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
                                alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }

                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialogAdvisory.show();

                            advisoryWebView.setWebViewClient(new WebViewClient() {
                                @Override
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
                                public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
                                    try {
                                        String message = "SSL Certificate error.";
                                        int primaryError = error.getPrimaryError();
                                        switch (primaryError) {
                                            case SslError.SSL_NOTYETVALID:
                                                message = "The certificate is not yet valid.";
                                                break;
                                            case SslError.SSL_EXPIRED:
                                                message = "The certificate has expired.";
                                                break;
                                            case SslError.SSL_IDMISMATCH:
                                                message = "The certificate Hostname mismatch.";
                                                break;
                                            case SslError.SSL_UNTRUSTED:
                                                message = "The certificate authority is not trusted.";
                                                break;
                                        }
                                        message += " Do you want to continue anyway?";
                                        AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), (r) -> {
                                            if (r) {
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
                                    try {
                                        progressBarweb.setVisibility(View.VISIBLE);
                                        view.loadUrl(url);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // Returning true keeps every followed link inside this WebView
                                    // instead of handing it to an external browser.
                                    return true;
                                }
                            });
                            try {
                                // Index 2 of the advisory list is the page URL. A list with fewer
                                // entries throws here, which the catch logs, and the dialog opens
                                // without a page.
                                String url = getAdvisoryTextList(CashWithdrawFragment.this)[2];
                                if (url != null)
                                    advisoryWebView.loadUrl(url);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + "Advisory text download", "Clicked", " Advisory text download");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    // Index 3 of the advisory list is the PDF URL handed to
                                    // DownloadManager. The file is saved under Downloads as "Aeps
                                    // Advisory".
                                    Uri uri = Uri.parse(getAdvisoryTextList(CashWithdrawFragment.this)[3]);
                                    DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                    request.setTitle("AEPS Advisory.pdf");
                                    request.setDescription("");
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                    request.setMimeType("application/pdf");
                                    downloadManager.enqueue(request);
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
                // The "aeps_denominations" preference holds up to four pipe-separated amounts,
                // e.g. "500|1000|2000|5000", one for each quick-amount chip. A chip with no
                // matching entry is hidden. An empty preference splits into one empty string, so
                // only the first chip stays, showing the rupee sign alone.
                String denominations = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_denominations", "");
                denomiList = denominations.split("\\|");
                if (denomiList != null && denomiList.length > 0) {
                    if (denomiList.length > 0 && denomiList[0] != null) {
                        plus_500.setText(getResources().getString(R.string.rupayy) + denomiList[0]);
                    } else {
                        layout_1.setVisibility(View.GONE);
                    }
                    if (denomiList.length > 1 && denomiList[1] != null) {
                        plus_1000.setText(getResources().getString(R.string.rupayy) + denomiList[1]);
                    } else {
                        layout_2.setVisibility(View.GONE);
                    }
                    if (denomiList.length > 2 && denomiList[2] != null) {
                        plus_2000.setText(getResources().getString(R.string.rupayy) + denomiList[2]);
                    } else {
                        layout_3.setVisibility(View.GONE);
                    }
                    if (denomiList.length > 3 && denomiList[3] != null) {
                        plus_5000.setText(getResources().getString(R.string.rupayy) + denomiList[3]);
                    } else {
                        layout_4.setVisibility(View.GONE);
                    }
                } else {
                    amount_text.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            imgScanQr.setOnClickListener(this);
            try {
                llSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BankListActivity.class);
                        intent.putExtra("SERVICE_TYPE", "CW");
                        // Request code 101 identifies the bank picker result when it comes back to
                        // this fragment. SERVICE_TYPE "CW" tells BankListActivity which service
                        // the list is for.
                        startActivityForResult(intent, 101);
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                    setGlideImage(pref.getString("aeps_bank_logo", ""), imgBankLogo, options);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The language defaults to Hindi. English gets the English history icon, and both
            // Hindi and Marathi share the Hindi icon.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_history);
            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) || pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_hin);
            }

            try {

                // A string set has no defined order, so the offers can appear in any order. The
                // list is only filled when the preference exists.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_withdraw_OFFERS", null) != null) {
                    Set<String> set = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_withdraw_OFFERS", null);
                    getOffers = new ArrayList<String>();
                    getOffers.addAll(set);
                }

                if (getOffers != null && getOffers.size() > 0) {
                    if (getOffers.get(0).length() > 0) {
                        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        adap = new OffersSpecificServiceAdapter(mContext, getOffers, "Cash Withdraw offer");
                        adap.setHasStableIds(true);
                        recyclerViewOffers.setAdapter(adap);
                    }
                } else {
                    recyclerViewOffers.setVisibility(View.GONE);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            selectedLayout = (LinearLayout) view.findViewById(R.id.selectedLayout);
            popularBankLayout = (LinearLayout) view.findViewById(R.id.popularBankLayout);
            outLay = (RelativeLayout) view.findViewById(R.id.outLay);
            serviceFeasiblity = (TextView) view.findViewById(R.id.serviceFeasiblity);
            txtSelectedBank = (TextView) view.findViewById(R.id.txtSelectedBank);
            change_rel = (RelativeLayout) view.findViewById(R.id.change_rel);
            imgBank = (ImageView) view.findViewById(R.id.imgBank);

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


            // "aeps_cw_enabled" gates the whole screen. Only "Y" shows the bank and service
            // section and enables the capture button through showCaptureButton. Any other value
            // shows the server message from "aeps_cw_message" instead.
            String cashWithdrawFlag = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aeps_cw_enabled", "");
            if (cashWithdrawFlag != null && cashWithdrawFlag.equalsIgnoreCase("Y")) {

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
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- " + "Cash withdrawal not available", "AEPS", PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_cw_message", ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }

                outLay.setVisibility(View.VISIBLE);

                serviceFeasiblity.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_cw_message", ""));
            }

            //ToolTip Work Ahead
            try {
                // The tooltip is considered at most once per isExecuted flag, on the first time
                // the mobile field gains focus. Later focus changes only hide it.
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean b) {
                        if (!accessIsExecuted(CashWithdrawFragment.this)) {
                            if (b) {
                                CashWithdrawFragment.this.isExecuted = true;
                                //Shows local tooltip
                                try {
                                    // "aeps_tool_tip" is nested JSON: the top-level "payload" is
                                    // itself a JSON string, and its "aepswhatsAppTipFlag" is
                                    // another JSON string. Each level is parsed separately.
                                    String aeps_tool_tip = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
                                    String payload = new JSONObject(aeps_tool_tip).optString("payload");
                                    JSONObject aepswhatsAppTipFlag = new JSONObject(new JSONObject(payload).optString("aepswhatsAppTipFlag"));
                                    String visibilityFlag = aepswhatsAppTipFlag.optString("visibilityFlag");

                                    if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                                        String counter = aepswhatsAppTipFlag.optString("counter");
                                        String multiplier = aepswhatsAppTipFlag.optString("multiplier");
                                        // This is a persisted display counter, stored as a string
                                        // and starting at "1".
                                        String aeps_local_count_tip = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_local_count_tip", "1");

                                        // The tooltip shows on the first `counter` visits, then
                                        // only on visits that are multiples of `multiplier`. For
                                        // example, counter 3 and multiplier 5 show it on visits 1,
                                        // 2, 3, 5, 10 and 15. A multiplier of "0" or a non-numeric
                                        // value throws, and the catch hides the tooltip.
                                        int remainder = (Integer.parseInt(aeps_local_count_tip) % Integer.parseInt(multiplier));
                                        if (Integer.parseInt(aeps_local_count_tip) <= Integer.parseInt(counter) || (Integer.parseInt(aeps_local_count_tip) > Integer.parseInt(counter) && remainder == 0)) {
                                            accessConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.VISIBLE);

                                            String pointerDisplay = "";
                                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                                pointerDisplay = aepswhatsAppTipFlag.optString("pointerDisplayHindi");
                                            } else {
                                                pointerDisplay = aepswhatsAppTipFlag.optString("pointerDisplay");
                                            }

                                            JSONArray array = new JSONArray(pointerDisplay);
                                            // An empty pointer array makes nextInt(0) throw, so
                                            // the catch hides the tooltip instead of showing blank
                                            // text.
                                            int randomIndex = new Random().nextInt(array.length());
                                            String randomElement = (String) array.get(randomIndex);
                                            CashWithdrawFragment.this.tvTips.setText("" + Html.fromHtml(randomElement));
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked", "Tooltip shown");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            accessConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                                        }

                                        // The counter is incremented whenever the flag is "Y",
                                        // whether or not the tooltip was shown this time. The
                                        // modulo schedule relies on counting every visit.
                                        int localCount = Integer.parseInt(aeps_local_count_tip);
                                        localCount++;
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aeps_local_count_tip", String.valueOf(localCount)).commit();

                                    } else {
                                        accessConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                                    }

                                } catch (Exception e) {
                                    accessConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                                    Crashlytics.logException(e);
                                }


                            } else {
                                accessConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                            }
                        } else {
                            accessConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            mobileNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        String numberEntered = mobileNo.getText().toString().trim();
                        try {
                            if (s.length() > 0) {
                                accessConstraintToolTip(CashWithdrawFragment.this).setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // A mobile number counts as filled only at exactly 10 characters that do
                        // not start with "0". Focus then moves on to the amount field.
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
                            if (showCaptureButton) { btnStartCapture.setVisibility(View.VISIBLE); }
                        }

                        //for local storage
                        try {
                            ((NewAepsActivity)mContext).enteredMobileNumber = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s.length() > 0) {
                            // An amount with a leading zero, such as "0500", never counts as
                            // filled.
                            if (s.toString().startsWith("0")) {
                                amountFilled = false;
                            } else {
                                amountFilled = true;
                                // In English the amount is appended after the button label. In
                                // Hindi it is placed before the label. Other languages keep the
                                // previous label.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                    btnStartCapture.setText(getString(R.string.scan_to_withdraw) + " " + getResources().getString(R.string.rupayy) + s);
                                } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                    btnStartCapture.setText(getResources().getString(R.string.rupayy) + s + " " + getString(R.string.scan_to_withdraw));
                                }
                                if (aadhaarNumFilled && mobNumberFilled && showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            amountFilled = false;
                            btnStartCapture.setText(getString(R.string.scan_to_withdraw));
                            if (showCaptureButton) { btnStartCapture.setVisibility(View.VISIBLE); }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        ((NewAepsActivity)mContext).enteredAmount = s.toString();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            aid_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        int limit;
                        // The expected length depends on the selected ID type: 12 digits when the
                        // chosen type mentions "aadhaar", and 16 for anything else, including the
                        // initial empty selection.
                        if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                            limit = 12;
                        } else {
                            limit = 16;
                        }
                        if (s.length() == limit) {
                            // The number is accepted only when its Verhoeff check digit validates.
                            // A 12-digit string with a single wrong digit fails here.
                            if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                                // The keyboard is hidden only when the amount field is not on
                                // screen. Otherwise it stays open for the fields that come next.
                                if (!amount.isShown()) {
                                    try {
                                        CommonUtility.hideKeyboard((NewAepsActivity)mContext);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                aadhaarNumFilled = true;
                                aadhaarNumberTick.setVisibility(View.GONE);
                                mobileNo.requestFocus();
                                if (amountFilled && mobNumberFilled && showCaptureButton) {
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
                                if (showCaptureButton) { btnStartCapture.setVisibility(View.VISIBLE); }
                            } catch (Exception e) {

                                Crashlytics.logException(e);
                            }
                        }
                        //for local storage
                        try {
                            ((NewAepsActivity)mContext).enteredAdharCard = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {

                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

//This listener is used to handle the show / hide of the capture button based on the keyboard

            try {
                final View activityRootView = view.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                        new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                Rect r = new Rect();
                                activityRootView.getWindowVisibleDisplayFrame(r);
                                // This detects the soft keyboard by comparing the root view height
                                // with the bottom of the visible frame.
                                int heightDiff = activityRootView.getRootView().getHeight() - r.bottom;

                                // A gap of more than 15% of the root height is treated as the
                                // keyboard being open. For example, a 2000 px root with a visible
                                // bottom of 1100 gives 900 > 300.
                                if (heightDiff > activityRootView.getRootView().getHeight() * 0.15) {

                                    if (amountFilled && aadhaarNumFilled && mobNumberFilled) {
                                        if (showCaptureButton) {
                                            btnStartCapture.setVisibility(View.VISIBLE);

                                            gotoHistory.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (showCaptureButton) { btnStartCapture.setVisibility(View.VISIBLE); }
                                        gotoHistory.setVisibility(View.GONE);
                                    }
                                } else {
                                    // When the keyboard is closed and the service is enabled, the
                                    // capture button takes focus, which pulls focus away from the
                                    // input fields.
                                    if (showCaptureButton) {
                                        btnStartCapture.setVisibility(View.VISIBLE);
                                        gotoHistory.setVisibility(View.GONE);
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

            try {
                localBankList();
            } catch (Exception e) {
            }

            termsAndCond = (TextView) view.findViewById(R.id.terms_and_cond);
            termsCheck = (ImageView) view.findViewById(R.id.check_box);
            try {
                // The clickable span covers fixed character offsets in the rendered consent
                // string: characters 4–15 in Hindi and 12–27 otherwise. Any change to
                // aeps_consent_msg wording must keep these offsets in step. A string shorter than
                // the end offset makes setSpan throw, and the catch then leaves the terms text
                // unset.
                SpannableString spanString = new SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)));
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        try {
                            String localConcent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_hindi_consent", "");
                            String entireConcent;
                            // The consent dialog shows both texts separated by a blank line. The
                            // text in the user's language comes first: Hindi first when the
                            // language is Hindi, English first otherwise. The language defaults to
                            // English here, unlike elsewhere in this class, where it defaults to
                            // Hindi.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                entireConcent = localConcent + System.getProperty("line.separator") + System.getProperty("line.separator") + PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "");
                            } else {
                                entireConcent = (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "") + System.getProperty("line.separator") + System.getProperty("line.separator") + localConcent);
                            }
                            AlertManagerKt.showAlertDialog(mContext, getString(R.string.customer_concent), Html.fromHtml(entireConcent), getString(R.string.agree_continue), (r) -> null);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        ds.setColor(getResources().getColor(R.color.blue_background));
                    }
                };

                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                    spanString.setSpan(clickableSpan, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spanString.setSpan(clickableSpan, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                termsAndCond.setText(spanString);
                termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
                // A transparent highlight stops the whole TextView from flashing when the span is
                // tapped.
                termsAndCond.setHighlightColor(Color.TRANSPARENT);

                termsCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // checkFlag holds the consent checkbox state. The image and the flag are
                        // always changed together.
                        if (checkFlag) {
                            termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                            checkFlag = false;
                        } else {
                            termsCheck.setImageResource(R.drawable.checkbox_checked);
                            checkFlag = true;
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /******************
     * MATM redirection service
     ***********/
    public void matmPromotionService(String redirectTo) {
        try {
            TordaZa.logEvent("CashWithdrawFragment MATM redirection service transaction initiated");
            MudraApplication.setGoogleEvent("MATM redirection service","Clicked","MATM redirection service");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
            map.put("token", CommonUtility.getAuth());
            map.put("redirectTo", redirectTo);
            map.put("transactionScreen", "AEPS CW");
            map.put("purpose", "MATM promotion");
            // The udf fields are always sent as empty strings.
            map.put("udf1", "");
            map.put("udf2", "");
            map.put("udf3", "");
            serverCallMatmPromotion(map, Constants.AEPS_MATM_PROMOTION, Common.RESPONSE_MATM_PROMOTION);

            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_MATM_PROMOTION, "CashWithdrawFragment", "MATM redirection service", "POST", map.toString(), Common.RESPONSE_MATM_PROMOTION);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /*
     * Handles the results of the bank picker, the digital ID and barcode scanners,
     * the biometric RD service captures, the MATM promotion and the printer picker.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        switch (requestCode) {

            // Bank picker result: stores the IIN, name and logo of the chosen bank and mirrors the
            // IIN and name into NewAepsActivity, which requires mContext to be that activity.
            case 101:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        popularBankLayout.setVisibility(View.GONE);
                        selectedLayout.setVisibility(View.VISIBLE);

                        selectedBankID = data.getStringExtra("BANK_IIN");
                        bankSelected = data.getStringExtra("BANK_NAME");
                        // Nickname and enabled flag are read only when a nickname is present, so
                        // both keep their earlier values for a bank sent without one.
                        if (data.getStringExtra("BANK_NICKNAME") != null) {
                            bankNickName = data.getStringExtra("BANK_NICKNAME");
                            isBankEnabled = data.getStringExtra("BANK_ISENABLED");

                        }
                        // An empty or missing logo is stored as "", so setGlideImage always gets a
                        // non-null string.
                        if (data.getStringExtra("BANK_LOGO") != null && !data.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                            bankImage = data.getStringExtra("BANK_LOGO");
                        } else {
                            bankImage = "";
                        }
                        txtSelectedBank.setText(bankSelected);
                        selectedBankNameNew.setText(bankSelected);
                        setGlideImage(bankImage, imgBank, optionBanks);
                        setGlideImage(bankImage, bankImg, optionBanks);

                        ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
                        ((NewAepsActivity) mContext).selectedBankName = bankSelected;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 187:
                if (resultCode == Activity.RESULT_OK) {
                    // The flag is set before the scanner opens, so it stays true even if the scan
                    // is later cancelled.
                    NewAepsActivity.selectedDigitalId = true;

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS CW Digital Id clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scan result comes back through the IntentIntegrator request code
                        // handled further down, not through this case.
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
            // The progress dialog stays up while connecting; it is dismissed in the 22222 case.
            case 11111:
                // Connect to the printer picked from the device list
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
                            // A missing device address leaves con_dev unchanged, so connect may be
                            // called with the previous device or null.
                            con_dev = mService.getDevByMac(data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    try {
                        // The device is saved with String.valueOf, so a null device is stored as
                        // the text "null".
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                        mService.connect(con_dev, 2);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 22222:
                if (resultCode == Activity.RESULT_OK) {


                    try {
                        if (progress != null)
                            progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {
                        // Re-clicking the print view repeats the print action now that the printer
                        // is connected.
                        txt_print.performClick();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 777:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        ((NewAepsActivity) mContext).setRedirect();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                break;

            case 3434:
                if (resultCode == Activity.RESULT_OK) {


                    try {

                        // evoluteData is cleared first so a result without PID_DATA leaves it
                        // empty rather than holding an older capture.
                        evoluteData = "";
                        String strPidData = "";
                        if (data.hasExtra("PID_DATA")) {

                            strPidData = data.getStringExtra("PID_DATA");

                            evoluteData = strPidData;

                            createAuthXMLRegistered(strPidData);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
                break;
            case 1190:
                // Every result code except 1191 takes this path; 1191 means nothing happens here
                // and the overlay dialog stays.
                if (resultCode != 1191) {
                    try {



                        String matm = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_enabled","");

                        // With "matm_enabled" set to "Y" the MATM service is used and Fino
                        // credentials are fetched; otherwise the lead-generation flow is shown.
                        if (matm != null && matm.equalsIgnoreCase("Y")){
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Moving to MATM", "clicked", " Moving to MATM");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            matmPromotionService("MATM");
                            try {
                                getFinoCredentials();
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }


                        } else {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Moving to MATM Lead Generation", "clicked", " Moving to MATM Lead Generation");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            matmPromotionService("Lead Generation");
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS MATM service not available", "clicked", "MATM Service");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            String matm_lead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_lead","");
                            String matm_btnlead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_btn_lead","");
                            isWebViewOrBrowser = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_bro_web","");
                            // The "matm_lead" flag decides whether the message dialog shows the
                            // configured lead button text or a plain OK.
                            if (matm_lead != null && matm_lead.equalsIgnoreCase("Y")){
                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message",""),true,matm_btnlead,"MATM");
                            }else {
                                serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message",""),false,getString(R.string.ok),"MATM");
                            }


                        }
                        // The overlay is dismissed only after the chosen branch ran; an exception
                        // before it leaves the overlay open.
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);

                    }
                }
                break;
            case 2323:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        // The chosen device name and MAC are kept in fields so connectRDservice
                        // can use them.
                        glbDevname = data.getStringExtra("DEVICENAME");
                        glbDevmac = data.getStringExtra("DEVICEMAC");
                        connectRDservice();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 1001:
                if (resultCode == Activity.RESULT_OK && data != null) {

                    try {
                        String pidxmlData = data.getStringExtra("PID_DATA");
                        // A missing PID_DATA extra leaves onActivityResult early; nothing else in
                        // this case runs and no message is shown.
                        if (pidxmlData == null) return;
                        pidData = serializer.read(PidData.class, pidxmlData);
                        if (pidData == null) return;
                        // Only an errCode of "0" from the RD service counts as a good capture; any
                        // other code shows the device's errInfo instead of building a request.
                        if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                            // When the Constants.FFactor preference is empty and the
                            // "@#$$$rbl_pop_up" preference is "RBL", the capture is dropped and
                            // the login popup is shown; the return keeps pidDataBlock unchanged,
                            // so no amount request goes out with this capture.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                    PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                rblLoginPopup();
                                Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // pidDataBlock holds the raw PID XML exactly as returned, not the
                            // parsed object; it is set only after the checks above pass.
                            pidDataBlock = pidxmlData;
                            try {
                                // The device type chosen in NewAepsActivity picks the tag passed
                                // along with the parsed PID data; a type not listed here makes no
                                // call at all, so the capture is silently ignored.
                                if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA"))
                                    getParamsforAmount(pidData, "MANTRA");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK"))
                                    getParamsforAmount(pidData, "TATVIK");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK"))
                                    getParamsforAmount(pidData, "STARTEK");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try {
                                        MudraApplication.setGoogleEvent("CW using next" , "processed", "CW using next processed");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                }
                            } catch (Exception e) {
                                // The catch branch repeats the same dispatch, so the amount
                                // request is tried a second time with the same capture; an
                                // exception here is not caught by this inner block and falls to
                                // the outer, empty catch.
                                Crashlytics.logException(e);
                                if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA"))
                                    getParamsforAmount(pidData, "MANTRA");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK"))
                                    getParamsforAmount(pidData, "TATVIK");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK"))
                                    getParamsforAmount(pidData, "STARTEK");
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try {
                                        MudraApplication.setGoogleEvent("CW using next" , "processed", "CW using next processed");
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                    getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                }

                            }

                        } else {
                            Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {

                    }


                }
                break;
            case 1003:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    try {
                        String pidxmlData = data.getStringExtra("PID_DATA");
                        if (pidxmlData == null) return;
                        pidDataAratek = serializer.read(PidDataAratek.class, pidxmlData);
                        if (pidDataAratek == null) return;
                        // Same success rule as the other RD captures: only errCode "0" goes on to
                        // the Aratek amount request.
                        if (pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                            // The same preference check as in the other capture cases blocks the
                            // request and shows the login popup.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                    PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                rblLoginPopup();
                                Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                return;
                            }

                            pidDataBlock = pidxmlData;
                            try {
                                // Aratek captures always go through getParamsforAmountAratek with
                                // the fixed tag "ARATEK", regardless of
                                // NewAepsActivity.deviceType.
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                try {
                                    MudraApplication.setGoogleEvent("CW using next" , "processed", "CW using next processed");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");
                            }


                        } else {
                            Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        }

                    } catch (Exception ex) {

                    }

                }

                break;
            case 2:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        Bundle bundle = data.getExtras();
                        if (bundle == null) return;
                        String result = bundle.getString("PID_DATA");

                        String strErrorCode = bundle.getString("DNC", "");
                        String strErrorDesc = bundle.getString("DNR", "");

                        // DNC and DNR default to empty; only when both are empty is the Morpho PID
                        // XML parsed. If either is set, this case does nothing further.
                        if (strErrorCode.isEmpty() && strErrorDesc.isEmpty()) {
                            try {
                                pidDataMorpho = new Persister().read(PidDataMorpho.class, result);
                                // A missing response block or error code ends the case quietly,
                                // because equalsIgnoreCase below would otherwise throw on null.
                                if (pidDataMorpho == null || pidDataMorpho.getPidDataResponse() == null || pidDataMorpho.getPidDataResponse().getErrCode() == null)
                                    return;

                                if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                        rblLoginPopup();
                                        Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                        return;
                                    }
                                    pidDataBlock = result;
                                    try {
                                        getParamsforAmountMorpho(pidDataMorpho);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        getParamsforAmountMorpho(pidDataMorpho);
                                    }

                                } else {
                                    // The "wi" errInfo gets its own alert with a dismiss callback
                                    // to launchRdService; every other Morpho error shows
                                    // its code and text in a plain alert.
                                    if (!pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho error code" , pidDataMorpho.getPidDataResponse().getErrCode() + " captured", "Morpho error code");
                                            AlertManagerKt.showAlertDialog(mContext, "", "Error Code:" + pidDataMorpho.getPidDataResponse().getErrCode() + "\n" +
                                                    pidDataMorpho.getPidDataResponse().getErrInfo());
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                    else {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho WI error code" , "captured", "Morpho WI error code");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.morpho_error_wi), this::launchRdService);
                                    }
                                }

                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
                break;
            case 1002:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        Bundle bundle = data.getExtras();
                        if (bundle != null) {
                            String strErrorCode = bundle.getString("DNC", "");
                            String strErrorDesc = bundle.getString("DNR", "");

                            // This is the Morpho device-info step: with no DNC or DNR the capture
                            // itself is started. A DNC value shows an error dialog; a DNR value
                            // alone reports the unregistered device through UploadAWSData and asks
                            // the user to contact support.
                            if (strErrorCode.isEmpty() && strErrorDesc.isEmpty()) {
                                captureIntent();
                            } else if (!strErrorCode.isEmpty()) {
                                CommonUtility.showDialogError(mContext, strErrorCode);
                            } else {
                                try {
                                    Intent i = new Intent(mContext, UploadAWSData.class);
                                    i.putExtra("ERROR_DESC", "Morpho not registered----" + strErrorCode + "---" + strErrorDesc);
                                    i.putExtra("UPLOAD_TYPE", "MORPHO");
                                    mContext.startService(i);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho device not registered" , "Event captured", "Morpho device not registered");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert));
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;
            case 49374:
                try {
                    // parseActivityResult returns null for a request code that is not the
                    // scanner's, so the null check keeps other results out.
                    IntentResult scanResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (scanResult != null) {
                        final String scanData = scanResult.getContents();
                        String format = scanResult.getFormatName();
                        // The barcode format decides the use: CODE_128 is taken as the ID number
                        // typed into aid_no, QR_CODE is handed to processScannedData, and any
                        // other format is treated as a cancelled scan.
                        if (scanData != null && !scanData.isEmpty()) {
                            // A non-empty scan with a null format shows nothing at all.
                            if (format != null) {
                                if (format.equalsIgnoreCase("CODE_128")) {
                                    aid_no.setText(scanData);
                                } else if (format.equalsIgnoreCase("QR_CODE")) {
                                    processScannedData(scanData);
                                } else {
                                    Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();

                        }


                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;

            case 3333:
                try {
                    // This case does not check resultCode. DNC is tested before DNR, so a result
                    // carrying both reports "not connected".
                    String DNC = data.getStringExtra("DNC");
                    String DNR = data.getStringExtra("DNR");
                    String strRdServiceInfo = data.getStringExtra(RD_SERVICE_INFO);

                    if (DNC != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (DNR != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else if (strRdServiceInfo != null && !strRdServiceInfo.isEmpty()) {
                        // SplitRDServiceInfo may return null for XML it cannot read; the case then
                        // ends without any message.
                        rdServiceInfo = new SplitXML().SplitRDServiceInfo(strRdServiceInfo);
                        if (rdServiceInfo == null) return;


                        // Only a status of "Ready" starts the capture; the capture intent goes to
                        // the Precision RD service package with the UIDAI capture action, and its
                        // result comes back under 3443.
                        if (rdServiceInfo.status.equalsIgnoreCase("Ready")) {
                            String pidOptions = getPIDOptionsPrecision();
                            Intent intent = new Intent();
                            intent.setPackage("com.precision.pb510.rdservice");
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.putExtra(PID_OPTIONS, pidOptions);
                            startActivityForResult(intent, 3443);
                        } else {
                            Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                        }


                    } else {

                        Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case 3443:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        String strPidData = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();

                        try {
                            pidData = serializer.read(PidData.class, strPidData);
                            // Unlike the other capture cases, there is no return after the login
                            // popup; the else branch keeps the request from being sent when the
                            // popup is shown.
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                    rblLoginPopup();
                                    Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                }
                                else {
                                    pidDataBlock = strPidData;
                                    try {
                                        // The tag "PRECESION" is passed exactly as written; code
                                        // that compares this tag must use the same spelling.
                                        getParamsforAmount(pidData, "PRECESION");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        getParamsforAmount(pidData, "PRECESION");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
                break;
            case 4445:
                if (resultCode == Activity.RESULT_OK) {

                    try {
                        String strPidData = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();

                        // A parse failure is only printed, so pidData may still hold a result from
                        // an earlier capture; the null check below does not tell the two apart.
                        try {
                            pidData = serializer.read(PidData.class, strPidData);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (pidData != null) {
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString( Constants.FFactor,"").equalsIgnoreCase("") &&
                                        PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up","").equalsIgnoreCase("RBL")){

                                    rblLoginPopup();
                                    Toast.makeText(mContext,R.string.default_password,Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                pidDataBlock = strPidData;
                                try {
                                    // SecuGen captures use the same amount path as the other
                                    // PidData devices, tagged "SECUGEN".
                                    getParamsforAmount(pidData, "SECUGEN");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    getParamsforAmount(pidData, "SECUGEN");
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
                break;
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The context is stored before the cast, so it is set even when the host does not
            // implement BalanceUpdate. In that case updateBal stays null.
            mContext = activity;
            updateBal = (BalanceUpdate) activity;
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.displayValueEdt) {
                try {
                    CommonUtility.hideKeyboard(getActivity());
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    // The popup is anchored under the tapped field, shifted left by 5 pixels.
                    popupWindowOptions.showAsDropDown(view, -5, 0);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.tvClearDigitalId) {
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CW Digital Id Cleared "
                                , "clicked", "AEPS CW Digital Id Cleared");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Clearing the Digital ID unlocks the number and mobile fields and empties
                    // them, so they are entered by hand again.
                    digitalId = "";
                    tvClearDigitalId.setVisibility(View.GONE);
                    btnDigitalId.setVisibility(View.VISIBLE);
                    aid_no.setEnabled(true);
                    aid_no.setClickable(true);
                    mobileNo.setEnabled(true);
                    mobileNo.setClickable(true);

                    // Listeners are set again before performClick. performClick only runs the
                    // handler when a listener is set, and it resets the bank selection at 413.
                    change_rel.setOnClickListener(this);
                    imgScanQr.setOnClickListener(this);
                    displayValueEdt.setOnClickListener(this);
                    change_rel.performClick();
                    aid_no.setText("");
                    mobileNo.setText("");
        } else if (id == R.id.tvDigitalTd) {
                // When the intro is enabled, the intro page is shown until the click counter
                // reaches the stored total. After that, the tap goes straight to the scanner. Both
                // counts are stored as strings and must parse as integers.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "").equalsIgnoreCase("Y")) {
                    String totalCounts = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                    String currentCounts = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");

                    if (Integer.parseInt(currentCounts) < Integer.parseInt(totalCounts)) {
                        // commit writes the new count at once, so it is saved before the web page
                        // activity takes over. Example: with a total of 3, the fourth tap scans.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.aepsDigitalIntroCounterClicked, String.valueOf(Integer.parseInt(currentCounts) + 1)).commit();
                        Intent i = new Intent(mContext, WebViewActivity.class);
                        i.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                        i.putExtra("title", "");
                        i.putExtra("hideWebToolbar", true);
                        i.putExtra("serviceSelected", "cashwithdrawal");
                        // Request code 187 marks the intro page's result for this fragment's
                        // onActivityResult.
                        startActivityForResult(i, 187);
                    } else {
                        // The static flag tells the host that the next scan result is a Digital ID
                        // and not an Aadhaar QR. The Aadhaar scan at 431 sets it back to false.
                        NewAepsActivity.selectedDigitalId = true;
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked "
                                    , "clicked", "AEPS CW Digital Id clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The integrator is built on the activity, so the scan result is
                            // delivered to the activity rather than to this fragment.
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
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked "
                                , "clicked", "AEPS CW Digital Id clicked");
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
        } else if (id == R.id.btnStartCapture) {
                try{
                    // Clearing earlier capture results stops a fingerprint from a previous attempt
                    // from being sent with this request.
                    pidData = null;
                    pidDataMorpho = null;
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    // Network is checked before any field validation, so an offline user sees only
                    // the connection toast.
                    if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                        Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The identifier type picked in the popup decides the checks. An Aadhaar value
                    // runs the Verhoeff checksum first, so an empty or short entry usually gets
                    // the "valid Aadhaar" toast at 257 before the empty and length checks below
                    // are reached.
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                       if (VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                            ((InputMethodManager) mContext.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                            if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();

                            } else if (mobileNo.getText().length() < 10) {
                                Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().length() < 12) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();

                            } else if (selectedBankID.equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                                Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();

                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                                Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();

                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) &&
                                    (Integer.parseInt(amount.getText().toString()) < Integer.parseInt(pref.getString(Constants.AEPS_MIN_VAL, "")) ||
                                            Integer.parseInt(amount.getText().toString()) > Integer.parseInt(pref.getString(Constants.AEPS_MAX_VAL, "")))) {
                                // The language preference defaults to Hindi. Only English puts
                                // "between" before the limits. Other languages place it after the
                                // maximum and add spaces to follow their word order.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF))
                                    Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "") + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            } else {
                                // A cash withdrawal needs the consent checkbox. The return after
                                // either outcome keeps it from falling into the Balance Enquiry
                                // dispatch below. A validated "Payment" starts nothing in this
                                // handler.
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                    try {
                                        if (!checkFlag) {
                                            Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                        } else {
                                            try{
                                                String locationVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                                                // When the location preference is "Y", the host
                                                // activity fetches the location before going on.
                                                // Otherwise the withdrawal is confirmed at once. The
                                                // cast needs the host to be NewAepsActivity.
                                                if(locationVisibility!=null && locationVisibility.equalsIgnoreCase("Y")) {
                                                    ((NewAepsActivity) mContext).fetchLocation();
                                                }
                                                else{
                                                    confirmCashWid();
                                                }
                                            }catch (Exception e){
                                                Crashlytics.logException(e);
                                            }

                                        }
                                        return;
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                }
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                    // Each device type has its own capture routine. A device type
                                    // not listed here does nothing after validation passes.
                                    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                        startCapture();
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                        checkParams();
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                        checkParamsPrecision();
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                        checkParamsSecugen();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        }
                    } else if (aadhaarSelectedValue.toLowerCase().contains("vid") && !VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    } else {
                            if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            } else if (mobileNo.getText().length() < 10) {
                                Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                                Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                                Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().length() > 16) {
                                Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                            } else if (aid_no.getText().length() < 16) {
                                Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                            } else if (selectedBankID.equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                                Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                                Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                            } else if ((selectedActionType.equalsIgnoreCase("Cash Withdrawal") ||
                                    selectedActionType.equalsIgnoreCase("Payment")) &&
                                    (Integer.parseInt(amount.getText().toString()) < Integer.parseInt(pref.getString(Constants.AEPS_MIN_VAL, "")) ||
                                            Integer.parseInt(amount.getText().toString()) > Integer.parseInt(pref.getString(Constants.AEPS_MAX_VAL, "")))) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF))
                                    Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "") + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                                else
                                    Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            } else {

                                // On this path the withdrawal always asks the host for location
                                // once consent is given.
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Cash Withdrawal")) {
                                    try {
                                        if (!checkFlag) {
                                            Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                        } else {
                                            try {
                                                PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                                                ((NewAepsActivity) mContext).fetchLocation();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                        return;
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }

                                }
                                if (selectedActionType != null && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                                    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                        startCapture();
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                        checkParams();
                                    }
                                    else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                        checkParamsPrecision();
                                    }
                                    else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                        checkParamsSecugen();
                                    }
                                    else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                        checkParamsNext();
                                    }
                                }
                            }
                    }

                }
                catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.gotoHistory) {
                try {
                    Intent shoppingIntent = new Intent(mContext, AEPSActivity.class);
                    startActivity(shoppingIntent);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.txtSelectBank) {
                try {

                    // The old selection is dropped before the list opens. If the user backs out,
                    // no stale bank ID gets past the "select bank" check.
                    bankPosition = -1;
                    selectedBankID = "";
                    Intent in = new Intent(mContext, BankListActivity.class);
                    in.putExtra("SERVICE_TYPE", "CW");
                    // Request code 101 identifies the bank list result. SERVICE_TYPE "CW" picks
                    // the cash withdrawal bank list.
                    startActivityForResult(in, 101);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutOne) {
                try {
                    // The index matches the position in the popular bank list. If the list is
                    // shorter than the tapped slot, get throws and the catch logs it.
                    currentbankSelected = 0;
                    // When the preference under this key is "Y", an outage check for the bank's ID
                    // runs instead of selecting it directly. With a null list, nothing happens.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if(categoriesBankListPopular!=null)
                            BankOutageService(categoriesBankListPopular.get(0).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutTwo) {
                try {
                    currentbankSelected = 1;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if(categoriesBankListPopular!=null)
                            BankOutageService(categoriesBankListPopular.get(1).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutThree) {
                try {
                    currentbankSelected = 2;

                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if(categoriesBankListPopular!=null)
                            BankOutageService(categoriesBankListPopular.get(2).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutFour) {
                try {
                    currentbankSelected = 3;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if(categoriesBankListPopular!=null)
                            BankOutageService(categoriesBankListPopular.get(3).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.bankLayoutFive) {
                try {
                    currentbankSelected = 4;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                      if(categoriesBankListPopular!=null)
                          BankOutageService(categoriesBankListPopular.get(4).getBankID());
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.change_rel) {
                try {
                    // The selection is cleared both here and in the host activity, so neither side
                    // keeps the previous bank's IIN or name.
                    bankImage = "";
                    bankPosition = -1;
                    selectedBankID = "";
                    ((NewAepsActivity)mContext).selectedBankIIN = "";
                    ((NewAepsActivity)mContext).selectedBankName = "";
                    Animation anim = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                    // The selected bank view slides out and the popular banks slide in. Visibility
                    // is switched right after each animation starts.
                    selectedLayout.startAnimation(anim);
                    selectedLayout.setVisibility(View.GONE);
                    popularBankLayout.setVisibility(View.VISIBLE);
                    Animation anim1 = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                    popularBankLayout.startAnimation(anim1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.imgScanQr) {
                try {
                    NewAepsActivity.selectedDigitalId = false;
                    // Without camera permission, the scan is not started. Permission is requested
                    // under code 30, and the user must tap again once it is granted.
                    if (hasPermissions(mContext, Manifest.permission.CAMERA)) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity)mContext);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    else{
                        requestAppPermissions(new String[]{
                                Manifest.permission.CAMERA}, R.string.app_name,
                                CAMERA_PERMISSION);

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.ivScanAddhaar) {
                if (hasPermissions(mContext, Manifest.permission.CAMERA)){
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity)mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                else{
                    requestAppPermissions(new String[]{
                            Manifest.permission.CAMERA}, R.string.app_name,
                            CAMERA_PERMISSION);

                }
        } else if (id == R.id.layout_1) {
                try {
                    // Quick amount buttons use the configured denomination when one is present at
                    // that index. Otherwise they use the label text. An array shorter than the
                    // index throws, and the catch logs it.
                    if (denomiList!=null && !denomiList[0].equalsIgnoreCase("")) {
                        amount.setText(denomiList[0]);
                    } else {
                        amount.setText(plus_500.getText().toString());
                    }
                    // Putting the cursor at the end lets further typing extend the amount instead
                    // of inserting before it.
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.layout_2) {
                try {
                    if (denomiList!=null && !denomiList[1].equalsIgnoreCase("")) {
                        amount.setText(denomiList[1]);
                    } else {
                        amount.setText(plus_1000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.layout_3) {
                try {
                    if (denomiList!=null && !denomiList[2].equalsIgnoreCase("")) {
                        amount.setText(denomiList[2]);
                    } else {
                        amount.setText(plus_2000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        } else if (id == R.id.layout_4) {
                try {
                    if (denomiList!=null && !denomiList[3].equalsIgnoreCase("")) {
                        amount.setText(denomiList[3]);
                    } else {
                        amount.setText(plus_5000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
        }
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Retaining the instance keeps the fields and the service reference across a
            // configuration change instead of rebuilding the fragment.
            this.setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The same drawable is used for placeholder, error and fallback, so a missing or
            // failed image never leaves an empty slot.
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.no_operator_bg)
                    .fallback(R.drawable.no_operator_bg)
                    .placeholder(R.drawable.no_operator_bg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            optionBanks = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.bank_default)
                    .fallback(R.drawable.bank_default)
                    .placeholder(R.drawable.bank_default);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_fragment, container, false);
        try {
            // mContext must be set before the later blocks, because the docType, request and
            // prefill steps all use it. If it stays null, each of those blocks fails on its own
            // and only logs the error.
            mContext = getActivity();
            /*Disable autofill for this screen on Android O and above*/
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                try {
                    getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            docType = mContext.getResources().getString(R.string.aadhar_verify_number);
        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }

        // The action type is fixed for this screen. initViews must run before the block that sets
        // ll_cardamount and btnStartCapture, or those calls throw and are only logged.
        try {
            mantraActionType = "CASH_WITHDRAWAL";
            initViews(view);
            //For XML Parsing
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
            // This overrides the field default of "Balance Enquiry", so this fragment always
            // starts in withdrawal mode with the amount card shown.
            selectedActionType = "Cash Withdrawal";
            ll_cardamount.setVisibility(View.VISIBLE);
            btnStartCapture.setText(getString(R.string.scan_to_withdraw));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // This runs one tick of 500 ms and finishes after about one second. The form call in
            // onFinish then runs after onCreateView has returned and the view is attached, not
            // during inflation. The timer is not kept in myCountDownTimer.
            new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long millisUntilFinished) {

                }
                @Override
                public void onFinish() {
                    try {
                        // The cast needs the host activity to be a NewAepsActivity. If it is not,
                        // the ClassCastException is logged and the form step is skipped.
                        CashWithdrawFragment fragment = CashWithdrawFragment.this;
                        ((NewAepsActivity) fragment.mContext).digViganForm(fragment.tvDigViganForm);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // This restores values the user typed earlier, which are kept on the host activity, so the
        // fields are not blank when the fragment is recreated. Null or empty values leave the
        // field as it is.
        try{
            if (((NewAepsActivity)mContext).enteredAdharCard != null && ((NewAepsActivity)mContext).enteredAdharCard.length()>0 ){
                aid_no.setText(((NewAepsActivity)mContext).enteredAdharCard);
            }

            if (((NewAepsActivity)mContext).enteredMobileNumber != null && ((NewAepsActivity)mContext).enteredMobileNumber.length()>0){
                mobileNo.setText(((NewAepsActivity)mContext).enteredMobileNumber);
            }

            if (((NewAepsActivity)mContext).enteredAmount != null && ((NewAepsActivity)mContext).enteredAmount.length()>0){
                amount.setText(((NewAepsActivity)mContext).enteredAmount);
            }

            if (((NewAepsActivity)mContext).selectedBankIIN != null && ((NewAepsActivity)mContext).selectedBankIIN.length()>0){
                // The bank id is stored before selectBankById runs, and bankSelected after it.
                // Keep this order if selectBankById reads or changes these fields.
                selectedBankID = ((NewAepsActivity)mContext).selectedBankIIN;
                selectBankById(((NewAepsActivity)mContext).selectedBankIIN, ((NewAepsActivity)mContext).selectedBankName);
                bankSelected = ((NewAepsActivity)mContext).selectedBankName;
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Cleanup here repeats onDestroyView. Setting mService to null after stopping it means the
        // second of the two callbacks skips stop().
        super.onDestroy();
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            if (mService != null) {
                mService.stop();
            }
            mService = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            if (mService != null) {
                mService.stop();
            }
            mService = null;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onMatmAepsDialogListener(String actiontype) {
        try {
            // Only the "matm" action is handled, and case is ignored. Any other action type does
            // nothing.
            if (actiontype.equalsIgnoreCase("matm")) {
                try {
                    String matmEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_enabled", "");
                    // Only "Y", in any case, enables MATM. A missing preference reads as "" and
                    // takes the lead generation path.
                    if (matmEnabled != null && matmEnabled.equalsIgnoreCase("Y")) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Moving to MATM", "clicked", " Moving to MATM");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        matmPromotionService("MATM");
                        try {
                            getFinoCredentials();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Moving to MATM Lead Generation", "clicked", " Moving to MATM Lead Generation");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        matmPromotionService("Lead Generation");
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- AEPS MATM service not available", "clicked", "MATM Service");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        String mMatmLead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_lead", "");
                        String mMatmBtnLead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_btn_lead", "");
                        isWebViewOrBrowser = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_bro_web", "");
                        // When lead capture is on, the dialog gets a positive flag and a button
                        // label taken from preferences. Otherwise it shows a plain OK button.
                        if (mMatmLead != null && mMatmLead.equalsIgnoreCase("Y")) {
                            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message", ""), true, mMatmBtnLead, "MATM");
                        } else {
                            serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message", ""), false, getString(R.string.ok), "MATM");
                        }
                    }
                    // The overlay is dismissed after either branch. If an earlier step throws, the
                    // catch below skips this line.
                    mOverlayDialog.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            int sum = 0;
            for (int i : grantResults) {
                sum += i;
            }

            // Denied entries are -1 and granted ones are 0, so a sum of 0 over a non-empty array
            // means every permission was granted. For example, two grants give 0+0=0, but one
            // grant and one denial give 0+(-1)=-1 and fall to the else branch. The length check
            // stops an empty result from counting as granted.
            if (grantResults.length > 0 && sum == PackageManager.PERMISSION_GRANTED) {
                //Successfully Permission Granted
                if (requestCode == WRITE_STORAGE) {
                    try {
                        localBankList();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (requestCode == CAMERA_PERMISSION) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scan is started from the host activity, so the scan result is
                        // delivered to NewAepsActivity and not to this fragment. Camera 0 is used
                        // with the orientation locked.
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                //Permission not granted.
                if (requestCode == CAMERA_PERMISSION) {
                    try {
                        // If the permission is missing and no rationale may be shown, the user has
                        // chosen not to be asked again. Only the settings dialog can help then, so
                        // the user is not prompted again.
                        if (!hasPermissions(getActivity(), android.Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), android.Manifest.permission.CAMERA)) {
                            dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                        } else if (!hasPermissions(getActivity(), android.Manifest.permission.CAMERA)) {
                            promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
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

    /**
     * Dispatches a server response by its response code. Each branch parses its own JSON, and
     * logout is forced wherever isLogout is "1".
     */
    @Override
    public void onResult(String response, String responseCode) {
        try {
            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {
                // scanned QR data: prefill the mobile number and continue with the scanned bank
                try {
                    scanQRModel = new Gson().fromJson(response, ScanQRModel.class);
                    String scannedMobileNo = scanQRModel.getMobileNo();
                    // The number field is locked only when the QR carried a non-empty number.
                    // Otherwise the user can still type one.
                    if (scannedMobileNo != null && scannedMobileNo.length() > 0) {
                        mobileNo.setText(scannedMobileNo);
                        mobileNo.setClickable(false);
                        mobileNo.setEnabled(false);
                    }
                    // When this flag is "Y", the scanned bank's IIN goes through the outage check
                    // first, and scanQrBankSelected runs only from that response. Otherwise the
                    // scanned bank is used at once.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "")
                            .equalsIgnoreCase("Y")) {
                        BankOutageService(scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin());
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_MATM_PROMOTION)) {
                // A null response is skipped without any event.
                if (response != null) {
                    try {
                        TordaZa.logEvent("CashWithdrawFragment MATM redirection service transaction Success");
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(response, "", "", "", Common.RESPONSE_MATM_PROMOTION);
                        } catch (Exception ex) {ex.printStackTrace();}
                    } catch (Exception e) {
                        TordaZa.logEvent("CashWithdrawFragment MATM redirection service transaction Failed");
                        Crashlytics.logException(e);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                try {
                    // The Aadhaar number is moved out of the field before the response is checked.
                    // The field and the activity's copy are therefore cleared on every pay
                    // response, including failures. adNumberView keeps the value for the receipt
                    // and the upload below.
                    adNumberView = aid_no.getText().toString();
                    aid_no.setText("");
                    ((NewAepsActivity) mContext).enteredAdharCard = "";
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (response != null && !response.equalsIgnoreCase("")) {
                        JSONObject objMain = new JSONObject(response);

                        // Captured before branching so the upload record carries this code
                        // whatever path is taken.
                        response_code = objMain.optString("respCode");
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(objMain.toString(), "", "", "", Common.RESPONSE_PAY);
                        } catch (Exception ex) {ex.printStackTrace();}
                        isLogout = objMain.optString("isLogout");
                        freshFactor = objMain.optString("freshnessFactor");
                        // The freshness factor is saved from every pay response, even empty-valued
                        // ones. A missing key stores an empty string over the previous value.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                        String errCode = objMain.optString("errorCode");
                        // L123 is tested before isLogout. A response carrying both triggers the
                        // re-login popup, not a logout.
                        if (errCode.equalsIgnoreCase("L123")) {
                            TordaZa.logEvent("CashWithdrawFragment Response pay transaction Failed");
                            try {
                                isLogin = false;
                                rblLoginPopup();
                                Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {
                            // Logout ends the flow here. The upload below still runs.
                            if (objMain.optString("isLogout").equalsIgnoreCase("1")) {
                                TordaZa.logEvent("CashWithdrawFragment Response pay transaction Failed");
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                String status = objMain.optString("respCode");
                                // "AGRE" refreshes the AEPS data and only shows the server
                                // message. No receipt screen is opened.
                                if (status.equalsIgnoreCase("AGRE")) {
                                    TordaZa.logEvent("CashWithdrawFragment Response pay transaction Success");
                                    try {
                                        ((NewAepsActivity) getActivity()).getAEPSData();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        AlertManagerKt.showAlertDialog(mContext, "", objMain.optString("message"));
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                } else if (objMain.optString("respCode").equalsIgnoreCase("00") && errCode.equalsIgnoreCase("00")) {
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("cash_withdrawal_aggre_$&^%", objMain.optString("receiptAggregator")).commit();
                                        // The receipt falls back to the selected bank name when no
                                        // nickname is set.
                                        if (bankNickName.equalsIgnoreCase("")) {
                                            bankNickName = bankSelected;
                                        }
                                        Intent intent = new Intent(mContext, TransactionConfirmationEkyc.class);
                                        intent.putExtra("RRN", objMain.optString("rrn"));
                                        intent.putExtra("requestId", objMain.optString("requestId"));
                                        intent.putExtra("AADHAAR_NO", adNumberView.trim());
                                        intent.putExtra("AMOUNT_PAID", amount.getText().toString().trim());
                                        intent.putExtra("MOBILE_NO", mobileNo.getText().toString().trim());
                                        intent.putExtra("BALANCE", objMain.optString("balance"));
                                        intent.putExtra("bankName", bankNickName);
                                        intent.putExtra("bankImage", bankImage);
                                        intent.putExtra("transactionType", "Cash Withdraw");
                                        intent.putExtra("terminalId", objMain.optString("terminalId"));
                                        intent.putExtra("stanNumber", objMain.optString("stan"));
                                        intent.putExtra("uidaiNumber", objMain.optString("uidai"));
                                        intent.putExtra("message", objMain.optString("status"));
                                        intent.putExtra("respCode",objMain.optString("respCode"));
                                        intent.putExtra("matmReqId", objMain.optString("matmReqId"));
                                        intent.putExtra("bcName", objMain.optString("bcName"));
                                        intent.putExtra("bcLocation", objMain.optString("bcLocation"));
                                        intent.putExtra("date", objMain.optString("date"));
                                        intent.putExtra("time", objMain.optString("time"));

                                        try {
                                            intent.putExtra("requestId", objMain.optString("requestId"));
                                        } catch (Exception ex) {
                                        }
                                        try {
                                            intent.putExtra("divyangjanUForm", objMain.optString("divyangjanUForm"));
                                            intent.putExtra("bankLogo", objMain.optString("bankLogo"));
                                        } catch (Exception ex) {
                                        }

                                        intent.putExtra("docType", docType);
                                        intent.putExtra("fromCW", "true");
                                        // The refresh flag is committed before the receipt opens,
                                        // so the balance reload is pending when control returns
                                        // with request code 777.
                                        pref.edit().putBoolean("refresh_balance", true).commit();
                                        updateBal.updateBalance(true);
                                        startActivityForResult(intent, 777);
                                        ((NewAepsActivity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else if (objMain.optString("respCode").equalsIgnoreCase("ALE")) {
                                    try {
                                        MudraApplication.setGoogleEvent("Binding Device transacting limit is full in CW",
                                                "Device limit is full", "Device limit is full");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // IN_DEVICES_FROM records the origin so the device screens
                                    // know they were opened from cash withdrawal.
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                                                putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                        mContext.startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // hit_api is set only after the device list has been started.
                                    // An exception while starting it is logged and does not stop
                                    // this flag from being written.
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                                                putBoolean("hit_api", true).commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                } else if (objMain.optString("respCode").equalsIgnoreCase("DNF")) {
                                    try {
                                        MudraApplication.setGoogleEvent("Binding Device transacting is not bind in CW",
                                                "Device Not bind", "Device Not bind");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                                                putString(Constants.IN_DEVICES_FROM, "CashWithdrawal").commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                                        intent.putExtra("fromTransaction", "true");
                                        mContext.startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    // Only "Y" in balU triggers a balance refresh on an unmatched
                                    // failure code. Any other value leaves the balance untouched.
                                    if (objMain.optString("balU").equalsIgnoreCase("Y"))
                                        updateBal.updateBalance(true);
                                    try {
                                        String promo_text = pref.getString(Constants.AEPS_MATM_PROMO_TEXT, "");
                                        if (promo_text != null && promo_text.contains("|")) {
                                            // The promo setting is expected as "flag|text1|text2".
                                            // Index 1 and 2 feed the promo dialog only when the
                                            // flag is "Y". With fewer parts the index throws, and
                                            // the catch below shows the plain failure message
                                            // instead.
                                            String arrayPromo[] = promo_text.split("\\|");
                                            if (arrayPromo[0] != null && arrayPromo[0].equalsIgnoreCase("Y")) {
                                                // On API 28 and above the custom promo dialog is
                                                // used. Older versions get a two-button alert whose
                                                // choice goes to handleRetryResult. In that alert, text2
                                                // is shown before text1.
                                                if (Build.VERSION.SDK_INT >= 28) {
                                                    showBalDialog(mContext, objMain.optString("message"), arrayPromo[1], arrayPromo[2]);
                                                } else {
                                                    try {
                                                        AlertManagerKt.showAlertDialog(mContext,
                                                                getString(R.string.cico_trans_failed),
                                                                objMain.optString("message") +
                                                                        "\n\n" + Html.fromHtml(arrayPromo[2]) + "\n" + Html.fromHtml(arrayPromo[1])
                                                                , getString(R.string.withdraw_using_matm),
                                                                getString(R.string.retry_with_aeps),
                                                                this::handleRetryResult
                                                        );
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }

                                            } else
                                                CommonUtility.showDialogError(mContext, objMain.optString("message"));

                                        } else
                                            CommonUtility.showDialogError(mContext, objMain.optString("message"));
                                    } catch (Exception ex) {
                                        CommonUtility.showDialogError(mContext, objMain.optString("message"));
                                        Crashlytics.logException(ex);
                                    }
                                }
                            }
                        }

                        // This upload runs after every non-empty pay response, whatever branch ran
                        // above. That includes logout and failure. response_code and isLogout hold
                        // the values just parsed from this response.
                        try {
                            Intent intent = new Intent(mContext, UploadAWSData.class);
                            intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString().trim());
                            intent.putExtra("BANK_TYPE", bankSelected);
                            intent.putExtra("AADHAAR_NUMBER", adNumberView.toString().trim());
                            intent.putExtra("TRANSACTION_TYPE", selectedActionType);
                            intent.putExtra("AMOUNT", amount.getText().toString());
                            intent.putExtra("RESPONSE_CODE", response_code);
                            intent.putExtra("ISLOGOUT", isLogout);
                            intent.putExtra("DEVICE_TYPE", NewAepsActivity.deviceType);
                            intent.putExtra("UPLOAD_TYPE", "AEPS");
                            ((NewAepsActivity) mContext).startService(intent);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else
                        CommonUtility.showDialogError(mContext, getString(R.string.transaction_failed));
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                // An empty login response shows a generic error, and finishActivityFirst
                // runs on close.
                if (response.equalsIgnoreCase("")) {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong), this::finishActivityFirst);
                } else {
                    JSONObject objMain = new JSONObject(response);
                    String status = objMain.optString("status");
                    response_code = objMain.optString("respCode");
                    freshFactor = objMain.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    // The server message is toasted on every non-empty login response, before the
                    // outcome is known.
                    Toast.makeText(mContext, objMain.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = objMain.optString("isLogout");
                    if (objMain.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        // Only respCode "00" together with status "success" resumes the pending
                        // transaction. Any other value shows the message and stops.
                        if (objMain.optString("respCode").equalsIgnoreCase("00") && status.equalsIgnoreCase("success")) {
                            try {
                                if (isLogin) {
                                    // login-only request: no transaction to continue
                                } else {
                                    // The stored capture for the current device type is
                                    // resubmitted after login. MORPHO, EVOLUTE and ARATEK use
                                    // their own data holders. Any device type not listed does
                                    // nothing.
                                    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                        getParamsforAmount(pidData, "MANTRA");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                        getParamsforAmount(pidData, "STARTEK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                        getParamsforAmount(pidData, "TATVIK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                        getParamsforAmountMorpho(pidDataMorpho);
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                        getParamsforAmount(pidData, "SECUGEN");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                        // The tag passed here is spelled "PRECESION". Any code in
                                        // getParamsforAmount that matches on this tag must use the
                                        // same spelling.
                                        getParamsforAmount(pidData, "PRECESION");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                        createAuthXMLRegistered(evoluteData);
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                        try {
                                            MudraApplication.setGoogleEvent("CW using next", "processed", "CW using next processed");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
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
                            AlertManagerKt.showAlertDialog(mContext, "", objMain.optString("message"), this::finishActivitySecond);
                        }

                    }
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                // An empty balance enquiry response shows the generic error and logs a failure
                // event.
                if (!response.equalsIgnoreCase("")) {
                    JSONObject objMain = new JSONObject(response);

                    try {
                        KotlinCommonUtilityKt.userExApiResponse(objMain.toString(), "", "", "", Common.RESPONSE_PAY_BAL_ENQUIRY);
                    } catch (Exception ex) {ex.printStackTrace();}
                    if (objMain.optString("isLogout").equalsIgnoreCase("1")) {
                        TordaZa.logEvent("CashWithdrawFragment Pay for balance enquiry transaction Failed");
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        TordaZa.logEvent("CashWithdrawFragment Pay for balance enquiry transaction Success");
                        try {
                            AlertManagerKt.showAlertDialog(mContext, "", objMain.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                } else {
                    TordaZa.logEvent("CashWithdrawFragment Pay for balance enquiry transaction Failed");
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                // A null or empty outage response skips parsing and continues as if the bank were
                // available.
                if (response != null && !response.equalsIgnoreCase("")) {
                    JSONObject objMain = new JSONObject(response);

                    try {
                        KotlinCommonUtilityKt.userExApiResponse(response, "", "", "", Common.RESPONSE_BANK_OUTAGE);
                    } catch (Exception ex) {ex.printStackTrace();}
                    if (objMain.optString("isLogout").equalsIgnoreCase("1")) {
                        TordaZa.logEvent("CashWithdrawFragment BankOutage Service transaction Failed");
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        TordaZa.logEvent("CashWithdrawFragment BankOutage Service transaction Success");
                        // An outage only shows the message and stops. When there is no outage, the
                        // flow continues with either the scanned bank or the bank at
                        // currentbankSelected.
                        if (objMain.optBoolean("outage")) {
                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", String.valueOf(Html.fromHtml(objMain.optString("message"))));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // selectedDigitalId decides whether the QR-scanned bank or the list
                            // selection is continued.
                            if (NewAepsActivity.selectedDigitalId) {
                                scanQrBankSelected();
                            } else
                                BankSelectionForService(currentbankSelected);
                        }
                    }
                } else {
                    if (NewAepsActivity.selectedDigitalId) {
                        scanQrBankSelected();
                    } else
                        BankSelectionForService(currentbankSelected);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                try {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", response, "", false);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (responseCode == Constants.RESULT_LEAD_GEN_REQUEST_API) {
                try {
                    JSONObject object = new JSONObject(response);
                    String responseStatus = object.optString("responseStatus");
                    String responseDesc = object.optString("responseDesc");

                    try {
                        KotlinCommonUtilityKt.userExApiResponse(response, object.optString("responseCode"), responseDesc, responseStatus, Constants.RESULT_LEAD_GEN_REQUEST_API);
                    } catch (Exception ex) {ex.printStackTrace();}

                    // Both "S" and "SU" count as success.
                    if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                        TordaZa.logEvent("CashWithdrawFragment LeadGen API transaction Success");
                        String payload = object.optString("payload");
                        try {
                            JSONObject jsonObject = new JSONObject(payload);
                            // The session id is appended directly to the url, so the url must end
                            // where the id belongs.
                            String url = jsonObject.optString("url");
                            String strSessionId = jsonObject.optString("strSessionId");

                            // An empty url does nothing and shows no message.
                            if (url != null && url.length() > 0) {
                                // "Y" opens the link in the in-app web view. Any other value hands
                                // it to an external app through ACTION_VIEW.
                                if (isWebViewOrBrowser != null && isWebViewOrBrowser.equalsIgnoreCase("Y")) {
                                    try {
                                        Intent intent = new Intent(mContext, WebViewActivity.class);
                                        intent.putExtra("url", url + strSessionId);
                                        intent.putExtra("title", mServiceName);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    // If no app can handle the link, the throw is caught below and
                                    // the browser error toast is shown.
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + strSessionId)));
                                }
                            }
                        } catch (Exception e) {
                            Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                            Crashlytics.logException(e);
                        }

                    } else {
                        TordaZa.logEvent("CashWithdrawFragment LeadGen API transaction Failed");
                        try {
                            // getString throws when the code key is absent. In that case neither
                            // logout nor the alert happens; only the log entry remains.
                            String resCode = object.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                            if (resCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }else {
                                AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (responseCode == Constants.FETCH_FINO_DATA) {
                try {
                    JSONObject objMain = new JSONObject(response);

                    String rd = objMain.optString("rd");
                    String rs = objMain.optString("rs");
                    JSONObject payload = objMain.optJSONObject("payload");

                    try {
                        KotlinCommonUtilityKt.userExApiResponse(Objects.requireNonNull(response), objMain.optString("rc"), rd, rs, Constants.FETCH_FINO_DATA);
                    } catch (Exception ex) {ex.printStackTrace();}

                    // Only rs "S" stores the credentials. Any other value goes to the rc check
                    // below.
                    if (rs.equalsIgnoreCase("S")) {
                        TordaZa.logEvent("CashWithdrawFragment Fino Credentials transaction Success");
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_merchant_id",
                                payload.optString("merchantId")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_version",
                                payload.optString("version")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_error_msg",
                                payload.optString("udf1")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_denominations",
                                payload.optString("udf2")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_swipe",
                                payload.optString("swipeCard")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_emv",
                                payload.optString("insertCard")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("fino_update_emv",
                                payload.optString("updateFinoDevice")).commit();

                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_error_msg",
                                payload.optString("paySwiffErrorMsg")).commit();
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("payswiff_denominations",
                                payload.optString("paySwiffAmtList")).commit();

                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal",
                                    payload.optString("outageSectionCW")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry",
                                    payload.optString("outageSectionBE")).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_cash_withdrawal",
                                    payload.optString("outageSectionCW")).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("matm_outage_balance_enquiry",
                                    payload.optString("outageSectionBE")).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            // A missing staticPayload throws here, and only the WhatsApp flag is
                            // skipped.
                            JSONObject staticPayload=payload.optJSONObject("staticPayload");
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("whatsapp_matm_visibility",
                                    staticPayload.optString("whatsappShareFlag")).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            String finoMultipleStr = payload.optString("udf3");
                            // udf3 must hold two '|'-separated parts, a check flag and a value.
                            // For example, "Y|100" stores "Y" and "100". With only one part, the
                            // first key is already committed before index 1 throws, so the two
                            // keys can disagree until the next successful fetch.
                            String[] finoMultipleCheck = finoMultipleStr.split("\\|");
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                    "fino_multiple_check", finoMultipleCheck[0]).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                    "fino_multiple_value", finoMultipleCheck[1]).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            String paySwiffMultipleStr = payload.optString("paySwiffMultiple");
                            // Same two-part "flag|value" layout as udf3. A missing second part
                            // leaves only the check key updated.
                            String[] paySwiffMultiple = paySwiffMultipleStr.split("\\|");
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                    "payswiff_multiple_check", paySwiffMultiple[0]).commit();
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                    "payswiff_multiple_value", paySwiffMultiple[1]).commit();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                        try {
                            String paySwiffServiceStr = payload.optString("paySwiffServiceList");
                            String[] paySwiffServiceList = paySwiffServiceStr.split("\\|");

                            // split never returns null. An empty list gives one empty entry, which
                            // matches no code.
                            if (paySwiffServiceList != null && paySwiffServiceList.length > 0) {
                                for (int i = 0; i < paySwiffServiceList.length; i++) {
                                    // Each serviceList entry is one '#'-separated record: code,
                                    // visibility, error message, minimum amount, maximum amount.
                                    // For example, "156#Y#Limit crossed#100#10000" stores service
                                    // id 156, visibility "Y" and limits 100 to 10000. Codes 157
                                    // and 172 read only the first three fields. An entry with too
                                    // few fields throws at the first missing index. Entries
                                    // already processed keep their stored values, and the handler
                                    // returns without opening any MATM screen.
                                    String[] paySwaffServices = paySwiffServiceList[i].split("\\#");
                                    if (paySwaffServices != null && paySwaffServices.length > 0) {
                                        // Code 156 fills the Payswiff cash withdrawal keys with
                                        // limits. Code 157 fills the balance enquiry keys without
                                        // limits.
                                        if (paySwaffServices[0].equalsIgnoreCase("156")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_SERVICE_ID, paySwaffServices[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_VISIBILITY, paySwaffServices[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_ERROR_MSG, paySwaffServices[2]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, paySwaffServices[3]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, paySwaffServices[4]).commit();
                                        }
                                        if (paySwaffServices[0].equalsIgnoreCase("157")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_BE_SERVICE_ID, paySwaffServices[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_BE_VISIBILITY, paySwaffServices[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.PAYSWIFF_BE_ERROR_MSG, paySwaffServices[2]).commit();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            String serviceListStr = payload.optString("serviceList");
                            String[] serviceList = serviceListStr.split("\\|");

                            if (serviceList != null && serviceList.length > 0) {
                                for (int i = 0; i < serviceList.length; i++) {
                                    // Same record layout as the Payswiff list above. Codes 156 and
                                    // 157 fill the FINO cash withdrawal and balance keys. Codes
                                    // 171 and 172 fill the matching EMV keys. Codes not listed are
                                    // ignored.
                                    String[] services = serviceList[i].split("\\#");
                                    if (services != null && services.length > 0) {
                                        if (services[0].equalsIgnoreCase("156")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_SERVICE_ID, services[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_VISIBILITY, services[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_ERROR_MSG, services[2]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_MINIMUM_AMOUNT, services[3]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_MAXIMUM_AMOUNT, services[4]).commit();
                                        }
                                        if (services[0].equalsIgnoreCase("157")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_SERVICE_ID, services[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_VISIBILITY, services[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_ERROR_MSG, services[2]).commit();
                                        }

                                        if (services[0].equalsIgnoreCase("171")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_SERVICE_ID, services[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_VISIBILITY, services[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_ERROR_MSG, services[2]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_MINIMUM_AMOUNT, services[3]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_CW_EMV_MAXIMUM_AMOUNT, services[4]).commit();
                                        }
                                        if (services[0].equalsIgnoreCase("172")) {
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_EMV_SERVICE_ID, services[0]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_EMV_VISIBILITY, services[1]).commit();
                                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                    Constants.FINO_BE_EMV_ERROR_MSG, services[2]).commit();
                                        }
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                            // a malformed service list stops here without opening the MATM screens
                            return;
                        }
                        String payswiff="";
                        String payswiffService="";
                        try {
                            payswiff = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "");
                            payswiffService = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, "");
                            // The introduction screen is shown until this flag is set. After that,
                            // the service choice below is used.
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("micro_atm_intro@#$",
                                    false)) {
                                // No saved choice: if both services are visible, the user picks in
                                // a dialog. If only one is visible, it is chosen and saved. If
                                // neither is visible, FINO is saved as the default.
                                if (payswiffService.equalsIgnoreCase("")) {
                                    String fino = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "");
                                    // Read again just before the choice. The value is the same key
                                    // as above.
                                    payswiff = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_visibility", "");
                                    if (fino!=null && fino.equalsIgnoreCase("Y") && payswiff !=null && payswiff.equalsIgnoreCase("Y")){
                                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                                        // The dialog cannot be dismissed by back or outside touch.
                                        // Only the close icon or a service choice ends it.
                                        builder.setCancelable(false);
                                        final View view = getLayoutInflater().inflate(R.layout.matm_services_dialog, null);
                                        builder.setView(view);
                                        TextView txtFino = (TextView) view.findViewById(R.id.txtFino);
                                        TextView txtPayswiff = (TextView) view.findViewById(R.id.txtPayswiff);
                                        ImageView imgCrose = (ImageView) view.findViewById(R.id.imgCrose);

                                        txtFino.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_text", ""));
                                        txtPayswiff.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_payswiff_service_text", ""));

                                        RelativeLayout relFino = (RelativeLayout) view.findViewById(R.id.relFino);
                                        RelativeLayout relPayswiff = (RelativeLayout) view.findViewById(R.id.relPayswiff);

                                        try {
                                            imgCrose.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    accessAlertDialogMatmService(CashWithdrawFragment.this).dismiss();
                                                }
                                            });
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }

                                        try {
                                            relFino.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS FINO MATM Service", "clicked",
                                                                "FINO MATM Service");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    // The choice is committed before MATM_TYPE is read
                                                    // back into the intent, so the extra carries the new
                                                    // value.
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                            Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                    intent.putExtra("AMOUNT", amount.getText().toString());
                                                    intent.putExtra("MOBILE", mobileNo.getText().toString());
                                                    intent.putExtra("IS_AEPS", true);
                                                    intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                    startActivity(intent);
                                                    ((NewAepsActivity) mContext).finish();

                                                    try {
                                                        accessAlertDialogMatmService(CashWithdrawFragment.this).dismiss();
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                }
                                            });
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }

                                        try {
                                            relPayswiff.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS MINI MAGIC MATM Service", "clicked",
                                                                "MINI MAGIC MATM Service");
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                            Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                    intent.putExtra("AMOUNT", amount.getText().toString());
                                                    intent.putExtra("MOBILE", mobileNo.getText().toString());
                                                    intent.putExtra("IS_AEPS", true);
                                                    intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                    startActivity(intent);
                                                    ((NewAepsActivity) mContext).finish();


                                                    try {
                                                        accessAlertDialogMatmService(CashWithdrawFragment.this).dismiss();
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                }
                                            });
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }
                                        // Kept in a field so the click handlers can dismiss the
                                        // dialog through getAlertDialogMatmService.
                                        alertDialogMatmService = builder.create();
                                        alertDialogMatmService.getWindow().setBackgroundDrawable(
                                                new ColorDrawable(Color.TRANSPARENT));
                                        alertDialogMatmService.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                                        alertDialogMatmService.show();
                                    }else if (fino!=null && fino.equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else if (payswiff !=null && payswiff.equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else{
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }
                                } else {
                                    // A choice is already saved. When both services are visible,
                                    // the saved choice is passed on unchanged. Otherwise the
                                    // single visible service, or FINO, overwrites it.
                                    String fino = PreferenceManager.getDefaultSharedPreferences(mContext).getString("matm_fino_service_visibility", "");
                                    if (fino!=null && fino.equalsIgnoreCase("Y") && payswiff !=null && payswiff.equalsIgnoreCase("Y")){
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else if (fino!=null && fino.equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else if (payswiff !=null && payswiff.equalsIgnoreCase("Y")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }else{
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(
                                                Constants.MATM_SERVICE_SELECTED, "FINO").commit();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra("AMOUNT", amount.getText().toString());
                                        intent.putExtra("MOBILE", mobileNo.getText().toString());
                                        intent.putExtra("IS_AEPS", true);
                                        intent.putExtra(Constants.MATM_TYPE, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                        ((NewAepsActivity) mContext).finish();
                                    }
                                }

                            } else {
                                // First use goes to the MATM introduction with the amount and
                                // mobile number, and the AEPS screen closes.
                                Intent intent = new Intent(mContext, MicroATMIntroduction.class);
                                intent.putExtra("AMOUNT", amount.getText().toString());
                                intent.putExtra("MOBILE", mobileNo.getText().toString());
                                intent.putExtra("IS_AEPS", true);
                                startActivity(intent);
                                ((NewAepsActivity) mContext).finish();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    } else {
                        try {
                            TordaZa.logEvent("CashWithdrawFragment Fino Credentials transaction Failed");
                            // getString throws if rc is absent. The catch then logs the error, and
                            // neither logout nor the alert is shown.
                            if (objMain.getString("rc").equalsIgnoreCase("1")) {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, "", rd);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase("API_ERROR")) {
                // On API_ERROR, the response text is shown as the error itself.
                CommonUtility.showDialogError(mContext, response);
            } else {
                // Any response code not handled above is reported as an authentication failure.
                CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
            }
        } catch (Exception e) {
            // Any uncaught failure in a branch is only logged. The screen stays as it was, with no
            // message.
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The rate-us prompt needs two flags: SHOULD_SHOW_RATEUS in the default preferences is
            // a one-shot trigger cleared below, and isRatingDialogShow in pref stays false for
            // good once the user declines or rates.
            boolean shouldShowRateUs = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false);
            boolean isRatingDialogShow = pref.getBoolean("isRatingDialogShow",true);
            if(shouldShowRateUs && isRatingDialogShow) {
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                dialogBuilder.setCancelable(false);
                View dialogView = ((NewAepsActivity)mContext).getLayoutInflater().inflate(R.layout.fragment_rate_us_dialog, null);
                dialogBuilder.setView(dialogView);
                RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);
                TextView remindLatter = (TextView) dialogView.findViewById(R.id.buttonRemindMeLatter);
                TextView btnNoThanks = (TextView) dialogView.findViewById(R.id.buttonNoThankx);
                TextView btnRateNow = (TextView) dialogView.findViewById(R.id.buttonRateNow);

                final AlertDialog alertDialogRateUs = dialogBuilder.create();
                // create() never returns null, so this check always passes; the width is 95% of
                // the screen, e.g. 1080 px wide gives a 1026 px dialog.
                if (alertDialogRateUs != null) {
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95f);
                    alertDialogRateUs.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();

                try {
                    btnNoThanks.setOnClickListener(new View.OnClickListener() {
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
                    btnRateNow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A zero rating means no star was chosen, so the dialog stays open and
                            // only a toast is shown.
                            if (ratingBar.getRating() == 0) {
                                try {
                                    Toast.makeText(mContext, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                    // The flag is cleared before the dialog is dismissed, so a
                                    // rated user is never prompted again even if the feedback or
                                    // store launch fails.
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // A rating of 3 or less sends the user to in-app feedback;
                                // anything higher opens the store listing for this package through
                                // a market link.
                                if (ratingBar.getRating() <= 3) {
                                    alertDialogRateUs.dismiss();

                                    try {
                                        Intent intent = new Intent(mContext, FeedbackActivity.class);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        alertDialogRateUs.dismiss();
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + mContext.getApplicationInfo().packageName)));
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
                    remindLatter.setOnClickListener(new View.OnClickListener() {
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

                try{
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged( RatingBar ratingBar,  float rating,  boolean fromUser) {
                            ratingBar.setRating(rating);
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The trigger is cleared as soon as the dialog is built, so "Remind me later" only
                // closes it; it comes back only when SHOULD_SHOW_RATEUS is set to true again.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            // The outage popup is shown at most once per NewAepsActivity instance, because
            // promptCWOutagePopup sets isCWPopUpDisplayed before it shows anything.
            if(((NewAepsActivity)mContext).apiStatus && !((NewAepsActivity)mContext).isCWPopUpDisplayed){
                promptCWOutagePopup();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Cash withdraw AEPS", "clicked", "Cash withdraw AEPS");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void payForBalanceEnquiry(String txnIdBalenq) {
        try {
            TordaZa.logEvent("CashWithdrawFragment Pay for balance enquiry transaction initiated");
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Pay for balance enquiry", "Clicked", "Pay for balance enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("token", CommonUtility.getAuth());
            params.put("txnId", txnIdBalenq);
            // The balance-enquiry charge is posted to the rbl/balDed path on the AEPS core URL;
            // the response comes back through the VolleyResponse callback, tagged
            // RESPONSE_PAY_BAL_ENQUIRY.
            serverCall(params, Constants.AEPS_CORE_URL + "rbl" + "/balDed", Common.RESPONSE_PAY_BAL_ENQUIRY);

            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.AEPS_CORE_URL + "rbl" + "/balDed",
                        "CashWithdrawFragment",
                        "Pay for balance enquiry",
                        "POST",
                        params.toString(),
                        Common.RESPONSE_PAY_BAL_ENQUIRY);
            } catch (Exception e) {
                e.printStackTrace();
            }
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
            listViewOptions.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // set our adapter and pass our pop up window contents
            aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);
            listViewOptions.setAdapter(aepsSelectionSpinner);
            // pre-select the first item
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
            // handle item selection
            listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        aadhaarSelectedValue = popUpContents[position].toString();
                        // The Aadhaar or ID text already entered in the activity is restored
                        // whenever the option changes; otherwise the field is cleared, because the
                        // new length filter may not suit the old value.
                        if(((NewAepsActivity)mContext).enteredAdharCard != null && ((NewAepsActivity)mContext).enteredAdharCard.length() > 0){
                            aid_no.setText(((NewAepsActivity)mContext).enteredAdharCard);
                        }else{
                            aid_no.setText("");
                        }
                        // Option labels are matched by lowercase substring in the order aadhaar,
                        // then vid or virtual, then uid, so a label holding more than one keyword
                        // takes the first branch. The input length limits are 12, 16 and 32
                        // characters.
                        if (popUpContents[position].toString().toLowerCase().contains("aadhaar") || popUpContents[position].toString().toLowerCase().contains("aadhaar number")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.ad_num));
                            imgScanQr.setVisibility(View.VISIBLE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("vid") || popUpContents[position].toString().toLowerCase().contains("virtual") || popUpContents[position].toString().toLowerCase().contains("virtual id")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("uid") || popUpContents[position].toString().toLowerCase().contains("uid token")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.uid_token_number));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                        }
                        displayValueEdt.setText(aadhaarSelectedValue);
                        // popupWindowDismiss is only assigned at the end of this method, so the
                        // default selection made during construction does not try to dismiss a
                        // window that is still being built.
                        if (popupWindowDismiss != null)
                            popupWindowDismiss.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            // some other visual settings for popup window
            popupWindow.setFocusable(true);
        // The width is a fixed 350 pixels, not density-independent units, so the popup looks
        // narrower on high-density screens.
        popupWindow.setWidth(350);
            popupWindow.setHeight(ListView.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.white_background));

            // set the listview as popup content
            popupWindow.setContentView(listViewOptions);
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        popupWindowDismiss = popupWindow;
        return popupWindow;

    }

    public void processScannedData(String scanData) {

        // A digital-ID scan is decoded and handed to digitalQrCode; any other scan is read as XML,
        // and the uid attribute of a PrintLetterBarcodeData element fills the Aadhaar field.
        if (NewAepsActivity.selectedDigitalId) {
            try {
                digitalQrCode(CommonUtility.decodeData(scanData));
            } catch (Exception e) {
                errorMessageDialog(getString(R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }
        } else {
            XmlPullParser xmlPullParser = null;
            try {
                XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                xmlPullParser = xmlPullParserFactory.newPullParser();

                xmlPullParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                String inp_text = scanData;
                xmlPullParser.setInput(new StringReader(inp_text));
                int eventType = xmlPullParser.getEventType();

                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {

                    } else if (eventType == XmlPullParser.START_TAG && "PrintLetterBarcodeData".equals(xmlPullParser.getName())) {
                        String userAdhaar = xmlPullParser.getAttributeValue(null, "uid");
                        // If several PrintLetterBarcodeData elements appear, the last one wins; a
                        // missing uid attribute sets the field to null, which shows as empty.
                        aid_no.setText(userAdhaar);
                    }
                    eventType = xmlPullParser.next();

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
            if(!((NewAepsActivity)mContext).isCWPopUpDisplayed) {
                    ((NewAepsActivity)mContext).isCWPopUpDisplayed = true;
                String outageBankMessage = pref.getString("aeps_outage_cash_withdrawal", "");
                // The stored value is expected as "flag|title|message", for example "Y|Bank
                // down|Try later"; only a first field equal to Y, ignoring case, shows the dialog.
                if (outageBankMessage != null && outageBankMessage.length() > 0 && outageBankMessage.contains("|")) {
                    String[] errMsg = outageBankMessage.split("\\|");
                    String showPopup = errMsg[0];
                    if(showPopup != null && showPopup.equalsIgnoreCase("Y")){
                        // A value with fewer than three fields, such as "Y|title", throws
                        // ArrayIndexOutOfBoundsException here, which the outer catch only logs.
                        String title = errMsg[1];
                        String msg = errMsg[2];
                        try {
                            AlertManagerKt.showAlertDialog(mContext, title, msg);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            MudraApplication.setGoogleEvent("AEPS Outage popup Cash Withdrawal", "Clicked", "AEPS Outage popup Cash Withdrawal");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    // reads the locally stored AEPS bank list file
    public String readDataAEPS(Context context) {
        String ret = "";
        // A missing AEPS_BANK.txt raises FileNotFoundException, an IOException, so the method
        // returns an empty string. Every line read, including the last, gets a trailing
        // newline. The reader is closed when the block ends.
        try (InputStreamReader inputStreamReader = new InputStreamReader(context.openFileInput("AEPS_BANK.txt"))) {
            BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
            String receiveString = "";
            StringBuffer stringBuffer = new StringBuffer();

            while ((receiveString = bufferedReader.readLine()) != null) {
                stringBuffer.append(receiveString + "\n");
            }
            ret = stringBuffer.toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return ret;
    }

    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            // Each check returns 0 when granted and -1 when denied, so the sum stays at
            // PERMISSION_GRANTED only if every requested permission is held; a single denial makes
            // it negative.
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(getActivity(), permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), permission);
        }
        // Both branches make the same request, so the rationale flag never changes what happens
        // here; the system dialog is shown either way.
        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
            if (shouldShowRequestPermissionRationale) {
                requestPermissions(requestedPermissions, requestCode);
            } else {
                requestPermissions(requestedPermissions, requestCode);
            }
        } else {

            // The granted branch only acts for WRITE_STORAGE and CAMERA_PERMISSION; any other
            // request code with all permissions held does nothing.
            if (requestCode == WRITE_STORAGE) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (requestCode == CAMERA_PERMISSION) {

                try {
                    MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator intentIntegrator = new IntentIntegrator((NewAepsActivity) mContext);
                    intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    intentIntegrator.setPrompt(getString(R.string.scan_adhar));
                    intentIntegrator.setOrientationLocked(true);
                    // Camera id 0 is the first camera the device lists, and the scan result comes
                    // back to the NewAepsActivity passed to the integrator, not to this fragment.
                    intentIntegrator.setCameraId(0);
                    intentIntegrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }

    }

    public void scanQrBankSelected() {
        try {
            MudraApplication.setGoogleEventConsumer("AEPS CW Digital ID result", "result", "AEPS CW Digital Id scanned");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A QR without a services, AEPS service or bank section throws NullPointerException
            // here; the catch leaves the earlier bank selection and the buttons as they were.
            selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
            bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();
            // With no bank IIN in the QR, the activity receives an empty IIN together with
            // whatever bank name the QR held, and the digital-ID button is still swapped for the
            // clear action.
            if (selectedBankID != null && selectedBankID.length() > 0) {
                selectBankById(selectedBankID, bankSelected);

            } else {
                selectedBankID = "";

            }
            ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
            ((NewAepsActivity) mContext).selectedBankName = bankSelected;
            btnDigitalId.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Slides the popular-bank strip out and the selected-bank row in, then fills the row from the
     * first bank whose id matches, ignoring case.
     */
    public void selectBankById(String bankID, String bankNames) {
        try {
            Animation slideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(slideLeft);
            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);
            Animation slideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(slideRight);

            // The popular list is searched first. The full database list is the fallback for banks
            // that are not shown as popular.
            boolean isAvailable = false;
            for (int i = 0; i < categoriesBankListPopular.size(); i++) {
                if (categoriesBankListPopular.get(i).bankID.equalsIgnoreCase(bankID)) {
                    bankNickName = categoriesBankListPopular.get(i).getNickName();
                    isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();
                    bankImage = categoriesBankListPopular.get(i).getLogo();
                    isAvailable = true;
                    break;
                }
            }

            if (!isAvailable) {
                // GetBankList() is called again on every pass and every field read. Each entry is
                // cast to BankList.
                for (int i = 0; i < db_operator.GetBankList().size(); i++) {
                    if (db_operator.GetBankList().get(i).bankID.equalsIgnoreCase(bankID)) {
                        bankNickName = db_operator.GetBankList().get(i).getNickName();
                        isBankEnabled = db_operator.GetBankList().get(i).getIsEnabled();
                        bankImage = db_operator.GetBankList().get(i).getLogo();
                        isAvailable = true;
                        break;
                    }
                }
            }

            // The labels and logos are updated only when the id matched one of the two lists.
            // Otherwise the layout still switches, but the previous bank's text and image remain.
            if (isAvailable) {
                txtSelectedBank.setText(bankNames);
                selectedBankNameNew.setText(bankNames);
                setGlideImage(bankImage, imgBank, optionBanks);
                setGlideImage(bankImage, bankImg, optionBanks);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * A digital id is handed to the QR handler. Otherwise the text goes straight into the Aadhaar
     * field.
     */
    public void setAdharNumber(String text, boolean isDigitalId) {
        if (isDigitalId) {
            digitalQrCode(text);
        }else {
            try {
                aid_no.setText(text);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Glide.with(mContext) throws if the context's activity is already destroyed. The catch keeps
     * that from crashing a late call.
     */
    public void setGlideImage(String nameValuePairs, ImageView imgBank, RequestOptions options) {
        try {
            Glide.with(mContext)
                    .load(nameValuePairs)
                    .apply(options)
                    .into(imgBank);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the id-type popup, the device-binding note, the bank logo, the quick-amount buttons
     * and the advisory banner from stored preferences. Each block has its own try, so one bad
     * preference does not stop the ones after it.
     */
    public void showAepsDisplayOptions() {

        try {
            aadhaarTypeSpinnerList.clear();
            // The stored value is a pipe-separated list, for example "AADHAAR|VID" gives two popup
            // entries. split() on an empty string returns one empty element, so the length is at
            // least 1 and the AADHAAR fallback below is never reached.
            String displayValues = pref.getString("@#pref_aepsDisplayValues", "");
            // The pipe is escaped because split() takes a regular expression, and a bare "|" would
            // split between every character.
            String[] listItems = displayValues.split("\\|");
            if (listItems != null && listItems.length > 0) {
                for (int i = 0; i < listItems.length; i++) {
                    aadhaarTypeSpinnerList.add(listItems[i]);
                }
            } else {
                aadhaarTypeSpinnerList.add("AADHAAR");
            }

            popUpContents = new String[aadhaarTypeSpinnerList.size()];
            aadhaarTypeSpinnerList.toArray(popUpContents);

            popupWindowOptions = popupWindowOptions();

            try {
                displayValueEdt.setOnClickListener(this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Device-binding help is shown only when the flag equals "Y", ignoring case. Its HTML
            // path text is rendered in compact mode on API 24 and above, and with the older
            // fromHtml overload below that.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("visiblity_device_maping", "").equalsIgnoreCase("Y")) {
                if (bindingLL != null) {
                    try {
                        bindingLL.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", ""), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", "")));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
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
            // The bank logo loads only when the flag is "Y". An empty URL leaves Glide's
            // placeholder or error image from the options in place.
            if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                setGlideImage(pref.getString("aeps_bank_logo", ""), imgBankLogo, options);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String denominations = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_denominations", "");
            // Each of the first four pipe-separated values fills one quick-amount button in order.
            // For example "100|500" fills the first two and hides layout_3 and layout_4. An empty
            // preference still yields one empty element, so the first button shows only the rupee
            // symbol.
            String[] listItems = denominations.split("\\|");
            denomiList = listItems;
            if (denomiList != null && denomiList.length > 0) {
                // The length check here always passes once the outer check has passed. Index 0
                // always exists after split().
                if (denomiList[0] != null && denomiList.length > 0) {
                    plus_500.setText(getResources().getString(R.string.rupayy) + denomiList[0]);
                } else {
                    layout_1.setVisibility(View.GONE);
                }
                // The length is checked before indexing so that a shorter list hides the unused
                // buttons instead of throwing.
                if (denomiList.length > 1 && denomiList[1] != null) {
                    plus_1000.setText(getResources().getString(R.string.rupayy) + denomiList[1]);
                } else {
                    layout_2.setVisibility(View.GONE);
                }
                if (denomiList.length > 2 && denomiList[2] != null) {
                    plus_2000.setText(getResources().getString(R.string.rupayy) + denomiList[2]);
                } else {
                    layout_3.setVisibility(View.GONE);
                }
                if (denomiList.length > 3 && denomiList[3] != null) {
                    plus_5000.setText(getResources().getString(R.string.rupayy) + denomiList[3]);
                } else {
                    layout_4.setVisibility(View.GONE);
                }
            } else {
                amount_text.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            String advisoryText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "");
            // Expected layout is flag|html text|page url|download url. Index 0 switches the banner
            // on, index 1 is its text, and the dialog below reads indexes 2 and 3.
            String[] listItems = advisoryText.split("\\|");
            advisoryTextList = listItems;
            if (advisoryTextList != null && advisoryTextList.length > 0) {
                // When the flag is "Y" but no text follows, advisoryTextList[1] throws. The outer
                // catch then logs it and skips the click listener for the advisory.
                if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }

                // The listener is attached even when the flag is not "Y". The view then stays in
                // whatever visibility the layout gives it.
                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text clicked", "Clicked", " Advisory text clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        // This cast assumes the fragment is hosted by NewAepsActivity. Any other
                        // host throws ClassCastException here, and nothing in this listener
                        // catches it.
                        LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                        View advisoryView = inflater.inflate(R.layout.advisory_text_layout, null);
                        builder.setView(advisoryView);

                        WebView webViewAdvisory = advisoryView.findViewById(R.id.webViewAdvisory);
                        Button btnDownloadAdvisory = advisoryView.findViewById(R.id.btnDownloadAdvisory);
                        ProgressBar progressBarweb = advisoryView.findViewById(R.id.progressBarweb);
                        ImageView imgCross = advisoryView.findViewById(R.id.imgCross);


                        // builder.create() never returns null, so the null check always passes and
                        // the background is set twice. The window layout is only 95% of the screen
                        // width, for example 1026 px on a 1080 px display.
                        AlertDialog alertDialogAdvisory = builder.create();
                        if (alertDialogAdvisory != null) {
                            int width = getResources().getDisplayMetrics().widthPixels;
                            int displayWidth = width;
                            alertDialogAdvisory.getWindow().setLayout((int) (displayWidth * .95f), WindowManager.LayoutParams.WRAP_CONTENT);
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        }
                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        // show() must come before the WebView loads so that the progress bar lives
                        // in an attached window while page callbacks fire.
                        alertDialogAdvisory.show();

                        webViewAdvisory.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {//show progressbar
                                try{
                                    progressBarweb.setVisibility(View.VISIBLE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                try{
                                    progressBarweb.setVisibility(View.GONE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                try{
                                    String message = "SSL Certificate error.";
                                    // Only the primary error selects the wording. Unlisted codes
                                    // keep the generic "SSL Certificate error." text.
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
                                    // Either button in this dialog ends in handler.cancel(), so
                                    // the page load stops whatever the user picks. The lambda
                                    // returns null because the Kotlin callback expects Unit.
                                    AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), (flag) -> {
                                        if (flag){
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
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                            }

                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url){ // show progress bar until site is loaded successfully
                                try{
                                    progressBarweb.setVisibility(View.VISIBLE);
                                    view.loadUrl(url);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                return true;
                            }
                        });

                        try {
                            // A list with fewer than three entries throws ArrayIndexOutOfBounds
                            // here, and the catch logs it. The dialog then stays open with an
                            // empty WebView.
                            if (getAdvisoryTextList(CashWithdrawFragment.this)[2] != null) {
                            webViewAdvisory.loadUrl(getAdvisoryTextList(CashWithdrawFragment.this)[2]);
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text download","Clicked"," Advisory text download");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                // Index 3 is not guarded, so a short list throws inside this click
                                // handler. The file is saved as "Aeps Advisory" in the public
                                // Downloads folder and is announced with a completion
                                // notification.
                                Uri downUri = Uri.parse(getAdvisoryTextList(CashWithdrawFragment.this)[3]);
                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(downUri);
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                                        | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle("AEPS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                request.setMimeType("application/pdf");
                                downloadManager.enqueue(request);
                                // The dialog is dismissed right after the download is queued, and
                                // the toast confirms that it has started.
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
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Receives state messages from the Bluetooth printer service on the thread that owns this
     * handler; what 1 and 6 mean is given only by the inline comments.
     */
    public class PrinterHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // printer state changed
                    switch (msg.arg1) {
                        // Only the connected sub-state prints; any other state change for message
                        // 1 is ignored.
                        case 3: // connected
                            try {
                                if (con_dev != null) {
                                    // The device is saved as its string form, so whatever reads
                                    // this key gets a string, not a BluetoothDevice.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                            .putString("Last connected printer1", String.valueOf(con_dev))
                                            .apply();

                                }


                                // Printing runs even when con_dev is null, so a connection that
                                // was not made from a picked device still prints.
                                Print();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                case 6: // connection failed

                    try {
                        if (progress != null) {
                            progress.dismiss();
                        }
                    } catch (Exception ex) {
                        // A failure to log here ends the whole handling of the failure message, so
                        // no alert is shown.
                        try {
                            Crashlytics.logException(ex);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            return;
                        }
                    }
                    try {
                        // The callback receives false for the change device button; the ok button
                        // leaves the connection as it is.
                        AlertManagerKt.showAlertDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), getString(R.string.ok), getString(R.string.change_device), bool -> {

                            if (!bool) {
                                // Bluetooth must be switched on before a device list makes sense,
                                // so an off adapter first asks the user to enable it.
                                if (!mService.isBTopen()) {
                                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    // Result code 22222 marks the enable request and 11111 the
                                    // device pick; the result handler must use the same codes.
                                    startActivityForResult(enableIntent, 22222);
                                } else {
                                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                    startActivityForResult(serverIntent, 11111);
                                }

                            }

                            return null;
                        });
                        // This second dismiss throws if progress is null, which the catch below
                        // absorbs after the alert has already been shown.
                        progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    break;
            }
        }
    }


    private void testclick() {

    }

    /**
     * Shows the failed transaction dialog offering a retry or a move to MATM; every step is
     * wrapped so a UI error is logged and never reaches the caller.
     */
    public void showBalDialog(Context context, String message, String messageLead, String title) {
        try {

            mOverlayDialog = new Dialog(context, R.style.Theme_Dialog);
            mOverlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mOverlayDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            mOverlayDialog.setCancelable(true);
            // Back can close the dialog but a touch outside cannot, so the user has to press back
            // or pick one of the two buttons.
            mOverlayDialog.setCanceledOnTouchOutside(false);
            mOverlayDialog.setContentView(R.layout.aeps_matm_promotion);

            ImageView imgBankLogo = mOverlayDialog.findViewById(R.id.imgBankLogo);
            Button btnCancel = mOverlayDialog.findViewById(R.id.btnCancel);
            Button btnMATM = mOverlayDialog.findViewById(R.id.btnMatmMovement);
            TextView txtDescription = mOverlayDialog.findViewById(R.id.txtDescription);
            TextView txtMatmTitle = mOverlayDialog.findViewById(R.id.txtMatmTitle);
            TextView txtMatmDescription = mOverlayDialog.findViewById(R.id.txtMatmDescription);
            TextView txtStatus = mOverlayDialog.findViewById(R.id.txtStatus);

            // Html.fromHtml throws on a null string; catching here still lets the logo, the
            // listeners and show run.
            try {
                txtDescription.setText(Html.fromHtml(message));
                txtMatmDescription.setText(Html.fromHtml(messageLead));
                txtMatmTitle.setText(Html.fromHtml(title));
                txtStatus.setText(Html.fromHtml(getString(R.string.transaction_failed_aeps)));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            setGlideImage(bankImage, imgBankLogo, optionBanks);

            // A button that gains focus clicks itself, so keypad or focus navigation acts the same
            // as a tap.
            btnCancel.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        view.performClick();
                    }
                }
            });
            btnMATM.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean b) {
                    if (b) {
                        view.performClick();
                    }
                }
            });

            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Retry Cash Withdrawal", "clicked", "Retry Cash Withdrawal");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            btnMATM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Only the exact value Y, in any case, opens MATM; an empty or missing
                        // preference leads to the lead generation path.
                        String isMatmEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_enabled", "");
                        if (isMatmEnabled != null && isMatmEnabled.equalsIgnoreCase("Y")) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Moving to MATM", "clicked", " Moving to MATM");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // The promotion call runs before the credentials fetch, and a failure
                            // in the fetch is logged without stopping the dismiss below.
                            matmPromotionService("MATM");

                            try {
                                getFinoCredentials();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else { // MATM Service not available.
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Moving to MATM Lead Generation", "clicked", " Moving to MATM Lead Generation");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            matmPromotionService("Lead Generation");

                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- AEPS MATM service not available", "clicked", "MATM Service");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            String isMatmEnableLead = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_lead", "");
                            String matmBtnText = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_btn_lead", "");
                            // Kept in a field because the choice between web view and browser is
                            // read later, after the not available notice.
                            isWebViewOrBrowser = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_bro_web", "");

                            // The lead flag decides whether the notice shows the configured lead
                            // button text or only an ok button.
                            if (isMatmEnableLead != null && isMatmEnableLead.equalsIgnoreCase("Y"))
                                CashWithdrawFragment.this.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message", ""), true, matmBtnText, "MATM");
                            else
                                CashWithdrawFragment.this.serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("matm_message", ""), false, getString(R.string.ok), "MATM");
                        }

                        // The dialog closes on both paths, but only when no exception was thrown
                        // above.
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            mOverlayDialog.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fingerprint capture through the Mantra RD service; if the app is missing, the activity
     * handles installing it instead.
     */
    public void startCapture() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")) {
            NewAepsActivity.checkmantraRDServices();
        } else {
            try {
                String pidOptionsMantra = getPIDOptionsMantra();
                // A null PID options string means no capture is started at all.
                if (pidOptionsMantra != null) {
                    Intent intent = new Intent();
                    // Standard RD service capture action; the package makes only the named vendor
                    // app handle it, and the result comes back under 1001.
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.rdservice");
                    intent.putExtra("PID_OPTIONS", pidOptionsMantra);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * The Evolute device goes through a Bluetooth discovery screen first instead of a direct
     * capture intent; its result arrives under 2323.
     */
    public void startCaptureEvolute() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")) {
            NewAepsActivity.checkEvoluteRDServices();
        } else {
            try {
                startActivityForResult(new Intent(mContext, Act_BTDiscovery.class), 2323);
            } catch (Exception e) {
                try {
                    e.toString();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
    }

    /**
     * Startek capture uses the same action and result code 1001 as Mantra, so the result handler
     * cannot tell the two vendors apart by code.
     */
    public void startCaptureStartek() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk")) {
            NewAepsActivity.checkStartekRDServices();
        } else {
            try {
                String pidOptionStartek = getPIDOptionStartek();
                if (pidOptionStartek != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.acpl.registersdk");
                    intent.putExtra("PID_OPTIONS", pidOptionStartek);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    private void serviceNotAvailable(String msg) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", msg);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

}
