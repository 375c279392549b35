// Stand-in for com.tortebex.easylink.util.tlv.TLVUtils: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.util.tlv;

public class TLVUtils {
    public TLVUtils() {}
    public static java.lang.String packTLV(com.tortebex.easylink.model.TLVDataObject a0) { return ""; }
    public static java.util.ArrayList<com.tortebex.easylink.model.TLVDataObject> unpackTLVs(java.lang.Object a0, java.lang.Object a1) { return new java.util.ArrayList<>(); }
}
