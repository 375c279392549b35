package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import in.calnoria.R;
import in.calnoria.databinding.NewNumberVerificationBinding;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.model.PayloadLogin;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.workmanager.ServiceWorkManagerKt;

/**
 * The login OTP step. LoginActivity opens it once the password is accepted and the server has
 * sent an OTP to the agent's mobile number, passing the login id ("username"), the salted
 * password hash ("password"), the OTP session ("authId"), the password reply ("json_result") and
 * the time of the login request ("timemills"). The agent types the OTP; it is validated with the
 * server (agentotpValidate/v1), and on success the session token and agent id are stored and the
 * agent goes on to set a pattern (first login) or to the dashboard, as after a login that skips
 * the OTP. The OTP can be sent again once the timer has run out.
 */
public class NumberVerificationActivity extends AppCompatActivity implements VolleyResponse, View.OnClickListener {

    private static final long RESEND_AFTER_MILLIS = 30 * 1000;

    private NewNumberVerificationBinding binding;
    private SharedPreferences pref;
    private AEPSNetworkRequestClass apiRequestServerHit;
    private CountDownTimer resendTimer;
    private String userName = "";
    private String passwordHash = "";
    private String authId = "";
    private String mobileNumber = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            KotlinCommonUtilityKt.secureScreenFromScreenshot(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        binding = DataBindingUtil.setContentView(this, R.layout.new_number_verification);
        binding.setLifecycleOwner(this);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        apiRequestServerHit = new AEPSNetworkRequestClass(this, this);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            userName = extras.getString("username", "");
            passwordHash = extras.getString("password", "");
            authId = extras.getString("authId", "");
            mobileNumber = mobileFromPasswordReply(extras.getString("json_result", ""));
        }

        try {
            binding.mobileTxt.setText(maskedMobile(mobileNumber));
            binding.otpText.setText(getString(R.string.enter_otp_text));
            binding.nextFrame.setOnClickListener(this);
            binding.resendTxt.setOnClickListener(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        startResendTimer();
    }

    /**
     * The number the OTP went to, as the password reply names it ("payload" then "netcoreList"
     * then "mobileNo"); empty when the reply does not say.
     */
    private static String mobileFromPasswordReply(String jsonResult) {
        try {
            JSONObject payload = new JSONObject(jsonResult).optJSONObject("payload");
            JSONObject netcore = payload == null ? null : payload.optJSONObject("netcoreList");
            return netcore == null ? "" : netcore.optString("mobileNo", "");
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Shows only the last four digits, e.g. "XXXXXX3210".
     */
    static String maskedMobile(String mobile) {
        if (mobile == null || mobile.length() <= 4) {
            return mobile == null ? "" : mobile;
        }
        StringBuilder masked = new StringBuilder();
        for (int i = 0; i < mobile.length() - 4; i++) {
            masked.append('X');
        }
        return masked.append(mobile.substring(mobile.length() - 4)).toString();
    }

    private void startResendTimer() {
        try {
            if (resendTimer != null) {
                resendTimer.cancel();
            }
            binding.resendLayout.setVisibility(View.GONE);
            binding.timerText.setVisibility(View.VISIBLE);
            resendTimer = new CountDownTimer(RESEND_AFTER_MILLIS, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    binding.timerText.setText(String.format(Locale.ENGLISH, "00:%02d", millisUntilFinished / 1000));
                }

                @Override
                public void onFinish() {
                    binding.timerText.setVisibility(View.GONE);
                    binding.resendLayout.setVisibility(View.VISIBLE);
                }
            }.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.next_frame) {
            validateOtp();
        } else if (v.getId() == R.id.resend_txt) {
            resendOtp();
        }
    }

    /**
     * Sends the typed OTP with the login id, the password hash and the OTP session. An empty OTP
     * is not sent.
     */
    public void validateOtp() {
        String otp = binding.otpEditText.getText().toString().trim();
        if (otp.length() == 0) {
            Toast.makeText(this, getString(R.string.please_enter_OTP), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CheckInternetConnection.haveNetworkConnection(this)) {
            AlertManagerKt.showAlertDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_message));
            return;
        }
        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("loginId", userName);
            jsonParams.put("reqType", "alogin");
            jsonParams.put("otpType", "SMS");
            jsonParams.put("requestType", "SEND");
            jsonParams.put("requestFrom", "APP");
            jsonParams.put("requestModule", "ALL");
            jsonParams.put("authId", authId);
            jsonParams.put("otpId", "");
            jsonParams.put("otp", otp);
            jsonParams.put("mHash", passwordHash);
            jsonParams.put("gcmId", pref.getString(Constants.PARSE_INSTALLATION_ID, ""));
            apiRequestServerHit.makePostRequestObjetMap(Constants.CORE_URL_LOGIN + "agentotpValidate/v1", true, jsonParams, Constants.RESULT_CODE_LOGIN_SERVICE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Asks the server for a new OTP in the same OTP session, with the same password hash.
     */
    private void resendOtp() {
        try {
            HashMap<String, Object> jsonParams = CommonUtility.getBasicUrlParamsJson(this);
            jsonParams.put("loginId", userName);
            jsonParams.put("reqType", "alogin");
            jsonParams.put("otpType", "SMS");
            jsonParams.put("requestType", "RESEND");
            jsonParams.put("requestFrom", "APP");
            jsonParams.put("requestModule", "ALL");
            jsonParams.put("authId", authId);
            jsonParams.put("otpId", "");
            jsonParams.put("mHash", passwordHash);
            jsonParams.put("gcmId", pref.getString(Constants.PARSE_INSTALLATION_ID, ""));
            apiRequestServerHit.makePostRequestObjetMap(Constants.CORE_URL_LOGIN + "agentPassword/v1", true, jsonParams, Constants.RESULT_PASSWORD_VERIFY_SERVICE, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            if (responseCode.equalsIgnoreCase(Constants.RESULT_CODE_LOGIN_SERVICE)) {
                LoginResponseModel responseModel = new Gson().fromJson(result, LoginResponseModel.class);
                if (responseModel != null && "SU".equalsIgnoreCase(responseModel.getResponseStatus()) && responseModel.getPayloadLogin() != null) {
                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("OTP validate success", "Processed", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    loggedIn(responseModel);
                } else if (responseModel != null && Constants.LOGOUT_RESPONSE_CODE.equalsIgnoreCase(responseModel.getResponseCode())) {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                } else {
                    String message = responseModel == null ? getString(R.string.something_wrong) : responseModel.getResponseDesc();
                    AlertManagerKt.showAlertDialog(this, getString(R.string.login_error), message);
                }
            } else if (responseCode.equalsIgnoreCase(Constants.RESULT_PASSWORD_VERIFY_SERVICE)) {
                JSONObject jsonObject = new JSONObject(result);
                if ("SU".equalsIgnoreCase(jsonObject.optString(Constants.RESPONSE_STATUS_OTP_SERVICE))) {
                    startResendTimer();
                } else {
                    AlertManagerKt.showAlertDialog(this, getString(R.string.login_error), jsonObject.optString("responseDesc"));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Stores the session as a login that skips the OTP does, then opens the pattern screen when
     * the agent has no pattern yet and the dashboard otherwise (the welcome video first when the
     * server asks for it, the face check when the device uses face lock and has no face set).
     */
    private void loggedIn(LoginResponseModel responseModel) {
        PayloadLogin login = responseModel.getPayloadLogin();
        CommonUtility.setAuth(login.getToken());
        pref.edit().putString(Constants.BC_AGENT_ID_KEY, login.getBcAgentId())
                .putString("data_show", login.getForDisplay())
                .putString("login_show", userName)
                .putString("personname", login.getAgentName())
                .putString("lang_selected", "N")
                .apply();
        try {
            ServiceWorkManagerKt.startServiceWorkManager("", SpiceAllServices.getDAILY_GCM_SERVICE());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            KotlinCommonUtilityKt.checkSubscriptionInfo(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // welcomeVideo is "flag|text1|text2|videoId|key", or "flag|text1|videoId|key".
        String[] video = (login.getWelcomeVideo() == null ? "" : login.getWelcomeVideo()).split("\\|");
        String introFlag = video.length > 0 ? video[0] : "";
        String text1 = video.length > 1 ? video[1] : "";
        String text2 = video.length == 5 ? video[2] : "";
        String videoId = video.length == 5 ? video[3] : video.length > 2 ? video[2] : "";
        String videoKey = video.length == 5 ? video[4] : video.length > 3 ? video[3] : "";

        Intent intent;
        if ("Y".equalsIgnoreCase(login.getIsPatternSet())) {
            pref.edit().putString(Constants.LOCK_KEY, login.getPattern())
                    .putString(Constants.SHOW_ADD_AGENT, login.getServiceName()).apply();
            if (pref.getString(Constants.KEY_FEATURE_FACE, "F").equalsIgnoreCase("T") && pref.getString("face_set", "F").equalsIgnoreCase("F")) {
                intent = new Intent(this, FaceRecognitionAddPhotoActivity.class);
            } else {
                intent = new Intent(this, "Y".equalsIgnoreCase(introFlag) ? QuadaLinIntro.class : DashboardActivity.class);
                intent.putExtra("DashBoard", true);
                intent.putExtra("NAVIGATE", "LOGIN");
            }
        } else {
            intent = new Intent(this, SetPattern.class);
            intent.putExtra("introFlag", introFlag);
        }
        intent.putExtra("data_list", responseModel);
        intent.putExtra("text1", text1);
        intent.putExtra("text2", text2);
        intent.putExtra("videoid", videoId);
        intent.putExtra("videokey", videoKey);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (resendTimer != null) {
            resendTimer.cancel();
        }
    }
}
