// Stand-in for io.evdezo.ujmtracker.InternalEventsHandler: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.ujmtracker;

public class InternalEventsHandler {
    public static io.evdezo.ujmtracker.InternalEventsHandler instance;
    public InternalEventsHandler() {}
    public void handleEvent(java.lang.String eventName, java.util.HashMap<java.lang.String, java.lang.String> eventData) { }
}
