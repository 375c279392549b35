/*
 * Fades and slides a set of views out when a click arrives, then hands control back to the
 * activity behind the callback. onClick starts an animation on each of nine views, all sharing one
 * AnticipateOvershootInterpolator. When the message view's animation ends, the root layout fades
 * and the activity's overlay state is updated. Everything the click needs is fixed at
 * construction.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.content.Context;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;
import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity$OverlayCallback;

public class ExitAnimator implements View.OnClickListener {
    public final ImageView logoView;
    public final Context context;
    public final AnticipateOvershootInterpolator interpolator;
    public final TextView titleView;
    public final Button firstButton;
    public final Button secondButton;
    public final Button thirdButton;
    public final TextView subtitleView;
    public final TextView hintView;
    public final ImageButton closeButton;
    public final TextView messageView;
    public final ConstraintLayout rootLayout;
    /**
     * When true, the end action skips onOverlayClosed and only clears overlayVisible on the
     * activity.
     */
    public final boolean finishOnExit;
    /**
     * Must be a FaceCaptureActivity$OverlayCallback at runtime; the end action casts it, and any
     * other DpConverter.Marker would throw ClassCastException.
     */
    public final DpConverter.Marker callback;

    public ExitAnimator(DpConverter dpConverter, ImageView logoView, Context context, AnticipateOvershootInterpolator interpolator, TextView titleView, Button firstButton, Button secondButton, Button thirdButton, TextView subtitleView, TextView hintView, ImageButton closeButton, TextView messageView, ConstraintLayout rootLayout, boolean finishOnExit, DpConverter.Marker callback) {
        this.logoView = logoView;
        this.context = context;
        this.interpolator = interpolator;
        this.titleView = titleView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.subtitleView = subtitleView;
        this.hintView = hintView;
        this.closeButton = closeButton;
        this.messageView = messageView;
        this.rootLayout = rootLayout;
        this.finishOnExit = finishOnExit;
        this.callback = callback;
    }
    @Override
    public void onClick(View view) {
        // Logo and title slide up (negative Y offset) while the buttons and text views slide down.
        // Durations range from 400 to 550 ms, so the views settle at staggered times.
        logoView.animate().alpha(0).translationYBy(DpConverter.dpToPx(-200, context)).setDuration(400).setInterpolator(interpolator);
        titleView.animate().alpha(0).translationYBy(DpConverter.dpToPx(-200, context)).setDuration(550).setInterpolator(interpolator);
        firstButton.animate().alpha(0).translationYBy(DpConverter.dpToPx(100, context)).setDuration(550).setInterpolator(interpolator);
        secondButton.animate().alpha(0).translationYBy(DpConverter.dpToPx(150, context)).setDuration(500).setInterpolator(interpolator);
        thirdButton.animate().alpha(0).translationYBy(DpConverter.dpToPx(200, context)).setDuration(450).setInterpolator(interpolator);
        subtitleView.animate().alpha(0).translationYBy(DpConverter.dpToPx(100, context)).setDuration(550).setInterpolator(interpolator);
        hintView.animate().alpha(0).translationYBy(DpConverter.dpToPx(150, context)).setDuration(500).setInterpolator(interpolator);
        closeButton.animate().alpha(0).translationYBy(DpConverter.dpToPx(50, context)).setDuration(500).setInterpolator(interpolator);
        // The end action hangs off the 450 ms message animation, not the longest one. The 150 ms
        // start delay below makes the root fade begin at about 600 ms, after the 550 ms animations
        // have finished.
        messageView.animate().alpha(0).translationYBy(DpConverter.dpToPx(200, context)).setDuration(450).setInterpolator(interpolator).withEndAction(new Runnable() {
            @Override
            public void run() {
                // After starting the root fade, the end action calls onOverlayClosed only when
                // finishOnExit is false, but clears overlayVisible in both cases.
                rootLayout.animate().alpha(0).setDuration(200).setStartDelay(150).setInterpolator(new AccelerateInterpolator());

                // The callback is the capture activity's overlay callback; reach its activity directly
                if (!finishOnExit) {
                    FaceCaptureActivity activity = ((FaceCaptureActivity$OverlayCallback) callback).this$0;
                    activity.onOverlayClosed();
                }

                ((FaceCaptureActivity$OverlayCallback) callback).this$0.overlayVisible = false;
            }
        });
    }
}
