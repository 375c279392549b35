// Stand-in for com.tortebex.easylink.model.KeyInfo: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.model;

public class KeyInfo {
    public KeyInfo() {}
    public void setDstKeyIndex(byte a0) { }
    public void setDstKeyLen(byte a0) { }
    public void setDstKeyType(byte a0) { }
    public void setDstKeyValue(byte[] a0) { }
    public void setSrcKeyIndex(byte a0) { }
    public void setSrcKeyType(byte a0) { }
}
