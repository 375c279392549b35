// Stand-in for com.mf.mpos.pub.result.CardProcessResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class CardProcessResult {
    public com.mf.mpos.pub.param.ProcessStatus processStatus;
    public com.mf.mpos.pub.PosConstants.ConnectState resultCode;
    public CardProcessResult() {}
}
