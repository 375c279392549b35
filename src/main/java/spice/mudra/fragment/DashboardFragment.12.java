package spice.mudra.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ImageView;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.HashMap;
import spice.mudra.aadhaarpay.activity.AadhaarPayBaseActivity;
import spice.mudra.aadhaarpay.activity.AadhaarPayIntroActivity;
import spice.mudra.activity.AddMoneyActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.aeps.activity.AEPSAuthValidation;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.rblekyc.activity.RBLekycIntroActivity;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.wallethistorynew.activity.WalletRevampActivity;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    /**
     * Request code for the storage permission prompt raised from the Aadhaar Pay tile.
     */
    int WRITE_STORAGE = 31;
    Context mContext;
    private SharedPreferences pref;
    private String currentBalamce = "";
    private ImageView ivAdCreditText;
    /**
     * Shared by every not-available dialog; each tile writes its own value just before showing
     * one.
     */
    private String isWebViewOrBrowser = "";
    /**
     * Holds the AEPS type chosen last under masked Aadhaar so the threshold flow knows which
     * service it is for.
     */
    private String serviceType = "";

    private void onAadhaarPayLaunch(int seletecType) {
        String aadhaarPayEnabled = pref.getString("aadhaar_pay_enabled", "");

        if (aadhaarPayEnabled != null && aadhaarPayEnabled.equalsIgnoreCase("Y")) {
            if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
                String aadhaar_pay_intro = pref.getString("aadhaar_pay_intro", "");
                boolean aadhaar_pay_get_started = false;
                // Only the first field decides whether the intro page is shown; the second field
                // is read as the intro URL and is used only when the first field is "Y".
                String[] aadhaar_pay_intro_arr = aadhaar_pay_intro.split("\\|");

                if (aadhaar_pay_intro_arr[0].equalsIgnoreCase("Y")) {
                    aadhaar_pay_get_started = pref.getBoolean("aadhaar_pay_get_started", false);
                    // The intro page is shown until the get-started flag is stored as true; after
                    // that the tile goes straight to the payment screen.
                    if (!aadhaar_pay_get_started){
                        Intent aappay = new Intent(mContext, AadhaarPayIntroActivity.class);
                        aappay.putExtra("URL", aadhaar_pay_intro_arr[1]);
                        startActivity(aappay);
                    } else {
                        String deviceName = pref.getString("aadhaar_biometric_device", "");
                        Intent aappay = new Intent(mContext, AadhaarPayBaseActivity.class);
                        // A blank stored device name falls back to "MANTRA", so the Aadhaar Pay
                        // screen always receives a DEVICE_TYPE.
                        if (!deviceName.isBlank()){
                            aappay.putExtra("DEVICE_TYPE", deviceName);
                        } else {
                            aappay.putExtra("DEVICE_TYPE", "MANTRA");
                        }
                        aappay.putExtra("selected_item", seletecType);
                        startActivity(aappay);
                    }
                } else {
                    String deviceName = pref.getString("aadhaar_biometric_device", "");
                    Intent aappay = new Intent(mContext, AadhaarPayBaseActivity.class);
                    if (!deviceName.isBlank()){
                        aappay.putExtra("DEVICE_TYPE", deviceName);
                    } else {
                        aappay.putExtra("DEVICE_TYPE", "MANTRA");
                    }
                    aappay.putExtra("selected_item", seletecType);
                    startActivity(aappay);
                }
            } else {
                // Without storage permissions nothing is launched; the request uses WRITE_STORAGE
                // as its code so the result can be matched.
                requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Aadhaar Pay not available", "clicked", "Aadhaar Pay", 1L);

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String ap_lead_to_pass = "";
            String ap_button_lead_to_pass = "";
            ap_lead_to_pass = pref.getString("ap_lead", "");
            ap_button_lead_to_pass = pref.getString("ap_button_lead", "");
            // isWebViewOrBrowser is overwritten with the Aadhaar Pay setting so the lead button
            // opened from this dialog uses the matching choice.
            isWebViewOrBrowser = pref.getString("ap_browser_web", "");
            // Only a lead flag of "Y" gives the dialog a lead button with the configured label;
            // otherwise it shows a plain OK button.
            if (ap_lead_to_pass != null && ap_lead_to_pass.equalsIgnoreCase("Y")) {
                serviceNotAvailable(pref.getString("aadhaar_pay_message", ""), true, ap_button_lead_to_pass, "Aadhaar Pay");
            } else {
                serviceNotAvailable(pref.getString("aadhaar_pay_message", ""), false, getString(R.string.ok), "Aadhaar Pay");
            }
        }
    }


    private void onAcceptUPIPayments() {

        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Spice Pay Payment Service", "clicked", "Spice Pay Payment Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Spice Pay payment Service",
                    "clicked", this.getClass().getSimpleName(), ""));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String UPI_P2M_ENABLED = pref.getString("UPI_P2M_ENABLED", "");
            // Only an exact "Y" (any case) enables UPI payments; an empty setting goes to the
            // not-available dialog.
            if (UPI_P2M_ENABLED.equalsIgnoreCase("Y")) {
                try {
                    // The status call has its own catch so a failure is logged without reaching
                    // the outer handler.
                    hitUpiStatus();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Spice Pay Payment Service Dashboard not available", "clicked", "Spice Pay Payment Service Dashboard", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String UPI_P2M_LEAD_to_pass = "";
                String UPI_P2M_BUTTON_LEAD_to_pass = "";
                UPI_P2M_LEAD_to_pass = pref.getString("UPI_P2M_LEAD", "");
                UPI_P2M_BUTTON_LEAD_to_pass = pref.getString("UPI_P2M_BUTTON_LEAD", "");
                // Set before the dialog so its lead action uses the UPI setting rather than one
                // left by another tile.
                isWebViewOrBrowser = pref.getString("UPI_P2M_BROWSER_WEB", "");
                if (UPI_P2M_LEAD_to_pass != null && UPI_P2M_LEAD_to_pass.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("UPI_P2M_MESSAGE", ""), true, UPI_P2M_BUTTON_LEAD_to_pass, "UPI");

                } else {
                    serviceNotAvailable(pref.getString("UPI_P2M_MESSAGE", ""), false, getString(R.string.ok), "UPI");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void onAepsBEClick(boolean maskedaadhar) {
        try {
            // The transaction type is set before the threshold gate, so it is in place even when
            // the flow stops at the threshold call.
            AEPSAuthValidation.Companion.setTransType("BE");
            if (maskedaadhar){
                serviceType = "BE";
                String AOBthresholdservice = pref.getString("AOBthresholdservice", "");
                String[] thresholdServiceList = AOBthresholdservice.split("\\|");
                // split on an empty string returns one empty element, so the length check alone
                // never rejects an empty setting; the master flag must also be non-empty before
                // the threshold check is considered.
                if (thresholdServiceList.length>0 && !pref.getString("AOBThresholdMasterFlag", "").isEmpty()){
                    if (pref.getString("AOBThresholdMasterFlag", "").equalsIgnoreCase("Y")){
                        for (String s : thresholdServiceList) {
                            if (s.equalsIgnoreCase("AEPS")){
                                hitThresholdApi(s);
                                break;
                            }
                        }
                        // Once the master flag is "Y", this returns even when no listed service
                        // equals "AEPS", so tracking and the eKYC routing below are skipped for
                        // masked Aadhaar in that case.
                        return ;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard AEPS Balance Enquiry", "clicked", "AEPS Balance Enquiry", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- AEPS balance enquiry Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String userJourney = pref.getString(Constants.aepsCWExperiorJourney, "");
            // The journey is read under the withdraw key for every AEPS tile, so balance enquiry
            // and deposit share the withdraw journey setting.
            KotlinCommonUtilityKt.userExperierInitialize("",userJourney);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String mode;
        try {
            mode = initiateRblEkyc("AEPS");
            // "NA" means neither RBL nor another eKYC mode applies, so the YBL popup check decides
            // between the mandate popup and the plain AEPS flow; any other mode goes to an eKYC
            // screen first.
            if (mode.equalsIgnoreCase("NA")) {
                ///old ekyc aeps
                if (KotlinCommonUtilityKt.needToShowYBLPopup().getFirst()) {
                    hitEkycMandatePOPUp(true, "AEPS_BE");
                } else{
                    // 2 selects balance enquiry in aepsClicked; withdraw passes 0 and deposit
                    // passes 6.
                    aepsClicked(2);
                }

            } else if (mode.equalsIgnoreCase("RBL")) {
                /// rbl ekyc aeps
                try {
                    ((BaseActivity) mContext).trackEvent("RBL EKYC AEPS BE dashboard", "clicked", "RBL EKYC AEPS BE dashboard", 1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC AEPS BE", "clicked", this.getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    Intent goRBLekyc = new Intent(mContext, RBLekycIntroActivity.class);
                    goRBLekyc.putExtra("serviceName","AEPS_BE");
                    // Request code 100 is shared by every eKYC launch in this class, so the result
                    // handler cannot tell the services apart by code alone; serviceName carries
                    // that.
                    startActivityForResult(goRBLekyc, 100);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                ///ybl ekyc aeps
                try {
                    Intent ekycintent = new Intent(mContext, EKYCModuleActivity.class);
                    ekycintent.putExtra("skipFlag", "N");
                    ekycintent.putExtra("mode", mode);
                    ekycintent.putExtra("serviceName","AEPS_BE");
                    ekycintent.putExtra("autoTrigger",true);
                    startActivityForResult(ekycintent, 100);

                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
    }

    private void onAepsCWClick(boolean maskedaadhar) {
        try {
            AEPSAuthValidation.Companion.setTransType("CW");
            if (maskedaadhar){
                serviceType = "CW";
                String AOBthresholdservice = pref.getString("AOBthresholdservice", "");
                String[] thresholdServiceList = AOBthresholdservice.split("\\|");
                // Same threshold gate as balance enquiry: an empty service list still gives one
                // element, so the master flag is what decides.
                if (thresholdServiceList.length>0 && !pref.getString("AOBThresholdMasterFlag", "").isEmpty()){
                    if (pref.getString("AOBThresholdMasterFlag", "").equalsIgnoreCase("Y")){
                        for (String s : thresholdServiceList) {
                            if (s.equalsIgnoreCase("AEPS")){
                                hitThresholdApi(s);
                                break;
                            }
                        }
                        // With the master flag "Y" the withdraw flow stops here whether or not
                        // "AEPS" was found in the list.
                        return ;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard AEPS WITHDRAW", "clicked", "AEPS WITHDRAW", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- AEPS withdraw Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String userJourney = pref.getString(Constants.aepsCWExperiorJourney, "");
            KotlinCommonUtilityKt.userExperierInitialize("",userJourney);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String mode;
        try {
            mode = initiateRblEkyc("AEPS");
            if (mode.equalsIgnoreCase("NA")) {
                ///old ekyc aeps cw
                if (KotlinCommonUtilityKt.needToShowYBLPopup().getFirst()) {
                    hitEkycMandatePOPUp(true, "AEPS_CW");
                } else{
                    aepsClicked(0);
                }

            } else if (mode.equalsIgnoreCase("RBL")) {
                /// rbl ekyc aeps
                try {
                    ((BaseActivity) mContext).trackEvent("RBL EKYC AEPS CW dashboard", "clicked", "RBL EKYC AEPS CW dashboard", 1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC AEPS CW", "clicked", this.getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    Intent goRBLekyc = new Intent(mContext, RBLekycIntroActivity.class);
                    goRBLekyc.putExtra("serviceName","AEPS_CW");
                    startActivityForResult(goRBLekyc, 100);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                ///ybl ekyc aeps cw
                try {
                    Intent ekycintent = new Intent(mContext, EKYCModuleActivity.class);
                    ekycintent.putExtra("skipFlag", "N");
                    ekycintent.putExtra("mode", mode);
                    ekycintent.putExtra("serviceName","AEPS_CW");
                    ekycintent.putExtra("autoTrigger",true);
                    startActivityForResult(ekycintent, 100);

                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
    }
    private void onAepsCDClick(boolean maskedaadhar) {
        try {
            AEPSAuthValidation.Companion.setTransType("CD");
            if (maskedaadhar){
                serviceType = "CD";
                String AOBthresholdservice = pref.getString("AOBthresholdservice", "");
                String[] thresholdServiceList = AOBthresholdservice.split("\\|");
                // Same threshold gate as the other AEPS tiles; serviceType was set just before it,
                // so it holds "CD" for the threshold call.
                if (thresholdServiceList.length>0 && !pref.getString("AOBThresholdMasterFlag", "").isEmpty()){
                    if (pref.getString("AOBThresholdMasterFlag", "").equalsIgnoreCase("Y")){
                        for (String s : thresholdServiceList) {
                            if (s.equalsIgnoreCase("AEPS")){
                                hitThresholdApi(s);
                                break;
                            }
                        }
                        // With the master flag "Y" the deposit flow ends here, found or not.
                        return ;
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using AEPS QuadaLin Service", "clicked", "Money Transfer using AEPS QuadaLin Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Money transfer using AEPS QuadaLin Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            String userJourney = pref.getString(Constants.aepsCWExperiorJourney, "");
            KotlinCommonUtilityKt.userExperierInitialize("",userJourney);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String mode;
        try {
            mode = initiateRblEkyc("AEPS");
            if (mode.equalsIgnoreCase("NA")) {
                ///old ekyc aeps cd.
                if (KotlinCommonUtilityKt.needToShowYBLPopup().getFirst()) {
                    hitEkycMandatePOPUp(true, "AEPS_CD");
                } else{
                    aepsClicked(6);
                }

            } else if (mode.equalsIgnoreCase("RBL")) {
                /// rbl ekyc aeps
                try {
                    ((BaseActivity) mContext).trackEvent("RBL EKYC AEPS CD dashboard", "clicked", "RBL EKYC AEPS CD dashboard", 1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC AEPS CD service", "clicked", this.getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    String aepsEnabledRblLive = pref.getString("aeps_enabled", "");
                    // Under RBL eKYC, deposit is sent as "AEPS_CD" only when AEPS itself is
                    // enabled; otherwise the same intro screen opens for "PPI".
                    if (aepsEnabledRblLive != null && aepsEnabledRblLive.equalsIgnoreCase("Y")) {
                        Intent goRBLekyc = new Intent(mContext, RBLekycIntroActivity.class);
                        goRBLekyc.putExtra("serviceName","AEPS_CD");
                        startActivityForResult(goRBLekyc, 100);
                    }else{
                        Intent goRBLekyc = new Intent(mContext, RBLekycIntroActivity.class);
                        goRBLekyc.putExtra("serviceName","PPI");
                        startActivityForResult(goRBLekyc, 100);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                ///ybl ekyc aeps cd
                try {
                    Intent ekycintent = new Intent(mContext, EKYCModuleActivity.class);
                    ekycintent.putExtra("skipFlag", "N");
                    ekycintent.putExtra("mode", mode);
                    ekycintent.putExtra("serviceName","AEPS_CD");
                    ekycintent.putExtra("autoTrigger",true);
                    startActivityForResult(ekycintent, 100);

                } catch (Exception e1) {
                    Crashlytics.logException(e1);
                }
            }
        } catch (Exception e2) {
            Crashlytics.logException(e2);
        }
    }

    private void onAddMoneyClick(){
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Add Money Service", "clicked", "Add Money Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Add money Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String add_money_enabled = pref.getString("add_money_enabled", "");
        String walletRechargeFlag = pref.getString("WALLET_RECHARGE_FLAG", "");
        if (add_money_enabled != null && add_money_enabled.equalsIgnoreCase("Y")) {
            try {
                // With add money enabled, the wallet recharge flag picks the revamped wallet
                // screen; otherwise the older screen is opened with the last known balance.
                if (walletRechargeFlag != null && walletRechargeFlag.equalsIgnoreCase("Y")) {
                    startActivity(new Intent(mContext, WalletRevampActivity.class));
                } else {
                    Intent intent = new Intent(mContext, AddMoneyActivity.class);
                    // currentBalamce starts as an empty string, so the older screen can receive an
                    // empty balance if none has been stored yet.
                    intent.putExtra("BAL", currentBalamce);
                    startActivity(intent);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);

            }

        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Dashboard Add Money service not available", "clicked", "Add Money Service", 1L);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            String add_money_lead = "";
            String add_money_button_lead = "";
            add_money_lead = pref.getString("add_money_lead", "");
            add_money_button_lead = pref.getString("add_money_button_lead", "");
            // Overwritten here so the add money lead button follows its own browser or web view
            // setting.
            isWebViewOrBrowser = pref.getString("add_money_browser_web", "");
            if (add_money_lead != null && add_money_lead.equalsIgnoreCase("Y")) {
                serviceNotAvailable(pref.getString("add_money_message", ""), true, add_money_button_lead, "ADDMONEY");
            } else {
                serviceNotAvailable(pref.getString("add_money_message", ""), false, getString(R.string.ok), "ADDMONEY");
            }

        }


    }

    private void onAdvanceCredit() {
        int localAdcreditCount;
        try {
            ((BaseActivity) mContext).trackEvent("Advance Credit tile", "clicked", "Advance Credit Dashboard Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Advance credit Service",
                    "clicked", this.getClass().getSimpleName(), ""));

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> netCoreAdCreditTileClick = new HashMap<>();
            netCoreAdCreditTileClick.put("Mode", "App");
            netCoreAdCreditTileClick.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.ADVANCE_CREDIT_NETCORE,netCoreAdCreditTileClick);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            localAdcreditCount = pref.getInt("LOCAL_ADCREDIT_COUNT", 0);
            // The local counter only grows until it reaches the server count; once equal or above,
            // the new marker is hidden and ADCREDIT_NEW is set. Example: API count 3 means three
            // taps increment it to 3, and the fourth tap hides the marker.
            if (localAdcreditCount < pref.getInt("API_ADCREDIT_COUNT", 0)) {
                localAdcreditCount ++;
                pref.edit().putInt("LOCAL_ADCREDIT_COUNT", localAdcreditCount).apply();
            }else{
                pref.edit().putBoolean("ADCREDIT_NEW", true).apply();
                // ivAdCreditText must already be bound to the view before this tile is tapped; the
                // catch keeps the launch steps below running if it is not.
                ivAdCreditText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        String ad_credit_enabled = pref.getString("ad_credit_enabled", "");

        // Any value other than "N", including an empty or missing setting, counts as enabled here,
        // unlike the other tiles which require "Y".
        if (ad_credit_enabled != null && !ad_credit_enabled.equalsIgnoreCase("N")) {
            try {
                // These flags are set before the redirection call so the screen it opens sees the
                // toolbar hidden and the IFFCO choice cleared.
                hideWebToolbar = true;
                isIffcoSelected = false;
                String adcredirection = pref.getString(Constants.AD_CREDIT_REDIRECTION,"");
                // The redirection setting must hold at least three "|"-separated fields; they are
                // passed in order as the first three arguments of the banner redirection call.
                if (adcredirection != null && adcredirection.contains("|")){
                    String[] splits = adcredirection.split("\\|");
                    triggerBannerRedirectionApi(splits[0],splits[1],splits[2],"");
                } else{
                    // Without a "|" in the redirection setting the tile shows the ad credit
                    // message instead of redirecting.
                    serviceNotAvailable(pref.getString("ad_credit_message", ""), false, getString(R.string.ok), "IFFCO BAZAR");
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Advance Credit Dashboard not available", "clicked", "Advance Credit Dashboard", 1L);
                String ad_credit_message = pref.getString("ad_credit_message", "");
                // The disabled branch reuses the same ad credit message with only an OK button.
                serviceNotAvailable(ad_credit_message, false, getString(R.string.ok), "Religare");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
