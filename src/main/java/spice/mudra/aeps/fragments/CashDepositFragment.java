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

/**
 * Screen for AEPS cash deposit. It builds the PID options XML for each fingerprint RD service from
 * stored preferences, launches that service's capture intent, and shows a fixed popular-bank
 * shortcut row.
 */
public class CashDepositFragment extends Fragment implements VolleyResponse, View.OnClickListener {
    /**
     * Request codes must stay distinct from each other, from the literal 2 used for Morpho
     * capture, and from REQUEST_EVOLUTE_INITIATE, so that returned results can be told apart.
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
    private static final int REQUEST_CODE_MANTRA = 1001;
    private static final int REQUEST_CODE_MORPHO = 1002;
    private OffersSpecificServiceAdapter adap;
    RelativeLayout outLay, amount_text;
    boolean mobNumberFilled, aadhaarNumFilled, showDeviceToast, amountFilled;
    TextView aadhaarTxt;
    Button btnStartCapture;
    private RequestOptions options, optionBanks;
    ImageView termsCheck;
    TextView termsAndCond;
    List<String> getOffers;
    private Handler handler;
    private TextView plus_500, plus_1000, plus_2000, plus_5000;
    private String[] denomiList;
    public RDServiceInfo rdServiceInfo = null;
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
    CountDownTimer myCountDownTimer;
    String[] popUpContents;
    LinearLayout popularBankLayout;
    PopupWindow popupWindowOptions;
    SharedPreferences pref;
    ProgressDialog progress;
    private RecyclerView recyclerViewOffers;
    ScanQRModel scanQRModel;
    TextView selectedBankNameNew;
    LinearLayout selectedLayout;
    TextView serviceFeasiblity;
    boolean showCaptureButton;
    TextInputLayout tilAadhaarNumber;
    TextView txtAdvisory;
    TextView txtBanknameFive, txtBanknameFour, txtBanknameOne, txtBanknameThree, txtBanknameTwo;
    LinearLayout txtSelectBank;
    TextView txtSelectedBank;
    LinearLayout txt_print;
    BalanceUpdate updateBal;
    View view;
    LinearLayout wallet_click_view;
    private String mantraActionType = "";
    private final Handler mHandler = new MessageHandler();
    String selectedActionType = "Balance Enquiry";
    String bankSelected = "";
    String response_code = "";
    String bankImage = "";
    String isLogout = "";
    String isBankEnabled = "";
    String bankNickName = "";
    String freshFactor = "";
    PidDataMorpho pidDataMorpho = null;
    String selectedBankID = "";
    BluetoothService mService = null;
    BluetoothDevice con_dev = null;
    String Device_mac = "";
    String userMobileNumber = "";
    String amountTransaction = "";
    private boolean mBluetoothConnected = false;
    String docType = "";
    private boolean isProtoBuf = false;
    private boolean glbConnSwitch = false;
    boolean checkFlag = false;
    int WRITE_STORAGE = 31;
    int CAMERA_PERMISSION = 30;
    PopupWindow popupWindowDismiss = null;


    private void captureIntent() {

        try {
            // Every capture option is read as a string, and a missing preference becomes "". An
            // attribute with no stored value is therefore sent as an empty value, not left out.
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

            // The argument order here follows the PidOption constructor, not the order in which
            // the preferences are read. Check the constructor before reordering.
            PidOption pidOption = new PidOption(fcount, ftype, iCount, pCount, format, pid_version, timeout, env, pih);
            // The custom-option and demographic sections are sent empty, because only the Opts
            // values come from preferences.
            PidCustomOption pidCustomOption = new PidCustomOption(null);
            PidDemoOptionInfo pidDemoOptionInfo = new PidDemoOptionInfo(null, null, null, null);
            PidOptions pidOptions1 = new PidOptions(opt_version, pidOption, pidDemoOptionInfo, pidCustomOption);

            Serializer serializer = new Persister();
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            serializer.write(pidOptions1, outputStream);

            // The XML declaration is put in front of the text the Persister writes, so the RD
            // service gets one complete document.
            String pidOptions = "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>" + Utility.readFile(new ByteArrayInputStream(outputStream.toByteArray()));


            // The intent is fixed to one package. If that app is not installed,
            // startActivityForResult throws, and the inner catch shows the "not installed" toast
            // instead of crashing.
            final Intent intentMorpho = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intentMorpho.putExtra("PID_OPTIONS", pidOptions);
            try {
                intentMorpho.setPackage("com.scl.rdservice");
                // The result comes back under request code 2, not under one of the named
                // constants.
                startActivityForResult(intentMorpho, 2);

            } catch (Exception e) {
                Crashlytics.logException(e);
                Toast.makeText(mContext, getResources().getString(R.string.rd_morpho_not_installed), Toast.LENGTH_SHORT).show();
            }

        } catch (Exception e) {
            // Failures while reading preferences or serializing are only logged, so the user gets
            // no capture and no message.
            Crashlytics.logException(e);
        }

    }

    private void connectRDservice() {
        String constRdServiceApp = "com.evolute.rdservice";
        try {
            Intent intent = new Intent("in.gov.uidai.rdservice.fp.CAPTURE");
            intent.setPackage(constRdServiceApp);

            // This query only checks whether the Evolute package resolves the capture action. The
            // intent is still built and started after the toast either way.
            List<ResolveInfo> infos = this.mContext.getPackageManager().queryIntentActivities(intent,
                    PackageManager.MATCH_DEFAULT_ONLY);

            boolean isValid = infos.size() > 0;
            if (!isValid) {
                Toast.makeText(mContext, "No RD Service Available", Toast.LENGTH_SHORT).show();
            }


            intent.putExtra(PID_OPTIONS, getInputData());
            // The result returns under REQUEST_EVOLUTE_INITIATE, not under RESULT_EVOLUTE.
            startActivityForResult(intent, REQUEST_EVOLUTE_INITIATE);

        } catch (Exception e) {
            // An exception here, such as the package being missing at launch, is only printed, and
            // the user sees no message.
            e.printStackTrace();


        }

    }

    private void dialogPermissionWithoutProceed(String title, String body) {
        try {
            // Proceed asks for the permissions again. Any other choice finishes the host activity,
            // so this dialog cannot be dismissed into a usable screen without the permissions.
            AlertManagerKt.showPermissionDialogWithoutProceed(mContext, title, body, "Proceed", getString(R.string.exit), R.layout.permission_dialog, isProceedClicked -> {
                if (isProceedClicked)
                    requestRequiredPermissions();
                else getActivity().finish();
                // The Kotlin callback expects a Unit return, which shows up in Java as null.
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Builds the Evolute RD service PID options XML from the stored preferences
    private String getInputData() {
        // The Connection param is only added when glbConnSwitch is true. When it is added, the
        // inner check always yields "Y".
        String connectionParam = glbConnSwitch
                ? "<Param name=\"Connection\" value=\"" + (glbConnSwitch ? "Y" : "N") + "\"/> "
                : "";
        // Every value is taken from a preference with "" as the fallback. The device name and MAC
        // go into CustOpts as a single Param, taken from glbDevname and glbDevmac at call time.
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
    String adNumberView = "";
    private AEPSAvailOptionsAdapter aepsSelectionSpinner;

    private String PID_DATA = "PID_DATA";
    private String PID_OPTIONS = "PID_OPTIONS";
    private String RD_SERVICE_INFO = "RD_SERVICE_INFO";
    private String DeviceINFO_KEY = "DEVICE_INFO";


    private String pidDataBlock = "";

    private PidData pidData = null;
    private PidDataAratek pidDataAratek = null;

    private Serializer serializer = null;


    private String[] advisoryTextList;


    private Boolean statusOTPPassword = true;

    private boolean isRc = true;


    private String glbDevname = "";
    private String glbDevmac = "";
    private String fCount = "1";
    String evoluteData = "";

    String aadhaarSelectedValue = "";

    private ImageView ivScanAddhaar;
    private static final int REQUEST_EVOLUTE_INITIATE = 3434;
    private static final int RESULT_EVOLUTE = 2323;

    private void getIntroText() {
        try {
            String introText = "";
            // The tool tip is stored as a JSON string. Its "payload" field is itself a JSON
            // string, and so is the "aepswhatsAppTipFlag" field inside that. Each level is parsed
            // again.
            String getToolTipData = PreferenceManager.getDefaultSharedPreferences(mContext).getString("aeps_tool_tip", "");
            JSONObject jsonObject = new JSONObject(getToolTipData);
            String jsonResponse = jsonObject.optString("payload");
            JSONObject jsonObjectWhatsApp = new JSONObject(jsonResponse);

            String pointerArray = jsonObjectWhatsApp.optString("aepswhatsAppTipFlag");

            JSONObject jsonObjectStatusFlag = new JSONObject(pointerArray);

            String visibilityFlag = jsonObjectStatusFlag.optString("visibilityFlag");
            // optString returns "" for a missing key, never null. A missing flag therefore simply
            // fails the "Y" test.
            if (visibilityFlag != null && visibilityFlag.equalsIgnoreCase("Y")) {
                String pointerDisplay = "";

                try {
                    // Hindi is the fallback language when no preference has been saved. Any other
                    // saved value picks the non-Hindi pointer list.
                    String selectedLang = PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF);

                    if (selectedLang.equalsIgnoreCase(Constants.HINDI_PREF)) {
                        pointerDisplay = jsonObjectStatusFlag.optString("pointerDisplayHindi");
                    } else {
                        pointerDisplay = jsonObjectStatusFlag.optString("pointerDisplay");
                    }

                    JSONArray jsonArray = new JSONArray(pointerDisplay);

                    // Each array entry becomes one line of the text, followed by a newline.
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

    private void getLocalDBBankList() {
        try {
            // The popular list is rebuilt from scratch on every call, so repeated calls do not
            // pile up duplicates.
            db_operator = DBClass.getDBAdapterInstance(mContext);
            categoriesBankListPopular = new ArrayList<>();

            // The five entries are hard-coded, and their order sets which shortcut slot, from One
            // to Five, shows each bank.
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

        try {
            // Index access assumes all five entries exist. If the list is shorter, the throw stops
            // the remaining labels, and the exception is logged.
            txtBanknameOne.setText(categoriesBankListPopular.get(0).getBankName());
            txtBanknameTwo.setText(categoriesBankListPopular.get(1).getBankName());
            txtBanknameThree.setText(categoriesBankListPopular.get(2).getBankName());
            txtBanknameFour.setText(categoriesBankListPopular.get(3).getBankName());
            txtBanknameFive.setText(categoriesBankListPopular.get(4).getBankName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The logo is not set on these entries here. Unless BankList supplies one, each slot
            // falls back to the bank_default drawable.
            if (categoriesBankListPopular.get(0).getLogo() != null && !categoriesBankListPopular.get(0).getLogo().equalsIgnoreCase("")) {
                // A logo that is null or empty falls back to the default drawable, so the shortcut
                // never shows a blank image.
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
        try {
            // As with the other devices, each missing preference becomes "". fCount, fType and
            // format are wrapped in String.valueOf, so they end up as "" too.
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

            // This uses the fully qualified PidOptions from the mantra model, because a different
            // PidOptions class from the morpho module is imported.
            spice.mudra.mantra_module.model.PidOptions pidOptions = new spice.mudra.mantra_module.model.PidOptions();
            pidOptions.ver = PreferenceManager.getDefaultSharedPreferences(mContext).getString("startek_opt_ver&^%_CD", "");
            pidOptions.Opts = opts;

            Serializer serializer = new Persister();
            StringWriter writer = new StringWriter();
            // Unlike the Morpho path, no XML declaration is added here, and the serialized text is
            // returned as it is.
            serializer.write(pidOptions, writer);
            return writer.toString();
        } catch (Exception e) {
            e.toString();
            // Any failure returns null, so callers must handle null before putting the result into
            // an intent.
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

    /**
     * These are fallback counts and types for generic devices: one finger, with no iris and no
     * face capture.
     */
    String fCountDevice = "1";
    String fTypeDevice = "0";
    String iCountDevice = "0";
    String pCountDevice = "0";

    /**
     * These are fallback values for Evolute devices: one finger, one iris and one face, each with
     * type "0".
     */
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

}
