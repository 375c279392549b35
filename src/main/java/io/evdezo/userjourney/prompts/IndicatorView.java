/*
 * Draws a step indicator for a multi-step prompt, either as "n / total" text or as a row of dots
 * with a bar for the active step. setStepProps must run before the first draw, because onDraw
 * reads stepperType and the sizes computed from the JSON and width. stepCount holds total plus one
 * and activeStep is zero-based, so both drawing paths adjust by one to get back to the JSON
 * values.
 */
package io.evdezo.userjourney.prompts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import io.evdezo.core.json.CoreJSONException;
import io.evdezo.core.json.CoreJSONObject;
import io.evdezo.userjourney.UIUtils;

public class IndicatorView extends TextView {
    public int stepCount;
    public int activeStep;
    public Paint strokePaint;
    public Paint fillPaint;
    public int cursorX;
    public int dotY = 30;
    public int activeColor;
    public int inactiveColor;
    public int dotRadius;
    public String stepperType;
    public int viewWidth;
    public int spacing;
    public int fontSize;

    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setFocusableInTouchMode(true);
        initStrokePaint();
        initFillPaint();
    }

    public final void initFillPaint() {
        fillPaint = new Paint();
        fillPaint.setStyle(Paint.Style.FILL);
    }

    public final void initStrokePaint() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.FILL_AND_STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public String getStepperType() {
        return stepperType;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if(stepperType.equals("numbered")){
            setTextColor(this.activeColor);
            // For example, total 4 and active 2 give stepCount 5 and activeStep 1, so the text
            // reads "2 / 4".
            setText(activeStep + 1 + " / " + (stepCount - 1));
            setTextSize(fontSize);
        } else {
            int spacing = this.spacing;
            for (int i = 0; i < stepCount - 1; i++) {
                // Reset on each pass because the active bar widens the stroke.
                strokePaint.setStrokeWidth(0);
                // The first dot is centred one radius in from the left edge. Each later step moves
                // two spacings right of the previous cursor.
                this.cursorX = i == 0 ? dotRadius : this.cursorX + spacing + spacing;
                strokePaint.setColor(activeStep == i ? activeColor : inactiveColor);
                if (activeStep == i) {
                    // The active step is drawn as a short bar instead of a dot
                    strokePaint.setStrokeWidth(dotRadius * 2);
                    canvas.drawLine(this.cursorX, dotY, this.cursorX + (dotRadius * 3), dotY, strokePaint);
                    // Moving the cursor past the bar keeps the next dot from overlapping it.
                    this.cursorX = this.cursorX + (dotRadius * 3);
                } else {
                    canvas.drawCircle(this.cursorX, dotY, dotRadius, strokePaint);
                }
            }
        }
    }

    public void setStepProps(CoreJSONObject propJsonData, int width) {
        fontSize = propJsonData.optInt("fontSize", 11);
        CoreJSONObject stepsObj = null;
        viewWidth = width;
        try {
            stepsObj = propJsonData.getJSONObject("steps");
        } catch (CoreJSONException e) {
            e.printStackTrace();
            // With an empty object, total defaults to 2 and active to 1, giving two white dots
            // with the first one active.
            stepsObj = new CoreJSONObject(); // no "steps": the defaults below apply
        }
        stepperType = propJsonData.optString("stepperType");

        if (stepsObj != null) {
            stepCount = stepsObj.optInt("total", 2) + 1;
            activeStep = stepsObj.optInt("active", 1) - 1;
            activeColor = UIUtils.parseColor(stepsObj, "activeColor", UIUtils.parseColorHex("#FFFFFF"));
            inactiveColor = UIUtils.parseColor(stepsObj, "inactiveColor", UIUtils.parseColorHex("#FFFFFF"));
        }
        // The width is split into equal units sized for the dots and gaps. For example, stepCount
        // 5 and width 190 give 9.5 units of 20, so dotRadius is 13 and spacing is 19.
        float maxSteps = (stepCount * 1.5f) + 2;
        float s = viewWidth / maxSteps;
        dotRadius = (int) (s * 0.66f);
        spacing = (int) s - 1;
    }
}
