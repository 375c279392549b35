/*
 * Provides static key-value string storage in two private SharedPreferences files, one for prompt
 * frequency values and one for user timestamps. Keys are supplied by callers, and getters return
 * an empty string for unknown keys. removeShowPromptFreq prunes every prompt entry whose key is
 * not in the given set.
 */
package io.evdezo.segments;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IPASPHandler {
    public static void putShowPromptFreq(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("promptFreqMapSharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        // apply persists asynchronously, so an immediate read through another SharedPreferences
        // instance is not guaranteed to see the value.
        editor.putString(key, value);
        editor.apply();
    }

    public static String getShowPromptFreq(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("promptFreqMapSharedPref", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void putShowUserTimeStamps(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("userFreqMapSharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getShowUserTimeStamps(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("userFreqMapSharedPref", Context.MODE_PRIVATE);
        return preferences.getString(key, "");
    }

    public static void removeShowPromptFreq(Context context, Set<String> allPrompt) {
        SharedPreferences preferences = context.getSharedPreferences("promptFreqMapSharedPref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        Map<String, ?> prefsMap = preferences.getAll();
        Set<String> prefsMapKeys = prefsMap.keySet();
        // Keys are read from a snapshot and removals are queued on one editor, so nothing is
        // written until the single apply at the end.
        List<String> prefsMapKeysList = new ArrayList<>(prefsMapKeys);

        int size = prefsMapKeysList.size();
        for (int i = 0; i < size; i++) {
            String key = prefsMapKeysList.get(i);
            // Passing an empty set removes every prompt entry.
            if (!allPrompt.contains(key)) {
                editor.remove(key);
            }
        }
        editor.apply();
    }
}
