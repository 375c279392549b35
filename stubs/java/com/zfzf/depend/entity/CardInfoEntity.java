// Stand-in for com.zfzf.depend.entity.CardInfoEntity: the zfzf card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zfzf.depend.entity;

public class CardInfoEntity {
    public CardInfoEntity() {}
    public void setCardNumber(java.lang.String a0) { }
    public void setCardType(int a0) { }
    public void setCsn(java.lang.Object a0) { }
    public void setDeviceType(java.lang.String a0) { }
    public void setEncryptPin(java.lang.Object a0) { }
    public void setEncryptedSN(java.lang.Object a0) { }
    public void setExpDate(java.lang.String a0) { }
    public void setIc55Data(java.lang.Object a0) { }
    public void setKsn(java.lang.Object a0) { }
    public void setTrack1(java.lang.String a0) { }
    public void setTrack2(java.lang.String a0) { }
    public void setTrack3(java.lang.String a0) { }
    public void setTusn(java.lang.Object a0) { }
}
