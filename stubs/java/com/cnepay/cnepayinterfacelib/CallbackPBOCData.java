// Stand-in for com.cnepay.cnepayinterfacelib.CallbackPBOCData: the cnepay card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.cnepay.cnepayinterfacelib;

public class CallbackPBOCData {
    public CallbackPBOCData() {}
    public java.lang.Object getAuthCode() { return null; }
    public byte[] getPbocData() { return new byte[0]; }
}
