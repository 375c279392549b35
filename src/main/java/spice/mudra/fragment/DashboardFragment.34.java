package spice.mudra.fragment;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.normevik.umangwebview.UmangAssistiveAndroidSdk;
import com.tordaza.TordaZa;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import org.json.JSONObject;
import in.calnoria.R;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.CMSWebViewActivity;
import spice.mudra.activity.CreditWebviewActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.DigioWebView;
import spice.mudra.activity.EpanWebActivity;
import spice.mudra.activity.FlutterRedirectionWebview;
import spice.mudra.activity.HappyLoanIntroActivity;
import spice.mudra.activity.IIFLWebviewActivity;
import spice.mudra.activity.IRCTCConfirmationActivity;
import spice.mudra.activity.LoanCenterWebviewActivity;
import spice.mudra.activity.RechargeActivity;
import spice.mudra.activity.SelfcareWebActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.activity.WebViewLoadData;
import spice.mudra.activity.WebviewActivityBbps;
import spice.mudra.activity.YouTubeBottomSheet;
import spice.mudra.application.MudraApplication;
import spice.mudra.axis.fixed_deeposit.ActivityFdIntroScreen;
import spice.mudra.axis.model.cashdeposit.CDStaticDataResponse;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BbpsCategoryResponse;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.bbps.bbpsnew.CategoryBillerDetailsResponse;
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponse;
import spice.mudra.gmspice.spicemoneyoffers.offers.GoodMorningDashboardInitModel;
import spice.mudra.gmspice.spicemoneyoffers.offers.HowItActivity;
import spice.mudra.gmspice.spicemoneyoffers.offers.SpiceOffersActivity;
import spice.mudra.happyLoans.Type_of_loans;
import spice.mudra.happyLoans.existingCompletedLoanActivity;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.matm.activity.MicroATMIntroduction;
import spice.mudra.matm.activity.SpiceATMActivity;
import spice.mudra.model.AobThresholdResponse;
import spice.mudra.nsdl.activity.esign.WebviewActivityNsdlEsign;
import spice.mudra.upipos.payment.AccceptPaymentMainActivity;
import spice.mudra.upipos.payment.AccceptStartAcceptingPayment;
import spice.mudra.upipos.responses.UpiPosStatusResponse;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener ,VolleyResponse, OnItemClickPager,OnBBPSOptionSelectedInterface {


    private boolean isJobsTriggered = false;
    private String selectedLanguage = "";
    private String isWebViewOrBrowser = "";
    private String mServiceName = "";
    BillCategory selectedbillCategory;
    private String serviceSelected = "";
    private boolean Yatra = false;
    private int is_paid = 0;
    private boolean mAepsCalled = false,
            mIsBbpsCalled = false,
            mIsAxisCA = false,
            mIsAxisSA = false,
            mIsInstantPan = false,
            mIsNSDL = false;

    private AlertDialog alertDialogMatmService;

    private SharedPreferences pref;
    Context mContext;
    boolean isvisited = true;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;

    private ProgressBarHandler materialDialog;
    private ProgressBar progressBar;
    String insuranceSelected = "";
    String typeSACAStatus = "0";
    private Dialog mOverlayDialog;
    boolean redirectMobilePrepaid = false;

    @Override
    public void onResult(String result, String responseCode) {
        // progressBar may not be set yet. The exception is logged and handling continues.
        try {
            progressBar.setVisibility(View.GONE);
        }catch (Exception e)
        {
            Crashlytics.logException(e);
        }
        // Empty responses end here for every response code, so the branches below can assume a
        // body exists.
        if (TextUtils.isEmpty(result)) {
            try {
                // The toast shows only when the fragment is active, since getString needs an
                // attached fragment.
                if (isFragmentActive()) {
                    KotlinCommonUtilityKt.showToast(mContext, getString(R.string.something_wrong));
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }else if (responseCode.equalsIgnoreCase("IMEI_RESPONSE")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                String re_code = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    Intent intent = new Intent(mContext, IRCTCConfirmationActivity.class);
                    intent.putExtra("response", result);
                    intent.putExtra("action", "IRCTCOTPSTATUS");
                    startActivity(intent);
                }else if (re_code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                }
                else {
                    errorMessageDialog(responseDesc);
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        }else if(responseCode.equalsIgnoreCase("gms_init_response"))
        {
            try {
                // Refreshed from preferences on every response, so it reflects the latest stored
                // value.
                isvisited = pref.getBoolean(Constants.ISVISITED, false);
                Gson gson = new Gson();
                GoodMorningDashboardInitModel goodMorningDashboardInitModel = gson.fromJson(result, GoodMorningDashboardInitModel.class);
                if (goodMorningDashboardInitModel.getResponseCode() == 200) {
                    Intent intent = new Intent(mContext, HowItActivity.class);
                    intent.putExtra("response", result);
                    intent.putExtra("OPEN_HELP", "OPEN_HELP");
                    startActivity(intent);
                }else {
                    errorMessageDialog(goodMorningDashboardInitModel.getResponseStatus());
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }else if(responseCode.equalsIgnoreCase("gms_init_response_Tiles"))
        {
            try {
                isvisited = pref.getBoolean(Constants.ISVISITED, false);
                Gson gson = new Gson();
                GoodMorningDashboardInitModel goodMorningDashboardInitModel = gson.fromJson(result, GoodMorningDashboardInitModel.class);
                if (goodMorningDashboardInitModel.getResponseCode() == 200) {
                    // First-time users see the help screen with a dashboard follow-up; returning
                    // users go straight to offers.
                    if (isvisited == false) {
                        Intent intent = new Intent(mContext, HowItActivity.class);
                        intent.putExtra("response", result);
                        intent.putExtra("OPEN_HELP", "OPEN_HELP");
                        intent.putExtra("OPEN_DASHBOARD", "OPEN_DASHBOARD");
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(mContext, SpiceOffersActivity.class);
                        intent.putExtra("response", result);
                        startActivity(intent);
                    }
                }else {
                    errorMessageDialog(goodMorningDashboardInitModel.getResponseStatus());
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }else if (responseCode.equalsIgnoreCase(Constants.RESULT_FETCH_CASA_STATUS)) {
            try {
                JSONObject json = new JSONObject(result);
                String responseCode1 = json.optString("responseCode");
                String responseDesc = json.optString("responseMessage");

                // typeSACAStatus picks the follow-up: "1" opens SA, "2" opens CA, and any other
                // value opens the status flow.
                if (responseCode1 != null  && responseCode1.equalsIgnoreCase("00")) {
                    if(typeSACAStatus.equalsIgnoreCase("1"))
                    {
                        onAxisSAClickMain();
                    }
                    else if(typeSACAStatus.equalsIgnoreCase("2"))
                    {
                        onAxisCAClickMain();
                    }
                    else
                    {
                        onAxisStatusClickMain();
                    }
                } else  {
                    AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (responseCode.equalsIgnoreCase(Constants.BBPS_CODE_SERVICE)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                String responseStatus = jsonObject.optString("responseStatus");
                JSONObject payload = jsonObject.optJSONObject("payload");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        // The URL opens in a new task outside the app; no handler shows a browser
                        // error toast.
                        Intent i = new Intent(Intent.ACTION_VIEW)
                                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                                .setData(Uri.parse(payload.optString("url")));
                        startActivity(i);
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                        Crashlytics.logException(anfe);
                    }
                } else  {
                    try {
                        // getString throws when the code key is missing, and that is logged with
                        // no alert shown.
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        else if (responseCode.equalsIgnoreCase(Constants.FETCH_AGENT_BALANCE_CODE)) {
            try {
                handleBalanceFetchResponse(result);
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.FETCH_CICO_DATA)) {
            // nothing to do for this response
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_MDM_REQUEST_API)) {
            try {
                JSONObject json = new JSONObject(result);
                String responseDesc = json.optString("respDesc");
                String responseStatus = json.optString("respStatus");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        Gson gson = new Gson();
                        final BbpsCategoryResponse bbpsModels = gson.fromJson(result, BbpsCategoryResponse.class);
                        // Database and preference writes run on a background thread. onPostExecute
                        // runs on the main thread only after doInBackground has returned, so
                        // setBBPSData always sees the stored categories.
                        new AsyncTask<Void, Void, Void>() {
                            @Override
                            protected Void doInBackground(Void... voids) {
                                try {
                                    String bbpsVersion = accessPref(DashboardFragment.this).getString("bbps_data_clear_version", "");
                                    // Cached BBPS categories are wiped only when the server's
                                    // master version differs from the last stored one. The new
                                    // version is stored right after the wipe, so a later response
                                    // with the same version keeps the cache. The recharge category
                                    // JSON is also emptied here, so it cannot be reused against a
                                    // cleared table.
                                    if (!bbpsModels.getMasterVer().equalsIgnoreCase(bbpsVersion)) {
                                        MudraApplication.getDataBaseInstance().clearBBPSCategpryData();
                                        accessPref(DashboardFragment.this).edit().putString("rechareg_category_data", "").apply();
                                        accessPref(DashboardFragment.this).edit().putString("bbps_data_clear_version", bbpsModels.getMasterVer()).apply();
                                    }
                                    accessPref(DashboardFragment.this).edit().putBoolean("mdm_added", true).apply();
                                }catch (Exception e)
                                {
                                    Crashlytics.logException(e);
                                }
                                // The outer branch accepts "S" or "SU", but categories are
                                // persisted only for "S". An "SU" response updates the version
                                // flags above and then only triggers setBBPSData.
                                if (bbpsModels != null && bbpsModels.getRespStatus().equalsIgnoreCase("S")) {
                                    try {
                                        // Marks the main BBPS version as now held locally, so both
                                        // stored keys hold the same value.
                                        String currentBBPSVersion = accessPref(DashboardFragment.this).getString("bbps_data_main_version", "");
                                        accessPref(DashboardFragment.this).edit().putString("bbps_data_local_version", currentBBPSVersion).apply();
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                    try {

                                        // By this point the check at the top has already written
                                        // this version, so this clear runs only if that earlier
                                        // write failed.
                                        String bbpsVersion = accessPref(DashboardFragment.this).getString("bbps_data_clear_version", "");
                                        if (!bbpsModels.getMasterVer().equalsIgnoreCase(bbpsVersion)) {
                                            MudraApplication.getDataBaseInstance().clearBBPSCategpryData();
                                            accessPref(DashboardFragment.this).edit().putString("bbps_data_clear_version", bbpsModels.getMasterVer()).apply();

                                        }
                                        accessPref(DashboardFragment.this).edit().putBoolean("mdm_added", true).apply();
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                    Gson gson = new Gson();
                                    String categoryPref = gson.toJson(bbpsModels);
                                    MudraApplication.getDataBaseInstance().addBBPSCategoryData("bbps_category", categoryPref);
                                    try {
                                        String categoryDataByCityMain = MudraApplication.getDataBaseInstance().getCategoryDataByCityMain();
                                        // Per-category rows are written only when the city table
                                        // is empty. An existing table is not refreshed from this
                                        // response.
                                        if ((categoryDataByCityMain == null || categoryDataByCityMain.isEmpty())) {
                                            if (bbpsModels.getCategoryMdm() != null){
                                                for (int i = 0; i < bbpsModels.getCategoryMdm().size(); i++) {
                                                    // Each category is stored under its catId with its
                                                    // own JSON. For example, a category with id "C01" is
                                                    // stored as that category's serialized object.
                                                    String tablecategory = bbpsModels.getCategoryMdm().get(i).getCatId();
                                                    String categoryData = gson.toJson(bbpsModels.getCategoryMdm().get(i));
                                                    MudraApplication.getDataBaseInstance().addCategoryByStateCity(tablecategory, categoryData);
                                                }}
                                        }
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }
                                }
                                return null;
                            }
                            @Override
                            protected void onPostExecute(Void aVoid) {
                                super.onPostExecute(aVoid);
                                setBBPSData();
                            }
                        }.execute();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        // Both "1" and "099" count as a logout for this API.
                        if (json.has("respCode") && (json.getString("respCode").equalsIgnoreCase("1") || json.getString("respCode").equalsIgnoreCase("099"))) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }

            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }else if (responseCode.equalsIgnoreCase(Constants.RESULT_UPI_POS_STATUS)) {

            // An empty body does nothing, so no screen opens.
            if(!result.isEmpty()) {
                try {
                    UpiPosStatusResponse response = new Gson().fromJson(result, UpiPosStatusResponse.class);
                    if (response != null && response.getStatus() != null && response.getStatus().equalsIgnoreCase("N")) {
                        Intent intent = new Intent(mContext, AccceptStartAcceptingPayment.class);
                        intent.putExtra("title", response.getHeading());
                        intent.putExtra("description", response.getDescription());
                        // Request code 501 identifies this screen's result.
                        startActivityForResult(intent, 501);
                    } else {
                        startActivity(new Intent(mContext, AccceptPaymentMainActivity.class));
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (responseCode.equalsIgnoreCase(Constants.RESULT_MDM_REQUEST_BILLER_API_NEW)) {
            try {
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    CategoryBillerDetailsResponse searchResult =
                            gson.fromJson(result, CategoryBillerDetailsResponse.class);
                    String strStatus = searchResult == null ? null : searchResult.getRespStatus();
                    String strCode = searchResult == null ? null : searchResult.getRespCode();
                    String strDesc = searchResult == null ? null : searchResult.getRespDesc();
                    if (searchResult != null) {
                        try {
                            KotlinCommonUtilityKt.userExApiResponse(searchResult.toString(), strCode, strDesc, strStatus, "DASHBOARD_MOBPREPAID_CAT_DTLS");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                    if (searchResult != null && strStatus != null && strStatus.equalsIgnoreCase("S")) {
                        String categoryPref = gson.toJson(searchResult);
                        // Stored even when no redirect follows, so the next recharge screen can
                        // use the fresh categories.
                        pref.edit().putString("rechareg_category_data",categoryPref).apply();
                        // The recharge screen opens only when the user asked for it before this
                        // response arrived.
                        if (redirectMobilePrepaid) {
                            try {
                                TordaZa.logEvent("Dashboard Recharge Activity Called With New Data");
                                ((BaseActivity) mContext).trackEvent("Dashboard Recharge Service", "clicked", "Recharge Service", 1L);
                                MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Recharge Service", "clicked",
                                        getClass().getSimpleName()));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            Intent intent = new Intent(mContext, RechargeActivity.class);
                            intent.putExtra("option_selected", 0);
                            startActivity(intent);
                        }

                    }
                }


            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (responseCode == Constants.RESULT_WIBMO_STATIC_DATA) {
            try {
                if (result == null || result.isEmpty()) {
                    Toast.makeText(mContext, getString(R.string.something_wrong), Toast.LENGTH_SHORT).show();
                    return;
                }
                Gson gson = new Gson();
                PpiStaticDataResponse searchResult = gson.fromJson(result, PpiStaticDataResponse.class);

            } catch (Exception e) {
                e.printStackTrace();

            }
        } else if (responseCode.equalsIgnoreCase(Constants.FETCH_YATRA_URL) || responseCode.equalsIgnoreCase(Constants.FETCH_PAN_URL)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                String responseStatus = jsonObject.optString("responseStatus");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        Yatra = true;
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                    try {
                        String url = jsonObject.optString("url");
                        if(url != null && url.length() > 0){
                            String panShowIntroFlagVisible = pref.getString("pan_intro_video_visibility", "");
                            boolean showIntroVideo = pref.getBoolean("pan_intro_video_show_flag", false);
                            // The intro video sheet shows only when visibility is "y" and the show
                            // flag is still false. Otherwise the URL opens in a browser.
                            if (panShowIntroFlagVisible != null && panShowIntroFlagVisible.equalsIgnoreCase("y") && !showIntroVideo) {
                                Intent intent = new Intent(mContext, YouTubeBottomSheet.class);
                                intent.putExtra("URL",url);
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                        Crashlytics.logException(e);
                    }
                } else  {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase("HUDSGDUSHDKSHDKSHDKSDHK")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                jsonObject.optString("responseDesc");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    String payload = jsonObject.optString("payload");
                    String aggregatorUrl = new JSONObject(payload).optString("aggregatorUrl");
                    if (aggregatorUrl != null && aggregatorUrl.length() > 0) {
                        try {
                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url", aggregatorUrl);
                            intent.putExtra("title", "India first insurance");
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase("banner_redirect_constant")) {
            try {
                if (result != null && !result.isEmpty()) {

                    JSONObject jsonObject = new JSONObject(result);
                    String responseDesc = jsonObject.optString("responseDesc");
                    String responseStatus = jsonObject.optString("responseStatus");

                    String responseCodeHappyLoan = jsonObject.optString("responseCode");
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, responseCodeHappyLoan, responseDesc, responseStatus, "REDIRECTION_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                        // Set before any branch runs, so it stays true even if the redirect below
                        // fails.
                        isJobsTriggered = true;
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonObjectPayload = new JSONObject(payload);
                        String redirectAction = jsonObjectPayload.optString("redirectAction");
                        String redirectUrl = jsonObjectPayload.optString("redirectUrl");
                        String dwdFileName = jsonObjectPayload.optString("dwdFileName");
                        if (redirectAction != null && redirectAction.equalsIgnoreCase("DOWNLOAD")) {
                            String dwdAction = jsonObjectPayload.optString("dwdAction");
                            // The local name is sanitised once here and used by both the
                            // direct-write and DownloadManager branches.
                            String localFileName = downloadFileName(dwdFileName);
                            if (dwdAction != null && dwdAction.equalsIgnoreCase("direct")) {
                                // In "direct" mode redirectUrl carries the file content itself,
                                // decoded to bytes and written locally, not a link.
                                byte[] data = CommonUtility.decodeToBytes(redirectUrl);
                                File file = CommonUtility.createFile(mContext, data, localFileName);
                                CommonUtility.pushNotification(mContext, file, "", false, false);
                            } else {
                                Uri uri = Uri.parse(redirectUrl);
                                DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                                DownloadManager.Request request = new DownloadManager.Request(uri);
                                // Allows the download on both Wi-Fi and mobile data. It is saved
                                // as a PDF under Downloads/RedirectFile and shows a notification
                                // when done.
                                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                                request.setTitle(dwdFileName);
                                request.setDescription("");
                                request.allowScanningByMediaScanner();
                                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile/" + localFileName);
                                request.setMimeType("application/pdf");
                                downloadManager.enqueue(request);
                            }
                        } else if (redirectAction != null && redirectAction.equalsIgnoreCase("WEBVIEW")) {
                            // The target WebView activity depends on the service that started this
                            // call. Every branch passes the same extras, except JIOMARTSHOP, which
                            // always hides the toolbar and sends isIffcoSelected false.
                            if(serviceSelected.equalsIgnoreCase("RELIGAREDEMET")){
                                Intent intent = new Intent(mContext, CreditWebviewActivity.class);
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", dwdFileName);
                                intent.putExtra("hideWebToolbar", hideWebToolbar);
                                intent.putExtra("isIffcoSelected", isIffcoSelected);
                                intent.putExtra("serviceSelected", serviceSelected);
                                startActivity(intent);
                            }else if(serviceSelected.equalsIgnoreCase("GRAHAKLOANRED") || serviceSelected.equalsIgnoreCase("UDHYAM_MODULE")){
                                Intent intent = new Intent(mContext, IIFLWebviewActivity.class);
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", dwdFileName);
                                intent.putExtra("hideWebToolbar", hideWebToolbar);
                                intent.putExtra("isIffcoSelected", isIffcoSelected);
                                intent.putExtra("serviceSelected", serviceSelected);
                                startActivity(intent);
                            }
                            else if(serviceSelected.equalsIgnoreCase("CREDIT_SCORE") || serviceSelected.equalsIgnoreCase("FAIRCENTRED")){
                                Intent intent = new Intent(mContext, LoanCenterWebviewActivity.class);
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", dwdFileName);
                                intent.putExtra("hideWebToolbar", hideWebToolbar);
                                intent.putExtra("isIffcoSelected", isIffcoSelected);
                                intent.putExtra("serviceSelected", serviceSelected);
                                startActivity(intent);
                            } else if(serviceSelected.equalsIgnoreCase("SPICE_MARKETING") || serviceSelected.equalsIgnoreCase("SPICE_DATA") || serviceSelected.equalsIgnoreCase("SPICE_STAR_MODULE") || serviceSelected.equalsIgnoreCase("DAILY_INSTALMENT_MODULE") || serviceSelected.equalsIgnoreCase("SMARTSHOPRED") || serviceSelected.equalsIgnoreCase("iibfcerti") || serviceSelected.equalsIgnoreCase("iibfsession")){
                                Intent intent = new Intent(mContext, FlutterRedirectionWebview.class);
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", dwdFileName);
                                intent.putExtra("hideWebToolbar", hideWebToolbar);
                                intent.putExtra("isIffcoSelected", isIffcoSelected);
                                intent.putExtra("serviceSelected", serviceSelected);
                                // Only the iibfcerti service receives the paid state.
                                if (serviceSelected.equalsIgnoreCase("iibfcerti"))
                                {
                                    intent.putExtra("ispaid", is_paid);
                                }
                                startActivity(intent);
                            }else if(serviceSelected.equalsIgnoreCase("DESINGLREDIRECTION")){
                                Intent intent = new Intent(mContext, DigioWebView.class);
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", dwdFileName);
                                intent.putExtra("hideWebToolbar", hideWebToolbar);
                                intent.putExtra("isIffcoSelected", isIffcoSelected);
                                intent.putExtra("serviceSelected", serviceSelected);
                                startActivity(intent);
                            }
                            else if(serviceSelected.equalsIgnoreCase("JIOMARTSHOP")){
                                Intent intent = new Intent(mContext, FlutterRedirectionWebview.class);
                                intent.putExtra("url", redirectUrl);
                                intent.putExtra("title", dwdFileName);
                                intent.putExtra("hideWebToolbar", true);
                                intent.putExtra("isIffcoSelected", false);
                                intent.putExtra("serviceSelected", serviceSelected);
                                startActivity(intent);
                            } else {
                                try {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    // Any pending service flag sends the redirect to
                                    // WebviewActivityBbps instead of WebViewActivity.
                                    if (mIsBbpsCalled || mAepsCalled || mIsAxisCA || mIsAxisSA || mIsInstantPan || mIsNSDL) {
                                        intent = new Intent(mContext, WebviewActivityBbps.class);
                                    }
                                    intent.putExtra("url", redirectUrl);
                                    intent.putExtra("title", dwdFileName);
                                    intent.putExtra("hideWebToolbar", hideWebToolbar);
                                    intent.putExtra("isIffcoSelected", isIffcoSelected);
                                    intent.putExtra("serviceSelected", serviceSelected);
                                    if (mIsBbpsCalled || mAepsCalled || mIsAxisCA || mIsAxisSA || mIsInstantPan || mIsNSDL) {
                                        String mNavigationToSpiceAcademy, finalSpiceAcademy;
                                        int mRequestCode;

                                        // Only one flag decides the product and request code. The
                                        // priority is bbps > aeps > Axis CA > Axis SA > instant
                                        // PAN > NSDL. The request codes 105, 110, 111, 112, 113
                                        // and 114 identify the product when the result comes back.
                                        if (mIsBbpsCalled) {
                                            mNavigationToSpiceAcademy = "bbps";
                                            mRequestCode = 105;
                                        } else if (mAepsCalled) {
                                            mNavigationToSpiceAcademy = "aeps";
                                            mRequestCode = 110;
                                        } else if (mIsAxisCA) {
                                            mNavigationToSpiceAcademy = "CURRENT ACCOUNT(AXIS)";
                                            mRequestCode = 111;
                                        } else if (mIsAxisSA) {
                                            mNavigationToSpiceAcademy = "SAVINGS ACCOUNT(AXIS)";
                                            mRequestCode = 112;
                                        } else if (mIsInstantPan) {
                                            mNavigationToSpiceAcademy = "INSTANT PAN CARD";
                                            mRequestCode = 113;
                                        } else if (mIsNSDL) {
                                            mNavigationToSpiceAcademy = "NSDL";
                                            mRequestCode = 114;
                                        } else {
                                            mNavigationToSpiceAcademy = "";
                                            mRequestCode = 0;
                                        }

                                        String languageApp = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).toLowerCase();
                                        String bcAgentId = pref.getString(Constants.BC_AGENT_ID_KEY, "");
                                        String loginId = pref.getString("SUPERINIT_LOGINID", "");
                                        // The redirect URL is appended as a raw query fragment.
                                        // For example, with product "bbps", redirectUrl "a=1" and
                                        // language "hindi", the URL reads
                                        // ...productDashboard?product=bbps&a=1&lang=hindi&bcAgentId=..&loginId=..
                                        finalSpiceAcademy = Constants.SPICE_ACADEMY + "productDashboard?product=" + mNavigationToSpiceAcademy + "&" + redirectUrl + "&lang=" + languageApp + "&bcAgentId=" + bcAgentId + "&loginId=" + loginId;

                                        intent.putExtra("bbps", true);
                                        intent.putExtra("url", finalSpiceAcademy);
                                        intent.putExtra("fromDashboard", true);
                                        intent.putExtra("isIffcoSelected", false);
                                        intent.putExtra("selectedbillCategory", selectedbillCategory);
                                        // All flags are cleared before launch. The next WEBVIEW
                                        // redirect then takes the plain WebViewActivity path
                                        // unless a flag is set again.
                                        mIsBbpsCalled = false;
                                        mAepsCalled = false;
                                        mIsAxisSA = false;
                                        mIsAxisCA = false;
                                        mIsInstantPan = false;
                                        mIsNSDL = false;
                                        startActivityForResult(intent, mRequestCode);
                                    } else {
                                        startActivity(intent);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } else if (redirectAction != null && redirectAction.equalsIgnoreCase("WEBBROWSER")) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
                        } else if (redirectAction != null && redirectAction.equalsIgnoreCase("APPREDIRECT")) {
                            // Each APPREDIRECT flag is one-shot. It is reset before the redirect,
                            // so a repeated response does not trigger the same app redirect again.
                            // If neither flag is set, nothing happens.
                            if(pref.getBoolean("isCovreg", false)){
                                pref.edit().putBoolean("isCovreg", false).apply();
                                triggerUserToCovregApp(redirectUrl);
                            }else if(pref.getBoolean("isTuRedirection", false)){
                                pref.edit().putBoolean("isTuRedirection", false).apply();
                                triggerUserToTUApp(redirectUrl);
                            }
                        }
                    } else if (responseCodeHappyLoan.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                        logoutUser();
                    } else {
                        errorMessageDialog(responseDesc);
                    }
                } else {
                    try {
                        KotlinCommonUtilityKt.userExApiResponse(result, "FL01", "FAILED", "FAILED", "REDIRECTION_API");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        else if (responseCode.equalsIgnoreCase("spicejobresult^&^%#&%*@&")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                String responseStatus = jsonObject.optString("responseStatus");

                String responseCodeHappyLoan = jsonObject.optString("responseCode");

                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    isJobsTriggered = true;
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObjectPayload = new JSONObject(payload);
                    String redirectAction = jsonObjectPayload.optString("redirectAction");
                    String redirectUrl = jsonObjectPayload.optString("redirectUrl");
                    String dwdFileName = jsonObjectPayload.optString("dwdFileName");
                    if (redirectAction != null && redirectAction.equalsIgnoreCase("DOWNLOAD")) {
                        String dwdAction = jsonObjectPayload.optString("dwdAction");
                        String localFileName = downloadFileName(dwdFileName);
                        if (dwdAction != null && dwdAction.equalsIgnoreCase("direct")) {
                            byte[] data = CommonUtility.decodeToBytes(redirectUrl);
                            File file = CommonUtility.createFile(mContext, data, localFileName);
                            CommonUtility.pushNotification(mContext, file, "", false, false);
                        } else {
                            Uri uri = Uri.parse(redirectUrl);
                            DownloadManager downloadManager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                            DownloadManager.Request request = new DownloadManager.Request(uri);
                            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                            request.setTitle(dwdFileName);
                            request.setDescription("");
                            request.allowScanningByMediaScanner();
                            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile/" + localFileName);
                            request.setMimeType("application/pdf");
                            downloadManager.enqueue(request);
                        }
                    } else if (redirectAction != null && redirectAction.equalsIgnoreCase("WEBVIEW")) {
                        try {

                            String mIsSpiceJobsIntroVisible = pref.getString("spice_job_intro_visibility_flag", "");

                            Intent intent = new Intent(mContext, WebViewActivity.class);
                            intent.putExtra("url", redirectUrl);
                            intent.putExtra("title", dwdFileName);
                            intent.putExtra("serviceSelected", serviceSelected);
                            intent.putExtra("isSpiceJobs", "true");
                            if(mIsSpiceJobsIntroVisible != null && mIsSpiceJobsIntroVisible.equalsIgnoreCase("Y")){
                                intent.putExtra("show_proceed", true);
                            }
                            startActivity(intent);
                        }catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                    } else if (redirectAction != null && redirectAction.equalsIgnoreCase("WEBBROWSER")) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
                    }
                }else if (responseCodeHappyLoan.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                }
                else {
                    errorMessageDialog(responseDesc);
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        }else if (responseCode.equalsIgnoreCase("kcc_redirection_constant")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        String redirectUrl = jsonObject.optString("aggUrl");
                        String accessToken = jsonObject.optString("sessionId");
                        String redirectionType = jsonObject.optString("redirectionType");
                        if(redirectUrl != null && redirectUrl.length() > 0){
                            if (redirectionType.equalsIgnoreCase("WV")) {
                                try {
                                    Intent intent = new Intent(mContext, WebViewActivity.class);
                                    intent.putExtra("url", redirectUrl + accessToken);
                                    intent.putExtra("title", mContext.getString(R.string.kcc));
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            } else {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl + accessToken)));
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        }else if (responseCode.equalsIgnoreCase(Constants.LIC_REDIRECTION_CONSTANT)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("rs");
                String responseDesc = jsonObject.optString("rd");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    String htmlAttribute;
                    String htmlTitle;
                    try {
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonObjectPayload = new JSONObject(payload);
                        htmlAttribute = jsonObjectPayload.optString("htmlAttribute");
                        htmlTitle = jsonObjectPayload.optString("htmlTitle");
                    } catch (Exception e) {
                        Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                        Crashlytics.logException(e);
                        return;
                    }
                    try {
                        if (mContext != null){
                            Intent intent = new Intent(mContext, WebViewLoadData.class);
                            intent.putExtra("url", htmlAttribute);
                            intent.putExtra("title", htmlTitle);
                            startActivity(intent);
                        }else{
                            // Fallback when mContext is null; requireActivity throws if the
                            // fragment is detached, and that is logged.
                            Intent intent = new Intent(requireActivity(), WebViewLoadData.class);
                            intent.putExtra("url", htmlAttribute);
                            intent.putExtra("title", htmlTitle);
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        if (jsonObject.optString("rc").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }else
                        {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);

                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        }else if (responseCode.equalsIgnoreCase("gfdshfdvbjdkfbkdbfk")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        Yatra = true;
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                    try {
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonObjectPayload = new JSONObject(payload);
                        String url = jsonObjectPayload.optString("url");
                        String strSessionId = jsonObjectPayload.optString("strSessionId");
                        if(url != null && url.length() > 0){
                            // Same pattern: the URL and session id are joined without a separator.
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url + strSessionId)));
                        }
                    } catch (Exception e) {
                        Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                        Crashlytics.logException(e);
                    }
                } else  {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        }  else if (responseCode.equalsIgnoreCase(Constants.RESULT_LEAD_GEN_REQUEST_API)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    try {
                        String payload = jsonObject.optString("payload");
                        JSONObject jsonObjectPayload = new JSONObject(payload);
                        String redirectUrl = jsonObjectPayload.optString("url");
                        String accessToken = jsonObjectPayload.optString("strSessionId");
                        if(redirectUrl != null && redirectUrl.length() > 0){
                            // "Y" opens an in-app WebView, and only while the fragment is active.
                            // Any other value opens the system browser.
                            if (isWebViewOrBrowser != null && isWebViewOrBrowser.equalsIgnoreCase("Y")) {
                                try {
                                    if (isFragmentActive()) {
                                        Intent intent = new Intent(mContext, WebViewActivity.class);
                                        intent.putExtra("url", redirectUrl + accessToken);
                                        intent.putExtra("title", mServiceName);
                                        startActivity(intent);
                                        isJobsTriggered = true;
                                    }
                                }catch (Exception e)
                                {
                                    Crashlytics.logException(e);
                                }

                            } else {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl + accessToken)));
                            }
                        }
                    } catch (Exception e) {
                        Toast.makeText(mContext, getResources().getString(R.string.browser_error), Toast.LENGTH_LONG).show();
                        Crashlytics.logException(e);
                    }
                } else  {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", responseDesc);
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }
            catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        } else if (responseCode.equalsIgnoreCase(Constants.FETCH_FINO_DATA)) {
            try {
                if (TextUtils.isEmpty(result))
                    return;
                JSONObject responseJSON = new JSONObject(result);
                String message = responseJSON.optString("rd");
                String responseStatus = responseJSON.optString("rs");
                String re_code = responseJSON.optString("rc");
                JSONObject payloadJSON = responseJSON.optJSONObject("payload");

                // The payload is reported to TordaZa only when present.
                if (payloadJSON != null && !TextUtils.isEmpty(payloadJSON.toString())) {
                    KotlinCommonUtilityKt.userExApiResponse(payloadJSON.toString(), re_code, message, responseStatus, "InitAPI");
                }
                // Provider configuration is stored only for status "S" with a payload.
                if (responseStatus.equalsIgnoreCase("S") && payloadJSON != null) {
                    pref.edit().putString("fino_merchant_id", payloadJSON.optString("merchantId")).apply();
                    pref.edit().putString("fino_version", payloadJSON.optString("version")).apply();
                    pref.edit().putString("fino_error_msg", payloadJSON.optString("udf1")).apply();
                    pref.edit().putString("fino_denominations", payloadJSON.optString("udf2")).apply();
                    pref.edit().putString("fino_swipe", payloadJSON.optString("swipeCard")).apply();
                    pref.edit().putString("fino_emv", payloadJSON.optString("insertCard")).apply();
                    pref.edit().putString("fino_update_emv", payloadJSON.optString("updateFinoDevice")).apply();
                    pref.edit().putString("payswiff_error_msg", payloadJSON.optString("paySwiffErrorMsg")).apply();
                    pref.edit().putString("payswiff_denominations", payloadJSON.optString("paySwiffAmtList")).apply();

                    try {
                        pref.edit().putString("matm_outage_cash_withdrawal", payloadJSON.optString("outageSectionCW")).apply();
                        pref.edit().putString("matm_outage_balance_enquiry", payloadJSON.optString("outageSectionBE")).apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    // This block writes the same two keys as the one above.
                    try {
                        pref.edit().putString("matm_outage_cash_withdrawal", payloadJSON.optString("outageSectionCW")).apply();
                        pref.edit().putString("matm_outage_balance_enquiry", payloadJSON.optString("outageSectionBE")).apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        JSONObject staticPayload = payloadJSON.optJSONObject("staticPayload");
                        // A missing staticPayload throws a NullPointerException here. It is
                        // logged, and the other stored values stay in place.
                        pref.edit().putString("whatsapp_matm_visibility", staticPayload.optString("whatsappShareFlag")).apply();
                        pref.edit().putString("MATM_STATIC_RESPONSE", staticPayload.toString()).apply();
                    }catch (Exception e){
                        Crashlytics.logException(e);
                    }
                    try {
                        // "udf3" is expected as "check|value", for example "Y|100" stores check
                        // "Y" and value "100". Without a "|" the index 1 lookup throws; it is
                        // logged, and keys already written stay as they are.
                        String[] split = payloadJSON.optString("udf3").split("\\|");
                        pref.edit().putString("fino_multiple_check", split[0]).apply();
                        pref.edit().putString("fino_multiple_value", split[1]).apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        String[] split = payloadJSON.optString("paySwiffMultiple").split("\\|");
                        pref.edit().putString("payswiff_multiple_check", split[0]).apply();
                        pref.edit().putString("payswiff_multiple_value", split[1]).apply();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // Each service entry is "id#visibility#error#min#max", with entries
                        // separated by "|". Id 156 needs all five fields; id 157 uses the first
                        // three. A short entry throws, and entries after it are skipped.
                        String[] serviceSplit = payloadJSON.optString("paySwiffServiceList").split("\\|");
                        if (serviceSplit != null && serviceSplit.length > 0) {
                            for (int j = 0; j < serviceSplit.length; j++) {
                                String[] split = serviceSplit[j].split("\\#");
                                if (split != null && split.length > 0) {
                                    if (split[0].equalsIgnoreCase("156")) {
                                        pref.edit().putString(Constants.PAYSWIFF_CW_SERVICE_ID, split[0]).apply();
                                        pref.edit().putString(Constants.PAYSWIFF_CW_VISIBILITY, split[1]).apply();
                                        pref.edit().putString(Constants.PAYSWIFF_CW_ERROR_MSG, split[2]).apply();
                                        pref.edit().putString(Constants.PAYSWIFF_CW_MINIMUM_AMOUNT, split[3]).apply();
                                        pref.edit().putString(Constants.PAYSWIFF_CW_MAXIMUM_AMOUNT, split[4]).apply();
                                    }
                                    if (split[0].equalsIgnoreCase("157")) {
                                        pref.edit().putString(Constants.PAYSWIFF_BE_SERVICE_ID, split[0]).apply();
                                        pref.edit().putString(Constants.PAYSWIFF_BE_VISIBILITY, split[1]).apply();
                                        pref.edit().putString(Constants.PAYSWIFF_BE_ERROR_MSG, split[2]).apply();
                                    }

                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {
                        // Same format as above. 156 and 171 read five fields, while 157 and 172
                        // read three. Ids not listed are ignored.
                        String[] split = payloadJSON.optString("serviceList").split("\\|");
                        if (split != null && split.length > 0) {
                            for (int i = 0; i < split.length; i++) {
                                String[] split2 = split[i].split("\\#");
                                if (split2 != null && split2.length > 0) {
                                    if (split2[0].equalsIgnoreCase("156")) {
                                        pref.edit().putString(Constants.FINO_CW_SERVICE_ID, split2[0]).apply();
                                        pref.edit().putString(Constants.FINO_CW_VISIBILITY, split2[1]).apply();
                                        pref.edit().putString(Constants.FINO_CW_ERROR_MSG, split2[2]).apply();
                                        pref.edit().putString(Constants.FINO_CW_MINIMUM_AMOUNT, split2[3]).apply();
                                        pref.edit().putString(Constants.FINO_CW_MAXIMUM_AMOUNT, split2[4]).apply();

                                    }
                                    if (split2[0].equalsIgnoreCase("157")) {
                                        pref.edit().putString(Constants.FINO_BE_SERVICE_ID, split2[0]).apply();
                                        pref.edit().putString(Constants.FINO_BE_VISIBILITY, split2[1]).apply();
                                        pref.edit().putString(Constants.FINO_BE_ERROR_MSG, split2[2]).apply();

                                    }
                                    if (split2[0].equalsIgnoreCase("171")) {
                                        pref.edit().putString(Constants.FINO_CW_EMV_SERVICE_ID, split2[0]).apply();
                                        pref.edit().putString(Constants.FINO_CW_EMV_VISIBILITY, split2[1]).apply();
                                        pref.edit().putString(Constants.FINO_CW_EMV_ERROR_MSG, split2[2]).apply();
                                        pref.edit().putString(Constants.FINO_CW_EMV_MINIMUM_AMOUNT, split2[3]).apply();
                                        pref.edit().putString(Constants.FINO_CW_EMV_MAXIMUM_AMOUNT, split2[4]).apply();

                                    }
                                    if (split2[0].equalsIgnoreCase("172")) {
                                        pref.edit().putString(Constants.FINO_BE_EMV_SERVICE_ID, split2[0]).apply();
                                        pref.edit().putString(Constants.FINO_BE_EMV_VISIBILITY, split2[1]).apply();
                                        pref.edit().putString(Constants.FINO_BE_EMV_ERROR_MSG, split2[2]).apply();

                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                        // A malformed serviceList stops here, so MATM navigation below is skipped
                        // for this response.
                        return;
                    }
                    try {
                        String finoService = pref.getString("matm_fino_service_visibility", "");
                        String payswiffService = pref.getString("matm_payswiff_service_visibility", "");
                        String dorvaFenService = pref.getString("MATM_DORVAFEN_SERVICE_VISIBILITY", "");
                        String K206Service = pref.getString("matm_pswif_k206_vis", "");
                        // s counts how many MATM providers have visibility "Y" (0 to 4). A
                        // provider chooser is shown only when s is 2 or more.
                        int s = 0;
                        if (finoService.equalsIgnoreCase("Y")) {
                            s++;
                        }
                        if (payswiffService.equalsIgnoreCase("Y")) {
                            s++;
                        }
                        if (dorvaFenService.equalsIgnoreCase("Y")) {
                            s++;
                        }
                        if (K206Service.equalsIgnoreCase("Y")) {
                            s++;
                        }
                        boolean isIntroPage = pref.getBoolean("micro_atm_intro@#$", false);
                        String service = pref.getString(Constants.MATM_SERVICE_SELECTED,"");
                        // The chooser or auto-pick runs only when the intro has been seen and no
                        // provider has been chosen yet. Otherwise the else branch below handles
                        // it.
                        if (isIntroPage && service.equalsIgnoreCase("")) {
                            try {
                                // more than one MATM provider is enabled: let the user pick one
                                if (s >= 2){
                                    AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
                                    dialogBuilder.setCancelable(false);  // set true to enable and set false to disable outside click functionality
                                    LayoutInflater inflater = getLayoutInflater();
                                    View inflate = inflater.inflate(R.layout.matm_services_dialog, null);
                                    dialogBuilder.setView(inflate);

                                    TextView fino = (TextView) inflate.findViewById(R.id.txtFino);
                                    TextView payswiff = (TextView)inflate.findViewById(R.id.txtPayswiff);
                                    ImageView close = (ImageView)inflate.findViewById(R.id.imgCrose);

                                    fino.setText(pref.getString("matm_fino_service_text",""));
                                    payswiff.setText(pref.getString("matm_payswiff_service_text",""));

                                    RelativeLayout finoSection = (RelativeLayout)inflate.findViewById(R.id.relFino);
                                    RelativeLayout payswiffSection = (RelativeLayout)inflate.findViewById(R.id.relPayswiff);
                                    RelativeLayout dorvafenSection = (RelativeLayout)inflate.findViewById(R.id.relDorvafen);
                                    RelativeLayout K206Section = (RelativeLayout)inflate.findViewById(R.id.relK206);

                                    // All sections start hidden, and only providers flagged "Y"
                                    // are shown.
                                    finoSection.setVisibility(View.GONE);
                                    payswiffSection.setVisibility(View.GONE);
                                    dorvafenSection.setVisibility(View.GONE);
                                    K206Section.setVisibility(View.GONE);

                                    if (finoService.equalsIgnoreCase("Y")){
                                        finoSection.setVisibility(View.VISIBLE);
                                    }
                                    if (payswiffService.equalsIgnoreCase("Y")) {
                                        payswiffSection.setVisibility(View.VISIBLE);
                                    }

                                    if (dorvaFenService.equalsIgnoreCase("Y")) {
                                        dorvafenSection.setVisibility(View.VISIBLE);
                                    }

                                    if (K206Service.equalsIgnoreCase("Y")) {
                                        K206Section.setVisibility(View.VISIBLE);
                                    }

                                    try {
                                        close.setOnClickListener(v -> onServicesCloseClick(v));
                                    }catch (Exception e)
                                    {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        finoSection.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent("Dashboard FINO MATM Service", "clicked", "FINO MATM Service", 1L);
                                                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- FINO MATM Service", "clicked",
                                                            getClass().getSimpleName(),""));
                                                    TordaZa.logEvent("Dashboard- FINO MATM Service clicked");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                // Each pick is saved first, then read back as the
                                                // MATM_TYPE extra, so the stored choice and the
                                                // launched screen agree.
                                                accessPref(DashboardFragment.this).edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").apply();
                                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                intent.putExtra(Constants.MATM_TYPE, accessPref(DashboardFragment.this).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                startActivity(intent);
                                                try {
                                                    accessMatmServiceDialog(DashboardFragment.this).dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        payswiffSection.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent("Dashboard MINI MAGIC MATM Service", "clicked", "MINI MAGIC MATM Service", 1L);
                                                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- MINI MAGIC MATM Service", "clicked",
                                                            getClass().getSimpleName(),""));
                                                    TordaZa.logEvent("Dashboard- MINI MAGIC MATM Service clicked");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                accessPref(DashboardFragment.this).edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").apply();
                                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                intent.putExtra(Constants.MATM_TYPE, accessPref(DashboardFragment.this).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                startActivity(intent);
                                                try {
                                                    accessMatmServiceDialog(DashboardFragment.this).dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        dorvafenSection.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent("Dashboard DORVAFEN MATM Service", "clicked", "DORVAFEN MATM Service", 1L);
                                                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- DORVAFEN MATM Service", "clicked",
                                                            getClass().getSimpleName(),""));
                                                    TordaZa.logEvent("Dashboard- DORVAFEN MATM Service clicked");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                accessPref(DashboardFragment.this).edit().putString(Constants.MATM_SERVICE_SELECTED, "DORVAFEN").apply();
                                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                intent.putExtra(Constants.MATM_TYPE, accessPref(DashboardFragment.this).getString(Constants.MATM_SERVICE_SELECTED, ""));
                                                startActivity(intent);
                                                try {
                                                    accessMatmServiceDialog(DashboardFragment.this).dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }

                                    try {
                                        K206Section.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                try {
                                                    ((BaseActivity) mContext).trackEvent("Dashboard K206 MATM Service", "clicked", "K206 MATM Service", 1L);
                                                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- K206 MATM Service", "clicked",
                                                            getClass().getSimpleName(),""));
                                                    TordaZa.logEvent("Dashboard- K206 MATM Service clicked");
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                                accessPref(DashboardFragment.this).edit().putString(Constants.MATM_SERVICE_SELECTED, "K206").apply();
                                                Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                                // K206 passes the literal instead of reading the
                                                // preference back. Both hold the same value.
                                                intent.putExtra(Constants.MATM_TYPE, "K206");
                                                startActivity(intent);
                                                try {
                                                    accessMatmServiceDialog(DashboardFragment.this).dismiss();
                                                } catch (Exception e) {
                                                    Crashlytics.logException(e);
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    // Kept in a field so the section click handlers can dismiss it
                                    // through accessMatmServiceDialog.
                                    alertDialogMatmService = dialogBuilder.create();
                                    alertDialogMatmService.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                                    alertDialogMatmService.getWindow().setDimAmount(Constants.DIALOG_BACK_RANGE);
                                    alertDialogMatmService.show();
                                }else {
                                    // With fewer than two providers, the first enabled one in
                                    // fino, payswiff, dorvafen, K206 order is picked. If none is
                                    // enabled, FINO is used.
                                    if(finoService.equalsIgnoreCase("Y")){
                                        pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").apply();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                    }else if(payswiffService.equalsIgnoreCase("Y")) {
                                        pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").apply();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                    }else if(dorvaFenService.equalsIgnoreCase("Y")) {
                                        pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "DORVAFEN").apply();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                    }else if(K206Service.equalsIgnoreCase("Y")) {
                                        pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "K206").apply();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                    }else {
                                        pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").apply();
                                        Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                        intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                        startActivity(intent);
                                    }
                                }

                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                        } else {
                            // A user who has not seen the intro always goes to the intro screen
                            // first, whatever provider flags are set.
                            if (!isIntroPage) {
                                    startActivity(new Intent(mContext, MicroATMIntroduction.class));
                            } else {
                                // When both fino and payswiff are on, the already stored selection
                                // is reused unchanged.
                                if(finoService.equalsIgnoreCase("Y") && payswiffService.equalsIgnoreCase("Y")){
                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                    intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                    startActivity(intent);
                                }else if(finoService.equalsIgnoreCase("Y")){
                                    pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").apply();
                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                    intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                    startActivity(intent);
                                }else if(payswiffService.equalsIgnoreCase("Y")){
                                    pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "MINI MAGIC").apply();
                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                    intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                    startActivity(intent);
                                }else if(dorvaFenService.equalsIgnoreCase("Y")){
                                    pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "DORVAFEN").apply();
                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                    intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                    startActivity(intent);
                                }else if(K206Service.equalsIgnoreCase("Y")){
                                    pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "K206").apply();
                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                    intent.putExtra(Constants.MATM_TYPE, "K206");
                                    startActivity(intent);
                                }
                                else{
                                    pref.edit().putString(Constants.MATM_SERVICE_SELECTED, "FINO").apply();
                                    Intent intent = new Intent(mContext, SpiceATMActivity.class);
                                    intent.putExtra(Constants.MATM_TYPE, pref.getString(Constants.MATM_SERVICE_SELECTED, ""));
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                    catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else {
                    try {
                        // Here the logout code is the literal "1" read from "rc", not
                        // LOGOUT_RESPONSE_CODE.
                        if (responseJSON.getString("rc").equalsIgnoreCase("1")) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(mContext, "", message);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.Loan_Request_API)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    // A missing "dtls" object throws, and the outer catch logs it with no message
                    // to the user.
                    JSONObject jsonObjectDetails = jsonObject.getJSONObject("dtls");
                    String loanAvalaibleFlag = jsonObjectDetails.optString("loanAvalaibleFlag");
                    if (loanAvalaibleFlag.equalsIgnoreCase("Y")) {
                        try {
                            Intent intent = new Intent(mContext, existingCompletedLoanActivity.class);
                            intent.putExtra("responce", result);
                            startActivity(intent);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }

                    } else {
                        try {
                            MudraApplication.setGoogleEvent("Dashboard New loan initiated", "Clicked", "New loan initiated");
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        try {
                            // The default is true, so the intro screen shows until the flag is
                            // stored as false.
                            if (!pref.getBoolean("happy_loan_intro", true)) {
                                try {
                                    Intent intent = new Intent(mContext, Type_of_loans.class);
                                    intent.putExtra("responce", result);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }

                            } else {
                                try {
                                    Intent intent = new Intent(mContext, HappyLoanIntroActivity.class);
                                    intent.putExtra("responce", result);
                                    startActivity(intent);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                } else  {
                    try {
                        if (jsonObject.optString("responseCode").equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        }else
                        {
                            AlertManagerKt.showAlertDialog(this, "", responseDesc);

                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        }else if (responseCode.equalsIgnoreCase(Constants.FETCH_IBL_DATA)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                String responseStatus = jsonObject.optString("responseStatus");
                JSONObject payload = jsonObject.optJSONObject("payload");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    String strHashPwd = payload.optString("strHashPwd");
                    String strSessionId = payload.optString("strSessionId");
                    // Builds a page that posts the agent id, session id and hash to the given URL
                    // as soon as it loads. The values are placed between single quotes, so they
                    // must not contain a quote.
                    String data ="<html> <body onload='document.frmTransaction.submit();'> <form name='frmTransaction' method='POST' action='"+payload.optString("url")+"'> <input type='hidden' name='bcaid' value= '"+ pref.getString(Constants.BC_AGENT_ID_KEY, "") + "' /> <input type='hidden' name='bcsid' value='"+strSessionId+"'/> <input type='hidden' name='rmks' value='"+strHashPwd+"'/> <input type='hidden' name='tkid' value=' '/> </form> </body></html>";
                    try {
                        Intent intent = new Intent(mContext, WebViewLoadData.class);
                        intent.putExtra("url", data);
                        intent.putExtra("title", getResources().getString(R.string.indusind_dmt));
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else  {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", responseDesc);
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }else if (responseCode.equalsIgnoreCase(Constants.FETCH_TRAVEL_DATA)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                String responseStatus = jsonObject.optString("responseStatus");
                JSONObject payload = jsonObject.optJSONObject("payload");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    String url = payload.optString("url");
                    String tid = payload.optString("transId");
                    // Same auto-posting form pattern. The utm fields are fixed, while the token,
                    // lead id and client id come from the payload and preferences.
                    String data  = "<html> <body onload='document.frmTransaction.submit();'>" +
                            "<form name='frmTransaction' method='POST' action='"+url+"'>" +
                            "<input type='hidden' name='utm_source' value='SDL'/> " +
                            "<input type='hidden' name='utm_medium' value='SDL'/> " +
                            "<input type='hidden' name='utm_campaign' value='SDL'/> " +
                            "<input type='hidden' name='utm_term' value='Term'/> " +

                            "<input type='hidden' name='tokenId' value='"+payload.optString("tokenId")+"'/> " +
                            "<input type='hidden' name='partnerleadid' value='"+tid+"'/> " +
                            "<input type='hidden' name='partneragentid' value='"+pref.getString("client_id", "")+"'/>" +
                            "</form> </body></html>";
                    try {
                        Intent intent = new Intent(mContext, WebViewLoadData.class);
                        intent.putExtra("url", data);
                        intent.putExtra("title", insuranceSelected);
                        startActivity(intent);
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else  {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", responseDesc);
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase("nsdl_check_status")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseMessage");
                String responseCode1 = jsonObject.optString("respCode");
                try {
                    // The overlay is dismissed only when both dialogs exist and the progress
                    // handler is showing.
                    if (mOverlayDialog != null && materialDialog != null && materialDialog.isShowing()) {
                        materialDialog.hide();
                        mOverlayDialog.dismiss();
                    }
                }catch (Exception e)

                {
                    Crashlytics.logException(e);
                }
                try {
                    KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseCode1, "NSDL_STATUS_API");
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                if (responseCode1.equalsIgnoreCase("00")) {
                    // Status "00" records the account type as SA before opening the NSDL view.
                    PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("nsdl_account_type","SA").apply();
                    goToNsdlView();
                } else {

                    // The message falls back from responseMessage to errorDescription, then to a
                    // fixed text.
                    if (responseDesc.isEmpty()){
                        try {
                            responseDesc = jsonObject.optString("errorDescription");
                        }catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                        if (responseDesc.isEmpty()){
                            responseDesc = "Something went wrong! Please try again later";
                        }
                    }
                    // These effectively-final copies are needed because responseDesc is reassigned
                    // above and the lambda cannot capture it.
                    String finalResponseCode = responseCode1;
                    String finalResponseDesc = responseDesc;
                    try {
                        AlertManagerKt.showAlertDialog(mContext, "", finalResponseDesc, getString(R.string.ok), getString(R.string.cancel), s -> onNsdlStatusAlertAction(finalResponseCode,s));
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }

                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        } else if (responseCode.equalsIgnoreCase("nsdl_esign_api")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseMessage");
                String responseCode1 = jsonObject.optString("respCode");
                String redirectionUrl = jsonObject.optString("redirectionUrl");
                String documentId = jsonObject.optString("documentId");
                try {
                    KotlinCommonUtilityKt.userExApiResponse(result, responseCode1, responseDesc, responseCode1, "NSDL_ESIGN_API");
                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                if (responseCode1.equalsIgnoreCase("00")) {
                    // The eSign page opens only with a non-empty documentId. Otherwise a toast
                    // shows and nothing else happens.
                    if(documentId != null && !documentId.isEmpty()){
                        Intent intent = new Intent(mContext, WebviewActivityNsdlEsign.class);
                        intent.putExtra("url",redirectionUrl);
                        intent.putExtra("documentId",documentId);
                        intent.putExtra("title", "Esign");
                        intent.putExtra("hideWebToolbar", false);
                        startActivity(intent);
                    }else {
                        // A toast from getActivity() fails if the fragment is detached.
                        Toast.makeText(getActivity(),"Document id should not blank",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    try {
                        AlertManagerKt.showAlertDialog(mContext, "", responseDesc, getString(R.string.ok), getString(R.string.cancel), s -> onNsdlEsignAlertAction(responseCode1,s));
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }  else if (responseCode.equalsIgnoreCase("nsdl_static_data")) {
            try {
                // the response has to be valid JSON before it is stored
                new JSONObject(result);
            }catch (Exception e)
            {
                Crashlytics.logException(e);
                return;
            }
            try {
                if (mOverlayDialog != null && materialDialog != null && materialDialog.isShowing()) {
                    materialDialog.hide();
                    mOverlayDialog.dismiss();
                }
            }catch (Exception e)

            {
                Crashlytics.logException(e);
            }
            try {
                KotlinCommonUtilityKt.userExApiResponse(result, "SU", "Data Found", "SUCCESS", "NSDL_STATIC_API");
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            // After the parse above succeeded, result cannot be null here, so this alert does not
            // show.
            if (result == null) {
                try {
                    AlertManagerKt.showAlertDialog(this, "", "No Static Data Found");

                }catch (Exception e)
                {
                    Crashlytics.logException(e);
                }
                return;
            }
            try {
                PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("nsdl_static_data_main",result).apply();

            }catch (Exception e)
            {
                Crashlytics.logException(e);
                return;
            }
            try {
                goToNsdlView();
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }  else if (responseCode.equalsIgnoreCase("AXIS_FD_DEPOSIT")) {

            try {
                KotlinCommonUtilityKt.userExApiResponse(result, "SU", "Data Found","SUCCESS", "STATIC_DATA_FD");
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
            try {
                 // An empty object "{}" counts as no data, the same as an empty body.
                 if (TextUtils.isEmpty(result) || result.equals("{}")){
                    try {
                        AlertManagerKt.showAlertDialog(this, "", "No Static Data Found");

                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                    return;
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

            try {
                // The static data is saved before the intro screen opens, so the screen can read
                // it from the private preferences.
                PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("AXIS_FD_STATIC_DATA",result).apply();
                startActivity(new Intent(mContext, ActivityFdIntroScreen.class));
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase("CMSRESPONSE")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseDesc = jsonObject.optString("responseDesc");
                String responseStatus = jsonObject.optString("responseStatus");
                JSONObject payload = jsonObject.optJSONObject("payload");
                if (responseStatus.equalsIgnoreCase("SU")) {
                    String url = payload.optString("aggUrl");
                    String clientID = payload.optString("clientId");
                    // The Response field carries a JSON-like string built by concatenation.
                    // tokenId and clientId are inserted without quotes, so they are only valid
                    // JSON when numeric; for example, 12 and 7 give {"tokenId":12,"clientId":7}.
                    String data = "<html><body onload='document.frmTransaction.submit();'>"+
                            "<form name='frmTransaction' method='POST' action='"+url+"'>"+
                            "<input type='hidden' name='Response' value='"+
                            "{\"tokenId\":"+payload.optString("tokenId")+","+"\"clientId\":"+clientID+"}"+
                            "'/>"+"</form></body></html>";
                    try {
                        // Launches only while attached; a response arriving after detach is
                        // dropped.
                        if (getActivity() != null && isAdded()){
                            Intent intent = new Intent(mContext, CMSWebViewActivity.class);
                            intent.putExtra("url", data);
                            intent.putExtra("title", "CMS");
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                } else  {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                        } else {
                            if (isAdded() && getActivity() != null){
                                AlertManagerKt.showAlertDialog(this, "", responseDesc);
                            }
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.UPDATE_BANK_API)) {
            try {
                JSONObject responseJSON = new JSONObject(result);
                String responseMessage = responseJSON.optString("responseDescription");
                String responseStatus = responseJSON.optString("responseStatus");
                String re_code = responseJSON.optString("responseCode");

                if (responseStatus.equalsIgnoreCase("SU") || responseStatus.equalsIgnoreCase("S")) {
                    JSONObject payloadJSON = responseJSON.optJSONObject("payload");
                    try {
                        // Clears the cached splash init response before re-running the init
                        // service.
                        MudraApplication.splashInitRes = "";
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                    ((DashboardActivity)mContext).hitInitService(null);

                } else if (re_code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    logoutUser();
                }
                else {
                    errorMessageDialog(responseMessage);
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }


        }  else if (responseCode.equalsIgnoreCase(Constants.RESULT_LANG_CHANGE_API)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String re_code = jsonObject.optString("responseCode");
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");

                // The language is switched only on "SU". selectedLanguage must already hold the
                // user's pick when this response arrives.
                if (responseStatus.equalsIgnoreCase("SU")) {
                    ((DashboardActivity)mContext).changeLanguage(selectedLanguage);
                } else if (re_code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                    try {
                        KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
                else {
                    AlertManagerKt.showAlertDialog(this, "", responseDesc);

                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        }else if (responseCode.equalsIgnoreCase(Constants.SELF_CARE_PRE_LOGIN)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.getString(Constants.RESPONSE_STATUS_OTP_SERVICE);

                if (responseStatus.equalsIgnoreCase("S")) {
                    try {
                        JSONObject payload = jsonObject.optJSONObject("payload");
                        Intent intent = new Intent(mContext, SelfcareWebActivity.class);
                        intent.putExtra("url", payload.optString("aggUrl"));
                        intent.putExtra("token", payload.optString("token"));
                        intent.putExtra("leadURL", "");
                        intent.putExtra("title", "Self care");
                        startActivity(intent);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }  else {
                    try {
                        if (jsonObject.getString(Constants.RESPONSE_CODE_OTP_SERVICE).equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            try {
                                KotlinCommonUtilityKt.logoutWithClearTask(this, "", "", "", false);
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                            }
                        } else {
                            AlertManagerKt.showAlertDialog(this, "", new JSONObject(result).optString("responseDescription"));
                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }
        }  else if (responseCode.equalsIgnoreCase("register_umang_constant")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                String re_code = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObjectPayload = new JSONObject(payload);
                    String redirectAction = jsonObjectPayload.optString("redirectAction");
                    String redirectUrl = jsonObjectPayload.optString("redirectUrl");

                    // Opens the UMANG web view at the department URL. redirectAction is read but
                    // not used.
                    UmangAssistiveAndroidSdk builder = UmangAssistiveAndroidSdk.Builder.newInstance()
                            .setDeptUrl(redirectUrl)
                            .build();
                    builder.startUmangWebview(mContext);

                }  else {
                    try {
                        if (re_code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            logoutUser();
                        }else
                        {
                            errorMessageDialog(responseDesc);

                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        } else if (responseCode.equalsIgnoreCase(Constants.EPAN_REDIRECT_CONSTANT)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDiscription");
                String re_code = jsonObject.optString("responseCode");
                String htmlContent = jsonObject.optString("htmlContent");
                String religareToken = jsonObject.optString("religareToken");
                // htmlContent is passed as the "url" extra for EpanWebActivity.
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                  Intent intent = new Intent(mContext, EpanWebActivity.class);
                  intent.putExtra("url",htmlContent);
                  startActivity(intent);
                }  else {
                    try {
                        if (re_code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            logoutUser();
                        }else
                        {
                            errorMessageDialog(responseDesc);

                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        } else if (responseCode.equalsIgnoreCase("crometab_redirect_constant")) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                String responseStatus = jsonObject.optString("responseStatus");
                String responseDesc = jsonObject.optString("responseDesc");
                String re_code = jsonObject.optString("responseCode");
                if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                    String payload = jsonObject.optString("payload");
                    JSONObject jsonObjectPayload = new JSONObject(payload);
                    String redirectAction = jsonObjectPayload.optString("redirectAction");
                    String redirectUrl = jsonObjectPayload.optString("redirectUrl");
                    // Only WEBVIEW is handled. Other redirect actions with success status do
                    // nothing.
                    if (redirectAction.equalsIgnoreCase("WEBVIEW")) {
                        try {
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            CustomTabColorSchemeParams.Builder params = new CustomTabColorSchemeParams.Builder();
                            params.setToolbarColor(ContextCompat.getColor(mContext, R.color.color_primary_blue));
                            builder.setDefaultColorSchemeParams(params.build());
                            builder.setUrlBarHidingEnabled(true);
                            builder.setShowTitle(false);
                            builder.setShareState(CustomTabsIntent.SHARE_STATE_OFF);
                            builder.setInstantAppsEnabled(false);
                            CustomTabsIntent tabsIntent = builder.build();
                            try {
                                // Pins the Custom Tab to Chrome. If that launch throws, for
                                // example when Chrome is absent, the URL opens with a plain
                                // ACTION_VIEW intent instead.
                                tabsIntent.intent.setPackage("com.android.chrome");
                                tabsIntent.launchUrl(mContext, Uri.parse(redirectUrl));
                            }catch (Exception e)
                            {
                                Crashlytics.logException(e);
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(redirectUrl)));
                            }
                        }catch (Exception e)
                        {
                            Crashlytics.logException(e);
                        }
                    }
                }  else {
                    try {
                        if (re_code.equalsIgnoreCase(Constants.LOGOUT_RESPONSE_CODE)) {
                            logoutUser();
                        }else
                        {
                            errorMessageDialog(responseDesc);

                        }
                    }catch (Exception e)
                    {
                        Crashlytics.logException(e);
                    }
                }
            }catch (Exception e)
            {
                Crashlytics.logException(e);
            }

        }else if (responseCode.equalsIgnoreCase("aobservicethresholdresult^&^%#&%*@&")) {
            try {
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    AobThresholdResponse searchResult = gson.fromJson(result, AobThresholdResponse.class);

                    String responseStatus = searchResult == null ? null : searchResult.getRespStatus();
                    String respCode = searchResult == null ? null : searchResult.getRespCode();
                    String responseDesc = searchResult == null ? null : searchResult.getRespDesc();

                    // All three fields must be present. A response missing any of them is ignored
                    // without a message.
                    if (searchResult != null && responseStatus != null && respCode != null) {
                        if (responseStatus.equalsIgnoreCase("S") || responseStatus.equalsIgnoreCase("SU")) {
                            // The threshold dialog is skipped when the activity is gone or
                            // finishing.
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                AobThresholdResponse.Payload payload = searchResult.getPayload();

                                showThresholdDialog(payload);
                            }
                        } else {
                            if (Constants.LOGOUT_RESPONSE_CODE.equalsIgnoreCase(respCode)) {
                                logoutUser();
                            } else {
                                if (responseDesc != null) {
                                    errorMessageDialog(responseDesc);
                                }
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } else if (responseCode.equalsIgnoreCase(Constants.AXIS_CD_INTRO_STATUS)) {
            try {
                if (!TextUtils.isEmpty(result)) {
                    Gson gson = new Gson();
                    CDStaticDataResponse searchResult = gson.fromJson(result, CDStaticDataResponse.class);
                    SharedPreferences.Editor editor;
                    // A detached fragment has no context, so limits are written to the app's
                    // default preferences instead of pref.
                    if(mContext == null){
                        editor = PreferenceManager.getDefaultSharedPreferences(MudraApplication.getAppContext()).edit();
                    }else {
                       editor = pref.edit();
                    }
                   // Every put is applied on its own. A later getter that throws leaves the
                   // earlier limits already saved.
                   editor.putString(Constants.TRANSACTION_LIMIT_MAX, searchResult.getTransactionlimitmax()).apply();
                   editor.putString(Constants.TRANSACTION_LIMIT_MIN, searchResult.getTransactionlimitmin()).apply();
                   editor.putString(Constants.TRANSACTION_DENOMINATIONS, searchResult.getTransactiondenominations()).apply();
                   editor.putString(Constants.TWOKNOTES_VALIDATION, searchResult.getTwoKNotesValidation()).apply();
                   editor.putString(Constants.INTRO_PAGE_URL, searchResult.getIntro_page_url()).apply();
                   editor.putString(Constants.HELP_VIDEO_ID, searchResult.getHelp_video_id()).apply();
                   editor.putString(Constants.AXIS_CD_OTP_TIME, searchResult.getOtpTime()).apply();

                    navigateToAxisIntro();
                }else
                {
                    CommonUtility.showDialogError(mContext, getString(R.string.something_wrong));

                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
    }

    /**
     * Reduces a server-supplied file name to a single path segment for the download destination.
     * File.getName() drops any directory part, so "docs/../../x.pdf" becomes "x.pdf" and the file
     * lands directly under the RedirectFile folder. A null name throws here; the caller's catch
     * logs it.
     */
    private static String downloadFileName(String name) {
        String fileName = new File(name).getName();
        // getName() can still return "." or "..", which would point at the folder itself or its
        // parent. Replacing every dot gives "_" or "__", which are ordinary file names. An empty
        // name passes through unchanged.
        if (fileName.equals(".") || fileName.equals("..")) {
            return fileName.replace('.', '_');
        }
        return fileName;
    }

}
