/*
 * UI-thread runnable that ErrorCallback posts on success; it reports the callback's stored message
 * through sendFailureResult.
 */
package com.zennetia.android.sdk.scanid.activities;

public class SendStoredFailureRunnable implements Runnable {
    public final ErrorCallback callback;

    public SendStoredFailureRunnable(ErrorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.sendFailureResult(callback.message);
    }
}
