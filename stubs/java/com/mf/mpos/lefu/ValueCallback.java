// Stand-in for com.mf.mpos.lefu.ValueCallback: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.lefu;

public class ValueCallback {
    public ValueCallback() {}
    public void onError(java.lang.Object code, java.lang.Object message) { }
    public void onValue(java.lang.String value) { }
}
