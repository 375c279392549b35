// Stand-in for com.dorvovan.oaf.api.emv.DecodingTlv: the card-reader terminal SDK classes absent from com.dorvovan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.dorvovan.oaf.api.emv;

public class DecodingTlv {
    public DecodingTlv() {}
    public static java.lang.String GetTrackString(java.lang.Object trackData) { return ""; }
    public static java.lang.String decodingTLV(java.lang.String tlvHex, java.lang.String tag) { return ""; }
}
