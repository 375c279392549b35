// Stand-in for com.tortebex.easylink.model.KeyInfo: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.model;

public class KeyInfo {
    public KeyInfo() {}
    public void setDstKeyIndex(byte dstKeyIndex) { }
    public void setDstKeyLen(byte dstKeyLen) { }
    public void setDstKeyType(byte dstKeyType) { }
    public void setDstKeyValue(byte[] dstKeyValue) { }
    public void setSrcKeyIndex(byte srcKeyIndex) { }
    public void setSrcKeyType(byte srcKeyType) { }
}
