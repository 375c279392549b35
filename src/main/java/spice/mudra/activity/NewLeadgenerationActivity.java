package spice.mudra.activity;

import android.animation.ObjectAnimator;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.crashlytics.android.Crashlytics;

import java.util.HashMap;

import in.calnoria.R;
import spice.mudra.fragment.LeadUploadDocDetailFragment;
import spice.mudra.fragment.LeadUploadIdentityFragment;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * Lead generation in three steps shown in R.id.frame_container: the lead's details
 * (LeadUploadDocDetailFragment), the services wanted (Lead_SelectserviceFragment, opened by the
 * first step) and the identity documents (LeadUploadIdentityFragment, opened by next()). The steps
 * keep what they collect in mainhashMap ("name", "mob", "email", "pin", "state", "city",
 * "serviceid"); the last step sends it.
 */
public class NewLeadgenerationActivity extends RuntimePermissionsActivity {

    public static int CAMERA_PERMISSION = 30, WRITE_STORAGE = 31;

    public HashMap<String, String> mainhashMap = new HashMap<>();

    private ProgressBar percentage_progress;
    private ImageView tick1, tick2, tick3;
    private TextView text1, text2, text3;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_add_sender_activity);

        percentage_progress = findViewById(R.id.percentage_progress);
        tick1 = findViewById(R.id.tick1);
        tick2 = findViewById(R.id.tick2);
        tick3 = findViewById(R.id.tick3);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);

        if (savedInstanceState != null) {
            HashMap<String, String> saved = (HashMap<String, String>) savedInstanceState.getSerializable("mainhashMap");
            if (saved != null) {
                mainhashMap.putAll(saved);
            }
            return;
        }

        try {
            Bundle bundle = new Bundle();
            bundle.putString("mobileNumber", getIntent().getStringExtra("mobileNumber"));
            Fragment fragment = new LeadUploadDocDetailFragment();
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mainhashMap", mainhashMap);
    }

    /**
     * Opens the identity step with the lead's mobile number and name from mainhashMap.
     */
    public void next() {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("senderMobile", mainhashMap.get("mob"));
            bundle.putString("senderName", mainhashMap.get("name"));
            Fragment fragment = new LeadUploadIdentityFragment();
            fragment.setArguments(bundle);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.frame_container, fragment);
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills the header progress bar from fromVal to toVal and marks the steps up to flag as done.
     */
    public void animateProgress(final int flag, int fromVal, int toVal) {
        try {
            ObjectAnimator progressAnimator = ObjectAnimator.ofInt(percentage_progress, "progress", fromVal, toVal);
            progressAnimator.setDuration(500);
            progressAnimator.start();
            tick1.setImageResource(flag >= 1 ? R.drawable.progress : R.drawable.no_progress);
            tick2.setImageResource(flag >= 2 ? R.drawable.progress : R.drawable.no_progress);
            tick3.setImageResource(flag >= 3 ? R.drawable.progress : R.drawable.no_progress);
            text1.setAlpha(flag > 1 ? 0.57f : 1f);
            text2.setAlpha(flag > 2 ? 0.57f : 1f);
            text2.setVisibility(View.VISIBLE);
            text3.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void emailCustomercare() {
        Intent mailIntent = new Intent(Intent.ACTION_SEND);
        mailIntent.setType("message/rfc822");
        mailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"customercare@support.example"});
        mailIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        mailIntent.putExtra(Intent.EXTRA_TEXT, "");
        try {
            startActivity(Intent.createChooser(mailIntent, getResources().getString(R.string.please_choose_app)));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, getResources().getString(R.string.please_choose_app), Toast.LENGTH_SHORT).show();
        }
    }

    public void callCustomercare() {
        try {
            // ACTION_DIAL only fills the dialer; the user places the call.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + PreferenceManager.getDefaultSharedPreferences(this).getString("custom_smo1", Constants.CUSTOMER_CARE_NUMBER)));
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * CAMERA_PERMISSION and WRITE_STORAGE come from the identity step; once granted, that step's
     * camera or file picker is opened.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
        try {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (fragment instanceof LeadUploadIdentityFragment) {
                LeadUploadIdentityFragment identityFragment = (LeadUploadIdentityFragment) fragment;
                if (requestCode == CAMERA_PERMISSION) {
                    identityFragment.openCameraIntent(LeadUploadIdentityFragment.getCameraRequestHigher(identityFragment));
                } else if (requestCode == WRITE_STORAGE) {
                    identityFragment.sendFileIntent(LeadUploadIdentityFragment.getSelfPickRequest(identityFragment));
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
