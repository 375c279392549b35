package spice.mudra.custom_bar_chart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The earnings screens' bar chart: a view that draws the bars of its BarData over a left value
 * axis with grid lines and labels under each bar. Bars are drawn by its renderer, the X labels by
 * its X axis renderer when one is set.
 */
public class BarChart extends View {

    /** Text drawn in the bottom right corner of the chart. */
    public static class Description extends ComponentBase {
        private String text = "";

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /** A colour box and the label of each series, under the chart. */
    public static class Legend extends ComponentBase {
    }

    private BarData data;
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final ViewPortHandler viewPortHandler = new ViewPortHandler();
    private final Transformer transformer = new Transformer(viewPortHandler);
    private final ChartAnimator animator = new ChartAnimator(this);
    private CustomBarChartRender renderer;
    private CustomXAxisRenderer xAxisRenderer;

    private String noDataText = "No chart data available.";
    private boolean touchEnabled = true;
    private boolean pinchZoom = false;
    private boolean fitBars = false;
    private float extraTopOffset = 0f;
    private float extraBottomOffset = 0f;
    private float minOffset = 15f;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        renderer = new CustomBarChartRender(this, animator, viewPortHandler);
        setWillNotDraw(false);
    }

    float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    public ChartAnimator getAnimator() {
        return animator;
    }

    public Transformer getTransformer(YAxis.AxisDependency which) {
        return transformer;
    }

    public CustomBarChartRender getRenderer() {
        return renderer;
    }

    public void setRenderer(CustomBarChartRender renderer) {
        if (renderer != null) {
            this.renderer = renderer;
        }
    }

    public CustomXAxisRenderer getXAxisRenderer() {
        return xAxisRenderer;
    }

    public void setXAxisRenderer(CustomXAxisRenderer xAxisRenderer) {
        this.xAxisRenderer = xAxisRenderer;
    }

    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    /** Widens the X range by half a bar on each side so the first and last bars are whole. */
    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    public float getExtraTopOffset() {
        return extraTopOffset;
    }

    public void setExtraTopOffset(float offset) {
        extraTopOffset = offset;
    }

    public float getExtraBottomOffset() {
        return extraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        extraBottomOffset = offset;
    }

    public float getMinOffset() {
        return minOffset;
    }

    public void setMinOffset(float offset) {
        minOffset = offset;
    }

    public void animateY(int durationMillis) {
        animator.animateY(durationMillis);
    }

    public void notifyDataSetChanged() {
        invalidate();
    }

    /** Removes every series; the chart then shows its no-data text. */
    public void clearValues() {
        if (data != null) {
            data.getDataSets().clear();
        }
        invalidate();
    }

    public void clear() {
        data = null;
        invalidate();
    }

    private boolean isEmpty() {
        return data == null || data.getEntryCount() == 0;
    }

    /** The left axis range and its label step: {min, max, step}. */
    float[] leftAxisRange() {
        float min = axisLeft.customAxisMin ? axisLeft.getAxisMinimum() : Math.min(0f, data.getYMin());
        float max = Math.max(data.getYMax(), min);
        int count = axisLeft.getLabelCount();
        float step = (max - min) / (count - 1);
        if (step <= 0f) {
            step = axisLeft.isGranularityEnabled() ? axisLeft.getGranularity() : 1f;
        }
        if (axisLeft.isGranularityEnabled() && axisLeft.getGranularity() > 0f) {
            step = (float) Math.ceil(step / axisLeft.getGranularity()) * axisLeft.getGranularity();
        } else if (!axisLeft.forceLabels) {
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            double norm = step / magnitude;
            double nice = norm <= 1 ? 1 : norm <= 2 ? 2 : norm <= 2.5 ? 2.5 : norm <= 5 ? 5 : 10;
            step = (float) (nice * magnitude);
        }
        return new float[]{min, min + step * (count - 1), step};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        textPaint.setTextAlign(Paint.Align.CENTER);
        if (isEmpty()) {
            if (noDataText != null && noDataText.length() > 0) {
                textPaint.setColor(Color.rgb(247, 189, 51));
                textPaint.setTextSize(dpToPx(12f));
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }

        float[] yRange = leftAxisRange();
        float half = fitBars ? data.getBarWidth() / 2f : 0f;
        float xMin = data.getXMin() - half - xAxis.getSpaceMin();
        float xMax = data.getXMax() + half + xAxis.getSpaceMax();

        // Room for the labels of the left axis and of the X axis.
        textPaint.setTextSize(dpToPx(axisLeft.getTextSize()));
        float leftRoom = 0f;
        if (axisLeft.isEnabled()) {
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                leftRoom = Math.max(leftRoom, textPaint.measureText(axisLeft.getFormattedLabel(yRange[0] + yRange[2] * i)));
            }
            leftRoom = Math.min(Math.max(leftRoom + dpToPx(axisLeft.getXOffset()), axisLeft.getMinWidth()), axisLeft.getMaxWidth());
        }
        textPaint.setTextSize(dpToPx(xAxis.getTextSize()));
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        int lines = xAxisRenderer != null ? xAxisRenderer.getLineCount(data) : 1;
        float xRoom = xAxis.isEnabled() ? (fm.descent - fm.ascent) * lines + dpToPx(xAxis.getYOffset()) : 0f;
        float bottomRoom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? xRoom : 0f;
        float topRoom = xAxis.getPosition() == XAxis.XAxisPosition.TOP ? xRoom : 0f;
        float legendRoom = legend.isEnabled() ? dpToPx(legend.getTextSize()) + dpToPx(legend.getYOffset()) : 0f;

        float min = dpToPx(minOffset);
        viewPortHandler.setChartDimens(getWidth(), getHeight());
        viewPortHandler.restrainViewPort(min + leftRoom, min + topRoom + dpToPx(extraTopOffset), min,
                min + bottomRoom + legendRoom + dpToPx(extraBottomOffset));
        transformer.prepareMatrixValuePx(xMin, xMax - xMin, yRange[0], yRange[1] - yRange[0]);

        // Left axis: grid lines and labels.
        if (axisLeft.isEnabled()) {
            textPaint.setTextSize(dpToPx(axisLeft.getTextSize()));
            textPaint.setColor(axisLeft.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            linePaint.setColor(axisLeft.getGridColor());
            linePaint.setStrokeWidth(axisLeft.getGridLineWidth());
            for (int i = 0; i < axisLeft.getLabelCount(); i++) {
                float value = yRange[0] + yRange[2] * i;
                float py = transformer.getPixelY(value);
                if (axisLeft.isDrawGridLinesEnabled()) {
                    canvas.drawLine(viewPortHandler.contentLeft(), py, viewPortHandler.contentRight(), py, linePaint);
                }
                canvas.drawText(axisLeft.getFormattedLabel(value), viewPortHandler.contentLeft() - dpToPx(axisLeft.getXOffset()),
                        py + textPaint.getTextSize() / 3f, textPaint);
            }
            if (axisLeft.isDrawAxisLineEnabled()) {
                linePaint.setColor(axisLeft.getAxisLineColor());
                linePaint.setStrokeWidth(axisLeft.getAxisLineWidth());
                canvas.drawLine(viewPortHandler.contentLeft(), viewPortHandler.contentTop(),
                        viewPortHandler.contentLeft(), viewPortHandler.contentBottom(), linePaint);
            }
        }

        renderer.drawData(canvas);

        // X axis: its line and one label a bar.
        if (xAxis.isEnabled()) {
            float lineY = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM ? viewPortHandler.contentBottom() : viewPortHandler.contentTop();
            if (xAxis.isDrawAxisLineEnabled()) {
                linePaint.setColor(xAxis.getAxisLineColor());
                linePaint.setStrokeWidth(xAxis.getAxisLineWidth());
                canvas.drawLine(viewPortHandler.contentLeft(), lineY, viewPortHandler.contentRight(), lineY, linePaint);
            }
            textPaint.setTextSize(dpToPx(xAxis.getTextSize()));
            textPaint.setColor(xAxis.getTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            if (xAxisRenderer != null) {
                xAxisRenderer.renderAxisLabels(canvas, data, textPaint);
            } else {
                for (float x = (float) Math.ceil(data.getXMin()); x <= data.getXMax(); x += 1f) {
                    float y = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM
                            ? lineY + dpToPx(xAxis.getYOffset()) - fm.ascent : lineY - dpToPx(xAxis.getYOffset()) - fm.descent;
                    canvas.drawText(xAxis.getFormattedLabel(x).replace('\n', ' '), transformer.getPixelX(x), y, textPaint);
                }
            }
        }

        if (legend.isEnabled()) {
            textPaint.setTextSize(dpToPx(legend.getTextSize()));
            textPaint.setColor(legend.getTextColor());
            textPaint.setTextAlign(Paint.Align.LEFT);
            float box = dpToPx(legend.getTextSize());
            float x = viewPortHandler.contentLeft();
            float y = getHeight() - min;
            for (IBarDataSet set : data.getDataSets()) {
                String label = set instanceof BarDataSet ? ((BarDataSet) set).getLabel() : null;
                if (label == null || label.length() == 0) continue;
                linePaint.setColor(set.getColor(0));
                linePaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - box, x + box, y, linePaint);
                linePaint.setStyle(Paint.Style.STROKE);
                canvas.drawText(label, x + box * 1.5f, y, textPaint);
                x += box * 2f + textPaint.measureText(label) + box;
            }
        }

        if (description.isEnabled() && description.getText() != null && description.getText().length() > 0) {
            textPaint.setTextSize(dpToPx(description.getTextSize()));
            textPaint.setColor(description.getTextColor());
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - min - dpToPx(description.getXOffset()),
                    getHeight() - min - dpToPx(description.getYOffset()), textPaint);
        }
    }
}
