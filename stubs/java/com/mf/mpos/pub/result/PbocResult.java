// Stand-in for com.mf.mpos.pub.result.PbocResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class PbocResult {
    public com.mf.mpos.pub.PosConstants.ConnectState code;
    public com.mf.mpos.pub.PosEnums.PbocStatus pbocStatus;
    public PbocResult() {}
}
