// Stand-in for model.DeviceInfo2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package model;

public class DeviceInfo2 {
    public DeviceInfo2() {}
    public DeviceInfo2(java.lang.String name, java.lang.String address, java.lang.Object extraInfo) {}
}
