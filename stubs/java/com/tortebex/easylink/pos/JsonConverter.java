// Stand-in for com.tortebex.easylink.pos.JsonConverter, a class of the card-reader SDK absent from
// com.tortebex: converts the reader's report objects to and from JSON, handing on to Gson.
package com.tortebex.easylink.pos;

import com.google.gson.Gson;

public final class JsonConverter {
    private static final Gson GSON = new Gson();

    private JsonConverter() {
    }

    public static <T> T fromJson(Object json, Class<T> type) {
        return json == null ? null : GSON.fromJson(String.valueOf(json), type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
