// Stand-in for com.lk.qf.pay.callback.GetCardInfoListener: the lk card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.lk.qf.pay.callback;

public class GetCardInfoListener {
    public GetCardInfoListener() {}
    public void onError(int a0, java.lang.String a1) { }
    public void onSuccess(com.lk.qf.pay.standard.CardInfo a0) { }
}
