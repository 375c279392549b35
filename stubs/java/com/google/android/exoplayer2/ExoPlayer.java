// Part of the stand-in for ExoPlayer 2.18 (com.google.android.exoplayer:exoplayer), which the
// registry does not serve at any version tried. Playback hands on to the platform MediaPlayer.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.android.exoplayer2.source.MediaSource;

public interface ExoPlayer extends Player {

    void setMediaSource(MediaSource mediaSource);

    final class Builder {
        private final Context context;
        private MediaSource.Factory mediaSourceFactory;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setMediaSourceFactory(MediaSource.Factory factory) {
            this.mediaSourceFactory = factory;
            return this;
        }

        public ExoPlayer build() {
            return new SimpleExoPlayer(context, mediaSourceFactory);
        }
    }
}
