// Stand-in for com.lk.qf.pay.standard.CardInfo: the lk card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.lk.qf.pay.standard;

public class CardInfo {
    public CardInfo() {}
    public void setCardExp(java.lang.String cardExp) { }
    public void setCardNo(java.lang.String cardNo) { }
    public void setCardType(int cardType) { }
    public void setIcData(java.lang.Object icData) { }
    public void setPanSerial(java.lang.String panSerial) { }
    public void setTrack2(java.lang.String track2) { }
    public void setTrack3(java.lang.String track3) { }
}
