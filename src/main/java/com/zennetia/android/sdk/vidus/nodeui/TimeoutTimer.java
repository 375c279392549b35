package com.zennetia.android.sdk.vidus.nodeui;

import android.os.Bundle;
import android.os.CountDownTimer;

import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

/*
 * Counts down 15 * 60 seconds in steps of 1 second, then ends the workflow with an error.
 */
public final class TimeoutTimer extends CountDownTimer {

    public final VidusWorkflowActivity activity;

    public TimeoutTimer(VidusWorkflowActivity f) {
        // 900000 ms is 15 minutes. When it runs out, the host gets error 810 with result code
        // 1002, and the activity closes.
        super(900000L, 1000L);
        this.activity = f;
    }

    @Override
    public void onTick(long msUntilFinished) {
        // do nothing
    }

    @Override
    public void onFinish() {
        final Bundle b = new Bundle();
        b.putInt("ERROR_CODE", 810);
        this.activity.resultReceiver.send(1002, b);
        this.activity.finish();
    }
}
