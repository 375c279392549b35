// Stand-in for io.evdezo.userjourney.UJSPHandler: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.userjourney;

public class UJSPHandler {
    public UJSPHandler() {}
    public static long getAttributionDurationForJourneyHash(android.content.Context context, java.lang.String journeyHash) { return 0L; }
    public static java.lang.String getStoredValue(android.content.Context context, java.lang.String key) { return ""; }
}
