/*
 * Fetches the agent's account settings from the server and forwards the bank and PAN details to
 * the account verification screen. onCreate wires the toolbar, then initailizeUI builds the
 * network helper and calls getSettings, which posts the base parameters plus the auth token and
 * the stored bcAgentId. Replies reach onResult and are told apart by their tag: a successful
 * settings reply opens AccountVerificationActivity and closes this activity, while a failure
 * either logs the user out or shows the server's message. onResume fetches again only when the
 * update_setting preference has been set.
 */
package spice.mudra.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.EKYCModule.Common;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * onResult handles network replies and tells them apart by the tag string passed with each
 * request.
 */
public class SetAccountDetail extends AppCompatActivity implements VolleyResponse {
    private Toolbar mToolbar;
    String panStatus;
    ImageView backArrowImage;
    TextView toolbarTitleText;
    View view;
    /**
     * Starts true, is set to false after each settings reply is handled, and goes back to true in
     * onResume before a refetch.
     */
    boolean hitAutocash = true;
    SharedPreferences pref;
    TextView scnaInstruction;
    private Context mContext;
    LinearLayout wallet_click_view;
    CustomDialogNetworkRequest request;
    TextView upiAddressInstruction;
    /**
     * Filled from the settings payload in onResult; only the bank name, IFSC, PAN, account number
     * and firm name are forwarded to the verification screen.
     */
    String PANnum, banName, bankIfsc, accNum, panDesc, firmName, state, city, address1, address2, pincode, email;


    private void initailizeUI() {
        try {
            // getSettings builds its own helper again, so each fetch uses a fresh instance.
            request = new CustomDialogNetworkRequest(this, mContext);
            getSettings();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Resets splash state, stores key_intent as init and starts the dashboard in a new task,
     * clearing the existing one.
     */
    private void startDrawerActivity() {
        try {
            MudraApplication.splashInitRes = "";
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // commit() writes synchronously, so the value is stored before the dashboard is
            // started.
            pref.edit().putString("key_intent", "init").commit();
            Intent intent = new Intent(mContext, DashboardActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Posts to FETCH_SETTINGS_URL tagged with RESULT_CODE_FETCH_SETTINGS, which is how onResult
     * recognises the reply.
     */
    public void getSettings() {
        try {
            request = new CustomDialogNetworkRequest(this, mContext);
            HashMap<String, String> params = new HashMap<>();
            HashMap<String, Object> jsonParam = CommonUtility.getBasicUrlParamsJson(mContext);
            jsonParam.put("token", spice.mudra.utils.CommonUtility.getAuth());
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(mContext);
            // bcAgentId falls back to an empty string when not stored and is sent either way.
            String bank_code = preferences.getString("bcAgentId", "");
            jsonParam.put("bcAgentId", bank_code);
            request.makePostRequestObjetMap(Constants.FETCH_SETTINGS_URL, true, jsonParam, Constants.RESULT_CODE_FETCH_SETTINGS, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setaccountdetail);
        try {
            setSupportActionBar(mToolbar);
            mToolbar = findViewById(R.id.toolbar);
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getResources().getString(R.string.settings));
            backArrowImage = view.findViewById(R.id.back_arrow);
            wallet_click_view = view.findViewById(R.id.wallet_click_view);
            wallet_click_view.setVisibility(View.GONE);
            // mContext is assigned only here, after the first view lookups; initailizeUI below
            // relies on it.
            mContext = this;
            mToolbar = findViewById(R.id.toolbar);
            pref = PreferenceManager.getDefaultSharedPreferences(mContext);

            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });


        } catch (Exception e) {
        }

        // Called outside the try, so the settings fetch is attempted even if toolbar setup throws.
        initailizeUI();

    }


    @Override
    public void onResult(String response, String tag_json_obj) {
        // A null response is ignored with no dialog; any parse or field error below is caught and
        // logged.
        if (response != null) {
            try {
                if (tag_json_obj.equalsIgnoreCase(Constants.RESULT_CODE_FETCH_SETTINGS)) {
                    JSONObject obj = new JSONObject(response);

                    String responseStatus = obj.optString("responseStatus");
                    String responseDesc = obj.optString("responseDesc");
                    String responseCode = obj.optString("responseCode");

                    // Only status SU counts as success, compared without regard to case.
                    if (responseStatus.equalsIgnoreCase("SU")) {

                        // If payload is absent, optJSONObject yields null and the next call
                        // throws; the outer catch logs it and no screen opens.
                        JSONObject objPayload = obj.optJSONObject("payload");
                        String autocash = objPayload.optString("autoCash");

                        panStatus = objPayload.optString("panStatus");
                        banName = objPayload.optString("bankName");
                        firmName = objPayload.optString("firmName");
                        bankIfsc = objPayload.optString("bankIfsc");
                        accNum = objPayload.optString("accNo");
                        panDesc = objPayload.optString("panDesc");
                        PANnum = objPayload.optString("pan");
                        city = objPayload.optString("city");
                        state = objPayload.optString("state");
                        address1 = objPayload.optString("cAddrLine1");
                        address2 = objPayload.optString("cAddrLine2");
                        email = objPayload.optString("cEmail");
                        pincode = objPayload.optString("pinCode");

                        Intent intent = new Intent(mContext, AccountVerificationActivity.class);
                        intent.putExtra("bankName", banName);
                        intent.putExtra("bankIfsc", bankIfsc);
                        intent.putExtra("pan_num", PANnum);
                        intent.putExtra("acc_num", accNum);
                        intent.putExtra("firm_name", firmName);
                        // key and from are fixed values sent alongside the payload fields.
                        intent.putExtra("key", "S");
                        intent.putExtra("from", "settings");
                        startActivity(intent);
                        // finish() takes this screen off the back stack, so leaving the
                        // verification screen does not return here.
                        finish();


                    } else {
                        // The logout response code logs the user out and clears the task; any
                        // other failure shows the server's responseDesc.
                        if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        } else
                            AlertManagerKt.showAlertDialog(this, "", responseDesc);
                    }

                    try {
                        // Reached after both success and failure of the settings reply.
                        hitAutocash = false;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                } else if (tag_json_obj.equalsIgnoreCase(Common.RESPONSE_AUTOCASH)) {
                    // An empty autocash reply shows the generic error; a non-SU status follows the
                    // same logout-or-alert path as the settings reply, and an SU status needs no
                    // action here.
                    if (!response.equalsIgnoreCase("")) {
                        JSONObject object = new JSONObject(response);
                        String responseStatus = object.optString("responseStatus");

                        if (!responseStatus.equalsIgnoreCase("SU")) {


                            String responseCode = object.optString("responseCode");
                            if (responseCode.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {

                                try {
                                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else
                                AlertManagerKt.showAlertDialog(this, "", object.optString("responseDesc"));
                        }

                    } else showDialogError(mContext, getString(R.string.something_wrong));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }


        }

    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            // update_setting works as a one-shot flag: it is cleared before the refetch, so
            // setting it once causes a single reload.
            boolean isBackPress = pref.getBoolean("update_setting", false);
            if (isBackPress) {
                hitAutocash = true;
                pref.edit().putBoolean("update_setting", false).commit();
                getSettings();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows the message in an alert with an empty title, printing the stack trace rather than
     * logging if that fails.
     */
    public void showDialogError(Context context, String message) {
        try {
            AlertManagerKt.showAlertDialog(this, "", message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
