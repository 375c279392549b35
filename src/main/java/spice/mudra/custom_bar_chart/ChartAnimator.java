package spice.mudra.custom_bar_chart;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * Grows the bars from the axis: phaseY runs from 0 to 1 over the duration and the chart is
 * redrawn at each step.
 */
public class ChartAnimator {

    private final View chart;
    private float phaseY = 1f;

    public ChartAnimator(View chart) {
        this.chart = chart;
    }

    public float getPhaseY() {
        return phaseY;
    }

    public void setPhaseY(float phaseY) {
        this.phaseY = phaseY;
    }

    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                chart.postInvalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }
}
