/*
 * Snap helper whose fling target is the first or last visible item, chosen only by horizontal
 * velocity, instead of LinearSnapHelper's distance estimate. It returns NO_POSITION when the
 * layout manager cannot give scroll vectors or no snap view is found.
 */
package spice.mudra.story;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

public class SnapHelperOneByOne extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {

        if (!(layoutManager instanceof RecyclerView.SmoothScroller.ScrollVectorProvider)) {
            return RecyclerView.NO_POSITION;
        }

        final View currentView = findSnapView(layoutManager);

        if (currentView == null) {
            return RecyclerView.NO_POSITION;
        }

        // Requires a LinearLayoutManager; any other manager makes this cast throw.
        final LinearLayoutManager myLayoutManager = (LinearLayoutManager) layoutManager;
        final int position1 = myLayoutManager.findFirstVisibleItemPosition();
        final int position = myLayoutManager.findLastVisibleItemPosition();

        int currentPosition = layoutManager.getPosition(currentView);
        int targetPos = currentPosition;
        // Example: velocityX 500 picks the last visible item, 0 or -300 picks the first, and
        // exactly 400 matches neither branch, so the current snap position is kept. velocityY is
        // never read.
        if (velocityX > 400) { // return last  visible position
            targetPos = position;
        } else if (velocityX < 400) { //returns first visible position
            targetPos = position1;
        }
        return targetPos;
    }
}
