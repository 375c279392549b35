package com.zennetia.android.sdk.vidus.nodeui;

import android.app.Activity;
import android.speech.tts.UtteranceProgressListener;

public final class SpeechDoneListener extends UtteranceProgressListener {

    public final ChallengeCodeFragment fragment;

    public SpeechDoneListener(final ChallengeCodeFragment f) {
        this.fragment = f;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        // We can start the progressbar animation
        final Activity activity = this.fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChallengeCodeFragment.startSpeechAndTimer(SpeechDoneListener.this.fragment);
            }
        });
    }

    /**
     * A speech error is handled like completion, so the code reveal and the countdown still start.
     */
    @Override
    public void onError(String utteranceId) {
        onDone(utteranceId);
    }
}
