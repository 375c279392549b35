/*
 * Hosts a two-tab UPI screen (home and history pages) under a toolbar that shows the agent's
 * wallet balance, and refreshes that balance from the server on request. initViews wires the
 * toolbar, the wallet shortcut and the pager once the layout is set. A BalanceUpdate callback with
 * true sends a POST to the init endpoint via hitInitService. The reply arrives in onResult, which
 * updates the balance text and stores UPI limits and fees in default SharedPreferences. The pref
 * field and the toolbar views are assigned in initViews, and onResult and updateBalance rely on
 * them.
 */
package spice.mudra.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import in.calnoria.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import spice.mudra.EKYCModule.BalanceUpdate;
import spice.mudra.fragment.UPIHistoryFragment;
import spice.mudra.fragment.UPIHomeFragment;
import spice.mudra.model.InitResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

public class UPIActivity extends AppCompatActivity implements VolleyResponse, BalanceUpdate {

    Toolbar mToolbar;
    NetworkRequestClass request;
    Context context;
    Intent intent;
    ImageView backArrowImage;
    View view;
    LinearLayout wallet_click_view;
    ProgressBar progressBar;
    /**
     * Default SharedPreferences, assigned in initViews; onResult and updateBalance write through
     * it, so calling either before initViews throws inside their try blocks and does nothing.
     */
    SharedPreferences pref;
    TextView walletBalance;
    ImageView walletIcon;
    TextView toolbarTitleText;

    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private TabLayout tabLayout;


    /**
     * Starts the init request and returns at once; the reply comes back through onResult, which
     * hides the progress bar shown here. Any exception while building the request is logged, and
     * the bar may then stay visible.
     */
    private void hitInitService() {
        try {
            // commit() writes synchronously, so the "init" marker is stored before the request is
            // sent.
            PreferenceManager.getDefaultSharedPreferences(this).edit().putString("key_intent", "init").commit();
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("gcmId", PreferenceManager.getDefaultSharedPreferences(UPIActivity.this).getString(Constants.PARSE_INSTALLATION_ID, ""));
            params.put("utmSource", PreferenceManager.getDefaultSharedPreferences(UPIActivity.this).getString(Constants.UTM_SOURCE, ""));
            params.put("utmMedium", PreferenceManager.getDefaultSharedPreferences(UPIActivity.this).getString(Constants.UTM_MEDIUM, ""));
            // Language mapping: the English preference sends "EN" and the Hindi preference sends
            // "HI". Any other stored value is sent as is. With nothing stored, the default is the
            // Hindi preference, so "HI" is sent.
            if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF))
                params.put("lang", "EN");
            else if (PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF))
                params.put("lang", "HI");
            else
                params.put("lang", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.LANG_PREF, Constants.HINDI_PREF));

            // A local request object is built here, separate from the request field set in
            // onCreate.
            NetworkRequestClass request = new NetworkRequestClass(UPIActivity.this, this);
            request.makePostRequest(Constants.INIT_URL, false, params, Constants.RESULT_CODE_INIT_SERVICE);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Titles come from the string resources in page order: home at index 0, history at index 1.
     * Both fragments must be added before setAdapter, because the adapter's lists are read from
     * then on.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new UPIHomeFragment(), getString(R.string.home));
            adapter.addFragment(new UPIHistoryFragment(), getString(R.string.history));
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Must run after setContentView, because every lookup below depends on the inflated
     * upi_activity layout. A failure in the first try block is logged and skips the remaining
     * setup, including the pager and tabs.
     */
    public void initViews() {
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            // The root view is used so the title, wallet and progress views can be found anywhere
            // in the window, not only inside the toolbar.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(R.string.UPI);
            wallet_click_view = view.findViewById(R.id.wallet_click_view);
            walletIcon = view.findViewById(R.id.wallet_icon);
            walletBalance = view.findViewById(R.id.walet_balance);

            progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);

            backArrowImage = (ImageView) view.findViewById(R.id.back_arrow);
            backArrowImage.setVisibility(View.VISIBLE);
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.color_primary_dark_blue), PorterDuff.Mode.SRC_IN);

            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Shows the last cached balance until onResult supplies a fresh one. If nothing is
            // cached, only the rupee label appears.
            walletBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));

            wallet_click_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // WalletHistoryActivity opens only when a connection exists; otherwise a
                        // no-internet dialog is shown and no navigation happens.
                        if (CheckInternetConnection.haveNetworkConnection(UPIActivity.this)) {
                            Intent intent = new Intent(UPIActivity.this, WalletHistoryActivity.class);

                            startActivity(intent);


                        } else {
                            AlertManagerKt.showAlertDialog(UPIActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            viewPager = (ViewPager) findViewById(R.id.viewPager);
            setupViewPager(viewPager);
            // The limit of 4 is above the two pages added, so both fragments stay alive while the
            // user switches tabs.
            viewPager.setOffscreenPageLimit(4);
            tabLayout = (TabLayout) findViewById(R.id.tabLayout);
            tabLayout.setupWithViewPager(viewPager);

            // Unselected tabs use white with alpha 0x99 (about 60% opaque), and the selected tab
            // uses the white color resource.
            tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), getResources().getColor(R.color.white));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Tint the selected tab indicator through the tab strip's private setter
        try {
            // Runs in its own try so a reflection failure cannot undo the tab setup above. Each
            // failure type only prints a stack trace, leaving the indicator color set through
            // setSelectedTabIndicatorColor.
            Field field;
            field = TabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            Object typeface = field.get(tabLayout);

            Method method = Class.forName("android.support.design.widget.TabLayout$SlidingTabStrip").getDeclaredMethod("setSelectedIndicatorColor", int.class);
            method.setAccessible(true);
            method.invoke(typeface, Color.parseColor("#ffffff"));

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
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set outside the try so initViews always sees the inflated views. Any
        // exception after that is swallowed without logging.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.upi_activity);
        try {
            context = UPIActivity.this;
            intent = getIntent();
            initViews();
            request = new NetworkRequestClass(this, context);

        } catch (Exception e) {
        }
    }

    /**
     * The home (up) item closes the screen, and the event still goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home)
            finish();
        return super.onOptionsItemSelected(item);
    }

    /**
     * responseCode is not checked, so every reply is parsed as InitResponse. A malformed body, or
     * a missing status or payload, throws and is logged. A status other than "SU" (compared
     * case-insensitively) only hides the progress bar.
     */
    @Override
    public void onResult(String response, String responseCode) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            InitResponse initResponse = new Gson().fromJson(response, InitResponse.class);
            if (initResponse.getResponseStatus().equalsIgnoreCase("SU")) {
                // On success the on-screen balance is replaced. The fee, mobile number and min/max
                // UPI amounts are committed one at a time so later screens can read them from
                // preferences.
                walletBalance.setText(getResources().getString(R.string.Rs) + initResponse.getPayload().getAgentBal());
                pref.edit().putString(Constants.PROCESS_FEE, initResponse.getUpiProcFee()).commit();
                pref.edit().putString(Constants.MOBILENUMBER_USER, initResponse.getPayload().getAgentMobileNo()).commit();
                pref.edit().putString(Constants.UPI_MAX_VAL, initResponse.getUpiMaxTxnAmt()).commit();
                pref.edit().putString(Constants.UPI_MIN_VAL, initResponse.getUpiMinTxnAmt()).commit();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * A value of true marks a pending balance refresh and calls the init service. False does
     * nothing. A null Boolean throws on unboxing, and that exception is swallowed.
     */
    @Override
    public void updateBalance(Boolean bal) {
        try {
            if (bal) {
                pref.edit().putBoolean("refresh_balance", true).commit();
                hitInitService();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Keeps fragments and titles in two parallel lists that share one index: position 1 returns
     * the second fragment and the second title. addFragment is the only method that adds entries,
     * so it keeps both lists the same length.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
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

        /**
         * Returning POSITION_NONE for every object makes the pager drop and recreate all pages
         * whenever notifyDataSetChanged is called.
         */
        @Override
        public int getItemPosition(Object object) {

            return POSITION_NONE;
        }
    }

}
