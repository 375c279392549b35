/*
 * Builds the bottom area of a prompt by pairing a stepper helper with a button helper and
 * forwarding each call to one of them. The button helper is given the same stepper helper, and it
 * holds the stepper flag and the running button count.
 */
package io.evdezo.userjourney.prompts.Components;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.segments.FetchVariableCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class BottomLayoutCreator {
    public ButtonCreator buttonCreator;
    public StepperCreator stepperCreator;

    public BottomLayoutCreator(Context mContext, CoreJSONObject _promptObject){

        // Created first because the button helper below is constructed with this same instance.
        stepperCreator = new StepperCreator(mContext);

        // The spacing string is read from prompt.props.btnContainerSpacing of the prompt object.
        buttonCreator = new ButtonCreator(mContext, _promptObject.optJSONObject("prompt").optJSONObject("props").optString("btnContainerSpacing"),
                stepperCreator);
    }

    public boolean initializeStepper(View stepper, CoreJSONObject controlObject, int stepperCount){
        return stepperCreator.initializeStepper(stepper, controlObject, stepperCount);
    }

    public boolean initializeButton(View button, CoreJSONObject controlObject, int index, FetchVariableCallback fetchVariableCallback, int overlayHeight, int marginWidth, int topMargin, List<TextView> colorTransitionBuffer, Set<String> persistIDs, HashMap<String, Object> fetchVariables){
        return buttonCreator.initializeButton(button, controlObject, index, fetchVariableCallback, overlayHeight, marginWidth, topMargin, colorTransitionBuffer, persistIDs, fetchVariables);
    }

    /**
     * The stepper flag is read from the button helper, the one enableStepper sets, not from the
     * stepper helper.
     */
    public boolean HasStepper(){
        return buttonCreator.isStepper();
    }

    public void addButtonCount(){
        buttonCreator.addTotalBtnStepper();
    }

    public void enableStepper(boolean showStepper){
        buttonCreator.setStepper(showStepper);
    }

    public int getStepperWidth(){
        return stepperCreator.getStepperWidth();
    }

    public int getButtonHeight(){
        return buttonCreator.getButtonHeight();
    }

    /**
     * Returns the total that addButtonCount raises on the button helper.
     */
    public int getButtonCount(){
        return buttonCreator.getTotalBtnStepper();
    }
}
