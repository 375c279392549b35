// Stand-in for com.zennetia.android.sdk.octus.decode.LocaleHelper: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class LocaleHelper {
    public LocaleHelper() {}
    public static int getScreenHeight(android.content.Context a0) { return 0; }
    public static int getScreenRotation(android.content.Context a0) { return 0; }
    public static int getScreenWidth(android.content.Context a0) { return 0; }
    public static void setLocale(com.zennetia.android.sdk.scanid.activities.IDScannerActivity a0, java.lang.String a1) { }
    public static double similarity(java.lang.String a0, java.lang.String a1) { return 0d; }
}
