/*
 * Receives scan outcomes through Android's ResultReceiver and forwards them to a
 * ForusResultCallback. ResultReceiver runs onReceiveResult on the given handler's thread when a
 * handler is supplied. Code 2001 carries a parcelled result, and 2002 carries an error code and
 * message.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.zennetia.android.sdk.forus.ext.response.ForusResult;
import com.zennetia.android.sdk.forus.ext.response.ForusResultCallback;

public class ScanResultReceiver extends ResultReceiver {

    public final ForusResultCallback callback;

    public ScanResultReceiver(Handler handler, ForusResultCallback callback) {
        super(handler);
        this.callback = callback;
    }

    /**
     * Passes the scanned data or the error found in the bundle on to the callback
     * @see ResultReceiver
     */
    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // Codes other than 2001 and 2002 are ignored. For those two, resultData must be non-null
        // and use the same keys the sender wrote.
        switch (resultCode) {
            case 2001:
                ForusResult forusResult = resultData.getParcelable("SCANNED_DATA");
                callback.onSuccess(forusResult);
                break;
            case 2002:
                int errorCode = resultData.getInt("ERROR_CODE");
                String errorMsg = resultData.getString("ERROR_MSG");
                callback.onFailure(errorCode, errorMsg);
                break;
        }
    }
}
