/*
 * Runs one BLE connection through the LineDisplay wrapper and drives its setup chain. The chain
 * connects, then on success finds the service and its write and notify characteristics, opens
 * notifications, requests an MTU and announces readiness over EventBus. The current device, the
 * two characteristics and the notifyOpened, needReconnect and retryCount flags are shared with the
 * package callback classes through static accessors, because those classes hold only a manager
 * reference. init must run first, since it creates the main-thread handler those callbacks post
 * to. writeData blocks its caller until a WriteCallback releases a latch or a timeout ends the
 * wait.
 */
package com.dorvovan.libble;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Application;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.clj.fastble.data.BleDevice;

import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.scf4a.Event;

import unnamed.BleGattCallback;
import unnamed.BleMtuCallback;
import unnamed.BleScanCallback;
import unnamed.LineDisplay;
import unnamed.ReaderSdkLogger;

/**
 * 蓝牙SDK入口
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BleMPosManager {
    /**
     * checkConnectState calls LineDisplay.k() directly instead of reading this field.
     */
    private LineDisplay bleManager = LineDisplay.k();
    private Context context;
    /**
     * Index 0 is the service that discovery looks for, 1 the write characteristic and 2 the notify
     * characteristic, which stopNotify also uses.
     */
    private static final UUID[] uuid = {
            UUID.fromString("0000fee9-0000-1000-8000-00805f9b34fb"),
            UUID.fromString("d44bc439-abfd-45a2-b575-925416129600"),
            UUID.fromString("d44bc439-abfd-45a2-b575-925416129601"),
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
    };
    private BleDevice device;

    private BluetoothGattCharacteristic writeCharacteristic;
    private BluetoothGattCharacteristic notifyCharacteristic;
    private BluetoothGattService gattService;
    private boolean serviceFound = false;
    /**
     * Only NotifyCallback.onNotifySuccess sets this true, while stopNotify and a notify failure
     * clear it; writeData refuses to write while it is false.
     */
    private boolean notifyOpened = false;
    /**
     * Static and volatile. Each connect resets it to 0 and each reConnect adds one, and
     * NotifyCallback retries only while it is below 2, so one connect gets at most two automatic
     * reconnects.
     */
    private static volatile int retryCount = 0;
    private Handler handler;
    /**
     * Set true just before a retry disconnect so that GattCallbackImpl.onDisConnected does not
     * post Disconnected. connect and reConnect clear it.
     */
    private boolean needReconnect = false;

    /**
     * These static accessors let the separate callback classes reach this instance's private
     * state; each one reads, writes or invokes a single member.
     */
    public static BleDevice getDevice(BleMPosManager manager) {
        return manager.device;
    }

    public static Handler getHandler(BleMPosManager manager) {
        return manager.handler;
    }

    public static void runReconnect(BleMPosManager manager) {
        manager.reConnect();
    }

    public static void runDiscoverCharacteristics(BleMPosManager manager) {
        manager.discoverCharacteristics();
    }

    public static boolean isNeedReconnect(BleMPosManager manager) {
        return manager.needReconnect;
    }

    public static void runDoCheck(BleMPosManager manager) {
        manager.doCheck();
    }

    public static LineDisplay getBleManager(BleMPosManager manager) {
        return manager.bleManager;
    }

    public static void runRequestMtu(BleMPosManager manager) {
        manager.requestMtu();
    }

    public static BluetoothGattCharacteristic getWriteCharacteristic(BleMPosManager manager) {
        return manager.writeCharacteristic;
    }

    public static BleDevice setDevice(BleMPosManager manager, BleDevice bleDevice) {
        manager.device = bleDevice;
        return bleDevice;
    }

    public static boolean setWriteSuccess(BleMPosManager manager, boolean success) {
        manager.writeSuccess = success;
        return success;
    }

    public static boolean setNotifyOpened(BleMPosManager manager, boolean opened) {
        manager.notifyOpened = opened;
        return opened;
    }

    public static int getRetryCount() {
        return retryCount;
    }

    public static boolean setNeedReconnect(BleMPosManager manager, boolean reconnect) {
        manager.needReconnect = reconnect;
        return reconnect;
    }

    public static BleMPosManager getInstance() {
        return BleMPosManager.InstanceHolder.getManager();
    }

    /**
     * Holder idiom: INSTANCE is built when InstanceHolder is first initialised, which happens on
     * the first getManager call.
     */
    public static class InstanceHolder {
        @SuppressLint("StaticFieldLeak")
        private final static BleMPosManager INSTANCE = new BleMPosManager();

        public static BleMPosManager getManager() {
            return INSTANCE;
        }
    }

    /**
     * 初始化
     */
    public void init(Context context) {
        // Only the application context is kept, so an Activity passed in is not held by the
        // singleton.
        this.context = context.getApplicationContext();
        bleManager.a((Application) context.getApplicationContext());
        // configure the underlying BLE manager
        bleManager.a(true)
                .a(2, 500L)
                .d(60)
                .a(20000L)
                .b(5000);
        // NotifyCallback posts BleInitRunnable and NotifyRetryRunnable through this main-looper
        // handler.
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns false at once if checkConnectState fails, and that check may post Disconnected or
     * retry notify. Otherwise it starts an asynchronous write and waits up to 3000 ms on a latch.
     * The result is writeSuccess as WriteCallback left it, or false if no callback arrived in
     * time.
     */
    public boolean writeData(byte[] data) {
        ReaderSdkLogger.debug("write data length:{}", data.length);
        if (!checkConnectState()) {
            return false;
        }
        CountDownLatch countDownLatch = new CountDownLatch(1);
        // Cleared before the write so that a true left by an earlier write cannot be returned
        // after a timeout.
        writeSuccess = false;
        if (null != device) {
            bleManager.a(device, writeCharacteristic.getService().getUuid().toString(), writeCharacteristic.getUuid().toString(), data, new WriteCallback(this, countDownLatch));
        } else {
            ReaderSdkLogger.info("Bluetooth disconnected");
            return false;
        }
        try {
            ReaderSdkLogger.debug("Before await 2s");
            countDownLatch.await(3000, TimeUnit.MILLISECONDS);
            ReaderSdkLogger.debug("After await 2s");
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        return writeSuccess;
    }

    /**
     * WriteCallback writes this on the library's callback thread and the waiting caller reads it;
     * the countDown and await pair orders the write before the read when the callback arrives in
     * time.
     */
    private boolean writeSuccess;

    /**
     * 是否蓝牙可用
     */
    public boolean isBluetoothEnable() {
        return bleManager.t();
    }

    /**
     * 开启蓝牙
     */
    public void enableBluetooth() {
        bleManager.e();
    }

    /**
     * 关闭蓝牙
     */
    public void disableBluetooth() {
        bleManager.c();
    }

    /**
     * 获取当前连接的bleDevice
     *
     * @return ble device
     */
    public List<BleDevice> getAllConnectedDevice() {
        return bleManager.f();
    }

    /**
     * 设置设备的Mtu
     */
    public void setMTU(int mtu, BleMtuCallback bleMtuChangedCallback) {
        // Accepts 20 through 240 inclusive. Any other value fails the callback at once with code
        // -1 and requests nothing.
        if (mtu < 20 || mtu > 240) {
            bleMtuChangedCallback.onSetMTUFailure(new InvalidMtuException(this, -1, mtu + "is invalid!"));
            return;
        }
        // Asks for mtu + 3 and MtuCallbackWrapper subtracts 3 again: setMTU(100) requests 103, and
        // a change to 103 reports 100.
        bleManager.a(device, mtu + 3, new MtuCallbackWrapper(this, bleMtuChangedCallback));
    }

    /**
     * Resets the retry budget, the reconnect flag and the notify state before connecting, so a new
     * connection runs the whole setup chain again. device is replaced first, so stopNotify works
     * on the new device.
     */
    public BluetoothGatt connect(BleDevice bleDevice, BleGattCallback bleGattCallback) {
        device = bleDevice;
        retryCount = 0;
        needReconnect = false;
        stopNotify();
        return bleManager.a(bleDevice, bleGattCallback);
    }

    public BleDevice convertBleDevice(BluetoothDevice bluetoothDevice) {
        return new BleDevice(bluetoothDevice);
    }

    public BluetoothGatt connect(String mac, BleGattCallback bleGattCallback) {
        BluetoothDevice devi = bleManager.g().getRemoteDevice(mac);
        device = bleManager.a(devi);
        return connect(device, bleGattCallback);
    }

    public void disconnect(BleDevice bleDevice) {
        bleManager.b(bleDevice);
    }

    public void disconnectAllDevice() {
        bleManager.d();
    }

    public boolean isConnected(BleDevice device) {
        return bleManager.g(device);
    }

    public boolean isConnected(String mac) {
        return bleManager.a(mac);
    }

    /**
     * The form BleConnectMain uses; it passes the shared gattCallback, whose success handler
     * starts discovery.
     */
    public void connect(String mac) {
        BluetoothDevice devi = bleManager.g().getRemoteDevice(mac);
        device = bleManager.a(devi);
        connect(device, gattCallback);
    }

    /**
     * One callback instance serves every connect(mac) and every reConnect.
     */
    private BleGattCallback gattCallback = new GattCallbackImpl(this);

    /**
     * 停止搜索
     */
    public void cancelScan() {
        ReaderSdkLogger.debug("cancelScan------------");
        bleManager.a();
    }

    /**
     * 搜索蓝牙设备
     *
     * @param callback scanner callback
     */
    public void scan(BleScanCallback callback) {
        // Bonded devices go to onScanning first, so they are reported even when the live scan does
        // not find them. The scan is then started with the same callback.
        Set<BluetoothDevice> deviceSet = bleManager.g().getBondedDevices();
        Iterator<BluetoothDevice> iter = deviceSet.iterator();
        BluetoothDevice deviceNow;
        while (iter.hasNext()) {
            deviceNow = iter.next();
            ReaderSdkLogger.debug("Get paired devices from system：{}", deviceNow.getName());
            BleDevice bleDevice = bleManager.a(deviceNow);
            callback.onScanning(bleDevice);
        }
        bleManager.a(callback);
    }

    /**
     * Sleeps 200 ms on the calling thread and then asks for notifications on notifyCharacteristic.
     * Callers reach this only after notifyCharacteristic is set, and the outcome arrives in a new
     * NotifyCallback.
     */
    private void startOpenNotify() {
        ReaderSdkLogger.debug("startOpenNotify");
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        bleManager.a(device
                , notifyCharacteristic.getService().getUuid().toString()
                , notifyCharacteristic.getUuid().toString()
                , new NotifyCallback(this));
    }

    private void discoverCharacteristics() {
        // Each of the three checks below ends discovery with only a log line and leaves the
        // earlier characteristics and flags unchanged.
        BluetoothGatt mGatt = bleManager.d(device);
        if (mGatt == null) {
            ReaderSdkLogger.info("gatt is null");
            return;
        }
        if (null == mGatt.getServices()) {
            ReaderSdkLogger.info("gatt.getServices() is null");
            return;
        }
        if (mGatt.getServices().size() == 0) {
            ReaderSdkLogger.info("gatt.getServices() size  == 0");
            return;
        }
        serviceFound = false;
        writeCharacteristic = null;
        notifyCharacteristic = null;
        for (BluetoothGattService service : mGatt.getServices()) {
            // Only the first service matching uuid[0] is used. serviceFound and the characteristics
            // are cleared before each discovery, so results from an earlier device are not reused.
            if (service.getUuid().equals(uuid[0])) {
                serviceFound = true;
                gattService = service;
                break;
            }
        }
        if (!serviceFound) {
            ReaderSdkLogger.info("device uuid isn't match");
            return;
        }
        List<BluetoothGattCharacteristic> characteristics = gattService.getCharacteristics();
        // Matches by UUID string; if several characteristics share a UUID, the last one wins.
        for (int i = 0; i < characteristics.size(); i++) {
            BluetoothGattCharacteristic characteristic = characteristics.get(i);
            if (characteristic.getUuid().toString().equals(uuid[1].toString())) {
                writeCharacteristic = characteristic;
                // WRITE_TYPE_DEFAULT makes writes on this characteristic ask the remote device for
                // a response.
                writeCharacteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
            } else if (characteristic.getUuid().toString().equals(uuid[2].toString())) {
                notifyCharacteristic = characteristic;
            }
        }
        if (writeCharacteristic == null || notifyCharacteristic == null) {
            ReaderSdkLogger.info("uuid write notify isn't match");
            return;
        }
        ReaderSdkLogger.debug("notifyOpen:{}", notifyOpened);
        // connect clears notifyOpened through stopNotify, so discovery after a fresh connect
        // always reaches startOpenNotify.
        if (!notifyOpened) {
            startOpenNotify();
        }
    }

    /**
     * Called when a write is attempted or fails while notification is off, to try opening it
     * again. Nothing is opened while discovery has found no notify characteristic.
     */
    private void doCheck() {
        ReaderSdkLogger.info("doCheck");
        try {
            Thread.sleep(200);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (!notifyOpened && notifyCharacteristic != null) {
            startOpenNotify();
        }
    }

    private void stopNotify() {
        ReaderSdkLogger.warn("stopNotify--------");
        // The flag is cleared even when no device is known; b() is called only when one is.
        notifyOpened = false;
        if (device != null) {
            bleManager.b(device, uuid[0].toString(), uuid[2].toString());
        }
    }

    private void requestMtu() {
        // Requests 243. MtuSetCallback passes i - 3 on, so when 243 is granted the value passed is
        // 240, the largest value setMTU accepts.
        bleManager.a(device, 243, new MtuSetCallback(this));
    }

    /**
     * Runs from NotifyRetryRunnable 300 ms after a notify failure. It counts the attempt and
     * clears needReconnect so that later drops are reported again. It calls bleManager.a directly
     * instead of connect(), so retryCount is not reset.
     */
    private void reConnect() {
        ReaderSdkLogger.debug("reConnect:{}", retryCount);
        SystemClock.sleep(200);
        retryCount++;
        needReconnect = false;
        bleManager.a(device, gattCallback);
    }

    /**
     * Three outcomes: connected with notify open returns true. Connected without notify runs
     * doCheck, which sleeps 200 ms and tries to reopen, and returns false. Anything else posts
     * Disconnected and returns false.
     */
    private boolean checkConnectState() {
        ReaderSdkLogger.info("checkConnectState");
        if (device != null
                && LineDisplay.k().g(device)
        ) {
            if (notifyOpened) {
                ReaderSdkLogger.info("checkConnectState true");
                return true;
            } else {
                ReaderSdkLogger.info("notifyOpen false");
                doCheck();
                return false;
            }
        } else {
            ReaderSdkLogger.info("device not connect");
            EventBus.getDefault().post(new Event.Disconnected(Event.ErrorCode.ConnectInvokeFail));
            return false;
        }
    }


    /**
     * BleConnectMain.uninit calls this after it unregisters from EventBus.
     */
    public void release() {
        stopNotify();
        bleManager.b();
    }

}
