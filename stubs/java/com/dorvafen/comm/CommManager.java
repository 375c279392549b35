// Stand-in for com.dorvafen.comm.CommManager: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.comm;

public class CommManager {
    public CommManager() {}
    public static boolean connect(java.lang.String connectParam) { return false; }
    public static void disconnect() { }
    public static com.mf.mpos.pub.PosConstants.ConnectionType getConnectionType() { return null; }
    public static void init(android.content.Context context, com.mf.mpos.pub.PosConstants.ConnectionType connectionType) { }
    public static boolean isConnected() { return false; }
    public static void reset() { }
    public static com.dorvafen.comm.Response send(com.dorvafen.comm.Command command) { return new com.dorvafen.comm.Response(); }
    public static void sendAsync(com.dorvafen.comm.Command command) { }
    public static com.dorvafen.comm.Response sendWithTimeout(com.dorvafen.comm.Command command, int timeoutMillis) { return new com.dorvafen.comm.Response(); }
    public static com.dorvafen.comm.Response sendWithTimeout(com.dorvafen.comm.Command command, int timeoutMillis, int retryCount) { return new com.dorvafen.comm.Response(); }
    public static void setAudioMode(boolean audioMode) { }
}
