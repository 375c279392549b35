/*
 * Publishes an Event.BLEInit with the result of a() on the manager's current device, the GATT
 * handle captured when notifications opened, the write characteristic and the constant 2.
 */
package com.dorvovan.libble;

import android.bluetooth.BluetoothGatt;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.Event;

class BleInitRunnable implements Runnable {
    final NotifyCallback callback;
    final BluetoothGatt gatt;

    public BleInitRunnable(NotifyCallback notifyCallback, BluetoothGatt bluetoothGatt) {
        callback = notifyCallback;
        gatt = bluetoothGatt;
    }

    @Override
    public void run() {
        // The device and the characteristic are read when the runnable runs, 200 ms after it is
        // scheduled, not when it is built.
        EventBus.getDefault().post(new Event.BLEInit(BleMPosManager.getDevice(callback.manager).a(), gatt,
                BleMPosManager.getWriteCharacteristic(callback.manager), 2));
    }
}
