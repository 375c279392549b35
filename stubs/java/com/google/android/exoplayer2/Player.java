// Part of the stand-in for ExoPlayer 2.18 (com.google.android.exoplayer:exoplayer), which the
// registry does not serve at any version tried. Playback hands on to the platform MediaPlayer.
package com.google.android.exoplayer2;

/** What a player view and the app drive: the media, prepare, play-when-ready, stop and release. */
public interface Player {
    void addMediaItem(MediaItem mediaItem);

    void prepare();

    void setPlayWhenReady(boolean playWhenReady);

    boolean getPlayWhenReady();

    boolean isPlaying();

    void stop();

    void release();
}
