// Stand-in for com.mf.mpos.pub.result.PinEntryResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class PinEntryResult {
    public com.mf.mpos.pub.PosConstants.ConnectState code;
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public byte[] ksn;
    public byte[] pinBlock;
    public java.lang.Object pinData;
    public byte pinLength;
    public java.lang.Object pinStatus;
    public byte[] pinValue;
    public com.mf.mpos.pub.PosConstants.ConnectState resultCode;
    public com.mf.mpos.pub.PosConstants.ConnectState state;
    public com.mf.mpos.pub.result.EmvStartResult.Status status;
    public PinEntryResult() {}
}
