/*
 * Verifies a mobile number by one-time password during self-registration. onCreate reads the
 * OTP-init response, the number and the send time from the launching intent, and handleJsonData
 * pulls the seed, hash count, token and wait time from that response, builds a countdown and picks
 * manual, automatic or combined entry. An OTP can come from the SMS Retriever broadcast (gotSms),
 * from an inbox scan (listenSMS) or from the typed field. Each path cancels the timer and calls
 * hitLoginService at most once, guarded by flagLoginService, and that call posts the OTP
 * chained-hashed with the seed. onResult handles the validate and resend replies, and a successful
 * resend rebuilds the timer through handleResendData.
 */
package spice.mudra.activity;

import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.telephony.PhoneNumberUtils;
import android.text.InputType;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;

import in.calnoria.R;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.broadcastreciever.MySMSBroadcastReceiver;
import spice.mudra.broadcastreciever.SmsReceiver;
import spice.mudra.interfaces.GoogleSmsReceiver;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.services.UploadAWSData;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class UserVerificationfragment extends AppCompatActivity implements GoogleSmsReceiver, VolleyResponse, View.OnClickListener {


    /**
     * Shows the enter-OTP instruction text taken from resources.
     */
    private TextView otpText;
    /**
     * Set to true just before the first validate request and never cleared in this class, so later
     * OTPs from any of the three input paths are ignored once a request has been attempted.
     */
    public boolean flagLoginService = false;
    /**
     * True for modes A and B and false for mode M, as set by handleJsonData and handleResendData.
     */
    boolean flagAutoManual = false;
    /**
     * True only in automatic mode A; when the resend-built timer finishes with it set, the screen
     * gives up and returns to login.
     */
    boolean redirectFlag = false;
    /**
     * True in manual mode M; onBackPressed then asks for confirmation before leaving.
     */
    boolean flagIfManual = false;
    TextView toolbarTitleText;
    ImageView backArrowImage;
    Button submitOtpButton;
    EditText otpEditText;
    TextView statusTxt, timeTxt, walletBalance,txtExit;
    LinearLayout loaderViewOtp, message_icon, manulaOtpLay;
    FrameLayout orLayout;
    RelativeLayout resend_layout;
    TextView resend_txt;
    private ScrollView parentScrollView;
    private ImageView passwordeye;
    /**
     * True while the OTP field is masked; the eye icon flips it and the field's input type
     * together.
     */
    private Boolean statusPassword = true;
    private String stid;
    /**
     * Lower time bound for accepting an inbox SMS. It comes from the "timemills" extra, falls back
     * to now when that extra is not a number, and is reset to now after a successful resend.
     */
    Long currentTimeInMillis;
    /**
     * Full number from the "mno" extra; it is sent to the server, stored in preferences and used
     * for display.
     */
    private String mobileNumberToSend = "";
    /**
     * Hash round count and seed from the OTP-init payload; both are fed to getMasterHash on every
     * validate call and are not refreshed by a resend.
     */
    private String hashCountToSend = "";
    private String seedToSend = "";
    /**
     * Token from the payload's "ot" field, echoed in both validate and resend requests.
     */
    private String OT = "";
    /**
     * Display copy of the number with six middle digits masked; see onCreate for the masking
     * steps.
     */
    private String mobileNumber = "";
    private String aadhaarNumber = "";
    private TextView timerTxt, txtMobileNumber;
    ImageView shadow, walletIcon, phoneImage;
    /**
     * Countdown length in milliseconds, capped at 120000 and set to 45000 when the server's
     * waitTime is not a number.
     */
    long timeInMilisLong;
    /**
     * Current countdown; each handleJsonData or handleResendData call replaces it with a new
     * instance.
     */
    CountDownTimer mTimer;
    /**
     * Entry mode from the payload's "otpAccType": "M" manual, "A" automatic, "B" both; any other
     * value applies no layout.
     */
    String flagOTPmethod = "";
    /**
     * Back presses do nothing unless this is true; it is set in mode M and when the resend-built
     * timer finishes.
     */
    boolean flagBackPress = false;
    String jsonForEKYC = "";
    SharedPreferences pref;
    CustomDialogNetworkRequest request;


    String supportNoNew = "";
    MySMSBroadcastReceiver myReceiver;
    /**
     * Tracks whether myReceiver is registered, so onPause and the retriever failure path never
     * unregister it twice.
     */
    Boolean myReceiverIsRegistered = Boolean.FALSE;
    /**
     * Last run of digits found by gotSms in a retrieved SMS.
     */
    String OTP_RETRIVE = "";
    /**
     * OTP-init response JSON passed in the "json_result" extra.
     */
    String jsonResult;
    /**
     * From the "readOTP" extra; the SMS Retriever is only started when it is true.
     */
    boolean isReadSms;
    private SmsReceiver mSmsReceiver;

    /**
     * Converts density-independent pixels to pixels with the screen metrics; for example 128 dp at
     * a density of 2.0 gives 256 px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    /**
     * Queries the SMS inbox with a selection clause taken from a string resource and returns
     * [address, body, date] of the cursor's first row. The list is empty when there are no rows or
     * the query throws. The sort order is null, so the provider's default ordering decides which
     * row comes first, and date is the provider's millisecond timestamp as text.
     */
    private ArrayList<String> getSmsDetails(Context mContext) {
        ArrayList<String> smsDataList = new ArrayList<String>();
        Uri uri = Uri.parse("content://sms/inbox");
        String[] projection = null;
        String selection = getResources().getString(R.string.CLI);
        String address = "";
        String body = "";
        String date = "";
        ContentResolver cr = mContext.getContentResolver();

        String[] selectionArgs = null;
        String sortOrder = null;

        Cursor c = null;
        try {
            c = cr.query(uri, projection, selection, selectionArgs, sortOrder);
            if (c != null && c.getCount() > 0) {
                c.moveToFirst();
                address = c.getString(c.getColumnIndex("address"));
                body = c.getString(c.getColumnIndex("body"));
                date = c.getString(c.getColumnIndex("date"));

                smsDataList.add(address);
                smsDataList.add(body);
                smsDataList.add(date);
            }
            c.close();
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            // The finally block also releases the cursor when the query or a column read throws.
            if (c != null) {
                c.close();
            }

        }
        return smsDataList;
    }

    /**
     * Static accessor that the layout listener in onCreate uses to reach the scroll view.
     */
    public static ScrollView getParentScrollView(UserVerificationfragment activity) {
        return activity.parentScrollView;
    }

    /**
     * Scans the inbox row from getSmsDetails and accepts it only when it is newer than
     * currentTimeInMillis, its sender ends with one of two fixed suffixes and its body contains
     * "Your OTP". The accepted OTP then goes through the same single-shot validate path as gotSms.
     */
    private void listenSMS() {
        try {
            ArrayList<String> list = new ArrayList<String>();
            list = getSmsDetails(UserVerificationfragment.this);
            String smsSender = "";
            String smsBody = "";
            long smsDate = 0;
            if (list != null && list.size() > 0) {
                try {
                    smsSender = list.get(0);
                    smsBody = list.get(1);
                    // If the date does not parse, smsDate stays 0 and the time check below rejects
                    // the message.
                    smsDate = Long.parseLong(list.get(2));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
            try {
                if (smsDate > currentTimeInMillis && (smsSender.toLowerCase().endsWith("dmtsdl") || smsSender.toLowerCase().endsWith("spicem")) && smsBody.contains("Your OTP")) {
                    // Takes the text between the first "is" in the body and the next "." after it.
                    // For "Your OTP is 482913." the "is" is at index 9, the cut runs from 11 to 18
                    // and gives " 482913", which the trim below turns into "482913". An earlier
                    // "is" inside another word would move the cut.
                    int lastIndex = smsBody.indexOf(".", smsBody.indexOf("is"));
                    String rotNumber = smsBody.substring(smsBody.indexOf("is") + 2, lastIndex);

                    try {
                        // Stopping the countdown keeps it from running out and showing the resend
                        // link while the OTP is being validated.
                        if (mTimer != null)
                            mTimer.cancel();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    // Without a network only an alert is shown; flagLoginService stays false, so a
                    // later OTP can still be sent.
                    if (CheckInternetConnection.haveNetworkConnection(UserVerificationfragment.this)) {
                        if (!flagLoginService) {
                            flagLoginService = true;
                            hitLoginService(rotNumber.trim());
                        }
                    } else {

                        AlertManagerKt.showAlertDialog(UserVerificationfragment.this, getResources().getString(R.string.no_internet_title),
                                getResources().getString(R.string.no_internet_message));

                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Static accessor used by the countdown callbacks to update the timer label.
     */
    public static TextView getTimerTxt(UserVerificationfragment fragment) {
        return fragment.timerTxt;
    }

    /**
     * Static entry point so the exit click listener can open the exit confirmation.
     */
    public static void triggerExitPrompt(UserVerificationfragment fragment) {
        fragment.showExitPrompt();
    }

    /**
     * Opens a chat in the messaging app named by the package string when that package is
     * installed. The chat id is built from the number with separators stripped plus the app's
     * fixed suffix; otherwise only a toast is shown.
     */
    private void openWhatsApp(String whatsppNum) {
        boolean installed = whatsappInstalledOrNot("com.whatsapp");
        if (installed) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(new ComponentName("com.whatsapp", "com.whatsapp.Conversation"));
            intent.putExtra("jid", PhoneNumberUtils.stripSeparators(whatsppNum) + "@s.whatsapp.net");
            startActivity(intent);
        } else {
            Toast.makeText(this, "WhatsApp not Installed", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Confirmation dialog for leaving: OK finishes this activity, Cancel leaves it open. The
     * callback returns null to satisfy the Kotlin Unit return type.
     */
    private void showExitPrompt() {
        AlertManagerKt.showAlertDialog(UserVerificationfragment.this, "", getResources().getString(R.string.exit_prompt),
                this.getResources().getString(R.string.ok), this.getResources().getString(R.string.cancel), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean value) {
                        if (value) {
                            try {
                                finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                        return null;
                    }
                });
    }

    /**
     * Asks Play services to start listening for one matching SMS; a match is broadcast to
     * myReceiver, registered in onResume, which calls gotSms. The success listener does nothing,
     * and on failure the receiver is unregistered because no broadcast is coming.
     */
    private void startGoogleAuth() {
        try {
            Task<Void> task = SmsRetriever.getClient(this).startSmsRetriever();


            task.addOnSuccessListener(new OnSuccessListener<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                }

            });

            task.addOnFailureListener(new OnFailureListener() {

                @Override
                public void onFailure(@NonNull Exception e) {
                    try {
                        if (myReceiverIsRegistered) {
                            UserVerificationfragment.this.unregisterReceiver(myReceiver);
                            myReceiverIsRegistered = Boolean.FALSE;
                        }
                    } catch (Exception e1) {
                        Crashlytics.logException(e1);
                    }

                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, which is
     * how absence is detected.
     */
    private boolean whatsappInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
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
     * Returns the SHA-256 digest of the UTF-8 bytes as 64 lowercase hex characters, or "" if
     * hashing throws. Adding 0x100 to each unsigned byte forces three hex digits, and dropping the
     * leading one keeps exactly two, so 0x0a becomes "10a" and then "0a".
     */
    public String getHashedString(String input) {
        MessageDigest digest = null;
        StringBuffer buffer = new StringBuffer();
        String hash = "";
        try {
            digest = MessageDigest.getInstance("SHA-256");
            digest.update(input.getBytes(Charset.forName("UTF-8")));
            byte[] encodedhash = digest.digest();
            for (int i = 0; i < encodedhash.length; i++) {
                buffer.append(Integer.toString((encodedhash[i] & 0xff) + 0x100, 16).substring(1));
            }
            hash = buffer.toString();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return hash;
    }

    /**
     * Hashes the OTP, then for k from hashCount down to 1 inserts the seed at index k of the
     * current hex hash and rehashes. With hashCount 2: h1 = H(h0[0..2) + seed + h0[2..)), then h2
     * = H(h1[0..1) + seed + h1[1..)). A count of zero or less returns H(otp) unchanged. An index
     * past 64 throws, is logged, and leaves that round's hash as it was while the count still
     * decreases.
     */
    public String getMasterHash(int hashCount, String seed, String otp) {
        String maskedHash = getHashedString(otp);
        while (hashCount > 0) {
            try {
                int index = hashCount;
                String part1 = maskedHash.substring(0, index);
                String part2 = maskedHash.substring(index);
                maskedHash = getHashedString(part1 + seed + part2);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            hashCount--;
        }
        return maskedHash;
    }

    /**
     * Takes the first run of digits in the message as the OTP, without a leading minus.
     * Example: "Your OTP is 482913." gives "482913". With no digits, OTP_RETRIVE keeps its earlier
     * value, "" on first use.
     */
    @Override
    public void gotSms(String sms) {
        try {
            Pattern pattern = Pattern.compile("\\d+");
            Matcher matcher = pattern.matcher(sms);
            if (matcher.find()) {
                OTP_RETRIVE = matcher.group();
            }

            // Cancelling the countdown first keeps the resend link from appearing while validation
            // is in flight.
            try {
                if (mTimer != null)
                    mTimer.cancel();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                if (CheckInternetConnection.haveNetworkConnection(UserVerificationfragment.this)) {
                    if (!flagLoginService) {
                        flagLoginService = true;
                        hitLoginService(OTP_RETRIVE.trim());
                    }
                } else {

                    AlertManagerKt.showAlertDialog(UserVerificationfragment.this, getResources().getString(R.string.no_internet_title),
                            getResources().getString(R.string.no_internet_message));

                }
            } catch (Exception e) {
                e.toString();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById below, and the view lookups must come
        // before handleJsonData, which toggles those views.
        setContentView(R.layout.otp_verify_signup);

        try {
            phoneImage = (ImageView) findViewById(R.id.phone);
            message_icon = (LinearLayout) findViewById(R.id.message_icon);

            // Moves the phone icon down by 10% of its parent's height and back, over 1000 ms,
            // forever.
            Animation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.1f);
            animation.setDuration(1000);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setInterpolator(new LinearInterpolator());

            phoneImage.setAnimation(animation);

            Animation animation2 = new TranslateAnimation(Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                    Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.1f);
            // The second icon uses 1050 ms, so the two icons drift slowly out of phase.
            animation2.setDuration(1050);
            animation2.setRepeatCount(Animation.INFINITE);
            animation2.setRepeatMode(Animation.REVERSE);
            animation2.setInterpolator(new LinearInterpolator());

            message_icon.setAnimation(animation2);
        } catch (Exception e) {
            // onCreate returns before wiring any views only if logging the animation error itself
            // throws.
            try {
                Crashlytics.logException(e);
            } catch (Exception e1) {
                Crashlytics.logException(e1);
                return;
            }
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            txtExit = (TextView) findViewById(R.id.txtExit);

            // The exit link is shown only when an auth token exists, which is the signed-in agent
            // flavour of this flow.
            if (!CommonUtility.getAuth().equalsIgnoreCase("")) {
                txtExit.setVisibility(View.VISIBLE);
            }

            passwordeye = (ImageView) findViewById(R.id.passwordeye);
            passwordeye.setOnClickListener(this);

            submitOtpButton = (Button) findViewById(R.id.next_frame);
            submitOtpButton.setOnClickListener(this);
            orLayout = (FrameLayout) findViewById(R.id.orLayout);
            timerTxt = (TextView) findViewById(R.id.timerText);
            manulaOtpLay = (LinearLayout) findViewById(R.id.manual_otp_lay);
            loaderViewOtp = (LinearLayout) findViewById(R.id.loader_view_otp);
            otpEditText = (EditText) findViewById(R.id.otp_edit_text);
            txtMobileNumber = (TextView) findViewById(R.id.mobileTxt);
            otpText = (TextView) findViewById(R.id.otpText);
            resend_layout = (RelativeLayout) findViewById(R.id.resend_layout);
            resend_txt = (TextView) findViewById(R.id.resend_txt);
            resend_txt.setOnClickListener(this);
            statusTxt = (TextView) findViewById(R.id.statusTxt);
            timeTxt = (TextView) findViewById(R.id.timeTxt);


            // Sends the POST requests and reports replies back through onResult, since this
            // activity is the VolleyResponse callback.
            request = new CustomDialogNetworkRequest(this, this);

            try {
                jsonResult = getIntent().getStringExtra("json_result");
                isReadSms = getIntent().getBooleanExtra("readOTP", false);
                try {
                    mobileNumberToSend = getIntent().getStringExtra("mno");
                    mobileNumber = mobileNumberToSend;
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // Masks the third to eighth characters. For "919876543210" the slice is
                    // "987654", and replaceAll gives "91xxxxxx3210". A number shorter than eight
                    // characters throws here, is logged, and the unmasked number is shown instead.
                    mobileNumber = mobileNumber.substring(2, 8);
                    mobileNumber = mobileNumberToSend.replaceAll(mobileNumber, "xxxxxx");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    txtMobileNumber.setText(mobileNumber);
                    mobileNumber = "<b>" + mobileNumber + "</b>";
                    String text = getResources().getString(R.string.enter_otp_text);
                    otpText.setText(text);

                    // Runs after pref is assigned because handleJsonData writes the token into
                    // preferences.
                    handleJsonData(jsonResult);
                    try {
                        // Hindi is also the default when no language is stored; in that case the
                        // status line shows the full number with the auto-read text and the masked
                        // number view is hidden.
                        String	language = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                        if (language != null && language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                            statusTxt.setText(mobileNumberToSend + " " + getResources().getString(R.string.autoread_otp));
                            txtMobileNumber.setVisibility(View.GONE);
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

            try {
                // A missing extra makes parseLong(null) throw NumberFormatException, so the send
                // time falls back to now.
                currentTimeInMillis = Long.parseLong(getIntent().getStringExtra("timemills"));
            }catch(NumberFormatException nf){
                currentTimeInMillis = System.currentTimeMillis();
            }catch(Exception e){
                Crashlytics.logException(e);
            }

            // Logs an analytics event, then cancels the timer and opens the exit prompt, both only
            // when a timer was created by handleJsonData.
            txtExit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Exit from user verification-UR", "clicked", "Exit clicked on user number verification");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (mTimer != null) {
                            mTimer.cancel();
                            triggerExitPrompt(UserVerificationfragment.this);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            try {
                parentScrollView = (ScrollView) findViewById(R.id.parent);
                final View activityRootView = findViewById(R.id.parent);
                // Treats a root view more than 128 dp taller than the content as an open soft
                // keyboard. It then scrolls to the bottom so the OTP field and button stay
                // visible, and scrolls to the top otherwise.
                activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        int heightDiff = activityRootView.getRootView().getHeight() - activityRootView.getHeight();
                        if (heightDiff > dpToPx(UserVerificationfragment.this, 128)) {
                            getParentScrollView(UserVerificationfragment.this).fullScroll(View.FOCUS_DOWN);
                        } else {
                            getParentScrollView(UserVerificationfragment.this).fullScroll(View.FOCUS_UP);
                        }
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Unregistering here means an SMS retrieved while the screen is paused is not delivered to
     * this activity.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (myReceiverIsRegistered) {
                this.unregisterReceiver(this.myReceiver);
                myReceiverIsRegistered = Boolean.FALSE;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (!myReceiverIsRegistered) {
                myReceiver = new MySMSBroadcastReceiver(UserVerificationfragment.this);
                // The permission argument limits delivery to broadcasters holding the Play
                // services SEND permission; the receiver forwards to gotSms.
                this.registerReceiver(myReceiver, new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION), "com.google.android.gms.auth.api.phone.permission.SEND", null);
                myReceiverIsRegistered = Boolean.TRUE;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Reads the "payload" object of the OTP-init response into the seed, hash count and token
     * fields, builds the countdown and applies the entry mode. Any missing required key throws a
     * JSONException, which is logged, and nothing after that point runs.
     */
    public void handleJsonData(String result) {
        try {
            final JSONObject obj = new JSONObject(result).getJSONObject(Constants.PAYLOAD_OTP_SERVICE);
            seedToSend = obj.getString(Constants.SEED_OTP_SERVICE);
            OT = obj.getString("ot");
            // commit writes the token to preferences synchronously before the method continues.
            pref.edit().putString(Constants.OT_ID, obj.getString("ot")).commit();
            hashCountToSend = obj.getString(Constants.HASHCOUNT_OTP_SERVICE);
            flagOTPmethod = obj.optString("otpAccType");
            String timeLong = obj.getString("waitTime");
            try {
                timeInMilisLong = Long.parseLong(timeLong);
                // Caps the wait: "180000" becomes 120000, and a non-numeric "abc" gives 45000
                // through the catch below.
                if (timeInMilisLong > 120000) {
                    timeInMilisLong = 120000;
                }
            } catch (NumberFormatException nfe) {
                timeInMilisLong = 45000;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Ticks once a second and shows mm:ss; for example 95000 ms left gives 95 seconds and
            // displays "01:35".
            mTimer = new CountDownTimer(timeInMilisLong, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {

                    try {
                        int seconds = (int) (millisUntilFinished / 1000);
                        int minutes = seconds / 60;
                        seconds = seconds % 60;
                        timeTxt.setText(String.format("%02d:%02d", minutes, seconds));
                        getTimerTxt(UserVerificationfragment.this).setText(String.format("%02d:%02d", minutes, seconds));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }

                @Override
                public void onFinish() {
                    timeTxt.setText("00:00");
                    getTimerTxt(UserVerificationfragment.this).setText("00:00");
                    // When time runs out the resend link appears; this first timer does not
                    // redirect.
                    resend_layout.setVisibility(View.VISIBLE);
                }
            };
            // Manual mode shows only the typed-entry layout and never starts the timer, so the
            // resend link does not appear from a timeout here.
            if (flagOTPmethod.equalsIgnoreCase("M")) {
                flagIfManual = true;
                flagBackPress = true;
                redirectFlag = false;
                flagAutoManual = false;
                orLayout.setVisibility(View.GONE);
                manulaOtpLay.setVisibility(View.VISIBLE);
                loaderViewOtp.setVisibility(View.GONE);
            } else if (flagOTPmethod.equalsIgnoreCase("A")) {


                try {
                    if (isReadSms) {
                        startGoogleAuth();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                redirectFlag = true;
                flagAutoManual = true;
                mTimer.start();
                orLayout.setVisibility(View.GONE);
                manulaOtpLay.setVisibility(View.GONE);
                loaderViewOtp.setVisibility(View.VISIBLE);
            } else if (flagOTPmethod.equalsIgnoreCase("B")) {
                redirectFlag = false;
                flagAutoManual = true;
                orLayout.setVisibility(View.VISIBLE);

                try {
                    if (isReadSms) {
                        startGoogleAuth();
                    }

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                mTimer.start();
                manulaOtpLay.setVisibility(View.VISIBLE);
                loaderViewOtp.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Same mode handling as handleJsonData for a resend reply, but it keeps the existing seed,
     * hash count and token. Its timer also enables back press on expiry and, in automatic mode,
     * returns to login.
     */
    public void handleResendData(String result) {
        try {
            final JSONObject obj = new JSONObject(result).getJSONObject(Constants.PAYLOAD_OTP_SERVICE);
            flagOTPmethod = obj.optString("otpAccType");
            String timeLong = obj.getString("waitTime");
            try {
                timeInMilisLong = Long.parseLong(timeLong);
                if (timeInMilisLong > 120000) {
                    timeInMilisLong = 120000;
                }
            } catch (NumberFormatException nfe) {
                timeInMilisLong = 45000;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            mTimer = new CountDownTimer(timeInMilisLong, 1000) {
                public void onTick(long millisUntilFinished) {
                    try {
                        int seconds = (int) (millisUntilFinished / 1000);
                        int minutes = seconds / 60;
                        seconds = seconds % 60;
                        timeTxt.setText(String.format("%02d:%02d", minutes, seconds));
                        getTimerTxt(UserVerificationfragment.this).setText(String.format("%02d:%02d", minutes, seconds));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                public void onFinish() {
                    timeTxt.setText("00:00");
                    getTimerTxt(UserVerificationfragment.this).setText("00:00");
                    flagBackPress = true;
                    resend_layout.setVisibility(View.VISIBLE);
                    if (redirectFlag) {
                        Toast.makeText(UserVerificationfragment.this, getString(R.string.otp_not_verified), Toast.LENGTH_LONG).show();
                        // Cancelling an already finished timer does nothing harmful; the redirect
                        // uses flagLogin "true" like the other exits to login.
                        mTimer.cancel();
                        Intent intent = new Intent(UserVerificationfragment.this, LoginActivity.class);
                        intent.putExtra("flagLogin", "true");
                        startActivity(intent);
                        finish();

                    }
                }
            };
            if (flagOTPmethod.equalsIgnoreCase("M")) {
                flagIfManual = true;
                flagBackPress = true;
                redirectFlag = false;
                flagAutoManual = false;
                orLayout.setVisibility(View.GONE);
                manulaOtpLay.setVisibility(View.VISIBLE);
                loaderViewOtp.setVisibility(View.GONE);
            } else if (flagOTPmethod.equalsIgnoreCase("A")) {
                try {
                    if(isReadSms) {
                        startGoogleAuth();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                redirectFlag = true;
                flagAutoManual = true;
                mTimer.start();
                orLayout.setVisibility(View.GONE);
                manulaOtpLay.setVisibility(View.GONE);
                loaderViewOtp.setVisibility(View.VISIBLE);
            } else if (flagOTPmethod.equalsIgnoreCase("B")) {
                redirectFlag = false;
                flagAutoManual = true;
                orLayout.setVisibility(View.VISIBLE);

                try {
                    if(isReadSms){
                        startGoogleAuth();
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                mTimer.start();
                manulaOtpLay.setVisibility(View.VISIBLE);
                loaderViewOtp.setVisibility(View.VISIBLE);

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Posts the hashed OTP to the validate endpoint and tags the reply with
     * RESULT_CODE_LOGIN_SERVICE for onResult. Without an auth token the number goes as
     * "newUserMno" with reqFor SELF_REG. With a token the number goes as "mno" with SELF_REG_SA,
     * plus the token and stored agent id.
     */
    public void hitLoginService(String otp) {
        try {
            HashMap jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            if (CommonUtility.getAuth().equalsIgnoreCase("")) {

                jsonParams.put("newUserMno", mobileNumberToSend);
                jsonParams.put("ot", OT);
                // A non-numeric hash count makes parseInt throw; the error is logged, no request
                // is sent, and flagLoginService stays true.
                jsonParams.put("otp", getMasterHash(Integer.parseInt(hashCountToSend), seedToSend, otp));
                jsonParams.put("reqFor", "SELF_REG");
                jsonParams.put("lang", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF));

                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "nu/reg/otp/validate/v1", Boolean.TRUE, jsonParams, Constants.RESULT_CODE_LOGIN_SERVICE, "");

            } else {

                jsonParams.put("mno", mobileNumberToSend);
                jsonParams.put("ot", OT);
                jsonParams.put("reqFor", "SELF_REG_SA");
                jsonParams.put("otp", getMasterHash(Integer.parseInt(hashCountToSend), seedToSend, otp));
                jsonParams.put("token", CommonUtility.getAuth());
                jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                jsonParams.put("lang", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF));

                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "nu/reg/otp/validate/v1", Boolean.TRUE, jsonParams, Constants.RESULT_CODE_LOGIN_SERVICE, "");

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Asks the init endpoint for a new OTP with reqType RESEND; the reply comes back under
     * RESULT_CODE_NEW_USER_SERVICE. The resend link is hidden first so it cannot be tapped again
     * while waiting.
     */
    public void hitResendOTPService() {
        try {
            resend_layout.setVisibility(View.GONE);
            HashMap jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            if (CommonUtility.getAuth().equalsIgnoreCase("")) {

                jsonParams.put("mno", mobileNumberToSend);
                jsonParams.put("reqFor", "SELF_REG");
                jsonParams.put("reqType", "RESEND");
                jsonParams.put("requestMode", "APP");
                jsonParams.put("ot", OT);

                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "nu/reg/otp/init/v1", Boolean.TRUE, jsonParams, Constants.RESULT_CODE_NEW_USER_SERVICE, "");

            } else {
                jsonParams.put("mno", mobileNumberToSend);
                jsonParams.put("reqFor", "SELF_REG_SA");
                jsonParams.put("reqType", "RESEND");
                jsonParams.put("requestMode", "APP");
                jsonParams.put("ot", OT);
                jsonParams.put("token", CommonUtility.getAuth());
                jsonParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));


                request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "nu/reg/otp/init/v1", Boolean.TRUE, jsonParams, Constants.RESULT_CODE_NEW_USER_SERVICE, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * super is never called, so back does nothing unless flagBackPress is set. In manual mode a
     * confirmation is needed; otherwise it goes straight to login with flagLogin "true".
     */
    @Override
    public void onBackPressed() {
        if (flagBackPress) {
            if (flagIfManual) {
                AlertManagerKt.showAlertDialog(this, "", getResources().getString(R.string.press_ok), getString(R.string.ok), getString(R.string.cancel), new Function1<Boolean, Unit>() {
                    @Override
                    public Unit invoke(Boolean value) {
                        if (value) {
                            try {
                                flagIfManual = false;
                                flagBackPress = false;
                                // Throws if no timer was built; the exception is caught inside the
                                // dialog callback and logged.
                                mTimer.cancel();
                                Intent intent = new Intent(UserVerificationfragment.this, LoginActivity.class);
                                intent.putExtra("flagLogin", "true");
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                        return null;
                    }
                });
            } else {
                flagBackPress = false;
                mTimer.cancel();
                Intent intent = new Intent(UserVerificationfragment.this, LoginActivity.class);
                intent.putExtra("flagLogin", "true");
                startActivity(intent);
                finish();

            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == passwordeye) {
            if (statusPassword) {
                passwordeye.setImageResource(R.drawable.eye_active_new);
                statusPassword = false;
                // The visible-password variation shows the digits; the typeface is reset because
                // password input types switch to a monospace font, and the selection keeps the
                // cursor at the end.
                otpEditText.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                otpEditText.setTypeface(Typeface.SANS_SERIF);
                otpEditText.setSelection(otpEditText.getText().length());
                Toast.makeText(UserVerificationfragment.this, getString(R.string.otp_visible), Toast.LENGTH_SHORT).show();
            } else {
                passwordeye.setImageResource(R.drawable.eye_otp);
                statusPassword = true;
                otpEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                otpEditText.setTypeface(Typeface.SANS_SERIF);
                otpEditText.setSelection(otpEditText.getText().length());
                Toast.makeText(UserVerificationfragment.this, getString(R.string.otp_hidden), Toast.LENGTH_SHORT).show();
            }
        }

        if (view == resend_txt) {

            try {
                hitResendOTPService();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        if (view == backArrowImage) {

            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
        if (view == submitOtpButton) {


            // Blank input only shows a toast. Otherwise the timer is cancelled even when a
            // validate request was already sent, so only the first submit reaches the server.
            if (otpEditText.getText().toString().trim().length() > 0) {
                try {
                    if (CheckInternetConnection.haveNetworkConnection(this)) {
                        if (!flagLoginService) {
                            flagLoginService = true;
                            hitLoginService(otpEditText.getText().toString().trim());
                        }
                        mTimer.cancel();

                    } else {
                        AlertManagerKt.showAlertDialog(UserVerificationfragment.this, getResources().getString(R.string.no_internet_title),
                                getResources().getString(R.string.no_internet_message));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                Toast.makeText(UserVerificationfragment.this, getString(R.string.please_enter_OTP), Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public void onResult(String result, String resultCode) {
        try {
            // The reply is routed by the result code given when the request was made: validate,
            // resend, or a generic error.
            if (resultCode == Constants.RESULT_CODE_LOGIN_SERVICE) {

                LoginResponseModel responseModel = new Gson().fromJson(result, LoginResponseModel.class);
                JSONObject jsonObject = new JSONObject(result);
                if (responseModel.getResponseStatus().equalsIgnoreCase("SU")) {

                    try {
                        MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- New User Number Verification-UR", "Number Verified", "New User Number Verified");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        JSONObject object = jsonObject.optJSONObject("payload");
                        // Stores the returned token for later steps, then saves the number under
                        // the new-user key or the temporary key depending on whether an auth token
                        // exists.
                        CommonUtility.setTempVar(object.optString("ot"));

                        if (CommonUtility.getAuth().equalsIgnoreCase("")) {
                            pref.edit().putString(Constants.MOBILENUMBER_USER, mobileNumberToSend).commit();
                        } else {
                            pref.edit().putString(Constants.MOBILENUMBER_USER_TEMP, mobileNumberToSend).commit();
                        }
                        // getString throws on a missing key, so without "dmapFlag" or
                        // "details.regModes" the remaining stores are skipped and the exception is
                        // logged.
                        if (object.getString("dmapFlag") != null) {
                            pref.edit().putString(Constants.DMAP_FLAG, object.optString("dmapFlag")).commit();
                        }
                        JSONObject object1 = object.optJSONObject("details");
                        if (object1.getString("regModes") != null) {
                            pref.edit().putString(Constants.REQ_MODE_SHOW, object1.optString("regModes")).commit();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Moves on to retailer selection only when this preference flag is "Y";
                        // otherwise the screen stays where it is after a successful validation.
                        String flagLogin = PreferenceManager.getDefaultSharedPreferences(this).getString("add_agent_flag_#@##$", "");
                        if (flagLogin.equalsIgnoreCase("Y")) {
                            Intent intent = new Intent(UserVerificationfragment.this, SelectRetailerActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else {
                    // On failure the server's message is shown. New users are then sent to login
                    // with the task cleared, and signed-in agents just close this screen.
                    AlertManagerKt.showAlertDialog(UserVerificationfragment.this, "", jsonObject.getString("responseDesc"), () -> {
                        if (CommonUtility.getAuth().equalsIgnoreCase("")) {
                            Intent intent = new Intent(UserVerificationfragment.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else {
                            finish();
                        }
                        return null;
                    });
                }
                try {
                    // Every validate reply, success or failure, is reported to the upload service
                    // with a step label chosen by the stored registration type ("NR" or other).
                    Intent intentService = new Intent(this, UploadAWSData.class);
                    if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.REGISTER_TYPE, "").equalsIgnoreCase("NR")) {
                        intentService.putExtra("STEP", "OTP validate- step 2");
                    } else {
                        intentService.putExtra("STEP", "OTP validate- step 2-SA");
                    }
                    intentService.putExtra("STATUS", jsonObject.optString("responseStatus"));
                    intentService.putExtra("DESCRIPTION", jsonObject.getString("responseDesc"));
                    intentService.putExtra("MOBILE_NUMBER", mobileNumberToSend);
                    intentService.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    startService(intentService);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (resultCode == Constants.RESULT_CODE_NEW_USER_SERVICE) {
                JSONObject jsonObject = new JSONObject(result);
                if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                    try {
                        // Resetting the time bound means the inbox scan only accepts messages that
                        // arrive after this resend.
                        currentTimeInMillis = System.currentTimeMillis();
                        handleResendData(result);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    // A failed resend shows the server's message and returns to login.
                    AlertManagerKt.showAlertDialog(UserVerificationfragment.this, "", jsonObject.optString("responseDesc"), () -> {
                        Intent intent = new Intent(UserVerificationfragment.this, LoginActivity.class);
                        intent.putExtra("flagLogin", "true");
                        startActivity(intent);
                        finish();
                        return null;
                    });
                }
                try {
                    Intent intentService = new Intent(this, UploadAWSData.class);
                    if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.REGISTER_TYPE, "").equalsIgnoreCase("NR")) {
                        intentService.putExtra("STEP", "OTP resend- step 2");
                    } else {
                        intentService.putExtra("STEP", "OTP resend- step 2-SA");
                    }
                    intentService.putExtra("STATUS", jsonObject.optString("responseStatus"));
                    intentService.putExtra("DESCRIPTION", jsonObject.getString("responseDesc"));
                    intentService.putExtra("MOBILE_NUMBER", mobileNumberToSend);
                    intentService.putExtra("UPLOAD_TYPE", "REGISTRATION_PROCESS");
                    startService(intentService);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (resultCode.equals(Constants.RESPONSE_ERROR)) {
                // Generic network errors show a server-error dialog and return to login.
                AlertManagerKt.showAlertDialog(UserVerificationfragment.this, "", getString(R.string.server_error), () -> {
                    Intent intent = new Intent(UserVerificationfragment.this, LoginActivity.class);
                    intent.putExtra("flagLogin", "true");
                    startActivity(intent);
                    finish();
                    return null;
                });
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops the countdown so its callbacks stop updating views after destruction; a timer
            // that was never built throws here and the exception is logged.
            mTimer.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
