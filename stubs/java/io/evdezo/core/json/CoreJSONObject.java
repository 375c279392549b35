// Part of the stand-in for the nudge and event-tracker SDK (io.evdezo), whose JSON classes are
// absent from the tree: org.json types whose checked JSONException is turned into the unchecked
// CoreJSONException the SDK code catches, and whose nested objects and arrays come back as Core types.
package io.evdezo.core.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public class CoreJSONObject extends JSONObject {

    public CoreJSONObject() {
        super();
    }

    public CoreJSONObject(String json) {
        super(parse(json));
    }

    CoreJSONObject(JSONObject source) {
        super(copy(source));
    }

    private static Map<String, Object> parse(String json) {
        try {
            return copy(new JSONObject(json));
        } catch (JSONException e) {
            throw new CoreJSONException(e.getMessage());
        }
    }

    private static Map<String, Object> copy(JSONObject source) {
        Map<String, Object> map = new LinkedHashMap<>();
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, source.opt(key));
        }
        return map;
    }

    static Object toCore(Object value) {
        if (value instanceof JSONObject && !(value instanceof CoreJSONObject)) {
            return new CoreJSONObject((JSONObject) value);
        }
        if (value instanceof JSONArray && !(value instanceof CoreJSONArray)) {
            return new CoreJSONArray((JSONArray) value);
        }
        return value;
    }

    @Override
    public CoreJSONObject put(String name, Object value) {
        try {
            super.put(name, value);
            return this;
        } catch (JSONException e) {
            throw new CoreJSONException(e.getMessage());
        }
    }

    @Override
    public CoreJSONObject put(String name, boolean value) {
        return put(name, (Object) value);
    }

    @Override
    public CoreJSONObject put(String name, int value) {
        return put(name, (Object) value);
    }

    @Override
    public CoreJSONObject put(String name, long value) {
        return put(name, (Object) value);
    }

    @Override
    public CoreJSONObject put(String name, double value) {
        return put(name, (Object) value);
    }

    @Override
    public Object get(String name) {
        try {
            return toCore(super.get(name));
        } catch (JSONException e) {
            throw new CoreJSONException(e.getMessage());
        }
    }

    @Override
    public boolean getBoolean(String name) {
        try {
            return super.getBoolean(name);
        } catch (JSONException e) {
            throw new CoreJSONException(e.getMessage());
        }
    }

    @Override
    public int getInt(String name) {
        try {
            return super.getInt(name);
        } catch (JSONException e) {
            throw new CoreJSONException(e.getMessage());
        }
    }

    @Override
    public String getString(String name) {
        try {
            return super.getString(name);
        } catch (JSONException e) {
            throw new CoreJSONException(e.getMessage());
        }
    }

    @Override
    public CoreJSONObject getJSONObject(String name) {
        Object value = get(name);
        if (value instanceof CoreJSONObject) {
            return (CoreJSONObject) value;
        }
        throw new CoreJSONException("Value at " + name + " is not a JSONObject");
    }

    @Override
    public CoreJSONObject optJSONObject(String name) {
        JSONObject value = super.optJSONObject(name);
        return value == null ? null : (CoreJSONObject) toCore(value);
    }

    @Override
    public CoreJSONArray optJSONArray(String name) {
        JSONArray value = super.optJSONArray(name);
        return value == null ? null : (CoreJSONArray) toCore(value);
    }
}
