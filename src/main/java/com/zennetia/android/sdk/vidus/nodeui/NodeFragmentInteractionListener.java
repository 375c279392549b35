/*
 * Contract between a node fragment and the workflow activity hosting it. Fragments send workflow
 * intents, check camera, node and text-to-speech readiness, read the face count and elapsed time,
 * toggle recording, and report finish, retry or timeout. OsvRecorderNodeFragment requires its host
 * Context to implement it.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

public interface NodeFragmentInteractionListener {
    void launchWorkflowIntent(Intent intent);

    void onNodeFinished();

    void retryNode();

    boolean isCameraReady();

    boolean isNodeReady();

    void setRecordingEnabled(boolean recordingEnabled);

    int getFaceCount();
    boolean isTtsReady();

    void speak(String s1, CharSequence text, String s2, int i, UtteranceProgressListener listener);

    boolean isSpeaking();
    int getElapsedTime();

    void showNextStep();

    TextToSpeech getTextToSpeech();

    void onTimeout();
}
