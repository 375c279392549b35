// Stand-in for com.tortebex.easylink.timeout.TimeoutGuard: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.timeout;

public class TimeoutGuard {
    public TimeoutGuard() {}
    public static void reset(int timeout) { }
}
