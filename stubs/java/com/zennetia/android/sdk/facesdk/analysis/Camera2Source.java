// Stand-in for com.zennetia.android.sdk.facesdk.analysis.Camera2Source: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.facesdk.analysis;

public class Camera2Source {
    public com.google.android.gms.common.images.Size previewSize;
    public Camera2Source() {}
    public void start(android.view.SurfaceHolder holder) { }
    public void stop() { }
}
