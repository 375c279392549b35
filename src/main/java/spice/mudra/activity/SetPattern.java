/*
 * Lets the user draw a transaction pattern, hashes it, stores it locally and sends it to the
 * server, then routes to the next onboarding or dashboard screen once the server confirms. The
 * base pattern activity calls onSetPattern when a pattern is drawn. That call saves the hash under
 * LOCK_KEY and posts it through hitSetPatternService. The reply arrives in onResult, which picks
 * the next screen from the face-login preferences and from the intent extras copied into fields in
 * onCreate. The shared "shouldAskPattern" preference stays true from onCreate until a reply with
 * status "SU" sets it to false.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

import spice.mudra.firstLoginAob.AOBCurrentstatusActivity;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.library.PatternUtils;
import spice.mudra.utils.library.PatternView;
import spice.mudra.utils.library.SetPatternActivity;

/**
 * Receives network replies through VolleyResponse, so onResult must tell its own request apart
 * from others by result code.
 */
public class SetPattern extends SetPatternActivity implements VolleyResponse {

    /**
     * SHA-1 string of the last drawn pattern, as produced by PatternUtils.
     */
    String patternToSend;
    /**
     * Assigned in onCreate; hitSetPatternService and onResult read and write it, so they rely on
     * onCreate having run first.
     */
    SharedPreferences pref;
    NetworkRequestClass request;
    /**
     * Login model taken from the "data_list" extra, or null if the extra is absent or unreadable;
     * forwarded to whichever screen comes next.
     */
    LoginResponseModel response;
    private Bundle mBundle;
    /**
     * These intent values default to "" rather than null, so the equalsIgnoreCase calls in
     * onResult can't throw when an extra was not supplied.
     */
    String text1 = "";
    String text2 = "";
    String videoid = "";
    String videokey = "";
    String introFlag = "";
    String newuserstatus = "";
    /**
     * Starts true, is set false in onStop and true again in onResume; onResult checks it before
     * starting the logout flow.
     */
    private boolean isInResumeStateActivity = true;
    /**
     * The back key is swallowed, so this screen can't be dismissed with it while the pattern is
     * being set.
     */
    @Override
    public void onBackPressed() {
        // Do not allow user to go back
    }

    /**
     * Opens the onboarding status screen with the login model (if any) and the
     * "DashBoard"/"NAVIGATE" extras, then finishes this activity.
     */
    private void gotoStatus() {
        Intent intent = new Intent(SetPattern.this, AOBCurrentstatusActivity.class);
        if (response != null)
            intent.putExtra("data_list", response);

        intent.putExtra("DashBoard", true);
        intent.putExtra("NAVIGATE", "LOGIN");
        try {
            // CLEAR_TOP with SINGLE_TOP makes an existing instance of the target in the task
            // receive this intent, and the activities above it are removed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

        }catch (Exception exception){
            Crashlytics.logException(exception);
        }
        startActivity(intent);
        finish();
    }

    /**
     * Service call hit
     *
     * @param patternToSend
     */
    public void hitSetPatternService(String patternToSend) {
        // Builds the common URL parameters, then adds the auth token, the agent id stored in
        // preferences and the pattern hash. The POST reply is delivered to onResult tagged with
        // RESULT_CODE_SET_PATERN_SERVICE. If pref is still null, the exception is caught and
        // logged and no request goes out.
        try {
            request = new NetworkRequestClass(this, this);
            HashMap<String, String> urlParams = CommonUtility.getBasicUrlParams(this);
            urlParams.put("token", CommonUtility.getAuth());
            urlParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            urlParams.put("pattern", patternToSend);
            request.makePostRequest(Constants.PATTERN_URL, true, urlParams, Constants.RESULT_CODE_SET_PATERN_SERVICE);
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Shows the prompt to set a transaction pattern as soon as the screen opens;
            // dismissing it runs an empty callback.
            AlertManagerKt.showAlertDialog(SetPattern.this, "", getString(R.string.set_transaction_pattern), new Function0<Unit>() {
                @Override
                public Unit invoke() {

                    return null;
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            // Marks the pattern as still required; only a successful server reply in onResult
            // clears it.
            pref.edit().putBoolean("shouldAskPattern", true).apply();
            Bundle mBundle = getIntent().getExtras();
            // The local variable shadows the field, so it is copied to the field for the
            // extra-reading blocks below and stays null when the intent has no extras.
            this.mBundle = mBundle;
            if (mBundle != null) {
                try {
                    response = mBundle.getParcelable("data_list");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Without a login model, "key_intent" is set to "init" for whichever screen reads it
            // next.
            if (response == null) {
                // if loginResponse is null then set possibilty of next step
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putString("key_intent", "init").apply();
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }


        try {
            // Each extra gets its own try block and null check, so one missing or bad value leaves
            // only its own field at "" and does not stop the rest from being read.
            if (mBundle != null && mBundle.getString("text1") != null) {
                text1 = mBundle.getString("text1");
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        try {
            if (mBundle != null && mBundle.getString("introFlag") != null) {
                introFlag = mBundle.getString("introFlag");
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        try {
            if (mBundle != null && mBundle.getString("newuserstatus") != null) {
                newuserstatus = mBundle.getString("newuserstatus");
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }


        try {
            if (mBundle != null && mBundle.getString("text2") != null) {
                text2 = mBundle.getString("text2");
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        try {
            if (mBundle != null && mBundle.getString("videoid") != null) {
                videoid = mBundle.getString("videoid");
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        try {
            if (mBundle != null && mBundle.getString("videokey") != null) {
                videokey = mBundle.getString("videokey");

                try {
                    // The video key is also kept in default preferences under this fixed key, but
                    // only when the extra is present.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("3445df45fvideo_service2ssed45edd34", videokey).apply();
                } catch (Exception exception) {
                    Crashlytics.logException(exception);
                }
            }
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    /**
     * handle API response
     *
     * @param resultData
     * @param resultCode
     */
    @Override
    public void onResult(String resultData, String resultCode) {
        JSONObject jsonObject;
        // Handles only replies to the set-pattern request; RESPONSE_ERROR is handled by the last
        // branch, and other codes are ignored.
        if (resultCode.equalsIgnoreCase(Constants.RESULT_CODE_SET_PATERN_SERVICE)) {
            try {
                jsonObject = new JSONObject(resultData);
                String status = jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE);
                // Status "SU" (any case) is success; any other value goes to the error branch
                // further down.
                if (status.equalsIgnoreCase("SU")) {
                    pref.edit().putBoolean("shouldAskPattern", false).apply();

                        // Face login is treated as enabled only when this feature flag is "T"; the
                        // default "F" sends the flow to the plain pattern-confirmation branch.
                        if (pref.getString(Constants.KEY_FEATURE_FACE, "F").equalsIgnoreCase("T")) {
                            // With the face feature on, the user must already have a face
                            // registered ("face_set" = "T") to skip face enrolment.
                            if (pref.getString("face_set", "F").equalsIgnoreCase("T")) {

                                AlertManagerKt.showAlertDialog(SetPattern.this, "", getString(R.string.pattern_password), new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {

                                        // Routing order after the dialog: newuserstatus "STATUS"
                                        // (any case) goes to the status screen first. Otherwise
                                        // introFlag "Y" opens the intro, and anything else opens
                                        // the dashboard. For example, newuserstatus "" and
                                        // introFlag "y" lead to QuadaLinIntro.
                                        if(newuserstatus.equalsIgnoreCase("STATUS"))
                                        {
                                            gotoStatus();
                                        }
                                        else {
                                            if (introFlag != null && introFlag.equalsIgnoreCase("Y")) {
                                                // The intro screen gets the login model plus the
                                                // text and video extras received by this activity,
                                                // so it can show the same content.
                                                Intent intent = new Intent(SetPattern.this, QuadaLinIntro.class);
                                                if (response != null)
                                                    intent.putExtra("data_list", response);

                                                intent.putExtra("DashBoard", true);
                                                intent.putExtra("NAVIGATE", "LOGIN");
                                                if (text1 != null)
                                                    intent.putExtra("text1", text1);
                                                if (text2 != null)
                                                    intent.putExtra("text2", text2);
                                                if (videoid != null)
                                                    intent.putExtra("videoid", videoid);
                                                if (videokey != null)
                                                    intent.putExtra("videokey", videokey);

                                                try {
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                            Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                                } catch (Exception exception) {
                                                    Crashlytics.logException(exception);
                                                }
                                                startActivity(intent);
                                                finish();
                                            } else {
                                                // commit() writes "key_intent" synchronously, so the
                                                // value is saved before the dashboard is started.
                                                Intent intent = new Intent(SetPattern.this, DashboardActivity.class);
                                                if (response != null) intent.putExtra("data_list", response);
                                                else {
                                                    // if loginResponse is null then set possibilty of next step
                                                    PreferenceManager.getDefaultSharedPreferences(SetPattern.this).edit()
                                                            .putString("key_intent", "init").commit();
                                                }
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                startActivity(intent);
                                                finish();
                                            }
                                        }
                                        return null;
                                    }
                                });


                            } else {

                                // Face feature on but no face registered yet: after the dialog,
                                // the user is sent to face enrolment instead of the dashboard.
                                AlertManagerKt.showAlertDialog(SetPattern.this, "", getString(R.string.set_face_password), new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {

                                        Intent intent = new Intent(SetPattern.this, FaceRecognitionAddPhotoActivity.class);
                                        if (response != null)
                                            intent.putExtra("data_list", response);
                                        else {
                                            // if loginResponse is null then set possibilty of next step
                                            PreferenceManager.getDefaultSharedPreferences(SetPattern.this).edit()
                                                    .putString("key_intent", "init").commit();
                                        }

                                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                        startActivity(intent);
                                       finish();
                                        return null;
                                    }
                                });
                            }
                        } else {

                            // Face feature off: same dialog and routing as the registered-face
                            // branch above.
                            AlertManagerKt.showAlertDialog(SetPattern.this, "", getString(R.string.pattern_password), new Function0<Unit>() {
                                @Override
                                public Unit invoke() {

                                    if(newuserstatus.equalsIgnoreCase("STATUS"))
                                    {
                                        gotoStatus();
                                    }
                                    else {
                                        if (introFlag != null && introFlag.equalsIgnoreCase("Y")) {
                                            Intent intent = new Intent(SetPattern.this, QuadaLinIntro.class);
                                            if (response != null)
                                                intent.putExtra("data_list", response);

                                            intent.putExtra("DashBoard", true);
                                            intent.putExtra("NAVIGATE", "LOGIN");
                                            if (text1 != null)
                                                intent.putExtra("text1", text1);
                                            if (text2 != null)
                                                intent.putExtra("text2", text2);
                                            if (videoid != null)
                                                intent.putExtra("videoid", videoid);
                                            if (videokey != null)
                                                intent.putExtra("videokey", videokey);

                                            try {
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                        Intent.FLAG_ACTIVITY_SINGLE_TOP);

                                            } catch (Exception exception) {
                                                Crashlytics.logException(exception);
                                            }
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            Intent intent = new Intent(SetPattern.this, DashboardActivity.class);
                                            if (response != null) intent.putExtra("data_list", response);
                                            else {
                                                // if loginResponse is null then set possibilty of next step
                                                PreferenceManager.getDefaultSharedPreferences(SetPattern.this).edit()
                                                        .putString("key_intent", "init").commit();
                                            }
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                                                    Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                    return null;
                                }
                            });
                        }
                } else {

                    try {
                        // On failure, the response code decides between forcing a logout and
                        // showing the server's message.
                        String responsecode = jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE);
                        if (responsecode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                // The logout flow starts only while the activity is not finishing
                                // and has not been stopped; otherwise the logout code is dropped.
                                if (!isFinishing() && isInResumeStateActivity) {
                                    KotlinCommonUtilityKt.logoutWithClearTask(SetPattern.this,"", "", getResources().getString(R.string.ok),false);
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // Any other failure shows the server's "responseDesc" text, or an
                            // empty message if that field is missing.
                            AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
                        }
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }

                    try {
                        // A failed save keeps the pattern required.
                        pref.edit().putBoolean("shouldAskPattern", true).apply();
                    } catch (Exception exception) {
                        Crashlytics.logException(exception);
                    }
                }
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        } else if (resultCode.equals(Constants.RESPONSE_ERROR)) {
            try {
                // A transport or server error also keeps the pattern required and shows a generic
                // toast.
                pref.edit().putBoolean("shouldAskPattern", true).apply();
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.server_error), Toast.LENGTH_LONG).show();
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isInResumeStateActivity = true;
    }

    @Override
    public void onSetPattern(List<PatternView.Cell> pattern) {
        super.onSetPattern(pattern);
        // Hit set Pattern API. And save in preference
        try {
            // Stays true until the server confirms, so an interrupted save leaves the pattern
            // still required.
            pref.edit().putBoolean("shouldAskPattern", true).apply();
            patternToSend = PatternUtils.patternToSha1String(pattern);
            // The hash is stored locally under LOCK_KEY before the server replies, and the value
            // is not rolled back if the save fails.
            pref.edit().putString(Constants.LOCK_KEY, patternToSend).apply();
            hitSetPatternService(patternToSend);
        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Lets onResult tell that the screen is no longer visible and skip the logout flow.
        isInResumeStateActivity = false;
    }
}
