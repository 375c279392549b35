/*
 * Fetches AEPS settings for the current agent and caches them in shared preferences.
 * onHandleIntent creates the request object, and hitAPI posts the token, agent id and mobile
 * number to apes/info/v2. On an SU status, onResult marks the data as updated and stores the
 * yblConsent value from the payload's details list.
 */
package spice.mudra.services;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class GetAEPSInfo extends IntentService implements VolleyResponse{

    private CustomDialogNetworkRequest request;
    public GetAEPSInfo() {
        super("GetBankList");
    }

    public GetAEPSInfo(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    String type = "";

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // The request must be created before hitAPI runs, because hitAPI sends through this
            // field. With the order reversed, hitAPI would hit a null request and the failure
            // would only be logged.
            request = new CustomDialogNetworkRequest(this, this);
            hitAPI();

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void hitAPI() {
        try {
            HashMap params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("mobileNo", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));

            request.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "apes/info/v2", false, params, "AEPS_INFO", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (result != null && !result.isEmpty()) {
                if (responseCode.equals("AEPS_INFO")) {
                    try {
                        JSONObject object = new JSONObject(result);
                        // getString throws when the status key is absent. That exception is caught
                        // below, and preferences stay unchanged.
                        String rs = object.getString(Constants.RESPONSE_STATUS_OTP_SERVICE);
                        if (rs.equalsIgnoreCase("SU")) {
                            // The update flag is saved before the details are read. It therefore
                            // stays true even if payload or details is missing and the parse below
                            // throws.
                            PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean(Constants.AEPS_UPDATE, true).commit();
                            JSONArray payload = object.getJSONObject("payload").getJSONArray("details");
                            // Each entry is matched by key, ignoring case. If yblConsent appears
                            // twice, the later value is the one left stored, and an entry with no
                            // value stores an empty string.
                            for (int i = 0;i < payload.length();i++) {
                                JSONObject jsonObject = payload.getJSONObject(i);
                                if (jsonObject.optString("key").equalsIgnoreCase("yblConsent")) {
                                    PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.YBL_CONSENT, jsonObject.optString("value")).commit();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
