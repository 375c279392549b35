package spice.mudra.fragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.HashMap;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.prefferedplan.PlansActivity;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.yblekyc.activity.EKYCModuleActivity;

@AndroidEntryPoint
public class DashboardFragment extends
        Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    Context mContext;

    //Progress Bar related
    private ProgressBarHandler materialDialog;
    private Dialog mOverlayDialog;

    //Network Request Class
    private AEPSNetworkRequestClass aepsNetworkRequestClass;
    private SharedPreferences pref;


    String action;
    private CustomDialogNetworkRequest customDialogNetworkRequest;
    private TextView matmTextLimit;
    private SpicePayViewModel spiceMainModel;
    public boolean isFirstTime = false;


    public void loadingProgress() {
        materialDialog = new ProgressBarHandler(mContext);
        materialDialog.setMessage(mContext.getResources().getString(R.string.loading));
        mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel);
        mOverlayDialog.setCancelable(false);
        try {
            mOverlayDialog.show();
        } catch (Exception ignored) {
        }
        try {
            materialDialog.show();
        } catch (Exception ignored) {
        }
    }


    public void getHomeInitData() {
        try {

            // MagiCash is reachable when the "magicash_enabled" flag is "Y", or when it is "N" but
            // the intro flag is "I". The skip-flag null test never fails, because getString with a
            // non-null default never returns null. Any other value, including an empty or missing
            // flag, goes to the not-available dialog.
            if (pref.getString("magicash_enabled", "").equalsIgnoreCase("Y") || (pref.getString("magicash_enabled", "").equalsIgnoreCase("N") && pref.getString("magicash_skip_flag", "") != null && pref.getString("magicash_intro_flag%$%^$", "").equalsIgnoreCase("I"))) {

                // This branch only picks which analytics event to send. Both accessible paths
                // still end in hitCicoService.
                if (pref.getString("magicash_enabled", "").equalsIgnoreCase("Y"))
                {
                    try {
                        ((BaseActivity)mContext).trackEvent("Dashboard MagiCash accessible", "clicked", "MagiCash accessible",1);
                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- MagiCash accessible", "clicked", getClass().getSimpleName(), ""));
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                else
                {
                    try {
                        ((BaseActivity)mContext).trackEvent("Dashboard MagiCash not accessible", "clicked", "MagiCash not accessible",1);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

                hitCicoService();
            } else
            {
                try {
                    ((BaseActivity)mContext).trackEvent("Dashboard MagiCash not available", "clicked", "MagiCash",1);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // When no "magicash_message" is stored, an empty message is shown with an OK
                // button, tagged "MAGICASH".
                serviceNotAvailable(pref.getString("magicash_message", ""), false, getString(R.string.ok), "MAGICASH");
            }

        } catch (Resources.NotFoundException e) {
            Crashlytics.logException(e);
        }
    }

    public void getIBLCredentials() {
        try {
            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            basicParams.put("token", CommonUtility.getAuth());
            basicParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            basicParams.put("requestType", "DIRECT");
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "ppi/ibl/session/v1", Boolean.TRUE, basicParams, Constants.FETCH_IBL_DATA, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void getPanUrl() {
        try {
            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            basicParams.put("token", CommonUtility.getAuth());
            basicParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            basicParams.put("clientId", pref.getString("client_id", ""));
            basicParams.put("requestType", "APP");
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "redirection/pan", Boolean.TRUE, basicParams, Constants.FETCH_PAN_URL, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void getTravelDeskCredentials() {
        try {
            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            basicParams.put("token", CommonUtility.getAuth());
            basicParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            basicParams.put("clientId", pref.getString("client_id", ""));
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "ppi/ins/wayin/v1", Boolean.TRUE, basicParams, Constants.FETCH_TRAVEL_DATA, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void getYatraFlightUrl() {
        try {
            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            basicParams.put("token", CommonUtility.getAuth());
            basicParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            basicParams.put("clientId", pref.getString("client_id", ""));
            basicParams.put("requestType", "APP");
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "redirection/yatra", Boolean.TRUE, basicParams, Constants.FETCH_YATRA_URL, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void gmsInitApi() {
        try {
            pref.getString("client_id", "");
            HashMap<String, String> customHeaderParams = CommonUtility.getCustomHeaderParams(mContext);
            aepsNetworkRequestClass.makeGetRequestJsonHeader(customHeaderParams, Constants.GM_SPICE_URL + "init", Boolean.TRUE, null, "gms_init_response", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void gmsInitApiTiles() {
        try {
            pref.getString("client_id", "");
            HashMap<String, String> customHeaderParams = CommonUtility.getCustomHeaderParams(mContext);
            aepsNetworkRequestClass.makeGetRequestJsonHeader(customHeaderParams, Constants.GM_SPICE_URL + "init", Boolean.TRUE, null, "gms_init_response_Tiles", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * @param context     we are dealing with
     * @param permission1 name
     * @return true or false
     */
    public boolean hasPermissions(Context context, String... permission1) {
        // Below API 23, or with a null context or array, this returns true without checking. An
        // empty permission list also returns true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permission1 != null) {
            for (String permission : permission1) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }


    public void hitCasaStatus() {
        try {

            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            aepsNetworkRequestClass.makePostRequestObjetMapNSDL(Constants.AXIS_MASTER_DATA_API + "axisbank/fetchCasaAccessStatus", Boolean.TRUE, basicParams, Constants.RESULT_FETCH_CASA_STATUS, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void hitEkycMandatePOPUp(boolean fromTile, String servName) {
        try {
            String yblVer = pref.getString("EKYC_MANDATE_YBL", "");

            // The stored value is split on '|'. Index 0 is the enable flag and index 2 is the
            // mode. A value such as "Y|x" has only two parts, so split[2] throws; the inner catch
            // logs it and no screen opens.
            if (yblVer.contains("|")) {
                String[] split = yblVer.split("\\|");
                if (split[0].equalsIgnoreCase("Y")) {
                    try {
                        Intent intent = new Intent(mContext, EKYCModuleActivity.class);
                        intent.putExtra("skipFlag", "N");
                        intent.putExtra("mode", split[2]);
                        intent.putExtra("autoTrigger", true);
                        if (fromTile) {
                            // The service name is passed only when launched from a tile and the
                            // second value of needToShowYBLPopup is false. When eKYC is mandatory
                            // the screen opens without a service to return to.
                            boolean isYBLKycMandatory = KotlinCommonUtilityKt.needToShowYBLPopup().getSecond();
                            if (!isYBLKycMandatory) {
                                intent.putExtra("serviceName", servName);
                            }
                        }

                        // Request code 100 lets the result come back to this fragment's
                        // onActivityResult rather than the activity's.
                        startActivityForResult(intent, 100);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Get the Static data from server
     */
    public void hitFdApi() {
        try {

            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParams(getActivity());

            JSONObject jsonObject = new JSONObject();

            // The tracking call is wrapped separately so a failure in it cannot stop the real
            // request below. Its exceptions are swallowed without logging.
            try {
                KotlinCommonUtilityKt.userExApiRequest(Constants.AXIS_MASTER_DATA_API_FD + "v1/fetchStaticData",
                        "DashboardFragment",
                        "NSDL User Status Api",
                        "GET",
                        jsonObject.toString(),
                        "STATIC_DATA_FD");
            } catch (Exception e) {
            }

            // A new request object bound to this fragment is used here instead of the field. The
            // "AXIS_FD_DEPOSIT" response still arrives through this class's VolleyResponse
            // callback.
            CustomDialogNetworkRequest customDialogNetworkRequest = new CustomDialogNetworkRequest(this, mContext);
            customDialogNetworkRequest.makeGMSRequestJsonHeader(basicParams, Constants.AXIS_MASTER_DATA_API_FD + "v1/fetchStaticData", Boolean.TRUE, jsonObject, "AXIS_FD_DEPOSIT", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }




    /**
     * This method has no try/catch, so callers must handle a missing activity or preferences
     * themselves. hitVersionData wraps its calls for that reason.
     */
    public void hitMdmRequest() {
        String client_id = pref.getString("client_id", "");
        HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
        basicParams.put("token", CommonUtility.getAuth());
        basicParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        aepsNetworkRequestClass.makePostRequestObjetMap(Constants.BBPS_CATEGORY + "APP/" + client_id, Boolean.TRUE, basicParams, Constants.RESULT_MDM_REQUEST_API, "");

    }

    public void hitRequestNewDetails() {


        try {
            TordaZa.logEvent("Dashboard Mobile Prepaid Category Details Api Called");

            String client_id = pref.getString("client_id", "");
            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            basicParams.put("token", CommonUtility.getAuth());
            basicParams.put("catId",pref. getString("mobile_prepaid_cat_id", ""));
            // The state and city keys are sent with null values rather than left out.
            basicParams.put("state", null);
            basicParams.put("city", null);
            basicParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            try {
                // The logged body is the map's toString form, not JSON, so it only shows what was
                // sent.
                KotlinCommonUtilityKt.userExApiRequest(Constants.BBPS_CATEGORY_DETAILS + "APP/" + client_id,
                        "DASHBOARD_FRAGMENT", "MOBILE_PREPAID_CATEGORY_DETAILS", "POST",
                        basicParams.toString(),"DASHBOARD_MOBPREPAID_CAT_DTLS");
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.BBPS_CATEGORY_DETAILS + "APP/" + client_id, Boolean.TRUE, basicParams, Constants.RESULT_MDM_REQUEST_BILLER_API_NEW, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void hitUpiStatus() {
        String client_id = pref.getString("client_id", "");
        HashMap<String, Object> basicUrlParams = CommonUtility.getBasicUrlParamsJson(getActivity());
        basicUrlParams.put("token", CommonUtility.getAuth());
        basicUrlParams.put("clientId", client_id);
        // The "service" field is sent empty, and "userAgent" carries the BC agent id, the same
        // value as "bcAgentId".
        basicUrlParams.put("service", "");
        basicUrlParams.put("userAgent",pref. getString(Constants.BC_AGENT_ID_KEY, ""));
        basicUrlParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
        aepsNetworkRequestClass.makePostRequestObjetMap(Constants.UPI_POS_URL + "onbstatus", Boolean.TRUE, basicUrlParams, Constants.RESULT_UPI_POS_STATUS, "");
    }

    public void hitVersionData() {
        try {
            // The cached BBPS category data is reused only when both stored versions are present
            // and equal, and the database holds a non-empty copy. Otherwise the categories are
            // fetched again with hitMdmRequest. When either version is missing, isFirstTime is
            // left unchanged.
            String latestVersion = pref.getString("bbps_data_main_version", "");
            String locationVersion = pref.getString("bbps_data_local_version", "");
            String latestVersionFinal = latestVersion + "";
            String locationVersionFinal = locationVersion + "";
            if (!latestVersion.isEmpty() && !locationVersion.isEmpty()) {
                if (latestVersion.equals(locationVersion)) {
                    String bbpsCategoryData = MudraApplication.getDataBaseInstance().getBBPSCategoryData();
                    if (bbpsCategoryData != null && bbpsCategoryData.length() > 0) {
                        Gson gson = new Gson();
                        // This parse is kept only so that malformed cached JSON throws here and is
                        // logged. In that case setBBPSData is skipped and no refetch happens.
                        BbpsCategoryResponse bbpsCategoryResponse = gson.fromJson(bbpsCategoryData, BbpsCategoryResponse.class);
                        isFirstTime = true;
                        setBBPSData();
                    } else {
                        try {
                            isFirstTime = true;
                            hitMdmRequest();
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else {
                    isFirstTime = true;
                    hitMdmRequest();
                }
            } else {
                hitMdmRequest();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void hitWibmoConfigData() {
        try {
            TordaZa.logEvent("Dashboard Wibmo Config Api Called");

            HashMap<String, Object> jsonBody = CommonUtility.commonParamJsonWibmo(getActivity());
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("configKey", "FULLKYC_DASHBOARD");
            jsonObject.addProperty("channel", "Agent App");
            // With no language stored the default is the Hindi preference value, lowercased before
            // sending.
            jsonObject.addProperty("langCode", PreferenceManager.getDefaultSharedPreferences(mContext).getString(Constants.LANG_PREF, Constants.HINDI_PREF).toLowerCase());

            jsonBody.put("wibmoReq", jsonObject);

            spiceMainModel.hitConfigPull(jsonBody);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void hitWibmoStaticData() {
        try {
            TordaZa.logEvent("Dashboard Wibmo Static Data Called");
            String clientId = PreferenceManager.getDefaultSharedPreferences(mContext).getString("client_id", "");
            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            basicParams.put("token", CommonUtility.getAuth());
            basicParams.put("clientId", clientId);
            basicParams.put("wibmoRequestModule", "");
            basicParams.put("bcAgentId", PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(Constants.BC_AGENT_ID_KEY, ""));
            // A local AEPSNetworkRequestClass is created here and hides the field of the same
            // name. Responses still come back to this fragment under RESULT_WIBMO_STATIC_DATA.
            AEPSNetworkRequestClass aepsNetworkRequestClass = new AEPSNetworkRequestClass(this, mContext);
            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.QUADALIN_CORE_WIBMO_URL + "home/wibmo/init", Boolean.TRUE, basicParams, Constants.RESULT_WIBMO_STATIC_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Looks up the eKYC route of a service in entries "flag#service#route" separated by '|'.
     *
     * @param service service name to look up
     * @return the route of the first matching enabled entry, else "NA"
     */
    public String initiateRblEkyc(String service) {
        try {
            String rblEkycUrl = pref.getString("RBL_EKYC_ROUTES", "");
            // An empty preference gives one empty entry. That entry has fewer than three '#'
            // parts, so "NA" is returned.
            String[] split1 = rblEkycUrl.split("\\|");
            for (int i = 0; i < split1.length; i++) {
                // Example: "Y#AEPS#ybl|N#DMT#rbl" gives "ybl" for "aeps", "NA" for "DMT" and "NA"
                // for any unlisted service. Service names are matched ignoring case.
                String[] split2 = split1[i].split("\\#");
                if (split2.length >= 3) {
                    String rblEkycKey = split2[1];
                    // Only the first entry whose name matches decides the result. A later
                    // duplicate with "Y" is never reached.
                    if (rblEkycKey.equalsIgnoreCase(service)) {
                        if (split2[0].equalsIgnoreCase("Y")) {
                            return split2[2];

                        } else {
                            return "NA";

                        }

                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return "NA";
    }

    public void loadOldStripeBanner() {
        // Setting campaignFlag to "N" also makes navigateToServicePack record its analytics event,
        // because that method tracks only when the flag is "N".
        pref.edit().putString("campaignFlag", "N").apply();
        showVipStripe();
        // vipStripeMessage is posted 100 ms later so it runs after showVipStripe on a later pass
        // of the main loop. The Handler binds to the calling thread's Looper, so this must be
        // called from the main thread.
        new Handler().postDelayed(() -> vipStripeMessage(), 100);
    }

    public void loanInit() {
        try {
            HashMap<String, Object> basicParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            basicParams.put("tokenId", CommonUtility.getAuth());
            basicParams.put("reqMode", "App");
            basicParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            // The auth token is sent twice, under "tokenId" and under "token".
            basicParams.put("token", CommonUtility.getAuth());
            basicParams.put("requestFrom", "sdl002");
            basicParams.put("clientId", pref.getString("client_id", ""));
            basicParams.put("udf1", "");
            basicParams.put("udf2", "");
            basicParams.put("udf3", "");
            basicParams.put("udf4", "");
            basicParams.put("udf5", "");

            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.LOAN_INIT, Boolean.TRUE, basicParams, Constants.Loan_Request_API, "");

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void mAtmStripeMessage() {
        try {

            String MATM_DASHBOARD_STRIP = pref.getString("MATM_DASHBOARD_STRIP", "");
            // The strip value is split on '|': index 0 is the enable flag, index 1 is the English
            // text and index 2 is the Hindi text. A "Y" entry with fewer parts throws; the catch
            // logs it and leaves the label's visibility as it was.
            if (MATM_DASHBOARD_STRIP != null && MATM_DASHBOARD_STRIP.contains("|")) {
                String[] split = MATM_DASHBOARD_STRIP.split("\\|");
                if (split[0].equalsIgnoreCase("Y")) {
                    matmTextLimit.setVisibility(View.VISIBLE);
                    // Any language other than Hindi, including a missing one (which defaults to
                    // English), shows the English text.
                    if (pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {
                        matmTextLimit.setText("" + split[2]);
                    } else {
                        matmTextLimit.setText("" + split[1]);
                    }
                } else {
                    matmTextLimit.setVisibility(View.GONE);

                }
            } else {
                matmTextLimit.setVisibility(View.GONE);
            }

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void matmRedirectionViaNotification() {
        try {
            onMATMClick();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void navigateToAGENT_H2H() {
        // This only acts when the pending action is "AGENT_H2H", ignoring case. The home tab is
        // selected first so the bottom menu matches the screen that opens.
        if (action != null && action.equalsIgnoreCase("AGENT_H2H")) {
            ((DashboardActivity) mContext).moreMenuNavigationView.setSelectedItemId(R.id.action_home);
            onAgentH2HClick();
        }
    }

    public void navigateToServicePack() {
        try {
            // The flag defaults to "N", so the event is tracked unless a campaign has set it to
            // something else. The plans screen opens in every case, even if tracking throws.
            if (pref.getString("campaignFlag", "N").equalsIgnoreCase("N")) {
                ((BaseActivity) mContext).trackEvent("Dashboard- ServicePack", "clicked", "Dashboard- ServicePack", 1);
                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- ServicePack", "clicked", getClass().getSimpleName(), ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // requireActivity throws when the fragment is not attached, and this line sits outside the
        // try block.
        Intent intent = new Intent(requireActivity(), PlansActivity.class);
        intent.putExtra("fromWhich", "servicepack");
        startActivity(intent);
    }
}
