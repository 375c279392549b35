// Stand-in for io.evdezo.core.logger.HSLLogger: the nudge and event-tracker SDK parts absent from io.evdezo; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package io.evdezo.core.logger;

public class HSLLogger {
    public HSLLogger() {}
    public static void d(java.lang.String message) { }
    public static void d(java.lang.String message, java.lang.Object logGroup) { }
    public static void e(java.lang.String message) { }
    public static void printStackTrace(java.lang.Throwable throwable) { }
    public static void printStackTrace(java.lang.Throwable throwable, java.lang.String message, java.lang.Object logGroup) { }
}
