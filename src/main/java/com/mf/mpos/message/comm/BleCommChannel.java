/*
 * Connects to a BLE peripheral through a BluetoothDeviceHelper and exposes it as a CommChannel.
 * init must run first because it creates the helper. connect then discovers services, picks a
 * known service that carries both a receive and a write characteristic, and turns on notifications
 * for the receive side. Incoming bytes collect in the helper's queueData, which read, available
 * and clearBuffer drain or inspect. write2 sends data through the chosen write characteristic in
 * small chunks.
 */
package com.mf.mpos.message.comm;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.util.Log;

import com.mf.mpos.util.ByteUtils;

import java.util.List;
import java.util.UUID;

public class BleCommChannel implements CommChannel {

    private BluetoothAdapter adapter;
    public String name = "CommBlE";
    private BluetoothGatt gatt;
    private BluetoothDevice device;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGattCharacteristic writeCharacteristic;

    private BluetoothDeviceHelper bleLink;
    private Context context;

    /**
     * Four-character strings are 16-bit short UUIDs and are expanded with the standard Bluetooth
     * base UUID, so "FFF0" becomes 0000FFF0-0000-1000-8000-00805F9B34FB; any other string must
     * already be a full UUID or UUID.fromString throws.
     */
    private static UUID toUuid(String str) {
        if(str.length()== 4) {
            return UUID.fromString(String.format("0000%s-0000-1000-8000-00805F9B34FB", str));
        } else {
            return UUID.fromString(str);
        }
    }

    // 接收服务特征
    public UUID[] serviceUuids = new UUID[] {
            toUuid("FFF0"),
            toUuid("49535343-FE7D-4AE5-8FA9-9FAFD205E455"),
            toUuid("18F0"),
            toUuid("FF00"),
            toUuid("0000FFF0-0000-1000-8000-00805F9B34FB"),
    };
    // 接收特征
    public String [] notifyCharUuids = new String [] {
            "FFF1",
            "49535343-1E4D-4BD9-BA61-23C647249616",
            "2AF0",
            "FF01",
            "0000FFF4-0000-1000-8000-00805F9B34FB",
    };
    // 写特征
    public String [] writeCharUuids = new String [] {
            "FFF2",
            "49535343-8841-43F4-A8D4-ECBE34729BB3",
            "2AF1",
            "FF02",
            "0000FFF1-0000-1000-8000-00805F9B34FB",
    } ;

    /**
     * Set only after connect has matched a service with both characteristics; isConnected also
     * requires the helper's own connected field.
     */
    public boolean connected = false;
    public boolean ready;

    @Override
    public boolean connect(String deviceAddress) {
        // Null or empty addresses fail before the current link is touched.
        if(deviceAddress == null) {
            return false;
        }
        if(deviceAddress.length() == 0) {
            return false;
        }
        BluetoothGattService tx = null;
        connected = false;
        // Any previous link is dropped and connected cleared before the new address is set, so a
        // failed attempt leaves the channel disconnected.
        bleLink.disconnect2();
        bleLink.setDevice(deviceAddress);
        if( bleLink.connect()) {
            // Service discovery is tried up to three times; after three failures the isConnected
            // check below still decides whether matching runs.
            int ntry = 3;
            while ( ntry > 0 ) {
                Log.d(name, "connect: discoverServices ntry = " + ntry);
                if ( bleLink.discoverServices2()) {
                    break;
                }
                ntry --;
            }
        }
        if (bleLink.isConnected()){
            // index of the matched service, also used for its characteristics
            int i = 0;
            // The three arrays are parallel and the first index whose service has both its
            // characteristics wins, e.g. a device offering only FF00 with FF01 and FF02 stops at
            // index 3; with no match tx stays null and nothing is selected.
            for ( ; i< serviceUuids.length; i++){
                tx = bleLink.getGatt().getService(serviceUuids[i]);
                if ( tx != null && tx.getCharacteristic(toUuid(notifyCharUuids[i])) != null
                        && tx.getCharacteristic(toUuid(writeCharUuids[i])) != null ) {
                    break;
                }
                tx = null;
            }
            if ( tx != null ) {
                notifyCharacteristic = tx.getCharacteristic(toUuid(notifyCharUuids[i]));
                writeCharacteristic = tx.getCharacteristic(toUuid(writeCharUuids[i]));
                if (notifyCharacteristic!= null && writeCharacteristic!= null) {
                    // Set before notifications are enabled, so connect reports success even if the
                    // notification or descriptor writes below fail.
                    connected = true;
                    Log.d("Recv characteristic", "tx.getProperties()=" + notifyCharacteristic.getProperties());
                    if((notifyCharacteristic.getProperties() & (BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_INDICATE)) != 0) {
                        boolean chak = bleLink.setCharacteristicNotification2(notifyCharacteristic, true);
                        Log.i(name, "setCharacteristicNotification:  " + chak);
                        bleLink.readCharacteristic2(notifyCharacteristic);
                        List<BluetoothGattDescriptor> descriptors = notifyCharacteristic.getDescriptors();
                        // Every descriptor of the receive characteristic gets the enable value and
                        // is written.
                        for (BluetoothGattDescriptor gattDescriptor: descriptors) {
                            if((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                                // Notification is preferred when supported; otherwise the
                                // indicate branch is taken.
                                gattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                            }
                            else if((notifyCharacteristic.getProperties() & BluetoothGattCharacteristic.PROPERTY_INDICATE)!= 0) {
                                gattDescriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
                            }
                            chak = bleLink.writeDescriptor2(gattDescriptor);
                            Log.i(name, "writeDescriptor :  " + gattDescriptor.getUuid() + " " + chak);
                        }
                    }
                }
            }
        }
        return connected;
    }

    @Override
    public int read(byte[] buffer, int offset, int byteCount) {
        int len = 0;

        // Copies at most byteCount queued bytes without waiting; an empty queue returns 0 at once.
        while ((len < byteCount) && (!bleLink.queueData.isEmpty())) {
            synchronized (bleLink.queueData) {
                buffer[offset + (len++)] = bleLink.queueData.poll().byteValue();
            }
        }
        return len;
    }

    @Override
    public void init(Context context) {
        this.context = context;
        BluetoothManager bluetooth_manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        BluetoothAdapter BA = bluetooth_manager.getAdapter(); // 获得蓝牙适配器
        BA.enable();
        // The helper is created only here, so init must precede connect and every other call that
        // uses bleLink.
        bleLink = new BluetoothDeviceHelper(this.context);
    }

    @Override
    public int write2(byte[] bytes, int offset, int count) {

        // data is written in chunks of at most MAX_PDU bytes
        int MAX_PDU = 17;
        int total = 0;
        // Sends at most 17 bytes per write, e.g. count 40 goes out as 17, 17 and 6; a rejected
        // write stops the loop, so the result is the bytes accepted so far and can be less than
        // count.
        while (total < count) {
            int len = count - total;
            if (len > MAX_PDU) {
                len = MAX_PDU;
            }
            // writeCharacteristic is only set by a successful connect.
            writeCharacteristic.setValue(ByteUtils.copyRange(bytes, offset + total, len));
            boolean flag = bleLink.writeCharacteristic2(writeCharacteristic);
            if (flag){
                total += len;
            }
            else{
                break;
            }
        }
        return total;
    }

    @Override
    public void clearBuffer() {
        bleLink.queueData.clear();
    }

    @Override
    public void destroy() {
    }

    @Override
    public void disconnect() {
        bleLink.disconnect2();
        this.connected = false;
    }

    @Override
    public boolean isConnected() {
        return connected && bleLink.connected;
    }

    @Override
    public int available() {
        // Bytes waiting in the helper's queue, the most a read can return right now.
        int  num = bleLink.queueData.size();
        return num;
    }

}
