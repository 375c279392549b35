/*
 * Copies the animator's "progress" value into the fragment's progress bar on each update; the
 * value is parsed from its text, so it must print as a whole number, such as 500 of the bar's 1000
 * maximum.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

/**
 * Updates the progress bar's value every time the animation updates its value.
 */
public final class ChallengeTextProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChallengeTextFragment fragment;

    public ChallengeTextProgressListener(final ChallengeTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(@NonNull final ValueAnimator animation) {
        this.fragment.progressBar.setProgress(Integer.parseInt(
                animation.getAnimatedValue("progress").toString()));
    }
}
