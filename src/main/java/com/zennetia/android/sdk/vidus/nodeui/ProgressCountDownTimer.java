package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;

/**
 * Ends the progress animation and stops the recording when the challenge time is over.
 */
public final class ProgressCountDownTimer extends CountDownTimer {
    public final ObjectAnimator animator;
    public final ChallengeTextFragment fragment;

    public ProgressCountDownTimer(final ChallengeTextFragment fragment, final long millisInFuture, final ObjectAnimator animator) {
        // Ticks come each second but do nothing; only onFinish matters, after millisInFuture ms.
        super(millisInFuture, 1000);
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Nothing to do
    }

    @Override
    public void onFinish() {
        // The animation is ended so the bar jumps to its final value even if the timer finishes
        // first.
        this.animator.end();
        // The stop time must be set before action 2, since that action sends the result to the
        // workflow.
        this.fragment.result.setStopTime(this.fragment.nodeListener.getElapsedTime());
        // stop recording
        this.fragment.dispatchNodeAction(2);
    }
}
