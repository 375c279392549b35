// Stand-in for com.dorvafen.comm.Response: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.comm;

public class Response {
    public int bodyLength;
    public Response() {}
    public com.mf.mpos.pub.PosConstants.ConnectState getCommResult() { return com.mf.mpos.pub.PosConstants.ConnectState.NOERROR; }
    public com.mf.mpos.pub.PosConstants.ConnectState getResultCode() { return getCommResult(); }
    public int getCommand() { return 0; }
    public boolean isEnd() { return false; }
    public byte readByte() { return 0; }
    public byte[] readBytes(int length) { return new byte[0]; }
    public byte[] readData() { return new byte[0]; }
    public int readDataLen() { return 0; }
    public java.lang.String readHex(int length) { return ""; }
    public java.lang.String readLvString(boolean isBCD) { return ""; }
    public java.lang.Object readStatus() { return null; }
    public java.lang.String readString(int length) { return ""; }
}
