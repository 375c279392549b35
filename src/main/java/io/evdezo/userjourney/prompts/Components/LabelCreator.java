/*
 * Sets up the text labels of a prompt layout from JSON "props" objects. Both entry points look up
 * a TextView in a root view by id and hand it to a configure method. The configure methods set
 * padding, margins and gravity, then apply the text props with the final flag set, and return that
 * call's boolean. The plain labels get fixed top and bottom spacing by label type. The FOMO label
 * is first sized against the prompt's FOMO label height. All padding and margin work goes through
 * the PromptMarginHandler shared instance.
 */
package io.evdezo.userjourney.prompts.Components;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.evdezo.R;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.core.utils.HSLUtils;
import io.evdezo.segments.FetchVariableCallback;
import io.evdezo.userjourney.prompts.NudgeBluePrint;
import io.evdezo.userjourney.prompts.PromptEnums;
import io.evdezo.userjourney.prompts.PromptMarginHandler;
import io.evdezo.userjourney.prompts.PromptTextUtils;
import io.evdezo.userjourney.prompts.TextProp;

/**
 * Holds the context and variable callback that every initializeTextProps call below receives.
 */
public class LabelCreator{
    public final Context context;
    /**
     * Public and non-final, so a callback swapped in later applies to the next label that is set
     * up.
     */
    public FetchVariableCallback fetchCallback;

    public LabelCreator(Context context,FetchVariableCallback callback) {
        this.context=context;
        this.fetchCallback=callback;
    }

    public boolean configureFomoImageLabel(TextView textView, CoreJSONObject properties, NudgeBluePrint prompt){
        CoreJSONObject textProps = properties.optJSONObject("props");
        // The cast needs the view's layout params to be MarginLayoutParams, or a
        // ClassCastException is thrown here.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        textView.setLayoutParams(layoutParams);

        // First pass without final flag so the view can be measured
        PromptTextUtils.initializeTextProps(context, textView, textProps, false, TextProp.TEXT,null,fetchCallback);
        textView.measure(0,0);

        ViewGroup.MarginLayoutParams textViewLayoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        textView.setIncludeFontPadding(false);
        int height = textView.getMeasuredHeight();
        // Height plus both margins is passed through dpToPx and compared with the prompt's FOMO
        // label height, e.g. 40 + 4 + 4 = 48 before conversion.
        int totalHeight = height + textViewLayoutParams.topMargin + textViewLayoutParams.bottomMargin;
        totalHeight = HSLUtils.dpToPx(totalHeight);
        // If the converted total exceeds the prompt height, -1 is set in place of the prompt's
        // fixed height.
        if(prompt.getFomoLabelHeightWithImage()<totalHeight){
            PromptMarginHandler.getSharedInstance().setFomoTextHeight(textView, -1);
        }else {
            PromptMarginHandler.getSharedInstance().setFomoTextHeight(textView, prompt.getFomoLabelHeightWithImage());
        }

        PromptMarginHandler.getSharedInstance().setPadding(textView,textProps);

        // textProps is dereferenced here without a null check, so properties must carry a "props"
        // object.
        String gravity = textProps.optString("align");
        int gravityValueForWidget = Gravity.CENTER;
        // Left and right also get CENTER_VERTICAL so the text stays vertically centred within the
        // height set above; any other value, including a missing one, centres both ways.
        if("right".equals(gravity)){
            gravityValueForWidget = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
        }else if("left".equals(gravity)){
            gravityValueForWidget = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        }else {
            gravityValueForWidget = Gravity.CENTER;
        }
        textView.setGravity(gravityValueForWidget);
        // Passes zero for all four margin values, where configureLabel passes per-type top and
        // bottom values.
        PromptMarginHandler.getSharedInstance().setMargin(textProps,textView,0,0,0,0);
        return PromptTextUtils.initializeTextProps(context, textView, textProps, true, TextProp.TEXT,null,fetchCallback);
    }

    /**
     * Uses the same label4 id that initializeLabel uses for LabelType.label4.
     */
    public boolean initializeFomoImageLabel(View rootView, CoreJSONObject properties, NudgeBluePrint prompt) {
        TextView textView = rootView.findViewById(R.id.label4);
        return configureFomoImageLabel(textView,properties,prompt);
    }

    public boolean configureLabel(TextView textView, CoreJSONObject properties, PromptEnums.LabelType label) {
        CoreJSONObject textProps = properties.optJSONObject("props");
        // Line height and letter spacing are applied before the type check, so they are applied
        // even when the type is rejected and false is returned.
        PromptTextUtils.setLineHeightAndLetterSpacing(textView, textProps);
        int topMargin = 0;
        int bottomMargin = 0;
        // Example: label0 gets 24 dp above and below, label2 only 8 dp above; label4 to label6
        // keep zero margins and take padding from props instead.
        if(label == PromptEnums.LabelType.label0) {
            topMargin=HSLUtils.dpToPx(24);
            bottomMargin=HSLUtils.dpToPx(24);
        }else if(label == PromptEnums.LabelType.label1) {
            topMargin=HSLUtils.dpToPx(24);
        }else if(label == PromptEnums.LabelType.label2) {
            topMargin=HSLUtils.dpToPx(8);
        }else if(label == PromptEnums.LabelType.label3) {
            topMargin=HSLUtils.dpToPx(6);
        }else if(label == PromptEnums.LabelType.npsInputLabel) {
            topMargin=HSLUtils.dpToPx(32);
        }else if(label == PromptEnums.LabelType.label4) {

            PromptMarginHandler.getSharedInstance().setPadding(textView,textProps);
        }else if(label == PromptEnums.LabelType.label5) {

            PromptMarginHandler.getSharedInstance().setPadding(textView,textProps);
        }else if(label == PromptEnums.LabelType.label6) {

            PromptMarginHandler.getSharedInstance().setPadding(textView,textProps);
        }
        else {
            // An unrecognised type returns before gravity, margins or text are touched.
            return false;
        }
        String gravity = textProps.optString("align");
        int gravityValueForWidget = Gravity.CENTER;
        // Unlike the FOMO label, no vertical gravity is combined here.
        if("right".equals(gravity)){
            gravityValueForWidget = Gravity.RIGHT;
        }else if("left".equals(gravity)){
            gravityValueForWidget = Gravity.LEFT;
        }else {
            gravityValueForWidget = Gravity.CENTER;
        }
        textView.setGravity(gravityValueForWidget);
        PromptMarginHandler.getSharedInstance().setMargin(textProps,textView,0,topMargin,0,bottomMargin);
        boolean initialized = PromptTextUtils.initializeTextProps(context, textView, textProps, true, TextProp.TEXT,null,fetchCallback);
        return initialized;
    }

    /**
     * Maps each LabelType to the view id of the same name; any other type returns false without
     * calling configureLabel.
     */
    public boolean initializeLabel(View rootView, CoreJSONObject properties, PromptEnums.LabelType label) {
        TextView textView;
        if(label == PromptEnums.LabelType.label0) {
            textView = rootView.findViewById(R.id.label0);
        }else if(label == PromptEnums.LabelType.label1) {
            textView = rootView.findViewById(R.id.label1);
        }else if(label == PromptEnums.LabelType.label2) {
            textView = rootView.findViewById(R.id.label2);
        }else if(label == PromptEnums.LabelType.label3) {
            textView = rootView.findViewById(R.id.label3);
        }else if(label == PromptEnums.LabelType.npsInputLabel) {
            textView = rootView.findViewById(R.id.npsInputLabel);
        }else if(label == PromptEnums.LabelType.label4) {
            textView = rootView.findViewById(R.id.label4);
        }else if(label == PromptEnums.LabelType.label5) {
            textView = rootView.findViewById(R.id.label5);
        }else if(label == PromptEnums.LabelType.label6) {
            textView = rootView.findViewById(R.id.label6);
        }
        else {
            return false;
        }
        return configureLabel(textView,properties,label);
    }


}
