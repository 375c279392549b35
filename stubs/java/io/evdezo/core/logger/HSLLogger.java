// Stand-in for io.evdezo.core.logger.HSLLogger: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.logger;

public class HSLLogger {
    public HSLLogger() {}
    public static void d(java.lang.String a0) { }
    public static void d(java.lang.String a0, java.lang.Object a1) { }
    public static void e(java.lang.String a0) { }
    public static void printStackTrace(java.lang.Throwable a0) { }
    public static void printStackTrace(java.lang.Throwable a0, java.lang.String a1, java.lang.Object a2) { }
}
