// Stand-in for com.pos.sdk.Logger2: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk;

public class Logger2 {
    public Logger2() {}
    public static void debug(java.lang.String tag, java.lang.String message) { }
    public static void error(java.lang.String tag, java.lang.String message) { }
    public static void error(java.lang.String tag, java.lang.String message, java.lang.Exception exception) { }
    public static void log(java.lang.String tag, java.lang.String message) { }
    public static void warn(java.lang.String tag, java.lang.String message) { }
}
