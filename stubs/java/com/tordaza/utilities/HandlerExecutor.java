// Stand-in for com.tordaza.utilities.HandlerExecutor: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.utilities;

public interface HandlerExecutor {
    default void execute(java.lang.Runnable runnable) { }
    default android.os.Handler getHandler() { return null; }
}
