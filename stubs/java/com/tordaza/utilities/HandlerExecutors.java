// Stand-in for com.tordaza.utilities.HandlerExecutors: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.utilities;

public class HandlerExecutors {
    public HandlerExecutors() {}
    public static void execute(com.tordaza.utilities.HandlerExecutor executor, java.lang.Runnable runnable) { }
}
