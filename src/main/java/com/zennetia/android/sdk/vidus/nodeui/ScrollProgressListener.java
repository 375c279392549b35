package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import com.zennetia.android.sdk.vidus.ui.view.AutoScrollingText;
import com.zennetia.android.sdk.vidus.utils.AnimationUtilsProgress;

/**
 * Drives the progress bar while the declaration text scrolls and reports completion when scrolling finishes.
 *  This class is an implementation of {@link AutoScrollingText.OnUpdateListener} interface.
 */
public final class ScrollProgressListener implements AutoScrollingText.OnUpdateListener{
    public final DeclarationFragment fragment;

    public ScrollProgressListener(DeclarationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * When scrolling starts, animates the progress bar over the scroll duration
     * @param duration scroll duration
     */
    @Override
    public void onScrollStart(int duration) {
        ObjectAnimator animator = AnimationUtilsProgress.getProgressBarAnimator(fragment.progressBar, duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The progress value is parsed from its string form to get an int for setProgress.
                fragment.progressBar.setProgress(Integer.parseInt(animation.getAnimatedValue("progress").toString()));
            }
        });
        animator.start();
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onScrollFinish() {
        // A listener that is null means the fragment has detached, so no stop time or control 2 is
        // sent.
        if(fragment.listener != null) {
            fragment.result.setStopTime(fragment.listener.getElapsedTime());
            fragment.sendNodeControl(2);
        }
    }
}
