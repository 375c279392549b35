// Part of the stand-in for Play services Mobile Vision (play-services-vision, not served at the
// versions tried). A block of recognised text with its lines.
package com.google.android.gms.vision.text;

import android.graphics.Point;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

public class TextBlock implements Text {
    private final String value;
    private final Rect boundingBox;
    private final List<Text> components = new ArrayList<>();

    public TextBlock(String value, Rect boundingBox) {
        this.value = value;
        this.boundingBox = boundingBox;
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public Rect getBoundingBox() {
        return boundingBox;
    }

    @Override
    public Point[] getCornerPoints() {
        return new Point[]{new Point(boundingBox.left, boundingBox.top), new Point(boundingBox.right, boundingBox.top),
                new Point(boundingBox.right, boundingBox.bottom), new Point(boundingBox.left, boundingBox.bottom)};
    }

    @Override
    public List<? extends Text> getComponents() {
        return components;
    }

    public String getLanguage() {
        return "und";
    }
}
