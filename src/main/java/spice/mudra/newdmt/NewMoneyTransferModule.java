package spice.mudra.newdmt;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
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
import com.google.android.youtube.player.YouTubePlayer;
import com.google.gson.Gson;

import in.calnoria.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import spice.mudra.activity.WebViewActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.dmtnewflow.QuadaLinDMTFragment;
import spice.mudra.dmtnewflow.YesBankDMTFragment;
import spice.mudra.model.FavDtl;
import spice.mudra.model.InitResponse;
import spice.mudra.model.LoginResponseModel;
import spice.mudra.rbldmt.fragments.RBLBankDMTFragment;
import spice.mudra.rkbYesModule.RKBYesBankDMTFragment;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.NetworkRequestClass;
import spice.mudra.utils.VolleyResponse;

/**
 * Host of the older money transfer flows, opened from the dashboard and from other services. The
 * extras choose the flow: "RBL" true opens the RBL module, "DMT_SELECTED" 2 the Yes Bank module
 * (the RKB variant when a "bcTnxCode" comes with it), anything else the wallet module (PPI, or
 * the Fino, IBL or NSDL bank as "FINO", "IBL", "NSDL" say). The module fragment lists the senders;
 * the chosen flow is kept in the static flags that the sender and summary screens read.
 *
 * <p>On start the agent's DMT init is fetched (INIT_URL): its payload goes to the sender screen
 * with each sender opened from the list ({@link #initobj}).
 */
public class NewMoneyTransferModule extends AppCompatActivity implements View.OnClickListener, VolleyResponse {

    /** The flow chosen when the module was opened. */
    public static boolean isPPISelected = false;
    public static boolean isFino = false;
    public static boolean isIBL = false;
    public static boolean isNSDL = false;
    public static boolean isRblSelected = false;

    /** The RBI notice and its mandate flag and target, from the home init. */
    public static String rbiMessage = "";
    public static String rbiMandateFlag = "";
    public static String rbiMandateTarget = "";

    /** The login and DMT init answers whose payload the sender screen gets ("key_intent"). */
    public static LoginResponseModel loginObj;
    public static InitResponse initobj;

    /** The help video player of this screen, and whether it is fullscreen. */
    public static YouTubePlayer youTubePlayer;
    public static boolean isYouTubePlayerFullScreen = false;

    /** 0 while the all-senders list searches, 1 for the favourites. */
    public static int selectedVariable = 0;

    public String mode = "";
    public String ppiMobileNumber = "";
    public boolean refreshFavSender = false;
    public Context mContext;

    /**
     * Avatar backgrounds, picked with randInt(0, 4).
     */
    public int[] randIntArray = new int[]{
            R.drawable.circle_image_view_red,
            R.drawable.circle_image_view_blue,
            R.drawable.circle_image_view_brown,
            R.drawable.circle_image_view_orange,
            R.drawable.circle_image_view_purple,
    };

    private static final int SEARCH_SENDER = 577;

    private SharedPreferences pref;
    private TextView walletBalance;
    private ProgressBar progressBar;
    private ViewPager viewPager;
    private ModuleAdapter adapter;
    private String bcTnxCode = "";
    private boolean searchViewVisible = false;
    private List<FavDtl> favDtlsList = new ArrayList<>();
    private String modeShow = "";

    /**
     * A value from min to max, both included.
     */
    public static int randInt(int min, int max) {
        int rand = 0;
        try {
            rand = new Random().nextInt((max - min) + 1) + min;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return rand;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfermoney);
        mContext = this;
        pref = PreferenceManager.getDefaultSharedPreferences(this);
        readExtras(getIntent());
        initToolbar();
        setupModule();
        hitInitService();
    }

    private void readExtras(Intent intent) {
        try {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                extras = new Bundle();
            }
            isFino = extras.getBoolean("FINO", false);
            isIBL = extras.getBoolean("IBL", false);
            isNSDL = extras.getBoolean("NSDL", false);
            isRblSelected = extras.getBoolean("RBL", false);
            int dmtSelected = extras.getInt("DMT_SELECTED", 1);
            isPPISelected = dmtSelected != 2 && !isFino && !isIBL && !isNSDL && !isRblSelected;
            mode = extras.getString("mode", "");
            ppiMobileNumber = extras.getString("ppiMobileNumber", "");
            bcTnxCode = extras.getString("bcTnxCode", "");
            rbiMessage = pref.getString("rbi_message", "");
            rbiMandateFlag = pref.getString("rbi_mandate_flag", "");
            rbiMandateTarget = pref.getString("rbi_mandate_target", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void initToolbar() {
        try {
            Toolbar toolbar = findViewById(R.id.toolbar);
            setSupportActionBar(toolbar);
            View view = toolbar.getRootView();
            TextView title = view.findViewById(R.id.title_text);
            try {
                if (getIntent().getExtras().getString("title").equalsIgnoreCase("Money_Transfer")) {
                    title.setText(R.string.money_transfer);
                } else {
                    title.setText(R.string.cash_deposit);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            LinearLayout walletView = view.findViewById(R.id.wallet_click_view);
            walletView.setVisibility(View.GONE);
            walletBalance = view.findViewById(R.id.wallet_balance);
            walletBalance.setVisibility(View.VISIBLE);
            ImageView back = view.findViewById(R.id.back_arrow);
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(this);
            progressBar = view.findViewById(R.id.progressBar);
            view.findViewById(R.id.notification).setVisibility(View.GONE);
            FrameLayout fabFrame = findViewById(R.id.fabFrame);
            fabFrame.setVisibility(View.GONE);
            findViewById(R.id.fabView).setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * One module fragment, the one the extras choose.
     */
    private void setupModule() {
        viewPager = findViewById(R.id.viewPager);
        TabLayout tabLayout = findViewById(R.id.tabLayout);
        tabLayout.setVisibility(View.GONE);
        adapter = new ModuleAdapter(getSupportFragmentManager());
        Fragment module;
        if (isRblSelected) {
            module = RBLBankDMTFragment.getInstance(ppiMobileNumber);
        } else if (getIntent().getIntExtra("DMT_SELECTED", 1) == 2) {
            module = bcTnxCode.isEmpty() ? new YesBankDMTFragment() : RKBYesBankDMTFragment.getInstance(ppiMobileNumber, bcTnxCode);
        } else {
            module = new QuadaLinDMTFragment();
        }
        adapter.addFragment(module, getString(R.string.money_transfer));
        viewPager.setAdapter(adapter);
    }

    /**
     * The agent's DMT init; the answer (balance, senders, texts) is kept in {@link #initobj}.
     */
    private void hitInitService() {
        try {
            progressBar.setVisibility(View.VISIBLE);
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(this);
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("gcmId", pref.getString(Constants.PARSE_INSTALLATION_ID, ""));
            params.put("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF) ? "HI" : "EN");
            new NetworkRequestClass(this, this).makePostRequest(Constants.INIT_URL, false, params, Constants.RESULT_CODE_INIT_SERVICE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onResult(String result, String responseCode) {
        try {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (Constants.RESULT_CODE_INIT_SERVICE.equals(responseCode)) {
                InitResponse initResponse = new Gson().fromJson(result, InitResponse.class);
                if (initResponse != null && "SU".equalsIgnoreCase(initResponse.getResponseStatus())) {
                    initobj = initResponse;
                    walletBalance.setText(getResources().getString(R.string.Rs) + " " + initResponse.getPayload().getAgentBal());
                    pref.edit().putString(Constants.MOBILENUMBER_USER, initResponse.getPayload().getAgentMobileNo()).apply();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private Fragment moduleFragment() {
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof QuadaLinDMTFragment || fragment instanceof RBLBankDMTFragment
                    || fragment instanceof YesBankDMTFragment || fragment instanceof RKBYesBankDMTFragment) {
                return fragment;
            }
        }
        return adapter == null || adapter.getCount() == 0 ? null : adapter.getItem(0);
    }

    /**
     * The sender fragment shown inside the module fragment.
     */
    private Fragment senderFragment() {
        FragmentManager manager = getSupportFragmentManager();
        for (int id : new int[]{R.id.frame_container, R.id.frame_container_ybl}) {
            Fragment fragment = manager.findFragmentById(id);
            if (fragment != null) {
                return fragment;
            }
        }
        return null;
    }

    /**
     * Opens the sender search over the senders listed now; a sender found there comes back to
     * {@link #setFavDtl}. senderType 1 searches all senders, 2 the favourites.
     */
    public void showHideToolbar(int senderType) {
        try {
            searchViewVisible = true;
            Intent intent = new Intent(this, SearchSenderActivity.class);
            intent.putParcelableArrayListExtra("favDtls", new ArrayList<>(favDtlsList));
            intent.putExtra("senderType", senderType);
            startActivityForResult(intent, SEARCH_SENDER);
        } catch (Exception e) {
            searchViewVisible = false;
            Crashlytics.logException(e);
        }
    }

    public boolean isSearchViewVisible() {
        return searchViewVisible;
    }

    /**
     * The list a sender fragment shows now (after its filter), offered to the search.
     */
    public void favListSender(List<FavDtl> list, String modeShow) {
        this.favDtlsList = list == null ? new ArrayList<>() : list;
        this.modeShow = modeShow;
    }

    /**
     * Logs in the sender with this number through the sender fragment shown.
     */
    public void senderByMobile(String mobile, String modeShow) {
        Fragment fragment = senderFragment();
        if (fragment instanceof SendSenderDetailsInterface) {
            ((SendSenderDetailsInterface) fragment).senderDetailsListener(mobile, modeShow);
        }
    }

    /**
     * A sender found by the search: handed to the module fragment, which puts it in its list.
     */
    public void setFavDtl(FavDtl favDtl) {
        if (favDtl == null) {
            return;
        }
        Fragment module = moduleFragment();
        if (module instanceof QuadaLinDMTFragment) {
            ((QuadaLinDMTFragment) module).setFavDtl(favDtl);
        } else if (module instanceof RBLBankDMTFragment) {
            ((RBLBankDMTFragment) module).setFavDtl(favDtl);
        } else if (module instanceof YesBankDMTFragment) {
            ((YesBankDMTFragment) module).setFavDtl(favDtl);
        } else if (module instanceof RKBYesBankDMTFragment) {
            ((RKBYesBankDMTFragment) module).setFavDtl(favDtl);
        }
    }

    /**
     * A sender who has just logged in or registered: added to the list shown and to the senders
     * offered to the search.
     */
    public void addSenderFragment(FavDtl favDtl) {
        if (favDtl == null) {
            return;
        }
        boolean known = false;
        for (FavDtl sender : favDtlsList) {
            known |= sender.getSenderMobile() != null && sender.getSenderMobile().equalsIgnoreCase(favDtl.getSenderMobile());
        }
        if (!known) {
            List<FavDtl> senders = new ArrayList<>(favDtlsList);
            senders.add(favDtl);
            favDtlsList = senders;
        }
        setFavDtl(favDtl);
    }

    /**
     * The vector-borne disease cover banner of the sender lists: shown while the VBD module is on
     * and its static content lets the sender screens show it; a tap opens its "know more" page.
     */
    public void setMosquitoBanner(RelativeLayout banner, ImageView image) {
        try {
            String knowMore = "";
            boolean visible = false;
            if ("Y".equalsIgnoreCase(pref.getString("VBD_MODULE_FLAG", ""))) {
                spice.mudra.vbd.model.VBDStaticResponse vbd = new Gson().fromJson(pref.getString("vbdStaticResponse", ""), spice.mudra.vbd.model.VBDStaticResponse.class);
                for (Object item : vbd.getKeyValues()) {
                    spice.mudra.vbd.model.VBDStaticKeyValue keyValue = (spice.mudra.vbd.model.VBDStaticKeyValue) item;
                    if ("senderScreenVisibility".equalsIgnoreCase(keyValue.getName())) {
                        visible = "Y".equalsIgnoreCase(keyValue.getValue());
                    } else if ("knowMoreLink".equalsIgnoreCase(keyValue.getName())) {
                        knowMore = keyValue.getValue();
                    }
                }
            }
            banner.setVisibility(visible ? View.VISIBLE : View.GONE);
            final String url = knowMore;
            banner.setOnClickListener(v -> {
                try {
                    MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- VBD know more", "Clicked", "VBD know more");
                    Intent i = new Intent(this, WebViewActivity.class);
                    i.putExtra("url", url);
                    i.putExtra("title", "dwdFileName");
                    i.putExtra("hideWebToolbar", true);
                    i.putExtra("isIffcoSelected", false);
                    i.putExtra("serviceSelected", "");
                    startActivity(i);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            });
        } catch (Exception e) {
            banner.setVisibility(View.GONE);
            Crashlytics.logException(e);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SEARCH_SENDER) {
            searchViewVisible = false;
            if (resultCode == SEARCH_SENDER && data != null) {
                try {
                    setFavDtl(new Gson().fromJson(data.getStringExtra("favdtl"), FavDtl.class));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else {
            Fragment fragment = senderFragment();
            if (fragment != null) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back_arrow) {
            onBackPressed();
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

    /**
     * Pages in insertion order. The module fragments start their init when they are told they
     * are visible (setUserVisibleHint), so the pager tells them.
     */
    private static class ModuleAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        ModuleAdapter(FragmentManager manager) {
            super(manager, BEHAVIOR_SET_USER_VISIBLE_HINT);
        }

        void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
