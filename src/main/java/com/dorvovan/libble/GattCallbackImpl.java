/*
 * Handles connection results for connects made with the manager's shared gattCallback. A failure
 * posts Disconnected. Success stores the connected device and starts characteristic discovery,
 * which leads on to opening notifications. A disconnect is reported the same way unless the
 * manager's needReconnect flag is set; NotifyCallback sets that flag before it drops the link to
 * retry, so a planned reconnect does not reach subscribers as a lost device.
 */
package com.dorvovan.libble;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.Event;

import unnamed.BleGattCallback;
import unnamed.ReaderSdkLogger;

class GattCallbackImpl extends BleGattCallback {
    final BleMPosManager manager;

    public GattCallbackImpl(BleMPosManager bleMPosManager) {
        manager = bleMPosManager;
    }

    @Override
    public void onStartConnect() {
        ReaderSdkLogger.debug("onStartConnect");
    }

    @Override
    public void onConnectFail(BleDevice bleDevice, BleException exception) {
        ReaderSdkLogger.debug("onConnectFail bleDevice:{}", bleDevice.d());
        EventBus.getDefault().post(new Event.Disconnected(Event.ErrorCode.ConnectInvokeFail));
    }

    @Override
    public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
        ReaderSdkLogger.debug("onConnectSuccess bleDevice:{}", bleDevice.d());
        // The device is stored first because discovery reads it.
        BleMPosManager.setDevice(manager, bleDevice);
        BleMPosManager.runDiscoverCharacteristics(manager);
    }

    @Override
    public void onDisConnected(boolean isActiveDisConnected, BleDevice device, BluetoothGatt gatt, int status) {
        ReaderSdkLogger.debug("onDisConnected isActiveDisConnected:{} status:{}", isActiveDisConnected, status);

        if (BleMPosManager.isNeedReconnect(manager)) {
            ReaderSdkLogger.info("Need reconnect, no report disconnect");
            return;
        }
        EventBus.getDefault().post(new Event.Disconnected(Event.ErrorCode.ConnectInvokeFail));
    }

}
