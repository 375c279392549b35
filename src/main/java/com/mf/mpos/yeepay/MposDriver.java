/*
 * Opens a connection to a card reader through the static Controller, either by MAC address over
 * classic Bluetooth or over BLE, and hands the result to a DriverCallback as a new MposDevice.
 * Both connect methods select the link type, store the callback, try connectPos, release any
 * earlier device, and then call onDeviceReady or onFailed("Connection failed") on the calling
 * thread. The constructor registers a Controller listener that forwards the reader's ready event
 * to the stored callback, so connect must have run before that event arrives. startTest connects
 * and logs card data and terminal parameters, masking the account and logging track data only by
 * length.
 */
package com.mf.mpos.yeepay;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.mf.mpos.pub.Controller;
import com.mf.mpos.pub.Controller.DevicePluginListener;
import com.mf.mpos.pub.PosEnums.ConnectionType;
import com.mf.mpos.util.ByteUtils;
import com.mf.yeepay.mpos.support.CardInfo;
import com.mf.yeepay.mpos.support.CardListener;
import com.mf.yeepay.mpos.support.Device;
import com.mf.yeepay.mpos.support.DeviceParam;
import com.mf.yeepay.mpos.support.Driver;
import com.mf.yeepay.mpos.support.DriverCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MposDriver implements Driver {
    private static String TAG = MposDriver.class.getSimpleName() + "mf";
    /**
     * Null until a connect succeeds; each later success releases and replaces it.
     */
    private Device device = null;
    private Handler mHandler = null;
    /**
     * Set by each connect and read by the device listener, so ready events go to the callback of
     * the most recent connect.
     */
    private DriverCallback callback;
    private Context context;

    public MposDriver(Context context) {
        this.context = context;
        // initialize does no work and returns true; its result is not checked.
        initialize();
        // deviceListener is a static field of Controller, so building a second MposDriver replaces
        // this listener and the earlier driver stops hearing ready events. The listener calls
        // onConnected on the stored callback, which is null until connect runs, so an event before
        // that throws NullPointerException; onDeviceError is empty, so reader errors are not
        // reported here.
        Controller.deviceListener = new DevicePluginListener() {
            @Override
            public void onDeviceReady(String s) {
                callback.onConnected();
            }

            @Override
            public void onDeviceError(String s) {

            }
        };
    }

    public static void startTest(Context context) {
        // connect reports through the callback before it returns, and onFailed is empty here, so a
        // failed test connect is silent.
        new MposDriver(context).connect("00:11:22:33:44:55", new DriverCallback() {
            @Override
            public void onConnected() {
                Log.e(TAG, "onConnected");
            }

            @Override
            public void onFailed(String s) {

            }

            // Public field of the anonymous callback; only onCardRead does anything, every other
            // handler is empty.
            public CardListener cardCallback = new CardListener() {
                @Override
                public void onCardSwiped() {

                }

                @Override
                public void onCardInserted() {

                }

                @Override
                public void onCardRemoved() {

                }

                @Override
                public void onCardRead(CardInfo cardInfo) {
                    // The account is masked and tag 55 and the three tracks are logged only as
                    // lengths; AID, ATC, TVR, TSI and TC are logged in hex, app name and label as
                    // text.
                    Log.e(TAG, "isICCard:" + cardInfo.isIcCard());
                    Log.e(TAG, "getAccount:" + maskAccount(cardInfo.getAccount()));
                    Log.e(TAG, "getIcTag55Data length:" + textLength(ByteUtils.toHexString(cardInfo.getIcTag55Data())));
                    Log.e(TAG, "getTrack1Data length:" + textLength(ByteUtils.toPlainString(cardInfo.getTrack1Data())));
                    Log.e(TAG, "getTrack2Data length:" + textLength(ByteUtils.toPlainString(cardInfo.getTrack2Data())));
                    Log.e(TAG, "getTrack3Data length:" + textLength(ByteUtils.toPlainString(cardInfo.getTrack3Data())));
                    Log.e(TAG, "getIcAID:" + ByteUtils.toHexString(cardInfo.getIcAid()));
                    Log.e(TAG, "getIcAPPNM:" + cardInfo.getIcAppName());

                    Log.e(TAG, "getAccount:" + maskAccount(cardInfo.getAccount()));
                    Log.e(TAG, "getIcAID:" + ByteUtils.toHexString(cardInfo.getIcAid()));
                    Log.e(TAG, "getIcAPPLAB:" + cardInfo.getIcAppLabel());
                    Log.e(TAG, "getIcAPPNM:" + cardInfo.getIcAppName());
                    Log.e(TAG, "getIcATC:" + ByteUtils.toHexString(cardInfo.getIcAtc()));
                    Log.e(TAG, "getIcCardSeqNumber:" + cardInfo.getIcCardSeqNumber());
                    Log.e(TAG, "getIcTVR:" + ByteUtils.toHexString(cardInfo.getIcTvr()));
                    Log.e(TAG, "getIcTSI:" + ByteUtils.toHexString(cardInfo.getIcTsi()));
                    Log.e(TAG, "getIcTC:" + ByteUtils.toHexString(cardInfo.getIcTc()));

                }

                @Override
                public void onPinRequest() {

                }

                @Override
                public void onIcStart(CardInfo cardInfo) {

                }

                @Override
                public void onIcEnd(CardInfo cardInfo) {

                }
                @Override
                public void onCardError() {

                }
            };

            // reads all device parameters and logs each of them
            public Map<DeviceParam, String> onParamsRead(Device device) {
                // This list fixes which parameters are requested; when device is an MposDevice,
                // getParams answers from its paramStore rather than from the reader.
                List<DeviceParam> parameters = new ArrayList<DeviceParam>();

                parameters.add(DeviceParam.DeviceParamTrmnlNo);
                parameters.add(DeviceParam.DeviceParamMerchNo);

                parameters.add(DeviceParam.DeviceParamBatchNo);
                parameters.add(DeviceParam.DeviceParamFlowNo);

                parameters.add(DeviceParam.DeviceParamSignFlag);
                parameters.add(DeviceParam.DeviceParamSettleFlag);

                parameters.add(DeviceParam.DeviceParamParamterVersion);
                parameters.add(DeviceParam.DeviceParamParamterTaskId);

                parameters.add(DeviceParam.DeviceParamSoftVersion);
                parameters.add(DeviceParam.DeviceParamSoftTaskId);

                parameters.add(DeviceParam.DeviceParamMerchNm);
                parameters.add(DeviceParam.DeviceParamDebitTotalAmount);

                parameters.add(DeviceParam.DeviceParamDebitTotalCount);
                parameters.add(DeviceParam.DeviceParamCreditTotalAmount);

                parameters.add(DeviceParam.DeviceParamCreditTotalCount);
                parameters.add(DeviceParam.DeviceParamSignedDate);

                parameters.add(DeviceParam.DeviceParamLastOrderPrintStatus);
                parameters.add(DeviceParam.DeviceParamMerchCode);

                parameters.add(DeviceParam.DeviceParamUpadteUrl);
                parameters.add(DeviceParam.DeviceParamUnconfirmRecord);

                parameters.add(DeviceParam.DeviceParamTmsFlag);
                parameters.add(DeviceParam.DeviceParamPosYear);
                parameters.add(DeviceParam.DeviceParamPosDate);
                parameters.add(DeviceParam.DeviceParamPosSN);

                Map<DeviceParam, String> result = device.getParams(parameters);
                // Each entry is logged as "name : value", and the map is returned to the caller as
                // received.
                for (Map.Entry<DeviceParam, String> entry : result.entrySet()) {
                    Log.e(TAG, entry.getKey().name() + " : " + entry.getValue());
                }
                return result;
            }

            // writes sample values for all device parameters
            public void onParamsWrite(Device device, Map<DeviceParam, String> params) {
                // The map is filled in place, so it must be mutable (put on an unmodifiable map
                // throws UnsupportedOperationException); values already present for these keys are
                // overwritten.
                params.put(DeviceParam.DeviceParamTrmnlNo, "12345678");

                params.put(DeviceParam.DeviceParamMerchNo, "12345中文678");

                params.put(DeviceParam.DeviceParamBatchNo, "654321");
                // With an MposDevice, the next nextFlowNo parses 1234567, adds one to get 1234568,
                // which is at least 999999, so it stores and returns 0.
                params.put(DeviceParam.DeviceParamFlowNo, "1234567");

                params.put(DeviceParam.DeviceParamSignFlag, "1");
                params.put(DeviceParam.DeviceParamSettleFlag, "2");

                params.put(DeviceParam.DeviceParamParamterVersion, "ParamterVersion");
                params.put(DeviceParam.DeviceParamParamterTaskId, "6666");

                params.put(DeviceParam.DeviceParamSoftVersion, "111");
                params.put(DeviceParam.DeviceParamSoftTaskId, "2222");

                params.put(DeviceParam.DeviceParamMerchNm, "60的方式的发送到发送到发送到分手费");
                params.put(DeviceParam.DeviceParamDebitTotalAmount, "11111");

                params.put(DeviceParam.DeviceParamDebitTotalCount, "22222");
                params.put(DeviceParam.DeviceParamCreditTotalAmount, "33333");

                params.put(DeviceParam.DeviceParamCreditTotalCount, "44444");
                params.put(DeviceParam.DeviceParamSignedDate, "20150302012014");

                params.put(DeviceParam.DeviceParamLastOrderPrintStatus, "3");
                params.put(DeviceParam.DeviceParamMerchCode, "01234567890");

                params.put(DeviceParam.DeviceParamUpadteUrl, "DeviceParamUpadteUrl");
                params.put(DeviceParam.DeviceParamUnconfirmRecord, "55555");

                params.put(DeviceParam.DeviceParamTmsFlag, "4");
                params.put(DeviceParam.DeviceParamPosYear, "2015");
                params.put(DeviceParam.DeviceParamPosDate, "20151126093121");
                params.put(DeviceParam.DeviceParamPosSN, "DeviceParamPosSN");

                // Written through setParams, so on an MposDevice the values go to its paramStore.
                device.setParams(params);
            }

            // Empty, so the device from a successful test connect is not used further.
            @Override
            public void onDeviceReady(Device device) {
            }

        });
    }

    /**
     * Keeps the last 4 characters only for accounts longer than 8. Example: "1234567890123456" has
     * 16 characters, so 12 stars are followed by "3456"; "12345678" has 8, so visible is 0 and the
     * result is "********". null stays null and "" gives "".
     */
    private static String maskAccount(String account) {
        if (account == null) {
            return null;
        }
        int visible = account.length() > 8 ? 4 : 0;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < account.length() - visible; i++) {
            sb.append('*');
        }
        sb.append(account.substring(account.length() - visible));
        return sb.toString();
    }

    /**
     * A null text counts as length 0, so a missing track logs 0 instead of throwing.
     */
    private static int textLength(String text) {
        return text == null ? 0 : text.length();
    }

    @Override
    public Device getDevice() {
        // Null until a connect succeeds; afterwards the device from the most recent successful
        // connect.
        return device;
    }

    @Override
    public boolean initialize() {
        // Always true; nothing needs setting up before connect.
        return true;

    }

    @Override
    public void connect(String mac, DriverCallback callback) {
        // The link type is chosen before connecting, and the callback is stored before connectPos
        // so a ready event raised during the connection already finds it.
        int baudRate=0;
        Controller.selectConnection(context, ConnectionType.BLUETOOTH, baudRate);
        this.callback=callback;

        if (Controller.connectPos(mac).success) {

            if (device != null) {
                // The previous device is released before it is replaced, so only one MposDevice is
                // current at a time.
                device.release();
            }

            // Looked up only after connectPos succeeded; getRemoteDevice throws
            // IllegalArgumentException for a malformed address, and a name that comes back null is
            // treated by the MP checks as not MP.
            BluetoothDevice dev = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(mac);

            device = new MposDevice(dev.getName());

            // Called directly, so the caller's onDeviceReady runs before connect returns.
            callback.onDeviceReady(device);
        } else {
            callback.onFailed("Connection failed");
        }
    }

    @Override
    public void connect(DriverCallback callback) {
        Controller.selectConnection(context, ConnectionType.BLE, 0);
        this.callback=callback;

        // The empty address leaves the choice of reader to Controller.
        if (Controller.connectPos("").success) {

            if (device != null) {
                device.release();
            }

            // Named "", so isMpDevice and isMpBluetooth return false for this device.
            device = new MposDevice("");

            callback.onDeviceReady(device);
        } else {
            callback.onFailed("Connection failed");
        }
    }

}
