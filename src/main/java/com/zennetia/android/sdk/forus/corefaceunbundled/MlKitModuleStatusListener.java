/*
 * Callback contract for module preparation: progress values, failures with a code and message, and
 * success.
 */
package com.zennetia.android.sdk.forus.corefaceunbundled;

import androidx.annotation.Keep;

@Keep
public interface MlKitModuleStatusListener {
    void inProgress(int progress);

    void onFailure(int errorCode, String errorMessage);

    void onSuccess();
}
