// Stand-in for com.mf.mpos.lefu.DeviceInfo: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class DeviceInfo {
    public java.lang.String deviceId;
    public byte[] deviceIdBytes;
    public byte[] hardwareBytes;
    public java.lang.String model;
    public java.lang.String serialNo;
    public java.lang.String vendor;
    public DeviceInfo() {}
}
