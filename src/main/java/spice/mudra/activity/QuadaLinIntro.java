/*
 * Shows an intro screen with one or two lines of description, a video thumbnail and two buttons
 * that lead to the dashboard. onCreate reads the login model, the dashboard and navigate flags,
 * the two texts, the video id and the video key from intent extras, and keeps defaults for any it
 * cannot read. The video key is saved to default shared preferences so onActivityResult can pass
 * it to the player view when it retries initialization. Tapping the thumbnail opens the video
 * outside this screen. Once the embedded player initializes, a listener keeps fullScreen current,
 * and onBackPressed reads it.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import spice.mudra.model.LoginResponseModel;
import spice.mudra.utils.KotlinCommonUtilityKt;

public class QuadaLinIntro extends YouTubeBaseActivity implements YouTubePlayer.OnInitializedListener {
    /**
     * Set only by the fullscreen listener registered in onInitializationSuccess, so it stays false
     * until a player exists and reports a change; onBackPressed uses it to leave fullscreen
     * instead of leaving the screen.
     */
    boolean fullScreen;

    /**
     * Looks the player view up by id on every call instead of reading the cached youTubeView
     * field.
     */
    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    /**
     * Request code given to the recovery error dialog; onActivityResult matches on it to retry
     * player initialization.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;

    ImageLoader imageLoader;

    YouTubePlayer player;

    private DisplayImageOptions optionsvideo;

    /**
     * These defaults reach the dashboard intent whenever onCreate cannot read the matching extras,
     * for example when the intent has no extras bundle at all.
     */
    String nAVIGATEflag = "";
    Boolean dashBoardflag = true;


    /**
     * Default to empty; an empty text2 hides the second description view in onCreate.
     */
    String text1 = "";
    String text2 = "";

    FrameLayout opesidty;
    FrameLayout tubnailFrame;

    ImageView cross;
    ImageView next;
    TextView desc, descSecond;
    ImageView btnYoutube_player;
    private YouTubePlayerView youTubeView;
    ImageView youtube_thumbnail;
    LoginResponseModel responceLogin;

    /**
     * Each lookup has its own try, so a failed cast leaves only that field null and the later
     * lookups still run; onCreate null-checks desc, descSecond, next and cross before using them.
     */
    public void initViews() {
        try {
            youtube_thumbnail = (ImageView) findViewById(R.id.youtube_thumbnail);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            btnYoutube_player = (ImageView) findViewById(R.id.btnYoutube_player);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            next = (ImageView) findViewById(R.id.next);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }try {
            cross = (ImageView) findViewById(R.id.cross);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            opesidty = (FrameLayout) findViewById(R.id.opesidty);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            tubnailFrame = (FrameLayout) findViewById(R.id.tubnailFrame);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            desc = (TextView) findViewById(R.id.desc);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            descSecond = (TextView) findViewById(R.id.descSecond);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Forwards the login model, which is null if it was never supplied, and both flags; finish()
     * takes this intro off the back stack so Back from the dashboard does not return here.
     */
    public void moveToDashboard() {
        try {
            Intent in = new Intent(QuadaLinIntro.this, DashboardActivity.class);
            in.putExtra("data_list", responceLogin);
            in.putExtra("DashBoard", dashBoardflag);
            in.putExtra("NAVIGATE", nAVIGATEflag);

            startActivity(in);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {

            try {
                youTubeView.initialize(PreferenceManager.getDefaultSharedPreferences(QuadaLinIntro.this).getString("3445df45fvideo_service2ssed45edd34", ""), this);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onBackPressed() {

        try {

            if (player != null&&fullScreen)
            {
                player.setFullscreen(false);
            }
            else {
                moveToDashboard();
            }
        } catch (Exception e) {
            super.onBackPressed();
            Crashlytics.logException(e);
        }
    }

    /**
     * Used to build the thumbnail URL, to open the video from the thumbnail and to load the
     * embedded player.
     */
    String videoid = "";

    String videokey = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because the findViewById lookups there search
        // the inflated layout.
        setContentView(R.layout.activity_spice_money_intro);

        initViews();

        try{
            Window window = this.getWindow();


            // The status bar color set on the next line takes effect only while the window draws
            // its own system bar backgrounds.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(getResources().getColor(R.color.intro_red));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            imageLoader = ImageLoader.getInstance();
            // The same placeholder is shown while loading, for an empty URI and on failure;
            // results are cached both in memory and on disk.
            optionsvideo = new DisplayImageOptions.Builder().
                    imageScaleType(ImageScaleType.EXACTLY_STRETCHED).
                            showImageOnLoading(R.drawable.placeholder_with_family).
                            showImageForEmptyUri(R.drawable.placeholder_with_family).
                            showImageOnFail(R.drawable.placeholder_with_family)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try
        {
            // If the intent has no extras, getExtras() returns null and the call throws; the catch
            // keeps responceLogin null, and each later block fails the same way and keeps its
            // default.
            if (getIntent().getExtras().getParcelable("data_list")!= null)
            {
                responceLogin = getIntent().getExtras().getParcelable("data_list");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {

            // Bundle.getBoolean returns false for a missing key, so a bundle without "DashBoard"
            // turns the default true into false; true survives only when there is no bundle at
            // all.
            dashBoardflag = getIntent().getExtras().getBoolean("DashBoard");
        }catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            if (getIntent().getExtras().getString("NAVIGATE")!= null)
            {

                nAVIGATEflag = getIntent().getExtras().getString("NAVIGATE");
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            if (getIntent().getExtras().getString("text1")!= null)
            {
                text1 = getIntent().getExtras().getString("text1");
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            if (getIntent().getExtras().getString("text2")!= null)
            {
                text2 = getIntent().getExtras().getString("text2");
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            if (getIntent().getExtras().getString("videoid")!= null)
            {
                videoid = getIntent().getExtras().getString("videoid");
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }try {

            if (getIntent().getExtras().getString("videokey")!= null)
            {
                videokey = getIntent().getExtras().getString("videokey");

                // commit() writes synchronously, so the key is on disk before any recovery retry
                // reads it back.
                PreferenceManager.getDefaultSharedPreferences(this)
                        .edit()
                        .putString("3445df45fvideo_service2ssed45edd34", videokey).commit();
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }try {
            if(desc!=null)
            desc.setText(text1);
        }catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if(descSecond!=null) {
                // The second line is shown only for a non-empty text2: "" or null hides the view
                // with GONE, so it takes no space.
                if(text2!=null&&text2.length()>0) {
                    descSecond.setVisibility(View.VISIBLE);
                    descSecond.setText(text2);
                }else{
                    descSecond.setVisibility(View.GONE);
                }
            }
        }catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            String imageUri = "https://img.youtube.com/vi/"+videoid+"/mqdefault.jpg";
            imageLoader.displayImage(imageUri, youtube_thumbnail, optionsvideo);
        } catch (
                Exception e) {
            Crashlytics.logException(e);
        }


        try {
            // A tap logs an analytics event and then hands the video id to the shared utility,
            // which opens it outside this screen rather than in the embedded player.
            youtube_thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {

                        MudraApplication.setGoogleEvent("Spice Money INTRO video play clicked","Clicked","Spice Money INTRO video play clicked");
                    } catch (Exception e) {
                        // Logging is wrapped again so that an error while reporting cannot stop
                        // the video from opening below.
                        try{
                            Crashlytics.logException(e);
                        }catch(Exception e1){

                        }

                    }
                    try {
                        KotlinCommonUtilityKt.openYoutube(QuadaLinIntro.this,videoid);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (
                Exception e)

        {
            Crashlytics.logException(e);
        }


        try {
            if (next != null) {
                // Next and cross both log an event and then call moveToDashboard; only the event
                // label differs.
                next.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            MudraApplication.setGoogleEvent("Spice Money INTRO next clicked","Clicked","Spice Money INTRO next clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        moveToDashboard();
                    }
                });
            }
        } catch(Exception e)

        {
            Crashlytics.logException(e);
        }

        try {
            if (cross != null) {
                cross.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        try {

                            MudraApplication.setGoogleEvent("Spice Money cancel next clicked","Clicked","Spice Money cancel next clicked");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        moveToDashboard();
                    }
                });
            }
        } catch(Exception e)

        {
            Crashlytics.logException(e);
        }


          }

    @Override
    public void onDestroy() {
        super.onDestroy();


        try {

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
    public void onResume() {
        super.onResume();


    }
    @Override
    public void onStop() {
        super.onStop();
    }
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        try {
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
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        if (!wasRestored)
        {
        try {
            player = youTubePlayer;
            youTubePlayer.loadVideo(videoid);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
            try {
                player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                    @Override
                    public void onFullscreen(boolean _isFullScreen) {
                        fullScreen=_isFullScreen;
                    }
                });
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

}
