// Stand-in for util.BlueLog: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package util;

public class BlueLog {
    public BlueLog() {}
    public static java.lang.String bytesToString(byte[] a0) { return ""; }
    public static void log(java.lang.String a0, java.lang.String a1) { }
    public static void logError(java.lang.String a0, java.lang.String a1) { }
    public static char toChar(byte a0) throws java.io.IOException { return 0; }
}
