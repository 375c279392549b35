// Stand-in for com.gardazo.xpos.utils.TlvNode: the card-reader SDK classes absent from com.gardazo; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.gardazo.xpos.utils;

public class TlvNode {
    public java.util.List<com.gardazo.xpos.utils.TlvNode> children;
    public boolean constructed;
    public java.lang.String lengthHex;
    public java.lang.String tag;
    public java.lang.String value;
    public TlvNode() {}
}
