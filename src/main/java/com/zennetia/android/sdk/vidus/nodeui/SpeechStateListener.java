/*
 * Tracks speech for a PivFragment. Start sets speechStatus to -1, and done sets it to -2 and runs
 * onSpeechComplete on the UI thread. On error it marks ttsFailed and switches to en_US when text
 * is pending. It then speaks the localized, lower-cased pending text again.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.speech.tts.UtteranceProgressListener;

/**
 * Recording listener to track the progress of TTS
 */
public final class SpeechStateListener extends UtteranceProgressListener {
    public final PivFragment owner;

    public SpeechStateListener(final PivFragment f) {
        this.owner = f;
    }

    @Override
    public void onDone(String utteranceId) {
        // speech is done
        this.owner.speechStatus = -2;
        // A detached fragment has no activity, so completion is then recorded only in
        // speechStatus.
        if (this.owner.getActivity() != null) {
            this.owner.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PivFragment.onSpeechComplete(SpeechStateListener.this.owner);
                }
            });
        }
    }

    @Override
    public void onStart(String utteranceId) {
        this.owner.speechStatus = -1;
    }

    @Override
    public void onError(String utteranceId) {
        this.owner.ttsFailed = true;
        if (!this.owner.speechHelper.pendingText.isEmpty()) {
            this.owner.speechHelper.setLanguage("en_US");
        }
        this.owner.speak((CharSequence) this.owner.localize(this.owner.speechHelper.pendingText.toLowerCase()));
    }
}
