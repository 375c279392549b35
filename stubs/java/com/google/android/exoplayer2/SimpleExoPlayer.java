// Part of the stand-in for ExoPlayer 2.18 (com.google.android.exoplayer:exoplayer), which the
// registry does not serve at any version tried. Playback hands on to the platform MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.google.android.exoplayer2.source.MediaSource;

import java.util.ArrayList;
import java.util.List;

/** A player over android.media.MediaPlayer: plays the first media item or the media source set. */
public class SimpleExoPlayer implements ExoPlayer {
    private static final String TAG = "ExoPlayer";
    private final Context context;
    private final MediaSource.Factory mediaSourceFactory;
    private final List<MediaItem> items = new ArrayList<>();
    private MediaSource mediaSource;
    private MediaPlayer mediaPlayer;
    private boolean playWhenReady;
    private boolean prepared;

    SimpleExoPlayer(Context context, MediaSource.Factory mediaSourceFactory) {
        this.context = context.getApplicationContext();
        this.mediaSourceFactory = mediaSourceFactory;
    }

    @Override
    public void addMediaItem(MediaItem mediaItem) {
        items.add(mediaItem);
    }

    @Override
    public void setMediaSource(MediaSource source) {
        mediaSource = source;
        items.clear();
    }

    private Uri currentUri() {
        if (mediaSource != null) {
            return mediaSource.getMediaItem().uri;
        }
        if (!items.isEmpty()) {
            MediaItem item = items.get(0);
            return mediaSourceFactory != null ? mediaSourceFactory.createMediaSource(item).getMediaItem().uri : item.uri;
        }
        return null;
    }

    @Override
    public void prepare() {
        Uri uri = currentUri();
        if (uri == null) {
            return;
        }
        releasePlayer();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            prepared = true;
            if (playWhenReady) {
                mp.start();
            }
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            Log.w(TAG, "playback error " + what + "/" + extra + " for " + uri);
            return true;
        });
        try {
            mediaPlayer.setDataSource(context, uri);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            // A source that cannot be opened is a playback error, reported and not thrown.
            Log.w(TAG, "cannot open " + uri, e);
            releasePlayer();
        }
    }

    @Override
    public void setPlayWhenReady(boolean ready) {
        playWhenReady = ready;
        if (mediaPlayer != null && prepared) {
            if (ready && !mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else if (!ready && mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
            }
        }
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return mediaPlayer != null && prepared && mediaPlayer.isPlaying();
    }

    @Override
    public void stop() {
        releasePlayer();
    }

    @Override
    public void release() {
        releasePlayer();
        items.clear();
        mediaSource = null;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context, null);
        }
    }
}
