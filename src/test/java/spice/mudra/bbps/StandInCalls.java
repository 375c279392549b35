package spice.mudra.bbps;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;

/**
 * Requests to the stand-in server made the way the app makes them (a JSON body with the
 * session's token), for what a test needs in place before the screen under test opens: a payment
 * made earlier.
 */
public final class StandInCalls {

    private StandInCalls() {
    }

    public static JsonObject post(String url, JsonObject body) {
        try {
            body.addProperty("token", CommonUtility.getAuth());
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            in.transferTo(buffer);
            return JsonParser.parseString(buffer.toString(StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError("stand-in request to " + url + " failed", e);
        }
    }

    /**
     * A recharge made through the server, as an earlier visit to the recharge screen makes it;
     * returns its transaction id.
     */
    public static String recharge(String mobile, String operator, String amount) {
        JsonObject body = new JsonObject();
        body.addProperty("custMobileNo", mobile);
        body.addProperty("operator", operator);
        body.addProperty("amount", amount);
        JsonObject reply = post(Constants.NON_BBPS_RECHARGE_REQUEST_API, body);
        return reply.getAsJsonObject("payload").get("transId").getAsString();
    }
}
