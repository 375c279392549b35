package com.zennetia.android.sdk.scanid.camera;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/** A view which renders a set of custom graphics over an associated preview (i.e., the camera preview). The scale from the preview size to the view size is updated on each draw. */
public class GraphicOverlay extends View {
    public static final String TAG = "GraphicOverlay";
    /**
     * Guards the preview size and the graphics set between the camera thread and drawing.
     */
    public final Object lock = new Object();
    public int previewWidth;
    public float widthScale = 1.0f;
    public int previewHeight;
    public float heightScale = 1.0f;
    public Set<OverlayGraphic> overlayGraphics = new HashSet<>();


    public float aspectRatio = 0.0f;

    /** Base class for a custom graphics object to be rendered within the graphics overlay. Subclass this and implement the {@link GraphicOverlay.OverlayGraphic#draw(Canvas)} method to define the
     graphics element. */
    public static abstract class OverlayGraphic {

        public final Context context;

        public OverlayGraphic(GraphicOverlay overlay) {
            context = overlay.getContext();
        }

        /** Draw the graphic on the supplied canvas.
         @param canvas drawing canvas */
        public abstract void draw(Canvas canvas);
    }

    /** Removes all graphics from the overlay. */
    public void clear() {
        synchronized (lock) {
            overlayGraphics.clear();
        }
        // postInvalidate lets this be called from a non-UI thread.
        postInvalidate();
    }

    /**
     * The rotation argument is not stored.
     */
    public void setPreviewSize(int previewWidth, int previewHeight, int rotation) {
        synchronized (lock) {
            this.previewWidth = previewWidth;
            this.previewHeight = previewHeight;

        }
        postInvalidate();
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        synchronized (lock) {
            // Scales stay at their last values until both preview dimensions are non-zero, which
            // avoids dividing by zero.
            if ((previewWidth != 0) && (previewHeight != 0)) {
                widthScale = (float) canvas.getWidth() / (float) previewWidth;
                heightScale = (float) canvas.getHeight() / (float) previewHeight;
            }

            int deviceWidth = getWidth();
            int deviceHeight = getHeight();

            // Graphics are drawn while holding the lock, so clear() waits until drawing finishes.
            for (OverlayGraphic graphic : overlayGraphics) {
                graphic.draw(canvas);
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        float ratio = aspectRatio;
        // With no ratio yet, the spec sizes are used unchanged.
        if (ratio == 0.0f) {
            // Do nothing, we don't have a aspect ratio yet.
        } else {
            // In portrait the ratio is inverted so that it is width over height for this view.
            if (width <= height) {
                ratio = 1.0f / ratio;
            }
            // Grows one side so the view covers the spec area, never shrinking it. E.g. 1080x1920
            // with a ratio of 0.5625 keeps 1920 and gives a width of 1080.
            if (width < height * ratio) {
                width = (int) (height * ratio);
            } else {
                height = (int) (width / ratio);
            }
        }

        setMeasuredDimension(width, height);
    }


    /** Sets the aspect ratio used when measuring this view.
     @param ratio aspect ratio of the preview */

    public void setAspectRatio(float ratio) {
        aspectRatio = ratio;
        // Remeasures the view so the new ratio takes effect.
        requestLayout();
    }


}
