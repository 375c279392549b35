// Stand-in for com.mf.mpos.pub.result.CryptoResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class CryptoResult {
    public byte[] cipherData;
    public com.mf.mpos.pub.PosConstants.ConnectState code;
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public byte[] data;
    public byte[] extraData;
    public byte[] ksn;
    public byte[] mac;
    public java.lang.Object macPart;
    public java.lang.Object macRandom;
    public byte[] output;
    public byte[] part1;
    public byte[] part2;
    public byte[] random;
    public com.mf.mpos.pub.PosConstants.ConnectState resultCode;
    public com.mf.mpos.pub.PosConstants.ConnectState state;
    public com.mf.mpos.pub.PosConstants.ConnectState status;
    public CryptoResult() {}
}
