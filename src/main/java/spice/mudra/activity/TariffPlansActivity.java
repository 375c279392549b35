package spice.mudra.activity;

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

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import in.calnoria.R;
import spice.mudra.fragment.FragmentTariffPlans;

/**
 * Operator tariff plans from the plans reply passed as "jsondata": one tab per plan type, each
 * a FragmentTariffPlans list, which returns the plan picked to the caller.
 */
public class TariffPlansActivity extends AppCompatActivity implements View.OnClickListener {

    protected String tariffPlanJSON = "";
    private final ArrayList<String> planTypes = new ArrayList<>();
    private ImageView backArrowImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariff_plans_layout);

        Toolbar mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        View view = mToolbar.getRootView();
        ((TextView) view.findViewById(R.id.title_text)).setText(R.string.tariff_plans);
        try {
            view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        backArrowImage = view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);

        try {
            tariffPlanJSON = getIntent().getStringExtra("jsondata");
            // Types keep the order in which they first appear.
            LinkedHashSet<String> types = new LinkedHashSet<>();
            JSONArray plans = plansOf(new JSONObject(tariffPlanJSON));
            for (int i = 0; i < plans.length(); i++) {
                types.add(plans.getJSONObject(i).getString("plantype"));
            }
            planTypes.addAll(types);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        ViewPager viewPager = findViewById(R.id.pager);
        TabLayout tabs = findViewById(R.id.tabs);
        viewPager.setAdapter(new PlanPagerAdapter(getSupportFragmentManager()));
        tabs.setupWithViewPager(viewPager);
    }

    /**
     * The plans of the reply.
     */
    protected JSONArray plansOf(JSONObject reply) throws Exception {
        return reply.getJSONArray("payload");
    }

    /**
     * The list of one plan type.
     */
    protected Fragment planFragment() {
        return new FragmentTariffPlans();
    }

    @Override
    public void onClick(View v) {
        if (v == backArrowImage) {
            onBackPressed();
        }
    }

    private class PlanPagerAdapter extends FragmentPagerAdapter {

        PlanPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putString("tariff_plans_json", tariffPlanJSON);
            bundle.putString("plan_type", planTypes.get(position));
            Fragment fragment = planFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return planTypes.get(position);
        }

        @Override
        public int getCount() {
            return planTypes.size();
        }
    }
}
