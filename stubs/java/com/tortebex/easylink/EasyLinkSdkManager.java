// Stand-in for com.tortebex.easylink.EasyLinkSdkManager: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink;

public class EasyLinkSdkManager {
    public EasyLinkSdkManager() {}
    public int connect(com.tortebex.easylink.device.DeviceInfo a0) { return 0; }
    public int fileDownLoad(java.lang.String a0, java.lang.String a1, com.tortebex.easylink.listener.FileDownloadListener a2) { return 0; }
    public int writeKey(com.tortebex.easylink.model.KeyInfo a0, com.tortebex.easylink.model.KcvInfo a1, int a2) { return 0; }
}
