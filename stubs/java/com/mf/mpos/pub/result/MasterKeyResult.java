// Stand-in for com.mf.mpos.pub.result.MasterKeyResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class MasterKeyResult {
    public byte[] checkValue;
    public com.mf.mpos.pub.PosConstants.ConnectState code;
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public byte[] key;
    public boolean loaded;
    public boolean masterKey;
    public java.lang.Object resultCode;
    public com.mf.mpos.pub.PosConstants.ConnectState state;
    public boolean success;
    public boolean verified;
    public MasterKeyResult() {}
}
