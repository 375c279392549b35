// Stand-in for com.cnepay.cnepayinterfacelib.InputPinListener: the cnepay card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.cnepay.cnepayinterfacelib;

public class InputPinListener {
    public InputPinListener() {}
    public void onError(int code, java.lang.String message) { }
    public void onSuccess(com.cnepay.cnepayinterfacelib.CardInfo cardInfo) { }
}
