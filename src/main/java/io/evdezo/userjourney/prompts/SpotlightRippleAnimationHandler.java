/*
 * Builds and drives a looping ripple highlight around a hotspot. The constructor empties the given
 * RelativeLayout and adds one RippleView, sized to the hotspot and centered. It then prepares an
 * AnimatorSet whose two infinitely repeating animators grow that view past the hotspot and fade
 * its alpha together. startRippleAnimation and stopRippleAnimation toggle the set, guarded by
 * rippleRunning so repeated calls do nothing. RippleView fills with the shared translucent white
 * paint but leaves the hotspot area unpainted, drawing a ring for CIRCLE and a clipped frame
 * otherwise.
 */
package io.evdezo.userjourney.prompts;

import app.nudge.prompt.HotspotShape;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Region;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import io.evdezo.core.utils.HSLUtils;
import io.evdezo.userjourney.UIUtils;

import java.util.ArrayList;

public class SpotlightRippleAnimationHandler {
    public final int containerWidth, containerHeight;
    /**
     * Static, so each constructor call overwrites it for all instances; the static layout helpers
     * read it and see 0 until a handler is constructed.
     */
    public static float rippleMargin;
    public final RippleView rippleView;
    public final AnimatorSet animatorSet;
    public boolean rippleRunning = false;
    public final Paint paint;
    /**
     * Read on every draw, so changing it switches the drawn shape at the next redraw.
     */
    public HotspotShape shape;


    public SpotlightRippleAnimationHandler(final Context context,HotspotShape shape,
                                           final RelativeLayout rippleLay, final int containerWidth,
                                           final int containerHeight) {
        rippleMargin = HSLUtils.dpToPx(20);
        this.containerWidth = containerWidth;
        this.containerHeight = containerHeight;
        this.shape = shape;
        // 0.8 opacity white, used for both the ring and the frame.
        final int spotlightBackground = UIUtils.convertOpacityToColor(0.8F, "#FFFFFF");
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(spotlightBackground);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(containerWidth, containerHeight);
        // -1 equals RelativeLayout.TRUE; centering makes growth spread equally on both sides of
        // the hotspot.
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);

        animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        final ArrayList<Animator> animatorList = new ArrayList<>();

        // Clears earlier ripple views so each handler's view is the container's only child.
        rippleLay.removeAllViews();

        rippleView = new RippleView(context);
        rippleLay.addView(rippleView, layoutParams);

        // Grows the view by 0 to 2*rippleMargin over 2500 ms; with a 40 px margin a 100 px hotspot
        // view grows to 180 px.
        ValueAnimator rippleAnimator = ValueAnimator.ofFloat(0, rippleMargin * 2).setDuration(2500);
        rippleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                final float value = (float) animation.getAnimatedValue();
                rippleView.getLayoutParams().width = (int) (SpotlightRippleAnimationHandler.this.containerWidth + value);
                rippleView.getLayoutParams().height = (int) (SpotlightRippleAnimationHandler.this.containerHeight + value);
                rippleView.invalidate();
                // requestLayout is needed for the new layout size to apply; invalidate only forces
                // a redraw.
                rippleView.requestLayout();

            }
        });
        rippleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorList.add(rippleAnimator);

        // Runs alongside the size animator with the same duration, so the ripple is fully faded
        // when it is largest.
        final ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1.0F, 0.0F).setDuration(2500);
        alphaAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                final Float value = (Float) valueAnimator.getAnimatedValue();
                rippleView.setAlpha(value);
                rippleView.invalidate();
                rippleView.requestLayout();
            }
        });
        alphaAnimator.setRepeatCount(ValueAnimator.INFINITE);
        animatorList.add(alphaAnimator);
        animatorSet.playTogether(animatorList);
    }

    /**
     * The radius argument is used as the full extent: the box is radius + 2*rippleMargin square,
     * offset by half of radius plus margin. Example: centre (100,200), radius 60, margin 40 gives
     * 140x140 at left 30, top 130. FrameLayout params take effect only when the container's parent
     * is a FrameLayout.
     */
    public static void setLayoutParamsForCircleContainer(int centreX, int centreY,
                                                         RelativeLayout rippleContainer, int radius) {
        final FrameLayout.LayoutParams rippleParams = new FrameLayout.LayoutParams(
                (int) Math.floor((double) radius + (rippleMargin * 2)), (int) Math.floor((double) radius + rippleMargin * 2));
        rippleParams.topMargin = (int) Math.floor(centreY - radius / 2f - rippleMargin);
        rippleParams.leftMargin = (int) Math.floor(centreX - radius / 2f - rippleMargin);
        rippleContainer.setLayoutParams(rippleParams);

    }

    /**
     * Example: centre (150,300), size 100x50, margin 40 gives a 180x130 box at left 60, top 235,
     * leaving a margin band on every side.
     */
    public static void setLayoutParamsForRectangleContainer(int centreX, int centreY,
                                                            int width, int height,
                                                            RelativeLayout rippleContainer) {
        final FrameLayout.LayoutParams rippleParams = new FrameLayout.LayoutParams(
                (int) Math.floor((double) width + (rippleMargin * 2)), (int) Math.floor((double) height + rippleMargin * 2));
        rippleParams.topMargin = (int) Math.floor(centreY - height / 2f - rippleMargin);
        rippleParams.leftMargin = (int) Math.floor(centreX - width / 2f - rippleMargin);
        rippleContainer.setLayoutParams(rippleParams);

    }

    public boolean isRippleAnimationRunning() {
        return rippleRunning;
    }

    public void startRippleAnimation() {
        if (!isRippleAnimationRunning()) {
            // RippleView is created INVISIBLE, so it is shown only when the animation first
            // starts.
            rippleView.setVisibility(View.VISIBLE);

            animatorSet.start();
            rippleRunning = true;
        }
    }

    public void stopRippleAnimation() {
        if (isRippleAnimationRunning()) {
            // Stopping does not hide the view again.
            animatorSet.end();
            rippleRunning = false;
        }
    }

    public class RippleView extends View {
        public RippleView(Context context) {
            super(context);
            setVisibility(INVISIBLE);
            setBackgroundColor(Color.TRANSPARENT);
        }

        @Override
        public void onDraw(Canvas canvas) {
             if(shape  == HotspotShape.CIRCLE) {


                 // Half the smaller side of the current, animated view size, used both as the
                 // centre coordinate and as the outer edge of the ring.
                 float viewCenterY = (float) Math.min(getWidth(), getHeight()) / 2;
                 float circleRadius = Math.min(containerHeight, containerWidth) / 2f;
                 final float diameter =viewCenterY;
                 // Stroke width spans the gap between hotspot and view edge. Example: container
                 // 100x100 grown to 140 gives a centre of 70, an inner radius of 50 and a stroke
                 // of 20.
                 final float fillRadius = diameter - circleRadius;
                 paint.setStyle(Paint.Style.STROKE);

                 paint.setStrokeWidth(fillRadius);

                 // A stroke is centred on its path, so radius 50 + 20/2 = 60 paints from 50 to 70,
                 // leaving the hotspot circle clear.
                 canvas.drawCircle(diameter, diameter, circleRadius + fillRadius/2, paint);

            }else {
                 float viewWidth = (float) getWidth();
                 float viewHeight = (float) getHeight();

                 float spotlightMarginLeft = ((viewWidth - (float) containerWidth) / 2);
                 float spotlightMarginTop = ((viewHeight - (float) containerHeight) / 2);

                 float spotlightMarginRight = (spotlightMarginLeft + (float) containerWidth);
                 float spotlightMarginBottom = (spotlightMarginTop + (float) containerHeight);

                 // clipOutRect exists from API 26; older versions use clipRect with
                 // Region.Op.DIFFERENCE, which excludes the same hotspot rectangle.
                 if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                     canvas.clipOutRect(spotlightMarginLeft, spotlightMarginTop
                             , spotlightMarginRight
                             , spotlightMarginBottom);
                 } else {
                     canvas.clipRect(spotlightMarginLeft, spotlightMarginTop
                             , spotlightMarginLeft + (float) containerWidth
                             , spotlightMarginTop + (float) containerHeight, Region.Op.DIFFERENCE);
                 }

                 // After the clip, this fill covers only the frame between the centred hotspot and
                 // the grown view's edges.
                 canvas.drawRect(0, 0, viewWidth, viewHeight, paint);
             }

        }


    }
}
