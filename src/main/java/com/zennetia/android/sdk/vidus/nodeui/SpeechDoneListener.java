package com.zennetia.android.sdk.vidus.nodeui;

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
        this.fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ChallengeCodeFragment.startSpeechAndTimer(SpeechDoneListener.this.fragment);
            }
        });
    }

    /**
     * A speech error is ignored here, so the code reveal and the countdown never start.
     */
    @Override
    public void onError(String utteranceId) {

    }
}
