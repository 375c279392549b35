// Stand-in for io.evdezo.userjourney.prompts.Components.ButtonCreator: the nudge SDK's builder of a
// prompt's buttons, absent from io.evdezo; a renderer not rebuilt. It keeps what BottomLayoutCreator
// hands it (context, button container spacing and the shared stepper creator), counts the buttons
// and steppers added and holds the stepper flag; it styles no button and reports a height of 0.
package io.evdezo.userjourney.prompts.Components;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.segments.FetchVariableCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class ButtonCreator {
    public final Context context;
    public final String btnContainerSpacing;
    public final StepperCreator stepperCreator;
    private boolean stepper;
    private int totalBtnStepper;
    private int buttonHeight;

    public ButtonCreator(Context context, String btnContainerSpacing, StepperCreator stepperCreator) {
        this.context = context;
        this.btnContainerSpacing = btnContainerSpacing;
        this.stepperCreator = stepperCreator;
    }

    public boolean initializeButton(View button, CoreJSONObject controlObject, int index, FetchVariableCallback fetchVariableCallback, int overlayHeight, int marginWidth, int topMargin, List<TextView> colorTransitionBuffer, Set<String> persistIDs, HashMap<String, Object> fetchVariables) {
        return button != null && controlObject != null;
    }

    public boolean isStepper() {
        return stepper;
    }

    public void setStepper(boolean stepper) {
        this.stepper = stepper;
    }

    public void addTotalBtnStepper() {
        totalBtnStepper++;
    }

    public int getTotalBtnStepper() {
        return totalBtnStepper;
    }

    public int getButtonHeight() {
        return buttonHeight;
    }
}
