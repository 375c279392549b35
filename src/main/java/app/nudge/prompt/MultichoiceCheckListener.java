/*
 * Keeps the shared set of selected multichoice options in step with checkbox toggles, using each
 * button's tag as the option string. After each change it updates whether the multichoice input
 * counts as missing, then tells the manager the selection changed.
 */
package app.nudge.prompt;

import android.widget.CompoundButton;

import io.evdezo.userjourney.prompts.NudgeViewManager;

public class MultichoiceCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NudgeViewManager manager;

    public MultichoiceCheckListener(NudgeViewManager nudgeViewManager) {
        manager = nudgeViewManager;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        try {
            String choice = (String) buttonView.getTag();
            if (isChecked) {
                // selectedChoices is reached through the class, so every manager shares one
                // selection set.
                NudgeViewManager.selectedChoices.add(choice);
            } else {
                NudgeViewManager.selectedChoices.remove(choice);
            }
            // Unchecking the last box marks the input missing again.
            if (NudgeViewManager.selectedChoices.isEmpty()) {
                manager.missingInputs.add("prompt_multichoice");
            } else {
                manager.missingInputs.remove("prompt_multichoice");
            }
            NudgeViewManager.onSelectionChanged(manager);
        } catch (Throwable e) {
            manager.handleError(e, "Check");
        }
    }
}
