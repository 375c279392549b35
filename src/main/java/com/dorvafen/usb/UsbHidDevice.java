/*
 * Wraps one HID interface of an Android USB device. The static finders scan UsbManager's device
 * list, filtered by vendor and product ID, and build one wrapper per HID interface with its
 * interrupt endpoints. open obtains permission if needed, then opens the device and claims the
 * interface. It reports success or failure to a UsbListener through a main-thread handler. Reads,
 * writes and close use the connection made there, so they need a successful open first.
 */
package com.dorvafen.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UsbHidDevice {
    private static final int TRANSFER_INTERRUPT = 3;
    private static final String TAG = "UsbHidDevice";
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";

    /**
     * Serves one permission request. It unregisters itself on the first matching broadcast, then
     * opens the device only if permission was granted and the intent carried a device.
     */
    private final BroadcastReceiver permissionReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (ACTION_USB_PERMISSION.equals(action)) {
                context.unregisterReceiver(this);
                synchronized (this) {
                    UsbDevice usbDevice = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);

                    if (intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false) && usbDevice != null) { // user granted permission for this usb device
                        UsbHidDevice.onPermissionGranted(UsbHidDevice.this);
                    } else {
                        // permission denied or no device
                        UsbHidDevice.onPermissionDenied(UsbHidDevice.this);
                    }
                }
            }
        }
    };
    private UsbManager usbManager;
    private UsbDevice device;
    private UsbInterface usbInterface;
    /**
     * First interrupt IN endpoint. It stays null if there is none, and reads then return null.
     */
    private UsbEndpoint inEndpoint;
    /**
     * First interrupt OUT endpoint. If null, write does nothing.
     */
    private UsbEndpoint outEndpoint;
    /**
     * Set only in openAndClaim, so read, write and close depend on it.
     */
    private UsbDeviceConnection connection;
    private UsbListener listener;
    /**
     * Created in open on the context's main looper, so listener callbacks run on the main thread.
     */
    private Handler handler;

    private UsbHidDevice(UsbDevice device, UsbInterface usbInterface, UsbManager usbManager) {
        this.device = device;
        this.usbInterface = usbInterface;
        this.usbManager = usbManager;

        // Keeps only the first interrupt endpoint of each direction; bulk and other types are
        // ignored.
        for (int i = 0; i < this.usbInterface.getEndpointCount(); ++i) {
            UsbEndpoint ep = this.usbInterface.getEndpoint(i);
            int dir = ep.getDirection();
            int type = ep.getType();
            if (this.inEndpoint == null && dir == UsbConstants.USB_DIR_IN && type == UsbConstants.USB_ENDPOINT_XFER_INT) {
                this.inEndpoint = ep;
            }

            if (this.outEndpoint == null && dir == UsbConstants.USB_DIR_OUT && type == UsbConstants.USB_ENDPOINT_XFER_INT) {
                this.outEndpoint = ep;
            }
        }
    }

    /**
     * Gives one name per HID interface, so a device with two HID interfaces is listed twice.
     */
    public static List<String> listDevices(Context context, int vendorId, int productId) throws Exception {
        UsbManager usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);
        // getSystemService gives null when the USB service is absent, and this is turned into an
        // exception.
        if (usbManager == null) {
            throw new Exception("no usb service");
        }

        Map<String, UsbDevice> deviceList = usbManager.getDeviceList();
        List<String> ret = new ArrayList<>();
        for (UsbDevice device : deviceList.values()) {
            // 检查厂商ID和产品ID，其中一个为0表示不验证
            if ((vendorId != 0 && device.getVendorId() != vendorId) || (productId != 0 && device.getProductId() != productId)) {
                continue;
            }

            for (int i = 0; i < device.getInterfaceCount(); ++i) {
                UsbInterface usbInterface = device.getInterface(i);

                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                    UsbHidDevice usbHidDevice = new UsbHidDevice(device, usbInterface, usbManager);
                    ret.add(usbHidDevice.getDevice().getDeviceName());
                }
            }
        }
        return ret;
    }

    /**
     * Lets the permission receiver reach the private open path.
     */
    public static void onPermissionGranted(UsbHidDevice usbHidDevice) {
        usbHidDevice.openAndClaim();
    }

    public static void onPermissionDenied(UsbHidDevice usbHidDevice) {
        usbHidDevice.notifyFailed();
    }

    public static UsbListener getListener(UsbHidDevice usbHidDevice) {
        return usbHidDevice.listener;
    }

    /**
     * Passing true to claimInterface lets Android detach a kernel driver holding the interface. If
     * the claim fails, the connection is closed before failure is reported.
     */
    private void openAndClaim() {
        connection = usbManager.openDevice(device);

        if (connection == null) {
            notifyFailed();
            return;
        }

        if (!connection.claimInterface(usbInterface, true)) {
            connection.close();
            notifyFailed();
            return;
        }

        // Callbacks are posted through the handler that open created. A null listener is skipped
        // at delivery time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (UsbHidDevice.getListener(UsbHidDevice.this) != null) {
                    UsbHidDevice.getListener(UsbHidDevice.this).onOpened(UsbHidDevice.this);
                }
            }
        });
    }

    private void notifyFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (UsbHidDevice.getListener(UsbHidDevice.this) != null) {
                    UsbHidDevice.getListener(UsbHidDevice.this).onFailed(UsbHidDevice.this);
                }
            }
        });
    }

    public UsbDevice getDevice() {
        return this.device;
    }

    public String getSerialNumber() {
        return this.device.getSerialNumber();
    }

    /**
     * Sends the first size bytes over the interrupt OUT endpoint with a 1000 ms timeout, and the
     * transfer result is not returned.
     */
    public void write(byte[] bytes, int size) {
        if (this.outEndpoint != null)
            this.connection.bulkTransfer(this.outEndpoint, bytes, size, 1000);
    }

    public byte[] read(int size) {
        return this.readWithTimeout(size, 1000);
    }

    public void close() {
        this.connection.close();
    }

    public byte[] readWithTimeout(int size, int timeout) {
        // Returns null for a non-positive size, a missing IN endpoint, a timed-out or failed
        // transfer, or an IllegalArgumentException. Otherwise it returns the whole size-byte
        // buffer, even if fewer bytes arrived.
        if (size <= 0) {
            return null;
        }
        try {
            if (null != this.inEndpoint) {
                byte[] bytes = new byte[size];
                int rec = this.connection.bulkTransfer(this.inEndpoint, bytes, bytes.length, timeout);
                if (rec > 0) {
                    return bytes;
                } else {
                    return null;
                }
            } else {
                return null;
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int getDeviceId() {
        return this.device.getDeviceId();
    }

    /**
     * Throws only when the USB service is absent. An empty array means nothing matched.
     */
    public static UsbHidDevice[] findDevices(Context context, int vendorId, int productId) throws Exception {
        UsbManager usbManager = (UsbManager) context.getApplicationContext().getSystemService(Context.USB_SERVICE);

        if (usbManager == null) {
            throw new Exception("no usb service");
        }

        Map<String, UsbDevice> deviceList = usbManager.getDeviceList();
        List<UsbHidDevice> ret = new ArrayList<>();
        for (UsbDevice device : deviceList.values()) {
            // 检查厂商ID和产品ID，其中一个为0表示不验证
            if ((vendorId != 0 && device.getVendorId() != vendorId) || (productId != 0 && device.getProductId() != productId)) {
                continue;
            }

            for (int i = 0; i < device.getInterfaceCount(); ++i) {
                UsbInterface usbInterface = device.getInterface(i);

                if (usbInterface.getInterfaceClass() == UsbConstants.USB_CLASS_HID) {
                    UsbHidDevice usbHidDevice = new UsbHidDevice(device, usbInterface, usbManager);
                    ret.add(usbHidDevice);
                }
            }
        }
        return ret.toArray(new UsbHidDevice[ret.size()]);
    }

    /**
     * Null on any lookup failure or when nothing matched.
     */
    public static UsbHidDevice findFirstDevice(Context context, int vendorId, int productId) {
        UsbHidDevice[] devices;
        try {
            devices = UsbHidDevice.findDevices(context, vendorId, productId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        if (devices.length == 0) {
            return null;
        }
        return devices[0];
    }

    public static UsbHidDevice findByName(Context context, int vendorId, int productId, String deviceName) {
        UsbHidDevice[] devices;
        try {
            devices = UsbHidDevice.findDevices(context, vendorId, productId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        // A null or empty name accepts any device and returns the first match.
        if (deviceName == null || deviceName.isEmpty()) {
            if (devices.length == 0) {
                return null;
            }
            return devices[0];
        }
        for (UsbHidDevice device : devices) {
            if (deviceName.equals(device.getDevice().getDeviceName())) {
                return device;
            }
        }
        return null;
    }

    public static UsbHidDevice findById(Context context, int vendorId, int productId, int deviceId) {
        UsbHidDevice[] devices;
        try {
            devices = UsbHidDevice.findDevices(context, vendorId, productId);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

        // Compared against UsbDevice.getDeviceId. The result is null when nothing matches or the
        // lookup failed.
        for (UsbHidDevice device : devices) {
            if (device.getDeviceId() == deviceId) {
                return device;
            }
        }
        return null;
    }

    public void open(Context context, UsbListener listener) {
        // Listener and handler are set before any path that may report, since both report paths
        // post through the handler.
        this.listener = listener;
        this.handler = new Handler(context.getMainLooper());

        if (!this.usbManager.hasPermission(this.device)) {
            PendingIntent permissionIntent = PendingIntent.getBroadcast(context, 0, new Intent(ACTION_USB_PERMISSION), 0);
            IntentFilter filter = new IntentFilter(ACTION_USB_PERMISSION);
            // Registered before the request is made, so the result broadcast reaches
            // permissionReceiver.
            context.registerReceiver(this.permissionReceiver, filter);

            this.usbManager.requestPermission(this.device, permissionIntent);
        } else {
            // already have the permission
            this.openAndClaim();
        }
    }
}
