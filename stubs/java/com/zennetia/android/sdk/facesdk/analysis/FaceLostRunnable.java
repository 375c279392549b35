// Stand-in for com.zennetia.android.sdk.facesdk.analysis.FaceLostRunnable: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.facesdk.analysis;

public class FaceLostRunnable implements java.lang.Runnable {
    public FaceLostRunnable() {}
    public FaceLostRunnable(com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity activity, java.lang.String message) {}
    public void run() { }
}
