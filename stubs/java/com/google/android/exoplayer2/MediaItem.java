// Part of the stand-in for ExoPlayer 2.18 (com.google.android.exoplayer:exoplayer), which the
// registry does not serve at any version tried. Playback hands on to the platform MediaPlayer.
package com.google.android.exoplayer2;

import android.net.Uri;

public final class MediaItem {
    public final Uri uri;

    private MediaItem(Uri uri) {
        this.uri = uri;
    }

    public static MediaItem fromUri(String uri) {
        return new MediaItem(Uri.parse(uri));
    }

    public static MediaItem fromUri(Uri uri) {
        return new MediaItem(uri);
    }
}
