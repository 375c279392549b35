package spice.mudra.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.crashlytics.android.Crashlytics;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;

import dagger.hilt.android.AndroidEntryPoint;

import in.calnoria.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.Lockdownengagment;
import spice.mudra.application.MudraApplication;
import spice.mudra.fragment.DashboardFragment;
import spice.mudra.fragment.MoreFragmnetNew;
import spice.mudra.fraudmonitoring.workp.RFMWorkerKt;
import spice.mudra.model.HomeINITmodels.AgentDetails;
import spice.mudra.model.HomeINITmodels.HomeINIT;
import spice.mudra.model.HomeINITmodels.HomeInitDetails;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;

/**
 * The agent's home after login: a top bar with the agent's name and wallet balance, the
 * DashboardFragment with the service tiles and banners, and bottom tabs for home, earnings (or
 * settings), history and more. On entry it applies the home-init reply that the splash cached in
 * MudraApplication.splashInitRes, or asks the server for it (agent/postgres/init/v1): the agent's
 * details, the key/value flags that switch tiles on and off (each stored in the default
 * preferences under its key) and the dynamic tile list, which the fragment then shows.
 * Started from the splash, login, OTP and pattern screens and from the end of most transactions,
 * with "DashBoard" and "NAVIGATE" extras and, after login, the login reply as "data_list".
 */
@AndroidEntryPoint
public class DashboardActivity extends Hilt_DashboardActivity implements VolleyResponse {

    /**
     * Set when a screen is opened from the settings or the More tab, so the dashboard knows on
     * return that it was left for one of them.
     */
    public boolean settingsFlag = false;
    public boolean moreFlag = false;

    public BottomNavigationView moreMenuNavigationView;
    public FrameLayout fabFrame1;

    private SharedPreferences pref;
    private TextView toolbarTitle;
    private TextView toolbarBalance;
    private String action = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        toolbarTitle = findViewById(R.id.toolbarTitle);
        toolbarBalance = findViewById(R.id.tool_baragent_balance);
        fabFrame1 = findViewById(R.id.fabFrame1);
        moreMenuNavigationView = findViewById(R.id.moreMenuNavigationView);

        try {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                action = extras.getString("ACTION", "");
                Object login = extras.get("data_list");
                if (login instanceof LoginResponseModel && ((LoginResponseModel) login).getPayloadLogin() != null) {
                    pref.edit().putString("personname", ((LoginResponseModel) login).getPayloadLogin().getAgentName()).apply();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            customNavigationView(moreMenuNavigationView, false);
            moreMenuNavigationView.setOnItemSelectedListener(this::onTabSelected);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        setTitle(pref.getString("personname", ""), pref.getString(Constants.INIT_BALANCE, ""), true, false, true);
        if (savedInstanceState == null) {
            replaceDashboardFragmentWithAction(moreMenuNavigationView.getMenu().findItem(R.id.action_home), action);
        }

        // The splash keeps the init reply it got; without one (a start from login) it is asked for.
        if (!TextUtils.isEmpty(MudraApplication.splashInitRes)) {
            applyHomeInit(MudraApplication.splashInitRes);
        } else {
            hitInitService(null);
        }
    }

    private boolean onTabSelected(@NonNull MenuItem item) {
        try {
            int id = item.getItemId();
            if (id == R.id.action_home) {
                replaceDashboardFragment(item);
            } else if (id == R.id.action_earnings) {
                if (pref.getString("earning_service_visibility", "").equalsIgnoreCase("Y")) {
                    openEarningDashboard();
                } else {
                    settingsFlag = true;
                    startActivity(new Intent(this, SettingsActivityNew.class));
                }
                return false;
            } else if (id == R.id.action_history) {
                startActivity(new Intent(this, WalletHistoryActivity.class));
                return false;
            } else if (id == R.id.action_more_new) {
                setMoreFragment();
            }
            changeBarIconsOnClick(moreMenuNavigationView, false);
            return true;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return false;
        }
    }

    /**
     * Schedules the risk-monitoring worker's pre-home-init run, then asks the server for the
     * home-init data (tiles, flags, agent details, banners). The reason is only a label for the
     * caller; the request is the same each time.
     */
    public void hitInitService(String reason) {
        try {
            RFMWorkerKt.workerRFMPreHomeInit(false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> params = CommonUtility.getBasicUrlParamsJson(this);
            params.put("token", CommonUtility.getAuth());
            params.put("requestModule", "ALL");
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("gcmId", pref.getString(Constants.PARSE_INSTALLATION_ID, ""));
            params.put("utmSource", pref.getString(Constants.UTM_SOURCE, ""));
            params.put("utmMedium", pref.getString(Constants.UTM_MEDIUM, ""));
            String lang = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF);
            params.put("lang", lang.equalsIgnoreCase(Constants.ENG_PREF) ? "EN" : lang.equalsIgnoreCase(Constants.HINDI_PREF) ? "HI" : lang);
            new CustomDialogNetworkRequest(this, this).makePostRequestObjetMap(Constants.BASE_DYNAMIC_DASHBOARD_STATIC_CONTENT + "agent/postgres/init/v1",
                    true, params, Constants.RESULT_DASHBOARD_NEWINIT_API, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        if (Constants.RESULT_DASHBOARD_NEWINIT_API.equalsIgnoreCase(responseCode)) {
            if (TextUtils.isEmpty(result)) {
                KotlinCommonUtilityKt.showToast(this, getString(R.string.something_wrong));
                return;
            }
            applyHomeInit(result);
        }
    }

    /**
     * Stores what the home-init reply says about the agent and the tiles, then refreshes the top
     * bar and the dashboard's tiles. A reply that is not "SU" changes nothing; the logout code
     * ends the session.
     */
    private void applyHomeInit(String result) {
        try {
            HomeINIT homeInit = new Gson().fromJson(result, HomeINIT.class);
            if (homeInit == null || !"SU".equalsIgnoreCase(homeInit.getResponseStatus()) || homeInit.getPayload() == null) {
                if (homeInit != null && Constants.LOGOUT_RESPONSE_CODE.equalsIgnoreCase(homeInit.getResponseCode())) {
                    KotlinCommonUtilityKt.logoutWithClearTask(this, "", homeInit.getResponseDesc(), "", false);
                } else if (homeInit != null && !TextUtils.isEmpty(homeInit.getResponseDesc())) {
                    AlertManagerKt.showAlertDialog(this, "", homeInit.getResponseDesc());
                }
                return;
            }
            MudraApplication.splashInitRes = result;
            SharedPreferences.Editor editor = pref.edit();
            AgentDetails agent = homeInit.getPayload().getAgentDetails();
            if (agent != null) {
                editor.putString("personname", agent.getAgentName())
                        .putString(Constants.INIT_BALANCE, agent.getAgentBal())
                        .putString("client_id", agent.getClientId())
                        .putString("ybl_agent_id", agent.getYblAgentId())
                        .putString("optional_tabs", agent.getOptionalTabs());
            }
            List<HomeInitDetails> flags = homeInit.getPayload().getDetails2();
            if (flags != null) {
                for (HomeInitDetails flag : flags) {
                    if (flag != null && !TextUtils.isEmpty(flag.getKey())) {
                        editor.putString(flag.getKey(), flag.getValue());
                        if (flag.getKey().equalsIgnoreCase("newInitFlag")) {
                            editor.putString("dynamicdashboardflag", flag.getValue());
                        }
                    }
                }
            }
            JsonElement tiles = homeInit.getPayload().getDynamicServices();
            if (tiles != null && tiles.isJsonArray()) {
                editor.putString(Constants.PREF_DYNAMIC_DASHBOARD_SERVICES, tiles.toString());
            }
            editor.apply();
            // The mPOS shop categories that the sale form offers are cached again in the background
            // when the server's version of them is not the cached one.
            if (!pref.getString("mposapicategoryversion", "").equals(pref.getString("mposcategoryversion", ""))) {
                HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
                params.put("token", CommonUtility.getAuth());
                params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                spice.mudra.workmanager.AppWorkManagerKt.startAppWorkManager(Constants.CORE_URL_OTP_TEMP + "mpos/category/v1", params, Constants.RESULT_MPOS_CATEGORIES);
            }
            // So are the history screens' filters, which HistoryFilterService fetches.
            if (!pref.getString("history_filter_version", "").equals(pref.getString("local_history_filter_version", ""))) {
                spice.mudra.services.HistoryFilterServiceKt.startHistoryFilterService();
            }
            try {
                CommonUtility.setEncKey(homeInit.getPayload().getDetails() == null ? "" : homeInit.getPayload().getDetails().getAviData());
                // As the splash does: whether the contact screen offers a chat or its query form.
                pref.edit().putString("chat_flag", homeInit.getPayload().getDetails() == null ? "" : homeInit.getPayload().getDetails().getChatFlag()).apply();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            setTitle(pref.getString("personname", ""), pref.getString(Constants.INIT_BALANCE, ""), true, false, true);
            Fragment current = getSupportFragmentManager().findFragmentById(R.id.frame_container);
            if (current instanceof DashboardFragment && current.getView() != null) {
                // As the fragment does on resume: the agent's name and id, the tiles, the
                // flag-driven views (the floating buttons among them) and the re-KYC banner; and
                // the balance this reply brought, in the fragment's welcome line and wallet panel.
                ((DashboardFragment) current).updateUserNameAndID(pref.getString(Constants.AGENT_NAME, ""), pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                ((DashboardFragment) current).updateBalance(pref.getString(Constants.INIT_BALANCE, ""), pref.getString("personname", ""), pref.getString(Constants.BC_AGENT_ID_KEY, ""));
                ((DashboardFragment) current).updateDDashTiles();
                ((DashboardFragment) current).visibilityTiles(false);
                ((DashboardFragment) current).offlineRekycBanner();
                // The bill categories, which the recharge tile and the bill-payment tiles read.
                ((DashboardFragment) current).hitVersionData();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Fills the top bar. On the home tab (isHome) the title is the agent's name; showBalance adds
     * the wallet balance. isMore marks the More tab, where the title is the tab's name.
     */
    public void setTitle(String title, String balance, boolean isHome, boolean isMore, boolean showBalance) {
        try {
            toolbarTitle.setText(title == null ? "" : title);
            if (showBalance && !TextUtils.isEmpty(balance)) {
                toolbarBalance.setText(getResources().getString(R.string.Rs) + balance);
                toolbarBalance.setVisibility(View.VISIBLE);
            } else {
                toolbarBalance.setVisibility(View.GONE);
            }
            if (isMore) {
                moreMenuNavigationView.getMenu().findItem(R.id.action_more_new).setChecked(true);
            } else if (isHome) {
                moreMenuNavigationView.getMenu().findItem(R.id.action_home).setChecked(true);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shows or hides the top bar's balance: the dashboard shows it, the More screens hide it.
     */
    public void hideVisible(int visibility) {
        try {
            toolbarBalance.setVisibility(visibility);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void setMoreFragment() {
        try {
            MenuItem item = moreMenuNavigationView.getMenu().findItem(R.id.action_more_new);
            Bundle bundle = new Bundle();
            bundle.putString("fragment_title", String.valueOf(item.getTitle()));
            Fragment fragment = new MoreFragmnetNew();
            fragment.setArguments(bundle);
            getSupportFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
            item.setChecked(true);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void openOfferOfMonth() {
        try {
            startActivity(new Intent(this, OfferOfMonth.class));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void openEarningDashboard() {
        try {
            startActivity(new Intent(this, EarningDashboardActivity.class));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the community (Adda) feed.
     */
    public void onAddaClickNewMethod() {
        try {
            startActivity(new Intent(this, Lockdownengagment.class));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Opens the screen a quick-earn tile names by its class, telling it where it was opened from.
     */
    public void openEmployeeServiceScreen(String classPath, String from) {
        try {
            Intent intent = new Intent(this, Class.forName(classPath));
            intent.putExtra("from", from);
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * A promotion banner's button was used: the banners and tiles are asked for again.
     */
    public void callBannerButton() {
        MudraApplication.splashInitRes = "";
        hitInitService("banner");
    }

    /**
     * True, after telling the agent, when the server has stopped the service for this agent: the
     * init flags list stopped services under "sma_stop_services" ("|"-separated) with the
     * message under "sma_stop_message".
     */
    public boolean needToStopSMA(String service) {
        try {
            String stopped = pref.getString("sma_stop_services", "");
            if (service != null && !TextUtils.isEmpty(stopped)) {
                for (String name : stopped.split("\\|")) {
                    if (name.trim().equalsIgnoreCase(service)) {
                        AlertManagerKt.showAlertDialog(this, "", pref.getString("sma_stop_message", getString(R.string.something_wrong)));
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return false;
    }

    /**
     * Switches the app's language after the server has accepted the change, and redraws the
     * dashboard in it.
     */
    public void changeLanguage(String languageCode) {
        try {
            Locale locale = new Locale(languageCode);
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
            pref.edit().putString(Constants.LANG_PREF, languageCode).apply();
            MudraApplication.splashInitRes = "";
            recreate();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (settingsFlag || moreFlag) {
            settingsFlag = false;
            moreFlag = false;
            setTitle(pref.getString("personname", ""), pref.getString(Constants.INIT_BALANCE, ""), true, false, true);
        }
    }

    @Override
    public void onBackPressed() {
        // Back from another tab returns to the home tab; from home it leaves the app.
        if (moreMenuNavigationView != null && moreMenuNavigationView.getSelectedItemId() != R.id.action_home) {
            moreMenuNavigationView.setSelectedItemId(R.id.action_home);
        } else {
            super.onBackPressed();
        }
    }
}
