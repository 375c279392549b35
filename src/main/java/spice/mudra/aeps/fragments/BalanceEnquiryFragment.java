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
import java.io.StringWriter;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.utils.AEPSNetworkRequestClass;
import android.os.Build;
import com.google.zxing.integration.android.IntentIntegrator;
import kotlin.Unit;
import org.json.JSONException;
import org.json.JSONObject;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.printer.DeviceListActivity;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import org.json.JSONArray;
import spice.mudra.csplocationcapture.fragments.CSPAskLocationFragment;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import androidx.appcompat.app.AlertDialog;
import spice.mudra.EKYCModule.Common;
import spice.mudra.utils.CheckInternetConnection;
import android.bluetooth.BluetoothClass;
import android.content.ActivityNotFoundException;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import java.util.Set;
import spice.mudra.activity.BannerDialog;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;
import android.provider.MediaStore;
import java.io.FileOutputStream;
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
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import android.app.Activity;
import com.google.zxing.integration.android.IntentResult;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.precision.SplitXML;
import spice.mudra.services.UploadAWSData;
import android.Manifest;
import android.view.inputmethod.InputMethodManager;
import androidx.annotation.Nullable;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.WebViewActivity;
import android.content.res.Resources;
import android.view.ViewGroup;
import androidx.core.app.ActivityCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import spice.mudra.activity.CMSWebViewActivity;
import spice.mudra.activity.WebViewLoadData;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import spice.mudra.utils.KotlinCommonUtilityKt;
import android.content.IntentFilter;
import android.text.InputFilter;
import android.widget.AdapterView;
import android.widget.RatingBar;
import androidx.core.content.FileProvider;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.StringReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import spice.mudra.activity.FeedbackActivity;
import com.bumptech.glide.Glide;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.csplocationcapture.fragments.CSPAddressLocationFragment;
import android.content.res.AssetManager;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import spice.mudra.MantraPrinter.utils.DataUtils;
import spice.mudra.utils.Act_BTDiscovery;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.widget.BaseAdapter;
import spice.mudra.matm_newdevice.ConfirmImageAcitivity;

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
    /**
     * Static, so the printer mode picked here is seen by every instance. It is set to 1 only when
     * the chat-service printer path is chosen.
     */
    /**
     * Static, so the value is shared by every instance of this fragment. It is set to 1 when a
     * printer whose MAC starts with 00:04:3E: is chosen.
     */
    public static int iOption;
    /**
     * Created at field initialisation, so handlers exist before onCreate; each binds to the looper
     * of the thread constructing the fragment.
     */
   /**
    * Handler passed to BluetoothService. It must be created with the fragment, before
    * showBalDialog builds the service.
    */
    private final Handler mHandler = new BluetoothServiceHandler();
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
    /**
     * Handler passed to BluetoothChatService for the second print path built in showBalDialog.
     */
    private final Handler mHandlernew = new PrinterHN320();
    private BluetoothChatService mChatService = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    ArrayList<String> mNewDevicesList = new ArrayList<>();
    private final BroadcastReceiver mReceiver = new BluetoothDiscoveryReceiver();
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
    /**
     * Holds the HTTP status of the last upload as text. It stays empty if the upload threw before
     * a response, which counts as failure below.
     */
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
     * The callback passes the user's choice to openAppSettingsIfGranted; the dialog has Proceed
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
                    b -> openAppSettingsIfGranted(b)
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

    private String getPIDOptionsNext()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_BE", "");

            // Every Opts field is filled from a saved preference. Nothing is validated here, so
            // the saved strings go into the request as stored.
            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_BE", "");

            // The fully qualified name is needed because the imported PidOptions from morphomodule
            // is a different class with the same simple name.
            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_BE", "");
            popt.Opts = opt;

            // A new Persister is made on each call. The serializer field is not used here.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionsMantra()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionsAratik()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_BE", ""));
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.otp = "otp";
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionStartek()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionsSecugen()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    private String getPIDOptionsPrecision()
    {
        try {
            String opt_ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_BE", "");
            String to = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_BE", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_BE", "");

            Opts opt = new Opts();
            opt.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_BE", ""));
            opt.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_BE", ""));
            opt.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_BE", "");
            opt.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_BE", "");
            opt.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_BE", ""));
            opt.pidVer = opt_ver;
            opt.timeout = to;
            opt.posh = pos;
            opt.env= PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_BE", "");

            spice.mudra.mantra_module.model.PidOptions popt = new spice.mudra.mantra_module.model.PidOptions();
            popt.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_BE", "");
            popt.Opts = opt;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(popt, writer);
            String msg = writer.toString();
            return msg;
        }catch(Exception ex)
        {
            ex.toString();
            return null;
        }
    }

    /**
     * Builds the evolute PidOptions XML by string concatenation rather than through the
     * Serializer. This lets it add the Demo element and a CustOpts block that the Opts model does
     * not carry.
     */
    private String getInputData() {

        StringBuilder configString = new StringBuilder();

        String conn = "";

        // The Connection param is added only when glbConnSwitch is true. When it is false,
        // CustOpts holds just the device name/MAC param. For example, glbConnSwitch = true gives
        // conn = <Param name="Connection" value="Y"/> followed by a space.
        if (glbConnSwitch) {

            configString.append("<Param name=\"Connection\" value=\"");
            if (glbConnSwitch) {
                configString.append("Y");
            } else {
                configString.append("N");
            }
            configString.append("\"/> ");
            conn = configString.toString();
        } else {
            conn = "";
        }

        // Preference values, glbDevname and glbDevmac are inserted as they are. Otp and wadh are
        // always sent as empty attributes, and the Demo language is fixed at "07".
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" +
                "<PidOptions ver =\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_opt_ver&^%_BE", "") + "\">" +
                "<Opts env=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_env&^%_BE", "") + "\" fCount=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_BE", "") + "\"" +
                "fType=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_BE", "") + "\" iCount=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_BE", "") + "\" iType=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_BE", "") + "\" pCount=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_BE", "") + "\" pType=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_BE", "") + "\" format=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_format&^%_BE", "") + "\" pidVer=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pid_ver&^%_BE", "") + "\" timeout=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_time_out&^%_BE", "") + "\" otp=\"\" wadh=\"\" posh=\"" + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pos&^%_BE", "") + "\"/>" +
                "<Demo lang=\"07\"></Demo>" +
                "<CustOpts><Param name=\"" + glbDevname + "\" value=\"" + glbDevmac + "\"/> " + conn +
                "</CustOpts>" +
                "</PidOptions>");
    }


    /**
     * The service name is stored in mServiceName before the request is sent, so the response
     * callback can tell which service the lead was raised for.
     */
    private void getLeadGenAPI(String serviceName,String requestFor){
        mServiceName = serviceName;
        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
        jsonParams.put("token", CommonUtility.getAuth());
        jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY,""));
        jsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
        jsonParams.put("requestFor", requestFor);
        jsonParams.put("serviceName", serviceName);

        // The fragment passes itself as the VolleyResponse, so the result comes back tagged with
        // RESULT_LEAD_GEN_REQUEST_API.
        AEPSNetworkRequestClass requestInitiate = new AEPSNetworkRequestClass(BalanceEnquiryFragment.this, mContext);
        requestInitiate.makePostRequestObjetMap(Constants.LEAD_GEN_REQUEST_API, true, jsonParams, Constants.RESULT_LEAD_GEN_REQUEST_API,"");

    }


    /**
     * Fills the five "popular bank" slots from a fixed, hard-coded list. The list's order decides
     * which bank appears in each slot: index 0 goes to imgBankOne/txtBanknameOne, and so on up to
     * index 4.
     */
    private void  getLocalDBBankList()
    {
        try {
            // The DB adapter is obtained here, but the list below is built in code rather than
            // read from it.
            db_operator = DBClass.getDBAdapterInstance(mContext);
            // The list is recreated on every call, so repeated calls never add duplicate entries.
            categoriesBankListPopular = new ArrayList<>();

            // Each entry is enabled ("1") and has an empty nick name. The bank ID is kept as a
            // string.
            BankList item = new BankList();
            item.setBankName("State Bank of India");
            item.setBankID("607094");
            item.setNickName("");
            item.setIsEnabled("1");
            categoriesBankListPopular.add(item);

            BankList itemOne = new BankList();
            itemOne.setBankName("Allahabad Bank");
            itemOne.setBankID("608112");
            itemOne.setNickName("");
            itemOne.setIsEnabled("1");
            categoriesBankListPopular.add(itemOne);

            BankList itemTwo = new BankList();
            itemTwo.setBankName("Punjab National Bank");
            itemTwo.setBankID("607027");
            itemTwo.setNickName("");
            itemTwo.setIsEnabled("1");
            categoriesBankListPopular.add(itemTwo);

            BankList itemThree = new BankList();
            itemThree.setBankName("Bank of Baroda");
            itemThree.setBankID("606985");
            itemThree.setNickName("");
            itemThree.setIsEnabled("1");
            categoriesBankListPopular.add(itemThree);

            BankList itemFour = new BankList();
            itemFour.setBankName("Corporation Bank");
            itemFour.setBankID("607184");
            itemFour.setNickName("");
            itemFour.setIsEnabled("1");
            categoriesBankListPopular.add(itemFour);
        }catch (Exception e)
        {
            e.printStackTrace();
        }

        // Names and logos are set in separate try blocks. A failure while setting names, such as a
        // view that is not yet bound, is logged to Crashlytics and does not stop the logo step.
        try {
            // All five get calls rely on the list holding at least five entries. With fewer, the
            // first missing index throws, and the remaining slots keep their previous text.
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
        // Each slot loads its logo through Glide when the logo is non-null and non-empty.
        // Otherwise it shows the bank_default drawable.
        try {


            // An exception at any slot skips all later slots, which then keep whatever image they
            // already had.
            if (categoriesBankListPopular.get(0).getLogo() != null && !categoriesBankListPopular.get(0).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(0).getLogo()
                        , imgBankOne, options);
            } else
                imgBankOne.setImageResource(R.drawable.bank_default);


            if (categoriesBankListPopular.get(1).getLogo() != null && !categoriesBankListPopular.get(1).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(1).getLogo()
                        , imgBankTwo, options);
            } else
                imgBankTwo.setImageResource(R.drawable.bank_default);

            if (categoriesBankListPopular.get(2).getLogo() != null && !categoriesBankListPopular.get(2).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(2).getLogo()
                        , imgBankThree, options);
            } else
                imgBankThree.setImageResource(R.drawable.bank_default);


            if (categoriesBankListPopular.get(3).getLogo() != null && !categoriesBankListPopular.get(3).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(3).getLogo()
                        , imgBankFour, options);
            } else
                imgBankFour.setImageResource(R.drawable.bank_default);


            if (categoriesBankListPopular.get(4).getLogo() != null && !categoriesBankListPopular.get(4).getLogo().equalsIgnoreCase("")) {
                setGlideImage(categoriesBankListPopular.get(4).getLogo()
                        , imgBankFive, options);
            } else
                imgBankFive.setImageResource(R.drawable.bank_default);

        }catch (Exception ex)
        {
            Crashlytics.logException(ex);
        }
    }


    /**
     * Builds the PID options XML for the Tatvik capture from values stored in default
     * SharedPreferences. Every missing key becomes an empty string, not null. The method returns
     * null if serialization fails, so callers must handle a null result.
     */
    private String getPIDOptionsTatvik() {
        try {
            String ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_BE", "");
            String timeOut = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_BE", "");
            String posh = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_BE", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_BE", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_BE", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_BE", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_BE", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_BE", ""));
            opts.pidVer = ver;
            opts.timeout = timeOut;
            opts.posh = posh;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_BE", "");


            spice.mudra.mantra_module.model.PidOptions gfgPo = new spice.mudra.mantra_module.model.PidOptions();
            gfgPo.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_BE", "");
            gfgPo.Opts = opts;
            // This local Persister shadows the serializer field, which is left untouched.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(gfgPo, writer);
            return writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return null;
    }

    /**
     * Posts the LIC redirection request together with the agent and client identifiers. The
     * response is delivered to this fragment as the VolleyResponse under LIC_REDIRECTION_CONSTANT.
     * Missing prefs are sent as empty strings.
     */
    private void licRedirection(){
        try {
            HashMap<String,Object> hashMap = CommonUtility.getBasicUrlParamsJson(mContext);
            hashMap.put("token_id",CommonUtility.getAuth());
            hashMap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.BC_AGENT_ID_KEY, ""));
            hashMap.put("clientId",PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("client_id", ""));
            hashMap.put("requestType","APP");

            CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(this, mContext);
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.LIC_REDIRECTION,
                    true, hashMap,
                    Constants.LIC_REDIRECTION_CONSTANT, "");
        }catch (Exception ignored){
            Crashlytics.logException(ignored);
        }
    }

    /**
     * Handles the camera permission callback. When isScanCameraPermission is set, it starts the
     * zxing Aadhaar QR scan. Otherwise it opens the camera with request 96 on API N and above, or
     * 95 below N. On API N and above, the combined camera and write permissions are checked again,
     * and if they are missing they are requested again with CAMERA_PERMISSION. The method always
     * returns null, which stands in for Kotlin Unit.
     */
    private Unit onCameraPermissionResult(Boolean granted) {
        if (granted) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                        if(isScanCameraPermission){
                            try {
                                MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // IntentIntegrator is bound to the activity, so the scan result
                                // comes back to NewAepsActivity and not to this fragment.
                                IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                integrator.setPrompt(getString(R.string.scan_adhar));
                                integrator.setOrientationLocked(true);
                                // Camera 0 is used, which is normally the back camera.
                                integrator.setCameraId(0);
                                integrator.initiateScan();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else {
                            // This check is always true here, because the outer branch already
                            // requires API N. The lower-API path below it is never reached from
                            // this branch.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                try {
                                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                        openCameraIntent(96);
                                    } else {
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    openCameraIntentLower(95);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    } else {
                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                    }
                } else {
                    if(isScanCameraPermission){
                        try {
                            MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }else {
                        try {
                            openCameraIntentLower(95);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * Static accessors expose private state to callers outside the class, such as Kotlin lambdas.
     * They read the live fields, so they may return null before the views or dialogs are created.
     */
    public static TextView getBtnDigitalId(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.btnDigitalId;
    }

    public static Dialog getDialog(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.d;
    }

    public static MaterialDialog getBuilder2(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.builder2;
    }

    public static String getFormUrl(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.formUrl;
    }

    private Unit finishAepsActivity() {
        ((NewAepsActivity)mContext).finish();
        return null;
    }

    public static RelativeLayout getConstraintToolTip(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.constraintToolTip;
    }

    /**
     * Pays only after the user confirms, using the rrn from the response. If rrn is absent,
     * optString passes an empty string.
     */
    private Unit payIfConfirmed(JSONObject jsonObject, Boolean confirmed) {
        if (confirmed) {
            try {
                payForBalanceEnquiry(jsonObject.optString("rrn"));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * Routes a tap on the LIC tile using flags stored in SharedPreferences. lic_enabled must be
     * "Y" for LIC to be offered. If lic_video_flag is "Y", the magicash_video_flag decides the
     * step: "Y" redirects, "I" shows the in-progress message, and anything else, including an
     * empty value, starts video KYC. If lic_video_flag is not "Y", the user is redirected
     * directly.
     */
    private void licTileClicked(){
        try {
            String licPresentInBankList = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_enabled", "");
            String licVideoKYC = PreferenceManager.getDefaultSharedPreferences(mContext).getString("magicash_video_flag", "");
            String description = PreferenceManager.getDefaultSharedPreferences(mContext).getString("magicash_video_desc", "");
            // The null checks cannot trigger, because getString is given "" as its default. A
            // missing key therefore takes the else paths.
            if(licPresentInBankList != null && licPresentInBankList.equalsIgnoreCase("Y")){
                String licAddOn = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_video_flag", "");
                if(licAddOn != null && licAddOn.equalsIgnoreCase("Y")){
                    if(licVideoKYC != null && licVideoKYC.equalsIgnoreCase("Y")){
                        licRedirection();
                    }else if(licVideoKYC != null && licVideoKYC.equalsIgnoreCase("I")){
                        // "I": video KYC is still in progress
                        try {
                            ((BaseActivity)(mContext)).trackEvent("AEPS LIC video kyc in progress", "clicked", "LIC video kyc in progress", 1);
                            serviceNotAvailable(
                                    description,
                                    false,
                                    getString(R.string.ok)
                                    ,
                                    "LIC"
                            );
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }else {
                        try {
                            ((BaseActivity)(mContext)).trackEvent("AEPS LIC non video kyc", "clicked", "LIC non video kyc", 1);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        Intent intent = new Intent(mContext, DoVideoKycActivity.class);
                        intent.putExtra("for","lic");
                        startActivity(intent);
                    }
                }else {
                    licRedirection();
                }

            }else {
                try {
                    ((BaseActivity)(mContext)).trackEvent("AEPS LIC not available", "clicked", "LIC", 1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String leadLic = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_lead", "");
                String licLeadButtonText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_button_lead", "");
                // This is stored in a field so that the dialog button handler can read it later.
                isWebViewOrBrowser = PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_browser_web", "");    //  Flag will tell us either open a web view or a browser
                // Only lead mode "Y" shows the custom lead button text with the action flag true.
                // Otherwise a plain OK dismiss button is shown.
                if(leadLic != null && leadLic.equalsIgnoreCase("Y")){
                    serviceNotAvailable(
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_message", ""),
                            true,
                            licLeadButtonText,
                            "LIC"
                    );
                }else {
                    serviceNotAvailable(
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("lic_message", ""),
                            false,
                            getString(R.string.ok),
                            "LIC"
                    );
                }
            }
        }catch (Exception ignored){
            Crashlytics.logException(ignored);
        }
    }

    private Unit onPrinterConnectionPermission(Boolean granted) {
        if (granted) {
            try {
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

                    Runnable progressRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // progress is dereferenced before the null check below, so this
                            // runnable assumes progress was non-null when it was posted.
                            if (progress.isShowing()) {
                                if (progress != null) {
                                    progress.cancel();
                                    try {
                                        BalanceEnquiryFragment.this.printerConnectionError();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }
                        }
                    };

                    Handler pdCanceller = new Handler();
                    // If the printer has not connected after 50 seconds (50000 ms), the progress
                    // dialog is cancelled and the connection error is reported. A successful
                    // connection has to dismiss progress before then, or the error still fires.
                    pdCanceller.postDelayed(progressRunnable, 50000);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String address = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
                try {
                    // If no address was saved, the lookup runs with an empty string. A null device
                    // throws on getBluetoothClass and the exception is only logged.
                    BluetoothDevice device = mService.getDevByMac(address);
                    android.bluetooth.BluetoothClass btClass = device.getBluetoothClass();
                    try {
                        // Only the first nine characters, the first three octets of the MAC with
                        // their colons, are compared, so the printer brand is chosen by address
                        // prefix. An empty or shorter stored address makes substring throw, and
                        // the inner catch only logs it, so the progress dialog stays up until the
                        // 50 second canceller fires.
                        String result = address.substring(0, 9);
                        // Addresses with this prefix go through BluetoothChatService and set the
                        // static iOption to 1. Because iOption is static, the choice is shared by
                        // every instance of this fragment.
                        if (result.equalsIgnoreCase("00:04:3E:")) {
                            iOption = 1;
                            BluetoothChatService mChatService2 = mChatService;
                            mChatService2.connect(device);
                        } else if (result.equals("66:22:05:") || result.equalsIgnoreCase("DC:0D:30:") ||
                                result.equalsIgnoreCase("00:1B:10:") ||
                                btClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).
                                getName()).contains("BTprinter") || mService.getDevByMac(address).
                                getName().toString().contains("MT580P") || mService.getDevByMac(address).
                                getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).
                                getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).
                                getName().toString().contains("MT58OP")) {

                            // Every other accepted device is driven through HoinPrinter. Both the
                            // fragment and the listener argument must be a NewAepsActivity, so the
                            // casts throw if the fragment is hosted elsewhere.
                            try {
                                mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                mHoinPrinter.switchType(false);

                                try {
                                    if (mService != null) {
                                        mdevicenew = mService.getDevByMac(address);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                mHoinPrinter.connect(address);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else {
                            // An unrecognised printer has its stored address cleared, so the next
                            // attempt finds no saved printer instead of retrying the same device.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                            Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                            try {
                                if (progress != null) {
                                    if (progress.isShowing()) {
                                        progress.dismiss();
                                    }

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
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                // Dropping the reference means the next connection attempt builds a fresh printer
                // dialog.
                dialogprinter = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // When permission is not granted, the user is sent either to turn Bluetooth on
            // (request 22222) or to pick a device (request 11111). The results of those requests
            // are handled in onActivityResult.
            if (!mService.isBTopen()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(enableIntent, 22222);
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
                startActivityForResult(new Intent(mContext, DeviceListActivity.class), 11111);

                try {
                    if (progress != null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        return null;
    }

    /**
     * Loads the AEPS bank list from the stored file. If that file is unreadable, empty, or has no
     * "payload", it falls back to the local database. When storage permission is missing, json
     * stays "", so the database list is used while the permission request is pending.
     */
    private void localBankList() {
        String json = "";
        if (CommonUtility.hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            json = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name,
                    WRITE_STORAGE);
        }
        try {
            if (json != null && !json.equalsIgnoreCase("")) {
                JSONObject jsonObj = new JSONObject(json);
                JSONObject obj = jsonObj.optJSONObject("payload");

                if (obj != null) {
                    parseJson(obj);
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
     * Launches the launcher activity of the com.scl.rdservice package if it is installed. If it is
     * not installed, nothing happens and no message is shown.
     */
    private Unit launchRdServiceApp() {
        try {
            Intent apkIntent = new Intent(Intent.ACTION_MAIN, null);
            apkIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            PackageManager packManager = ((NewAepsActivity)mContext).getPackageManager();
            List<ResolveInfo> resolveInfos = packManager.queryIntentActivities(apkIntent, 0);
            // If the package exposes more than one launcher activity, startActivity is called once
            // for each match.
            for (ResolveInfo resolveInfo : resolveInfos) {
                String packageName = resolveInfo.activityInfo.packageName;
                if (packageName.equalsIgnoreCase("com.scl.rdservice")) {
                    Intent intent = packManager.getLaunchIntentForPackage(resolveInfo.activityInfo.packageName);
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    /**
     * Opens this app's system settings page so the user can grant permissions that were denied.
     */
    private Unit openAppSettingsIfGranted(Boolean granted) {
        if (granted) {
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

    public static boolean isExecuted(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.isExecuted;
    }

    /**
     * Decides from stored counters whether to show the mini-statement promotion for the given bank
     * IIN. If it is shown, asks the server for redirection details with transaction type BE.
     */
    private void miniRedirection(String iin) {
        String aepsBECount =  PreferenceManager.getDefaultSharedPreferences(mContext).
                getString("BE_PROMO_COUNT_", "0");

        String aepsBEOldCount =  PreferenceManager.getDefaultSharedPreferences(mContext).
                getString("be_redirect_count_old", "1");

        String aepsBEOldCountVersion =  PreferenceManager.getDefaultSharedPreferences(mContext).
                getString("be_redirect_version_old", "-1");
        int be_promo_count = Integer.parseInt(aepsBECount);
        int be_promo_count_old = Integer.parseInt(aepsBEOldCount);
        Integer.parseInt(aepsBEOldCountVersion);

        // Promotion is hidden once the stored old count exceeds the promo count. With the defaults
        // ("1" against "0") the block stays hidden until a promo count of at least 1 is saved. A
        // non-numeric value in any of these three preferences throws NumberFormatException before
        // this point.
        if(be_promo_count_old>be_promo_count){
            mini_includedLayout.setVisibility(View.GONE);
        }else {
            try {
                // A failure while building or sending the request is logged and swallowed, so the
                // mini layout keeps its current visibility.
                HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                params.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                params.put("requestType", "APP");
                params.put("iin", iin);
                params.put("transType", "BE");
                CustomDialogNetworkRequest networkRequest = new CustomDialogNetworkRequest(this, mContext);
                // The response arrives through the VolleyResponse callback of this fragment,
                // tagged with MINI_REDIRECTIONAPI.
                networkRequest.makePostRequestObjetMap(Constants.AEPS_MINI_REDIRECTION, true, params, Constants.MINI_REDIRECTIONAPI, "");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

    }

    /**
     * Opens the location dialog in modify mode, prefilled with the stored shop address fields; a
     * missing field is passed as an empty string. mContext must be an AppCompatActivity, otherwise
     * the cast fails and the error is only logged.
     */
    private void moveToLocation(){
        try {
            Bundle bundle=new Bundle();

            bundle.putString("SHOP_ADDRESS", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_address%&*%*&^%&^*^", ""));
            bundle.putString("TALUKA", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_taluka%&*%*&^%&^*^", ""));
            bundle.putString("CITY", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_city%&*%*&^%&^*^", ""));
            bundle.putString("DISTRICT", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_district%&*%*&^%&^*^", ""));
            bundle.putString("STATE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_state%&*%*&^%&^*^", ""));
            bundle.putString("PINCODE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_pincode%&*%*&^%&^*^", ""));
            bundle.putString("SHOP_NAME", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_name%&*%*&^%&^*^", ""));
            bundle.putBoolean("IS_LOCATION", true);
            bundle.putString("IS_MODIFY", "TRUE");
            // The receiving dialog reads this key under this exact spelling, so it must not be
            // corrected on one side only.
            bundle.putString("NEVIGATE_FROM", "AEPS_BE");

            CSPAskLocationFragment editAddressFragment = CSPAskLocationFragment.Companion.newInstance(bundle);
            // The tag lets the fragment manager find this dialog by name.
            editAddressFragment.show(((AppCompatActivity)mContext).getSupportFragmentManager(), "CSP_ASK_LOCATION");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Static accessors let code holding only a fragment reference read its private connection
     * state.
     */
    public static boolean isBluetoothConnected(BalanceEnquiryFragment fragment) {

        return fragment.mBluetoothConnected;

    }
    public static BluetoothChatService getChatService(BalanceEnquiryFragment fragment) {

        return fragment.mChatService;

    }

    public static ProgressDialog getProgressDialog(BalanceEnquiryFragment fragment) {

        return fragment.progressDialog;

    }

    /**
     * Fills the five popular-bank slots from "balEnqTopList", or from a fixed list when that array
     * is empty. A missing key throws JSONException, which skips the whole method, so no slot is
     * updated or hidden.
     */
    private void parseJson(JSONObject response) {
        JSONArray topBanks;

        try {

            topBanks = response.getJSONArray("balEnqTopList");

            // getJSONArray never returns null, so only the empty case reaches the fallback.
            if (topBanks != null && topBanks.length() > 0) {

                // The list is rebuilt on every call, so earlier entries never carry over.
                categoriesBankListPopular = new ArrayList<>();

                for (int m = 0; m < topBanks.length(); m++) {
                    JSONObject objBankDetailsPopular = topBanks.getJSONObject(m);

                    BankList bankListPopular = new BankList();
                    bankListPopular.setBankName(objBankDetailsPopular.optString("bankname"));
                    bankListPopular.setBankID(objBankDetailsPopular.optString("iin"));
                    bankListPopular.setLogo(objBankDetailsPopular.optString("logo"));
                    bankListPopular.setIsEnabled(objBankDetailsPopular.optString("isEnabled"));
                    bankListPopular.setNickName(objBankDetailsPopular.optString("bankNickName"));
                    categoriesBankListPopular.add(bankListPopular);

                }
            } else {

                // No list from the server: fall back to a fixed set of popular banks
                try {
                    // Fallback entries set no logo, so a null logo takes the default-image branch
                    // below.
                    db_operator = DBClass.getDBAdapterInstance(this.mContext);
                    categoriesBankListPopular = new ArrayList<>();

                    BankList bankListPopular = new BankList();
                    bankListPopular.setBankName("State Bank of India");
                    bankListPopular.setBankID("607094");
                    // The first fallback entry has an empty flag, so slot one is always hidden
                    // when the fallback is used; only flag "1" shows a slot.
                    bankListPopular.setIsEnabled("");
                    bankListPopular.setNickName("");
                    categoriesBankListPopular.add(bankListPopular);

                    BankList bankListPopularTwo = new BankList();
                    bankListPopularTwo.setBankName("Allahabad Bank");
                    bankListPopularTwo.setBankID("608112");
                    bankListPopularTwo.setIsEnabled("1");
                    bankListPopularTwo.setNickName("");
                    categoriesBankListPopular.add(bankListPopularTwo);

                    BankList bankListPopularThree = new BankList();
                    bankListPopularThree.setBankName("Punjab National Bank");
                    bankListPopularThree.setBankID("607027");
                    bankListPopularThree.setIsEnabled("1");
                    bankListPopularThree.setNickName("");
                    categoriesBankListPopular.add(bankListPopularThree);

                    BankList bankListPopularFore = new BankList();
                    bankListPopularFore.setBankName("Bank of Baroda");
                    bankListPopularFore.setBankID("606985");
                    bankListPopularFore.setIsEnabled("1");
                    bankListPopularFore.setNickName("");
                    categoriesBankListPopular.add(bankListPopularFore);

                    BankList bankListPopularFive = new BankList();
                    bankListPopularFive.setBankName("Corporation Bank");
                    bankListPopularFive.setBankID("607184");
                    bankListPopularFive.setIsEnabled("1");
                    bankListPopularFive.setNickName("");
                    categoriesBankListPopular.add(bankListPopularFive);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }


            try {

                // Each slot index is checked against the list size. With fewer than five banks,
                // the surplus slots are hidden instead of throwing. For example, three server
                // banks hide slots four and five.
                if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getIsEnabled() != null && categoriesBankListPopular.get(0).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
                }else{
                    bankLayoutOne.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getIsEnabled() != null && categoriesBankListPopular.get(1).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
                }else{
                    bankLayoutTwo.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getIsEnabled() != null && categoriesBankListPopular.get(2).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
                }else{
                    bankLayoutThree.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getIsEnabled() != null && categoriesBankListPopular.get(3).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
                }else{
                    bankLayoutFour.setVisibility(View.GONE);
                }

                if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getIsEnabled() != null && categoriesBankListPopular.get(4).getIsEnabled().equalsIgnoreCase("1")) {
                    txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
                }else{
                    bankLayoutFive.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // Logos load independently of the enabled check, so a hidden slot may still receive
            // its image.
            try {

                // optString returns "" for a missing key, never null. A server entry without a
                // logo therefore goes to setGlideImage with an empty string rather than falling
                // back to bank_default.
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
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Stops both printer services before showing the retry dialog, so a retry starts from a
     * disconnected state.
     */
    private void printerConnectionError() {
        try {
            builder = AlertManagerKt.printerDialog(mContext, getString(R.string.connection_prob),
                    getString(R.string.dilaog_new), "Retry",
                    getString(R.string.change_device), b -> onPrinterConnectionPermission(b));
            try {
                if (mChatService != null){
                    mChatService.stop();
                }
            } catch(Exception e) {
                Crashlytics.logException(e);
            }


            try {
                if (mService != null) {
                    mService.stop();
                }

            } catch(Exception e) {
                Crashlytics.logException(e);
            }

            try {

                // Only the first dialog ever built is kept. Later calls reuse it, so a newly
                // created builder is discarded once dialogprinter is set.
                if (dialogprinter == null) {
                    dialogprinter = builder;
                }

                // The check prevents stacking a second copy of the same dialog.
                if (!dialogprinter.isShowing()) {
                    dialogprinter.show();
                }

            } catch(Exception e) {
                Crashlytics.logException(e);
            }


        } catch(Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The isCameraOpen argument is not read here; the user's choice is handled in
     * onCameraPermissionResult.
     */
    private void promptDialogPermission(String title, String Message, final boolean isCameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(BalanceEnquiryFragment.this, title, Message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (b) -> onCameraPermissionResult(b));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Uploads imageArray as a raw PUT body to the form URL, then reports the result. A null array
     * only shows a toast and sends nothing.
     */
    private void putRequest() {
        try {
            if (imageArray != null) {
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected void onPreExecute() {
                        super.onPreExecute();
                        try {
                            // The progress dialog is created once and reused across uploads; it is
                            // not cancelable, so the user waits for onPostExecute.
                            if (getProgressDialog(BalanceEnquiryFragment.this) == null) {
                                setProgressDialog(BalanceEnquiryFragment.this, new ProgressDialog(mContext));
                                getProgressDialog(BalanceEnquiryFragment.this).setMessage(getResources().getString(R.string.please_wait));
                                getProgressDialog(BalanceEnquiryFragment.this).setCanceledOnTouchOutside(false);
                                getProgressDialog(BalanceEnquiryFragment.this).setCancelable(false);
                            }

                            if (getProgressDialog(BalanceEnquiryFragment.this) != null) {
                                getProgressDialog(BalanceEnquiryFragment.this).show();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    @Override
                    protected Void doInBackground(Void... params) {
                        try {
                            // Runs off the main thread; mContext and views must not be touched
                            // here.
                            URL url = new URL(getFormUrl(BalanceEnquiryFragment.this));
                            // The connection is stored in a field so the status read below can
                            // reach it after a failed write.
                            connection = (HttpURLConnection) url.openConnection();
                            connection.setDoOutput(true);
                            connection.setRequestMethod("PUT");
                            connection.setRequestProperty("Content-Type", "application/octet-stream");
                            OutputStream os = connection.getOutputStream();
                            InputStream is = new ByteArrayInputStream(imageArray);
                            // Copies in 4096-byte chunks. For example, a 10000-byte image is
                            // written as 4096 + 4096 + 1808.
                            byte[] buf = new byte[4096];
                            int len;
                            while ((len = is.read(buf)) > 0) os.write(buf, 0, len);
                            os.flush();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The status is read even when writing failed; any error here also
                            // leaves the previous status string in place.
                            responceCodePut = connection.getResponseCode() + "";
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        try {
                            // Only exact status 200 counts as success; other 2xx codes take the
                            // failure branch.
                            if (responceCodePut.equalsIgnoreCase("200")) {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Request to add Doc to S3", "Successful", "Request to add Doc to S3 Successful");
                                } catch (Exception e) {
                                }

                                try {
                                    // The follow-up call runs only if the dialog was still
                                    // showing. If it was dismissed elsewhere, the status update is
                                    // skipped after a successful upload.
                                    if (getProgressDialog(BalanceEnquiryFragment.this) != null && getProgressDialog(BalanceEnquiryFragment.this).isShowing()) {
                                        getProgressDialog(BalanceEnquiryFragment.this).dismiss();
                                        try {
                                            HashMap ifcfmobiprms = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPS(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
                                            ifcfmobiprms.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                                            ifcfmobiprms.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                                            ifcfmobiprms.put("token", CommonUtility.getAuth());
                                            ifcfmobiprms.put("trkrId", getTrkrId(BalanceEnquiryFragment.this));
                                            // Tells the server that the uploaded form for this
                                            // tracker id is now in place; the reply is handled
                                            // with the DIV_FORM_UPLOAD_STATUS tag.
                                            ifcfmobiprms.put("status", "UPDATE");
                                            BalanceEnquiryFragment.this.serverCall(ifcfmobiprms, Constants.AEPS_CORE_URL + "divyang/form/upload/app", Constants.DIV_FORM_UPLOAD_STATUS);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Request to add Doc to S3", "Failed", "Request to add Doc to S3 Failed");
                                } catch (Exception e) {
                                }


                                try {
                                    // The error alert likewise appears only while the progress
                                    // dialog is visible.
                                    if (getProgressDialog(BalanceEnquiryFragment.this) != null && getProgressDialog(BalanceEnquiryFragment.this).isShowing()) {
                                        getProgressDialog(BalanceEnquiryFragment.this).dismiss();
                                        try {
                                            AlertManagerKt.showAlertDialog(mContext, "", getResources().getString(R.string.something_wrong));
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
                }.execute();

            } else {
                Toast.makeText(mContext, getResources().getString(R.string.valid_account_proof), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public static Boolean getStatusOTPPassword(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.statusOTPPassword;
    }

    public static String getTrkrId(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.trkrId;
    }

    /**
     * Shows a non-cancellable login dialog prefilled with the stored CSR id. The dialog is 80% of
     * screen height and 95% of width, for example 1600 x 1026 px on a 2000 x 1080 screen.
     */
    private void rblLoginPopup() {
        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) (metrics.heightPixels * .80);
            int width = (int) (metrics.widthPixels * .95);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            // requestWindowFeature must run before setContentView, otherwise the framework throws.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);

            EditText edtCsrId = dialog_details.findViewById(R.id.edtCsrId);
            EditText edtPassword = dialog_details.findViewById(R.id.edtPassword);
            TextView txtContactUs = dialog_details.findViewById(R.id.txtContactUs);
            ImageView passwordEye = dialog_details.findViewById(R.id.passwordEye);

            SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(mContext);
            edtCsrId.setText(sharedPref.getString(Constants.CSR_ID, ""));
            // A null key listener keeps the CSR id from being edited while still showing it.
            edtCsrId.setKeyListener(null);

            Button btnLogin = dialog_details.findViewById(R.id.btnLogin);

            try {
                edtPassword.setText("1234");
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // statusOTPPassword true means the password is currently hidden. Each tap
                        // flips the flag and the input type together. The typeface is set again
                        // because changing the input type can reset it, and the cursor is moved to
                        // the end.
                        if (BalanceEnquiryFragment.getStatusOTPPassword(BalanceEnquiryFragment.this)) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            BalanceEnquiryFragment.setStatusOTPPassword(BalanceEnquiryFragment.this, Boolean.FALSE);
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible,
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            BalanceEnquiryFragment.setStatusOTPPassword(BalanceEnquiryFragment.this, Boolean.TRUE);
                            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_hidden,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }  catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            txtContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The number is read at tap time, so a stored number updated after the
                        // dialog opened is still used. An empty value opens the dialer with no
                        // number.
                        String smNo = PreferenceManager.getDefaultSharedPreferences(mContext)
                                .getString(Constants.CUSTOM_SMNO, "");

                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + smNo));
                        mContext.startActivity(callIntent);

                    }  catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Empty fields are refused before the network check. The values are
                        // trimmed only when passed on, so a field holding only spaces passes this
                        // check.
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id),
                                    Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_password),
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            // The dialog is dismissed only after the login call is started with a
                            // connection. With no connection it stays open so the user can retry.
                            if (CheckInternetConnection.haveNetworkConnection(mContext)) {

                                getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());

                                dialog_details.dismiss();

                            } else {
                                Toast.makeText(mContext, getString(R.string.no_internet_message),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }
                    }  catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });


            dialog_details.setOnKeyListener(new Dialog.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back finishes the host activity, which assumes it is a NewAepsActivity. If
                    // that cast fails, the catch still dismisses the dialog. Returning false lets
                    // the key event continue through normal handling.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            ((NewAepsActivity) mContext).finish();
                            dialog_details.dismiss();

                        }    catch (Exception e) {
                            Crashlytics.logException(e);
                            dialog_details.dismiss();
                        }
                    }
                    return false; // pass on to be processed as normal
                }
            });
            dialog_details.show();

        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static TextView getTvDigViganForm(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.tvDigViganForm;
    }

    /**
     * Swaps the popular-bank grid for the selected-bank view with slide animations, then looks up
     * the bank's nickname, enabled flag and logo by id.
     */
    private void selectBankById(String bankid, String bankSelected) {
        try {
            boolean isBankFound = false;
            Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(animation);
            popularBankLayout.setVisibility(View.GONE);

            selectedLayout.setVisibility(View.VISIBLE);

            animation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(animation);



            for(int i = 0; i< categoriesBankListPopular.size(); i++) {
                if (categoriesBankListPopular.get(i).bankID.equalsIgnoreCase(bankid)) {
                    bankNickName = categoriesBankListPopular.get(i).getNickName();
                    isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();
                    bankImage = categoriesBankListPopular.get(i).getLogo();
                    isBankFound = true;
                    break;
                }
            }

            // The labelled block lets the inner loop leave as soon as a match is found. The full
            // DB list is searched only when the popular list had no match, so a popular entry wins
            // when an id appears in both.
            searchAll:
            {
                if (!isBankFound) {
                    // GetBankList() is called on every loop test and every field read. Matching
                    // ignores case, as in the popular-list search.
                    for (int i = 0; i < db_operator.GetBankList().size(); i++) {
                        if (db_operator.GetBankList().get(i).bankID.equalsIgnoreCase(bankid)) {
                            bankNickName = db_operator.GetBankList().get(i).getNickName();
                            isBankEnabled = db_operator.GetBankList().get(i).getIsEnabled();
                            bankImage = db_operator.GetBankList().get(i).getLogo();
                            isBankFound = true;
                            break searchAll;
                        }
                    }
                }
            }

            // If the id is in neither list, the popular layout is already hidden and the selected
            // layout shown. Only the labels, logos and redirection are skipped, and the stored
            // nickname, enabled flag and image keep their previous values.
            if (isBankFound) {
                txtSelectedBank.setText(bankSelected);
                selectedBankNameNew.setText(bankSelected);
                setGlideImage(bankImage, imgBank,optionBanks);
                setGlideImage(bankImage, bankImg,optionBanks);
                miniRedirection(bankid);
            }
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Offers camera, gallery or cancel for adding an image. Result request codes are 96 for camera
     * on API 24 and above, 95 below that, and 91 for the gallery.
     */
    private void selectImage() {
        try {
            final CharSequence[] items = {"Camera", "Gallery", "Cancel"};
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("Add Image");
            builder.setCancelable(true);
            builder.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int item) {
                    try {
                        if (items[item].equals("Camera")) {
                            // Clears the scan-camera flag so the permission result is treated as a
                            // plain image capture, not a scan.
                            BalanceEnquiryFragment.setIsScanCameraPermission(BalanceEnquiryFragment.this, false);
                            // Only API 24 and above checks camera and write permissions first. The
                            // older path opens the camera directly.
                            if (Build.VERSION.SDK_INT >= 24) {
                                try {
                                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                        openCameraIntent(96);
                                    } else {
                                        // A denied permission is requested with CAMERA_PERMISSION
                                        // (30). The gallery uses WRITE_STORAGE (31), so the
                                        // permission result can tell which action to resume.
                                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                                    }
                                }  catch (Exception t) {
                                    Crashlytics.logException(t);
                                }
                            } else {
                                try {
                                    openCameraIntentLower(95);
                                }  catch (Exception t) {
                                    Crashlytics.logException(t);
                                }
                            }
                        } else if (items[item].equals("Gallery")) {
                            if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                                sendFileIntent(91);
                            } else {
                                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                            }
                        } else if (items[item].equals("Cancel")) {
                            dialog.dismiss();
                        }
                    }  catch (Exception t) {
                        Crashlytics.logException(t);
                    }
                }
            });
            builder.show();
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Sends a request only after the customer id passes the checks for its type, and only for the
     * balance enquiry response code. Any other response code is posted without checks. The first
     * call creates the CustomDialogNetworkRequest bound to this fragment as the callback. Later
     * calls reuse it, so both halves of the outer if must keep the same checks.
     */
    private void serverCall(final HashMap<String, Object> params, final String url, final String responsecode) {
        try {
            if (request == null) {

                // Checks for the balance call. An Aadhaar selection needs at least 12 characters,
                // with no upper limit here. For any other selection, an empty field gives a VID or
                // UID prompt when the selection name contains "vid" or "uid". A length above 16
                // shows the UID message and a length below 16 shows the VID message. So only
                // exactly 16 characters is sent, for example 16 passes while 15 or 17 are refused.
                if (responsecode.equalsIgnoreCase(Common.RESPONSE_BAL)) {
                    // The type is matched by substring on the lower-cased selection, so "Aadhaar
                    // Number" and "aadhaar" both take this branch. The Aadhaar test runs before
                    // the vid and uid tests.
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            request = new CustomDialogNetworkRequest(this, mContext);
                            request.makePostRequestObjetMap(url, true, params, responsecode, "");
                        }
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() > 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() < 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    } else {
                        request = new CustomDialogNetworkRequest(this, mContext);
                        request.makePostRequestObjetMap(url, true, params, responsecode, "");
                    }
                } else {
                    request = new CustomDialogNetworkRequest(this, mContext);
                    request.makePostRequestObjetMap(url, true, params, responsecode, "");
                }
            } else {
                // Same checks as the first-call branch, but the existing request object is reused.
                if (responsecode.equalsIgnoreCase(Common.RESPONSE_BAL)) {
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            request.makePostRequestObjetMap(url, true, params, responsecode, "");
                        }
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() > 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() < 16) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    } else {
                        request.makePostRequestObjetMap(url, true, params, responsecode, "");
                    }
                } else {
                    request.makePostRequestObjetMap(url, true, params, responsecode, "");
                }
            }
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * If triggerApi is true, a lead-generation call is made with type "LG" and no dialog is shown.
     * Otherwise only the alert with the given message and button text is shown.
     */
    private void serviceNotAvailable(String message, boolean triggerApi, String buttonText, String serviceName) {
        try {
            if(triggerApi) {
                getLeadGenAPI(serviceName,"LG");
            }else{
                AlertManagerKt.showAlertDialog(mContext,"",message,buttonText);
            }
        }  catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public static TextView getTvTips(BalanceEnquiryFragment balanceEnquiryFragment) {
        return balanceEnquiryFragment.tvTips;
    }

    public static void setIsExecuted(BalanceEnquiryFragment balanceEnquiryFragment, boolean isExecuted) {
        balanceEnquiryFragment.isExecuted = isExecuted;
    }

    public static void setIsScanCameraPermission(BalanceEnquiryFragment balanceEnquiryFragment, boolean isScanCameraPermission) {
        balanceEnquiryFragment.isScanCameraPermission = isScanCameraPermission;
    }

    public static void setBluetoothConnected(BalanceEnquiryFragment balanceEnquiryFragment, boolean bluetoothConnected) {
        balanceEnquiryFragment.mBluetoothConnected = bluetoothConnected;
    }

    public static void setProgressDialog(BalanceEnquiryFragment balanceEnquiryFragment, ProgressDialog progressDialog) {
        balanceEnquiryFragment.progressDialog = progressDialog;
    }

    public static void setStatusOTPPassword(BalanceEnquiryFragment balanceEnquiryFragment, Boolean statusOTPPassword) {
        balanceEnquiryFragment.statusOTPPassword = statusOTPPassword;
    }

    private void setupMiniRedirection() {
        String redirectCountold = "";
        String mng_bal_info = "";
        String BE_PROMO_COUNT = "";
        String be_redirect_version_old = "";
        mng_bal_info = PreferenceManager.getDefaultSharedPreferences(mContext).getString("miniredirect_text", "");
        BE_PROMO_COUNT = PreferenceManager.getDefaultSharedPreferences(mContext).getString("BE_PROMO_COUNT_", "");
        redirectCountold = PreferenceManager.getDefaultSharedPreferences(mContext).getString("be_redirect_count_old", "1");
        be_redirect_version_old = PreferenceManager.getDefaultSharedPreferences(mContext).getString("be_redirect_version_old", "-1");

        int BEPromocount = Integer.parseInt(BE_PROMO_COUNT);
        int BEPromoVersionCode = Integer.parseInt(be_redirect_version_old);
        int BERedirectCount = Integer.parseInt(redirectCountold);


        if (BERedirectCount > BEPromocount) {
            mini_includedLayout.setVisibility(View.GONE);
        } else {
            mini_includedLayout.setVisibility(View.VISIBLE);
            TextView maintext = mini_includedLayout.findViewById(in.calnoria.R.id.maintext);
            TextView buttontext = mini_includedLayout.findViewById(in.calnoria.R.id.buttontext);
            LinearLayout llMiniStatement = mini_includedLayout.findViewById(in.calnoria.R.id.llMiniStatement);
            ImageView bannerIcon = mini_includedLayout.findViewById(in.calnoria.R.id.bannerIcon);
            LinearLayout mainLL = mini_includedLayout.findViewById(in.calnoria.R.id.mainLL);

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(in.calnoria.R.drawable.placeholder_bannner)
                    .showImageOnFail(in.calnoria.R.drawable.placeholder_bannner)
                    .cacheOnDisk(true).considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
            String strings[] = mng_bal_info.split("\\|");
            if (strings[0].equalsIgnoreCase("redirectTo")) {
                maintext.setText(Html.fromHtml("" + strings[2]));
                buttontext.setText(strings[3]);

                llMiniStatement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            ((NewAepsActivity) mContext).setRedirectfromBal(selectedBankID, bankSelected, bankNickName, isBankEnabled, bankImage);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } else if (strings[0].equalsIgnoreCase("POPUP")) {
                maintext.setText(Html.fromHtml("" + strings[1]));
                buttontext.setText(strings[3]);
                String finalString = strings[2];
                llMiniStatement.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent("BE POPUP For Bank", "Clicked", "BE POPUP For Bank");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertManagerKt.showAlertDialog(mContext, "", String.valueOf(Html.fromHtml(finalString)));
                    }
                });
            } else if (strings[0].equalsIgnoreCase("INTERSTIAL")) {
                mainLL.setVisibility(View.GONE);
                bannerIcon.setVisibility(View.VISIBLE);
                try {
                    String url = strings[1];
                    ImageLoader.getInstance().displayImage(url, bannerIcon, options);
                } catch (Exception e) {

                }

                bannerIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent("BE Banner For Bank", "Clicked", "BE Banner For Bank");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        BannerDialog dialog = new BannerDialog();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", strings[2]);
                        dialog.setArguments(bundle);
                        dialog.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "");
                    }
                });


            }
            int temp = BERedirectCount;
            temp = temp + 1;

            //redirection count
            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("be_redirect_count_old", "" + temp).commit();


        }
    }

    public static void setBuilder2(BalanceEnquiryFragment bemainFragment, MaterialDialog materialDialog) {
        bemainFragment.builder2 = materialDialog;
    }


    private void showMorphoContactDialog(Context mContext, String contactNumber) {
        try {
            MorphoCustomerCareDialog morphoCustomerCareDialog = new MorphoCustomerCareDialog(mContext, contactNumber);
            morphoCustomerCareDialog.setCallback((positiveBtn, isDialClick) -> {
                if (positiveBtn) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Contacted Customer care", "clicked", "Contacted Customer care");
                    } catch (Exception e) {

                    }
                    try {
                        morphoCustomerCareDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
                if (isDialClick) {
                    try {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01230000000")));
                    } catch (Exception e) {
                        try {
                            Crashlytics.logException(e);
                        } catch (ActivityNotFoundException ae) {
                            ae.printStackTrace();
                        }

                    }
                }
                return null;
            });
            morphoCustomerCareDialog.show();
        } catch (Exception e) {

        }
    }

    public void BankOutageService(String IIN) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(mContext);
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            String token = CommonUtility.getAuth();
            params.put("token", token);
            params.put("iin", IIN);
            params.put("all", false);
            params.put("service", "AEPS");
            params.put("transType", "BE");
            params.put("agg", "ALL");
            AEPSNetworkRequestClass networkRequest = new AEPSNetworkRequestClass(this, mContext);
            String loginURL = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", "");

            networkRequest.makePostRequestObjetMap(loginURL, true, params, Common.RESPONSE_BANK_OUTAGE, "");

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }


    public void BankSelectionForService(int position) {
        try {
            Animation leftside = AnimationUtils.loadAnimation(mContext, in.calnoria.R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(leftside);

            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);

            //Animation
            Animation rightside = AnimationUtils.loadAnimation(mContext, in.calnoria.R.anim.aeps_slide_right);
            selectedLayout.startAnimation(rightside);

            setGlideImage(categoriesBankListPopular.get(position).getLogo(), imgBank, options);

            txtSelectedBank.setText(categoriesBankListPopular.get(position).getBankName());

            selectedBankID = categoriesBankListPopular.get(position).getBankID();
            bankSelected = categoriesBankListPopular.get(position).getBankName();
            bankNickName = categoriesBankListPopular.get(position).getNickName();
            isBankEnabled = categoriesBankListPopular.get(position).getIsEnabled();

            try {
                bankImage = categoriesBankListPopular.get(position).getLogo();
                miniRedirection(selectedBankID);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
            ((NewAepsActivity) mContext).selectedBankName = bankSelected;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    // PRINTER IMPLEMENTATION


    public void Print() {
        try {
            if (!progress.isShowing())
                progress.show();

        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
                return;
            }
        }

        try {
            try {
                try {
                    mService.sendMessage(BitmapFactory.decodeResource(this.getResources(), in.calnoria.R.drawable.rbl_m), "\u001Ba\u0001" + "" + "Thank You!!\n\n\n", "GBK");

                    TransactingBank = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator", "");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                progress.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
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
    }

    public void Printer() {
        try {
            progress = new ProgressDialog(mContext);
            progress.setMessage(getString(in.calnoria.R.string.connection_blue));
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            try {
                if (dialogprinter != null && dialogprinter.isShowing())
                    dialogprinter.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Give up on the connection attempt after 50 seconds
            Runnable progressRunnable = new Runnable() {
                @Override
                public void run() {
                    if (progress.isShowing()) {
                        if (progress != null) {
                            progress.cancel();
                            BalanceEnquiryFragment.this.printerConnectionError();
                        }
                    }
                }
            };
            Handler pdCanceller = new Handler();
            pdCanceller.postDelayed(progressRunnable, 50000);

            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
            Device_mac = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
            if (!mBluetoothAdapter.isEnabled()) {
                // Request use bluetooth

                if (!mService.isBTopen()) {
                    Intent intent_open = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent_open, 22222);
                }
                progress.dismiss();
            } else {
                if (Device_mac == null || Device_mac.isEmpty()) {
                    // Please select a device
                    Intent intent = new Intent(mContext, DeviceListActivity.class);
                    startActivityForResult(intent, 11111);
                    try {
                        if (progress != null && progress.isShowing()) {
                            progress.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    if (mBluetoothAdapter.isEnabled()) {

                        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
                        // If there are paired devices
                        if (pairedDevices != null && pairedDevices.size() > 0) {
                            // Loop through paired devices
                            for (BluetoothDevice device : pairedDevices) {
                                address = device.getAddress();

                                BluetoothClass mBluetoothClass = device.getBluetoothClass();

                                if (Device_mac.equalsIgnoreCase(address)) {
                                    mBluetoothConnected = true;
                                    try {
                                        String macadd = address.substring(0, 9);
                                        if (macadd.equalsIgnoreCase("00:04:3E:")) {
                                            iOption = 1;
                                            mChatService.connect(device);
                                            break;
                                        } else if (macadd.equals("66:22:05:") ||
                                                macadd.equalsIgnoreCase("DC:0D:30:") ||
                                                macadd.equalsIgnoreCase("00:1B:10:") || mBluetoothClass.toString().equalsIgnoreCase("4d5e1a") ||
                                                String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") ||
                                                mService.getDevByMac(address).getName().toString().contains("MT580P") ||
                                                mService.getDevByMac(address).getName().toString().contains("MT580P-LE")
                                                || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")
                                                || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                            // Known printer: connect through the Hoin printer library
                                            try {
                                                mHoinPrinter = HoinPrinter.getInstance(((NewAepsActivity) mContext), 1, (NewAepsActivity) mContext);
                                                mHoinPrinter.switchType(false);
                                                try {
                                                    if (mService != null)
                                                        mdevicenew = mService.getDevByMac(address);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                try {
                                                    mHoinPrinter.connect(address);

                                                } catch (Exception e) {
                                                    try {
                                                        Crashlytics.logException(e);
                                                    } catch (Exception e1) {
                                                        Crashlytics.logException(e1);
                                                    }
                                                }
                                            } catch (Exception e) {
                                                try {
                                                    Crashlytics.logException(e);
                                                } catch (Exception e1) {
                                                    Crashlytics.logException(e1);
                                                }
                                            }
                                        } else {

                                            PreferenceManager.getDefaultSharedPreferences(mContext)
                                                    .edit()
                                                    .putString("Last connected printer1", "")
                                                    .apply();
                                            Toast.makeText(mContext,
                                                    "Please select a valid printer", 1).show();

                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            break;
                                        }
                                        break;

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        break;
                                    }

                                }
                            }

                            if (!mBluetoothConnected) {
                                Intent intent = new Intent(mContext, DeviceListActivity.class);
                                startActivityForResult(intent, 11111);

                                try {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                        } else {
                            // There are no paired devices - go to paired menu
                            Intent intent = new Intent(mContext, DeviceListActivity.class);
                            startActivityForResult(intent, 11111);

                            try {
                                if (progress != null && progress.isShowing()) {
                                    progress.dismiss();
                                }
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
    public void ProcessImage(Uri selectedImage) {
        try {
            Bitmap bitmap;
            bitmap = MediaStore.Images.Media.getBitmap(mContext.getContentResolver(), selectedImage);
            File file = new File(mContext.getExternalFilesDir(null), "photo_cme.jpg");
            FileOutputStream ostream = null;
            try {
                ostream = new FileOutputStream(file);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, ostream);
                ostream.flush();
                ostream.close();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                String path = mContext.getExternalFilesDir(null) + "/photo_cme.jpg";
                new ProceesImageAsync().execute(path);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the digital ID coach mark after a short delay when the digital ID flag is on and the coach marks were not shown yet.
     */
    public void buttonScanDigitalId() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    String s = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
                    if (s != null && s.equalsIgnoreCase("Y")) {
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("AEPS_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                            ((NewAepsActivity) mContext).showDigitalCoachMark(getBtnDigitalId(BalanceEnquiryFragment.this));
                        }
                    }

                }
            }, 500);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * This Method is responsible to validate the Morpho RDSERVICES is Installed or Not , on the Basis of that Biometric authentication is initiated.
     */
    public void checkParams() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkMorphoRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        intent1.setPackage("com.scl.rdservice");
                        startActivityForResult(intent1, 1002);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void checkParamsAratek() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkAratekRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String pidOptions = getPIDOptionsAratik();
                        pidOptions = pidOptions.trim();
                        if (pidOptions != null) {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("co.aratek.asix_gms.rdservice");
                            intent.putExtra("PID_OPTIONS", pidOptions);
                            startActivityForResult(intent, 1003);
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

    public void checkParamsNext() {
        try {
            if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice")) {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkNextRDServices();
            } else {
                try {
                    String pidOptions = getPIDOptionsNext();
                    if (pidOptions != null) {
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.setPackage("com.nextbiometrics.onetouchrdservice");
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


    public void checkParamsPrecision() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkPrecisionRDServices();
        } else {
            try {
                Intent intent1 = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent1.setPackage("com.precision.pb510.rdservice");
                startActivityForResult(intent1, 3333);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void checkParamsSecugen() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkSecugenRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String pidOptions = getPIDOptionsSecugen();
                        Intent intent = new Intent();
                        intent.setPackage("com.secugen.rdservice");
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra("PID_OPTIONS", pidOptions);
                        startActivityForResult(intent, 4445);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void checkParamsTatvik() {
        if (!spice.mudra.utils.CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkTatvikRDServices();

        } else {

            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        String pidOptions = getPIDOptionsTatvik();
                        if (pidOptions != null) {
                            Intent intent = new Intent();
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

    /**
     * Parses the RD service PID data response and passes its values on for the balance enquiry request.
     *
     * @param piddataxml The raw PID data response.
     */

    public String createAuthXMLRegistered(String piddataxml) {
        Document doc = null;
        try {

            ByteArrayInputStream is = new ByteArrayInputStream(piddataxml.getBytes());
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();

            factory.setIgnoringComments(true);
            DocumentBuilder builder = factory.newDocumentBuilder();
            doc = builder.parse(is);

            String errCode = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
            if (errCode.equals("1")) {
                doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
            } else {


                String fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();


                String fType = null;
                String nmPoints = null;
                String qScore = null;
                String errInfo = null;
                String data = null;
                String skey = null;
                String ci = null;
                String hmac = null;
                String type = null;
                String dpId = null;
                String rdsId = null;
                String rdsVer = null;
                String dc = null;
                String mi = null;
                String mc = null;


                try {

                    fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();

                    if (fCount == null || fCount.equalsIgnoreCase("")) {
                        fCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_BE", "");
                    }
                    fType = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent();
                    if (fType == null || fType.equalsIgnoreCase("")) {
                        fType = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_BE", "");
                    }
                    nmPoints = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
                    qScore = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();

                    errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();

                } catch (DOMException e) {
                    e.printStackTrace();

                }


                data = doc.getElementsByTagName("Data").item(0).getTextContent();
                skey = doc.getElementsByTagName("Skey").item(0).getTextContent();
                ci = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                hmac = doc.getElementsByTagName("Hmac").item(0).getTextContent();
                type = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();


                dpId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                rdsId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                rdsVer = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                dc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
                mi = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
                mc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();


                String productSerial = null;
                try {
                    NodeList parameter = doc.getElementsByTagName("Param");

                    for (int temp = 0; temp < parameter.getLength(); temp++) {
                        System.out.println("Size " + parameter.getLength());
                        Node nNode = parameter.item(temp);


                        if (nNode.getNodeType() == Node.ELEMENT_NODE) {

                            Element eElement = (Element) nNode;

                            try {
                                if (eElement.getAttribute("name").equalsIgnoreCase("DeviceSerial")) {
                                    productSerial = eElement.getAttribute("value");
                                    break;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }


                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                if (errCode.equalsIgnoreCase("0")) {
                    try {
                        getParamsforBalanceEvolute(hmac, ci, rdsId, skey, data, dpId, rdsVer, dc, mi, mc, type, productSerial, errInfo, errCode, fType, fCount, nmPoints, qScore, piddataxml);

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

    /**
     * Creates the operator database.
     */
    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException ioe) {
        }

    }

    /**
     * Handles the scanned digital ID QR data: selects the Aadhaar option, fetches the digital ID details and fills in the Aadhaar number when present.
     */
    public void digitalQrCode(String data) {
        try {
            JSONObject qrJson = new JSONObject(data);
            digitalId = qrJson.optString("digitalId");
            if (digitalId != null && digitalId.length() > 0) {
                try {
                    int size = popUpContents.length;
                    for (int i = 0; i < size; i++) {
                        if ((popUpContents[i].equalsIgnoreCase("aadhaar") || popUpContents[i].equalsIgnoreCase("aadhaar number"))) {
                            aadhaarSelectedValue = popUpContents[i];
                            View clickVIew = listViewOptions.getAdapter().getView(0, null, null);
                            listViewOptions.performItemClick(clickVIew, i, listViewOptions.getAdapter().getItemId(0));
                            displayValueEdt.setOnClickListener(null);
                            break;
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    MudraApplication.setGoogleEventConsumer("AEPS BE Digital ID initiated", "initiated", "AEPS BE Digital Id initiated");
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }

                // Requests the details of the scanned digital ID.
                try {
                    String url = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> stringHashMap = CommonUtility.getCustomHeaderParams(mContext);
                    NetworkRequestClass obj = new NetworkRequestClass(BalanceEnquiryFragment.this, mContext);
                    obj.makeGetRequestObject(stringHashMap, url, true, "PATCH_RESPONSE", "Please wait!");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    String aadhaarNo = qrJson.optString("aadhaarNo");
                    if (aadhaarNo != null && aadhaarNo.length() > 0) {
                        try {
                            MudraApplication.setGoogleEventConsumer("AEPS BE Aadhar number fetched", "initiated", "AEPS BE Aadhar number fetched");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        aid_no.setEnabled(false);
                        aid_no.setClickable(false);
                        aid_no.setText(aadhaarNo);
                        imgScanQr.setOnClickListener(null);
                        dldAadhaarFound = "Y";
                    } else {
                        try {
                            MudraApplication.setGoogleEventConsumer("AEPS BE Aadhar number not fetched", "initiated", "AEPS BE Aadhar number not fetched");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        dldAadhaarFound = "N";
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                digitalId = "";
                dldAadhaarFound = "N";
                try {
                    AlertManagerKt.showAlertDialog(BalanceEnquiryFragment.this, "", getString(R.string.invalid_qr_code));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Toast.makeText(mContext, "Invalid QR code", Toast.LENGTH_LONG).show();
            tvClearDigitalId.performLongClick();
            Crashlytics.logException(e);
        }
    }


    public void errorMessageDialog(String msg) {
        try {
            AlertManagerKt.showAlertDialog(BalanceEnquiryFragment.this, "", msg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Throws nothing to the caller. Any exception in the outer block, such as a null field on
     * pidDta or its nested objects, is logged and no request is sent.
     */
    public void getParamsforBalance(PidData pidDta, String deviceName) {
        try {
            // Kept in its own try so an analytics failure cannot stop the enquiry.
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The mobile number is trimmed here, while the Aadhaar number at the encrypt step
            // below is sent as typed.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            // Preference reads default to an empty string, so a missing key is sent as "" rather
            // than being left out.
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

            String FFactor = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "");
            params.put("freshnessFactor", FFactor);

            String csrID = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, "");
            params.put("csrId", csrID);

            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            // Uses the same key source as the PID data block below. Changing one without the other
            // would send values encrypted differently.
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);

            // Sent empty because a balance enquiry carries no amount. The key itself is still
            // included.
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", pidDta._Data.type);
            params.put("udf1", CommonUtility.getAuth());
            // trim() throws on a null value. That aborts the whole request through the outer
            // catch.
            String hmac = pidDta._Hmac.trim();

            params.put("hmac", hmac);
            // Normalises the digits so the value always uses ASCII numerals, whatever the device
            // locale rendered.
            String ci = CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString());
            params.put("ci", ci);
            String rdsId = pidDta._DeviceInfo.rdsId;
            params.put("rdsId", rdsId);
            String sKey = pidDta._Skey.value;
            params.put("skey", sKey);
            String rdsVer = pidDta._DeviceInfo.rdsVer;
            params.put("rdsVer", rdsVer);
            String dpId = pidDta._DeviceInfo.dpId;
            params.put("dpid", dpId);
            String dc = pidDta._DeviceInfo.dc;
            params.put("dc", dc);
            String mi = pidDta._DeviceInfo.mi;
            params.put("mi", mi);
            // As with hmac, a null mc aborts the request rather than sending an empty value.
            String mc = pidDta._DeviceInfo.mc.trim();
            params.put("mc", mc);
            // udc is sent with the same value as dc.
            params.put("udc", dc);

            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            params.put("transType", "BE");

            // This inner try only guards the biometric fields. If one of them throws, the keys
            // after it are never added, yet the request is still sent without them. Keep pidBlock
            // first so it survives such a failure.
            try {
                params.put("pidBlock", pidDataBlock);

                // When the PID response leaves a value empty, fall back to the one saved for the device
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase("")) {
                    // Uses the response's value whenever it is non-empty. The device-specific
                    // saved value is only read when this is null or "".
                    params.put("fCount", pidDta._Resp.fCount);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_BE", "");
                    params.put("fCount", fcount);
                }

                // Same fallback rule as fCount, using the per-device saved finger type.
                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
                    params.put("fType", pidDta._Resp.fType);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_BE", "");
                    params.put("fType", ftype);
                }


                // Same fallback rule, using the per-device saved i-count.
                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
                    params.put("iCount", pidDta._Resp.iCount);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_BE", "");
                    params.put("iCount", fcount);
                }

                // Same fallback rule, using the per-device saved i-type.
                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
                    params.put("iType", pidDta._Resp.iType);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_type&^%_BE", "");
                    params.put("iType", ftype);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_BE", "");
                    params.put("iType", ftype);
                }

                // Copied without a null check, so a missing value is put into the map as null.
                params.put("NmPoints", pidDta._Resp.nmPoints);

                // Same fallback rule, using the per-device saved p-count.
                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
                    params.put("pCount", pidDta._Resp.pCount);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_BE", "");
                    params.put("pCount", fcount);
                }

                // Same fallback rule, using the per-device saved p-type.
                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
                    params.put("pType", pidDta._Resp.pType);
                } else if (deviceName.equalsIgnoreCase("MANTRA")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_type&^%_BE", "");
                    params.put("pType", ftype);
                } else if (deviceName.equalsIgnoreCase("ARATEK")) {
                    String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_BE", "");
                    params.put("pType", ftype);
                }

                // These three fields come straight from the response with no fallback. A null here
                // is sent as null.
                params.put("qScore", pidDta._Resp.qScore);
                params.put("errInfo", pidDta._Resp.errInfo);
                params.put("errorCode", pidDta._Resp.errCode);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Scans all additional device info entries. The name is matched case-insensitively
            // against either "srno" or "serialNo". If several entries match, the last one wins. If
            // none match, srNo is absent. A null add_info or params list throws and aborts the
            // request.
            for (int i = 0; i < pidDta._DeviceInfo.add_info.params.size(); i++) {
                if (pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno") || pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("serialNo")) {
                    params.put("srNo", pidDta._DeviceInfo.add_info.params.get(i).value);
                }
            }
            // Reached only when nothing in the outer block threw. The response is routed back
            // through the VolleyResponse callback under Common.RESPONSE_BAL.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_BAL);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Builds and sends the balance request for an Aratek capture. Any exception in building the
     * map is only logged to Crashlytics, and then no request is sent.
     */
    public  void getParamsforBalanceAratek(PidDataAratek pidDta, String iin) {

        // Analytics sits in its own try so that a failure there never stops the request below.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Common device and app fields come from here, keyed to the trimmed mobile number.
            // Every put below adds to or overrides that map.
            HashMap<String, Object> params1 = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            params1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params1.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params1.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // Fixed values for a first, non-void attempt.
            params1.put("resentCount", "1");
            params1.put("voidTxn", "false");
            // The Aadhaar number leaves the device only in encrypted form, using the same key as
            // the PID data below.
            params1.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params1.put("bankName", selectedBankID);
            // A balance enquiry moves no money, so the amount is sent empty.
            params1.put("amount", "");
            params1.put("bav", "FPD");
            params1.put("type", pidDta._Data.type);

            params1.put("udf1", CommonUtility.getAuth());
            params1.put("hmac", pidDta._Hmac.trim());
            // Converts the ci value to English digits first, so a locale with other numerals still
            // sends ASCII digits.
            params1.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));

            params1.put("rdsId", pidDta._DeviceInfo.rdsId);
            params1.put("skey", pidDta._Skey.value);
            params1.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            params1.put("dpid", pidDta._DeviceInfo.dpId);
            params1.put("dc", pidDta._DeviceInfo.dc);
            params1.put("mi", pidDta._DeviceInfo.mi);
            // trim() on a null mc throws NullPointerException. The outer catch then swallows it
            // and the request is not sent.
            params1.put("mc", pidDta._DeviceInfo.mc.trim());
            params1.put("udc", pidDta._DeviceInfo.dc);//udc tag fill from dc

            params1.put("requestApp", "SM");
            params1.put("aepsTransValue", aadhaarSelectedValue);
            params1.put("digitalId", digitalId);
            params1.put("dldAadhaarFound", dldAadhaarFound);

            params1.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));

            params1.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            params1.put("transType", "BE");

            // This inner try keeps a bad optional PID field from cancelling the whole call. Fields
            // put before the failure stay in the map, later ones are left out, and the request
            // still goes.
            try {
                params1.put("pidBlock", pidDataBlock);
                //Extra PID parameters, falling back to saved values when the device sends none
                if (pidDta._Resp.fCount!=null && !pidDta._Resp.fCount.equalsIgnoreCase(""))
                    params1.put("fCount", pidDta._Resp.fCount);
                else
                    params1.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_BE", ""));
                // When fType is empty, iCount is filled from preferences instead, and fType is not
                // put at all.
                if (pidDta._Resp.fType!=null && !pidDta._Resp.fType.equalsIgnoreCase(""))
                    params1.put("fType", pidDta._Resp.fType);
                else
                    params1.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_BE", ""));
                if (pidDta._Resp.iType!=null && !pidDta._Resp.iType.equalsIgnoreCase(""))
                    params1.put("iType", pidDta._Resp.iType);
                else
                    params1.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_BE", ""));

                // nmPoints, qScore, errInfo and errCode have no saved fallback. They go exactly as
                // the device returned them, null included.
                params1.put("NmPoints", pidDta._Resp.nmPoints);
                if (pidDta._Resp.pCount!=null && !pidDta._Resp.pCount.equalsIgnoreCase(""))
                    params1.put("pCount", pidDta._Resp.pCount);
                else
                    params1.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_BE", ""));
                if (pidDta._Resp.pType!=null && !pidDta._Resp.pType.equalsIgnoreCase(""))
                    params1.put("pType", pidDta._Resp.pType);
                else
                    params1.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_BE", ""));
                params1.put("qScore", pidDta._Resp.qScore);

                params1.put("errInfo", pidDta._Resp.errInfo);
                params1.put("errorCode", pidDta._Resp.errCode);

                // The serial number reuses the device code dc, the same value sent as dc and udc.
                params1.put("srNo", pidDta._DeviceInfo.dc);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // RESPONSE_BAL tags the reply so the VolleyResponse callback can tell it is a balance
            // result.
            serverCall(params1,Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_BAL);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Evolute version of the Aratek request, with the device values passed as separate strings.
     * The shared fields match the Aratek request, but srNo comes from the srno argument rather
     * than from dc. The pidDataBlock parameter shadows the field of the same name.
     */
    public void getParamsforBalanceEvolute(final String authHmac, final String authSkeyci
            , final String authRdsId, final String authSkey,
                                           final String authData, final String authDpId,
                                           final String authRdsVer, final String authDc,
                                           final String authMi, final String authMc, final String authType,final String srno
            ,final String errInfo,final String errCode,
                                           final String fType, final String fCount,
                                           final String nmPoints, final String qScore, String pidDataBlock) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Evolute EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            HashMap<String, Object> params1 = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());

            params1.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params1.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params1.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params1.put("resentCount", "1");
            params1.put("voidTxn", "false");
            params1.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params1.put("bankName", selectedBankID);
            params1.put("amount", "");
            params1.put("bav", "FPD");
            params1.put("type", authType);

            params1.put("udf1", CommonUtility.getAuth());
            params1.put("hmac", authHmac);
            params1.put("ci", CommonUtility.convertToEnglishDigits(authSkeyci));

            params1.put("rdsId", authRdsId);
            params1.put("skey", authSkey);
            params1.put("rdsVer", authRdsVer);
            params1.put("dpid", authDpId);
            params1.put("dc", authDc);
            params1.put("mi", authMi);
            // A null authMc throws here, and the request is then dropped by the outer catch.
            params1.put("mc", authMc.trim());
            params1.put("udc", authDc);//udc tag fill from dc

            params1.put("requestApp", "SM");
            params1.put("aepsTransValue", aadhaarSelectedValue);
            params1.put("digitalId", digitalId);
            params1.put("dldAadhaarFound", dldAadhaarFound);

            params1.put("data", CommonUtility.encryptData(authData, CommonUtility.getEncKey()));

            params1.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            // srNo is put outside the inner try, so its value is always part of the request that
            // is sent.
            params1.put("srNo",srno);

            params1.put("transType", "BE");

            try {
                //pidDataBlock parameters sending
                params1.put("pidBlock", pidDataBlock);

                params1.put("fCount", fCount);
                params1.put("fType", fType);
                // For Evolute, the iCount, iType, pCount and pType values always come from
                // preferences. An unset key sends an empty string.
                params1.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_BE", ""));
                params1.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_BE", ""));
                params1.put("NmPoints", nmPoints);
                params1.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_BE", ""));
                params1.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_BE", ""));
                params1.put("qScore", qScore);

                params1.put("errInfo", errInfo);
                params1.put("errorCode", errCode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            serverCall(params1,Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_BAL);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Builds the balance enquiry request from a Morpho capture. Any exception, including a null
     * piData or a null device info, is logged to Crashlytics and no request is sent.
     */
    public void getParamsforBalanceMorpho(PidDataMorpho piData)
    {
        // Analytics is in its own try block so that a failure there never stops the request below.
        try
        {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Morpho EKYC Balance Enquiry", "Fetched","EKYC Balance Enquiry");
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        try
        {
            HashMap<String, Object> map_be = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,mobileNo.getText().toString().trim());
            map_be.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map_be.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            map_be.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID,""));
            map_be.put("resentCount","1");
            map_be.put("voidTxn","false");
            // The Aadhaar number goes out encrypted with the same key as the PID data block below.
            map_be.put("aadhaarNumber",CommonUtility.encryptData(aid_no.getText().toString(),CommonUtility.getEncKey()));
            map_be.put("bankName",selectedBankID);
            // The amount is sent empty because a balance enquiry moves no money.
            map_be.put("amount","");
            map_be.put("bav","FPD");
            map_be.put("type",piData.getDataEncData().getType());
            map_be.put("udf1",CommonUtility.getAuth());
            map_be.put("hmac",piData.getHmac());
            map_be.put("ci",CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi().toString()));
            map_be.put("rdsId",piData.getDataDeviceInfo().getRdsid());
            map_be.put("skey",piData.getDataSkey().getSkeyValue());
            map_be.put("rdsVer",piData.getDataDeviceInfo().getRdsver());
            map_be.put("dpid",piData.getDataDeviceInfo().getDpId());
            map_be.put("dc",piData.getDataDeviceInfo().getDc());
            map_be.put("mi",piData.getDataDeviceInfo().getMi());
            // Trimmed because mc is the only device field with surrounding whitespace removed; a
            // null value throws and aborts the whole request.
            map_be.put("mc",piData.getDataDeviceInfo().getMc().trim());
            // udc takes the same getDc value as dc.
            map_be.put("udc",piData.getDataDeviceInfo().getDc());
            map_be.put("requestApp", "SM");
            map_be.put("aepsTransValue", aadhaarSelectedValue);
            map_be.put("digitalId", digitalId);
            map_be.put("dldAadhaarFound", dldAadhaarFound);
            map_be.put("data",CommonUtility.encryptData(piData.getDataEncData().getEncDataValue(),CommonUtility.getEncKey()));
            map_be.put("agre",PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            map_be.put("transType", "BE");
            // This inner block catches its own errors. If getPidDataResponse fails, the request is
            // still sent without the biometric counts, types and scores, instead of being dropped.
            try
            {
                map_be.put("pidBlock", pidDataBlock);
                // Each count and type prefers the value from the capture response. When that value
                // is null or empty it falls back to the stored preference with the matching
                // suffix, and then to an empty string.
                if (piData.getPidDataResponse().getfCount() != null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase(""))
                {
                    map_be.put("fCount", piData.getPidDataResponse().getfCount());
                } else
                {
                    map_be.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_BE", ""));
                }

                if (piData.getPidDataResponse().getfType() != null && !piData.getPidDataResponse().getfType().equalsIgnoreCase(""))
                    map_be.put("fType", piData.getPidDataResponse().getfType());
                else
                {
                    map_be.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_BE", ""));
                }
                if (piData.getPidDataResponse().getiCount() != null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase(""))
                {
                    map_be.put("iCount", piData.getPidDataResponse().getiCount());
                } else
                {
                    map_be.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_BE", ""));
                }

                if (piData.getPidDataResponse().getiType() != null && !piData.getPidDataResponse().getiType().equalsIgnoreCase(""))
                    map_be.put("iType", piData.getPidDataResponse().getiType());
                else
                {
                    map_be.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_BE", ""));
                }
                // NmPoints, qScore, errInfo and errorCode have no fallback and are copied as
                // returned, null included.
                map_be.put("NmPoints", piData.getPidDataResponse().getNmPoints());
                if (piData.getPidDataResponse().getpCount() != null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase(""))
                {
                    map_be.put("pCount", piData.getPidDataResponse().getpCount());
                } else
                {
                    map_be.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_BE", ""));
                }
                if (piData.getPidDataResponse().getpType() != null && !piData.getPidDataResponse().getpType().equalsIgnoreCase(""))
                {
                    map_be.put("pType", piData.getPidDataResponse().getpType());
                } else
                {
                    map_be.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_BE", ""));
                }
                map_be.put("qScore", piData.getPidDataResponse().getqScore());
                map_be.put("errInfo", piData.getPidDataResponse().getErrInfo());
                map_be.put("errorCode", piData.getPidDataResponse().getErrCode());
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            // The loop does not stop at the first match, so if several params are named srno,
            // ignoring case, the last one wins. When none match, srNo is never put in the map.
            for (int x = 0; x < piData.getDataDeviceInfo().getAdd_info().params.size(); x++)
            {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(x).name.equalsIgnoreCase("srno"))
                    map_be.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(x).value);
            }
            serverCall(map_be, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_BAL);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the CSR credentials for AEPS login. The phone number comes from the stored user
     * mobile, not from the mobileNo field.
     */
    public void getParamsforLogin(String csrId, String csrPwd)
    {
        try
        {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Mantra AEPS Login", "Fetched","AEPS Login");
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        try
        {
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId",PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("csrId",csrId);
            params.put("csrPassword",csrPwd);
            // freshnessFactor here is the current time in milliseconds, while the balance request
            // reuses the stored FFactor value.
            params.put("freshnessFactor",String.valueOf(System.currentTimeMillis()));
            params.put("udf1",CommonUtility.getAuth());
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            serverCall(params, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }

    }

    /**
     * Asks the server to acknowledge the transaction and send the receipt by SMS to mobNo. Consent
     * is always sent as Y.
     */
    public void getParamsforReceipt(String transID)
    {
        try
        {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Balance enquiry send sms", "Fetched","Balance enquiry send sms");
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        try
        {
            // Uses getBasicUrlParamsAEPS, not the DeviceInfo variant, because this request carries
            // no capture data.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPS(mContext,PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("custRmks","");
            params.put("custEmail","");
            params.put("custMno",mobNo);
            params.put("transId", transID);
            params.put("token",CommonUtility.getAuth());
            params.put("udf3", "RBL");
            params.put("smsConsent","Y");
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            serverCall(params, Constants.CORE_URL_OTP_TEMP + "aeps/trans/ack", Common.RESPONSE_RECEIPT);
        }
        catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }
    /**
     * Returns false as soon as one permission is not granted. Below Android M, or when the context
     * or the permissions array is null, it returns true without checking anything, and an empty
     * array also gives true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions)
            {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Looks up every view, wires listeners and applies the server-driven preference flags for the
     * balance enquiry screen. Most steps sit in their own try block, so one failing step is logged
     * and the rest still run. A failure outside those blocks skips everything after it, up to the
     * consent section at the end.
     */
    public void initViews(View view)
    {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            amount = view.findViewById(R.id.transaction_amt);
            mobileNo = view.findViewById(R.id.mobileNo);
            aid_no = view.findViewById(R.id.aid_no);
            btnStartCapture = view.findViewById(R.id.btnStartCapture); // initializing the button
            txtSelectBank = view.findViewById(R.id.txtSelectBank);
            mobleNumberTick = view.findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick = view.findViewById(R.id.aadhaarNumberTick);
            gotoHistory = view.findViewById(R.id.gotoHistory);
            imgBankLogo = view.findViewById(R.id.imgBankLogo);
            ll_cardamount = view.findViewById(R.id.ll_cardamount);
            viewView = view.findViewById(R.id.viewView);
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
            txtAdvisory = view.findViewById(R.id.txtAdvisory);
            txtBanknameOne = view.findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = view.findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = view.findViewById(R.id.txtBanknameThree);
            txtBanknameFour = view.findViewById(R.id.txtBanknameFour);
            txtBanknameFive = view.findViewById(R.id.txtBanknameFive);
            tvDigViganForm=view.findViewById(R.id.tvDigViganForm);
            mini_includedLayout=view.findViewById(R.id.mini_redirectView);
            //-----------digital Td-------------------
            btnDigitalId=view.findViewById(R.id.tvDigitalTd);
            String digiIdStatus = PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("DIGI_ID_AEPS_FLAG", "");
            // Only the exact flag value Y (any case) shows the digital ID button. A missing
            // preference defaults to empty and hides it.
            if (digiIdStatus != null && !digiIdStatus.equalsIgnoreCase("") && digiIdStatus.equalsIgnoreCase("Y")){
                btnDigitalId.setVisibility(View.VISIBLE);
                // The activity is asked for its fragment only once the tutorial flag has been
                // stored as false. A missing flag defaults to true and skips the call.
                if (pref.getBoolean("dacs_tutorial_key", true)){}else {
                    ((NewAepsActivity) mContext).getWhichFragment();
                }
            } else {
                btnDigitalId.setVisibility(View.GONE);
            }
            tvClearDigitalId=view.findViewById(R.id.tvClearDigitalId);
            btnDigitalId.setOnClickListener(this);
            tvClearDigitalId.setOnClickListener(this);
            //----------------------------------------
            //------------------binding --------------------------
            try {
                // If the binding views are missing, bindingLL stays null. Setting its listener
                // then throws and is caught by the outer try below.
                bindingLL=view.findViewById(R.id.bindingLL);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                try {
                    bindingText=view.findViewById(R.id.bindingText);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                bindingLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent("Binded device list screen from balance enq","Binded device list screen","Binded device list screen");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // commit() writes synchronously, so both flags are stored before the
                            // device list screen starts and reads them.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception ex) {
                            }
                        }
                        try {
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "Bottom").commit();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            Intent intent= new Intent(mContext, MyDeviceListActivity.class);
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            //----------------------------------------------------

            selectedLayout = view.findViewById(R.id.selectedLayout);
            popularBankLayout = view.findViewById(R.id.popularBankLayout);
            txtSelectedBank = view.findViewById(R.id.txtSelectedBank);
            change_rel = view.findViewById(R.id.change_rel);
            imgBank = view.findViewById(R.id.imgBank);
            llSpinner = view.findViewById(R.id.llSpinner);
            selectedBankNameNew = view.findViewById(R.id.selectedBankNameNew);
            bankImg = view.findViewById(R.id.bankImg);
            aadhaarTxt = view.findViewById(R.id.aadhaarTxt);
            imgScanQr = view.findViewById(R.id.imgScanQr);
            tilAadhaarNumber = view.findViewById(R.id.tilAadhaarNumber);
            aadhaarHintTxt = view.findViewById(R.id.aadhaarHintTxt);
            displayValueEdt = view.findViewById(R.id.displayValueEdt);
            constraintToolTip = (RelativeLayout) view.findViewById(R.id.constraintToolTip);
            tvTips = (TextView) view.findViewById(R.id.tvTips);

            try {
                llSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BankListActivity.class);
                        intent.putExtra("SERVICE_TYPE","BE");
                        // The bank chosen in BankListActivity comes back under request code 101,
                        // with "BE" telling that list which service it serves.
                        startActivityForResult(intent, 101);
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The logo is loaded only when the flag is Y. A missing flag defaults to empty,
                // which skips the load.
                if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")){
                    setGlideImage(pref.getString("aeps_bank_logo", ""),imgBankLogo,options);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The language preference defaults to Hindi here. Any language other than English,
            // Hindi or Marathi leaves the layout's default history icon in place.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF))
            {
                gotoHistory.setImageResource(R.drawable.fab_history);
            }
            else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) || pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF))
            {
                gotoHistory.setImageResource(R.drawable.fab_hin);
            }
            try {
                recyclerViewOffers = view.findViewById(R.id.recyclerViewOffers);
                if (PreferenceManager.getDefaultSharedPreferences(mContext).
                        getStringSet("aeps_bal_OFFERS", null) != null) {
                    // The stored set has no fixed order, so the order of the offer cards can
                    // differ between launches.
                    Set<String> getSystemSet = PreferenceManager.getDefaultSharedPreferences(mContext).
                            getStringSet("aeps_bal_OFFERS", null);
                    getOffers = new ArrayList<>();
                    getOffers.addAll(getSystemSet);
                }
                if (getOffers != null && getOffers.size() > 0) {
                    // When the first offer string is empty, no adapter is set, but the list stays
                    // visible.
                    if (getOffers.get(0).length() > 0) {
                        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        adap = new OffersSpecificServiceAdapter(mContext, getOffers, "Balance enquiry offer");
                        adap.setHasStableIds(true);
                        recyclerViewOffers.setAdapter(adap);
                    }
                } else
                    recyclerViewOffers.setVisibility(View.GONE);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            outLay = view.findViewById(R.id.outLay);
            serviceFeasiblity = view.findViewById(R.id.serviceFeasiblity);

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


            // Only a flag of Y enables the balance enquiry form. Any other value shows the server
            // message from aeps_b_message in its place.
            String feature = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_b_enabled","");
            if (feature != null && feature.equalsIgnoreCase("Y")){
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
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+ "- Check Balance not available","AEPS", PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_b_message",""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                outLay.setVisibility(View.VISIBLE);
                serviceFeasiblity.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_b_message",""));
            }


            try {
                // The preference is a pipe-separated list. Index 0 is the Y flag, 1 is the
                // advisory HTML, 2 is the page URL loaded in the dialog, and 3 is the PDF download
                // URL. An empty preference splits into a single empty element, so the text stays
                // hidden, but the click listener is still attached.
                advisoryTextList = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "").split("\\|");
                if (advisoryTextList !=null && advisoryTextList.length>0) {
                    if (advisoryTextList[0].equalsIgnoreCase("Y")){
                        txtAdvisory.setVisibility(View.VISIBLE);
                        txtAdvisory.setText(Html.fromHtml(""+ advisoryTextList[1]));
                    }
                    txtAdvisory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text clicked", "Clicked", " Advisory text clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                            LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                            View dialogView = inflater.inflate(R.layout.advisory_text_layout, null);
                            dialogBuilder.setView(dialogView);
                            final WebView webView = (WebView) dialogView.findViewById(R.id.webViewAdvisory);
                            final Button downloadAdvisory = (Button) dialogView.findViewById(R.id.btnDownloadAdvisory);
                            final ProgressBar progressBarweb = (ProgressBar) dialogView.findViewById(R.id.progressBarweb);
                            final ImageView cross = (ImageView)dialogView.findViewById(R.id.imgCross);
                            final AlertDialog alertDialogAdvisory = dialogBuilder.create();
                            if (alertDialogAdvisory != null) {
                                int dispalyWidth = getResources().getDisplayMetrics().widthPixels;
                                // The dialog is 95% of the screen width. For example, 1080 px
                                // gives 1026 px. The transparent background lets the inflated
                                // layout draw its own shape.
                                alertDialogAdvisory.getWindow().setLayout((int) (dispalyWidth * 0.95f), WindowManager.LayoutParams.WRAP_CONTENT);
                                alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            }
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                            alertDialogAdvisory.show();

                            webView.setWebViewClient(new WebViewClient() {
                                @Override
                                public void onReceivedError(WebView webView, int i, String s, String s1) {

                                }

                                @Override
                                public void onPageFinished(WebView view, String url) {
                                    try {
                                        if (progressBarweb != null)
                                            progressBarweb.setVisibility(View.GONE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    super.onPageFinished(view, url);
                                }

                                @Override
                                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                    try {
                                        if (progressBarweb != null)
                                            progressBarweb.setVisibility(View.VISIBLE);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    super.onPageStarted(view, url, favicon);
                                }

                                @Override
                                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                    try {
                                        if (progressBarweb != null)
                                            progressBarweb.setVisibility(View.VISIBLE);
                                        view.loadUrl(url);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    return true;
                                }

                                @Override
                                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                    try {
                                        String message = "SSL Certificate error.";
                                        // The message depends on the primary SSL error. Any other
                                        // error keeps the generic text.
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
                                        AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok),
                                                getString(R.string.cancel), b -> {
                                                    try {
                                                        if (b) {
                                                            handler.cancel();
                                                        } else {
                                                            handler.cancel();
                                                        }
                                                        return  null;
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                    return null;
                                                });

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                }
                            });

                            try {
                                // Index 2 is the URL shown in the dialog. A list shorter than
                                // three entries throws here, which is caught, and the page stays
                                // blank.
                                if (BalanceEnquiryFragment.this.advisoryTextList[2] !=null){
                                    webView.loadUrl(BalanceEnquiryFragment.this.advisoryTextList[2]);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            downloadAdvisory.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text download", "Clicked", " Advisory text download");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // Index 3 of the advisory list is the PDF source. The file is
                                    // saved as "Aeps Advisory" in the public Downloads folder.
                                    Uri downloadUri = Uri.parse(BalanceEnquiryFragment.this.advisoryTextList[3]);
                                    DownloadManager downloadManager = (DownloadManager)mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                    DownloadManager.Request request = new DownloadManager.Request(downloadUri);
                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI|DownloadManager.Request.NETWORK_MOBILE);
                                    request.setTitle("AEPS Advisory.pdf");
                                    request.setDescription("");
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"Aeps Advisory");
                                    request.setMimeType("application/pdf");
                                    downloadManager.enqueue(request);
                                    alertDialogAdvisory.dismiss();
                                    Toast.makeText(mContext,mContext.getString(R.string.downloading_advisory),Toast.LENGTH_SHORT).show();
                                }
                            });
                            cross.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    alertDialogAdvisory.dismiss();
                                }
                            });

                        }
                    });
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            try {
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // Once the tooltip has been handled, later focus changes only keep it
                        // hidden.
                        if (BalanceEnquiryFragment.isExecuted(BalanceEnquiryFragment.this)) {
                            BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                            return;
                        }

                        if (hasFocus) {
                            // The flag is set before any parsing, so the tooltip is tried at most
                            // once per fragment instance, even when the JSON below fails to parse.
                            BalanceEnquiryFragment.setIsExecuted(BalanceEnquiryFragment.this, true);
                            try {
                                String fetchTipJSON = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip","");
                                // The preference holds nested JSON encoded as strings. "payload"
                                // is a JSON string, and "aepswhatsAppTipFlag" inside it is itself
                                // a JSON string, so each level is parsed again.
                                String payloadJsonStr = new JSONObject(fetchTipJSON).optString("payload");
                                String str = new JSONObject(payloadJsonStr).optString("aepswhatsAppTipFlag");
                                Object obj = new JSONObject(str);
                                String visibilityFlag = ((JSONObject) obj).optString("visibilityFlag");
                                if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")){

                                    String counter = ((JSONObject) obj).optString("counter");
                                    String multiplier = ((JSONObject) obj).optString("multiplier");
                                    String aepsLocalCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_local_count_tip","1");
                                    // The tooltip shows on the first "counter" focus events, then
                                    // only on every "multiplier"-th one. For example, with counter
                                    // 3 and multiplier 5, local counts 1 to 3 show it, 4 to 9 hide
                                    // it, 10 shows it, and 11 to 14 hide it. A multiplier of "0"
                                    // or any non-numeric value throws here, and the catch below
                                    // hides the tooltip.
                                    int count = Integer.parseInt(aepsLocalCount) % Integer.parseInt(multiplier);

                                    if ((Integer.parseInt(aepsLocalCount) > Integer.parseInt(counter)) &&  count != 0){
                                        BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                                    } else {
                                        BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.VISIBLE);
                                        String pointerDisplay = "";
                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).
                                                getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                            pointerDisplay = ((JSONObject) obj).optString("pointerDisplayHindi");

                                        } else {
                                            pointerDisplay = ((JSONObject) obj).optString("pointerDisplay");
                                        }
                                        JSONArray jsonArray = new JSONArray(pointerDisplay);
                                        Random rand = new Random();
                                        // Picks one tip at random. An empty array makes nextInt(0)
                                        // throw, and the catch below hides the tooltip.
                                        String tips = (String) jsonArray.get(rand.nextInt(jsonArray.length()));
                                        BalanceEnquiryFragment.getTvTips(BalanceEnquiryFragment.this).setText("" + Html.fromHtml(tips));
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked", "Tooltip shown");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }

                                    // The stored count goes up on every qualifying focus event,
                                    // whether or not the tooltip was shown, so the modulo cadence
                                    // above advances even on hidden turns.
                                    int increaseCount = Integer.parseInt(aepsLocalCount) + 1;
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aeps_local_count_tip",String.valueOf(increaseCount)).commit();

                                } else {
                                    BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                                }
                            } catch (Exception exception) {
                                BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                                Crashlytics.logException(exception);
                            }


                        } else {
                            BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                        }

                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }



            mobileNo.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        if (charSequence.length() > 0) {
                            BalanceEnquiryFragment.getConstraintToolTip(BalanceEnquiryFragment.this).setVisibility(View.GONE);
                        }
                    } catch(Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        String mobNumber = mobileNo.getText().toString().trim();
                        // A mobile number counts as filled only at exactly 10 characters with no
                        // leading 0.
                        if (charSequence.length() == 10) {
                            if (charSequence.toString().startsWith("0")){
                                mobNumberFilled = false;
                            } else {
                                mobNumberFilled = true;
                                mobleNumberTick.setVisibility(View.VISIBLE);
                                // The capture button is shown again only when every field is
                                // filled and the feature is enabled.
                                if (aadhaarNumFilled && amountFilled && showCaptureButton){
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            mobNumberFilled = false;
                            mobleNumberTick.setVisibility(View.GONE);
                            if (showCaptureButton) { btnStartCapture.setVisibility(View.VISIBLE); }
                        }

                        try {
                            ((NewAepsActivity)mContext).enteredMobileNumber = charSequence.toString();
                        } catch (Exception e){
                            Crashlytics.logException(e);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    try {
                        if (charSequence.length() > 0){
                            // An amount with a leading 0 is not treated as filled.
                            if (charSequence.toString().startsWith("0")){
                                amountFilled = false;
                            } else {
                                amountFilled = true;
                                if (aadhaarNumFilled && mobNumberFilled){
                                    if (showCaptureButton){
                                        btnStartCapture.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        } else {
                            amountFilled = false;
                            if (showCaptureButton) { btnStartCapture.setVisibility(View.VISIBLE); }
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });
            imgScanQr.setOnClickListener(this);

            aid_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                    try {
                        // Aadhaar numbers have 12 digits, virtual IDs 16
                        int aadhaarMaxLength = 16;
                        // The ID is 12 characters when the selected type contains "aadhaar"
                        // (case-insensitive), and 16 otherwise. Validation only runs when the
                        // length matches exactly.
                        if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                            aadhaarMaxLength = 12;
                        }
                        if (charSequence.length() == aadhaarMaxLength){
                            // A Verhoeff checksum check runs over the full number. Only a passing
                            // number sets aadhaarNumFilled.
                            if (VerhoeffAlgorithm.validateVerhoeff(charSequence.toString())) {
                                if (!amount.isShown()){
                                    try {
                                        CommonUtility.hideKeyboard((NewAepsActivity)mContext);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                aadhaarNumFilled = true;
                                // The tick is hidden in both the valid and invalid branches.
                                aadhaarNumberTick.setVisibility(View.GONE);
                                try {
                                    // After a valid ID is entered, focus moves on to the mobile
                                    // number field.
                                    mobileNo.requestFocus();
                                } catch (Exception exception) {
                                    Crashlytics.logException(exception);
                                }
                                if (amountFilled && mobNumberFilled && showCaptureButton){
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            } else {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                            }
                        }else {
                            try {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                                if (showCaptureButton) { btnStartCapture.setVisibility(View.VISIBLE); }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        try {
                            ((NewAepsActivity)mContext).enteredAdharCard = charSequence.toString();
                        } catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });


            try {
                final View activityRootView = view.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        int screenHeight = activityRootView.getRootView().getHeight();
                        // The keyboard is treated as open when the hidden strip below the visible
                        // frame exceeds 15% of the root height. For example, a root of 2000 px
                        // with r.bottom at 1200 gives 800 px, which is above the 300 px threshold,
                        // so the keyboard counts as open.
                        int keypadHeight = screenHeight - r.bottom;
                        if (keypadHeight > screenHeight * 0.15) {

                            if (amountFilled && aadhaarNumFilled && mobNumberFilled){
                                if (showCaptureButton){
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                    gotoHistory.setVisibility(View.GONE);
                                }
                            } else {
                                if (showCaptureButton) { btnStartCapture.setVisibility(View.VISIBLE); }
                                gotoHistory.setVisibility(View.GONE);
                            }

                        } else {

                            if (showCaptureButton){
                                btnStartCapture.setVisibility(View.VISIBLE);
                            }
                            gotoHistory.setVisibility(View.GONE);
                            // With the keyboard closed, focus is pulled onto the capture button so
                            // no input field keeps it.
                            btnStartCapture.setFocusableInTouchMode(true);
                            btnStartCapture.setFocusable(true);
                            btnStartCapture.requestFocus();

                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The two setup calls below are isolated, so a failure in either one does not stop
                // the rest of the screen setup. Errors from localBankList are swallowed without
                // logging.
                createOperatorDB();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                localBankList();
            } catch (Exception e) {

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        //adding the consent view
        termsAndCond = (TextView) view.findViewById(R.id.terms_and_cond);
        termsCheck = (ImageView) view.findViewById(R.id.check_box);
        //click event for the click here text
        try {
            SpannableString ss = new SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)));
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {

                        String headingHindi = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_hindi_consent", "");
                        String aepsConsent = "";

                        // The language preference defaults to English here, unlike the Hindi
                        // default used earlier. The Hindi heading comes first for Hindi users and
                        // last for everyone else, separated by a blank line.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                            aepsConsent = headingHindi + System.getProperty("line.separator") + System.getProperty("line.separator") + PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "");

                        } else {
                            aepsConsent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "") + System.getProperty("line.separator") + System.getProperty("line.separator") + headingHindi;
                        }

                        AlertManagerKt.showAlertDialog(mContext, getResources().getString(R.string.customer_concent) , Html.fromHtml(aepsConsent), "", getString(R.string.agree_continue), b -> {
                            return null;
                        });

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

            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                // These span offsets are fixed character positions inside the rendered
                // aeps_consent_msg text, one pair per language. If that string is edited, the
                // offsets must move with it. An end past the text length throws, and the shared
                // catch then also skips the checkbox listener setup.
                ss.setSpan(clickableSpan, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                ss.setSpan(clickableSpan, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            termsAndCond.setText(ss);
            termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
            termsAndCond.setHighlightColor(Color.TRANSPARENT);

            termsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox only flips checkFlag and its icon. The stored flag is the value
                    // other code reads for consent.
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
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {

        switch (requestCode) {
            // Precision RD service info result. It must report status "Ready" before capture is
            // launched; the capture result comes back under 3443.
            case 3333:

                try {
                    String captureResponse;

                    String errorCode = data.getStringExtra("DNC");
                    String errorInfo = data.getStringExtra("DNR");
                    data.getStringExtra(DeviceINFO_KEY);
                    String rdServiceInfoXml = data.getStringExtra(RD_SERVICE_INFO);
                    // The DNC extra is checked before DNR, so if both are present only the "not
                    // connected" message shows.
                    if (errorCode != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (errorInfo != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else {
                        if (rdServiceInfoXml != null && !rdServiceInfoXml.isEmpty()) {

                            RDServiceInfo info = new SplitXML().SplitRDServiceInfo(rdServiceInfoXml);
                            this.rdServiceInfo = info;
                            // The parsed info is stored before this null check, so rdServiceInfo
                            // can be left null here.
                            if (info == null) {
                                return;
                            }
                            // Only the exact status "Ready" (any case) starts capture. Any other
                            // status shows "Device not Ready" and nothing else happens.
                            if (info.status.equalsIgnoreCase("Ready")) {
                                //Device is ready to capture
                                //Launch Action Capture
                                captureResponse = getPIDOptionsPrecision();
                                Intent captureIntent = new Intent();
                                captureIntent.setPackage("com.precision.pb510.rdservice");
                                captureIntent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                                captureIntent.putExtra(PID_OPTIONS, captureResponse);

                                // The result is handled by case 3443, which parses it as PidData
                                // and tags the request "PRECESION".
                                startActivityForResult(captureIntent, 3443);
                            } else {
                                Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            // PID capture result for the devices named by NewAepsActivity.deviceType. A cancelled
            // result or missing data ends the case without a message.
            case 1001:
                try {
                    if (resultCode != Activity.RESULT_OK || data == null) {
                        break;
                    }
                    String response = data.getStringExtra("PID_DATA");
                    if (response != null) {
                        pidData = serializer.read(PidData.class, response);

                        if (pidData != null) {
                            // An errCode of "0" means the capture succeeded. Any other value shows
                            // the device's errInfo text instead.
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                // If the FFactor preference is empty and the popup flag holds
                                // "RBL", the login popup is shown and no enquiry is sent. This
                                // same gate is repeated in every capture branch.
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    // The raw XML is kept only on the path that goes on to build
                                    // the request, so after the popup branch pidDataBlock keeps
                                    // its earlier value.
                                    pidDataBlock = response;
                                    try {
                                        // A deviceType matching none of these names sends no
                                        // request and shows no message.
                                        if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                            getParamsforBalance(pidData, "MANTRA");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                            getParamsforBalance(pidData, "TATVIK");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                            getParamsforBalance(pidData, "STARTEK");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                            try {
                                                MudraApplication.setGoogleEvent("Balance enq using next", "processed", "Balance enq using next processed");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                            try {
                                                MudraApplication.setGoogleEvent("Balance enq using ARATEK", "processed", "Balance enq using ARATEK processed");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforBalance(pidData, "ARATEK");
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                            getParamsforBalance(pidData, "MANTRA");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                            getParamsforBalance(pidData, "TATVIK");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                            getParamsforBalance(pidData, "STARTEK");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                            try {
                                                MudraApplication.setGoogleEvent("Balance enq using next", "processed", "Balance enq using next processed");
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                            getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                        } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                            try {
                                                MudraApplication.setGoogleEvent("Balance enq using ARATEK", "processed", "Balance enq using ARATEK processed");
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                            getParamsforBalance(pidData, "ARATEK");
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                } catch (Exception e) {
                    // ignored
                }
                return;
            // Morpho device-info result. It decides whether to go on to capture.
            case 1002: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        // This repeats the check above, so it always holds here.
                        if (resultCode == Activity.RESULT_OK) {
                            Bundle extras = data.getExtras();
                            if (extras != null) {
                                extras.getString("PID_DATA");
                                String errorCode = extras.getString("DNC", "");
                                String errorMsg = extras.getString("DNR", "");
                                // A non-empty DNC takes priority: it shows an error dialog and
                                // skips the upload and contact steps below.
                                if (!errorCode.isEmpty() || !errorMsg.isEmpty()) {
                                    if (!errorCode.isEmpty()) {
                                        CommonUtility.showDialogError(mContext, errorCode);
                                    } else if (!errorMsg.isEmpty()) {
                                        try {
                                            Intent in = new Intent(mContext, UploadAWSData.class);
                                            // errorCode is always empty on this path, so the text
                                            // is the prefix followed by the DNR message.
                                            in.putExtra("ERROR_DESC", "Morpho not registered----" + errorCode + "---" + errorMsg);
                                            in.putExtra("UPLOAD_TYPE", "MORPHO");
                                            mContext.startService(in);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        try {
                                            MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Morpho device not registered", "Event captured", "Morpho device not registered");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert));
                                    }
                                } else {
                                    // With no error extras the flow moves on to fingerprint
                                    // capture. If there are no extras at all, nothing happens.
                                    captureIntent();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            // Aratek capture parsed into PidDataAratek. The same success, RBL gate and retry rules
            // apply as in case 1001.
            case 1003:
                try {
                    if (resultCode != Activity.RESULT_OK || data == null) {
                        break;
                    }
                    String response = data.getStringExtra("PID_DATA");
                    if (response != null) {
                        pidDataAratek = serializer.read(PidDataAratek.class, response);


                        if (pidDataAratek != null) {
                            if (pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    pidDataBlock = response;

                                    try {
                                        try {
                                            MudraApplication.setGoogleEvent("Balance enq using ARATEK", "processed", "Balance enq using ARATEK processed");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        try {
                                            MudraApplication.setGoogleEvent("Balance enq using ARATEK", "processed", "Balance enq using ARATEK processed");
                                        } catch (Exception e1) {
                                            Crashlytics.logException(e1);
                                        }
                                        getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                    break;
                } catch (Exception e) {
                    // ignored
                }
                return;
            // Remembers the chosen RD device before connecting. connectRDservice runs only if
            // reading both extras did not throw.
            case 2323:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        glbDevname = data.getStringExtra("DEVICENAME");
                        glbDevmac = data.getStringExtra("DEVICEMAC");
                        connectRDservice();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return;
            // Evolute capture result.
            case 3434: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        data.getStringExtra("DEVICE_INFO");
                        // Cleared first so data from an earlier capture is never passed on when
                        // this result has no PID_DATA.
                        evoluteData = "";
                        if (data.hasExtra("PID_DATA")) {
                            evoluteData = data.getStringExtra("PID_DATA");
                            createAuthXMLRegistered(evoluteData);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            // Morpho capture result. It is only parsed when both DNC and DNR are empty; otherwise
            // it is dropped with no message.
            case 2:
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_OK) {


                        try {
                            Bundle extras = data.getExtras();
                            if (extras == null) {
                                return;
                            }
                            String pidDatas = extras.getString("PID_DATA");

                            String errorCode = extras.getString("DNC", "");
                            String errorMsg = extras.getString("DNR", "");
                            if (errorCode.isEmpty() && errorMsg.isEmpty()) {
                                try {
                                    pidDataMorpho = new Persister().read(PidDataMorpho.class, pidDatas);
                                    // Each link is null-checked, because a partly filled PID block
                                    // would otherwise throw before the error code can be read.
                                    if (pidDataMorpho != null && pidDataMorpho.getPidDataResponse() != null && pidDataMorpho.getPidDataResponse().getErrCode() != null) {
                                        if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {

                                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                                rblLoginPopup();
                                                Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                            } else {
                                                pidDataBlock = pidDatas;
                                                try {
                                                    getParamsforBalanceMorpho(pidDataMorpho);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                    getParamsforBalanceMorpho(pidDataMorpho);
                                                }
                                            }
                                        } else {
                                            // The "wi" error (any case) gets its own alert, whose
                                            // acknowledgement runs launchRdServiceApp.
                                            // Every other code shows the code and info text.
                                            if (pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                                try {
                                                    MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Morpho WI error code", "captured", "Morpho WI error code");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.morpho_error_wi), () -> launchRdServiceApp());
                                            } else {
                                                try {
                                                    MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + "- Morpho error code", pidDataMorpho.getPidDataResponse().getErrCode() + " captured", "Morpho error code");
                                                    AlertManagerKt.showAlertDialog(this, "", "Error Code:" + pidDataMorpho.getPidDataResponse().getErrCode() + "\n" + pidDataMorpho.getPidDataResponse().getErrInfo());
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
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
                break;
            // SecuGen capture result, parsed with a fresh Persister rather than the field
            // serializer.
            case 4445: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        String response = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();
                        try {
                            // If parsing fails, pidData keeps whatever the last capture left in
                            // it, and the checks below run on that value.
                            pidData = serializer.read(PidData.class, response);
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                        if (pidData != null) {
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                // Unlike the other capture branches, the raw XML is stored before
                                // the RBL gate, so it is kept even when the popup is shown.
                                pidDataBlock = response;
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    try {
                                        getParamsforBalance(pidData, "SECUGEN");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        getParamsforBalance(pidData, "SECUGEN");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            // Precision capture result, launched from case 3333.
            case 3443: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        String response = data.getStringExtra("PID_DATA");
                        Serializer serializer = new Persister();
                        try {
                            pidData = serializer.read(PidData.class, response);

                            // Parsing and the errCode check share one try, so a malformed response
                            // only prints a stack trace.
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    pidDataBlock = response;
                                    try {
                                        getParamsforBalance(pidData, "PRECESION");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                        getParamsforBalance(pidData, "PRECESION");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            // Disability form confirmation. "confirm" starts the upload; any other action reopens
            // the form dialog by clicking its trigger.
            case 786:
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == 786) {
                        String action = data.getStringExtra("action");
                        if (action != null && action.equalsIgnoreCase("confirm")) {
                            try {
                                HashMap mJsonParams = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPS(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));

                                mJsonParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", ""));
                                mJsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
                                mJsonParams.put("formType", "jpg");
                                mJsonParams.put("formName", "photo_cme.jpg");
                                mJsonParams.put("requestId", requestId);
                                mJsonParams.put("token", CommonUtility.getAuth());
                                // The serviceType "100" and status "INITIATE" mark this as the
                                // start of the form upload. The reply comes back keyed by
                                // DIV_FORM_UPLOAD.
                                mJsonParams.put("serviceType", "100");
                                mJsonParams.put("status", "INITIATE");
                                serverCall(mJsonParams, Constants.AEPS_CORE_URL + "divyang/form/upload/app", Constants.DIV_FORM_UPLOAD);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            tvDigViganFormDialog.performClick();
                        }
                    }
                }
                return;


            // Camera photo result. The resultCode is not checked, so this also runs when the
            // camera is cancelled.
            case 95:
                try {
                    Uri selectedImage = photoURI;

                    try {
                        // Tells the content resolver that the photo URI changed before it is read.
                        // A failure here is logged and processing still goes on.
                        mContext.getContentResolver().notifyChange(selectedImage, null);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    ProcessImage(photoURI);
                    try {
                        // The temp file is deleted after processing, so ProcessImage must finish
                        // with it before this point.
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            // Processes the camera photo at mCurrentPhotoPath off the main thread.
            case 96: {
                if (resultCode == Activity.RESULT_OK) {
                    if (requestCode == 96) {
                        try {
                            new ProceesImageAsync().execute(mCurrentPhotoPath);
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (Exception e1) {
                                Crashlytics.logException(e1);
                            }
                        }
                    }
                }
                return;
            }
            // Gallery pick result. It needs both an intent and a data URI.
            case 91: {
                try {
                    if (resultCode == Activity.RESULT_OK) {
                        if (requestCode == 91 && data != null && data.getData() != null) {
                            try {
                                ProcessImage(data.getData());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;
            }
            // Printer connection done. The spinner is closed and the print action is clicked again
            // so the invoice prints without user input.
            case 22222:
                if (resultCode == Activity.RESULT_OK) {
                    if (resultCode == Activity.RESULT_OK) {
                        try {
                            if (progress != null) {
                                progress.dismiss();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            txt_print_invoice.performClick();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                return;
            // Printer picked from the device list. A spinner is shown while connecting and the
            // printer dialog is closed.
            case 11111:
                try {
                    if (resultCode == Activity.RESULT_OK) {

                        try {
                            // progress is read without a null check. If it is null, the exception
                            // is logged and the connect steps below still run.
                            if (!progress.isShowing()) {
                                progress.show();
                                try {
                                    if (dialogprinter != null && dialogprinter.isShowing()) {
                                        dialogprinter.dismiss();
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                // Cancel the progress dialog after a timeout
                                Runnable progressRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.cancel();
                                    }
                                };

                                Handler pdCanceller = new Handler();
                                // 50000 ms means the spinner cancels itself after 50 s if the
                                // connection never reports back.
                                pdCanceller.postDelayed(progressRunnable, 50000);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {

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
                                    // substring(0, 9) takes the first three MAC octets with the
                                    // trailing colon, e.g. "DC:0D:30:" from "DC:0D:30:12:34:56".
                                    // Only these two prefixes are saved as the last printer.
                                    if (con_dev.getAddress().substring(0, 9).equalsIgnoreCase("DC:0D:30:")
                                            || con_dev.getAddress().substring(0, 9).equalsIgnoreCase("00:1B:10:")) {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                    }
                                }
                            } catch (Exception ex) {
                                try {
                                    Crashlytics.logException(ex);
                                } catch (Exception e2) {
                                    Crashlytics.logException(e2);
                                }
                            }


                            // A missing address extra ends the case here, after the spinner has
                            // already been shown.
                            String address = "";
                            try {
                                address = data.getExtras().getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                            } catch (Exception e) {
                                try {
                                    Crashlytics.logException(e);
                                } catch (Exception e1) {
                                    Crashlytics.logException(e1);
                                }
                                return;
                            }
                            try {

                                BluetoothClass b = mService.getDevByMac(address).getBluetoothClass();
                                String MAC = address.substring(0, 9);
                                // This prefix selects the chat-service printer path and sets
                                // iOption to 1. Every other printer goes through HoinPrinter.
                                if (MAC.equalsIgnoreCase("00:04:3E:")) {
                                    iOption = 1;
                                    // This connects con_dev, which was looked up from the same
                                    // address above.
                                    mChatService.connect(con_dev);

                                } else {
                                    // Accept only known printers, by MAC prefix, device class or name
                                    if (MAC.equals("66:22:05:") || MAC.equalsIgnoreCase("DC:0D:30:")
                                            || address.substring(0, 9).equalsIgnoreCase("00:1B:10:")
                                            || b.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")
                                            || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName()
                                            .toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {

                                        // mContext must be a NewAepsActivity; the cast throws
                                        // otherwise and the case returns without connecting.
                                        try {
                                            mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                            mHoinPrinter.switchType(false);
                                        } catch (Exception e) {
                                            try {
                                                Crashlytics.logException(e);
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                            return;
                                        }
                                        try {
                                            if (mService != null) {
                                                mdevicenew = mService.getDevByMac(address);
                                            }
                                        } catch (Exception ex) {
                                            try {
                                                Crashlytics.logException(ex);
                                            } catch (Exception e1) {
                                                Crashlytics.logException(e1);
                                            }
                                        }
                                        // The connection result comes back asynchronously. Case
                                        // 22222 is the follow-up that prints.
                                        mHoinPrinter.connect(address);

                                    } else {
                                        // Clearing the saved printer stops an unsupported device
                                        // from being offered again. The spinner is dismissed
                                        // because no connection will report back.
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                        Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                        try {
                                            if (progress != null && progress.isShowing()) {
                                                progress.dismiss();
                                            }
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                        }
                                    }
                                }
                            } catch (Exception ex) {
                                try {
                                    Crashlytics.logException(ex);
                                } catch (Exception e1) {
                                    Crashlytics.logException(e1);
                                }
                            }


                        } catch (Exception ex) {
                            try {
                                Crashlytics.logException(ex);
                            } catch (Exception e1) {
                                Crashlytics.logException(e1);
                            }
                        }


                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                return;

            // Bank picked from the bank list. It updates both views and copies the IIN and name
            // onto the host activity.
            case 101:
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        popularBankLayout.setVisibility(View.GONE);
                        selectedLayout.setVisibility(View.VISIBLE);

                        selectedBankID = data.getStringExtra("BANK_IIN");
                        bankSelected = data.getStringExtra("BANK_NAME");
                        // The nickname and enabled flag are updated only when a nickname is sent.
                        // Otherwise the previous bank's values stay.
                        if (data.getStringExtra("BANK_NICKNAME") != null) {
                            bankNickName = data.getStringExtra("BANK_NICKNAME");
                            isBankEnabled = data.getStringExtra("BANK_ISENABLED");
                        }
                        // A null or empty logo becomes "", so setGlideImage never gets null.
                        if (data.getStringExtra("BANK_LOGO") != null && !data.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                            bankImage = data.getStringExtra("BANK_LOGO");
                        } else {
                            bankImage = "";
                        }
                        txtSelectedBank.setText(bankSelected);
                        selectedBankNameNew.setText(bankSelected);
                        setGlideImage(bankImage, imgBank, optionBanks);
                        setGlideImage(bankImage, bankImg, optionBanks);
                        try {
                            String selectedBankIIN = data.getStringExtra("BANK_IIN");
                            miniRedirection(selectedBankIIN);

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
                        ((NewAepsActivity) mContext).selectedBankName = bankSelected;

                    } catch (Exception ex) {
                        try {
                            Crashlytics.logException(ex);
                        } catch (Exception e1) {
                            Crashlytics.logException(e1);
                        }
                    }
                }
                return;
            // Digital ID consent accepted. It marks digital ID as chosen and opens the scanner;
            // the scan result comes back under IntentIntegrator.REQUEST_CODE.
            case 187:
                if (resultCode == Activity.RESULT_OK) {
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(BalanceEnquiryFragment.this.getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS BE Digital Id clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator intentIntegrator = new IntentIntegrator(getActivity());
                        intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        intentIntegrator.setPrompt("Scan Customer's Digital ID");
                        intentIntegrator.setCaptureActivity(ScanQrCodeActivity.class);
                        intentIntegrator.setOrientationLocked(true);
                        intentIntegrator.setCameraId(0);
                        intentIntegrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return;

            case IntentIntegrator.REQUEST_CODE: {
                try {
                    IntentResult scanningResult = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                    if (scanningResult != null) {
                        final String scannedData = scanningResult.getContents();
                        String formatName = scanningResult.getFormatName();
                        if (scannedData != null && !scannedData.isEmpty()) {
                            if (formatName != null) {
                                // CODE_128 barcodes hold the ID number itself and fill the field
                                // directly. QR codes carry structured data and are parsed. Any
                                // other format counts as a cancelled scan.
                                if (formatName.equalsIgnoreCase("CODE_128")) {
                                    aid_no.setText(scannedData);
                                } else if (formatName.equalsIgnoreCase("QR_CODE")) {
                                    processScannedData(scannedData);
                                } else {
                                    // mContext is cast to NewAepsActivity here, so this fragment
                                    // must be hosted by that activity.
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
            }
            break;

        }
    }


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // Every later step casts this to NewAepsActivity for fetchLocation and the bank
            // fields, so the fragment must be attached to that activity.
            mContext = activity;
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
                // The popup is shown only if it was already built. If popupWindowOptions is still
                // null, the exception is logged and the tap does nothing.
                popupWindowOptions.showAsDropDown(v, -5, 0);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.btnStartCapture) {
            try {
                // Earlier biometric capture results are cleared first, so no stale PID block from
                // a previous attempt can reach the next request.
                pidData = null;
                pidDataMorpho = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (!CheckInternetConnection.haveNetworkConnection(mContext))
                    Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                else if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                    // The Verhoeff checksum runs before the empty and length checks. An empty or
                    // short number therefore fails here and shows the invalid-Aadhaar message, not
                    // the message for a missing number.
                    if (VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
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
                        } else {
                            // The stored flag defaults to "N", so location is fetched only when
                            // the flag is exactly "Y", in any letter case. Either way the
                            // device-category prompt is the step that finally follows.
                            String status = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                            if(status != null && status.equalsIgnoreCase("Y")){
                                ((NewAepsActivity) mContext).fetchLocation();
                            }else{
                                promptForDeviceCategory();

                            }
                        }
                    } else {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                    }
                } else if (aadhaarSelectedValue.toLowerCase().contains("vid") && !VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                    Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                } else if (mobileNo.getText().toString().equalsIgnoreCase("")) {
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
                } else {
                    String status = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                    if(status != null && status.equalsIgnoreCase("Y")){
                        ((NewAepsActivity) mContext).fetchLocation();
                    }else{
                        promptForDeviceCategory();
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
        }else if (v.getId() == R.id.tvClearDigitalId) {
            try {
                MudraApplication.setGoogleEventConsumer("AEPS BE Digital Id Cleared", "clicked", "AEPS BE Digital Id Cleared");
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // Clearing the digital id reverses the locked state. Both fields become editable
            // again, the listeners for bank change, QR scan and ID-type choice are re-attached,
            // and change_rel is clicked to reset the bank selection.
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
            // performClick runs the change_rel branch below, which clears the selected bank in
            // this fragment and in the activity.
            change_rel.performClick();
            aid_no.setText("");
            mobileNo.setText("");
        } else if (v.getId() == R.id.tvDigitalTd) {
            String digitalIntroVisibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "");
            // When the intro is enabled, it opens in a web view at most counter times, tracked by
            // counterClicked. After that the tap goes straight to the scanner. Both values are
            // stored as strings, and a non-numeric value makes parseInt throw uncaught here.
            if (digitalIntroVisibility.equalsIgnoreCase("Y")) {
                String counter = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                String counterClicked = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");

                if (Integer.parseInt(counterClicked) < Integer.parseInt(counter)) {
                    // The click count is written with commit, so it is stored at once. Example:
                    // counter "3", counterClicked "2" → shows the intro and stores "3", and the
                    // next tap scans.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.aepsDigitalIntroCounterClicked, String.valueOf((Integer.parseInt(counterClicked)) + 1)).commit();

                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    intent.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                    intent.putExtra("title", "");
                    intent.putExtra("hideWebToolbar", true);
                    intent.putExtra("serviceSelected", "Balanceenq");
                    // Request code 187 marks the return from the digital-id intro page.
                    startActivityForResult(intent, 187);
                } else {
                    // This static flag lets the activity's scan-result handling tell a digital-id
                    // scan from an Aadhaar QR scan, which sets it to false.
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS BE Digital Id clicked");
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        // present the barcode reader
                        IntentIntegrator integrator = new IntentIntegrator(getActivity());
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt("Scan Customer's Digital ID");
                        integrator.setCaptureActivity(ScanQrCodeActivity.class);
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            } else {

                NewAepsActivity.selectedDigitalId = true;
                try {
             MudraApplication.setGoogleEvent(getClass().getSimpleName()+" Digital Id clicked ","clicked","AEPS BE Digital Id clicked");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // present the barcode reader
            IntentIntegrator integrator = new IntentIntegrator(getActivity());
            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
            integrator.setPrompt("Scan Customer's Digital ID");
            integrator.setCaptureActivity(ScanQrCodeActivity.class);
            integrator.setOrientationLocked(true);
            integrator.setCameraId(0);
            integrator.initiateScan();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
            }
        } else if (v.getId() == R.id.txtSelectBank) {
            try {
                // The old selection is cleared before the list opens, so backing out of the list
                // leaves no bank selected.
                bankPosition = -1;
                selectedBankID = "";
                Intent aepsBankIntent = new Intent(mContext, BankListActivity.class);
                aepsBankIntent.putExtra("SERVICE_TYPE", "BE");
                // Request code 101 marks the bank-list result. SERVICE_TYPE "BE" asks for banks
                // offering balance enquiry.
                startActivityForResult(aepsBankIntent, 101);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.bankLayoutOne) {
            try {
                currentbankSelected = 0;
                // When this stored flag is "Y", the tile's bank is checked for an outage instead
                // of being selected directly. If the popular list is null nothing happens, and an
                // index past the list's end is caught and logged.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(0).getBankID());
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.bankLayoutTwo) {
            try {
                currentbankSelected = 1;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(1).getBankID());
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.bankLayoutThree) {
            try {
                currentbankSelected = 2;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(2).getBankID());
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.bankLayoutFour) {
            try {
                currentbankSelected = 3;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(3).getBankID());
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.bankLayoutFive) {
            try {
                currentbankSelected = 4;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null)
                        BankOutageService(categoriesBankListPopular.get(4).getBankID());
                } else {
                    BankSelectionForService(currentbankSelected);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.change_rel) {
            // The selection is reset both here and in the activity's selectedBankIIN and
            // selectedBankName, so neither side holds a stale bank. The animations then swap the
            // selected-bank view for the popular-bank grid.
            try {
                bankImage = "";
                bankPosition = -1;
                selectedBankID = "";
                ((NewAepsActivity) mContext).selectedBankIIN = "";
                ((NewAepsActivity) mContext).selectedBankName = "";
                Animation left_slide = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                selectedLayout.startAnimation(left_slide);
                selectedLayout.setVisibility(View.GONE);
                popularBankLayout.setVisibility(View.VISIBLE);
                Animation right_slide = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                popularBankLayout.startAnimation(right_slide);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.imgScanQr) {
            // The flag is set before the permission check, so a later permission result can tell
            // that the camera was requested for scanning.
            isScanCameraPermission = true;
            try {
                NewAepsActivity.selectedDigitalId = false;
                if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // Without camera permission the scan is not started. The request uses code
                    // CAMERA_PERMISSION (30), and the user has to tap again after granting it.
                    requestAppPermissions(new String[]{Manifest.permission.CAMERA}, R.string.app_name, CAMERA_PERMISSION);
                }
            } catch (Exception e) {

            }
        } else if (v.getId() == R.id.ivScanAddhaar) {
            isScanCameraPermission = true;

            NewAepsActivity.selectedDigitalId = false;

            if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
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
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The instance is retained across configuration changes, so the entered fields, the
            // selected bank and the capture state survive rotation.
            setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_fragment, container, false);

        // Each step sits in its own try so that a failure in one only logs. Later setup steps
        // still run.
        try {
            mContext = getActivity();
            try {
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
            // Autofill exclusion exists only from API 26. It covers the whole window and its
            // descendants, not just this fragment's views.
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
            // This is in the same try as initViews. If view setup throws, the serializer is not
            // created either.
            mantraActionType = "BALANCE_ENQUIRY";
            initViews(view);
            serializer = new Persister();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Resources.NotFoundException is the only exception caught here. If mContext is null, the
        // resulting exception propagates out of onCreateView.
        try {
            docType = mContext.getResources().getString(R.string.ad_num);
        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }
        try {
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            showAepsDisplayOptions();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Balance enquiry needs no amount, so the amount views are hidden and the button text is
        // changed. This depends on initViews having set these fields.
        try {
            selectedActionType = "Balance Enquiry";
            ll_cardamount.setVisibility(View.GONE);
            viewView.setVisibility(View.GONE);
            btnStartCapture.setText(getString(R.string.scan_to_balance));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A one-shot 1000 ms delay before showing the form on the host. Ticks every 500 ms do
            // nothing. This timer is not assigned to myCountDownTimer, so the cancel calls in
            // onDestroy and onDestroyView do not reach it.
            new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {

                }

                public void onFinish() {
                    /*Show Dig Vigan Form*/
                    try {
                        ((NewAepsActivity) mContext).digViganForm(getTvDigViganForm(BalanceEnquiryFragment.this));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            }.start();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Restore the values already entered in the hosting activity
        try {
            // A null or empty value leaves the field as inflated. Any value already typed in the
            // host is restored into this fragment.
            if (((NewAepsActivity) mContext).enteredAdharCard != null) {
                if (((NewAepsActivity) mContext).enteredAdharCard.length() > 0) {
                    aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
                }
            }
            if (((NewAepsActivity) mContext).enteredMobileNumber != null) {
                if (((NewAepsActivity) mContext).enteredMobileNumber.length() > 0) {
                    mobileNo.setText(((NewAepsActivity) mContext).enteredMobileNumber);
                }
            }
            if (((NewAepsActivity) mContext).selectedBankIIN != null) {
                if (((NewAepsActivity) mContext).selectedBankIIN.length() > 0) {
                    // The bank id, the selected row and bankSelected all come from the same host
                    // values, so they stay in step.
                    selectedBankID = ((NewAepsActivity) mContext).selectedBankIIN;
                    selectBankById(((NewAepsActivity) mContext).selectedBankIIN, ((NewAepsActivity) mContext).selectedBankName);
                    bankSelected = ((NewAepsActivity) mContext).selectedBankName;
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    @Override
    public void onDestroy() {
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
            if (mHoinPrinter != null) {
                // The printer is switched through the host before destroy is called, so the switch
                // happens while the printer object is still live.
                mHoinPrinter.swichMode(((NewAepsActivity) mContext), -1, ((NewAepsActivity) mContext));
                mHoinPrinter.destroy();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // onDestroy repeats this cleanup. The null checks and resetting mService to null keep
            // the second stop from running.
            if (myCountDownTimer != null) {
                myCountDownTimer.cancel();
            }
            if (mService != null) {
                mService.stop();
            }
            try {
                mHandlernew1 = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                mService = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Unregistering a receiver that was never registered throws IllegalArgumentException.
            // That is logged here rather than crashing onPause.
            if (mReceiver != null) {
                mContext.unregisterReceiver(mReceiver);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // All permissions are granted only when every result is PERMISSION_GRANTED (0)
            int grantSum = 0;
            for (int grantResult : grantResults) {
                grantSum += grantResult;
            }
            // The length check is needed because an empty result array (a cancelled permission
            // request) also sums to 0. It must count as denied, not granted.
            if (grantResults.length > 0 && grantSum == 0) {

                // Storage was granted, so the bank list can now be loaded from local storage.
                if (requestCode == WRITE_STORAGE) {
                    try {
                        localBankList();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (requestCode == CAMERA_PERMISSION) {
                    try {

                        // The same CAMERA_PERMISSION code serves two flows. This flag picks the
                        // Aadhaar QR scan over the photo capture.
                        if (isScanCameraPermission) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                /*  ZXing scanner for the Aadhaar QR code*/
                                IntentIntegrator scanIntegrator = new IntentIntegrator(((NewAepsActivity) mContext));
                                scanIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                scanIntegrator.setPrompt(getString(R.string.scan_adhar));
                                scanIntegrator.setOrientationLocked(true);
                                scanIntegrator.setCameraId(0);
                                scanIntegrator.initiateScan();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // On N and above the camera and write permissions are checked again
                            // before capturing. If any is still missing, they are re-requested
                            // under CAMERA_PERMISSION, which re-enters this method. Older versions
                            // capture directly.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                    openCameraIntent(96);
                                } else {
                                    requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name,
                                            CAMERA_PERMISSION);
                                }
                            } else {
                                openCameraIntentLower(95);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {

                if (requestCode == CAMERA_PERMISSION) {
                    try {
                        // Camera refused with no rationale to show means the user chose not to be
                        // asked again. Only a settings dialog can help then. Otherwise the user is
                        // prompted again.
                        if (!(hasPermissions(getActivity(), Manifest.permission.CAMERA))
                                && !ActivityCompat.shouldShowRequestPermissionRationale(((AppCompatActivity) getActivity()), Manifest.permission.CAMERA)) {

                            dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));

                        } else if (!(hasPermissions(getActivity(), Manifest.permission.CAMERA))) {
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
     * Single dispatcher for all API results. Any exception that escapes a branch is caught by the
     * outer catch and only logged, so a failing branch shows the user nothing unless that branch
     * shows its own dialog first.
     */
    @Override
    public void onResult(String result, String responseCode) {

        try {

            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {
                try {
                    MudraApplication.setGoogleEventConsumer("AEPS BE Digital ID result", "result", "AEPS BE Digital Id scanned");
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    Gson gson = new Gson();
                    scanQRModel = gson.fromJson(result, ScanQRModel.class);

                    String mobileNumber = scanQRModel.getMobileNo();
                    // The mobile field is filled and locked only for a non-empty number. Otherwise
                    // the user can still type one.
                    if (mobileNumber != null) {
                        if (mobileNumber.length() > 0) {
                            mobileNo.setText(mobileNumber);
                            mobileNo.setClickable(false);
                            mobileNo.setEnabled(false);
                        }
                    }

                   // A stored flag decides whether a scanned digital ID goes through a bank outage
                   // check first. That check can end in scanQrBankSelected through the outage
                   // branch, and the else branch calls it directly. A null part in the services
                   // chain throws and is only logged.
                   boolean oyatagCheckFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y");
                    if (oyatagCheckFlag) {
                        BankOutageService(scanQRModel.getServices()
                                .getAepsService()
                                .getBankAepsQr()
                                .getBankIin());
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if(responseCode.equalsIgnoreCase(Constants.DIV_FORM_UPLOAD)){
                // An empty upload response produces no message.
                if (!result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);

                    // Both SU and S count as success for the form upload. The payload is a JSON
                    // string nested inside the response and is parsed a second time.
                    if(jsonObject.optString("responseStatus").equalsIgnoreCase("SU") || jsonObject.optString("responseStatus").equalsIgnoreCase("S")){

                        String payloadStr = jsonObject.optString("payload");
                        JSONObject json_payload = new JSONObject(payloadStr);
                        formUrl = json_payload.optString("formUrl");
                        formPath = json_payload.optString("formPath");
                        trkrId = json_payload.optString("trkrId");

                            // putRequest depends on formUrl, formPath and trkrId, which are set
                            // just above, so these assignments must stay before the call.
                            putRequest();

                    }
                    else{
                        spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, jsonObject.optString("responseDescription"));
                    }
                }
            } else if(responseCode.equalsIgnoreCase(Constants.DIV_FORM_UPLOAD_STATUS)){
                try{
                    if (!result.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject(result);
                    spice.mudra.EKYCModule.CommonUtility.showDialogError(mContext, jsonObject.optString("responseDescription"));
                    }
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase("CMSRESPONSE")) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String responseDesc = jsonObject.optString("responseDesc");
                    String responseStatus = jsonObject.optString("responseStatus");
                    JSONObject payload = jsonObject.optJSONObject("payload");
                    if (responseStatus.equalsIgnoreCase("SU")) {
                        String aggUrl = payload.optString("aggUrl");
                        String clientId = payload.optString("clientId");
                        // Auto-submitting form that posts the token to the aggregator page
                        String url = "<html><body onload='document.frmTransaction.submit();'><form name='frmTransaction' " +
                                "method='POST' action='" + aggUrl + "'>" +
                                "<input type='hidden' " +
                                "name='Response' " +
                                "value='{\"tokenId\":" + payload.optString("tokenId") + ",\"clientId\":" + clientId + "}'/></form></body></html>";

                        try {
                            Intent intent = new Intent(mContext, CMSWebViewActivity.class);
                            intent.putExtra("url", url);
                            intent.putExtra("title", "CMS");
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            // getString throws when the code key is absent. That is caught next,
                            // and neither logout nor the alert runs.
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                //logout
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(this, "", responseDesc);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            }
            else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BAL)) {

                try {
                    try {
                        // The Aadhaar entry is copied into adNumberView and cleared before the
                        // response is parsed. This happens even when the result is empty or fails
                        // to parse, so the field never keeps a number after an attempt. The copy
                        // is what the upload step further down sends.
                        adNumberView = aid_no.getText().toString();
                        aid_no.setText("");
                        ((NewAepsActivity) mContext).enteredAdharCard = "";

                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }

                    if (!result.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject(result);

                        response_code = jsonObject.optString("respCode");
                        String errorCode = jsonObject.optString("errorCode");
                        isLogout = jsonObject.optString("isLogout");
                        freshFactor = jsonObject.optString("freshnessFactor");
                        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                        // The freshness factor is stored with commit(), a synchronous write, so it
                        // is saved before any logout or next request below reads it. An absent key
                        // stores an empty string.
                        preferences.edit().putString(Constants.FFactor, freshFactor).commit();
                        // Logout takes priority over every respCode and errorCode check that
                        // follows. The upload service below still runs afterwards.
                        if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                            //logout
                            KotlinCommonUtilityKt.logoutWithClearTask(BalanceEnquiryFragment.this, "", "", "", false);
                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("BEM")) {
                            try {
                                // BEM asks the user to pay. Only a confirmed answer reloads AEPS
                                // data through the host activity; a cancel does nothing. Both
                                // paths return null to satisfy the Kotlin callback type.
                                AlertManagerKt.showAlertDialog(BalanceEnquiryFragment.this, "", jsonObject.optString("message"), getString(R.string.pay), getString(R.string.cancel), confirmed -> {
                                    if (confirmed) {
                                        try {
                                            ((NewAepsActivity) getActivity()).getAEPSData();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        return null;
                                    }
                                    return null;
                                });
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (errorCode.equalsIgnoreCase("L123")) {

                            try {
                                // Resetting isLogin before showing the login popup matters. The
                                // login response branch only resubmits the pending biometric data
                                // while isLogin is false.
                                isLogin = false;
                                rblLoginPopup();
                                Toast.makeText(mContext, getString(R.string.default_password), Toast.LENGTH_SHORT).show();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("AGRE")) {
                            try {
                                ((NewAepsActivity) getActivity()).getAEPSData();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {
                            if (jsonObject.optString("respCode").equalsIgnoreCase("00")) {
                                // The receipt aggregator from a successful response is stored for
                                // later receipt calls, before the dialog opens.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("bal_eng_aggre_$&^%", jsonObject.optString("receiptAggregator")).commit();
                                String mongoBankLogo = jsonObject.optString("bankLogo");

                                // The bank logo arrives as two values joined by a literal pipe,
                                // which is escaped because split takes a regex. The dialog reads
                                // parts 0 and 1, so a value with no pipe throws
                                // ArrayIndexOutOfBounds at the call below. The outer catch then
                                // logs it and no balance dialog appears. For example,
                                // "a.png|b.png" gives ["a.png", "b.png"].
                                String bankLogo[] = mongoBankLogo.split("\\|");

                                try {
                                    responceCodeNew = jsonObject.optString("respCode");
                                    responceMessage = jsonObject.optString("status");
                                    mAtmReqID = jsonObject.optString("matmReqId");
                                    bcName = jsonObject.optString("bcName");
                                    bcLocation = jsonObject.optString("bcLocation");
                                    dateTrans = jsonObject.optString("date");
                                    timeTrans = jsonObject.optString("time");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                                try {
                                    requestId = jsonObject.optString("requestId");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                                try{
                                    divyangjanUForm = jsonObject.optString("divyangjanUForm");
                                }catch (Exception ex){
                                    Crashlytics.logException(ex);
                                }

                                // Mobile number is trimmed here and in the upload intent, so both
                                // see the same value.
                                showBalDialog(mContext, jsonObject.optString("balance"), jsonObject.optString("rrn"), jsonObject.optString("terminalId"), jsonObject.optString("stan"), jsonObject.optString("uidai"), bankSelected, bankNickName, mobileNo.getText().toString().trim(), bankLogo[0], bankLogo[1]);
                            } else {
                                if (jsonObject.optString("errorCode").equalsIgnoreCase("BE02")) {
                                    CommonUtility.showDialogError(mContext, jsonObject.optString("message"));
                                } else if (jsonObject.optString("respCode").equalsIgnoreCase("ALE")) {
                                    try{
                                        MudraApplication.setGoogleEvent("Binding Device transacting limit is full in BE","Device limit is full","Device limit is full");
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    //device limit is full call intent
                                    try {
                                        // IN_DEVICES_FROM records that the device screens were
                                        // opened from balance enquiry. It is written before the
                                        // activity starts so that screen can read it on launch.
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM,"BalanceEnq").commit();
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    try{
                                        Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                        mContext.startActivity(intent);
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    try {
                                        // hit_api is set after the device list is launched. It is
                                        // a plain flag that some other screen reads; this branch
                                        // only sets it to true.
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api",true).commit();
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                }
                                else if (jsonObject.optString("respCode").equalsIgnoreCase("DNF")) {
                                    try{
                                        MudraApplication.setGoogleEvent("Binding Device transacting is not bind in BE","Device Not bind","Device Not bind");
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    //device not bound, open device binding
                                    try {
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM,"BalanceEnq").commit();
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    try{
                                        Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                                        intent.putExtra("fromTransaction","true");
                                        mContext.startActivity(intent);
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                } else {
                                    try {
                                        CommonUtility.showDialogError(mContext, jsonObject.optString("message"));
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                }
                            }
                        }

                        // The upload service runs for every non-empty balance response, whatever
                        // branch ran above, logout included. It sends the saved Aadhaar copy
                        // because the field was already cleared.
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
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        CommonUtility.showDialogError(mContext, getString(R.string.unable_fetch_bal_detail));
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (responseCode.equalsIgnoreCase(Constants.LIC_REDIRECTION_CONSTANT)) {
                try{
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("rs");
                    String message = jsonObject.optString("rd");
                    // The LIC response uses the short keys rs, rd and rc instead of
                    // responseStatus-style names.
                    if(status.equalsIgnoreCase("S") || status.equalsIgnoreCase("SU")){
                        try {
                            String payloadString = jsonObject.optString("payload");
                            JSONObject json_payload = new JSONObject(payloadString);
                            String htmlData = json_payload.optString("htmlAttribute");
                            String title = json_payload.optString("htmlTitle");
                            try {
                                Intent intent = new Intent(mContext, WebViewLoadData.class);
                                intent.putExtra("url", htmlData);
                                intent.putExtra("title", title);
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception ex) {
                            try {
                                Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                Crashlytics.logException(ex);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }else{
                        try {
                            if(jsonObject.optString("rc").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                                //logout
                                KotlinCommonUtilityKt.logoutWithClearTask(this,"", "", "", false);
                            }else{
                                AlertManagerKt.showAlertDialog(mContext, "", message);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }

                }catch(Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
            else if (responseCode == Constants.RESULT_LEAD_GEN_REQUEST_API) {
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("responseStatus");
                    String statusDesc = jsonObject.optString("responseDesc");
                    if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("SU")) {

                        try {
                            String payloadString = jsonObject.optString("payload");
                            JSONObject json_payload = new JSONObject(payloadString);
                            String url = json_payload.optString("url");
                            String sessionId = json_payload.optString("strSessionId");
                            // An empty URL in a success response does nothing.
                            if (url != null && url.length() > 0) {
                                // Only an explicit "Y" opens the in-app web view. Any other value,
                                // or an empty one, hands the URL to an external viewer. The
                                // session id is appended directly to the URL.
                                if (isWebViewOrBrowser != null && isWebViewOrBrowser.equalsIgnoreCase("Y")) {
                                    try {
                                        Intent intent = new Intent(mContext, WebViewActivity.class);
                                        intent.putExtra("url", url + sessionId);
                                        intent.putExtra("title", mServiceName);
                                        startActivity(intent);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    Intent i1 = new Intent(Intent.ACTION_VIEW, Uri.parse(url+sessionId));
                                    startActivity(i1);
                                }
                            }
                        } catch (Exception ex) {
                            try {
                                Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                Crashlytics.logException(ex);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } else {
                        try {
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                //logout
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } else {
                                AlertManagerKt.showAlertDialog(mContext, "", statusDesc);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else if (responseCode == Constants.MINI_REDIRECTIONAPI) {

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("responseStatus");
                    String message = jsonObject.optString("responseDesc");
                    if (status.equalsIgnoreCase("S") || status.equalsIgnoreCase("SU")) {

                        String payloadString = jsonObject.optString("payload");
                        JSONObject json_payload = new JSONObject(payloadString);
                        String text = json_payload.optString("redirectionText");
                        try{
                        SharedPreferences.Editor preferenceEditor = PreferenceManager.getDefaultSharedPreferences(mContext).edit();
                        // The redirect text is stored before setupMiniRedirection, which reads it
                        // back from preferences.
                        preferenceEditor.putString("miniredirect_text", text).commit();
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                        try{
                            setupMiniRedirection();
                        }catch (Exception ex){
                            Crashlytics.logException(ex);
                        }

                    } else {
                        try {
                            // A non-success mini redirection response with no logout code is
                            // ignored without any alert.
                            if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                //logout
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } catch (Exception ex) {
                    try {
                        Crashlytics.logException(ex);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                if (!result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        //logout
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        try {
                            AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                // Only this branch checks result for null. The others call equalsIgnoreCase on it
                // directly, so a null result there reaches the outer catch.
                if (result != null && !result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);

                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        //logout
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {

                        // A missing outage key reads as false, so the flow continues to bank
                        // selection.
                        if (jsonObject.optBoolean("outage")) {
                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", String.valueOf(Html.fromHtml(jsonObject.optString("message"))));
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {
                            // The static selectedDigitalId picks whether to continue with the
                            // scanned QR bank or the bank chosen by index.
                            if (NewAepsActivity.selectedDigitalId) {
                                scanQrBankSelected();
                            } else {
                                BankSelectionForService(currentbankSelected);
                            }
                        }
                    }
                } else {
                    if (NewAepsActivity.selectedDigitalId) {
                        scanQrBankSelected();
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {

                if (result.equalsIgnoreCase("")) {
                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.something_wrong));
                } else {
                    JSONObject jsonObject = new JSONObject(result);

                    String status = jsonObject.optString("status");
                    response_code = jsonObject.optString("respCode");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
                    preferences.edit().putString(Constants.FFactor, freshFactor).commit();
                    // The server message is toasted before the logout check, so it shows even when
                    // logout follows.
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = jsonObject.optString("isLogout");

                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        //logout
                        KotlinCommonUtilityKt.logoutWithClearTask(BalanceEnquiryFragment.this, "", "", "", false);
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("00") && status.equalsIgnoreCase("success")) {
                        try {
                            // Pending biometric data is resubmitted only when no manual login is
                            // in progress. Each device type routes its captured data to its own
                            // builder.
                            if (!isLogin) {
                                if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                    getParamsforBalance(pidData, "MANTRA");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                    getParamsforBalance(pidData, "STARTEK");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                    getParamsforBalance(pidData, "TATVIK");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                    // MORPHO uses its own PID type, not the shared pidData.
                                    getParamsforBalanceMorpho(pidDataMorpho);
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                    getParamsforBalance(pidData, "SECUGEN");
                                }
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                    // The device tag is passed exactly as spelled here. The
                                    // receiving side compares against this string.
                                    getParamsforBalance(pidData, "PRECESION");
                                }
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                    // EVOLUTE sends raw evoluteData to build the auth XML instead
                                    // of PID data.
                                    createAuthXMLRegistered(evoluteData);
                                }
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try{
                                        MudraApplication.setGoogleEvent("Balance enq using next","processed","Balance enq using next processed");
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                }
                                else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                    try{
                                        MudraApplication.setGoogleEvent("Balance enq using ARATEK","processed","Balance enq using ARATEK processed");
                                    }catch (Exception ex){
                                        Crashlytics.logException(ex);
                                    }
                                    getParamsforBalance(pidData, "ARATEK");
                                }
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        // A failed login shows the message, and dismissing it reopens the login
                        // popup, so the user stays in the login loop.
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"), () -> {
                            rblLoginPopup();
                            return null;
                        });
                    }

                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_RECEIPT)) {
                if (!result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                        try {
                            // The overlay dialog may not exist yet, so it is dismissed only if
                            // set.
                            if (mOverlayDialog != null)
                                mOverlayDialog.dismiss();
                        } catch (Exception exp) {
                            Crashlytics.logException(exp);
                        }
                        AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("responseDesc"));
                    } else {
                        CommonUtility.showDialogError(mContext, jsonObject.optString("responseDesc"));
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            }else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                try {
                    // The result text is passed to the logout helper as its message argument.
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", result, "", false);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if  (responseCode.equalsIgnoreCase("API_ERROR")) {
                // For API_ERROR, result holds the error text itself, not JSON.
                CommonUtility.showDialogError(mContext, result);
            }else {
                // Any unrecognised response code falls through to a generic authentication failure
                // message.
                CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        try {
            MudraApplication.setScreenName(getActivity(), BalanceEnquiryFragment.class.getSimpleName(), BalanceEnquiryFragment.class.getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            boolean dontShowAgain = PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false);
            // The rate-us dialog needs both flags. SHOULD_SHOW_RATEUS defaults to false, so it
            // must be set elsewhere. isRatingDialogShow defaults to true until the user rates or
            // declines.
            if (dontShowAgain && pref.getBoolean("isRatingDialogShow",true)) {

                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                alertDialogBuilder.setCancelable(false);
                LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                final View dialogView = inflater.inflate(R.layout.fragment_rate_us_dialog, null);
                alertDialogBuilder.setView(dialogView);

                final RatingBar ratingBar = (RatingBar) dialogView.findViewById(R.id.ratingBar);
                final TextView remindLaterButton = (TextView) dialogView.findViewById(R.id.buttonRemindMeLatter);
                final TextView noThanksButton = (TextView) dialogView.findViewById(R.id.buttonNoThankx);
                final TextView rateNowButton = (TextView) dialogView.findViewById(R.id.buttonRateNow);
                final AlertDialog alertDialogRateUs = alertDialogBuilder.create();
                if(alertDialogRateUs != null) {
                    DisplayMetrics displaymetrics = getResources().getDisplayMetrics();
                    int width = displaymetrics.widthPixels;
                    // The dialog takes 95% of the screen width. For example, 1080 px wide gives
                    // 1026 px.
                    alertDialogRateUs.getWindow().setLayout((int) (width * .95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }

                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();

                try {
                    noThanksButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Declining turns the dialog off for good. Only isRatingDialogShow is
                            // set to false here.
                            pref.edit().putBoolean("isRatingDialogShow",false).commit();
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    rateNowButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // A rating of zero means no star was chosen. The dialog stays open
                            // with a prompt.
                            if (ratingBar.getRating() == 0) {
                                try {
                                    Toast.makeText(mContext, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try{
                                    String event = getClass().getSimpleName() + "- Rating";
                                    String action = "Press";
                                    String label = "Rate Value";
                                    MudraApplication.setGoogleEvent(event, action, label);
                                    // Once a real rating is given, the dialog never comes back,
                                    // whichever way the rating goes below.
                                    pref.edit().putBoolean("isRatingDialogShow",false).commit();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                                // Ratings of 3 or less open in-app feedback. Anything above 3, for
                                // example 3.5, opens the store listing for this package.
                                if (ratingBar.getRating() <= 3.0) {
                                    alertDialogRateUs.dismiss();
                                    try {
                                        Intent feed = new Intent(mContext, FeedbackActivity.class);
                                        startActivity(feed);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    try {
                                        alertDialogRateUs.dismiss();
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + mContext.getApplicationInfo().packageName)));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            }

                        }
                    });
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    remindLaterButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    });
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                try {
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                            ratingBar.setRating(v);
                        }
                    });
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                // SHOULD_SHOW_RATEUS is cleared once the dialog is shown, so it appears at most
                // once each time that flag is raised. "Remind me later" leaves isRatingDialogShow
                // as it was, so a later raise of the flag shows the dialog again.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // The same receiver gets Bluetooth devices as they are found and the end-of-discovery
            // signal.
            mContext.registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
            mContext.registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The outage notice is shown only when the activity reports apiStatus and has not
            // shown it yet.
            if(((NewAepsActivity)mContext).apiStatus && !((NewAepsActivity)mContext).isBEPopUpDisplayed)
                promptBEOutagePopup();
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }


    @Override
    public void onStart() {
        super.onStart();
    }
    /**
     * Camera capture that writes to a file created by createImageFile and exposed through
     * FileProvider. The authority string must match the provider declared for this app, or
     * getUriForFile throws and the camera is not launched.
     */
    public void openCameraIntent(int code) {
        try{
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(mContext.getPackageManager()) != null) {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    photoURI = FileProvider.getUriForFile(mContext,
                            "in.calnoria.fileprovider",
                            photoFile);
                    if (photoFile != null) {
                        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                        startActivityForResult(cameraIntent, code);
                    }
                } catch (IOException ex) {
                    Crashlytics.logException(ex);
                }catch (Exception ex){
                    Crashlytics.logException(ex);
                }

            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    public void openCameraIntentLower(int code) {
        try{
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            file = new File(Environment.getExternalStorageDirectory(), "photo_cme.jpg");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            photoURI = Uri.fromFile(file);
            startActivityForResult(cameraIntent, code);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Asks the server to record the balance-enquiry charge for txnID. The reply arrives tagged
     * RESPONSE_PAY_BAL_ENQUIRY.
     */
    public void payForBalanceEnquiry(String txnID) {

        try{
            String event = getClass().getSimpleName() + "- Pay for balance enquiry";
            String action = "Clicked";
            String label = "Pay for balance enquiry";
            MudraApplication.setGoogleEvent(event, action, label);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try{
            // A missing mobile number or agent ID is sent as an empty string rather than stopping
            // the call.
            String mobileNumber = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, "");
            HashMap<String, Object> input = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNumber);
            input.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            input.put("token", CommonUtility.getAuth());
            input.put("txnId", txnID);
            serverCall(input,Constants.AEPS_CORE_URL + "rbl/balDed",Common.RESPONSE_PAY_BAL_ENQUIRY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Builds the dropdown of ID types from popUpContents. popUpContents must hold at least one
     * entry, since item 0 is used as the default.
     */
    public PopupWindow popupWindowOptions() {

        PopupWindow popupWindow = null;
        // initialize a pop up window type
        try {
            popupWindow = new PopupWindow(mContext);

            listViewOptions = new ListView(mContext);
            listViewOptions.setDivider(null);
            listViewOptions.setDividerHeight(0);
            listViewOptions.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // set our adapter and pass our pop up window contents
            aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);
            listViewOptions.setAdapter(aepsSelectionSpinner);
            // This call runs before the item listener is attached, so it does not run the
            // selection handler.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null),
                    0, listViewOptions.getAdapter().getItemId(0));
            // set on item selected
            listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // Picking a type resets the number field to whatever Aadhaar number the
                        // activity has kept, or to empty.
                        aadhaarSelectedValue = popUpContents[position].toString();
                        if (((NewAepsActivity) mContext).enteredAdharCard != null && ((NewAepsActivity) mContext).enteredAdharCard.length() > 0)
                            aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
                        else
                            aid_no.setText("");
                        // The checks match case-insensitively by substring, in order, and the
                        // first hit wins. Aadhaar allows 12 characters, VID/virtual 16 and UID
                        // token 32. Only Aadhaar shows the QR scan button.
                        if (popUpContents[position].toString().toLowerCase().contains("aadhaar")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.ad_num));
                            imgScanQr.setVisibility(View.VISIBLE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("aadhaar number")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.ad_num));
                            imgScanQr.setVisibility(View.VISIBLE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("vid")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("virtual")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("virtual id")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("uid")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.uid_token_number));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                        } else if (popUpContents[position].toString().toLowerCase().contains("uid token")) {
                            tilAadhaarNumber.setHint(getResources().getString(R.string.uid_token_number));
                            imgScanQr.setVisibility(View.GONE);
                            aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});
                        }

                        // Runs whether or not any pattern matched. A label matching none keeps the
                        // previous hint and length limit.
                        displayValueEdt.setText(aadhaarSelectedValue);
                        if (popupWindowDismiss != null) {
                            popupWindowDismiss.dismiss();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            });

            popupWindow.setFocusable(true);
            // The width is in pixels, not dp, so it looks different across screen densities.
            popupWindow.setWidth(350);
            popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.white_background));
            popupWindow.setContentView(listViewOptions);
            // The listener is set by now, so this applies the first option as the default
            // selection. That fills the field, hint, QR visibility and length limit.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null),
                    0, listViewOptions.getAdapter().getItemId(0));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Kept so the item handler can close the window. It is null if building failed, and then
        // the handler skips the dismiss.
        popupWindowDismiss = popupWindow;
        return popupWindow;
    }

    /**
     * Fills the ID field from a scanned QR. In digital-ID mode the payload is decoded and passed
     * on, and a bad code shows an error. Otherwise it is read as XML, and the uid attribute of
     * PrintLetterBarcodeData is used.
     */
    public void processScannedData(String scanData) {
        if(NewAepsActivity.selectedDigitalId){
            try {
                digitalQrCode(CommonUtility.decodeData(scanData));
            }catch (Exception e){
                errorMessageDialog(getString(R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }
        }else{
            XmlPullParserFactory pullParserFactory;
            try {
                pullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = pullParserFactory.newPullParser();

                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(scanData));

                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    String eltName = null;

                    switch (eventType) {
                        case XmlPullParser.START_TAG:
                            eltName = parser.getName();

                            if ("PrintLetterBarcodeData".equals(eltName)) {
                                String attributeValue = parser.getAttributeValue(null, "uid");
                                // If the tag is missing, the field is left unchanged. If the tag
                                // repeats, the last one wins. If the attribute is absent, the
                                // field is cleared.
                                aid_no.setText(attributeValue);
                            }
                            break;
                    }

                    eventType = parser.next();
                }

            } catch (XmlPullParserException e) {
                Crashlytics.logException(e);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
        }
    }
    /**
     * Starts fingerprint capture for the selected device brand, compared without regard to case.
     * An unknown brand does nothing.
     */
    public void promptForDeviceCategory(){
        if(NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")){
            startCapture();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")){
            checkParams();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")){
            checkParamsPrecision();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")){
            checkParamsSecugen();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")){
            startCaptureEvolute();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")){
            startCaptureStartek();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")){
            checkParamsTatvik();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")){
            checkParamsNext();
        }else if(NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")){
            checkParamsAratek();
        }
    }
    public void promptBEOutagePopup() {
        try{
            // The flag is set before the stored string is checked. This means a malformed or empty
            // value still counts as shown, and the popup is attempted at most once per activity
            // instance.
            if(!((NewAepsActivity)mContext).isBEPopUpDisplayed){
                ((NewAepsActivity)mContext).isBEPopUpDisplayed = true;
                // The expected format is "priority|title|message". Only priority "Y" (any case)
                // shows a dialog. With fewer than three fields, the array indexing throws and the
                // outer catch logs it.
                final String BEOutage = pref.getString("aeps_outage_balance_enquiry","");
                if(BEOutage != null && BEOutage.length()>0 && BEOutage.contains("|")){
                    String[] arr = BEOutage.split("\\|");
                    String priority = arr[0];
                    if(priority != null && priority.equalsIgnoreCase("Y")){
                        String title = arr[1];
                        String message = arr[2];
                        try{
                            AlertManagerKt.showAlertDialog(BalanceEnquiryFragment.this, title, message);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        try{
                            MudraApplication.setGoogleEvent("AEPS Outage popup Balance Enq","Clicked","AEPS Outage popup Balance Enq");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }
    /**
     * Reads AEPS_BANK.txt from app-private storage. Each line is returned with a trailing newline.
     * A missing or unreadable file gives "".
     */
    public String readDataAEPS(Context context) {
        StringBuffer datax = new StringBuffer();
        try (InputStream fis = context.openFileInput("AEPS_BANK.txt")) {

            BufferedReader reader = new BufferedReader(
                    new InputStreamReader(fis));

            String line;
            while ((line = reader.readLine()) != null) {
                datax.append(line + "\n");
            }
            return datax.toString();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return "";
    }

    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        int permissionCheck = PackageManager.PERMISSION_GRANTED;

        boolean shouldShowRequestPermissionRationale = false;

        for (String permission : requestedPermissions) {
            // Each granted permission adds PERMISSION_GRANTED (0) and each denied one adds
            // PERMISSION_DENIED (-1), so the sum stays 0 only when every permission in the array
            // is granted. With two permissions, one denied, the sum is -1 and the request path
            // runs.
            permissionCheck = permissionCheck
                    + ContextCompat.checkSelfPermission(getActivity(), permission);

            // The rationale flag is ORed across all permissions, so it is true if any single
            // permission wants a rationale. Every branch below still calls requestPermissions with
            // the same arguments, so the flag never changes the outcome.
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale
                    || ActivityCompat.shouldShowRequestPermissionRationale(((AppCompatActivity) getActivity()), permission);

        }

        // Reaching the else branch means every permission is already held, so the action tied to
        // the request code runs directly instead of waiting for the permission result callback.
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            if (shouldShowRequestPermissionRationale) {
                if (requestCode == WRITE_STORAGE) {
                    this.requestPermissions(requestedPermissions, requestCode);
                } else {
                    this.requestPermissions(requestedPermissions, requestCode);
                }
            } else {
                this.requestPermissions(
                        requestedPermissions,
                        requestCode);
            }
        } else {
            if (requestCode == WRITE_STORAGE) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (requestCode == CAMERA_PERMISSION) {

                // isScanCameraPermission selects between scanning an Aadhaar QR code and taking a
                // photo through the camera intent. The same CAMERA_PERMISSION request code serves
                // both.
                if (isScanCameraPermission) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scanner is started from the hosting activity, so mContext must be a
                        // NewAepsActivity. Any other context throws here, and the exception is
                        // only logged.
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {

                    // On N and above the camera and write permissions are checked again before
                    // openCameraIntent runs. If they are missing, this method calls itself with
                    // CAMERA_PERMISSION, which repeats the grant check. Below N,
                    // openCameraIntentLower runs without that check.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                openCameraIntent(96);
                            } else {
                                requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            openCameraIntentLower(95);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }

        }
    }

    /**
     * Takes the bank IIN and bank name from the scanned QR model and copies them to both the
     * fragment and the hosting activity. Any null along the getter chain is caught and logged, and
     * it skips every update, the visibility changes included.
     */
    public void scanQrBankSelected() {
        try {
            selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
            bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();

            // Only a non-empty IIN selects a bank. A null IIN is stored as "" so the activity
            // never receives null, but bankSelected is copied as it is and may be null.
            if (selectedBankID != null && selectedBankID.length() > 0) {
                selectBankById(selectedBankID, bankSelected);
            } else {
                selectedBankID = "";
            }
            // After a QR-based selection, the digital-ID button is hidden and the clear option is
            // shown, even when no bank was matched.
            btnDigitalId.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
            ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
            ((NewAepsActivity) mContext).selectedBankName = bankSelected;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void sendFileIntent(int requestCode) {
        try {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, "Select Picture"), requestCode);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Passing true treats the string as QR content and hands it to digitalQrCode. Passing false
     * puts it in the Aadhaar field.
     */
    public void setAdharNumber(String adharnumber, boolean isDigitalID) {

        if (isDigitalID) {
            digitalQrCode(adharnumber);
        } else {
            try {
                aid_no.setText(adharnumber);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void setGlideImage(String imgUrl, ImageView imgBankOn, RequestOptions requestOptions) {
        try {
            Glide.with(this).load(imgUrl).apply(requestOptions).into(imgBankOn);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Binds the printer list to the ListView. The row position decides the printer type: 0 goes
     * through the HN320 task, and 1 to 4 go through the Bluetooth pairing flow below. Any other
     * position does nothing.
     */
    public void setStateAdapter() {

        try {
            PrinterModelAdapter printerModelAdapter = new PrinterModelAdapter(mContext, printerList);
            lv_state.setAdapter(printerModelAdapter);

            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, final int pos, long l) {
                    // Position 0 creates the progress dialog but never shows it here. The HN320
                    // task is responsible for what happens next.
                    if (pos == 0) {
                        try {
                            posGlobal = pos;
                            BalanceEnquiryFragment.getDialog(BalanceEnquiryFragment.this).dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HN320", "Print Receipt button clicked");
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            progress = new ProgressDialog(mContext);
                            progress.setMessage(getString(R.string.connection_blue));
                            progress.setCanceledOnTouchOutside(false);
                            try {
                                hn320 = new HN320();
                                hn320.execute();
                            } catch (Exception t) {
                                Crashlytics.logException(t);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    } else if (pos == 1 || pos == 2 || pos == 3 || pos == 4) {
                        try {
                            posGlobal = pos;
                            BalanceEnquiryFragment.getDialog(BalanceEnquiryFragment.this).dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            if (pos == 1) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HN500", "Print Receipt button clicked");
                                } catch (Exception ex) {
                                    try {
                                        Crashlytics.logException(ex);
                                    } catch (Exception e2) {
                                        Crashlytics.logException(e2);
                                    }
                                }
                            } else if (pos == 2) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer EC200", "Print Receipt button clicked");
                                } catch (Exception ex) {
                                }
                            } else if (pos == 3) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer HOP-E200", "Print Receipt button clicked");
                                } catch (Exception ex) {
                                }
                            } else if (pos == 4) {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Print Receipt Button", "Printer Mantra", "Print Receipt button clicked");
                                } catch (Exception ex) {
                                }
                            }

                            // The progress dialog must exist and be showing before the timeout
                            // runnable is posted, because the runnable reads progress.isShowing().
                            progress = new ProgressDialog(mContext);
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

                            // Gives up on the printer connection after 50 seconds
                            final Runnable mRunnable = new Runnable() {
                                public void run() {
                                    // isShowing() is called before the null check, so the null
                                    // check cannot guard this call. The timeout only reports a
                                    // connection error if the dialog is still up after 50 seconds.
                                    // Any path that dismisses it earlier cancels the timeout in
                                    // effect.
                                    if (progress.isShowing()) {
                                        if (progress != null) {
                                            progress.cancel();
                                            BalanceEnquiryFragment.this.printerConnectionError();
                                        }
                                    }
                                }
                            };

                            Handler mHandler = new Handler();
                            // 50000 ms is 50 seconds. The handler uses the current thread's
                            // Looper, so this must run on the UI thread.
                            mHandler.postDelayed(mRunnable, 50000);

                            BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            // The key "Last connected printer1" must match the one cleared below
                            // when an unsupported printer is chosen, and whatever
                            // DeviceListActivity saves.
                            Device_mac = PreferenceManager.getDefaultSharedPreferences(mContext).
                                    getString("Last connected printer1", "");
                            // If Bluetooth is off, ask the user to enable it (request code 22222)
                            // and stop. The user has to tap the printer again after enabling it.
                            if (!mBluetoothAdapter.isEnabled()) {
                                if (!mService.isBTopen()) {
                                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    startActivityForResult(enableBtIntent, 22222);
                                }
                                progress.dismiss();
                                return;
                            }


                            // The == "" check compares references, so it only matches the default
                            // literal returned by getString. With no stored printer, the user is
                            // sent to pick one (request code 11111).
                            if (Device_mac == null || Device_mac == "") {
                                startActivityForResult(new Intent(mContext, DeviceListActivity.class), 11111);
                                try {
                                    if (progress != null && progress.isShowing()) {
                                        progress.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return;
                            }


                            // Bluetooth state is checked again here because it can change while
                            // the earlier steps run.
                            if (!mBluetoothAdapter.isEnabled()) {
                                return;
                            }

                            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter
                                    .getBondedDevices();
                            if (pairedDevices != null && pairedDevices.size() > 0) {
                                // address is a field, so after the loop it holds the last device
                                // iterated, not necessarily the matched one.
                                for (BluetoothDevice device : pairedDevices) {
                                    address = device.getAddress();
                                    BluetoothClass btClass = device.getBluetoothClass();
                                    if (Device_mac.equalsIgnoreCase(address)) {
                                        setBluetoothConnected(BalanceEnquiryFragment.this, true);
                                        try {
                                            // The first 9 characters, "XX:XX:XX:", are the vendor
                                            // prefix of the MAC address, which picks the printer
                                            // driver below.
                                            String mac = address.substring(0, 9);
                                            if (mac.equalsIgnoreCase("00:04:3E:")) {
                                                iOption = 1;
                                                getChatService(BalanceEnquiryFragment.this).connect(device);
                                            } else if (mac.equals("66:22:05:")
                                                    || mac.equalsIgnoreCase("DC:0D:30:")
                                                    || mac.equalsIgnoreCase("00:1B:10:")
                                                    || btClass.toString().equalsIgnoreCase("4d5e1a")
                                                    || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")
                                                    || mService.getDevByMac(address).getName().toString().contains("MT580P")
                                                    || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")
                                                    || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")
                                                    || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {//HOIN
                                                // HOIN-compatible printers are matched by MAC
                                                // prefix, Bluetooth class, or device name. The
                                                // getDevByMac calls run only when the earlier
                                                // conditions are false, so mService must be set by
                                                // then.
                                                try {
                                                    mHoinPrinter = HoinPrinter.getInstance(((NewAepsActivity) mContext),
                                                            1, ((NewAepsActivity) mContext));
                                                    mHoinPrinter.switchType(false);
                                                    mHoinPrinter.connect(address);
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                break;
                                            } else {
                                                // An unsupported device clears the saved printer, so
                                                // the next attempt opens the device picker instead
                                                // of retrying the same one.
                                                PreferenceManager
                                                        .getDefaultSharedPreferences(mContext)
                                                        .edit()
                                                        .putString(
                                                                "Last connected printer1",
                                                                "").apply();
                                                Toast.makeText(mContext,
                                                        "Please select a valid printer",
                                                        Toast.LENGTH_LONG).show();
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
                                }
                                // Whether a printer connected is read from state set through
                                // setBluetoothConnected. If no paired device matched the saved
                                // MAC, the user is sent to the device picker.
                                if (!isBluetoothConnected(BalanceEnquiryFragment.this)) {
                                    startActivityForResult(new Intent(mContext, DeviceListActivity.class), 11111);
                                    try {
                                        if (progress != null && progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } else {
                                startActivityForResult(new Intent(mContext, DeviceListActivity.class), 11111);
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
                }

            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * setUserVisibleHint runs on every visibility change, so the analytics event fires on both
     * show and hide. The handler exists only while the fragment is visible and is dropped when it
     * is hidden.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Balance enquiry AEPS", "selected", "Balance enquiry AEPS");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (isVisibleToUser) {
            try {
                mHandlernew1 = new MHandler(this.mContext);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                mHandlernew1 = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void showAepsDisplayOptions() {

        try {
            // Cleared first so repeated calls rebuild the options instead of appending duplicates.
            aadhaarTypeSpinnerList.clear();
            // Display options are stored as one pipe-separated string, e.g. "AADHAAR|VID" gives
            // two entries. An empty preference splits to a single empty entry, so the list then
            // holds one blank option.
            String listString = pref.getString("@#pref_aepsDisplayValues", "");
            String[] splitStr = listString.split("\\|");
            if (splitStr != null && splitStr.length > 0) {
                for (int j = 0; j < splitStr.length; j++) {
                    aadhaarTypeSpinnerList.add(splitStr[j]);
                }
            } else {
                aadhaarTypeSpinnerList.add("AADHAAR");
            }

            // Copied into an array because the popup is built from popUpContents, so that array
            // must be filled before popupWindowOptions() runs.
            popUpContents = new String[aadhaarTypeSpinnerList.size()];
            aadhaarTypeSpinnerList.toArray(popUpContents);

            popupWindowOptions = popupWindowOptions();

            try {
                // Set after the popup exists, so a tap on the field always finds a built popup.
                displayValueEdt.setOnClickListener(this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Only the exact value "Y", in any case, shows the device-mapping row. Any other
            // value, including a missing one, hides it.
            String visibility = PreferenceManager.getDefaultSharedPreferences(mContext).getString("visiblity_device_maping", "");
            if (visibility.equalsIgnoreCase("Y")) {
                if (bindingLL != null) {
                    try {
                        bindingLL.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        // FROM_HTML_MODE_COMPACT exists only from API 24 (N); older devices use
                        // the single-argument form.
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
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
                    if (bindingLL != null) {
                        bindingLL.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // The logo loads only when its flag is "Y". Otherwise the view keeps whatever image
            // the layout gives it.
            if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                setGlideImage(pref.getString("aeps_bank_logo", ""), imgBankLogo, options);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Entries: show flag | html text | page url | download url
            advisoryTextList = PreferenceManager.getDefaultSharedPreferences(this.mContext).getString("aeps_advisory_text", "").split("\\|");
            if (advisoryTextList != null && advisoryTextList.length > 0) {
                // Index 1 is read only when the flag is "Y". A "Y" value with no second entry
                // throws here, and the outer catch then skips attaching the click listener.
                if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }
                // The listener is attached even when the flag is not "Y", so a hidden advisory
                // view still responds if it is made visible elsewhere.
                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text clicked", "Clicked", " Advisory text clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertDialog.Builder builderSingle = new AlertDialog.Builder(BalanceEnquiryFragment.this.mContext);

                        // This cast requires the fragment to be hosted by NewAepsActivity. Any
                        // other host throws ClassCastException when the advisory is tapped.
                        final LayoutInflater inflater = ((NewAepsActivity) BalanceEnquiryFragment.this.mContext).getLayoutInflater();
                        final View viewad = inflater.inflate(R.layout.advisory_text_layout, null);

                        builderSingle.setView(viewad);

                        final WebView webViewAdvisory = viewad.findViewById(R.id.webViewAdvisory);

                        final Button btnDownloadAdvisory = viewad.findViewById(R.id.btnDownloadAdvisory);
                        final ProgressBar progressBarweb = viewad.findViewById(R.id.progressBarweb);
                        final ImageView imgCross = viewad.findViewById(R.id.imgCross);

                        final AlertDialog alertDialogAdvisory = builderSingle.create();

                        if (alertDialogAdvisory != null) {
                            // The dialog takes 95% of the screen width, e.g. 1080 px gives 1026
                            // px, and is set before show() so the first layout uses it.
                            int width = getResources().getDisplayMetrics().widthPixels;
                            alertDialogAdvisory.getWindow().setLayout((int) (width * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            // The transparent window background lets the layout's own shape show
                            // instead of the default dialog frame.
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }

                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        alertDialogAdvisory.show();

                        webViewAdvisory.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {

                                try {
                                    // Hidden on finish and shown on start, so the spinner also
                                    // covers redirects and link taps.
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
                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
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

                                    // Both answers cancel the load, so a page with a certificate
                                    // error is never shown inside this dialog, whichever button is
                                    // pressed.
                                    AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), result -> {
                                        if (result) {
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
                                return true;
                            }
                        });

                        try {
                            // Index 2 is the page URL. If the stored value has fewer than three
                            // entries, the lookup throws, the catch logs it, and the dialog stays
                            // open with an empty WebView.
                            if (BalanceEnquiryFragment.this.advisoryTextList[2] != null) {
                                webViewAdvisory.loadUrl(BalanceEnquiryFragment.this.advisoryTextList[2]);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Advisory text download", "Clicked", " Advisory text download");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                // Index 3 must hold the download URL. There is no catch around
                                // this handler, so a value with fewer than four entries throws
                                // inside the click.
                                Uri uri = Uri.parse(BalanceEnquiryFragment.this.advisoryTextList[3]);
                                DownloadManager manager = (DownloadManager) BalanceEnquiryFragment.this.mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                // Both Wi-Fi and mobile data are allowed, so the download does not
                                // wait for Wi-Fi.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                // The notification title says "AEPS Advisory.pdf", but the file is
                                // saved as "Aeps Advisory" in the public Downloads folder. The
                                // MIME type set below is what lets viewers open it as a PDF.
                                request.setTitle("AEPS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                request.setMimeType("application/pdf");
                                manager.enqueue(request);
                                // The dialog closes as soon as the download is queued. Progress
                                // then appears only in the system notification, which stays after
                                // completion.
                                alertDialogAdvisory.dismiss();
                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();
                            }
                        });

                        imgCross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only closes the dialog. Any page load still in progress in the
                                // WebView is not stopped here.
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
     * Builds and shows the result dialog. mContext must already be set, because every preference
     * lookup and toast uses it rather than the context argument. Each optional section sits in its
     * own try block, so a bad preference value hides or skips only that section and does not stop
     * the dialog.
     */
    public void showBalDialog(Context context, String balance, final String rrn, String terminalId, String stan, String uidai, String bankSelected, String bankSelectedNickName, String mobNum, String bankLogoFlag, String bankLogoDisplay) {
        try {
            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            mOverlayDialog = new Dialog(context, R.style.Theme_Dialog);
            mOverlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mOverlayDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            mOverlayDialog.setCancelable(true);
            mOverlayDialog.setCanceledOnTouchOutside(false);
            mOverlayDialog.setContentView(R.layout.bal_reponse);
            final TextView cancelDialogView = (TextView) mOverlayDialog.findViewById(R.id.cancelDialog);
            ImageView imgBankLogo = (ImageView) mOverlayDialog.findViewById(R.id.imgBankLogo);
            ImageView bannerIcon = (ImageView) mOverlayDialog.findViewById(R.id.bannerIcon);
            tvDigViganFormDialog = (TextView) mOverlayDialog.findViewById(R.id.tvDigViganForm);
            ImageView imgLic = (ImageView) mOverlayDialog.findViewById(R.id.imgLic);
            View viewRecharge = mOverlayDialog.findViewById(R.id.viewRecharge);
            LinearLayout layoutOffer = (LinearLayout) mOverlayDialog.findViewById(R.id.layoutOffer);
            LinearLayout rechargeLayoutView = (LinearLayout) mOverlayDialog.findViewById(R.id.rechargeLayout);
            LinearLayout newUserLoginLayout = (LinearLayout) mOverlayDialog.findViewById(R.id.newuser_login_layout);
            TextView txtRechargeTitle = (TextView) mOverlayDialog.findViewById(R.id.txtRechargeTitle);
            TextView txtRechargeDesc = (TextView) mOverlayDialog.findViewById(R.id.txtRechargeDesc);
            final EditText edtRechargeNumber = (EditText) mOverlayDialog.findViewById(R.id.edtRechargeNumber);
            TextView loginbutton = (TextView) mOverlayDialog.findViewById(R.id.loginbutton);
            final TextView txtlabel = (TextView) mOverlayDialog.findViewById(R.id.txtlabel);
            final EditText email_id = (EditText) mOverlayDialog.findViewById(R.id.email_id);
            final TextView txtnk = (TextView) mOverlayDialog.findViewById(R.id.txt_upperlabel);
            TextView smsCharges = (TextView) mOverlayDialog.findViewById(R.id.smsCharges);
            LinearLayout smsLayout = (LinearLayout) mOverlayDialog.findViewById(R.id.smsLayout);
            txt_print_invoice = (LinearLayout) mOverlayDialog.findViewById(R.id.txt_print_invoice);
            TextView txt_ok = (TextView) mOverlayDialog.findViewById(R.id.txt_ok);
            ImageView imgBankLogoAgre = (ImageView) mOverlayDialog.findViewById(R.id.imgBankLogoAgre);

            try {
                // The value is pipe-separated: flag|English text|Hindi text. Fewer than three
                // parts throws inside this try, and the link is then left in its layout default
                // state.
                if (divyangjanUForm != null && divyangjanUForm.contains("|")) {
                    String[] t = divyangjanUForm.split("\\|");
                    if (t[0] != null && t[0].equalsIgnoreCase("Y")) {
                        tvDigViganFormDialog.setVisibility(View.VISIBLE);
                        // Any language other than the Hindi preference, including an unset one,
                        // falls back to the English text.
                        String langPref = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, "");
                        if (langPref != null && langPref.equalsIgnoreCase(Constants.HINDI_PREF)) {
                            tvDigViganFormDialog.setText(t[2]);
                        } else {
                            tvDigViganFormDialog.setText(t[1]);
                        }

                        tvDigViganFormDialog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {


                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Request to upload doc", "initaited", "Request to upload doc initaited");
                                }catch (Exception e){}

                                frontCamera = false;
                                BalanceEnquiryFragment.this.selectImage();
                                // Marks this image request as the document upload, so the image
                                // result can be matched to this flow.
                                currentSelection = 91;
                            }
                        });

                    } else {
                        tvDigViganFormDialog.setVisibility(View.GONE);
                    }
                } else {
                    tvDigViganFormDialog.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The value is flag|target|image URL. The target is either "cms" or "lic". Any
                // other target still closes the dialog but opens nothing.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#cms_promotion_aeps", "")!=null &&! PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#cms_promotion_aeps", "").equalsIgnoreCase("")){
                    String []s=PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#cms_promotion_aeps","").split("\\|");
                    if(s[0]!=null && s[0].equalsIgnoreCase("Y")){
                        imgLic.setVisibility(View.VISIBLE);
                         setGlideImage(s[2],imgLic,options);

                        imgLic.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try{
                                    // The dialog is closed before navigating, so it is not left
                                    // behind the promoted screen.
                                    mOverlayDialog.dismiss();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                                if(s[1]!=null && s[1].equalsIgnoreCase("cms")){
                                    try{
                                        ((BaseActivity) mContext).trackEvent("AEPS BE promotion CMS","clicked","CMS Clicked",1L);
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }
                                    BalanceEnquiryFragment.this.cmsTileClicked();

                                }else if(s[1]!=null && s[1].equalsIgnoreCase("lic")){
                                    try{
                                        ((BaseActivity) mContext).trackEvent("AEPS BE promotion LIC","clicked","LIC Clicked",1L);
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }

                                    // The LIC launch is guarded separately so that its failure is
                                    // only logged.
                                    try{
                                        BalanceEnquiryFragment.this.licTileClicked();
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }

                                }
                            }
                        });

                    }else {
                        imgLic.setVisibility(View.GONE);
                    }
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }


            try {
                final LinearLayout gtmLL = (LinearLayout) mOverlayDialog.findViewById(R.id.gtmLL);
                final TextView gmttext = (TextView) mOverlayDialog.findViewById(R.id.gmttext);
                // The value is flag|HTML message. A string with no pipe throws when index 1 is
                // read, and the banner then keeps its layout visibility.
                String gmttransamessage = PreferenceManager.getDefaultSharedPreferences(mContext).getString("gmttransamessage","");
                String []gmttransamesssage = (gmttransamessage.split("\\|"));
                if(gmttransamesssage[0].equalsIgnoreCase("Y")){
                    String gmttransmess = gmttransamesssage[1];
                    if(gmttransmess != null) {
                        if(gmttransamessage.length()>1){

                            gtmLL.setVisibility(View.VISIBLE);

                            // The two-argument fromHtml exists only from API 24. Older devices use
                            // the deprecated single-argument form.
                            if(Build.VERSION.SDK_INT >= 24){
                                gmttext.setText(Html.fromHtml(gmttransmess, Html.FROM_HTML_MODE_COMPACT));
                            }
                            else{
                                gmttext.setText(Html.fromHtml(gmttransmess));
                            }


                        }else{
                            gtmLL.setVisibility(View.GONE);
                        }
                    }else{
                        gtmLL.setVisibility(View.GONE);
                    }
                }else{
                    gtmLL.setVisibility(View.GONE);
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                try {
                    TextView tvPower = (TextView) mOverlayDialog.findViewById(R.id.poweredby);
                   // Hidden by default. The text is set only when an aggregator name is stored,
                   // and visibility is never switched back on here.
                   tvPower.setVisibility(View.GONE);
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%", "").toString().length() > 0) {
                        tvPower.setText((getString(R.string.powered_by_aeps))+" "+ PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%", ""));
                    }
                } catch (Exception e) {

                }


                if(bankLogoFlag.equalsIgnoreCase("Y")){
                    setGlideImage(bankLogoDisplay,imgBankLogoAgre,options);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // The same flag also decides, in the OK handler, whether OK sends an SMS receipt or
            // just closes the dialog.
            if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#consent_flag_sms_be", "").equalsIgnoreCase("Y")){
                smsLayout.setVisibility(View.VISIBLE);
                getResources().getString(R.string.send_sms);
            }else {
                smsLayout.setVisibility(View.GONE);
                getResources().getString(R.string.balance_ok);
            }

            try{
                if(pref.getString("cross_selling_aeps_visibility","").equalsIgnoreCase("Y")){
                    rechargeLayoutView.setVisibility(View.VISIBLE);
                    viewRecharge.setVisibility(View.VISIBLE);

                    edtRechargeNumber.setText(mobNum);
                    txtRechargeTitle.setText(pref.getString("cross_selling_aeps_title",""));
                    txtRechargeDesc.setText(pref.getString("cross_selling_aeps_desc",""));
                    // Puts the cursor after the prefilled number. A null mobNum throws here and is
                    // caught below, leaving the recharge section half set up.
                    edtRechargeNumber.setSelection(mobNum.length());

                    loginbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The number must be non-empty and at least 10 characters before
                            // recharge opens. Longer input is passed on as typed, after trimming.
                            if (edtRechargeNumber.getText().toString().equalsIgnoreCase("")) {
                                Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            } else if(edtRechargeNumber.getText().length() < 10){
                                Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            }
                            else{
                                try{
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cross selling recharge BE clicked", "clicked", "Clicked on BE Cross selling recharge");
                                }catch (Exception e){}

                                try{
                                    mOverlayDialog.dismiss();
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }

                                Intent intent = new Intent(mContext, RechargeActivity.class);
                                intent.putExtra("option_selected", 0);
                                intent.putExtra("MOBILE_NUMBER", edtRechargeNumber.getText().toString().trim());
                                startActivity(intent);

                            }
                        }
                    });

                }else {
                    rechargeLayoutView.setVisibility(View.GONE);
                    viewRecharge.setVisibility(View.GONE);
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {

                if(pref.getString("cross_selling_aeps_banner_visibility", "").equalsIgnoreCase("Y")){
                    layoutOffer.setVisibility(View.VISIBLE);

                    // Unlike the default used by the digital-form link, an unset language here
                    // defaults to Hindi.
                    String langPref = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);

                    if(langPref != null && langPref.equalsIgnoreCase(Constants.HINDI_PREF)){
                        if(pref.getString("cross_selling_aeps_hindi_banner", "")!=null && !pref.getString("cross_selling_aeps_hindi_banner", "").equalsIgnoreCase("")){
                            setGlideImage(pref.getString("cross_selling_aeps_hindi_banner", ""), bannerIcon, options);

                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cross selling hindi banner", "clicked", "Clicked on hindi banner in Cross selling");
                                    }catch (Exception e){}

                                    try {
                                        final BannerDialog dialog = new BannerDialog();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", pref.getString("cross_selling_aeps_hindi_inter", ""));
                                        dialog.setArguments(bundle);
                                        // The cast assumes the host activity is NewAepsActivity.
                                        // Any other host only logs the exception.
                                        dialog.show(((NewAepsActivity) mContext).getSupportFragmentManager(), "");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }


                                }
                            });
                        }else {
                            layoutOffer.setVisibility(View.GONE);
                        }

                    }else {

                        if(pref.getString("cross_selling_aeps_english_banner", "")!=null && !pref.getString("cross_selling_aeps_english_banner", "").equalsIgnoreCase("")){
                            setGlideImage(pref.getString("cross_selling_aeps_english_banner", ""), bannerIcon, options);

                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try{
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cross selling english banner", "clicked", "Clicked on english banner in Cross selling");
                                    }catch (Exception e){}

                                    try {
                                        final BannerDialog dialog = new BannerDialog();

                                        Bundle bundle = new Bundle();
                                        bundle.putString("url", pref.getString("cross_selling_aeps_english_inter", ""));
                                        dialog.setArguments(bundle);
                                        dialog.show(((NewAepsActivity) mContext).getSupportFragmentManager(), "");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        }else {
                            layoutOffer.setVisibility(View.GONE);
                        }
                    }

                }else {
                    layoutOffer.setVisibility(View.GONE);
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            setGlideImage(bankImage, imgBankLogo, optionBanks);
            email_id.setText(mobNum);
            // Removing the key listener makes the prefilled customer number read-only.
            email_id.setKeyListener(null);
            smsCharges.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#pref_consent_be", "")));

            try {


                txt_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View arg0) {
                        try {

                            if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#consent_flag_sms_be", "").equalsIgnoreCase("Y")) {
                                if(CheckInternetConnection.haveNetworkConnection(mContext)){
                                    // In SMS mode a receipt is requested only for exactly 10
                                    // digits that do not start with 0. The dialog stays open, so
                                    // the user can correct the number.
                                    if (email_id.getText().toString().length() == 10) {

                                        if(!email_id.getEditableText().toString().startsWith("0")){
                                            mobNo = email_id.getText().toString();
                                            getParamsforReceipt(rrn);
                                        }else {
                                            Toast.makeText(mContext, getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show();
                                        }

                                    } else {

                                        Toast.makeText(mContext, getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show();
                                    }

                                }else{
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
                                }



                            }else {

                                try{
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- OK AEPS balance enquiry", "clicked", "OK AEPS balance enquiry");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                mOverlayDialog.dismiss();


                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                    }
                });



                // The nickname takes precedence over the bank name whenever it is non-empty.
                String bankNickUse = bankSelected;

                if (!bankSelectedNickName.equalsIgnoreCase("")) {
                    bankNickUse = bankSelectedNickName;
                }
                // Mask the leading digits of the Aadhaar / virtual id for the receipt
                if(aadhaarSelectedValue.toLowerCase().contains("aadhaar")){
                    docType = mContext.getResources().getString(R.string.ad_num);

                    try {
                        // Replaces every occurrence of the first 8 characters with the mask. An id
                        // shorter than 8 characters throws, and the whole id is then masked.
                        aidNumber = adNumberView.replace(adNumberView.substring(0, 8), "XXXX-XXXX-");
                    }catch (Exception e){
                        aidNumber = "XXXX-XXXX-XXXX";
                        Crashlytics.logException(e);
                    }
                }else{
                    docType = mContext.getResources().getString(R.string.virtual_id);

                    try {
                        // Virtual ids mask the first 12 characters, with the same fallback when
                        // the id is shorter.
                        aidNumber = adNumberView.replace(adNumberView.substring(0, 12), "XXXX-XXXX-XXXX-");
                    }catch (Exception e){
                        aidNumber = "XXXX-XXXX-XXXX";
                        Crashlytics.logException(e);
                    }
                }


                txt_print_invoice.setOnClickListener(new ClickEvent());
                // The argument order must match the BluetoothService constructor. The receipt
                // carries the masked id in aidNumber, never adNumberView.
                mService = new BluetoothService(mContext, "Balance", mHandler, "", "BALANCE ENQUIRY",
                        "",aidNumber, bankNickUse, "Bal. Enquiry", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""),
                        terminalId, stan, rrn, uidai, balance, "",
                        bcName, bcLocation, mAtmReqID, responceCodeNew,
                        responceMessage, dateTrans, timeTrans, docType,"");


                try{

                    // Kept in public fields so the print path can rebuild the receipt after the
                    // dialog's locals are gone.
                    terminalIdnew=terminalId;
                    stannew=stan;
                    rrnnew=rrn;
                    uidainew=uidai;
                    balancenew=balance;
                    bankSelectedNicknew=bankNickUse;
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                // Only warns. The dialog is still shown and the print button stays wired.
                if (!mService.isAvailable()) {
                    Toast.makeText(mContext, "Bluetooth is not available", Toast.LENGTH_SHORT).show();

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if(aadhaarSelectedValue.toLowerCase().contains("aadhaar")){
                    docType = mContext.getResources().getString(R.string.ad_num);

                    try {

                        adNumberView.replace(adNumberView.substring(0, 8), "XXXX-XXXX-");
                    }catch (Exception e){

                        Crashlytics.logException(e);
                    }
                }else{
                    docType = mContext.getResources().getString(R.string.virtual_id);

                    try {

                        adNumberView.replace(adNumberView.substring(0, 12), "XXXX-XXXX-XXXX-");
                    }catch (Exception e){

                        Crashlytics.logException(e);
                    }
                }
                try {
                    // Second printer service for the other printer type. It receives the bank name
                    // rather than the nickname.
                    mChatService = new BluetoothChatService(mContext, mHandlernew, "AEPS Invoice", " ", "","Amount",
                            RRn, aidNumber, bankSelected, "Bal. Enquiry",
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""),
                            terminalId, stan, rrn, uidai, balance,
                            PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator", ""),
                            bcName, bcLocation, mAtmReqID, responceCodeNew, responceMessage, dateTrans, timeTrans, docType,"");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(mContext, "Bluetooth is not available", Toast.LENGTH_LONG).show();

                    // Returns before show(), so on a device without a Bluetooth adapter the result
                    // dialog is never displayed.
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            txtlabel.setText(bankSelected);
            txtnk.setText(getResources().getString(R.string.rupayy) + " " + balance);

            cancelDialogView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cancel balance enquiry", "clicked", "Cancel balance enquiry");
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // The location prompt appears only when the address flag is A or L and all
                        // three AEPS location flags are Y. A opens the address sheet in place,
                        // while L navigates to location capture.
                        if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A") || PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")){
                            if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_service_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_bal_enq_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")){

                                if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A")){

                                    try {
                                        Bundle bundle = new Bundle();
                                        bundle.putString("NEVIGATE_FROM", "AEPS_BE");

                                        CSPAddressLocationFragment cspAddressLocationFragment = new CSPAddressLocationFragment();
                                        cspAddressLocationFragment.setArguments(bundle);
                                        cspAddressLocationFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "CSP_LOCATION_FRAGMENT");
                                    }catch (Exception e){
                                        Crashlytics.logException(e);
                                    }

                                }else if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")){

                                    BalanceEnquiryFragment.this.moveToLocation();

                                }
                            }
                        }
                    }catch (Exception e){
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
     * Handles the print button. If Bluetooth is off, the user is asked to enable it and nothing is
     * printed on this tap. A later tap prints once it is on.
     */
    public class ClickEvent implements View.OnClickListener {

        @Override
        public void onClick(View v) {


            if (v.getId() == R.id.txt_print_invoice) {
                // getDefaultAdapter returns null on devices without Bluetooth. The dialog is never
                // shown in that case, so this button is unreachable there.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {

                    if (!mService.isBTopen()) {
                        Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // 22222 is the request code, which the activity result for the Bluetooth
                        // enable prompt arrives with.
                        startActivityForResult(enableIntent, 22222);
                    }if(progress != null){
                        progress.dismiss();
                    }

                } else {
                    try
                    {
                        Printer();
                    }
                    catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    }


    /**
     * Builds the fixed list of five printer models and shows it in a dialog sized to 95% of the
     * screen width and 80% of its height. Example: on a 1080x1920 screen the dialog is 1026x1536.
     * Any failure is logged and no dialog appears.
     */
    public void showStateDialog() {
        try {
            printerList = new ArrayList<>();
            PrinterModel pm = new PrinterModel();
            pm.setImageResourse(R.drawable.hn320);
            pm.setTitle("HEMEN TECHNOLOGIES 320");
            printerList.add(pm);

            PrinterModel pm2 = new PrinterModel();
            pm2.setImageResourse(R.drawable.hn500);
            pm2.setTitle("HEMEN TECHNOLOGIES 500");
            printerList.add(pm2);

            PrinterModel pm03 = new PrinterModel();
            pm03.setImageResourse(R.drawable.ec_200_big);
            pm03.setTitle("EVERYCOM 200");
            printerList.add(pm03);

            d = new Dialog(mContext, R.style.AppDialogTheme);

            PrinterModel pm4 = new PrinterModel();
            pm4.setImageResourse(R.drawable.hop_e_200_big);
            pm4.setTitle("HOIN HOP-E200");
            printerList.add(pm4);

            PrinterModel pm5 = new PrinterModel();
            pm5.setImageResourse(R.drawable.mantra_big);
            pm5.setTitle("MANTRA");
            printerList.add(pm5);

            DisplayMetrics dm = getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            int dialogHeight = (int) (height * 0.80);
            int dialogWidth = (int) (width * 0.95);
            d.setCancelable(true);
            d.getWindow().setLayout(dialogWidth, dialogHeight);
            d.getWindow().setGravity(Gravity.CENTER);
            // requestWindowFeature must come before setContentView, otherwise Android throws.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);

            d.setContentView(R.layout.dialoge_printer);
            lv_state = (ListView) d.findViewById(R.id.lv_state);

            setStateAdapter();

            // The check keeps a second call from showing the same dialog twice.
            if (d != null && !d.isShowing()) {
                d.show();
            }
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    private void setRedirectionText(){
    }

    /**
     * If the Mantra RD service is not installed, the user is sent to install it. Otherwise capture
     * starts only after Aadhaar consent (checkFlag) is given. A null PID option skips the capture
     * request.
     */
    public void startCapture() {
        if(!CommonUtility.appInstalledOrNot(mContext,"com.mantra.rdservice")){
            NewAepsActivity.checkmantraRDServices();
        }else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String pidOption = getPIDOptionsMantra();
                        if (pidOption != null) {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.mantra.rdservice");
                            intent.putExtra("PID_OPTIONS", pidOption);
                            // Request code 1001 is shared with the Startek capture, so the result
                            // handler cannot tell the two apart by code alone.
                            startActivityForResult(intent, 1001);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Evolute capture first opens Bluetooth device discovery under request code 2323, rather than
     * calling the RD service directly.
     */
    public void startCaptureEvolute() {
        if(!CommonUtility.appInstalledOrNot(mContext,"com.evolute.rdservice")){
            NewAepsActivity.checkEvoluteRDServices();
        }else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Intent mmc = new Intent(mContext, Act_BTDiscovery.class);
                        startActivityForResult(mmc, 2323);
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Follows the same consent and install checks as startCapture, but targets the Startek RD
     * service package.
     */
    public void startCaptureStartek() {
        if(!CommonUtility.appInstalledOrNot(mContext,"com.acpl.registersdk")){
            NewAepsActivity.checkStartekRDServices();
        }else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        String pidOption = getPIDOptionStartek();
                        if (pidOption != null) {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.acpl.registersdk");
                            intent.putExtra("PID_OPTIONS", pidOption);
                            startActivityForResult(intent, 1001);
                        }
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }
    public class MHandler extends Handler {
        Context mcontext;

        public MHandler(Context context) {
            this.mcontext = context;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100005:
                    // arg1 == 1 is the only value acted on for message 100005. Any other arg1 is
                    // ignored.
                    if (1 == msg.arg1) {
                        // Printing only happens after a balance has been filled in. An empty
                        // balancenew means no result is stored yet, so nothing is printed.
                        if (balancenew != null && !balancenew.equalsIgnoreCase("")) {
                            String Agnetname = PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY, "");
                            PrintTest(aidNumber, bankSelectedNicknew, Agnetname, terminalIdnew, stannew, rrnnew, uidainew, balancenew,responceCodeNew,responceMessage,mAtmReqID,bcName,bcLocation);
                        }
                    }
                    break;
            }
        }

        private String[] getDateTime() {
            try {
                Calendar c = Calendar.getInstance();
                // Calendar.MONTH is zero-based, so 1 is added to get the printed month. Day and
                // month are not zero-padded, for example "5/3/2024".
                int mMonth = c.get(Calendar.MONTH) + 1;
                String mCurrentDate = String.valueOf(c.get(Calendar.DAY_OF_MONTH)) + "/" + String.valueOf((mMonth)) + "/" + String.valueOf(c.get(Calendar.YEAR));
                // Locale.ENGLISH fixes the AM/PM marker. The digits are still passed through
                // convertToEnglishDigits by the caller.
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                String mCurrentTime = sdf.format(new Date());
                String arr[] = {mCurrentDate, mCurrentTime};
                return arr;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
                // Returns null on failure. PrintTest reads arr[0] without checking, so a null here
                // ends that print with an exception.
                return null;
            }
        }
        public String leftRightAlignbill(String str1, String str2) {
            try {
                String ans = str1 + str2;

                // Pads str1 and str2 apart so the line fills 31 characters: n = (30 -
                // str1.length()) + 1 - str2.length(). Example: "RRN" (3) and "123456" (6) give n =
                // 22, so 3 + 22 + 6 = 31. A pair that is already 31 or longer is returned
                // unpadded.
                if (ans.length() < 31) {
                    // n can never be negative here, because the branch is only entered when the
                    // two lengths add up to 30 or less.
                    int n = (30 - str1.length()) + 1 - str2.length();
                    ans = str1 + new String(new char[n]).replace("\0", " ") + str2;
                }
                return ans + "\n";
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            return null;
        }

        public String centeralign(String str1) {
            try {
                // Strings shorter than 26 characters get n / 2 spaces on each side, where n = 30 -
                // length. Example: "Thank you!!" (11) gives n = 19, so 9 spaces go on each side
                // and the line is 29 wide. Strings of 26 or more characters pass through
                // unchanged.
                if (str1.length() < 26) {
                    int n = 30 - str1.length();
                    // Integer division drops the odd space, so odd-length gaps come out one
                    // character short of 30.
                    str1 = new String(new char[n / 2]).replace("\0", " ") + str1 + new String(new char[n / 2]).replace("\0", " ");
                }
                return (str1 + "\n");
            } catch (Exception ex) {
            }
            return null;
        }
        public String convertToEnglishDigits(String value) {
            // Maps Devanagari digits to ASCII digits, so a date or time formatted under a Hindi
            // locale prints as plain digits.
            return value.replace("१", "1").replace("२", "2").replace("३", "3")
                    .replace("४", "4").replace("५", "5").replace("६", "6")
                    .replace("७", "7").replace("८", "8").replace("९", "9")
                    .replace("०", "0");
        }
        private Bitmap getImageFromAssetsFile(String fileName) {
            Bitmap image = null;
            AssetManager am = mcontext.getResources().getAssets();
            InputStream is;
            try {
                is = am.open(fileName);
                image = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return image;
        }

        public void PrintTest(String aadhaar_number, String bank, String Agent_id, String Terminal_id,
                              String Stan, String RRn, String UIDAIget, String amount,
                              String responceCode,String responceMessage,String mAtmReqID,String bcName,String bcLocation) {
            // The aggregator name is printed directly through mHoinPrinter, before the slip text
            // below is built. This requires mHoinPrinter to be non-null.
            mHoinPrinter.printText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator", ""), false, false, true, true);

            String heading = "";
            String subheadingBill = centeralign("###############################");
            String subheadingSh = centeralign("" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString("company_name_first", "Acme Payments"));
            String subheadingSh2 = centeralign("" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString("company_name_second", ""));
            String subheadingAh = centeralign("Example Business Park");
            String subheadingHs = centeralign("Plots 1 & 2, Block-A");
            String subheadingRa = centeralign("Sample City - 000 000");
            String subheadingprestige2 = centeralign("Hot Line:" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER));
            // Relies on getDateTime returning a two-element array of date and time.
            String[] arr = getDateTime();

            String date = arr[0];
            String time = arr[1];
            date = convertToEnglishDigits(date);
            time = convertToEnglishDigits(time);

            String subheadingLn = leftRightAlignbill(date, time);
            String subheadingcashmemo = centeralign("BALANCE ENQUIRY");
            String subheadingdash = centeralign("..............................");
            String agent_id_english = mcontext.getString(R.string.agen_id);

            String msg1 = leftRightAlignbill(agent_id_english, Agent_id);
            String msg2 = leftRightAlignbill("Terminal ID", Terminal_id);

            String msg3 = leftRightAlignbill("Aadhaar Number", aadhaar_number);
            String msg4 = leftRightAlignbill("BANK", bank);
            String msg5 = leftRightAlignbill("STAN", Stan);
            String msg7 = leftRightAlignbill("RRN", RRn);
            String msg8 = leftRightAlignbill("UIDAI AUTH Code", UIDAIget);
            String msg9 = leftRightAlignbill("Transaction Type", "Bal. Enquiry");
            String msg10 = leftRightAlignbill("Txn Status", "Successful");

            // extra BC / mATM lines only for IBL; left empty on any failure
            String iblDetails = "";
            try {
                if (bank.equalsIgnoreCase("IBL")) {
                    String msg11 = leftRightAlignbill("BC Name",bcName);
                    String msg12 = leftRightAlignbill("BC Location",bcLocation);
                    iblDetails = msg11 + msg12 + leftRightAlignbill("mATM Req ID:",mAtmReqID)
                            + leftRightAlignbill("Response Code",responceCode)
                            + leftRightAlignbill("Response Message",responceMessage);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

            String subheadingdash2 = centeralign("..............................");
            String msg16 = leftRightAlignbill("A/C Balance", "Rs. " + amount);
            String subheadingdash3 = centeralign("..............................");

            String blank1 = centeralign("                              ");
            String blank2 = centeralign("                              ");
            String customerCopy = centeralign("xxxx Customer Copy xxxx");
            String thankYou = centeralign("Thank you!!");
            String blank3 = centeralign("                              ");
            String blank4 = centeralign("                              ");
            String blank5 = centeralign("                              ");

            // The order of this array is the top-to-bottom order of lines on the slip. The empty
            // heading and the empty iblDetails add no bytes. getBytes() uses the platform default
            // charset.
            byte[][] byteArraysToBeCombined = {heading.getBytes(), subheadingBill.getBytes(), subheadingSh.getBytes(),
                    subheadingSh2.getBytes(), subheadingAh.getBytes(), subheadingHs.getBytes(), subheadingRa.getBytes(),
                    subheadingprestige2.getBytes(), subheadingLn.getBytes(), subheadingcashmemo.getBytes(),
                    subheadingdash.getBytes(), msg1.getBytes(), msg2.getBytes(), msg3.getBytes(), msg4.getBytes(),
                    msg5.getBytes(), msg7.getBytes(), msg8.getBytes(), msg9.getBytes(), msg10.getBytes(),
                    iblDetails.getBytes(), subheadingdash2.getBytes(), msg16.getBytes(), subheadingdash3.getBytes(),
                    blank1.getBytes(), blank2.getBytes(), customerCopy.getBytes(), thankYou.getBytes(),
                    blank3.getBytes(), blank4.getBytes(), blank5.getBytes()};
            // The combined byte array is not kept or sent by the shown code.
            DataUtils.byteArraysToBytes(byteArraysToBeCombined);

            // cancel() closes the progress dialog once the slip has been composed.
            if (progress != null) {
                progress.cancel();

            }
        }
    }
    public class BluetoothDiscoveryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                String action = intent.getAction();
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    // Only devices that are not yet bonded are collected. Bonded printers are left
                    // out of mNewDevicesList, and the same address may be added more than once.
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        mNewDevicesList.add(device.getAddress());
                        device.getName();
                    }
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    // Discovery is cancelled only if the service reports it is still running.
                    if (null != mService && mService.isDiscovering()) {
                        mService.cancelDiscovery();
                    }
                }
            }catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }
    }
    public class BluetoothServiceHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {
                        // printer connected: remember it and print
                        case 3:
                            try{
                                if (null != con_dev) {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                            .putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                }
                                Print();
                            }catch (Exception ex){
                                Crashlytics.logException(ex);
                            }
                            break;
                    }
                    break;
                // progress is dismissed both before and after printerConnectionError.
                // Calling dismiss on a dialog that is already closed does nothing.
                case 6:
                    try{
                        try {
                            if (null != progress) {
                                progress.dismiss();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            BalanceEnquiryFragment.this.printerConnectionError();
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        if (null != progress) {
                            progress.dismiss();
                        }
                    }catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    break;
            }
        }
    }

    public class ProceesImageAsync extends AsyncTask<String, Void, Void> {
        /**
         * Caps that compressImage fits the photo into; compressImage writes 1280 directly rather
         * than reading these fields.
         */
        private static final float maxHeight = 1280.0f;
        private static final float maxWidth = 1280.0f;
        private Context context;

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Clears any earlier result so onPostExecute cannot act on a stale image if this run
            // fails or gets no path.
            imageArray = null;
            try {
                materialDialogAsync = new ProgressBarHandler(mContext);
                materialDialogAsync.setMessage(getResources().getString(R.string.please_wait));
                mOverlayDialogAsync = new Dialog(mContext, android.R.style.Theme_Panel);
                mOverlayDialogAsync.setCancelable(false);
                try {
                    mOverlayDialogAsync.show();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                try {
                    materialDialogAsync.show();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(String... strings) {
            try {
                String imagePath;
                // With no path, imageArray stays null from onPreExecute, so onPostExecute shows no
                // confirmation screen.
                if (strings.length == 0 || strings[0] == null) {
                    return null;
                }
                imagePath = strings[0];
                imageArray = compressImage(imagePath);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void unused) {
            super.onPostExecute(unused);
            try {
                mOverlayDialogAsync.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                try {
                    materialDialogAsync.hide();
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                // A failed compression leaves imageArray null and the dialogs are closed without
                // moving on.
                if (imageArray != null) {
                    // Only selection 91 opens the confirmation screen; its result returns under
                    // request code 786.
                    if (currentSelection == 91) {
                        try {
                            Intent intent = new Intent(mContext, ConfirmImageAcitivity.class);
                            intent.putExtra("currentImage", "aepsBEFile");
                            startActivityForResult(intent, 786);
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
         * Returns a power-free decode step that shrinks the image to at most twice the requested
         * pixel count. Example: 4000x3000 with 1280x960 requested gives both ratios
         * round(3.125)=3, and 12,000,000/9 = 1,333,333 is within 2*1,228,800, so 3 is returned.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            try {
                int height = options.outHeight;
                int width = options.outWidth;
                int inSampleSize = 1;
                if (height > reqHeight || width > reqWidth) {
                    int heightRatio = Math.round((float) height / reqHeight);
                    int widthRatio = Math.round((float) width / reqWidth);
                    // take the smaller of the two ratios
                    inSampleSize = widthRatio;
                    if (heightRatio < inSampleSize) {
                        inSampleSize = heightRatio;
                    }
                }
                // The int product is taken before conversion to float.
                float totalPixels = width * height;
                float totalReqPixels = reqWidth * reqHeight;
                // keep sampling down until at most twice the requested pixel count remains
                while (true) {
                    float sampleSize = inSampleSize;
                    if (totalPixels / (sampleSize * sampleSize) <= totalReqPixels * 2.0f) {
                        return inSampleSize;
                    }
                    inSampleSize++;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Reached only when an exception is logged; 1 means decode at full size.
            return 1;

        }

        /**
         * Decodes, scales to fit 1280x1280, applies the EXIF rotation and returns JPEG bytes at
         * quality 80, also saving them to a file; returns null on failure.
         */
        public byte[] compressImage(String imagePath) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // This first pass reads only the dimensions into options; no pixels are decoded and
            // the returned bitmap is not used.
            options.inJustDecodeBounds = true;
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
            int actualHeight = options.outHeight;
            int actualWidth = options.outWidth;
            float width = actualWidth;
            float height = actualHeight;
            float imageRatio = width / height;
            // fit the image into 1280x1280, keeping its aspect ratio
            if (height > 1280.0f || width > 1280.0f) {
                actualHeight = 1280;
                if (imageRatio < 1.0f) {
                    // Portrait example: 3000x4000 becomes 960x1280.
                    actualWidth = (int) (1280.0f / height * width);
                } else {
                    if (imageRatio > 1.0f) {
                        // Landscape example: 4000x3000 becomes 1280x960; a square image over the
                        // limit becomes 1280x1280.
                        actualHeight = (int) (1280.0f / width * height);
                    }
                    actualWidth = 1280;
                }
            }
            // Must run while outWidth and outHeight still hold the full-size dimensions from the
            // first pass.
            options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16384];
            try {
                bitmap = BitmapFactory.decodeFile(imagePath, options);
            } catch (OutOfMemoryError e) {
                Crashlytics.logException(e);
            }
            Bitmap scaledBitmap = null;
            try {
                // RGB_565 stores 2 bytes per pixel with no alpha channel, halving memory compared
                // with ARGB_8888.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.RGB_565);
            } catch (OutOfMemoryError e) {
                Crashlytics.logException(e);
            }
            float scaledWidth = actualWidth;
            // After the second decode, outWidth and outHeight describe the sampled bitmap, so
            // these ratios stretch it to exactly the target size.
            float ratioX = scaledWidth / options.outWidth;
            float scaledHeight = actualHeight;
            float ratioY = scaledHeight / options.outHeight;
            float middleX = scaledWidth / 2.0f;
            float middleY = scaledHeight / 2.0f;
            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // The bitmap is centred and the matrix scales around the centre, so it fills the
            // target; Paint flag 2 is FILTER_BITMAP_FLAG for smoother scaling.
            canvas.drawBitmap(bitmap, middleX - ((float) (bitmap.getWidth() / 2)), middleY - ((float) (bitmap.getHeight() / 2)), new Paint(2));
            // Frees the sampled pixels once they are drawn, since only scaledBitmap is used from
            // here.
            bitmap.recycle();
            try {
                int attributeInt = new ExifInterface(imagePath).getAttributeInt("Orientation", 0);
                Matrix rotationMatrix = new Matrix();
                // EXIF values 6, 3 and 8 mean rotations of 90, 180 and 270 degrees; any other
                // value keeps an identity matrix and the copy below is unrotated.
                if (attributeInt == 6) {
                    rotationMatrix.postRotate(90.0f);
                } else if (attributeInt == 3) {
                    rotationMatrix.postRotate(180.0f);
                } else if (attributeInt == 8) {
                    rotationMatrix.postRotate(270.0f);
                }
                // Width and height swap for 90 and 270 degrees, so a 1280x960 image becomes
                // 960x1280.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), rotationMatrix, true);
            } catch (IOException e) {
                Crashlytics.logException(e);
            }
            try {
                // The name is fixed, so each run overwrites the same file in the app's external
                // files directory.
                File file = new File(mContext.getExternalFilesDir(null), "photo_" + ".jpg");
                FileOutputStream fileOutputStream = null;
                try {
                    fileOutputStream = new FileOutputStream(file);
                    scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, byteArrayOutputStream);
                // Static path so other screens can read the last saved image after this task ends.
                fileSelected = file.getAbsolutePath();

                return byteArrayOutputStream.toByteArray();
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            return null;
        }
    }

    public class PrinterModelAdapter extends BaseAdapter {

        private final ArrayList<PrinterModel> list;
        private final LayoutInflater inflater;
        private Context mContext;
        Context mcontext;

        /**
         * The list is kept by reference, so later changes to it show up on the next refresh.
         */
        public PrinterModelAdapter(Context context, ArrayList<PrinterModel> list) {
            this.mContext = context;
            this.list = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup viewGroup) {
            // A new row is inflated for every position; the recycled view passed in is ignored.
            View rowView = inflater.inflate(R.layout.activity_popup_window_sms, null);

            // Get icon, title and divider views from the rowView
            ImageView imgView = rowView.findViewById(R.id.smsListItemImage);
            TextView titleView = rowView.findViewById(R.id.smsListItemText);
            View divider = rowView.findViewById(R.id.divider);
            // Hides the divider on the last row only, so no line appears below the final item.
            if (list.size() - 1 == position) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // Set the icon and the title
            imgView.setImageResource(list.get(position).getImageResourse());
            titleView.setText(list.get(position).getTitle());
            return rowView;
        }


    }

    /**
     * Connects the saved printer off the main thread and picks a driver by MAC prefix, class or
     * name. The saved address lives under the preference key "Last connected printer1"; an empty
     * value means no printer has been chosen yet.
     */
    public class HN320 extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute()
        {
            super.onPreExecute();
            try{
                // The progress dialog acts as the "connecting" indicator. If it is null, no
                // timeout is scheduled either.
                if(progress!=null) {
                    progress.show();
                    try{
                        if (dialogprinter != null && dialogprinter.isShowing()) {
                            dialogprinter.dismiss();
                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    // Watchdog: if the progress dialog is still showing after the delay, the
                    // connect attempt is treated as failed. Whichever code succeeds must dismiss
                    // the progress dialog before this fires, or the error path runs anyway.
                    Runnable runnable = new Runnable() {
                        public void run() {
                            try {
                                if(progress.isShowing()) {
                                    if(progress!=null){
                                        progress.cancel();
                                        BalanceEnquiryFragment.this.printerConnectionError();
                                    }
                                }
                            }catch ( Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    };
                    // 50000 ms is 50 seconds. The Handler is created here in onPreExecute, so it
                    // binds to the main looper and the runnable touches the dialog on the UI
                    // thread.
                    new Handler().postDelayed(runnable, 50000);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

        @Override
        public Void doInBackground(Void... arg0) {
            // The shared static option is set to 1 before any branch. The 00:04:3E: branch sets it
            // again, so any reader of iOption sees 1 for this flow.
            iOption = 1;
            String address  = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");
            // No saved printer, so the device picker is opened (request code 11111) and the spinner is
            // dropped, since no connect is in progress.
            if (address.equalsIgnoreCase(""))
            {
                Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                startActivityForResult(serverIntent, 11111);
                try{
                    if(progress!=null){
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                }catch ( Exception e) {
                    Crashlytics.logException(e);
                }
            }
            else
            {
                if (!address.equalsIgnoreCase(""))
                {
                    // Discovery runs first so that mNewDevicesList holds nearby addresses. The
                    // receiver leaves paired devices out, so a paired saved printer is taken as it
                    // is; any other saved printer not yet seen falls through to the retry/change
                    // dialog.
                    BalanceEnquiryFragment.this.doDiscovery();
                    if(mNewDevicesList.contains(address) || (mService != null && mService.getDevByMac(address) != null && mService.getDevByMac(address).getBondState() == BluetoothDevice.BOND_BONDED)) {
                        try {
                            // Both getDevByMac and getBluetoothClass may throw or return null. The
                            // outer catches log the failure and leave the spinner to the 50-second
                            // watchdog.
                            BluetoothDevice device = mService.getDevByMac(address);
                            BluetoothClass bluetoothClass = device.getBluetoothClass();
                            try {
                                // The first 9 characters of "AA:BB:CC:DD:EE:FF" are "AA:BB:CC:",
                                // the three-octet vendor prefix including the trailing colon. A
                                // string shorter than 9 characters throws and is only logged.
                                String vendor = address.substring(0, 9);
                                // This prefix uses the chat-service connection; every other
                                // accepted printer goes through HoinPrinter.
                                if (vendor.equalsIgnoreCase("00:04:3E:")) {
                                    iOption = 1;
                                    getChatService(BalanceEnquiryFragment.this).connect(device);
                                }
                                else if (vendor.equals("66:22:05:") || vendor.equalsIgnoreCase("DC:0D:30:") || vendor.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter") || mService.getDevByMac(address).getName().toString().contains("MT580P") || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address).getName().toString().contains("MT58OP")) {
                                    try {
                                        // The host activity is passed both as the context and as
                                        // the callback, so this fragment must be attached to
                                        // NewAepsActivity or the cast throws and is only logged.
                                        mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                        mHoinPrinter.switchType(false);
                                        try{
                                            if(mService != null) {
                                                // The resolved device is stored for later use
                                                // outside this task, independently of the connect
                                                // call.
                                                mdevicenew = mService.getDevByMac(address);
                                            }
                                        }catch(Exception e){
                                            Crashlytics.logException(e);
                                        }
                                        mHoinPrinter.connect(address);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                                else {
                                    // An unrecognised device is forgotten, so the next attempt
                                    // goes back to the picker instead of retrying the same
                                    // address.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                    // Toast and dialog calls here run on the background thread of
                                    // doInBackground, not on the main thread.
                                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                    try {
                                        if(progress!=null){
                                            if (progress.isShowing()) {
                                                progress.dismiss();
                                            }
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
                        // The dialog has to be built and shown on the main thread because
                        // doInBackground runs off it.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The callback's boolean is true for "Retry" and false for "Change
                                // device". Retry repeats the connect with a fresh read of the
                                // saved address and a new 50-second watchdog.
                                setBuilder2(BalanceEnquiryFragment.this, AlertManagerKt.printerDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device), dialog -> {
                                    if (dialog) {
                                        try {
                                            if(progress!=null){
                                                progress.show();
                                            }
                                            try{
                                                if (dialogprinter != null && dialogprinter.isShowing()) {
                                                    dialogprinter.dismiss();
                                                }
                                            }catch (Exception e){
                                                Crashlytics.logException(e);
                                            }
                                            Runnable runnable = new Runnable() {
                                                public void run() {
                                                    // Unlike the first watchdog, this one is not wrapped
                                                    // in a try block, so an exception here propagates
                                                    // out of the handler.
                                                    if(progress.isShowing()) {
                                                        if(progress!=null){
                                                            progress.cancel();
                                                            BalanceEnquiryFragment.this.printerConnectionError();
                                                        }
                                                    }
                                                }
                                            };
                                            new Handler().postDelayed(runnable, 50000);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        // The address is re-read rather than reused, in case
                                        // another path changed the preference while the dialog was
                                        // open.
                                        String address2 = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");

                                        try {
                                            // The retry path skips discovery and the
                                            // mNewDevicesList check, and connects directly.
                                            BluetoothDevice device = mService.getDevByMac(address2);
                                            BluetoothClass bluetoothClass = device.getBluetoothClass();
                                            try {
                                                String vendor = address2.substring(0, 9);
                                                if (vendor.equalsIgnoreCase("00:04:3E:")) {
                                                    iOption = 1;
                                                    getChatService(BalanceEnquiryFragment.this).connect(device);
                                                }
                                                else if (vendor.equals("66:22:05:") || vendor.equalsIgnoreCase("DC:0D:30:") || vendor.equalsIgnoreCase("00:1B:10:") || bluetoothClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address2).getName()).contains("BTprinter") || mService.getDevByMac(address2).getName().toString().contains("MT580P") || mService.getDevByMac(address2).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address2).getName().toString().contains("MT58OP-LE") || mService.getDevByMac(address2).getName().toString().contains("MT58OP")) {
                                                    try {
                                                        mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                                        mHoinPrinter.switchType(false);
                                                        mHoinPrinter.connect(address2);
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                                else {
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                                                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();
                                                    try {
                                                        if(progress!=null){
                                                            if (progress.isShowing()) {
                                                                progress.dismiss();
                                                            }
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
                                        // "Change device" first makes sure Bluetooth is on
                                        // (request 22222). The picker (request 11111) opens only
                                        // when Bluetooth is already enabled.
                                        if (!mService.isBTopen()) {
                                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            startActivityForResult(enableBtIntent, 22222);
                                            try {
                                                if (getBuilder2(BalanceEnquiryFragment.this) != null)
                                                    getBuilder2(BalanceEnquiryFragment.this).dismiss();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        } else {
                                            try {
                                                if (getBuilder2(BalanceEnquiryFragment.this) != null)
                                                    getBuilder2(BalanceEnquiryFragment.this).cancel();
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                            startActivityForResult(serverIntent, 11111);
                                            try {
                                                if(progress!=null){
                                                    if (progress.isShowing()) {
                                                        progress.dismiss();
                                                    }
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                    // The callback returns null to satisfy the Kotlin function
                                    // type it implements.
                                    return null;
                                }));
                                // Both connections are stopped before the dialog is shown, so a
                                // stale half-open link does not compete with the retry.
                                try {
                                    if (getChatService(BalanceEnquiryFragment.this) != null)
                                        getChatService(BalanceEnquiryFragment.this).stop();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    if (mService != null)
                                        mService.stop();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // The existing dialogprinter is reused if present, so a newly set
                                // builder is shown only the first time.
                                if (dialogprinter == null) {
                                    dialogprinter = getBuilder2(BalanceEnquiryFragment.this);
                                }
                                if (!dialogprinter.isShowing()) {
                                    dialogprinter.show();
                                }
                            }
                        });
                    }
                }
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }


}
