// Stand-in for the event-tracker SDK's events tracker held by EvdezoTrackerInternal, absent from
// io.evdezo; a service not rebuilt. It has only the member this app calls, with a plain body:
// nothing is stored or sent.
package io.evdezo.ujmtracker;

public class EventsTracker {
    public void trackAndSaveEvent(java.lang.String eventName, java.lang.String vendor, java.util.HashMap<java.lang.String, java.lang.Object> properties) { }
}
