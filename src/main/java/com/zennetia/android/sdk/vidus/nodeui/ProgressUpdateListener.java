/*
 * On each frame, copies the animator's "progress" value into the ChallengeCodeFragment's progress
 * bar, parsing it via its string form.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ValueAnimator;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ChallengeCodeFragment fragment;

    public ProgressUpdateListener(final ChallengeCodeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int progress = Integer.parseInt(valueAnimator.getAnimatedValue("progress").toString());
        this.fragment.progressBar.setProgress(progress);
    }
}
