/*
 * Draws a horizontal bar inside a rounded track that fills the view. The bar's width is a
 * percentage of the view's width, and its colour switches to a red resource while the warning flag
 * is set. setValue stores a new percentage and forces a redraw.
 */
package spice.mudra.dmt2_0.fragments;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import in.calnoria.R;

public class CustomProgressBar extends View {
    /**
     * A percentage of the track width. The default of 55 only applies to the code-only
     * constructor, because the XML constructor overwrites it with the attribute value or 0.
     */
    int progressBarValue = 55;
    boolean limitOver = false;
    public CustomProgressBar(Context context) {
        super(context);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // read ProgressBar progressBarValue if it exists
        progressBarValue = attrs.getAttributeIntValue(null, "progressBarValue", 0);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // draw background
        Paint backgroundPaint = new Paint();
        backgroundPaint.setColor(Color.parseColor("#A9B0D8"));
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setAntiAlias(true);

        RectF backgroundRect = new RectF(0, 0, canvas.getWidth(), canvas.getHeight());
        canvas.drawRoundRect(backgroundRect, 30, 30, backgroundPaint);

        // draw progress
        Paint progressPaint = new Paint();
        if(limitOver){
            progressPaint.setColor(getResources().getColor(R.color.red_color));
        } else {
            progressPaint.setColor(Color.parseColor("#293897"));
        }
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setAntiAlias(true);

        float left = 0;
        float top = 0;
        // The width is divided by 100 in float before scaling. For example, a 300px-wide view at
        // value 55 gives 3.0 * 55 = 165px, and values above 100 reach past the track.
        float rigth = (backgroundRect.width() / 100) * progressBarValue;
        // The bottom comes from the canvas clip bounds rather than the view height used for the
        // track.
        float bottom = canvas.getClipBounds().bottom;
        RectF progressRect = new RectF(left, top, rigth, bottom);
        canvas.drawRoundRect(progressRect, 30, 30, progressPaint);
    }

    public void setValue(int progressBarValue) {
        this.progressBarValue = progressBarValue;
        invalidate();
    }
    /**
     * This only changes the flag; the new colour appears on the next draw, such as the one
     * setValue triggers.
     */
    public void setWarningColor(boolean warningColor) {
        limitOver = warningColor;
    }

}
