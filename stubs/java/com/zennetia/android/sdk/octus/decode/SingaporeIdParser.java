// Stand-in for com.zennetia.android.sdk.octus.decode.SingaporeIdParser: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class SingaporeIdParser {
    public SingaporeIdParser() {}
    public SingaporeIdParser(com.google.android.gms.vision.Detector detector, com.zennetia.android.sdk.scanid.response.OctusResult result, com.zennetia.android.sdk.octus.decode.ResultHandler handler) {}
    public void parse(java.lang.String text, android.graphics.Bitmap bitmap, com.zennetia.android.sdk.octus.decode.CardDataStore cardData) { }
}
