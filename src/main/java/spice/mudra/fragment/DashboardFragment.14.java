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
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dmt2_0.DMTMainActivity;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.rblekyc.activity.RBLekycIntroActivity;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;

@AndroidEntryPoint
public class DashboardFragment  extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    Context mContext;
    private ImageView ivCmsNew, ivConsumerAppText, ivIffcoBazaarText, ivnewCAuto, ivGrahakloanText;
    private SharedPreferences pref;
    /**
     * Public so the screen opened by a tile redirection can read whether to hide its toolbar; the
     * count-based tiles set it to true just before redirecting.
     */
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    /**
     * Set by the CMS and OneBC not-available flows just before their dialogs are shown, for the
     * lead button to read.
     */
    private String isWebViewOrBrowser = "";

    private void onBNPLQRTileClick(){
        try {
            ((BaseActivity) mContext).trackEvent("BNPL QR tile clicked", "clicked",
                    "BNPL QR tile clicked", 1L);
            // Analytics calls sit in their own try blocks so that a tracking failure never stops
            // the tile from opening.
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- BNPL QR Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e ){
            Crashlytics.logException(e);
        }
        try {
            HashMap<String, Object> bnpnqrMap = new HashMap<>();
            bnpnqrMap.put("Mode", "App");
            bnpnqrMap.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents("Tile CLick BNPL QR", bnpnqrMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Only an explicit "N" blocks the BNPL QR tile; any other value, including the empty
        // default, opens the URL.
        if(pref.getString(SpiceAllServices.getBNPLQR_ENABLED(),"").equalsIgnoreCase("N")){
            try {
                ((BaseActivity) mContext).trackEvent("BNPL QR Dashboard not available", "clicked", "BNPL QR Dashboard not available", 1L);
                serviceNotAvailable(pref.getString(SpiceAllServices.getBNPLQR_MESSAGE(),""), false, getString(R.string.ok), SpiceAllServices.getBNPLQR_SERVICE());
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }else{
            try {
                goToChrome("BNPL QR", Constants.BNPL_QR_URL,true,SpiceAllServices.getBNPLQR_SERVICE());
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }

    }

    private void onBadaBazaarClick(){
        try {
            ((BaseActivity) mContext).trackEvent("IFFCO Bazar Dashboard tile", "clicked",
                    "IFFCO Bazar Dashboard Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- IFFCO Bazar Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e ){
            Crashlytics.logException(e);
        }
        // The "new" badge stays until the tile has been opened as often as the server count asks
        try {
            int count = pref.getInt("LOCAL_BADA_BAZAAR_COUNT", 0);
            int apiCount = pref.getInt("API_BADA_BAZAAR_COUNT", 0);
            // The badge counter only rises while it is below the server count, so with an API
            // count of 3 the tile must be opened three times (local count 0, 1, 2 becoming 1, 2,
            // 3) before the fourth open hides the badge; a server count of 0 hides it on the first
            // open.
            if (count < apiCount) {
                pref.edit().putInt("LOCAL_BADA_BAZAAR_COUNT", count + 1).apply();
            } else {
                // Setting this flag to true records that the tile has been seen; the badge is
                // hidden here and the flag is stored so it can stay hidden later.
                pref.edit().putBoolean("IFFCO_BAZAAR_NEW", true).apply();
                ivIffcoBazaarText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String isEnabled = pref.getString("BADDA_BAZAR_ENABLED", "");
        // Only an explicit "N" (in any case) disables the tile; an empty or missing value counts
        // as enabled and goes on to the redirection check.
        if(isEnabled != null && !isEnabled.equalsIgnoreCase("N")){
            try {
                // These flags are set before the redirection call so that whatever screen it opens
                // sees the web toolbar hidden and the IFFCO selection cleared.
                hideWebToolbar = true;
                isIffcoSelected = false;
                String eRedirctn = pref.getString("BADDA_BAZAR_REDIRECTION" , "");
                // The redirection value is split on "|" and its first three parts are passed on,
                // so it must hold at least three parts; with fewer, indexing throws and the catch
                // below logs it without showing any dialog.
                if(eRedirctn != null && eRedirctn.contains("|")){
                    String dwnArr[] = eRedirctn.split("\\|");
                    triggerBannerRedirectionApi(dwnArr[0], dwnArr[1], dwnArr[2], "");
                }else {
                    serviceNotAvailable(pref.getString("BADDA_BAZAR_MESSAGE",""), false, getString(R.string.ok), "IFFCO BAZAR");
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }else {
            try {
                ((BaseActivity) mContext).trackEvent("IFFCO Bazar Dashboard not available", "clicked", "IFFCO Bazar Dashboard", 1L);
                serviceNotAvailable(pref.getString("BADDA_BAZAR_MESSAGE",""), false, getString(R.string.ok), "IFFCO BAZAR");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    private void onBcIBL(){
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using indusind DMT Service", "clicked",
                    "Money Transfer using indusind DMT Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Money transfer using indusind DMT Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e ){
            Crashlytics.logException(e);
        }
        try {
            // The eKYC mode decides the route: "NA" goes straight to the IBL money transfer, "RBL"
            // opens the RBL eKYC intro, and any other value is passed as the mode to the eKYC
            // module, which starts on its own because autoTrigger is true.
            String mode = initiateRblEkyc("BCIBL");
            // If initiateRblEkyc returns null, this call throws and the outer catch logs it, so no
            // screen opens.
            if (mode.equalsIgnoreCase("NA")) {
                triggerIBLDmt();
            } else if (mode.equalsIgnoreCase("RBL")) {
                try {
                    ((BaseActivity) mContext).trackEvent("RBL EKYC IBL dashboard", "clicked", "RBL EKYC IBL dashboard", 1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC IBL Service", "clicked", this.getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    Intent intent = new Intent(mContext, RBLekycIntroActivity.class);
                    intent.putExtra("serviceName", "BCIBL");
                    // Request code 100 is shared by both eKYC screens, for this service and for
                    // PPI, so the result handler tells them apart by the serviceName extra, not by
                    // the code.
                    startActivityForResult(intent, 100);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    Intent intent = new Intent(mContext, EKYCModuleActivity.class);
                    intent.putExtra("skipFlag", "N");
                    intent.putExtra("mode", mode);
                    intent.putExtra("serviceName", "BCIBL");
                    intent.putExtra("autoTrigger", true);
                    startActivityForResult(intent, 100);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void onCMSClick(){
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard CMS clicked", "clicked",
                    "CMS Clicked", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- CMS Service", "clicked", this.getClass().getSimpleName(), ""));
        }catch (Exception e){Crashlytics.logException(e);}
        try {
            HashMap<String, Object> cmsMap = new HashMap<>();
            cmsMap.put("Mode", "App");
            cmsMap.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.CMS_NETCORE, cmsMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            String cmsAvailable = pref.getString("CMS_enabled", "");
            // Unlike the enabled flags checked with "N", CMS must be exactly "Y" (any case) to be
            // available; an empty value shows the not-available dialog.
            if (cmsAvailable != null && cmsAvailable.equalsIgnoreCase("Y")) {
                cmsRedirectionAPI();
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard CMS not available", "clicked", "CMS", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String isLead = pref.getString("CMS_lead", "");
                String btnTitle = pref.getString("CMS_button_lead", "");
                // This is stored in a field, not a local, because the dialog's lead button reads
                // it later to decide between an in-app web view and a browser.
                isWebViewOrBrowser = pref.getString("CMS_browser_web", "");
                // When lead mode is "Y" the dialog shows the lead button with the configured
                // title; otherwise it shows a plain OK button.
                if (isLead != null && isLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("CMS_message", ""), true, btnTitle, "CMS");
                } else {
                    serviceNotAvailable(pref.getString("CMS_message", ""), false, getString(R.string.ok), "CMS");
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        try{
            // The CMS "new" badge is cleared on the first click whatever the outcome, unlike the
            // count-based tiles.
            ivCmsNew.setVisibility(View.GONE);
            pref.edit().putBoolean("cms_new", true).apply();
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void onConsumerAppClicked(){
        try {
            ((BaseActivity) mContext).trackEvent("Consumer App tile", "clicked",
                    "Consumer APP Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Consumer App Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e ){
            Crashlytics.logException(e);
        }
        try {
            int count = pref.getInt("LOCAL_GRAHAK_APP_COUNT", 0);
            int apiCount = pref.getInt("API_GRAHAK_APP_COUNT", 0);
            if (count < apiCount) {
                pref.edit().putInt("LOCAL_GRAHAK_APP_COUNT", count + 1).apply();
            } else {
                pref.edit().putBoolean("CONSUMER_APP_NEW", true).apply();
                ivConsumerAppText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String isEnabled = pref.getString("CONSUMER_APP_ENABLED", "");
        // Same rule as the other tiles: only "N" disables the consumer app, and a redirection
        // value without "|" shows the configured message instead.
        if(isEnabled != null && !isEnabled.equalsIgnoreCase("N")){
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String eRedirctn = pref.getString("CONSUMER_APP_REDIRECTION" , "");
                if(eRedirctn != null && eRedirctn.contains("|")){
                    String dwnArr[] = eRedirctn.split("\\|");
                    triggerBannerRedirectionApi(dwnArr[0], dwnArr[1], dwnArr[2], "");
                }else {
                    serviceNotAvailable(pref.getString("CONSUMER_APP_MESSAGE",""), false, getString(R.string.ok), "LOYALTY PROGRAM");
                }
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }else {
            try {
                ((BaseActivity) mContext).trackEvent("Consumer APP tile Dashboard not available", "clicked", "Consumer APP tile Dashboard", 1L);
                serviceNotAvailable(pref.getString("CONSUMER_APP_MESSAGE",""), false, getString(R.string.ok), "CONSUMER APP");
            }catch (Exception e){
                Crashlytics.logException(e);
            }
        }
    }

    private void onCreditAutomationClick() {
        try {
            ((BaseActivity) mContext).trackEvent("Prepaid Advance Dashboard tile", "clicked",
                    "Prepaid Advance Dashboard Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Prepaid Advance Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


        try {
            HashMap<String, Object> cAutomationMap = new HashMap<>();
            cAutomationMap.put("Mode", "App");
            cAutomationMap.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.CAUTO_NETCORE, cAutomationMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            int count = pref.getInt("LOCAL_CREDIT_AUTOMATION_COUNT", 0);
            int apiCount = pref.getInt("API_CREDIT_AUTOMATION_COUNT", 0);
            if (count < apiCount) {
                pref.edit().putInt("LOCAL_CREDIT_AUTOMATION_COUNT", count + 1).apply();
            } else {
                pref.edit().putBoolean("CREDIT_AUTOMATION_NEW", true).apply();
                ivnewCAuto.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        String isEnabled = pref.getString("CREDIT_AUTOMATION_ENABLED", "");
        // Same enabled and redirection rules as the other count-based tiles apply to credit
        // automation.
        if (isEnabled != null && !isEnabled.equalsIgnoreCase("N")) {
            try {

                hideWebToolbar = true;
                isIffcoSelected = false;
                String eRedirctn = pref.getString("CREDIT_AUTOMATION_REDIRECTION", "");
                if (eRedirctn != null && eRedirctn.contains("|")) {
                    String dwnArr[] = eRedirctn.split("\\|");
                    triggerBannerRedirectionApi(dwnArr[0], dwnArr[1], dwnArr[2], "");
                } else {
                    serviceNotAvailable(pref.getString("CREDIT_AUTOMATION_MESSAGE", ""), false, getString(R.string.ok), "Credit Automation");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Prepaid Advance not available", "clicked", "Prepaid Advance Dashboard", 1L);
                serviceNotAvailable(pref.getString("CREDIT_AUTOMATION_MESSAGE", ""), false, getString(R.string.ok), "Prepaid Advance");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    private void onDMTSpice(){
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using QuadaLin Service", "clicked",
                    "Money Transfer using QuadaLin Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Money transfer using QuadaLin Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e ){
            Crashlytics.logException(e);
        }
        try {
            String mode = initiateRblEkyc("PPI");
            if (mode.equalsIgnoreCase("NA")) {
                try {
                    // Before the QuadaLin transfer starts, the live YBL DMT flag is overwritten
                    // with the stored dummy value; spiceDMTSelected runs after this and reads the
                    // updated preference.
                    pref.edit().putString("ybl_dmt_enabled", pref.getString("ybl_dummy_dmt_enabled", "")).apply();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                spiceDMTSelected();
            } else if (mode.equalsIgnoreCase("RBL")) {
                try {
                    ((BaseActivity) mContext).trackEvent("RBL EKYC PPI dashboard", "clicked", "RBL EKYC PPI dashboard", 1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC PPI", "clicked", this.getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    Intent intent = new Intent(mContext, RBLekycIntroActivity.class);
                    intent.putExtra("serviceName", "PPI");
                    startActivityForResult(intent, 100);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    Intent intent = new Intent(mContext, EKYCModuleActivity.class);
                    intent.putExtra("skipFlag", "N");
                    intent.putExtra("mode", mode);
                    intent.putExtra("serviceName", "PPI");
                    intent.putExtra("autoTrigger", true);
                    startActivityForResult(intent, 100);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void onDMtOneBcClick(){
        try {
            // When the dashboard says this service must be stopped, the method returns at once and
            // neither tracking nor navigation happens.
            if(((DashboardActivity)mContext).needToStopSMA(SpiceAllServices.getDMT_ONE_BC()))return;
            ((BaseActivity) mContext).trackEvent("Dashboard DMT_ONE_BC available", "clicked",
                    "DMT_ONE_BC", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- DMT_ONE_BC Service", "clicked", this.getClass().getSimpleName(), ""));
        }catch (Exception e){Crashlytics.logException(e);}
        try {
            String cmsAvailable = pref.getString("ONEBC_enabled", "");
            // OneBC also needs an explicit "Y" to open the transfer screen; any other value,
            // including an empty one, shows the not-available message.
            if (cmsAvailable != null && cmsAvailable.equalsIgnoreCase("Y")) {
                try{
                    startActivity(new Intent(mContext, DMTMainActivity.class));
                } catch (Exception e){
                    Crashlytics.logException(e);
                }
            }
            else {

                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard DMT_ONE_BC not available", "clicked", "DMT_ONE_BC", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String isLead = pref.getString("ONEBC_lead", "");
                String btnTitle = pref.getString("ONEBC_lead", "");
                // Kept in the field for the dialog's lead button, as in the CMS flow.
                isWebViewOrBrowser = pref.getString("onebc_broser_web", "");
                if (isLead != null && isLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("ONEBC_message", ""), true, btnTitle, "LOAN");
                } else {
                    serviceNotAvailable(pref.getString("ONEBC_message", ""), false, getString(R.string.ok), "LOAN");
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void onDataToolKit(){
        try {
            ((BaseActivity) mContext).trackEvent("Data Toolkit Dashboard tile", "clicked", "Data Toolkit Dashboard Service", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Data Toolkit Service", "clicked", this.getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            HashMap<String, Object> cAutomationMap = new HashMap<>();
            cAutomationMap.put("Mode", "App");
            cAutomationMap.put("Tile CLick Status", "Y");
            KotlinCommonUtilityKt.trackEvents(Constants.DATA_TOOLKIT_NETCORE, cAutomationMap);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        try {
            // The counter key must match character for character wherever it is written, because
            // SharedPreferences keys are exact strings.
            int count = pref.getInt("DATA_TOOLKIT_COUNT%&^", 0);
            int apiCount = pref.getInt("DATA_API_TOOLKIT_COUNT", 0);
            if (count < apiCount) {
                pref.edit().putInt("DATA_TOOLKIT_COUNT%&^", count + 1).apply();
            } else {
                pref.edit().putBoolean("DATA_TOOLKIT_NEW", true).apply();
                // For the data toolkit tile, the badge hidden is the one held in ivGrahakloanText.
                ivGrahakloanText.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The enabled, message and counter keys for the data toolkit include extra symbols, and
        // each must match the key used when the value was saved, or the default empty string is
        // read and the tile counts as enabled.
        String isEnabled = pref.getString("DATA_TOOLKIT_ENABLED#^@%#$&", "");
        if (isEnabled != null && !isEnabled.equalsIgnoreCase("N")) {
            try {
                hideWebToolbar = true;
                isIffcoSelected = false;
                String eRedirctn = pref.getString(Constants.DATA_TOOLKIT_REDIRECTION, "");
                if (eRedirctn != null && eRedirctn.contains("|")) {
                    String dwnArr[] = eRedirctn.split("\\|");
                    triggerBannerRedirectionApi(dwnArr[0], dwnArr[1], dwnArr[2], "");
                } else {
                    serviceNotAvailable(pref.getString("DATA_TOOLKIT_MESSAGE#$^%&", ""), false, getString(R.string.ok), "Data Toolkit");
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                ((BaseActivity) mContext).trackEvent("Data Toolkit Dashboard not available", "clicked", "Data Toolkit Dashboard", 1L);
                serviceNotAvailable(pref.getString("DATA_TOOLKIT_MESSAGE#$^%&", ""), false, getString(R.string.ok), "Data Toolkit");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }
}
