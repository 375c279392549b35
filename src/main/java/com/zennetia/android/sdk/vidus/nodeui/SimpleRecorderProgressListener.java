/*
 * Copies each animation frame of the "progress" property into the recorder fragment's progress
 * bar, converting the value through its string form into the int the bar needs.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ValueAnimator;

public final class SimpleRecorderProgressListener implements ValueAnimator.AnimatorUpdateListener {

    public final SimpleRecorderFragment fragment;

    public SimpleRecorderProgressListener(SimpleRecorderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        String animatedValue = valueAnimator.getAnimatedValue("progress").toString();
        int integerValue = Integer.parseInt(animatedValue);
        fragment.progressBar.setProgress(integerValue);
    }
}
