// Stand-in for com.elink.sdk.callback.GetDeviceInfoListener: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.callback;

public class GetDeviceInfoListener {
    public GetDeviceInfoListener() {}
    public void onError(int a0, java.lang.String a1) { }
    public void onGetDeviceInfoSucc(com.elink.sdk.entity.YLDeviceInfo a0) { }
}
