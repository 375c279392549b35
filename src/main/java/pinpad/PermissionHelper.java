/*
 * Checks and requests coarse location and the Bluetooth connect and scan permissions for the
 * wrapped Activity. Results reach that Activity's permission callback under request code 3 for
 * location, 4 for scan and 5 for connect. A check result of 0 means PERMISSION_GRANTED.
 */
package pinpad;

import android.app.Activity;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionHelper {
    public Activity activity;

    public PermissionHelper(Activity activity) {
        this.activity = activity;
    }

    public boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this.activity, "android.permission.ACCESS_COARSE_LOCATION") == 0;
    }

    public boolean hasBluetoothConnectPermission() {
        int scanPermission = 0;
        // Below API level S these Bluetooth permissions are not runtime permissions. The check is
        // skipped there, and the default 0 makes the method report true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            scanPermission = ContextCompat.checkSelfPermission(this.activity, "android.permission.BLUETOOTH_CONNECT");
        }

        return scanPermission == 0;
    }

    public boolean hasBluetoothScanPermission() {
        int scanPermission = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            scanPermission = ContextCompat.checkSelfPermission(this.activity, "android.permission.BLUETOOTH_SCAN");
        }

        return scanPermission == 0;
    }

    public void requestLocationPermission() {
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 3);
        ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.ACCESS_COARSE_LOCATION"}, 3);
    }

    public void requestBluetoothConnectPermission() {
        // Below S no request is sent, which matches the checks above that already report granted
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.BLUETOOTH_CONNECT"}, 5);
        }

    }

    public void requestBluetoothScanPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            ActivityCompat.requestPermissions(this.activity, new String[]{"android.permission.BLUETOOTH_SCAN"}, 4);
        }

    }
}
