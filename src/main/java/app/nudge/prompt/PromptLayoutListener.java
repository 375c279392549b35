/*
 * Makes the prompt view visible after its first global layout.
 */
package app.nudge.prompt;

import android.view.View;
import android.view.ViewTreeObserver;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.userjourney.prompts.NudgeViewManager;

public class PromptLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final NudgeViewManager manager;

    public PromptLayoutListener(NudgeViewManager nudgeViewManager) {
        manager = nudgeViewManager;
    }

    @Override
    public void onGlobalLayout() {
        try {
            if (manager.promptView != null && manager.promptView.getViewTreeObserver() != null) {
                // The listener removes itself before showing the view, so later layout passes
                // leave visibility alone. The null checks skip this when there is no prompt view.
                manager.promptView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                manager.promptView.setVisibility(View.VISIBLE);
            }
        } catch (Throwable e) {
            HSLLogger.printStackTrace(e);
        }
    }
}
