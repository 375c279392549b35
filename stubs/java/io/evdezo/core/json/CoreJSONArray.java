// Part of the stand-in for the nudge and event-tracker SDK (io.evdezo), whose JSON classes are
// absent from the tree: org.json types whose checked JSONException is turned into the unchecked
// CoreJSONException the SDK code catches, and whose nested objects and arrays come back as Core types.
package io.evdezo.core.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class CoreJSONArray extends JSONArray {

    public CoreJSONArray() {
        super();
    }

    public CoreJSONArray(String json) {
        super(parse(json));
    }

    CoreJSONArray(JSONArray source) {
        super(copy(source));
    }

    private static List<Object> parse(String json) {
        try {
            return copy(new JSONArray(json));
        } catch (JSONException e) {
            throw new CoreJSONException(e.getMessage());
        }
    }

    private static List<Object> copy(JSONArray source) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < source.length(); i++) {
            list.add(source.opt(i));
        }
        return list;
    }

    @Override
    public Object get(int index) {
        try {
            return CoreJSONObject.toCore(super.get(index));
        } catch (JSONException e) {
            throw new CoreJSONException(e.getMessage());
        }
    }

    @Override
    public CoreJSONObject optJSONObject(int index) {
        JSONObject value = super.optJSONObject(index);
        return value == null ? null : (CoreJSONObject) CoreJSONObject.toCore(value);
    }
}
