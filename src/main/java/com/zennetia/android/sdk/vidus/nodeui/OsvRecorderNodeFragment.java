/*
 * Shows one recording step of a workflow. The fragment reads its node and options from its
 * arguments and shows a start button. On tap it stamps the start time, notifies the host, and runs
 * a progress animation and a countdown over the node's videoRecordTime side by side.
 * OsvRecorderProgressListener mirrors the animation onto the progress bar.
 * OsvRecorderCountDownTimer stamps the stop time and dispatches the result when time runs out. All
 * host communication goes through the listener obtained in onAttach, as intents passed to
 * launchWorkflowIntent.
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
import com.zennetia.android.sdk.vidus.pipeline.node.OSVRecorderNode;
import com.zennetia.android.sdk.vidus.pipeline.output.OSVRecorderNodeResult;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;
import com.zennetia.android.sdk.vidus.utils.AnimationUtilsProgress;
import com.zennetia.android.sdk.vidus.utils.FontUtils;

import java.util.Locale;

public final class OsvRecorderNodeFragment extends Fragment implements NodeFragmentCallback {
    /**
     * Host activity, set in onAttach and nulled in onDetach; code that uses it must run only while
     * the fragment is attached.
     */
    public NodeFragmentInteractionListener listener;
    public ImageView startButton;
    public TextView upperTextView, stepsTextView, tapTextView, faceTextView, cardTextView, faceDetectionTextView;
    public OsvRecorderCountDownTimer countDownTimer;
    public OSVRecorderNode node;
    public NodeOptions options;
    public ProgressBar progressBar;
    /**
     * Holds the start and stop times for this node; it is created in onCreate and attached to
     * dispatch actions 2 and 3.
     */
    public OSVRecorderNodeResult result;

    /**
     * Maps an action code to an intent for the host. Code 1 is sent when recording starts, with
     * control 3 for the initial node or 1 otherwise. Code 2 is sent by the timer when recording
     * ends; it attaches the result, with control 4 for the final node or 2 otherwise. Code 3 is
     * sent when the camera is not ready; it attaches the result with control 7. Any other code
     * sends nothing.
     */
    public void dispatchNodeAction(int dispatchMsg) {
        if (dispatchMsg == 1) {
            Intent intent = IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 6)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", this.options.isInitialNode() ? 3 : 1);
            this.listener.launchWorkflowIntent(intent);
        } else if (dispatchMsg == 2) {
            Intent intent = IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 6)
                    .putExtra("INTENT_EXTRA_RESULT", this.result).putExtra("INTENT_EXTRA_NODE_CONTROL", this.options.isFinalNode() ? 4 : 2);
            this.listener.launchWorkflowIntent(intent);
        } else if (dispatchMsg == 3) {
            Intent intent = IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 6)
                    .putExtra("INTENT_EXTRA_RESULT", this.result).putExtra("INTENT_EXTRA_NODE_CONTROL", 7);
            this.listener.launchWorkflowIntent(intent);
        }

    }

    @Override
    public void onCameraReady(boolean isCameraReady) {

    }

    @Override
    public void onFaceCountChanged(int faceCount) {
        if (faceCount > 0){
            faceDetectionTextView.setVisibility(View.GONE);
        }
        else{
            faceDetectionTextView.setText("Face Not Visible");
            faceDetectionTextView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Packs the node, options and id into arguments so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static OsvRecorderNodeFragment newInstance(int nodeId, NodeOptions nodeOptions, OSVRecorderNode node) {
        OsvRecorderNodeFragment instance = new OsvRecorderNodeFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_NODE_OPTIONS", nodeOptions);
        args.putParcelable("ARG_NODE_OBJECT", node);
        args.putInt("ARG_NODE_ID", nodeId);
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast when the host lacks the listener, since every later step calls through it.
        if (context instanceof NodeFragmentInteractionListener) {
            this.listener = (NodeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnNodeFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments, node, options and result stay null.
        boolean shouldInit = getArguments() != null;
        if (shouldInit) {
            this.node = getArguments().getParcelable("ARG_NODE_OBJECT");
            this.options = getArguments().getParcelable("ARG_NODE_OPTIONS");
            this.result = new OSVRecorderNodeResult();
            this.result.setId(getArguments().getInt("ARG_NODE_ID"));
        }

        ((VidusWorkflowActivity) getActivity()).setProgressTracker(this);
    }


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        return layoutInflater.inflate(R.layout.vidus_fragment_osv_recorder_node, viewGroup, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
        // Cancelling the timer keeps onFinish from running after the listener has been nulled
        // above.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.upperTextView = view.findViewById(R.id.fragment_osv_recorder_upper_text_view);
        this.startButton = view.findViewById(R.id.fragment_osv_recorder_start_btn);
        this.stepsTextView = view.findViewById(R.id.fragment_osv_recorder_steps_text);
        this.tapTextView = view.findViewById(R.id.fragment_osv_recorder_tap_text_view);
        this.cardTextView = view.findViewById(R.id.fragment_osv_recorder_card_text_view);
        this.faceTextView = view.findViewById(R.id.fragment_osv_recorder_face_text_view);
        this.faceDetectionTextView = view.findViewById(R.id.face_detection_textview);

        // Node position is zero-based, so position 0 in a list of 3 reads "Step 1 of 3". The
        // English locale keeps the digit format independent of device settings.
        this.stepsTextView.setText(String.format(Locale.ENGLISH, "Step %d of %d", options.getNodePosition() + 1, options.getNodeListSize()));
        this.progressBar = view.findViewById(R.id.fragment_osv_recorder_progressbar);
        // Progress values written by the animation listener are measured against this max of 1000.
        this.progressBar.setMax(1000);
        final Typeface openSansTypeface = FontUtils.getOpenSansTypeface(getContext());
        final Typeface openSansSemiBoldTypeface = FontUtils.getOpenSansSemiBoldTypeface(getContext());
        this.upperTextView.setTypeface(openSansSemiBoldTypeface);
        this.stepsTextView.setTypeface(openSansTypeface);
        this.tapTextView.setTypeface(openSansTypeface);
        this.faceTextView.setTypeface(openSansTypeface);
        this.cardTextView.setTypeface(openSansTypeface);

        // Recording is offered only when the host reports a ready camera; otherwise the step is
        // abandoned at once with action 3.
        if (null != listener && listener.isCameraReady()) {
            // The initial node also shows the card and face prompts and requires a detected face
            // before starting. Later nodes hide the step counter immediately and start on tap
            // without a face check.
            if (options.isInitialNode()) {
                startButton.setVisibility(View.VISIBLE);
                tapTextView.setVisibility(View.GONE);
                cardTextView.setVisibility(View.VISIBLE);
                faceTextView.setVisibility(View.VISIBLE);
                upperTextView.setText("Press button to start recording");
                this.startButton.setOnClickListener(v -> {
                    // With no face visible, the tap is ignored and the prompts stay on screen.
                    if (listener.getFaceCount()>=1) {
                        startRecording(this);
                        startButton.setVisibility(View.GONE);
                        tapTextView.setVisibility(View.GONE);
                        upperTextView.setVisibility(View.GONE);
                        cardTextView.setVisibility(View.GONE);
                        faceTextView.setVisibility(View.GONE);
                        stepsTextView.setVisibility(View.GONE);
                    }
                });
            } else {
                stepsTextView.setVisibility(View.GONE);
                this.startButton.setVisibility(View.VISIBLE);
                this.startButton.setOnClickListener(v -> {
                    startRecording(this);
                    startButton.setVisibility(View.GONE);
                    tapTextView.setVisibility(View.GONE);
                    upperTextView.setVisibility(View.GONE);
                    cardTextView.setVisibility(View.GONE);
                    faceTextView.setVisibility(View.GONE);
                });
            }

        } else {
            dispatchNodeAction(3);
        }
    }

    /**
     * The start time is stamped before action 1 goes out. The animator and the timer share the
     * same videoRecordTime, so the bar and the countdown span the same period.
     */
    public static void startRecording(OsvRecorderNodeFragment fragment) {
        fragment.result.setStartTime(fragment.listener.getElapsedTime());
        fragment.dispatchNodeAction(1);
        ObjectAnimator objectAnimator = AnimationUtilsProgress.getProgressBarAnimator(fragment.progressBar, fragment.node.videoRecordTime);
        objectAnimator.addUpdateListener(new OsvRecorderProgressListener(fragment));
        fragment.countDownTimer = new OsvRecorderCountDownTimer(fragment, fragment.node.videoRecordTime, objectAnimator);
        objectAnimator.start();
        fragment.countDownTimer.start();

    }

}
