/*
 * Confirms a money transfer with the agent's saved lock pattern or, on API 23 and above with an
 * enrolled fingerprint, a fingerprint scan, then sends the final transfer request. Intent extras
 * read in onCreate supply the amount, beneficiary, remitter and transaction ids that
 * hitTransacService puts into the request body. A matching pattern (isPatternCorrect) or
 * onFingerPrintSuccess shows a full-screen waiting dialog and posts the request five seconds
 * later. onResult then dismisses that dialog and opens the summary screen, logs out, or returns to
 * the dashboard. The authenticationSuccess flag is shared by the fingerprint callbacks and
 * onResume/onPause so that scanning stops once the user has passed or has fallen back to the
 * pattern.
 */
package spice.mudra.rbldmt.activity;

import android.Manifest;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.CheckForFingerPrint;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.FingerprintHandler;
import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.rbldmt.responses.RBLTransactionResponse;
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
 * Serves as the VolleyResponse target of both network helpers it creates and as the callback
 * target of CheckForFingerPrint, so every network reply and scan result comes back to this one
 * instance.
 */
public class RBLConfirmPattern extends ConfirmPatternActivity implements VolleyResponse, FingerprintHandler.FingerPrintInterface {

    /**
     * Default shared preferences, set in onCreate; only the logout branch of onResult reads this
     * field, while other methods fetch the preferences again.
     */
    SharedPreferences pref;

    private String senderId, amount;

    /**
     * The empty defaults are overwritten in onCreate; getStringExtra gives null for an absent key.
     */
    private String seqId = "", tranId = "";
    private String beneId = "";

    CustomDialogNetworkRequest request;
    /**
     * The waiting dialog built by confirmAnimate; onResult dismisses it when the transfer reply
     * arrives.
     */
    Dialog dialog_details;
    String senderMobile;
    /**
     * Set on fingerprint success or on error code -1; while it is true, onResume and onPause leave
     * the scanner alone.
     */
    private boolean authenticationSuccess;
    private CheckForFingerPrint checkForFingerPrint;
    /**
     * Request code handed to requestAppPermissions when asking for the fingerprint permission.
     */
    int FINGERPRINT_PERMISSION = 111;
    /**
     * Held so that onDestroy can cancel the infinitely repeating background animator.
     */
    private ValueAnimator planeAnimator;

    /**
     * Builds and shows a non-cancelable dialog at 95% of the screen width and 80% of its height,
     * for example 1026 x 1536 px on a 1080 x 1920 display, with a bobbing plane over two scrolling
     * backgrounds. If setting up the animation throws, or memory runs out, the catch blocks show
     * the same dialog without animation, so a waiting screen still appears before the delayed
     * request.
     */
    private void confirmAnimate() {
        try {
            dialog_details = new Dialog(RBLConfirmPattern.this, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) (metrics.heightPixels * .8);
            int width = (int) (metrics.widthPixels * .95);
            // Not cancelable, so the back key cannot close it while the request is pending; only
            // onResult dismisses it.
            dialog_details.setCancelable(false);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // requestWindowFeature has to come before setContentView, because Android rejects
            // window features once content has been added.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.dmt_animation);

            View planeImg = (ImageView) dialog_details.findViewById(R.id.planeImg);
            FrameLayout cloud_layout = (FrameLayout) dialog_details.findViewById(R.id.cloudLayout);
            ImageView background_one = (ImageView) dialog_details.findViewById(R.id.background_one);
            ImageView background_two = (ImageView) dialog_details.findViewById(R.id.background_two);

            // Moves the plane down by up to 10% of its parent's height; with REVERSE and INFINITE
            // it bobs down and up, taking 600 ms each way.
            TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0.1f);

            animation.setDuration(600);
            animation.setRepeatCount(Animation.INFINITE);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setInterpolator(new LinearInterpolator());
            planeImg.setAnimation(animation);

            // Counts from 1 down to 0 every 4 s, forever, and drives the sideways scroll of the
            // two background images.
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0f);
            planeAnimator = animator;
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(4000L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    final float progress = (float) animation.getAnimatedValue();
                    final float width = background_one.getWidth();
                    // The two images sit one width apart and slide left together. For a 1000 px
                    // image at progress 0.5, background_one is at 500 and background_two is at
                    // -500, so they cover the view with no gap. Each cycle runs background_one
                    // from 1000 to 0, then jumps back.
                    final float translationX = width * progress;
                    background_one.setTranslationX(translationX);
                    background_two.setTranslationX(translationX - width);
                }
            });
            animator.start();

            dialog_details.show();
        } catch (Exception e) {
            // Fallback for any failure above: the same dialog is rebuilt from scratch with no
            // animation.
            Crashlytics.logException(e);
            dialog_details = new Dialog(RBLConfirmPattern.this, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) (metrics.heightPixels * .8);
            int width = (int) (metrics.widthPixels * .95);
            dialog_details.setCancelable(false);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);

            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.dmt_animation);

            dialog_details.show();
        } catch (OutOfMemoryError error) {

            dialog_details = new Dialog(RBLConfirmPattern.this, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int height = (int) (metrics.heightPixels * .8);
            int width = (int) (metrics.widthPixels * .95);
            dialog_details.setCancelable(false);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);

            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.dmt_animation);

            dialog_details.show();
        }
    }

    /**
     * Returns true below API 23, or when the context or the list is null; otherwise it returns
     * false as soon as any permission is not granted.
     */
    public boolean hasPermissions(Context context, String... permissions) {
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
     * Sends the final transfer request. Agent ids, client id and mobile number come from default
     * preferences, with empty strings when a value is absent. Amount, beneId, remitterId and
     * transId come from the intent extras. The reply reaches onResult tagged with
     * RBL_DMT_RESULT_TRANS_FINAL.
     */
    public void hitTransacService() {
        // The analytics event has its own try, so a failure there cannot stop the request from
        // being built.
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- RBL Spice Money", "Transaction initiated", "RBL Pattern");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            JSONObject commonParamObject = CommonUtility.commonParamJSON();

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("deviceDtlsReqDto", commonParamObject);
            jsonObject.put("token", CommonUtility.getAuth());
            jsonObject.put("agentMobileNo", PreferenceManager.getDefaultSharedPreferences(RBLConfirmPattern.this).getString(Constants.MOBILENUMBER_USER, ""));
            jsonObject.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(RBLConfirmPattern.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            jsonObject.put("rblBcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("rbl_bc_agent_id", ""));
            jsonObject.put("reqMedium", "RBLAPP");
            jsonObject.put("requestFor", "RBL_AMOUNT_TRANSFER_FINAL");

            jsonObject.put("clientId", PreferenceManager.getDefaultSharedPreferences(RBLConfirmPattern.this).getString("client_id", ""));

            // Android's org.json removes a key when the value put is null, so a missing intent
            // extra leaves that field out of the body.
            jsonObject.put("amount", amount);
            jsonObject.put("beneId", beneId);
            jsonObject.put("remitterId", senderId);
            jsonObject.put("transId", tranId);

            AEPSNetworkRequestClass mAepsDmtNetwork = new AEPSNetworkRequestClass(RBLConfirmPattern.this, this);
            // The result-code argument is what onResult compares apiName against to tell this
            // reply apart from the logout reply.
            mAepsDmtNetwork.makePostRequestJsonRBL(Constants.RBL_DMT_TRANS_FINAL, true, jsonObject, Constants.RBL_DMT_RESULT_TRANS_FINAL, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Hashes the drawn pattern with PatternUtils and compares it, ignoring case, with the stored
     * LOCK_KEY value. On a match it shows the waiting dialog and posts hitTransacService to run
     * 5000 ms later. On a mismatch it shows a toast. The same comparison result is returned to the
     * base activity.
     */
    @Override
    public boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        String patternSha1 = PatternUtils.patternToSha1String(pattern);
        String lockPattern = PreferenceManager.getDefaultSharedPreferences(RBLConfirmPattern.this).getString(Constants.LOCK_KEY, "");
        if (patternSha1.equalsIgnoreCase(lockPattern)) {
            try {
                confirmAnimate();
                // The Handler binds to the current thread's looper, which is the UI thread here.
                // The delay keeps the animation on screen for five seconds before the request goes
                // out.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hitTransacService();
                    }
                }, 5000);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            Toast.makeText(RBLConfirmPattern.this, getResources().getString(R.string.incorrect_pattern), Toast.LENGTH_SHORT).show();
        }

        // Repeats the comparison above, so the return value matches the branch that was taken.
        return patternSha1.equalsIgnoreCase(lockPattern);
    }

    /**
     * Reads the transfer extras, then offers the fingerprint only on API 23+ with scanner hardware
     * and at least one enrolled fingerprint. If the permission is missing, it is requested and the
     * scanner is created once the grant arrives. If the permission is already held, the scanner is
     * created at once. In every other case the fingerprint icon is hidden and only the pattern is
     * offered.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = PreferenceManager.getDefaultSharedPreferences(RBLConfirmPattern.this);

        try {
            // This try only logs errors; absent extras come back as null rather than throwing.
            senderMobile = getIntent().getStringExtra("senderMobile");
            tranId = getIntent().getStringExtra("tranId");
            seqId = getIntent().getStringExtra("seqId");
            beneId = getIntent().getStringExtra("beneId");
            senderId = getIntent().getStringExtra("senderId");
            amount = getIntent().getStringExtra("amount");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        if (android.os.Build.VERSION.SDK_INT >= 23) {
            if (FingerprintManagerCompat.from(this).isHardwareDetected() && FingerprintManagerCompat.from(this).hasEnrolledFingerprints()) {
                if (!hasPermissions(RBLConfirmPattern.this, Manifest.permission.USE_FINGERPRINT)) {
                    requestAppPermissions(new String[]{
                                    Manifest.permission.USE_FINGERPRINT},
                            R.string.app_name, FINGERPRINT_PERMISSION);
                } else {
                    try {
                        checkForFingerPrint = new CheckForFingerPrint(this, this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } else {
                ivFingerPrint.setVisibility(View.GONE);
                pinCodeText.setText("Please your Spice Money pattern to proceed.");
            }
        } else {
            ivFingerPrint.setVisibility(View.GONE);
            pinCodeText.setText("Please your Spice Money pattern to proceed.");
        }
    }

    /**
     * Handles scan errors by code. -1 marks authentication as done, so onResume stops restarting
     * the scanner, and hides the icon in favour of the pattern. 7 and 5 hide the icon and show the
     * too-many-attempts text in red. Any other code shows the error text in a long toast and
     * leaves the scanner as it is.
     */
    @Override
    public void onFingerPrintError(String errorString, int errorCode) {
        try {
            if (errorCode == -1) {
                authenticationSuccess = true;
                ivFingerPrint.setVisibility(View.GONE);
                pinCodeText.setText("Please use your Spice Money pattern to proceed.");
            } else if (errorCode == 7 || errorCode == 5) {
                ivFingerPrint.setVisibility(View.GONE);
                pinCodeText.setText("Too many failed Fingerprint attempts.\nPlease use your Spice Money pattern to proceed.");
                pinCodeText.setTextColor(getResources().getColor(R.color.red));
            } else {
                Toast.makeText(this, errorString, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * This starts the same dialog and delayed request as a correct pattern. authenticationSuccess
     * is set, so onResume and onPause no longer restart or stop the scanner.
     */
    @Override
    public void onFingerPrintSuccess() {
        authenticationSuccess = true;
        try {
            // Replaces the fingerprint icon with a tick before the waiting dialog covers the
            // screen.
            ivFingerPrint.setImageResource(R.drawable.bbps_tick);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- RBL DMT fingerprint", "RBL DMT fingerprint success", "RBL DMT fingerprint");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            confirmAnimate();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    hitTransacService();
                }
            }, 5000);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * planeAnimator is null unless confirmAnimate got as far as creating it, hence the null check
     * before cancelling.
     */
    @Override
    public void onDestroy() {
        if (planeAnimator != null) {
            planeAnimator.cancel();
        }
        super.onDestroy();
    }

    /**
     * Shows a confirm dialog; on OK it posts a logout request whose reply comes back to onResult
     * as RESULT_CODE_LOGOUT_SERVICE. super.onForgotPassword runs right after the dialog is shown,
     * without waiting for the user's answer.
     */
    @Override
    public void onForgotPassword() {
        try {
            AlertManagerKt.showAlertDialog(RBLConfirmPattern.this, getResources().getString(R.string.fogot_pattern_title), getResources().getString(R.string.forgot_pattern_text), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), confirmed -> {
                if (confirmed) {
                    try {
                        HashMap<String, String> hashmap = CommonUtility.getBasicUrlParams(RBLConfirmPattern.this);
                        hashmap.put("token", CommonUtility.getAuth());
                        hashmap.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(RBLConfirmPattern.this).getString(Constants.BC_AGENT_ID_KEY, ""));

                        NetworkRequestClass mNetworkRequest = new NetworkRequestClass(RBLConfirmPattern.this, RBLConfirmPattern.this);
                        mNetworkRequest.makePostRequest(Constants.LOGOUT_URL, true, hashmap, Constants.RESULT_CODE_LOGOUT_SERVICE);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                // The callback is a Kotlin function type returning Unit, so the Java lambda
                // returns null.
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        super.onForgotPassword();
    }

    /**
     * Stops scanning when the screen leaves the foreground, unless authentication has already
     * finished; onResume starts it again.
     */
    @Override
    public void onPause() {
        super.onPause();
        try {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (checkForFingerPrint != null) {
                    if (!authenticationSuccess)
                        checkForFingerPrint.stopFingerPrint();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Every permission reply gets this handling, whatever its requestCode.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // PERMISSION_GRANTED is 0 and PERMISSION_DENIED is -1, so the sum is 0 only when every
        // entry is granted; for example {0, -1} sums to -1. An interrupted request returns an
        // empty array, which fails the length check and falls back to the pattern.
        int sum = 0;
        for (int num : grantResults) {
            sum += num;
        }
        if (grantResults.length > 0 && sum == 0) {
            try {
                checkForFingerPrint = new CheckForFingerPrint(this, this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            ivFingerPrint.setVisibility(View.GONE);
            pinCodeText.setText("Please your Spice Money pattern to proceed.");
        }
    }

    /**
     * resultCode carries the raw JSON reply and apiName carries the tag given when the request was
     * made; a null reply is ignored.
     */
    @Override
    public void onResult(String resultCode, String apiName) {
        if (resultCode != null) {
            try {
                if (apiName == Constants.RBL_DMT_RESULT_TRANS_FINAL) {

                    try {
                        // Dismissed first, so the next screen or alert does not sit behind it; the
                        // try covers a dialog that was never created.
                        dialog_details.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        Gson gson = new Gson();
                        RBLTransactionResponse mRBLTransactionResponse = gson.fromJson(resultCode, RBLTransactionResponse.class);

                        // Status SU or code T94 both lead to the summary screen, which gets the
                        // parsed response as the data extra. finish() drops this screen so that
                        // Back does not return to the pattern.
                        if (mRBLTransactionResponse.getResponseStatus().equalsIgnoreCase("SU") || mRBLTransactionResponse.getResponseCode().equalsIgnoreCase("T94")) {
                            try {
                                Intent intent = new Intent(RBLConfirmPattern.this, RBLBottomTransactionSummary.class);
                                intent.putExtra("data", mRBLTransactionResponse);
                                startActivity(intent);
                                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                                finish();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else if (mRBLTransactionResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(RBLConfirmPattern.this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            try {
                                // Any other reply shows its description. When the alert closes,
                                // hit_super_init is set and the dashboard opens in a new task that
                                // clears this screen and the ones below it.
                                AlertManagerKt.showAlertDialog(RBLConfirmPattern.this, "", mRBLTransactionResponse.getResponseDesc(), () -> {
                                    // commit writes synchronously, so the flag is stored before
                                    // DashboardActivity starts.
                                    try {
                                        //flag to hit super init
                                        PreferenceManager.getDefaultSharedPreferences(RBLConfirmPattern.this).edit().putBoolean("hit_super_init", true).commit();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    Intent intent = new Intent(this, DashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                    return null;
                                });
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else if (apiName == Constants.RESULT_CODE_LOGOUT_SERVICE) {
                    // Logout reply: SU clears two saved values and opens LoginActivity. The logout
                    // response code goes through the shared logout helper. Anything else shows
                    // responseDesc in an alert.
                    try {
                        JSONObject jsonObject = new JSONObject(resultCode);
                        if (jsonObject.getString("responseStatus").equalsIgnoreCase("SU")) {
                            pref.edit().putString("test_test", "").commit();
                            pref.edit().putString(Constants.CSR_ID, "").commit();
                            startActivity(new Intent(RBLConfirmPattern.this, LoginActivity.class));
                            finish();
                        } else if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(RBLConfirmPattern.this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(RBLConfirmPattern.this, "", jsonObject.getString("responseDesc"));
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
     * Starts scanning each time the screen comes back to the foreground, as long as a scanner
     * exists and authentication has not finished.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (checkForFingerPrint != null) {
                    if (!authenticationSuccess)
                        checkForFingerPrint.generateFingerPrint();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Sums the checkSelfPermission results, each 0 when granted and -1 when denied, so any denial
     * makes the total non-zero. If any permission is denied it requests them all, and the answer
     * arrives in onRequestPermissionsResult. If all are already granted, the scanner is created at
     * once.
     */
    public void requestAppPermissions(@NonNull final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        int permissionCheck = PackageManager.PERMISSION_GRANTED;
        boolean shouldShowRequestPermissionRationale = false;
        for (String permission : requestedPermissions) {
            permissionCheck = permissionCheck + ContextCompat.checkSelfPermission(this, permission);
            shouldShowRequestPermissionRationale = shouldShowRequestPermissionRationale || ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }
        if ((permissionCheck != PackageManager.PERMISSION_GRANTED)) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
            } else {
                ActivityCompat.requestPermissions(this, requestedPermissions, requestCode);
            }
        } else {
            try {
                checkForFingerPrint = new CheckForFingerPrint(this, this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Answers the base activity's stealth-mode hook with false.
     */
    @Override
    public boolean isStealthModeEnabled() {
        return false;
    }
}
