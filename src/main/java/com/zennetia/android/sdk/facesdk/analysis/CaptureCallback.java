/*
 * Turns a transaction outcome into a capture result or error on the activity. A successful
 * transaction delivers the stored result only when a face was found, and error 307 otherwise. A
 * failed one keeps code 309 and maps every other code to 308.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import com.zennetia.android.sdk.forus.ext.response.ForusResult;
import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;
import com.zennetia.android.sdk.transactionsdk.SDKTransactionCallback;

public class CaptureCallback implements SDKTransactionCallback {

    public final FaceCaptureActivity activity;
    public final boolean hasFace;
    public final ForusResult result;

    public CaptureCallback(FaceCaptureActivity activity, boolean hasFace, ForusResult result) {
        this.activity = activity;
        this.hasFace = hasFace;
        this.result = result;
    }

    @Override
    public void onSuccess() {
        if (hasFace) {
            activity.deliverResult(result);
        } else {
            activity.deliverError(307, "No face detected");
        }
    }

    @Override
    public void onFailure(int errorCode, String errorMsg) {
        switch (errorCode) {
            case 309:
                activity.deliverError(309, "Transaction limit exceeded");
                break;
            default:
                // The incoming errorCode and errorMsg are dropped here, so only 309 passes through
                // unchanged.
                activity.deliverError(308, "Unable to ping");
                break;
        }
    }
}
