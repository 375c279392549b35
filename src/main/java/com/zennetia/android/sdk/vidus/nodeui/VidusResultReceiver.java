/*
 * Relays results sent through this ResultReceiver to a VidusResultCallback, on the given handler's
 * thread when a handler is supplied.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.zennetia.android.sdk.vidus.pipeline.output.VidusResult;
import com.zennetia.android.sdk.vidus.response.VidusResultCallback;

public final class VidusResultReceiver extends ResultReceiver {
    public VidusResultCallback callback;

    public VidusResultReceiver(Handler handler, VidusResultCallback callback) {
        super(handler);
        this.callback = callback;
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // Code 1001 passes the VIDUS_DATA parcelable to onVidusSuccess, and 1002 passes the
        // ERROR_CODE int to onVidusFailure; any other code is dropped.
        if (resultCode == 1001) {
            VidusResult result = resultData.getParcelable("VIDUS_DATA");
            callback.onVidusSuccess(result);
        } else if (resultCode == 1002) {
            int errorCode=resultData.getInt("ERROR_CODE");
           callback.onVidusFailure(errorCode);
        }
    }
}
