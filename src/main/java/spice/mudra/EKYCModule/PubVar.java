/*
 * Holds a shared SharedPreferences reference, null until assigned, and its key name.
 */
package spice.mudra.EKYCModule;

import android.content.SharedPreferences;

public class PubVar {
    public static SharedPreferences sharedPrefernceDeviceMode;
    public static String strSpDeviceKey="DEVICE_MODE";

}
