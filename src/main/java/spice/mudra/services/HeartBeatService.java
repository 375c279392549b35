/*
 * Sends a user tracking event to the backend. onHandleIntent reads TRACK_ACTION from the intent,
 * and hitHeartBeatAPI posts it to user/track/action with the agent id, mobile number, campaign
 * source and medium, installed apps and attached Bluetooth devices. The response code chosen there
 * decides what onResult does. Only a heartbeat reply with status SU pushes the stored heartbeat
 * time one day ahead.
 */
package spice.mudra.services;

import android.app.IntentService;
import android.content.Intent;
import android.location.LocationListener;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

import org.json.JSONObject;

import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class HeartBeatService extends IntentService implements VolleyResponse {


    private LocationListener locationListener;
    private NetworkRequestClass request;
    private final String id = "-1";

    public HeartBeatService() {
        super("HearBeatService");
    }

    String appsInstalled = "";
    String userTrackAction = "";

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // A missing extra leaves userTrackAction null. It is still sent, and the request goes
            // out under INTIALIZE.
            userTrackAction = intent.getStringExtra("TRACK_ACTION");
            request = new NetworkRequestClass(this, this);
            hitHeartBeatAPI();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void hitHeartBeatAPI() {
        try {
            HashMap<String, String> urlParams = CommonUtility.getBasicUrlParams(this);
            urlParams.put("token", CommonUtility.getAuth());
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            urlParams.put("mobileNumber", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER, ""));
            urlParams.put("userTrackAction", userTrackAction);
            urlParams.put("utmSource", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.UTM_SOURCE, ""));
            urlParams.put("utmMedium", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.UTM_MEDIUM, ""));
            urlParams.put("installedApps", appsInstalled);
            try {
                urlParams.put("attachedBluetoothDevices", PreferenceManager.getDefaultSharedPreferences(this).getString("CONNECTED_BLUETOOTH_DEVICES", ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                // The action is compared ignoring case, so Heartbeat or HEARTBEAT also match.
                // Every other action, including null, is tagged INTIALIZE, and onResult does
                // nothing for that code.
                if (userTrackAction != null && userTrackAction.equalsIgnoreCase("heartbeat")) {
                    new NetworkRequestClass(this, this).makePostRequest(Constants.CORE_URL + "user/track/action", false, urlParams, Constants.HEART_BEAT);
                } else {
                    new NetworkRequestClass(this, this).makePostRequest(Constants.CORE_URL + "user/track/action", false, urlParams, Constants.INTIALIZE);
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (responseCode.equalsIgnoreCase(Constants.HEART_BEAT)) {
            try {
                // A null or non-JSON result throws here and is only logged, which leaves
                // heartbeat_time unchanged.
                JSONObject object = new JSONObject(result);
                String rs = object.getString(Constants.RESPONSE_STATUS_OTP_SERVICE);
                if(rs.equalsIgnoreCase("SU")) {
                    // heartbeat_time holds the next due moment, which is now plus 86,400,000 ms,
                    // not the time of this heartbeat.
                    PreferenceManager.getDefaultSharedPreferences(this).edit().putLong("heartbeat_time", System.currentTimeMillis() + (24 * 60 * 60 * 1000)).commit();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
