// Stand-in for com.dorvovan.oaf.api.emv.OnLoadEmvAttributeListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.emv;

public class OnLoadEmvAttributeListener {
    public OnLoadEmvAttributeListener() {}
    public void onGetTlv(int errorCode, byte[] tlvData) { }
    public void onSetTlv(int errorCode) { }
    public void onUpdateAID(int errorCode, byte[] data) { }
    public void onUpdatePublicKey(int errorCode, byte[] data) { }
}
