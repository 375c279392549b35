// Stand-in for com.mf.mpos.pub.result.SwipeDataResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class SwipeDataResult {
    public java.lang.String cardNo;
    public byte[] checkData;
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public java.lang.String expDate;
    public byte[] serviceCode;
    public boolean success;
    public java.lang.String track2;
    public int track2Len;
    public java.lang.String track3;
    public int track3Len;
    public com.mf.mpos.pub.PosConstants.TrackKind trackKind;
    public SwipeDataResult() {}
}
