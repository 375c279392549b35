package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * Registers a new digital gold customer: GetStaredGoldFragment opens it when the number it checked
 * ("MOBILE_NUMBER") has no gold account. The customer's name and number go to the gold server;
 * on success the customer token is kept, as after a login, and GoldBuySellActivity opens.
 */
public class CutomerDigiGoldRegistration extends AppCompatActivity implements VolleyResponse {

    private static final String GOLD_REGISTER_API = "GOLD_REGISTER_API";

    private EditText mobileNo, custName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mobileNo = new EditText(this);
        mobileNo.setHint(R.string.mobile_number);
        mobileNo.setText(getIntent().getStringExtra("MOBILE_NUMBER"));
        mobileNo.setKeyListener(null);
        custName = new EditText(this);
        custName.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PERSON_NAME);
        Button submit = new Button(this);
        submit.setText(R.string.submit);
        submit.setOnClickListener(v -> {
            if (custName.getText().toString().trim().isEmpty()) {
                Toast.makeText(this, getString(R.string.please_enter_name), Toast.LENGTH_SHORT).show();
            } else {
                registerCustomer();
            }
        });
        layout.addView(mobileNo);
        layout.addView(custName);
        layout.addView(submit);
        setContentView(layout);
    }

    private void registerCustomer() {
        try {
            HashMap<String, Object> map = CommonUtility.getBasicUrlForGold(this,
                    PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            map.put("uniqueId", String.valueOf((long) (Math.random() * 1000000 + 3333300000L)));
            map.put("clientId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            map.put("merchantId", PreferenceManager.getDefaultSharedPreferences(this).getString("client_id", ""));
            map.put("timestamp", String.valueOf(System.currentTimeMillis()));
            map.put("custMobNo", mobileNo.getText().toString());
            map.put("custName", custName.getText().toString().trim());
            new CustomDialogNetworkRequest(this, this).makePostRequestObjetMap(Constants.DIGI_GOLD_URL + "custregistration/web/v1", true, map, GOLD_REGISTER_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (GOLD_REGISTER_API.equalsIgnoreCase(responseCode) && result != null) {
                JSONObject jsonObjectdata = new JSONObject(result);
                if (jsonObjectdata.optString("isLogout").equalsIgnoreCase("1")) {
                    KotlinCommonUtilityKt.logoutWithClearTask(this);
                } else if (jsonObjectdata.optString("responseStatus").equalsIgnoreCase("SU")) {
                    JSONObject payload = jsonObjectdata.optJSONObject("payload");
                    if (payload != null) {
                        spice.mudra.utils.CommonUtility.setAuthGold(payload.optString("custToken"));
                    }
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString("cust_mobile", mobileNo.getText().toString()).commit();
                    startActivity(new Intent(this, GoldBuySellActivity.class));
                    finish();
                } else {
                    AlertManagerKt.showAlertDialog(this, "", jsonObjectdata.optString("responseDesc"));
                }
            } else {
                AlertManagerKt.showAlertDialog(this, "", getString(R.string.something_wrong));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
