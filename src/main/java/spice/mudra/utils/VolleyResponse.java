package spice.mudra.utils;

import java.util.ArrayList;

import spice.mudra.aeps.aepsrevamp.activity.MilestonesApiResponse;
import spice.mudra.aeps.aepsrevamp.activity.TinyDBResponse;

/**
 * Callback of the Volley request classes. The second argument is the code the caller tagged the
 * request with, so one screen can tell its replies apart; on an error reply the request classes
 * pass their own error code instead.
 */
public interface VolleyResponse {

    void onResult(String result, String responseCode);

    // Optional callbacks: a cancelled request (by its code), values read back from TinyDB and the
    // elite milestone reply. Screens that don't use them keep these empty bodies.
    default void onCancel(String key) {
    }

    default void tinyDB(ArrayList<TinyDBResponse> value) {
    }

    default void hitAfterEliteMilestone(MilestonesApiResponse response) {
    }
}
