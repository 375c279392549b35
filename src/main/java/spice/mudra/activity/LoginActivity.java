/*
 * Runs the agent login screen. It wipes values left from the previous session, fetches prelogin
 * configuration from the server, and signs the agent in through a chain of two requests. Every
 * network reply comes back to onResult, and the urlId it carries picks the branch. The prelogin
 * reply fills in support contacts, social links, feature flags and the geo-location mandate, and
 * that mandate later decides whether the login button must wait for a location fix. The login-id
 * request returns a hash count, a seed and an auth id; PasswordValidate then sends an iterated
 * salted SHA-256 of the password, and a success either completes login through
 * setLoginResponseSkip or hands off to NumberVerificationActivity. Location waits go through
 * locationReceiver plus a location worker, and the flags apiLoginHit and isPreloginApi record
 * which action the receiver must resume when a broadcast arrives.
 */
package spice.mudra.activity;

import android.Manifest;
import android.accounts.AccountManager;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.AccountPicker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.Gson;
import com.pritanor.android.Smartech;
import com.pritanor.android.smartechpush.SmartPush;
import com.pritanor.android.smartechpush.pnpermission.SMTNotificationPermissionCallback;

import in.calnoria.R;
import io.evdezo.ujmtracker.EvdezoTracker;

import java.io.File;
import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.aob4.AOBLeadGenerationActivity;
import spice.mudra.aob_for_distributor.AddEmployeeAfdScreen;
import spice.mudra.aob_for_distributor.common.AOBCommonFileKt;
import spice.mudra.application.MudraApplication;
import spice.mudra.csp_profilling.grahakappsurvey.GrahakFileHelper;
import spice.mudra.dmt2_0.dmtconstants.DmtConstants;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.fragment.Email_Dialog_Fragment;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.model.PayloadLogin;
import spice.mudra.rekyc2_0.fragments.BtmResetRekycPwd;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtility;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.workmanager.AppWorkManagerKt;
import spice.mudra.workmanager.LocationWorkManagerKt;
import spice.mudra.workmanager.SSLFilterKeysWorkerKt;
import spice.mudra.workmanager.ServiceWorkManagerKt;

/**
 * The class implements VolleyResponse so that AEPSNetworkRequestClass can deliver every reply to
 * onResult. It implements the GoogleApiClient callbacks so that mEnableGps can pass this activity
 * to the client builder. The click and editor-action interfaces send the login button, language
 * switch, social icons, help links and password keyboard action into onClick and onEditorAction.
 */
public class LoginActivity extends RuntimePermissionsActivity implements VolleyResponse,
        View.OnClickListener, TextView.OnEditorActionListener,
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {
    /**
     * Request code for the Google account picker. Both the email row in initViews and the retry
     * dialog in onActivityResult start the picker with this code, and onActivityResult uses it to
     * tell that result apart from the location prompt.
     */
    private static final int REQUEST_CODE_PICK_ACCOUNT = 1;
    /**
     * Request code passed to startResolutionForResult in mResult. The user's answer to the system
     * prompt to turn on location comes back to onActivityResult under this code.
     */
    private static final int REQUEST_LOCATION = 1000;
    ImageButton facebook, instagram, linkedIn, twitter;
    TextView txtMobNumber, txtMobNumber2,tvIrctcView, txtEmailId, tvFlightText,txtNeedHelp,forgot_loginId;
    TextView txtFlightNumber;
    TextView txtIrctcNumber;
    /**
     * Mirrors the terms check box. It starts true, matching the checked image, and each tap in
     * initViews flips it and swaps the image. loginProcess refuses to send any request while it is
     * false.
     */
    public boolean checkFlag = true;
    private TextInputEditText passWordEdittext,userNameEditText;
    private final Boolean statusPassword = true;
    SharedPreferences pref;
    private ProgressBarHandler materialDialog;
    private LinearLayout contactUsButton,joinLL;
    private Dialog mOverlayDialog;
    private Snackbar snackbar;
    private LinearLayout llCustomerCare, llEmail, llIRCTC, llFlights,llflightouter;
    private CoordinatorLayout snackbarCoordinatorLayout;
    private TextView termsAndCond, tvLoginApi;
    private RelativeLayout rootRelativeLayout;
    private TextView txtlanguage,login,aobLoginTV,forgot_pass,forgotText,tvDistEmpLogin;
    private String mFlightContact;
    private String mIRCTCContact;
    /**
     * Lead URL taken from the leadGen field of the prelogin reply. It stays empty until that reply
     * is parsed, and it is then passed to the lead generation screen and the self-care web screen.
     */
    String leadGeneration = "";
    ImageView termsCheck;
    /**
     * Customer care numbers, made by splitting the prelogin mobileNumber field on '|'. The field
     * is null until that reply is parsed, so a tap on a number before then throws inside the click
     * handler's try and is only logged.
     */
    String[] mobileNumbers;
    private GoogleApiClient googleApiClient;
    private LocationRequest locationRequest;
    private LocationSettingsRequest.Builder locationSettingsRequest;
    int READ_SMS_PERMISSION = 20;
    /**
     * The only request code this class passes to requestAppPermissions, whichever permission set
     * is asked for. onPermissionsGranted treats it as the main path that checks location and then
     * starts the prelogin call.
     */
    int ACCOUNT_PERMISSION = 21;
    int READ_STORAGE = 22;
    LinearLayout linearLayout, partner_layout;
    String emailPrelogin = "";
    /**
     * Time the login-id request was sent. It is forwarded to NumberVerificationActivity as
     * timemills when OTP entry is needed.
     */
    private long currentTimeInMillis;
    /**
     * Starts true and is cleared the first time a prelogin reply with the geo mandate finds no
     * location permission. On that first pass the reply does not ask for permission again. While
     * the flag is still true, onPermissionsGranted also sends the prelogin call without location
     * permission.
     */
    private boolean isOnCreateCalled = true;
    private String mobileNumber;
    private String emailId;
    private PendingResult<LocationSettingsResult> pendingResult;
    private String phoneNum;
    /**
     * These three values come from the login-id reply and are kept in fields. The hand-off to
     * NumberVerificationActivity must rebuild the same master hash that PasswordValidate sent.
     * hashCount has to hold an integer string, or Integer.parseInt throws at both places.
     */
    private String hashCount = "";
    private String randomSeed = "";
    private String authId = "";
    /**
     * Set true on each login attempt. It is passed to NumberVerificationActivity as readOTP.
     */
    boolean readSms;
    private AEPSNetworkRequestClass apiRequestServerHit;
    /**
     * Set when the login button had to ask for location permission. onPermissionsGranted consumes
     * it and arms apiLoginHit, so the login runs again after the first location broadcast.
     */
    private boolean apiRequest;
    private boolean isInResumeStateActivity = true;
    /**
     * Tells locationReceiver to call loginProcess once when the next location broadcast arrives.
     * startLocationBroadcast sets it when it shows the waiting dialog, and onPermissionsGranted
     * sets it for a login that asked for permission. The receiver clears it before making the
     * call.
     */
    private boolean apiLoginHit;
    private String leadReqPOA, leadReqServices, benefits;
    /**
     * Built in a field initializer while the activity is created on the main thread, so anything
     * posted to it runs on the main looper after the current onCreate call returns.
     */
    Handler mHandler = new Handler();
    /**
     * State of the password eye icon. True means the next enablePassWordField call masks the text.
     * It starts true, so the call from initViews leaves the field masked.
     */
    private boolean isNeedToShowPassWord = true;
    private Button newUserRelView;
    /**
     * Receives the result of the runtime notification permission request. A result of 1 records
     * the grant with the push SDK. Any other result shows the permission dialog in its
     * notification form, where the decline button closes nothing.
     */
    private final SMTNotificationPermissionCallback notificationPermissionCallback = resultCode -> {
        if (resultCode == 1) {//Allow
            SmartPush.getInstance(new WeakReference<>(this)).updateNotificationPermission(1);
        } else {//Dont allow

            dialogPermissionWithoutProceed("Notification", getString(R.string.notification_permission_require_msg), true);
        }
    };
    /**
     * Set when the user accepts a permission dialog and is sent to the app's settings page.
     * onStart then checks the permissions again, clears the flag once they are granted and
     * otherwise asks again.
     */
    private boolean isProceedToSetting = false;
    /**
     * Asks locationReceiver to run preloginAPI once after the next location broadcast. Only
     * onPermissionsGranted sets it, when the geo mandate is on and no fix is stored yet.
     */
    private boolean isPreloginApi;
    /**
     * These five fields hold the welcome video data split from the login payload in
     * setLoginResponseSkip. They are passed to QuadaLinIntro or SetPattern after a login that
     * skips OTP.
     */
    String showIntroFlag = "";
    String videoKey = "";
    String videoID = "";
    String videoTex1 = "";
    String videoTex2 = "";

    /**
     * When false, the next startLocationBroadcast call neither shows the waiting dialog nor arms
     * apiLoginHit. startLocationBroadcast sets it back to true after every call, so clearing it
     * affects exactly one call.
     */
    private boolean isDialogNeed = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Blocks screenshots of this screen before the layout is set. A failure is logged and
            // creation continues.
            KotlinCommonUtilityKt.secureScreenFromScreenshot(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        setContentView(R.layout.login_activity_view);
        // The default preferences object is assigned before initViews, the posted resetPref and
        // every later callback, all of which read it without a null check.
        pref = PreferenceManager.getDefaultSharedPreferences(LoginActivity.this);
        // One request client for the whole screen. It gets this activity as its VolleyResponse, so
        // every reply arrives in onResult with the urlId given at the call site.
        apiRequestServerHit = new AEPSNetworkRequestClass(this, this);
        // resetPref is posted rather than called, so it runs on the main looper after onCreate,
        // and with it initViews, has finished. The location check in preloginAPI is posted later
        // with a 300 ms delay on the same looper, so it runs after LATITUDE_LOCATION has been
        // reset to "0".
        mHandler.post(() -> resetPref());
        try {

            // initViews binds the views and listeners that the permission callbacks, onResult and
            // the click handlers all use directly, so it has to run before any of them can fire.
            initViews();
            //Notification permission at runtime
            try {
                // Requests the runtime notification permission. The answer comes back through
                // notificationPermissionCallback.
                SmartPush.getInstance(new WeakReference<>(this)).requestNotificationPermission(notificationPermissionCallback);

                KotlinCommonUtilityKt.getWIFIMAC();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // When every permission from CommonUtility.permissionsValues is already granted, the
            // prelogin call starts at once. Otherwise the request goes out with
            // ACCOUNT_PERMISSION, and onPermissionsGranted starts the prelogin call after the
            // grant.
            if (super.hasPermissions(LoginActivity.this, CommonUtility.permissionsValues())) {
                preloginAPI();
            } else {
                super.requestAppPermissions(CommonUtility.permissionsValues(),
                        R.string.app_name, ACCOUNT_PERMISSION);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Blanks both stored SIM signal strengths, then asks CommonUtility for a fresh
            // reading, so readings from the previous session are dropped. preloginAPI repeats the
            // same three steps.
            KotlinCommonUtility.INSTANCE.setSim1SignalStrength("");
            KotlinCommonUtility.INSTANCE.setSim2SignalStrength("");
            CommonUtility.simSignalStrengthSS(getBaseContext());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            clearAddaCache();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Drops the sender table as a task on a new single-thread executor, keeping the
            // database work off the main thread. The surrounding try only covers handing the task
            // to the executor.
            Executors.newSingleThreadExecutor().execute(() -> MudraApplication.getDataBaseInstance().dropSenderTable());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Runs only with read and write storage permission. It marks the sender list flag as
            // false and deletes ALL_SENDER_DMT.txt. Because the path is relative, the file is
            // resolved against the process's working directory. onPermissionsGranted repeats this
            // for ACCOUNT_PERMISSION.
            if (CommonUtility.hasPermissions(LoginActivity.this, CommonUtility.permissionsReadWriteValues())) {
                this.pref.edit().putBoolean("all_sender_dmt", false).apply();
                File all_sender_dmt = new File("ALL_SENDER_DMT.txt");
                StringBuilder sb = new StringBuilder();
                sb.append(all_sender_dmt.getAbsolutePath());
                sb.append(" ");
                sb.append(all_sender_dmt.exists());
                if (all_sender_dmt.exists()) {
                    if (all_sender_dmt.delete()) {
                        System.out.println("file Deleted :" + all_sender_dmt.getPath());
                    } else {
                        System.out.println("file not Deleted :" + all_sender_dmt.getPath());
                    }
                }
            }
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
        try {
            // Empties the static splash init result held by MudraApplication, so it is not carried
            // into the next login.
            MudraApplication.splashInitRes = "";
        } catch (Exception e) { }

        try {
            languagePref();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Cancels and drops the static timer held by NewAepsActivity, then clears the user
            // identity used for events. Each step runs only while this screen is being created.
            if (NewAepsActivity.timer != null) {
                NewAepsActivity.timer.cancel();
                NewAepsActivity.timer = null;
            }

            KotlinCommonUtilityKt.logoutAndclearUserIdentityEvent(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        try {

            // Runs only after the user has been sent to the settings page. A granted set clears
            // the flag and starts the prelogin call. A set that is still missing asks again and
            // keeps the flag, so the check repeats on the next start.
            if (isProceedToSetting) {

                if (super.hasPermissions(LoginActivity.this, CommonUtility.permissionsValues())) {
                    isProceedToSetting = false;
                    preloginAPI();
                } else {
                    super.requestAppPermissions(CommonUtility.permissionsValues(),
                            R.string.app_name, ACCOUNT_PERMISSION);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        try {
            // Balances the registration made in onResume, so the receiver is not left registered
            // while the screen is paused.
            if (locationReceiver != null) {
                LocalBroadcastManager.getInstance(LoginActivity.this).unregisterReceiver(locationReceiver);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sends the master hash of the entered password for verification.
     */
    private void PasswordValidate(String hashCount, String randomSeed, String authId, String authSeed) {
        try {

            // The login id is trimmed here just as in loginProcess, so both requests in the chain
            // carry the same id.
            String userName = userNameEditText.getText().toString();
            if (userName != null && userName.length() > 0)
                userName = userName.trim();
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(LoginActivity.this);
            jsonParams.put("loginId", userName);
            jsonParams.put("reqType", "alogin");
            jsonParams.put("otpType", "SMS");
            jsonParams.put("requestType", "SEND");
            jsonParams.put("requestFrom", "APP");
            jsonParams.put("requestModule", "ALL");
            jsonParams.put("authId", authId);
            jsonParams.put("otpId", "");
            jsonParams.put("gcmId", pref.getString(Constants.PARSE_INSTALLATION_ID, ""));
            // mHash is the iterated salted hash of the password text exactly as typed, untrimmed.
            // If hashCount does not parse as an integer, parseInt throws, the catch logs it and no
            // request is sent.
            jsonParams.put("mHash", getMasterHash(Integer.parseInt(hashCount), randomSeed, passWordEdittext.getText().toString()));
            // authKey is a checksum built by CommonUtility.provideChecksum from the authSeed of
            // the login-id reply.
            jsonParams.put("authKey", CommonUtility.provideChecksum(LoginActivity.this,
                    "", authSeed, false));
            // The reply returns to onResult under RESULT_PASSWORD_VERIFY_SERVICE. There it either
            // completes login directly or opens NumberVerificationActivity.
            apiRequestServerHit.makePostRequestObjetMap(Constants.CORE_URL_LOGIN + "agentPassword/v1", true, jsonParams, Constants.RESULT_PASSWORD_VERIFY_SERVICE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Lowercase hex SHA-256 digest of the given string, or "" on failure.
     */
    public String getHashedString(String string2Hash) {
        StringBuffer result = new StringBuffer();
        String hashString = "";
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // A null input throws in getBytes. The catch logs it and the method returns the empty
            // string.
            digest.update(string2Hash.getBytes(StandardCharsets.UTF_8));
            byte[] hash = digest.digest();
            for (int i = 0; i < hash.length; i++) {
                // Adding 0x100 forces three hex digits, so substring(1) keeps exactly two,
                // including a leading zero. For example, byte 0x0a gives 10+256=266, printed as
                // "10a", kept as "0a"; byte -1 masks to 255, gives 511, printed as "1ff", kept as
                // "ff". A successful digest therefore always yields 64 characters.
                result.append(Integer.toString((hash[i] & 0xff) + 0x100, 16).substring(1));
            }
            hashString = result.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return hashString;
    }

    /**
     * Opens a self-care session before login. uniqueId is the current time in milliseconds, and
     * lang is the stored language code in upper case, with ENG_PREF as the default when none is
     * stored. The reply is handled in onResult under SELF_CARE_PRE_LOGIN, which opens
     * SelfcareWebActivity with the returned aggUrl and token.
     */
    private void PreLoginSelfCare() {
        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(LoginActivity.this);
            jsonParams.put("token", "");
            jsonParams.put("agentId", "");
            jsonParams.put("uniqueId", System.currentTimeMillis());
            jsonParams.put("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());
            jsonParams.put("mode", "APP");
            jsonParams.put("service", "login");
            jsonParams.put("urlType", "PRE_LOGIN");
            apiRequestServerHit.makePostRequestObjetMap(Constants.SELF_CARE_URL + "createSession", true, jsonParams, Constants.SELF_CARE_PRE_LOGIN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Starts from the SHA-256 hex of the password. Then, for each n from hashCount down to 1, it
     * inserts randomSeed after the first n hex characters and hashes again. With hashCount 2 and
     * seed s: h0=sha(pass), h1=sha(h0[0,2)+s+h0[2,)), h2=sha(h1[0,1)+s+h1[1,)), and h2 is
     * returned. A hashCount of 0 or less returns the plain hash. Each hash has 64 characters, so a
     * round with n above 64 throws in substring; that round is logged and leaves the value
     * unchanged.
     */
    public String getMasterHash(int hashCount, String randomSeed, String pass) {
        String hConcatPass = getHashedString(pass);
        while (hashCount > 0) {
            try {
                hConcatPass = getHashedString(hConcatPass.substring(0, hashCount) + (randomSeed) + hConcatPass.substring(hashCount));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            hashCount--;
        }
        return hConcatPass;
    }

    /**
     * Binds every view and wires the listeners. It builds the clickable terms text, pre-fills the
     * last login id, sets the masked password state and finally handles any notification extras.
     * It must run before anything else reads these fields.
     */
    public void initViews() {
        tvDistEmpLogin = findViewById(R.id.tvh_logAsDistEmp);
        aobLoginTV = findViewById(R.id.aobLoginTV);

        forgot_pass=findViewById(R.id.forgot_pass);
        tvLoginApi = findViewById(R.id.tvLoginApi);
        txtNeedHelp=findViewById(R.id.txtNeedHelp);
        forgot_loginId=findViewById(R.id.forgot_loginId);
        forgot_pass.setOnClickListener(this);
        txtlanguage = findViewById(R.id.txtlanguage);
        txtlanguage.setOnClickListener(this);
        txtMobNumber = findViewById(R.id.txtMobNumber);
        txtEmailId = findViewById(R.id.txtEmailId);
        txtMobNumber2 = findViewById(R.id.txtMobNumber2);
        partner_layout=findViewById(R.id.partner_layout);
        llCustomerCare = findViewById(R.id.llCustomerCare);
        joinLL=findViewById(R.id.joinLL);
        llEmail = findViewById(R.id.llEmail);
        llIRCTC = findViewById(R.id.llIRCTC);
        llFlights = findViewById(R.id.llFlights);
        llflightouter=findViewById(R.id.llflightouter);
        tvFlightText = findViewById(R.id.tvFlightText);
        txtFlightNumber = findViewById(R.id.txtFlightNumber);
        txtIrctcNumber = findViewById(R.id.txtIrctcNumber);
        tvIrctcView=findViewById(R.id.tvIrctcView);
        facebook = findViewById(R.id.facebook);
        instagram = findViewById(R.id.instagram);
        linkedIn = findViewById(R.id.linkedIn);
        twitter = findViewById(R.id.twitter);
        tvDistEmpLogin.setOnClickListener(this);
        facebook.setOnClickListener(this);
        instagram.setOnClickListener(this);
        linkedIn.setOnClickListener(this);
        twitter.setOnClickListener(this);
        txtNeedHelp.setOnClickListener(this);
        forgot_loginId.setOnClickListener(this);
        llFlights.setOnClickListener(this);
        llIRCTC.setOnClickListener(this);

        try{
            aobLoginTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Like the partner row, the help and forgot links, the distributor-employee
                    // link and loginProcess, this link first runs checkVPNAndGetValueFromKey. It
                    // stops when that returns true, which is the case where the VPN warning dialog
                    // has already been shown.
                    if (checkVPNAndGetValueFromKey())
                        return;
                    try{
                        MudraApplication.setGoogleEvent("AOB Login using Mobile number","clicked","AOB Login using Mobile number");
                    }catch(Exception e){
                        Crashlytics.logException(e);
                    }

                    // The access flag and message are stored from the loginMobile field of the
                    // prelogin reply. Any flag other than "Y", including the empty value before
                    // that reply arrives, shows the stored message in an alert.
                    if(pref.getString("aoblogin_acess%&^*^","").equalsIgnoreCase("Y")) {
                    }else{
                        try {
                            String mess= pref.getString("aoblogin_mess%&^*^","");
                            AlertManagerKt.showAlertDialog(LoginActivity.this, "", mess);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        try {
            aobLoginTV.setPaintFlags(aobLoginTV.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

        txtMobNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mobile number 1 login", "clicked", "Mobile number 1 login");
                    MudraApplication.setEventView(new PubsubReqestModel("Mobile number", "clicked", getClass().getSimpleName(), ""));
                    // ACTION_DIAL only opens the dialer with the number filled in, so it needs no
                    // call permission.
                    if (mobileNumbers[0] != null) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNumbers[0])));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
        txtMobNumber2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Mobile number 2 login", "clicked", "Mobile number 2 login");
                    MudraApplication.setEventView(new PubsubReqestModel("Mobile number", "clicked", getClass().getSimpleName(), ""));
                    // mobileNumbers[1] exists only when the prelogin value had a second part. With
                    // a single part the index throws and the catch logs it.
                    if (mobileNumbers[1] != null) {
                        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNumbers[1])));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
        llEmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "email clicked", "clicked", "email clicked");
                try {
                    MudraApplication.setEventView(new PubsubReqestModel("Email", "clicked", "LoginActivity", ""));
                    // With no stored email id, the Google account picker opens first, and its
                    // result lands in onActivityResult under REQUEST_CODE_PICK_ACCOUNT. With an
                    // email id already stored, the email dialog opens directly.
                    if (CommonUtility.getEmailId(LoginActivity.this).trim().equals("")) {
                        Intent accountIntent = AccountPicker.newChooseAccountIntent(null, null,
                                new String[] { "com.google", "com.google.android.legacyimap"},
                                false, null, null, null, null);
                        startActivityForResult(accountIntent, REQUEST_CODE_PICK_ACCOUNT);
                    } else {
                        new Email_Dialog_Fragment().show(getFragmentManager(), "Email_Dialog_Fragment");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
        termsCheck = findViewById(R.id.check_box);
        rootRelativeLayout = findViewById(R.id.topRelativeLayout);
        linearLayout = findViewById(R.id.linearLayout);
        partner_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkVPNAndGetValueFromKey())
                    return;
                try {
                    MudraApplication.setGoogleEvent("AOB become example business partner", "clicked", "Become example business partner");
                    MudraApplication.setEventView(new PubsubReqestModel("AOB become example business partner", "clicked", "LoginActivity", ""));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try{
                    HashMap<String, Object> trackingMap = new HashMap<>();
                    // The signup_mobile tracking event is sent before the access check, so it is
                    // recorded whether or not the lead screen opens.
                    Smartech.getInstance(new WeakReference(LoginActivity.this)).trackEvent("signup_mobile", trackingMap);
                }

                catch (Exception e){
                    Crashlytics.logException(e);
                }

                // The access flag and message are stored from the loginJoinUs field of the
                // prelogin reply. With "Y", AOBLeadGenerationActivity opens with the leadGen URL
                // and the benefits text from that same reply. Otherwise the stored message is
                // shown.
                if(pref.getString("aobjoin_acess%&^*^","").equalsIgnoreCase("Y")) {
                    try {
                        Intent intent = new Intent(LoginActivity.this, AOBLeadGenerationActivity.class);
                        intent.putExtra("leadURL", leadGeneration);
                        intent.putExtra("benefits", benefits);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                    }catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }else{
                    try {
                        String mess= pref.getString("aob_joinmess%&^*^","");
                        AlertManagerKt.showAlertDialog(LoginActivity.this, "", mess);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        });

        termsCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips both the image and checkFlag together, so the flag read by loginProcess
                // always matches what the user sees.
                if (checkFlag) {
                    termsCheck.setImageResource(R.drawable.checkbox_unchecked);
                    checkFlag = false;
                } else {
                    termsCheck.setImageResource(R.drawable.checkbox_checked);
                    checkFlag = true;
                }
            }
        });

        contactUsButton = findViewById(R.id.contactus_button);
        contactUsButton.setOnClickListener(this);
        newUserRelView = findViewById(R.id.register_plus);
        newUserRelView.setOnClickListener(this);

        termsAndCond = findViewById(R.id.terms_and_cond);

        try {
            // The span offsets below index into this exact text, so any change to the wording must
            // move them. "Terms & Conditions" covers 11 to 29, "Privacy Policy" 31 to 45 and
            // "EULA" 50 to 54, with the end index exclusive in each case.
            String text = "I agree to Terms & Conditions, Privacy Policy and EULA.";
            SpannableString ss = new SpannableString(text);
            ClickableSpan spannableTerms = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Terms condition clicked", "clicked", "Terms condition clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        Intent i = new Intent(LoginActivity.this, WebViewActivity.class);
                        i.putExtra("url", getResources().getString(R.string.login_terms_url));
                        i.putExtra("title", getString(R.string.terms_conditions));
                        startActivity(i);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    // Removes the default link underline and paints the span in edit_blue, so the
                    // three links show as coloured words inside the sentence.
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.edit_blue));
                }

            };
            ss.setSpan(spannableTerms, 11, 29, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan spannablePrivatePolicy = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Privacy Policy clicked", "clicked", "Privacy Policy clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        Intent i = new Intent(LoginActivity.this, WebViewActivity.class);
                        i.putExtra("url", "https://b2b.examplepay.example/main/html/cr/prvPol.html");
                        i.putExtra("title", "Privacy Policy");
                        startActivity(i);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.edit_blue));
                }

            };
            ss.setSpan(spannablePrivatePolicy, 31, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ClickableSpan spannableEula = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    try {
                        // The EULA link shows an in-app alert with the permission_model text
                        // instead of opening a web page.
                        AlertManagerKt.showAlertDialog(LoginActivity.this, getResources().getString(R.string.end_user_lic),
                                getResources().getString(R.string.permission_model));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                    ds.setColor(getResources().getColor(R.color.edit_blue));
                }

            };
            ss.setSpan(spannableEula, 50, 54, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            termsAndCond.setText(ss);
            // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans,
            // and none of the three links would respond.
            termsAndCond.setMovementMethod(LinkMovementMethod.getInstance());
            termsAndCond.setHighlightColor(Color.BLACK);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        userNameEditText = findViewById(R.id.usertext);
        // Pre-fills the last login id that setLoginResponseSkip saved as login_show. When there is
        // one, focus moves straight to the password field.
        userNameEditText.setText(pref.getString("login_show", ""));

        passWordEdittext = findViewById(R.id.passtext);
        passWordEdittext.setOnEditorActionListener(this);

        if (!pref.getString("login_show", "").equalsIgnoreCase("")) {
            passWordEdittext.requestFocus();
        }
        // This first call masks the password, because isNeedToShowPassWord starts true.
        enablePassWordField();
        addRightIconClick();
        login = findViewById(R.id.loginbutton);
        login.setOnClickListener(this);
        try {
            // Turning off long press keeps the text selection menu away from the password field.
            passWordEdittext.setLongClickable(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        snackbarCoordinatorLayout = findViewById(R.id.snackbarCoordinatorLayout);
        // Runs last, once every view is bound. It acts on notification extras in the intent that
        // launched this screen.
        checkNotificationProcess();
    }

    /**
     * Treats a finger lift over the right-hand compound drawable as a tap on the eye icon, which
     * toggles the password between masked and visible.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void addRightIconClick() {
        try {

            passWordEdittext.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {

                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        // The icon sits at the right edge. With a 600 px wide field and a 48 px
                        // icon, any lift at x of 552 or more toggles the field. Returning true
                        // consumes the event, so the same tap does not also reach the text field.
                        if (event.getX() >= (passWordEdittext.getWidth() - passWordEdittext.getCompoundDrawables()[2].getBounds().width())) {
                            enablePassWordField();
                            return true;
                        }
                    }
                    return false;
                }
            });

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Validates the entered credentials and sends the login request
     */
    public void loginProcess() {
        // When there is no network, only the no-internet alert is shown. Otherwise the VPN check
        // runs next and aborts the login after showing its dialog.
        if (CheckInternetConnection.haveNetworkConnection(LoginActivity.this)) {
            if (checkVPNAndGetValueFromKey())
                return;
            try {
                // Validation runs in a fixed order: both fields empty, then the id alone, then the
                // password alone, then the terms box. Each failure shows its own toast, and only
                // when all four pass does a request go out.
                if ((userNameEditText.getText().toString().length() == 0) && (passWordEdittext.getText().toString().length() == 0)) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.user_id_pwd), Toast.LENGTH_SHORT).show();
                } else if (userNameEditText.getText().toString().length() == 0) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.enter_user_id), Toast.LENGTH_SHORT).show();
                } else if (passWordEdittext.getText().toString().length() == 0) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.enter_password), Toast.LENGTH_SHORT).show();
                } else if (checkFlag == false) {
                    Toast.makeText(LoginActivity.this, getResources().getString(R.string.spice_money_agreement), Toast.LENGTH_SHORT).show();
                } else {
                    // A login id that differs from the last successful one deletes the stored
                    // campaign table and sets campaignFlag to N, so campaigns stored for the
                    // previous id are dropped.
                    if (!userNameEditText.getText().toString().trim().equalsIgnoreCase(pref.getString("login_show", ""))) {
                        MudraApplication.getDataBaseInstance().deleteCampaignTable("0");
                        pref.edit().putString("campaignFlag","N").apply();
                    }
                    String userName = userNameEditText.getText().toString();
                    if (userName != null && userName.length() > 0) {
                        userName = userName.trim();
                        // pre_login_id keeps the trimmed id as typed, before the login has
                        // succeeded. login_show is only written after success.
                        pref.edit().putString("pre_login_id", userName).apply();
                    }
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Login ExamplePay Account", "clicked", "Login ExamplePay Account");
                        MudraApplication.setEventView(new PubsubReqestModel("Login ExamplePay Account", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    readSms = true;
                    HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(LoginActivity.this);
                    jsonParams.put("loginId", userName);
                    jsonParams.put("reqType", "alogin");
                    jsonParams.put("requestType", "LOGIN_REQUEST");
                    jsonParams.put("requestFrom", "APP");
                    jsonParams.put("requestModule", "ALL");
                    jsonParams.put("gcmId", pref.getString(Constants.PARSE_INSTALLATION_ID, ""));
                    // Records the send time, which onResult later passes to
                    // NumberVerificationActivity.
                    currentTimeInMillis = System.currentTimeMillis();
                    // The reply returns to onResult under RESULT_CODE_OTP_SERVICE. There it either
                    // redirects to the password reset screen on response code 51 or starts
                    // PasswordValidate with the returned hash parameters.
                    apiRequestServerHit.makePostRequestObjetMap(Constants.CORE_URL_LOGIN + "agentLogin/v1",
                            true, jsonParams, Constants.RESULT_CODE_OTP_SERVICE, "");
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            AlertManagerKt.showAlertDialog(this, getResources().getString(R.string.no_internet_title),
                    getResources().getString(R.string.no_internet_message));
        }
    }

    /*process gps access*/
    private void mEnableGps() {
        try {
            // The old client is disconnected before a new one is built, so repeated calls, such as
            // the one after each cancelled location prompt, leave only the latest client
            // connected.
            if (googleApiClient != null) {
                googleApiClient.disconnect();
            }
            googleApiClient = new GoogleApiClient.Builder(LoginActivity.this).addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this).build();
            googleApiClient.connect();
            mLocationSetting();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Builds a high-accuracy request with one-second intervals. Here it is only used to ask
     * whether the device settings can satisfy such a request; this class does not receive location
     * updates from it.
     */
    public void mLocationSetting() {
        try {
            locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(1000);
            locationRequest.setFastestInterval(1000);
            locationSettingsRequest = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            mResult();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void mResult() {
        try {
            // checkLocationSettings uses the client from mEnableGps and the builder from
            // mLocationSetting, so this call must come after both.
            pendingResult = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, locationSettingsRequest.build());
            pendingResult.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    int statusCode = status.getStatusCode();
                    // SUCCESS means the settings already allow it, and the receiver flow starts.
                    // RESOLUTION_REQUIRED opens the system prompt, whose answer arrives in
                    // onActivityResult with REQUEST_LOCATION. Any other status code ends the flow
                    // without showing anything.
                    switch (statusCode) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            startLocationBroadcast();
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                status.startResolutionForResult(LoginActivity.this, REQUEST_LOCATION);
                            } catch (IntentSender.SendIntentException e) {
                                Crashlytics.logException(e);
                            }
                            break;
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the waiting dialog and arms apiLoginHit, unless isDialogNeed was cleared for this one
     * call. It then registers locationReceiver and starts the location worker. The receiver later
     * closes the dialog and resumes whatever action is pending.
     */
    private void startLocationBroadcast() {
        try {
            if(isDialogNeed) {
                apiLoginHit = true;
                displayDialog();
            }
            isDialogNeed = true;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            LocalBroadcastManager.getInstance(LoginActivity.this).registerReceiver(locationReceiver,
                    new IntentFilter("locationReceiver"));
            startGPSTrackerService();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows a full-screen, non-cancelable panel dialog with the progress indicator on top, so the
     * screen cannot be used while location is fetched. Each call replaces the previous dialog
     * objects. locationReceiver or onStop closes both.
     */
    public void displayDialog() {
        materialDialog = new ProgressBarHandler(this);
        materialDialog.setMessage("Fetching location please wait.");
        mOverlayDialog = new Dialog(this, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);
        try {
            if (mOverlayDialog != null)
                mOverlayDialog.show();
        } catch (Exception e) {
        }
        try {
            if (materialDialog != null) {
                materialDialog.show();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Handles the first "locationReceiver" broadcast. It unregisters itself, so later broadcasts
     * are ignored until the next registration, and closes both dialogs. It then runs at most one
     * pending loginProcess and one pending preloginAPI, clearing each flag before its call so the
     * action does not repeat.
     */
    BroadcastReceiver locationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (locationReceiver != null) {
                    LocalBroadcastManager.getInstance(LoginActivity.this).unregisterReceiver(locationReceiver);
                }

                try {
                    if (materialDialog != null) {
                        materialDialog.hide();
                    }
                    if (mOverlayDialog != null) {
                        mOverlayDialog.dismiss();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (apiLoginHit) {
                    apiLoginHit = false;
                    loginProcess();
                }
                if (isPreloginApi) {
                    isPreloginApi = false;
                    preloginAPI();
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    };

    /**
     * Starts the location WorkManager job. Every path that registers locationReceiver calls this
     * right after.
     */
    private void startGPSTrackerService() {
        LocationWorkManagerKt.startLocationWorkManager();
    }

    /**
     * Handles the results of the two screens this activity starts for a result: the account picker
     * and the location settings prompt. Other request codes only reach the superclass call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful pick opens only the email dialog; otherwise the choice dialog is shown.
        if (requestCode == REQUEST_CODE_PICK_ACCOUNT) {
            try {
                if (resultCode == RESULT_OK) {
                    System.out.println(data.getStringExtra(AccountManager.KEY_ACCOUNT_TYPE));
                    System.out.println(data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME));
                    new Email_Dialog_Fragment().show(getFragmentManager(), "Email_Dialog_Fragment");
                    return;
                }

                AlertManagerKt.showAlertDialog(
                        this,
                        "",
                        getResources().getString(R.string.proceed_email_id),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.acc_select),
                        getResources().getString(R.string.email_manually),
                        isButtonClicked -> {
                            // A true result repeats the stored-email check: if there is still no
                            // email, the picker opens again; otherwise the email dialog opens. A
                            // false result opens the email dialog directly.
                            if (isButtonClicked) {
                                try {
                                    if (CommonUtility.getEmailId(
                                            LoginActivity.this).trim().equals("")) {
                                        Intent accountIntent = AccountPicker.newChooseAccountIntent(null, null,
                                         new String[] { "com.google", "com.google.android.legacyimap" },
                                                false, null, null, null, null);
                                        startActivityForResult(accountIntent, REQUEST_CODE_PICK_ACCOUNT);
                                    } else {
                                        new Email_Dialog_Fragment().show(
                                                getFragmentManager(), "Email_Dialog_Fragment");
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                            } else {
                                try {
                                    new Email_Dialog_Fragment().show(getFragmentManager(), "Email_Dialog_Fragment");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                            return null;
                        }
                );
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (requestCode == REQUEST_LOCATION) {
            // OK from the location prompt shows a toast and starts the receiver flow. A cancel
            // calls mEnableGps again, which reruns the settings check and can show the prompt
            // again. Other result codes are ignored.
            switch (resultCode) {
                case RESULT_OK: {
                    try {
                        Toast.makeText(LoginActivity.this, "Gps enabled", Toast.LENGTH_SHORT).show();
                        startLocationBroadcast();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                }
                case RESULT_CANCELED: {
                    try {
                        mEnableGps();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Sends each click to the matching action by comparing the view against the bound fields. Most
     * branches log an analytics event in a try of their own before acting. The outer catch only
     * logs, so a failure never leaves the screen.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == txtlanguage) {


                try {
                    MudraApplication.setGoogleEvent("Language change login", "Clicked", "Language change login");
                    MudraApplication.setEventView(new PubsubReqestModel("Language Switch", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The stored language defaults to HINDI_PREF when unset. ENG_PREF switches to
                    // HINDI_PREF, HINDI_PREF switches to ENG_PREF, and any other stored value is
                    // treated as a switch to ENG_PREF. The label is set to offer the language the
                    // user can switch to next.
                    if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                        try {
                            MudraApplication.setGoogleEvent("Login hindi language selected", "clicked", "login hindi selected");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        txtlanguage.setText("English");
                        pref.edit().putString(Constants.LANG_PREF, Constants.HINDI_PREF).apply();
                    } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                        try {
                            MudraApplication.setGoogleEvent("Login english language selected", "clicked", "login english selected");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        txtlanguage.setText("\u0939\u093f\u0902\u0926\u0940 \u092e\u0947\u0902");
                        pref.edit().putString(Constants.LANG_PREF, Constants.ENG_PREF).apply();
                    } else {
                        try {
                            MudraApplication.setGoogleEvent("Login english language selected", "clicked", "login english selected");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        txtlanguage.setText("\u0939\u093f\u0902\u0926\u0940 \u092e\u0947");
                        pref.edit().putString(Constants.LANG_PREF, Constants.ENG_PREF).apply();
                    }
                    try {

                        // The new locale is applied to the resources, and this screen is started
                        // again in a fresh task with FLAG_ACTIVITY_CLEAR_TASK. onCreate therefore
                        // runs again under the new language, including the preference reset and
                        // the prelogin call.
                        String languageToLoad = pref.getString(Constants.LANG_PREF, "");
                        Locale locale = new Locale(languageToLoad);
                        Locale.setDefault(locale);
                        Configuration config = new Configuration();
                        config.locale = locale;
                        getResources().updateConfiguration(config,
                                getResources().getDisplayMetrics());

                        // Restart the screen so the new locale is applied
                        try {
                            Intent intent = new Intent(LoginActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else if (v == login) {
                try {
                    // When the geo mandate flag from the prelogin reply is "Y", login needs
                    // location permission and a stored fix. A LATITUDE_LOCATION of "0" is the
                    // no-fix value that resetPref writes. Without the mandate, login goes ahead at
                    // once.
                    if (pref.getString("geo_location_mandate", "").equalsIgnoreCase("Y")) {
                        if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION) || hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                            if (!pref.getString(Constants.LATITUDE_LOCATION, "0").equalsIgnoreCase("0")) {
                                loginProcess();
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Fetch location on login", "clicked", "Fetch location on login");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                // isDialogNeed is cleared, so startLocationBroadcast neither shows
                                // the waiting dialog nor arms apiLoginHit. On this path
                                // loginProcess is called directly instead.
                                isDialogNeed = false;
                                if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    startLocationBroadcast();
                                    loginProcess();
                                } else {
                                    // With GPS off, mEnableGps runs the settings check and may
                                    // show the system prompt to turn location on.
                                    mEnableGps();
                                }
                            }
                        } else if (super.hasPermissions(LoginActivity.this, CommonUtility.permissionsLocationValues())) {
                            if (!pref.getString(Constants.LATITUDE_LOCATION, "0").equalsIgnoreCase("0")) {
                                loginProcess();
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Fetch location on login", "clicked", "Fetch location on login");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                isDialogNeed = false;
                                if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    loginProcess();
                                    startLocationBroadcast();
                                } else {
                                    mEnableGps();
                                }
                            }
                        } else {
                            // With no location permission, apiRequest records that the request
                            // came from the login button. onPermissionsGranted then arms the login
                            // to run after the first location broadcast.
                            apiRequest = true;
                            super.requestAppPermissions(CommonUtility.permissionsLocationValues(),
                                    R.string.app_name, ACCOUNT_PERMISSION);
                        }
                    } else {
                        loginProcess();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (v == facebook) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Facebook Login", "clicked", "Social connect Facebook");
                    MudraApplication.setEventView(new PubsubReqestModel("Facebook Login", "clicked", getClass().getSimpleName(), ""));
                    // socialLinks from the prelogin reply is a '|' list. Index 0 is used here,
                    // index 2 by the instagram view and index 3 by the linkedIn view. With the "|"
                    // default, split drops both trailing empty parts and returns an empty array,
                    // so urlList[0] throws and the catch below opens the built-in page.
                    String socialURl = pref.getString("social_links_prelogin", "|");
                    String urlList[] = socialURl.split("\\|");
                    if (urlList != null && urlList[0] != null && !urlList[0].equalsIgnoreCase("")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlList[0])));
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePayOfficial/")));
                    }


                } catch (Exception e) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExamplePayOfficial/")));
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }
                }
            } else if (v == linkedIn) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Website ExamplePay", "clicked", "Website ExamplePay");
                    MudraApplication.setEventView(new PubsubReqestModel("Website Examplepay", "clicked", getClass().getSimpleName(), ""));
                    String socialURl = pref.getString("social_links_prelogin", "");
                    String urlList[] = socialURl.split("\\|");
                    // Needs at least four parts. With fewer, including the empty default that
                    // splits into a single empty part, the built-in website opens instead.
                    if (urlList != null && urlList.length >= 4 && urlList[3] != null && !urlList[3].equalsIgnoreCase("")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlList[3])));
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.examplepay.example/")));

                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == twitter) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Twitter Login", "clicked", "Social connect Twitter");

                    String TWITTER_PREFIX = "https://twitter.com/";
                    String TWITTER_DEFAULT = "ExamplePayIndia";

                    // Opens the installed twitter app through its package when appInstalledOrNot
                    // finds it. Otherwise it opens the web profile built from the two strings
                    // above.
                    Uri twUri = Uri.parse("twitter://user?user_id=100000000000000001");
                    Intent intent = new Intent(Intent.ACTION_VIEW, twUri);
                    intent.setPackage("com.twitter.android");
                    if (CommonUtility.appInstalledOrNot(LoginActivity.this, "com.twitter.android")) {
                        startActivity(intent);
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TWITTER_PREFIX + TWITTER_DEFAULT)));
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == instagram) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Youtube Login", "clicked", "Social connect Youtube");
                    MudraApplication.setEventView(new PubsubReqestModel("Youtube login", "clicked", getClass().getSimpleName(), ""));
                    String socialURl = pref.getString("social_links_prelogin", "");
                    String urlList[] = socialURl.split("\\|");
                    Uri uri;
                    // Uses index 2 of the social list when it is present and non-empty, and the
                    // built-in channel otherwise. The intent is pinned to the YouTube package only
                    // when that app is installed; otherwise the same link opens without a package.
                    if (urlList != null && urlList.length > 2 && urlList[2] != null && !urlList[2].equalsIgnoreCase("")) {
                        uri = Uri.parse(urlList[2]);
                    } else {
                        uri = Uri.parse("https://www.youtube.com/channel/UCexamplepaychannel00000/");
                    }
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.setPackage("com.google.android.youtube");
                    if (CommonUtility.appInstalledOrNot(LoginActivity.this, "com.google.android.youtube")) {

                        startActivity(intent);
                    } else {
                        if (urlList != null && urlList.length > 2 && urlList[2] != null && !urlList[2].equalsIgnoreCase("")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlList[2])));
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/channel/UCexamplepaychannel00000/")));
                        }

                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }else if (v == txtNeedHelp) {
                if (checkVPNAndGetValueFromKey())
                    return;
                try{
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Need Help?", "clicked", "Need Help?");
                    MudraApplication.setEventView(new PubsubReqestModel("Need Help?", "clicked", getClass().getSimpleName(), ""));
                    // Need Help and the forgot login id link both call PreLoginSelfCare. They
                    // differ only in the events they log.
                    PreLoginSelfCare();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
            else if (v == forgot_loginId) {
                if (checkVPNAndGetValueFromKey())
                    return;
                try{
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Need Help?", "clicked", "Forgot Login ID");
                    MudraApplication.setEventView(new PubsubReqestModel("Need Help- Forgot Login Id", "clicked", getClass().getSimpleName(), ""));
                    PreLoginSelfCare();
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            } else if (v == llIRCTC) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- IRCTC Prelogin", "clicked", "IRCTC Prelogin");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // mIRCTCContact is set only when the prelogin contactUsIRCTCvisibility value
                    // turns this row on, which is also the only case where the row is visible.
                    // llFlights and mFlightContact follow the same rule.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mIRCTCContact)));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == llFlights) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Flights Prelogin", "clicked", "Flights Prelogin");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mFlightContact)));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == forgot_pass) {
                if (checkVPNAndGetValueFromKey())
                    return;
                try{
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Forgot Password", "clicked", "Forgot Password");
                    MudraApplication.setEventView(new PubsubReqestModel("Forgot password click on Login screen", "clicked", getClass().getSimpleName(), ""));
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
                try {

                    try {
                        Intent i = new Intent(this, ForgotPasswordActivity.class);
                        startActivity(i);
                    } catch (ActivityNotFoundException ex) {
                        Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if(v == tvDistEmpLogin){
                if (checkVPNAndGetValueFromKey()) {
                    return;
                }
                    try{
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Login as distributor employee", "clicked", "Login as distributor employee");
                        MudraApplication.setEventView(new PubsubReqestModel("Login as distributor employee", "clicked", getClass().getSimpleName(), ""));
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        try {
                            Intent intent = new Intent(this, AddEmployeeAfdScreen.class);
                            // Tells AddEmployeeAfdScreen that it was opened from login, using the
                            // shared AOB extra key and value from AOBCommonFileKt.
                            intent.putExtra(AOBCommonFileKt.getAOB_KEY_COMING_FROM(), AOBCommonFileKt.getAOB_VALUE_COMING_FROM_LOGIN());
                            startActivity(intent);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
            } else if (v == newUserRelView) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Become example business partner", "clicked", "Become example business partner");
                } catch (ActivityNotFoundException ex) {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
            else if (v == contactUsButton) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "Contact us", "clicked", "Contact us");
                    MudraApplication.setEventView(new PubsubReqestModel("Contact us", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    startActivity(new Intent(this, ContactUsActivity.class));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sets the language switch label to the language that is not currently stored. With ENG_PREF
     * stored it shows the escaped label text. With HINDI_PREF, no value, or any other value it
     * shows "English".
     */
    private void languagePref() {
        try {
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                txtlanguage.setText("\u0939\u093f\u0902\u0926\u0940 \u092e\u0947\u0902");
            } else if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                txtlanguage.setText("English");
            } else {
                txtlanguage.setText("English");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The three connection callbacks exist only so that mEnableGps can hand this activity to the
     * client builder. None of them does any work; the settings check in mResult runs on its own.
     */
    @Override
    public void onConnected(@Nullable Bundle bundle) {

    }

    @Override
    public void onConnectionSuspended(int cause) {

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
    }

    /**
     * Registers locationReceiver for every visible period, paired with the unregister in onPause.
     * It also clears the stored AOB client type each time the screen comes back.
     */
    @Override
    public void onResume() {
        super.onResume();
        isInResumeStateActivity = true;
        this.pref.edit().putString(AOBCommonFileKt.getAOB_KEY_CLIENT_TYPE(), "").apply();

        try {
            LocalBroadcastManager.getInstance(LoginActivity.this).registerReceiver(locationReceiver,
                    new IntentFilter("locationReceiver"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Closes both waiting dialogs when the screen leaves view, so they are not left open
            // if no location broadcast arrives first.
            isInResumeStateActivity = false;
            if (materialDialog != null) {
                materialDialog.hide();
            }
            if (mOverlayDialog != null) {
                mOverlayDialog.dismiss();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Continues whatever flow asked for permissions. For ACCOUNT_PERMISSION it arms a pending
     * login if the login button asked, starts the worker when GPS is on, deletes the sender file
     * and starts the prelogin call. Code 6712 shows the location settings dialog with an exit
     * button. Any other code repeats the geo mandate check before calling preloginAPI.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            if (requestCode == ACCOUNT_PERMISSION) {
                try {
                    if ((hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                        if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                            // apiRequest is consumed here, so the armed login runs once, after the
                            // first location broadcast.
                            if (apiRequest) {
                                apiRequest = false;
                                apiLoginHit = true;
                                LocalBroadcastManager.getInstance(LoginActivity.this).registerReceiver(locationReceiver,
                                        new IntentFilter("locationReceiver"));
                            }
                            startGPSTrackerService();
                        }
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    pref.edit().putBoolean("all_sender_dmt", false).apply();
                    File all_sender_dmt = new File("ALL_SENDER_DMT.txt");
                    StringBuilder sb = new StringBuilder();
                    sb.append(all_sender_dmt.getAbsolutePath());
                    sb.append(" ");
                    sb.append(all_sender_dmt.exists());
                    if (all_sender_dmt.exists()) {
                        if (all_sender_dmt.delete()) {
                            System.out.println("file Deleted :" + all_sender_dmt.getPath());
                        } else {
                            System.out.println("file not Deleted :" + all_sender_dmt.getPath());
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    preloginAPI();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }else if(requestCode==6712){
                // The location form of the permission dialog: accepting opens the settings page,
                // and declining finishes every activity in the task.
                dialogPermissionWithoutProceed(getString(R.string.location_permission),
                        getString(R.string.location_permissio_setting), false);
            } else {
                String geoLocationPre = pref.getString("geo_location_mandate", "");
                if (geoLocationPre != null && geoLocationPre.equalsIgnoreCase("Y")) {
                    if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
                            || hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        // A stored latitude other than "0" means a fix exists, so the prelogin
                        // call goes out now. Otherwise isPreloginApi defers the call until
                        // locationReceiver gets a broadcast. The waiting dialog is shown while GPS
                        // is on, and mEnableGps is used when it is off.
                        String locationChk = pref.getString(Constants.LATITUDE_LOCATION, "0");
                        if (locationChk != null && !locationChk.equalsIgnoreCase("0")) {
                            preloginAPI();
                        } else {
                            if (CheckInternetConnection.haveNetworkConnection(LoginActivity.this)) {
                                isPreloginApi = true;
                                try {
                                    LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                    if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                        try {
                                            displayDialog();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                        LocalBroadcastManager.getInstance(LoginActivity.this).registerReceiver(locationReceiver,
                                                new IntentFilter("locationReceiver"));
                                        startGPSTrackerService();
                                    } else {
                                        mEnableGps();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                            } else {
                                // When there is no fix and no network, both dialogs are closed and
                                // the finishing form of the no-internet alert is shown.
                                try {
                                    if (materialDialog != null) {
                                        materialDialog.hide();
                                    }
                                    if (mOverlayDialog != null) {
                                        mOverlayDialog.dismiss();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                AlertManagerKt.showAlertDialogFinish(this,
                                        getResources().getString(R.string.no_internet_title),
                                        getResources().getString(R.string.no_internet_message));
                            }

                        }
                    } else if (super.hasPermissions(LoginActivity.this, CommonUtility.permissionsLocationValues())) {
                        String locationChk = pref.getString(Constants.LATITUDE_LOCATION, "0");
                        if (locationChk != null && !locationChk.equalsIgnoreCase("0")) {
                            preloginAPI();
                        } else {
                            isPreloginApi = true;
                            LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                            if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                try {
                                    displayDialog();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                                LocalBroadcastManager.getInstance(LoginActivity.this).registerReceiver(locationReceiver,
                                        new IntentFilter("locationReceiver"));
                                startGPSTrackerService();
                            } else {
                                mEnableGps();
                            }
                        }
                    } else if (isOnCreateCalled) {
                        // Without any location permission, the prelogin call still goes out while
                        // isOnCreateCalled is true, which is until the first mandate reply has
                        // been handled.
                        preloginAPI();
                    }
                } else {
                    preloginAPI();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Sends the prelogin request at once. Then, 300 ms later on the main looper, it checks
     * location: missing permission is requested with ACCOUNT_PERMISSION, and with permission but a
     * latitude of "0" it starts the silent receiver flow when GPS is on or the settings check when
     * it is off.
     */
    private void preloginAPI() {
        try {
            new Handler(Looper.getMainLooper()).postDelayed(
                    () -> {
                        if (super.hasPermissions(LoginActivity.this, CommonUtility.permissionsLocationValues())) {

                            String locationChk = pref.getString(Constants.LATITUDE_LOCATION, "0");
                            if (locationChk != null && locationChk.equalsIgnoreCase("0")) {
                                // Clearing isDialogNeed keeps this background fetch from showing
                                // the waiting dialog or arming a login.
                                isDialogNeed = false;
                                LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                                if (lm.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                                    startLocationBroadcast();
                                } else {
                                    mEnableGps();
                                }
                            }
                        } else {
                            super.requestAppPermissions(CommonUtility.permissionsLocationValues(),
                                    R.string.app_name, ACCOUNT_PERMISSION);
                        }
                    },
                    300
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            KotlinCommonUtility.INSTANCE.setSim1SignalStrength("");
            KotlinCommonUtility.INSTANCE.setSim2SignalStrength("");
            CommonUtility.simSignalStrengthSS(getBaseContext());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(LoginActivity.this);
        jsonParams.put("requestFrom", "APP");
        // v carries the version stored from the last prelogin reply. When the server answers with
        // respCode 10, onResult reuses the cached reply instead of the new body.
        jsonParams.put("v", pref.getString("preloginversion%&*%*&^%&^*^", ""));
        jsonParams.put("installedApps", "");
        apiRequestServerHit.makePostRequestObjetMap(Constants.PRE_LOGIN_INFO, true, jsonParams, Constants.PRE_LOGIN_INFO_CONSTANT, "");

    }

    /**
     * The single entry point for every reply. An empty body shows a generic toast and stops, and
     * otherwise urlId picks the branch. The branches cover password verify, the self-care session,
     * the login id step, the full login model, the server error snackbar and the prelogin
     * configuration.
     */
    @Override
    public void onResult(final String resultCode, String urlId) {
        try {
            if (TextUtils.isEmpty(resultCode)) {
                Toast.makeText(LoginActivity.this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                return;
            }
            JSONObject jsonObject = null;
            if (urlId.equalsIgnoreCase(Constants.RESULT_PASSWORD_VERIFY_SERVICE)) {   //Show OTP screen to user
                try {

                    try {
                        jsonObject = new JSONObject(resultCode);
                        // Status "SU" continues the login. A response code equal to
                        // LOGOUT_RESPONSE_CODE forces a logout with a cleared task, code INEX
                        // shows the re-KYC password reset sheet, and anything else shows
                        // responseDesc in an error alert.
                        if (jsonObject.has(Constants.RESPONSE_STATUS_OTP_SERVICE)
                                && jsonObject.optString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("SU")) {
                            String userName = userNameEditText.getText().toString();
                            if (userName != null && userName.length() > 0)
                                userName = userName.trim();
                            String password = passWordEdittext.getText().toString();
                            if (password != null && password.length() > 0)
                                password = password.trim();
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Login Sucess", "clicked", "Login Sucess");
                                MudraApplication.setEventView(new PubsubReqestModel("Password validated", "Processed", getClass().getSimpleName(), ""));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                // The payload is read back as text and parsed a second time to
                                // reach skey, netcoreList and userDtls.
                                String resultcode = jsonObject.optString("payload");
                                JSONObject jobj = new JSONObject(resultcode);
                                String skey= jobj.optString("skey");
                                try {
                                    // Stores the five contact fields from netcoreList. If the list
                                    // is missing, optJSONObject returns null, the first optString
                                    // throws and none of the five values is stored, while the
                                    // login continues.
                                    JSONObject jobject = jobj.optJSONObject("netcoreList");
                                    pref.edit().putString("netcore_email#@##", jobject.optString("email")).apply();
                                    pref.edit().putString("netcore_id*$#@##", jobject.optString("netcoreId")).apply();
                                    pref.edit().putString("netcore_mobile#@#@##", jobject.optString("mobileNo")).apply();
                                    pref.edit().putString("netcore_flag#@##", jobject.optString("registrationFlag")).apply();
                                    pref.edit().putString("netcore_name#@##", jobject.optString("contactName")).apply();
                                }catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // skey is stored as skipOtpFlag. With "Y", OTP entry is skipped:
                                // otp_dmt_secure is set and login completes from userDtls through
                                // setLoginResponseSkip, which marks this as a first login.
                                if (skey != null)
                                    pref.edit().putString("skipOtpFlag", skey).apply();
                                if (skey != null&& skey.equalsIgnoreCase("Y")){
                                    pref.edit().putBoolean("otp_dmt_secure", true).apply();
                                    try {
                                        MudraApplication.setGoogleEvent("OTP SKIPPED FLOW", "SKIPED",
                                                "OTP SKIPPED FLOW");
                                        MudraApplication.setEventView(new PubsubReqestModel("OTP Skip", "Processed", getClass().getSimpleName(), ""));

                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    String userdetails= jobj.optString("userDtls");
                                    PayloadLogin payloadLoginS= new Gson().fromJson(userdetails, PayloadLogin.class);
                                    setLoginResponseSkip(payloadLoginS);
                                    pref.edit().putBoolean("isFirstTimeLogin", true).apply();
                                }else{
                                    try {
                                        MudraApplication.setEventView(new PubsubReqestModel("OTP initiate success", "processed", getClass().getSimpleName(), ""));
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // For any other skey, the raw reply, login id, send time,
                                    // rebuilt master hash, readOTP flag and authId go to
                                    // NumberVerificationActivity, and this screen closes.
                                    Intent i = new Intent(LoginActivity.this, NumberVerificationActivity.class);
                                    i.putExtra("json_result", resultCode);
                                    i.putExtra("timemills", currentTimeInMillis);
                                    i.putExtra("username", userName);
                                    // The password is re-hashed from the untrimmed field text,
                                    // the same text the verification request hashed.
                                    i.putExtra("password", getMasterHash(Integer.parseInt(hashCount), randomSeed, passWordEdittext.getText().toString()));
                                    i.putExtra("readOTP", readSms);
                                    i.putExtra("authId", authId);
                                    startActivity(i);
                                    finish();
                                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                }
                            } catch (Exception e){
                                Crashlytics.logException(e);
                            }
                        }
                        else if (jsonObject.has(Constants.RESPONSE_CODE_OTP_SERVICE)
                                && jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(LoginActivity.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else if (jsonObject.has(Constants.RESPONSE_CODE_OTP_SERVICE)
                                && jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase("INEX")) {
                            try {
                                if(pref.getString("RESET_REKYC_POPUP","").split("\\|").length>0) {
                                    try {
                                        new BtmResetRekycPwd().show(getSupportFragmentManager(), "REKYC_PWD");
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        else{
                            String message = jsonObject.optString("responseDesc");
                            try {
                                MudraApplication.setEventView(new PubsubReqestModel("Otp initiate failure", "Processed", getClass().getSimpleName(), message));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            AlertManagerKt.showAlertDialog(LoginActivity.this, getResources().getString(R.string.login_error), message);
                        }


                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else if (urlId.equalsIgnoreCase(Constants.SELF_CARE_PRE_LOGIN)) {
                try {


                    try {
                        jsonObject = new JSONObject(resultCode);
                        // The self-care session uses status "S", not "SU". On success the web
                        // screen opens with aggUrl and token from the payload together with the
                        // lead URL.
                        if (jsonObject.has(Constants.RESPONSE_STATUS_OTP_SERVICE) &&
                                jsonObject.optString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("S")) {

                            JSONObject jobj = jsonObject.optJSONObject("payload");
                            Intent i = new Intent(LoginActivity.this, SelfcareWebActivity.class);
                            i.putExtra("url", jobj.optString("aggUrl"));
                            i.putExtra("token", jobj.optString("token"));
                            i.putExtra("leadURL", leadGeneration);
                            i.putExtra("title", "Self care");
                            startActivity(i);
                        }
                        else if (jsonObject.has(Constants.RESPONSE_CODE_OTP_SERVICE)
                                && jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(LoginActivity.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }else{
                            String message = jsonObject.optString("responseDesc");
                            AlertManagerKt.showAlertDialog(LoginActivity.this, getString(R.string.login_error), message);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (urlId.equalsIgnoreCase(Constants.RESULT_CODE_OTP_SERVICE)) { //Login id accepted, validate the password
                try {
                    jsonObject = new JSONObject(resultCode);
                    // A successful login-id reply has two outcomes. With responseCode 51 it opens
                    // ForgotPasswordActivity and passes responseDesc as changepass. Otherwise the
                    // hash parameters are read from the payload and the password check is sent
                    // with authSeed.
                    if (jsonObject.has(Constants.RESPONSE_STATUS_OTP_SERVICE)
                            && jsonObject.optString(Constants.RESPONSE_STATUS_OTP_SERVICE).equalsIgnoreCase("SU")) {
                        try {
                            String message = jsonObject.optString("responseDesc");
                            String responseCode = jsonObject.optString("responseCode");
                            if (responseCode.equalsIgnoreCase("51")) {
                                try {
                                    MudraApplication.setEventView(new PubsubReqestModel("Login failed redirect to forgot password", "Processed", getClass().getSimpleName(), ""));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                Intent intent = new Intent(this, ForgotPasswordActivity.class);
                                intent.putExtra("changepass", message);
                                startActivity(intent);
                            } else {
                                JSONObject jsonObjectError = jsonObject.optJSONObject("payload");
                                // The three values are kept in fields because the OTP hand-off in
                                // the password verify branch must rebuild the same hash that
                                // PasswordValidate sends now.
                                hashCount = jsonObjectError.optString("hashCnt");
                                randomSeed = jsonObjectError.optString("randomSeed");
                                authId = jsonObjectError.optString("authId");
                                PasswordValidate(jsonObjectError.optString("hashCnt"), jsonObjectError.optString("randomSeed"), jsonObjectError.optString("authId"), jsonObjectError.optString("authSeed"));
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                    }else if (jsonObject.has(Constants.RESPONSE_CODE_OTP_SERVICE)
                            && jsonObject.optString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        try {
                            KotlinCommonUtilityKt.logoutWithClearTask(LoginActivity.this, "", "", "", false);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else{
                        String message = jsonObject.optString("responseDesc");
                        try{
                            MudraApplication.setEventView(new PubsubReqestModel("Password validated fail", "Processed", getClass().getSimpleName(), message));
                        }
                        catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        // A failed login id is reported to the event tracker with the id as typed
                        // in the field, before the error alert appears.
                        HashMap props = new HashMap<>();
                        props.put("Login_Error", "" + userNameEditText.getText().toString());
                        EvdezoTracker.logEvent("Login Error", "Evdezo", props);
                        AlertManagerKt.showAlertDialog(LoginActivity.this, getString(R.string.login_error), message);
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else if (urlId.equalsIgnoreCase(Constants.RESULT_CODE_LOGIN_SERVICE)) {
                try {
                    // Parses the reply into LoginResponseModel. On SU the token and agent id are
                    // stored, and the screen opens DashboardActivity when a pattern is set or
                    // SetPattern when it is not, closing this screen either way. Any other status
                    // shows responseDesc as a toast.
                    LoginResponseModel responseModel = new Gson().fromJson(resultCode, LoginResponseModel.class);
                    if (responseModel != null) {
                        if (responseModel.getResponseStatus().equalsIgnoreCase("SU")) {
                            CommonUtility.setAuth(responseModel.getPayloadLogin().getToken());
                            pref.edit().putString(Constants.BC_AGENT_ID_KEY, responseModel.getPayloadLogin().getBcAgentId()).apply();
                            if (responseModel.getPayloadLogin().getIsPatternSet().equalsIgnoreCase("Y")) {
                                Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                intent.putExtra("data_list", responseModel);
                                startActivity(intent);
                                finish();
                            } else {
                                Intent intent = new Intent(LoginActivity.this, SetPattern.class);
                                intent.putExtra("data_list", responseModel);
                                startActivity(intent);
                                finish();
                            }
                        } else {
                            String message = responseModel.getResponseDesc();
                            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(LoginActivity.this, resultCode, Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (urlId.equals(Constants.RESPONSE_ERROR)) {
                // RESPONSE_ERROR shows a snackbar whose Retry action runs loginProcess again.
                showSnackBar(getResources().getString(R.string.server_error));
            } else if (urlId.equalsIgnoreCase(Constants.PRE_LOGIN_INFO_CONSTANT)) {
                try {
                    JSONObject jobj = null;
                    try {
                        jobj = new JSONObject(resultCode);
                    } catch (JSONException e) {
                        Crashlytics.logException(e);
                    }

                    // Only an SU reply is processed. Anything else, including a body that fails to
                    // parse, leaves the screen and the stored configuration unchanged.
                    if (jobj != null && jobj.optString("respStatus").equalsIgnoreCase("SU")) {

                        String resp = "";

                        // respCode 10 swaps in the reply cached by an earlier 00 reply. 00 stores
                        // this reply as the new cache. Any other code uses this reply without
                        // caching it. Every field below is read from the chosen reply.
                        if (jobj.optString("respCode").equalsIgnoreCase("10")) {
                            resp = pref.getString("peloginresponse%&*%*&^%&^*^", "");
                        } else if (jobj.optString("respCode").equalsIgnoreCase("00")) {
                            resp = resultCode;
                            try {
                                pref.edit().putString("peloginresponse%&*%*&^%&^*^", resp).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else {
                            resp = resultCode;
                        }

                        try {
                            // If the cached text is empty or does not parse, the exception is
                            // logged, jobj keeps the fresh reply object and the code below reads
                            // from it.
                            jobj = new JSONObject(resp);
                        } catch (JSONException e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The v stored here is what the next preloginAPI call sends back to
                            // the server.
                            pref.edit().putString("preloginversion%&*%*&^%&^*^", jobj.optString("v")).apply();
                            pref.edit().putString("pubsubPrelogin", jobj.optString("pubsubPrelogin")).apply();
                            pref.edit().putString("preloginPSInterval", jobj.optString("preloginPSInterval")).apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        String earningDetails = jobj.optString("earningDetails");
                        String digitalDukanFlag = "";
                        try {
                            digitalDukanFlag = jobj.optString("digitalDukanFlag");
                            tvLoginApi.setText(digitalDukanFlag);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        try {
                            String aobHvdo = jobj.optString("aobHvdo");
                            String videoKey = jobj.optString("videoKey");
                            pref.edit().putString("LOGIN_AOB_VIDEO", aobHvdo).apply();
                            pref.edit().putString("3445df45fvideo_service2ssed45edd34", videoKey).apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {

                            // Each loan URL is handed to the app worker only when it is present.
                            // An empty value starts nothing.
                            String dailyEmiLoanUrl = jobj.optString("dailyEmiLoanUrl");
                            if (!dailyEmiLoanUrl.isEmpty()) {
                                AppWorkManagerKt.startAppWorkManager(dailyEmiLoanUrl, null, "dailyEmiLoan");
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            String adhikariLoanUrl = jobj.optString("adhikariLoanUrl");
                            if (!adhikariLoanUrl.isEmpty()) {
                                AppWorkManagerKt.startAppWorkManager(adhikariLoanUrl, null, "adhikariLoan");
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            String cliList = jobj.optString("cliList");
                            pref.edit().putString("cliList", cliList).apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            String popupJson = jobj.optString("restPwdPopData");
                            String rekycVideo = jobj.optString("rekycVideoLink");
                            String rekycAudio = jobj.optString("rekycAudioLink");
                            // rekycVideoLink and rekycAudioLink each carry two '|' parts: the
                            // first is stored for the reset flow and the second for the dashboard.
                            // For example, "a|b" stores a and b. With fewer than two parts nothing
                            // is stored and the earlier values stay.
                            pref.edit().putString("RESET_REKYC_POPUP", popupJson).apply();
                            try{
                                String[] video=rekycVideo.split("\\|");
                                if(video!=null&& video.length>=2){
                                    pref.edit().putString("RESET_REKYC_VIDEO", video[0]).apply();
                                    pref.edit().putString("REKYC_DASHBOARD_VIDEO", video[1]).apply();
                                }

                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                            try{
                                String[] audio=rekycAudio.split("\\|");
                                if(audio!=null&& audio.length>=2){
                                    pref.edit().putString("RESET_REKYC_AUDIO", audio[0]).apply();
                                    pref.edit().putString("REKYC_DASHBOARD_AUDIO", audio[1]).apply();
                                }

                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        String tourLead = jobj.optString("leadTourURL");
                        try {
                            String selfCarbi = jobj.optString("selfcareVisibilityflag");
                            try {
                                pref.edit().putString("selfcarevisibiprelog", selfCarbi).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            // A selfcareVisibilityflag of "Y" shows Need Help. The forgot login id
                            // link is hidden here in both cases; its visibility is then set by
                            // forgotAgentVis just below.
                            if (pref.getString("selfcarevisibiprelog", "").equalsIgnoreCase("Y")) {
                                txtNeedHelp.setVisibility(View.VISIBLE);
                                forgot_loginId.setVisibility(View.GONE);

                            } else {
                                txtNeedHelp.setVisibility(View.GONE);
                                forgot_loginId.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            String forgotAgentId = jobj.optString("forgotAgentVis");
                            try {
                                pref.edit().putString("FORGOT_AGENT_VISIB_PRELOG", forgotAgentId).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            if (pref.getString("FORGOT_AGENT_VISIB_PRELOG", "").equalsIgnoreCase("Y")) {
                                forgot_loginId.setVisibility(View.VISIBLE);

                            } else {
                                forgot_loginId.setVisibility(View.GONE);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // loginMobile and loginJoinUs are '|' lists holding a visibility flag,
                            // an access flag and a message. The access flags and messages are
                            // stored for the click handlers in initViews. With fewer than three
                            // parts the index throws inside its own try, and the values stored
                            // earlier are kept.
                            String loginMob = jobj.optString("loginMobile");
                            String loginjoin = jobj.optString("loginJoinUs");
                            String[] mob1 = loginMob.split("\\|");
                            String[] Join = loginjoin.split("\\|");
                            try {
                                if(mob1[0].equalsIgnoreCase("Y")) {
                                    aobLoginTV.setVisibility(View.GONE);
                                } else {
                                    aobLoginTV.setVisibility(View.GONE);
                                }
                            }catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                if(Join[0].equalsIgnoreCase("Y")) {
                                    joinLL.setVisibility(View.VISIBLE);
                                } else {
                                    joinLL.setVisibility(View.GONE);
                                }
                            }catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                pref.edit().putString("aoblogin_acess%&^*^", mob1[1]).apply();
                                pref.edit().putString("aoblogin_mess%&^*^", mob1[2]).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                            try {
                                pref.edit().putString("aobjoin_acess%&^*^", Join[1]).apply();
                                pref.edit().putString("aob_joinmess%&^*^", Join[2]).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        try {
                            String emailsub = jobj.optString("emailSubject");
                            String emailbody = jobj.optString("emailBody");
                            try {
                                pref.edit().putString("email_sub", emailsub).apply();
                                pref.edit().putString("email_body", emailbody).apply();
                                // socialLinks is stored here for the social icon branches in
                                // onClick, which split it on '|'.
                                pref.edit().putString("social_links_prelogin", jobj.optString("socialLinks")).apply();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        earningDetails.split("\\|");

                        // Without a separator the whole value is used as the first tour link
                        String TOUR1 = tourLead;
                        String TOUR2 = "";
                        if (tourLead.contains("|")) {
                            TOUR1 = "";
                            try {
                                // With a trailing separator such as "a|", split drops the empty
                                // last part and tourArr[1] throws. TOUR1 keeps "a" and TOUR2 stays
                                // empty.
                                String tourArr[] = tourLead.split("\\|");
                                TOUR1 = tourArr[0];
                                TOUR2 = tourArr[1];
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                        leadGeneration = jobj.optString("leadGen");
                        try {
                            // With "x|y" both customer care numbers are shown, and with a single
                            // part the second number is hidden. split never returns null elements,
                            // so the customer care section is made visible whenever this field is
                            // parsed.
                            mobileNumbers = jobj.optString("mobileNumber").split("\\|");
                            txtMobNumber.setText(mobileNumbers[0]);
                            if ((mobileNumbers != null && mobileNumbers.length > 0 && mobileNumbers[0] != null)) {
                                llCustomerCare.setVisibility(View.VISIBLE);
                                linearLayout.setVisibility(View.VISIBLE);
                                txtMobNumber.setVisibility(View.VISIBLE);
                            } else {
                                llCustomerCare.setVisibility(View.GONE);
                                linearLayout.setVisibility(View.GONE);
                                txtMobNumber.setVisibility(View.GONE);
                            }
                            if (mobileNumbers != null && mobileNumbers.length > 1 && mobileNumbers[1] != null) {
                                txtMobNumber2.setVisibility(View.VISIBLE);
                            } else {
                                txtMobNumber2.setVisibility(View.GONE);
                            }
                            if (mobileNumbers != null && mobileNumbers.length > 1 && mobileNumbers[1] != null) {
                                txtMobNumber2.setText(mobileNumbers[1]);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        emailPrelogin = jobj.optString("emailId");


                        try {
                            leadReqPOA = jobj.optString("leadReqPOA");

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            leadReqPOA = "";
                        }


                        try {
                            leadReqServices = jobj.optString("leadReqServices");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            leadReqServices = "";
                        }

                        // The email row is shown only when emailId is non-empty, and the same
                        // value is stored under email just below.
                        if (emailPrelogin != null && !emailPrelogin.equalsIgnoreCase("")) {
                            llEmail.setVisibility(View.VISIBLE);
                        } else {
                            llEmail.setVisibility(View.GONE);
                        }

                        txtEmailId.setText(jobj.optString("emailId"));


                        try {
                            benefits = jobj.optString("benefits");

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                            benefits = "";
                        }


                        emailId = jobj.optString("emailId");
                        mobileNumber = jobj.optString("mobileNumber");
                        // A value containing "|" always splits into at least two parts, because
                        // the limit of -1 keeps a trailing empty part.
                        if (mobileNumber != null && mobileNumber.contains("|")) {
                            String[] parts = mobileNumber.split("\\|", -1);
                            pref.edit().putString(Constants.CUSTOM_SMNO, parts[0]).apply();
                            pref.edit().putString("custom_smo1", parts[1]).apply();
                        }

                        try {
                            pref.edit().putString("email", emailId).apply();
                            pref.edit().putString("leadReqServices", leadReqServices).apply();
                            pref.edit().putString("benefits", benefits).apply();
                            pref.edit().putString("pre_login", resp).apply();
                            pref.edit().putString("lead_poa", leadReqPOA).apply();
                            pref.edit().putString("TOUR1", TOUR1).apply();
                            pref.edit().putString("TOUR2", TOUR2).apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }


                        try {
                            // geoLoginMandateFlag is stored for the login button. With "Y" and
                            // location permission, a missing or "0,0" stored location starts the
                            // receiver and the worker now, with no dialog and no action armed.
                            // Without permission, the first such reply only clears
                            // isOnCreateCalled, while later replies ask for permission.
                            String geoLocation = jobj.optString("geoLoginMandateFlag");
                            pref.edit().putString("geo_location_mandate", geoLocation).apply();
                            if (geoLocation != null && geoLocation.equalsIgnoreCase("Y")) {

                                if (hasPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
                                        || hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                    if (CommonUtility.fetchLocation() == null || CommonUtility.fetchLocation().length() <= 0 || CommonUtility.fetchLocation().equalsIgnoreCase("0,0")) {
                                        LocalBroadcastManager.getInstance(LoginActivity.this).registerReceiver(locationReceiver,
                                                new IntentFilter("locationReceiver"));
                                        startGPSTrackerService();
                                    }
                                } else if (super.hasPermissions(LoginActivity.this, CommonUtility.permissionsLocationValues())) {
                                    if (CommonUtility.fetchLocation() == null || CommonUtility.fetchLocation().length() <= 0 || CommonUtility.fetchLocation().equalsIgnoreCase("0,0")) {
                                        LocalBroadcastManager.getInstance(LoginActivity.this).registerReceiver(locationReceiver,
                                                new IntentFilter("locationReceiver"));
                                        startGPSTrackerService();
                                    }
                                } else {
                                    if (isOnCreateCalled) {
                                        isOnCreateCalled = false;

                                    } else {
                                        super.requestAppPermissions(CommonUtility.permissionsLocationValues(),
                                                R.string.app_name, ACCOUNT_PERMISSION);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        String flightServices =jobj.optString("contactUsFlightvisibility");

                        try {
                            pref.edit().putString(Constants.lightOnboardinVersion,jobj.optString("loTACVE")).apply();
                            pref.edit().putString(Constants.majorOnboardinVersion,jobj.optString("foTACVE")).apply();

                            pref.edit().putString(Constants.lightOnboardinConsent,jobj.optString("loTACE")).apply();
                            pref.edit().putString(Constants.MajorOnboardinConsent,jobj.optString("foTACE")).apply();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        String irctcServices = jobj.optString("contactUsIRCTCvisibility");

                        // contactUsFlightvisibility has the form "flag|number|label", for example
                        // "Y|1800|Flights". With flag Y, the number and label fill the row and
                        // mFlightContact is set for dialing. With no '|' or any other flag, the
                        // row is hidden. The IRCTC value below uses the same layout.
                        if (flightServices != null && flightServices.contains("|")) {
                            String services[] = flightServices.split("\\|");
                            if (services != null && services[0].equalsIgnoreCase("Y")) {
                                llFlights.setVisibility(View.VISIBLE);
                                llflightouter.setVisibility(View.VISIBLE);
                                linearLayout.setVisibility(View.VISIBLE);
                                tvFlightText.setText(services[2]);
                                txtFlightNumber.setText(services[1]);
                                mFlightContact = services[1];
                            } else {
                                llFlights.setVisibility(View.GONE);
                                llflightouter.setVisibility(View.GONE);
                            }

                        } else {
                            llFlights.setVisibility(View.GONE);
                            llflightouter.setVisibility(View.GONE);
                        }
                        if (irctcServices != null && irctcServices.contains("|")) {
                            String services[] = irctcServices.split("\\|");
                            if (services != null && services[0].equalsIgnoreCase("Y")) {
                                llIRCTC.setVisibility(View.VISIBLE);
                                tvIrctcView.setText(services[2]);
                                txtIrctcNumber.setText(services[1]);
                                mIRCTCContact = services[1];
                            } else {
                                llIRCTC.setVisibility(View.GONE);
                            }

                        } else {
                            llIRCTC.setVisibility(View.GONE);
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

    /**
     * The keyboard's Done action on the password field submits the login. The method returns false
     * in every case, so the event is never reported as consumed.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        try {
            if (v == passWordEdittext) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    loginProcess();
                    return false;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return false;
    }

    /**
     * Retry runs loginProcess again when a network is available. Otherwise it shows the same
     * snackbar again, so retry stays on offer until the device is online.
     */
    public void showSnackBar(final String message) {

        snackbar = Snackbar.make(snackbarCoordinatorLayout, message, Snackbar.LENGTH_LONG).setAction("Retry", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + " Login button clicked", "clicked", "Login button clicked");
                    MudraApplication.setEventView(new PubsubReqestModel("Login button", "Retry", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (CheckInternetConnection.haveNetworkConnection(LoginActivity.this)) {
                        loginProcess();
                    } else {
                        showSnackBar(message);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }
        });
        try {
            snackbar.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void setMudraAgenttext() {

    }

    /**
     * Wipes data kept from the previous session. The private preference file is cleared, or
     * initialized when it does not exist yet; the profiling and SSL key workers are scheduled; and
     * many default preference keys are emptied, zeroed, set to false or removed. This runs each
     * time the screen is created, and keys not listed here keep their values across logins.
     */
    private void resetPref() {

        // An existing private preference instance is cleared in place. Otherwise it is initialized
        // under the DMT preference name.
        if (PrivatePrefInstance.INSTANCE.getPrefs() != null) {
            PrivatePrefInstance.INSTANCE.getPrefs().edit().clear().apply();
        } else {
            PrivatePrefInstance.INSTANCE.initPreferences(getApplicationContext(),
                    DmtConstants.getPRIVATE_DMT_PREFERENCE());
        }
        try {
            // After the clear, the profiling survey is flagged to run again and its cached data is
            // emptied.
            PrivatePrefInstance.INSTANCE.getInsNotNull(this).edit().putBoolean(Constants.NEED_TO_CALL_PROFILING_SURVEY, true).apply();
            PrivatePrefInstance.INSTANCE.getInsNotNull(this).edit().putString("PROFILING_PRE_DATA_", "").apply();
            // Schedules both SSL key workers. The second one gets SSL_PINNER_KEYS from the private
            // preferences, which the clear above has just emptied when the file already existed.
            SSLFilterKeysWorkerKt.workerSSLApiKFilterKeys();
            SSLFilterKeysWorkerKt.workerSSLFilterKeys(PrivatePrefInstance.INSTANCE.getInsNotNull(this).getString(Constants.SSL_PINNER_KEYS, ""));
        } catch (Exception ignored) {
        }

        GrahakFileHelper.INSTANCE.deleteGrahaRecordsAfterSuccessiveTwoDays(new WeakReference<>(this));
        SharedPreferences.Editor editor = pref.edit();

        try {
            editor.putString(Constants.TOP_BILLER_RESPONSE, "").apply();
        } catch (Exception e) {

        }
        editor.putString(Constants.MTP_COUNT_LOCAL, "0").apply();
        editor.remove(Constants.CUSTOM_SMNO).apply();
        editor.remove("custom_smo1").apply();
        editor.remove("selfcarevisibisett").apply();
        editor.remove(Constants.IS_PREFERRED_PLAN_OPEN).apply();
        editor.remove(Constants.RBL_EKYC_LOCAL_ROUTING).apply();
        editor.remove(Constants.EKYC_LOCAL_ROUTING).apply();
        editor.remove(Constants.NETCORE_REGISTER_INFO).apply();
        try {
            editor.remove(SpiceAllServices.getSTRIP_ANIMATION_FOR_USER()).apply();
        }catch (Exception e){
            e.printStackTrace();
        }

        // Resets the latitude to "0", the value that the login button, preloginAPI and
        // onPermissionsGranted read as no fix.
        editor.putString(Constants.LATITUDE_LOCATION, "0").apply();

        editor.putString(Constants.PREF_DYNAMIC_DASHBOARD_NEW_API_DATA, "").apply();
        editor.putString("settleSplitAbtVideoSWalelt@3highlightFlag", "Y").apply();
        editor.putString("settleSplitAbtVideoSWalelt@3highlightFlagDashboard", "Y").apply();
        editor.putString(Constants.AEPS_LOCAL_VOICE_COACH_MARKS, "").apply();
        editor.putString("training_certificate_data", "").apply();
        editor.putString(Constants.STATIC_M2, "").apply();
        editor.putString("multilanbannersStaticVersion_", "").apply();
        editor.putString("falgShowSplash", "").apply();
        editor.putString("imageLink", "").apply();
        editor.putString("startdate", "").apply();
        editor.putString("enddate", "").apply();
        editor.putString("count", "").apply();
        editor.putString("border_color", "").apply();
        editor.putString("border_text_color", "").apply();
        editor.putString("splash_border", "").apply();
        editor.putInt(Constants.VOICE_ALERT_USER_COUNT, 0).apply();
        editor.putString("test_test", "").apply();
        editor.putInt(Constants.VOICE_DIALOG_COUNT, 0).apply();
        editor.putBoolean(Constants.AEPS_FINGER_POPUP, false).apply();
        editor.putString(Constants.VOICE_DATA, "").apply();
        editor.putString(Constants.LOGIN_DATE, "").apply();
        editor.putString("csp_address_location_flag%&*%*&^%&^*^", "").apply();
        editor.putString("csp_address_location_shop_address%&*%*&^%&^*^", "").apply();
        editor.putString("csp_address_location_taluka%&*%*&^%&^*^", "").apply();
        editor.putString("csp_address_location_city%&*%*&^%&^*^", "").apply();
        editor.putString("csp_address_location_district%&*%*&^%&^*^", "").apply();
        editor.putString("csp_address_location_pincode%&*%*&^%&^*^", "").apply();
        editor.putString("csp_address_location_shop_name%&*%*&^%&^*^", "").apply();
        editor.putString("csp_address_location_state%&*%*&^%&^*^", "").apply();
        editor.putString("csp_location_shop_name%&*%*&^%&^*^", "").apply();
        editor.putString("csp_location_shop_address%&*%*&^%&^*^", "").apply();
        editor.putString("csp_location_state%&*%*&^%&^*^", "").apply();
        editor.putString("csp_location_city%&*%*&^%&^*^", "").apply();
        editor.putString("csp_location_district%&*%*&^%&^*^", "").apply();
        editor.putString("csp_location_taluka%&*%*&^%&^*^", "").apply();
        editor.putString("csp_location_pincode%&*%*&^%&^*^", "").apply();
        editor.putString(Constants.OUTAGE_VERSION_NEW, "").apply();
        editor.putString(Constants.OUTAGE_VERSION_OLD, "").apply();
        editor.putString(Constants.DMTOUTAGE_VERSION_NEW, "").apply();
        editor.putString(Constants.DMTOUTAGE_VERSION_OLD, "").apply();
        editor.putString(Constants.AEPS_TOP_VER_DATA, "").apply();
        editor.putString(Constants.AEPS_TOP_VER, "").apply();
        editor.putString("temp_var", "").apply();
        editor.putString(Constants.CSR_ID, "").apply();
        editor.putString(Constants.BC_AGENT_ID_KEY, "").apply();
        editor.putString("personname", "").apply();
        editor.putString("data_show", "").apply();
        editor.putString("biometric_device", "").apply();
        editor.putBoolean("history_tutorial_key", true).apply();
        editor.putBoolean("all_sender_dmt", false).apply();
        editor.putBoolean("reverse_load_popup", false).apply();
        editor.putBoolean("move_to_dis_new", false).apply();
        editor.putString(Constants.FFactor, "").apply();
        editor.putString(Constants.INIT_BALANCE, "").apply();
        editor.putString(Constants.DUMMY_RESP_CODE, "").apply();
        editor.putString(Constants.DUMMY_RESP_MSG, "").apply();
        editor.putString("bannerPPI", "").apply();
        editor.putString("interstitialPPI", "").apply();
        editor.putString(Constants.VPA_LAST_SUG, "").apply();

        editor.putString("retailer_tc_acceptance", "").apply();
        editor.putString("retailer_tile_visibility", "").apply();
        editor.putString("distributor_tile_visibility", "").apply();
        editor.putString("distributor_tc_acceptance", "").apply();
        // Passing null to putStringSet removes the key, so each offer set is deleted rather than
        // stored as an empty set.
        editor.putStringSet("bbps_electricity_offer", null).apply();
        editor.putStringSet("bbps_prepaid_offer", null).apply();
        editor.putStringSet("bbps_broadband_offer", null).apply();
        editor.putStringSet("bbps_landline_offer", null).apply();
        editor.putStringSet("bbps_water_offer", null).apply();
        editor.putStringSet("bbps_dth_offer", null).apply();
        editor.putStringSet("bbps_gas_offer", null).apply();
        editor.putStringSet("aeps_deposit_OFFERS", null).apply();
        editor.putStringSet("aeps_bal_OFFERS", null).apply();
        editor.putStringSet("aeps_withdraw_OFFERS", null).apply();
        editor.putStringSet("dmt_OFFERS", null).apply();
        editor.putStringSet("ybl_OFFERS", null).apply();
        editor.putStringSet("upi_OFFERS", null).apply();
        editor.putStringSet("mpos_OFFERS", null).apply();
        editor.putStringSet(Constants.VPA_SUG_LIST, null).apply();
        editor.remove(Constants.SAVE_LOCAL_ADDA).apply();
        editor.remove("counter").apply();
        editor.remove("counter_version").apply();

        try {
            editor.putString("DSDAGFWSDFBDGFSASDF", "").apply();
            editor.putString("FSRFR", "").apply();
            editor.putString("DFGRDFGSFVG", "").apply();
            editor.putString("FEGRRSFGEDG", "").apply();
            editor.putString("EFRGFDVB", "").apply();
            editor.putString("FHEUHFWEDHFFUHRUHH", "").apply();
            editor.putString("DSDAGFWSDFDGGFFBDGFSASDF", "").apply();
            editor.putString("FGFGFGFG", "").apply();
            editor.putString("SEETRET", "").apply();
            editor.putString("report_mdm_version", "").apply();
            editor.putString("super_init_version", "").apply();
            editor.putString("milestone_visibility", "").apply();
            editor.putString("milestonenewversion", "").apply();
            editor.putString("milestoneoldversion", "").apply();
            editor.putString("VBD_STATIC_API_VER", "").apply();
            editor.putString("walletRechargeStaticVersion", "").apply();
            editor.putBoolean("pan_intro_video_show_flag", false).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            editor.putString("STATICLIGHT_RESPONSE_AOB", "").apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            editor.putString(Constants.VOICE_DEACTIVE_REASONS_NEW, "").apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The redirect counters restart at count 1 and version -1 rather than empty strings.
            editor.putString("be_redirect_count_old", "1").apply();
            editor.putString("be_redirect_version_old", "-1").apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The tip counters restart at 1, and the force-update and access-revoke popup markers
            // are reset to false and 0.
            pref.edit().putString("aeps_local_count_tip", "1").apply();
            pref.edit().putString("matm_local_count_tip", "1").apply();
            pref.edit().putString("quick_local_count_tip", "1").apply();
            pref.edit().putBoolean(SpiceAllServices.getIS_FORCE_UPDATE_POPUP_CALLED(), false).apply();
            pref.edit().putInt(SpiceAllServices.getAPP_ACCESS_REVOKE_POPUP(), 0).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            pref.edit().putString(SpiceAllServices.getSPP_AUTO_RENEW_EXPIRE(), "").apply();
            pref.edit().putString(SpiceAllServices.getSPP_AUTO_RENEW_FAILED(), "").apply();
        }catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            editor.putString("CONNECTED_BLUETOOTH_DEVICES", "").apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            editor.putString("matm_deviceversion", "").apply();
            editor.putString("matm_devivLOCALcount", "1").apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            pref.edit().putString(Constants.TRANSACTION_LIMIT_MAX, "").apply();
            pref.edit().putString(Constants.TRANSACTION_LIMIT_MIN, "").apply();
            pref.edit().putString(Constants.TRANSACTION_DENOMINATIONS, "").apply();
            pref.edit().putString(Constants.INTRO_PAGE_URL, "").apply();
            pref.edit().putString(Constants.HELP_VIDEO_ID, "").apply();
            pref.edit().putString(Constants.TWOKNOTES_VALIDATION, "").apply();
            pref.edit().putString(Constants.AXIS_CD_OTP_TIME, "").apply();
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            pref.edit().putBoolean(Constants.SPICE_ACADEMY_GETPRODUCT_ALREADY_CALLED,false).apply();
        }catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            pref.edit().putString("vipEnable", "").apply();
            pref.edit().putString("isVipUser", "").apply();
            pref.edit().putString("vipEnded", "").apply();
            pref.edit().putString(Constants.VIP_STATICINIT_EN, "").apply();
            pref.edit().putString(Constants.VIP_STATICINIT_HI, "").apply();
        }catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Returns true, after showing the warning dialog, only when the cached prelogin reply has
     * enableVpnCheckFlag "Y" and a VPN connection is active. Callers return at once on true. With
     * no cached reply, the default "{}" has no flag and the result is false. A cache that fails to
     * parse is logged and also gives false.
     */
    private Boolean checkVPNAndGetValueFromKey() {
        try {
            boolean checkVPNFlag = false;
            String responseGet = pref.getString("peloginresponse%&*%*&^%&^*^", "{}");

            JSONObject jsonObject;
            try {
                KotlinCommonUtilityKt.isVpnConnectionActive(true);
                jsonObject = new JSONObject(responseGet);
                if (jsonObject.has("enableVpnCheckFlag")) {
                    if (jsonObject.optString("enableVpnCheckFlag").equalsIgnoreCase("Y")) {
                        boolean vpnConnection = KotlinCommonUtilityKt.isVpnConnectionActive(false);
                        if (vpnConnection) {
                            KotlinCommonUtilityKt.showVPNEnableDialog(this, jsonObject.optString("vpnCheckPopUpDescription"));
                            checkVPNFlag = true;
                        }
                    }
                }
            } catch (JSONException e) {
                Crashlytics.logException(e);
            }
            return checkVPNFlag;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return false;
        }
    }


    /**
     * Completes a login that skips OTP, using the userDtls payload. It splits the welcome video
     * string, stores the token and agent id, and 100 ms later saves the display data and opens the
     * next screen based on the face feature, the stored face and the pattern state.
     */
    private void setLoginResponseSkip(PayloadLogin loginResponeModel) {
        try {

            String text = loginResponeModel.getWelcomeVideo();
            String[] parts = text.split("\\|");

            // Five parts are read as flag|text1|text2|id|key. Any other count is read as
            // flag|text1|id|key with text2 emptied; for example, "Y|hello|v1|k1" gives flag Y,
            // text1 hello, id v1 and key k1. Missing parts leave earlier values, and a null
            // welcomeVideo throws before any field changes.
            if (parts.length == 5) {
                try {
                    showIntroFlag = parts[0];
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    videoTex1 = parts[1];
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    videoTex2 = parts[2];
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    videoID = parts[3];
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    videoKey = parts[4];
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                try {
                    showIntroFlag = parts[0];
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    if (parts.length > 1) {
                        videoTex1 = parts[1];
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    videoTex2 = "";
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (parts.length > 2) {
                        videoID = parts[2];
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    if (parts.length > 3) {
                        videoKey = parts[3];
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            CommonUtility.setAuth(loginResponeModel.getToken());
            pref.edit().putString(Constants.BC_AGENT_ID_KEY, loginResponeModel.getBcAgentId()).apply();
            // The routing runs 100 ms later. By then lang_selected has already been set to N by
            // the line after this call.
            new android.os.Handler().postDelayed(
                    new Runnable() {
                        public void run() {
                            try {

                                ServiceWorkManagerKt.startServiceWorkManager("", SpiceAllServices.getDAILY_GCM_SERVICE());

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            String userName = userNameEditText.getText().toString();
                            if (userName != null && userName.length() > 0)
                                userName = userName.trim();


                            pref.edit().putString("data_show", loginResponeModel.getForDisplay()).apply();
                            // login_show is the id that initViews pre-fills on the next visit.
                            // loginProcess also compares against it to decide whether the stored
                            // campaigns belong to the same id.
                            pref.edit().putString("login_show", userName).apply();
                            pref.edit().putString("personname", loginResponeModel.getAgentName()).apply();

                            KotlinCommonUtilityKt.checkSubscriptionInfo(LoginActivity.this);

                            // Routing rules. Face feature T with a pattern and a stored face goes
                            // to the intro or the dashboard. Face feature T with a pattern but no
                            // stored face goes to FaceRecognitionAddPhotoActivity. Face feature F
                            // with a pattern goes to the intro or the dashboard. No pattern goes
                            // to SetPattern with the intro data. KEY_FEATURE_FACE and face_set
                            // both default to F.
                            if (pref.getString(Constants.KEY_FEATURE_FACE, "F").equalsIgnoreCase("T") && loginResponeModel.getIsPatternSet().equalsIgnoreCase("Y")
                                    && pref.getString("face_set", "F").equalsIgnoreCase("T")) {
                                pref.edit().putString(Constants.LOCK_KEY, loginResponeModel.getPattern()).apply();
                                pref.edit().putString("personname", loginResponeModel.getAgentName()).apply();
                                pref.edit().putString(Constants.SHOW_ADD_AGENT, loginResponeModel.getServiceName()).apply();
                                try {
                                    MudraApplication.setGoogleEvent("Login OTP screen Otp verified sucessfully", "clicked", " Otp verified sucessfully");
                                    MudraApplication.setEventView(new PubsubReqestModel("OTP validate success", "Proccessed", getClass().getSimpleName(), ""));
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                // A showIntroFlag of "Y" from the welcome video string sends the
                                // agent through QuadaLinIntro, carrying the video texts, id and
                                // key, before the dashboard.
                                if (showIntroFlag != null && showIntroFlag.equalsIgnoreCase("Y")) {
                                    Intent intent = new Intent(LoginActivity.this, QuadaLinIntro.class);
                                    intent.putExtra("data_list", "");
                                    intent.putExtra("DashBoard", true);
                                    intent.putExtra("NAVIGATE", "LOGIN");
                                    intent.putExtra("text1", videoTex1);
                                    intent.putExtra("text2", videoTex2);
                                    intent.putExtra("videoid", videoID);
                                    intent.putExtra("videokey", videoKey);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
                                } else {

                                    Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                    intent.putExtra("data_list", "");
                                    intent.putExtra("DashBoard", true);
                                    intent.putExtra("NAVIGATE", "LOGIN");
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
                                }
                            } else if (pref.getString(Constants.KEY_FEATURE_FACE, "F").equalsIgnoreCase("T") &&
                                    loginResponeModel.getIsPatternSet().equalsIgnoreCase("Y") && pref.getString("face_set", "F").equalsIgnoreCase("F")) {
                                pref.edit().putString(Constants.LOCK_KEY, loginResponeModel.getPattern()).apply();
                                Intent intent = new Intent(LoginActivity.this, FaceRecognitionAddPhotoActivity.class);
                                intent.putExtra("data_list", "");
                                startActivity(intent);
                                finish();
                                overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
                            } else if (pref.getString(Constants.KEY_FEATURE_FACE, "F").equalsIgnoreCase("F") &&
                                    loginResponeModel.getIsPatternSet().equalsIgnoreCase("Y")) {
                                pref.edit().putString(Constants.LOCK_KEY, loginResponeModel.getPattern()).apply();
                                pref.edit().putString(Constants.SHOW_ADD_AGENT, loginResponeModel.getServiceName()).apply();
                                if (showIntroFlag != null && showIntroFlag.equalsIgnoreCase("Y")) {
                                    Intent intent = new Intent(LoginActivity.this, QuadaLinIntro.class);
                                    intent.putExtra("data_list", "");
                                    intent.putExtra("DashBoard", true);
                                    intent.putExtra("NAVIGATE", "LOGIN");
                                    intent.putExtra("text1", videoTex1);
                                    intent.putExtra("text2", videoTex2);
                                    intent.putExtra("videoid", videoID);
                                    intent.putExtra("videokey", videoKey);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.slide_right, R.anim.slide_left);
                                } else {
                                    try {
                                        Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                        intent.putExtra("data_list", "");
                                        intent.putExtra("DashBoard", true);
                                        intent.putExtra("NAVIGATE", "LOGIN");
                                        startActivity(intent);
                                        finish();
                                        overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                    } catch (Exception e) {

                                        if (showIntroFlag != null && showIntroFlag.equalsIgnoreCase("Y")) {
                                            Intent intent = new Intent(LoginActivity.this, QuadaLinIntro.class);
                                            intent.putExtra("data_list", "");
                                            intent.putExtra("DashBoard", true);
                                            intent.putExtra("NAVIGATE", "LOGIN");
                                            intent.putExtra("text1", videoTex1);
                                            intent.putExtra("text2", videoTex2);
                                            intent.putExtra("videoid", videoID);
                                            intent.putExtra("videokey", videoKey);
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(LoginActivity.this, DashboardActivity.class);
                                            intent.putExtra("data_list", "");
                                            intent.putExtra("DashBoard", true);
                                            intent.putExtra("NAVIGATE", "LOGIN");
                                            startActivity(intent);
                                            finish();
                                        }
                                    }

                                }
                            } else if (loginResponeModel.getIsPatternSet().equalsIgnoreCase("N")) {
                                try {
                                    Intent intent = new Intent(LoginActivity.this, SetPattern.class);
                                    intent.putExtra("data_list", "");
                                    intent.putExtra("text1", videoTex1);
                                    intent.putExtra("text2", videoTex2);
                                    intent.putExtra("videoid", videoID);
                                    intent.putExtra("videokey", videoKey);
                                    intent.putExtra("introFlag", showIntroFlag);
                                    startActivity(intent);
                                    finish();
                                    overridePendingTransition(R.anim.slide_left, R.anim.slide_right);
                                } catch (Exception e) {
                                    Intent intent = new Intent(LoginActivity.this, SetPattern.class);
                                    intent.putExtra("data_list", "");
                                    intent.putExtra("text1", videoTex1);
                                    intent.putExtra("text2", videoTex2);
                                    intent.putExtra("videoid", videoID);
                                    intent.putExtra("videokey", videoKey);
                                    intent.putExtra("introFlag", showIntroFlag);
                                    startActivity(intent);
                                    finish();
                                }
                            }

                        }
                    },
                    100);
            pref.edit().putString("lang_selected", "N").apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Acts on notification extras in the launching intent. A non-empty type other than Language
     * marks the notification as read in the database and shows its title and HTML message. The
     * dialog's callback then routes by type: WEBVIEW opens an in-app web view, WEBBROWSER the
     * browser, GOOGLEPLAY the Play Store listing of packageName, and HOME_SCREEN only logs.
     */
    private void checkNotificationProcess() {
        String deviceId = CommonUtility.getDeviceId(LoginActivity.this);
        try {
            if (getIntent().getStringExtra("type") != null && !getIntent().getStringExtra("type").equalsIgnoreCase("")) {
                String id = getIntent().getStringExtra("id");
                final String type = getIntent().getStringExtra("type");
                final String title = getIntent().getStringExtra("title");
                final String message = getIntent().getStringExtra("message");
                final String packageName = getIntent().getStringExtra("packageName");
                final String url = getIntent().getStringExtra("url");
                try {
                    MudraApplication.setGoogleEvent(deviceId + " Login notification opened " + title, "clicked", "Login notification opened " + title);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {

                    if (type.trim().equalsIgnoreCase("Language")) {
                        // Do nothing
                    } else {
                        MudraApplication.getDataBaseInstance().updateNotification(id,"true");

                        // Html.fromHtml turns the message markup into styled text, which
                        // String.valueOf then flattens to plain text for the alert.
                        AlertManagerKt.showAlertDialog(LoginActivity.this, title, String.valueOf(Html.fromHtml(message)), () -> {
                            if (type.equalsIgnoreCase("HOME_SCREEN")) {
                                try {
                                    MudraApplication.setGoogleEvent(deviceId + " Login notification clicked " + title, "clicked", "Homescreen");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (type.equalsIgnoreCase("WEBVIEW")) {
                                try {
                                    MudraApplication.setGoogleEvent(deviceId + " Login notification clicked webview " + title, "clicked", "webview via notification");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    Intent i = new Intent(LoginActivity.this, NotificationWebView.class);
                                    i.putExtra("url", url);
                                    i.putExtra("title", "Example Pay");
                                    startActivity(i);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else if (type.equalsIgnoreCase("WEBBROWSER")) {
                                try {
                                    MudraApplication.setGoogleEvent(deviceId + " Login notification clicked Webbowser " + title, "clicked", "Webbowser via notification");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // FLAG_ACTIVITY_NEW_TASK opens the URL in a task of its own.
                                    // When no activity can handle it, a toast reports the missing
                                    // browser.
                                    Intent LaunchIntent = new Intent(Intent.ACTION_VIEW).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK).setData(Uri.parse(url));
                                    startActivity(LaunchIntent);
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                                }
                            } else if (type.equalsIgnoreCase("GOOGLEPLAY")) {
                                try {
                                    MudraApplication.setGoogleEvent(deviceId + " Login notification clicked GOOGLEPLAY " + title, "clicked", "GOOGLEPLAY via notification");
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    Intent googlePlay = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
                                    startActivity(googlePlay);
                                } catch (android.content.ActivityNotFoundException anfe) {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.goole_play_store_error), Toast.LENGTH_LONG).show();
                                }
                            }

                            return null;
                        });
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void clearAddaCache() {
        // Clears every cached adda URL and empties the stored set

        Set<String> addq_cacheset = new HashSet<String>(pref.getStringSet("adda_cacheset", new HashSet<String>()));
        try {
            if (!addq_cacheset.isEmpty())
                for (String addq_cache_id :
                        addq_cacheset) {
                    MudraApplication.clearUrlCache(addq_cache_id);
                }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The set cleared here is a copy, so the instance returned by getStringSet is not
            // changed in place.
            addq_cacheset.clear();
            pref.edit().putStringSet("adda_cacheset", addq_cacheset).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Shows the permission-required dialog. For notifications the buttons are Allow and Don't
     * allow, and declining does nothing more. For other permissions they are Proceed and Exit, and
     * Exit finishes every activity in the task. Accepting in either form sets isProceedToSetting
     * and opens this app's settings page, so onStart checks again when the user returns.
     */
    private void dialogPermissionWithoutProceed(String title, String msg, boolean isNotification) {

        try {
            final String btn1 = isNotification ? "Allow" : "Proceed";
            final String btn2 = isNotification ? "Don't allow" : getString(R.string.exit);
            AlertManagerKt.showPermissionDialogWithoutProceed(this,
                    title,
                    msg, btn1, btn2, R.layout.permission_dialog,
                    isButtonClicked -> {
                        if (isButtonClicked) {
                            try {
                                isProceedToSetting = true;
                                try {
                                    Intent intent = new Intent();
                                    intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    // A package URI built from this app's package name makes the
                                    // settings screen open on this app's own details page.
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            if (!isNotification) {
                                try {
                                    finishAffinity();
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
     * Flips the password field between masked and visible, changing the right-hand icon to match.
     * After each input type change the cursor is moved back after the last character.
     */
    private void enablePassWordField() {
        try {
            if (isNeedToShowPassWord) {
                isNeedToShowPassWord = false;
                passWordEdittext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_hidden, 0);
                passWordEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                passWordEdittext.setSelection(passWordEdittext.length());
            } else {
                passWordEdittext.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.pass_view, 0);
                // TYPE_CLASS_TEXT gives the visible input type its class bits.
                passWordEdittext.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                passWordEdittext.setSelection(passWordEdittext.length());
                isNeedToShowPassWord = true;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


}
