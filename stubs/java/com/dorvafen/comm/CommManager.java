// Stand-in for com.dorvafen.comm.CommManager: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.comm;

public class CommManager {
    public CommManager() {}
    public static boolean connect(java.lang.String a0) { return false; }
    public static void disconnect() { }
    public static com.mf.mpos.pub.PosConstants.ConnectionType getConnectionType() { return null; }
    public static void init(android.content.Context a0, com.mf.mpos.pub.PosConstants.ConnectionType a1) { }
    public static boolean isConnected() { return false; }
    public static void reset() { }
    public static com.dorvafen.comm.Response send(com.dorvafen.comm.Command a0) { return new com.dorvafen.comm.Response(); }
    public static void sendAsync(com.dorvafen.comm.Command a0) { }
    public static com.dorvafen.comm.Response sendWithTimeout(com.dorvafen.comm.Command a0, int a1) { return new com.dorvafen.comm.Response(); }
    public static com.dorvafen.comm.Response sendWithTimeout(com.dorvafen.comm.Command a0, int a1, int a2) { return new com.dorvafen.comm.Response(); }
    public static void setAudioMode(boolean a0) { }
}
