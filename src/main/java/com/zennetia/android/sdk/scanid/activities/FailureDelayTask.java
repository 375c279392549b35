/*
 * Timer task that ScanResultCallback schedules on failure; when it fires on the timer thread, it
 * posts the stored code to the UI thread through HideProgressFailureRunnable.
 */
package com.zennetia.android.sdk.scanid.activities;

import java.util.TimerTask;

public class FailureDelayTask extends TimerTask {
    public final ScanResultCallback callback;
    public final int code;

    public FailureDelayTask(ScanResultCallback callback, int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.activity.runOnUiThread(new HideProgressFailureRunnable(this));
    }
}
