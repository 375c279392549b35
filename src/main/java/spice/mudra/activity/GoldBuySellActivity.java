/*
 * Runs the digital gold screen. It first requests the current buy and sell prices and stores them
 * in shared preferences. It then requests the agent's gold profile and balance, and only after
 * that reply builds a three-tab pager of buy, sell and passbook fragments. Both requests go
 * through one lazily created CustomDialogNetworkRequest, and onResult tells the replies apart by
 * the request code passed back in its second argument. Flags set on the first price request make
 * the balance fetch and pager setup happen once, while later GetCurrentprice calls record request
 * and action types that decide how the rate reply reaches a fragment.
 */
package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import in.calnoria.R;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CheckInternetConnection;
import spice.mudra.EKYCModule.CommonUtility;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.GoldProfilePojo.GoldProfile;
import spice.mudra.fragment.BuyGoldFragment;
import spice.mudra.fragment.GoldTransHistoryFragment;
import spice.mudra.fragment.SellGoldFragment;
import spice.mudra.model.GetcurrentRate.GetRate;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;

public class GoldBuySellActivity extends AppCompatActivity implements VolleyResponse {
    private Toolbar toolbar;
    private TextView toolbarTitleText;
    private ImageView notificationIconToolbar;
    private SharedPreferences pref;
    private FrameLayout notificationLayout;
    private ImageView backArrowImage;
    private View view;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Null until the first successful balance reply builds the pager. The fragment accessors at
     * the end of the class cast its pages by index, with 0 as buy and 1 as sell.
     */
    ViewPagerAdapter adapter;
    private TextView waletBalanceAgent;
    /**
     * Set by each GetCurrentprice call and read when the rate reply arrives; BUY selects the buy
     * fragment, and any other value selects the sell fragment.
     */
    String actiontype;
    private TextView wallet_balance;
    private TextView upiAddressInstruction;
    private LinearLayout walletView, wallet_click_view;
    /**
     * Also set by GetCurrentprice; TXN_INIT makes the rate reply call the fragment's lock or
     * verify step instead of pushing a fresh rate.
     */
    String checkReqestType;
    /**
     * Set on a first-load price request and cleared when the rate reply starts the balance fetch,
     * so one first load fetches the balance once.
     */
    private boolean isFetchBalance;
    /**
     * Set on a first-load price request and cleared when the balance reply builds the pager, so
     * later balance replies do not build it again.
     */
    private boolean callViewPager;

    @Override
    public void onBackPressed() {
        hitBack();
    }

    /**
     * Asks for confirmation before leaving; the activity finishes only when the dialog callback
     * receives true, otherwise the screen stays open. The lambda returns null to satisfy the
     * Kotlin function type returning Unit.
     */
    private void hitBack() {
        try {
            String Msg;
            Msg = getResources().getString(R.string.sure_gold_exit);
            AlertManagerKt.showAlertDialog(GoldBuySellActivity.this, getResources().getString(R.string.spice_money_gold), Msg, getString(R.string.ok), getString(R.string.confirm_trans_dialog_cancel), (Function1<Boolean, Unit>) aBoolean -> {
                if (aBoolean) {
                    try {
                        finish();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                return null;
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Keeps page fragments and tab titles in two parallel lists that addFragment fills in the same
     * order, so index i of each list refers to the same tab.
     */
    public class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance rather than creating a new one, which is what lets the
            // activity cast pages by index and call into them.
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
         * POSITION_NONE makes the pager treat every page as changed whenever the adapter is
         * notified, so all pages are recreated.
         */
        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }

    /**
     * The order of addFragment calls fixes the positions: 0 is BUY, 1 is SELL and 2 is PASSBOOK.
     * The casts in setBUYdata, setSelldata and the balance setters rely on this order.
     */
    private void setupViewPager(ViewPager viewPager) {
        try {
            adapter = new ViewPagerAdapter(getSupportFragmentManager());
            adapter.addFragment(new BuyGoldFragment(), "BUY");
            adapter.addFragment(new SellGoldFragment(), "SELL");
            adapter.addFragment(new GoldTransHistoryFragment(), "PASSBOOK");
            viewPager.setAdapter(adapter);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Builds the profile request from the shared gold base parameters, keyed by the
     * MOBILENUMBER_USER preference, plus values read from default preferences. A missing
     * preference becomes an empty string. clientId and merchantId both come from the same
     * client_id key, and the five udf fields are sent blank. The reply reaches onResult under
     * FETCH_GOLD_AGENT_BALANCE_CODE.
     */
    public void FetchDetailsBalanceApi() {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlForGold(GoldBuySellActivity.this, PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("uniqueId", String.valueOf(generateNumber()));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).getString("client_id", ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("merchantId", PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).getString("client_id", ""));
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
            params.put("custToken", spice.mudra.utils.CommonUtility.getAuthGold());
            params.put("custMobNo", PreferenceManager.getDefaultSharedPreferences(this).getString("mobile_number_gold", ""));
            params.put("udf1", "");
            params.put("udf2", "");
            params.put("udf3", "");
            params.put("udf4", "");
            params.put("udf5", "");
            // Reuses the request object shared with GetCurrentprice, creating it on first use with
            // this activity as the listener; both branches send the same request.
            if (request == null) {
                request = new CustomDialogNetworkRequest(GoldBuySellActivity.this, this);
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.FETCH_GOLD_AGENT_BALANCE_CODE_URL, true, params, Constants.FETCH_GOLD_AGENT_BALANCE_CODE, "");
            } else {
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + Constants.FETCH_GOLD_AGENT_BALANCE_CODE_URL, true, params, Constants.FETCH_GOLD_AGENT_BALANCE_CODE, "");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shared by both API calls and created lazily by whichever runs first; it delivers every reply
     * to onResult.
     */
    CustomDialogNetworkRequest request;

    /**
     * Any typeReport other than 0 leaves the first-load flags unchanged, so a later call only
     * refreshes the rate and dispatches it to a fragment.
     */
    public void GetCurrentprice(String requesttype, String action, int typeReport) {
        // A value of 0 means the first load: build the pager and fetch the balance afterwards
        if (typeReport == 0) {
            callViewPager = true;
            isFetchBalance = true;
        }
        try {
            // Stored in fields because the reply is handled later in onResult. A second call
            // before the first reply overwrites them, so that reply is dispatched using the newer
            // values.
            checkReqestType = requesttype;
            actiontype = action;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlForGold(GoldBuySellActivity.this, PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).getString(Constants.MOBILENUMBER_USER, ""));
            params.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("requestType", "" + requesttype);
            params.put("uniqueId", String.valueOf(generateNumber()));
            params.put("clientId", PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).getString("client_id", ""));
            params.put("merchantId", PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).getString("client_id", ""));
            params.put("timestamp", String.valueOf(System.currentTimeMillis()));
            params.put("custToken", "" + spice.mudra.utils.CommonUtility.getAuthGold());
            // BOTH asks for buy and sell prices in one reply; onResult stores both whichever side
            // is being shown.
            params.put("requestFor", "BOTH");

            if (request == null) {
                request = new CustomDialogNetworkRequest(GoldBuySellActivity.this, this);
                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + "gold/buy/price/v1", true, params, Constants.FETCH_BUY_SELL_RATE, "");
            } else {

                request.makePostRequestObjetMap(Constants.DIGI_GOLD_URL + "gold/buy/price/v1", true, params, Constants.FETCH_BUY_SELL_RATE, "");
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Math.random returns a value in [0, 1), so the result lies in [3333300000, 3333400000). For
     * example, 0.25 gives 3333300000 + 0.25 × 100000 = 3333325000. Each value is drawn at random
     * and is not a sequence.
     */
    public long generateNumber() {
        long min = 3333300000L;
        long max = 3333400000L;
        return (long) ((Math.random() * (max - min)) + min);
    }

    /**
     * Looks up the toolbar widgets through the toolbar's root view. It must run before onCreate
     * sets the wallet text, because wallet_balance is assigned here.
     */
    public void initViews() {
        try {

            toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            view = toolbar.getRootView();
            toolbarTitleText = (TextView) view.findViewById(R.id.title_text);
            toolbarTitleText.setText(R.string.spice_money_gold);
            backArrowImage = view.findViewById(R.id.back_arrow);
            backArrowImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sends the arrow tap through the same confirmation dialog as the system back
                    // button.
                    onBackPressed();
                }
            });
            wallet_click_view = view.findViewById(R.id.wallet_click_view);
            upiAddressInstruction = view.findViewById(R.id.upiAddressInstruction);
            // The wallet click area is hidden, and the balance text itself is the tappable
            // control.
            wallet_click_view.setVisibility(View.GONE);
            wallet_balance = view.findViewById(R.id.wallet_balance);
            wallet_balance.setVisibility(View.VISIBLE);

            wallet_balance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Opens the agent ledger only when a network connection is present;
                        // otherwise it shows the no-internet alert and stays on this screen.
                        if (CheckInternetConnection.haveNetworkConnection(GoldBuySellActivity.this)) {
                            Intent intent = new Intent(GoldBuySellActivity.this, AgentLedgerActivity.class);
                            startActivity(intent);
                        } else {
                            AlertManagerKt.showAlertDialog(GoldBuySellActivity.this, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }
            });

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Starts the request chain with a first-load price request for the dashboard on the buy side;
     * the pager does not exist until the balance reply arrives. The wallet text shows the
     * R.string.Rs prefix followed by the INIT_BALANCE preference, with nothing after the prefix
     * when that preference is unset.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_buy_sell);
        try {
            pref = PreferenceManager.getDefaultSharedPreferences(this);
            initViews();
            GetCurrentprice("DASHBOARD", "BUY", 0);
            try {
                wallet_balance.setText(getResources().getString(R.string.Rs) + pref.getString(Constants.INIT_BALANCE, ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The second parameter carries the request code rather than an error text, and each block
     * handles one code only when result is non-null. Both blocks test the reply in the same order.
     * isLogout of 1 clears test_gold and restarts at LoginActivity with a cleared task.
     * responseCode ICS shows responseDesc and then returns to DashboardActivity. responseStatus SU
     * is processed. Anything else shows responseDesc in an error dialog.
     */
    @Override
    public void onResult(String result, String error) {
        if (error.equalsIgnoreCase(Constants.FETCH_GOLD_AGENT_BALANCE_CODE) && result != null) {
            JSONObject jsonObjectGoldDetails = null;
            try {
                try {
                    jsonObjectGoldDetails = new JSONObject(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (jsonObjectGoldDetails.optString("isLogout").equalsIgnoreCase("1")) {
                    try {
                        AlertManagerKt.showAlertDialog(GoldBuySellActivity.this, "", getString(R.string.logout_message), () -> {
                            PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).edit().putString("test_gold", "").commit();
                            Intent intent = new Intent(GoldBuySellActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            return null;
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (
                        jsonObjectGoldDetails.optString("responseCode").equalsIgnoreCase("ICS")) {
                    try {
                        AlertManagerKt.showAlertDialog(GoldBuySellActivity.this, "",
                                jsonObjectGoldDetails.optString("responseDesc"), () -> {
                                    Intent intent = new Intent(GoldBuySellActivity.this, DashboardActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                    startActivity(intent);
                                    finish();
                                    return null;
                                });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                } else if (
                        jsonObjectGoldDetails.optString("responseStatus").equalsIgnoreCase("SU")) {

                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();


                    GoldProfile goldProfile = null;
                    // Maps the raw reply onto GoldProfile; its payload supplies the customer name
                    // and gold balance saved below.
                    goldProfile = gson.fromJson(result, GoldProfile.class);

                    try {
                        String temp = goldProfile.getPayload().getCustName();
                        // Capitalises the first letter and lowercases the rest, so gOLD uSER
                        // becomes Gold user. An empty name throws here, and the catch then skips
                        // both preference writes.
                        temp = temp.substring(0, 1).toUpperCase() + temp.substring(1).toLowerCase();

                        // commit writes synchronously, so both values are saved before the delayed
                        // balance refresh below runs.
                        PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).edit().putString("gold_cust_name", "" + temp).commit();
                        PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).edit().putString("cust_gold_balance", "" + goldProfile.getPayload().getCustGoldBal()).commit();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Only the first balance reply after a first-load price request builds the
                    // pager and tabs; later replies go straight to the balance refresh.
                    if (callViewPager) {
                        callViewPager = false;
                        try {
                            viewPager = (ViewPager) findViewById(R.id.viewpager);
                            setupViewPager(viewPager);
                            // With three pages, a limit of 3 keeps every page's fragment alive
                            // whichever tab is showing.
                            viewPager.setOffscreenPageLimit(3);
                            tabLayout = findViewById(R.id.tabs);
                            // Tab labels come from getPageTitle, so the tabs read BUY, SELL and
                            // PASSBOOK.
                            tabLayout.setupWithViewPager(viewPager);
                            tabLayout.setTabTextColors(Color.parseColor("#99ffffff"), getResources().getColor(R.color.white));
                            tabLayout.setSelectedTabIndicatorColor(Color.parseColor("#ffffff"));
                            // Also tries to set the tab indicator colour by reflection on a private
                            // TabLayout field and a named inner class. Any lookup failure is caught
                            // and only printed; the colour is already set by the public setter above.
                            try {
                                Field field = TabLayout.class.getDeclaredField("mTabStrip");
                                field.setAccessible(true);
                                Object mTabStrip = field.get(tabLayout);
                                Class<?> slidingTabStripClass = Class.forName("android.support.design.widget.TabLayout$SlidingTabStrip");
                                Method setSelectedIndicatorColorMethod = slidingTabStripClass.getDeclaredMethod("setSelectedIndicatorColor", int.class);
                                setSelectedIndicatorColorMethod.setAccessible(true);
                                setSelectedIndicatorColorMethod.invoke(mTabStrip, Color.parseColor("#ffffff"));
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
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    // Refreshes both balance displays 500 ms later on this thread's looper, after
                    // the pager set up above has had a chance to attach its fragments. Each setter
                    // logs a failure rather than throwing.
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            setSellbalance();
                            setBuybalance();
                        }
                    }, 500);


                } else {
                    CommonUtility.showDialogError(GoldBuySellActivity.this, jsonObjectGoldDetails.optString("responseDesc"));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Handles the price reply. It is independent of the block above, since each reply carries
        // a single request code.
        if (error.equalsIgnoreCase(Constants.FETCH_BUY_SELL_RATE) && result != null) {
            try {
                GetRate goleUpdated;
                JSONObject obj = new JSONObject(result);
                if (obj.optString("isLogout").equalsIgnoreCase("1")) {
                    try {
                        AlertManagerKt.showAlertDialog(GoldBuySellActivity.this, "", getString(R.string.logout_message), () -> {
                            PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).edit().putString("test_gold", "").commit();

                            Intent intent = new Intent(GoldBuySellActivity.this, LoginActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                            return null;
                        });
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else if (obj.optString("responseCode").equalsIgnoreCase("ICS")) {
                    AlertManagerKt.showAlertDialog(GoldBuySellActivity.this, "", obj.optString("responseDesc"), () -> {
                        Intent intent = new Intent(GoldBuySellActivity.this, DashboardActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                        finish();
                        return null;

                    });

                } else if (obj.optString("responseStatus").equalsIgnoreCase("SU")) {
                    GsonBuilder builder = new GsonBuilder();
                    Gson gson = builder.create();
                    try {
                        goleUpdated = gson.fromJson(result, GetRate.class);

                        // Saves buy price, sell price and buy tax as strings; because of the
                        // string concatenation, a null field is saved as the text null.
                        PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).edit().putString("buy_gold", "" + goleUpdated.getPayload().getBuyCurrentPrice()).commit();
                        PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).edit().putString("sell_gold", "" + goleUpdated.getPayload().getSellCurrentPrice()).commit();
                        PreferenceManager.getDefaultSharedPreferences(GoldBuySellActivity.this).edit().putString("tax_gold", "" + goleUpdated.getPayload().getBuyApplicableTax()).commit();
                        // On first load the price reply starts the balance fetch, so the pager is
                        // built only after the prices are stored.
                        if (isFetchBalance) {
                            isFetchBalance = false;
                            FetchDetailsBalanceApi();
                        }
                        if (actiontype == "BUY") {
                            // For TXN_INIT the buy fragment's Lockedprice is called; any other
                            // request type pushes the new buy price to the buy fragment.
                            if (checkReqestType.equalsIgnoreCase("TXN_INIT")) {
                                ((BuyGoldFragment) adapter.getItem(0)).Lockedprice();
                            } else {
                                setBUYdata(goleUpdated.getPayload().getBuyCurrentPrice());
                            }
                        } else {
                            // Sell-side counterpart: TXN_INIT calls VerifySellprice on page 1, and
                            // any other request type pushes the new sell price.
                            if (checkReqestType.equalsIgnoreCase("TXN_INIT")) {
                                ((SellGoldFragment) adapter.getItem(1)).VerifySellprice();
                            } else {
                                setSelldata(goleUpdated.getPayload().getSellCurrentPrice());
                            }
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    CommonUtility.showDialogError(GoldBuySellActivity.this, obj.optString("responseDesc"));
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Casts page 0 to BuyGoldFragment and passes the rate. It has no try block of its own, so an
     * exception propagates to the catch around the dispatch in onResult.
     */
    public void setBUYdata(String Buyprice) {
        ((BuyGoldFragment) adapter.getItem(0)).setNewRate(Buyprice);
    }

    /**
     * Called from the delayed refresh after a balance reply; failures, including an adapter that
     * is still null, are logged.
     */
    public void setBuybalance() {
        try {
            ((BuyGoldFragment) adapter.getItem(0)).BalanceShow();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Page 1 is the sell fragment, following the order in setupViewPager; failures are logged.
     */
    public void setSellbalance() {
        try {
            ((SellGoldFragment) adapter.getItem(1)).BalanceShow();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Pushes a sell rate to page 1; unlike setBUYdata, it catches and logs its own failures.
     */
    public void setSelldata(String sellrate) {
        try {
            ((SellGoldFragment) adapter.getItem(1)).setNewRate(sellrate);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
}
