package spice.mudra.fragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.ArrayList;
import spice.mudra.activity.BaseActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.campaign.Stripes;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.newdmt.NewMoneyTransferModule;
import spice.mudra.nsdlinterestcapture.dialog.NsdlCasaInterestDialog;
import spice.mudra.nsdlinterestcapture.dialog.NsdlCasaNonInterestDialog;
import spice.mudra.prefferedplan.PreferredPlanConstants;
import spice.mudra.rblekyc.activity.RBLekycIntroActivity;
import spice.mudra.servicepacks.view.ServiceAttentionDialog;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;
import spice.mudra.vip.view.VipDashboardNudge;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener,
        VolleyResponse, OnItemClickPager, OnBBPSOptionSelectedInterface {

    private SharedPreferences pref;
    private ProgressBar progressBar;
    private TextView wallet_balance;
    public RelativeLayout rel_add_agent;
    private ImageView iv_add_agent;
    private TextView txt_add_agent;
    Context mContext;
    private RelativeLayout insuranceCardView;
    View constraintPrimeMember;
    private ListView lv_state;
    private Dialog d;
    private boolean showAgentOrNot = false;

    private Dialog dialog_details;

    private ArrayList<Stripes> stripeList;
    private String isWebViewOrBrowser = "";
    private TextView yes_tdsLimit;


    /**
     * The agent card is shown only when the first pipe field of optional_tabs equals
     * ADD_NEW_AGENT, ignoring case. For example, "ADD_NEW_AGENT|X" shows it and "X|ADD_NEW_AGENT"
     * hides it.
     */
    public void showHideAgent() {
        String optionalTabs = pref.getString("optional_tabs", "");
        if (optionalTabs == null || optionalTabs.length() <= 0) {
            showAgentOrNot = false;
        } else {
            if (optionalTabs.contains("|")) {
                String[] arr = optionalTabs.split("\\|");
                showAgentOrNot = arr[0].equalsIgnoreCase("ADD_NEW_AGENT");
            } else {
                showAgentOrNot = optionalTabs.equalsIgnoreCase("ADD_NEW_AGENT");
            }


        }

        // Both branches set the same four views, so calling this again after optional_tabs changes
        // fully switches the card.
        if (showAgentOrNot) {
            insuranceCardView.setVisibility(View.VISIBLE);
            rel_add_agent.setVisibility(View.VISIBLE);
            iv_add_agent.setImageResource(R.drawable.add_agent);
            txt_add_agent.setText(mContext.getResources().getString(R.string.add_agent));
            rel_add_agent.setOnClickListener(this);
        } else {
            insuranceCardView.setVisibility(View.GONE);
            rel_add_agent.setVisibility(View.GONE);
            // The click listener is removed when hidden, so a stale tap cannot open the add-agent
            // flow.
            rel_add_agent.setOnClickListener(null);
            iv_add_agent.setImageResource(R.drawable.add_money_dash_new);
            txt_add_agent.setText(mContext.getResources().getString(R.string.drawer_add_money));
        }
    }

    /**
     * Both NSDL dialogs use the same fragment tag, so lookups by tag cannot tell them apart.
     */
    public void showImInterestedNsdlBanner() {
        try {
            NsdlCasaInterestDialog nsdlCasaInterestDialog = new NsdlCasaInterestDialog().newInstance();

            nsdlCasaInterestDialog.setCallback((interested, selectedId) -> onNsdlInterestResult(interested, selectedId));
            nsdlCasaInterestDialog.show(requireActivity().getSupportFragmentManager(), "NSDLInterestDialog");
        } catch (Exception e) {
            // The inner catch only logs again if the first logging call throws.
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    public void showImNotInterestedNsdlBanner() {
        try {
            NsdlCasaNonInterestDialog nsdlCasaNonInterestDialog = new NsdlCasaNonInterestDialog().newInstance();
            nsdlCasaNonInterestDialog.setCallback((notInterested, tag) -> onNsdlNotInterestedResult(notInterested, tag));
            nsdlCasaNonInterestDialog.show(requireActivity().getSupportFragmentManager(), "NSDLInterestDialog");
        } catch (Exception e) {
            try {
                Crashlytics.logException(e);
            } catch (Exception ex) {
                Crashlytics.logException(ex);
            }
        }
    }

    /**
     * Same pattern as the service-pack stripe, but the subtitle defaults to empty. The finally
     * block always continues the chain with showADRPStripe.
     */
    public void showIntroducingInventoryStripe() {

        try {
            String stripeFlag = pref.getString(SpiceAllServices.getINVENTORY_STRIP_FLAG(), "");
            String stripeData = pref.getString(SpiceAllServices.getINVENTORY_STRIP_DATA(), "");
            int isDashboardVisible = 0;

            if (stripeFlag.split("\\|")[0].equalsIgnoreCase("Y")) {
                String title = "";
                String subTitle = "";
                String[] maindataSplit = stripeData.split("\\|");
                title = maindataSplit[0];

                if (maindataSplit.length > 1)
                    subTitle = maindataSplit[1];

                stripeList.add(new Stripes(Constants.STRIPE_INVENTORYFLAG, title, R.drawable.add_to_basket, subTitle, "", isDashboardVisible, 0, 0, 0, 0, 0, "", "", "", "", "", ""));
                try {
                    ((BaseActivity) mContext).trackEvent("Popup - Inventory Stripe", "Shown", "Inventory dashboard", 1);
                    MudraApplication.setEventView(new PubsubReqestModel("Popup- Inventory Stripe", "Shown", getClass().getSimpleName(), ""));
                } catch (Exception t) {
                    Crashlytics.logException(t);
                }

            }
        } catch (Exception e) {

            Crashlytics.logException(e);
        } finally {
            showADRPStripe();
        }
    }


    /**
     * Shows only the currency symbol while the spinner runs, until a balance arrives.
     */
    public void showLoaderBalance() {
        try {
            wallet_balance.setText("" + getResources().getString(R.string.Rs));
            progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * The loanCenterFlag value is split on pipes: flag, title, subtitle and link text. The finally
     * block always runs showGMSStripe, even when this stripe is skipped or throws.
     */
    public void showLoanCenterStripe() {

        try {
            String loanCenterFlagData = pref.getString("loanCenterFlag", "");
            String[] split = loanCenterFlagData.split("\\|");
            if (split[0].equalsIgnoreCase("Y")) {
                if (split.length > 2) {
                    String title = split[1];
                    String subTitle = split[2];
                    String urlText = split[3];


                    stripeList.add(new Stripes("loanCenterFlag", title, R.drawable.ic_loan, subTitle, urlText, 0, 0, 0, 0, 0, 0, "", "", "", "", "", ""));
                    try {
                        ((BaseActivity) mContext).trackEvent("Popup - LoanCenter Stripe", "Shown", "LoanCenter dashboard", 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Popup- LoanCenter Stripe", "Shown", getClass().getSimpleName(), ""));
                    } catch (Exception t) {
                        Crashlytics.logException(t);
                    }

                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            showGMSStripe();
        }
    }

    /**
     * When the free-period flag is "Y", the dialog shows expireTitle; otherwise it shows
     * expireNow. A null isFreePeriod throws and is only logged.
     */
    public void showServiceAttentionDialog(String expireTitle, String span, String membershipType, boolean isVip, String expireNow, String isFreePeriod, boolean hasDesireKey) {
        try {
            ServiceAttentionDialog serviceAttentionDialog;
            if (isFreePeriod.equalsIgnoreCase("Y")) {

                serviceAttentionDialog = new ServiceAttentionDialog().newInstance(expireTitle, span, hasDesireKey);
            } else
                serviceAttentionDialog = new ServiceAttentionDialog().newInstance(expireNow, span, hasDesireKey);
            serviceAttentionDialog.show(getChildFragmentManager(), "ServiceAttentionDialog");

            // The callback is set after show(), so it is registered before the user can respond,
            // because show() commits the dialog asynchronously.
            serviceAttentionDialog.setCallback((aBoolean) -> onServiceAttentionResult(isFreePeriod, membershipType, isVip, aBoolean));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * Second stripe chain: its finally block always runs showIntroducingInventoryStripe, which
     * then always runs showADRPStripe, so these stripes are added in a fixed order.
     */
    public void showServicePackStripe() {
        try {
            String stripeFlag = pref.getString(PreferredPlanConstants.getSRP_STRIP_FLAG(), "");
            String stripeData = pref.getString(PreferredPlanConstants.getSRP_DASH_STRIP_DATA(), "");
            int isDashboardVisible = 0;

            // Only the part of the flag before the first pipe is compared. Splitting an empty
            // string gives a single empty element, so a missing flag does not throw here and
            // simply hides the stripe.
            if (stripeFlag.split("\\|")[0].equalsIgnoreCase("Y")) {
                String title = "";
                // This default subtitle is kept when the data has no second pipe field. For
                // example, "Premium" gives the title "Premium" with the default subtitle.
                String subTitle = "Buy premium services";
                String[] maindataSplit = stripeData.split("\\|");
                title = maindataSplit[0];

                if (maindataSplit.length > 1)
                    subTitle = maindataSplit[1];

                stripeList.add(new Stripes(Constants.STRIPE_SRPFLAG, title, R.drawable.ic_box, subTitle, "", isDashboardVisible, 0, 0, 0, 0, 0, "", "", "", "", "", ""));
                try {
                    ((BaseActivity) mContext).trackEvent("Popup - ServicePack Stripe", "Shown", "ServicePack dashboard", 1);
                    MudraApplication.setEventView(new PubsubReqestModel("Popup- ServicePack Stripe", "Shown", getClass().getSimpleName(), ""));
                } catch (Exception t) {
                    Crashlytics.logException(t);
                }

            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        } finally {
            showIntroducingInventoryStripe();
        }
    }

    /**
     * The layout is set from screen metrics: 95% of the screen width and 80% of the height. For
     * example, 1080x2000 pixels gives 1026x1600.
     */
    public void showStateDialog() {
        try {
            d = new Dialog(mContext, R.style.AppDialogTheme);
            final DisplayMetrics metrics = getResources().getDisplayMetrics();
            final int width = (int) (metrics.heightPixels * 0.80);
            final int height = (int) (metrics.widthPixels * 0.95);

            d.setCancelable(true);
            d.getWindow().setLayout(height, width);
            d.getWindow().setGravity(Gravity.CENTER);
            // The title feature must be requested before setContentView, otherwise the Dialog
            // throws.
            d.requestWindowFeature(Window.FEATURE_NO_TITLE);
            d.setContentView(R.layout.dialog_state);

            lv_state = (ListView) d.findViewById(R.id.lv_state);
            setStateAdapter();
            d.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The nudge is built only when vipEnded has at least four pipe fields; otherwise nothing is
     * shown.
     */
    public void showVipInCardNudge() {

        String vipNudgeTextInCard = pref.getString("vipEnded", "");
        String[] nudgeTextSplit = vipNudgeTextInCard.split("\\|");

        if (nudgeTextSplit.length > 3) {
            new VipDashboardNudge(mContext, constraintPrimeMember);
        }
    }


    /**
     * Starts the stripe chain: it replaces stripeList with a new empty list, then its finally
     * block always hands over to showLoanCenterStripe, which in turn always calls showGMSStripe.
     * Because each hand-off sits in a finally block, a parse failure in one stripe never stops the
     * stripes after it from being considered.
     */
    public void showVipStripe() {

        try {
            // Resetting the list here keeps stripes from an earlier pass from being added twice.
            // Any stripe method called before this one in a pass loses what it added.
            stripeList = new ArrayList<>();
            String vipStripeFlagData = pref.getString("vipEnableDesc", "");

            String[] split = vipStripeFlagData.split("\\|");

            // The VIP stripe needs both the "Y" flag and a non-VIP user. An empty or missing
            // isVipUser value does not equal "N", so the stripe stays hidden.
            if (split[0].equalsIgnoreCase("Y") && pref.getString("isVipUser", "").equalsIgnoreCase("N")) {

                // Needs at least four pipe fields, with title at index 2 and subtitle at index 3.
                // For example, "Y|x|Go VIP|Save more" gives the title "Go VIP".
                if (split.length > 3) {
                    String title = split[2];
                    String subTitle = split[3];

                    stripeList.add(new Stripes("spiceVipFlag", title, R.drawable.ic_vip_small, subTitle, "", 0, 0, 0, 0, 0, 0, "", "", "", "", "", ""));
                    try {
                        ((BaseActivity) mContext).trackEvent("Popup - Spice VIP Stripe", "Shown", "Spice VIP dashboard", 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Popup- Spice VIP Stripe", "Shown", getClass().getSimpleName(), ""));
                    } catch (Exception t) {
                        Crashlytics.logException(t);
                    }

                }
            }
        } catch (Exception e) {

            Crashlytics.logException(e);
        } finally {
            showLoanCenterStripe();
        }
    }

    /**
     * The TDS line expects flag|English text|Hindi text. Without a pipe, the TDS text view is
     * hidden rather than parsed.
     */
    public void tdsStripeMessage() {

        try {
            String tdsStripeFlag = pref.getString("TDS_DASHBOARD_STRIP", "");
            if (tdsStripeFlag != null && tdsStripeFlag.contains("|")) {

                String[] maindataSplit = tdsStripeFlag.split("\\|");
                if (maindataSplit[0].equalsIgnoreCase("Y")) {

                    yes_tdsLimit.setVisibility(View.VISIBLE);
                    // Hindi is chosen only when the language preference equals HINDI_PREF. A
                    // missing preference falls back to ENG_PREF, which selects the English field.
                    if (pref.getString(Constants.LANG_PREF, Constants.ENG_PREF).equalsIgnoreCase(Constants.HINDI_PREF)) {

                        yes_tdsLimit.setText("" + maindataSplit[2]);
                    } else {
                        yes_tdsLimit.setText("" + maindataSplit[1]);
                    }
                } else {
                    yes_tdsLimit.setVisibility(View.GONE);
                }

            } else {
                yes_tdsLimit.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * The pubsub click event is sent before checking availability, so it is recorded whether or
     * not the service opens.
     */
    public void triggerEKYCYblDmt() {
        try {
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- YBL Ekyc DMT service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {


            String yblDmtEkycEnabled = pref.getString("ybl_dmt_ekyc_enabled", "");
            if (yblDmtEkycEnabled != null && yblDmtEkycEnabled.equalsIgnoreCase("Y")) {
                // ybl_dmt_enabled is set to "Y" before the transfer screen opens. key_intent is
                // then set to "init" after startActivity returns.
                pref.edit().putString("ybl_dmt_enabled", "Y").apply();
                // DMT_SELECTED 2 with all partner flags false selects the YBL route. The FINO
                // route below uses 1 with FINO true.
                startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                        .putExtra("title", "Money_Transfer")
                        .putExtra("selectedItem", 1)
                        .putExtra("FINO", false)
                        .putExtra("IBL", false)
                        .putExtra("RBL", false).putExtra("DMT_SELECTED", 2));
                pref.edit().putString("key_intent", "init").apply();
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard YBL DMT service not available", "clicked", "YBL DMT Service", 1);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }


                String leadFlagEnableYblEkyc = pref.getString("ybl_dmt_ekyc_lead", "");
                String btnTextYblEkyc = pref.getString("ybl_dmt_ekyc_button_lead", "");
                // The web-or-browser choice is stored in a field before the unavailable dialog
                // opens, so it can be read when that dialog's button is used.
                isWebViewOrBrowser = pref.getString("ybl_dmt_ekyc_beowser_web", "");
                // When a lead is enabled, the button shows the configured lead text; otherwise it
                // shows a plain OK button with no lead.
                if (leadFlagEnableYblEkyc != null && leadFlagEnableYblEkyc.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("ybl_dmt_ekyc_message", ""), true, btnTextYblEkyc, "YBL");
                } else {
                    serviceNotAvailable(pref.getString("ybl_dmt_ekyc_message", ""), false, getString(R.string.ok), "YBL");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }


    }

    public void triggerEsignFlow() {
        try {
            String esignFlagKey = pref.getString("ESIGN_VISIBILITY", "");

            // Pipe-separated: flag|body|heading|skip flag|button text|hindi body|hindi heading|hindi button text
            if (esignFlagKey.contains("|")) {
                String[] esignFlagKeySplit = esignFlagKey.split("\\|");
                if (esignFlagKeySplit[0].equalsIgnoreCase("Y")) {
                    // The popup time is saved as soon as the flag is "Y", before the dialog is
                    // built, so it is recorded even if showing the dialog fails.
                    KotlinCommonUtilityKt.savePopupTime(SpiceAllServices.getESIGN_VISIBILITY_POPUP());

                    String skipFlag;
                    String body;
                    String heading;
                    String btnText;
                    if (pref.getString(Constants.LANG_PREF, "").equalsIgnoreCase(Constants.HINDI_PREF)) {
                        body = esignFlagKeySplit[5];
                        heading = esignFlagKeySplit[6];
                        btnText = esignFlagKeySplit[7];
                    } else {
                        body = esignFlagKeySplit[1];
                        heading = esignFlagKeySplit[2];
                        btnText = esignFlagKeySplit[4];
                    }
                    // The skip flag is shared by both languages. "Y" shows the close icon and lets
                    // "Apply" dismiss the dialog; "N" keeps the dialog open and sets
                    // hit_super_init.
                    skipFlag = esignFlagKeySplit[3];


                    try {

                        // This local dialog shadows the dialog_details field, so the field is
                        // never set by this flow. The dialog is not cancelable, so only the close
                        // icon or "Apply" with skip flag "Y" can dismiss it.
                        Dialog dialog_details = new Dialog(mContext, R.style.AppDialogThemeWidth);
                        final DisplayMetrics metrics = getResources().getDisplayMetrics();
                        // Sized to 70% of the screen width and 80% of the height, with a
                        // transparent background and a 0.7 dim behind it.
                        final int width = (int) (metrics.heightPixels * 0.80);
                        final int height = (int) (metrics.widthPixels * 0.70);
                        dialog_details.setCancelable(false);
                        dialog_details.getWindow().setLayout(height, width);
                        dialog_details.getWindow().setGravity(Gravity.CENTER);
                        dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog_details.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        dialog_details.getWindow().setDimAmount((float) 0.7);

                        dialog_details.setContentView(R.layout.decide_mpos_paynear);
                        TextView tvHeading = (TextView) dialog_details.findViewById(R.id.tvHeading);
                        TextView tvBody = (TextView) dialog_details.findViewById(R.id.tvBody);
                        Button btnApply = (Button) dialog_details.findViewById(R.id.btnApply);
                        ImageView ivCancel = (ImageView) dialog_details.findViewById(R.id.ivCancel);
                        tvBody.setText(body);
                        tvHeading.setText(heading);
                        btnApply.setText(btnText);
                        if (skipFlag != null && skipFlag.equalsIgnoreCase("Y")) {
                            ivCancel.setVisibility(View.VISIBLE);

                        } else {
                            ivCancel.setVisibility(View.GONE);
                        }

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {
                                    ((BaseActivity) mContext).trackEvent("Dashboard esign service cancelled", "clicked", "Dashboard esign service cancelled", 1);
                                    MudraApplication.setEventView(new PubsubReqestModel("Popup- Digital ESIGN", "Skipped", "DashboardFragment", ""));

                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                                try {
                                    dialog_details.dismiss();
                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }
                            }
                        });

                        btnApply.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                try {

                                    ((BaseActivity) mContext).trackEvent("Dashboard esign service", "clicked", "Dashboard esign service", 1);
                                    MudraApplication.setEventView(new PubsubReqestModel("Popup- Digital ESIGN", "Go Ahead", "DashboardFragment", ""));
                                } catch (Exception e) {
                                    try {
                                        Crashlytics.logException(e);
                                    } catch (Exception ex) {
                                        Crashlytics.logException(ex);
                                        // Returns only if logging itself fails twice. Otherwise
                                        // the click continues to the redirection below.
                                        return;
                                    }
                                }
                                try {
                                    try {
                                        // ESIGN_REDIRECTION is read when the button is tapped, not
                                        // when the dialog is shown. Its first three pipe fields
                                        // are passed on, and it is skipped when there are fewer
                                        // than three.
                                        String esignFlagKey = pref.getString("ESIGN_REDIRECTION", "");
                                        String[] esignFlagKeySplit = esignFlagKey.split("\\|");
                                        if (esignFlagKeySplit.length > 2)
                                            onDirectDownloadClicked(esignFlagKeySplit[0], esignFlagKeySplit[1], esignFlagKeySplit[2]);

                                        if (skipFlag != null && skipFlag.equalsIgnoreCase("N"))
                                            getPref(DashboardFragment.this).edit()
                                                    .putBoolean("hit_super_init", true)
                                                    .apply();
                                    } catch (Exception e) {
                                        Crashlytics.logException(e);
                                    }
                                    if (skipFlag != null && skipFlag.equalsIgnoreCase("Y")) {
                                        try {
                                            MudraApplication.setEventView(new PubsubReqestModel("Popup- Digital ESIGN", "Skipped", "DashboardFragment", ""));
                                        } catch (Exception e) {
                                            Crashlytics.logException(e);
                                        }

                                        dialog_details.dismiss();
                                    }


                                } catch (Exception e) {
                                    Crashlytics.logException(e);
                                }


                            }
                        });

                        dialog_details.show();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                    try {
                        ((BaseActivity) mContext).trackEvent("Popup- Digital Esign ", "Shown", "Dashboard esign service", 1);
                        MudraApplication.setEventView(new PubsubReqestModel("Popup- Digital ESIGN", "Shown", getClass().getSimpleName(), ""));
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
     * Same flow as the YBL trigger, but using the fino_ keys; note that the browser key is spelled
     * "fino_broser_web".
     */
    public void triggerFinoDmt() {
        try {
            String finoEnabledKey = pref.getString("fino_enabled", "");

            if (finoEnabledKey != null && finoEnabledKey.equalsIgnoreCase("Y")) {
                try {

                    startActivity(new Intent(mContext, NewMoneyTransferModule.class)
                            .putExtra("title", "Money_Transfer")
                            .putExtra("selectedItem", 0)
                            .putExtra("FINO", true)
                            .putExtra("IBL", false)
                            .putExtra("RBL", false).putExtra("DMT_SELECTED", 1));
                    pref.edit().putString("key_intent", "init").apply();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            } else {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard Money Transfer using Fino not available", "clicked", "Money Transfer", 1);

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String leadFlagEnable = pref.getString("fino_lead", "");
                String btnText = pref.getString("fino_button_lead", "");

                // Overwrites the shared isWebViewOrBrowser field, so the last trigger that ran
                // decides how the next lead link opens.
                isWebViewOrBrowser = pref.getString("fino_broser_web", "");
                if (leadFlagEnable != null && leadFlagEnable.equalsIgnoreCase("Y")) {
                    serviceNotAvailable(pref.getString("fino_message", ""), true, btnText, "FINO");
                } else {
                    serviceNotAvailable(pref.getString("fino_message", ""), false, getString(R.string.ok), "FINO");
                }
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * The RBL eKYC intro screen is opened for a result with request code 100, so any result
     * handler must match that code.
     */
    public void triggerForceRBLEkyc() {
        try {
            ((BaseActivity) mContext).trackEvent("RBL EKYC force dashboard", "clicked", "RBL EKYC force dashboard", 1);
            MudraApplication.setEventView(new PubsubReqestModel("Dashboard- RBL EKYC force Service", "clicked", getClass().getSimpleName(), ""));
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        try {
            Intent intent = new Intent(mContext, RBLekycIntroActivity.class);
            intent.putExtra("serviceName", "");
            startActivityForResult(intent, 100);
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

}
