package spice.mudra.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.ArrayList;
import java.util.HashMap;
import spice.mudra.activity.BaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.csp_profilling.model.ModelSscQuestion;
import spice.mudra.csp_profilling.newspicesurvey.ModelSMASurveyQuestion;
import spice.mudra.csp_profilling.newspicesurvey.SMASurveyFeatureClassRevamped;
import spice.mudra.csp_profilling.newspicesurvey.SurveyTouchPoints;
import spice.mudra.dmt2_0.interfaces.OnBtmSurveyCallback;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.full_ppi_account.view.FullPPIActivity;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.BannerList;
import spice.mudra.prefferedplan.ADRP;
import spice.mudra.prefferedplan.PlansActivity;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    public LinearLayout relBBPS;
    public RelativeLayout rel_ybl_ekycdmt_spice;
    Context mContext;
    ArrayList<BannerList> urlList = new ArrayList<>();
    boolean isDownloadClicked = false;
    private TextView tvReqfunCount;
    private LinearLayout profile;
    private TextView tittle, ques;
    private SharedPreferences pref;
    private boolean Yatra = false;
    private final OnBtmSurveyCallback mBtmCallback;

    private boolean isJobsTriggered = false;
    private boolean isSurveyVisible;
    private ImageView ivGrahakloanText,ivnewSpiceStar;

    @Override
    public void onResume() {
        super.onResume();
        try {
            MudraApplication.setScreenName(getActivity(), DashboardFragment.class.getSimpleName(), DashboardFragment.class.getSimpleName());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            TordaZa.startScreen("Axis DashboardFragment onResume StartScreen");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            TordaZa.stopRecording();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            if (pref.getBoolean(Constants.MAGICASH_REDIRECTION, false)) {
                try {
                    // The redirect flag is cleared before acting on it so a failure or a later
                    // resume does not repeat the MagiCash redirection.
                    pref.edit().putBoolean(Constants.MAGICASH_REDIRECTION, false).apply();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    ((BaseActivity) mContext).trackEvent("DMT MagiCash service redirection", "clicked", "DMT MagiCash Service", 1);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- DMT MagiCash service redirection", "clicked", getClass().getSimpleName(), ""));
                    getHomeInitData();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Balance is refreshed after a Yatra or Jobs return or a loyalty redemption; only the
            // two in-memory flags are cleared, so LOYALTY_POINT_REDEEMED keeps refreshing on every
            // resume until cleared elsewhere.
            if (Yatra||isJobsTriggered ||pref.getBoolean("LOYALTY_POINT_REDEEMED",false)) {
                getBalance();
                Yatra = false;
                isJobsTriggered = false;
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The 500 ms delay runs the banner step after the rest of onResume; the Handler is
            // built on the calling thread, which is the main thread here, and is not cancelled if
            // the fragment leaves first.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    int currentPosition = getPager(DashboardFragment.this).getCurrentItem();
                    int total = currentPosition + 1;
                    // currentPosition + 1 can equal urlList.size(), one past the last page,
                    // because the wrap only fires when it is strictly greater; for 3 banners on
                    // page 2 the target is 3, which only the next tick (4 > 3) resets to 0.
                    if (total > urlList.size()) {
                        total = 0;
                    }
                    if (urlList.size() > 0) {
                        // The pager is moved only when its adapter count matches urlList, so a
                        // banner list that is mid-refresh is not paged with stale indices.
                        if (getPager(DashboardFragment.this).getAdapter() != null && getPager(DashboardFragment.this).getAdapter().getCount() == urlList.size()) {
                            // After a banner update the auto-advance is skipped once and the flag
                            // is cleared, so the next resume advances normally.
                            if (!isBannerUpdated(DashboardFragment.this)) {
                                getPager(DashboardFragment.this).setCurrentItem(total, true);
                            } else {
                                setIsBannerUpdated(DashboardFragment.this, false);
                                // A random start page is chosen only for two or more banners; with
                                // one banner the current page is left as is.
                                if (urlList.size()>1){
                                getPager(DashboardFragment.this).setCurrentItem(generateRandom(urlList.size()));}
                            }
                            try {
                                if (getAdapter2(DashboardFragment.this) != null) {
                                    getAdapter2(DashboardFragment.this).notifyDataSetChanged();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    }
                }
            }, 500);
        } catch (Exception e) {

        }

        // These run outside any try, so an exception here ends onResume before the redirect checks
        // and the delayed task are scheduled.
        showHideAgent();
        updateUserNameAndID(pref.getString(Constants.AGENT_NAME, ""), pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        visibilityTiles(false);

        try {
            // Each REDIRECT_TO_* flag is a one-shot request: it is reset to false before the
            // redirect runs, so the jump happens once even if the redirect throws.
            if (pref.getBoolean(Constants.REDIRECT_TO_YBL, false)) {
                try {
                    pref.edit().putBoolean(Constants.REDIRECT_TO_YBL, false).apply();
                    rel_ybl_ekycdmt_spice.performClick();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            if (pref.getBoolean(Constants.REDIRECT_TO_PPI, false)) {
                try {
                    pref.edit().putBoolean(Constants.REDIRECT_TO_PPI, false).apply();
                    onDMTSpice();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (pref.getBoolean(Constants.REDIRECT_TO_IBL, false)) {
                try {
                    pref.edit().putBoolean(Constants.REDIRECT_TO_IBL, false).apply();
                    onBcIBL();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (pref.getBoolean(Constants.REDIRECT_TO_FINO, false)) {
                try {
                    pref.edit().putBoolean(Constants.REDIRECT_TO_FINO, false).apply();
                    onFinoTileClick();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            if (pref.getBoolean(Constants.REDIRECT_TO_RBL, false)) {
                try {
                    pref.edit().putBoolean(Constants.REDIRECT_TO_RBL, false).apply();
                    // Both balance-refresh flags are turned off before opening RBL so that screen
                    // does not start with a pending refresh.
                    pref.edit().putBoolean("refresh_balance", false).apply();
                    pref.edit().putBoolean("ybl_refresh_balance", false).apply();
                    onBCRBLClick();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String count = pref.getString("REQ_DISTRIBUTOR_COUNT", "");
            // An empty count hides the badge; a non-empty one is shown as stored, with no numeric
            // check.
            if (count != null && count.length() > 0) {
                tvReqfunCount.setText("" + count);
            } else {
                tvReqfunCount.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (getAlertDialogKYC(DashboardFragment.this) != null && getAlertDialogKYC(DashboardFragment.this).isShowing()) {
                            // The KYC dialog redirect runs only right after a download click;
                            // otherwise the dialog is left showing and the flag is untouched.
                            if (isDownloadClicked) {
                                isDownloadClicked = false;
                            } else {
                                return;
                            }
                            try {
                                // Covreg takes precedence over TU; each flag is cleared even when
                                // the target app is not installed, so the redirect is attempted
                                // only once.
                                if (getPref(DashboardFragment.this).getBoolean("isCovreg", false)) {
                                    try {
                                        getPref(DashboardFragment.this).edit().putBoolean("isCovreg", false).apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    try {
                                        // The dialog is dismissed only when the package is
                                        // installed, so the user keeps the dialog otherwise.
                                        if (CommonUtility.appInstalledOrNot(mContext, getPref(DashboardFragment.this).getString("COVREGAPP_PACKAGE", ""))) {
                                            getAlertDialogKYC(DashboardFragment.this).dismiss();
                                            invokeCovregAppRedirection(DashboardFragment.this);
                                        }
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                } else {
                                    if (getPref(DashboardFragment.this).getBoolean("isTuRedirection", false)) {
                                        try {
                                            getPref(DashboardFragment.this).edit().putBoolean("isTuRedirection", false).apply();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                        if (CommonUtility.appInstalledOrNot(mContext, getPref(DashboardFragment.this).getString("TUAPP_PACKAGE", ""))) {
                                            getAlertDialogKYC(DashboardFragment.this).dismiss();
                                            invokeTuAppRedirection(DashboardFragment.this);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }, 500);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The VIP strip is shown only outside a campaign; during a campaign the home stripes
            // are rebuilt once per CAMPAIGN_NEED_TO_REFRESH, which is reset before regenerating.
            if (ADRP.ARDP_STRIP_CHECK && pref.getString("campaignFlag", "N").equalsIgnoreCase("N")) {
                showVipStripe();
            }
            if (pref.getString("campaignFlag", "N").equalsIgnoreCase("Y") && Constants.CAMPAIGN_NEED_TO_REFRESH) {
                Constants.CAMPAIGN_NEED_TO_REFRESH = false;
                generateHomeStripes();
                campaignTileShowEvent();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The three-second delay keeps onResumeDelayedTask off the resume path; it is queued on
        // every resume and not removed on pause.
        new Handler().postDelayed(() -> onResumeDelayedTask(), 3000);
    }

    /**
     * Smart shop e-commerce tile click.
     */
    public void onSmartShop() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard ECommerce Service", "clicked", "Dashboard ECommerce Service", 1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- ECommerce Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard- Smart shop Service", pref.getString(Constants.smartShopJourney, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String smartStrip = pref.getString(SpiceAllServices.getECOMMERCE_ENABLED(), "");
            // Any value other than "N", including an empty or missing one, counts as enabled.
            if (smartStrip != null && !smartStrip.equalsIgnoreCase("N")) {
                try {
                    hideWebToolbar = true;
                    isIffcoSelected = false;
                    String smartStripUrl = pref.getString(SpiceAllServices.getECOMMERCE_REDIRECTION(), "");
                    // The redirection value is expected as service|subService|action; a value with
                    // only one "|" throws at splitUrl[2], caught below, so no call is made.
                    if (smartStripUrl != null && smartStripUrl.contains("|")) {
                        TordaZa.logEvent("Smart shop Redirection Api called");
                        String splitUrl[] = smartStripUrl.split("\\|");
                        String service = splitUrl[0];
                        String subService = splitUrl[1];
                        String action = splitUrl[2];
                        triggerBannerRedirectionApi(service, subService, action, "");
                        // The ECOMMERCE_NEW flag is set only after the redirection call is
                        // triggered.
                        pref.edit().putBoolean(SpiceAllServices.getECOMMERCE_NEW(), true).apply();
                    } else {
                        serviceNotAvailable(pref.getString(SpiceAllServices.getECOMMERCE_MESSAGE(), ""), false, getString(R.string.ok), "Udyam");
                        TordaZa.logEvent("Dashboard- Smart shop Service not available");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("ECommerce not available", "clicked", "ECommerce Dashboard", 1);
                    serviceNotAvailable(pref.getString(SpiceAllServices.getECOMMERCE_MESSAGE(), ""), false, getString(R.string.ok), "SMART SHOP");
                    TordaZa.logEvent("Dashboard- Smart shop Service not available");

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void onSpiceJobsClicked(String serviceName, String subServiceName, String action) {
        try {
            triggerSpiceJobsRedirection(serviceName, subServiceName, action, "JOBS");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void onSpiceStarProgram() {
        onTileRedirectGenric(SpiceAllServices.getSPICE_STAR_PROGRAM_SERVICE(), SpiceAllServices.getSPICE_STAR_REDIRECTION(), "Spice Star Program", SpiceAllServices.getSPICE_STAR_ENABLED(), SpiceAllServices.getSPICE_STAR_MESSAGE(), SpiceAllServices.getSPICE_STAR_NEW(), ivnewSpiceStar);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {
            // The survey is checked only once per flag set: the flag is cleared before parsing, so
            // a parse failure does not retry on the next start.
            if (isSurveyVisible) {
                isSurveyVisible = false;
                if (PrivatePrefInstance.INSTANCE.getPrefsNotNull() != null) {
                    String ques = PrivatePrefInstance.INSTANCE.getPrefsNotNull().getString("PROFILING_PRE_DATA_", "");
                    if (!ques.isEmpty()) {
                        Gson g = new Gson();
                        ModelSMASurveyQuestion files = g.fromJson(ques, ModelSMASurveyQuestion.class);
                        // The dashboard survey opens only when the first result has home_placement
                        // exactly 0; a null placement or empty results skip it.
                        if (files.getResults() != null && files.getResults().size() > 0 && files.getResults().get(0).getHome_placement() != null && files.getResults().get(0).getHome_placement() == 0) {
                            if (mContext != null) {
                                new SMASurveyFeatureClassRevamped(mBtmCallback, requireActivity(), false, SurveyTouchPoints.DASHBOARD, true);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /***  Spice advance rental plan  ***/
    public void onStripViewPlanClick(boolean isRental) {
        try {
            if (isRental) {
                try {
                    if (pref.getString("campaignFlag","N").equalsIgnoreCase("N")){
                        ((BaseActivity) mContext).trackEvent("Dashboard Advance Rental plan strip button click", "clicked", "Dashboard Advance Rental plan strip button click", 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Advance Rental Plan strip", "clicked", getClass().getSimpleName(), ""));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    KotlinCommonUtilityKt.addNetcoreForSpice("Spice Preferred Plan");
                    startActivity(new Intent(requireActivity(), PlansActivity.class));
                    requireActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    // The plan screen reopens from the strip only when the SPP popup time has
                    // expired; the 3 is passed to isTimeExpired and the save below restarts that
                    // window.
                    boolean isEligibleForScreen = KotlinCommonUtilityKt.isTimeExpired(SpiceAllServices.getSPP_POPUP(), 3);
                    if (isEligibleForScreen) {
                        startActivity(new Intent(requireActivity(), PlansActivity.class));
                        requireActivity().overridePendingTransition(R.anim.bottom_up, R.anim.nothing);

                        KotlinCommonUtilityKt.savePopupTime(SpiceAllServices.getSPP_POPUP());
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            // The preferred-plan-open flag is set in finally, so it is recorded even when no
            // screen opened or the start failed.
            pref.edit().putBoolean(Constants.IS_PREFERRED_PLAN_OPEN, true).apply();
        }
    }

    public void onToolKit() {
        try {
            ((BaseActivity) mContext).trackEvent("Marketing Toolit Dashboard tile", "clicked", "Marketing Dashboard Service", 1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Marketing Toolkit Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e){
            Crashlytics.logException(e);
        }


        try {
            HashMap<String, Object> properties = new HashMap<String, Object>();
            properties.put("Mode", "App");
            properties.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.TOOLKIT_NETCORE, properties);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard Marketing Toolkit Tile Clicked", pref.getString(Constants.CASA_JOURNEY, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {

            // Each click counts up until it reaches the API limit; from then on the tile is marked
            // seen and the loan text hidden. With API_TOOLKIT_COUNT 0 the first click hides it.
            int marketingToolkitCount = pref.getInt("TOOLKIT_COUNT%&^", 0);
            final int apiValue = pref.getInt("API_TOOLKIT_COUNT", 0);
            if (marketingToolkitCount < apiValue) {
                pref.edit().putInt("TOOLKIT_COUNT%&^", marketingToolkitCount + 1).apply();
            } else {
                pref.edit().putBoolean("TOOLKIT_NEW", true).apply();
                ivGrahakloanText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        // This block is outside a try, so a null pref here propagates to the caller.
        String markKitStrip = pref.getString("TOOLKIT_ENABLED#^@%#$&", "");
        if (markKitStrip != null && !markKitStrip.equalsIgnoreCase("N")) {
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String toolKitStripUrl = pref.getString(Constants.TOOLKIT_REDIRECTION, "");
                if (toolKitStripUrl != null && toolKitStripUrl.contains("|")) {
                    TordaZa.logEvent("Marketing Toolkit service redirection api called");
                    String splitUrl[] = toolKitStripUrl.split("\\|");
                    String service = splitUrl[0];
                    String subService = splitUrl[1];
                    String action = splitUrl[2];
                    triggerBannerRedirectionApi(service, subService, action, "");
                } else {
                    TordaZa.logEvent("Marketing Toolkit service not available");
                    serviceNotAvailable(pref.getString("TOOLKIT_MESSAGE#$^%&", ""), false, getString(R.string.ok), "Data Toolkit");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                TordaZa.logEvent("Marketing Toolkit service not available");
                ((BaseActivity) mContext).trackEvent("Marketing Toolkit Dashboard not available", "clicked", "Marketing Toolkit Dashboard", 1);
                serviceNotAvailable(pref.getString("TOOLKIT_MESSAGE#$^%&", ""), false, getString(R.string.ok), "Marketing Toolkit");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        observer();
    }


    @Override
    public void onViewSetRelative(LinearLayout rererBBPS) {
        try {
            // Keeps the BBPS layout handed back by the option callback for later use.
            this.relBBPS = rererBBPS;
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /***
     *
     * FULL- PPI
     */
    public void openFullPPIScreen() {
        try {
            final String ppiVersion = pref.getString(Constants.FULL_PPI_Version, "");
            final String ppiVersionLocal = pref.getString(Constants.FULL_PPI_Version_Local, "");

            try {
                MudraApplication.setGoogleEvent("Dashboard- Full PPI Service", "clicked", "Dashboard- Full PPI Service");
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Full PPI Service", "clicked", getClass().getSimpleName()));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String wibmoList = pref.getString(Constants.RESULT_WIBMO_STATIC_DATA, "");

            // Cached Wibmo data is used only when the server version is set and equals the local
            // one; any mismatch or empty version forces a config fetch instead of opening the
            // screen.
            if (ppiVersion == null || ppiVersion.isEmpty()) {
                wibmoList = "";
            } else {
                if (!ppiVersionLocal.equals(ppiVersion))
                    wibmoList = "";
            }
            if (wibmoList == null || wibmoList.isEmpty()) {
                hitWibmoConfigData();
            } else
                startActivity(new Intent(requireActivity(), FullPPIActivity.class));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void profiling(ModelSscQuestion mProfQuestion) {
        try {
            if (mProfQuestion != null && mProfQuestion.getResults() != null && mProfQuestion.getResults().size() > 0) {
                String question = mProfQuestion.getResults().get(0).getQuestion();
                // The profile card is hidden for an empty question, but the title and text are
                // still set.
                if (null != question && !question.isEmpty()) {
                    profile.setVisibility(View.VISIBLE);
                } else {
                    profile.setVisibility(View.GONE);
                }
                tittle.setText(R.string.help_us_know_you_better);
                ques.setText(question);
            } else {
                profile.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception c) {
                Crashlytics.logException(c);
            }
        }
    }
}
