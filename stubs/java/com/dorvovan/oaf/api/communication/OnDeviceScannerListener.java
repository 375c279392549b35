// Stand-in for com.dorvovan.oaf.api.communication.OnDeviceScannerListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.communication;

public class OnDeviceScannerListener {
    public OnDeviceScannerListener() {}
    public void onScanFailed(java.lang.Object failReason) { }
    public void onScannerResult(android.bluetooth.BluetoothDevice device) { }
}
