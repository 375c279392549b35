/*
 * Runs one declaration step of a workflow. onCreate reads the node, options and id from the
 * arguments and builds the result. Once the view exists, the initial node waits for a start press
 * with a face in view, while later nodes start recording at once. Recording stamps a start time,
 * sends control 1 and scrolls the declaration text; the scroll listener fills the progress bar,
 * and on finish it stamps the stop time and sends control 2. If the camera is not ready when the
 * view is created, control 3 is sent instead. The host must implement
 * NodeFragmentInteractionListener and be a VidusWorkflowActivity, with which the fragment
 * registers itself as progress tracker.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zennetia.android.sdk.vidus.R;
import com.zennetia.android.sdk.vidus.pipeline.input.NodeOptions;
import com.zennetia.android.sdk.vidus.pipeline.node.DeclarationNode;
import com.zennetia.android.sdk.vidus.pipeline.output.DeclarationNodeResult;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;
import com.zennetia.android.sdk.vidus.ui.view.AutoScrollingText;
import com.zennetia.android.sdk.vidus.ui.view.CircleView;
import com.zennetia.android.sdk.vidus.utils.FontUtils;

import java.util.Locale;

/**
 * DeclarationFragment records a declaration node and creates the corresponding
 * {@link DeclarationNodeResult}. The {@link DeclarationNodeResult} is passed
 * on to the listener together with the node control.
 */
public final class DeclarationFragment extends Fragment implements NodeFragmentCallback {

    /**
     * Interaction listener between the parent activity and this fragment
     */
    public NodeFragmentInteractionListener listener;

    /**
     * Node Parameters
     */
    public DeclarationNode node;
    /**
     * Supplies the node position, list size and initial or final flags, which set the step label
     * and pick the control values sent to the host.
     */
    public NodeOptions options;
    /**
     * Start and stop times are filled in during recording, and the object travels in the intents
     * for controls 2 and 3.
     */
    public DeclarationNodeResult result;

    /**
     * Layout components
     */
    public TextView upperText, stepsText, faceText;
    public AutoScrollingText policyText;
    public ImageView startButton;
    /**
     * Its maximum of 1000 is set in onViewCreated and matches the 0 to 1000 range of the animation
     * built in startRecording.
     */
    public ProgressBar progressBar;

    /**
     * Empty public constructor
     */
    public DeclarationFragment() {
    }

    /**
     * Creates new instance of this fragment
     * @param id Id of the node
     * @param options {@link NodeOptions}
     * @param node {@link DeclarationNode}
     * @return new instance of DeclarationFragment
     */
    public static DeclarationFragment newInstance(int id, NodeOptions options, DeclarationNode node) {
        DeclarationFragment fragment = new DeclarationFragment();
        Bundle args = new Bundle();
        // These keys must match the ones onCreate reads back; a mismatch leaves the corresponding
        // field null.
        args.putParcelable("ARG_NODE_OPTIONS", options);
        args.putParcelable("ARG_NODE_OBJECT", node);
        args.putInt("ARG_NODE_ID", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing at attach time means every later use of listener can rely on the host type.
        if (context instanceof NodeFragmentInteractionListener) {
            listener = (NodeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNodeFragmentInteractionListener");
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance, because node, options and result are
        // only set here and the view methods read node and options without null checks.
        if (getArguments() != null) {
            this.node = getArguments().getParcelable("ARG_NODE_OBJECT");
            this.options = getArguments().getParcelable("ARG_NODE_OPTIONS");

            //set node id
            this.result = new DeclarationNodeResult();
            this.result.setId(getArguments().getInt("ARG_NODE_ID"));

            //set spoken method and video text
            this.result.setVideoDeclarationSpokenMethod(node.getVideoDeclarationSpokenMethod());
            this.result.setVideoDeclarationText(node.getVideoDeclarationText());
        }
        //register this fragment with the parent activity
        ((VidusWorkflowActivity) getActivity()).setProgressTracker(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.vidus_fragment_declaration_node, container, false);
        CircleView circleView = (CircleView) view.findViewById(R.id.vidusCircleView);
        // The face circle shows only when the node asks for it; GONE also removes it from the
        // layout.
        circleView.setVisibility(node.showFaceOverlay ? View.VISIBLE: View.GONE);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //layout components
        upperText = view.findViewById(R.id.fragment_declaration_upper_text_view);
        policyText = view.findViewById(R.id.fragment_declaration_policy_text_view);
        startButton = view.findViewById(R.id.fragment_declaration_start_btn);
        stepsText = view.findViewById(R.id.fragment_declaration_steps_text);
        faceText = view.findViewById(R.id.face_detection_textview);

        // Positions are zero-based, so the first of five nodes reads "Step 1 of 5". Locale.ENGLISH
        // keeps the digits the same on every device locale.
        stepsText.setText(String.format(Locale.ENGLISH, "Step %d of %d", options.getNodePosition()+1, options.getNodeListSize()));
        // SRC_ATOP tints the existing background grey while keeping the drawable's shape.
        policyText.getBackground().setColorFilter(getResources().getColor(R.color.light_grey), PorterDuff.Mode.SRC_ATOP);
        progressBar = view.findViewById(R.id.fragment_declaration_progressbar);
        progressBar.setMax(1000);

        Typeface typeface = FontUtils.getOpenSansTypeface(getContext());
        upperText.setTypeface(typeface);
        stepsText.setTypeface(typeface);
        policyText.setTypeface(typeface);

        // Recording needs a ready camera; otherwise control 3 goes out at once, and
        // sendNodeControl sends it as 7 together with the result so far.
        if(listener != null && listener.isCameraReady()){
            //start declaration
            if(options.isInitialNode()) {
                // On the initial node a press is ignored unless at least one face is counted; the
                // button and the texts hide only when recording actually starts.
                startButton.setOnClickListener(view1 -> {
                    if(listener.getFaceCount() >= 1) {
                        startRecording();
                        startButton.setVisibility(View.GONE);
                        upperText.setVisibility(View.GONE);
                        stepsText.setVisibility(View.GONE);
                    }
                });
                startButton.setVisibility(View.VISIBLE);
                upperText.setText("Press button to start recording");
            }
            else{
                stepsText.setVisibility(View.GONE);
                startRecording();
            }
        }else{
            sendNodeControl(3);
        }


    }

    public void startRecording(){
        // The start time and the stop time set by the scroll listeners both come from the
        // listener's elapsed-time clock, so they share one reference.
        result.setStartTime(listener.getElapsedTime());
        sendNodeControl(1);
        // Spoken method 2 reads the text aloud, highlights it while scrolling, and drives the bar
        // from a local 0 to 1000 animator that AnimatedScrollListener times to the scroll. Any
        // other value scrolls silently and leaves the bar to ScrollProgressListener.
        if(node.videoDeclarationSpokenMethod == 2) {
            String declarationText = node.videoDeclarationText;
            PropertyValuesHolder pvh = PropertyValuesHolder.ofInt("progress", 0, 1000);
            ObjectAnimator animation = ObjectAnimator.ofPropertyValuesHolder(progressBar, pvh);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            policyText.setText(node.videoDeclarationText);
            policyText.setVisibility(View.VISIBLE);
            policyText.setSpeed(node.videoTextSpeed);
            policyText.setContinuousScrolling(true);
            policyText.setHighlightTextWhenScrolling(true);
            policyText.setOnUpdateListener(new AnimatedScrollListener(this, animation));
            // The spoken text is the same declaration text that scrolls on screen.
            listener.speak(node.language, declarationText, "4306", node.videoDeclarationVoiceType, null);
        }else{
            policyText.setText(node.videoDeclarationText);
            policyText.setVisibility(View.VISIBLE);
            float scrolling_speed = node.videoTextSpeed;
            policyText.setSpeed(scrolling_speed);
            policyText.setContinuousScrolling(true);
            policyText.setHighlightTextWhenScrolling(false);
            policyText.setOnUpdateListener(new ScrollProgressListener(this));
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Both scroll listeners check this field, so a scroll that finishes after detach sends no
        // control 2.
        listener = null;
    }

    @Override
    public void onCameraReady(boolean isCameraReady) {
        //do nothing
    }

    @Override
    public void onFaceCountChanged(int faceCount) {
        // Any positive count hides the warning and zero shows it again, so the label follows every
        // change.
        if(faceCount > 0){
            faceText.setVisibility(View.GONE);
        }else{
            faceText.setText("Face Not Visible");
            faceText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sends the node control, and the node result where available, to the parent activity.
     * 1 is sent when recording starts, 2 when scrolling finishes and 3 when the camera is not ready.
     */
    public void sendNodeControl(int nodeControl){
        //launch intent with node control
        if(nodeControl == 1){
            // Every intent carries node type 4. Control 1 becomes 3 on the initial node and 1
            // otherwise, and no result is attached yet.
            listener.launchWorkflowIntent(IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 4)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", options.isInitialNode() ? 3 : 1));
        }
        else if(nodeControl == 2){
            // Control 2 carries the result with its stop time, and becomes 4 on the final node and
            // 2 otherwise.
            listener.launchWorkflowIntent(IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 4)
                    .putExtra("INTENT_EXTRA_RESULT", result)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", options.isFinalNode() ? 4 : 2));
        }
        else if(nodeControl == 3){
            // Control 3 is always sent as 7, with whatever the result holds at that point.
            listener.launchWorkflowIntent(IntentFactory.createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 4)
                    .putExtra("INTENT_EXTRA_RESULT", result)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", 7));
        }
    }

}
