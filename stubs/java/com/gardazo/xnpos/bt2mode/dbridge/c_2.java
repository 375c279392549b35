// Stand-in for com.gardazo.xnpos.bt2mode.dbridge.c_2, the card-reader SDK's wrapper of one remote
// Bluetooth device (its name is the library's own short name), absent from the tree.
// BluetoothDeviceRegistry keeps one per device and finds it again with b(device).
package com.gardazo.xnpos.bt2mode.dbridge;

import android.bluetooth.BluetoothDevice;

public class c_2 {
    private final BluetoothDevice device;

    public c_2(BluetoothDevice device) {
        this.device = device;
    }

    /** Whether this wrapper stands for the given device, by its address. */
    public boolean b(BluetoothDevice other) {
        return other != null && device.getAddress().equals(other.getAddress());
    }
}
