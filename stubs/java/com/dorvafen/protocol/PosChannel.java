// Stand-in for com.dorvafen.protocol.PosChannel: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.protocol;

public class PosChannel {
    public PosChannel() {}
    public static com.dorvafen.protocol.PosResponse execute(com.dorvafen.protocol.PosCommand a0) { return null; }
    public static com.mf.mpos.pub.PosConstants.ConnectState fromErrorCode(int a0) { return com.mf.mpos.pub.PosConstants.ConnectState.NOERROR; }
    public static com.dorvafen.protocol.PosResponse send(com.dorvafen.protocol.PosCommand a0) { return null; }
    public static com.dorvafen.protocol.PosResponse sendWithTimeout(com.dorvafen.protocol.PosCommand a0, int a1) { return null; }
}
