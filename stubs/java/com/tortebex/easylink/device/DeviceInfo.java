// Stand-in for com.tortebex.easylink.device.DeviceInfo: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.device;

public class DeviceInfo {
    public DeviceInfo() {}
    public DeviceInfo(java.lang.Object commType, java.lang.String address, java.lang.String paxAddress) {}
    public static class CommType {
        public static final java.lang.Object BLUETOOTH = null;
        public CommType() {}
    }
}
