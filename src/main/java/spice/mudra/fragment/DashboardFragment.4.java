package spice.mudra.fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    Context mContext;

    private SharedPreferences pref;
    public RelativeLayout rel_ybl_ekycdmt_spice;
    boolean redirectMobilePrepaid = false;

    /**
     * Routes a tile tap to its handler. A null node or no network connection ends the call before
     * any campaign flag or tracking state changes. Any exception below is logged to Crashlytics
     * and swallowed, so a bad tile never crashes the dashboard. A tooltip click still runs the
     * campaign beacon refresh but skips both the campaign click event and the service redirection.
     */
    private void dashTileCallback(DynamicCategories.DynamicServices tileServiceNode, String compaignName, boolean isBeaconTool, String catId, boolean isTooltipClick) {
        if (tileServiceNode == null) {
            return;
        }

        // The network check comes before the campaign and routing work, so an offline tap only
        // shows the alert and has no side effects.
        if (!CheckInternetConnection.haveNetworkConnection(mContext)) {
            AlertManagerKt.showAlertDialog(mContext, getString(in.calnoria.R.string.no_internet_title), getString(in.calnoria.R.string.no_internet_message));
            return;
        }
        try {
            // Campaign handling runs only when the stored "campaignFlag" is "Y", in any case. A
            // missing preference defaults to "N", which skips it.
            if (pref.getString("campaignFlag", "N").equalsIgnoreCase("Y")) {
                if (tileServiceNode.getServiceName() != null) {
                    if (!isTooltipClick) {
                        // A null or empty campaign name gets no click event, even for a real tile
                        // click.
                        if (compaignName != null && !compaignName.isEmpty()) {
                            KotlinCommonUtilityKt.setCampaignEvent(getString(in.calnoria.R.string.tile_campaign),
                                    getString(in.calnoria.R.string.campaign_click), "Dashboard Fragment", compaignName);
                        }
                    }
                }

                // For beacon tools, the cached dashboard categories are re-parsed from preferences
                // and handed to updateDDashforCamp. An empty cache skips the update. Malformed
                // JSON is caught and logged here, so the redirection below still runs.
                if (isBeaconTool) {
                    try {
                        String mDatadynamic = pref.getString(Constants.PREF_DYNAMIC_DASHBOARD_SERVICES, "");

                        if (mDatadynamic != null && mDatadynamic.length() > 0) {
                            // The anonymous TypeToken subclass keeps the generic
                            // List<DynamicCategories> type at runtime, which Gson needs to build
                            // DynamicCategories elements.
                            Type catListType = new TypeToken<List<DynamicCategories>>() {
                            }.getType();
                            ArrayList<DynamicCategories> categories = new Gson().fromJson(mDatadynamic, catListType);
                            updateDDashforCamp(categories, isBeaconTool);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }

            // From here on only real tile clicks act, and only when the node has a service name.
            // Otherwise the method ends after the campaign handling.
            if (!isTooltipClick) {
                if (tileServiceNode.getServiceName() != null) {
                    try {
                        // These static flags are set before the handler runs, and they stay set
                        // even when no case matches or the handler throws.
                        Constants.CAMPAIGN_NEED_TO_REFRESH = true;
                        Constants.CAMPAIGN_IS_TILE_CLICK = true;
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // Most services match on either a code of the form "S000nn" or a readable
                    // name, which the paired labels map to the same handler. Matching is
                    // case-sensitive because switch on String uses equals. Codes with no case,
                    // such as S00014, S00020 or S00023, go to the default branch.
                    switch (tileServiceNode.getServiceName()) {
                        case "S00001":
                        case "PPI":
                            onDMTSpice();
                            break;
                        case "S00002":
                        case "PPIA":
                            onPPIAClick();
                            break;
                        // These services do nothing on a tile click. The break is deliberate, and
                        // these names never reach the default fallback.
                        case "S00003":
                        case "AEPS":
                        case "S00007":
                        case "BBPS":
                            break;
                        case "S00004":
                        case "AEPS_CD":
                            onAepsCDClick(true);
                            break;
                        case "S00005":
                        case "AEPS_CW":
                            onAepsCWClick(true);
                            break;
                        case "S00006":
                        case "AEPS_BE":
                            onAepsBEClick(true);
                            break;
                        case "S00008":
                        case "RECHARGE":
                            // The flag is set before getMobilePrepaidIntent is called, so whatever
                            // that method triggers can already see that it came from a tile tap.
                            redirectMobilePrepaid = true;
                            getMobilePrepaidIntent();
                            break;
                        case "S00009":
                        case "ADD_MONEY":
                            onAddMoneyClick();
                            break;
                        case "S00010":
                        case "BCIBL":
                            onBcIBL();
                            break;
                        case "S00011":
                        case "BCYBL":
                            // A non-empty whichCall makes this tile act as a click on
                            // rel_ybl_ekycdmt_spice and reuse that view's listener. A null or
                            // empty value uses onBCYBLClick instead. The view field must be set by
                            // then, or the resulting exception is only logged by the outer catch.
                            if (tileServiceNode.getWhichCall() != null && !tileServiceNode.getWhichCall().isEmpty()) {
                                rel_ybl_ekycdmt_spice.performClick();
                            } else {
                                onBCYBLClick();
                            }
                            break;
                        case "S00012":
                        case "BCRBL":
                            onBCRBLClick();
                            break;
                        case "S00013":
                        case "MPOS":
                            onMPOSClick();
                            break;

                        case "S00015":
                        case "UPI":
                            onUPIClick();
                            break;
                        case "S00016":
                        case "UpiP2mFlag":
                            onAcceptUPIPayments();
                            break;
                        case "S00017":
                        case "DIGIGOLD":
                            onDigiGoldClick();
                            break;
                        case "S00018":
                        case "AGENT_H2H":
                            onAgentH2HClick();
                            break;
                        case "S00019":
                        case "MATM":
                            onMATMClick();
                            break;
                        case "S00021":
                        case "FINO":
                            onFinoTileClick();
                            break;
                        case "S00022":
                        case "BCNSDL":
                            onNSDLClick();
                            break;
                        case "S00024":
                        case "MONTH_OFFERS":
                            ((DashboardActivity) mContext).openOfferOfMonth();
                            break;
                        case "S00025":
                        case "FLIGHT":
                            onOldFlightBbpsClick();
                            break;
                        case "S00026":
                        case "PANCARD":
                            onPanCardBbpsClick();
                            break;
                        case "S00027":
                        case "HAPPY_LOAN":
                            openLoanModule();
                            break;
                        case "S00028":
                        case "KCC":
                            onKccClick();
                            break;
                        case "S00029":
                        case "CMS":
                            onCMSClick();
                            break;
                        case "S00030":
                        case "AEPS_MS":
                            onAepsMSClick(true);
                            break;
                        case "S00032":
                        case "YUVA":
                            onYuvaClick();
                            break;
                        case "S00033":
                        case "SPICEJOB":
                            spiceJobselected();
                            break;
                        case "S00034":
                        case "SAMAZON":
                            onSAmazoneClick();
                            break;
                        case "S00035":
                        case "SELFCARE":
                            onSelfcareClick();
                            break;
                        case "S00036":
                        case "AGENTEKYC":
                            onAgentEKycClick();
                            break;
                        case "S00037":
                        case "RINSURANCE":
                            // Tracking runs in its own try, so a failure in the analytics calls
                            // still lets the Religare redirection run.
                            try {
                                ((BaseActivity) mContext).trackEvent("Dashboard Religare Service", "clicked", "Religare Service", 1L);
                                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Religare Service", "clicked", this.getClass().getSimpleName(), ""));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            religareInsuranceRedirection();
                            break;
                        case "S00038":
                        case "TBOHOTEL":
                            onOldHotelBbpsClick();
                            break;
                        case "S00039":
                        case "AGENT_BROADCAST":
                            onAgentBroadcastClick();
                            break;
                        case "S00040":
                        case "CONSUMER_APP":
                            onConsumerAppClicked();
                            break;
                        case "S00041":
                        case "BADAABAZAAR":
                            onBadaBazaarClick();
                            break;
                        case "S00042":
                        case "FAIRCENT_LOAN":
                            onFairCentLoanClick(true);
                            break;
                        case "S00044":
                        case "IRCTC_APP":
                            onIrctcAppClick();
                            break;
                        case "S00045":
                        case "AADHAARPAY":
                            // This handler and mNewAxisRedirection below have their own catch. It
                            // only changes where the failure is logged, since the outer catch
                            // would swallow it as well.
                            try {
                                aadhaarPayClicked(0, true);
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            break;
                        case "S00046":
                        case "MFINRED":
                            mfinRedirection();
                            break;
                        case "S00047":
                        case "COVIDSERVICE":
                            mCovidRedirection();
                            break;
                        case "S00048":
                        case "COVIDJANTASERVICE":
                            mCovidJantaRedirection();
                            break;
                        case "S00049":
                        case "VERCHASKA":
                            onVerchaskaBbpsClick();
                            break;
                        case "S00050":
                        case "VERCHASKA_FLIGHTS":
                            onNewFlightBbbpsClick();
                            break;
                        case "S00051":
                        case "VERCHASKA_HOTELS":
                            onNewHotelBbpsClick();
                            break;
                        case "S00052":
                        case "reqDistributor":
                            onRequestFundDistributor();
                            break;
                        case "S00053":
                        case "TDSLEADSERVICE":
                            mNewTdsRedirection();
                            break;
                        case "S00054":
                        case "TUAPPService":
                            mTuAppRedirection();
                            break;
                        case "S00055":
                        case "COVREGSERVICE":
                            mCovregAppRedirection();
                            break;
                        case "S00057":
                        case "KAMAAL_KA_MAUKA":
                            onKamaalKaMoukaClick();
                            break;
                        case "S00058":
                        case "DMT_ONE_BC":
                            onDMtOneBcClick();
                            break;
                        case "S00059":
                        case "TDSAXISSERVICE":
                            try {
                                mNewAxisRedirection();
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            break;
                        case "S00060":
                        case "INVENTORY_MODULE":
                            onInventoryModuleClick();
                            break;
                        case "S00061":
                        case "GRAHAK_LOAN_CONSENT":
                            onGrahakConsent();
                            break;
                        case "S00062":
                        case "GRAHAK_LOAN":
                            onGrahakLoan();
                            break;
                        case "S00063":
                        case "RELIGAREDEMETSERVICE":
                            onDematAccountClick();
                            break;
                        case "S00064":
                        case "MCENTEREKYCSERVICE":
                            onMCenterEkycClick();
                            break;
                        case "S00065":
                        case "loyaltyVisibilyflag":
                            onLoyalityProgramClick();
                            break;
                        case "S00066":
                        case "licServiceFlag":
                            onLicClick();
                            break;
                        case "S00067":
                        case "indiaFirstServiceFlag":
                            onIndiaFirstInsurance();
                            break;
                        case "S00068":
                        case "revload_DistVisibility":
                            onMoveToDistributor();
                            break;
                        case "S00069":
                        case "UDHYAM_MOD":
                            onUdhyamClick();
                            break;
                        case "S00096":
                        case "ADVANCE_CREDIT_MODULE":
                            onAdvanceCredit();
                            break;
                        case "S00097":
                        case "creditScoreService":
                            onCreditScoreClick(true);
                            break;
                        // The names from here on have no "S000nn" code alias, so only the exact
                        // name string matches.
                        case "SPICE_DATA_KIT":
                            onDataToolKit();
                            break;
                        case "SPICE_MARKETING_KIT":
                            onToolKit();
                            break;
                        case "goodMorningSpice":
                            onGMSClick();
                            break;
                        case "smAcademyEnable":
                            onSpiceAcademy();
                            break;
                        case "myTeam":
                            onMyTeamClick();
                            break;
                        case "axissatilevisibility":
                            // The group of visibility keys below opens showAttentionDialog with
                            // its own case name as the key, always with false as the second
                            // argument.
                            showAttentionDialog("axissatilevisibility", false);
                            break;
                        case "axiscatilevisibility":
                            showAttentionDialog("axiscatilevisibility", false);
                            break;
                        case "axisstatustilevisibility":
                            showAttentionDialog("axisstatustilevisibility", false);
                            break;
                        case "axiscdtilevisibility":
                            showAttentionDialog("axiscdtilevisibility", false);
                            break;
                        case "SPICESTAR":
                            onSpiceStarProgram();
                            break;
                        case "UmangFlagVis":
                            showAttentionDialog("UmangFlagVis", false);
                            break;
                        case "umangHelp":
                            showAttentionDialog("umangHelp", false);
                            break;
                        case "AXIS_GOLD_LOAN":
                            onAxisGoldLoanClick();
                            break;
                        case "EPAN":
                            showAttentionDialog("EPAN", false);
                            break;
                        case "MSL_CREDIT":
                            onMSLCreditserviceClick();
                            break;
                        case "creditAutomation":
                            onCreditAutomationClick();
                            break;
                        case "UpiCWFlag":
                            showAttentionDialog("UpiCWFlag", false);
                            break;
                        case "SMART_SHOP":
                            showAttentionDialog("SMART_SHOP", false);
                            break;
                        case "DAILY_INSTALMENT_MODULE":
                            onDailyLoan();
                            break;
                        case "iibfcerti_service":
                            showAttentionDialog("iibfcerti_service", false);
                            break;
                        case "SP_QRCW":
                            onSpicePayCashWithdraw();
                            break;
                        case "SP_QRCD":
                            onSpicePayAddCash();
                            break;
                        case "SP_REFFERAL":
                            onSpicePayReferral();
                            break;
                        // Both the eligible and the non-eligible key open the same popup.
                        case "CASA_NSDL_ELIGIBLE":
                        case "CASA_NSDL_NONELIG":
                            showEligbleNotPopup();
                            break;
                        case "JIOMARTSERVICE":
                            onJioMartBanTile("T");
                            break;
                        case "NSDL_OPEN_ACC":
                            onNsdlSAClick();
                            break;
                        case "NSDL_VIEW_STATUS":
                            onNsdlViewStatusClick();
                            break;
                        case "NSDL_TRANS_HISTORY":
                            onNsdlTransHstory();
                            break;
                        case "NSDL_ESIGN_DECL":
                            onNsdlEsignCLick();
                            break;
                        case "SETTLEREPLACESERV":
                            ((DashboardActivity) mContext).onAddaClickNewMethod();
                            break;
                        case "BNPLREDISERVICE":
                            onBNPLQRTileClick();
                            break;
                        case "AXIS_SMS_SERVICES":
                            onAxisSMSServicesClick();
                            break;
                        case "iibf_session":
                            onTileIibfTrainingSessionApi();
                            break;
                        case "axisfdtilevisibility":
                            showAttentionDialog("axisfdtilevisibility", false);
                            break;
                        case "CHECK_CREDIT_SCORE":
                            onCheckCreditScore(true);
                            break;
                        case "GRAHAK_APP":
                            onGrahakAppClick();
                            break;
                        case "FULL_PPI_EKYC_S":
                            openFullPPIScreen();
                            break;
                        default:
                            // Fallback: service details hold "check|a|b|c" for a generic view redirection
                            try {
                                // split takes a regex, so the pipe must be escaped. Trailing empty
                                // fields are dropped, so "check|a|b|" gives only three fields and
                                // fails the index check.
                                String[] splitcallView = tileServiceNode.getServiceDtls().split("\\|");
                                if (splitcallView[0].equalsIgnoreCase(SpiceAllServices.getBPS_B_CHECK())) {
                                    CommonUtility.goToView(splitcallView[1], splitcallView[2], splitcallView[3], mContext, "dashbaord");
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            break;
                    }
                }
            }
        } catch (Exception e) {
            // This catch is the last guard for the whole method. Any failure after the network
            // check is logged without telling the user, and the tap appears to do nothing.
            Crashlytics.logException(e);
        }
    }

}
