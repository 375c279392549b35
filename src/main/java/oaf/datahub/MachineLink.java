/*
 * Holds the BLE RSSI reader for one connection and hands GATT objects to the OTA updater
 * singleton. DatahubInit creates one per BLE init, binds its GATT to the reader and registers it
 * on the bus, where any posted BluetoothGatt rebinds the OTA target.
 */
package oaf.datahub;

import android.bluetooth.BluetoothGatt;

import oaf.datahub.device.BleRssiReader;
import oaf.datahub.device.OtaUpdater;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.Event;

/**
 * Binding the ble remote RSSI read.
 */
public class MachineLink {
    private BleRssiReader rssiReader;

    public MachineLink() {
        this.rssiReader = new BleRssiReader();
    }

    public void bindRssiGatt(Event.BLEInit event) {
        this.rssiReader.setGatt(event.getBluetoothGatt());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BluetoothGatt event) {
        bindOtaGatt(event);
    }

    public BleRssiReader getRssiReader() {
        return rssiReader;
    }

    public void bindOtaGatt(BluetoothGatt gatt) {
        // A null GATT is ignored, so the OTA updater keeps the one it had.
        if (gatt != null) {
            OtaUpdater.getInstance().setGatt(gatt);
        }
    }
}
