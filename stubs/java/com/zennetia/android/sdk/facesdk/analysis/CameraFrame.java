// Stand-in for com.zennetia.android.sdk.facesdk.analysis.CameraFrame: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.facesdk.analysis;

public class CameraFrame {
    public java.nio.ByteBuffer data;
    public int height;
    public int rotation;
    public int width;
    public CameraFrame() {}
}
