// Stand-in for com.pax.gl.utils.impl.Convert: the PAX terminal SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pax.gl.utils.impl;

public class Convert {
    public Convert() {}
    public static java.lang.Object strToBcd(java.lang.String a0, java.lang.Object a1) { return null; }
    public static class EPaddingPosition {
        public static final java.lang.Object PADDING_RIGHT = null;
        public EPaddingPosition() {}
    }
}
