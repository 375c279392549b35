package spice.mudra.custom_bar_chart;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Draws the X axis labels on several lines: a label is split at each line break and the lines are
 * stacked under the axis.
 */
public class CustomXAxisRenderer {

    protected final ViewPortHandler viewPortHandler;
    protected final XAxis xAxis;
    protected final Transformer transformer;

    public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer transformer) {
        this.viewPortHandler = viewPortHandler;
        this.xAxis = xAxis;
        this.transformer = transformer;
    }

    /** Number of lines the tallest label takes. */
    public int getLineCount(BarData data) {
        int lines = 1;
        if (data == null) return lines;
        for (float x = (float) Math.ceil(data.getXMin()); x <= data.getXMax(); x += 1f) {
            lines = Math.max(lines, xAxis.getFormattedLabel(x).split("\n").length);
        }
        return lines;
    }

    public void renderAxisLabels(Canvas canvas, BarData data, Paint paint) {
        if (data == null) return;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float step = xAxis.isGranularityEnabled() ? Math.max(1f, xAxis.getGranularity()) : 1f;
        for (float x = (float) Math.ceil(data.getXMin()); x <= data.getXMax(); x += step) {
            String[] lines = xAxis.getFormattedLabel(x).split("\n");
            float px = transformer.getPixelX(x);
            float y;
            if (xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM) {
                y = viewPortHandler.contentBottom() + xAxis.getYOffset() - fm.ascent;
            } else {
                y = viewPortHandler.contentTop() - xAxis.getYOffset() - lineHeight * (lines.length - 1) - fm.descent;
            }
            for (String line : lines) {
                canvas.drawText(line, px, y, paint);
                y += lineHeight;
            }
        }
    }
}
