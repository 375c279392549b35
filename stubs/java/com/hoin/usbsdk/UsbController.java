// Stand-in for com.hoin.usbsdk.UsbController: the Hoin USB printer SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.hoin.usbsdk;

public class UsbController {
    public UsbController() {}
    public UsbController(android.content.Context context, android.os.Handler handler) {}
    public void close() { }
    public android.hardware.usb.UsbDevice getDev(int vendorId, int productId) { return null; }
    public void getPermission(android.hardware.usb.UsbDevice device) { }
    public boolean isHasPermission(android.hardware.usb.UsbDevice device) { return false; }
    public byte revByte(android.hardware.usb.UsbDevice device) throws java.lang.InterruptedException { return 0; }
    public void sendByte(byte[] data, android.hardware.usb.UsbDevice device) { }
    public void sendMsg(java.lang.String message, java.lang.String charset, android.hardware.usb.UsbDevice device) { }
}
