// Stand-in for com.pos.sdk.accessory.HexUtil: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.accessory;

public class HexUtil {
    public HexUtil() {}
    public static com.pos.sdk.accessory.HexUtil getInstance() { return Holder.INSTANCE; }
    public void setProperty(java.lang.String key, java.lang.String value) { }
    private static final class Holder {
        static final com.pos.sdk.accessory.HexUtil INSTANCE = new com.pos.sdk.accessory.HexUtil();
    }
}
