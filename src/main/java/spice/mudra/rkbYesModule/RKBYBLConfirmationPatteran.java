/*
 * Confirms a money transfer with a drawn lock pattern or a device fingerprint, then posts the
 * transfer and routes the user by the server's answer. onCreate copies the transfer fields from
 * the launching Intent. It builds a fingerprint checker only when the API level, hardware,
 * enrolled prints and permission allow it; otherwise it hides the fingerprint icon. A matching
 * pattern or a fingerprint success shows a blocking animation dialog and sends the transfer
 * request five seconds later. onResult dismisses that dialog and opens a summary, logs out, or
 * shows an error. The forgot-pattern path posts a logout request whose reply also reaches onResult
 * and is told apart by its result code.
 */
package spice.mudra.rkbYesModule;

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

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.CheckForFingerPrint;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.FingerprintHandler;
import spice.mudra.activity.LoginActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.model.PayloadTranssConfirm;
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
 * Extends the pattern-entry screen and receives both network replies through VolleyResponse and
 * fingerprint callbacks through FingerPrintInterface. It rewrites the inherited ivFingerPrint and
 * pinCodeText views whenever fingerprint use is not possible or has ended.
 */
public class RKBYBLConfirmationPatteran extends ConfirmPatternActivity implements VolleyResponse, FingerprintHandler.FingerPrintInterface{

    CustomDialogNetworkRequest request;
    /**
     * Wait dialog shown while the transfer is in flight; confirmAnimate creates it and onResult
     * dismisses it when the transfer reply arrives.
     */
    Dialog dialog_details;
    SharedPreferences pref;
    /**
     * Transfer identifiers are overwritten in onCreate by getStringExtra, which returns null for a
     * missing extra, so the empty defaults do not survive a launch. They are sent unchanged in
     * hitTransacService.
     */
    private String seqId = "";
    private String tranId = "";
    private String beneId = "";
    private String senderId;
    private String amount;
    PayloadTranssConfirm transConfrm;
    String senderMobile;
    /**
     * Stays null when the device lacks support or permission; onResume and onPause check for null
     * before starting or stopping listening.
     */
    private CheckForFingerPrint checkForFingerPrint;
    /**
     * Becomes true on fingerprint success or error code -1; once true, onResume no longer restarts
     * listening and onPause no longer stops it.
     */
    private boolean authenticationSuccess;
    /**
     * Request code used when asking for the fingerprint permission.
     */
    int FINGERPRINT_PERMISSION = 111;
    /**
     * Holds the background animator so onDestroy can cancel it even if the dialog was never
     * dismissed.
     */
    private ValueAnimator planeAnimator;
    /**
     * Builds a non-cancelable dialog at 95% of screen width and 80% of height, e.g. 1080x2340
     * pixels gives 1026x1872. It starts two animations on it. If anything throws, the catch blocks
     * rebuild the same dialog without animations, so the wait screen still appears before the
     * delayed request.
     */
    private void confirmAnimate() {
        try {
            dialog_details = new Dialog(RKBYBLConfirmationPatteran.this, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenHeight = (int) (metrics.heightPixels * 0.80);
            int screenWidth = (int) (metrics.widthPixels * 0.95);
            // Non-cancelable so the back key cannot close the wait screen while the transfer is
            // pending.
            dialog_details.setCancelable(false);
            dialog_details.getWindow().setLayout(screenWidth, screenHeight);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            // requestWindowFeature must run before setContentView adds content, or Android throws.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.dmt_animation);
            ImageView planeImag = (ImageView) dialog_details.findViewById(R.id.planeImg);
            FrameLayout cloudLayout = (FrameLayout) dialog_details.findViewById(R.id.cloudLayout);
            ImageView bg1 = (ImageView)dialog_details.findViewById(R.id.background_one);
            ImageView bg2 = (ImageView)dialog_details.findViewById(R.id.background_two);
            // plane bobs vertically
            Animation anim = new TranslateAnimation(0, 0, 0, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0.1f);
            // Moves the plane from its spot down by 10% of the parent's height and back over 600
            // ms each way. Repeat count -1 is infinite, and REVERSE makes it return instead of
            // jumping.
            anim.setDuration(600);
            anim.setRepeatCount(-1);
            anim.setRepeatMode(Animation.REVERSE);
            anim.setInterpolator(new LinearInterpolator());
            planeImag.setAnimation(anim);
            // two backgrounds scroll side by side for an endless loop
            ValueAnimator animator = ValueAnimator.ofFloat(1.0f, 0.0f);
            planeAnimator = animator;
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration(4000L);
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(final ValueAnimator animation) {
                    // getWidth is 0 before layout, so both backgrounds stay at offset 0 until the
                    // dialog is measured.
                    final float translationX = bg1.getWidth() * (float) animation.getAnimatedValue();
                    bg1.setTranslationX(translationX);
                    bg2.setTranslationX(translationX - bg1.getWidth());
                }
            });
            animator.start();
            // The animator repeats forever, so dismissing the dialog must cancel it or it keeps
            // moving views of a closed window.
            dialog_details.setOnDismissListener(d -> animator.cancel());

            dialog_details.show();
        } catch (final Exception e) {
            Crashlytics.logException(e);
            dialog_details = new Dialog(RKBYBLConfirmationPatteran.this, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenHeight = (int) (metrics.heightPixels * 0.80);
            int screenWidth = (int) (metrics.widthPixels * 0.95);
            dialog_details.setCancelable(false);
            dialog_details.getWindow().setLayout(screenWidth, screenHeight);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.dmt_animation);

            dialog_details.show();
        } catch (OutOfMemoryError e) {
            dialog_details = new Dialog(RKBYBLConfirmationPatteran.this, R.style.AppDialogTheme);
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            int screenHeight = (int) (metrics.heightPixels * 0.80);
            int screenWidth = (int) (metrics.widthPixels * 0.95);
            dialog_details.setCancelable(false);
            dialog_details.getWindow().setLayout(screenWidth, screenHeight);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.dmt_animation);

            dialog_details.show();
        }
    }

    @Override
    public boolean isStealthModeEnabled() {
        return false;
    }



    /**
     * Returns true below API 23, where install-time grants apply, or when the context or array is
     * null. Otherwise it returns false at the first permission not granted, and true for an empty
     * array.
     */
    public boolean hasPermissions(final Context context, final String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (final String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The analytics event sits in its own try so a failure there cannot stop the transfer request.
     * The request merges the base parameters with the token, agent ids read from preferences (sent
     * as "" when absent) and the transfer fields. The reply comes back through onResult tagged
     * with RESULT_CODE_TRANSC_DO.
     */
    public void hitTransacService(){
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- YBL Brightwallet", "Transaction initiated", "YBL Pattern");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try {
            HashMap mParams = CommonUtility.getBasicUrlParamsJson(RKBYBLConfirmationPatteran.this);
            mParams.put("token", CommonUtility.getAuth());
            mParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY,""));
            mParams.put("senderMobile", senderMobile);
            mParams.put("seqId", seqId);
            mParams.put("transId", tranId);
            mParams.put("beneId", beneId);


            mParams.put("yblAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString("ybl_agent_id", ""));
            mParams.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            mParams.put("senderId", senderId);
            mParams.put("amount", amount);

            AEPSNetworkRequestClass requestClass = new AEPSNetworkRequestClass(this, this);
            requestClass.makePostRequestObjetMap(Constants.YBL_RKB_CORE_URL+"MoneyTrans/v1", true, mParams, Constants.RESULT_CODE_TRANSC_DO,"");
        }catch (Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public boolean isPatternCorrect(List<PatternView.Cell> pattern) {
        // Hashes the drawn cells to a SHA-1 string and compares it case-insensitively with the
        // value stored under LOCK_KEY.
        final String patternSha1 = PatternUtils.patternToSha1String(pattern);
        if (patternSha1.equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LOCK_KEY, ""))) {
            try {
                confirmAnimate();
                // The no-argument Handler posts to the calling thread's looper, here the main
                // thread, so the request starts after the animation has run for 5 seconds.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hitTransacService();
                    }
                }, 5000);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            Toast.makeText(this, getResources().getString(R.string.incorrect_pattern), Toast.LENGTH_SHORT).show();
        }
        // Repeats the same comparison, so the returned boolean matches the branch taken above.
        return patternSha1.equalsIgnoreCase(PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LOCK_KEY, ""));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pref must be set here before any path reaches hitTransacService, which reads the agent
        // id from it.
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        try{
            senderMobile = getIntent().getStringExtra("senderMobile");
            tranId = getIntent().getStringExtra("tranId");
            seqId = getIntent().getStringExtra("seqId");
            beneId = getIntent().getStringExtra("beneId");
            senderId = getIntent().getStringExtra("senderId");
            amount = getIntent().getStringExtra("amount");
        }catch (final Exception e){
            Crashlytics.logException(e);
        }
        // Fingerprint use needs API 23 or higher, detected hardware and at least one enrolled
        // print; failing any of these leaves only the pattern prompt.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if(FingerprintManagerCompat.from(this).isHardwareDetected() && FingerprintManagerCompat.from(this).hasEnrolledFingerprints()) {
                if (hasPermissions(this, Manifest.permission.USE_FINGERPRINT)) {
                    try {
                        checkForFingerPrint = new CheckForFingerPrint(this, this);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }else{
                    // Asks for the permission; the answer arrives in onRequestPermissionsResult,
                    // which builds the checker or falls back to the pattern.
                    requestAppPermissions(new String[]{Manifest.permission.USE_FINGERPRINT},
                            R.string.app_name, FINGERPRINT_PERMISSION);

                }
            }else{
                ivFingerPrint.setVisibility(View.GONE);
                pinCodeText.setText("Please your Brightwallet pattern to proceed.");
            }
        }else{
            ivFingerPrint.setVisibility(View.GONE);
            pinCodeText.setText("Please your Brightwallet pattern to proceed.");
        }
    }

    @Override
    public void onFingerPrintError(String message, int code) {
        try{
            if(code == -1){
                authenticationSuccess=true;
                ivFingerPrint.setVisibility(View.GONE);
                pinCodeText.setText("Please use your Brightwallet pattern to proceed.");
            }else if(code ==7 || code == 5){
                ivFingerPrint.setVisibility(View.GONE);
                pinCodeText.setText("Too many failed Fingerprint attempts.\nPlease use your Brightwallet pattern to proceed.");
                pinCodeText.setTextColor(getResources().getColor(R.color.red));
            }else{
                Toast.makeText(this,message,Toast.LENGTH_LONG).show();

            }
        }catch (final Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onFingerPrintSuccess() {
        // The flag is set first so the onPause and onResume that follow neither stop nor restart
        // listening. The method then runs the same animation-and-delayed-request path as a correct
        // pattern.
        authenticationSuccess = true;
        try {
            ivFingerPrint.setImageResource(R.drawable.bbps_tick);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try{
            MudraApplication.setGoogleEvent(getClass().getSimpleName() +"- RBL DMT fingerprint", "RBL DMT fingerprint success", "YBL DMT fingerprint");
        }catch(Exception e){
            Crashlytics.logException(e);
        }

        try {
            confirmAnimate();
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hitTransacService();

                }
            }, 5000);
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        // Cancels the infinite background animator in case the dialog was still open when the
        // activity was destroyed.
        if (planeAnimator != null) {
            planeAnimator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onForgotPassword() {
        try{
            AlertManagerKt.showAlertDialog(this, getResources().getString(R.string.fogot_pattern_title), getResources().getString(R.string.forgot_pattern_text), getResources().getString(R.string.ok), getResources().getString(R.string.cancel), (Function1<Boolean, Unit>) confirmed -> {
                if (confirmed) {
                    HashMap<String, String> mParams = CommonUtility.getBasicUrlParams(RKBYBLConfirmationPatteran.this);
                    mParams.put("token", CommonUtility.getAuth());
                    mParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(RKBYBLConfirmationPatteran.this).getString(Constants.BC_AGENT_ID_KEY, ""));


                    // Inside a lambda, this still means the activity, so the activity receives the
                    // reply as the VolleyResponse.
                    NetworkRequestClass requestClass = new NetworkRequestClass(RKBYBLConfirmationPatteran.this, this);
                    requestClass.makePostRequest(Constants.LOGOUT_URL, true, mParams, Constants.RESULT_CODE_LOGOUT_SERVICE);
                }
                // The Kotlin callback expects Unit back, which Java supplies as null.
                return null;
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        super.onForgotPassword();
    }

    @Override
    public void onPause() {
        // Stops listening only while authentication has not yet succeeded; after success there is
        // nothing to stop.
        super.onPause();
        try{
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(checkForFingerPrint != null){
                    if(!authenticationSuccess) {
                        checkForFingerPrint.stopFingerPrint();
                    }
                }
            }

        }catch(final Exception e){
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onRequestPermissionsResult(final int requestCode, final String[] permissions, final int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        int sum = 0;
        for(final int result : grantResults){
            sum+=result;
        }
        if (grantResults.length > 0 && sum==0) {

            try {
                // The new checker starts listening in the onResume that follows the permission
                // dialog.
                checkForFingerPrint = new CheckForFingerPrint(this, this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }



        } else {
            ivFingerPrint.setVisibility(View.GONE);
            pinCodeText.setText("Please your Brightwallet pattern to proceed.");
        }
    }
    @Override
    public void onResult(String result, String responseCode) {
        if(result!=null) {
            try {
                if (responseCode == Constants.RESULT_CODE_TRANSC_DO) {
                    try {
                        // Dismissed in its own try so a failure here cannot block handling of the
                        // transfer reply.
                        dialog_details.dismiss();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }

                    try {
                        RKBYBLTransactionModel transactionModel=new Gson().fromJson(result, RKBYBLTransactionModel.class);
                        // Status SU or code T94 both open the summary with the parsed model as
                        // extra "data". finish then removes this screen so back cannot return to
                        // the pattern.
                        if (transactionModel.getResponseStatus().equalsIgnoreCase("SU") || transactionModel.getResponseCode().equalsIgnoreCase("T94")) {
                            try {
                                Intent i = new Intent(this, RKBYBLBottomTransactionSummary.class);
                                i.putExtra("data", transactionModel);
                                startActivity(i);
                                overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up);
                                finish();
                            }catch(Exception e){
                                Crashlytics.logException(e);
                            }
                        } else if(transactionModel.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                            try {

                              KotlinCommonUtilityKt.logoutWithClearTask(RKBYBLConfirmationPatteran.this,"","","",false);
                            }catch (final Exception e){
                               Crashlytics.logException(e);
                            }

                        } else {
                            try{
                                // Shows the server's description; closing the alert sends the user
                                // to the dashboard.
                                AlertManagerKt.showAlertDialog(RKBYBLConfirmationPatteran.this, "", transactionModel.getResponseDesc(), () -> {
                                    try {
                                        Intent i = new Intent(RKBYBLConfirmationPatteran.this, DashboardActivity.class);
                                        // NEW_TASK with CLEAR_TASK removes every activity in the
                                        // task, so back cannot return to this confirmation.
                                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                        startActivity(i);
                                        finish();
                                    }catch(Exception e){
                                        Crashlytics.logException(e);
                                    }
                                    return null;
                                });

                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                        }
                    }catch(Exception e){
                        Crashlytics.logException(e);
                    }

                }else if (responseCode== Constants.RESULT_CODE_LOGOUT_SERVICE) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // On success, two stored values are blanked with synchronous commits
                        // before the login screen opens.
                        if (object.getString("responseStatus").equalsIgnoreCase("SU")) {

                            pref.edit().putString("test_test", "").commit();
                            pref.edit().putString(Constants.CSR_ID, "").commit();
                            Intent i = new Intent(this, LoginActivity.class);
                            startActivity(i);
                            finish();
                        }else if(object.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(RKBYBLConfirmationPatteran.this,"","","",false );
                            }catch (final Exception e){
                                Crashlytics.logException(e);
                            }
                        }else {
                            try{
                                // optString returns an empty string for a missing key, so this
                                // alert cannot throw on an absent description.
                                AlertManagerKt.showAlertDialog(this, "", object.optString("responseDesc"));

                            }catch (Exception e){
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
            }catch(Exception ex){
                Crashlytics.logException(ex);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if(checkForFingerPrint != null){
                    if(!authenticationSuccess) {
                        checkForFingerPrint.generateFingerPrint();
                    }
                }
            }
        }catch(final Exception e){
            Crashlytics.logException(e);
        }
    }

    /**
     * If every permission is already granted, it builds the checker at once. Otherwise it asks the
     * system, and the answer arrives in onRequestPermissionsResult.
     */
    public void requestAppPermissions(final String[] requestedPermissions,
                                      final int stringId, final int requestCode) {
        boolean shouldShowRequestPermissionRationale = false;
        boolean permissionsAlreadyGranted = true;
        for (String permission : requestedPermissions) {
            int result = ContextCompat.checkSelfPermission(this, permission);
            // The &= makes a single ungranted permission turn the overall flag false, whatever
            // order the permissions come in.
            permissionsAlreadyGranted &= result == PackageManager.PERMISSION_GRANTED;
            shouldShowRequestPermissionRationale |=
                    ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
        }

        if (!permissionsAlreadyGranted) {
            if (shouldShowRequestPermissionRationale) {
                ActivityCompat.requestPermissions(RKBYBLConfirmationPatteran.this, requestedPermissions, requestCode);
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


}
