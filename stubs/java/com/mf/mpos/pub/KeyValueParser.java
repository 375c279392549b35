// Stand-in for com.mf.mpos.pub.KeyValueParser: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class KeyValueParser {
    public static int[] defaultParams = new int[4];
    public KeyValueParser() {}
    public static java.lang.String getConnectParam(java.lang.String a0) { return ""; }
    public static java.lang.String getModelConnectInfo() { return ""; }
    public static java.util.Map<java.lang.String,java.lang.String> parse(java.lang.String a0) { return new java.util.HashMap<>(); }
    public static int[] parseSaveModes(java.lang.String a0) { return new int[0]; }
}
