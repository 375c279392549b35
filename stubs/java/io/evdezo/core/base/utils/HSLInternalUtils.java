// Stand-in for io.evdezo.core.base.utils.HSLInternalUtils: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.base.utils;

public class HSLInternalUtils {
    public HSLInternalUtils() {}
    public static java.lang.String addQueryParamsToGetDataUrl(android.content.Context a0, java.lang.Object a1) { return ""; }
    public static boolean getBooleanFromSharedPreferences(java.lang.Object a0, java.lang.String a1) { return false; }
    public static int getIntFromSharedPreferences(android.content.Context a0, java.lang.String a1) { return 0; }
    public static java.lang.Object getUrlFromFormat(android.content.Context a0, java.lang.String a1, java.lang.String a2) { return null; }
    public static java.lang.String implodeArray(java.util.ArrayList<java.lang.String> a0, java.lang.String a1) { return ""; }
    public static boolean isEmpty(java.lang.String a0) { return false; }
}
