// Stand-in for com.mf.mpos.lefu.ClearAidsCallback: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class ClearAidsCallback {
    public ClearAidsCallback() {}
    public void onAidsCleared() { }
    public void onError(java.lang.Object a0, java.lang.Object a1) { }
}
