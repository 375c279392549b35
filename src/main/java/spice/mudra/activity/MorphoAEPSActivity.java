/*
 * Runs the AEPS screen: a toolbar with the cached wallet balance, a four-tab pager of
 * transaction-history fragments, and a balance refresh. The refresh runs in this order:
 * updateBalance(true) calls getBalance, which posts a request with this activity as the callback,
 * and onResult parses the reply into the toolbar text and shared preferences, or logs the agent
 * out. The views and preferences that getBalance and onResult touch are only set by initViews,
 * which onCreate calls after setContentView, so both depend on that setup having succeeded.
 * onResume can also show a one-off rate-us dialog, driven by two preference flags.
 */
package spice.mudra.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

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
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.EKYCHistory;
import spice.mudra.fragment.EKYCInitiateTransaction;
import spice.mudra.fragment.EKYCSettleTransaction;
import spice.mudra.fragment.EKYCTransitTransaction;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Implementing VolleyResponse lets network replies come back through onResult, and implementing
 * BalanceUpdate lets other components ask for a balance refresh through updateBalance.
 */
public class MorphoAEPSActivity extends AppCompatActivity implements VolleyResponse, BalanceUpdate {


    /**
     * Filled in onCreate from the launching intent's "TYPE" extra; getStringExtra gives null when
     * that extra is absent, so the empty default only lasts until onCreate.
     */
    public String morphoActionType = "";
    boolean isRebootSoft = false;


    private ViewPager viewPager;
    private ViewPagerAdapter adapter;
    private TabLayout tabLayout;
    /**
     * Built in onCreate with this activity as its callback; getBalance sends its request through a
     * separate CustomDialogNetworkRequest instead.
     */
    NetworkRequestClass request;
    Context context;
    Intent intent;

    private Handler mHandler = new Handler();
    /**
     * Each of these menu items is only touched after a null check, so enableDisableBoutton does
     * nothing while they are null.
     */
    private         MenuItem menuItemMSOConfiguration   = null;
    private         MenuItem menuItemLoggingParameters   = null;

    /**
     * Shows a titled message dialog with one OK button; its listener is empty, so pressing it just
     * closes the dialog as AlertDialog buttons do by default.
     */
    private void alert(String msg) {
        AlertDialog.Builder termsBuilder = new AlertDialog.Builder(MorphoAEPSActivity.this);
        final AlertDialog alertDialog = termsBuilder.create();
        alertDialog.setTitle(getResources().getString(R.string.morphosample));
        alertDialog.setMessage(msg);
        alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, getResources().getString(R.string.ok),
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
        alertDialog.show();
    }

    private void enableDisableBoutton(boolean Isenable) {
        if (menuItemMSOConfiguration!=null) {
            menuItemMSOConfiguration.setEnabled(Isenable);
        }
        if (menuItemLoggingParameters!=null) {
            menuItemLoggingParameters.setEnabled(Isenable);
        }
    }

    /**
     * These three fields are assigned in initViews and read by getBalance and onResult; if
     * initViews threw before reaching them, those methods fail inside their own try blocks.
     */
    TextView walletBalance;
    ProgressBar progressBar;
    SharedPreferences pref;
    /**
     * Shows the spinner, then posts the common base parameters plus the auth token and the stored
     * BC agent id ("" when none is stored) to the agent-balance URL under
     * FETCH_AGENT_BALANCE_CODE. The reply lands in onResult, which hides the spinner again. If
     * anything throws first, for example a null progressBar, the error is logged and no request is
     * sent.
     */
    private void getBalance(){
        try {
            progressBar.setVisibility(View.VISIBLE);
            String urlAgentBalance = Constants.FETCH_AGENT_BALANCE_URL;
            HashMap<String, Object> urlParams = CommonUtility.getBasicUrlParamsJson(MorphoAEPSActivity.this);

            urlParams.put("token",CommonUtility.getAuth());
            urlParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(this).getString(Constants.BC_AGENT_ID_KEY,""));
            CustomDialogNetworkRequest request = new CustomDialogNetworkRequest(MorphoAEPSActivity.this, MorphoAEPSActivity.this);
            request.makePostRequestObjetMap(urlAgentBalance, true, urlParams, Constants.FETCH_AGENT_BALANCE_CODE,"");

        } catch (Exception ex) {
            Crashlytics.logException(ex);

        }
    }
    ImageView walletIcon;
    Toolbar mToolbar;
    TextView toolbarTitleText;
    View view;
    ImageView backArrowImage;
    LinearLayout wallet_click_view;

    /**
     * Tab order follows the addFragment calls: position 0 is EKYCHistory, then initiate, transit
     * and settle at positions 1 to 3. All four are added before setAdapter, so the pager sees a
     * count of 4 on its first query.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {

            adapter = new ViewPagerAdapter(getSupportFragmentManager());

            adapter.addFragment(new EKYCHistory(), getString(R.string.all_history));
            adapter.addFragment(new EKYCInitiateTransaction(), getString(R.string.allowed_history));
            adapter.addFragment(new EKYCTransitTransaction(), getString(R.string.in_transit_history));
            adapter.addFragment(new EKYCSettleTransaction(), getString(R.string.settled_history));
            viewPager.setAdapter(adapter);

        } catch (Exception ex) {

            Crashlytics.logException(ex);
        }
    }

    /**
     * Binds the toolbar widgets, wires the back arrow and the balance click, then builds the pager
     * and tabs. Any exception in the first try block is logged and leaves the remaining views
     * unbound.
     */
    public void initViews(){
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(MorphoAEPSActivity.this);
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);

            // Widgets are found through the toolbar's root view, which is the whole window
            // hierarchy, so the ids may live outside the toolbar itself.
            view = mToolbar.getRootView();
            toolbarTitleText = view.findViewById(R.id.title_text);
            toolbarTitleText.setText(getString(R.string.AEPS));

            walletIcon = view.findViewById(R.id.wallet_icon);
            wallet_click_view = view.findViewById(R.id.wallet_click_view);
            walletBalance = view.findViewById(R.id.wallet_balance);
            progressBar = view.findViewById(R.id.progressBar);
            progressBar.setVisibility(View.GONE);

            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setVisibility(View.VISIBLE);
            // The wallet click area is hidden, but the balance text stays visible and clickable on
            // its own.
            wallet_click_view.setVisibility(View.GONE);
            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            // Shows the balance cached in INIT_BALANCE; with nothing cached, only the currency
            // prefix appears until onResult writes a value.
            walletBalance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE,""));
            walletBalance.setVisibility(View.VISIBLE);
            walletBalance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Wallet history opens only when a network connection exists; otherwise
                        // the no-internet alert is shown and the user stays on this screen.
                        if (CheckInternetConnection.haveNetworkConnection(MorphoAEPSActivity.this)) {
                            Intent openWalletScreen = new Intent(MorphoAEPSActivity.this, WalletHistoryActivity.class);
                            startActivity(openWalletScreen);
                        } else {
                            AlertManagerKt.showAlertDialog(MorphoAEPSActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));

                        }
                    } catch (Exception ex){
                        Crashlytics.logException(ex);
                    }
                }
            });

            viewPager = (ViewPager) findViewById(R.id.viewPager);
            setupViewPager(viewPager);
            // A limit of 4 with only 4 pages means every page stays alive, since a limit of 3
            // (count minus one) is already enough to keep all of them.
            viewPager.setOffscreenPageLimit(4);

            tabLayout = (TabLayout) findViewById(R.id.tabLayout);
            tabLayout.setupWithViewPager(viewPager);
            // Unselected tabs use "#99ffffff", which is white with alpha 0x99 (about 60% opacity),
            // while the selected tab uses the solid white colour resource.
            tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), getResources().getColor(R.color.white));
            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));

        } catch (Exception ex) {

            Crashlytics.logException(ex);
        }

        // This block runs even if initViews failed above. If tabLayout is null or the field, class
        // or method lookup fails, the exception is printed and the indicator keeps whatever
        // colour it already has.
        try {
            Field mTabStrip = null;
            mTabStrip = TabLayout.class.getDeclaredField("mTabStrip");
            mTabStrip.setAccessible(true);
            Object layout = mTabStrip.get(tabLayout);

            Class<?> temp = Class.forName("android.support.design.widget.TabLayout$SlidingTabStrip");
            Method method = temp.getDeclaredMethod("setSelectedIndicatorColor",
                    int.class);
            method.setAccessible(true);
            method.invoke(layout, Color.parseColor("#ffffff"));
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
    /**
     * The intent read and view setup sit in separate try blocks, so a failure reading the extra
     * still lets initViews and the request object be set up.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, because every findViewById there searches this
        // content view.
        setContentView(R.layout.aeps_layout);
        try {
            intent = getIntent();
            morphoActionType = intent.getStringExtra("TYPE");

        } catch (Exception ex) {

            Crashlytics.logException(ex);
        }
        try {

            context = this;

            initViews();

            request = new NetworkRequestClass(MorphoAEPSActivity.this, context);



        } catch (Exception e) {
            Crashlytics.logException(e);
        }
  }

    /**
     * The api argument is never checked, so every reply delivered here is parsed as a GetBalance.
     */
    @Override
    public void onResult(String response, String api) {

        try {
            try {
                // The spinner is hidden before parsing, so it clears even when the reply is
                // malformed.
                if (progressBar!=null){
                    progressBar.setVisibility(View.GONE);
                }

                try {
                    Gson gson = new Gson();
                    GetBalance balance = gson.fromJson(response, GetBalance.class);
                    // On status "SU", the new agent balance is shown and cached. The agent balance
                    // is written with commit, which is synchronous, and the total and settlement
                    // balances with apply, under the keys exactly as written.
                    if (balance.getResponseStatus().equalsIgnoreCase("SU")) {
                        walletBalance.setText(getResources().getString(R.string.Rs) + balance.getPayload().getAgentBal());
                        pref.edit().putString(Constants.INIT_BALANCE,balance.getPayload().getAgentBal()).commit();
                        pref.edit().putString("settlementTotalBalSplitWalelt@#$345",balance.getPayload().getTotalBalance()).apply();
                        pref.edit().putString("settlemenBalanceSplitWalelt@#$234",balance.getPayload().getSettlementBalance()).apply();
                    }
                    else if (balance.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)){
                        KotlinCommonUtilityKt.logoutWithClearTask(MorphoAEPSActivity.this,"","","",false);
                    }

                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } catch (Exception ex) {
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

    }

    /**
     * Keeps two parallel lists, and addFragment is the only method that appends to them, so index
     * i of the fragment list always pairs with index i of the title list.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // A position outside 0..getCount()-1 throws IndexOutOfBoundsException.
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

        /**
         * Returning POSITION_NONE makes the pager treat every existing page as removed and rebuild
         * all of them whenever notifyDataSetChanged is called.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * The rate-us dialog appears only when SHOULD_SHOW_RATEUS is true (default false) and
     * isRatingDialogShow is still true (default true). The first flag is cleared at the end of
     * setup, so each time it is set, the dialog shows once.
     */
    @Override
    public void onResume() {
        super.onResume();
        try {
            boolean isShowDialog = PreferenceManager.getDefaultSharedPreferences(MorphoAEPSActivity.this).getBoolean("SHOULD_SHOW_RATEUS", false);

            if (isShowDialog && pref.getBoolean("isRatingDialogShow", true)) {
                final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(MorphoAEPSActivity.this);
                builder.setCancelable(false);
                LayoutInflater inflater = getLayoutInflater();
                View dialogLayout = inflater.inflate(R.layout.fragment_rate_us_dialog, null);
                builder.setView(dialogLayout);

                final RatingBar ratingBar = (RatingBar) dialogLayout.findViewById(R.id.ratingBar);
                TextView buttonRemindLater = (TextView) dialogLayout.findViewById(R.id.buttonRemindMeLatter);
                TextView buttonNoThanks = (TextView) dialogLayout.findViewById(R.id.buttonNoThankx);
                TextView buttonRateUs = (TextView) dialogLayout.findViewById(R.id.buttonRateNow);
                final androidx.appcompat.app.AlertDialog alertDialogRateUs = builder.create();

                if (alertDialogRateUs != null) {
                    int width = getResources().getDisplayMetrics().widthPixels;
                    // The dialog width is 95% of the screen width; for example, a 1080-pixel-wide
                    // display gives 1026 pixels.
                    float finalWidth = width * 0.95F;
                    alertDialogRateUs.getWindow().setLayout((int) finalWidth, WindowManager.LayoutParams.WRAP_CONTENT);
                    alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                }
                alertDialogRateUs.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                alertDialogRateUs.show();
                // The width is applied again after show(), so the 95% size holds once the window
                // is actually displayed.
                alertDialogRateUs.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.95F), WindowManager.LayoutParams.WRAP_CONTENT);

                try {
                    buttonNoThanks.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // "No thanks" clears isRatingDialogShow for good, so later resumes
                            // never show the dialog again, even when SHOULD_SHOW_RATEUS is set.
                            pref.edit().putBoolean("isRatingDialogShow", false).commit();
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    });
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    buttonRateUs.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A zero rating only shows a validation toast and leaves the dialog
                            // open, so the user must pick a value or choose another button.
                            if (ratingBar.getRating() == 0.0) {
                                try {
                                    Toast.makeText(MorphoAEPSActivity.this, getString(R.string.rate_validation), Toast.LENGTH_LONG).show();
                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                            } else {
                                try {
                                    MudraApplication.setGoogleEvent(MorphoAEPSActivity.this.getClass().getSimpleName() + "- Rating", "Press", "Rate Value");
                                    // Once any rating above zero is submitted, isRatingDialogShow
                                    // is cleared, so the dialog will not come back.
                                    pref.edit().putBoolean("isRatingDialogShow", false).commit();

                                } catch (Exception ex) {
                                    Crashlytics.logException(ex);
                                }
                                // Ratings of 3.0 or less go to the in-app feedback screen; for
                                // example, 3.5 takes the else branch and opens the store listing.
                                if (ratingBar.getRating() <= 3.0) {
                                    alertDialogRateUs.dismiss();
                                    try {
                                        Intent feedbackIntent = new Intent(MorphoAEPSActivity.this, FeedbackActivity.class);
                                        startActivity(feedbackIntent);

                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                } else {
                                    try {
                                        alertDialogRateUs.dismiss();
                                        Uri uri = Uri.parse("market://details?id=" + getApplicationInfo().packageName);
                                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                    }
                                }

                            }
                        }
                    });
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    // "Remind me later" only dismisses the dialog and leaves isRatingDialogShow
                    // true, so the dialog can return the next time SHOULD_SHOW_RATEUS is set.
                    buttonRemindLater.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                alertDialogRateUs.dismiss();
                            } catch (Exception ex) {
                                Crashlytics.logException(ex);
                            }
                        }
                    });
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                try {
                    ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                        @Override
                        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                            ratingBar.setRating(rating);
                        }
                    });
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                // Cleared only after the dialog is built and shown; if setup throws earlier, the
                // outer catch logs the error and the flag stays true, so the next onResume tries
                // again.
                PreferenceManager.getDefaultSharedPreferences(MorphoAEPSActivity.this).edit().putBoolean("SHOULD_SHOW_RATEUS", false).commit();
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Only true triggers a refresh: it marks refresh_balance and then fetches. False does nothing,
     * and a null Boolean fails on unboxing and is swallowed by the empty catch.
     */
    @Override
    public void updateBalance(Boolean bal) {
        try {
            if (bal) {
                pref.edit().putBoolean("refresh_balance",true).commit();
                getBalance();
            }
        } catch (Exception ex) {
        }
    }
}
