/*
 * Runs one text-challenge step of a recorded workflow: it shows and speaks the challenge text,
 * then fills a progress bar over the challenge time while reporting start, finish or abort to the
 * host through Intents. onCreate rebuilds the node, the options and a fresh result from the
 * arguments. onViewCreated waits for a button press on the initial node and starts at once on
 * later nodes, and it aborts when there is no camera-ready listener. When speech ends,
 * TtsUtteranceListener calls startRecording, which wires up OsvProgressUpdateListener and
 * OsvCountDownTimer; the timer's onFinish sends the finish control.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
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
import com.zennetia.android.sdk.vidus.pipeline.node.OSVChallengeTextNode;
import com.zennetia.android.sdk.vidus.pipeline.output.OSVChallengeTextNodeResult;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;
import com.zennetia.android.sdk.vidus.utils.AnimationUtilsProgress;
import com.zennetia.android.sdk.vidus.utils.FontUtils;

import java.util.Locale;

public final class OsvChallengeTextFragment extends Fragment implements NodeFragmentCallback {

    public OSVChallengeTextNode node;
    /**
     * Filled in step by step: id and challenge text in onCreate, start time when the text is
     * spoken, record start in startRecording, and stop time when the timer finishes. It is then
     * sent as an Intent extra.
     */
    public OSVChallengeTextNodeResult result;
    public NodeOptions options;
    public NodeFragmentInteractionListener listener;
    /**
     * Created in startRecording and cancelled in onDetach, so it cannot finish after the fragment
     * has left its host.
     */
    public OsvCountDownTimer timer;
    public TextView upperText, stepsText, cardText, faceText, faceDetectionText;
    public ProgressBar progressBar;
    public ImageView startButton;

    /**
     * Stores the options, node and id in the argument Bundle, and onCreate reads them back from
     * there.
     */
    public static OsvChallengeTextFragment newInstance(int nodeId, @NonNull NodeOptions options, @NonNull OSVChallengeTextNode node) {
        OsvChallengeTextFragment fragment = new OsvChallengeTextFragment();

        Bundle b = new Bundle();
        b.putParcelable("ARG_NODE_OPTIONS", options);
        b.putParcelable("ARG_NODE_OBJECT", node);
        b.putInt("ARG_NODE_ID", nodeId);

        fragment.setArguments(b);

        return fragment;
    }

    // 1 starts the node, 2 finishes it with its result, 3 aborts it with its result
    public void sendNodeControl(int control) {
        // Every Intent carries node type 7. Starting sends 3 for the initial node and 1 otherwise,
        // finishing sends 4 for the final node and 2 otherwise, and aborting always sends 7. Any
        // other control value sends nothing.
        if (control == 1) {
            Intent intent = IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 7)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", (options.isInitialNode() ? 3 : 1));
            listener.launchWorkflowIntent(intent);
        } else if (control == 2) {
            Intent intent = IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 7)
                    .putExtra("INTENT_EXTRA_RESULT", result)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", ((options.isFinalNode()) ? 4 : 2));
            listener.launchWorkflowIntent(intent);
        } else if (control == 3) {
            Intent intent = IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 7)
                    .putExtra("INTENT_EXTRA_RESULT", result)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", 7);
            listener.launchWorkflowIntent(intent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        upperText = view.findViewById(R.id.fragment_osv_text_upper_text_view);
        startButton = view.findViewById(R.id.fragment_osv_text_start_btn);
        stepsText = view.findViewById(R.id.fragment_osv_text_steps_text);
        cardText = view.findViewById(R.id.fragment_osv_text_card_text_view);
        faceText = view.findViewById(R.id.fragment_osv_text_face_text_view);
        faceDetectionText = view.findViewById(R.id.face_detection_textview);

        // The position is zero-based, so index 2 of 5 nodes reads "Step 3 of 5". Locale.ENGLISH
        // keeps the digits the same whatever the device locale.
        stepsText.setText(String.format(Locale.ENGLISH, "Step %d of %d",
                options.getNodePosition() + 1, options.getNodeListSize()));
        stepsText.setVisibility(View.INVISIBLE);
        progressBar = view.findViewById(R.id.fragment_osv_text_progressbar);
        // The bar runs from 0 to 1000, and OsvProgressUpdateListener writes the animator's
        // "progress" value straight into it.
        progressBar.setMax(1000);

        Typeface medium = FontUtils.getOpenSansTypeface(getContext());
        Typeface bold = FontUtils.getOpenSansSemiBoldTypeface(getContext());
        upperText.setTypeface(bold);
        stepsText.setTypeface(medium);
        faceText.setTypeface(medium);
        cardText.setTypeface(medium);

        // With no listener, or with the camera not ready, the node is aborted and the challenge is
        // never shown.
        if (listener!=null&&listener.isCameraReady()) {
            if (options.isInitialNode()) {
                startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Presses with no detected face are ignored, and the button stays visible
                        // so it can be pressed again.
                        if(listener.getFaceCount() >= 1) {
                            upperText.setVisibility(View.VISIBLE);
                            upperText.setText(node.videoChallengeText);
                            CharSequence utterance = upperText.getText();
                            // Recording does not start here; TtsUtteranceListener starts it when
                            // the utterance ends or fails. The start time and the start control
                            // are sent right away.
                            listener.speak(node.language, utterance, "4303",
                                    node.videoChallengeTextVoiceType, new TtsUtteranceListener(OsvChallengeTextFragment.this));
                            result.setStartTime(listener.getElapsedTime());
                            sendNodeControl(1);
                            startButton.setVisibility(View.GONE);
                            stepsText.setVisibility(View.GONE);
                        }
                    }
                });
                startButton.setVisibility(View.VISIBLE);
                upperText.setText("Press button to start recording");
            } else {
                // Later nodes skip the button and the step counter and run the same
                // speak-then-record sequence as soon as the view exists.
                stepsText.setVisibility(View.GONE);
                upperText.setVisibility(View.VISIBLE);
                upperText.setText(node.videoChallengeText);
                CharSequence utterance = upperText.getText();
                listener.speak(node.language, utterance, "4303",
                        node.videoChallengeTextVoiceType, new TtsUtteranceListener(OsvChallengeTextFragment.this));
                result.setStartTime(listener.getElapsedTime());
                sendNodeControl(1);
            }
        } else {
            sendNodeControl(3);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof NodeFragmentInteractionListener) {
            listener = (NodeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNodeFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            node = getArguments().getParcelable("ARG_NODE_OBJECT");
            options = getArguments().getParcelable("ARG_NODE_OPTIONS");

            result = new OSVChallengeTextNodeResult();
            result.setId(getArguments().getInt("ARG_NODE_ID"));
            // Arguments are expected from newInstance; without them, node, options and result stay
            // null.
            result.setVideoChallengeText(node.getVideoChallengeText());
        }
        // The cast requires the host to be a VidusWorkflowActivity, which is given this fragment
        // as its NodeFragmentCallback.
        VidusWorkflowActivity activity = (VidusWorkflowActivity)getActivity();
        activity.setProgressTracker(this);
    }

    @Override
    public void onFaceCountChanged(int number) {
        // Any positive count hides the warning; zero shows it.
        if(number>0)
        {
            this.faceDetectionText.setVisibility(View.GONE);
        }else{
            this.faceDetectionText.setText("Face Not Visible");
            this.faceDetectionText.setVisibility(View.VISIBLE);
        }
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.vidus_fragment_osv_challenge_text_node, container, false);
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        // The timer exists only after startRecording has run.
        if (timer!=null)
            timer.cancel();
    }

    @Override
    public void onCameraReady(boolean cameraReady) {
    }

    /**
     * The animator and the timer both use the node's challenge time, so the bar fills as the timer
     * runs down. The timer's onFinish then ends the animator.
     */
    public static void startRecording(OsvChallengeTextFragment fragment) {
        ObjectAnimator animator = AnimationUtilsProgress.
                getProgressBarAnimator(fragment.progressBar, fragment.node.videoChallengeTextTime);
        OsvProgressUpdateListener animatorUpdateListener = new OsvProgressUpdateListener(fragment);
        animator.addUpdateListener(animatorUpdateListener);
        // Stamped just before both start, so the record start matches the first progress frame.
        fragment.result.setTextRecordStartTime(fragment.listener.getElapsedTime());
        fragment.timer = new OsvCountDownTimer(fragment, fragment.node.videoChallengeTextTime, animator);
        animator.start();
        fragment.timer.start();
    }
}
