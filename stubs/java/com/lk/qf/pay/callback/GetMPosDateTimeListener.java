// Stand-in for com.lk.qf.pay.callback.GetMPosDateTimeListener: the lk card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.lk.qf.pay.callback;

public class GetMPosDateTimeListener {
    public GetMPosDateTimeListener() {}
    public void onError(int a0, java.lang.String a1) { }
    public void onSuccess(java.lang.String a0) { }
}
