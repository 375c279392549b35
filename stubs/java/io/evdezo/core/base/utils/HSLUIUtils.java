// Stand-in for io.evdezo.core.base.utils.HSLUIUtils: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.base.utils;

public class HSLUIUtils {
    public HSLUIUtils() {}
    public static io.evdezo.core.base.models.Coordinates getElementCoordinates(android.view.View view) { return new io.evdezo.core.base.models.Coordinates(); }
}
