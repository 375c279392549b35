/*
 * Confirms a pending money transfer with a drawn pattern or a fingerprint, then sends the final
 * transaction request. onCreate reads the transfer payload, sender id, OTP and module type from
 * the intent, and decides whether to offer a fingerprint scanner; onResume and onPause start and
 * stop that scanner. A matching pattern (isPatternCorrect) and a fingerprint success
 * (onFingerPrintSuccess) both show a non-cancellable waiting dialog and, 5 seconds later, call
 * hitTransacService, which picks one of three endpoints by the type code. Every network reply
 * comes back through onResult, including the logout started from onForgotPassword. onResult closes
 * the dialog and, by result code and response status, opens the transaction summary, restarts the
 * dashboard, returns to login or shows an alert.
 */
package spice.mudra.activity;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.model.PayLoadTrabsactnComplete;
import spice.mudra.model.PayloadTranssConfirm;
import spice.mudra.model.TranscDoneResponse;
import spice.mudra.model.nsdlmodel.NsdlConfirmResponse;
import spice.mudra.model.nsdlmodel.Payload;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.library.ConfirmPatternActivity;
import spice.mudra.utils.library.PatternUtils;
import spice.mudra.utils.library.PatternView;

/**
 * Extends the pattern-lock screen and is the callback target for both the network helpers
 * (VolleyResponse.onResult) and the fingerprint handler (success and error callbacks).
 */
public class ConfirmPattern extends ConfirmPatternActivity implements VolleyResponse,
        FingerprintHandler.FingerPrintInterface {
    /**
     * Set when a fingerprint succeeds or the scanner reports error -1. While true, onResume no
     * longer restarts scanning and onPause no longer stops it.
     */
    private boolean authenticationSuccess;
    /**
     * Scanner helper, created only on API 23+ once the fingerprint permission is held. Otherwise
     * it stays null, and onPause and onResume check for null before using it.
     */
    private CheckForFingerPrint checkForFingerPrint;
    /**
     * Waiting dialog built by confirmAnimate. It is not cancellable, so the back key cannot close
     * it; it stays up until onResult dismisses it.
     */
    Dialog dialog_details;
    /**
     * Default shared preferences, loaded first in onCreate because hitTransacService and onResult
     * read the agent id and the stored "pattern" value from it.
     */
    SharedPreferences pref;
    /**
     * Network helper for the default branch of hitTransacService, created on first use and reused
     * on later calls.
     */
    NetworkRequestClass request;
    /**
     * Intent extra "id". Only the default branch of hitTransacService sends it as senderId; the
     * other two branches take the sender id from transConfrm instead.
     */
    String senderId;
    /**
     * Parcelable "data" extra. Every branch of hitTransacService reads the sender mobile and
     * transaction id from it, so if it is absent the request throws and the exception is only
     * logged.
     */
    PayloadTranssConfirm transConfrm;
    /**
     * Intent extra "otp", sent as the "mpin" parameter in the default branch. It becomes null if
     * the extra is missing.
     */
    private String otpValue = "";
    /**
     * Intent extra "type", which selects the endpoint in hitTransacService. A null value falls
     * into the default branch.
     */
    private String type = "";
    /**
     * Passed as the request code when asking for the fingerprint permission.
     * onRequestPermissionsResult does not compare it, so any permission result is treated as this
     * one.
     */
    int FINGERPRINT_PERMISSION = 111;
    /**
     * Kept so that onDestroy can cancel the endlessly repeating background animator.
     */
    private ValueAnimator planeAnimator;

    /**
     * Builds a dialog sized to 95% of the screen width and 80% of its height; on a 1080 x 2340
     * screen that is 1026 x 1872 pixels. If the animated setup throws an Exception or runs out of
     * memory, the matching catch block rebuilds the same dialog without animations, so the user
     * still sees a waiting screen.
     */
    private void confirmAnimate() {
        FrameLayout img;
        ImageView iv;
        try {
            this.dialog_details = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int width = (int) (metrics.widthPixels * 0.95);
            this.dialog_details.setCancelable(false);
            this.dialog_details.getWindow().setLayout(width, (int) (metrics.heightPixels * 0.8));
            this.dialog_details.getWindow().setGravity(Gravity.CENTER);
            this.dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // Feature 1 is Window.FEATURE_NO_TITLE, so the dialog shows only the inflated layout.
            this.dialog_details.requestWindowFeature(1);
            this.dialog_details.setContentView(R.layout.dmt_animation);
            iv = (ImageView) this.dialog_details.findViewById(R.id.planeImg);
            img = (FrameLayout) this.dialog_details.findViewById(R.id.cloudLayout);
            final ImageView iv1 = (ImageView) this.dialog_details.findViewById(R.id.background_one);
            final ImageView iv2 = (ImageView) this.dialog_details.findViewById(R.id.background_two);
            // Type 0 is ABSOLUTE and type 2 is RELATIVE_TO_PARENT. The plane therefore keeps its x
            // position and moves down by 10% of its parent's height.
            Animation mAnimation = new TranslateAnimation(0, 0.0f, 0, 0.0f, 2, 0.0f, 2, 0.1f);
            mAnimation.setDuration(600);
            // A repeat count of -1 means forever, and mode 2 reverses each pass, so the plane bobs
            // down and back up every 1.2 seconds.
            mAnimation.setRepeatCount(-1);
            mAnimation.setRepeatMode(2);
            mAnimation.setInterpolator(new LinearInterpolator());
            iv.setAnimation(mAnimation);
            // Counts from 1 down to 0 over 4 seconds and restarts without end. The update listener
            // turns each value into horizontal offsets for the two background images.
            ValueAnimator mValueAnimator = ValueAnimator.ofFloat(new float[]{1.0f, 0.0f});
            this.planeAnimator = mValueAnimator;
            mValueAnimator.setRepeatCount(-1);
            mValueAnimator.setInterpolator(new LinearInterpolator());
            mValueAnimator.setDuration(4000);
            // Scrolls the two background images side by side to make an endless loop
            mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float progress = (float) animation.getAnimatedValue();
                    // Read on every frame, so the value follows the laid-out width. Before layout
                    // it is 0, and both images stay at offset 0.
                    float width = (float) iv1.getWidth();
                    // Worked example with a 1080-pixel image: at progress 0.5, iv1 sits at 540 and
                    // iv2 at -540, so the two images touch edge to edge. Progress falls from 1 to
                    // 0, so both images slide left. At 1, iv2 fills the view; at 0, iv1 does. When
                    // both images show the same picture, each restart is seamless.
                    float translationX = progress * width;
                    iv1.setTranslationX(translationX);
                    iv2.setTranslationX(translationX - width);
                }
            });
            mValueAnimator.start();
            this.dialog_details.show();
        } catch (Exception mE) {
            // The fallback below repeats the window setup but starts no animators, so
            // planeAnimator stays null unless it was assigned before the failure.
            Crashlytics.logException(mE);
            this.dialog_details = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics metrics2 = getResources().getDisplayMetrics();
            int width1 = (int) (metrics2.widthPixels * 0.95);
            this.dialog_details.setCancelable(false);
            this.dialog_details.getWindow().setLayout(width1, (int) (metrics2.heightPixels * 0.8));
            this.dialog_details.getWindow().setGravity(Gravity.CENTER);
            this.dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.dialog_details.requestWindowFeature(1);
            this.dialog_details.setContentView(R.layout.dmt_animation);
            this.dialog_details.show();
        } catch (OutOfMemoryError e4) {
            // Out-of-memory path, for example while inflating the image layout. It retries with
            // the same plain dialog and without logging.
            this.dialog_details = new Dialog(this, R.style.AppDialogTheme);
            DisplayMetrics metrics3 = getResources().getDisplayMetrics();
            int width2 = (int) (metrics3.widthPixels * 0.95);
            this.dialog_details.setCancelable(false);
            this.dialog_details.getWindow().setLayout(width2, (int) (metrics3.heightPixels * 0.8));
            this.dialog_details.getWindow().setGravity(Gravity.CENTER);
            this.dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            this.dialog_details.requestWindowFeature(1);
            this.dialog_details.setContentView(R.layout.dmt_animation);
            this.dialog_details.show();
        }
    }

    /**
     * Returns false at the first permission that is not granted; checkSelfPermission returns 0
     * only for a granted permission. It returns true without checking below API 23, where
     * permissions are granted at install. It also returns true when the context or array is null,
     * or when the array is empty.
     */
    public boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Sends the final transaction request; the reply arrives in onResult with the result code
     * given here. Every branch posts the stored "pattern" preference, and each reads the sender
     * mobile and transaction id from transConfrm. Any exception is only logged to Crashlytics, and
     * no reply then arrives to close the waiting dialog.
     */
    public void hitTransacService() {
        try {
            // Analytics event in its own try, so a failure here does not stop the request below.
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Spice Money", "Transaction initiated", "Pattern");
        } catch (Exception mE) {
            Crashlytics.logException(mE);
        }
        try {
            // Type codes "FB" and "FN", matched case-insensitively. These use JSON-style
            // parameters posted through the AEPS helper, and the reply is tagged with the first
            // final-transaction result code.
            if (this.type != null && (this.type.equalsIgnoreCase("FB") || this.type.equalsIgnoreCase("FN"))) {
                try {
                    HashMap params = CommonUtility.getBasicUrlParamsJson(this);
                    params.put("token", CommonUtility.getAuth());
                    params.put("bcAgentId", this.pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                    params.put("senderId", this.transConfrm.getSenderId());
                    params.put("senderMobile", this.transConfrm.getSenderMobile());
                    params.put("transId", this.transConfrm.getTransId());
                    params.put("reqForModule", this.type);
                    params.put("pattern", this.pref.getString("pattern", ""));
                    new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.CORE_URL_FED + "transaction/final/v1", Boolean.valueOf(false), params, Constants.RESULT_CODE_FEDEREL_FINAL, "");
                } catch (Exception mE2) {
                    Crashlytics.logException(mE2);
                }
            } else if (this.type == null || !(this.type.equalsIgnoreCase("NSDL") || this.type.equalsIgnoreCase("BCNSDL"))) {
                // Reuses the existing helper when one exists. Both paths below build an identical
                // parameter set; the second path only creates the helper first.
                if (this.request != null) {
                    HashMap<String, String> params2 = CommonUtility.getBasicUrlParams(this);
                    params2.put("token", CommonUtility.getAuth());
                    params2.put("bcAgentId", this.pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                    params2.put("senderId", this.senderId);
                    params2.put("senderMobile", this.transConfrm.getSenderMobile());
                    params2.put("transId", this.transConfrm.getTransId());
                    params2.put("requestAction", "M");
                    // The OTP from the intent goes in the mpin field; it is null if the extra was
                    // missing.
                    params2.put("mpin",this.otpValue);
                    params2.put("pattern", this.pref.getString("pattern", ""));
                    params2.put("verifyMode", "pt");
                    this.request.makePostRequest(Constants.TRANSC_DO_ORL,  Boolean.valueOf(false), params2, Constants.RESULT_CODE_TRANSC_DO);
                    return;
                }
                // First call on this screen: the helper is created and kept in request for later
                // calls.
                this.request = new NetworkRequestClass(this, this);
                HashMap<String, String> params3 = CommonUtility.getBasicUrlParams(this);
                params3.put("token", CommonUtility.getAuth());
                params3.put("bcAgentId", this.pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                params3.put("senderId", this.senderId);
                params3.put("senderMobile", this.transConfrm.getSenderMobile());
                params3.put("transId", this.transConfrm.getTransId());
                params3.put("requestAction", "M");
                params3.put("mpin",this.otpValue);
                params3.put("pattern", this.pref.getString("pattern", ""));
                params3.put("verifyMode", "pt");
                this.request.makePostRequest(Constants.TRANSC_DO_ORL,  Boolean.valueOf(false), params3, Constants.RESULT_CODE_TRANSC_DO);
            } else {
                // Remaining two type codes. This has the same shape as the first branch, but the
                // sender fields are named "smnoid" and "smno", and the base URL and result code
                // differ.
                try {
                    HashMap params4 = CommonUtility.getBasicUrlParamsJson(this);
                    params4.put("token", CommonUtility.getAuth());
                    params4.put("bcAgentId", this.pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                    params4.put("smnoid", this.transConfrm.getSenderId());
                    params4.put("smno", this.transConfrm.getSenderMobile());
                    params4.put("transId", this.transConfrm.getTransId());
                    params4.put("reqForModule", this.type);
                    params4.put("pattern", this.pref.getString("pattern", ""));
                    new AEPSNetworkRequestClass(this, this).makePostRequestObjetMapNSDL(Constants.CORE_URL_NSDL + "transaction/final/v1", Boolean.valueOf(false), params4, Constants.RESULT_CODE_NSDL_FINAL, "");
                } catch (Exception mE3) {
                    Crashlytics.logException(mE3);
                }
            }
        } catch (Exception mE4) {
            Crashlytics.logException(mE4);
        }
    }

    /**
     * Hashes the drawn cells to a SHA-1 string and compares it, ignoring case, with the hash
     * stored under LOCK_KEY. On a match, it shows the waiting dialog and schedules
     * hitTransacService 5000 ms later on the current thread's looper. On a mismatch, it shows a
     * toast. The return value repeats the same comparison, so the base screen gets true only for a
     * match.
     */
    @Override
    public boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        String pattern1 = PatternUtils.patternToSha1String(pattern);
        if (pattern1.equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LOCK_KEY, ""))) {
            try {
                confirmAnimate();
                // The delay lets the animation play before the request is sent. The posted
                // runnable holds a reference to this activity until it runs.
                new Handler().postDelayed(new Runnable() {
                    @Override // java.lang.Runnable
                    public void run() {
                        ConfirmPattern.this.hitTransacService();
                    }
                }, 5000);
            } catch (Exception mE) {
                Crashlytics.logException(mE);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.incorrect_pattern), Toast.LENGTH_SHORT).show();
        }
        return pattern1.equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LOCK_KEY, ""));
    }

    /**
     * Returns false on every call, so the base screen's stealth mode is never turned on.
     */
    @Override
    public boolean isStealthModeEnabled() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loaded before the extras are read, so the preferences exist even when reading the intent
        // fails.
        this.pref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            // All three extras share one try block. If getExtras() returns null, getParcelable
            // throws, leaving senderId set but transConfrm and otpValue at their previous values.
            this.senderId = getIntent().getStringExtra("id");
            this.transConfrm = (PayloadTranssConfirm) getIntent().getExtras().getParcelable("data");
            this.otpValue = getIntent().getStringExtra("otp");
        } catch (Exception mE) {
            Crashlytics.logException(mE);
        }
        try {
            // Read in a separate try, so the type is still picked up when the block above fails.
            this.type = getIntent().getStringExtra("type");
        } catch (Exception mE2) {
            Crashlytics.logException(mE2);
        }
        // Runtime fingerprint checks start at API 23. Older devices get a pattern-only screen, and
        // checkForFingerPrint stays null.
        if (Build.VERSION.SDK_INT < 23) {
            this.ivFingerPrint.setVisibility(View.GONE);
            this.pinCodeText.setText("Please your Spice Money pattern to proceed.");
        } else if (!FingerprintManagerCompat.from(this).isHardwareDetected() || !FingerprintManagerCompat.from(this).hasEnrolledFingerprints()) {
            this.ivFingerPrint.setVisibility(View.GONE);
            this.pinCodeText.setText("Please your Spice Money pattern to proceed.");
        } else if (!hasPermissions(this, "android.permission.USE_FINGERPRINT")) {
            // Either creates the scanner helper at once, if the permission is already held, or
            // asks the system. In the second case, the answer arrives in
            // onRequestPermissionsResult.
            requestAppPermissions(new String[]{"android.permission.USE_FINGERPRINT"}, R.string.app_name, this.FINGERPRINT_PERMISSION);
        } else {
            try {
                // Only creates the helper; scanning starts in onResume, which runs after onCreate.
                this.checkForFingerPrint = new CheckForFingerPrint(this, this);
            } catch (Exception mE3) {
                Crashlytics.logException(mE3);
            }
        }
    }

    /**
     * Maps the scanner's error codes to screen states; every path is wrapped so a UI failure is
     * only logged.
     */
    @Override
    public void onFingerPrintError(String errString, int errCode) {
        try {
            // Code -1 hides the icon and sets authenticationSuccess so the scanner is not
            // restarted. No transaction is sent here, so the user must still draw the pattern.
            if (errCode == -1) {
                this.ivFingerPrint.setVisibility(View.GONE);
                this.authenticationSuccess = true;
                this.pinCodeText.setText("Please use your Spice Money pattern to proceed.");
            } else if (errCode == 7 || errCode == 5) {
                this.ivFingerPrint.setVisibility(View.GONE);
                this.pinCodeText.setText("Too many failed Fingerprint attempts.\nPlease use your Spice Money pattern to proceed.");
                this.pinCodeText.setTextColor(getResources().getColor(R.color.red));
            } else {
                // Any other code only shows the handler's message, and the fingerprint icon stays
                // visible.
                Toast.makeText(this, errString, Toast.LENGTH_LONG).show();
            }
        } catch (Exception mE) {
            Crashlytics.logException(mE);
        }
    }

    /**
     * Sets the flag first, so onPause will not stop a scanner that has already finished and
     * onResume will not restart it. After the tick icon and the analytics event, it follows the
     * same path as a correct pattern: the waiting dialog, then hitTransacService after 5 seconds.
     */
    @Override
    public void onFingerPrintSuccess() {
        this.authenticationSuccess = true;
        try {
            this.ivFingerPrint.setImageResource(R.drawable.bbps_tick);
        } catch (Exception mE) {
            Crashlytics.logException(mE);
        }
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- DMT fingerprint", "DMT fingerprint success", "DMT fingerprint");
        } catch (Exception mE2) {
            Crashlytics.logException(mE2);
        }
        try {
            confirmAnimate();
            new Handler().postDelayed(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    ConfirmPattern.this.hitTransacService();
                }
            }, 5000);
        } catch (Exception mE3) {
            Crashlytics.logException(mE3);
        }
    }

    /**
     * Cancels the endless animator before the activity is torn down, so it stops updating the
     * dialog's views and releases its listener.
     */
    @Override
    public void onDestroy() {
        if (this.planeAnimator != null) {
            this.planeAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows a confirmation alert; pressing the positive button posts a logout request with the
     * token and agent id. The reply is handled in onResult under the logout result code. The base
     * behaviour runs right after the alert is shown, without waiting for the user's choice.
     */
    @Override
    public void onForgotPassword() {
        try {
            AlertManagerKt.showAlertDialog(this, getString(R.string.fogot_pattern_title),
                    getString(R.string.forgot_pattern_text)
                    , getString(R.string.ok), getString(R.string.cancel), isPositiveButton -> {

                        if (isPositiveButton) {
                            try {
                                HashMap<String, String> params = CommonUtility.getBasicUrlParams(ConfirmPattern.this);
                                params.put("token", CommonUtility.getAuth());
                                params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(ConfirmPattern.this).getString(Constants.BC_AGENT_ID_KEY, ""));
                                new NetworkRequestClass(ConfirmPattern.this, ConfirmPattern.this).makePostRequest(Constants.LOGOUT_URL, Boolean.TRUE, params, Constants.RESULT_CODE_LOGOUT_SERVICE);
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }

                        // Returns null to satisfy the Kotlin function type the alert helper
                        // expects from Java code.
                        return null;
                    });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Runs right after the alert is shown, not after the user's choice.
        super.onForgotPassword();
    }

    /**
     * Stops scanning while the screen is not in front, unless the user has already authenticated.
     * onResume restarts it.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (Build.VERSION.SDK_INT >= 23 && this.checkForFingerPrint != null && !this.authenticationSuccess) {
                this.checkForFingerPrint.stopFingerPrint();
            }
        } catch (Exception mE) {
            Crashlytics.logException(mE);
        }
    }

    /**
     * Adds up the grant results, where granted is 0 and denied is -1. For example, [0] sums to 0
     * and creates the scanner helper, while [-1] sums to -1 and falls back to the pattern only. An
     * empty array, as after an interrupted request, also falls back because of the length check.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        int isPermit = 0;
        for (int permission : grantResults) {
            isPermit += permission;
        }
        if (grantResults.length > 0 && isPermit == 0) {
            try {
                this.checkForFingerPrint = new CheckForFingerPrint(this, this);
            } catch (Exception mE) {
                Crashlytics.logException(mE);
            }
        } else {
            this.ivFingerPrint.setVisibility(View.GONE);
            this.pinCodeText.setText("Please your Spice Money pattern to proceed.");
        }
    }

    /**
     * Handles every network reply. A null result is ignored, so the waiting dialog stays open.
     * Otherwise, the dialog is dismissed first and the reply is routed by result code: the three
     * transaction endpoints go to the summary, dashboard or an alert, and the logout reply goes to
     * login. Any JSON or navigation exception is logged and leaves the screen as it is.
     */
    @Override
    public void onResult(String result, String resultCode) {
        TranscDoneResponse res;
        if (result != null) {
            try {
                this.dialog_details.dismiss();
            } catch (Exception mE) {
                Crashlytics.logException(mE);
            }
            try {
                String respCode;
                // Reply to the "FB"/"FN" request from hitTransacService.
                if (resultCode == Constants.RESULT_CODE_FEDEREL_FINAL) {
                    JSONObject rootObj = new JSONObject(result);
                    // optString returns "" for a missing key, so respCode and respStatus are never
                    // null, and the equalsIgnoreCase calls below cannot throw.
                    respCode = rootObj.optString("responseCode");
                    String respStatus = rootObj.optString("responseStatus");
                    String respDesc = rootObj.optString("responseDesc");

                    JSONObject jObj = null;
                    try {
                        // The payload is used only to check that it is present for the "489" case
                        // below.
                        jObj = rootObj.optJSONObject("payload");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        dialog_details.dismiss();
                    } catch (Exception mE) {
                        Crashlytics.logException(mE);
                    }

                    // On "SU", passes the parsed response to the summary screen and closes this
                    // one, so the user cannot go back to the confirmation.
                    if (respStatus.equalsIgnoreCase("SU")) {

                        TranscDoneResponse response = new Gson().fromJson(result, TranscDoneResponse.class);
                        Intent intent = new Intent(ConfirmPattern.this, BottomTransactionSummary.class);
                        intent.putExtra("data", response);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        finish();


                    } else {
                        // Code "034" shows the description. On acknowledgement, it clears
                        // splashInitRes, stores key_intent "init" and starts the dashboard.
                        if (respCode.equalsIgnoreCase("034")) {
                            AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", respDesc, () -> {
                                try {
                                    MudraApplication.splashInitRes = "";
                                } catch (Exception ex) {

                                }
                                try {
                                    // commit writes synchronously, so the value is on disk before
                                    // the dashboard starts and reads it.
                                    pref.edit().putString("key_intent", "init").commit();
                                    Intent i = new Intent(ConfirmPattern.this, DashboardActivity.class);
                                    // NEW_TASK together with CLEAR_TASK removes this screen and
                                    // everything beneath it from the back stack.
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                } catch (Exception mE) {
                                    Crashlytics.logException(mE);

                                }

                                return null;
                            });
                            return;
                        }
                        // On "FL", only a present payload together with code "489" leads to the
                        // dashboard restart; any other failure shows the alert and then closes
                        // this screen.
                        if (respStatus.equalsIgnoreCase("FL")) {
                            if (jObj == null || !respCode.equalsIgnoreCase("489")) {
                                AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", respDesc, () -> {
                                    finish();
                                    return null;
                                });
                                return;
                            }

                            AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", respDesc, () -> {
                                try {
                                    MudraApplication.splashInitRes = "";
                                } catch (Exception e) {
                                    Crashlytics.logException(e);

                                }
                                try {
                                    pref.edit().putString("key_intent", "init").commit();
                                    Intent i = new Intent(ConfirmPattern.this, DashboardActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                } catch (Exception mE) {
                                    Crashlytics.logException(mE);

                                }
                                return null;
                            });

                            return;
                        }
                        // Any other non-"SU" status shows the description and then closes this
                        // screen.
                        AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", respDesc, () -> {
                            finish();
                            return null;
                        });


                    }

                } else if (resultCode == Constants.RESULT_CODE_NSDL_FINAL) {
                    // Reply to the request from the last branch of hitTransacService, handled like
                    // the branch above except on success.
                    JSONObject rootObj = new JSONObject(result);
                    respCode = rootObj.optString("responseCode");
                    String respStatus = rootObj.optString("responseStatus");
                    String respDesc = rootObj.optString("responseDesc");

                    JSONObject jObj = null;
                    try {
                        jObj = rootObj.optJSONObject("payload");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        dialog_details.dismiss();
                    } catch (Exception mE) {
                        Crashlytics.logException(mE);
                    }

                    // Accepts "S" as well as "SU" as success.
                    if (respStatus.equalsIgnoreCase("SU") || respStatus.equalsIgnoreCase("S")) {


                        Gson gson = new Gson();
                        res = null;
                        // Copies the NSDL payload fields into the common transaction summary model
                        try {
                            // The reply is parsed twice: once into the source model, and once into
                            // the model the summary screen reads. The source fields are then
                            // copied across.
                            NsdlConfirmResponse fromJson = gson.fromJson(result, NsdlConfirmResponse.class);
                            Payload nsdlRes = fromJson.getPayload();
                            res = gson.fromJson(result, TranscDoneResponse.class);
                            PayLoadTrabsactnComplete payLoad = res.getPayload();
                            try {
                                // Each field is copied in its own try, so one missing value
                                // (toString on null throws) skips only that field.
                                payLoad.setAgentBal(nsdlRes.getAtb().toString());
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                try {
                                    payLoad.setAgentCharges(nsdlRes.getAchg().toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    payLoad.setAgentName(nsdlRes.getAn().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setAgentBal(nsdlRes.getAtb().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setTransId(nsdlRes.getTransId().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setSenderMobile(nsdlRes.getSmno().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setSenderName(nsdlRes.getSn().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setWalletType(nsdlRes.getWt().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setSenderBalance(nsdlRes.getPb().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setTransferLimit(nsdlRes.getLl().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setUploadLimit(nsdlRes.getLca().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setBeneName(nsdlRes.getBen().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setRemittFinalAmt(nsdlRes.getRfa().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setRemittTotAmt(nsdlRes.getRta().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setBankIfsc(nsdlRes.getBeneIfsc().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setBeneAccNo(nsdlRes.getBeac().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setRemittMode(nsdlRes.getRemmitMode().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setLineData(nsdlRes.getLineData().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.setGstNumber(nsdlRes.getGstNumber().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // Only the first entry of the details list is read. An empty
                                    // list throws, and the target keeps the values Gson parsed
                                    // directly.
                                    payLoad.setBankRrn(nsdlRes.getDetails().get(0).getBankRrn());
                                    payLoad.setDateTime(nsdlRes.getDetails().get(0).getLogDateTime());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    // The target's own details list comes from the second parse,
                                    // so it is filled only if the reply matched that model's
                                    // shape.
                                    payLoad.getDetails().get(0).setStatus(nsdlRes.getDetails().get(0).getStatus().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.getDetails().get(0).setRemittanceId(nsdlRes.getDetails().get(0).getStid().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.getDetails().get(0).setRemarks(nsdlRes.getDetails().get(0).getRmks().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.getDetails().get(0).setBankRrn(nsdlRes.getDetails().get(0).getBankRrn().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.getDetails().get(0).setTransType(nsdlRes.getDetails().get(0).getTxnt().toString());
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    payLoad.getDetails().get(0).setAmount(nsdlRes.getDetails().get(0).getAmt().toString());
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
                            try {
                                // Opens the summary with whatever res holds after the copying
                                // above, then closes this screen.
                                Intent intent = new Intent(ConfirmPattern.this, BottomTransactionSummary.class);
                                intent.putExtra("data", res);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                                finish();

                            } catch (Exception mE) {
                                Crashlytics.logException(mE);
                            }
                        } catch (Exception mE) {
                            Crashlytics.logException(mE);
                        }

                    } else {
                        // TextUtils.equals also accepts null, although optString never returns
                        // null.
                        if (TextUtils.equals(respCode, "034")) {
                            AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", respDesc, () -> {
                                try {
                                    MudraApplication.splashInitRes = "";
                                } catch (Exception ex) {

                                }
                                try {
                                    pref.edit().putString("key_intent", "init").commit();
                                    Intent i = new Intent(ConfirmPattern.this, DashboardActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                } catch (Exception mE) {
                                    Crashlytics.logException(mE);

                                }

                                return null;
                            });
                            return;
                        }
                        // Same "FL" handling as the first branch: payload present and code "489"
                        // restarts the dashboard; otherwise the screen closes after the alert.
                        if (respStatus.equalsIgnoreCase("FL")) {
                            if (jObj == null || !respCode.equalsIgnoreCase("489")) {
                                AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", respDesc, () -> {
                                    finish();
                                    return null;
                                });
                                return;
                            }
                            AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", respDesc, () -> {
                                try {
                                    MudraApplication.splashInitRes = "";
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);

                                }
                                try {
                                    pref.edit().putString("key_intent", "init").commit();
                                    Intent i = new Intent(ConfirmPattern.this, DashboardActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                } catch (Exception mE) {
                                    Crashlytics.logException(mE);

                                }
                                return null;
                            });

                            return;
                        }
                        // Any remaining failure status shows the alert and closes this screen.
                        AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", respDesc, () -> {
                            finish();
                            return null;
                        });
                    }

                } else if (resultCode == Constants.RESULT_CODE_TRANSC_DO) {

                    // Reply to the default branch of hitTransacService.
                    JSONObject rootObj = new JSONObject(result);
                    respCode = rootObj.optString("responseCode");
                    String respStatus = rootObj.optString("responseStatus");
                    String respDesc = rootObj.optString("responseDesc");

                    try {
                        dialog_details.dismiss();
                    } catch (Exception mE) {
                        Crashlytics.logException(mE);
                    }

                    // "SU" goes to the summary screen as in the other branches.
                    if (respStatus.equalsIgnoreCase("SU")) {

                        TranscDoneResponse response = new Gson().fromJson(result, TranscDoneResponse.class);
                        Intent intent = new Intent(ConfirmPattern.this, BottomTransactionSummary.class);
                        intent.putExtra("data", response);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        finish();

                    } else {
                        // Code "034" restarts the dashboard the same way as in the other branches.
                        if (respCode.equalsIgnoreCase("034")) {
                            AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", respDesc, () -> {
                                try {
                                    MudraApplication.splashInitRes = "";
                                } catch (Exception ex) {

                                }
                                try {
                                    pref.edit().putString("key_intent", "init").commit();
                                    Intent i = new Intent(ConfirmPattern.this, DashboardActivity.class);
                                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(i);
                                } catch (Exception mE) {
                                    Crashlytics.logException(mE);

                                }

                                return null;
                            });
                            return;
                        }
                        // Every other status, including failures, also opens the summary screen
                        // with the parsed response. This branch shows no alert for failures.
                        TranscDoneResponse response = new Gson().fromJson(result, TranscDoneResponse.class);
                        Intent intent = new Intent(ConfirmPattern.this, BottomTransactionSummary.class);
                        intent.putExtra("data", response);
                        startActivity(intent);
                        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                        finish();
                    }
                } else if (resultCode == Constants.RESULT_CODE_LOGOUT_SERVICE) {
                    try {
                        // Reply to the logout request from onForgotPassword.
                        JSONObject resp = new JSONObject(result);

                        // getString throws JSONException when a key is missing. The catch below
                        // only logs it, and the screen stays open.
                        if (resp.getString("responseStatus").equalsIgnoreCase("SU")) {
                            // Clears two stored values before opening login; commit writes
                            // synchronously, so they are gone before LoginActivity starts.
                            pref.edit().putString("test_test", "").commit();
                            pref.edit().putString(Constants.CSR_ID, "").commit();

                            startActivity(new Intent(ConfirmPattern.this, LoginActivity.class));
                            finish();


                        } else if (resp.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            // Reached when the status is not "SU" but the response code equals the
                            // configured logout code. The shared helper then logs out and clears
                            // the task.
                            KotlinCommonUtilityKt.logoutWithClearTask(ConfirmPattern.this, "", "", "", false);
                        } else {
                            // Otherwise, the server's description is shown and the user stays on
                            // this screen.
                            AlertManagerKt.showAlertDialog(ConfirmPattern.this, "", resp.getString("responseDesc"));

                        }
                    } catch (Exception mE) {
                        Crashlytics.logException(mE);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Starts scanning each time the screen comes to the front, until the user authenticates.
     * Because onResume follows onCreate, this is also where the first scan begins.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (Build.VERSION.SDK_INT >= 23 && this.checkForFingerPrint != null && !this.authenticationSuccess) {
                this.checkForFingerPrint.generateFingerPrint();
            }
        } catch (Exception mE) {
            Crashlytics.logException(mE);
        }
    }

    /**
     * Adds up checkSelfPermission results, which are 0 for granted and -1 for denied. For example,
     * one denied permission gives -1. A sum of 0 means everything is held, so the scanner helper
     * is created at once; otherwise, the system dialog is shown, and its answer arrives in
     * onRequestPermissionsResult.
     */
    public void requestAppPermissions(final String[] requestedPermissions, final int stringId, final int requestCode) {
        int permissionCheck = 0;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck += ContextCompat.checkSelfPermission(this, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if (permissionCheck == 0) {
            try {
                this.checkForFingerPrint = new CheckForFingerPrint(this, this);
            } catch (Exception mE) {
                Crashlytics.logException(mE);
            }
        } else if (shouldShowRequestPermissionRationale) {
            ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
        } else {
            ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
        }
    }
}
