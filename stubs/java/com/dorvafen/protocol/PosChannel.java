// Stand-in for com.dorvafen.protocol.PosChannel: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.protocol;

public class PosChannel {
    public PosChannel() {}
    public static com.dorvafen.protocol.PosResponse execute(com.dorvafen.protocol.PosCommand command) { return null; }
    public static com.mf.mpos.pub.PosConstants.ConnectState fromErrorCode(int errorCode) { return com.mf.mpos.pub.PosConstants.ConnectState.NOERROR; }
    public static com.dorvafen.protocol.PosResponse send(com.dorvafen.protocol.PosCommand command) { return null; }
    public static com.dorvafen.protocol.PosResponse sendWithTimeout(com.dorvafen.protocol.PosCommand command, int timeoutMillis) { return null; }
}
