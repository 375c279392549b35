/*
 * Copies each frame of the animator's "progress" property into the challenge fragment's progress
 * bar, converting the value through its string form into the int the bar needs.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ValueAnimator;

public final class OsvProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final OsvChallengeTextFragment fragment;

    public OsvProgressUpdateListener(OsvChallengeTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        String animatedValue = valueAnimator.getAnimatedValue("progress").toString();
        int integerValue = Integer.parseInt(animatedValue);
        fragment.progressBar.setProgress(integerValue);

    }
}
