package spice.mudra.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DoVideoKycActivity;
import spice.mudra.activity.viewmodel.DashboardVM;
import spice.mudra.aeps.activity.AePSWebViewActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.axis.activity.newactivity.ActivityIntroAxis;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.campaign.Tile;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.vip.view.VipNewPlanActivity;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    private final ExecutorService myExecutor;
    private final Handler myHandler;
    Context mContext;
    private ProgressBarHandler materialDialog;
    private CustomDialogNetworkRequest customDialogNetworkRequest;
    private String pac_BCIBL;

    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    private SharedPreferences pref;
    private String isWebViewOrBrowser = "";
    private DashboardVM dashboardVM;

    private void parseDynamicCategories(String dashboardPojoJson) {
            // The promo list is loaded from the database only while it is empty, so later calls
            // reuse the cached static list.
            if(Constants.inCardPromoList.size()==0)
                Constants.inCardPromoList = MudraApplication.getDataBaseInstance().getInCardPromotionCampaignData();

        Type type1 = new TypeToken<List<DynamicCategories>>(){}.getType();

        // Gson returns null for a null or empty JSON string, so showDynamicTiles may receive null.
        List<DynamicCategories> data = new Gson().fromJson(dashboardPojoJson, type1);

        // Parsing can run off the main thread, but the tiles touch views, so they are shown by
        // posting to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            showDynamicTiles(data);
        });
    }

    private void refreshDynamicTiles() {
        // Any error during the tile update is logged rather than propagated to the posted
        // runnable.
        try {
            updateDDashTiles();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Merges the tile campaign data into the dashboard services and stores the result.
    private void saveDynamicServices(ArrayList<DynamicCategories> data, boolean toSave) {
        try {
            ArrayList<Tile> campaigns = (ArrayList<Tile>) MudraApplication.getDataBaseInstance().getTileCampaign();
            ArrayList<DynamicCategories> formattedData = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                ArrayList<DynamicCategories.DynamicServices> services = data.get(i).getServices();
                ArrayList<DynamicCategories.DynamicServices> servicesCampaignAdded = new ArrayList<>();
                if (services != null && services.size() > 0) {
                    for (int j = 0; j < services.size(); j++) {
                        DynamicCategories.DynamicServices serviceDetails = services.get(j);
                        Tile currentCampaignDetails = KotlinCommonUtilityKt.isTileAvailable(serviceDetails.getServiceName(), campaigns);
                        if (currentCampaignDetails != null) {
                            serviceDetails.setCampaignId(currentCampaignDetails.getCampaignId());
                            serviceDetails.setCampaignName(currentCampaignDetails.getCampaignName());
                            serviceDetails.setCampEnable("Y");
                            serviceDetails.setBadge(currentCampaignDetails.getBadge());
                            serviceDetails.setVisibilityNo(currentCampaignDetails.getVisibilityNo());
                            serviceDetails.setAnim(currentCampaignDetails.isAnim());
                            serviceDetails.setTooltip(currentCampaignDetails.getTooltip());
                            if (toSave) {
                                serviceDetails.setTooltipVisiblity(0);
                                serviceDetails.setBeaconVisiblity(0);
                            } else {
                                serviceDetails.setTooltipVisiblity(currentCampaignDetails.getTooltipVisiblity());
                                serviceDetails.setBeaconVisiblity(currentCampaignDetails.getBeaconVisiblity());
                            }
                            serviceDetails.setBeaconColor(currentCampaignDetails.getBeaconColor());
                            serviceDetails.setTileUrl(currentCampaignDetails.getTileUrl());
                            serviceDetails.setBadgeBgColor(currentCampaignDetails.getBadgeBgColor());
                            serviceDetails.setBadgeTxtColor(currentCampaignDetails.getBadgeTxtColor());
                        } else {
                            serviceDetails.setCampEnable("N");
                        }
                        servicesCampaignAdded.add(serviceDetails);
                    }
                }
                if (!servicesCampaignAdded.isEmpty()) {
                    // List.add(index, element) needs i to be no larger than the current size of
                    // formattedData. Any category skipped earlier for having no services makes i
                    // run ahead, which throws IndexOutOfBoundsException; the catch below then
                    // stores the unmerged input instead.
                    formattedData.add(i, new DynamicCategories(data.get(i).getName(), data.get(i).getCatId(), servicesCampaignAdded, data.get(i).getViewMoreFeature(), true));
                }
            }
            pref.edit().putString(Constants.PREF_DYNAMIC_DASHBOARD_SERVICES, new Gson().toJson(formattedData)).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
            pref.edit().putString(Constants.PREF_DYNAMIC_DASHBOARD_SERVICES, new Gson().toJson(data)).apply();
        }
        // The refresh is posted whether the merge succeeded or failed, so the tiles always reload
        // from whatever was just written.
        myHandler.post(this::refreshDynamicTiles);
    }

    private void licRedirection() {
        try {

            // These are the request parameters for the redirection call. Missing preference values
            // are sent as empty strings. The response is delivered through the VolleyResponse
            // callback using the LIC_REDIRECTION_CONSTANT tag.
            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            basicParams.put("token_id", CommonUtility.getAuth());
            basicParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            basicParams.put("clientId", pref.getString("client_id", ""));
            basicParams.put("requestType", "APP");

            customDialogNetworkRequest.makePostRequestObjetMap(Constants.LIC_REDIRECTION, true, basicParams, Constants.LIC_REDIRECTION_CONSTANT, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void licTileClicked() {
        try {
            String lic_enabled = pref.getString("lic_enabled", "");
            String magicash_video_flag = pref.getString("magicash_video_flag", "");
            String magicash_video_desc = pref.getString("magicash_video_desc", "");
            // Only an exact "Y", ignoring case, enables the flow. A missing or any other value
            // falls through to the not-available message.
            if (lic_enabled != null && lic_enabled.equalsIgnoreCase("Y")) {
                String lic_video_flag = pref.getString("lic_video_flag", "");
                try {
                    // When video KYC applies, the second flag decides the path. "Y" goes straight
                    // to redirection, "I" shows the in-progress message, and anything else,
                    // including empty, opens the video KYC screen.
                    if (lic_video_flag != null && lic_video_flag.equalsIgnoreCase("Y")) {
                        if (magicash_video_flag != null && magicash_video_flag.equalsIgnoreCase("Y")) {
                            licRedirection();
                        } else if (magicash_video_flag != null && magicash_video_flag.equalsIgnoreCase("I")) {
                            // Tracking and the message are wrapped together, so a failed cast of
                            // mContext to BaseActivity also skips the message.
                            try {
                                ((BaseActivity) mContext).trackEvent("Dashboard LIC video kyc in progress", "clicked", "LIC video kyc in progress", 1L);
                                serviceNotAvailable(magicash_video_desc, false, getString(R.string.ok), "LIC");
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // Only the tracking is guarded here. The KYC screen opens even if
                            // tracking fails.
                            try {
                                ((BaseActivity) mContext).trackEvent("Dashboard LIC non video kyc", "clicked", "LIC non video kyc", 1L);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            Intent intent = new Intent(mContext, DoVideoKycActivity.class);
                            intent.putExtra("for", "lic");
                            startActivity(intent);
                        }
                    } else
                        licRedirection();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard LIC not available", "clicked", "LIC", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String lic_lead = pref.getString("lic_lead", "");
                String lic_button_lead = pref.getString("lic_button_lead", "");
                // Read here so that the lead button action can later open the link in the chosen
                // mode.
                isWebViewOrBrowser = pref.getString("lic_browser_web", "");
                // A lead value of "Y" shows the dialog with the configured lead button. Otherwise
                // a plain OK button is shown.
                if (lic_lead != null && lic_lead.equalsIgnoreCase("Y"))
                    serviceNotAvailable(pref.getString("lic_message", ""), true, lic_button_lead, "LIC");
                else
                    serviceNotAvailable(pref.getString("lic_message", ""), false, getString(R.string.ok), "LIC");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void logoutUser() {
        try {
            // Logs out and clears the task stack. Failures are only logged.
            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void mCovidJantaRedirection() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Covid JANTA Service", "clicked", "Covid JANTA APP Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Covid JANTA app Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String COVID_JANTA_ENABLED = pref.getString("COVID_JANTA_ENABLED", "");
        // If the preference holds a non-string value, getString throws. This lookup sits outside
        // any try, so the exception reaches the caller.
        if (COVID_JANTA_ENABLED.equalsIgnoreCase("Y")) {
            try {
                hideWebToolbar = false;
                isIffcoSelected = false;
                String covidJantaService = pref.getString("COVID_JANTA_REDIRECTION", "");
                // The stored value is expected in the form "a|b|c", and all three parts are passed
                // on. With fewer than three parts, or a missing key ("" splits to one element),
                // the index throws. The catch logs it and nothing opens.
                String[] covidJantaServiceArray = covidJantaService.split("\\|");
                onDirectDownloadClicked(covidJantaServiceArray[0], covidJantaServiceArray[1], covidJantaServiceArray[2]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard COVID JANTA Dashboard not available", "clicked", "COVID APP JANTA Service Dashboard", 1L);
                serviceNotAvailable(pref.getString("COVID_JANTA_MESSAGE", ""), false, getString(R.string.ok), "JANTACOVID");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void mCovidRedirection() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Covid Service", "clicked", "Covid APP Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Covid Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String COVID_ENABLED = pref.getString("COVID_ENABLED", "");
        if (COVID_ENABLED.equalsIgnoreCase("Y")) {
            try {
                hideWebToolbar = false;
                isIffcoSelected = false;
                String covidService = pref.getString("COVID_REDIRECTION", "");
                String[] covidServiceArray = covidService.split("\\|");
                onDirectDownloadClicked(covidServiceArray[0], covidServiceArray[1], covidServiceArray[2]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard COVID Dashboard not available", "clicked", "COVID APP Service Dashboard", 1L);
                serviceNotAvailable(pref.getString("COVID_MESSAGE", ""), false, getString(R.string.ok), "COVID");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void mCovregAppRedirection() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Covreg Service", "clicked", "Covreg APP Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Coverage Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String COVREG_APP_ENABLED = pref.getString("COVREG_APP_ENABLED", "");
            if (COVREG_APP_ENABLED.equalsIgnoreCase("Y")) {
                try {
                    // The web toolbar is hidden for this service. The other redirections reset it
                    // to false, so each click sets its own value before redirecting.
                    hideWebToolbar = true;
                    isIffcoSelected = false;
                    String covregAppRedirectionService = pref.getString("COVREGAPP_APP_REDIRECTION_SERVICE", "");
                    // Only values containing "|" are split. Any other value, including the empty
                    // default, does nothing, with no message and no flag set.
                    if (covregAppRedirectionService != null && covregAppRedirectionService.contains("|")) {
                        // The flag is written before the redirect, so whatever handles the return
                        // can tell that this launch came from this tile.
                        pref.edit().putBoolean("isCovreg", true).apply();
                        String[] tuAppRedirectionServiceArr = covregAppRedirectionService.split("\\|");
                        onDirectDownloadClicked(tuAppRedirectionServiceArr[0], tuAppRedirectionServiceArr[1], tuAppRedirectionServiceArr[2]);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard COVREG Dashboard not available", "clicked", "TU COVREG Service Dashboard", 1L);
                    serviceNotAvailable(pref.getString("COVREG_APP_MESSAGE", ""), false, getString(R.string.ok), "TU");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void mNewAxisRedirection() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Axis C/A Service", "clicked", "Dashboard Axis C/A Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Axis C/A Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String NEWAXIS_ENABLED = pref.getString("NEWAXIS_ENABLED", "");
        if (NEWAXIS_ENABLED.equalsIgnoreCase("Y")) {
            try {
                hideWebToolbar = false;
                isIffcoSelected = false;
                String newaxisService = pref.getString("AXISAC_REDIRECTION", "");
                String[] newaxisServiceArray = newaxisService.split("\\|");
                onDirectDownloadClicked(newaxisServiceArray[0], newaxisServiceArray[1], newaxisServiceArray[2]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard AXIS C/A Dashboard not available", "clicked", "AXIS C/A Service Dashboard", 1L);
                serviceNotAvailable(pref.getString("NEWAXIS_MESSAGE", ""), false, getString(R.string.ok), "JANTACOVID");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void mNewTdsRedirection() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard NEWTDS Service", "clicked", "Covid NEWTDS Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- NEWTDS Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String NEWTDS_ENABLED = pref.getString("NEWTDS_ENABLED", "");
        if (NEWTDS_ENABLED.equalsIgnoreCase("Y")) {
            try {
                hideWebToolbar = false;
                isIffcoSelected = false;
                String tdsService = pref.getString("TDS_REDIRECTION", "");
                String[] tdsServiceArray = tdsService.split("\\|");
                onDirectDownloadClicked(tdsServiceArray[0], tdsServiceArray[1], tdsServiceArray[2]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard NEWTDS Dashboard not available", "clicked", "COVID NEWTDS Service Dashboard", 1L);
                serviceNotAvailable(pref.getString("NEWTDS_MESSAGE", ""), false, getString(R.string.ok), "JANTACOVID");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void mTuAppRedirection() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard TU Service", "clicked", "TU APP Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- TU Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String TU_APP_ENABLED = pref.getString("TU_APP_ENABLED", "");
        if (TU_APP_ENABLED.equalsIgnoreCase("Y")) {
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String TUAPP_PACKAGE = pref.getString("TUAPP_PACKAGE", "");
                boolean tuAppInstalled = CommonUtility.appInstalledOrNot(mContext, TUAPP_PACKAGE);
                // If the app named by the stored package is not installed, an install dialog is
                // shown instead of redirecting.
                if (!tuAppInstalled) {
                    openTUDialog();
                } else {
                    String tuAppRedirectionService = pref.getString("TUAPP_APP_REDIRECTION_SERVICE", "");
                    if (tuAppRedirectionService != null && tuAppRedirectionService.contains("|")) {
                        // Written before the redirect for the same reason as the covreg flag: it
                        // marks the launch source for later handling.
                        pref.edit().putBoolean("isTuRedirection", true).apply();
                        String[] tuAppRedirectionServiceArr = tuAppRedirectionService.split("\\|");
                        onDirectDownloadClicked(tuAppRedirectionServiceArr[0], tuAppRedirectionServiceArr[1], tuAppRedirectionServiceArr[2]);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard TU Dashboard not available", "clicked", "TU APP Service Dashboard", 1L);
                serviceNotAvailable(pref.getString("TU_APP_MESSAGE", ""), false, getString(R.string.ok), "TU");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void mfinRedirection() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard MFIN Service", "clicked", "MFIN APP Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- MFIN Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String MFINRED_ENABLED = pref.getString("MFINRED_ENABLED", "");
        if (MFINRED_ENABLED.equalsIgnoreCase("Y")) {
            try {
                hideWebToolbar = false;
                isIffcoSelected = false;
                String finService = pref.getString("MFINRED_REDIRECTION", "");
                String[] finServiceArray = finService.split("\\|");
                onDirectDownloadClicked(finServiceArray[0], finServiceArray[1], finServiceArray[2]);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard MFIN Dashboard not available", "clicked", "MFIN APP Service Dashboard", 1L);
                serviceNotAvailable(pref.getString("MFINRED_MESSAGE", ""), false, getString(R.string.ok), "MFINRED");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void navigateToAxisIntro() {
        try {
            Intent intent = new Intent(mContext, ActivityIntroAxis.class);
            // The "CD" type is passed to the intro screen as an extra.
            intent.putExtra("type","CD");
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void navigateToFSAuthentication(String url, int product) {
        // requireActivity throws IllegalStateException when the fragment is detached, and there is
        // no catch here.
        Intent intent = new Intent(requireActivity(), AePSWebViewActivity.class).putExtra("URL", url).putExtra("DEVICE_TYPE", "FACE SCAN").putExtra("selected_item", product);
        // Request code 4001 identifies this result in onActivityResult. The chosen product goes
        // along as "selected_item".
        startActivityForResult(intent, 4001);
    }

    private void navigateToVipList() {
        startActivity(new Intent(requireActivity(), VipNewPlanActivity.class));
    }

    private void observer(){
        // The training session is fetched only when both the visibility flag and the API flag are
        // "Y". The LiveData observers are attached either way.
        if(pref.getString(SpiceAllServices.getIIBF_SESSION_VISIBILITY(),"").equalsIgnoreCase("Y")
                && pref.getString(SpiceAllServices.getIIBF_SESSION_API_FLAG(),"").equalsIgnoreCase("Y"))
                dashboardVM.trainingSession();

        // Observers are bound to the view lifecycle, so they stop when the view is destroyed. This
        // means the method must be called after the view exists.
        dashboardVM.getTickerLiveData().observe(getViewLifecycleOwner(),this::onTickerUpdated);

        dashboardVM.getIifbTraningSessionLiveDate().observe(getViewLifecycleOwner(),this::onTrainingSessionLoaded);

        dashboardVM.getRedirectionLiveDate().observe(getViewLifecycleOwner(),this::onRedirectionReceived);
    }

}
