/*
 * UI-thread runnable that ErrorCallback posts on failure; it passes the already chosen code string
 * straight to sendFailureResult.
 */
package com.zennetia.android.sdk.scanid.activities;

public class SendFailureMessageRunnable implements Runnable {
    public final ErrorCallback callback;
    public final String message;

    public SendFailureMessageRunnable(ErrorCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    @Override
    public void run() {
        callback.activity.sendFailureResult(message);
    }
}
