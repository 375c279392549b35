/*
 * Wraps the activity's runCaptureStep call in a Runnable so it can be handed to a handler or
 * executor.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;

public class CaptureStepRunnable implements Runnable {

    public final FaceCaptureActivity activity;

    public CaptureStepRunnable(FaceCaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runCaptureStep();
    }
}
