/*
 * Holds an activity and a fixed string, and when run writes that string into the activity's
 * textView.
 */
package com.zennetia.android.sdk.forus.internal.activities;

public class SetTextRunnable implements Runnable {
    public final FaceCaptureActivity activity;
    public final String text;

    public SetTextRunnable(FaceCaptureActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.textView.setText(text);
    }
}
