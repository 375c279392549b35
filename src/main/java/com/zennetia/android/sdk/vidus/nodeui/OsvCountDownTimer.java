/*
 * Counts down the challenge's recording time. When it expires, it jumps the progress animator to
 * its end, stamps the result's stop time and sends the fragment's finish control. Its one-second
 * ticks do nothing.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;

public final class OsvCountDownTimer extends CountDownTimer {

    public final OsvChallengeTextFragment fragment;
    public final ObjectAnimator animator;

    public OsvCountDownTimer(OsvChallengeTextFragment fragment, long time, ObjectAnimator animator) {
        super(time, 1000L);
        this.fragment = fragment;
        this.animator = animator;
    }

    @Override
    public void onTick(long l) {

    }

    @Override
    public void onFinish() {
        animator.end();
        fragment.result.setStopTime(fragment.listener.getElapsedTime());
        fragment.sendNodeControl(2);
    }
}
