// Stand-in for com.dorvafen.usb.UsbListener: the card-reader SDK classes absent from com.dorvafen; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvafen.usb;

public class UsbListener {
    public UsbListener() {}
    public void onFailed(com.dorvafen.usb.UsbHidDevice device) { }
    public void onOpened(com.dorvafen.usb.UsbHidDevice device) { }
}
