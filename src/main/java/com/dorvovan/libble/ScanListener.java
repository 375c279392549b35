/*
 * Passes scan results to EventBus. Each device reported through onScanning, including the bonded
 * devices the manager feeds in before scanning, is posted as a BackScanResult built from the
 * device's a(). A scan that fails to start posts ScanFailed with -1, and a finished scan is only
 * logged.
 */
package com.dorvovan.libble;

import com.clj.fastble.data.BleDevice;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.Event;

import unnamed.BleScanCallback;
import unnamed.ReaderSdkLogger;

class ScanListener extends BleScanCallback {
    final BleConnectMain owner;

    public ScanListener(BleConnectMain bleConnectMain) {
        owner = bleConnectMain;
    }

    @Override
    public void onScanFinished(List<BleDevice> scanResultList) {
        ReaderSdkLogger.debug("onScanFinished list.size:{}", scanResultList.size());
    }

    @Override
    public void onScanning(BleDevice bleDevice) {
        ReaderSdkLogger.debug("onScanning name:{} mac:{}", bleDevice.d(), bleDevice.c());
        EventBus.getDefault().post(new Event.BackScanResult(bleDevice.a()));
    }

    @Override
    public void onScanStarted(boolean success) {
        ReaderSdkLogger.debug("onScanStarted success:{}", success);
        if (!success) {
            EventBus.getDefault().post(new Event.ScanFailed(-1));
        }

    }
}
