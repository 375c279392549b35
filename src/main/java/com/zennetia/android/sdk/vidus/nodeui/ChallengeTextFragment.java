/*
 * Shows a spoken text challenge for one workflow node and tells the hosting activity when to start
 * and stop recording it. newInstance packs the node, options and id into arguments, and onCreate
 * unpacks them into node, options and a fresh result. When the view is built and the listener
 * reports the camera ready, the challenge text is shown and spoken, at once or on the start button
 * for the initial node, and action 1 is dispatched. startProgress runs a progress animation beside
 * a ProgressCountDownTimer whose finish stamps the stop time and dispatches action 2. onDetach
 * clears the listener and cancels any timer.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zennetia.android.sdk.vidus.R;
import com.zennetia.android.sdk.vidus.pipeline.input.NodeOptions;
import com.zennetia.android.sdk.vidus.pipeline.node.ChallengeTextNode;
import com.zennetia.android.sdk.vidus.pipeline.output.ChallengeTextNodeResult;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;
import com.zennetia.android.sdk.vidus.utils.AnimationUtilsProgress;
import com.zennetia.android.sdk.vidus.utils.FontUtils;

import java.util.Locale;

public final class ChallengeTextFragment extends Fragment implements NodeFragmentCallback {

    /**
     * Set from the host in onAttach and cleared in onDetach; onViewCreated checks it for null
     * before using it.
     */
    public NodeFragmentInteractionListener nodeListener;
    public ChallengeTextNode node;
    public NodeOptions options;
    /**
     * Built in onCreate with the node id and challenge text; start, text-record-start and stop
     * times are added as the challenge runs, and actions 2 and 3 send it to the activity.
     */
    public ChallengeTextNodeResult result;
    public TextView challengeText;
    public ImageView startButton;
    public ProgressBar progressBar;
    public TextView faceDetectionText;
    public TextView stepsText;
    /**
     * Stays null until startProgress runs, so onDetach only cancels it when it was created.
     */
    public ProgressCountDownTimer timer;

    /**
     * An empty public constructor lets the framework recreate the fragment; its data always comes
     * from the arguments that newInstance sets.
     */
    public ChallengeTextFragment() {

    }

    /**
     * The bundle keys here must match the keys onCreate reads back.
     */
    public static ChallengeTextFragment newInstance(final int nodeId, final NodeOptions options, final ChallengeTextNode node) {

        final ChallengeTextFragment fragment = new ChallengeTextFragment();
        final Bundle bundle = new Bundle();
        bundle.putParcelable("ARG_NODE_OPTIONS", options);
        bundle.putParcelable("ARG_NODE_OBJECT", node);
        bundle.putInt("ARG_NODE_ID", nodeId);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public void onAttach(final Context context) {

        super.onAttach(context);
        // The host must implement the listener or attaching fails at once.
        if (!(context instanceof NodeFragmentInteractionListener)) {
            throw new RuntimeException(context.toString()
                    + " must implement OnNodeFragmentInteractionListener");
        }
        this.nodeListener = (NodeFragmentInteractionListener) context;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // newInstance always sets arguments, so fragments made through it always get node, options
        // and result here.
        if (getArguments() != null) {
            this.node = getArguments().getParcelable("ARG_NODE_OBJECT");
            this.options = getArguments().getParcelable("ARG_NODE_OPTIONS");
            this.result = new ChallengeTextNodeResult();
            this.result.setId(getArguments().getInt("ARG_NODE_ID"));
            // The challenge text is copied into the result so it travels with it.
            this.result.setVideoChallengeText(this.node.getVideoChallengeText());
        }

        // The cast requires the host to be VidusWorkflowActivity; the fragment registers itself as
        // that activity's progress tracker.
        final VidusWorkflowActivity activity = (VidusWorkflowActivity) getActivity();
        activity.setProgressTracker(this);
    }

    @Nullable
    @Override
    public View onCreateView(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vidus_fragment_challenge_text_node, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // initialize the views
        this.challengeText = view.findViewById(
                R.id.fragment_challenge_text_upper_text_view);
        this.startButton = view.findViewById(R.id.fragment_challenge_text_start_btn);
        this.stepsText = view.findViewById(R.id.fragment_challenge_text_steps_text);
        this.faceDetectionText = view.findViewById(R.id.face_detection_textview);
        // Node position is zero-based, so position 0 in a list of 3 gives "Step 1 of 3";
        // Locale.ENGLISH keeps the digits the same on any device locale.
        this.stepsText.setText(String.format(Locale.ENGLISH, "Step %d of %d",
            this.options.getNodePosition() + 1, this.options.getNodeListSize()));


        this.progressBar = view.findViewById(R.id.fragment_challenge_text_progressbar);
        // A maximum of 1000 gives the animator a fine scale; ChallengeTextProgressListener writes the
        // animated value straight in.
        this.progressBar.setMax(1000);

        final Typeface typeface = FontUtils.getOpenSansTypeface(getContext());
        this.challengeText.setTypeface(typeface);
        this.stepsText.setTypeface(typeface);



        // proceed only when the camera is ready
        if (this.nodeListener != null && this.nodeListener.isCameraReady()) {

            // Only the initial node waits for the start button; every later node begins as soon as
            // its view is ready.
            if (this.options.isInitialNode()) {
                // initial node: the prompt starts once the start button is pressed

                this.startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no face counted the press is ignored and the button stays visible,
                        // so the user can press again.
                        if(nodeListener.getFaceCount() >= 1)
                        {
                            challengeText.setVisibility(View.VISIBLE);
                            challengeText.setText(node.videoChallengeText);
                            nodeListener.speak(node.language,
                                    challengeText.getText(),
                                    "4303",
                                    node.videoChallengeTextVoiceType,
                                    new RecordingCallback(ChallengeTextFragment.this));
                            // The start time is read right after speech is requested and before
                            // recording is dispatched.
                            result.setStartTime(nodeListener.getElapsedTime());
                            dispatchNodeAction(1);
                            // Hiding the button after dispatching stops a second press from
                            // starting the prompt again.
                            startButton.setVisibility(View.GONE);
                            stepsText.setVisibility(View.GONE);
                        }
                    }
                });
                this.startButton.setVisibility(View.VISIBLE);

                // Placeholder prompt until the button is pressed and replaced by the challenge
                // text.
                this.challengeText.setText("Press button to start recording");
            }
            else {
                this.stepsText.setVisibility(View.GONE);
                this.challengeText.setVisibility(View.VISIBLE);
                this.challengeText.setText(this.node.videoChallengeText);
                this.nodeListener.speak(this.node.language,
                        this.challengeText.getText(),
                        "4303",
                        this.node.videoChallengeTextVoiceType,
                        new RecordingCallback(this));
                this.result.setStartTime(nodeListener.getElapsedTime());
                dispatchNodeAction(1);
            }

        }
        else {

            // camera not ready
            dispatchNodeAction(3);
        }
    }

    // 1: start recording, 2: stop recording, 3: leave this node without recording
    public void dispatchNodeAction(final int action) {

        // Start recording: node type 3 with control 3 for the initial node, otherwise 1; no result
        // is attached yet.
        if (action == 1) {
            this.nodeListener.launchWorkflowIntent(
                    IntentFactory.createIntentWithExtra(
                            "INTENT_EXTRA_NODE_TYPE",
                            3)
                            .putExtra("INTENT_EXTRA_NODE_CONTROL",
                                    options.isInitialNode()
                                            ? 3
                                            : 1));
        }
        else if (action == 2) {

            // Stop recording: the result goes along, with control 4 on the final node and 2
            // otherwise.
            this.nodeListener.launchWorkflowIntent(
                    IntentFactory.createIntentWithExtra(
                            "INTENT_EXTRA_NODE_TYPE",
                            3)
                            .putExtra("INTENT_EXTRA_RESULT", this.result)
                            .putExtra("INTENT_EXTRA_NODE_CONTROL",
                                    options.isFinalNode()
                                    ? 4
                                            : 2));
        } else if(action == 3)
        {
            // Leaving without recording uses node type 2 and control 7, still attaching the
            // result; any action other than 1, 2 or 3 does nothing.
            this.nodeListener.launchWorkflowIntent(
                    IntentFactory.createIntentWithExtra(
                            "INTENT_EXTRA_NODE_TYPE",
                            2)
                            .putExtra("INTENT_EXTRA_RESULT", this.result)
                            .putExtra("INTENT_EXTRA_NODE_CONTROL",
                                    7));
        }
    }



    @Override
    public void onDetach() {

        super.onDetach();
        this.nodeListener = null;

        // Cancelling keeps the timer's onFinish from reading nodeListener after it was set to null
        // above.
        if (this.timer != null) {
            this.timer.cancel();
        }
    }



    /**
     * Camera readiness is checked once in onViewCreated, so this callback is left empty.
     */
    @Override
    public void onCameraReady(boolean shouldProceed) {
    }

    @Override
    public void onFaceCountChanged(int faceCount) {
        // Any count above zero hides the warning; zero shows "Face Not Visible".
        if (faceCount > 0) {
            this.faceDetectionText.setVisibility(View.GONE);
        } else {
            this.faceDetectionText.setText("Face Not Visible");
            this.faceDetectionText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Needs onViewCreated to have run for progressBar, and node, result and nodeListener to be
     * set.
     */
    public static void startProgress(final ChallengeTextFragment fragment) {

        final ObjectAnimator animator = AnimationUtilsProgress.getProgressBarAnimator(
                fragment.progressBar, fragment.node.videoChallengeTextTime);
        animator.addUpdateListener(new ChallengeTextProgressListener(fragment));

        // The text-record start is stamped before the animator and timer start, so it marks when
        // progress begins.
        fragment.result.setTextRecordStartTime(fragment.nodeListener.getElapsedTime());

        // The timer lasts videoChallengeTextTime milliseconds and ticks each 1000 ms, but only its
        // finish acts.
        fragment.timer = new ProgressCountDownTimer(fragment,
                fragment.node.videoChallengeTextTime, animator);
        animator.start();
        fragment.timer.start();
    }

}
