// Stand-in for logging.TagLogger: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package logging;

public class TagLogger {
    public TagLogger() {}
    public static void log(java.lang.String tag, java.lang.String message) { }
}
