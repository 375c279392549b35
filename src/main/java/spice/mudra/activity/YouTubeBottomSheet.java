/*
 * Shows an intro-video screen in one of two modes, chosen by the "splitWalletMode" extra. "yes"
 * shows settlement-wallet title and notes from preferences; any other value shows PAN intro labels
 * parsed from one pipe-separated preference, plus a proceed button that opens the URL extra.
 * onCreate prepares preferences and image options and reads the extras, then initViews binds views
 * and picks the mode before initViewController attaches listeners. Tapping the thumbnail logs an
 * analytics event and opens the stored video id externally; if the embedded player initializes, it
 * loads the same id, and its playback events decide whether a backdrop tap may close the screen.
 * Most steps catch exceptions and report them to Crashlytics instead of propagating them.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import spice.mudra.utils.KotlinCommonUtilityKt;

public class YouTubeBottomSheet extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {

    /**
     * Request code given to the recoverable-error dialog and matched in onActivityResult to retry
     * player initialization.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    FrameLayout tubnailFrame;
    ImageView youtube_thumbnail;
    Button btnProceed;
    TextView txtAboutWallets;
    ImageLoader imageLoader;
    TextView txtTitle;

    FrameLayout opesidty;
    ImageView btnYoutube_player, cross;
    CheckBox cbDontShow;
    private SharedPreferences pref;
    String videoid = "";
    View view;
    /**
     * When autoPlay is true, initViewController simulates a thumbnail tap. finishActivity is
     * cleared while the embedded video plays, so backdrop taps do not close the screen
     * mid-playback.
     */
    boolean autoPlay = false, finishActivity = true;
    private DisplayImageOptions optionsvideo;
    YouTubePlayer player;
    /**
     * Mirrors the player's fullscreen state through the listener set in onInitializationSuccess
     * and is read by onBackPressed.
     */
    boolean fullScreen;
    String URL = "";
    /**
     * Stays "" when the extra is absent, which selects PAN mode; only a case-insensitive "yes"
     * selects settlement-wallet mode.
     */
    String isSplitBalance = "";
    /**
     * Holds the value read by setThumbnail; it is used both as the video id in the thumbnail URL
     * and for openYoutube.
     */
    private String mVideoUrl = "";

    public YouTubeBottomSheet() {

    }

    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    /**
     * Must run after initViews has bound every view; otherwise the first listener call throws, and
     * the catch in initViews only logs it.
     */
    private void initViewController() {

        cross.setOnClickListener(view -> {
            finish();
        });

        // The backdrop closes the screen only before playback starts or after a pause or stop.
        view.setOnClickListener(view -> {
            if (finishActivity)
                finish();

        });
        // Stores the checkbox state under "pan_intro_video_show_flag"; apply() writes
        // asynchronously.
        cbDontShow.setOnCheckedChangeListener((CompoundButton buttonView, boolean isChecked) -> {
            if (isChecked) {
                pref.edit().putBoolean("pan_intro_video_show_flag", true).apply();
            } else {
                pref.edit().putBoolean("pan_intro_video_show_flag", false).apply();
            }

        });

        // If no app can handle the URL extra, startActivity throws, the exception is logged, and
        // the screen stays open because finish is skipped.
        btnProceed.setOnClickListener(view -> {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(URL));
                startActivity(intent);
                finish();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        });

        try {
            youtube_thumbnail.setOnClickListener(view -> {
                try {
                    // The analytics event is logged before the video opens, so a failed open still
                    // counts as a click.
                    setGATag();
                    KotlinCommonUtilityKt.openYoutube(this, mVideoUrl);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Goes through the same click handler, so an automatic start also logs the analytics
        // event.
        if (autoPlay) {
            youtube_thumbnail.performClick();
        }
    }

    private void initViews() {
        try {
            tubnailFrame = findViewById(R.id.tubnailFrame);
            btnProceed = findViewById(R.id.btnProceed);
            cross = findViewById(R.id.cross);
            txtTitle = findViewById(R.id.txtTitle);
            cbDontShow = findViewById(R.id.cbDontShow);
            opesidty = findViewById(R.id.opesidty);
            youtube_thumbnail = findViewById(R.id.youtube_thumbnail);
            view = findViewById(R.id.view);
            btnYoutube_player = findViewById(R.id.btnYoutube_player);
            youTubeView = findViewById(R.id.youtube_view);
            txtAboutWallets = findViewById(R.id.tv_about_wallets);

            // The only null check on the mode value; the other reads of isSplitBalance assume it
            // is non-null.
            if (isSplitBalance != null && isSplitBalance.equalsIgnoreCase("yes")) {
                txtAboutWallets.setVisibility(View.VISIBLE);
                cbDontShow.setVisibility(View.GONE);
                btnProceed.setVisibility(View.GONE);
                // Html.fromHtml lets the stored strings carry markup; a missing key gives empty
                // text.
                txtTitle.setText(Html.fromHtml(pref.getString("settleSplitAbtTitleWalelt@1", "")));
                txtAboutWallets.setText(Html.fromHtml(pref.getString("settleSplitABTNOTESWalelt@2","")));
                setThumbnail("settleSplitAbtVideoSWalelt@3");
            } else {
                txtAboutWallets.setVisibility(View.GONE);
                try {
                    String defaultValue = pref.getString("pan_intro_video_text", "");
                    // For example, "Watch|Hide|Go" sets the title, checkbox label and button label
                    // in that order. "Watch|Hide" throws at text[2] after setting the first two,
                    // so the button keeps its layout text.
                    String text[] = defaultValue.split("\\|");
                    txtTitle.setText(text[0]);
                    cbDontShow.setText(text[1]);
                    btnProceed.setText(text[2]);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Sits outside the inner try, so the thumbnail still loads when label parsing
                // fails.
                setThumbnail("pan_intro_video_url");
            }
            initViewController();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Stores the player for onDestroy and onBackPressed. It loads the id from the same preference
     * key that setThumbnail used for the current mode.
     */
    private void onLoadVideo(YouTubePlayer youTubePlayer) {
        try {
            player = youTubePlayer;
            if (isSplitBalance.equalsIgnoreCase("yes")) {
                youTubePlayer.loadVideo(pref.getString("settleSplitAbtVideoSWalelt@3", ""));
            } else {
                youTubePlayer.loadVideo(pref.getString("pan_intro_video_url", ""));
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before initViews so that findViewById can resolve the views.
        setContentView(R.layout.pan_card_intro_video);
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            imageLoader = ImageLoader.getInstance();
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
        try {
            // URL and isSplitBalance keep their "" defaults when an extra is missing.
            if (getIntent().hasExtra("URL")) URL = getIntent().getStringExtra("URL");
            if (getIntent().hasExtra("splitWalletMode")) isSplitBalance = getIntent().getStringExtra("splitWalletMode");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Runs even if the setup above failed; a null pref then makes initViews throw, and the
        // exception is only logged.
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Both branches release the player and clear the field, pausing first when it is still
            // playing.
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

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        try {
            // Recoverable errors show the library's dialog, whose result returns to
            // onActivityResult with RECOVERY_DIALOG_REQUEST.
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
        // When the player restored its own state, the video is not reloaded, but the playback
        // listener below is attached in either case.
        if (!wasRestored) {
            try {
                onLoadVideo(player);
                try {
                    // Uses the field that onLoadVideo assigned, not the parameter.
                    this.player.setOnFullscreenListener(b -> fullScreen = b);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
        try {
            // Drives finishActivity: playing blocks backdrop dismissal, while pausing or stopping
            // allows it again.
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

    private void setGATag() {
        // The event label depends on the mode, so settlement-wallet and PAN clicks are counted
        // separately.
        if (isSplitBalance.equalsIgnoreCase("yes")) {
            try {
                MudraApplication.setGoogleEvent("Settlement wallet Youtube video clicked", "clicked", "Settlement wallet Youtube video clicked");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {

            try {
                MudraApplication.setGoogleEvent("PAN Youtube video clicked", "clicked", "PAN Youtube video clicked");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void setThumbnail(String keyPanVideo) {
        try {
            mVideoUrl = pref.getString(keyPanVideo, "");
            String img_url = "https://img.youtube.com/vi/" + mVideoUrl + "/mqdefault.jpg";
            imageLoader.displayImage(img_url, youtube_thumbnail, optionsvideo);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result for this request retries initialization, whatever the resultCode.
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            try {
                // Passes the key string stored under that preference as the library's developer
                // key; the outcome arrives at onInitializationSuccess or onInitializationFailure.
                youTubeView.initialize(pref.getString("3445df45fvideo_service2ssed45edd34", ""), this);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    @Override
    public void onBackPressed() {
        try {
            // While fullscreen, the first back press only leaves fullscreen; the next one closes
            // the screen.
            if (player != null && fullScreen) {
                player.setFullscreen(false);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            // Still performs the default back action when leaving fullscreen throws.
            super.onBackPressed();
            Crashlytics.logException(e);
        }

    }
}
