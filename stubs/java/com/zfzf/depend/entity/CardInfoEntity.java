// Stand-in for com.zfzf.depend.entity.CardInfoEntity: the zfzf card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zfzf.depend.entity;

public class CardInfoEntity {
    public CardInfoEntity() {}
    public void setCardNumber(java.lang.String cardNumber) { }
    public void setCardType(int cardType) { }
    public void setCsn(java.lang.Object csn) { }
    public void setDeviceType(java.lang.String deviceType) { }
    public void setEncryptPin(java.lang.Object encryptPin) { }
    public void setEncryptedSN(java.lang.Object encryptedSn) { }
    public void setExpDate(java.lang.String expDate) { }
    public void setIc55Data(java.lang.Object ic55Data) { }
    public void setKsn(java.lang.Object ksn) { }
    public void setTrack1(java.lang.String track1) { }
    public void setTrack2(java.lang.String track2) { }
    public void setTrack3(java.lang.String track3) { }
    public void setTusn(java.lang.Object tusn) { }
}
