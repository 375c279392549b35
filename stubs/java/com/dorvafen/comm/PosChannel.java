// Stand-in for com.dorvafen.comm.PosChannel: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.comm;

public class PosChannel {
    public static android.content.Context context;
    public PosChannel() {}
    public static com.dorvafen.comm.PosResponse send(com.dorvafen.comm.PosCommand command) { return new com.dorvafen.comm.PosResponse(); }
}
