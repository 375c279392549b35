/*
 * Reads single config values from Android SharedPreferences. A null or empty file name selects the
 * default preferences file; any other name selects that private named file. Each typed reader
 * returns null for a missing key, and get dispatches to one of them by the data type's ordinal.
 */
package io.evdezo.actions.configs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import io.evdezo.actions.HSLConfigDataType;
import io.evdezo.core.base.utils.HSLInternalUtils;
import io.evdezo.core.logger.HSLLogger;

public class SharedPreferencesConfigs {

    /**
     * Ordinal 0 reads a boolean, 1 a double, and 2 and 3 a string. A null dataType or any other
     * ordinal returns defaultValue. A missing key makes the reader return null, which replaces
     * defaultValue. An exception, such as a stored value of another type, is logged and leaves the
     * result as defaultValue.
     */
    public static Object get(Context context, String prefsName, String key, Object defaultValue, HSLConfigDataType dataType)
    {
        Object value = defaultValue;
        try {
            if(dataType!=null) {
                switch (dataType.ordinal()) {
                    case 0:
                        value = getBoolean(context, prefsName, key);
                        break;

                    case 1:
                        value = getDouble(context, prefsName, key);
                        break;

                    case 2:
                        value = getString(context, prefsName, key);
                        break;

                    case 3:
                        value = getString(context, prefsName, key);
                        break;
                }
            }
        }
        catch (Exception e){

            HSLLogger.printStackTrace(e);
        }

        return value;
    }

    /**
     * These two-argument overloads always read the default preferences file.
     */
    public static Boolean getBoolean(Context context, String key) {
        return getBoolean(context, null, key);
    }
    public static Double getDouble(Context context, String key){
        return getDouble(context, null, key);
    }
    public static String getString(Context context, String key){
        return getString(context, null, key);
    }

    public static Boolean getBoolean(Context context, String prefsName, String key){
        SharedPreferences prefs = null;

        if (HSLInternalUtils.isEmpty(prefsName)) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        if(prefs.contains(key)) {
            // The false fallback is never used, because the key is checked first.
            return prefs.getBoolean(key, false);
        }
        return null;
    }

    public static Double getDouble(Context context, String prefsName, String key){
        SharedPreferences prefs = null;

        if (HSLInternalUtils.isEmpty(prefsName)) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        if(prefs.contains(key)) {
            // The value is stored as a float and widened to double, so 0.1f comes back as
            // 0.10000000149011612.
            return Double.valueOf(prefs.getFloat(key, 0));
        }
        return null;
    }

    public static String getString(Context context, String prefsName, String key)
    {
        SharedPreferences prefs = null;

        if (HSLInternalUtils.isEmpty(prefsName)) {
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        } else {
            prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        }

        if(prefs.contains(key)) {
            // A key stored with a non-string type makes getString throw ClassCastException, which
            // get catches.
            return prefs.getString(key, null);
        }
        return null;
    }


}
