// Stand-in for com.mf.mpos.pub.result.EmvWritebackResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class EmvWritebackResult {
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public com.mf.mpos.pub.PosConstants.ConnectState connectState;
    public com.mf.mpos.pub.PosConstants.EmvResult emvResult;
    public com.mf.mpos.pub.PosConstants.ConnectState error;
    public com.mf.mpos.pub.PosConstants.ConnectState state;
    public com.mf.mpos.pub.PosConstants.ConnectState status;
    public com.mf.mpos.pub.PosConstants.WritebackStatus writebackStatus;
    public EmvWritebackResult() {}
}
