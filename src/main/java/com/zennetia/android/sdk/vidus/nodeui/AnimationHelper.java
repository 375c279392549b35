package com.zennetia.android.sdk.vidus.nodeui;

import android.view.ViewPropertyAnimator;

import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

public final class AnimationHelper {
    /**
     * Moves the animated view vertically by the given amount over the given duration.
     */
    @SuppressWarnings("JavadocReference")
    public static ViewPropertyAnimator animateTranslationY(final VidusWorkflowActivity parent, final float top, final ViewPropertyAnimator animator, long duration) {
        // The top value is given in dp and converted to pixels; the move is relative to the
        // current translation.
        animator.translationYBy(parent.dpToPixels(top))
                .setDuration(duration);
        return animator;
    }
}
