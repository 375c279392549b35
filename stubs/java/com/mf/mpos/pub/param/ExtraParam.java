// Stand-in for com.mf.mpos.pub.param.ExtraParam: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.param;

public class ExtraParam {
    public ExtraParam() {}
    public com.mf.mpos.pub.param.Flag getFlag() { return new com.mf.mpos.pub.param.Flag(); }
    public java.lang.Object getLine1Align() { return null; }
    public java.lang.Object getLine1Font() { return null; }
    public java.lang.Object getLine1Text() { return null; }
    public java.lang.Object getLine2Align() { return null; }
    public java.lang.Object getLine2Font() { return null; }
    public java.lang.Object getLine2Text() { return null; }
    public java.lang.Object getLine3Align() { return null; }
    public java.lang.Object getLine3Font() { return null; }
    public java.lang.Object getLine3Text() { return null; }
    public java.lang.Object getMode() { return null; }
    public java.lang.Object getTimeout() { return null; }
}
