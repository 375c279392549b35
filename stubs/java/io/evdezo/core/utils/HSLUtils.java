// Stand-in for io.evdezo.core.utils.HSLUtils: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.utils;

public class HSLUtils {
    public HSLUtils() {}
    public static int dpToPx(java.lang.Object dp) { return 0; }
    public static boolean isAndroidOSLessThanVersion(int version) { return false; }
    public static boolean isSet(java.lang.String text) { return false; }
}
