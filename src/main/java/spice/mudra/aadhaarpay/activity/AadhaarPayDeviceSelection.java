package spice.mudra.aadhaarpay.activity;

import android.content.Intent;
import android.preference.PreferenceManager;

import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;

/**
 * Device selection before Aadhaar Pay: the AEPS device picker, whose choice opens Aadhaar Pay
 * (with the same DEVICE_TYPE and selected_item extras) instead of AEPS, and is kept as the
 * Aadhaar Pay device.
 */
public class AadhaarPayDeviceSelection extends AEPSDeviceSelectActivity {

    @Override
    public void startActivity(Intent intent) {
        if (intent.getComponent() != null && NewAepsActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent.setClass(this, AadhaarPayBaseActivity.class);
            String device = intent.getStringExtra("DEVICE_TYPE");
            if (device != null && !device.isEmpty()) {
                PreferenceManager.getDefaultSharedPreferences(this).edit().putString("aadhaar_biometric_device", device).apply();
            }
        }
        super.startActivity(intent);
    }
}
