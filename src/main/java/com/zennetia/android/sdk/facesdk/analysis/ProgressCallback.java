/*
 * Receives progress values, a success signal, or an error code with a message.
 */
package com.zennetia.android.sdk.facesdk.analysis;

public interface ProgressCallback{
    void inProgress(int progress);
    void onSuccess();
    void onFailure(int errorCode, String errorMsg);
}
