package spice.mudra.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.crashlytics.android.Crashlytics;

/**
 * Tells whether the device has a connected network (Wi-Fi, mobile or any other) before a request
 * is made or an error is explained.
 */
public class CheckInternetConnection {

    /**
     * True when the active network is connected. A null context, a missing service or any
     * failure counts as no connection.
     */
    public static boolean haveNetworkConnection(Context context) {
        try {
            if (context == null) {
                return false;
            }
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return false;
            }
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception e) {
            Crashlytics.logException(e);
            return false;
        }
    }
}
