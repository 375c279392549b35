// Stand-in for com.cnepay.cnepayinterfacelib.CardInfo: the cnepay card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.cnepay.cnepayinterfacelib;

public class CardInfo {
    public CardInfo() {}
    public void setCardNo(java.lang.Object cardNo) { }
    public void setCardSerial(java.lang.String cardSerial) { }
    public void setIcData(java.lang.String icData) { }
    public void setPass(java.lang.String pass) { }
    public void setTrack1(java.lang.String track1) { }
    public void setTrack2(java.lang.Object track2) { }
    public void setTrack3(java.lang.Object track3) { }
}
