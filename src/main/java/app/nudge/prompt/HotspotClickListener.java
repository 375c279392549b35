/*
 * Reveals a hotspot's tooltip on click when the shared hotspot properties say it starts hidden but
 * shows on click. It shows the tooltip frame and the arrow that points back at the hotspot. It
 * then has the manager rebuild the tooltip, and listens for the next layout pass.
 */
package app.nudge.prompt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import io.evdezo.userjourney.prompts.HotspotProperties;
import io.evdezo.userjourney.prompts.NudgeViewManager;

public class HotspotClickListener implements View.OnClickListener {
    public final NudgeViewManager manager;
    public final FrameLayout frameLayout;
    public final ImageView topArrow;
    public final ImageView bottomArrow;

    public HotspotClickListener(NudgeViewManager nudgeViewManager, FrameLayout frameLayout, ImageView topArrow, ImageView bottomArrow) {
        manager = nudgeViewManager;
        this.frameLayout = frameLayout;
        this.topArrow = topArrow;
        this.bottomArrow = bottomArrow;
    }

    @Override
    public void onClick(View view) {
        HotspotProperties properties = manager.hotspotProperties;
        if (!properties.visibleOnLoad && properties.showOnClick) {
            if (manager.tooltipSize > 0) {
                frameLayout.setVisibility(View.VISIBLE);
                // A tooltip below the hotspot needs the top arrow, and one above needs the bottom
                // arrow; AUTO shows neither arrow here.
                if (manager.tooltipConfig.placement == TooltipPlacement.BOTTOM)
                    topArrow.setVisibility(View.VISIBLE);
                else if (manager.tooltipConfig.placement == TooltipPlacement.TOP)
                    bottomArrow.setVisibility(View.VISIBLE);
            }
            // Setting visibleOnLoad makes the guard fail on later clicks, so the reveal happens at
            // most once.
            manager.hotspotProperties.visibleOnLoad = true;
            manager.refreshTooltip();
            // The listener is registered before requestLayout so that it sees the layout pass this
            // call triggers.
            manager.tooltipView.getViewTreeObserver().addOnGlobalLayoutListener(manager.tooltipLayoutListener);
            manager.tooltipView.requestLayout();
        }
    }
}
