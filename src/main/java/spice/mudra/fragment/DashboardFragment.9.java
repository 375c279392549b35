package spice.mudra.fragment;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import spice.mudra.activity.CreditWebviewActivity;
import spice.mudra.activity.DigioWebView;
import spice.mudra.activity.FlutterRedirectionWebview;
import spice.mudra.activity.IIFLWebviewActivity;
import spice.mudra.activity.LoanCenterWebviewActivity;
import spice.mudra.activity.WebViewActivity;
import spice.mudra.activity.WebviewActivityBbps;
import spice.mudra.activity.viewmodel.DashboardVM;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.bbps.bbpsnew.BillCategory;
import spice.mudra.campaign.Popup;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.compaign.CampaignPopup;
import spice.mudra.dmt2_0.interfaces.OnBtmSurveyCallback;
import spice.mudra.domain.model.dashboard.IIBFTrainingSession;
import spice.mudra.domain.model.redirection.Module;
import spice.mudra.domain.model.redirection.RedirectionModel;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MarkCampaignStatus;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.viewpager.LoopViewPager;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener,
        VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    BillCategory selectedbillCategory;


    private SharedPreferences pref;
    public boolean hideWebToolbar = false;
    public boolean isIffcoSelected = false;
    String nsdlType = "0";
    private DashboardVM dashboardVM;
    private AlertDialog alertDialogMatmService;
    private boolean isJobsTriggered = false;
    private String serviceSelected = "";
    private boolean mIsBbpsCalled = false;
    private boolean mAepsCalled = false;
    private boolean mIsAxisCA = false;
    private boolean mIsAxisSA = false;
    private boolean mIsInstantPan = false;
    private boolean mIsNSDL = false;
    private int is_paid = 0;
    private ArrayList<ScrollBanners> dashboardScrollBanners;
    private LoopViewPager mCampaignPager;

    private final ExecutorService myExecutor;
    Context mContext;

    private void handleRedirection(RedirectionModel result) {
        // Set before the action is inspected, so it is true even when the action matches no branch
        // and nothing is opened.
        isJobsTriggered = true;
        String action = result.getPayload().getRedirectAction();
        String url = result.getPayload().getRedirectUrl();
        String dwdFileName = result.getPayload().getDwdFileName();
        // Any action other than DOWNLOAD, WEBVIEW, WEBBROWSER or APPREDIRECT, or a null action,
        // falls through every branch; only isJobsTriggered is set.
        if (action != null && action.equalsIgnoreCase("DOWNLOAD")) {
            String dwdAction = result.getPayload().getDwdAction();
            // "direct" means the url field carries the file content itself, which is decoded to
            // bytes and written locally rather than fetched over the network.
            if (dwdAction != null && dwdAction.equalsIgnoreCase("direct")) {
                byte[] fileData = CommonUtility.decodeToBytes(url);
                File file = CommonUtility.createFile(mContext, fileData, dwdFileName);
                CommonUtility.pushNotification(mContext, file, "", false, false);
            } else {
                Uri uri = Uri.parse(url);
                DownloadManager downloadmanager = (DownloadManager) mContext.getSystemService(Context.DOWNLOAD_SERVICE);
                DownloadManager.Request request = new DownloadManager.Request(uri);
                request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
                request.setTitle(dwdFileName);
                request.setDescription("");
                request.allowScanningByMediaScanner();
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                // Saved under Downloads/RedirectFile/<dwdFileName>; the MIME type below is always
                // PDF whatever the file name or server content.
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "RedirectFile" + "/" + dwdFileName);
                request.setMimeType("application/pdf");
                downloadmanager.enqueue(request);
            }
        } else if (action != null && action.equalsIgnoreCase("WEBVIEW")) {
            if (result.getPayload().getModule() == Module.RELIGAREDEMET) {
                Intent intent = new Intent(mContext, CreditWebviewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", dwdFileName);
                intent.putExtra("hideWebToolbar", hideWebToolbar);
                intent.putExtra("isIffcoSelected", isIffcoSelected);
                intent.putExtra("serviceSelected", serviceSelected);
                startActivity(intent);
            } else if (result.getPayload().getModule() == Module.GRAHAKLOANRED || result.getPayload().getModule() == Module.UDHYAM_MODULE) {
                Intent intent = new Intent(mContext, IIFLWebviewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", dwdFileName);
                intent.putExtra("hideWebToolbar", hideWebToolbar);
                intent.putExtra("isIffcoSelected", isIffcoSelected);
                intent.putExtra("serviceSelected", serviceSelected);
                startActivity(intent);
            } else if (result.getPayload().getModule() == Module.CREDIT_SCORE || result.getPayload().getModule() == Module.FAIRCENTRED) {
                Intent intent = new Intent(mContext, LoanCenterWebviewActivity.class);
                intent.putExtra("url", url);
                intent.putExtra("title", dwdFileName);
                intent.putExtra("hideWebToolbar", hideWebToolbar);
                intent.putExtra("isIffcoSelected", isIffcoSelected);
                intent.putExtra("serviceSelected", serviceSelected);
                startActivity(intent);
            } else if (result.getPayload().getModule() == Module.SPICE_MARKETING ||
                    result.getPayload().getModule() == Module.SPICE_DATA ||
                    result.getPayload().getModule() == Module.SPICE_STAR_MODULE || result.getPayload().getModule() == Module.DAILY_INSTALMENT_MODULE || result.getPayload().getModule() == Module.SMARTSHOPRED || result.getPayload().getModule() == Module.iibfcerti) {
                Intent intent = new Intent(mContext, FlutterRedirectionWebview.class);
                intent.putExtra("url", url);
                intent.putExtra("title", dwdFileName);
                intent.putExtra("hideWebToolbar", hideWebToolbar);
                intent.putExtra("isIffcoSelected", isIffcoSelected);
                intent.putExtra("serviceSelected", serviceSelected);
                // ispaid is sent only for iibfcerti and skip_gallery only for the daily-instalment
                // module; the other Flutter modules get neither extra.
                if (result.getPayload().getModule() == Module.iibfcerti) {
                    intent.putExtra("ispaid", is_paid);
                }
                if (result.getPayload().getModule() == Module.DAILY_INSTALMENT_MODULE) {
                    intent.putExtra("skip_gallery", true);
                }
                startActivity(intent);
            } else if (result.getPayload().getModule() == Module.DESINGLREDIRECTION) {
                Intent intent = new Intent(mContext, DigioWebView.class);
                intent.putExtra("url", url);
                intent.putExtra("title", dwdFileName);
                intent.putExtra("hideWebToolbar", hideWebToolbar);
                intent.putExtra("isIffcoSelected", isIffcoSelected);
                intent.putExtra("serviceSelected", serviceSelected);
                startActivity(intent);
            } else if (result.getPayload().getModule() == Module.JIOMARTSHOP) {
                Intent intent = new Intent(mContext, FlutterRedirectionWebview.class);
                intent.putExtra("url", url);
                intent.putExtra("title", dwdFileName);
                // JIOMARTSHOP always hides the toolbar and clears the Iffco flag, ignoring the
                // fragment fields used by the other branches.
                intent.putExtra("hideWebToolbar", true);
                intent.putExtra("isIffcoSelected", false);
                intent.putExtra("serviceSelected", serviceSelected);
                startActivity(intent);
            } else if (result.getPayload().getModule() == Module.iibfsession) {
                String newIIbfURL;
                // Only a live-session join with at least one loaded session adds schedule_id and
                // adhikari_name, taken from the first session; otherwise the redirect url is used
                // unchanged.
                if (dashboardVM.getJoinLiveSession()) {
                    if (dashboardVM.getIifbTraningSessionLiveDate().getValue() != null && dashboardVM.getIifbTraningSessionLiveDate().getValue().getSessions() != null && dashboardVM.getIifbTraningSessionLiveDate().getValue().getSessions().size() > 0) {
                        IIBFTrainingSession.Data data = dashboardVM.getIifbTraningSessionLiveDate().getValue().getSessions().get(0);
                        Uri.Builder builder = Uri.parse(result.getPayload().getRedirectUrl()).buildUpon();
                        builder.appendQueryParameter("schedule_id", String.valueOf(data.getId()));
                        builder.appendQueryParameter("adhikari_name", pref.getString(Constants.AGENT_NAME, ""));
                        newIIbfURL = builder.build().toString();
                    } else {
                        newIIbfURL = result.getPayload().getRedirectUrl();
                    }
                } else {
                    newIIbfURL = result.getPayload().getRedirectUrl();
                }
                Intent intent = new Intent(getActivity(), FlutterRedirectionWebview.class);
                intent.putExtra("url", newIIbfURL);
                intent.putExtra("title", result.getPayload().getDwdFileName());
                intent.putExtra("hideWebToolbar", true);
                intent.putExtra("isIffcoSelected", false);
                intent.putExtra("serviceSelected", Module.iibfsession.toString());
                startActivity(intent);
            } else {
                try {
                    Intent intent = new Intent(mContext, WebViewActivity.class);
                    // Any one of these six flags switches the target to WebviewActivityBbps; with
                    // none set the plain WebViewActivity is used.
                    if (mIsBbpsCalled || mAepsCalled || mIsAxisCA || mIsAxisSA || mIsInstantPan || mIsNSDL) {
                        intent = new Intent(mContext, WebviewActivityBbps.class);
                    }

                    intent.putExtra("url", url);
                    intent.putExtra("title", dwdFileName);
                    intent.putExtra("hideWebToolbar", hideWebToolbar);
                    intent.putExtra("isIffcoSelected", isIffcoSelected);
                    intent.putExtra("serviceSelected", serviceSelected);

                    if (mIsBbpsCalled || mAepsCalled || mIsAxisCA || mIsAxisSA || mIsInstantPan || mIsNSDL) {
                        String productName = "";
                        // Flags are checked in a fixed priority order, so if several are set only
                        // the first wins; e.g. mIsBbpsCalled and mIsNSDL both true gives product
                        // "bbps" and request code 105.
                        int requestCode = 0;
                        if (mIsBbpsCalled) {
                            productName = "bbps";
                            requestCode = 105;
                        } else if (mAepsCalled) {
                            productName = "aeps";
                            requestCode = 110;
                        } else if (mIsAxisCA) {
                            productName = "CURRENT ACCOUNT(AXIS)";
                            requestCode = 111;
                        } else if (mIsAxisSA) {
                            productName = "SAVINGS ACCOUNT(AXIS)";
                            requestCode = 112;
                        } else if (mIsInstantPan) {
                            productName = "INSTANT PAN CARD";
                            requestCode = 113;
                        } else if (mIsNSDL) {
                            productName = "NSDL";
                            requestCode = 114;
                        }

                        String lang = pref.getString(Constants.LANG_PREF, Constants.HINDI_PREF).toLowerCase();
                        String bcAgentId = pref.getString(Constants.BC_AGENT_ID_KEY, "");
                        String loginId = pref.getString("SUPERINIT_LOGINID", "");

                        // create url with lang and login id
                        String updatedUrl = Constants.SPICE_ACADEMY + "productDashboard?product=" + productName + "&" + url + "&lang=" + lang + "&bcAgentId=" + bcAgentId + "&loginId=" + loginId;

                        intent.putExtra("bbps", true);
                        // Overwrites the "url" extra put above, so the activity receives the
                        // academy dashboard address rather than the original url.
                        intent.putExtra("url", updatedUrl);
                        intent.putExtra("fromDashboard", true);
                        intent.putExtra("isIffcoSelected", false);
                        intent.putExtra("selectedbillCategory", selectedbillCategory);

                        // All flags are cleared before launching so the next redirection does not
                        // reuse the product choice; the result comes back with the request code
                        // chosen above.
                        mIsBbpsCalled = false;
                        mAepsCalled = false;
                        mIsAxisSA = false;
                        mIsAxisCA = false;
                        mIsInstantPan = false;
                        mIsNSDL = false;

                        startActivityForResult(intent, requestCode);
                    } else {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } else if (action != null && action.equalsIgnoreCase("WEBBROWSER")) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else if (action != null && action.equalsIgnoreCase("APPREDIRECT")) {
            // The matching flag is cleared before launching so the redirect fires once; if neither
            // flag is set an APPREDIRECT does nothing.
            if (pref.getBoolean("isCovreg", false)) {
                pref.edit().putBoolean("isCovreg", false).apply();
                triggerUserToCovregApp(url);
            } else if (pref.getBoolean("isTuRedirection", false)) {
                pref.edit().putBoolean("isTuRedirection", false).apply();
                triggerUserToTUApp(url);
            }
        }
    }

    private void scrollCampaignToNext(int position) {
        mCampaignPager.setCurrentItem(position + 1, true);
    }

    private void scrollCampaignToFirst() {
        mCampaignPager.setCurrentItem(0, true);
    }

    /**
     * Works on a copy, so dashboardScrollBanners and the pager keep their order; only the database
     * copy of the moved banner is rewritten.
     */
    private void moveBannerToFront(int position) {
        ArrayList<ScrollBanners> list = new ArrayList<>();
        for (int i = 0; i < dashboardScrollBanners.size(); i++) {
            list.add(dashboardScrollBanners.get(i));
        }

        // Targets the banner two ahead of position, wrapping to 0 when that runs past the end;
        // e.g. 5 banners at position 3 gives 5, which wraps to 0. A negative position below -2
        // would throw.
        int index = position + 2;
        if (index >= list.size()) {
            index = 0;
        }
        ScrollBanners movedBanner = list.get(index);
        list.remove(index);
        list.add(0, movedBanner);
        try {
            if (list.size() > 0) {
                if (movedBanner.getCampaignId() != null) {
                    int result = MudraApplication.getDataBaseInstance().deleteCampaignData("3", movedBanner.getCampaignId());
                    // The banner is re-added only when the delete removed a row, so a banner
                    // missing from the table is never inserted here.
                    if (result > 0) {
                        MudraApplication.getDataBaseInstance().addScrollBannersCampaignData("SCROLL_BANNER_CAMPAIGN", movedBanner, 2);
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void scrollCampaignToFirstAgain() {
        mCampaignPager.setCurrentItem(0, true);
    }

    private void dismissMatmDialog(View view) {
        alertDialogMatmService.dismiss();
    }

    private final OnBtmSurveyCallback mBtmCallback;

    /**
     * Returns null to satisfy a Kotlin Unit callback. Only "CAF" also stores account type "CA";
     * "ESF" sets nsdlType 5 without touching that preference, and any other type does nothing.
     */
    private Unit onNsdlAccountSelected(String accountType, Boolean confirmed) {
        if (confirmed) {
            try {
                if (accountType.equalsIgnoreCase("CAF")) {
                    PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("nsdl_account_type", "CA").apply();
                    nsdlType = "1";
                    goToNsdlView();
                } else if (accountType.equalsIgnoreCase("ESF")) {
                    nsdlType = "5";
                    goToNsdlView();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    /**
     * Same behaviour as onNsdlAccountSelected.
     */
    private Unit onNsdlAccountSelectedAgain(String accountType, Boolean confirmed) {
        if (confirmed) {
            try {
                if (accountType.equalsIgnoreCase("CAF")) {
                    PrivatePrefInstance.INSTANCE.getPrefs().edit().putString("nsdl_account_type", "CA").apply();
                    nsdlType = "1";
                    goToNsdlView();
                } else if (accountType.equalsIgnoreCase("ESF")) {
                    nsdlType = "5";
                    goToNsdlView();
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    private void checkCampaignFlag() {
        // Popups load only when campaignFlag is "Y"; a missing preference counts as "N".
        if (!(pref.getString("campaignFlag", "N").equalsIgnoreCase("Y"))) {
            return;
        }

        try {
            if (!isAdded()) return;

            Context ctx = mContext;
            if (ctx == null) return;

            // The database read runs on the executor off the main thread; showing the popup is
            // posted back to the main looper in loadCampaignPopups.
            myExecutor.execute(() -> loadCampaignPopups());

        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    // Opens the first popup scheduled for today that has not reached its visibility limit
    private void showTodayCampaignPopup(ArrayList<Popup> popupList) {
        for (int i = 0; i < popupList.size(); i++) {
            Popup popup = popupList.get(i);

            int visibility = popup.getVisibilityNo() == null ? 0 : popup.getVisibilityNo();
            int localVisibility = popup.getVisibilityNoLocal() == null ? 0 : popup.getVisibilityNoLocal();

            if (!popup.getNeedToShow()) continue;
            if (TextUtils.isEmpty(popup.getDateToDisplay())) continue;
            if (!popup.getDateToDisplay().equalsIgnoreCase(KotlinCommonUtilityKt.getTodayData()))
                continue;
            // A popup is skipped once its local show count exceeds the allowed count; equal counts
            // still show, and a null count is treated as 0.
            if (visibility < localVisibility) continue;

            openCompaignPopup(popup, popupList);
            // At most one popup is shown per call, but resetPopupDates runs either way over the
            // whole list.
            break;
        }

        resetPopupDates(popupList);
    }

    private void loadCampaignPopups() {
        // Nothing loads until the dashboard threshold is met, and a null list from the database
        // also ends the attempt.
        if (!dashboardThresholdCompleted()) return;

        ArrayList<Popup> popupList = MudraApplication.getDataBaseInstance().getCampaignPopList();
        if (popupList == null) return;

        new Handler(Looper.getMainLooper()).post(() -> showTodayCampaignPopup(popupList));
    }

    private static void updatePopupVisibility(Popup popup) {
        MudraApplication.getDataBaseInstance().updatePopupVisibilityData(popup);
    }

    private Unit onCampaignPopupResult(ArrayList<Popup> popupList, Popup popup, Boolean aBoolean, Popup campaignPopup1) {
        try {
            // A true result is treated as dismissal: the threshold is reset with 0 and the survey
            // status is marked only when the show count has reached the allowed count. False is
            // treated as a click and resets with 2.
            if (aBoolean) {
                if (mContext != null && campaignPopup1.getCampaignId() != null) {
                    resetCampaignThreshold(campaignPopup1.getCampaignId(), 0, popupList);
                    // Objects.equals is used so two null counts compare equal and unboxing cannot
                    // throw.
                    if (Objects.equals(popup.getVisibilityNo(), popup.getVisibilityNoLocal())) {
                        new MarkCampaignStatus(mContext, campaignPopup1.getCampaignId(), 3, mBtmCallback, requireActivity());
                        KotlinCommonUtilityKt.setCampaignEvent(mContext.getString(in.calnoria.R.string.dashboard_campaign_survey), mContext.getString(in.calnoria.R.string.campaign_show), "Dashboard Fragment", popup.getCampaignName());
                    } else {
                        KotlinCommonUtilityKt.setCampaignEvent(mContext.getString(in.calnoria.R.string.dashboard_campaign_popup), "Skipped", "Dashboard Fragment", popup.getCampaignName());
                    }
                }
            } else {
                if (campaignPopup1.getAction() != null && campaignPopup1.getCampaignId() != null) {
                    resetCampaignThreshold(campaignPopup1.getCampaignId(), 2, popupList);
                    if (mContext != null) {
                        KotlinCommonUtilityKt.setCampaignEvent(mContext.getString(in.calnoria.R.string.dashboard_campaign_popup), mContext.getString(in.calnoria.R.string.campaign_click), "Dashboard Fragment", popup.getCampaignName());
                        new MarkCampaignStatus(mContext, campaignPopup1.getCampaignId(), 1, null, null);
                    }
                    try {
                        // BBPS campaigns navigate using their service details; every other action
                        // uses the image url as its target.
                        if (campaignPopup1.getAction().equalsIgnoreCase("BBPS")) {
                            actionNavigation(campaignPopup1.getAction(), campaignPopup1.getServiceDetails());
                        } else {
                            actionNavigation(campaignPopup1.getAction(), campaignPopup1.getImageUrl());
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        return null;
    }

    private void showCampaignPopup(Popup popup, ArrayList<Popup> popupList) {
        if (isAdded() && mContext != null) {
            try {
                if (popup.getCampaignName() != null) {
                    KotlinCommonUtilityKt.setCampaignEvent(mContext.getResources().getString(in.calnoria.R.string.dashboard_campaign_popup), mContext.getResources().getString(in.calnoria.R.string.campaign_show), "Dashboard Fragment", popup.getCampaignName());
                }
            } catch (Resources.NotFoundException e) {
                Crashlytics.logException(e);
            }

            popup.setAlreadyShown(true);
            popup.setNeedToShow(false);

            // A first showing with a null count stores 0, not 1, so that first showing is not
            // counted.
            if (popup.getVisibilityNoLocal() != null) {
                int localVisibility = popup.getVisibilityNoLocal() + 1;
                popup.setVisibilityNoLocal(localVisibility);
            } else {
                popup.setVisibilityNoLocal(0);
            }
            // The updated popup is saved to the database on the executor, after the in-memory
            // flags are changed, so the popup is not picked again.
            myExecutor.execute(() -> updatePopupVisibility(popup));
        }

        final CampaignPopup campaignPopup = new CampaignPopup();
        campaignPopup.newInstance(popup);
        campaignPopup.setCallback((aBoolean, campaignPopup1) -> onCampaignPopupResult(popupList, popup, aBoolean, campaignPopup1));
        // The popup is built even when the fragment is detached but is shown only while attached,
        // since getChildFragmentManager needs an attached fragment.
        if (isAdded() && mContext != null) {
            campaignPopup.show(getChildFragmentManager(), "");
        }

    }

}
