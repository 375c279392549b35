// Stand-in for com.tortebex.easylink.model.KcvInfo: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink.model;

public class KcvInfo {
    public KcvInfo() {}
    public void setCheckMode(int checkMode) { }
}
