/*
 * Shows the settings screen: a title bar with a back arrow, and a SettingsFragment placed in the
 * frame container. The fragment is added only when the container doesn't already hold one, and
 * each resume reports the screen name to the application.
 */
package spice.mudra.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.SettingsFragment;

public class SettingsActivityNew extends BaseActivity {

    ImageView back_arrow;
    TextView title_text;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings_new);

        try {
            back_arrow = findViewById(R.id.back_arrow);

            try {
                title_text = findViewById(R.id.title_text);
                title_text.setText(getResources().getString(R.string.settings));
            } catch (Exception exception) {
                Crashlytics.logException(exception);
            }

            // The arrow runs the same back handling as the system back key.
            back_arrow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });

        } catch (Exception exception) {
            Crashlytics.logException(exception);
        }

        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            // After recreation the fragment manager restores the existing fragment, so this check
            // stops a second SettingsFragment from replacing it.
            if (!(fragment instanceof SettingsFragment)) {
                Bundle args = new Bundle();
                // The fragment receives its title through its arguments.
                args.putString("fragment_title", "Settings");
                Fragment forceUpdateFragment = new SettingsFragment();
                forceUpdateFragment.setArguments(args);
                getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, forceUpdateFragment).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Passes the activity's simple class name as both the screen name and the screen
            // class.
            MudraApplication.setScreenName(this, SettingsActivityNew.class.getSimpleName(), SettingsActivityNew.class.getSimpleName());

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
