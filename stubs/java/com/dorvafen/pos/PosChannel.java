// Stand-in for com.dorvafen.pos.PosChannel: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.pos;

public class PosChannel {
    public static boolean cancelled;
    public PosChannel() {}
}
