/*
 * Converts a map of event properties into the JSON object that El stores under "d". Strings and
 * nulls are stored as strings. Double, Integer, Long and Float are stored as doubles, and Boolean
 * as a boolean. Any other value is stored as its toString text. The vendor event id is then added
 * under _hsl_vendor. Failed puts are logged, not thrown, so fromMap always returns a builder.
 */
package io.evdezo.ujmtracker.models;

import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

/**
 * This class converts the event properties from the map values to CoreJsonObject.
 */
public class EvdezoPropertiesBuilder {

    public CoreJSONObject properties = new CoreJSONObject();

    /**
     * Converts the properties from the map to a builder and adds the vendor event id.
     */
    public static EvdezoPropertiesBuilder fromMap(
            HashMap<String, Object> props,
            String vendorEventId
    ) {

        final EvdezoPropertiesBuilder propertiesBuilder = new EvdezoPropertiesBuilder();

        // A null map is treated as empty, leaving only _hsl_vendor in the result.
        HashMap<String, Object> dataMap = props;

        if (dataMap == null) {
            dataMap = new HashMap<>();
        }

        Set<String> keys = dataMap.keySet();
        ArrayList<String> arrayList = new ArrayList<String>(keys);
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            String key = arrayList.get(i);
            Object value = dataMap.get(key);
            if (value == null || value instanceof String) {
                // A null value is put as a null string, so how it is stored is left to
                // CoreJSONObject.
                propertiesBuilder.put(key, value == null ? null : value.toString());
            } else if (value instanceof Double || value instanceof Integer || value instanceof Long || value instanceof Float) {
                // Numbers widen through their text, so Integer 7 becomes 7.0 and Long
                // 9007199254740993 becomes 9007199254740992.0.
                double doubleVal = Double.valueOf(value.toString());
                try {
                    propertiesBuilder.properties.put(key, doubleVal);
                } catch (CoreJSONException e) {
                    HSLLogger.printStackTrace(e);
                }
            } else if (value instanceof Boolean) {
                boolean booleann = Boolean.valueOf(value.toString());
                try {
                    propertiesBuilder.properties.put(key, booleann);
                } catch (CoreJSONException e) {
                    HSLLogger.printStackTrace(e);
                }
            } else {
                // Types outside the checks above become text, so a Short 5 is stored as "5".
                propertiesBuilder.put(key, value.toString());
            }
        }

        // Added last, so a map key named _hsl_vendor is replaced by the vendor event id.
        propertiesBuilder
                .put("_hsl_vendor", vendorEventId);

        return propertiesBuilder;
    }

    /**
     * Logs a failed put instead of throwing and returns this, so calls can be chained.
     */
    public final EvdezoPropertiesBuilder put(String key, String value) {
        try {
            properties.put(key, value);
        } catch (CoreJSONException e) {
            HSLLogger.printStackTrace(e);
        }
        return this;
    }

    /**
     * JSON object of the key value pairs.
     */
    public CoreJSONObject build() {
        // Returns the live object, not a copy, so later puts on the builder show up in it.
        return properties;
    }
}
