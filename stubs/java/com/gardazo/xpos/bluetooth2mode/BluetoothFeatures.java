// Stand-in for com.gardazo.xpos.bluetooth2mode.BluetoothFeatures: the card-reader SDK classes absent from com.gardazo; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.gardazo.xpos.bluetooth2mode;

public class BluetoothFeatures {
    public BluetoothFeatures() {}
    public static boolean isAndroidDevice() { return false; }
    public static boolean useSecureSocket() { return false; }
}
