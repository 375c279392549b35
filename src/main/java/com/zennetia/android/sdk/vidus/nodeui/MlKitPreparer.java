/*
 * Either prepares the face SDK's ML Kit module and relays its status, or reports success at once.
 * The constructor casts the context, so the context must also implement ModuleStatusCallback. An
 * exception during setup is printed and reported as onError2; later progress arrives through
 * MlKitStatusForwarder.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.content.Context;

import com.zennetia.android.sdk.forus.corefaceunbundled.CoreFaceUnbundledSdk;
import com.zennetia.android.sdk.forus.corefaceunbundled.MlKitModuleStatusListener;

/**
 * Helper class which prepares the MLKit module when requested, otherwise reports success directly
 */
public final class MlKitPreparer {

    public final Context context;
    public final ModuleStatusCallback callback;

    public MlKitPreparer(Context context) {
        this.context = context;
        this.callback = (ModuleStatusCallback) context;
    }

    /**
     * The parameter is a boxed Boolean, so passing null fails on unboxing.
     */
    public void prepareOrFinish(Boolean prepare){
        if(prepare){
            try {
                //prepare MlKit module
                MlKitModuleStatusListener listener = new MlKitStatusForwarder(this);
                CoreFaceUnbundledSdk sdk = new CoreFaceUnbundledSdk(context, listener);
                sdk.prepareMlKit();
            }catch (Exception e){
                e.printStackTrace();
                callback.onError2();
            }
        }else{
            //call callback
            callback.onSuccess();
        }
    }
}
