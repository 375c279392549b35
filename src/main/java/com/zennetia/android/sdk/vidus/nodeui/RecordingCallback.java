package com.zennetia.android.sdk.vidus.nodeui;

import android.app.Activity;
import android.speech.tts.UtteranceProgressListener;

/**
 * Waits for the challenge text to be spoken, then starts the progress bar and the recording
 * countdown of the ChallengeTextFragment.
 */
public final class RecordingCallback extends UtteranceProgressListener {

    public final ChallengeTextFragment fragment;

    public RecordingCallback(final ChallengeTextFragment f) {
        this.fragment = f;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        final Activity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChallengeTextFragment.startProgress(RecordingCallback.this.fragment);
            }
        });
    }

    @Override
    public void onError(String utteranceId) {
        onDone(utteranceId);
    }
}
