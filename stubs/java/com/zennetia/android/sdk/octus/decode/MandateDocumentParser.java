// Stand-in for com.zennetia.android.sdk.octus.decode.MandateDocumentParser: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class MandateDocumentParser {
    public MandateDocumentParser() {}
    public MandateDocumentParser(com.zennetia.android.sdk.scanid.util.Document a0, com.google.android.gms.vision.Detector a1, com.zennetia.android.sdk.scanid.response.OctusResult a2, com.zennetia.android.sdk.octus.decode.ResultHandler a3) {}
    public void parse(java.lang.String a0, java.util.List<com.google.android.gms.vision.text.TextBlock> a1, android.graphics.Bitmap a2) { }
}
