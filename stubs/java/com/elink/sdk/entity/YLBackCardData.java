// Stand-in for com.elink.sdk.entity.YLBackCardData: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.entity;

public class YLBackCardData {
    public YLBackCardData() {}
    public void setEmvProgressData(com.elink.sdk.entity.YLEMVProgress a0) { }
    public void setTrackDataInfo(com.elink.sdk.entity.YLTrackDataInfo a0) { }
    public void setYlCardType(java.lang.Object a0) { }
}
