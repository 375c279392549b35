// Stand-in for com.tortebex.easylink.pos.EasyLinkLog: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.pos;

public class EasyLinkLog {
    public EasyLinkLog() {}
    public static void debug(java.lang.String message) { }
    public static void error(java.lang.Throwable throwable) { }
    public static void info(java.lang.String message) { }
    public static void trace(java.lang.String message) { }
    public static void verbose(java.lang.String message) { }
}
