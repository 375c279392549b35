/*
 * Relays the face SDK's module status to the preparer's callback: success and progress pass
 * straight through, and any failure becomes onError2, dropping its code and message.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import com.zennetia.android.sdk.forus.corefaceunbundled.MlKitModuleStatusListener;

/**
 * Forwards the MlKit module status to {@link ModuleStatusCallback}
 */
public final class MlKitStatusForwarder implements MlKitModuleStatusListener {

    public final MlKitPreparer preparer;

    public MlKitStatusForwarder(MlKitPreparer preparer) {
        this.preparer = preparer;
    }

    @Override
    public void onSuccess() {
        preparer.callback.onSuccess();
    }

    @Override
    public void onFailure(int i, String s) {
        //call callback
        preparer.callback.onError2();
    }

    @Override
    public void inProgress(int i) {
        preparer.callback.inProgress(i);
    }
}
