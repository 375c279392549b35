// Stand-in for com.zennetia.android.sdk.octus.decode.MandateFormParser: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class MandateFormParser {
    public MandateFormParser() {}
    public MandateFormParser(com.google.android.gms.vision.Detector detector, com.zennetia.android.sdk.scanid.response.OctusResult result, com.zennetia.android.sdk.octus.decode.ResultHandler handler) {}
    public void parse(java.lang.String text, java.util.List<com.google.android.gms.vision.text.TextBlock> blocks, android.graphics.Bitmap bitmap) { }
}
