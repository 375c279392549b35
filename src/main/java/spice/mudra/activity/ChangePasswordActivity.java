/*
 * Runs the second step of a password reset: it takes the OTP-service payload passed in the intent,
 * shows either an OTP countdown or a toll-free IVR option, checks the new password on the device,
 * and posts the OTP with a SHA-256 hash of the new password. onCreate binds the views and then
 * calls handleJsonData, which fills the shared fields (OT, obdFlag, flagOTPmethod, agent name and
 * mobile) that later requests and the onClick checks read. The consent receiver registered in
 * onResume launches the system consent prompt; the chosen message comes back through
 * onActivityResult into gotSms, which fills the OTP field and stops the countdown. Server replies
 * come back through onResult and are routed by tag to the change-password result, handleResendData
 * for resends, or the logout result. mTimer is shared by the first countdown, resends, submit,
 * back and onDestroy, so each path cancels it before replacing it or leaving.
 */
package spice.mudra.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.text.Html;
import android.text.InputType;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver;
import spice.mudra.broadcastreciever.SmsBroadcastReceiver;
import spice.mudra.broadcastreciever.SmsBroadcastReceiverConsent;
import spice.mudra.broadcastreciever.SmsReceiver;
import spice.mudra.interfaces.GoogleSmsReceiver;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@SuppressWarnings("ALL")
public class ChangePasswordActivity extends AppCompatActivity implements GoogleSmsReceiver, View.OnClickListener, VolleyResponse {

    /**
     * otp_edit_text is locked or unlocked by isOTPEnable, depending on the otpAccType the server
     * sent.
     */
    EditText new_password_edit_text, confirm_password_edit_text, otp_edit_text;
    public boolean checkFlag = true;
    private TextView submitButton, timerTxt, textIvrCall, btnIvrCall;
    private TextView contactUsButton;
    TextView  note_detail, txtAutoReadNotes;

    private ImageView confirmpasswordeye, passwordeye, otppasswordeye;
    /**
     * Each flag is true while its field is masked; the matching eye tap in onClick flips it and
     * switches the field's input type.
     */
    private Boolean statusPassword = true, statusConfirmPassword = true, statusOTPPassword = true;
    HashMap<String, Object> map;
    /**
     * Filled by handleJsonData from the payload: OT is echoed in every later request,
     * mobileNumberToSend goes with the submit, obdFlag "Y" shows the call option when the
     * countdown ends, and validateType "OTP" chooses the countdown branch over the IVR branch.
     */
    private String mobileNumberToSend = "",hashCountToSend = "",seedToSend = "",OT = "" ,obdFlag = "",validateType = "";
    /**
     * flagOTPmethod holds otpAccType ("A", "B" or anything else, which allows manual entry);
     * OTP_RETRIVE holds the first run of digits from the last SMS; redirect "dashboard" makes
     * success and back-press end with logout or finish instead of opening login.
     */
    String flagOTPmethod = "",OTP_RETRIVE = "",redirect = "";
    /**
     * True while the consent receiver is registered, from onResume until onStop, so neither method
     * registers or unregisters it twice.
     */
    Boolean myReceiverIsRegistered = false;
    /**
     * Toll-free number from the IVR branch of the payload, dialled by callUserOnIVR.
     */
    private String ivrCalling = "";
    /**
     * agentMob is the decrypted mobile number; it is empty when decryption fails, and onClick then
     * skips the mobile-number check.
     */
    String agentName = "", agentMob = "";
    boolean mobContained = false;
    boolean nameContained = false;
    /**
     * Words of agentName split on whitespace; onClick rejects a password that contains any
     * non-empty word, ignoring case.
     */
    String[] splitedName;
    private RelativeLayout resend_layout,IVRcallLayout;
    RelativeLayout makeAcallLayout;
    SharedPreferences pref;
    ImageView backArrowImage;
    TextView waitTxt;
    TextView toolbarTitleText;
    View view;
    /**
     * Set true only after gotSms has put the code in the field and moved the cursor, and set false
     * when any of those steps throws.
     */
    boolean closeContentR;
    /**
     * Copied from the "readOTP" intent extra, false when the extra is absent.
     */
    boolean isReadSms;
    private Date currentTime;
    private SmsReceiver mSmsReceiver;
    /**
     * True between onResume and onStop; onResult checks it so a failure dialog is not shown over a
     * screen the user cannot see.
     */
    private boolean isInResumeStateActivity = true;
    /**
     * Set once gotSms has parsed a message; it stays true even if the user edits the field
     * afterwards, so addSMSGAEvent then reports an auto-read.
     */
    boolean isAutoRead = false;
    boolean flagAutoManual= false;
    String agentId = "";
    /**
     * Raw payload from the "json_result" extra, parsed once by handleJsonData.
     */
    String jsonResult = "";
    CustomDialogNetworkRequest request;
    /**
     * Set true when a countdown finishes and false when the user confirms leaving through the back
     * dialog.
     */
    boolean flagBackPress = false;
    /**
     * Only one countdown runs at a time: every path that starts a new one or leaves the screen
     * cancels this first, else two timers would both write timerTxt.
     */
    CountDownTimer mTimer;
    /**
     * Taken from the "timemills" extra, or the current time when the extra is absent.
     */
    private long currentTimeInMillis;
    private String fraudCheckValue = ""; // last six characters of a long received SMS, sent along with the OTP


    /**
     * Records one analytics event per submit; it runs at the start of hitChangePasswordService and
     * logs either the auto-read event or the manual-read event, chosen by isAutoRead.
     */
    private void addSMSGAEvent() {
        if (isAutoRead) {
            try {
                MudraApplication.setGoogleEvent("SMS AutoRead","autoread","SMS AutoRead");
                MudraApplication.setEventView(new PubsubReqestModel("SMS AutoRead", "Submitted", "ChangePasswordActivity", ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                MudraApplication.setGoogleEvent("SMS Manual Read","autoread","SMS Manual Read");
                MudraApplication.setEventView(new PubsubReqestModel("SMS Manual Read", "Submitted", "ChangePasswordActivity", ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call permission is needed
     * and the user still places the call.
     */
    private void callUserOnIVR() {
        try{
            Intent sendCall = new Intent(Intent.ACTION_DIAL);
            sendCall.setData(Uri.parse("tel:" + ivrCalling));
            startActivity(sendCall);
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Shows a permission dialog whose positive choice opens this app's system settings page so the
     * user can grant a permission there.
     */
    private void dialogPermissionWithoutProceed(String title, String description){
        try {
            AlertManagerKt.showPermissionDialogWithoutProceed(ChangePasswordActivity.this, title, description, "Proceed", getString(R.string.exit), R.layout.permission_dialog, b->{
                // b is true only for the "Proceed" choice; the lambda returns null because the
                // Kotlin callback expects Unit.
                if (b){
                    try{
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                    }
                    catch (Exception e){
                        Crashlytics.logException(e);
                    }

                }
                return null;
            });
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    /**
     * Must run before any click reaches onClick, since onClick tells controls apart by comparing
     * against these fields.
     */
    private void initliazeToolbar() {
        backArrowImage = findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        contactUsButton = findViewById(R.id.contactus_button);
        contactUsButton.setOnClickListener(this);
        // This layout is the submit control; a tap on it starts the validation chain in onClick.
        newuser_login_layout = findViewById(R.id.newuser_login_layout);
        newuser_login_layout.setOnClickListener(this);
    }

    /**
     * Enabling sets focusability before enabled state, and disabling does it in reverse, so a
     * locked field can neither be typed in nor take focus by touch.
     */
    private void isOTPEnable(boolean flag){
        if(flag) {
            otp_edit_text.setFocusableInTouchMode(true);
            otp_edit_text.setFocusable(true);
            otp_edit_text.setEnabled(true);
        } else {
            // Disabling first keeps the field from being edited while focus is being removed.
            otp_edit_text.setEnabled(false);
            otp_edit_text.setFocusable(false);
            otp_edit_text.setFocusableInTouchMode(false);
        }
    }

    /**
     * These static accessors let the anonymous CountDownTimer callbacks reach the activity's
     * fields and isOTPEnable.
     */
    public static String getObdFlag(ChangePasswordActivity act) {
        return act.obdFlag;
    }

    public static RelativeLayout getResendLayout(ChangePasswordActivity act) {
        return act.resend_layout;
    }

    public static TextView getTimerTxt(ChangePasswordActivity act) {
        return act.timerTxt;
    }

    public static void setOtpEnabled(ChangePasswordActivity act, boolean flag) {
        act.isOTPEnable(flag);
    }

    /**
     * Receiver for raw incoming-SMS broadcasts; its listener forwards each message body to gotSms.
     */
    private SmsBroadcastReceiver smsBroadcastReceiver;

    /**
     * Builds the raw SMS receiver and wires its success callback to gotSms; failures are ignored.
     */
    private void registerBroadcastReceiver() {
        smsBroadcastReceiver = new SmsBroadcastReceiver();

        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(String intent) {
                gotSms(intent);
            }

            @Override
            public void onFailure() {

            }
        };

        IntentFilter intentFilter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        // Requiring the BROADCAST_SMS permission limits senders to those that hold it; the
        // receiver is exported because the broadcast comes from another process.
        ContextCompat.registerReceiver(this, smsBroadcastReceiver, intentFilter, "android.permission.BROADCAST_SMS", null, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Unregistered in onStop and on a retriever failure, but only when it is not null.
     */
    MySMSBroadcastReceiver myReceiver;
    private SmsBroadcastReceiverConsent smsBroadcastReceiverConsent;

    /**
     * Registered from onResume; when the consent broadcast carries a prompt intent it is launched
     * with REQ_USER_CONSENT, and the message the user picks comes back in onActivityResult.
     */
    private void registerToSmsBroadcastReceiverConsent() {
        smsBroadcastReceiverConsent = new SmsBroadcastReceiverConsent();

        smsBroadcastReceiverConsent.setSmsBroadcastReceiverListener(new SmsBroadcastReceiverConsent.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                // A null intent means there is no prompt to show, so nothing is launched and the
                // user types the code by hand.
                if (intent != null) {
                    startActivityForResult(intent, REQ_USER_CONSENT);
                }
            }

            @Override
            public void onFailure() {

            }
        });

        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // Requiring the Play services SEND permission limits this receiver to broadcasts sent by
        // the SMS Retriever service.
        ContextCompat.registerReceiver(this, smsBroadcastReceiverConsent, intentFilter, "com.google.android.gms.auth.api.phone.permission.SEND", null, ContextCompat.RECEIVER_EXPORTED);
    }

    /**
     * Starts a consent request and, if it fails, unregisters myReceiver and clears the registered
     * flag so the next onResume can register again.
     */
    private void smsRetrieverInitialize(){
        Task<Void> task = SmsRetriever.getClient(this).startSmsUserConsent("");
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
            }
        });
        // The success listener does nothing; the result that matters arrives later as a broadcast.
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {
                try {
                    if (myReceiverIsRegistered) {
                        if (myReceiver != null) {
                            unregisterReceiver(myReceiver);
                        }
                        myReceiverIsRegistered = false;
                    }
                }
                catch (Exception ae){
                    Crashlytics.logException(ae);
                }
            }
        });
    }

    /**
     * Reads "cliList" from default preferences as a JSON array of sender strings and starts one
     * consent request per entry, so an SMS from any listed sender can set off the prompt.
     */
    private void startGoogleAuth() {
        try {
            String cli_list = pref.getString("cliList", "");
            if (!cli_list.isEmpty()) {
                JSONArray jsonArray = new JSONArray(cli_list);
                for (int i = 0; i < jsonArray.length(); i++) {
                    String cliString = jsonArray.getString(i);
                    // A missing or empty preference skips the loop; a parse error or a failing
                    // entry is logged, and entries after it are not started.
                    SmsRetriever.getClient(this).startSmsUserConsent(cliString);
                }
            }
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * Request code that lets onActivityResult recognise the result of the consent prompt.
     */
    int REQ_USER_CONSENT = 2222;

    /**
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters, or "" when
     * hashing throws, for example on a null input.
     */
    public String getHashedString(String stringToHash) {
        StringBuffer sb = new StringBuffer();
        String hashValue = "";

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(stringToHash.getBytes(Charset.forName("UTF-8")));
            byte[] resultByte = messageDigest.digest();
            for (int i = 0; i < resultByte.length; ++i) {
                // Adding 0x100 forces three hex digits before the first is dropped, which keeps
                // leading zeros: byte 0x0a gives 266, "10a", then "0a"; byte -1 masks to 255,
                // gives 511, "1ff", then "ff".
                sb.append(Integer.toString((resultByte[i] & 0xff) + 0x100, 16).substring(1));
            }
            hashValue = sb.toString();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // When hashing fails, callers get hashValue's starting value rather than an exception.
        return hashValue;
    }

    /**
     * Only messages longer than 15 characters update fraudCheckValue; shorter ones keep the
     * previous value. A 20-character message gives characters 14 to 19. A null argument throws,
     * and gotSms catches that.
     */
    public void getLastSixCharacters(String number){

        // A message of exactly 15 characters or fewer is ignored here.
        if (number.length() > 15) {
            fraudCheckValue = number.substring(number.length() - 6);
        }
    }

    /**
     * Hashes the OTP, then for each of hashCount rounds inserts the seed into the current
     * 64-character hex at index hashCount and hashes again, counting down. With hashCount 2, round
     * one inserts after 2 characters and round two after 1. A count of zero or less returns the
     * single hash.
     */
    public String getMasterHash(int hashCount, String seed, String otpGen) {
        String temppass = getHashedString(otpGen);
        while (hashCount > 0) {
            try {
                // For hashCount above 64 the substring throws; the round is logged, temppass is
                // left unchanged and the count still goes down.
                temppass = getHashedString(temppass.substring(0, hashCount) + seed + temppass.substring(hashCount));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            --hashCount;
        }
        return temppass;
    }

    /**
     * Called with a message body from the consent result; it records the fraud-check suffix, takes
     * the code, then stops the countdown and fills the OTP field.
     */
    @Override
    public void gotSms(String getStatus) {

        try {

            // Runs first so that fraudCheckValue is set from the same message as the code.
            getLastSixCharacters(getStatus);

            // Takes only the first run of digits: in "Code 482913 valid 10 min" the code is
            // "482913". A message with no digits leaves OTP_RETRIVE at its previous value.
            Matcher regexMatcher = Pattern.compile("\\d+").matcher(getStatus);
            if (regexMatcher.find())
                OTP_RETRIVE = regexMatcher.group();

            // A failure above returns early, so isAutoRead, the timer and the field stay
            // unchanged.
            isAutoRead = true;
        } catch (Exception e) {
            closeContentR = false;
            Crashlytics.logException(e);
            return;
        }
        try {
            // Cancelling here stops onFinish from showing the resend and call options after the
            // code has already arrived.
            if (mTimer != null) {
                mTimer.cancel();
            }
        } catch (Exception e) {
            closeContentR =false;
            Crashlytics.logException(e);
        }
        try {
            // Trimmed so stray spaces are not sent back; the timer text is hidden because the
            // countdown no longer applies.
            otp_edit_text.setText(OTP_RETRIVE.trim());
            timerTxt.setVisibility(View.GONE);
            closeContentR = true;
            try {
                otp_edit_text.setSelection(otp_edit_text.getText().length());
            } catch (Exception e) {
                closeContentR = false;
                e.toString();
            }
        } catch (Exception e) {
            closeContentR = false;
            e.toString();
        }
    }

    /**
     * Countdown length in milliseconds, shared by handleJsonData and handleResendData.
     */
    long timeInMilisLong;
    /**
     * Required keys are read with getString, so a missing one throws and the outer catch skips
     * everything after it; otpAccType uses optString and becomes "" when absent, which selects
     * manual entry.
     */
    public void handleJsonData(String result)  {
        try {
            JSONObject mainObject = new JSONObject(result);
            // All values sit under the object keyed by Constants.PAYLOAD_OTP_SERVICE, not at the
            // top level.
            JSONObject productObject = mainObject.getJSONObject(Constants.PAYLOAD_OTP_SERVICE);
            OT = productObject.getString("ot");
            mobileNumberToSend = productObject.getString("mno");
            waitTxt.setText(productObject.getString("waitDesc"));
            flagOTPmethod= productObject.optString("otpAccType");
            // obdFlag is read here but checked only when a countdown finishes, to decide whether
            // the call option is shown.
            obdFlag = productObject.getString(Constants.OBD_FLAG_FORGOT);
            validateType = productObject.getString("validateType");
            String tempTime = productObject.getString("waitTime");
            try {
                // If decryption fails agentMob becomes empty, and onClick then skips the
                // mobile-number check.
                byte[] iv = new byte[16];
                agentMob =  CommonUtility.decrypt(productObject.getString("agentMob"), "12345678901234567890123456789012".getBytes(StandardCharsets.UTF_8), iv);
            } catch (Exception e) {
                agentMob = "";
                Crashlytics.logException(e);
            }
            agentName = productObject.getString("name");
            try {
                // Splits on runs of whitespace, so two spaces between words still give two parts;
                // leading whitespace gives an empty first part, which onClick skips.
                splitedName = agentName.split("\\s+");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // "OTP" in any case leads to the countdown branch; any other value leads to the IVR
            // branch with no timer.
            if (validateType.equalsIgnoreCase("OTP")) {
                try {
                    // In "A" and "B" the field starts locked and consent requests begin; "B" also
                    // shows a note saying manual entry is possible. Any other value unlocks the
                    // field at once.
                    if (flagOTPmethod.equalsIgnoreCase("A")) {
                        isOTPEnable(false);
                        startGoogleAuth();
                    }else if (flagOTPmethod.equalsIgnoreCase("B")) {
                        isOTPEnable(false);
                        txtAutoReadNotes.setVisibility(View.VISIBLE);
                        txtAutoReadNotes.setText("In case we fail to auto read the OTP , please enter the OTP manually.");
                        startGoogleAuth();
                    } else {
                        isOTPEnable(true);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The timer text is shown before the countdown starts so the first tick has a
                // visible target.
                try {
                    timerTxt.setVisibility(View.VISIBLE);
                    long tempTimeLong;
                    try {
                        // waitTime is in milliseconds and capped at 120000: "90000" runs 90
                        // seconds, "300000" runs 120 seconds, and a non-numeric value falls back
                        // to 45000. Any other exception leaves the previous value, which is 0 on
                        // the first call.
                        tempTimeLong = Long.parseLong(tempTime);
                        timeInMilisLong = (tempTimeLong > 120000) ? 120000 :tempTimeLong ;
                    } catch (NumberFormatException e)
                    {
                        // Fallback length used when waitTime is not a number.
                        timeInMilisLong = 45000;
                    }
                    catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Ticks once a second; the callbacks reach the activity's views through the
                    // static accessors.
                    mTimer = new CountDownTimer(timeInMilisLong, 1000) {
                        public void onTick(long millisUntilFinished) {
                            try {
                                // Converts the remaining time to mm:ss: 75000 gives 75 seconds,
                                // shown as "01:15". Division rounds down, so 74999 shows "01:14".
                                int seconds = (int) (millisUntilFinished / 1000);
                                int minutes = seconds / 60;
                                seconds = seconds % 60;
                                getTimerTxt(ChangePasswordActivity.this).setText(String.format("%02d:%02d", minutes, seconds));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }

                        // When time runs out the resend option appears, the back flag is set, the
                        // call option is added if obdFlag is "Y", and the field is unlocked except
                        // in mode "A".
                        public void onFinish() {
                            getTimerTxt(ChangePasswordActivity.this).setText("00:00");
                            getResendLayout(ChangePasswordActivity.this).setVisibility(View.VISIBLE);
                            flagBackPress = true;
                            if (getObdFlag(ChangePasswordActivity.this).equalsIgnoreCase("Y")) {
                                makeAcallLayout.setVisibility(View.VISIBLE);
                            }

                            // In mode "A" the field stays locked after the timeout, so the code
                            // can only arrive through auto-read; every other mode unlocks it for
                            // typing.
                            if (flagOTPmethod.equalsIgnoreCase("A")) {
                                setOtpEnabled(ChangePasswordActivity.this, false);
                            } else {
                                setOtpEnabled(ChangePasswordActivity.this, true);
                            }
                        }
                    }.start();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {

                // IVR branch: the field is unlocked at once, and consent requests still start for
                // "A" and "B".
                try {
                    if (flagOTPmethod.equalsIgnoreCase("A")) {
                        startGoogleAuth();
                    }else if (flagOTPmethod.equalsIgnoreCase("B")) {
                        startGoogleAuth();
                    }
                    isOTPEnable(true);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    // A missing ivrTollFree key throws here and skips the rest of this block,
                    // leaving the countdown views as they were.
                    ivrCalling = productObject.getString("ivrTollFree");
                    timerTxt.setVisibility(View.GONE);
                    waitTxt.setVisibility(View.GONE);
                    IVRcallLayout.setVisibility(View.VISIBLE);
                    // waitDesc is shown as HTML in this branch but as plain text in the countdown
                    // branch.
                    textIvrCall.setText(Html.fromHtml(productObject.getString("waitDesc")));
                    makeAcallLayout.setVisibility(View.GONE);
                    resend_layout.setVisibility(View.GONE);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles a successful resend or call request: it refreshes waitDesc, otpAccType and waitTime,
     * then restarts the countdown. OT and obdFlag keep the values from the first payload, and no
     * new consent request is started.
     */
    public void handleResendData(String result)  {
        try {
            JSONObject mainObject = new JSONObject(result);
            JSONObject productObject = mainObject.getJSONObject(Constants.PAYLOAD_OTP_SERVICE);
            waitTxt.setText(productObject.getString("waitDesc"));
            // Mode can change between sends, and onFinish reads this updated value.
            flagOTPmethod = productObject.optString("otpAccType");
            String tempTime = productObject.getString("waitTime");

            timerTxt.setVisibility(View.VISIBLE);
            long tempTimeLong;


            // Same locking rule as the first payload, except that mode "B" does not show the
            // manual-entry note again.
            try {
                if (flagOTPmethod.equalsIgnoreCase("A")) {
                    isOTPEnable(false);
                }else if (flagOTPmethod.equalsIgnoreCase("B")) {
                    isOTPEnable(false);
                } else {
                    isOTPEnable(true);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Same cap and fallback as the first countdown: at most 120000 milliseconds, 45000
            // when waitTime is not numeric.
            try {
                tempTimeLong = Long.parseLong(tempTime);
                timeInMilisLong = (tempTimeLong > 120000) ? 120000 :tempTimeLong ;
            } catch (NumberFormatException e)
            {
                timeInMilisLong = 45000;
            }
            catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The earlier timer must be stopped before the new one starts, or both would update
            // timerTxt and both would run onFinish.
            try {
                if (mTimer != null) {
                    mTimer.cancel();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Tick and finish behaviour matches the first countdown, so changes to one usually
            // need the same change in the other.
            mTimer = new CountDownTimer(timeInMilisLong, 1000) {
                public void onTick(long millisUntilFinished) {
                    try {
                        int seconds = (int) (millisUntilFinished / 1000);
                        int minutes = seconds / 60;
                        seconds = seconds % 60;
                        getTimerTxt(ChangePasswordActivity.this).setText(String.format("%02d:%02d", minutes, seconds));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                public void onFinish() {
                    getTimerTxt(ChangePasswordActivity.this).setText("00:00");
                    getResendLayout(ChangePasswordActivity.this).setVisibility(View.VISIBLE);
                    flagBackPress = true;
                    if (getObdFlag(ChangePasswordActivity.this).equalsIgnoreCase("Y")) {
                        makeAcallLayout.setVisibility(View.VISIBLE);
                    }

                    if (flagOTPmethod.equalsIgnoreCase("A")) {
                        setOtpEnabled(ChangePasswordActivity.this, false);
                    } else {
                        setOtpEnabled(ChangePasswordActivity.this, true);
                    }
                }
            }.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Returns true below API 23, where permissions are granted at install time, and also when the
     * context or the array is null; otherwise it returns false at the first permission that is not
     * granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        // The null checks skip the loop instead of throwing.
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
     * Posts the reset: the mobile number from the payload, the login id from the intent, the
     * echoed OT, the OTP with its suffix, and the hash of the new password. The reply arrives in
     * onResult under RESULT_CODE_CHANGE_PASSWORD.
     */
    public void hitChangePasswordService() {
        try {
            addSMSGAEvent();
            map = CommonUtility.getBasicUrlParamsJson(this);
            map.put("mobileNo", mobileNumberToSend);
            map.put("loginId", agentId);
            map.put("requestType", "PWD_FRGT");
            map.put("requestMedium", "APP");
            map.put("ot", OT);
            // Sent as code, dash, fraud-check suffix, e.g. "482913-" followed by the last six
            // characters of the long SMS; the part after the dash stays empty if no message over
            // 15 characters was read.
            map.put("otp", otp_edit_text.getText().toString().trim()+"-"+fraudCheckValue);
            // The server receives only the 64-character SHA-256 hex of the trimmed password, never
            // the plain text.
            map.put("password", getHashedString(new_password_edit_text.getText().toString().trim()));

            AEPSNetworkRequestClass volleyNetworkRequest = new AEPSNetworkRequestClass(this, this);
            // The true argument and the empty last argument are passed through to the shared
            // request class unchanged.
            volleyNetworkRequest.makePostRequestObjetMap(Constants.FORGOT_CORE_URL + "agentForgotPwdValidate/v1", true, map, Constants.RESULT_CODE_CHANGE_PASSWORD, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * The lookahead requires every character to be non-whitespace and .{8,} requires at least
     * eight, so "abc defgh" fails and "abcdefgh" passes.
     */
    public boolean isValidPasswordWhiteSpace(final String password) {
        Pattern pattern = Pattern.compile("^(?=\\S+$).{8,}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Passes only when at least one ASCII uppercase and one ASCII lowercase letter appear anywhere
     * in a string of eight or more characters.
     */
    public boolean isValidPasswordStartWith(final String password) {
        Pattern pattern = Pattern.compile("^(?=.*[A-Z])(?=.*[a-z]).{8,}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Needs at least one ASCII uppercase letter anywhere and a length of eight or more.
     */
    public boolean isValidPasswordCapital(final String password) {
        Pattern pattern = Pattern.compile("^(?=.*[A-Z]).{8,}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Needs at least one ASCII lowercase letter anywhere and a length of eight or more.
     */
    public boolean isValidPasswordSmall(final String password) {
        Pattern pattern = Pattern.compile("^(?=.*[a-z]).{8,}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Needs at least one ASCII digit anywhere and a length of eight or more.
     */
    public boolean isValidPasswordNumeric(final String password) {
        Pattern pattern = Pattern.compile("^(?=.*[0-9]).{8,}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Only @ # $ % ^ & + = count as special, so "Passw0rd!" fails because "!" is not in the set.
     */
    public boolean isValidPasswordSpecialChar(final String password) {
        Pattern pattern = Pattern.compile("^(?=.*[@#$%^&+=]).{8,}$");
        Matcher matcher = pattern.matcher(password);
        return matcher.matches();
    }

    /**
     * Asks for the OTP by outbound call: the same request as resendOTP except that otpType is
     * "OBD". A successful reply goes through handleResendData, which restarts the countdown.
     */
    public void makeACallPassword(){
        try {
            // Hidden first so the request cannot be sent twice; onFinish shows it again after the
            // next countdown if obdFlag is "Y".
            makeAcallLayout.setVisibility(View.GONE);
            map = CommonUtility.getBasicUrlParamsJson(this);
            map.put("loginId", agentId);
            // The mobile number here comes from preferences, not from the payload's "mno".
            map.put("mobileNo", pref.getString(Constants.MOBILENUMBER_OTP_SERVICE,""));
            map.put("requestType", "PWD_FRGT");
            map.put("requestMedium", "APP");
            map.put("otpType", "OBD");
            map.put("reqMode", "APP");
            map.put("ot", OT);
            map.put("requestedBy", agentId);
            map.put("reqType", "RESEND");

            AEPSNetworkRequestClass volleyNetworkRequest = new AEPSNetworkRequestClass(this, this);
            // Tagged RESULT_CODE_FORGOT_PASSWORD, the same tag as the SMS resend, so onResult
            // handles both replies alike.
            volleyNetworkRequest.makePostRequestObjetMap(Constants.FORGOT_CORE_URL + "agentForgotPwd/v1", true, map, Constants.RESULT_CODE_FORGOT_PASSWORD, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Passes the SMS message returned by the user consent screen to gotSms.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_USER_CONSENT) {
            // A cancelled prompt or a missing intent leaves the field untouched, so the user has
            // to type the code.
            if ((resultCode == RESULT_OK) && (data != null)) {
                // the whole message text; the code is taken out with a regex in gotSms
                String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
                gotSms(message);
            }
        }
    }

    /**
     * Asks for confirmation; on OK it stops the countdown and either finishes (redirect
     * "dashboard") or opens login in a fresh task. Cancel leaves the screen as it is.
     */
    @Override
    public void onBackPressed() {
        // The lambda returns null because the Kotlin callback expects Unit.
        AlertManagerKt.showAlertDialog(this, "", getString(R.string.press_ok), getString(R.string.ok), getString(R.string.cancel), rt->{
            if (rt){
                try {

                    flagBackPress = false;
                    try {
                        if (mTimer != null) {
                            mTimer.cancel();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // The null check is needed because redirect comes straight from an intent
                    // extra, which may be absent.
                    if(redirect!=null && redirect.equalsIgnoreCase("dashboard")){
                        finish();
                    } else {
                        Intent loginIntent = new Intent(this, LoginActivity.class);
                        // NEW_TASK with CLEAR_TASK removes every activity in the task, so back
                        // from login cannot return to this screen.
                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(loginIntent);
                        finish();
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            return null;
        } );
    }

    @Override
    public void onClick(View v) {
        // Submit checks run in order and stop at the first failure with a toast: OTP present, at
        // least eight characters, first character a letter, uppercase, lowercase, digit, special
        // character, no whitespace, confirmation present, then matching confirmation.
        if(v==newuser_login_layout){
            try {
                // Only emptiness is checked here; the server judges whether the code is correct.
                if (otp_edit_text.getText().toString().trim().length() <= 0) {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.please_enter_OTP), Toast.LENGTH_SHORT).show();
                } else if (new_password_edit_text.getText().length() < 8) {
                    Toast.makeText(ChangePasswordActivity.this,getString(R.string.pwd_minimum_8_char), Toast.LENGTH_SHORT).show();
                } else if (!Character.isLetter(new_password_edit_text.getText().toString().charAt(0))) {
                    Toast.makeText(ChangePasswordActivity.this,getString(R.string.pwd_withalphabet), Toast.LENGTH_SHORT).show();
                } else if (!isValidPasswordCapital(new_password_edit_text.getText().toString().trim())) {
                    Toast.makeText(ChangePasswordActivity.this,getString(R.string.pwd_one_uppercase), Toast.LENGTH_SHORT).show();
                } else if (!isValidPasswordSmall(new_password_edit_text.getText().toString().trim())) {
                    Toast.makeText(ChangePasswordActivity.this,getString(R.string.pwd_one_lowercase), Toast.LENGTH_SHORT).show();
                } else if (!isValidPasswordNumeric(new_password_edit_text.getText().toString().trim())) {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.pwd_one_numeric), Toast.LENGTH_SHORT).show();
                } else if (!isValidPasswordSpecialChar(new_password_edit_text.getText().toString().trim())) {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.pwd_spcl_char), Toast.LENGTH_SHORT).show();
                } else if (!isValidPasswordWhiteSpace(new_password_edit_text.getText().toString())) {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.pwd_contain_space), Toast.LENGTH_SHORT).show();
                } else if (confirm_password_edit_text.getText().toString().trim().length() == 0) {
                    Toast.makeText(ChangePasswordActivity.this, getString(R.string.confirm_password), Toast.LENGTH_SHORT).show();
                } else if (!new_password_edit_text.getText().toString().trim().equals(confirm_password_edit_text.getText().toString().trim())) {
                    Toast.makeText(ChangePasswordActivity.this,getString(R.string.password_not_match), Toast.LENGTH_SHORT).show();
                } else {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Change Password Submitted", "Submitted", "Change Password Submitted");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        // Rejects a password containing any non-empty word of the agent's name,
                        // ignoring case; the loop stops at the first hit, so nameContained is true
                        // only when a match was found.
                        if (splitedName != null && splitedName.length > 0) {
                            for (int i = 0; i < splitedName.length; i++) {
                                // Empty parts, which come from leading whitespace in the name, are
                                // skipped because every string contains "".
                                if (!splitedName[i].isEmpty() && new_password_edit_text.getText().toString().toLowerCase().contains(splitedName[i].toLowerCase())){
                                    nameContained = true;
                                    Toast.makeText(ChangePasswordActivity.this,"Password should not contain your name or mobile number",Toast.LENGTH_SHORT).show();
                                    break;
                                } else {
                                    nameContained = false;
                                }
                            }
                        } else {
                            // Reached only when splitedName is null, for example when
                            // handleJsonData stopped before splitting the name; the whole name is
                            // then compared instead.
                            if (new_password_edit_text.getText().toString().toLowerCase().contains(agentName.toLowerCase())){
                                nameContained = true;
                                Toast.makeText(ChangePasswordActivity.this,"Password should not contain your name or mobile number",Toast.LENGTH_SHORT).show();
                            } else {
                                nameContained = false;
                            }
                        }
                        // Skipped when the mobile number could not be decrypted; in that case only
                        // the name check applies.
                        if (agentMob != null && !agentMob.isEmpty() && new_password_edit_text.getText().toString().toLowerCase().contains(agentMob.toLowerCase())){
                            mobContained = true;
                            Toast.makeText(ChangePasswordActivity.this,"Password should not contain your name or mobile number",Toast.LENGTH_SHORT).show();
                        } else {
                            mobContained = false;

                        }
                        // The countdown is cancelled before the request so the resend option
                        // cannot appear while the reset is in flight.
                        if (!mobContained && !nameContained){
                            if (mTimer != null) {
                                mTimer.cancel();
                            }
                            hitChangePasswordService();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        else if(v==backArrowImage){
            // The back arrow reuses the confirmation dialog, so both ways out behave the same.
            try {
                onBackPressed();
            }catch(Exception e){
                Crashlytics.logException(e);
            }
        }
        else if (v==makeAcallLayout){
            // Logs the tap before requesting a call; a failed log does not stop the request.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- OTP over call", "Clicked", "OTP over call on Forgot");
                MudraApplication.setEventView(new PubsubReqestModel("OTP over call", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                makeACallPassword();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }else if (v==btnIvrCall){

            // Logs the tap, then opens the dialer with the IVR number.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- OTP over IVR call", "Clicked", "OTP over IVR call on Forgot");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                callUserOnIVR();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        else if(v==resend_layout){
            // Records when the resend was tapped; the request itself hides the resend option.
            try {
                currentTime = Calendar.getInstance().getTime();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                resendOTP();
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
        else  if(v == contactUsButton){
            // Opens the contact screen on top of this one without finishing it, so the countdown
            // keeps running.
            try {
                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Contact us on change password", "Clicked", "Contact us on change password");
                MudraApplication.setEventView(new PubsubReqestModel("Contact us on change password", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                startActivity(new Intent(this, ContactUsActivity.class));
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        }
        else if (v == passwordeye) {
            // The same toggle is used for all three fields: masked text becomes visible with the
            // active eye icon, and the next tap masks it again.
            try {
                // true means the field is masked now, so this tap reveals it.
                if (statusPassword) {
                    passwordeye.setImageResource(R.drawable.eye_active_new);
                    statusPassword = false;
                    new_password_edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    new_password_edit_text.setTypeface(Typeface.SANS_SERIF);
                    // The sans-serif typeface is set again so the font looks the same in both
                    // states, and the cursor is put back at the end of the text after the input
                    // type changes.
                    new_password_edit_text.setSelection(new_password_edit_text.getText().length());
                    Toast.makeText(this, getString(R.string.pwd_visible), Toast.LENGTH_SHORT).show();

                } else {
                    passwordeye.setImageResource(R.drawable.eye_otp);
                    statusPassword = true;
                    new_password_edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    new_password_edit_text.setTypeface(Typeface.SANS_SERIF);
                    new_password_edit_text.setSelection(new_password_edit_text.getText().length());
                    Toast.makeText(this, getString(R.string.pwd_hidden), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (v == confirmpasswordeye) {
            // Confirmation field toggle; its state is kept apart from the new-password field.
            try {
                if (statusConfirmPassword) {
                    confirmpasswordeye.setImageResource(R.drawable.eye_active_new);
                    statusConfirmPassword = false;
                    confirm_password_edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    confirm_password_edit_text.setTypeface(Typeface.SANS_SERIF);
                    confirm_password_edit_text.setSelection(confirm_password_edit_text.getText().length());
                    Toast.makeText(this, getString(R.string.pwd_visible), Toast.LENGTH_SHORT).show();
                } else {
                    confirmpasswordeye.setImageResource(R.drawable.eye_otp);
                    statusConfirmPassword = true;
                    confirm_password_edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    confirm_password_edit_text.setTypeface(Typeface.SANS_SERIF);
                    confirm_password_edit_text.setSelection(confirm_password_edit_text.getText().length());
                    Toast.makeText(this, getString(R.string.pwd_hidden), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (v == otppasswordeye) {
            // The OTP field is masked and revealed like the password fields, with its own toast
            // texts.
            try {
                if (statusOTPPassword) {
                    otppasswordeye.setImageResource(R.drawable.eye_active_new);
                    statusOTPPassword = false;
                    otp_edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    otp_edit_text.setTypeface(Typeface.SANS_SERIF);
                    otp_edit_text.setSelection(otp_edit_text.getText().length());
                    Toast.makeText(this, getString(R.string.otp_visible), Toast.LENGTH_SHORT).show();

                } else {
                    otppasswordeye.setImageResource(R.drawable.eye_otp);
                    statusOTPPassword = true;
                    otp_edit_text.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    otp_edit_text.setTypeface(Typeface.SANS_SERIF);
                    otp_edit_text.setSelection(otp_edit_text.getText().length());
                    Toast.makeText(this, getString(R.string.otp_hidden), Toast.LENGTH_SHORT).show();
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Submit control, bound in initliazeToolbar and matched first in onClick.
     */
    LinearLayout newuser_login_layout;

    /**
     * Order matters: views and pref must be bound before handleJsonData runs, because it writes to
     * waitTxt, timerTxt and the IVR layouts and reads "cliList" from pref; a missing view throws
     * inside its try blocks and leaves the screen unconfigured.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        // Binds the back arrow, contact-us and submit controls before the other views.
        initliazeToolbar();

        try {
            currentTime = Calendar.getInstance().getTime();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // pref must be set here, before handleJsonData, because startGoogleAuth reads it.
            pref = PreferenceManager.getDefaultSharedPreferences(ChangePasswordActivity.this);
            new_password_edit_text = findViewById(R.id.new_password_edit_text);
            confirm_password_edit_text = findViewById(R.id.confirm_password_edit_text);
            otp_edit_text = findViewById(R.id.otp_edit_text);
            submitButton =  findViewById(R.id.submitButton);
            waitTxt =  findViewById(R.id.waitTxt);
            timerTxt =  findViewById(R.id.timerText);
            textIvrCall =  findViewById(R.id.textIvrCall);
            btnIvrCall =  findViewById(R.id.btnIvrCall);
            passwordeye =  findViewById(R.id.passwordeye);
            otppasswordeye =  findViewById(R.id.otppasswordeye);
            makeAcallLayout =  findViewById(R.id.makeAcallLayout);
            resend_layout =  findViewById(R.id.resend_layout);
            IVRcallLayout =  findViewById(R.id.IVRcallLayout);
            passwordeye.setOnClickListener(this);
            otppasswordeye.setOnClickListener(this);
            makeAcallLayout.setOnClickListener(this);
            resend_layout.setOnClickListener(this);
            btnIvrCall.setOnClickListener(this);
            confirmpasswordeye = (ImageView) findViewById(R.id.confirmpasswordeye);
            confirmpasswordeye.setOnClickListener(this);
            note_detail = findViewById(R.id.note_detail);
            txtAutoReadNotes = findViewById(R.id.txtAutoReadNotes);
            try{
                // Turning off long-click blocks the text-selection menu on both password fields.
                new_password_edit_text.setLongClickable(false);
                // The listener consumes every touch (returns true), so a tap only focuses the
                // field and shows the keyboard; cursor placement and selection by touch do not
                // happen.
                new_password_edit_text.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        try {
                            new_password_edit_text.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(new_password_edit_text,
                                    InputMethodManager.SHOW_IMPLICIT);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        // Returning true stops the EditText's own touch handling.
                        return true;
                    }
                });
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }

            try{
                confirm_password_edit_text.setLongClickable(false);
                confirm_password_edit_text.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        try {
                            confirm_password_edit_text.requestFocus();
                            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.showSoftInput(confirm_password_edit_text,
                                    InputMethodManager.SHOW_IMPLICIT);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        return true;
                    }
                });
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }

            try {
                // The "note" label is bold HTML placed before the password rules text.
                String strNotes = "<b>" + getResources().getString(R.string.note) + "</b> ";
                strNotes += getResources().getString(R.string.pwd_validate);

                note_detail.setText( Html.fromHtml(strNotes));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try{
                // If "json_result" is absent, handleJsonData fails to parse, logs the error and
                // sets up no OTP countdown or IVR view.
                jsonResult = getIntent().getStringExtra("json_result");
                agentId = getIntent().getStringExtra("agentId");
                isReadSms=getIntent().getBooleanExtra("readOTP", false);
                redirect =   getIntent().getStringExtra("redirect");
                // Runs after every view used by handleJsonData has been bound above.
                handleJsonData(jsonResult);
            }
            catch (Exception e){
                Crashlytics.logException(e);
            }
            try {
                // getLongExtra returns the default, the current time, when the extra is absent.
                currentTimeInMillis = getIntent().getLongExtra("timemills", System.currentTimeMillis());
            }
            catch (NumberFormatException  e){
                currentTimeInMillis = System.currentTimeMillis();
            }
            catch (Exception e) {
                Crashlytics.logException(e);
            }
            request = new CustomDialogNetworkRequest(this, this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Cancelling stops the countdown from updating views of a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The timer exists only after a successful payload parse, hence the null check.
        try {
            if (mTimer != null) {
                mTimer.cancel();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The toolbar home button finishes at once, without the confirmation that back-press shows.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                // Finishing does not cancel mTimer here; onDestroy does that.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Used after a successful reset when redirect is "dashboard"; it posts the current token and
     * agent ids, and the reply comes to onResult tagged "result_agent_logout".
     */
    private void logoutUser() {
        try {
            HashMap<String, Object> basicUrlParamsJson = CommonUtility.getBasicUrlParamsJson(this);
            // Agent ids come from default preferences and default to "" when absent.
            basicUrlParamsJson.put("token", CommonUtility.getAuth());
            basicUrlParamsJson.put("bcAgentId", KotlinCommonUtilityKt.defPref().getString(Constants.BC_AGENT_ID_KEY, ""));
            basicUrlParamsJson.put("yblAgentId", KotlinCommonUtilityKt.defPref().getString("ybl_agent_id", ""));
            basicUrlParamsJson.put("clientId", KotlinCommonUtilityKt.defPref().getString("client_id", ""));

            AEPSNetworkRequestClass volleyNetworkRequest = new AEPSNetworkRequestClass(this, this);
            // This request goes to a different base URL from the reset and resend requests.
            volleyNetworkRequest.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "agentApp/logout/v1", true, basicUrlParamsJson, "result_agent_logout", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Routes each server reply by tag; a null or empty body only shows a generic toast, and a body
     * that is not JSON is logged.
     */
    @Override
    public void onResult(String result, String tag) {
        try {
            // The body is parsed once here, before the tag is checked, so every branch can read
            // jsonObject.
            if (result != null && !result.isEmpty()) {
                JSONObject jsonObject = new JSONObject(result);
                if (tag.equalsIgnoreCase(Constants.RESULT_CODE_CHANGE_PASSWORD)) {
                    String statusCode = jsonObject.optString("responseStatus");
                    String response = jsonObject.optString("responseDesc");
                    // "SU" means success; the message is shown, and the next step waits until the
                    // user dismisses it.
                    if (statusCode.equalsIgnoreCase("SU")) {
                        try {
                            // After dismissal, "dashboard" logs the session out on the server;
                            // otherwise two stored keys are cleared and login opens in a fresh
                            // task.
                            AlertManagerKt.showDismissAlertDialog(ChangePasswordActivity.this, "", response, () -> {
                                try {
                                    // Same redirect check as back-press, so the entry point
                                    // decides where the flow ends.
                                    if(redirect!=null && redirect.equalsIgnoreCase("dashboard")){
                                        logoutUser();
                                    } else {
                                        try {
                                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Password successfully changed", "Submitted", "Password successfully changed");
                                            MudraApplication.setEventView(new PubsubReqestModel("Password reset successfully", "Submitted", "ChangePasswordActivity", ""));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        // The two stored keys are cleared before login is opened,
                                        // matching the logout-success path.
                                        KotlinCommonUtilityKt.defPref().edit().putString("test_test", "").apply();
                                        KotlinCommonUtilityKt.defPref().edit().putString(Constants.CSR_ID, "").apply();
                                        Intent loginIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                                        loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(loginIntent);
                                        finish();
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                return null;
                            } );
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        try {
                            MudraApplication.setEventView(new PubsubReqestModel("Password reset failure", "Processed", ChangePasswordActivity.this.getClass().getSimpleName(), response));
                        } catch (Exception e){Crashlytics.logException(e);}
                        // The failure dialog appears only while the screen is visible and not
                        // finishing; the analytics event is sent either way.
                        if (isInResumeStateActivity && !ChangePasswordActivity.this.isFinishing()) {
                            AlertManagerKt.showAlertDialogFinish(ChangePasswordActivity.this, "", response);
                        }
                    }
                } else if (tag.equalsIgnoreCase(Constants.RESULT_CODE_FORGOT_PASSWORD)) {
                    // Reply to an SMS resend or a call request; success restarts the countdown
                    // through handleResendData.
                    String statusCode = jsonObject.optString("responseStatus");
                    String response = jsonObject.optString("responseDesc");
                    // On a non-"SU" status the server's description is shown in a dialog.
                    if(statusCode.equalsIgnoreCase("SU")) {
                        try {
                            handleResendData(result);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    } else {
                        AlertManagerKt.showAlertDialog(ChangePasswordActivity.this, "", response);
                    }
                } else if (tag.equalsIgnoreCase("result_agent_logout")) {
                    // Logout reply: "SU" clears the stored keys and opens login; the special
                    // logout response code goes to logoutWithClearTask; anything else shows the
                    // server's message.
                    try {
                        JSONObject jsonObject1 = new JSONObject(result);
                        String responseCode = jsonObject1.optString("responseCode");
                        String responseStatus = jsonObject1.optString("responseStatus");
                        String responseDescription = jsonObject1.optString("responseDesc");
                        if (responseStatus.equalsIgnoreCase("SU")) {
                            try {
                                pref.edit().putString("test_test", "").apply();
                                pref.edit().putString(Constants.CSR_ID, "").apply();
                                Intent loginIntent = new Intent(ChangePasswordActivity.this, LoginActivity.class);
                                loginIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(loginIntent);
                                finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            // Branch for the special logout response code.
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(ChangePasswordActivity.this, "", "", "", false);
                            }
                            catch (Exception e){
                                Crashlytics.logException(e);
                            }
                        }
                        else {
                            AlertManagerKt.showAlertDialog(ChangePasswordActivity.this, "", responseDescription);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {
                KotlinCommonUtilityKt.showToast(this, getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Registers the consent receiver once per visible period; onStop clears the flag so the next
     * resume registers it again.
     */
    @Override
    public void onResume() {
        super.onResume();
        isInResumeStateActivity = true;


        try {
            // The flag guard stops a second registration when onResume runs without an onStop in
            // between.
            if (!myReceiverIsRegistered) {
                registerToSmsBroadcastReceiverConsent();
                myReceiverIsRegistered = true;
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Marks the screen as not visible for onResult, then unregisters the consent receiver and
     * clears the flag.
     */
    @Override
    public void onStop() {
        super.onStop();
        isInResumeStateActivity = false;

        try {
            // Only unregisters when this activity registered, because unregisterReceiver throws
            // for a receiver that is not registered.
            if (myReceiverIsRegistered) {
                try {
                    MudraApplication.setGoogleEvent("Login OTP screen Read SMS using SmsRetriever", "UnRegister", "MySMSBroadcastReceiver");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                if (smsBroadcastReceiverConsent!=null){

                    unregisterReceiver(smsBroadcastReceiverConsent);
                }
                // The flag is cleared before myReceiver is unregistered, so onResume registers
                // again even if that call throws into the empty catch.
                myReceiverIsRegistered = false;
                if (myReceiver!=null)
                unregisterReceiver(myReceiver);
            }


        }  catch(Exception e){}
    }

    /**
     * Asks for a new SMS code for the same OT; the reply, tagged RESULT_CODE_FORGOT_PASSWORD,
     * restarts the countdown through handleResendData.
     */
    public void resendOTP() {
        try {
            // Hidden at once so a second tap cannot send another request; onFinish of the next
            // countdown shows it again.
            resend_layout.setVisibility(View.GONE);
            map = CommonUtility.getBasicUrlParamsJson(this);
            map.put("loginId", agentId);
            // As in makeACallPassword, the mobile number comes from preferences, not from the
            // payload.
            map.put("mobileNo", pref.getString(Constants.MOBILENUMBER_OTP_SERVICE,""));
            map.put("requestType", "PWD_FRGT");
            map.put("requestMedium", "APP");
            map.put("otpType", "SMS");
            map.put("reqMode", "APP");
            map.put("ot", OT);
            map.put("requestedBy", agentId);
            map.put("reqType", "RESEND");

            AEPSNetworkRequestClass volleyNetworkRequest = new AEPSNetworkRequestClass(this, this);
            // Same endpoint and tag as the call request; only otpType differs ("SMS" here).
            volleyNetworkRequest.makePostRequestObjetMap(Constants.FORGOT_CORE_URL + "agentForgotPwd/v1", true, map, Constants.RESULT_CODE_FORGOT_PASSWORD, "");
        }
        catch (Exception e){
            Crashlytics.logException(e);
        }
    }
}
