// Stand-in for com.rennetix.lib.verifone.util.HexUtil: the card-reader SDK classes absent from com.rennetix; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.rennetix.lib.verifone.util;

public class HexUtil {
    public HexUtil() {}
    public static byte[] decodeHex(java.lang.String hex) { return new byte[0]; }
}
