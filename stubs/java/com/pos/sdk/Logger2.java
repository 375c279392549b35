// Stand-in for com.pos.sdk.Logger2: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk;

public class Logger2 {
    public Logger2() {}
    public static void debug(java.lang.String a0, java.lang.String a1) { }
    public static void error(java.lang.String a0, java.lang.String a1) { }
    public static void error(java.lang.String a0, java.lang.String a1, java.lang.Exception a2) { }
    public static void log(java.lang.String a0, java.lang.String a1) { }
    public static void warn(java.lang.String a0, java.lang.String a1) { }
}
