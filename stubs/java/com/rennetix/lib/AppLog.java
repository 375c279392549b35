// Stand-in for com.rennetix.lib.AppLog: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib;

public class AppLog {
    public AppLog() {}
    public static void debug(java.lang.String message) { }
    public static void error(java.lang.String message) { }
}
