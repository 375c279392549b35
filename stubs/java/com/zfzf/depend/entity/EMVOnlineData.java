// Stand-in for com.zfzf.depend.entity.EMVOnlineData: the zfzf card-reader SDK, not served; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zfzf.depend.entity;

public class EMVOnlineData {
    public EMVOnlineData() {}
    public java.lang.String getOnlineData() { return ""; }
    public java.lang.Object getResponseCode() { return null; }
}
