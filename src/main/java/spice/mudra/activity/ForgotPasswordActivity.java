package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * First step of a password reset from the login side: the agent gives the login id, the server
 * sends an OTP to the registered mobile number (agentForgotPwd/v1, request type PWD_FRGT), and
 * ChangePasswordActivity takes the OTP and the new password. LoginActivity opens it from "forgot
 * password" and, with the server's message as "changepass", when the server demands a new
 * password at login (response code 51).
 */
public class ForgotPasswordActivity extends AppCompatActivity implements VolleyResponse {

    private SharedPreferences pref;
    private EditText loginIdText;
    private String loginId = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = PreferenceManager.getDefaultSharedPreferences(this);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        int padding = (int) (24 * getResources().getDisplayMetrics().density);
        root.setPadding(padding, padding, padding, padding);

        String message = getIntent().getStringExtra("changepass");
        if (!TextUtils.isEmpty(message)) {
            TextView messageView = new TextView(this);
            messageView.setText(message);
            messageView.setPadding(0, 0, 0, padding / 2);
            root.addView(messageView);
        }

        loginIdText = new EditText(this);
        loginIdText.setId(R.id.usertext);
        loginIdText.setHint(R.string.enter_user_id);
        loginIdText.setInputType(InputType.TYPE_CLASS_TEXT);
        loginIdText.setText(pref.getString("login_show", ""));
        root.addView(loginIdText);

        Button getOtp = new Button(this);
        getOtp.setText(R.string.get_otp);
        getOtp.setOnClickListener(v -> requestOtp());
        root.addView(getOtp);
        setContentView(root);
    }

    private void requestOtp() {
        loginId = loginIdText.getText().toString().trim();
        if (loginId.length() == 0) {
            Toast.makeText(this, getString(R.string.enter_user_id), Toast.LENGTH_SHORT).show();
            return;
        }
        if (!CheckInternetConnection.haveNetworkConnection(this)) {
            AlertManagerKt.showAlertDialog(this, getString(R.string.no_internet_title), getString(R.string.no_internet_message));
            return;
        }
        try {
            HashMap<String, Object> map = CommonUtility.getBasicUrlParamsJson(this);
            map.put("loginId", loginId);
            map.put("mobileNo", pref.getString(Constants.MOBILENUMBER_OTP_SERVICE, ""));
            map.put("requestType", "PWD_FRGT");
            map.put("requestMedium", "APP");
            map.put("reqMode", "APP");
            map.put("requestedBy", loginId);
            map.put("reqType", "SEND");
            map.put("otpType", "SMS");
            map.put("ot", "");
            new AEPSNetworkRequestClass(this, this).makePostRequestObjetMap(Constants.FORGOT_CORE_URL + "agentForgotPwd/v1", true, map, Constants.RESULT_CODE_FORGOT_PASSWORD, "");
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
        if (!Constants.RESULT_CODE_FORGOT_PASSWORD.equalsIgnoreCase(responseCode)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optString("responseStatus").equalsIgnoreCase("SU")) {
                try {
                    MudraApplication.setEventView(new PubsubReqestModel("Otp initiated", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                Intent changePassword = new Intent(this, ChangePasswordActivity.class);
                changePassword.putExtra("json_result", result);
                changePassword.putExtra("timemills", System.currentTimeMillis());
                changePassword.putExtra("agentId", loginId);
                changePassword.putExtra("readOTP", true);
                changePassword.putExtra("redirect", "Login");
                startActivity(changePassword);
                finish();
            } else {
                AlertManagerKt.showAlertDialog(this, "", jsonObject.optString("responseDesc"));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
