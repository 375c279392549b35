package spice.mudra.custom_bar_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Draws the bars of a BarChart with rounded top corners, their borders, icons and values.
 */
public class CustomBarChartRender {

    protected final BarChart chart;
    protected final ChartAnimator animator;
    protected final ViewPortHandler viewPortHandler;
    protected float radius = 0f;

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    private final Path barPath = new Path();

    public CustomBarChartRender(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        this.chart = chart;
        this.animator = animator;
        this.viewPortHandler = viewPortHandler;
        barPaint.setStyle(Paint.Style.FILL);
        borderPaint.setStyle(Paint.Style.STROKE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Corner radius in dp, turned into pixels with the density of context. */
    public void setRadius(int radius, Context context) {
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        this.radius = radius * density;
    }

    public float getRadius() {
        return radius;
    }

    public void drawData(Canvas canvas) {
        BarData data = chart.getData();
        if (data == null) {
            return;
        }
        Transformer trans = chart.getTransformer(YAxis.AxisDependency.LEFT);
        float half = data.getBarWidth() / 2f;
        float phaseY = animator.getPhaseY();
        float base = trans.getPixelY(Math.max(0f, chart.getAxisLeft().getAxisMinimum()));
        valuePaint.setTextSize(chart.dpToPx(9f));
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = trans.getPixelX(entry.getX() - half);
                float right = trans.getPixelX(entry.getX() + half);
                float top = trans.getPixelY(entry.getY() * phaseY);
                barRect.set(left, Math.min(top, base), right, Math.max(top, base));
                roundedTop(barRect);
                barPaint.setColor(set.getColor(i));
                canvas.drawPath(barPath, barPaint);
                if (set.getBarBorderWidth() > 0f) {
                    borderPaint.setColor(set.getBarBorderColor());
                    borderPaint.setStrokeWidth(set.getBarBorderWidth());
                    canvas.drawPath(barPath, borderPaint);
                }
                float centre = (left + right) / 2f;
                Drawable icon = entry.getIcon();
                if (set.isDrawIconsEnabled() && icon != null) {
                    int w = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) chart.dpToPx(16f);
                    int h = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) chart.dpToPx(16f);
                    int x = (int) (centre + set.getIconsOffset().x);
                    int y = (int) (barRect.top + set.getIconsOffset().y);
                    icon.setBounds(x - w / 2, y - h, x + w / 2, y);
                    icon.draw(canvas);
                }
                if (set.isDrawValuesEnabled()) {
                    valuePaint.setColor(chart.getAxisLeft().getTextColor());
                    canvas.drawText(chart.getAxisLeft().getFormattedLabel(entry.getY()), centre,
                            barRect.top - chart.dpToPx(3f), valuePaint);
                }
            }
        }
    }

    /** The bar's outline with its two top corners rounded by radius (at most half the bar). */
    private void roundedTop(RectF r) {
        float rad = Math.min(radius, Math.min(r.width() / 2f, r.height()));
        barPath.reset();
        barPath.addRoundRect(r, new float[]{rad, rad, rad, rad, 0f, 0f, 0f, 0f}, Path.Direction.CW);
    }
}
