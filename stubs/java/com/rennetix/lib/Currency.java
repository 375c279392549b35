// Stand-in for com.rennetix.lib.Currency: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib;

public class Currency {
    public static final java.lang.Object INR = null;
    public Currency() {}
}
