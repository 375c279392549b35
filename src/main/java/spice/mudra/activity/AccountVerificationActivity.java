/*
 * Collects bank name, account number, IFSC, PAN and firm name. It then either hands them to
 * CameraActivity for a document photo or posts them as a multipart upload without an image. The
 * bank suggestions come from the cached DMT_BANK.txt file, or from the bundled bankList.json asset
 * when there is no usable cache. Focusing the IFSC field derives an IFSC from the chosen bank's
 * code and the account number; a server lookup answering 035 swaps in the universal value once and
 * looks up again. The "key" extra steers navigation: "S" and "P" only finish, other values route
 * by the stored register type.
 */
package spice.mudra.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.SignUpAccountVerificationCamera.CameraActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MultipartRequest;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.OKHttpStack;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;

/**
 * Inherits requestAppPermissions, hasPermissions and the onPermissionsGranted callback from
 * RuntimePermissionsActivity, which drive the camera and storage flows. The activity is its own
 * click, focus-change and VolleyResponse listener, so onClick, onFocusChange and onResult dispatch
 * by view or by result code.
 */
public class AccountVerificationActivity extends RuntimePermissionsActivity implements View.OnClickListener, VolleyResponse, View.OnFocusChangeListener {

    /**
     * Full-screen panel that cannot be cancelled, shown together with materialDialog while the
     * upload runs. Both Volley listeners in hitMultiPartService dismiss it.
     */
    Dialog mOverlayDialog;
    AutoCompleteTextView bankNameAutoComplete;
    EditText ifscEditText, panEdittext, accountMum, firmName;
    Button skip_details, submitDetails;
    ProgressBarHandler materialDialog;
    private ImageView imvThinking;
    private RelativeLayout relHeading;
    private Toolbar mToolbar;
    LinearLayout leftArrowTitle;
    ImageView backArrowIcon;

    /**
     * bankCodeList and bankNameList are filled in step by loadSpinerData from the same JSON
     * object. The index that getIndexBankCode finds in the names therefore picks the matching
     * code.
     */
    ArrayList<String> bankCodeList;
    ArrayList<String> bankNameList;
    ImageView walletIcon;
    TextView txtExit,searchIFSCCodeTextView;
    TextView walletBalance, toolbarTitleText2;
    /**
     * Values read at the latest focus of the IFSC field. checkAccNoRe and checkBanknameRe hold the
     * pair last used to generate an IFSC, so onFocusChange can skip regeneration when nothing
     * changed.
     */
    String checkAccNo;
    String checkBankname;
    private final String twoHyphens = "--";
    private final String lineEnd = "\r\n";
    /**
     * The boundary is fixed once per activity instance from the clock. mimeType repeats the same
     * boundary so the server can split the parts that buildPart and buildTextPart separate with
     * "--" plus this boundary.
     */
    private final String boundary = "apiclient-" + System.currentTimeMillis();
    private final String mimeType = "multipart/form-data;boundary=" + boundary;
    /**
     * Written by sendMultiPartRequest and read when hitMultiPartService builds the request, so the
     * body must be complete before that call.
     */
    private byte[] multipartBody;
    /**
     * Created lazily on the first upload and kept for later ones. onDestroy stops it and clears
     * it.
     */
    private RequestQueue uploadQueue;
    SharedPreferences pref;
    String ifsc = "";
    TextView toolbarTitleText;
    /**
     * Start empty, so the first focus on the IFSC field with a known bank always generates an
     * IFSC.
     */
    String checkAccNoRe = "", checkBanknameRe = "";
    View view;
    TextView heading_txt;
    /**
     * universalCodeArray and universalValueArray are matched by index: the code at position i maps
     * to the value at position i. That value is the five-character code padded with six zeros,
     * e.g. "BARB0" becomes "BARB0000000".
     */
    String[] universalCodeArray = {"BARB0", "ANDB0", "BKID0", "CNRB0", "CORP0", "HDFC0", "ICIC0", "IBKL0", "IOBA0", "VYSA0", "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SBIN0", "SYNB0", "FDRL0", "VIJB0", "YESB0"};

    String[] universalValueArray = {"BARB0000000", "ANDB0000000", "BKID0000000", "CNRB0000000", "CORP0000000", "HDFC0000000", "ICIC0000000", "IBKL0000000", "IOBA0000000", "VYSA0000000", "KARB0000000", "KVBL0000000", "ORBC0000000", "PSIB0000000", "PUNB0000000", "SIBL0000000", "SBIN0000000", "SYNB0000000", "FDRL0000000", "VIJB0000000", "YESB0000000"};

    /**
     * Matched by index with bankCodesArray: the first match found there selects the JSON string at
     * the same position here. Each entry's bankIFSC prefix is followed by its first "count"
     * account digits. In every entry the prefix length plus count is 11, so the generated value
     * always has eleven characters.
     */
    String[] bankCodesJsonObjects = {"{\"bankCode\":\"ANDB0\",\"bankIFSC\":\"ANDB000\",\"bankName\":\"Andhra Bank\",\"count\":4}", "{\"bankCode\":\"BKID0\",\"bankIFSC\":\"BKID000\",\"bankName\":\"Bank Of India\",\"count\":4}", "{\"bankCode\":\"CIUB0\",\"bankIFSC\":\"CIUB0000\",\"bankName\":\"City Union Bank\",\"count\":3}", "{\"bankCode\":\"CNRB0\",\"bankIFSC\":\"CNRB000\",\"bankName\":\"Canara Bank\",\"count\":4}", "{\"bankCode\":\"CORP0\",\"bankIFSC\":\"CORP000\",\"bankName\":\"Corporation Bank\",\"count\":4}", "{\"bankCode\":\"FDRL0\",\"bankIFSC\":\"FDRL000\",\"bankName\":\"The fedreal Bank of india\",\"count\":4}", "{\"bankCode\":\"HDFC0\",\"bankIFSC\":\"HDFC000\",\"bankName\":\"HDFC Bank\",\"count\":4}", "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL000\",\"bankName\":\"IDBI\u00a0 Bank\u00a0(16 digits)\",\"count\":4}", "{\"bankCode\":\"IBKL0\",\"bankIFSC\":\"IBKL0000\",\"bankName\":\"IDBI\u00a0 Bank\u00a0(15 digits)\",\"count\":3}", "{\"bankCode\":\"ICIC0\",\"bankIFSC\":\"ICIC000\",\"bankName\":\"ICICI bank\",\"count\":4}", "{\"bankCode\":\"INDB0\",\"bankIFSC\":\"INDB000\",\"bankName\":\"Indusind Bank Limited\",\"count\":4}", "{\"bankCode\":\"IOBA0\",\"bankIFSC\":\"IOBA000\",\"bankName\":\"Indian Overseas Bank\",\"count\":4}", "{\"bankCode\":\"KARB0\",\"bankIFSC\":\"KARB0000\",\"bankName\":\"Karnataka Bank\",\"count\":3}", "{\"bankCode\":\"KVBL0\",\"bankIFSC\":\"KVBL000\",\"bankName\":\"Karur Vysya Bank\",\"count\":4}", "{\"bankCode\":\"ORBC0\",\"bankIFSC\":\"ORBC010\",\"bankName\":\"Oriental Bank of Commerce\",\"count\":4}", "{\"bankCode\":\"PSIB0\",\"bankIFSC\":\"PSIB000\",\"bankName\":\"Punjab and sind Bank\",\"count\":4}", "{\"bankCode\":\"PUNB0\",\"bankIFSC\":\"PUNB0\",\"bankName\":\"Punjab National Bank\",\"count\":6}", "{\"bankCode\":\"SIBL0\",\"bankIFSC\":\"SIBL000\",\"bankName\":\"South Indian Bank\",\"count\":4}", "{\"bankCode\":\"SYNB0\",\"bankIFSC\":\"SYNB000\",\"bankName\":\"Syndicate Bank\",\"count\":4}", "{\"bankCode\":\"UCBA0\",\"bankIFSC\":\"UCBA000\",\"bankName\":\"UCO Bank\",\"count\":4}", "{\"bankCode\":\"VIJB0\",\"bankIFSC\":\"VIJB000\",\"bankName\":\"Vijaya Bank\",\"count\":4}", "{\"bankCode\":\"VYSA0\",\"bankIFSC\":\"VYSA000\",\"bankName\":\"ING VYSya Bank\",\"count\":4}", "{\"bankCode\":\"YESB0\",\"bankIFSC\":\"YESB000\",\"bankName\":\"Yes Bank Of india\",\"count\":4}"};

    /**
     * Searched front to back with the first case-insensitive match winning, so the order must stay
     * aligned with bankCodesJsonObjects.
     */
    String[] bankCodesArray = {"ANDB0", "BKID0", "CIUB0", "CNRB0", "CORP0", "FDRL0", "HDFC0", "IBKL0", "IBKL0", "ICIC0", "INDB0", "IOBA0", "KARB0", "KVBL0", "ORBC0", "PSIB0", "PUNB0", "SIBL0", "SYNB0", "UCBA0", "VIJB0", "VYSA0", "YESB0"};
    /**
     * Set when generateIFSCAPP builds an IFSC from the account-based table. onResult tries the
     * universal fallback only while it is true and then clears it, so one generated IFSC gets at
     * most one fallback.
     */
    boolean flagIFSCUnivCheck = false;
    /**
     * bankCode is the code behind the last applied generated IFSC and is reused for the universal
     * fallback. dataIfsc is the last IFSC that updateIFSCservice sent, so the same value is not
     * looked up twice in a row.
     */
    String bankCode = "", dataIfsc = "";
    String state_code = "";
    /**
     * remittType never changes from "IMPS"; both generators use the universal table only for that
     * transaction type. keyToSend comes from the "key" extra and fromScreen from the "from" extra.
     */
    private String remittType = "IMPS", keyToSend = "", fromScreen = "";
    /**
     * Request codes handed to requestAppPermissions. onPermissionsGranted compares against them to
     * open the camera or reload the bank list once access is granted.
     */
    public int CAMERA_PERMISSION = 30, WRITE_STORAGE = 31;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Wrapped on its own so a failure here is only logged and the rest of setup still
            // runs.
            KotlinCommonUtilityKt.secureScreenFromScreenshot(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Below API level 28 one layout is used, and from 28 up another. Both must hold every view
        // id looked up below, because the results are used without null checks.
        if (Build.VERSION.SDK_INT < 28)
            setContentView(R.layout.account_verification_screen);
        else
            setContentView(R.layout.account_verification_screen_nine);

        // All setup sits in one try block. Any exception skips the remaining steps and is only
        // logged, leaving later views without text or listeners.
        try {

            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // The toolbar's root view is used to find the title, exit and wallet views that live
            // in the toolbar layout.
            view = mToolbar.getRootView();
            submitDetails = findViewById(R.id.submit_details);

            try {
                // Null when the extra is absent; the title check below tests for null before
                // comparing.
                fromScreen = getIntent().getStringExtra("from");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


            leftArrowTitle = findViewById(R.id.left_arrow_title);
            relHeading = findViewById(R.id.heading);
            imvThinking = findViewById(R.id.thinking);
            backArrowIcon = findViewById(R.id.back_arrow);
            backArrowIcon.setOnClickListener(this);

            pref = PreferenceManager.getDefaultSharedPreferences(this);

            bankNameAutoComplete = findViewById(R.id.bank_name_spinner);
            firmName = findViewById(R.id.firm_name);

            // Runs before the key is read. Without storage permission it requests it, and the list
            // is built from the asset for now. onPermissionsGranted reloads it with WRITE_STORAGE
            // once access is granted.
            loadSpinerData();

            skip_details = findViewById(R.id.skip_details);
            // equalsIgnoreCase is called on the value directly, so a missing "key" extra ends
            // setup at the next line. Keys "S" and "P" hide the skip button, and every other key
            // shows it.
            keyToSend = getIntent().getStringExtra("key");

            if (keyToSend.equalsIgnoreCase("S") || keyToSend.equalsIgnoreCase("P")) {
                skip_details.setVisibility(View.GONE);
            } else {
                skip_details.setVisibility(View.VISIBLE);
            }
            submitDetails.setOnClickListener(this);
            skip_details.setOnClickListener(this);
            searchIFSCCodeTextView=findViewById(R.id.searchIFSCCodeTextView);
            searchIFSCCodeTextView.setOnClickListener(this);
            panEdittext = findViewById(R.id.PANEditText);
            accountMum = findViewById(R.id.beneficiaryAccountNumberEditText);
            ifscEditText = findViewById(R.id.ifscEditText);
            heading_txt = findViewById(R.id.heading_txt);

            toolbarTitleText = view.findViewById(R.id.title_text);
            // Only a "from" extra equal to "settings", in any case, selects the bank-details
            // titles. Anything else, including no extra, selects the account-verification titles.
            if (fromScreen != null && fromScreen.equalsIgnoreCase("settings")) {
                toolbarTitleText.setText(getResources().getString(R.string.bank_acc_details));
                heading_txt.setText(R.string.heading_);
            } else {
                toolbarTitleText.setText(getResources().getString(R.string.account_verification));
                heading_txt.setText(getResources().getString(R.string.acc_verification));
            }


            // The second title and the wallet icon and balance are hidden on this screen.
            txtExit = view.findViewById(R.id.txtExit);
            toolbarTitleText2 = view.findViewById(R.id.title_text2);
            toolbarTitleText2.setText(getResources().getString(R.string.account_verification));
            toolbarTitleText2.setVisibility(View.GONE);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);
            walletBalance.setVisibility(View.GONE);
            walletIcon.setVisibility(View.GONE);

            // Logs an analytics event, then asks for confirmation. The activity finishes only when
            // the user confirms in showExitPrompt.
            txtExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Exit from Account Verification-UR", "clicked", "Exit clicked on Account Verification Activity");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        showExitPromptFor(AccountVerificationActivity.this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // "S" shows the back-arrow row and "U" hides it. Other keys leave the layout's own
            // visibility unchanged.
            try {
                if (getIntent().getStringExtra("key").equalsIgnoreCase("S")) {
                    leftArrowTitle.setVisibility(View.VISIBLE);
                    toolbarTitleText.setVisibility(View.VISIBLE);
                } else if (getIntent().getStringExtra("key").equalsIgnoreCase("U")) {
                    toolbarTitleText.setVisibility(View.VISIBLE);
                    leftArrowTitle.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Gaining focus on the IFSC field is what triggers IFSC generation in onFocusChange.
            ifscEditText.setOnFocusChangeListener(this);

            // Prefills the form from the launching intent. An absent extra passes null to setText,
            // which leaves that field empty.
            try {
                if (getIntent() != null) {
                    bankNameAutoComplete.setText(getIntent().getStringExtra("bankName"));
                    ifscEditText.setText(getIntent().getStringExtra("bankIfsc"));
                    panEdittext.setText(getIntent().getStringExtra("pan_num"));
                    accountMum.setText(getIntent().getStringExtra("acc_num"));
                    firmName.setText(getIntent().getStringExtra("firm_name"));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes one file part: a boundary line, a Content-Disposition naming the field
     * "uploaded_file" with the given file name, a content-type header, a blank line, the bytes,
     * then CRLF. Exceptions are only logged, so a half-written part stays in the stream.
     */
    private void buildPart(DataOutputStream dataOutputStream, byte[] fileData, String fileName) throws IOException {

        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"uploaded_file\"; filename=\"" + fileName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: multipart-form-data; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);

            // With the empty array sendMultiPartRequest passes, bufferSize is 0. The read of
            // length 0 returns 0, the loop never runs, and the part carries headers with an empty
            // body.
            ByteArrayInputStream fileInputStream = new ByteArrayInputStream(fileData);
            int bytesAvailable = fileInputStream.available();

            // Chunks are capped at 1,048,576 bytes. A 2,621,440-byte array goes out as 1,048,576,
            // 1,048,576 and 524,288 bytes; then available() is 0, the read returns 0 and the loop
            // ends.
            int maxBufferSize = 1024 * 1024;
            int bufferSize = Math.min(bytesAvailable, maxBufferSize);
            byte[] buffer = new byte[bufferSize];

            int bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            while (bytesRead > 0) {
                dataOutputStream.write(buffer, 0, bufferSize);
                bytesAvailable = fileInputStream.available();
                bufferSize = Math.min(bytesAvailable, maxBufferSize);
                bytesRead = fileInputStream.read(buffer, 0, bufferSize);
            }

            dataOutputStream.writeBytes(lineEnd);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Writes one text field as a boundary line, a Content-Disposition with the field name, a
     * text/plain header, a blank line, then the value and CRLF. DataOutputStream.writeBytes keeps
     * only the low eight bits of each char, so every character becomes one byte.
     */
    private void buildTextPart(DataOutputStream dataOutputStream, String parameterName, String parameterValue) throws IOException {

        try {
            dataOutputStream.writeBytes(twoHyphens + boundary + lineEnd);
            dataOutputStream.writeBytes("Content-Disposition: form-data; name=\"" + parameterName + "\"" + lineEnd);
            dataOutputStream.writeBytes("Content-Type: text/plain; charset=UTF-8" + lineEnd);
            dataOutputStream.writeBytes(lineEnd);
            dataOutputStream.writeBytes(parameterValue + lineEnd);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds a TLS socket factory whose trust managers come from a BKS keystore in a raw resource.
     * Only certificates in that keystore are trusted, no client key managers are set, and any
     * failure is rethrown as an AssertionError.
     */
    private SSLSocketFactory newSslSocketFactory() {
        try {
            char[] password = "android".toCharArray();
            KeyStore ks = KeyStore.getInstance("BKS");
            InputStream in = MudraApplication.getMudraContext().getResources().openRawResource(R.raw.latest_quadalin);
            try {
                // The finally block closes the resource stream even when loading the keystore
                // throws.
                ks.load(in, password);
            } finally {
                in.close();
            }

            // The trust manager factory uses the platform's default algorithm and is initialised
            // from the loaded keystore.
            String algorithm = TrustManagerFactory.getDefaultAlgorithm();
            TrustManagerFactory factory = TrustManagerFactory.getInstance(algorithm);
            factory.init(ks);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, factory.getTrustManagers(), null);

            return sslContext.getSocketFactory();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Static entry point used by the toolbar's anonymous exit listener, which passes the activity
     * in explicitly.
     */
    public static void showExitPromptFor(AccountVerificationActivity accountVerificationActivity) {
        accountVerificationActivity.showExitPrompt();
    }

    private void showExitPrompt() {
        // OK finishes the activity and Cancel leaves it open. The callback returns null to satisfy
        // the Kotlin Unit-returning function type.
        AlertManagerKt.showAlertDialog(this, "", getResources().getString(R.string.exit_prompt), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), (Function1<Boolean, Unit>) (Boolean confirmed) -> {
            if (confirmed) {
                try {
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
            return null;
        });
    }

    /**
     * Proceed opens this app's page in system settings, built from a "package:" URI of the package
     * name. Exit only closes the dialog.
     */
    private void dialogPermissionWithoutProceed(String title, String message) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, message, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (Function1<Boolean, Unit>) (Boolean confirmed) -> {
                if (confirmed) {
                    try {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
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
     * On Proceed, from API level 24 the camera and write permissions are checked. If held,
     * CameraActivity opens with the form values and this activity finishes; if not, they are
     * requested under CAMERA_PERMISSION. Below 24 the camera opens directly.
     */
    private void promptDialogPermission(String title, String desc, final boolean cameraOpen) {
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(this, title, desc, "Proceed", getString(R.string.exit), R.layout.permission_dialog, (Function1<Boolean, Unit>) (Boolean confirmed) -> {
                if (confirmed) {
                    if (Build.VERSION.SDK_INT >= 24) {
                        if (CommonUtility.hasPermissions(this, CommonUtility.permissionsCamraWriteValues())) {
                            try {
                                // The same five extras are built in attemptSignUp and
                                // onPermissionsGranted, so their key names must stay identical in
                                // all three places.
                                Intent intent = new Intent(this, CameraActivity.class);
                                intent.putExtra("pan_number", panEdittext.getText().toString());
                                intent.putExtra("acount_number", accountMum.getText().toString());
                                intent.putExtra("ifsc_code", ifscEditText.getText().toString());
                                intent.putExtra("firm_name", firmName.getText().toString());
                                intent.putExtra("key", keyToSend);
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                        }
                    } else {
                        try {
                            Intent intent = new Intent(this, CameraActivity.class);
                            intent.putExtra("pan_number", panEdittext.getText().toString());
                            intent.putExtra("acount_number", accountMum.getText().toString());
                            intent.putExtra("ifsc_code", ifscEditText.getText().toString());
                            intent.putExtra("firm_name", firmName.getText().toString());
                            intent.putExtra("key", keyToSend);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Rebuilds both lists from scratch on every call. The cached file is read only when read and
     * write permissions are held; otherwise readData stays empty and the asset is used.
     */
    private void loadSpinerData() {

        bankNameList = new ArrayList<>();
        bankCodeList = new ArrayList<>();

        String readData = "";
        if (hasPermissions(this, CommonUtility.permissionsReadWriteValues()))
            readData = readDataDMT(this);
        else
            requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);

        try {
            // The cached JSON keeps the banks under payload.bnkDtls with lowercase keys "bankname"
            // and "bankcode". The asset is a plain array with "bankName" and "bankCode".
            if (readData != null && !readData.equalsIgnoreCase("")) {
                JSONObject jsonObject = new JSONObject(readData);
                JSONObject payload = jsonObject.optJSONObject("payload");
                // A missing payload object throws here. The outer catch logs it, and the adapter
                // is still set with whatever was added so far.
                JSONArray bankArray = payload.getJSONArray("bnkDtls");
                if (bankArray != null && bankArray.length() > 0) {
                    for (int i = 0; i < bankArray.length(); i++) {
                        JSONObject jsonObject1 = bankArray.getJSONObject(i);
                        BankList countryListModel = new BankList();
                        bankNameList.add(jsonObject1.getString("bankname"));
                        bankCodeList.add(jsonObject1.getString("bankcode"));
                    }
                } else {
                    // An empty bnkDtls array falls back to the asset, the same as having no cache
                    // at all.
                    try {
                        JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            bankNameList.add(jsonObject1.getString("bankName"));
                            bankCodeList.add(jsonObject1.getString("bankCode"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } else {

                try {
                    JSONArray jsonArray = new JSONArray(loadJSONFromAsset());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        bankNameList.add(jsonObject1.getString("bankName"));
                        bankCodeList.add(jsonObject1.getString("bankCode"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The adapter shows only names. Codes are found afterwards through getIndexBankCode,
            // which depends on both lists keeping the same order.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_list_item_1, bankNameList);
            bankNameAutoComplete.setAdapter(adapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fields are checked in the order bank, account, IFSC, PAN, firm; the first empty one shows a
     * toast and stops. Lengths are not trimmed, so a field of spaces passes.
     */
    public void attemptSignUp() {
        if (bankNameAutoComplete.getText().toString().length() == 0) {
            Toast.makeText(AccountVerificationActivity.this, getResources().getString(R.string.please_enter_bank_name), Toast.LENGTH_SHORT).show();
        } else if (accountMum.getText().toString().length() == 0) {
            Toast.makeText(AccountVerificationActivity.this, getResources().getString(R.string.please_enter_account_num), Toast.LENGTH_SHORT).show();
        } else if (ifscEditText.getText().toString().length() == 0) {
            Toast.makeText(AccountVerificationActivity.this, getResources().getString(R.string.please_enter_ifsc_code), Toast.LENGTH_SHORT).show();
        } else if (panEdittext.getText().toString().length() == 0) {
            Toast.makeText(AccountVerificationActivity.this, getResources().getString(R.string.please_enter_pan_num), Toast.LENGTH_SHORT).show();
        } else if (firmName.getText().toString().length() == 0) {
            Toast.makeText(AccountVerificationActivity.this, getResources().getString(R.string.please_enter_firm_name), Toast.LENGTH_SHORT).show();
        } else {
            // Upload opens the camera, or first requests the camera and write permissions under
            // CAMERA_PERMISSION. Skip sends the details through uploadBankDetails with an empty
            // file part.
            AlertManagerKt.showAlertDialog(this, getResources().getString(R.string.account_verification), getResources().getString(R.string.pan_card_validation), getString(R.string.upload), getString(R.string.skip), (Function1<Boolean, Unit>) (Boolean confirmed) -> {
                if (confirmed) {
                    try {
                        if (CommonUtility.hasPermissions(this, CommonUtility.permissionsCamraWriteValues())) {
                            Intent intent = new Intent(AccountVerificationActivity.this, CameraActivity.class);
                            intent.putExtra("pan_number", panEdittext.getText().toString());
                            intent.putExtra("acount_number", accountMum.getText().toString());
                            intent.putExtra("ifsc_code", ifscEditText.getText().toString());
                            intent.putExtra("firm_name", firmName.getText().toString());
                            intent.putExtra("key", keyToSend);
                            startActivity(intent);
                            finish();
                        } else {
                            super.requestAppPermissions(CommonUtility.permissionsCamraWriteValues(), R.string.app_name, CAMERA_PERMISSION);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        uploadBankDetails();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        }
    }

    // Returns "ifsc|message|isUniversal|bankCode"
    public String generateIFSCAPP(String accountNo, String transactionType, String bankCode) {
        String iFSC_AUTO = "";
        String message = "";
        String isUniversal = "false";
        try {
            String loggedIfsc = null;
            String resultIfsc = "";
            String universal = "false";

            // The account-based table is searched first. The universal table is consulted only
            // when the code is not found there.
            int index = -1;
            loop:
            for (int i = 0; i < bankCodesArray.length; i++) {
                if (bankCodesArray[i].equalsIgnoreCase(bankCode)) {
                    index = i;
                    break loop;
                }
            }
            // The IFSC is the entry's prefix plus the first "count" account digits. For "ANDB0"
            // (index 0, prefix "ANDB000", count 4) and account 987654321, the result is
            // "ANDB0009876", with an empty message and "false".
            if (index != -1) {
                JSONObject jsonObject = new JSONObject(bankCodesJsonObjects[index]);
                int count = Integer.parseInt(jsonObject.getString("count"));
                // An account number shorter than count throws here. The catch then returns the
                // IFSC already in the field with isUniversal "false", so no alert is shown.
                String bankAC = accountNo.substring(0, count);
                loggedIfsc = jsonObject.getString("bankIFSC") + bankAC;
                // Marks the IFSC as account-derived so a 035 reply from the IFSC lookup can fall
                // back to the universal value.
                flagIFSCUnivCheck = true;
                System.out.println("IFSC_AUTO:" + loggedIfsc);
                resultIfsc = loggedIfsc;
            } else {

                index = -1;
                loop:
                for (int i = 0; i < universalCodeArray.length; i++) {
                    if (universalCodeArray[i].equalsIgnoreCase(bankCode)) {
                        index = i;
                        break loop;
                    }
                }
                // The universal value is used only for IMPS. A code in neither table, or any other
                // transaction type, returns an empty IFSC with "false", and callers then clear the
                // IFSC field.
                if (index != -1 && "IMPS".equalsIgnoreCase(transactionType)) {
                    // Codes starting with "BARB" return a resource message and "true", so callers
                    // show that message before applying "BARB0000000". Other universal codes apply
                    // their padded value at once.
                    if (bankCode.startsWith("BARB")) {
                        message = getResources().getString(R.string.bank_baroda_validation);
                        resultIfsc = "BARB0000000";
                        universal = "true";
                    } else {
                        loggedIfsc = universalValueArray[index];
                        resultIfsc = loggedIfsc;
                    }
                    System.out.println("IFSC_UNI:" + loggedIfsc);
                }
            }
            System.out.println("Account:" + loggedIfsc);
            // Reached only when nothing above threw. On an exception the catch keeps the IFSC
            // already in the field and "false".
            iFSC_AUTO = resultIfsc;
            isUniversal = universal;
        } catch (Exception e) {
            message = "";
            iFSC_AUTO = ifscEditText.getText().toString();
        }
        // Callers split the result on "|", so the message and bank code must not contain that
        // character.
        return String.format(iFSC_AUTO + "|" + message + "|" + isUniversal + "|" + bankCode);
    }

    // Returns "ifsc|message|isUniversal|bankCode" using the universal IFSC list only
    public String generateIFSCAPPUniversal(String transactionType, String bankCode) {
        // Same universal lookup as the second half of generateIFSCAPP, without the account-based
        // table. onResult calls it after the server answers 035 for an account-derived IFSC.
        String iFSC_AUTO = "";
        String message = "";
        String isUniversal = "true";
        try {
            String loggedIfsc = null;
            String resultIfsc = "";
            String universal = "false";

            // If the stored bankCode is not in the universal list, the IFSC part is empty.
            // onResult then clears the field, and updateIFSCservice sends nothing for empty text.
            int index = -1;
            loop:
            for (int i = 0; i < universalCodeArray.length; i++) {
                if (universalCodeArray[i].equalsIgnoreCase(bankCode)) {
                    index = i;
                    break loop;
                }
            }
            if (index != -1 && "IMPS".equalsIgnoreCase(transactionType)) {
                if (bankCode.startsWith("BARB")) {
                    message = getResources().getString(R.string.bank_baroda_validation);
                    resultIfsc = "BARB0000000";
                    universal = "true";
                } else {
                    loggedIfsc = universalValueArray[index];
                    resultIfsc = loggedIfsc;
                }

                System.out.println("IFSC_UNI:" + loggedIfsc);
            }
            System.out.println("Account:" + loggedIfsc);
            iFSC_AUTO = resultIfsc;
            isUniversal = universal;
        } catch (Exception e) {
            message = "";
        }
        return String.format(iFSC_AUTO + "|" + message + "|" + isUniversal + "|" + bankCode);
    }

    /**
     * The loop does not stop at a match, so for duplicate names the last index wins. Returns -1
     * when no name matches ignoring case, including when the list is empty.
     */
    public int getIndexBankCode(String name) {
        int index = -1;
        for (int i = 0; i < bankNameList.size(); i++) {
            if (bankNameList.get(i).equalsIgnoreCase(name)) {
                index = i;
            }
        }
        return index;
    }

    /**
     * Shows the overlay and progress dialogs, then queues one multipart POST carrying
     * multipartBody. The outcome is handled in the two listeners below.
     */
    public void hitMultiPartService() {

        try {
            materialDialog = new ProgressBarHandler(this);
            materialDialog.setMessage(getResources().getString(R.string.upload_wait));
            mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
            mOverlayDialog.setCancelable(false);

            try {

                mOverlayDialog.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {

                materialDialog.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            // The return runs only if logging itself throws; otherwise the request is still sent
            // after a dialog failure.
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
                return;
            }
        }

        try {
            Request<NetworkResponse> request = new MultipartRequest(Constants.UPLOAD_PAN_URL_SIGNUP, null, mimeType, multipartBody, new Response.Listener<NetworkResponse>() {
                @Override
                public void onResponse(NetworkResponse response) {

                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        materialDialog.hide();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // The body is decoded as UTF-8 JSON. getString throws if responseStatus,
                        // responseDesc or responseCode is missing; that is logged and no dialog is
                        // shown.
                        String resultResponse = new String(response.data, "UTF-8");
                        JSONObject jsonObject = new JSONObject(resultResponse);

                        String responseStatus = jsonObject.getString("responseStatus");
                        String responseDesc = jsonObject.getString("responseDesc");
                        String responseCode = jsonObject.getString("responseCode");
                        // On success the alert's callback stores key_intent "init". For keys other
                        // than P and S it then opens SetPattern on a cleared task; for P or S it
                        // sets update_setting true and finishes.
                        if (responseStatus.equalsIgnoreCase("SU")) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- User Account Verification-UR", "Verified", "User Account Information Verified");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {

                                AlertManagerKt.showAlertDialog(AccountVerificationActivity.this, "", responseDesc, (Function0<Unit>) () -> {
                                    PreferenceManager.getDefaultSharedPreferences(AccountVerificationActivity.this).edit().putString("key_intent", "init").commit();
                                    if (!keyToSend.equalsIgnoreCase("P") && !keyToSend.equalsIgnoreCase("S")) {
                                        try {
                                            if (keyToSend.equalsIgnoreCase("S")) {
                                                pref.edit().putBoolean("update_setting", true).commit();
                                                finish();
                                            } else {
                                                Intent intent = new Intent(AccountVerificationActivity.this, SetPattern.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                finish();
                                            }
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    } else {
                                        pref.edit().putBoolean("update_setting", true).commit();
                                        finish();
                                    }

                                    return null;
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else if (responseStatus.equalsIgnoreCase("FL")) {
                            // Code 037 shows the description; after it closes, keys other than S
                            // and P route by register type. Any status other than SU or FL only
                            // hides the dialogs.
                            if (responseCode.equalsIgnoreCase("037")) {

                                AlertManagerKt.showAlertDialog(AccountVerificationActivity.this, "", responseDesc, (Function0<Unit>) () -> {
                                    try {
                                        // For keys S and P the screen stays open after the alert
                                        // closes.
                                        if (!keyToSend.equalsIgnoreCase("S") && !keyToSend.equalsIgnoreCase("P")) {
                                            SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(AccountVerificationActivity.this);
                                            String registerType = mPrefs.getString(Constants.REGISTER_TYPE, "");
                                            if (registerType.equalsIgnoreCase("NR")) {
                                                Intent intent = new Intent(AccountVerificationActivity.this, SetPattern.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                Intent intent = new Intent(AccountVerificationActivity.this, DashboardActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    return null;
                                });

                            } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                // The logout code clears the session and task through
                                // logoutWithClearTask. Other failure codes just show responseDesc.
                                try {

                                    KotlinCommonUtilityKt.logoutWithClearTask(AccountVerificationActivity.this,"","","",false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(AccountVerificationActivity.this, "", responseDesc);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    try {
                        mOverlayDialog.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        materialDialog.hide();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String json = new String(error.toString());
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // A timeout shows the timeout dialog. A NoConnectionError shows it too
                        // when a network is present, and the no-internet dialog when none is.
                        // Every other error shows the generic message.
                        if (error instanceof TimeoutError) {
                            AlertManagerKt.showAlertDialog(AccountVerificationActivity.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                        } else if (error instanceof NoConnectionError) {
                            if (CheckInternetConnection.haveNetworkConnection(AccountVerificationActivity.this)) {
                                AlertManagerKt.showAlertDialog(AccountVerificationActivity.this, getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                            } else {
                                AlertManagerKt.showAlertDialog(AccountVerificationActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(AccountVerificationActivity.this, "", getResources().getString(R.string.something_wrong));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            // The first attempt waits 300,000 ms. Volley grows the timeout by timeout times the
            // multiplier before the one retry, so the retry waits 600,000 ms.
            request.setRetryPolicy(new DefaultRetryPolicy(5 * 60 * 1000, 1, 1.0f));
            // Built once and reused. Non-production builds use Volley's default stack; production
            // builds use OKHttpStack, given the host of the request URL.
            if (uploadQueue == null) {
                if (!Constants.IS_PRODUCTION) {
                    uploadQueue = Volley.newRequestQueue(this);
                } else {
                    uploadQueue = Volley.newRequestQueue(this, new OKHttpStack(new URL(request.getUrl()).getHost()));
                }
            }
            uploadQueue.add(request);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Reads the whole bankList.json asset into one buffer sized by available() and decodes it as
     * UTF-8. An IOException returns null instead of text.
     */
    public String loadJSONFromAsset() {
        String json = null;
        try {

            InputStream is = getAssets().open("bankList.json");

            // The buffer size comes from available() and a single read(buffer) fills it, so the
            // content must be fully available in one read.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;

    }

    /**
     * Handles only request 199 from the IFSC search screen with result code 100. That result
     * carries "ifsc" and "bank" extras, which fill the form.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 199 && resultCode == 100) {
            if (data != null) {
                try {
                    String ifscCode = data.getExtras().getString("ifsc");
                    String bankName = data.getExtras().getString("bank");
                    ifscEditText.setText(ifscCode);
                    bankNameAutoComplete.setText(bankName);
                    // A non-empty IFSC is looked up at once; the reply reaches onResult under
                    // RESULT_CODE_IFSC_DETAILS. dataIfsc is not updated here, so a later
                    // updateIFSCservice with the same IFSC still sends.
                    if (ifscCode.length() != 0) {
                        NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, this);
                        HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
                        params.put("bankIfsc", ifscCode);
                        params.put("senderId", SenderActivity.senderId);
                        params.put("token", CommonUtility.getAuth());
                        params.put("bcAgentId", pref.getString("bcAgentId", ""));

                        networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, params, Constants.RESULT_CODE_IFSC_DETAILS);


                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * System back closes the screen only when the key is "s" in any case. For other keys back is
     * ignored, and the user leaves through the arrow, exit or skip.
     */
    @Override
    public void onBackPressed() {
        if (keyToSend.equalsIgnoreCase("s"))
            super.onBackPressed();

    }

    /**
     * Views are dispatched by identity against the stored fields; the search view is matched by id
     * instead.
     */
    @Override
    public void onClick(View view) {
        if (view == submitDetails) {
            try {

                attemptSignUp();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == backArrowIcon) {
            try {
                // Keys P and S just finish. Other keys open SetPattern when REGISTER_TYPE is "NR"
                // and DashboardActivity otherwise, clearing the task each time.
                if (keyToSend.equalsIgnoreCase("P") || keyToSend.equalsIgnoreCase("S")) {
                    finish();
                } else {
                    SharedPreferences mPrefs = PreferenceManager.getDefaultSharedPreferences(this);
                    String registerType = mPrefs.getString(Constants.REGISTER_TYPE, "");
                    if (registerType.equalsIgnoreCase("NR")) {
                        Intent intent = new Intent(this, SetPattern.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent(this, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                    }

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (view == skip_details) {
            // key_intent is set to "init" and committed before navigating, the same value the
            // successful upload stores.
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            sharedPreferences.edit().putString("key_intent", "init").commit();
            try {
                String registerType = sharedPreferences.getString(Constants.REGISTER_TYPE, "");
                if (registerType.equalsIgnoreCase("NR")) {
                    Intent intent = new Intent(AccountVerificationActivity.this, SetPattern.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent(AccountVerificationActivity.this, DashboardActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                    finish();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }else if(view.getId()==R.id.searchIFSCCodeTextView){
            // Request code 199 ties this launch to the branch in onActivityResult.
            Intent intent = new Intent(AccountVerificationActivity.this, SearchIFSCActivity.class);
            startActivityForResult(intent,199);
        }
    }

    /**
     * Runs only when the IFSC field gains focus. A bank name missing from bankNameList leaves the
     * field untouched.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == R.id.ifscEditText) {
            if (hasFocus) {
                try {
                    checkAccNo = accountMum.getText().toString().trim();
                    checkBankname = bankNameAutoComplete.getText().toString().trim();
                    int index = getIndexBankCode(bankNameAutoComplete.getText().toString().trim());
                    if (index != -1) {
                        // Regeneration is skipped when the account is unchanged and either the
                        // bank is unchanged or one of the two is empty. On the first focus the
                        // remembered values are empty, so it always generates. A repeat focus
                        // without edits keeps any IFSC typed by hand.
                        if (checkAccNoRe.equals(checkAccNo) && (checkBanknameRe.equals(checkBankname) || checkAccNo.length() == 0 || checkBankname.length() == 0)) {

                        } else {
                            checkAccNoRe = checkAccNo;
                            checkBanknameRe = checkBankname;
                            // Both the account number and the bank name are trimmed before use,
                            // and the code comes from bankCodeList at the index of the matched
                            // name.
                            String ifscCode = generateIFSCAPP(accountMum.getText().toString().trim(), remittType, bankCodeList.get(index));
                            String[] splited = ifscCode.split("\\|");
                            // "true" in the third field means a message must be shown. The IFSC
                            // and bankCode are applied only when that alert is dismissed;
                            // otherwise they apply at once.
                            if (splited[2].equalsIgnoreCase("true")) {
                                AlertManagerKt.showAlertDialog(AccountVerificationActivity.this, "", splited[1], (Function0<Unit>) () -> {
                                    ifscEditText.setText(splited[0]);
                                    bankCode = splited[3];
                                    return null;
                                });
                            } else {
                                ifscEditText.setText(splited[0]);
                                bankCode = splited[3];
                            }
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }
    }

    /**
     * Codes 3000 to 3003 show permission dialogs. CAMERA_PERMISSION opens the camera with the form
     * values, and WRITE_STORAGE reloads the bank list so the cached file can now be read.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        if (requestCode == 3000) {
            promptDialogPermission(getString(R.string.camera_permission_title), getString(R.string.camera_permission_desc), true);
        } else if (requestCode == 3001) {
            dialogPermissionWithoutProceed(getString(R.string.camera_permission_title), getString(R.string.camera_permisson_in_app_setting_desc));
        } else if (requestCode == 3002) {
            dialogPermissionWithoutProceed(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_app_setting));
        } else if (requestCode == 3003) {
            promptDialogPermission(getString(R.string.read_write_storage_title), getString(R.string.read_write_storage_description), true);
        } else if (requestCode == CAMERA_PERMISSION) {
            try {
                Intent intent = new Intent(AccountVerificationActivity.this, CameraActivity.class);
                intent.putExtra("pan_number", panEdittext.getText().toString());
                intent.putExtra("acount_number", accountMum.getText().toString());
                intent.putExtra("ifsc_code", ifscEditText.getText().toString());
                intent.putExtra("firm_name", firmName.getText().toString());
                intent.putExtra("key", keyToSend);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (requestCode == WRITE_STORAGE) {
            try {
                // With storage access now granted, loadSpinerData can read DMT_BANK.txt instead of
                // the asset.
                loadSpinerData();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Receives replies from NetworkRequestClass, dispatched by result code. A null result is
     * ignored.
     */
    @Override
    public void onResult(String resultObj, String ResultCode) {

        if (resultObj != null) {
            try {
                if (ResultCode.equals(Constants.RESULT_CODE_IFSC_DETAILS)) {
                    JSONObject jsonObject = new JSONObject(resultObj);
                    JSONObject payload = jsonObject.optJSONObject("payload");
                    String responseCode = jsonObject.getString("responseCode");
                    // Code 035 triggers the universal fallback, but only for an account-derived
                    // IFSC. Any other code copies the server's bankName into the bank field, which
                    // optString makes empty if it is absent.
                    if (responseCode.equalsIgnoreCase("035")) {
                        // After the universal IFSC is applied, updateIFSCservice looks it up
                        // again. dataIfsc suppresses a repeat of the same value.
                        if (flagIFSCUnivCheck) {
                            String ifscCode = generateIFSCAPPUniversal(remittType, bankCode);
                            String[] splited = ifscCode.split("\\|");
                            if (splited[2].equalsIgnoreCase("true")) {
                                AlertManagerKt.showAlertDialog(AccountVerificationActivity.this, "", splited[1], (Function0<Unit>) () -> {
                                    ifscEditText.setText(splited[0]);
                                    bankCode = splited[3];
                                    updateIFSCservice();
                                    return null;
                                });
                            } else {
                                ifscEditText.setText(splited[0]);
                                bankCode = splited[3];
                                updateIFSCservice();
                            }

                            // Cleared here, so a second 035 for the universal IFSC does not
                            // trigger another fallback.
                            flagIFSCUnivCheck = false;
                        }
                    } else {
                        bankNameAutoComplete.setText(payload.optString("bankName"));
                    }
                } else if (ResultCode.equalsIgnoreCase(Constants.RESULT_CODE_UPLOAD_PANN_URL_SIGNUP)) {
                    // Handles the result code for the PAN upload reply when it arrives through
                    // NetworkRequestClass.
                    JSONObject objJson = new JSONObject(resultObj);
                    String responseStatus = objJson.optString("responseStatus");
                    if (responseStatus.equalsIgnoreCase("SU")) {

                        // Success starts a fresh AccountVerificationActivity with no extras and
                        // finishes this one.
                        Intent intent = new Intent(AccountVerificationActivity.this, AccountVerificationActivity.class);
                        startActivity(intent);
                        finish();

                    } else {
                        try {
                            // Failures other than the logout code show responseDesc. Exceptions in
                            // this branch are swallowed without logging.
                            if (objJson.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                                try {

                                    KotlinCommonUtilityKt.logoutWithClearTask(AccountVerificationActivity.this,"","","",false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                AlertManagerKt.showAlertDialog(this, "", objJson.optString("responseDesc"));
                            }
                        } catch (Exception e) {

                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Records the screen name every time the activity resumes, not only when it is
            // created.
            MudraApplication.setScreenName(this, AccountVerificationActivity.class.getSimpleName(), AccountVerificationActivity.class.getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onDestroy() {
        // Stops the upload queue's dispatchers and drops the reference before the activity is
        // destroyed.
        if (uploadQueue != null) {
            uploadQueue.stop();
            uploadQueue = null;
        }
        super.onDestroy();
    }

    /**
     * Reads the app-private DMT_BANK.txt line by line, ending each line again with "\n".
     */
    public String readDataDMT(Context mcoContext) {
        StringBuffer datax = new StringBuffer("");
        try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(mcoContext.openFileInput("DMT_BANK.txt")))) {
            String readString = reader.readLine();
            while (readString != null) {
                datax.append(readString + "\n");
                readString = reader.readLine();
            }

        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable file returns "", which loadSpinerData treats as no cache and
            // replaces with the asset list.
            return "";
        }
        return datax.toString();
    }

    public void sendMultiPartRequest() {

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DataOutputStream dos = new DataOutputStream(bos);

        // The whole body is assembled in memory: the empty file part first, then the text fields,
        // then the closing boundary. If building throws, it is only logged, and
        // hitMultiPartService still runs with the previous multipartBody.
        try {
            // No image is taken on this path, so the file part is sent with an empty body and
            // the text parts follow.
            buildPart(dos, new byte[0], "idProofFile.jpg");
            // Each field is one buildTextPart call. The order here is the order of the parts in
            // the body.
            buildTextPart(dos, "A", "1");
            buildTextPart(dos, "token", CommonUtility.getAuth());
            // For keys P and S the agent id comes from the BC_AGENT_ID_KEY preference; for other
            // keys it comes from "newAgentID".
            if (keyToSend.equalsIgnoreCase("P") || keyToSend.equalsIgnoreCase("S"))
                buildTextPart(dos, "bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            else
                buildTextPart(dos, "bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("newAgentID", ""));
            buildTextPart(dos, "reqType", "b");
            buildTextPart(dos, "bankIfsc", ifscEditText.getText().toString().trim());
            buildTextPart(dos, "accNo", accountMum.getText().toString().trim());
            buildTextPart(dos, "pan", panEdittext.getText().toString().trim());
            buildTextPart(dos, "firmName", firmName.getText().toString().trim());
            // Device and network details come from CommonUtility. Some pass through encodeString
            // first, and mnc, celId and agentEmail are sent as returned.
            buildTextPart(dos, "deviceId", CommonUtility.getDeviceId(this));
            buildTextPart(dos, "deviceType", "mobile");
            buildTextPart(dos, "imei", CommonUtility.getImeiNumber(this));
            buildTextPart(dos, "handsetModel", CommonUtility.encodeString(Build.MODEL));
            buildTextPart(dos, "handsetMake", CommonUtility.encodeString(Build.MANUFACTURER));
            buildTextPart(dos, "mobileOS", "Android" + CommonUtility.encodeString(Build.VERSION.RELEASE));
            buildTextPart(dos, "isMobileApp", "true");
            buildTextPart(dos, "celId", CommonUtility.getCellID(this));
            buildTextPart(dos, "appVer", CommonUtility.encodeString(CommonUtility.getVersionCode(this)));
            buildTextPart(dos, "agentEmail", CommonUtility.getEmailId(this));
            buildTextPart(dos, "mcc", CommonUtility.encodeString(CommonUtility.getMCC(this)));
            buildTextPart(dos, "mnc", CommonUtility.getMNC(this));
            buildTextPart(dos, "lac", CommonUtility.encodeString(CommonUtility.getLAC(this)));
            buildTextPart(dos, "userAgent", PreferenceManager.getDefaultSharedPreferences(this).getString("userAgent", ""));
            // udf1 to udf10 are always sent, each with an empty value.
            buildTextPart(dos, "udf1", "");
            buildTextPart(dos, "udf2", "");
            buildTextPart(dos, "udf3", "");
            buildTextPart(dos, "udf4", "");
            buildTextPart(dos, "udf5", "");
            buildTextPart(dos, "udf6", "");
            buildTextPart(dos, "udf7", "");
            buildTextPart(dos, "udf8", "");
            buildTextPart(dos, "udf9", "");
            buildTextPart(dos, "udf10", "");

            // closing boundary of the multipart form data
            dos.writeBytes(twoHyphens + boundary + twoHyphens + lineEnd);

            // pass to multipart body
            multipartBody = bos.toByteArray();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Sending is kept separate from building, so the request goes out even after a logged
        // build error.
        try {
            hitMultiPartService();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            MudraApplication.setGoogleEvent(this.getClass().getSimpleName() + "- Account Verification-UR", "Clicked", "Update User Account");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Looks up the current IFSC through the same endpoint as onActivityResult, with the reply
     * handled in onResult. Nothing is sent when the trimmed field is empty.
     */
    public void updateIFSCservice() {
        try {
            ifsc = ifscEditText.getText().toString().trim();
            if (ifsc.length() != 0) {
                // Comparing with dataIfsc ignoring case suppresses repeats. For example, after
                // "ABCD0001234" is sent once, a second call with the same text does nothing.
                if (!ifsc.equalsIgnoreCase(dataIfsc)) {
                    // Recorded before sending, so a failed request is not retried for the same
                    // value by this method.
                    dataIfsc = ifsc;
                    NetworkRequestClass networkRequestClass = new NetworkRequestClass(this, this);
                    HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
                    params.put("bankIfsc", ifsc);
                    params.put("senderId", SenderActivity.senderId);
                    params.put("token", CommonUtility.getAuth());
                    params.put("bcAgentId", pref.getString("bcAgentId", ""));

                    networkRequestClass.makePostRequest(Constants.FETCH_IFSC_DETAILS, false, params, Constants.RESULT_CODE_IFSC_DETAILS);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Skip path from attemptSignUp: sends the form without a photo, and any exception is logged.
     */
    public void uploadBankDetails() {
        try {
            sendMultiPartRequest();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
