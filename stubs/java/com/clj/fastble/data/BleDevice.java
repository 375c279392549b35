// Stand-in for com.clj.fastble.data.BleDevice (FastBle, not served): a scanned Bluetooth LE device.
// The vendored reader code calls the library's short member names: a() the platform device, c()
// its MAC address, d() its name.
package com.clj.fastble.data;

import android.bluetooth.BluetoothDevice;

public class BleDevice {
    private final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public BluetoothDevice a() {
        return device;
    }

    public String c() {
        return device == null ? null : device.getAddress();
    }

    public String d() {
        return device == null ? null : device.getName();
    }
}
