// Stand-in for com.mf.yeepay.mpos.support.CardListener: the mPOS card-reader SDK classes absent from com.mf.yeepay; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.yeepay.mpos.support;

public class CardListener {
    public CardListener() {}
    public java.lang.String maskAccount(java.lang.Object a0) { return ""; }
    public void onCardError() { }
    public void onCardInserted() { }
    public void onCardRead(com.mf.yeepay.mpos.support.CardInfo a0) { }
    public void onCardRemoved() { }
    public void onCardSwiped() { }
    public void onIcEnd(com.mf.yeepay.mpos.support.CardInfo a0) { }
    public void onIcStart(com.mf.yeepay.mpos.support.CardInfo a0) { }
    public void onPinRequest() { }
    public java.lang.String textLength(java.lang.Object a0) { return ""; }
}
