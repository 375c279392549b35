package spice.mudra.custom_bar_chart;

/**
 * Turns chart values into pixels of the view port: x from xMin to xMin + xRange spans the content
 * width, y from yMin to yMin + yRange the content height (upwards).
 */
public class Transformer {

    private final ViewPortHandler viewPortHandler;
    private float xMin;
    private float xRange = 1f;
    private float yMin;
    private float yRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        this.viewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xMin, float xRange, float yMin, float yRange) {
        this.xMin = xMin;
        this.xRange = xRange <= 0f ? 1f : xRange;
        this.yMin = yMin;
        this.yRange = yRange <= 0f ? 1f : yRange;
    }

    public float getPixelX(float x) {
        return viewPortHandler.contentLeft() + (x - xMin) / xRange * viewPortHandler.contentWidth();
    }

    public float getPixelY(float y) {
        return viewPortHandler.contentBottom() - (y - yMin) / yRange * viewPortHandler.contentHeight();
    }
}
