package spice.mudra.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;

import com.crashlytics.android.Crashlytics;

import spice.mudra.fragment.GetStaredGoldFragment;

/**
 * Registration for digital gold: hosts GetStaredGoldFragment, which verifies the customer's
 * mobile number and finishes this screen when it is done. mobileNumberLogin pre-fills that number
 * with the one last used for gold ("mobile_number_gold").
 */
public class DigiGoldNewRegistration extends BaseActivity {

    public static String mobileNumberLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        try {
            mobileNumberLogin = PreferenceManager.getDefaultSharedPreferences(this).getString("mobile_number_gold", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(container.getId(), GetStaredGoldFragment.newInstance("", ""))
                    .commit();
        }
    }
}
