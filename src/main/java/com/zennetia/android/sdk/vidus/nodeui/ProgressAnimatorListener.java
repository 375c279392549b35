/*
 * On each animation frame, shows the animated value divided by 100 as the PivFragment's percent
 * text and copies the "progress" value into its progress bar.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ValueAnimator;

public final class ProgressAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final PivFragment fragment;

    public ProgressAnimatorListener(final PivFragment f) {
        this.fragment = f;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int recordTime = (Integer) valueAnimator.getAnimatedValue();
        // Integer division truncates: an animated value of 4567 shows "45".
        int percent = recordTime / 100;
        this.fragment.percentText.setText("" + Math.round(percent));
        int progress = Integer.parseInt(valueAnimator.getAnimatedValue("progress").toString());
        this.fragment.progressBar.setProgress(progress);
    }
}
