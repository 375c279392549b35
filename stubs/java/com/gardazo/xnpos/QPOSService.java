// Stand-in for com.gardazo.xnpos.QPOSService: the card-reader SDK classes absent from com.gardazo; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.gardazo.xnpos;

public class QPOSService {
    public QPOSService() {}
    public void B(java.lang.String cardNumber) { }
    public boolean a(java.lang.Object response) { return false; }
}
