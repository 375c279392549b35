// Stand-in for io.evdezo.userjourney.UIUtils: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.userjourney;

public class UIUtils {
    public UIUtils() {}
    public static int convertOpacityToColor(float opacity, java.lang.String color) { return 0; }
    public static java.lang.Object getNumericValue(java.lang.String text) { return null; }
    public static int parseColor(io.evdezo.core.json.CoreJSONObject json, java.lang.String key, java.lang.Object defaultColor) { return 0; }
    public static java.lang.Object parseColorHex(java.lang.String hex) { return null; }
}
