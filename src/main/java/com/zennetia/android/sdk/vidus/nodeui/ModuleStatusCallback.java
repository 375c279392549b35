/*
 * Receives the outcome of module preparation: success, a progress value, or an error.
 */
package com.zennetia.android.sdk.vidus.nodeui;

public interface ModuleStatusCallback {
    void onSuccess();
    void inProgress(int i);
    void onError2();
}
