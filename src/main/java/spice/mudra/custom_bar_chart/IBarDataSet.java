package spice.mudra.custom_bar_chart;

import android.graphics.PointF;

/**
 * A series of bars as the chart and its renderers read it.
 */
public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    /** Colour of the bar at index; the colours repeat when there are fewer than bars. */
    int getColor(int index);

    float getBarBorderWidth();

    int getBarBorderColor();

    boolean isDrawValuesEnabled();

    boolean isDrawIconsEnabled();

    PointF getIconsOffset();

    float getXMin();

    float getXMax();

    float getYMin();

    float getYMax();
}
