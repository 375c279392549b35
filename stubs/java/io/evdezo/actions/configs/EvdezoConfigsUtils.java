// Stand-in for io.evdezo.actions.configs.EvdezoConfigsUtils: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.actions.configs;

public class EvdezoConfigsUtils {
    public EvdezoConfigsUtils() {}
    public static int parseRGBAColor(java.lang.String color) { return 0; }
    public static java.lang.String serializeMap(java.util.Map map) { return ""; }
    public static java.lang.String serializeSet(java.lang.Object set) { return ""; }
}
