// Stand-in for com.elink.sdk.entity.YLKeyData: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.entity;

public class YLKeyData {
    public YLKeyData() {}
    public java.lang.Object getMacKeyData() { return null; }
    public java.lang.Object getPinKeyData() { return null; }
    public java.lang.Object getTrack2KeyData() { return null; }
}
