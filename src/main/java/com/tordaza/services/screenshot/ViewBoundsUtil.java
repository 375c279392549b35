/*
 * Gives a target view's screen rectangle: a view at (100, 200) sized 300x400 yields (100, 200,
 * 400, 600), and no view yields an empty Rect.
 */
package com.tordaza.services.screenshot;

import android.graphics.Rect;
import android.view.View;

public final class ViewBoundsUtil {
    public static Rect getScreenBounds(CaptureTarget captureTarget) {
        View contentView = captureTarget.getView();
        if (contentView == null) {
            return new Rect();
        }
        int[] location = new int[2];
        contentView.getLocationOnScreen(location);
        return new Rect(location[0], location[1], contentView.getWidth() + location[0], contentView.getHeight() + location[1]);
    }
}
