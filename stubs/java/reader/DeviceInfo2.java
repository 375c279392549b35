// Stand-in for reader.DeviceInfo2: the micro-ATM reader SDK's default-package pieces; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package reader;

public class DeviceInfo2 {
    public DeviceInfo2() {}
    public java.lang.String getAddress() { return ""; }
    public java.lang.String getName() { return ""; }
    public java.lang.String getRssi() { return ""; }
}
