// Stand-in for com.dorvovan.oaf.api.communication.OnDeviceConnectListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.communication;

public class OnDeviceConnectListener {
    public OnDeviceConnectListener() {}
    public java.lang.Object getString(java.lang.Object stringId) { return null; }
    public void onDeviceConnected() { }
    public void onDeviceDisConnected() { }
    public void onNeedUpdate() { }
    public void onRequestTime() { }
}
