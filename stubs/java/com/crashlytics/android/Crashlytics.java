// Stand-in for Fabric Crashlytics (com.crashlytics.sdk.android:crashlytics), which lived only on
// Fabric's own repository and is on no registry here. Crash reporting is a service this build does
// not rebuild: an exception handed to it is written to the local log instead of being sent.
package com.crashlytics.android;

import android.util.Log;

public final class Crashlytics {
    private static final String TAG = "Crashlytics";

    private Crashlytics() {
    }

    public static void logException(Throwable throwable) {
        Log.w(TAG, "logException", throwable);
    }
}
