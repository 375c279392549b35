/*
 * Connects the shared command layer to a reader over Bluetooth. The constructor sets up the device
 * library for Bluetooth and routes plugin success to onComplete. getInstance keeps one lazily
 * created instance. connectDevice opens the link and caches the key-info block and device info
 * that CommandController later reads, and release resets the connection.
 */
package com.mf.mpos.command;

import android.content.Context;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.PosConstants;
import com.mf.mpos.pub.result.ConnectResult;

public class BluetoothCommandController extends CommandController {
    public static BluetoothCommandController instance;

    public BluetoothCommandController(Context context, MposCallback callback) {
        super(context, callback);

        Controller.init(
                context,
                PosConstants.ConnectionType.BLUETOOTH,
                25);

        Controller.devicePluginListener = new Controller.DevicePluginListener() {

            @Override
            public void onSuccess(String message) {
                callback.onComplete();
            }

            @Override
            public void onFailure(String message) {
            }
        };
    }

    /**
     * 返回BluetoothCommandController的实例
     */
    public static BluetoothCommandController getInstance(Context context,
            MposCallback callback) {
        // Later calls return the first instance and ignore the context and callback they pass.
        if (instance == null) {
            instance = new BluetoothCommandController(context, callback);
        }

        return instance;
    }

    public int connectDevice(String devicePath) {
        ConnectResult connectResult = Controller.connectPos(devicePath);
        if (connectResult.success) {
            // psamInfo and device must be filled here before any card method is called, because
            // buildKsn and isM60F read them.
            psamInfo = Controller.readKeyInfoBlock();
            device = Controller.readPosInfo();
            callback.onConnected();
        } else {
            callback.onComplete();
        }

        // 0 means connected and 1 means the connect failed.
        return connectResult.success ? 0 : 1;
    }

    public void release() {
        Controller.resetConnection();
    }
}
