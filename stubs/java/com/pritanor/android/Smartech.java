// Stand-in for com.pritanor.android.Smartech, the entry class of the push and analytics SDK absent
// from com.pritanor. Analytics is a service this build does not rebuild: events, the logged-in
// identity and profile updates are written to the local log instead of being sent.
package com.pritanor.android;

import android.app.Application;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class Smartech {
    private static final String TAG = "Smartech";
    private static final Smartech INSTANCE = new Smartech();
    private boolean initialised;
    private String identity;

    private Smartech() {
    }

    public static Smartech getInstance(WeakReference<?> context) {
        return INSTANCE;
    }

    public void initializeSdk(Application application) {
        initialised = true;
    }

    public void trackAppInstallUpdateBySmartech() {
        if (initialised) {
            Log.d(TAG, "install/update tracked");
        }
    }

    public void trackEvent(String eventName, HashMap<String, ?> payload) {
        Log.d(TAG, "event " + eventName + " " + payload);
    }

    public void login(String identity) {
        this.identity = identity;
        Log.d(TAG, "login " + identity);
    }

    public void updateUserProfile(HashMap<String, ?> profile) {
        Log.d(TAG, "profile " + identity + " " + profile);
    }
}
