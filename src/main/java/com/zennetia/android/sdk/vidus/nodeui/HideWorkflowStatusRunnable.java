/*
 * A Runnable that sets the workflow activity's progressFrame to GONE when it runs. Because it
 * changes a view, it has to be run on the main thread.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.view.View;

import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

public final class HideWorkflowStatusRunnable implements Runnable{
    public final VidusWorkflowActivity activity;

    public HideWorkflowStatusRunnable(VidusWorkflowActivity activity){
        this.activity = activity;
    }

    @Override
    public final void run(){
        this.activity.progressFrame.setVisibility(View.GONE);
    }
}
