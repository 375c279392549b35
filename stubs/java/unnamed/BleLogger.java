// Stand-in for unnamed.BleLogger, FastBle's log (BLE library, not served).
package unnamed;

import android.util.Log;

public final class BleLogger {
    private BleLogger() {}

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
