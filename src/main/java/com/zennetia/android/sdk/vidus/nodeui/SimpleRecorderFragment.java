/*
 * Runs a plain timed recording step of the workflow: a progress bar fills over the node's record
 * time, and the host is told through Intents when the step starts, finishes or aborts. onCreate
 * rebuilds the node, the options and a fresh result from the arguments and registers the fragment
 * with the host activity. onViewCreated aborts when there is no camera-ready listener. Otherwise
 * it records at once, or, on the initial node, after a button press with a face in view.
 * startRecording runs an animator and a CountDownTimer side by side, and the timer's finish sends
 * the result.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.zennetia.android.sdk.vidus.pipeline.node.SimpleRecorderNode;
import com.zennetia.android.sdk.vidus.pipeline.output.SimpleRecorderNodeResult;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;
import com.zennetia.android.sdk.vidus.utils.AnimationUtilsProgress;
import com.zennetia.android.sdk.vidus.utils.FontUtils;

import java.util.Locale;

public final class SimpleRecorderFragment extends Fragment implements NodeFragmentCallback {

    public SimpleRecorderNode node;
    public SimpleRecorderNodeResult result;
    public NodeOptions options;
    public TextView upperText, stepsText, faceText;
    public ProgressBar progressBar;
    public NodeFragmentInteractionListener listener;
    /**
     * Replaced on each startRecording call, which cancels the previous timer first, and cancelled
     * in onDetach.
     */
    public CountDownTimer timer;
    public ObjectAnimator animator;
    public ImageView startButton;

    /**
     * Uses the same argument keys that onCreate reads back.
     */
    public static SimpleRecorderFragment newInstance(int nodeId, @NonNull NodeOptions options, @NonNull SimpleRecorderNode node) {
        SimpleRecorderFragment fragment = new SimpleRecorderFragment();

        Bundle b = new Bundle();
        b.putParcelable("ARG_NODE_OPTIONS", options);
        b.putParcelable("ARG_NODE_OBJECT", node);
        b.putInt("ARG_NODE_ID", nodeId);

        fragment.setArguments(b);

        return fragment;
    }

    // 1 starts the node, 2 finishes it with its result, 3 aborts it with its result
    public void sendNodeControl(int control) {
        // Every Intent carries node type 1. Starting sends 3 for the initial node and 1 otherwise,
        // finishing sends 4 for the final node and 2 otherwise, and aborting always sends 7. Any
        // other control value sends nothing.
        if (control == 1) {
            Intent intent = IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 1)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", (options.isInitialNode() ? 3 : 1));
            listener.launchWorkflowIntent(intent);
        } else if (control == 2) {
            Intent intent = IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 1)
                    .putExtra("INTENT_EXTRA_RESULT", result)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", ((options.isFinalNode()) ? 4 : 2));
            listener.launchWorkflowIntent(intent);
        } else if (control == 3) {
            Intent intent = IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 1)
                    .putExtra("INTENT_EXTRA_RESULT", result)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", 7);
            listener.launchWorkflowIntent(intent);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        upperText = view.findViewById(R.id.fragment_simple_recorder_upper_text_view);
        startButton = view.findViewById(R.id.fragment_simple_recorder_start_btn);
        stepsText = view.findViewById(R.id.fragment_simple_recorder_steps_text);
        faceText = view.findViewById(R.id.face_detection_textview);

        // Zero-based position plus one: position 0 of 4 nodes reads "Step 1 of 4".
        stepsText.setText(String.format(Locale.ENGLISH, "Step %d of %d",
                options.getNodePosition() + 1, options.getNodeListSize()));
        progressBar = view.findViewById(R.id.fragment_simple_recorder_progressbar);
        progressBar.setMax(1000);

        Typeface medium = FontUtils.getOpenSansTypeface(getContext());
        upperText.setTypeface(medium);
        stepsText.setTypeface(medium);

        // A missing listener or an unready camera aborts the node without recording; the result
        // sent then holds only its id.
        if (listener!=null&&listener.isCameraReady()) {
            if (options.isInitialNode()) {
                startButton.setVisibility(View.VISIBLE);
                upperText.setText("Press button to start recording");
                startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Presses with no detected face do nothing and leave the button in place
                        // for another try.
                        if(listener.getFaceCount() >= 1) {
                            startRecording();
                            startButton.setVisibility(View.GONE);
                            upperText.setVisibility(View.GONE);
                            stepsText.setVisibility(View.GONE);
                        }
                    }
                });
            } else {
                // Non-initial nodes hide the step counter and start recording as soon as the view
                // exists.
                stepsText.setVisibility(View.GONE);
                startRecording();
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

            result = new SimpleRecorderNodeResult();
            result.setId(getArguments().getInt("ARG_NODE_ID"));
        }
        // The cast requires a VidusWorkflowActivity host, which is given this fragment as its
        // NodeFragmentCallback.
        VidusWorkflowActivity activity = (VidusWorkflowActivity)getActivity();
        activity.setProgressTracker(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.vidus_fragment_simple_recorder_node, container, false);
        return inflate;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
        if (timer!=null)
            timer.cancel();
    }

    @Override
    public void onCameraReady(boolean cameraReady) {
    }

    public void startRecording() {

        // The start time is taken and the start control sent before the animator and timer are
        // built, so the host learns of the start first.
        result.setStartTime(listener.getElapsedTime());

        sendNodeControl(1);

        animator = AnimationUtilsProgress.
                getProgressBarAnimator(progressBar, node.videoRecordTime);
        if (animator != null) {
            SimpleRecorderProgressListener animatorUpdateListener = new SimpleRecorderProgressListener(this);
            animator.addUpdateListener(animatorUpdateListener);
        }


        // Cancelling an earlier timer stops two countdowns from both sending the finish control.
        if (timer != null) {
            timer.cancel();
        }

        // Ticks arrive every second over videoRecordTime milliseconds, and onTick receives the
        // time left.
        timer = new CountDownTimer(node.videoRecordTime, 1000) {
            @Override
            public void onTick(long l) {
                if (l == node.videoRecordTime / 2) {
                    SimpleRecorderFragment.this.onPause();
                }
            }

            @Override
            public void onFinish() {
                // Ending the animator jumps the bar to its final value before the stop time is
                // taken and the finish control is sent.
                animator.end();
                result.setStopTime(listener.getElapsedTime());
            sendNodeControl(2);
            }
        };
        animator.start();
        timer.start();
    }

    @Override
    public void onFaceCountChanged(int number) {
        // Any positive count hides the warning; zero shows "Face Not Visible" until a face
        // returns.
        if(number>0)
        {
            this.faceText.setVisibility(View.GONE);
        }else{
            this.faceText.setText("Face Not Visible");
            this.faceText.setVisibility(View.VISIBLE);
        }
    }
}
