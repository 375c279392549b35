/*
 * Exposes a view target's point, rectangle, width, height, four edges and the View itself.
 */
package spice.mudra.utils.spotlight.target;

import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;

public interface Target {
    Point getPoint();
    Rect getRect();
    int getViewWidth();
    int getViewHeight();
    int getViewLeft();
    int getViewTop();
    int getViewRight();
    int getViewBottom();
    View getView();
}
