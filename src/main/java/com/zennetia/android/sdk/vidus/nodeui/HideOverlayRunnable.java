/*
 * Hides the given PivFragment's overlay view with GONE, so it also stops taking layout space.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.view.View;

public final class HideOverlayRunnable implements Runnable{
    public final PivFragment fragment;

    public HideOverlayRunnable(PivFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.overlayView.setVisibility(View.GONE);
    }
}
