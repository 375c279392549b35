// Part of the stand-in for the YouTube Android Player API (never published to a registry): the
// player a Provider hands to the app. Nothing is streamed; it keeps what a player reports (the
// loaded video, playing or paused, the play position, fullscreen) and calls the app's listeners
// as the real player would.
package com.google.android.youtube.player;

import android.os.SystemClock;

final class LocalYouTubePlayer implements YouTubePlayer {
    private String videoId;
    private boolean playing;
    private boolean released;
    private int positionMillis;
    private long playingSince;
    private PlayerStyle style = PlayerStyle.DEFAULT;
    private OnFullscreenListener fullscreenListener;
    private PlaybackEventListener playbackListener;
    private PlayerStateChangeListener stateListener;

    @Override
    public void cueVideo(String id) {
        load(id, 0, false);
    }

    @Override
    public void loadVideo(String id) {
        load(id, 0, true);
    }

    @Override
    public void loadVideo(String id, int timeMillis) {
        load(id, timeMillis, true);
    }

    private void load(String id, int timeMillis, boolean play) {
        if (released) {
            throw new IllegalStateException("This YouTubePlayer has been released");
        }
        stopPlaying();
        videoId = id;
        positionMillis = timeMillis;
        if (stateListener != null) {
            stateListener.onLoading();
            stateListener.onLoaded(id);
        }
        if (play) {
            playing = true;
            playingSince = SystemClock.elapsedRealtime();
            // As the real player, it reports the start once the call has returned (the app sets
            // its listeners after asking for the video).
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                if (playing && id.equals(videoId)) {
                    // Playback runs from the start position once the video has loaded.
                    playingSince = SystemClock.elapsedRealtime();
                    if (stateListener != null) {
                        stateListener.onVideoStarted();
                    }
                    if (playbackListener != null) {
                        playbackListener.onPlaying();
                    }
                }
            });
        }
    }

    private void stopPlaying() {
        if (playing) {
            positionMillis = getCurrentTimeMillis();
            playing = false;
        }
    }

    @Override
    public void pause() {
        if (playing) {
            stopPlaying();
            if (playbackListener != null) {
                playbackListener.onPaused();
            }
        }
    }

    @Override
    public void release() {
        stopPlaying();
        released = true;
        if (playbackListener != null && videoId != null) {
            playbackListener.onStopped();
        }
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    @Override
    public int getCurrentTimeMillis() {
        if (!playing) {
            return positionMillis;
        }
        return positionMillis + (int) (SystemClock.elapsedRealtime() - playingSince);
    }

    @Override
    public void setFullscreen(boolean fullscreen) {
        if (fullscreenListener != null) {
            fullscreenListener.onFullscreen(fullscreen);
        }
    }

    @Override
    public void setManageAudioFocus(boolean manage) {
    }

    @Override
    public void setPlayerStyle(PlayerStyle playerStyle) {
        style = playerStyle;
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener) {
        fullscreenListener = listener;
    }

    @Override
    public void setPlaybackEventListener(PlaybackEventListener listener) {
        playbackListener = listener;
    }

    @Override
    public void setPlayerStateChangeListener(PlayerStateChangeListener listener) {
        stateListener = listener;
    }

    static void initialize(YouTubePlayer.Provider provider, YouTubePlayer.OnInitializedListener listener) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(
                () -> listener.onInitializationSuccess(provider, new LocalYouTubePlayer(), false));
    }
}
