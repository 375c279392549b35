/*
 * Shows a dialog-style screen for one YouTube video, named by the "youtubeVideoId" intent extra,
 * with optional call and chat contact options. onCreate reads the extras, loads the video's
 * thumbnail and wires the click handlers; a tap on the thumbnail, or the autoPlay extra, opens the
 * video through KotlinCommonUtilityKt.openYoutube. The class is also the player's initialization
 * listener: on success it keeps the player and tracks full-screen and playing state in fields that
 * onBackPressed and the background tap handler read. onDestroy releases the player, and a
 * recoverable initialization error goes through a dialog whose result reopens the video.
 */
package spice.mudra.wallethistorynew.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.KotlinCommonUtilityKt;

public class TransparentYoutubeActivity extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code for the player's recovery dialog, matched again in onActivityResult.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    ImageLoader imageLoader;
    TextView mailUs;
    TextView tvCall;
    TextView tvNeedCall;
    /**
     * The contact extras default to empty text, so without them the dialer opens with no number.
     */
    String mobileNo = "";
    String whatsapp = "";
    LinearLayout llCallMail;
    ImageView cross;
    View view;
    FrameLayout opesidty;
    ImageView youtube_thumbnail;
    ImageView btnYoutube_player;
    FrameLayout tubnailFrame;
    YouTubePlayer player;
    private YouTubePlayerView youTubeView;
    String videoid = "";
    /**
     * Set from the "autoPlay" extra; when true, onCreate triggers a thumbnail click as soon as the
     * listeners are in place.
     */
    boolean autoPlay = false;
    private DisplayImageOptions optionsvideo;
    boolean fullScreen;
    /**
     * Decides whether a tap on the background view closes the screen; the playback listener sets
     * it false while the video plays and true when it pauses or stops.
     */
    boolean finishActivity = true;
    /**
     * Stays true unless the "contactInfo" extra is false, which hides the call prompt and the
     * contact row.
     */
    boolean contactInfo = true;


    @Override
    public void onBackPressed() {
        try {
            // In full screen, back first leaves full screen; only the next press closes the
            // activity. If the player throws, the activity closes anyway.
            if (player != null && fullScreen) {
                player.setFullscreen(false);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            super.onBackPressed();
            Crashlytics.logException(e);
        }
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // Applied before the layout is set, so the screen's content cannot be captured.
            KotlinCommonUtilityKt.secureScreenFromScreenshot(this);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        setContentView(R.layout.youtube_video_dialog);

        try {
            imageLoader = ImageLoader.getInstance();
            // The family placeholder appears while loading, for an empty address and on failure;
            // images are cached in memory and on disk.
            optionsvideo = new DisplayImageOptions.Builder()
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .showImageOnLoading(R.drawable.placeholder_with_family)
                    .showImageForEmptyUri(R.drawable.placeholder_with_family)
                    .showImageOnFail(R.drawable.placeholder_with_family)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // Read without a default: a missing extra leaves videoid null, which later becomes the
        // text "null" in the thumbnail address.
        videoid = getIntent().getStringExtra("youtubeVideoId");
        if (getIntent().hasExtra("mobileNo")) {
            mobileNo = getIntent().getStringExtra("mobileNo");
        }
        if (getIntent().hasExtra("whatsapp")) {
            whatsapp = getIntent().getStringExtra("whatsapp");
        }
        if (getIntent().hasExtra("autoPlay")) {
            autoPlay = getIntent().getBooleanExtra("autoPlay", false);
        }
        tubnailFrame = findViewById(R.id.tubnailFrame);
        tvNeedCall = findViewById(R.id.tvNeedCall);
        llCallMail = findViewById(R.id.llCallMail);
        try{
            if (getIntent().hasExtra("contactInfo")) {
                contactInfo = getIntent().getBooleanExtra("contactInfo",true);
                if(!contactInfo){
                    tvNeedCall.setVisibility(View.GONE);
                    llCallMail.setVisibility(View.GONE);
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        cross = findViewById(R.id.cross);
        opesidty = findViewById(R.id.opesidty);
        youtube_thumbnail = findViewById(R.id.youtube_thumbnail);
        view = findViewById(R.id.view);
        btnYoutube_player = findViewById(R.id.btnYoutube_player);
        youTubeView = findViewById(R.id.youtube_view);
        tvCall = findViewById(R.id.tvCall);
        mailUs = findViewById(R.id.mailUs);


        try {
            // The thumbnail comes from YouTube's public image host as the medium-quality still for
            // this video id.
            String imageUrl = "https://img.youtube.com/vi/" + videoid + "/mqdefault.jpg";
            imageLoader.displayImage(imageUrl, youtube_thumbnail, optionsvideo);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (finishActivity) {
                    finish();
                }
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MudraApplication.setGoogleEvent("Youtube Call clicked", "clicked", "Youtube Call clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mobileNo)));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });
        mailUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    MudraApplication.setGoogleEvent("Youtube whatsapp clicked", "clicked", "Youtube whatsapp clicked");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // Despite the view's name, this opens a chat with the number from the whatsapp
                    // extra, with empty message text.
                    CommonUtility.openWhatsApp(TransparentYoutubeActivity.this, "", whatsapp);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

        try {
            youtube_thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        MudraApplication.setGoogleEvent("Youtube video trans clicked", "clicked", "Youtube video trans clicked");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        KotlinCommonUtilityKt.openYoutube(TransparentYoutubeActivity.this, videoid);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Must come after the thumbnail listener is set; clicking earlier would do nothing.
        if (autoPlay) {
            youtube_thumbnail.performClick();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Pauses first if playing, then releases and clears the field, so a later back press
            // cannot reach a released player.
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                    player.release();
                    player = null;
                } else {
                    player.release();
                    player = null;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        try {
            // Recoverable errors show the library's own dialog, whose outcome returns to
            // onActivityResult under RECOVERY_DIALOG_REQUEST; any other failure shows a plain
            // "Error" toast.
            if (errorReason.isUserRecoverableError()) {
                errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
            } else {
                String errorMessage = "Error";
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        // Only a fresh player is stored, given the video and given the full-screen listener that
        // onBackPressed depends on.
        if (!wasRestored) {
            try {
                this.player = player;


                player.loadVideo(videoid);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                this.player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean _isFullScreen) {

                        fullScreen = _isFullScreen;
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        try {
            // Registered on every initialization, restored or not, so finishActivity follows the
            // current playback state.
            player.setPlaybackEventListener(new YouTubePlayer.PlaybackEventListener() {
                @Override
                public void onPlaying() {

                    finishActivity = false;
                }

                @Override
                public void onPaused() {

                    finishActivity = true;
                }

                @Override
                public void onStopped() {
                    finishActivity = true;
                }

                @Override
                public void onBuffering(boolean b) {
                }

                @Override
                public void onSeekTo(int i) {
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result from the recovery dialog, whatever its result code, opens the video through
        // openYoutube.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            try {
                KotlinCommonUtilityKt.openYoutube(this, videoid);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
