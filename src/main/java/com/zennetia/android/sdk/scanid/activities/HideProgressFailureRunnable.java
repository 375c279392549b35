/*
 * Runs on the UI thread after the failure delay: it hides the scan-complete progress bar and
 * success text, then reports the task's integer code to the activity as a string failure result.
 */
package com.zennetia.android.sdk.scanid.activities;

import android.view.View;

public class HideProgressFailureRunnable implements Runnable {
    public final FailureDelayTask task;

    public HideProgressFailureRunnable(FailureDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.activity.mScanCompleteProgressBar.setVisibility(View.GONE);
        task.callback.activity.mSuccessScanTv.setVisibility(View.GONE);
        task.callback.activity.sendFailureResult(String.valueOf(task.code));
    }
}
