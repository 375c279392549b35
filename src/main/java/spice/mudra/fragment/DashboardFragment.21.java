package spice.mudra.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.HashMap;
import spice.mudra.UmangIntroActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.viewmodel.DashboardVM;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.settingtds_more.model.training.AllProductArrayItem;
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse;
import spice.mudra.spicepayqrscan.SpicePayQRMainActivity;
import spice.mudra.upipos.activity.UpiPosActivity;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    Context mContext;
    private SharedPreferences pref;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    private String isWebViewOrBrowser = "";
    private DashboardVM dashboardVM;
    private RelativeLayout relUPIDot;
    private ImageView ivUdhyamText;

    /**
     * Each step has its own try block so a failure in analytics or tracking is logged and never
     * stops the tile from opening.
     */
    private void onSpicePayCashWithdraw() {

        try {
            ((BaseActivity) mContext).trackEvent("Dashboard spice pay cash withdraw service", "clicked", "Spice Pay", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Spice pay cash withdraw Service", "clicked", getClass().getSimpleName()));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard spice pay cash withdraw Tile Clicked", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.spCashWithdraw, ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            String spicepayqrscan = pref.getString(SpiceAllServices.getSPICEPAYQRSCAN_ENABLED(), "");

            // Only an explicit "Y" (any case) opens the scanner; an empty or missing flag shows
            // the unavailable message instead.
            if (spicepayqrscan != null && spicepayqrscan.equalsIgnoreCase("Y")) {
                try {
                    Intent intent = new Intent(mContext, SpicePayQRMainActivity.class);
                    // The "SPTile" extra tells SpicePayQRMainActivity which tile opened it:
                    // "sp_cw" here, "sp_ref" for referral.
                    intent.putExtra("SPTile", "sp_cw");
                    startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Spice Pay cash withdraw not available", "clicked", "Spice Pay", 1L);
                    serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(SpiceAllServices.getSPICEPAYQRSCAN_MESSAGE(), ""), false, getString(in.calnoria.R.string.ok), "Spice Pay");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onSpicePayReferral() {

        try {
            ((BaseActivity) mContext).trackEvent("Dashboard spice pay Refer Customer service", "clicked", "Spice Pay", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Spice pay Refer Customer Service", "clicked", getClass().getSimpleName()));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard spice pay Refer Customer Tile Clicked", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.spReferEarn, ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            String spicepayreferral = pref.getString(SpiceAllServices.getSPICEPAYREFERRAL_ENABLED(), "");

            // Same rule as cash withdraw: only "Y" (any case) opens the screen; anything else
            // shows the stored message.
            if (spicepayreferral != null && spicepayreferral.equalsIgnoreCase("Y")) {
                try {
                    Intent intent = new Intent(mContext, SpicePayQRMainActivity.class);
                    intent.putExtra("SPTile", "sp_ref");
                    startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Spice Pay Refer Customer not available", "clicked", "Spice Pay", 1L);
                    serviceNotAvailable(PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(SpiceAllServices.getSPICEPAYREFERRAL_MESSAGE(), ""), false, getString(in.calnoria.R.string.ok), "Spice Pay");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Shared click handler for config-driven tiles. Each String argument except the names is a
     * preference key: servEnable holds the enable flag, servMsg the unavailable message,
     * redirectStripe the pipe-separated target and servNewStrip the "seen" flag for viewNewTag.
     */
    private void onTileRedirectGenric(String gnServiceName, String redirectStripe, String gnTileName, String servEnable, String servMsg, String servNewStrip, View viewNewTag) {

        // Analytics failures are logged and swallowed, so they never block the redirection below.
        try {
            ((BaseActivity) mContext).trackEvent(gnTileName + " tile", "clicked", gnTileName + " Dashboard Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- " + gnTileName + " Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            HashMap<String, Object> mappedObject = new HashMap<>();
            mappedObject.put("Mode", "App");
            mappedObject.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents("Tile CLick " + gnTileName, mappedObject);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // Records that the tile was opened so its "new" tag stays hidden; the tag view is
            // hidden at once as well.
            pref.edit().putBoolean(servNewStrip, true).apply();
            viewNewTag.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Read outside any try block, unlike the steps above.
        String servEnableStat = pref.getString(servEnable, "");

        // Only "N" (any case) or null disables the tile here, so a missing key (read as "") counts
        // as enabled. The Spice Pay tiles work the other way and need an explicit "Y".
        if (servEnableStat == null || servEnableStat.equalsIgnoreCase("N")) {
            try {
                ((BaseActivity) mContext).trackEvent(gnTileName + " Dashboard not available", "clicked",  gnTileName + " Dashboard", 1L);
                serviceNotAvailable(pref.getString(servMsg, ""), false, getString(in.calnoria.R.string.ok), gnServiceName);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else {
            // Both flags are set before the redirection call so the screen it opens sees the
            // toolbar hidden and the IFFCO mode cleared.
            try {
                hideWebToolbar=true;
                isIffcoSelected = false;
                String creditCardStrip = pref.getString(redirectStripe, "");
                // The stored stripe is expected as at least three pipe-separated fields, passed in
                // order as the three leading arguments of the redirection call; "a|b|c" gives "a",
                // "b", "c". Any field after the third is ignored.
                if (creditCardStrip != null && creditCardStrip.contains("|")) {
                    String[] splitValue = (creditCardStrip.split("\\|"));
                    triggerBannerRedirectionApi(splitValue[0], splitValue[1], splitValue[2], "");
                } else {
                    serviceNotAvailable(pref.getString(servMsg, ""), false, getString(in.calnoria.R.string.ok), gnServiceName);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void onUPIClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard UPI Service", "clicked", "UPI Service Dashboard", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- UPI Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // Clearing the UPI dot is stored first, so it stays hidden after the screen is
            // rebuilt.
            pref.edit().putBoolean("upi_dot", true).apply();
            relUPIDot.setVisibility(View.GONE);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            String upiStat = pref.getString("upi_enabled", "");
            // Only "Y" (any case) opens the UPI POS screen; every other value falls through to the
            // lead or unavailable dialog.
            if (upiStat.equalsIgnoreCase("Y")) {
                try {
                    Intent intent = new Intent(mContext, UpiPosActivity.class);
                    startActivity(intent);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard UPI Service not available", "clicked", "UPI Service Dashboard", 1L);
                } catch (Exception ex) {
                    Crashlytics.logException(ex);
                }

                String upiLeadStat = pref.getString("upi_lead", "");
                String upiLeadBtn = pref.getString("upi_button_lead", "");
                // Kept in a field rather than a local so it outlives this click handler.
                isWebViewOrBrowser = pref.getString("upi_browser_web", "");


                // When the lead flag is "Y", the dialog shows the configured lead button text in
                // place of the plain OK.
                if (upiLeadStat != null && upiLeadStat.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("upi_message", ""), true, upiLeadBtn, "UPI");
                } else {
                    serviceNotAvailable(pref.getString("upi_message", ""), false, getString(in.calnoria.R.string.ok), "UPI");
                }
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void onUdhyamClick() {

        try {
            ((BaseActivity) mContext).trackEvent("Udhyam Dashboard tile", "clicked", "Udhyam Dashboard Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Udhyam Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            HashMap<String, Object> mappedObject = new HashMap<>();
            mappedObject.put("Mode", "App");
            mappedObject.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.UDHYAM_NETCORE, mappedObject);
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            // The "new" tag stays until the local click count reaches the count stored under
            // API_UDHYAM_COUNT. With an API count of 3, the first three clicks raise the local
            // count to 3 and the fourth hides the tag and marks it seen. With both counts at 0,
            // the first click hides it.
            int localCount = pref.getInt("LOCAL_UDHYAM_COUNT", 0);
            int apiCount = pref.getInt("API_UDHYAM_COUNT", 0);
            if (localCount < apiCount) {
                pref.edit().putInt("LOCAL_UDHYAM_COUNT", ++localCount).apply();
            } else {
                pref.edit().putBoolean("udhyam_new", true).apply();
                ivUdhyamText.setVisibility(View.GONE);
            }


        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        String udhyamSTat = pref.getString("udhyam_enabled", "");

        // As with the generic tiles, a missing flag counts as enabled and only "N" or null
        // disables Udhyam.
        if (udhyamSTat == null || udhyamSTat.equalsIgnoreCase("N")) {
            try {
                ((BaseActivity) mContext).trackEvent("Udhyam not available", "clicked", "Udhyam Dashboard", 1L);
                serviceNotAvailable(pref.getString("udhyam_message", ""), false, getString(in.calnoria.R.string.ok), "Udhyam");
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }

        } else {
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String umangStrip = pref.getString(Constants.UDHYAM_REDIRECTION, "");
                // Same three-field pipe format as the generic tiles; without a pipe, the
                // unavailable message is shown instead.
                if (umangStrip != null && umangStrip.contains("|")) {
                    String[] splitValue = (umangStrip.split("\\|"));
                    triggerBannerRedirectionApi(splitValue[0], splitValue[1], splitValue[2], "");
                } else {
                    serviceNotAvailable(pref.getString("udhyam_message", ""), false, getString(in.calnoria.R.string.ok), "Udyam");
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    private void onUmangClick() {

        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Umang Service", "clicked", "Dashboard Umang Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Umang Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {

            String umang_academy = pref.getString("umang_academy", "");
            pref.getString("spice_academy_redirection", "");
            String training_certificate_data = pref.getString("training_certificate_data", "");
            boolean isCertificateEligible = false;
            try {
                if (training_certificate_data != null && !training_certificate_data.isEmpty()) {
                    TrainingCertificateResponse certificateResponse = new Gson().fromJson(training_certificate_data, TrainingCertificateResponse.class);
                    if (certificateResponse.getAllProductArray() != null) {
                        for (int i = 0; i < certificateResponse.getAllProductArray().size(); i++) {
                            AllProductArrayItem item = certificateResponse.getAllProductArray().get(i);
                            // Only the first UMANG entry is checked; the loop stops there whether
                            // or not that entry qualifies.
                            if (item.getProduct().equalsIgnoreCase("UMANG")) {
                                // Eligibility needs all three: questions done, video watched and a
                                // status of "pass" (any case).
                                if (item.isQuestionsStatus() && item.isVideoStatus() && item.getStatus().equalsIgnoreCase("pass"))
                                    isCertificateEligible = true;
                                break;
                            }
                        }
                    }
                }


            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            String umangStat = pref.getString("UMANG_ENABLED", "");

            if (umangStat.equalsIgnoreCase("N")) {
                try {
                    ((BaseActivity) mContext).trackEvent("UMANG service not available", "clicked", "UMANG Service not available", 1L);
                    serviceNotAvailable(pref.getString("UMANG_MESSAGE", ""), false, getString(in.calnoria.R.string.ok), "Umang");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // The intro screen opens only when certificate data exists, umang_academy is "Y"
                // and no passing UMANG entry was found. In every other enabled case the user goes
                // straight to the registration redirection.
                if (training_certificate_data != null && !training_certificate_data.isEmpty() && umang_academy != null && !umang_academy.isEmpty() && umang_academy.equalsIgnoreCase("Y") && !isCertificateEligible) {
                    ((BaseActivity) mContext).trackEvent("Dashboard Umang Intro Navigate", "clicked", "Dashboard Umang Intro Navigate", 1L);
                    Intent intent = new Intent(mContext, UmangIntroActivity.class);
                    startActivity(intent);
                } else {
                    ((BaseActivity) mContext).trackEvent("Dashboard Umang Register Navigate", "clicked", "Dashboard Umang Register Navigate", 1L);
                    try {
                        hideWebToolbar = true;
                        isIffcoSelected = false;
                        String umangStrip = pref.getString("UMANG_REDIRECTION", "");
                        if (umangStrip != null && umangStrip.contains("|")) {
                            String[] splitValue = (umangStrip.split("\\|"));
                            // Umang uses its own redirection trigger rather than the banner one
                            // used by the other tiles.
                            triggerUmangRedirectionApi(splitValue[0], splitValue[1], splitValue[2], "");
                        } else {
                            serviceNotAvailable(pref.getString("UMANG_MESSAGE", ""), false, getString(in.calnoria.R.string.ok), "Umang");
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onUmangHelpClick() {

        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Umang Help Service", "clicked", "Dashboard Umang Help Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Umang Help Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            String umangManualEnabled = pref.getString("UMANG_HELP_ENABLED", "");

            if (umangManualEnabled == null || umangManualEnabled.equalsIgnoreCase("N")) {
                try {
                    ((BaseActivity) mContext).trackEvent("UMANG Help not available", "clicked", "UMANG Help Dashboard", 1L);
                    serviceNotAvailable(pref.getString("UMANG_HELP_MESSAGE", ""), false, getString(in.calnoria.R.string.ok), "UMANG Help");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                // Unlike the other redirecting tiles, help keeps the web toolbar visible.
                hideWebToolbar = false;
                isIffcoSelected = false;
                try {
                    // The help target is read from UMANG_COUNT_REDIRECTION, in the same
                    // three-field pipe format as the other stripes.
                    String umangManualUrl = pref.getString("UMANG_COUNT_REDIRECTION", "");
                    if (umangManualUrl != null && umangManualUrl.contains("|")) {
                        String[] splitValue = (umangManualUrl.split("\\|"));
                        triggerBannerRedirectionApi(splitValue[0], splitValue[1], splitValue[2], "");
                    } else {
                        serviceNotAvailable(pref.getString("UMANG_HELP_MESSAGE", ""), false, getString(in.calnoria.R.string.ok), "Umang");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onTileIibfTrainingSessionApi() {

        try {
            ((BaseActivity) mContext).trackEvent("Adhikari Training Calendar tile clicked", "clicked", "Adhikari Training Calendar tile clicked", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Adhikari Training Calendar Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }

        try {
            HashMap<String, Object> mappedObject = new HashMap<>();
            mappedObject.put("Mode", "App");
            mappedObject.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents("Tile CLick Adhikari Training Calendar", mappedObject);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String iibfSessionEnabled = pref.getString(SpiceAllServices.getIIBF_SESSION_ENABLED(), "");

        // Only "N" (any case) disables this tile; an empty value counts as enabled.
        if (iibfSessionEnabled.equalsIgnoreCase("N")) {
            try {
                ((BaseActivity) mContext).trackEvent("Adhikari Training Calendar Dashboard not available", "clicked", "Adhikari Training Calendar Dashboard not available", 1L);
                serviceNotAvailable(pref.getString(SpiceAllServices.getIIBF_SESSION_MESSAGE(), ""), false, getString(in.calnoria.R.string.ok), SpiceAllServices.getIIBF_SESSION_SERVICE());
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        } else {
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String creditCardStrip = pref.getString(SpiceAllServices.getIIBF_SESSION_REDIRECTION_STRIPE(), "");
                if (creditCardStrip.contains("|")) {
                    String[] splitValue = (creditCardStrip.split("\\|"));
                    // The live-session flag is cleared before redirecting, so the calendar opens
                    // as a plain redirection rather than a session join.
                    dashboardVM.setJoinLiveSession(false);
                    triggerBannerRedirectionApi(splitValue[0], splitValue[1], splitValue[2], "");
                } else {
                    serviceNotAvailable(pref.getString(SpiceAllServices.getIIBF_SESSION_MESSAGE(), ""), false, getString(in.calnoria.R.string.ok), SpiceAllServices.getIIBF_SESSION_SERVICE());
                }
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }
}
