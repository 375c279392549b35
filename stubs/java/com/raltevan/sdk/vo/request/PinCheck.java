// Stand-in for com.raltevan.sdk.vo.request.PinCheck: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request;

public class PinCheck {
    public PinCheck() {}
    public java.lang.String getServiceCode() { return ""; }
    public void setPan(java.lang.String pan) { }
    public void setServiceCode(java.lang.String serviceCode) { }
}
