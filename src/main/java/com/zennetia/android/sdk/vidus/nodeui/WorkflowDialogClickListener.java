/*
 * Dialog click handler that reports error 803 to the workflow activity for whichever button is
 * pressed, since the which argument is ignored.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.content.DialogInterface;

import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

public final class WorkflowDialogClickListener implements DialogInterface.OnClickListener {
    public final VidusWorkflowActivity activity;

    public WorkflowDialogClickListener(VidusWorkflowActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.reportError(803);
    }
}
