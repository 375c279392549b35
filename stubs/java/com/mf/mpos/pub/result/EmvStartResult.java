// Stand-in for com.mf.mpos.pub.result.EmvStartResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class EmvStartResult {
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public EmvStartResult() {}
    public com.mf.mpos.pub.result.EmvStartResult.Status getStatus() { return com.mf.mpos.pub.result.EmvStartResult.Status.SUCCESS; }
    public void setAidList(java.lang.String aidList) { }
    public void setCardNo(java.lang.String cardNo) { }
    public void setStatus(java.lang.Object status) { }
    public enum Status {
        SUCCESS;
        public static java.lang.Object fromByte(byte value) { return null; }
    }
}
