// Stand-in for com.mf.mpos.pub.param.PinParam: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.param;

public class PinParam {
    public PinParam() {}
    public java.lang.Object getExtraData() { return null; }
    public java.lang.Object getKeyIndex() { return null; }
    public java.lang.Object getMode() { return null; }
    public java.lang.Object getPan() { return null; }
    public java.lang.Object getTimeout() { return null; }
}
