// Stand-in for util.BlueLog: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package util;

public class BlueLog {
    public BlueLog() {}
    public static java.lang.String bytesToString(byte[] bytes) { return ""; }
    public static void log(java.lang.String tag, java.lang.String message) { }
    public static void logError(java.lang.String tag, java.lang.String message) { }
    public static char toChar(byte value) throws java.io.IOException { return 0; }
}
