/*
 * Turns results delivered through Android's ResultReceiver into callback calls. Code 1001 carries
 * a parcelable result under SCANNED_DATA and becomes onScanSuccess; code 1002 carries a string
 * under ERROR_CODE and becomes onScanFailure.
 */
package com.zennetia.android.sdk.octus.decode;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.zennetia.android.sdk.scanid.callback.OctusResultCallback;
import com.zennetia.android.sdk.scanid.response.OctusResult;

public class ScanResultReceiver extends ResultReceiver {

    public OctusResultCallback octusResultCallback;

    /**
     * When the handler is not null, ResultReceiver posts onReceiveResult to it, so the handler
     * sets the thread the callback runs on.
     */
    public ScanResultReceiver(Handler handler,OctusResultCallback octusResultCallback) {
        super(handler);
        this.octusResultCallback = octusResultCallback;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // Codes other than 1001 and 1002 are ignored.
        switch (resultCode) {
            case 1001:
                // getParcelable returns null for a missing key, and that null is passed on to the
                // callback.
                OctusResult octusResult = resultData.getParcelable("SCANNED_DATA");
                octusResultCallback.onScanSuccess(octusResult);
                break;
            case 1002:
                String errorMessage = resultData.getString("ERROR_CODE");
                octusResultCallback.onScanFailure(errorMessage);
                break;
        }
    }

}
