package spice.mudra.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubePlayer;

import in.calnoria.R;
import in.calnoria.databinding.ActivityHelpVideoForDmt2Binding;
import spice.mudra.fragment.HelpVideosFragment;
import spice.mudra.utils.Constants;

/**
 * "How to use" videos of a service: the recharge and bill payment screens open it with "service"
 * ("recharge", "bbps"), which HelpVideosFragment reads as serviceName to pick the list. The player
 * that HelpVideo_Adapter plays in, and whether it is full screen, are kept here so back first
 * leaves full screen. Laid out like its DMT twin (HelpVideoForDmt2): the toolbar and the
 * fragment's frame.
 */
public class HelpVideoActivity extends AppCompatActivity {

    public static YouTubePlayer youTubePlayer;
    public static boolean isYouTubePlayerFullScreen;

    public String serviceName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelpVideoForDmt2Binding binding = DataBindingUtil.setContentView(this, R.layout.activity_help_video_for_dmt2);
        String service = getIntent().getStringExtra("service");
        serviceName = service == null ? "" : service;
        try {
            setSupportActionBar(binding.toolbar.toolbar);
            binding.toolbar.titleText.setText(R.string.howw_to_use);
            binding.toolbar.walletClickView.setVisibility(View.GONE);
            binding.toolbar.notification.setVisibility(View.GONE);
            binding.toolbar.backArrow.setVisibility(View.VISIBLE);
            binding.toolbar.walletBalance.setText(getString(R.string.Rs)
                    + PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.INIT_BALANCE, ""));
            binding.toolbar.backArrow.setOnClickListener(v -> onBackPressed());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, new HelpVideosFragment()).commit();
        }
    }

    @Override
    public void onBackPressed() {
        if (youTubePlayer != null && isYouTubePlayerFullScreen) {
            youTubePlayer.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        youTubePlayer = null;
        isYouTubePlayerFullScreen = false;
        super.onDestroy();
    }
}
