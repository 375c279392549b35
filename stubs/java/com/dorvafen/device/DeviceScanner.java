// Stand-in for com.dorvafen.device.DeviceScanner: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.device;

public class DeviceScanner {
    public DeviceScanner() {}
    public static java.util.List<java.lang.String> scan(android.content.Context a0, int a1, int a2) { return new java.util.ArrayList<>(); }
}
