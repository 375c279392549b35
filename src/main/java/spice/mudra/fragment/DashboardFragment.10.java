package spice.mudra.fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.adapter.DashboardStripeListAdapter;
import spice.mudra.aeps.activity.AEPSDeviceSelectActivity;
import spice.mudra.aeps.activity.NewAepsActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.campaign.Popup;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.campaign.Stripes;
import spice.mudra.dynamicDash.OnDDashCallback;
import spice.mudra.dynamicDash.OnDDashPassbookComplaint;
import spice.mudra.dynamicDash.OnShowMoreLess;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.dynamicDash.adapters.AdapterParentDDash;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.AobThresholdResponse;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.nsdl.activity.ActivityIntroNsdl;
import spice.mudra.services.GetBankListKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.PrivatePrefInstance;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.dialogs.PhisingDialog;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.vip.view.dialogs.LuckyDrawEligibleDialog;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    DashboardStripeListAdapter stripeListAdapter;
    Context mContext;
    int WRITE_STORAGE = 31;
    int WRITE_LOACTION = 89;
    private SharedPreferences pref;
    private String serviceType = "";

    private RecyclerView recycleStripe;
    private ArrayList<Stripes> stripeList;
    private AdapterParentDDash mAdapterDDash;
    private RecyclerView mRecyclerDDash;

    private AlertDialog alertDialogKYC;

    private final OnShowMoreLess mDDashShowMoreLess;
    private final OnDDashPassbookComplaint mDDashPassComplaint;
    private final OnDDashCallback mDDashCallback;
    private final ExecutorService myExecutor;


    // Once storage permission is granted, preloads bank lists and opens AEPS for the saved biometric device.
    private Unit onStoragePermissionPromptResult(Boolean granted) {
        if (granted) {
            try {
                // Below API 24 no permission check is made and the bank lists are not preloaded,
                // but AEPS still opens.
                if (Build.VERSION.SDK_INT >= 24) {
                    // If storage is still not granted, the request is made again and the method
                    // returns before any service starts or any screen opens.
                    if (!hasPermissions(mContext, CommonUtility.permissionsReadWriteValues())) {
                        requestAppPermissions(CommonUtility.permissionsReadWriteValues(), R.string.app_name, WRITE_STORAGE);
                        return null;
                    }
                    // Each bank list fetch has its own try, so one failure does not skip the
                    // others.
                    try {
                        GetBankListKt.startGetBankListService("AEPS");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        GetBankListKt.startGetBankListService("DMT_PPI");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        GetBankListKt.startGetBankListService("DMT_UNI_PPI");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard ATM clicked", "clicked", "ATM clicked", 1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- ATM Service", "clicked", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The saved device name is matched case-insensitively and passed on as
                // DEVICE_TYPE. An empty or unknown value opens the device selection screen
                // instead.
                String device = pref.getString("biometric_device", "");
                if (device.equalsIgnoreCase("MANTRA")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "MANTRA");
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase("MORPHO")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "MORPHO");
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase("PRECISION")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "PRECISION");
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase("SECUGEN")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "SECUGEN");
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase("EVOLUTE")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "EVOLUTE");
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase("STARTEK")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "STARTEK");
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase("TATVIK")) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", "TATVIK");
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase(Constants.MANTRA_L1)) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", Constants.MANTRA_L1);
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase(Constants.STARTEK_L1)) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", Constants.STARTEK_L1);
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase(Constants.MANTRA_L1_IRIS)) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", Constants.MANTRA_L1_IRIS);
                    startActivity(intent);
                    return null;
                }
                if (device.equalsIgnoreCase(Constants.MORPHO_L1)) {
                    Intent intent = new Intent(mContext, NewAepsActivity.class);
                    intent.putExtra("DEVICE_TYPE", Constants.MORPHO_L1);
                    startActivity(intent);
                    return null;
                }
                startActivity(new Intent(mContext, AEPSDeviceSelectActivity.class));
                return null;
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    private Unit onLocationPermissionPromptResult(Boolean granted) {
        if (granted) {
            try {
                // The request fires only on API 24 and above, when fine or coarse location is
                // missing and the combined location set is also not granted.
                if (Build.VERSION.SDK_INT >= 24 && (!hasPermissions(mContext, "android.permission.ACCESS_FINE_LOCATION")
                        || !hasPermissions(mContext, "android.permission.ACCESS_COARSE_LOCATION"))
                        && !hasPermissions(mContext, CommonUtility.permissionsLocationValues())) {
                    requestAppPermissions(CommonUtility.permissionsLocationValues(), R.string.app_name, WRITE_LOACTION);
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

    private void resetCampaignThresholdEntries(int campaignId, ArrayList popupList, int threshoulModelType) {
        // Type 0 only resets once every popup campaign has been shown.
        if (campaignId == 0) {
            if (isAllCampaignVisible(popupList, false)) {
                MudraApplication.getDataBaseInstance().resetCampaignThreshold(threshoulModelType, campaignId, "3");
                MudraApplication.getDataBaseInstance().resetCampaignThreshold(threshoulModelType, campaignId, "2");
                MudraApplication.getDataBaseInstance().resetCampaignThreshold(threshoulModelType, campaignId, "6");
                MudraApplication.getDataBaseInstance().resetCampaignThreshold(threshoulModelType, campaignId, "8");
            }
        } else {
            MudraApplication.getDataBaseInstance().resetCampaignThreshold(threshoulModelType, campaignId, "3");
            MudraApplication.getDataBaseInstance().resetCampaignThreshold(threshoulModelType, campaignId, "2");
            MudraApplication.getDataBaseInstance().resetCampaignThreshold(threshoulModelType, campaignId, "6");
            MudraApplication.getDataBaseInstance().resetCampaignThreshold(threshoulModelType, campaignId, "8");
        }
    }

    private void resetCampaignThresholdInBackground(int campaignId, ArrayList popupList, int threshoulModelType) {
        try {
            DashboardFragment fragment = this;
            // The database resets run on myExecutor, off the calling thread. Only a rejected
            // submit is caught here, not failures inside the task.
            myExecutor.execute(() -> fragment.resetCampaignThresholdEntries(campaignId, popupList, threshoulModelType));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    private void clearPopupDatesIfAllVisible(ArrayList inAppPopupList) {
        // Popup dates and flags are cleared only after every popup is visible, so the cycle starts
        // over. Each popup is written back to the database.
        if (isAllCampaignVisible(inAppPopupList, true)) {
            for (int i = 0; i < inAppPopupList.size(); i++) {
                Popup item = (Popup) inAppPopupList.get(i);
                item.setDateToDisplay("");
                item.setAlreadyShown(false);
                item.setNeedToShow(false);
                MudraApplication.getDataBaseInstance().updatePopupVisibilityData(item);
            }
        }
    }


    private void scrollToAnimationItem() {
        try {
            String ds_name = pref.getString(SpiceAllServices.getDS_NAME(), "");
            int scrollToAnimationItem = stripeListAdapter.getAnimationItemPos(ds_name);
            // A negative position means no stripe matches the saved name, so no scroll happens.
            if (scrollToAnimationItem >= 0) {
                recycleStripe.smoothScrollToPosition(scrollToAnimationItem);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateTopScrollableBanners(ArrayList<ScrollBanners> localBanner) {

        // An empty banner list does nothing: no event, no rotation and no database change.
        if (localBanner.size() > 0) {

            // The copy is rotated by moving its first banner to the end, so [A, B, C] becomes [B,
            // C, A]. localBanner is left in its order.
            ArrayList<ScrollBanners> list = new ArrayList<>(localBanner);
            try {
                // The show event is sent only for the first banner and only when it has a campaign
                // name. A missing string resource is logged and does not stop the rotation below.
                if (!list.isEmpty() && list.get(0).getCampaignName() != null) {
                    if(mContext!=null) {
                        KotlinCommonUtilityKt.setCampaignEvent(mContext.getResources().getString(R.string.dashboard_scrollbanner_campaign),
                                mContext.getResources().getString(R.string.campaign_show), "Dashboard Fragment", list.get(0).getCampaignName());
                    }
                }

            }catch (Resources.NotFoundException e){
                Crashlytics.logException(e);
            }
            if (!list.isEmpty()) {
                list.remove(0);
            }
            list.add(localBanner.get(0));
            try {
                if (localBanner.size() > 0) {
                    if (localBanner.get(0).getCampaignId() != null) {
                        // This deletes and then re-adds the first banner's campaign row under type
                        // "3" with 1, the same type the stripe path uses "2" for. The re-add
                        // happens only if the delete removed a row.
                        int res = MudraApplication.getDataBaseInstance().deleteCampaignData("3", localBanner.get(0).getCampaignId());

                        if (res > 0) {
                            MudraApplication.getDataBaseInstance().addScrollBannersCampaignData("SCROLL_BANNER_CAMPAIGN", localBanner.get(0), 1);

                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

        }
    }

    private void onDebitCardDialogResult(boolean dismissed) {
        // The stored flag is the inverse of dismissed: true only when the dialog was not
        // dismissed. The NSDL intro opens either way.
        if (dismissed) {
            PrivatePrefInstance.INSTANCE.getPrefs().edit().putBoolean("nsdl_debit_card", false).apply();
        } else {
            PrivatePrefInstance.INSTANCE.getPrefs().edit().putBoolean("nsdl_debit_card", true).apply();
        }
        try {
            KotlinCommonUtilityKt.userExperierInitialize("Dashboard- NSDL Account service",
                    pref.getString(Constants.dmtExperiorJourney, ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        startActivity(new Intent(getActivity(), ActivityIntroNsdl.class));
    }

    // Counts one more view of the stripe, or moves the first stripe to the end once its view limit is reached.
    private void rotateStripes(Stripes popup) {
        // The stripe is counted again while its local view count is below the limit minus one.
        // With getVisibilityNo() = 3, counts 0 and 1 are stored as 1 and 2, and at 2 the list
        // rotates instead. A null stripe always goes to rotation.
        if (popup != null && (popup.getVisibilityNoLocal() < popup.getVisibilityNo() - 1)) {
            if (popup.getCampaignId() != null) {
                MudraApplication.getDataBaseInstance().updateCampaignVisibility(popup.getCampaignId(), popup.getVisibilityNoLocal() + 1, "2");
            }
        } else {
            // Rotation works on a copy, so [A, B, C] becomes [B, C, A] without changing stripeList
            // itself. The moved item comes from stripeList, which the size checks keep non-empty.
            ArrayList<Stripes> localList = new ArrayList<>(stripeList);
            try {
                if (localList.size() > 0) {
                    if (stripeList.size() > 0) {
                        Stripes item = stripeList.get(0);
                        localList.remove(0);
                        localList.add(item);
                        if (item != null && item.getCampaignId() != null) {
                            // The stripe is re-added with 1 only when the delete removed at least
                            // one row, so a campaign missing from the database is not inserted.
                            int res = MudraApplication.getDataBaseInstance().deleteCampaignData("2", item.getCampaignId());
                            if (res > 0) {
                                MudraApplication.getDataBaseInstance().addStripeCampaignData("STRIPE_CAMPAIGN", item, 1);
                            }
                        }

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Unit onImInterestedNsdlResult(Boolean confirmed, String message) {
        if (confirmed) {
            // Answering turns off the eligible-user NSDL prompt by setting it to "N" before
            // showing the confirmation.
            pref.edit().putString(SpiceAllServices.getCASA_NSDL_ELIGIBLE_ENABLED(), "N").apply();
            showImInterestedConfirmDialog(message);
        }
        return null;
    }

    private Unit onImNotInterestedNsdlResult(Boolean confirmed, String message) {
        if (confirmed) {
            // Same as above, but for the non-eligible prompt flag.
            pref.edit().putString(SpiceAllServices.getCASA_NSDL_NONELIGIBLE_ENABLED(), "N").apply();
            showImInterestedConfirmDialog(message);
        }
        return null;
    }

    private Unit onServiceAttentionResult(String openTile, String serviceName, boolean skipAcademy, Boolean openServicePack) {
        // Opening the service pack takes priority. The tile opens only when openTile is "Y", and
        // openTile must be non-null.
        if (openServicePack) {
            navigateToServicePack();
        } else if (openTile.equalsIgnoreCase("Y")) {
            navigateToServiceTile(serviceName, skipAcademy);
        }
        return null;
    }


    private void onThresholdDialogConfirm(AobThresholdResponse.Payload item, View alertLayout) {
        if (item != null) {
            try {
                int finalCurrentAmount = KotlinCommonUtilityKt.convertStringToInt(item.getCurrAmt());
                int finalMaxAmount = KotlinCommonUtilityKt.convertStringToInt(item.getMaxAmt());
                int finalCurrentMonthlyAmount = KotlinCommonUtilityKt.convertStringToInt(item.getCurrMonth());
                int finalMaxMonthlyAmount = KotlinCommonUtilityKt.convertStringToInt(item.getMaxMonth());

                // Both the per-transaction and the monthly current amounts must be strictly below
                // their maximums. With a max of 5000, a current of 4999 proceeds and 5000 does
                // not. A udf1 or serviceType that matches no case opens nothing.
                switch (item.getUdf1()) {
                    case "AEPS":
                        if (finalCurrentAmount < finalMaxAmount) {
                            if (finalCurrentMonthlyAmount < finalMaxMonthlyAmount) {
                                try {
                                    if (serviceType.equalsIgnoreCase("BE")) {
                                        onAepsBEClick(false);
                                    } else if (serviceType.equalsIgnoreCase("CW")) {
                                        onAepsCWClick(false);
                                    } else if (serviceType.equalsIgnoreCase("CD")) {
                                        onAepsCDClick(false);
                                    } else if (serviceType.equalsIgnoreCase("MS")) {
                                        onAepsMSClick(false);
                                    }
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }

                        break;

                    case "AADHARPAY":
                        if (finalCurrentAmount < finalMaxAmount) {
                            if (finalCurrentMonthlyAmount < finalMaxMonthlyAmount) {
                                try {
                                    aadhaarPayClicked(0, false);
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        }
                        break;
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        // The dialog is dismissed on every path, including a null item or a parse failure. This
        // assumes alertDialogKYC was created before this confirm runs.
        alertDialogKYC.dismiss();
    }

 private void showVipLuckyDrawEligibleIfNeeded() {
        try {
            if (pref.getBoolean("isVipMilesStoneCompleted", false) && pref.getBoolean("vipMilesStoneOpened", false)) {
                // The opened flag is cleared before the dialog shows, so the lucky draw dialog
                // appears once per milestone opening.
                pref.edit().putBoolean("vipMilesStoneOpened", false).apply();
                new LuckyDrawEligibleDialog().newInstance().show(requireActivity().getSupportFragmentManager(), "LuckyDrawEligibleDialog");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private Unit onPhishingDialogProceed(PhisingDialog dialog, Boolean result) {
        try {
            // The dialog is closed before money transfer starts. key_intent is set to "init" only
            // after startActivity succeeds.
            dialog.dismiss();
            startActivity(new Intent(mContext, NewMoneyTransferModule.class).putExtra("title", "Money_Transfer")
                    .putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false).putExtra("RBL", false));
            pref.edit().putString("key_intent", "init").apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        return null;
    }

    private void applyDDashTiles(List tileBeans) {
        // A new adapter is built on every call, so the campaignFlag (default "N") is read fresh
        // each time. getActivity() must be a DashboardActivity.
        mAdapterDDash = new AdapterParentDDash(((DashboardActivity) getActivity()),
                mDDashCallback,
                mDDashPassComplaint,
                mDDashShowMoreLess,
                pref.getString("campaignFlag", "N"));
        mRecyclerDDash.setAdapter(mAdapterDDash);
        mAdapterDDash.submitList(tileBeans);
    }

}
