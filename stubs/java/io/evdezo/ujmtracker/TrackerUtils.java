// Stand-in for io.evdezo.ujmtracker.TrackerUtils: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.ujmtracker;

public class TrackerUtils {
    public TrackerUtils() {}
    public static java.lang.String getLisType(android.content.Context context) { return ""; }
    public static boolean isListenerEnabled(android.content.Context context) { return false; }
}
