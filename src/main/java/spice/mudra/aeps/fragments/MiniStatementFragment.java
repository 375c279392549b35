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
import android.bluetooth.BluetoothClass;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import java.io.StringWriter;
import kotlin.Unit;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.printer.DeviceListActivity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import androidx.appcompat.app.AppCompatActivity;
import com.google.zxing.integration.android.IntentIntegrator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import spice.mudra.application.MudraApplication;
import spice.mudra.csplocationcapture.fragments.CSPAskLocationFragment;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.dialogs.MorphoCustomerCareDialog;
import android.graphics.BitmapFactory;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import java.util.HashMap;
import java.util.Set;
import spice.mudra.EKYCModule.Common;
import spice.mudra.utils.AEPSNetworkRequestClass;
import java.io.IOException;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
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
import android.text.Spannable;
import android.text.SpannableString;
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
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.activity.BankListActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.MyDeviceListActivity;
import com.google.zxing.integration.android.IntentResult;
import spice.mudra.activity.ScanQrCodeActivity;
import spice.mudra.precision.SplitXML;
import spice.mudra.services.UploadAWSData;
import android.Manifest;
import android.app.Activity;
import android.view.inputmethod.InputMethodManager;
import androidx.annotation.Nullable;
import spice.mudra.activity.AEPSActivity;
import spice.mudra.activity.WebViewActivity;
import androidx.core.app.ActivityCompat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import spice.mudra.activity.MiniStamentActivity;
import spice.mudra.aeps.aepsdevicebinding.activity.BindingDeviceListActivity;
import spice.mudra.utils.KotlinCommonUtilityKt;
import android.content.IntentFilter;
import android.text.InputFilter;
import android.widget.AdapterView;
import android.widget.RatingBar;
import com.bumptech.glide.Glide;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.StringReader;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;
import spice.mudra.activity.FeedbackActivity;
import kotlin.jvm.functions.Function1;
import spice.mudra.activity.BannerDialog;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.csplocationcapture.fragments.CSPAddressLocationFragment;
import android.content.res.AssetManager;
import android.view.Gravity;
import android.widget.BaseAdapter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import spice.mudra.MantraPrinter.utils.DataUtils;
import spice.mudra.utils.Act_BTDiscovery;
import android.os.AsyncTask;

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
            // resources; the user's choice is passed on to openAppSettings.
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, msg, "Proceed", getString(R.string.exit), R.layout.permission_dialog, aBoolean -> openAppSettings(aBoolean));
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
    private final Handler mHandler = new BluetoothHandler();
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
    /**
     * This is static, so every instance of this class shares it. It is set to 1 just before the
     * chat-service connect path is taken.
     */
    public static int iOption;
    String address;

    BluetoothDevice device;
    String Device_mac = "", bankNickName = "", userMobileNumber = "", amountTransaction = "", isLogout = "" , isBankEnabled = "";
    ImageView imgBank;
    FrameLayout imgScanQr;
    private ImageView ivScanAddhaar;
    private String PID_DATA = "PID_DATA";
    ///// NEW_PRECISION /////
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

    /**
     * Handler for the HN320 printer service. what 5 shows the connection error, posted to the main
     * looper so the UI work runs on the main thread. what 6 closes the progress and printer
     * dialogs.
     */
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
                                callPrinterConnectionError(MiniStatementFragment.this);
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
    /**
     * Registered for two actions in onResume; the receiver instance is shared, so both filters
     * deliver to this one object.
     */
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
    /**
     * Bank index that is replayed through BankSelectionForService once the outage check reports no
     * outage.
     */
    int currentbankSelected = 0;
    private String digitalId = "";

/**
 * Holds a printer's display title and drawable resource for the picker list. The constructor is
 * private, so instances are created only from code inside the enclosing fragment.
 */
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
    /**
     * Sent as-is in every request, so it stays "N" unless something else in the class changes it.
     */
    private String dldAadhaarFound = "N";






    /**
     * Builds the PID options XML for the Startek device from values saved in default shared
     * preferences. Any key that is missing becomes an empty string. Returns null if serialization
     * throws, so callers must handle null.
     */
    private String getPIDOptionStartek() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_pos&^%_MS", "");

            Opts opts = new Opts();
            // getString with a non-null default gives a String, so String.valueOf leaves the value
            // unchanged here.
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            // A new Persister is created on every call. The serializer field of the fragment is
            // not used for this.
            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * Same as the Startek builder but reads the ARATEK keys. It also sets otp to the fixed value
     * "otp", which the other builders leave unset.
     */
    private String getPIDOptionsAratek() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            // Only this builder sets otp, so Aratek output carries this field while the others do
            // not.
            opts.otp = "otp";
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the mantra preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsMantra() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the NEXT preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsNext() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the precision preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsPrecision() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the secugen preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsSecugen() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_env&^%_MS", "");

            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
    /**
     * PID options XML built from the tatvik preference keys. Returns null on any serialization
     * failure.
     */
    private String getPIDOptionsTatvik() {
        try {
            String pidvar = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pid_ver&^%_MS", "");
            String timeout = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_time_out&^%_MS", "");
            String pos = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_pos&^%_MS", "");

            Opts opts = new Opts();
            opts.fCount = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_MS", ""));
            opts.fType = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_MS", ""));
            opts.iCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_MS", "");
            opts.pCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_MS", "");
            opts.format = String.valueOf(PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_format&^%_MS", ""));
            opts.pidVer = pidvar;
            opts.timeout = timeout;
            opts.posh = pos;
            opts.env = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_env&^%_MS", "");


            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_opt_ver&^%_MS", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);

            String pid = writer.toString();
            return pid;
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    /**
     * Static accessors give outside callers read access to private fields of a given fragment
     * instance. They return whatever the fields hold, including null.
     */
    public static String[] getAdvisoryTextList(MiniStatementFragment fragment) {
        return fragment.advisoryTextList;
    }

    public static TextView getBtnDigitalId(MiniStatementFragment fragment) {
        return fragment.btnDigitalId;
    }

    public static RelativeLayout getConstraintToolTip(MiniStatementFragment fragment) {
        return fragment.constraintToolTip;
    }

    public static Dialog getDialog(MiniStatementFragment fragment) {
        return fragment.d;
    }

    public static MaterialDialog getBuilder2(MiniStatementFragment fragment) {
        return fragment.builder2;
    }

    /**
     * Opens this app's system settings page only when the permission was denied permanently.
     * Otherwise it does nothing. Failures are logged and null is returned.
     */
    private Unit openAppSettings(Boolean permissionedPermanent) {
        if(permissionedPermanent) {
            try {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
        return null;
    }

    /**
     * Looks through the launcher activities and starts the one whose package matches
     * com.scl.rdservice. If that package is not installed, nothing starts.
     */
    private Unit launchRdService() {
        try {
            List<ResolveInfo> pkgAppsList;
            Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
            mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
            // mContext is cast to NewAepsActivity, so this fragment must be attached to that
            // activity, or the cast throws and the catch logs it.
            PackageManager packageManager = ((NewAepsActivity) mContext).getPackageManager();
            pkgAppsList = packageManager.queryIntentActivities(mainIntent, 0);

            for (ResolveInfo resolveInfo : pkgAppsList) {
                if (resolveInfo.activityInfo.packageName.equalsIgnoreCase("com.scl.rdservice")) {
                    Intent launchIntent = packageManager.getLaunchIntentForPackage(
                            resolveInfo.activityInfo.packageName);
                    startActivity(launchIntent);
                }
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
        return null;
    }

    /**
     * Closes the host activity. mContext must be a NewAepsActivity.
     */
    private Unit finishAepsActivity() {
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    private Unit finishAepsActivityAgain() {
        ((NewAepsActivity) mContext).finish();
        return null;
    }

    /**
     * Callback for the printer prompt. With true, it shows progress, arms a 50 second timeout and
     * connects to the saved printer, choosing the driver from the address, class or name. With
     * false, it either asks to turn Bluetooth on or opens the device list. Returns null in place
     * of a Unit value.
     */
    private Unit handlePrinterConnection(Boolean it) {
        if (it) {
            try {
                if (progress != null) {
                    progress.show();

                }
                // The printer selection dialog is closed before the connection attempt starts, so
                // only the progress dialog stays on screen.
                try {
                    if(dialogprinter!=null){
                        if(dialogprinter.isShowing()){
                            dialogprinter.dismiss();
                        }
                    }
                }
                catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                Runnable progressRunnable = new Runnable() {

                    @Override

                    public void run() {
                        // This runs on the handler thread after the delay. It only acts when the
                        // dialog is still up, so a dialog dismissed earlier suppresses the error.
                        if (progress.isShowing()) {
                            if (progress != null) {
                                progress.cancel();
                                try {
                                    callPrinterConnectionError(MiniStatementFragment.this);
                                }
                                catch (Exception e)
                                {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                    }
                };
                Handler pdCanceller = new Handler();
                // After 50000 ms (50 seconds), if the progress dialog is still showing, it is
                // cancelled and the connection error path runs. A successful connection is
                // expected to dismiss the dialog before then, so the error path stays silent.
                pdCanceller.postDelayed(progressRunnable, 50000);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            //MAC Address
            String macAddress = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1","");

            try {
                BluetoothDevice dev = mService.getDevByMac(macAddress);
                BluetoothClass deviceClass = dev.getBluetoothClass();
                try {
                    // The printer type is picked from the MAC prefix, device class or device name
                    String macCheck = macAddress.substring(0, 9);
                    // iOption is static, so the value chosen here is shared by every instance of
                    // this fragment. It stays set until another connection attempt changes it.
                    if (macCheck.equalsIgnoreCase("00:04:3E:")) {
                        iOption  = 1;
                        mChatService.connect(dev);
                    } else if (macCheck.equalsIgnoreCase("DC:0D:30:") || macCheck.equalsIgnoreCase("00:1B:10:") || deviceClass.toString().equalsIgnoreCase("4d5e1a")|| (String.valueOf(mService.getDevByMac(macAddress).getName()).contains("BTprinter")
                                                                                                                 ||mService.getDevByMac(macAddress).getName().toString().contains("MT58OP")
                                                                                                                 ||mService.getDevByMac(macAddress).getName().toString().contains("MT580P-LE")
                        ||mService.getDevByMac(macAddress).getName().toString().contains("MT580P")
                        ||mService.getDevByMac(macAddress).getName().toString().contains("MT58OP-LE"))) {
                        try {
                            // The Hoin printer path is taken for two of the MAC prefixes, for a
                            // matching device class, or for a device whose description or name
                            // contains one of the listed model strings. The name checks run in
                            // order and stop at the first match.
                            mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext,1, (NewAepsActivity) mContext);
                            // switchType(false) is called before connect, so the printer mode is
                            // set before the connection to macAddress starts.
                            mHoinPrinter.switchType(false);
                            try {
                                if (mService != null)
                                {
                                    // mdevicenew keeps the device looked up for this address. A
                                    // failed lookup is only logged and does not stop the connect
                                    // call that follows.
                                    mdevicenew = mService.getDevByMac(macAddress);
                                }
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                            mHoinPrinter.connect(macAddress);
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                    } else {

                        // Clearing the saved address means the next attempt starts without a
                        // remembered printer, instead of retrying a device that matched no known
                        // type.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1","").apply();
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
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else {
            try {
                dialogprinter = null;
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
            // Turning Bluetooth on comes first. The device list is only opened once Bluetooth is
            // already on.
            if (!mService.isBTopen()) {
                Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // Request code 22222 identifies the enable-Bluetooth result when it comes back to
                // this fragment.
                startActivityForResult(enableIntent, 22222);
                try {
                    if (builder != null) {
                        builder.dismiss();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else {
                try {
                    if (builder != null) {
                        builder.cancel();
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
                Intent i = new Intent(mContext, DeviceListActivity.class);
                // Request code 11111 identifies the device list result. The chosen printer is
                // handled when that result returns.
                startActivityForResult(i, 11111);
                try {
                    // The progress dialog is closed because the user now picks a device, and no
                    // connection is running.
                    if (progress != null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
        }
        return null;
    }





    /**
     * Callback from the customer care dialog; the two flags are independent, so both branches may
     * run for one result. Always returns null because the caller expects a Kotlin Unit result.
     */
    private Unit onMorphoContactDialogResult(MorphoCustomerCareDialog dialog, Boolean callCare, Boolean callPhone) {
        if (callCare) {
            try {

                MudraApplication
                        .setGoogleEvent("Mini_S_Contacted Customer care",
                                "clicked", "Contacted Customer care");
            } catch (Exception e) {

            }

            try {
                // Only the care branch dismisses the dialog; the phone branch leaves it open
                // behind the dialer.
                dialog.dismiss();
            } catch (Exception e) {

            }
        }
        if (callPhone) {
            try {
                // ACTION_DIAL opens the dialer with the number filled in and needs no call
                // permission; a failure to start is logged and swallowed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "01234567890")));
            } catch (Exception ignored) {
                try {
                    Crashlytics.logException(ignored);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }

    /**
     * Reads the saved AEPS response only when read/write permission is already held; otherwise it
     * asks for it and falls through with an empty response, which goes to the local database list.
     */
    private void localBankList() {
        String response = "";
        if (CommonUtility.hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
            response = readDataAEPS(mContext);
        } else {
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
        }
        try {
            // A missing or empty response and a response without a "payload" object both lead to
            // getLocalDBBankList, so the screen is never left without a bank source on these
            // paths. A malformed response only prints the JSON error and loads nothing.
            if (response != null && !response.equalsIgnoreCase("")) {
                JSONObject jsonObject = new JSONObject(response);
                JSONObject Payload_obj = jsonObject.optJSONObject("payload");
                if (Payload_obj != null) {
                    parseJson(Payload_obj);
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
     * Opens the location capture sheet prefilled from saved shop address preferences; each missing
     * key becomes an empty string. mContext must be an AppCompatActivity or the cast fails and is
     * only logged.
     */
    private void moveToLocation() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("SHOP_ADDRESS", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_address%&*%*&^%&^*^", ""));
            bundle.putString("TALUKA", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_taluka%&*%*&^%&^*^", ""));
            bundle.putString("CITY", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_city%&*%*&^%&^*^", ""));
            bundle.putString("DISTRICT", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_district%&*%*&^%&^*^", ""));
            bundle.putString("STATE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_state%&*%*&^%&^*^", ""));
            bundle.putString("PINCODE", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_pincode%&*%*&^%&^*^", ""));
            bundle.putString("SHOP_NAME", PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_shop_name%&*%*&^%&^*^", ""));
            bundle.putBoolean("IS_LOCATION", true);
            // IS_MODIFY is passed as the string "TRUE", not a boolean, next to the boolean
            // IS_LOCATION; the receiver must read each with the matching type.
            bundle.putString("IS_MODIFY", "TRUE");
            bundle.putString("NEVIGATE_FROM", "AEPS_BE");
            CSPAskLocationFragment.Companion.newInstance(bundle).show(((AppCompatActivity)mContext).getSupportFragmentManager(), "CSP_ASK_LOCATION");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Fills the five bank slots from the payload. Both the "miniStatment" and the "miniStatement"
     * keys are accepted, with the first taking precedence when both are present.
     */
    private void parseJson(JSONObject Payload_obj) {
        JSONArray miniStmt_arr = null;
        try {
            if (Payload_obj.optJSONArray("miniStatment") != null) {
                miniStmt_arr = Payload_obj.optJSONArray("miniStatment");
            }
        } catch (Exception ignored) {

        }
        try{
            if (miniStmt_arr == null) {
                if (Payload_obj.optJSONArray("miniStatement") != null) {
                    miniStmt_arr = Payload_obj.optJSONArray("miniStatement");
                }
            }
        }catch (Exception ignored){}

        try {
            // An empty array is treated the same as an absent one and triggers the built-in
            // fallback list.
            if (miniStmt_arr != null && miniStmt_arr.length() > 0) {
                categoriesBankListPopular = new ArrayList<>();
                for (int i = 0; i < miniStmt_arr.length(); i++) {
                    JSONObject miniStmt_obj = miniStmt_arr.getJSONObject(i);
                    BankList objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName(miniStmt_obj.optString("bankname"));
                    objBankListPrepaid.setBankID(miniStmt_obj.optString("iin"));
                    objBankListPrepaid.setLogo(miniStmt_obj.optString("logo"));
                    objBankListPrepaid.setIsEnabled(miniStmt_obj.optString("isEnabled"));
                    objBankListPrepaid.setNickName(miniStmt_obj.optString("bankNickName"));
                    categoriesBankListPopular.add(objBankListPrepaid);
                }
            } else {
                try {
                    db_operator = DBClass.getDBAdapterInstance(mContext);

                    // Fallback list of popular banks when the payload has none
                    categoriesBankListPopular = new ArrayList<>();

                    BankList objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("State Bank of India");
                    objBankListPrepaid.setBankID("607094");
                    // The first fallback entry has an empty enabled flag, so the slot check below
                    // hides slot one whenever this list is used; only the four entries marked "1"
                    // are shown.
                    objBankListPrepaid.setIsEnabled("");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                    objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("Allahabad Bank");
                    objBankListPrepaid.setBankID("608112");
                    objBankListPrepaid.setIsEnabled("1");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                    objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("Punjab National Bank");
                    objBankListPrepaid.setBankID("607027");
                    objBankListPrepaid.setIsEnabled("1");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                    objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("Bank of Baroda");
                    objBankListPrepaid.setBankID("606985");
                    objBankListPrepaid.setIsEnabled("1");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                    objBankListPrepaid = new BankList();
                    objBankListPrepaid.setBankName("Corporation Bank");
                    objBankListPrepaid.setBankID("607184");
                    objBankListPrepaid.setIsEnabled("1");
                    objBankListPrepaid.setNickName("");
                    categoriesBankListPopular.add(objBankListPrepaid);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Slot i is shown only when the list has more than i entries and entry i has enabled
            // flag "1" (case-insensitive); otherwise its whole layout is hidden. For example,
            // three entries all enabled show slots one to three and hide four and five.
            try {
                // A bank with any other flag value, including null or empty, hides its slot, yet
                // its logo is still loaded below.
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

            // Logos are set independently of visibility. optString returns an empty string rather
            // than null for a missing "logo", so payload entries always reach setGlideImage;
            // fallback entries, which set no logo, get the default drawable only if getLogo
            // returns null.
            try {
                if (categoriesBankListPopular.size() > 0 && categoriesBankListPopular.get(0).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(0).getLogo(),
                            imgBankOne, options);
                } else {
                    imgBankOne.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 1 && categoriesBankListPopular.get(1).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(1).getLogo(),
                            imgBankTwo, options);
                }else {
                    imgBankTwo.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 2 && categoriesBankListPopular.get(2).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(2).getLogo(),
                            imgBankThree, options);
                } else {
                    imgBankThree.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 3 && categoriesBankListPopular.get(3).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(3).getLogo(),
                            imgBankFour, options);
                } else {
                    imgBankFour.setImageResource(R.drawable.bank_default);
                }

                if (categoriesBankListPopular.size() > 4 && categoriesBankListPopular.get(4).getLogo() != null) {
                    setGlideImage(categoriesBankListPopular.get(4).getLogo(),
                            imgBankFive, options);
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
     * Shows the retry or change-device dialog after a printer failure and stops both Bluetooth
     * services first so a retry starts from a closed connection.
     */
    private void printerConnectionError() {

        try {
            builder = AlertManagerKt.printerDialog(mContext, getString(R.string.connection_prob), getString(R.string.dilaog_new), "Retry", getString(R.string.change_device), b -> handlePrinterConnection(b));
            try {
                if (mChatService != null) mChatService.stop();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (mService != null) mService.stop();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The first dialog built is kept in dialogprinter and reused; later calls build a
                // new dialog into builder but show only the kept one, and only when it is not
                // already showing.
                if (dialogprinter == null) {
                    dialogprinter = builder;
                }

                if (!dialogprinter.isShowing()) {
                    dialogprinter.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * On Proceed, starts the Aadhaar QR scan. From API 24 upward camera and write permissions are
     * checked first and requested with CAMERA_PERMISSION when missing; below 24 the scan starts at
     * once. isForCamera is not read.
     */
    private void promptDialogPermission(String title, String message, final boolean isForCamera) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, message, "Proceed", getString(R.string.exit),
                    R.layout.permission_dialog,
                    success -> {

                        if (success) {

                            try {
                                if (Build.VERSION.SDK_INT >= 24) {
                                    if (CommonUtility.hasPermissions(mContext, CommonUtility.permissionsCamraWriteValues())) {
                                        try {
                                            MudraApplication
                                                    .setGoogleEvent("Mini_S- Scan Adhaar QR AEPS",
                                                            "Scan QR Clicked", "Scan Adhaar QR AEPS");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                        try {
                                            // The scan result comes back to NewAepsActivity, not
                                            // to this fragment, so mContext must be that activity
                                            // or the cast fails and is only logged.
                                            IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                                            integrator.setPrompt(getString(R.string.scan_adhar));
                                            integrator.setOrientationLocked(true);
                                            // Camera id 0 selects the first camera the device
                                            // reports.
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
                                        MudraApplication.setGoogleEvent("Mini_S- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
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

    /**
     * Static accessors exposing the two text views for callers outside the class; the views are
     * null until set by this instance.
     */
    public static TextView getTvDigViganForm(MiniStatementFragment aepsMiniStatementBeAgentFragment) {
        return aepsMiniStatementBeAgentFragment.tvDigViganForm;
    }

    public static TextView getTvTips(MiniStatementFragment aepsMiniStatementBeAgentFragment) {
        return aepsMiniStatementBeAgentFragment.tvTips;
    }



    /**
     * Builds the login dialog at 95% of screen width and 80% of height; for a 1080x1920 screen
     * that is 1026x1536 pixels.
     */
    private void rblLoginPopup() {
        try {
            dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int height = (int) (dm.heightPixels * 0.8);
            int width = (int) (dm.widthPixels * .95);
            dialog_details.getWindow().setLayout(width, height);
            // 0x11 is Gravity.CENTER, the combination of horizontal and vertical centering.
            dialog_details.getWindow().setGravity(0x11);
            dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Neither back nor an outside touch can cancel the dialog, so the key listener below
            // is the only back path.
            dialog_details.setCancelable(false);
            dialog_details.setCanceledOnTouchOutside(false);
            // requestWindowFeature must run before setContentView or Android throws; keep this
            // order.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.aeps_login_detail);


            final EditText edtCsrId = dialog_details.findViewById(R.id.edtCsrId);
            final EditText edtPassword = dialog_details.findViewById(R.id.edtPassword);
            TextView txtContactUs = dialog_details.findViewById(R.id.txtContactUs);
            Button btnLogin = dialog_details.findViewById(R.id.btnLogin);
            final ImageView passwordEye = dialog_details.findViewById(R.id.passwordEye);
            edtCsrId.setText(PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID,""));
            // A null key listener makes the CSR id read-only while still showing the saved value.
            edtCsrId.setKeyListener(null);
            try {
                String password_retuned = "1234";
                edtPassword.setText(password_retuned);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            passwordEye.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // statusOTPPassword true means the password is currently masked; each tap
                        // flips the icon, input type and flag together.
                        if (statusOTPPassword) {
                            passwordEye.setImageResource(R.drawable.eye_active_new);
                            statusOTPPassword = Boolean.FALSE;
                            edtPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                            // Setting the input type resets the typeface to monospace for password
                            // fields, so sans-serif is set again each time, and the cursor is
                            // moved to the end because the reset also moves it.
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_visible, Toast.LENGTH_SHORT).show();
                        } else {
                            passwordEye.setImageResource(R.drawable.eye_otp);
                            statusOTPPassword = Boolean.TRUE;
                            edtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            edtPassword.setTypeface(Typeface.SANS_SERIF);
                            edtPassword.setSelection(edtPassword.getText().length());
                            Toast.makeText(mContext, R.string.pwd_hidden, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            txtContactUs.setOnClickListener(view -> {
                try {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + PreferenceManager
                            .getDefaultSharedPreferences(mContext)
                            .getString(Constants.CUSTOM_SMNO, "")));
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });

            btnLogin.setOnClickListener(view -> {
                try {
                    // Checks run in order: empty id, empty password, then network; only when all
                    // pass is the login request sent and the dialog closed. Trimmed values are
                    // sent, so an input of spaces only passes the length check but sends an empty
                    // string.
                    if (edtCsrId.getText().length() == 0) {

                        Toast toast = Toast.makeText(mContext, getResources().getString(R.string.enter_csr_id), Toast.LENGTH_SHORT);
                        toast.show();

                    } else if (edtPassword.getText().length() == 0) {

                        Toast toast = Toast.makeText(mContext, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT);
                        toast.show();

                    } else if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                        Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    } else {
                        getParamsforLogin(edtCsrId.getText().toString().trim(), edtPassword.getText().toString().trim());
                        dialog_details.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });

            dialog_details.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {
                    // Back finishes the host activity and closes the dialog; false is returned so
                    // the event is not marked consumed, and back is handled on both key down and
                    // key up.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        try{

                        ((NewAepsActivity) mContext).finish();
                            dialog_details.dismiss();
                        }catch (Exception e){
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
    public static void setExecuted(MiniStatementFragment miniStatementFragment, boolean isExecuted) {
        miniStatementFragment.isExecuted = isExecuted;
    }

    public static void setBuilder2(MiniStatementFragment miniStatementFragment, MaterialDialog materialDialog) {
        miniStatementFragment.builder2 = materialDialog;
    }

    public static void setBluetoothConnected(MiniStatementFragment miniStatementFragment, boolean mBluetoothConnected) {
        miniStatementFragment.mBluetoothConnected = mBluetoothConnected;
    }

    public static void setStatusOTPPassword(MiniStatementFragment miniStatementFragment, Boolean statusOTPPassword) {
        miniStatementFragment.statusOTPPassword = statusOTPPassword;
    }

    public static void callDoDiscovery(MiniStatementFragment miniStatementFragment) {
        miniStatementFragment.doDiscovery();
    }

    public static void callMoveToLocation(MiniStatementFragment miniStatementFragment) {
        miniStatementFragment.moveToLocation();
    }

    public static void callPrinterConnectionError(MiniStatementFragment miniStatementFragment) {
        miniStatementFragment.printerConnectionError();
    }

    private void selectBankById(String bankID, String bankName) {
        try {
            Animation slideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(slideLeft);
            popularBankLayout.setVisibility(View.GONE);

            selectedLayout.setVisibility(View.VISIBLE);
            Animation slideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(slideRight);
            boolean noinf = false;
            for (int i = 0; i < categoriesBankListPopular.size(); i++) {
                if (categoriesBankListPopular.get(i).bankID.equalsIgnoreCase(bankID)) {
                    bankNickName = categoriesBankListPopular.get(i).getNickName();
                    isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();
                    bankImage = categoriesBankListPopular.get(i).getLogo();
                    noinf = true;
                    break;
                }
            }
            if (!noinf) {
                for (int i = 0; i < db_operator.GetBankList().size(); i++) {
                    if (db_operator.GetBankList().get(i).bankID.equalsIgnoreCase(bankID)) {
                        bankNickName = db_operator.GetBankList().get(i).getNickName();
                        isBankEnabled = db_operator.GetBankList().get(i).getIsEnabled();
                        bankImage = db_operator.GetBankList().get(i).getLogo();
                        noinf = true;
                        break;
                    }
                }
            }
            if (noinf) {
                txtSelectedBank.setText(bankName);
                selectedBankNameNew.setText(bankName);
                setGlideImage(bankImage, imgBank, optionBanks);
                setGlideImage(bankImage, bankImg, optionBanks);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void serverCall(HashMap<String, Object> input, String url, String responseCode) {
        try {
            if (request == null) {
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_MINI)) {
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            request = new CustomDialogNetworkRequest(this, mContext);
                            request.makePostRequestObjetMap(url, true, input, responseCode, "");
                        }
                    } else {
                        if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                            Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                            Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() > 16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                        } else {
                            request = new CustomDialogNetworkRequest(this, mContext);
                            request.makePostRequestObjetMap(url, true, input, responseCode, "");
                        }
                    }
                } else {
                    request = new CustomDialogNetworkRequest(this, mContext);
                    request.makePostRequestObjetMap(url, true, input, responseCode, "");
                }
            } else {
                if (responseCode.equalsIgnoreCase(Common.RESPONSE_MINI)) {
                    if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                        if (aid_no.getText().toString().equalsIgnoreCase("")) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 12) {
                            Toast.makeText(mContext, mContext.getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                        } else {
                            request.makePostRequestObjetMap(url, true, input, responseCode, "");
                        }
                    } else {
                        if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("vid")) {
                            Toast.makeText(mContext, mContext.getString(R.string.enter_vid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().toString().equalsIgnoreCase("") && aadhaarSelectedValue.toLowerCase().contains("uid")) {
                            Toast.makeText(mContext, mContext.getString(R.string.enter_uid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() > 16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_uid_number), Toast.LENGTH_SHORT).show();
                        } else if (aid_no.getText().length() < 16) {
                            Toast.makeText(mContext, mContext.getString(R.string.valid_vid_number), Toast.LENGTH_SHORT).show();
                        } else {
                            request.makePostRequestObjetMap(url, true, input, responseCode, "");
                        }
                    }
                } else {
                    request.makePostRequestObjetMap(url, true, input, responseCode, "");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void showMorphoContactDialog(Context mContext, String message) {
        try {
            final MorphoCustomerCareDialog morphoCustomerCareDialog = new MorphoCustomerCareDialog(mContext, message);
            morphoCustomerCareDialog.setCallback((first, second) -> onMorphoContactDialogResult(morphoCustomerCareDialog, first, second));
            morphoCustomerCareDialog.show();
        } catch (Exception e) {
        }
    }

    public void BankOutageService(String singleIIN) {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> inputParams = CommonUtility.getBasicUrlParamsJson(mContext);
            inputParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            inputParams.put("token", CommonUtility.getAuth());
            inputParams.put("iin", singleIIN);
            inputParams.put("all", false);
            inputParams.put("service", "AEPS");
            inputParams.put("transType", "MS");
            inputParams.put("agg", "ALL");

            final AEPSNetworkRequestClass networkRequestBankOutage = new AEPSNetworkRequestClass(this, mContext);
            networkRequestBankOutage.makePostRequestObjetMap(PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_url^$^^&%&%", ""), true, inputParams, Common.RESPONSE_BANK_OUTAGE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void BankSelectionForService(int i) {
        try {
            Animation slideLeft = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
            popularBankLayout.startAnimation(slideLeft);
            popularBankLayout.setVisibility(View.GONE);
            selectedLayout.setVisibility(View.VISIBLE);
            Animation slideRight = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
            selectedLayout.startAnimation(slideRight);
            setGlideImage(categoriesBankListPopular.get(i).getLogo(), imgBank, options);
            txtSelectedBank.setText((categoriesBankListPopular.get(i).getBankName()));
            selectedBankID = categoriesBankListPopular.get(i).getBankID();
            bankSelected = categoriesBankListPopular.get(i).getBankName();
            bankNickName = categoriesBankListPopular.get(i).getNickName();
            isBankEnabled = categoriesBankListPopular.get(i).getIsEnabled();
            bankImage = "";
            ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
            ((NewAepsActivity) mContext).selectedBankName = bankSelected;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void Print() {
        try {
            try {
                if (!progress.isShowing()) {
                    progress.show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                try {
                    mService.sendMessage(BitmapFactory.decodeResource(getResources(), R.drawable.rbl_m), "\u001Ba\u0001" + "Thank You!!\n\n\n", "GBK");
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
                if (mOverlayDialog != null) {
                    mOverlayDialog.dismiss();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Disconnected from printer
            mService.disconnecet();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void Printer() {
        try {
            progress = new ProgressDialog(mContext);
            progress.setMessage(getString(R.string.connection_blue));
            progress.setCanceledOnTouchOutside(false);
            progress.show();

            try {
                if(dialogprinter != null) {
                    if (dialogprinter.isShowing()) {
                        dialogprinter.dismiss();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            Runnable progressRunnable = new Runnable() {

                @Override
                public void run() {
                    if (progress.isShowing()) {
                        if (progress != null) {
                            progress.cancel();
                            callPrinterConnectionError(MiniStatementFragment.this);
                        }
                    }
                }
            };

            Handler pdCanceller = new Handler();
            pdCanceller.postDelayed(progressRunnable, 50000);
            BluetoothAdapter mBaddapter = BluetoothAdapter.getDefaultAdapter();
            Device_mac = PreferenceManager.getDefaultSharedPreferences(mContext).getString("Last connected printer1", "");

            /*----Allow Bluetooth if it is not-----*/
            if (!mBaddapter.isEnabled()) {
                /*--if Bluetooth of device is closed--*/
                if (!mService.isBTopen()) {
                    Intent enableIntent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                    startActivityForResult(enableIntent, 22222);
                }
                progress.dismiss();
            } else {
                if (Device_mac != null && Device_mac != "") {
                    if (mBaddapter.isEnabled()) {
                        Set<BluetoothDevice> pairedDevices = mBaddapter.getBondedDevices();
                        if ((pairedDevices != null) && (pairedDevices.size() > 0)) {
                            for (BluetoothDevice dev : pairedDevices) {
                                address = dev.getAddress();
                                BluetoothClass bluetoothClass = dev.getBluetoothClass();
                                if (Device_mac.equalsIgnoreCase(address)) {
                                    mBluetoothConnected = true;
                                    try {
                                        String outputValue = address.substring(0, 9);

                                        if (outputValue.equalsIgnoreCase("00:04:3E:")) {
                                            iOption = 1;
                                            mChatService.connect(dev);
                                        } else if (outputValue.equalsIgnoreCase("DC:0D:30:")
                                                || outputValue.equalsIgnoreCase("00:1B:10:")
                                                || bluetoothClass.toString().equalsIgnoreCase("4d5e1a")
                                                || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")
                                                || mService.getDevByMac(address).getName().toString().contains("MT58OP")
                                                || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")
                                                || mService.getDevByMac(address).getName().toString().contains("MT580P")
                                                || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {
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
                                    break;
                                }
                            }
                            if (!mBluetoothConnected) {
                                Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                startActivityForResult(serverIntent, 11111);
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
                        } else {
                            Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                            startActivityForResult(serverIntent, 11111);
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
                } else {
                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                    startActivityForResult(serverIntent, 11111);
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
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void buttonScanDigitalId() {
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String digitalIdFlag = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
                    if (digitalIdFlag != null && digitalIdFlag.equalsIgnoreCase("Y")) {
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("AEPS_COACH_MARKS", "false").equalsIgnoreCase("false")) {
                            ((NewAepsActivity) mContext).showDigitalCoachMark(getBtnDigitalId(MiniStatementFragment.this));
                        }
                    }
                }
            }, 500);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void checkParams() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.scl.rdservice")) {
            NewAepsActivity.showAppToast = 0;
            NewAepsActivity.checkMorphoRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        Intent intent = new Intent("in.gov.uidai.rdservice.fp.INFO");
                        intent.setPackage("com.scl.rdservice");
                        startActivityForResult(intent, 1002);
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
        try {
            boolean installed = CommonUtility.appInstalledOrNot(mContext, "co.aratek.asix_gms.rdservice");
            if (!installed) {
                // showAppToast is reset to 0 before the install prompt runs in the activity.
                NewAepsActivity.showAppToast=0;
                NewAepsActivity.checkAratekRDServices();
            } else {
                String pidOptions = null;
                try {
                    pidOptions = getPIDOptionsAratek();
                    // trim() runs before the null check, so a null from getPIDOptionsAratek throws
                    // here and is logged, not skipped.
                    pidOptions=pidOptions.trim();
                    if (pidOptions != null) {
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.setPackage("co.aratek.asix_gms.rdservice");
                        intent.putExtra("PID_OPTIONS", pidOptions);
                        // Request code 1003 tells the result handler this capture came from the
                        // Aratek RD service.
                        startActivityForResult(intent, 1003);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        catch (Exception e){Crashlytics.logException(e);}
    }

    public  void  checkParamsNext() {
        try {
            boolean installed = CommonUtility.appInstalledOrNot(mContext, "com.nextbiometrics.onetouchrdservice");
            if (!installed) {
                NewAepsActivity.showAppToast=0;
                NewAepsActivity.checkNextRDServices();
            } else {
                String pidOptions = null;
                try {
                    pidOptions = getPIDOptionsNext();
                    if (pidOptions != null) {
                        Intent intent = new Intent();
                        intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                        intent.setPackage("com.nextbiometrics.onetouchrdservice");
                        intent.putExtra("PID_OPTIONS", pidOptions);
                        // Next and Tatvik both use request code 1001, so their results cannot be
                        // told apart by code alone.
                        startActivityForResult(intent, 1001);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
        catch (Exception e){Crashlytics.logException(e);}
    }

    public  void  checkParamsPrecision() {
        boolean installed = CommonUtility.appInstalledOrNot(mContext, "com.precision.pb510.rdservice");
        if (!installed) {
            NewAepsActivity.showAppToast=0;
            NewAepsActivity.checkPrecisionRDServices();
        } else {
            try {
                Intent clientInfo = new Intent("in.gov.uidai.rdservice.fp.INFO");
                clientInfo.setPackage("com.precision.pb510.rdservice");
                // This asks the Precision RD service for device INFO under 3333, not for a
                // capture; capture has to follow from the result handler.
                startActivityForResult(clientInfo, 3333);
            }
            catch (Exception e){Crashlytics.logException(e);}
        }

    }

    public  void  checkParamsSecugen() {
        boolean installed = CommonUtility.appInstalledOrNot(mContext, "com.secugen.rdservice");
        if (!installed) {
            NewAepsActivity.showAppToast=0;
            NewAepsActivity.checkSecugenRDServices();
        } else {
            try {
                // Secugen and Tatvik capture only after Aadhaar consent is given (checkFlag);
                // otherwise only the consent toast is shown.
                if (!checkFlag)
                {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                }
                else {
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
            }
            catch (Exception e){Crashlytics.logException(e);}
        }
    }

    public  void  checkParamsTatvik() {
        boolean installed = CommonUtility.appInstalledOrNot(mContext, "com.tatvik.bio.tmf20");
        String pidOptions = null;
        if (!installed) {
            NewAepsActivity.showAppToast=0;
            NewAepsActivity.checkTatvikRDServices();
        } else {
            try {
                if (!checkFlag)
                {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                }
                else {
                    try {
                        pidOptions = getPIDOptionsTatvik();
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
            }
            catch (Exception e){Crashlytics.logException(e);}

        }
    }

    public  String  createAuthXMLRegistered(String xmlData) {
        try {
            ByteArrayInputStream input = new ByteArrayInputStream(xmlData.getBytes());
            DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
            dbf.setIgnoringComments(true);
            // Reject DOCTYPE declarations so external entities cannot be resolved, where the parser supports it
            try {
                dbf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException ignored) {
            }
            DocumentBuilder db = null;
            db = dbf.newDocumentBuilder();

            Document doc = db.parse(input);
            // Every Resp read below assumes the element and attribute exist; a missing one throws
            // NullPointerException, which the outer catch swallows, so nothing is sent and null is
            // returned.
            String errorCode = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errCode").getTextContent();
            String errInfo = null;
            String fCount = null, fType = null, nmPoints = null, qScore = null;
            // errCode "1" takes only errInfo and skips all PID fields, so no request is made for
            // that code.
            if (errorCode.equals("1")) {
                errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();
            } else {
                // This first read throws if fCount is absent, before the inner try can fall back
                // to the saved preference; the fallback below only covers an attribute that is
                // present but empty.
                fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
                try {
                    // An empty fCount falls back to the count saved under the "_MS" preference
                    // key; a read yielding null here instead throws, and that is not a
                    // DOMException, so the outer catch ends the method.
                    if (doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent() != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent().equalsIgnoreCase(""))

                    {
                        fCount = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fCount").getTextContent();
                    } else {
                        SharedPreferences sh
                                = PreferenceManager.getDefaultSharedPreferences(mContext);

                        fCount = sh.getString("evolute_finger_count&^%_MS", "");

                    }
                    // Same rule as fCount: an empty fType is replaced by the saved "_MS"
                    // preference, and an empty string is used if that was never saved.
                    if (doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent() != null && !doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent().equalsIgnoreCase(""))

                    {
                        fType = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("fType").getTextContent();
                    } else {
                        SharedPreferences sh
                                = PreferenceManager.getDefaultSharedPreferences(mContext);

                        fType = sh.getString("evolute_finger_type&^%_MS", "");

                    }
                    nmPoints = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("nmPoints").getTextContent();
                    qScore = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("qScore").getTextContent();
                    errInfo = doc.getElementsByTagName("Resp").item(0).getAttributes().getNamedItem("errInfo").getTextContent();

                } catch (DOMException e) {
                    e.printStackTrace();
                }
                // Data, Skey, Hmac and the DeviceInfo attributes are required; if any is missing
                // the request is skipped with no message to the user.
                String piddata = doc.getElementsByTagName("Data").item(0).getTextContent();
                String sessionKey = doc.getElementsByTagName("Skey").item(0).getTextContent();
                String skeyCi = doc.getElementsByTagName("Skey").item(0).getAttributes().getNamedItem("ci").getTextContent();
                String hmac = doc.getElementsByTagName("Hmac").item(0).getTextContent();
                String pidDataType = doc.getElementsByTagName("Data").item(0).getAttributes().getNamedItem("type").getTextContent();
                String dpId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dpId").getTextContent();
                String rdsId = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsId").getTextContent();
                String rdsVer = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("rdsVer").getTextContent();
                String dc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("dc").getTextContent();
                String mi = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mi").getTextContent();
                String mc = doc.getElementsByTagName("DeviceInfo").item(0).getAttributes().getNamedItem("mc").getTextContent();
                String deviceMake = null;
                try {
                    // deviceMake stays null unless a Param named "DeviceSerial" (any case) is
                    // present; the first match wins and the loop stops.
                    NodeList params = doc.getElementsByTagName("Param");
                    for (int i = 0; i < params.getLength(); i++) {
                        System.out.println("Size " + params.getLength());

                        Node node = params.item(i);
                        if (node.getNodeType() == Node.ELEMENT_NODE) {
                            Element element = (Element) node;
                            try {
                                    if (element.getAttribute("name").equalsIgnoreCase("DeviceSerial")) {
                                        deviceMake = element.getAttribute("value");
                                        break;
                                    }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                } catch (Exception e)
                {
                    Crashlytics.logException(e);
                }

                // Only errCode "0" sends the balance request; any code other than "0" or "1"
                // parses the PID block and then drops it.
                if (errorCode.equalsIgnoreCase("0"))
                {
                    try
                    {
                        getParamsforBalanceEvolute(hmac, skeyCi, rdsId, sessionKey, piddata, dpId, rdsVer, dc, mi, mc, pidDataType, deviceMake, errInfo, errorCode, fType, fCount, nmPoints, qScore, xmlData);
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The result is always null; the request is made inside getParamsforBalanceEvolute.
        return null;
    }

    /**
     * An IOException from createDataBase is dropped, leaving db_operator set but possibly without
     * a created database.
     */
    public void createOperatorDB() {
        try {
            db_operator = DBClass.getDBAdapterInstance(mContext);
            db_operator.createDataBase();
        } catch (IOException e1) {
        }
    }
    public void digitalQrCode(String response)
    {
        try
        {
            JSONObject jsonObject = new JSONObject(response);
            // optString returns "" for a missing key, never null, so the length check is the real
            // test for a valid QR.
            digitalId = jsonObject.optString("digitalId");
            if(digitalId != null && digitalId.length() > 0)
            {
                // Select the Aadhaar option in the ID type list
                for(int i = 0; i< popUpContents.length; i++)
                {
                    if(popUpContents[i].equalsIgnoreCase("aadhaar") ||
                            popUpContents[i].equalsIgnoreCase("aadhaar number"))
                    {
                        aadhaarSelectedValue = popUpContents[i];
                        // The view and item id are read from adapter position 0, while the clicked
                        // position is i.
                        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), i, listViewOptions.getAdapter().getItemId(0));
                        // Removing the listener fixes the ID type to Aadhaar for this digital ID.
                        displayValueEdt.setOnClickListener(null);
                        break;
                    }
                }

                String aadhaarNumber = jsonObject.optString("aadhaarNo");
                if(aadhaarNumber != null && aadhaarNumber.length() > 0) {
                    try
                    {
                        MudraApplication.setGoogleEventConsumer( "AEPS MS Aadhar number fetched",  "initiated",  "AEPS MS Aadhar number fetched");
                    }catch (Exception e)
                    {Crashlytics.logException(e);}
                    // A fetched Aadhaar number locks the field and turns off QR scanning, so the
                    // value cannot be changed by hand.
                    aid_no.setEnabled(false);
                    aid_no.setClickable(false);
                    aid_no.setText(aadhaarNumber);
                    imgScanQr.setOnClickListener(null);
                    // dldAadhaarFound records whether the number came from the digital ID ("Y") or
                    // not ("N").
                    dldAadhaarFound="Y";

                }
                else
                {
                    try
                    {
                        MudraApplication.setGoogleEventConsumer( "AEPS MS Aadhar number not fetched",  "initiated",  "AEPS MS Aadhar number not fetched");
                    }catch (Exception e)
                    {Crashlytics.logException(e);}
                    dldAadhaarFound="N";
                }
                try
                {
                    MudraApplication.setGoogleEventConsumer( "AEPS MS Digital ID initiated",  "initiated",  "AEPS MS Digital Id initiated");
                }catch (Exception e)
                {Crashlytics.logException(e);}
                try
                {
                    // The lookup is sent even when no Aadhaar number came with the QR; the
                    // response comes back tagged "PATCH_RESPONSE".
                    final String url = Constants.DIGITALID_URL + "csp/aeps?digitalId=" + digitalId;
                    HashMap<String, String> params = CommonUtility.getCustomHeaderParams(mContext);
                    NetworkRequestClass networkRequestClassObject = new NetworkRequestClass(this, mContext);
                    networkRequestClassObject.makeGetRequestObject(params, url, true, "PATCH_RESPONSE", "Please wait!");
                }catch (Exception e)
                {Crashlytics.logException(e);}
            }
            else
            {
                // An empty digitalId is cleared so that no older value carries over.
                digitalId = "";
                dldAadhaarFound="N";
                try
                {
                    AlertManagerKt.showAlertDialog(this, "", getString(R.string.invalid_qr_code));
                }catch (Exception e)
                {Crashlytics.logException(e);}
            }
        }catch (Exception e)
        {
            // JSON that cannot be parsed lands here; the long click on tvClearDigitalId resets the
            // digital ID state.
            Toast.makeText(mContext,"Invalid QR code", Toast.LENGTH_LONG).show();
            tvClearDigitalId.performLongClick();
            Crashlytics.logException(e);
        }
    }

    public void errorMessageDialog(String response)
    {
        try
        {
            AlertManagerKt.showAlertDialog(mContext, "", response);
        }catch (Exception e)
        {Crashlytics.logException(e);}
    }

    /**
     * Builds the full request from one PID capture and posts it. If the base parameters cannot be
     * built, nothing is sent. A later failure in the device-field section still sends whatever was
     * added before the failure.
     */
    public void getParamsforBalance(PidData pidDta, String deviceName) {

        try {
            // Analytics runs in its own try so that a tracking failure never blocks the
            // transaction.
            MudraApplication.setGoogleEvent("Mini_S_Mantra EKYC Mini statement", "Fetched", "EKYC Mini statement");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        HashMap<String, Object> params = null;
        try {
            // The base parameter map is keyed to the trimmed mobile number. A failure here, for
            // example an unset field, jumps to the outer catch and returns before any request is
            // made.
            params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);

            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", pref.getString(Constants.FFactor, ""));
            params.put("csrId", pref.getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");

            // The Aadhaar number is encrypted before it enters the map, so the plain value is
            // never placed in the request.
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(),CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            // Mini statement moves no money, so the amount is sent empty.
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", pidDta._Data.type);
            params.put("udf1", CommonUtility.getAuth());

            params.put("hmac", pidDta._Hmac.trim());
            // The ci value is converted to English digits because the device may report it in
            // locale digits, which the server would not parse as a number.
            params.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            params.put("rdsId", pidDta._DeviceInfo.rdsId);
            params.put("skey", pidDta._Skey.value);
            params.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            params.put("dpid", pidDta._DeviceInfo.dpId);
            params.put("dc", pidDta._DeviceInfo.dc);
            params.put("mi", pidDta._DeviceInfo.mi);
            params.put("mc", pidDta._DeviceInfo.mc.trim());

            // udc repeats the device's dc value.
            params.put("udc", pidDta._DeviceInfo.dc);
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            // The raw PID data is encrypted with the same key as the Aadhaar number.
            params.put("data", CommonUtility.encryptData(pidDta._Data.value,CommonUtility.getEncKey()));
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));

            // Values missing from the PID response fall back to the ones saved for the device
            try {
                // pidBlock goes first so it is sent even if a later device field throws inside
                // this block.
                params.put("pidBlock", pidDataBlock);
                // A stored value is used only when the capture returned null or an empty string.
                // The device name is matched ignoring case. An unlisted device name leaves fCount
                // out of the map entirely. A null deviceName throws here, and every later field in
                // this block is then skipped.
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase("")) {
                    params.put("fCount", pidDta._Resp.fCount);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_count&^%_MS", ""));
                    }
                }

                // Same fallback rule as fCount: the capture value wins, otherwise the stored value
                // for the matched device is used.
                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase("")) {
                    params.put("fType", pidDta._Resp.fType);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_finger_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_finger_type&^%_MS", ""));
                    }
                }

                // Same fallback rule: the capture value is used when present, otherwise the
                // per-device saved value.
                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase("")) {
                    params.put("iCount", pidDta._Resp.iCount);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_count&^%_MS", ""));
                    }
                }

                // Same fallback rule as the other counts and types.
                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase("")) {
                    params.put("iType", pidDta._Resp.iType);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_i_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_i_type&^%_MS", ""));
                    }
                }

                // NmPoints, qScore and the error fields are copied without any fallback, so a null
                // from the capture is stored as null in the map.
                params.put("NmPoints", pidDta._Resp.nmPoints);

                // Same fallback rule as fCount.
                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase("")) {
                    params.put("pCount", pidDta._Resp.pCount);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_count&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_count&^%_MS", ""));
                    }
                }

                // Same fallback rule as fCount.
                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase("")) {
                    params.put("pType", pidDta._Resp.pType);
                } else {
                    if (deviceName.equalsIgnoreCase("MANTRA")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("mantra_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("PRECESION")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("precision_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("SECUGEN")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("secugen_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("TATVIK")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("tatvik_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("STARTEK")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_p_type&^%_MS", ""));
                    } else if (deviceName.equalsIgnoreCase("NEXTBIOMETRICS")) {
                        params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("NEXT_p_type&^%_MS", ""));
                    }
                }

                params.put("qScore", pidDta._Resp.qScore);
                params.put("errInfo", pidDta._Resp.errInfo);
                params.put("errorCode", pidDta._Resp.errCode);
            } catch (Exception e) {
                // Errors here are only printed, not logged to Crashlytics, and the request still
                // goes out with the fields gathered so far.
                e.printStackTrace();
            }


        } catch (Exception e) {
            // Returning here means a broken base map is never posted.
            Crashlytics.logException(e);
            return;
        }


        try {
            // Looks for the device serial under either the "srno" or the "serialNo" name, ignoring
            // case. If both appear, the later entry overwrites the earlier one. If neither
            // appears, srNo is simply not sent. A null parameter list or name throws to the outer
            // catch, which skips the server call.
            for (int i = 0; i < pidDta._DeviceInfo.add_info.params.size(); i++) {
                if (pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("srno")
                        || pidDta._DeviceInfo.add_info.params.get(i).name.equalsIgnoreCase("serialNo")) {
                    params.put("srNo", pidDta._DeviceInfo.add_info.params.get(i).value);
                }
            }


            // These keys are sent blank so the common transaction endpoint receives its full field
            // set. Repeating a key only overwrites it with the same empty value.
            try {
                // MS marks this as a mini statement on the shared transaction URL.
                params.put("transType", "MS");
                params.put("spiceTid ", "");
                params.put("ipAddress", "");
                params.put("ctCode", "");
                params.put("fingerData", "");
                params.put("stan", "");
                params.put("uses", "");
                params.put("ts", "");
                params.put("isVoidTxn", "");
                params.put("time", "");
                params.put("date", "");
                params.put("dateTime", "");
                params.put("stan", "");
                params.put("terminalId", "");
                params.put("fingerData", "");
                params.put("deviceSerial", "");
                params.put("deviceModel", "");
                params.put("deviceMake", "");
                params.put("rrn", "");
                params.put("postalCode", "");
                params.put("action", "");
                params.put("sessionId", "");
                params.put("uniqueRequestId", "");
                params.put("rblDeviceId", "");
                params.put("pinCode", "");
                params.put("merchantPin", "");
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            // RESPONSE_MINI is the tag passed with the call so the reply can be told apart from
            // other requests on the common URL.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_MINI);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Builds the mini statement request from an Aratek PID capture and posts it to the common AEPS
     * transaction URL. Any exception in the outer block, such as a null PID section or a null mc,
     * goes to Crashlytics and no request is sent.
     */
    public void getParamsforBalanceAratek(PidDataAratek pidDta, String sDevName) {
        try {
            // Analytics is wrapped in its own try block so a tracking failure cannot stop the
            // transaction.
            MudraApplication.setGoogleEvent("Mini_S_Mantra EKYC Mini statement", "Fetched", "EKYC Mini statement");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // The base map comes from the shared AEPS device-info helper, keyed by the trimmed
            // mobile number. The keys put below override any that the helper already set.
            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            // The Aadhaar number and the PID data block (see "data" below) are encrypted with the
            // same key from CommonUtility.getEncKey().
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", pidDta._Data.type);
            params.put("udf1", CommonUtility.getAuth());
            params.put("hmac", pidDta._Hmac.trim());
            // ci is passed through convertToEnglishDigits before it is sent. The Evolute path does
            // the same.
            params.put("ci", CommonUtility.convertToEnglishDigits(pidDta._Skey.ci.toString()));
            params.put("rdsId", pidDta._DeviceInfo.rdsId);
            params.put("skey", pidDta._Skey.value);
            params.put("rdsVer", pidDta._DeviceInfo.rdsVer);
            params.put("dpid", pidDta._DeviceInfo.dpId);
            params.put("dc", pidDta._DeviceInfo.dc);
            params.put("mi", pidDta._DeviceInfo.mi);
            params.put("mc", pidDta._DeviceInfo.mc.trim());
            params.put("udc", pidDta._DeviceInfo.dc);
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("data", CommonUtility.encryptData(pidDta._Data.value, CommonUtility.getEncKey()));
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));



            // Values missing from the PID response fall back to the ones stored for the device
            try {
                // This uses the fragment's pidDataBlock field, not a value taken from pidDta.
                params.put("pidBlock", pidDataBlock);
                // A null or empty value from the device counts as missing. If no stored value
                // exists either, the key is sent as an empty string.
                if (pidDta._Resp.fCount != null && !pidDta._Resp.fCount.equalsIgnoreCase(""))
                    params.put("fCount", pidDta._Resp.fCount);
                else
                    params.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_count&^%_MS", ""));

                if (pidDta._Resp.fType != null && !pidDta._Resp.fType.equalsIgnoreCase(""))
                    params.put("fType", pidDta._Resp.fType);
                else
                    params.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_finger_type&^%_MS", ""));

                if (pidDta._Resp.iCount != null && !pidDta._Resp.iCount.equalsIgnoreCase(""))
                    params.put("iCount", pidDta._Resp.iCount);
                else
                    params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_count&^%_MS", ""));

                if (pidDta._Resp.iType != null && !pidDta._Resp.iType.equalsIgnoreCase(""))
                    params.put("iType", pidDta._Resp.iType);
                else
                    params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_i_type&^%_MS", ""));
                // NmPoints, qScore, errInfo and errorCode are copied without a fallback, so they
                // may be null. HashMap accepts null values.
                params.put("NmPoints", pidDta._Resp.nmPoints);


                if (pidDta._Resp.pCount != null && !pidDta._Resp.pCount.equalsIgnoreCase(""))
                    params.put("pCount", pidDta._Resp.pCount);
                else
                    params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_count&^%_MS", ""));

                if (pidDta._Resp.pType != null && !pidDta._Resp.pType.equalsIgnoreCase(""))
                    params.put("pType", pidDta._Resp.pType);
                else
                    params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("ARATEK_p_type&^%_MS", ""));


                params.put("qScore", pidDta._Resp.qScore);
                params.put("errInfo", pidDta._Resp.errInfo);
                params.put("errorCode", pidDta._Resp.errCode);
                // srNo and udc both carry the device's dc value.
                params.put("srNo", pidDta._DeviceInfo.dc);
            } catch (Exception ex) {
                // A failure here stops the remaining biometric fields from being added. The
                // request is still sent below with whatever was already put.
                ex.printStackTrace();
            }




            try {
                // Mini statement requests use transType "MS" and requestApp "SM". The remaining
                // keys are always sent as empty strings.
                params.put("transType", "MS");
                params.put("spiceTid ", "");
                params.put("ipAddress", "");
                params.put("ctCode", "");
                params.put("fingerData", "");
                params.put("stan", "");
                params.put("uses", "");
                params.put("ts", "");
                params.put("isVoidTxn", "");

                params.put("time", "");
                params.put("date", "");
                params.put("dateTime", "");
                // A repeated put on the same key replaces the earlier entry. The map keeps a
                // single value for each key.
                params.put("stan", "");

                params.put("terminalId", "");
                params.put("fingerData", "");
                params.put("deviceSerial", "");
                params.put("deviceModel", "");
                params.put("deviceMake", "");
                params.put("rrn", "");
                params.put("postalCode", "");
                params.put("action", "");
                params.put("sessionId", "");
                params.put("uniqueRequestId", "");
                params.put("rblDeviceId", "");
                params.put("pinCode", "");
                params.put("merchantPin", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }



            // This runs even if either inner try block failed part way.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_MINI);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Builds the same mini statement request from Evolute capture values passed in as strings.
     * iCount, iType, pCount and pType always come from stored preferences, never from the
     * arguments. The other biometric fields come only from the arguments.
     */
    public void getParamsforBalanceEvolute(String hmac,String ci,String rdsId,String skey,String pid,String dpId,
                                           String rdsVer, String dc, String mi, String mc, String type,String srNo,String errInfo,
                                            String errCode,
                                            String fType, String fCount, String nmPoints, String qScore, String pidBlock) {

        try {
            MudraApplication.setGoogleEvent("Mini_S- Evolute EKYC Mini stat", "Fetched", "EKYC Mini stat");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            HashMap<String, Object> params = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext,mobileNo.getText().toString().trim());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            params.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            params.put("resentCount", "1");
            params.put("voidTxn", "false");
            params.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            params.put("bankName", selectedBankID);
            params.put("amount", "");
            params.put("bav", "FPD");
            params.put("type", type);
            params.put("udf1", CommonUtility.getAuth());
            params.put("hmac", hmac);
            params.put("ci", CommonUtility.convertToEnglishDigits(ci));
            params.put("rdsId", rdsId);
            params.put("skey", skey);
            params.put("rdsVer", rdsVer);
            params.put("dpid", dpId);
            params.put("dc", dc);
            params.put("mi", mi);
            // A null mc throws here, so the outer catch runs and no request is sent.
            params.put("mc", mc.trim());
            params.put("udc", dc);
            params.put("requestApp", "SM");
            params.put("aepsTransValue", aadhaarSelectedValue);
            params.put("digitalId", digitalId);
            params.put("dldAadhaarFound", dldAadhaarFound);
            params.put("data", CommonUtility.encryptData(pid, CommonUtility.getEncKey()));
            params.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));
            // srNo is taken from its own argument here, unlike the Aratek path, which reuses dc.
            params.put("srNo", srNo);

            try {
                params.put("pidBlock", pidBlock);
                params.put("fCount", fCount);
                params.put("fType", fType);
                params.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_count&^%_MS", ""));
                params.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_i_type&^%_MS", ""));
                params.put("NmPoints", nmPoints);

                params.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_count&^%_MS", ""));
                params.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("evolute_p_type&^%_MS", ""));
                params.put("qScore", qScore);
                params.put("errInfo", errInfo);
                params.put("errorCode", errCode);
            } catch (Exception ex) {
                ex.printStackTrace();
            }



            try {
                params.put("transType", "MS");
                params.put("spiceTid", "");
                params.put("ipAddress", "");
                params.put("ctCode", "");
                params.put("fingerData", "");
                params.put("stan", "");
                params.put("uses", "");
                params.put("ts", "");
                params.put("isVoidTxn", "");

                params.put("time", "");
                params.put("date", "");
                params.put("dateTime", "");
                params.put("stan", "");

                params.put("terminalId", "");
                params.put("fingerData", "");
                params.put("deviceSerial", "");
                params.put("deviceModel", "");
                params.put("deviceMake", "");
                params.put("rrn", "");
                params.put("postalCode", "");
                params.put("action", "");
                params.put("sessionId", "");
                params.put("uniqueRequestId", "");
                params.put("rblDeviceId", "");
                params.put("pinCode", "");
                params.put("merchantPin", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // This runs even if the biometric or filler blocks failed part way.
            serverCall(params, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_MINI);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the mini statement request from a Morpho capture and posts it to
     * AEPS_COMMON_TRANS_URL with RESPONSE_MINI as the tag. Any exception before serverCall is
     * logged and the request is dropped, so the caller gets no response callback.
     */
    public void getParamsforBalanceMorpho(PidDataMorpho piData) {
        try {
            MudraApplication.setGoogleEvent("Mini_S_Morpho EKYC Balance Enquiry", "Fetched", "EKYC Balance Enquiry");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> paramsData;

            // The base parameter map is built from the customer mobile number as typed, trimmed;
            // the fields below are added to or override it.
            paramsData = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, mobileNo.getText().toString().trim());
            paramsData.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
            // freshnessFactor is read from preferences here, while login sends the current time in
            // milliseconds.
            paramsData.put("freshnessFactor", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, ""));
            paramsData.put("csrId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.CSR_ID, ""));
            // A mini statement has no amount, so amount is sent empty.
            paramsData.put("resentCount", "1");
            paramsData.put("voidTxn", "false");
            // The Aadhaar number goes out encrypted with the same key as the biometric data below,
            // untrimmed as typed.
            paramsData.put("aadhaarNumber", CommonUtility.encryptData(aid_no.getText().toString(), CommonUtility.getEncKey()));
            paramsData.put("bankName", selectedBankID);
            paramsData.put("amount", "");
            paramsData.put("bav", "FPD");
            paramsData.put("type", piData.getDataEncData().getType());
            paramsData.put("udf1", CommonUtility.getAuth());
            paramsData.put("hmac", piData.getHmac());
            paramsData.put("ci", CommonUtility.convertToEnglishDigits(piData.getDataSkey().getCi().toString()));
            paramsData.put("rdsId", piData.getDataDeviceInfo().getRdsid());
            paramsData.put("skey", piData.getDataSkey().getSkeyValue());
            paramsData.put("rdsVer", piData.getDataDeviceInfo().getRdsver());
            paramsData.put("dpid", piData.getDataDeviceInfo().getDpId());
            paramsData.put("dc", piData.getDataDeviceInfo().getDc());
            paramsData.put("mi", piData.getDataDeviceInfo().getMi());
            // getMc() is trimmed but not null-checked, so a null here ends the outer try and no
            // request is sent.
            paramsData.put("mc", piData.getDataDeviceInfo().getMc().trim());
            paramsData.put("udc", piData.getDataDeviceInfo().getDc());
            paramsData.put("requestApp", "SM");
            paramsData.put("aepsTransValue", aadhaarSelectedValue);
            paramsData.put("digitalId", digitalId);
            paramsData.put("dldAadhaarFound", dldAadhaarFound);
            paramsData.put("data", CommonUtility.encryptData(piData.getDataEncData().getEncDataValue(), CommonUtility.getEncKey()));
            paramsData.put("agre", PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", ""));

            // PID block details; saved values are used where the capture left them empty
            try {
                paramsData.put("pidBlock", pidDataBlock);
                if (piData.getPidDataResponse().getfCount() != null && !piData.getPidDataResponse().getfCount().equalsIgnoreCase("")) {
                    paramsData.put("fCount", piData.getPidDataResponse().getfCount());
                } else {
                    paramsData.put("fCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_count&^%_MS", ""));
                }
                if (piData.getPidDataResponse().getfType() != null && !piData.getPidDataResponse().getfType().equalsIgnoreCase("")) {
                    paramsData.put("fType", piData.getPidDataResponse().getfType());
                } else {
                    // Each of fCount, fType, iCount, iType, pCount and pType follows the same
                    // rule: the captured value wins when it is non-null and non-empty, otherwise
                    // the saved "_MS" preference is sent, and that falls back to "" when nothing
                    // was saved.
                    paramsData.put("fType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_finger_type&^%_MS", ""));
                }
                if (piData.getPidDataResponse().getiCount() != null && !piData.getPidDataResponse().getiCount().equalsIgnoreCase("")) {
                    paramsData.put("iCount", piData.getPidDataResponse().getiCount());
                } else {
                    paramsData.put("iCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_count&^%_MS", ""));
                }
                if (piData.getPidDataResponse().getiType() != null && !piData.getPidDataResponse().getiType().equalsIgnoreCase("")) {
                    paramsData.put("iType", piData.getPidDataResponse().getiType());
                } else {
                    paramsData.put("iType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_i_type&^%_MS", ""));
                }
                paramsData.put("NmPoints", piData.getPidDataResponse().getNmPoints());
                if (piData.getPidDataResponse().getpCount() != null && !piData.getPidDataResponse().getpCount().equalsIgnoreCase("")) {
                    paramsData.put("pCount", piData.getPidDataResponse().getpCount());
                } else {
                    paramsData.put("pCount", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_count&^%_MS", ""));
                }
                if (piData.getPidDataResponse().getpType() != null && !piData.getPidDataResponse().getpType().equalsIgnoreCase("")) {
                    paramsData.put("pType", piData.getPidDataResponse().getpType());
                } else {
                    paramsData.put("pType", PreferenceManager.getDefaultSharedPreferences(mContext).getString("morpho_p_type&^%_MS", ""));
                }

                paramsData.put("qScore", piData.getPidDataResponse().getqScore());
                paramsData.put("errInfo", piData.getPidDataResponse().getErrInfo());
                paramsData.put("errorCode", piData.getPidDataResponse().getErrCode());
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Only an entry named "srno" (case ignored) becomes srNo; if several match, the last
            // one wins, and if none match srNo is absent from the request.
            for (int i = 0; i < piData.getDataDeviceInfo().getAdd_info().params.size(); i++) {
                if (piData.getDataDeviceInfo().getAdd_info().params.get(i).name.equalsIgnoreCase("srno")) {
                    paramsData.put("srNo", piData.getDataDeviceInfo().getAdd_info().params.get(i).value);
                }
            }
            // errorCode is written again here, outside the guarded block, so it reaches the
            // request even when the PID block above stopped early.
            paramsData.put("errorCode", piData.getPidDataResponse().getErrCode());

            // Keys put here replace any earlier value with the same name, so none of these may
            // collide with a field already set above.
            try {
                paramsData.put("transType", "MS");
                paramsData.put("spiceTid ", "");
                paramsData.put("ipAddress", "");
                paramsData.put("ctCode", "");
                paramsData.put("fingerData", "");
                paramsData.put("stan", "");
                paramsData.put("uses", "");
                paramsData.put("ts", "");
                paramsData.put("isVoidTxn", "");
                paramsData.put("time", "");
                paramsData.put("date", "");
                paramsData.put("dateTime", "");
                paramsData.put("stan", "");
                paramsData.put("terminalId", "");
                paramsData.put("fingerData", "");
                paramsData.put("deviceSerial", "");
                paramsData.put("deviceModel", "");
                paramsData.put("deviceMake", "");
                paramsData.put("rrn", "");
                paramsData.put("postalCode", "");
                paramsData.put("action", "");
                paramsData.put("sessionId", "");
                paramsData.put("uniqueRequestId", "");
                paramsData.put("rblDeviceId", "");
                paramsData.put("pinCode", "");
                paramsData.put("merchantPin", "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            serverCall(paramsData, Constants.AEPS_COMMON_TRANS_URL, Common.RESPONSE_MINI);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Logs in the CSR against the loginV1 endpoint; the response arrives tagged
     * RESPONSE_AEPS_LOGIN. The base map uses the logged-in user's saved mobile number, not the
     * customer's.
     */
    public void getParamsforLogin(String csrID, String csrPassword) {
        try {
            MudraApplication.setGoogleEvent("Mini_S- Mantra AEPS Login", "Fetched", "AEPS Login");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> paramsData;

            paramsData = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            paramsData.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

            paramsData.put("csrId", csrID);
            paramsData.put("csrPassword", csrPassword);
            // The current time in milliseconds is sent on every call, so two logins never share a
            // freshnessFactor unless they fall in the same millisecond.
            paramsData.put("freshnessFactor", String.valueOf(System.currentTimeMillis()));
            paramsData.put("udf1", CommonUtility.getAuth());
            paramsData.put("requestApp", "SM");
            paramsData.put("aepsTransValue", aadhaarSelectedValue);
            paramsData.put("digitalId", digitalId);
            paramsData.put("dldAadhaarFound", dldAadhaarFound);
            serverCall(paramsData, Constants.AEPS_CORE_URL + "rbl/loginV1", Common.RESPONSE_AEPS_LOGIN);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks the server to send the receipt SMS for the transaction identified by rrn to the
     * customer mobile held in mobNo; smsConsent is always "Y".
     */
    public void getParamsforReceipt(String rrn) {

        try {
            MudraApplication.setGoogleEvent("Mini_S- Mini stat send sms", "Fetched", "Mini stat send sms");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> paramsData;

            paramsData = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPS(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));
            paramsData.put("custRmks", "");
            paramsData.put("custEmail", "");
            // mobNo defaults to "", so the request then carries no customer number.
            paramsData.put("custMno", mobNo);
            paramsData.put("transId", rrn);
            paramsData.put("token", CommonUtility.getAuth());
            paramsData.put("udf3", "RBL");
            paramsData.put("smsConsent", "Y");
            paramsData.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));

            serverCall(paramsData, Constants.CORE_URL_OTP_TEMP + "aeps/trans/ack", Common.RESPONSE_RECEIPT);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns true below API 23 and when context or permissions is null, without checking
     * anything; otherwise false as soon as one permission is not granted. An empty permission list
     * gives true.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Binds every view and listener for the screen. mContext must already hold the hosting
     * NewAepsActivity, because several steps cast it to that class. A failure anywhere in the
     * outer try skips the rest of that setup, but the consent checkbox block further down still
     * runs.
     */
    public void initViews(View rootView) {


        try {
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            amount = (EditText) rootView.findViewById(R.id.transaction_amt);
            mobileNo = rootView.findViewById(R.id.mobileNo);
            aid_no = rootView.findViewById(R.id.aid_no);
            btnStartCapture = rootView.findViewById(R.id.btnStartCapture);
            txtSelectBank = rootView.findViewById(R.id.txtSelectBank);
            mobleNumberTick = rootView.findViewById(R.id.mobleNumberTick);
            aadhaarNumberTick = rootView.findViewById(R.id.aadhaarNumberTick);
            gotoHistory = rootView.findViewById(R.id.gotoHistory);
            imgBankLogo = rootView.findViewById(R.id.imgBankLogo);
            ll_cardamount = (RelativeLayout) rootView.findViewById(R.id.ll_cardamount);
            viewView = rootView.findViewById(R.id.viewView);
            bankLayoutOne = (LinearLayout) rootView.findViewById(R.id.bankLayoutOne);
            bankLayoutTwo = (LinearLayout) rootView.findViewById(R.id.bankLayoutTwo);
            bankLayoutThree = (LinearLayout) rootView.findViewById(R.id.bankLayoutThree);
            bankLayoutFour = (LinearLayout) rootView.findViewById(R.id.bankLayoutFour);
            bankLayoutFive = (LinearLayout) rootView.findViewById(R.id.bankLayoutFive);
            bankService = (LinearLayout) rootView.findViewById(R.id.bankService);
            imgBankOne = (ImageView) rootView.findViewById(R.id.imgBankOne);
            imgBankTwo = (ImageView) rootView.findViewById(R.id.imgBankTwo);
            imgBankThree = (ImageView) rootView.findViewById(R.id.imgBankThree);
            imgBankFour = (ImageView) rootView.findViewById(R.id.imgBankFour);
            imgBankFive = (ImageView) rootView.findViewById(R.id.imgBankFive);
            ivScanAddhaar = (ImageView) rootView.findViewById(R.id.ivScanAddhaar);
            txtAdvisory=(TextView)rootView.findViewById(R.id.txtAdvisory) ;

            txtBanknameOne = (TextView) rootView.findViewById(R.id.txtBanknameOne);
            txtBanknameTwo = (TextView) rootView.findViewById(R.id.txtBanknameTwo);
            txtBanknameThree = (TextView) rootView.findViewById(R.id.txtBanknameThree);
            txtBanknameFour = (TextView) rootView.findViewById(R.id.txtBanknameFour);
            txtBanknameFive = (TextView) rootView.findViewById(R.id.txtBanknameFive);

            btnDigitalId = rootView.findViewById(R.id.tvDigitalTd);
            String isDigiId = PreferenceManager.getDefaultSharedPreferences(mContext).getString("DIGI_ID_AEPS_FLAG", "");
            if (isDigiId != null && isDigiId.equalsIgnoreCase("Y")) {
                //VISIBLE
                btnDigitalId.setVisibility(View.VISIBLE);
                // The preference defaults to true, so getWhichFragment is called only once
                // something has stored false.
                boolean isFromMain = pref.getBoolean("dacs_tutorial_key", true);
                if (!isFromMain) {
                    ((NewAepsActivity) mContext).getWhichFragment();
                }
            } else {
                //GONE
                btnDigitalId.setVisibility(View.GONE);
            }

            tvDigViganForm = rootView.findViewById(R.id.tvDigViganForm);
            tvClearDigitalId = rootView.findViewById(R.id.tvClearDigitalId);
            btnDigitalId.setOnClickListener(this);
            tvClearDigitalId.setOnClickListener(this);

            selectedLayout = (LinearLayout) rootView.findViewById(R.id.selectedLayout);
            popularBankLayout = (LinearLayout) rootView.findViewById(R.id.popularBankLayout);
            txtSelectedBank = (TextView) rootView.findViewById(R.id.txtSelectedBank);
            change_rel = (RelativeLayout) rootView.findViewById(R.id.change_rel);
            imgBank = (ImageView) rootView.findViewById(R.id.imgBank);
            imgServiceNotAvail = rootView.findViewById(R.id.imgServiceNotAvail);
            llSpinner = rootView.findViewById(R.id.llSpinner);
            selectedBankNameNew = (TextView) rootView.findViewById(R.id.selectedBankNameNew);
            bankImg = (ImageView) rootView.findViewById(R.id.bankImg);
            aadhaarTxt = (TextView) rootView.findViewById(R.id.aadhaarTxt);
            imgScanQr = (FrameLayout) rootView.findViewById(R.id.imgScanQr);
            tilAadhaarNumber = (TextInputLayout) rootView.findViewById(R.id.tilAadhaarNumber);
            aadhaarHintTxt = rootView.findViewById(R.id.aadhaarHintTxt);
            displayValueEdt = rootView.findViewById(R.id.displayValueEdt);
            constraintToolTip = (RelativeLayout) rootView.findViewById(R.id.constraintToolTip);
            tvTips = (TextView) rootView.findViewById(R.id.tvTips);

            try {
                llSpinner.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, BankListActivity.class);
                        intent.putExtra("SERVICE_TYPE", "MS");
                        // The bank picker is asked for mini statement ("MS") banks. Its result
                        // returns to this fragment with request code 101.
                        startActivityForResult(intent, 101);
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The logo is loaded only when the flag is "Y". It uses the options field as it
                // stands at this point.
                if (pref.getString("aeps_bank_logo_flag","").equalsIgnoreCase("Y")){
                    setGlideImage(pref.getString("aeps_bank_logo",""),imgBankLogo,options);
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            // English uses the English history icon, and Hindi or Marathi use the Hindi one. Any
            // other stored language leaves the layout's default image.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_history);
            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF) ||
                    pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.MARATHI_PREF)) {
                gotoHistory.setImageResource(R.drawable.fab_hin);
            }

            try {
                recyclerViewOffers = rootView.findViewById(R.id.recyclerViewOffers);
                // A string set has no defined order, so which offer is checked first can vary
                // between runs.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_bal_OFFERS", null) != null) {
                    Set<String> values = PreferenceManager.getDefaultSharedPreferences(mContext).getStringSet("aeps_bal_OFFERS", null);
                    getOffers = new ArrayList<>();
                    getOffers.addAll(values);
                }

                if (getOffers != null && getOffers.size() > 0) {
                    // If the first offer is an empty string, no adapter is set, yet the list stays
                    // visible.
                    if (getOffers.get(0).length() > 0) {
                        recyclerViewOffers.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));

                        adap = new OffersSpecificServiceAdapter(mContext, getOffers, "Balance enquiry offer");
                        adap.setHasStableIds(true);
                        recyclerViewOffers.setAdapter(adap);

                    }
                } else {
                    recyclerViewOffers.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            outLay = (RelativeLayout) rootView.findViewById(R.id.outLay);
            serviceFeasiblity = (TextView) rootView.findViewById(R.id.serviceFeasiblity);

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

            String isMinisatementAvailable = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_ms_enabled", "");
            String aeps_message = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_ms_message", "");
            // Only "Y" enables the service. An empty or other value hides the form and shows the
            // stored message instead. showCaptureButton records this choice for the text watchers
            // below.
            if (isMinisatementAvailable != null && isMinisatementAvailable.equalsIgnoreCase("Y")) {
                outLay.setVisibility(View.GONE);
                bankService.setVisibility(View.VISIBLE);
                gotoHistory.setVisibility(View.GONE);
                btnStartCapture.setVisibility(View.VISIBLE);
                showCaptureButton = true;

                try {
                    MudraApplication.setGoogleEvent("Mini_S available", "AEPS", "Mini_S available");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                bankService.setVisibility(View.GONE);
                gotoHistory.setVisibility(View.GONE);
                btnStartCapture.setVisibility(View.GONE);
                outLay.setVisibility(View.VISIBLE);
                showCaptureButton = false;

                try {
                    MudraApplication.setGoogleEvent("Mini_S Not available", "AEPS", "Mini_S Not available");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                outLay.setVisibility(View.VISIBLE);
                serviceFeasiblity.setText(aeps_message);
            }

            //Feature code for Device list
            try {
                try {
                    bindingLL = (LinearLayout) rootView.findViewById(R.id.bindingLL);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    bindingText = (TextView) rootView.findViewById(R.id.bindingText);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    bindingLL.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            try {
                                MudraApplication.setGoogleEvent("Binded device list screen from MS", "Binded device list screen", "Binded device list screen");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                // commit() writes synchronously, so both values are stored before
                                // MyDeviceListActivity starts.
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                            } catch (Exception e) {
                                try {
                                    Crashlytics.logException(e);
                                }catch (Exception ignore){

                                }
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

            try {
                // The advisory preference is pipe-separated. Field 0 is the "Y" flag, 1 is the
                // HTML label, 2 is the page URL loaded in the dialog, and 3 is the PDF download
                // URL. An empty preference splits to a single empty field, so the flag check fails
                // and the label stays hidden.
                advisoryTextList = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text","").split("\\|");

                if (advisoryTextList!=null && advisoryTextList.length>0) {
                    if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                        txtAdvisory.setVisibility(View.VISIBLE);
                        // If the flag is "Y" but field 1 is missing, this throws into the catch
                        // below. The click listener is then never attached.
                        txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                    }

                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        try {
                            MudraApplication.setGoogleEvent("Mini_S- Advisory text clicked", "Clicked", " Advisory text clicked");
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        LayoutInflater inflater = ((NewAepsActivity) mContext).getLayoutInflater();
                        View dialogView = inflater.inflate(R.layout.advisory_text_layout, null);
                        builder.setView(dialogView);

                        WebView webViewAdvisory=dialogView.findViewById(R.id.webViewAdvisory);

                        Button btnDownloadAdvisory=dialogView.findViewById(R.id.btnDownloadAdvisory);
                        ProgressBar progressBarweb=dialogView.findViewById(R.id.progressBarweb);

                        ImageView imgCross=dialogView.findViewById(R.id.imgCross);



                        final AlertDialog alertAdvisory = builder.create();

                        if (alertAdvisory != null) {
                            int width = getResources().getDisplayMetrics().widthPixels;

                            // The dialog is sized to 95% of the screen width. For example, 1080 px
                            // becomes 1026 px. The transparent background lets the layout's own
                            // shape show.
                            alertAdvisory.getWindow().setLayout((int) (width * 0.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            alertAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        }

                        alertAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

                        alertAdvisory.show();

                        webViewAdvisory.setWebViewClient(new WebViewClient() {
                            @Override
                            public void onPageFinished(WebView view, String url) {
                                try {
                                    if (progressBarweb!=null)
                                        progressBarweb.setVisibility(View.GONE);
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                try {
                                    if (progressBarweb!=null)
                                        progressBarweb.setVisibility(View.VISIBLE);
                                }catch (Exception e){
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
                                            getString(R.string.cancel),accepted -> {
                                                if (accepted) {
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
                                    if (progressBarweb!=null)
                                        progressBarweb.setVisibility(View.VISIBLE);
                                    view.loadUrl(url);

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                return true;



                            }
                        });

                        try {

                            // A missing field 2 throws ArrayIndexOutOfBounds here, not null. It is
                            // caught, and the dialog opens with an empty WebView.
                            if (MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[2]!=null)
                                webViewAdvisory.loadUrl(MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[2]);
                        }catch (Exception e){
                            Crashlytics.logException(e);
                        }

                        btnDownloadAdvisory.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_S_Advisory text download", "Clicked", " Advisory text download");
                                }catch (Exception e){
                                    Crashlytics.logException(e);
                                }
                                // The download needs field 3 of the advisory preference to be
                                // present.
                                Uri source = Uri.parse(MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[3]);
                                // Make a new request pointing to the advisory's url
                                DownloadManager downloadmanager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(source);
                                // download via WIFI or mobile data
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                // let this downloaded file be scanned by MediaScanner - so that it can
                                // show up in Gallery app, for example.
                                request.setTitle("AEPS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // The file is saved in the public Downloads folder under the name
                                // "Aeps Advisory". The title only labels the notification.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,"Aeps Advisory");
                                request.setMimeType("application/pdf");
                                // queue the downloaded file to DownloadManager
                                downloadmanager.enqueue(request);
                                alertAdvisory.dismiss();
                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();

                            }
                        });

                        imgCross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                alertAdvisory.dismiss();

                            }
                        });
                    }
                });
            }
            }catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                mobileNo.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View view, boolean hasFocus) {
                        // The tooltip logic runs only while the executed flag is false. The first
                        // focus sets it, so every later focus change on the mobile field just
                        // hides the tip.
                        if (!MiniStatementFragment.this.isExecuted) {
                            if (hasFocus) {
                                MiniStatementFragment.setExecuted(MiniStatementFragment.this, true);
                                try {
                                    String toolTipJson = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
                                    String payload = new JSONObject(toolTipJson).optString("payload");
                                    String tipFlagJson = new JSONObject(payload).optString("aepswhatsAppTipFlag");
                                    JSONObject tipObject = new JSONObject(tipFlagJson);
                                    String visibilityFlag = tipObject.optString("visibilityFlag");
                                    if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                                        String counter = tipObject.optString("counter");
                                        String multiplier = tipObject.optString("multiplier");
                                        String localCount = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_local_count_tip", "1");
                                        // localCount starts at "1" and goes up by one on each
                                        // first focus while the flag is "Y". With counter=3 and
                                        // multiplier=5, the tip shows at counts 1, 2, 3, 5, 10 and
                                        // so on, and stays hidden at 4, 6 to 9, 11 and so on. A
                                        // multiplier of "0" or non-numeric JSON throws here, and
                                        // the catch below hides the tip.
                                        int remainder = Integer.parseInt(localCount) % Integer.parseInt(multiplier);
                                        // show the tip for the first "counter" times, then every "multiplier"-th time
                                        if (Integer.parseInt(localCount) > Integer.parseInt(counter) && remainder != 0) {
                                            MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                                        } else {
                                            MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.VISIBLE);
                                            String pointerDisplay = PreferenceManager.getDefaultSharedPreferences(mContext)
                                                    .getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)
                                                    ? tipObject.optString("pointerDisplayHindi")
                                                    : tipObject.optString("pointerDisplay");
                                            JSONArray tips = new JSONArray(pointerDisplay);
                                            // An empty tips array makes nextInt(0) throw. The
                                            // outer catch then hides the tooltip, and the counter
                                            // is not advanced for that focus.
                                            String tip = (String) tips.get(new Random().nextInt(tips.length()));
                                            MiniStatementFragment.getTvTips(MiniStatementFragment.this).setText("" + Html.fromHtml(tip));
                                            try {
                                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Tooltip shown", "Clicked", "Tooltip shown");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                        // The counter advances whether or not the tip was shown,
                                        // so the count follows focus events, not displays.
                                        int nextCount = Integer.parseInt(localCount) + 1;
                                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("aeps_local_count_tip", String.valueOf(nextCount)).commit();
                                    } else {
                                        MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                                    Crashlytics.logException(e);
                                }
                            } else {
                                MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                            }
                        } else {
                            MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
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
                        if (s.length() > 0) {
                            MiniStatementFragment.getConstraintToolTip(MiniStatementFragment.this).setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        mobileNo.getText().toString().trim();
                        // A mobile number counts as filled only when it has exactly 10 characters
                        // and does not start with 0.
                        if (s.length() == 10) {
                            if (s.toString().startsWith("0")) {
                                mobNumberFilled = false;
                            } else {
                                mobNumberFilled = true;
                                mobleNumberTick.setVisibility(View.VISIBLE);
                                if (aadhaarNumFilled && amountFilled && showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            mobNumberFilled = false;
                            mobleNumberTick.setVisibility(View.GONE);
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }
                        try {
                            ((NewAepsActivity) mContext).enteredMobileNumber = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            amount.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        if (s.length() > 0) {
                            // Any non-empty amount that does not start with 0 counts as filled. No
                            // numeric range is checked here.
                            if (s.toString().startsWith("0")) {
                                amountFilled = false;
                            } else {
                                amountFilled = true;
                                if (aadhaarNumFilled && mobNumberFilled && showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            amountFilled = false;
                            btnStartCapture.setVisibility(View.VISIBLE);
                        }
                        try {
                            ((NewAepsActivity) mContext).enteredAmount = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            imgScanQr.setOnClickListener(this);

            aid_no.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        // An Aadhaar number counts as filled only at exactly 12 characters that
                        // also pass the Verhoeff check digit. Focus then moves on to the mobile
                        // field.
                        if (s.length() == 12) {
                            if (VerhoeffAlgorithm.validateVerhoeff(s.toString())) {
                                // The keyboard is hidden only when the amount field is not on
                                // screen, since in that case there is nothing left to type after
                                // this field.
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
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        try {
                            ((NewAepsActivity) mContext).enteredAdharCard = s.toString();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }
            });

            try {
                View activityRootView = rootView.findViewById(R.id.scrollView);
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        Rect visibleFrame = new Rect();
                        activityRootView.getWindowVisibleDisplayFrame(visibleFrame);
                        int rootHeight = activityRootView.getRootView().getHeight();
                        // keyboard is considered open when it covers more than 15% of the screen
                        if (rootHeight - visibleFrame.bottom > rootHeight * 0.15) {
                            if (amountFilled && aadhaarNumFilled && mobNumberFilled) {
                                if (showCaptureButton) {
                                    btnStartCapture.setVisibility(View.VISIBLE);
                                    gotoHistory.setVisibility(View.GONE);
                                }
                            } else {
                                btnStartCapture.setVisibility(View.VISIBLE);
                                gotoHistory.setVisibility(View.GONE);
                            }
                        } else {
                            if (showCaptureButton) {
                                btnStartCapture.setVisibility(View.VISIBLE);
                            }
                            gotoHistory.setVisibility(View.GONE);
                            // When the keyboard closes, focus moves to the capture button so that
                            // no edit field keeps focus.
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
                createOperatorDB();
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }

            try {
                // Errors from loading the local bank list are dropped without logging.
                localBankList();
            } catch (Exception ignore) {
            }

        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        // Checkbox Code
        termsAndCond = (TextView) rootView.findViewById(R.id.terms_and_cond);
        // The checkbox is drawn from an image, and its state lives only in checkFlag. Each tap
        // toggles both the flag and the icon.
        termsCheck = (ImageView) rootView.findViewById(R.id.check_box);
        try {

            SpannableString spannableText = new SpannableString(Html.fromHtml(getString(R.string.aeps_consent_msg)));
            ClickableSpan clickableSpanProcess = new ClickableSpan() {
                @Override
                public void onClick(@NonNull View textView) {
                    try {

                        String hindi_consent  =  PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_hindi_consent", "");
                        String consent = "";
                        // Here the language defaults to English when unset, while the history icon
                        // check above defaults to Hindi. Both consents are always shown, with the
                        // selected language first, separated by a blank line.
                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                            consent = hindi_consent+ System.getProperty("line.separator")+System.getProperty("line.separator") + PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "");
                        } else {
                            consent = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_eng_consent", "")+ System.getProperty("line.separator")+System.getProperty("line.separator")+hindi_consent;
                        }
                        AlertManagerKt.showAlertDialog(mContext,
                                getString(R.string.customer_concent),
                                Html.fromHtml(consent),
                                getString(R.string.ok),
                                getString(R.string.agree_continue),
                                accepted -> {
                            return null;
                        });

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

            if (PreferenceManager.getDefaultSharedPreferences(mContext).
                    getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                // The link span covers fixed character offsets of the rendered consent text: 4 to
                // 15 in Hindi and 12 to 27 otherwise. If R.string.aeps_consent_msg changes, these
                // offsets must change too. Out-of-range offsets throw, the catch below runs, and
                // the consent text is never set.
                spannableText.setSpan(clickableSpanProcess, 4, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableText.setSpan(clickableSpanProcess, 12, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            termsAndCond.setText(spannableText);
            termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
            termsAndCond.setHighlightColor(Color.TRANSPARENT);

            termsCheck.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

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
    public void onActivityResult(int requestCode, int i, Intent intent) {
        switch (requestCode) {
            case 2:
                if (i == -1) {
                    try {
                        Bundle extras = intent.getExtras();
                        if (extras != null) {
                            String morphoPidDataXml = extras.getString("PID_DATA");
                            String dnc = extras.getString("DNC", "");
                            String dnr = extras.getString("DNR", "");
                            // A Morpho capture counts as usable only when both the not-connected
                            // (DNC) and not-registered (DNR) extras are empty. Otherwise this
                            // result is silently ignored.
                            if (dnc.isEmpty() && dnr.isEmpty()) {
                                try {
                                    pidDataMorpho = new Persister().read(PidDataMorpho.class, morphoPidDataXml);
                                    // An unparsable response, or one with no error code, stops
                                    // processing with no message to the user.
                                    if (pidDataMorpho == null || pidDataMorpho.getPidDataResponse() == null
                                            || pidDataMorpho.getPidDataResponse().getErrCode() == null) {
                                        return;
                                    }
                                    if (pidDataMorpho.getPidDataResponse().getErrCode().equalsIgnoreCase("0")) {
                                        // When no FFactor value is stored and the "RBL" popup flag
                                        // is set, the user has to log in first. The captured PID
                                        // block is then discarded and not sent.
                                        if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                                && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                            rblLoginPopup();
                                            Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                        // The raw PID XML is kept so the request built next can
                                        // include the original capture block.
                                        pidDataBlock = morphoPidDataXml;
                                        try {
                                            // The request is built a second time if the first
                                            // attempt throws. A second failure escapes to the
                                            // outer catch and is only logged.
                                            getParamsforBalanceMorpho(pidDataMorpho);
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                            getParamsforBalanceMorpho(pidDataMorpho);
                                        }
                                    } else {
                                        try {
                                            // An errInfo of "wi" gets its own message. Its dismiss
                                            // callback is handled by the generated lambda method.
                                            if (pidDataMorpho.getPidDataResponse().getErrInfo().equalsIgnoreCase("wi")) {
                                                try {
                                                    MudraApplication.setGoogleEvent("Mini_S_Morpho WI error code", "captured", "Morpho WI error code");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                AlertManagerKt.showAlertDialog(mContext, "", getString(R.string.morpho_error_wi),
                                                        () -> launchRdService());
                                            } else {
                                                try {
                                                    MudraApplication.setGoogleEvent("Mini_S_Morpho error code",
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
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                }
                break;

            // The result from the bank picker. It replaces the popular-banks grid with the chosen
            // bank and copies the IIN and name into the activity, where the rest of the flow reads
            // them.
            case 101:
                if (i == -1) {
                    try {
                        popularBankLayout.setVisibility(View.GONE);
                        selectedLayout.setVisibility(View.VISIBLE);
                        selectedBankID = intent.getStringExtra("BANK_IIN");
                        bankSelected = intent.getStringExtra("BANK_NAME");
                        // The nickname and enabled flag are updated only when a nickname is
                        // returned. Without one, the previous bank's values stay in place.
                        if (intent.getStringExtra("BANK_NICKNAME") != null) {
                            bankNickName = intent.getStringExtra("BANK_NICKNAME");
                            isBankEnabled = intent.getStringExtra("BANK_ISENABLED");
                        }
                        // An empty or missing logo is stored as "", so setGlideImage receives an
                        // empty string and not null.
                        if (intent.getStringExtra("BANK_LOGO") != null && !intent.getStringExtra("BANK_LOGO").equalsIgnoreCase("")) {
                            bankImage = intent.getStringExtra("BANK_LOGO");
                        } else {
                            bankImage = "";
                        }
                        txtSelectedBank.setText(bankSelected);
                        selectedBankNameNew.setText(bankSelected);
                        setGlideImage(bankImage, imgBank, optionBanks);
                        setGlideImage(bankImage, bankImg, optionBanks);

                        ((NewAepsActivity) mContext).selectedBankIIN = selectedBankID;
                        ((NewAepsActivity) mContext).selectedBankName = bankSelected;
                    } catch (Exception ec) {
                        Crashlytics.logException(ec);
                    }
                }
                break;

            // This is the device-info check that runs before a Morpho capture. DNC shows an error.
            // DNR uploads an error report, logs an event and shows the contact dialog. Only when
            // both are empty does the actual capture start.
            case 1002:
                try {
                    if (i == -1) {
                        try {
                            Bundle data = intent.getExtras();
                            if (data != null) {
                                data.getString("PID_DATA");
                                String dnc = data.getString("DNC", "");
                                String dnr = data.getString("DNR", "");
                                if (!dnc.isEmpty() || !dnr.isEmpty()) {
                                    if (!dnc.isEmpty()) {
                                        CommonUtility.showDialogError(mContext, dnc);
                                    } else if (!dnr.isEmpty()) {

                                        try {
                                            Intent upload = new Intent(mContext, UploadAWSData.class);
                                            upload.putExtra("ERROR_DESC", "Morpho not registered----" + dnc + "---" + dnr);
                                            upload.putExtra("UPLOAD_TYPE", "MORPHO");
                                            mContext.startService(upload);
                                        } catch (Exception a) {
                                            Crashlytics.logException(a);
                                        }
                                        try {
                                            MudraApplication.setGoogleEvent("Mini_S_Morpho device not registered", "Event captured", "Morpho device not registered");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        showMorphoContactDialog(mContext, getString(R.string.morpho_device_alert));
                                    }
                                } else {
                                    captureIntent();
                                }
                            }
                        } catch (Exception a) {
                            Crashlytics.logException(a);
                        }
                    }
                } catch (Exception b) {
                    Crashlytics.logException(b);
                }
                break;

            // This is the capture result for the MANTRA, TATVIK, STARTEK and NEXTBIOMETRICS
            // devices. The device name passed on comes from NewAepsActivity.deviceType, and any
            // other device type sends nothing.
            case 1001:
                if (i == -1) {
                    if (intent != null) {
                        try {
                            String presicionPidData = intent.getStringExtra("PID_DATA");
                            if (presicionPidData == null)
                                return;
                            try {
                                pidData = serializer.read(PidData.class, presicionPidData);
                                if (pidData == null)
                                    return;

                                // An errCode of "0" means the capture succeeded. Any other code
                                // shows errInfo as a toast.
                                if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                            && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                        rblLoginPopup();
                                        Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                    } else {
                                        pidDataBlock = presicionPidData;
                                        try {
                                            if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                                getParamsforBalance(pidData, "MANTRA");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                                getParamsforBalance(pidData, "TATVIK");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                                getParamsforBalance(pidData, "STARTEK");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                                try {
                                                    MudraApplication.setGoogleEvent("MS using next", "processed", "MS using next processed");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                            }
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                            if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                                getParamsforBalance(pidData, "MANTRA");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                                getParamsforBalance(pidData, "TATVIK");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                                getParamsforBalance(pidData, "STARTEK");
                                            } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                                try {
                                                    MudraApplication.setGoogleEvent("MS using next", "processed", "MS using next processed");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                            }
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // failures while handling the capture result are ignored
                            }
                        } catch (Exception ex) {
                            // failures while handling the capture result are ignored
                        }
                    }
                }
                break;
            // The Aratek capture result uses its own PID model class. Apart from that, it follows
            // the same steps as the generic capture result.
            case 1003:
                if (i == -1) {
                    if (intent != null) {
                        try {
                            String presicionPidData = intent.getStringExtra("PID_DATA");
                            if (presicionPidData == null)
                                return;
                            try {
                                pidDataAratek = serializer.read(PidDataAratek.class, presicionPidData);
                                if (pidDataAratek == null)
                                    return;

                                if (pidDataAratek._Resp.errCode.equalsIgnoreCase("0")) {
                                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                            && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                        rblLoginPopup();
                                        Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                    } else {
                                        pidDataBlock = presicionPidData;
                                        try {
                                            try {
                                                MudraApplication.setGoogleEvent("MS using Aratek", "processed", "MS using Aratek processed");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                        } catch (Exception ex) {
                                            Crashlytics.logException(ex);
                                            try {
                                                MudraApplication.setGoogleEvent("MS using Aratek", "processed", "MS using Aratek processed");
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                            getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                        }
                                    }
                                } else {
                                    Toast.makeText(mContext, pidDataAratek._Resp.errInfo, Toast.LENGTH_SHORT).show();
                                }
                            } catch (Exception e) {
                                // failures while handling the capture result are ignored
                            }
                        } catch (Exception ex) {
                            // failures while handling the capture result are ignored
                        }
                    }
                }
                break;

            // The device chosen in the device list is saved by name and MAC before the RD service
            // is contacted. connectRDservice relies on these fields.
            case 2323:
                if (i == -1) {
                    try {
                        glbDevname = intent.getStringExtra("DEVICENAME");
                        glbDevmac = intent.getStringExtra("DEVICEMAC");
                        connectRDservice();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                break;

            // The device-info extra is read and discarded. Only PID_DATA is used, and it is passed
            // to createAuthXMLRegistered.
            case 3434:
                if (i == -1) {
                    try {
                        intent.getStringExtra("DEVICE_INFO");
                        evoluteData = "";
                        if (intent.hasExtra("PID_DATA")) {
                            evoluteData = intent.getStringExtra("PID_DATA");
                            createAuthXMLRegistered(evoluteData);
                        }
                    } catch (Exception a) {
                        a.printStackTrace();
                    }
                }
                break;

            // This is the SECUGEN capture result. A parse failure leaves pidData unchanged, so the
            // check below can act on a pidData left over from an earlier capture.
            case 4445:
                if (i == -1) {
                    try {
                        String presicionPidData = intent.getStringExtra("PID_DATA");
                        Serializer simpleXmlSerializer = new Persister();
                        try {
                            pidData = simpleXmlSerializer.read(PidData.class, presicionPidData);
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                        if (pidData != null) {
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                        && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    pidDataBlock = presicionPidData;
                                    try {
                                        getParamsforBalance(pidData, "SECUGEN");
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                        getParamsforBalance(pidData, "SECUGEN");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                }
                break;

            // This is the Precision RD service info result. DNC is checked before DNR, and a
            // capture starts only when the parsed status is "Ready".
            case 3333:
                try {
                    String dnc = intent.getStringExtra("DNC");
                    String dnr = intent.getStringExtra("DNR");
                    intent.getStringExtra(this.DeviceINFO_KEY);
                    String rdServiceInfoXML = intent.getStringExtra(this.RD_SERVICE_INFO);
                    if (dnc != null) {
                        Toast.makeText(mContext, "Device not connected,Please connect the device properly", Toast.LENGTH_SHORT).show();
                    } else if (dnr != null) {
                        Toast.makeText(mContext, "Device not registered,Please register the device", Toast.LENGTH_SHORT).show();
                    } else if (rdServiceInfoXML != null && !rdServiceInfoXML.isEmpty()) {
                        rdServiceInfo = new SplitXML().SplitRDServiceInfo(rdServiceInfoXML);
                        if (rdServiceInfo == null) {
                            return;
                        }
                        if (rdServiceInfo.status.equalsIgnoreCase("Ready")) {
                            String pidOptions = getPIDOptionsPrecision();
                            Intent intent1 = new Intent();
                            // The capture intent targets the Precision RD service package with the
                            // standard fingerprint CAPTURE action. Its result comes back as
                            // request code 3443.
                            intent1.setPackage("com.precision.pb510.rdservice");
                            intent1.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent1.putExtra(this.PID_OPTIONS, pidOptions);
                            startActivityForResult(intent1, 3443);
                        } else {
                            Toast.makeText(mContext, "Device not Ready", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(mContext, "RD Service information empty", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception b) {
                    Crashlytics.logException(b);
                }
                break;
            // This is the Precision capture result. The device name passed on is spelled
            // "PRECESION", so any code that compares against that name must use the same spelling.
            case 3443:
                if (i == -1) {
                    try {
                        String presicionPidData = intent.getStringExtra("PID_DATA");
                        Serializer simpleXmlSerializer = new Persister();
                        try {
                            pidData = simpleXmlSerializer.read(PidData.class, presicionPidData);
                            if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.FFactor, "").equalsIgnoreCase("")
                                        && PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#$$$rbl_pop_up", "").equalsIgnoreCase("RBL")) {
                                    rblLoginPopup();
                                    Toast.makeText(mContext, R.string.default_password, Toast.LENGTH_SHORT).show();
                                } else {
                                    pidDataBlock = presicionPidData;
                                    try {
                                        getParamsforBalance(pidData, "PRECESION");
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                        getParamsforBalance(pidData, "PRECESION");
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, pidData._Resp.errInfo, Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception ee) {
                            ee.printStackTrace();
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                }
                break;

            case 11111:
                //printer selected
            {
                if (i != -1)
                    break;
                try {
                    try {
                        // The progress dialog is shown only once per connection attempt. A Handler
                        // cancels it after 50000 ms (50 s) if no connection callback dismisses it
                        // first.
                        if (!progress.isShowing()) {
                            progress.show();
                            try {
                                if (dialogprinter != null && dialogprinter.isShowing()) {
                                    // The printer picker dialog is closed so that only the
                                    // progress dialog stays on screen while connecting.
                                    dialogprinter.dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            final Runnable r = () -> progress.cancel();
                            new Handler().postDelayed(r, 50000);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (intent != null) {
                            Bundle bData = intent.getExtras();
                            String address = bData.getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                            con_dev = mService.getDevByMac(address);
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                    try {
                        if (con_dev != null) {
                            // Only printers whose address starts with one of these two prefixes
                            // are remembered as the last connected printer. The stored value is
                            // the device's string form, which for a BluetoothDevice is its
                            // address.
                            if (con_dev.getAddress().substring(0, 9).equalsIgnoreCase("DC:0D:30:") || con_dev.getAddress().substring(0, 9).equalsIgnoreCase("00:1B:10:")) {
                                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", String.valueOf(con_dev)).apply();
                            }
                        }
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                    String address = intent.getExtras()
                            .getString(DeviceListActivity.EXTRA_DEVICE_ADDRESS);
                    // The device is looked up again by address here, outside the earlier guarded
                    // block, so the printer-type checks below use this lookup rather than con_dev.
                    BluetoothClass btClass = mService.getDevByMac(address).getBluetoothClass();
                    // The first nine characters of the address are the first three octets with
                    // their trailing colon, for example "00:04:3E:" taken from
                    // "00:04:3E:12:34:56". The branches pick a printer driver from that prefix.
                    if (address.substring(0, 9).equalsIgnoreCase("00:04:3E:")) {
                        // Setting iOption to 1 records, for any code that reads this static field,
                        // that the chat-service connection path was used.
                        iOption = 1;
                        mChatService.connect(con_dev);
                    } else if (address.substring(0, 9).equalsIgnoreCase("DC:0D:30:")
                            || address.substring(0, 9).equalsIgnoreCase("00:1B:10:")
                            || btClass.toString().equalsIgnoreCase("4d5e1a")
                            || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")
                            || mService.getDevByMac(address).getName().toString().contains("MT58OP")
                            || mService.getDevByMac(address).getName().toString().contains("MT580P-LE")
                            || mService.getDevByMac(address).getName().toString().contains("MT580P")
                            || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {
                        try {
                            // The activity is passed as both the context and the callback. The
                            // Hoin library therefore reports connection results to
                            // NewAepsActivity, not to this fragment.
                            mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                            // switchType(false) is called before connect so the connection is made
                            // with the mode that flag selects.
                            mHoinPrinter.switchType(false);
                            try {
                                if (mService != null) {
                                    mdevicenew = mService.getDevByMac(address);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            mHoinPrinter.connect(address);
                        } catch (Exception a) {
                            Crashlytics.logException(a);
                        }
                    } else {
                        // If the device is not a recognised printer, the remembered printer is
                        // cleared and the progress dialog opened above is dismissed. This way the
                        // spinner does not wait out its 50-second timeout.
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString("Last connected printer1", "").apply();
                        Toast.makeText(mContext,
                                "Please select a valid printer", Toast.LENGTH_LONG)
                                .show();
                        try {
                            if (progress != null && progress.isShowing()) {
                                progress.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            }
            break;
            // This result comes after a printer connection.
            case 22222:
                if (i == -1) {
                    try {
                        try {
                            if (progress != null) {
                                progress.dismiss();
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        // After a printer connects, the receipt is printed by simulating a tap on
                        // the print button. Printing therefore reuses the same click handling as a
                        // manual tap.
                        txt_print_invoice.performClick();
                    } catch (Exception a) {
                        Crashlytics.logException(a);
                    }
                }
                break;

            case 187:
                if (i == -1) {
                    // Sets the static flag telling the activity that this transaction uses a
                    // scanned digital ID.
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " MS Digital Id clicked ", "clicked", "AEPS MS Digital Id clicked");
                    } catch (Exception r) {
                        Crashlytics.logException(r);
                    }
                    try {
                        // The scanner is started from the hosting activity, so its result returns
                        // through the activity's request-code routing and not through this
                        // fragment's.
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
            // The zxing IntentIntegrator uses 49374 as its request code, so scan results arrive
            // here whatever the result code is. parseActivityResult does the decoding.
            case 49374:
                try {
                    IntentResult result = IntentIntegrator.parseActivityResult(requestCode, i, intent);
                    if (result != null) {
                        String contents = result.getContents();
                        String formatName = result.getFormatName();
                        if (contents != null && !contents.isEmpty()) {
                            if (formatName != null) {
                                // A CODE_128 barcode fills the identifier field directly, and a QR
                                // code is parsed by processScannedData. Any other format, or empty
                                // contents, is shown as a cancelled scan.
                                if (formatName.equalsIgnoreCase("CODE_128")) {
                                    aid_no.setText(contents);
                                } else if (formatName.equalsIgnoreCase("QR_CODE")) {
                                    processScannedData(contents);
                                } else {
                                    Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                                }
                            }
                        } else {
                            Toast.makeText(((NewAepsActivity) mContext).getApplicationContext(), "Scan Cancelled", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (Exception a) {
                    Crashlytics.logException(a);
                }
                break;
        }
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        try {
            mContext = context;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.displayValueEdt) {
            try {
                CommonUtility.hideKeyboard(this.getActivity());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The -5 x-offset lines the ID-type dropdown up with the field's left edge.
                popupWindowOptions.showAsDropDown(v, -5, 0);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.tvClearDigitalId) {
            //digitalId cleared
            try {
                MudraApplication.setGoogleEventConsumer("AEPS MS Digital Id Cleared ", "clicked", "AEPS MS Digital Id Cleared");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Clearing the Digital ID unlocks the ID and mobile fields and puts back the click
            // listeners on the bank, scan and ID-type controls.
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
            // performClick() runs the change_rel branch, which resets the selected bank and bank
            // IIN/name, so no bank is left chosen after a Digital ID is cleared.
            change_rel.performClick();
            aid_no.setText("");
            mobileNo.setText("");
        } else if (v.getId() == R.id.tvDigitalTd) {
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroVisibilty, "").equalsIgnoreCase("Y")) {
                String counter = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounter, "0");
                String counterClicked = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepsDigitalIntroCounterClicked, "0");
                // The intro page is shown for each click until the clicked counter reaches the
                // configured counter; after that a click goes straight to the scanner. Both
                // counters are stored as strings, and a non-numeric value throws
                // NumberFormatException, which this branch does not catch.
                if (Integer.parseInt(counterClicked) < Integer.parseInt(counter)) {
                    // The incremented counter is written synchronously with commit(), before the
                    // web view opens, so a quick second tap reads the new value.
                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().
                            putString(Constants.aepsDigitalIntroCounterClicked, String.valueOf(Integer.parseInt(counterClicked) + 1)).commit();
                    Intent oproofIntent = new Intent(mContext, WebViewActivity.class);
                    oproofIntent.putExtra("url", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.aepseDigitalIntroLink, ""));
                    oproofIntent.putExtra("title", "");
                    oproofIntent.putExtra("hideWebToolbar", true);
                    oproofIntent.putExtra("serviceSelected", "ministatment");
                    // Request code 187 is handled by the result callback, which tells the intro
                    // return apart from bank selection (101).
                    startActivityForResult(oproofIntent, 187);
                } else {
                    // The static flag tells the host activity's scan result handler to read the
                    // code as a Digital ID; the Aadhaar QR buttons set it back to false.
                    NewAepsActivity.selectedDigitalId = true;
                    try {
                        MudraApplication.setGoogleEvent(MiniStatementFragment.this.getClass().getSimpleName() + " MS Digital Id clicked ", "clicked", "AEPS MS Digital Id clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The scan is started from the activity rather than the fragment, so its
                        // result is delivered to the activity's onActivityResult.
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
            } else {
                NewAepsActivity.selectedDigitalId = true;
                try {
                    MudraApplication.setGoogleEvent(MiniStatementFragment.this.getClass().getSimpleName() + " MS Digital Id clicked ", "clicked", "AEPS MS Digital Id clicked");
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
        } else if (v.getId() == R.id.btnStartCapture) {
            try {
                // Earlier capture results are cleared first, so a failed validation below never
                // leaves stale biometric data ready for use.
                pidData = null;
                pidDataMorpho = null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                    Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                } else if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {

                    // In Aadhaar mode the Verhoeff checksum is tested before any emptiness or
                    // length check, so an empty or short number gets the "valid Aadhaar" toast
                    // rather than the "enter number" toast.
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
                            // When the "aeps_location_mandatory" preference is "Y", the host
                            // activity fetches the location and capture is not started from here;
                            // any other value, or an absent one (default "N"), goes straight to
                            // the device prompt.
                            String isLocationMandatory = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                            if (isLocationMandatory != null && isLocationMandatory.equalsIgnoreCase("Y")) {
                                ((NewAepsActivity) mContext).fetchLocation();
                            } else {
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
                    String isLocationMandatory = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_location_mandatory", "N");
                    if (isLocationMandatory != null && isLocationMandatory.equalsIgnoreCase("Y")) {
                        ((NewAepsActivity) mContext).fetchLocation();
                    } else {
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
        } else if (v.getId() == R.id.txtSelectBank) {
            try {
                // The bank selection is reset before the list opens, so cancelling the list leaves
                // no bank chosen; the result comes back under request code 101.
                bankPosition = -1;
                selectedBankID = "";
                Intent hotelIntent = new Intent(mContext, BankListActivity.class);
                hotelIntent.putExtra("SERVICE_TYPE", "MS");
                startActivityForResult(hotelIntent, 101);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutOne) {
            try {

                // Popular bank slots 0 to 4 map to list indexes. When the outage flag is "Y", the
                // list entry must exist at that index; a shorter list throws
                // IndexOutOfBoundsException, which is logged.
                currentbankSelected = 0;
                // A preference value of "Y" makes the app check the bank's outage status before
                // selecting it; any other value selects the bank at once by position.
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        BankOutageService(categoriesBankListPopular.get(0).getBankID());
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.bankLayoutTwo) {
            // This slot has no try/catch, unlike the others, so a list shorter than two entries or
            // an outage check failure propagates out of onClick.
            currentbankSelected = 1;
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                if (categoriesBankListPopular != null) {
                    BankOutageService(categoriesBankListPopular.get(1).getBankID());
                }
            } else {
                BankSelectionForService(currentbankSelected);
            }

        } else if (v.getId() == R.id.bankLayoutThree) {
            try {
                currentbankSelected = 2;
                if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%", "").equalsIgnoreCase("Y")) {
                    if (categoriesBankListPopular != null) {
                        BankOutageService(categoriesBankListPopular.get(2).getBankID());
                    }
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
                    if (categoriesBankListPopular != null) {
                        BankOutageService(categoriesBankListPopular.get(3).getBankID());
                    }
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
                    if (categoriesBankListPopular != null) {
                        BankOutageService(categoriesBankListPopular.get(4).getBankID());
                    }
                } else {
                    BankSelectionForService(currentbankSelected);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.change_rel) {
            try {
                // Every bank selection field, both here and on the host activity, is reset so that
                // validation fails with "select bank" until a new bank is picked.
                bankImage = "";
                bankPosition = -1;
                selectedBankID = "";
                ((NewAepsActivity) mContext).selectedBankIIN = "";
                ((NewAepsActivity) mContext).selectedBankName = "";

                // The selected-bank panel slides out and the popular-banks panel slides in; the
                // GONE/VISIBLE swap happens straight after each animation starts.
                Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_left);
                selectedLayout.startAnimation(animation1);
                selectedLayout.setVisibility(View.GONE);
                popularBankLayout.setVisibility(View.VISIBLE);

                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.aeps_slide_right);
                popularBankLayout.startAnimation(animation);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.imgScanQr) {
            try {
                // Turning the Digital ID flag off makes the next scan result be read as an Aadhaar
                // QR.
                NewAepsActivity.selectedDigitalId = false;
                if (hasPermissions(mContext, Manifest.permission.CAMERA)) {
                    try {
                        MudraApplication.setGoogleEvent(MiniStatementFragment.this.getClass().getSimpleName() + "- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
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
                } else {
                    // Without camera permission only the request is made; the scan is not retried
                    // here, and the user has to tap again after granting it.
                    requestAppPermissions(new
                            String[]{Manifest.permission.CAMERA}, R.string.app_name
                            , CAMERA_PERMISSION);
                }
            } catch (Exception e) {
            }


        } else if (v.getId() == R.id.ivScanAddhaar) {
            if (hasPermissions(mContext, Manifest.permission.CAMERA)) {

                try {
                    // Unlike the imgScanQr branch, this one leaves
                    // NewAepsActivity.selectedDigitalId unchanged, so a scan started here keeps
                    // whatever mode was last set.
                    MudraApplication.setGoogleEvent("Mini_SScan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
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
            } else {
                requestAppPermissions(new
                        String[]{Manifest.permission.CAMERA}, R.string.app_name
                        , CAMERA_PERMISSION);
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // The instance is retained across configuration changes, so fields such as
            // selectedBankID and the capture data survive a rotation.
            setRetainInstance(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aeps_fragment, container, false);

        try {
            mContext = getActivity();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            /* Glide header Image for merchant loading */
            options = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.no_operator_bg)
                    .fallback(R.drawable.no_operator_bg)
                    .placeholder(R.drawable.no_operator_bg);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            /* Glide header Image for AEPS loading */
            optionBanks = new RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .error(R.drawable.bank_default)
                    .fallback(R.drawable.bank_default)
                    .placeholder(R.drawable.bank_default);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Keeps Android autofill away from this whole screen, including the Aadhaar and
                // mobile fields, on API 26 and above.
                getActivity().getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            /**
             * Setting by default Balance Enquiry
             */
            mantraActionType = "BALANCE_ENQUIRY";
            initViews(view);
            serializer = new Persister();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            request = new CustomDialogNetworkRequest(this,mContext);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            showAepsDisplayOptions();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{

            // Mini statement needs no amount, so the amount card and viewView are hidden and the
            // button reads "proceed". This runs after initViews, which must have bound these
            // views, or the NullPointerException is only logged.
            selectedActionType = "Mini Statement";
            ll_cardamount.setVisibility(View.GONE);
            viewView.setVisibility(View.GONE);
            btnStartCapture.setText(getString(R.string.proceed));

            }catch (Exception e){
            Crashlytics.logException(e);

        }

    /**
     * Set bank data from the arguments
     */
        try {
            // Bank details are read only when b_selectedBankID is present; the other keys may be
            // missing and then come back null, which setText and setGlideImage receive as is.
            if ((getArguments()!=null) && (getArguments().containsKey("b_selectedBankID"))) {
                selectedBankID = getArguments().getString("b_selectedBankID");
                bankSelected = getArguments().getString("b_bankSelected");
                bankNickName = getArguments().getString("b_bankNickName");
                isBankEnabled = getArguments().getString("b_isBankEnabled");
                bankImage = getArguments().getString("b_bankImage");
                // Showing the selected-bank layout in place of the popular-bank list is what tells
                // the user a bank is already chosen.
                popularBankLayout.setVisibility(View.GONE);
                selectedLayout.setVisibility(View.VISIBLE);
                txtSelectedBank.setText(bankSelected);
                selectedBankNameNew.setText(bankSelected);
                setGlideImage(bankImage,imgBank,optionBanks);
                setGlideImage(bankImage,bankImg,optionBanks);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }



        try {
            // One-shot delay: the 500 ms tick is unused and onFinish fires about 1 s after the
            // view is created, then hands this fragment's form text to the hosting activity. The
            // timer is kept in a local, so the cancel calls on myCountDownTimer in onDestroy and
            // onDestroyView do not stop it.
            CountDownTimer countDownTimer=new CountDownTimer( 1000, 500) {
                @Override
                public void onTick(long l) {
                }

                @Override
                public void onFinish() {
                    // Assumes the host is NewAepsActivity; any other host throws
                    // ClassCastException, which is only logged.
                    try {
                        ((NewAepsActivity) mContext).digViganForm(getTvDigViganForm(MiniStatementFragment.this));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            };
            countDownTimer.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        /**
         * Restore previously entered values, if any
         */
        try {
            // Values the activity kept from an earlier visit are copied back into the fields; null
            // or empty values leave the fields untouched.
            if(((NewAepsActivity) mContext).enteredAdharCard!=null && ((NewAepsActivity) mContext).enteredAdharCard.length()>0)
                aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);

            if(((NewAepsActivity) mContext).enteredMobileNumber!=null && ((NewAepsActivity) mContext).enteredMobileNumber.length()>0)
                mobileNo.setText(((NewAepsActivity) mContext).enteredMobileNumber);

            // selectedBankID is set before selectBankById runs, and bankSelected after it, so both
            // match the activity's stored bank once this block ends. This overrides any bank
            // passed in the arguments above.
            if(((NewAepsActivity) mContext).selectedBankIIN!=null && ((NewAepsActivity) mContext).selectedBankIIN.length()>0) {
                selectedBankID = ((NewAepsActivity) mContext).selectedBankIIN;
                selectBankById(((NewAepsActivity) mContext).selectedBankIIN, ((NewAepsActivity) mContext).selectedBankName);
                bankSelected = ((NewAepsActivity) mContext).selectedBankName;
            }


        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        try{
            if(myCountDownTimer!=null){
                myCountDownTimer.cancel();
            }

            if(mService!=null){
                mService.stop();
            }

            // Cleared after stop so a later onDestroyView or onDestroy does not stop the same
            // service twice.
            mService=null;
        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            if(mHoinPrinter!=null){
                // Mode -1 is passed to the printer before destroy, so the printer is released
                // while the activity context is still reachable.
                mHoinPrinter.swichMode(((NewAepsActivity)mContext),-1,((NewAepsActivity)mContext));
                mHoinPrinter.destroy();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try{

            if(myCountDownTimer!=null){
                myCountDownTimer.cancel();
            }

            if(mService!=null){
                mService.stop();
            }


            try {
                mHandlernew1=null;
            }catch (Exception e){
                Crashlytics.logException(e);
            }


            try {
                mService=null;
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }catch(Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        try{
            // The receiver is unregistered on every pause; if it was never registered,
            // unregisterReceiver throws IllegalArgumentException, which is caught and logged.
            if(mReceiver!=null)
                mContext.unregisterReceiver(mReceiver);

        }catch(Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        try {
            // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum stays 0 only when
            // every result is granted; any denial makes it negative.
            int allowed = PackageManager.PERMISSION_GRANTED;
            for (int permission : grantResults) {
                allowed = allowed + permission;
            }
            // If all permissions allowed
            if (grantResults.length > 0 && allowed == PackageManager.PERMISSION_GRANTED) {
                if (requestCode == WRITE_STORAGE) {
                        try {
                            localBankList();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                } else if (requestCode == CAMERA_PERMISSION) {
                        /* For Camera permission */
                        try {


                            MudraApplication.setGoogleEvent("Mini_S- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The scan is started from the activity, so its result is delivered to
                            // the activity's onActivityResult, not to this fragment.
                            IntentIntegrator integrator = new IntentIntegrator(((NewAepsActivity) mContext));
                            integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                            integrator.setPrompt(getString(R.string.scan_adhar));
                            integrator.setOrientationLocked(true);
                            // Camera id 0 is normally the back-facing camera, used for scanning
                            // the printed Aadhaar QR code.
                            integrator.setCameraId(0);
                            integrator.initiateScan();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                }
            } else {
                if (requestCode == CAMERA_PERMISSION) {
                        try {
                            // Camera still denied and no rationale allowed means the user chose
                            // "don't ask again", so only the settings-directed dialog can help;
                            // otherwise the explanatory prompt is shown again.
                            if ((!hasPermissions(getActivity(), Manifest.permission.CAMERA)) && (!ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), Manifest.permission.CAMERA))) {
                                dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
                            } else {
                                // Both branches show the same prompt, so the hasPermissions check
                                // here does not change the outcome.
                                if (!hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
                                    promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                                } else {
                                    promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission__aadhaar_desc), true);
                                }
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
    public void onResult(String response, String responseCode) {

        try {

            // A scanned QR response fills in the mobile number and locks the field so the scanned
            // value cannot be edited.
            if (responseCode.equalsIgnoreCase("PATCH_RESPONSE")) {
                try {
                    scanQRModel = new Gson().fromJson(response,
                            ScanQRModel.class);
                    String mobileNumber = scanQRModel.getMobileNo() ;
                    if (mobileNumber!= null && mobileNumber.length()>0) {
                        mobileNo.setText(mobileNumber);
                        mobileNo.setClickable(false);
                        mobileNo.setEnabled(false);
                    }

                    // With the stored flag set to "Y", the QR bank IIN goes through the outage
                    // check first, and scanQrBankSelected runs only from the RESPONSE_BANK_OUTAGE
                    // branch. Otherwise the bank is applied straight away.
                    if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("apes_oyateg_flag^$^^&%&%","").equalsIgnoreCase("Y")) {
                        BankOutageService(scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin());
                    } else {
                        scanQrBankSelected();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }  else if (responseCode.equalsIgnoreCase(Common.RESPONSE_MINI)) {
                try {
                    // The entered number is copied before the field is cleared. Masking and the
                    // upload service below read adNumberView, not the field.
                    adNumberView = aid_no.getText().toString();
                    aid_no.setText("");
                    ((NewAepsActivity) mContext).enteredAdharCard = "";
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (!response.equalsIgnoreCase("")) {

                        JSONObject jsonObject = new JSONObject(response);
                        response_code = jsonObject.optString("respCode");
                        String errorCode = jsonObject.optString("errorCode");
                        isLogout = jsonObject.optString("isLogout");
                        freshFactor = jsonObject.optString("freshnessFactor");

                        // The freshness factor is stored on every parsed response, even when the
                        // key is absent and optString yields "".
                        PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor,freshFactor).commit();

                        // Logout takes priority over every respCode and errorCode branch below.
                        if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else if (errorCode.equalsIgnoreCase("L123")) {
                            try {
                                isLogin = false;
                                rblLoginPopup();
                                Toast.makeText(mContext, getString(R.string.default_password), Toast.LENGTH_SHORT).show();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("AGRE")) {
                            try {
                                ((NewAepsActivity) getActivity()).getAEPSData();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                AlertManagerKt.showAlertDialog(mContext, "", jsonObject.optString("message"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("00")) {
                            String maskedAdharNumber = "XXXX-XXXX-XXXX";
                            String docType = "";
                            // The document type comes from the selection label. Any label without
                            // "aadhaar" is treated as a VID.
                            if (aadhaarSelectedValue.toLowerCase().contains("aadhaar")) {
                                docType = "Aadhaar Number";
                                try {
                                    // This keeps only the characters after the first 8. For
                                    // example, "123456789012" becomes "XXXX-XXXX-9012". An input
                                    // shorter than 8 throws here and leaves the default
                                    // "XXXX-XXXX-XXXX".
                                    maskedAdharNumber = adNumberView.replace(
                                            adNumberView.substring(0, 8), "XXXX-XXXX-");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                docType = "VID";
                                try {
                                    // A VID keeps only what follows its first 12 characters. For
                                    // example, a 16 digit VID ending in 3456 becomes
                                    // "XXXX-XXXX-XXXX-3456".
                                    maskedAdharNumber = adNumberView.replace(
                                            adNumberView.substring(0, 12), "XXXX-XXXX-XXXX-");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }

                            try {
                                Intent intent = new Intent(mContext, MiniStamentActivity.class);
                                // The raw response is handed on whole, so MiniStamentActivity
                                // parses the statement itself.
                                intent.putExtra("response", response);
                                intent.putExtra("maskedadhaar", maskedAdharNumber);
                                intent.putExtra("docType", docType);
                                intent.putExtra("mobNo", mobileNo.getText().toString().trim());
                                startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("ALE")) {
                            try {
                                MudraApplication.setGoogleEvent("Binding Device transacting limit is full in MS","Device limit is full","Device limit is full");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                try {
                                    // This records where the device screen was opened from before
                                    // it starts. The screen it opens reads IN_DEVICES_FROM.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM,"Ministatment").commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    Intent intent = new Intent(mContext, MyDeviceListActivity.class);
                                    mContext.startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // The hit_api flag is set after the device list screen is
                                    // launched.
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("hit_api", true).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (jsonObject.optString("respCode").equalsIgnoreCase("DNF")) {
                            try {
                                MudraApplication.setGoogleEvent("Binding Device transacting is not bind in MS","Device Not bind","Device Not bind");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                try {
                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.IN_DEVICES_FROM,"Ministatment").commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Intent intent = new Intent(mContext, BindingDeviceListActivity.class);
                                // Marks the binding screen as entered from a transaction, not from
                                // settings.
                                intent.putExtra("fromTransaction","true");
                                mContext.startActivity(intent);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                // Any other respCode, including an empty one, shows the server
                                // message as an error.
                                CommonUtility.showDialogError(mContext,jsonObject.optString("message"));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                    } else {
                        // An empty body ends here and never reaches the upload service below.
                        CommonUtility.showDialogError(mContext,getString(R.string.unable_fetch_bal_detail));
                        return;
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    // A parse failure also returns early, so no upload record is sent for an
                    // unreadable response.
                    return;
                }

                // Runs after every parsed, non-empty mini statement response, whatever its
                // respCode, including logout and error outcomes. RESPONSE_CODE carries the
                // respCode stored above.
                try {
                    Intent intent = new Intent(mContext,
                            UploadAWSData.class);
                    intent.putExtra("MOBILE_NUMBER", mobileNo.getText().toString().trim());
                    intent.putExtra("BANK_TYPE", bankSelected);
                    // Uses the value captured before the field was cleared. Reading aid_no here
                    // would give "".
                    intent.putExtra("AADHAAR_NUMBER", adNumberView.toString().trim());
                    intent.putExtra("TRANSACTION_TYPE", selectedActionType);
                    intent.putExtra("AMOUNT", amount.getText().toString());
                    intent.putExtra("RESPONSE_CODE", response_code);
                    intent.putExtra("ISLOGOUT", isLogout);
                    intent.putExtra("DEVICE_TYPE", NewAepsActivity.deviceType);
                    intent.putExtra("UPLOAD_TYPE", "AEPS");
                    ((NewAepsActivity)mContext).startService(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_AEPS_LOGIN)) {
                // An empty login response shows a generic error, and finishAepsActivity runs
                // only after the user dismisses it.
                if (response.equalsIgnoreCase("")) {
                    MiniStatementFragment dialogFragment = this;
                    AlertManagerKt.showAlertDialog(mContext, "",
                            getString(R.string.something_wrong),
                            () -> dialogFragment.finishAepsActivity());

                } else {
                    JSONObject jsonObject = new JSONObject(response);
                    String status = jsonObject.optString("status");
                    response_code = jsonObject.optString("respCode");
                    freshFactor = jsonObject.optString("freshnessFactor");

                    PreferenceManager.getDefaultSharedPreferences(mContext).edit().putString(Constants.FFactor,freshFactor).commit();

                    // The server message is shown for every non-empty login response, before the
                    // logout and success checks.
                    Toast.makeText(mContext, jsonObject.optString("message"), Toast.LENGTH_SHORT).show();

                    isLogout = jsonObject.optString("isLogout");

                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else if (jsonObject.optString("respCode").equalsIgnoreCase("00") && status.equalsIgnoreCase("success")) {
                        try {
                            // The pending biometric data is submitted only when isLogin is false,
                            // which means the login was triggered from inside a transaction.
                            if (!isLogin) {
                                try {
                                    // Each device type is sent with its own PID object and
                                    // builder. Morpho, Evolute and Aratek use separate capture
                                    // formats. A deviceType that is not listed sends nothing.
                                    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
                                        getParamsforBalance(pidData, "MANTRA");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
                                        getParamsforBalance(pidData, "STARTEK");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
                                        getParamsforBalance(pidData, "TATVIK");
                                    }  else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
                                        getParamsforBalanceMorpho(pidDataMorpho);
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
                                        getParamsforBalance(pidData, "SECUGEN");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
                                        getParamsforBalance(pidData, "PRECESION");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
                                        // Evolute sends its captured string data, not a PidData
                                        // object.
                                        createAuthXMLRegistered(evoluteData);
                                    }else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
                                        try {
                                            MudraApplication.setGoogleEvent("MS using next","processed","MS using next processed");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getParamsforBalance(pidData, "NEXTBIOMETRICS");
                                    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {
                                        try {
                                            MudraApplication.setGoogleEvent("MS using ARATEK","processed","MS using ARATEK processed");
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        getParamsforBalanceAratek(pidDataAratek, "ARATEK");
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }


                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        // Any non-success login shows the message, and finishAepsActivityAgain
                        // runs only after the user dismisses it.
                        MiniStatementFragment dialogFragment = this;
                        AlertManagerKt.showAlertDialog(mContext, "",
                                jsonObject.optString("message"),
                                () -> dialogFragment.finishAepsActivityAgain());
                    }

                }
            }else if (responseCode.equalsIgnoreCase(Common.RESPONSE_BANK_OUTAGE)) {
                try {
                    if (response!= null && !response.equalsIgnoreCase("")) {
                        JSONObject jsonObject = new JSONObject(response);
                        if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            // optBoolean returns false when "outage" is missing, so a body without
                            // that key continues with bank selection.
                            boolean isOutage =  jsonObject.optBoolean("outage");
                            if (isOutage) {
                                try {
                                    // The outage message can contain HTML, so it is converted to
                                    // plain text before it is shown.
                                    AlertManagerKt.showAlertDialog(mContext,"",String.valueOf(Html.fromHtml(jsonObject.optString("message"))));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                // Continues with the path that started the check: QR bank
                                // selection when a digital id was scanned, otherwise the
                                // remembered bank index.
                                if (NewAepsActivity.selectedDigitalId) {
                                    scanQrBankSelected();
                                } else {
                                    BankSelectionForService(currentbankSelected);
                                }
                            }
                        }
                    } else {
                        // A null or empty outage response counts as no outage, so the bank
                        // selection still goes ahead.
                        if (NewAepsActivity.selectedDigitalId) {
                            scanQrBankSelected();
                        } else {
                            BankSelectionForService(currentbankSelected);
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_PAY_BAL_ENQUIRY)) {
                // A balance enquiry response only shows its message, or logs out. It never changes
                // fragment state.
                if (!response.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.optString("isLogout").equalsIgnoreCase("1")) {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    } else {
                        try {
                            AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("message"));
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    CommonUtility.showDialogError(mContext,getString(R.string.something_wrong));
                }
            } else if (responseCode.equalsIgnoreCase(Common.RESPONSE_RECEIPT)) {
                if (!response.equalsIgnoreCase("")) {
                    JSONObject jsonObject = new JSONObject(response);
                    // Only "SU" counts as a successful receipt. The overlay dialog is dismissed
                    // before the confirmation is shown, and a failure leaves it open.
                    if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                        try {
                            if (mOverlayDialog!=null) {
                                mOverlayDialog.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        AlertManagerKt.showAlertDialog(mContext,"",jsonObject.optString("responseDesc"));
                    } else {
                        CommonUtility.showDialogError(mContext,jsonObject.optString("responseDesc"));
                    }
                } else {
                    CommonUtility.showDialogError(mContext,getString(R.string.something_wrong));
                }
            } else {
                // A logout response code passes the raw response on to the logout helper and stops
                // there.
                if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", response, "", false);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return;
                } else if (responseCode.equalsIgnoreCase("API_ERROR")) {
                    // API_ERROR passes the response text itself as the message to show.
                    CommonUtility.showDialogError(mContext,response);
                } else {
                    // Any response code not matched above is reported as an authentication
                    // failure.
                    CommonUtility.showDialogError(mContext,getString(R.string.auth_fail));
                }
            }

        } catch (Exception e) {
            // This catches anything thrown by the branches above, including JSON parse errors in
            // the login, balance enquiry and receipt branches, which have no inner handler.
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    try {
        // The rate-us dialog shows only when the app-wide default preferences hold
        // SHOULD_SHOW_RATEUS and the fragment's own pref still allows it (true when the key is
        // absent). The app-wide flag is cleared at the end of this block, so the dialog appears at
        // most once per time that flag is set.
        if (PreferenceManager.getDefaultSharedPreferences(mContext).getBoolean("SHOULD_SHOW_RATEUS", false)) {
            if (pref.getBoolean("isRatingDialogShow", true)) {

                final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mContext);
                alertDialogBuilder.setCancelable(false);

                View rateUsView = ((NewAepsActivity) mContext).getLayoutInflater().inflate(R.layout.fragment_rate_us_dialog, null);
                alertDialogBuilder.setView(rateUsView);

                final RatingBar ratingBar = rateUsView.findViewById(R.id.ratingBar);
                final TextView tvDismiss = rateUsView.findViewById(R.id.buttonRemindMeLatter);
                final TextView tvNoThanks = rateUsView.findViewById(R.id.buttonNoThankx);
                final TextView tvRateUs = rateUsView.findViewById(R.id.buttonRateNow);

                final AlertDialog alertDialogRateUs = alertDialogBuilder.create();
                if (alertDialogRateUs != null) {
                    // Dialog width is 95% of the screen, e.g. 1080 px wide gives 1026 px; height
                    // follows the content.
                    int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.95f);
                    int height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    alertDialogRateUs.getWindow().setLayout(width, height);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                }
                // Runs outside the null check, so it repeats the transparent background set above.
                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                alertDialogRateUs.show();

                try {
                    //No Thanks action
                    tvNoThanks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Choosing No Thanks clears isRatingDialogShow, so the dialog is not
                            // offered again even if SHOULD_SHOW_RATEUS is set later.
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
                    //Rate Us action
                    tvRateUs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A rating of 0 counts as no choice; the dialog stays open and a
                            // validation toast is shown.
                            if (ratingBar.getRating() == 0) {
                                try {
                                    Toast.makeText(mContext, getString(R.string.rate_validation),
                                            Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_S_Rating", "Press", "Rate Value");
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // Ratings up to 3 stars go to the in-app feedback screen; 3.5 and
                                // above go to the store listing for this package.
                                if (ratingBar.getRating() <= 3.0f) {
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
                                        startActivity(new Intent(Intent.ACTION_VIEW,
                                                Uri.parse("market://details?id=" + mContext.getApplicationInfo().packageName)));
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
                    //Remind me later
                    tvDismiss.setOnClickListener(new View.OnClickListener() {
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
                        public void onRatingChanged(RatingBar ratingBar, float rating,
                                                    boolean fromUser) {
                            ratingBar.setRating(rating);
                        }
                    });
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // Cleared after the listeners are set, so this runs even when the user leaves the
                // dialog open.
                PreferenceManager.getDefaultSharedPreferences(mContext).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        }
    } catch (Exception e) {
        Crashlytics.logException(e);
    }

    try {
        // Registered on every resume; each call needs a matching unregister or the receiver is
        // registered again.
        mContext.registerReceiver(mReceiver, new IntentFilter(BluetoothDevice.ACTION_FOUND));
        mContext.registerReceiver(mReceiver, new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
    } catch (Exception e) {
        Crashlytics.logException(e);
    }

    //Pop up for BE outage
    try {
        // The activity's isBEPopUpDisplayed flag limits the outage popup to once per activity, not
        // once per fragment resume.
        if (((NewAepsActivity) mContext).apiStatus && !((NewAepsActivity) mContext).isBEPopUpDisplayed) {
            promptBEOutagePopup();
        }

    } catch (Exception e) {
        Crashlytics.logException(e);
    }


}

@Override
public void onStart() {
    super.onStart();
}

/**
 * Pay for balance inquiry
 */
public void payForBalanceEnquiry(String txnId) {
    try {
        MudraApplication.setGoogleEvent("Mini_S- Pay for ministat", "Clicked", "Pay for ministat");
    } catch (Exception e) {
        Crashlytics.logException(e);
    }
    try {
        // Request parameters are device info plus the stored mobile number, BC agent id, auth
        // token and the given transaction id; missing preferences are sent as empty strings.
        HashMap<String, Object> map = spice.mudra.EKYCModule.CommonUtility.getBasicUrlParamsAEPSDeviceInfo(mContext, PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.MOBILENUMBER_USER, ""));

        map.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""));
        map.put("token", CommonUtility.getAuth());
        map.put("txnId", txnId);

        // The reply comes back through the VolleyResponse callback tagged
        // RESPONSE_PAY_BAL_ENQUIRY.
        serverCall(map, Constants.AEPS_CORE_URL + "rbl/balDed", Common.RESPONSE_PAY_BAL_ENQUIRY);
    } catch (Exception e) {
        Crashlytics.logException(e);
    }
}

/**
 * Builds the id-type picker from popUpContents. It must be non-empty, since item 0 is clicked on
 * creation. The new window is kept in popupWindowDismiss so a selection can close it.
 */
public PopupWindow popupWindowOptions() {
    PopupWindow popupWindow = null;
    try {
        popupWindow = new PopupWindow(mContext);
        listViewOptions = new ListView(mContext);
        listViewOptions.setDivider(null);
        listViewOptions.setDividerHeight(0);
        listViewOptions.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        aepsSelectionSpinner = new AEPSAvailOptionsAdapter(popUpContents, mContext);

        listViewOptions.setAdapter(aepsSelectionSpinner);
        // The click listener is not set yet, so this first performItemClick only marks row 0 and
        // changes no fields.
        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
        listViewOptions.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                try {
                    // Selecting a type keeps any Aadhaar number the activity already holds, or
                    // clears the field otherwise.
                    aadhaarSelectedValue = popUpContents[i].toString();
                    if (((NewAepsActivity) mContext).enteredAdharCard != null && ((NewAepsActivity) mContext).enteredAdharCard.length() > 0)
                        aid_no.setText(((NewAepsActivity) mContext).enteredAdharCard);
                    else
                        aid_no.setText("");

                    // Matching is by lowercase substring, so order matters: a label holding both
                    // "vid" and "uid" takes the VID branch. Limits are 12 digits for Aadhaar, 16
                    // for VID, 32 for UID token, and only Aadhaar shows the QR scanner.
                    if (popUpContents[i].toString().toLowerCase().contains("aadhaar") || popUpContents[i].toString().toLowerCase().contains("aadhaar number")) {
                        tilAadhaarNumber.setHint(getResources().getString(R.string.ad_num));
                        imgScanQr.setVisibility(View.VISIBLE);
                        aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});

                    } else if (popUpContents[i].toString().toLowerCase().contains("vid") || popUpContents[i].toString().toLowerCase().contains("virtual") || popUpContents[i].toString().toLowerCase().contains("virtual id")) {
                        tilAadhaarNumber.setHint(getResources().getString(R.string.virtual_id));
                        imgScanQr.setVisibility(View.GONE);
                        aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(16)});
                    } else if (popUpContents[i].toString().toLowerCase().contains("uid") || popUpContents[i].toString().toLowerCase().contains("uid token")) {
                        tilAadhaarNumber.setHint(getResources().getString(R.string.uid_token_number));
                        imgScanQr.setVisibility(View.GONE);
                        aid_no.setFilters(new InputFilter[]{new InputFilter.LengthFilter(32)});

                    }
                    displayValueEdt.setText(aadhaarSelectedValue);

                    if (popupWindowDismiss != null)
                        popupWindowDismiss.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        popupWindow.setFocusable(true);
        // Width is a fixed 350 pixels, not density-independent.
        popupWindow.setWidth(350);
        popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(mContext, R.drawable.white_background));
        popupWindow.setContentView(listViewOptions);
        // With the listener now set, this click applies row 0 as the default type. It also calls
        // dismiss on any window still held from an earlier build.
        listViewOptions.performItemClick(listViewOptions.getAdapter().getView(0, null, null), 0, listViewOptions.getAdapter().getItemId(0));
    } catch (Exception e) {
        Crashlytics.logException(e);
    }
    // Assigned even when construction failed, so popupWindowDismiss may become null or a
    // half-built window.
    popupWindowDismiss = popupWindow;
    return popupWindow;
}

public void processScannedData(String scanData) {

    // A digital-ID scan is decoded and handled as a bank QR. Any other scan is read as Aadhaar
    // XML: the uid attribute of PrintLetterBarcodeData fills the number field. Input with no such
    // tag changes nothing, and parse errors are only logged.
    if (NewAepsActivity.selectedDigitalId) {
        //Digital ID
        try {
            scanData = CommonUtility.decodeData(scanData);
            digitalQrCode(scanData);
        } catch (Exception e) {
            errorMessageDialog(getString(R.string.invalid_qr_code));
            Crashlytics.logException(e);
        }
    } else {
        //Aadhaar
        XmlPullParserFactory pullParserFactory;
        try {
            pullParserFactory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = pullParserFactory.newPullParser();

            // Namespaces are off, so tag names compare as plain strings.
            parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            parser.setInput(new StringReader(scanData));

            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                String name = null;
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        name = parser.getName();
                        if ("PrintLetterBarcodeData".equals(name)) {
                            String uid = parser.getAttributeValue(null, "uid");
                            aid_no.setText(uid);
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

public void promptBEOutagePopup() {
    try {
        // The flag is set before the preference is read, so the popup is attempted once per
        // activity even when no outage is configured.
        if (!((NewAepsActivity) mContext).isBEPopUpDisplayed) {
            ((NewAepsActivity) mContext).isBEPopUpDisplayed = true;
            String stringStatus = pref.getString("aeps_outage_balance_enquiry", "");
            // The expected format is flag|amount|message, with "Y" enabling the popup. The value
            // must have at least three parts, or the index error is caught by the outer handler.
            if (stringStatus != null && stringStatus.length() > 0 && stringStatus.contains("|")) {
                String statusArray[] = stringStatus.split("\\|");
                if (statusArray[0] != null && statusArray[0].equalsIgnoreCase("Y")) {
                    String tcsAmount = statusArray[1];
                    String message = statusArray[2];
                    try {
                        AlertManagerKt.showAlertDialog(mContext, tcsAmount, message);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        MudraApplication.setGoogleEvent("AEPS Outage popup Mini stat", "Clicked", "AEPS Outage popup Mini stat");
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

public void promptForDeviceCategory() {

    // deviceType selects the capture flow; an unknown value starts no capture. It must not be
    // null.
    if (NewAepsActivity.deviceType.equalsIgnoreCase("MANTRA")) {
        //Mantra
        startCapture();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("MORPHO")) {
        //Morpho
        checkParams();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("PRECISION")) {
        //Precision
        checkParamsPrecision();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("SECUGEN")) {
        //Secugen
        checkParamsSecugen();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("EVOLUTE")) {
        //Evolute
        startCaptureEvolute();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("STARTEK")) {
        //Startek
        startCaptureStartek();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("TATVIK")) {
        //Tatvik
        checkParamsTatvik();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("NEXTBIOMETRICS")) {
        //Next Biometrics
        checkParamsNext();
    } else if (NewAepsActivity.deviceType.equalsIgnoreCase("ARATEK")) {//Aratek
        checkParamsAratek();
    }

}

/**
 * Returns AEPS_BANK.txt from app-private storage with every line ending in a newline, or an empty
 * string if the file can't be read.
 */
public String readDataAEPS(Context mContext) {

    String ret = "";
    StringBuffer stringBuffer = new StringBuffer();
    try (InputStream inputStream = mContext.openFileInput("AEPS_BANK.txt")) {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String receiveString = "";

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
        // The permission checks are summed, and PERMISSION_GRANTED is 0. Since a denial is -1, any
        // denied permission makes the sum differ from 0.
        permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(getActivity(), permission);
        shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale ||
                ActivityCompat.shouldShowRequestPermissionRationale((AppCompatActivity) getActivity(), permission);
    }
    if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
        // Both branches request the permissions; the rationale flag changes nothing.
        if (shouldShowRequestPermissionRationale) {
            requestPermissions(requestedPermissions, requestCode);
        } else {
            requestPermissions(requestedPermissions, requestCode);
        }
    } else {
        // When everything is already granted, the request code picks the follow-up: storage loads
        // the local bank list, and camera starts the QR scan.
        if (requestCode == WRITE_STORAGE) {
            try {
                localBankList();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (requestCode == CAMERA_PERMISSION) {
            try {
                MudraApplication.setGoogleEvent("Mini_S- Scan Adhaar QR AEPS", "Scan QR Clicked", "Scan Adhaar QR AEPS");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The scan is started from the activity, so its result goes to NewAepsActivity
                // rather than to this fragment.
                IntentIntegrator integrator = new IntentIntegrator((NewAepsActivity) mContext);
                integrator.setDesiredBarcodeFormats(IntentIntegrator.ALL_CODE_TYPES);
                integrator.setPrompt(getString(R.string.scan_adhar));
                integrator.setOrientationLocked(true);
                // Camera 0 is normally the rear camera.
                integrator.setCameraId(0);
                integrator.initiateScan();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }


    }
}

public void scanQrBankSelected() {
    try {
        MudraApplication.setGoogleEventConsumer("AEPS MS Digital ID result", "result", "AEPS MS Digital Id scanned");
    } catch (Exception e) {
        Crashlytics.logException(e);
    }

    try {
        // scanQRModel must already hold a parsed QR; a missing part ends the method through the
        // catch, leaving the digital-ID buttons as they were.
        selectedBankID = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankIin();
        bankSelected = scanQRModel.getServices().getAepsService().getBankAepsQr().getBankName();
        if (selectedBankID != null && selectedBankID.length() > 0) {
            selectBankById(selectedBankID, bankSelected);
        } else {
            // Normalises a null IIN to empty before it is copied to the activity.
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
 * Digital-ID data goes through the same handling as a scanned bank QR; anything else is written
 * straight into the number field.
 */
public void setAdharNumber(String uid, boolean isDigitalId) {
    if (isDigitalId) {
        digitalQrCode(uid);
    } else {
        try {
            aid_no.setText(uid);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}

public void setGlideImage(String logoUrl, ImageView imgBankOn, RequestOptions errorOptions) {
    try {
        // Glide is bound to this fragment's lifecycle, so the load is cancelled when the fragment
        // stops.
        Glide.with(this).load(logoUrl).apply(errorOptions).into(imgBankOn);
    } catch (Exception e) {
        e.printStackTrace();
    }
}

    /**
     * Builds the adapter from printerList and sets the click handling. It needs mContext, lv_state
     * and printerList to be set first. If any of them is missing, the exception is only logged and
     * the list gets no adapter.
     */
    public void setStateAdapter(){
        try {

            PrinterModelAdapter stateAdapter = new PrinterModelAdapter(mContext, printerList);
            lv_state.setAdapter(stateAdapter);

            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
                    try {

                        // Position 0 starts the HN320 task. Positions 1 to 4 share one Bluetooth
                        // flow and differ only in the analytics label. Any other position does
                        // nothing.
                        switch (position) {


                            case 0:

                                try {

                                    // posGlobal is stored before the dialog is dismissed, so the
                                    // tapped row is kept even if the dismiss throws.
                                    posGlobal = position;
                                    getDialog(MiniStatementFragment.this).dismiss();

                                } catch (Exception e) {
                                    Crashlytics.logException(e);

                                }

                                //HOIN
                                try {

                                    try {
                                        MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer HN320", "Print Receipt button clicked");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    // On this path the progress dialog is built but not shown
                                    // here, so whether it appears is left to the HN320 task.
                                    progress = new ProgressDialog(mContext);
                                    progress.setMessage(getString(R.string.connection_blue));
                                    progress.setCanceledOnTouchOutside(false);

                                    try {

                                        hn320 = new HN320();
                                        hn320.execute();

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                                break;


                            case 1:
                            case 2:
                            case 3:
                            case 4:

                                try {

                                    posGlobal = position;
                                    getDialog(MiniStatementFragment.this).dismiss();

                                } catch (Exception e) {
                                    Crashlytics.logException(e);

                                }

                                try {

                                    try {
                                        if (position == 1) {
                                            try {
                                                MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer HN500", "Print Receipt button clicked");
                                            } catch (Exception e) {

                                                try {

                                                    Crashlytics.logException(e);
                                                } catch (Exception e2) {
                                                    Crashlytics.logException(e2);
                                                }
                                            }
                                        } else if (position == 2) {
                                            MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer EC200", "Print Receipt button clicked");
                                        } else if (position == 3) {
                                            MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer HOP-E200", "Print Receipt button clicked");
                                        } else if (position == 4) {
                                            MudraApplication.setGoogleEvent("Mini_S- Print Receipt Button", "Printer Mantra", "Print Receipt button clicked");
                                        }
                                    } catch (Exception e) {
                                    }


                                    progress = new ProgressDialog(mContext);
                                    progress.setMessage(getString(R.string.connection_blue));
                                    progress.setCanceledOnTouchOutside(false);
                                    // The dialog is shown before the printer dialog is dismissed
                                    // and before the timeout is posted. That way the 50 second
                                    // timer always has a visible dialog to check.
                                    progress.show();

                                    try {

                                        if (dialogprinter != null && dialogprinter.isShowing()) {
                                            dialogprinter.dismiss();
                                        }

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    // Fires only if the dialog is still showing when the delay
                                    // ends. Every successful or redirected path dismisses it
                                    // earlier, so the connection error is reported only when
                                    // nothing else closed it.
                                    Runnable progressRunnable = new Runnable() {

                                        @Override
                                        public void run() {

                                            if (progress.isShowing()) {
                                                if (progress != null) {
                                                    progress.cancel();
                                                    callPrinterConnectionError(MiniStatementFragment.this);
                                                }
                                            }

                                        }
                                    };

                                    // give up on the connection attempt after 50 seconds
                                    Handler pdCanceller = new Handler();
                                    // 50000 ms is 50 seconds. The callback is not removed
                                    // anywhere, so it always runs once, even after a success, and
                                    // then does nothing if the dialog is gone.
                                    pdCanceller.postDelayed(progressRunnable, 50000);


                                    final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

                                    // An empty string means no printer has been remembered yet. In
                                    // that case the flow goes straight to the device picker.
                                    Device_mac = PreferenceManager.getDefaultSharedPreferences(mContext)
                                            .getString("Last connected printer1", "");

                                    // When Bluetooth is off, enabling it is requested with code
                                    // 22222 and the progress dialog is closed. No connection is
                                    // tried on this tap, so the user must tap again after
                                    // Bluetooth turns on.
                                    if (!mBluetoothAdapter.isEnabled()) {
                                        if (!mService.isBTopen()) {
                                            Intent requestBluetooth = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                            startActivityForResult(requestBluetooth, 22222);
                                        }

                                        progress.dismiss();


                                    } else {
                                        if (Device_mac != null && Device_mac != "") {
                                            if (mBluetoothAdapter.isEnabled()) {
                                                Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();

                                                // If no devices are bonded, even a remembered
                                                // address cannot be matched, so the picker is opened
                                                // with code 11111.
                                                if ((pairedDevices != null) && (pairedDevices.size() > 0)) {
                                                    for (BluetoothDevice mydevice : pairedDevices) {
                                                        address = mydevice.getAddress();

                                                        BluetoothClass deviceClass = mydevice.getBluetoothClass();

                                                        if (Device_mac.equalsIgnoreCase(address)) {

                                                            // The connected flag is set as soon as the address
                                                            // matches, before the printer type is known. Even
                                                            // the "select a valid printer" branch therefore
                                                            // leaves the flag true, and the picker below is
                                                            // skipped.
                                                            setBluetoothConnected(MiniStatementFragment.this, true);

                                                            try {
                                                                // This takes the first nine characters, which is the
                                                                // first three octets plus the trailing colon. For
                                                                // example, "00:04:3E:12:34:56" gives "00:04:3E:". An
                                                                // address shorter than nine characters throws, and
                                                                // the exception is caught below.
                                                                String stringnew = address.substring(0, 9);
                                                                String stringmate = "00:04:3E:";

                                                                if (stringnew.equalsIgnoreCase(stringmate)) {
                                                                    // iOption is set before connect so that code reading
                                                                    // it during the connection already sees the
                                                                    // chat-service path.
                                                                    iOption = 1;
                                                                    MiniStatementFragment.this.mChatService.connect(mydevice);
                                                                } else if (stringnew.equalsIgnoreCase("DC:0D:30:")
                                                                        || stringnew.equalsIgnoreCase("00:1B:10:") || deviceClass.toString().equalsIgnoreCase("4d5e1a") || String.valueOf(mService.getDevByMac(address).getName()).contains("BTprinter")
                                                                        || mService.getDevByMac(address).getName().toString().contains("MT58OP")
                                                                        || mService.getDevByMac(address).getName().toString().contains("MT580P-LE") || mService.getDevByMac(address).getName().toString().contains("MT580P")
                                                                        || mService.getDevByMac(address).getName().toString().contains("MT58OP-LE")) {
                                                                    try {
                                                                        // This requires mContext to be a NewAepsActivity.
                                                                        // With any other host the cast throws, the exception
                                                                        // is logged, and no connection is started.
                                                                        mHoinPrinter = HoinPrinter.getInstance((NewAepsActivity) mContext, 1, (NewAepsActivity) mContext);
                                                                        mHoinPrinter.switchType(false);
                                                                        mHoinPrinter.connect(address);

                                                                    } catch (Exception e) {
                                                                        Crashlytics.logException(e);
                                                                    }
                                                                } else {


                                                                    // An unrecognised device has its saved address
                                                                    // cleared. The next tap then finds an empty value
                                                                    // and opens the picker instead of matching the same
                                                                    // device again.
                                                                    PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                                                            .putString("Last connected printer1", "").apply();

                                                                    Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();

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

                                                            // Only the first bonded device whose address matches
                                                            // is used.
                                                            break;
                                                        }
                                                    }

                                                    // This is reached when the loop found no bonded
                                                    // device matching the saved address. The user then
                                                    // picks a device, with result code 11111.
                                                    if (!MiniStatementFragment.this.mBluetoothConnected) {
                                                        Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                                        startActivityForResult(serverIntent, 11111);

                                                        try {
                                                            if (progress != null && progress.isShowing()) {
                                                                progress.dismiss();
                                                            }
                                                        } catch (Exception e) {
                                                            Crashlytics.logException(e);
                                                        }

                                                    }

                                                } else {
                                                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                                    startActivityForResult(serverIntent, 11111);

                                                    try {
                                                        if (progress != null && progress.isShowing()) {
                                                            progress.dismiss();
                                                        }
                                                    } catch (Exception e) {
                                                        Crashlytics.logException(e);
                                                    }
                                                }
                                            }


                                        } else {
                                            Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                            startActivityForResult(serverIntent, 11111);

                                            try {
                                                if (progress != null && progress.isShowing()) {
                                                    progress.dismiss();
                                                }
                                            } catch (Exception e) {
                                                Crashlytics.logException(e);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                                break;


                        }

                    } catch (final Exception e) {

                        Crashlytics.logException(e);

                    }


                }
            });

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * The analytics event is logged on every visibility change, both shown and hidden. The handler
     * exists only while the fragment is visible and is dropped when it is hidden. Because mContext
     * is used, it must already be set when this is first called.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        try {
            MudraApplication.setGoogleEvent("Mini_S-Mini stat AEPS", "selected", "Mini stat AEPS");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (isVisibleToUser) {
            try {
                mHandlernew1 = new MHandler(mContext);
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
            aadhaarTypeSpinnerList.clear();
            String aepsDisplaysvalues = pref.getString("@#pref_aepsDisplayValues", "");
            // Pipe-separated list of display types. An empty preference still splits into one
            // empty entry, so the list is never empty after this loop.
            String[] paperlessList = aepsDisplaysvalues.split("\\|");
            if (paperlessList != null && paperlessList.length > 0) {
                for (int i = 0; i < paperlessList.length; i++) {
                    aadhaarTypeSpinnerList.add(paperlessList[i]);
                }
            } else {
                // Fallback choice used when the split yields no entries.
                aadhaarTypeSpinnerList.add("AADHAAR");
            }
            // The popup reads popUpContents, so it must be filled before popupWindowOptions()
            // builds the window.
            popUpContents = new String[aadhaarTypeSpinnerList.size()];
            aadhaarTypeSpinnerList.toArray(popUpContents);
            popupWindowOptions = popupWindowOptions();
            try {
                // Guarded on its own so a missing input field does not stop the binding, logo and
                // advisory setup below.
                displayValueEdt.setOnClickListener(this);
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            // The device-mapping block is shown only when the flag is "Y", case-insensitive; any
            // other value, or no value, hides it.
            if (!PreferenceManager.getDefaultSharedPreferences(mContext).getString("visiblity_device_maping", "").equalsIgnoreCase("Y")) {
                if (bindingLL != null) {
                    bindingLL.setVisibility(View.GONE);
                }
            } else {
                if (bindingLL != null) {
                    try {
                        bindingLL.setVisibility(View.VISIBLE);
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                    try {
                        // From Android N the flag-taking fromHtml overload is used; older releases
                        // only have the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", ""), Html.FROM_HTML_MODE_COMPACT));
                        } else {
                            bindingText.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("device_maping_path", "")));
                        }
                    } catch (Exception ex) {
                        Crashlytics.logException(ex);
                    }
                }
            }
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }

        try {
            // The bank logo loads only when its flag is "Y"; otherwise the view keeps whatever the
            // layout sets.
            if (pref.getString("aeps_bank_logo_flag", "").equalsIgnoreCase("Y")) {
                setGlideImage(pref.getString("aeps_bank_logo", ""), imgBankLogo, options);
            }
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }

        try{
            // Expected layout, pipe-separated: [0] show flag "Y", [1] HTML advisory text, [2] page
            // URL for the dialog, [3] download URL. A list that is too short throws, and the outer
            // catch logs it.
            String advisoryTextListStr = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_advisory_text", "");
            advisoryTextList = advisoryTextListStr.split("\\|");
            if (advisoryTextList != null && advisoryTextList.length > 0) {
                // The text is revealed only for "Y"; the click listener below is attached whatever
                // the flag is.
                if (advisoryTextList[0].equalsIgnoreCase("Y")) {
                    txtAdvisory.setVisibility(View.VISIBLE);
                    txtAdvisory.setText(Html.fromHtml(advisoryTextList[1]));
                }

                txtAdvisory.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            MudraApplication.setGoogleEvent("Mini_S_Advisory text clicked","Clicked"," Advisory text clicked");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                        // The host must be a NewAepsActivity, because its inflater is taken
                        // through this cast.
                        View contentView = ((NewAepsActivity) mContext).getLayoutInflater().inflate(R.layout.advisory_text_layout, null);
                        builder.setView(contentView);
                        WebView webView = contentView.findViewById(R.id.webViewAdvisory);
                        Button btnDownload = contentView.findViewById(R.id.btnDownloadAdvisory);
                        ProgressBar progressBarWeb = contentView.findViewById(R.id.progressBarweb);
                        ImageView imgCross = contentView.findViewById(R.id.imgCross);
                        final AlertDialog alertDialogAdvisory;
                        // The views above are looked up before create() so the WebView client and
                        // the buttons can be wired while the dialog is shown.
                        alertDialogAdvisory = builder.create();

                        if (alertDialogAdvisory != null) {
                            DisplayMetrics metrics = getResources().getDisplayMetrics();
                            int width = metrics.widthPixels;
                            // The dialog takes 95% of the screen width, so a 1080 px wide screen
                            // gives 1026 px; height wraps the content.
                            alertDialogAdvisory.getWindow().setLayout((int) (width*.95f), ViewGroup.LayoutParams.WRAP_CONTENT);
                            alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        }
                        alertDialogAdvisory.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        // The dialog is shown before the page starts loading, so the progress bar
                        // is on screen during the load.
                        alertDialogAdvisory.show();

                        webView.setWebViewClient(new WebViewClient() {
                            @Override
                            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                                try {
                                    // Shown again for each followed link; onPageFinished hides it.
                                    progressBarWeb.setVisibility(View.VISIBLE);
                                    view.loadUrl(url);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                return true;
                            }

                            @Override
                            public void onPageFinished(WebView view, String url) {
                                try {
                                    progressBarWeb.setVisibility(View.GONE);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                super.onPageFinished(view, url);
                            }

                            @Override
                            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                                try {
                                    progressBarWeb.setVisibility(View.VISIBLE);
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                super.onPageStarted(view, url, favicon);
                            }

                            @Override
                            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                                try {
                                    String message = "SSL Certificate error.";
                                    // Only the primary error is read; any other error code keeps
                                    // the generic message.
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

                                    // The request is cancelled whichever answer is given
                                    AlertManagerKt.showAlertDialog(mContext, "SSL Certificate Error", message,
                                            getString(R.string.ok),
                                            getString(R.string.cancel),
                                            new Function1<Boolean, Unit>() {
                                                @Override
                                                public Unit invoke(Boolean aBoolean) {

                                                    if(aBoolean) {
                                                        try {
                                                            handler.cancel();
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                        }
                                                    }else {
                                                        try {
                                                            handler.cancel();
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                        }
                                                    }
                                                    return null;
                                                }
                                            });
                                }catch (Exception ex){
                                    Crashlytics.logException(ex);
                                }
                            }

                            @Override
                            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

                            }

                        });
                        try{
                            // Loads the page URL stored at index 2 of the advisory list.
                            if(MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[2] != null) {
                                webView.loadUrl(MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[2]);
                            }
                        }catch (Exception ex){
                            Crashlytics.logException(ex);
                        }

                        btnDownload.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_SAdvisory text download","Clicked"," Advisory text download");
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                // The download URL is index 3 of the same advisory list.
                                String source = MiniStatementFragment.getAdvisoryTextList(MiniStatementFragment.this)[3];
                                Uri source_uri = Uri.parse(source);
                                DownloadManager.Request request = new DownloadManager.Request(source_uri);
                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                // Downloads may run over either mobile data or Wi-Fi.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
                                request.setTitle("AEPS Advisory.pdf");
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                // The file is saved as "Aeps Advisory" in the public Downloads
                                // folder; the title and the MIME type only affect how the
                                // notification and viewers show it.
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "Aeps Advisory");
                                request.setMimeType("application/pdf");
                                // enqueue hands the transfer to the system DownloadManager, so it
                                // goes on after the dialog is dismissed.
                                downloadManager.enqueue(request);

                                alertDialogAdvisory.dismiss();

                                Toast.makeText(mContext, mContext.getString(R.string.downloading_advisory), Toast.LENGTH_SHORT).show();
                            }
                        });

                        imgCross.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Closes the dialog without starting a download.
                                alertDialogAdvisory.dismiss();
                            }
                        });
                    }
                });
            }
        } catch (Exception ex){
            Crashlytics.logException(ex);
        }
    }

    /**
     * Printing needs Bluetooth on. If the adapter is off, the user is asked to enable it under
     * REQUEST_ENABLE_BT and the progress dialog is dismissed, so nothing prints on this click.
     * Otherwise Printer() runs directly.
     */
    public class ClickEvent implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.txt_print_invoice) {
                // getDefaultAdapter() returns null on devices without Bluetooth. The enabled check
                // here runs before mService is consulted, so the print button relies on an adapter
                // being present.
                boolean enabledBT = BluetoothAdapter.getDefaultAdapter().isEnabled();
                if (!enabledBT) {
                    if (!mService.isBTopen()) {
                        Intent enableBTIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        // Request code 22222 identifies the enable-Bluetooth result in
                        // onActivityResult. Keep it the same if that handler matches on it.
                        startActivityForResult(enableBTIntent, 22222);
                    }
                    if (progress != null)
                        progress.dismiss();
                }else {
                    try {
                        // Printing happens only when Bluetooth is already on. Any failure is
                        // logged, so a print error never escapes the click handler.
                        Printer();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                }
            }
        }
    }

    /**
     * This builds and shows the balance-enquiry result dialog. It wires the SMS receipt,
     * cross-selling recharge and offer banner, and the printing services, and it copies the
     * transaction fields into the *new fields for later printing. Every step is wrapped so that a
     * failure is logged rather than crashing the screen. mContext must already be set, because the
     * preferences and Toasts use it instead of the context parameter.
     */
    public void showBalDialog(Context context, String balance, final String rrn, String terminalId, String stan, String uidai, String bankSelected, String bankSelectedNickName, String mobNum, String bankLogoFlag, String bankLogoSelected) {
        try {

            // This local pref shadows the field, and the cross-selling blocks below read from this
            // instance.
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(mContext);

            mOverlayDialog = new Dialog(context, R.style.Theme_Dialog);
            mOverlayDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mOverlayDialog.getWindow()
                    .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            mOverlayDialog.setCancelable(true);
            // Back can close the dialog, but outside touches cannot. That way the receipt and
            // print actions are not dismissed by accident.
            mOverlayDialog.setCanceledOnTouchOutside(false);
            mOverlayDialog.setContentView(R.layout.bal_reponse);

            TextView tvClosePopUp = (TextView) mOverlayDialog.findViewById(R.id.cancelDialog);
            ImageView imgBankLogo = (ImageView) mOverlayDialog.findViewById(R.id.imgBankLogo);

            ImageView bannerIcon = (ImageView) mOverlayDialog.findViewById(R.id.bannerIcon);
            View viewRecharge = mOverlayDialog.findViewById(R.id.viewRecharge);
            LinearLayout layoutOffer = (LinearLayout) mOverlayDialog.findViewById(R.id.layoutOffer);
            LinearLayout rechargeLayout = (LinearLayout) mOverlayDialog.findViewById(R.id.rechargeLayout);
            LinearLayout newuser_login_layout = (LinearLayout) mOverlayDialog.findViewById(R.id.newuser_login_layout);
            TextView txtRechargeTitle = (TextView) mOverlayDialog.findViewById(R.id.txtRechargeTitle);
            TextView txtRechargeDesc = (TextView) mOverlayDialog.findViewById(R.id.txtRechargeDesc);
            EditText edtRechargeNumber = (EditText) mOverlayDialog.findViewById(R.id.edtRechargeNumber);
            TextView loginbutton = (TextView) mOverlayDialog.findViewById(R.id.loginbutton);

            TextView txt_lower_label = (TextView) mOverlayDialog.findViewById(R.id.txtlabel);

            final EditText email_id = (EditText) mOverlayDialog.findViewById(R.id.email_id);

            final TextView txt_upper_label = (TextView) mOverlayDialog.findViewById(R.id.txt_upperlabel);
            TextView smsCharges = (TextView) mOverlayDialog.findViewById(R.id.smsCharges);
            LinearLayout smsLayout = (LinearLayout) mOverlayDialog.findViewById(R.id.smsLayout);
            txt_print_invoice = (LinearLayout) mOverlayDialog.findViewById(R.id.txt_print_invoice);
            final TextView txt_button = (TextView) mOverlayDialog.findViewById(R.id.txt_ok);
            ImageView imgBankLogoAgg = (ImageView) mOverlayDialog.findViewById(R.id.imgBankLogoAgre);

            try{
                ((TextView)mOverlayDialog.findViewById(R.id.poweredby)).setVisibility(View.GONE);
                String consent_eng = PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%","").toString();
                // The "powered by" label stays hidden unless an aggregator name is stored. When
                // one exists, it is appended after the localized prefix.
                if (consent_eng.length()>0)
                    ((TextView)mOverlayDialog.findViewById(R.id.poweredby)).setText(getString(R.string.powered_by_aeps)+" "+PreferenceManager.getDefaultSharedPreferences(mContext).getString("bal_eng_aggre_$&^%","").toString());
            }catch (Exception e){

            }
            try {
                // bankLogoFlag must not be null. Otherwise the catch below swallows the NPE and no
                // aggregator logo is shown.
                if (bankLogoFlag.equalsIgnoreCase("Y")) {
                    setGlideImage(bankLogoSelected, imgBankLogoAgg, options);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            // The SMS receipt section appears only when the consent flag is "Y". The same flag
            // also decides what the OK button does.
            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#consent_flag_sms_be", "").equalsIgnoreCase("Y")) {
                smsLayout.setVisibility(View.VISIBLE);
                getResources().getString(R.string.send_sms);
            } else {
                smsLayout.setVisibility(View.GONE);
                getResources().getString(R.string.balance_ok);
            }

            try{
                if(pref.getString("cross_selling_aeps_visibility", "").equalsIgnoreCase("Y")){
                    rechargeLayout.setVisibility(View.VISIBLE);
                    viewRecharge.setVisibility(View.VISIBLE);
                    edtRechargeNumber.setText(mobNum);
                    txtRechargeTitle.setText(pref.getString("cross_selling_aeps_title", ""));
                    txtRechargeDesc.setText(pref.getString("cross_selling_aeps_desc", ""));
                    // The cursor is placed at the end of the prefilled number. mobNum must not be
                    // null, or this block aborts after the layout has already been made visible.
                    edtRechargeNumber.setSelection(mobNum.length());

                    loginbutton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (edtRechargeNumber.getText().toString().equalsIgnoreCase("")){
                                Toast.makeText(mContext,R.string.customer_mobile_num, Toast.LENGTH_SHORT).show();
                            } else if (edtRechargeNumber.getText().length() < 10){
                                Toast.makeText(mContext,R.string.invalid_customer_num, Toast.LENGTH_SHORT).show();
                            }
                            else {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_S- Cross selling recharge MiniS clicked", "clicked", "Clicked on MiniS Cross selling recharge");
                                } catch (Exception e) {
                                }
                                try {

                                    // The dialog is dismissed before RechargeActivity starts, so
                                    // it does not remain behind the new screen.
                                    mOverlayDialog.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Intent rechargeIntent = new Intent(mContext, RechargeActivity.class);
                                rechargeIntent.putExtra("option_selected", 0);
                                rechargeIntent.putExtra("MOBILE_NUMBER", edtRechargeNumber.getText().toString().trim());
                                startActivity(rechargeIntent);
                            }
                        }
                    });

                }else{
                    rechargeLayout.setVisibility(View.GONE);
                    viewRecharge.setVisibility(View.GONE);
                }

            }catch (Exception e){
                Crashlytics.logException(e);
            }

            //Offer Banner
            try {
                if (pref.getString("cross_selling_aeps_banner_visibility", "").equalsIgnoreCase("Y")) {
                    layoutOffer.setVisibility(View.VISIBLE);
                    String language = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                    // Hindi is the default when no language preference is stored. Any other
                    // language value falls through to the English banner.
                    if (language != null && language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                        if (pref.getString("cross_selling_aeps_hindi_banner", "") != null &&
                                !pref.getString("cross_selling_aeps_hindi_banner", "").equalsIgnoreCase("")){
                            setGlideImage(pref.getString("cross_selling_aeps_hindi_banner", ""), bannerIcon, options);
                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent("Mini_S- Cross selling hindi banner", "clicked", "Clicked on hindi banner in Cross selling");
                                    } catch (Exception e) {
                                    }
                                    try{
                                        BannerDialog banner = new BannerDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url",pref.getString("cross_selling_aeps_hindi_inter",""));
                                        banner.setArguments(bundle);
                                        // mContext is cast to NewAepsActivity. Hosting this
                                        // fragment elsewhere makes the banner click fail, though
                                        // the failure is logged.
                                        banner.show(((NewAepsActivity)mContext).getSupportFragmentManager(), "");
                                    }catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        }else{
                            layoutOffer.setVisibility(View.GONE);
                        }
                    } else {
                        if (pref.getString("cross_selling_aeps_english_banner", "") != null &&
                                !pref.getString("cross_selling_aeps_english_banner", "").equalsIgnoreCase("")){
                            setGlideImage(pref.getString("cross_selling_aeps_english_banner", ""), bannerIcon, options);
                            bannerIcon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        MudraApplication.setGoogleEvent("Mini_S- Cross selling english banner", "clicked", "Clicked on english banner in Cross selling");
                                    } catch (Exception e) {
                                    }
                                    try{
                                        BannerDialog banner = new BannerDialog();
                                        Bundle bundle = new Bundle();
                                        bundle.putString("url",pref.getString("cross_selling_aeps_english_inter",""));
                                        banner.setArguments(bundle);
                                        banner.show(((NewAepsActivity)mContext).getSupportFragmentManager(), "");
                                    }catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            });
                        }else{
                            layoutOffer.setVisibility(View.GONE);
                        }
                    }
                } else {
                    layoutOffer.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            setGlideImage(bankImage, imgBankLogo, optionBanks);

            email_id.setText(mobNum);

            // Removing the key listener makes the prefilled mobile number read-only.
            email_id.setKeyListener(null);

            smsCharges.setText(Html.fromHtml(PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#pref_consent_ms", "")));
            try {

                txt_button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("@#consent_flag_sms_be", "").equalsIgnoreCase("Y")) {
                                boolean status = CheckInternetConnection
                                        .haveNetworkConnection(mContext);
                                if (status) {
                                    // An SMS receipt needs exactly 10 digits not starting with 0.
                                    // For example "9876543210" is sent, while "0987654321" and
                                    // 9-digit input are both rejected with the same prompt.
                                    if (email_id.getText().toString().length() == 10) {
                                        if(email_id.getEditableText().toString().startsWith("0")){
                                            Toast.makeText(mContext, getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show();
                                        }else{
                                            getParamsforReceipt(rrn);
                                        }

                                    } else {
                                        Toast.makeText(mContext, getString(R.string.customer_mobile_num), Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(mContext, mContext.getResources().getString(R.string.no_internet_message), Toast.LENGTH_LONG).show();
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent("Mini_S- OK AEPS mini stat", "clicked", "OK AEPS mini stat");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                mOverlayDialog.dismiss();
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                });

                // An empty nickname falls back to the full bank name, which is used in the printed
                // receipt.
                if (bankSelectedNickName.equalsIgnoreCase("")){
                    bankSelectedNickName = bankSelected;
                }

                // mask the first eight digits of the Aadhaar number
                try {
                    // Replacing the first eight characters assumes adNumberView holds at least 8
                    // characters. If it is shorter, substring throws and the fallback below masks
                    // every group. String.replace swaps every occurrence of that 8-character
                    // prefix, not only the leading one. For example "123412345678" becomes
                    // "XXXX-XXXX-5678".
                    aidNumber = adNumberView.replace(adNumberView.substring( 0, 8), "XXXX-XXXX-");
                } catch (Exception e) {
                    aidNumber = "XXXX-XXXX-XXXX";
                    Crashlytics.logException(e);
                }

                txt_print_invoice.setOnClickListener(new ClickEvent());
                // This printer service gets the values current at this moment. TransDate and
                // transTime are still whatever the fields hold, so they may be empty.
                mService = new BluetoothService(mContext, "Balance",mHandler, "","BALANCE ENQUIRY", "", aidNumber, bankSelectedNickName, "Bal. Enquiry", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""), terminalId, stan, rrn, uidai, balance, "","","","","","",TransDate,transTime,"","");
                try {
                    // These copies keep the transaction details on the fragment after the dialog's
                    // parameters go out of scope.
                    terminalIdnew = terminalId;
                    stannew = stan;
                    rrnnew = rrn;
                    uidainew = uidai;
                    balancenew = balance;
                    bankSelectedNicknew = bankSelectedNickName;

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // This warns only; the dialog still opens without printing support.
                if (!mService.isAvailable()) {
                    Toast.makeText(mContext,"Bluetooth is not available",Toast.LENGTH_SHORT).show();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            try {
                // This repeats the masking outside the earlier try block. A short adNumberView
                // throws here too, and that skips both the chat-service setup and the adapter null
                // check. The catch below then logs it and the method goes on to fill the labels.
                String maskedAadhaar = adNumberView.replace(adNumberView.substring( 0, 8), "XXXX-XXXX-");
                try {
                    mChatService = new BluetoothChatService(mContext, mHandlernew,"AEPS Invoice"," ","","Amount",RRn,maskedAadhaar,bankSelected,"Bal. Enquiry",PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.BC_AGENT_ID_KEY, ""), terminalId, stan, rrn, uidai, balance,PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator",""),"","","","","",TransDate,transTime,"","");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                if (mBluetoothAdapter == null) {
                    Toast.makeText(mContext, "Bluetooth is not available", Toast.LENGTH_LONG).show();
                    // Returning here exits showBalDialog before the labels are set, the close
                    // listener is attached and show() is called. So on a device with no Bluetooth
                    // adapter, the balance dialog is never displayed.
                    return;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            txt_lower_label.setText(bankSelected);
            txt_upper_label.setText(getResources().getString(R.string.rupayy) + " " + balance);

            tvClosePopUp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    try {
                        MudraApplication.setGoogleEvent("Mini_S- Cancel mini stat", "clicked", "Cancel mini stat");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The location prompt after closing requires the address flag to be "A" or
                        // "L", plus the service, popup and balance-enquiry popup flags all set to
                        // "Y". "A" opens the address dialog, and "L" starts the location flow.
                        if ((PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A") || PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_service_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y") && PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_location_aeps_bal_enq_popup_flag%&*%*&^%&^*^", "").equalsIgnoreCase("Y")) {
                            if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("A")) {
                                try {
                                    Bundle args = new Bundle();
                                    args.putString("NEVIGATE_FROM", "AEPS_BE");
                                    CSPAddressLocationFragment newFragment = new CSPAddressLocationFragment();
                                    newFragment.setArguments(args);
                                    // mContext must be an AppCompatActivity to show this dialog.
                                    // Otherwise the error is logged and nothing is shown.
                                    newFragment.show(((AppCompatActivity) mContext).getSupportFragmentManager(), "CSP_LOCATION_FRAGMENT");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (PreferenceManager.getDefaultSharedPreferences(mContext).getString("csp_address_location_flag%&*%*&^%&^*^", "").equalsIgnoreCase("L")) {
                                MiniStatementFragment.callMoveToLocation(MiniStatementFragment.this);
                            }

                        }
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
    private static final int REQUEST_ENABLE_BT = 22222;

    /**
     * The order in which models are added is the order of the rows in the dialog.
     */
    public void showStateDialog() {
        try {

            printerList = new ArrayList<>();
            PrinterModel printerModel = new PrinterModel();
            printerModel.setImageResourse(R.drawable.hn320);
            printerModel.setTitle("HEMEN TECHNOLOGIES 320");

            printerList.add(printerModel);
            PrinterModel printerModel1 = new PrinterModel();
            printerModel1.setImageResourse(R.drawable.hn500);
            printerModel1.setTitle("HEMEN TECHNOLOGIES 500");
            printerList.add(printerModel1);


            PrinterModel printerModel2 = new PrinterModel();
            printerModel2.setImageResourse(R.drawable.ec_200_big);
            printerModel2.setTitle("EVERYCOM 200");
            printerList.add(printerModel2);


            d = new Dialog(mContext, R.style.AppDialogTheme);

            PrinterModel printerModel3 = new PrinterModel();
            printerModel3.setImageResourse(R.drawable.hop_e_200_big);
            printerModel3.setTitle("HOIN HOP-E200");
            printerList.add(printerModel3);

            PrinterModel printerModel4 = new PrinterModel();
            printerModel4.setImageResourse(R.drawable.mantra_big);
            printerModel4.setTitle("MANTRA");
            printerList.add(printerModel4);

            // The dialog takes 80% of the screen height and 95% of its width. For example, a 2000
            // by 1080 pixel display gives 1600 by 1026.
            DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
            int height = (int) (displayMetrics.heightPixels * .80);
            int width = (int) (displayMetrics.widthPixels * .95);
            d.setCancelable(true);
            d.getWindow().setLayout(width, height);
            d.getWindow().setGravity(Gravity.CENTER);
            // Android requires requestWindowFeature to be called before setContentView, otherwise
            // it throws.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialoge_printer);
            lv_state = d.findViewById(R.id.lv_state);
            setStateAdapter();


            // Skips show() when the dialog is already visible, so a repeat call does not stack a
            // second window.
            if (d != null && !d.isShowing()) {
                d.show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Capture needs the Mantra RD service app installed and the consent flag set. Without the app,
     * the user is sent to install it; without consent, only a toast is shown. This uses request
     * code 1001, the same as the Startek path, so the result handler cannot tell the two apart by
     * request code.
     */
    public void startCapture() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.mantra.rdservice")) {
            NewAepsActivity.checkmantraRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // A null PID options string means no capture intent is sent.
                        String pidOptionsMantra = getPIDOptionsMantra();
                        if (pidOptionsMantra != null) {
                            Intent intent = new Intent();
                            intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                            intent.setPackage("com.mantra.rdservice");
                            intent.putExtra("PID_OPTIONS", pidOptionsMantra);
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
     * Evolute does not use a capture intent directly. It first opens Bluetooth device discovery
     * under request code 2323.
     */
    public void startCaptureEvolute() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.evolute.rdservice")) {
            NewAepsActivity.checkEvoluteRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        startActivityForResult(new Intent(mContext, Act_BTDiscovery.class), 2323);
                    } catch (Exception e) {
                        e.toString();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Same checks as startCapture, but against the Startek RD service package.
     */
    public void startCaptureStartek() {
        if (!CommonUtility.appInstalledOrNot(mContext, "com.acpl.registersdk")) {
            NewAepsActivity.checkStartekRDServices();
        } else {
            try {
                if (!checkFlag) {
                    Toast.makeText(mContext, getResources().getString(R.string.accept_adhar_consent), Toast.LENGTH_SHORT).show();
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
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    // Handles state messages from the BluetoothService
    public class BluetoothHandler extends Handler {
        /**
         * what 1 carries a connection state in arg1. Only state 3 (connected) triggers printing,
         * and the connected device is remembered in preferences first. what 6 means the connection
         * failed: the progress dialog is dismissed and the error is shown.
         */
        @Override
        public void handleMessage(Message msg) {
            int what = msg.what;
            if (what == 1) {
                // state 3: connected
                if (msg.arg1 == 3) {
                    try {
                        if (con_dev != null) {
                            // String.valueOf on a BluetoothDevice stores its string form, not a
                            // structured record.
                            PreferenceManager.getDefaultSharedPreferences(mContext).edit()
                                    .putString("Last connected printer1", String.valueOf(con_dev)).apply();
                        }
                        Print();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else if (what == 6) {
                try {
                    if (progress != null)
                        progress.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    try {
                        MiniStatementFragment.callPrinterConnectionError(MiniStatementFragment.this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (progress != null)
                        progress.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Records only devices that are not yet bonded. Each ACTION_FOUND is appended as it arrives,
     * so an address seen more than once appears more than once in mNewDevicesList.
     */
    public class BluetoothDiscoveryReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String action = intent.getAction();

                // When discovery finds a device
                if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                    // Get the BluetoothDevice object from the Intent
                    device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);

                    // Only keep devices that are not paired yet
                    if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                        mNewDevicesList.add(device.getAddress());
                        device.getName();

                    }
                    // When discovery is finished, cancel it on the service
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                    if (mService != null && mService.isDiscovering()) {
                        mService.cancelDiscovery();
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public class MHandler extends Handler {
        Context mcontext;

        public MHandler(Context mcontext) {
            this.mcontext = mcontext;
        }

        /**
         * Calendar.MONTH is zero-based, so it is incremented before formatting. Day and month are
         * not zero-padded: the 5th of March gives "5/3/" followed by the year. The time uses a
         * 12-hour clock with an English AM/PM marker. Returns null if anything throws.
         */
        private String[] getDateTime() {
            try {
                Calendar c = Calendar.getInstance();
                int month = c.get(Calendar.MONTH);
                month += 1;
                String dateTime = c.get(Calendar.DATE) + "/" + month + "/" + c.get(Calendar.YEAR);
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
                String currentTime = sdf.format(new Date());
                return new String[]{dateTime, currentTime};
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return null;
        }

        private Bitmap getImageFromAssetsFile(String fileName) {
            Bitmap image = null;
            AssetManager am = mcontext.getResources().getAssets();
            try {
                InputStream is = am.open(fileName);
                image = BitmapFactory.decodeStream(is);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();

            }
            return image;
        }

        /**
         * Lays out the balance-enquiry slip one line at a time. Header lines go through
         * centeralign and label/value rows through leftRightAlignbill, so each row keeps to the
         * roughly 30-column width those helpers assume. The progress dialog is cancelled once the
         * lines are assembled.
         */
        public void PrintTest(String aadhaar_number, String bank, String Agent_id, String Terminal_id,
                              String Stan, String RRn, String UIDAIget, String amount) {


            // The aggregator name comes from default preferences and is printed ahead of the
            // assembled slip lines.
            mHoinPrinter.printText(PreferenceManager.getDefaultSharedPreferences(mContext).getString("aepsAggregator", ""), false, false, true, true);

            String branch = "###############################";
            String headerBranch = centeralign(branch);
            // Company name lines fall back to the preference defaults when nothing is stored.
            String str = centeralign(""+PreferenceManager.getDefaultSharedPreferences(mcontext).getString("company_name_first", "Acme Finance"));
            String str1 = centeralign("" + PreferenceManager.getDefaultSharedPreferences(mcontext).getString("company_name_second", ""));
            String gkp = centeralign("Sample Business Centre");
            String nodia = centeralign("12 Example Street");
            String up = centeralign("Sample City 000 000");
            String hotline = centeralign("Hot Line:"+ PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.CUSTOM_SMNO, Constants.CUSTOMER_CARE_NUMBER));
            String[] dt = getDateTime();
            String datetttime = convertToEnglishDigits(dt[0]);
            String timennnn = convertToEnglishDigits(dt[1]);
            String timeFinal = leftRightAlignbill(datetttime, timennnn);
            String bill = centeralign("BALANCE ENQUIRY");
            String RowsingleLine = centeralign("..............................");
            String agid = mcontext.getString(R.string.agen_id);
            String agidNew = leftRightAlignbill(agid,Agent_id);
            String terminalNew = leftRightAlignbill("Terminal ID",Terminal_id);
            String aadhaar = leftRightAlignbill("Aadhaar Number",aadhaar_number);
            String kiosNew = leftRightAlignbill("BANK",bank);
            String txnid = leftRightAlignbill("STAN",Stan);
            String rrnNew = leftRightAlignbill("RRN",RRn);
            String authCode = leftRightAlignbill("UIDAI AUTH Code",UIDAIget);
            String dttype = leftRightAlignbill("Transaction Type","Bal. Enquiry");
            String amountNew = leftRightAlignbill("Txn Status","Successful");
            String RowsingleLine1 = centeralign("..............................");
            String totalamount = leftRightAlignbill("A/C Balance","Rs. " + amount);
            String creditDetails = centeralign("..............................");
            String createby = centeralign("                              ");
            String ceratesignlie = centeralign("                              ");
            String terms = centeralign("xxxx Customer Copy xxxx");
            String termsCon = centeralign("Thank you!!");
            String term = centeralign("                              ");
            String term1 = centeralign("                              ");
            String term2 = centeralign("                              ");


            byte[] cmd = "".getBytes();

            DataUtils.byteArraysToBytes(new byte[][]{cmd, headerBranch.getBytes(), str.getBytes(), str1.getBytes(), gkp.getBytes(), nodia.getBytes(), up.getBytes(), hotline.getBytes(),
                    timeFinal.getBytes(), bill.getBytes(), RowsingleLine.getBytes(), agidNew.getBytes(), terminalNew.getBytes(),
                    aadhaar.getBytes(), kiosNew.getBytes(), txnid.getBytes(), rrnNew.getBytes(), authCode.getBytes(),
                    dttype.getBytes(), amountNew.getBytes(), RowsingleLine1.getBytes(),
                    totalamount.getBytes(), creditDetails.getBytes(), createby.getBytes(), ceratesignlie.getBytes(),
                    terms.getBytes(), termsCon.getBytes(), term.getBytes(), term1.getBytes(), term2.getBytes()});

            if (progress != null)
                progress.cancel();

        }

        /**
         * Pads strings shorter than 26 characters toward a 30-character line, with the same number
         * of spaces on each side. For example, a 20-character string leaves 10, so 5 spaces go on
         * each side and the line is 30 wide. A 21-character string leaves 9, and 9 / 2 = 4 per
         * side, so the line is 29 wide. Strings of 26 or more characters are passed through
         * unpadded. The result always ends in a newline, or is null if the input is null.
         */
        public String centeralign(String str) {
            try {
                if (str.length() < 26) {
                    int interval = 30 - str.length();
                    // new String(new char[n]) yields n NUL characters, and replace turns each one
                    // into a space, giving n spaces.
                    str = new String(new char[interval / 2]).replace('\0', ' ') + str + new String(new char[interval / 2]).replace('\0', ' ');

                }
            } catch (Exception e) {
                return null;
            }

            return str + "\n";
        }

        /**
         * The default locale can render digits in Devanagari, so each one is mapped to its ASCII
         * digit before printing. ASCII input comes back unchanged.
         */
        public String convertToEnglishDigits(String value) {
            return value
                    .replace("१", "1").replace("२", "2").replace("३", "3").replace("४", "4").replace("५",
                            "5").replace("६", "6").replace("७", "7").replace("८", "8").replace("९",
                            "9").replace("०", "0");
        }

        /**
         * Reacts only to what 100005 with arg1 1. The receipt is printed only when a balance has
         * been stored, so a null or empty balancenew prints nothing.
         */
        @Override
        public void handleMessage(Message msg) {

            if(msg.what == 100005){

                if (1 == msg.arg1) {
                    if (null == balancenew || balancenew.equalsIgnoreCase("")) {
                        // nothing to print
                    } else {

                        PrintTest( aidNumber, bankSelectedNicknew, PreferenceManager.getDefaultSharedPreferences(mcontext).getString(Constants.BC_AGENT_ID_KEY,""), terminalIdnew,
                                stannew, rrnnew, uidainew, balancenew);
                    }
                }

            }
        }

        /**
         * Builds a 31-character receipt row with str1 flush left and str2 flush right. For
         * example, "RRN" (3) plus a 12-digit value (12) is 15 characters, so 16 spaces go between
         * them. When the two parts together reach 31 characters or more, they are joined with no
         * gap. A null part makes the length call throw, so null is returned instead of a row.
         */
        public String leftRightAlignbill(String str1, String str2) {
            try {
                String str = str1 + str2;
                if (str.length() < 31) {
                    int interval = 31 - (str1.length() + str2.length());
                    str = str1 + new String(new char[interval]).replace('\0', ' ') + str2;
                }
                return str + "\n";
            } catch (Exception e) {
                Crashlytics.logException(e);
                return null;
            }
        }
    }

public class PrinterModelAdapter extends BaseAdapter {

    private final ArrayList<PrinterModel> list;
    private Context mContext;
    private final LayoutInflater inflater;
    Context mcontext;

    public PrinterModelAdapter(Context context, ArrayList<PrinterModel> list) {
        mContext = context;
        this.list = list;
        this.inflater = LayoutInflater.from(context);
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

    /**
     * Inflates a fresh row on every call and never reuses convertView, so each call costs a full
     * inflation.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View ConvertView;


        ConvertView = inflater.inflate(R.layout.activity_popup_window_sms, null);
        ImageView imageView = ConvertView.findViewById(R.id.smsListItemImage);
        TextView textView = ConvertView.findViewById(R.id.smsListItemText);
        View divider = ConvertView.findViewById(R.id.divider);

        // Hides the divider on the last row only, so no line appears below the final printer.
        if (list.size() - 1 == position) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }

        imageView.setImageResource(list.get(position).getImageResourse());
        textView.setText(list.get(position).getTitle());
        return ConvertView;
    }
}

    /**
     * Background task that connects to the saved Bluetooth printer. It shows the progress dialog,
     * then picks a connection path from the saved MAC address and the device's class and name. If
     * no printer is saved, it asks the user to choose one first.
     */
    public class HN320 extends AsyncTask<Void, Void, Void> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            try {
                if(progress!=null){
                    progress.show();
                    try{
                        if(dialogprinter!=null){
                            if(dialogprinter.isShowing()){
                                dialogprinter.dismiss();
                            }
                        }
                    }
                    catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                    Runnable r = new Runnable() {
                        @Override
                        public void run() {
                            try{
                                // progress is dereferenced here before the null check on the next
                                // line, so that inner check never guards this call. The
                                // surrounding catch logs whatever is thrown.
                                if (progress.isShowing()) {
                                    if(progress != null){
                                        progress.cancel();
                                        MiniStatementFragment.callPrinterConnectionError(MiniStatementFragment.this);
                                    }
                                }
                            }
                            catch (Exception ex){
                                Crashlytics.logException(ex);
                            }
                        }
                    };
                    // Watchdog: if the progress dialog is still up after 50,000 ms (50 seconds),
                    // it is cancelled and the printer connection error is raised. A successful
                    // connect must therefore dismiss the progress dialog before then, or the error
                    // shows anyway.
                    new Handler().postDelayed(r, 50000);
                }


            }
            catch (Exception ex){
                Crashlytics.logException(ex);
            }
        }

        @Override
        public Void doInBackground(Void... voids) {

            // Reset to 1 for every run. iOption is static, so the value is shared by all instances
            // of this fragment.
            iOption = 1;

            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
            // The empty string is the "no printer saved" marker. The same key is cleared below
            // when the saved device turns out not to be a supported printer.
            String printer_mac = prefs.getString("Last connected printer1", "");


            // No saved printer: open the device picker with request code 11111 and hide the progress
            // dialog, so the user is not left waiting on it.
            if (printer_mac.equalsIgnoreCase("")) {

                // Launch the DeviceListActivity to see devices and do scan
                Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                // This runs from doInBackground, so the activity is started off the main thread.
                startActivityForResult(serverIntent, 11111);
                try {
                    if (progress != null) {
                        if (progress.isShowing()) {
                            progress.dismiss();
                        }
                    }
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

            } else {

                if (!printer_mac.equalsIgnoreCase("")) {

                    // Discovery is expected to fill mNewDevicesList, which leaves paired devices
                    // out. The saved MAC is connected only if it appears in that list or is paired;
                    // otherwise the retry/change-device dialog is shown.
                    MiniStatementFragment.callDoDiscovery(MiniStatementFragment.this);
                    if (mNewDevicesList.contains(printer_mac) || (mService != null && mService.getDevByMac(printer_mac) != null && mService.getDevByMac(printer_mac).getBondState() == BluetoothDevice.BOND_BONDED)) {
                        try {
                            BluetoothDevice send_dev = mService.getDevByMac(printer_mac);
                            BluetoothClass send_cls = send_dev.getBluetoothClass();
                            // Takes the first three octets plus the trailing colon. For example,
                            // "00:04:3E:12:34:56" gives "00:04:3E:". The saved MAC must be at
                            // least 9 characters long, or this throws and the outer catch logs it.
                            String pairnew = printer_mac.substring(0, 9);
                            // Devices with this prefix go through the chat service's own connect
                            // instead of HoinPrinter. The method returns immediately, and the
                            // progress dialog is left for the watchdog or the connection callbacks
                            // to close.
                            if (pairnew.equalsIgnoreCase("00:04:3E:")) {
                                iOption = 1;
                                MiniStatementFragment.this.mChatService.connect(send_dev);
                                return null;
                            } else if ((pairnew.equalsIgnoreCase("DC:0D:30:") || (pairnew.equalsIgnoreCase("00:1B:10:")) ||
                                    send_cls.toString().equalsIgnoreCase("4d5e1a") ||
                                    (String.valueOf(mService.getDevByMac(printer_mac).getName()).contains("BTprinter") ||
                                            (mService.getDevByMac(printer_mac).getName().toString().contains("MT58OP")) ||
                                            (mService.getDevByMac(printer_mac).getName().toString().contains("MT580P-LE")) ||
                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT580P")) ||
                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT58OP-LE")))
                                    )) {
                                // supported printer: connected through HoinPrinter below
                            } else {

                                // Unsupported device: forget it, so the next attempt opens the
                                // picker instead of retrying the same MAC.
                                SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(mContext);
                                SharedPreferences.Editor editor = prefss.edit();
                                editor.putString("Last connected printer1", "");
                                editor.apply();
                                Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();

                                try {
                                    if (progress != null) {
                                        if (progress.isShowing()) {
                                            progress.dismiss();
                                        }
                                    }

                                    // Returns before the HoinPrinter path, so an unsupported
                                    // device is never passed to connect.
                                    return null;
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                    return null;
                                }

                            }
                            try {
                                // mContext is cast to NewAepsActivity, so this fragment has to be
                                // hosted by that activity. Any other host throws
                                // ClassCastException, which is logged.
                                mHoinPrinter = HoinPrinter.getInstance(((NewAepsActivity) mContext), 1, ((NewAepsActivity) mContext));
                                mHoinPrinter.switchType(false);
                                try {
                                    if (mService != null) {
                                        // The resolved device is kept in mdevicenew. A lookup
                                        // failure is logged but does not stop the connect call
                                        // that follows.
                                        mdevicenew = mService.getDevByMac(printer_mac);
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                                mHoinPrinter.connect(printer_mac);

                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }

                    } else {

                        // Dialogs can only be built and shown on the main thread, so the "not
                        // found" dialog is posted to the main looper.
                        Handler mainHandler = new Handler(Looper.getMainLooper());

                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                String minimum = getString(R.string.connection_prob);
                                String action = getString(R.string.dilaog_new) ;
                                MiniStatementFragment.setBuilder2(MiniStatementFragment.this, AlertManagerKt.printerDialog(mContext, minimum, action
                                        ,"Retry" , getString(R.string.change_device),
                                        b -> {
                                            // true means "Retry": the whole connect sequence runs
                                            // again with a fresh 50-second watchdog, but without a
                                            // new discovery pass. false means "Change device".
                                            if(b){
                                                try {
                                                    if (progress != null) {
                                                        progress.show();
                                                    }
                                                    try{
                                                        if(dialogprinter!=null){
                                                            if(dialogprinter.isShowing()){
                                                                dialogprinter.dismiss();
                                                            }
                                                        }
                                                    }
                                                    catch (Exception ex){
                                                        Crashlytics.logException(ex);
                                                    }
                                                    Runnable runnable = new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Same ordering as the first watchdog: progress is
                                                            // used before its null check.
                                                            if (progress.isShowing()) {
                                                                if(progress != null){
                                                                    progress.cancel();
                                                                    MiniStatementFragment.callPrinterConnectionError(MiniStatementFragment.this);
                                                                }
                                                            }
                                                        }
                                                    };
                                                    new Handler().postDelayed(runnable, 50000);

                                                }
                                                catch (Exception ex){
                                                    Crashlytics.logException(ex);
                                                }
                                                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(mContext);
                                                // Re-read from preferences on retry, so it picks up
                                                // a printer chosen in the meantime.
                                                String printer_mac = prefs.getString("Last connected printer1", "");
                                                try {
                                                    BluetoothDevice send_dev = mService.getDevByMac(printer_mac);
                                                    BluetoothClass send_cls = send_dev.getBluetoothClass();
                                                    String pairnew = printer_mac.substring(0, 9);
                                                    if (pairnew.equalsIgnoreCase("00:04:3E:")) {
                                                        iOption = 1;
                                                        MiniStatementFragment.this.mChatService.connect(send_dev);
                                                        return null;
                                                    } else if ((pairnew.equalsIgnoreCase("DC:0D:30:") || (pairnew.equalsIgnoreCase("00:1B:10:")) ||
                                                            send_cls.toString().equalsIgnoreCase("4d5e1a") ||
                                                            (String.valueOf(mService.getDevByMac(printer_mac).getName()).contains("BTprinter") ||
                                                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT58OP")) ||
                                                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT580P-LE")) ||
                                                                            (mService.getDevByMac(printer_mac).getName().toString().contains("MT580P")) ||
                                                                    (mService.getDevByMac(printer_mac).getName().toString().contains("MT58OP-LE")))
                                                    )) {
                                                        // supported printer: connected through HoinPrinter below
                                                    } else {

                                                        SharedPreferences prefss = PreferenceManager.getDefaultSharedPreferences(mContext);
                                                        SharedPreferences.Editor editor = prefss.edit();
                                                        editor.putString("Last connected printer1", "");
                                                        editor.apply();
                                                        Toast.makeText(mContext, "Please select a valid printer", Toast.LENGTH_LONG).show();

                                                        try {
                                                            if (progress != null) {
                                                                if (progress.isShowing()) {
                                                                    progress.dismiss();
                                                                }
                                                            }

                                                            return null;
                                                        } catch (Exception ex) {
                                                            Crashlytics.logException(ex);
                                                            return null;
                                                        }

                                                    }
                                                    try {

                                                        mHoinPrinter = HoinPrinter.getInstance(((NewAepsActivity) mContext), 1, ((NewAepsActivity) mContext));
                                                        mHoinPrinter.switchType(false);
                                                        mHoinPrinter.connect(printer_mac);

                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                } catch (Exception ex1) {
                                                    Crashlytics.logException(ex1);
                                                }

                                            }
                                            else {
                                                // If Bluetooth is off, ask to enable it (request
                                                // code 22222). Otherwise open the device picker
                                                // (request code 11111). The caller's result handling
                                                // tells these apart from the request code 4 used
                                                // above.
                                                if (!mService.isBTopen()) {
                                                    Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                                    startActivityForResult(enableIntent, 22222);
                                                    try {
                                                        if (MiniStatementFragment.getBuilder2(MiniStatementFragment.this) != null) {
                                                            MiniStatementFragment.getBuilder2(MiniStatementFragment.this).dismiss();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                } else {
                                                    try {
                                                        if (MiniStatementFragment.getBuilder2(MiniStatementFragment.this) != null) {
                                                            MiniStatementFragment.getBuilder2(MiniStatementFragment.this).cancel();
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                    Intent serverIntent = new Intent(mContext, DeviceListActivity.class);
                                                    startActivityForResult(serverIntent, 11111);
                                                    try {
                                                        if (progress != null) {
                                                            if (progress.isShowing()) {
                                                                progress.dismiss();
                                                            }
                                                        }
                                                    } catch (Exception ex) {
                                                        Crashlytics.logException(ex);
                                                    }
                                                }
                                            }
                                            // The callback's result is null on every path.
                                            return null;
                                        } ));


                                // Both the chat service and mService are stopped while the dialog
                                // is shown. A later Retry calls mService.getDevByMac on the
                                // stopped service.
                                try {
                                    if (MiniStatementFragment.this.mChatService != null) {
                                        MiniStatementFragment.this.mChatService.stop();
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                                try {
                                    if (mService != null) {
                                        mService.stop();
                                    }
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }

                                // The dialog is cached after the first use, so later failures
                                // reuse the instance stored in dialogprinter rather than the
                                // builder set just above.
                                if (dialogprinter == null) {
                                    dialogprinter = MiniStatementFragment.getBuilder2(MiniStatementFragment.this);
                                }
                                if (!dialogprinter.isShowing()) {
                                    dialogprinter.show();
                                }


                            }
                        };
                        mainHandler.post(myRunnable);


                    }
                }
            }


            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }


    }


}
