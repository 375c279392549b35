// Part of the stand-in for Play services Mobile Vision (play-services-vision, not served at the
// versions tried). A barcode found in a frame.
package com.google.android.gms.vision.barcode;

import android.graphics.Point;
import android.graphics.Rect;

public class Barcode {
    public static final int CODE_128 = 1;
    public static final int QR_CODE = 256;
    public static final int PDF417 = 2048;

    public String rawValue;
    public int format;
    public Point[] cornerPoints;

    public Rect getBoundingBox() {
        int left = Integer.MAX_VALUE, top = Integer.MAX_VALUE, right = Integer.MIN_VALUE, bottom = Integer.MIN_VALUE;
        if (cornerPoints == null || cornerPoints.length == 0) {
            return new Rect();
        }
        for (Point p : cornerPoints) {
            left = Math.min(left, p.x);
            top = Math.min(top, p.y);
            right = Math.max(right, p.x);
            bottom = Math.max(bottom, p.y);
        }
        return new Rect(left, top, right, bottom);
    }
}
