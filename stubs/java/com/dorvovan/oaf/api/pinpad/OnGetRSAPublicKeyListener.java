// Stand-in for com.dorvovan.oaf.api.pinpad.OnGetRSAPublicKeyListener: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.pinpad;

public class OnGetRSAPublicKeyListener {
    public OnGetRSAPublicKeyListener() {}
    public void onFail(int errorCode) { }
    public void onSuccess(byte[] publicKey) { }
    public void updateRKIKeys(java.lang.String rsaPublicKey) { }
}
