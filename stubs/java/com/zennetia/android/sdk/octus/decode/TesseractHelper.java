// Stand-in for com.zennetia.android.sdk.octus.decode.TesseractHelper: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class TesseractHelper {
    public static java.lang.String dataDir;
    public static java.lang.String languageName;
    public static java.lang.String traineddataFile;
    public TesseractHelper() {}
    public static boolean ensureDirectory(java.lang.String path) { return false; }
}
