package spice.mudra.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.HashMap;
import java.util.regex.Pattern;

import in.calnoria.R;
import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.dynamicDash.dynamodels.TbBackColors;
import spice.mudra.fragment.bottomsheets.BtmOfflineRekyc;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.settingtds_more.model.training.AllProductArrayItem;
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.aws.Util;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    Context mContext;

    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    private String isWebViewOrBrowser = "";

    private boolean mIsNSDL = false;
    private boolean mAepsCalled = false;
    private CustomDialogNetworkRequest customDialogNetworkRequest;
    private SharedPreferences pref;
    int locationStateAeps = 0;
    String nsdlType = "0";
    private AutoCompleteTextView edDialogCity;
    private EditText edDialogName;
    private AEPSNetworkRequestClass aepsNetworkRequestClass;
    private EditText edDialogState;


    private void cmsRedirectionAPI() {
        try{
            HashMap<String, Object> cmsParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            cmsParams.put("token", CommonUtility.getAuth());
            cmsParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            cmsParams.put("clientId", pref.getString("client_id", ""));
            // The "CMSRESPONSE" tag routes the reply to the matching branch of the response
            // callback.
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CMS_URL, true, cmsParams, "CMSRESPONSE", "");

        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void changeBank(String packageId) {
        try {
            HashMap<String, String> changBankParams = CommonUtility.getBasicUrlParams(mContext);
            changBankParams.put("token", CommonUtility.getAuth());
            changBankParams.put("clientId", pref.getString("client_id", ""));
            changBankParams.put("packageId", packageId);
            // The UPDATE_BANK_API tag identifies this reply in the AEPS request class callback;
            // the request runs without a loader (false).
            aepsNetworkRequestClass.makePostRequest(spice.mudra.utils.Constants.CORE_URL_SENDER_SEARCH + spice.mudra.utils.Constants.UPDATE_BANK, false, changBankParams, spice.mudra.utils.Constants.UPDATE_BANK_API, "");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private void aepsClicked(int locationClick){
        try {
            locationStateAeps = locationClick;
            String astroEnable = pref.getString("spice_academy_enabled", "");

            String access = pref.getString("spice_academy_redirection", "");

            // Defaults to true, so missing data, a parse failure or no "aeps" entry in the product
            // list never blocks AEPS behind the academy flow.
            boolean isCompleted = true;
            String data = pref.getString("training_certificate_data", "");
            if (data!=null && !data.isEmpty()){
                try {
                    TrainingCertificateResponse trainingCertificateResponse = new Gson().fromJson(data, TrainingCertificateResponse.class);
                    if (trainingCertificateResponse.getAllProductArray() !=null){
                        for (int i = 0; i < trainingCertificateResponse.getAllProductArray().size(); i++) {
                            AllProductArrayItem allProductArrayItem = trainingCertificateResponse.getAllProductArray().get(i);
                            if (allProductArrayItem.getProduct().equalsIgnoreCase("aeps")){
                                // Complete means both the questions and the video are done and the
                                // status is "pass" (case-insensitive); the first "aeps" entry
                                // decides and the loop stops.
                                isCompleted = allProductArrayItem.isQuestionsStatus()  && allProductArrayItem.isVideoStatus() && allProductArrayItem.getStatus().equalsIgnoreCase("pass");
                                break;
                            }
                        }
                    }
                }catch (Exception e){
                    Crashlytics.logException(e);
                }
            }

                // The academy redirect is taken only when certificate data exists, the academy
                // flag is "Y" and the AEPS certificate is not complete; otherwise AEPS opens
                // directly.
                if ((data != null && !data.isEmpty()) && (astroEnable != null && !astroEnable.isEmpty()) && astroEnable.equalsIgnoreCase("Y") && !isCompleted) {
                    try {
                        ((BaseActivity) mContext).trackEvent("Academy Certificate AEPS", "Initiated", "Academy Certificate AEPS", 1L);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Academy Certificate AEPS Initiated", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (access != null && access.contains("|")) {
                        // The redirection value is split on a literal "|" and indices 0, 1 and 2
                        // are read, so it must hold at least three parts; with fewer, the index
                        // error falls to the outer catch, which opens AEPS directly.
                        String[] strings = access.split(Pattern.quote("|"));
                        // Marks that the web redirection was started from AEPS, so the result
                        // handling can tell it apart from the NSDL path.
                        mAepsCalled = true;
                        hideWebToolbar = true;
                        isIffcoSelected = false;
                        triggerBannerRedirectionApi(strings[0], strings[1], strings[2], "");
                    } else {
                        serviceNotAvailable(pref.getString("BADDA_BAZAR_MESSAGE", ""), false, getString(R.string.ok), "IFFCO BAZAR");
                    }
                } else {
                    // locationStateAeps is stored first so the fallback in the catch opens the
                    // same entry point.
                    goToAeps(locationStateAeps);
                }

        }catch (Exception e){
            Crashlytics.logException(e);
            // Any failure in the academy checks still falls back to opening AEPS, so a bad stored
            // value never leaves the tap without an action.
            goToAeps(locationStateAeps);
        }


    }

    private void aepsMinistatement() {
        try {


            String aepsValue = pref.getString("aeps_enabled", "");
            if (aepsValue != null && aepsValue.equalsIgnoreCase("Y")) {
                String aeps_ms_value = pref.getString("aeps_ms_enabled", "");
                if (aeps_ms_value != null && aeps_ms_value.equalsIgnoreCase("Y")) {
                    try {
                    String aeps_ms_message = pref.getString("aeps_ms_message", "");
                    // Entry point 4 opens AEPS for a mini statement, going through the same
                    // academy check as other AEPS taps.
                    aepsClicked(4);
                    } catch (Exception e){
                        Crashlytics.logException(e);
                    }

                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard ministat not avilable", "mini NA", "Ministate NA", 1L);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        serviceNotAvailable(pref.getString("aeps_ms_message", ""), false, "OK", "Mini statement");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } else {

                try {
                        ((BaseActivity) mContext).trackEvent("Dashboard ATM not available", "clicked", "ATM", 1L);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                try {

                    String aepsLead = pref.getString("aeps_lead", "");

                    String aeps_button_lead = pref.getString("aeps_button_lead", "");
                    // Stored for the lead button action, which decides between an in-app web view
                    // and the browser.
                    isWebViewOrBrowser = pref.getString("aeps_browser_web", "");
                    // When leads are enabled, the dialog shows the configured lead button instead
                    // of a plain OK.
                    if (aepsLead != null && aepsLead.equalsIgnoreCase("Y")) {
                        serviceNotAvailable(pref.getString("aeps_message", ""), true, aeps_button_lead, "AEPS");
                    } else {
                        serviceNotAvailable(pref.getString("aeps_message", ""), false, getString(R.string.ok), "AEPS");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


            }
        } catch (Exception e){
            Crashlytics.logException(e);
        }
    }

    private DynamicCategories.DynamicServices bbpsNodeCreation(BillCategory billCategory, DynamicCategories.DynamicServices dynamicServices) {
        try {
            // Hindi is the default when no language is stored, and the Hindi tile name is used
            // only when it is present and not empty.
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                if (billCategory.getHindiName() != null && !billCategory.getHindiName().isEmpty()) {
                    dynamicServices.setTileName(billCategory.getHindiName());
                } else {
                    dynamicServices.setTileName(billCategory.getCatDisplayName());
                }
            } else {
                dynamicServices.setTileName(billCategory.getCatDisplayName());
            }
            // Service details are "B|criteria|catId|catName", for example "B|X|12|Electricity";
            // the "B" prefix marks a bill category tile.
            dynamicServices.setServiceDtls("B|" + billCategory.getBillerMdmCriteria() + "|" + billCategory.getCatId() + "|" + billCategory.getCatName());
            dynamicServices.setTileIcon(KotlinCommonUtilityKt.bbpsIcon(billCategory.getCatDisplayName()));
            try {
                if (billCategory.getCatDisplayName() != null) {
                    // Strip values are stored as "visibility,text"
                    if (billCategory.getCatDisplayName().equalsIgnoreCase("fastag")) {
                        // The strip is split on the first comma: index 0 is visibility and index 1
                        // is text, so a value with no comma throws an index error that the outer
                        // catch turns into a null return.
                        String[] strip = KotlinCommonUtilityKt.createStrip("FASTAG_STRIPE").split(",");
                        dynamicServices.setTbvs(strip[0]);
                        dynamicServices.setTbtxt(strip[1]);
                        dynamicServices.setTbBackColor(TbBackColors.GREEN_SQUARE);
                    } else if (billCategory.getCatDisplayName().equalsIgnoreCase("loan repayment")) {
                        String[] strip = KotlinCommonUtilityKt.createStrip("REPAYMENT_STRIPE").split(",");
                        dynamicServices.setTbvs(strip[0]);
                        dynamicServices.setTbtxt(strip[1]);
                        dynamicServices.setTbBackColor(TbBackColors.GREEN_SQUARE);
                    }
                }
            } catch (NullPointerException e) {
                Crashlytics.logException(e);
            }
            return dynamicServices;
        } catch (Exception e) {
            Crashlytics.logException(e);
            // Callers get null on any failure and must check for it before adding the tile.
            return null;
        }
    }

    private DynamicCategories.DynamicServices bbpsNodeCreationFromMDM(BillCategory billCategory) {
        try {
            // A new tile is created with a fixed type "102", visibility "N" and a green round
            // background; the name, details and icon are filled in below.
            DynamicCategories.DynamicServices services = new DynamicCategories.DynamicServices(billCategory.getCatName(),
                    "", "102", null, "", "", "N", TbBackColors.GREEN_ROUND, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null);
            if (pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                if (billCategory.getHindiName() != null && !billCategory.getHindiName().isEmpty()) {
                    services.setTileName(billCategory.getHindiName());
                } else {
                    services.setTileName(billCategory.getCatDisplayName());
                }
            } else {
                services.setTileName(billCategory.getCatDisplayName());
            }
            services.setServiceDtls("B|" + billCategory.getBillerMdmCriteria() + "|" + billCategory.getCatId() + "|" + billCategory.getCatName());
            services.setTileIcon(KotlinCommonUtilityKt.bbpsIcon(billCategory.getCatDisplayName()));
            return services;
        } catch (Exception e) {
            Crashlytics.logException(e);
            return null;
        }
    }

    private void campaignTileShowEvent() {
        // The show event is sent one second later on the calling thread's looper, which gives the
        // tiles time to appear first.
        new Handler().postDelayed(() -> campaignTileShowDelayed(), 1000L);
    }

    private void checkAndExecuteOfflineRekyc() {
        try {
            // With an empty stored value, split still returns one empty element, so the length
            // check always passes and the "Y" test decides.
            String[] offlineRekyc = pref.getString("OFFLINE_REKYC", "").split("\\|");
            if (offlineRekyc.length > 0) {
                String enabled = offlineRekyc[0];
                if (enabled != null && enabled.equalsIgnoreCase("Y")) {
                    try {
                        // The sheet is shown through the host activity's fragment manager, so
                        // mContext must be an AppCompatActivity; otherwise the cast fails and is
                        // only logged.
                        new BtmOfflineRekyc().show(((AppCompatActivity) mContext).getSupportFragmentManager(), "P_OFFLINE_REKYC");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private boolean checkCasaTrustStage() {
        boolean success = false;
        String dialoghMsg = pref.getString(Constants.TRUST_DEVICE_MSG,"");
        String deviceTrustValue = pref.getString(Constants.CASA_TRUST_FLAG,"");
        try {
            // Falls back to a fixed message when the trust message is unset, so the dialog is
            // never shown blank.
            if(dialoghMsg.isEmpty()){
                dialoghMsg = "This service has been stopped for you this time.Please connect customer care for the support.";
            }
        } catch (Exception e) {
        }
        // Only a trust flag of "Y" lets the caller continue; any other value, including empty,
        // shows the alert and returns false.
        if (deviceTrustValue.equalsIgnoreCase("Y")) {
            success = true;
            try {
                MudraApplication.setGoogleEvent("Dashboard Nsdl Open Account Device Trusted", "clicked", "NSDL Device Trusted");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else {
            try {
                MudraApplication.setGoogleEvent("Dashboard Nsdl Open Account Device Not Trusted", "clicked", "NSDL Device Not Trusted");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            success = false;
                        try {
                            AlertManagerKt.showAlertDialog(mContext, "", dialoghMsg, DashboardFragment::onCasaTrustAlertClosed);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

        }
        return success;
    }

    private void checkNsdlStatusAPI() {
        String service = "";
        try {
            MudraApplication.setGoogleEvent("Dashboard Nsdl Open Account Proceed", "clicked", "Dashboard Nsdl Open Account");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try{
            TordaZa.logEvent("Dashboard NSDL Tile Clicked");
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        // nsdlType maps "1" to "5" onto service names; any other value sends an empty service
        // string.
        if (nsdlType.equals("1")) {
            service = "ACCOUNT_OPENING";
        } else if (nsdlType.equals("2")) {
            service = "VIEW_STATUS";
        } else if (nsdlType.equals("3")) {
            service = "TRANS_HISTORY";
        } else if (nsdlType.equals("4")){
            service = "HELP_SUPPORT";
        } else if (nsdlType.equals("5")){
            service = "ESIGN";
        }
        try {
            // Falls back to the application context when the fragment has none, so the basic
            // params can still be built.
            if (mContext == null)
                mContext = MudraApplication.getAppContext();
            HashMap<String, String> params = CommonUtility.getBasicUrlParams(mContext);
            HashMap<String, Object> nsdlParam = new HashMap<>();
            // The auth token and agent id go in the header map, while the body map carries only
            // clientId and service.
            params.put("Authorization", CommonUtility.getAuth());
            params.put("agentId", pref.getString(spice.mudra.utils.Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", pref.getString("client_id", ""));
            nsdlParam.put("clientId", pref.getString("client_id", ""));
            nsdlParam.put("service", service);
            try {
                String url = spice.mudra.utils.Constants.CORE_URL_NSDL_CASA + "account/getNsdlAgentDetails";
                // Logs the request for session tracking; a failure here is ignored so the real
                // request below still goes out.
                KotlinCommonUtilityKt.userExApiRequest(url, "DashboardFragment", "NSDL User Status Api", "POST", nsdlParam.toString(), "NSDL_STATUS_API");
            } catch (Exception e) {
            }
            // The progress indicator is shown before the request, so the "nsdl_check_status"
            // response handler is expected to dismiss it.
            loadingProgress();
            customDialogNetworkRequest.makePostRequestObjetMapNsdl(spice.mudra.utils.Constants.CORE_URL_NSDL_CASA + "account/getNsdlAgentDetails", true, nsdlParam, params, "nsdl_check_status", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void checkTrainingCertificate() {
            // Taps that arrive too close together are ignored, which keeps duplicate trust dialogs
            // or status requests from starting.
            if (Util.multiClick()){
                String data = pref.getString("training_certificate_data", "");
                String astroEnable = pref.getString("spice_academy_enabled", "");
                String access = pref.getString("spice_academy_redirection", "");
                String ASTRO_SPARK_VISIBLITY = pref.getString("SM_ACADEMY_VISIBILITY%@$#^", "");
                String ASTRO_SPARK_ENABLED = pref.getString("SM_ACADEMY_ENABLED#^@%#$&", "");


                // The trust check and NSDL status call go ahead when any academy condition fails
                // or NSDL training is already complete; only when every flag is "Y" and training
                // is incomplete does the academy redirect run.
                if (TextUtils.isEmpty(data) || TextUtils.isEmpty(astroEnable) || !ASTRO_SPARK_VISIBLITY.equalsIgnoreCase("Y") || !ASTRO_SPARK_ENABLED.equalsIgnoreCase("Y") || isTrainingCompleted("NSDL")) {
                    boolean success = checkCasaTrustStage();
                    if (success) {
                        checkNsdlStatusAPI();
                    }
                } else {
                    try {
                        ((BaseActivity) mContext).trackEvent("Academy Certificate NSDL", "Initiated", "Academy Certificate NSDL", 1L);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Academy Certificate NSDL Initiated", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (access.contains("|")) {
                        // Indices 0 to 2 are read with no length check, so the value needs three
                        // "|"-separated parts; here an index error is not caught and escapes this
                        // method.
                        String[] strings = access.split(Pattern.quote("|"));
                        // Marks that the web redirection was started from NSDL rather than AEPS.
                        mIsNSDL = true;
                        hideWebToolbar = true;
                        isIffcoSelected = false;
                        triggerBannerRedirectionApi(strings[0], strings[1], strings[2], "");
                    } else {
                        serviceNotAvailable(pref.getString("BADDA_BAZAR_MESSAGE", ""), false, getString(R.string.ok), "IFFCO BAZAR");
                    }
                }

            }

    }



}
