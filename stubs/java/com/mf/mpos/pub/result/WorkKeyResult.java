// Stand-in for com.mf.mpos.pub.result.WorkKeyResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class WorkKeyResult {
    public com.mf.mpos.pub.PosConstants.ConnectState code;
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public boolean loaded;
    public java.lang.Object resultCode;
    public com.mf.mpos.pub.PosConstants.ConnectState state;
    public com.mf.mpos.pub.PosConstants.ConnectState status;
    public boolean success;
    public boolean verified;
    public boolean workKey;
    public WorkKeyResult() {}
}
