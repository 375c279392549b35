package spice.mudra.utils;

/**
 * Callback of the Volley request classes. The second argument is the code the caller tagged the
 * request with, so one screen can tell its replies apart; on an error reply the request classes
 * pass their own error code instead.
 */
public interface VolleyResponse {

    void onResult(String result, String responseCode);
}
