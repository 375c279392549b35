// Stand-in for com.mf.mpos.pub.PosEnums: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub;

public class PosEnums {
    public PosEnums() {}
    public static class AidOp {
        public static final java.lang.Object ADD = null;
        public static final java.lang.Object CLEAR = null;
        public AidOp() {}
    }
    public static class CardKind {
        public static final java.lang.Object ICCARD = null;
        public static final java.lang.Object MAGCARD = null;
        public static final java.lang.Object RFID = null;
        public CardKind() {}
    }
    public static class ConnectionType {
        public static final com.mf.mpos.pub.PosConstants.ConnectionType BLE = null;
        public static final com.mf.mpos.pub.PosConstants.ConnectionType BLUETOOTH = null;
        public ConnectionType() {}
    }
    public static class CryptoMode {
        public static final java.lang.Object DOUBLE = null;
        public static final java.lang.Object SIGNALE = null;
        public CryptoMode() {}
    }
    public static class DataOp {
        public static final java.lang.Object ADD = null;
        public static final java.lang.Object CLEAR = null;
        public DataOp() {}
    }
    public enum DisplayMode {
        FULL;
    }
    public static class EncryptionType {
        public static final com.mf.mpos.pub.PosConstants.EncryptionType EBC = null;
        public static final com.mf.mpos.pub.PosConstants.EncryptionType UCB = null;
        public EncryptionType() {}
    }
    public static class KeyKind {
        public static final com.mf.mpos.pub.PosConstants.KeyKind KEK_FIXED = new com.mf.mpos.pub.PosConstants.KeyKind();
        public KeyKind() {}
    }
    public static class KeyLength {
        public static final com.mf.mpos.pub.PosConstants.KeyUsage DOUBLE = new com.mf.mpos.pub.PosConstants.KeyUsage();
        public KeyLength() {}
    }
    public static class KeyOp {
        public static final java.lang.Object ADD = null;
        public static final java.lang.Object CLEAR = null;
        public KeyOp() {}
    }
    public static class KeyScheme {
        public static final com.mf.mpos.pub.PosConstants.KeyUsage DOUBLE = new com.mf.mpos.pub.PosConstants.KeyUsage();
        public KeyScheme() {}
    }
    public static class KeyType {
        public static final com.mf.mpos.pub.PosConstants.KeyKind KEK = new com.mf.mpos.pub.PosConstants.KeyKind();
        public KeyType() {}
    }
    public static class MaskMode {
        public static final java.lang.Object NOMASK = null;
        public MaskMode() {}
    }
    public static class PbocStatus {
        public static final java.lang.Object ACCEPT = null;
        public static final java.lang.Object ONLINE = null;
        public static final java.lang.Object SUCC = null;
        public PbocStatus() {}
        public java.lang.Object name() { return null; }
    }
    public enum PinBypass {
        FORBIT;
    }
    public static class PinStatus {
        public static final java.lang.Object OK = null;
        public PinStatus() {}
    }
    public static class PublicKeyOp {
        public static final java.lang.Object ADD = null;
        public static final java.lang.Object CLEAR = null;
        public PublicKeyOp() {}
    }
    public enum ReadMode {
        COMBINED, IC_RFID, MAGCARD, MAG_IC_RFID;
    }
    public static class TrackMode {
        public static final java.lang.Object COMBINED = null;
        public static final java.lang.Object COMBINED_N = null;
        public TrackMode() {}
    }
    public enum TradeFunction {
        FUNC_BALANCE, FUNC_SALE, FUNC_VOID_SALE;
    }
    public enum YesNo {
        NO, YES;
    }
}
