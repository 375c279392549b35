// Stand-in for com.google.android.youtube.player.YouTubePlayerFragment (YouTube Android Player API
// jar, never published to a registry): a plain framework fragment; initialize() hands the app a
// local player.
package com.google.android.youtube.player;

import android.app.Fragment;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerFragment newInstance() {
        return new YouTubePlayerFragment();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        LocalYouTubePlayer.initialize(this, listener);
    }
}
