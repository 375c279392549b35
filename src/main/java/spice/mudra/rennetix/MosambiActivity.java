package spice.mudra.rennetix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.google.android.youtube.player.YouTubePlayer;
import com.tordaza.TordaZa;

import java.util.ArrayList;
import java.util.List;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.HelpVideosFragment;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.rennetix.callbacks.UpdateFragments;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.RuntimePermissionsActivity;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * The card sale (mPOS) screen, opened from the dashboard's MPOS tile once a reader is chosen
 * (MPOSDeviceSelection saves it as "cash_device_selected"). Its tabs: the sale on the chosen
 * reader, the history of card sales, and the help videos.
 */
public class MosambiActivity extends RuntimePermissionsActivity {

    public static YouTubePlayer youTubePlayer;
    public static boolean isYouTubePlayerFullScreen = false;

    private Context mContext;
    private SharedPreferences pref;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private UpdateFragments mUpdateFragCallback;

    /**
     * The order of the fragments fixes the tab positions: 0 sale, 1 history, 2 help videos.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.spice_atm_activity);
        mContext = MosambiActivity.this;
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            TordaZa.logEvent("MPOS Main Screen Landed");
            MudraApplication.setEventView(new PubsubReqestModel("MPOS- Sale@pos - Landed", "Clicked", MosambiActivity.class.getSimpleName(), "", pref.getString("cash_device_selected", "")));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            initViews();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void initViews() {
        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        TextView toolbarTitleText = view.findViewById(R.id.title_text);
        if (toolbarTitleText != null) {
            toolbarTitleText.setText(getString(R.string.rennetix));
        }
        ImageView backArrowImage = view.findViewById(R.id.back_arrow);
        if (backArrowImage != null) {
            backArrowImage.setVisibility(View.VISIBLE);
            backArrowImage.setOnClickListener(v -> finish());
        }
        // The service banner and the cross-sell strip of the shared layout are not used here.
        View banner = findViewById(R.id.relImageBanner);
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
        View crossService = findViewById(R.id.rlCrossService);
        if (crossService != null) {
            crossService.setVisibility(View.GONE);
        }
        View next = findViewById(R.id.btnNext);
        if (next != null) {
            next.setVisibility(View.GONE);
        }

        viewPager = findViewById(R.id.viewPager);
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new SaleMosambiFragment(), getString(R.string.card).trim());
        adapter.addFragment(new TransactionFragment(), getString(R.string.history));
        adapter.addFragment(new HelpVideosFragment(), getString(R.string.help_videos_));
        viewPager.setAdapter(adapter);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * The sale tab asks to be told when the shop type (MCC) changes.
     */
    public void setUpdateCallback(UpdateFragments callback) {
        mUpdateFragCallback = callback;
    }

    /**
     * The sale tab's offer banner with action "MATM": the micro-ATM screen, through its
     * introduction the first time, or the not-available message.
     */
    public void triggerMATMFlow() {
        try {
            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- MATM Service", "clicked", "MATM Service");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (pref.getString("matm_enabled", "").equalsIgnoreCase("Y")) {
                if (!pref.getBoolean("micro_atm_intro@#$", false)) {
                    startActivity(new Intent(mContext, MicroATMIntroduction.class));
                } else {
                    String service = pref.getString(Constants.MATM_SERVICE_SELECTED, "");
                    if (service.isEmpty()) {
                        service = "FINO";
                        pref.edit().putString(Constants.MATM_SERVICE_SELECTED, service).apply();
                    }
                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                    intent.putExtra(Constants.MATM_TYPE, service);
                    startActivity(intent);
                }
            } else {
                AlertManagerKt.showAlertDialog(mContext, "", pref.getString("matm_message", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The sale tab's offer banner with action "MPOS": a sale on another reader, so the reader is
     * chosen again.
     */
    public void triggerMposFlow() {
        try {
            Intent intent = new Intent(mContext, MPOSDeviceSelection.class);
            intent.putExtra("from", "dashboard");
            startActivity(intent);
            finish();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 333 is the help videos' player; other results go to the sale tab.
        if (adapter != null && viewPager != null) {
            Fragment fragment = adapter.getItem(viewPager.getCurrentItem());
            if (requestCode == 333 && fragment instanceof HelpVideosFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onBackPressed() {
        try {
            if (youTubePlayer != null && isYouTubePlayerFullScreen) {
                youTubePlayer.setFullscreen(false);
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
