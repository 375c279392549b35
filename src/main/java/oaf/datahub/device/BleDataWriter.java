/*
 * Sends bytes to a BLE device in two ways. The normal L0 path stores the data on the write
 * characteristic, sends it through the BleConnectMain singleton and posts L0WriteDone or
 * L0WriteFail to match the result. Reset commands are instead written straight to the GATT on a
 * new thread by BleWriteTask. setGatt and setCharacteristic must be called first, as DatahubInit
 * does on BLE init, because setData and the reset write both use the characteristic.
 */
package oaf.datahub.device;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Build;

import com.dorvovan.libble.BleConnectMain;

import oaf.datahub.protocol.PackageUtils;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventWrite;

import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

public class BleDataWriter implements DataWriter {

    private byte[] pendingData;

    private BluetoothGattCharacteristic characteristic;
    private BluetoothGatt gatt;

    /**
     * Static accessors let BleWriteTask read the private GATT and characteristic.
     */
    public static BluetoothGattCharacteristic getCharacteristic(BleDataWriter writer) {
        return writer.characteristic;
    }

    public static BluetoothGatt getGatt(BleDataWriter writer) {
        return writer.gatt;
    }

    public BleDataWriter() {

    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public void handleResetMpos(byte[] data) {
        ReaderSdkLogger.info("reset Mpos instruction {} ", ByteUtils.bytesToHexString(data));
        // Needs at least two bytes; data whose first two bytes differ from CMD_DEVICE_RESET_MPOS
        // is logged and dropped.
        if (data[0] == PackageUtils.CMD_DEVICE_RESET_MPOS[0] &&
                data[1] == PackageUtils.CMD_DEVICE_RESET_MPOS[1]) {
            new Thread(new BleWriteTask(this, data)).start();
        }
    }

    public void setGatt(BluetoothGatt gatt) {
        this.gatt = gatt;
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public void setData(byte[] data) {
        // Updates both the stored copy used by sendData and the characteristic value; a null
        // characteristic throws here.
        this.pendingData = data;
        characteristic.setValue(data);
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    @Override
    public boolean sendData() {
        // Sends pendingData through BleConnectMain rather than through the stored GATT.
        boolean b = BleConnectMain.getInstance().writeData(pendingData);
        ReaderSdkLogger.debug("L0 write data:{}", b);

        if (b)
            EventBus.getDefault().post(new EventWrite.L0WriteDone());
        else
            EventBus.getDefault().post(new EventWrite.L0WriteFail());

        return b;
    }


}
