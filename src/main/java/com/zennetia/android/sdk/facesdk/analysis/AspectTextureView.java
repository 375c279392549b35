/*
 * Sizes a TextureView to the largest box with the video's width-to-height ratio that fits inside
 * the offered space, shrinking one side rather than growing either. setVideoSize stores the frame
 * size and requests a layout, and onMeasure then fits that ratio into the measure-spec sizes.
 * While either video dimension is zero, the view takes the offered size as is.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * Texture view that keeps the aspect ratio given by setVideoSize,
 * adjusting width or height accordingly
 */

public class AspectTextureView extends TextureView {

    public int videoWidth = 0;
    public int videoHeight = 0;

    public AspectTextureView(Context context) {
        this(context, null);
    }

    public AspectTextureView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AspectTextureView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoSize(int width, int height) {
        // Negative sizes are rejected, but zero is accepted and switches fitting off.
        // requestLayout makes the new size show by triggering onMeasure again.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Size cannot be negative.");
        }
        videoWidth = width;
        videoHeight = height;
        requestLayout();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int originalWidth = MeasureSpec.getSize(widthMeasureSpec);
        int originalHeight = MeasureSpec.getSize(heightMeasureSpec);

        int width = originalWidth;
        int height = originalHeight;

        if (videoWidth != 0 && videoHeight != 0) {
            // Multiplies before dividing so the ratio is not truncated to a whole number first.
            // Example: video 1280x720 in 1080x1920 gives scaledWidth 1920*1280/720 = 3413. That is
            // wider than 1080, so height becomes 720*1080/1280 = 607 and the view is 1080x607.
            int scaledWidth = originalHeight * videoWidth / videoHeight;
            if (originalWidth < scaledWidth) {
                height = videoHeight * originalWidth / videoWidth;
            } else {
                width = scaledWidth;
            }
        }
        setMeasuredDimension(width, height);
    }
}
