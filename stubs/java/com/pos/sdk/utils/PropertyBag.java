// Stand-in for com.pos.sdk.utils.PropertyBag, the POS terminal SDK's parameter set (absent from
// com.pos.sdk): named values, passed to and from the terminal service flattened as
// "key=value;key=value".
package com.pos.sdk.utils;

import java.util.LinkedHashMap;
import java.util.Map;

public class PropertyBag {
    private final Map<String, String> values = new LinkedHashMap<>();

    public PropertyBag() {}

    public void set(String key, Object value) {
        values.put(key, String.valueOf(value));
    }

    public int getInt(String key) {
        try {
            return Integer.parseInt(values.get(key));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(values.get(key));
    }

    public String flatten() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            if (text.length() > 0) {
                text.append(';');
            }
            text.append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }

    public void unflatten(String text) {
        values.clear();
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split(";")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                values.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }
}
