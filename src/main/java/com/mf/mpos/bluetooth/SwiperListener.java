/*
 * Callbacks through which SwiperController reports search, connection, card-read and transaction
 * outcomes; most are posted on the main thread.
 */
package com.mf.mpos.bluetooth;

import android.bluetooth.BluetoothDevice;

import java.util.List;

public interface SwiperListener {

    public void onCardSwiped(String payload);

    public void onTransactionData(String pan, String encSn, String data);

    public void onError(int code, String errorText);

    public void onDevicesFound(List<BluetoothDevice> devices);

    public void onConnected();

    public void onDisconnected();

    public void onSearchTimeout();

    public void onAuthFailed();

    public void onTransactionDeclined();
}
