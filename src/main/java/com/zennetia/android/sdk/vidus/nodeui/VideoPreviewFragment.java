/*
 * Previews a recorded video and lets the user save it or record again. The path comes from the
 * arguments in onCreate. Once the view exists, a file at that path is loaded into the VideoView
 * with playback controls, and MediaPreparedListener starts playback when the media is prepared.
 * Save and re-record both hide the play button, send control 8 with a "SAVE" or "RERECORD" result
 * to the host and then finish the activity. The host must implement
 * NodeFragmentInteractionListener and be a VidusWorkflowActivity, with which the fragment
 * registers itself as progress tracker.
 */
package com.zennetia.android.sdk.vidus.nodeui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zennetia.android.sdk.vidus.R;
import com.zennetia.android.sdk.vidus.ui.VidusWorkflowActivity;

import java.io.File;

public final class VideoPreviewFragment extends Fragment implements NodeFragmentCallback {
    /**
     * Parent activity which hosts this fragment
     */
    public NodeFragmentInteractionListener listener;

    /**
     * Video view to display on the UI
     */
    public VideoView videoView;

    /**
     * Buttons
     */
    public Button rerecordButton;
    public ImageButton playButton;
    public Button saveButton;

    /**
     * Video path
     */
    public String videoPath = "";

    /**
     * Empty Constructor. Used by fragment manager
     */
    public VideoPreviewFragment() {
        //empty constructor. Used by fragment manager
    }

    /**
     * Static method to create a new instance of this fragment
     * @param path Path of the video to preview
     * @return A new instance of this fragment
     */
    public static VideoPreviewFragment newInstance(String path) {
        VideoPreviewFragment fragment = new VideoPreviewFragment();
        Bundle args = new Bundle();
        args.putString("videoPath", path);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof NodeFragmentInteractionListener) {
            listener = (NodeFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnNodeFragmentInteractionListener");
        }
    }

    /**
     * Camera and face events don't affect the preview, so both callbacks do nothing.
     */
    @Override
    public void onCameraReady(boolean isCameraReady) {

    }

    @Override
    public void onFaceCountChanged(int faceCount) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.videoPath = getArguments().getString("videoPath");
        }
        //register this fragment with the parent activity
        ((VidusWorkflowActivity) getActivity()).setProgressTracker(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.vidus_fragment_preview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        videoView = view.findViewById(R.id.main_activity_video_view);
        rerecordButton = view.findViewById(R.id.rerecord);
        saveButton = view.findViewById(R.id.save);
        playButton = view.findViewById(R.id.play_button);

        // A missing file or a load error leaves the VideoView empty, but the buttons below are
        // still wired.
        if(this.videoPath != null) {
            try {
                File videoFile = new File(videoPath);
                if (videoFile.exists()) {
                    // Anchoring to the video view places the playback controls over it.
                    MediaController mediaController = new MediaController(getActivity());
                    mediaController.setAnchorView(videoView);

                    Uri uri = Uri.parse(videoPath);

                    videoView.setMediaController(mediaController);
                    videoView.setVideoURI(uri);
                    videoView.requestFocus();
                    videoView.seekTo(100);
                    // setZOrderOnTop puts the video surface above the window, so it can cover
                    // other views drawn in the same area.
                    videoView.setZOrderOnTop(true);

                    videoView.setOnPreparedListener(new MediaPreparedListener(this));
                }
            } catch (Exception ignored) {

            }
        }

        saveButton.setOnClickListener(view1 -> {
            playButton.setVisibility(View.GONE);
            // Save and re-record differ only in the result string passed to finishWithResult.
            finishWithResult(this, "SAVE");
        });
        rerecordButton.setOnClickListener(view12 -> {
            playButton.setVisibility(View.GONE);
            finishWithResult(this, "RERECORD");
        });

        playButton.setOnClickListener(view13 -> {
            playButton.setVisibility(View.GONE);
            // Color 0 is fully transparent, which clears any background drawn over the video
            // before it plays.
            videoView.setBackgroundColor(0);
            videoView.start();
        });

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // finishWithResult uses listener without a check, so the buttons must only act while the
        // fragment is attached.
        listener = null;
    }

    /**
     * End activity with results
     */
    public static void finishWithResult(VideoPreviewFragment fragment, String result) {
        // The host receives control 8 with the result string before the activity is finished; the
        // null check covers a fragment that has already lost its activity.
        fragment.listener.launchWorkflowIntent(new Intent().putExtra("result", result).putExtra("INTENT_EXTRA_NODE_CONTROL", 8));
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
