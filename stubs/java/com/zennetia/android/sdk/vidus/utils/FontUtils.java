// Stand-in for com.zennetia.android.sdk.vidus.utils.FontUtils: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.utils;

public class FontUtils {
    public FontUtils() {}
    public static android.graphics.Typeface getOpenSansSemiBoldTypeface(android.content.Context context) { return null; }
    public static android.graphics.Typeface getOpenSansTypeface(android.content.Context context) { return null; }
}
