package spice.mudra.ybpdmt;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import spice.mudra.newdmt.NewAddSenderActivity;

/**
 * Registers a new Yes Bank sender: the three-step screen of NewAddSenderActivity, starting at
 * YBLAddSenderNewFragment with the sender search reply ("response") and "mobileNumber". The later
 * steps (beneficiary suggestions, beneficiary details) set showBackEnabled: when false, back
 * leaves the registration instead of returning to the step before.
 */
public class YBLAddSenderActivity extends NewAddSenderActivity {

    public boolean showBackEnabled = true;

    @Override
    protected Fragment firstStep(Bundle extras) {
        Bundle bundle = new Bundle();
        bundle.putString("response", extras.getString("response", ""));
        bundle.putString("mobileNumber", extras.getString("mobileNumber", ""));
        Fragment fragment = new YBLAddSenderNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onBackPressed() {
        if (!showBackEnabled) {
            finish();
            return;
        }
        super.onBackPressed();
    }
}
