// Stand-in for io.evdezo.ujmtracker.EvdezoTrackerInternal: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.ujmtracker;

public class EvdezoTrackerInternal {
    public java.lang.Object context;
    public io.evdezo.ujmtracker.EventsTracker eventsTracker = new io.evdezo.ujmtracker.EventsTracker();
    public EvdezoTrackerInternal() {}
    public static io.evdezo.ujmtracker.EvdezoTrackerInternal getInstance() { return Holder.INSTANCE; }
    private static final class Holder {
        static final io.evdezo.ujmtracker.EvdezoTrackerInternal INSTANCE = new io.evdezo.ujmtracker.EvdezoTrackerInternal();
    }
}
