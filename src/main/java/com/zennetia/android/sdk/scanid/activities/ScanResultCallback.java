/*
 * Delays a transaction outcome by one second on a new Timer. A timer task then moves to the UI
 * thread to hide the progress views and report the error code on failure, or the stored
 * OctusResult on success.
 */
package com.zennetia.android.sdk.scanid.activities;

import com.zennetia.android.sdk.scanid.response.OctusResult;
import com.zennetia.android.sdk.transactionsdk.SDKTransactionCallback;

import java.util.Timer;

public class ScanResultCallback implements SDKTransactionCallback {
    public final IDScannerActivity activity;
    public final OctusResult result;

    public ScanResultCallback(IDScannerActivity activity, OctusResult result) {
        this.activity = activity;
        this.result = result;
    }

    @Override
    public void onFailure(int i, String error) {
        new Timer().schedule(new FailureDelayTask(this, i), 1000);
    }

    @Override
    public void onSuccess() {
        // Without a resultReceiver a success is dropped, while failures are scheduled regardless.
        if (activity.resultReceiver != null) {
            new Timer().schedule(new SuccessDelayTask(this), 1000);
        }
    }
}
