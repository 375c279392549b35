// Stand-in for com.raltevan.sdk.util.DeviceInformation: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.util;

public class DeviceInformation {
    public DeviceInformation() {}
    public DeviceInformation(android.content.Context context) {}
    public java.lang.Object getIMEINo() { return null; }
    public static java.lang.Object getIPAddress(boolean useIPv4) { return null; }
}
