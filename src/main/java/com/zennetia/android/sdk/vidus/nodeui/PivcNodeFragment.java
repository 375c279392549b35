/*
 * Runs one spoken question-and-answer node of a workflow inside a host activity that must
 * implement NodeFragmentInteractionListener. newInstance packs the node, its options and config
 * into arguments, and onCreate copies the node's texts into a PIVCNodeResult. onViewCreated binds
 * the views, then either waits for a start tap, shows the challenge at once, or reports control 3
 * when the camera is not ready. showChallenge renders the question, disables the answers and
 * speaks it. onSpeechFinished re-enables the answers, and a yes/no tap records the answer and
 * posts the follow-up UI runnables.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.zennetia.android.sdk.vidus.R;
import com.zennetia.android.sdk.vidus.pipeline.input.NodeOptions;
import com.zennetia.android.sdk.vidus.pipeline.node.PIVCNode;
import com.zennetia.android.sdk.vidus.pipeline.output.PIVCNodeResult;
import com.zennetia.android.sdk.vidus.settings.VidusConfig;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;
import com.zennetia.android.sdk.vidus.ui.view.Typewriter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A {@link Fragment} that displays a PIVC challenge node, reads it out and records the answer.
 */
public final class PivcNodeFragment extends Fragment implements NodeFragmentCallback {

    private static final int LISTENING = 0;
    private static final int ANIMATOR_STARTED = 1;
    /**
     * onFaceCountChanged acts only when this equals LISTENING (0), so the initial -3 matches
     * neither constant and face changes trigger no speech until some caller sets state to 0.
     */
    public int state = -3;
    /**
     * Stays false until onSpeechFinished sets it, and onCameraReady leaves the buttons untouched
     * while false, so a camera event cannot enable the answers before the question has been read
     * out.
     */
    public boolean buttonsReady = false;




    /**
     * Filled in onCreate from the arguments; nodeResult collects start, speech-end and stop times
     * plus the chosen answer, and is attached to the intents for control codes 2 and 3.
     */
    public PIVCNode node;
    public NodeOptions nodeOptions;
    public PIVCNodeResult nodeResult;
    /**
     * Set in onAttach and cleared in onDetach; showChallenge, onViewCreated and the click handlers
     * call it without a null check, so they need the fragment to be attached.
     */
    public NodeFragmentInteractionListener listener;
    /**
     * The view fields are null until onViewCreated binds them, which is why onCameraReady checks
     * the buttons before touching them.
     */
    public Button noButton;
    public Button yesButton;
    public FrameLayout progressFrame;
    public TextView declarationUpperText;
    public TextView declarationCenterText;
    public ImageView startButton;
    public TextView challengeCodeUpperText;
    public TextView stepsText;
    public RelativeLayout bottomView;

    public boolean completed = false;

    /**
     * onFaceCountChanged
     * Called when the number of detected faces changes.
     *
     * @param numberOfFaces number of faces changed.
     */
    @Override
    public final void onFaceCountChanged(int numberOfFaces) {
        // Moving to ANIMATOR_STARTED before speaking means a second face-count change does not
        // repeat the read-out; the text spoken is the currently shown question, lower-cased.
        switch (state) {
            case LISTENING:
                state = ANIMATOR_STARTED;
                String strICC = challengeCodeUpperText.getText().toString().toLowerCase();
                speak(prepareSpeechText(strICC));
                break;
            default:
                // no-op
        }

        // This runs on every call, whatever the state.
        if (declarationUpperText != null) {
            declarationUpperText.setVisibility(View.GONE);
        }

        // Together these two checks leave the center text visible only while TTS is ready and also
        // speaking.
        if (listener != null) {
            if (declarationCenterText != null && !listener.isTtsReady()) {
                declarationCenterText.setVisibility(View.GONE);

            }

            if (declarationCenterText != null && !listener.isSpeaking()) {
                declarationCenterText.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Looks for a six-digit code in the text; the text itself is returned unchanged.
     */
    public final String prepareSpeechText(String strICC) {
        // Whatever the regexes find, the input is returned as is, e.g. "code 123456" and "no code"
        // both come back identical.
        if (Pattern.compile("[0-9]").matcher(strICC).find()) {
            Matcher m = Pattern.compile("\\d{6}").matcher(strICC);
            if (m.find()) {
                m.group();
            }
        }
        return strICC;
    }


    /**
     * Each code launches a workflow intent with node type 11; codes other than 1, 2 and 3 are
     * ignored, and nothing happens without a listener.
     */
    public final void sendControl(int nodeControlCode) {
        if (nodeControlCode == 1) {
            if (null == listener) {
                return;
            }

            // Code 1 sends node control 3 for the initial node and 1 otherwise, with no result
            // attached.
            listener.launchWorkflowIntent(
                    IntentFactory
                            .createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 11)
                            .putExtra("INTENT_EXTRA_NODE_CONTROL",
                                    nodeOptions.isInitialNode() ? 3 : 1
                            )
            );

        } else if (nodeControlCode == 2) {
            if (null == listener) {
                return;
            }

            // Code 2 attaches the result and sends 4 on the final node, 6 otherwise.
            listener.launchWorkflowIntent(
                    IntentFactory
                            .createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 11)
                            .putExtra("INTENT_EXTRA_RESULT", nodeResult)
                            .putExtra("INTENT_EXTRA_NODE_CONTROL",
                                    nodeOptions.isFinalNode() ? 4 : 6
                            )
            );

        } else if (nodeControlCode == 3) {
            if (null == listener) {
                return;
            }

            // Code 3 always sends 7 together with the current result.
            listener.launchWorkflowIntent(IntentFactory.
                    createIntentWithExtra("INTENT_EXTRA_NODE_TYPE", 11)
                    .putExtra("INTENT_EXTRA_RESULT", nodeResult)
                    .putExtra("INTENT_EXTRA_NODE_CONTROL", 7)
            );
        }
    }

    @Override
    public final void onCameraReady(boolean isReady) {
        // Both branches return early unless both buttons exist and buttonsReady is set, then
        // switch enabled and clickable on both buttons together.
        if (isReady) {
            if (null == yesButton) {
                return;
            }
            if (null == noButton || !buttonsReady) {
                return;
            }
            yesButton.setEnabled(true);
            yesButton.setClickable(true);
            noButton.setEnabled(true);
            noButton.setClickable(true);
        } else {
            if (null == yesButton) {
                return;
            }
            if (null == noButton || !buttonsReady) {
                return;
            }
            yesButton.setEnabled(false);
            yesButton.setClickable(false);
            noButton.setEnabled(false);
            noButton.setClickable(false);
        }
    }

    /**
     * Creates a new instance for the given node.
     */
    public static PivcNodeFragment newInstance(
            int nodeID,
            NodeOptions nodeOptions,
            PIVCNode node,
            VidusConfig config) {
        // These argument keys must match the ones onCreate reads back.
        PivcNodeFragment fragment = new PivcNodeFragment();
        Bundle args = new Bundle();
        args.putParcelable("ARG_NODE_OPTIONS", nodeOptions);
        args.putParcelable("ARG_NODE_OBJECT", node);
        args.putInt("ARG_NODE_ID", nodeID);
        args.putParcelable("VIDUSCONFIG", config);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * The call is dropped when detached; the SpeechProgressListener wraps this fragment so speech
     * progress can reach it.
     */
    public final void speak(CharSequence message) {
        if (null != listener) {
            listener.speak(node.videoChallengeUtteranceId, message, "4301", 2,
                    new SpeechProgressListener(this));
        }
    }

    /**
     * Records speech end from the host clock when attached, then enables both answer buttons; it
     * reads yesButton and noButton directly, so views must already be bound.
     */
    public static void onSpeechFinished(final PivcNodeFragment fragment) {
        if (fragment.listener != null) {
            fragment.nodeResult.setSpeechEndTime(fragment.listener.getElapsedTime());
        }
        fragment.buttonsReady = true;
        View yesView = fragment.yesButton;
        View noView = fragment.noButton;
        yesView.setEnabled(true);
        yesView.setClickable(true);
        noView.setEnabled(true);
        noView.setClickable(true);


        // Auto-advance needs both texts non-null and empty, since then no answer can be chosen: ""
        // and "" sends control 2 at once, while null and "" waits for a tap.
        if ((fragment.nodeResult.getPositiveButtonText() != null &&
                fragment.nodeResult.getPositiveButtonText().isEmpty())
                && (fragment.nodeResult.getNegativeButtonText() != null &&
                fragment.nodeResult.getNegativeButtonText().isEmpty())) {
            fragment.sendControl(2);
        }
    }


    /**
     * Queues the step runnable before the hide runnable on the UI thread, checking the activity
     * before each post because it may go away in between.
     */
    public static void postUiUpdates(final PivcNodeFragment fragment) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new InvokeFragmentStepRunnable(fragment));
        }
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new HideFragmentViewRunnable(fragment));
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface fails at attach time with its own toString plus the
        // message, rather than later on a null listener.
        if (context instanceof NodeFragmentInteractionListener) {
            listener = (NodeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(
                    context
                            .toString()
                            .concat(" must implement OnNodeFragmentInteractionListener")
            );
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are expected as built by newInstance; the result copies question, button texts
        // and display text from the node, and speech end time starts at 0 until onSpeechFinished
        // sets it.
        if (null != getArguments()) {
            node = getArguments().getParcelable("ARG_NODE_OBJECT");
            nodeOptions = getArguments().getParcelable("ARG_NODE_OPTIONS");
            VidusConfig vConfig = getArguments().getParcelable("VIDUSCONFIG");
            nodeResult = new PIVCNodeResult();
            nodeResult.setId(getArguments().getInt("ARG_NODE_ID"));
            nodeResult.setVideoChallengeQuestion(node.getVideoChallengeQuestion());
            nodeResult.setSpeechEndTime(0);
            nodeResult.setPositiveButtonText(node.getPositiveButtonText());
            nodeResult.setNegativeButtonText(node.getNegativeButtonText());
            nodeResult.setDisplayText(node.getDisplayText());
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        }
        ((VidusWorkflowActivity) getActivity()).setProgressTracker(this);
    }

    @Nullable
    @Override
    public final View onCreateView(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.vidus_fragment_pivcnode, container, false);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Cleared so later callbacks skip the calls that are guarded by a null check.
        listener = null;
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Stopping while attached is reported to the host as a timeout.
        if (listener != null) listener.onTimeout();
    }

    /**
     * Starts the challenge: sets the start time, notifies the workflow,
     * shows the question and answer options and reads the challenge out.
     */
    public final void showChallenge() {
        // Start time is taken from the host's elapsed clock before control 1 is sent.
        nodeResult.setStartTime(listener.getElapsedTime());
        sendControl(1);
        challengeCodeUpperText.setVisibility(View.VISIBLE);
        // API 24 and later use the flagged fromHtml with compact mode, older versions use the
        // single-argument form; a button keeps its text from onViewCreated when its HTML option is
        // null or empty.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            challengeCodeUpperText.setText(Html.fromHtml(node.questionHtml, Html.FROM_HTML_MODE_COMPACT));
            if (node.positiveOptionHtml != null && !node.positiveOptionHtml.isEmpty()) {
                yesButton.setText(Html.fromHtml(node.positiveOptionHtml, Html.FROM_HTML_MODE_COMPACT));
            }
            if (node.negativeOptionHtml != null && !node.negativeOptionHtml.isEmpty()) {
                noButton.setText(Html.fromHtml(node.negativeOptionHtml, Html.FROM_HTML_MODE_COMPACT));
            }
        } else {
            challengeCodeUpperText.setText(Html.fromHtml(node.questionHtml));
            if (node.positiveOptionHtml != null && !node.positiveOptionHtml.isEmpty()) {
                yesButton.setText(Html.fromHtml(node.positiveOptionHtml));
            }
            if (node.negativeOptionHtml != null && !node.negativeOptionHtml.isEmpty()) {
                noButton.setText(Html.fromHtml(node.negativeOptionHtml));
            }
        }

        View yesButtonView = yesButton;
        View noButtonView = noButton;
        // Answers stay disabled until onSpeechFinished re-enables them after the question has been
        // spoken.
        yesButtonView.setEnabled(false);
        yesButtonView.setClickable(false);
        noButtonView.setEnabled(false);
        noButtonView.setClickable(false);
        // The spoken text is lower-cased before HTML parsing, and the plain string from the parsed
        // result is what gets spoken.
        String strICC = Html.fromHtml(node.spokenText.toLowerCase()).toString();
        speak(prepareSpeechText(strICC));

    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ConstraintLayout layout = view.findViewById(R.id.mainLayout);
        challengeCodeUpperText = view.findViewById(R.id.fragment_challenge_code_upper_text_view);
        Typewriter challengeCode = view.findViewById(R.id.fragment_challenge_code_secret_code);
        startButton = view.findViewById(R.id.fragment_challenge_code_start_btn);
        stepsText = view.findViewById(R.id.fragment_challenge_code_steps_text);
        bottomView = view.findViewById(R.id.bottom_view);
        declarationUpperText = view.findViewById(R.id.fragment_declaration_upper_text_view);
        declarationCenterText = view.findViewById(R.id.fragment_declaration_center_text_view);
        TextView faceDetectionTxtView = view.findViewById(R.id.face_detection_textview);
        progressFrame = view.findViewById(R.id.progress_frame_layout);
        yesButton = view.findViewById(R.id.yes_button);
        noButton = view.findViewById(R.id.no_button);
        TextView progressCode = view.findViewById(R.id.progress_text_code);
        ProgressBar pb = view.findViewById(R.id.pb);
        // The bar's progress range becomes 0 to 1000.
        pb.setMax(1000);
        challengeCodeUpperText.setTypeface(null);
        stepsText.setTypeface(null);
        listener.isCameraReady();
        // A button is shown only when its text from the result is non-empty; INVISIBLE, unlike
        // GONE, keeps its layout space.
        if (nodeResult != null && nodeResult.getPositiveButtonText() != null && !nodeResult.getPositiveButtonText().isEmpty()) {
            yesButton.setText(nodeResult.getPositiveButtonText());
            yesButton.setVisibility(View.VISIBLE);
        } else {
            yesButton.setVisibility(View.INVISIBLE);
        }
        if (nodeResult != null && nodeResult.getNegativeButtonText() != null && !nodeResult.getNegativeButtonText().isEmpty()) {
            noButton.setText(nodeResult.getNegativeButtonText());
            noButton.setVisibility(View.VISIBLE);
        } else {
            noButton.setVisibility(View.INVISIBLE);
        }


        // With the camera ready, the initial node waits for the start tap and later nodes show the
        // challenge right away; otherwise control 3 ends the node with the current result.
        if (listener != null && listener.isCameraReady()) {

            if (nodeOptions.isInitialNode()) {
                declarationUpperText.setText("Face Not Visible");
                declarationUpperText.setVisibility(View.GONE);
                declarationCenterText.setVisibility(View.GONE);
                // The tap hides the start button, runs showChallenge and swaps the steps text for
                // the bottom view.
                startButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startButton.setVisibility(View.GONE);
                        showChallenge();
                        stepsText.setVisibility(View.GONE);
                        bottomView.setVisibility(View.VISIBLE);

                    }
                });
                startButton.setVisibility(View.VISIBLE);

            } else {
                stepsText.setVisibility(View.GONE);
                showChallenge();
                bottomView.setVisibility(View.VISIBLE);

            }
        } else {
            sendControl(3);
        }


        yesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks the button as pressed, notifies the host that the node finished when TTS
                // is not ready, speaks and records the chosen text, then disables both buttons.
                yesButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_click_background));
                yesButton.setTextColor(getResources().getColor(R.color.space_grey));
                if (!listener.isTtsReady()) {
                    listener.onNodeFinished();
                }
                speak(yesButton.getText().toString());
                noButton.setClickable(false);
                nodeResult.setVideoChallengeAnswer(yesButton.getText().toString());
                View yesButtonView = yesButton;
                View noButtonView = noButton;
                yesButtonView.setEnabled(false);
                yesButtonView.setClickable(false);
                noButtonView.setEnabled(false);
                noButtonView.setClickable(false);
                listener.getTextToSpeech().isSpeaking();
                // Polls until the engine reports it has stopped speaking, so the UI runnables are
                // posted only after the answer has been read out.
                while (listener.getTextToSpeech().isSpeaking()) {
                    // wait until the answer has been read out completely
                }
                postUiUpdates(PivcNodeFragment.this);
                // Here stop time is recorded only when elapsed time is non-zero; the no handler
                // records it unconditionally.
                if (listener != null && listener.getElapsedTime() != 0) {
                    nodeResult.setStopTime(listener.getElapsedTime());
                }
            }
        });
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noButton.setBackground(getResources().getDrawable(R.drawable.rounded_button_click_background));
                noButton.setTextColor(getResources().getColor(R.color.space_grey));
                if (!listener.isTtsReady()) {
                    listener.onNodeFinished();
                }
                speak(noButton.getText().toString());
                yesButton.setClickable(false);
                nodeResult.setVideoChallengeAnswer(noButton.getText().toString());
                View yesButtonView = yesButton;
                View noButtonView = noButton;
                yesButtonView.setEnabled(false);
                yesButtonView.setClickable(false);
                noButtonView.setEnabled(false);
                noButtonView.setClickable(false);
                listener.getTextToSpeech().isSpeaking();
                while (listener.getTextToSpeech().isSpeaking()) {
                    // wait until the answer has been read out completely
                }
                postUiUpdates(PivcNodeFragment.this);
                nodeResult.setStopTime(listener.getElapsedTime());
            }
        });

        // Hides the start button whenever TTS is already ready, even after the initial-node branch
        // made it visible.
        if (listener.isTtsReady()) {
            startButton.setVisibility(View.GONE);
        }
    }

}
