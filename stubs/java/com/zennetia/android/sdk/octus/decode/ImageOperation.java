// Stand-in for com.zennetia.android.sdk.octus.decode.ImageOperation: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class ImageOperation {
    public int height;
    public java.lang.Object output;
    public java.lang.Object transform;
    public ImageOperation() {}
    public ImageOperation(com.zennetia.android.sdk.octus.decode.Configurable a0) {}
    public void processAll() { }
    public void processPixels() { }
    public void setImages(com.zennetia.android.sdk.octus.decode.ImageDescriptor a0, com.zennetia.android.sdk.octus.decode.ImageDescriptor a1) { }
}
