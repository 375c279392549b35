// Stand-in for com.hoin.usbsdk.UsbController: the Hoin USB printer SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.hoin.usbsdk;

public class UsbController {
    public UsbController() {}
    public UsbController(android.content.Context a0, android.os.Handler a1) {}
    public void close() { }
    public android.hardware.usb.UsbDevice getDev(int a0, int a1) { return null; }
    public void getPermission(android.hardware.usb.UsbDevice a0) { }
    public boolean isHasPermission(android.hardware.usb.UsbDevice a0) { return false; }
    public byte revByte(android.hardware.usb.UsbDevice a0) throws java.lang.InterruptedException { return 0; }
    public void sendByte(byte[] a0, android.hardware.usb.UsbDevice a1) { }
    public void sendMsg(java.lang.String a0, java.lang.String a1, android.hardware.usb.UsbDevice a2) { }
}
