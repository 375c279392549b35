// Stand-in for com.zennetia.android.sdk.octus.decode.ScanLineAnimation: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class ScanLineAnimation {
    public android.animation.ValueAnimator animator = android.animation.ValueAnimator.ofFloat(0f, 1f);
    public ScanLineAnimation() {}
    public ScanLineAnimation(com.zennetia.android.sdk.scanid.camera.GraphicOverlay overlay) {}
}
