/*
 * Turns a back-key press on the prompt into the manager's back handling.
 */
package app.nudge.prompt;

import android.view.KeyEvent;
import android.view.View;

import io.evdezo.core.logger.HSLLogger;
import io.evdezo.userjourney.prompts.NudgeViewManager;

public class PromptKeyListener implements View.OnKeyListener {
    public final NudgeViewManager manager;

    public PromptKeyListener(NudgeViewManager nudgeViewManager) {
        manager = nudgeViewManager;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        try {
            HSLLogger.d("Prompt KeyEvent Detected:     ");
            // Only the key-down of back is consumed; key-up and every other key return false, so
            // the view passes them on.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                HSLLogger.d("Prompt props onBackPressed Detected: " + "    ");
                manager.onBackPressed();
                return true;
            }
        } catch (Throwable e) {
            // Errors go to the manager instead of escaping the input callback, and the key then
            // counts as unhandled.
            manager.handleError(e, "KeyList");
        }
        return false;
    }
}
