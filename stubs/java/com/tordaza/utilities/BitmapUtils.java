// Stand-in for com.tordaza.utilities.BitmapUtils: the session analytics SDK parts absent from com.tordaza; a service not rebuilt.
// It has only the members this app calls, with plain bodies: nothing is sent to a device or
// server, actions do nothing and queries hand back empty values.
package com.tordaza.utilities;

public class BitmapUtils {
    public BitmapUtils() {}
    public static boolean isSame(android.graphics.Bitmap previous, android.graphics.Bitmap current) throws android.os.DeadObjectException { return false; }
}
