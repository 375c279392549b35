// Stand-in for io.evdezo.core.base.utils.HSLInternalUtils: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.base.utils;

public class HSLInternalUtils {
    public HSLInternalUtils() {}
    public static java.lang.String addQueryParamsToGetDataUrl(android.content.Context context, java.lang.Object url) { return ""; }
    public static boolean getBooleanFromSharedPreferences(java.lang.Object context, java.lang.String key) { return false; }
    public static int getIntFromSharedPreferences(android.content.Context context, java.lang.String key) { return 0; }
    public static java.lang.Object getUrlFromFormat(android.content.Context context, java.lang.String urlFormat, java.lang.String dataValue) { return null; }
    public static java.lang.String implodeArray(java.util.ArrayList<java.lang.String> values, java.lang.String separator) { return ""; }
    public static boolean isEmpty(java.lang.String text) { return false; }
}
