/*
 * Entry point that checks its configuration, callback and context, then starts
 * FaceCaptureActivity. The activity receives the config, a ScanResultReceiver wrapping the
 * callback, and the caller's class name as intent extras.
 */
package com.zennetia.android.sdk.forus.ext.settings;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.zennetia.android.sdk.facesdk.analysis.ScanResultReceiver;
import com.zennetia.android.sdk.forus.ext.response.ForusResultCallback;
import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;

/**
 * Forus is the facade class for the ForUs SDK
 */
@Keep
public class Forus {

    private final ForusConfig forusConfig;

    public Forus(ForusConfig forusConfig) {
        this.forusConfig = forusConfig;
    }

    public void start(@Nullable Context context, ForusResultCallback callback) {

        // The config can only be null if the constructor was given null; the check runs on every
        // start call.
        if (forusConfig == null) {
            throw new IllegalArgumentException("instance of ForusConfig is null");
        }
        if (callback == null) {
            throw new IllegalArgumentException("instance of ForusResultCallback is null");
        }
        if (context == null) {
            throw new IllegalArgumentException("instance of Context/Activity is null");
        }
        // The no-argument Handler binds to the calling thread's Looper, so start must run on a
        // thread that has one, such as the main thread.
        ScanResultReceiver scanResultReceiver = new ScanResultReceiver(new Handler(), callback);
        Intent intentStartScan = new Intent(context, FaceCaptureActivity.class);

        Bundle bundle = new Bundle();
        bundle.putParcelable("FORUS_S", forusConfig);
        bundle.putParcelable("FORUS_CB", scanResultReceiver);
        // Stores the runtime class name of the supplied context, for example the calling Activity
        // subclass.
        bundle.putString("FORUS_CN", context.getClass().getName());

        intentStartScan.putExtras(bundle);
        // Starting an activity from a non-Activity context, such as an application context, needs
        // FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (!(context instanceof Activity)) {
            intentStartScan.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intentStartScan);
    }
}
