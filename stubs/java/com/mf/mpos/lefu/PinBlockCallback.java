// Stand-in for com.mf.mpos.lefu.PinBlockCallback: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class PinBlockCallback {
    public PinBlockCallback() {}
    public void onError(int a0, java.lang.String a1) { }
    public void onPinBlock(java.lang.Object a0) { }
}
