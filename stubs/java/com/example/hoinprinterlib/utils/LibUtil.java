// Stand-in for com.example.hoinprinterlib.utils.LibUtil: the Hoin printer library module classes absent from the tree; a device SDK.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.example.hoinprinterlib.utils;

public class LibUtil {
    public LibUtil() {}
    public static android.graphics.Bitmap setImgSize(android.graphics.Bitmap bitmap, int newWidth, int newHeight, int width, int height) { return null; }
}
