// Stand-in for com.newwmlab.bluetoothconn.BluetoothConnHelper: the Bluetooth connection library, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.newwmlab.bluetoothconn;

public class BluetoothConnHelper {
    public BluetoothConnHelper() {}
    public static void prepareConnect() { }
}
