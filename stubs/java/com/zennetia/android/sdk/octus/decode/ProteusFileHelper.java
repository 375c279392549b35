// Stand-in for com.zennetia.android.sdk.octus.decode.ProteusFileHelper: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class ProteusFileHelper {
    public ProteusFileHelper() {}
    public static void cleanUp(java.io.File directory) { }
    public static void extractFiles(java.io.File directory, android.content.res.AssetManager assetManager, int version) { }
    public static boolean isReady(java.io.File directory, int version) { return false; }
}
