// Stand-in for com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity$OverlayCallback: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.forus.internal.activities;

public class FaceCaptureActivity$OverlayCallback {
    public com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity this$0;
    public FaceCaptureActivity$OverlayCallback() {}
}
