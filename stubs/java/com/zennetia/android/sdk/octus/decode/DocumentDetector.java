// Stand-in for com.zennetia.android.sdk.octus.decode.DocumentDetector: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class DocumentDetector {
    public DocumentDetector() {}
    public DocumentDetector(android.content.Context context) {}
    public com.zennetia.android.sdk.octus.decode.DetectionResult detect(android.graphics.Bitmap bitmap) { return new com.zennetia.android.sdk.octus.decode.DetectionResult(); }
}
