package spice.mudra.fragment;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.crashlytics.android.Crashlytics;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.HashMap;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.EarningDashboardActivity;
import spice.mudra.activity.viewmodel.DashboardVM;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.upiwithdraw.activity.UPIWithdrawIntroActivity;
import spice.mudra.upiwithdraw.activity.UPIWithdrawMainActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.WrapContentViewPager;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    Context mContext;
    private WrapContentViewPager mWrapContentViewPager;

    private ImageView ivLanguageSwitch;

    private DashboardVM dashboardVM;

    private ImageView rrImgCwUpi;

    private SpicePayViewModel spiceMainModel;
    private SharedPreferences pref;

    BroadcastReceiver broadcastReceiver;
    BroadcastReceiver campaignRefBroadcast;
    BroadcastReceiver mredirectReceiver;
    boolean isvisited = true;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;

    private Button btnReditect;
    private CustomDialogNetworkRequest customDialogNetworkRequest;
    private AEPSNetworkRequestClass aepsNetworkRequestClass;
    String action;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads mContext, which is never assigned in this class, so this depends on it being set
        // before onCreate runs; the same applies to every other use of mContext here.
        pref = PreferenceManager.getDefaultSharedPreferences(mContext);
        try {
            String version = pref.getString("app_version", "");
            String appVersionCode = CommonUtility.getVersionCode(mContext);
            // A changed version code resets mdm_added, so whatever depends on that flag runs again
            // once after each update; the stored version is updated first so this happens only on
            // the first launch of the new version.
            if (!version.equalsIgnoreCase(appVersionCode)) {
                pref.edit().putString("app_version", appVersionCode).apply();
                pref.edit().putBoolean("mdm_added", false).apply();
            }
            isvisited = pref.getBoolean(Constants.ISVISITED, false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Cleared on every creation of the fragment, so a REDIRECT_TO_YBL value set earlier
            // does not carry over into this dashboard session.
            pref.edit().putBoolean(Constants.REDIRECT_TO_YBL, false).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            spiceMainModel = new ViewModelProvider(this).get(SpicePayViewModel.class);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // ACTION defaults to an empty string when the key is missing, and action stays null when
        // no arguments were passed at all.
        if (getArguments() != null) {
            action = getArguments().getString("ACTION", "");
        }

        // The receiver is registered in onCreate and unregistered in onDestroy so both happen once
        // per fragment instance, not once per view creation.
        try {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                    mredirectReceiver, new IntentFilter("REDIRECTESGIN")
            );
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dashboard_home_fragment, container, false);
        dashboardVM = new ViewModelProvider(this).get(DashboardVM.class);
        customDialogNetworkRequest = new CustomDialogNetworkRequest(this, getContext());
        aepsNetworkRequestClass = new AEPSNetworkRequestClass(this,getContext());
        initUI(view);
        try {

            // The switch icon shows the language the user can switch to
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                try {
                    MudraApplication.setGoogleEvent("Dashboard hindi language selected", "clicked", "hindi selected");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                ivLanguageSwitch.setImageResource(R.drawable.ic_hindi_dash);
            } else {
                try {
                    MudraApplication.setGoogleEvent("Dashboard english language selected", "clicked", "english selected");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                ivLanguageSwitch.setImageResource(R.drawable.ic_english_dash);
            }
            try {
                setup();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            ivLanguageSwitch.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A tap flips the stored language: English switches to Hindi and anything
                        // else, including the Hindi default, switches to English. The preference
                        // is saved before the API call and local language update, so both see the
                        // new value.
                        if (DashboardFragment.getPref(DashboardFragment.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.ENG_PREF)) {
                            try {
                                MudraApplication.setGoogleEvent("Dashboard hindi language selected", "clicked", "hindi selected");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            DashboardFragment.getLanguageSwitchView(DashboardFragment.this).setImageResource(R.drawable.ic_english_dash);
                            DashboardFragment.getPref(DashboardFragment.this).edit().putString(Constants.LANG_PREF, Constants.HINDI_PREF).apply();
                            DashboardFragment.invokeSetLanguageChangeAPI(DashboardFragment.this, Constants.HINDI_PREF);
                            DashboardFragment.setSelectedLanguage(DashboardFragment.this, Constants.HINDI_PREF);
                        } else {
                            boolean isHindi = DashboardFragment.getPref(DashboardFragment.this).getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF);
                            try {
                                MudraApplication.setGoogleEvent("Dashboard english language selected", "clicked", "english selected");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            // In this branch isHindi is true whenever the stored value is not
                            // English, so the icon is normally set to the Hindi one.
                            DashboardFragment.getLanguageSwitchView(DashboardFragment.this).setImageResource(isHindi ? R.drawable.ic_hindi_dash : R.drawable.ic_english_dash);
                            DashboardFragment.getPref(DashboardFragment.this).edit().putString(Constants.LANG_PREF, Constants.ENG_PREF).apply();
                            DashboardFragment.invokeSetLanguageChangeAPI(DashboardFragment.this, Constants.ENG_PREF);
                            DashboardFragment.setSelectedLanguage(DashboardFragment.this, Constants.ENG_PREF);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        mWrapContentViewPager = (WrapContentViewPager) view.findViewById(R.id.custom_view_pager);

        addImagesInList();
        ((DashboardActivity) mContext).hideVisible(0);
        try {
            btnReditect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The earning screen opens only when earning data is present; before that,
                    // taps on the button are ignored.
                    if(DashboardFragment.getStatEarning(DashboardFragment.this)!=null){
                        try {
                            MudraApplication.setGoogleEvent(getClass().getSimpleName() + "- Dashboard Earning", "Clicked", "Dashboard Earning");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        Intent intent = new Intent(mContext, EarningDashboardActivity.class);
                        intent.putExtra("toModule", DashboardFragment.getStatEarning(DashboardFragment.this).getEarRedir());
                        startActivity(intent);
                    }
                }
            });
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        // Runs after the view is fully set up, so any redirect it starts finds the views and
        // listeners already in place.
        navigateToAGENT_H2H();
        return view;

    }

    /**
     * isFromTileClick controls only the analytics calls; the counting, availability check and
     * redirect run for every caller.
     */
    public void onCreditScoreClick(boolean isFromTileClick){
        if (isFromTileClick){
            try {
                ((BaseActivity) mContext).trackEvent("CreditScore Dashboard tile", "clicked", "CreditScore Dashboard Service", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- CreditScore Service", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }

        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard Credit Score Tile Clicked", pref.getString(Constants.CREDIT_SCORE_JOURNEY, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> netcoreMap = new HashMap<>();
            netcoreMap.put("Mode", "App");
            netcoreMap.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.CREDIT_SCORE_NETCORE,netcoreMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            int localCount = pref.getInt("LOCAL_CREDIT_SCORE_COUNT", 0);
            int apiCount = pref.getInt("API_CREDIT_SCORE_COUNT", 0);

            // Each tap raises the local counter until it reaches the count stored from the API;
            // only once they are equal (or the local count is higher) is the tile marked as seen
            // via CREDIT_NEW.
            if (localCount < apiCount) {
                pref.edit().putInt("LOCAL_CREDIT_SCORE_COUNT", localCount + 1).apply();
            }else{
                pref.edit().putBoolean("CREDIT_NEW", true).apply();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String enabled = pref.getString("CREDIT_ENABLED", "");
        // Only an explicit "N" disables the service; a missing key reads as empty and counts as
        // enabled, and then goes on to the redirection check below.
        if(enabled ==null || enabled.equalsIgnoreCase("N")){
            try {
                ((BaseActivity) mContext).trackEvent("CreditScore Dashboard not available", "clicked", "CreditScore Dashboard", 1L);
                serviceNotAvailable(pref.getString("CREDIT_MESSAGE", ""), false, getString(R.string.ok), "Credit Score");
                TordaZa.logEvent("Credit Score service not available");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            // If the service available
            try {
                // The credit score flow hides the web toolbar, while the Faircent flow shows it;
                // both clear isIffcoSelected before redirecting.
                hideWebToolbar = true;
                isIffcoSelected = false;
                String redirection = pref.getString("CREDIT_REDIRECTION", "");
                if(redirection!=null && redirection.contains("|")){
                    // The value is split into at least three pipe-separated parts used as service,
                    // sub-service and action; fewer than three parts throws inside this try and is
                    // only logged, so the tap does nothing visible.
                    String[] split = redirection.split("\\|");
                    TordaZa.logEvent("Credit Score redirection api called");
                    triggerBannerRedirectionApi(split[0],split[1],split[2],"");
                }else{
                    TordaZa.logEvent("Credit Score service not available");
                    serviceNotAvailable(pref.getString("CREDIT_MESSAGE", ""), false, getString(R.string.ok), "Credit Score");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }


    public void onCwUpiClick() {
        try {
            // Reset before the UPI flow starts so a value left over from an earlier cash
            // withdrawal flow does not carry into this one.
            Constants.CASH_WITHDRAW = 0;
            try {
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- UPI Cash withdrawal", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            KotlinCommonUtilityKt.addNetcoreForSpice("UPI CW");

            // Red-dot counter for the tile
            try {
                int localCount = pref.getInt(Constants.LOCAL_UPI_CW_COUNT, 0);
                int apiCount = pref.getInt(Constants.API_UPI_CW_COUNT, 0);
                // Same counting rule as the credit score tile: the red dot stays visible until the
                // local tap count catches up with the API count, then the tile is marked seen and
                // the dot is hidden.
                if (localCount < apiCount) {
                    pref.edit().putInt(Constants.LOCAL_UPI_CW_COUNT, localCount + 1).apply();
                } else {
                    pref.edit().putBoolean(Constants.UPI_CW_NEW, true).apply();
                    rrImgCwUpi.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Checking if the service is available or not
        String enabled = pref.getString("cw_upi_enabled", "");
        if (enabled ==null || enabled.equalsIgnoreCase("N")) {
            try {
                ((BaseActivity) mContext).trackEvent("UPI CW Dashboard not available", "clicked", "UPI CW Dashboard", 1L);
                serviceNotAvailable(pref.getString("cw_upi_message", ""), false, getString(R.string.ok), "UPI CW");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // Returns early so the intro and main screens are not opened for a disabled service.
            return;
        }

        // If the service available

        try {
            // The intro screen is shown until cw_upi_intro_done is set, which this method never
            // does itself; after that the main UPI withdrawal screen opens directly.
            if (!pref.getBoolean("cw_upi_intro_done", false)) {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard UPI Cash withdrawal Intro", "clicked", "Dashboard UPI Cash withdrawal Intro", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                Intent intent1 = new Intent(mContext, UPIWithdrawIntroActivity.class);
                intent1.putExtra("URL", pref.getString(Constants.UPI_CW_INTRO_URL, ""));
                startActivity(intent1);

            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard UPI Cash withdrawal", "clicked", "Dashboard UPI Cash withdrawal", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                Intent mainIntent = new Intent(mContext, UPIWithdrawMainActivity.class);
                startActivity(mainIntent);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void onDailyLoan() {
        try {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Daily EMI Loan Service", "clicked", "Dashboard Daily EMI Loan Service", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Daily EMI Loan Service", "clicked", getClass().getSimpleName()));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                KotlinCommonUtilityKt.userExperierInitialize("Dashboard Daily EMI Loan Service", pref.getString(Constants.dailyEMIJourney, ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String enabled = pref.getString(SpiceAllServices.getDAILY_INSTALMENT_ENABLED(), "");
            if (enabled == null || enabled.equalsIgnoreCase("N")) {
                try {
                    ((BaseActivity) mContext).trackEvent("Daily EMI Loan not available", "clicked", "Daily EMI Loan Dashboard", 1L);
                    serviceNotAvailable(pref.getString(SpiceAllServices.getDAILY_INSTALMENT_MESSAGE(), ""), false, getString(R.string.ok), "Daily EMI Loan");
                    TordaZa.logEvent("Daily EMI Loan not available");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    String redirection = pref.getString(SpiceAllServices.getDAILY_INSTALMENT_REDIRECTION(), "");
                    if (redirection != null && !redirection.isEmpty()) {
                        // Any non-empty value is split here, even without a pipe; a value with
                        // fewer than three parts throws, and the catch only logs it, so nothing is
                        // shown to the user and the "new" flag below is not set.
                        String[] split = redirection.split("\\|");
                        TordaZa.logEvent("Daily EMI Redirection Api called");
                        triggerBannerRedirectionApi(split[0], split[1], split[2], "");
                        // Marked as seen only after the redirection call was made without
                        // throwing.
                        pref.edit().putBoolean(SpiceAllServices.getDAILY_INSTALMENT_NEW(), true).apply();
                    } else {
                        TordaZa.logEvent("Daily EMI Loan not available");
                        serviceNotAvailable(pref.getString(SpiceAllServices.getDAILY_INSTALMENT_MESSAGE(), ""), false, getString(R.string.ok), "Daily EMI Loan");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This unregister sits outside the try, so a failure here would skip the two unregisters
        // below; the inner try keeps a failure of the first of those from crashing the fragment
        // but also skips the second.
        LocalBroadcastManager.getInstance(mContext).unregisterReceiver(mredirectReceiver);
        try {
            mContext.unregisterReceiver(broadcastReceiver);
            mContext.unregisterReceiver(campaignRefBroadcast);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * The action parameter shadows the action field, so the field set in onCreate is not used
     * here; the selected service is always passed as an empty string.
     */
    public void onDirectDownloadClicked(String serviceName, String subServiceName, String action) {
        try {
            //Below method will trigger the redirection API
            String serviceSelected = "";
            triggerBannerRedirectionApi(serviceName,subServiceName,action,serviceSelected);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * runGAInside controls only the tile analytics; the Netcore event and the rest of the flow
     * always run.
     */
    public void onFairCentLoanClick(boolean runGAInside) {
        if (runGAInside){
            try {
                ((BaseActivity) mContext).trackEvent("Faircent Dashboard tile", "clicked", "Faircent Dashboard Service", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Faircent Service", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        KotlinCommonUtilityKt.addNetcoreForSpice("Adhikari Loan");

        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard Adhikari Loan Tile Clicked", pref.getString(Constants.ADHIKARI_LOAN_JOURNEY, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String enabled = pref.getString("FAIRCENT_ENABLED", "");
        // No null check here, unlike the other tiles; only an explicit "N" disables the service
        // and a missing key counts as enabled.
        if (enabled.equalsIgnoreCase("N")) {
            try {
                ((BaseActivity) mContext).trackEvent("Faircent Dashboard not available", "clicked", "Faircent Dashboard", 1L);
                serviceNotAvailable(pref.getString("FAIRCENT_MESSAGE", ""), false, getString(R.string.ok), "FAIRCENT");
                TordaZa.logEvent("Adhikari Loan service not available");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            return;
        }

        // If the service available
        try {
            hideWebToolbar = false;
            isIffcoSelected = false;
            String redirection = pref.getString("FAIRCENT_REDIRECTION", "");
            if(redirection.contains("|")){
                TordaZa.logEvent("Adhikari Loan service redirection api called");
                // Unlike the other tiles, no null check is made on the stored values here;
                // getString with a non-null default returns that default for a missing key, and a
                // value with fewer than three pipe-separated parts throws into the catch below.
                String[] split = redirection.split("\\|");
                triggerBannerRedirectionApi(split[0],split[1],split[2],"");
            }else{
                TordaZa.logEvent("Adhikari Loan service not available");
                serviceNotAvailable(pref.getString("FAIRCENT_MESSAGE", ""), false, getString(R.string.ok), "FAIRCENT");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



}
