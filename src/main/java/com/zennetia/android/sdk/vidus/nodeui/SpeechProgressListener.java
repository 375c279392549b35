/*
 * Relays text-to-speech progress to its fragment. Start and finish set fragment.state to -1 and
 * -2, and finish also runs onSpeechFinished on the UI thread. On error it marks the fragment
 * completed, switches a non-empty node language to en_US and speaks the challenge text again.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.speech.tts.UtteranceProgressListener;

public final class SpeechProgressListener extends UtteranceProgressListener {
    public final PivcNodeFragment fragment;

    public SpeechProgressListener(PivcNodeFragment f){
        this.fragment = f;
    }

    @Override
    public void onStart(String utteranceId) {
        fragment.state = -1;
    }

    @Override
    public void onDone(String utteranceId) {
        fragment.state = -2;
        // Progress callbacks arrive off the UI thread, and getActivity returns null once the
        // fragment is detached, so the finish step is skipped in that case.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    PivcNodeFragment.onSpeechFinished(fragment);
                }
            });
        }
    }

    @Override
    public void onError(String utteranceId) {
        fragment.completed = true;
        if (!fragment.node.language.isEmpty()) {
            fragment.node.setLanguage("en_US");
        }
        String textData = fragment.prepareSpeechText(fragment.challengeCodeUpperText.getText().toString());
        fragment.speak((CharSequence) textData);
    }
}
