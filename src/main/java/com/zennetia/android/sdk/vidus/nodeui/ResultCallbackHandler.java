/*
 * Delivers the workflow outcome through the activity's resultReceiver after a 1000 ms delay.
 * Success sends code 1001 with the result under "VIDUS_DATA"; failure sends 1002 with the code
 * under "ERROR_CODE". Both hide the progress frame and finish the activity.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.os.Bundle;
import android.view.View;

import com.zennetia.android.sdk.vidus.pipeline.output.VidusResult;
import com.zennetia.android.sdk.vidus.response.VidusResultCallback;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

import java.util.Timer;
import java.util.TimerTask;

/* RESULT CALLBACK */
public final class ResultCallbackHandler implements VidusResultCallback {

    public final VidusWorkflowActivity activity;

    public ResultCallbackHandler(VidusWorkflowActivity f) {
        this.activity = f;
    }

    @Override
    public void onVidusSuccess(final VidusResult result) {
        final Timer timer = new Timer();
        // TimerTask runs on the Timer's own background thread, so the view change is posted to the
        // UI thread.
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.progressFrame
                                .setVisibility(View.GONE);
                    }
                });
                // Cancelling after the single run lets the timer thread end.
                timer.cancel();
                final Bundle b = new Bundle();
                b.putParcelable("VIDUS_DATA", result);
                // The send and finish run on the timer thread, not the UI thread.
                activity.resultReceiver.send(1001, b);
                activity.finish();
            }
        }, 1000L);
    }

    @Override
    public void onVidusFailure(final int r) {
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        activity.progressFrame
                                .setVisibility(View.GONE);
                    }
                });
                timer.cancel();
                final Bundle b = new Bundle();
                b.putInt("ERROR_CODE", r);
                activity.resultReceiver.send(1002,
                        b);
                activity.finish();
            }
        }, 1000L);
    }
}
