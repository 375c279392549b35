// Stand-in for com.raltevan.sdk.vo.request.CardData: the card-reader SDK classes absent from com.raltevan; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.raltevan.sdk.vo.request;

public class CardData {
    public CardData() {}
    public java.lang.String getEncTrack1() { return ""; }
    public java.lang.String getEncTrack2() { return ""; }
    public java.lang.String getKsn() { return ""; }
    public java.lang.String getMaskedData() { return ""; }
    public void setEncICCData(java.lang.Object encICCData) { }
    public void setEncPINData(java.lang.Object encPINData) { }
    public void setEncTrack1(java.lang.String encTrack1) { }
    public void setEncTrack2(java.lang.String encTrack2) { }
    public void setEncUpdatedIccData(java.lang.Object encUpdatedIccData) { }
    public void setKsn(java.lang.String ksn) { }
    public void setMaskedData(java.lang.String maskedData) { }
    public void setPinKsn(java.lang.Object pinKsn) { }
}
