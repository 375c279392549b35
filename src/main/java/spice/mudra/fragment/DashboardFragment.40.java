package spice.mudra.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.DashboardActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.dynamicDash.OnDDashCallback;
import spice.mudra.dynamicDash.OnDDashPassbookComplaint;
import spice.mudra.dynamicDash.OnShowMoreLess;
import spice.mudra.dynamicDash.adapters.AdapterParentDDash;
import spice.mudra.dynamicDash.dynamodels.DynamicCategories;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.BannerList;
import spice.mudra.utils.Constants;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

/**
 * Dashboard screen. Most methods read server-driven flags from SharedPreferences and toggle views
 * or launch the money-transfer module. Nearly every step sits in its own try/catch that logs to
 * Crashlytics, so one failing widget does not stop the rest of the update.
 */
@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    public NestedScrollView nestedScrollView;
    ArrayList<BannerList> urlList = new ArrayList<>();
    TextView quadalinLimit, indusindLimit, yes_yblEkycLimit;
    private TextView wallet_balance;
    private TextView yes_TuText;
    LinearLayout llEmpty;
    private String currentBalamce = "";
    private TextView txtNameHeader;
    private RelativeLayout relOldLayout;
    RelativeLayout bbpsRelView;
    public FrameLayout fabSelfcare;
    private TextView ybl_limit;
    private TextView tvAgentNewName, tvAgentNewId;
    Context mContext;
    private SharedPreferences pref;
    private String isWebViewOrBrowser = "";
    private AdapterParentDDash mAdapterDDash;
    private ProgressBar progressBar;

    private final ExecutorService myExecutor;
    private RecyclerView mRecyclerDDash;

    public void updateBalance(String balance, String agentName, String agentId) {
        try {
            // The progress bar is hidden in its own try, so a failure there does not block the
            // header and balance update below.
            progressBar.setVisibility(View.GONE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        // The agent ID shown in the header comes from BC_AGENT_ID_KEY in preferences, not from the
        // agentId argument. The name is wrapped in <b> and rendered through Html.fromHtml.
        String agentNameID = "<b>" + agentName + " (" + pref.getString(Constants.BC_AGENT_ID_KEY, "") + ")</b>";
        txtNameHeader.setText(Html.fromHtml(getString(R.string.welcome) + " " + agentNameID + getString(R.string.best_offers)));
        // The currency symbol is prefixed as-is. For example, a balance of "1500.00" shows the Rs
        // string followed directly by 1500.00.
        wallet_balance.setText(getResources().getString(R.string.Rs) + balance);
        // The last balance passed in is kept so later code in this fragment can read it without
        // re-querying.
        currentBalamce = balance;

    }

    public void updateVipNudges(String flagVip) {

        String isVIP = pref.getString("isVipUser", "");
        String vipEnable = pref.getString("vipEnable", "");

        // VIP colours apply only when the server enables VIP, the user is VIP, and the caller's
        // flagVip is not "Y". Any other combination resets to the default blue theme, so calling
        // this again always fully restyles the header.
        if (vipEnable.equalsIgnoreCase("Y") && isVIP.equalsIgnoreCase("Y") && !flagVip.equalsIgnoreCase("Y")) {
            txtNameHeader.setBackground(new ColorDrawable(getResources().getColor(R.color.vip_dashboard_top)));
            txtNameHeader.setTextColor(getResources().getColor(R.color.black));
            llEmpty.setBackground(new ColorDrawable(getResources().getColor(R.color.vip_dashboard_top)));
            // The pattern is escaped because split takes a regex and a bare "|" would match the
            // empty string. Only the first field, the Y/N care-nudge flag, is read. Splitting ""
            // still yields one element, so an unset preference takes the care_fab branch.
            String[] arrayCareNudgeResponse = pref.getString("contactUsNudge", "").split("\\|");
            if (arrayCareNudgeResponse.length >= 1) {
                if (arrayCareNudgeResponse[0].equalsIgnoreCase("Y")) {

                    fabSelfcare.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.care_fab_vip));

                } else {

                    fabSelfcare.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.care_fab));

                }
            } else {
                fabSelfcare.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.care_fab));
            }
        } else {
            txtNameHeader.setBackground(new ColorDrawable(getResources().getColor(R.color.color_primary_dark_blue)));
            txtNameHeader.setTextColor(getResources().getColor(R.color.white));
            llEmpty.setBackground(new ColorDrawable(getResources().getColor(R.color.blue_background)));
            fabSelfcare.setBackground(ContextCompat.getDrawable(requireContext(), R.drawable.care_fab));
        }
        showVipInCardNudge();
    }

    public void triggerIBLDmt() {
        try {
            String bcibl_enabled = pref.getString("bcibl_enabled", "");
            // getString returns the default "" when the key is missing. Any value other than "Y",
            // case-insensitive, goes to the not-available path.
            if (bcibl_enabled != null && bcibl_enabled.equalsIgnoreCase("Y")) {
                try {
                    Intent i = new Intent(mContext, spice.mudra.newdmt.NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", true).putExtra("RBL", false).putExtra("DMT_SELECTED", 1);
                    startActivity(i);
                    // key_intent is written only after startActivity returns. If the launch
                    // throws, the catch skips this write.
                    pref.edit().putString("key_intent", "init").apply();

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity)mContext).trackEvent("Dashboard BCIBL service not available", "clicked", "BCIBL Service", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String isEnabledSwitch = pref.getString("bcibl_lead", "");
                String button_lead = pref.getString("bcibl_button_lead", "");
                // The browser/webview preference is kept in a field rather than passed to
                // serviceNotAvailable. It therefore always holds the value of the most recently
                // triggered unavailable service.
                isWebViewOrBrowser = pref.getString("bcibl_browser_web", "");
                // With the lead switch on, the dialog gets the server's lead button text.
                // Otherwise it gets the plain OK label.
                if (isEnabledSwitch != null && isEnabledSwitch.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("bcibl_message", ""), true, button_lead, "IBL");
                } else {
                    serviceNotAvailable(pref.getString("bcibl_message", ""), false, getString(R.string.ok), "IBL");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void triggerNsdlDmt() {

        try {
            String nsdlEnabled = pref.getString("nsdl_enabled", "");
            if (nsdlEnabled != null && nsdlEnabled.equalsIgnoreCase("Y")) {

                try {
                    Intent i = new Intent(mContext, spice.mudra.newdmt.NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false).putExtra("NSDL", true).putExtra("RBL", false).putExtra("DMT_SELECTED", 1);
                    startActivity(i);
                    pref.edit().putString("key_intent", "init").apply();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity)mContext).trackEvent("Dashboard Money Transfer using NSDL not available", "clicked", "Money Transfer", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                // The NSDL keys are spelled exactly as stored ("nsdl_broser_web",
                // "nsdl_leadNSDL_BUTTON_LEAD"). Renaming them here would stop matching the saved
                // preferences.
                String leadNSDL = pref.getString("nsdl_lead", "");
                String leadNSDL_BUTTON_LEAD = pref.getString("nsdl_leadNSDL_BUTTON_LEAD", "");
                isWebViewOrBrowser = pref.getString("nsdl_broser_web", "");

                if (leadNSDL != null && leadNSDL.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("nsdl_message", ""), true, leadNSDL_BUTTON_LEAD, "nsdl");
                } else {
                    serviceNotAvailable(pref.getString("nsdl_message", ""), false, getString(R.string.ok), "nsdl");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void triggerRBLDmt() {
        try {
            // Both refresh flags are cleared before the enabled check. They end up false even when
            // the service is unavailable and no module is opened.
            pref.edit().putBoolean("refresh_balance", false).apply();
            pref.edit().putBoolean("ybl_refresh_balance", false).apply();
            String rbl_dmt_enabled = pref.getString("rbl_dmt_enabled", "");
            if (rbl_dmt_enabled != null && rbl_dmt_enabled.equalsIgnoreCase("Y")) {

                Intent i = new Intent(mContext, spice.mudra.newdmt.NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 0).putExtra("FINO", false).putExtra("IBL", false).putExtra("RBL", true).putExtra("DMT_SELECTED", 1).putExtra("ppiMobileNumber", "");
                startActivity(i);
                pref.edit().putString("key_intent", "init").apply();
            } else {
                try {
                    ((BaseActivity)mContext).trackEvent("Dashboard BCRBL service not available", "clicked", "BCRBL Service", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String isEnabledSwitch = pref.getString("rbl_dmt_lead", "");
                String button_lead = pref.getString("rbl_dmt_button_lead", "");
                isWebViewOrBrowser = pref.getString("rbl_dmt_browser_web", "");
                boolean isEnabled = false;
                if (isEnabledSwitch != null && isEnabledSwitch.equalsIgnoreCase("Y")) {
                    isEnabled = true;
                }
                // The lead switch only sets the boolean here. The button label is always the OK
                // string, unlike the other services, which pass their lead button text.
                serviceNotAvailable(pref.getString("rbl_dmt_message", ""), isEnabled, getString(R.string.ok), "RBL");
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void triggerUserToCovregApp(String covregKey) {
        try {
            ((BaseActivity)mContext).trackEvent("Dashboard Covreg Dashboard triggerd", "clicked", "Covreg APP Service Dashboard triggerd", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Coverage Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent();
            // The target action comes from preferences. An empty or unknown action with no
            // matching activity raises ActivityNotFoundException, which is the only exception
            // caught here. Any other failure from the launch propagates to the caller.
            intent.setAction(pref.getString("COVREGAPP_INITIAL_ACTIVITY", ""));
            intent.putExtra("covToken", covregKey);
            intent.putExtra("redirect", true);
            intent.setType("text/plain");
            // NEW_TASK together with CLEAR_TASK starts the target in a fresh task, clearing any
            // existing activities in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException e) {
            Log.wtf("Dashboard Fragment", e);
        }
    }

    public void triggerUserToTUApp(String tuKey) {
        try {
            ((BaseActivity)mContext).trackEvent("Dashboard TU Dashboard triggerd", "clicked", "TU APP Service Dashboard triggerd", 1L);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- TU Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent();
            intent.setAction(pref.getString("TUAPP_INITIAL_ACTIVITY", ""));
            intent.putExtra("tuToken", tuKey);
            intent.putExtra("redirect", true);
            intent.setType("text/plain");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Unlike the coverage launch, every exception is caught here and logged to
            // Crashlytics.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void triggerYblDmt() {
        try {
            // The dummy flag is copied over ybl_dmt_enabled before it is read below, so the launch
            // decision always follows ybl_dummy_dmt_enabled. Whatever ybl_dmt_enabled held before
            // this call is overwritten.
            pref.edit().putString("ybl_dmt_enabled", pref.getString("ybl_dummy_dmt_enabled", "")).apply();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {

            String yblDmtEnabled = pref.getString("ybl_dmt_enabled", "");
            if (yblDmtEnabled != null && yblDmtEnabled.equalsIgnoreCase("Y")) {
                // The YBL path opens the module with selectedItem 1 and DMT_SELECTED 2. The IBL,
                // NSDL and RBL paths use 0 and 1 and tell themselves apart only through the
                // boolean extras.
                Intent i = new Intent(mContext, spice.mudra.newdmt.NewMoneyTransferModule.class).putExtra("title", "Money_Transfer").putExtra("selectedItem", 1).putExtra("FINO", false).putExtra("IBL", false).putExtra("RBL", false).putExtra("DMT_SELECTED", 2);
                startActivity(i);
                pref.edit().putString("key_intent", "init").apply();
            } else {
                try {
                    ((BaseActivity)mContext).trackEvent("Dashboard YBL DMT service not available", "clicked", "YBL DMT Service", 1L);
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                String isEnabledSwitch = pref.getString("ybl_dmt_lead", "");
                String button_lead = pref.getString("ybl_dmt_button_lead", "");
                isWebViewOrBrowser = pref.getString("ybl_dmt_browser_web", "");
                if (isEnabledSwitch != null && isEnabledSwitch.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("ybl_dmt_message", ""), true, button_lead, "YBL");
                } else {
                    serviceNotAvailable(pref.getString("ybl_dmt_message", ""), false, getString(R.string.ok), "YBL");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void updateDDashTiles() {
        try {
            if (pref.getString("dynamicdashboardflag", "").equalsIgnoreCase("Y")) {
                final String sDDashJson = pref.getString(Constants.PREF_DYNAMIC_DASHBOARD_SERVICES, "");
                // The dynamic recycler is shown only when the feature flag is "Y" and the stored
                // JSON is non-empty. A null or empty payload keeps the old tiles.
                if (sDDashJson != null && sDDashJson.length() > 0) {
                    relOldLayout.setVisibility(View.GONE);
                    bbpsRelView.setVisibility(View.GONE);
                    mRecyclerDDash.setVisibility(View.VISIBLE);
                    nestedScrollView.setVisibility(View.VISIBLE);
                    // With the campaign flag "Y", parsing and adapter setup run on myExecutor.
                    // Otherwise they run inline on the calling thread. Both branches build the
                    // same adapter from the same JSON.
                    if (pref.getString("campaignFlag", "N").equalsIgnoreCase("Y")) {
                        myExecutor.execute(() -> {
                            Type lType = new TypeToken<List<DynamicCategories>>() {
                            }.getType();
                            // Gson maps the stored JSON array onto DynamicCategories. Malformed
                            // JSON throws, and the outer catch falls back to the old tile layout.
                            List<DynamicCategories> mResponseDynamicServices = new Gson().fromJson(sDDashJson, lType);
                            mAdapterDDash = new AdapterParentDDash((DashboardActivity) getActivity(), mDDashCallback, mDDashPassComplaint, mDDashShowMoreLess, pref.getString("campaignFlag", "N"));
                            mRecyclerDDash.setAdapter(mAdapterDDash);
                            mAdapterDDash.submitList(mResponseDynamicServices);
                        });
                    } else {
                        Type lType = new TypeToken<List<DynamicCategories>>() {
                        }.getType();
                        List<DynamicCategories> mResponseDynamicServices = new Gson().fromJson(sDDashJson, lType);
                        mAdapterDDash = new AdapterParentDDash((DashboardActivity) getActivity(), mDDashCallback, mDDashPassComplaint, mDDashShowMoreLess, pref.getString("campaignFlag", "N"));
                        mRecyclerDDash.setAdapter(mAdapterDDash);
                        mAdapterDDash.submitList(mResponseDynamicServices);
                    }
                } else {
                    // Old tiles
                    nestedScrollView.setVisibility(View.VISIBLE);
                    relOldLayout.setVisibility(View.VISIBLE);
                    // The BBPS block is visible only in non-production builds. The same rule is
                    // repeated in all three fallback paths, so a change here has to be made in
                    // each of them.
                    if (!Constants.IS_PRODUCTION){
                        bbpsRelView.setVisibility(View.VISIBLE);
                    }else {
                        bbpsRelView.setVisibility(View.GONE);
                    }
                    mRecyclerDDash.setVisibility(View.GONE);
                }
            } else {
                // Old tiles
                nestedScrollView.setVisibility(View.VISIBLE);
                relOldLayout.setVisibility(View.VISIBLE);
                if (!Constants.IS_PRODUCTION){
                    bbpsRelView.setVisibility(View.VISIBLE);
                }else {
                    bbpsRelView.setVisibility(View.GONE);
                }
                mRecyclerDDash.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            Crashlytics.logException(ex);
            // The catch repeats the old-tile layout so the screen is never left with both layouts
            // hidden after a failure.
            nestedScrollView.setVisibility(View.VISIBLE);
            relOldLayout.setVisibility(View.VISIBLE);
            if (!Constants.IS_PRODUCTION){
                bbpsRelView.setVisibility(View.VISIBLE);
            }else {
                bbpsRelView.setVisibility(View.GONE);
            }
            mRecyclerDDash.setVisibility(View.GONE);
        }
    }

    public void updateDMTLimit() {
        try {
            // Quadalin limit
            if (pref.getString("falgPPISplash", "").equalsIgnoreCase("T")) {
                quadalinLimit.setVisibility(View.VISIBLE);
                quadalinLimit.setText(pref.getString("msgPPISplash", ""));
            } else {
                quadalinLimit.setVisibility(View.GONE);
            }

            // IBL limit
            if (pref.getString("falgIBLSplash", "").equalsIgnoreCase("T")) {
                indusindLimit.setVisibility(View.VISIBLE);
                indusindLimit.setText(pref.getString("msgIBLSplash", ""));
            } else {
                indusindLimit.setVisibility(View.GONE);
            }

            //YBL SPlash
            if (pref.getString("dmt_ybl_flag", "").equalsIgnoreCase("T")) {
                ybl_limit.setVisibility(View.VISIBLE);
                ybl_limit.setText(pref.getString("dmt_ybl_msg", ""));
            } else {
                ybl_limit.setVisibility(View.GONE);
            }


            // Each limit message is shown only when its own flag matches. Otherwise its view is
            // hidden, so stale text never stays visible.
            if (pref.getString("pref_dmt_ekyc_ybl_flag", "").equalsIgnoreCase("Y")) {
                yes_yblEkycLimit.setVisibility(View.VISIBLE);
                yes_yblEkycLimit.setText(pref.getString("pref_dmt_ekyc_ybl_msg", ""));
            } else {
                yes_yblEkycLimit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    public void updateBanner() {
        try {
            // Only the banner list is cleared here. Nothing is refilled in this method.
            urlList.clear();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void updateUserNameAndID(String username, String agentId) {
        try {
            // Both values are read from preferences. The username and agentId arguments are not
            // used.
            String userName = pref.getString(Constants.AGENT_NAME, "");
            String agentIDNew = pref.getString("SUPERINIT_LOGINID", "");
            tvAgentNewName.setText(userName);
            // The ID is wrapped in parentheses even when the stored value is empty, which gives
            // "()".
            tvAgentNewId.setText("(" + agentIDNew + ")");
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }

    public void tuAppStripeMessage() {
        try {
            String TUAPP_DASHBOARD_STRIP = pref.getString("TUAPP_DASHBOARD_STRIP", "");

            // The strip value is expected as "flag|english|hindi", for example "Y|Hello|Namaste".
            // Without a pipe the strip is hidden.
            if (TUAPP_DASHBOARD_STRIP != null && TUAPP_DASHBOARD_STRIP.contains("|")) {
                String[] part = TUAPP_DASHBOARD_STRIP.split("\\|");
                String flag = part[0];

                if (flag.equalsIgnoreCase("Y")) {

                    yes_TuText.setVisibility(View.VISIBLE);
                    String lang = pref.getString(Constants.LANG_PREF, Constants.ENG_PREF);
                    if (lang.equalsIgnoreCase(Constants.HINDI_PREF)) {
                        // The Hindi text is the third field. If the value has fewer than three
                        // fields, for example "Y|Hello", this index throws. The outer catch only
                        // logs it, and the view stays VISIBLE with whatever text it had.
                        yes_TuText.setText("" + part[2]);
                    } else {
                        yes_TuText.setText("" + part[1]);
                    }

                } else {
                    yes_TuText.setVisibility(View.GONE);
                }
            } else {
                yes_TuText.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * These callbacks are passed into every AdapterParentDDash built in updateDDashTiles.
     */
    private final OnShowMoreLess mDDashShowMoreLess;

    private final OnDDashPassbookComplaint mDDashPassComplaint;

    private final OnDDashCallback mDDashCallback;

}
