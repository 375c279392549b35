// Stand-in for com.lk.qf.pay.callback.Des3EncryptListener: the lk card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.lk.qf.pay.callback;

public class Des3EncryptListener {
    public Des3EncryptListener() {}
}
