/*
 * Paints a two-colour triangle pointer into a bitmap the caller supplies and shows it in an
 * ImageView, pointing up or down. Each instance keeps its size, two paints and two paths between
 * calls. Every drawTriangle call builds both paths, fills them, then resets them so the next call
 * starts from empty paths.
 */
package io.evdezo.userjourney.prompts;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import io.evdezo.core.utils.HSLUtils;

public class NudgeTrianglePointer {
    public int height;
    public int width;
    public Paint secondaryPaint;
    public Paint primaryPaint;
    public Path bodyPath;
    public Path tipPath;

    public NudgeTrianglePointer() {
        // Both sides start at the default arrow size passed through HSLUtils.dpToPx; the public
        // fields can be changed before drawing.
        width = HSLUtils.dpToPx(PromptConstants.DEFAULT_ARROW_WIDTH);
        height = HSLUtils.dpToPx(PromptConstants.DEFAULT_ARROW_HEIGHT);
        secondaryPaint = new Paint();
        primaryPaint = new Paint();
        bodyPath = new Path();
        tipPath = new Path();
    }

    public void drawTriangle(Resources resources, ImageView iv, int primaryColor, boolean isRotated, int bodyWidth, int secondaryColor, Bitmap bitmap) {
        // The inner triangle is inset by bodyWidth. For example, width = height = 36 and bodyWidth
        // = 3 give tipWidth 30, tipHeight 33, tipStartX 3, bodyStartX 15 and bodyEndX 18. A
        // bodyWidth above width / 2 makes tipWidth negative.
        int tipWidth = this.width - (2 * bodyWidth);
        int tipHeight = this.height - bodyWidth;
        int tipStartX = 0 + bodyWidth;
        primaryPaint.setColor(primaryColor);
        primaryPaint.setAntiAlias(true);
        secondaryPaint.setColor(secondaryColor);
        secondaryPaint.setAntiAlias(true);
        int bodyStartX = 0 + (tipWidth / 2);
        int bodyEndX = 0 + (this.width / 2);
        Canvas canvas = new Canvas(bitmap);

        if (isRotated) {
            // Outer triangle pointing up, inner triangle inset by bodyWidth
            tipPath.moveTo(0, this.height);
            tipPath.lineTo(bodyStartX + tipStartX, 0);
            tipPath.lineTo(this.width, this.height);

            // With the example numbers, the inner path runs (3,36), (18,3), (33,36), so it shares
            // the outer base at y = height.
            bodyPath.moveTo(tipStartX, tipHeight + tipStartX);
            bodyPath.lineTo(bodyStartX + tipStartX, tipStartX);
            bodyPath.lineTo(tipStartX + tipWidth, tipHeight + tipStartX);
            bodyPath.lineTo(tipStartX, tipHeight + tipStartX);

        } else {
            // Outer triangle pointing down, inner triangle inset by bodyWidth
            tipPath.moveTo(this.width, 0);
            tipPath.lineTo(bodyEndX, this.height);
            tipPath.lineTo(0, 0);

            bodyPath.moveTo(tipStartX, 0);
            bodyPath.lineTo(tipWidth + tipStartX, 0);
            bodyPath.lineTo(tipStartX + bodyStartX, tipHeight);
            bodyPath.lineTo(tipStartX, 0);
        }

        // The outer shape is filled first and the inner one over it, so only a rim of the
        // secondary colour stays visible. The bitmap is not cleared first.
        canvas.drawPath(tipPath, secondaryPaint);
        canvas.drawPath(bodyPath, primaryPaint);
        iv.setImageDrawable(new BitmapDrawable(resources, bitmap));
        bodyPath.reset();
        tipPath.reset();
    }
}
