package spice.mudra.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;
import spice.mudra.aeps.fragments.AEPSNewHistoryFragment;

/**
 * The AEPS transaction history, opened from the history icon of the AEPS and Aadhaar Pay forms.
 * It hosts AEPSNewHistoryFragment; the Aadhaar number the filter screen (FilterAadaarActivity)
 * hands back under result code 100 is passed on to it, as AadhaarPayBaseActivity does.
 */
public class AEPSActivity extends AppCompatActivity {

    /** The action a hosted eKYC form starts with (CASH_DEPOSIT, CASH_WITHDRAWAL or BALANCE_ENQUIRY); EKYCFragment reads it. */
    public String mantraActionType = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(R.id.container);
        setContentView(container);
        if (savedInstanceState == null) {
            AEPSNewHistoryFragment history = new AEPSNewHistoryFragment();
            getSupportFragmentManager().beginTransaction().replace(R.id.container, history).commit();
            // Shown at once, as a pager shows its page: the history loads the current month.
            history.setUserVisibleHint(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 100) {
            try {
                String result = data.getStringExtra("data");
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                if (fragment instanceof AEPSNewHistoryFragment) {
                    ((AEPSNewHistoryFragment) fragment).setTextForED(result);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
