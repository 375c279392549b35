/*
 * Holds drawing state for labelled rectangles: a transform matrix, a preview width and height, a
 * red 9-pixel stroke paint set up in the constructor, and a list of rectangles, each tagged REAL,
 * FAKE or NO_DATA.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.LinkedList;
import java.util.List;

public class FaceOverlay {


    public static class Annotation {

        public Rect bounds;
        public enum Label {
            REAL,
            FAKE,
            NO_DATA
        }

        public Label label;
    }

    public Matrix matrix;

    public int previewWidth;

    public int previewHeight;

    public Paint paint = new Paint();

    public final List<Annotation> annotations = new LinkedList<>();

    public FaceOverlay(Context context) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(9);
        paint.setColor(Color.RED);
    }
}
