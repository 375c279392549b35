// Stand-in server (see StandInServer): one request as a handler sees it.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A request: method, path (under the server's base), headers, query and body. The app sends JSON
 * bodies (Volley JSON requests, Retrofit) and form bodies (Volley string requests); both are read
 * into {@link #body()}, so a handler asks for a field by name whatever the encoding.
 */
public final class Request {

    public final String method;
    public final String path;
    public final String rawBody;
    private final Map<String, List<String>> headers;
    private final Map<String, String> query;
    private final JsonObject body;

    Request(String method, String path, String rawQuery, Map<String, List<String>> headers, String rawBody) {
        this.method = method;
        this.path = path;
        this.rawBody = rawBody == null ? "" : rawBody;
        this.headers = headers == null ? Collections.emptyMap() : headers;
        this.query = parseForm(rawQuery);
        this.body = parseBody(this.rawBody);
    }

    private static JsonObject parseBody(String raw) {
        String text = raw.trim();
        if (text.startsWith("{")) {
            try {
                JsonElement parsed = JsonParser.parseString(text);
                if (parsed.isJsonObject()) {
                    return parsed.getAsJsonObject();
                }
            } catch (RuntimeException e) {
                // not JSON after all; read as a form below
            }
        }
        JsonObject form = new JsonObject();
        parseForm(text).forEach(form::addProperty);
        return form;
    }

    private static Map<String, String> parseForm(String raw) {
        Map<String, String> values = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return values;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                try {
                    values.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                } catch (IllegalArgumentException e) {
                    // not form data (a multipart body or a file's bytes): no field in this piece
                }
            }
        }
        return values;
    }

    public JsonObject body() {
        return body;
    }

    /**
     * A field of the body, else of the query string, else a header of that name; "" when none.
     */
    public String param(String name) {
        JsonElement value = body.get(name);
        if (value != null && !value.isJsonNull()) {
            return value.isJsonPrimitive() ? value.getAsString() : value.toString();
        }
        if (query.containsKey(name)) {
            return query.get(name);
        }
        String header = header(name);
        return header == null ? "" : header;
    }

    /** The content of the multipart part of this name, or null when the body has none. */
    public String part(String name) {
        int at = rawBody.indexOf("name=\"" + name + "\"");
        int start = at < 0 ? -1 : rawBody.indexOf("\r\n\r\n", at);
        if (start < 0) {
            return null;
        }
        int end = rawBody.indexOf("\r\n--", start + 4);
        return end < 0 ? rawBody.substring(start + 4) : rawBody.substring(start + 4, end);
    }

    public String header(String name) {
        for (Map.Entry<String, List<String>> entry : headers.entrySet()) {
            if (entry.getKey() != null && entry.getKey().equalsIgnoreCase(name) && !entry.getValue().isEmpty()) {
                return entry.getValue().get(0);
            }
        }
        return null;
    }

    /**
     * The session token the app sent: the body's "token" (or "token_id", "tokenId"), else the "token",
     * "tkn", "shieldKey" (the RBL requests), "tokendata" (the academy's) or "Authorization" header, else the multipart "token" or "tokenId", else the body's "udf1" (where the AEPS transactions carry it).
     */
    public String token() {
        for (String name : new String[]{"token", "token_id", "tokenId"}) {
            JsonElement value = body.get(name);
            if (value != null && value.isJsonPrimitive() && !value.getAsString().isEmpty()) {
                return value.getAsString();
            }
        }
        for (String name : new String[]{"token", "tkn", "shieldKey", "tokendata", "Authorization"}) {
            String header = header(name);
            if (header != null && !header.isEmpty()) {
                return header;
            }
        }
        for (String name : new String[]{"token", "tokenId"}) {
            String part = part(name);
            if (part != null && !part.isEmpty()) {
                return part;
            }
        }
        JsonElement udf1 = body.get("udf1");
        return udf1 != null && udf1.isJsonPrimitive() ? udf1.getAsString() : "";
    }
}
