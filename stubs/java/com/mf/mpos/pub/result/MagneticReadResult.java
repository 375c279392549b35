// Stand-in for com.mf.mpos.pub.result.MagneticReadResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class MagneticReadResult {
    public java.lang.String cardValidity;
    public java.lang.String mainAccount;
    public byte[] randomData;
    public com.mf.mpos.pub.PosConstants.ConnectState resultCode;
    public java.lang.Object serviceCodeBytes;
    public int track2Length;
    public java.lang.String track2Message;
    public int track3Length;
    public java.lang.String track3Message;
    public MagneticReadResult() {}
}
