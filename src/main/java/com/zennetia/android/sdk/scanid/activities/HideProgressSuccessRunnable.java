/*
 * Runs on the UI thread once the success delay ends: it hides the progress bar and success text,
 * then passes the scan result held by the ScanResultCallback to sendSuccessResult.
 */
package com.zennetia.android.sdk.scanid.activities;

import android.view.View;

public class HideProgressSuccessRunnable implements Runnable {
    public final SuccessDelayTask task;

    public HideProgressSuccessRunnable(SuccessDelayTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.callback.activity.mScanCompleteProgressBar.setVisibility(View.GONE);
        task.callback.activity.mSuccessScanTv.setVisibility(View.GONE);
        task.callback.activity.sendSuccessResult(task.callback.result);
    }
}
