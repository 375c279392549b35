/*
 * Handles the result of opening notifications and carries incoming data. On success it marks
 * notify open, requests the MTU and, 200 ms later on the main handler, posts BLEInit through
 * BleInitRunnable. On failure it marks notify closed. If fewer than two retries have run since the
 * last connect, it also sets needReconnect, disconnects every device and schedules a reconnect 300
 * ms later. The bytes of each notification are posted as EventRead.L0ReadDone.
 */
package com.dorvovan.libble;

import android.bluetooth.BluetoothGatt;

import com.clj.fastble.exception.BleException;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.EventRead;

import unnamed.BleNotifyCallback;
import unnamed.ByteUtils;
import unnamed.ReaderSdkLogger;

class NotifyCallback extends BleNotifyCallback {
    final BleMPosManager manager;

    public NotifyCallback(BleMPosManager bleMPosManager) {
        manager = bleMPosManager;
    }

    @Override
    public void onNotifySuccess() {
        BleMPosManager.setNotifyOpened(manager, true);
        ReaderSdkLogger.info("onNotifySuccess notify success");
        BluetoothGatt gatt = BleMPosManager.getBleManager(manager).d(BleMPosManager.getDevice(manager));
        BleMPosManager.runRequestMtu(manager);
        BleMPosManager.getHandler(manager).postDelayed(new BleInitRunnable(this, gatt), 200);
    }

    @Override
    public void onNotifyFailure(BleException exception) {
        BleMPosManager.setNotifyOpened(manager, false);
        ReaderSdkLogger.info("onNotifyFailure exception = {}", exception.toString());
        // With retryCount at 0 or 1 a retry runs; at 2 the failure is only logged and notify stays
        // closed.
        if (BleMPosManager.getRetryCount() < 2) {
            BleMPosManager.setNeedReconnect(manager, true);
            manager.disconnectAllDevice();
            BleMPosManager.getHandler(manager).postDelayed(new NotifyRetryRunnable(this), 300);
        }
    }

    @Override
    public void onCharacteristicChanged(byte[] data) {
        ReaderSdkLogger.debug("ble received data:{}", ByteUtils.bytesToHex(data));
        EventBus.getDefault().post(new EventRead.L0ReadDone(data));
    }
}
