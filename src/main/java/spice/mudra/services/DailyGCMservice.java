/*
 * Registers the device for push messages with the backend. onHandleIntent gathers basic request
 * parameters, the auth token, the agent id, the advertising id, the campaign source and medium,
 * the attached Bluetooth devices and a push token, then posts them only when an agent id is
 * stored. The push token is cached in shared preferences under PARSE_INSTALLATION_ID and fetched
 * from Firebase only when that entry is empty. The service is its own VolleyResponse, so onResult
 * gets the registration reply; on success it records a due time one day ahead and sends a PATCH
 * request with the agent and push ids.
 */
package spice.mudra.services;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;
import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class DailyGCMservice extends IntentService implements VolleyResponse {
    public DailyGCMservice() {
        super("GcmService");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            HashMap<String, String> urlParams = CommonUtility.getBasicUrlParams(this);
            urlParams.put("token", CommonUtility.getAuth());
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            //for installed apps
            try {
                // appsInstalled is the field declared below, so its current value is what gets
                // sent. The inner try means a failure in these two puts is logged without stopping
                // the registration.
                urlParams.put("installedApps", appsInstalled);
                urlParams.put("advertisingId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.ADVERTISING_ID, ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The token is fetched and saved only when none is stored yet. commit() writes
            // synchronously, so the gcmId read just below sees the new value.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.PARSE_INSTALLATION_ID, "")
                    .equals("")) {
                String token = FirebaseInstanceId.getInstance().getToken();
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString(Constants.PARSE_INSTALLATION_ID, token).commit();
            }
            urlParams.put("gcmId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.PARSE_INSTALLATION_ID, ""));
            urlParams.put("utmSource", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.UTM_SOURCE, ""));
            urlParams.put("utmMedium", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.UTM_MEDIUM, ""));
            try {
                urlParams.put("attachedBluetoothDevices", PreferenceManager.getDefaultSharedPreferences(this).getString("CONNECTED_BLUETOOTH_DEVICES", ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // With no stored agent id the request is skipped, so onResult is not called for
                // this run.
                if (!PreferenceManager.getDefaultSharedPreferences(DailyGCMservice.this).getString(Constants.BC_AGENT_ID_KEY, "").equals("")) {
                    NetworkRequestClass request = new NetworkRequestClass(DailyGCMservice.this, DailyGCMservice.this);
                    request.makePostRequest(Constants.GCM_REGISTER_URL, false, urlParams, Constants.GCM_REGISTER_RESPONSE_CODE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    String appsInstalled = "";

    @Override
    public void onResult(String result, String responseCode) {
        try {
            // Only the registration reply is handled here. The PATCH below uses this service as
            // its callback with code BOT_RESPONSE, so its reply fails this check and is ignored.
            if (result != null && responseCode.equalsIgnoreCase(Constants.GCM_REGISTER_RESPONSE_CODE)) {
                try {
                    // The due time is now plus 86,400,000 ms (24 × 60 × 60 × 1000), which is one
                    // day. Clearing the flag at the same moment marks this registration as done.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("daily_gcm_flag_new", false)
                            .putLong("time", System.currentTimeMillis() + (24 * 60 * 60 * 1000)).commit();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("Agent", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
                    params.put("GcmId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.PARSE_INSTALLATION_ID, ""));
                    NetworkRequestClass request = new NetworkRequestClass(this, this);
                    // The target path ends with the login_show preference value followed by .json.
                    // If that preference is empty, the segment before .json is empty.
                    request.makePatchRequest(
                            "https://registry.example/gcmdata/" + PreferenceManager.getDefaultSharedPreferences(this).getString("login_show", "") + ".json",
                            false, params, "BOT_RESPONSE");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
