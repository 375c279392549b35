// Stand-in for com.mf.mpos.pub.result.CardTypeResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class CardTypeResult {
    public java.lang.String ats;
    public java.lang.String cardData;
    public java.lang.String cardMode;
    public java.lang.String cardType;
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public java.lang.Object connectState;
    public CardTypeResult() {}
    public static java.lang.String toCardType(java.lang.String a0) { return ""; }
}
