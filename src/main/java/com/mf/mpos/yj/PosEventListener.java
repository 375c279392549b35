/*
 * Listener for device events: connection state, start/stop, pause/resume, status codes, typed
 * data, messages, errors and each found Bluetooth device.
 */
package com.mf.mpos.yj;

import android.bluetooth.BluetoothDevice;

public interface PosEventListener {
    public void onConnected();
    public void onDisconnected();
    public void onConnecting();
    public void onStart();
    public void onStop();
    public void onPause();
    public void onResume();
    public void onStatusChanged(int status);
    public void onDataReceived(String type, String content);
    public void onMessage(String message);
    public void onError(int code, String message);
    public void onDeviceFound(BluetoothDevice device);
}
