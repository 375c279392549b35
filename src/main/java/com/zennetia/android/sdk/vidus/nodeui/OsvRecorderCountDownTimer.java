/*
 * Countdown that fires once, at the end of the recording time. It does no per-tick work, so the
 * 1000 ms interval matters only to CountDownTimer itself. On finish it completes the progress
 * animation, stores the stop time and dispatches action 2.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;

public final class OsvRecorderCountDownTimer extends CountDownTimer {
    public final ObjectAnimator animator;
    public final OsvRecorderNodeFragment fragment;

    public OsvRecorderCountDownTimer(OsvRecorderNodeFragment fragment, long millisInFuture, ObjectAnimator animator) {
        super(millisInFuture, 1000L);
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }

    @Override
    public void onFinish() {
        this.animator.end();
        this.fragment.result.setStopTime(this.fragment.listener.getElapsedTime());
        this.fragment.dispatchNodeAction(2);
    }
}
