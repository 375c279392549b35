// Stand-in for com.dorvovan.oaf.api.pinpad.OnCalculateMACListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.pinpad;

public class OnCalculateMACListener {
    public OnCalculateMACListener() {}
    public void onCalculateMACResult(int state, byte[] macData) { }
}
