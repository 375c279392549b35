package spice.mudra.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.ArrayList;
import java.util.List;
import spice.mudra.GuideView;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.adapter.DashboardViewpagerAdapter;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.campaign.Stripes;
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponse;
import spice.mudra.full_ppi_account.model.staticdata.PpiStaticDataResponseMain;
import spice.mudra.full_ppi_account.view.FullPPIActivity;
import spice.mudra.full_ppi_account.viewModel.SpicePayViewModel;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.EarningRedirectModel;
import spice.mudra.model.StatisticEarning;
import spice.mudra.network.Resource;
import spice.mudra.network.Status;
import spice.mudra.nsdl.dialog.InstaKitDebitCardDialog;
import spice.mudra.prefferedplan.ADRP;
import spice.mudra.prefferedplan.PreferredPlanConstants;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.CommonUtility;
import spice.mudra.utils.Constants;
import spice.mudra.utils.ProgressBarHandler;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {
    Context mContext;
    private SharedPreferences pref;
    private ProgressBarHandler materialDialog;
    public NestedScrollView nestedScrollView;
    private ListView lv_state;
    private ArrayList<String> state_list;
    private ArrayList<Stripes> stripeList;
    private DashboardViewpagerAdapter adapter;
    private SpicePayViewModel spiceMainModel;
    private TextView tvEarnings, tvBusinessDone, tvEarningsDone, tvBusiness, tvUpdatedTime;
    private LinearLayout earningsDas;
    private LinearLayout llEarningLayout;
    private StatisticEarning mStatEaring = null;
    private int is_paid=0;
    public void setEarningRedirectResponse() {
        try {
            String earning_data = pref.getString(Constants.EARNING_REDIRECT_RESP, "");
            // Gson returns null for an empty string, so a missing preference leaves the earnings
            // views untouched rather than hiding them.
            EarningRedirectModel earningModel = new Gson().fromJson(earning_data, EarningRedirectModel.class);
            if (earningModel != null) {
                List<StatisticEarning> myEarnings = earningModel.getStatisticEarnings();
                // An empty or missing earnings list hides both earning views. If the list has
                // entries but none is for the dashboard, the views keep whatever visibility they
                // already had.
                if (myEarnings != null && myEarnings.size()>0) {
                    for (int i = 0; i < myEarnings.size(); i++) {
                        StatisticEarning statisticEarning = myEarnings.get(i);
                        // Only the first entry whose showAt is "DASHBOARD" is used, because of the
                        // break below. Later dashboard entries are ignored, and an entry with a
                        // null showAt or enabled value throws and is logged.
                        if (statisticEarning.getShowAt().equalsIgnoreCase("DASHBOARD")) {
                            if (statisticEarning.getEnabled().equalsIgnoreCase("Y")) {
                                mStatEaring = statisticEarning;
                                llEarningLayout.setVisibility(View.VISIBLE);
                                earningsDas.setVisibility(View.VISIBLE);
                                // Amounts are shown as the rupee symbol directly followed by the
                                // raw server value, for example "₹" + "1200" gives "₹1200", with
                                // no number formatting.
                                String busiVal = mContext.getString(R.string.rupee_symbol) + statisticEarning.getBussVal();
                                tvBusinessDone.setText(busiVal);
                                tvBusiness.setText(statisticEarning.getBussTxt());
                                String earnVal = mContext.getString(R.string.rupee_symbol) + statisticEarning.getErnVal();
                                tvEarningsDone.setText(earnVal);
                                tvEarnings.setText(statisticEarning.getErnTxt());
                                tvUpdatedTime.setText(Html.fromHtml(earningModel.getUpdateTime()));
                                tvUpdatedTime.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.time_earning, 0, 0);
                            } else {
                                llEarningLayout.setVisibility(View.GONE);
                                earningsDas.setVisibility(View.GONE);
                            }
                            break;
                        }

                    }
                }else{
                    llEarningLayout.setVisibility(View.GONE);
                    earningsDas.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    public void setScrollModeForView(){
        try {
            // The cast assumes the host is DashboardActivity. Any other host throws, the exception
            // is logged, and the delayed scroll is still scheduled.
            DashboardActivity dashboardActivity=(DashboardActivity)mContext;
            dashboardActivity.fabFrame1.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

        // The 200 ms delay lets the layout finish before scroll positions are read, since
        // getBottom and getScrollY are not meaningful before layout.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    String firstTime = getPref(DashboardFragment.this).getString("first_time", "");
                    // This branch runs only on the first launch, detected by an empty "first_time"
                    // preference. It scrolls down and then points the guide at the insurance card,
                    // and the flag is written so later calls skip it.
                    if (firstTime == null || firstTime.length() == 0) {

                        int oldpos = nestedScrollView.getScrollY();
                        int newpos = nestedScrollView.getBottom();
                        // The animator runs from the current scroll offset to the view's bottom
                        // edge over 500 ms. Each frame scrolls 200 px past the animated value so
                        // the target card clears the bottom of the screen.
                        ValueAnimator valueAnimator = ValueAnimator.ofInt(oldpos, newpos);
                        valueAnimator.setDuration(500);
                        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                                int animatedValue = (int) valueAnimator.getAnimatedValue();
                                nestedScrollView.smoothScrollTo(0, animatedValue + 200);
                            }
                        });
                        valueAnimator.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animator) {
                                super.onAnimationEnd(animator);
                                // The guide is shown 100 ms after the scroll finishes, so the
                                // target view's position has settled before it is highlighted.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            new GuideView.Builder(mContext)
                                                    .setTitle(getString(R.string.do_more))
                                                    .setTitleTypeFace(Typeface.DEFAULT_BOLD)
                                                    .setContentText(getString(R.string.launching_insurance))
                                                    .setGravity(GuideView.Gravity.center)
                                                    .setTargetView(getInsuranceCardView(DashboardFragment.this))
                                                    .setDismissType(GuideView.DismissType.outside)
                                                    .setGuideListener(new GuideView.GuideListener() {
                                                        @Override
                                                        public void onDismiss(View view) {
                                                        }
                                                    })
                                                    .build().show();
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }
                                    }
                                }, 100);
                            }

                            @Override
                            public void onAnimationStart(Animator animator) {
                                super.onAnimationStart(animator);
                            }
                        });
                        valueAnimator.start();
                        getPref(DashboardFragment.this).edit().putString("first_time", "false").apply();
                    } else {
                        getPref(DashboardFragment.this).edit().putString("first_time", "false");
                    }
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        }, 200);
    }
    public void setStateAdapter() {
        try {
            ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(mContext, R.layout.listrow_layout, state_list);
            lv_state.setAdapter(arrayAdapter);
            lv_state.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    try {
                        String val = (String) parent.getItemAtPosition(position);
                        getEdDialogState(DashboardFragment.this).setText(val);
                        // The state code is looked up from the display text. An empty result keeps
                        // the dialog open and does not load any cities.
                        setStateCode(DashboardFragment.this, getDb(DashboardFragment.this).getStateCodeFromStateValue(val));
                        if (!getStateCode(DashboardFragment.this).equalsIgnoreCase("")) {
                            getDialog(DashboardFragment.this).dismiss();
                            invokeFillCityAdapter(DashboardFragment.this, getStateCode(DashboardFragment.this));
                        }
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void setWibmoData() {
        try {
            // The observer is bound to the activity's lifecycle, not the fragment's. Each call to
            // this method adds another observer for the same response.
            spiceMainModel.getUserConfigResponse().observe(getActivity(), new Observer<Resource<PpiStaticDataResponseMain>>() {
                @Override
                public void onChanged(Resource<PpiStaticDataResponseMain> userConfigResponseMainResource) {
                    // Any non-loading status, including ERROR, closes the progress overlay before
                    // the result is handled below.
                    if (userConfigResponseMainResource != null) {
                        if (userConfigResponseMainResource.getStatus() == Status.LOADING) {
                            showDialogProgress();
                        } else {
                            try {
                                // The material dialog and the overlay are dismissed together,
                                // because showDialogProgress always creates them as a pair.
                                if (getMaterialDialog(DashboardFragment.this)!=null && getMaterialDialog(DashboardFragment.this).isShowing()) {
                                    getMaterialDialog(DashboardFragment.this).hide();
                                    getOverlayDialog(DashboardFragment.this).dismiss();
                                }
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }

                        }
                    }
                    // A null resource is treated as a timeout and shows the timeout alert.
                    if (userConfigResponseMainResource == null) {
                        try {
                            AlertManagerKt.showAlertDialog(getActivity(), getResources().getString(R.string.timeout_error_title), getResources().getString(R.string.timeout_error_string));
                        } catch (Resources.NotFoundException e) {
                            Crashlytics.logException(e);
                        }
                    } else if (userConfigResponseMainResource.getStatus() == Status.ERROR ) {
                        CommonUtility.handleError(getActivity(), userConfigResponseMainResource.getMessage());
                    } else if (userConfigResponseMainResource.getData() != null) {
                        try {
                            Object o = userConfigResponseMainResource.getData();
                            if (o != null) {
                                PpiStaticDataResponseMain userConfigResponseMain = (PpiStaticDataResponseMain) o;
                                userConfigResponseMain.toString();
                                Gson gson = new Gson();

                                // wibmoRes is a JSON string nested inside the payload and is
                                // parsed separately. A null or empty value shows the outer
                                // response description instead.
                                if (userConfigResponseMain.getPayload() != null && userConfigResponseMain.getPayload().getWibmoRes() != null && !userConfigResponseMain.getPayload().getWibmoRes().equals("")) {
                                    PpiStaticDataResponse ppiStaticDataResponse = gson.fromJson(userConfigResponseMain.getPayload().getWibmoRes(), PpiStaticDataResponse.class);

                                    // Only result code AGT200 counts as success. Any other code
                                    // shows the server's description.
                                    if(ppiStaticDataResponse.getResCode()!=null && ppiStaticDataResponse.getResCode().equalsIgnoreCase("AGT200")) {
                                        String dashboardValue = "";
                                        if(ppiStaticDataResponse.getData().getConfigData().size()>0) {

                                            // The last entry with key FULLKYC_DASHBOARD wins if
                                            // the key appears more than once.
                                            for(int i=0; i<ppiStaticDataResponse.getData().getConfigData().size(); i++) {
                                                String key = ppiStaticDataResponse.getData().getConfigData().get(i).getKey();
                                                String val = ppiStaticDataResponse.getData().getConfigData().get(i).getValue();
                                                if(key.equalsIgnoreCase("FULLKYC_DASHBOARD")) {
                                                    dashboardValue = val;
                                                }
                                            }
                                        }
                                        // Full PPI opens only when a dashboard value was found.
                                        // The current version is copied to the local version key
                                        // first, so the activity sees which version was loaded.
                                        if(dashboardValue!=null && !dashboardValue.isEmpty()) {
                                            getPref(DashboardFragment.this).edit().putString(Constants.RESULT_WIBMO_STATIC_DATA, dashboardValue).apply();

                                            //get version from shared pref.
                                            String ppiVersion = getPref(DashboardFragment.this).getString(Constants.FULL_PPI_Version, "");
                                            getPref(DashboardFragment.this).edit().putString(Constants.FULL_PPI_Version_Local, ppiVersion).apply();

                                            Intent intent = new Intent(requireActivity(), FullPPIActivity.class);
                                            startActivity(intent);
                                        }else{
                                            Toast.makeText(getActivity(), "Data not found", Toast.LENGTH_SHORT).show();
                                        }
                                    }else {
                                        Toast.makeText(mContext, ppiStaticDataResponse.getResDesc(), Toast.LENGTH_LONG).show();
                                    }

                                } else {
                                    Toast.makeText(mContext, userConfigResponseMain.getResponseDesc(), Toast.LENGTH_LONG).show();
                                }
                            }

                        } catch (Exception e) {
                            Crashlytics.logException(e);
                        }
                    }
                }
            });
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void showADRPStripe() {
        try {
            //check if vip stripe is enabled or not
            String vipStripeEnable = pref.getString("vipStripeEnable", "");
            if (vipStripeEnable.equalsIgnoreCase("N")) {
                String stripData = pref.getString(PreferredPlanConstants.getADRP_STRIP_FLAG(), "");
                String dashData = pref.getString(PreferredPlanConstants.getADRP_DASH_STRIP_DATA(), "");
                // The ADRP strip flag is stored as "flag|isOpen". Splitting an empty preference
                // yields one empty element, so index 0 always exists and an unset flag simply
                // fails the "Y" check below.
                String stripArr[] = stripData.split("\\|");
                String flag = stripArr[0];
                String isOpen = null;

                // The second field is optional. When it is absent, isOpen stays null and the
                // automatic plan popup further down is never triggered.
                if (stripArr.length >= 2) {
                    isOpen = stripArr[1];
                }
                boolean enableStrip = false;
                if (flag.equalsIgnoreCase("Y")) {
                    enableStrip = true;
                }

                if (enableStrip) {
                    // The dashboard strip data uses the same "description|time" layout. A value
                    // without a pipe gives the description alone and a null time on the stripe.
                    String dashArray[] = dashData.split("\\|");
                    String desc = dashArray[0];
                    String time = null;
                    if (dashArray.length >= 2) {
                        time = dashArray[1];
                    }
                    stripeList.add(new Stripes(Constants.STRIPE_ADRPFLAG, desc, null, time, "", 0, 0, 0, 0, 0, 0, "", "", "", "", "", ""));
                    // The popup opens on its own only when the stored flag says so and the
                    // preferred plan screen has not already been marked open in preferences.
                    if (isOpen != null && isOpen.equalsIgnoreCase("Y") && !pref.getBoolean(Constants.IS_PREFERRED_PLAN_OPEN, false)) {
                        // ADRP.ARDP_STRIP_CHECK suppresses exactly one automatic opening. When it
                        // is set, this pass skips the popup and clears the flag, so the next call
                        // shows it again.
                        if (!ADRP.ARDP_STRIP_CHECK) {
                            try {
                                ((BaseActivity) mContext).trackEvent("Popup - Advance Rental Plan Stripe", "Shown", "Advance Rental Plan dashboard", 1L);
                                MudraApplication.setEventView(new PubsubReqestModel("Popup- Advance Rental Plan Stripe", "Shown", getClass().getSimpleName(), ""));
                            } catch (Exception e) {
                                Crashlytics.logException(e);
                            }
                            onStripViewPlanClick(false);
                        }else{
                            ADRP.ARDP_STRIP_CHECK = false;
                        }

                    }
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            showAlpStripe();
        }
    }
    public void showAlpStripe() {
        try {
            String data = pref.getString("alp_stripe_enabled", "");
            String loanDesc = pref.getString("alp_stripe_desc", "");
            boolean isAllowed = pref.getString("FAIRCENT_VISIBILITY", "").equalsIgnoreCase("Y");
            // The loan stripe needs three conditions: the enabled flag, a non-empty description
            // and FAIRCENT_VISIBILITY set to "Y".
            if (data.equalsIgnoreCase("Y") && !loanDesc.isEmpty() && isAllowed) {
                stripeList.add(new Stripes(Constants.STRIPE_ADHIKARI_LOANBANNER, pref.getString("alp_stripe_desc", ""), R.drawable.ic_loan, "Apply now", "", 0, 0, 0, 0, 0, 0, "", "", "", "", "", ""));
            }
        } catch (Exception e) {
            Crashlytics.logException(e);

        } finally {
            setStripeAdapter();
        }

    }

    public void showAttentionDialog(String serviceName, boolean isAcemdics) {
        try {
            String attentionMsgVal = pref.getString(Constants.SERVICE_ATTENTIONMSG, "");
            String title = "";
            String message = "";
            String serviceExpiredMsg = "";
            String isFreePeriod = "";
            // SERVICE_ATTENTIONMSG holds "isFreePeriod|title|message|expiredMsg". With fewer than
            // four fields, all four stay empty strings but the dialog can still be shown with
            // them.
            if (attentionMsgVal.contains("|")) {
                String[] splitArray = attentionMsgVal.split("\\|");
                if(splitArray.length>3) {
                    isFreePeriod = splitArray[0];
                    title = splitArray[1];
                    message = splitArray[2];
                    serviceExpiredMsg = splitArray[3];
                }
            }
            String pack_details = pref.getString(Constants.SPP_RESTRICTION,"");
            boolean isloanService = false;
            // SPP_RESTRICTION is a pipe-separated list of Y/N flags, one slot per service: 0 and 1
            // gate the Axis tiles, 2 Umang, 3 Smart Shop, 4 IIBF, 5 ePan, 6 Insurance Training and
            // 7 UPI cash withdrawal.
            if (pack_details.contains("|")) {
                String[] splitArray = pack_details.split("\\|");
                // Only seven fields are required here, so slot 7 may not exist. Reading it for
                // "UpiCWFlag" then throws, and the exception is only printed, which means no
                // dialog and no click handler run.
                if (splitArray.length > 6) {
                    if ((serviceName.equalsIgnoreCase("axissatilevisibility")) || (serviceName.equalsIgnoreCase("axiscatilevisibility")) || (serviceName.equalsIgnoreCase("axiscdtilevisibility")) || (serviceName.equalsIgnoreCase("axisfdtilevisibility")) || (serviceName.equalsIgnoreCase("axisstatustilevisibility"))) {
                        isloanService = true;
                    }

                    if(isloanService) {
                        // For the Axis tiles, an "N" in either of the first two slots lets the
                        // tile open directly. Only when both slots hold something other than "N"
                        // does the attention dialog appear instead.
                        if (splitArray[0].equalsIgnoreCase("N") || splitArray[1].equalsIgnoreCase("N")) {
                            if (serviceName.equalsIgnoreCase("axissatilevisibility")) {
                                onAxisSAClick();
                            } else if (serviceName.equalsIgnoreCase("axiscatilevisibility")) {
                                onAxisCAClick();
                            } else if (serviceName.equalsIgnoreCase("axisstatustilevisibility")) {
                                onAxisStatusClick();
                            } else if (serviceName.equalsIgnoreCase("axiscdtilevisibility")) {
                                onAxisCashDepositClick();
                            } else if (serviceName.equalsIgnoreCase("axisfdtilevisibility")) {
                                onAxisFDClick();
                            }
                        } else {
                            showServiceAttentionDialog(title, message, serviceName, isAcemdics, serviceExpiredMsg, isFreePeriod,false);
                        }
                    } else if (serviceName.equalsIgnoreCase("UmangFlagVis") || serviceName.equalsIgnoreCase("umangHelp")) {
                        if(splitArray[2].equalsIgnoreCase("Y")) {
                            showServiceAttentionDialog(title, message, serviceName, isAcemdics, serviceExpiredMsg, isFreePeriod,false);
                        } else {
                            if (serviceName.equalsIgnoreCase("UmangFlagVis")) {
                                onUmangClick();
                            } else if (serviceName.equalsIgnoreCase("umangHelp")) {
                                onUmangHelpClick();
                            }
                        }
                    } else if (serviceName.equalsIgnoreCase("SMART_SHOP")) {
                        if(splitArray[3].equalsIgnoreCase("Y")) {
                            showServiceAttentionDialog(title, message, serviceName, isAcemdics, serviceExpiredMsg, isFreePeriod,false);
                        } else {
                            onSmartShop();
                        }
                    } else if (serviceName.equalsIgnoreCase("iibfcerti_service")) {
                        // The IIBF flag sets no dialog. It only sets is_paid, where "Y" gives 0
                        // and anything else gives 1, and onIIBFCer is always called afterwards.
                        if(splitArray[4].equalsIgnoreCase("Y")) {
                            is_paid=0;
                        } else {
                            is_paid=1;
                        }
                        onIIBFCer();
                    } else if (serviceName.equalsIgnoreCase("EPAN")) {
                        if(splitArray[5].equalsIgnoreCase("Y")) {
                            String msg = "ePan Services temporarily suspended for new users";
                            // ePan uses its own fixed title and message, passes "Y" as the
                            // free-period value and true as the last argument, instead of the
                            // values parsed from SERVICE_ATTENTIONMSG.
                            showServiceAttentionDialog("ePan services", msg, serviceName, isAcemdics, serviceExpiredMsg, "Y", true);
                        } else {
                            onEPANClick(isAcemdics);
                        }
                    } else if (serviceName.equalsIgnoreCase("Insurance Training")) {
                        // Insurance Training has no fallback action. When its flag is not "Y", the
                        // call does nothing at all.
                        if(splitArray[6].equalsIgnoreCase("Y")) {
                            showServiceAttentionDialog(title, message, serviceName, isAcemdics, serviceExpiredMsg, isFreePeriod,false);
                        }
                    } else if (serviceName.equalsIgnoreCase("UpiCWFlag")) {
                        if(splitArray[7].equalsIgnoreCase("Y")) {
                            showServiceAttentionDialog(title, message, serviceName, isAcemdics, serviceExpiredMsg, isFreePeriod,false);
                        } else {
                            onCwUpiClick();
                        }
                    }
                }
            } else {
                showServiceAttentionDialog(title, message, serviceName, isAcemdics, serviceExpiredMsg, isFreePeriod,false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showDebiCardDialog() {
        try {
            InstaKitDebitCardDialog fragment3 = new InstaKitDebitCardDialog().newInstance();
            // The binding result is forwarded from the dialog's callback to
            // handleDebitCardBinding.
            fragment3.bindListener(isSuccess -> handleDebitCardBinding(isSuccess));
            fragment3.show(getChildFragmentManager(), "fragmentDialog");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }
    /**
     * Each call creates fresh dialogs and replaces the references to the previous ones.
     */
    public void showDialogProgress() {
        materialDialog = new ProgressBarHandler(mContext);
        materialDialog.setMessage(mContext.getResources().getString(R.string.please_wait));
        // A frameless full-screen dialog that cannot be cancelled sits under the spinner and
        // blocks touches on the dashboard while loading. Show failures are ignored, for example
        // when the window is already gone.
        mOverlayDialog = new Dialog(mContext, android.R.style.Theme_Panel); // this is a full screen dialog with no frame.
        mOverlayDialog.setCancelable(false);
        try {
            mOverlayDialog.show();
        } catch (Exception e) {
        }
        try {
            materialDialog.show();
        } catch (Exception e) {
        }
    }
    private Dialog mOverlayDialog;

    public void showGMSStripe() {
        try {
            String data = pref.getString("gms_stripe_enabled", "");
            String gmsTitle = pref.getString("gms_stripe_title", "");
            // The good morning stripe needs both the enabled flag "Y" and a non-empty title.
            // Analytics are sent only when the stripe is actually added.
            if (data.equalsIgnoreCase("Y") && !gmsTitle.equalsIgnoreCase("")) {
                stripeList.add(new Stripes(Constants.STRIPE_GOODMORNING_FLAG, pref.getString("gms_stripe_title", ""), R.drawable.ic_gift, "Scan & claim", "", 0, 0, 0, 0, 0, 0, "", "", "", "", "", ""));
                // track analytics
                try {
                    ((BaseActivity) mContext).trackEvent("Popup - GoodMorning Stripe", "Shown", "GoodMorning dashboard", 1L);
                    MudraApplication.setEventView(new PubsubReqestModel("Popup- GoodMorning Stripe", "Shown", getClass().getSimpleName(), ""));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            showServicePackStripe();
        }

    }
}
