/*
 * Resolves typed config values by walking the registered config sources in ascending priority
 * order and returning the first non-null value, converted to the requested type. If no value is
 * found or any step throws, the caller's default is returned instead. Sources are registered by
 * init, which adds the user source, and by the event handled in handleEventData whose ordinal is
 * 14. The same handler also clears session-scoped and expired user configs on another event and
 * then saves the updated bookkeeping to shared preferences. One static instance holds the shared
 * source map, so init must run before the session-clearing event and before any HC lookup made
 * through HSLConfig.
 */
package io.evdezo.actions.configs;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;

import io.evdezo.actions.HSLConfigDataType;
import io.evdezo.actions.HSLConfigSource;
import io.evdezo.core.logger.HSLLogger;
import io.evdezo.core.module.EventsConstants;
import io.evdezo.core.module.IMessageBroker;
import io.evdezo.core.sdkmodels.HSLModuleInitializationData;
import io.evdezo.core.utils.HSLUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.NavigableSet;
import java.util.TreeMap;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

public class EvdezoConfigsInternal {

    /**
     * Keyed by each source's priority. TreeMap keeps the keys ascending, so findValue consults
     * lower numbers first. Registering a second source with the same priority replaces the first
     * one.
     */
    public TreeMap<Integer, HSLConfigSource> sourcesByPriority = new TreeMap<Integer, HSLConfigSource>();
    /**
     * Set only by init. handleEventData and HSLConfig's HC branch dereference it, so both need
     * init to have run first.
     */
    public UserEvdezoConfigsSource userSource;

    /**
     * Created eagerly when the class loads, so every caller of getInstance shares the same
     * sources.
     */
    public static EvdezoConfigsInternal instance = new EvdezoConfigsInternal();

    public static EvdezoConfigsInternal getInstance() {
        return instance;
    }

    /**
     * Returns the first non-null value that is not a source list, or null. A source that returns
     * an HSLValidConfigSources list restricts the sources that follow it. For example, if priority
     * 1 returns [A], a priority 2 source with code B is skipped, while one with code A is
     * consulted.
     */
    public final Object findValue(String configId, HSLConfigDataType expectedDataType) {

        try {
            // we use HSLValidConfigSources just as an array list
            HSLValidConfigSources validSourceCodes = new HSLValidConfigSources();

            // Iterates a snapshot of the priority keys in ascending order.
            final ArrayList sourcesByPriorityAsArrayList = new ArrayList<>(sourcesByPriority.keySet());
            int size = sourcesByPriorityAsArrayList.size();
            for(int i = 0; i < size; i++){
	            Integer priority = (Integer) sourcesByPriorityAsArrayList.get(i);
                HSLConfigSource source = sourcesByPriority.get(priority);
                // Only consult sources allowed by validSourceCodes (any source while it is empty)
                if (validSourceCodes.isEmpty() || validSourceCodes.contains(source.getConfigSourceCode())) {
                    // extract config object from source
                    String newConfigId = ConfigsHandler.getConfigIdFromName(configId);
                    // A name with no mapped id is used as the id itself.
                    if (!HSLUtils.isSet(newConfigId)) {
                        newConfigId = configId;
                    }

                    if (source != null) {
                        Object value = source.getConfig(newConfigId, expectedDataType);
                        // null means the source has no value for this config
                        if (value != null) {
                            // a list of source codes restricts which of the remaining sources are consulted
                            if (value instanceof HSLValidConfigSources) {
                                // Lists from several sources are merged, so each list widens the
                                // set of codes already allowed.
                                validSourceCodes.addAll((HSLValidConfigSources) value);
                            } else {
                                return value;
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure, including one thrown by a source, is logged and reported as not found,
            // so the typed getters return their defaults.
            HSLLogger.printStackTrace(e);
        }

        return null;
    }

    /**
     * Parses the string form of the value, so any text other than "true" in any letter case gives
     * false rather than the default. For example, "yes" gives false.
     */
    public boolean getBoolean(String configName, boolean defaultValue) {

        try {
            Object value = findValue(configName, HSLConfigDataType.bool);
            if (value != null) {
                return Boolean.parseBoolean(String.valueOf(value));
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    public int getColor(String configName, int defaultValue) {
        try {
            Object value = findValue(configName, HSLConfigDataType.color);
            if (value != null) {
                // A string that parseRGBAColor rejects with an exception falls through to the
                // default.
                return EvdezoConfigsUtils.parseRGBAColor(String.valueOf(value));
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    /**
     * For example, "3" gives 3.0. A non-numeric value throws NumberFormatException, which is
     * caught, and the default is returned.
     */
    public double getDouble(String configName, double defaultValue) {
        try {
            Object value = findValue(configName, HSLConfigDataType.num);
            if (value != null) {
                return Double.valueOf(String.valueOf(value));
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    /**
     * Integer.valueOf accepts only whole decimal numbers, so "3.0" or "2.5" throws and gives the
     * default rather than a truncated value.
     */
    public int getInteger(String configName, int defaultValue) {
        try {
            Object value = findValue(configName, HSLConfigDataType.num);
            if (value != null) {
                return Integer.valueOf(String.valueOf(value));
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    /**
     * Parses the string form of the value. Text that is not a JSON object throws, and the default
     * is returned.
     */
    public JSONObject getJSON(String configName, JSONObject defaultValue) {
        try {
            Object value = findValue(configName, HSLConfigDataType.json);
            if (value != null) {
                return new JSONObject(String.valueOf(value));
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    /**
     * Text that is not a JSON array throws, and the default is returned.
     */
    public JSONArray getJSONArray(String configName, JSONArray defaultValue) {
        try {
            Object value = findValue(configName, HSLConfigDataType.json);
            if (value != null) {
                return new JSONArray(String.valueOf(value));
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    /**
     * Behaves exactly like getJSON.
     */
    public JSONObject getJSONObject(String configName, JSONObject defaultValue) {
        try {
            Object value = findValue(configName, HSLConfigDataType.json);
            if (value != null) {
                return new JSONObject(String.valueOf(value));
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    /**
     * Each element is taken with optString, so non-string elements become text. For example,
     * [1,"a"] gives ["1","a"].
     */
    public ArrayList<String> getList(String configName, ArrayList<String> defaultValue) {
        try {
            Object value = findValue(configName, HSLConfigDataType.list);
            if (value != null) {
                JSONArray array = new JSONArray(String.valueOf(value));
                ArrayList<String> result = new ArrayList<String>();

                int length = array.length();
                for (int i = 0; i < length; i++) {
                    result.add(array.optString(i));
                }
                return result;
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    public Spanned getRichText(String configName, Spanned defaultValue) {
        try {
            Object value = findValue(configName, HSLConfigDataType.rich_text);
            if (value != null) {
                // Interprets the value as HTML markup.
                return Html.fromHtml(String.valueOf(value));
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    public String getString(String configName, String defaultValue) {

        try {
            Object value = findValue(configName, HSLConfigDataType.str);
            if (value != null) {
                return String.valueOf(value);
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
        return defaultValue;
    }

    /**
     * Returns true when the event is one of the two handled here. An eventName that is not an
     * EventsConstants name makes valueOf throw IllegalArgumentException.
     */
    public boolean handleEventData(String eventName, Object data) {
        int ordinal = EventsConstants.valueOf(eventName).ordinal();

        if (ordinal == 14) {
            // register a config source by its priority
            if (data instanceof HSLConfigSource) {
                HSLConfigSource source = (HSLConfigSource) data;
                sourcesByPriority.put(source.getPriority(), source);
            }
            // Reports the event as handled even when data is not a config source.
            return true;
        }

        if (ordinal == 54) {
            // Assumes init has already assigned userSource.
            UserEvdezoConfigsSource source = userSource;

            // drop all session scoped configs
            ArrayList sessionKeys = new ArrayList<>(source.sessionKeys);
            int sessionCount = sessionKeys.size();
            for (int i = 0; i < sessionCount; i++) {
                source.removeKey((String) sessionKeys.get(i));
            }
            // Replaced with an empty set after each listed key has been removed from the source.
            source.sessionKeys = new TreeSet<>();

            // drop configs whose ttl has passed
            long currentTimeMillis = System.currentTimeMillis();
            // Selects every ttl entry that sorts at or before the current time in milliseconds,
            // inclusive.
            NavigableSet expiredTtls = source.ttls.headSet(Long.toString(currentTimeMillis), true);
            // Copied because expiredTtls is a live view of ttls, and these same entries are
            // removed from ttls below.
            ArrayList expiredList = new ArrayList<>(expiredTtls);
            int expiredCount = expiredList.size();
            for (int i = 0; i < expiredCount; i++) {
                String ttl = (String) expiredList.get(i);
                LinkedList keys = source.ttlToKeys.get(ttl);
                // A ttl with no key list is treated as having no keys.
                int keyCount = keys == null ? 0 : keys.size();
                for (int j = 0; j < keyCount; j++) {
                    source.removeKey((String) keys.get(j));
                }
                // Drops the mapping once its keys are removed, so the serialized map keeps only
                // unexpired ttls.
                source.ttlToKeys.remove(ttl);
            }
            source.ttls.removeAll(expiredList);

            // persist the updated state
            String sessionJson = EvdezoConfigsUtils.serializeSet(source.sessionKeys);
            String ttlJson = EvdezoConfigsUtils.serializeSet(source.ttls);
            String ttlToKeysJson = EvdezoConfigsUtils.serializeMap(source.ttlToKeys);
            // Writes all three bookkeeping values in one editor. apply commits them
            // asynchronously.
            source.sharedPreferences.edit().putString("e8acbd4424704c9686a3hansel_app_session", sessionJson)
                    .putString("e8acbd4424704c9686a3hansel_ttl", ttlJson)
                    .putString("e8acbd4424704c9686a3hansel_ttl_to_key", ttlToKeysJson).apply();
            return true;
        }

        // Any other event is left for other handlers.
        return false;
    }

    /**
     * Adds the user source before publishing this instance, so whatever receives the store already
     * finds that source registered.
     */
    public void init(HSLModuleInitializationData data, IMessageBroker broker) {
        // create user source
        Context context = data.app.getApplicationContext();

        userSource = new UserEvdezoConfigsSource(context, data.sdkIdentifiers.getAppVersion());
        sourcesByPriority.put(userSource.getPriority(), userSource);

        // broadcast store init message
        broker.publishEvent(EventsConstants.EVDEZO_DATA_STORE_EVENT_INIT_MESSAGE.name(), this);
    }
}
