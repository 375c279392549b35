// Stand-in for com.mf.mpos.pub.QrEncoder: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class QrEncoder {
    public QrEncoder() {}
    public static com.mf.mpos.pub.QrEncoder.QrCodeData encode(java.lang.String a0) { return new com.mf.mpos.pub.QrEncoder.QrCodeData(); }
    public static class QrCodeData {
        public byte[] pixels;
        public int width;
        public QrCodeData() {}
    }
}
