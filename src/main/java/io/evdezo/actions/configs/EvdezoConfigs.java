package io.evdezo.actions.configs;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Public entry points; each getter returns its default when the config is missing or cannot be
 * converted.
 */
public class EvdezoConfigs {

    /**
     * Get the value of config if found else return default value.
     *
     * @param key name of the config to be searched
     * @param defaultValue value to be returned if key is not found
     *
     * @return value of config if found else return defaultValue
     */
    public static boolean getBoolean(String key, boolean defaultValue) {
        // The value is read as text, so anything other than "true" in any case gives false, not
        // the default.
        return EvdezoConfigsInternal.getInstance().getBoolean(key, defaultValue);
    }

    /**
     * Get the value of config if found else return default value.
     *
     * @param key name of the config to be searched
     * @param defaultValue value to be returned if key is not found
     *
     * @return value of config if found else return defaultValue
     */
    public static double getDouble(String key, double defaultValue) {
        // Returns the default if the text is not a parsable number.
        return EvdezoConfigsInternal.getInstance().getDouble(key, defaultValue);
    }

    /**
     * Get the value of config if found else return default value.
     *
     * @param key name of the config to be searched
     * @param defaultValue value to be returned if key is not found
     *
     * @return value of config if found else return defaultValue
     */
    public static int getInteger(String key, int defaultValue) {
        // A fractional value such as "2.5" fails to parse and returns the default, not 2.
        return EvdezoConfigsInternal.getInstance().getInteger(key, defaultValue);
    }

    /**
     * Get the value of config if found else return default value.
     *
     * @param key name of the config to be searched
     * @param defaultValue value to be returned if key is not found
     *
     * @return value of config if found else return defaultValue
     */
    public static JSONArray getJSONArray(String key, JSONArray defaultValue) {
        // The stored value must be JSON array text; otherwise the default is returned.
        return EvdezoConfigsInternal.getInstance().getJSONArray(key, defaultValue);
    }

    /**
     * Get the value of config if found else return default value.
     *
     * @param key name of the config to be searched
     * @param defaultValue value to be returned if key is not found
     *
     * @return value of config if found else return defaultValue
     */
    public static JSONObject getJSONObject(String key, JSONObject defaultValue) {
        return EvdezoConfigsInternal.getInstance().getJSONObject(key, defaultValue);
    }

    /**
     * Get the value of config if found else return default value.
     *
     * @param key name of the config to be searched
     * @param defaultValue value to be returned if key is not found
     *
     * @return value of config if found else return defaultValue
     */
    public static String getString(String key, String defaultValue) {
        // Any non-null value is converted with String.valueOf, whatever its stored type.
        return EvdezoConfigsInternal.getInstance().getString(key, defaultValue);
    }

}
