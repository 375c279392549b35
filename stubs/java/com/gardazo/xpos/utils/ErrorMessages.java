// Stand-in for com.gardazo.xpos.utils.ErrorMessages: the card-reader SDK classes absent from com.gardazo; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.gardazo.xpos.utils;

public class ErrorMessages {
    public ErrorMessages() {}
    public static boolean isBonded(java.lang.Class<android.bluetooth.BluetoothDevice> deviceClass, android.bluetooth.BluetoothDevice device) { return false; }
    public static boolean isConnected(java.lang.Class<android.bluetooth.BluetoothDevice> deviceClass, android.bluetooth.BluetoothDevice device) { return false; }
}
