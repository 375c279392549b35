// Stand-in for com.mf.yeepay.mpos.support.CardInfo: the mPOS card-reader SDK classes absent from com.mf.yeepay; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.mf.yeepay.mpos.support;

public class CardInfo {
    public CardInfo() {}
    public java.lang.Object getAccount() { return null; }
    public java.lang.Object getIcAid() { return null; }
    public java.lang.String getIcAppLabel() { return ""; }
    public java.lang.String getIcAppName() { return ""; }
    public java.lang.Object getIcAtc() { return null; }
    public java.lang.String getIcCardSeqNumber() { return ""; }
    public java.lang.Object getIcTag55Data() { return null; }
    public java.lang.Object getIcTc() { return null; }
    public java.lang.Object getIcTsi() { return null; }
    public java.lang.Object getIcTvr() { return null; }
    public java.lang.Object getTrack1Data() { return null; }
    public java.lang.Object getTrack2Data() { return null; }
    public java.lang.Object getTrack3Data() { return null; }
    public java.lang.String isIcCard() { return ""; }
}
