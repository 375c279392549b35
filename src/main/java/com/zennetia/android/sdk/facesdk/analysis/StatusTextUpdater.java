/*
 * Sets the activity's status text to a fixed string when run. Because it touches a view, run must
 * execute on the thread that owns the view hierarchy, normally the main thread.
 */
package com.zennetia.android.sdk.facesdk.analysis;

import com.zennetia.android.sdk.forus.internal.activities.FaceCaptureActivity;

public class StatusTextUpdater implements Runnable {

    public final FaceCaptureActivity activity;
    public final String text;

    public StatusTextUpdater(FaceCaptureActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.statusTextView.setText(text);
    }
}
