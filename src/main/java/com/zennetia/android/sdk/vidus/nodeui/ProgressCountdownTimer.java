package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;

/*
 * Counts down the challenge code time, then opens the next node.
 */
public final class ProgressCountdownTimer extends CountDownTimer {

    public final ChallengeCodeFragment fragment;
    public final ObjectAnimator progressAnimator;

    /* CONSTRUCTOR */
    public ProgressCountdownTimer(final ChallengeCodeFragment f, ObjectAnimator o) {
        // The 5000 ms length matches the 5000 ms progress animation started alongside this timer.
        super(5000L, 1000L);
        this.fragment = f;
        this.progressAnimator = o;
    }


    /* CALLBACKS */
    @Override
    public void onTick(long millisUntilFinished) {
        // do nothing
    }

    @Override
    public void onFinish() {
        // end the progressbar animation and open next node
        this.progressAnimator.end();
        fragment.secretCodeView.setVisibility(View.GONE);
        fragment.challengeResult.setStopTime(fragment.interactionListener.getElapsedTime());
        // Completion does not check whether the fragment is still attached; onDetach cancels this
        // timer to stop that case.
        fragment.dispatchNodeControl(2);
    }
}
