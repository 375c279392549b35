// Stand-in for io.evdezo.ujmtracker.batch.Connectivity: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.ujmtracker.batch;

public class Connectivity {
    public Connectivity() {}
    public static android.net.NetworkInfo getNetworkInfo(android.content.Context context) { return null; }
}
