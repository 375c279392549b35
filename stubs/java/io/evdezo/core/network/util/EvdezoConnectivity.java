// Stand-in for io.evdezo.core.network.util.EvdezoConnectivity: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.network.util;

public class EvdezoConnectivity {
    public EvdezoConnectivity() {}
    public static boolean isConnected(android.content.Context context) { return false; }
    public interface NetworkConnectivityChangeListener {
        default void handleChangeInNetworkConnectivity() { }
        default void schedule(java.lang.Runnable task) { }
    }
}
