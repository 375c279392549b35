// Stand-in for com.elink.sdk.entity.YLDeviceBaseInfo: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.entity;

public class YLDeviceBaseInfo {
    public YLDeviceBaseInfo() {}
    public java.lang.String getDeviceIndentifier() { return ""; }
    public void setDeviceChannel(java.lang.Object a0) { }
    public void setDeviceIndentifier(java.lang.String a0) { }
    public void setDeviceName(java.lang.String a0) { }
}
