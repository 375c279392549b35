/*
 * Sets the given PivFragment's overlay view to GONE when run, the same effect as
 * HideOverlayRunnable.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.view.View;

public final class HideViewRunnable implements Runnable{
    public final PivFragment fragment;

    public HideViewRunnable(PivFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.overlayView.setVisibility(View.GONE);
    }
}
