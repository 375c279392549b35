// Stand-in for com.tortebex.easylink.EasyLinkSdkManager: the card-reader SDK classes absent from com.tortebex; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tortebex.easylink;

public class EasyLinkSdkManager {
    public EasyLinkSdkManager() {}
    public int connect(com.tortebex.easylink.device.DeviceInfo deviceInfo) { return 0; }
    public int fileDownLoad(java.lang.String sourcePath, java.lang.String destinationPath, com.tortebex.easylink.listener.FileDownloadListener listener) { return 0; }
    public int writeKey(com.tortebex.easylink.model.KeyInfo keyInfo, com.tortebex.easylink.model.KcvInfo kcvInfo, int timeout) { return 0; }
}
