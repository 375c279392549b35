// Stand-in for debug.DebugLog2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package debug;

public class DebugLog2 {
    public DebugLog2() {}
    public static void log(java.lang.String tag, java.lang.String message) { }
}
