// Stand-in for com.mf.mpos.pub.result.CardReadResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class CardReadResult {
    public java.lang.String amount;
    public java.lang.Enum cardKind;
    public java.lang.Object cardSeqNo;
    public java.lang.String cardSerialNo;
    public int cardStatus;
    public int cardType;
    public com.mf.mpos.pub.PosConstants.ConnectState code;
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public com.mf.mpos.pub.PosConstants.ConnectState connectState;
    public java.lang.String emvData;
    public java.lang.String encPin;
    public java.lang.Object encryptedPin;
    public int entryMode;
    public java.lang.String expDate;
    public java.lang.String expiryDate;
    public boolean fallback;
    public java.lang.String holderName;
    public java.lang.String icData;
    public java.lang.String ksn;
    public java.lang.String mac;
    public java.lang.String macPart1;
    public java.lang.String macPart2;
    public java.lang.String maskedPan;
    public java.lang.String pan;
    public java.lang.String panSeqNo;
    public java.lang.String panSequence;
    public java.lang.Object panSerialNo;
    public java.lang.String pinData;
    public java.lang.String psamRandom;
    public com.mf.mpos.pub.PosConstants.ConnectState resultCode;
    public java.lang.String separator;
    public java.lang.String serialHex;
    public int serviceFlag;
    public com.mf.mpos.pub.PosConstants.ConnectState state;
    public java.lang.Object tlv;
    public java.lang.String track1;
    public java.lang.String track2;
    public int track2Len;
    public int track2Length;
    public java.lang.String track2Suffix;
    public java.lang.String track3;
    public int track3Len;
    public int track3Length;
    public CardReadResult() {}
    public byte[] getBytes(java.lang.Object a0) { return new byte[0]; }
    public java.lang.String getErrorMessage() { return ""; }
    public java.lang.String getExpiryDate() { return ""; }
    public boolean isSuccess() { return false; }
    public void parse(com.dorvafen.comm.Response a0) { }
    public void setAmount(long a0) { }
    public enum CardField {
        expData, icData, mac, pan, pansn, track2, track3;
        public int getValue() { return ordinal(); }
    }
}
