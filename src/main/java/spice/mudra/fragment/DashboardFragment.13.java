package spice.mudra.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import spice.mudra.aadhaarpay.activity.AadhaarPayIntroActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.addtools.ToolsActivity;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.application.MudraApplication;
import spice.mudra.axis.activity.AxisSmsServicesScreen;
import spice.mudra.axis.activity.check_status.ActivityStatusCheck;
import spice.mudra.axis.activity.newactivity.ActivityIntroAxis;
import spice.mudra.axis.fixed_deeposit.ActivityFdIntroScreen;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.rblekyc.activity.RBLekycIntroActivity;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    Context mContext;

    private SharedPreferences pref;

    private String serviceType = "";
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    private String isWebViewOrBrowser = "";

    private ImageView ivAgentBroadcastText;

    private void onAxisFDClick() {
        onAxisFDClickMain();
    }

    private void onAxisFDClickMain() {

        try {
            // Reads the marketing journey value and discards the result, so this step has no
            // effect on the flow below; its failure is only logged.
            PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.MARKETING_JOURNEY, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // An empty string or a literal "{}" both count as no cached data, and either one sends
            // the click through hitFdApi instead of opening the intro screen.
            String fdStaticDataPref = PrivatePrefInstance.INSTANCE.getPrefs().getString("AXIS_FD_STATIC_DATA", "");
            // Use cached static data when present, otherwise fetch it first
            if (!TextUtils.isEmpty(fdStaticDataPref) && !fdStaticDataPref.equals("{}")) {
                startActivity(new Intent(mContext, ActivityFdIntroScreen.class));
            } else {
                hitFdApi();
            }
            ((BaseActivity) mContext).trackEvent("Dashboard Axis Open Fixed Deposit", "clicked", "Dashboard Axis Open Fixed Deposit", 1L);
            try {
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Axis Open Fixed Deposit", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    private void onAgentBroadcastClick() {
        try {


            // LOCAL_ADS_TOOL_COUNT counts clicks up to the limit in API_ADS_TOOL_COUNT. For
            // example, with a limit of 3, clicks one to three raise it to 3, and the fourth click
            // marks the broadcast as seen and hides the text badge. With a limit of 0 or none
            // stored, the first click hides the badge.
            int clickCount = pref.getInt("LOCAL_ADS_TOOL_COUNT", 0);
            if (clickCount < pref.getInt("API_ADS_TOOL_COUNT", 0)) {
                pref.edit().putInt("LOCAL_ADS_TOOL_COUNT", clickCount + 1).apply();
            } else {
                try {
                    pref.edit().putBoolean("AGENT_BROADCAST_NEW", true).apply();
                    ivAgentBroadcastText.setVisibility(View.GONE);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            // Three outcomes: "y" (any case) opens the tools flow, "N" (any case) shows the
            // not-available dialog, and any other value, including empty, goes to banner
            // redirection.
            if (pref.getString("AGENT_BROADCAST_ENABLED", "").equalsIgnoreCase("y")) {

                try {
                    ((BaseActivity) mContext).trackEvent("Agent Broadcast tile", "clicked", "Agent Broadcast Service", 1L);
                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Agent Broadcast tile", "clicked", getClass().getSimpleName(), ""));

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                try {

                    // The flag is stored as "FLAG|URL". When the flag is "Y" and
                    // add_tools_get_started is not set, the intro screen opens with the URL from
                    // the second part. A value with no '|' but a leading "Y" has no index 1, so
                    // the lookup throws, is logged, and nothing opens.
                    String[] urlFlagArr = pref.getString("ad_tools_intro_flag!##@@#@#", "").split("\\|");
                    if (urlFlagArr != null && urlFlagArr[0].equalsIgnoreCase("Y") && !pref.getBoolean("add_tools_get_started", false)) {
                        Intent closeActivity = new Intent(mContext, AadhaarPayIntroActivity.class);
                        closeActivity.putExtra("URL", urlFlagArr[1]);
                        startActivity(closeActivity);
                    } else {
                        startActivity(new Intent(mContext, ToolsActivity.class));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            } else if (pref.getString("AGENT_BROADCAST_ENABLED", "").equalsIgnoreCase("N")) {

                try {
                    ((BaseActivity) mContext).trackEvent("Agent Broadcast tile Dashboard not available", "clicked", "Agent Broadcast tile Dashboard", 1L);
                    serviceNotAvailable(pref.getString("AGENT_BROADCAST_MESSAGE", ""), false, getString(in.calnoria.R.string.ok), "AGENT BROADCAST");
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                try {
                    // These fields are set before the redirection call, so it sees the toolbar
                    // hidden and the Iffco selection cleared.
                    hideWebToolbar = true;
                    isIffcoSelected = false;

                    String urlStr = pref.getString("AGENT_BROADCAST_REDIRECTION", "");

                    // The redirection value needs at least three '|'-separated parts. With only
                    // two, index 2 throws and the catch logs it with no dialog shown. With no '|'
                    // at all, the not-available message is shown.
                    if (urlStr != null && urlStr.contains("|")) {
                        String[] urlFlagArr = urlStr.split("\\|");
                        triggerBannerRedirectionApi(urlFlagArr[0], urlFlagArr[1], urlFlagArr[2], "");
                    } else {
                        serviceNotAvailable(pref.getString("AGENT_BROADCAST_MESSAGE", ""), false, getString(in.calnoria.R.string.ok), "AGENT BROADCAST");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    private void onAgentEKycClick() {
        // This tracking runs before the flag check, so it is recorded even when the service turns
        // out to be unavailable.
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard RBL EKYC Service", "clicked", "Dashboard RBL EKYC Service", 1L);
            try {
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC Service", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            ((BaseActivity) mContext).trackEvent("RBL EKYC dashboard", "clicked", "RBL EKYC dashboard", 1L);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String ekycRblFlag = pref.getString("AGENT_EKYC_RBL_ENABLED", "");
            if (ekycRblFlag != null && ekycRblFlag.equalsIgnoreCase("Y")) {
                Intent mIntent = new Intent(mContext, RBLekycIntroActivity.class);
                mIntent.putExtra("serviceName", "");
                startActivity(mIntent);

            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard RBL EKYC service not available", "clicked", "Dashboard RBL EKYC Service", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String ekycRblLead = pref.getString("AGENT_EKYC_RBL_LEAD", "");
                String ekycRblButtonLead = pref.getString("AGENT_EKYC_RBL_BUTTON_LEAD", "");
                // Stored in a field rather than a local, so the lead button action from the dialog
                // can later read whether to open a web view or a browser.
                isWebViewOrBrowser = pref.getString("AGENT_EKYC_RBL_BROWSER_WEB", "");
                // When lead capture is "Y", the dialog shows the configured lead button text and
                // is flagged for a lead action. Otherwise it shows a plain OK.
                if (ekycRblLead != null && ekycRblLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("AGENT_EKYC_RBL_MESSAGE", ""), true, ekycRblButtonLead, "RBL EKYC");
                } else {
                    serviceNotAvailable(pref.getString("AGENT_EKYC_RBL_MESSAGE", ""), false, getString(in.calnoria.R.string.ok), "RBL EKYC");
                }
            }

        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    private void onBCRBLClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using RBL Service", "clicked", "Money Transfer", 1L);
            try {
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Money transfer using RBL Service", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // initiateRblEkyc decides the route. "NA" means no eKYC step is needed and goes
            // straight to the transfer flow. "RBL" opens the RBL intro. Any other value is passed
            // to the eKYC module as its mode. Case is ignored.
            String flag = initiateRblEkyc("BCRBL");
            if (flag.equalsIgnoreCase("NA")) {
                triggerRBLDmt();
                return;
            }
            if (flag.equalsIgnoreCase("RBL")) {
                try {
                    ((BaseActivity) mContext).trackEvent("RBL EKYC RBL dashboard", "clicked", "RBL EKYC RBL dashboard", 1L);
                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC RBL Service", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                Intent mIntent = new Intent(mContext, RBLekycIntroActivity.class);
                mIntent.putExtra("serviceName", "BCRBL");
                // Request code 100 is shared by every eKYC launch in this class, so the result
                // handler tells the flows apart by the serviceName extra, not by the code.
                startActivityForResult(mIntent, 100);

            } else {
                Intent mIntent = new Intent(mContext, EKYCModuleActivity.class);
                mIntent.putExtra("skipFlag", "N");
                mIntent.putExtra("mode", flag);
                mIntent.putExtra("serviceName", "BCRBL");
                mIntent.putExtra("autoTrigger", true);
                // autoTrigger with skipFlag "N" starts eKYC right away without a skip option. This
                // block matches the BCYBL and AEPS_MINI versions except for serviceName.
                startActivityForResult(mIntent, 100);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onBCYBLClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service", 1L);
            try {
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Money Transfer using YBL Service", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Same routing as onBCRBLClick, with serviceName "BCYBL" and triggerYblDmt for the
            // no-eKYC case.
            String flag = initiateRblEkyc("BCYBL");
            if (flag.equalsIgnoreCase("NA")) {
                triggerYblDmt();
                return;
            }
            if (flag.equalsIgnoreCase("RBL")) {
                try {
                    ((BaseActivity) mContext).trackEvent("RBL EKYC YBL dashboard", "clicked", "RBL EKYC YBL dashboard", 1L);
                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC YBL Service", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                Intent mIntent = new Intent(mContext, RBLekycIntroActivity.class);
                mIntent.putExtra("serviceName", "BCYBL");
                startActivityForResult(mIntent, 100);

            } else {
                Intent mIntent = new Intent(mContext, EKYCModuleActivity.class);
                mIntent.putExtra("skipFlag", "N");
                mIntent.putExtra("mode", flag);
                mIntent.putExtra("serviceName", "BCYBL");
                mIntent.putExtra("autoTrigger", true);
                startActivityForResult(mIntent, 100);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * When checkThreshold is true and the master flag is "Y", this only starts the threshold check
     * and returns. The rest of the flow must then be re-entered, presumably with checkThreshold
     * false. serviceType records "MS" so that re-entry can tell which service asked.
     */
    private void onAepsMSClick(boolean checkThreshold) {
        try {
            // The transaction type is set before anything else, so it is already in place on both
            // the threshold path and the direct path.
            AEPSAuthValidation.Companion.setTransType("MS");
            if (checkThreshold) {
                serviceType = "MS";
                String aobthreshholdList = pref.getString("AOBthresholdservice", "");
                // split always returns at least one element, even for an empty string, so this
                // length check always passes. The real gate is the master flag.
                String[] splitaob = aobthreshholdList.split("\\|");
                if (splitaob.length > 0) {
                    String AOBThresholdMasterFlag = pref.getString("AOBThresholdMasterFlag", "");
                    if (!AOBThresholdMasterFlag.isEmpty() && AOBThresholdMasterFlag.equalsIgnoreCase("Y")) {
                        for (String item : splitaob) {
                            if (item.equalsIgnoreCase("AEPS")) {
                                hitThresholdApi(item);
                                break;
                            }
                        }
                        // Returns once the master flag is "Y", even if "AEPS" is not in the list
                        // and no threshold call was made, so the click does nothing in that case.
                        return;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Mini Statement", "clicked", "-Mini Statement- Dashboard", 1L);
            try {
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- AEPS Mini Statement Service", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            KotlinCommonUtilityKt.userExperierInitialize("", pref.getString(Constants.aepsCWExperiorJourney, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String flag = initiateRblEkyc("AEPS");
            if (flag.equalsIgnoreCase("NA")) {
                // When the YBL popup is required, the mandate popup shows in place of the mini
                // statement, and the mini statement does not open from here.
                if ((Boolean) KotlinCommonUtilityKt.needToShowYBLPopup().getFirst()) {
                    try {
                        hitEkycMandatePOPUp(true, "AEPS_MINI");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    return;
                }
                aepsMinistatement();
                return;
            }
            if (flag.equalsIgnoreCase("RBL")) {
                try {
                    ((BaseActivity) mContext).trackEvent("RBL EKYC AEPS MINI STATEMENT dashboard", "clicked", "RBL EKYC AEPS MINI STATEMENT dashboard", 1L);
                    try {
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC AEPS MINI STATEMENT Service", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                Intent mIntent = new Intent(mContext, RBLekycIntroActivity.class);
                mIntent.putExtra("serviceName", "AEPS_MINI");
                startActivityForResult(mIntent, 100);

            } else {
                Intent mIntent = new Intent(mContext, EKYCModuleActivity.class);
                mIntent.putExtra("skipFlag", "N");
                mIntent.putExtra("mode", flag);
                mIntent.putExtra("serviceName", "AEPS_MINI");
                mIntent.putExtra("autoTrigger", true);
                startActivityForResult(mIntent, 100);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onAxisSMSServicesClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Axis SMS Banking tile clicked", "clicked", "Axis SMS Banking tile clicked", 1L);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // Only an explicit "N" blocks the service. Any other value, including a missing one, opens
        // the SMS screen.
        if (pref.getString(SpiceAllServices.getAXISSMS_ENABLED(), "").equalsIgnoreCase("N")) {
            try {
                ((BaseActivity) mContext).trackEvent("Axis SMS Banking Dashboard not available", "clicked", "Axis SMS Banking Dashboard not available", 1L);
                serviceNotAvailable(pref.getString(SpiceAllServices.getAXISSMS_MESSAGE(), ""), false, getString(in.calnoria.R.string.ok), SpiceAllServices.getAXISSMS_SERVICE());
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            //Navigate To Axis SMS Screen
            try {
                startActivity(new Intent(mContext, AxisSmsServicesScreen.class));
                ((AppCompatActivity) mContext).overridePendingTransition(in.calnoria.R.anim.bottom_up, in.calnoria.R.anim.nothing);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    private void onAxisSAClick() {
        onAxisSAClickMain();
    }

    private void onAxisSAClickMain() {
        try {
            KotlinCommonUtilityKt.userExperierInitialize("", pref.getString(Constants.MARKETING_JOURNEY, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // The account type is saved before the intro screen opens, so the screen and later
            // steps can read "SA". The CA flow writes the same key, so the last tile clicked wins.
            pref.edit().putString("axis_account_type", "SA").apply();
            try {
                Intent openAddBene = new Intent(mContext, ActivityIntroAxis.class);
                openAddBene.putExtra("type", "SA");
                startActivity(openAddBene);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Axis SA", "clicked", "Dashboard Axis SA", 1L);
                try {
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Axis SA", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onAxisCashDepositClick() {
        try {
            KotlinCommonUtilityKt.userExperierInitialize("Axis Dashboard Cash Deposit Tile Clicked", pref.getString(Constants.MARKETING_JOURNEY, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // With no intro URL cached, the static data is fetched first. Otherwise the intro
            // opens straight away. Tracking runs in both cases.
            if (pref.getString(Constants.INTRO_PAGE_URL, "").isEmpty()) {
                hitAxisCDStaticDataApi();
            } else {
                navigateToAxisIntro();
            }

            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Axis Cash Deposit", "clicked", "Dashboard Axis Cash Deposit", 1L);
                try {
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Axis Cash Deposit", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onAxisStatusClick() {
        onAxisStatusClickMain();
    }

    private void onAxisStatusClickMain() {
        try {
            KotlinCommonUtilityKt.userExperierInitialize("", pref.getString(Constants.MARKETING_JOURNEY, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            startActivity(new Intent(mContext, ActivityStatusCheck.class));
            ((BaseActivity) mContext).trackEvent("Dashboard Axis Status", "clicked", "Dashboard Axis Status", 1L);
            try {
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Axis Status", "clicked", getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void onAxisCAClick() {
        onAxisCAClickMain();
    }

    private void onAxisCAClickMain() {
        try {
            KotlinCommonUtilityKt.userExperierInitialize("", pref.getString(Constants.MARKETING_JOURNEY, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            // Same key as the SA flow, set here to "CA" before the intro screen opens.
            pref.edit().putString("axis_account_type", "CA").apply();
            try {
                Intent openAddBene = new Intent(mContext, ActivityIntroAxis.class);
                openAddBene.putExtra("type", "CA");
                startActivity(openAddBene);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Axis CA", "clicked", "Dashboard Axis CA", 1L);
                try {
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Axis CA", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
