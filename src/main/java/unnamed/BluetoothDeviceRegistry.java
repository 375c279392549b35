/*
 * Keeps one shared registry of c_2 entries built from Android BluetoothDevice objects.
 * getDeviceByAddress resolves an address through the default adapter and hands the device to
 * findOrCreateDevice. findOrCreateDevice scans the list and appends a new c_2 when no entry
 * matches, so callers get the same stored object for a device they looked up before. The lock
 * covers only creation of the singleton; list reads and appends run without it.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;

import com.gardazo.xnpos.bt2mode.dbridge.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps one wrapper per remote Bluetooth device; the singleton is created under a lock.
 */
public final class BluetoothDeviceRegistry {
    /**
     * Empty array used only as the monitor object for getInstance.
     */
    public static byte[] lock = {};
    public static BluetoothDeviceRegistry instance = null;
    public List<c_2> devices = null;

    public BluetoothDeviceRegistry() {
        this.devices = new ArrayList<c_2>();
    }

    /**
     * The null check and the construction both sit inside the lock, so two threads calling at once
     * cannot each build a registry.
     */
    public static BluetoothDeviceRegistry getInstance() {
        synchronized (BluetoothDeviceRegistry.lock) {
            if (BluetoothDeviceRegistry.instance == null) {
                BluetoothDeviceRegistry.instance = new BluetoothDeviceRegistry();
            }
        }
        return BluetoothDeviceRegistry.instance;
    }

    /**
     * Returns null for a null device. Otherwise it returns the first non-null entry whose
     * b(bluetoothDevice) is true, or creates, appends and returns a new c_2. Null entries in the
     * list are skipped rather than dereferenced.
     */
    public c_2 findOrCreateDevice(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice != null) {
            for (c_2 deviceObject : this.devices) {
                if (deviceObject == null) {
                    continue;
                }
                if (deviceObject.b(bluetoothDevice)) {
                    return deviceObject;
                }
            }
            c_2 deviceObject = new c_2(bluetoothDevice);
            this.devices.add(deviceObject);
            return deviceObject;
        }
        return null;
    }

    /**
     * Returns null when the platform has no Bluetooth adapter; getRemoteDevice throws
     * IllegalArgumentException for a malformed address string.
     */
    public c_2 getDeviceByAddress(String deviceAddress) {
        final BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(deviceAddress);
            return this.findOrCreateDevice(remoteDevice);
        }
        return null;
    }
}
