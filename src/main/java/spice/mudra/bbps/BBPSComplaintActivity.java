package spice.mudra.bbps;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;

import in.calnoria.R;
import spice.mudra.application.MudraApplication;

/**
 * BBPS complaints, opened from the dashboard: one tab raises a complaint
 * (ComplaintBBPSFragment), the other lists the agent's complaints and tracks their status
 * (ComplaintStatusFragment, which loads its list when its tab becomes visible).
 */
public class BBPSComplaintActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView backArrowImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariff_plans_layout);

        try {
            MudraApplication.setScreenName(this, BBPSComplaintActivity.class.getSimpleName(), BBPSComplaintActivity.class.getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        ((TextView) view.findViewById(R.id.title_text)).setText(getString(R.string.new_complaint_tool));
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        ViewPager viewPager = findViewById(R.id.pager);
        TabLayout tabs = findViewById(R.id.tabs);
        viewPager.setAdapter(new ComplaintPagerAdapter(getSupportFragmentManager()));
        tabs.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            onBackPressed();
        }
    }

    /**
     * Uses the pager behaviour that reports tab visibility through setUserVisibleHint, which the
     * status tab relies on to load its list.
     */
    private static class ComplaintPagerAdapter extends FragmentPagerAdapter {

        ComplaintPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return position == 0 ? new ComplaintBBPSFragment() : new ComplaintStatusFragment();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Raise Complaint" : "Complaint Status";
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
