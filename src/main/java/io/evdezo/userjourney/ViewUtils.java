/*
 * Reads a view's on-screen box, or an anchor point inside it, into a JSON object, and sets a
 * view's height, width or opacity. Each method is static and acts on the View it is given. Both
 * gatherBoxingAttributes overloads write into the caller's JSON object instead of returning one.
 */
package io.evdezo.userjourney;

import android.view.View;
import android.view.ViewGroup;

import io.evdezo.core.base.models.Coordinates;
import io.evdezo.core.base.utils.HSLUIUtils;
import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.logger.HSLLogger;

public class ViewUtils {

    /**
     * Writes x and y from HSLUIUtils.getElementCoordinates, plus the view's current pixel height
     * and width. If a put fails the error is only logged, so keys written before it stay in the
     * object.
     */
    public static void gatherBoxingAttributes(View view, CoreJSONObject jsonObject) {
        try {
            Coordinates coordinates = HSLUIUtils.getElementCoordinates(view);
            jsonObject.put("x", coordinates.getX());
            jsonObject.put("y", coordinates.getY());
            jsonObject.put("h", view.getHeight());
            jsonObject.put("w", view.getWidth());
        } catch (CoreJSONException e) {
            HSLLogger.printStackTrace(e);
        }
    }

    public static void setViewHeight(View view, int height) {
        // The view must already carry layout params. Passing them back through setLayoutParams
        // makes the view lay out again at the new size, and setViewWidth follows the same steps.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    public static void setViewOpacity(View view, float opacity) {
        // Clamps the value to 0..1 before setAlpha, so 1.5 becomes 1.0 and -0.2 becomes 0.0.
        view.setAlpha((float) Math.min(1.0D, (float) Math.max(0.0D, opacity)));
    }

    public static void setViewWidth(View view, int width) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static void gatherBoxingAttributes(View view, CoreJSONObject jsonObject, double percentX, double percentY) {
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int x = location[0];
            int y = location[1];
            int height = view.getHeight();
            int width = view.getWidth();
            // -1 means the anchor sits at the centre of the view
            if (percentX == -1.0D) {
                // The halves use integer division, so a view at (100, 200) sized 51 by 30 gives
                // (125, 215). percentY is ignored on this path.
                jsonObject.put("anchorPointX", x + width / 2);
                jsonObject.put("anchorPointY", y + height / 2);
                return;
            }
            // Percentages are of the view's size and are truncated, so a width of 50 at 20 percent
            // adds 10.
            int anchorX = x + (int)(width * percentX / 100.0D);
            int anchorY = y + (int)(height * percentY / 100.0D);
            jsonObject.put("anchorPointX", anchorX);
            jsonObject.put("anchorPointY", anchorY);
        } catch (CoreJSONException e) {
            HSLLogger.printStackTrace(e);
        }
    }
}
