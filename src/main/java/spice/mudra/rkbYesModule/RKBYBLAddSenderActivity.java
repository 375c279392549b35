package spice.mudra.rkbYesModule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import spice.mudra.newdmt.NewAddSenderActivity;

/**
 * Registers a new Yes Bank (RKB) or RBL sender: the same three-step screen as
 * NewAddSenderActivity, starting at RKBYBLAddSenderNewFragment with the sender search reply
 * ("response") and the mobile number its callers pass; "isRBLModule" marks an RBL remitter.
 */
public class RKBYBLAddSenderActivity extends NewAddSenderActivity {

    @Override
    protected Fragment firstStep(Bundle extras) {
        Bundle bundle = new Bundle();
        bundle.putString("response", extras.getString("response", ""));
        bundle.putString("mobileNumber", extras.getString("mobileNumber", ""));
        bundle.putBoolean("isRblModule", extras.getBoolean("isRBLModule", false));
        Fragment fragment = new RKBYBLAddSenderNewFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
}
