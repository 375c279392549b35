/*
 * Reports a biometric device error to the backend. onHandleIntent copies the error message, the
 * device type and the device info from the intent extras into fields. hitAPI then posts them with
 * the agent id, the mobile number and the basic parameters to the bio/err/log endpoint.
 */
package spice.mudra.services;

import android.app.IntentService;
import android.content.Intent;
import android.preference.PreferenceManager;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class DeviceSupportService extends IntentService implements VolleyResponse {

    private NetworkRequestClass request;
    public DeviceSupportService() {
        super("DeviceSupportService");
    }

    public DeviceSupportService(String name) {
        super(name);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    String err_msg = "";
    String device_type = "";
    String device_info = "";

    @Override
    public void onHandleIntent(Intent intent) {
        try {
            // A missing extra gives null, and that null is sent as the parameter's value.
            err_msg = intent.getStringExtra("ERROR_MSG");
            device_type = intent.getStringExtra("DEVICE_USED");
            device_info = intent.getStringExtra("DEVICE_INFO");
            request = new NetworkRequestClass(this, this);
            hitAPI();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void hitAPI() {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY,""));
            params.put("mobileNumber", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.MOBILENUMBER_USER,""));
            params.put("errorMsg", err_msg);
            // The error type is fixed to DV for every report from this service.
            params.put("errorType", "DV");
            params.put("deviceUsed", device_type);
            params.put("fingureDeviceCode", device_info);

            new NetworkRequestClass(this, this).makePostRequest(Constants.CORE_URL + "bio/err/log", true, params, "DEVICE_STATUS");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Left empty, so the DEVICE_STATUS reply has no effect on app state.
     */
    @Override
    public void onResult(String result, String responseCode) {

    }
}
