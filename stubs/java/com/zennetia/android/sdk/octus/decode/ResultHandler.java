// Stand-in for com.zennetia.android.sdk.octus.decode.ResultHandler: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public interface ResultHandler {
    default android.util.SparseArray detect(com.google.android.gms.vision.Frame frame) { return null; }
    default void receiveFrame(com.google.android.gms.vision.Frame frame) { }
    default void submitResult(com.zennetia.android.sdk.scanid.response.OctusResult result) { }
}
