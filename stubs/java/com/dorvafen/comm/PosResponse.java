// Stand-in for com.dorvafen.comm.PosResponse: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.comm;

public class PosResponse {
    public PosResponse() {}
    public java.lang.Object getResultCode() { return null; }
    public com.mf.mpos.pub.PosConstants.ConnectState getState() { return com.mf.mpos.pub.PosConstants.ConnectState.NOERROR; }
    public int readByte() { return 0; }
    public java.lang.Object readBytes(int length) { return null; }
    public java.lang.Object readLengthPrefixed() { return null; }
    public java.lang.String readString(int length) { return ""; }
    public java.lang.Object readVariable(boolean isBCD) { return null; }
}
