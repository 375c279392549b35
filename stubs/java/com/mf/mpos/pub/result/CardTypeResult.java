// Stand-in for com.mf.mpos.pub.result.CardTypeResult: the mPOS card-reader SDK classes absent from com.mf.mpos; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.mpos.pub.result;

public class CardTypeResult {
    public byte[] ats;
    public byte[] cardData;
    public byte cardMode;
    public com.mf.mpos.pub.PosConstants.CardType cardType;
    public com.mf.mpos.pub.PosConstants.ConnectState commResult;
    public com.mf.mpos.pub.PosConstants.ConnectState connectState;
    public CardTypeResult() {}
    public static com.mf.mpos.pub.PosConstants.CardType toCardType(byte a0) { return com.mf.mpos.pub.PosConstants.CardType.values()[a0]; }
}
