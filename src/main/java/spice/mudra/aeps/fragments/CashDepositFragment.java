/*
 * Runs the cash-deposit form of the AEPS screen. It collects the customer's ID number (Aadhaar,
 * VID or UID token, chosen from a popup list), mobile number, amount and bank, and checks them. It
 * then starts the fingerprint capture app that matches NewAepsActivity.deviceType and posts the
 * returned PID block with the form data through serverCall. Capture results come back to
 * onActivityResult keyed by request code and end in one of the getParamsforAmount* builders;
 * server replies reach onResult keyed by response code. The entered values, the selected bank and
 * the last parsed capture sit in fragment fields shared by these callbacks, and many settings come
 * from default shared preferences. A login gate sits in front of every submit: when no freshness
 * factor is stored and the "@#$$$rbl_pop_up" check matches, rblLoginPopup runs first, and a
 * successful login resends the held capture.
 */
package spice.mudra.aeps.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.bumptech.glide.request.RequestOptions;
import com.crashlytics.android.Crashlytics;
import com.google.android.material.textfield.TextInputLayout;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import in.calnoria.R;
import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.adapter.AEPSAvailOptionsAdapter;
import spice.mudra.adapter.OffersSpecificServiceAdapter;
import spice.mudra.mantra_module.model.Opts;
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
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import android.net.Uri;
import android.os.Build;
import com.google.zxing.integration.android.IntentIntegrator;
import kotlin.Unit;
import org.json.JSONException;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import android.content.ActivityNotFoundException;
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
import java.util.HashMap;
import kotlin.jvm.functions.Function2;
import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.Common;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import spice.mudra.utils.AEPSNetworkRequestClass;
import java.io.IOException;
import java.io.InputStream;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import spice.mudra.utils.NetworkRequestClass;
import androidx.core.content.ContextCompat;
import android.app.DownloadManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.http.SslError;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import java.util.Random;
import java.util.Set;
import kotlin.jvm.functions.Function1;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.utils.dialogs.PhisingDialog;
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
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import com.google.gson.Gson;
import spice.mudra.aeps.activity.TransactionSummaryCD;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import static spice.mudra.utils.AlertManagerKt.showAlertDialog;
import static spice.mudra.utils.KotlinCommonUtilityKt.logoutWithClearTask;
import android.text.InputFilter;
import android.widget.AdapterView;
import android.widget.RatingBar;
import com.bumptech.glide.Glide;
import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import spice.mudra.activity.FeedbackActivity;
import android.bluetooth.BluetoothAdapter;
import android.os.Message;
import spice.mudra.utils.Act_BTDiscovery;

public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    /**
     * Request codes for startActivityForResult. The launch calls and the branches of
     * onActivityResult compare against literal numbers equal to these values rather than the
     * names, so a value changed here must also be changed at each matching literal or the result
     * lands in no branch.
     */
    private static final int REQUEST_CODE_ARATEK = 1003;
    private static final int REQUEST_CODE_BLUTOOTH = 22222;
    //Capture intent precision
    private static final int REQUEST_CODE_CAPTURE_PRECISION = 3443;
    private static final int REQUEST_CODE_Device = 11111;
    //Info intent precision
    private static final int REQUEST_CODE_INFO_PRECISION = 3333;
    private static final int REQUEST_CODE_CAPTURE_SECUGEN = 4445;
    private static final int REQUEST_CODE_INFO_SECUGEN = 4444;
    /**
     * 1001 is shared. The capture apps started by startCapture, startCaptureStartek,
     * checkParamsTatvik and checkParamsNext all return under it, and that single branch of
     * onActivityResult tells them apart only by reading NewAepsActivity.deviceType.
     */
    private static final int REQUEST_CODE_MANTRA = 1001;
    private static final int REQUEST_CODE_MORPHO = 1002;
    private OffersSpecificServiceAdapter adap;
    RelativeLayout outLay, amount_text;
    /**
     * Readiness flags kept by the text watchers on the mobile, ID and amount fields. The keyboard
     * layout listener and the watchers read them together with showCaptureButton when deciding
     * whether to show the capture button.
     */
    boolean mobNumberFilled, aadhaarNumFilled, showDeviceToast, amountFilled;
    TextView aadhaarTxt;
    Button btnStartCapture;
    private RequestOptions options, optionBanks;
    ImageView termsCheck;
    TextView termsAndCond;
    List<String> getOffers;
    private Handler handler;
    private TextView plus_500, plus_1000, plus_2000, plus_5000;
    /**
     * Entries of the "aeps_denominations" preference split on '|'. Each of the four quick-amount
     * buttons shows one entry with a rupee prefix and inserts the raw entry into the amount field.
     */
    private String[] denomiList;
    public RDServiceInfo rdServiceInfo = null;
    /**
     * Labels for the ID-type popup, loaded by showAepsDisplayOptions from
     * "@#pref_aepsDisplayValues" and then copied into popUpContents.
     */
    ArrayList<String> aadhaarTypeSpinnerList = new ArrayList<>();
    int bankPosition;

    TextView aadhaarHintTxt;
    ImageView aadhaarNumberTick;
    EditText aid_no;
    EditText amount;
    ImageView bankImg;
    LinearLayout bankLayoutFive, bankLayoutFour, bankLayoutOne, bankLayoutThree, bankLayoutTwo;
    LinearLayout bankService;
    LinearLayout bindingLL;
    TextView bindingText;
    RelativeLayout change_rel;
    /**
     * dialog_details holds the login dialog built by rblLoginPopup; its Login button and back-key
     * listener close it through this field.
     */
    Dialog dialog_RdService, dialog_details, dialog_precision, dialog_rd, dialog_secugen;
    EditText displayValueEdt;
    LinearLayout dmtRedirection;
    ImageView gotoHistory;
    ImageView imgBank, imgBankFive, imgBankFour, imgBankLogo, imgBankOne, imgBankThree, imgBankTwo;
    ImageView imgMobileNumber;
    FrameLayout imgScanQr;
    Button installFirst;
    ImageView installImageFIrst;
    ImageView installImageSecond;
    Button installSecond;
    TextView installstatusFIrst;
    TextView installstatusSecond;
    LinearLayout llSpinner;
    Context mContext;
    Dialog mOverlayDialog;
    EditText mobileNo;
    ImageView mobleNumberTick;
    /**
     * Cancelled by Print and by both destroy callbacks, each time only when it is non-null.
     */
    CountDownTimer myCountDownTimer;
    /**
     * ID-type labels behind the popup list. The item listener indexes into this array by position,
     * so it must be filled before popupWindowOptions builds the adapter.
     */
    String[] popUpContents;
    LinearLayout popularBankLayout;
    PopupWindow popupWindowOptions;
    SharedPreferences pref;
    ProgressDialog progress;
    private RecyclerView recyclerViewOffers;
    /**
     * Parsed digital-ID lookup reply, set in onResult. scanQrBankSelected reads the bank IIN and
     * name from it, so it must be assigned before that method runs.
     */
    ScanQRModel scanQRModel;
    TextView selectedBankNameNew;
    LinearLayout selectedLayout;
    TextView serviceFeasiblity;
    /**
     * True only when "aeps_cd_enabled" is "Y" in initViews. Every place that reveals
     * btnStartCapture checks it, so with the service disabled the button stays hidden.
     */
    boolean showCaptureButton;
    TextInputLayout tilAadhaarNumber;
    TextView txtAdvisory;
    TextView txtBanknameFive, txtBanknameFour, txtBanknameOne, txtBanknameThree, txtBanknameTwo;
    LinearLayout txtSelectBank;
    TextView txtSelectedBank;
    LinearLayout txt_print;
    /**
     * The host activity cast to BalanceUpdate in onAttach. onResult asks it to refresh the balance
     * after a successful deposit, or after a failed one whose reply carries balU "Y".
     */
    BalanceUpdate updateBal;
    View view;
    LinearLayout wallet_click_view;
    private String mantraActionType = "";
    /**
     * Receives printer connection messages; PrinterMessageHandler lists the what and arg1 values
     * it acts on.
     */
    private final Handler mHandler = new PrinterMessageHandler();
    /**
     * Starts as "Balance Enquiry", but onCreateView sets it to "Cash Deposit". The start-capture
     * checks branch on it, and it goes to the upload service as the transaction type.
     */
    String selectedActionType = "Balance Enquiry";
    /**
     * bankSelected, bankImage, selectedBankID, bankNickName and isBankEnabled describe the chosen
     * bank. BankSelectionForService, scanQrBankSelected and the bank-list result fill them;
     * change_rel clears the ID and image. The confirmation dialog, the request builders and the
     * summary screen read them.
     */
    String bankSelected = "";
    /**
     * respCode and isLogout of the last pay or login reply, forwarded to the upload service with
     * the transaction outcome.
     */
    String response_code = "";
    String bankImage = "";
    String isLogout = "";
    String isBankEnabled = "";
    String bankNickName = "";
    /**
     * Freshness factor from the last pay or login reply. It is also written to the
     * Constants.FFactor preference, and an empty stored value sends the next capture to the login
     * popup instead of the server.
     */
    String freshFactor = "";
    /**
     * Parsed result of the request-code-2 capture. It is kept so that a successful login can
     * resend it through getParamsforAmountMorpho.
     */
    PidDataMorpho pidDataMorpho = null;
    String selectedBankID = "";
    /**
     * Printer connection. Print, the printer-selection result and PrinterMessageHandler use it,
     * and the destroy callbacks stop it and set it to null.
     */
    BluetoothService mService = null;
    /**
     * Printer chosen in DeviceListActivity. Its text form is saved under "Last connected printer1"
     * when connecting and again when the connected message arrives.
     */
    BluetoothDevice con_dev = null;
    String Device_mac = "";
    String userMobileNumber = "";
    String amountTransaction = "";
    private boolean mBluetoothConnected = false;
    /**
     * Label for the ID type. onCreateView gives it a default, confirmCashWid sets it from the
     * selected type, and it is passed to the transaction summary.
     */
    String docType = "";
    private boolean isProtoBuf = false;
    /**
     * When true, getInputData adds a Connection parameter to the Evolute custom options.
     */
    private boolean glbConnSwitch = false;
    /**
     * State of the customer consent checkbox, flipped by termsCheck. A cash deposit and the Tatvik
     * capture both refuse to start while it is false.
     */
    boolean checkFlag = false;
    /**
     * Request codes for requestPermissions. A storage result goes to localBankList and a camera
     * result to the Aadhaar scanner, both from onRequestPermissionsResult and from
     * requestAppPermissions when already granted.
     */
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    /**
     * The ID-type popup, kept so that an item click can close it. It is assigned only after
     * popupWindowOptions has finished building.
     */
    PopupWindow popupWindowDismiss = null;


    /**
     * Second step of the path that checkParams starts. It runs once the INFO reply carries neither
     * DNC nor DNR. The "morpho_*" preferences are packed into PidOption, wrapped in PidOptions and
     * serialized with Simple XML, then sent to the RD service package under request code 2. That
     * branch of onActivityResult parses the reply into PidDataMorpho and submits it.
     */
    private void captureIntent() {

        try {
            // Each capture option comes from a preference key ending in "&^%_CD". A missing key
            // becomes an empty attribute; nothing here substitutes a default.
            String fcount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_CD", "");
            String ftype = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_CD", "");
            String format = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_format&^%_CD", "");
            String pid_version = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_time_out&^%_CD", "");
            String pih = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_pos&^%_CD", "");
            String opt_version = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_opt_ver&^%_CD", "");
            String iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_CD", "");
            String pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_CD", "");
            String env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_env&^%_CD", "");

            // PidOption is positional: fcount, ftype, iCount, pCount, format, pid_version,
            // timeout, env, pih. Swapping two of these strings still compiles but builds wrong
            // options.
            PidOption pidOption = new PidOption(fcount, ftype, iCount, pCount, format, pid_version, timeout, env, pih);
            PidCustomOption pidCustomOption = new PidCustomOption(null);
            PidDemoOptionInfo pidDemoOptionInfo = new PidDemoOptionInfo(null, null, null, null);
            PidOptions pidOptions1 = new PidOptions(opt_version, pidOption, pidDemoOptionInfo, pidCustomOption);

            Serializer serializer = new Persister();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            serializer.write(pidOptions1, outputStream);

            // An XML declaration is prepended to the serialized bytes, read back through
            // Utility.readFile, so the capture app receives a complete document in PID_OPTIONS.
            String pidOptions = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + Utility.readFile(new ByteArrayInputStream(outputStream.toByteArray()));


            final Intent intentMorpho = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intentMorpho.putExtra("PID_OPTIONS", pidOptions);
            try {
                // If no activity handles the intent in that package, startActivityForResult throws
                // ActivityNotFoundException. The inner catch logs it and shows the not-installed
                // toast.
                intentMorpho.setPackage("com.scl.rdservice");
                startActivityForResult(intentMorpho, 2);

            } catch (Exception e) {
                Crashlytics.logException(e);
                Toast.makeText(mContext, getResources().getString(R.string.rd_morpho_not_installed), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Third step of the Evolute path. startCaptureEvolute opens Act_BTDiscovery, and its 2323
     * result stores glbDevname and glbDevmac and then calls this. The capture intent goes out with
     * getInputData's options under REQUEST_EVOLUTE_INITIATE, and the returned PID XML is handled
     * by createAuthXMLRegistered.
     */
    private void connectRDservice() {
        String constRdServiceApp = "com.evolute.rdservice";
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage(constRdServiceApp);

            List<ResolveInfo> infos = this.mContext.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            boolean isValid = infos.size() > 0;
            if (!isValid) {
                Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_SHORT).show();
            }


            intent.putExtra(PID_OPTIONS, getInputData());
            startActivityForResult(intent, REQUEST_EVOLUTE_INITIATE);

        } catch (Exception e) {
            e.printStackTrace();


        }

    }

    /**
     * Called from onRequestPermissionsResult when the camera is denied and the system will not
     * show its own prompt again. The app settings screen is then the only way to grant it.
     */
    private void dialogPermissionWithoutProceed(String title, String body) {
        try {
            // Proceed opens this app's settings screen. Any other choice finishes the host activity,
            // so this dialog cannot be dismissed into a usable screen without the permissions.
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, body, "Proceed", getString(R.string.exit), R.layout.permission_dialog, isProceedClicked -> {
                if (isProceedClicked)
                    openAppSettingsIfGranted(true);
                else getActivity().finish();
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Builds the Evolute RD service PID options XML from the stored preferences
    private String getInputData() {
        // The Connection element is built only when glbConnSwitch is true; otherwise the custom
        // options carry just the device name and MAC parameter.
        String connectionParam = glbConnSwitch
                ? "<Param name=\"Connection\" value=\"" + (glbConnSwitch ? "Y" : "N") + "\"/> "
                : "";
        // Unlike the other vendors, this options XML is assembled by string concatenation from the
        // "evolute_*" preferences. Demo lang is fixed, and otp and wadh are left empty. The
        // Bluetooth device name and MAC chosen in Act_BTDiscovery become a custom Param, so this
        // must run only after glbDevname and glbDevmac are set.
        return String.format("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?><PidOptions ver =\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_opt_ver&^%_CD", "")
                + "\"><Opts env=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_env&^%_CD", "")
                + "\" fCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_CD", "")
                + "\"fType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_CD", "")
                + "\" iCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_CD", "")
                + "\" iType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_CD", "")
                + "\" pCount=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_CD", "")
                + "\" pType=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_CD", "")
                + "\" format=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_format&^%_CD", "")
                + "\" pidVer=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pid_ver&^%_CD", "")
                + "\" timeout=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_time_out&^%_CD", "")
                + "\" otp=\"\" wadh=\"\" posh=\""
                + PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_pos&^%_CD", "")
                + "\"/><Demo lang=\"07\"></Demo><CustOpts><Param name=\"" + glbDevname + "\" value=\"" + glbDevmac
                + "\"/> " + connectionParam + "</CustOpts></PidOptions>");
    }

    String address;
    private View positiveAction;
    /**
     * Copy of the ID field taken as soon as a pay reply arrives, before the field is cleared. The
     * summary screen and the upload service read this copy.
     */
    String adNumberView = "";
    private AEPSAvailOptionsAdapter aepsSelectionSpinner;

    /**
     * Intent extra keys for the RD service apps. PID_OPTIONS is also the extra name used when
     * launching captures in connectRDservice and the precision INFO branch.
     */
    private String PID_DATA = "PID_DATA";
    private String PID_OPTIONS = "PID_OPTIONS";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String DeviceINFO_KEY = "DEVICE_INFO";


    /**
     * Raw PID XML of the last accepted capture. It is sent unparsed as pidBlock alongside the
     * fields parsed from it, and is set just before a request is built.
     */
    private String pidDataBlock = "";

    /**
     * Parsed capture for the device types that return PidData. The start-capture click resets it
     * to null, and it is kept so that a successful login can resubmit it.
     */
    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;

    /**
     * Created in onCreateView and reused to parse the 1001 and 1003 capture results; the other
     * branches create their own Persister.
     */
    private Serializer serializer = null;


    /**
     * Fields of "aeps_advisory_text" split on '|'. Index 0 is the show flag ("Y"), 1 the HTML
     * label, 2 the page loaded in the dialog and 3 the PDF link for download.
     */
    private String[] advisoryTextList;


    /**
     * True while the login password is masked; the eye toggle flips it through the static
     * accessors.
     */
    private Boolean statusOTPPassword = true;

    private boolean isRc = true;


    /**
     * Bluetooth device name and MAC returned by Act_BTDiscovery. getInputData inserts them as a
     * custom PID option parameter.
     */
    private String glbDevname = "";
    private String glbDevmac = "";
    private String fCount = "1";
    /**
     * Last PID XML from the Evolute capture. It is kept so that a successful login reply can pass
     * it through createAuthXMLRegistered again.
     */
    String evoluteData = "";

    /**
     * Label picked in the ID-type popup. Validation, masking and the length filter test it by
     * substring with case ignored ("aadhaar", "vid", "uid"). It is also sent with each transaction
     * as aepsTransValue.
     */
    String aadhaarSelectedValue = "";

    private ImageView ivScanAddhaar;
    /**
     * REQUEST_EVOLUTE_INITIATE carries the Evolute capture and RESULT_EVOLUTE the Bluetooth device
     * pick; onActivityResult tests their literal values, 3434 and 2323.
     */
    private static final int REQUEST_EVOLUTE_INITIATE = 3434;
    private static final int RESULT_EVOLUTE = 2323;

    /**
     * Parses "aeps_tool_tip" the same way as the mobile-field focus listener. payload is itself a
     * JSON string, and inside it aepswhatsAppTipFlag is another JSON string. When its
     * visibilityFlag is "Y", the pointer array for the selected language is joined with one entry
     * per line into introText.
     */
    private void getIntroText() {
        try {
            String introText = "";
            String getToolTipData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
            JSONObject jsonObject = new JSONObject(getToolTipData);
            // optString gives "" for a missing key, and new JSONObject("") throws JSONException. A
            // missing layer therefore ends in the outer catch.
            String jsonResponse = jsonObject.optString("payload");
            JSONObject jsonObjectWhatsApp = new JSONObject(jsonResponse);

            String pointerArray = jsonObjectWhatsApp.optString("aepswhatsAppTipFlag");

            JSONObject jsonObjectStatusFlag = new JSONObject(pointerArray);

            String visibilityFlag = jsonObjectStatusFlag.optString("visibilityFlag");
            if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                String pointerDisplay = "";

                try {
                    String selectedLang = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF);

                    // Hindi is the default when no language is stored, so the Hindi pointer list
                    // is used unless the preference names another language.
                    if (selectedLang.equalsIgnoreCase(Constants.HINDI_PREF)) {
                        pointerDisplay = jsonObjectStatusFlag.optString("pointerDisplayHindi");
                    } else {
                        pointerDisplay = jsonObjectStatusFlag.optString("pointerDisplay");
                    }

                    JSONArray jsonArray = new JSONArray(pointerDisplay);

                    for (int i = 0; i < jsonArray.length(); i++) {
                        pointerDisplay = jsonArray.getString(i);
                        introText = introText + pointerDisplay + "\n";
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fallback for the five popular-bank slots when no bank file is available: fixed names and
     * IINs, all marked enabled ("1"), with no nickname. db_operator is also set here;
     * scanQrBankSelected searches its list when a scanned IIN is not among these entries.
     */
    private void getLocalDBBankList() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            categoriesBankListPopular = new ArrayList<>();

            BankList bankOne = new BankList();
            bankOne.setBankName("State Bank of India");
            bankOne.setBankID("607094");
            bankOne.setNickName("");
            bankOne.setIsEnabled("1");
            categoriesBankListPopular.add(bankOne);

            BankList bankTwo = new BankList();
            bankTwo.setBankName("Allahabad Bank");
            bankTwo.setBankID("608112");
            bankTwo.setNickName("");
            bankTwo.setIsEnabled("1");
            categoriesBankListPopular.add(bankTwo);

            BankList bankThree = new BankList();
            bankThree.setBankName("Punjab National Bank");
            bankThree.setBankID("607027");
            bankThree.setNickName("");
            bankThree.setIsEnabled("1");
            categoriesBankListPopular.add(bankThree);

            BankList bankFour = new BankList();
            bankFour.setBankName("Bank of Baroda");
            bankFour.setBankID("606985");
            bankFour.setNickName("");
            bankFour.setIsEnabled("1");
            categoriesBankListPopular.add(bankFour);

            BankList bankFive = new BankList();
            bankFive.setBankName("Corporation Bank");
            bankFive.setBankID("607184");
            bankFive.setNickName("");
            bankFive.setIsEnabled("1");
            categoriesBankListPopular.add(bankFive);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Indexes 0 to 4 map to the five slot text views in order. This fallback does not hide any
        // slot, unlike parseJson.
        try {
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // No logo is set on these entries, so a slot shows bank_default unless getLogo returns a
        // non-empty value.
        try {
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

    // Builds the Startek RD service PID options XML from the stored preferences
    private String getPIDOptionStartek() {
        // Same shape as the other PID option builders but with the "startek_*" keys. It returns
        // the serialized XML, or null if serialization throws, and startCaptureStartek skips the
        // launch on null.
        try {
            String pid_version = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_time_out&^%_CD", "");
            String pih = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pos&^%_CD", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_format&^%_CD", ""));
            opts.pidVer = pid_version;
            opts.timeout = timeout;
            opts.posh = pih;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_env&^%_CD", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_CD", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            return writer.toString();
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    private TextView tvDigViganForm, tvTips, btnDigitalId, phishingData, tvClearDigitalId;

    private LinearLayout layout_1, layout_2, layout_3, layout_4;


    CustomDialogNetworkRequest request;
    DBClass db_operator;
    List<BankList> categoriesBankListPopular;
    ListView listViewOptions;
    RelativeLayout ll_cardamount;
    boolean isLogin;

    String fCountDevice = "1";
    String fTypeDevice = "0";
    String iCountDevice = "0";
    String pCountDevice = "0";

    String fCountEvolute = "1";
    String fTypeEvolute = "0";
    String iCountEvolute = "1";
    String iTypeEvolute = "0";
    String pCountEvolute = "1";
    int currentbankSelected = 0;
    String pTypeEvolute = "0";

    private RelativeLayout constraintToolTip;
    private boolean displayButton;
    private boolean isExecuted = false;
    private String digitalId = "";
    private String dldAadhaarFound = "N";

    /**
     * Reads the "tatvik_*" preferences into Opts and wraps them in the mantra_module PidOptions
     * with the stored options version. It serializes with a fresh Persister. Any failure leaves
     * opt null, which checkParamsTatvik treats as nothing to launch.
     */
    private String getPIDOptionsTatvik() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_CD", "");


            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }


    /**
     * Options for the precision capture. The 3333 INFO branch of onActivityResult builds and sends
     * them once the RD service reports status "Ready".
     */
    private String getPIDOptionsPrecision() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Options for checkParamsNext, read from keys with the upper-case "NEXT_" prefix. That prefix
     * must match how those preferences are written; the fallbacks in getParamsforAmount read the
     * same keys.
     */
    private String getPIDOptionsNext() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Options for startCapture from the "mantra_*" keys. A null result makes startCapture send
     * nothing.
     */
    private String getPIDOptionsMantra() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Same builder with the "ARATEK_*" keys. It is the only one here that also sets the otp
     * attribute, to a fixed value.
     */
    private String getPIDOptionsAratek() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.otp = "otp";
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Options for checkParamsSecugen, which sends them straight to capture without a separate INFO
     * request.
     */
    private String getPIDOptionsSecugen() {
        String opt = null;
        try {
            Serializer serializer;
            String pidVer = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_CD", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_CD", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_CD", "");
            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_CD", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_CD", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_CD", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_CD", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_CD", ""));
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_CD", "");
            spice.mudra.mantra_module.model.PidOptions options = new spice.mudra.mantra_module.model.PidOptions();
            options.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_CD", "");
            options.Opts = opts;
            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(options, writer);
            opt = writer.toString();
        } catch (Exception e) {
            e.toString();
        }
        return opt;
    }

    /**
     * Static accessors for private state. The anonymous listeners in initViews and rblLoginPopup
     * call them with CashDepositFragment.this.
     */
    public static RelativeLayout getConstraintToolTip(CashDepositFragment cashDepositFragment) {
return cashDepositFragment.constraintToolTip;
    }
    public static TextView getTvTips(CashDepositFragment cashDepositFragment) {
        return  cashDepositFragment.tvTips;
    }
    public static TextView getTvDigViganForm(CashDepositFragment cashDepositFragment) {

        return  cashDepositFragment.tvDigViganForm;
    }


    public static Boolean getStatusOTPPassword(CashDepositFragment cashDepositFragment) {
        return cashDepositFragment.statusOTPPassword;
    }

    /**
     * isExecuted records that the tooltip logic already ran on the first focus of the mobile
     * field. Once it is true, later focus changes only hide the tooltip.
     */
    public static boolean getIsExecuted(CashDepositFragment cashDepositFragment) {
        return cashDepositFragment.isExecuted;
    }

    public static void setIsExecuted(CashDepositFragment cashDepositFragment, boolean b) {
        cashDepositFragment.isExecuted = b;
    }

    public static void setStatusOTPPassword(CashDepositFragment cashDepositFragment, Boolean value) {
        cashDepositFragment.statusOTPPassword = value;
    }

    /**
     * Shows the message through serviceNotAvailable. The money-transfer redirection uses it when
     * "dmt_enabled" is not "Y".
     */
    public static void notifyServiceNotAvailable(CashDepositFragment cashDepositFragment, String message) {
        cashDepositFragment.serviceNotAvailable(message);
    }

    /**
     * Returns Unit so that it can serve as a Kotlin callback body. When the flag is true it opens
     * this app's details page in system settings; otherwise it does nothing.
     */
    private Unit openAppSettingsIfGranted(Boolean isGranted) {
        if (isGranted) {
            try {
                Intent intent = new Intent();
                intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                startActivity(intent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null; // meaning void...
    }

    /**
     * Callback of the "wi" error dialog in the request-code-2 branch. It lists the launcher
     * activities and starts the one whose package is the RD service used by captureIntent. If that
     * package is absent, nothing starts and no message is shown.
     */
    private Unit launchRdService() {
        try {
            Intent pkgIntent = new Intent(Intent.ACTION_MAIN, null);
            pkgIntent.addCategory(Intent.CATEGORY_LAUNCHER);

            PackageManager mPackageManager = ((NewAepsActivity) mContext).getPackageManager();
            List<ResolveInfo> mAppList = mPackageManager.queryIntentActivities(pkgIntent, 0);

            for (ResolveInfo app : mAppList) {
                if (app.activityInfo.packageName.equalsIgnoreCase("com.scl.rdservice")) {
                    Intent launchIntent = mPackageManager.getLaunchIntentForPackage(app.activityInfo.packageName);
                    startActivity(launchIntent);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null; // meaning void...
    }

    /**
     * Both finish helpers close the host activity from a dialog callback: finishActivity after an
     * empty login reply, finishActivityAfterDialog after a rejected login.
     */
    private Unit finishActivity(){
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    private Unit finishActivityAfterDialog(){
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    /**
     * Proceed handler of promptDialogPermission. On Android N and later it checks the
     * camera-and-write set from CommonUtility: if granted it opens the scanner, otherwise it
     * requests the set under CAMERA_PERMISSION, whose result comes back to
     * onRequestPermissionsResult. Below N it scans directly.
     */
    private Unit startQrScanIfPermitted(Boolean isPermitted) {
        if (isPermitted) {
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                        try {
                            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            integrator.setCameraId(0);  // Use a specific camera of the device
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), in.calnoria.R.string.app_name, CAMERA_PERMISSION);
                    }
                } else {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(in.calnoria.R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0);  // Use a specific camera of the device
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null; // meaning void...
    }

    /**
     * Loads the popular-bank list. With storage permission it reads AEPS_BANK.txt and parses its
     * payload. Without permission the read is skipped, the permission request goes out, and the
     * fixed list fills the slots meanwhile. A later grant reaches localBankList again through
     * onRequestPermissionsResult.
     */
    private void localBankList() {
        String dataBankList = "";
        if (CommonUtility.hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            dataBankList = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), in.calnoria.R.string.app_name, WRITE_STORAGE);
        }
        try {
            // An empty file, or one whose JSON has no payload object, falls back to the fixed
            // list. Malformed JSON is caught below and leaves the slots as laid out.
            if (dataBankList == null || dataBankList.equalsIgnoreCase("")) {
                getLocalDBBankList();
            } else {
                JSONObject jsonObject = new JSONObject(dataBankList);
                JSONObject responseObject = jsonObject.optJSONObject("payload");
                if (responseObject != null) {
                    parseJson(responseObject);
                } else {
                    getLocalDBBankList();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single exit for network posts. For Common.RESPONSE_PAY it checks the ID field again against
     * the selected type before sending; other response codes go out unchecked. One
     * CustomDialogNetworkRequest is created on first use and reused, and each reply comes back to
     * onResult with the given responseCode.
     */
    private void serverCall(HashMap<String, Object> params, String url, String responseCode){
        try{
            if(request==null){
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                    // Aadhaar needs at least 12 characters here, and the popup's input filter caps
                    // the field at 12. An 11-character entry gets the toast and nothing is sent.
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            if (aid_no.getText().length() < 12) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else {
                                request = new CustomDialogNetworkRequest(this, mContext);
                                request.makePostRequestObjetMap(url, true,
                                        params, responseCode, "");
                            }
                        }
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() > idNumberLength()) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() < idNumberLength()) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    } else {
                        request = new CustomDialogNetworkRequest(this, mContext);
                        request.makePostRequestObjetMap(url, true,
                                params, responseCode, "");
                    }
                } else {
                    request = new CustomDialogNetworkRequest(this, mContext);
                    request.makePostRequestObjetMap(url, true,
                            params, responseCode, "");
                }

            }else {
                // Same checks as the first branch; only the reuse of the existing request object
                // differs.
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            if (aid_no.getText().length() < 12) {
                                Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            } else {
                                request.makePostRequestObjetMap(url, true,
                                        params, responseCode, "");
                            }
                        }
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                        Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() > idNumberLength()) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                    } else if (aid_no.getText().length() < idNumberLength()) {
                        Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                    } else {
                        request.makePostRequestObjetMap(url, true,
                                params, responseCode, "");
                    }
                } else {
                    request.makePostRequestObjetMap(url, true,
                            params, responseCode, "");
                }
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * The required id number length for the selected mode: 32 for a UID token, otherwise 16.
     */
    private int idNumberLength() {
        return aadhaarSelectedValue.toLowerCase().contains("uid") ? 32 : 16;
    }

    /**
     * Untitled alert; notifyServiceNotAvailable is how the listeners reach it.
     */
    private void serviceNotAvailable(String message) {
        try{
            AlertManagerKt.showAlertDialog(mContext, "", message);

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills the five popular-bank slots from the payload's cashDepositTopList. An empty array
     * falls back to the fixed list. A missing key makes getJSONArray throw, and the outer catch
     * leaves the previous list and slots as they were.
     */
    private void parseJson(JSONObject jsonObject) {
        try {
            JSONArray popular_jsonArray = jsonObject.getJSONArray("cashDepositTopList");
            if(popular_jsonArray!=null && popular_jsonArray.length()>0){
                categoriesBankListPopular = new ArrayList<>();

                for (int i = 0; i < popular_jsonArray.length(); i++) {
                    JSONObject popular_jsonObject = popular_jsonArray.getJSONObject(i);
                    BankList categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName(popular_jsonObject.optString("bankname"));
                    categoriesBankListDataPopular.setBankID(popular_jsonObject.optString("iin"));
                    categoriesBankListDataPopular.setLogo(popular_jsonObject.optString("logo"));
                    categoriesBankListDataPopular.setIsEnabled(popular_jsonObject.optString("isEnabled"));
                    categoriesBankListDataPopular.setNickName(popular_jsonObject.optString("nickName"));
                    categoriesBankListPopular.add(categoriesBankListDataPopular);

                }
            }else{
                // Same five fixed banks as getLocalDBBankList; all slots then pass the enabled
                // check below.
                try {
                    db_operator = DBClass.getDBAdapterInstance(mContext);
                    categoriesBankListPopular = new ArrayList<>();

                    BankList categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("State Bank of India");
                    categoriesBankListDataPopular.setBankID("607094");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");

                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                    categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("Allahabad Bank");
                    categoriesBankListDataPopular.setBankID("608112");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");
                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                    categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("Punjab National Bank");
                    categoriesBankListDataPopular.setBankID("607027");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");
                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                    categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("Bank of Baroda");
                    categoriesBankListDataPopular.setBankID("606985");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");
                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                    categoriesBankListDataPopular = new BankList();
                    categoriesBankListDataPopular.setBankName("Corporation Bank");
                    categoriesBankListDataPopular.setBankID("607184");
                    categoriesBankListDataPopular.setIsEnabled("1");
                    categoriesBankListDataPopular.setNickName("");
                    categoriesBankListPopular.add(categoriesBankListDataPopular);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Slot i stays visible only if the list has more than i entries and entry i has
            // isEnabled "1"; otherwise its whole layout is hidden. For example, with three entries
            // where the second is "0", slots two, four and five are hidden.
            if(categoriesBankListPopular.size()>0){
                try{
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
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try{
                    // Only a null logo gives bank_default directly here; an empty string is still
                    // handed to Glide, and options decides what shows.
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
                try{
                    // A list with exactly one bank is selected automatically. When
                    // "apes_oyateg_flag^$^^&%&%" is "Y" this goes through BankOutageService, whose
                    // reply then selects index currentbankSelected, just set to 0.
                    if(categoriesBankListPopular.size()==1) {
                        currentbankSelected = 0;
                        SharedPreferences appPrefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                        String getFlagAllBank = appPrefs.getString("apes_oyateg_flag^$^^&%&%", "");
                        if (getFlagAllBank.equalsIgnoreCase("Y")) {
                            if (categoriesBankListPopular != null) {
                                String iiNCode = categoriesBankListPopular.get(0).getBankID();
                                BankOutageService(iiNCode);
                            }
                        } else {
                            BankSelectionForService(currentbankSelected);
                        }
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows a permission prompt with Proceed and Exit buttons. The choice goes to
     * startQrScanIfPermitted.
     */
    private void promptDialogPermission(String title, String body, boolean hasOpenCamera) {
        try
        {
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, body, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (hasProceed) -> startQrScanIfPermitted(hasProceed));
        } catch (Exception e)
        {
            Crashlytics.logException(e);
        }
    }


    /**
     * Login dialog, shown when a capture arrives with no stored freshness factor under the
     * "@#$$$rbl_pop_up" check, or when a pay reply has errorCode L123. It cannot be cancelled.
     * Login posts through getParamsforLogin, and a successful reply in onResult resubmits the
     * capture held in the fragment.
     */
    private void rblLoginPopup() {
        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            // The window is sized to 80% of screen height and 95% of width; a 1080x2340 display
            // gives 1026x1872.
            int height = (int) (displayMetrics.heightPixels * 0.8);
            int width = (int) (displayMetrics.widthPixels * 0.95);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            // requestWindowFeature has to be called before setContentView, so it sits just before
            // the layout is set.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);
            final EditText edtCsrId = (EditText) dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = (EditText) dialog_details.findViewById(R.id.edtPassword);
            TextView btnContactUs = (TextView) dialog_details.findViewById(R.id.txtContactUs);
            final ImageView passwordEye = (ImageView) dialog_details.findViewById(R.id.passwordEye);

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(mContext);
            // The CSR id comes from preferences, and removing the key listener makes the field
            // read-only.
            edtCsrId.setText(sp.getString(Constants.CSR_ID, ""));
            edtCsrId.setKeyListener(null);

            Button btnLogin = (Button) dialog_details.findViewById(R.id.btnLogin);
            try {
                // The password field starts prefilled, and a toast about the default password
                // accompanies each call of this dialog.
                edtPassword.setText("1234");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // statusOTPPassword true means the text is masked. A tap reveals it and
                        // stores false, a second tap masks it again. The cursor is moved to the
                        // end after each input-type change.
                        if (CashDepositFragment.getStatusOTPPassword(CashDepositFragment.this)) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            CashDepositFragment.setStatusOTPPassword(CashDepositFragment.this, Boolean.FALSE);

                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();

                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            CashDepositFragment.setStatusOTPPassword(CashDepositFragment.this, Boolean.TRUE);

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


            btnContactUs.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The dial number comes from the Constants.CUSTOM_SMNO preference; the
                        // dialer opens with it filled in but not called.
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.setData(Uri.parse("tel:" +
                                PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CUSTOM_SMNO, "")));
                        mContext.startActivity(dialIntent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            btnLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Checks stop at the first failure: empty CSR id, empty password, then no
                        // network. Only after all pass is the login sent and the dialog closed.
                        if (edtCsrId.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT).show();
                        } else if (edtPassword.getText().length() == 0) {
                            Toast.makeText(mContext, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                        } else if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                            Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        } else {
                            getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                            dialog_details.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            dialog_details.setOnKeyListener(new Dialog.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode,
                                     KeyEvent event) {
                    // Back closes the host activity as well as the dialog. Returning false leaves
                    // the key event unconsumed.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try {
                            ((NewAepsActivity) mContext).finish();
                            dialog_details.dismiss();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            dialog_details.dismiss();
                        }
                    }
                    return false;
                }
            });
            dialog_details.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }


    /**
     * Shown when the checkParams INFO reply carries a DNR reason. The positive button logs an
     * event and closes the dialog; the dial flag opens the dialer with the number fixed in this
     * callback.
     */
    private void showMorphoContactDialog(Context context, String toastMessage) {
        try {
            MorphoCustomerCareDialog morphoCustomerCareDialog = new MorphoCustomerCareDialog(context, toastMessage);
            morphoCustomerCareDialog.setCallback(new Function2<Boolean, Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isPositiveBtn, Boolean isDialClick) {
                    if (isPositiveBtn) {
                        try {
                            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Contacted Customer care", "clicked", "Contacted Customer care");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            morphoCustomerCareDialog.dismiss();
                        } catch (Exception ignored) {
                        }
                    }
                    if (isDialClick) {
                        try {
                            startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:01200000000")));
                        } catch (Exception e) {
                            try {
                                Crashlytics.logException(e);
                            } catch (ActivityNotFoundException e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                    return null;
                }
            });
            morphoCustomerCareDialog.show();
        } catch (Exception ignored) {
        }
    }

    /**
     * After 500 ms, asks the host activity to show the digital-ID coach mark on btnDigitalId. This
     * happens only when "DIGI_ID_AEPS_FLAG" is "Y" and "AEPS_COACH_MARKS" is still "false". The
     * Handler posts to the looper of the thread that calls this method.
     */
    public void buttonScanDigitalId() {
        try {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    String digiIdFlag = PreferenceManager.getDefaultSharedPreferences(mContext)
                            .getString("DIGI_ID_AEPS_FLAG", "");
                    if (digiIdFlag != null && digiIdFlag.equalsIgnoreCase("Y") &&
                            PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getString("AEPS_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                        ((NewAepsActivity) mContext).showDigitalCoachMark(CashDepositFragment.this.btnDigitalId);
                    }
                }
            }, 500);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks the outage endpoint, whose URL comes from the "apes_oyateg_url^$^^&%&%" preference,
     * whether the bank with this IIN is down for cash deposit. The reply reaches onResult as
     * Common.RESPONSE_BANK_OUTAGE. That branch selects the bank only when no outage is reported,
     * using currentbankSelected or the scanned bank, so callers set those first.
     */
    public void BankOutageService(String IIN) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(mContext);
            jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext)
                    .getString(Constants.BC_AGENT_ID_KEY, ""));
            // The fixed values mark a check for one bank only ("all" false) for the AEPS service
            // with transaction type CD.
            jsonParams.put("token", CommonUtility.getAuth());
            jsonParams.put("iin", IIN);
            jsonParams.put("all", false);
            jsonParams.put("service", "AEPS");
            jsonParams.put("transType", "CD");
            jsonParams.put("agg", "ALL");
            AEPSNetworkRequestClass pis = new AEPSNetworkRequestClass(CashDepositFragment.this, mContext);
            String url = PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", "");
            pis.makePostRequestObjetMap(url, true, jsonParams, Common.RESPONSE_BANK_OUTAGE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Swaps the popular-bank grid for the selected-bank panel with a slide animation. It copies
     * entry position of categoriesBankListPopular into the selection fields. An index past the end
     * throws after the animation has already run, and the exception is only logged.
     */
    public void BankSelectionForService(int position) {

        try {

            Animation topToBottom = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(topToBottom);
            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);
            Animation topToBottomincome = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(topToBottomincome);

            setGlideImage(categoriesBankListPopular.get(position).getLogo(), imgBank, options);
            txtSelectedBank.setText(categoriesBankListPopular.get(position).getBankName());
            selectedBankID = categoriesBankListPopular.get(position).getBankID();
            bankSelected = categoriesBankListPopular.get(position).getBankName();
            bankNickName = categoriesBankListPopular.get(position).getNickName();
            isBankEnabled = categoriesBankListPopular.get(position).getIsEnabled();
            // bankImage is cleared, so the confirmation dialog later loads an empty path with the
            // optionBanks defaults.
            bankImage = "";

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * First step of the path that captureIntent continues: an INFO request under 1002. That branch
     * of onActivityResult starts the capture only when the reply has neither DNC nor DNR. When the
     * RD app is missing, showAppToast is reset to 0 and the activity's static check for that
     * device runs instead.
     */
    public void checkParams() {
        if (CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
            try {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent.setPackage("com.scl.rdservice");
                startActivityForResult(intent, 1002);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkMorphoRDServices();
        }
    }

    /**
     * INFO request under 3333. That result branch checks connection, registration and readiness,
     * then starts the capture under 3443.
     */
    public void checkParamsPrecision() {
        if (CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice")) {
            try {
                Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                intent.setPackage("com.precision.pb510.rdservice");
                startActivityForResult(intent, 3333);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkPrecisionRDServices();
        }
    }

    /**
     * Sends the capture straight away under 4445 with getPIDOptionsSecugen; a null options string
     * is passed through as the extra.
     */
    public void checkParamsSecugen() {
        if (CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice")) {
            try {
                String value = getPIDOptionsSecugen();
                Intent intent1 = new Intent();
                intent1.setPackage("com.secugen.rdservice");
                intent1.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                intent1.putExtra("PID_OPTIONS", value);
                startActivityForResult(intent1, 4445);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkSecugenRDServices();
        }
    }

    /**
     * Capture under 1003. onActivityResult parses the reply into PidDataAratek and submits it with
     * getParamsforAmountAratek.
     */
    public void checkParamsAratek() {
        try {
            if (CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice")) {
                try {
                    String value = getPIDOptionsAratek().trim();
                    if (value != null) {
                        Intent intent_aratek = new Intent();
                        intent_aratek.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent_aratek.setPackage("co.aratek.asix_gms.rdservice");
                        intent_aratek.putExtra("PID_OPTIONS", value);
                        startActivityForResult(intent_aratek, 1003);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkAratekRDServices();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Capture under 1001, sharing the result branch used by the other PidData devices; deviceType
     * "NEXTBIOMETRICS" selects the builder's fallbacks.
     */
    public void checkParamsNext() {
        try {
            if (CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice")) {
                try {
                    String value = getPIDOptionsNext();
                    if (value != null) {
                        Intent t = new Intent();
                        t.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        t.setPackage("com.nextbiometrics.onetouchrdservice");
                        t.putExtra("PID_OPTIONS", value);
                        startActivityForResult(t, 1001);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                NewAepsActivity.showAppToast = 0;
                NewAepsActivity.checkNextRDServices();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The only capture starter that checks the consent flag itself; without consent it shows the
     * consent toast and sends nothing.
     */
    public void checkParamsTatvik() {
        if (CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20")) {
            try {
                if (checkFlag) {
                    try {
                        String value = getPIDOptionsTatvik();
                        if (value != null) {
                            Intent t = new Intent();
                            t.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            t.setPackage("com.tatvik.bio.tmf20");
                            t.putExtra("PID_OPTIONS", value);
                            startActivityForResult(t, 1001);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkTatvikRDServices();
        }
    }

    /**
     * Runs when the printer reports a connection. It shows progress, sends a logo bitmap with a
     * centred thank-you line, then cancels the timer, closes the overlay and disconnects. Each
     * print therefore needs a fresh connection.
     */
    public void Print() {
        try {
            if (!progress.isShowing())
                progress.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                // (char) 27 + "a" + (char) 1 is the escape sequence ESC 'a' 1, which selects
                // centred text on common receipt printers; the text is encoded as GBK. A
                // "@#$$$rbl_pop_up" value other than the first one compared here gets the same
                // image as the second.
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m), (char) 27 + "a" + (char) 1 + "Thank You!!" + "\n" + "\n" + "\n", "GBK");
            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("KOTAK")) {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), (char) 27 + "a" + (char) 1 + "Thank You!!" + "\n" + "\n" + "\n", "GBK");
            } else {
                mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.kotak), (char) 27 + "a" + (char) 1 + "Thank You!!" + "\n" + "\n" + "\n", "GBK");
            }
            progress.dismiss();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (myCountDownTimer != null)
                myCountDownTimer.cancel();
            try {
                if (mOverlayDialog != null)
                    mOverlayDialog.dismiss();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Disconnecting after every print means the next print goes back through device
            // selection and connect.
            mService.disconnecet();
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

        /**
         * Bottom-sheet confirmation for a deposit. It shows the masked ID, mobile number, bank and
         * amount. Confirm starts the capture routine that matches NewAepsActivity.deviceType. The
         * start-capture click calls this when location is not mandatory. With a device type not
         * listed below, Confirm only closes the dialog.
         */
        public void confirmCashWid() {

            try {
                // This replaces the options built in onCreateView with a version that has no
                // error, fallback or placeholder image. Later setGlideImage calls that use options
                // get this version.
                options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {

                final Dialog d = new Dialog(mContext, R.style.ConfirmDialog);
                d.setCancelable(true);
                d.requestWindowFeature(Window.FEATURE_NO_TITLE);
                d.setContentView(R.layout.aeps_confirmation_dialog);
                try {
                    d.getWindow().setGravity(Gravity.BOTTOM);
                    d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    d.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    // Constants.DIALOG_BACK_RANGE sets how strongly the screen behind the sheet is
                    // dimmed.
                    d.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                TextView mobile = d.findViewById(R.id.mobile_number);
                TextView rchrMny = d.findViewById(R.id.recharge_money);
                LinearLayout btnCanc = d.findViewById(R.id.btn_cancel);
                TextView btnCnfr = d.findViewById(R.id.btn_confirm);
                TextView txtAction = d.findViewById(R.id.aepsAction);
                TextView aadhar_no = d.findViewById(R.id.cutomerAadhaar);
                TextView docTypeTxt = d.findViewById(R.id.txtDocType);
                TextView customer_mob = d.findViewById(R.id.customer_mob);
                ImageView imgBank = d.findViewById(R.id.bankImageView);
                txtAction.setText(" " + getString(R.string.depositing));
                if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                    docType = mContext.getResources().getString(R.string.ad_num);
                    docTypeTxt.setText(mContext.getResources().getString(R.string.aadhaar));
                    try {
                        // Replaces the first eight characters to leave the last four visible:
                        // "123456789012" becomes "XXXX-XXXX-9012". A field shorter than eight
                        // characters throws, and the row keeps its inflated text.
                        aadhar_no.setText(aid_no.getText().toString().replace(aid_no.getText().toString().substring(0, 8), "XXXX-XXXX-"));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    docType = mContext.getResources().getString(R.string.virtual_id);
                    docTypeTxt.setText(mContext.getResources().getString(R.string.virtual_id));
                    try {
                        // A 16-character VID keeps its last four characters, and the first twelve
                        // become "XXXX-XXXX-XXXX-".
                        aadhar_no.setText(aid_no.getText().toString().replace(aid_no.getText().toString().substring(0, 12), "XXXX-XXXX-XXXX-"));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                customer_mob.setText("+91-" + mobileNo.getText().toString());
                // bankImage can be empty here, since BankSelectionForService clears it.
                // optionBanks supplies bank_default as placeholder, error and fallback image.
                setGlideImage(bankImage, imgBank, optionBanks);
                rchrMny.setText(getResources().getString(R.string.rupayy) + amount.getText().toString());
                mobile.setText(bankSelected);

                btnCanc.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        d.dismiss();
                    }
                });

                btnCnfr.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        d.dismiss();
                        try {


                            // Device names are compared with case ignored. Each name maps to its
                            // own starter, and a name missing from this chain does nothing.
                            if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                startCapture();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {

                                checkParams();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {

                                checkParamsPrecision();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {

                                checkParamsSecugen();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                startCaptureEvolute();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                startCaptureStartek();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {

                                checkParamsTatvik();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {

                                checkParamsNext();

                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {

                                checkParamsAratek();

                            }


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
     * Gets the shared DB adapter and creates its database. An IOException from createDataBase is
     * ignored, and db_operator stays assigned.
     */
    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException ioe) {

        }
    }

    /**
     * Parses the Evolute PID XML with DOM. Only when Resp has errCode "0" does it hand the
     * extracted fields to getParamsforBalanceEvolute. errCode "1" reads errInfo and sends nothing;
     * any other code is parsed but also sends nothing. The return value is null on every path.
     */
    public String  createAuthXMLRegistered(String piddataxml){
        try {

        InputStream is = new ByteArrayInputStream(piddataxml.getBytes());
        DocumentBuilderFactory db = DocumentBuilderFactory.newInstance();
        db.setIgnoringComments(true);
        Document d = db.newDocumentBuilder().parse(is);

        // A missing element or attribute makes item(0) or getNamedItem return null, and the next
        // call throws. Only DOMException is caught inside, so anything else ends in the outer
        // catch with nothing sent.
        String errCode = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
        String finger_count = "";
        String finger_PlottedPoints = null;
        String qScore = null;
        String finger_type = null;
        String errInfo = null;

        if (errCode.equals("1")) {
            errInfo = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
        } else {
            finger_count = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
            try {
                // An empty fCount or fType in the reply is replaced by the stored "evolute_*"
                // value before being sent.
                if (d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() != null && !d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent().equalsIgnoreCase(""))
                    finger_count = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
                else
                    finger_count = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_count&^%_CD", "");

                if (d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent() != null && !d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent().equalsIgnoreCase(""))
                    finger_type = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent();
                else
                    finger_type = PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_finger_type&^%_CD", "");
                finger_PlottedPoints = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
                qScore = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();
                errInfo = d.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();

            } catch (DOMException ex) {
                ex.printStackTrace();
            }

            String data = d.getElementsByTagName("Data").item(0).getTextContent();
            String skey = d.getElementsByTagName("Skey").item(0).getTextContent();
            String certIf = d.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
            String hmac = d.getElementsByTagName("Hmac").item(0).getTextContent();
            String dataType = d.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();
            String dpId = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
            String rdsId = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
            String rdsVer = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
            String dc = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
            String mi = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
            String mc = d.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();
            String deviceSerial = null;
                try {
                    // DeviceSerial comes from the Param elements. If no Param matches, srNo is
                    // sent as null.
                    NodeList nList = d.getElementsByTagName("Param");
                    for (int temp = 0 ; temp < nList.getLength(); temp++) {
                        System.out.println("Size " + nList.getLength());
                        Node node = nList.item(temp);
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            Element element = (Element) node;
                            try{
                                // the first DeviceSerial param wins
                                if (element.getAttribute("name").equalsIgnoreCase("DeviceSerial")) {
                                    deviceSerial = element.getAttribute("value");
                                    break;
                                }
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            // Only errCode "0" submits; the check is repeated here because the branch above also
            // admits codes other than "1".
            if (errCode.equalsIgnoreCase("0")) {
                try {
                    getParamsforBalanceEvolute(hmac,certIf,rdsId,skey,data,dpId,rdsVer,dc,mi,mc,dataType,deviceSerial,errInfo,errCode,finger_type,finger_count,finger_PlottedPoints,qScore,piddataxml);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        }

    }catch (Exception e){
        e.printStackTrace();
    }
        return null;


        }

    /**
     * Handles a decoded digital-ID JSON. With a digitalId it switches the ID type to the Aadhaar
     * entry and locks the type field. If aadhaarNo is present it fills and locks the ID field, and
     * it fetches the customer record with a GET whose reply returns to onResult as
     * "PATCH_RESPONSE". Without a digitalId it resets the digital-ID state and shows the
     * invalid-QR alert. Unparsable JSON gives a toast instead.
     */
    public void digitalQrCode(String data) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(data);

            String digitalID = obj.optString("digitalId");
            digitalId = digitalID;
            if (digitalID != null && digitalID.length() > 0) {
                for (int j = 0; j < popUpContents.length; j++) {
                    // Only labels equal to "aadhaar" or "aadhaar number", with case ignored, are
                    // picked. The click runs the popup's item listener, so the hint, the scan icon
                    // and the 12-character filter change with it.
                    if (popUpContents[j].equalsIgnoreCase("aadhaar") || popUpContents[j].equalsIgnoreCase("aadhaar number")) {
                        aadhaarSelectedValue = popUpContents[j];
                        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null),
                                j, listViewOptions.getAdapter().getItemId(0));
                        displayValueEdt.setOnClickListener(null);
                        break;
                    }
                }

                String aadhaarId = obj.optString("aadhaarNo");
                if (aadhaarId != null && aadhaarId.length() > 0) {
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CD Aadhar number fetched", "initiated", "AEPS CD Aadhar number fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    aid_no.setEnabled(false);
                    aid_no.setClickable(false);
                    aid_no.setText(aadhaarId);
                    imgScanQr.setOnClickListener(null);
                    // dldAadhaarFound is sent with every transaction built afterwards. Clearing
                    // the digital ID does not reset it; only another digital-ID result or the
                    // invalid path sets it back to "N".
                    dldAadhaarFound = "Y";
                }else{
                    try {
                        MudraApplication.setGoogleEventConsumer("AEPS CD Aadhar number not fetched", "initiated", "AEPS CD Aadhar number not fetched");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    dldAadhaarFound = "N";
                }

                try {
                    MudraApplication.setGoogleEventConsumer("AEPS CD Digital ID initiated", "initiated", "AEPS CD Digital Id initiated");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The lookup URL is the configured digital-ID base, a fixed path, and
                    // digitalId as the query value. The custom headers come from CommonUtility.
                    String url = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> headers = CommonUtility.getCustomHeaderParams(mContext);
                    NetworkRequestClass volleyRequestQueue = new NetworkRequestClass(this, mContext);
                    volleyRequestQueue.makeGetRequestObject(headers, url, Boolean.TRUE, "PATCH_RESPONSE", "Please wait!");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                digitalId = "";
                dldAadhaarFound = "N";
                try {
                    AlertManagerKt.showAlertDialog(this, "", getString(R.string.invalid_qr_code));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            // On a parse failure a toast is shown and performLongClick is called on the clear
            // control before logging.
            Toast.makeText(mContext, "Invalid QR code", Toast.LENGTH_LONG).show();
            tvClearDigitalId.performLongClick();
            Crashlytics.logException(e);
        }


    }

    /**
     * processScannedData calls this when decoding a digital-ID code throws.
     */
    public void errorMessageDialog(String msg) {
        try {
            AlertManagerKt.showAlertDialog(mContext, "", msg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the transaction request for each capture parsed into PidData (request codes 1001,
     * 3443 and 4445, and a resend after login). It sends the request through serverCall as
     * Common.RESPONSE_PAY. selectedDeviceName chooses which stored defaults fill empty capture
     * attributes.
     */
    public void getParamsforAmount(PidData _objPidData, String selectedDeviceName) {
        try {
            // Base parameters come from the EKYC helper with the customer's mobile number. Keys
            // put afterwards replace any base key with the same name, since HashMap.put
            // overwrites.
            HashMap<String, Object> parameters = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            parameters.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            parameters.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            parameters.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // resentCount "1" and voidTxn "false" are fixed; every request builder in this class
            // sends the same two values.
            parameters.put("resentCount", "1");
            parameters.put("voidTxn", "false");
            // The ID number here, and the PID Data value below, pass through
            // CommonUtility.encryptData with getEncKey; the other PID fields go as read, with hmac
            // and mc trimmed.
            parameters.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            parameters.put("bankName", selectedBankID);
            parameters.put("amount", amount.getText().toString());
            parameters.put("hmac", _objPidData._Hmac.trim());
            parameters.put("ci", CommonUtility.convertToEnglishDigits(_objPidData._Skey.ci.toString()));
            parameters.put("rdsId", _objPidData._DeviceInfo.rdsId);
            parameters.put("skey", _objPidData._Skey.value);
            parameters.put("rdsVer", _objPidData._DeviceInfo.rdsVer);
            parameters.put("dpid", _objPidData._DeviceInfo.dpId);
            parameters.put("dc", _objPidData._DeviceInfo.dc);
            parameters.put("mi", _objPidData._DeviceInfo.mi);
            parameters.put("mc", _objPidData._DeviceInfo.mc.trim().trim());
            parameters.put("bav", "FPD");
            parameters.put("type", _objPidData._Data.type);
            parameters.put("udc", _objPidData._DeviceInfo.dc);
            parameters.put("udf1",CommonUtility.getAuth());
            parameters.put("data", CommonUtility.encryptData(_objPidData._Data.value, CommonUtility.getEncKey()));
            parameters.put("requestApp", "SM");
            parameters.put("aepsTransValue", aadhaarSelectedValue);
            parameters.put("digitalId", digitalId);
            parameters.put("dldAadhaarFound",dldAadhaarFound);
            // agre carries the "@#$$$rbl_pop_up" value, the same preference the login gate and
            // Print check.
            parameters.put("agre",PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up",""));
            parameters.put("transType", "CD");

            try {
                // Everything from pidBlock to errorCode is in its own try, so a failure part way
                // leaves the earlier keys set and the request is still sent.
                parameters.put("pidBlock",pidDataBlock);
                String fCountSPdata = _objPidData._Resp.fCount;

                // Values missing from the capture fall back to the ones stored for the selected device
                if (fCountSPdata != null && !fCountSPdata.equalsIgnoreCase("")) {
                    parameters.put("fCount", _objPidData._Resp.fCount);
                } else if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                        parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_CD",""));
                }
                else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("fCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_CD",""));
                }

                String fTypeSpData = _objPidData._Resp.fType;
                if (fTypeSpData != null && !fTypeSpData.equalsIgnoreCase("")) {
                    parameters.put("fType", _objPidData._Resp.fType);
                } else if (selectedDeviceName.equalsIgnoreCase("MANTRA")) {
                        parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_CD",""));
                 }else if (selectedDeviceName.equalsIgnoreCase("PRECESION")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_CD",""));
                }  else if (selectedDeviceName.equalsIgnoreCase("SECUGEN")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("TATVIK")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("STARTEK")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_CD",""));
                }
                else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                    parameters.put("fType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_CD",""));
                }

                String ICountSPdata = _objPidData._Resp.iCount;
                if (ICountSPdata != null && !ICountSPdata.equalsIgnoreCase("")) {
                    parameters.put("iCount", _objPidData._Resp.iCount);
                } else if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("iCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_CD",""));
                }

                String iTypeSpData = _objPidData._Resp.iType;
                if (iTypeSpData != null && !iTypeSpData.equalsIgnoreCase("")) {
                    parameters.put("iType", _objPidData._Resp.iType);
                } else if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                        parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_type&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("iType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_type&^%_CD",""));
                }

                // NmPoints, qScore, errInfo and errorCode are sent as captured, with no stored
                // fallback.
                parameters.put("NmPoints", _objPidData._Resp.nmPoints);

                String pCountSPdata =  _objPidData._Resp.pCount;
                if (pCountSPdata != null && !pCountSPdata.equalsIgnoreCase("")) {
                    parameters.put("pCount", _objPidData._Resp.pCount);
                } else  if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                        parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("pCount",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_CD",""));
                }

                String pTypeSpData = _objPidData._Resp.pType;
                if (pTypeSpData != null && !pTypeSpData.equalsIgnoreCase("")) {
                    parameters.put("pType", _objPidData._Resp.pType);
                } else  if (selectedDeviceName.equalsIgnoreCase("MANTRA") ){
                        parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("PRECESION") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("SECUGEN") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("TATVIK") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_type&^%_CD",""));
                } else if (selectedDeviceName.equalsIgnoreCase("STARTEK") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_type&^%_CD",""));
                }else if (selectedDeviceName.equalsIgnoreCase("NEXTBIOMETRICS") ){
                    parameters.put("pType",PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_type&^%_CD",""));
                }

                parameters.put("qScore", _objPidData._Resp.qScore);
                parameters.put("errInfo", _objPidData._Resp.errInfo);
                parameters.put("errorCode", _objPidData._Resp.errCode);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The serial number comes from the additional device-info params named srno or
            // serialNo; with several matches the last one wins. A null add_info throws past the
            // inner try, and the outer catch skips serverCall.
            for (int i = 0; i < _objPidData._DeviceInfo.add_info.params.size(); i++) {
                if (_objPidData._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno") || _objPidData._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("serialNo")) {
                    parameters.put("srNo", _objPidData._DeviceInfo.add_info.params.get(i).value);
                }
            }

            serverCall(parameters, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " +selectedActionType);
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }

    }

    /**
     * Counterpart of getParamsforAmount for PidDataAratek. Each empty capture attribute falls back
     * to its "ARATEK_*" preference without a device-name check. srNo is taken from DeviceInfo dc,
     * not from a serial param.
     */
    public void getParamsforAmountAratek(PidDataAratek pidDta, String deviceName) {
        HashMap<String, Object> map;
        try {
            map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            map.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            map.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            map.put("resentCount", "1");
            map.put("voidTxn", "false");
            map.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            map.put("bankName", selectedBankID);
            map.put("amount", amount.getText().toString());
            map.put("hmac", pidDta._Hmac.trim());
            map.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            map.put("rdsId", pidDta._DeviceInfo.rdsId);
            map.put("skey", pidDta._Skey.value);
            map.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            map.put("dpid", pidDta._DeviceInfo.dpId);
            map.put("dc", pidDta._DeviceInfo.dc);
            map.put("mi", pidDta._DeviceInfo.mi);
            map.put("mc", pidDta._DeviceInfo.mc.trim().trim());
            map.put("bav", "FPD");
            map.put("type", pidDta._Data.type);
            map.put("udc", pidDta._DeviceInfo.dc);
            map.put("udf1", CommonUtility.getAuth());
            map.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            map.put("requestApp", "SM");
            map.put("aepsTransValue", aadhaarSelectedValue);
            map.put("digitalId", digitalId);
            map.put("dldAadhaarFound", dldAadhaarFound);
            map.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            map.put("transType","CD");
            try {
                map.put("pidBlock", pidDataBlock);
                // Missing capture values fall back to the stored Aratek defaults
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase(""))
                    map.put("fCount", pidDta._Resp.fCount);
                else
                    map.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_CD", ""));
                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase(""))
                    map.put("fType", pidDta._Resp.fType);
                else
                    map.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_CD", ""));
                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase(""))
                    map.put("iCount", pidDta._Resp.iCount);
                else
                    map.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_CD", ""));
                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase(""))
                    map.put("iType", pidDta._Resp.iType);
                else
                    map.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_CD", ""));
                map.put("NmPoints", pidDta._Resp.nmPoints);
                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase(""))
                    map.put("pCount", pidDta._Resp.pCount);
                else
                    map.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_CD", ""));
                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase(""))
                    map.put("pType", pidDta._Resp.pType);
                else
                    map.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_CD", ""));
                map.put("qScore", pidDta._Resp.qScore);
                map.put("errInfo", pidDta._Resp.errInfo);
                map.put("errorCode", pidDta._Resp.errCode);
                map.put("srNo", pidDta._DeviceInfo.dc);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            serverCall(map, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        }catch (Exception ex){
            Crashlytics.logException(ex);
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra EKYC " + selectedActionType, "Fetched", "EKYC " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Request builder for PidDataMorpho from the request-code-2 capture or a resend after login.
     * Empty attributes fall back to the "morpho_*" preferences, and the serial comes only from a
     * param named srno.
     */
    public void getParamsforAmountMorpho(PidDataMorpho piData) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho EKYC  " + selectedActionType, "Fetched", "EKYC  " + selectedActionType);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        HashMap<String, Object> map;
        try {
            map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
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
            map.put("ci", CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi().toString()));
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
            map.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            map.put("transType","CD");
            try {
                map.put("pidBlock", pidDataBlock);
                // Missing capture values fall back to the stored Morpho defaults
                if (piData.getPidDataResponse().getfCount() != null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase(""))
                    map.put("fCount", piData.getPidDataResponse().getfCount());
                else
                    map.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_CD", ""));
                if (piData.getPidDataResponse().getfType() != null && !piData.getPidDataResponse().getfType().equalsIgnoreCase(""))
                    map.put("fType", piData.getPidDataResponse().getfType());
                else
                    map.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_CD", ""));
                if (piData.getPidDataResponse().getiCount() != null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase(""))
                    map.put("iCount", piData.getPidDataResponse().getiCount());
                else
                    map.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_CD", ""));
                if (piData.getPidDataResponse().getiType() != null && !piData.getPidDataResponse().getiType().equalsIgnoreCase(""))
                    map.put("iType", piData.getPidDataResponse().getiType());
                else
                    map.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_CD", ""));
                map.put("NmPoints", piData.getPidDataResponse().getNmPoints());
                if (piData.getPidDataResponse().getpCount() != null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase(""))
                    map.put("pCount", piData.getPidDataResponse().getpCount());
                else
                    map.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_CD", ""));
                if (piData.getPidDataResponse().getpType() != null && !piData.getPidDataResponse().getpType().equalsIgnoreCase(""))
                    map.put("pType", piData.getPidDataResponse().getpType());
                else
                    map.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_CD", ""));
                map.put("qScore", piData.getPidDataResponse().getqScore());

                map.put("errInfo", piData.getPidDataResponse().getErrInfo());
                map.put("errorCode", piData.getPidDataResponse().getErrCode());
            } catch (Exception e) {
                e.printStackTrace();
            }

            for (int i = 0; i < piData.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    map.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            serverCall(map, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Request builder for the Evolute path, fed the strings that createAuthXMLRegistered extracts.
     * ci and mc go through as given. The i and p counts and types always come from the stored
     * "evolute_*" preferences, while fCount and fType arrive already resolved.
     */
    public void getParamsforBalanceEvolute(String hmac, String ci, String rdsId, String skey,
                                           String pid, String dpId, String rdsVer, String dc, String mi,
                                           String mc, String type,String srno,String errinfo,String errcode,
                                           String fType, String fCount,String nmPoints,String qscore,
                                           String pidBlock) {

        try {
            MudraApplication.setGoogleEvent("Evolute EKYC Cash Deposit", "Clicked", "Evolute EKYC Cash Deposit");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> maps = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            maps.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            maps.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            maps.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            maps.put("resentCount", "1");
            maps.put("voidTxn", "false");
            maps.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            maps.put("bankName", selectedBankID);
            maps.put("amount", amount.getText().toString());
            maps.put("bav", "FPD");
            maps.put("type", type);
            maps.put("udf1", CommonUtility.getAuth());
            maps.put("hmac", hmac);
            maps.put("ci", ci);
            maps.put("rdsId", rdsId);
            maps.put("skey", skey);
            maps.put("rdsVer", rdsVer);
            maps.put("dpid", dpId);
            maps.put("dc", dc);
            maps.put("mi", mi);
            maps.put("mc", mc);
            maps.put("udc", dc);
            maps.put("data", CommonUtility.encryptData(pid, CommonUtility.getEncKey()));
            maps.put("requestApp", "SM");
            maps.put("aepsTransValue", aadhaarSelectedValue);
            maps.put("digitalId", digitalId);
            maps.put("dldAadhaarFound", dldAadhaarFound);
            maps.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up",""));
            maps.put("srNo", srno);
            maps.put("transType", "CD");

            //Set these parameters when provider is Evolute
            try {
                maps.put("pidBlock",pidBlock);
                maps.put("fCount", fCount);
                maps.put("fType", fType);
                maps.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_CD", ""));
                maps.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_CD",""));
                maps.put("NmPoints", nmPoints);
                maps.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_CD",""));
                maps.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_CD",""));
                maps.put("qScore", qscore);
                maps.put("errInfo", errinfo);
                maps.put("errorCode", errcode);
            } catch (Exception e) {
                e.printStackTrace();
            }

            serverCall(maps, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_PAY);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Posts the CSR id and password to the login endpoint under Constants.AEPS_CORE_URL. The base
     * parameters use the agent's stored mobile number, and the freshness factor is the current
     * time in milliseconds. The reply reaches onResult as Common.RESPONSE_AEPS_LOGIN.
     */
    public void getParamsforLogin(String csrID, String csrpasssword) {

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> maps = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,
                    PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            maps.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            maps.put("csrId", csrID);
            maps.put("csrPassword", csrpasssword);
            maps.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            maps.put("udf1", CommonUtility.getAuth());
            maps.put("requestApp", "SM");
            serverCall(maps, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Checks whether all of the given permissions are granted
     *
     * @param context     App context
     * @param permissions Permissions to check
     * @return Returns boolean true if all of the permissions are granted , false otherwise
     */
    public boolean hasPermissions(Context context, String... permissions) {
        // Below Android M, permissions are granted at install, so true is returned without
        // checking; a null context or permissions array also yields true.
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
     * Binds the views and wires listeners: bank slots, quick amounts, ID scan, digital ID,
     * consent, the advisory link and the three input watchers. It decides visibility from
     * "aeps_cd_enabled" and loads the popular banks through createOperatorDB and localBankList.
     * mContext must be set before this runs, as onCreateView does, because nearly every step reads
     * preferences through it.
     */
    public void initViews(View v){
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            amount=(EditText)v.findViewById(R.id.transaction_amt);
            mobileNo=(EditText)v.findViewById(R.id.mobileNo);
            aid_no=(EditText)v.findViewById(R.id.aid_no);
            btnStartCapture=(Button)v.findViewById(R.id.btnStartCapture);
            txtSelectBank=(LinearLayout) v.findViewById(R.id.txtSelectBank);
            mobleNumberTick=(ImageView)v.findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick=(ImageView)v.findViewById(R.id.aadhaarNumberTick);
            gotoHistory=(ImageView)v.findViewById(R.id.gotoHistory);
            imgBankLogo=(ImageView)v.findViewById(R.id.imgBankLogo);
            ll_cardamount=(RelativeLayout) v.findViewById(R.id.ll_cardamount);
            bankLayoutOne = (LinearLayout) v.findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = (LinearLayout) v.findViewById(R.id.bankLayoutTwo);
            bankLayoutThree = (LinearLayout) v.findViewById(R.id.bankLayoutThree);
            bankLayoutFour = (LinearLayout) v.findViewById(R.id.bankLayoutFour);
            bankLayoutFive = (LinearLayout) v.findViewById(R.id.bankLayoutFive);
            bankService = (LinearLayout) v.findViewById(R.id.bankService);
            imgBankOne = (ImageView) v.findViewById(R.id.imgBankOne);
            imgBankTwo = (ImageView) v.findViewById(R.id.imgBankTwo);
            imgBankThree = (ImageView) v.findViewById(R.id.imgBankThree);
            imgBankFour = (ImageView) v.findViewById(R.id.imgBankFour);
            imgBankFive = (ImageView) v.findViewById(R.id.imgBankFive);
            ivScanAddhaar = (ImageView) v.findViewById(R.id.ivScanAddhaar);
            txtBanknameOne = (TextView) v.findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = (TextView) v.findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = (TextView) v.findViewById(R.id.txtBanknameThree);
            txtBanknameFour = (TextView) v.findViewById(R.id.txtBanknameFour);
            txtBanknameFive = (TextView) v.findViewById(R.id.txtBanknameFive);
            llSpinner = (LinearLayout) v.findViewById(R.id.llSpinner);
            selectedBankNameNew = (TextView) v.findViewById(R.id.selectedBankNameNew);
            bankImg = (ImageView) v.findViewById(R.id.bankImg);
            btnDigitalId = v.findViewById(R.id.tvDigitalTd);
            tvDigViganForm = v.findViewById(R.id.tvDigViganForm);
            dmtRedirection = v.findViewById(R.id.dmtRedirection);
            // With the digital-ID feature on ("Y"), the button shows, and when "dacs_tutorial_key"
            // is false the activity's getWhichFragment is also called.
            String digiIdFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG","");
            if(digiIdFlag!=null && digiIdFlag.equalsIgnoreCase("Y")){
                btnDigitalId.setVisibility(View.VISIBLE);
                if (!pref.getBoolean("dacs_tutorial_key", true)) {
                    ((NewAepsActivity) mContext).getWhichFragment();
                }
            }else{
                btnDigitalId.setVisibility(View.GONE);
            }
            tvClearDigitalId = v.findViewById(R.id.tvClearDigitalId);
            btnDigitalId.setOnClickListener(this);
            tvClearDigitalId.setOnClickListener(this);

            aadhaarTxt = v.findViewById(R.id.aadhaarTxt);
            txtAdvisory = v.findViewById(R.id.txtAdvisory);
            aadhaarHintTxt  = v.findViewById(R.id.aadhaarHintTxt);
            recyclerViewOffers = v.findViewById(R.id.recyclerViewOffers);
            displayValueEdt = v.findViewById(R.id.displayValueEdt);
            imgScanQr = v.findViewById(R.id.imgScanQr);
            tilAadhaarNumber = v.findViewById(R.id.tilAadhaarNumber);
            try {
                try {
                    bindingLL = v.findViewById(R.id.bindingLL);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    bindingText = v.findViewById(R.id.bindingText);
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {
                    bindingLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent("Binded device list screen from cash Deposit","Binded device list screen","Binded device list screen");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // hit_api and IN_DEVICES_FROM are written before the device list
                                // opens. "Bottom" marks this link as the origin; the ALE reply in
                                // onResult stores "CashDeposit" instead.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                            } catch (Exception e) {
                                try {
                                    Crashlytics.logException(e);
                                } catch (Exception e1) { }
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
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            amount_text=(RelativeLayout) v.findViewById(R.id.amount_text);
            constraintToolTip=(RelativeLayout) v.findViewById(R.id.constraintToolTip);
            imgMobileNumber=(ImageView)v.findViewById(R.id.imgMobileNumber);
            layout_1=(LinearLayout)v.findViewById(R.id.layout_1);
            layout_2=(LinearLayout)v.findViewById(R.id.layout_2);
            layout_3=(LinearLayout)v.findViewById(R.id.layout_3);
            layout_4=(LinearLayout)v.findViewById(R.id.layout_4);
            plus_500=(TextView)v.findViewById(R.id.plus_500);
            plus_1000=(TextView)v.findViewById(R.id.plus_1000);
            plus_2000=(TextView)v.findViewById(R.id.plus_2000);
            plus_5000=(TextView)v.findViewById(R.id.plus_5000);
            tvTips=(TextView)v.findViewById(R.id.tvTips);

            layout_1.setOnClickListener(this);
            layout_2.setOnClickListener(this);
            layout_3.setOnClickListener(this);
            layout_4.setOnClickListener(this);
            amount_text.setVisibility(View.VISIBLE);


            try {
                String advisoryText = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "");
                // A value such as "Y|<html>|<page>|<pdf>" shows the advisory. An empty preference
                // splits to one empty entry, so the flag test fails and index 1 is not read.
                advisoryTextList = advisoryText.split("\\|");
                if (advisoryTextList != null && advisoryTextList.length > 0) {
                    if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                        txtAdvisory.setVisibility(View.VISIBLE);
                        txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                    }

                    // showAepsDisplayOptions, which onCreateView runs after initViews, sets a new
                    // listener on txtAdvisory that replaces this one. That later version also
                    // returns early when there is no PDF link.
                    txtAdvisory.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Advisory text clicked","Clicked"," Advisory text clicked");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                            LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                            int layout = R.layout.advisory_text_layout;
                            View dialogView = inflater.inflate(layout, null);
                            dialogBuilder.setView(dialogView);
                            WebView webViewAdvisory = dialogView.findViewById(R.id.webViewAdvisory);

                            Button btnDownloadAdvisory = dialogView.findViewById(R.id.btnDownloadAdvisory);
                            ProgressBar progressBarweb = (ProgressBar) dialogView.findViewById(R.id.progressBarweb);
                            ImageView imgCross = dialogView.findViewById(R.id.imgCross);

                            final AlertDialog alertDialogAdvisory = dialogBuilder.create();
                            if (alertDialogAdvisory != null) {
                                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                                int displayWidth = displayMetrics.widthPixels;
                                int dialogWindowWidth = (int) (displayWidth * 0.95f);
                                int dialogWindowHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                                // The dialog takes 95% of the screen width and wraps its height; a
                                // 1080-pixel-wide screen gives 1026 pixels.
                                alertDialogAdvisory.getWindow().setLayout(dialogWindowWidth, dialogWindowHeight);
                                alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                            alertDialogAdvisory.show();
                            webViewAdvisory.setWebViewClient(new WebViewClient() {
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
                                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                                }

                                @Override
                                public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                    try {
                                        String message = "SSL Certificate error.";
                                        // The message names the primary certificate problem; any
                                        // error type not listed keeps the generic text.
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
                                        AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message, getString(R.string.ok), getString(R.string.cancel), new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean ok) {
                                                if (ok) {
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
                                            }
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
                                    // Returning true after loadUrl keeps every followed link
                                    // inside this WebView instead of an external browser.
                                    return true;
                                }

                            });

                            try {
                                if (CashDepositFragment.this.advisoryTextList[2] != null) {
                                    webViewAdvisory.loadUrl(CashDepositFragment.this.advisoryTextList[2]);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Advisory text download","Clicked"," Advisory text download");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    Uri uri = Uri.parse(CashDepositFragment.this.advisoryTextList[3]);
                                    DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                    // Index 3 is read without a length check in this listener; the
                                    // replacement listener in showAepsDisplayOptions checks the
                                    // length first.
                                    DownloadManager.Request request = new DownloadManager.Request(uri);
                                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                    request.setTitle("AEPS Advisory.pdf");

                                    request.setDescription("");
                                    request.allowScanningByMediaScanner();
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    // The PDF is saved to the public Downloads folder under the
                                    // fixed name "Aeps Advisory", and the notification stays after
                                    // completion.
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
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                String denominations = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_denominations", "");
                // "500|1000|2000|5000" labels all four buttons; "500|1000" hides the third and
                // fourth layouts. An empty preference splits to one empty entry, so the first
                // button shows only the rupee sign and the other three are hidden.
                denomiList = denominations.split("\\|");
                if(denomiList!=null && denomiList.length>0){
                    if(denomiList[0]!=null && denomiList.length>0) {
                        plus_500.setText(getResources().getString(R.string.rupayy) + denomiList[0]);
                    }else{
                        layout_1.setVisibility(View.GONE);
                    }
                    if(denomiList.length>1 && denomiList[1]!=null) {
                        plus_1000.setText(getResources().getString(R.string.rupayy) + denomiList[1]);
                    }else{
                        layout_2.setVisibility(View.GONE);
                    }
                    if(denomiList.length>2 && denomiList[2]!=null) {
                        plus_2000.setText(getResources().getString(R.string.rupayy) + denomiList[2]);
                    }else{
                        layout_3.setVisibility(View.GONE);
                    }
                    if(denomiList.length>3 && denomiList[3]!=null) {
                        plus_5000.setText(getResources().getString(R.string.rupayy) + denomiList[3]);
                    }else{
                        layout_4.setVisibility(View.GONE);
                    }
                }else{
                    amount_text.setVisibility(View.VISIBLE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            imgScanQr.setOnClickListener(this);
            try {
                // The full bank list opens with SERVICE_TYPE "CD" under request 101; that result
                // branch fills the selected-bank panel.
                llSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, BankListActivity.class);
                        intent.putExtra("SERVICE_TYPE","CD");
                        startActivityForResult(intent, 101);
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                // The bank logo image is fixed and loaded only when "aeps_bank_logo_flag" is "Y";
                // showAepsDisplayOptions repeats this load.
                if(pref.getString("aeps_bank_logo_flag","").equalsIgnoreCase("Y")){
                    setGlideImage("https://assets.example/aeps/resources/images/ICICI-BIG.PNG",imgBankLogo,options);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            // English gets fab_history, Hindi or Marathi get fab_hin, and any other language keeps
            // the layout's image.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_history);
            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) || pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)){
                gotoHistory.setImageResource(R.drawable.fab_hin);}


            try {
                // Offers are stored as a string set, so their order follows the set's iteration
                // order and duplicates cannot occur. The list is shown only when the first string
                // is non-empty; a missing set leaves getOffers null and the list hidden.
                Set<String> cashDepositOffers = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_deposit_OFFERS",null);
                if  (cashDepositOffers!=null){
                    Set<String> uniqueValues = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_deposit_OFFERS",null);
                    getOffers = new ArrayList<String>();
                    getOffers.addAll(uniqueValues);
                }
                if(getOffers!=null && getOffers.size()>0){
                    if (getOffers.get(0).length() >0){
                        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        adap = new OffersSpecificServiceAdapter(mContext,  getOffers, "Cash Deposit offer");
                        adap.setHasStableIds(true);
                        recyclerViewOffers.setAdapter(adap);
                    }
                }else{
                    recyclerViewOffers.setVisibility(View.GONE);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }


            selectedLayout = (LinearLayout) v.findViewById(R.id.selectedLayout);
            popularBankLayout = (LinearLayout) v.findViewById(R.id.popularBankLayout);
            outLay = (RelativeLayout) v.findViewById(R.id.outLay);
            serviceFeasiblity = (TextView) v.findViewById(R.id.serviceFeasiblity);
            txtSelectedBank = (TextView) v.findViewById(R.id.txtSelectedBank);
            change_rel = (RelativeLayout) v.findViewById(R.id.change_rel);
            imgBank = (ImageView) v.findViewById(R.id.imgBank);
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


            // With "aeps_cd_enabled" other than "Y", the form and the capture button are hidden,
            // the "aeps_cd_message" text is shown, and the redirection link offers money transfer
            // instead.
            String AepsCdEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aeps_cd_enabled","");
            if (AepsCdEnabled != null && AepsCdEnabled.equalsIgnoreCase("Y")) {
                outLay.setVisibility(View.GONE);
                dmtRedirection.setVisibility(View.GONE);
                bankService.setVisibility(View.VISIBLE);
                gotoHistory.setVisibility(View.VISIBLE);
                btnStartCapture.setVisibility(View.VISIBLE);
                showCaptureButton = true;

            }else{
                bankService.setVisibility(View.GONE);
                gotoHistory.setVisibility(View.GONE);
                btnStartCapture.setVisibility(View.GONE);
                outLay.setVisibility(View.VISIBLE);
                dmtRedirection.setVisibility(View.VISIBLE);
                showCaptureButton = false;

                serviceFeasiblity.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_cd_message",""));

                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Cash Deposit not available","AEPS",PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("aeps_cd_message",""));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

                dmtRedirection.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+"- Money Transfer from cash deposit","clicked","Money Transfer from cash deposit");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        try {
                            String DMTEnabled = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("dmt_enabled", "");
                            // Money transfer opens only when "dmt_enabled" is "Y". With
                            // "phishing_flag#$#" set to "Y", the warning dialog must be
                            // acknowledged first. Either way key_intent is set to "init" and the
                            // host activity finishes after the transfer screen starts.
                            if (DMTEnabled != null && DMTEnabled.equalsIgnoreCase("Y")) {
                                String flag = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("phishing_flag#$#", "");
                                if (flag.equalsIgnoreCase("Y")) {
                                    try {
                                        PhisingDialog dialog = new PhisingDialog(mContext);
                                        dialog.setCallback(new Function1<Boolean, Unit>() {
                                            @Override
                                            public Unit invoke(Boolean aBoolean) {
                                               try {
                                                    dialog.dismiss();
                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false));
                                                    ((NewAepsActivity) mContext).finish();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }

                                                return null;

                                            }
                                        });
                                        dialog.show();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("key_intent", "init").commit();
                                    startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer"));
                                    ((NewAepsActivity) mContext).finish();
                                }
                            }else{
                                ((BaseActivity) mContext).trackEvent(getClass().getSimpleName()+"- DMT service not available", "clicked", "DMT Service", 1L);
                                notifyServiceNotAvailable(CashDepositFragment.this, PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("dmt_message", ""));
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }
                });
            }

            try {
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    public void onFocusChange(View v, boolean hasFocus) {
                        // The tooltip logic runs once per fragment instance: the first focus sets
                        // isExecuted, and later focus changes only hide the tooltip.
                        if (!getIsExecuted(CashDepositFragment.this)) {
                                    if (hasFocus) {
                                        setIsExecuted(CashDepositFragment.this, true);
                                        try {
                                            String aepsToolTip = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
                                            JSONObject json = new JSONObject(aepsToolTip);
                                            String payload = json.optString("payload");
                                            JSONObject jsonAepsWhatsAppTip = new JSONObject(payload);
                                            String aepsWhatsappTip = jsonAepsWhatsAppTip.optString("aepswhatsAppTipFlag");
                                            JSONObject jsonAepsTips = new JSONObject(aepsWhatsappTip);
                                            String visibilityFlag = jsonAepsTips.optString("visibilityFlag");
                                            if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                                                // counter and multiplier come from the tooltip JSON;
                                                // the local count starts at "1" when nothing is
                                                // stored.
                                                String countValue = jsonAepsTips.optString("counter");
                                                String multiplierValue = jsonAepsTips.optString("multiplier");
                                                String tipCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_local_count_tip", "1");
                                                // The tip shows while the local count is at most
                                                // counter, and after that only when the count is a
                                                // multiple of multiplier. With counter 3 and
                                                // multiplier 5: counts 1 to 3 show, 4 hides, 5
                                                // shows, 6 to 9 hide, 10 shows. A non-numeric or
                                                // zero multiplier throws, and the catch hides the
                                                // tooltip.
                                                int remTip = Integer.parseInt(tipCount) % Integer.parseInt(multiplierValue);
                                                if (Integer.parseInt(tipCount) > Integer.parseInt(countValue) && remTip != 0) {
                                                    getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                                } else {
                                                    getConstraintToolTip(CashDepositFragment.this).setVisibility(View.VISIBLE);
                                                    String pointerDisplay;
                                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                                        pointerDisplay = jsonAepsTips.optString("pointerDisplayHindi");
                                                    } else {
                                                        pointerDisplay = jsonAepsTips.optString("pointerDisplay");
                                                    }
                                                    JSONArray jsonAepsTipsPointers = new JSONArray(pointerDisplay);
                                                    // One pointer is picked at random from the
                                                    // language's array. An empty array makes nextInt
                                                    // throw, and the catch hides the tooltip.
                                                    String randomPointerTips = (String) jsonAepsTipsPointers.get(new Random().nextInt(jsonAepsTipsPointers.length()));
                                                    getTvTips(CashDepositFragment.this).setText(Html.fromHtml(randomPointerTips) + "");
                                                    try {
                                                        MudraApplication.setGoogleEvent(getClass().getSimpleName()+"Tooltip shown","Clicked","Tooltip shown");
                                                    }catch (Exception e){
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                                // The stored count goes up by one on each counted
                                                // focus, whether or not the tip was shown, so the
                                                // pattern above advances every visit.
                                                int countVar = Integer.parseInt(tipCount);
                                                countVar = countVar + 1;
                                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aeps_local_count_tip", String.valueOf(countVar)).commit();
                                            } else {
                                                getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                            }
                                        } catch (Exception e) {
                                            getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                    }
                                }else {
                                    getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                                }
                            }

                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }
            mobileNo.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {


                    try {
                        mobileNo.getText().toString().trim();
                        try {
                            // Typing anything hides the tooltip, so it never covers a partly
                            // entered number.
                            if(s.length()>0) {
                                getConstraintToolTip(CashDepositFragment.this).setVisibility(View.GONE);
                            }
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        // The number counts as filled only at exactly ten digits not starting with
                        // 0. Reaching that shows the tick and moves focus to the amount field.
                        if(s.length()==10){
                            if(s.toString().startsWith("0")){
                                mobNumberFilled=false;

                            }else {
                                mobNumberFilled=true;

                                mobleNumberTick.setVisibility(View.VISIBLE);
                                amount.requestFocus();
                                if(aadhaarNumFilled && amountFilled && showCaptureButton){
                                    btnStartCapture.setVisibility(View.VISIBLE);}

                            }
                        }else{
                            mobNumberFilled=false;
                            mobleNumberTick.setVisibility(View.GONE);
                            if(showCaptureButton){ btnStartCapture.setVisibility(View.VISIBLE);}

                        }
                        // The value is mirrored into the host activity; onCreateView and the
                        // ID-type popup read these mirrored fields back.
                        try {
                            ((NewAepsActivity) mContext).enteredMobileNumber=s.toString();
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }
                    }catch (Exception e){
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
                        if(s.length()>0) {
                            // An amount starting with 0 does not count as filled, and the button
                            // label is left as it was.
                            if(s.toString().startsWith("0")){
                                amountFilled=false;
                            }else {
                                amountFilled = true;
                                // English puts the typed amount after the label text and Hindi
                                // puts it before; any other language leaves the label unchanged.
                                if(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                                    btnStartCapture.setText(getString(R.string.scan_to_deposit) + " " + getResources().getString(R.string.rupayy) + s);
                                }else if(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                    btnStartCapture.setText(getResources().getString(R.string.rupayy) + s +" "+ getString(R.string.scan_to_deposit));

                                }
                                if(aadhaarNumFilled && mobNumberFilled && showCaptureButton){
                                    btnStartCapture.setVisibility(View.VISIBLE);}
                            }
                        }else{
                            amountFilled=false;
                            btnStartCapture.setText(getString(R.string.scan_to_deposit));
                            if(showCaptureButton){ btnStartCapture.setVisibility(View.VISIBLE);}

                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        ((NewAepsActivity) mContext).enteredAmount=s.toString();
                    }catch (Exception e){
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
                        // Aadhaar numbers have 12 digits, virtual IDs 16
                        int allowedLength = aadhaarSelectedValue.toLowerCase().contains("aadhaar")?12:16;
                        // A full-length entry is accepted only if it passes
                        // VerhoeffAlgorithm.validateVerhoeff; focus then moves to the mobile
                        // field. allowedLength is 16 for every label without "aadhaar", including
                        // UID tokens.
                        if(s.length()==allowedLength){
                            if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                                // The keyboard is hidden only when the amount field is not on
                                // screen; otherwise it stays up for the next field.
                                if (!amount.isShown()) {
                                    try {
                                        CommonUtility.hideKeyboard((NewAepsActivity) mContext);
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
                            }else{
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                            }
                        }else{
                            try {
                                aadhaarNumFilled = false;
                                aadhaarNumberTick.setVisibility(View.GONE);
                                if(showCaptureButton){ btnStartCapture.setVisibility(View.VISIBLE);}
                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }


                        }
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        ((NewAepsActivity) mContext).enteredAdharCard=s.toString();
                    }catch (Exception e){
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

            try {
                // The listener is attached to the scroll view's tree, so it runs on every global
                // layout pass, including each keyboard open and close.
                final View activityRootView =v.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(r);
                        // On a 2000-pixel root view with r.bottom at 1200, the keypad height is
                        // 800, above the 300-pixel threshold, so the keyboard counts as open.
                        int screenHeight = activityRootView.getRootView().getHeight();

                        // r.bottom is the position above soft keypad or device button.
                        // if keypad is shown, the r.bottom is smaller than that before.
                        int keypadHeight = screenHeight - r.bottom;

                        if (keypadHeight > screenHeight * 0.15) { // 0.15 ratio is perhaps enough to determine keypad height.
                            // keyboard is opened
                            if(amountFilled && aadhaarNumFilled && mobNumberFilled){
                                // With the keyboard up, the history button is hidden whether or
                                // not the form is complete.
                                if(showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                    gotoHistory.setVisibility(View.GONE);
                                }
                            }else{
                                if(showCaptureButton){ btnStartCapture.setVisibility(View.VISIBLE);}
                                gotoHistory.setVisibility(View.GONE);
                            }
                        }
                        else {
                            // keyboard is closed
                            if(showCaptureButton) {
                                // With the keyboard closed, the capture button becomes focusable
                                // and takes focus, which pulls focus away from the input fields.
                                btnStartCapture.setVisibility(View.VISIBLE);
                                gotoHistory.setVisibility(View.GONE);
                                btnStartCapture.setFocusableInTouchMode(true);
                                btnStartCapture.setFocusable(true);
                                btnStartCapture.requestFocus();
                            }
                        }
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }


            try {
                // The database is created before the bank list loads; scanQrBankSelected later
                // searches its GetBankList.
                createOperatorDB();
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                // Any exception from loading the bank list is swallowed here without logging.
                localBankList();
            }catch (Exception e){
            }


            termsAndCond = (TextView) v.findViewById(R.id.terms_and_cond);
            termsCheck=(ImageView)v.findViewById(R.id.check_box);

            try {
                // The consent string is HTML; part of it becomes a clickable span that opens the
                // full consent text.
                SpannableString ss = new SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)));

                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View textView) {
                        try {
                            String hindiConsent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_hindi_consent","");
                            String englishConsent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "");
                                String consentMessage;
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                                    // The dialog shows both languages, the selected one first,
                                    // separated by a blank line.
                                    consentMessage = hindiConsent+System.getProperty("line.separator")+System.getProperty("line.separator")+englishConsent;
                                }else {
                                    consentMessage = englishConsent+System.getProperty("line.separator")+System.getProperty("line.separator")+hindiConsent;
                                }

                            AlertManagerKt.showAlertDialog(mContext, getString(R.string.customer_concent), Html.fromHtml(consentMessage), getString(R.string.agree_continue), new Function1<Boolean, Unit>() {
                                @Override
                                public Unit invoke(Boolean ok) {
                                    return null;
                                }
                            });
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(true);
                        // The span is drawn underlined in blue_background so that it reads as a
                        // link.
                        ds.setColor(getResources().getColor(R.color.blue_background));
                    }
                };

                // The span covers characters 4 to 15 of the Hindi consent text and 12 to 27 of the
                // English one, so these offsets must change with R.string.aeps_consent_msg. Any
                // language other than Hindi uses the English offsets, and here the language
                // default is English.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                    ss.setSpan(clickableSpan, 4, 15, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }else {

                    ss.setSpan(clickableSpan, 12, 27, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                termsAndCond.setText(ss);
                termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
                termsAndCond.setHighlightColor(Color.TRANSPARENT);
                termsCheck.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each tap flips checkFlag and the box image; the flag gates both the
                        // deposit and the Tatvik capture.
                        if(checkFlag){
                            termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                            checkFlag=false;
                        }
                        else{
                            termsCheck.setImageResource(R.drawable.checkbox_checked);
                            checkFlag=true;
                        }
                    }
                });
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    // Handles results from biometric device captures, barcode scans, bank selection,
    // printer selection and RD service information
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The first code is the barcode scanner's result, parsed with IntentIntegrator. CODE_128
        // contents go straight into the ID field. QR contents go to processScannedData, which
        // handles both digital-ID and print-letter codes. Other formats and empty contents only
        // show a toast.
        if (requestCode == 49374) {
            try {
                IntentResult result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data);
                if (result != null) {

                    String contents = result.getContents();
                    String format = result.getFormatName();
                    if (contents != null && !contents.isEmpty()) {

                        if (format != null) {
                            if (format.equalsIgnoreCase("CODE_128")) {
                                aid_no.setText(contents);
                            } else if (format.equalsIgnoreCase("QR_CODE")) {
                                processScannedData(contents);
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
        }

        // Evolute capture result: the PID XML is kept in evoluteData for a resend after login and
        // is parsed at once. A result other than OK is ignored.
        if (requestCode == 3434) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    data.getStringExtra("DEVICE_INFO");
                    evoluteData = "";
                    if (data.hasExtra("PID_DATA")) {
                        evoluteData = data.getStringExtra("PID_DATA");
                        createAuthXMLRegistered(evoluteData);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // Device pick from Act_BTDiscovery. The name and MAC must be stored before
        // connectRDservice builds the options that contain them.
        if (requestCode == 2323) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    glbDevname = data.getStringExtra("DEVICENAME");
                    glbDevmac = data.getStringExtra("DEVICEMAC");
                    connectRDservice();
                } catch (Exception e) {
                    Crashlytics.logException(e);

                }

            }
        }

        // Shared result for captures launched with 1001. A missing intent, missing PID_DATA or
        // failed parse returns silently. A non-"0" errCode shows errInfo as a toast.
        if (requestCode == 1001) {

            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                try {
                    String strPIDDATA = data.getStringExtra("PID_DATA");
                    if (strPIDDATA == null) {
                        return;
                    }
                    // The shared serializer from onCreateView parses the XML; a parse error throws
                    // into the outer catch and the result is dropped without a message.
                    pidData = serializer.read(PidData.class, strPIDDATA);
                    if (pidData == null) {
                        return;
                    }
                    if (!pidData._Resp.errCode.equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                    } else {
                        // Login gate: an empty Constants.FFactor together with the
                        // "@#$$$rbl_pop_up" check opens the login popup. pidData stays in the
                        // field for the resend after login.
                        if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                            rblLoginPopup();
                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } else {
                            // pidDataBlock is set only on the submit path, just before the request
                            // is built, so it always matches the capture being sent.
                            pidDataBlock = strPIDDATA;
                            try {
                                if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                    getParamsforAmount(pidData, "MANTRA");

                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                    getParamsforAmount(pidData, "TATVIK");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                    getParamsforAmount(pidData, "STARTEK");
                                } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                    try {
                                        MudraApplication.setGoogleEvent("CD using next", "processed", "CD using next processed");
                                    } catch (Exception e1) {
                                        Crashlytics.logException(e1);
                                    }

                                    getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                // After an exception, the same call is tried once more; a second
                                // failure returns silently.
                                try {
                                    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                        getParamsforAmount(pidData, "MANTRA");

                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                        getParamsforAmount(pidData, "TATVIK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                        getParamsforAmount(pidData, "STARTEK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                        try {
                                            MudraApplication.setGoogleEvent("CD using next", "processed", "CD using next processed");
                                        } catch (Exception e1) {
                                            Crashlytics.logException(e1);
                                        }

                                        getParamsforAmount(pidData, "NEXTBIOMETRICS");
                                    }
                                } catch (Exception ce) {
                                    return;
                                }
                            }
                        }
                    }
                } catch (Exception ex) {
                    return;
                }
            }
        } else if (requestCode == 1002) {
            // Reply to the INFO request from checkParams. No DNC and no DNR means the device is
            // ready, and the capture starts.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    Bundle result = data.getExtras();
                    if (result != null) {
                        String piddata = result.getString("PID_DATA");
                        String Code = result.getString("DNC", "");
                        String Reason = result.getString("DNR", "");


                        // A DNC code is shown as an error. A DNR alone is reported to the upload
                        // service and opens the support dialog.
                        if (Code.isEmpty() && Reason.isEmpty()) {
                            captureIntent();
                        } else if (!Code.isEmpty()) {
                            CommonUtility.showDialogError(mContext, Code);
                        } else if (!Reason.isEmpty()) {
                            try {
                                // UploadAWSData receives the DNC and DNR text under UPLOAD_TYPE
                                // "MORPHO".
                                Intent i = new Intent(mContext, UploadAWSData.class);
                                i.putExtra("ERROR_DESC", "Morpho not registered----" + Code + "---" + Reason);
                                i.putExtra("UPLOAD_TYPE", "MORPHO");
                                mContext.startService(i);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho device not registered", "Event captured", "Morpho device not registered");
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
        } else if (requestCode == 2) {
            // Capture reply from captureIntent. The nested resultCode test repeats the outer one
            // and has no further effect.
            if (resultCode == Activity.RESULT_OK) {
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        Bundle result = data.getExtras();
                        if (result == null) {
                            return;
                        }
                        String piddata = result.getString("PID_DATA");
                        String Code = result.getString("DNC", "");
                        String Reason = result.getString("DNR", "");


                        if (Code.isEmpty() && Reason.isEmpty()) {
                            try {
                                // A fresh Persister reads PidDataMorpho. No Resp element or no
                                // errCode returns without any message; errCode "0" submits after
                                // the login gate.
                                pidDataMorpho = new Persister().read(PidDataMorpho.class, piddata);
                                if (pidDataMorpho == null) {
                                    return;
                                } else if (pidDataMorpho.getPidDataResponse() == null) {
                                    return;
                                } else if (pidDataMorpho.getPidDataResponse().getErrCode() == null) {
                                    return;
                                } else if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                                    if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                            && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                                        rblLoginPopup();
                                        Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                    } else {
                                        pidDataBlock = piddata;
                                        try {
                                            getParamsforAmountMorpho(pidDataMorpho);
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                            try {
                                                getParamsforAmountMorpho(pidDataMorpho);
                                            } catch (Exception ce) {
                                                Crashlytics.logException(ce);
                                            }
                                        }
                                    }
                                } else if (pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                    // errInfo "wi" gets a dialog whose button opens the RD app
                                    // through launchRdService; any other code shows the code and
                                    // info.
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho WI error code", "captured", "Morpho WI error code");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.morpho_error_wi), () -> launchRdService());
                                } else {
                                    try {
                                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Morpho error code", pidDataMorpho.getPidDataResponse().getErrCode() + " captured", "Morpho error code");
                                        AlertManagerKt.showAlertDialog(mContext, "", "Error Code:" + pidDataMorpho.getPidDataResponse().getErrCode() + "\n" + pidDataMorpho.getPidDataResponse().getErrInfo());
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
                        return;
                    }
                }

            }
        } else if (requestCode == 3333) {
            // Reply to the INFO request from checkParamsPrecision, handled without checking
            // resultCode. DNC means not connected and DNR means not registered. Otherwise
            // RD_SERVICE_INFO must report status "Ready" before the capture starts under 3443. A
            // null data intent throws and is logged.
            try {
                String Code = data.getStringExtra("DNC");
                String Reason = data.getStringExtra("DNR");
                data.getStringExtra(DeviceINFO_KEY);
                String rdServiceData = data.getStringExtra(RD_SERVICE_INFO);

                if (Code != null) {
                    Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();

                } else if (Reason != null) {
                    Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                } else if (rdServiceData != null && !rdServiceData.isEmpty()) {
                    SplitXML splitXML = new SplitXML();
                    // SplitXML turns the RD service info XML into RDServiceInfo; a null result
                    // ends here without a message.
                    rdServiceInfo = splitXML.SplitRDServiceInfo(rdServiceData);
                    if (rdServiceInfo == null)
                        return;
                    if (rdServiceInfo.status.equalsIgnoreCase("Ready")) {
                        String pidOption = getPIDOptionsPrecision();
                        Intent intent = new Intent();
                        intent.setPackage("com.precision.pb510.rdservice");
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.putExtra(PID_OPTIONS, pidOption);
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
        } else if (requestCode == 3443) {
            // Precision capture reply, checked the same way as the 1001 branch and submitted with
            // the device name "PRECESION".
            if (resultCode == Activity.RESULT_OK) {
                try {

                    String strPIDDATA = data.getStringExtra("PID_DATA");
                    Serializer serializer = new Persister();
                    try {
                        pidData = serializer.read(PidData.class, strPIDDATA);

                        if (!pidData._Resp.errCode.equalsIgnoreCase("0")) {
                            Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        } else {
                            if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                    && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                                rblLoginPopup();

                                Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                            } else {
                                pidDataBlock = strPIDDATA;
                                try {
                                    getParamsforAmount(pidData, "PRECESION");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    getParamsforAmount(pidData, "PRECESION");

                                }
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
        } else if (requestCode == 4445) {
            // A parse failure leaves pidData at its previous value, which the start-capture click
            // reset to null, so the null check skips the submit.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    String strPIDDATA = data.getStringExtra("PID_DATA");
                    Serializer serializer = new Persister();
                    try {
                        pidData = serializer.read(PidData.class, strPIDDATA);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (pidData != null) {
                        if (!pidData._Resp.errCode.equalsIgnoreCase("0")) {
                            Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                        } else {
                            if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                    && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                                rblLoginPopup();

                                Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                            } else {
                                pidDataBlock = strPIDDATA;
                                try {
                                    getParamsforAmount(pidData, "SECUGEN");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                    getParamsforAmount(pidData, "SECUGEN");
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
        } else if (requestCode == 1003) {
            // Aratek capture, parsed into pidDataAratek with the shared serializer; it goes
            // through the same error check and login gate as the other captures.
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    return;
                }
                try {
                    String strPIDDATA = data.getStringExtra("PID_DATA");
                    if (strPIDDATA == null) {
                        return;
                    }
                    // A missing or unparsable PID_DATA returns silently, like the 1001 branch.
                    pidDataAratek = serializer.read(PidDataAratek.class, strPIDDATA);
                    if (pidDataAratek == null) {
                        return;
                    }


                    if (!pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                        Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                    } else {
                        if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase(""))
                                && (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL"))) {
                            rblLoginPopup();
                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                        } else {
                            pidDataBlock = strPIDDATA;
                            try {
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                try {
                                    MudraApplication.setGoogleEvent("CD using next", "processed", "CD using next processed");
                                } catch (Exception e1) {
                                    Crashlytics.logException(e1);
                                }
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");
                            }
                        }
                    }
                } catch (Exception ex) {
                    return;
                }
            }
        } else if (requestCode == 22222) {
            // Bluetooth was switched on from the printer dialog; the progress dialog is closed and
            // the print control is clicked again to retry.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    if (progress != null) {
                        progress.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    txt_print.performClick();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (requestCode == 101) {
            // Bank picked from BankListActivity: the selected-bank panel replaces the popular
            // grid, and both name views and both logos are updated.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    popularBankLayout.setVisibility(View.GONE);
                    selectedLayout.setVisibility(View.VISIBLE);
                    selectedBankID = data.getStringExtra("BANK_IIN");
                    bankSelected = data.getStringExtra("BANK_NAME");
                    // The nickname and enabled flag are taken only when a nickname extra is
                    // present; otherwise the previous values stay.
                    if (data.getStringExtra("BANK_NICKNAME") != null) {
                        bankNickName = data.getStringExtra("BANK_NICKNAME");
                        isBankEnabled = data.getStringExtra("BANK_ISENABLED");
                    }
                    if ((data.getStringExtra("BANK_LOGO") != null) && !data.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                        bankImage = data.getStringExtra("BANK_LOGO");
                    } else {
                        bankImage = "";
                    }
                    txtSelectedBank.setText(bankSelected);
                    selectedBankNameNew.setText(bankSelected);
                    setGlideImage(bankImage, imgBank, optionBanks);
                    setGlideImage(bankImage, bankImg, optionBanks);


                } catch (Exception ce) {
                    Crashlytics.logException(ce);
                }
            }
        } else if (requestCode == 187) {
            // The digital-ID intro page closed with OK, so the scanner opens with the custom
            // capture activity, as the tvDigitalTd click does once the intro count is used up.
            if (resultCode == Activity.RESULT_OK) {
                NewAepsActivity.selectedDigitalId = true;
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS CD Digital Id clicked");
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
                } catch (Exception ce) {
                    Crashlytics.logException(ce);
                }
            }
        } else if (requestCode == 777) {
            // The transaction summary closed with OK, and the activity's setRedirect is called.
            if (resultCode == Activity.RESULT_OK) {
                try {
                    ((NewAepsActivity) mContext).setRedirect();
                } catch (Exception ce) {
                    Crashlytics.logException(ce);
                }
            }
        }

        // Printer selection result; the digital id request also passes through this step
        if ((requestCode == 11111 || requestCode == 187) && resultCode == Activity.RESULT_OK) {
            // Progress stays up until PrinterMessageHandler prints or reports a problem; both of
            // those paths dismiss it.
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

            // Get the BluetoothDevice object
            if (data != null) {
                try {
                    // DeviceListActivity returns the address under EXTRA_DEVICE_ADDRESS, and
                    // getDevByMac turns it into a BluetoothDevice.
                    String address = data.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    con_dev = mService.getDevByMac(address);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Attempt to connect to the device
            try {
                // con_dev is stored as text under "Last connected printer1" before connecting;
                // PrinterMessageHandler stores it again once connected.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();

                mService.connect(con_dev, 2);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Keeps the activity as context and as the balance callback. An activity that does not
     * implement BalanceUpdate makes the cast throw after mContext is set, leaving updateBal null.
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

    /**
     * Single click handler for every view registered with this fragment: bank search and change,
     * the four quick amounts, the five popular slots, history, the two scan icons, start capture,
     * digital ID and its clear control, and the ID-type field.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.txtSelectBank:
                try {
                    // Opening the full list clears the current IIN first, so cancelling the list
                    // leaves no bank selected and the start-capture check asks for one.
                    bankPosition = -1;
                    selectedBankID = "";
                    Intent bankListIntent = new Intent(mContext, BankListActivity.class);
                    bankListIntent.putExtra("SERVICE_TYPE", "CD");
                    startActivityForResult(bankListIntent, 101);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case R.id.change_rel:
                try {
                    // Change clears the bank ID and image and slides the popular grid back in;
                    // clearing the digital ID also runs this through performClick.
                    bankImage = "";
                    bankPosition = -1;
                    selectedBankID = "";
                    Animation slideLeftIn = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                    selectedLayout.startAnimation(slideLeftIn);
                    selectedLayout.setVisibility(View.GONE);
                    popularBankLayout.setVisibility(View.VISIBLE);
                    Animation slideRightIn = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                    popularBankLayout.startAnimation(slideRightIn);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case R.id.layout_1:
                try {
                    // The stored denomination goes into the field without the rupee prefix. Only
                    // when it is empty does the button label, prefix included, go in. The cursor
                    // is moved to the end.
                    if (denomiList != null && !denomiList[0].equalsIgnoreCase("")) {
                        amount.setText(denomiList[0]);
                    } else {
                        amount.setText(plus_500.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.layout_2:
                try {
                    if (denomiList != null && !denomiList[1].equalsIgnoreCase("")) {
                        amount.setText(denomiList[1]);
                    } else {
                        amount.setText(plus_1000.getText().toString());
                    }
                    amount.setSelection(amount.getText().toString().length());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.layout_3:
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

                break;
            case R.id.layout_4:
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

                break;

            case R.id.bankLayoutOne:

                try {
                    // Each slot uses its fixed index. With the outage flag on, selection waits for
                    // the outage reply, which reads currentbankSelected, so it is set first.
                    currentbankSelected =0;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(0).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.bankLayoutTwo:
                try {
                    currentbankSelected =1;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(1).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.bankLayoutThree:
                try {
                    currentbankSelected =2;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(2).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.bankLayoutFour:
                try {
                    currentbankSelected =3;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(3).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;

            case R.id.bankLayoutFive:
                try {
                    currentbankSelected =4;
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                        if (categoriesBankListPopular!=null) {
                            BankOutageService(categoriesBankListPopular.get(4).getBankID());
                        }
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.gotoHistory:

                try {
                    Intent intent = new Intent(mContext, AEPSActivity.class);
                    startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.imgScanQr:
                try {
                    // Clearing selectedDigitalId sends the scan result to print-letter parsing in
                    // processScannedData instead of digital-ID decoding.
                    NewAepsActivity.selectedDigitalId=false;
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
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                break;
            case R.id.ivScanAddhaar:
                // This icon scans the same way but leaves selectedDigitalId as it is, so the flag
                // from an earlier digital-ID scan still decides how the QR is read.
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
                break;
            case R.id.btnStartCapture:
                try {
                    // The held captures are cleared before any new capture starts, so a parse
                    // failure cannot submit the previous customer's data.
                    pidData = null;
                    pidDataMorpho = null;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {

                    // The network check comes first; without a connection no capture app is
                    // started.
                    if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                        Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The ID-type label decides the path. Any label that does not contain
                    // "aadhaar", ignoring case, goes through the VID/UID checks (16 characters,
                    // 32 for a UID token).
                    // Aadhaar goes through the 12-character checks.
                    if (!aadhaarSelectedValue.toLowerCase().contains("aadhaar")){
                        // On this path only VID entries get the Verhoeff test; UID tokens are
                        // checked by length alone.
                        if (aadhaarSelectedValue.toLowerCase().contains("vid")){
                            if (!VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                                Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }

                        if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (mobileNo.getText().length() < 10) {
                            Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {

                            Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {

                            Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Together with the next check, this accepts exactly 16 characters, or 32
                        // for a UID token. For example, a VID of 15 or 17 characters is rejected,
                        // and 16 goes on to the bank check.
                        if (aid_no.getText().length() > idNumberLength()) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (aid_no.getText().length() < idNumberLength()) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (selectedBankID.equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // After onCreateView, selectedActionType is "Cash Deposit", so the amount
                        // checks apply on this screen.
                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                            Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                            Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // Limits come from Constants.AEPS_MIN_VAL and AEPS_MAX_VAL. With 100 and
                        // 10000 stored, 50 and 10001 are rejected and 100 passes. A non-numeric
                        // amount or limit makes parseInt throw, and the outer catch ends the tap
                        // with no message.
                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment"))
                                &&
                                (
                                        Integer.parseInt(amount.getText().toString()) < Integer.parseInt(pref.getString(Constants.AEPS_MIN_VAL, "")) ||
                                                Integer.parseInt(amount.getText().toString()) > Integer.parseInt(pref.getString(Constants.AEPS_MAX_VAL, ""))
                                )
                        ) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                    .equalsIgnoreCase(Constants.ENG_PREF)) {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit)
                                        +  mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "")
                                        + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                            } else {
                                // The non-English message puts the range before the word for
                                // between.
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        if ((selectedActionType != null) && selectedActionType.equalsIgnoreCase("Cash Deposit")) {
                            try {
                                // Consent must be ticked before a deposit.
                                if (!checkFlag) {
                                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                return;
                            }

                            try {
                                // When "aeps_location_mandatory" is "Y", the host activity's
                                // fetchLocation runs instead of confirmCashWid.
                                String isLocationMandatory = (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N"));

                                if (isLocationMandatory != null && isLocationMandatory.equalsIgnoreCase("Y")) {
                                    ((NewAepsActivity) mContext).fetchLocation();

                                } else
                                    confirmCashWid();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        else if ((selectedActionType != null) && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
                            // The balance-enquiry branch covers fewer device types than the
                            // confirmation dialog; other types do nothing here.
                            if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                startCapture();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                checkParams();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                checkParamsPrecision();
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                checkParamsSecugen();
                            }
                            else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                checkParamsNext();
                            }
                        }
                    }else {
                        // Aadhaar path: the Verhoeff test runs before the empty and length checks,
                        // and the keyboard is hidden once it passes.
                        if(!VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        ((InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
                                .hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                        // From here the checks match the other path, except that the ID length
                        // only has to be at least 12.
                        if (mobileNo.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (mobileNo.getText().length() < 10) {
                            Toast.makeText(mContext, R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            return;
                        }


                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (selectedBankID.equalsIgnoreCase("")) {
                            Toast.makeText(mContext, R.string.select_bank_name, Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().length() < 1) {
                            Toast.makeText(mContext, mContext.getString(R.string.please_enter_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment")) && amount.getText().toString().equalsIgnoreCase("0")) {
                            Toast.makeText(mContext, mContext.getString(R.string.invalid_amount), Toast.LENGTH_SHORT).show();
                            return;
                        }

                        if ((selectedActionType.equalsIgnoreCase("Cash Deposit") || selectedActionType.equalsIgnoreCase("Payment"))
                                &&
                                (
                                        Integer.parseInt(amount.getText().toString()) < Integer.parseInt(pref.getString(Constants.AEPS_MIN_VAL, "")) ||
                                                Integer.parseInt(amount.getText().toString()) > Integer.parseInt(pref.getString(Constants.AEPS_MAX_VAL, ""))
                                )
                        ) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext)
                                    .getString(Constants.LANG_PREF, Constants.HINDI_PREF)
                                    .equalsIgnoreCase(Constants.ENG_PREF)) {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit)
                                        +  mContext.getString(R.string.between) + pref.getString(Constants.AEPS_MIN_VAL, "")
                                        + mContext.getString(R.string.and) + pref.getString(Constants.AEPS_MAX_VAL, ""), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.upi_amount_limit) + " " + pref.getString(Constants.AEPS_MIN_VAL, "") + " " + mContext.getString(R.string.and) + " " + pref.getString(Constants.AEPS_MAX_VAL, "") + " " + mContext.getString(R.string.between), Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        if ((selectedActionType != null) && selectedActionType.equalsIgnoreCase("Cash Deposit")) {
                            try {
                                if (!checkFlag) {
                                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                                return;
                            }
                            try {
                                String isLocationMandatory = (PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N"));

                                if (isLocationMandatory != null && isLocationMandatory.equalsIgnoreCase("Y")) {
                                    ((NewAepsActivity) mContext).fetchLocation();

                                } else
                                    confirmCashWid();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        else if ((selectedActionType != null) && selectedActionType.equalsIgnoreCase("Balance Enquiry")) {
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


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            case R.id.tvDigitalTd:
                // The intro page is shown until the click counter reaches the configured count; after that the scanner opens directly
                String isShowed = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "");
                if (isShowed.equalsIgnoreCase("Y")) {
                    // With an intro count of 2, the first two taps open the intro page and bump
                    // the clicked count to 1 and then 2; later taps open the scanner directly. The
                    // intro returns under 187, and an OK result starts the scan.
                    String showCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                    String clickedCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");

                    if (Integer.parseInt(clickedCount) < Integer.parseInt(showCount)) {
                        clickedCount = String.valueOf(Integer.parseInt(clickedCount) + 1);
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                .putString(Constants.aepsDigitalIntroCounterClicked, clickedCount).commit();
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        intent.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                        intent.putExtra("title", "");
                        intent.putExtra("hideWebToolbar", true);
                        intent.putExtra("serviceSelected","cashDeposit");
                        startActivityForResult(intent, 187);
                    } else {
                        // Setting selectedDigitalId makes processScannedData decode the next QR as
                        // a digital ID.
                        NewAepsActivity.selectedDigitalId=true;
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS CD Digital Id clicked");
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
                }else{
                    NewAepsActivity.selectedDigitalId=true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Digital Id clicked ", "clicked", "AEPS CD Digital Id clicked");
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
                break;
            case R.id.tvClearDigitalId:
                try {
                    MudraApplication.setGoogleEventConsumer("AEPS CD Digital Id Cleared ", "clicked", "AEPS CD Digital Id Cleared");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Clearing the digital ID re-enables the fields and listeners that digitalQrCode
                // removed, then resets the bank through change_rel.
                digitalId = "";
                tvClearDigitalId.setVisibility(View.GONE);
                btnDigitalId.setVisibility(View.VISIBLE);
                aid_no.setEnabled(true);
                aid_no.setClickable(true);

                mobileNo.setEnabled(true);
                mobileNo.setClickable(true);

                // change_rel's listener is set again just before performClick, so the bank reset
                // runs even if it had been cleared.
                change_rel.setOnClickListener(this);
                imgScanQr.setOnClickListener(this);
                displayValueEdt.setOnClickListener(this);

                change_rel.performClick();

                aid_no.setText("");
                mobileNo.setText("");

                break;
            case R.id.displayValueEdt:
                try {
                    CommonUtility.hideKeyboard(getActivity());
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // The popup opens below the field, shifted 5 pixels to the left.
                    popupWindowOptions.showAsDropDown(v, -5, 0);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                break;
            default:
                break;
        }


    }

    /**
     * Retaining the instance keeps the fields, including held captures and the selected bank,
     * across a configuration change while the view is rebuilt.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the screen in order: context and Glide options, views through initViews, the shared
     * serializer, the ID-type options, the network helper, then the Cash Deposit defaults.
     * initViews must run before showAepsDisplayOptions, which needs displayValueEdt and the
     * advisory and denomination views.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.aeps_fragment, container, false);
        try {
            mContext = getActivity();
            try {
                // options serves the logo image and the popular slots; optionBanks serves bank
                // logos in the selected panel and the confirmation dialog.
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

            try {
                // From Android O, autofill is excluded for the activity window and all its
                // descendants.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().getWindow().getDecorView().setImportantForAutofill(
                            View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            docType = mContext.getResources().getString(R.string.aadhar_verify_number);
        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }
        try {
            // mantraActionType is set but not read in this class; the action the form acts on
            // comes from selectedActionType below.
            mantraActionType = "CASH_WITHDRAWAL";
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
            // The request helper is created here, so serverCall normally reuses it instead of
            // creating one.
            request = new CustomDialogNetworkRequest(this, mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            selectedActionType = "Cash Deposit";
            ll_cardamount.setVisibility(View.VISIBLE);
            btnStartCapture.setText(getString(R.string.scan_to_deposit));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // A one-second timer defers the activity's digViganForm call with tvDigViganForm. The
            // timer is not stored in myCountDownTimer, so the destroy callbacks do not cancel it.
            new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    try {
                        CashDepositFragment fragment = CashDepositFragment.this;
                        ((NewAepsActivity) fragment.mContext).digViganForm(CashDepositFragment.getTvDigViganForm(fragment));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Values mirrored into the activity by the text watchers are put back, which runs the
            // watchers again and rebuilds their readiness flags.
            if (((NewAepsActivity) mContext).enteredAdharCard != null && ((NewAepsActivity) mContext).enteredAdharCard.length() > 0)
                aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
            if (((NewAepsActivity) mContext).enteredMobileNumber != null && ((NewAepsActivity) mContext).enteredMobileNumber.length() > 0)
                mobileNo.setText(((NewAepsActivity) mContext).enteredMobileNumber);
            if (((NewAepsActivity) mContext).enteredAmount != null && ((NewAepsActivity) mContext).enteredAmount.length() > 0)
                amount.setText(((NewAepsActivity) mContext).enteredAmount);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return view;
    }

    /**
     * Both destroy callbacks cancel the timer and stop the printer service; whichever runs second
     * finds mService already null.
     */
    @Override
    public void onDestroyView() {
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

    /**
     * Handles the storage and camera requests. Granted storage reloads the bank list and a granted
     * camera opens the Aadhaar scanner. A denied camera leads to one of the two permission
     * dialogs.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        try {
            // If request is cancelled, the result arrays are empty.
            int i = 0;
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
            // entry is granted; for two permissions [0, -1] the sum is -1 and the denial path
            // runs.
            for (int grantResult : grantResults) {
                i += grantResult;
            }
            if (grantResults.length > 0 && i == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == WRITE_STORAGE) {
                    localBankList();
                } else if (requestCode == CAMERA_PERMISSION) {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                        integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                        integrator.setPrompt(getString(R.string.scan_adhar));
                        integrator.setOrientationLocked(true);
                        integrator.setCameraId(0); // Use a specific camera of the device
                        integrator.initiateScan();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                if (requestCode == CAMERA_PERMISSION) {
                    try {

                        // When the camera is denied and the system will not ask again, the
                        // settings dialog is shown. Otherwise the explain-and-proceed dialog
                        // appears, and its Proceed runs the check again in startQrScanIfPermitted.
                        if (!hasPermissions(getActivity(), Manifest.permission.CAMERA) && !ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), Manifest.permission.CAMERA)) {
                            dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                        } else {
                            if (!hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                                promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                            } else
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
     * Dispatch point for every network reply, keyed by the responseCode given to the request:
     * digital-ID lookup, pay, balance-enquiry payment, bank outage, login, logout and API errors.
     * Any other code shows the authentication-failure dialog.
     */
    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {
                try {
                    // The lookup reply fills and locks the mobile field when it has a number, then
                    // selects the scanned bank, through the outage check when that flag is "Y".
                    scanQRModel = new Gson().fromJson(result, ScanQRModel.class);
                    String scannedMobileNo = scanQRModel.getMobileNo();
                    if (scannedMobileNo != null && scannedMobileNo.length() > 0) {
                        mobileNo.setText(scannedMobileNo);
                        mobileNo.setClickable(false);
                        mobileNo.setEnabled(false);
                    }
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "")
                            .equalsIgnoreCase("Y")) {
                        BankOutageService(scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin());
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY)) {
                try {
                    // The ID is copied and then cleared as soon as a pay reply arrives, whatever
                    // the outcome; the copy feeds the summary and the upload below.
                    adNumberView = aid_no.getText().toString();
                    aid_no.setText("");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // An empty reply shows the failure dialog and returns before anything is stored or
                // uploaded.
                if (result == null || result.equalsIgnoreCase("")) {
                    CommonUtility.showDialogError(mContext, getString(R.string.transaction_failed));
                    return;
                }
                JSONObject jsonObject = new JSONObject(result);
                response_code = jsonObject.optString("respCode");
                isLogout = jsonObject.optString("isLogout");
                freshFactor = jsonObject.optString("freshnessFactor");
                // The freshness factor of every non-empty pay reply overwrites the stored one,
                // even when empty, and an empty value sends the next capture to the login popup.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                String errorCode = jsonObject.optString("errorCode");
                // Checks run in order: errorCode L123, then isLogout "1", then respCode AGRE, then
                // success only when respCode and errorCode are both "00". Anything else falls
                // through to the device-binding and error handling.
                if (errorCode.equalsIgnoreCase("L123")) {
                    try {
                        isLogin = false;
                        rblLoginPopup();
                        Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }
                } else if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                    logoutWithClearTask(CashDepositFragment.this, "", "", "", false);
                } else if (jsonObject.optString("respCode").equalsIgnoreCase("AGRE")) {
                    try {
                        ((NewAepsActivity) getActivity()).getAEPSData();
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }
                    try {
                        showAlertDialog(mContext, "", jsonObject.optString("message"));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);

                    }
                } else if (jsonObject.optString("respCode").equalsIgnoreCase("00") &&
                        errorCode.equalsIgnoreCase("00")) {
                    try {
                        // The receipt aggregator from a successful reply is stored before the
                        // summary opens.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                                putString("cash_deposit_aggre_$&^%", jsonObject.optString("receiptAggregator"))
                                .commit();
                        // An empty nickname is replaced by the bank name for the summary screen.
                        if (bankNickName.equalsIgnoreCase("")) {
                            bankNickName = bankSelected;
                        }
                        Intent intent = new Intent(mContext, TransactionSummaryCD.class);
                        intent.putExtra("RRN", jsonObject.optString("rrn"));
                        try {
                            intent.putExtra("requestId", jsonObject.optString("requestId"));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            intent.putExtra("AADHAAR_NO", adNumberView.trim());
                            intent.putExtra("AMOUNT_PAID", amount.getText().toString().trim());
                            intent.putExtra("MOBILE_NO", mobileNo.getText().toString().trim());
                            intent.putExtra("BALANCE", jsonObject.optString("balance"));
                            intent.putExtra("bankName", bankNickName);
                            intent.putExtra("transactionType", "Cash Deposit");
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
                            intent.putExtra("docType", docType);
                            intent.putExtra("fromCW", "true");
                            pref.edit().putBoolean("refresh_balance", true).commit();
                            try {
                                intent.putExtra("divyangjanUForm", jsonObject.optString("divyangjanUForm"));
                            } catch (Exception e) {
                            }
                            updateBal.updateBalance(true);
                            // The summary opens under 777; an OK result calls the activity's
                            // setRedirect. The balance refresh is requested just before.
                            startActivityForResult(intent, 777);
                            ((NewAepsActivity) mContext).overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    // ALE opens the bound-device list and DNF the binding list, each after storing
                    // "CashDeposit" as the origin. Other failures show the message and refresh the
                    // balance when balU is "Y".
                    if (jsonObject.optString("respCode").equalsIgnoreCase("ALE")) {
                        try {
                            MudraApplication.setGoogleEvent("Binding Device transacting limit is full in CD", "Device limit is full", "Device limit is full");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "CashDeposit").commit();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            try {
                                Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                mContext.startActivity(intent);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("DNF")) {
                        try {
                            MudraApplication.setGoogleEvent("Binding Device transacting is not bind in CD", "Device Not bind", "Device Not bind");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        try {
                            try {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM, "CashDeposit").commit();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                            intent.putExtra("fromTransaction", "true");
                            mContext.startActivity(intent);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        if (jsonObject.optString("balU").equalsIgnoreCase("Y"))
                            updateBal.updateBalance(true);
                        CommonUtility.showDialogError(mContext, jsonObject.optString("message"));
                    }
                }
                // Hand the transaction outcome to the upload service
                try {
                    // Every non-empty pay reply, success or failure, is also sent to UploadAWSData
                    // with the form values, the reply's code and its logout flag.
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
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                // The balance-enquiry payment reply only shows its message, unless the reply asks
                // for logout; an empty reply shows the generic error.
                if (!result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        logoutWithClearTask(CashDepositFragment.this, "", "", "", false);
                        return;
                    }
                    try {
                        showAlertDialog(mContext, "", jsonObject.optString("message"));
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                } else {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                if (result != null && !result.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        logoutWithClearTask(CashDepositFragment.this, "", "", "", false);
                        return;
                    }

                    // optBoolean gives false when "outage" is missing, so an absent flag selects
                    // the bank.
                    if (jsonObject.optBoolean("outage")) {
                        try {
                            showAlertDialog(mContext, "", String.valueOf(Html.fromHtml(jsonObject.optString("message"))));
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {
                        if (NewAepsActivity.selectedDigitalId) {
                            scanQrBankSelected();
                        } else {
                            BankSelectionForService(currentbankSelected);
                        }
                    }
                } else {
                    // An empty outage reply counts as no outage. The selection goes to the scanned
                    // bank when selectedDigitalId is set, otherwise to the popular slot in
                    // currentbankSelected.
                    if (NewAepsActivity.selectedDigitalId) {
                        scanQrBankSelected();
                    } else {
                        BankSelectionForService(currentbankSelected);
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                // An empty login reply, or one without respCode "00" and status "success", closes
                // the host activity after its dialog.
                if (result.equalsIgnoreCase("")) {
                    showAlertDialog(mContext, "", getString(R.string.something_wrong),
                            () -> finishActivity());
                } else {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.optString("status");
                    response_code = jsonObject.optString("respCode");
                    freshFactor = jsonObject.optString("freshnessFactor");
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor, freshFactor).commit();
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();
                    isLogout = jsonObject.optString("isLogout");
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        logoutWithClearTask(CashDepositFragment.this, "", "", "", false);
                        return;
                    }
                    if (!jsonObject.optString("respCode").equalsIgnoreCase("00") || !status.equalsIgnoreCase("success")) {
                        showAlertDialog(mContext, "", jsonObject.optString("message"),
                                () -> finishActivityAfterDialog());
                    } else {
                        try {
                            // isLogin, when set, stops the resend after a successful login.
                            if (isLogin) return;
                            // Each device type resubmits its held capture: PidData types through
                            // getParamsforAmount, MORPHO through pidDataMorpho, EVOLUTE by parsing
                            // evoluteData again, ARATEK through pidDataAratek.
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
                                getParamsforAmount(pidData, "PRECESION");
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                createAuthXMLRegistered(evoluteData);
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                try {
                                    MudraApplication.setGoogleEvent("CD using next", "processed", "CD using next processed");
                                } catch (Exception exception) {
                                    Crashlytics.logException(exception);
                                }
                                getParamsforAmount(pidData, "NEXTBIOMETRICS");
                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                try {
                                    MudraApplication.setGoogleEvent("CD using ARATEK", "processed", "CD using ARATEK processed");
                                } catch (Exception exception) {
                                    Crashlytics.logException(exception);
                                }
                                getParamsforAmountAratek(pidDataAratek, "ARATEK");
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    }
                }
            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                try {
                    // A logout reply hands its text to logoutWithClearTask.
                    logoutWithClearTask(CashDepositFragment.this, "", result, "", false);
                    return;
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else if (responseCode.equalsIgnoreCase("API_ERROR")) {
                // The reply text itself is shown as the error message.
                CommonUtility.showDialogError(mContext, result);
            } else {
                CommonUtility.showDialogError(mContext, getString(R.string.auth_fail));
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Two prompts can appear on resume: the rating dialog and the cash-deposit outage popup, each
     * gated by its own flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            // The rating dialog shows once per "SHOULD_SHOW_RATEUS" request, which is cleared
            // right after, and stops for good once the user declines or rates (isRatingDialogShow
            // false).
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false) && pref.getBoolean("isRatingDialogShow", true)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setCancelable(false);
                View view = ((NewAepsActivity) mContext).getLayoutInflater().inflate(R.layout.fragment_rate_us_dialog, null);
                builder.setView(view);
                RatingBar ratingBar = view.findViewById(R.id.ratingBar);
                TextView buttonRemindMeLatter = view.findViewById(R.id.buttonRemindMeLatter);
                TextView buttonNoThankx = view.findViewById(R.id.buttonNoThankx);
                TextView buttonRateNow = view.findViewById(R.id.buttonRateNow);
                AlertDialog alertDialogRateUs = builder.create();
                if (alertDialogRateUs != null) {
                    DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                    int width = displayMetrics.widthPixels;
                    alertDialogRateUs.getWindow().setLayout((int) (width * .95f), WindowManager.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();
                try {
                    buttonNoThankx.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // "No thanks" turns the dialog off for good, while "Remind me later"
                            // only closes it.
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
                        public void onClick(View view) {
                            if (ratingBar.getRating() == 0.0f) {
                                try {
                                    Toast.makeText(mContext, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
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
                                // Ratings of 3 or less open the feedback screen; 4 or more open
                                // this package's store listing.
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
                    buttonRemindMeLatter.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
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
                // The request flag is cleared as soon as the dialog is built, so rotating or
                // resuming does not show it again.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The outage popup shows at most once per activity, because isCWPopUpDisplayed is set
            // before anything is shown.
            if (((NewAepsActivity) mContext).apiStatus && !((NewAepsActivity) mContext).isCWPopUpDisplayed) {
                promptCWOutagePopup();
            }
        } catch (Exception e) {Crashlytics.logException(e);}
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Cash Deposit AEPS", "clicked", "Cash Deposit AEPS");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts the transaction id to the balance deduction endpoint under the core URL; the
     * RESPONSE_PAY_BAL_ENQUIRY branch of onResult shows the reply.
     */
    public void payForBalanceEnquiry(String txnId) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Pay for balance enquiry", "Clicked", "Pay for balance enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap childNode = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            childNode.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            childNode.put("token", CommonUtility.getAuth());
            childNode.put("txnId", txnId);
            serverCall(childNode, Constants.AEPS_CORE_URL + "rbl/balDed", Common.RESPONSE_PAY_BAL_ENQUIRY);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the ID-type drop-down: a ListView over popUpContents inside a focusable PopupWindow.
     * The item listener sets aadhaarSelectedValue and shapes the ID field for the chosen type.
     * popUpContents must be filled first, as showAepsDisplayOptions does.
     */
    public PopupWindow popupWindowOptions() {
        PopupWindow popupWindow = null;
        try {
            // initialize a pop up window type
            popupWindow = new PopupWindow(mContext);

            // the drop down list is a list view
            listViewOptions = new ListView(mContext);

            listViewOptions.setDivider(null);
            listViewOptions.setDividerHeight(0);
            // set our adapter and pass our pop up window contents
            listViewOptions.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            // The adapter reads popUpContents as it is when the popup is built; later changes to
            // the array need a new popup.
            aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);
            listViewOptions.setAdapter(aepsSelectionSpinner);
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
            /*set the item click listener*/
            listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        aadhaarSelectedValue = popUpContents[position].toString();
                        // Switching the type restores the number the activity holds, or empties
                        // the field.
                        if (((NewAepsActivity) mContext).enteredAdharCard != null && ((NewAepsActivity) mContext).enteredAdharCard.length() > 0) {
                            aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
                        } else {
                            aid_no.setText("");
                        }
                        // Aadhaar gets a 12-character limit and the scan icon; VID or virtual gets
                        // 16 and no icon; UID gets 32 and no icon. Aadhaar is tested first, so a
                        // label containing two of these words counts as Aadhaar.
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
                        if (popupWindowDismiss != null) {
                            popupWindowDismiss.dismiss();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // some other visual settings
            popupWindow.setFocusable(true);
            // The width is a fixed 350 pixels, so the list looks narrower on dense screens.
            popupWindow.setWidth(350);
            popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);

            // set the list view as pop up window content
            popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.white_background));
            popupWindow.setContentView(listViewOptions);
            // Run after the listener is set, this click makes entry 0 the default type.
            // popupWindowDismiss is still unset at this point, so nothing is dismissed.
            listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));

        } catch (final Exception e) {
            Crashlytics.logException(e);
        }
        // The popup is kept for the item listener, which closes it after each choice.
        popupWindowDismiss = popupWindow;
        return popupWindow;
    }

    /**
     * Routes a QR payload by NewAepsActivity.selectedDigitalId. A digital-ID code is decoded and
     * passed to digitalQrCode. Otherwise the text is walked as XML, and the uid attribute of
     * PrintLetterBarcodeData becomes the ID number. Text that is not XML ends in the parser
     * exception handlers and leaves the field unchanged.
     */
    public void processScannedData(String scanData) {
        /*Redirect the user to Digital ID*/
        if (NewAepsActivity.selectedDigitalId) {
            try {
                digitalQrCode(CommonUtility.decodeData(scanData));
            } catch (Exception e) {
                errorMessageDialog(getString(R.string.invalid_qr_code));
                Crashlytics.logException(e);
            }
        } else {
            XmlPullParserFactory pullParserFactory;
            try {
                // init the parserfactory
                pullParserFactory = XmlPullParserFactory.newInstance();
                // get the parser
                XmlPullParser parser = pullParserFactory.newPullParser();
                // Namespace processing is off, so the tag name is matched exactly as written.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(new StringReader(scanData));
                // parse the XML
                int eventType = parser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_DOCUMENT) {
                    } else if (eventType == XmlPullParser.START_TAG) {
                        // Each matching tag overwrites the field, so the last one wins; a tag
                        // without uid leaves the field empty.
                        if ("PrintLetterBarcodeData".equals(parser.getName())) {
                            String uid = parser.getAttributeValue(null, "uid");
                            aid_no.setText(uid);
                        }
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
     * Reads "aeps_outage_cash_deposit" as "Y|title|message"; the popup shows only with a leading
     * "Y" and at least one '|'.
     */
    public void promptCWOutagePopup() {
        try {
            // The activity flag is set before the preference is read, so it is set even when no
            // popup is shown.
            if (!((NewAepsActivity) mContext).isCWPopUpDisplayed) {
                ((NewAepsActivity) mContext).isCWPopUpDisplayed = true;
                String aeps_outage_cash_withdrawal = pref.getString("aeps_outage_cash_deposit", "");
                if (aeps_outage_cash_withdrawal != null && aeps_outage_cash_withdrawal.length() > 0 && aeps_outage_cash_withdrawal.contains("|")) {
                    String[] message_type = aeps_outage_cash_withdrawal.split("\\|");
                    if (message_type[0] != null && message_type[0].equalsIgnoreCase("Y")) {
                        String popTitle = message_type[1];
                        String popMesssage = message_type[2];
                        try {
                            AlertManagerKt.showAlertDialog(mContext, popTitle, popMesssage);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            MudraApplication.setGoogleEvent("AEPS Outage popup Cash Deposit", "Clicked", "AEPS Outage popup Cash Deposit");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {Crashlytics.logException(e);}
    }

    /**
     * Reads the app-private file AEPS_BANK.txt line by line, adding a newline after each. A
     * missing file or read error returns "", and the stream is closed in finally.
     */
    public String readDataAEPS(Context context) {
        FileInputStream fis = null;
        String ret = "";

        try {
            fis = context.openFileInput("AEPS_BANK.txt");
            InputStreamReader isr = new InputStreamReader(fis);
            BufferedReader bufferedReader = new BufferedReader(isr);
            StringBuffer sb = new StringBuffer();
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line + "\n");
            }
            ret = sb.toString();

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fis != null)
                    fis.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    /**
     * Sums checkSelfPermission over the requested set, starting from PERMISSION_GRANTED (0). Any
     * denial (-1) makes the sum non-zero, and the system prompt is requested. With all granted it
     * acts at once, by request code.
     */
    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(getActivity(), permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), permission);
        }
        // The rationale flag does not change the outcome; both branches send the same request, and
        // the result arrives in onRequestPermissionsResult.
        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
            if (shouldShowRequestPermissionRationale) {
                requestPermissions(requestedPermissions, requestCode);
            } else {
                requestPermissions(requestedPermissions, requestCode);
            }
        } else {
            // Already granted: storage reloads the bank list and the camera opens the Aadhaar
            // scanner, the same actions as a granted result.
            if (requestCode == WRITE_STORAGE) {
                try {
                    localBankList();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (requestCode == CAMERA_PERMISSION) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    IntentIntegrator intentIntegrator = new IntentIntegrator((NewAepsActivity) mContext);
                    intentIntegrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                    intentIntegrator.setPrompt(getString(R.string.scan_adhar));
                    intentIntegrator.setOrientationLocked(true);
                    intentIntegrator.setCameraId(0);
                    intentIntegrator.initiateScan();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /*On scan Digital ID for banks add the selected layout*/
    public void scanQrBankSelected() {
        // Applies the bank from the digital-ID lookup. The IIN and name come from scanQRModel; the
        // logo, nickname and enabled flag come from the popular list or, failing that, the
        // database list.
        try {
            MudraApplication.setGoogleEventConsumer("AEPS CD Digital ID result", "result", "AEPS CD Digital Id scanned");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // An empty IIN clears the selection, and the start-capture check will ask for a bank.
            selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
            if (selectedBankID != null && selectedBankID.length() > 0) {
                final Animation myAnimSlideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                popularBankLayout.startAnimation(myAnimSlideLeft);
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                final Animation myAnimSlideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                selectedLayout.startAnimation(myAnimSlideRight);
                bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();
                // The popular list is searched first; the first entry with the same IIN, case
                // ignored, supplies the nickname, flag and logo.
                boolean isBankIdPresentInCache = false;
                for (int item = 0; item < categoriesBankListPopular.size(); item++) {
                    if (categoriesBankListPopular.get(item).bankID.equalsIgnoreCase(selectedBankID)) {
                        isBankIdPresentInCache = true;
                        bankNickName = categoriesBankListPopular.get(item).getNickName();
                        isBankEnabled = categoriesBankListPopular.get(item).getIsEnabled();
                        bankImage = categoriesBankListPopular.get(item).getLogo();
                        break;
                    }
                }
                // The database list is searched only when the popular list lacks the IIN.
                if (!isBankIdPresentInCache) {
                    for (int item = 0; item < db_operator.GetBankList().size(); item++) {
                        if (db_operator.GetBankList().get(item).bankID.equalsIgnoreCase(selectedBankID)) {
                            isBankIdPresentInCache = true;
                            bankNickName = db_operator.GetBankList().get(item).getNickName();
                            isBankEnabled = db_operator.GetBankList().get(item).getIsEnabled();
                            bankImage = db_operator.GetBankList().get(item).getLogo();
                            break;
                        }
                    }
                }
                // The name and logo are shown only when one of the lists knows the IIN; otherwise
                // only selectedBankID and bankSelected change.
                if (isBankIdPresentInCache) {
                    txtSelectedBank.setText(bankSelected);
                    selectedBankNameNew.setText(bankSelected);
                    setGlideImage(bankImage, imgBank, optionBanks);
                    setGlideImage(bankImage, bankImg, optionBanks);
                }
            } else {
                selectedBankID = "";
            }
            // The digital-ID button is swapped for the clear control whether or not a bank was
            // found.
            btnDigitalId.setVisibility(View.GONE);
            tvClearDigitalId.setVisibility(View.VISIBLE);
        } catch (final Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Entry point for a number from outside this fragment: with withHv it is handled as digital-ID
     * JSON by digitalQrCode, otherwise it is put into the ID field.
     */
    public void setAdharNumber(String adh_number, boolean withHv) {
        if (withHv) {
            digitalQrCode(adh_number);
        } else {
            try {
                aid_no.setText(adh_number);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Loads path into imageView, bound to this fragment's lifecycle; requestOptions supplies the
     * cache strategy and any default images.
     */
    public void setGlideImage(String path, ImageView imageView, RequestOptions requestOptions) {
        try {
            Glide.with(this)
                    .load(path)
                    .apply(requestOptions)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the ID-type labels, builds the popup, and refreshes the device-binding link, bank
     * logo, denominations and advisory. Part of this repeats initViews, and because it runs
     * afterwards, its advisory listener is the one that stays.
     */
    public void showAepsDisplayOptions(){
        try {
            aadhaarTypeSpinnerList.clear();
            String values=pref.getString("@#pref_aepsDisplayValues","");
            // Labels are '|'-separated: "AADHAAR|VID|UID TOKEN" gives three popup entries in that
            // order.
            String[] valuesStr = values.split("\\|");
            if(valuesStr!=null && valuesStr.length>0){
                for (int i =0 ; i < valuesStr.length; i++)
                {
                    aadhaarTypeSpinnerList.add(valuesStr[i]);
                }
            }
            else
            {
                aadhaarTypeSpinnerList.add("AADHAAR");
            }

            // The labels are copied into popUpContents before popupWindowOptions runs, since its
            // adapter and listener index this array.
            popUpContents= new String[aadhaarTypeSpinnerList.size()];
            aadhaarTypeSpinnerList.toArray(popUpContents);
            popupWindowOptions = popupWindowOptions();
            try {
                displayValueEdt.setOnClickListener(this);
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The binding link shows when "visiblity_device_maping" is "Y", with HTML text from
            // "device_maping_path"; otherwise it is hidden.
            if(PreferenceManager.getDefaultSharedPreferences(mContext).getString("visiblity_device_maping", "").
                    equalsIgnoreCase("Y")){
                if (bindingLL!=null) {
                    try {
                        bindingLL.setVisibility(View.VISIBLE);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // From Android N, the flags overload puts line breaks between list items
                        // and paragraphs.
                        if (Build.VERSION.SDK_INT>= Build.VERSION_CODES.N) {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", ""),
                                    Html.FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM | Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH | Html.FROM_HTML_MODE_COMPACT));
                        }else
                        {
                            // the flags overload is only available from Android N onwards
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", "")));
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
            else {
                try {
                    if (bindingLL!=null)
                        bindingLL.setVisibility(View.GONE);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {

            Crashlytics.logException(e);

        }
        try {
            // Same logo load as in initViews, run again from the current preference.
            if (pref.getString("aeps_bank_logo_flag", "")
                    .equalsIgnoreCase("Y")) {
                setGlideImage("https://aeps.moneyservice.example/aeps/resources/images/ICICI-BIG.PNG", imgBankLogo, options);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
        try {
            // Same denomination handling as initViews, run again from the current preference.
            String[] denomi = PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("aeps_denominations", "").split("\\|");
            denomiList = denomi;
            if (denomiList != null && denomiList.length > 0) {
                if (denomiList[0] != null && denomiList.length > 0) {
                    plus_500.setText(getResources().getString(R.string.rupayy)+denomiList[0]);

                } else {
                    layout_1.setVisibility(View.GONE);

                }
                if (denomiList.length > 1 && denomiList[1] != null) {
                    plus_1000.setText(getResources().getString(R.string.rupayy)+denomiList[1]);
                } else {
                    layout_2.setVisibility(View.GONE);

                }
                if (denomiList.length > 2 && denomiList[2] != null) {
                    plus_2000.setText(getResources().getString(R.string.rupayy)+denomiList[2]);
                } else {
                    layout_3.setVisibility(View.GONE);

                }

                if (denomiList.length > 3 && denomiList[3] != null) {
                    plus_5000.setText(getResources().getString(R.string.rupayy)+denomiList[3]);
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
            // Same advisory handling as initViews; this listener replaces the earlier one.
            String[] advisoryText = PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString("aeps_advisory_text", "").split("\\|");
            advisoryTextList = advisoryText;
            if (advisoryTextList != null && advisoryTextList.length > 0) {
                if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }
                // The advisory dialog loads the page from index 2 and offers the PDF at index 3
                // for download.
                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName()+ "- Advisory text clicked" , "Clicked"," Advisory text clicked");

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.advisory_text_layout, null);
                        builder.setView(dialogView);

                        WebView webViewAdvisory = (WebView) dialogView.findViewById(R.id.webViewAdvisory);
                        Button btnDownloadAdvisory = (Button) dialogView.findViewById(R.id.btnDownloadAdvisory);
                        ProgressBar progressBarweb = (ProgressBar) dialogView.findViewById(R.id.progressBarweb);
                        ImageView imgCross = (ImageView) dialogView.findViewById(R.id.imgCross);
                        final AlertDialog alertDialogAdvisory = builder.create();
                        if (alertDialogAdvisory != null) {
                            int width = getResources().getDisplayMetrics().widthPixels;
                            alertDialogAdvisory.getWindow().setLayout((int) (width*.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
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

                                    AlertManagerKt.showAlertDialog(mContext,
                                            "SSL Certificate Error",
                                            message,
                                            getString(R.string.ok),
                                            getString(R.string.cancel),
                                            (positive) -> {
                                                try {
                                                    if (positive) {

                                                        handler.cancel();
                                                    } else {
                                                        handler.cancel();
                                                    }
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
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
                            if (CashDepositFragment.this.advisoryTextList[2] != null) {
                                webViewAdvisory.loadUrl(CashDepositFragment.this.advisoryTextList[2]);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }



                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName()+ "- Advisory text download" , "Clicked"," Advisory text download");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // Index 3 is taken as the PDF link; a list shorter than four
                                // entries leaves the tap with nothing to download.
                                if (CashDepositFragment.this.advisoryTextList.length < 4) {
                                    return;
                                }
                                Uri Download_Uri = Uri.parse(CashDepositFragment.this.advisoryTextList[3]);
                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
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
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    private void testclick(){
    }

    /**
     * Starts the capture under 1001 with getPIDOptionsMantra when that RD app is installed;
     * otherwise the activity's static installer check runs.
     */
    public void startCapture() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")) {
            NewAepsActivity.checkmantraRDServices();
        } else {
            try {
                String pidOptions = getPIDOptionsMantra();
                if (pidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.mantra.rdservice");
                    intent.putExtra("PID_OPTIONS", pidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }

    /**
     * First step of the Evolute path: the Bluetooth discovery screen returns the device under
     * 2323, and that branch of onActivityResult calls connectRDservice.
     */
    public void startCaptureEvolute() {

        if (!CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")) {
            NewAepsActivity.checkEvoluteRDServices();
        } else {
            try {
                Intent serverIntent = new Intent(mContext, Act_BTDiscovery.class);
                startActivityForResult(serverIntent, 2323);
            } catch (Exception e) {
                try {
                    e.toString();
                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }
        }
    }


    /**
     * Capture under 1001 with getPIDOptionStartek; a null options string sends nothing.
     */
    public void startCaptureStartek() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk")) {
            NewAepsActivity.checkStartekRDServices();
        } else {
            try {
                String pidOptions = getPIDOptionStartek();
                if (pidOptions != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.setPackage("com.acpl.registersdk");
                    intent.putExtra("PID_OPTIONS", pidOptions);
                    startActivityForResult(intent, 1001);
                }
            } catch (Exception e) {
                e.toString();
            }
        }
    }


    /**
     * Handles printer service messages. what 1 with arg1 3 records the printer and prints; what 6
     * closes progress and offers to change the printer. Other values are ignored.
     */
    public class PrinterMessageHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    switch (msg.arg1) {
                        case 3:
                            // printer connected: remember it and print
                            try {
                                // The device is stored only when one was chosen, then Print runs
                                // on the open connection.
                                if (con_dev != null)
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                            .putString("Last connected printer1", String.valueOf(con_dev)).apply();
                                Print();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            break;
                    }
                    break;
                case 6:
                    // connection problem: offer to change the printer
                    try {

                        // Progress is closed before the dialog so that it does not sit over the
                        // choice.
                        if (progress != null)
                            progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        AlertManagerKt.showAlertDialog(mContext,
                                getString(R.string.connection_prob),
                                getString(R.string.dilaog_new),
                                getString(R.string.ok),
                                getString(R.string.change_device),
                                (positive) -> {
                                    // The negative choice, change device, first asks to switch
                                    // Bluetooth on (result 22222) when it is off, and otherwise
                                    // opens the device list (result 11111).
                                    if (!positive) {
                                        if (!mService.isBTopen()) {
                                            Intent enableIntent = new Intent(
                                                    BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            startActivityForResult(enableIntent,
                                                    22222);
                                        } else {
                                            Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                            startActivityForResult(serverIntent, 11111);
                                        }
                                    }
                                    return null;
                                });
                        progress.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
            }
        }
    }

}
