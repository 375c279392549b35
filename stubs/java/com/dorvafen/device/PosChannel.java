// Stand-in for com.dorvafen.device.PosChannel: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.device;

public class PosChannel {
    public static boolean scanStopped;
    public PosChannel() {}
    public static void setEnabled(boolean enabled) { }
}
