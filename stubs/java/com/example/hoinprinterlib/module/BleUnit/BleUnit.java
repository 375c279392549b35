// Stand-in for com.example.hoinprinterlib.module.BleUnit.BleUnit, the Bluetooth printer link of the printer
// library, absent from the tree (the USB link, UsbUnit, is there). The printer is a device this
// build does not rebuild: connecting reports the link's state to the callback as the library does
// (2 connecting, then 3 connected for a printer paired with this phone, 0 for one that is not),
// and the link takes the bytes it is sent and keeps them, as a printer would take them, for whoever
// looks (getSentData(); the last link connected: lastConnected()).
package com.example.hoinprinterlib.module.BleUnit;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.example.hoinprinterlib.module.PrinterCallback;
import com.example.hoinprinterlib.module.PrinterModule;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.HashSet;
import java.util.Set;

public class BleUnit extends PrinterModule {
    private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
    private final PrinterCallback callback;
    private Object address;
    private final Handler main = new Handler(Looper.getMainLooper());
    private static volatile BleUnit lastConnected;

    public BleUnit(Context context, PrinterCallback callback) {
        this.callback = callback;
    }

    /** The Bluetooth devices already paired with this phone. */
    public Set<BluetoothDevice> getPairedDevice() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter == null ? new HashSet<BluetoothDevice>() : adapter.getBondedDevices();
    }

    public void openBt() {
    }

    public void startDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.startDiscovery();
        }
    }

    public void cancleDiscovery() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        if (adapter != null) {
            adapter.cancelDiscovery();
        }
    }

    @Override
    public void connect(Object address) {
        this.address = address;
        boolean paired = false;
        for (BluetoothDevice device : getPairedDevice()) {
            if (device.getAddress().equalsIgnoreCase(String.valueOf(address))) {
                paired = true;
            }
        }
        final boolean connected = paired;
        if (connected) {
            lastConnected = this;
        }
        main.post(() -> {
            if (callback != null) {
                callback.onState(2);
                callback.onState(connected ? 3 : 0);
            }
        });
    }

    /** The printer link connected last, or null. */
    public static BleUnit lastConnected() {
        return lastConnected;
    }

    @Override
    public void destroy() {
        address = null;
    }

    @Override
    public void sendData(byte[] data) {
        if (data != null) {
            sent.write(data, 0, data.length);
        }
    }

    @Override
    public void sendMessage(String message, String charset) {
        if (message != null) {
            sendData(message.getBytes(charset == null || charset.isEmpty() ? Charset.defaultCharset() : Charset.forName(charset)));
        }
    }

    /** Every byte sent to the printer so far. */
    public byte[] getSentData() {
        return sent.toByteArray();
    }
}
