// Stand-in for io.evdezo.ujmtracker.EvdezoTracker: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.ujmtracker;

public class EvdezoTracker {
    public EvdezoTracker() {}
    public static void logEvent(java.lang.String eventName, java.lang.String vendor, java.util.HashMap properties) { }
    public static void registerListener(java.lang.Object listener) { }
}
