// Stand-in for com.mf.mpos.pub.result.CardInfoResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class CardInfoResult {
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public CardInfoResult() {}
    public void setBalance(byte[] a0) { }
    public void setCurrencyCode(byte[] a0) { }
}
