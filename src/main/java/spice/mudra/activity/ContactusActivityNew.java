/*
 * Hosts ContactUsFragment in frame_container and, when the preference "vipStripeEnable" equals
 * "Y", shows the VIP nudge for the contact-us touch point. It also handles a YouTubePlayer held in
 * the public fields player and fullScreen, neither of which this class sets: back first leaves
 * full screen, and destroy pauses and releases the player.
 */
package spice.mudra.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.youtube.player.YouTubePlayer;

import in.calnoria.R;

import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints;
import spice.mudra.fragment.ContactUsFragment;
import spice.mudra.vip.view.VipNudgeClass;

public class ContactusActivityNew extends BaseActivity
{
    ImageView back_arrow;
    TextView title_text;
    public Boolean fullScreen = false;
    public YouTubePlayer player;
    private SharedPreferences pref;
    View vipNudgeIncluded;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contactus_new);
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            back_arrow = findViewById(R.id.back_arrow);
            vipNudgeIncluded = findViewById(R.id.vipNudgeIncluded);
            try {
                title_text = findViewById(R.id.title_text);
                title_text.setText(getResources().getString(R.string.contact_us));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onBackPressed();
                }
            });
            // The comparison ignores case, and a missing preference gives an empty string, so no
            // nudge is shown.
            if (pref.getString("vipStripeEnable", "").equalsIgnoreCase("Y")) {
                new VipNudgeClass(this, vipNudgeIncluded, SurveyTouchPoints.CONTACT_US);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // After recreation the fragment manager restores the fragment already in
            // frame_container, so this check avoids replacing it with a second copy.
            Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (!(currentFragment instanceof ContactUsFragment)) {
                Bundle bundle = new Bundle();
                // These arguments are read by ContactUsFragment.
                bundle.putString("fragment_title", "Contactus");
                bundle.putString("DASHBORAD_TYPE", "WORKING");
                Fragment fragment = new ContactUsFragment();
                fragment.setArguments(bundle);
                getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.frame_container, fragment)
                        .commit();

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The player is paused if playing, then released and set to null so onBackPressed
            // cannot use a released player.
            if (player != null) {
                if (player.isPlaying()) {
                    player.pause();
                }
                player.release();
                player = null;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    @Override
    public void onBackPressed() {
        try {
            // With fullScreen true and a player present, back only leaves full screen; fullScreen
            // is not reset here, so it depends on code outside this method.
            if (fullScreen && player != null) {
                player.setFullscreen(false);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
