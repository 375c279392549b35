// Stand-in for com.cnepay.cnepayinterfacelib.CardInfo: the cnepay card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.cnepay.cnepayinterfacelib;

public class CardInfo {
    public CardInfo() {}
    public void setCardNo(java.lang.Object a0) { }
    public void setCardSerial(java.lang.String a0) { }
    public void setIcData(java.lang.String a0) { }
    public void setPass(java.lang.String a0) { }
    public void setTrack1(java.lang.String a0) { }
    public void setTrack2(java.lang.Object a0) { }
    public void setTrack3(java.lang.Object a0) { }
}
