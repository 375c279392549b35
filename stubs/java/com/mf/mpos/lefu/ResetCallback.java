// Stand-in for com.mf.mpos.lefu.ResetCallback: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class ResetCallback {
    public ResetCallback() {}
    public void onError(java.lang.Object a0, java.lang.Object a1) { }
    public void onReset() { }
}
