package com.zennetia.android.sdk.vidus.nodeui;

import android.media.MediaPlayer;

/**
 * Starts playback of the preview video once the media is prepared
 */
public final class MediaPreparedListener implements MediaPlayer.OnPreparedListener{
    public final VideoPreviewFragment fragment;

    public MediaPreparedListener(VideoPreviewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        // Playback starts automatically as soon as the media is ready.
        fragment.videoView.start();
    }
}
