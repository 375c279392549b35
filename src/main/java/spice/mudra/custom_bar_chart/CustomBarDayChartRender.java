package spice.mudra.custom_bar_chart;

/**
 * Bar renderer of the day charts: the corner radius is given in pixels.
 */
public class CustomBarDayChartRender extends CustomBarChartRender {

    public CustomBarDayChartRender(BarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
