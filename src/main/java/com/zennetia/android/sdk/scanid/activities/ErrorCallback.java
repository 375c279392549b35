/*
 * Relays the outcome of a transaction call to IDScannerActivity as a failure result, always on the
 * UI thread. A success also reports the stored message, but only when the activity's
 * resultReceiver is set.
 */
package com.zennetia.android.sdk.scanid.activities;

import com.zennetia.android.sdk.transactionsdk.SDKTransactionCallback;

public class ErrorCallback implements SDKTransactionCallback {
    public final IDScannerActivity activity;
    public final String message;

    public ErrorCallback(IDScannerActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onFailure(int i, String error) {
        String code = String.valueOf(i);
        // A stored message of 801 overrides the numeric code, so i=5 still sends 801.
        if (message.equals("801")) {
            code = "801";
        }
        activity.runOnUiThread(new SendFailureMessageRunnable(this, code));

    }

    @Override
    public void onSuccess() {
        if (activity.resultReceiver != null) {
            activity.runOnUiThread(new SendStoredFailureRunnable(this));
        }
    }
}
