/*
 * Builds the tariff plan screen, with one tab per distinct planName in the stored
 * "recharge_jsondata" JSON. onCreate reads that file and gathers the names in first-seen order. It
 * can reorder them by the pipe-separated "recharge_plan_seq" preference, then copies them into
 * plan_list. Only after plan_list is complete does it create MyPagerAdapter and link the tabs. The
 * adapter and the page listener both index plan_list. Each page is a NewFragmentTariffPlans that
 * filters the same file by its own plan name.
 */
package spice.mudra.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.tordaza.TordaZa;

import in.calnoria.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;

public class NewTariffPlansActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView backArrowImage;
    private TextView walletBalance;
    private TextView title;
    private ProgressBar progressBarWallet;
    NetworkRequestClass request;
    private Toolbar mToolbar;
    View view;
    TextView toolbarTitleText;
    private String tariffPlanJSON ;
    /**
     * The LinkedHashSet drops repeated plan names and keeps insertion order, and that order
     * becomes the tab order.
     */
    private LinkedHashSet<String> tariffPlan = new LinkedHashSet<>();
    /**
     * Holds the names in preference order before they are copied back into tariffPlan.
     */
    private LinkedHashSet<String> newTariffPlan = new LinkedHashSet<>();
    private ActionBar.Tab[] mActionBarTab;

    /**
     * Tab titles by position, filled once in onCreate and read by the pager adapter and the page
     * listener.
     */
    ArrayList<String> plan_list;
    public  ViewPager viewPager;
    private MyPagerAdapter adapter;
    TabLayout tabs;
    /**
     * Set only when a page is selected, so it stays null until the user changes pages.
     */
    String current_title;
    @Override
    public void onBackPressed() {
        try {
            TordaZa.logEvent("NewTariffPlansActivity onBackPressed Called");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        if (v == backArrowImage) {
            try {
            TordaZa.logEvent("NewTariffPlansActivity backArrowImage Called");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tariff_plans_layout);

        viewPager = (ViewPager) findViewById(R.id.pager);
        try {
            TordaZa.logEvent("NewTariffPlansActivity on Create Called");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        tabs = (TabLayout) findViewById(R.id.tabs);

        try {
            tabs.setSelectedTabIndicatorColor(getResources().getColor(R.color.red));
            tabs.setTabTextColors(Color.parseColor("#aaaecf"), getResources().getColor(R.color.blue_background));

            // Sets the indicator color through a private field and nested class found by
            // reflection. Any failure to find or call them is printed and ignored, and the color
            // set through the public call above still stands.
            try {
                Field tabStrip = TabLayout.class.getDeclaredField("mTabStrip");
                tabStrip.setAccessible(true);
                Object llTabStrip = tabStrip.get(tabs);
                Class<?> slidingTabStripClass = Class.forName("android.support.design.widget.TabLayout$SlidingTabStrip");
                Method selectedIndicatorColor = slidingTabStripClass.getDeclaredMethod("setSelectedIndicatorColor", int.class);
                selectedIndicatorColor.setAccessible(true);
                selectedIndicatorColor.invoke(llTabStrip, getResources().getColor(R.color.red));
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int _id) {
                // plan_list is filled later in onCreate, but pages can be selected only after the
                // adapter is set, and by then plan_list is complete.
                current_title = plan_list.get(_id);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        view = mToolbar.getRootView();
        toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
        toolbarTitleText.setText(R.string.tariff_plans);
        view.findViewById(R.id.wallet_view).setVisibility(View.GONE);
        backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        try {
            // If reading fails, tariffPlanJSON stays null, the null check below skips parsing, and
            // the screen has no tabs.
            tariffPlanJSON = KotlinCommonUtilityKt.readStringFromTxtFile(this, "recharge_jsondata", "EN", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (tariffPlanJSON !=null && !tariffPlanJSON.isEmpty()){
                JSONObject jsonResponse = new JSONObject(tariffPlanJSON);
                // optJSONArray gives null when "payload" is missing. No plans are read from the
                // file in that case.
                JSONArray arr = jsonResponse.optJSONArray("payload");
                for (int i = 0; arr != null && i < arr.length(); i++) {
                    JSONObject object = arr.getJSONObject(i);
                    // An entry without "planName" throws a JSONException, which is caught below.
                    // The names gathered so far are kept and the reordering is skipped.
                    tariffPlan.add(object.getString("planName"));
                }
                // Example: file names Topup, Data, SMS and the preference "Data|Roaming|Topup"
                // give Data, Topup first. Roaming is dropped because the file lacks it, and SMS is
                // appended, so the tabs read Data, Topup, SMS.
                String rechargeplanSeq = PreferenceManager.getDefaultSharedPreferences(this).getString("recharge_plan_seq", "");
                if(rechargeplanSeq!=null && rechargeplanSeq.length()>0){
                    // A preference with no "|", even a single name, leaves the file order
                    // unchanged.
                    if(rechargeplanSeq.contains("|")){
                        String[] arrSeq = rechargeplanSeq.split("\\|");
                        for(int k=0;k<arrSeq.length;k++){
                            if(tariffPlan.contains(arrSeq[k]))
                                newTariffPlan.add(arrSeq[k]);
                        }

                        try {
                            for (String plan: tariffPlan) {
                                if(!newTariffPlan.contains(plan))
                                    newTariffPlan.add(plan);
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                        tariffPlan.clear();
                        tariffPlan.addAll(newTariffPlan);
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The adapter is created only on the last element, once plan_list holds every name. An
        // empty set never creates an adapter and leaves the pager blank.
        Iterator<String> iterator = tariffPlan.iterator();
        mActionBarTab = new ActionBar.Tab[tariffPlan.size()];
        plan_list = new ArrayList<>();
        while (iterator.hasNext()) {

            String next = iterator.next();
            if (!iterator.hasNext()) {
                plan_list.add(next);
                adapter = new NewTariffPlansActivity.MyPagerAdapter(getSupportFragmentManager());
                viewPager.setAdapter(adapter);
                tabs.setupWithViewPager(viewPager);

            } else {
                plan_list.add(next);
            }

        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each page gets a new fragment whose arguments carry its plan name and FROM "NTPA". That
     * makes the fragment read the stored file itself instead of receiving the JSON.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {


        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return plan_list.size();
        }

        @Override
        public Fragment getItem(int _id) {
            Bundle bundle = new Bundle();
            bundle.putString("plan_type", plan_list.get(_id));
            bundle.putString("FROM", "NTPA");
            Fragment fragment = new NewFragmentTariffPlans();
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int _id) {

            return plan_list.get(_id);
        }
    }
}
