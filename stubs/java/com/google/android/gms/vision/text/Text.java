// Part of the stand-in for Play services Mobile Vision (play-services-vision, not served at the
// versions tried). A piece of recognised text.
package com.google.android.gms.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.List;

public interface Text {
    String getValue();

    Rect getBoundingBox();

    Point[] getCornerPoints();

    List<? extends Text> getComponents();
}
