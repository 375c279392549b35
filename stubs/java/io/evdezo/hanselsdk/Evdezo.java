// Stand-in for io.evdezo.hanselsdk.Evdezo: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.hanselsdk;

public class Evdezo {
    public Evdezo() {}
    public static void pairTestDevice(java.lang.String url) { }
}
