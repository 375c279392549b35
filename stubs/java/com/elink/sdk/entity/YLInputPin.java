// Stand-in for com.elink.sdk.entity.YLInputPin: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.entity;

public class YLInputPin {
    public YLInputPin() {}
    public java.lang.String getPan() { return ""; }
    public byte getTimeout() { return 0; }
}
