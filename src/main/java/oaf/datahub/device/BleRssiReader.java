/*
 * Requests the remote RSSI from the GATT given to setGatt; readRssi throws if no GATT was set.
 */
package oaf.datahub.device;

import android.bluetooth.BluetoothGatt;

public class BleRssiReader implements RssiSource {

    private BluetoothGatt gatt;

    public BleRssiReader() {

    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }


    @Override
    public void readRssi() {
        gatt.readRemoteRssi();
    }
}
