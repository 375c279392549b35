// Stand-in server (see StandInServer): a reply and the envelopes the app reads.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * An HTTP reply: status code and JSON body. The factories build the app's usual envelope,
 * {"responseStatus":"SU"|"FL", "responseCode", "responseDesc", "payload"}.
 */
public final class Reply {

    /**
     * Response code that makes the app end the session (Constants.LOGOUT_RESPONSE_CODE).
     */
    public static final String LOGOUT_CODE = "099";

    public final int status;
    public final JsonElement body;

    public Reply(int status, JsonElement body) {
        this.status = status;
        this.body = body;
    }

    public static Reply json(JsonElement body) {
        return new Reply(200, body);
    }

    public static Reply su(String desc, JsonElement payload) {
        JsonObject body = envelope("SU", "00", desc);
        body.add("payload", payload == null ? new JsonObject() : payload);
        return json(body);
    }

    public static Reply su(JsonElement payload) {
        return su("Success", payload);
    }

    public static Reply fl(String code, String desc) {
        JsonObject body = envelope("FL", code, desc);
        body.add("payload", new JsonObject());
        return json(body);
    }

    /**
     * The reply to a request whose session token is unknown or ended.
     */
    public static Reply sessionExpired() {
        return fl(LOGOUT_CODE, "Your session has expired. Please log in again.");
    }

    public static JsonObject envelope(String status, String code, String desc) {
        JsonObject body = new JsonObject();
        body.addProperty("responseStatus", status);
        body.addProperty("responseCode", code);
        body.addProperty("responseDesc", desc);
        return body;
    }
}
