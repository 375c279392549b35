/*
 * Wraps one Android BLE GATT connection so that its asynchronous callbacks can be used as blocking
 * calls. Each blocking method calls beginWait(), issues the GATT request, then polls waitResult
 * until one of four things ends the wait: GattCallbackImpl stores the callback's status through
 * setWaitRet(), the timeout expires, a disconnect arrives, or the external PosChannel.cancelled
 * flag is set. Only one request can be pending at a time, because waitResult and waitFuncName are
 * single shared fields. Notification payloads bypass this mechanism and are appended byte by byte
 * to queueData. setDevice must be called before connect() or anything that reaches getGatt(),
 * since both dereference the stored device.
 */
package com.mf.mpos.message.comm;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.dorvafen.pos.PosChannel;

import java.util.UUID;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 操作流程:
 * beginWait()
 * 任何会导致与对端通信的操作,例如 write,read 等函数
 * waitDefault() / waitForResult() 等待回调通过 setWaitRet() 设置的返回结果
 * 断开时 setWaitAborted(),取消时 setWaitCancelled(),超时时 setWaitTimeout()
 */
public class BluetoothDeviceHelper {
    private final String tag = "BluetoothDeviceHelper";
    private Context context;
    private BluetoothDevice device = null;
    /**
     * Looper of a background thread started in the constructor and handed out by
     * getWorkerHandler(); the blocking calls only really wait when they run on a thread other than
     * the main one.
     */
    private final Handler workerHandler;

    /**
     * Turns each GATT callback into a result for the pending wait. The flag string passed to
     * setWaitRet must contain the name recorded by beginWait; otherwise the result is only logged
     * and dropped. Callbacks arrive on a binder thread, not on the thread that is waiting.
     */
    public class GattCallbackImpl extends BluetoothGattCallback {

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            String data = bytesToHex(characteristic.getValue());
            //如果是订阅的通知,会调用这里
            log("onCharacteristicChanged:" + data);
            // Bytes are appended one at a time while holding the queue's monitor, so one
            // notification stays contiguous with respect to other writers that also lock
            // queueData; a 20-byte notification adds 20 elements.
            byte[] bb = characteristic.getValue();
            synchronized (queueData) {
                for (int i = 0; i < bb.length; i++) {
                    queueData.add(bb[i]);
                }
            }
            log("onCharacteristicChanged: queueData size = " + queueData.size());
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt,
                                         BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicRead(gatt, characteristic, status);
            log("onCharacteristicRead status = " + status);
            //如果 status== 0
            if (status == 0) {
                log(bytesToHex(characteristic.getValue()));
            }
            // Status 0 is GATT success; readCharacteristic2 turns any other value into false.
            setWaitRet("readCharacteristic", status);
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            log("onCharacteristicWrite status=" + status);
            setWaitRet("writeCharacteristic", status);
        }

        /**
         * 连接断开等会导致这些状态的改变
         */
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            log("onConnectionStateChange status=" + status + " newState="
                    + newState);
            // 如果连接状态发生变化 ,则调用这里
            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    log("STATE_CONNECTED");
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    log("STATE_DISCONNECTED");
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    log("STATE_CONNECTING");
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    log("STATE_DISCONNECTING");
                    break;
            }
            // The wait is first marked aborted (-2). A write that is waiting when the link drops
            // therefore sees -2, because its name does not match the flag below.
            if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                setWaitAborted();
            }
            // The flag contains both "connect" and "disconnect", so it satisfies waits started
            // from connect() and disconnect2(). For connect() it replaces the -2 with 0
            // (STATE_DISCONNECTED), which connect() treats as failure.
            setWaitRet("connect|disconnect", newState);
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt,
                                     BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorRead(gatt, descriptor, status);
            log("onDescriptorRead status=" + status + ":");
            if (status == 0) {
                log(bytesToHex(descriptor.getValue()));
            }
            setWaitRet("readDescriptor", status);
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt,
                                      BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            log("onDescriptorWrite status=" + status);
            if (status == 0) {
                log(bytesToHex(descriptor.getValue()));
            }
            setWaitRet("writeDescriptor", status);
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            super.onReadRemoteRssi(gatt, rssi, status);
            log("onReadRemoteRssi rssi=" + rssi + " status=" + status);
            // The RSSI value itself is only logged; readRemoteRssi2 does not return it.
            setWaitRet("readRemoteRssi", status);
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            super.onReliableWriteCompleted(gatt, status);
            log("onReliableWriteCompleted status=" + status);
            setWaitRet("executeReliableWrite", status);
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            log("onServicesDiscovered status=" + status);
            setWaitRet("discoverServices", status);
        }

    }

    /**
     * connect() reuses this instance, while getGatt() replaces it whenever it creates a gatt
     * lazily.
     */
    private GattCallbackImpl gattCallback = new GattCallbackImpl();
    private BluetoothGatt gatt = null;

    /**
     * When no gatt exists, for example after disconnect2() or close2() cleared it, this opens a
     * connection with autoConnect true. It neither waits for that connection nor sets connected.
     */
    public BluetoothGatt getGatt() {
        if (gatt == null) {
            gattCallback = new GattCallbackImpl();
            gatt = getDevice2().connectGatt(context, true, gattCallback);
        }
        return gatt;
    }

    private Handler mainHandler = null;

    public BluetoothDeviceHelper(Context context) {
        device = null;
        this.context = context;
        mainHandler = new Handler(context.getMainLooper());

        //start a thread
        HandlerThread handlerThread = new HandlerThread("BluetoothDeviceHelper");
        handlerThread.start();
        workerHandler = new Handler(handlerThread.getLooper());
    }

    public Handler getWorkerHandler() {
        return workerHandler;
    }

    /**
     * Resolves the address through the default adapter; getRemoteDevice throws
     * IllegalArgumentException for an address it cannot parse.
     */
    public void setDevice(String deviceAddr) {
        device = getRemoteDevice2(deviceAddr);
    }

    public BluetoothDevice getDevice2() {
        return device;
    }

    /**
     * 断链要确定是否已成功断开否则,应用层也不能确定上个设备是否已断开
     */
    public boolean disconnect2() {

        boolean isDisconnected = false;
        if (connected) {
            // beginWait comes before disconnect() so the STATE_DISCONNECTED callback cannot be
            // missed. After at most one second the link is closed and forgotten whatever the wait
            // returned.
            beginWait();
            getGatt().disconnect();//这里会触发 onConnectionStateChange();
            log("disconnect " + getGatt().getDevice().getAddress());
            waitForResult(1000);
            getGatt().close();

            gatt = null;
            connected = false;
        }
        isDisconnected = !isConnected();
        return isDisconnected;

    }

    /**
     * Returns only whether the request was accepted; the callback status is waited for but not
     * checked.
     */
    public boolean readRemoteRssi2() {
        boolean isRssiRead = false;
        beginWait();
        isRssiRead = getGatt().readRemoteRssi();// 这里会触发 onReadRemoteRssi
        log("readRemoteRssi " + isRssiRead);
        if (isRssiRead) {
            waitDefault();
        }
        return isRssiRead;
    }

    /**
     * Closes immediately, without the disconnect request and wait used by disconnect2(). A later
     * call through getGatt() reconnects lazily.
     */
    public void close2() {
        log("close " + getGatt().getDevice().getAddress());
        getGatt().close();
        gatt = null;
        connected = false;
    }

    /**
     * Asks the system BluetoothManager instead of reading the connected flag, so it reports the
     * current GATT link state of the stored device, e.g. BluetoothProfile.STATE_CONNECTED (2).
     */
    public int getConnectionState2() {
        int ret = ((BluetoothManager) context
                .getSystemService(Context.BLUETOOTH_SERVICE))
                .getConnectionState(getDevice2(),
                        BluetoothProfile.GATT);
        log("getConnectionState " + ret);
        return ret;
    }

    /**
     * A cached service returns at once. Otherwise discovery runs up to three times, each a
     * blocking discoverServices2 with a 5 s wait, and null is returned if the service is still
     * absent.
     */
    public BluetoothGattService getService2(UUID ser_uuid) {
        BluetoothGattService serv2 = getGatt().getService(ser_uuid);
        int retry_times = 3;
        while (serv2 == null && retry_times > 0) {
            retry_times--;
            discoverServices2();
            serv2 = getGatt().getService(ser_uuid);
        }
        log("getService " + ser_uuid.toString() + " " + (serv2 != null));
        return serv2;
    }

    public boolean isSameDevice(BluetoothDevice device2) {
        // Exact comparison of address strings; a null stored device or device2 throws
        // NullPointerException.
        boolean ret = (getDevice2().getAddress().compareTo(device2.getAddress()) == 0);
        return ret;
    }

    /**
     * Returns true only when the request was accepted and the callback reported status 0. A
     * timeout (-3), cancel (-1) or disconnect (-2) gives false.
     */
    public boolean readCharacteristic2(BluetoothGattCharacteristic characteristic) {
        boolean isExec = false;
        beginWait();
        isExec = getGatt().readCharacteristic(characteristic);
        log("readCharacteristic " + isExec);
        if (isExec) {
            Object ret = waitDefault();
            if (((Integer) ret) == 0) {
                isExec = true;
            } else {
                isExec = false;
            }
        }
        return isExec;
    }

    /**
     * Unlike readCharacteristic2, the result only says the request was queued; the callback status
     * is not checked.
     */
    public boolean readDescriptor2(BluetoothGattDescriptor descriptor) {
        boolean isExec = false;
        beginWait();
        isExec = getGatt().readDescriptor(descriptor);
        log("readDescriptor " + isExec);
        if (isExec) {
            waitDefault();
        }
        return isExec;
    }

    /**
     * Only registers locally for onCharacteristicChanged delivery and does not wait for a
     * callback. The peer also needs its client configuration descriptor written, for example
     * through writeDescriptor2.
     */
    public boolean setCharacteristicNotification2(
            BluetoothGattCharacteristic characteristic, boolean enabled) {
        boolean isSetSuccess = false;
        isSetSuccess = getGatt().setCharacteristicNotification(characteristic,
                enabled);
        log("setCharacteristicNotification enable " + enabled + " ret = "
                + isSetSuccess);
        return isSetSuccess;
    }



    /**
     * As with readDescriptor2, returns whether the request was queued, not the callback status.
     */
    public boolean writeDescriptor2(BluetoothGattDescriptor descriptor) {
        boolean isExec = false;
        beginWait();
        isExec = getGatt().writeDescriptor(descriptor);
        log("writeDescriptor " + isExec);
        if (isExec) {
            waitDefault();
        }
        return isExec;
    }

    /**
     * Sends the value already set on the characteristic; returns true only if the write callback
     * reports status 0 within one second.
     */
    public boolean writeCharacteristic2(
            BluetoothGattCharacteristic characteristic) {
        boolean isExec = false;
        beginWait();
        isExec = getGatt().writeCharacteristic(characteristic);
        log("writeCharacteristic value="
                + bytesToHex(characteristic.getValue()) + " ret=" + isExec);
        if (isExec) {
            int ret = (Integer) waitDefault();
            if (ret == 0) {
                isExec = true;
            } else {
                isExec = false;
            }
        }
        return isExec;
    }



    /**
     * Reflects only the local flag; a link drop reported to onConnectionStateChange does not clear
     * it.
     */
    public boolean isConnected() {

        log("isConnected " + connected);
        return connected;
    }

    public boolean isMainThread() {
        return Thread.currentThread().getId() == context.getMainLooper()
                .getThread().getId();
    }

    /**
     * Opens a fresh connection with autoConnect false and waits up to five seconds for a state
     * callback; only STATE_CONNECTED (2) counts as success.
     */
    public boolean connect() {
        beginWait();
        // 2 = BLE 传输
        gatt = getDevice2().connectGatt(context, false, gattCallback, 2);
        if (gatt != null) {
            log("connectGatt " + getDevice2().getAddress());
            // A timeout (-3), cancel (-1) or abort (-2) leaves connected false and closes gatt.
            Object ret = waitForResult(5000);
            if (ret != null && ((Integer) ret) == BluetoothProfile.STATE_CONNECTED) {
                connected = true;
            } else {
                gatt.close();
                gatt = null;
            }
        }
        return isConnected();
    }

    public boolean discoverServices2() {
        boolean ret = false;
        beginWait();
        ret = getGatt().discoverServices();
        if (ret) {
            // Five-second wait, longer than the one-second default; only status 0 makes the result
            // true.
            int iret = (Integer) waitForResult(5000);
            if (iret == 0) {
                ret = true;
            } else {
                ret = false;
            }
        }

        log("discoverServices " + ret);
        return ret;
    }

    private void log(String msg) {
    }

    /**
     * Null while waiting; otherwise a callback status or state, or -1 cancelled, -2 aborted, -3
     * timed out. volatile so the polling thread sees values stored from the callback thread.
     */
    public volatile Object waitResult;
    /**
     * Caller name recorded by beginWait and matched as a substring of the callback flags.
     */
    public String waitFuncName;

    /**
     * Zero-length array used only as a monitor for the wait fields.
     */
    private byte[] waitLock = new byte[0];

    public void setWaitAborted() {
        synchronized (waitLock) {
            waitResult = -2;
        }
    }

    public void setWaitCancelled() {
        synchronized (waitLock) {
            waitResult = -1;
        }
    }

    public void setWaitTimeout() {
        synchronized (waitLock) {
            waitResult = -3;
        }
    }

    /**
     * Must run before the GATT request is issued: it clears waitResult, so calling it afterwards
     * could erase a callback that had already arrived.
     */
    public void beginWait() {
        synchronized (waitLock) {
            waitResult = null;
            StackTraceElement[] stes = new Exception().getStackTrace();
            // Frame 1 is the caller, e.g. "writeCharacteristic2"; its trailing "2" is dropped so
            // setWaitRet can match it as a substring of names like "writeCharacteristic"... the
            // name only matches when it is contained in the flag, so renaming a caller breaks
            // matching.
            waitFuncName = (new Exception().getStackTrace())[1].getMethodName();
            // A caller named waitret is treated as a wrapper, and the name of the method that
            // called it is used instead.
            if (waitFuncName.compareTo("waitret") == 0)
                waitFuncName = stes[2].getMethodName();
            if (waitFuncName.endsWith("2"))
                waitFuncName = waitFuncName.substring(0, waitFuncName.length() - 1);
            log(waitFuncName + " waitret begin");
        }

    }

    /**
     * Example: after beginWait from writeCharacteristic2, waitFuncName is "writeCharacteristic".
     * The onCharacteristicWrite flag "writeCharacteristic" contains it, so the status is stored,
     * while a flag "writeDescriptor" does not and is discarded.
     */
    private void setWaitRet(String funcName, int newState) {
        synchronized (waitLock) {
            log(waitFuncName + " setwaitret " + funcName + " "
                    + Integer.toString(newState));
            if (waitFuncName != null && funcName.indexOf(waitFuncName) != -1) {
                waitResult = newState;
            } else {
                log("setwaitret2 error !!! newState=" + newState
                        + " waitfuncname=" + waitFuncName + " flag=" + funcName);
            }
        }
    }

    private Object waitForResult(int timeout_ms) {
        // On the main thread it does not wait at all and reports 0, the value the callers treat as
        // success.
        if (isMainThread()) {
            log(waitFuncName + " waitret not end (MainThread!!!)");
            waitResult = 0;
        } else {
            long start = System.currentTimeMillis();
            long passed = System.currentTimeMillis() - start;
            // Polls every 100 ms, so a 1000 ms timeout checks about ten times, and a reply is
            // noticed up to 100 ms after it arrives.
            while (passed < timeout_ms && waitResult == null
                    && !PosChannel.cancelled) {
                sleepMs(100);

                passed = System.currentTimeMillis() - start;
            }
            // A result that arrived wins over cancellation and timeout. Cancellation is checked
            // before timeout, so when both hold the result is -1.
            if (waitResult != null) {
                log(waitFuncName + " waitret end " + waitResult.toString());
            } else if (PosChannel.cancelled) {
                log(waitFuncName + " waitret end  cancel");
                setWaitCancelled();
            } else {
                log(waitFuncName + " waitret end  timeout");
                setWaitTimeout();
            }
        }
        return waitResult;
    }

    private Object waitDefault() {
        return waitForResult(1000);
    }

    /**
     * Example: {0x0A, (byte) 0xFF} gives "[0AFF]"; a null array gives the text "null".
     */
    public String bytesToHex(byte[] bytes) {
        if (bytes == null) {
            return "null";
        }
        return toHexString(bytes, 0, bytes.length);
    }

    public BluetoothDevice getRemoteDevice2(String deviceAddr) {
        return ((BluetoothManager) context
                .getSystemService(Context.BLUETOOTH_SERVICE)).getAdapter()
                .getRemoteDevice(deviceAddr);
    }

    /**
     * The interrupt is printed and swallowed, so the wait loop runs on until its timeout.
     */
    private void sleepMs(int timeout_ms) {
        try {
            Thread.sleep(timeout_ms);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Set only by connect() and cleared by disconnect2() and close2().
     */
    public boolean connected = false;

    /**
     * Holds every notification byte in arrival order; nothing in this class removes them.
     */
    public ConcurrentLinkedQueue<Byte> queueData = new ConcurrentLinkedQueue<Byte>();

    public String toHexString(byte[] data, int offset, int length) {
        StringBuffer sb = new StringBuffer();
        sb.append("[");
        for (int j = offset; j < length - offset; j++) {
            // %02X prints a negative byte as its unsigned value, so (byte) -1 becomes "FF" rather
            // than a sign-extended form.
            sb.append(String.format("%02X", data[j]));
        }
        sb.append("]");
        return sb.toString();
    }
}
