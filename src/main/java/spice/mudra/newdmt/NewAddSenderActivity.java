package spice.mudra.newdmt;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.crashlytics.android.Crashlytics;

import in.calnoria.R;

import spice.mudra.dmtnewflow.EKYCOptionMenuDMT;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;

/**
 * Adds a sender to the older money transfer flow, one step at a time in frame_container under a
 * three-step progress header (text1-3, tick1-3): the sender's details and OTP
 * (AddSenderNewFragment, with "seed", "hashCount", "mobileNumber", "responseDesc", "flag" and
 * "mode"), then the sender's KYC. A sender already registered whose KYC is due comes with
 * "directSender"/"openSender" true and starts at the KYC options (EKYCOptionMenuDMT) instead.
 */
public class NewAddSenderActivity extends RuntimePermissionsActivity implements View.OnClickListener {

    /** Request codes of the permissions the KYC steps ask for. */
    public static int CAMERA_PERMISSION = 30, WRITE_STORAGE = 31;

    public ImageView backArrowImage;
    public TextView text1, text2, text3;
    public ImageView tick1, tick2, tick3;

    private SharedPreferences pref;
    private TextView toolbarTitleText, skipTv;
    private ProgressBar percentageProgress;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_add_sender_activity);
        try {
            initToolbar();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        percentageProgress = findViewById(R.id.percentage_progress);
        tick1 = findViewById(R.id.tick1);
        tick2 = findViewById(R.id.tick2);
        tick3 = findViewById(R.id.tick3);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        if (savedInstanceState == null) {
            showFirstStep();
        }
    }

    private void showFirstStep() {
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, firstStep(extras)).commit();
    }

    /**
     * The first step shown: the KYC options for a registered sender, else the new-sender form.
     */
    protected Fragment firstStep(Bundle extras) {
        Fragment fragment;
        Bundle bundle;
        if (startsAtKyc(extras)) {
            bundle = kycArguments(extras);
            fragment = new EKYCOptionMenuDMT();
        } else {
            bundle = new Bundle();
            bundle.putString("seed", extras.getString("seed", ""));
            bundle.putString("hashCount", extras.getString("hashCount", ""));
            bundle.putString("mobileNumber", extras.getString("mobileNumber", ""));
            bundle.putString("responseDesc", extras.getString("responseDesc", ""));
            bundle.putInt("flagUrl", extras.getInt("flag", 0));
            bundle.putString("mode", extras.getString("mode", ""));
            fragment = new AddSenderNewFragment();
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * True when the sender is registered already and only the KYC is to be done.
     */
    protected boolean startsAtKyc(Bundle extras) {
        return extras.getBoolean("openSender", false) || extras.getBoolean("directSender", false);
    }

    /**
     * The sender as the KYC options read it.
     */
    protected Bundle kycArguments(Bundle extras) {
        Bundle bundle = new Bundle();
        for (String key : new String[]{"senderID", "senderMobile", "rbiMandate", "userId", "merchantId", "accessToken",
                "consent", "storeCode", "senderName", "mode", "uniqueId"}) {
            bundle.putString(key, extras.getString(key, ""));
        }
        return bundle;
    }

    private void initToolbar() {
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        View view = toolbar.getRootView();
        toolbarTitleText = view.findViewById(R.id.title_text);
        toolbarTitleText.setText(getString(R.string.add_new_sender_));
        skipTv = view.findViewById(R.id.skip);
        skipTv.setOnClickListener(this);
        LinearLayout walletView = view.findViewById(R.id.wallet_click_view);
        walletView.setVisibility(View.GONE);
        TextView walletBalance = view.findViewById(R.id.wallet_balance);
        walletBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
        walletBalance.setVisibility(View.GONE);
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        backArrowImage.setVisibility(View.VISIBLE);
        view.findViewById(R.id.notification).setVisibility(View.GONE);
    }

    public void addToolbarTitle(String text) {
        toolbarTitleText.setText(text);
    }

    public void skipVisibility(int visibility) {
        skipTv.setVisibility(visibility);
    }

    /**
     * Fills the header's progress bar from fromVal to toVal, then marks the steps done: step 1
     * the details, step 2 the KYC, step 3 the last tick.
     */
    public void animateProgress(final int flag, int fromVal, int toVal) {
        try {
            ObjectAnimator progressAnimator = ObjectAnimator.ofInt(percentageProgress, "progress", fromVal, toVal);
            progressAnimator.setDuration(500);
            progressAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (flag == 1) {
                        tick1.setVisibility(View.VISIBLE);
                        tick2.setVisibility(View.GONE);
                        tick3.setVisibility(View.VISIBLE);
                        tick1.setImageResource(R.drawable.progress);
                        tick2.setImageResource(R.drawable.no_progress);
                        tick3.setImageResource(R.drawable.no_progress);
                        text1.setTextColor(getResources().getColor(R.color.white));
                        text1.setAlpha(0.57f);
                        text2.setVisibility(View.GONE);
                        text3.setTextColor(getResources().getColor(R.color.white));
                        text3.setText(getString(R.string.kyc_text) + "    ");
                    } else if (flag == 2) {
                        tick1.setImageResource(R.drawable.progress);
                        tick2.setImageResource(R.drawable.progress);
                        tick3.setImageResource(R.drawable.no_progress);
                        text2.setVisibility(View.GONE);
                    } else if (flag >= 3) {
                        tick1.setImageResource(R.drawable.progress);
                        tick3.setImageResource(R.drawable.progress);
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            progressAnimator.start();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == backArrowImage) {
            onBackPressed();
        } else if (view == skipTv) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        try {
            FragmentManager fm = getSupportFragmentManager();
            if (fm.getBackStackEntryCount() > 0) {
                fm.popBackStack();
            } else {
                finish();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The steps ask for their permissions themselves; nothing is requested through this screen.
     */
    @Override
    public void onPermissionsGranted(int requestCode) {
    }
}
