package spice.mudra.fragment;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;

import com.crashlytics.android.Crashlytics;

import dagger.hilt.android.AndroidEntryPoint;
import in.calnoria.R;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import spice.mudra.activity.AgentLedgerActivity;
import spice.mudra.activity.BaseActivity;
import spice.mudra.activity.RechargeHistory;
import spice.mudra.activity.WalletHistoryActivity;
import spice.mudra.application.MudraApplication;
import spice.mudra.bbps.BBPSComplaintActivity;
import spice.mudra.bbps.NewBBPSPassbookActivity;
import spice.mudra.bbps.OnBBPSOptionSelectedInterface;
import spice.mudra.campaign.Stripes;
import spice.mudra.dmt2_0.fragments.CustomProgressBar;
import spice.mudra.dynamicDash.SpiceAllServices;
import spice.mudra.interfaces.OnItemClickPager;
import spice.mudra.model.AobThresholdResponse;
import spice.mudra.rennetix.MosambiActivity;
import spice.mudra.utils.AlertManagerKt;
import spice.mudra.utils.Constants;
import spice.mudra.utils.KotlinCommonUtilityKt;
import spice.mudra.utils.VolleyResponse;
import spice.mudra.utils.pubsub.model.PubsubReqestModel;

@AndroidEntryPoint
public class DashboardFragment extends Hilt_DashboardFragment implements View.OnClickListener, VolleyResponse,
        OnItemClickPager, OnBBPSOptionSelectedInterface {
    private SharedPreferences pref;
    private final ExecutorService myExecutor;

    private Dialog dialog_details;
    private ArrayList<Stripes> stripeList;
    private ArrayList<Object> dashboardStrips;
    Context mContext;
    private AlertDialog alertDialogKYC;
    private AlertDialog.Builder dialogBuilderKYC;

    /**
     * Rebuilds stripeList from scratch on each call. Earlier strips are dropped before the stored
     * campaign data is reloaded.
     */
    private void showDynamicStripes() {
        try {
            stripeList = new ArrayList<>();
            // The flag is set before any data is read, so it stays true even if the lookup below
            // throws.
            Constants.CAMPAIGN_DATA_ALREAY_CALLED = true;
            setTopScollableBanners();
            Stripes individual_strip;
            // Campaign data for slot "2" is read from the local database on the calling thread.
            // Each entry is cast to Stripes, so any other type ends in the catch below.
            dashboardStrips = MudraApplication.getDataBaseInstance().getCampaignDataMain("2");
            if (dashboardStrips != null && dashboardStrips.size() > 0) {
                individual_strip = (Stripes) dashboardStrips.get(0);
                for (int i = 0; i < dashboardStrips.size(); i++) {
                    stripeList.add((Stripes) dashboardStrips.get(i));
                }
                // The adapter is set in both branches so that an empty or missing campaign list
                // still refreshes the strip area.
                setStripeAdapter();
                // Only the first strip's campaign name is reported as shown. The other strips in
                // the list are not tracked here.
                if (individual_strip != null)
                    if (individual_strip.getCampaignName() != null)
                        if (mContext != null) {
                            KotlinCommonUtilityKt.setCampaignEvent(mContext.getResources().getString(R.string.dashboard_property_campaign), mContext.getResources().getString(R.string.campaign_show), "Dashboard Fragment", individual_strip.getCampaignName());
                        }
                // The view record is written on the executor so the database write stays off the
                // calling thread. It uses the first strip's name, which may be null if the check
                // above failed.
                myExecutor.execute(() -> MudraApplication.getDataBaseInstance().setCampaignViewData("2", individual_strip.getCampaignName(),
                        "", "", 1));
            } else {
                setStripeAdapter();
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    private void showEligbleNotPopup() {
        // Missing preference values default to "", which never equals "Y". The eligible flag is
        // checked first, so the not-eligible branch runs only when eligible visibility is not "Y".
        // If neither flag is "Y", nothing is shown.
        String casa_eligible_visibility = pref.getString(SpiceAllServices.getCASA_NSDL_ELIGIBLE_VISIBILITY(), "");
        String casa_not_eligible_visibility = pref.getString(SpiceAllServices.getCASA_NSDL_NONELIGIBLE_VISIBILITY(), "");


        if (casa_eligible_visibility.equalsIgnoreCase("Y")) {

            String casa_eligible_enabled = pref.getString(SpiceAllServices.getCASA_NSDL_ELIGIBLE_ENABLED(), "");
            if (casa_eligible_enabled.equalsIgnoreCase("Y")) {
                showImInterestedNsdlBanner();
            } else {
                String casa_eligible_message = pref.getString(SpiceAllServices.getCASA_NSDL_ELIGIBLE_MESSAGE(), "");
                // The dialog callback does nothing. It returns null in place of Unit, and Kotlin
                // callers of Function0 treat that as no result.
                AlertManagerKt.showAlertDialog(mContext, "", casa_eligible_message, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        return null;
                    }
                });
            }
        } else if (casa_not_eligible_visibility.equalsIgnoreCase("Y")) {

            String casa_not_eligible_enabled = pref.getString(SpiceAllServices.getCASA_NSDL_NONELIGIBLE_ENABLED(), "");
            if (casa_not_eligible_enabled.equalsIgnoreCase("Y")) {
                showImNotInterestedNsdlBanner();
            } else {
                String casa_not_eligible_message = pref.getString(SpiceAllServices.getCASA_NSDL_NONELIGIBLE_MESSAGE(), "");
                AlertManagerKt.showAlertDialog(mContext, "", casa_not_eligible_message, new Function0<Unit>() {
                    @Override
                    public Unit invoke() {

                        return null;
                    }
                });
            }
        }
    }
    private void showHistoryDialog() {
        try {
            final Dialog dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            final DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            // The dialog takes 95% of the screen width and 80% of the height. For example, a 1080
            // by 2400 screen gives 1026 by 1920 pixels.
            final int width = (int) (metrics.widthPixels * 0.95);
            final int height = (int) (metrics.heightPixels * 0.80);
            dialog_details.setCancelable(true);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            // The no-title feature must be requested before setContentView. Requesting it after
            // content is added throws, and that exception lands in the outer catch.
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.dialog_history);
            final ImageView cancel = (ImageView) dialog_details.findViewById(R.id.cancel);
            final RelativeLayout agent = (RelativeLayout) dialog_details.findViewById(R.id.agent_history);
            final RelativeLayout recharge = (RelativeLayout) dialog_details.findViewById(R.id.recharge_history);
            final RelativeLayout wallet = (RelativeLayout) dialog_details.findViewById(R.id.wallet_history);
            cancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View v) {
                    try {
                        dialog_details.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            agent.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Analytics run in their own try, so a tracking failure, such as mContext not
                    // being a BaseActivity, still lets the screen open.
                    try {

                        ((BaseActivity) mContext).trackEvent("Dashboard Agnetledger", "clicked", "Agnetledger clicked", 1);

                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Agentledger", "clicked", getClass().getSimpleName(), ""));

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {

                        Intent intent = new Intent(mContext, AgentLedgerActivity.class);

                        // The dialog is dismissed only after startActivity returns. If the launch
                        // throws, the dialog stays open.
                        startActivity(intent);
                        dialog_details.dismiss();

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                }

            });
            recharge.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        ((BaseActivity) mContext).trackEvent("Dashboard Recharge history", "clicked", "Recharge history clicked", 1);

                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Recharge history", "clicked", getClass().getSimpleName(), ""));

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }


                    try {
                        Intent intent = new Intent(mContext, RechargeHistory.class);

                        startActivity(intent);
                        dialog_details.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            wallet.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    try {

                        ((BaseActivity) mContext).trackEvent("Dashboard wallet history", "clicked", "walet history clicked", 1);

                        MudraApplication.setEventView(new PubsubReqestModel("Dashboard- Wallet history", "clicked", getClass().getSimpleName(), ""));

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                    try {

                        Intent intent = new Intent(mContext, WalletHistoryActivity.class);
                        startActivity(intent);

                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }

                }
            });
            dialog_details.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    /**
     * newInstance is called on a fresh instance, and its returned dialog is the one shown. The tag
     * lets the fragment manager find it later.
     */
    private void showImInterestedConfirmDialog(String popupTitle) {
        try {
            spice.mudra.axis.activity.fragment.CasaInterestConfirmDialog casaInterestConfirmDialog = new spice.mudra.axis.activity.fragment.CasaInterestConfirmDialog().newInstance(popupTitle);

            casaInterestConfirmDialog.show(requireActivity().getSupportFragmentManager(), "NSDLInterestConfirmDialog");

        } catch (Exception e) {
            Crashlytics.logException(e);

        }
    }

    /**
     * Both choices open the same activity. Only the stored device value tells them apart.
     */
    private void showMposPaynearDialog() {
        try {
            final Dialog dialog_details = new Dialog(mContext, R.style.AppDialogTheme);
            final DisplayMetrics metrics = this.getResources().getDisplayMetrics();
            final int width = (int) (metrics.widthPixels * 0.95);
            final int height = (int) (metrics.heightPixels * 0.80);
            dialog_details.setCancelable(true);
            dialog_details.getWindow().setLayout(width, height);
            dialog_details.getWindow().setGravity(Gravity.CENTER);
            dialog_details.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog_details.setContentView(R.layout.decide_mpos_paynear);
            final ImageView cancel = (ImageView) dialog_details.findViewById(R.id.cancel);
            final RelativeLayout agent = (RelativeLayout) dialog_details.findViewById(R.id.agent_history);
            final RelativeLayout recharge = (RelativeLayout) dialog_details.findViewById(R.id.recharge_history);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    try {
                        dialog_details.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            agent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The chosen device type is stored before the activity starts, so
                        // MosambiActivity can read it under the key "cash_device_selected". The
                        // stored value is either "mpos" or "paynear".
                        getPref(DashboardFragment.this).edit().putString("cash_device_selected", "mpos").apply();
                        Intent intent = new Intent(mContext, MosambiActivity.class);
                        startActivity(intent);
                        dialog_details.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });

            recharge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        getPref(DashboardFragment.this).edit().putString("cash_device_selected", "paynear").apply();
                        Intent intent = new Intent(mContext, MosambiActivity.class);

                        startActivity(intent);
                        dialog_details.dismiss();
                    } catch (Exception e) {
                        Crashlytics.logException(e);
                    }
                }
            });
            dialog_details.show();
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }

    private void showPopup(Context context, Point p) {

        LinearLayout viewGroup = (LinearLayout) ((Activity) context).findViewById(R.id.popup);
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with viewGroup as the root attaches the layout to that view when it exists.
        // The context must be an Activity, or the cast throws; this method has no catch.
        View layout = layoutInflater.inflate(R.layout.popup_layout, viewGroup);

        final PopupWindow popup = new PopupWindow(context);
        popup.setContentView(layout);
        popup.setFocusable(true);
        if (p != null) {
            // The popup is offset 30 pixels right and down from the given point. For example, a
            // point at (100, 200) places it at (130, 230). When no point is given, it is centred,
            // with the same 30 pixel offset.
            popup.showAtLocation(layout, Gravity.NO_GRAVITY, p.x + 30, p.y + 30);
        } else {
            popup.showAtLocation(layout, Gravity.CENTER, 30, 30);
        }


        RelativeLayout rel_passbook = (RelativeLayout) layout.findViewById(R.id.rel_passbook);
        RelativeLayout rel_complaints = (RelativeLayout) layout.findViewById(R.id.rel_complaints);
        rel_passbook.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {

                    ((BaseActivity) mContext).trackEvent("Dashboard BBPS PASSBOOK", "clicked", "BBPS PASSBOOK CLICKED", 1);

                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- BBPS PASSBOOK", "clicked", getClass().getSimpleName(), ""));

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                // When the "bbps_enabled" flag is not "Y", a not-available message is shown
                // instead of the screen. Its button is the lead call to action when "bbps_lead" is
                // "Y"; otherwise it is plain OK.
                String isShowBBPS = (getPref(DashboardFragment.this).getString("bbps_enabled", ""));
                if (isShowBBPS != null && isShowBBPS.equalsIgnoreCase("Y")) {
                    Intent intent = new Intent(mContext, NewBBPSPassbookActivity.class);
                    startActivity(intent);
                } else {
                    String IS_lEAD_FETCHED = getPref(DashboardFragment.this).getString("bbps_lead", "");
                    String CTA_TEXT = getPref(DashboardFragment.this).getString("bbps_button_lead", "");
                    // The web-or-browser choice is stored before the message is raised, so the
                    // call-to-action can use it.
                    setWebViewOrBrowser(DashboardFragment.this, getPref(DashboardFragment.this).getString("bbps_browser_web", ""));
                    if (IS_lEAD_FETCHED != null && IS_lEAD_FETCHED.equalsIgnoreCase("Y"))
                        invokeServiceNotAvailable(DashboardFragment.this, getPref(DashboardFragment.this).getString("bbps_message", ""), true, CTA_TEXT, "BBPS");
                    else {
                        invokeServiceNotAvailable(DashboardFragment.this, getPref(DashboardFragment.this).getString("bbps_message", ""), false, getString(R.string.ok), "BBPS");

                    }
                }
                // The popup is closed after either outcome, whether the screen opened or the
                // message was shown.
                try {
                    popup.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

        });
        rel_complaints.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    ((BaseActivity) mContext).trackEvent("Dashboard BBPS complaints", "clicked", "BBPS complaints clicked", 1);

                    MudraApplication.setEventView(new PubsubReqestModel("Dashboard- BBPS complaint", "clicked", getClass().getSimpleName(), ""));

                } catch (Exception e) {
                    Crashlytics.logException(e);
                }

                String isShowBBPS = getPref(DashboardFragment.this).getString("bbps_enabled", "");
                if (isShowBBPS != null && isShowBBPS.equalsIgnoreCase("Y")) {
                    Intent intent = new Intent(mContext, BBPSComplaintActivity.class);

                    startActivity(intent);
                } else {
                    String IS_lEAD_FETCHED = getPref(DashboardFragment.this).getString("bbps_lead", "");
                    String CTA_TEXT = getPref(DashboardFragment.this).getString("bbps_button_lead", "");
                    setWebViewOrBrowser(DashboardFragment.this, getPref(DashboardFragment.this).getString("bbps_browser_web", ""));
                    if (IS_lEAD_FETCHED != null && IS_lEAD_FETCHED.equalsIgnoreCase("Y"))
                    {
                        invokeServiceNotAvailable(DashboardFragment.this, getPref(DashboardFragment.this).getString("bbps_message", ""), true, CTA_TEXT, "BBPS");
                    }
                    else {
                        invokeServiceNotAvailable(DashboardFragment.this, getPref(DashboardFragment.this).getString("bbps_message", ""), false, getString(R.string.ok), "BBPS");
                    }

                }
                try {
                    popup.dismiss();
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }
        });

    }

    /**
     * Shows the threshold dialog from an optional payload. When the payload is null, the dialog is
     * still shown with the layout's default texts and empty bars. Any parse or view failure is
     * logged, and the dialog may then not appear.
     */
    private void showThresholdDialog(AobThresholdResponse.Payload threshold_amount) {
        try {
            dialogBuilderKYC = new AlertDialog.Builder(mContext);
            // The dialog cannot be closed by back or by tapping outside. The confirm button is the
            // only way out.
            dialogBuilderKYC.setCancelable(false);
            View layoutView = getLayoutInflater().inflate(R.layout.aob_threshold_dialog, null);
            dialogBuilderKYC.setView(layoutView);

            TextView title = (TextView) layoutView.findViewById(R.id.tvTitle);
            TextView descr = (TextView) layoutView.findViewById(R.id.tvDescr);
            TextView firstStepText = (TextView) layoutView.findViewById(R.id.firstStepText);
            TextView secondStepText = (TextView) layoutView.findViewById(R.id.secondStepText);
            TextView noteText = (TextView) layoutView.findViewById(R.id.tvNote);
            TextView crntAmt = (TextView) layoutView.findViewById(R.id.tvCrntAmt);
            TextView maxAmt = (TextView) layoutView.findViewById(R.id.tvMaxAmt);
            TextView maxMonth = (TextView) layoutView.findViewById(R.id.tvMaxMonth);
            Button confirm_btn = (Button) layoutView.findViewById(R.id.btn_confirm);
            CustomProgressBar amountProgressBar = layoutView.findViewById(R.id.amtProgbar);
            CustomProgressBar monthProgressBar = layoutView.findViewById(R.id.mnthProgbar);

            if (threshold_amount != null) {
                // The title text holds two titles separated by '|': below and at/over the threshold
                String[] threshold_title = threshold_amount.getTitleTxt().split("\\|");
                // The title switches to the second text once either limit is reached: amount at or
                // above the maximum, or month count at or above the maximum month. With current
                // 4500 and maximum 5000 but month 6 of 6, the second title is shown.
                if (Double.parseDouble(threshold_amount.getCurrAmt()) >= Double.parseDouble(threshold_amount.getMaxAmt()) || Integer.parseInt(threshold_amount.getCurrMonth()) >= Integer.parseInt(threshold_amount.getMaxMonth()))
                    title.setText(threshold_title[1]);
                else
                    title.setText(threshold_title[0]);
                descr.setText(threshold_amount.getDescTxt());
                firstStepText.setText(threshold_amount.getFirstStepText());
                secondStepText.setText(threshold_amount.getSecondStepText());
                noteText.setText(threshold_amount.getNoteText());
                // The current amount label always shows zero, whatever the payload's current
                // amount. Only the bar reflects the real value.
                crntAmt.setText(getResources().getString(R.string.rupayy) + "0");
                maxAmt.setText(getResources().getString(R.string.rupayy) + threshold_amount.getMaxAmt());
                maxMonth.setText(threshold_amount.getMaxMonth());

                try {
                    // An empty current or maximum amount is read as "0.0" so that parsing below
                    // does not throw on an empty string.
                    String currAmt = !threshold_amount.getCurrAmt().isEmpty() ? threshold_amount.getCurrAmt() : "0.0";
                    String MaxAmt = !threshold_amount.getMaxAmt().isEmpty() ? threshold_amount.getMaxAmt() : "0.0";
                    if (MaxAmt.equals("0.0")) return;
                    if ((Double.parseDouble(currAmt) >= Double.parseDouble(MaxAmt)))
                        amountProgressBar.setWarningColor(true);

                    // Progress is a whole percentage of the maximum, truncated toward zero. For
                    // example, 1234.5 of 5000 gives 24.69, which is set as 24. An amount above the
                    // maximum gives a value above 100.
                    amountProgressBar.setValue((int) (Double.parseDouble(currAmt) * 100.0 / Double.parseDouble(MaxAmt)));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
                try {
                    // An empty current or maximum month is read as "0". The comparison below
                    // parses with Double, so decimal month strings are also accepted here, unlike
                    // the Integer parse used for the title.
                    String currMonth = !threshold_amount.getCurrMonth().isEmpty() ? threshold_amount.getCurrMonth() : "0";
                    String maxMonthAmt = !threshold_amount.getMaxMonth().isEmpty() ? threshold_amount.getMaxMonth() : "0";

                    if (maxMonthAmt.equals("0")) return;
                    if ((Double.parseDouble(currMonth) >= Double.parseDouble(maxMonthAmt)))
                        monthProgressBar.setWarningColor(true);

                    // Month progress uses the same percentage rule. For example, 2 of 6 months
                    // gives 33.33, which is set as 33.
                    monthProgressBar.setValue((int) (Double.parseDouble(currMonth) * 100.0 / Double.parseDouble(maxMonthAmt)));
                } catch (Exception e) {
                    Crashlytics.logException(e);
                }
            }

            confirm_btn.setOnClickListener(v -> {

                // The field is checked because the listener is built before alertDialogKYC is
                // assigned further down. A later call replaces the field, so a tap dismisses the
                // most recently created dialog.
                if (alertDialogKYC != null)
                    alertDialogKYC.dismiss();
            });

            // The window is only available after create(), so the background and dim settings must
            // come after it and before show().
            alertDialogKYC = dialogBuilderKYC.create();
            alertDialogKYC.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialogKYC.getWindow().setDimAmount(Constants.DIALOG_BACK_MORE_RANGE);
            try {
                if (alertDialogKYC != null && (!alertDialogKYC.isShowing()))
                    alertDialogKYC.show();
            } catch (Exception e) {
                Crashlytics.logException(e);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }

    }
}
