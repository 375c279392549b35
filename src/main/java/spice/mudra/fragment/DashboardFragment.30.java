package spice.mudra.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.AddNewAgentActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.CSPEnterMobileNumber;
import spice.mudra.activity.ContactusActivityNew;
import spice.mudra.activity.WalletHistoryActivity;
import spice.mudra.aob_for_distributor.AobDistributorDashboard;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.BBPSComplaintActivity;
import spice.mudra.bbps.NewBBPSPassbookActivity;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.rblekyc.activity.RBLekycIntroActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CheckInternetConnection;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;

/**
 * Dashboard screen that turns each tile or button tap into the matching service flow. Most tiles
 * first check a feature flag in SharedPreferences, then either open the service or show a "service
 * not available" dialog.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    Context mContext;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    String insuranceSelected = "";
    boolean redirectMobilePrepaid = false;
    private String currentBalamce = "";
    private boolean showAgentOrNot = false;
    private String isWebViewOrBrowser = "";
    private ImageView ivBBPSSetting;
    private String bot_type;
    private SharedPreferences pref;
    private Point p;

    @Override
    public void onClick(View v) {
        // These two flags are cleared on every tap so a value set by an earlier tile never carries
        // over into the flow started now.
        hideWebToolbar = false;
        isIffcoSelected = false;
        // The switch and the if/else chain below both run for every tap. An id listed in both
        // would start two handlers, so each id belongs in exactly one of them.
        switch (v.getId()) {
            case R.id.reqFundsDist:
                onRequestFundDistributor();
                break;
            case R.id.rel_lic:
                onLicClick();
                break;
            case R.id.rel_india_first:
                onIndiaFirstInsurance();
                break;
            case R.id.rel_ticket_raise:
                onNsdlHelpTicket();
                break;
            case R.id.rel_nsdl_CA:
                onNsdlTransHstory();
                break;
            case R.id.rel_nsdl_status:
                onNsdlViewStatusClick();
                break;
            case R.id.rel_nsdl_Sa:
                onNsdlSAClick();
                break;
            case R.id.rel_nsdl_esign:
                onNsdlEsignCLick();
                break;
            case R.id.rel_axis_CA:
                showAttentionDialog("axiscatilevisibility", false);
                break;
            case R.id.rel_axis_sa:
                showAttentionDialog("axissatilevisibility", false);
                break;
            case R.id.rel_axis_status:
                showAttentionDialog("axisstatustilevisibility", false);
                break;
            case R.id.rel_axis_sms_service:
                onAxisSMSServicesClick();
                break;
            case R.id.rel_axis_cashDepo:
                onAxisCashDepositClick();
                break;
            case R.id.rrAxisGoldLoan:
                onAxisGoldLoanClick();
                break;
            case R.id.rrDataToolkit:
                onDataToolKit();
                break;
            case R.id.rlOfflineRekyc:
                checkAndExecuteOfflineRekyc();
                break;
        }

        // Ids that the switch above did not handle are matched here, in order. Only the first
        // match runs.
        if (v.getId() == R.id.relRblDMT)
            onBCRBLClick();
        else if (v.getId() == R.id.rlFinoBank)
            onFinoTileClick();
        else if (v.getId() == R.id.rlNsdlBank)
            onNSDLClick();
        else if (v.getId() == R.id.rel_ibl)
            onBcIBL();
        else if (v.getId() == R.id.rel_spiceATM)
            onMATMClick();
        else if (v.getId() == R.id.rel_add_money)
            onAddMoneyClick();
        else if (v.getId() == R.id.rlSpiceJobs)
            spiceJobselected();
        else if (v.getId() == R.id.rlAmazon)
            onSAmazoneClick();
        else if (v.getId() == R.id.rlRblEKYC)
            onAgentEKycClick();
        else if (v.getId() == R.id.rrIffcoBazaar)
            onBadaBazaarClick();
        else if (v.getId() == R.id.rrFairCent)
            onFairCentLoanClick(true);
        else if (v.getId() == R.id.rrGrahakloan)
            onGrahakLoan();
        else if (v.getId() == R.id.rrKamaal)
            onKamaalKaMoukaClick();
        else if (v.getId() == R.id.rrReligare)
            onDematAccountClick();
        else if (v.getId() == R.id.rrgrhakconsent)
            onGrahakConsent();
        else if (v.getId() == R.id.rrinventory)
            onInventoryModuleClick();
        else if (v.getId() == R.id.rrAgentBroadcast)
            onAgentBroadcastClick();
        else if (v.getId() == R.id.rrConsumerApp)
            onConsumerAppClicked();
        else if (v.getId() == R.id.rrLoyaltyProgram)
            onLoyalityProgramClick();
        else if (v.getId() == R.id.rel_dmt_spice)
            onDMTSpice();
        else if (v.getId() == R.id.rel_ybl_ekycdmt_spice) {
            // Each analytics call is wrapped on its own so that a failure there never stops the
            // navigation that follows. The BaseActivity cast throws if the host activity is of
            // another type, and that is caught and logged here too.
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using YBL Service", "clicked", "Money Transfer using YBL Service", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Money Transfer using YBL Service", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The result drives three paths: "NA" means no eKYC is needed and the YBL flow
                // starts directly. "RBL" opens the RBL eKYC intro. Any other value is passed on as
                // the eKYC mode. A null result would throw on equalsIgnoreCase and land in the
                // catch below.
                String ekycRequired = initiateRblEkyc("BCYBL");
                if (ekycRequired.equalsIgnoreCase("NA")) {
                    triggerEKYCYblDmt();
                } else if (ekycRequired.equalsIgnoreCase("RBL")) {
                    try {
                        ((BaseActivity) mContext).trackEvent("RBL EKYC YBL dashboard", "clicked", "RBL EKYC YBL dashboard", 1L);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC YBL Service", "clicked", this.getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    Intent ReKyc = new Intent(mContext, RBLekycIntroActivity.class);
                    ReKyc.putExtra("serviceName", "BCEKYCYBL");
                    // Request code 100 is shared with the EKYCModuleActivity launch below, so a
                    // result handler cannot tell the two screens apart by the code alone.
                    startActivityForResult(ReKyc, 100);
                } else {
                    Intent i = new Intent(mContext, EKYCModuleActivity.class);
                    i.putExtra("skipFlag", "N");
                    // The value returned by initiateRblEkyc is forwarded unchanged as the "mode"
                    // extra.
                    i.putExtra("mode", ekycRequired);
                    i.putExtra("serviceName", "BCEKYCYBL");
                    // autoTrigger is sent as a boolean extra, unlike skipFlag, which is the string
                    // "N".
                    i.putExtra("autoTrigger", true);
                    startActivityForResult(i, 100);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        } else if (v.getId() == R.id.rel_ybl_dmt)
            onBCYBLClick();
        else if (v.getId() == R.id.rel_indusind_dmt) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using indusind DMT Service", "clicked", "Money Transfer using indusind DMT Service", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Money Transfer using indusind DMT Service", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // The stored ybl_dummy_dmt_enabled value overwrites ybl_dmt_enabled before the IBL
                // check. If the source key is absent, an empty string is stored.
                pref.edit().putString("ybl_dmt_enabled", pref.getString("ybl_dummy_dmt_enabled", "")).apply();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // getString returns the "" default when the key is missing, so only an explicit "Y" in
            // any letter case enables the IBL flow.
            String BcIblflage = pref.getString("bcibl_enabled", "");
            if (BcIblflage != null && BcIblflage.equalsIgnoreCase("Y")) {
                try {
                    getIBLCredentials();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard BCIBL service not available", "clicked", "BCIBL Service", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String bcIBLLead = pref.getString("bcibl_lead", "");
                String bCButtonLead = pref.getString("bcibl_button_lead", "");
                // This field is set before serviceNotAvailable is called, so it holds this
                // service's value while the dialog is shown. Every unavailable branch in this
                // method overwrites it.
                isWebViewOrBrowser = pref.getString("bcibl_browser_web", "");
                // When the lead flag is "Y", the dialog shows the configured lead button text.
                // Otherwise it shows a plain OK button.
                if (bcIBLLead != null && bcIBLLead.equalsIgnoreCase("Y")) {
                    // The last argument tags the dialog with the service it was raised for.
                    serviceNotAvailable(pref.getString("bcibl_message", ""), true, bCButtonLead, "IBL");
                } else {
                    serviceNotAvailable(pref.getString("bcibl_message", ""), false, getString(R.string.ok), "IBL");
                }
            }
        } else if (v.getId() == R.id.rel_health) {

            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Health insurance service", "clicked", "Health insurance service", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Health insurance Service", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String insuEna = pref.getString("insurance_enabled", "");
            // The chosen product is recorded before the credentials call, so the later steps can
            // tell health, car and bike insurance apart. All three share the same enable flag and
            // lead settings.
            insuranceSelected = getString(R.string.health_insurance);
            // Unlike the other flag checks here, this one has no null guard. It relies on the ""
            // default when the key is missing.
            if (insuEna.equalsIgnoreCase("Y")) {
                try {
                    getTravelDeskCredentials();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Insurance service not enabled", "clicked", "Insurance service not enabled", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String insuranceLead = pref.getString("insurance_lead", "");
                String insuButtonLead = pref.getString("insu_button_lead", "");
                isWebViewOrBrowser = pref.getString("insu_browser_web", "");
                if (insuranceLead != null && insuranceLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("insurance_message", ""), true, insuButtonLead, "INSURANCE");
                } else {
                    serviceNotAvailable(pref.getString("insurance_message", ""), false, getString(R.string.ok), "INSURANCE");
                }
            }

        } else if (v.getId() == R.id.rel_car) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Car insurance service", "clicked", "Car insurance service", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Car insurance Service", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // The product is set first, just as in the health branch, and the enable check that
            // follows is the same.
            insuranceSelected = getString(R.string.car_insurance);
            String insuEna = pref.getString("insurance_enabled", "");
            if (insuEna.equalsIgnoreCase("Y")) {
                try {
                    getTravelDeskCredentials();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Insurance service not enabled", "clicked", "Insurance service not enabled", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                String insuranceLead = pref.getString("insurance_lead", "");
                String insuButtonLead = pref.getString("insu_button_lead", "");
                isWebViewOrBrowser = pref.getString("insu_browser_web", "");
                if (insuranceLead != null && insuranceLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("insurance_message", ""), true, insuButtonLead, "INSURANCE");
                } else {
                    serviceNotAvailable(pref.getString("insurance_message", ""), false, getString(R.string.ok), "INSURANCE");
                }
            }
        } else if (v.getId() == R.id.rel_bike) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Bike insurance service", "clicked", "Bike insurance service", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Bike insurance service", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // This is the bike variant of the same insurance flow. Only insuranceSelected differs
            // from the car and health branches.
            insuranceSelected = getString(R.string.bike_insurance);
            String insuEna = pref.getString("insurance_enabled", "");
            if (insuEna.equalsIgnoreCase("Y")) {
                try {
                    getTravelDeskCredentials();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Insurance service not enabled", "clicked", "Insurance service not enabled", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String insuranceLead = pref.getString("insurance_lead", "");
                String insuButtonLead = pref.getString("insu_button_lead", "");
                isWebViewOrBrowser = pref.getString("insu_browser_web", "");
                if (insuranceLead != null && insuranceLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("insurance_message", ""), true, insuButtonLead, "INSURANCE");
                } else {
                    serviceNotAvailable(pref.getString("insurance_message", ""), false, getString(R.string.ok), "INSURANCE");
                }
            }
        } else if (v.getId() == R.id.fabFrame) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Chat bot dashboard", "clicked", "Chat bot dashboard", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Chat bot", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // When the key is missing, the default "2" is used, which sends the tap to the bot
            // dialog. Only a stored "1" takes the first path.
            bot_type = pref.getString("bot_type", "2");
            if (bot_type.equalsIgnoreCase("1")) {
                // Only reads and checks the agent's name and mobile number; no screen is opened here
                try {
                    // A split limited to 2 parts keeps the text before the first space as the
                    // first name. For example, "Ravi Kumar Singh" gives "Ravi". An empty name
                    // gives "".
                    String firstname = pref.getString(Constants.AGENT_NAME, "").split(" ", 2)[0];
                    if (firstname == null) {
                        firstname = pref.getString(Constants.AGENT_NAME, "");
                    }
                    String mobile = pref.getString(Constants.MOBILENUMBER_USER, "");
                    // A number longer than 10 characters keeps its last 10, so "919876543210"
                    // becomes "9876543210". A number shorter than 10 throws here, and the
                    // exception is only logged by the catch below.
                    if (mobile.length() != 10) {
                        if (mobile.length() <= 10)
                            throw new IllegalArgumentException("word has less than 10 characters!");
                        mobile = mobile.substring(mobile.length()
                                - 10);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                try {
                    // Any failure while building or showing the bot dialog is logged instead of
                    // crashing the dashboard.
                    showbotDialog();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (v.getId() == R.id.btnVerifyAgent) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Verify Agent", "clicked", "Verify new CSP", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Verify Agent", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Unlike most launches in this method, this startActivity is not wrapped in a try
            // block.
            startActivity(new Intent(mContext, CSPEnterMobileNumber.class));
        } else if (v.getId() == R.id.rlPPIAssitance) {
            onPPIAClick();
        } else if (v.getId() == R.id.fabSelfcare) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard contact care", "clicked", "Dashboard contact care", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Contact care", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                startActivity(new Intent(mContext, ContactusActivityNew.class));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rlMobilePrepaid) {
            // The flag is set before the call so the prepaid flow started there can see that the
            // request came from this tile.
            redirectMobilePrepaid = true;
            getMobilePrepaidIntent();
        } else if (v.getId() == R.id.fabdistributer) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard distlead", "clicked", "Dashboard distlead", 1L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            try {
                startActivity(new Intent(mContext, AobDistributorDashboard.class));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rel_cash_deposit) {
            // The true argument is passed the same way to the other AEPS tile handlers below.
            onAepsCDClick(true);
        } else if (v.getId() == R.id.rel_insurance_religare) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Religare Service", "clicked", "Religare Service", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Religare Service", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            // This call is not wrapped in a try block. Only the analytics before it is guarded.
            religareInsuranceRedirection();
        } else if (v.getId() == R.id.happyLoanRR) {
            try {
                openLoanModule();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rrMfine) {
            try {
                mfinRedirection();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rrCovid) {
            try {
                mCovidRedirection();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rrTUTile) {
            try {
                mTuAppRedirection();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rrCovreg) {
            try {
                mCovregAppRedirection();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rrJantaCovid) {
            try {
                mCovidJantaRedirection();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rrnewTds) {
            try {
                mNewTdsRedirection();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rrAxisTds) {
            try {
                mNewAxisRedirection();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rrCenterEkyc) {
            onMCenterEkycClick();
        } else if (v.getId() == R.id.kccRR) {
            onKccClick();
        } else if (v.getId() == R.id.cms_RR) {
            onCMSClick();
        } else if (v.getId() == R.id.rel_balance_enq) {
            onAepsBEClick(true);
        } else if (v.getId() == R.id.rel_aeps_withdraw) {
            onAepsCWClick(true);
        } else if (v.getId() == R.id.relAadhaarpay) {
            try {
                // The arguments 0 and true are passed as they stand. Any exception thrown by this
                // flow is logged.
                aadhaarPayClicked(0, true);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rel_aeps_settlement) {
            onAgentH2HClick();
        } else if (v.getId() == R.id.relAllbcDmt) {
            onDMtOneBcClick();
        } else if (v.getId() == R.id.play_img) {
            radioOnclickFunctions();
        } else if (v.getId() == R.id.rel_carePremium) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard care premium", "clicked", "care premium", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Care premium Service", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String carePremiumFlag = pref.getString("care_premium_enabled", "");
            if (carePremiumFlag != null && carePremiumFlag.equalsIgnoreCase("Y")) {
                try {
                    // If no number is stored, the dialer opens with an empty "tel:" URI.
                    // ACTION_DIAL only fills in the dialer and places no call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + pref.getString("care_premium_number", ""))));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard care premium not available", "clicked", "care premium", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // Care premium has no lead option, so its unavailable dialog always shows a plain
                // OK button.
                serviceNotAvailable(pref.getString("care_premium_message", ""), false, getString(R.string.ok), "CARE PREMIUM");
            }
        } else if (v.getId() == R.id.rlCareTile) {
            onSelfcareClick();
        } else if (v.getId() == R.id.rel_rennetix) {
            // The old and new rennetix tiles both lead to the same MPOS handler.
            onMPOSClick();
        } else if (v.getId() == R.id.rel_rennetix_new) {
            onMPOSClick();
        } else if (v.getId() == R.id.rel_add_agent) {
            // This one tile serves two purposes. When showAgentOrNot is true it adds a new agent.
            // Otherwise it acts as the add-money tile, with its own enable flag and lead settings.
            if (showAgentOrNot) {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Add new agent", "clicked", "Add new agent clicked", 1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Add new agent Service", "clicked", this.getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // The registration type "ANA" is saved before AddNewAgentActivity starts, so
                    // the value is already stored when that screen opens.
                    pref.edit().putString(Constants.REGISTER_TYPE, "ANA").apply();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {
                    startActivity(new Intent(mContext, AddNewAgentActivity.class));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Add Money Service", "clicked", "Add Money Service", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String addMoneyFlag = pref.getString("add_money_enabled", "");
                if (addMoneyFlag != null && addMoneyFlag.equalsIgnoreCase("Y")) {
                    try {
                        Intent intent = new Intent(mContext, AddMoneyActivity.class);
                        // The balance is passed as the string held in currentBalamce. It is empty
                        // until something assigns it.
                        intent.putExtra("BAL", currentBalamce);
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard Add Money service not available", "clicked", "Add Money Service", 1L);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    String addMoneyLead = pref.getString("add_money_lead", "");
                    String addMoneyButtonLead = pref.getString("add_money_button_lead", "");
                    isWebViewOrBrowser = pref.getString("add_money_browser_web", "");
                    if (addMoneyLead != null && addMoneyLead.equalsIgnoreCase("Y")) {
                        serviceNotAvailable(pref.getString("add_money_message", ""), true, addMoneyButtonLead, "ADDMONEY");
                    } else {
                        serviceNotAvailable(pref.getString("add_money_message", ""), false, getString(R.string.ok), "ADDMONEY");
                    }
                }
            }
        } else if (v.getId() == R.id.rel_gold) {
            onDigiGoldClick();
        } else if (v.getId() == R.id.rlUpiQR) {
            onUPIClick();
        } else if (v.getId() == R.id.rlUpip2m) {
            onAcceptUPIPayments();
        } else if (v.getId() == R.id.rel_wallet) {
            // Wallet history is only opened when a network is available. Otherwise an alert is
            // shown and no screen opens.
            if (CheckInternetConnection.haveNetworkConnection(mContext)) {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard wallet history from bal", "clicked", "wallethistory", 1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Wallet history from bal Service", "clicked", this.getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                startActivity(new Intent(mContext, WalletHistoryActivity.class));
            } else {
                AlertManagerKt.showAlertDialog(mContext, getResources().getString(R.string.no_internet_title), getResources().getString(R.string.no_internet_message));
            }
        } else if (v.getId() == R.id.rlMoveToDistributor) {
            onMoveToDistributor();
        } else if (v.getId() == R.id.rlMiniStatement) {
            onAepsMSClick(true);
        } else if (v.getId() == R.id.complaint) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard bbps complaint", "clicked", "complaint clicked", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- BBPS complaint service", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String isbbps = pref.getString("bbps_enabled", "");
            // The complaint and passbook tiles share the bbps_enabled flag and the same lead
            // settings.
            if (isbbps != null && isbbps.equalsIgnoreCase("Y")) {
                startActivity(new Intent(mContext, BBPSComplaintActivity.class));
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard bbps not avilable", "clicked", "BBPS N.A", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String bbpsLead = pref.getString("bbps_lead", "");
                String bbpsButtonLead = pref.getString("bbps_button_lead", "");
                isWebViewOrBrowser = pref.getString("bbps_browser_web", "");
                if (bbpsLead != null && bbpsLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("bbps_message", ""), true, bbpsButtonLead, "BBPS");
                } else {
                    serviceNotAvailable(pref.getString("bbps_message", ""), false, getString(R.string.ok), "BBPS");
                }
            }
        } else if (v.getId() == R.id.passbook) {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard bbps passbook", "clicked", "passbook clicked", 1L);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- BBPS passbook Service", "clicked", this.getClass().getSimpleName(), ""));
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String isbbps = pref.getString("bbps_enabled", "");
            if (isbbps != null && isbbps.equalsIgnoreCase("Y")) {
                startActivity(new Intent(mContext, NewBBPSPassbookActivity.class));
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard bbps Not avilable", "clicked", "passbook not avialable", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String bbpsLead = pref.getString("bbps_lead", "");
                String bbpsButtonLead = pref.getString("bbps_button_lead", "");
                isWebViewOrBrowser = pref.getString("bbps_browser_web", "");
                if (bbpsLead != null && bbpsLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("bbps_message", ""), true, bbpsButtonLead, "BBPS");
                } else {
                    serviceNotAvailable(pref.getString("bbps_message", ""), false, getString(R.string.ok), "BBPS");
                }
            }
        } else if (v.getId() == R.id.ivBBPSSetting) {
            try {
                // The popup is anchored to the settings icon's position on screen, with
                // location[0] as x and location[1] as y.
                int[] location = new int[2];
                ivBBPSSetting.getLocationOnScreen(location);
                p = new Point();
                p.x = location[0];
                p.y = location[1];
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            try {
                // This call is kept in its own try block so that a popup failure is logged
                // separately from a failed position lookup.
                showPopup(mContext, p);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (v.getId() == R.id.rrAdvanceCredit) {
            onAdvanceCredit();
        } else if (v.getId() == R.id.rrUdhyam) {
            onUdhyamClick();
        } else if (v.getId() == R.id.rrCreditScore) {
            onCreditScoreClick(true);
        } else if (v.getId() == R.id.rrGoodmorningSPiceCons) {
            onGMSClick();
        } else if (v.getId() == R.id.rrToolkit) {
            onToolKit();
        } else if (v.getId() == R.id.rrAcademy) {
            onSpiceAcademy();
        } else if (v.getId() == R.id.lay_choose) {
            // No action for this view.
        } else if (v.getId() == R.id.rrMyTeam) {
            onMyTeamClick();
        } else if (v.getId() == R.id.rrss) {
            onSpiceStarProgram();
        } else if (v.getId() == R.id.rrUmang) {
            // Several tiles open an attention dialog keyed by a flag name instead of a direct
            // handler. Each key string must match the name that showAttentionDialog expects.
            showAttentionDialog("UmangFlagVis", false);
        } else if (v.getId() == R.id.rrUmangHelp) {
            showAttentionDialog("umangHelp", false);
        } else if (v.getId() == R.id.rrEPan) {
            showAttentionDialog("EPAN", false);
        } else if (v.getId() == R.id.rrMslCreditLine) {
            onMSLCreditserviceClick();
        } else if (v.getId() == R.id.rrCAuto) {
            onCreditAutomationClick();
        } else if (v.getId() == R.id.rrCwUpi) {
            showAttentionDialog("UpiCWFlag", false);
        } else if (v.getId() == R.id.rrSmartShop) {
            showAttentionDialog("SMART_SHOP", false);
        } else if (v.getId() == R.id.rrDailyLoan) {
            onDailyLoan();
        } else if (v.getId() == R.id.rrIIBF) {
            showAttentionDialog("iibfcerti_service", false);
        } else if (v.getId() == R.id.rliibfsession) {
            onTileIibfTrainingSessionApi();
        } else if (v.getId() == R.id.rrCheckCS) {
            onCheckCreditScore(true);
        } else if (v.getId() == R.id.rrSPCW) {
            onSpicePayCashWithdraw();
        } else if (v.getId() == R.id.rrSPAddCash) {
            onSpicePayAddCash();
        } else if (v.getId() == R.id.rrSPRef) {
            onSpicePayReferral();
        } else if (v.getId() == R.id.rel_full_ppi) {
            // The final branches each hand the tap straight to a dedicated handler. Taps on ids
            // matched nowhere in this method do nothing.
            openFullPPIScreen();
        } else if (v.getId() == R.id.rrGrahakApp) {
            onGrahakAppClick();
        }
    }
}
