/*
 * Connects EventBus commands to the BleMPosManager singleton. The eagerly created instance
 * subscribes itself in init and unsubscribes in uninit. While it is registered, scanner start and
 * stop, connect and disconnect events arrive on the main thread and are passed to the manager.
 * Connect and disconnect act only when the event's type is BLE, so other link types are ignored.
 * writeData passes straight through and returns the manager's result.
 */
package com.dorvovan.libble;

import android.content.Context;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.scf4a.Event;

public class BleConnectMain {
    private final static BleConnectMain instance = new BleConnectMain();

    private BleConnectMain() {
    }

    public static BleConnectMain getInstance() {
        return instance;
    }

    public void init(Context context) {
        // The isRegistered check lets init be called more than once, because EventBus throws if
        // the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().register(instance);
        }
        BleMPosManager.getInstance().init(context);
    }


    public void uninit() {
        if (EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().unregister(instance);
        }
        BleMPosManager.getInstance().release();
    }

    public boolean writeData(byte[] data) {
        return BleMPosManager.getInstance().writeData(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.StopScanner stopScanner) {
        BleMPosManager.getInstance().cancelScan();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.StartScanner startScanner) {
        // Each start event gets a new ScanListener, and the manager reports bonded devices to it
        // before the live scan starts.
        BleMPosManager.getInstance().scan(new ScanListener(this));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.Connect connect) {
        if (connect.getType() == Event.ConnectType.BLE) {
            BleMPosManager.getInstance().connect(connect.getMac());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event.DisConnect disConnectEvent) {
        if (disConnectEvent.getType() == Event.ConnectType.BLE) {
            BleMPosManager.getInstance().disconnectAllDevice();
        }
    }

}
