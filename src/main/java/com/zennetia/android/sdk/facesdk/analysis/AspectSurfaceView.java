/*
 * Sizes a SurfaceView to cover the space it is offered at a set aspect ratio by enlarging one
 * side, never shrinking either. onMeasure reads the sizes from the measure specs, flips the ratio
 * when the space is taller than wide, and grows whichever dimension falls short. An aspectRatio of
 * zero keeps the offered size.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Surface view that measures itself by aspectRatio,
 * adjusting width or height accordingly
 */
public class AspectSurfaceView extends SurfaceView {

    /**
     * Width-to-height ratio for landscape space, where zero turns the adjustment off. As a plain
     * field, a new value takes effect only at the next measure pass.
     */
    public float aspectRatio = 0;


    public AspectSurfaceView(Context context) {
        this(context, null);
    }

    public AspectSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);
        int calculatedHeight = originalHeight;
        int calculatedWidth = originalWidth;

        float ratio = aspectRatio;
        if (ratio != 0) {
            // portrait resolutions (rotated 90 degrees)
            if (originalWidth <= originalHeight) {
                // Square space counts as portrait here. Example: aspectRatio 2 in a 1080x1920
                // space becomes 0.5.
                ratio = 1 / ratio;
            }

            // Both branches only grow a side, so the result covers the space. For 1080x1920 at
            // 0.5, 1080 is not below 960, so height becomes 1080/0.5 = 2160 and the view measures
            // 1080x2160. For 1920x1080 at 2, 1920 < 2160, so width becomes 2160.
            if (originalWidth < originalHeight * ratio) {
                calculatedWidth = (int) (originalHeight * ratio);
            } else {
                calculatedHeight = (int) (originalWidth / ratio);
            }
        }
        setMeasuredDimension(calculatedWidth, calculatedHeight);
    }
}
