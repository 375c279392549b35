// Stand-in for com.quintic.libota.BluetoothLeInterface: the Quintic BLE firmware-update library, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.quintic.libota;

public class BluetoothLeInterface {
    public BluetoothLeInterface() {}
    public boolean bleInterfaceInit(android.bluetooth.BluetoothGatt gatt) { return false; }
}
