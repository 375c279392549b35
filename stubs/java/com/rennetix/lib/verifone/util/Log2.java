// Stand-in for com.rennetix.lib.verifone.util.Log2: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib.verifone.util;

public class Log2 {
    public Log2() {}
    public static void e(java.lang.String tag, java.lang.String message) { }
}
