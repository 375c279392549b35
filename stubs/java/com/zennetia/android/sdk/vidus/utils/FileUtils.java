// Stand-in for com.zennetia.android.sdk.vidus.utils.FileUtils: the face, ID-scan and video-KYC SDK classes absent from com.zennetia; camera/ML KYC not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.zennetia.android.sdk.vidus.utils;

public class FileUtils {
    public FileUtils() {}
    public static void deleteFile(java.io.File file) { }
}
