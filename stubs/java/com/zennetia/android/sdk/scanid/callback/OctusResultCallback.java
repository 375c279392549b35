// Stand-in for com.zennetia.android.sdk.scanid.callback.OctusResultCallback: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.scanid.callback;

public class OctusResultCallback {
    public OctusResultCallback() {}
    public void onScanFailure(java.lang.String errorMessage) { }
    public void onScanSuccess(com.zennetia.android.sdk.scanid.response.OctusResult result) { }
}
