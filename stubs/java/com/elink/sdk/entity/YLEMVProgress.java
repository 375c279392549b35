// Stand-in for com.elink.sdk.entity.YLEMVProgress: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.entity;

public class YLEMVProgress {
    public YLEMVProgress() {}
    public void setCardExpired(java.lang.String a0) { }
    public void setPanSerialNO(java.lang.Object a0) { }
    public void setTlv(java.lang.Object a0) { }
    public void setTrack2data(java.lang.String a0) { }
    public void setYlPan(java.lang.String a0) { }
}
