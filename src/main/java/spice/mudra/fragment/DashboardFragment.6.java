package spice.mudra.fragment;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import org.json.JSONObject;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.DigiGoldNewRegistration;
import spice.mudra.activity.FlutterRedirectionWebview;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dmt2_0.DmtCommonOtpVerificationActivity;
import spice.mudra.dynamicDash.OnDDashCallback;
import spice.mudra.dynamicDash.OnDDashPassbookComplaint;
import spice.mudra.dynamicDash.OnShowMoreLess;
import spice.mudra.dynamicDash.adapters.AdapterParentDDash;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.GetBalance.GetBalance;
import spice.mudra.nsdl.activity.ActivityIntroNsdl;
import spice.mudra.nsdl.activity.check_status.ActivityStatusCheckNsdl;
import spice.mudra.nsdl.activity.history.ActivityNsdlHistory;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    ProgressDialog botdialog;
    Context mContext;
    private SharedPreferences pref;
    private final ExecutorService myExecutor;
    int WRITE_STORAGE = 31;
    private CustomDialogNetworkRequest customDialogNetworkRequest;
    private AEPSNetworkRequestClass aepsNetworkRequestClass;
    String nsdlType="0";
    private RecyclerView mRecyclerDDash;
    private AdapterParentDDash mAdapterDDash;
    private String isWebViewOrBrowser = "";
    private TextView mComplaintView;
    private Dialog mOverlayDialog;
    private boolean scannedData;
    private final OnShowMoreLess mDDashShowMoreLess;
    private TextView wallet_balance;

    private final OnDDashPassbookComplaint mDDashPassComplaint;
    private final OnDDashCallback mDDashCallback;

    private void goToWebViewActivity() {
        try {
            Intent intent = new Intent(getActivity(), WebViewActivity.class);
            intent.putExtra("url", getResources().getString(R.string.login_terms_url));
            intent.putExtra("title", getString(R.string.terms_conditions));
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void goForOtpProcess(JSONObject payload) {
        try {
            Intent intent = new Intent(mContext, DmtCommonOtpVerificationActivity.class);
            intent.putExtra("incomingFrom", "_SPICEPAYQRSCAN_");
            intent.putExtra("spqrData", scannedData);
            intent.putExtra("spqrReqId", payload.optString("requestId"));
            intent.putExtra("spqrOtpId", payload.optString("otpId"));
            intent.putExtra("spqrTransId", payload.optString("transId"));
            startActivity(intent);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void goToAeps(int product) {
        try {
            // A missing "aeps_enabled" reads as "" and counts as disabled, so the not-available
            // dialog is shown.
            if (pref.getString("aeps_enabled", "").equalsIgnoreCase("Y")) {
                // AEPS opens only once the read/write permissions are held. Otherwise they are
                // requested under WRITE_STORAGE, and the click does not go on by itself after they
                // are granted.
                if (hasPermissions(getActivity(), CommonUtility.permissionsReadWriteValues())) {
                    try {
                        ((BaseActivity) mContext).trackEvent("Dashboard AEPS clicked", "clicked", "AEPS clicked", 1);
                    } catch (Exception ignored) {
                        Crashlytics.logException(ignored);
                    }

                    String faceIntroFlag = pref.getString("faceintroflag%$^&^", "");
                    String faceAuthEnableFlag = pref.getString("faceauthenableflag%$^&^", "");

                    // The face flow is taken only when both the enable flag and the intro flag are
                    // "Y". A missing key reads as "" and drops through to the plain AEPS screen.
                    if (faceAuthEnableFlag != null && faceAuthEnableFlag.equalsIgnoreCase("Y") && faceIntroFlag != null && faceIntroFlag.equalsIgnoreCase("Y")) {
                        try {
                            ((BaseActivity) mContext).trackEvent("Dashboard AEPS Face clicked", "clicked", "AEPS Face clicked", 1);
                        } catch (Exception ignored) {
                            Crashlytics.logException(ignored);
                        }

                        navigateToFSAuthentication(pref.getString("faceintrourl%$^&^", ""),product);
                    } else {
                        Intent intent = new Intent(mContext, NewAepsActivity.class);

                        String typeBioMEtric = pref.getString("biometric_device", "");

                        // A blank stored device type falls back to MANTRA, so NewAepsActivity
                        // always receives a DEVICE_TYPE extra.
                        if(typeBioMEtric.isBlank()){
                            intent.putExtra("DEVICE_TYPE", "MANTRA");
                        }else{
                            intent.putExtra("DEVICE_TYPE", typeBioMEtric);
                        }
                        intent.putExtra("selected_item", product);
                        startActivity(intent);

                    }
                } else {
                    requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                }
            } else {
                // ATM not available
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard ATM not available", "clicked", "ATM", 1);
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);
                }

                String showLead = pref.getString("aeps_lead", "");
                String aepsLabel = pref.getString("aeps_button_lead", "");

                // isWebViewOrBrowser is set before serviceNotAvailable runs, so the dialog's lead
                // action reads the mode for this service and not one left over from an earlier
                // click.
                isWebViewOrBrowser = pref.getString("aeps_browser_web", "");
                if (showLead != null && showLead.equalsIgnoreCase("Y")) {
                    // With the lead flag on, the dialog button uses the configured lead label.
                    // Otherwise it is a plain OK with no lead action.
                    serviceNotAvailable(pref.getString("aeps_message", ""), true, aepsLabel, "AEPS");
                } else {
                    serviceNotAvailable(pref.getString("aeps_message", ""), false, getString(R.string.ok), "AEPS");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    private void hidebotDialog() {
        try {
            if (botdialog != null) {
                botdialog.dismiss();
            }
        } catch (Exception ignore) {
            Crashlytics.logException(ignore);
        }
    }

    private void goToChrome(String title, String url, boolean comingFromLead, String serviceNm) {
        try {
            if (comingFromLead) {
                CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                CustomTabColorSchemeParams.Builder params = new CustomTabColorSchemeParams.Builder();
                params.setToolbarColor(ContextCompat.getColor(mContext, R.color.color_primary_blue));
                builder.setDefaultColorSchemeParams(params.build());
                builder.setUrlBarHidingEnabled(true);
                builder.setShowTitle(false);
                builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                builder.setInstantAppsEnabled(false);
                CustomTabsIntent customTabsIntent = builder.build();
                try {
                    // Pinning the package to Chrome makes launchUrl throw where Chrome is absent.
                    // The catch below then opens the URL with any app that handles ACTION_VIEW.
                    customTabsIntent.intent.setPackage("com.android.chrome");
                    customTabsIntent.launchUrl(mContext, Uri.parse(url));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                    //didn't find chrome! Let the system handle this
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            } else {
                // Non-lead links stay inside the app, in FlutterRedirectionWebview with its web
                // toolbar hidden.
                Intent mIntent = new Intent(mContext, FlutterRedirectionWebview.class);
                mIntent.putExtra("url", url);
                mIntent.putExtra("title", title);
                mIntent.putExtra("hideWebToolbar", true);
                mIntent.putExtra("isIffcoSelected", false);
                mIntent.putExtra("serviceSelected", serviceNm);
                startActivity(mIntent);
            }
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
    }

    private void handleBalanceFetchResponse(String response) {
        try {
            GetBalance balanceResponse = new Gson().fromJson(response, GetBalance.class);
            // The response can arrive after the fragment is detached. Without the isAdded check,
            // getResources and the activity cast below would fail.
            if (balanceResponse != null && mContext != null && isAdded()) {
                if (balanceResponse.getResponseStatus() != null && balanceResponse.getResponseStatus().equalsIgnoreCase("SU")) {
                    // The balances are written to prefs before the title and wallet text are
                    // updated, because both read INIT_BALANCE back from prefs.
                    pref.edit().putString(Constants.INIT_BALANCE, balanceResponse.getPayload().getAgentBal()).apply();
                    pref.edit().putString("settlementTotalBalSplitWalelt@#$345", balanceResponse.getPayload().getTotalBalance()).apply();
                    pref.edit().putString("settlemenBalanceSplitWalelt@#$234", balanceResponse.getPayload().getSettlementBalance()).apply();
                    ((DashboardActivity) mContext).setTitle(pref.getString("personname", ""), pref.getString(Constants.INIT_BALANCE, ""), true, false, true);
                    wallet_balance.setText(getResources().getString(R.string.Rs)+ pref.getString(Constants.INIT_BALANCE, ""));
                    // The redeemed flag is cleared only after a successful balance fetch.
                    pref.edit().putBoolean("LOYALTY_POINT_REDEEMED", false).apply();
                } else {
                    try {
                        // Only the logout response code ends the session. Any other failure leaves
                        // the shown balance as it was.
                        if (balanceResponse.getResponseCode() != null && balanceResponse.getResponseCode().equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }
                    } catch (Exception ignore) {
                        Crashlytics.logException(ignore);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    //decide which type of nsdl service clicked
    private void goToNsdlView() {
        // With no cached NSDL static data, the fetch runs and this click ends there. The user has
        // to tap again once the data is stored.
        String getStaticData = PrivatePrefInstance.INSTANCE.getPrefs().getString("nsdl_static_data_main", "");
        if (getStaticData == null || getStaticData.equals("")) {
            fetchStaticNsdlData();
            return;
        }
        try {
            FragmentActivity activity = getActivity();
            if(!isAdded() || activity == null) return;
            // nsdlType starts as "0", which matches no case and does nothing. Case "5" is last, so
            // it needs no break.
            switch (nsdlType){
                case "1": {
                    // The debit card flag is reset before either branch runs, so neither screen
                    // sees a value left from an earlier visit.
                    PrivatePrefInstance.INSTANCE.getPrefs().edit().putBoolean("nsdl_debit_card",false).apply();
                    // Only account type "CA" goes to the NSDL intro screen. Every other type,
                    // including an empty one, gets the debit card dialog.
                    if(PrivatePrefInstance.INSTANCE.getPrefs().getString("nsdl_account_type", "").equalsIgnoreCase("CA")){
                        try {
                            KotlinCommonUtilityKt.userExperierInitialize("Dashboard- NSDL Account service",pref.getString(Constants.dmtExperiorJourney,""));
                        } catch (Exception ignored) {
                            Crashlytics.logException(ignored);
                        }
                        try {
                            KotlinCommonUtilityKt.setEvent("Dashboard- NSDL Account Service",getClass().getSimpleName());
                        } catch (Exception ignored) {
                            Crashlytics.logException(ignored);
                        }

                        Intent mIntent = new Intent(activity, ActivityIntroNsdl.class);
                        startActivity(mIntent);
                    }else{
                        if (getActivity() != null && isAdded()) {
                            showDebiCardDialog();
                        }
                    }
                }
                break;

                case "2": {
                    Intent mIntent = new Intent(activity, ActivityStatusCheckNsdl.class);
                    startActivity(mIntent);
                }
                break;
                case "3": {
                    Intent mIntent = new Intent(activity, ActivityNsdlHistory.class);
                    startActivity(mIntent);
                }
                break;
                case "5": {
                    signUpEsign();
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    //dynamic dashboard
    public static TextView getComplaintView(DashboardFragment mContext) {
        return mContext.mComplaintView;
    }

    public static Dialog getOverlayDialog(DashboardFragment mContext) {
        return mContext.mOverlayDialog;
    }
    private void indiaFirstRedirection() {
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", pref.getString("client_id", ""));
            params.put("requestType", "APP");
            // The aggregator value is fixed, while the token and agent fields come from the
            // current session prefs.
            params.put("aggregator", "902");
            // The last string tags the request, so the VolleyResponse callback can tell this reply
            // apart from others.
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.QUADALIN_CORE_URL + "indFirst/lifeInsuranceSession/v1", true, params, "HUDSGDUSHDKSHDKSHDKSDHK", "");
        } catch (Exception ignore) { Crashlytics.logException(ignore);}
    }

    private void getTBOFlightUrl(String serviceName){
        try {
            HashMap<String, String> params = CommonUtility.getBasicUrlParamsJson(getActivity());
            params.put("token", CommonUtility.getAuth());
            params.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            params.put("clientId", pref.getString("client_id", ""));
            params.put("requestType", "APP");
            params.put("actionTaken", serviceName);
            // This goes through aepsNetworkRequestClass and not customDialogNetworkRequest, so the
            // reply arrives through that class's callback path.
            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.CORE_URL_KYC + "tbo/redirect/v1", true, params, "gfdshfdvbjdkfbkdbfk", "");
        } catch (Exception ignore) { Crashlytics.logException(ignore);}
    }

    private void hitCicoService() {
        try {
            HashMap<String, Object> mParams = new HashMap<>();
            JSONObject jsonObjectHandSet = CommonUtility.commonParamJSON();
            jsonObjectHandSet.put("token", CommonUtility.getAuth());
            mParams.put("handSetDtls", jsonObjectHandSet);
            // The current time in milliseconds serves as the unique id. Two requests in the same
            // millisecond would share it.
            mParams.put("uniqueId", String.valueOf(System.currentTimeMillis()));
            mParams.put("merchantId", pref.getString("cico_merchant_id", ""));
            // The language is upper-cased, and defaults to ENG_PREF when no language is stored.
            mParams.put("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());
            mParams.put("clientId", pref.getString("client_id", ""));
            mParams.put("requestType", "ALL");
            // udf1 and udf2 are sent empty but still present in the request.
            mParams.put("udf1", "");
            mParams.put("udf2", "");

            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CICO_CORE_URL + "home/v1", true, mParams, Constants.FETCH_CICO_DATA, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Tracking runs in its own try block, so an analytics failure, or a host that is not a
     * BaseActivity, still lets the gold flow go on.
     */
    private void hitForGold() {
        try {
            ((BaseActivity) mContext).trackEvent("Dashboard DIGI GOLD Service", "clicked", "DIGI GOLD Service Dashboard", 1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- DIGI GOLD Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
        try {
            String showDigiGold = pref.getString("digi_gold_enabled", "");
            // A missing "digi_gold_enabled" counts as disabled, as with AEPS.
            if (showDigiGold != null && showDigiGold.equalsIgnoreCase("Y")) {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard DIGI GOLD new registration", "clicked", "DIGI GOLD new registration", 1);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- DIGI Gold new Registration", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);
                }
                try {
                    Intent intent = new Intent(mContext, DigiGoldNewRegistration.class);
                    startActivity(intent);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard DIGI GOLD not available", "clicked", "DIGI GOLD", 1);
                } catch (Exception ignored) {
                    Crashlytics.logException(ignored);
                }

                String showLead = pref.getString("digigold_lead", "");
                String goldLabel = pref.getString("digigold_button_lead", "");

                isWebViewOrBrowser = pref.getString("digigold_browser_web", "");
                if (showLead != null && showLead.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("digi_gold_message", ""), true, goldLabel, "GOLD");
                } else {
                    serviceNotAvailable(pref.getString("digi_gold_message", ""), false, getString(R.string.ok), "GOLD");
                }

            }
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
    }

    private void hitAxisCDStaticDataApi() {
        try {
            HashMap<String, String> headerParams = CommonUtility.getAxisDepositHeaders(getActivity());
            headerParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            headerParams.put("clientId", pref.getString("client_id", ""));
            headerParams.put("requestType", "APP");
            JSONObject object = new JSONObject();
            // The body is an empty JSON object, and every parameter goes in the headers. The false
            // flag differs from the other calls here that pass true.
            customDialogNetworkRequest.makeGMSRequestJsonHeader(headerParams, Constants.AXIS_DEPOSIT + "fetchStaticData", false, object, Constants.AXIS_CD_INTRO_STATUS, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void hitThresholdApi(String mAllowedService) {
        try {
            HashMap<String, String> headerParams = CommonUtility.getBasicUrlParamsJson(getActivity());
            headerParams.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            headerParams.put("clientId", pref.getString("client_id", ""));
            headerParams.put("requestType", "APP");
            // The service to check travels in udf1.
            headerParams.put("udf1", mAllowedService);
            headerParams.put("udf2", "");
            // The last string tags the reply, and the callback must match it exactly.
            customDialogNetworkRequest.makePostHeaderRequestObjetMap(Constants.AOB_SERVICE_THRESHOLD + "block/service/v1", false, headerParams, "aobservicethresholdresult^&^%#&%*@&", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The saved dashboard JSON is parsed again on every toggle, so only categories whose id
     * matches, ignoring case, change their show-more state. This change is not written back to
     * prefs.
     */
    private void hitShowMoreFeature(boolean mIsShow, String mCatId) {
        try {
            String dynamicData = pref.getString(Constants.PREF_DYNAMIC_DASHBOARD_SERVICES, "");
            // An empty or missing dashboard cache means the toggle does nothing.
            if (dynamicData != null && dynamicData.length() > 0) {
                Type type = new TypeToken<List<DynamicCategories>>() {
                }.getType();
                List<DynamicCategories> dynamicCategoriesList = new Gson().fromJson(dynamicData, type);
                for (DynamicCategories category : dynamicCategoriesList) {
                    if (category.getCatId() != null && category.getCatId().equalsIgnoreCase(mCatId)) {
                        category.setShowMore(mIsShow);
                    }
                }

                // With a campaign the list is handed over on the background executor
                if(pref.getString("campaignFlag","N").equalsIgnoreCase("Y")){
                    myExecutor.execute(() -> updateCampaignDashboard(dynamicCategoriesList));
                    return;
                }

                // A new adapter is built on each toggle, rather than reusing mAdapterDDash. The
                // cast assumes the host is DashboardActivity.
                mAdapterDDash = new AdapterParentDDash((DashboardActivity) getActivity(), mDDashCallback, mDDashPassComplaint, mDDashShowMoreLess,pref.getString("campaignFlag","N"));
                mRecyclerDDash.setAdapter(mAdapterDDash);
                mAdapterDDash.submitList(dynamicCategoriesList);
            }
        } catch (Exception ignored) {
            Crashlytics.logException(ignored);
        }
    }

}
