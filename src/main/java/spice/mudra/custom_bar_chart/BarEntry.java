package spice.mudra.custom_bar_chart;

import android.graphics.drawable.Drawable;

/**
 * One bar: its place on the X axis, its height, and an optional icon drawn above it.
 */
public class BarEntry {

    private final float x;
    private final float y;
    private final Drawable icon;

    public BarEntry(float x, float y) {
        this(x, y, null);
    }

    public BarEntry(float x, float y, Drawable icon) {
        this.x = x;
        this.y = y;
        this.icon = icon;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Drawable getIcon() {
        return icon;
    }
}
