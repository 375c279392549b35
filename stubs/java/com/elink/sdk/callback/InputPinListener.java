// Stand-in for com.elink.sdk.callback.InputPinListener: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.callback;

public class InputPinListener {
    public InputPinListener() {}
    public void onError(int code, java.lang.String message) { }
    public void onInputPinSucc(byte[] pinBlock) { }
}
