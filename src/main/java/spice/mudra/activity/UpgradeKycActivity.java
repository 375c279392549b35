package spice.mudra.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.newdmt.NewAddSenderActivity;
import spice.mudra.utils.AlertManagerKt;

/**
 * Upgrades the KYC of a registered wallet sender: the sender's KYC options (eKYC or documents)
 * open straight away, with the reason the KYC is due ("kycStatusMsg") shown first. The sender
 * comes as "senderId", "senderMobile", "senderName" and "senderRbiMandate".
 */
public class UpgradeKycActivity extends NewAddSenderActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            addToolbarTitle(getString(R.string.upgrade_kyc));
            String message = getIntent().getStringExtra("kycStatusMsg");
            if (!TextUtils.isEmpty(message)) {
                AlertManagerKt.showAlertDialog(this, "", message);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    protected boolean startsAtKyc(Bundle extras) {
        return true;
    }

    @Override
    protected Bundle kycArguments(Bundle extras) {
        Bundle bundle = new Bundle();
        bundle.putString("senderID", extras.getString("senderId", ""));
        bundle.putString("senderMobile", extras.getString("senderMobile", ""));
        bundle.putString("senderName", extras.getString("senderName", ""));
        bundle.putString("rbiMandate", extras.getString("senderRbiMandate", ""));
        return bundle;
    }
}
