package spice.mudra.fragment;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import spice.mudra.activity.BaseActivity;
import spice.mudra.adapter.DashboardBannerAdapter;
import spice.mudra.adapter.DashboardStripeListAdapter;
import spice.mudra.adapter.DashboardViewpagerAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.campaign.ScrollBanners;
import spice.mudra.campaign.Stripes;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.utils.AEPSNetworkRequestClass;
import spice.mudra.utils.CirclePageIndicator;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.MarkCampaignStatus;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.utils.viewpager.FixedSpeedScroller;
import spice.mudra.utils.viewpager.LoopViewPager;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    Context mContext;
    private String bcList, pac_BCIBL, pac_BCYBL, yesBank, indusInd, finoBank, pac_RBL, rblBank,pac_FINO;
    String action;

    private LoopViewPager mPager,mCampaignPager;
    private ArrayList<ScrollBanners> dashboardScrollBanners;
    private CirclePageIndicator mIndicator;
    private DashboardViewpagerAdapter adapter;//Adapter of dashboard banners of viewpager
    DashboardBannerAdapter dashboardBannerAdapter;//Dynamic banners
    DashboardStripeListAdapter stripeListAdapter;//Dynamic stripes
    private RecyclerView recycleStripe;
    private ArrayList<Stripes> stripeList;

    private AEPSNetworkRequestClass aepsNetworkRequestClass;
    private SharedPreferences pref;
    public RelativeLayout relRblDMT;

    public RelativeLayout rlFinoBank, rel_ibl;
    private RelativeLayout rel_ybl_dmt;
    BroadcastReceiver broadcastReceiver;
    BroadcastReceiver campaignRefBroadcast;
    private final ExecutorService myExecutor;

    /**
     * Registers two non-exported receivers on mContext. "com.callback.dashboard" routes an action
     * and an optional offer URL to navigation. "com.callback.campaign" rebuilds the dynamic
     * stripes. mContext must be set before this runs.
     */
    private void setup() {
        try {
            broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // The extra must be present and non-empty before navigating. offerUrl may be
                    // null and is passed through as is.
                    if (intent.hasExtra("action")) {
                        String calledAction = intent.getStringExtra("action");
                        String offerUrl = intent.getStringExtra("offerUrl");
                        if (calledAction != null && !calledAction.isEmpty()) {
                            invokeActionNavigation(DashboardFragment.this, calledAction, offerUrl);
                        }
                    }
                }
            };
            ContextCompat.registerReceiver(mContext, broadcastReceiver, new IntentFilter("com.callback.dashboard"), ContextCompat.RECEIVER_NOT_EXPORTED);
            //Refreshes the campaign stripes when a campaign update is broadcast
            campaignRefBroadcast = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Broadcasts can arrive after the fragment is detached, so the stripes are
                    // rebuilt only while it is added and still holds a context.
                    if (isAdded()&& mContext!=null){
                        try {
                            invokeShowDynamicStripes(DashboardFragment.this);
                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            };
            ContextCompat.registerReceiver(mContext, campaignRefBroadcast, new IntentFilter("com.callback.campaign"), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    private void setTopScollableBanners() {
        dashboardScrollBanners = MudraApplication.getDataBaseInstance().getScrollBannerCampaignData();
        // With no scroll-banner campaigns, both pagers and the indicator are hidden, so the area
        // collapses rather than showing an empty pager.
        if (dashboardScrollBanners != null && dashboardScrollBanners.size() > 0) {
            // The static pager is always hidden here, and only the campaign pager is shown when
            // campaign banners exist.
            mPager.setVisibility(View.GONE);
            mCampaignPager.setVisibility(View.VISIBLE);
            // The adapter and the background task get a copy of the list. Later reassignment of
            // dashboardScrollBanners cannot then change what is on screen or being prepared.
            ArrayList<ScrollBanners> bannerList = new ArrayList<>(dashboardScrollBanners);
            dashboardBannerAdapter = new DashboardBannerAdapter(mContext, bannerList, this, false);
            mCampaignPager.setAdapter(dashboardBannerAdapter);

            try {
                if (dashboardBannerAdapter != null)
                    dashboardBannerAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }

            // Replace the pager's scroller with a fixed-speed one
            try {
                // Reflection swaps ViewPager's private scroller so page changes run at the speed
                // FixedSpeedScroller sets. It depends on the field names "mScroller" and
                // "sInterpolator" staying in the ViewPager class. If either is renamed, the catch
                // below leaves the default scroller in place rather than crashing.
                Field mScroller = ViewPager.class.getDeclaredField("mScroller");
                mScroller.setAccessible(true);
                Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
                sInterpolator.setAccessible(true);

                // The scroller reuses ViewPager's own static interpolator, so only the duration
                // changes and the easing curve stays the same as a normal swipe. sInterpolator is
                // static, so it is read with a null target.
                FixedSpeedScroller scroller = new FixedSpeedScroller(mCampaignPager.getContext(),
                        (Interpolator) sInterpolator.get(null));
                mScroller.set(mCampaignPager, scroller);
            } catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException e) {
                e.printStackTrace();
            }

            // Banner preparation runs on the executor so the main thread is not blocked. The
            // copied bannerList is passed so the worker never sees a list swapped in by a later
            // refresh.
            myExecutor.execute(() -> prepareScrollBanners(bannerList));
        } else {
            mPager.setVisibility(View.GONE);
            mCampaignPager.setVisibility(View.GONE);
            mIndicator.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the stripe adapter from stripeList. When "campaignFlag" is "Y", a click runs the
     * campaign flow (event, navigation, status mark, reordering). Otherwise the click is routed by
     * campaign name to a fixed feature.
     */
    private void setStripeAdapter() {
        String isNewCompaign = pref.getString("campaignFlag", "N");
        stripeListAdapter = new DashboardStripeListAdapter(mContext, stripeList, isNewCompaign, new Function1<Stripes, Unit>() {
            @Override
            public Unit invoke(Stripes stripes) {
                // isNewCompaign is read once when the adapter is built, so a change to the
                // preference takes effect only when the adapter is rebuilt.
                if ("Y".equalsIgnoreCase(isNewCompaign)) {
                    if (stripes.getCampaignName() != null) {
                        KotlinCommonUtilityKt.setCampaignEvent(getResources().getString(R.string.dashboard_property_campaign), getResources().getString(R.string.campaign_click), "Dashboard Fragment", stripes.getCampaignName());
                    }
                    try {
                        if (!TextUtils.isEmpty(stripes.getAction())) {

                            // BBPS stripes pass their service details as the navigation payload,
                            // and every other action passes the large banner value.
                            if(stripes.getAction().equalsIgnoreCase("BBPS")) {
                                invokeActionNavigation(DashboardFragment.this, stripes.getAction(), stripes.getServiceDetails());
                            }else {
                                invokeActionNavigation(DashboardFragment.this, stripes.getAction(), stripes.getLargeBanner());
                            }
                        }
                        if (stripes.getCampaignId() != null) {
                            // Marks the clicked campaign with status 1. Campaigns with no id are
                            // not marked.
                            new MarkCampaignStatus(mContext, stripes.getCampaignId(), 1, null, null);
                        }

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // After a click, the stripe list is rebuilt on the executor. The clicked
                        // campaign's row is deleted from storage, its matching entries get local
                        // visibility 0 and threshold 2, and the clicked stripe is moved to the end
                        // of the list.
                        if (getStripeList(DashboardFragment.this).size() > 0) {
                            getMyExecutor(DashboardFragment.this).execute(() -> {
                                int res = MudraApplication.getDataBaseInstance().deleteCampaignData("2", stripes.getCampaignId());
                                ArrayList<Stripes> stripesList = new ArrayList<>();
                                for (int i = 0; i < getStripeList(DashboardFragment.this).size(); i++) {
                                    Stripes stripesNoLocal = (Stripes) getStripeList(DashboardFragment.this).get(i);
                                    if (Objects.equals(stripes.getCampaignId(), stripesNoLocal.getCampaignId())) {
                                        stripesNoLocal.setVisibilityNoLocal(0);
                                        stripesNoLocal.setThresholdCompleted(2);
                                    }
                                    stripesList.add(stripesNoLocal);
                                }
                                // remove() followed by add() moves the clicked stripe to the end.
                                // If it was not in the list, it is simply appended, so the list
                                // grows by one.
                                stripesList.remove(stripes);
                                stripesList.add(stripes);

                                // The stripe is stored again under type 2 only if the delete
                                // removed at least one row. A campaign that was not stored is not
                                // inserted here.
                                if (res > 0) {
                                    MudraApplication.getDataBaseInstance().addStripeCampaignData("STRIPE_CAMPAIGN", stripes, 2);
                                }
                                // The list is swapped for a fresh copy on the worker thread. The
                                // adapter is then rebuilt on the main looper, because views may
                                // only be touched from the main thread.
                                setStripeList(DashboardFragment.this, new ArrayList<>(stripesList));
                                try {
                                    new Handler(Looper.getMainLooper()).post(() -> {
                                        try {
                                            invokeSetStripeAdapter(DashboardFragment.this);
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    });


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });


                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    // The legacy path routes by campaign name. A null campaign name throws here,
                    // because this branch has no null check, unlike the "Y" branch.
                    if (stripes.getCampaignName().equalsIgnoreCase(Constants.STRIPE_ADRPFLAG)) {
                        onStripViewPlanClick(true);
                    } else if (stripes.getCampaignName().equalsIgnoreCase(Constants.STRIPE_ADHIKARI_LOANBANNER)) {
                        // Tracking failures are logged and swallowed, so the loan navigation below
                        // still runs.
                        try {
                            ((BaseActivity) mContext).trackEvent("Dashboard- Adhikari Loan Promo Stripe", "Shown", "Adhikari Loan Promo stripe dashboard", 1L);
                            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Adhikari Loan Promo Stripe", "Clicked", getClass().getSimpleName(), ""));


                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                        onFairCentLoanClick(false);
                    } else if (stripes.getCampaignName().equalsIgnoreCase(Constants.STRIPE_GOODMORNING_FLAG)) {
                        invokeOnGMSStripeClick(DashboardFragment.this);
                    } else if (stripes.getCampaignName().equalsIgnoreCase(Constants.STRIPE_SRPFLAG)) {
                        navigateToServicePack();
                    } else if (stripes.getCampaignName().equalsIgnoreCase(Constants.STRIPE_INVENTORYFLAG)) {
                        invokeOnInventoryModuleClick(DashboardFragment.this);
                    }  else if (stripes.getCampaignName().equalsIgnoreCase("loanCenterFlag")) {
                        try {
                            ((BaseActivity) mContext).trackEvent("Dashboard- LoanCenter Stripe", "Clicked", "Dashboard- LoanCenter Stripe", 1L);
                            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- LoanCenter Stripe", "Clicked", getClass().getSimpleName(), ""));
                        } catch (Exception e){
                            Crashlytics.logException(e);
                        }
                        onCreditScoreClick(false);
                    } else if (stripes.getCampaignName().equalsIgnoreCase("spiceVipFlag")) {
                        invokeNavigateToVipList(DashboardFragment.this);
                    }
                }
                return null;
            }
        });
        recycleStripe.setAdapter(stripeListAdapter);
        try {
            String dsAnimEnable = pref.getString(SpiceAllServices.getDS_ANIM_ENABLE(), "N");
            String strIsSlide = pref.getString(SpiceAllServices.getIS_ANIM_DESC_ENABLE(), "N");
            // The stripe animation starts only when both the dashboard animation flag and the
            // slide-description flag are "Y". It is posted so it runs after the RecyclerView has
            // laid out the new adapter.
            if (dsAnimEnable.equalsIgnoreCase("Y") && strIsSlide.equalsIgnoreCase("Y")) {
                recycleStripe.post(() -> onStripeAdapterReady());

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    /**
     * Requests a self-care session for the settings screen. client_id is sent as both agentId and
     * clientId. uniqueId is the current time in milliseconds, so two calls in the same millisecond
     * share an id.
     */
    private void settingSelfCare() {
        try {
            HashMap<String, Object> infoSelfReq = CommonUtility.getBasicUrlParamsJson(mContext);
            infoSelfReq.put("token", CommonUtility.getAuth());
            infoSelfReq.put("agentId", pref.getString("client_id", ""));
            infoSelfReq.put("clientId", pref.getString("client_id", ""));
            infoSelfReq.put("uniqueId", System.currentTimeMillis());
            infoSelfReq.put("bcAgentId", pref.getString(Constants.BC_AGENT_ID_KEY, ""));
            // The language is sent upper-cased and falls back to the English preference when none
            // is stored.
            infoSelfReq.put("lang", pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).toUpperCase());
            infoSelfReq.put("mode", "APP");
            infoSelfReq.put("service", "postlogin");
            infoSelfReq.put("urlType", "SETTINGS");
            aepsNetworkRequestClass.makePostRequestObjetMap(Constants.SELF_CARE_URL + "createSession", true, infoSelfReq, Constants.SELF_CARE_PRE_LOGIN, "");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



    /**
     * Shows the bank switch dialog. It parses "all_bc_list", shows a row for each bank that has a
     * name, marks the currently active bank from which dashboard layout is visible, and switches
     * bank only when a non-active row is tapped.
     */
    private void showDialog() {

        try {
            bcList = pref.getString("all_bc_list", "");
            // The list is "|"-separated entries of the form "package#name". A stored value with no
            // "|" (a single entry or an empty string) is not parsed, and the fields keep whatever
            // values they held before.
            if (bcList != null && bcList.contains("|")) {
                String[] bcArray = bcList.split("\\|");
                for (int i = 0; i < bcArray.length; i++) {
                    // An entry without "#" throws ArrayIndexOutOfBounds on index 1. The catch then
                    // stops parsing, and the remaining entries are skipped.
                    String[] bcdili_name = bcArray[i].split("\\#");
                    // Entries are matched by substring in a fixed order: BCYBL, BCIBL, FINO,
                    // BCRBL. An entry containing more than one of these tokens is assigned to the
                    // first match.
                    if (bcArray[i].contains("BCYBL")) {
                        pac_BCYBL = bcdili_name[0];
                        yesBank = bcdili_name[1];
                    } else if (bcArray[i].contains("BCIBL")) {
                        pac_BCIBL = bcdili_name[0];
                        indusInd = bcdili_name[1];
                    } else if (bcArray[i].contains("FINO")) {
                        pac_FINO = bcdili_name[0];
                        finoBank = bcdili_name[1];
                    } else if (bcArray[i].contains("BCRBL")) {
                        pac_RBL = bcdili_name[0];
                        rblBank = bcdili_name[1];
                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            View dialogView = getLayoutInflater().inflate(R.layout.dialog_change_bank, null);
            LinearLayout lay_fino_dmt = dialogView.findViewById(R.id.lay_fino_dmt);
            LinearLayout lay_active_fino = dialogView.findViewById(R.id.lay_active_fino);

            LinearLayout lay_ybl_dmt = dialogView.findViewById(R.id.lay_ybl_dmt);
            LinearLayout lay_active_ybl = dialogView.findViewById(R.id.lay_active_ybl);

            LinearLayout lay_ibl_dmt = dialogView.findViewById(R.id.lay_ibl_dmt);
            LinearLayout lay_active_ibl = dialogView.findViewById(R.id.lay_active_ibl);

            LinearLayout lay_rbl_dmt = dialogView.findViewById(R.id.lay_rbl_dmt);
            LinearLayout lay_active_rbl = dialogView.findViewById(R.id.lay_active_rbl);

            TextView tv_fino = dialogView.findViewById(R.id.tv_fino);
            TextView tv_yesBank = dialogView.findViewById(R.id.tv_yesBank);
            TextView tv_indusInd = dialogView.findViewById(R.id.tv_indusInd);
            TextView tv_rbl = dialogView.findViewById(R.id.tv_rbl);

            View view1 = dialogView.findViewById(R.id.view1);
            View view2 = dialogView.findViewById(R.id.view2);
            dialogView.findViewById(R.id.view3);

            // A bank's "active" marker in the dialog mirrors whether its layout is visible on the
            // dashboard.
            if (rel_ybl_dmt.getVisibility() == View.VISIBLE) {
                lay_active_ybl.setVisibility(View.VISIBLE);
            } else {
                lay_active_ybl.setVisibility(View.GONE);
            }
            if (rlFinoBank.getVisibility() == View.VISIBLE) {
                lay_active_fino.setVisibility(View.VISIBLE);
            } else {
                lay_active_fino.setVisibility(View.GONE);
            }
            if (rel_ibl.getVisibility() == View.VISIBLE) {
                lay_active_ibl.setVisibility(View.VISIBLE);
            } else {
                lay_active_ibl.setVisibility(View.GONE);
            }
            if (relRblDMT.getVisibility() == View.VISIBLE) {
                lay_active_rbl.setVisibility(View.VISIBLE);
            } else {
                lay_active_rbl.setVisibility(View.GONE);
            }

            // A bank name that is null, empty or the literal text "null" hides that bank's row.
            // For FINO and Yes Bank, the separator below the row is hidden as well.
            if(finoBank != null && !finoBank.isEmpty() && !finoBank.equals("null")){
                lay_fino_dmt.setVisibility(View.VISIBLE);
                tv_fino.setText(finoBank);
            } else {
                lay_fino_dmt.setVisibility(View.GONE);
                view1.setVisibility(View.GONE);
            }

            if(yesBank != null && !yesBank.isEmpty() && !yesBank.equals("null")){
                lay_ybl_dmt.setVisibility(View.VISIBLE);
                tv_yesBank.setText(yesBank);
            } else {
                lay_ybl_dmt.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            }

            if(indusInd != null && !indusInd.isEmpty() && !indusInd.equals("null")){
                lay_ibl_dmt.setVisibility(View.VISIBLE);
                tv_indusInd.setText(indusInd);
            } else {
                lay_ibl_dmt.setVisibility(View.GONE);
            }

            if(rblBank != null && !rblBank.isEmpty() && !rblBank.equals("null")){
                lay_rbl_dmt.setVisibility(View.VISIBLE);
                tv_rbl.setText(rblBank);
            } else {
                lay_rbl_dmt.setVisibility(View.GONE);
            }

            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(mContext);
            dialogBuilder.setView(dialogView);
            AlertDialog alertDialog = dialogBuilder.create();

            lay_fino_dmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        MudraApplication.setGoogleEvent("Dashboard FINO CHANGE BANK", "clicked", "FINO CHANGE BANK");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        // Tapping the active bank only closes the dialog. Any other bank triggers
                        // a change to its package before the dialog is dismissed.
                        if (lay_active_fino.getVisibility() != View.VISIBLE) {
                            invokeChangeBank(DashboardFragment.this, getFinoPackage(DashboardFragment.this));
                        }
                        alertDialog.dismiss();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            lay_ybl_dmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // Analytics failures are caught on their own, so they never stop the bank
                        // change below.
                        MudraApplication.setGoogleEvent("Dashboard Yes BANK CHANGE BANK", "clicked", "YES BANK CHANGE BANK");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (lay_active_ybl.getVisibility() != View.VISIBLE) {
                            invokeChangeBank(DashboardFragment.this, getYblPackage(DashboardFragment.this));
                        }
                        alertDialog.dismiss();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            lay_ibl_dmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        MudraApplication.setGoogleEvent("Dashboard IBL CHANGE BANK", "clicked", "IBL CHANGE BANK");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (lay_active_ibl.getVisibility() != View.VISIBLE) {
                            invokeChangeBank(DashboardFragment.this, getIblPackage(DashboardFragment.this));
                        }
                        alertDialog.dismiss();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            lay_rbl_dmt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        MudraApplication.setGoogleEvent("Dashboard RBL CHANGE BANK", "clicked", "RBL CHANGE BANK");
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        if (lay_active_rbl.getVisibility() != View.VISIBLE) {
                            invokeChangeBank(DashboardFragment.this, getRblPackage(DashboardFragment.this));
                        }
                        alertDialog.dismiss();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            alertDialog.show();


        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }



}
