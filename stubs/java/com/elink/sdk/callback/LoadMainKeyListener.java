// Stand-in for com.elink.sdk.callback.LoadMainKeyListener: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.callback;

public class LoadMainKeyListener {
    public LoadMainKeyListener() {}
    public void onError(int code, java.lang.String message) { }
    public void onLoadMasterKeySucc() { }
}
