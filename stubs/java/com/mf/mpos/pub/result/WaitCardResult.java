// Stand-in for com.mf.mpos.pub.result.WaitCardResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class WaitCardResult {
    public com.mf.mpos.pub.PosConstants.CardType cardType;
    public com.mf.mpos.pub.PosConstants.ConnectState status;
    public WaitCardResult() {}
}
