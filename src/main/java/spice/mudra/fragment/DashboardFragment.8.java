package spice.mudra.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

import in.calnoria.R;

import kotlin.Unit;

import spice.mudra.EKYCModule.CustomDialogNetworkRequest;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.activity.viewmodel.DashboardVM;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.campaign.Popup;
import spice.mudra.campaign.Tile;
import spice.mudra.domain.model.dashboard.IIBFTrainingSession;
import spice.mudra.dynamicDash.OnDDashCallback;
import spice.mudra.dynamicDash.OnDDashPassbookComplaint;
import spice.mudra.dynamicDash.OnShowMoreLess;
import spice.mudra.dynamicDash.adapters.AdapterParentDDash;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.StatisticEarning;
import spice.mudra.settingtds_more.model.training.TrainingCertificateResponse;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.RobotoBoldTextView;
import spice.mudra.utils.RobotoRegularTextView;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.utils.viewpager.LoopViewPager;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    Context mContext;

    private LoopViewPager mPager;
    private RecyclerView mRecyclerDDash;
    private StatisticEarning mStatEaring = null;
    private SharedPreferences pref;

    private TextView mPassbookView;

    private AdapterParentDDash mAdapterDDash;
    private final OnShowMoreLess mDDashShowMoreLess;
    private final OnDDashPassbookComplaint mDDashPassComplaint;
    private final OnDDashCallback mDDashCallback;
    private DashboardVM dashboardVM;
    private RobotoBoldTextView sessionLiveTxtView;
    private RobotoRegularTextView timerTxtView;
    private RobotoRegularTextView trainingTitleTxtView;
    private TextView trainingDescTxtView;
    private String aacSessionId;
    private String modeType;
    private String modeTypeLink;
    private ConstraintLayout tickerParent;
    private View timerLayout;

    private CustomDialogNetworkRequest customDialogNetworkRequest;
    private final ExecutorService myExecutor;

    public static LoopViewPager getPager(DashboardFragment fragment) {
        return fragment.mPager;
    }

    public static TextView getPassbookView(DashboardFragment fragment) {
        return fragment.mPassbookView;
    }

    public static StatisticEarning getStatEarning(DashboardFragment fragment) {
        return fragment.mStatEaring;
    }

    private void setDDashAdapter(List uiStripes) {
        // The cast assumes the host activity is a DashboardActivity and throws ClassCastException
        // otherwise. The campaign flag defaults to "N" when nothing has been stored.
        mAdapterDDash = new AdapterParentDDash((DashboardActivity) getActivity(),
                mDDashCallback, mDDashPassComplaint,
                mDDashShowMoreLess, pref.getString("campaignFlag", "N"));
        mRecyclerDDash.setAdapter(mAdapterDDash);
        mAdapterDDash.submitList(uiStripes);
    }

    private void loadPromotionsAndShowStripes(List uiStripes) {
        // Fills the shared promo cache from the database only when it is empty; once it holds any
        // entry it is never reloaded here, so a stale non-empty list stays in use.
        if (Constants.inCardPromoList.size() == 0) {
            Constants.inCardPromoList = MudraApplication.getDataBaseInstance().getInCardPromotionCampaignData();
        }
        // Building and attaching the adapter touches views, so it is posted to the main looper;
        // this lets the database read above run on any thread.
        new Handler(Looper.getMainLooper()).post(() -> setDDashAdapter(uiStripes));
    }
    private static Unit trackCasaTrustDeviceOk() {
        try {
            MudraApplication.setGoogleEvent(
                    "Dashboard Nsdl Open Account Device Not Trusted Dialog Ok",
                    "clicked",
                    "NSDL Device Not Trusted Dialog"
            );
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // Returns null in place of Unit so this can serve as a Kotlin callback that returns Unit;
        // any exception from event tracking is logged and swallowed.
        return null;
    }


    private boolean isFragmentActive() {
        // Checks the activity, its finishing state, attachment and the stored context together,
        // since callbacks can arrive after the fragment has been detached.
        return getActivity() != null && !getActivity().isFinishing() && isAdded() && mContext != null;
    }

    private void generateHomeStripesSafely() {
        try {
            showDynamicStripes();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void loadStaticStripeBanners() {
        try {
            getHomeScreenBanners(pref.getString("MULTI_LINGUAL_BANNERS_STATIC_RESPONSE", ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void executeTileCampaignShowEvents() {
        try {
            // Database reads and event logging run on the executor, off the calling thread. The
            // catch covers only a failed submission, such as a shut-down executor, not errors
            // inside the task.
            myExecutor.execute(() -> logTileCampaignShowEvents());
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void logTileCampaignShowEvents() {
        List<Tile> tileList = MudraApplication.getDataBaseInstance().getTileCampaign();
        if (tileList != null && tileList.size() > 0) {
            for (int i = 0; i < tileList.size(); i++) {
                Tile campModel = tileList.get(i);
                if (campModel != null && campModel.getCampaignName() != null) {
                    // Reads the field into a local once per tile, because the fragment may detach
                    // while the background loop is still running.
                    Context context = mContext;
                    if (context != null) {
                        KotlinCommonUtilityKt
                                .setCampaignEvent(
                                        context.getResources().getString(R.string.tile_campaign),
                                        context.getResources().getString(R.string.campaign_show),
                                        "Dashboard Fragment", campModel.getCampaignName());
                    }
                }
            }
        }
    }

    /**
     * Returns false only when the stored certificate data lists the given product and its questions,
     * video and "pass" status are not all complete; otherwise returns true.
     */
    private boolean isTrainingCompleted(String productName) {
        // Defaults to true, so missing or unparsable data, or a product that is not listed, counts
        // as completed.
        boolean isTrainingComplete = true;
        String certificateData = pref.getString("training_certificate_data", "");
        if(certificateData != null && !certificateData.isEmpty()) {
            try {
                TrainingCertificateResponse trainingRes = new Gson().fromJson(certificateData, TrainingCertificateResponse.class);
                if(trainingRes.getAllProductArray() != null) {
                    for(int i = 0; i < trainingRes.getAllProductArray().size(); i++) {
                        // A null product name in any entry, or a null status, throws; the catch
                        // then keeps whatever value was set before the failure.
                        if(trainingRes.getAllProductArray().get(i).getProduct().equalsIgnoreCase(productName)) {
                            isTrainingComplete = trainingRes.getAllProductArray().get(i).isQuestionsStatus()
                                    && trainingRes.getAllProductArray().get(i).isVideoStatus()
                                    && trainingRes.getAllProductArray().get(i).getStatus().equalsIgnoreCase("pass")
                                    ;
                            // Only the first entry whose product matches is considered.
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return isTrainingComplete;
    }

    private boolean isAllCampaignVisible(ArrayList<Popup> popupList, boolean checkDate) {
        int count = 0;
        try {
            // A null list throws here and is logged, but the size check on return then throws
            // again outside the try.
            for (int i = 0; i < popupList.size(); i++) {
                Popup model = popupList.get(i);
                if (checkDate) {
                    // With checkDate set, the today-date test is repeated for every popup against
                    // the whole list, so it either holds for all of them or for none.
                    if(!TextUtils.isEmpty(model.getDateToDisplay()) && model.isAlreadyShown() && !popupDateAlreadyAdded(KotlinCommonUtilityKt.getTodayData(), popupList)) {
                        count++;
                    }
                }else{
                    if(!TextUtils.isEmpty(model.getDateToDisplay()) && model.isAlreadyShown()) {
                        count++;
                    }
                }
            }
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        // An empty list returns true. An exception part way through leaves count short, which
        // gives false.
        return count == popupList.size();
    }

    private void onJoinTrainingSessionClick(View v) {
        try {
            ((BaseActivity) mContext).trackEvent("Adhikari Training join session clicked", "clicked", "Adhikari Training join session "+aacSessionId, 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Adhikari Training Calendar Join session", "clicked", getClass().getSimpleName(), "", "", 0.0f, "", "", pref.getString("client_id", ""),aacSessionId));
        }catch (Exception e){
            Crashlytics.logException(e);
        }
        // Only the "DIRECT" open type joins the link directly; any other value, including null or
        // blank, goes through the view model's web redirection path.
        if(modeType != null && !modeType.isBlank() && modeType.equalsIgnoreCase("DIRECT")) {
            KotlinCommonUtilityKt.redirectToZoom(requireActivity(),modeTypeLink, pref.getString(Constants.AGENT_NAME,""));
        }else{
            dashboardVM.setJoinLiveSession(true);
            dashboardVM.trainingRedirection("iibfsession|iibfsessionredr|WEBV");
        }
    }

    private void observeTrainingTimer(String timer) {
        // The string "0" marks a live session. Any other value is shown as the countdown text, and
        // the click listener set in the live branch is never removed.
        if (timer.equalsIgnoreCase("0")) {
            sessionLiveTxtView.setVisibility(View.VISIBLE);
            timerTxtView.setText("Judein Training Session main");
            trainingDescTxtView.setVisibility(View.GONE);
            // getContext() is null after detach, so this call assumes the fragment is still
            // attached.
            timerTxtView.setTextColor(ContextCompat.getColor(getContext(), R.color.blue_background_light));
            timerTxtView.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_arrow, 0);
            timerTxtView.setBackgroundColor(0);
            tickerParent.setOnClickListener(v -> onJoinTrainingSessionClick(v));
        } else {
            trainingDescTxtView.setVisibility(View.VISIBLE);
            sessionLiveTxtView.setVisibility(View.GONE);
            timerTxtView.setText(timer);
            timerTxtView.setTextColor(Color.WHITE);
            timerTxtView.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            timerTxtView.setBackgroundColor(Color.RED);
        }
    }

    private void observeTrainingSession(IIBFTrainingSession response) {
        if(response.getSessions() != null && !response.getSessions().isEmpty()) {
            timerLayout.setVisibility(View.VISIBLE);
            // Only the first session is shown. String.valueOf turns null fields into the text
            // "null", so a later null check on modeType cannot catch a missing open type.
            trainingTitleTxtView.setText(response.getSessions().get(0).getTitle());
            aacSessionId = String.valueOf(response.getSessions().get(0).getId());
            modeType = String.valueOf(response.getSessions().get(0).getOpen_type());
            modeTypeLink = String.valueOf(response.getSessions().get(0).getLink());
        }else{
            // Hiding the layout keeps the fields from the last session, so a stale session id or
            // link can still be used by the click handler.
            timerLayout.setVisibility(View.GONE);
        }
    }

    private void kccRedirectionAPI() {
        try {
            HashMap<String, String> payload = CommonUtility.getBasicUrlParamsJson(getActivity());
            payload.put("token", CommonUtility.getAuth());
            payload.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            payload.put("clientId", pref.getString("client_id", ""));
            payload.put("requestType", "APP");
            payload.put("sessionCode", pref.getString("kcc_agg_id", ""));
            // The response comes back through the VolleyResponse callback, identified by the
            // "kcc_redirection_constant" tag; any setup error is only logged, and no request is
            // sent.
            customDialogNetworkRequest.makePostRequestObjetMap(Constants.CORE_URL_OTP_TEMP + "bc/common/kss/credCard/session", true, payload, "kcc_redirection_constant", "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private Unit handlePermissionResult(Boolean isPermanentlyDenied) {
        // Unboxing throws if the value is null. Only a permanent denial opens this app's system
        // settings page, since the runtime prompt can no longer be shown in that case.
        if (isPermanentlyDenied) {
            try {
                Intent i = new Intent();
                i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setData(Uri.fromParts("package", mContext.getPackageName(), null));
                startActivity(i);
            }catch (Exception e) {
                Crashlytics.logException(e);
            }
        }
        return null;
    }

}
