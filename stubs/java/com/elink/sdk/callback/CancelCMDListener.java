// Stand-in for com.elink.sdk.callback.CancelCMDListener: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.callback;

public class CancelCMDListener {
    public CancelCMDListener() {}
}
