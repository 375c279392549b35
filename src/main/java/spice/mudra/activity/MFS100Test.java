/*
 * Runs a fingerprint-based Aadhaar eKYC screen. A 12-digit number typed by the user is checked
 * locally with the Verhoeff checksum and then checked on the server. The capture button sends an
 * XML PID-options request to an external RD service app through startActivityForResult. The PID
 * XML that comes back is parsed with the Persister created while building those options, and its
 * key, data, HMAC and device fields are posted to the eKYC endpoint. onResult tells the replies
 * apart by the tag constant each request was sent with: a successful verify opens
 * UserInfoActivity, and failures are shown as alerts and reported to UploadAWSData. A local
 * broadcast receiver updates the install dialog when the RD service package is installed or
 * removed.
 */
package spice.mudra.activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.security.MessageDigest;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;
import org.simpleframework.xml.Serializer;
import org.simpleframework.xml.core.Persister;

import spice.mudra.EKYCModule.BankList;
import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.CommonMethod;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.EKYCModule.DBClass;
import spice.mudra.EKYCModule.PubVar;
import spice.mudra.EKYCModule.VerhoeffAlgorithm;
import spice.mudra.application.MudraApplication;
import spice.mudra.ekycmodels.UserInfoActivity;
import spice.mudra.mantra_module.model.Opts;
import spice.mudra.mantra_module.model.PidData;
import spice.mudra.mantra_module.model.PidOptions;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;

/**
 * The activity passes itself to CustomDialogNetworkRequest, and its onResult handles the replies
 * tagged AADHAAR_VALIDATE and AADHAAR_VERIFY; it also serves as the click listener for the buttons
 * bound in FindFormControls.
 */
public class MFS100Test extends AppCompatActivity implements VolleyResponse, AdapterView.OnItemSelectedListener, View.OnClickListener {
    /**
     * The result branch for this code only reads DEVICE_INFO and RD_SERVICE_INFO. The capture
     * launched by startCapture uses the literal code 2 instead, so the two cases in
     * onActivityResult never overlap.
     */
    private static final int ACTIVTY_REQUEST_CODE_1 = 1;
    byte[] bitmapUserAuth;
    CustomDialogNetworkRequest request;
    List<BankList> categoriesBankList;
    JSONArray array;
    ArrayList<String> categories;
    String selectedItem = "";
    String selectedBankID = "";
    String selectedActionType = "";
    Runnable runnable;
    Handler handler = new Handler();
    String jsonResult;
    DBClass db_operator;
    Spinner spinner, spinner_actionSelection;
    Context mContext;
    View view;
    SharedPreferences pref, settings;
    SharedPreferences.Editor edit;
    EditText amount, txtEventLog, aid_no;
    TextView walletBalance, termsAndCond, aadhaar_conset;
    LinearLayout ll_cardamount;
    ImageView walletIcon, termsCheck;
    ProgressBarHandler mProgressBarHandler;
    Dialog dialog_details;
    Button installFirst, installSecond, btnInit, btnUninit, btnStartCapture, btnSyncCapture, btnStopCapture, btnMatchISOTemplate, btnClearLog, btnExtractISOTemplate, btnExtractWSQ;
    private Toolbar mToolbar;
    /**
     * The default of 41 is replaced in onCreate by the "MFSVer" preference, which is stored as a
     * string and parsed with Integer.parseInt.
     */
    int mfsVer = 41;
    CommonMethod.ScannerAction scannerAction = CommonMethod.ScannerAction.Capture;
    int minQuality = 60;
    int timeout = 10000;
    String Key = "";
    LinearLayout left_arrow_title;
    TextView toolbarTitleText, title_text2, txtExit;
    TextView installstatusFIrst, installstatusSecond;
    ImageView installImageFIrst, imgFinger, installImageSecond, backArrowImage;
    byte[] Enroll_Template;
    byte[] Verify_Template;
    TextView lblMessage;
    Handler handler2;
    public static String _testKey = "t7L8wTG/iv02t+pgYrMQ7tt8qvU1z42nXpJDfAfsW592N4sKUHLd8A0MEV0GRxH+f4RgefEaMZALj7mgm/Thc0jNhR2CW9BZCTgeDPjC6q0W";
    /**
     * Filled from the "ot" intent extra. checkAuthImpression needs it to be non-null and at least
     * three characters long before it sends anything.
     */
    String OT;
    String fingerData = "", fingerImage = "";

    /**
     * Assigned in onActivityResult from the capture result and read field by field in
     * checkAuthImpression, so a verify request always uses the most recent capture.
     */
    private PidData pidData = null;
    /**
     * Created in getPIDOptions and reused in onActivityResult to parse the PID XML, so it stays
     * null until a capture has been started.
     */
    private Serializer serializer = null;
    int i = 0;
    // intent params
    private String stid = "";
    boolean checkFlag = true;
    /**
     * Comes from the "uid" intent extra, not from the typed aid_no field. This value is what the
     * verify request sends and what is forwarded to UserInfoActivity.
     */
    private String aadhaarNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aadhaar_verify);

        // getStringExtra returns null for a missing extra, so stid and aadhaarNumber can end up
        // null rather than keeping their empty defaults.
        try {
            stid = getIntent().getStringExtra("stid");
            aadhaarNumber = getIntent().getStringExtra("uid");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            pref = PreferenceManager.getDefaultSharedPreferences(this);

            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            left_arrow_title = view.findViewById(R.id.left_arrow_title);
            left_arrow_title.setVisibility(View.VISIBLE);
            title_text2 = view.findViewById(R.id.title_text2);
            title_text2.setVisibility(View.GONE);
            txtExit = view.findViewById(R.id.txtExit);
            // The Exit text is shown only when CommonUtility.getAuth() returns a non-empty token.
            if (!CommonUtility.getAuth().equalsIgnoreCase(""))
                txtExit.setVisibility(View.VISIBLE);
            toolbarTitleText.setText(getResources().getString(R.string.aadhaar_veri));
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletIcon.setVisibility(View.GONE);
            left_arrow_title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        onBackPressed();
                    } catch (Exception e) {

                    }

                }
            });
        } catch (Exception e) {

        }

        try {
            OT = getIntent().getStringExtra("ot");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // An Exit click first logs an analytics event and then asks for confirmation through
        // showExitPrompt. Each step has its own try, so a failed event does not block the prompt.
        txtExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Exit from EKYC Mantra device-UR", "clicked",
                            "Exit clicked on EKYC through Mantra device");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    showExitPrompt();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        try {
            mContext = this;
            mProgressBarHandler = new ProgressBarHandler(this);
            settings = PreferenceManager.getDefaultSharedPreferences(mContext);
            // If the stored value cannot be parsed as an int, the exception jumps to this block's
            // catch. FindFormControls and the directory calls below are then skipped.
            mfsVer = Integer.parseInt(settings.getString("MFSVer", String.valueOf(mfsVer)));
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);
            // ClearLog clears this preferences object, so ClearLog depends on onCreate having
            // assigned it.
            PubVar.sharedPrefernceDeviceMode = mContext.getSharedPreferences(PubVar.strSpDeviceKey, Context.MODE_PRIVATE);
            FindFormControls();
            CommonMethod.DeleteDirectory();
            CommonMethod.CreateDirectory();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Unregisters the receiver that onResume registers for the "AppInstall" action.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(receiveMantraServiceEKYC);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.btnStartCapture:
                try {
                    // The network check runs before capture because a successful capture is posted
                    // to the server straight away by checkAuthImpression.
                    if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                        Toast.makeText(mContext, getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                    } else {
                        try {

                            scannerAction = CommonMethod.ScannerAction.Capture;
                            startCapture();


                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    }
                } catch (Exception e) {

                }

                break;

            case R.id.btnClearLog:
                ClearLog();
                break;

        }
    }

    /**
     * If the RD service package is missing, the install dialog is shown instead of capturing.
     * Otherwise the PID options XML is built and sent with the standard UIDAI fingerprint CAPTURE
     * action. A null options string skips the launch. An ActivityNotFoundException from the launch
     * is caught here and goes no further.
     */
    public void startCapture() {
        if (!isPackageInstalled(this, "com.mantra.rdservice")) {
            checkmantraRDServices();
        } else {
            try {

                String pidOption = getPIDOptions();
                if (pidOption != null) {
                    Intent intent = new Intent();
                    intent.setAction("in.gov.uidai.rdservice.fp.CAPTURE");
                    intent.putExtra("PID_OPTIONS", pidOption);
                    // Request code 2 routes the result to the PID_DATA branch of onActivityResult.
                    startActivityForResult(intent, 2);
                }
            } catch (Exception ex) {
                ex.toString();
            }
        }
    }

    public void getParamsforAmount() {

    }

    /**
     * Wipes every key in the device-mode preferences. The log text is cleared through post so that
     * the update runs on the view's thread.
     */
    private void ClearLog() {
        PubVar.sharedPrefernceDeviceMode.edit().clear().apply();
        txtEventLog.post(new Runnable() {
            @Override
            public void run() {
                txtEventLog.setText("", TextView.BufferType.EDITABLE);
            }
        });
    }


    /**
     * Posts to the label's queue, so it can be called from any thread. It replaces the label text
     * rather than appending to it.
     */
    private void SetTextonuiThread(final String str) {
        lblMessage.post(new Runnable() {
            @Override
            public void run() {
                lblMessage.setText(str);
            }
        });
    }

    /**
     * Appends the text on a new line of the event log, again posted to the view's thread.
     */
    private void SetLogOnUIThread(final String str) {
        txtEventLog.post(new Runnable() {
            @Override
            public void run() {
                txtEventLog.append("\n" + str);
            }
        });
    }

    /**
     * Binds the layout views, makes this activity the click listener for the buttons, fills the
     * consent text from the CONSENT_MSG preference, and attaches the watcher that starts server
     * validation.
     */
    public void FindFormControls() {
        try {
            btnInit = (Button) findViewById(R.id.btnInit);
            btnUninit = (Button) findViewById(R.id.btnUninit);
            btnStartCapture = (Button) findViewById(R.id.btnStartCapture);
            btnStopCapture = (Button) findViewById(R.id.btnStopCapture);
            btnMatchISOTemplate = (Button) findViewById(R.id.btnMatchISOTemplate);

            btnClearLog = (Button) findViewById(R.id.btnClearLog);
            lblMessage = (TextView) findViewById(R.id.lblMessage);
            txtEventLog = (EditText) findViewById(R.id.txtEventLog);


            imgFinger = (ImageView) findViewById(R.id.imgFinger);
            btnSyncCapture = (Button) findViewById(R.id.btnSyncCapture);
            aid_no = findViewById(R.id.aid_no);
            termsCheck = findViewById(R.id.check_box);
            termsAndCond = findViewById(R.id.terms_and_cond);
            aadhaar_conset = findViewById(R.id.aadhaar_conset);

            btnInit.setOnClickListener(this);
            btnUninit.setOnClickListener(this);
            btnStartCapture.setOnClickListener(this);
            btnStopCapture.setOnClickListener(this);
            btnSyncCapture.setOnClickListener(this);
            btnClearLog.setOnClickListener(this);
            btnMatchISOTemplate.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            aadhaar_conset.setText(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.CONSENT_MSG, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        aid_no.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                try {
                    // The check fires only when the length is exactly 12, so shorter and longer
                    // input is ignored. Typing the twelfth digit starts validation once per change
                    // that lands on that length.
                    if (aid_no.getText().length() == 12) {
                        if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
                            Toast.makeText(mContext, getResources().getString(R.string.no_internet_message), Toast.LENGTH_SHORT).show();
                        } else {
                            // The Verhoeff checksum rejects most mistyped numbers locally, before
                            // any network request is made.
                            if (VerhoeffAlgorithm.validateVerhoeff(aid_no.getText().toString())) {

                                // The keyboard is hidden before the request so it does not cover
                                // the progress UI or the alert that follows.
                                InputMethodManager inputMethodManager = (InputMethodManager) mContext.getSystemService(INPUT_METHOD_SERVICE);
                                inputMethodManager.hideSoftInputFromWindow(aid_no.getWindowToken(), 0);
                                if (aid_no.getText().toString().equalsIgnoreCase("")) {
                                    Toast.makeText(mContext, getResources().getString(R.string.customer_aadhaar_num), Toast.LENGTH_SHORT).show();

                                } else if (aid_no.getText().length() < 12) {
                                    Toast.makeText(mContext, getResources().getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();

                                } else {
                                    try {
                                        // runAadhaarValidation is a static wrapper that calls
                                        // checkAadhaarValidation on the instance passed to it.
                                        runAadhaarValidation(MFS100Test.this);
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } else {
                                Toast.makeText(mContext, getResources().getString(R.string.valid_customer_aadhaar_num), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Posts the typed number as parameter "pv" with "pn" set to "aadhaar" to the util/v/param
     * endpoint, tagged AADHAAR_VALIDATE. A failure reply is handled in the validate branch of
     * onResult.
     */
    private void checkAadhaarValidation() {
        try {
            // The network request object is created lazily and then reused. Both branches send the
            // same parameters; they differ only in whether the request has to be created first.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
                HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
                jsonParams.put("mobileNo", pref.getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
                jsonParams.put("pn", "aadhaar");
                jsonParams.put("pv", aid_no.getText().toString());
                jsonParams.put("token", CommonUtility.getAuth());
                jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mer/util/v/param", true, jsonParams, Constants.AADHAAR_VALIDATE, "");
            } else {
                HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
                jsonParams.put("mobileNo", pref.getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
                jsonParams.put("pn", "aadhaar");
                jsonParams.put("pv", aid_no.getText().toString());
                jsonParams.put("token", CommonUtility.getAuth());
                jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mer/util/v/param", true, jsonParams, Constants.AADHAAR_VALIDATE, "");
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void createOperatorDB() {
        try {
            // An IOException from creating the database is only printed, so the caller gets no
            // signal that it failed.
            DBClass.getDBAdapterInstance(this).createDataBase();
        } catch (IOException e) {

            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        try {
            // Position i indexes both the adapter and categoriesBankList, so the two must hold
            // their entries in the same order. A null list or an index out of range ends up in the
            // catch and is logged.
            selectedItem = adapterView.getItemAtPosition(i).toString();
            selectedBankID = categoriesBankList.get(i).getBankID();

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Shows the progress bar, Base64-encodes bitmapUserAuth into fingerData on a background
     * thread, and hides the progress bar afterwards.
     */
    public class LoadImagesFromSDCard extends AsyncTask<String, Void, Void> {

        Bitmap mBitmap;

        @Override
        public void onPreExecute() {

            try {
                mProgressBarHandler.show();
            } catch (Exception ignored) {

            }


        }

        @Override
        public Void doInBackground(String... urls) {
            try {

                fingerData = Base64.encodeToString(bitmapUserAuth, Base64.DEFAULT);

            } catch (Exception e) {
                // Any failure while encoding, including a null bitmapUserAuth, cancels the task.
                this.cancel(true);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void img) {

            try {
                mProgressBarHandler.hide();
            } catch (Exception ignored) {

            }

            try {
                if (fingerData != null && !fingerData.equalsIgnoreCase("")) {

                }
            } catch (Exception e) {

            }


        }
    }

    /**
     * PNG is lossless, so the quality value of 100 has no effect. Base64.DEFAULT inserts line
     * breaks into the output.
     */
    public String BitMapToString(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();

        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        byte[] b = baos.toByteArray();

        String temp = Base64.encodeToString(b, Base64.DEFAULT);

        return temp;

    }

    @Override
    public void onResult(String data, String msgFromServer) {
        try {
            imgFinger.setImageResource(R.drawable.finger);
            SetTextonuiThread(getString(R.string.ready_to_scan));
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                return;
            }
        }
        try {
            if (data != null) {
                if (msgFromServer.equalsIgnoreCase(Constants.AADHAAR_VERIFY)) {
                    JSONObject jsonObject = new JSONObject(data);
                    String str = jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE);
                    // Only the status "SU" counts as a successful verification. Any other status
                    // shows the server's responseDesc in an alert.
                    if (str.equalsIgnoreCase("SU")) {

                        try {
                            MudraApplication.setGoogleEvent("Aadhaar Verification Using Mantra-UR", "Verified",
                                    "Aadhaar Verification Successful Using Mantra");
                        } catch (Exception ex) {
                            Crashlytics.logException(ex);
                        }
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the back stack, so pressing
                        // Back in UserInfoActivity does not return here. finish() then closes this
                        // screen.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        intent.putExtra("JSON", data);
                        intent.putExtra("uid", aadhaarNumber);
                        intent.putExtra("DEVICE_USED", "MANTRA");
                        startActivity(intent);
                        finish();

                    } else {
                        String message = jsonObject.optString("responseDesc");
                        AlertManagerKt.showAlertDialog(mContext, "", message);
                    }

                    // The report goes to UploadAWSData for both success and failure. It uses
                    // getString, so a reply without responseDesc throws and is only logged.
                    try {
                        Intent intent = new Intent(this, UploadAWSData.class);
                        intent.putExtra("STEP", "AOB using eKYC Mantra- step 5");
                        intent.putExtra("STATUS", jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE));
                        intent.putExtra("DESCRIPTION", jsonObject.getString("responseDesc"));
                        intent.putExtra("MOBILE_NUMBER", pref.getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
                        intent.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                        startService(intent);
                    } catch (Exception ee) {
                        Crashlytics.logException(ee);
                    }

                } else if (msgFromServer.equalsIgnoreCase(Constants.AADHAAR_VALIDATE)) {
                    JSONObject jsonObject = new JSONObject(data);
                    String responseStatus = jsonObject.optString("responseStatus");
                    if (!responseStatus.equalsIgnoreCase("SU")) {
                        if (jsonObject.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"), () -> {
                                // Emptying the field fires the watcher again at length 0, which
                                // does not match 12, so no new request is sent.
                                aid_no.setText("");
                                return null;
                            });
                        }
                    }
                }
            } else {
                // A null reply body is treated as an authentication failure.
                Toast.makeText(this, R.string.auth_fail, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            // Invalid JSON or a missing status key in the reply ends here, and the user sees the
            // same failure toast.
            Crashlytics.logException(e);
            Toast.makeText(this, R.string.auth_fail, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            switch (requestCode) {
                case ACTIVTY_REQUEST_CODE_1: {
                    if (resultCode == RESULT_OK) {
                        if (null != data) {
                            String xmlDeviceInfo = data.getStringExtra("DEVICE_INFO");

                            String xmlRdSerInfo = data.getStringExtra("RD_SERVICE_INFO");
                            if (xmlRdSerInfo != null) {
                                String rdPackageName = "RD Service Info :\n" + xmlRdSerInfo + "\n\n";
                            }

                        }
                    }
                }
                break;
                // The case for the capture started by startCapture.
                case 2: {
                    if (resultCode == RESULT_OK) {
                        if (data != null) {
                            String piddata = data.getStringExtra("PID_DATA");
                            if (piddata != null) {
                                // The serializer read here is the Persister created in
                                // getPIDOptions, so this branch depends on startCapture having
                                // built the options first; if the field is still null the read
                                // throws and the outer catch reports the failure.
                                pidData = serializer.read(PidData.class, piddata);
                                if (pidData != null) {
                                    // An errCode of "0" is treated as a successful capture and
                                    // goes on to server verification; any other code skips the
                                    // server and only reports errInfo through sendAwsData; a null
                                    // code throws and the outer catch reports the failure.
                                    if (pidData._Resp.errCode.equalsIgnoreCase("0")) {
                                        checkAuthImpression();
                                    } else {
                                        sendAwsData(pidData._Resp.errInfo);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Every exception in this method is logged, reported with its text through
            // sendAwsData, and shown to the user as an authentication failure. This includes XML
            // that cannot be parsed and a missing response element.
            Crashlytics.logException(ex);
            sendAwsData(ex.toString());
            Toast.makeText(this, R.string.auth_fail, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds the eKYC request from the parsed pidData and the intent extras and posts it to the v3
     * eKYC endpoint, tagged AADHAAR_VERIFY.
     */
    private void checkAuthImpression() {

        try {

            Calendar cal = Calendar.getInstance();
            System.out.println("Current time => " + cal.getTime());
            SimpleDateFormat df = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            String formattedDate = df.format(cal.getTime());
            String uniqueCode = "";
            // A three-character OT is used as it is, and a longer one keeps its last three
            // characters, so "ABCDE" gives "CDE". A shorter or null OT throws, the outer catch
            // prints the exception, and no request is sent.
            if (OT.length() == 3) {
                uniqueCode = OT;
            } else if (OT.length() > 3) {
                String reverseS = OT;
                uniqueCode = reverseS.substring(reverseS.length() - 3);

            } else {
                throw new IllegalArgumentException("word has less than 3 characters!");
            }

            // Reuses the request object created by an earlier validation if there is one.
            if (request == null) {
                request = new CustomDialogNetworkRequest(this, mContext);
            }

            try {
                DateFormat df2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:sssZZZZZ", Locale.ENGLISH);
                // The timestamp always uses a fixed GMT+05:30 offset, whatever the device's time
                // zone is.
                df2.setTimeZone(TimeZone.getTimeZone("GMT+05:30"));
                String format = df2.format(new Date());

                HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
                jsonParams.put("aadhaarNumber", aadhaarNumber);
                jsonParams.put("ekycReqSrc", "SMAPP");
                jsonParams.put("ekycReqType", "BIO_MER_KYC");
                jsonParams.put("ot", OT);
                jsonParams.put("uniqDeviceCode", "");
                jsonParams.put("authType", "F");
                jsonParams.put("mobileNo", pref.getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
                jsonParams.put("stid", stid);

                // skey, data and ci come from the PID XML just as the RD service returned them. A
                // missing Skey, Data or DeviceInfo element throws here, the inner catch logs it,
                // and no request is sent.
                jsonParams.put("hmac", pidData._Hmac);
                jsonParams.put("skey", pidData._Skey.value);
                jsonParams.put("data", pidData._Data.value);
                jsonParams.put("ci", pidData._Skey.ci);
                jsonParams.put("pfr", "N");
                jsonParams.put("ki", "");
                jsonParams.put("ts", format);
                jsonParams.put("tid", "registered");
                jsonParams.put("rdsId", pidData._DeviceInfo.rdsId);
                jsonParams.put("rdsVer", pidData._DeviceInfo.rdsVer);
                jsonParams.put("dpId", pidData._DeviceInfo.dpId);
                jsonParams.put("dc", pidData._DeviceInfo.dc);
                jsonParams.put("mi", pidData._DeviceInfo.mi);
                jsonParams.put("mc", pidData._DeviceInfo.mc);

                jsonParams.put("token", CommonUtility.getAuth());
                jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));

                // The AADHAAR_VERIFY tag routes the reply to the first branch of onResult.
                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "mer/ekyc/v3", true, jsonParams, Constants.AADHAAR_VERIFY, "");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showMorphoContactDialog(final Context context, String strMessage) {

    }

    /**
     * Shows a dialog whose OK button both dismisses it and finishes the activity. Feature id 1 is
     * Window.FEATURE_NO_TITLE, requested before the content view is set.
     */
    public void showDialog(final Context context) {
        try {
            final Dialog mOverlayDialog = new Dialog(context);
            mOverlayDialog.requestWindowFeature(1);
            mOverlayDialog.setCancelable(true);
            mOverlayDialog.setContentView(R.layout.dialog_response);
            TextView labelTextViewObj = (TextView) mOverlayDialog.findViewById(R.id.txtlabel);
            TextView upperLADialogObj = (TextView) mOverlayDialog.findViewById(R.id.txt_upperlabel);


            TextView oneButton = (TextView) mOverlayDialog.findViewById(R.id.txt_ok);
            oneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        mOverlayDialog.dismiss();
                        finish();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
            mOverlayDialog.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Listens for local "AppInstall" broadcasts so that the install dialog can follow
            // install and uninstall events while the screen is in front.
            LocalBroadcastManager.getInstance(mContext).registerReceiver(receiveMantraServiceEKYC, new IntentFilter("AppInstall"));
        } catch (Exception e) {

        }
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which
     * becomes false. Any other exception is not caught here.
     */
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = mContext.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Expects the extras "packageName" and "action", where action is INSTALL or UNINSTALL, and
     * updates the first row of the install dialog. Those views are assigned only in
     * checkmantraRDServices, so before that dialog has been built the calls throw and are logged.
     */
    BroadcastReceiver receiveMantraServiceEKYC = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                String package_namefRes = intent.getStringExtra("packageName");

                if (intent.getStringExtra("action").equalsIgnoreCase("INSTALL")) {
                    if (package_namefRes.equalsIgnoreCase("com.mantra.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.installed);
                        installstatusFIrst.setText(getResources().getString(R.string.installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                        installFirst.setVisibility(View.GONE);
                    }
                } else if (intent.getStringExtra("action").equalsIgnoreCase("UNINSTALL")) {
                    if (package_namefRes.equalsIgnoreCase("com.mantra.rdservice")) {
                        installImageFIrst.setImageResource(R.drawable.not_installed);
                        installstatusFIrst.setText(getResources().getString(R.string.not_installed));
                        installstatusFIrst.setTextColor(getResources().getColor(R.color.grey));
                        installFirst.setVisibility(View.VISIBLE);
                    }
                }

                // As soon as the package is present, the install dialog closes by itself, because
                // the dialog cannot be cancelled by tapping outside it.
                if (isPackageInstalled(MFS100Test.this, "com.mantra.rdservice"))
                    dialog_details.dismiss();

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * A static entry point to the instance check, used by startCapture and the receiver.
     */
    public static boolean isPackageInstalled(MFS100Test mfs100Test, String packagename) {
        return mfs100Test.appInstalledOrNot(packagename);
    }

    /**
     * Builds a dialog showing whether the RD service package is installed, with a button that
     * opens its store listing. The dialog cannot be cancelled by touch, so it closes only through
     * the Cancel text or through the receiver once the package appears.
     */
    private void checkmantraRDServices() {
        try {
            dialog_details = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics displaymetrics = this.getResources().getDisplayMetrics();
            // The size is a fraction of the screen: 80% of the height and 95% of the width. On a
            // 1080×2340 screen that gives a 1026×1872 window.
            int height = (int) (displaymetrics.heightPixels * 0.80);
            int width = (int) (displaymetrics.widthPixels * 0.95);
            dialog_details.setCancelable(false);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Window features must be requested before setContentView, which is why this call
            // comes first.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.check_mantra_rd_services);

            RelativeLayout relSecond = (RelativeLayout) dialog_details.findViewById(R.id.relSecond);

            installImageFIrst = (ImageView) dialog_details.findViewById(R.id.installImageFIrst);
            installImageSecond = (ImageView) dialog_details.findViewById(R.id.installImageSecond);
            installFirst = (Button) dialog_details.findViewById(R.id.installFirst);
            installSecond = (Button) dialog_details.findViewById(R.id.installSecond);

            installstatusFIrst = (TextView) dialog_details.findViewById(R.id.installstatusFIrst);
            installstatusSecond = (TextView) dialog_details.findViewById(R.id.installstatusSecond);

            TextView cancel = (TextView) dialog_details.findViewById(R.id.cancel);

            // Only the first row is used; the second row is hidden.
            relSecond.setVisibility(View.GONE);

            if (!appInstalledOrNot("com.mantra.rdservice")) {
                installImageFIrst.setImageResource(R.drawable.not_installed);
                installstatusFIrst.setText(getResources().getString(R.string.not_installed));
            } else {
                installImageFIrst.setImageResource(R.drawable.installed);
                installstatusFIrst.setText(getResources().getString(R.string.installed));
                installstatusFIrst.setTextColor(getResources().getColor(R.color.colorPrimary));
                installFirst.setVisibility(View.GONE);
            }

            installFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mantra.rdservice")));
                    } catch (ActivityNotFoundException ie) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                    }
                }
            });
            // Points to the same listing as the first button, but its row is hidden.
            installSecond.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.mantra.rdservice")));
                    } catch (ActivityNotFoundException ie) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.mantra.rdservice")));
                    }
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        dialog_details.dismiss();
                    } catch (Exception e) {

                    }
                }
            });
            dialog_details.show();
        } catch (Exception | OutOfMemoryError e) {
        }
    }

    /**
     * Requests one fingerprint capture, with format "0", PID version 2.0 and a timeout of 10000
     * ms, and serializes it to XML with Simple XML. The Persister it creates is kept in a field
     * for reading the result later. Any failure returns null, which makes startCapture skip the
     * capture.
     */
    private String getPIDOptions() {
        try {
            int fType = 0;
            int iType = 0;
            int pType = 0;

            int pCount = 0;
            int iCount = 0;
            int fCount = 1;
            String format = "0";
            String pidVer = "2.0";
            String timeout = "10000";
            String posh = "UNKNOWN";

            // This value is hashed by getWadh before it is sent; the raw string is not placed in
            // the options.
            String wadh = "2.5FYYNN";
            String env = "P";//Production

            Opts opts = new Opts();
            opts.fCount = String.valueOf(fCount);
            opts.fType = String.valueOf(fType);
            opts.iCount = String.valueOf(iCount);
            opts.iType = String.valueOf(iType);
            opts.pCount = String.valueOf(pCount);
            opts.pType = String.valueOf(pType);
            opts.format = String.valueOf(format);
            opts.pidVer = pidVer;
            opts.timeout = timeout;
            // Base64.DEFAULT adds a trailing newline, so trim is needed. A SHA-256 digest is 32
            // bytes, which encodes to 44 characters plus "\n", and trimming leaves the 44
            // characters.
            opts.wadh = getWadh(wadh).trim();
            opts.posh = posh;
            opts.env = env;

            PidOptions pidOptions = new PidOptions();
            pidOptions.ver = "1.0";
            pidOptions.Opts = opts;


            serializer = new Persister();
            StringWriter writer = new StringWriter();
            serializer.write(pidOptions, writer);
            return writer.toString();
        } catch (Exception ex) {
            ex.toString();
            return null;
        }
    }

    /**
     * Returns the Base64 SHA-256 digest of the input's UTF-8 bytes. Any failure is rethrown as a
     * RuntimeException, which getPIDOptions catches, so the capture does not start.
     */
    public static String getWadh(String fdc) {

        String encodedWadh = fdc;

        try {

            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] fdcBytes = fdc.getBytes("UTF-8");

            encodedWadh = Base64.encodeToString(digest.digest(fdcBytes), Base64.DEFAULT);


        } catch (Exception e) {

            throw new RuntimeException(e);

        }
        return encodedWadh;
    }

    /**
     * Reports a failed step to the UploadAWSData service with STATUS "Error", the given
     * description and the stored mobile number.
     */
    private void sendAwsData(String description) {
        try {
            Intent i1 = new Intent(this, UploadAWSData.class);
            i1.putExtra("STEP", "AOB using eKYC Mantra- step 5");
            i1.putExtra("STATUS", "Error");
            i1.putExtra("DESCRIPTION", description);
            i1.putExtra("MOBILE_NUMBER", pref.getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
            i1.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
            startService(i1);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * A static entry point to the exit confirmation for a given instance.
     */
    public static void runExitPrompt(MFS100Test mfs100Test) {
        mfs100Test.showExitPrompt();
    }

    /**
     * Finishes the activity only when the user confirms; choosing cancel leaves the screen open.
     */
    private void showExitPrompt() {
        AlertManagerKt.showAlertDialog(this, "", getResources().getString(R.string.exit_prompt),
                getResources().getString(R.string.ok),
                getResources().getString(R.string.cancel), aBoolean -> {
                    if (aBoolean) {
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
     * A static entry point used by the watcher in FindFormControls to start server validation.
     */
    public static void runAadhaarValidation(MFS100Test mfs100Test) {
        mfs100Test.checkAadhaarValidation();
    }

    /**
     * Posts the given parameters to the given URL with the given tag, creating the shared request
     * object on first use with this activity as both of its arguments.
     */
    private void serverCall(final HashMap<String, Object> jsonParams, final String url,
                            final String tag_json_obj) {
        try {
            if (request == null) {
                request = new CustomDialogNetworkRequest(MFS100Test.this, MFS100Test.this);
                request.makePostRequestObjetMap(url, true, jsonParams, tag_json_obj, "");
            } else {
                request.makePostRequestObjetMap(url, true, jsonParams, tag_json_obj, "");
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
