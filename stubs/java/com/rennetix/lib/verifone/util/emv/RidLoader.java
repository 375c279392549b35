// Stand-in for com.rennetix.lib.verifone.util.emv.RidLoader: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib.verifone.util.emv;

public class RidLoader {
    public RidLoader() {}
    public void loadRid(java.lang.String rsaKey) throws android.os.RemoteException { }
}
