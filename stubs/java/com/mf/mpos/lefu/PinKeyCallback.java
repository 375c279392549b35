// Stand-in for com.mf.mpos.lefu.PinKeyCallback: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class PinKeyCallback extends ErrorListener {
    public PinKeyCallback() {}
    public void onPinKeyOk() { }
}
