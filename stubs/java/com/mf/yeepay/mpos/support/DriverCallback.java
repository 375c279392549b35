// Stand-in for com.mf.yeepay.mpos.support.DriverCallback: the mPOS card-reader SDK classes absent from com.mf.yeepay; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.yeepay.mpos.support;

public class DriverCallback {
    public DriverCallback() {}
    public void onConnected() { }
    public void onDeviceReady(com.mf.yeepay.mpos.support.Device device) { }
    public void onFailed(java.lang.String message) { }
}
