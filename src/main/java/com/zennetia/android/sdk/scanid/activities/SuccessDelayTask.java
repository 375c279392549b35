/*
 * Timer task from ScanResultCallback's success path; when the delay ends, it moves to the UI
 * thread through HideProgressSuccessRunnable.
 */
package com.zennetia.android.sdk.scanid.activities;

import java.util.TimerTask;

public class SuccessDelayTask extends TimerTask {
    public final ScanResultCallback callback;

    public SuccessDelayTask(ScanResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.runOnUiThread(new HideProgressSuccessRunnable(this));
    }
}
