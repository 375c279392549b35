// Stand-in for com.mf.mpos.lefu.DeviceItem: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class DeviceItem {
    public DeviceItem() {}
    public java.lang.String getAddress() { return ""; }
    public void setAddress(java.lang.String address) { }
    public void setName(java.lang.String name) { }
    public void setType(com.mf.mpos.pub.PosConstants.ConnectionType type) { }
}
