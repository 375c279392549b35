package unnamed;

import android.util.Log;

/**
 * The serial (UART) reader link's log.
 */
public final class UartLog {

    private static final String TAG = "VPosUart";

    private UartLog() {
    }

    public static void logDebug(String message) {
        Log.d(TAG, message);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }
}
