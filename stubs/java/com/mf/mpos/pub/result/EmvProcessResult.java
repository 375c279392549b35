// Stand-in for com.mf.mpos.pub.result.EmvProcessResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class EmvProcessResult {
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public com.mf.mpos.pub.PosConstants.ConnectState connectState;
    public java.lang.Enum transResult;
    public EmvProcessResult() {}
    public void setCardHolderKind(java.lang.Object a0) { }
    public void setCertificateNo(java.lang.String a0) { }
    public void setCertificateType(java.lang.String a0) { }
}
