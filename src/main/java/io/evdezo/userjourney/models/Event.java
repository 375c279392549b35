/*
 * Carries one tracked event by name and vendor, with an optional id, user, timestamp and
 * properties, and can describe its property types as JSON. Each constructor fills a different
 * subset of fields and leaves the rest null or zero. Only the first sets properties, and only the
 * second sets propertiesMap.
 */
package io.evdezo.userjourney.models;

import io.evdezo.core.json.CoreJSONArray;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class Event {
    public String eventId;
    public String eventName;
    public CoreJSONObject properties;
    public HashMap<String, Object> propertiesMap;
    public long ts;
    public String userId;
    public String vendor;

    public Event(String eventName, String vendor, long ts, String eventId, String userId, CoreJSONObject properties) {
        this.eventName = eventName;
        this.vendor = vendor;
        this.ts = ts;
        this.eventId = eventId;
        this.userId = userId;
        this.properties = properties;
    }

    public Event(String eventName, String vendor, HashMap<String, Object> propertiesMap) {
        this.eventName = eventName;
        this.vendor = vendor;
        this.propertiesMap = propertiesMap;
    }

    public Event(String eventId, String eventName, String vendor) {
        this.eventName = eventName;
        this.vendor = vendor;
        this.eventId = eventId;
    }

    /**
     * Joins name and vendor with no separator, so click and web give clickweb.
     * GoalEvent.getEventHash builds the same string, so an event and a goal event can be matched
     * on it.
     */
    public static String getEventHash(String eventName, String vendor) {
        return eventName + vendor;
    }

    public String getEventId() {
        return this.eventId;
    }

    public String getEventName() {
        return this.eventName;
    }

    public CoreJSONObject getProperties() {
        return this.properties;
    }

    public HashMap<String, Object> getPropertiesMap() {
        return this.propertiesMap;
    }

    /**
     * Returns one {id, type} object per map key, in HashMap iteration order. A null map gives an
     * empty array.
     */
    public CoreJSONArray getPropertyType() {
        CoreJSONArray typeArray = new CoreJSONArray();
        if (this.propertiesMap == null)
            return typeArray;
        Set<String> set = this.propertiesMap.keySet();
        ArrayList<String> arrayList = new ArrayList<>(set);
        int i = arrayList.size();
        for (int j = 0; j < i; j++) {
            String key = arrayList.get(j);
            try {

                CoreJSONObject typeObject = new CoreJSONObject();
                typeObject.put("id", key);
                Object value = this.propertiesMap.get(key);
                // Boolean maps to boolean, and Integer, Double, Long and Float map to number.
                // Anything else, including null or Short, becomes string. For age 30, vip true and
                // city Oslo the types are number, boolean and string.
                if (value instanceof Boolean) {
                    typeObject.put("type", "boolean");
                } else if (value instanceof Integer || value instanceof Double || value instanceof Long || value instanceof Float) {
                    typeObject.put("type", "number");
                } else {
                    typeObject.put("type", "string");
                }
                typeArray.put(typeObject);

            } catch (Exception e) {
                HSLLogger.printStackTrace(e);
            }
        }
        return typeArray;
    }

    public long getTs() {
        return this.ts;
    }

    public String getUserId() {
        return this.userId;
    }

    public String getVendor() {
        return this.vendor;
    }

    public String getEventHash() {
        return getEventHash(this.eventName, this.vendor);
    }
}
