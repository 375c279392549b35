// Stand-in for com.elink.sdk.entity.YLDeviceInfo: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.entity;

public class YLDeviceInfo {
    public YLDeviceInfo() {}
    public void setCustormerSN(java.lang.Object a0) { }
    public void setDeviceModel(java.lang.String a0) { }
    public void setDeviceType(java.lang.String a0) { }
    public void setHardwareSN(java.lang.String a0) { }
    public void setUserSoftVer(java.lang.String a0) { }
}
