/*
 * Presents the introductory video KYC screen: guidance text, an optional tutorial video link, an
 * optional document-upload link, and a looping illustration, with a button that moves on to
 * VideoKYCInstructionsActivity. onCreate reads shared preferences and the music stream volume,
 * binds views in initViews, then wires animation listeners and a chain of CountDownTimers in which
 * each timer starts the next. The last three timers cycle until onDestroy cancels them. onResume
 * parses the pipe-delimited "video_verify" preference into the string flags declared at the end of
 * the class, and those flags decide which views show and whether back navigation is allowed. The
 * YouTube player, once initialised, is kept in a field so onBackPressed can leave full screen and
 * onStop can release it.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.preference.PreferenceManager;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import java.util.regex.Pattern;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;

public class DoVideoKycActivity extends YouTubeBaseActivity implements
        View.OnClickListener, YouTubePlayer.OnInitializedListener {

    /**
     * Timers form one chain. countDownTimer (500 ms) starts countDownTimerlip (1000 ms), which
     * starts countDownTimernew (200 ms), which starts countDownTimer2. countDownTimer2, 3 and 4
     * (200 ms each) then start each other in a ring, so the face frames change every 200 ms until
     * onDestroy cancels them.
     */
    CountDownTimer countDownTimernew, countDownTimer4, countDownTimer2, countDownTimer3, countDownTimer, countDownTimerlip;

    Button doKyclayout;
    /**
     * Follows the player's full-screen state through the listener set in onInitializationSuccess;
     * onBackPressed reads it to leave full screen instead of closing.
     */
    boolean fullScreen;
    ImageView man;
    Animation animFadeOut, animFadeIn;

    ImageView mouth;
    FrameLayout youtube_thumbnail;

    private Animation animcloud;

    ImageView flash, imageView, rec, imgCross, imgVideoKyc;

    TextView txtClickHere, txtCCVideoKyc, txtExampleVideo, txtClickNext, txtVolumeLevel, txtGuidance;

    /**
     * Music stream volume, read once in onCreate before initViews; at 2 or lower, initViews hides
     * txtVolumeLevel and shows a toast asking the user to listen to the video.
     */
    int music_volume_level;

    private SharedPreferences pref;

    /**
     * Value of the "for" extra. "lic" and "indiaFirst" (any case) switch where onResume takes the
     * guidance text from, and let back close the screen whatever skipFlag holds.
     */
    private String forValue = "";

    /**
     * Request code passed to the YouTube error dialog; onActivityResult does nothing with it.
     */
    private static final int RECOVERY_DIALOG_REQUEST = 1;
    private YouTubePlayerView youTubeView;
    /**
     * Set only in onInitializationSuccess and cleared in onStop, so null means there is no live
     * player; both readers check for null first.
     */
    YouTubePlayer youTubePlayer;

    LinearLayout llYoutube;
    String videoKYCData = "";

    /**
     * True whenever the launching intent carries an "IS_CICO" extra, whatever its value. It forces
     * skipFlag to "Y" in onResume and is forwarded to VideoKYCInstructionsActivity.
     */
    boolean is_cico = false;

    /**
     * Returns the layout's player view as the provider the YouTube API expects.
     */
    private YouTubePlayer.Provider getYouTubePlayerProvider() {
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    /**
     * Binds views and listeners and loads the animations. It reads pref, so onCreate must assign
     * pref first, and music_volume_level, so the volume must be read before this call. If binding
     * throws, the outer catch returns before the animations load, leaving animcloud, animFadeIn
     * and animFadeOut null. onCreate's listener setup then throws silently, and the face animation
     * never runs.
     */
    private void initViews() {

        try {
            if (getIntent().hasExtra("for")) {
                forValue = getIntent().getStringExtra("for");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            imgCross = (ImageView) findViewById(R.id.imgCross);
            youtube_thumbnail = findViewById(R.id.youtube_thumbnail);
            imgVideoKyc = (ImageView) findViewById(R.id.imgVideoKyc);
            txtGuidance = (TextView) findViewById(R.id.txtGuidance);
            txtExampleVideo = (TextView) findViewById(R.id.txtExampleVideo);
            txtClickHere = (TextView) findViewById(R.id.txtClickHere);
            txtClickNext = (TextView) findViewById(R.id.txtClickNext);
            txtVolumeLevel = (TextView) findViewById(R.id.txtVolumeLevel);
            txtCCVideoKyc = (TextView) findViewById(R.id.txtCCVideoKyc);
            doKyclayout = (Button) findViewById(R.id.doKyclayout);
            llYoutube = (LinearLayout) findViewById(R.id.llYoutube);
            youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);

            imgCross.setOnClickListener(this);
            txtClickHere.setOnClickListener(this);
            doKyclayout.setOnClickListener(this);
            txtClickNext.setOnClickListener(this);

            if (music_volume_level <= 2) {
                txtVolumeLevel.setVisibility(View.GONE);
                Toast.makeText(DoVideoKycActivity.this, getResources().getString(R.string.listen_video), Toast.LENGTH_LONG).show();
            }
            try {
                // The language defaults to HINDI_PREF when unset, so a user with no stored choice
                // sees the Hindi artwork; any other stored value gets the default artwork.
                final String language = PreferenceManager.getDefaultSharedPreferences(DoVideoKycActivity.this)
                        .getString(Constants.LANG_PREF, Constants.HINDI_PREF);
                if (language.equalsIgnoreCase(Constants.HINDI_PREF)) {
                    imgVideoKyc.setImageResource(R.drawable.vkyc_art1_hin);
                } else {
                    imgVideoKyc.setImageResource(R.drawable.vkyc_art1);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                imageView = (ImageView) findViewById(R.id.arm);
                flash = (ImageView) findViewById(R.id.flash);
                flash.setVisibility(View.GONE);
                rec = (ImageView) findViewById(R.id.rec);
                mouth = (ImageView) findViewById(R.id.mouth);
                rec.setVisibility(View.GONE);
                man = (ImageView) findViewById(R.id.man);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The caption shows only when cc_video_flag is "Y" in any case; its message is
                // rendered as HTML.
                if (pref.getString("cc_video_flag", "").equalsIgnoreCase("Y")) {
                    txtCCVideoKyc.setVisibility(View.VISIBLE);
                    txtCCVideoKyc.setText(Html.fromHtml(pref.getString("cc_video_message", "")));
                } else {
                    txtCCVideoKyc.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
            return;
        }

        try {
            animFadeIn = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_in);
            animFadeOut = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.fade_out_video);
            animcloud = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.circuler);
            // The rotation is attached to the arm image with a 1000 ms start offset and keeps its
            // end state. When it ends, the listener set in onCreate starts the timer chain.
            imageView.setAnimation(animcloud);
            animcloud.setStartOffset(1000);
            animcloud.setFillAfter(true);
        } catch (Exception e) {

        }
    }

    /**
     * Back first leaves full-screen video when the player is full screen. Otherwise it writes
     * "init" to key_intent and closes, but only for the lic and indiaFirst flows or when skipFlag
     * is "Y". In any other case the press is ignored and the user stays here. That includes the
     * time before onResume has parsed a skipFlag, since it starts as "".
     */
    @Override
    public void onBackPressed() {
        try {
            if (youTubePlayer != null && fullScreen) {
                youTubePlayer.setFullscreen(false);
            } else {
                if (forValue != null && (forValue.equalsIgnoreCase("lic") || forValue.equalsIgnoreCase("indiaFirst"))) {
                    super.onBackPressed();
                    // commit writes synchronously, so key_intent is stored before the activity
                    // finishes.
                    pref.edit().putString("key_intent", "init").commit();
                    finish();
                } else {
                    if (skipFlag.equalsIgnoreCase("Y")) {
                        super.onBackPressed();
                        try {
                            pref.edit().putString("key_intent", "init").commit();
                            finish();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Handles the start button and the close icon; views that match neither branch take no action
     * here.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v == doKyclayout) {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Do Video KYC", "clicked", "Do Video KYC");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    Intent videoIntent = new Intent(DoVideoKycActivity.this, VideoKYCInstructionsActivity.class);
                    // Hands IS_CICO and the parsed skipFlag to the instructions screen, then
                    // finishes, so back from there does not return here.
                    videoIntent.putExtra("IS_CICO", is_cico);
                    videoIntent.putExtra("skipFlag", skipFlag);
                    startActivity(videoIntent);
                    finish();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else if (v == imgCross) {
                // The close icon goes through the same back rules; onResume shows it only when
                // skipFlag is "Y".
                onBackPressed();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Order matters here. pref and the volume must be set before initViews reads them, and the
     * animations must exist before their listeners are attached below. The timers are built after
     * the cloud listener. That works because the listener reads the countDownTimer field only when
     * the animation ends, at least 1000 ms later.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_kyc_start);

        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            music_volume_level = ((AudioManager) getSystemService(AUDIO_SERVICE)).getStreamVolume(AudioManager.STREAM_MUSIC);
            try {
                if (getIntent().hasExtra("IS_CICO")) {
                    is_cico = true;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // When the arm rotation ends, the 500 ms timer starts the chain described at the timer
        // fields.
        try {
            animcloud.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        countDownTimer.start();
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
        } catch (Exception e) {

        }

        // animFadeIn and animFadeOut hand over to each other when they end, so the rec indicator
        // keeps alternating once countDownTimerlip attaches the first fade-in.
        try {
            animFadeIn.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        rec.setAnimation(animFadeOut);
                    } catch (Exception e) {

                    }

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
        } catch (Exception e) {

        }

        try {
            animFadeOut.setAnimationListener(new Animation.AnimationListener() {

                @Override
                public void onAnimationEnd(Animation animation) {
                    try {
                        rec.setAnimation(animFadeIn);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }

                @Override
                public void onAnimationStart(Animation animation) {

                }
            });
        } catch (Exception e) {

        }

        try {
            // Step 1: after 500 ms it shows the flash and starts the 1000 ms timer.
            countDownTimer = new CountDownTimer(500, 500) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        flash.setVisibility(View.VISIBLE);
                        countDownTimerlip.start();
                    } catch (Exception e) {

                    }
                }
            };
        } catch (Exception e) {

        }

        try {
            // Step 2: shows the rec indicator, starts its fade cycle, then starts the 200 ms pause
            // before the face loop.
            countDownTimerlip = new CountDownTimer(1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    try {
                        rec.setVisibility(View.VISIBLE);
                        rec.setAnimation(animFadeIn);
                        countDownTimernew.start();
                    } catch (Exception e) {

                    }
                }
            };
        } catch (Exception e) {

        }

        try {
            // Step 3: a single 200 ms delay that enters the face loop; nothing restarts it, so it
            // runs once.
            countDownTimernew = new CountDownTimer(200, 200) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        countDownTimer2.start();
                    } catch (Exception e) {

                    }


                }
            };
        } catch (Exception e) {

        }

        try {
            // Loop frame A pairs the smile2 mouth with man2, then starts countDownTimer3.
            countDownTimer2 = new CountDownTimer(200, 200) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        mouth.setImageDrawable(getResources().getDrawable(
                                R.drawable.smile2));
                        man.setImageDrawable(getResources().getDrawable(R.drawable.man2));
                        countDownTimer3.start();
                    } catch (Exception e) {

                    }
                }
            };
        } catch (Exception e) {

        }

        try {
            // Loop frame B pairs smile4 with man, then starts countDownTimer4.
            countDownTimer3 = new CountDownTimer(200, 200) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        mouth.setImageDrawable(getResources().getDrawable(
                                R.drawable.smile4));
                        man.setImageDrawable(getResources().getDrawable(R.drawable.man));
                        countDownTimer4.start();
                    } catch (Exception e) {

                    }
                }
            };
        } catch (Exception e) {

        }

        try {
            // Loop frame C pairs smile3 with man2, then restarts countDownTimer2 to close the
            // ring. One full cycle takes 3 × 200 = 600 ms and never ends on its own.
            countDownTimer4 = new CountDownTimer(200, 200) {

                @Override
                public void onTick(long millisUntilFinished) {

                }

                @Override
                public void onFinish() {
                    try {
                        mouth.setImageDrawable(getResources().getDrawable(
                                R.drawable.smile3));
                        man.setImageDrawable(getResources().getDrawable(R.drawable.man2));
                        countDownTimer2.start();
                    } catch (Exception e) {

                    }
                }
            };
        } catch (Exception e) {

        }
    }

    /**
     * Results are ignored, including the one from the YouTube recovery dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    /**
     * Cancels every timer, so the ring of countDownTimer2 to 4 stops calling back into a destroyed
     * activity. Each cancel has its own try, so one failure does not skip the rest.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        try {
            if (countDownTimer2 != null)
                countDownTimer2.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (countDownTimer3 != null)
                countDownTimer3.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (countDownTimer4 != null)
                countDownTimer4.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (countDownTimer != null)
                countDownTimer.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (countDownTimerlip != null)
                countDownTimerlip.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (countDownTimernew != null)
                countDownTimernew.cancel();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Errors the user can recover from show the YouTube API's own dialog; all others show a toast.
     */
    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            // The format string has no placeholder, so the toast always shows the fixed text and
            // errorReason does not appear in it.
            String errorMessage = String.format(
                    "Can not play video for the moment",
                    errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * On a fresh (not restored) initialisation, the player is kept, its full-screen changes are
     * tracked in fullScreen, and videoURL is cued, which loads it without starting playback.
     * videoURL is set in onResume, so it stays empty until video_verify has been parsed.
     */
    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, final YouTubePlayer player, boolean wasRestored) {
        if (!wasRestored) {
            youTubePlayer = player;
            player.setOnFullscreenListener(new YouTubePlayer.OnFullscreenListener() {
                @Override
                public void onFullscreen(boolean isFullScreen) {
                    fullScreen = isFullScreen;
                }
            });
            player.cueVideo(videoURL);
        }
    }

    /**
     * Re-reads video_verify on every resume. The value is split on a literal "|", since
     * Pattern.quote stops the bar from being read as regex alternation. It needs at least 12
     * parts, because index 11 is read. String.split also drops trailing empty parts, so a value
     * whose last fields are empty yields a shorter array. An empty value skips everything and
     * leaves all flags as they were.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            videoKYCData = pref.getString("video_verify", "");
            if (!videoKYCData.equalsIgnoreCase("")) {
                String[] splitValues = videoKYCData.split(Pattern.quote("|"));
                // Fields are assigned in this order: 8, 9, 5, 6, 4, 1, 11. For example, with only
                // 11 parts (indexes 0-10), every assignment up to skipFlag succeeds and then index
                // 11 throws. The outer catch logs it, and the close icon, guidance, YouTube and
                // document views are left untouched.
                documentFlag = splitValues[8].trim();

                documentSet = splitValues[9].trim();
                instructionFlag = splitValues[5].trim();
                instructionSet = splitValues[6].trim();
                videoURL = splitValues[4].trim();
                // CICO flows always allow skipping, whatever index 1 holds.
                if (is_cico) {
                    skipFlag = "Y";
                } else {
                    skipFlag = splitValues[1].trim();
                }
                youTubeFlag = splitValues[11].trim();
                if (skipFlag.equalsIgnoreCase("Y")) {
                    imgCross.setVisibility(View.VISIBLE);
                } else {
                    imgCross.setVisibility(View.GONE);
                }

                try {
                    // lic and indiaFirst take their guidance from their own preference keys. Other
                    // flows use instructionSet only when instructionFlag is "Y"; otherwise the
                    // layout's text stays.
                    if (forValue != null && forValue.equalsIgnoreCase("lic")) {
                        final String licInstructionMSG = PreferenceManager.getDefaultSharedPreferences(DoVideoKycActivity.this).getString("lic_video_message", "");
                        txtGuidance.setText(Html.fromHtml(licInstructionMSG));
                    } else if (forValue != null && forValue.equalsIgnoreCase("indiaFirst")) {
                        final String licInstructionMSG = PreferenceManager.getDefaultSharedPreferences(DoVideoKycActivity.this).getString("india_first_video_message", "");
                        txtGuidance.setText(Html.fromHtml(licInstructionMSG));
                    } else {
                        if (instructionFlag.equalsIgnoreCase("Y")) {
                            txtGuidance.setText(Html.fromHtml(instructionSet));
                        }
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                if (youTubeFlag.equalsIgnoreCase("Y")) {
                    llYoutube.setVisibility(View.VISIBLE);
                    try {
                        // The click reads videoURL at tap time, so it opens the URL parsed on the
                        // latest resume.
                        youtube_thumbnail.setOnClickListener(view -> KotlinCommonUtilityKt.openYoutube(youtube_thumbnail.getContext(), videoURL));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                // txtClickHere gets the HTML from documentSet. txtClickNext gets the local
                // click_here_now string, made clickable from end to end.
                if (documentFlag.equalsIgnoreCase("Y")) {
                    txtClickHere.setVisibility(View.VISIBLE);
                    txtClickNext.setVisibility(View.VISIBLE);
                    txtClickHere.setText(Html.fromHtml(documentSet));
                    String clickHereTXT = getResources().getString(R.string.click_here_now);
                    SpannableString spannableString = new SpannableString(clickHereTXT);
                    // The span logs an analytics event and opens VideoKycAlternateActivity without
                    // finishing this screen, so back from there returns here.
                    ClickableSpan clickableSpan = new ClickableSpan() {
                        @Override
                        public void onClick(View view) {
                            try {
                                MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Doc upload Video KYC option", "clicked", "Doc upload Video KYC option");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            try {
                                Intent i = new Intent(DoVideoKycActivity.this, VideoKycAlternateActivity.class);
                                startActivity(i);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setUnderlineText(true);
                            ds.setColor(getResources().getColor(R.color.blue_background));
                        }
                    };
                    spannableString.setSpan(clickableSpan, 0, clickHereTXT.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    txtClickNext.setText(spannableString);
                    // LinkMovementMethod lets the TextView pass taps to the ClickableSpan; without
                    // it the span draws but does not respond.
                    txtClickNext.setMovementMethod(LinkMovementMethod.getInstance());
                    txtClickNext.setHighlightColor(getResources().getColor(R.color.blue_background));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    /**
     * Releases the player whenever the activity stops, pausing it first if it is playing. It then
     * nulls the field, so onBackPressed no longer treats the video as full screen. A new player
     * comes only from a fresh onInitializationSuccess.
     */
    @Override
    public void onStop() {
        super.onStop();
        try {
            if (youTubePlayer != null) {
                if (youTubePlayer.isPlaying()) {
                    youTubePlayer.pause();
                    youTubePlayer.release();
                    youTubePlayer = null;
                } else {
                    youTubePlayer.release();
                    youTubePlayer = null;
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Filled from video_verify in onResume: skipFlag (index 1), videoURL (4), the instruction flag
     * and text (5, 6), the document flag and text (8, 9), and the YouTube flag (11). The "Y"
     * checks ignore case, and the empty defaults match none of them until parsing succeeds.
     */
    String documentFlag = "", documentSet = "", instructionFlag = "", instructionSet = "", videoURL = "", skipFlag = "", youTubeFlag = "";
}
