// Stand-in for com.dorvafen.transport.PosResponse: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.transport;

public class PosResponse {
    public PosResponse() {}
    public byte[] getData() { return new byte[0]; }
    public com.mf.mpos.pub.PosConstants.ConnectState getState() { return com.mf.mpos.pub.PosConstants.ConnectState.NOERROR; }
}
