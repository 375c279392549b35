/*
 * Links a scrolling text view to a progress-bar animation for a DeclarationFragment. When
 * scrolling starts, the given animator is timed to the scroll and each frame's "progress" value is
 * copied into the fragment's bar. When scrolling finishes, the animator is ended and, while a
 * listener is attached, the stop time is recorded and control 2 is sent.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.zennetia.android.sdk.vidus.ui.view.AutoScrollingText;

public final class AnimatedScrollListener implements AutoScrollingText.OnUpdateListener{
    public final DeclarationFragment fragment;
    public final ObjectAnimator animator;

    public AnimatedScrollListener(DeclarationFragment fragment, ObjectAnimator animator) {
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void onScrollStart(int duration) {
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fragment.progressBar.setProgress(Integer.parseInt(animation.getAnimatedValue("progress").toString()));
            }
        });
        animator.start();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onScrollFinish() {
        // end() jumps the animator to its final value, so the bar shows full before the result
        // goes out.
        animator.end();
        if(fragment.listener != null) {
            fragment.result.setStopTime(fragment.listener.getElapsedTime());
            fragment.sendNodeControl(2);
        }
    }
}
