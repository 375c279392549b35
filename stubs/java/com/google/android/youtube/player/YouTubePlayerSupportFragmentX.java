// Stand-in for com.google.android.youtube.player.YouTubePlayerSupportFragmentX, the AndroidX
// re-packaging of the YouTube Android Player API jar (never published to a registry): a plain
// AndroidX fragment; initialize() hands the app a local player.
package com.google.android.youtube.player;

import androidx.fragment.app.Fragment;

public class YouTubePlayerSupportFragmentX extends Fragment implements YouTubePlayer.Provider {

    public static YouTubePlayerSupportFragmentX newInstance() {
        return new YouTubePlayerSupportFragmentX();
    }

    @Override
    public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener) {
        LocalYouTubePlayer.initialize(this, listener);
    }
}
