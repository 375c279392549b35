// Stand-in for com.cnepay.cnepayinterfacelib.FetchDevInfo: the cnepay card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.cnepay.cnepayinterfacelib;

public class FetchDevInfo {
    public java.lang.String deviceModel;
    public java.lang.String deviceType;
    public java.lang.String hardwareVer;
    public java.lang.Object ksn;
    public java.lang.String mac;
    public java.lang.String name;
    public FetchDevInfo() {}
}
