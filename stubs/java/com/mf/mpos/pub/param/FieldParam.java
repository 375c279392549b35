// Stand-in for com.mf.mpos.pub.param.FieldParam: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.param;

public class FieldParam {
    public FieldParam() {}
    public java.lang.String getAlign() throws java.io.UnsupportedEncodingException { return ""; }
    public java.lang.String getContent() throws java.io.UnsupportedEncodingException { return ""; }
    public java.lang.String getFontSize() throws java.io.UnsupportedEncodingException { return ""; }
    public java.lang.String getPosX() throws java.io.UnsupportedEncodingException { return ""; }
    public java.lang.String getPosY() throws java.io.UnsupportedEncodingException { return ""; }
    public java.lang.String getType() throws java.io.UnsupportedEncodingException { return ""; }
}
