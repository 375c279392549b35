/*
 * Starts the challenge recording once the spoken challenge text ends; onError falls through to
 * onDone, so a failed utterance does the same. The start is posted to the UI thread because speech
 * callbacks come on another thread, and it is skipped once the fragment has no activity.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.app.Activity;
import android.speech.tts.UtteranceProgressListener;

public final class TtsUtteranceListener extends UtteranceProgressListener {

    public final OsvChallengeTextFragment fragment;

    public TtsUtteranceListener(OsvChallengeTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart(String s) {

    }

    @Override
    public void onDone(String s) {
        Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                OsvChallengeTextFragment.startRecording(fragment);
            }
        });
    }

    @Override
    public void onError(String s) {
        onDone(s);
    }
}
