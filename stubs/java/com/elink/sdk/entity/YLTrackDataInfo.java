// Stand-in for com.elink.sdk.entity.YLTrackDataInfo: the elink card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.elink.sdk.entity;

public class YLTrackDataInfo {
    public YLTrackDataInfo() {}
    public void setSecondTrack(java.lang.String a0) { }
    public void setThirdTrack(java.lang.String a0) { }
}
