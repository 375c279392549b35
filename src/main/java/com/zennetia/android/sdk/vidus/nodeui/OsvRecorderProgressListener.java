/*
 * Copies each frame of the recording animation's progress property onto the fragment's progress
 * bar. The value is parsed from its string form, so it must print as a whole number.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ValueAnimator;

public final class OsvRecorderProgressListener implements ValueAnimator.AnimatorUpdateListener {
    public final OsvRecorderNodeFragment fragment;

    public OsvRecorderProgressListener(OsvRecorderNodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        fragment.progressBar.setProgress(Integer.parseInt(animation.getAnimatedValue("progress").toString()));
    }
}
