// Stand-in for com.tortebex.easylink.pos.EasyLinkLog: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.pos;

public class EasyLinkLog {
    public EasyLinkLog() {}
    public static void debug(java.lang.String a0) { }
    public static void error(java.lang.Throwable a0) { }
    public static void info(java.lang.String a0) { }
    public static void trace(java.lang.String a0) { }
    public static void verbose(java.lang.String a0) { }
}
