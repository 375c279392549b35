/*
 * Sizes and aligns the step indicator view of a prompt layout from a JSON "props" object. The
 * width comes from props, either as a percentage of the caller's parent width or as a raw number.
 * It is stored in stepperWidth, written into the view's layout params, and passed to the indicator
 * with the props. stepperWidth is readable afterwards through getStepperWidth.
 */
package io.evdezo.userjourney.prompts.Components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import io.evdezo.R;
import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.userjourney.prompts.IndicatorView;

public class StepperCreator {

    /**
     * Width from the last initializeStepper call; 0 before any call, or when props give no usable
     * width.
     */
    public int stepperWidth;

    /**
     * The context argument is not stored or used.
     */
    public StepperCreator(Context context) {
    }

    public int getStepperWidth() {
        return stepperWidth;
    }

    public boolean initializeStepper(View rootView, CoreJSONObject properties, int parentWidth) {
        CoreJSONObject stepsProps = properties.optJSONObject("props");
        int stepperWidthFromProps =0;
        if(stepsProps != null && stepsProps.has("width")) {
            try {
                CoreJSONObject widthObject = stepsProps.getJSONObject("width");
                int widthValue = widthObject.optInt("value", 0);
                if(widthValue != 0) {
                    if ("%".equals(widthObject.optString("unit", ""))) {
                        // Integer division truncates, e.g. parentWidth 333 at 50% gives 16650 /
                        // 100 = 166.
                        stepperWidthFromProps = (parentWidth * widthValue) / 100;
                    } else {
                        // Any unit other than "%", including a missing one, uses the value as
                        // given.
                        stepperWidthFromProps = widthValue;
                    }
                    new StringBuilder().append(stepperWidthFromProps).append("");
                }
            } catch (CoreJSONException e) {
                // If "width" is not an object, the exception leaves stepperWidthFromProps at 0.
                e.printStackTrace();
            }
            // Overwritten on every call, so a call with no usable width resets a width from an
            // earlier call.
            stepperWidth = stepperWidthFromProps;
        }
        else {
            stepperWidth = 0;
        }

        IndicatorView stepper = rootView.findViewById(R.id.stepper);
        ViewGroup.LayoutParams stepperParams = stepper.getLayoutParams();
        // The computed value goes straight into the layout params, so a 0 from missing or
        // unreadable props becomes the literal layout width.
        stepperParams.width=stepperWidth;
        stepper.setLayoutParams(stepperParams);

        // Missing props still go through setStepProps, as an empty object, so the indicator gets its
        // defaults and a stepperType before the first draw.
        stepper.setStepProps(stepsProps != null ? stepsProps : new CoreJSONObject(),stepperWidth);
        // stepsProps is null-checked here, like the width lookup above.
        String gravity = stepsProps != null ? stepsProps.optString("align") : "";
        int gravityValueForWidget = Gravity.CENTER;
        if("right".equals(gravity)){
            gravityValueForWidget = Gravity.RIGHT;
        }else if("left".equals(gravity)){
            gravityValueForWidget = Gravity.LEFT;
        }else {
            gravityValueForWidget = Gravity.CENTER;
        }
        stepper.setGravity(gravityValueForWidget);


        // Always returns true, unlike the label methods, which can report failure.
        return true;
    }


}
