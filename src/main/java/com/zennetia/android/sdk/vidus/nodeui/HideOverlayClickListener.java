/*
 * Click handler that hides an overlay layout and a floating action button, then has the activity
 * add its headless fragment. All three references are fixed when it is built, so one listener
 * serves one overlay and button.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.view.View;
import android.widget.FrameLayout;

import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HideOverlayClickListener implements View.OnClickListener {
    public final VidusWorkflowActivity activity;
    public final FrameLayout overlayLayout;
    public final FloatingActionButton fab;

    public HideOverlayClickListener(final VidusWorkflowActivity activity, final FrameLayout overlayLayout, final FloatingActionButton fab) {
        this.activity = activity;
        this.overlayLayout = overlayLayout;
        this.fab = fab;
    }

    @Override
    public void onClick(View v) {
        this.overlayLayout.setVisibility(View.GONE);
        this.fab.hide();
        VidusWorkflowActivity.addHeadlessFragment(this.activity);
    }
}
