/*
 * Shows a sender's ledger as two swipeable tabs, all transactions and refund-eligible entries, for
 * the mobile number passed in the launching intent. onCreate stores that number in a static field,
 * builds the toolbar, then links a TabLayout to a ViewPager whose adapter holds the two fragments.
 * The search icon opens a search screen for the same number. updateBalance posts an agent-balance
 * request whose reply comes back through onResult to handleBalanceFetchResponse, which saves the
 * balance to shared preferences or logs the user out. That handler uses pref and wallet_balance,
 * which only initToolbar assigns, so the toolbar must be set up first.
 */
package spice.mudra.yblmodule;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.ybpdmt.YBLSearchTransaction;

public class YBLSenderLedger extends AppCompatActivity implements View.OnClickListener, VolleyResponse {

    /**
     * Static, so it is shared by every instance and keeps the last number read from an intent
     * until another screen of this type overwrites it.
     */
    public static String senderMobile= "";
    private Toolbar mToolbar;
    private TextView toolbarTitleText, wallet_balance,waletBalanceAgent;
    private ImageView backArrowImage,notificationIconToolbar;
    private SharedPreferences pref;
    private View view;
    private ProgressBar progressBar;
    private LinearLayout walletView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private FrameLayout notificationLayout;
    private ImageView tool_search;
    private TextView emptyView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ybl_sender_ledger);

        try {
            // getStringExtra returns null when the extra is absent, which replaces the empty
            // default with null.
            senderMobile =getIntent().getStringExtra("senderMobile");
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }

        try {
            // If this throws partway, later fields such as pref and wallet_balance may stay null;
            // the balance handler's own try block then catches the resulting failures.
            initToolbar();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            viewPager = (ViewPager) findViewById(R.id.viewPager);
            // With only two pages, a limit of three keeps both fragments alive when the user
            // swipes between them.
            viewPager.setOffscreenPageLimit(3);

            tabLayout = (TabLayout) findViewById(R.id.tabLayout);
            // Linking before the adapter is set works because TabLayout rebuilds its tabs from
            // getPageTitle when the pager's adapter changes.
            tabLayout.setupWithViewPager(viewPager);
            // Unselected tab text is semi-transparent white and selected tab text is solid white.
            tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), getResources().getColor(R.color.white));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));

            setupViewPager(viewPager);

        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void initToolbar(){
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        mToolbar=findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);

        // Searching from the root view rather than the toolbar lets these lookups find views laid
        // out anywhere in the activity, such as the progress bar.
        view=mToolbar.getRootView();
        waletBalanceAgent=view.findViewById(R.id.walet_balance);
        toolbarTitleText=view.findViewById(R.id.title_text);
        try {
            toolbarTitleText.setText(R.string.sender_led);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        walletView=view.findViewById(R.id.wallet_click_view);
        walletView.setOnClickListener(this);
        // onClick has no branch for walletView or wallet_balance, so clicks on them do nothing
        // even though listeners are attached.
        walletView.setVisibility(View.GONE);

        wallet_balance=view.findViewById(R.id.wallet_balance);
        wallet_balance.setVisibility(View.VISIBLE);
        wallet_balance.setOnClickListener(this);

        backArrowImage=view.findViewById(R.id.back_arrow);
        backArrowImage.setOnClickListener(this);
        backArrowImage.setVisibility(View.VISIBLE);

        progressBar=view.findViewById(R.id.progressBar);

        notificationIconToolbar=view.findViewById(R.id.notification);
        notificationLayout=view.findViewById(R.id.notificationLayout);

        notificationIconToolbar.setVisibility(View.GONE);
        // The stored balance (empty if none was saved) is written even though the view is hidden
        // next, so later balance updates keep the text current.
        wallet_balance.setText(getResources().getString(R.string.Rs)+pref.getString(Constants.INIT_BALANCE,""));
        wallet_balance.setVisibility(View.GONE);

        tool_search=view.findViewById(R.id.tool_search);
        tool_search.setVisibility(View.VISIBLE);
        tool_search.setOnClickListener(this);


    }

    private void setupViewPager(ViewPager viewPager) {
        adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // Insertion order sets tab order: index 0 is all transactions, index 1 is eligible
        // refunds.
        adapter.addFragment(new YBLSenderLedgerActivity(),getString(R.string.all_trans));

        adapter.addFragment(new YBLRefundLedgerFragment(),getString(R.string.eligible_refund));

        viewPager.setAdapter(adapter);
    }


    /**
     * Keeps fragments and titles in two parallel lists; addFragment always appends to both, so a
     * position means the same page in getItem and getPageTitle.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();


        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance each time instead of building a new fragment, so the
            // fragments created in setupViewPager are the ones shown.
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged drop and re-add every page instead of
            // keeping existing ones in place.
            return POSITION_NONE;
        }
    }

    @Override
    public void onClick(View v) {
        // Matches by identity against the views kept by initToolbar; any other clicked view falls
        // through with no action.
        if (v==backArrowImage){
            try {
                onBackPressed();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v==tool_search){
            try {
                Intent yblIntent=new Intent(YBLSenderLedger.this, YBLSearchTransaction.class);
                // Forwards the static number, which may be null if the launching intent had no
                // extra.
                yblIntent.putExtra("senderMobile",senderMobile);
                startActivity(yblIntent);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    public void updateBalance() {

        try {

            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
            // commit writes the flag synchronously, so it is saved before the network request
            // starts.
            sharedPreferences.edit().putBoolean("ybl_refresh_balance", true).commit();

            HashMap<String,Object> params = CommonUtility.getBasicUrlParamsJson(this);
            String authToken = CommonUtility.getAuth();
            params.put("token", authToken);
            SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(this);
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(this, this);
            // The request code passed here is the value onResult checks to route the reply to the
            // balance handler.
            request.makePostRequestObjetMap(Constants.FETCH_AGENT_BALANCE_URL, true, params, Constants.FETCH_AGENT_BALANCE_CODE, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void handleBalanceFetchResponse(String response){

        try {
            Gson gson = new Gson();
            GetBalance getBalance = gson.fromJson(response, GetBalance.class);
            // A null status or payload throws here; the outer catch logs it and leaves the
            // preferences unchanged.
            if (getBalance.getResponseStatus().equalsIgnoreCase("SU")) {
                wallet_balance.setText(" " + getBalance.getPayload().getAgentBal());

                // The main balance is saved synchronously with commit, while the two split
                // balances below are saved asynchronously with apply.
                pref.edit().putString(Constants.INIT_BALANCE, getBalance.getPayload().getAgentBal()).commit();
                pref.edit().putString("settlementTotalBalSplitWalelt@#$345", getBalance.getPayload().getTotalBalance()).apply();
                pref.edit().putString("settlemenBalanceSplitWalelt@#$234", getBalance.getPayload().getSettlementBalance()).apply();

            } else {

                try{

                    // Only the logout response code triggers an action; any other failure code is
                    // silently ignored.
                    if(getBalance.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                        KotlinCommonUtilityKt.logoutWithClearTask(YBLSenderLedger.this,"","","",false);

                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }

            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String response, String viewcode) {

        // The view code is compared by reference, so only the same String instance passed to the
        // request matches; replies for any other code are ignored.
        if (viewcode==Constants.FETCH_AGENT_BALANCE_CODE) {
            try{
                handleBalanceFetchResponse(response);
            }catch (Exception e){
                Crashlytics.logException(e);
            }

        } 
    }

}
