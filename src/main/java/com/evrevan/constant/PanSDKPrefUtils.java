package com.evrevan.constant;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * String values the SDK keeps between screens (the session token under "RLSDKTokenpan"), in the
 * app's default shared preferences.
 */
public class PanSDKPrefUtils {

    public static void saveToPrefs(Context context, String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    public static String getFromPrefs(Context context, String key, String defaultValue) {
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
        } catch (Exception e) {
            e.printStackTrace();
            return defaultValue;
        }
    }

    public static void removeFromPrefs(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove(key).apply();
    }
}
