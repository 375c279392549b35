// Stand-in for com.zfzf.depend.entity.DeviceInfoEntity: the zfzf card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zfzf.depend.entity;

public class DeviceInfoEntity {
    public DeviceInfoEntity() {}
    public void setCurrentElePer(byte a0) { }
    public void setDeviceType(int a0) { }
    public void setFirmwareVer(java.lang.String a0) { }
    public void setKsn(java.lang.Object a0) { }
}
