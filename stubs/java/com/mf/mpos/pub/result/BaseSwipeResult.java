// Stand-in for com.mf.mpos.pub.result.BaseSwipeResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class BaseSwipeResult extends BaseResult {
    public BaseSwipeResult() {}
    public java.lang.String getTlvValue(byte tag) { return ""; }
    public void parseTlv(com.dorvafen.comm.Response response) { }
}
