// Stand-in for com.mf.mpos.pub.ResultMapper: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class ResultMapper {
    public ResultMapper() {}
    public static java.lang.Object toCardMode(byte a0) { return null; }
    public static byte toDeviceType(byte a0) { return 0; }
    public static byte toFunctionCode(com.mf.mpos.pub.PosConstants.TradeFunction a0) { return 0; }
}
