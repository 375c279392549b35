// Stand-in for com.tordaza.TordaZa: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza;

public class TordaZa {
    public TordaZa() {}
    public static void endTimer(java.lang.String eventName, java.util.HashMap properties) { }
    public static void logEvent(java.lang.String eventName) { }
    public static void startScreen(java.lang.String screenName) { }
    public static void startTimer(java.lang.String eventName, java.util.HashMap properties) { }
    public static void stopRecording() { }
}
