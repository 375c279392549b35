// Stand-in for com.mf.mpos.pub.TlvItem: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class TlvItem {
    public TlvItem() {}
    public java.lang.String getValue() { return ""; }
    public boolean hasTag(byte[] tag) { return false; }
    public boolean matches(java.lang.Object tag) { return false; }
}
