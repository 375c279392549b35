// Stand-in for com.google.android.youtube.player.YouTubeBaseActivity (YouTube Android Player API
// jar, never published to a registry): the activity base that YouTubePlayerViews live in.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
