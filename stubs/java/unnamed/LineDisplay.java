// Stand-in for unnamed.LineDisplay, FastBle's BLE manager as the card reader code names it (the
// BLE library, not served; its classes appear under this package with short method names). It
// holds the library's settings and answers about the phone's Bluetooth adapter; the reader it
// would reach over BLE is a device this build does not rebuild, so a connection attempt reports
// that no device was found, writes and notifications fail, and no device is ever connected.
package unnamed;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.os.Handler;
import android.os.Looper;

import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.NotFoundDeviceException;
import com.clj.fastble.exception.OtherException;

import java.util.ArrayList;
import java.util.List;

public class LineDisplay {
    private static final LineDisplay INSTANCE = new LineDisplay();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Application application;
    private boolean log;
    private int reconnectCount;
    private long reconnectInterval;
    private int splitWriteNum = 20;
    private long connectOverTime = 10000;
    private int operateTimeout = 5000;

    /** The library's instance. */
    public static LineDisplay k() { return INSTANCE; }

    /** Initialises the library with the application. */
    public void a(Application application) { this.application = application; }

    /** Turns the library's log on or off. */
    public LineDisplay a(boolean log) { this.log = log; return this; }

    /** Reconnect attempts and the pause between them. */
    public LineDisplay a(int count, long interval) { this.reconnectCount = count; this.reconnectInterval = interval; return this; }

    /** Bytes per write packet. */
    public LineDisplay d(int splitWriteNum) { this.splitWriteNum = splitWriteNum; return this; }

    /** Time allowed for a connection. */
    public LineDisplay a(long connectOverTime) { this.connectOverTime = connectOverTime; return this; }

    /** Time allowed for an operation. */
    public LineDisplay b(int operateTimeout) { this.operateTimeout = operateTimeout; return this; }

    /** The phone's Bluetooth adapter. */
    public BluetoothAdapter g() { return BluetoothAdapter.getDefaultAdapter(); }

    /** Whether Bluetooth is on. */
    public boolean t() { BluetoothAdapter adapter = g(); return adapter != null && adapter.isEnabled(); }

    /** Switches Bluetooth on. */
    public void e() { BluetoothAdapter adapter = g(); if (adapter != null) { adapter.enable(); } }

    /** Switches Bluetooth off. */
    public void c() { BluetoothAdapter adapter = g(); if (adapter != null) { adapter.disable(); } }

    public BleDevice a(BluetoothDevice device) { return new BleDevice(device); }

    /** The devices connected through the library: none. */
    public List<BleDevice> f() { return new ArrayList<>(); }

    /** Scans: no BLE reader answers. */
    public void a(BleScanCallback callback) {
        main.post(() -> {
            callback.onScanStarted(t());
            callback.onScanFinished(new ArrayList<>());
        });
    }

    /** Stops a scan. */
    public void a() { }

    /** Connects: no reader answers at the device's address. */
    public BluetoothGatt a(BleDevice device, BleGattCallback callback) {
        main.post(() -> {
            callback.onStartConnect();
            callback.onConnectFail(device, new NotFoundDeviceException("Device not found"));
        });
        return null;
    }

    public boolean g(BleDevice device) { return false; }

    public boolean a(String mac) { return false; }

    public BluetoothGatt d(BleDevice device) { return null; }

    public void b(BleDevice device) { }

    public void d() { }

    /** Releases the library. */
    public void b() { }

    public void a(BleDevice device, int mtu, BleMtuCallback callback) {
        main.post(() -> callback.onSetMTUFailure(new OtherException("Device not connected")));
    }

    public void a(BleDevice device, String service, String characteristic, BleNotifyCallback callback) {
        main.post(() -> callback.onNotifyFailure(new OtherException("Device not connected")));
    }

    public void b(BleDevice device, String service, String characteristic) { }

    public void a(BleDevice device, String service, String characteristic, byte[] data, BleWriteCallback callback) {
        main.post(() -> callback.onWriteFailure(new OtherException("Device not connected")));
    }
}
