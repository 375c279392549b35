/*
 * Shows the user a four-digit code to read aloud while recording, and reports the start, stop and
 * code to the hosting workflow activity. newInstance packs the node id, options and node into
 * arguments, and onCreate unpacks them into a fresh result object. onAttach requires the host to
 * be a NodeFragmentInteractionListener. onViewCreated then either walks the initial node through
 * align, start and stop button steps or shows the code at once. showChallengeCode speaks the
 * prompt and builds the code; the speech listener then calls startSpeechAndTimer, whose 5000 ms
 * countdown or the stop button ends the node with control 2.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.BounceInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zennetia.android.sdk.vidus.R;
import com.zennetia.android.sdk.vidus.pipeline.input.NodeOptions;
import com.zennetia.android.sdk.vidus.pipeline.node.ChallengeCodeNode;
import com.zennetia.android.sdk.vidus.pipeline.output.ChallengeCodeNodeResult;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;
import com.zennetia.android.sdk.vidus.ui.view.Typewriter;
import com.zennetia.android.sdk.vidus.utils.AnimationUtilsProgress;
import com.zennetia.android.sdk.vidus.utils.FontUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Random;

/**
 * A UI fragment class to display {@link ChallengeCodeNode}.
 */
public final class ChallengeCodeFragment extends Fragment implements NodeFragmentCallback {


    // The node representing this instance of UI.
    public ChallengeCodeNode challengeNode;

    // The object to store details about this node execution.
    public ChallengeCodeNodeResult challengeResult;
    /**
     * Typewriter that reveals the code; startSpeechAndTimer resets its fullText, index and handler
     * callbacks directly to restart the reveal.
     */
    public Typewriter secretCodeView;
    public TextView upperTextView, faceDetectionTextView, upperTextViewOne;
    public ProgressBar progressBar;
    /**
     * Set only by startSpeechAndTimer, so it stays null until speech finishes; onDetach checks for
     * that before cancelling.
     */
    public ProgressCountdownTimer countdownTimer;
    public Button finalPositiveButton, startRecordingButton, stopRecordingButton;
    public TextView stepsTextView;
    /**
     * Read from the arguments in onCreate; onViewCreated and dispatchNodeControl dereference it,
     * so both need the arguments from newInstance.
     */
    public NodeOptions nodeOptions;

    // Listener object to dispatch intent to the workflow activity.
    public NodeFragmentInteractionListener interactionListener;

    /**
     * The bundle keys here must match the ones onCreate reads back.
     */
    public static ChallengeCodeFragment newInstance(int nodeId, NodeOptions options, ChallengeCodeNode node) {
        final ChallengeCodeFragment instance = new ChallengeCodeFragment();
        final Bundle nodeBundle = new Bundle();
        nodeBundle.putParcelable("ARG_NODE_OPTIONS", options);
        nodeBundle.putParcelable("ARG_NODE_OBJECT", node);
        nodeBundle.putInt("ARG_NODE_ID", nodeId);
        instance.setArguments(nodeBundle);
        return instance;
    }

    /**
     * Maps a local code to a node-control intent with node type 2. Code 1 sends no result and
     * control 3 for the initial node, else 1. Code 2 attaches the result and sends 4 for the final
     * node, else 2. Code 3 attaches the result with control 7. For example, code 2 on a final node
     * sends control 4; any other code sends nothing.
     */
    public void dispatchNodeControl(final int controlCode) {
        switch (controlCode) {
            case 1:
                this.interactionListener.launchWorkflowIntent(IntentFactory.createIntentWithExtra(
                        "INTENT_EXTRA_NODE_TYPE", 2)
                        .putExtra("INTENT_EXTRA_NODE_CONTROL", nodeOptions.isInitialNode()
                                ? 3 : 1));
                break;
            case 2:
                this.interactionListener.launchWorkflowIntent(IntentFactory.createIntentWithExtra(
                        "INTENT_EXTRA_NODE_TYPE", 2)
                        .putExtra("INTENT_EXTRA_RESULT", challengeResult).putExtra("INTENT_EXTRA_NODE_CONTROL",
                                nodeOptions.isFinalNode() ? 4 : 2));
                break;
            case 3:
                this.interactionListener.launchWorkflowIntent(IntentFactory.createIntentWithExtra(
                        "INTENT_EXTRA_NODE_TYPE", 2)
                        .putExtra("INTENT_EXTRA_RESULT", challengeResult).putExtra("INTENT_EXTRA_NODE_CONTROL",
                                7));
                break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast is what gives every other method its interactionListener; a host that is not a
        // listener fails here with a RuntimeException instead of later.
        if (context instanceof NodeFragmentInteractionListener) {
            interactionListener = (NodeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(
                    context.toString() + " must implement OnNodeFragmentInteractionListener");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // bind view objects
        upperTextView = view.findViewById(R.id.fragment_challenge_code_upper_text_view);
        secretCodeView = view.findViewById(R.id.fragment_challenge_code_secret_code);
        ImageView startButton = view.findViewById(R.id.fragment_challenge_code_start_btn);
        stepsTextView = view.findViewById(R.id.fragment_challenge_code_steps_text);
        faceDetectionTextView = view.findViewById(R.id.face_detection_textview);
        finalPositiveButton = view.findViewById(R.id.fragment_vidus_final_positive_button);
        upperTextViewOne = view.findViewById(R.id.fragment_challenge_code_upper_text_view_one);
        startRecordingButton = (Button) view.findViewById(R.id.start_recording_button);
        stopRecordingButton =(Button)view.findViewById(R.id.stop_recording_button);
        // The next line replaces this text, so the "Step n of m" string never stays on screen.
        stepsTextView.setText(String.format(Locale.ENGLISH, "Step %d of %d",
                this.nodeOptions.getNodePosition() + 1, this.nodeOptions.getNodeListSize()));
        stepsTextView.setText(String.format(getActivity().getResources().getString(R.string.heading_text_one)));
        finalPositiveButton.setClickable(true);
        progressBar = view.findViewById(R.id.fragment_challenge_code_progressbar);
        // Progress values that ProgressUpdateListener copies from the animator are measured
        // against this maximum of 1000.
        progressBar.setMax(1000);

        final Typeface textFont = FontUtils.getOpenSansTypeface(getContext());
        upperTextView.setTypeface(textFont);
        stepsTextView.setTypeface(textFont);

        // Without a listener or a ready camera, the node is ended at once with code 3, which
        // attaches the result under control 7.
        if (this.interactionListener != null && this.interactionListener.isCameraReady()) {
            if (this.nodeOptions.isInitialNode()) {
                // this is the initial node
                finalPositiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        stepsTextView.setText(getResources().getString(R.string.say_each_number));
                        finalPositiveButton.setVisibility(view.GONE);
                        startRecordingButton.setVisibility(view.VISIBLE);
                        stopRecordingButton.setVisibility(view.GONE);
                        upperTextViewOne.setText(getResources().getString(R.string.numbers_to_speak));
                        upperTextView.setText(getResources().getString(R.string.start_recording_text));
                        upperTextViewOne.setVisibility(view.VISIBLE);
                        upperTextView.setVisibility(view.VISIBLE);
                        stepsTextView.setVisibility(view.VISIBLE);
                    }
                });
                // Second tap: showChallengeCode sets the start time and sends control 1, then only
                // the stop button is left; upperTextViewOne is made visible and then hidden, so it
                // ends hidden.
                startRecordingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showChallengeCode();
                        stepsTextView.setText(getResources().getString(R.string.stop_recording_text));
                        finalPositiveButton.setVisibility(view.GONE);
                        startRecordingButton.setVisibility(view.GONE);
                        stopRecordingButton.setVisibility(view.VISIBLE);
                        upperTextView.setText(getResources().getString(R.string.say_loud));
                        upperTextViewOne.setVisibility(view.VISIBLE);
                        upperTextView.setVisibility(view.VISIBLE);
                        stepsTextView.setVisibility(view.VISIBLE);
                        upperTextViewOne.setVisibility(view.GONE);
                        } });
                // Stop tap runs the same closing steps as ProgressCountdownTimer.onFinish: hide
                // the code, set the stop time, send code 2.
                stopRecordingButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        secretCodeView.setVisibility(view.GONE);
                        challengeResult.setStopTime(interactionListener.getElapsedTime());
                        dispatchNodeControl(2);
                    }
                });
                // Starting state for the initial node, shown before any tap: the align-face prompt
                // and only the first button.
                stepsTextView.setText(getResources().getString(R.string.heading_text_one));
                finalPositiveButton.setVisibility(view.VISIBLE);
                startRecordingButton.setVisibility(view.GONE);
                stopRecordingButton.setVisibility(view.GONE);
                upperTextView.setText(getResources().getString(R.string.align_face_circle));
                stepsTextView.setVisibility(view.VISIBLE);
                upperTextViewOne.setVisibility(view.GONE);
            } else {
                // this is not the initial node
                stepsTextView.setVisibility(View.GONE);
                // Nodes after the first skip the button steps and start the code right away.
                showChallengeCode();
            }
        } else {
            // the listener is missing or the camera in the parent activity is not ready
            dispatchNodeControl(3);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, challengeNode, nodeOptions and challengeResult stay null.
        if (getArguments() != null) {
            challengeNode = getArguments().getParcelable("ARG_NODE_OBJECT");
            nodeOptions = getArguments().getParcelable("ARG_NODE_OPTIONS");
            challengeResult = new ChallengeCodeNodeResult();
            challengeResult.setId(getArguments().getInt("ARG_NODE_ID"));
            // The spoken prompt is copied into the result so it is reported with the code.
            this.challengeResult.setVideoChallengeCodeText(this.challengeNode.getVideoChallengeCodeText());
        }
        ((VidusWorkflowActivity) getActivity()).setProgressTracker(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vidus_fragment_challenge_code_node_new, container, false);
    }

    @Override
    public void onCameraReady(boolean isReady) {
    }

    /**
     * A visible face gates the first button. A count of zero or less disables it and shows the
     * warning text; any positive count enables it again.
     */
    @Override
    public void onFaceCountChanged(int count) {
        if (count > 0) {
            finalPositiveButton.setClickable(true);
            finalPositiveButton.setEnabled(true);
            faceDetectionTextView.setVisibility(View.GONE);
        } else {
            faceDetectionTextView.setText("Face Not Visible");
            faceDetectionTextView.setVisibility(View.VISIBLE);
            finalPositiveButton.setClickable(false);
            finalPositiveButton.setEnabled(false);
        }
    }

    /**
     * Cancelling the countdown keeps its onFinish from touching the listener, which is cleared
     * here.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        interactionListener = null;
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    /**
     * The start time is taken before control 1 is sent and before speech starts. Speech then
     * triggers startSpeechAndTimer through SpeechDoneListener.
     */
    public void showChallengeCode() {
        challengeResult.setStartTime(interactionListener.getElapsedTime());
        dispatchNodeControl(1);
        upperTextView.setVisibility(View.VISIBLE);
        upperTextView.setText(challengeNode.videoChallengeCodeText);
        CharSequence speakText = upperTextView.getText();
        // The typewriter reveal and the countdown only start when this utterance reports done or
        // an error; if speech never finishes, the code is never revealed.
        interactionListener.speak(challengeNode.language, speakText, "4301", challengeNode.videoChallengeCodeVoiceType, new SpeechDoneListener(this));

        // Draws four distinct digits from 0 to 9, because each pick is removed from the pool, and
        // then sorts them; picks 7, 2, 9, 0 give "0279".
        StringBuilder builder = new StringBuilder("");
        Random random = new Random();
        List<Integer> numbers = new ArrayList();

        for (int count = 0; count < 10; count++) {
            numbers.add(count);
        }

        List<Integer> secretCode = new ArrayList();
        for (int i = 0; i < 4; i++) {
            // randomly pick one from list
            int index = random.nextInt(numbers.size());
            int number = numbers.get(index);
            secretCode.add(number);
            // remove this element so that no repetition occurs
            numbers.remove(index);
        }

        Collections.sort(secretCode);

        for (int count = 0; count < secretCode.size(); count++) {
            builder.append(secretCode.get(count));
        }

        // insert a dash (-) after each digit
        String parsedCode = builder.toString();
        // With spaceDiff 1 a dash goes after every digit. For "0279" the inserts at 1, 3, 5 and 7
        // build "0-279", "0-2-79", "0-2-7-9" and "0-2-7-9-". The trailing dash is then cut to give
        // "0-2-7-9".
        int spaceDiff = 1;
        StringBuilder temp = new StringBuilder(parsedCode);
        for (int i = 0; i < parsedCode.length() / spaceDiff; i++) {
            temp.insert(((i + 1) * spaceDiff) + i, '-');
        }
        // remove last space indicator (i.e dash)
        temp.replace(temp.lastIndexOf("-"), temp.length(), "");
        parsedCode = temp.toString();

        // The dashed form is what gets reported in the result.
        challengeResult.setVideoChallengeCode(parsedCode);

        // startSpeechAndTimer reads this text back as the typewriter's fullText, so it must be set
        // before speech finishes.
        secretCodeView.setText(parsedCode);
    }

    /**
     * Called on the UI thread from SpeechDoneListener. It records the code start time, fades the
     * code in and types it one character per 400 ms. It then runs the progress animation and the
     * countdown together.
     */
    public static void startSpeechAndTimer(ChallengeCodeFragment fragment) {
        fragment.challengeResult.setCodeRecordStartTime(fragment.interactionListener.getElapsedTime());
        fragment.secretCodeView.setVisibility(View.VISIBLE);
        fragment.secretCodeView.animate().alpha(1.0f).setInterpolator(new BounceInterpolator()).setDuration(2000);
        fragment.secretCodeView.setCharacterDelay(400L);
        // restart the typewriter animation with the current text
        Typewriter typewriter = fragment.secretCodeView;
        typewriter.fullText = typewriter.getText().toString();
        typewriter.index = 0;
        typewriter.setText("");
        // Removing a pending adder first keeps two reveal loops from running on the same view.
        typewriter.handler.removeCallbacks(typewriter.characterAdder);
        typewriter.handler.postDelayed(typewriter.characterAdder, typewriter.delay);
        ObjectAnimator animator = AnimationUtilsProgress.getProgressBarAnimator(fragment.progressBar, 5000);
        animator.addUpdateListener(new ProgressUpdateListener(fragment));
        // Kept in the field so onDetach can cancel it; its onFinish ends the animator and sends
        // code 2 after 5000 ms.
        fragment.countdownTimer = new ProgressCountdownTimer(fragment, animator);
        animator.start();
        fragment.countdownTimer.start();
    }


}
