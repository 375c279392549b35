/*
 * Records a single-choice answer when a radio button becomes checked. Unchecking is ignored
 * because the button that is newly checked supplies the new value.
 */
package app.nudge.prompt;

import android.widget.CompoundButton;

import io.evdezo.userjourney.prompts.NudgeViewManager;

public class RadioCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final NudgeViewManager manager;

    public RadioCheckListener(NudgeViewManager nudgeViewManager) {
        manager = nudgeViewManager;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            try {
                // Any checked radio satisfies the input, so it is no longer counted as missing.
                manager.missingInputs.remove("prompt_multichoice");
                NudgeViewManager.onSelectionChanged(manager);
                // The button's tag is stored as the answer in three maps, and the key pair links
                // the prompt key with the event key.
                NudgeViewManager.selectedValues.put("prompt_multichoice", buttonView.getTag().toString());
                manager.promptValues.put("prompt_multichoice", buttonView.getTag());
                manager.eventValues.put("Multichoice_value", buttonView.getTag());
                manager.valueKeyPairs.add("prompt_multichoice,Multichoice_value");
            } catch (Throwable e) {
                manager.handleError(e, "Radio");
            }
        }
    }
}
