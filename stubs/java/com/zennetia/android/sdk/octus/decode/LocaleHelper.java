// Stand-in for com.zennetia.android.sdk.octus.decode.LocaleHelper: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.octus.decode;

public class LocaleHelper {
    public LocaleHelper() {}
    public static int getScreenHeight(android.content.Context context) { return 0; }
    public static int getScreenRotation(android.content.Context context) { return 0; }
    public static int getScreenWidth(android.content.Context context) { return 0; }
    public static void setLocale(com.zennetia.android.sdk.scanid.activities.IDScannerActivity activity, java.lang.String language) { }
    public static double similarity(java.lang.String current, java.lang.String previous) { return 0d; }
}
