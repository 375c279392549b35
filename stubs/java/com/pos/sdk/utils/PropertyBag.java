// Stand-in for com.pos.sdk.utils.PropertyBag: the POS terminal SDK classes absent from com.pos.sdk; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.pos.sdk.utils;

public class PropertyBag {
    public PropertyBag() {}
    public boolean getBoolean(java.lang.String a0) { return false; }
    public int getInt(java.lang.String a0) { return 0; }
    public void set(java.lang.String a0, java.lang.Object a1) { }
}
