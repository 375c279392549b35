// Stand-in for com.rennetix.lib.verifone.basic.BitFlags: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib.verifone.basic;

public class BitFlags {
    public static final int FLAG_CLEAR_MASK = 1;
    public BitFlags() {}
}
